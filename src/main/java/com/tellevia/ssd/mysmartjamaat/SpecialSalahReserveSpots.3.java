package com.tellevia.ssd.mysmartjamaat;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCancelBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazDetailsList;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetailsForWoman;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/*
 * Activity for reserving spots at a special salah. The tasks below talk to
 * the SOAP service: cancelling a booked spot, booking a spot, and loading
 * the namaz details.
 */
public class SpecialSalahReserveSpots extends Activity implements View.OnClickListener {
	String strMessage;
	ProgressDialog pDialog;
	public String SOAP_ADDRESS;
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	
	
	public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();
	String strBookingCancel;
	/**
	 * This list is static, so it outlives a recreated activity and is shared by every instance of
	 * it.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	String UserCode, MasjidID, selectDate,strNamazID,strBookSlotWoman,strBookSlot;
	String events_id,timeZone,format24Date;
	
	private class HttpBookNamazSlot extends AsyncTask<Void, Void, Void> {

		/** Async task that books a spot through the web service */
		
		@Override
		protected void onPreExecute() {
			// pDialog is one field shared by all three tasks. Starting a second task before the
			// first finishes overwrites the reference, and the first dialog can then no longer be
			// hidden.
			pDialog = new ProgressDialog(SpecialSalahReserveSpots.this);
			pDialog.setMessage("Loading...");
			// The dialog cannot be dismissed with back. Only onPostExecute hides it.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		/**
		 * Runs off the UI thread. It reads selectDate, strBookSlot, strBookSlotWoman, strNamazID,
		 * UserCode, MasjidID, timeZone and format24Date as the request is built, so they must be
		 * set before execute().
		 */
		@Override
		protected Void doInBackground(Void... params) {
			// Get the request parameters and make it ready to send it
			try {

				final String NAMESPACE = "http://tempuri.org/";
				String SOAP_ACTION = "BookSpecialNamazSlotV1";
				final SoapObject requestBook = new SoapObject(NAMESPACE, SOAP_ACTION);
		
				// Adding request parameter for the selected date in the web service
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName("cal_date");
				propertyInfo.setValue(selectDate);
				propertyInfo.setType(String.class);
				requestBook.addProperty(propertyInfo);
				
				// Adding request parameter for the block id in the web service
				PropertyInfo propertyBlock = new PropertyInfo();
				propertyBlock.setName("block_id");
				// The block id is always sent as 1.
				propertyBlock.setValue(1);
				propertyBlock.setType(Integer.class);
				requestBook.addProperty(propertyBlock);
				
				
				// Adding request parameter for the number of attendees in the web service
				PropertyInfo atteNum_propertyInfo = new PropertyInfo();
				atteNum_propertyInfo.setName("attendees");
				atteNum_propertyInfo.setValue(strBookSlot);
				atteNum_propertyInfo.setType(String.class);
				requestBook.addProperty(atteNum_propertyInfo);
				
				
				// Adding request parameter for the number of women attendees in the web service
				PropertyInfo atteNum_propertyInfoWoman = new PropertyInfo();
				atteNum_propertyInfoWoman.setName("attendees_w");
				atteNum_propertyInfoWoman.setValue(strBookSlotWoman);
				atteNum_propertyInfoWoman.setType(String.class);
				requestBook.addProperty(atteNum_propertyInfoWoman);
				
				// Adding request parameter for the namaz id in the web service
				PropertyInfo namazId = new PropertyInfo();
				namazId.setName("namaz");
				namazId.setValue(strNamazID);
				namazId.setType(String.class);
				requestBook.addProperty(namazId);
				// Adding request parameter for the registration id in the web service
				PropertyInfo userCode = new PropertyInfo();
				userCode.setName("registration_id");
				userCode.setValue(UserCode);
				userCode.setType(Integer.class);
				requestBook.addProperty(userCode);

				// Adding request parameter for the confirmed flag in the web service
				
				PropertyInfo atteConfirmed_propertyInfo = new PropertyInfo();
				atteConfirmed_propertyInfo.setName("confirmed");
				// A booking is always sent with confirmed set to false.
				atteConfirmed_propertyInfo.setValue(false);
				atteConfirmed_propertyInfo.setType(Boolean.class);
				requestBook.addProperty(atteConfirmed_propertyInfo);
				
				
				// Adding request parameter for Masjid ID in the web service
				PropertyInfo masjid_id = new PropertyInfo();
				masjid_id.setName("masjid_id");
				masjid_id.setValue(MasjidID);
				masjid_id.setType(String.class);
				requestBook.addProperty(masjid_id);
				
				PropertyInfo tz = new PropertyInfo();
				tz.setName("timezone");
				tz.setValue(timeZone);
				tz.setType(String.class);
				requestBook.addProperty(tz);
				

				PropertyInfo ln5 = new PropertyInfo();
				ln5.setName("currentdate");
				ln5.setValue(format24Date);
				ln5.setType(String.class);
				requestBook.addProperty(ln5);
				Log.i("GetBookSlotDetails-----!","" + requestBook);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// Tells ksoap2 to encode the request the way a .NET ASMX service expects.
				envelope.dotNet = true;

				envelope.setOutputSoapObject(requestBook);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {

					androidHttpTransport.call(NAMESPACE + SOAP_ACTION, envelope);
					// getResponse() throws SoapFault when the body is a fault. A fault therefore
					// reaches the catch below before any parsing starts.
					envelope.getResponse().toString();
				
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
			
					HanldlerNamazBookedSlot DataXMLHandler = new HanldlerNamazBookedSlot();
					xmlR.setContentHandler(DataXMLHandler);
				
					// getBytes() uses the platform default charset, so the SAX parser reads the
					// response text in that encoding.
					InputStream stream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));
					// The list is replaced only after a successful call and parse. On any failure
					// it keeps its earlier contents, so onPostExecute reports whatever the last
					// successful booking left there.
					namaz_BookSlot = DataXMLHandler.getNamazBookSlot();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());

				}
			} catch (Exception e) {
			}
			// The result travels through namaz_BookSlot rather than the return value.
			// onPostExecute reads that field on the UI thread after this method returns.
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Hide the progress dialog
			pDialog.hide();

			try {
				// An empty list, whether from no data or a failed call, shows "No data found."
				if (namaz_BookSlot.size() > 0) {
					String BooksSlotStatus=namaz_BookSlot.get(0).getBook_Slot_Id().toString();
					// An empty status string is treated the same as an empty list.
					if (BooksSlotStatus.length()>0)
					{
						// A "^^"-separated status carries the server's message first
						if (BooksSlotStatus.contains("^^"))
						{
						// StringTokenizer treats "^^" as a set of single delimiter characters, not
						// as one two-character separator, so each '^' splits on its own and runs
						// of them are skipped. For "Full^^2" the first token is "Full". A leading
						// "^^" makes the first token the text after it, and a status of only '^'
						// characters makes nextToken() throw, which the outer catch swallows, so
						// no message is shown.
						StringTokenizer st=new StringTokenizer(BooksSlotStatus,"^^");
						String blockType=st.nextToken();
						strMessage=blockType;
						dialogTaskStatus();
						}
						else{
		
							
							// Any non-empty status without "^^" counts as a successful
							// reservation.
							strMessage="Spot Reserved Successful";
							dialogTaskStatus();
						
							
						}
						
					}else
					{
						Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
						
					}

				}
				else
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}catch (Exception e) {
				
			}

			Log.v("on post execute", "Status Update changes..");
		}
	}



	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {

		/** Async task that loads the namaz details from the web service */
		
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(SpecialSalahReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Get the request parameters and make it ready to send it
			try {

				final String NAMESPACE = "http://tempuri.org/";
				String SOAP_ACTION = "GetSpecialNamazDetails";
				final SoapObject requestNamazDetails = new SoapObject(NAMESPACE, SOAP_ACTION);
				// Adding request parameter for user id in the web service
				PropertyInfo userId = new PropertyInfo();
				userId.setName("reg_id");
				userId.setValue(UserCode);
				userId.setType(String.class);
				requestNamazDetails.addProperty(userId);

				// Adding request parameter for the selected date in the web service
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName("cal_date");
				propertyInfo.setValue(selectDate);
				propertyInfo.setType(String.class);
				requestNamazDetails.addProperty(propertyInfo);

				// Adding request parameter for the current date in the web service
				PropertyInfo currentDate = new PropertyInfo();
				currentDate.setName("currentdate");
				currentDate.setValue(format24Date);
				currentDate.setType(String.class);
				requestNamazDetails.addProperty(currentDate);

				// Adding request parameter for Masjid ID in the web service
				PropertyInfo masjid_id = new PropertyInfo();
				masjid_id.setName("masjid_id");
				masjid_id.setValue(MasjidID);
				masjid_id.setType(String.class);
				requestNamazDetails.addProperty(masjid_id);
				
				// Adding request parameter for the namaz id in the web service
				PropertyInfo shalatID = new PropertyInfo();
				shalatID.setName("namaz_id");
				shalatID.setValue(events_id);
				shalatID.setType(String.class);
				requestNamazDetails.addProperty(shalatID);
				Log.i("GetNamazDetails-----!", ""+requestNamazDetails);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(requestNamazDetails);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {

					androidHttpTransport.call(NAMESPACE + SOAP_ACTION, envelope);
					// This log call also invokes getResponse(), so a fault throws here before the
					// parser is created.
					Log.i("Response Specail Salah -----!", ""+ envelope.getResponse().toString());
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerNamazDetailsList DataXMLHandler = new HanldlerNamazDetailsList();
					xmlR.setContentHandler(DataXMLHandler);
					InputStream stream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));
					// The three lists are reassigned together, and only when the parse succeeds. A
					// failure leaves all three as they were.
					namazOpenDetails = DataXMLHandler.getsNamazDetails();
					namazReservedDetails = DataXMLHandler.getsReservedDetails();
					namazReservedDetailsWoman = DataXMLHandler.getsReservedDetailsWoman();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());

				}
			} catch (Exception e) {
			}
			
			return null;
		}
		
	}





	private class HttpCancelBookingNamazSlot extends AsyncTask<Void, Void, Void> {

		/** Async task that cancels a booked spot through the web service */
		
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(SpecialSalahReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Get the request parameters and make it ready to send it
			try {

				final String NAMESPACE = "http://tempuri.org/";
				String SOAP_ACTION = "CancelAttendeeSpecialNamaz";
				final SoapObject requestCancelBook = new SoapObject(NAMESPACE, SOAP_ACTION);
		
				// Adding request parameter for the booking number in the web service
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName("sl_no");
				propertyInfo.setValue(strBookingCancel);
				propertyInfo.setType(Integer.class);
				requestCancelBook.addProperty(propertyInfo);


				Log.i("GetCancelBookSlot-----!",""+requestCancelBook);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;

				envelope.setOutputSoapObject(requestCancelBook);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {

					androidHttpTransport.call(NAMESPACE + SOAP_ACTION, envelope);
					// As in the booking task, a SOAP fault throws here and skips the parse.
					envelope.getResponse().toString();
				
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
			
					HanldlerCancelBookedSlot DataXMLHandler = new HanldlerCancelBookedSlot();
					xmlR.setContentHandler(DataXMLHandler);
				
					InputStream stream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));
					// The list is replaced only after a successful parse, so a failed call leaves
					// the previous cancellation result in place.
					namaz_CancelBookSlot = DataXMLHandler.getCancelBookSlot();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());

				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Hide the progress dialog
			pDialog.hide();

			try {
				// An empty list, from no data or a failed call, shows "No data found."
				if (namaz_CancelBookSlot.size() >0) {
					String bookingStatus=namaz_CancelBookSlot.get(0).getCancelBookingSlot_Id().toString();
					// Only "True", compared without case, counts as cancelled. Any other value
					// shows "No Cancelled Slot."
					if(bookingStatus.equalsIgnoreCase("True"))
					{
						strMessage="Spot Cancelled successful";
						dialogTaskStatus();
						
						
					}else
					{
						Toast.makeText(getApplicationContext(), "No Cancelled Slot.",Toast.LENGTH_SHORT).show();
					}
				}
				else{

					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}catch (Exception e) {
				
			}

			Log.v("on post execute", "Status Update changes..");
		}
	}
	

}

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

// Activity for reserving namaz spots. The background tasks call the SOAP service
// to cancel a booked namaz slot, book a namaz slot, and load namaz details.
public class ReserveSpots extends Activity implements View.OnClickListener {

	ProgressDialog pDialog;
	public String SOAP_ADDRESS;
	/**
	 * This list is static, so every instance of this activity shares it, and its contents outlive
	 * a single activity instance.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();

	String UserCode, strNamazID, strBookSlot, strBookSlotWoman, strMessage,
			MasjidID;
	String selectCalDate, format24Date;
	String timeZone;
	String strBookingCancel;

	/**
	 * Cancels the booking whose serial number is in strBookingCancel, then reports the result in a
	 * dialog or a toast.
	 */
	@SuppressWarnings("unchecked")
	private class HttpCancelBookingNamazSlot extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				SoapObject request = new SoapObject("http://tempuri.org/",
						"CancelAttendeeNamaz");
				PropertyInfo pi = new PropertyInfo();
				pi.setName("sl_no");
				pi.setValue(strBookingCancel);
				// sl_no is declared as an integer, so strBookingCancel must hold a whole number
				// written as text.
				pi.setType(Integer.class);
				request.addProperty(pi);
				PropertyInfo pa = new PropertyInfo();
				pa.setName("namaz_type");
				pa.setValue("N");
				pa.setType(String.class);
				request.addProperty(pa);

				Log.i("GetCancelBookSlot-----!", "" + request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// The dotNet flag makes ksoap2 serialize parameters in the form a .NET ASMX
				// service expects.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					// The SOAPAction must be the namespace followed by the method name, matching
					// the SoapObject above.
					androidHttpTransport.call(
							"http://tempuri.org/CancelAttendeeNamaz", envelope);
					String SoapPrimitive = envelope.getResponse().toString();
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerCancelBookedSlot myReader = new HanldlerCancelBookedSlot();
					xmlR.setContentHandler(myReader);
					InputStream stream = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));

					// The list is replaced only when both the call and the parse succeed.
					// Otherwise onPostExecute sees whatever the list held before.
					namaz_CancelBookSlot = myReader.getCancelBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception exception) {
					// Failures in the call or parse are only logged. doInBackground still returns
					// null, so onPostExecute runs in every case.
					Log.v("Error:", "" + exception.toString());
				}
			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Each task stores its dialog in the shared pDialog field. If two tasks overlap,
			// onPostExecute hides whichever dialog was created last.
			pDialog = new ProgressDialog(ReserveSpots.this);
			pDialog.setMessage("Loading...");
			// The back key cannot dismiss the dialog, so it stays up until onPostExecute hides it.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// The dialog is hidden before the result checks, so it goes away on every branch,
			// including the swallowed exception.
			pDialog.hide();
			try {
				// Only the first entry of the parsed list decides the outcome.
				if (namaz_CancelBookSlot.size() > 0) {
					String Message;
					Message = namaz_CancelBookSlot.get(0)
							.getCancelBookingSlot_Id();
					// Only a first entry equal to "True", in any letter case, counts as a
					// cancellation. Every other value shows the "No Cancelled Slot." toast.
					if (Message.equalsIgnoreCase("True")) {
						strMessage = "Spot Cancelled successful";
						dialogTaskStatus();
					} else {
						Toast.makeText(getApplicationContext(),
								"No Cancelled Slot.", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No data found.",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	// Book Namaz Slot Sync ...
	@SuppressWarnings("unchecked")
	private class HttpBookNamazSlot extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				SoapObject request = new SoapObject("http://tempuri.org/",
						"BookNamazSlotV1");
				PropertyInfo pc = new PropertyInfo();
				pc.setName("cal_date");
				pc.setValue(selectCalDate);
				pc.setType(String.class);
				request.addProperty(pc);

				PropertyInfo pi = new PropertyInfo();
				pi.setName("block_id");
				// Every booking is sent with block_id 1 and confirmed set to false.
				pi.setValue(1);
				pi.setType(Integer.class);
				request.addProperty(pi);

				PropertyInfo pa = new PropertyInfo();
				pa.setName("attendees");
				pa.setValue(strBookSlot);
				pa.setType(String.class);
				request.addProperty(pa);

				PropertyInfo pb = new PropertyInfo();
				pb.setName("attendees_w");
				pb.setValue(strBookSlotWoman);
				pb.setType(String.class);
				request.addProperty(pb);

				PropertyInfo pd = new PropertyInfo();
				pd.setName("namaz");
				pd.setValue(strNamazID);
				pd.setType(String.class);
				request.addProperty(pd);

				PropertyInfo pe = new PropertyInfo();
				pe.setName("registration_id");
				pe.setValue(UserCode);
				// registration_id is declared as an integer, so UserCode must hold digits here,
				// though GetNamazDetails sends the same value as a string.
				pe.setType(Integer.class);
				request.addProperty(pe);

				PropertyInfo pf = new PropertyInfo();
				pf.setName("confirmed");
				pf.setValue(false);
				pf.setType(Boolean.class);
				request.addProperty(pf);

				PropertyInfo pg = new PropertyInfo();
				pg.setName("masjid_id");
				pg.setValue(MasjidID);
				pg.setType(String.class);
				request.addProperty(pg);

				PropertyInfo ph = new PropertyInfo();
				ph.setName("timezone");
				ph.setValue(timeZone);
				ph.setType(String.class);
				request.addProperty(ph);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("currentdate");
				pi1.setValue(format24Date);
				pi1.setType(String.class);
				request.addProperty(pi1);

				Log.i("GetBookSlotDetails-----!", "" + request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					androidHttpTransport.call(
							"http://tempuri.org/BookNamazSlotV1", envelope);
					String SoapPrimitive = envelope.getResponse().toString();
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerNamazBookedSlot myReader = new HanldlerNamazBookedSlot();
					xmlR.setContentHandler(myReader);
					InputStream stream = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));

					namaz_BookSlot = myReader.getNamazBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception exception) {
					Log.v("Error:", "" + exception.toString());
				}
			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			pDialog.hide();
			try {
				// Both an empty result list and an empty first message lead to the same "No data
				// found." toast.
				if (namaz_BookSlot.size() > 0) {
					String Message;
					Message = namaz_BookSlot.get(0).getBook_Slot_Id()
							.toString();

					// A response containing '^' carries a message before the separator
					if (Message.length() > 0) {
						// StringTokenizer skips leading '^' characters and returns the text up to
						// the next '^', so "Slot full^2" shows "Slot full" and "^Slot full" also
						// shows "Slot full".
						if (Message.contains("^")) {
							String str;
							StringTokenizer st = new StringTokenizer(Message,
									"^");
							// If the message consists only of '^' characters, such as "^^",
							// nextToken throws, the catch below swallows it, and no dialog or
							// toast appears.
							str = st.nextToken();
							strMessage = str;
							dialogTaskStatus();
						} else {
							strMessage = "Spot Reserved Successful";
							dialogTaskStatus();
						}
					} else {
						Toast.makeText(getApplicationContext(), "No data found.",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No data found.",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * Loads namaz details for the selected date and masjid, sending the user code and current date
	 * along with them.
	 */
	@SuppressWarnings("unchecked")
	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			try {
				SoapObject request = new SoapObject("http://tempuri.org/",
						"GetNamazDetails");

				PropertyInfo pf = new PropertyInfo();
				pf.setName("reg_id");
				pf.setValue(UserCode);
				pf.setType(String.class);
				request.addProperty(pf);

				PropertyInfo pa = new PropertyInfo();
				pa.setName("cal_date");
				pa.setValue(selectCalDate);
				pa.setType(String.class);
				request.addProperty(pa);
				PropertyInfo pb = new PropertyInfo();
				pb.setName("currentdate");
				pb.setValue(format24Date);
				pb.setType(String.class);
				request.addProperty(pb);

				PropertyInfo pd = new PropertyInfo();
				pd.setName("masjid_id");
				pd.setValue(MasjidID);
				pd.setType(String.class);
				request.addProperty(pd);

				Log.i("GetNamazDetails-----!", "" + request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					androidHttpTransport.call(
							"http://tempuri.org/GetNamazDetails", envelope);
					String SoapPrimitive = envelope.getResponse().toString();
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerNamazDetailsList myReader = new HanldlerNamazDetailsList();
					xmlR.setContentHandler(myReader);
					InputStream stream = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));

					// One parsed response fills all three lists: open namaz details, reserved
					// details and reserved details for women.
					namazOpenDetails = myReader.getsNamazDetails();
					namazReservedDetails = myReader.getsReservedDetails();
					namazReservedDetailsWoman = myReader
							.getsReservedDetailsWoman();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception exception) {
					Log.v("Error:", "" + exception.toString());
				}
			} catch (Exception ex) {
			}
			return null;
		}
	}

}

/*
 * Lists the signed-in user's reservations by calling a SOAP web service in the background and
 * showing one row per reserved slot. onCreate reads the service address and user code from shared
 * preferences, stamps the current time, clears both result lists and starts HttpMyReservations;
 * its background step fills namazReservedMale and namazReservedFemale from the parsed XML, and its
 * onPostExecute attaches GetMyReservationsAdapter or shows a no-data message. Each row's button
 * hands the slot details to EditReserveSpots and also stores the sequence id and namaz type in
 * fields, which HttpCancelBookingNamazSlot sends in its cancel request. A successful cancel shows
 * a dialog whose OK button clears the lists and fetches the reservations again.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCancelBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerMyReservationList;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.MyReservedSlotFemale;
import com.tellevia.advance.masjid.utils.MyReservedSlotMale;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MyReservation extends Activity{
	
	/**
	 * Preference files opened in onCreate; only sp_url and sp_usercode are read here.
	 */
	SharedPreferences sp_url, sp_usercode,sp_masjid;
	public String SOAP_ADDRESS;
	TextView txtName,txtNoDataFound;
	ListView listView;
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	String UserCode,UserName,MasjidID,MasjidName,format24Date;
	ProgressDialog pDialog;
	/**
	 * Male and female slot lists for the same reservations; the fetch task swaps in new lists from
	 * the parser, and the adapter reads both at the same index.
	 */
	public List<MyReservedSlotMale> namazReservedMale = new ArrayList<MyReservedSlotMale>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	/**
	 * strBookingCancel and strNamazType are written by a row's button and read later by the cancel
	 * task as its sl_no and namaz_type values.
	 */
	String strBookingCancel,strNamazType,strMessage;
	Dialog dialog_att;
	public List<MyReservedSlotFemale> namazReservedFemale = new ArrayList<MyReservedSlotFemale>();
	
	
	
	
	/**
	 * Each SOAP action is paired with its operation name: the first pair fetches reservations, the
	 * second cancels a booked attendee slot.
	 */
	public final String SOAP_ACTION = "http://tempuri.org/GetReservations";
	public final String OPERATION_NAME = "GetReservations";
	public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeNamaz";
	public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeNamaz";
	
	public final String NAMESPACE = "http://tempuri.org/";
	
	Object response=null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_reservation);
		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text); 
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView txtView = (TextView) findViewById(R.id.mytext);
		txtView.setText("My Reservations");
		
		sp_url = getSharedPreferences("ConnectURL", 0);
		// A missing preference falls back to "iit", so the request then goes to that value as the
		// address.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		sp_usercode = getSharedPreferences("config_info", 0);
		// The user code is sent as registration_id; the name is only displayed in the header.
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		Log.v("UserName", "" + UserName);
		
		txtName=(TextView)findViewById(R.id.NameShow);
		txtNoDataFound=(TextView)findViewById(R.id.txtDataFound);
		txtName.setText(UserName);
		
		//CURRENT DATE
		Date date = new Date();
        // A pattern letter count other than two prints the year in full, so "yyy" still yields a
        // four-digit year, followed by a 24-hour time to the minute.
        SimpleDateFormat formate24 = new SimpleDateFormat("yyy-MM-dd HH:mm");
        format24Date = formate24.format(date);
		
		listView=(ListView)findViewById(R.id.listView);
		
		// The fetch starts only when a connection is reported; otherwise the list stays empty and
		// just a toast appears.
		if (CommonUtilities.isConnectionAvailable(getApplicationContext()))
		{
			// Both lists are emptied first so stale rows do not show if the fetch fails before new
			// lists are assigned.
			namazReservedFemale.clear();
			namazReservedMale.clear();
			new HttpMyReservations().execute();
		}
		else
		{
			CommonUtilities.ShowToastMessage(MyReservation.this, "No Network Connection");
		}

		
	}
	
	
	/**
	 * One row per entry in namazReservedMale; the female list is read at the same index, so the
	 * two lists are taken to line up by position.
	 */
	public class GetMyReservationsAdapter extends BaseAdapter
	{

		@SuppressWarnings("unused")
		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) 
		{
			//Getting the Server Data Details
				
					        					
					LayoutInflater mInflater = (LayoutInflater)
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
					final View vi = mInflater.inflate(R.layout.my_reservation_list_display, null);
					
					final TextView txtName = (TextView) vi.findViewById(R.id.txt_jamaat_name);
					final TextView txtNamazName = (TextView) vi.findViewById(R.id.txt_Name);
					final TextView txtDate = (TextView) vi.findViewById(R.id.txt_date);
					final EditText edtMaleSlot = (EditText) vi.findViewById(R.id.edt_enterslot);
					final EditText edtfemaleSlot = (EditText) vi.findViewById(R.id.edt_enterslot_female);
					final Button btnReserve = (Button) vi.findViewById(R.id.btn_reserve);
					
					
					// Both entries are captured as finals so the button's click handler below uses
					// this row's data even after the view is reused.
					final MyReservedSlotMale dataMale = namazReservedMale.get(position);
					final MyReservedSlotFemale dataFemale = namazReservedFemale.get(position);
					
					// The first text line shows the namaz name, with the jamaat time on a second
					// line.
					txtName.setText(dataMale.getReservedSlot_Namaz_Name().toString() +"\n"+ dataMale.getReservedSlot_Reserved_Jamaat().toString());
					txtNamazName.setText(dataMale.getReservedSlot_Reserved_MasjidName().toString());
					txtDate.setText(dataMale.getReservedSlot_Reserved_Date().toString());
					edtMaleSlot.setText(dataMale.getReservedSlot_Reserved_Slot().toString());
					edtfemaleSlot.setText(dataFemale.getReservedSlot_Reserved_Slot_W().toString());
					
					
					
					// The button opens the edit screen rather than acting here, passing every
					// field it needs as string extras.
					btnReserve.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View arg0) {
							
							String strNamazId = dataMale.getReservedSlot_Name_Id().toString();
							String strCalDate = dataMale.getReservedSlot_Reserved_Date().toString();
							String strMasjidName = dataMale.getReservedSlot_Reserved_MasjidName().toString();
							String strMasjidId = dataMale.getReservedSlot_Reserved_MasjidID().toString();
							String strJamaatName = dataMale.getReservedSlot_Namaz_Name().toString();
							String strJamaatTime = dataMale.getReservedSlot_Reserved_Jamaat().toString();
							String strBrothers = dataMale.getReservedSlot_Reserved_Slot().toString();
							String strSisters = dataFemale.getReservedSlot_Reserved_Slot_W().toString();
							
							
							// These two values are also kept in activity fields so a later cancel
							// request can send them without reading the row again.
							strBookingCancel = dataMale.getReservedSlot_Sequence_Id().toString();
							strNamazType = dataMale.getReservedSlot_Namaz_Type().toString();
							String strFullDate = dataMale.getReservedSlot_Reserved_Date_Formate().toString();
							
							Intent intent = new Intent(getApplicationContext(),EditReserveSpots.class); 
							intent.putExtra("namaz_id", strNamazId);
							intent.putExtra("sequence_id", strBookingCancel);
							intent.putExtra("namaz_type", strNamazType);
							intent.putExtra("cal_date", strCalDate);
							intent.putExtra("masjid_id", strMasjidId);
							intent.putExtra("masjid_name", strMasjidName);
							intent.putExtra("jamaat_name", strJamaatName);
							intent.putExtra("jamaat_time", strJamaatTime);
							intent.putExtra("brothers", strBrothers);
							intent.putExtra("sisters", strSisters);
							intent.putExtra("date_formate", strFullDate);
							startActivity(intent);
							
							
						}
					});
					
					return vi;
		
		}

		@Override
		public int getCount() {
			// The row count comes only from the male list.
			return namazReservedMale.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
	
	/*
	 *  For Api Url Integration.
	 */

	private class HttpMyReservations extends AsyncTask<Void, Void, Void> {
		
		/**
		 * Runs on the UI thread before the request, blocking the screen with a progress dialog
		 * that the user cannot dismiss.
		 */
		@Override
		protected void onPreExecute() 
		{
			// The dialog goes into the shared pDialog field, which both tasks overwrite and
			// dismiss.
			pDialog = new ProgressDialog(MyReservation.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		/**
		 * Builds a GetReservations request from the user code and the time stamped in onCreate,
		 * calls the service, and parses the returned XML into the two slot lists.
		 */
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Create request  
				SoapObject soapRequest = new SoapObject(NAMESPACE, OPERATION_NAME);
				
				PropertyInfo rId = new PropertyInfo();
				rId.setName("registration_id");
				rId.setValue(UserCode);
				rId.setType(Integer.class);
				soapRequest.addProperty(rId);
				
				PropertyInfo cDate = new PropertyInfo();
				cDate.setName("current_date");
				cDate.setValue(format24Date);
				cDate.setType(String.class);
				soapRequest.addProperty(cDate);
				
				
				Log.i("GetReservations-----!", "" + soapRequest);

				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				
				// Sets the envelope for a .NET-style service, which ksoap2 handles by namespacing
				// the request parameters as that server expects.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(soapRequest);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try 
				{
					// this is the actual part that will call the webservice
					androidHttpTransport.call(SOAP_ACTION, envelope);

					// Get the SoapResult from the envelope body.
					envelope.getResponse().toString();
					
					//Method for Xml Parsing.
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp;
					sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					HanldlerMyReservationList xmlHandler = new HanldlerMyReservationList();
					xr.setContentHandler(xmlHandler);
					
					// The response's string form is itself treated as an XML document and fed to
					// the SAX handler, which collects the male and female slots.
					ByteArrayInputStream bais = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					
					InputSource is = new InputSource(bais);
					xr.parse(is);
					
					// The lists are replaced only after a full parse, so any failure leaves them
					// as they were cleared in onCreate or the dialog.
					namazReservedMale = xmlHandler.getsReservedDetails();
					namazReservedFemale = xmlHandler.getsReservedDetailsWoman();
					
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} 
				catch (Exception e) 
				{
					// Errors are logged and swallowed, so onPostExecute still runs and reports no
					// data.
					Log.v("Error:", "" + e.toString());
				}
				
			} 
			catch (Exception e) 
			{

			}

			// Results travel through the activity fields rather than the task's return value.
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			// Each run of a task creates its own new ProgressDialog, so this one is done with.
			pDialog.dismiss();
			
			try 
			{
				// Only the male list decides whether rows are shown.
				if(namazReservedMale.size()>0)
				{
					txtNoDataFound.setVisibility(View.GONE);
					GetMyReservationsAdapter adapter = new GetMyReservationsAdapter();
					listView.setAdapter(adapter);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
					// Redraws the visible rows so none from an earlier adapter stay on screen
					// while the empty message shows.
					listView.invalidateViews();
					txtNoDataFound.setText("No data found.");
					txtNoDataFound.setVisibility(View.VISIBLE);
				}
			}
			catch (Exception e)
			{
			}

			Log.v("on post execute", "Status Update changes..");
		}
		
		
	}
	
	
	/**
	 * Sends a cancel request for the slot whose ids were last stored by a row's button, then
	 * reports the result.
	 */
	private class HttpCancelBookingNamazSlot extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() 
		{
			pDialog = new ProgressDialog(MyReservation.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				// Create request  
				SoapObject soapRequest = new SoapObject(NAMESPACE, OPERATION_NAME_CANCEL_BOOK_SLOT);
				
				// The sequence id stored from the row becomes sl_no; if no row button was pressed,
				// the field is still null.
				PropertyInfo slNo = new PropertyInfo();
				slNo.setName("sl_no");
				slNo.setValue(strBookingCancel);
				slNo.setType(Integer.class);
				soapRequest.addProperty(slNo);
				
				PropertyInfo namazType = new PropertyInfo();
				namazType.setName("namaz_type");
				namazType.setValue(strNamazType);
				namazType.setType(String.class);
				soapRequest.addProperty(namazType);
				
				
				Log.i("GetCancelBookSlot-----!", "" + soapRequest);

				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				
				envelope.dotNet = true;
				envelope.setOutputSoapObject(soapRequest);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try 
				{
					// this is the actual part that will call the webservice
					androidHttpTransport.call(SOAP_ACTION_CANCEL_BOOK_SLOT, envelope);

					// Get the SoapResult from the envelope body.
					envelope.getResponse().toString();
					
					//Method for Xml Parsing.
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp;
					sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					HanldlerCancelBookedSlot xmlHandler = new HanldlerCancelBookedSlot();
					xr.setContentHandler(xmlHandler);
					
					ByteArrayInputStream bais = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					
					InputSource is = new InputSource(bais);
					xr.parse(is);
					
					// The handler's list replaces the field only after a complete parse; on
					// failure the earlier value stays.
					namaz_CancelBookSlot = xmlHandler.getCancelBookSlot();
					
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} 
				catch (Exception e) 
				{
					Log.v("Error:", "" + e.toString());
				}
				
			} 
			catch (Exception e) 
			{

			}

			return null;
		}
		
		@Override
		protected void onPostExecute(Void result)
		{
			pDialog.dismiss();
			
			try 
			{
				// An empty result list means the service returned no status entry to read.
				if(namaz_CancelBookSlot.size()>0)
				{
					// The first entry's id field carries the outcome as text, and only "True" in
					// any letter case counts as cancelled.
					if(namaz_CancelBookSlot.get(0).getCancelBookingSlot_Id().equalsIgnoreCase("True"))
					{
						strMessage="Spot Cancelled successful";
						dialogTaskStatus();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "No Cancelled Slot.",Toast.LENGTH_SHORT).show();
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception e)
			{
			}

			Log.v("on post execute", "Status Update changes..");
		}
		
		/**
		 * Shows strMessage in the custom dialog, with the second text line hidden.
		 */
		private void dialogTaskStatus()
		{
			dialog_att = new Dialog(MyReservation.this);
			// requesting no title on dialogbox
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
			// The dialog cannot be dismissed by back or outside taps, so OK is the only way out
			// and always triggers the reload.
			dialog_att.setCancelable(false);

			// set values for custom dialog components - text and button
			final TextView txtMessage = (TextView) dialog_att
					.findViewById(R.id.textViewId); //text message
			final TextView txtNamaz = (TextView) dialog_att
					.findViewById(R.id.textViewId1);
			txtMessage.setText(strMessage);
			txtNamaz.setVisibility(View.GONE);

			Button btnDialog = (Button) dialog_att.findViewById(R.id.btnDialogOk);
			btnDialog.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v)
				{
					// reload the reservation list
					namazReservedFemale.clear();
					// Clearing both lists first means a failed reload leaves an empty list and the
					// no-data message instead of the cancelled slot.
					namazReservedMale.clear();
					new HttpMyReservations().execute();
					
					// Closed after the fetch is started; the task's own progress dialog then shows
					// over the screen.
					dialog_att.cancel();
				}
			});
			dialog_att.show();
		}
	}
}

/*
 * Shows the check-in screen for the saved masjid. onCreate loads the server URL, user and masjid
 * from shared preferences, stamps the current time, clears the lists and starts
 * HttpGuidelinesDisclaimer. That task calls GetRulesRegulations and parses the XML reply with
 * HanldlerCheckInGuidelines. It splits the terms text into the static guidelines_response list
 * and, when the first record is confirmed, fills the header, spot counts, terms list and
 * disclaimer. The check-in button starts HttpCaheckInNamaz, which sends the same three parameters
 * to NamazConfirmation, parses the reply with HanldlerCheckInBookedSlot and reports the status
 * through dialogTaskStatus. Both tasks share the pDialog field, creating it in onPreExecute and
 * dismissing it in onPostExecute.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCheckInBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerCheckInGuidelines;
import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;
import com.tellevia.advance.masjid.utils.GetCheckInGuidelines;
import com.tellevia.advance.masjid.utils.GetGuidelinesOrDisclaimer;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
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

public class Disclaimer extends Activity {
		
	String UserCode,UserName,MasjidName,MasjidID;
	public String SOAP_ADDRESS;
	private ProgressDialog pDialog;
	TextView txtName,textDisclaimer,txtDate;
	SharedPreferences sp_usercode,sp_masjid,sp_url,appPrefs;
	/**
	 * Static, so the list outlives a single screen instance; onCreate clears it before each fetch,
	 * and the adapter reads it directly.
	 */
	private static ArrayList<Guidelines_Response> guidelines_response = new ArrayList<Guidelines_Response>();
	String format24Date,tabName,strMessage,strSubMsg;
	Dialog dialog_att;
	ListView list;
	Guidelines_Response guidelines_Response;
	Button checkIn;
	
	public Guidelines_Response getGuideline_AuthResponse() {
		return guidelines_Response;
	}

	// SOAP Action URI again Namespace + Web method name
	public final String SOAP_ACTION_RULES = "http://tempuri.org/GetRulesRegulations";

	// Web method name
	public final String OPERATION_NAME_RULES = "GetRulesRegulations";
	
	/**
	 * These lists are replaced wholesale by the parse results in the tasks rather than filled in
	 * place, so the clear calls in onCreate matter only when a fetch fails before that assignment.
	 */
	public List<GetCheckInGuidelines> namaz_CheckInGuidelines = new ArrayList<GetCheckInGuidelines>();
	public List<GetGuidelinesOrDisclaimer> namaz_GuidelinesDisclaimer = new ArrayList<GetGuidelinesOrDisclaimer>();
	public List<GetCheckInBookedSlot> namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();

	// SOAP Action URI again Namespace + Web method name
	public final String SOAP_ACTION = "http://tempuri.org/NamazConfirmation";

	// Web method name
	public final String OPERATION_NAME = "NamazConfirmation";

	// SOAP NAMESPACE
	public final String NAMESPACE = "http://tempuri.org/";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_in_spots);
		
		sp_url = getSharedPreferences("ConnectURL", 0);
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		sp_usercode = getSharedPreferences("config_info", 0);
		UserCode = sp_usercode.getString("config_info_save", "iit").toString()
				.trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit")
				.toString().trim();

		Log.v("UserCode", "" + UserCode);
		Log.v("UserName", "" + UserName);

		sp_masjid = getSharedPreferences("masjid_list", 0);
		MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString()
				.trim();
		MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString()
				.trim();

		Log.v("MasjidID", "" + MasjidID);
		Log.v("MasjidName", "" + MasjidName);
		
		txtDate = (TextView) findViewById(R.id.dateShow);
		textDisclaimer = (TextView) findViewById(R.id.textDisclaimer);
		findViewById(R.id.llDisclaimer).setVisibility(View.VISIBLE);
		txtName = (TextView) findViewById(R.id.NameShow);
		list = (ListView) findViewById(R.id.listView);
		checkIn = (Button) findViewById(R.id.btn_checkin);
		
		checkIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each tap starts a new check-in request; the non-cancelable progress dialog
				// covers the screen until the reply is handled.
				new HttpCaheckInNamaz().execute();
			}
		});
		
		Date currentDate = new Date();
		// Minute precision on a 24-hour clock; three y letters still print the full year, since
		// only exactly two truncate it. Both tasks send this same string as currentdate, so it
		// reflects when the screen opened, not when the button was tapped.
		SimpleDateFormat formatter_timeStamp = new SimpleDateFormat(
				"yyy-MM-dd HH:mm");
		format24Date = formatter_timeStamp.format(currentDate);

		// Shows only the masjid name until the guidelines task adds the jamaat name and time.
		txtDate.setText(MasjidName);
		
		namaz_CheckInGuidelines.clear();
		namaz_GuidelinesDisclaimer.clear();
		// Clearing before the fetch keeps guidelines from an earlier screen out of the list, since
		// the field is static.
		guidelines_response.clear();
		
		new HttpGuidelinesDisclaimer().execute();
		
	}
	
	//Adapter for list/text view 
		public class ActivityGetAdapter extends BaseAdapter {

			public ActivityGetAdapter() {
			}

			public int getCount() {

				// The row count follows the static list, which is filled in the background before
				// the adapter is attached.
				return guidelines_response.size();
			}

			/**
			 * Returns the position rather than the Guidelines_Response; a caller that needs the
			 * item must index guidelines_response itself.
			 */
			public Object getItem(int position) {
				return position;
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				// A fresh row is inflated on every call and convertView is not reused, so each
				// guideline line gets a new view.
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.activitynotes_display,
						null);
				TextView item = (TextView) convertView
						.findViewById(R.id.textView1);
				item.setText(guidelines_response.get(position)
						.getGuidelines_response().toString());
				
				return convertView;
			}
		}

	
	// Dialog showing the check-in status message.
		private void dialogTaskStatus() {
			// A new Dialog is built for each status, so it shows the strMessage set just before
			// the call.
			dialog_att = new Dialog(Disclaimer.this);

			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
			// Not cancelable, so only the OK button closes the dialog.
			dialog_att.setCancelable(false);

			TextView text1 = (TextView) dialog_att.findViewById(R.id.textViewId);
			TextView text2 = (TextView) dialog_att
					.findViewById(R.id.textViewId1);
			text1.setText(strMessage);
			text2.setText(strSubMsg);
			// Only strMessage is visible; the second text view is hidden whatever strSubMsg holds.
			text2.setVisibility(View.GONE);

			Button btn_OK = (Button) dialog_att.findViewById(R.id.btnDialogOk);
			btn_OK.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog_att.cancel();
				}
			});

			dialog_att.show();
		}
		
	

	private class HttpGuidelinesDisclaimer extends
			AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// Showing progress dialog before sending http request
			pDialog = new ProgressDialog(Disclaimer.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {

				// Create SOAP request
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_RULES);

				PropertyInfo registration_id = new PropertyInfo();

				registration_id.setName("registration_id");
				registration_id.setValue(UserCode);
				registration_id.setType(Integer.class);
				request.addProperty(registration_id);

				PropertyInfo currentdate = new PropertyInfo();
				currentdate.setName("currentdate");
				currentdate.setValue(format24Date);
				currentdate.setType(String.class);
				request.addProperty(currentdate);

				PropertyInfo masjidID = new PropertyInfo();
				masjidID.setName("masjid_id");
				masjidID.setValue(MasjidID);
				masjidID.setType(String.class);
				request.addProperty(masjidID);

				
				Log.i("GetCheckInBookSlot-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				// Web method call
				try {
					// Runs off the UI thread; a network or SOAP fault lands in the inner catch and
					// is only logged.
					androidHttpTransport.call(SOAP_ACTION_RULES, envelope);

					envelope.getResponse().toString();

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerCheckInGuidelines checkInGuidelines = new HanldlerCheckInGuidelines();
					xmlR.setContentHandler(checkInGuidelines);

					InputStream is = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					// The handler collects two result lists from the same reply: the check-in
					// details and the guidelines/disclaimer record.
					xmlR.parse(new InputSource(is));

					namaz_CheckInGuidelines = checkInGuidelines.getCheckInGuidelines();
					namaz_GuidelinesDisclaimer = checkInGuidelines.getCheckInGuidelinesDisclaimer();
					
					// If the disclaimer list is empty, get(0) throws into the catch below;
					// namaz_CheckInGuidelines is already assigned by then, so the spot counts can
					// still show with an empty terms list.
					String response_msg = namaz_GuidelinesDisclaimer.get(0).getCheckIn_TermsCondition();
					// Terms are separated by "^^"
					StringTokenizer st = new StringTokenizer(response_msg,"^^");
					while (st.hasMoreElements()) {
					String line = st.nextElement().toString();
					
					Guidelines_Response guidelineResponse = new Guidelines_Response(line);
					guidelines_response.add(guidelineResponse);
					}
					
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
			pDialog.dismiss();

			try {
				// The screen is filled only when the first record reads TRUE in any letter case;
				// any other value leaves the onCreate text and no list, and no message is shown.
				if (namaz_CheckInGuidelines.size() > 0) {
					if (namaz_CheckInGuidelines.get(0).getCheckIn_Confird()
							.equalsIgnoreCase("TRUE")) {
						
						String maleSpots = namaz_CheckInGuidelines.get(0).getCheckIn_Spots();
						String femaleSpots = namaz_CheckInGuidelines.get(0).getCheckIn_SpotsWoman();
						String jamatName = namaz_CheckInGuidelines.get(0).getCheckIn_Jamat_Name();
						String jamatTime = namaz_CheckInGuidelines.get(0).getCheckIn_Jamat_Time();
						
						txtDate.setText(MasjidName+"\n"+jamatName+" : "+jamatTime);
						txtName.setText(UserName+"\n"+maleSpots+" Male and "+femaleSpots+" Female Spots");
						// The adapter is attached only here, after doInBackground has finished
						// adding to guidelines_response.
						list.setAdapter(new ActivityGetAdapter());
						
						// This is the last step, so an exception here, for example from an empty
						// disclaimer list, is swallowed after the header and list are already
						// shown.
						textDisclaimer.setText(namaz_GuidelinesDisclaimer.get(0).getCheckIn_Disclaimer().toString());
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
	
	private class HttpCaheckInNamaz extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// Showing progress dialog before sending http request
			pDialog = new ProgressDialog(Disclaimer.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			// A failed call leaves the list empty, not holding the previous check-in.
			namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
			try {

				// Create SOAP request
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);

				PropertyInfo registration_id = new PropertyInfo();

				registration_id.setName("registration_id");
				registration_id.setValue(UserCode);
				registration_id.setType(Integer.class);
				request.addProperty(registration_id);

				PropertyInfo currentdate = new PropertyInfo();
				currentdate.setName("currentdate");
				currentdate.setValue(format24Date);
				currentdate.setType(String.class);
				request.addProperty(currentdate);

				PropertyInfo masjidID = new PropertyInfo();
				masjidID.setName("masjid_id");
				masjidID.setValue(MasjidID);
				masjidID.setType(String.class);
				request.addProperty(masjidID);

				
				Log.i("GetCheckInBookSlot-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				// Web method call
				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					
					envelope.getResponse().toString();

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerCheckInBookedSlot checkInGuidelines = new HanldlerCheckInBookedSlot();
					xmlR.setContentHandler(checkInGuidelines);

					InputStream is = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(is));

					// If the call or the parse throws, this assignment is skipped and the list
					// stays empty.
					namaz_CheckInBookSlot = checkInGuidelines.getCheckInBookSlot();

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
			pDialog.dismiss();

			try {
				// TRUE and FALSE each pick one message, and the separate check for CONFIRMED
				// cannot match either of them, so at most one dialog opens per reply; an
				// unrecognised value shows nothing.
				if (namaz_CheckInBookSlot.size() > 0) {
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird()
							.equalsIgnoreCase("TRUE")) {
						strMessage = "Check In Successful";
						dialogTaskStatus(); 
					} else if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("FALSE")) {
						strMessage = "Please Reserve the Spot to Check In. Make sure to select correct Masjid";
						dialogTaskStatus(); 
					} 
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("CONFIRMED")) {
						strMessage = "You have already Checked In";
						dialogTaskStatus(); 
					} 
				} else {
					// Reached after a failed call or parse, because the list was reset at the
					// start of doInBackground.
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				} 
			} catch (Exception e) {
				
			}
			Log.v("on post execute", "Status Update changes..");

		}

	}
	
}

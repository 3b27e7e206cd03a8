/*
 * Fetches the special salah and event entries for the selected masjid from a SOAP service and
 * lists them. onCreate reads the service address and masjid id from preferences, wires the reserve
 * button and tabs, and then starts HttpAnnouncements. That task shows a blocking progress dialog
 * and calls GetMasjidEvents off the UI thread. It parses the response text with SAX through
 * HanldlerEvents into getEvents. onPostExecute then either binds ActivityGetAdapter or shows "No
 * data found." and hides the reserve button. getEvents is the shared state: the background step
 * replaces it, and the adapter reads it on the UI thread afterwards.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerEvents;
import com.tellevia.advance.masjid.utils.GetEventsInformation;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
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

public class EventsInformations extends Activity implements OnClickListener{

	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	Button btnEvents;
	SharedPreferences sp_masjid, sp_url;
	ListView listView;
	TextView txtNoDataFound;
	String MasjidID;
	private ProgressDialog pDialog;
	/**
	 * Starts empty, so if the call or parse fails the size check in onPostExecute takes the
	 * no-data branch instead of reading null.
	 */
	public List<GetEventsInformation> getEvents = new ArrayList<>();
	public String SOAP_ADDRESS;
	public final String SOAP_ACTION = "http://tempuri.org/GetMasjidEvents";
	public final String OPERATION_NAME = "GetMasjidEvents";
	public final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Holds the SOAP result on success or the exception text on failure; it is only logged.
	 */
	private Object obj_register;
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.events);
		
		ActionBar mActionBar = getActionBar();
        mActionBar.setCustomView(R.layout.action_bar_text);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        ((TextView)findViewById(R.id.mytext)).setText("Special Salah / Events");
		
        sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		// Falls back to "iit" when no address was saved; HttpTransportSE then gets that string as
		// its URL.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL",""+SOAP_ADDRESS);
		
		sp_masjid = getSharedPreferences("masjid_list", MODE_PRIVATE);
		// Defaults to "0" when no masjid is stored; this value is sent as the masjid_id request
		// property.
		MasjidID = sp_masjid.getString("spf_masjid_id", "0").toString().trim();
		
		btnEvents = (Button)findViewById(R.id.btn_events_reserve);
		listView = (ListView)findViewById(R.id.listAnnouncements);
		llTab1 = (LinearLayout)findViewById(R.id.llTab1);
		llTab2 = (LinearLayout)findViewById(R.id.llTab2);
		llTab3 = (LinearLayout)findViewById(R.id.llTab3);
		llTab4 = (LinearLayout)findViewById(R.id.llTab4);
		llTab5 = (LinearLayout)findViewById(R.id.llTab5);
		
		txtNoDataFound = (TextView)findViewById(R.id.txtDataFound);
		
		btnEvents.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Passes rolling "0", an empty person and salahType "SpecialSalah" as string
				// extras to CheckInGuidelines.
				Intent intent = new Intent(getApplicationContext(), CheckInGuidelines.class);
				intent.putExtra("rolling", "0");
	    		intent.putExtra("person","");
	    		intent.putExtra("salahType","SpecialSalah");
				startActivity(intent);
			}
		});
		
		llTab1.setOnClickListener(this);
		llTab2.setOnClickListener(this);
		llTab3.setOnClickListener(this);
		llTab4.setOnClickListener(this);
		llTab5.setOnClickListener(this);
		
		// Started last, after every view field is assigned, because onPostExecute writes to
		// listView, txtNoDataFound and btnEvents.
		new HttpAnnouncements().execute();
		
	}

	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.llTab1)
		{
			Intent intent = new Intent(getApplicationContext(), NamazTimings.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab2)
		{
			Intent intent = new Intent(getApplicationContext(), DonateActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab3)
		{
			Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab4)
		{
			Intent intent = new Intent(getApplicationContext(), MediaActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab5)
		{
			Intent intent = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
			startActivity(intent);
		}
		
	}
	
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}
	private class HttpAnnouncements extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// Showing progress dialog
			pDialog = new ProgressDialog(EventsInformations.this);
			pDialog.setMessage("Loading...");
			// Not cancelable, so the screen stays blocked until onPostExecute dismisses it,
			// whether the call succeeded or failed.
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				SoapObject request1 = new SoapObject(NAMESPACE, OPERATION_NAME);
				PropertyInfo prop1 = new PropertyInfo();
				prop1.setName("masjid_id");
				prop1.setValue(MasjidID);
				prop1.setType(Integer.class);
				request1.addProperty(prop1);
			
				Log.i("Register-----!", "" + request1);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		        // The dotNet flag makes ksoap2 encode the request the way .NET SOAP services
		        // expect.
		        envelope.dotNet = true;
		        envelope.setOutputSoapObject(request1);
		 
		        HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
		        try {
		            androidHttpTransport.call(SOAP_ACTION, envelope);
		            
		            // getResponse returns the result element; its string form is the XML text that
		            // is parsed below.
		            obj_register = envelope.getResponse();
		            obj_register.toString();
		            
		            SAXParserFactory spf = SAXParserFactory.newInstance();
		            SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					// Do not resolve external entities in the server response
					try {
						xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
						xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (Exception ignored) {
					}
					HanldlerEvents handler = new HanldlerEvents();
					xr.setContentHandler(handler);
					// The response string becomes bytes in the platform default charset before SAX
					// reads it.
					ByteArrayInputStream bais = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
					InputSource input = new InputSource(bais);
					xr.parse(input);
					
					// Replaces the list with the handler's events; this is the only place the list
					// changes after construction.
					getEvents = handler.getEvents;
		            
		            Log.v("RESPONSE", ""+obj_register.toString().trim());
		        } catch (Exception e) {
		        	obj_register = e.toString();
		            Log.v("Error:", ""+obj_register);
		        }
			} catch (Exception e)
			{}
			return null;
		}
	
		@Override
		protected void onPostExecute(Void result) {
			pDialog.dismiss();

			try {
				// An exception thrown in this block is swallowed, so the list and message keep
				// their state from the layout.
				if(getEvents.size()>0)
				{
					txtNoDataFound.setVisibility(View.GONE);
					listView.setAdapter(new ActivityGetAdapter());
				}
				else
				{
					listView.invalidateViews();
					txtNoDataFound.setText("No data found.");
					txtNoDataFound.setVisibility(View.VISIBLE);
					// With no events there is nothing to reserve, so the reserve button is hidden
					// as well.
					btnEvents.setVisibility(View.GONE);
				}
				
			}
			catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	/**
	 * Reads getEvents directly, so it must be created after the task has replaced the list, as
	 * onPostExecute does.
	 */
	public class ActivityGetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return getEvents.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the index itself rather than the event object.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "InflateParams", "ViewHolder" }) @Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			// A new row is inflated on every call and convertView is ignored, so no state carries
			// over between rows.
			convertView = inflater.inflate(R.layout.list_display_announcements_, null);

			TextView txtTitle = (TextView) convertView.findViewById(R.id.bookslot);
			TextView txtDescription = (TextView) convertView.findViewById(R.id.bookslot1);
			TextView txtTime = (TextView) convertView.findViewById(R.id.bookslot2);
			TextView txtDate = (TextView) convertView.findViewById(R.id.bookslot3);
			txtTime.setTextColor(Color.parseColor("#000000"));
			GetEventsInformation event = getEvents.get(position);
			
			String Title = event.getAnnouncements_Name();
			String Description = event.getAnnouncements_Details();
			// The time label shows the end value and the date label shows the start value; for
			// example, a start of "Friday" goes to txtDate.
			String Time = event.getAnnouncements_End();
			String Date = event.getAnnouncements_Start();
			
			txtTitle.setText(Title);
			txtDescription.setText(Description);
			txtTime.setText("Time : "+Time);
			txtDate.setText(Date);
			
			return convertView;
		}
	}
}

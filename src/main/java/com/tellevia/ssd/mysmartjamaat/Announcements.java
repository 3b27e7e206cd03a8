/*
 * Shows a masjid's announcements as a list and offers five tab buttons to other screens. onCreate
 * reads the server URL and masjid id from shared preferences, wires the tabs and starts
 * HttpAnnouncements. That task calls the GetMasjidAnnouncements SOAP operation off the UI thread
 * and parses the response text with a SAX handler into getAnnouncements. onPostExecute then either
 * binds ActivityGetAdapter or shows a no-data message. The getAnnouncements list is shared by the
 * activity, both phases of the task and the adapter.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerAnnouncements;
import com.tellevia.advance.masjid.utils.GetAnnouncements;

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

public class Announcements extends Activity implements OnClickListener {

	/**
	 * Starts as an empty list so that onPostExecute can call size() even if the request or parse
	 * fails. A successful parse replaces it with the handler's list, and the adapter reads it by
	 * position.
	 */
	public List<GetAnnouncements> getAnnouncements = new ArrayList<GetAnnouncements>();
	LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;
	private ProgressDialog pDialog;
	SharedPreferences sp_url, sp_masjid;
	ListView listView;
	TextView txtNoDataFound;

	public String SOAP_ADDRESS;
	public final String SOAP_ACTION = "http://tempuri.org/GetMasjidAnnouncements";
	public final String OPERATION_NAME = "GetMasjidAnnouncements";
	public final String NAMESPACE = "http://tempuri.org/";

	/**
	 * Holds the SOAP response on success, or the exception text on failure. It is only logged.
	 */
	private Object obj_register;
	String MasjidID;

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.announcements);

		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		TextView myTextView = (TextView) findViewById(R.id.mytext);
		myTextView.setText("Announcements");

		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		// Falls back to the default string when no URL was saved. trim removes stray whitespace
		// before the value is used as the endpoint.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString()
				.trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		sp_masjid = getSharedPreferences("masjid_list", MODE_PRIVATE);
		// The masjid id is kept as a string, and "0" is used when no masjid has been stored.
		MasjidID = sp_masjid.getString("spf_masjid_id", "0").toString().trim();

		listView = (ListView) findViewById(R.id.listAnnouncements);
		txtNoDataFound = (TextView) findViewById(R.id.txtDataFound);

		llTab1 = (LinearLayout) findViewById(R.id.llTab1);
		llTab2 = (LinearLayout) findViewById(R.id.llTab2);
		llTab3 = (LinearLayout) findViewById(R.id.llTab3);
		llTab4 = (LinearLayout) findViewById(R.id.llTab4);
		llTab5 = (LinearLayout) findViewById(R.id.llTab5);

		llTab1.setOnClickListener(this);
		llTab2.setOnClickListener(this);
		llTab3.setOnClickListener(this);
		llTab4.setOnClickListener(this);
		llTab5.setOnClickListener(this);

		// The request is started last, after all views are found, because onPostExecute uses
		// listView and txtNoDataFound.
		new HttpAnnouncements().execute();
	}

	private class HttpAnnouncements extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// The dialog cannot be cancelled, so the screen is blocked until onPostExecute
			// dismisses it.
			pDialog = new ProgressDialog(Announcements.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		protected Void doInBackground(Void... arg0) {
			try {
				SoapObject obj = new SoapObject(NAMESPACE, OPERATION_NAME);
				PropertyInfo propInfo = new PropertyInfo();
				propInfo.name = "masjid_id";
				propInfo.setValue(MasjidID);
				propInfo.setType(Integer.class);
				obj.addProperty(propInfo);

				Log.i("Register-----!", "" + obj);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// Makes ksoap2 encode the request for a .NET web service, matching the tempuri.org
				// namespace and SOAP action.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(obj);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					// The response is taken as one object, and its string form is the XML that the
					// SAX parser reads below.
					obj_register = envelope.getResponse();
					obj_register.toString();

					SAXParserFactory parserFactory = SAXParserFactory
							.newInstance();
					// Do not resolve external entities from the server response
					try {
						parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
						parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (Exception ignored) {
					}
					SAXParser parser = parserFactory.newSAXParser();
					XMLReader xmlreader = parser.getXMLReader();
					HanldlerAnnouncements hndl = new HanldlerAnnouncements();
					xmlreader.setContentHandler(hndl);

					// The XML is parsed from the response's string form, converted to bytes with
					// the platform default charset.
					ByteArrayInputStream v_response = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlreader.parse(new InputSource(v_response));

					// Assigned only if the whole call and parse succeed. Any exception skips this
					// line and leaves the previous list in place.
					getAnnouncements = hndl.getAnnouncementsDetail();
					Log.v("RESPONSE", ""
							+ obj_register.toString().trim());

				} catch (Exception e) {
					// Network, SOAP and parse failures land here. The error text is logged and the
					// task still returns normally, so onPostExecute runs and shows the no-data
					// message when the list is still empty.
					obj_register = e.toString();
					Log.v("Error:", "" + obj_register);
				}
			} catch (Exception e) {

			}

			return null;
		}

		protected void onPostExecute(Void result) {

			// The dialog is dismissed first so that it closes even if updating the list throws.
			pDialog.dismiss();

			try {

				// A non-empty list gets a fresh adapter. An empty one clears the rows shown and
				// displays the no-data text.
				if (getAnnouncements.size() > 0) {

					listView.setAdapter(new ActivityGetAdapter());

					txtNoDataFound.setVisibility(View.GONE);
				} else {
					listView.invalidateViews();
					txtNoDataFound.setText("No data found.");
					txtNoDataFound.setVisibility(View.VISIBLE);
				}

			} catch (Exception e) {

			}

			Log.v("on post execute", "Status Update changes..");

		}
	}

	public class ActivityGetAdapter extends BaseAdapter {

		public int getCount() {

			return getAnnouncements.size();
		}

		/**
		 * Returns the position itself rather than the announcement, so callers must index
		 * getAnnouncements to get the data.
		 */
		public Object getItem(int i) {
			return i;

		}

		public long getItemId(int i) {
			return i;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// Each call inflates a new row and ignores convertView, so rows are never recycled.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vi = inflater.inflate(R.layout.list_display_announcements_,
					null);

			TextView txtAnnouncements = (TextView) vi
					.findViewById(R.id.bookslot);
			TextView txtAnnouncementsDetails = (TextView) vi
					.findViewById(R.id.bookslot1);
			TextView txtAnnouncementsURL = (TextView) vi
					.findViewById(R.id.bookslot2);
			TextView txtAnnouncementsTime = (TextView) vi
					.findViewById(R.id.bookslot3);

			// Final so that the click listener below can read this row's announcement when the
			// link is tapped.
			final GetAnnouncements data = getAnnouncements.get(position);

			txtAnnouncements.setText(data.getAnnouncements_Name());
			txtAnnouncementsDetails.setText(data.getAnnouncements_Details());
			txtAnnouncementsURL.setText(data.getAnnouncements_URL());
			txtAnnouncementsTime.setText(data.getAnnouncements_Start());

			txtAnnouncementsURL.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					String url = data.getAnnouncements_URL();
					// Opens the announcement's URL in any app that handles ACTION_VIEW. If none
					// does, the catch shows a toast instead of crashing.
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(url));
					try {
						startActivity(i);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();
					}

				}
			});

			return vi;
		}
	}

	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.llTab1) {
			Intent intent = new Intent(getApplicationContext(),
					NamazTimings.class);
			// CLEAR_TOP returns to an existing NamazTimings in the task and finishes the
			// activities above it. The other tabs start their screens on top without flags.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}

		else if (v.getId() == R.id.llTab2) {
			Intent obj_Donate = new Intent(getApplicationContext(),
					DonateActivity.class);
			startActivity(obj_Donate);
		}

		else if (v.getId() == R.id.llTab3) {
			Intent obj_Messages = new Intent(getApplicationContext(),
					MessageActivity.class);
			startActivity(obj_Messages);
		}

		else if (v.getId() == R.id.llTab4) {
			Intent obj_Activity = new Intent(getApplicationContext(),
					MediaActivity.class);
			startActivity(obj_Activity);
		}

		else if (v.getId() == R.id.llTab5) {
			Intent obj_More = new Intent(getApplicationContext(),
					SideMenuMoreActivity.class);
			startActivity(obj_More);
		}
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

}

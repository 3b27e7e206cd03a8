/*
 * Lists the special salah and event entries for the stored masjid and sends a tapped entry on to a
 * booking screen. onCreate reads the service address and masjid id from shared preferences and
 * stamps the current time into format24Date. It then wires the list and the five bottom tabs, and
 * starts HttpSpecialSalahList when a connection is available. That task makes a SOAP call on a
 * background thread and replaces salahNamazNames with the parsed entries. Back on the UI thread it
 * either attaches ActivityGetAdapter or shows the empty message. The adapter and the click
 * listener both index the same salahNamazNames, so a list position and its entry stay in step.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerGetSpecialSalahNamaz;
import com.tellevia.advance.masjid.utils.GetSpecialSalahNamazList;

import java.io.ByteArrayInputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class SpecialSalahList extends Activity implements View.OnClickListener {

	// the WSDL URL

	public String SOAP_ADDRESS;

	/**
	 * Sent as the masjid_id request parameter; it is "iit" when spf_masjid_id has never been
	 * saved.
	 */
	String MasjidID;

	LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;

	/**
	 * doInBackground replaces this whole list with the handler's result; if the call or the parse
	 * fails it keeps its earlier contents, empty at first, and onPostExecute then shows "No data
	 * found."
	 */
	public List<GetSpecialSalahNamazList> salahNamazNames = new ArrayList<GetSpecialSalahNamazList>();

	ProgressDialog pDialog;

	ListView listView;

	TextView txtNoDataFound;

	SharedPreferences sp_masjid, sp_url;
	/**
	 * Captured once in onCreate and sent as the cal_date request parameter.
	 */
	String format24Date;
	/**
	 * The action is NAMESPACE followed by OPERATION_NAME, so these three constants must change
	 * together to keep matching the service method.
	 */
	public final String SOAP_ACTION = "http://tempuri.org/GetSpecialSalahListV1";
	public final String OPERATION_NAME = "GetSpecialSalahListV1";
	public final String NAMESPACE = "http://tempuri.org/";

	String selectDate;
	String selectCalDate;
	String strPerPerson;

	String dateIslamic;
	String islamicDate;

	private Date oneWayTripDate;

	/**
	 * Indexed directly by the Hijri month number 1 to 12, so entry 0 only pads the array and is
	 * not reached by any parsed month.
	 */
	String[] iMonthNames={ "Muharram", "Muharram", "Safar",
			"Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula",
			"Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan",
			"Shawwal", "Dhul Qa'ada", "Dhul Hijja" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_salah_list);
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView txtTitle = (TextView) findViewById(R.id.mytext);
		txtTitle.setText("Special Salah / Events");
		sp_url = getSharedPreferences("ConnectURL", Context.MODE_PRIVATE);
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString()
				.trim();
		Log.v("URL", "" + SOAP_ADDRESS);
		sp_masjid = getSharedPreferences("masjid_list", Context.MODE_PRIVATE);
		MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString()
				.trim();

		listView = (ListView) findViewById(R.id.listViewSalah);
		txtNoDataFound = (TextView) findViewById(R.id.txtDataFound);

		llTab1 = (LinearLayout) findViewById(R.id.llTab1);
		llTab2 = (LinearLayout) findViewById(R.id.llTab2);
		llTab3 = (LinearLayout) findViewById(R.id.llTab3);
		llTab4 = (LinearLayout) findViewById(R.id.llTab4);
		llTab5 = (LinearLayout) findViewById(R.id.llTab5);

		Date now = new Date();

		SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm");

		format24Date = sdf.format(now);

		// Passed on unchanged as the "person" extra to whichever screen a tap opens.
		strPerPerson = getIntent().getStringExtra("person");

		SimpleDateFormat writeFormat = new SimpleDateFormat("yyyy-MM-dd");

		// Monthly date format.
		SimpleDateFormat format1 = new SimpleDateFormat("MMMM dd,yyyy");

		try {
			this.oneWayTripDate = writeFormat.parse("2017-05-05");
		} catch (ParseException e) {
			e.printStackTrace();
		}

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent,
									android.view.View view, int position, long id) {

				// The position maps straight into salahNamazNames because the adapter draws its
				// rows from the same list in the same order.
				GetSpecialSalahNamazList list = salahNamazNames.get(position);

				selectDate = list.getSalah_Namaz_Date();

				String safe_events_id = list.getSalah_Events_ID();
				String safe_events_fromdate = list.getSalah_Events_Fromdate();
				String safe_events_todate = list.getSalah_Events_Todate();

				selectCalDate = list.getSalah_Event_Date();
				// Event ids "13" and "100" open a calendar over the entry's from/to range; any
				// other id books spots for the single date held in the entry's namaz date.
				if (safe_events_id.equalsIgnoreCase("13")
						|| safe_events_id.equalsIgnoreCase("100")) {

					Intent intent = new Intent(getApplicationContext(),
							SpecialSalahCalendar.class);

					intent.putExtra("fromdate", safe_events_fromdate);
					intent.putExtra("todate", safe_events_todate);
					intent.putExtra("events_id", safe_events_id);
					intent.putExtra("person", strPerPerson);

					startActivity(intent);

				} else {
					Calendar cal = Calendar.getInstance();
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

					// on a parse failure the calendar keeps the current time
					try {
						Date date1 = dateFormat.parse(selectDate);
						cal.setTime(date1);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// SimpleDateFormat prints the full year for "yyy", so the text reads weekday,
					// month name, two-digit day, then year.
					SimpleDateFormat format1 = new SimpleDateFormat("EEEE, MMMM dd, yyy");
					String formatted = format1.format(cal.getTime());

					// HijrahChronology belongs to java.time, which exists only from API 26; older
					// devices send an empty dateIslamic.
					if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
						// toString() has the form "Hijrah-umalqura AH yyyy-MM-dd"
						String tt = HijrahChronology.INSTANCE.date(LocalDate.of(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH))).toString();
						// Fixed offsets cut the toString text into its parts: with month text
						// "08", parseInt gives 8 and iMonthNames[8] is Sha'ban, so the result
						// reads "Sha'ban <day>, <year> AH".
						String hijEra = tt.substring(16, 18);
						String hijYear = tt.substring(19, 23);
						String hijMonth = tt.substring(24, 26);
						String hijDay = tt.substring(27, 29);
						int premonth = Integer.parseInt(hijMonth);

						islamicDate = iMonthNames[premonth] + " " + hijDay + ", " + hijYear + " " + hijEra;
					}else{
						islamicDate ="";
					}

					Intent intent = new Intent(getApplicationContext(),
							SpecialSalahReserveSpots.class);

					intent.putExtra("date", selectDate);
					intent.putExtra("cal_date", formatted);
					intent.putExtra("events_id", safe_events_id);
					intent.putExtra("dateIslamic", islamicDate);
					intent.putExtra("person", strPerPerson);
					startActivity(intent);

				}

			}
		});

		// Without a connection the task never runs, so the list stays empty and only the toast
		// appears.
		if (CommonUtilities.isConnectionAvailable(getApplicationContext())) {
			new HttpSpecialSalahList().execute();
		} else {

			CommonUtilities.ShowToastMessage(this, "No Network Connection");

		}

		llTab1.setOnClickListener(this);
		llTab2.setOnClickListener(this);
		llTab3.setOnClickListener(this);
		llTab4.setOnClickListener(this);
		llTab5.setOnClickListener(this);
	}

	/**
	 * Draws one row per salahNamazNames entry, showing its name and event date; it is attached
	 * only after a non-empty load.
	 */
	public class ActivityGetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return salahNamazNames.size();

		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convrtView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View row = inflater.inflate(R.layout.list_display_salah_special,
					null);

			TextView table = (TextView) row.findViewById(R.id.bookslot);
			TextView from = (TextView) row.findViewById(R.id.bookslot1);

			GetSpecialSalahNamazList list = salahNamazNames.get(position);

			table.setText(list.getSalah_Namaz_Name());
			from.setText(list.getSalah_Event_Date());

			return row;
		}
	}

	/**
	 * Runs the SOAP fetch off the UI thread; the non-cancelable dialog opened in onPreExecute
	 * covers the screen until onPostExecute dismisses it.
	 */
	private class HttpSpecialSalahList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			pDialog = new ProgressDialog(SpecialSalahList.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
			try {
				SoapObject request;

				request = new SoapObject(NAMESPACE, OPERATION_NAME);

				PropertyInfo p1 = new PropertyInfo();
				p1.setName("masjid_id");
				p1.setValue(MasjidID);
				p1.setType(Integer.class);
				request.addProperty(p1);

				PropertyInfo p2 = new PropertyInfo();
				p2.setName("cal_date");
				p2.setValue(format24Date);
				p2.setType(String.class);
				request.addProperty(p2);
				Log.i("GetSpecialSalahList-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet mode makes ksoap2 write the parameters in the form that .NET SOAP
				// services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);

				try {

					// The response is taken as text and parsed again with SAX; the handler builds
					// the entry list from its elements.
					androidHttpTransport.call(SOAP_ACTION, envelope);

					Log.i("Response-----!", "" + envelope.getResponse().toString());

					SAXParserFactory spf = SAXParserFactory.newInstance();

					SAXParser sp = spf.newSAXParser();

					XMLReader xr = sp.getXMLReader();

					HanldlerGetSpecialSalahNamaz xmlHandler = new HanldlerGetSpecialSalahNamaz();

					xr.setContentHandler(xmlHandler);

					// getBytes uses the platform default charset, which is UTF-8 on Android.
					ByteArrayInputStream inStream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());

					xr.parse(new InputSource(inStream));

					salahNamazNames = xmlHandler.getSalahNamaz();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {
					// Any network, SOAP or parse error is logged here and not passed on, leaving
					// salahNamazNames unchanged.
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
				// Only a non-empty result gets an adapter; otherwise the list is left as it was
				// and the empty message is shown.
				if (salahNamazNames.size() > 0) {
					txtNoDataFound.setVisibility(View.GONE);
					listView.setAdapter(new ActivityGetAdapter());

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

	@Override
	public void onClick(View v) {

		// Bottom tab bar: tab 1 returns to NamazTimings and clears the activities above it if it
		// is already on the stack; the other tabs open their screens on top.
		if (v.getId() == R.id.llTab1) {

			Intent namaz = new Intent(getApplicationContext(),
					NamazTimings.class);
			namaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			namaz.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(namaz);

		} else if (v.getId() == R.id.llTab2) {
			Intent namaz = new Intent(getApplicationContext(),
					DonateActivity.class);
			startActivity(namaz);
		} else if (v.getId() == R.id.llTab3) {
			Intent namaz = new Intent(getApplicationContext(),
					MessageActivity.class);
			startActivity(namaz);
		} else if (v.getId() == R.id.llTab4) {
			Intent namaz = new Intent(getApplicationContext(),
					MediaActivity.class);
			startActivity(namaz);
		} else if (v.getId() == R.id.llTab5) {
			Intent sideMenu = new Intent(getApplicationContext(),
					SideMenuMoreActivity.class);
			startActivity(sideMenu);
		}

	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

}

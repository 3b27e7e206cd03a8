/*
 * Shows a masjid's home screen. onCreate reads the server URL, user and masjid identifiers from
 * shared preferences, starts a background download of the masjid image, fills the header with the
 * Gregorian date and, on API 26 and later, the Hijri date, and starts a GetSalahTable SOAP call.
 * That call's parsed response fills namazOpenDetails for the list adapter and namazRollingDate,
 * whose first entry the booking and check-in handlers forward to later screens. The check-in
 * button runs a NamazConfirmation SOAP call and reports the result in a dialog that can show a QR
 * image stored as Base64 in preferences. Both SOAP tasks parse the response text with SAX handlers
 * and show a modal progress dialog while they run.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCheckInBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazDetailsList;
import com.tellevia.advance.masjid.utils.AsrHanafiNamazTime;
import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.RollingDateAndPerPerson;
import com.tellevia.memory.cache.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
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

public class NamazTimings  extends Activity implements OnClickListener {

	/**
	 * Static, so one list is shared by every NamazTimings instance and outlives any one of them.
	 * onCreate clears it before each fetch, and HttpNamazDetails then swaps in the parsed list.
	 * The adapter reads this field on every getCount and getView call.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	/**
	 * Filled by HttpCaheckInNamaz; its onPostExecute reads only entry 0.
	 */
	public List<GetCheckInBookedSlot> namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
	/**
	 * Replaced by the GetSalahTable parse. Entry 0 supplies the rolling-date and per-person values
	 * that the booking and check-in handlers forward.
	 */
	public List<RollingDateAndPerPerson> namazRollingDate = new ArrayList<RollingDateAndPerPerson>();
	/**
	 * Filled from the same GetSalahTable response as the two lists above.
	 */
	public List<AsrHanafiNamazTime> namazHanafi = new ArrayList<AsrHanafiNamazTime>();
	TextView textView1, textView2, textView3, textView4, textView5, txtDate, txtName;

	/**
	 * Endpoint for both SOAP tasks. onCreate reads it from preferences before either task is
	 * executed.
	 */
	public String SOAP_ADDRESS;
	public final String SOAP_ACTION = "http://tempuri.org/NamazConfirmation";
	public final String OPERATION_NAME = "NamazConfirmation";

	public final String SOAP_ACTION_NAMAZ = "http://tempuri.org/GetSalahTable";
	public final String OPERATION_NAME_NAMAZ = "GetSalahTable";

	public final String NAMESPACE = "http://tempuri.org/";

	ProgressDialog pDialog;
	private static ArrayList<Guidelines_Response> guidelines_response = new ArrayList<Guidelines_Response>();
	Guidelines_Response guidelines_Response;

	public Guidelines_Response getGuideline_AuthResponse() {
		return guidelines_Response;
	}

	ListView listTable;
	TextView txtFajrJamatTime, txtZuhrJamatTime, txtAsrJamatTime, txtMaghribJamatTime, txtIshaJamatTime, txtFajrAdhan,
			txtZuhrAdhan, txtAsrAdhan, txtMaghribAdhan, txtIshaAdhan, txtAsrJamatTime1, txtAsrAdhan1;
	ImageView image, imageQR, imageQRCode;
	LinearLayout llSalah, llSpecialSalah, llCheckIn, llTab1, llTab2, llTab3, llTab4, llTab5;

	/**
	 * selectDate is the long header form and is also passed to SpecialSalahList. selectCalDate is
	 * the date-only form sent as cal_date. format24Date is the minute-precision timestamp sent as
	 * currentdate to both services. islamicDate is set only on API 26 and later.
	 */
	String selectDate, selectCalDate, islamicDate,format24Date;
	/**
	 * bitmap holds the QR image decoded for the latest dialog; bitmapIntent keeps the last masjid
	 * image that a download task delivered.
	 */
	Bitmap bitmap,bitmapIntent;

	/**
	 * dialogTaskStatus builds a new dialog on each call and copies strMessage and strSubMsg into
	 * it at build time, so both must be set first.
	 */
	Dialog dialog_att;
	String strMessage, strSubMsg;

	Button bookslot, checkIn, myReservation, salahbookslot;
	SharedPreferences sp_url, sp_usercode, sp_masjid, spf_image;
	public ImageLoader imageLoader;
	String UserCode, UserName, MasjidID, MasjidName, Photo, MasjidURL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.pick_masjid);
		
		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		
		TextView mytext = (TextView)findViewById(R.id.mytext);
		mytext.setText("MASJID HOME");
		
		// URL
		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		// Each preference read here falls back to "iit" when its key is missing, so none of these
		// fields is ever null.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		// User Code
		sp_usercode = getSharedPreferences("config_info", MODE_PRIVATE);
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();

		// User Name
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		Log.v("UserCode", "" + UserCode);
		Log.v("UserName", "" + UserName);

		// MasjidList
		sp_masjid = getSharedPreferences("masjid_list", MODE_PRIVATE);
		MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim();
		MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
		MasjidURL = sp_masjid.getString("spf_masjid_url", "iit").toString().trim();
		Log.v("MasjidID", "" + MasjidID);
		Log.v("MasjidName", "" + MasjidName);
		Log.v("MasjidURL", "" + MasjidURL);

		textView1 = (TextView) findViewById(R.id.textViewId1);
		textView2 = (TextView) findViewById(R.id.textViewId2);
		textView3 = (TextView) findViewById(R.id.textViewId3);
		textView4 = (TextView) findViewById(R.id.textViewId4);
		textView5 = (TextView) findViewById(R.id.textViewId5);
		listTable = (ListView) findViewById(R.id.listTable);
		txtFajrJamatTime = (TextView) findViewById(R.id.txt_fajrjamattime);
		txtZuhrJamatTime = (TextView) findViewById(R.id.txt_zuhrjamattime);
		txtAsrJamatTime = (TextView) findViewById(R.id.txt_asrjamattime);
		txtAsrJamatTime1 = (TextView) findViewById(R.id.txt_asrjamattime1);
		txtMaghribJamatTime = (TextView) findViewById(R.id.txt_maghribjamattime);
		txtIshaJamatTime = (TextView) findViewById(R.id.txt_ishajamattime);
		txtFajrAdhan = (TextView) findViewById(R.id.txt_fajrAdhan);
		txtZuhrAdhan = (TextView) findViewById(R.id.txt_zuhrAdhan);
		txtAsrAdhan = (TextView) findViewById(R.id.txt_asrAdhan);
		txtAsrAdhan1 = (TextView) findViewById(R.id.txt_asrAdhan1);
		txtMaghribAdhan = (TextView) findViewById(R.id.txt_maghribAdhan);
		txtIshaAdhan = (TextView) findViewById(R.id.txt_ishaAdhan);
		image = (ImageView) findViewById(R.id.imageView);

		llSalah = (LinearLayout) findViewById(R.id.lltab1);
		llSpecialSalah = (LinearLayout) findViewById(R.id.lltab2);
		llCheckIn = (LinearLayout) findViewById(R.id.lltab3);

		llTab1 = (LinearLayout) findViewById(R.id.llTab1);
		llTab2 = (LinearLayout) findViewById(R.id.llTab2);
		llTab3 = (LinearLayout) findViewById(R.id.llTab3);
		llTab4 = (LinearLayout) findViewById(R.id.llTab4);
		llTab5 = (LinearLayout) findViewById(R.id.llTab5);

		// Image from URL
		new DownloadImage().execute(MasjidURL);

		// Text Date, Name
		txtDate = (TextView) findViewById(R.id.dateShow);
		txtName = (TextView) findViewById(R.id.NameShow);

		txtName.setText(UserName);

		// Date Format
		final SimpleDateFormat sdf = new SimpleDateFormat("EEEE, MMMM dd, yyy");
		// Every date string below is formatted from this one instant, so the header, cal_date and
		// currentdate agree. A three-letter year pattern prints the full year; only a two-letter
		// pattern truncates it.
		Date currentLocalTime = new Date();
		selectDate = sdf.format(currentLocalTime);

		final SimpleDateFormat dsf = new SimpleDateFormat("yyy-MM-dd");
		selectCalDate = dsf.format(currentLocalTime);

		final SimpleDateFormat dsf_24hr = new SimpleDateFormat("yyy-MM-dd HH:mm");
		 format24Date=dsf_24hr.format(currentLocalTime);
		
		// HijrahChronology and LocalDate need API 26. Older devices show only the Gregorian line,
		// and islamicDate stays null, which SpecialSalahList then receives as its dateIslamic
		// extra.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

			Calendar m = Calendar.getInstance();
			int calYear = m.get(Calendar.YEAR);
			int calMonth = m.get(Calendar.MONTH);
			// Calendar.MONTH counts from 0, while LocalDate.of takes 1 to 12, so a MONTH of 0
			// becomes 1 here.
			calMonth = calMonth + 1; // Current Month
			int calDay = m.get(Calendar.DAY_OF_MONTH);

			// Picks era, year, month and day out of the "Hijrah-umalqura AH yyyy-MM-dd" form
			HijrahDate hijrahDate = HijrahChronology.INSTANCE.date(LocalDate.of(calYear, calMonth, calDay));
			String dd = hijrahDate.toString();
			String eraAH = dd.substring(16, 18);
			String yearAH = dd.substring(19, 23);
			String monAH = dd.substring(24, 26);
			String dayAH = dd.substring(27, 29);
			// The two-digit month parses straight to an index into iMonthNames, which works
			// because index 0 is a filler; for example "09" becomes 9, which selects "Ramadan".
			int monthNumber = Integer.parseInt(monAH);

			txtDate.setText(MasjidName + "\n" + selectDate + "\n" + iMonthNames[monthNumber] + " " + dayAH + ", " + yearAH
					+ " " + eraAH);

			islamicDate = iMonthNames[monthNumber] + " " + dayAH + ", " + yearAH + " " + eraAH;

		} else {

			txtDate.setText(MasjidName + "\n" + selectDate);
		}

		// Button
		bookslot = (Button) findViewById(R.id.bookslot);
		checkIn = (Button) findViewById(R.id.checkin);
		myReservation = (Button) findViewById(R.id.my_reservation);
		salahbookslot = (Button) findViewById(R.id.bookslotsalah);

		// Each tap starts a new NamazConfirmation task with its own progress dialog; that task's
		// onPostExecute shows the outcome.
		checkIn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				new HttpCaheckInNamaz().execute();
			}
		});

		salahbookslot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// This needs at least one entry from the GetSalahTable response and does nothing
				// without one. It is only "person" that is passed on here; "rolling" is read but
				// not sent.
				if (namazRollingDate.isEmpty()) {
					return;
				}
				RollingDateAndPerPerson rollingAndPerson = namazRollingDate.get(0);
				String rolling = rollingAndPerson.getNamaz_Rolling_Date().toString();
				String person = rollingAndPerson.getNamaz_Per_Person().toString();

				Intent i = new Intent(getApplicationContext(), SpecialSalahList.class);
				i.putExtra("date", selectDate);
				i.putExtra("cal_date", selectCalDate);
				i.putExtra("dateIslamic", islamicDate);
				i.putExtra("person", person);
				startActivity(i);

			}
		});

		// Opens MyReservation with no extras, so this button works even before the salah table
		// arrives.
		myReservation.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), MyReservation.class);
				startActivity(i);
			}
		});

		bookslot.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Without a parsed GetSalahTable response, nothing opens. Otherwise entry 0's
				// rolling and person values go to CheckInGuidelines with salahType "Salah".
				if (namazRollingDate.isEmpty()) {
					return;
				}
				RollingDateAndPerPerson rollingAndPerson = namazRollingDate.get(0);
				String rolling = rollingAndPerson.getNamaz_Rolling_Date().toString();
				String person = rollingAndPerson.getNamaz_Per_Person().toString();

				Intent i = new Intent(getApplicationContext(), CheckInGuidelines.class);
				i.putExtra("rolling", rolling);
				i.putExtra("person", person);
				i.putExtra("salahType", "Salah");
				startActivity(i);

			}
		});

		// The Salah tab starts the same CheckInGuidelines flow as the book-slot button, with
		// identical extras.
		llSalah.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				if (namazRollingDate.isEmpty()) {
					return;
				}
				RollingDateAndPerPerson rollingAndPerson = namazRollingDate.get(0);
				String rolling = rollingAndPerson.getNamaz_Rolling_Date().toString();
				String person = rollingAndPerson.getNamaz_Per_Person().toString();

				Intent i = new Intent(getApplicationContext(), CheckInGuidelines.class);
				i.putExtra("rolling", rolling);
				i.putExtra("person", person);
				i.putExtra("salahType", "Salah");
				startActivity(i);

			}
		});

		llSpecialSalah.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// The events screen needs none of the GetSalahTable data, so it opens without it.
				if (!namazRollingDate.isEmpty()) {
					RollingDateAndPerPerson rollingAndPerson = namazRollingDate.get(0);
					String rolling = rollingAndPerson.getNamaz_Rolling_Date().toString();
					String person = rollingAndPerson.getNamaz_Per_Person().toString();
				}

				Intent i = new Intent(getApplicationContext(), EventsInformations.class);
				startActivity(i);

			}
		});

		llCheckIn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// This handler differs from the Salah tab only in sending salahType "CheckIn".
				if (namazRollingDate.isEmpty()) {
					return;
				}
				RollingDateAndPerPerson rollingAndPerson = namazRollingDate.get(0);
				String rolling = rollingAndPerson.getNamaz_Rolling_Date().toString();
				String person = rollingAndPerson.getNamaz_Per_Person().toString();

				Intent i = new Intent(getApplicationContext(), CheckInGuidelines.class);
				i.putExtra("rolling", rolling);
				i.putExtra("person", person);
				i.putExtra("salahType", "CheckIn");
				startActivity(i);

			}
		});

		// The salah table is only fetched when a connection is available. Without it, the table
		// stays empty and the book-slot handlers have no rolling data, so they do nothing.
		if (CommonUtilities.isConnectionAvailable(getApplicationContext())) {

			// Clear the Array
			namazOpenDetails.clear();

			// The task runs asynchronously, so onCreate returns before the table is filled; the
			// adapter is attached only in the task's onPostExecute.
			new HttpNamazDetails().execute();

		} else {

			CommonUtilities.ShowToastMessage(NamazTimings.this, "No Network Connection");

		}

		// All five bottom tabs route to this activity's onClick, which picks the target screen by
		// view id.
		llTab1.setOnClickListener(this);
		llTab2.setOnClickListener(this);
		llTab3.setOnClickListener(this);
		llTab4.setOnClickListener(this);
		llTab5.setOnClickListener(this);

	}

	/**
	 * Builds and shows the check-in result dialog from strMessage and strSubMsg. It also assigns
	 * imageQR, which the not-found branch in HttpCaheckInNamaz hides right after this call
	 * returns.
	 */
	private void dialogTaskStatus() {

		dialog_att = new Dialog(NamazTimings.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_checkin_qrcode);
		// Because the dialog is not cancelable, back presses and outside taps leave it open; only
		// the OK button closes it.
		dialog_att.setCancelable(false);

		TextView text = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView text_sub = (TextView) dialog_att.findViewById(R.id.textViewId1);
		imageQR = (ImageView) dialog_att.findViewById(R.id.img_QRCode);
		text.setText(strMessage);
		text_sub.setText(strSubMsg);

		Button dialogButton = (Button) dialog_att.findViewById(R.id.btnDialogOk);

		// Photo
		spf_image = getSharedPreferences("QRCode_Image", MODE_PRIVATE);
		Photo = spf_image.getString("QRCode_Image_Save", "photo").toString().trim();

		// "photo" is the fallback when no QR image is stored, and in that case the image view is
		// hidden. Otherwise the stored Base64 text is decoded to bytes and then to a bitmap.
		if (!Photo.equals("photo")) {

			byte[] imageData = Base64.decode(Photo, Base64.DEFAULT);
			InputStream imageStream = new ByteArrayInputStream(imageData);
			bitmap = BitmapFactory.decodeStream(imageStream);
			imageQR.setImageBitmap(bitmap);

		} else {

			imageQR.setVisibility(View.GONE);

		}

		dialogButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				dialog_att.cancel();
			}
		});

		dialog_att.show();

	}

	/**
	 * Adapter over the static namazOpenDetails list. Each row shows a salah name, an optional
	 * subtitle, the adhan time and the jamat time.
	 */
	public class GetAdapterNamazTable extends BaseAdapter {

		@Override
		public int getCount() {
			return namazOpenDetails.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself; getView reads the list directly instead of going
			// through getItem.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View arg1, ViewGroup arg2) {

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call; the recycled view passed in is not reused.
			final View view = layoutInflater.inflate(R.layout.namaz_table_display, null);

			TextView textViewId1 = (TextView) view.findViewById(R.id.textViewId1);
			TextView textView2 = (TextView) view.findViewById(R.id.textView2);
			TextView txt_fajrAdhan = (TextView) view.findViewById(R.id.txt_fajrAdhan);
			TextView txt_fajrjamattime = (TextView) view.findViewById(R.id.txt_fajrjamattime);

			GetNamazDetails getNamazDetails = namazOpenDetails.get(position);
			String bookslot_name = namazOpenDetails.get(position).getBookSlot_Namaz_Name();
			// Name and optional subtitle are separated by '$'
			StringTokenizer td = new StringTokenizer(bookslot_name, "$");
			String nameSample = td.nextToken();
			// countTokens counts only the tokens still left after the first. For example, "A$B"
			// shows "A" with subtitle "B", while "A" alone hides the subtitle. Any text after a
			// second '$' is dropped, and a name with no characters other than '$' makes the first
			// nextToken throw.
			if (td.countTokens() > 0) {
				String nameSub = td.nextToken();
				textView2.setText(nameSub);
				textView2.setVisibility(View.VISIBLE);
			} else {
				textView2.setVisibility(View.GONE);
			}
			textViewId1.setText(nameSample);
			// toString is called on both times, so each parsed entry must carry an adhan time and
			// a jamat time.
			txt_fajrAdhan.setText(getNamazDetails.getBookSlot_Adhan().toString());
			txt_fajrjamattime.setText(getNamazDetails.getBookSlot_Jamat_Time().toString());

			return view;
		}

	}

	/**
	 * Loads the masjid image from MasjidURL off the main thread and shows it in the header image
	 * view.
	 */
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

		public DownloadImage() {
		}

		@Override
		protected Bitmap doInBackground(String... URL) {
			String imageURL = URL[0];

			Bitmap bitmap = null;
			try {

				// Any failure, from a stored value that is not a URL to a network error, is caught
				// and leaves bitmap null.
				InputStream input = new java.net.URL(imageURL).openStream();

				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			} catch (Exception e) {

				Log.e("Error Message", "" + e.getMessage());
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap resultBitmap) {

			// A null result hides the image view instead of leaving an empty frame.
			if (resultBitmap == null) {
				image.setVisibility(View.GONE);
			} else {

				image.setImageBitmap(resultBitmap);
				bitmapIntent = resultBitmap;
			}

		}

	}

	/* Asynchronous class for HTTP request and response start from here */

	// For Get CheckIn Booked Slot
	private class HttpCaheckInNamaz extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// This task and HttpNamazDetails both assign the shared pDialog field. Each dismisses
			// whichever dialog the field refers to when it finishes.
			pDialog = new ProgressDialog(NamazTimings.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// A failed call leaves the list empty, not holding the previous check-in.
			namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();

			try {

				// NamazConfirmation takes registration_id, currentdate and masjid_id. currentdate
				// is the timestamp fixed in onCreate, not the time of the tap.
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);
				PropertyInfo pi = new PropertyInfo();
				pi.setName("registration_id");
				pi.setValue(UserCode);
				pi.setType(Integer.class);
				request.addProperty(pi);
				
				
				PropertyInfo pi_currentdate = new PropertyInfo();
				pi_currentdate.setName("currentdate");
				pi_currentdate.setValue(format24Date);
				pi_currentdate.setType(String.class);
				request.addProperty(pi_currentdate);

				pi = new PropertyInfo();
				pi.setName("masjid_id");
				pi.setValue(MasjidID);
				pi.setType(String.class);
				request.addProperty(pi);

				Log.i("GetCheckInBookSlot-----!", "" + request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// dotNet makes ksoap2 encode the request the way ASP.NET-style web services read
				// it.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {

					// For Http Transport
					androidHttpTransport.call(SOAP_ACTION, envelope);
					envelope.getResponse().toString();

					// Handler class for XML parsing
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerCheckInBookedSlot handlerSlotAvailable = new HanldlerCheckInBookedSlot();
					xmlR.setContentHandler(handlerSlotAvailable);

					// The response text is turned into bytes with the platform default charset and
					// fed to SAX; the handler's collected entries become namaz_CheckInBookSlot.
					ByteArrayInputStream input = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(input));
					namaz_CheckInBookSlot = handlerSlotAvailable.getCheckInBookSlot();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {

					Log.v("Error:", "" + e.toString());
				}

			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {

			pDialog.dismiss();

			try {
				// Only entry 0 decides the outcome. Any exception here, such as a null
				// confirmation value, is swallowed and no dialog appears.
				if (namaz_CheckInBookSlot.size() > 0) {

					// "TRUE", in any letter case, means the check-in went through. The dialog then
					// lists the masjid, the jamat name and time, and the spot count.
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("TRUE")) {

						strMessage = "Check In Successful";

						strSubMsg = MasjidName + "\n"
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Name() + " : "
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Time() + "\n" + "Total Spots : "
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Spots();

						dialogTaskStatus();

					} else
						if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("FALSE")) {

						strMessage = "Reservation Not Found";
						strSubMsg = "Please Reserve the Spot to Check In." + " "
								+ "Make sure to select correct Masjid";
						dialogTaskStatus();
						// dialogTaskStatus may have shown the stored QR image, so it is hidden
						// again for the not-found message.
						imageQR.setVisibility(View.GONE);
					}

					// This is a separate if, not part of the chain above. Since the three values
					// differ, at most one dialog is built, and any other value shows nothing.
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("CONFIRMED")) {

						strMessage = "You have already Checked In";

						strSubMsg = MasjidName + "\n"
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Name() + " : "
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Time() + "\n" + "Total Spots : "
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Spots();

						dialogTaskStatus();
					}

				} else {
					// An empty list, which also results when the call or parse fails, gives a
					// toast instead of a dialog.
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
					// No Record Found
				}

			} catch (Exception e) {

			}

			Log.v("on post execute", "Status Update changes..");

		}

	}

	// For Get Namaz Details
	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			pDialog = new ProgressDialog(NamazTimings.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			try {

				// GetSalahTable takes reg_id, cal_date, currentdate and masjid_id, all sent as
				// strings.
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_NAMAZ);

				PropertyInfo pi = new PropertyInfo();
				pi.setName("reg_id");
				pi.setValue(UserCode);
				pi.setType(String.class);
				request.addProperty(pi);

				pi = new PropertyInfo();
				pi.setName("cal_date");
				pi.setValue(selectCalDate);
				pi.setType(String.class);
				request.addProperty(pi);

				PropertyInfo pi_currentdate = new PropertyInfo();
				pi_currentdate.setName("currentdate");
				pi_currentdate.setValue(format24Date);
				pi_currentdate.setType(String.class);
				request.addProperty(pi_currentdate);

				pi = new PropertyInfo();
				pi.setName("masjid_id");
				pi.setValue(MasjidID);
				pi.setType(String.class);
				request.addProperty(pi);

				Log.i("GetNamazDetails-----!", "" + request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {

					// For Http Transport
					androidHttpTransport.call(SOAP_ACTION_NAMAZ, envelope);
					// getResponse is read once for this log and again below to build the parse
					// input.
					Log.i("NamazDetails RESPONSE -----!", "" + envelope.getResponse().toString());
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					HanldlerNamazDetailsList handlerNamazDetails = new HanldlerNamazDetailsList();
					xmlR.setContentHandler(handlerNamazDetails);

					ByteArrayInputStream input = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
					// Parse the XML
					xmlR.parse(new InputSource(input));

					// The static reference is replaced rather than refilled, so the adapter
					// created in onPostExecute reads the handler's list.
					namazOpenDetails = handlerNamazDetails.getsNamazDetails();

					// Every click handler that calls namazRollingDate.get(0) depends on this
					// assignment. Until a successful GetSalahTable response sets it, the list is
					// the empty one created with the field, and those handlers do nothing.
					namazRollingDate = handlerNamazDetails.getsRollingPerPerson();
					namazHanafi = handlerNamazDetails.getsAsrHanafi();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {

					Log.v("Error:", "" + e.toString());
				}

			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void unused) {

			pDialog.dismiss();

			try {
				// After a failed call, namazOpenDetails is still the list cleared in onCreate, so
				// the table shows no rows.
				if (namazOpenDetails.size() >= 0) {
					listTable.setAdapter(new GetAdapterNamazTable());

				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
					// No Record Found
				}

			} catch (Exception e) {

			}

			Log.v("on post execute", "Status Update changes..");

		}

	}

	// Islamic Months, indexed by month number (index 0 is a filler)

	String[] iMonthNames = { "Muharram", "Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula",
			"Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja" };

	@Override
	public void onBackPressed() {
		// super finishes this screen first; SelectMasjid is then started with CLEAR_TOP, which
		// drops any screens above an existing SelectMasjid in the task.
		super.onBackPressed();
		// intent to send
		Intent i = new Intent(getApplicationContext(), SelectMasjid.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(i);
	}

	/**
	 * Same download-and-show logic as DownloadImage, except the target image view is passed to the
	 * constructor instead of being fixed to the header image.
	 */
	private class DownloadImageFromInternet extends AsyncTask<String, Void, Bitmap> {
		ImageView imageView;

		public DownloadImageFromInternet(ImageView imageView) {
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			String imageURL = urls[0];
			Bitmap bimage = null;
			try {
				InputStream in = new java.net.URL(imageURL).openStream();
				bimage = BitmapFactory.decodeStream(in);
				in.close();

			} catch (Exception e) {
				Log.e("Error Message", "" + e.getMessage());
				e.printStackTrace();
			}
			return bimage;
		}

		@Override
		protected void onPostExecute(Bitmap result) {

			if (result == null) {
				imageView.setVisibility(View.GONE);
			} else {

				imageView.setImageBitmap(result);

				// Like DownloadImage, this overwrites bitmapIntent, so the field holds whichever
				// download finished last.
				bitmapIntent = result;

			}
		}
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	@Override
	public void onClick(View v) {

		// Dispatches on the tapped tab's view id; any other view id does nothing.
		if (v.getId() == R.id.llTab1) {
			// The first tab reopens this screen, and CLEAR_TOP drops any screens above an existing
			// NamazTimings in the task.
			Intent k = new Intent(getApplicationContext(), NamazTimings.class);
			k.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			k.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(k);
		} else if (v.getId() == R.id.llTab2) {
			Intent k = new Intent(getApplicationContext(), DonateActivity.class);
			startActivity(k);
		} else if (v.getId() == R.id.llTab3) {
			Intent k = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(k);
		} else if (v.getId() == R.id.llTab4) {
			Intent k = new Intent(getApplicationContext(), MediaActivity.class);
			startActivity(k);
		} else if (v.getId() == R.id.llTab5) {
			Intent k = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
			startActivity(k);
		}

	}

}

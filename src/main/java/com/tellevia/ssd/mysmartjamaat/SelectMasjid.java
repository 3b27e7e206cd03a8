/*
 * Runs the main screen after sign-in: it reads the saved user, home masjid and server address from
 * shared preferences, then fetches over SOAP the user's access flags, the masjid list for a
 * spinner and today's five prayer rows, and fills the screen from them. Each server call is an
 * AsyncTask that builds a ksoap2 request in doInBackground, parses the XML text of the reply with
 * a SAX handler into a list field, and reads that list in onPostExecute on the UI thread. The
 * masjid list task starts the prayer task when it ends, and picking the home entry in the spinner
 * reloads the logo and access data. Scanning a QR code posts a quick check-in and, by the reply's
 * status, shows a result dialog or opens the instant reservation screen. Results reach other
 * screens through preference files such as config_info, masjid_list and one file per social media
 * link.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.Manifest.permission;
import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.icu.util.Calendar;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerGetMasjidList;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerInstantBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazDetailsList;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerRegistrationPage;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerUserAccessDetails;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;
import com.tellevia.advance.masjid.utils.GetInstantMasjidDetails;
import com.tellevia.advance.masjid.utils.GetMasjidNameList;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.GetRegistrationId;
import com.tellevia.advance.masjid.utils.GetSalahTableDetails;
import com.tellevia.advance.masjid.utils.GetSocailMediaDetails;
import com.tellevia.advance.masjid.utils.GetUserAccessDetails;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Fields are shared by the activity and its inner AsyncTasks: a task writes its parsed list in the
 * background and reads it back in onPostExecute. Most tasks replace a list only when parsing
 * succeeds, so a failed call leaves the earlier contents in place.
 */
public class SelectMasjid extends Activity {

	/**
	 * Static, so the parsed prayer rows outlive this activity instance; a new instance whose
	 * request fails shows the rows left by the last successful one.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	/**
	 * Read from config_info in onCreate. UserCode goes out as the registration id in every
	 * request; HomeMasjidID is the masjid id for access checks and registration and is replaced in
	 * memory when the home entry is picked in the spinner.
	 */
	String UserCode, UserName, MobileNo, QRCodeURL, HomeMasjidID,
			HomeMasjidName, HomeMasjidURL;
	/**
	 * MasjidID, MasjidName and MasjidURl are read from masjid_list at start; the str fields are
	 * set only by a spinner pick that matches the shown row and are what the bookslot handler
	 * writes back to masjid_list.
	 */
	String MasjidID, MasjidName, MasjidURl, strMasjidID, strMasjidName,
			strMasjidURL;
	/**
	 * Text after the first '=' of the last scanned QR code; sent as masjid_id in the check-in
	 * request and passed on as the masjid_id extra.
	 */
	String strNamazID;
	/**
	 * Title and body for dialogTaskStatus, set by the check-in reply handler just before it opens
	 * that dialog; the title text also decides whether the QR image is hidden.
	 */
	String strMessage, strSubMsg;
	TextView textView1, textView2, textView3, textView4, textView5;
	TextView txtFajrJamatTime, txtZuhrJamatTime, txtAsrJamatTime,
			txtMaghribJamatTime, txtIshaJamatTime, txtFajrAdhan, txtZuhrAdhan,
			txtAsrAdhan, txtMaghribAdhan, txtIshaAdhan;
	Button bookslot, checkIn;
	Bitmap bitmap, bitmapIntent;
	ImageView image, imageProfile, imageLogout;
	TextView txtName;
	Button myReservation;
	Button userReport;
	Button loginVolunteer;
	Button btnTasbeeh;
	/**
	 * formattedDate is the long date shown under the masjid name; selectCalDate is the yyyy-MM-dd
	 * form sent to the server as created_on and cal_date.
	 */
	String formattedDate, selectCalDate;
	/**
	 * Base64 PNG of the user's QR code from QRCode_Image, or the default "photo" when nothing is
	 * cached yet.
	 */
	String Photo;
	SharedPreferences spf_image, sp_url, sp_usercode, sp_masjid,
			spf_LiveBroadcast, spf_Donate, spf_Youtube, spf_Facebook,
			spf_Twitter, spf_Whatsapp, spf_Istagram, sp_qrcode, spf_Vaccined,
			spf_Vaccined_QRCode, spf_SalahTabel;
	/**
	 * Endpoint for every HttpTransportSE call, read once in onCreate from the ConnectURL
	 * preferences.
	 */
	public String SOAP_ADDRESS;
	String format24Date;
	/**
	 * Holds the registration reply, or the exception text when the call fails; it is only logged.
	 */
	private Object obj_register;
	// //======Soap Reqiured============//
	public final String SOAP_ACTION_REGISTER = "http://tempuri.org/UserRegistration";
	public final String OPERATION_NAME_REGISTER = "UserRegistration";
	public final String SOAP_ACTION = "http://tempuri.org/GetMasjidDetails";
	public final String OPERATION_NAME = "GetMasjidDetails";
	public final String SOAP_ACTION_SCAN = "http://tempuri.org/QuickScanNamazConfirmation";
	public final String OPERATION_NAME_SCAN = "QuickScanNamazConfirmation";
	public final String SOAP_ACTION_USER = "http://tempuri.org/GetUserAcess";
	public final String OPERATION_NAME_USER = "GetUserAcess";
	public final String SOAP_ACTION_NAMAZ = "http://tempuri.org/GetNamazDetails";
	public final String OPERATION_NAME_NAMAZ = "GetNamazDetails";
	public final String NAMESPACE = "http://tempuri.org/";
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	ProgressDialog pDialog;
	Spinner spinnerMasjidName;
	TextView txtViewMasjidName, txtDate;
	public List<GetUserAccessDetails> userAccessDetails = new ArrayList<GetUserAccessDetails>();
	/**
	 * Spinner data: the server's masjid list with the home masjid inserted at index 0, then one
	 * entry removed after the adapter is set. The adapter, its getView and onItemSelected all
	 * index into this same list object.
	 */
	public List<GetMasjidNameList> getMasjidName = new ArrayList<GetMasjidNameList>();
	public List<GetRegistrationId> namaz_registration = new ArrayList<GetRegistrationId>();
	String Name, EmailID, PhoneNo;
	/**
	 * Index taken for the last entry whose id equals HomeMasjidID; keeps its previous value, 0 at
	 * first, when no id matches.
	 */
	int positon1;
	public List<GetSocailMediaDetails> getMediaDetails = new ArrayList<GetSocailMediaDetails>();
	public List<GetSalahTableDetails> getSalahTableDetails = new ArrayList<GetSalahTableDetails>();
	public List<GetCheckInBookedSlot> namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
	public List<GetInstantMasjidDetails> getMasjidDetails = new ArrayList<GetInstantMasjidDetails>();
	/**
	 * dialog is used by the two masjid-status boxes, dialog_att by the three popups and the
	 * check-in dialog; each open replaces the field, so an OK handler cancels whichever dialog the
	 * field holds at click time.
	 */
	Dialog dialog, dialog_att;
	SharedPreferences spf_Config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_masjid);

		// The custom bar layout supplies mytext and img_logout; findViewById finds them through
		// the window once setCustomView has inflated the layout.
		ActionBar mActionBar = getActionBar();
		mActionBar.setCustomView(R.layout.action_bar_text_logout);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);

		TextView mTitleTextView = (TextView) findViewById(R.id.mytext);
		imageLogout = (ImageView) findViewById(R.id.img_logout);
		// Plain QR icon until the access reply marks the user as vaccinated, when
		// HttpGetUsserAccess swaps it.
		imageLogout.setBackgroundResource(R.drawable.qr_code_white);

		mTitleTextView.setText("SMART Jamaat");

		try {
			int intValue = Integer.parseInt("A1522");
			Log.i("", intValue + " is a number");
		} catch (NumberFormatException e) {
			Log.i("", "A1522" + " is not a number");
		}

		// The default "iit" is returned when no address has been saved and then becomes
		// SOAP_ADDRESS as it is.
		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		SOAP_ADDRESS = (sp_url.getString("ConnectURL_SAVE", "iit").toString()
				.trim());
		Log.v("URL", "" + SOAP_ADDRESS);

		Calendar cal = Calendar.getInstance();
		Log.v("Current time", "" + cal.getTime());

		Date currentDate = new Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd HH:mm");
		format24Date = dateFormat.format(currentDate);
		Log.v("Current time Zone", "" + format24Date);

		// Written by HttpRegistration.onPostExecute. The defaults are what an unregistered install
		// reads: "iit" for the user fields, "url" for the QR and masjid URLs, "0" for the masjid
		// id and an empty name.
		sp_usercode = getSharedPreferences("config_info", MODE_PRIVATE);
		UserCode = (sp_usercode.getString("config_info_save", "iit").toString()
				.trim());
		UserName = (sp_usercode.getString("config_info_save_name", "iit")
				.toString().trim());
		MobileNo = (sp_usercode.getString("config_info_save_phone", "iit")
				.toString().trim());
		QRCodeURL = (sp_usercode.getString("config_info_save_qrcode", "url")
				.toString().trim());
		HomeMasjidID = sp_usercode.getString("config_info_save_masjid_id", "0")
				.toString().trim();
		HomeMasjidName = sp_usercode
				.getString("config_info_save_masjid_name", "").toString().trim();
		HomeMasjidURL = sp_usercode.getString("config_info_save_masjid_url",
				"url").toString().trim();
		Log.v("UserCode", "" + UserCode);
		Log.v("UserName", "" + UserName);

		// Written by the bookslot handler and by the check-in reply before the screens they open
		// read it.
		sp_masjid = getSharedPreferences("masjid_list", MODE_PRIVATE);
		MasjidID = (sp_masjid.getString("spf_masjid_id", "iit").toString()
				.trim());
		MasjidName = (sp_masjid.getString("spf_masjid_name", "iit").toString()
				.trim());
		MasjidURl = (sp_masjid.getString("spf_masjid_url", "itt").toString()
				.trim());
		Log.v("MasjidID", "" + MasjidID);
		Log.v("MasjidName", "" + MasjidName);

		textView1 = (TextView) findViewById(R.id.textViewId1);
		textView2 = (TextView) findViewById(R.id.textViewId2);
		textView3 = (TextView) findViewById(R.id.textViewId3);
		textView4 = (TextView) findViewById(R.id.textViewId4);
		textView5 = (TextView) findViewById(R.id.textViewId5);

		txtFajrJamatTime = (TextView) findViewById(R.id.txt_fajrjamattime);
		txtZuhrJamatTime = (TextView) findViewById(R.id.txt_zuhrjamattime);
		txtAsrJamatTime = (TextView) findViewById(R.id.txt_asrjamattime);
		txtMaghribJamatTime = (TextView) findViewById(R.id.txt_maghribjamattime);
		txtIshaJamatTime = (TextView) findViewById(R.id.txt_ishajamattime);

		txtFajrAdhan = (TextView) findViewById(R.id.txt_fajrAdhan);
		txtZuhrAdhan = (TextView) findViewById(R.id.txt_zuhrAdhan);
		txtAsrAdhan = (TextView) findViewById(R.id.txt_asrAdhan);
		txtMaghribAdhan = (TextView) findViewById(R.id.txt_maghribAdhan);
		txtIshaAdhan = (TextView) findViewById(R.id.txt_ishaAdhan);

		spinnerMasjidName = (Spinner) findViewById(R.id.spinnerMasjid);
		myReservation = (Button) findViewById(R.id.my_reservation);
		userReport = (Button) findViewById(R.id.btn_covid);
		loginVolunteer = (Button) findViewById(R.id.btn_vol);
		btnTasbeeh = (Button) findViewById(R.id.btn_tasbeeh);

		txtName = (TextView) findViewById(R.id.NameShow);
		image = (ImageView) findViewById(R.id.imageView1);

		txtName.setText(UserName);

		// Run with an empty string, for which new URL throws, so doInBackground returns null and
		// onPostExecute shows the bundled logo until a masjid is picked.
		new DownloadImage().execute("");
		// Starts a ZXing scan limited to QR formats in the QrScan activity with camera id 0,
		// orientation locked and no beep; the result comes back through onActivityResult.
		userReport.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						IntentIntegrator intentIntegrator = new IntentIntegrator(
								SelectMasjid.this);
						intentIntegrator
								.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
						intentIntegrator.setOrientationLocked(true);
						intentIntegrator.setCameraId(0);
						intentIntegrator.setBeepEnabled(false);
						intentIntegrator.setBarcodeImageEnabled(true);
						intentIntegrator.setCaptureActivity(QrScan.class);
						intentIntegrator.initiateScan();
					}
				});
		loginVolunteer.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getApplicationContext(),
								LoginVolunteer.class);
						startActivity(intent);
					}
				});
		btnTasbeeh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						TasbeehActivity.class);
				startActivity(intent);
			}
		});

		spf_image = getSharedPreferences("QRCode_Image", MODE_PRIVATE);
		Photo = (spf_image.getString("QRCode_Image_Save", "photo").toString()
				.trim());

		// Fires once HttpGetMasjidList sets the adapter and again on each user pick; only a pick
		// that passes the name check below changes state.
		spinnerMasjidName
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> adapterView,
							View view, int i, long l) {
						try {
							// i is the spinner position and indexes getMasjidName directly, so
							// after HttpGetMasjidList removes an entry the positions follow the
							// shortened list.
							GetMasjidNameList getMasjidNameList = getMasjidName
									.get(i);

							// txtViewMasjidName is the row text view the adapter's getView
							// inflated most recently, so data is reloaded only when the picked
							// entry's name equals that row's text; any other pick does nothing.
							if (txtViewMasjidName.getText().toString().trim().equals(getMasjidNameList
									.getMasjid_Name().trim())) {
								strMasjidID = getMasjidNameList.getMasjid_Id()
										.toString().trim();
								strMasjidName = getMasjidNameList
										.getMasjid_Name().toString().trim();
								strMasjidURL = getMasjidNameList.getMasjid_URL()
										.toString().trim();
								// Changes the home masjid id in memory only, so the
								// HttpGetUsserAccess started below and on resume asks about the
								// picked masjid; config_info is left as it was.
								HomeMasjidID = strMasjidID;

								if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
									Calendar cal = Calendar.getInstance();
									// ICU Calendar months run 0 to 11, hence the +1 to build the
									// ISO LocalDate that is converted to the Hijrah calendar.
									HijrahDate hDate = HijrahChronology.INSTANCE
											.date(LocalDate.of(
													cal.get(Calendar.YEAR),
													cal.get(Calendar.MONTH) + 1,
													cal.get(Calendar.DAY_OF_MONTH)));
									// Era, year, month and day are cut out of the fixed-width text form
									String strD = hDate.toString();
									// The text has the form "Hijrah-umalqura AH 1445-03-15", so
									// the cuts give era "AH", year "1445", month "03" and day
									// "15"; months and days below 10 are zero-padded, which keeps
									// the widths fixed.
									String strEra = strD.substring(16, 18);
									String strYear = strD.substring(19, 23);
									String strMonth = strD.substring(24, 26);
									String strDate = strD.substring(27, 29);
									// Month "03" parses to 3 and iMonthNames[3] is "Rabi'ul
									// Awwal", giving a third line such as "Rabi'ul Awwal 15, 1445
									// AH".
									int intMonth = Integer.parseInt(strMonth);
									txtDate.setText(strMasjidName + "\n"
											+ formattedDate + "\n"
											+ iMonthNames[intMonth] + " "
											+ strDate + ", " + strYear + " "
											+ strEra);
								} else {
									// Below API 26 the java.time Hijrah classes are not available,
									// so only the masjid name and Gregorian date are shown.
									txtDate.setText(strMasjidName
											+ "\n" + formattedDate);
								}

								// Loads the picked masjid's logo into image, falling back to the
								// bundled logo on any failure.
								new DownloadImage().execute(strMasjidURL);
								new HttpGetUsserAccess().execute();
							}
						} catch (Exception e) {
							e.printStackTrace();
							Log.i("Error", "" + e);
						}
					}

					@Override
					public void onNothingSelected(AdapterView<?> adapterView) {
					}
				});

		// Assigned after the spinner listener is registered; the listener only runs once
		// HttpGetMasjidList sets an adapter, which happens on the UI thread after onCreate
		// returns, so txtDate and formattedDate are set by then.
		txtDate = (TextView) findViewById(R.id.dateShow);

		// EEEE and MMMM print the full day and month names in the device locale; serverformat
		// gives the numeric date the server expects.
		SimpleDateFormat mdformat = new SimpleDateFormat("EEEE, MMMM dd, yyy");
		Date currentDate1 = new Date();
		formattedDate = mdformat.format(currentDate1);
		SimpleDateFormat serverformat = new SimpleDateFormat("yyy-MM-dd");
		selectCalDate = serverformat.format(currentDate1);

		Date currentDates = new Date();
		SimpleDateFormat dateFormats = new SimpleDateFormat("yyy-MM-dd HH:mm");
		// format24Date is set again at each scan and sent as currentdate on scan check-in. The
		// "yyy" pattern still prints a four-digit year in full.
		format24Date = dateFormats.format(currentDates);

		// Same Hijrah line as in the spinner handler, here headed by the saved home masjid name,
		// which is empty when none was saved.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			cal = Calendar.getInstance();
			HijrahDate hDate = HijrahChronology.INSTANCE.date(LocalDate.of(
					cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1,
					cal.get(Calendar.DAY_OF_MONTH)));
			// Era, year, month and day are cut out of the fixed-width text form
			String strD = hDate.toString();
			String strEra = strD.substring(16, 18);
			String strYear = strD.substring(19, 23);
			String strMonth = strD.substring(24, 26);
			String strDate = strD.substring(27, 29);
			int intMonth = Integer.parseInt(strMonth);
			txtDate.setText(HomeMasjidName + "\n" + formattedDate + "\n"
					+ iMonthNames[intMonth] + " " + strDate + ", " + strYear
					+ " " + strEra);
		} else {
			txtDate.setText(HomeMasjidName + "\n"
					+ formattedDate);
		}

		bookslot = (Button) findViewById(R.id.bookslot);
		checkIn = (Button) findViewById(R.id.checkin);

		  // Offline, only a toast is shown: no request runs, and the prayer rows and spinner keep
		  // the layout's contents.
		  if (CommonUtilities.isConnectionAvailable(getApplicationContext())) 
		  { if (HomeMasjidID.equals("0") || HomeMasjidID == null) {
		  AppearDisplayDialogBox(
		  "Your Home Masjid is not set. Please select your default Masjid." ); } 
		  else {
				// Both tasks start at once; the access task needs only UserCode and HomeMasjidID,
				// while the masjid list task starts the prayer task when it ends.
				new HttpGetUsserAccess().execute();

				new HttpGetMasjidList().execute();

				// Code for Profile QR Code DisplayImage

				if (!Photo.equals("photo")) {
					// A QR cached by an earlier download is decoded into the bitmap field;
					// encodeTobase64 wrote it with DEFAULT flags, which this decode matches.
					byte[] decodedString = Base64.decode(Photo, Base64.DEFAULT);
					ByteArrayInputStream bs = new ByteArrayInputStream(
							decodedString);
					bitmap = BitmapFactory.decodeStream(bs);
				} else {
					// QR IMAGE FOR NORMAL AND VOLUNTEERING VERSION
					if (!QRCodeURL.equals("url")) {
						// Downloaded and then cached as Base64 by DownloadImageFromInternet, so
						// later starts take the cached branch above.
						new DownloadImageFromInternet().execute(QRCodeURL);
					} else {
						// Register
						Name = "z_s";
						EmailID = "";
						PhoneNo = UserCode;
						// Registration sends UserCode as the phone and an empty email; on success
						// it saves the returned profile to config_info and fetches the QR image.
						new HttpRegistration().execute();
					}
				}
			}
		  } else {
		  CommonUtilities.ShowToastMessage( SelectMasjid.this,
		  "No Network Connection"); 
		  }
		 

		myReservation.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getApplicationContext(),
								MyReservation.class);
						startActivity(intent);

					}
				});

		// The bar icon opens the profile screen.
		imageLogout.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(getApplicationContext(),
								ProfileUserDetails.class);
						startActivity(intent);
					}
				});

		bookslot.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The three str fields are set only by a matching spinner selection and
						// are null before one; there is no masjid to open then.
						if (strMasjidID == null) {
							return;
						}
						Intent intent = new Intent(getApplicationContext(),
								NamazTimings.class);
						startActivity(intent);

						// Committed before the handler returns, so NamazTimings, created
						// afterwards, sees these values.
						sp_masjid = getSharedPreferences("masjid_list",
								MODE_PRIVATE);
						SharedPreferences.Editor editor = sp_masjid.edit();
						editor.putString("spf_masjid_id", strMasjidID
								.toString());
						editor.putString("spf_masjid_name",
								strMasjidName.toString());
						editor.putString("spf_masjid_url",
								strMasjidURL.toString());
						editor.commit();
					}
				});

	}

	// Qr Code
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// parseActivityResult returns null for results that do not come from the ZXing scan; those
		// go to the superclass.
		IntentResult intentResult = IntentIntegrator.parseActivityResult(
				requestCode, resultCode, data);
		if (intentResult != null) {

			// Null contents means the scan ended without a code, such as by pressing back.
			if (intentResult.getContents() == null) {
				Toast.makeText(SelectMasjid.this, "Cancelled", Toast.LENGTH_LONG)
						.show();
			} else {
				String contents = intentResult.getContents();
				try {
					// For text "id=25" strNamazID becomes "25"; for "a=25=7" it is "25" and the
					// rest is ignored. Text without '=', or with nothing after the first '=',
					// splits into one element, so output[1] throws and the catch shows the
					// invalid-code toast.
					String[] output = contents.split("=");
					strNamazID = output[1];
					Log.v("QR Code ====!!!", "" + contents);
					if (contents.contains("=" + strNamazID)) {
						// The check-in reports the time of the scan.
						format24Date = new SimpleDateFormat("yyy-MM-dd HH:mm").format(new Date());
						// The check-in sends UserCode, strNamazID and the scan time just set.
						new HttpCaheckInNamaz().execute();
					} else {
						Log.v("QR Code ====!!!", "" + contents);
						Toast.makeText(
								SelectMasjid.this,
								"Please scan valid Masjid QR Code for Instant Reservation",
								Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Log.v("QR Code ====!!!", "" + contents);
					Toast.makeText(
							SelectMasjid.this,
							"Please scan valid Masjid QR Code for Instant Reservation",
							Toast.LENGTH_LONG).show();
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, data);

		}
	}

	/**
	 * Non-cancelable popup with a title and message whose OK button cancels the dialog held in
	 * dialog_att; used for the inactive-masjid and no-active-salah replies.
	 */
	private void dialogPopupNormal(String strTitle, String strMessage) {
		dialog_att = new Dialog(SelectMasjid.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog_att.setContentView(R.layout.custom_dialog_normal_msg);
		dialog_att.setCancelable(false);

		// Android reference
		TextView title = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView messages = (TextView) dialog_att.findViewById(R.id.textViewId1);

		title.setText(strTitle);
		messages.setText(strMessage);
		
		Button okButton = (Button) dialog_att.findViewById(R.id.btnDialogOk);
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog_att.cancel();
			}

		});
		dialog_att.show();

	}

	/**
	 * Shown when no home masjid is set. Back and outside touches cannot close it and Cancel is
	 * hidden, so its only action is the Profile button, which starts ProfileUserDetails while the
	 * dialog stays open beneath it.
	 */
	private void AppearDisplayDialogBox(String strMessage) {
		dialog = new Dialog(SelectMasjid.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.custom_dialog_default_masjidmsg);
		dialog.setCancelable(false);

		// Android reference
		TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
		TextView txtMessage1 = (TextView) dialog.findViewById(R.id.txtMessage1);
		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

		txtMessage.setText(strMessage);
		// The second line gets text but is hidden right after, so only strMessage shows.
		txtMessage1
				.setText("This will BLOCK you from the system and will notify Masjid Admins");
		txtMessage1.setVisibility(View.GONE);

		btnCancel.setVisibility(View.GONE);

		btnOk.setText("Profile");
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(getApplicationContext(),
						ProfileUserDetails.class);
				startActivity(intent);

			}
		});

		dialog.show();
	}
	
	/**
	 * Masjid-inactive notice. The OK button is hidden and does nothing and the dialog is not
	 * cancelable, so no control in it closes it once shown.
	 */
	private void AppearActiveDialogBox(String strMessage) {
		dialog = new Dialog(SelectMasjid.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.custom_dialog_active_masjidmsg);
		dialog.setCancelable(false);

		// Android reference
		TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
		TextView txtMessage1 = (TextView) dialog.findViewById(R.id.txtMessage1);
		Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
		Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

		txtMessage.setText(strMessage);
		txtMessage1.setText("");

		btnOk.setText("OK");
		btnOk.setVisibility(View.GONE);
		
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
			}
		});

		dialog.show();
	}

	/**
	 * From API 23 on, requests storage (request code 1) and then camera (request code 2) when not
	 * granted. When the system asks for a rationale, the request waits until the explanation
	 * dialog is dismissed. Both checks run in the same call, so both requests can go out one after
	 * the other.
	 */
	public void askForContactPermission() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (ContextCompat.checkSelfPermission(this,
					permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

				if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						permission.READ_EXTERNAL_STORAGE)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Permission access needed");
					builder.setPositiveButton(android.R.string.ok, null);
					builder.setMessage(
							"Please Allow External storage access");
					builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@TargetApi(Build.VERSION_CODES.M)
						@Override
						public void onDismiss(DialogInterface dialog) {
							requestPermissions(
									new String[] { permission.READ_EXTERNAL_STORAGE,
											permission.WRITE_EXTERNAL_STORAGE },
									1);
						}
					});
					builder.show();

				} else {

					ActivityCompat
							.requestPermissions(
									this,
									new String[] {
											permission.READ_EXTERNAL_STORAGE,
											permission.WRITE_EXTERNAL_STORAGE },
									1);

				}
			}
			if (ContextCompat.checkSelfPermission(this, permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

				if (ActivityCompat.shouldShowRequestPermissionRationale(this,
						permission.CAMERA)) {

					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setTitle("Permission access needed");
					builder.setPositiveButton(android.R.string.ok, null);
					builder.setMessage(
							"Please Allow Camera Permission");
					builder.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@TargetApi(Build.VERSION_CODES.M)
						@Override
						public void onDismiss(DialogInterface dialog) {
							requestPermissions(
									new String[] { permission.CAMERA },
									2);
						}
					});
					builder.show();

				} else {

					ActivityCompat.requestPermissions(this,
							new String[] { permission.CAMERA }, 2);

				}
			}
		}
	}

	/**
	 * Both request codes return without acting on the outcome; a grant or a denial changes nothing
	 * here.
	 */
	@Override
	public void onRequestPermissionsResult(int
		  requestCode, String permissions[], int[] grantResults) {
		switch (requestCode) {
		  case 1: {
			  if (grantResults.length > 0 &&
		  grantResults[0] == PackageManager.PERMISSION_GRANTED) {
		  }
			  return; }
		   
		  case 2: {
			  if (grantResults.length > 0 &&
					  grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			  }
			  
			  return; } 
		  
		  } 
	
	
	}
	
	/**
	 * Shows only the title: the message and OK button are hidden and cancel is off, so no control
	 * in it closes it. Used for the not-authorised access reply.
	 */
	private void dialogPopupMessage(String strTitle, String strMessage) {
		dialog_att = new Dialog(SelectMasjid.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog_att.setContentView(R.layout.custom_dialog_popup_msg);
		dialog_att.setCancelable(false);

		// Android reference
		TextView title = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView messages = (TextView) dialog_att
				.findViewById(R.id.textViewId1);

		title.setText(strTitle);
		messages.setText(strMessage);
		messages.setVisibility(View.GONE);

		Button okButton = (Button) dialog_att.findViewById(R.id.btnDialogOk);
		okButton.setVisibility(View.GONE);

		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dialog_att.cancel();
			}

		});
		dialog_att.show();

	}

	/**
	 * Re-reads the user code. With the unsaved default "iit" the user is sent to RegistrationPage
	 * and this screen finishes; otherwise the launcher home is brought up and this activity stays
	 * in the back stack.
	 */
	public void onBackPressed() {
		sp_usercode = getSharedPreferences("config_info", MODE_PRIVATE);
		UserCode = (sp_usercode.getString("config_info_save", "iit").toString()
				.trim());
		Log.v("URL", "" + UserCode);

		if (UserCode.equalsIgnoreCase("iit")) {
			Intent intent = new Intent(SelectMasjid.this,
					RegistrationPage.class);
			startActivity(intent);
			finish();
		} else {

			Intent i = new Intent(Intent.ACTION_MAIN);
			i.addCategory(Intent.CATEGORY_HOME);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);

		}
	}

	/**
	 * PNG is lossless, so the quality 100 has no effect; DEFAULT flags wrap the output in lines,
	 * which Base64.decode with DEFAULT in onCreate and dialogTaskStatus reads back.
	 */
	public static String encodeTobase64(Bitmap image) {
		Bitmap immage = image;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		immage.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64.encodeToString(b, Base64.DEFAULT);

		Log.d("Image Log:", imageEncoded);
		return imageEncoded;
	}

	/**
	 * Runs after onCreate too, so on first display the access request goes out from both; on
	 * return from the profile or other screens it refreshes the access flags, media links and
	 * salah table.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		new HttpGetUsserAccess().execute();
	}

	/**
	 * Index 0 repeats Muharram so that Hijrah month numbers 1 to 12 map straight to their names;
	 * index 12 is Dhul Hijja.
	 */
	String[] iMonthNames = { "Muharram", "Muharram", "Safar", "Rabi'ul Awwal",
			"Rabi'ul Akhir", "Jumadal Ula", "Jumadal Akhira", "Rajab",
			"Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja" };

	/**
	 * Loads a masjid logo into image; any failure, including an empty or malformed URL, gives null
	 * and the bundled logo. A loaded bitmap is also kept in bitmapIntent.
	 */
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

		public DownloadImage() {
		}

		@Override
		protected Bitmap doInBackground(String... URL) {

			String imageURLQRCode = URL[0];

			Bitmap bitmap = null;

			try {
				// Download Image from URL
				InputStream input = new java.net.URL(imageURLQRCode)
						.openStream();

				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			} catch (Exception e) {
				Log.e("Error Message", "" + e.getMessage());
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Null covers both a failed download and data that BitmapFactory could not decode.
			if (result == null) {
				image.setImageResource(R.drawable.smart_masjid_logo_new);
			} else {
				image.setImageBitmap(result);
				bitmapIntent = result;
			}
		}

	}

	/**
	 * Registers the user with the name, phone, email, today's date and home masjid set in
	 * onCreate; the first parsed record becomes the saved profile.
	 */
	private class HttpRegistration extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... voids) {

			try {
				// Create request
				SoapObject request = new SoapObject(NAMESPACE,
						OPERATION_NAME_REGISTER);

				// Property which holds input parameters

				// Name
				PropertyInfo MessagesPI = new PropertyInfo();
				// Set Name & Value of the Property
				MessagesPI.setName("name");
				// Name, PhoneNo and EmailID are set in onCreate just before execute;
				// EmailID.trim() needs EmailID to be non-null.
				MessagesPI.setValue(Name);
				MessagesPI.setType(String.class);
				// Add the property to request object
				request.addProperty(MessagesPI);

				// Phone
				PropertyInfo PhonePI = new PropertyInfo();
				// Set Name & Value of the Property
				PhonePI.setName("phone");
				PhonePI.setValue(PhoneNo);
				PhonePI.setType(String.class);
				// Add the property to request object
				request.addProperty(PhonePI);

				// EmailID Pass
				PropertyInfo EmailIDPI = new PropertyInfo();
				// Set Name & Value of the Property
				EmailIDPI.setName("email");
				EmailIDPI.setValue(EmailID.trim());
				EmailIDPI.setType(String.class);
				// Add the property to request object
				request.addProperty(EmailIDPI);

				// Created
				PropertyInfo createdPI = new PropertyInfo();
				// Set Name & Value of the Property
				createdPI.setName("created_on");
				createdPI.setValue(selectCalDate);
				createdPI.setType(String.class);
				// Add the property to request object
				request.addProperty(createdPI);

				// Masjid Id
				PropertyInfo MasjidIdPI = new PropertyInfo();
				// Set Name & Value of the Property
				MasjidIdPI.setName("masjid_id");
				MasjidIdPI.setValue(HomeMasjidID);
				MasjidIdPI.setType(Integer.class);
				// Add the property to request object
				request.addProperty(MasjidIdPI);

				Log.i("Register-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet makes ksoap2 encode the request the way .NET ASMX services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);

				try {
					androidHttpTransport
							.call(SOAP_ACTION_REGISTER, envelope);

					// getResponse gives the first value in the reply body; its text is itself an
					// XML document, parsed below with a SAX handler.
					obj_register = envelope.getResponse();
					obj_register.toString();
					XMLReader xr = SAXParserFactory.newInstance()
							.newSAXParser().getXMLReader();

					HanldlerRegistrationPage myHandlerExample = new HanldlerRegistrationPage();
					xr.setContentHandler(myHandlerExample);
					String aResponse = envelope.getResponse().toString();

					ByteArrayInputStream bs = new ByteArrayInputStream(aResponse
							.getBytes());
					xr.parse(new InputSource(bs));
					// Replaces namaz_registration only when parsing succeeds; on failure the list
					// keeps its earlier contents, empty in a new activity.
					namaz_registration = myHandlerExample.getRegistration_Id();
					Log.v("RESPONSE", "" + obj_register.toString().trim());

				} catch (Exception e) {
					obj_register = e.toString();
					Log.v("Error:", "" + obj_register);
				}

			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// Only the first record is used; its fields overwrite the config_info keys that
				// onCreate reads, so later starts see a registered user and home masjid.
				if (namaz_registration.size() > 0) {

					String strId = namaz_registration.get(0).getRegistration_Id();
					String strName = namaz_registration.get(0)
							.getRegistration_Name();
					String strQRCode = namaz_registration.get(0)
							.getRegistration_QRCode();
					String strEmail = namaz_registration.get(0)
							.getRegistration_Email();
					String strPhone = namaz_registration.get(0)
							.getRegistration_Phone();
					String strMasjidID = namaz_registration.get(0)
							.getRegistration_Masjid_ID();
					String strMasjidName = namaz_registration.get(0)
							.getRegistration_Masjid_Name();
					String strQRCodeURL = namaz_registration.get(0)
							.getRegistration_Masjid_URL();
					spf_Config = getSharedPreferences("config_info",
							MODE_PRIVATE);
					SharedPreferences.Editor editor = spf_Config.edit();
					editor.putString("config_info_save", strId);
					editor.putString("config_info_save_name", strName);
					editor.putString("config_info_save_qrcode", strQRCode);
					editor.putString("config_info_save_email", strEmail);
					editor.putString("config_info_save_phone", strPhone);
					editor.putString("config_info_save_masjid_id", strMasjidID);
					editor.putString("config_info_save_masjid_name",
							strMasjidName);
					editor.putString("config_info_save_masjid_url",
							strQRCodeURL);
					editor.commit();

					// Fetches the new QR image, which DownloadImageFromInternet caches as Base64.
					new DownloadImageFromInternet().execute(strQRCode);

				}
			} catch (Exception e) {

			}
			// Any exception in the save, such as a null field, is dropped and the saved profile
			// stays as it was.
			Log.v("on post execute", "Status Update changes..");

		}

	}

	/**
	 * Downloads the user's QR code and, only on success, caches it PNG-encoded as Base64 under
	 * QRCode_Image_Save, the key onCreate and dialogTaskStatus decode; nothing is displayed here.
	 */
	private class DownloadImageFromInternet extends
			AsyncTask<String, Void, Bitmap> {
		ImageView imageView;

		public DownloadImageFromInternet() {
			this.imageView = imageView;

		}

		@Override
		protected Bitmap doInBackground(String... URL) {

			String imageURLQRCode = URL[0];

			Bitmap bitmap = null;

			try {
				// Download Image from URL
				InputStream input = new java.net.URL(imageURLQRCode)
						.openStream();

				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
				input.close();
			} catch (Exception e) {
				Log.e("Error Message", "" + e.getMessage());
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result != null) {
				bitmapIntent = result;

				sp_qrcode = getSharedPreferences("QRCode_Image", MODE_PRIVATE);
				SharedPreferences.Editor editor = sp_qrcode.edit();
				editor.putString("QRCode_Image_Save",
						encodeTobase64(bitmapIntent));
				editor.commit();
			}
		}

	}

	/**
	 * Minimal SpinnerAdapter over the masjid list. Observer registration is ignored, so the
	 * spinner is never told when the list changes, and each getView inflates a new spinner_radio
	 * row.
	 */
	private class MyAdapterGetMasjidName implements SpinnerAdapter {
		List<GetMasjidNameList> data;

		public MyAdapterGetMasjidName(
				List<GetMasjidNameList> strings) {
			this.data = strings;

		}

		@Override
		public void registerDataSetObserver(DataSetObserver arg0) {

		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver arg0) {

		}

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int arg0) {
			return data.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Reads names from the getMasjidName field rather than data and never reuses convertView.
		 * It stores the row's text view in txtViewMasjidName, the view onItemSelected compares its
		 * pick against.
		 */
		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View listView = inflater.inflate(
					R.layout.spinner_radio, null);
			txtViewMasjidName = (TextView) listView
					.findViewById(R.id.txtBusiness);

			GetMasjidNameList getMasjidNameList = getMasjidName.get(arg0);

			txtViewMasjidName.setText(getMasjidNameList.getMasjid_Name());
			return listView;
		}

		@Override
		public int getItemViewType(int arg0) {
			return android.R.layout.simple_spinner_dropdown_item;
		}

		@Override
		public int getViewTypeCount() {
			return 1;
		}

		@Override
		public boolean isEmpty() {
			return false;
		}

		/**
		 * Dropdown rows use the same layout as the closed spinner, so opening the list also
		 * reassigns txtViewMasjidName for each row it draws.
		 */
		@Override
		public View getDropDownView(int position, View convertView,
				ViewGroup parent) {
			return getView(position, convertView, parent);
		}

		/**
		 * Not a SpinnerAdapter method and empty, so the dropdown resource passed in
		 * HttpGetMasjidList has no effect.
		 */
		public void setDropDownViewResource(int resource) {
		}

	}

	// Get user access, social media and salah table details
	private class HttpGetUsserAccess extends AsyncTask<Void, Void, Void> {

		/**
		 * Sends registration_id and masjid_id; when parsing succeeds the handler's user, media and
		 * salah table lists replace the fields, otherwise they keep their earlier contents.
		 */
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// Create request
				SoapObject request = new SoapObject(NAMESPACE,
						OPERATION_NAME_USER);

				// Property which holds input parameters

				// UserId
				PropertyInfo UploadPI = new PropertyInfo();
				// Set Name & Value of the Property
				UploadPI.setName("registration_id");
				UploadPI.setValue(UserCode);
				UploadPI.setType(Integer.class);
				// Add the property to request object
				request.addProperty(UploadPI);

				// MasjidId
				PropertyInfo UserId = new PropertyInfo();
				// Set Name & Value of the Property
				UserId.setName("masjid_id");
				UserId.setValue(HomeMasjidID);
				UserId.setType(Integer.class);
				// Add the property to request object
				request.addProperty(UserId);

				Log.i("GetMasjidDetails-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);

				try {
					androidHttpTransport
							.call(SOAP_ACTION_USER, envelope);

					Log.i("GetMasjidDetails-----!",
							"" + envelope.getResponse().toString());

					XMLReader xr = SAXParserFactory.newInstance()
							.newSAXParser().getXMLReader();

					HanldlerUserAccessDetails myHandlerExample = new HanldlerUserAccessDetails();
					xr.setContentHandler(myHandlerExample);
					String aResponse = envelope.getResponse().toString();

					ByteArrayInputStream bs = new ByteArrayInputStream(aResponse
							.getBytes());
					xr.parse(new InputSource(bs));

					userAccessDetails = myHandlerExample.getUserDetail();
					// The media and salah table lists are read as public fields of the handler,
					// while the user list comes from a getter.
					getMediaDetails = myHandlerExample.getMediaDetails;
					getSalahTableDetails = myHandlerExample.getSalahTableDetails;

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());
				}

			} catch (Exception ex) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// Only the first user record is used; an empty list skips the vaccination save,
				// the authorisation check and the icon update.
				if (userAccessDetails.size() > 0) {
					GetUserAccessDetails getUser = userAccessDetails.get(0);

					// All three values must be non-null; a null throws and the outer catch skips
					// the rest of onPostExecute, including the media and salah table saves.
					String strValidate = getUser.getUser_Validete().toString();
					String strVaccined = getUser.getUser_Vaccined().toString();
					String strVURL_QR = getUser.getUser_VURL_QR().toString();

					// Saved for other screens: the vaccinated flag in vaccined_info and the
					// vaccine QR URL in v_url_qr_info.
					spf_Vaccined = getSharedPreferences("vaccined_info",
							MODE_PRIVATE);
					SharedPreferences.Editor edit = spf_Vaccined.edit();
					edit.putString("vaccined_info_display", strVaccined);
					edit.commit();

					spf_Vaccined_QRCode = getSharedPreferences(
							"v_url_qr_info", MODE_PRIVATE);
					SharedPreferences.Editor edit1 = spf_Vaccined_QRCode.edit();
					edit1.putString("v_url_qr_info_display", strVURL_QR);
					edit1.commit();
					// Validate

					if (strValidate.equalsIgnoreCase("true")) {
						dialogPopupMessage("You are NOT authorized to Make Reservation. \n \n Please Contact Masjid Administration","");
					}

					// Vaccinated is "1"; any other value, including an empty one, keeps the plain
					// QR icon.
					if (!strVaccined.equalsIgnoreCase("1")) {
						imageLogout
								.setBackgroundResource(R.drawable.qr_code_white);
					} else {
						imageLogout
								.setBackgroundResource(R.drawable.sj_v_qrcode_white);
					}
				}

				// Each media entry is matched by name, ignoring case, to its own preferences file
				// holding a name and a URL key. Names other than the seven listed are skipped, and
				// a later duplicate overwrites an earlier one.
				if (getMediaDetails.size() > 0) {

					for (int i = 0; i < getMediaDetails.size(); i++) {
						if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Donate")) {

							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_Donate = getSharedPreferences("doante_info",
									MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_Donate.edit();
							editor.putString("doante_info_name", strName);
							editor.putString("doante_info_url", strURL);
							editor.commit();

						} else if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Live_Broadcast")) {
							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_LiveBroadcast = getSharedPreferences(
									"live_broadcast_info", MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_LiveBroadcast
									.edit();
							editor.putString("live_broadcast_info_name",
									strName);
							editor.putString("live_broadcast_info_url", strURL);
							editor.commit();
						} else if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Youtube")) {
							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_Youtube = getSharedPreferences("youtube_info",
									MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_Youtube
									.edit();
							editor.putString("youtube_info_name", strName);
							editor.putString("youtube_info_url", strURL);
							editor.commit();
						} else if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Facebook")) {
							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_Facebook = getSharedPreferences(
									"facebook_info", MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_Facebook
									.edit();
							editor.putString("facebook_info_name", strName);
							editor.putString("facebook_info_url", strURL);
							editor.commit();
						} else if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Twitter")) {
							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_Twitter = getSharedPreferences("twitter_info",
									MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_Twitter
									.edit();
							editor.putString("twitter_info_name", strName);
							editor.putString("twitter_info_url", strURL);
							editor.commit();
						} else if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Whatsup")) {
							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_Whatsapp = getSharedPreferences(
									"whatsapp_info", MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_Whatsapp
									.edit();
							editor.putString("whatsapp_info_name", strName);
							editor.putString("whatsapp_info_url", strURL);
							editor.commit();
						} else if (getMediaDetails.get(i).getMedia_Name()
								.equalsIgnoreCase("Instagram")) {
							String strName = getMediaDetails.get(i)
									.getMedia_Name();
							String strURL = getMediaDetails.get(i)
									.getMedia_URL();

							spf_Istagram = getSharedPreferences(
									"instagram_info", MODE_PRIVATE);
							SharedPreferences.Editor editor = spf_Istagram
									.edit();
							editor.putString("instagram_info_name", strName);
							editor.putString("instagram_info_url", strURL);
							editor.commit();
						}
					}
				}

				// Salah Table URL Image
				if (getSalahTableDetails.size() > 0) {
					GetSalahTableDetails getSalahTableDetail = getSalahTableDetails
							.get(0);

					// Active Masjid or not Active
					if (!getSalahTableDetail.getSalahTable_Active()
							.equalsIgnoreCase("true")) {
						// The table details are still saved below after this notice.
						AppearActiveDialogBox("Currently this Masjid is not active for Instant Reservation");
					}

					String strURL = getSalahTableDetail.getSalahTable_URL()
							.toString();
					String strAddress = getSalahTableDetail
							.getSalahTable_Address().toString();
					String strPhone = getSalahTableDetail
							.getSalahTable_PhoneNo().toString();
					String strEmail = getSalahTableDetail
							.getSalahTable_Email().toString();
					String strWebsite = getSalahTableDetail
							.getSalahTable_Website().toString();

					// Stores the salah table image URL and the masjid's address, phone, email and
					// website for other screens.
					spf_SalahTabel = getSharedPreferences(
							"salah_table_info", MODE_PRIVATE);
					SharedPreferences.Editor editor = spf_SalahTabel.edit();
					editor.putString("salah_table_info_save",
							strURL);
					editor.putString("salah_address_info_save",
							strAddress);
					editor.putString("salah_phone_info_save",
							strPhone);
					editor.putString("salah_email_info_save",
							strEmail);
					editor.putString("salah_website_info_save",
							strWebsite);
					editor.commit();
				}

			} catch (Exception e) {

			}
			Log.v("on post execute", "Status Update changes..");

		}
	}

	// Get All Masjid Details
	private class HttpGetMasjidList extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// pDialog is one field shared by the loading tasks. Each onPreExecute replaces it, and
			// onPostExecute dismisses whichever dialog the field holds at that point.
			pDialog = new ProgressDialog(SelectMasjid.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Sends only registration_id; the reply is the list of masjids offered in the spinner.
		 */
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// Create request
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);

				// Property which holds input parameters

				// UserId
				PropertyInfo UploadPI = new PropertyInfo();
				// Set Name & Value of the Property
				UploadPI.setName("registration_id");
				UploadPI.setValue(UserCode);
				UploadPI.setType(Integer.class);
				// Add the property to request object
				request.addProperty(UploadPI);

				Log.i("GetMasjidDetails-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);

				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);

					envelope.getResponse().toString();

					XMLReader xr = SAXParserFactory.newInstance()
							.newSAXParser().getXMLReader();

					HanldlerGetMasjidList myHandlerExample = new HanldlerGetMasjidList();
					xr.setContentHandler(myHandlerExample);
					String aResponse = envelope.getResponse().toString();

					ByteArrayInputStream bs = new ByteArrayInputStream(aResponse
							.getBytes());
					xr.parse(new InputSource(bs));

					// Replaced only when parsing succeeds; a failed call leaves the previous list,
					// empty in a new activity, so onPostExecute shows "No data found."
					getMasjidName = myHandlerExample.getMasjidName();

					// Home masjid goes first in the list
					GetMasjidNameList objModel = new GetMasjidNameList(
							HomeMasjidID, HomeMasjidName, HomeMasjidURL);
					getMasjidName.add(0, objModel); //First index.

					for (int i = 0; i < getMasjidName.size(); i++) {
						Log.d("this is my array", "arr: " + i + " "
								+ getMasjidName.get(i).getMasjid_Name()
								+ "\n");

					}

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());
				}

			} catch (Exception ex) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// Dismisses this task's dialog while pDialog still holds it, before HttpNamazDetails
			// stores its own.
			pDialog.dismiss();
			// Started only now, so that its dialog is not the one left showing in pDialog.
			new HttpNamazDetails().execute();
			try {
				// After a successful parse the size is at least 1 because of the inserted home
				// entry.
				if (getMasjidName.size() > 0) {

					MyAdapterGetMasjidName masjidNameAdapter = new MyAdapterGetMasjidName(
							getMasjidName);
					masjidNameAdapter
							.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					// Setting the adapter makes the spinner select position 0, the home entry, and
					// call onItemSelected once it lays out, after this method returns.
					spinnerMasjidName.setAdapter(masjidNameAdapter);

					// Scans the whole list, so positon1 comes from the last entry whose id equals
					// HomeMasjidID.
					for (GetMasjidNameList gc : getMasjidName) {
						if (gc.getMasjid_Id().equals(HomeMasjidID)) {

							positon1 = getMasjidName.indexOf(gc);

						}

					}

					// Removes that position from the very list the adapter holds; the spinner is
					// not notified, since the adapter ignores observers.
					getMasjidName.remove(positon1);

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
	 * Fetches today's prayer rows for the user: reg_id goes out as a String and cal_date is
	 * selectCalDate.
	 */
	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(SelectMasjid.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// Create request
				SoapObject request = new SoapObject(NAMESPACE,
						OPERATION_NAME_NAMAZ);

				// Property which holds input parameters

				// UserId
				PropertyInfo UID = new PropertyInfo();
				UID.setName("reg_id");
				UID.setValue(UserCode);
				UID.setType(String.class);
				request.addProperty(UID);

				// Calendar date
				PropertyInfo nsp = new PropertyInfo();
				nsp.setName("cal_date");
				nsp.setValue(selectCalDate);
				nsp.setType(String.class);
				request.addProperty(nsp);

				Log.i("GetNamazDetails-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);

				try {
					androidHttpTransport
							.call(SOAP_ACTION_NAMAZ, envelope);

					envelope.getResponse().toString();
					XMLReader xr = SAXParserFactory.newInstance()
							.newSAXParser().getXMLReader();
					HanldlerNamazDetailsList myHandlerExample = new HanldlerNamazDetailsList();

					xr.setContentHandler(myHandlerExample);
					String aResponse = envelope.getResponse().toString();

					ByteArrayInputStream bs = new ByteArrayInputStream(aResponse
							.getBytes());
					xr.parse(new InputSource(bs));

					// The static list is replaced only when parsing succeeds.
					namazOpenDetails = myHandlerExample.getsNamazDetails();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());
				}
			} catch (Exception ex) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			pDialog.dismiss();
			try {

				// Each row goes by its name id "1" to "5" to one triple of label, jamaat time and
				// adhan view. Other ids are ignored, and a later row with the same id overwrites
				// the earlier one.
				if (namazOpenDetails.size() >= 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {
						if (namazOpenDetails.get(i).getBookSlot_Name_Id()
								.equalsIgnoreCase("1")) {
							textView1.setText(namazOpenDetails.get(i)
									.getBookSlot_Namaz_Name());
							txtFajrJamatTime.setText(namazOpenDetails.get(i)
									.getBookSlot_Jamat_Time());
							txtFajrAdhan.setText(namazOpenDetails.get(i)
									.getBookSlot_Adhan());
						}
						if (namazOpenDetails.get(i).getBookSlot_Name_Id()
								.equalsIgnoreCase("2")) {
							textView2.setText(namazOpenDetails.get(i)
									.getBookSlot_Namaz_Name());
							txtZuhrJamatTime.setText(namazOpenDetails.get(i)
									.getBookSlot_Jamat_Time());
							txtZuhrAdhan.setText(namazOpenDetails.get(i)
									.getBookSlot_Adhan());
						}
						if (namazOpenDetails.get(i).getBookSlot_Name_Id()
								.equalsIgnoreCase("3")) {
							textView3.setText(namazOpenDetails.get(i)
									.getBookSlot_Namaz_Name());
							txtAsrJamatTime.setText(namazOpenDetails.get(i)
									.getBookSlot_Jamat_Time());
							txtAsrAdhan.setText(namazOpenDetails.get(i)
									.getBookSlot_Adhan());
						}
						if (namazOpenDetails.get(i).getBookSlot_Name_Id()
								.equalsIgnoreCase("4")) {
							textView4.setText(namazOpenDetails.get(i)
									.getBookSlot_Namaz_Name());
							txtMaghribJamatTime.setText(namazOpenDetails.get(i)
									.getBookSlot_Jamat_Time());
							txtMaghribAdhan.setText(namazOpenDetails.get(i)
									.getBookSlot_Adhan());
						}
						if (namazOpenDetails.get(i).getBookSlot_Name_Id()
								.equalsIgnoreCase("5")) {
							textView5.setText(namazOpenDetails.get(i)
									.getBookSlot_Namaz_Name());
							txtIshaJamatTime.setText(namazOpenDetails.get(i)
									.getBookSlot_Jamat_Time());
							txtIshaAdhan.setText(namazOpenDetails.get(i)
									.getBookSlot_Adhan());
						}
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
	 * Quick check-in after a QR scan. The reply carries the check-in status plus the scanned
	 * masjid's media links, salah table and details, which onPostExecute uses to choose between
	 * dialogs and the instant reservation screen.
	 */
	private class HttpCaheckInNamaz extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(SelectMasjid.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			// A failed call leaves the list empty, not holding the previous check-in.
			namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
			try {
				// Create request
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_SCAN);

				// Property which holds input parameters

				// UserId
				PropertyInfo UploadPI = new PropertyInfo();
				// Set Name & Value of the Property
				UploadPI.setName("registration_id");
				UploadPI.setValue(UserCode);
				UploadPI.setType(Integer.class);
				// Add the property to request object
				request.addProperty(UploadPI);

				// Current date and time
				PropertyInfo UploadPI1 = new PropertyInfo();
				UploadPI1.setName("currentdate");
				UploadPI1.setValue(format24Date);
				UploadPI1.setType(String.class);
				request.addProperty(UploadPI1);

				// MasjidId
				PropertyInfo UploadPI2 = new PropertyInfo();
				// The scanned value goes out as masjid_id, typed as a String, unlike the Integer
				// registration_id.
				UploadPI2.setName("masjid_id");
				UploadPI2.setValue(strNamazID);
				UploadPI2.setType(String.class);
				request.addProperty(UploadPI2);

				Log.i("QuickScanNamazConfirmation-----!", "" + request);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);

				try {
					androidHttpTransport
							.call(SOAP_ACTION_SCAN, envelope);

					envelope.getResponse().toString();
					XMLReader xr = SAXParserFactory.newInstance()
							.newSAXParser().getXMLReader();
					HanldlerInstantBookedSlot myHandlerExample = new HanldlerInstantBookedSlot();

					xr.setContentHandler(myHandlerExample);
					String aResponse = envelope.getResponse().toString();

					ByteArrayInputStream bs = new ByteArrayInputStream(aResponse
							.getBytes());
					xr.parse(new InputSource(bs));

					// Media, salah table and masjid details replace the fields shared with
					// HttpGetUsserAccess, so the scanned masjid's data takes their place. On
					// failure those three keep their earlier contents while the check-in list
					// stays empty.
					namaz_CheckInBookSlot = myHandlerExample.getCheckInBookSlot();
					// Get GetSocailMediaDetails for all ---->

					getMediaDetails = myHandlerExample.getMediaDetail();

					// Salah Table URL Image
					getSalahTableDetails = myHandlerExample
							.getSalahTableDetail();

					getMasjidDetails = myHandlerExample.getMasjidDetail();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());
				}
			} catch (Exception ex) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			pDialog.dismiss();
			try {
				// An empty check-in list, from a failed call or an empty reply, only shows "No
				// data found."
				if (namaz_CheckInBookSlot.size() > 0) {

					// The salah table's first entry decides whether the masjid is active; with an
					// empty table list get(0) throws and the outer catch ends the method with no
					// message.
					if (!getSalahTableDetails.get(0).getSalahTable_Active().equalsIgnoreCase("true")) {
						dialogPopupNormal("No Active Masjid", "Currently this Masjid is not active for Instant Reservation");
					}else{
					// Get Status
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird()
							.equalsIgnoreCase("TRUE")) {

						// TRUE means the scan itself checked the user in; the dialog lists masjid
						// name, date, jamaat name and time, and total spots on separate lines.
						strMessage = "Check In Successful";

						strSubMsg = namaz_CheckInBookSlot.get(0)
								.getCheckIn_MasjidName()
								+ "\n"
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_CurrentDate()
								+ "\n"
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_Jamat_Name()
								+ " : "
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_Jamat_Time()
								+ "\nTotal Spots : "
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_Spots();
						dialogTaskStatus();

					} else {

						if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird()
								.equalsIgnoreCase("FALSE")) {

							// getMasjidDetails must hold an entry; with an empty list get(0)
							// throws and nothing more is shown.
							String strMasjidName = getMasjidDetails.get(0)
									.getMasjid_Name();
							String strMasjidID = getMasjidDetails.get(0)
									.getMasjid_ID();
							String strMasjidURL = getMasjidDetails.get(0)
									.getMasjid_URL();

							strMessage = "Reservation Not Found";
							strSubMsg = "Coming soon...";

							String str_Namaz_ID = namaz_CheckInBookSlot.get(0)
									.getCheckIn_Namaz_ID();
							String str_Jamat_Name = namaz_CheckInBookSlot.get(
									0).getCheckIn_Jamat_Name();
							String str_Jamat_Time = namaz_CheckInBookSlot.get(
									0).getCheckIn_Jamat_Time();
							String str_CurrentDate = namaz_CheckInBookSlot.get(
									0).getCheckIn_CurrentDate();

							// A namaz id of "0" means no salah is open for the day, so only a
							// popup appears; any other id opens InstantReserveSpots.
							if (str_Namaz_ID.equalsIgnoreCase("0")) {
								dialogPopupNormal("No Active Salah","No Active Salah is found for today. Either Salah time is over or Salah is not configured. Please check with Masjid Admin.");
								
							} else{// Intent Code here.

								Intent intent = new Intent(
										getApplicationContext(),
										InstantReserveSpots.class);
								// masjid_id carries the scanned QR value, while the id from
								// getMasjidDetails goes to masjid_list below.
								intent.putExtra("namaz_id", str_Namaz_ID);
								intent.putExtra("masjid_id", strNamazID);
								intent.putExtra("jamaat_name", str_Jamat_Name);
								intent.putExtra("jamaat_time", str_Jamat_Time);
								intent.putExtra("masjid_name", strMasjidName);
								intent.putExtra("date_formate", str_CurrentDate);
								startActivity(intent);

								// using master jamats url -- Masjid sp

								sp_masjid = getSharedPreferences("masjid_list",
										MODE_PRIVATE);
								SharedPreferences.Editor editor = sp_masjid
										.edit();
								editor.putString("spf_masjid_id", strMasjidID
										.toString());
								editor.putString("spf_masjid_name",
										strMasjidName.toString());
								editor.putString("spf_masjid_url",
										strMasjidURL.toString());
								editor.commit();
								

								// Social Media
								if (getMediaDetails.size() > 0) {

									// Same name-to-file mapping as in HttpGetUsserAccess, here
									// filled from the scanned masjid's reply so the next screen
									// sees its links.
									for (int i = 0; i < getMediaDetails.size(); i++) {
										if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase("Donate")) {

											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_Donate = getSharedPreferences(
													"doante_info", MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_Donate
													.edit();
											editor3.putString(
													"doante_info_name", strName);
											editor3.putString(
													"doante_info_url", strURL);
											editor3.commit();

										} else if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase(
														"Live_Broadcast")) {
											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_LiveBroadcast = getSharedPreferences(
													"live_broadcast_info",
													MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_LiveBroadcast
													.edit();
											editor3.putString(
													"live_broadcast_info_name",
													strName);
											editor3.putString(
													"live_broadcast_info_url",
													strURL);
											editor3.commit();
										} else if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase("Youtube")) {
											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_Youtube = getSharedPreferences(
													"youtube_info", MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_Youtube
													.edit();
											editor3.putString(
													"youtube_info_name", strName);
											editor3.putString(
													"youtube_info_url", strURL);
											editor3.commit();
										} else if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase("Facebook")) {
											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_Facebook = getSharedPreferences(
													"facebook_info",
													MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_Facebook
													.edit();
											editor3.putString(
													"facebook_info_name",
													strName);
											editor3.putString(
													"facebook_info_url", strURL);
											editor3.commit();
										} else if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase("Twitter")) {
											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_Twitter = getSharedPreferences(
													"twitter_info",
													MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_Twitter
													.edit();
											editor3.putString(
													"twitter_info_name",
													strName);
											editor3.putString(
													"twitter_info_url", strURL);
											editor3.commit();
										} else if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase("Whatsup")) {
											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_Whatsapp = getSharedPreferences(
													"whatsapp_info",
													MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_Whatsapp
													.edit();
											editor3.putString(
													"whatsapp_info_name",
													strName);
											editor3.putString(
													"whatsapp_info_url", strURL);
											editor3.commit();
										} else if (getMediaDetails.get(i)
												.getMedia_Name()
												.equalsIgnoreCase("Instagram")) {
											String strName = getMediaDetails
													.get(i).getMedia_Name();
											String strURL = getMediaDetails
													.get(i).getMedia_URL();

											spf_Istagram = getSharedPreferences(
													"instagram_info",
													MODE_PRIVATE);
											SharedPreferences.Editor editor3 = spf_Istagram
													.edit();
											editor3.putString(
													"instagram_info_name",
													strName);
											editor3.putString(
													"instagram_info_url",
													strURL);
											editor3.commit();
										}
									}
								}

								// Salah Table URL Image
								if (getSalahTableDetails.size() > 0) {
									// This save follows the active check passed above, so only an
									// active masjid's table is stored here.
									GetSalahTableDetails getSalahTableDetail = getSalahTableDetails
											.get(0);

									String strURL = getSalahTableDetail
											.getSalahTable_URL().toString();
									String strAddress = getSalahTableDetail
											.getSalahTable_Address().toString();
									String strPhone = getSalahTableDetail
											.getSalahTable_PhoneNo().toString();
									String strEmail = getSalahTableDetail
											.getSalahTable_Email().toString();
									String strWebsite = getSalahTableDetail
											.getSalahTable_Website().toString();

									spf_SalahTabel = getSharedPreferences(
											"salah_table_info",
											MODE_PRIVATE);
									SharedPreferences.Editor editor3 = spf_SalahTabel
											.edit();
									editor3.putString(
											"salah_table_info_save", strURL);
									editor3.putString(
											"salah_address_info_save", strAddress);
									editor3.putString(
											"salah_phone_info_save", strPhone);
									editor3.putString(
											"salah_email_info_save", strEmail);
									editor3.putString(
											"salah_website_info_save",
											strWebsite);
									editor3.commit();
								}
							}
						}

					}

					// Get Status
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird()
							.equalsIgnoreCase("CONFIRMED")) {

						// Checked after the TRUE/FALSE branch for every active reply, but a status
						// equals at most one of the four values, so only one dialog opens. An
						// empty getMasjidDetails makes this get(0) throw, and the CONFIRMED dialog
						// is then not shown.
						String strMasjidName = getMasjidDetails.get(0)
								.getMasjid_Name();

						strMessage = "You have already Checked In";

						strSubMsg = namaz_CheckInBookSlot.get(0)
								.getCheckIn_MasjidName()
								+ "\n"
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_CurrentDate()
								+ "\n"
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_Jamat_Name()
								+ " : "
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_Jamat_Time()
								+ "\nTotal Spots : "
								+ namaz_CheckInBookSlot.get(0)
										.getCheckIn_Spots();

						dialogTaskStatus();

					} else {
						if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird()
								.equalsIgnoreCase("RESERVED")) {
							// RESERVED shows the same details without the QR image; any status
							// outside the four values opens nothing.
							strMessage = "You have already Reserved";

							strSubMsg = namaz_CheckInBookSlot.get(0)
									.getCheckIn_MasjidName()
									+ "\n"
									+ namaz_CheckInBookSlot.get(0)
											.getCheckIn_CurrentDate()
									+ "\n"
									+ namaz_CheckInBookSlot.get(0)
											.getCheckIn_Jamat_Name()
									+ " : "
									+ namaz_CheckInBookSlot.get(0)
											.getCheckIn_Jamat_Time()
									+ "\nTotal Spots : "
									+ namaz_CheckInBookSlot.get(0)
											.getCheckIn_Spots();
							dialogTaskStatus();
						}
					}
					}
				} else {
					// Error Message
					Toast.makeText(getApplicationContext(), "No data found.",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");

		}
	}

	/**
	 * Shows strMessage and strSubMsg with the user's cached QR image. The image is hidden when
	 * nothing is cached and for the "already Reserved" title, which must match the text set in
	 * HttpCaheckInNamaz exactly.
	 */
	private void dialogTaskStatus() {
		dialog_att = new Dialog(SelectMasjid.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog_att.setContentView(R.layout.custom_dialog_checkin_qrcode);
		dialog_att.setCancelable(false);

		// Android reference
		TextView title = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView messages = (TextView) dialog_att
				.findViewById(R.id.textViewId1);
		ImageView ImgQrCode = (ImageView) dialog_att
				.findViewById(R.id.img_QRCode);

		title.setText(strMessage);
		messages.setText(strSubMsg);

		Button okButton = (Button) dialog_att.findViewById(R.id.btnDialogOk);
		
		if (strMessage.equals("You have already Reserved")) {
			ImgQrCode.setVisibility(View.GONE);
		}
		
		// Re-read from preferences so that an image cached after onCreate, such as one saved after
		// registration on this run, is shown.
		spf_image = getSharedPreferences("QRCode_Image", MODE_PRIVATE);
		Photo = (spf_image.getString("QRCode_Image_Save", "photo").toString()
				.trim());

		if (!Photo.equals("photo")) {
			byte[] decodedString = Base64.decode(Photo, Base64.DEFAULT);
			ByteArrayInputStream bs = new ByteArrayInputStream(
					decodedString);
			bitmap = BitmapFactory.decodeStream(bs);
			ImgQrCode.setImageBitmap(bitmap);

		} else {
			ImgQrCode.setVisibility(View.GONE);
		}
		
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Cancels the dialog held in dialog_att at click time.
				dialog_att.cancel();
			}

		});
		dialog_att.show();

	}

}

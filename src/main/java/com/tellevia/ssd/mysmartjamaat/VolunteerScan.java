/*
 * Runs a volunteer's check-in screen for one masjid. It reads the server address, the volunteer's
 * details and a salah mode from shared preferences, and the mode picks between the regular and the
 * special variant of each SOAP operation. The first call loads the active salah, the header date
 * and the salah spinner entries. Choosing a spinner entry loads the reserved and checked-in counts
 * for that salah. Each scanned QR code is sent to a check-in operation, and the result dialog
 * reopens the scanner so scans can follow one after another. All tasks share the activity's
 * fields: doInBackground replaces the result lists, and onPostExecute reads them back on the UI
 * thread to update the views.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazTimingForAdmin;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazTimingRecords;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerUpdatedNamazCheckedIn;
import com.tellevia.advance.masjid.utils.GetNamazTimingAdminDetails;
import com.tellevia.advance.masjid.utils.GetNamazTimingDropdown;
import com.tellevia.advance.masjid.utils.GetReservedRecordForAdmin;
import com.tellevia.advance.masjid.utils.GetReservedSlotAdminDetails;
import com.tellevia.advance.masjid.utils.GetUpdatedCheckedIn;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.util.ArrayList;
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

/**
 * The AsyncTask inner classes communicate only through these fields. NamazID, the result lists and
 * pDialog are read and written by several tasks.
 */
public class VolunteerScan extends Activity {

	/**
	 * Replaced by the timing load. Its first element supplies NamazID and the server date, and an
	 * empty list makes the screen show "No data found.".
	 */
	public List<GetNamazTimingAdminDetails> userNamazDetails = new ArrayList<GetNamazTimingAdminDetails>();
	/**
	 * Its content is never displayed here. A non-empty list only resets the four counters to zero.
	 */
	public List<GetReservedSlotAdminDetails> userReservedDetails = new ArrayList<GetReservedSlotAdminDetails>();
	/**
	 * Check-in result. The brother count and the confirmation flag in the first row decide which
	 * dialog appears.
	 */
	public List<GetUpdatedCheckedIn> userBookedChecked = new ArrayList<GetUpdatedCheckedIn>();
	/**
	 * Spinner entries. After each load, index 0 is the "-1"/"Select Salah" placeholder, so spinner
	 * positions map straight onto list indexes.
	 */
	public List<GetNamazTimingDropdown> userNamazTimingDetails = new ArrayList<GetNamazTimingDropdown>();
	/**
	 * Counts for the chosen salah. Only the first row is ever shown.
	 */
	public List<GetReservedRecordForAdmin> userReservedRecord = new ArrayList<GetReservedRecordForAdmin>();

	TextView txtName, txtDate, txtViewMasjidName;
	EditText edtReservedBro, edtReservedSis, edtCheckedBro, edtCheckedSis;
	Button btn_QRCode;
	ProgressDialog pDialog;
	Bitmap bitmap;
	Bitmap bitmapIntent;
	ImageView imageView;
	/**
	 * Hijri date line for the header. It is empty below API 26.
	 */
	String islamicDate;
	
	/**
	 * Title and body for dialogTaskStatus, assigned right before each call to it.
	 */
	String strMessage, strSubMsg;

	SharedPreferences sp_usercode, sp_url, sp_salah;

	/**
	 * NamazID starts null and is set first by the timing load, then by the spinner. CurrentDate
	 * keeps the server's raw yyyy-MM-dd text, because the formatted value in onPostExecute goes
	 * into a local of the same name. format24Date is fixed in onCreate and sent unchanged with
	 * every request.
	 */
	String UserCode, UserName, MasjidID, NamazID, 
			MasjidName, MasjidURL, CurrentDate, JamaatTime, JamaatName, 
			ReservedBro, ReservedSis, CheckedBro, CheckedSis, CheckedSalah, format24Date;
	
	/**
	 * Registration id parsed from the most recent scan. The check-in tasks read it when they
	 * start.
	 */
	int RegisterID;
	
	Spinner spinnerMasjidName;
	
	// SOAP--------------------------------------------------------------------------------//
	public String SOAP_ADDRESS;
	/**
	 * Operations come in regular/special pairs, and CheckedSalah decides which one of each pair is
	 * called. Each action string is NAMESPACE followed by the operation name.
	 */
	public final String SOAP_ACTION_NAMAZ = "http://tempuri.org/GetNamazTimeForAdmin_Checkin";
	public final String OPERATION_NAME_NAMAZ = "GetNamazTimeForAdmin_Checkin";
	
	public final String SOAP_ACTION_SPECIAL_NAMAZ = "http://tempuri.org/GetSpecialNamazTimeForAdmin_Checkin";
	public final String OPERATION_NAME_SPECIAL_NAMAZ = "GetSpecialNamazTimeForAdmin_Checkin";
	
	public final String SOAP_ACTION_SALAH = "http://tempuri.org/SalahTimingsRecordCount";
	public final String OPERATION_NAME_SALAH = "SalahTimingsRecordCount";
	
	public final String SOAP_ACTION_SPECIAL_SALAH = "http://tempuri.org/SpecialSalahTimingsRecordCount";
	public final String OPERATION_NAME_SPECIAL_SALAH = "SpecialSalahTimingsRecordCount";
	
	public final String SOAP_ACTION_CHECKEDIN = "http://tempuri.org/UpdateNamazCheckIn_Admin";
	public final String OPERATION_NAME_CHECKEDIN = "UpdateNamazCheckIn_Admin";
	
	public final String SOAP_ACTION_SPECIAL_CHECKEDIN = "http://tempuri.org/UpdateSpecialNamazCheckIn_Admin";
	public final String OPERATION_NAME_SPECIAL_CHECKEDIN = "UpdateSpecialNamazCheckIn_Admin";
	
	public final String NAMESPACE = "http://tempuri.org/";
	
	/**
	 * Reassigned by each call to dialogTaskStatus or dialogPopupMessage. The OK listeners read
	 * this field at the moment they are tapped.
	 */
	Dialog dialog_att;
	
	// Hijri month names, indexed by the 1-based month number
	String[] iMonthNames = { "Muharram", "Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula", "Jumadal Akhira",
			  "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja" };
	
	/**
	 * Reads preferences, prepares the views, starts the image download and the timing load, and
	 * wires the spinner and QR button. The spinner has no entries and NamazID has no value until
	 * the timing load finishes.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.volunteer_scan);

		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		TextView textTitle = (TextView) findViewById(R.id.mytext);
		textTitle.setText("Masjid Check In");
		
		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		// Each preference read uses a literal fallback, so the later trim calls never see null.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		sp_usercode = getSharedPreferences("login_vol_info", MODE_PRIVATE);
		UserCode = sp_usercode.getString("vol_info_save_userid", "iit").toString().trim();
		UserName = sp_usercode.getString("vol_info_save_username", "iit").toString().trim();
		MasjidID = sp_usercode.getString("vol_info_save_masjid_id", "0").toString().trim();
		MasjidName = sp_usercode.getString("vol_info_save_masjid_name", "").toString().trim();
		MasjidURL = sp_usercode.getString("vol_info_save_masjid_url", "url").toString().trim();
		
		sp_salah = getSharedPreferences("vol_salah_info", MODE_PRIVATE);
		// "RegularSalah" or "SpecialSalah", compared without case, selects the operation family.
		// Any other value, including the "Nil" default, starts no load, so the spinner stays
		// empty.
		CheckedSalah = sp_salah.getString("vol_salah_checkin", "Nil").toString().trim();
		Log.v("Checked Salah", "" + CheckedSalah);

		spinnerMasjidName = (Spinner) findViewById(R.id.spinnerJamaat);
		
		Log.v("UserCode", "" + UserCode);
		Log.v("UserName", "" + UserName);
		Log.v("MasjidID", "" + MasjidID);
		Log.v("MasjidName", "" + MasjidName);
		Log.v("MasjidURL", "" + MasjidURL);
		
		Date today = new Date();
	    // The three-letter "yyy" pattern still prints the full year, because SimpleDateFormat
	    // shortens the year only for exactly two letters.
	    SimpleDateFormat date24Format = new SimpleDateFormat("yyy-MM-dd HH:mm");
	    format24Date = date24Format.format(today);

	    edtReservedBro = (EditText) findViewById(R.id.edt_ReservedBro);
	    edtReservedSis = (EditText) findViewById(R.id.edt_ReservedSis);
	    edtCheckedBro = (EditText) findViewById(R.id.edt_CheckedBro);
	    edtCheckedSis = (EditText) findViewById(R.id.edt_CheckedSis);
	    
	    // The counters are read-only and start at "0". Only the count tasks fill them with server
	    // values.
	    edtReservedBro.setText("0");
	    edtReservedSis.setText("0");
	    edtCheckedBro.setText("0");
	    edtCheckedSis.setText("0");
	    
	    edtReservedBro.setEnabled(false);
	    edtReservedSis.setEnabled(false);
	    edtCheckedBro.setEnabled(false);
	    edtCheckedSis.setEnabled(false);

		imageView = (ImageView) findViewById(R.id.imageView1);
		btn_QRCode = (Button) findViewById(R.id.btn_QRCheckIn);
	    
		txtDate = (TextView) findViewById(R.id.dateShow);
		
		txtDate.setText(UserName + "\n" +MasjidName);
		
		// Loads the masjid image off the UI thread. On failure the ImageView is hidden.
		new DownloadImage().execute(MasjidURL);
		
		//Dropdown spinner selection
		spinnerMasjidName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// Reads the entry from the activity's list field, the same list handed to the adapter.
			// The placeholder at position 0 sets NamazID to "-1", which blocks scanning. Every
			// selection, the placeholder included, fetches that salah's counts with the matching
			// regular or special task.
			public void onItemSelected(AdapterView<?> parent, View arg1, int position, long arg3) {
				try {

					GetNamazTimingDropdown namaz = userNamazTimingDetails.get(position);

					// NamazID and JamaatName are the selected item's.
					NamazID = namaz.getUser_Namaz_ID().toString().trim();
					JamaatName = namaz.getUser_Namaz_Name().toString();
					
					if (CheckedSalah.equalsIgnoreCase("RegularSalah")) {
						new SalahTimingRecordTask().execute();
					} else if (CheckedSalah.equalsIgnoreCase("SpecialSalah")) {
						new SpecialSalahTimingRecordTask().execute();
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("Error", "" + e);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		btn_QRCode.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				try {
					// "-1" is the placeholder's id. Before any load has set NamazID it is still
					// null, so equals throws and the empty catch turns the tap into a no-op.
					if (!NamazID.equals("-1")) {
						IntentIntegrator integrator = new IntentIntegrator(VolunteerScan.this);
						
						// Scanner settings: QR codes only, locked orientation, camera 0, no beep,
						// barcode image kept, and QrScanVolunteer as the capture screen. Both
						// dialog helpers repeat the same setup.
						integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
						integrator.setOrientationLocked(true);
				        integrator.setCameraId(0);
				        integrator.setBeepEnabled(false);
				        integrator.setBarcodeImageEnabled(true);
				        integrator.setCaptureActivity(QrScanVolunteer.class);
				        integrator.initiateScan();
					} else {
						Toast.makeText(getApplicationContext(),"Select Salah", Toast.LENGTH_LONG).show();
					}
					
				} catch (Exception e) {
				}
			}
		});

		// Starts the first load. Its onPostExecute fills the spinner, which in turn triggers the
		// count load.
		if (CheckedSalah.equalsIgnoreCase("RegularSalah")) {
			new CheckNamazTimingTask().execute();
		} else if (CheckedSalah.equalsIgnoreCase("SpecialSalah")) {
			new CheckSpecialNamazTimingTask().execute();
		}
	}
	
	/**
	 * Fetches and decodes one image URL in the background. Any exception yields null, for example
	 * a malformed address such as the "url" preference default.
	 */
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {

		public DownloadImage() {
		}

		@Override
		protected Bitmap doInBackground(String... URL) {
			String imageURL = URL[0];
			Bitmap bitmap = null;
			try {
				// Download Image from URL
				InputStream input = new java.net.URL(imageURL).openStream();
				// Decode Bitmap
				bitmap = BitmapFactory.decodeStream(input);
			} catch (Exception e) {
				Log.e("Error Message", e.getMessage());
				e.printStackTrace();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Null means the download or the decode failed. GONE removes the view from the layout
			// instead of leaving an empty frame.
			if (result == null) {
				imageView.setVisibility(View.GONE);
			} else {
				imageView.setImageBitmap(result);
				bitmapIntent = result;
			}
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Returns null when the request code is not the scanner's, and that result then goes on to
		// the superclass below.
		IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

		if (scanResult != null) {
			
			// Null contents means the volunteer backed out of the scanner.
			if (scanResult.getContents() == null) {
				Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
			} else {
				String scanContent = scanResult.getContents();
				
				try {
					// The user's QR code holds the numeric registration id
					RegisterID = Integer.parseInt(scanContent);
					
					if (CheckedSalah.equalsIgnoreCase("RegularSalah")) {
						new CheckInMasjidAdminTask().execute();
					} else if (CheckedSalah.equalsIgnoreCase("SpecialSalah")) {
						new SpecialCheckInMasjidAdminTask().execute();
					}
					
				} catch (Exception e) {
					strMessage = "Please scan valid User QR Code";
					strSubMsg = "";
					dialogPopupMessage("Please scan valid User QR Code", "");
				}
			}
		} else {
			super.onActivityResult(requestCode, resultCode, intent);
		}

	}
	
	/**
	 * First load in special mode. It mirrors CheckNamazTimingTask but calls the special timing
	 * operation.
	 */
	private class CheckSpecialNamazTimingTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Each task builds its own ProgressDialog in this shared field and hides it in its own
			// onPostExecute.
			pDialog = new ProgressDialog(VolunteerScan.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				
				// Only the date and masjid id are sent, since no salah has been chosen yet.
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_SPECIAL_NAMAZ);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("currentdate");
				pi1.setValue(format24Date);
				pi1.setType(String.class);
				request.addProperty(pi1);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("masjid_id");
				pi2.setValue(MasjidID);
				pi2.setType(Integer.class);
				request.addProperty(pi2);

				Log.i("GetSpecialNamazTimeForAdmin_Checkin-----!" , "" +request);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// The dotNet flag makes ksoap2 write the request in the form .NET web services
				// expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				// The inner catch logs call or parse failures. The list fields then keep their
				// previous values (initially empty), which onPostExecute reports as "No data
				// found.".
				try {
					androidHttpTransport.call(SOAP_ACTION_SPECIAL_NAMAZ, envelope);
					Log.i("Check Masjid Response-----!" , "" + envelope.getResponse().toString());

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerNamazTimingForAdmin hanldle = new HanldlerNamazTimingForAdmin();
					xmlR.setContentHandler(hanldle);

					// The response's string form is XML text that is parsed again with SAX.
					// getBytes uses the platform default charset.
					ByteArrayInputStream in = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					InputSource is = new InputSource(in);

					xmlR.parse(is);

					userNamazDetails = hanldle.getNamazTime();
					userReservedDetails = hanldle.getReservedDetails();
					userNamazTimingDetails = hanldle.getJamaatNameDetails();

					// Inserted after parsing, so every loaded list starts with the placeholder and
					// server entries begin at index 1.
					GetNamazTimingDropdown select = new GetNamazTimingDropdown("-1", "Select Salah");
					userNamazTimingDetails.add(0, select);
					
					for (int m = 0; m < userNamazTimingDetails.size(); m++) {
						Log.d("this is my array", "arr: " + m + " "
								+ userNamazTimingDetails.get(m).getUser_Namaz_Name() + "\n");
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

			pDialog.hide();

			try {

				if (userNamazDetails.size() > 0) {
					// The first timing row decides the outcome: id "0" means no active salah and
					// leads to the dialog that returns to LoginVolunteer.
					NamazID = userNamazDetails.get(0).getUser_NamazID();
					
					if (!NamazID.equalsIgnoreCase("0")) {
						
						CurrentDate = userNamazDetails.get(0).getUser_CurrentDate();
						
						//----------------------Date format conversions-------------------------------//
						
						java.util.Calendar cal = java.util.Calendar.getInstance();
					    // Parses the server date. On a ParseException, cal keeps the device's
					    // current time, so the header shows today.
					    String myFormat = CurrentDate;
					    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
					    try {
					        cal.setTime(sdf.parse(myFormat));
					    } catch (ParseException e) {
					        e.printStackTrace();
					    }

					    // Declares a local named like the field. The field therefore keeps the raw
					    // date used in the check-in dialogs, while the header shows this long
					    // form: weekday, month name, day and full year.
					    SimpleDateFormat date24Format = new SimpleDateFormat ("EEEE, MMMM dd, yyy");
					    String CurrentDate = date24Format.format(cal.getTime());
					    
					    //----------------Hijri Date-------------------------//
					    
					    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
					    	// Calendar months are 0-based and LocalDate months 1-based, hence the
					    	// +1.
					    	LocalDate date = LocalDate.of(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1, cal.get(java.util.Calendar.DAY_OF_MONTH));
							HijrahDate h = HijrahChronology.INSTANCE.date(date);
							// The offsets assume HijrahDate.toString() has the shape
							// "Hijrah-umalqura AH YYYY-MM-DD". Chars 16-17 are the era, 19-22 the
							// year, 24-25 the month and 27-28 the day.
							String hDate = h.toString();

							String hEra = hDate.substring(16, 18);

							String hYear = hDate.substring(19, 23);

							String hMonth = hDate.substring(24, 26);

							String hDay = hDate.substring(27, 29);

							int monthDate = 0;
							
							monthDate = Integer.parseInt(hMonth);
							// A month text of "09" parses to 9 and picks "Ramadan". Months 1 to 12
							// never reach index 0. The rebuilt string reads like "Ramadan DD, YYYY
							// AH".
							hMonth = iMonthNames[monthDate];
							
							hDate =  hMonth +" "+ hDay +", "+ hYear + " " +hEra;

							islamicDate = hDate.toString();
					    } else {
					    	// java.time is unavailable below API 26, so no Hijri line is shown
					    	// there.
					    	islamicDate = "";
					    }
					    
					    txtDate.setText(UserName + "\n" + MasjidName + "\n" + CurrentDate + "\n" + islamicDate);
					    
					} else {
						// dialogPopupMessage matches this exact title to send the volunteer back
						// to LoginVolunteer.
						dialogPopupMessage("No Active Salah", "No Active Salah is found for Check In. Either Salah time is over or Salah is not configured.");
					}

				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
				
				// Only resets the counters. Real counts arrive from the count task after a spinner
				// selection.
				if (userReservedDetails.size() > 0) {
					edtReservedBro.setText("0");
					edtReservedSis.setText("0");
					edtCheckedBro.setText("0");
					edtCheckedSis.setText("0");
				}

				if (userNamazTimingDetails.size() > 0) {
					// The new adapter replaces any earlier one. Setting it is what fills the
					// spinner after each load.
					MyAdapterGetJamaatName myAdapter = new MyAdapterGetJamaatName(userNamazTimingDetails);
					myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerMasjidName.setAdapter(myAdapter);
				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
				
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * Fetches the reserved and checked-in brother and sister counts for the salah selected in
	 * special mode. namaz_id is "-1" while the placeholder is selected.
	 */
	private class SpecialSalahTimingRecordTask extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			// Cleared before the call, so a failed request shows "No data found." instead of the
			// previous salah's counts.
			userReservedRecord.clear();
			pDialog = new ProgressDialog(VolunteerScan.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_SPECIAL_SALAH);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("currentdate");
				pi1.setValue(format24Date);
				pi1.setType(String.class);
				request.addProperty(pi1);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("masjid_id");
				pi2.setValue(MasjidID);
				pi2.setType(Integer.class);
				request.addProperty(pi2);

				PropertyInfo pi3 = new PropertyInfo();
				pi3.setName("namaz_id");
				pi3.setValue(NamazID);
				pi3.setType(Integer.class);
				request.addProperty(pi3);

				Log.i("SpecialSalahTimingsRecordCount-----!" , "" +request);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {
					androidHttpTransport.call(SOAP_ACTION_SPECIAL_SALAH, envelope);
					
					Log.i("Salah Timings Response-----!" , "" + envelope.getResponse().toString());
					
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerNamazTimingRecords hanldle = new HanldlerNamazTimingRecords();
					xmlR.setContentHandler(hanldle);

					ByteArrayInputStream in = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					InputSource is = new InputSource(in);

					xmlR.parse(is);

					userReservedRecord = hanldle.getReservedRecord();
					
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

			pDialog.hide();

			try {

				if (userReservedRecord.size() > 0) {
					// Values go into the text fields as the server sent them.
					ReservedBro = userReservedRecord.get(0).getUser_ReservedBrother();
					ReservedSis = userReservedRecord.get(0).getUser_ReservedSister();
					CheckedBro = userReservedRecord.get(0).getUser_CheckedBrother();
					CheckedSis = userReservedRecord.get(0).getUser_CheckedSister();
					
					edtReservedBro.setText(ReservedBro);
					edtReservedSis.setText(ReservedSis);
					edtCheckedBro.setText(CheckedBro);
					edtCheckedSis.setText(CheckedSis);

				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * Sends one scanned registration for the selected special salah, together with the volunteer's
	 * user id, and shows the outcome.
	 */
	private class SpecialCheckInMasjidAdminTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Cleared first, so a failed call leaves the list empty and onPostExecute shows no
			// dialog.
			userBookedChecked.clear();
			pDialog = new ProgressDialog(VolunteerScan.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_SPECIAL_CHECKEDIN);

				PropertyInfo pi0 = new PropertyInfo();
				pi0.setName("currentdate");
				pi0.setValue(format24Date);
				pi0.setType(String.class);
				request.addProperty(pi0);
				
				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("masjid_id");
				pi1.setValue(MasjidID);
				pi1.setType(Integer.class);
				request.addProperty(pi1);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("registration_id");
				pi2.setValue(RegisterID);
				pi2.setType(Integer.class);
				request.addProperty(pi2);

				PropertyInfo pi3 = new PropertyInfo();
				pi3.setName("namaz_id");
				pi3.setValue(NamazID);
				pi3.setType(Integer.class);
				request.addProperty(pi3);

				PropertyInfo pi4 = new PropertyInfo();
				pi4.setName("user_id");
				pi4.setValue(UserCode);
				pi4.setType(String.class);
				request.addProperty(pi4);

				Log.i("UpdateSpecialNamazCheckIn_Admin-----!" , "" +request);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {
					androidHttpTransport.call(SOAP_ACTION_SPECIAL_CHECKEDIN, envelope);

					envelope.getResponse().toString();
					
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerUpdatedNamazCheckedIn handle = new HanldlerUpdatedNamazCheckedIn();
					xmlR.setContentHandler(handle);

					ByteArrayInputStream in = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					InputSource is = new InputSource(in);

					xmlR.parse(is);

					userBookedChecked = handle.getNamazBookSlot();
					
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

			pDialog.hide();

			try {

				// An empty list shows nothing, so the scanner is not reopened after a failed
				// request.
				if (userBookedChecked.size() > 0) {
					String CheckBro = userBookedChecked.get(0).getChecked_Brother();
					String CheckSis = userBookedChecked.get(0).getChecked_Sister();
					
					// "-1" in the brother field means the server found no reservation for this
					// registration at this masjid.
					if (CheckBro.equalsIgnoreCase("-1")) {
						dialogPopupMessage("Reservation Not Found", "No Reservation found for this Salah at this Masjid"); 
					} else {
						String Status = userBookedChecked.get(0).getChecked_Confirmation(); 
						// "True" means this scan checked the person in, and "False" means they
						// were already in. Both show the spot counts and reopen the scanner on OK.
						// Any other value shows nothing.
						if (Status.equalsIgnoreCase("True")) {
							strMessage = "Check In Successful";
							// CurrentDate here is the raw server date string held in the field.
							strSubMsg = MasjidName + "\n" +
									CurrentDate + "\n" +
									JamaatName + "\n" +
									"Brother Spots : " +
									userBookedChecked.get(0).getChecked_Brother() + "\n" +
									"Sister Spots : " + userBookedChecked.get(0).getChecked_Sister();
							dialogTaskStatus(); 
						} else if (Status.equalsIgnoreCase("False")) {
							strMessage = "Already Checked In";
							strSubMsg = MasjidName + "\n" +
									CurrentDate + "\n" +
									JamaatName + "\n" +
									"Brother Spots : " +
									userBookedChecked.get(0).getChecked_Brother() + "\n" +
									"Sister Spots : " + userBookedChecked.get(0).getChecked_Sister();
							dialogTaskStatus();
						}
					}
				}

			} catch (Exception e) {

			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * Regular-mode check-in. It sends the same five properties and handles the result exactly as
	 * the special task does.
	 */
	private class CheckInMasjidAdminTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Cleared first for the same reason as in the special variant.
			userBookedChecked.clear();
			pDialog = new ProgressDialog(VolunteerScan.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_CHECKEDIN);

				PropertyInfo pi0 = new PropertyInfo();
				pi0.setName("currentdate");
				pi0.setValue(format24Date);
				pi0.setType(String.class);
				request.addProperty(pi0);
				
				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("masjid_id");
				pi1.setValue(MasjidID);
				pi1.setType(Integer.class);
				request.addProperty(pi1);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("registration_id");
				pi2.setValue(RegisterID);
				pi2.setType(Integer.class);
				request.addProperty(pi2);

				PropertyInfo pi3 = new PropertyInfo();
				pi3.setName("namaz_id");
				pi3.setValue(NamazID);
				pi3.setType(Integer.class);
				request.addProperty(pi3);

				PropertyInfo pi4 = new PropertyInfo();
				pi4.setName("user_id");
				pi4.setValue(UserCode);
				pi4.setType(String.class);
				request.addProperty(pi4);

				Log.i("UpdateNamazCheckIn_Admin-----!" , "" +request);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {
					androidHttpTransport.call(SOAP_ACTION_CHECKEDIN, envelope);

					envelope.getResponse().toString();
					
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerUpdatedNamazCheckedIn handle = new HanldlerUpdatedNamazCheckedIn();
					xmlR.setContentHandler(handle);

					ByteArrayInputStream in = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					InputSource is = new InputSource(in);

					xmlR.parse(is);

					userBookedChecked = handle.getNamazBookSlot();
					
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

			pDialog.hide();

			try {

				if (userBookedChecked.size() > 0) {
					String CheckBro = userBookedChecked.get(0).getChecked_Brother();
					String CheckSis = userBookedChecked.get(0).getChecked_Sister();
					
					// "-1" again marks a registration with no reservation for this salah.
					if (CheckBro.equalsIgnoreCase("-1")) {
						dialogPopupMessage("Reservation Not Found", "No Reservation found for this Salah at this Masjid"); 
					} else {
						String Status = userBookedChecked.get(0).getChecked_Confirmation(); 
						if (Status.equalsIgnoreCase("True")) {
							strMessage = "Check In Successful";
							strSubMsg = MasjidName + "\n" +
									CurrentDate + "\n" +
									JamaatName + "\n" +
									"Brother Spots : " +
									userBookedChecked.get(0).getChecked_Brother() + "\n" +
									"Sister Spots : " + userBookedChecked.get(0).getChecked_Sister();
							dialogTaskStatus(); 
						} else if (Status.equalsIgnoreCase("False")) {
							strMessage = "Already Checked In";
							strSubMsg = MasjidName + "\n" +
									CurrentDate + "\n" +
									JamaatName + "\n" +
									"Brother Spots : " +
									userBookedChecked.get(0).getChecked_Brother() + "\n" +
									"Sister Spots : " + userBookedChecked.get(0).getChecked_Sister();
							dialogTaskStatus();
						}
					}
				}

			} catch (Exception e) {

			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * Shows strMessage and strSubMsg in a dialog that cannot be cancelled with Back. OK closes it
	 * and starts the next scan at once, so check-ins can run one after another.
	 */
	private void dialogTaskStatus() {
		dialog_att = new Dialog(VolunteerScan.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_popup_msg);
		dialog_att.setCancelable(false);

		TextView txtHead = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView txtmsg = (TextView) dialog_att.findViewById(R.id.textViewId1);
		txtHead.setText(strMessage);
		txtmsg.setText(strSubMsg);
		Button btnOk = (Button) dialog_att.findViewById(R.id.btnDialogOk);

		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				dialog_att.cancel();
				
				// Start the next scan right away
				IntentIntegrator integrator = new IntentIntegrator(VolunteerScan.this);
				
				integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
				integrator.setOrientationLocked(true);
		        integrator.setCameraId(0);
		        integrator.setBeepEnabled(false);
		        integrator.setBarcodeImageEnabled(true);
		        integrator.setCaptureActivity(QrScanVolunteer.class);
		        integrator.initiateScan();

			}
		});
		dialog_att.show();
	}
	
	/**
	 * The title doubles as a routing key. After OK, "No Active Salah" opens LoginVolunteer,
	 * "Reservation Not Found" and the invalid-code title reopen the scanner, and any other title
	 * only closes the dialog. Matching ignores case, so renaming a title at a caller needs the
	 * same change here.
	 */
	private void dialogPopupMessage(final String title, String textMsg) {
		dialog_att = new Dialog(VolunteerScan.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_popup_msg);
		dialog_att.setCancelable(false);

		TextView txtHead = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView txtmsg = (TextView) dialog_att.findViewById(R.id.textViewId1);
		txtHead.setText(title);
		txtmsg.setText(textMsg);
		Button btnOk = (Button) dialog_att.findViewById(R.id.btnDialogOk);

		btnOk.setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {

				dialog_att.cancel();
				
				if (title.equalsIgnoreCase("No Active Salah")) {
					Intent in = new Intent(getApplicationContext(), LoginVolunteer.class);
					// CLEAR_TOP reuses a LoginVolunteer already in the back stack and closes the
					// activities above it.
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(in);
				} else if (title.equalsIgnoreCase("Reservation Not Found") || 
						title.equalsIgnoreCase("Please scan valid User QR Code")) {
					IntentIntegrator integrator = new IntentIntegrator(VolunteerScan.this);
					
					integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
					integrator.setOrientationLocked(true);
			        integrator.setCameraId(0);
			        integrator.setBeepEnabled(false);
			        integrator.setBarcodeImageEnabled(true);
			        integrator.setCaptureActivity(QrScanVolunteer.class);
			        integrator.initiateScan();
				}
				
			}
		});
		dialog_att.show();
	}

	/**
	 * Regular-mode counterpart of SpecialSalahTimingRecordTask, calling SalahTimingsRecordCount
	 * with the same three properties.
	 */
	private class SalahTimingRecordTask extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			// Cleared so a failed call shows "No data found." instead of stale counts.
			userReservedRecord.clear();
			pDialog = new ProgressDialog(VolunteerScan.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_SALAH);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("currentdate");
				pi1.setValue(format24Date);
				pi1.setType(String.class);
				request.addProperty(pi1);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("masjid_id");
				pi2.setValue(MasjidID);
				pi2.setType(Integer.class);
				request.addProperty(pi2);

				PropertyInfo pi3 = new PropertyInfo();
				pi3.setName("namaz_id");
				pi3.setValue(NamazID);
				pi3.setType(Integer.class);
				request.addProperty(pi3);

				Log.i("SalahTimingsRecordCount-----!" , "" +request);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {
					androidHttpTransport.call(SOAP_ACTION_SALAH, envelope);
					
					Log.i("Salah Timings Response-----!" , "" + envelope.getResponse().toString());
					
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerNamazTimingRecords hanldle = new HanldlerNamazTimingRecords();
					xmlR.setContentHandler(hanldle);

					ByteArrayInputStream in = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					InputSource is = new InputSource(in);

					xmlR.parse(is);

					userReservedRecord = hanldle.getReservedRecord();
					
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

			pDialog.hide();

			try {

				if (userReservedRecord.size() > 0) {
					ReservedBro = userReservedRecord.get(0).getUser_ReservedBrother();
					ReservedSis = userReservedRecord.get(0).getUser_ReservedSister();
					CheckedBro = userReservedRecord.get(0).getUser_CheckedBrother();
					CheckedSis = userReservedRecord.get(0).getUser_CheckedSister();
					
					edtReservedBro.setText(ReservedBro);
					edtReservedSis.setText(ReservedSis);
					edtCheckedBro.setText(CheckedBro);
					edtCheckedSis.setText(CheckedSis);

				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * First load in regular mode. It fetches the active salah, header date and spinner entries for
	 * the masjid.
	 */
	private class CheckNamazTimingTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(VolunteerScan.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				
				// Only the date and masjid id are sent, since no salah has been chosen yet.
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_NAMAZ);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("currentdate");
				pi1.setValue(format24Date);
				pi1.setType(String.class);
				request.addProperty(pi1);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("masjid_id");
				pi2.setValue(MasjidID);
				pi2.setType(Integer.class);
				request.addProperty(pi2);

				Log.i("CheckMasjidAdmin_Login-----!" , "" +request);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
				try {
					androidHttpTransport.call(SOAP_ACTION_NAMAZ, envelope);
					
					Log.i("Check Masjid Response-----!" , "" + envelope.getResponse().toString());

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerNamazTimingForAdmin hanldle = new HanldlerNamazTimingForAdmin();
					xmlR.setContentHandler(hanldle);

					ByteArrayInputStream in = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					InputSource is = new InputSource(in);

					xmlR.parse(is);

					userNamazDetails = hanldle.getNamazTime();
					userReservedDetails = hanldle.getReservedDetails();
					userNamazTimingDetails = hanldle.getJamaatNameDetails();

					// Placeholder first, so spinner position 0 always carries "-1".
					GetNamazTimingDropdown select = new GetNamazTimingDropdown("-1", "Select Salah");
					userNamazTimingDetails.add(0, select);
					
					for (int m = 0; m < userNamazTimingDetails.size(); m++) {
						Log.d("this is my array", "arr: " + m + " "
								+ userNamazTimingDetails.get(m).getUser_Namaz_Name() + "\n");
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

			pDialog.hide();

			try {

				if (userNamazDetails.size() > 0) {
					// Same decision as in the special load: "0" ends in the No Active Salah
					// dialog.
					NamazID = userNamazDetails.get(0).getUser_NamazID();

					if (!NamazID.equalsIgnoreCase("0")) {

						CurrentDate = userNamazDetails.get(0).getUser_CurrentDate();
						
						//----------------------Date format conversions-------------------------------//
						
						java.util.Calendar cal = java.util.Calendar.getInstance();
					    String myFormat = CurrentDate;
					    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.getDefault());
					    try {
					        // A parse failure leaves cal at the current device time.
					        cal.setTime(sdf.parse(myFormat));
					    } catch (ParseException e) {
					        e.printStackTrace();
					    }

					    SimpleDateFormat date24Format = new SimpleDateFormat ("EEEE, MMMM dd, yyy");
					    // Local shadowing again keeps the raw date in the field for the check-in
					    // dialogs.
					    String CurrentDate = date24Format.format(cal.getTime());
					    
					    //----------------Hijri Date-------------------------//
					    
					    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
					    	LocalDate date = LocalDate.of(cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH) + 1, cal.get(java.util.Calendar.DAY_OF_MONTH));
							HijrahDate h = HijrahChronology.INSTANCE.date(date);
							String hDate = h.toString();

							String hEra = hDate.substring(16, 18);

							String hYear = hDate.substring(19, 23);

							String hMonth = hDate.substring(24, 26);

							String hDay = hDate.substring(27, 29);

							int monthDate = 0;
							
							// The two-digit month text indexes the name array directly, for
							// example "01" gives "Muharram" at index 1.
							monthDate = Integer.parseInt(hMonth);
							hMonth = iMonthNames[monthDate];
							
							hDate =  hMonth +" "+ hDay +", "+ hYear + " " +hEra;

							islamicDate = hDate.toString();
					    } else {
					    	islamicDate = "";
					    }
					    
					    txtDate.setText(UserName + "\n" + MasjidName + "\n" + CurrentDate + "\n" + islamicDate);
					    
					} else {
						dialogPopupMessage("No Active Salah", "No Active Salah is found for Check In. Either Salah time is over or Salah is not configured.");
					}

				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
				
				if (userReservedDetails.size() > 0) {
					edtReservedBro.setText("0");
					edtReservedSis.setText("0");
					edtCheckedBro.setText("0");
					edtCheckedSis.setText("0");
				}

				if (userNamazTimingDetails.size() > 0) {
					MyAdapterGetJamaatName myAdapter = new MyAdapterGetJamaatName(userNamazTimingDetails);
					myAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerMasjidName.setAdapter(myAdapter);
				} else {
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
				
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * Minimal SpinnerAdapter over the dropdown list. Rows from getView serve both the closed
	 * spinner and the drop-down.
	 */
	private class MyAdapterGetJamaatName implements SpinnerAdapter {

		List<GetNamazTimingDropdown> data;

		public MyAdapterGetJamaatName(List<GetNamazTimingDropdown> data) {
			this.data = data;
		}

		public int getCount() {
			// The count includes the placeholder row.
			return data.size();
		}

		public Object getItem(int i) {
			return data.get(i);
		}

		public long getItemId(int i) {
			// The position doubles as the id, and hasStableIds reports false.
			return i;
		}

		public View getView(int i, View convertView, ViewGroup viewGroup) {
			// Inflates a fresh row on every call. convertView is not reused.
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View myView = inflater.inflate(R.layout.spinner_radio, null);
			// Side effect: stores this row's text view in txtViewMasjidName.
			txtViewMasjidName = (TextView) myView.findViewById(R.id.txtBusiness);

			// Text comes from the activity's list field, which is the same object passed in as
			// data when the adapter was built.
			GetNamazTimingDropdown namaz = userNamazTimingDetails.get(i);
			txtViewMasjidName.setText(namaz.getUser_Namaz_Name());

			return myView;

		}

		public int getItemViewType(int i) {
			return android.R.layout.simple_spinner_dropdown_item;
		}

		public View getDropDownView(int i, View view, ViewGroup viewGroup) {

			return getView(i, view, viewGroup);
		}

		public int getViewTypeCount() {
			return 1;
		}

		public boolean hasStableIds() {
			return false;
		}

		public boolean isEmpty() {
			// Reports non-empty even when the list has no entries.
			return false;
		}

		/**
		 * Observers are not stored, so list changes never refresh the spinner. Each load sets a
		 * new adapter instead.
		 */
		public void registerDataSetObserver(DataSetObserver observer) {
		}

		/**
		 * Ignores the resource, so the call in onPostExecute changes nothing, and drop-down rows
		 * come from getView.
		 */
		public void setDropDownViewResource(int i) {
		}

		public void unregisterDataSetObserver(DataSetObserver observable) {
		}
	}
}

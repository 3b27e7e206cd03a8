/*
 * Shows a masjid's guidelines, questionnaire and disclaimer before the user goes on to reserve a
 * regular or special salah or to check in. onCreate reads the server address, user and masjid from
 * SharedPreferences and the flow type from the launching intent, then starts
 * HttpGuidelinesDisclaimer. That task's SOAP reply is parsed and split into two static lists,
 * which the two list adapters read once onPostExecute attaches them. The three top tabs switch
 * which panel is visible, and the action button's label and behavior follow the salahType extra.
 * For check-in, HttpCaheckInNamaz calls the server and its reply picks the text of a dialog that
 * also shows a stored QR code.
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
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCheckInBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerCheckInGuidelines;
import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;
import com.tellevia.advance.masjid.utils.GetCheckInGuidelines;
import com.tellevia.advance.masjid.utils.GetGuidelinesOrDisclaimer;
import com.tellevia.memory.cache.ImageLoader;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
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

/**
 * Also implements View.OnClickListener so the five bottom-bar layouts can share the onClick method
 * at the end of the class.
 */
public class CheckInGuidelines extends Activity implements View.OnClickListener {

	/**
	 * Static, so these lists belong to the class and not to one screen: a later instance sees and
	 * appends to the same lists. That is why onCreate clears both before starting the fetch.
	 * HttpGuidelinesDisclaimer fills them on a worker thread, and the adapters read them.
	 */
	private static ArrayList<Guidelines_Response> guidelines_response = new ArrayList<Guidelines_Response>();
	private static ArrayList<Questionnaire_Response> questionnaire_response = new ArrayList<Questionnaire_Response>();
	Guidelines_Response guidelines_Response;
	Questionnaire_Response question_ListResponse;
	public Guidelines_Response getGuideline_AuthResponse() {

		return guidelines_Response;
	}
	
	public Questionnaire_Response getQuestion_AuthResponse() {

		return question_ListResponse;
	}
	private ProgressDialog pDialog;
	TextView tabGuidelines,tabQuestionnaire,tabDisclaimer,txtDate,txtName,textDisclaimer;
	ListView listGuidelines,listQuestion;
	LinearLayout llDisclaimer,llTab1,llTab2,llTab3,llTabBar1,llTabBar2,llTabBar3,llTabBar4,llTabBar5;
	public String SOAP_ADDRESS;
	String UserCode,UserName,CurrentDate,format24Date,MasjidName,MasjidURL,MasjidID,Photo,strMessage,strSubMsg;
	String RollingDate,PerPerson,SalahType,tabName;
	SharedPreferences appPrefs,sp_url,sp_usercode,sp_masjid,spf_image;
	Button checkIn;
	CheckBox checkbox;
	Dialog dialog_att;
	Bitmap bitmap,bitmapIntent;
	ImageView imageQR,imageView;
	public ImageLoader imageLoader; 
	/**
	 * Each list is replaced as a whole by the handler's list after a successful parse. Starting
	 * empty lets the size checks in onPostExecute read zero when a call never got that far.
	 */
	public List<GetCheckInGuidelines> namaz_CheckInGuidelines = new ArrayList<GetCheckInGuidelines>();
	public List<GetGuidelinesOrDisclaimer> namaz_GuidelinesDisclaimer = new ArrayList<GetGuidelinesOrDisclaimer>();
	public List<GetCheckInBookedSlot> namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
	int getDateRolling,dayRolling;

	/**
	 * GetRulesRegulations returns the guidelines, questionnaire and disclaimer, while
	 * NamazConfirmation below is the check-in call; both use the same NAMESPACE and SOAP_ADDRESS.
	 */
	public final String SOAP_ACTION_RULES = "http://tempuri.org/GetRulesRegulations";
	public final String OPERATION_NAME_RULES = "GetRulesRegulations";

	public final String SOAP_ACTION = "http://tempuri.org/NamazConfirmation";
	public final String OPERATION_NAME = "NamazConfirmation";
	public final String NAMESPACE = "http://tempuri.org/";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_in_spots);
		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		
		TextView textTitle = (TextView) findViewById(R.id.mytext);
		textTitle.setText("Guidelines");
		
		
		// Each preference falls back to "iit" when nothing is stored, so a missing server or
		// masjid URL reaches the network code as that literal string.
		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		SOAP_ADDRESS = this.sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", ""+SOAP_ADDRESS);
		
		sp_usercode = getSharedPreferences("config_info", MODE_PRIVATE);
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		Log.v("UserCode", ""+UserCode);
		Log.v("UserName", ""+UserName);
		
		sp_masjid = getSharedPreferences("masjid_list", MODE_PRIVATE);
		MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim();
		MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
		MasjidURL = sp_masjid.getString("spf_masjid_url", "iit").toString().trim();
		Log.v("MasjidID", ""+MasjidID);
		Log.v("MasjidName", ""+MasjidName);
		Log.v("MasjidURL", ""+MasjidURL);
		
		imageView = (ImageView) findViewById(R.id.imageView);
		
		tabGuidelines = (TextView) findViewById(R.id.txtGuidelines);
		tabQuestionnaire = (TextView) findViewById(R.id.txtQuestionnaire);
		tabDisclaimer = (TextView) findViewById(R.id.txtDisclaimer);
		checkbox = (CheckBox) findViewById(R.id.checkBox);
		
		llTabBar1 = (LinearLayout) findViewById(R.id.llTab1);
		llTabBar2 = (LinearLayout) findViewById(R.id.llTab2);
		llTabBar3 = (LinearLayout) findViewById(R.id.llTab3);
		llTabBar4 = (LinearLayout) findViewById(R.id.llTab4);
		llTabBar5 = (LinearLayout) findViewById(R.id.llTab5);
		
		// These extras come from the launching screen; salahType must not be null, because every
		// branch below calls equalsIgnoreCase on it.
		SalahType = getIntent().getStringExtra("salahType");
		RollingDate = getIntent().getStringExtra("rolling");
		PerPerson = getIntent().getStringExtra("person");
		
		// "rolling" must be a base-10 integer string; Integer.parseInt throws
		// NumberFormatException for null or text such as "7d", and that ends onCreate.
		getDateRolling = Integer.parseInt(RollingDate);
		
		checkbox.setText("I certify that the answer to all the questions in Questionnarie is 'NO'. I agree to the above disclaimer and will follow the Guidelines");
		
		llTab1 = (LinearLayout) findViewById(R.id.lltab1);
		llTab2 = (LinearLayout) findViewById(R.id.lltab2);
		llTab3 = (LinearLayout) findViewById(R.id.lltab3);
		llDisclaimer = (LinearLayout) findViewById(R.id.llDisclaimer);
		
		imageLoader = new ImageLoader(getApplicationContext());
		
		// imageView is looked up above, so it exists by the time DownloadImage's onPostExecute
		// fills or hides it on the UI thread.
		new DownloadImage().execute(MasjidURL);
		
		txtDate = (TextView) findViewById(R.id.dateShow);
		textDisclaimer = (TextView) findViewById(R.id.textDisclaimer);
		txtName = (TextView) findViewById(R.id.NameShow);
		listGuidelines = (ListView) findViewById(R.id.listView);
		listQuestion = (ListView) findViewById(R.id.listQuestion);
		checkIn = (Button) findViewById(R.id.btn_checkin);
		
		checkIn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					// Salah passes both rolling and person on to SelectCalendar; SpecialSalah
					// needs only person; CheckIn stays here and calls the server. Any other value
					// makes the click do nothing.
					if(SalahType.equalsIgnoreCase("Salah")){
						Intent intent = new Intent(getApplicationContext(),SelectCalendar.class);
						intent.putExtra("rolling", RollingDate);
						intent.putExtra("person", PerPerson);
						startActivity(intent);
					}else if(SalahType.equalsIgnoreCase("SpecialSalah")){
						Intent intent = new Intent(getApplicationContext(),SpecialSalahList.class);
						intent.putExtra("person", PerPerson);
						startActivity(intent);
					}
					else if(SalahType.equalsIgnoreCase("CheckIn")){
						new HttpCaheckInNamaz().execute();
					}
			}
		});

		// The same three values set the button label; any other value keeps the layout's text.
		if (SalahType.equalsIgnoreCase("Salah")) {
			checkIn.setText("Reserve Regular Salah");
		}
		else if (SalahType.equalsIgnoreCase("SpecialSalah")) {
			checkIn.setText("Reserve Special Salah / Events");
		}
		else if (SalahType.equalsIgnoreCase("CheckIn")) {
			checkIn.setText("Check-In");
		}

		// The purple color marks the selected top tab, and Guidelines starts selected; each tab
		// listener below resets all three colors.
		llTab1.setBackgroundColor(Color.parseColor("#966fd6"));
		llTab2.setBackgroundColor(Color.parseColor("#CCCCCC"));
		llTab3.setBackgroundColor(Color.parseColor("#CCCCCC"));
		
		// Each top tab shows one panel, hides the other two and moves the highlight to its own
		// bar, so the visible panel and the highlighted tab always match.
		tabGuidelines.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listGuidelines.setVisibility(View.VISIBLE);
				listQuestion.setVisibility(View.GONE);
				llDisclaimer.setVisibility(View.GONE);
				
				llTab1.setBackgroundColor(Color.parseColor("#966fd6"));
				llTab2.setBackgroundColor(Color.parseColor("#CCCCCC"));
				llTab3.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		});

		tabQuestionnaire.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listQuestion.setVisibility(View.VISIBLE);
				listGuidelines.setVisibility(View.GONE);
				llDisclaimer.setVisibility(View.GONE);
				
				llTab1.setBackgroundColor(Color.parseColor("#CCCCCC"));
				llTab2.setBackgroundColor(Color.parseColor("#966fd6"));
				llTab3.setBackgroundColor(Color.parseColor("#CCCCCC"));
			}
		});

		tabDisclaimer.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				listGuidelines.setVisibility(View.GONE);
				listQuestion.setVisibility(View.GONE);
				llDisclaimer.setVisibility(View.VISIBLE);
				
				llTab1.setBackgroundColor(Color.parseColor("#CCCCCC"));
				llTab2.setBackgroundColor(Color.parseColor("#CCCCCC"));
				llTab3.setBackgroundColor(Color.parseColor("#966fd6"));
			}
		});
		
		// Starting checked keeps the button enabled from the start; the listener below reacts only
		// to later taps.
		checkbox.setChecked(true);
		
		checkbox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// the button is enabled only while the box is checked
				if (checkbox.isChecked()) {
					checkIn.setEnabled(true);
				} else {
					checkIn.setEnabled(false);
					Toast.makeText(getApplicationContext(),
							"Please select the checkbox to continue Check In", Toast.LENGTH_SHORT)
							.show();
				}
			}
		});
		
		// format24Date is set only here and is sent as currentdate by both tasks, so a check-in
		// made later still carries the time the screen opened. SimpleDateFormat truncates the year
		// only for exactly two y letters, so "yyy" prints four-digit years in full.
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("yyy-MM-dd HH:mm");
	    format24Date = sdf.format(date);
		
		txtDate.setText(MasjidName);
		txtName.setText(UserName);
		
		// The two response lists are static, so clearing them here stops this screen from showing
		// entries appended by an earlier instance.
		namaz_CheckInGuidelines.clear();
		namaz_GuidelinesDisclaimer.clear();
		
		guidelines_response.clear();
		questionnaire_response.clear();
		
		// The progress dialog this task opens cannot be cancelled, so the screen waits until the
		// reply arrives or the call fails.
		new HttpGuidelinesDisclaimer().execute();
		
		// The bottom bar uses ids llTab1 to llTab5, which differ from the top-tab highlight ids
		// lltab1 to lltab3 held in the fields llTab1 to llTab3; onClick compares against the
		// bottom-bar ids.
		llTabBar1.setOnClickListener(this);
		llTabBar2.setOnClickListener(this);
		llTabBar3.setOnClickListener(this);
		llTabBar4.setOnClickListener(this);
		llTabBar5.setOnClickListener(this);
		
	}


	// shows the check-in result with the stored QR code
	private void dialogTaskStatus() {

		// Callers must set strMessage and strSubMsg before calling this. A new dialog that cannot
		// be cancelled is built on each call, so only the OK button closes it.
		dialog_att = new Dialog(CheckInGuidelines.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_checkin_qrcode);
		dialog_att.setCancelable(false);

		TextView textMsg = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView textSubMsg = (TextView) dialog_att.findViewById(R.id.textViewId1);
		imageQR = (ImageView) dialog_att.findViewById(R.id.img_QRCode);

		// show message in text
		textMsg.setText(strMessage);
		textSubMsg.setText(strSubMsg);

		Button btn_ok = (Button) dialog_att.findViewById(R.id.btnDialogOk);

		// The QR code is expected as Base64 text under QRCode_Image_Save. The default "photo"
		// marks that nothing is stored, and then the image is hidden.
		spf_image = getSharedPreferences("QRCode_Image", MODE_PRIVATE);
		Photo = spf_image.getString("QRCode_Image_Save", "photo").toString().trim();
		
		if (Photo.equals("photo")) {
			imageQR.setVisibility(View.GONE);
			
		} else {
			// Base64.decode throws IllegalArgumentException on malformed text; decodeStream
			// returns null for bytes that are not an image, which leaves the ImageView empty.
			byte[] imageAsBytes = Base64.decode(Photo, Base64.DEFAULT);
			bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));
			imageQR.setImageBitmap(bitmap);
		}
		
		btn_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog_att.cancel();

			}
		});

		dialog_att.show();

	}

	/**
	 * Posts the user, the stored timestamp and the masjid to NamazConfirmation. It parses the
	 * reply into namaz_CheckInBookSlot and turns the first record's status into a dialog.
	 */
	private class HttpCaheckInNamaz extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			// pDialog is shared with HttpGuidelinesDisclaimer: each task creates a dialog here and
			// dismisses whatever pDialog holds in its own onPostExecute.
			pDialog = new ProgressDialog(CheckInGuidelines.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		protected Void doInBackground(Void... arg0) {
			// A failed call leaves the list empty, not holding the previous check-in.
			namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();

			try {

				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);

				// Sends registration_id, currentdate and masjid_id, the same three properties the
				// rules call sends.
				PropertyInfo FeatureCode = new PropertyInfo();
				FeatureCode.setName("registration_id");
				FeatureCode.setValue(UserCode);
				FeatureCode.setType(Integer.class);
				request.addProperty(FeatureCode);
				
				PropertyInfo date = new PropertyInfo();
				date.setName("currentdate");
				date.setValue(format24Date);
				date.setType(String.class);
				request.addProperty(date);

				PropertyInfo masjidID = new PropertyInfo();
				masjidID.setName("masjid_id");
				masjidID.setValue(MasjidID);
				masjidID.setType(String.class);
				request.addProperty(masjidID);

				Log.i("GetCheckInBookSlot-----!", "" + request);
				// Create envelope
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// The ksoap2 dotNet flag makes the envelope use the element form that .NET web
				// services expect.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				// Create HTTP call object
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {
					// Invoke web service
					androidHttpTransport.call(SOAP_ACTION, envelope);
					// Get the response
					envelope.getResponse().toString();

					// The response's string form is parsed as XML by HanldlerCheckInBookedSlot,
					// and its getCheckInBookSlot supplies the parsed records.
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					HanldlerCheckInBookedSlot Handler = new HanldlerCheckInBookedSlot();

					xr.setContentHandler(Handler);
					// responseInput is the response from the web service
					ByteArrayInputStream responseinputStream = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
					InputSource responseInput = new InputSource(responseinputStream);
					xr.parse(responseInput);
					// Replaced only when the call and parse succeed. On any failure the list stays
					// empty, and onPostExecute shows "No data found."
					namaz_CheckInBookSlot = Handler.getCheckInBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
	
				} catch (Exception Ex) {
					Log.v("Error:", "" + Ex.toString());
				}

			} catch (Exception Ex) {
			}
			return null;
		}

		/**
		 * Runs on the UI thread after doInBackground, so the dialog can be built here.
		 */
		protected void onPostExecute(Void result) {

			pDialog.dismiss();

			// Any exception while building the message, such as a null status, is swallowed, and
			// then no dialog appears.
			try {
				if (namaz_CheckInBookSlot.size() > 0) {
					
					// Only the first record is read, and its status is compared ignoring case. For
					// "true" the sub-message lists the masjid, the record's date, "<jamat> :
					// <time>" such as "Fajr : 05:30", and "Total Spots : 2".
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("TRUE")) {
						strMessage = "Check In Successful";
						strSubMsg = MasjidName + "\n" +namaz_CheckInBookSlot.get(0).getCheckIn_CurrentDate()+ "\n"
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Name() + " : " + namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Time() +"\nTotal Spots : "
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Spots() ;
						
						dialogTaskStatus();
				
					} 
					else if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("FALSE")) {
						strMessage = "Reservation Not Found";
						strSubMsg = "Please Reserve the Spot to Check In. Make sure to select correct Masjid";
						dialogTaskStatus();
						// This must come after dialogTaskStatus, which assigns imageQR. It hides
						// any stored QR code, because a missing reservation has nothing to show.
						imageQR.setVisibility(View.GONE);
					}
					// This is a plain if and not an else-if, but a status equal to CONFIRMED
					// cannot also equal TRUE or FALSE, so at most one dialog opens. Any other
					// status opens none.
					if (namaz_CheckInBookSlot.get(0).getCheckIn_Confird().equalsIgnoreCase("CONFIRMED")) {
						strMessage = "You have already Checked In";
						strSubMsg = MasjidName + "\n" +namaz_CheckInBookSlot.get(0).getCheckIn_CurrentDate()+ "\n"
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Name() + " : " + namaz_CheckInBookSlot.get(0).getCheckIn_Jamat_Time() +"\nTotal Spots : "
								+ namaz_CheckInBookSlot.get(0).getCheckIn_Spots() ;
						dialogTaskStatus();
					
					}
				}
				else{
					Toast.makeText( getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception Ex) {
			}
			Log.v("on post execute", "Status Update changes..");

		}
	}

	/**
	 * Downloads the masjid logo from the URL passed to execute. Any failure, including the default
	 * "iit", which new URL rejects as malformed, returns null and hides the image.
	 */
	private class DownloadImage extends AsyncTask<String, Void, Bitmap> {
		public DownloadImage() { }
		protected Bitmap doInBackground(String... urls) {
			String url = urls[0];
			Bitmap mIcon = null;
			try { 	
				InputStream in = new URL(url).openStream();
				mIcon = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				Log.e("Error Message", "" + e.getMessage());
				e.printStackTrace();
			}

			return mIcon;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			if (result == null) {
				imageView.setVisibility(View.GONE);
			} else {
				
				imageView.setImageBitmap(result);
				// bitmapIntent keeps the decoded logo after the download.
				bitmapIntent = result;
			}
		}
	}

	/**
	 * Guidelines adapter. It reads the static list on each call, so it shows whatever the rules
	 * task appended, and getItem returns the position, not the entry.
	 */
	public class ActivityGetAdapter extends BaseAdapter {

		@Override
		public int getCount() {

			return guidelines_response.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater;

			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A fresh row is inflated on every call and convertView is ignored, so no recycled row
			// carries old text over; each row shows one guideline string.
			View vi = inflater.inflate(R.layout.activitynotes_display, null);

			TextView item = (TextView) vi.findViewById(R.id.textView1);

			item.setText(guidelines_response.get(position).getGuidelines_response().toString());

			return vi;
		}

	}
	
	/**
	 * Works like ActivityGetAdapter but over questionnaire_response, using the same row layout.
	 */
	public class GetAdapterQuestion extends BaseAdapter {

		@Override
		public int getCount() {

			return questionnaire_response.size();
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
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater;

			inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vi = inflater.inflate(R.layout.activitynotes_display, null);

			TextView item = (TextView) vi.findViewById(R.id.textView1);

			item.setText(questionnaire_response.get(position).getQuestionnaire_Response().toString());

			return vi;
		}

	}
	
	/**
	 * Posts the same three properties to GetRulesRegulations. It splits the guidelines and
	 * questionnaire strings into the static lists, and onPostExecute binds them and the disclaimer
	 * when the first status record allows it.
	 */
	private class HttpGuidelinesDisclaimer extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(CheckInGuidelines.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		protected Void doInBackground(Void... arg0) {

			try {

				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_RULES);

				PropertyInfo FeatureCode = new PropertyInfo();
				FeatureCode.setName("registration_id");
				FeatureCode.setValue(UserCode);
				FeatureCode.setType(Integer.class);
				request.addProperty(FeatureCode);
				
				PropertyInfo date = new PropertyInfo();
				date.setName("currentdate");
				date.setValue(format24Date);
				date.setType(String.class);
				request.addProperty(date);

				PropertyInfo masjidID = new PropertyInfo();
				masjidID.setName("masjid_id");
				masjidID.setValue(MasjidID);
				masjidID.setType(String.class);
				request.addProperty(masjidID);

				Log.i("GetCheckInBookSlot-----!", "" + request);
				// Create envelope
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				// Create HTTP call object
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {
					// Invoke web service
					androidHttpTransport.call(SOAP_ACTION_RULES, envelope);
					Log.i("RRRRResponse-----!", "" + envelope.getResponse().toString());

					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					HanldlerCheckInGuidelines Handler = new HanldlerCheckInGuidelines();

					xr.setContentHandler(Handler);
					// responseInput is the response from the web service
					ByteArrayInputStream responseinputStream = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
					InputSource responseInput = new InputSource(responseinputStream);
					xr.parse(responseInput);
					// The handler returns two lists, status records and guideline/disclaimer
					// records. Only element 0 of each is used, and an empty disclaimer list makes
					// get(0) throw, which the catch below logs.
					namaz_CheckInGuidelines = Handler.getCheckInGuidelines();
					namaz_GuidelinesDisclaimer = Handler.getCheckInGuidelinesDisclaimer();
					
					// guidelines and questions arrive as single strings separated by '^'
					StringTokenizer tokensGuidelines = new StringTokenizer(namaz_GuidelinesDisclaimer.get(0).getCheckIn_TermsCondition(), "^^");
					while (tokensGuidelines.hasMoreElements()) {
						String guideline = tokensGuidelines.nextElement().toString();
						Guidelines_Response guidelineResponse = new Guidelines_Response(guideline);
						// Entries are appended on the worker thread; the adapters are attached
						// only in onPostExecute, after both loops have finished.
						guidelines_response.add(guidelineResponse);
					}
					
					StringTokenizer tokensQuestion = new StringTokenizer(namaz_GuidelinesDisclaimer.get(0).getCheckIn_Questionnaire(), "^^");
					while (tokensQuestion.hasMoreElements()) {
						String question = tokensQuestion.nextElement().toString();
						Questionnaire_Response questionResponse = new Questionnaire_Response(question);
						questionnaire_response.add(questionResponse);
					}
					
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
	
				} catch (Exception Ex) {
					Log.v("Error:", "" + Ex.toString());
				}

			} catch (Exception Ex) {
			}
			return null;
		}

		protected void onPostExecute(Void result) {

			pDialog.dismiss();

			try {
				// Only the first status record is checked. TRUE, CONFIRMED and False, compared
				// ignoring case, all bind the same adapters and disclaimer text, and any other
				// status leaves the panels unbound. CurrentDate is stored only for TRUE and
				// CONFIRMED.
				if (namaz_CheckInGuidelines.size() > 0) {
					
					if (namaz_CheckInGuidelines.get(0)
							.getCheckIn_Confird()
							.equalsIgnoreCase("TRUE")) {

						String strSpots = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Spots();
						String strSpotsWoman = namaz_CheckInGuidelines.get(0)
								.getCheckIn_SpotsWoman();
						String strJamatName = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Jamat_Name();
						String strJamatTime = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Jamat_Time();
						CurrentDate = namaz_CheckInGuidelines.get(0)
								.getCheckIn_CurrentDate();


						txtDate.setText(MasjidName);
						txtName.setText(UserName);
						
						listGuidelines.setAdapter(new ActivityGetAdapter());
						listQuestion.setAdapter(new GetAdapterQuestion());
						// If the disclaimer list is empty, get(0) throws after both adapters are
						// set, and the catch below swallows it, so the lists still show.
						textDisclaimer.setText(namaz_GuidelinesDisclaimer.get(0).getCheckIn_Disclaimer() .toString());
					
					} 
					else if (namaz_CheckInGuidelines.get(0).getCheckIn_Confird().equalsIgnoreCase("CONFIRMED")) {

						String strSpots = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Spots();
						String strSpotsWoman = namaz_CheckInGuidelines.get(0)
								.getCheckIn_SpotsWoman();
						String strJamatName = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Jamat_Name();
						String strJamatTime = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Jamat_Time();
						CurrentDate = namaz_CheckInGuidelines.get(0)
								.getCheckIn_CurrentDate();

						txtDate.setText(MasjidName);
						txtName.setText(UserName);
						
						listGuidelines.setAdapter(new ActivityGetAdapter());
						listQuestion.setAdapter(new GetAdapterQuestion());
						textDisclaimer.setText(namaz_GuidelinesDisclaimer.get(0).getCheckIn_Disclaimer() .toString());
					}
					
					else if (namaz_CheckInGuidelines.get(0).getCheckIn_Confird().equalsIgnoreCase("False")) {

						String strSpots = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Spots();
						String strSpotsWoman = namaz_CheckInGuidelines.get(0)
								.getCheckIn_SpotsWoman();
						String strJamatName = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Jamat_Name();
						String strJamatTime = namaz_CheckInGuidelines.get(0)
								.getCheckIn_Jamat_Time();
						

						txtDate.setText(MasjidName);
						txtName.setText(UserName);
						
						listGuidelines.setAdapter(new ActivityGetAdapter());
						listQuestion.setAdapter(new GetAdapterQuestion());
						textDisclaimer.setText(namaz_GuidelinesDisclaimer.get(0).getCheckIn_Disclaimer() .toString());

					}
				}
				else{
					// An empty status list, which is also what a failed call leaves behind, shows
					// this toast instead of the panels.
					Toast.makeText( getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception Ex) {
			}
			Log.v("on post execute", "Status Update changes..");

		}
	}

	/**
	 * Handles the five bottom-bar layouts registered at the end of onCreate; any other view does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {

		if (v.getId() == R.id.llTab1) {
			// CLEAR_TOP with NEW_TASK finishes the activities above NamazTimings, this one
			// included, when it is already in the task; the other tabs simply open a new screen on
			// top.
			Intent prayerTiming = new Intent(getApplicationContext(),NamazTimings.class);
			prayerTiming.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			prayerTiming.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(prayerTiming);
		} 
		else if (v.getId() == R.id.llTab2) {
			startActivity(new Intent( getApplicationContext(),DonateActivity.class));
		} 
		else if (v.getId() == R.id.llTab3) {
			startActivity(new Intent(getApplicationContext(),MessageActivity.class));
		} 
		else if (v.getId() == R.id.llTab4) {
			startActivity(new Intent(getApplicationContext(),MediaActivity.class));
		} 
		else if (v.getId() == R.id.llTab5) {
			startActivity(new Intent(getApplicationContext(),SideMenuMoreActivity.class));
		} 
	}

	/**
	 * Empty override, because this screen does not use pointer capture.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
}

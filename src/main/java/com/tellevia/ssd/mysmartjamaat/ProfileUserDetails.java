/*
 * Shows the signed-in user's stored profile and QR code image, loads a masjid list into a spinner,
 * and sends the edited name and email with the chosen masjid as a SOAP update. onCreate reads
 * SharedPreferences, starts DownloadImageFromInternet when no cached image is stored, and starts
 * HttpGetMasjidList when a connection is available. The masjid task fills the shared getMasjidName
 * list, which both the spinner adapter and the selection listener index, so a selection can only
 * resolve an id after that task has set the adapter. The submit button runs validation and then
 * HttpRegistration, whose parsed reply overwrites the config_info preferences before control moves
 * to SelectMasjid.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.annotation.SuppressLint;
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
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerGetMasjidList;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerRegistrationPage;
import com.tellevia.advance.masjid.utils.GetMasjidNameList;
import com.tellevia.advance.masjid.utils.GetRegistrationId;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class ProfileUserDetails extends Activity{

	Dialog dialog_att;
	TextView txtVersionCode, txtViewMasjidName;
	EditText txtName, txtEmail, txtPhone;
	Spinner spinnerMasjidName;
	Button btnSubmit, userReport;
	public String SOAP_ADDRESS;
	/**
	 * Holds the raw SOAP response after a successful call, or the exception text when the call or
	 * parse fails; it is only logged.
	 */
	private Object obj_register;
	
	/**
	 * strMasjidID stays null until the spinner reports a selection, and HttpRegistration sends
	 * whatever it holds at that moment. Name and EmailID are read from the fields at submit time,
	 * while PhoneNo always copies the stored MobileNo.
	 */
	String UserCode, UserName, MobileNo, Email_ID, QRCodeURL, Name,  EmailID, PhoneNo, HomeMasjidID, HomeMasjidName, HomeMasjidURL, strMasjidID, Photo, currentDate;
	
	/**
	 * Replaced by the parser's list after a successful registration call; a failed call leaves it
	 * as it was, so on a first failure onPostExecute sees the initial empty list.
	 */
	public List<GetRegistrationId> namaz_registration = new ArrayList<GetRegistrationId>();
	/**
	 * Shared by HttpGetMasjidList, which replaces and edits it, and by the adapter's getView and
	 * the selection listener, which both index it by spinner position.
	 */
	public List<GetMasjidNameList> getMasjidName = new ArrayList<GetMasjidNameList>();
	/**
	 * Both tasks assign this field in onPreExecute, so each onPostExecute hides whichever dialog
	 * was created last.
	 */
	private ProgressDialog pDialog;

	SharedPreferences spf_ConnectUrl;
	SharedPreferences sp_usercode, sp_qrcode;
	SharedPreferences sp_url, spf_image, spf_Config, spf_Config_name, spf_image_v_qr, spf_vaccined, spf_vaccined_qrcode, sp_v_qrcode;
	LinearLayout llVaccined;
	ImageView image;
	/**
	 * bitmapIntent keeps the last downloaded image so it can be encoded into preferences.
	 */
	Bitmap bitmap, bitmapIntent;
	
	String VaccineVerified,VaccinedPhoto,VaccinedUrlQR;
	
	public final String SOAP_ACTION = "http://tempuri.org/UserRegistrationUpdate";
	public final String OPERATION_NAME = "UserRegistrationUpdate";

	public final String SOAP_ACTION_MASJID = "http://tempuri.org/GetMasjidDetails";
	public final String OPERATION_NAME_MASJID = "GetMasjidDetails";

	public final String NAMESPACE = "http://tempuri.org/";
	
	/**
	 * Index of the matching home masjid entry that is removed from the list; it starts at 0 and
	 * keeps its value between runs of the masjid task.
	 */
	int positon1;
	

	/**
	 * Wires the screen from stored preferences. Each getString default ("iit", "url", "photo",
	 * "vphoto", "0") marks a missing key, and the image code compares against "photo" and "vphoto"
	 * to tell a cached Base64 image from no cache.
	 */
	@SuppressWarnings({ "deprecation", "unchecked", "rawtypes" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.profile_user_details);
		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView mytext = (TextView)findViewById(R.id.mytext);
		mytext.setText("Profile");
		
		txtName = (EditText)findViewById(R.id.txtName);
		txtEmail = (EditText)findViewById(R.id.txtEmail);
		txtPhone = (EditText)findViewById(R.id.txtMobile);
		txtVersionCode = (TextView)findViewById(R.id.txtVersion);
		btnSubmit = (Button)findViewById(R.id.btn_submit);
		image = (ImageView)findViewById(R.id.img_QRCode);
		userReport = (Button)findViewById(R.id.btn_covid);
		llVaccined = (LinearLayout)findViewById(R.id.llVaccined);

		// The phone box is read-only. Submit sends the stored MobileNo, so this field only
		// displays it and feeds the length check in Validate.
		txtPhone.setEnabled(false);
		txtVersionCode.setText("SMART Jamaat v2.13");

		sp_url = getSharedPreferences("ConnectURL", 0);
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", ""+SOAP_ADDRESS);
		
		sp_usercode = getSharedPreferences("config_info", 0);
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		MobileNo = sp_usercode.getString("config_info_save_phone", "iit").toString().trim();
		Email_ID = sp_usercode.getString("config_info_save_email", "iit").toString().trim();
		QRCodeURL = sp_usercode.getString("config_info_save_qrcode", "iit").toString().trim();
		HomeMasjidID = sp_usercode.getString("config_info_save_masjid_id", "iit").toString().trim();
		HomeMasjidName = sp_usercode.getString("config_info_save_masjid_name", "iit").toString().trim();
		HomeMasjidURL = sp_usercode.getString("config_info_save_masjid_url", "url").toString().trim();
		
		spinnerMasjidName = (Spinner)findViewById(R.id.spinnerMasjid);
		
		spf_image = getSharedPreferences("QRCode_Image", 0);
		Photo = spf_image.getString("QRCode_Image_Save", "photo").toString().trim();
		
		spf_image_v_qr = getSharedPreferences("Vaccined_QRCode_Image", 0);
		VaccinedPhoto = spf_image_v_qr.getString("Vaccined_QRCode_Image_Save", "vphoto").toString().trim();
		
		spf_vaccined = getSharedPreferences("vaccined_info", 0);
		VaccineVerified = spf_vaccined.getString("vaccined_info_display", "0").toString().trim();
		
		spf_vaccined_qrcode = getSharedPreferences("v_url_qr_info", 0);
		VaccinedUrlQR = spf_vaccined_qrcode.getString("v_url_qr_info_display", "0").toString().trim();
		
		llVaccined.setVisibility(View.GONE);
		
		Log.v("UserCode", ""+UserCode);
		Log.v("UserName", ""+UserName);

		// A stored flag of "1" selects the vaccinated QR code image and its URL; any other value,
		// including the default "0", selects the plain QR code.
		if (VaccineVerified.equalsIgnoreCase("1")) {
			llVaccined.setVisibility(View.VISIBLE);
			// Only a value other than the default marker is treated as cached Base64 data.
			// Otherwise the image is downloaded, and DownloadImageFromInternet caches it under the
			// same key for the next launch.
			if (!VaccinedPhoto.equals("vphoto"))
			{
				byte[] imageAsBytes = Base64.decode(VaccinedPhoto, Base64.DEFAULT);
				bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));
				image.setImageBitmap(bitmap);
			} 
			else
			{
				new DownloadImageFromInternet((ImageView)findViewById(R.id.img_QRCode)).execute(VaccinedUrlQR);
			}
		}
		else
		{
			llVaccined.setVisibility(View.GONE);
			if (!Photo.equals("photo"))
			{
				byte[] imageAsBytes = Base64.decode(Photo, Base64.DEFAULT);
				bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(imageAsBytes));
				image.setImageBitmap(bitmap);
			} 
			else
			{
				new DownloadImageFromInternet((ImageView)findViewById(R.id.img_QRCode)).execute(QRCodeURL);
			}
		}
		

		txtName.setText(UserName);
		txtEmail.setText(Email_ID);
		txtPhone.setText(MobileNo);
		
		// A pattern letter count other than two prints the year as a number of at least that many
		// digits, so a four-digit year still appears in full. The result is sent as created_on.
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
		Date date = new Date();
		currentDate = dateFormat.format(date);
		
		// Without a connection the list is never fetched, so the spinner stays empty and
		// strMasjidID stays null.
		if (CommonUtilities.isConnectionAvailable(getApplicationContext())) {
			new HttpGetMasjidList().execute();
		}
		
		spinnerMasjidName.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
				try {
					// strMasjidID is the selected entry's id, and that value is sent as masjid_id.
					GetMasjidNameList value = getMasjidName.get(position);
					strMasjidID = value.getMasjid_Id().toString().trim();
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("Error", ""+e);
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		btnSubmit.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Name and email come from the editable fields. The email is checked with all
				// whitespace stripped, while the request sends it trimmed only at the ends.
				Name = txtName.getText().toString();
				EmailID = txtEmail.getText().toString();
				PhoneNo = MobileNo;
				// Checks run in this order: connection, required fields, then email format. The
				// first failure stops with a toast or a dialog.
				if (CommonUtilities.isConnectionAvailable(getApplicationContext())) {
						if (Validate() == true){
							if (isValidEmail(EmailID.replaceAll("\\s+", "")) == true){
								new HttpRegistration().execute();
							}
							else
							{
								dialogPopupMessage("Invalid Email", "Please enter a valid Email Address");
							}
						}
				} else {
					CommonUtilities.ShowToastMessage(ProfileUserDetails.this, "No Network Connection");
				}
			}
		});
		// Opens the positive test report screen on top of this one.
		userReport.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent report_covid = new Intent(getApplicationContext(), UserTestPositiveReport.class);
				startActivity(report_covid);
			}
		});
	}
	
	/**
	 * Posts the profile update and, on a non-empty reply, stores the returned profile and moves to
	 * SelectMasjid.
	 */
	private class HttpRegistration extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ProfileUserDetails.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}
		
		/**
		 * Builds the UserRegistrationUpdate request with name, phone, email, created_on and
		 * masjid_id, in that order, and calls SOAP_ADDRESS with a .NET style envelope. It then
		 * parses the response text with HanldlerRegistrationPage. Any exception from the call or
		 * the parse is caught and logged, and namaz_registration is left unchanged.
		 */
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);

				PropertyInfo pi = new PropertyInfo();
				pi.setName("name");
				pi.setValue(Name);
				pi.setType(String.class);
				request.addProperty(pi);

				pi = new PropertyInfo();
				pi.setName("phone");
				pi.setValue(PhoneNo);
				pi.setType(String.class);
				request.addProperty(pi);

				pi = new PropertyInfo();
				pi.setName("email");
				pi.setValue(EmailID.trim());
				pi.setType(String.class);
				request.addProperty(pi);

				pi = new PropertyInfo();
				pi.setName("created_on");
				pi.setValue(currentDate);
				pi.setType(String.class);
				request.addProperty(pi);
				
				pi = new PropertyInfo();
				pi.setName("masjid_id");
				pi.setValue(strMasjidID);
				pi.setType(Integer.class);
				request.addProperty(pi);
				
				Log.i("Register-----!",""+request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// dotNet makes ksoap2 encode the request the way .NET ASMX services expect,
				// qualifying the parameters with the namespace.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);
				
				HttpTransportSE aht=new HttpTransportSE(SOAP_ADDRESS);
				try
				{
					aht.call(SOAP_ACTION, envelope);
					obj_register = envelope.getResponse();
					obj_register.toString();
				    SAXParserFactory spf = SAXParserFactory.newInstance();
				    SAXParser sp = spf.newSAXParser();
				    XMLReader xr = sp.getXMLReader();
				    HanldlerRegistrationPage myXMLHandlerLogin = new HanldlerRegistrationPage();
				    xr.setContentHandler(myXMLHandlerLogin);
				    // The response object's string form is parsed as XML, so the service returns
				    // its data as an XML string inside the SOAP result.
				    ByteArrayInputStream bis = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
				    InputSource input = new InputSource(bis);
				    xr.parse(input);
				    namaz_registration = myXMLHandlerLogin.getRegistration_Id();
					Log.v("RESPONSE", ""+obj_register.toString().trim());

				}catch (Exception e)
				{
					obj_register = e.toString();
					Log.v("Error:", ""+obj_register);
				}
			}
			catch(Exception e){
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			pDialog.hide();try {
			   
				if (namaz_registration.size()>0) 
				{

					String Registration_Id = namaz_registration.get(0).getRegistration_Id();
					String Registration_Name = namaz_registration.get(0).getRegistration_Name();
					String Registration_QRCode = namaz_registration.get(0).getRegistration_QRCode();
					String Registration_Email = namaz_registration.get(0).getRegistration_Email();
					String Registration_Phone = namaz_registration.get(0).getRegistration_Phone();
					String Registration_Masjid_ID = namaz_registration.get(0).getRegistration_Masjid_ID();
					String Registration_Masjid_Name = namaz_registration.get(0).getRegistration_Masjid_Name();
					String Registration_Masjid_URL = namaz_registration.get(0).getRegistration_Masjid_URL();
					
					Intent moveNext = new Intent(getApplicationContext(), SelectMasjid.class);
					moveNext.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					moveNext.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(moveNext);
					finish();
					
					// Overwrites the same config_info keys that onCreate reads, so the next screen
					// load shows the server's values. commit() writes synchronously on the main
					// thread.
					spf_Config = getSharedPreferences("config_info", 0);
					SharedPreferences.Editor editor = spf_Config.edit();
					editor.putString("config_info_save", Registration_Id);
					editor.putString("config_info_save_name", Registration_Name);
					editor.putString("config_info_save_qrcode", Registration_QRCode);
					editor.putString("config_info_save_email", Registration_Email);
					editor.putString("config_info_save_phone", Registration_Phone);
					editor.putString("config_info_save_masjid_id", Registration_Masjid_ID);
					editor.putString("config_info_save_masjid_name", Registration_Masjid_Name);
					editor.putString("config_info_save_masjid_url", Registration_Masjid_URL);
					editor.commit();
					
					Toast.makeText(getApplicationContext(),"Submitted Sucessful.", Toast.LENGTH_SHORT).show();
				}
				else 
				{
					Toast.makeText(getApplicationContext(),"No updated profile .", Toast.LENGTH_SHORT).show();
				}
			} 
			catch (Exception e) {
			}
		   Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * Fields are checked in this order, and the first failure shows a dialog and returns false.
	 * The phone must be at least 8 characters long, as registration asks.
	 */
	private boolean Validate() {
		if (txtName.getText().length() == 0) {
			dialogPopupMessage("Value Required",
					"Please enter Name");
			return false;
		} else if (txtEmail.getText().length() == 0) {
			dialogPopupMessage("Value Required",
					"Please enter  Email");
			return false;
		}  else if (txtPhone.getText().length() < 8) {
			dialogPopupMessage("Value Required",
					"Please enter Phone Number");
			return false;
		}
		return true;
	}

	/**
	 * Shows a non-cancelable custom dialog with a title and a message, which only its OK button
	 * closes. Each call replaces dialog_att, so the button closes the newest dialog.
	 */
	private void dialogPopupMessage(String headerTitle, String TextMessage){
		dialog_att = new Dialog(this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_popup_msg);

		dialog_att.setCancelable(false);

		TextView textViewId = (TextView) dialog_att
				.findViewById(R.id.textViewId);
		TextView textViewId1 = (TextView) dialog_att
				.findViewById(R.id.textViewId1);

		textViewId.setText(headerTitle);
		textViewId1.setText(TextMessage);

		Button btnDialogOk = (Button) dialog_att
				.findViewById(R.id.btnDialogOk);
		btnDialogOk.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog_att.cancel();
			}
		});
		dialog_att.show();
	}
	
	
	/**
	 * PNG is lossless, so the quality argument of 100 has no effect on the output. Base64.DEFAULT
	 * adds line breaks, which Base64.decode with DEFAULT in onCreate accepts. The full encoded
	 * string is written to the debug log.
	 */
	public static String encodeTobase64(Bitmap image) {
		Bitmap immagex = image;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		immagex.compress(Bitmap.CompressFormat.PNG, 100, baos);
		byte[] b = baos.toByteArray();
		String imageEncoded = Base64
				.encodeToString(b, Base64.DEFAULT);
		Log.d("Image Log:", imageEncoded);

		return imageEncoded;
	}
	
	@SuppressLint("NewApi")
	private boolean isValidEmail(String email) {
		final String strRegex = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		
		@SuppressWarnings("deprecation")
		Pattern patternObj = Pattern.compile(strRegex);
		@SuppressWarnings("deprecation")
		Matcher matcher = patternObj.matcher(email);
		if (!matcher.matches()){
			return false;
		}
		return true;
	}
	
	/**
	 * Downloads one image from the URL passed to execute and shows it in the given view, then
	 * caches it for the next launch.
	 */
	private class DownloadImageFromInternet extends
	        AsyncTask<String, Void, Bitmap> {
	    ImageView imageView;

	    public DownloadImageFromInternet(ImageView imageView) {
	        this.imageView = imageView;
	    }
	    @Override
	    protected Bitmap doInBackground(String... urls) {
	        String imageURL = urls[0];
	        Bitmap bitmap = null;
	        try {
	            InputStream input = new URL(imageURL).openStream();
	            bitmap = BitmapFactory.decodeStream(input);
	            input.close();
	        } catch (Exception e) {
	            Log.e("Error Message", e.getMessage());
	            e.printStackTrace();
	        }
	        return bitmap;
	    }
	    @Override
	    protected void onPostExecute(Bitmap result) {
	    	// A null result hides the image view instead of showing an empty one.
	    	if (result == null){
	    		imageView.setVisibility(View.GONE);
	    	}
	    	else
	    	{
	    		imageView.setImageBitmap(result);
	    		bitmapIntent = result;
	    		imageView.setVisibility(View.VISIBLE);
	    		// The cache key is chosen from VaccineVerified, the same flag onCreate used to
	    		// pick the URL, so each image is stored under the key that onCreate checks.
	    		if(!VaccineVerified.equalsIgnoreCase("1")){
	        		sp_qrcode = getSharedPreferences("QRCode_Image", 0);
	    			SharedPreferences.Editor editor = sp_qrcode.edit();
	    			editor.putString("QRCode_Image_Save", encodeTobase64(bitmapIntent));
	    			editor.commit();
	    		}
	    		else
	    		{
	    			sp_v_qrcode = getSharedPreferences("Vaccined_QRCode_Image", 0);
	    			SharedPreferences.Editor editor = sp_v_qrcode.edit();
	    			editor.putString("Vaccined_QRCode_Image_Save", encodeTobase64(bitmapIntent));
	    			editor.commit();
	    		}
	    	}
	    }
	}
	
	/**
	 * Fetches the masjid list, puts the home masjid at its head, removes one matching entry and
	 * sets the spinner adapter.
	 */
	private class HttpGetMasjidList extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ProfileUserDetails.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... voids) {
			try {
				SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_MASJID);
				
				Log.i("GetMasjidDetails-----!", "" + request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE aht = new HttpTransportSE(SOAP_ADDRESS);
				try {
					aht.call(SOAP_ACTION_MASJID, envelope);

					envelope.getResponse().toString();
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					HanldlerGetMasjidList myXMLHandlerPage = new HanldlerGetMasjidList();
					xr.setContentHandler(myXMLHandlerPage);
					ByteArrayInputStream bis = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
					InputSource input = new InputSource(bis);
					xr.parse(input);
					getMasjidName = myXMLHandlerPage.getMasjidName();
					
					// The home masjid is put first in the list
					GetMasjidNameList homeMasjid = new GetMasjidNameList(HomeMasjidID, HomeMasjidName, HomeMasjidURL);
					getMasjidName.add(0, homeMasjid);
			
					for (int j = 0; j<getMasjidName.size(); ++j) {
				            Log.d("this is my array", "arr: "+j+" "+getMasjidName.get(j).getMasjid_Name()+"\n");
				    }
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
					
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());
				}
			} catch (Exception e) {
			}
			return null;
		}

		@SuppressWarnings({ "rawtypes", "rawtypes" })
		@Override
		protected void onPostExecute(Void result) {
			pDialog.hide();
			try {
				// After a successful call the list always holds the inserted home entry. After a
				// failure it is the initial empty list, and a toast is shown instead.
				if (getMasjidName.size() > 0) {
					// positon1 ends as the indexOf result for the last entry whose id equals
					// HomeMasjidID. Example: with [home, A, server copy of home, B], the copy at 2
					// is removed and home stays first. With [home, A, B], only home matches, so
					// positon1 is 0 and home itself is removed, leaving the server order.
					for (GetMasjidNameList c : getMasjidName) {
					    if (c.getMasjid_Id().equals(HomeMasjidID)) {
					        positon1 = getMasjidName.indexOf(c);
					    }
					}
					// The adapter is built after this removal, so the spinner's count matches the list.
					getMasjidName.remove(positon1);
					// The adapter gets this same list object, so its count and getView's lookups
					// in getMasjidName agree.
					MyAdapterGetMasjidName value = new MyAdapterGetMasjidName(getMasjidName);
					// This adapter's setDropDownViewResource is empty, so the call has no effect
					// and drop-down rows come from getView.
					value.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerMasjidName.setAdapter(value);
					
				} else {
					Toast.makeText(getApplicationContext(),
							"No data found.", Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}
	
	/**
	 * A hand-written SpinnerAdapter over a fixed list. Observers are ignored, so later changes to
	 * the list are not reported to the spinner.
	 */
	private class MyAdapterGetMasjidName implements SpinnerAdapter {
		public MyAdapterGetMasjidName(List<GetMasjidNameList> data) {
			this.data = data;
		}
		
		List<GetMasjidNameList> data;

		@Override
		public int getCount() {
			return data.size();
		}

		@Override
		public Object getItem(int i) {
			return data.get(i);
		}

		@Override
		public long getItemId(int i) {
			// Ids are positions, which matches hasStableIds returning false.
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {
			LayoutInflater inflator = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			view = inflator.inflate(R.layout.spinner_radio, null);
			// This assigns the activity field on every row built, so txtViewMasjidName always
			// refers to the row inflated most recently.
			txtViewMasjidName = (TextView) view.findViewById(R.id.txtBusiness);

			GetMasjidNameList temp = getMasjidName.get(i);
			txtViewMasjidName.setText(temp.getMasjid_Name());
			return view;
		}

		@Override
		public int getItemViewType(int i) {
			return android.R.layout.simple_spinner_dropdown_item;
		}

		@Override
		public View getDropDownView(int i, View view, ViewGroup viewgroup) {
			// Drop-down rows use the same layout as the closed spinner.
			return getView(i, view, viewgroup);
		}

		public int getViewTypeCount() {
			return 1;
		}

		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Reports non-empty even when the list has no entries.
		 */
		public boolean isEmpty() {
			return false;
		}

		public void registerDataSetObserver(DataSetObserver dataSetObserver) {
		}

		public void setDropDownViewResource(int i) {
		}

		public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
		}
	}
}

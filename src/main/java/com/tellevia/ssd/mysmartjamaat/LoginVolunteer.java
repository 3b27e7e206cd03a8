/*
 * Signs a volunteer in against a SOAP web service and, on success, stores the returned profile and
 * opens the salah list screen. The service address comes from the "ConnectURL" preferences.
 * onCreate wires the form and restores a remembered username. onClick checks that both fields are
 * non-blank and starts LoginHttpTask, which clears the shared result list, sends the credentials
 * off the UI thread and parses the XML reply into that list with a SAX handler; onPostExecute then
 * decides the outcome on the UI thread from the first entry's status. The userID and Password
 * fields are written by onClick before execute and read later by the task.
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
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerLoginVolunteerDetails;
import com.tellevia.advance.masjid.utils.GetLoginVolunteerDetails;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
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

public class LoginVolunteer extends Activity implements OnClickListener {

	Button btn_Login;

	/**
	 * Owned by LoginHttpTask: onPreExecute clears it, doInBackground replaces it with the
	 * handler's list, and onPostExecute reads it, looking only at element 0. If the call or the
	 * parse throws, it stays empty from the clear, which leads to the "No data found." toast.
	 */
	public List<GetLoginVolunteerDetails> loginVolunteerDetails = new ArrayList<GetLoginVolunteerDetails>();

	/**
	 * Read once in onCreate, so a newly saved address only takes effect when this activity is
	 * created again; doInBackground posts the request to whatever value is held here.
	 */
	public String SOAP_ADDRESS;
	public final String SOAP_ACTION_LOGIN = "http://tempuri.org/CheckMasjidAdmin_Login";
	public final String OPERATION_NAME_LOGIN = "CheckMasjidAdmin_Login";
	public final String NAMESPACE = "http://tempuri.org/";

	private EditText edt_USerName, edt_Password;

	// user id & user password entered on the login page
	private String userID = null, Password = null;

	private Boolean saveLogin;
	ProgressDialog pDialog;
	Dialog dialog;
	SharedPreferences sp_url;
	SharedPreferences spf_LoginVol;

	private ToggleButton saveLoginCheckBox;
	private SharedPreferences loginPreferences;
	private SharedPreferences.Editor loginPrefsEditor;
	Dialog dialog_att;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_volunteer);

		/* Custom ActionBar Title code.........!!!!!! */
		// Getting the instance of ActionBar from activity
		ActionBar mActionBar = getActionBar();
		// Setting the custom layout for ActionBar.
		   mActionBar.setCustomView(R.layout.action_bar_text);
   		   mActionBar.setDisplayShowTitleEnabled(false);
   		   mActionBar.setDisplayShowCustomEnabled(true);
		TextView mTitleTextView = (TextView) findViewById(R.id.mytext);
		mTitleTextView.setText("Sign In");

		
		// code for get a saved web service URL
		sp_url = getSharedPreferences("ConnectURL", Context.MODE_PRIVATE);
		// When no address has been saved, the fallback string is used and trimmed like any stored
		// value.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString()
				.trim();
		
		Log.v("URL", "" + SOAP_ADDRESS);
		// get value from user login page.
		edt_USerName = (EditText) findViewById(R.id.edtUserName);
		edt_Password = (EditText) findViewById(R.id.edtPassword);
		saveLoginCheckBox = (ToggleButton) findViewById(R.id.saveLoginCheckBox);

		// Check if user saved 'username' before; the password is never saved.
		loginPreferences = getSharedPreferences("loginPrefs", MODE_PRIVATE);
		loginPrefsEditor = loginPreferences.edit();

		// get the values from files --> loginPrefs
		saveLogin = loginPreferences.getBoolean("saveLogin", false);
		// saveLogin is written as true only after a successful sign-in with the toggle on (see
		// onPostExecute), so this restores the username from the last such sign-in.
		if (saveLogin == true) {
			edt_USerName.setText(loginPreferences.getString("username", ""));

			saveLoginCheckBox.setChecked(true);
		}

		btn_Login = (Button) findViewById(R.id.btnLogin);
		btn_Login.setOnClickListener(this);
	}
	
	// call the custom dialog message.
			private void dialogPopupMessage(String mytextHeader, String mytextSub) {
				
				// A new Dialog is built on each call and kept in dialog_att so the OK listener
				// cancels that same instance. With setCancelable(false), Back and taps outside the
				// dialog do not close it, so OK is the way out.
				dialog_att = new Dialog(LoginVolunteer.this);
				dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog_att.setContentView(R.layout.custom_dialog_popup_msg);
				dialog_att.setCancelable(false);			
				
				TextView textView_Head = (TextView) dialog_att.findViewById(R.id.textViewId);
				TextView textView_Legend = (TextView) dialog_att.findViewById(R.id.textViewId1);
				
				textView_Head.setText(mytextHeader);
				textView_Legend.setText(mytextSub);
				
				Button btn_Ok = (Button) dialog_att.findViewById(R.id.btnDialogOk);
				btn_Ok.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						dialog_att.cancel();
					}
				});
							
				dialog_att.show();
	
			}
			
	// click event for button as: Login.
	@Override
	public void onClick(View mView) {
		if (mView.getId() == R.id.btnLogin) {
			// Both values are trimmed, so input made only of spaces counts as empty: for example "
			// " becomes length 0 and shows the "Sign In Required" dialog instead of calling the
			// service.
			userID = edt_USerName.getText().toString().trim();
			Password = edt_Password.getText().toString().trim();

			boolean CheckUserID = userID.length() > 0;
			boolean CheckUserPass = Password.length() > 0;

			if (CheckUserID & CheckUserPass) {
				new LoginHttpTask().execute();
			} else{
				dialogPopupMessage("Sign In Required", "Please enter valid Username and Password");
			}
				
		}
	}

	private class LoginHttpTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {

			// Clearing before the background call means a failed attempt cannot leave an earlier
			// response in place for onPostExecute to act on.
			loginVolunteerDetails.clear();
			pDialog = new ProgressDialog(LoginVolunteer.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... mVoid) {
			try {
				// sending user id & password to server
				SoapObject soap_request = new SoapObject(NAMESPACE,
						OPERATION_NAME_LOGIN);

				PropertyInfo property = new PropertyInfo();
				property.setName("user_id");
				property.setValue(userID);
				property.setType(String.class);
				soap_request.addProperty(property);

				property = new PropertyInfo();
				property.setName("password");
				property.setValue(Password);
				property.setType(String.class);
				soap_request.addProperty(property);
				Log.i("CheckMasjidAdmin_Login-----!", "" + soap_request.getName());

				SoapSerializationEnvelope envolope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet mode makes ksoap2 write the parameters in the form .NET web services
				// expect.
				envolope.dotNet = true;
				envolope.setOutputSoapObject(soap_request);

				HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);
				try {
					transport.call(SOAP_ACTION_LOGIN, envolope);
					Object response = envolope
							.getResponse();

					// The SOAP result is itself an XML document held in a string; its text is
					// parsed a second time with SAX below.
					String data = response.toString();
							data=  envolope.getResponse().toString();

					SAXParserFactory sax_factory = SAXParserFactory
							.newInstance();
					SAXParser parser = sax_factory.newSAXParser();

					XMLReader reader = parser.getXMLReader();

					HanldlerLoginVolunteerDetails handler = new HanldlerLoginVolunteerDetails();

					reader.setContentHandler(handler);

					// getBytes() with no argument encodes with the platform default charset before
					// the bytes are handed to the parser.
					InputStream input_stream = new ByteArrayInputStream(data
							.getBytes());

					reader.parse(new InputSource(input_stream));

					// The reference is swapped for the handler's list rather than copied into, so
					// whatever getLoginVolunteer returns is what onPostExecute inspects.
					loginVolunteerDetails = handler.getLoginVolunteer();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception mExp) {
					// Network and parse failures end here after logging, so doInBackground still
					// returns normally and onPostExecute sees the list left empty by onPreExecute.
					Log.v("Error:", "" + mExp.toString());
				}

			} catch (Exception mExp) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			pDialog.hide();
			try {
				// Assign Login in Sharedpreference
				if (loginVolunteerDetails.size() > 0) {

					// Success is decided only by a case-insensitive match on "True". For example
					// "true" passes, while "False" or any other value shows the "Invalid Sign In"
					// dialog.
					if (loginVolunteerDetails.get(0).getVolunteerStatus()
							.equalsIgnoreCase("True")) {
						// Clear focus from edittext and hide that soft
						// keyboard
						InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						mgr.hideSoftInputFromWindow(
								edt_USerName.getWindowToken(), 0);

						// set the values from files --> loginPrefs
						if (saveLoginCheckBox.isChecked()) {
							// With the toggle on, the flag and username are stored and any old
							// "password" key is removed. With it off, the whole loginPrefs file is
							// cleared, so the next onCreate leaves the username blank and the
							// toggle unchecked.
							loginPrefsEditor.putBoolean("saveLogin", true);
							loginPrefsEditor.putString("username", userID);
							loginPrefsEditor.remove("password");
							loginPrefsEditor.commit();
						} else {
							loginPrefsEditor.clear();
							loginPrefsEditor.commit();
						}

						// get the value from here
						String myVolUserName = loginVolunteerDetails.get(0)
								.getVolunteerUserName();

						String myVolMasjidID = loginVolunteerDetails.get(0)
								.getVolunteerMasjidID();

						String myVolMasjidName = loginVolunteerDetails.get(0)
								.getVolunteerMasjidName();

						String myVolMasjidURL = loginVolunteerDetails.get(0)
								.getVolunteerMasjidURL();

						// jump to next page
						Intent intent = new Intent(getApplicationContext(),
								VolunteerSalahList.class);
						// finish() is not called, so Back from the salah list returns to this
						// sign-in form.
						startActivity(intent);
						
						// The typed user id and the first response entry's name, masjid id, masjid
						// name and URL are saved under "login_vol_info" for other screens to read.
						// commit() writes the values before this method returns.
						spf_LoginVol = getSharedPreferences("login_vol_info", Context.MODE_PRIVATE);
						SharedPreferences.Editor edt_LoginVol = spf_LoginVol.edit();
						edt_LoginVol.putString("vol_info_save_userid", userID);
						edt_LoginVol.putString("vol_info_save_username", myVolUserName);
						edt_LoginVol.putString("vol_info_save_masjid_id", myVolMasjidID);
						edt_LoginVol.putString("vol_info_save_masjid_name", myVolMasjidName);
						edt_LoginVol.putString("vol_info_save_masjid_url", myVolMasjidURL);
						edt_LoginVol.commit();

					} else {
						dialogPopupMessage("Invalid Sign In", "Please enter valid Username and Password");
					}
				} else {
					Toast.makeText(getApplicationContext(),
							"No data found.", Toast.LENGTH_SHORT).show();
					
				}
			} catch (Exception mExp) {
			}
			Log.v("on post execute", "Status Update changes..");
		}

	}
}

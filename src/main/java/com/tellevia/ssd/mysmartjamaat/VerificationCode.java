/*
 * Lets a user confirm the verification code sent to their e-mail, then registers them with the
 * SOAP service. onCreate reads the registration details and the expected code from the launching
 * Intent, shows a masked copy of the e-mail address, and wires the submit button. The button
 * compares the typed code with the expected one on the device and only on a match starts
 * HttpRegistration. That task sends the details on a background thread and parses the XML reply
 * into namaz_registration. Back on the UI thread it either reports an unknown user or saves the
 * returned profile to preferences and moves on to SelectMasjid.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerRegistrationPage;
import com.tellevia.advance.masjid.utils.GetRegistrationId;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class VerificationCode extends Activity {


		Button btnSumbit;
		EditText edtCode;
		/**
		 * Endpoint for the SOAP call, loaded in onCreate from the ConnectURL preferences;
		 * HttpRegistration builds its transport from it, so it must be set before the task runs.
		 */
		public String SOAP_ADDRESS;
		public final String SOAP_ACTION ="http://tempuri.org/UserRegistration";
		public final String OPERATION_NAME = "UserRegistration";
		public final String NAMESPACE = "http://tempuri.org/";
		/**
		 * Holds the raw reply of the last call, or the exception text if the call failed; it is
		 * used only for logging.
		 */
		private Object obj_register;
		String UserCode;
		SharedPreferences spf_ConnectUrl,spf_Config,spf_Config_name;
		ProgressDialog pDialog;
		/**
		 * Filled by the background task from the parsed reply and read in onPostExecute; it starts
		 * empty, so a failed call leaves nothing to act on.
		 */
		public List<GetRegistrationId> namaz_registration=new ArrayList<GetRegistrationId>();
		SharedPreferences sp_url;//Variable used for storing SharedPrefrences values
		
		String strName;
		String strEmail;
		String strPhoneNo;
		String strMasjidNo;
		String currentDate;
		/**
		 * Expected code passed in by the previous screen; the typed code must equal it exactly,
		 * case included, before any network call is made.
		 */
		String strVerifiedCode;
		TextView txtCode;
		String OTPCode;
		Dialog dialog_att;
		String fullEmailAddres;
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.verification_code);
			
			ActionBar actionBar=getActionBar();
	        actionBar.setCustomView(R.layout.action_bar_text);
	        actionBar.setDisplayShowTitleEnabled(false);
	        actionBar.setDisplayShowCustomEnabled(true);
	        TextView textviewTitle = (TextView) findViewById(R.id.mytext);
	        textviewTitle.setText("Verification Code");
	       
			sp_url=getSharedPreferences("ConnectURL", 0);//Reading the saved connection URL value using SharedPreferences.
	        // When no URL has been saved, the literal default is used as the endpoint string.
	        SOAP_ADDRESS=sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
	        Log.v("URL",""+SOAP_ADDRESS);
	        
			btnSumbit = (Button)findViewById(R.id.btn_submit_otp);
			edtCode = (EditText)findViewById(R.id.edt_Code);
			
			strName = getIntent().getStringExtra("name");
			strEmail = getIntent().getStringExtra("email");
			strPhoneNo = getIntent().getStringExtra("phone");
			strMasjidNo = getIntent().getStringExtra("masjidno");
			strVerifiedCode = getIntent().getStringExtra("code");
			
			txtCode = (TextView)findViewById(R.id.textVerfiedCode);
			
			// Produces year-month-day text that is sent as created_on; in SimpleDateFormat a run
			// of three y letters still prints the full year.
			DateFormat df = new SimpleDateFormat("yyy-MM-dd");
			Date today = Calendar.getInstance().getTime();
			currentDate = df.format(today);
			
			// Mask the local part of the e-mail address, keeping its first and last characters
			String pieces[] = strEmail.split("@");
			 
			// Requires the e-mail extra to contain '@' with a non-empty part before it, or the
			// index and substring calls here throw and onCreate fails. Text after a second '@' is
			// dropped, because only pieces[1] is kept.
			String lemail = pieces[0];
			String domain = pieces[1];
			
			  int lemaillenght = lemail.length();
			  String firstChar = lemail.substring(0, 1);
			  String lastChar = lemail.substring(lemaillenght-1, lemaillenght);
			  String masked = null;
			  // Builds the mask one position at a time: the first character, a star for each
			  // middle character, then the last character. For 'john' (length 4) this gives 'j**n'
			  // and for 'ab' it gives 'ab'. A one-character part stays as it is, because only the
			  // i==0 branch runs.
			  for (int i=0;i<lemaillenght;i++) {
				  if(i==0){
					  masked = firstChar;
				  }
				  else if(i==lemaillenght-1){
					  masked = masked+lastChar;
				  }else{
					  masked = masked + "*";
				  }
				}
			  
			  fullEmailAddres = masked + "@"+ domain;
			  
			  // Only the value sent to the service is cleared for this name; the masked address
			  // shown on screen was already built from the original e-mail.
			  if(strName.equalsIgnoreCase("zed_scape")){
				  strEmail ="";
				  }
			txtCode.setText("Please enter the Verification Code sent to " + fullEmailAddres);
			
			btnSumbit.setOnClickListener(new View.OnClickListener() {			
				@Override
				public void onClick(View v) {
					OTPCode = edtCode.getText().toString();
					
					// Empty input shows a prompt instead of being compared; non-empty input must
					// match character for character, so leading or trailing spaces make it fail.
					if(edtCode.getText().length()>0){
						if(strVerifiedCode.equals(OTPCode)){
							// A new task object is created on each click because an AsyncTask
							// instance can be executed only once.
							new HttpRegistration().execute();
						}else{
							dialogPopupMessage("Invalid Verification Code","Please enter valide code");
						}
						
						 }else{
							 dialogPopupMessage("Value Required","Please enter Verification Code");
						 }
				}
			});
			
		}	
				//Creating AsyncTask for User Registration
				private class HttpRegistration extends AsyncTask<Void, Void, Void>{
					@Override
					protected void onPreExecute() {
						// The non-cancelable progress dialog blocks further taps on submit until
						// onPostExecute hides it.
						pDialog = new ProgressDialog(VerificationCode.this);
						pDialog.setMessage("Loading...");
						pDialog.setCancelable(false);
						pDialog.show();
					}
					@Override
					protected Void doInBackground(Void... arg0) {
						try{
							// Each PropertyInfo added below becomes one named parameter of the
							// UserRegistration request, filled from the fields captured in
							// onCreate.
							SoapObject Listdetails = new SoapObject(NAMESPACE, OPERATION_NAME);
			                PropertyInfo propertyinfo = new PropertyInfo();
			                propertyinfo.setName("name");
			                propertyinfo.setValue(strName);
			                propertyinfo.setType(String.class);
			                Listdetails.addProperty(propertyinfo);
			                
			                PropertyInfo propertyinfo_phone = new PropertyInfo();
			                propertyinfo_phone.setName("phone");
			                propertyinfo_phone.setValue(strPhoneNo);
			                propertyinfo_phone.setType(String.class);
			                Listdetails.addProperty(propertyinfo_phone);
			                
			                PropertyInfo propertyinfo_email = new PropertyInfo();
			                propertyinfo_email.setName("email");
			                propertyinfo_email.setValue(strEmail.trim());
			                propertyinfo_email.setType(String.class);
			                Listdetails.addProperty(propertyinfo_email);
			                
			                PropertyInfo propertyinfo_date = new PropertyInfo();
			                propertyinfo_date.setName("created_on");
			                propertyinfo_date.setValue(currentDate);
			                propertyinfo_date.setType(String.class);
			                Listdetails.addProperty(propertyinfo_date);
			                
			                PropertyInfo propertyinfo_masjid_id = new PropertyInfo();
			                propertyinfo_masjid_id.setName("masjid_id");
			                propertyinfo_masjid_id.setValue(strMasjidNo);
			                propertyinfo_masjid_id.setType(Integer.class);
			                Listdetails.addProperty(propertyinfo_masjid_id);
			                
			                Log.i("Register-----!",""+Listdetails);

			                SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
			                // Makes ksoap2 serialize the request in the style used by .NET web
			                // services.
			                env.dotNet=true;
			                env.setOutputSoapObject(Listdetails);
			                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

							try {
								// Blocking network call, which runs here in doInBackground so the
								// UI thread is not held up.
								androidHttpTransport.call(SOAP_ACTION, env);
			                    obj_register = env.getResponse();
			                    obj_register.toString();
			                    
				                XMLReader xr ;
							    SAXParser sp1 = SAXParserFactory.newInstance().newSAXParser();
					            xr = sp1.getXMLReader();
					            // Ignore external entities in the response
					            xr.setEntityResolver(new EntityResolver() {
					            	@Override
					            	public InputSource resolveEntity(String publicId, String systemId) {
					            		return new InputSource(new StringReader(""));
					            	}
					            });
				                HanldlerRegistrationPage xmlhandler = new HanldlerRegistrationPage();
				                xr.setContentHandler(xmlhandler);
				                
				                // The response object's string form is parsed as XML.
				                // namaz_registration is replaced by the handler's list only if
				                // parsing finishes without throwing.
				                ByteArrayInputStream is = new ByteArrayInputStream(env.getResponse().toString().getBytes());	                
				                xr.parse(new InputSource(is));
				                
				                namaz_registration = xmlhandler.getRegistration_Id();
				                
								Log.v("RESPONSE",""+obj_register.toString().trim());
							}catch (Exception e){
								  // Any failure in the call or the parse is shown as a toast,
								  // which has to be posted through runOnUiThread because this code
								  // runs on a background thread.
								  obj_register = e.toString();
							      runOnUiThread(new Runnable() {
							      	public void run() {
							      		Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_SHORT).show();
							      	}
							      });
							      Log.v("Error:",""+obj_register);
							     }
						}catch (Exception e) {
						}
						return null;
					}
					@Override
					protected void onPostExecute(Void result) {
						pDialog.hide();
						try{
							// Only the first parsed record is used. An empty list, from a failed
							// call or an empty reply, ends the flow with nothing shown beyond any
							// earlier toast.
							if(namaz_registration.size()>0){
			                    String read_Regi_id = namaz_registration.get(0).getRegistration_Id();
			                    String read_Regi_Name = namaz_registration.get(0).getRegistration_Name();
			                    String read_Regi_QR = namaz_registration.get(0).getRegistration_QRCode();
			                    String read_Regi_Email = namaz_registration.get(0).getRegistration_Email();
			                    String read_Regi_Phone = namaz_registration.get(0).getRegistration_Phone();
			                    String read_Regi_Masjid_ID = namaz_registration.get(0).getRegistration_Masjid_ID();
			                    String read_Regi_Masjid_Name = namaz_registration.get(0).getRegistration_Masjid_Name();
			                    String read_Regi_Masjid_URL = namaz_registration.get(0).getRegistration_Masjid_URL();

			                    	// A returned id of '0' is treated as an unknown user; any
			                    	// other id counts as a successful registration.
			                    	if(read_Regi_id.equalsIgnoreCase("0")){
			                    		dialogPopupMessage("User Does not Exist","Please enter previously registered Phone Number or Create new Registration");
			                    	}else{	                    	
							                // The next screen is started and this one finished
							                // before the profile is saved. This works because
							                // SelectMasjid's onCreate cannot run until this
							                // UI-thread callback returns, and commit writes
							                // synchronously.
							                Intent i = new Intent(getApplicationContext(), SelectMasjid.class);
							                startActivity(i);
							                VerificationCode.this.finish();
							                
							                // Every field of the first record is stored under a
							                // fixed key in config_info, overwriting any profile
							                // saved earlier.
							                spf_Config = getSharedPreferences("config_info", 0);  		    
								            SharedPreferences.Editor editor_config = spf_Config.edit();
									        editor_config.putString("config_info_save", read_Regi_id);
									        editor_config.putString("config_info_save_name", read_Regi_Name);
									        editor_config.putString("config_info_save_qrcode", read_Regi_QR);
									        editor_config.putString("config_info_save_email", read_Regi_Email);
									        editor_config.putString("config_info_save_phone", read_Regi_Phone);
									        editor_config.putString("config_info_save_masjid_id", read_Regi_Masjid_ID);
									        editor_config.putString("config_info_save_masjid_name", read_Regi_Masjid_Name);
									        editor_config.putString("config_info_save_masjid_url", read_Regi_Masjid_URL);
								    		editor_config.commit();
				                    }
		                    
					}
					}catch (Exception e) {
						// An exception while reading the record or saving it shows as a toast and
						// does not crash the screen.
						Toast.makeText(getApplicationContext(), ""+e.toString(), Toast.LENGTH_SHORT).show();
					}
					Log.v("on post execute", "Status Update changes..");
					}
				}
				
				/**
				 * Shows a two-line dialog that cannot be cancelled and closes only through its OK
				 * button. Each call creates a new Dialog and stores it in dialog_att, which the
				 * button's listener cancels.
				 */
				private void dialogPopupMessage(String message,String sub_message){
					dialog_att = new Dialog(VerificationCode.this);
					dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog_att.setContentView(R.layout.custom_dialog_popup_msg);
					dialog_att.setCancelable(false);
					TextView myMessage = (TextView) dialog_att.findViewById(R.id.textViewId);
					TextView mySub_Message = (TextView) dialog_att.findViewById(R.id.textViewId1);
					Button btnDialogOk = (Button) dialog_att.findViewById(R.id.btnDialogOk);
					myMessage.setText(message);
					mySub_Message.setText(sub_message);
					btnDialogOk.setOnClickListener(new View.OnClickListener() {		
						@Override
						public void onClick(View v) {
							dialog_att.cancel();
							}
						});
						
					dialog_att.show();
					}
				
			}

/*
 * Lets the user whose name, email, phone and code are stored in preferences send free-text notes
 * to a CovidDetailsInsert SOAP call. Sending needs a ticked checkbox and non-empty notes, then a
 * confirmation dialog. A background task then posts the code and notes, parses the XML reply with
 * a SAX handler into userReportDetails, and opens SelectMasjid if that list is non-empty. The
 * endpoint is read once in onCreate. strNotes and UserCode are written on the UI thread before the
 * task that reads them starts.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerUserReportDetails;
import com.tellevia.advance.masjid.utils.GetRegistrationId;
import com.tellevia.advance.masjid.utils.GetUserReportDetails;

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

public class UserTestPositiveReport extends Activity {

	TextView txtName, txtEmail, txtPhone;
	EditText edtNotes;
	Button submit;
	/**
	 * UserCode, UserName, MobileNo and Email_ID are filled from the config_info preferences in
	 * onCreate; UserCode is later sent as registration_id.
	 */
	String EmailID, PhoneNo, Name,currentDate, Email_ID, MobileNo, UserCode, UserName, Photo, QRCodeURL;
	public String SOAP_ADDRESS;
	/**
	 * Holds the raw SOAP response, or the exception text when the call or the parse fails; it is
	 * only logged.
	 */
	private Object obj_register;
	public List<GetRegistrationId> namaz_registration = new ArrayList<GetRegistrationId>();
	/**
	 * Replaced by the handler's list after a successful parse; onPostExecute treats any entry as
	 * success.
	 */
	public List<GetUserReportDetails> userReportDetails = new ArrayList<GetUserReportDetails>();
	 Dialog dialog,dialog_att;
	private ProgressDialog pDialog;
	/**
	 * Captured from the notes box on the UI thread before the task starts, so doInBackground reads
	 * a settled value.
	 */
	String strNotes;
	SharedPreferences sp_url, sp_usercode, sp_qrcode, spf_Config, spf_Config_name, spf_ConnectUrl, spf_image;
	Bitmap bitmapIntent, bitmap;
	
     CheckBox checkbox;

	/**
	 * ksoap2 sends SOAP_ACTION as the action header and builds the body element from
	 * OPERATION_NAME in NAMESPACE.
	 */
	public final String SOAP_ACTION = "http://tempuri.org/CovidDetailsInsert", OPERATION_NAME = "CovidDetailsInsert",
	NAMESPACE = "http://tempuri.org/";
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_test_report_details);
		ActionBar bar = getActionBar();
		bar.setCustomView(R.layout.action_bar_text);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayShowCustomEnabled(true);
		
		TextView txt = (TextView) findViewById(R.id.mytext);
		
		txt.setText("Notify Masjid Admin");
	

		txtName = (TextView) findViewById(R.id.txtName);
		txtEmail = (TextView) findViewById(R.id.txtEmail);
		txtPhone = (TextView) findViewById(R.id.txtMobile);
		edtNotes = (EditText)findViewById(R.id.edtNotes);
		
		submit = (Button) findViewById(R.id.btn_submit);
		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		// If no URL was saved under ConnectURL_SAVE, the fallback string "iit" becomes the address
		// given to HttpTransportSE.
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		sp_usercode = getSharedPreferences("config_info", Activity.MODE_PRIVATE);
		
		// Each value falls back to "iit" when its key is missing, and that text is then shown or
		// sent as is.
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		MobileNo = sp_usercode.getString("config_info_save_phone", "iit").toString().trim();
		Email_ID = sp_usercode.getString("config_info_save_email", "iit").toString().trim();
		Log.v("UserCode", "" + UserCode);
		Log.v("UserName", "" + UserName);
		
		txtName.setText(UserName);
		txtEmail.setText(Email_ID);
		txtPhone.setText(MobileNo);
		
		checkbox=(CheckBox)findViewById(R.id.checkBox);

		// The submit handler checks the box again, so clearing it after ticking still blocks
		// sending even though nothing here disables the button.
		checkbox.setChecked(false);
		checkbox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Ticking only enables the button; unticking shows the toast and leaves the
				// button's enabled state unchanged.
				if (checkbox.isChecked()) {
					submit.setEnabled(true);
					
	
				} else {
					Toast.makeText(getApplicationContext(), "Please check box and submit", Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		
		submit.setOnClickListener(new View.OnClickListener()
		{
			 public void onClick(View v)
			 {
			
				if(checkbox.isChecked())
				{
					
					strNotes = edtNotes.getText().toString();
					// length() counts characters, so notes made only of spaces pass this check.
					if(edtNotes.length()>0)
					{
						 
						
						// The upload starts only from the OK button of this confirmation dialog,
						// not directly from here.
						AppearDisplayDialogBox();
				
						
					}
					else
					{
						
						Toast.makeText(getApplicationContext(), "Please enter the text to Submit", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Please select the checkbox to Submit", Toast.LENGTH_SHORT).show();	
				}
			}
		});

	}
	
	  private void AlertDialogForLogOut() {

			dialog_att = new Dialog(UserTestPositiveReport.this);
			// Removing the default title bar
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_logout);
			dialog_att.setCancelable(false);

			TextView txtNo = (TextView) dialog_att.findViewById(R.id.txtDialogIncidentId);
			txtNo.setText("Do you want to Submit ?");

			Button btnOK = (Button) dialog_att.findViewById(R.id.btnDialogOk);
			Button btnCancel = (Button) dialog_att.findViewById(R.id.btnDialogCancel);

			btnOK.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Re-reads the notes and starts the upload only when they are non-empty;
					// otherwise it shows a toast and sends nothing.
					dialog_att.cancel();
					strNotes = edtNotes.getText().toString();
					if(edtNotes.length()>0)
					{
						new HttpUserReport().execute();
					}
					else
					{
						Toast.makeText(getApplicationContext(), "Enter Notes", Toast.LENGTH_LONG).show();
					}
				}
			});

			btnCancel.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					
					dialog_att.cancel();
				}
			});

			dialog_att.show();
		}
	
	  /**
	   * Shows a warning that submitting blocks the user and notifies admins; OK dismisses the
	   * dialog and then runs HttpUserReport, Cancel only dismisses it.
	   */
	  void AppearDisplayDialogBox() {
			dialog = new Dialog(UserTestPositiveReport.this);
			// Removing the default title bar
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.custom_dialogbox_msg);
			TextView txtMessage = (TextView) dialog.findViewById(R.id.txtMessage);
			TextView txtMessage1 = (TextView) dialog.findViewById(R.id.txtMessage1);
			Button btnOk = (Button) dialog.findViewById(R.id.btnOk);
			Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
			txtMessage.setText("Are you sure you want to submit?");
			txtMessage1.setText("This will BLOCK you from the system and will notify Masjid Admins");

			btnOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
				
					dialog.dismiss();
					new HttpUserReport().execute();
				}
			});

			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					
					dialog.dismiss();
				}
			});

			dialog.show();

		}

	// ----------------------------------------------- Submit user report
	private class HttpUserReport extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// The non-cancelable progress dialog stays on screen until onPostExecute runs.
			pDialog = new ProgressDialog(UserTestPositiveReport.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
			try {
				SoapObject Request = new SoapObject(NAMESPACE, OPERATION_NAME);

				PropertyInfo pi = new PropertyInfo();
				pi.setName("registration_id");
				pi.setValue(UserCode);
				pi.setType(Integer.class);
				Request.addProperty(pi);
				
				
				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("details");
				pi1.setValue(strNotes);
				pi1.setType(String.class);
				Request.addProperty(pi1);
				
				
				Log.i("Register-----!", "" + Request);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// dotNet makes ksoap2 serialise the body in the style expected by .NET web
				// services.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);

					// getResponse gives the first body property; its string form is parsed below
					// as an XML document.
					obj_register = envelope.getResponse();

					obj_register.toString();

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerUserReportDetails handler = new HanldlerUserReportDetails();
					xmlR.setContentHandler(handler);

					// getBytes uses the platform default charset, so the handler sees the response
					// text in that encoding.
					ByteArrayInputStream is = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					xmlR.parse(new InputSource(is));

					userReportDetails = handler.getUserDetail();

					Log.v("RESPONSE", "" + obj_register.toString().trim());

				} catch (Exception ex) {

					// On any failure here, userReportDetails keeps its previous contents, which
					// are empty on the first run, so onPostExecute shows "No data found.".
					obj_register = ex.toString();
					Log.v("Error:", "" + obj_register);

				}

			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// dismiss the dialog
			pDialog.hide();
			
			try {
				
				
				 
				// Any parsed entry counts as success; the fields of the first entry are not
				// checked against anything.
				if (userReportDetails.size() > 0) {
					
					 userReportDetails.get(0).getUser_Name();
				
						Toast.makeText(getApplicationContext(), "Submitted Sucessful.", Toast.LENGTH_SHORT).show();
						
						Intent i = new Intent(getApplicationContext(), SelectMasjid.class);
						// With CLEAR_TOP, if SelectMasjid is already in the task, the activities
						// above it, including this one, are finished.
						i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	                    startActivity(i);
						
						
				} else {

					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {

			}
			

			Log.v("on post execute", "Status Update changes..");
		}
	}

}

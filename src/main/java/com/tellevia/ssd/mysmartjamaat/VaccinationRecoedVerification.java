/*
 * Shows an attendee's name, email and phone from the launching Intent as read-only fields. It lets
 * the operator pick Yes or No and sends that choice as a boolean, with the attendee's user id, to
 * an UpdateVaccineDetails SOAP call. The spinner listener turns the chosen position into the
 * status field. The submit button checks connectivity and starts a background task that builds the
 * request, parses the XML reply with a SAX handler into vaccine_registration, and reports the
 * result in a popup. The popup's OK button moves to VolunteerSalahList. Spinner rows come from a
 * small SpinnerAdapter over the fixed two-item array.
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

import com.tellevia.advance.bookslot.XmlHandler.HanldlerVaccineVerified;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetMasjidNameList;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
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

public class VaccinationRecoedVerification extends Activity {

	EditText txtName, txtEmail, txtPhone;
	TextView txtVersionCode;
	Button btnSubmit, userReport;
	String EmailID, PhoneNo, Name,currentDate, Email_ID, MobileNo, HomeMasjidID, HomeMasjidURL, HomeMasjidName,
			UserCode, UserName, Photo,UserID;
  	public String SOAP_ADDRESS;
	int positon1;
	
	/**
	 * Index order matters: the item-selected listener maps position 0 ("Yes") to status true and
	 * position 1 ("No") to false.
	 */
	String[] vaccineArray = {"Yes","No"};
	
	private Object obj_register;
	
	/**
	 * Cleared before each request and refilled from the handler; onPostExecute reads only its
	 * first entry.
	 */
	public List<GetCancelBookedSlot> vaccine_registration = new ArrayList<GetCancelBookedSlot>();
	
	private ProgressDialog pDialog;
	Dialog dialog_att;
	TextView txtViewMasjidName;
	
	Spinner spinnerMasjidName;
	
	/**
	 * Sent as the vaccine parameter; it stays false until the spinner reports a selection.
	 */
	boolean status;

	SharedPreferences sp_url, sp_usercode, sp_qrcode, spf_Config, spf_Config_name, spf_ConnectUrl, spf_image;
	
	ImageView image;

	Bitmap bitmapIntent, bitmap;

	String strMasjidID;

	public final String SOAP_ACTION = "http://tempuri.org/UpdateVaccineDetails", OPERATION_NAME = "UpdateVaccineDetails";

	
	/**
	 * NAMESPACE serves both operation pairs; the request built in HttpUpdateUserVaccine uses
	 * OPERATION_NAME and SOAP_ACTION.
	 */
	public final String SOAP_ACTION_MASJID = "http://tempuri.org/GetMasjidDetails", OPERATION_NAME_MASJID = "GetMasjidDetails", NAMESPACE = "http://tempuri.org/"; 
	
	public List<GetMasjidNameList> getMasjidName = new ArrayList<GetMasjidNameList>();
	
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vaccination_recoed_verified);
		ActionBar bar = getActionBar();
		bar.setCustomView(R.layout.action_bar_text);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayShowCustomEnabled(true);
		
		TextView txt = (TextView) findViewById(R.id.mytext);
		txt.setText("Vax Record Verification");

		txtName = (EditText) findViewById(R.id.txtName);
		txtEmail = (EditText) findViewById(R.id.txtEmail);
		txtPhone = (EditText) findViewById(R.id.txtMobile);
		txtVersionCode = (TextView) findViewById(R.id.txtVersion);

		btnSubmit = (Button) findViewById(R.id.btn_submit);
		image = (ImageView)findViewById(R.id.img_QRCode);
		userReport = (Button) findViewById(R.id.btn_covid);

		// Disabling the three fields keeps the attendee details shown from the Intent read-only.
		txtPhone.setEnabled(false);
		txtName.setEnabled(false);
		txtEmail.setEnabled(false);
		
	

		sp_url = getSharedPreferences("ConnectURL", MODE_PRIVATE);
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		spinnerMasjidName = (Spinner) findViewById(R.id.spinnerMasjid);
		MyAdapterGetMasjidName adapter = new MyAdapterGetMasjidName(vaccineArray);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnerMasjidName.setAdapter(adapter);

		
			
		// The values come from the launching Intent's extras; when a key is absent getStringExtra
		// returns null.
		UserName = getIntent().getStringExtra("name");
		Email_ID = getIntent().getStringExtra("email");
		MobileNo = getIntent().getStringExtra("phone");
	
		// UserID is sent unchanged as the registration_id string in the update request.
		UserID = getIntent().getStringExtra("userid");
		
		txtName.setText(UserName);
		txtEmail.setText(Email_ID);
		txtPhone.setText(MobileNo);
		

		
		spinnerMasjidName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {

				try {
					// "Yes" marks the attendee as vaccinated, "No" as not vaccinated
					if (position == 0) {
						
						 status=true;
						

					} else if (position == 1) {
						
						status=false;
					}
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("Error", "" + e);
				}

			

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	
		
		btnSubmit.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				
			
			

				// The request is started only when CommonUtilities reports a connection; otherwise
				// a toast is shown and nothing is sent.
				if (CommonUtilities.isConnectionAvailable(getApplicationContext())) {
					new HttpUpdateUserVaccine().execute();
				} else {
					CommonUtilities.ShowToastMessage(VaccinationRecoedVerification.this, "No Network Connection");
				}

				
			}
		});
		

	}
	

	/**
	 * Builds a non-cancelable popup that shows txt; its OK button closes it and opens
	 * VolunteerSalahList with CLEAR_TOP and NEW_TASK, clearing activities above an existing
	 * instance.
	 */
	private void dialogPopupMessage(String txt,String txt2) {

		   dialog_att = new Dialog(VaccinationRecoedVerification.this);
			// Removing the default title bar
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_popup_single_txt_msg);
			dialog_att.setCancelable(false);

			TextView txtNo = (TextView) dialog_att.findViewById(R.id.textViewId);
			txtNo.setText(txt);

			Button btnOK= (Button) dialog_att.findViewById(R.id.btnDialogOk);

			btnOK.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					dialog_att.cancel();
					// Start new list activity
					Intent i = new Intent(getApplicationContext(), VolunteerSalahList.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(i);
				}
			});

			dialog_att.show();
	}

	private boolean isValidEmail(final String email) {

		final String PATTERN = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@"
				+ "[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
		Pattern pattern = Pattern.compile(PATTERN);
		Matcher matcher = pattern.matcher(email);
		// matches() requires the whole string to fit the pattern, not just a substring.
		return matcher.matches();
	}
	
	

	 // ---------------------  Update User Vaccine-----------------------------------
	
	private class HttpUpdateUserVaccine extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			// Clearing first means a failed call leaves the list empty, so onPostExecute shows "No
			// updated." instead of an earlier result.
			vaccine_registration.clear();
			pDialog = new ProgressDialog(VaccinationRecoedVerification.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}
	      
		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
			try {
				SoapObject Request = new SoapObject(NAMESPACE, OPERATION_NAME);

				PropertyInfo pi2 = new PropertyInfo();
				pi2.setName("registration_id");
				pi2.setValue(UserID);
				pi2.setType(String.class);
				Request.addProperty(pi2);
				
				
	              PropertyInfo pi3 = new PropertyInfo();
				  pi3.setName("vaccine");
				  // Sends the current spinner choice as a boolean: true for "Yes", false for "No".
				  pi3.setValue(status);
				  pi3.setType(boolean.class);
				  Request.addProperty(pi3);
	          
						

				Log.i("UpdateVaccineDetails-----!", "" + Request);
				// A SOAP 1.1 envelope with dotNet set, serialised in the style expected by .NET
				// web services.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(Request);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {
					androidHttpTransport.call(SOAP_ACTION, envelope);
					
					

					obj_register = envelope.getResponse();

					obj_register.toString();

					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					HanldlerVaccineVerified handler = new HanldlerVaccineVerified();
					xmlR.setContentHandler(handler);

					// The response object's string form is parsed again as XML; getBytes uses the
					// platform default charset.
					ByteArrayInputStream is = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

					xmlR.parse(new InputSource(is));

				// Replaces the list cleared in onPreExecute; if parsing throws, this line is
				// skipped and the list stays empty.
				vaccine_registration = handler.getCancelBookSlot();
		

					Log.v("RESPONSE", "" + obj_register.toString().trim());

				} catch (Exception ex) {

					// The failure text is only logged; the user sees the outcome through the empty
					// list in onPostExecute.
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
			pDialog.dismiss();
			
			try {
				if (vaccine_registration.size() > 0) {
					
					// The first entry's id field acts as the success flag, compared
					// case-insensitively: "True" counts as updated, while "1" or "false" shows
					// "Record has not updated".
					if(vaccine_registration.get(0).getCancelBookingSlot_Id().toString().equalsIgnoreCase("true"))
					{
						dialogPopupMessage("Attendee Vax Record Information Updated.","");
					}
					else
					{
						dialogPopupMessage("Record has not updated","");
					}
					
				} else {

					Toast.makeText(getApplicationContext(), "No updated.", Toast.LENGTH_SHORT).show();
				}

			} catch (Exception e) {

			}
			

			Log.v("on post execute", "Status Update changes..");
		}
	}
	

	  /**
	   * Adapter over a string array used for the Yes/No spinner; each row is inflated fresh from
	   * spinner_radio, and convertView is not reused.
	   */
	  private class MyAdapterGetMasjidName implements SpinnerAdapter {
	        String[] data;
	 
	        public MyAdapterGetMasjidName(String[] data) {
	            this.data = data;
	        }
	 
	        @Override
	        public void unregisterDataSetObserver(DataSetObserver observer) {
	        }
	        
	        @Override
	        public void registerDataSetObserver(DataSetObserver observer) {
	        	
	        }
	 
	        
	        @Override
	        public View getView(int position, View convertView, ViewGroup parent) {
	 
	            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            View vi = inflater.inflate(R.layout.spinner_radio, null);
	           
	           // Writes the activity field txtViewMasjidName on every call, so it ends up pointing
	           // at the most recently built row.
	           txtViewMasjidName=(TextView)vi.findViewById(R.id.txtBusiness);
	           txtViewMasjidName.setText(data[position]);
	            
	            return vi;
	        }
	 
	   
	        @Override
	        public View getDropDownView(int position, View convertView, ViewGroup parent) {
	            // The dropdown rows use the same spinner_radio layout as the closed spinner.
	            return getView(position, convertView, parent);
	        }
	 

	        @Override
	        public boolean isEmpty() {
	        	return false;
	        }
	        

	        @Override
	        public int getCount() {
	        	// For vaccineArray this is 2, matching the two positions handled by the selection
	        	// listener.
	        	return data.length;
	        }
	        
	        
	        @Override
	        public int getItemViewType(int position) {
	        	return android.R.layout.simple_spinner_dropdown_item;
	        }
	        
	        
	        @Override
	        public Object getItem(int position) {
	        	return data[position];
	        }
	        
	        
	        @Override
	        public int getViewTypeCount() {
	        	return 1;
	        }
	        
	        @Override
	        public long getItemId(int position) {
	        	// The id is the position itself, so 0 means "Yes" and 1 means "No".
	        	return position;
	        }
	        
	        @Override
	        public boolean hasStableIds() {
	        	return false;
	        }

	        /**
	         * The body is empty; dropdown rows come from getDropDownView, so the resource passed
	         * in onCreate has no effect.
	         */
	        public void setDropDownViewResource(int resource) {
	        } }


}

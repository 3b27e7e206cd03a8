/*
 * Registers a new user, or reconnects a previously registered phone number, against a SOAP service
 * and then hands off to the verification screen. On create it loads the masjid list into a spinner
 * with HttpGetMasjidList. The register button validates name, email and phone and then runs
 * HttpVerificationCode. The second button sends only the old phone number, with the sentinel name
 * "zed_scape" and an empty email. The click handlers set the shared fields Name, EmailID, PhoneNo
 * and strMasjidID on the UI thread, and the background task reads them afterwards.
 * HttpRegistration posts a full registration, stores the returned profile in the "config_info"
 * preferences and opens SelectMasjid.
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
import android.content.SharedPreferences.Editor;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerGetMasjidList;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerRegistrationPage;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerVerificationCodeDetails;
import com.tellevia.advance.masjid.utils.GetMasjidNameList;
import com.tellevia.advance.masjid.utils.GetRegistrationId;
import com.tellevia.advance.masjid.utils.GetVerificationCodeDetails;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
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
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class RegistrationPage extends Activity {

	/**
	 * Shared by all three tasks: each onPreExecute replaces it with a new dialog, and each
	 * onPostExecute hides whichever dialog was stored last.
	 */
	private ProgressDialog pDialog;
	Button register,next;
	EditText edtname, edtemail, edtphoneno,edtphoneno1;
	/**
	 * Request inputs filled by the button handlers before a task starts; the background tasks read
	 * them later, so they must be set before execute() is called.
	 */
	String Name, EmailID, PhoneNo,strMasjidID,currentDate,UserCode,strTitle,strSubTitle;
	SharedPreferences spf_Config,spf_Config_name, sp_url, sp_usercode,spf_ConnectUrl;
	public String SOAP_ADDRESS;
	Spinner spinnerMasjidName;
	/**
	 * Holds the raw SOAP response, or the exception text when a call fails; the registration and
	 * verification tasks both write to it.
	 */
	private Object obj_register;
	/**
	 * Replaced by the parsed list from the registration response; only element 0 is read.
	 */
	public List<GetRegistrationId> namaz_registration = new ArrayList<GetRegistrationId>();

	/**
	 * Backing list for the spinner; the selection listener and the adapter's getView both index
	 * into this field by position.
	 */
	public List<GetMasjidNameList> getMasjidName = new ArrayList<GetMasjidNameList>();
	/**
	 * Cleared before each verification request, so an empty list after the call means no usable
	 * response arrived.
	 */
	public List<GetVerificationCodeDetails> verificationtDetails = new ArrayList<GetVerificationCodeDetails>();
	/**
	 * The action URI and operation name must match the service's method, since ksoap sends the
	 * action header and builds the body element from the operation name.
	 */
	public final String SOAP_ACTION_CODE = "http://tempuri.org/GetVerificationCode";
	public final String OPERATION_NAME_CODE = "GetVerificationCode";

	public final String SOAP_ACTION = "http://tempuri.org/UserRegistration";
	public final String OPERATION_NAME = "UserRegistration";

	public final String SOAP_ACTION_MASJID = "http://tempuri.org/GetMasjidDetails";
	public final String OPERATION_NAME_MASJID = "GetMasjidDetails";
	public final String NAMESPACE = "http://tempuri.org/";
	TextView txtViewMasjidName;
	Dialog dialog_att;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_page);

		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);

		TextView title = (TextView) findViewById(R.id.mytext);
		title.setText("Registration");

		sp_url = getSharedPreferences("ConnectURL", 0);
		// Reads the saved service address, falling back to the literal "iit" when nothing is
		// stored yet.
		SOAP_ADDRESS = (sp_url.getString("ConnectURL_SAVE", "iit"))
						.toString().trim();
		Log.v("URL", "" + SOAP_ADDRESS);

		edtname = (EditText) findViewById(R.id.edt_name);
		edtemail = (EditText) findViewById(R.id.edt_emailid);
		edtphoneno = (EditText) findViewById(R.id.edt_mobile);
		edtphoneno1=(EditText)findViewById(R.id.edt_mobile_old);
		spinnerMasjidName=(Spinner)findViewById(R.id.spinnerMasjid);

		// The "yyy" year pattern still prints the full year, so the value has the form
		// year-month-day and is sent as created_on.
		currentDate = new SimpleDateFormat("yyy-MM-dd").format(new Date());

		if (SOAP_ADDRESS.equalsIgnoreCase("iit")|| SOAP_ADDRESS != "iit") 
		{
			// Writes the fixed service address into the ConnectURL preference and reads it back,
			// so SOAP_ADDRESS and the stored value agree before any task starts.
			spf_ConnectUrl = getSharedPreferences("ConnectURL",0);
			Editor editor_ConnectUrl = spf_ConnectUrl.edit();
			editor_ConnectUrl.putString("ConnectURL_SAVE","http://soap-service.example/"); 
			editor_ConnectUrl.commit();

			sp_url = getSharedPreferences("ConnectURL",0);
			SOAP_ADDRESS = (sp_url.getString("ConnectURL_SAVE","iit")).toString().trim();
			Log.v("URL", "" + SOAP_ADDRESS);
		}

		// Maps the spinner position straight to the same index in getMasjidName; any lookup
		// failure is logged, and strMasjidID keeps its previous value.
		spinnerMasjidName.setOnItemSelectedListener(new OnItemSelectedListener() 
		{
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) 
			{
				try
				{
					GetMasjidNameList select_masjid=getMasjidName.get(position);
					strMasjidID=select_masjid.getMasjid_Id().toString().trim();
				}
				catch(Exception e)
				{
					e.printStackTrace();
					Log.i("Error", "" + e);
				}
			}
			public void onNothingSelected(AdapterView<?> arg0)
			{
			} 
		});

		// Without a connection the masjid list is never requested, so the spinner stays without an
		// adapter.
		if (CommonUtilities.isConnectionAvailable(getApplicationContext())) 
		{
			new HttpGetMasjidList().execute();
		}

		register = (Button) findViewById(R.id.register);

		next = (Button) findViewById(R.id.register_next);
		register.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) 
			{
				// Captures the form values into fields now, because HttpVerificationCode reads
				// them later on a background thread.
				Name = edtname.getText().toString();
				EmailID = edtemail.getText().toString();
				PhoneNo = edtphoneno.getText().toString();

				if (CommonUtilities.isConnectionAvailable(getApplicationContext())) 
				{
					if(Validate())
					{
						// Whitespace is removed only for this check; the request itself sends
						// EmailID trimmed at the ends only.
						if (!isValidEmail(EmailID.replaceAll("\\s+", ""))) 
						{
							dialogPopupMessage("Invalid Email", "Please enter a valid Email Address");
						} 
						else 
						{
							new HttpVerificationCode().execute();
						}
					}
				} 
				else 
				{
					CommonUtilities.ShowToastMessage(RegistrationPage.this, "No Network Connection");
				}
			}
		});
		next.setOnClickListener(new OnClickListener()
		{
			public void onClick(View arg0) 
			{
				// The "zed_scape" sentinel tells onPostExecute of HttpVerificationCode that this
				// is the returning-user path, so it sends masjid number "0" instead of the spinner
				// selection.
				Name="zed_scape";
				EmailID="";
				PhoneNo = edtphoneno1.getText().toString();
				if (CommonUtilities.isConnectionAvailable(getApplicationContext())) 
				{
					if(edtphoneno1.length()<=0)
					{
						dialogPopupMessage("Value Required", "Please enter previously registered Phone Number or Create new Registration");
					}
					else 
					{
						// This uses the same minimum-length message as Validate, so the dialog's
						// OK handler clears both phone fields for either path.
						if (edtphoneno1.getText().length()<8)
						{
							dialogPopupMessage("Required Minimum 8 digits","Please enter minimum 8 digits number");
						} 
						else 
						{
							new HttpVerificationCode().execute();
						}
					}
				} 
				else 
				{
					CommonUtilities.ShowToastMessage(RegistrationPage.this, "No Network Connection");
				}
			}
		});
	}
	/**
	 * Checks run in order: name, email, then a phone length of at least 8 characters. The first
	 * failure shows a dialog and returns false. For example, a filled name and email with a
	 * 7-character phone reaches the third branch.
	 */
	private boolean Validate()
	{
		if (edtname.getText().length() == 0) 
		{
			dialogPopupMessage("Value Required", "Please enter Name");
			return false;
		}
		else if (edtemail.getText().length() == 0) 
		{
			dialogPopupMessage("Value Required", "Please enter  Email");
			return false;
		} 
		else if (edtphoneno.getText().length()<8)
		{
			dialogPopupMessage("Required Minimum 8 digits","Please enter minimum 8 digits number");
			return false;
		}
		return true;
	}

	// Resolves every external entity to empty content so responses cannot pull in outside resources
	private static class EmptyEntityResolver implements EntityResolver
	{
		@Override
		public InputSource resolveEntity(String publicId, String systemId)
		{
			return new InputSource(new StringReader(""));
		}
	}

	/**
	 * Sends name, phone, email, date and masjid id as UserRegistration. A returned registration id
	 * other than "0" is saved to preferences, and the app moves on to SelectMasjid.
	 */
	private class HttpRegistration extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() 
		{
			// The dialog is not cancelable, so the user cannot act until onPostExecute hides it.
			pDialog = new ProgressDialog(RegistrationPage.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				SoapObject namaz = new SoapObject(NAMESPACE, OPERATION_NAME);
				PropertyInfo property = new PropertyInfo();
				property.setName("name");
				property.setValue(Name);
				property.setType(String.class);
				namaz.addProperty(property);

				property = new PropertyInfo();
				property.setName("phone");
				property.setValue(PhoneNo);
				property.setType(String.class);
				namaz.addProperty(property);

				property = new PropertyInfo();
				property.setName("email");
				property.setValue(EmailID.trim());
				property.setType(String.class);
				namaz.addProperty(property);

				property = new PropertyInfo();
				property.setName("created_on");
				property.setValue(currentDate);
				property.setType(String.class);
				namaz.addProperty(property);
				
				// strMasjidID is null until the spinner has reported a selection.
				property = new PropertyInfo();
				property.setName("masjid_id");
				property.setValue(strMasjidID);
				property.setType(Integer.class);
				namaz.addProperty(property);


				Log.i("Register-----!", "" + namaz);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				// dotNet mode makes ksoap serialise parameters in the form ASP.NET services
				// expect, with unprefixed element names in the target namespace.
				envelope.dotNet = true;
				envelope.setOutputSoapObject(namaz);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try 
				{
					androidHttpTransport.call(SOAP_ACTION, envelope);
					obj_register = envelope.getResponse();
					obj_register.toString();
					// The SOAP result is itself an XML string, so it is parsed a second time with
					// SAX, and the handler collects the registration records.
					SAXParserFactory spf= SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					xr.setEntityResolver(new EmptyEntityResolver());
					HanldlerRegistrationPage xmlHandler = new HanldlerRegistrationPage();
					xr.setContentHandler(xmlHandler);
					String str = envelope.getResponse().toString();
					// getBytes uses the platform default charset, and the SAX parser then detects
					// the encoding from the bytes or the XML declaration.
					InputStream inputStream = new ByteArrayInputStream(str.getBytes());
					InputSource is = new InputSource(inputStream);
					xr.parse(is);
					namaz_registration = xmlHandler.getRegistration_Id();
					Log.v("RESPONSE", "" + obj_register.toString().trim());

				} 
				catch (Exception e) 
				{
					// Toasts must be shown on the UI thread, so the error is posted through
					// runOnUiThread. The list keeps its earlier contents, so onPostExecute may
					// still act on an older result.
					obj_register = e.toString();
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							Toast.makeText(getApplicationContext(),""+ e.toString(), Toast.LENGTH_SHORT).show();
						}
					});
					Log.v("Error:", "" + obj_register);
				}
			} 
			catch (Exception ex) 
			{
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.hide();
			try
			{
				// An empty list means the call failed or returned no records, and nothing further
				// happens.
				if (namaz_registration.size()>0) 
				{
					String strRegistrationNo=namaz_registration.get(0).getRegistration_Id();
					String strRegistrationName=namaz_registration.get(0).getRegistration_Name();
					String strRegistrationQRCode=namaz_registration.get(0).getRegistration_QRCode();
					String strRegistrationEmail=namaz_registration.get(0).getRegistration_Email();
					String strRegistrationPhone=namaz_registration.get(0).getRegistration_Phone();
					String strRegistrationMasjidID=namaz_registration.get(0).getRegistration_Masjid_ID();
					String strRegistrationMasjidName=namaz_registration.get(0).getRegistration_Masjid_Name();
					String strRegistrationMasjidURL=namaz_registration.get(0).getRegistration_Masjid_URL();

					// The service uses registration id "0" to mean no matching user.
					if(strRegistrationNo.equalsIgnoreCase("0"))
					{
						dialogPopupMessage("User Does not Exist", "Please enter previously registered Phone Number or Create new Registration");
					}
					else
					{
						// finish() only schedules the activity to close, so the preference writes
						// below still run in this call.
						Intent intent=new Intent(getApplicationContext(),SelectMasjid.class);
						startActivity(intent);
						finish();
						
						// The whole profile from the first record is saved under "config_info"
						// keys in one commit.
						spf_Config = getSharedPreferences("config_info",0);
						Editor editor = spf_Config.edit();
						editor.putString("config_info_save",strRegistrationNo);
						editor.putString("config_info_save_name",strRegistrationName);
						editor.putString("config_info_save_qrcode",strRegistrationQRCode);
						editor.putString("config_info_save_email",strRegistrationEmail);
						editor.putString("config_info_save_phone",strRegistrationPhone);
						editor.putString("config_info_save_masjid_id",strRegistrationMasjidID);
						editor.putString("config_info_save_masjid_name",strRegistrationMasjidName);
						editor.putString("config_info_save_masjid_url",strRegistrationMasjidURL);
						
						editor.commit();
					}
				}
			}
			catch (Exception e) 
			{
				Toast.makeText(getApplicationContext(), ""+ e.toString(),Toast.LENGTH_SHORT).show();
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * Fetches the masjid list with a parameterless GetMasjidDetails call and installs it in the
	 * spinner adapter. Errors are only logged, which leaves the list empty and leads to the "No
	 * data found." toast.
	 */
	private class HttpGetMasjidList extends AsyncTask<Void, Void, Void> 
	{

		@Override
		protected void onPreExecute() 
		{
			pDialog = new ProgressDialog(RegistrationPage.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				SoapObject namaz = new SoapObject(NAMESPACE,OPERATION_NAME_MASJID);

				Log.i("GetMasjidDetails-----!", "" + namaz);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(namaz);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try 
				{
					androidHttpTransport.call(SOAP_ACTION_MASJID, envelope);
					Object	obj_namaz_timing = envelope.getResponse();

					obj_namaz_timing.toString();
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					xr.setEntityResolver(new EmptyEntityResolver());
					HanldlerGetMasjidList xmlHandler = new HanldlerGetMasjidList();
					xr.setContentHandler(xmlHandler);
					String str = envelope.getResponse().toString();
					InputStream inputStream = new ByteArrayInputStream(str.getBytes());
					InputSource is = new InputSource(inputStream);
					xr.parse(is);
					// Replaces the list reference rather than filling the old list, so the adapter
					// gets the parsed list directly.
					getMasjidName = xmlHandler.getMasjidName();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} 
				catch (Exception e) 
				{
					Log.v("Error:", "" + e.toString());
				}
			} 
			catch (Exception ex) 
			{

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.hide();
			try
			{
				// The adapter is attached only when there is data, so the selection listener never
				// fires on an empty spinner.
				if (getMasjidName.size()>0) 
				{
					MyAdapterGetMasjidName myadapterGetMasjidName = new MyAdapterGetMasjidName(getMasjidName);
					myadapterGetMasjidName.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
					spinnerMasjidName.setAdapter(myadapterGetMasjidName);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception e) 
			{

			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * A minimal SpinnerAdapter that inflates a fresh spinner_radio row for every position without
	 * reusing views. The observer methods do nothing, so the spinner is never told when the data
	 * changes.
	 */
	private class MyAdapterGetMasjidName implements SpinnerAdapter 
	{
		List<GetMasjidNameList> data;

		public MyAdapterGetMasjidName(List<GetMasjidNameList> data2)
		{
			this.data = data2;      
		}
		@Override
		public int getCount() 
		{ 
			return data.size();
		}
		@Override
		public Object getItem(int arg0) 
		{ 
			return data.get(arg0);
		}
		@Override
		public long getItemId(int arg0) 
		{
			// The position doubles as the id, and hasStableIds returns false to match.
			return arg0;
		}

		@Override
		public int getItemViewType(int arg0) 
		{ 
			return android.R.layout.simple_spinner_dropdown_item;
		}
		@SuppressLint("InflateParams")
		@Override
		public View getView(int arg0, View arg1, ViewGroup arg2) 
		{ 
			LayoutInflater inflater = (LayoutInflater) getSystemService
					(Context.LAYOUT_INFLATER_SERVICE);

			View row = inflater.inflate(R.layout.spinner_radio, null);
			txtViewMasjidName = (TextView) row.findViewById(R.id.txtBusiness);
			// Reads the activity's getMasjidName field rather than data; the two refer to the same
			// list when the adapter is built in onPostExecute.
			GetMasjidNameList od = getMasjidName.get(arg0);
			txtViewMasjidName.setText(od.getMasjid_Name());
			return row;
		}
		@Override
		public int getViewTypeCount()
		{
			return 1;
		}
		@Override
		public boolean hasStableIds() 
		{ 
			return false;
		}
		@Override
		public boolean isEmpty()
		{
			return false;
		}
		@Override
		public void registerDataSetObserver(DataSetObserver arg0) 
		{
		}

		public void setDropDownViewResource(int arg0)
		{
		}
		@Override
		public void unregisterDataSetObserver(DataSetObserver arg0)
		{
		}
		@Override
		public View getDropDownView(int arg0, View arg1, ViewGroup arg2) 
		{
			// The dropdown rows use the same layout and text as the closed spinner.
			return getView(arg0, arg1, arg2);
		}
	}

	/**
	 * Asks GetVerificationCode whether the phone and email are known and, when a code comes back,
	 * opens VerificationCode with the user's details and that code.
	 */
	private class HttpVerificationCode extends AsyncTask<Void, Void, Void>
	{
		@Override
		protected void onPreExecute() 
		{
			// Clearing here means a failed call leaves the list empty, so onPostExecute shows "No
			// data found." rather than acting on an earlier response.
			verificationtDetails.clear();
			pDialog = new ProgressDialog(RegistrationPage.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) 
		{
			try 
			{
				SoapObject namaz = new SoapObject(NAMESPACE, OPERATION_NAME_CODE);
				PropertyInfo property = new PropertyInfo();
				property.setName("phone_number");
				property.setValue(PhoneNo);
				property.setType(String.class);
				namaz.addProperty(property);
				
				property = new PropertyInfo();
				property.setName("email");
				property.setValue(EmailID.trim());
				property.setType(String.class);
				namaz.addProperty(property);

				Log.i("Register-----!", "" + namaz);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(namaz);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try 
				{
					androidHttpTransport.call(SOAP_ACTION_CODE, envelope);
					obj_register = envelope.getResponse();
					obj_register.toString();
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();
					xr.setEntityResolver(new EmptyEntityResolver());
					HanldlerVerificationCodeDetails xmlHandler = new HanldlerVerificationCodeDetails();
					xr.setContentHandler(xmlHandler);
					String str = envelope.getResponse().toString();
					InputStream inputStream = new ByteArrayInputStream(str.getBytes());
					InputSource is = new InputSource(inputStream);
					xr.parse(is);
					verificationtDetails = xmlHandler.getUserDetail();
					// The response carries the verification code, so only its arrival is logged
					Log.v("RESPONSE", "Verification code response received");
				} 
				catch (Exception e) 
				{
					// On failure the error is toasted on the UI thread, and verificationtDetails
					// stays cleared.
					obj_register = e.toString();
					runOnUiThread(new Runnable()
					{
						public void run()
						{
							Toast.makeText(getApplicationContext(),
									"" + e.toString(), Toast.LENGTH_SHORT).show();
						}
					});
					Log.v("Error:", "" + obj_register);
				}
			} 
			catch (Exception ex) 
			{
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) 
		{
			pDialog.hide();
			try
			{
				// The branches in order are: an existing user gets the already-registered dialog;
				// registration id "0" gets the not-exist dialog; otherwise the code drives the
				// next screen.
				if (verificationtDetails.size()>0) 
				{
					String strUserStatus=verificationtDetails.get(0).getUser_ExistUser();
					if(strUserStatus.equalsIgnoreCase("true"))
					{
						dialogPopupMessage("Phone Number is already Registered", "This phone number is already registered. Please use the top section 'Already Registered' to access/connect to your SMART Jamaat App.");
					}	
					else
					{
						String strUserNo=verificationtDetails.get(0).getUser_Registration_Id();
						if(strUserNo.equalsIgnoreCase("0"))
						{
							dialogPopupMessage("User Does not Exist", "Please enter previously registered Phone Number or Create new Registration");
						}
						else
						{
							String strVerificationcode=verificationtDetails.get(0).getUser_Verification();
							// Replaces EmailID with the email from the server, so the
							// returning-user path, which sent an empty email, still passes a real
							// address to VerificationCode.
							EmailID=verificationtDetails.get(0).getUser_Email();

							// An empty verification code leaves the user on this screen without
							// any message.
							if(strVerificationcode.length()>0)
							{
								// The returning-user path passes masjid number "0", and a new
								// registration passes the spinner's selected masjid id.
								if(Name.equalsIgnoreCase("zed_scape"))
								{
									Intent intent=new Intent(getApplicationContext(),VerificationCode.class);
									intent.putExtra("name",Name);
									intent.putExtra("email",EmailID);
									intent.putExtra("phone",PhoneNo);
									intent.putExtra("masjidno","0");
									intent.putExtra("code",strVerificationcode);
								
									startActivity(intent);
								}
								else
								{
									Intent intent=new Intent(getApplicationContext(),VerificationCode.class);
									intent.putExtra("name",Name);
									intent.putExtra("email",EmailID);
									intent.putExtra("phone",PhoneNo);
									intent.putExtra("masjidno",strMasjidID);
									intent.putExtra("code",strVerificationcode);
								
									startActivity(intent);
								}
							}
						}
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}
			catch (Exception e) 
			{
				Toast.makeText(getApplicationContext(), "" + e.toString(), Toast.LENGTH_SHORT).show();
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * Shows the normal-message layout with a title and subtitle. Its OK button only cancels the
	 * dialog held in dialog_att.
	 */
	private void dialogPopupNormal(String strTitle,String strSubtile)
	{
		dialog_att = new Dialog(RegistrationPage.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_normal_msg);
		dialog_att.setCancelable(false);
		TextView txtViewTitle=(TextView) dialog_att.findViewById(R.id.textViewId);
		TextView txtViewSubTitle=(TextView) dialog_att.findViewById(R.id.textViewId1);

		txtViewTitle.setText(strTitle);
		txtViewSubTitle.setText(strSubtile);


		Button btnOk=(Button) dialog_att.findViewById(R.id.btnDialogOk);
		btnOk.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{
				dialog_att.cancel();
			}
		});

		dialog_att.show();
	}

	/**
	 * Each call builds a new non-cancelable dialog into dialog_att, so OK closes the dialog that
	 * was built most recently.
	 */
	private void dialogPopupMessage(final String strTitle,final String strSubtile)
	{
		dialog_att = new Dialog(RegistrationPage.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_popup_msg);
		dialog_att.setCancelable(false);

		TextView txtViewTitle=(TextView) dialog_att.findViewById(R.id.textViewId);
		TextView txtViewSubTitle=(TextView) dialog_att.findViewById(R.id.textViewId1);

		txtViewTitle.setText(strTitle);
		txtViewSubTitle.setText(strSubtile);

		Button btnOk=(Button) dialog_att.findViewById(R.id.btnDialogOk);
		btnOk.setOnClickListener(new OnClickListener() 
		{

			@Override
			public void onClick(View arg0) 
			{
				// The subtitle string identifies the minimum-length error, and only that error
				// clears both phone fields so the user can enter the number again.
				if(strSubtile.equalsIgnoreCase("Please enter minimum 8 digits number"))
				{
					edtphoneno.setText("");
					edtphoneno1.setText("");
					dialog_att.cancel();
				}
				else
				{
					dialog_att.cancel();
				}
			}
		});

		dialog_att.show();
	}
	private boolean isValidEmail(String email) 
	{
		// Accepts a local part of letters, digits, "_", "-" and "+", possibly split by dots, then
		// "@", then domain labels ending in a dot and at least two letters. A value whose last
		// label is one letter or contains a digit fails.
		Pattern pattern = Pattern
				.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
		Matcher matcher = pattern.matcher(email);
		return matcher.matches();
	}
}

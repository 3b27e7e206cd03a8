/*
 * Offers a volunteer three check-in actions in a fixed list. The first two rows record the chosen
 * check-in kind in the vol_salah_info preferences and open VolunteerScan. The third row starts a
 * ZXing QR scan whose result comes back through onActivityResult. A scanned integer goes into
 * RegisterID, and VaccinedRecordTask looks up that registration's vaccination details over SOAP.
 * It then either opens VaccinationRecoedVerification for the person or reports that the record is
 * already verified.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerGetVanccinationDetails;
import com.tellevia.advance.masjid.utils.GetVaccinationDetails;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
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

public class VolunteerSalahList extends Activity {
	

	ProgressDialog pDialog;
	public final String SOAP_ACTION_VACCINE_DETAILS ="http://tempuri.org/GetVaccineDetails";
	public final String OPERATION_NAME_VACCINE_DETAILS = "GetVaccineDetails";
	public final String NAMESPACE = "http://tempuri.org/";
	
	/**
	 * Cleared in onPreExecute and replaced by the parsed reply in the background; onPostExecute
	 * reads only its first entry.
	 */
	public List<GetVaccinationDetails> vaccination_details=new ArrayList<GetVaccinationDetails>();
	SharedPreferences sp_url;//Variable used for storing SharedPrefrences values
	public String SOAP_ADDRESS;
	
	ListView listView;
	
	/**
	 * Row labels. The click listener acts on positions 0 to 2 in this order, so reordering the
	 * array changes what each row does.
	 */
	String[] iNames = {"Regular Salah Check In","Special Salah / Events Check In","Verify Vax Record"};
	
	SharedPreferences spf_Salah;
	
	String strMessage;
	String strSubMsg;
	Dialog dialog_att;
	
	/**
	 * Registration number taken from the scanned QR code; it is set before each lookup task starts
	 * and sent as registration_id.
	 */
	int RegisterID;
	String checkVaccinated;
	String Name;
	String EmailID;
	String PhoneNo;
	String UserID;
	
	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.volunteer_salah_list);
		
		 ActionBar actionBar=getActionBar();
	        actionBar.setCustomView(R.layout.action_bar_text);
	        actionBar.setDisplayShowTitleEnabled(false);
	        actionBar.setDisplayShowCustomEnabled(true);
	        TextView textviewTitle = (TextView) findViewById(R.id.mytext);
	        textviewTitle.setText("Masjid Check In");
		
		sp_url=getSharedPreferences("ConnectURL", 0);//Reading the saved connection URL value using SharedPreferences.
        SOAP_ADDRESS=sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
        Log.v("URL",""+SOAP_ADDRESS);
		
		listView = (ListView)findViewById(R.id.listViewSalah);
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int myposition, long arg3) {
				// Row positions match the order of iNames. The check-in kind is written after
				// startActivity but still before VolunteerScan's onCreate runs, because that can
				// start only after this UI-thread handler returns, and commit is synchronous.
				if(myposition==0){
					Intent i=new Intent(getApplicationContext(), VolunteerScan.class);
					startActivity(i);
					
					spf_Salah = getSharedPreferences("vol_salah_info", 0);  		    
		            SharedPreferences.Editor editor_config = spf_Salah.edit();
			        editor_config.putString("vol_salah_checkin", "RegularSalah");
			        editor_config.commit();
			        
			        
				}else if(myposition==1){
					Intent i=new Intent(getApplicationContext(), VolunteerScan.class);
					startActivity(i);
					
					spf_Salah = getSharedPreferences("vol_salah_info", 0);  		    
		            SharedPreferences.Editor editor_config = spf_Salah.edit();
			        editor_config.putString("vol_salah_checkin", "SpecialSalah");
			        editor_config.commit();
			        
				}else if(myposition==2){
					// Limits scanning to QR codes, with no beep, and uses
					// QRScanUserVerifiedVaccination as the capture screen; the result arrives in
					// onActivityResult.
					IntentIntegrator scanIntegrator = new IntentIntegrator(VolunteerSalahList.this);
					scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);

					scanIntegrator.setOrientationLocked(true);
					scanIntegrator.setCameraId(0);//0 - For Back camera, 1 - front camera
			        scanIntegrator.setBeepEnabled(false);
			        scanIntegrator.setBarcodeImageEnabled(true);
			        scanIntegrator.setCaptureActivity(QRScanUserVerifiedVaccination.class);
			        scanIntegrator.initiateScan();
				}
			}
		});
				
		listView.setAdapter(new ActivityGetAdapter());		
		
	}
	
	public class ActivityGetAdapter extends BaseAdapter
	{	
		    @Override
		    public int getCount() {
		        // The row count follows iNames, so the list has three rows.
		        return iNames.length;
		        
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
				LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				// A new row is inflated on every call and convertView is not reused, so each call
				// returns a fresh view.
				View rowView = inflater.inflate(R.layout.list_display_salah_, null);
				
				
				TextView list_fullname = (TextView)rowView.findViewById(R.id.bookslot);
				
				// Each branch sets the label at the same index, so every row shows
				// iNames[position].
				if(position==0){
					list_fullname.setText(iNames[position]);
				}else if(position==1){
					list_fullname.setText(iNames[position]);
				}else if(position==2){
					list_fullname.setText(iNames[position]);
				}
			return rowView;
			}
	
}
	
	//get a scan result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        
      //retrieve scan result
      IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
      
      // parseActivityResult gives null for results that did not come from the scanner, and those
      // are passed on to the superclass.
      if (scanningResult != null) {
          //we have a result
          String scanContent = scanningResult.getContents();
         // Null contents means the scan was backed out of without reading a code.
         if (scanContent == null) {
        	 Toast.makeText(VolunteerSalahList.this, "Cancelled", Toast.LENGTH_LONG).show();
         } else {
        	 try {
				// The QR text must be a plain integer: '125' sets RegisterID to 125. Anything
				// else, such as 'abc' or a number beyond int range, throws, and the invalid-code
				// dialog is shown instead of starting the lookup.
				RegisterID = Integer.parseInt(scanContent);
				new VaccinedRecordTask().execute();
			} catch (Exception e) {
				strMessage = "Please scan valid User QR Code";
				strSubMsg = "";
				dialogPopupMessage("Please scan valid User QR Code","");
			}  		        	 		
         }
      }
      else{
          super.onActivityResult(requestCode, resultCode, intent);
      }
    } 
	
    private class VaccinedRecordTask extends AsyncTask<Void, Void, Void>{
		@Override
		protected void onPreExecute() {
			// Clearing here, on the UI thread before the call, means a failed lookup leaves the
			// list empty, so no stale result from an earlier scan is shown.
			vaccination_details.clear();
			pDialog = new ProgressDialog(VolunteerSalahList.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();		
		}
		@Override
		protected Void doInBackground(Void... params) {
			try{
				// The request carries only the scanned registration_id, as an integer parameter.
				SoapObject Listdetails = new SoapObject(NAMESPACE, OPERATION_NAME_VACCINE_DETAILS);
                PropertyInfo propertyinfo = new PropertyInfo();
                propertyinfo.setName("registration_id");
                propertyinfo.setValue(RegisterID);
                propertyinfo.setType(Integer.class);
                Listdetails.addProperty(propertyinfo);               

                Log.i("GetVaccineDetails-----!",""+Listdetails);

                SoapSerializationEnvelope env = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                env.dotNet=true;
                env.setOutputSoapObject(Listdetails);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

                try {
                    androidHttpTransport.call(SOAP_ACTION_VACCINE_DETAILS, env);
                    Log.i("Get Vaccination Details-----!",""+env.getResponse().toString());
                    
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
	                HanldlerGetVanccinationDetails xmlhandler = new HanldlerGetVanccinationDetails();
	                xr.setContentHandler(xmlhandler);
	                
	                // Parses the response's string form with the handler; vaccination_details is
	                // replaced only if parsing finishes without throwing.
	                ByteArrayInputStream is = new ByteArrayInputStream(env.getResponse().toString().getBytes());	                
	                xr.parse(new InputSource(is));
	                
	                vaccination_details = xmlhandler.getVaccination();       
                    Log.w("RESPONSE SUCCESS:","SUCCESS.............!");
                    
                } 
                catch (Exception e){
                  // Call and parse failures are only logged, so the user later sees 'No data
                  // found.' instead of the error.
                  Log.v("Error:",""+e.toString());
                 }
			}catch (Exception e) {
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			pDialog.hide();
			try{
				if(vaccination_details.size() >0){					
					checkVaccinated = vaccination_details.get(0).getRegistration_Vaccined();								
					Name = vaccination_details.get(0).getRegistration_Name();
					EmailID = vaccination_details.get(0).getRegistration_Email();
					PhoneNo = vaccination_details.get(0).getRegistration_Phone();
					UserID = vaccination_details.get(0).getRegistration_Id();					
					
					// Any flag value other than '1' (compared ignoring case), such as '0' or an
					// empty string, opens the verification screen with the person's details. '1'
					// shows the already-verified dialog instead.
					if(!checkVaccinated.equalsIgnoreCase("1")){
						
						Intent i = new Intent(getApplicationContext(), VaccinationRecoedVerification.class);
						i.putExtra("name", Name);
						i.putExtra("email", EmailID);
						i.putExtra("phone", PhoneNo);
						i.putExtra("userid", UserID);
		                startActivity(i);
		                
					}else{
						
						dialogPopupMessage("Attendee Vax Record is already Verified","");
					}
				}
				else{		
					// Reached when the lookup failed or the reply held no records.
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				}
				
			}catch (Exception e) {
			}
				Log.v("on post execute", "Status Update changes..");
			}
		}
		
	//Alert message popup
	private void dialogPopupMessage(String message,String sub_message){
		// Shows a single-message dialog that cannot be cancelled and closes only through its OK
		// button; each call replaces dialog_att, which the button's listener cancels.
		dialog_att = new Dialog(VolunteerSalahList.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_popup_single_txt_msg);
		dialog_att.setCancelable(false);
		TextView myMessage = (TextView) dialog_att.findViewById(R.id.textViewId);
		Button btnDialogOk = (Button) dialog_att.findViewById(R.id.btnDialogOk);
		myMessage.setText(message);
		btnDialogOk.setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				dialog_att.cancel();
				}
			});
			
		dialog_att.show();
		}

	/**
	 * No action is taken when pointer capture changes.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}	

}

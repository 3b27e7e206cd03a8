/*
 * Shows a contact screen for the masjid saved in shared preferences. onCreate reads the user name,
 * masjid name, image URL and the address, phone, email and website kept under salah_table_info,
 * fills the text views, then starts DownloadImage to fetch the masjid picture. DownloadImage shows
 * the shared pDialog from its constructor, downloads and decodes the bitmap in the background,
 * then dismisses the dialog and either shows the bitmap or hides the image view. The five bottom
 * tabs are routed through onClick to other screens. HttpContactUSMasjid posts a GetMasjidServices
 * SOAP call and keeps the reply or error text in obj_register.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class ContactMasjid extends Activity implements View.OnClickListener {
	
	ImageView image;
	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	public String SOAP_ADDRESS;	
	/**
	 * Shared by the tasks: each one creates its dialog into this field, and each onPostExecute
	 * dismisses whatever the field holds at that moment.
	 */
	private ProgressDialog pDialog;
	SharedPreferences sp_usercode,sp_masjid,sp_url,sp_SalahTable;
	String UserName,UserCode,MasjidName,MasjidID,MasjidURL,MAddress,MPhoneNo,MEmailID,MWebsite;
	/**
	 * Holds the SOAP response object from HttpContactUSMasjid, or the exception text when the call
	 * fails, so its runtime type varies.
	 */
	private Object obj_register;
	TextView txtName,txtMasjidName,txtAddress,txtPhoneNo,txtEmail,txtWebsite;

     // SOAP Action URI again Namespace + Web method name
    public final String SOAP_ACTION = "http://tempuri.org/GetMasjidServices";

    // Web method name
    public final String OPERATION_NAME = "GetMasjidServices";

    // SOAP NAMESPACE
    public final String NAMESPACE = "http://tempuri.org/";
    
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_masjid);

		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false); 
		actionBar.setDisplayShowCustomEnabled(true);
		TextView text1=(TextView)findViewById(R.id.mytext);
		text1.setText("Contact Us");
		
		sp_url=getSharedPreferences("ConnectURL",0);
		// The SOAP endpoint comes from preferences; if nothing was saved, the fallback string is
		// used unchanged as the address.
		SOAP_ADDRESS=sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();	
		Log.v("URL", ""+SOAP_ADDRESS);
		
		// Bottom Tab Menu 
				llTab1 = (LinearLayout) findViewById(R.id.llTab1);
				llTab2 = (LinearLayout) findViewById(R.id.llTab2);
				llTab3 = (LinearLayout) findViewById(R.id.llTab3);
				llTab4= (LinearLayout) findViewById(R.id.llTab4);
				llTab5 = (LinearLayout) findViewById(R.id.llTab5);
				
				image = (ImageView) findViewById(R.id.imageView);
				txtName = (TextView) findViewById(R.id.NameShow);
				
				llTab1.setOnClickListener(this);
				llTab2.setOnClickListener(this);
				llTab3.setOnClickListener(this);
				llTab4.setOnClickListener(this);
				llTab5.setOnClickListener(this);
				
				//Saved login UserCode/UserName read from Shared Preference. 
				sp_usercode=getSharedPreferences("config_info",0);
				UserCode=sp_usercode.getString("config_info_save", "iit").toString().trim();
				UserName=sp_usercode.getString("config_info_save_name", "iit").toString().trim();
			
				Log.v("UserCode", ""+UserCode);	
				Log.v("UserName", ""+UserName);	
				
				sp_masjid=getSharedPreferences("masjid_list",0);
				MasjidID=sp_masjid.getString("spf_masjid_id", "iit").toString().trim();		
				MasjidName=sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
				MasjidURL=sp_masjid.getString("spf_masjid_url", "iit").toString().trim();
								
				sp_SalahTable=getSharedPreferences("salah_table_info",0);
				// The contact details default to "Nil", so a masjid with no saved details shows
				// that text rather than an empty field.
				MAddress=sp_SalahTable.getString("salah_address_info_save", "Nil").toString().trim();
				MPhoneNo=sp_SalahTable.getString("salah_phone_info_save", "Nil").toString().trim();
				MEmailID=sp_SalahTable.getString("salah_email_info_save", "Nil").toString().trim();
				MWebsite=sp_SalahTable.getString("salah_website_info_save", "Nil").toString().trim();
				
				txtAddress = (TextView) findViewById(R.id.textAddress);
				txtPhoneNo = (TextView) findViewById(R.id.textPhoneNo);
				txtEmail = (TextView) findViewById(R.id.textEmail);
				txtWebsite = (TextView) findViewById(R.id.textWebsite);
				txtMasjidName = (TextView) findViewById(R.id.textMasjidName);
				
				txtName.setText(UserName);
				txtMasjidName.setText(MasjidName);
				txtAddress.setText(MAddress);
				txtPhoneNo.setText(MPhoneNo);		
				txtEmail.setText(MEmailID);
				txtWebsite.setText(MWebsite);	
				
		// MasjidURL is the image source; a value without a protocol, such as the fallback, makes
		// new URL throw inside the task, so the image view ends up hidden.
		new DownloadImage().execute(MasjidURL);
		
	}
	
	@Override
	public void onClick(View v) {
		
				if (v.getId() == R.id.llTab1) {
					Intent intent = new Intent(getApplicationContext(), NamazTimings.class);
					// CLEAR_TOP drops any screens stacked above an existing NamazTimings, so this
					// tab goes back to it rather than piling another screen on top as the other
					// tabs do.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);				
					startActivity(intent);
				} else if (v.getId() == R.id.llTab2) {
					Intent intent = new Intent(getApplicationContext(), DonateActivity.class);
					startActivity(intent);
				} else if (v.getId() == R.id.llTab3) {
					Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
					startActivity(intent);
				} else if (v.getId() == R.id.llTab4) {	
					Intent intent = new Intent(getApplicationContext(),MediaActivity.class);
					startActivity(intent);
				} else if (v.getId() == R.id.llTab5) {
					Intent intent = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
					startActivity(intent);
				}
			}
	
	/**
	 * Pointer capture changes are ignored; the override has no body.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}
	
	 /**
	  * Sends a GetMasjidServices request with masjid_id fixed at 1 and logs the reply;
	  * onPostExecute only dismisses the dialog, so the result changes no view.
	  */
	 private class HttpContactUSMasjid extends AsyncTask<Void, Void, Void> {

	   
	    @Override
	    protected void onPreExecute() {
	        // Showing progress dialog before sending http request
	        pDialog = new ProgressDialog(ContactMasjid.this);
	        pDialog.setMessage("Loading...");
	        pDialog.setCancelable(false);
	        pDialog.show();
	    }

	    @Override
	    protected Void doInBackground(Void... arg0) {
	    	try {
	    	
	    			// Create SOAP request
		            SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);         
		          
		            PropertyInfo pi_status=new PropertyInfo();
		            
		            pi_status.setName("masjid_id");
		    		pi_status.setValue(1);
		    		pi_status.setType(Integer.class);
		    		request.addProperty(pi_status);
		    		Log.i("Contact Us-----!", "" + request);

		            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
		                SoapEnvelope.VER11);
		            // Switches ksoap2 to the request encoding that .NET web services expect.
		            envelope.dotNet = true;
		            envelope.setOutputSoapObject(request);
		           
		            HttpTransportSE androidHttpTransport = 
		            new HttpTransportSE(SOAP_ADDRESS);
		        
		            //Web method call
		            try {	    		  
		            androidHttpTransport.call(SOAP_ACTION, envelope);
		            
		            obj_register = envelope.getResponse();		           
		            obj_register.toString();
		            Log.v("RESPONSE", ""+obj_register.toString().trim());
		             } catch (Exception e) {
		            // Storing the exception text in the same field lets the log line report
		            // failure and success alike.
		            obj_register = e.toString();
		            Log.v("Error:", ""+obj_register);
		            }
		            
	    	} catch (Exception e) {
	    	}
	    	return null;
	    }
	    
	    
	  
	 
	    @Override
	    protected void onPostExecute(Void result) {
	            	pDialog.dismiss();
	          Log.v("on post execute", "Status Update changes..");
	     	      
	     }

	
}
	 private class DownloadImage extends
	 android.os.AsyncTask<String, Void, Bitmap> {
	 	
	 	 /**
	 	  * The dialog is shown here, on the thread that constructs the task (the UI thread in
	 	  * onCreate), before execute is even called.
	 	  */
	 	 public DownloadImage() {
	 		
	 		// Showing progress dialog before sending http request
		        pDialog = new ProgressDialog(ContactMasjid.this);
		        pDialog.setMessage("Loading...");
		        pDialog.setCancelable(false);
		        pDialog.show();
		    }
	 
	@Override
	protected Bitmap doInBackground(String... params) {
	String url = params[0];
	
	Bitmap mIcon11 = null;
	try {
		// Any failure to open, read or decode leaves mIcon11 null; BitmapFactory also returns null
		// for data it cannot decode.
		InputStream in = new URL(url).openStream();
		mIcon11 = BitmapFactory.decodeStream(in);
		in.close();
		
	} catch (Exception e) {
		
		Log.e("Error Message", "" + e.getMessage());
		e.printStackTrace();
	}
	
	return mIcon11;
	}
	
	@Override
	protected void onPostExecute(Bitmap bitmap) {
		pDialog.dismiss();
		// A null bitmap removes the image view from the layout entirely rather than leaving an
		// empty box.
		if(bitmap==null){
			image.setVisibility(View.GONE);
		}else{
			image.setImageBitmap(bitmap);
		}
	
	}
	}
	
	

}

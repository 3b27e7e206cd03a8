/*
 * Lets a signed-in user reserve or cancel spots for brothers and sisters at one jamaat right away,
 * then shows a check-in result with a stored QR image. onCreate reads the server URL, user and
 * masjid from SharedPreferences and the jamaat from Intent extras, then starts
 * HttpEditDetailsBookingSlots. That task loads current attendees, capacities and the per-person
 * limit into fields. The submit handler checks the entered counts against those fields before a
 * confirm dialog starts HttpBookNamazSlot, while the cancel button confirms and starts
 * HttpCancelBookingNamazSlot. Each task makes a ksoap2 SOAP call off the UI thread, parses the
 * returned string as XML with a SAX handler into a list field, and acts on the first item in
 * onPostExecute.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerCancelBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerEditResrevBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazBookedSlot;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetEditPerPersonBookedSlot;
import com.tellevia.advance.masjid.utils.GetEditResrevBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;
import com.tellevia.advance.masjid.utils.MyReservedSlotMale;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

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
 * Acts as its own click listener: onClick dispatches on the view id for the reserve, cancel,
 * plus/minus and masjid-app controls.
 */
public class InstantReserveSpots extends Activity implements OnClickListener{ 
	
	Dialog dialog,dialog_att;
	Button btn_cancel,btn_masjidApp,btn_submit;
	TextView txtName,txtDate,txtMasjidName,txtjamaatname,txtCapacityBro,txtCapacitySis;
	EditText edtBrothers,edtSisters;
	/**
	 * Scratch values for the submit check, recomputed on every press from the edit fields and the
	 * server strings. attendees and attendees_W hold the server counts minus the user's old
	 * counts, and the SpotTotal values hold those counts plus the new request.
	 */
	int enterSpot,EntBroAddSis,enterSpot_W,EntBroAddSis1,EntBroAddSis2,attendees,attendees1,capacity,SpotTotal;
	int attendees_W1,attendees_W,capacity_W,SpotTotal_W;
	/**
	 * intBrothers and intSisters are the counts HttpBookNamazSlot sends, and the submit check may
	 * set them to 0. brothersCount and sistersCount follow the edit fields for the plus/minus
	 * buttons. intPerPerson is the per-person limit loaded from the server and stays 0 until then.
	 */
	int intBrothers,intSisters=0,brothersCount,sistersCount,intPerPerson,intBrothersOld,intSistersOld,intSequenceID,position;
	/**
	 * Capacity and Attendees, and their _W partners, arrive as strings from GetUserEditDetails and
	 * are parsed again on each submit. strCheck records which button opened the confirm dialog.
	 */
	String JamaatDate,UserName,JamaatTime,Masjid,JamaatName,Capacity,strCheck,Attendees,MasjidName,DateFormate,NamazID,RMasjid_ID,SlotID,strMessage,strSubMsg,strBookSlot;
	CheckBox checkbox;
	/**
	 * A background task replaces each list wholesale with its SAX handler's result, and only the
	 * first element is read afterwards.
	 */
	public List<MyReservedSlotMale> namazReservedMale = new ArrayList<MyReservedSlotMale>();
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	public List<GetEditResrevBookedSlot> editResrveBooked = new ArrayList<GetEditResrevBookedSlot>();
	public List<GetEditPerPersonBookedSlot> editPerPerson = new ArrayList<GetEditPerPersonBookedSlot>();
	/**
	 * Endpoint URL read from the ConnectURL preferences in onCreate; every HttpTransportSE in this
	 * class posts to it.
	 */
	public String SOAP_ADDRESS;
	String EnterSpot,Attendees_W,EnterSpot_W,selectCalDate,Capacity_W,UserCode,MasjidID,BrothersNo,SistersNo,Sequence_Id,strSisters,strBrothers,Namaz_Type,Photo,format24Date,timeZone;
	Bitmap bitmap,bitmapIntent;
	/**
	 * Each SOAP action string is NAMESPACE followed by its operation name.
	 */
	public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeNamaz";
	public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeNamaz";
	public final String SOAP_ACTION_EDIT_BOOK_SLOT="http://tempuri.org/GetUserEditDetails";
	public final String OPERATION_NAME_EDIT_BOOK_SLOT="GetUserEditDetails";
	public final String SOAP_ACTION_BOOK_SLOT="http://tempuri.org/QuickScanBookNamazSlotV1";
	public final String OPERATION_NAME_BOOK_SLOT="QuickScanBookNamazSlotV1";
	public final String NAMESPACE = "http://tempuri.org/";
	Object response = null;
	
	ImageView imgMPlus,imgMminus,imgFPlus,imgFminus;
	/**
	 * Shared by all three tasks: each onPreExecute puts a new non-cancelable dialog here, and
	 * onPostExecute hides whichever one the field holds at that moment.
	 */
	ProgressDialog pDialog;
	SharedPreferences sp_usercode,sp_masjid,sp_url,spf_image;
	/**
	 * Toast texts for the submit check; toastMgsMax7 is shown with the loaded per-person limit
	 * appended.
	 */
	String toastMgsMax7="Maximum Reservable Spots: ",toastMgsCapacity="Spots requested exceeds Max available",toastMgsEmpty="Select Spots",toastMgsEnter0="Please Reserve minimum 1 spot";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instant_reserve_spots);
		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView title = (TextView) findViewById(R.id.mytext);
		title.setText("Instant Reservation");
		
		// Preference files are opened in mode 0 (private), and missing keys fall back to the
		// defaults given in each getString call.
		sp_url = this.getSharedPreferences("ConnectURL", 0);
		SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
		Log.v("URL", "" +SOAP_ADDRESS);
		
		sp_usercode = this.getSharedPreferences("config_info", 0);
		UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
		UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
		Log.v("UserName", "" +UserName);

		sp_masjid = this.getSharedPreferences("masjid_list", 0);
		MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim();
		MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
		
		txtName = (TextView)findViewById(R.id.NameShow);
		imgMPlus = (ImageView)findViewById(R.id.plus_male);
		imgMminus = (ImageView)findViewById(R.id.minus_male);
		imgFPlus = (ImageView)findViewById(R.id.plus_female);
		imgFminus = (ImageView)findViewById(R.id.minus_female);
		txtDate = (TextView)findViewById(R.id.txt_date);
		txtMasjidName = (TextView)findViewById(R.id.txt_Name);
		txtjamaatname = (TextView)findViewById(R.id.txt_jamaat_name);
		edtBrothers = (EditText)findViewById(R.id.edt_enterslot);
		edtSisters = (EditText)findViewById(R.id.edt_enterslot_female);
		btn_cancel = (Button)findViewById(R.id.btn_reserve_cancel);
		btn_masjidApp = (Button)findViewById(R.id.btn_MasjidApp);
		btn_submit = (Button)findViewById(R.id.btn_reserve);
		
		txtCapacityBro = (TextView)findViewById(R.id.txt_capacity_bro);
		txtCapacitySis = (TextView)findViewById(R.id.txt_capacity_sis); 
		
		// Jamaat details come from the launching Intent. NamazID, Sequence_Id, Namaz_Type and
		// RMasjid_ID go into the SOAP calls, while Masjid, DateFormate, JamaatName and JamaatTime
		// feed the labels and the success message.
		NamazID = getIntent().getStringExtra("namaz_id");
		Sequence_Id = getIntent().getStringExtra("sequence_id");
		Namaz_Type = getIntent().getStringExtra("namaz_type");
		JamaatDate = getIntent().getStringExtra("cal_date");
		Masjid = getIntent().getStringExtra("masjid_name");
		RMasjid_ID = getIntent().getStringExtra("masjid_id");
		JamaatName = getIntent().getStringExtra("jamaat_name");
		JamaatTime = getIntent().getStringExtra("jamaat_time");
		BrothersNo = getIntent().getStringExtra("brothers");
		SistersNo = getIntent().getStringExtra("sisters");
		DateFormate = getIntent().getStringExtra("date_formate");
		
		// Photo holds Base64 QR image text, or the default "photo" when nothing was saved;
		// dialogTaskStatus reads the preference again before showing it.
		spf_image = this.getSharedPreferences("QRCode_Image", 0);
		Photo = spf_image.getString("QRCode_Image_Save", "photo").toString().trim(); 
		
		// format24Date is taken once from the device clock here and sent as both cal_date and
		// currentdate, so the requests carry the time this screen was opened, not the time of the
		// tap.
		Date dt = new Date();
		DateFormat dateTimeFormat = new SimpleDateFormat("yyy-MM-dd HH:mm");
		format24Date = dateTimeFormat.format(dt); 
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyy-MM-dd");
		selectCalDate = formatter.format(dt);
		
		// The device's default zone ID, such as Europe/London, is sent with the booking as
		// timezone.
		TimeZone tz = TimeZone.getDefault();
		System.out.println("TimeZone   "+tz.getDisplayName(false, TimeZone.SHORT)+" Timezone id :: "+tz.getID());
		timeZone = tz.getID().toString();

		txtName.setText(UserName);
		txtDate.setText(DateFormate);
		txtMasjidName.setText(Masjid);
		txtjamaatname.setText(JamaatName + " " + JamaatTime);
		
		// The form starts at one brother and no sisters. brothersCount is set to match so
		// minus_male works at once, while sistersCount stays 0.
		edtBrothers.setText("1");
		edtSisters.setText("0");
		brothersCount = 1;
		
		// Started before the listeners are attached; its non-cancelable progress dialog covers the
		// form until the counts arrive.
		new HttpEditDetailsBookingSlots().execute();
		
		checkbox = (CheckBox) findViewById(R.id.checkBox);
		checkbox.setText("I certify that the answer to all the questions in Questionnarie is 'NO'. I agree to the disclaimer and will follow the Guidelines");
		// The box starts checked, so submit starts enabled; unchecking it disables submit and
		// checking it again re-enables it.
		checkbox.setChecked(true);
		checkbox.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(checkbox.isChecked()) {
					btn_submit.setEnabled(true);
			    }
				else {
					btn_submit.setEnabled(false);
				}
			}
		});
		
        btn_cancel.setOnClickListener(this);
        btn_submit.setOnClickListener(this);
		
        imgMPlus.setOnClickListener(this);
        imgMminus.setOnClickListener(this);
        imgFPlus.setOnClickListener(this);
        imgFminus.setOnClickListener(this);
        btn_masjidApp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.btn_reserve) {  
			
			strCheck = "Submit";
			
			// Attendees stays null until HttpEditDetailsBookingSlots has returned data. Both fields
			// must hold text. An empty field only shows the "Select Spots" toast.
			if (Attendees == null){
				Toast.makeText(getApplicationContext(), "No data found." , Toast.LENGTH_LONG).show();
			}else if (edtBrothers.length() > 0  && edtSisters.length() > 0){ 
				
				strBrothers = edtBrothers.getText().toString();
				strSisters = edtSisters.getText().toString();
				
				intSisters = Integer.parseInt(strSisters);  
				intBrothers = Integer.parseInt(strBrothers);
				
				//Male
				EnterSpot = edtBrothers.getText().toString();
				attendees1 = Integer.parseInt(Attendees);
				enterSpot = Integer.parseInt(EnterSpot);
				capacity = Integer.parseInt(Capacity); 
				
				// The user's old counts are taken off the server total before the new request is
				// added. Example: Attendees 10, intBrothersOld 0, Capacity 12 and 2 brothers
				// entered give SpotTotal 12, which passes; 3 brothers give 13 and the capacity
				// toast.
				attendees = attendees1 -intBrothersOld;
				SpotTotal = enterSpot + attendees;
				
				//Female
				EnterSpot_W = edtSisters.getText().toString(); 
				attendees_W1 = Integer.parseInt(Attendees_W);
				enterSpot_W = Integer.parseInt(EnterSpot_W);
				capacity_W = Integer.parseInt(Capacity_W);
				
				attendees_W = attendees_W1 -intSistersOld;
				SpotTotal_W = enterSpot_W + attendees_W;
				
				//Male
				if(attendees >= capacity){
				enterSpot = 0; 
				SpotTotal = 0;
				intBrothers = 0;
				}
				//Female
				if(attendees_W >= capacity_W){ 
					enterSpot_W = 0;
					SpotTotal_W = 0;
					intSisters = 0;
				}
				
				if(SpotTotal <= capacity && SpotTotal_W <= capacity_W){ 
					
					// Example: with intPerPerson 7, 4 brothers and 4 sisters give 8 and the
					// maximum toast, while 4 and 3 pass. If no per-person row was loaded,
					// intPerPerson is 0 and any nonzero request gets the maximum toast.
					EntBroAddSis = enterSpot + enterSpot_W;
					
					if (EntBroAddSis <= intPerPerson) { 	
						// Both counts at 0, including sides zeroed above because they were full,
						// gives the minimum-one-spot toast instead of the dialog.
						if(enterSpot <= 0 && enterSpot_W <= 0){
							Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
						}else{
							AppearDisplayDialogBox("Are you sure you want to submit?"); 
						}
						
					}else{
						Toast.makeText(getApplicationContext(), toastMgsMax7 +intPerPerson, Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
				}
				
			}else{
				Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
			}
		}else if (v.getId() == R.id.btn_reserve_cancel) { 
			// Cancel opens the same confirm dialog; strCheck tells the YES handler which task to
			// start.
			strCheck = "Cancel";
			AppearDisplayDialogBox("Are you sure you want to cancel?"); 
		}else if(v.getId() == R.id.plus_male) { 
			// The plus and minus buttons re-read the field before changing it (an empty field
			// counts as 0), and minus stops at 0.
			if (brothersCount != -1) {
				// The field is read again first so typed values count: typing 5 and pressing plus
				// gives 6.
				brothersCount = edtBrothers.length() > 0 ? Integer.parseInt(edtBrothers.getText().toString()) : 0;
				brothersCount = brothersCount + 1;
				edtBrothers.setText("" + brothersCount); 
			}else{ 
				brothersCount = 0;
				edtBrothers.setText("" + brothersCount); 
			}
		}else if (v.getId() == R.id.minus_male) {
			// When brothersCount is 0 the field is reset to 0 instead of being decremented.
			if (brothersCount != 0) {
				brothersCount = edtBrothers.length() > 0 ? Integer.parseInt(edtBrothers.getText().toString()) : 0;
				brothersCount = Math.max(brothersCount - 1, 0);
				edtBrothers.setText("" + brothersCount); 
			}else{ 
				brothersCount = 0;
				edtBrothers.setText("" + brothersCount); 
			}
		}else if(v.getId() == R.id.plus_female) {
			if (sistersCount != -1) {
				sistersCount = edtSisters.length() > 0 ? Integer.parseInt(edtSisters.getText().toString()) : 0;
				sistersCount = sistersCount + 1;
				edtSisters.setText("" + sistersCount); 
			}else{ 
				sistersCount = 0;
			}
		}else if (v.getId() == R.id.minus_female) {
			// When sistersCount is 0 nothing changes, and the field keeps its current text.
			if (sistersCount != 0) {
				// sistersCount only leaves 0 after plus_female has been pressed, so until then
				// minus leaves a typed sisters count as it is.
				sistersCount = edtSisters.length() > 0 ? Integer.parseInt(edtSisters.getText().toString()) : 0;
				sistersCount = Math.max(sistersCount - 1, 0);
				edtSisters.setText("" + sistersCount); 
			}else{ 
				sistersCount = 0;
			}
		}else if (v.getId() == R.id.btn_MasjidApp) {
			// Opens NamazTimings on top of this screen without finishing it.
			startActivity(new Intent(getApplicationContext(), NamazTimings.class));
		}
	}
	
	/**
	 * Builds a fresh titleless confirm dialog on each call. YES dismisses it and starts the cancel
	 * task when strCheck is "Cancel", and the booking task otherwise; No only dismisses it.
	 */
	private void AppearDisplayDialogBox(String success) {
		dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_dialogbox_msg);
        
        TextView txtMessage_Success = (TextView) dialog.findViewById(R.id.txtMessage); 
        TextView txtMessage_single = (TextView) dialog.findViewById(R.id.txtMessage1);
        
        Button btnYES = (Button) dialog.findViewById(R.id.btnOk);
        Button btnNo = (Button) dialog.findViewById(R.id.btnCancel);
        
        txtMessage_Success.setText(success);
        // The second message line is filled in but then hidden, so only the question shows.
        txtMessage_single.setText("This will BLOCK you from the system and will notify Masjid Admins");
        txtMessage_single.setVisibility(View.GONE);
        
        btnYES.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				if(strCheck.equalsIgnoreCase("Cancel")){
					new HttpCancelBookingNamazSlot().execute();
				}else{
					new HttpBookNamazSlot().execute(); 
				}
			}
		});
        
        btnNo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {  
				dialog.dismiss();
			}
		});
        dialog.show();
	}
	
	/**
	 * Pointer capture changes are ignored.
	 */
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}
	
	//Cancel Booked Slot.....
				private class HttpCancelBookingNamazSlot extends AsyncTask<Void,Void,Void>				
					{
						@Override
						protected void onPreExecute() {
							pDialog = new ProgressDialog(InstantReserveSpots.this);
			     		    pDialog.setMessage("Loading...");
			     		    pDialog.setCancelable(false);
			     		    pDialog.show();
						}

						@Override
						protected Void doInBackground(Void... params) {
							try{
								final SoapObject request = new SoapObject(NAMESPACE,OPERATION_NAME_CANCEL_BOOK_SLOT);
								PropertyInfo sl_no = new PropertyInfo();
								sl_no.setName("sl_no");
								sl_no.setValue(Sequence_Id);  
								sl_no.setType(Integer.class); 
								request.addProperty(sl_no); 
							 
								PropertyInfo namaz_type = new PropertyInfo();
								namaz_type.setName("namaz_type");
								namaz_type.setValue(Namaz_Type);   
								namaz_type.setType(String.class); 
								request.addProperty(namaz_type);  
							
								Log.i("GetCancelBookSlot-----!", ""+request);
								
								final SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
								 envelope.dotNet=true;
								 envelope.setOutputSoapObject(request);
								 
								 HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);

									// Any network or parse failure is only logged.
									// namaz_CancelBookSlot is assigned only after a full parse, so
									// it keeps its old contents, which start empty, and
									// onPostExecute then reports "No data found.".
									try {
										
										transport.call(SOAP_ACTION_CANCEL_BOOK_SLOT, envelope);
										envelope.getResponse().toString();
										
										SAXParserFactory saxPF = SAXParserFactory.newInstance();
										SAXParser saxP =saxPF.newSAXParser();
										XMLReader xmlR = saxP.getXMLReader();
										
										HanldlerCancelBookedSlot hanldler = new HanldlerCancelBookedSlot();
										
										xmlR.setContentHandler(hanldler);
										
										// The string form of the response is parsed again as XML;
										// getBytes encodes it with the platform default charset.
										ByteArrayInputStream is = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
										xmlR.parse(new InputSource(is));
										
										namaz_CancelBookSlot=hanldler.getCancelBookSlot();				
										
										
										Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
									} 		
									catch (Exception ex) {
										Log.v("Error:", "" +ex.toString());
									} 
							}
							catch (Exception e) {
							}
							return null;
						}
						@Override
						protected void onPostExecute(Void result) {
							
							pDialog.hide();
							try{
								//Get Cancelled slot Data.....
								   if(namaz_CancelBookSlot.size() > 0){
									   
									   // Only the first parsed item is read; its id value carries
									   // the True/False result compared below.
									   String msg = namaz_CancelBookSlot.get(0).getCancelBookingSlot_Id();
									   
									   if(msg.equalsIgnoreCase("True")){
										   strMessage = "Spot Cancelled successful";
										   dialogTaskStatus();
									   }else{
										   Toast.makeText(getApplicationContext(), "No Cancelled Slot." , Toast.LENGTH_SHORT).show();
									   }
								   }else{
									   Toast.makeText(getApplicationContext(), "No data found." , Toast.LENGTH_SHORT).show();
								   }
							   }catch (Exception e){
								   
							   }
							   Log.v("on post execute", "Status Update changes..");
						}

						/**
						 * OK starts MyReservation with CLEAR_TOP and NEW_TASK. If a MyReservation
						 * is already in the task, the activities above it, this one included, are
						 * finished; otherwise a new one starts.
						 */
						private void dialogTaskStatus(){	
							dialog_att = new Dialog(InstantReserveSpots.this);					
							dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
							dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
							dialog_att.setCancelable(false);			

							TextView textViewId = (TextView)dialog_att.findViewById(R.id.textViewId);
							TextView textViewId1 =(TextView)dialog_att.findViewById(R.id.textViewId1);
							
							textViewId.setText(strMessage);
							textViewId1.setVisibility(View.GONE);
							
							Button btnDialogOk=(Button)dialog_att.findViewById(R.id.btnDialogOk);
							btnDialogOk.setOnClickListener(new OnClickListener() {

								@Override
								public void onClick(View v) {
									dialog_att.cancel();
									Intent intent=new Intent(getApplicationContext(),MyReservation.class);
			     					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			     					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			     					startActivity(intent);
								}
							});
							dialog_att.show();
						}
					}
	
	
	//Book Slot.....
			private class HttpBookNamazSlot extends AsyncTask<Void,Void,Void>				
				{
					@Override
					protected void onPreExecute() {
						pDialog = new ProgressDialog(InstantReserveSpots.this);
		     		    pDialog.setMessage("Loading...");
		     		    pDialog.setCancelable(false);
		     		    pDialog.show();
					}

					@Override
					protected Void doInBackground(Void... params) {
						try{
							final SoapObject request = new SoapObject(NAMESPACE,OPERATION_NAME_BOOK_SLOT);
							PropertyInfo cal_date = new PropertyInfo();
							cal_date.setName("cal_date");
							cal_date.setValue(format24Date);  
							cal_date.setType(String.class); 
							request.addProperty(cal_date); 
						 
							PropertyInfo block_id = new PropertyInfo();
							block_id.setName("block_id");
							// block_id is always 1 and confirmed always false in this request.
							block_id.setValue(1);   
							block_id.setType(Integer.class); 
							request.addProperty(block_id); 
							
							PropertyInfo attendees = new PropertyInfo();
							attendees.setName("attendees");
							// intBrothers and intSisters are the values left by the submit check,
							// so a full side is sent as 0.
							attendees.setValue(intBrothers);   
							attendees.setType(Integer.class); 
							request.addProperty(attendees); 
							
							PropertyInfo attendees_w = new PropertyInfo();
							attendees_w.setName("attendees_w");
							attendees_w.setValue(intSisters);   
							attendees_w.setType(Integer.class); 
							request.addProperty(attendees_w); 
							
							PropertyInfo namaz = new PropertyInfo();
							namaz.setName("namaz");
							namaz.setValue(NamazID);   
							namaz.setType(Integer.class); 
							request.addProperty(namaz); 
							
							PropertyInfo registration_id = new PropertyInfo();
							registration_id.setName("registration_id");
							registration_id.setValue(UserCode);   
							registration_id.setType(Integer.class); 
							request.addProperty(registration_id); 
							
							PropertyInfo confirmed = new PropertyInfo();
							confirmed.setName("confirmed");
							confirmed.setValue(false);   
							confirmed.setType(Boolean.class); 
							request.addProperty(confirmed);  
							
							PropertyInfo masjid_id = new PropertyInfo();
							masjid_id.setName("masjid_id");
							masjid_id.setValue(RMasjid_ID);   
							masjid_id.setType(Integer.class); 
							request.addProperty(masjid_id); 
							
							PropertyInfo timezone = new PropertyInfo();
							timezone.setName("timezone");
							timezone.setValue(timeZone);   
							timezone.setType(String.class); 
							request.addProperty(timezone); 
							
							Log.i("QuickScanBookNamazSlotV1-----!", ""+request);
							
							final SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
							 envelope.dotNet=true;
							 envelope.setOutputSoapObject(request);
							 
							 HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);

								// As in the cancel task, a failure is only logged and
								// namaz_BookSlot keeps its previous contents.
								try {
									
									transport.call(SOAP_ACTION_BOOK_SLOT, envelope);
									envelope.getResponse().toString();
									
									SAXParserFactory saxPF = SAXParserFactory.newInstance();
									SAXParser saxP =saxPF.newSAXParser();
									XMLReader xmlR = saxP.getXMLReader();
									
									HanldlerNamazBookedSlot hanldler = new HanldlerNamazBookedSlot();
									
									xmlR.setContentHandler(hanldler);
									
									ByteArrayInputStream is = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
									xmlR.parse(new InputSource(is));
									
									namaz_BookSlot=hanldler.getNamazBookSlot();				
									
									Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
								} 		
								catch (Exception ex) {
									Log.v("Error:", "" +ex.toString());
								} 
						}
						catch (Exception e) {
						}
						return null;
					}
					@Override
					protected void onPostExecute(Void result) {
						
						pDialog.hide();
						try{
							//Get Booked slot Data.....
							   if(namaz_BookSlot.size() > 0){
								   SlotID = namaz_BookSlot.get(0).getBook_Slot_Id().toString();
								   
								   if(SlotID.length() > 0){
									   
									   try{
										   // A nonzero numeric id counts as a booking, an id of 0
										   // shows nothing, and non-numeric text falls into the
										   // catch below. Example: 2 brothers and 1 sister give
										   // "Total Spots : 3".
										   int chkSlot = Integer.parseInt(SlotID);
										   if(chkSlot != 0){
											   int slots = intBrothers + intSisters;
											   strMessage = "Check In Successful";
											   strSubMsg = Masjid + "\n" + DateFormate + "\n" + JamaatName + " : " + JamaatTime + "\nTotal Spots : " + slots;
											   dialogTaskStatus();
										   } 
									   }catch (Exception e){
										   // a non-numeric slot id is the server's error message
										   strMessage = SlotID;
										   dialogTaskFalse();
									   } 
								   }else{
									   Toast.makeText(getApplicationContext(), "No data found." , Toast.LENGTH_SHORT).show();
								   }
							   }else{
								   Toast.makeText(getApplicationContext(), "No data found." , Toast.LENGTH_SHORT).show();
							   }
						   }catch (Exception e){
							   
						   }
						   Log.v("on post execute", "Status Update changes..");
					}

					/**
					 * Shows strMessage alone; OK starts SelectMasjid with CLEAR_TOP and NEW_TASK
					 * and then closes the dialog.
					 */
					private void dialogTaskFalse(){	
						dialog_att = new Dialog(InstantReserveSpots.this);					
						dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
						dialog_att.setCancelable(false);			

						TextView textViewId = (TextView)dialog_att.findViewById(R.id.textViewId);
						TextView textViewId1 =(TextView)dialog_att.findViewById(R.id.textViewId1);
						
						textViewId.setText(strMessage);
						textViewId1.setVisibility(View.GONE);
						
						Button btnDialogOk=(Button)dialog_att.findViewById(R.id.btnDialogOk);
						btnDialogOk.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								Intent intent=new Intent(getApplicationContext(),SelectMasjid.class);
		     					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     					startActivity(intent);
								dialog_att.cancel();
							}
						});
						dialog_att.show();
					}
					
					
					/**
					 * Check-in dialog: strMessage on top and strSubMsg below with masjid, date,
					 * jamaat and total spots, plus the QR image when one is saved.
					 */
					private void dialogTaskStatus(){	
						dialog_att = new Dialog(InstantReserveSpots.this);					
						dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog_att.setContentView(R.layout.custom_dialog_checkin_qrcode);
						dialog_att.setCancelable(false);			

						TextView textViewId = (TextView)dialog_att.findViewById(R.id.textViewId);
						TextView textViewId1 =(TextView)dialog_att.findViewById(R.id.textViewId1);
						ImageView imgQRcode =(ImageView)dialog_att.findViewById(R.id.img_QRCode);
						
						textViewId.setText(strMessage);
						textViewId1.setText(strSubMsg);
						
						Button btnDialogOk=(Button)dialog_att.findViewById(R.id.btnDialogOk);
						
						
						// The QR preference is read again here instead of using the value read in
						// onCreate, so an image saved since then is shown.
						spf_image = getSharedPreferences("QRCode_Image", 0);
						Photo = spf_image.getString("QRCode_Image_Save", "photo").toString().trim();  
						
						// The "photo" default means no image was saved, so the ImageView is
						// hidden; otherwise the Base64 text is decoded to bytes and then to a
						// bitmap.
						if(!Photo.equals("photo")){
							byte[] decodedString = Base64.decode(Photo, Base64.DEFAULT);
							InputStream inputStream  = new ByteArrayInputStream(decodedString);
						    bitmap  = BitmapFactory.decodeStream(inputStream);
						    imgQRcode.setImageBitmap(bitmap);
						}else{
							imgQRcode.setVisibility(View.GONE);
						}
						 
						btnDialogOk.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
                            	Intent intent=new Intent(getApplicationContext(),SelectMasjid.class);
		     					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     					startActivity(intent);
								dialog_att.cancel();
							}
						});

						dialog_att.show();
					}
					
					/**
					 * Same message-only dialog as dialogTaskFalse, except that it closes the
					 * dialog before starting SelectMasjid.
					 */
					private void dialogTaskStatusUpdated(){	
						dialog_att = new Dialog(InstantReserveSpots.this);					
						dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
						dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
						dialog_att.setCancelable(false);			

						TextView textViewId = (TextView)dialog_att.findViewById(R.id.textViewId);
						TextView textViewId1 =(TextView)dialog_att.findViewById(R.id.textViewId1);
						
						textViewId.setText(strMessage);
						textViewId1.setVisibility(View.GONE);
						
						Button btnDialogOk=(Button)dialog_att.findViewById(R.id.btnDialogOk);
						btnDialogOk.setOnClickListener(new OnClickListener() {

							@Override
							public void onClick(View v) {
								dialog_att.cancel();
								Intent intent=new Intent(getApplicationContext(),SelectMasjid.class);
		     					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		     					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		     					startActivity(intent);
							}
						});
						dialog_att.show();
					}
				}  
	
	//Load capacity and per-person limit.....
			private class HttpEditDetailsBookingSlots extends AsyncTask<Void,Void,Void>				
				{
					@Override
					protected void onPreExecute() {
						pDialog = new ProgressDialog(InstantReserveSpots.this);
		     		    pDialog.setMessage("Loading...");
		     		    pDialog.setCancelable(false);
		     		    pDialog.show();
					}

					@Override
					protected Void doInBackground(Void... params) {
						try{
							final SoapObject request = new SoapObject(NAMESPACE,OPERATION_NAME_EDIT_BOOK_SLOT);
							
							PropertyInfo reg_id = new PropertyInfo();
							reg_id.setName("reg_id");
							reg_id.setValue(UserCode);    
							reg_id.setType(Integer.class); 
							request.addProperty(reg_id); 
						 
							PropertyInfo cal_date = new PropertyInfo();
							cal_date.setName("cal_date");
							cal_date.setValue(format24Date);     
							cal_date.setType(String.class); 
							request.addProperty(cal_date); 
							
							PropertyInfo namaz_id = new PropertyInfo();
							namaz_id.setName("namaz_id");
							namaz_id.setValue(NamazID);     
							namaz_id.setType(String.class); 
							request.addProperty(namaz_id); 
							
							PropertyInfo masjid_id = new PropertyInfo();
							masjid_id.setName("masjid_id");
							masjid_id.setValue(RMasjid_ID);   
							masjid_id.setType(Integer.class); 
							request.addProperty(masjid_id); 
							
							PropertyInfo currentdate = new PropertyInfo();
							currentdate.setName("currentdate");
							currentdate.setValue(format24Date);   
							currentdate.setType(String.class); 
							request.addProperty(currentdate); 
							
							PropertyInfo namaz_type = new PropertyInfo();
							namaz_type.setName("namaz_type");
							// namaz_type is fixed to "N" here, while the cancel call sends the
							// Intent's Namaz_Type.
							namaz_type.setValue("N");   
							namaz_type.setType(String.class); 
							request.addProperty(namaz_type); 
							
							Log.i("GetUserEditDetails-----!", ""+request);
							
							final SoapSerializationEnvelope envelope=new SoapSerializationEnvelope(SoapEnvelope.VER11);
							 envelope.dotNet=true;
							 envelope.setOutputSoapObject(request);
							 
							 HttpTransportSE transport = new HttpTransportSE(SOAP_ADDRESS);

								try {
									
									transport.call(SOAP_ACTION_EDIT_BOOK_SLOT, envelope);
									envelope.getResponse().toString();
									
									SAXParserFactory saxPF = SAXParserFactory.newInstance();
									SAXParser saxP =saxPF.newSAXParser();
									XMLReader xmlR = saxP.getXMLReader();
									
									HanldlerEditResrevBookedSlot hanldler = new HanldlerEditResrevBookedSlot();
									
									xmlR.setContentHandler(hanldler);
									
									ByteArrayInputStream is = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
									xmlR.parse(new InputSource(is));
									
									// One response fills two lists: capacity and attendee rows,
									// and per-person rows.
									editResrveBooked=hanldler.getEditBookSlot();	
									editPerPerson=hanldler.getEditPerBookSlot();
									
									Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
								} 		
								catch (Exception ex) {
									Log.v("Error:", "" +ex.toString());
								} 
						}
						catch (Exception e) {
						}
						return null;
					}
					@Override
					protected void onPostExecute(Void result) {
						
						pDialog.hide();
						// Any exception, such as a non-numeric count, silently skips the rest of
						// this block; if it happens in the capacity part, the per-person limit is
						// never read.
						try{
							//GetEditResrevBookedSlot Show Data Capacity,Attendees.....
							   if(editResrveBooked.size() > 0){
								   GetEditResrevBookedSlot obj = editResrveBooked.get(0);
								   
								   Capacity = obj.getCheckIn_Capacity().toString();
								   Capacity_W = obj.getCheckIn_Capacity_W().toString();
								   Attendees = obj.getCheckIn_Attendees().toString();
								   Attendees_W = obj.getCheckIn_Attendees_W().toString();
								   
								   // Labels show attendees over capacity, for example "10/12".
								   txtCapacityBro.setText(Attendees + "/" + Capacity);
								   txtCapacitySis.setText(Attendees_W + "/" + Capacity_W);
								   
								   // These locals shadow the fields of the same names; only the
								   // submit handler sets those fields.
								   int capacity =  Integer.parseInt(Capacity);
								   int capacity_W = Integer.parseInt(Capacity_W);
								   
								   int attendees =  Integer.parseInt(Attendees);
								   int attendees_W = Integer.parseInt(Attendees_W);
								   
								   // When both sides are full, submit is disabled and relabelled.
								   // Otherwise only the first full side found is locked, with its
								   // field set to 0, plus/minus hidden and box greyed. Because of
								   // the else-if, sisters are checked only when brothers are not
								   // full.
								   if(attendees >= capacity  && attendees_W >= capacity_W){
									   btn_submit.setText("Reservations are Full");
									   btn_submit.setEnabled(false);
									   btn_submit.setTextColor(Color.BLACK);
									   btn_submit.setBackgroundResource(R.drawable.gradient_full_border_gray);
								   }else{
									   
									   //Capacity
									   if(attendees >= capacity){
										   edtBrothers.setText("0");
										   imgMPlus.setVisibility(View.GONE);
										   imgMminus.setVisibility(View.GONE);
										   edtBrothers.setBackgroundResource(R.drawable.gradient_full_border_gray);
									   }
									   else if(attendees_W >= capacity_W){
										   edtSisters.setText("0");
										   imgFPlus.setVisibility(View.GONE);
										   imgFminus.setVisibility(View.GONE);
										   edtSisters.setBackgroundResource(R.drawable.gradient_full_border_gray);
									   }
								   }
								   
								   
							   }else{
								   Toast.makeText(getApplicationContext(), "No data found." , Toast.LENGTH_LONG).show();
							   }
							   //GetEditPerPersonBookedSlot
							   if(editPerPerson.size() > 0){
								   GetEditPerPersonBookedSlot obj1 = editPerPerson.get(0);
								   
								   String editPerS = obj1.getCheckIn_PerPerson().toString();
								   intPerPerson = Integer.parseInt(editPerS); 
								   
							   }else{
								   Toast.makeText(getApplicationContext(), "No data found." , Toast.LENGTH_LONG).show();
							   }
						   }catch (Exception e){
							   
						   }
						   Log.v("on post execute", "Status Update changes..");
					}

				}
			 
				
}

package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetailsForWoman;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Screen for reserving spots for special salah rows. Each row has a men's set of views and a "_W"
 * set bound to the "_female" layout ids, so every row needs both sets wired.
 */
public class SpecialSalahReserveSpots extends Activity implements View.OnClickListener{

	Button btnZuhrReserve, btnAsrReserve,btnMaghribReserve,btnIshaReserve
	               ,btnJumaReserve , btnJuma2Reserve, btnJuma3Reserve, btnJuma4Reserve,
	               btnJuma5Reserve,btnFajrReserve;
	TextView txtFajrBookSlot, txtZuhrBookSlot, txtAsrBookSlot,txtMaghribBookSlot,txtIshaBookSlot,
	          txtJumaBookSlot , txtJuma2BookSlot, txtJuma3BookSlot,
	          txtJuma4BookSlot, txtJuma5BookSlot ,txtFajrBookSlot_W, txtZuhrBookSlot_W, txtAsrBookSlot_W,txtMaghribBookSlot_W,
	          txtIshaBookSlot_W, txtJumaBookSlot_W , txtJuma2BookSlot_W, txtJuma3BookSlot_W, txtJuma4BookSlot_W,
	          txtJuma5BookSlot_W;
	TextView txtFajrJamatTime,txtZuhrJamatTime, txtAsrJamatTime,txtMaghribJamatTime,txtIshaJamatTime,
	         txtJumaJamatTime ,txtJuma2JamatTime, txtJuma3JamatTime, txtJuma4JamatTime, txtJuma5JamatTime;
	EditText edtFajrEnterSlot,edtZuhrEnterSlot, edtAsrEnterSlot,edtMaghribEnterSlot,edtIshaEnterSlot,
	         edtJuma2EnterSlot, edtJuma3EnterSlot, edtJuma4EnterSlot,
	         edtJuma5EnterSlot, edtJumaEnterSlot,edtFajrEnterSlot_W,edtZuhrEnterSlot_W, edtAsrEnterSlot_W,edtMaghribEnterSlot_W,edtIshaEnterSlot_W,
	         edtJuma2EnterSlot_W, edtJuma3EnterSlot_W, edtJuma4EnterSlot_W,
	         edtJuma5EnterSlot_W, edtJumaEnterSlot_W;
	LinearLayout llFajr, llZuhr,llAsr,llMaghrib,llIsha,llJuma,llJuma2, llJuma3, llJuma4, llJuma5;
	LinearLayout llFajr1, llZuhr1,llAsr1,llMaghrib1,llIsha1,llJuma1,llJuma21, llJuma31, llJuma41, llJuma51;
	
	LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;
	TextView textView1, textView2, textView3, textView4, textView5, textView6 ,
                textView7, textView8, textView9, textView10;
	ImageView imageInfo;
	ImageView imageQRcode;
	/**
	 * Cleared before every details fetch so that each response starts from an empty list.
	 */
	public  List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();;
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
    public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();;
	
	
	SharedPreferences sp_usercode;
	String UserCode, UserName;	
	SharedPreferences sp_masjid;
	String MasjidID, MasjidName;
	ProgressDialog pDialog;
	GetNamazDetails bookSlotDetails;
	TextView txtDate, txtName;
    /**
     * Static, so one list is shared by every instance of this screen. It must be cleared before
     * each fetch, or rows from an earlier screen or load would pile up.
     */
    private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	int capacity, attendees, SpotTotal, enterSpot, EntBroAddSis;
	int capacity_W, attendees_W, SpotTotal_W, enterSpot_W;
	
	String selectDate, selectCalDate ,dateIslamic, events_id, timeZone, cancelEnable1, cancelEnable2, cancelEnable3, cancelEnable4,
				cancelEnable5,cancelEnable6,cancelEnable7,cancelEnable8,cancelEnable9,cancelEnable10, 
				EnterSpot, Capacity, Attendees, EnterSpot_W, Capacity_W, Attendees_W;
	int intReserveSpot, intCapacitySpot,intPerPerson,intReserveSpot_W, intCapacitySpot_W;
	String format24Date;
	Dialog dialog_att;
	
	public String SOAP_ADDRESS ;
	
	// Web-Service Namazdetails
	public final String SOAP_ACTION = "http://tempuri.org/GetSpecialNamazDetails";
	public final String OPERATION_NAME = "GetSpecialNamazDetails";
	
	// Web-Service book slot
	public final String SOAP_ACTION_BOOK_SLOT = "http://tempuri.org/BookSpecialNamazSlotV1";
	public final String OPERATION_NAME_BOOK_SLOT = "BookSpecialNamazSlotV1";
	
	// Web-Service cancel book slot
	public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeSpecialNamaz";
	public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeSpecialNamaz";
		
	public final String NAMESPACE = "http://tempuri.org/";
	
	Object response = null;
	Object obj_register;
	
	String strNamazID, strBookingCancel;
	String strPerPerson;
	String strReserveSpot, strReserveSpot_W;
	String strCapacitySpot, strCapacitySpot_W;
	String strMessage;
	
	SharedPreferences sp_url;
	String  toastMgsMax7 = "Maximum Reservable Spots: ";
	String  toastMgsCapacity = "Spots requested exceeds Max available";
	String  toastMgsEmpty = "Enter Spots";
	String  toastMgsEnter0 = "Please Reserve minimum 1 spot";
	ImageView imageLogout;
	
    String strBookSlot,strBookSlotWoman;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_salah_book_slot);
		ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_text_home);
		actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
		TextView textView =(TextView)findViewById(R.id.mytext);
        imageLogout = (ImageView) findViewById(R.id.img_logout);  
        
        textView.setText("Reserve Spot");
        // Fetch URL Address
        sp_url = getSharedPreferences("ConnectURL", 0);
        // A missing key gives "iit" instead of null, so trim() always has a string to work on. The
        // same fallback applies to the user and masjid values below.
        SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
        Log.v("URL",""+SOAP_ADDRESS);
        
     // Fetch User Name
        sp_usercode = getSharedPreferences("config_info", 0);
        UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();   
        UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();  
        Log.v("UserName", UserName+"");
        
        // Fetch MasjidID  
        sp_masjid = getSharedPreferences("masjid_list", 0);  
        MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim(); 
        MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
        Log.v("MasjidID", MasjidID+"");
        Log.v("MasjidName", MasjidName+"");
        
       //*********************** Book Slot *****************************************//
        txtFajrBookSlot = (TextView)findViewById(R.id.txt_fajrbookslot);
        txtZuhrBookSlot = (TextView)findViewById(R.id.txt_zuhrbookslot);
        txtAsrBookSlot = (TextView)findViewById(R.id.txt_asrbookslot);
        txtMaghribBookSlot = (TextView)findViewById(R.id.txt_maghribbookslot);
        txtIshaBookSlot = (TextView)findViewById(R.id.txt_ishabookslot);
        txtJumaBookSlot = (TextView)findViewById(R.id.txt_jumabookslot);
        txtJuma2BookSlot = (TextView)findViewById(R.id.txt_juma2bookslot);
        txtJuma3BookSlot = (TextView)findViewById(R.id.txt_juma3bookslot);
        txtJuma4BookSlot = (TextView)findViewById(R.id.txt_juma4bookslot);
        txtJuma5BookSlot = (TextView)findViewById(R.id.txt_juma5bookslot);
        
        txtFajrBookSlot_W = (TextView)findViewById(R.id.txt_fajrbookslot_female);
        txtZuhrBookSlot_W = (TextView)findViewById(R.id.txt_zuhrbookslot_female);
        txtAsrBookSlot_W = (TextView)findViewById(R.id.txt_asrbookslot_female);
        txtMaghribBookSlot_W = (TextView)findViewById(R.id.txt_maghribbookslot_female);
        txtIshaBookSlot_W = (TextView)findViewById(R.id.txt_ishabookslot_female);
        txtJumaBookSlot_W = (TextView)findViewById(R.id.txt_jumabookslot_female);
        txtJuma2BookSlot_W = (TextView)findViewById(R.id.txt_juma2bookslot_female);
        txtJuma3BookSlot_W = (TextView)findViewById(R.id.txt_juma3bookslot_female);
        txtJuma4BookSlot_W = (TextView)findViewById(R.id.txt_juma4bookslot_female);
        txtJuma5BookSlot_W = (TextView)findViewById(R.id.txt_juma5bookslot_female);
        
       //*********************** Jamat Time *****************************************//
        txtFajrJamatTime = (TextView)findViewById(R.id.txt_fajrjamattime);
        txtZuhrJamatTime = (TextView)findViewById(R.id.txt_zuhrjamattime);
        txtAsrJamatTime = (TextView)findViewById(R.id.txt_asrjamattime);
        txtMaghribJamatTime = (TextView)findViewById(R.id.txt_maghribjamattime);
        txtIshaJamatTime = (TextView)findViewById(R.id.txt_ishajamattime);
        txtJumaJamatTime = (TextView)findViewById(R.id.txt_jumajamattime);
        txtJuma2JamatTime = (TextView)findViewById(R.id.txt_juma2jamattime);
        txtJuma3JamatTime = (TextView)findViewById(R.id.txt_juma3jamattime);
        txtJuma4JamatTime = (TextView)findViewById(R.id.txt_juma4jamattime);
        txtJuma5JamatTime = (TextView)findViewById(R.id.txt_juma5jamattime);
        
        
       //*********************** Enter the SPots *****************************************//
        edtFajrEnterSlot = (EditText)findViewById(R.id.edt_fajrenterslot);
        edtZuhrEnterSlot = (EditText)findViewById(R.id.edt_zuhrenterslot);
        edtAsrEnterSlot = (EditText)findViewById(R.id.edt_asrenterslot);
        edtMaghribEnterSlot = (EditText)findViewById(R.id.edt_maghribenterslot);
        edtIshaEnterSlot = (EditText)findViewById(R.id.edt_ishaenterslot);
        edtJumaEnterSlot = (EditText)findViewById(R.id.edt_jumaenterslot);
        edtJuma2EnterSlot = (EditText)findViewById(R.id.edt_juma2enterslot);
        edtJuma3EnterSlot = (EditText)findViewById(R.id.edt_juma3enterslot);
        edtJuma4EnterSlot = (EditText)findViewById(R.id.edt_juma4enterslot);
        edtJuma5EnterSlot = (EditText)findViewById(R.id.edt_juma5enterslot);
        
        edtFajrEnterSlot_W = (EditText)findViewById(R.id.edt_fajrenterslot_female);
        edtZuhrEnterSlot_W = (EditText)findViewById(R.id.edt_zuhrenterslot_female);
        edtAsrEnterSlot_W = (EditText)findViewById(R.id.edt_asrenterslot_female);
        edtMaghribEnterSlot_W = (EditText)findViewById(R.id.edt_maghribenterslot_female);
        edtIshaEnterSlot_W = (EditText)findViewById(R.id.edt_ishaenterslot_female);
        edtJumaEnterSlot_W = (EditText)findViewById(R.id.edt_jumaenterslot_female);
        edtJuma2EnterSlot_W = (EditText)findViewById(R.id.edt_juma2enterslot_female);
        edtJuma3EnterSlot_W = (EditText)findViewById(R.id.edt_juma3enterslot_female);
        edtJuma4EnterSlot_W = (EditText)findViewById(R.id.edt_juma4enterslot_female);
        edtJuma5EnterSlot_W = (EditText)findViewById(R.id.edt_juma5enterslot_female);
        
       //*********************** Button for Reserve ******************************************//
        btnFajrReserve = (Button)findViewById(R.id.btn_fajrreserve);
        btnZuhrReserve = (Button)findViewById(R.id.btn_zuhrreserve);
        btnAsrReserve = (Button)findViewById(R.id.btn_asrreserve);
        btnMaghribReserve = (Button)findViewById(R.id.btn_maghribreserve);
        btnIshaReserve = (Button)findViewById(R.id.btn_ishareserve);
        btnJumaReserve = (Button)findViewById(R.id.btn_jumareserve);
        btnJuma2Reserve = (Button)findViewById(R.id.btn_juma2reserve);
        btnJuma3Reserve = (Button)findViewById(R.id.btn_juma3reserve);
        btnJuma4Reserve = (Button)findViewById(R.id.btn_juma4reserve);
        btnJuma5Reserve = (Button)findViewById(R.id.btn_juma5reserve);
        
       //*********************** Different Name of Salh ****************************************// 
        textView1 = (TextView)findViewById(R.id.textViewId1);
        textView2 = (TextView)findViewById(R.id.textViewId2);
        textView3 = (TextView)findViewById(R.id.textViewId3);
        textView4 = (TextView)findViewById(R.id.textViewId4);
        textView5 = (TextView)findViewById(R.id.textViewId5);
        textView6= (TextView)findViewById(R.id.textViewId6);
        textView7 = (TextView)findViewById(R.id.textViewId7);
        textView8 = (TextView)findViewById(R.id.textViewId8);
        textView9 = (TextView)findViewById(R.id.textViewId9);
        textView10 = (TextView)findViewById(R.id.textViewId10);
        
       //********************** Layout of Salah  ***********************************************//
        llFajr = (LinearLayout)findViewById(R.id.llFajr);
        llFajr1 = (LinearLayout)findViewById(R.id.llFajrBorder);
        llZuhr = (LinearLayout)findViewById(R.id.llZuhr);
        llZuhr1 = (LinearLayout)findViewById(R.id.llZuhrBorder);
        llAsr = (LinearLayout)findViewById(R.id.llAsr);
        llAsr1 = (LinearLayout)findViewById(R.id.llAsrBorder);
        llMaghrib = (LinearLayout)findViewById(R.id.llMaghrib);
        llMaghrib1 = (LinearLayout)findViewById(R.id.llMaghribBorder);
        llIsha = (LinearLayout)findViewById(R.id.llIsha);
        llIsha1 = (LinearLayout)findViewById(R.id.llIshaBorder);
        llJuma = (LinearLayout)findViewById(R.id.llJuma);
        llJuma1 = (LinearLayout)findViewById(R.id.llJumaBorder);
        llJuma2 = (LinearLayout)findViewById(R.id.llJuma2);
        llJuma21 = (LinearLayout)findViewById(R.id.llJuma2Border);
        llJuma3 = (LinearLayout)findViewById(R.id.llJuma3);
        llJuma31= (LinearLayout)findViewById(R.id.llJuma3Border);
        llJuma4 = (LinearLayout)findViewById(R.id.llJuma4);
        llJuma41 = (LinearLayout)findViewById(R.id.llJuma4Border);
        llJuma5 = (LinearLayout)findViewById(R.id.llJuma5);
        llJuma51 = (LinearLayout)findViewById(R.id.llJuma5Border);
        
        
        llTab1 = (LinearLayout)findViewById(R.id.llTab1);
        llTab2 = (LinearLayout)findViewById(R.id.llTab2);
        llTab3 = (LinearLayout)findViewById(R.id.llTab3);
        llTab4 = (LinearLayout)findViewById(R.id.llTab4);
        llTab5 = (LinearLayout)findViewById(R.id.llTab5);
        
        // Only the Fajr to Isha rows are hidden at start. The Juma rows keep the visibility set in
        // the layout.
        llFajr.setVisibility(View.GONE);
        llZuhr.setVisibility(View.GONE);
        llAsr.setVisibility(View.GONE);
        llMaghrib.setVisibility(View.GONE);
        llIsha.setVisibility(View.GONE);
      //*********************** ImageView *****************************************//
        imageInfo = (ImageView)findViewById(R.id.img_info);
        imageQRcode = (ImageView)findViewById(R.id.img_qrcode);
      //*********************** TextView *****************************************//
        txtDate = (TextView)findViewById(R.id.dateShow);
        txtName = (TextView)findViewById(R.id.NameShow);
        txtName.setText(UserName);
      //*********************** Initialize Intent *****************************************//
      
        selectDate = getIntent().getStringExtra("date");
        selectCalDate = getIntent().getStringExtra("cal_date");
        dateIslamic = getIntent().getStringExtra("dateIslamic");
        events_id = getIntent().getStringExtra("events_id");
        // The "date" extra must be present, since split() is called on it. Only the part before
        // "T" is kept: "yyyy-MM-ddTHH:mm:ss" becomes "yyyy-MM-dd". With no "T", the whole string
        // is kept.
        String str_date = selectDate ;
        String[] parts = str_date.split("T");
        String display_date = parts[0];
        // A value not in yyyy-MM-dd form throws ParseException. It is only printed here, so
        // onCreate carries on.
        try {
			formatDate(display_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        
        Date date = new Date();
        // Uses the device's current local time. With SimpleDateFormat, "yyy" prints the full year
        // when formatting; only "yy" cuts it to two digits.
        format24Date = new SimpleDateFormat("yyy-MM-dd HH:mm").format(date);
        
        TimeZone tz = TimeZone.getDefault();  
        System.out.println("TimeZone   "+tz.getDisplayName(false, TimeZone.SHORT)+" Timezone id :: " +tz.getID()); 
        // Holds the zone ID, such as "Europe/London", not the short display name logged above.
        timeZone = tz.getID().toString();
        
        txtDate.setText(MasjidName + "\n" + selectCalDate + "\n" + dateIslamic);  
 
         // With no network, only a toast is shown and nothing is fetched. The click listeners
         // below are still attached in both cases.
         if (!CommonUtilities.isConnectionAvailable(getApplicationContext())) {
  		   CommonUtilities.ShowToastMessage(SpecialSalahReserveSpots.this,
  					"No Network Connection");
  		   
  		} else {
                 // Clear before execute so the task fills empty lists instead of adding to old
                 // results.
                 namazOpenDetails.clear();
  				 namazReservedDetails.clear();
  				 new HttpNamazDetails().execute();
  		} 
        
        // Every button, tab and image sends its clicks to this Activity's onClick. Views are told
        // apart there, so each new clickable view must be registered here and handled there.
        btnFajrReserve.setOnClickListener(this);
        btnZuhrReserve.setOnClickListener(this);
        btnAsrReserve.setOnClickListener(this);
        btnMaghribReserve.setOnClickListener(this);
        btnIshaReserve.setOnClickListener(this);
        btnJumaReserve.setOnClickListener(this);
        btnJuma2Reserve.setOnClickListener(this);
        btnJuma3Reserve.setOnClickListener(this);
        btnJuma4Reserve.setOnClickListener(this);
        btnJuma5Reserve.setOnClickListener(this);
        
        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);
        llTab5.setOnClickListener(this);
        imageInfo.setOnClickListener(this);
        imageQRcode.setOnClickListener(this);
        imageLogout.setOnClickListener(this);
     
        
	}
 
	/**
	 * Turns "yyyy-MM-dd" into full weekday, full month name, two-digit day and year. Both formats
	 * use the default locale and time zone, so names follow the device language and the day does
	 * not shift between parse and format. Throws ParseException when the input does not start with
	 * that pattern.
	 */
	public static String formatDate(String str) throws ParseException {
        String inputPattern = "yyyy-MM-dd";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        Date date = inputFormat.parse(str);

        String outputPattern = "EEEE, MMMM dd, yyy";
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        String formattedDate = outputFormat.format(date);
        return formattedDate;
    }
	 
	/************************* Dialog for Information *****************************************/
	private void dialogInfoStatus() {

		// Both dialogs reuse dialog_att, so opening one replaces the reference to the other.
		dialog_att = new Dialog(SpecialSalahReserveSpots.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_for_info);
		
		dialog_att.show();
}
	/************************* Dialog for Attendance status *****************************************/
	private void dialogTaskStatus() {

		dialog_att = new Dialog(SpecialSalahReserveSpots.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
		// Not cancelable, so Back or an outside tap cannot close it. The user must press OK, which
		// is what triggers the reload.
		dialog_att.setCancelable(false);
        
		TextView textView = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView textView1 = (TextView) dialog_att.findViewById(R.id.textViewId1);
		
		// strMessage must be set before this method is called; the dialog shows whatever it holds
		// at this moment.
		textView.setText(strMessage);
		// Only one message line is used in this dialog.
		textView1.setVisibility(View.GONE);
		
		Button btn = (Button) dialog_att.findViewById(R.id.btnDialogOk);
		btn.setOnClickListener(new View.OnClickListener() {

		  @Override
		  public void onClick(View arg0) {
			  // Reload after a booking or cancel result. The lists are cleared first for the same
			  // reason as in onCreate, then the dialog is closed.
			  namazOpenDetails.clear();
			  namazReservedDetails.clear();
			  new HttpNamazDetails().execute();
			  dialog_att.cancel();
		  }
		  
		 });
		
		dialog_att.show();
}
	

	
}

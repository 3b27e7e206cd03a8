/*
 * Lets a signed-in user reserve or cancel spots for up to ten special prayer slots on one chosen
 * date, with a separate count for each of two sections per slot. onCreate reads the service
 * address, user and masjid from shared preferences, binds the views and, when a network is
 * available, starts HttpNamazDetails, whose onPostExecute fills each row by its list position.
 * onClick checks a row's counts against the fetched figures and starts HttpBookNamazSlot, or finds
 * the matching booking and starts HttpCancelBookingNamazSlot. A successful booking or cancel opens
 * dialogTaskStatus, whose OK button clears the lists and fetches the details again, so the rows
 * are rebuilt from the server.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerCancelBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerNamazDetailsList;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetailsForWoman;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.StringTokenizer;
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
 * Acts as the click listener for every reserve button, tab and image, and onClick dispatches on
 * the view id. The values for the request in progress (strNamazID, strBookSlot, strBookSlotWoman,
 * strBookingCancel) are fields written by onClick on the main thread and read by the tasks in
 * doInBackground, so a task sends whatever those fields hold when its background work runs.
 */
public class SpecialSalahReserveSpots extends Activity implements View.OnClickListener{

	/**
	 * The button text also serves as row state: the details task sets "Reserve" or "Cancel" on
	 * each row, and onClick chooses booking or cancelling by comparing that text.
	 */
	Button btnZuhrReserve, btnAsrReserve,btnMaghribReserve,btnIshaReserve
	               ,btnJumaReserve , btnJuma2Reserve, btnJuma3Reserve, btnJuma4Reserve,
	               btnJuma5Reserve,btnFajrReserve;
	/**
	 * Each row shows reserved/capacity, such as "12/40", once per section; the _W views hold the
	 * second section's pair.
	 */
	TextView txtFajrBookSlot, txtZuhrBookSlot, txtAsrBookSlot,txtMaghribBookSlot,txtIshaBookSlot,
	          txtJumaBookSlot , txtJuma2BookSlot, txtJuma3BookSlot,
	          txtJuma4BookSlot, txtJuma5BookSlot ,txtFajrBookSlot_W, txtZuhrBookSlot_W, txtAsrBookSlot_W,txtMaghribBookSlot_W,
	          txtIshaBookSlot_W, txtJumaBookSlot_W , txtJuma2BookSlot_W, txtJuma3BookSlot_W, txtJuma4BookSlot_W,
	          txtJuma5BookSlot_W;
	/**
	 * Filled from getBookSlot_Jamat_Time of the row at the same position.
	 */
	TextView txtFajrJamatTime,txtZuhrJamatTime, txtAsrJamatTime,txtMaghribJamatTime,txtIshaJamatTime,
	         txtJumaJamatTime ,txtJuma2JamatTime, txtJuma3JamatTime, txtJuma4JamatTime, txtJuma5JamatTime;
	/**
	 * Counts entered for the section read against getBookSlot_Reserved_Slot and
	 * getBookSlot_Capacity.
	 * _W fields hold the count for the section read against getBookSlot_Reserved_Woman and
	 * getBookSlot_Capacity_Woman.
	 */
	EditText edtFajrEnterSlot,edtZuhrEnterSlot, edtAsrEnterSlot,edtMaghribEnterSlot,edtIshaEnterSlot,
	         edtJuma2EnterSlot, edtJuma3EnterSlot, edtJuma4EnterSlot,
	         edtJuma5EnterSlot, edtJumaEnterSlot,edtFajrEnterSlot_W,edtZuhrEnterSlot_W, edtAsrEnterSlot_W,edtMaghribEnterSlot_W,edtIshaEnterSlot_W,
	         edtJuma2EnterSlot_W, edtJuma3EnterSlot_W, edtJuma4EnterSlot_W,
	         edtJuma5EnterSlot_W, edtJumaEnterSlot_W;
	/**
	 * Rows in position order Fajr 0 to Juma5 9. The first five start hidden in onCreate, and the
	 * details task makes visible each position the response fills.
	 */
	LinearLayout llFajr, llZuhr,llAsr,llMaghrib,llIsha,llJuma,llJuma2, llJuma3, llJuma4, llJuma5;
	/**
	 * Border layout around each row, recoloured together with its row when the row cannot be
	 * booked and reset to grey-outlined on each load.
	 */
	LinearLayout llFajr1, llZuhr1,llAsr1,llMaghrib1,llIsha1,llJuma1,llJuma21, llJuma31, llJuma41, llJuma51;
	
	/**
	 * Bottom tabs; each one opens another screen from onClick.
	 */
	LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;
	/**
	 * Name labels by position, set from getBookSlot_Namaz_Name with a suffix such as "(Full)" when
	 * the row is locked.
	 */
	TextView textView1, textView2, textView3, textView4, textView5, textView6 ,
                textView7, textView8, textView9, textView10;
	ImageView imageInfo;
	ImageView imageQRcode;
	/**
	 * Cleared before every details fetch so that each response starts from an empty list.
	 * Reserved entries are matched to a prayer by comparing getReservedSlot_Name_Id with the open
	 * entry's getBookSlot_Name_Id.
	 */
	public  List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();;
	/**
	 * Only the first entry is read after a booking, as the status string from the server.
	 */
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	/**
	 * Cleared in the cancel task's onPreExecute; only the first entry's id is read, and "True" in
	 * any case counts as cancelled.
	 */
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
    /**
     * Replaced on each details fetch; entries are matched to a row by getReservedSlot_Name_Id_W
     * against the open row's name id, and only fill the second section's count.
     */
    public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();;
	
	
	/**
	 * Holds the stored user code and name; the code goes out as reg_id and registration_id.
	 */
	SharedPreferences sp_usercode;
	String UserCode, UserName;	
	/**
	 * Holds the masjid chosen earlier; its id is sent as masjid_id with bookings and detail
	 * requests, and its name heads the date label.
	 */
	SharedPreferences sp_masjid;
	String MasjidID, MasjidName;
	ProgressDialog pDialog;
	GetNamazDetails bookSlotDetails;
	TextView txtDate, txtName;
    /**
     * Static, so one list is shared by every instance of this screen. It must be cleared before
     * each fetch, or rows from an earlier screen or load would pile up.
     * The list also outlives a recreated activity.
     */
    private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	/**
	 * Working values for the last Reserve click: attendees and capacity come from the fetched row,
	 * enterSpot from the field, SpotTotal is enterSpot + attendees, and EntBroAddSis is the sum of
	 * both sections' requested counts. For example 38 reserved of 40 with 3 entered gives
	 * SpotTotal 41, which is over capacity.
	 */
	int capacity, attendees, SpotTotal, enterSpot, EntBroAddSis;
	int capacity_W, attendees_W, SpotTotal_W, enterSpot_W;
	
	/**
	 * selectDate is the raw "date" extra and goes to the server as cal_date, selectCalDate and
	 * dateIslamic are only displayed, and events_id goes out as namaz_id in the details request.
	 */
	String selectDate, selectCalDate ,dateIslamic, events_id, timeZone, cancelEnable1, cancelEnable2, cancelEnable3, cancelEnable4,
				cancelEnable5,cancelEnable6,cancelEnable7,cancelEnable8,cancelEnable9,cancelEnable10, 
				EnterSpot, Capacity, Attendees, EnterSpot_W, Capacity_W, Attendees_W;
	/**
	 * intPerPerson:
	 * This is the upper limit on the combined count of both sections in one request.
	 */
	int intReserveSpot, intCapacitySpot,intPerPerson,intReserveSpot_W, intCapacitySpot_W;
	/**
	 * Device-local time taken once in onCreate and sent unchanged as currentdate with every
	 * request from this screen, including reloads long after it was taken.
	 */
	String format24Date;
	/**
	 * Shared by both dialogs; each call to dialogInfoStatus or dialogTaskStatus points it at a new
	 * Dialog, and the OK handler cancels whichever one it then holds.
	 */
	Dialog dialog_att;
	
	/**
	 * Endpoint for every task, read in onCreate from the "ConnectURL" preferences.
	 */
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
	
	/**
	 * strNamazID is the name id of the row being booked; strBookingCancel is the sequence id of
	 * the booking to cancel, sent as sl_no.
	 */
	String strNamazID, strBookingCancel;
	String strPerPerson;
	String strReserveSpot, strReserveSpot_W;
	String strCapacitySpot, strCapacitySpot_W;
	/**
	 * Text for dialogTaskStatus; each caller sets it immediately before opening the dialog.
	 */
	String strMessage;
	
	SharedPreferences sp_url;
	/**
	 * toastMgsMax7 is shown with the per-booking limit appended, so a limit of 5 reads "Maximum
	 * Reservable Spots: 5".
	 */
	String  toastMgsMax7 = "Maximum Reservable Spots: ";
	String  toastMgsCapacity = "Spots requested exceeds Max available";
	String  toastMgsEmpty = "Enter Spots";
	String  toastMgsEnter0 = "Please Reserve minimum 1 spot";
	ImageView imageLogout;
	
    /**
     * Raw text of the two count fields, sent as attendees and attendees_w; a section found full in
     * onClick is replaced by "0" before the request goes out.
     */
    String strBookSlot,strBookSlotWoman;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Reads stored settings, binds every view, derives the date values and starts the first
		// details fetch. The listeners are attached after the fetch starts, but onClick and the
		// task's onPostExecute both run on the main thread, so neither can run before onCreate
		// returns.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.special_salah_book_slot);
		ActionBar actionBar = getActionBar();
        // The custom action bar layout supplies the mytext title view and img_logout, which are
        // looked up from the activity right after.
        actionBar.setCustomView(R.layout.action_bar_text_home);
		actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
		TextView textView =(TextView)findViewById(R.id.mytext);
        imageLogout = (ImageView) findViewById(R.id.img_logout);  
        
        textView.setText("Reserve Spot");
        // Fetch URL Address
        sp_url = getSharedPreferences("ConnectURL", 0);
        // A missing key falls back to the fixed default string passed here, so the trimmed value
        // is never the result of a missing entry being null.
        SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
        Log.v("URL",""+SOAP_ADDRESS);
        
     // Fetch User Name
        sp_usercode = getSharedPreferences("config_info", 0);
        // User code and display name come from the same preferences file under two keys; the name
        // is shown in txtName below.
        UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();   
        UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();  
        Log.v("UserName", UserName+"");
        
        // Fetch MasjidID  
        sp_masjid = getSharedPreferences("masjid_list", 0);  
        // Masjid id and name are read once here; changing masjid elsewhere does not update a
        // screen already open.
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
        
        // Only the five daily rows start hidden; the Juma rows keep the layout's visibility until
        // the details task sets them visible.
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
        String str_date = selectDate ;
        // Keeps the part before "T", so a value of the form date-T-time becomes just the date.
        // formatDate parses it as yyyy-MM-dd; a value that fails to parse only prints a stack
        // trace and loading carries on.
        String[] parts = str_date.split("T");
        String display_date = parts[0];
        try {
			formatDate(display_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
        
        Date date = new Date();
        // With SimpleDateFormat a year pattern of three letters still prints the full year, so the
        // result reads as year-month-day then 24-hour time in the device's zone.
        format24Date = new SimpleDateFormat("yyy-MM-dd HH:mm").format(date);
        
        TimeZone tz = TimeZone.getDefault();  
        System.out.println("TimeZone   "+tz.getDisplayName(false, TimeZone.SHORT)+" Timezone id :: " +tz.getID()); 
        // The device's time zone id, such as "Europe/London", sent as timezone with each booking
        // so the server can read currentdate in that zone.
        timeZone = tz.getID().toString();
        
        txtDate.setText(MasjidName + "\n" + selectCalDate + "\n" + dateIslamic);  
 
         // Without a network only a toast is shown; the static namazOpenDetails keeps whatever an
         // earlier load left in it, and no row is filled.
         if (!CommonUtilities.isConnectionAvailable(getApplicationContext())) {
  		   CommonUtilities.ShowToastMessage(SpecialSalahReserveSpots.this,
  					"No Network Connection");
  		   
  		} else {
                 namazOpenDetails.clear();
  				 namazReservedDetails.clear();
  				 new HttpNamazDetails().execute();
  		} 
        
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
	 * Parses a yyyy-MM-dd string and returns it in a long form with the full weekday name, full
	 * month name, two-digit day and full year, using the default locale for both patterns; input
	 * that does not match throws ParseException to the caller.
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

		// Shows the info layout with no title; it has no handlers here and can be dismissed by the
		// default back and outside-touch behaviour.
		dialog_att = new Dialog(SpecialSalahReserveSpots.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_for_info);
		
		dialog_att.show();
}
	/************************* Dialog for Attendance status *****************************************/
	private void dialogTaskStatus() {

		// Not cancelable, so the OK button is the only way out, and pressing it reloads the
		// details; the message comes from strMessage set by the caller.
		dialog_att = new Dialog(SpecialSalahReserveSpots.this);
		dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
		dialog_att.setCancelable(false);
        
		TextView textView = (TextView) dialog_att.findViewById(R.id.textViewId);
		TextView textView1 = (TextView) dialog_att.findViewById(R.id.textViewId1);
		
		textView.setText(strMessage);
		// The resolution layout has a second text line that this screen does not use, so it is
		// hidden.
		textView1.setVisibility(View.GONE);
		
		Button btn = (Button) dialog_att.findViewById(R.id.btnDialogOk);
		btn.setOnClickListener(new View.OnClickListener() {

		  @Override
		  public void onClick(View arg0) {
			  // Clearing first means the fresh response is not mixed with old rows; the reload
			  // resets every filled row to the Reserve state and reapplies the user's bookings,
			  // which shows the result of the change.
			  namazOpenDetails.clear();
			  namazReservedDetails.clear();
			  new HttpNamazDetails().execute();
			  dialog_att.cancel();
		  }
		  
		 });
		
		dialog_att.show();
}


	/**
	 * Handles clicks for the daily prayers and up to five Juma slots. Each reserve button works on a
	 * fixed index of namazOpenDetails: Fajr 0, Zuhr 1, Asr 2, Maghrib 3, Isha 4, Juma 5, Juma2 6,
	 * Juma3 7, Juma4 8, Juma5 9. The list order must follow that mapping.
	 */
    @Override
	public void onClick(View v) {

		if (v.getId() == R.id.btn_fajrreserve) {
			// Both fields are captured as raw text first; these strings, not the parsed ints, are
			// what HttpBookNamazSlot sends, apart from being replaced by "0" for a full section
			// below.
			strBookSlot = edtFajrEnterSlot.getText().toString();
			strBookSlotWoman = edtFajrEnterSlot_W.getText().toString();
			// Text other than "Reserve" or "Cancel" matches neither branch and the click does
			// nothing.
			if (btnFajrReserve.getText().equals("Reserve")) {
				// Both fields must hold text even when one section is full; the details task
				// leaves "0" in a locked field, so a full section still passes this check.
				if (edtFajrEnterSlot.length() > 0 && edtFajrEnterSlot_W.length() > 0) {
					// Walks the whole list but acts only at index 0; with an empty list nothing
					// happens, not even a toast.
					for (int i = 0; i < namazOpenDetails.size(); i++) {
						if (i == 0) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtFajrEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							// Example: fetched 35 reserved of 40 with 4 entered gives attendees
							// 35, capacity 40, enterSpot 4 and SpotTotal 39; the second section is
							// computed the same way from its own fields.
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtFajrEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							// A full section is zeroed: with 40 of 40 reserved, enterSpot and
							// SpotTotal become 0 and "0" is sent, so the capacity check below
							// passes for that side and the other side can still be booked.
							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							// Both sections must fit. With 35 of 40 reserved, 4 entered gives 39
							// and is accepted, while 6 entered gives 41 and shows toastMgsCapacity
							// even if the other section fits.
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								// The combined request must not exceed intPerPerson: with a limit
								// of 5, 3 + 2 passes and 3 + 3 shows the limit toast.
								if (EntBroAddSis <= intPerPerson) {
									// At least one section must ask for a spot; 0 and 0, or a
									// zeroed full section beside a 0, shows toastMgsEnter0.
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnFajrReserve.getText().equals("Cancel")) {
				// Finds the user's booking whose name id equals the Fajr row's, ignoring case, and
				// starts a cancel task for each match with that booking's sequence id placed in
				// strBookingCancel.
				for (int i = 0; i < namazReservedDetails.size(); i++) {
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(0).getBookSlot_Name_Id())) {
						strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_zuhrreserve) {
			// Same steps as the Fajr branch, against index 1 and the Zuhr fields; the Zuhr button,
			// not this row's data, decides between Reserve and Cancel.
			strBookSlot = edtZuhrEnterSlot.getText().toString();
			strBookSlotWoman = edtZuhrEnterSlot_W.getText().toString();
			if (btnZuhrReserve.getText().equals("Reserve")) {
				if (edtZuhrEnterSlot.length() > 0 && edtZuhrEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {
						if (i == 1) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtZuhrEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtZuhrEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnZuhrReserve.getText().equals("Cancel")) {
				for (int i = 0; i < namazReservedDetails.size(); i++) {
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(1).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_asrreserve) {

			// Same steps as the Fajr branch, against index 2 and the Asr fields; a response with
			// fewer than three entries leaves this click with no effect.
			strBookSlot = edtAsrEnterSlot.getText().toString();
			strBookSlotWoman = edtAsrEnterSlot_W.getText().toString();

			if (btnAsrReserve.getText().equals("Reserve")) {

				if (edtAsrEnterSlot.length() > 0 && edtAsrEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 2) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtAsrEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtAsrEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnAsrReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(2).getBookSlot_Name_Id())) {

                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_maghribreserve) {

			// Same steps as the Fajr branch, against index 3 and the Maghrib fields.
			strBookSlot = edtMaghribEnterSlot.getText().toString();
			strBookSlotWoman = edtMaghribEnterSlot_W.getText().toString();

			if (btnMaghribReserve.getText().equals("Reserve")) {
				if (edtMaghribEnterSlot.length() > 0 && edtMaghribEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 3) {

							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtMaghribEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtMaghribEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnMaghribReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(3).getBookSlot_Name_Id())) {

                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_ishareserve) {

			// Same steps as the Fajr branch, against index 4 and the Isha fields; this is the last
			// of the five rows hidden in onCreate until data arrives.
			strBookSlot = edtIshaEnterSlot.getText().toString();
			strBookSlotWoman = edtIshaEnterSlot_W.getText().toString();

			if (btnIshaReserve.getText().equals("Reserve")) {
				if (edtIshaEnterSlot.length() > 0 && edtIshaEnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 4) {

							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtIshaEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtIshaEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;

								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;

								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnIshaReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(4).getBookSlot_Name_Id())) {

                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_jumareserve) {

			// Same steps as the Fajr branch, against index 5 and the first Juma fields. Juma rows
			// are not hidden in onCreate, so this button can be tapped before any data arrives;
			// with fewer than six entries the loop finds nothing.
			strBookSlot = edtJumaEnterSlot.getText().toString();
			strBookSlotWoman = edtJumaEnterSlot_W.getText().toString();

			if (btnJumaReserve.getText().equals("Reserve")) {
				if (edtJumaEnterSlot.length() > 0 && edtJumaEnterSlot_W.length()>0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 5) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJumaEnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJumaEnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJumaReserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(5).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma2reserve) {

			// Same steps as the Fajr branch, against index 6 and the Juma2 fields.
			strBookSlot  = edtJuma2EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma2EnterSlot_W.getText().toString();
			if (btnJuma2Reserve.getText().equals("Reserve")) {
				if (edtJuma2EnterSlot.length() > 0 && edtJuma2EnterSlot_W.length()>0 ) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 6) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma2EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma2EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma2Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {
					if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(6).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma3reserve) {

			// Same steps as the Fajr branch, against index 7 and the Juma3 fields.
			strBookSlot = edtJuma3EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma3EnterSlot_W.getText().toString();

			if (btnJuma3Reserve.getText().equals("Reserve")) {

				if (edtJuma3EnterSlot.length() > 0 && edtJuma3EnterSlot_W.length()>0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 7) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma3EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma3EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;
								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;
								strBookSlotWoman = "0";
							}

							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma3Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {

                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(7).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma4reserve) {

			// Same steps as the Fajr branch, against index 8 and the Juma4 fields.
			strBookSlot = edtJuma4EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma4EnterSlot_W.getText().toString();
			if (btnJuma4Reserve.getText().equals("Reserve")) {

				if (edtJuma4EnterSlot.length() > 0 && edtJuma4EnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 8) {

							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma4EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma4EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;

								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;

								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma4Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(8).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		} else if (v.getId() == R.id.btn_juma5reserve) {

			// Same steps as the Fajr branch, against index 9 and the Juma5 fields, the highest
			// position the details task fills.
			strBookSlot = edtJuma5EnterSlot.getText().toString();
			strBookSlotWoman = edtJuma5EnterSlot_W.getText().toString();

			if (btnJuma5Reserve.getText().equals("Reserve")) {

				if (edtJuma5EnterSlot.length() > 0 && edtJuma5EnterSlot_W.length() > 0) {
					for (int i = 0; i < namazOpenDetails.size(); i++) {

						if (i == 9) {
							strNamazID = namazOpenDetails.get(i).getBookSlot_Name_Id().toString();
							EnterSpot = edtJuma5EnterSlot.getText().toString();
							Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();

							Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
							attendees = Integer.parseInt(Attendees);
							enterSpot = Integer.parseInt(EnterSpot);
							capacity = Integer.parseInt(Capacity);
							SpotTotal = enterSpot + attendees;

							EnterSpot_W = edtJuma5EnterSlot_W.getText().toString();
							Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
							Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
							attendees_W = Integer.parseInt(Attendees_W);
							enterSpot_W = Integer.parseInt(EnterSpot_W);
							capacity_W = Integer.parseInt(Capacity_W);
							SpotTotal_W = enterSpot_W + attendees_W;

							if (attendees >= capacity) {
								enterSpot = 0;
								SpotTotal = 0;

								strBookSlot = "0";
							}
							if (attendees_W >= capacity_W) {
								enterSpot_W = 0;
								SpotTotal_W = 0;

								strBookSlotWoman = "0";
							}
							if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
								EntBroAddSis = enterSpot + enterSpot_W;
								if (EntBroAddSis <= intPerPerson) {
									if (enterSpot > 0 || enterSpot_W > 0) {
										namaz_BookSlot.clear();
										new HttpBookNamazSlot().execute();
									} else {
										Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
									}
								} else {
									Toast.makeText(getApplicationContext(), toastMgsMax7+intPerPerson, Toast.LENGTH_LONG).show();
								}
							} else {
								Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
							}
						}
					}
				} else
					Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();

			} else if (btnJuma5Reserve.getText().equals("Cancel")) {

				for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id()
                            .equalsIgnoreCase(namazOpenDetails.get(9).getBookSlot_Name_Id())) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();

						new HttpCancelBookingNamazSlot().execute();
					}
				}
			}
		}		
		 else if (v.getId() == R.id.img_info) {
			// Opens the info dialog; it does not touch the lists or refresh the rows.
			dialogInfoStatus();
		} else if (v.getId() == R.id.img_qrcode) {
			// Opens the profile screen on top of this one, so back returns here with the rows as
			// they were.
			Intent intent = new Intent(getApplicationContext(), ProfileUserDetails.class);
			startActivity(intent);
		} else if (v.getId() == R.id.img_logout) {
			// CLEAR_TOP removes any activities above the masjid selection screen when it is
			// already in the back stack, returning the user there; the stored preferences are not
			// changed here.
			Intent intent = new Intent(getApplicationContext(), SelectMasjid.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else if (v.getId() == R.id.llTab1) {
			// Uses the same flags as logout, so an existing timings screen lower in the stack is
			// brought back and this screen is removed.
			Intent i = new Intent(getApplicationContext(), NamazTimings.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
		} else if (v.getId() == R.id.llTab2) {
			// Tabs 2 to 5 open their screens on top of this one, keeping it on the back stack.
			Intent i = new Intent(getApplicationContext(), DonateActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.llTab3) {
			Intent i = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.llTab4) {
			Intent i = new Intent(getApplicationContext(), MediaActivity.class);
			startActivity(i);
		} else if (v.getId() == R.id.llTab5) {
			Intent i = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
			startActivity(i);
		}
	}


	/*
	 * The tasks below talk to the SOAP service: cancelling a booked spot, booking a spot, and
	 * loading the namaz details.
	 */
	private class HttpBookNamazSlot extends AsyncTask<Void, Void, Void> {

		/** Async task that books a spot through the web service */
		
		@Override
		protected void onPreExecute() {
			// Each task builds its own ProgressDialog and stores it in the shared pDialog, and its
			// onPostExecute hides whichever dialog the field holds at that moment.
			pDialog = new ProgressDialog(SpecialSalahReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Get the request parameters and make it ready to send it
			try {

				// The SOAP action sent below is the namespace followed by the operation name, the
				// same value as the class constants for this call.
				final String NAMESPACE = "http://tempuri.org/";
				String SOAP_ACTION = "BookSpecialNamazSlotV1";
				final SoapObject requestBook = new SoapObject(NAMESPACE, SOAP_ACTION);
		
				// Adding request parameter for the selected date in the web service
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName("cal_date");
				// cal_date is the raw "date" extra, including any part after "T", unlike the
				// display value split in onCreate.
				propertyInfo.setValue(selectDate);
				propertyInfo.setType(String.class);
				requestBook.addProperty(propertyInfo);
				
				// Adding request parameter for the block id in the web service
				PropertyInfo propertyBlock = new PropertyInfo();
				propertyBlock.setName("block_id");
				// block_id is sent as the fixed value 1 for every booking.
				propertyBlock.setValue(1);
				propertyBlock.setType(Integer.class);
				requestBook.addProperty(propertyBlock);
				
				
				// Adding request parameter for the number of attendees in the web service
				PropertyInfo atteNum_propertyInfo = new PropertyInfo();
				atteNum_propertyInfo.setName("attendees");
				// Counts travel as the field strings, or "0" for a section zeroed in onClick, not
				// as the parsed ints.
				atteNum_propertyInfo.setValue(strBookSlot);
				atteNum_propertyInfo.setType(String.class);
				requestBook.addProperty(atteNum_propertyInfo);
				
				
				// Adding request parameter for the number of women attendees in the web service
				PropertyInfo atteNum_propertyInfoWoman = new PropertyInfo();
				atteNum_propertyInfoWoman.setName("attendees_w");
				atteNum_propertyInfoWoman.setValue(strBookSlotWoman);
				atteNum_propertyInfoWoman.setType(String.class);
				requestBook.addProperty(atteNum_propertyInfoWoman);
				
				// Adding request parameter for the namaz id in the web service
				PropertyInfo namazId = new PropertyInfo();
				namazId.setName("namaz");
				// The row's name id chosen in onClick, so the booking applies to the row whose
				// button was tapped.
				namazId.setValue(strNamazID);
				namazId.setType(String.class);
				requestBook.addProperty(namazId);
				// Adding request parameter for the registration id in the web service
				PropertyInfo userCode = new PropertyInfo();
				userCode.setName("registration_id");
				// The stored user code, declared with an Integer type in the request.
				userCode.setValue(UserCode);
				userCode.setType(Integer.class);
				requestBook.addProperty(userCode);

				// Adding request parameter for the confirmed flag in the web service
				
				PropertyInfo atteConfirmed_propertyInfo = new PropertyInfo();
				atteConfirmed_propertyInfo.setName("confirmed");
				// confirmed is sent as false for every new booking; the details task later locks a
				// row whose booking comes back confirmed.
				atteConfirmed_propertyInfo.setValue(false);
				atteConfirmed_propertyInfo.setType(Boolean.class);
				requestBook.addProperty(atteConfirmed_propertyInfo);
				
				
				// Adding request parameter for Masjid ID in the web service
				PropertyInfo masjid_id = new PropertyInfo();
				masjid_id.setName("masjid_id");
				masjid_id.setValue(MasjidID);
				masjid_id.setType(String.class);
				requestBook.addProperty(masjid_id);
				
				PropertyInfo tz = new PropertyInfo();
				tz.setName("timezone");
				tz.setValue(timeZone);
				tz.setType(String.class);
				requestBook.addProperty(tz);
				

				PropertyInfo currentDate = new PropertyInfo();
				currentDate.setName("currentdate");
				// The same currentdate value taken in onCreate, not the time of this booking.
				currentDate.setValue(format24Date);
				currentDate.setType(String.class);
				requestBook.addProperty(currentDate);
				Log.i("GetBookSlotDetails-----!","" + requestBook);

				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				// The dotNet flag makes ksoap2 write the request in the form .NET web services
				// expect.
				envelope.dotNet = true;

				envelope.setOutputSoapObject(requestBook);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {

					// The reply is a string holding an XML document, which is parsed with SAX
					// below rather than read as SOAP objects.
					androidHttpTransport.call(NAMESPACE + SOAP_ACTION, envelope);
					envelope.getResponse().toString();
				
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
			
					// The handler collects GetNamazBookedSlot entries from the reply's elements;
					// the first entry carries the status read in onPostExecute.
					HanldlerNamazBookedSlot DataXMLHandler = new HanldlerNamazBookedSlot();
					xmlR.setContentHandler(DataXMLHandler);
				
					InputStream stream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));
					// The list is replaced only after a successful call and parse. Each caller
					// empties it first, so on any failure onPostExecute finds it empty.
					namaz_BookSlot = DataXMLHandler.getNamazBookSlot();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());

				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Hide the progress dialog
			pDialog.hide();

			try {
				// Only the first entry counts. A status containing "^^" shows the server's text,
				// and any other non-empty status is taken as success. Example: a status "Limit
				// reached^^0" shows "Limit reached".
				if (namaz_BookSlot.size() > 0) {
					String BooksSlotStatus=namaz_BookSlot.get(0).getBook_Slot_Id().toString();
					if (BooksSlotStatus.length()>0)
					{
						// A "^^"-separated status carries the server's message first
						if (BooksSlotStatus.contains("^^"))
						{
						// StringTokenizer treats "^^" as a set of delimiter characters, so the
						// first token ends at the first '^' and leading '^' characters are
						// skipped; a status made only of '^' throws here, and the catch below
						// drops it with no message.
						StringTokenizer st=new StringTokenizer(BooksSlotStatus,"^^");
						String blockType=st.nextToken();
						strMessage=blockType;
						dialogTaskStatus();
						}
						else{
		
							
							// Any other non-empty status opens the success dialog, whose OK button
							// reloads the rows.
							strMessage="Spot Reserved Successful";
							dialogTaskStatus();
						
							
						}
						
					}else
					{
						// An empty status string and an empty list show the same toast, and the
						// rows are not reloaded.
						Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
						
					}

				}
				else
				{
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}catch (Exception e) {
				
			}

			Log.v("on post execute", "Status Update changes..");
		}
	}



	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {

		/** Async task that loads the namaz details from the web service */
		
		@Override
		protected void onPreExecute() {
			// Blocks input with a non-cancelable dialog until onPostExecute hides it.
			pDialog = new ProgressDialog(SpecialSalahReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Get the request parameters and make it ready to send it
			try {

				final String NAMESPACE = "http://tempuri.org/";
				String SOAP_ACTION = "GetSpecialNamazDetails";
				final SoapObject requestNamazDetails = new SoapObject(NAMESPACE, SOAP_ACTION);
				// Adding request parameter for user id in the web service
				PropertyInfo userId = new PropertyInfo();
				// The user code goes out as reg_id with a String type, the same value the booking
				// call sends as registration_id.
				userId.setName("reg_id");
				userId.setValue(UserCode);
				userId.setType(String.class);
				requestNamazDetails.addProperty(userId);

				// Adding request parameter for the selected date in the web service
				PropertyInfo propertyInfo = new PropertyInfo();
				propertyInfo.setName("cal_date");
				propertyInfo.setValue(selectDate);
				propertyInfo.setType(String.class);
				requestNamazDetails.addProperty(propertyInfo);

				// Adding request parameter for the current date in the web service
				PropertyInfo currentDate = new PropertyInfo();
				currentDate.setName("currentdate");
				currentDate.setValue(format24Date);
				currentDate.setType(String.class);
				requestNamazDetails.addProperty(currentDate);

				// Adding request parameter for Masjid ID in the web service
				PropertyInfo masjid_id = new PropertyInfo();
				masjid_id.setName("masjid_id");
				masjid_id.setValue(MasjidID);
				masjid_id.setType(String.class);
				requestNamazDetails.addProperty(masjid_id);
				
				// Adding request parameter for the namaz id in the web service
				PropertyInfo shalatID = new PropertyInfo();
				shalatID.setName("namaz_id");
				// events_id from the intent selects which special prayer's slots the server
				// returns.
				shalatID.setValue(events_id);
				shalatID.setType(String.class);
				requestNamazDetails.addProperty(shalatID);
				Log.i("GetNamazDetails-----!", ""+requestNamazDetails);
				
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(requestNamazDetails);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {

					androidHttpTransport.call(NAMESPACE + SOAP_ACTION, envelope);
					// getResponse is read once for logging and again below for parsing.
					Log.i("Response Specail Salah -----!", ""+ envelope.getResponse().toString());
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
					// One handler yields three lists from the same document: the open slots, the
					// user's bookings, and the second-section counts of those bookings.
					HanldlerNamazDetailsList DataXMLHandler = new HanldlerNamazDetailsList();
					xmlR.setContentHandler(DataXMLHandler);
					InputStream stream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));
					// Replaces the list references with the handler's; when the call or parse
					// fails the lists keep the cleared state set by the caller, and onPostExecute
					// fills no row.
					namazOpenDetails = DataXMLHandler.getsNamazDetails();
					namazReservedDetails = DataXMLHandler.getsReservedDetails();
					namazReservedDetailsWoman = DataXMLHandler.getsReservedDetailsWoman();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());

				}
			} catch (Exception e) {
			}
			
			return null;
		}

		// The rows by position, as onClick reads them: Fajr 0 ... Juma5 9.
		LinearLayout[] rows = {llFajr, llZuhr, llAsr, llMaghrib, llIsha, llJuma, llJuma2, llJuma3, llJuma4, llJuma5};
		/**
		 * These arrays are filled when the task object is constructed, capturing the view
		 * references bound in onCreate; a task created before those lookups would hold nulls. All
		 * have ten entries in the same position order.
		 */
		LinearLayout[] borders = {llFajr1, llZuhr1, llAsr1, llMaghrib1, llIsha1, llJuma1, llJuma21, llJuma31, llJuma41, llJuma51};
		TextView[] names = {textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10};
		TextView[] times = {txtFajrJamatTime, txtZuhrJamatTime, txtAsrJamatTime, txtMaghribJamatTime, txtIshaJamatTime,
				txtJumaJamatTime, txtJuma2JamatTime, txtJuma3JamatTime, txtJuma4JamatTime, txtJuma5JamatTime};
		TextView[] slots = {txtFajrBookSlot, txtZuhrBookSlot, txtAsrBookSlot, txtMaghribBookSlot, txtIshaBookSlot,
				txtJumaBookSlot, txtJuma2BookSlot, txtJuma3BookSlot, txtJuma4BookSlot, txtJuma5BookSlot};
		TextView[] slots_W = {txtFajrBookSlot_W, txtZuhrBookSlot_W, txtAsrBookSlot_W, txtMaghribBookSlot_W, txtIshaBookSlot_W,
				txtJumaBookSlot_W, txtJuma2BookSlot_W, txtJuma3BookSlot_W, txtJuma4BookSlot_W, txtJuma5BookSlot_W};
		EditText[] spots = {edtFajrEnterSlot, edtZuhrEnterSlot, edtAsrEnterSlot, edtMaghribEnterSlot, edtIshaEnterSlot,
				edtJumaEnterSlot, edtJuma2EnterSlot, edtJuma3EnterSlot, edtJuma4EnterSlot, edtJuma5EnterSlot};
		EditText[] spots_W = {edtFajrEnterSlot_W, edtZuhrEnterSlot_W, edtAsrEnterSlot_W, edtMaghribEnterSlot_W, edtIshaEnterSlot_W,
				edtJumaEnterSlot_W, edtJuma2EnterSlot_W, edtJuma3EnterSlot_W, edtJuma4EnterSlot_W, edtJuma5EnterSlot_W};
		Button[] buttons = {btnFajrReserve, btnZuhrReserve, btnAsrReserve, btnMaghribReserve, btnIshaReserve,
				btnJumaReserve, btnJuma2Reserve, btnJuma3Reserve, btnJuma4Reserve, btnJuma5Reserve};

		/**
		 * Fills the rows in the three passes of ReserveSpots: open rows by position, then the
		 * user's bookings (matched to a row by namaz id, as onClick's Cancel does), then the
		 * women's counts of those bookings. An exception ends the refresh, as there.
		 */
		@Override
		protected void onPostExecute(Void result) {
			pDialog.hide();
			try {
				// First pass resets each row present in the response to a bookable state before
				// bookings are applied; positions past the response keep their old look, and
				// entries past ten are ignored.
				for (int k = 0; k < namazOpenDetails.size() && k < rows.length; k++) {
					GetNamazDetails open = namazOpenDetails.get(k);
					rows[k].setVisibility(View.VISIBLE);
					names[k].setText(open.getBookSlot_Namaz_Name());
					times[k].setText(open.getBookSlot_Jamat_Time());
					slots[k].setText(open.getBookSlot_Reserved_Slot() + "/" + open.getBookSlot_Capacity());
					slots_W[k].setText(open.getBookSlot_Reserved_Woman() + "/" + open.getBookSlot_Capacity_Woman());
					spots[k].setEnabled(true);
					// Defaults of one spot in the first section and none in the second pass
					// onClick's checks unchanged when both sections have room and the limit is at
					// least 1.
					spots[k].setText("1");
					spots_W[k].setEnabled(true);
					spots_W[k].setText("0");
					buttons[k].setEnabled(true);
					buttons[k].setText("Reserve");
					buttons[k].setBackgroundResource(R.drawable.gradient_border_button_color);
					slots[k].setBackgroundResource(R.drawable.gradient_full_blue_color);
					spots[k].setBackgroundResource(R.drawable.gradient_border_blue_bg);
					slots_W[k].setBackgroundResource(R.drawable.gradient_full_pink_color);
					spots_W[k].setBackgroundResource(R.drawable.gradient_border_pink_bg);
					rows[k].setBackgroundResource(R.drawable.gradient_border_gray_bg);
					borders[k].setBackgroundResource(R.drawable.gradient_bg_gray);
					// Every row carries the per-booking limit (Max_Spots), which onClick checks.
					intPerPerson = Integer.parseInt(open.getBookSlot_Max_Sports());
					// Parsed per row; for example 40/40 and 15/20 skips the first branch and
					// reaches the one for the first section only.
					intReserveSpot = Integer.parseInt(open.getBookSlot_Reserved_Slot());
					intCapacitySpot = Integer.parseInt(open.getBookSlot_Capacity());
					intReserveSpot_W = Integer.parseInt(open.getBookSlot_Reserved_Woman());
					intCapacitySpot_W = Integer.parseInt(open.getBookSlot_Capacity_Woman());
					// && binds tighter than ||, so a row is greyed when both sections are full,
					// when NamazEnable is "Disable", or when Allow_Namaz is "false". With 40/40
					// and 20/20 the name gets "(Full)"; if Allow_Namaz is also "false" the later
					// setText leaves "(N/O)" instead.
					if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >= intCapacitySpot_W || open.getBookSlot_NamazEnable().equalsIgnoreCase("Disable") || open.getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
						greyRow(k);
						if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >= intCapacitySpot_W) {
							names[k].setText(open.getBookSlot_Namaz_Name() + "  (Full)");}
						if (open.getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
							names[k].setText(open.getBookSlot_Namaz_Name() + "  (N/O)");}
					} else if (intReserveSpot >= intCapacitySpot) {
						// Men's side full only: the men's count is forced to "0" and locked.
						slots[k].setBackgroundResource(R.drawable.gradient_full_border_gray);
						spots[k].setBackgroundResource(R.drawable.gradient_full_border_gray);
						spots[k].setEnabled(false);
						spots[k].setText("0");
					} else if (intReserveSpot_W >= intCapacitySpot_W) {
						// Women's side full only: the women's field keeps its "0" and is locked.
						slots_W[k].setBackgroundResource(R.drawable.gradient_full_border_gray);
						spots_W[k].setBackgroundResource(R.drawable.gradient_full_border_gray);
						spots_W[k].setEnabled(false);
					}
				}
				// Second pass: each booking is compared with every open row by name id, ignoring
				// case, so a booking for a slot absent from the open list changes nothing.
				for (int i = 0; i < namazReservedDetails.size(); i++) {
					for (int k = 0; k < namazOpenDetails.size() && k < rows.length; k++) {
						if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equalsIgnoreCase(namazOpenDetails.get(k).getBookSlot_Name_Id())) {
							// Shows the booked count in place of the default "1"; the second
							// section's booked count comes from the third pass.
							spots[k].setText(namazReservedDetails.get(i).getReservedSlot_Reserved_Slot());
							spots[k].setEnabled(false);
							spots_W[k].setEnabled(false);
							// Cancel starts enabled and is disabled just below only when the row's
							// NamazEnable is "Disable".
							buttons[k].setEnabled(true);
							buttons[k].setTextColor(Color.WHITE);
							buttons[k].setText("Cancel");
							buttons[k].setBackgroundResource(R.drawable.gradient_cancel_button_color);
							if (namazOpenDetails.get(k).getBookSlot_NamazEnable().equalsIgnoreCase("Disable")) {
								buttons[k].setBackgroundResource(R.drawable.gradient_full_gray_bg);
								buttons[k].setTextColor(Color.BLACK);
								buttons[k].setEnabled(false);
							}
							// A checked-in booking, or one whose extra is "Disable", greys and locks
							// the row; "Disable" also shows "Reserve" and "(N/A)".
							if (namazReservedDetails.get(i).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(i).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")) {
								// greyRow also disables the Cancel button, so a confirmed booking
								// cannot be cancelled from this screen.
								greyRow(k);
								if (namazReservedDetails.get(i).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")) {
									buttons[k].setText("Reserve");
									names[k].setText(namazReservedDetails.get(i).getReservedSlot_Namaz_Name() + "  (N/A)");}
							}
						}
					}
				}
				// Third pass: only the second-section field text is set and locked; the button and
				// colours come from the earlier passes, and an entry with no matching open row is
				// ignored.
				for (int i = 0; i < namazReservedDetailsWoman.size(); i++) {
					for (int k = 0; k < namazOpenDetails.size() && k < rows.length; k++) {
						if (namazReservedDetailsWoman.get(i).getReservedSlot_Name_Id_W().equalsIgnoreCase(namazOpenDetails.get(k).getBookSlot_Name_Id())) {
							spots_W[k].setText(namazReservedDetailsWoman.get(i).getReservedSlot_Reserved_Slot_W());
							spots_W[k].setEnabled(false);
						}
					}
				}
			} catch (Exception e) {

			}
			Log.v("on post execute", "Status Update changes..");
		}

		/** The look of a row that cannot be booked: grey, with its fields and button locked. */
		private void greyRow(int k) {
			buttons[k].setBackgroundResource(R.drawable.gradient_full_gray_bg);
			buttons[k].setTextColor(Color.BLACK);
			slots[k].setBackgroundResource(R.drawable.gradient_full_gray_bg);
			slots_W[k].setBackgroundResource(R.drawable.gradient_full_gray_bg);
			spots[k].setBackgroundResource(R.drawable.gradient_full_border_gray);
			spots_W[k].setBackgroundResource(R.drawable.gradient_full_border_gray);
			rows[k].setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
			borders[k].setBackgroundResource(R.drawable.gradient_full_gray_bg);
			// Disabling the button removes both Reserve and Cancel for the row until the next
			// load, whose first pass enables it again.
			buttons[k].setEnabled(false);
			spots[k].setEnabled(false);
			spots_W[k].setEnabled(false);
		}
	}





	private class HttpCancelBookingNamazSlot extends AsyncTask<Void, Void, Void> {

		/** Async task that cancels a booked spot through the web service */
		
		@Override
		protected void onPreExecute() {
			// Clearing runs on the main thread before doInBackground starts, so the list is empty
			// before the call is made.
			namaz_CancelBookSlot.clear();
			pDialog = new ProgressDialog(SpecialSalahReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();

		}

		@Override
		protected Void doInBackground(Void... params) {
			// Get the request parameters and make it ready to send it
			try {

				final String NAMESPACE = "http://tempuri.org/";
				String SOAP_ACTION = "CancelAttendeeSpecialNamaz";
				final SoapObject requestCancelBook = new SoapObject(NAMESPACE, SOAP_ACTION);
		
				// Adding request parameter for the booking number in the web service
				PropertyInfo propertyInfo = new PropertyInfo();
				// The booking's sequence id from the reserved details, declared with an Integer
				// type in the request.
				propertyInfo.setName("sl_no");
				propertyInfo.setValue(strBookingCancel);
				propertyInfo.setType(Integer.class);
				requestCancelBook.addProperty(propertyInfo);


				Log.i("GetCancelBookSlot-----!",""+requestCancelBook);
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
				envelope.dotNet = true;

				envelope.setOutputSoapObject(requestCancelBook);
				HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);

				try {

					// The reply is parsed with SAX like the other calls; the handler's list holds
					// the cancel result entries.
					androidHttpTransport.call(NAMESPACE + SOAP_ACTION, envelope);
					envelope.getResponse().toString();
				
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();
			
					HanldlerCancelBookedSlot DataXMLHandler = new HanldlerCancelBookedSlot();
					xmlR.setContentHandler(DataXMLHandler);
				
					InputStream stream = new ByteArrayInputStream(
							envelope.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));
					// The list is replaced only after a successful parse. onPreExecute empties
					// it, so a failed call leaves it empty.
					namaz_CancelBookSlot = DataXMLHandler.getCancelBookSlot();

					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
				} catch (Exception e) {
					Log.v("Error:", "" + e.toString());

				}
			} catch (Exception e) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Hide the progress dialog
			pDialog.hide();

			try {
				if (namaz_CancelBookSlot.size() >0) {
					String bookingStatus=namaz_CancelBookSlot.get(0).getCancelBookingSlot_Id().toString();
					// Only the first entry's id is read; "True" in any case opens the dialog,
					// whose OK button reloads the details and turns the row back to Reserve.
					if(bookingStatus.equalsIgnoreCase("True"))
					{
						strMessage="Spot Cancelled successful";
						dialogTaskStatus();
						
						
					}else
					{
						// Any other value leaves the rows unchanged and shows this toast, so the
						// row still offers Cancel.
						Toast.makeText(getApplicationContext(), "No Cancelled Slot.",Toast.LENGTH_SHORT).show();
					}
				}
				else{

					// An empty list, from an empty reply or a failed call, shows this toast and
					// the rows are not reloaded.
					Toast.makeText(getApplicationContext(), "No data found.",Toast.LENGTH_SHORT).show();
				}
			}catch (Exception e) {
				
			}

			Log.v("on post execute", "Status Update changes..");
		}
	}

}

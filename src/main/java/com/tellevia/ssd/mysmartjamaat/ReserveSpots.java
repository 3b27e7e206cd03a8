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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Screen for reserving namaz spots for men and women at the selected masjid.
 */
public class ReserveSpots extends Activity implements View.OnClickListener {

	Object response=null;

	/**
	 * Static, so this list outlives a single screen and is shared by every instance; it is cleared
	 * before each fetch so entries from an earlier visit are not mixed in.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();	
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	
	public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();

	GetNamazDetails bookSlotDetails;
	Object obj_register;

	/**
	 * Each prayer (Fajr to Isha, then five Juma sessions) has parallel widgets: booked count,
	 * jamat time, spot entry and reserve button. The _W sets hold the women's values for the same
	 * prayers.
	 */
	TextView txtFajrBookSlot,txtZuhrBookSlot,txtAsrBookSlot, txtMaghribBookSlot,txtIshaBookSlot,
	txtJumaBookSlot,txtJuma2BookSlot,txtJuma3BookSlot,txtJuma4BookSlot,txtJuma5BookSlot;
	
	TextView txtFajrBookSlot_W,txtZuhrBookSlot_W,txtAsrBookSlot_W, txtMaghribBookSlot_W,txtIshaBookSlot_W,
	txtJumaBookSlot_W,txtJuma2BookSlot_W,txtJuma3BookSlot_W,txtJuma4BookSlot_W,txtJuma5BookSlot_W;
	
	TextView txtFajrJamatTime,txtZuhrJamatTime,txtAsrJamatTime, txtMaghribJamatTime,txtIshaJamatTime,
	txtJumaJamatTime,txtJuma2JamatTime,txtJuma3JamatTime,txtJuma4JamatTime,txtJuma5JamatTime;
	
	EditText edtFajrEnterSlot,edtZuhrEnterSlot,edtAsrEnterSlot,
	edtIshaEnterSlot,edtMaghribEnterSlot,edtJumaEnterSlot,edtJuma2EnterSlot,edtJuma3EnterSlot,
	edtJuma4EnterSlot,edtJuma5EnterSlot;
	
	EditText edtFajrEnterSlot_W,edtZuhrEnterSlot_W,edtAsrEnterSlot_W,
	edtIshaEnterSlot_W,edtMaghribEnterSlot_W,edtJumaEnterSlot_W,edtJuma2EnterSlot_W,edtJuma3EnterSlot_W,
	edtJuma4EnterSlot_W,edtJuma5EnterSlot_W;
	
	Button btnFajrReserve,btnZuhrReserve,btnAsrReserve,
	btnMaghribReserve,btnIshaReserve,btnJumaReserve,btnJuma2Reserve,btnJuma3Reserve,
	btnJuma4Reserve,btnJuma5Reserve;

	
	TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,
	textView8,textView9,textView10;

	/**
	 * Widgets come in pairs: the prayer's content row and its border container (the ids ending in
	 * Border).
	 */
	LinearLayout llFajr,llFajr1,llZuhr,llZuhr1,llAsr,llAsr1,llMaghrib,llMaghrib1,llIsha,
	llIsha1,llJuma,llJuma1,llJuma2,llJuma21,llJuma3,llJuma31,llJuma4,llJuma41,llJuma5,llJuma51;
	
	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	
	ImageView imageInfo;
	ImageView imageLogout;

	String MasjidID,UserCode;
	String strCapacitySpot,strPerPerson,strReserveSpot;
	
	String strCapacitySpot_W,strReserveSpot_W;
	
	/**
	 * intPerPerson comes from the intent; the remaining counts are filled from the server
	 * response.
	 */
	int intCapacitySpot,intPerPerson,intReserveSpot,SpotTotal;
	
	int intCapacitySpot_W,intReserveSpot_W,SpotTotal_W;
	
	String UserName,MasjidName;
	String strNamazID;
	
	public String SOAP_ADDRESS;

	/**
	 * Each SOAP action is NAMESPACE followed by its operation name; keep each pair in step if
	 * either one changes.
	 */
	public final String SOAP_ACTION = "http://tempuri.org/GetNamazDetails";
	public final String OPERATION_NAME = "GetNamazDetails";
	
	public final String SOAP_ACTION_BOOK_SLOT = "http://tempuri.org/BookNamazSlotV1";
	public final String OPERATION_NAME_BOOK_SLOT = "BookNamazSlotV1";
	
	public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeNamaz";
	public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeNamaz";
	
	public final String NAMESPACE = "http://tempuri.org/";
	
	String strBookSlot;
	String strBookingCancel;
	String strMessage;
	
	String dateIslamic;
	
	SharedPreferences sp_url;
	SharedPreferences sp_usercode;
	SharedPreferences sp_masjid;
	
	ProgressDialog pDialog;
	Dialog dialog_att;
	
	int EntBroAddSis,attendees,capacity,enterSpot;
	String EnterSpot,selectDate,selectCalDate,Attendees,Capacity;
	
	int attendees_W,capacity_W,enterSpot_W;
	String EnterSpot_W,Attendees_W,Capacity_W;

	String strBookSlotWoman;
	
	String timeZone;
	
	String cancelEnable1,cancelEnable2,cancelEnable3,cancelEnable4,cancelEnable5,
	cancelEnable6,cancelEnable7,cancelEnable8,cancelEnable9,cancelEnable10;
	
	TextView txtDate,txtName;
	
	String format24Date;
	
	/**
	 * Messages for the spot-entry checks: over the per-person maximum, over the available
	 * capacity, an empty field, and zero.
	 */
	String toastMgsMax7="Maximum Reservable Spots: ";
	String toastMgsCapacity="Spots requested exceeds Max available";	
	String toastMgsEmpty="Enter Spots";
	String toastMgsEnter0="Please Reserve minimum 1 spot";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_book_slot);
		ActionBar actionBar = getActionBar();
		// getActionBar returns null when the theme has no action bar, so this screen needs a theme
		// that provides one.
		actionBar.setCustomView(R.layout.action_bar_text_home);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		// The custom action bar view is part of the window, so its title view is found through the
		// activity's findViewById.
		TextView textTitle = (TextView)findViewById(R.id.mytext);

		imageLogout=(ImageView)findViewById(R.id.img_logout);
		textTitle.setText("Reserve Spot");

		sp_url = getSharedPreferences("ConnectURL", 0);
		// Every preference read falls back to "iit" when the key is absent, so these strings are
		// never null.
		SOAP_ADDRESS= sp_url.getString("ConnectURL_SAVE","iit").toString().trim();
		Log.v("URL", ""+SOAP_ADDRESS);

		sp_usercode = getSharedPreferences("config_info", 0);
		UserCode = sp_usercode.getString("config_info_save","iit").toString().trim();
		UserName= sp_usercode.getString("config_info_save_name","iit").toString().trim();
		
		Log.v("UserName", ""+UserName);
		
		sp_masjid = getSharedPreferences("masjid_list", 0);
		MasjidID= sp_masjid.getString("spf_masjid_id","iit").toString().trim();
		MasjidName=sp_masjid.getString("spf_masjid_name","iit").toString().trim();
		
		Log.v("MasjidID", ""+MasjidID);
		Log.v("MasjidName", ""+MasjidName);
		
		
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
		
		textView1=(TextView)findViewById(R.id.textViewId1);
		textView2=(TextView)findViewById(R.id.textViewId2);
		textView3=(TextView)findViewById(R.id.textViewId3);
		textView4=(TextView)findViewById(R.id.textViewId4);
		textView5=(TextView)findViewById(R.id.textViewId5);
		textView6=(TextView)findViewById(R.id.textViewId6);
		textView7=(TextView)findViewById(R.id.textViewId7);
		textView8=(TextView)findViewById(R.id.textViewId8);
		textView9=(TextView)findViewById(R.id.textViewId9);
		textView10=(TextView)findViewById(R.id.textViewId10);
		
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
		llJuma21 =(LinearLayout)findViewById(R.id.llJuma2Border);
		
		llJuma3 = (LinearLayout)findViewById(R.id.llJuma3);
		llJuma31 =(LinearLayout)findViewById(R.id.llJuma3Border);
		
		llJuma4 = (LinearLayout)findViewById(R.id.llJuma4);
		llJuma41 =(LinearLayout)findViewById(R.id.llJuma4Border);
		
		llJuma5 = (LinearLayout)findViewById(R.id.llJuma5);
		llJuma51 =(LinearLayout)findViewById(R.id.llJuma5Border);
		
		imageInfo=(ImageView)findViewById(R.id.img_info);
		txtDate = (TextView)findViewById(R.id.dateShow);
		txtName = (TextView)findViewById(R.id.NameShow);
		
		llTab1 = (LinearLayout)findViewById(R.id.llTab1);
		llTab2 = (LinearLayout)findViewById(R.id.llTab2);
		llTab3 = (LinearLayout)findViewById(R.id.llTab3);
		llTab4 = (LinearLayout)findViewById(R.id.llTab4);
		llTab5 = (LinearLayout)findViewById(R.id.llTab5);
				
		txtName.setText(UserName);

		selectDate = getIntent().getStringExtra("date");
		selectCalDate = getIntent().getStringExtra("cal_date");
		dateIslamic = getIntent().getStringExtra("dateIslamic");
		strPerPerson=  getIntent().getStringExtra("person");
		// The launching intent must carry "person" as a decimal integer string; a missing or
		// non-numeric value makes parseInt throw and the screen fails to open.
		intPerPerson=Integer.parseInt(strPerPerson);
		
		Date now = new Date();
	    // In SimpleDateFormat a year pattern of any length other than two prints the full year, so
	    // "yyy" is not cut to two digits; HH is the 24-hour clock, so 2 pm appears as 14:00.
	    String strDateFormat = "yyy-MM-dd HH:mm";
	    // Formats with the device's default locale and time zone, which is the same zone that is
	    // read into timeZone below.
	    SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
	    format24Date = sdf.format(now);
	    
	    TimeZone tz = TimeZone.getDefault();
	    //show short display name of timezone e.g. "EST"
	    System.out.println("TimeZone   "+tz.getDisplayName(false, TimeZone.SHORT)+" Timezone id :: " +tz.getID());
	    // The zone ID, such as "Europe/London", rather than the short display name that is logged
	    // above.
	    timeZone=tz.getID().toString();
		
		// Three lines are shown: masjid name, selected date, and Islamic date.
		txtDate.setText(MasjidName+"\n"+selectDate+"\n"+dateIslamic);	

		/*GetData details*/
		if(CommonUtilities.isConnectionAvailable(getApplicationContext())) 
		{ 
			// Only refetch when a connection exists; offline, the lists are left untouched and
			// only a toast is shown.
			namazOpenDetails.clear();
			namazReservedDetails.clear();
			new HttpNamazDetails().execute();
		} 
		else 
		{
			CommonUtilities.ShowToastMessage(this, "No Network Connection");
		}

		// This activity is the single listener for every reserve button, icon and tab, and it
		// tells them apart by the view it receives.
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
		imageInfo.setOnClickListener(this);
		imageLogout.setOnClickListener(this);
		llTab1.setOnClickListener(this);
		llTab2.setOnClickListener(this);
		llTab3.setOnClickListener(this);
		llTab4.setOnClickListener(this);
		llTab5.setOnClickListener(this);
	}

		/**
		 * Shows the static info layout. It reuses dialog_att, so it replaces any dialog reference
		 * held there.
		 */
		private void dialogInfoStatus() {
			dialog_att= new Dialog(ReserveSpots.this);
			// requestWindowFeature must run before setContentView; Android throws if the content
			// is already set.
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_info);
			dialog_att.show();
		}

		/**
		 * Shows strMessage with an OK button. Pressing OK reloads the namaz details for the
		 * screen.
		 */
		private void dialogTaskStatus() {
			dialog_att= new Dialog(ReserveSpots.this);
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
			// Back and outside taps do not dismiss this dialog, so the reload in the OK handler
			// always runs before the user can go on.
			dialog_att.setCancelable(false);
			TextView textStatus = (TextView) dialog_att.findViewById(R.id.textViewId);
			TextView textStatus2 = (TextView) dialog_att.findViewById(R.id.textViewId1);

			// strMessage has to be set before this dialog is built; it is read once here, and
			// later changes do not update the text.
			textStatus.setText(strMessage);
			textStatus2.setVisibility(View.GONE);
			Button btnDialogOk = (Button) dialog_att.findViewById(R.id.btnDialogOk);
			btnDialogOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// reload the namaz details after the status is acknowledged
					namazOpenDetails.clear();
					// Both lists are emptied before the refetch so the new response replaces the
					// old rows instead of appending to them.
					namazReservedDetails.clear();
					new HttpNamazDetails().execute();
					// The fetch is already started and runs on its own, so dismissing here does
					// not wait for it.
					dialog_att.cancel();

				}
			});

			dialog_att.show();
		}
}

/*
 * Lets a user reserve or cancel men's and women's spots for the prayers of one masjid on one date.
 * onCreate reads the server address, user and masjid from shared preferences and the date and
 * per-person limit from the intent, then starts HttpNamazDetails, whose onPostExecute paints ten
 * fixed rows keyed by prayer ids "1" to "10". A row button labelled "Reserve" makes onClick check
 * the typed counts against the fetched capacities and start HttpBookNamazSlot, while "Cancel"
 * starts HttpCancelBookingNamazSlot. The tasks share state through activity fields, and booking
 * replies and confirmed cancellations open a status dialog whose OK button fetches and repaints
 * again.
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
 * Screen for reserving namaz spots for men and women at the selected masjid.
 */
public class ReserveSpots extends Activity implements View.OnClickListener {

	Object response=null;

	/**
	 * Open slots from the last fetch, one entry per prayer id carrying reserved counts,
	 * capacities, jamat time and enable flags for both sections. Being static, this one list is
	 * shared by every instance of the activity and outlives any single one. onClick reads
	 * capacities from it when validating a booking, and HttpNamazDetails swaps in a new list
	 * reference after each successful parse.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();	
	/**
	 * This user's existing bookings from the last fetch. The cancel branches of onClick take the
	 * sequence id to cancel from the entry whose prayer id matches the tapped row, and the booked
	 * pass of the painting turns matching rows into Cancel rows.
	 */
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	
	/**
	 * Parsed reply of the last booking call; the booking task's onPostExecute reads only its first
	 * entry. onClick clears it right before each booking, so a call or parse that fails leaves it
	 * empty and the user sees "No data found." instead of a stale answer.
	 */
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	/**
	 * Parsed reply of the last cancel call. The cancel task empties it in onPreExecute and only a
	 * successful parse replaces it, so its size tells onPostExecute whether any answer arrived.
	 */
	public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	
	/**
	 * Women's booked counts from the last fetch. The women pass applies them last, so they
	 * overwrite whatever the earlier passes wrote into the women's entry fields.
	 */
	public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();

	GetNamazDetails bookSlotDetails;
	Object obj_register;

	/**
	 * Men's counter per row, shown as reserved over capacity, for example "45/50", and recoloured
	 * gray when the row or the men's section is closed.
	 */
	TextView txtFajrBookSlot,txtZuhrBookSlot,txtAsrBookSlot, txtMaghribBookSlot,txtIshaBookSlot,
	txtJumaBookSlot,txtJuma2BookSlot,txtJuma3BookSlot,txtJuma4BookSlot,txtJuma5BookSlot;
	
	/**
	 * Women's counter per row, built the same way from the women's reserved count and capacity,
	 * for example "12/20".
	 */
	TextView txtFajrBookSlot_W,txtZuhrBookSlot_W,txtAsrBookSlot_W, txtMaghribBookSlot_W,txtIshaBookSlot_W,
	txtJumaBookSlot_W,txtJuma2BookSlot_W,txtJuma3BookSlot_W,txtJuma4BookSlot_W,txtJuma5BookSlot_W;
	
	/**
	 * Jamat time per row, copied unchanged from the open slot entry.
	 */
	TextView txtFajrJamatTime,txtZuhrJamatTime,txtAsrJamatTime, txtMaghribJamatTime,txtIshaJamatTime,
	txtJumaJamatTime,txtJuma2JamatTime,txtJuma3JamatTime,txtJuma4JamatTime,txtJuma5JamatTime;
	
	/**
	 * Men's spot counts per row. Painting resets them to "1", or to "0" when the men's section is
	 * full, and a booking replaces that with the booked count. onClick parses them with
	 * Integer.parseInt, so they must hold plain whole numbers when a reservation is attempted.
	 */
	EditText edtFajrEnterSlot,edtZuhrEnterSlot,edtAsrEnterSlot,
	edtIshaEnterSlot,edtMaghribEnterSlot,edtJumaEnterSlot,edtJuma2EnterSlot,edtJuma3EnterSlot,
	edtJuma4EnterSlot,edtJuma5EnterSlot;
	
	/**
	 * Women's spot counts per row, reset to "0" while painting and replaced by booked counts in
	 * the later passes.
	 */
	EditText edtFajrEnterSlot_W,edtZuhrEnterSlot_W,edtAsrEnterSlot_W,
	edtIshaEnterSlot_W,edtMaghribEnterSlot_W,edtJumaEnterSlot_W,edtJuma2EnterSlot_W,edtJuma3EnterSlot_W,
	edtJuma4EnterSlot_W,edtJuma5EnterSlot_W;
	
	/**
	 * Row buttons. Their label, "Reserve" or "Cancel", is the only state onClick uses to tell
	 * booking from cancelling, so every painting pass that touches a row has to leave the label in
	 * the mode it wants.
	 */
	Button btnFajrReserve,btnZuhrReserve,btnAsrReserve,
	btnMaghribReserve,btnIshaReserve,btnJumaReserve,btnJuma2Reserve,btnJuma3Reserve,
	btnJuma4Reserve,btnJuma5Reserve;

	
	/**
	 * Row titles, one per prayer id in order. They show the prayer name from the reply, with "
	 * (Full)", "  (N/O)" or "  (N/A)" appended by the painting passes.
	 */
	TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,
	textView8,textView9,textView10;

	/**
	 * Each row has an outer layout and a border layout, the latter named with a trailing 1;
	 * painting swaps both drawables together to mark a row closed (full gray) or open (bordered).
	 */
	LinearLayout llFajr,llFajr1,llZuhr,llZuhr1,llAsr,llAsr1,llMaghrib,llMaghrib1,llIsha,
	llIsha1,llJuma,llJuma1,llJuma2,llJuma21,llJuma3,llJuma31,llJuma4,llJuma41,llJuma5,llJuma51;
	
	/**
	 * Bottom navigation tabs; onClick opens a different screen for each.
	 */
	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	
	ImageView imageInfo;
	ImageView imageLogout;

	/**
	 * Masjid id and user code read from preferences in onCreate; both go into every details fetch
	 * and booking request.
	 */
	String MasjidID,UserCode;
	/**
	 * Scratch strings reused for each row while painting, overwritten row by row. strPerPerson
	 * holds the raw per-person limit from the intent before it is parsed.
	 */
	String strCapacitySpot,strPerPerson,strReserveSpot;
	
	String strCapacitySpot_W,strReserveSpot_W;
	
	/**
	 * intPerPerson caps how many men plus women one booking may add. SpotTotal is men requested
	 * plus men already reserved, which onClick compares with capacity. The remaining ints are
	 * per-row scratch values used while painting.
	 */
	int intCapacitySpot,intPerPerson,intReserveSpot,SpotTotal;
	
	/**
	 * Women's scratch counterparts; SpotTotal_W adds the women requested to the women already
	 * reserved for the tapped row.
	 */
	int intCapacitySpot_W,intReserveSpot_W,SpotTotal_W;
	
	String UserName,MasjidName;
	/**
	 * Prayer id of the tapped row, "1" to "10", set at the start of each onClick branch and sent
	 * as the namaz property of a booking.
	 */
	String strNamazID;
	
	/**
	 * Endpoint given to HttpTransportSE by every task; read from preferences in onCreate, so it is
	 * fixed for the life of the activity.
	 */
	public String SOAP_ADDRESS;

	/**
	 * SOAP action header and operation name of the details fetch. The operation name becomes the
	 * request element, created in the namespace declared below.
	 */
	public final String SOAP_ACTION = "http://tempuri.org/GetNamazDetails";
	public final String OPERATION_NAME = "GetNamazDetails";
	
	/**
	 * Action header and request element name used by HttpBookNamazSlot.
	 */
	public final String SOAP_ACTION_BOOK_SLOT = "http://tempuri.org/BookNamazSlotV1";
	public final String OPERATION_NAME_BOOK_SLOT = "BookNamazSlotV1";
	
	/**
	 * Action header and request element name used by HttpCancelBookingNamazSlot.
	 */
	public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeNamaz";
	public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeNamaz";
	
	/**
	 * Namespace given to every request element built in this class.
	 */
	public final String NAMESPACE = "http://tempuri.org/";
	
	/**
	 * Men's count text sent as the attendees property. onClick copies the field text here and
	 * overwrites it with "0" when the men's section is already full, so the server never gets a
	 * count for a full section.
	 */
	String strBookSlot;
	/**
	 * Sequence id of the booking to cancel, taken from the booked entry and sent as sl_no by the
	 * cancel task.
	 */
	String strBookingCancel;
	/**
	 * Text shown by dialogTaskStatus; whichever task opens that dialog sets this first.
	 */
	String strMessage;
	
	/**
	 * Islamic date from the intent, used only as the third header line.
	 */
	String dateIslamic;
	
	/**
	 * Three preference files, one each for the server address, the user details and the chosen
	 * masjid.
	 */
	SharedPreferences sp_url;
	SharedPreferences sp_usercode;
	SharedPreferences sp_masjid;
	
	/**
	 * Progress dialog shared by all three tasks. Each onPreExecute stores a new dialog here and
	 * each onPostExecute hides the one the field holds at that moment.
	 */
	ProgressDialog pDialog;
	/**
	 * Last info or status dialog; both dialog methods store their new dialog in this one field.
	 */
	Dialog dialog_att;
	
	/**
	 * EntBroAddSis is men plus women requested in one tap, compared with intPerPerson. attendees,
	 * capacity and enterSpot are the parsed men's counts for the tapped row.
	 */
	int EntBroAddSis,attendees,capacity,enterSpot;
	/**
	 * selectDate is only displayed in the header, while selectCalDate is the value sent as
	 * cal_date in the fetch and the booking; both come from the intent.
	 */
	String EnterSpot,selectDate,selectCalDate,Attendees,Capacity;
	
	/**
	 * Parsed women's counts for the tapped row, the counterparts of attendees, capacity and
	 * enterSpot.
	 */
	int attendees_W,capacity_W,enterSpot_W;
	/**
	 * Text forms of the women's counts, kept before parsing.
	 */
	String EnterSpot_W,Attendees_W,Capacity_W;

	/**
	 * Women's count text sent as attendees_w, forced to "0" by onClick when the women's section is
	 * full.
	 */
	String strBookSlotWoman;
	
	/**
	 * Device time zone id, read in onCreate and sent with each booking.
	 */
	String timeZone;
	
	/**
	 * Per-row enable flag copied from the open slot entry during the open pass, one field per
	 * prayer id. The booked pass later grays and disables the Cancel button when the row's flag
	 * equals "Disable", ignoring case.
	 */
	String cancelEnable1,cancelEnable2,cancelEnable3,cancelEnable4,cancelEnable5,
	cancelEnable6,cancelEnable7,cancelEnable8,cancelEnable9,cancelEnable10;
	
	/**
	 * Header views: masjid name with both dates, and the user's name.
	 */
	TextView txtDate,txtName;
	
	/**
	 * Local time stamp formatted once in onCreate and sent as currentdate with every fetch and
	 * booking made by this activity.
	 */
	String format24Date;
	
	/**
	 * Toast texts for onClick's checks. The first is followed by the per-person limit, so with a
	 * limit of 7 it reads "Maximum Reservable Spots: 7".
	 */
	String toastMgsMax7="Maximum Reservable Spots: ";
	String toastMgsCapacity="Spots requested exceeds Max available";	
	String toastMgsEmpty="Enter Spots";
	String toastMgsEnter0="Please Reserve minimum 1 spot";
	
	/**
	 * Builds the screen: sets the layout and custom action bar, loads the stored address, user and
	 * masjid, finds every row view, reads the intent extras, and when a connection exists starts
	 * the first fetch. Listeners are attached last, after every view field is assigned.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before the findViewById calls below, which look views up in it.
		setContentView(R.layout.activity_book_slot);
		ActionBar actionBar = getActionBar();
		// A custom action bar view replaces the standard title, which the next call switches off.
		actionBar.setCustomView(R.layout.action_bar_text_home);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		// Activity.findViewById searches the whole window, including the action bar's custom view
		// set above, so the title view is only found after setCustomView has run.
		TextView textTitle = (TextView)findViewById(R.id.mytext);

		// Logout image; its tap in onClick returns to masjid selection.
		imageLogout=(ImageView)findViewById(R.id.img_logout);
		textTitle.setText("Reserve Spot");

		// Mode 0 is private mode. A missing key returns the fixed fallback string rather than
		// null, so the toString and trim calls always have a value to work on.
		sp_url = getSharedPreferences("ConnectURL", 0);
		SOAP_ADDRESS= sp_url.getString("ConnectURL_SAVE","iit").toString().trim();
		Log.v("URL", ""+SOAP_ADDRESS);

		// One preference file holds both the user code, sent as reg_id and registration_id, and
		// the name shown in the header.
		sp_usercode = getSharedPreferences("config_info", 0);
		UserCode = sp_usercode.getString("config_info_save","iit").toString().trim();
		UserName= sp_usercode.getString("config_info_save_name","iit").toString().trim();
		
		Log.v("UserName", ""+UserName);
		
		// The masjid id goes into every request; the masjid name is only shown in the header.
		sp_masjid = getSharedPreferences("masjid_list", 0);
		MasjidID= sp_masjid.getString("spf_masjid_id","iit").toString().trim();
		MasjidName=sp_masjid.getString("spf_masjid_name","iit").toString().trim();
		
		Log.v("MasjidID", ""+MasjidID);
		Log.v("MasjidName", ""+MasjidName);
		
		
		// Men's counters for the ten rows in prayer id order: five daily prayers, then five Juma
		// rows.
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
		
		
		// Women's counters, found by the same ids with a female suffix.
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
		
		// Jamat time views, filled by the open pass.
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
		
		// Men's entry fields; onClick reads them to build a booking.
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
		
		// Women's entry fields, the counterparts of the men's fields above.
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
				
		// Row buttons; onClick tells them apart by view id, not by object reference.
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
		
		// Row titles textViewId1 to textViewId10, matching prayer ids "1" to "10".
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
		
		// Outer and border layout for each row; the painting passes recolour both together.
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
		
		// Info image and the two header text views.
		imageInfo=(ImageView)findViewById(R.id.img_info);
		txtDate = (TextView)findViewById(R.id.dateShow);
		txtName = (TextView)findViewById(R.id.NameShow);
		
		// Tab layouts, each routed through onClick to another screen.
		llTab1 = (LinearLayout)findViewById(R.id.llTab1);
		llTab2 = (LinearLayout)findViewById(R.id.llTab2);
		llTab3 = (LinearLayout)findViewById(R.id.llTab3);
		llTab4 = (LinearLayout)findViewById(R.id.llTab4);
		llTab5 = (LinearLayout)findViewById(R.id.llTab5);
				
		// The user name is set here; the date header waits until the extras are read below.
		txtName.setText(UserName);

		// date is shown, cal_date is sent to the server, and dateIslamic is shown; all three come
		// from whoever started this activity.
		selectDate = getIntent().getStringExtra("date");
		selectCalDate = getIntent().getStringExtra("cal_date");
		dateIslamic = getIntent().getStringExtra("dateIslamic");
		strPerPerson=  getIntent().getStringExtra("person");
		// Integer.parseInt throws NumberFormatException when the person extra is absent or not a
		// whole number, so the launching screen has to supply it.
		intPerPerson=Integer.parseInt(strPerPerson);
		
		Date now = new Date();
	    // With SimpleDateFormat any year pattern other than two letters prints the full year, so
	    // this gives year, month and day followed by 24-hour hours and minutes, in the device time
	    // zone.
	    String strDateFormat = "yyy-MM-dd HH:mm";
	    SimpleDateFormat sdf = new SimpleDateFormat(strDateFormat);
	    // Formatted only once, so a screen left open keeps sending the moment it was created.
	    format24Date = sdf.format(now);
	    
	    TimeZone tz = TimeZone.getDefault();
	    //show short display name of timezone e.g. "EST"
	    System.out.println("TimeZone   "+tz.getDisplayName(false, TimeZone.SHORT)+" Timezone id :: " +tz.getID());
	    // Bookings send this zone id, not the short display name printed above.
	    timeZone=tz.getID().toString();
		
		// Three header lines: masjid name, display date and Islamic date.
		txtDate.setText(MasjidName+"\n"+selectDate+"\n"+dateIslamic);	

		/*GetData details*/
		if(CommonUtilities.isConnectionAvailable(getApplicationContext())) 
		{ 
			// The open and booked lists are emptied before the fetch, so if the call fails onClick
			// finds no entries from an earlier fetch and taps do nothing.
			namazOpenDetails.clear();
			namazReservedDetails.clear();
			// The fetch runs off the UI thread; painting happens in its onPostExecute.
			new HttpNamazDetails().execute();
		} 
		else 
		{
			// Without a connection nothing is fetched and the rows keep their layout defaults.
			CommonUtilities.ShowToastMessage(this, "No Network Connection");
		}

		// Every button, image and tab shares this activity as listener; onClick branches on the
		// view id.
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
		 * Shows the info layout without a title bar. No button is wired here and the dialog stays
		 * cancelable, so back or an outside touch closes it.
		 */
		private void dialogInfoStatus() {
			dialog_att= new Dialog(ReserveSpots.this);
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_info);
			dialog_att.show();
		}

		/**
		 * Shows strMessage in a dialog without a title. Its OK button is the only way out and
		 * always starts a fresh fetch, so every status shown here is followed by a repaint of all
		 * rows.
		 */
		private void dialogTaskStatus() {
			dialog_att= new Dialog(ReserveSpots.this);
			dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
			// Not cancelable, so back cannot skip the refresh that OK triggers.
			dialog_att.setCancelable(false);
			TextView textStatus = (TextView) dialog_att.findViewById(R.id.textViewId);
			TextView textStatus2 = (TextView) dialog_att.findViewById(R.id.textViewId1);

			textStatus.setText(strMessage);
			// Only the first text line of the layout is used; the second is hidden.
			textStatus2.setVisibility(View.GONE);
			Button btnDialogOk = (Button) dialog_att.findViewById(R.id.btnDialogOk);
			btnDialogOk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// reload the namaz details after the status is acknowledged
					namazOpenDetails.clear();
					// The booked list is cleared as well, so a failed refresh leaves onClick no
					// old sequence id to cancel.
					namazReservedDetails.clear();
					new HttpNamazDetails().execute();
					// Closing after execute is fine because the task shows its own progress dialog
					// on the UI thread.
					dialog_att.cancel();

				}
			});

			dialog_att.show();
		}

    /**
     * Handles the reserve/cancel buttons of each prayer slot (namaz ids "1" to "10")
     * and the navigation tabs.
     */
    @Override
    public void onClick(View view) {
        // Fajr row, prayer id "1". Every prayer branch below follows the same steps with its own
        // views and id.
        if (view.getId() == R.id.btn_fajrreserve) {
            // Set before the mode check, so a booking started below sends this row's id.
            strNamazID="1";
            // Both texts are captured before validation; the full-section checks further down may
            // replace them with "0" before the booking task reads them.
            strBookSlot = edtFajrEnterSlot.getText().toString();
            strBookSlotWoman = edtFajrEnterSlot_W.getText().toString();
            // The label painted by the last fetch picks the mode; any other label makes the tap do
            // nothing.
            if(btnFajrReserve.getText().equals("Reserve")) {
                // Both fields must hold text, even when one section is full and its field is
                // locked at "0"; an empty field shows "Enter Spots".
                if (edtFajrEnterSlot.length() > 0 && edtFajrEnterSlot_W.length() > 0) {
                    // Looks up this row's open entry by id; if the fetch returned no entry for id
                    // "1", the tap does nothing at all.
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("1")) {
                            EnterSpot = edtFajrEnterSlot.getText().toString();
                            // Reserved count and capacity arrive as text from the parsed reply and
                            // are parsed just below.
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            // Integer.parseInt needs whole numbers in the reply fields and in the
                            // typed count.
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men requested plus men already reserved; typing 3 with 45 of 50
                            // reserved gives 48.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtFajrEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Same sum for women; typing 2 with 18 of 20 reserved gives 20, which
                            // still fits.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // A full section books nothing for that section
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // With 20 of 20 women already reserved, the typed women count is
                            // dropped: SpotTotal_W becomes 0 and passes the capacity test, and
                            // only the men's count is sent.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Both sections must fit. With 48 of 50 men reserved, typing 3 gives
                            // 51 and shows the capacity toast even when the women's count fits.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                // The per-person limit counts both sections after zeroing; with a
                                // limit of 7, asking for 5 men and 3 women gives 8 and shows the
                                // maximum toast.
                                EntBroAddSis = enterSpot + enterSpot_W;
                                if (EntBroAddSis <= intPerPerson) {
                                    // At least one section must still ask for spots; 0 and 0, or
                                    // typed counts zeroed by full sections, show the minimum-one
                                    // toast.
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        // Emptied so the task's onPostExecute sees only this
                                        // call's reply.
                                        namaz_BookSlot.clear();
                                        // The task reads strNamazID, strBookSlot and
                                        // strBookSlotWoman from the fields when its background
                                        // work runs.
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnFajrReserve.getText().equals("Cancel")) {
                // Cancel mode: each booked entry for this row starts its own cancel task with that
                // entry's sequence id.
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("1")) {
                        // The sequence id tells the server which booking to cancel; it is sent as
                        // sl_no.
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_zuhrreserve) {
            // Zuhr row, prayer id "2", same steps as Fajr. Painting can disable this button when
            // Juma rows are shown, and a disabled button sends no clicks, so this branch is
            // reached only while the row is open.
            strNamazID="2";
            strBookSlot = edtZuhrEnterSlot.getText().toString();
            strBookSlotWoman = edtZuhrEnterSlot_W.getText().toString();
            if(btnZuhrReserve.getText().equals("Reserve")) {
                // An empty field stops here before any parsing happens.
                if (edtZuhrEnterSlot.length() > 0 && edtZuhrEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "2".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("2")) {
                            EnterSpot = edtZuhrEnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Example: typing 10 with 30 of 40 men reserved gives 40, equal to
                            // capacity, which the check below accepts because it uses
                            // less-than-or-equal.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtZuhrEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // A full men's section zeroes enterSpot, SpotTotal and the text to
                            // send, so with men at 40 of 40 a request for 5 women can still go
                            // through.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Same zeroing for a full women's section.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Compared after the zeroing, so a full section never blocks a request
                            // for the other one.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Limit example: with a limit of 4, typing 2 men and 2 women
                                // passes with 4, while 3 men and 2 women fails with 5.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnZuhrReserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "2".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("2")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_asrreserve) {
            // Asr row, prayer id "3", same steps as Fajr.
            strNamazID="3";
            strBookSlot = edtAsrEnterSlot.getText().toString();
            strBookSlotWoman = edtAsrEnterSlot_W.getText().toString();
            if(btnAsrReserve.getText().equals("Reserve")) {
                if (edtAsrEnterSlot.length() > 0 && edtAsrEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "3".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("3")) {
                            EnterSpot = edtAsrEnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Example: 25 of 30 men reserved and 6 typed gives 31, so the capacity
                            // toast shows and nothing is sent.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtAsrEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total for this row; typing 0 with any count below capacity
                            // passes the check.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Zeroing happens after SpotTotal was computed and replaces it with 0,
                            // so the check below passes for a full section whatever was typed.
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

                            // Both totals are checked together; either one over capacity shows the
                            // same toast.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // EntBroAddSis uses the counts after zeroing, so spots typed into
                                // a full section do not count toward the per-person limit.
                                if (EntBroAddSis <= intPerPerson) {
                                    // Both counts zero means nothing to book, for example when the
                                    // men's field reads "0" and women's stays at its "0" default.
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking with the fields set above.
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnAsrReserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "3".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("3")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_maghribreserve) {
            // Maghrib row, prayer id "4", same steps as Fajr.
            strNamazID="4";
            strBookSlot = edtMaghribEnterSlot.getText().toString();
            strBookSlotWoman = edtMaghribEnterSlot_W.getText().toString();
            if(btnMaghribReserve.getText().equals("Reserve")) {
                if (edtMaghribEnterSlot.length() > 0 && edtMaghribEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "4".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("4")) {
                            EnterSpot = edtMaghribEnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // On an empty section, typing 1 gives 1 + 0 = 1.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtMaghribEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total, typed plus already reserved.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Reserved above capacity, for example 52 of 50, also counts as full.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Same rule for the women's section.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Both sections must fit before the limit is considered.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // intPerPerson comes from the intent and applies to every row
                                // alike.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        // Cleared so only this call's reply is judged.
                                        namaz_BookSlot.clear();
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnMaghribReserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "4".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("4")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_ishareserve) {
            // Isha row, prayer id "5", same steps as Fajr.
            strNamazID="5";
            strBookSlot = edtIshaEnterSlot.getText().toString();
            strBookSlotWoman = edtIshaEnterSlot_W.getText().toString();
            if(btnIshaReserve.getText().equals("Reserve")) {
                // Both fields need text before parsing.
                if (edtIshaEnterSlot.length() > 0 && edtIshaEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "5".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("5")) {
                            EnterSpot = edtIshaEnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men's total for Isha, typed plus reserved.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtIshaEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total for Isha, typed plus reserved.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // A full men's section sends "0" for men.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // A full women's section sends "0" for women.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Capacity check on both totals after zeroing.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Per-person limit on the zeroed counts.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking; the reply is shown in the status
                                        // dialog or a toast.
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnIshaReserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "5".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("5")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.btn_jumareserve) {
            // First Juma row, prayer id "6", same steps as Fajr. The booked pass disables the
            // other Juma rows once one of them is booked, so their taps never reach these
            // branches.
            strNamazID="6";
            strBookSlot = edtJumaEnterSlot.getText().toString();
            strBookSlotWoman = edtJumaEnterSlot_W.getText().toString();
            if(btnJumaReserve.getText().equals("Reserve")) {
                // Both fields need text before parsing.
                if (edtJumaEnterSlot.length() > 0 && edtJumaEnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "6".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("6")) {
                            EnterSpot = edtJumaEnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men's total for this Juma row.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtJumaEnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total for this Juma row.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Full men's section sends "0" for men.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Full women's section sends "0" for women.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Capacity check on both totals after zeroing.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Per-person limit across both sections.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking for id "6".
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJumaReserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "6".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("6")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma2reserve){
            // Juma row with prayer id "7", same steps as Fajr.
            strNamazID="7";
            strBookSlot = edtJuma2EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma2EnterSlot_W.getText().toString();
            if(btnJuma2Reserve.getText().equals("Reserve")) {
                // Both fields need text before parsing.
                if (edtJuma2EnterSlot.length() > 0 && edtJuma2EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "7".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("7")) {
                            EnterSpot = edtJuma2EnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men's total: typed plus reserved.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtJuma2EnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total: typed plus reserved.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Full men's section sends "0" for men.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Full women's section sends "0" for women.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Capacity check on both totals after zeroing.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Per-person limit across both sections.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking for id "7".
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma2Reserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "7".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("7")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma3reserve){
            // Juma row with prayer id "8", same steps as Fajr.
            strNamazID="8";
            strBookSlot = edtJuma3EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma3EnterSlot_W.getText().toString();
            if(btnJuma3Reserve.getText().equals("Reserve")) {
                // Both fields need text before parsing.
                if (edtJuma3EnterSlot.length() > 0 && edtJuma3EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "8".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("8")) {
                            EnterSpot = edtJuma3EnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men's total: typed plus reserved.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtJuma3EnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total: typed plus reserved.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Full men's section sends "0" for men.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Full women's section sends "0" for women.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Capacity check on both totals after zeroing.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Per-person limit across both sections.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking for id "8".
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma3Reserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "8".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("8")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma4reserve){
            // Juma row with prayer id "9", same steps as Fajr.
            strNamazID="9";
            strBookSlot = edtJuma4EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma4EnterSlot_W.getText().toString();
            if(btnJuma4Reserve.getText().equals("Reserve")) {
                // Both fields need text before parsing.
                if (edtJuma4EnterSlot.length() > 0 && edtJuma4EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "9".
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("9")) {
                            EnterSpot = edtJuma4EnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men's total: typed plus reserved.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtJuma4EnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total: typed plus reserved.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Full men's section sends "0" for men.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Full women's section sends "0" for women.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Capacity check on both totals after zeroing.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Per-person limit across both sections.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking for id "9".
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma4Reserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "9".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("9")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if(view.getId() == R.id.btn_juma5reserve){
            // Juma row with prayer id "10", the last row, same steps as Fajr.
            strNamazID="10";
            strBookSlot = edtJuma5EnterSlot.getText().toString();
            strBookSlotWoman = edtJuma5EnterSlot_W.getText().toString();
            if(btnJuma5Reserve.getText().equals("Reserve")) {
                // Both fields need text before parsing.
                if (edtJuma5EnterSlot.length() > 0 && edtJuma5EnterSlot_W.length() > 0) {
                    for (int i = 0; i < namazOpenDetails.size(); i++) {
                        // Match on the open entry for id "10"; equals compares whole strings, so
                        // "1" never matches here.
                        if (namazOpenDetails.get(i).getBookSlot_Name_Id().equals("10")) {
                            EnterSpot = edtJuma5EnterSlot.getText().toString();
                            Attendees = namazOpenDetails.get(i).getBookSlot_Reserved_Slot().toString();
                            Capacity = namazOpenDetails.get(i).getBookSlot_Capacity().toString();
                            attendees = Integer.parseInt(Attendees);
                            enterSpot = Integer.parseInt(EnterSpot);
                            capacity = Integer.parseInt(Capacity);
                            // Men's total: typed plus reserved.
                            SpotTotal = enterSpot + attendees;

                            EnterSpot_W = edtJuma5EnterSlot_W.getText().toString();
                            Attendees_W = namazOpenDetails.get(i).getBookSlot_Reserved_Woman().toString();
                            Capacity_W = namazOpenDetails.get(i).getBookSlot_Capacity_Woman().toString();
                            attendees_W = Integer.parseInt(Attendees_W);
                            enterSpot_W = Integer.parseInt(EnterSpot_W);
                            capacity_W = Integer.parseInt(Capacity_W);
                            // Women's total: typed plus reserved.
                            SpotTotal_W = enterSpot_W + attendees_W;

                            // Full men's section sends "0" for men.
                            if (attendees >= capacity) {
                                enterSpot = 0;
                                SpotTotal = 0;
                                strBookSlot = "0";
                            }

                            // Full women's section sends "0" for women.
                            if (attendees_W >= capacity_W) {
                                enterSpot_W = 0;
                                SpotTotal_W = 0;
                                strBookSlotWoman = "0";
                            }

                            // Capacity check on both totals after zeroing.
                            if (SpotTotal <= capacity && SpotTotal_W <= capacity_W) {
                                EntBroAddSis = enterSpot + enterSpot_W;
                                // Per-person limit across both sections.
                                if (EntBroAddSis <= intPerPerson) {
                                    if (enterSpot > 0 || enterSpot_W > 0) {
                                        namaz_BookSlot.clear();
                                        // Starts the booking for id "10".
                                        new HttpBookNamazSlot().execute();
                                    } else
                                        Toast.makeText(getApplicationContext(), toastMgsEnter0, Toast.LENGTH_LONG).show();
                                } else
                                    Toast.makeText(getApplicationContext(), toastMgsMax7 + intPerPerson, Toast.LENGTH_LONG).show();
                            } else
                                Toast.makeText(getApplicationContext(), toastMgsCapacity, Toast.LENGTH_LONG).show();
                        }
                    }
                } else
                    Toast.makeText(getApplicationContext(), toastMgsEmpty, Toast.LENGTH_LONG).show();
            }
            else if(btnJuma5Reserve.getText().equals("Cancel")) {
                // Cancel loop over the booked entries for id "10".
                for (int i = 0; i < namazReservedDetails.size(); i++) {
                    if (namazReservedDetails.get(i).getReservedSlot_Name_Id().equals("10")) {
                        strBookingCancel = namazReservedDetails.get(i).getReservedSlot_Sequence_Id();
                        new HttpCancelBookingNamazSlot().execute();
                    }
                }
            }
        }
        else if (view.getId() == R.id.img_info){
            // Info image opens the title-less info dialog.
            dialogInfoStatus();
        }
        else if (view.getId() == R.id.img_logout) {
            // Logout returns to masjid selection. CLEAR_TOP closes the activities above an
            // existing SelectMasjid in the task, and NEW_TASK is added because the intent is
            // started from the application context.
            Intent jamaatList = new Intent(getApplicationContext(), SelectMasjid.class);
            jamaatList.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            jamaatList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(jamaatList);
        }
        else if (view.getId() == R.id.llTab1) {
            // The prayer-times tab clears back to an existing NamazTimings instance in the same
            // way.
            Intent namaz = new Intent(getApplicationContext(), NamazTimings.class);
            namaz.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            namaz.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(namaz);
        }
        else if (view.getId() == R.id.llTab2) {
            // The remaining tabs start their screen on top of this one without flags, so back
            // returns here.
            Intent donate = new Intent(getApplicationContext(), DonateActivity.class);
            startActivity(donate);
        }
        else if (view.getId() == R.id.llTab3) {
            Intent messages = new Intent(getApplicationContext(), MessageActivity.class);
            startActivity(messages);
        }
        else if (view.getId() == R.id.llTab4) {
            Intent media = new Intent(getApplicationContext(), MediaActivity.class);
            startActivity(media);
        }
        else if (view.getId() == R.id.llTab5) {
            Intent more_menu = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
            startActivity(more_menu);
        }
    }

	/**
	 * Cancels one booking by sequence id. onPreExecute empties the result list and shows progress,
	 * doInBackground sends sl_no and namaz_type over SOAP and parses the reply with SAX, and
	 * onPostExecute judges the first parsed entry on the UI thread.
	 */
	@SuppressWarnings("unchecked")
	private class HttpCancelBookingNamazSlot extends
			AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// Request element named by the cancel operation in the shared namespace.
				SoapObject request = new SoapObject(NAMESPACE,
						OPERATION_NAME_CANCEL_BOOK_SLOT);
				PropertyInfo pi = new PropertyInfo();
				pi.setName("sl_no");
				// strBookingCancel is read here, on the background thread, when the task runs.
				pi.setValue(strBookingCancel);
				// Declared as an Integer property, while the value set is the sequence id text
				// taken from the booked entry.
				pi.setType(Integer.class);
				request.addProperty(pi);
				PropertyInfo pa = new PropertyInfo();
				pa.setName("namaz_type");
				// namaz_type is always "N" in this screen.
				pa.setValue("N");
				pa.setType(String.class);
				request.addProperty(pa);

				Log.i("GetCancelBookSlot-----!", "" + request);
				// SOAP 1.1 envelope. The dotNet flag switches ksoap2 to the request style .NET web
				// services accept.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				// Transport to the address stored in preferences.
				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					// Blocking HTTP call, allowed here because doInBackground runs off the UI
					// thread.
					androidHttpTransport.call(
							SOAP_ACTION_CANCEL_BOOK_SLOT, envelope);
					String SoapPrimitive = envelope.getResponse().toString();
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					// The handler collects entries as the parser walks the XML; its list is taken
					// once parse returns.
					HanldlerCancelBookedSlot myReader = new HanldlerCancelBookedSlot();
					xmlR.setContentHandler(myReader);
					// The reply's text, encoded with the platform default charset, is fed to the
					// SAX reader as a byte stream.
					InputStream stream = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));

					// The list is replaced only when both the call and the parse succeed.
					// Otherwise onPostExecute sees the list onPreExecute emptied.
					namaz_CancelBookSlot = myReader.getCancelBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception exception) {
					// Transport and parse errors are only logged; the result list then stays as
					// onPreExecute left it.
					Log.v("Error:", "" + exception.toString());
				}
			} catch (Exception ex) {
			}
			// Nothing is returned; results travel through the activity field instead.
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Emptied on the UI thread before the call, so an empty list afterwards means no reply
			// was parsed.
			namaz_CancelBookSlot.clear();
			pDialog = new ProgressDialog(ReserveSpots.this);
			pDialog.setMessage("Loading...");
			// Not cancelable, so the user waits for the call to finish.
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// Hides the dialog the shared field holds now.
			pDialog.hide();
			try {
				// Only the first parsed entry matters.
				if (namaz_CancelBookSlot.size() > 0) {
					String Message;
					Message = namaz_CancelBookSlot.get(0)
							.getCancelBookingSlot_Id();
					// Compared ignoring case, so "true" and "TRUE" also count as success.
					if (Message.equalsIgnoreCase("True")) {
						strMessage = "Spot Cancelled successful";
						// The status dialog's OK fetches again, so the repaint shows the row after
						// the cancellation.
						dialogTaskStatus();
					} else {
						// Any other answer leaves the rows as they are and shows a short toast.
						Toast.makeText(getApplicationContext(),
								"No Cancelled Slot.", Toast.LENGTH_SHORT)
								.show();
					}
				} else {
					// An empty list means no reply was parsed.
					Toast.makeText(getApplicationContext(), "No data found.",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	// Book Namaz Slot Sync ...
	@SuppressWarnings("unchecked")
	private class HttpBookNamazSlot extends AsyncTask<Void, Void, Void> {
		/**
		 * Builds a BookNamazSlotV1 request from the fields onClick set, calls the service and
		 * stores the parsed reply in namaz_BookSlot. It does not clear that list itself; onClick
		 * does so before execute.
		 */
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// Request element named by the booking operation in the shared namespace.
				SoapObject request = new SoapObject(NAMESPACE,
						OPERATION_NAME_BOOK_SLOT);
				PropertyInfo pc = new PropertyInfo();
				pc.setName("cal_date");
				// cal_date from the intent, the same value the details fetch sent.
				pc.setValue(selectCalDate);
				pc.setType(String.class);
				request.addProperty(pc);

				PropertyInfo pi = new PropertyInfo();
				pi.setName("block_id");
				// block_id is always 1 in this screen.
				pi.setValue(1);
				pi.setType(Integer.class);
				request.addProperty(pi);

				PropertyInfo pa = new PropertyInfo();
				pa.setName("attendees");
				// Men's count text, "0" when onClick found that section full.
				pa.setValue(strBookSlot);
				pa.setType(String.class);
				request.addProperty(pa);

				PropertyInfo pb = new PropertyInfo();
				pb.setName("attendees_w");
				// Women's count text, zeroed the same way for a full section.
				pb.setValue(strBookSlotWoman);
				pb.setType(String.class);
				request.addProperty(pb);

				PropertyInfo pd = new PropertyInfo();
				pd.setName("namaz");
				// Prayer id "1" to "10" of the tapped row.
				pd.setValue(strNamazID);
				pd.setType(String.class);
				request.addProperty(pd);

				PropertyInfo pe = new PropertyInfo();
				pe.setName("registration_id");
				// User code read from preferences in onCreate, the same value the fetch sends as
				// reg_id.
				pe.setValue(UserCode);
				pe.setType(Integer.class);
				request.addProperty(pe);

				PropertyInfo pf = new PropertyInfo();
				pf.setName("confirmed");
				// confirmed is always sent as false.
				pf.setValue(false);
				pf.setType(Boolean.class);
				request.addProperty(pf);

				PropertyInfo pg = new PropertyInfo();
				pg.setName("masjid_id");
				// Masjid id from preferences.
				pg.setValue(MasjidID);
				pg.setType(String.class);
				request.addProperty(pg);

				PropertyInfo ph = new PropertyInfo();
				ph.setName("timezone");
				// Device time zone id from onCreate.
				ph.setValue(timeZone);
				ph.setType(String.class);
				request.addProperty(ph);

				PropertyInfo pi1 = new PropertyInfo();
				pi1.setName("currentdate");
				// The time stamp formatted once in onCreate.
				pi1.setValue(format24Date);
				pi1.setType(String.class);
				request.addProperty(pi1);

				Log.i("GetBookSlotDetails-----!", "" + request);
				// SOAP 1.1 envelope with the dotNet flag, set up as in the other two tasks.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					// Blocking call on the background thread; an error skips the parse and leaves
					// namaz_BookSlot as onClick emptied it.
					androidHttpTransport.call(
							SOAP_ACTION_BOOK_SLOT, envelope);
					String SoapPrimitive = envelope.getResponse().toString();
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					// The handler collects the booking reply entries during the parse.
					HanldlerNamazBookedSlot myReader = new HanldlerNamazBookedSlot();
					xmlR.setContentHandler(myReader);
					InputStream stream = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					// Parses the reply text as XML through the handler set above.
					xmlR.parse(new InputSource(stream));

					// Replaces the list reference with the handler's list.
					namaz_BookSlot = myReader.getNamazBookSlot();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception exception) {
					// Errors are only logged; onPostExecute then finds the list empty.
					Log.v("Error:", "" + exception.toString());
				}
			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			// Creates the shared progress dialog; unlike the cancel task nothing is cleared here.
			pDialog = new ProgressDialog(ReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// Hides the dialog the shared field holds now.
			pDialog.hide();
			try {
				// An empty list means no reply was parsed.
				if (namaz_BookSlot.size() > 0) {
					String Message;
					// The first entry's id field carries the server's answer text.
					Message = namaz_BookSlot.get(0).getBook_Slot_Id()
							.toString();

					// A response containing '^' carries a message before the separator
					if (Message.length() > 0) {
						if (Message.contains("^")) {
							String str;
							// StringTokenizer skips empty tokens, so "Full^3" shows "Full" and
							// "^Closed" shows "Closed". A lone "^" has no token, nextToken throws,
							// and the empty catch below ends the method with no dialog.
							StringTokenizer st = new StringTokenizer(Message,
									"^");
							str = st.nextToken();
							strMessage = str;
							dialogTaskStatus();
						} else {
							// Any other non-empty answer counts as success; its own text is not
							// shown.
							strMessage = "Spot Reserved Successful";
							dialogTaskStatus();
						}
					} else {
						// An empty answer string also counts as no data.
						Toast.makeText(getApplicationContext(), "No data found.",
								Toast.LENGTH_SHORT).show();
					}
				} else {
					Toast.makeText(getApplicationContext(), "No data found.",
							Toast.LENGTH_SHORT).show();
				}
			} catch (Exception e) {
			}
			Log.v("on post execute", "Status Update changes..");
		}
	}

	/**
	 * Loads namaz details for the selected date and masjid, sending the user code and current date
	 * along with them.
	 *
	 * Refresh task. onPostExecute runs on the UI thread, as AsyncTask guarantees, and rebuilds the
	 * rows in three passes: open slots, existing bookings, then women's bookings. Each pass
	 * touches only the rows whose ids it finds, so the order of the passes decides the final look.
	 */
	@SuppressWarnings("unchecked")
	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {
		/**
		 * The progress dialog stays up until onPostExecute hides it.
		 */
		@Override
		protected void onPreExecute() {
			pDialog = new ProgressDialog(ReserveSpots.this);
			pDialog.setMessage("Loading...");
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Fetches the day's slots for this user and masjid and parses the one reply into the open,
		 * booked and women's lists.
		 */
		@Override
		protected Void doInBackground(Void... voids) {
			try {
				// Request element named by the details operation.
				SoapObject request = new SoapObject(NAMESPACE,
						OPERATION_NAME);

				PropertyInfo pf = new PropertyInfo();
				pf.setName("reg_id");
				// The user code, sent as a string under reg_id.
				pf.setValue(UserCode);
				pf.setType(String.class);
				request.addProperty(pf);

				PropertyInfo pa = new PropertyInfo();
				pa.setName("cal_date");
				// cal_date from the intent.
				pa.setValue(selectCalDate);
				pa.setType(String.class);
				request.addProperty(pa);
				PropertyInfo pb = new PropertyInfo();
				pb.setName("currentdate");
				// The time stamp formatted once in onCreate.
				pb.setValue(format24Date);
				pb.setType(String.class);
				request.addProperty(pb);

				PropertyInfo pd = new PropertyInfo();
				pd.setName("masjid_id");
				// Masjid id from preferences.
				pd.setValue(MasjidID);
				pd.setType(String.class);
				request.addProperty(pd);

				Log.i("GetNamazDetails-----!", "" + request);
				// SOAP 1.1 envelope with the dotNet flag, as in the other tasks.
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				envelope.dotNet = true;
				envelope.setOutputSoapObject(request);

				HttpTransportSE androidHttpTransport = new HttpTransportSE(
						SOAP_ADDRESS);
				try {
					// Blocking call on the background thread.
					androidHttpTransport.call(
							SOAP_ACTION, envelope);
					String SoapPrimitive = envelope.getResponse().toString();
					SAXParserFactory saxPF = SAXParserFactory.newInstance();
					SAXParser saxP = saxPF.newSAXParser();
					XMLReader xmlR = saxP.getXMLReader();

					// One handler yields all three lists from the same XML document.
					HanldlerNamazDetailsList myReader = new HanldlerNamazDetailsList();
					xmlR.setContentHandler(myReader);
					InputStream stream = new ByteArrayInputStream(envelope
							.getResponse().toString().getBytes());
					xmlR.parse(new InputSource(stream));

					// The three references are replaced together, and only after parse returns; on
					// any error the lists keep what the caller left.
					namazOpenDetails = myReader.getsNamazDetails();
					namazReservedDetails = myReader.getsReservedDetails();
					namazReservedDetailsWoman = myReader
							.getsReservedDetailsWoman();
					Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");

				} catch (Exception exception) {
					// Errors are only logged; painting then works from whatever the lists hold.
					Log.v("Error:", "" + exception.toString());
				}
			} catch (Exception ex) {
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			
			// Hides the progress dialog before painting.
			pDialog.hide();
			// One try spans all three passes, so an exception in any row, such as a count that is
			// not a whole number, silently stops the rest of the painting.
			try{
			if (namazOpenDetails.size()>=0) {
				
				// Open pass: one loop over the open entries, dispatching on the prayer id. An
				// empty list paints nothing and leaves the rows as they were.
				for(int intOpenNamaz=0;intOpenNamaz<namazOpenDetails.size();intOpenNamaz++){
					
					//Fajr Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("1")){
						
						
						// The title starts as the plain prayer name; a suffix may be added below.
						textView1.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtFajrJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						// Counter text such as "45/50".
						txtFajrBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtFajrBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						// Defaults before the state check: men "1", women "0", label "Reserve".
						// The booked pass later overwrites these for booked rows.
						edtFajrEnterSlot.setEnabled(true);
						edtFajrEnterSlot.setText("1");
						
						edtFajrEnterSlot_W.setEnabled(true);
						edtFajrEnterSlot_W.setText("0");
						// Back to booking mode; the booked pass turns it into "Cancel" if this row
						// is booked.
						btnFajrReserve.setText("Reserve");
						btnFajrReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Kept for the booked pass, which grays the Cancel button when this reads
						// "Disable".
						cancelEnable1 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						// Both sections are parsed for the state choice below.
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Because && binds tighter than ||, the row closes when both sections are
						// full, when the entry reads "Disable", or when prayer is not allowed.
						// Otherwise only the men's section, only the women's section, or neither
						// is full. For example 50/50 men with 20/20 women closes it, while 50/50
						// men with 12/20 women leaves only women open.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnFajrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtFajrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtFajrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot.setTextColor(Color.BLACK);
							btnFajrReserve.setTextColor(Color.BLACK);
      						txtFajrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtFajrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtFajrEnterSlot_W.setTextColor(Color.BLACK);
							llFajr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llFajr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Fajr's button is disabled here, and only the all-open branch below
							// enables it again.
							btnFajrReserve.setEnabled(false);
							edtFajrEnterSlot.setEnabled(false);
							edtFajrEnterSlot_W.setEnabled(false);
							// "(Full)" is written first and "(N/O)" second, so a full row where
							// prayer is not allowed ends up reading "(N/O)".
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView1.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView1.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							// Men full, women open: the men's field is locked at "0", matching
							// what onClick would send anyway, and the women's field stays
							// editable.
							txtFajrBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot.setTextColor(Color.BLACK);
							edtFajrEnterSlot.setEnabled(false);
							edtFajrEnterSlot.setText("0");
							
							llFajr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llFajr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
      						txtFajrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtFajrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtFajrEnterSlot_W.setTextColor(Color.BLACK);
      						edtFajrEnterSlot_W.setEnabled(true);
      						
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							// Women full, men open: the women's field is disabled at its "0"
							// default and the men's field is enabled at "1".
							txtFajrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot_W.setTextColor(Color.BLACK);
							edtFajrEnterSlot_W.setEnabled(false);
							
							llFajr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llFajr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtFajrBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtFajrEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtFajrEnterSlot.setTextColor(Color.BLACK);
							edtFajrEnterSlot.setEnabled(true);
							
							
						}else{
							// Both sections open: everything is enabled, with blue styling for men
							// and pink for women.
							txtFajrBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtFajrEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtFajrEnterSlot.setTextColor(Color.BLACK);
							
							txtFajrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
							edtFajrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
							edtFajrEnterSlot_W.setTextColor(Color.BLACK);
							
							llFajr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llFajr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnFajrReserve.setEnabled(true);
							edtFajrEnterSlot.setEnabled(true);
							edtFajrEnterSlot_W.setEnabled(true);
						}
					}
					
					//Zuhr Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("2")){
						// Same steps as Fajr for id "2", though this row also resets its outer
						// layout and enables its button before the state check.
						textView2.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtZuhrJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtZuhrBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtZuhrBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						llZuhr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						
						edtZuhrEnterSlot.setEnabled(true);
						edtZuhrEnterSlot.setText("1");
						
						edtZuhrEnterSlot_W.setEnabled(true);
						edtZuhrEnterSlot_W.setText("0");
						
						// Enabled up front, so a button disabled by an earlier paint opens again
						// unless a branch below closes it.
						btnZuhrReserve.setEnabled(true);
						btnZuhrReserve.setText("Reserve");
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for the Zuhr Cancel button in the booked pass.
						cancelEnable2 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							
							btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtZuhrEnterSlot.setTextColor(Color.BLACK);
							
      						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
      						
      						
							btnZuhrReserve.setTextColor(Color.BLACK);
							llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch: button and both fields disabled.
							btnZuhrReserve.setEnabled(false);
							edtZuhrEnterSlot.setEnabled(false);
							edtZuhrEnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView2.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView2.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full; for example men 40/40 with women 3/10 leaves only the
							// women's field editable.
							txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtZuhrEnterSlot.setTextColor(Color.BLACK);
							edtZuhrEnterSlot.setEnabled(false);
							edtZuhrEnterSlot.setText("0");
							llZuhr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llZuhr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
      						edtZuhrEnterSlot_W.setEnabled(true);
      						
      						
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full; the men's field stays enabled at "1".
							txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
							edtZuhrEnterSlot_W.setEnabled(false);
							
							llZuhr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llZuhr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtZuhrEnterSlot.setTextColor(Color.BLACK);
							edtZuhrEnterSlot.setEnabled(true);
							
							
						}else{
							// Both sections open.
							txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtZuhrEnterSlot.setTextColor(Color.BLACK);
							
							txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
      						
      						llZuhr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llZuhr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnZuhrReserve.setEnabled(true);
							edtZuhrEnterSlot.setEnabled(true);
							edtZuhrEnterSlot_W.setEnabled(true);
						}
					}
					
					//Asr Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("3")){
						// Id "3", same pattern as Fajr; the button is enabled again only in the
						// all-open branch.
						textView3.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtAsrJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtAsrBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtAsrBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						edtAsrEnterSlot.setEnabled(true);
						edtAsrEnterSlot.setText("1");
						
						edtAsrEnterSlot_W.setEnabled(true);
						edtAsrEnterSlot_W.setText("0");
						
						btnAsrReserve.setText("Reserve");
						btnAsrReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for the Asr Cancel button in the booked pass.
						cancelEnable3 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnAsrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtAsrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtAsrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot.setTextColor(Color.BLACK);
							
							btnAsrReserve.setTextColor(Color.BLACK);
							
							txtAsrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtAsrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtAsrEnterSlot_W.setTextColor(Color.BLACK);
      						
							llAsr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llAsr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnAsrReserve.setEnabled(false);
							edtAsrEnterSlot.setEnabled(false);
							edtAsrEnterSlot_W.setEnabled(false);
							// "(N/O)" below overrides "(Full)" when both apply.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView3.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView3.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtAsrBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot.setTextColor(Color.BLACK);
							edtAsrEnterSlot.setEnabled(false);
							edtAsrEnterSlot.setText("0");
							llAsr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llAsr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtAsrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtAsrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtAsrEnterSlot_W.setTextColor(Color.BLACK);
      						edtAsrEnterSlot_W.setEnabled(true);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full: women's field locked, men's field open.
							txtAsrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot_W.setTextColor(Color.BLACK);
							edtAsrEnterSlot_W.setEnabled(false);
							
							llAsr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llAsr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtAsrBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtAsrEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtAsrEnterSlot.setTextColor(Color.BLACK);
							edtAsrEnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtAsrBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtAsrEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtAsrEnterSlot.setTextColor(Color.BLACK);
							
							txtAsrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtAsrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtAsrEnterSlot_W.setTextColor(Color.BLACK);
      						edtAsrEnterSlot_W.setEnabled(true);
      						
      						llAsr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llAsr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnAsrReserve.setEnabled(true);
							edtAsrEnterSlot.setEnabled(true);
						}
					}
					
					//Maghrib Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("4")){
						// Id "4", same pattern as Fajr.
						textView4.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtMaghribJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtMaghribBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtMaghribBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						edtMaghribEnterSlot.setEnabled(true);
						edtMaghribEnterSlot.setText("1");
						
						edtMaghribEnterSlot_W.setEnabled(true);
						edtMaghribEnterSlot_W.setText("0");
						
						btnMaghribReserve.setText("Reserve");
						btnMaghribReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for the Maghrib Cancel button in the booked pass.
						cancelEnable4 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnMaghribReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtMaghribBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtMaghribEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot.setTextColor(Color.BLACK);
							
							btnMaghribReserve.setTextColor(Color.BLACK);
							
							txtMaghribBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtMaghribEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtMaghribEnterSlot_W.setTextColor(Color.BLACK);
      						
							llMaghrib.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llMaghrib1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnMaghribReserve.setEnabled(false);
							edtMaghribEnterSlot.setEnabled(false);
							edtMaghribEnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView4.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView4.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtMaghribBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot.setTextColor(Color.BLACK);
							edtMaghribEnterSlot.setEnabled(false);
							edtMaghribEnterSlot.setText("0");
							
							llMaghrib.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llMaghrib1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtMaghribBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtMaghribEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtMaghribEnterSlot_W.setTextColor(Color.BLACK);
      						edtMaghribEnterSlot_W.setEnabled(true);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							// Women full: women's field locked, men's field open.
							txtMaghribBookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot_W.setTextColor(Color.BLACK);
							edtMaghribEnterSlot_W.setEnabled(false);
							
							llMaghrib.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llMaghrib1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtMaghribBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtMaghribEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtMaghribEnterSlot.setTextColor(Color.BLACK);
							edtMaghribEnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtMaghribBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtMaghribEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtMaghribEnterSlot.setTextColor(Color.BLACK);
							
							txtMaghribBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtMaghribEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtMaghribEnterSlot_W.setTextColor(Color.BLACK);
      						edtMaghribEnterSlot_W.setEnabled(true);
							
							llMaghrib.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llMaghrib1.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnMaghribReserve.setEnabled(true);
							edtMaghribEnterSlot.setEnabled(true);
						}
					}
					
					//Isha Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("5")){
						// Id "5", same pattern as Fajr.
						textView5.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtIshaJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						
						txtIshaBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						
						txtIshaBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						edtIshaEnterSlot.setEnabled(true);
						edtIshaEnterSlot.setText("1");
						
						edtIshaEnterSlot_W.setEnabled(true);
						edtIshaEnterSlot_W.setText("0");
						btnIshaReserve.setText("Reserve");
						btnIshaReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for the Isha Cancel button in the booked pass.
						cancelEnable5 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnIshaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtIshaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtIshaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot.setTextColor(Color.BLACK);
							
							btnIshaReserve.setTextColor(Color.BLACK);
							
							txtIshaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtIshaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtIshaEnterSlot_W.setTextColor(Color.BLACK);
      						
							llIsha.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llIsha1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnIshaReserve.setEnabled(false);
							edtIshaEnterSlot.setEnabled(false);
							edtIshaEnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView5.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView5.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtIshaBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot.setTextColor(Color.BLACK);
							edtIshaEnterSlot.setEnabled(false);
							edtIshaEnterSlot.setText("0");
							
							llIsha.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llIsha1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtIshaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtIshaEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtIshaEnterSlot_W.setTextColor(Color.BLACK);
      						edtIshaEnterSlot_W.setEnabled(true);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							// Women full: only the women's field is locked; the men's field keeps
							// the enabled state set at the top of this row.
							txtIshaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot_W.setTextColor(Color.BLACK);
							edtIshaEnterSlot_W.setEnabled(false);
							
							llIsha.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llIsha1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtIshaBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtIshaEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtIshaEnterSlot.setTextColor(Color.BLACK);
							
						}else{
							// Both sections open.
							txtIshaBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtIshaEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtIshaEnterSlot.setTextColor(Color.BLACK);
							
							txtIshaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtIshaEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtIshaEnterSlot_W.setTextColor(Color.BLACK);
      						edtIshaEnterSlot_W.setEnabled(true);
      						
							llIsha.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llIsha1.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnIshaReserve.setEnabled(true);
							edtIshaEnterSlot.setEnabled(true);
						}
					}
					
					//Juma Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("6")){
						// Only the open pass shows Juma rows, and nothing in this class hides them
						// again, so a row shown once stays visible through later refreshes.
						llJuma.setVisibility(View.VISIBLE);
						textView6.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtJumaJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtJumaBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtJumaBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						edtJumaEnterSlot.setEnabled(true);
						edtJumaEnterSlot.setText("1");
						
						edtJumaEnterSlot_W.setEnabled(true);
						edtJumaEnterSlot_W.setText("0");
						btnJumaReserve.setText("Reserve");
						btnJumaReserve.setBackgroundResource(R.drawable.gradient_border_button_color);
						// A Juma entry closes the whole Zuhr row. Entries are handled in list
						// order, so a Zuhr entry that comes after this one would open Zuhr again;
						// the later entry's writes win.
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot.setTextColor(Color.BLACK);
						btnZuhrReserve.setTextColor(Color.BLACK);
						
						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
						// The women's Zuhr field is disabled along with the men's.
						edtZuhrEnterSlot_W.setEnabled(false);
      						
						llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
						llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						btnZuhrReserve.setEnabled(false);
						edtZuhrEnterSlot.setEnabled(false);
						
						edtJumaEnterSlot.setTextColor(Color.BLACK);
						// White label text, which the closed branch below turns black.
						btnJumaReserve.setTextColor(Color.WHITE);
						
						// Provisional styling that each branch of the state check replaces.
						txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						
						
						llJuma.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma1.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJumaReserve.setEnabled(true);
						edtJumaEnterSlot.setEnabled(true);
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for this row's Cancel button in the booked pass.
						cancelEnable6 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
    						edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
    						edtJumaEnterSlot_W.setTextColor(Color.BLACK);
    						
							btnJumaReserve.setTextColor(Color.BLACK);
							llJuma.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnJumaReserve.setEnabled(false);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView6.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView6.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot.setText("0");
							
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJumaEnterSlot_W.setTextColor(Color.BLACK);
    						edtJumaEnterSlot_W.setEnabled(true);
							
							llJuma.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full: women's field locked, men's field open.
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot_W.setTextColor(Color.BLACK);
							edtJumaEnterSlot_W.setEnabled(false);
							
							llJuma.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							edtJumaEnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJumaEnterSlot_W.setTextColor(Color.BLACK);
    						edtJumaEnterSlot_W.setEnabled(true);
    						
							llJuma.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnJumaReserve.setEnabled(true);
							edtJumaEnterSlot.setEnabled(true);
						}

					}
					
					//Juma2 Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("7")){
						// Id "7": shows this Juma row, resets its defaults and styling, then
						// closes Zuhr as id "6" does.
						llJuma2.setVisibility(View.VISIBLE);
						textView7.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtJuma2JamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtJuma2BookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtJuma2BookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						edtJuma2EnterSlot.setEnabled(true);
						edtJuma2EnterSlot.setText("1");
						
						edtJuma2EnterSlot_W.setEnabled(true);
						edtJuma2EnterSlot_W.setText("0");
						btnJuma2Reserve.setText("Reserve");
						btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_border_button_color);
						
						edtJuma2EnterSlot.setTextColor(Color.BLACK);
						// White label, turned black if the row closes below.
						btnJuma2Reserve.setTextColor(Color.WHITE);
						txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma2.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma21.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJuma2Reserve.setEnabled(true);
						edtJuma2EnterSlot.setEnabled(true);
						
						// Zuhr closed again, so whichever Juma entry comes last leaves Zuhr closed
						// unless a Zuhr entry follows it.
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot.setTextColor(Color.BLACK);
						btnZuhrReserve.setTextColor(Color.BLACK);
						
						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
						
						llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
						llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						btnZuhrReserve.setEnabled(false);
						edtZuhrEnterSlot.setEnabled(false);
						edtZuhrEnterSlot_W.setEnabled(false);
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for this row's Cancel button in the booked pass.
						cancelEnable7 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
    						edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
    						edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
    						
							btnJuma2Reserve.setTextColor(Color.BLACK);
							llJuma2.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView7.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView7.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot.setText("0");
							
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
    						edtJuma2EnterSlot_W.setEnabled(true);
							
							llJuma2.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full: women's field locked, men's field open.
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
							edtJuma2EnterSlot_W.setEnabled(false);
							
							llJuma2.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							edtJuma2EnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
    						
							llJuma2.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnJuma2Reserve.setEnabled(true);
							edtJuma2EnterSlot.setEnabled(true);
							edtJuma2EnterSlot_W.setEnabled(true);
						}

						
						
						
					}
					
					//Juma3 Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("8")){
						// Id "8": shows this Juma row and closes Zuhr, as ids "6" and "7" do.
						llJuma3.setVisibility(View.VISIBLE);
						textView8.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtJuma3JamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtJuma3BookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtJuma3BookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						edtJuma3EnterSlot.setEnabled(true);
						edtJuma3EnterSlot.setText("1");
						
						edtJuma3EnterSlot_W.setEnabled(true);
						edtJuma3EnterSlot_W.setText("0");
						btnJuma3Reserve.setText("Reserve");
						btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_border_button_color);
						
						edtJuma3EnterSlot.setTextColor(Color.BLACK);
						btnJuma3Reserve.setTextColor(Color.WHITE);
						txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma3.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma31.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJuma3Reserve.setEnabled(true);
						edtJuma3EnterSlot.setEnabled(true);
						
						// Zuhr closed again from this entry.
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot.setTextColor(Color.BLACK);
						btnZuhrReserve.setTextColor(Color.BLACK);
						
						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
						
						llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
						llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						btnZuhrReserve.setEnabled(false);
						edtZuhrEnterSlot.setEnabled(false);
						edtZuhrEnterSlot_W.setEnabled(false);
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for this row's Cancel button in the booked pass.
						cancelEnable8 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
    						edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
    						edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
    						
							btnJuma3Reserve.setTextColor(Color.BLACK);
							llJuma3.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView8.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView8.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot.setText("0");
							
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
    						edtJuma3EnterSlot_W.setEnabled(true);
							
							llJuma3.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full: women's field locked, men's field open.
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
							edtJuma3EnterSlot_W.setEnabled(false);
							
							llJuma3.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							edtJuma3EnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
    						
							llJuma3.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnJuma3Reserve.setEnabled(true);
							edtJuma3EnterSlot.setEnabled(true);
							edtJuma3EnterSlot_W.setEnabled(true);
							
						}
					}
					
					//Juma4 Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("9")){
						// Id "9": shows this Juma row and closes Zuhr.
						llJuma4.setVisibility(View.VISIBLE);
						textView9.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtJuma4JamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtJuma4BookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtJuma4BookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						edtJuma4EnterSlot.setEnabled(true);
						edtJuma4EnterSlot.setText("1");
						
						edtJuma4EnterSlot_W.setEnabled(true);
						edtJuma4EnterSlot_W.setText("0");
						btnJuma4Reserve.setText("Reserve");
						btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_border_button_color);
						
						edtJuma4EnterSlot.setTextColor(Color.BLACK);
						btnJuma4Reserve.setTextColor(Color.WHITE);
						txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma4.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma41.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJuma4Reserve.setEnabled(true);
						edtJuma4EnterSlot.setEnabled(true);
						
						// Zuhr closed again from this entry.
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot.setTextColor(Color.BLACK);
						btnZuhrReserve.setTextColor(Color.BLACK);
						
						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
						
						llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
						llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						btnZuhrReserve.setEnabled(false);
						edtZuhrEnterSlot.setEnabled(false);
						edtZuhrEnterSlot_W.setEnabled(false);
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for this row's Cancel button in the booked pass.
						cancelEnable9 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
    						edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
    						edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
    						
							btnJuma4Reserve.setTextColor(Color.BLACK);
							llJuma4.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView9.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView9.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot.setText("0");
							
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
    						edtJuma4EnterSlot_W.setEnabled(true);
							
							llJuma4.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full: women's field locked, men's field open.
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
							edtJuma4EnterSlot_W.setEnabled(false);
							
							llJuma4.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							edtJuma4EnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
    						
							llJuma4.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnJuma4Reserve.setEnabled(true);
							edtJuma4EnterSlot.setEnabled(true);
							edtJuma4EnterSlot_W.setEnabled(true);
							
						}
					}
					
					//Juma5 Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("10")){
						// Id "10": shows the last Juma row and closes Zuhr.
						llJuma5.setVisibility(View.VISIBLE);
						textView10.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtJuma5JamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtJuma5BookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtJuma5BookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						edtJuma5EnterSlot.setEnabled(true);
						edtJuma5EnterSlot.setText("1");
						
						edtJuma5EnterSlot_W.setEnabled(true);
						edtJuma5EnterSlot_W.setText("0");
						btnJuma5Reserve.setText("Reserve");
						btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_border_button_color);
						
						edtJuma5EnterSlot.setTextColor(Color.BLACK);
						btnJuma5Reserve.setTextColor(Color.WHITE);
						txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma5.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma51.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJuma5Reserve.setEnabled(true);
						edtJuma5EnterSlot.setEnabled(true);
						
						// Zuhr closed again from this entry.
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot.setTextColor(Color.BLACK);
						btnZuhrReserve.setTextColor(Color.BLACK);
						
						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
						
						llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
						llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						btnZuhrReserve.setEnabled(false);
						edtZuhrEnterSlot.setEnabled(false);
						edtZuhrEnterSlot_W.setEnabled(false);
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Flag for this row's Cancel button in the booked pass.
						cancelEnable10 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same four-way choice as Fajr.
						if(intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W || namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable().equalsIgnoreCase("Disable") ||  namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")){
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
    						edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
    						edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
    						
							btnJuma5Reserve.setTextColor(Color.BLACK);
							llJuma5.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Closed branch disables the button and both fields.
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
							// "(Full)" first, then "(N/O)" overriding it.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView10.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView10.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men full: men's field locked at "0", women's field open.
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot.setText("0");
							
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
    						edtJuma5EnterSlot_W.setEnabled(true);
							
							llJuma5.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
							// Women full: women's field locked, men's field open.
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
							edtJuma5EnterSlot_W.setEnabled(false);
							
							llJuma5.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							edtJuma5EnterSlot.setEnabled(true);
							
						}else{
							// Both sections open.
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_blue_color);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_border_blue_bg);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
    						
							llJuma5.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_bg_gray);
							btnJuma5Reserve.setEnabled(true);
							edtJuma5EnterSlot.setEnabled(true);
							edtJuma5EnterSlot_W.setEnabled(true);
							
						}
					}
					
					
				}
			}else{
				Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
			}
			
			//Reserve and cancel
			if (namazReservedDetails.size()>=0) {
				// Booked pass: runs after the open pass, so its values win on every booked row.
				for(int intPostExecute=0;intPostExecute<namazReservedDetails.size();intPostExecute++){
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("1")){
						
						// Shows the booked counts in place of the defaults and locks both fields
						// against editing.
						edtFajrEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtFajrEnterSlot.setEnabled(false);
						
						edtFajrEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtFajrEnterSlot_W.setEnabled(false);
						// Enabled even when the open pass closed the row, so a booking on a full
						// row can still be cancelled.
						btnFajrReserve.setEnabled(true);
						btnFajrReserve.setTextColor(Color.WHITE);
						// From now on a tap on this row takes onClick's cancel branch.
						btnFajrReserve.setText("Cancel");
						btnFajrReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);	
						
						// cancelEnable1 is written only by the open pass for id "1"; "Disable"
						// keeps the Cancel label but blocks the tap.
						if(cancelEnable1.equalsIgnoreCase("Disable")){
							btnFajrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnFajrReserve.setTextColor(Color.BLACK);
							btnFajrReserve.setEnabled(false);
						}
						
						// A confirmed booking, or one whose extra field reads "Disable", closes
						// the whole row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							btnFajrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtFajrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtFajrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot.setTextColor(Color.BLACK);
							btnFajrReserve.setTextColor(Color.BLACK);
							txtFajrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtFajrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtFajrEnterSlot_W.setTextColor(Color.BLACK);
							llFajr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llFajr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnFajrReserve.setEnabled(false);
							edtFajrEnterSlot.setEnabled(false);
							edtFajrEnterSlot_W.setEnabled(false);
							// With "Disable" the label goes back to "Reserve" and the title gets
							// "(N/A)"; the button stays disabled either way.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnFajrReserve.setText("Reserve");
								textView1.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
						}
						
					}
					
					// Booked Zuhr row, same steps as Fajr.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("2")){
						
						edtZuhrEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtZuhrEnterSlot.setEnabled(false);
						
						edtZuhrEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtZuhrEnterSlot_W.setEnabled(false);
						// Enabled so the booking can be cancelled even if a Juma entry closed Zuhr
						// in the open pass.
						btnZuhrReserve.setEnabled(true);
						btnZuhrReserve.setTextColor(Color.WHITE);
						btnZuhrReserve.setText("Cancel");
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);	
						// Flag from the open pass for id "2".
						if(cancelEnable2.equalsIgnoreCase("Disable")){
							btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnZuhrReserve.setTextColor(Color.BLACK);
							btnZuhrReserve.setEnabled(false);
						}
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtZuhrEnterSlot.setTextColor(Color.BLACK);
							
      						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
      						
      						
							btnZuhrReserve.setTextColor(Color.BLACK);
							llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnZuhrReserve.setEnabled(false);
							edtZuhrEnterSlot.setEnabled(false);
							edtZuhrEnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								
								btnZuhrReserve.setText("Reserve");
								textView2.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							
							
						}
					}
					
					// Booked Asr row, same steps as Fajr.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("3")){
						
						edtAsrEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtAsrEnterSlot.setEnabled(false);
						
						edtAsrEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtAsrEnterSlot_W.setEnabled(false);
						// Enabled so the booking can be cancelled even on a full row.
						btnAsrReserve.setEnabled(true);
						btnAsrReserve.setTextColor(Color.WHITE);
						btnAsrReserve.setText("Cancel");
						btnAsrReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// Flag from the open pass for id "3".
						if(cancelEnable3.equalsIgnoreCase("Disable")){
							btnAsrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnAsrReserve.setTextColor(Color.BLACK);
							btnAsrReserve.setEnabled(false);
						}
						
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnAsrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtAsrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtAsrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot.setTextColor(Color.BLACK);
							
							btnAsrReserve.setTextColor(Color.BLACK);
							txtAsrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtAsrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtAsrEnterSlot_W.setTextColor(Color.BLACK);
      						
							llAsr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llAsr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnAsrReserve.setEnabled(false);
							edtAsrEnterSlot.setEnabled(false);
							edtAsrEnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnAsrReserve.setText("Reserve");
								textView3.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							
						}
					}
					
					// Booked Maghrib row, same steps as Fajr.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("4")){
						
						edtMaghribEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtMaghribEnterSlot.setEnabled(false);
						
						edtMaghribEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtMaghribEnterSlot_W.setEnabled(false);
						
						// Enabled so the booking can be cancelled even on a full row.
						btnMaghribReserve.setEnabled(true);
						btnMaghribReserve.setTextColor(Color.WHITE);
						btnMaghribReserve.setText("Cancel");
						btnMaghribReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);	
						
						// Flag from the open pass for id "4".
						if(cancelEnable4.equalsIgnoreCase("Disable")){
							btnMaghribReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnMaghribReserve.setTextColor(Color.BLACK);
							btnMaghribReserve.setEnabled(false);
						}
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnMaghribReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtMaghribBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtMaghribEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot.setTextColor(Color.BLACK);
							
							btnMaghribReserve.setTextColor(Color.BLACK);
							txtMaghribBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtMaghribEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtMaghribEnterSlot_W.setTextColor(Color.BLACK);
      						
							llMaghrib.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llMaghrib1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnMaghribReserve.setEnabled(false);
							edtMaghribEnterSlot.setEnabled(false);
							edtMaghribEnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnMaghribReserve.setText("Reserve");
								textView4.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							
						}
					}
					
					// Booked Isha row.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("5")){
						
						edtIshaEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtIshaEnterSlot.setEnabled(false);
						
						edtIshaEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtIshaEnterSlot_W.setEnabled(false);
						// Enabled so the booking can be cancelled even on a full row.
						btnIshaReserve.setEnabled(true);
						btnIshaReserve.setTextColor(Color.WHITE);
						btnIshaReserve.setText("Cancel");
						btnIshaReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// For Isha the row-closing check sits in the else, so when cancelling is
						// disabled only the button turns gray and the rest of the row keeps its
						// styling.
						if(cancelEnable5.equalsIgnoreCase("Disable")){
							btnIshaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnIshaReserve.setTextColor(Color.BLACK);
							btnIshaReserve.setEnabled(false);
						}else{
							// Reached only when cancelling is allowed; confirmed or extra-disabled
							// bookings then close the row.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
								btnIshaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
								txtIshaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
								edtIshaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
								edtIshaEnterSlot.setTextColor(Color.BLACK);
								
								btnIshaReserve.setTextColor(Color.BLACK);
								txtIshaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
	      						edtIshaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
	      						edtIshaEnterSlot_W.setTextColor(Color.BLACK);
								llIsha.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
								llIsha1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
								btnIshaReserve.setEnabled(false);
								edtIshaEnterSlot.setEnabled(false);
								edtIshaEnterSlot_W.setEnabled(false);
								// "(N/A)" and a "Reserve" label for extra-disabled bookings.
								if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
									btnIshaReserve.setText("Reserve");
									textView5.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							}
						}
						
						
					}
					
					// Booked first Juma row. The cancel-enable check comes last here, after the
					// other Juma rows are closed.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("6")){
						
						edtJumaEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJumaEnterSlot.setEnabled(false);
						
						// Unlike the other Juma rows, this one also shows the booked women's count
						// in this pass.
						edtJumaEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtJumaEnterSlot_W.setEnabled(false);
						// Enabled so the booking can be cancelled.
						btnJumaReserve.setEnabled(true);
						btnJumaReserve.setTextColor(Color.WHITE);
						btnJumaReserve.setText("Cancel");
						btnJumaReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
      						edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
      						edtJumaEnterSlot_W.setTextColor(Color.BLACK);
      						
							btnJumaReserve.setTextColor(Color.BLACK);
							llJuma.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJumaReserve.setEnabled(false);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJumaReserve.setText("Reserve");
								textView6.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						
						// This repeats the enclosing id test and so always holds: a booking on
						// this Juma row grays and disables the other four, so no second Juma
						// booking can be started from the screen.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("6")){
							
							
							//Juma2 bookslot disable
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma2 row closed along with its women's field.
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							btnJuma2Reserve.setTextColor(Color.BLACK);
							llJuma2.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							
							//Juma3 bookslot disable
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma3 row closed.
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							btnJuma3Reserve.setTextColor(Color.BLACK);
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
							llJuma3.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							
							//Juma4 bookslot disable
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma4 row closed.
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							btnJuma4Reserve.setTextColor(Color.BLACK);
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
							llJuma4.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							
							//Juma5 bookslot disable
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma5 row closed.
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							btnJuma5Reserve.setTextColor(Color.BLACK);
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
							llJuma5.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
						}
						// Affects only this row's button, after everything else is set.
						if(cancelEnable6.equalsIgnoreCase("Disable")){
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJumaReserve.setTextColor(Color.BLACK);
							btnJumaReserve.setEnabled(false);
						}
						
					}
					
					// Booked Juma row with id "7". Only the men's field is filled here; the women
					// pass fills this row's women's field.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("7")){
						
						edtJuma2EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma2EnterSlot.setEnabled(false);
						// Enabled so the booking can be cancelled.
						btnJuma2Reserve.setEnabled(true);
						btnJuma2Reserve.setTextColor(Color.WHITE);
						btnJuma2Reserve.setText("Cancel");
						btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
  							
							btnJuma2Reserve.setTextColor(Color.BLACK);
							llJuma2.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma2Reserve.setText("Reserve");
								textView7.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// Always true inside this block: closes the Juma, Juma3, Juma4 and Juma5
						// rows.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("7")){
							// First Juma row closed, including its women's field.
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							btnJumaReserve.setTextColor(Color.BLACK);
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJumaEnterSlot_W.setTextColor(Color.BLACK);
							llJuma.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJumaReserve.setEnabled(false);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							
							//Juma3 bookslot disable
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma3 row closed.
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							btnJuma3Reserve.setTextColor(Color.BLACK);
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
							llJuma3.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							
							//Juma4 bookslot disable
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma4 row closed.
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							btnJuma4Reserve.setTextColor(Color.BLACK);
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
							llJuma4.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							
							//Juma5 bookslot disable
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma5 row closed.
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							btnJuma5Reserve.setTextColor(Color.BLACK);
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
							llJuma5.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
						}
						
						// Flag from the open pass for id "7", applied to this row's button only.
						if(cancelEnable7.equalsIgnoreCase("Disable")){
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma2Reserve.setTextColor(Color.BLACK);
							btnJuma2Reserve.setEnabled(false);
						}
						
					}
					
					// Booked Juma row with id "8"; the women's count is left to the women pass.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("8")){
						
						edtJuma3EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma3EnterSlot.setEnabled(false);
						// Enabled so the booking can be cancelled.
						btnJuma3Reserve.setEnabled(true);
						btnJuma3Reserve.setTextColor(Color.WHITE);
						btnJuma3Reserve.setText("Cancel");
						btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
  							
							btnJuma3Reserve.setTextColor(Color.BLACK);
							llJuma3.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma3Reserve.setText("Reserve");
								textView8.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// Always true inside this block: closes the Juma, Juma2, Juma4 and Juma5
						// rows.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("8")){
							// First Juma row closed.
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							btnJumaReserve.setTextColor(Color.BLACK);
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJumaEnterSlot_W.setTextColor(Color.BLACK);
							llJuma.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJumaReserve.setEnabled(false);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							
							//Juma2 bookslot disable
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma2 row closed.
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							btnJuma2Reserve.setTextColor(Color.BLACK);
							llJuma2.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							
							//Juma4 bookslot disable
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma4 row closed.
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							btnJuma4Reserve.setTextColor(Color.BLACK);
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
							llJuma4.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							
							//Juma5 bookslot disable
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma5 row closed.
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							btnJuma5Reserve.setTextColor(Color.BLACK);
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
							llJuma5.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
						}
						
						// Flag from the open pass for id "8".
						if(cancelEnable8.equalsIgnoreCase("Disable")){
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma3Reserve.setTextColor(Color.BLACK);
							btnJuma3Reserve.setEnabled(false);
						}
						
					}
					
					// Booked Juma row with id "9"; the women's count is left to the women pass.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("9")){
						
						edtJuma4EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma4EnterSlot.setEnabled(false);

						// Enabled so the booking can be cancelled.
						btnJuma4Reserve.setEnabled(true);
						btnJuma4Reserve.setTextColor(Color.WHITE);
						btnJuma4Reserve.setText("Cancel");
						btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
  							
							btnJuma4Reserve.setTextColor(Color.BLACK);
							llJuma4.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma4Reserve.setText("Reserve");
								textView9.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// Always true inside this block: closes the Juma, Juma2, Juma3 and Juma5
						// rows.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("9")){
							
							// First Juma row closed.
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							btnJumaReserve.setTextColor(Color.BLACK);
							
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJumaEnterSlot_W.setTextColor(Color.BLACK);
  							
							llJuma.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							
							btnJumaReserve.setEnabled(false);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							
							//Juma2 bookslot disable
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma2 row closed.
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							btnJuma2Reserve.setTextColor(Color.BLACK);
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
							llJuma2.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							
							//Juma3 bookslot disable
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma3 row closed.
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							btnJuma3Reserve.setTextColor(Color.BLACK);
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
							llJuma3.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							
							
							//Juma5 bookslot disable
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma5 row closed.
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							btnJuma5Reserve.setTextColor(Color.BLACK);
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
							llJuma5.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
						}
						
						// Flag from the open pass for id "9".
						if(cancelEnable9.equalsIgnoreCase("Disable")){
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma4Reserve.setTextColor(Color.BLACK);
							btnJuma4Reserve.setEnabled(false);
						}
						
					}
					
					// Booked Juma row with id "10"; the women's count is left to the women pass.
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("10")){
						
						edtJuma5EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma5EnterSlot.setEnabled(false);

						// Enabled so the booking can be cancelled.
						btnJuma5Reserve.setEnabled(true);
						btnJuma5Reserve.setTextColor(Color.WHITE);
						btnJuma5Reserve.setText("Cancel");
						btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						// Confirmed or extra-disabled bookings close the row.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Confrid().equalsIgnoreCase("true") || namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable") ){
							
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJuma5BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma5EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma5EnterSlot.setTextColor(Color.BLACK);
							
							txtJuma5BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma5EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma5EnterSlot_W.setTextColor(Color.BLACK);
							btnJuma5Reserve.setTextColor(Color.BLACK);
							llJuma5.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma51.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
							// "(N/A)" and a "Reserve" label for extra-disabled bookings.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma5Reserve.setText("Reserve");
								textView10.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// Always true inside this block: closes the Juma, Juma2, Juma3 and Juma4
						// rows.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("10")){
							
							// First Juma row closed.
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							btnJumaReserve.setTextColor(Color.BLACK);
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJumaEnterSlot_W.setTextColor(Color.BLACK);
							llJuma.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJumaReserve.setEnabled(false);
							
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							
							//Juma2 bookslot disable
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma2 row closed.
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							btnJuma2Reserve.setTextColor(Color.BLACK);
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
							llJuma2.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							
							//Juma3 bookslot disable
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma3 row closed.
							txtJuma3BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma3EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma3EnterSlot.setTextColor(Color.BLACK);
							btnJuma3Reserve.setTextColor(Color.BLACK);
							txtJuma3BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma3EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma3EnterSlot_W.setTextColor(Color.BLACK);
							llJuma3.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma31.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							
							//Juma4 bookslot disable
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							// Juma4 row closed.
							txtJuma4BookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							edtJuma4EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma4EnterSlot.setTextColor(Color.BLACK);
							btnJuma4Reserve.setTextColor(Color.BLACK);
							txtJuma4BookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
  							edtJuma4EnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
  							edtJuma4EnterSlot_W.setTextColor(Color.BLACK);
							llJuma4.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
							llJuma41.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							
						}
						
						// Flag from the open pass for id "10".
						if(cancelEnable10.equalsIgnoreCase("Disable")){
							btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma5Reserve.setTextColor(Color.BLACK);
							btnJuma5Reserve.setEnabled(false);
						}
					}
					
				}
				
			}else{
				Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
				
			}
				
				//Reserve and cancel for women
				if (namazReservedDetailsWoman.size()>=0) {
					// Women pass: runs last, so these counts replace the women's values the booked
					// pass wrote. It touches only the entry fields, never buttons, labels or
					// colours.
					for(int intPostExecute=0;intPostExecute<namazReservedDetailsWoman.size();intPostExecute++){
						// Each match fills the women's field for that prayer id and locks it, so a
						// booked count cannot be edited before cancelling.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("1")){
							edtFajrEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtFajrEnterSlot_W.setEnabled(false);
						}
						
						// Zuhr women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("2")){
							edtZuhrEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtZuhrEnterSlot_W.setEnabled(false);
						}
						
						// Asr women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("3")){
							edtAsrEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtAsrEnterSlot_W.setEnabled(false);
						}
						
						// Maghrib women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("4")){
							edtMaghribEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtMaghribEnterSlot_W.setEnabled(false);
						}
						
						// Isha women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("5")){
							edtIshaEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtIshaEnterSlot_W.setEnabled(false);
						}
						
						// First Juma row's women's count, overwriting the value the booked pass
						// wrote.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("6")){
							edtJumaEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJumaEnterSlot_W.setEnabled(false);
						}
						
						// Juma2 women's count, which the booked pass does not set for this row.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("7")){
							edtJuma2EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma2EnterSlot_W.setEnabled(false);
						}
						
						// Juma3 women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("8")){
							edtJuma3EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma3EnterSlot_W.setEnabled(false);
						}
						
						// Juma4 women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("9")){
							edtJuma4EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma4EnterSlot_W.setEnabled(false);
						}
						
						// Juma5 women's count.
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("10")){
							edtJuma5EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma5EnterSlot_W.setEnabled(false);
						}
					}
						
				}else{
					Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
					
				}
	
			}catch(Exception e){
				
			}
			
			
			// Logged whether or not painting threw; after an exception, rows not yet reached keep
			// what earlier passes or fetches left on them.
			Log.v("on post execute", "Status Update changes..");
		}
	}
}

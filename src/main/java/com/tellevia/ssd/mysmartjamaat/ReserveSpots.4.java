package com.tellevia.ssd.mysmartjamaat;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetails;
import com.tellevia.advance.masjid.utils.ReservedSlotDetailsForWoman;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen for reserving and cancelling places at each congregational prayer, with separate men's
 * and women's counts. Rows are keyed by string ids. Ids "1" to "5" are the daily prayers Fajr to
 * Isha, and "6" to "10" are up to five Juma sessions. Each row has a name, a jamat time, a men's
 * and a women's "reserved/capacity" label, two count fields and one button.
 */
public class ReserveSpots extends Activity implements View.OnClickListener{

	/**
	 * Progress dialog for the load. onPostExecute hides it rather than dismissing it.
	 */
	ProgressDialog pDialog;

	/**
	 * Two layouts per prayer row. llX is the outer row and llX1 an inner panel. Unavailable rows
	 * get the full-gray drawables on both; open rows get the border-gray and plain-gray ones.
	 * llJuma to llJuma5 are also the views made visible when a Juma session is present.
	 */
	LinearLayout llFajr,llZuhr,llAsr,llMaghrib,llIsha,llJuma,
	llJuma2,llJuma3,llJuma4,llJuma5,llFajr1,llAsr1,llZuhr1,llMaghrib1,llIsha1,llJuma1,llJuma21,llJuma31,llJuma41,llJuma51;
	
	/**
	 * textView1 to textView10 hold the row names in id order: textView1 for id "1" up to
	 * textView10 for id "10". The "(Full)", "(N/O)" and "(N/A)" suffixes are appended to these.
	 */
	TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8,textView9,textView10,
	txtFajrBookSlot,txtFajrBookSlot_W,txtFajrJamatTime,txtZuhrJamatTime,txtZuhrBookSlot,txtZuhrBookSlot_W,txtAsrJamatTime,
	txtAsrBookSlot,txtAsrBookSlot_W,txtMaghribJamatTime,txtMaghribBookSlot,txtMaghribBookSlot_W,txtIshaJamatTime,
	txtIshaBookSlot,txtIshaBookSlot_W,txtJumaJamatTime,txtJumaBookSlot,txtJumaBookSlot_W,txtJuma2BookSlot_W,
	txtJuma2JamatTime,txtJuma2BookSlot,txtJuma3JamatTime,txtJuma3BookSlot,txtJuma3BookSlot_W,txtJuma4JamatTime,txtJuma4BookSlot,txtJuma4BookSlot_W,
	txtJuma5JamatTime,txtJuma5BookSlot,txtJuma5BookSlot_W;
	
	/**
	 * Count entry fields. The plain field is the men's count and the _W field the women's. Every
	 * refresh resets them to "1" and "0" before applying each row's state.
	 */
	EditText edtFajrEnterSlot,edtFajrEnterSlot_W,edtZuhrEnterSlot,edtZuhrEnterSlot_W,edtAsrEnterSlot,edtAsrEnterSlot_W,edtMaghribEnterSlot,edtMaghribEnterSlot_W,edtIshaEnterSlot,
	edtIshaEnterSlot_W,edtJumaEnterSlot,edtJumaEnterSlot_W,edtJuma2EnterSlot,edtJuma2EnterSlot_W,edtJuma3EnterSlot,
	edtJuma3EnterSlot_W,edtJuma4EnterSlot,edtJuma4EnterSlot_W,edtJuma5EnterSlot,edtJuma5EnterSlot_W;
	
	/**
	 * One button per prayer row. Its text is "Reserve", or "Cancel" when the reserved list holds
	 * an entry for that id.
	 */
	Button btnFajrReserve,btnZuhrReserve,btnAsrReserve,btnMaghribReserve,btnIshaReserve,btnJumaReserve,
	btnJuma2Reserve,btnJuma3Reserve,btnJuma4Reserve,btnJuma5Reserve;
	
	/**
	 * Bookings already held for this screen, one entry per prayer id. Read in the second pass,
	 * after the open-slot pass, so its values win for booked rows.
	 */
	public List<ReservedSlotDetails> namazReservedDetails = new ArrayList<ReservedSlotDetails>();
	/**
	 * Static, so it is shared by every instance of this activity and outlives activity recreation.
	 * The first pass reads whatever was last stored here.
	 */
	private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
	
	/**
	 * Women's reserved counts, read in the last pass.
	 */
	public List<ReservedSlotDetailsForWoman> namazReservedDetailsWoman = new ArrayList<ReservedSlotDetailsForWoman>();
	
	/**
	 * The NamazEnable value copied per row in the first pass: cancelEnable1 for id "1" through
	 * cancelEnable10 for id "10". The second pass reads it to grey the Cancel button. It stays
	 * null for any id the open-slot list did not contain.
	 */
	String cancelEnable1,cancelEnable2,cancelEnable3,cancelEnable4,cancelEnable5,cancelEnable6,cancelEnable7,cancelEnable8,cancelEnable9,cancelEnable10;
	/**
	 * The raw count strings of the row under evaluation, kept before parsing.
	 */
	String strReserveSpot,strCapacitySpot;
	String strReserveSpot_W,strCapacitySpot_W;
	/**
	 * Compared with >=, so a reserved count above capacity also counts as full. For example, 52
	 * reserved against 50 capacity is full.
	 */
	int intReserveSpot,intCapacitySpot;
	int intReserveSpot_W,intCapacitySpot_W;
	
	/**
	 * Refresh task. onPostExecute runs on the UI thread, as AsyncTask guarantees, and rebuilds the
	 * rows in three passes: open slots, existing bookings, then women's bookings. Each pass
	 * touches only the rows whose ids it finds, so the order of the passes decides the final look.
	 */
	private class HttpNamazDetails extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPostExecute(Void result) {
			
			
			// The dialog is hidden first, so it goes away even when the parsing below throws.
			pDialog.hide();
			// All three passes run inside this one try. An exception at any point ends the refresh
			// there and shows nothing to the user. Causes include a non-numeric count in
			// Integer.parseInt, a null string from a getter, or a null cancelEnable value. Rows
			// already handled keep their new state and later rows keep their old state. The log
			// call after the catch still runs.
			try{
			if (namazOpenDetails.size()>=0) {
				
				// Each entry is tested against every id and no test excludes another. An entry
				// with an unknown id changes nothing. Two entries with the same id leave the later
				// one's values on screen.
				for(int intOpenNamaz=0;intOpenNamaz<namazOpenDetails.size();intOpenNamaz++){
					
					//Fajr Namaz
					if(namazOpenDetails.get(intOpenNamaz).getBookSlot_Name_Id().equalsIgnoreCase("1")){
						
						
						// The label is reset to the plain name on every refresh, so a suffix from
						// an earlier refresh does not stay.
						textView1.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtFajrJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						// Shown as the raw strings in "reserved/capacity" form, e.g. "12/50",
						// before any parsing. A label can therefore update even if the parse below
						// then throws.
						txtFajrBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtFajrBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						edtFajrEnterSlot.setEnabled(true);
						// Defaults for a fresh row: men's count "1", women's count "0". The
						// branches below and the later passes may replace them.
						edtFajrEnterSlot.setText("1");
						
						edtFajrEnterSlot_W.setEnabled(true);
						edtFajrEnterSlot_W.setText("0");
						btnFajrReserve.setText("Reserve");
						// Normal reserve look. It is replaced with gray when the row turns out to
						// be unavailable.
						btnFajrReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						// These scratch fields are shared by all rows and overwritten for each
						// entry. After the loop they hold only the last processed entry's values,
						// not a per-prayer record.
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						// Stored for the second pass. When the row is already booked, this copy is
						// what decides whether its Cancel button stays usable.
						cancelEnable1 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						// Integer.parseInt throws NumberFormatException on an empty string,
						// surrounding spaces or any non-digit text other than a leading sign. That
						// jumps to the catch and stops the refresh for every later row.
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Java binds && tighter than ||, so this test reads as: (men's side full
						// and women's side full) or NamazEnable is "Disable" or Allow_Namaz is
						// "false". Take 50/50 men and 8/20 women. The first part is false, so
						// unless a flag is set, the men-full branch below handles the row and
						// women can still book.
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
							btnFajrReserve.setEnabled(false);
							edtFajrEnterSlot.setEnabled(false);
							edtFajrEnterSlot_W.setEnabled(false);
							// Repeats only the capacity half of the outer test. "(Full)" is added
							// only when both men's and women's sides are full, not when the row
							// was greyed by a flag alone.
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView1.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								// Written after "(Full)". When both hold, the label ends as the
								// name plus "  (N/O)". A row greyed only by NamazEnable "Disable"
								// keeps the plain name.
								textView1.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							// Men's side full but women's not; the first test already ruled out
							// both being full. Example: 50/50 men and 3/20 women. The men's field
							// is locked and the women's field stays open.
							txtFajrBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtFajrEnterSlot.setTextColor(Color.BLACK);
							edtFajrEnterSlot.setEnabled(false);
							// Forces the men's count to "0", so the row can't keep the default "1"
							// when no men's places remain.
							edtFajrEnterSlot.setText("0");
							
							llFajr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llFajr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
      						txtFajrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtFajrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtFajrEnterSlot_W.setTextColor(Color.BLACK);
      						edtFajrEnterSlot_W.setEnabled(true);
      						
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							// Women's side full, men's side still open. The women's field keeps
							// the "0" default from above and is locked.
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
							// Neither side full and no flag set. Both fields and the button are
							// enabled, blue for the men's side and pink for the women's.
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
						textView2.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name());
						txtZuhrJamatTime.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Jamat_Time());
						txtZuhrBookSlot.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity());
						txtZuhrBookSlot_W.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman()+"/"+namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman());
						
						// Border background set before the check. Each branch below replaces it.
						llZuhr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						
						edtZuhrEnterSlot.setEnabled(true);
						edtZuhrEnterSlot.setText("1");
						
						edtZuhrEnterSlot_W.setEnabled(true);
						edtZuhrEnterSlot_W.setText("0");
						
						// Zuhr enables its button here, before the capacity check. If a Juma entry
						// earlier in the list greyed the Zuhr row, this undoes it.
						btnZuhrReserve.setEnabled(true);
						btnZuhrReserve.setText("Reserve");
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_border_button_color);	
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						cancelEnable2 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule as Fajr: both sides full, or NamazEnable
						// "Disable", or Allow_Namaz "false".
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
							btnZuhrReserve.setEnabled(false);
							edtZuhrEnterSlot.setEnabled(false);
							edtZuhrEnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView2.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								// "(N/O)" is set last, so it replaces "(Full)" when both apply, as
								// for Fajr.
								textView2.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							// Men's side full only. The men's count is forced to "0" and locked
							// while women can still book.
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
							
							// Women's side full only. The women's field keeps its "0" default and
							// is locked.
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
						cancelEnable3 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule and label order as Fajr.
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
							btnAsrReserve.setEnabled(false);
							edtAsrEnterSlot.setEnabled(false);
							edtAsrEnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView3.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView3.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							txtAsrBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtAsrEnterSlot.setTextColor(Color.BLACK);
							edtAsrEnterSlot.setEnabled(false);
							// Forces the men's count to "0" so the default "1" cannot remain on a
							// full men's side.
							edtAsrEnterSlot.setText("0");
							llAsr.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llAsr1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtAsrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtAsrEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtAsrEnterSlot_W.setTextColor(Color.BLACK);
      						edtAsrEnterSlot_W.setEnabled(true);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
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
						cancelEnable4 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule and label order as Fajr.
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
							btnMaghribReserve.setEnabled(false);
							edtMaghribEnterSlot.setEnabled(false);
							edtMaghribEnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView4.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView4.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							txtMaghribBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtMaghribEnterSlot.setTextColor(Color.BLACK);
							edtMaghribEnterSlot.setEnabled(false);
							// Men's count forced to "0" while the women's side stays open.
							edtMaghribEnterSlot.setText("0");
							
							llMaghrib.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llMaghrib1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtMaghribBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtMaghribEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtMaghribEnterSlot_W.setTextColor(Color.BLACK);
      						edtMaghribEnterSlot_W.setEnabled(true);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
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
						cancelEnable5 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule and label order as Fajr.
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
							btnIshaReserve.setEnabled(false);
							edtIshaEnterSlot.setEnabled(false);
							edtIshaEnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView5.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView5.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							txtIshaBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtIshaEnterSlot.setTextColor(Color.BLACK);
							edtIshaEnterSlot.setEnabled(false);
							// Men's count forced to "0" while the women's side stays open.
							edtIshaEnterSlot.setText("0");
							
							llIsha.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llIsha1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
							txtIshaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
      						edtIshaEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
      						edtIshaEnterSlot_W.setTextColor(Color.BLACK);
      						edtIshaEnterSlot_W.setEnabled(true);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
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
						// Juma rows are made visible only when an entry with their id arrives.
						// This method never hides them, so a row shown once stays visible across
						// refreshes.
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
						// Any Juma entry (ids "6" to "10") greys and locks the whole Zuhr row:
						// both count fields and the button. Zuhr's own capacity plays no part in
						// this. The effect lasts only if no id "2" entry comes later in the list,
						// because the Zuhr block re-enables its own controls.
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						txtZuhrBookSlot.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot.setTextColor(Color.BLACK);
						btnZuhrReserve.setTextColor(Color.BLACK);
						
						txtZuhrBookSlot_W.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						edtZuhrEnterSlot_W.setBackgroundResource(R.drawable.gradient_full_border_gray);
						edtZuhrEnterSlot_W.setTextColor(Color.BLACK);
						edtZuhrEnterSlot_W.setEnabled(false);
      						
						llZuhr.setBackgroundResource(R.drawable.gradient_full_gray_color_bg);
						llZuhr1.setBackgroundResource(R.drawable.gradient_full_gray_bg);
						btnZuhrReserve.setEnabled(false);
						edtZuhrEnterSlot.setEnabled(false);
						
						// Juma rows first get white button text and the border-gray look, then the
						// capacity branches below override them. Daily rows take their base
						// colours only inside the branches.
						edtJumaEnterSlot.setTextColor(Color.BLACK);
						btnJumaReserve.setTextColor(Color.WHITE);
						
						txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						
						
						llJuma.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma1.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJumaReserve.setEnabled(true);
						edtJumaEnterSlot.setEnabled(true);
						
						strReserveSpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Slot();
						strCapacitySpot = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity();
						cancelEnable6 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule as the daily prayers, applied after the Zuhr
						// greying above, so Zuhr stays grey whichever branch runs here.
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
							btnJumaReserve.setEnabled(false);
							edtJumaEnterSlot.setEnabled(false);
							edtJumaEnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView6.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								// "(N/O)" replaces "(Full)" when both apply.
								textView6.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
								
						}else if(intReserveSpot >= intCapacitySpot){
							
							txtJumaBookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJumaEnterSlot.setTextColor(Color.BLACK);
							edtJumaEnterSlot.setEnabled(false);
							// Men's count forced to "0" when the men's side is full.
							edtJumaEnterSlot.setText("0");
							
							txtJumaBookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJumaEnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJumaEnterSlot_W.setTextColor(Color.BLACK);
    						edtJumaEnterSlot_W.setEnabled(true);
							
							llJuma.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma1.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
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
						// Same visibility rule as the first Juma row: shown only once an id "7"
						// entry has arrived.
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
						btnJuma2Reserve.setTextColor(Color.WHITE);
						txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma2.setBackgroundResource(R.drawable.gradient_border_gray_bg);
						llJuma21.setBackgroundResource(R.drawable.gradient_bg_gray);
						btnJuma2Reserve.setEnabled(true);
						edtJuma2EnterSlot.setEnabled(true);
						
						// Each Juma session present greys Zuhr again. One entry with any of ids
						// "6" to "10" is enough for Zuhr to end up locked, unless an id "2" entry
						// comes later.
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
						cancelEnable7 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule as the daily prayers.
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
							btnJuma2Reserve.setEnabled(false);
							edtJuma2EnterSlot.setEnabled(false);
							edtJuma2EnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView7.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView7.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
							txtJuma2BookSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setBackgroundResource(R.drawable.gradient_full_border_gray);
							edtJuma2EnterSlot.setTextColor(Color.BLACK);
							edtJuma2EnterSlot.setEnabled(false);
							// Men's count forced to "0" when the men's side is full.
							edtJuma2EnterSlot.setText("0");
							
							txtJuma2BookSlot_W.setBackgroundResource(R.drawable.gradient_full_pink_color);
    						edtJuma2EnterSlot_W.setBackgroundResource(R.drawable.gradient_border_pink_bg);
    						edtJuma2EnterSlot_W.setTextColor(Color.BLACK);
    						edtJuma2EnterSlot_W.setEnabled(true);
							
							llJuma2.setBackgroundResource(R.drawable.gradient_border_gray_bg);
							llJuma21.setBackgroundResource(R.drawable.gradient_bg_gray);
							
						}else if(intReserveSpot_W >=intCapacitySpot_W){
							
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
						// Same visibility rule: shown only once an id "8" entry has arrived.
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
						
						// Zuhr greyed again, as for the other Juma sessions.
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
						cancelEnable8 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule as the daily prayers.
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
							btnJuma3Reserve.setEnabled(false);
							edtJuma3EnterSlot.setEnabled(false);
							edtJuma3EnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView8.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView8.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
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
						// Same visibility rule: shown only once an id "9" entry has arrived.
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
						
						// Zuhr greyed again, as for the other Juma sessions.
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
						cancelEnable9 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule as the daily prayers.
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
							btnJuma4Reserve.setEnabled(false);
							edtJuma4EnterSlot.setEnabled(false);
							edtJuma4EnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView9.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView9.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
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
						// Same visibility rule: shown only once an id "10" entry has arrived.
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
						
						// Zuhr greyed again, as for the other Juma sessions.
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
						cancelEnable10 = namazOpenDetails.get(intOpenNamaz).getBookSlot_NamazEnable();
						intReserveSpot = Integer.parseInt(strReserveSpot);
						intCapacitySpot = Integer.parseInt(strCapacitySpot);
						
						strReserveSpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Reserved_Woman();
						strCapacitySpot_W = namazOpenDetails.get(intOpenNamaz).getBookSlot_Capacity_Woman();
						intReserveSpot_W = Integer.parseInt(strReserveSpot_W);
						intCapacitySpot_W = Integer.parseInt(strCapacitySpot_W);
						
						// Same availability rule as the daily prayers.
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
							btnJuma5Reserve.setEnabled(false);
							edtJuma5EnterSlot.setEnabled(false);
							edtJuma5EnterSlot_W.setEnabled(false);
							if (intReserveSpot >= intCapacitySpot && intReserveSpot_W >=intCapacitySpot_W) {
								textView10.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (Full)");}
							if (namazOpenDetails.get(intOpenNamaz).getBookSlot_Allow_Namaz().equalsIgnoreCase("false")) {
								textView10.setText(namazOpenDetails.get(intOpenNamaz).getBookSlot_Namaz_Name()+ "  (N/O)");}
						}else if(intReserveSpot >= intCapacitySpot){
							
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
				// Second pass: each booking held switches its row to the Cancel state. It runs
				// after the open-slot pass, so for booked rows it overrides the defaults and the
				// full or disabled looks set there.
				for(int intPostExecute=0;intPostExecute<namazReservedDetails.size();intPostExecute++){
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("1")){
						
						// Shows the booked counts in place of the "1"/"0" defaults and locks both
						// fields. For example, an entry with reserved slot "2" and reserved woman
						// "1" leaves the fields at 2 and 1, and they can't be edited while the
						// booking exists.
						edtFajrEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtFajrEnterSlot.setEnabled(false);
						
						edtFajrEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtFajrEnterSlot_W.setEnabled(false);
						// The button is re-enabled even if the first pass disabled it for a full,
						// disabled or not-allowed prayer. A booking on such a prayer can still be
						// cancelled unless a check below greys it again.
						btnFajrReserve.setEnabled(true);
						btnFajrReserve.setTextColor(Color.WHITE);
						// The row switches to its Cancel state. After this method, the button's
						// text and background are the only per-row record of whether the prayer is
						// booked.
						btnFajrReserve.setText("Cancel");
						btnFajrReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);	
						
						// cancelEnable1 is set only when the open-slot list had an id "1" entry.
						// If it had none, the value is null here, this call throws, and the catch
						// ends the refresh, so the rest of this list and the women's list are
						// skipped.
						if(cancelEnable1.equalsIgnoreCase("Disable")){
							btnFajrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnFajrReserve.setTextColor(Color.BLACK);
							btnFajrReserve.setEnabled(false);
						}
						
						// A confirmed booking ("true") or one whose extra field is "Disable" greys
						// and locks the whole row, Cancel button included. This runs after the
						// cancelEnable check, so it wins when both apply.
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
							// For "Disable" the button reads "Reserve" again and the name gets "
							// (N/A)". This replaces any "(Full)" or "(N/O)" suffix from the first
							// pass. A booking that is only confirmed keeps the "Cancel" text on a
							// grey, disabled button.
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnFajrReserve.setText("Reserve");
								textView1.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
						}
						
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("2")){
						
						// Booked Zuhr counts are shown and locked, as for Fajr. This pass does not
						// apply the Juma greying, so a Zuhr booking gets a usable Cancel button
						// even on a day with Juma sessions, unless a check below greys it.
						edtZuhrEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtZuhrEnterSlot.setEnabled(false);
						
						edtZuhrEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtZuhrEnterSlot_W.setEnabled(false);
						btnZuhrReserve.setEnabled(true);
						btnZuhrReserve.setTextColor(Color.WHITE);
						btnZuhrReserve.setText("Cancel");
						btnZuhrReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);	
						// cancelEnable2 is null if the open-slot list had no id "2" entry. The
						// call then throws and ends the refresh.
						if(cancelEnable2.equalsIgnoreCase("Disable")){
							btnZuhrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
							btnZuhrReserve.setTextColor(Color.BLACK);
							btnZuhrReserve.setEnabled(false);
						}
						
						// Confirmed or "Disable" booking: the whole row is greyed after the
						// cancelEnable check, so this wins when both apply.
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
							// For "Disable" the button reads "Reserve" again and the name gets "
							// (N/A)".
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								
								btnZuhrReserve.setText("Reserve");
								textView2.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							
							
						}
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("3")){
						
						edtAsrEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtAsrEnterSlot.setEnabled(false);
						
						edtAsrEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtAsrEnterSlot_W.setEnabled(false);
						btnAsrReserve.setEnabled(true);
						btnAsrReserve.setTextColor(Color.WHITE);
						btnAsrReserve.setText("Cancel");
						btnAsrReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// cancelEnable3 is null if the open-slot list had no id "3" entry. The
						// call then throws and ends the refresh.
						if(cancelEnable3.equalsIgnoreCase("Disable")){
							btnAsrReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnAsrReserve.setTextColor(Color.BLACK);
							btnAsrReserve.setEnabled(false);
						}
						
						
						// Same confirmed/"Disable" greying as Fajr, applied after the cancelEnable
						// check.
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
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnAsrReserve.setText("Reserve");
								textView3.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							
						}
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("4")){
						
						edtMaghribEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtMaghribEnterSlot.setEnabled(false);
						
						edtMaghribEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtMaghribEnterSlot_W.setEnabled(false);
						
						btnMaghribReserve.setEnabled(true);
						btnMaghribReserve.setTextColor(Color.WHITE);
						btnMaghribReserve.setText("Cancel");
						btnMaghribReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);	
						
						// cancelEnable4 is null if the open-slot list had no id "4" entry. The
						// call then throws and ends the refresh.
						if(cancelEnable4.equalsIgnoreCase("Disable")){
							btnMaghribReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnMaghribReserve.setTextColor(Color.BLACK);
							btnMaghribReserve.setEnabled(false);
						}
						
						// Same confirmed/"Disable" greying as Fajr, applied after the cancelEnable
						// check.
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
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnMaghribReserve.setText("Reserve");
								textView4.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							
						}
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("5")){
						
						edtIshaEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtIshaEnterSlot.setEnabled(false);
						
						edtIshaEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtIshaEnterSlot_W.setEnabled(false);
						btnIshaReserve.setEnabled(true);
						btnIshaReserve.setTextColor(Color.WHITE);
						btnIshaReserve.setText("Cancel");
						btnIshaReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// cancelEnable5 is null if the open-slot list had no id "5" entry. The
						// call then throws and ends the refresh.
						if(cancelEnable5.equalsIgnoreCase("Disable")){
							btnIshaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnIshaReserve.setTextColor(Color.BLACK);
							btnIshaReserve.setEnabled(false);
						}else{
							// Isha nests its confirmed/"Disable" check inside the else. The full
							// greying runs only when cancelEnable5 is not "Disable". When it is
							// "Disable", only the button turns grey, and the labels and layouts
							// keep the colours the first pass gave them.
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
								if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
									btnIshaReserve.setText("Reserve");
									textView5.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");}
							}
						}
						
						
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("6")){
						
						// For the first Juma session both counts come from this list. The women's
						// pass below may still replace the women's count.
						edtJumaEnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJumaEnterSlot.setEnabled(false);
						
						edtJumaEnterSlot_W.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Woman());
						edtJumaEnterSlot_W.setEnabled(false);
						btnJumaReserve.setEnabled(true);
						btnJumaReserve.setTextColor(Color.WHITE);
						btnJumaReserve.setText("Cancel");
						btnJumaReserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
						// Confirmed or "Disable" booking greys the whole row before the other
						// sessions are greyed below.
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
							
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJumaReserve.setText("Reserve");
								textView6.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						
						// A booking for the first Juma session greys and locks every other Juma
						// session (Juma2 to Juma5), so only one session can be held at a time.
						// Another booking entry later in the list for one of those sessions
						// switches that row back to its Cancel state and greys this one in turn.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("6")){
							
							
							//Juma2 bookslot disable
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);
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
						// For Juma rows the cancelEnable check comes last, after the one-session
						// greying. A "Disable" value therefore still greys the Cancel button here.
						if(cancelEnable6.equalsIgnoreCase("Disable")){
							btnJumaReserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJumaReserve.setTextColor(Color.BLACK);
							btnJumaReserve.setEnabled(false);
						}
						
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("7")){
						
						// For ids "7" to "10" only the men's count comes from this list. The
						// women's field keeps the first-pass value until the women's pass below
						// fills it.
						edtJuma2EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma2EnterSlot.setEnabled(false);
						btnJuma2Reserve.setEnabled(true);
						btnJuma2Reserve.setTextColor(Color.WHITE);
						btnJuma2Reserve.setText("Cancel");
						btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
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
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma2Reserve.setText("Reserve");
								textView7.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// Same one-session rule from Juma2: the first Juma session and Juma3 to
						// Juma5 are greyed and locked.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("7")){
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
						
						// cancelEnable7 is checked after the one-session greying. It is null, and
						// throws, if the open-slot list had no id "7" entry.
						if(cancelEnable7.equalsIgnoreCase("Disable")){
							btnJuma2Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma2Reserve.setTextColor(Color.BLACK);
							btnJuma2Reserve.setEnabled(false);
						}
						
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("8")){
						
						// Only the men's count comes from this list. The women's count comes from
						// the women's pass.
						edtJuma3EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma3EnterSlot.setEnabled(false);
						btnJuma3Reserve.setEnabled(true);
						btnJuma3Reserve.setTextColor(Color.WHITE);
						btnJuma3Reserve.setText("Cancel");
						btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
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
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma3Reserve.setText("Reserve");
								textView8.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// One-session rule from Juma3: the first Juma session, Juma2, Juma4 and
						// Juma5 are greyed and locked.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("8")){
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
						
						// cancelEnable8 is null, and throws, if the open-slot list had no id "8"
						// entry.
						if(cancelEnable8.equalsIgnoreCase("Disable")){
							btnJuma3Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma3Reserve.setTextColor(Color.BLACK);
							btnJuma3Reserve.setEnabled(false);
						}
						
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("9")){
						
						// Only the men's count comes from this list. The women's count comes from
						// the women's pass.
						edtJuma4EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma4EnterSlot.setEnabled(false);

						btnJuma4Reserve.setEnabled(true);
						btnJuma4Reserve.setTextColor(Color.WHITE);
						btnJuma4Reserve.setText("Cancel");
						btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
						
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
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma4Reserve.setText("Reserve");
								textView9.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// One-session rule from Juma4: the first Juma session, Juma2, Juma3 and
						// Juma5 are greyed and locked.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("9")){
							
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
						
						// cancelEnable9 is null, and throws, if the open-slot list had no id "9"
						// entry.
						if(cancelEnable9.equalsIgnoreCase("Disable")){
							btnJuma4Reserve.setBackgroundResource(R.drawable.gradient_full_gray_bg);	
							btnJuma4Reserve.setTextColor(Color.BLACK);
							btnJuma4Reserve.setEnabled(false);
						}
						
					}
					
					if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("10")){
						
						// Only the men's count comes from this list. The women's count comes from
						// the women's pass.
						edtJuma5EnterSlot.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Slot());
						edtJuma5EnterSlot.setEnabled(false);

						btnJuma5Reserve.setEnabled(true);
						btnJuma5Reserve.setTextColor(Color.WHITE);
						btnJuma5Reserve.setText("Cancel");
						btnJuma5Reserve.setBackgroundResource(R.drawable.gradient_cancel_button_color);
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
							if(namazReservedDetails.get(intPostExecute).getReservedSlot_Reserved_Extra().equalsIgnoreCase("Disable")){
								btnJuma5Reserve.setText("Reserve");
								textView10.setText(namazReservedDetails.get(intPostExecute).getReservedSlot_Namaz_Name()+ "  (N/A)");
							}
							
						}
						// One-session rule from Juma5: the first Juma session and Juma2 to Juma4
						// are greyed and locked.
						if(namazReservedDetails.get(intPostExecute).getReservedSlot_Name_Id().equalsIgnoreCase("10")){
							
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
						
						// cancelEnable10 is null, and throws, if the open-slot list had no id "10"
						// entry.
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
					// Third pass, women's bookings. It only sets and locks the women's count
					// field. Colours, the button and the men's field keep what the earlier passes
					// left. It runs last, so its count replaces one set from the reserved list
					// above for the same id.
					for(int intPostExecute=0;intPostExecute<namazReservedDetailsWoman.size();intPostExecute++){
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("1")){
							// Replaces whatever the earlier passes put in the women's field,
							// including the "0" default, and locks it.
							edtFajrEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtFajrEnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("2")){
							edtZuhrEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtZuhrEnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("3")){
							edtAsrEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtAsrEnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("4")){
							edtMaghribEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtMaghribEnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("5")){
							edtIshaEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtIshaEnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("6")){
							// For the first Juma session this replaces the women's count the
							// reserved list set above.
							edtJumaEnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJumaEnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("7")){
							// For Juma2 to Juma5 this is the only place a booked women's count is
							// filled in.
							edtJuma2EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma2EnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("8")){
							edtJuma3EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma3EnterSlot_W.setEnabled(false);
						}
						
						if(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Name_Id_W().equalsIgnoreCase("9")){
							edtJuma4EnterSlot_W.setText(namazReservedDetailsWoman.get(intPostExecute).getReservedSlot_Reserved_Slot_W());
							edtJuma4EnterSlot_W.setEnabled(false);
						}
						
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
			
			
			// Runs whether or not the try block completed.
			Log.v("on post execute", "Status Update changes..");
		}
	}
			
}

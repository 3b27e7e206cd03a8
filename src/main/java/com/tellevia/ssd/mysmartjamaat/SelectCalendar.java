/*
 * Shows a date picker limited to today through a number of days passed in by the caller, labels
 * the chosen day with the masjid name, the Gregorian date and, on Android 8.0 and later, the Hijri
 * date, then starts ReserveSpots with that date. onCreate reads the user and masjid names from
 * shared preferences and the "rolling" and "person" extras from the launching intent, fixes the
 * picker's range and fills the label for today. The picker's change listener and the submit button
 * repeat the same Hijri conversion on the selected day. The submit button also adds the dates and
 * the passed-through person value to the ReserveSpots intent.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.util.Calendar;
import java.util.Date;

/**
 * Activity that is both the tab bar's click listener and the owner of the picker; the anonymous
 * listeners read and write the fields below on the UI thread.
 */
public class SelectCalendar extends Activity implements View.OnClickListener{
    LinearLayout llTabBar1, llTabBar2, llTabBar3, llTabBar4, llTabBar5;
    TextView txtDate, txtName;
    Button submit;
    /**
     * getDateRolling is the parsed "rolling" extra and dayRolling is one less, the number of days
     * after today that stay selectable.
     */
    int getDateRolling, dayRolling;
    SharedPreferences sp_usercode,sp_masjid;
    Dialog dialog_att;
    DatePickerDialog datePickerDialog;
    DatePicker simpleDatePicker;
    /**
     * PerPerson is not read or changed here, only forwarded unchanged to ReserveSpots as the
     * "person" extra.
     */
    String UserName,PerPerson;
    String MasjidID,MasjidName;
    String RollingDate;

    // initializing
    // the array object
    String iMonthNames[] = { "Muharram", "Muharram", "Safar",
            "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula",
            "Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan",
            "Shawwal", "Dhul Qa'ada", "Dhul Hijja" };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);
        ActionBar mActionBar = getActionBar();
        mActionBar.setCustomView(R.layout.action_bar_text);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        TextView mTitleTextView = (TextView) findViewById(R.id.mytext);
        mTitleTextView.setText("Calendar");
        sp_usercode = getSharedPreferences("config_info",0);
        // Falls back to "iit" when no name has been saved, and that text then appears in the name
        // view.
        UserName =sp_usercode.getString("config_info_save_name", "iit").toString().trim();
        Log.v("UserName",""+ UserName);

        sp_masjid = getSharedPreferences("masjid_list", 0);
        MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim();
        MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();
        Log.v("MasjidID",""+MasjidID);
        Log.v("MasjidName",""+MasjidName);

        txtName =(TextView) findViewById(R.id.NameShow);
        txtName.setText(UserName);

        llTabBar1=(LinearLayout) findViewById(R.id.llTab1);
        llTabBar2=(LinearLayout) findViewById(R.id.llTab2);
        llTabBar3=(LinearLayout) findViewById(R.id.llTab3);
        llTabBar4=(LinearLayout) findViewById(R.id.llTab4);
        llTabBar5=(LinearLayout) findViewById(R.id.llTab5);

        txtDate=(TextView) findViewById(R.id.dateShow);

        // Both extras come from the launching intent; "rolling" must hold a decimal integer or the
        // parseInt call below throws and onCreate fails.
        RollingDate=getIntent().getStringExtra("rolling");
        PerPerson=getIntent().getStringExtra("person");

        getDateRolling=Integer.parseInt(RollingDate);
        // The range counts today, so a rolling value of 7 gives dayRolling 6 and seven selectable
        // days, today plus six.
        dayRolling=getDateRolling-1;


        // Three y letters still print the full year, because SimpleDateFormat shortens the year
        // only for exactly two letters.
        SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, MMMM dd, yyy");
        String sCurrentdate = sdf1.format(new Date());

        // java.time and HijrahDate exist only from API 26 (Android 8.0), so older devices show the
        // Gregorian lines alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            Calendar calendar = Calendar.getInstance();
            // Calendar months run from 0, so one is added to get the 1-based month LocalDate.of
            // expects.
            HijrahDate hijrahDate = HijrahChronology.INSTANCE.date(
                    LocalDate.of(calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH) + 1,
                            calendar.get(Calendar.DAY_OF_MONTH)));
            // The substrings assume toString gives the 15-character chronology id
            // "Hijrah-umalqura", a space, the era, a space and the date as year-month-day, which
            // puts the era at 16–17, the four-digit year at 19–22, the month at 24–25 and the day
            // at 27–28.
            String str = hijrahDate.toString();

            // extracting era, year, month and day
            // at fixed positions of the
            // HijrahDate text
            String sEra = str.substring(16, 18);
            String sYear = str.substring(19, 23);
            String sMonth = str.substring(24, 26);
            String sDay = str.substring(27, 29);

            // The month number is 1-based, and element 0 of iMonthNames repeats Muharram so 1 to
            // 12 index the array directly; text "09" parses to 9 and selects "Ramadan".
            int indexMonth = Integer.parseInt(sMonth);

            // Three lines of text: the masjid name, the long Gregorian date, then the Hijri month
            // name, day, year and era.
            txtDate.setText(""+MasjidName+"\n"+sCurrentdate+"\n"+iMonthNames[indexMonth] + " " + sDay + ", " + sYear +" "+  sEra);

        }
        else
        {
            txtDate.setText(""+MasjidName+"\n"+sCurrentdate);
        }


        // c marks the current instant and is the lower bound and the picker's starting date.
        final Calendar c = Calendar.getInstance();

        final Calendar calendar = Calendar.getInstance();
        // A second Calendar moved forward by dayRolling days gives the upper bound; Calendar.add
        // rolls over month and year ends.
        calendar.add(Calendar.DATE, dayRolling);


        simpleDatePicker = (DatePicker) findViewById(R.id.simpleDatePicker); // initiate a date picker

        // Hides the calendar grid so only the spinner fields are shown.
        simpleDatePicker.setCalendarViewShown(false);

        // The minimum is one second before now, so days before today cannot be picked.
        simpleDatePicker.setMinDate(c.getTimeInMillis()-1000);
        simpleDatePicker.setMaxDate(calendar.getTimeInMillis());

        // initiate the date picker
        simpleDatePicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH),
                new DatePicker.OnDateChangedListener() {

                    // Runs each time the user changes a spinner field and rebuilds the same label
                    // text as onCreate for the newly chosen day.
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                        // called whenever the selected date changes

                        Calendar calendarAm = Calendar.getInstance();
                        SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyy");


                        // calendarAm keeps the current time of day; only year, month and day are
                        // replaced with the picker's values.
                        calendarAm.set(Calendar.YEAR, year);
                        calendarAm.set(Calendar.MONTH, monthOfYear);
                        calendarAm.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String selectedStart = dateFormat.format(calendarAm.getTime());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        {
                            HijrahDate hijrahDate = HijrahChronology.INSTANCE.date(
                                    LocalDate.of(calendarAm.get(Calendar.YEAR),
                                            calendarAm.get(Calendar.MONTH) + 1,
                                            calendarAm.get(Calendar.DAY_OF_MONTH)));
                            // Same fixed-position slicing of the Hijri text as in onCreate, so a
                            // change to that text layout must be made in all three places.
                            String str = hijrahDate.toString();

                            // extracting era, year, month and day
                            // at fixed positions of the
                            // HijrahDate text
                            String sEra = str.substring(16, 18);
                            String sYear = str.substring(19, 23);
                            String sMonth = str.substring(24, 26);
                            String sDay = str.substring(27, 29);

                            int indexMonth = Integer.parseInt(sMonth);


                            txtDate.setText(""+MasjidName+"\n"+selectedStart+"\n"+iMonthNames[indexMonth] + " " +  sDay + ", " + sYear +" "+  sEra);
                        }
                        else
                        {
                            txtDate.setText(""+MasjidName+"\n"+selectedStart);
                        }
                    }
                });

        submit = (Button) findViewById(R.id.submitButton);

        // move to ReserveSpots on button click
        submit.setOnClickListener(new View.OnClickListener() {
            // Reads the picker's current date rather than the change listener's values, so the
            // date still counts when the user never moved the picker.
            @Override
            public void onClick(View v) {

                // read the selected date
                int day = simpleDatePicker.getDayOfMonth();
                int month = simpleDatePicker.getMonth();
                int year = simpleDatePicker.getYear();

                // declaring data format
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd, yyy");

                // The picker's month is already 0-based, matching Calendar.MONTH, so it is set
                // without adjustment.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                // date passed to ReserveSpots
                String selectedStart = dateFormat.format(calendar.getTime());

                // cal_date carries the plain year-month-day form of the date, beside the long form
                // passed as "date".
                SimpleDateFormat calDate = new SimpleDateFormat("yyy-MM-dd");
                String sCalendarDate = calDate.format(calendar.getTime());

                SimpleDateFormat sAppendPrayer = new SimpleDateFormat("yyy-MM-dd HH:mm");
                String sAppendPrayerDate    = sAppendPrayer.format(calendar.getTime());

                // Stays empty below API 26, so ReserveSpots then receives an empty "dateIslamic"
                // extra.
                String sIslamicdate="";
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                {
                    HijrahDate hijrahDate = HijrahChronology.INSTANCE.date(
                            LocalDate.of(calendar.get(Calendar.YEAR),
                                    calendar.get(Calendar.MONTH) + 1,
                                    calendar.get(Calendar.DAY_OF_MONTH)));
                    String str = hijrahDate.toString();

                    // extracting era, year, month and day
                    // at fixed positions of the
                    // HijrahDate text
                    String sEra = str.substring(16, 18);
                    String sYear = str.substring(19, 23);
                    String sMonth = str.substring(24, 26);
                    String sDay = str.substring(27, 29);

                    int indexMonth = Integer.parseInt(sMonth);
                    sIslamicdate=iMonthNames[indexMonth] + " "+  sDay + ", " + sYear +" "+  sEra;


                    txtDate.setText(""+MasjidName+"\n"+selectedStart+"\n"+iMonthNames[indexMonth] + " " +  sDay + ", " + sYear +" "+  sEra);
                }
                else
                {
                    txtDate.setText(""+MasjidName+"\n"+selectedStart);
                }

                // ReserveSpots receives four extras: the long Gregorian date, the year-month-day
                // date, the Hijri text and the unchanged "person" value.
                Intent intent = new Intent(getApplicationContext(),ReserveSpots.class);
                intent.putExtra("date", selectedStart);
                intent.putExtra("cal_date", sCalendarDate);
                intent.putExtra("dateIslamic", sIslamicdate);
                intent.putExtra("person",PerPerson);
                startActivity(intent);
            }
        });

        // The five tab views share the activity's onClick, which tells them apart by view id.
        llTabBar1.setOnClickListener(this);
        llTabBar2.setOnClickListener(this);
        llTabBar3.setOnClickListener(this);
        llTabBar4.setOnClickListener(this);
        llTabBar5.setOnClickListener(this);
    }

    private void dialogTaskStatus() {
        dialog_att = new Dialog(SelectCalendar.this);
        dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
        dialog_att.show();



        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();

    }

    @Override
    public void onClick(View v) {
        // Only the first tab adds flags: CLEAR_TOP finishes any activities above an existing
        // NamazTimings in the task, and NEW_TASK is needed because the intent is started from the
        // application context; the other tabs push a new activity.
        if (v.getId() == R.id.llTab1){

            Intent intent = new Intent(getApplicationContext(),NamazTimings.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        }else if (v.getId() == R.id.llTab2){

            Intent intent= new Intent(getApplicationContext(),DonateActivity.class);
            startActivity(intent);

        }
        else if (v.getId() == R.id.llTab3){
            Intent intent= new Intent(getApplicationContext(),MessageActivity.class);
            startActivity(intent);
        }
        else if(v.getId() == R.id.llTab4){
            Intent intent = new Intent(getApplicationContext(),MediaActivity.class);
            startActivity(intent);
        }else if (v.getId() == R.id.llTab5){
            Intent intent=new Intent(getApplicationContext(),SideMenuMoreActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}

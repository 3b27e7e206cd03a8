/*
 * Lets the user pick a day inside a range received through the intent and passes it on to
 * SpecialSalahReserveSpots. onCreate reads the endpoint, user name and masjid from
 * SharedPreferences, parses the fromdate and todate extras, and limits the DatePicker to that
 * span. Each date change redraws a header with the masjid name, a long Gregorian date and, on API
 * 26+, a Hijri date. Submit sends the chosen date in several forms with the received event id and
 * person value. A bottom tab bar opens other screens, and the inner AsyncTask fetches server time
 * over SOAP and resets the picker bounds.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Acts as the click listener for the five tab views itself, while the picker and submit button use
 * anonymous listeners; most fields are filled once in onCreate and read later by those listeners
 * and by the inner task.
 */
public class SpecialSalahCalendar extends Activity implements View.OnClickListener {

    /** Variable Declaration **/
    private ProgressDialog pDialog;
    /**
     * Holds the last SOAP response object, or the exception text when the call fails; written on
     * the background thread by HttpDateTime.
     */
    private Object obj_register;

    LinearLayout llTabBar1, llTabBar2, llTabBar3, llTabBar4, llTabBar5;
    DatePicker simpleDatePicker;
    Button submit;

    public final String SOAP_ACTION = "http://tempuri.org/GetDateTime";
    public final String OPERATION_NAME = "GetDateTime";
    /**
     * Endpoint used by HttpDateTime, read from the ConnectURL preferences in onCreate; falls back
     * to "iit" when nothing was saved.
     */
    public String SOAP_ADDRESS;
    public final String NAMESPACE = "http://tempuri.org/";
    /**
     * Response text handed from doInBackground to onPostExecute; stays null if the call throws
     * before the response is read, and onPostExecute's catch absorbs that.
     */
    String strRegister;
    TextView txtDate, txtName;
    /**
     * Intent extras passed through unchanged to SpecialSalahReserveSpots on submit.
     */
    String NamazId, PerPerson;
    SharedPreferences sp_usercode, sp_masjid, sp_url;
    String UserName, MasjidID, MasjidName;

    /**
     * Bounds of the selectable range, from the fromdate and todate extras; both must be non-null
     * yyyy-MM-dd text, since onCreate parses them and slices fixed character positions.
     */
    String FromDate, ToDate;

    Dialog dialog_att;
    DatePickerDialog datePickerDialog;
    /**
     * dayRolling is the number of days added to the start day to reach the picker's upper bound.
     */
    int dayRolling,getDateRolling;
    String RollingDate;
    Date dateObj;

    // Index 1..12 matches the Hijri month number
    String[] iMonthNames = {"Muharram", "Muharram", "Safar", "Rabi'ul Awwal", "Rabi'ul Akhir", "Jumadal Ula", "Jumadal Akhira", "Rajab", "Sha'ban", "Ramadan", "Shawwal", "Dhul Qa'ada", "Dhul Hijja"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_date);


        final ActionBar actionBar = getActionBar();

        actionBar.setCustomView(R.layout.action_bar_text);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);

        TextView textview = (TextView) findViewById(R.id.mytext);

        textview.setText("Calendar");

        /** Get Connect URL **/
        sp_url = getSharedPreferences("ConnectURL", Context.MODE_PRIVATE);
        SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();

        Log.v("URL", "" + SOAP_ADDRESS);

        /** Get Username From SharedPrefrence **/
        sp_usercode = getSharedPreferences("config_info", Context.MODE_PRIVATE);
        // Each preference lookup falls back to "iit" when its key is absent, so the screen shows
        // that text rather than failing.
        UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
        Log.v("UserName", "" + UserName);

        /** Get Masjid ID and Name From Shared Prefrence **/
        sp_masjid = getSharedPreferences("masjid_list", Context.MODE_PRIVATE);
        MasjidID = sp_masjid.getString("spf_masjid_id", "iit").toString().trim();
        MasjidName = sp_masjid.getString("spf_masjid_name", "iit").toString().trim();

        Log.v("MasjidID", "" + MasjidID);
        Log.v("MasjidName", "" + MasjidName);

        txtName = (TextView) findViewById(R.id.NameShow);
        txtName.setText(UserName);

        llTabBar1 = (LinearLayout) findViewById(R.id.llTab1);
        llTabBar2 = (LinearLayout) findViewById(R.id.llTab2);
        llTabBar3 = (LinearLayout) findViewById(R.id.llTab3);
        llTabBar4 = (LinearLayout) findViewById(R.id.llTab4);
        llTabBar5 = (LinearLayout) findViewById(R.id.llTab5);

        txtDate = (TextView) findViewById(R.id.dateShow);

        PerPerson = getIntent().getStringExtra("person");
        NamazId = getIntent().getStringExtra("events_id");
        FromDate=getIntent().getStringExtra("fromdate");
        ToDate=getIntent().getStringExtra("todate");

        Calendar calendar = Calendar.getInstance();
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();

        // Both bounds get the same 00:00:01 time, so they differ by whole days apart from
        // daylight-saving shifts; a parse failure is only logged and leaves the calendars at the
        // current moment.
        String date2 = FromDate+" 00:00:01";
        String date3 = ToDate+" 00:00:01";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

        try {
            calendar1.setTime(sdf.parse(date2));
            calendar.setTime(sdf.parse(date2));
            calendar2.setTime(sdf.parse(date3));

            Log.i("ContentValues", "calendar1 = "+calendar1.getTimeInMillis());
            Log.i("ContentValues", "time 1 = "+calendar.getTimeInMillis());
            Log.i("ContentValues", "calendar1 = "+calendar2.getTimeInMillis());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String strFromDate = FromDate.toString();
        String strFromYear=null,strFromMonth=null,strFromDay=null;
        // Fixed slices assume yyyy-MM-dd: characters 0 to 3 are the year, 5 to 6 the month, 8 to 9
        // the day; shorter text throws StringIndexOutOfBoundsException.
        strFromYear=strFromDate.substring(0,4);
        strFromMonth=strFromDate.substring(5,7);
        strFromDay=strFromDate.substring(8, 10);

        String strToDate = ToDate.toString();
        String strToYear=null,strToMonth=null,strToDay=null;
        strToYear=strToDate.substring(0,4);
        strToMonth=strToDate.substring(5,7);
        strToDay=strToDate.substring(8, 10);

        int FromYear= Integer.parseInt(strFromYear);
        int FromMonth= Integer.parseInt(strFromMonth);
        int FromDay= Integer.parseInt(strFromDay);

        int ToYear= Integer.parseInt(strToYear);
        int ToMonth= Integer.parseInt(strToMonth);
        int ToDay= Integer.parseInt(strToDay);

        Log.i("ContentValues", "strFromDateYear = "+strFromYear);
        Log.i("ContentValues", "strFromDateMonth = "+strFromMonth);
        Log.i("ContentValues", "strFromDateDay = "+strFromDay);

        long millis1 = calendar1.getTimeInMillis();
        long millis2 = calendar2.getTimeInMillis();

        Log.i("ContentValues", "millis1 = "+millis1);
        Log.i("ContentValues", "millis2 = "+millis2);

        long r = millis2 - millis1;

        int DAYS=0;

        // Rounded to whole days, so a day one hour short or long at a daylight-saving change
        // still counts as one; 2021-04-02 to 2021-04-05 gives 3.
        DAYS = (int) Math.round(r/(1000.0*60*60*24));

        Log.i("ContentValues", "DAYS = "+DAYS);

        dayRolling=DAYS;

        // Moves calendar1 from FromDate to ToDate's day by adding the day count; calendar keeps
        // FromDate for the first display and the picker's start.
        calendar1.add(Calendar.DAY_OF_YEAR, dayRolling);

        Log.i("ContentValues", "DAYS = "+dayRolling);

        // SimpleDateFormat prints a three-letter year pattern as the full year, so this yields
        // weekday, month name, two-digit day and full year.
        String myFormat = "EEEE, MMMM dd, yyy";
        SimpleDateFormat sdf3 = new SimpleDateFormat(myFormat);
        String dateShow = sdf3.format(calendar.getTime());


        // The Hijri line needs java.time, available from API 26; older devices get only the masjid
        // name and Gregorian date.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // LocalDate months are 1-based, hence the +1 on Calendar's 0-based MONTH.
            HijrahDate date = HijrahChronology.INSTANCE.date(LocalDate.of(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.DAY_OF_MONTH)));
            String input = date.toString();
            String sEra = null, sYear = null, sMonth = null, sDay = null;

            // Era, year, month and day taken from the HijrahDate text
            sEra = input.substring(16, 18);
            sYear = input.substring(19, 23);
            sMonth = input.substring(24, 26);
            sDay = input.substring(27, 29);

            // The two-digit month, 01 to 12, indexes iMonthNames directly.
            int indexMonth = Integer.parseInt(sMonth);

            txtDate.setText(MasjidName + "\n" + dateShow + "\n" + iMonthNames[indexMonth] + " " + sDay + ", " + sYear + " " + sEra);

        } else {

            txtDate.setText(MasjidName + "\n" + dateShow);
        }


        simpleDatePicker = (DatePicker) findViewById(R.id.simpleDatePicker);
        simpleDatePicker.setCalendarViewShown(false);

        // Subtracting one second moves the lower bound from FromDate's parsed 00:00:01 back to its
        // midnight, so the whole first day lies inside the range.
        simpleDatePicker.setMinDate(calendar.getTimeInMillis() - 1000);

        // The upper bound is ToDate at 00:00:01, reached through calendar1 and dayRolling.
        simpleDatePicker.setMaxDate(calendar1.getTimeInMillis());
        // Starts the picker on FromDate; the listener redraws the header each time the user
        // changes the day.
        simpleDatePicker.init(calendar.get(Calendar.YEAR), calendar
                        .get(Calendar.MONTH), calendar.get(Calendar.DATE),
                new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker datePicker, int year,
                                              int month, int day) {

                        // A fresh Calendar keeps the current time of day and only year, month and
                        // day are replaced; month is already 0-based as DatePicker reports it.
                        Calendar cale = Calendar.getInstance();
                        SimpleDateFormat sdf3 = new SimpleDateFormat("EEEE, MMMM dd, yyy");

                        cale.set(Calendar.YEAR, year);
                        cale.set(Calendar.MONTH, month);
                        cale.set(Calendar.DAY_OF_MONTH, day);

                        String PostDate = sdf3.format(cale.getTime());

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                            // Same Hijri conversion and fixed-offset slicing as in onCreate,
                            // applied to the newly chosen day.
                            HijrahDate date = HijrahChronology.INSTANCE.date(LocalDate.of(cale.get(Calendar.YEAR), (cale.get(Calendar.MONTH) + 1), cale.get(Calendar.DAY_OF_MONTH)));
                            String input = date.toString();
                            String sEra = null, sYear = null, sMonth = null, sDay = null;

                            sEra = input.substring(16, 18);
                            sYear = input.substring(19, 23);
                            sMonth = input.substring(24, 26);
                            sDay = input.substring(27, 29);

                            int indexMonth = Integer.parseInt(sMonth);

                            txtDate.setText(MasjidName + "\n" + PostDate + "\n" + iMonthNames[indexMonth] + " " + sDay + ", " + sYear + " " + sEra);

                        } else {

                            txtDate.setText(MasjidName + "\n" + PostDate);
                        }

                    }
                });

        submit = (Button) findViewById(R.id.submitButton);

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // DatePicker months are 0-based; the +1 here and the -1 below cancel out, leaving
                // the same Calendar month.
                int day = simpleDatePicker.getDayOfMonth();
                int month = simpleDatePicker.getMonth();
                month = month + 1;
                int year = simpleDatePicker.getYear();

                Calendar cale = Calendar.getInstance();
                SimpleDateFormat sdf3 = new SimpleDateFormat("EEEE, MMMM dd, yyy");

                cale.set(Calendar.YEAR, year);
                cale.set(Calendar.MONTH, month - 1);
                cale.set(Calendar.DAY_OF_MONTH, day);

                String PostDate = sdf3.format(cale.getTime());

                // sdate in yyyy-MM-dd form is the plain date sent on, while PostDate is the long
                // display form.
                String sdate = new SimpleDateFormat("yyy-MM-dd").format(cale.getTime());

                String sdate2 = new SimpleDateFormat("yyy-MM-dd HH:mm").format(cale.getTime());

                // Stays empty below API 26, so the next screen receives an empty Hijri date there.
                String islamic_date = "";

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    HijrahDate date = HijrahChronology.INSTANCE.date(LocalDate.of(cale.get(Calendar.YEAR), (cale.get(Calendar.MONTH) + 1), cale.get(Calendar.DAY_OF_MONTH)));
                    String input = date.toString();
                    String sEra = null, sYear = null, sMonth = null, sDay = null;

                    sEra = input.substring(16, 18);
                    sYear = input.substring(19, 23);
                    sMonth = input.substring(24, 26);
                    sDay = input.substring(27, 29);

                    int indexMonth = Integer.parseInt(sMonth);

                    islamic_date = iMonthNames[indexMonth] + " " + sDay + ", " + sYear + " " + sEra;


                    txtDate.setText(MasjidName + "\n" + PostDate + "\n" + iMonthNames[indexMonth] + " " + sDay + ", " + sYear + " " + sEra);

                } else {

                    txtDate.setText(MasjidName + "\n" + PostDate);
                }

                // Passes the chosen date in three forms, plus the event id and person value
                // received from the intent.
                Intent i = new Intent(getApplicationContext(), SpecialSalahReserveSpots.class);

                i.putExtra("date", sdate);
                i.putExtra("cal_date", PostDate);
                i.putExtra("events_id", NamazId);
                i.putExtra("dateIslamic", islamic_date);
                i.putExtra("person", PerPerson);

                startActivity(i);

            }
        });

        llTabBar1.setOnClickListener(this);
        llTabBar2.setOnClickListener(this);
        llTabBar3.setOnClickListener(this);
        llTabBar4.setOnClickListener(this);
        llTabBar5.setOnClickListener(this);

    }

    /**
     * Shows the custom dialog and, over it, a DatePickerDialog preset to today; the date-set
     * callback has an empty body, so a picked date changes nothing here.
     */
    private void dialogTaskStatus() {
        dialog_att = new Dialog(SpecialSalahCalendar.this);
        dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_att.setContentView(R.layout.custom_dialog_for_resolution);

        dialog_att.show();

        final Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);


        datePickerDialog = new DatePickerDialog(SpecialSalahCalendar.this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    }
                }, mYear, mMonth, mDay);


        datePickerDialog.show();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View view) {
        // Each tab opens its screen; only the first adds CLEAR_TOP, which closes any activities
        // above an existing NamazTimings in the task, together with NEW_TASK.
        if (view.getId() == R.id.llTab1) {

            Intent i = new Intent(getApplicationContext(), NamazTimings.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);

        } else if (view.getId() == R.id.llTab2) {

            Intent i = new Intent(getApplicationContext(), DonateActivity.class);
            startActivity(i);
        } else if (view.getId() == R.id.llTab3) {

            Intent i = new Intent(getApplicationContext(), MessageActivity.class);
            startActivity(i);
        } else if (view.getId() == R.id.llTab4) {

            Intent i = new Intent(getApplicationContext(), MediaActivity.class);
            startActivity(i);
        } else if (view.getId() == R.id.llTab5) {

            Intent i1 = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
            startActivity(i1);

        }
    }

    /** Fetches the server date and time over SOAP */
    private class HttpDateTime extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {

            // Not cancelable, so the screen stays blocked until onPostExecute hides the dialog.
            pDialog = new ProgressDialog(SpecialSalahCalendar.this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // The GetDateTime request carries no parameters; dotNet=true switches ksoap2 into
                // its .NET-compatible serialization for the SOAP 1.1 envelope.
                SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);

                Log.i("Register-----!", "" + request);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    // Any transport or parse error lands in the inner catch, which stores the
                    // exception text in obj_register but leaves strRegister as it was.
                    androidHttpTransport.call(SOAP_ACTION, envelope );

                    obj_register = envelope.getResponse();

                    strRegister = obj_register.toString();

                    Log.v("RESPONSE", "" + strRegister);

                } catch (Exception e) {
                    obj_register = e.toString();
                    Log.v("Error:", "" + obj_register);
                }

            } catch (Exception e) {

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {

            // Runs on the UI thread after doInBackground finishes, so it can update txtDate and
            // the picker and read strRegister.
            pDialog.hide();

            try {

                String strDate = strRegister.toString();
                // Characters 6 to 24, nineteen in all, the length of a yyyy-MM-dd HH:mm:ss
                // timestamp, become the shown text; a null or shorter response throws here and the
                // outer catch skips every update after it.
                String strDate1 = strDate.substring(6, 25);
                txtDate.setText(strDate1);

                Calendar calendar = Calendar.getInstance();
                Calendar calendar1 = Calendar.getInstance();
                Calendar calendar2 = Calendar.getInstance();
                Calendar calendar3 = Calendar.getInstance();

                String date1 = "2021-04-02";

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

                Date dateObj;

                try {
                    calendar1.setTime(sdf.parse(date1));
                    calendar.setTime(sdf.parse(date1));

                    Log.i("ContentValues", "calendar1 = "+calendar1.getTimeInMillis());
                    Log.i("ContentValues", "time 1 = "+calendar.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                String template = "yyyy-MM-dd HH:mm:ss";
                dateObj = new SimpleDateFormat(template, Locale.getDefault()).parse("2021-03-02 12:53:35");


                Log.i("ContentValues", "dateObj = "+dateObj);

                // Calendar.set months are 0-based, so 4 and 5 are the fifth and sixth months; both
                // calendars keep the current time of day, so their difference is whole days unless
                // a daylight-saving change falls between.
                calendar2.set(2021, 4, 2);
                calendar3.set(2021, 5, 25);

                long millis1 = calendar2.getTimeInMillis();
                long millis2 = calendar3.getTimeInMillis();
                long r = millis2 - millis1;

                int DAYS=0;

                // Integer division drops any partial day; the upper bound then sits DAYS-1 days
                // after the start held in calendar.
                DAYS = (int) (r/(1000*60*60*24));

                Log.i("ContentValues", "DAYS = "+DAYS);

                dayRolling=DAYS-1;

                calendar.add(Calendar.DAY_OF_YEAR, dayRolling);

                Log.i("ContentValues", "DAYS = "+dayRolling);

                // Same one-second-early lower bound as in onCreate; these bounds replace the ones
                // set there.
                simpleDatePicker.setMinDate(calendar1.getTimeInMillis()-1000);
                simpleDatePicker.setMaxDate((calendar.getTimeInMillis()));

            } catch (Exception e) {

            }

            Log.v( "on post execute", "Status Update changes.." );
        }


    }

}

/*
 * Shows the signed-in user's reservations fetched from a SOAP service, and lets the user scan a QR
 * code whose contents are only echoed in a toast. onCreate reads the service address and user code
 * from shared preferences, records the current time, and starts HttpMyReservations. That task
 * calls GetReservations off the UI thread, parses the XML reply into parallel male and female
 * lists, and binds them to the list through GetMyReservationsAdapter. Each row's button stores the
 * sequence id and namaz type on the activity, where HttpCancelBookingNamazSlot reads them for
 * CancelAttendeeNamaz. A successful cancel shows dialogTaskStatus, whose OK button clears both
 * lists and reloads them.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerCancelBookedSlot;
import com.tellevia.advance.bookslot.XmlHandler.HanldlerMyReservationList;
import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;
import com.tellevia.advance.masjid.utils.GetNamazDetails;
import com.tellevia.advance.masjid.utils.MyReservedSlotFemale;
import com.tellevia.advance.masjid.utils.MyReservedSlotMale;

import java.io.ByteArrayInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class MyScanQRCode extends Activity {
    /**
     * Filled nowhere in the shown code; being static, it would be shared by every instance of this
     * activity.
     */
    private static List<GetNamazDetails> namazOpenDetails = new ArrayList<GetNamazDetails>();
    /**
     * Shared by both network tasks: each one creates a new dialog in onPreExecute and dismisses
     * whatever this field holds in onPostExecute.
     */
    ProgressDialog pDialog;
    /**
     * Parallel to namazReservedFemale: the adapter reads entry i of both lists for row i, so the
     * female list must be at least as long as this one.
     */
    public List<MyReservedSlotMale> namazReservedMale = new ArrayList<MyReservedSlotMale>();
    public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
    public List<MyReservedSlotFemale> namazReservedFemale = new ArrayList<MyReservedSlotFemale>();
    /**
     * Each SOAP action is NAMESPACE followed by its operation name, and the pair must match for
     * the server to route the call.
     */
    public final String SOAP_ACTION = "http://tempuri.org/GetReservations";
    public final String OPERATION_NAME = "GetReservations";
    public final String SOAP_ACTION_CANCEL_BOOK_SLOT = "http://tempuri.org/CancelAttendeeNamaz";
    public final String OPERATION_NAME_CANCEL_BOOK_SLOT = "CancelAttendeeNamaz";
    public final String NAMESPACE = "http://tempuri.org/";
    /**
     * Assigned nowhere in the shown code; both tasks read the reply straight from their envelope.
     */
    Object response = null;
    /*
     * Server Connection
     */
    public String SOAP_ADDRESS;
    ListView listView;
    TextView txtNoDataFound;
    String UserCode;
    String UserName;
    Dialog dialog_att;
    TextView txtName;
    SharedPreferences sp_masjid, sp_usercode, sp_url;
    String format24Date;
    String MasjidID, MasjidName;
    String strBookingCancel, strNamazType;
    String strMessage;
    Button btnScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_qrcode);

        // Set Action Bar
        ActionBar actionBar = getActionBar();
        actionBar.setCustomView(R.layout.action_bar_text);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        TextView textTitle = (TextView) findViewById(R.id.mytext);
        textTitle.setText("My Reservations");


        // Shared Preferences  for URL
        sp_url = getSharedPreferences("ConnectURL", 0);
        // When no address has been saved, the fallback string "iit" becomes the transport URL, so
        // every call fails and the list shows "No data found.".
        SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();

        Log.v("URL", "" + SOAP_ADDRESS);

        // Shared Preferences Reading the User Code
        sp_usercode = getSharedPreferences("config_info", 0);
        // UserCode is sent as registration_id in GetReservations; UserName is only displayed in
        // the header.
        UserCode = sp_usercode.getString("config_info_save", "iit").toString().trim();
        UserName = sp_usercode.getString("config_info_save_name", "iit").toString().trim();
        Log.v("UserName", "" + UserName);
        // get the id's the widget
        txtNoDataFound = (TextView) findViewById(R.id.txtDataFound);
        btnScan =(Button) findViewById(R.id.btnQRCode);
        txtName = (TextView) findViewById(R.id.NameShow);

        txtName.setText(UserName);

        btnScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands control to the ZXing scanner; its result comes back through
                // onActivityResult, which this listener does not wait for.
                IntentIntegrator scanIntegrator = new IntentIntegrator(MyScanQRCode.this);
                scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE_TYPES);
                scanIntegrator.setPrompt("Scan a barcode");
                scanIntegrator.setCameraId(0);
                scanIntegrator.setBeepEnabled(false);
                scanIntegrator.setBarcodeImageEnabled(true);
                scanIntegrator.initiateScan();
            }
        });


        // The timestamp is taken once, here, and reused by every later reload, including the one
        // started from the cancel dialog. HH gives 24-hour time, so 9:05 pm is sent as 21:05.
        Date currentDate = new Date();
        SimpleDateFormat sdf24 = new SimpleDateFormat("yyy-MM-dd HH:mm");
        format24Date = sdf24.format(currentDate);

        // Get List View
        listView = (ListView) findViewById(R.id.listView);

        // Both lists are cleared before the fetch, so if the call fails they stay empty and
        // onPostExecute shows "No data found." instead of stale rows. With no network, no fetch is
        // started and the list stays empty.
        if (CommonUtilities.isConnectionAvailable(getApplicationContext())) {
            namazReservedFemale.clear();
            namazReservedMale.clear();
            new HttpMyReservations().execute();
        } else {
            CommonUtilities.ShowToastMessage(MyScanQRCode.this, "No Network Connection");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null when requestCode does not belong to the integrator, and
        // only then does the result go to the default handler.
        IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (scanResult != null) {
            // handle scan result
            if(scanResult.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                // handle scan result
                Toast.makeText(this, "Scanned: " + scanResult.getContents(), Toast.LENGTH_LONG).show();
            }

        }
        else{
            super.onActivityResult(requestCode, resultCode,intent);
        }
    }

    /*
     * GetMyReservations Adapter
     */
    public class GetMyReservationsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from the male list alone, so female entries beyond that length
            // are never shown.
            return namazReservedMale.size();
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
            View vi = inflater.inflate(R.layout.my_reservation_list_display, null);

            TextView txtJamaatName = (TextView) vi.findViewById(R.id.txt_jamaat_name);
            TextView txtName = (TextView) vi.findViewById(R.id.txt_Name);
            TextView txtDate = (TextView) vi.findViewById(R.id.txt_date);
            EditText edtSlot = (EditText) vi.findViewById(R.id.edt_enterslot);
            EditText edtSlotFemale = (EditText) vi.findViewById(R.id.edt_enterslot_female);
            Button btnMyReservation = (Button) vi.findViewById(R.id.btn_reserve);


            // Both lists are read at the same index, which assumes the handler produced one female
            // entry for each male entry, in the same order.
            final MyReservedSlotMale dataMale = namazReservedMale.get(position);
            final MyReservedSlotFemale dataFemale = namazReservedFemale.get(position);
            txtJamaatName.setText(dataMale.getReservedSlot_Namaz_Name().toString() + "\n" +
                    dataMale.getReservedSlot_Reserved_Jamaat().toString());
            txtName.setText(dataMale.getReservedSlot_Reserved_MasjidName().toString());
            txtDate.setText(dataMale.getReservedSlot_Reserved_Date().toString());

            edtSlot.setText(dataMale.getReservedSlot_Reserved_Slot().toString());
            // The female list is used only for the sisters' slot count; every other field,
            // including ids, comes from the male entry.
            edtSlotFemale.setText(dataFemale.getReservedSlot_Reserved_Slot_W().toString());


            btnMyReservation.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final String namazId = dataMale.getReservedSlot_Name_Id().toString();
                    final String calDate = dataMale.getReservedSlot_Reserved_Date().toString();
                    final String masjidName = dataMale.getReservedSlot_Reserved_MasjidName().toString();
                    final String masjidId = dataMale.getReservedSlot_Reserved_MasjidID().toString();
                    final String jamaatName = dataMale.getReservedSlot_Namaz_Name().toString();
                    final String jamaatTime = dataMale.getReservedSlot_Reserved_Jamaat().toString();
                    final String brothers = dataMale.getReservedSlot_Reserved_Slot().toString();
                    final String sisters = dataFemale.getReservedSlot_Reserved_Slot_W().toString();
                    // These two values are stored on the activity rather than in locals, because
                    // HttpCancelBookingNamazSlot reads these fields as sl_no and namaz_type. Each
                    // click overwrites them with the values of the last row pressed.
                    strBookingCancel = dataMale.getReservedSlot_Sequence_Id().toString();
                    strNamazType = dataMale.getReservedSlot_Namaz_Type().toString();
                    final String masjid_date_formate = dataMale.getReservedSlot_Reserved_Date_Formate().toString();

                    // Every field EditReserveSpots receives is a string, including ids and slot
                    // counts; date_formate carries the date in a second format, next to cal_date.
                    Intent intent_Map = new Intent(getApplicationContext(), EditReserveSpots.class);
                    intent_Map.putExtra("namaz_id", namazId);
                    intent_Map.putExtra("sequence_id", strBookingCancel);
                    intent_Map.putExtra("namaz_type", strNamazType);
                    intent_Map.putExtra("cal_date", calDate);
                    intent_Map.putExtra("masjid_id", masjidId);
                    intent_Map.putExtra("masjid_name", masjidName);
                    intent_Map.putExtra("jamaat_name", jamaatName);
                    intent_Map.putExtra("jamaat_time", jamaatTime);
                    intent_Map.putExtra("brothers", brothers);
                    intent_Map.putExtra("sisters", sisters);
                    intent_Map.putExtra("date_formate", masjid_date_formate);
                    startActivity(intent_Map);
                }
            });
            return vi;
        }
    }

    /**
     * Shows a blocking progress dialog, posts the stored sequence id and namaz type to
     * CancelAttendeeNamaz, and parses the reply into namaz_CancelBookSlot. The result is then
     * checked on the UI thread.
     */
    private class HttpCancelBookingNamazSlot extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(MyScanQRCode.this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Create SOAP Request
                SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME_CANCEL_BOOK_SLOT);

                // Add the serial number and namaz type to the request
                PropertyInfo pi = new PropertyInfo();
                pi.setName("sl_no");
                pi.setValue(strBookingCancel);
                pi.setType(Integer.class);
                request.addProperty(pi);

                PropertyInfo _pi = new PropertyInfo();
                _pi.setName("namaz_type");
                _pi.setValue(strNamazType);
                _pi.setType(String.class);
                request.addProperty(_pi);

                Log.i("GetCancelBookSlot-----!", "" + request);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                // dotNet mode makes ksoap2 encode parameters in the form that .NET web services
                // expect.
                envelope.dotNet = true;

                // Attach the request to the envelope
                envelope.setOutputSoapObject(request);

                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    androidHttpTransport.call(SOAP_ACTION_CANCEL_BOOK_SLOT, envelope);
                    String response_soap = envelope.getResponse().toString();

                    // For XML
                    SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                    SAXParser saxParser = saxParserFactory.newSAXParser();
                    XMLReader xmlReader = saxParser.getXMLReader();
                    HanldlerCancelBookedSlot xmlHandler = new HanldlerCancelBookedSlot();
                    xmlReader.setContentHandler(xmlHandler);
                    ByteArrayInputStream inStream = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
                    xmlReader.parse(new InputSource(inStream));
                    // Replaced only after a successful parse; on any exception the list keeps its
                    // previous contents, so a failure on the first cancel leaves it empty and
                    // shows "No data found.".
                    namaz_CancelBookSlot = xmlHandler.getCancelBookSlot();
                    Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
                } catch (Exception e) {
                    Log.v("Error:", "" + e.toString());
                }

            } catch (Exception ex) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            pDialog.dismiss();
            try {
                // Only the first parsed entry is checked, and a cancel counts as successful only
                // when its id field equals "True", ignoring case; any other value shows "No
                // Cancelled Slot.".
                if (namaz_CancelBookSlot.size() > 0) {
                    if(namaz_CancelBookSlot.get(0).getCancelBookingSlot_Id().equalsIgnoreCase("True")){
                        strMessage = "Spot Cancelled successful";

                        dialogTaskStatus();

                    }else{
                        Toast.makeText(getApplicationContext(), "No Cancelled Slot.", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
                }


            } catch (Exception ex) {

            }
            Log.v("on post execute", "Status Update changes..");
        }
    }

    /*
     * Dialog showing the cancellation status
     */
    private void dialogTaskStatus() {
        // Because the dialog cannot be cancelled, its OK button is the only way to close it, which
        // makes the reload below run every time.
        dialog_att = new Dialog(MyScanQRCode.this);
        dialog_att.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_att.setContentView(R.layout.custom_dialog_for_resolution);
        dialog_att.setCancelable(false);
        TextView txtMsg = (TextView) dialog_att.findViewById(R.id.textViewId);

        TextView txtMsg1 = (TextView) dialog_att.findViewById(R.id.textViewId1);

        txtMsg.setText(strMessage);
        txtMsg1.setVisibility(View.GONE);

        final Button dialogButton = (Button) dialog_att.findViewById(R.id.btnDialogOk);
        dialogButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the lists first means that a reload whose call fails shows "No data
                // found." rather than the booking that was just cancelled.
                namazReservedFemale.clear();
                namazReservedMale.clear();
                new HttpMyReservations().execute();


                dialog_att.cancel();

            }
        });
        dialog_att.show();
    }


    /**
     * Sends the user code and the recorded timestamp to GetReservations. The parsed male and
     * female lists replace the activity's lists on the background thread, and onPostExecute reads
     * them on the UI thread.
     */
    private class HttpMyReservations extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(MyScanQRCode.this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Create SOAP Request
                SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);
                PropertyInfo pi = new PropertyInfo();
                pi.setName("registration_id");
                pi.setValue(UserCode);
                // The user code is sent as-is from preferences; only its declared type is Integer.
                pi.setType(Integer.class);
                request.addProperty(pi);
                PropertyInfo pi1 = new PropertyInfo();
                pi1.setName("current_date");
                pi1.setValue(format24Date);
                pi1.setType(String.class);
                request.addProperty(pi1);
                Log.i("GetReservations-----!", "" + request);
                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
                envelope.dotNet = true;
                // Attach the request to the envelope
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(SOAP_ADDRESS);
                try {
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    String response_soap = envelope.getResponse().toString();
                    // For XML
                    SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
                    SAXParser saxParser = saxParserFactory.newSAXParser();
                    XMLReader xmlReader = saxParser.getXMLReader();
                    HanldlerMyReservationList xmlHandler = new HanldlerMyReservationList();
                    xmlReader.setContentHandler(xmlHandler);
                    ByteArrayInputStream inStream = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());
                    xmlReader.parse(new InputSource(inStream));
                    // These assignments swap in new list objects, so a previously set adapter
                    // still reads these same fields through the activity and sees the new
                    // contents.
                    namazReservedMale = xmlHandler.getsReservedDetails();
                    namazReservedFemale = xmlHandler.getsReservedDetailsWoman();
                    Log.w("RESPONSE SUCCESS:", "SUCCESS.............!");
                } catch (Exception e) {
                    Log.v("Error:", "" + e.toString());
                }
            } catch (Exception ex) {
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            pDialog.dismiss();
            try {
                // A new adapter is built only when there is at least one male entry; otherwise the
                // existing views are redrawn and the empty-state text is shown.
                if (namazReservedMale.size() > 0) {
                    txtNoDataFound.setVisibility(View.GONE);
                    GetMyReservationsAdapter adapter = new GetMyReservationsAdapter();
                    listView.setAdapter(adapter);
                } else {
                    Toast.makeText(getApplicationContext(), "No data found.", Toast.LENGTH_SHORT).show();
                    listView.invalidateViews();
                    txtNoDataFound.setText("No data found.");
                    txtNoDataFound.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
            }
            Log.v("on post execute", "Status Update changes..");
        }

    }

}

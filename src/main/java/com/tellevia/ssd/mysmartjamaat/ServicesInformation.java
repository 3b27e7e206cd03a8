/*
 * Loads the services of the stored masjid from a SOAP web service and lists them, each row with a
 * name, details, a link and a start value. onCreate reads the service address and masjid id from
 * shared preferences, wires the five tab views and starts HttpAnnouncements. Its background step
 * sends the request, parses the XML reply with a SAX handler and replaces the shared
 * getAnnouncements list. onPostExecute then either binds ActivityGetAdapter to that list or shows
 * a "No data found." message, and tapping a row's link opens it in another app.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tellevia.advance.bookslot.XmlHandler.HanldlerAnnouncements;
import com.tellevia.advance.masjid.utils.GetAnnouncements;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * Holds the state shared by the task and the adapter: the progress dialog, the address, the masjid
 * id and the result list.
 */
public class ServicesInformation extends Activity implements View.OnClickListener{
    private ProgressDialog pDialog;
    public String SOAP_ADDRESS;
    SharedPreferences sp_masjid, sp_url;
    String MasjidID;
    LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;
    ListView listView;
    TextView txtNoDataFound;


    /**
     * Holds the raw SOAP response after a call, or the exception text when the call fails.
     */
    private Object obj_register;
    /**
     * Starts empty and is replaced, not appended to, by a successful parse; the adapter reads it
     * by position.
     */
    public List<GetAnnouncements> getAnnouncements = new ArrayList<GetAnnouncements>();
    /**
     * The SOAP action header must be the namespace followed by the operation name, which the
     * request object below also uses.
     */
    public final String SOAP_ACTION = "http://tempuri.org/GetMasjidServices";
    public final String OPERATION_NAME = "GetMasjidServices";
    public final String NAMESPACE = "http://tempuri.org/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.announcements);
        ActionBar mActionBar = getActionBar();
        mActionBar.setCustomView(R.layout.action_bar_text);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        TextView mTitleTextView = (TextView) findViewById(R.id.mytext);
        mTitleTextView.setText("Services");

        sp_url = getSharedPreferences("ConnectURL", 0);
        // With no saved address the default "iit" becomes the endpoint, the call then fails, and
        // the list shows "No data found.".
        SOAP_ADDRESS = sp_url.getString("ConnectURL_SAVE", "iit").toString().trim();
        Log.v("URL",""+SOAP_ADDRESS);

        sp_masjid = getSharedPreferences("masjid_list", 0);
        // Defaults to "0" when no masjid has been chosen; the value is sent as the masjid_id
        // parameter.
        MasjidID = sp_masjid.getString("spf_masjid_id", "0").toString().trim();
        listView = (ListView) findViewById(R.id.listAnnouncements);
        txtNoDataFound = (TextView) findViewById(R.id.txtDataFound);
        llTab1 = (LinearLayout) findViewById(R.id.llTab1);
        llTab2 = (LinearLayout) findViewById(R.id.llTab2);
        llTab3 = (LinearLayout) findViewById(R.id.llTab3);
        llTab4 = (LinearLayout) findViewById(R.id.llTab4);
        llTab5 = (LinearLayout) findViewById(R.id.llTab5);

        llTab1.setOnClickListener(this);
        llTab2.setOnClickListener(this);
        llTab3.setOnClickListener(this);
        llTab4.setOnClickListener(this);
        llTab5.setOnClickListener(this);

        // The request runs off the UI thread; the views are updated only in onPostExecute, which
        // runs on the UI thread.
        new HttpAnnouncements().execute();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.llTab1)
        {
            Intent intent = new Intent(getApplicationContext(),NamazTimings.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);


        }else if(v.getId() == R.id.llTab2){

            Intent intent= new Intent(getApplicationContext(),DonateActivity.class);
            startActivity(intent);
        }
        else if(v.getId() == R.id.llTab3){
            Intent intent= new Intent(getApplicationContext(),MessageActivity.class);
            startActivity(intent);
        }
        else if(v.getId() == R.id.llTab4){
            Intent intent = new Intent(getApplicationContext(),MediaActivity.class);
            startActivity(intent);
        }else if(v.getId() == R.id.llTab5){
            Intent intent=new Intent(getApplicationContext(),SideMenuMoreActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }



    /**
     * The three steps run in order: a blocking progress dialog, the network call and parse in the
     * background, then the UI update.
     */
    private class HttpAnnouncements extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // Not cancelable, so the user waits until onPostExecute dismisses it.
            pDialog = new ProgressDialog(ServicesInformation.this);
            pDialog.setMessage("Loading...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // The outer catch silently absorbs errors while the request is built; the inner catch
            // handles call and parse errors.
            try {
                SoapObject request = new SoapObject(NAMESPACE, OPERATION_NAME);
                PropertyInfo param1 = new PropertyInfo();
                param1.setName("masjid_id");
                param1.setValue(MasjidID);
                // The type is marked Integer while the value is the string read from preferences.
                param1.setType(Integer.class);
                request.addProperty(param1);

                Log.i("Register-----!", "" + request);

                SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                        SoapEnvelope.VER11);
                // dotNet makes ksoap2 write the parameters in the operation's namespace, as .NET
                // web services expect.
                envelope.dotNet = true;
                envelope.setOutputSoapObject(request);
                HttpTransportSE androidHttpTransport = new HttpTransportSE(
                        SOAP_ADDRESS);

                try {
                    // Blocking HTTP call; getResponse then returns the body of the service's
                    // reply.
                    androidHttpTransport.call(SOAP_ACTION, envelope);
                    obj_register = envelope.getResponse();

                    obj_register.toString();

                    /* Parsing the response with SAX through the XML handler */

                    XMLReader xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
                    // external entities are never loaded
                    xr.setEntityResolver(new EntityResolver() {
                        @Override
                        public InputSource resolveEntity(String publicId, String systemId) {
                            return new InputSource(new StringReader(""));
                        }
                    });
                    // The handler collects the parsed entries; getAnnouncementsDetail hands them
                    // back after parse finishes.
                    HanldlerAnnouncements getAnnoHandler = new HanldlerAnnouncements();
                    xr.setContentHandler(getAnnoHandler);

                    // The response text is itself XML, so it is turned back into bytes with the
                    // platform's default charset and parsed again.
                    ByteArrayInputStream responseStream = new ByteArrayInputStream(envelope.getResponse().toString().getBytes());

                    xr.parse(new InputSource(responseStream));
                    // Only reached when the call and the parse both succeed; on any exception the
                    // list keeps its earlier, initially empty, contents.
                    getAnnouncements = getAnnoHandler.getAnnouncementsDetail();
                    Log.v("RESPONSE",""+obj_register.toString().trim());

                }catch (Exception e) {
                    // The error text replaces the response so it can be logged; nothing is shown
                    // to the user beyond the empty-list message.
                    obj_register = e.toString();
                    Log.v("Error:",""+obj_register);
                }
            }catch (Exception e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Dismissed first so the dialog closes even when the binding below throws.
            pDialog.dismiss();
            try{
                // A non-empty list hides the message and binds a new adapter; an empty list
                // redraws the list view and shows the message instead.
                if(getAnnouncements.size() >0){

                    txtNoDataFound.setVisibility(View.GONE);

                    listView.setAdapter(new ActivityGetAdapter());

                }else{
                    // No adapter is set in this branch, so the list stays as it was when the
                    // activity opened.
                    listView.invalidateViews();
                    txtNoDataFound.setText("No data found.");

                    txtNoDataFound.setVisibility(View.VISIBLE);

                }
            } catch(Exception e){

            }
            Log.v("on post execute", "Status Update changes..");
        }
    }

    /**
     * Adapter over the activity's getAnnouncements list; its count follows the list size at the
     * moment the views ask.
     */
    public class ActivityGetAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return getAnnouncements.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Returns the position itself rather than the list entry; getView reads the entry
            // straight from the list.
            return position;
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Inflates a fresh row on every call and does not reuse the recycled view.
            final LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View gridView;

            gridView = inflater.inflate(R.layout.list_display_announcements_, null);

            final TextView tv_booking = (TextView) gridView.findViewById(R.id.bookslot);
            final TextView tvAnnounType = (TextView) gridView.findViewById(R.id.bookslot1);
            final TextView tvAnnounUrl = (TextView) gridView.findViewById(R.id.bookslot2);
            final TextView tvAnnounStart = (TextView) gridView.findViewById(R.id.bookslot3);


            // data is final so each row's click listener keeps the entry of its own position.
            final GetAnnouncements data = getAnnouncements.get(position);
            tv_booking.setText(data.getAnnouncements_Name());
            tvAnnounType.setText(data.getAnnouncements_Details());
            tvAnnounUrl.setText(data.getAnnouncements_URL());
            tvAnnounStart.setText(data.getAnnouncements_Start());

            // open the service URL
            tvAnnounUrl.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The URL is read when the row is tapped. If it is empty or no app can handle
                    // it, a toast says so.
                    String sUrlData = data.getAnnouncements_URL();

                    // Only ActivityNotFoundException is caught, which covers the case where no
                    // installed app accepts the URI.
                    Intent in = new Intent(Intent.ACTION_VIEW);
                    in.setData(Uri.parse(sUrlData));
                    try {
                        startActivity(in);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();
                    }

                }
            });

            return gridView;
        }

    }
}

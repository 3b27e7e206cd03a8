/*
 * Builds the "MORE" screen: an expandable menu of masjid sections plus a row of five bottom tabs,
 * each entry opening another activity or an external link. onCreate reads a name and URL for six
 * services from separate SharedPreferences files into fields, then prepareListData fills the
 * header list and the header-to-children map that ExpandableListAdapter displays. The group and
 * child click listeners look up the clicked label by position and branch on its text, so labels
 * added in prepareListData must match the strings the listeners test. The QIBLA entry goes through
 * askForLocationPermission, which either opens the compass screen or asks for location permission
 * first.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Activity that serves as its own click listener for the five bottom tabs, while the expandable
 * list uses anonymous group and child listeners.
 */
public class SideMenuMoreActivity extends Activity implements View.OnClickListener {

    ExpandableListView expListView;
    ExpandableListAdapter listAdapter;
    /**
     * Group labels in display order; a label's index here is the groupPosition the listeners
     * receive and the index prepareListData uses as the map key.
     */
    List<String> listDataHeader;
    /**
     * Maps each group label to its child labels; several groups share one empty list instance, and
     * DONATE has its own empty list.
     */
    HashMap<String, List<String>> listDataChild;
    SharedPreferences spf_Donate;
    SharedPreferences spf_LiveBroadcast,spf_Youtube,spf_Facebook,spf_Twitter,spf_Whatsapp,spf_Instagram;
    /**
     * Filled from SharedPreferences in onCreate; the URL fields are compared with "NIL" in the
     * child click listener before being opened.
     */
    String BroadcastName,BroadcastURL,YoutubeName,YoutubeURL,
            FacebookName,FacebookURL,TwitterName,TwitterURL,
            WhatsappName,WhatsappURL,InstagramName,InstagramURL,DonateName,DonateURL;

    /**
     * Containers of the bottom tab bar; each is routed to onClick, which tells them apart by view
     * id.
     */
    LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.side_menu_more);

        ActionBar mActionBar = getActionBar();
        // Replaces the action bar's content with a custom layout; the default title is switched
        // off so only the custom view shows.
        mActionBar.setCustomView(R.layout.action_bar_text);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);

        TextView mTitleTextView = (TextView) findViewById(R.id.mytext);
        // This text view carries the screen title because the default action bar title is hidden
        // above.
        mTitleTextView.setText("MORE");

        // get the listview
        expListView = (ExpandableListView) findViewById(R.id.LvExp);

        // Mode 0 is MODE_PRIVATE. Each service has its own preferences file holding a _name and a
        // _url key; when a key is absent, getString returns the literal default "name" or "url",
        // which is then trimmed.
        spf_LiveBroadcast=getSharedPreferences("live_broadcast_info",0);
        BroadcastName=spf_LiveBroadcast.getString("live_broadcast_info_name","name").toString().trim();
        BroadcastURL=spf_LiveBroadcast.getString("live_broadcast_info_url","url").toString().trim();

        spf_Youtube=getSharedPreferences("youtube_info",0);
        YoutubeName=spf_Youtube.getString("youtube_info_name","name").toString().trim();
        YoutubeURL=spf_Youtube.getString("youtube_info_url","url").toString().trim();

        spf_Facebook=getSharedPreferences("facebook_info",0);
        FacebookName=spf_Facebook.getString("facebook_info_name","name").toString().trim();
        FacebookURL=spf_Facebook.getString("facebook_info_url","url").toString().trim();

        spf_Twitter=getSharedPreferences("twitter_info",0);
        TwitterName=spf_Twitter.getString("twitter_info_name","name").toString().trim();
        TwitterURL=spf_Twitter.getString("twitter_info_url","url").toString().trim();

        spf_Whatsapp=getSharedPreferences("whatsapp_info",0);
        WhatsappName=spf_Whatsapp.getString("whatsapp_info_name","name").toString().trim();
        WhatsappURL=spf_Whatsapp.getString("whatsapp_info_url","url").toString().trim();

        spf_Instagram=getSharedPreferences("instagram_info",0);
        InstagramName=spf_Instagram.getString("instagram_info_name","name").toString().trim();
        InstagramURL=spf_Instagram.getString("instagram_info_url","url").toString().trim();


        // Looks up the five tab views; all five share this activity as their click listener, so
        // onClick must handle every tab id.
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

        // preparing list data
        prepareListData();

        // Must come after prepareListData, since the adapter is given listDataHeader and
        // listDataChild and those are created there.
        listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);

        // Index 6 is "MESSAGES" in the order prepareListData adds headers, so that group opens
        // expanded; it has to follow setAdapter, and inserting or reordering headers changes which
        // group this expands.
        expListView.expandGroup(6);

        // Listview Group click listener
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Turns the clicked position back into its label, e.g. position 8 gives
                    // "QIBLA", which is then matched against the branches below.
                    String data=listDataHeader.get(groupPosition);

                // Each branch opens one screen; "MESSAGES" and "MEDIA" have no branch, so clicking
                // them only expands or collapses their children.
                if(data=="CHANGE MASJID")
                {
                    Intent intent = new Intent(getApplicationContext(), SelectMasjid.class);
                    // With CLEAR_TOP, if SelectMasjid is already in the task, the activities above
                    // it are finished and it is brought forward instead of stacking a second copy.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);

                }else if(data=="PROFILE")
                {
                    Intent intent = new Intent(getApplicationContext(), ProfileUserDetails.class);
                    startActivity(intent);

                }else if(data=="MY RESERVATIONS")
                {
                    Intent intent = new Intent(getApplicationContext(), MyReservation.class);
                    startActivity(intent);

                }else if(data=="MASJID HOME")
                {
                    Intent intent = new Intent(getApplicationContext(), NamazTimings.class);
                    startActivity(intent);

                }else if(data=="TASBEEH")
                {
                    Intent intent = new Intent(getApplicationContext(), TasbeehActivity.class);
                    startActivity(intent);

                }else if(data=="DONATE")
                {
                    Intent intent = new Intent(getApplicationContext(), DonateActivity.class);
                    startActivity(intent);

                }else if(data=="SALAH TABLE")
                {
                    Intent intent = new Intent(getApplicationContext(), SalahTableWebView.class);
                    startActivity(intent);

                }else if(data=="QIBLA")
                {
                    // Qibla opens only through the permission check, which starts the compass
                    // directly or asks for location access first.
                    askForLocationPermission();

                }else if(data=="CONTACT US")
                {
                    Intent intent = new Intent(getApplicationContext(), ContactMasjid.class);
                    startActivity(intent);

                }
                // Returning false leaves the click unconsumed, so ExpandableListView still
                // performs its default expand or collapse of the group.
                return false;
            }
        });

        // Listview Child click listener
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                // Resolves the child label through its group's label, e.g. group 7 ("MEDIA") with
                // child 2 gives "Facebook".
                String data=listDataChild.get(listDataHeader.get(groupPosition)).get(childPosition);

                if(data=="Special Salah / Events")
                {
                    Intent intent = new Intent(getApplicationContext(), EventsInformations.class);
                    startActivity(intent);

                }else if(data=="Announcements")
                {
                    Intent intent = new Intent(getApplicationContext(), Announcements.class);
                    startActivity(intent);

                }else if(data=="Services")
                {
                    Intent intent = new Intent(getApplicationContext(), ServicesInformation.class);
                    startActivity(intent);

                }else if(data=="Live Broadcast")
                {
                    // Only the value "NIL", in any letter case, shows the toast; any other stored
                    // value is parsed as a URI and handed to ACTION_VIEW so another app opens it.
                    if(!BroadcastURL.equalsIgnoreCase("NIL")) {
                        String url = BroadcastURL;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

                    }

                }else if(data=="Youtube")
                {
                    if(!YoutubeURL.equalsIgnoreCase("NIL")) {
                        String url = YoutubeURL;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

                    }

                }else if(data=="Facebook")
                {
                    if(!FacebookURL.equalsIgnoreCase("NIL")) {
                        String url = FacebookURL;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

                    }

                }else if(data=="Twitter")
                {
                    if(!TwitterURL.equalsIgnoreCase("NIL")) {
                        String url = TwitterURL;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

                    }

                }else if(data=="WhatsApp")
                {
                    if(!WhatsappURL.equalsIgnoreCase("NIL")) {
                        String url = WhatsappURL;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

                    }

                }else if(data=="Instagram")
                {
                    if(!InstagramURL.equalsIgnoreCase("NIL")) {
                        String url = InstagramURL;
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }else {
                        Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

                    }

                }

                // Returning false leaves the child click unconsumed, so default list handling
                // still runs after the branch.
                return false;
            }
        });
    }

    /*
    * Preparing the list data
    */
    private void prepareListData() {
        // Creates fresh collections on each call rather than appending to earlier ones, so the
        // eleven headers are never duplicated.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        // Adding header data
        listDataHeader.add("CHANGE MASJID");
        listDataHeader.add("PROFILE");
        listDataHeader.add("MY RESERVATIONS");
        listDataHeader.add("TASBEEH");
        listDataHeader.add("MASJID HOME");
        listDataHeader.add("DONATE");
        listDataHeader.add("MESSAGES");
        listDataHeader.add("MEDIA");
        listDataHeader.add("QIBLA");
        listDataHeader.add("SALAH TABLE");
        listDataHeader.add("CONTACT US");

        // Adding child data
        List<String> noChildren = new ArrayList<String>();

        // Empty, so the DONATE group shows no children; its click opens DonateActivity through the
        // group listener instead.
        List<String> donate = new ArrayList<String>();

        List<String> messages = new ArrayList<String>();
        // These three labels must match the strings tested in the child click listener exactly, or
        // tapping them does nothing.
        messages.add("Special Salah / Events" );
        messages.add("Announcements");
        messages.add("Services");

        List<String> media = new ArrayList<String>();
        // Order matters: childPosition indexes this list, and each label selects which stored URL
        // the child listener opens.
        media.add("Live Broadcast");
        media.add("Youtube");
        media.add("Facebook");
        media.add("Twitter");
        media.add("WhatsApp");
        media.add("Instagram");

        List<String> salahTables = new ArrayList<String>();
        salahTables.add("Salah Times");
        salahTables.add("Friday Times");
        salahTables.add("Special Salah Times");

        List<String> contact = new ArrayList<String>();
        contact.add("Contact Us");
        contact.add("Contact Imam");

        // Many headers share the same empty noChildren list. Adding an item to it would give all of
        // those groups the same children.
        listDataChild.put(listDataHeader.get(0), noChildren); // Header, Child data
        listDataChild.put(listDataHeader.get(1), noChildren); // Header, Child data
        listDataChild.put(listDataHeader.get(2), noChildren); // Header, Child data
        listDataChild.put(listDataHeader.get(3), noChildren); // Header, Child data

        listDataChild.put(listDataHeader.get(4), noChildren); // Header, Child data
        listDataChild.put(listDataHeader.get(5), donate);
        // Groups 6 and 7 are the only ones given non-empty child lists, so they are the only ones
        // that can expand to show items.
        listDataChild.put(listDataHeader.get(6), messages);
        listDataChild.put(listDataHeader.get(7), media);

        listDataChild.put(listDataHeader.get(8), noChildren); // Header, Child data

        listDataChild.put(listDataHeader.get(9), noChildren); // Header, Child data

        listDataChild.put(listDataHeader.get(10), noChildren); // Header, Child data
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onClick(View v) {

        // Branches on the clicked view's id; ids other than the five tabs fall through with no
        // action.
        if (v.getId() == R.id.llTab1) {

            Intent intent = new Intent(getApplicationContext(), NamazTimings.class);
            // Same flag pair as the CHANGE MASJID entry: an existing NamazTimings in the task is
            // brought forward and the screens above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);

        } else if (v.getId() == R.id.llTab2) {

            Intent i2 = new Intent(getApplicationContext(), DonateActivity.class);
            startActivity(i2);

        }  else if (v.getId() == R.id.llTab3) {

            Intent i3 = new Intent(getApplicationContext(), MessageActivity.class);
            startActivity(i3);

        }else if (v.getId() == R.id.llTab4) {
            Intent i4 = new Intent(getApplicationContext(), MediaActivity.class);
            startActivity(i4);

        }else if (v.getId() == R.id.llTab5) {
            // Launches another instance of this same screen on top of the current one, since no
            // flags are set.
            Intent i5 = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
            startActivity(i5);

        }
    }

    // if location permission is not there it will ask for the permission
    public void askForLocationPermission(){


        int currentapiVersion = android.os.Build.VERSION.SDK_INT;

        // Below API 23 (M), location permission is granted at install time, so the compass is
        // opened straight away without a runtime check.
        if(currentapiVersion >= Build.VERSION_CODES.M){
            // A request is made only when both fine and coarse location are denied; holding either
            // one is enough to open the compass.
            if(ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Request code that identifies this request in the permission-result callback.
                int permReqCode = 1;
                // Both branches ask for the same two permissions with the same code; the rationale
                // check only chooses between the framework call and the compat call.
                if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)){
                    requestPermissions(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, permReqCode);

                }
                else{
                    ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, permReqCode);
                }
            }
            else {
                // Permission already granted.

                Intent i = new Intent(getApplicationContext(), QiblaDirectionCompass.class);
                // Reached when at least one location permission is already granted on API 23 and
                // above.
                startActivity(i);

            }
        }
        else{
            Intent i = new Intent(getApplicationContext(), QiblaDirectionCompass.class);
            startActivity(i);
        }
    }

}

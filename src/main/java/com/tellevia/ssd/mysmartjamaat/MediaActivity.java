/*
 * Shows a fixed six-row list of broadcast and social links for the masjid, opens the chosen one
 * with a view intent, and provides a bottom tab bar leading to other screens. onCreate reads each
 * name/URL pair from its own SharedPreferences file into fields, installs ActivityGetAdapter to
 * draw the rows from iNames, and attaches an item-click listener that maps the row position to the
 * matching URL field. A stored URL equal to "NIL" in any case marks a link the masjid has not
 * given, and tapping that row shows a toast instead. Row order in iNames, the icon choice in
 * getView and the URL choice in the click listener must stay in step by index.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class MediaActivity extends Activity implements OnClickListener {

	ListView listView;



	/**
	 * Index order is shared: position 0..5 here selects both the icon in getView and the URL in
	 * onItemClick. getCount returns this array's length, so adding a name also needs a new branch
	 * in both places.
	 */
	String[] iNames = { "Live Broadcast", "Youtube", "Facebook", "Twitter",
			"WhatsApp", "Instagram" };

	LinearLayout llTab1, llTab2, llTab3, llTab4, llTab5;


	// the values read from sharedpreference
	SharedPreferences spf_Donate, spf_LiveBroadcast, spf_Youtube,
			spf_Facebook, spf_Twitter, spf_Whatsapp, spf_Instagram;
	/**
	 * Each value is trimmed once in onCreate. When a key is absent, the literal default "name" or
	 * "url" is stored instead, and that default is not equal to "NIL".
	 */
	String DonateName, DonateURL, BroadcastName, BroadcastURL, YoutubeName,
			YoutubeURL, FacebookName, FacebookURL, TwitterName, TwitterURL,
			WhatsappName, WhatsappURL, InstagramName, InstagramURL;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_media);

		/* Custom ActionBar Title code.........!!!!!! */
		// Getting the instance of ActionBar from activity
		ActionBar mActionBar = getActionBar();
		// Setting the custom layout for ActionBar.
		mActionBar.setCustomView(R.layout.action_bar_text);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);
		TextView mTitleTextView = (TextView) findViewById(R.id.mytext);
		mTitleTextView.setText("MEDIA");

		// get the saved values from sharedpreference
		spf_Donate = getSharedPreferences("doante_info", Context.MODE_PRIVATE);
		// Each preference file holds a name key and a URL key named after the file; the same
		// read-and-trim pattern repeats for the six link files below.
		DonateName = spf_Donate.getString("doante_info_name", "name").toString()
				.trim();
		DonateURL = spf_Donate.getString("doante_info_url", "url").toString()
				.trim();

		// get the saved values from sharedpreference
		spf_LiveBroadcast = getSharedPreferences("live_broadcast_info",
				Context.MODE_PRIVATE);
		BroadcastName = spf_LiveBroadcast.getString("live_broadcast_info_name",
				"name").toString().trim();
		BroadcastURL = spf_LiveBroadcast.getString("live_broadcast_info_url",
				"url").toString().trim();

		// get the saved values from sharedpreference
		spf_Youtube = getSharedPreferences("youtube_info",
				Context.MODE_PRIVATE);
		YoutubeName = spf_Youtube.getString("youtube_info_name",
				"name").toString().trim();
		YoutubeURL = spf_Youtube.getString("youtube_info_url",
				"url").toString().trim();

		// get the saved values from sharedpreference
		spf_Facebook = getSharedPreferences("facebook_info",
				Context.MODE_PRIVATE);
		FacebookName = spf_Facebook.getString("facebook_info_name",
				"name").toString().trim();
		FacebookURL = spf_Facebook.getString("facebook_info_url",
				"url").toString().trim();

		// get the saved values from sharedpreference
		spf_Twitter = getSharedPreferences("twitter_info",
				Context.MODE_PRIVATE);
		TwitterName = spf_Twitter.getString("twitter_info_name",
				"name").toString().trim();
		TwitterURL = spf_Twitter.getString("twitter_info_url",
				"url").toString().trim();

		// get the saved values from sharedpreference
		spf_Whatsapp = getSharedPreferences("whatsapp_info",
				Context.MODE_PRIVATE);
		WhatsappName = spf_Whatsapp.getString("whatsapp_info_name",
				"name").toString().trim();
		WhatsappURL = spf_Whatsapp.getString("whatsapp_info_url",
				"url").toString().trim();

		// get the saved values from sharedpreference
		spf_Instagram = getSharedPreferences("instagram_info",
				Context.MODE_PRIVATE);
		InstagramName = spf_Instagram.getString("instagram_info_name",
				"name").toString().trim();
		InstagramURL = spf_Instagram.getString("instagram_info_url",
				"url").toString().trim();

		listView = (ListView) findViewById(R.id.listViewSalah);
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

		// The adapter keeps no data of its own and reads iNames from the enclosing activity.
		listView.setAdapter(new ActivityGetAdapter());

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parentView, View view, int i,
					long id) {

				// i is the tapped row index. For example, tapping the third row gives i=2 and
				// opens FacebookURL unless that value equals "NIL" ignoring case.
				if (i == 0) {

					if (!BroadcastURL.equalsIgnoreCase("NIL")) {

						String url = BroadcastURL;
						// ACTION_VIEW with the parsed URL lets the system pick the app that
						// handles it; each row branch below repeats this pattern with its own URL
						// field.
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Masjid has not provided the external link.",
								Toast.LENGTH_LONG).show();
					}

				} else if (i == 1) {

					if (!YoutubeURL.equalsIgnoreCase("NIL")) {

						String url = YoutubeURL;
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Masjid has not provided the external link.",
								Toast.LENGTH_LONG).show();
					}

				} else if (i == 2) {

					if (!FacebookURL.equalsIgnoreCase("NIL")) {

						String url = FacebookURL;
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Masjid has not provided the external link.",
								Toast.LENGTH_LONG).show();
					}

				}

				else if (i == 3) {

					if (!TwitterURL.equalsIgnoreCase("NIL")) {

						String url = TwitterURL;
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Masjid has not provided the external link.",
								Toast.LENGTH_LONG).show();
					}

				} else if (i == 4) {

					if (!WhatsappURL.equalsIgnoreCase("NIL")) {

						String url = WhatsappURL;
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Masjid has not provided the external link.",
								Toast.LENGTH_LONG).show();
					}

				} else if (i == 5) {

					if (!InstagramURL.equalsIgnoreCase("NIL")) {

						String url = InstagramURL;
						Intent browserIntent = new Intent(
								Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(browserIntent);
					} else {
						Toast.makeText(getApplicationContext(),
								"Masjid has not provided the external link.",
								Toast.LENGTH_LONG).show();
					}

				}

			}
		});

	}

	/**
	 * getItem and getItemId both return the position itself, and getView builds each row from that
	 * position's label in iNames and a matching drawable.
	 */
	public class ActivityGetAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return iNames.length;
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
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			// Each call inflates a new row from list_display_category_ with a null parent, then
			// fills in its label and icon.
			LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			View Viewlayout = inflater.inflate(
					R.layout.list_display_category_, null);

			TextView tv_Name = (TextView) Viewlayout
					.findViewById(R.id.bookslot);
			ImageView imgView = (ImageView) Viewlayout
					.findViewById(R.id.imageViewBtn);

			// Only positions 0 to 5 set the text and icon. getCount is iNames.length, which is 6,
			// so every position the list asks for falls into one of these branches.
			if (position == 0) {
				tv_Name.setText(iNames[position]);
				imgView.setBackgroundResource(R.drawable.live_broadcast_button);

			} else if (position == 1) {
				tv_Name.setText(iNames[position]);
				imgView.setBackgroundResource(R.drawable.youtube_button);
			}

			else if (position == 2) {
				tv_Name.setText(iNames[position]);
				imgView.setBackgroundResource(R.drawable.facebook_button);
			}

			else if (position == 3) {
				tv_Name.setText(iNames[position]);
				imgView.setBackgroundResource(R.drawable.twitter_button);
			}

			else if (position == 4) {
				tv_Name.setText(iNames[position]);
				imgView.setBackgroundResource(R.drawable.whatsapp_button);
			}

			else if (position == 5) {
				tv_Name.setText(iNames[position]);
				imgView.setBackgroundResource(R.drawable.instagram_button);
			}

			return Viewlayout;
		}
	}
	
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

	@Override
	public void onClick(View v) {
		// The five tab ids are checked with separate ifs. Since the ids differ, at most one branch
		// runs per click.
		if (v.getId() == R.id.llTab1) {
			Intent intent = new Intent(getApplicationContext(),
					NamazTimings.class);
			
			// CLEAR_TOP plus NEW_TASK brings an existing NamazTimings instance forward and closes
			// the activities above it. The other tabs simply start a screen on top, and tab 4
			// starts another MediaActivity above this one.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

		}

		if (v.getId() == R.id.llTab2) {
			Intent intent = new Intent(getApplicationContext(),
					DonateActivity.class);
			startActivity(intent);

		}

		if (v.getId() == R.id.llTab3) {
			Intent intent = new Intent(getApplicationContext(),
					MessageActivity.class);
			startActivity(intent);

		}

		if (v.getId() == R.id.llTab4) {
			Intent intent = new Intent(getApplicationContext(),
					MediaActivity.class);
			startActivity(intent);

		}

		if (v.getId() == R.id.llTab5) {
			Intent intent = new Intent(getApplicationContext(),
					SideMenuMoreActivity.class);
			startActivity(intent);

		}
	}
	
}

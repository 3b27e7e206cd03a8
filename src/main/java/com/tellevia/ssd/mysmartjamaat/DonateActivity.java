/*
 * Shows the donate screen: it sets a custom action bar title, sends the five bottom tab layouts to
 * other screens through onClick, and reads a donation name and URL once from the "doante_info"
 * preferences. The continue button opens the saved URL with an ACTION_VIEW intent, or shows a
 * toast when the URL is "NIL" or no app can open it. The preferences are read only in onCreate, so
 * a value saved while this screen is open shows up only after the activity is created again.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class DonateActivity extends Activity implements OnClickListener{

	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	Button btnDonate;
	SharedPreferences spf_Donate;
	/**
	 * Set once in onCreate from preferences; the button listener reads DonateURL later, when it is
	 * clicked.
	 */
	String DonateName,DonateURL;
	@SuppressLint("ResourceAsColor")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.donate);
		
		ActionBar mActionBar = getActionBar();
        mActionBar.setCustomView(R.layout.action_bar_text);
        mActionBar.setDisplayShowTitleEnabled(false);
        mActionBar.setDisplayShowCustomEnabled(true);
        ((TextView)findViewById(R.id.mytext)).setText("DONATE");
		btnDonate = (Button)findViewById(R.id.btn_continue);
		
		llTab1 = (LinearLayout)findViewById(R.id.llTab1);
		llTab2 = (LinearLayout)findViewById(R.id.llTab2);
		llTab3 = (LinearLayout)findViewById(R.id.llTab3);
		llTab4 = (LinearLayout)findViewById(R.id.llTab4);
		llTab5 = (LinearLayout)findViewById(R.id.llTab5);
		
		llTab1.setOnClickListener(this);
		llTab2.setOnClickListener(this);
		llTab3.setOnClickListener(this);
		llTab4.setOnClickListener(this);
		llTab5.setOnClickListener(this);
		
		spf_Donate = getSharedPreferences("doante_info", MODE_PRIVATE);
		// A missing key yields the literal defaults "name" and "url". Trimming lets a stored " NIL
		// " still match the check in the button listener.
		DonateName = spf_Donate.getString("doante_info_name", "name").toString().trim();
		DonateURL = spf_Donate.getString("doante_info_url", "url").toString().trim();
		
		// Any URL other than "NIL", including the "url" default, goes to startActivity; the catch
		// below turns an unhandled link into the same toast as the NIL case.
		btnDonate.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// "NIL" means the masjid has no donation link
				if(!DonateURL.equalsIgnoreCase("NIL"))
				{
					String url = DonateURL;
					// ACTION_VIEW lets the system pick an app that can open the link, usually a
					// browser; when none can, as for the "url" default, the toast below is shown.
					Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					try {
						startActivity(browserIntent);
					} catch (ActivityNotFoundException e) {
						Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(getApplicationContext(), "Masjid has not provided the external link.", Toast.LENGTH_LONG).show();

				}
			}
		});
	}

	/**
	 * One handler serves all five tabs and dispatches on the clicked view's id; any other id does
	 * nothing.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==R.id.llTab1)
		{
			Intent intent = new Intent(getApplicationContext(), NamazTimings.class);
			// CLEAR_TOP finishes the activities stacked above an existing NamazTimings in the
			// task, so pressing back from it does not return to this screen.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab2)
		{
			// The donate tab starts a new DonateActivity on top of this one rather than staying
			// here.
			Intent intent = new Intent(getApplicationContext(), DonateActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab3)
		{
			Intent intent = new Intent(getApplicationContext(), MessageActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab4)
		{
			Intent intent = new Intent(getApplicationContext(), MediaActivity.class);
			startActivity(intent);
		}
		else if(v.getId()==R.id.llTab5)
		{
			Intent intent = new Intent(getApplicationContext(), SideMenuMoreActivity.class);
			startActivity(intent);
		}
		
	}
	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
		
	}

}

/*
 * Hosts a two-tab CheckIn screen whose tabs launch CheckInGuidelines and Disclaimer as embedded
 * activities. Each tab's activity gets salahType "CheckIn" and rolling "0". setTabs calls addTab
 * once per tab. Each call builds a custom indicator and installs a change listener that shows the
 * selected tab in purple and the other in grey.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

@SuppressWarnings("deprecation")
public class TabBarAbout extends TabActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_bar_about);
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView txtTitle = (TextView) findViewById(R.id.mytext);
		txtTitle.setText("CheckIn");
		
		setTabs();
	}

	private void setTabs() {
		
		// Labels double as tab tags ("tab" + label), and onTabChanged matches "tabGuidelines" and
		// "tabDisclaimer", so renaming a label breaks the highlight switch.
		addTab("Guidelines", R.drawable.ic_launcher, CheckInGuidelines.class);
		addTab("Disclaimer", R.drawable.ic_launcher, Disclaimer.class);
		
	}

	/**
	 * Each call creates its own intent and indicator; the tag is "tab" plus the label, e.g.
	 * "tabDisclaimer".
	 */
	private void addTab(String labelId, int drawableId, Class<?> c) {
		TabHost tabHost = getTabHost();
		Intent intent = new Intent(this, c);
		intent.putExtra("salahType", "CheckIn");
		intent.putExtra("rolling", "0");
		TabHost.TabSpec spec = tabHost.newTabSpec("tab" + labelId);

		TabWidget tabWidget = getTabWidget();
		View tabIndicator = LayoutInflater.from(this).inflate(R.layout.tab_indicator, tabWidget, false);
		TextView title = (TextView) tabIndicator.findViewById(R.id.title);
		title.setText(labelId);
		// Runs before the new tab is added, so it paints only the tabs already present: none on
		// the first call, the Guidelines tab on the second.
		for(int i=0;i<tabHost.getTabWidget().getChildCount();i++){
			
			tabHost.getTabWidget().getChildAt(i).setBackgroundColor(Color.parseColor("#966fd6"));
		}

		ImageView icon = (ImageView) tabIndicator.findViewById(R.id.icon);
		icon.setImageResource(drawableId);
		// The icon is set and then hidden, so drawableId has no visible effect and the indicator
		// shows only the label.
		icon.setVisibility(View.GONE);
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);

		intent.putExtra("tab", "tabGuidelines");		
		
		tabHost.addTab(spec);
		

		// Each call replaces the previous listener, so the one from the last addTab call is
		// active. Its fixed child indexes 0 and 1 rely on exactly the two tabs that setTabs adds.
		tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

			@Override
			public void onTabChanged(String tabId) {
				Toast.makeText(getApplicationContext(), tabId, Toast.LENGTH_SHORT).show();
				if(tabId.equalsIgnoreCase("tabGuidelines")){
					tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#966fd6"));
					// Writes the "tab" extra into the intent captured by the addTab call that
					// installed this listener.
					intent.putExtra("tab", "tabGuidelines");
					tabHost.getTabWidget().getChildAt(1).setBackgroundColor(Color.parseColor("#D2D5D7"));
					
				}else if(tabId.equalsIgnoreCase("tabDisclaimer")){
					intent.putExtra("tab", "tabDisclaimer");
					tabHost.getTabWidget().getChildAt(1).setBackgroundColor(Color.parseColor("#966fd6"));
					tabHost.getTabWidget().getChildAt(0).setBackgroundColor(Color.parseColor("#D2D5D7"));
				}
				
				
			}
		});
		

	}
	
	

}

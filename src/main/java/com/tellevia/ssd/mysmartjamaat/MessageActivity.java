/*
 * Shows a messages menu with three list rows that open the events, announcements or services
 * screens, plus a five-tab bar for moving between the app's main screens. onCreate sets the custom
 * action bar title, wires the row click handler and the tab listeners, then attaches
 * ActivityGetAdapter, which fills each row's label and icon by its position. The iNames order, the
 * click handler and getView all key off the same positions 0 to 2, so they must change together.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

public class MessageActivity extends Activity implements View.OnClickListener
{
	
	/**
	 * Bottom tab containers looked up in onCreate; this activity is their shared click listener,
	 * and onClick tells them apart by view id.
	 */
	LinearLayout llTab1,llTab2,llTab3,llTab4,llTab5;
	ListView listView;
	
	
	
	 /**
	  * Row labels; the array length sets the list's row count, and index 0, 1 and 2 must match the
	  * screen the item click handler opens for that position.
	  */
	 String iNames[] = { 
			 "Special Salah / Events", 
			 "Announcements",
			 "Services",
			 };
	
	 
@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message);
		
		
		ActionBar actionBar = getActionBar();
		actionBar.setCustomView(R.layout.action_bar_text); 
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayShowCustomEnabled(true);
		TextView txtView = (TextView) findViewById(R.id.mytext);
		txtView.setText("MESSAGES");
		
		listView = (ListView)findViewById(R.id.listViewSalah);
		// A position outside 0 to 2 falls through every branch and does nothing; with three labels
		// none occurs.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) 
			{
				if(position==0)
				{
					Intent intent=new Intent(getApplicationContext(),EventsInformations.class);
					startActivity(intent);
				}
				else if(position==1)
				{
					Intent intent=new Intent(getApplicationContext(),Announcements.class);
					startActivity(intent);
				}
				else if(position==2)
				{
					Intent intent=new Intent(getApplicationContext(),ServicesInformation.class);
					startActivity(intent);
				}
				
			}
		});
		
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
	  	
	  	listView.setAdapter(new ActivityGetAdapter());
		
	  	
	}



@Override
public void onPointerCaptureChanged(boolean hasCapture)
{

}





/**
 * One listener serves all five tabs, so each branch compares the clicked view's id with a tab id.
 */
@Override
public void onClick(View v)
{
	if((v.getId())==R.id.llTab1)
	{
		Intent intent=new Intent(getApplicationContext(),NamazTimings.class);
		// If a timings screen is already in the task, CLEAR_TOP closes the screens stacked above
		// it instead of piling another copy on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}
	else if((v.getId())==R.id.llTab2)
	{
		Intent intent=new Intent(getApplicationContext(),DonateActivity.class);
		startActivity(intent);
	}
	else if((v.getId())==R.id.llTab3)
	{
		// This tab is the current screen, so tapping it starts a fresh copy of this activity on
		// top of the running one.
		Intent intent=new Intent(getApplicationContext(),MessageActivity.class);
		startActivity(intent);
	}
	else if((v.getId())==R.id.llTab4)
	{
		Intent intent=new Intent(getApplicationContext(),MediaActivity.class);
		startActivity(intent);
	}
	else if((v.getId())==R.id.llTab5)
	{
		Intent intent=new Intent(getApplicationContext(),SideMenuMoreActivity.class);
		startActivity(intent);
	}
	
}

	
	public class ActivityGetAdapter extends BaseAdapter {


		@Override
		public int getCount() {
			return iNames.length;
		}

		@Override
		public Object getItem(int position) {
			// Rows carry no model object; both the item and its id are just the position.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater mInflater = (LayoutInflater)
					getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// A new row is inflated on each call and convertView is not reused.
			final View vi = mInflater.inflate(R.layout.list_display_category_, null);
			TextView txtViewName= (TextView) vi.findViewById(R.id.bookslot);
			ImageView imgview = (ImageView) vi.findViewById(R.id.imageViewBtn);
			
			// Each branch sets the label from iNames plus a matching icon; a position beyond 2
			// would return the layout unfilled.
			if(position==0)
			{
				txtViewName.setText(iNames[position]);
				imgview.setBackgroundResource(R.drawable.events_button);
			}
			else if(position==1)
			{
				txtViewName.setText(iNames[position]);
				imgview.setBackgroundResource(R.drawable.announcement_button);
			}
			else if(position==2)
			{
				txtViewName.setText(iNames[position]);
				imgview.setBackgroundResource(R.drawable.services_button);
			}
				
			return vi;

		}

	}
}

/*
 * Supplies group and child rows to an ExpandableListView from a list of header titles and a map
 * from each title to its child titles. A group position indexes _listDataHeader, and that title is
 * the key for _listDataChild. Every header therefore needs a map entry with a non-null list, or
 * getChild and getChildrenCount throw. getGroupView reuses convertView and styles known headers by
 * a case-insensitive title match: icon, background, arrow and divider line. getChildView inflates
 * a fresh row each time and picks an icon by child title. The constructor keeps the caller's list
 * and map by reference, so later changes to them show up through this adapter.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context _context;
    /**
     * Order here defines group positions; duplicate titles would share one child list through the
     * map.
     */
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<String>> _listDataChild;
 
    public ExpandableListAdapter(Context context, List<String> listDataHeader,
            HashMap<String, List<String>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }
 
    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Two-step lookup: position to title, then title to child list. With headers ["MEDIA"] and
        // map {"MEDIA": ["Youtube","Facebook"]}, getChild(0,1) returns "Facebook".
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }
 
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions within a group, so the same id recurs across groups; hasStableIds
        // reports false accordingly.
        return childPosition;
    }
 
    @SuppressLint("InflateParams")
	@Override
    public View getChildView(int groupPosition, final int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
 
        // The cast assumes every child entry is a String.
        final String childText = (String) getChild(groupPosition, childPosition);
        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = infalInflater.inflate(R.layout.list_item, null);
        TextView txtListChild = (TextView) convertView.findViewById(R.id.lblListItem);
        ImageView imageViewHeader = (ImageView)convertView.findViewById(R.id.imageHeader);
        
        txtListChild.setText(childText);
        // The first case-insensitive match wins. A title not listed leaves the icon as the freshly
        // inflated layout defines it; there is no carry-over because the row is never reused.
        if(childText.equalsIgnoreCase("Special Salah / Events"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.events_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Announcements"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.announcements_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Services"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.services_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Live Broadcast"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.live_broadcast_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Youtube"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.youtube_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Facebook"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.facebook_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Twitter"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.twitter_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("WhatsApp"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.whatsapp_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
        else if(childText.equalsIgnoreCase("Instagram"))
        {
        	imageViewHeader.setBackgroundResource(R.drawable.instagram_tab);
        	imageViewHeader.setVisibility(View.VISIBLE);
        }
  
        return convertView;
    }
 
    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }
 
    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }
 
    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }
 
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }
 
    @SuppressLint("InflateParams")
	@Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        // A recycled row keeps every property set during its previous use. Any property a branch
        // below does not set shows whatever the earlier group left, for example a grey background
        // or a hidden line.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.list_group, null);
        }
        
        TextView lblListHeader = (TextView) convertView.findViewById(R.id.listHeader);
        ImageView UpArrow = (ImageView)convertView.findViewById(R.id.imageArrow);
        ImageView ImageHeader = (ImageView)convertView.findViewById(R.id.imageHeader);
        View lineView = (View)convertView.findViewById(R.id.viewHeaderLine);
        LinearLayout hidechild = (LinearLayout)convertView.findViewById(R.id.llHide);
        lblListHeader.setText(headerTitle);
        // Most title branches below end by setting down_arrow_white, which replaces this choice.
        // Only MESSAGES, MEDIA and unmatched titles keep the up or down arrow that reflects the
        // expanded state.
        if(isExpanded)
        {
        	UpArrow.setImageResource(R.drawable.up_arrow_silver);
        }
        else
        {
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        }
        // Titles are matched ignoring case, so "Change Masjid" takes this branch too.
        if(headerTitle.equalsIgnoreCase("CHANGE MASJID"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.change_masjid_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("PROFILE"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.qr_code_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("MY RESERVATIONS"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.my_reservation_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("TASBEEH"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.tasbih_dome);
        	// TASBEEH is the only header that shows the divider line; every other branch hides it.
        	lineView.setVisibility(View.VISIBLE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("MASJID HOME"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.home_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("DONATE"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.donate_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("MESSAGES"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	// MESSAGES and MEDIA use a light grey background instead of white and leave the arrow
        	// image set by isExpanded.
        	convertView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        	ImageHeader.setBackgroundResource(R.drawable.messages_tab);
        	lineView.setVisibility(View.GONE);
        }
        else if(headerTitle.equalsIgnoreCase("MEDIA"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.parseColor("#EEEEEE"));
        	ImageHeader.setBackgroundResource(R.drawable.media_tab);
        	lineView.setVisibility(View.GONE);
        }
        else if(headerTitle.equalsIgnoreCase("QIBLA"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.qibla_finder_icon);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("SALAH TABLE"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.salah_table_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
        else if(headerTitle.equalsIgnoreCase("CONTACT US"))
        {
        	UpArrow.setVisibility(View.VISIBLE);
        	convertView.setBackgroundColor(Color.WHITE);
        	UpArrow.setImageResource(R.drawable.down_arrow_silver);
        	ImageHeader.setBackgroundResource(R.drawable.contact_us_tab);
        	lineView.setVisibility(View.GONE);

        	UpArrow.setImageResource(R.drawable.down_arrow_white);	
        }
 
        return convertView;
    }
 
    @Override
    public boolean hasStableIds() {
        // Ids are derived from positions, so the list view cannot rely on them to track rows
        // across data changes.
        return false;
    }
 
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child reports itself as selectable, so child click listeners are called for all
        // child rows.
        return true;
    }
}

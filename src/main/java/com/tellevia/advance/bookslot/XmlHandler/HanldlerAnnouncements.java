package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetAnnouncements;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Builds one GetAnnouncements per closing table1 from the fields read inside that row. Element
 * names are matched on localName, so the parser must be namespace-aware.
 */
public class HanldlerAnnouncements extends DefaultHandler
{

    public List<GetAnnouncements> getAnnouncements = new ArrayList<GetAnnouncements>();
	
	public List<GetAnnouncements> getAnnouncementsDetail()
	{
		return getAnnouncements;
	}	

	/**
	 * These are static, so every handler instance shares them. Each row starts them at null, so a
	 * row that lacks one of these tags gives null.
	 */
	public static String  Slot_Name,Slot_Start,Slot_End,Slot_Details,Slot_URL;
	  	String Slot_Details1="";
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	private boolean in_sl_detail =false;
	private boolean in_sl_name = false;
	private boolean in_sl_start = false;
	private boolean in_sl_end = false;
	private boolean in_sl_url = false;


	public void startDocument() throws SAXException
	{
   }

	public void endDocument() throws SAXException 
	{
   }

	public void startElement(String namespaceURL, String localName,
			String rawName, Attributes atts) throws SAXException
	{	
		if (localName.equals("table1"))
		{
			this.in_table1 = true;	
			// A row starts empty, so an element it lacks gives null, not the previous row's value.
			Slot_Name = Slot_Start = Slot_End = Slot_URL = null;
		}		
		else if (localName.equalsIgnoreCase("details"))
		{
			this.in_sl_detail = true;
		}
		else if (localName.equalsIgnoreCase("name"))
		{
			this.in_sl_name =true;
			Slot_Name = "";
		}
		else if(localName.equalsIgnoreCase("created_on"))
		{
			this.in_sl_start =true;
			Slot_Start = "";
		}
		else if(localName.equalsIgnoreCase("end_date"))
		{
			this.in_sl_end=true;
			Slot_End = "";
		}
		else if(localName.equalsIgnoreCase("url_link"))
		{
			this.in_sl_url=true;
			Slot_URL = "";
		}

	}

	
	/** Gets be called on closing tags like:
	 * </tag> 
	 */
	
	public void endElement(String namespaceURL, String localName, String rawName) throws SAXException
	{	
		if (localName.equals("table1"))    
		{
			this.in_table1 = false;
			// The row is built only when table1 closes, so its field tags must come before that
			// closing tag.
			GetAnnouncements getannounce = new GetAnnouncements(Slot_Name,Slot_Details1,Slot_Start,Slot_End,Slot_URL);
			getAnnouncements.add(getannounce);		
			// Cleared so the next row's details start empty instead of being appended to this
			// row's text.
			Slot_Details1="";
			Slot_Details="";
		}
		else if(localName.equalsIgnoreCase("details")){
			this.in_sl_detail=false;
		}
		else if(localName.equalsIgnoreCase("name")){
			this.in_sl_name=false;
		}
		else if(localName.equalsIgnoreCase("created_on"))
		{
			this.in_sl_start = false;
		}
		else if(localName.equalsIgnoreCase("end_date"))
		{
			this.in_sl_end = false;
		}
		else if(localName.equalsIgnoreCase("url_link"))
		{
			this.in_sl_url = false;
		}
	}
	/**
	 * The third argument is a length, not an end index, which is what new String(char[], offset,
	 * count) expects.
	 */
	public void characters(char[] s, int start, int end) throws SAXException  
	{		
		if (this.in_sl_detail ) {			
			Slot_Details = new String(s,start, end);
			// SAX may deliver one element's text over several calls, so every field appends it;
			// details go on into Slot_Details1.
			Slot_Details1=Slot_Details1+Slot_Details;
			Log.v("Slot_Details1:",""+Slot_Details1);
		}
		if(this.in_sl_name){
			Slot_Name += new String(s,start, end);
			Log.v("Slot_Name:",""+Slot_Name);
		}
		if(this.in_sl_start)
		{
			Slot_Start += new String(s,start, end);
			Log.v("Slot_Start:",""+Slot_Start);
		}
		if(this.in_sl_end)
		{
			Slot_End += new String(s,start, end);
			Log.v("Slot_End:",""+Slot_End);
		} 
		if(this.in_sl_url)
		{
			Slot_URL += new String(s,start, end);
			Log.v("Slot_URL:",""+Slot_URL);
		}
		
	}
}

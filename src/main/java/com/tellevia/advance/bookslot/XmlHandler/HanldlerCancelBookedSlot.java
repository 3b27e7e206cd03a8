package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects one GetCancelBookedSlot per table1 row. The id can come from either a Column1 or a
 * CONFIRMATION element.
 */
public class HanldlerCancelBookedSlot extends DefaultHandler
{

    public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<GetCancelBookedSlot>();
	
	public List<GetCancelBookedSlot> getCancelBookSlot()
	{
		return namaz_CancelBookSlot;
	}	

	public static String  Slot_Id;
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	private boolean in_sl_id =false;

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
			Slot_Id = null;
		}
		else if(localName.equalsIgnoreCase("Column1") || localName.equalsIgnoreCase("CONFIRMATION"))
		{
			this.in_sl_id = true;
			Slot_Id = "";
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
			// Slot_Id is reset when table1 starts, so a row without either tag gives null.
			GetCancelBookedSlot getcancelslot = new GetCancelBookedSlot(Slot_Id);
			namaz_CancelBookSlot.add(getcancelslot);
			
		}
		else if(localName.equalsIgnoreCase("Column1") || localName.equalsIgnoreCase("CONFIRMATION"))
		{
			this.in_sl_id = false;
		}
	}
	public void characters(char[] s, int start, int end) throws SAXException  
	{		
		if (this.in_sl_id) {			
			// The third argument is a length. Each call appends, as the parser may split the text.
			Slot_Id += new String(s,start, end);
			Log.v("Slot_Id:",""+Slot_Id);
		}
		
	}
}

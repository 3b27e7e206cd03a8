/*
 * Parses an XML response with SAX and turns each table1 element into one GetCheckInBookedSlot
 * built from seven child values, kept in document order in namaz_CheckInBookSlot. startElement
 * raises a flag for the child tag being read and starts its value at an empty string. characters
 * appends text to the first raised flag. endElement lowers that flag or, when table1 closes,
 * builds and stores the row. Values wait in static fields between these callbacks, so handlers
 * parsing at the same time share one set of them.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerCheckInBookedSlot extends DefaultHandler
{

    /**
     * One entry for each closed table1. The list is never cleared, so a second parse with the same
     * handler appends after the first.
     */
    public List<GetCheckInBookedSlot> namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
	
	/**
	 * Returns the live list itself, so a caller's changes or a further parse show through it.
	 */
	public List<GetCheckInBookedSlot> getCheckInBookSlot()
	{
		return namaz_CheckInBookSlot;
	}	

	/**
	 * These are static, so handler instances share them. Each row starts them at null, so a row
	 * without a tag gives null.
	 */
	public static String  Confird,Jamaat_Time,Jamaat_Name,Spots,NamazID,CheckMasjidName,CurrentDate;
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	private boolean in_confirm =false;
	private boolean in_jamat_time =false;
	private boolean in_jamat_name =false;
	private boolean in_spots =false;
	private boolean in_namaz_id =false;
	private boolean in_masjid_name=false;
	private boolean in_current_date=false;

	public void startDocument() throws SAXException
	{
   }

	public void endDocument() throws SAXException 
	{
   }

	public void startElement(String namespaceURL, String localName,
			String rawName, Attributes atts) throws SAXException
	{	
		// table1 is matched case-sensitively while child tags use equalsIgnoreCase, so an element
		// named Table1 starts no row.
		if (localName.equals("table1"))
		{
			this.in_table1 = true;	
			// A row starts empty, so an element it lacks gives null, not the previous row's value.
			Confird = Jamaat_Time = Jamaat_Name = Spots = NamazID = CheckMasjidName = CurrentDate = null;
		}
		else if(localName.equalsIgnoreCase("CONFIRMATION"))
		{
			this.in_confirm = true;
			// Starting at "" rather than null lets characters append with +=; appending "5" to
			// null would give "null5".
			Confird = "";
		}
		else if(localName.equalsIgnoreCase("Jamat_Time"))
		{
			this.in_jamat_time = true;
			Jamaat_Time = "";
		}
		else if(localName.equalsIgnoreCase("Jamat_name"))
		{
			this.in_jamat_name = true;
			Jamaat_Name = "";
		}
		else if(localName.equalsIgnoreCase("Spots"))
		{
			this.in_spots = true;
			Spots = "";
		}
		else if(localName.equalsIgnoreCase("Namaz_Id"))
		{
			this.in_namaz_id =true;
			NamazID = "";
		}
		else if(localName.equalsIgnoreCase("MasjidName"))
		{
			this.in_masjid_name =true;
			CheckMasjidName = "";
		}
		else if(localName.equalsIgnoreCase("CurrentDate"))
		{
			this.in_current_date =true;
			CurrentDate = "";
		}

	}

	
	/** Gets be called on closing tags like:
	 * </tag> 
	 */
	
	public void endElement(String namespaceURL, String localName, String rawName) throws SAXException
	{	
		// The row takes the seven strings as they stand now. When the next table1 starts and sets
		// the statics to null, this stored row is not affected.
		if (localName.equals("table1"))    
		{
			this.in_table1 = false;
			GetCheckInBookedSlot checkinslot = new GetCheckInBookedSlot(Confird,Jamaat_Time,Jamaat_Name,Spots,NamazID,CheckMasjidName,CurrentDate);
			namaz_CheckInBookSlot.add(checkinslot);
			
		}
		else if(localName.equalsIgnoreCase("CONFIRMATION"))
		{
			// Clearing the flag at the close tag keeps the whitespace that follows from being
			// appended to Confird.
			this.in_confirm = false;
		}
		else if(localName.equalsIgnoreCase("Jamat_Time"))
		{
			this.in_jamat_time = false;
		}
		else if(localName.equalsIgnoreCase("Jamat_name"))
		{
			this.in_jamat_name = false;
		}
		else if(localName.equalsIgnoreCase("Spots"))
		{
			this.in_spots = false;
		}
		else if(localName.equalsIgnoreCase("Namaz_Id"))
		{
			this.in_namaz_id = false;
		}
		else if(localName.equalsIgnoreCase("MasjidName"))
		{
			this.in_masjid_name = false;
		}
		else if(localName.equalsIgnoreCase("CurrentDate"))
		{
			this.in_current_date = false;
		}
	}
	/**
	 * The else-if chain gives text only to the first raised flag, in the order confirmation, time,
	 * name, spots, id, masjid, date. Text outside any recognised child finds every flag lowered
	 * and is dropped.
	 */
	public void characters(char[] s, int start, int end) throws SAXException  
	{		
		if (this.in_confirm) {			
			Confird += new String(s,start, end);
			Log.v("Confird:",""+Confird);
		}
		else if(this.in_jamat_time)
		{
			Jamaat_Time += new String(s,start, end);
			Log.v("Jamaat_Time:",""+Jamaat_Time);
		}
		else if(this.in_jamat_name)
		{
			Jamaat_Name += new String(s,start, end);
			Log.v("Jamaat_Name:",""+Jamaat_Name);
		}
		else if(this.in_spots)
		{
			Spots += new String(s,start, end);
			Log.v("Spots:",""+Spots);
		} 
		else if(this.in_namaz_id)
		{
			NamazID += new String(s,start, end);
			Log.v("NamazID:",""+NamazID);
		}
		else if(this.in_masjid_name)
		{
			CheckMasjidName += new String(s,start, end);
			Log.v("CheckMasjidName:",""+CheckMasjidName);
		}
		else if(this.in_current_date)
		{
			CurrentDate += new String(s,start, end);
			Log.v("CurrentDate:",""+CurrentDate);
		}
		
	}
}

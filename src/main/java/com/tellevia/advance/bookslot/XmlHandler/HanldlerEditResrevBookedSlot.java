/*
 * Parses an XML response with SAX into two lists: each table1 element becomes a
 * GetEditResrevBookedSlot of nine values and each table11 element becomes a
 * GetEditPerPersonBookedSlot holding the max_capacity text. startElement raises a flag for the
 * recognised child tag and starts its value at an empty string. characters appends incoming text
 * to the first raised flag. endElement lowers that flag or, when a row element closes, builds the
 * row object and appends it to its list. The getters return the filled lists once the parse ends.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetEditPerPersonBookedSlot;
import com.tellevia.advance.masjid.utils.GetEditResrevBookedSlot;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerEditResrevBookedSlot extends DefaultHandler
{

    /**
     * table1 rows in document order. Neither list is cleared, so a handler reused for another
     * response keeps the earlier rows in front.
     */
    public List<GetEditResrevBookedSlot> namaz_EditBookSlot = new ArrayList<GetEditResrevBookedSlot>();
    public List<GetEditPerPersonBookedSlot> namaz_EditPerPerson = new ArrayList<GetEditPerPersonBookedSlot>();
	
	public List<GetEditResrevBookedSlot> getEditBookSlot()
	{
		return namaz_EditBookSlot;
	}
	
	/**
	 * Returns the table11 rows. A response with no table11 gives an empty list.
	 */
	public List<GetEditPerPersonBookedSlot> getEditPerBookSlot()
	{
		return namaz_EditPerPerson;
	}


	public static String  Cal_Date,Jamaat_Name,Jamaat_Time,Attendees_W,Jamaat_Namaz,Capacity,Capacity_W,Attendees,Adhan;
	/**
	 * Unlike the fields above, this is an instance field. It is null at each table11 row until
	 * max_capacity is read.
	 */
	String PerPerson;
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	private boolean in_cal_date =false;
	private boolean in_jamat_time =false;
	private boolean in_jamat_namaz =false;
	private boolean in_jamat_name =false;
	private boolean in_attendees =false;
	private boolean in_capacity =false;
	private boolean in_capacity_w=false;
	private boolean in_attendees_w=false;
	private boolean in_adhan =false;
	private boolean in_table11 =false;
	private boolean in_perperson =false;

	public void startDocument() throws SAXException
	{
   }

	public void endDocument() throws SAXException 
	{
   }

	public void startElement(String namespaceURL, String localName,
			String rawName, Attributes atts) throws SAXException
	{	
		// table1 and table11 are separate ifs, so on table1 the else-if chain also runs. table1
		// matches none of those names, so only the reset takes effect.
		if (localName.equals("table1"))
		{
			this.in_table1 = true;	
			// A row starts empty, so an element it lacks gives null, not the previous row's value.
			Cal_Date = Jamaat_Time = Jamaat_Name = Jamaat_Namaz = Capacity = Capacity_W = Adhan = Attendees = Attendees_W = null;
		}
		if (localName.equals("table11"))
		{
			this.in_table11 = true;	
			PerPerson = null;
		}
		else if(localName.equalsIgnoreCase("cal_date"))
		{
			this.in_cal_date = true;
			Cal_Date = "";
		}
		else if(localName.equalsIgnoreCase("jamat"))
		{
			// jamat fills Jamaat_Time and name fills Jamaat_Name. Names are compared ignoring
			// case, so an element named Name or NAME also matches.
			this.in_jamat_time = true;
			Jamaat_Time = "";
		}
		else if(localName.equalsIgnoreCase("name"))
		{
			this.in_jamat_name = true;
			Jamaat_Name = "";
		}
		else if(localName.equalsIgnoreCase("namaz"))
		{
			this.in_jamat_namaz = true;
			Jamaat_Namaz = "";
		}
		else if(localName.equalsIgnoreCase("Capacity"))
		{
			// Capacity and Capacity_W, like Attendees and Attendees_W, are told apart because
			// equalsIgnoreCase compares the full name, so Capacity_W never enters this branch.
			this.in_capacity = true;
			Capacity = "";
		}
		else if(localName.equalsIgnoreCase("Capacity_W"))
		{
			this.in_capacity_w =true;
			Capacity_W = "";
		}
		else if(localName.equalsIgnoreCase("adhan"))
		{
			this.in_adhan =true;
			Adhan = "";
		}
		else if(localName.equalsIgnoreCase("Attendees"))
		{
			this.in_attendees =true;
			Attendees = "";
		}
		else if(localName.equalsIgnoreCase("Attendees_W"))
		{
			this.in_attendees_w =true;
			Attendees_W = "";
		}
		else if(localName.equalsIgnoreCase("max_capacity"))
		{
			// max_capacity is matched by name alone, whatever row it sits in, and its text goes to
			// PerPerson.
			this.in_perperson =true;
			PerPerson = "";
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
			// The constructor gets the nine statics in this order: Cal_Date, Jamaat_Time,
			// Jamaat_Name, Jamaat_Namaz, Capacity, Capacity_W, Adhan, Attendees, Attendees_W.
			// Reordering them here changes which value each field of the row receives.
			GetEditResrevBookedSlot editslot = new GetEditResrevBookedSlot(Cal_Date,Jamaat_Time,Jamaat_Name,Jamaat_Namaz,Capacity,Capacity_W,Adhan,Attendees,Attendees_W);
			namaz_EditBookSlot.add(editslot);
			
		}
		// A closing table1 does not match this if, so it continues into the else-if chain and
		// matches none of its tags.
		if (localName.equals("table11"))    
		{
			this.in_table11 = false;
			// A table11 row without max_capacity gives null.
			GetEditPerPersonBookedSlot editperslot = new GetEditPerPersonBookedSlot(PerPerson);
			namaz_EditPerPerson.add(editperslot);
			
		}
		else if(localName.equalsIgnoreCase("cal_date"))
		{
			this.in_cal_date = false;
		}
		else if(localName.equalsIgnoreCase("jamat"))
		{
			this.in_jamat_time = false;
		}
		else if(localName.equalsIgnoreCase("name"))
		{
			this.in_jamat_name = false;
		}
		else if(localName.equalsIgnoreCase("namaz"))
		{
			this.in_jamat_namaz = false;
		}
		else if(localName.equalsIgnoreCase("Capacity"))
		{
			this.in_capacity = false;
		}
		else if(localName.equalsIgnoreCase("Capacity_W"))
		{
			this.in_capacity_w =false;
		}
		else if(localName.equalsIgnoreCase("adhan"))
		{
			this.in_adhan =false;
		}
		else if(localName.equalsIgnoreCase("max_capacity"))
		{
			this.in_perperson =false;
		}
		else if(localName.equalsIgnoreCase("Attendees"))
		{
			this.in_attendees =false;
		}
		else if(localName.equalsIgnoreCase("Attendees_W"))
		{
			this.in_attendees_w =false;
		}
	}
	public void characters(char[] s, int start, int end) throws SAXException  
	{		
		// Only the first set flag in this chain receives the text, appended to what the element
		// already holds. The third argument is a length, not an end index.
		if (this.in_cal_date) {			
			Cal_Date += new String(s,start, end);
			Log.v("Cal_Date:",""+Cal_Date);
		}
		else if(this.in_jamat_time)
		{
			// Chunks build up: if the parser delivers "12:3" and then "0" for jamat, Jamaat_Time
			// goes from "" to "12:3" to "12:30".
			Jamaat_Time += new String(s,start, end);
			Log.v("Jamaat_Time:",""+Jamaat_Time);
		}
		else if(this.in_jamat_name)
		{
			Jamaat_Name += new String(s,start, end);
			Log.v("Jamaat_Name:",""+Jamaat_Name);
		}
		else if(this.in_jamat_namaz)
		{
			Jamaat_Namaz += new String(s,start, end);
			Log.v("Jamaat_Namaz:",""+Jamaat_Namaz);
		}
		else if(this.in_capacity)
		{
			Capacity += new String(s,start, end);
			Log.v("Capacity:",""+Capacity);
		} 
		else if(this.in_capacity_w)
		{
			Capacity_W += new String(s,start, end);
			Log.v("Capacity_W:",""+Capacity_W);
		}
		else if(this.in_adhan)
		{
			Adhan += new String(s,start, end);
			Log.v("Adhan:",""+Adhan);
		}
		else if(this.in_perperson)
		{
			// PerPerson is tested before the attendees flags. Flags are lowered at each close, so
			// only one is normally raised and the order matters only when tags nest.
			PerPerson += new String(s,start, end);
			Log.v("PerPerson:",""+PerPerson);
		}
		else if(this.in_attendees)
		{
			Attendees += new String(s,start, end);
			Log.v("Attendees:",""+Attendees);
		}
		else if(this.in_attendees_w)
		{
			Attendees_W += new String(s,start, end);
			Log.v("Attendees_W:",""+Attendees_W);
		}
		
	}
}

/*
 * Reads an admin XML response with SAX into row objects: each table1 row gives a jamaat time entry
 * with time, name, namaz id and current date, and each table11 row gives a dropdown entry pairing
 * an id with a name. startElement raises a flag for a known child element and empties its static
 * string, characters appends text to every raised flag's string, and endElement lowers the flag
 * or, at a row's closing tag, builds that row's object from the current strings. The strings are
 * static, so all instances share them.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetNamazTimingAdminDetails;
import com.tellevia.advance.masjid.utils.GetNamazTimingDropdown;
import com.tellevia.advance.masjid.utils.GetReservedSlotAdminDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerNamazTimingForAdmin extends DefaultHandler{
	
	/**
	 * Text of the current row's elements; Name fills NamazName and Column1 fills DropdownNamazID.
	 */
	public static String Jamaat_Time, Jamaat_Name, Namaz_ID, CurrentDate, ReservedBrother,
	ReservedSister, CheckedBrother, CheckedSister, NamazName, DropdownNamazID;

	/**
	 * Rows gathered over the whole parse in document order; a handler reused for another document
	 * appends to them.
	 */
	public List<GetNamazTimingAdminDetails> userNamazDetails = new ArrayList<GetNamazTimingAdminDetails>();
	public List<GetReservedSlotAdminDetails> userReservedDetails = new ArrayList<GetReservedSlotAdminDetails>();
	public List<GetNamazTimingDropdown> userNamazTimingDetails = new ArrayList<GetNamazTimingDropdown>();
	//boolean to keep track what is going on;
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	private boolean in_jamaat_time = false;
	private boolean in_jamaat_name = false;
	private boolean in_namaz_id = false;
	private boolean in_current_date = false;
	private boolean in_table11 = false;
	private boolean in_reserved_brother = false;
	private boolean in_reserved_sister = false;
	private boolean in_checked_brother = false;
	private boolean in_checked_sister = false;
	private boolean in_table12 = false;
	private boolean in_name = false;
	private boolean in_dropdown_namaz_id = false;
	
	//getter method
	public List<GetNamazTimingAdminDetails> getNamazTime() {
		return userNamazDetails;
	}
	public List<GetReservedSlotAdminDetails> getReservedDetails() {
		return userReservedDetails;
	}
	public List<GetNamazTimingDropdown> getJamaatNameDetails() {
		return userNamazTimingDetails;
	}

	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {		
		
        // Row tags are matched with case here while child elements below ignore case, so a Table1
        // tag starts no row.
        if (localName.equals("table1")) {
        	in_table1 = true;   
        	// A row starts empty, so an element it lacks gives null, not the previous row's value.
        	Jamaat_Time = Jamaat_Name = Namaz_ID = CurrentDate = null;
        }
        // The element branches below chain off this table11 test, so every other name reaches
        // them, table1 included, which matches none.
        if (localName.equals("table11")) {
        	in_table11 = true;   
        	NamazName = DropdownNamazID = null;
        }
        
        
        else if (localName.equalsIgnoreCase("Jamat_Time")) {
        	in_jamaat_time = true;
        	// Emptying at the element start replaces the row start's null, so text can be
        	// appended.
        	Jamaat_Time = "";
        }
        
		else if (localName.equalsIgnoreCase("Jamat_name")) {
			in_jamaat_name = true;
			Jamaat_Name = "";
		}

		else if (localName.equalsIgnoreCase("Namaz_Id")) {
			in_namaz_id = true;
			Namaz_ID = "";
		}
		
		else if (localName.equalsIgnoreCase("CurrentDate")) {
			in_current_date = true;
			CurrentDate = "";
		}

		else if (localName.equalsIgnoreCase("Reserved_x0020_Brothers")) {
			in_reserved_brother = true;
			ReservedBrother = "";
		}
		
		else if (localName.equalsIgnoreCase("Reserved_x0020_Sisters")) {
			in_reserved_sister = true;
			ReservedSister = "";
		}
		
		else if (localName.equalsIgnoreCase("Checked-In_x0020_Brothers")) {
			in_checked_brother = true;
			CheckedBrother = "";
		}
		
		else if (localName.equalsIgnoreCase("Checked-In_x0020_Sisters")) {
			in_checked_sister = true;
			CheckedSister = "";
		}
		
		else if (localName.equalsIgnoreCase("Name")) {
			// Matched without case, so a name element fills NamazName as well.
			in_name = true;
			NamazName = "";
		}
		
		else if (localName.equalsIgnoreCase("Column1")) {
			in_dropdown_namaz_id = true;
			DropdownNamazID = "";
		}
        	
	}//end of startElement method
	

	public void characters(char[] ch, int start, int length)
			throws SAXException {

		// Each flag is tested on its own rather than in an else chain, so every raised flag
		// receives the chunk; chunks are appended because SAX may split one text node over several
		// calls.
		if(in_jamaat_time){
			Jamaat_Time += new String(ch, start, length);
			Log.v("Jamaat_Time:", ""+Jamaat_Time);
		}
		if (in_jamaat_name) {
			Jamaat_Name += new String(ch, start, length);		
			Log.v("Jamaat_Name:", ""+Jamaat_Name);
		}
	
		if (in_namaz_id) {
			Namaz_ID += new String(ch, start, length);			
			Log.v("Namaz_ID:", ""+Namaz_ID);
		}
		
		if (in_current_date) {
			CurrentDate += new String(ch, start, length);			
			Log.v("CurrentDate:", ""+CurrentDate);
		}
		
		if (in_reserved_brother) {
			ReservedBrother += new String(ch, start, length);			
			Log.v("ReservedBrother:", ""+ReservedBrother);			
		}
		
		if (in_reserved_sister) {
			ReservedSister += new String(ch, start, length);
			Log.v("ReservedSister:", ""+ReservedSister);			
		}		
		
		if (in_checked_brother) {
			CheckedBrother += new String(ch, start, length);			
			Log.v("CheckedBrother:", ""+CheckedBrother);			
		}		
		
		if (in_checked_sister) {
			CheckedSister += new String(ch, start, length);			
			Log.v("CheckedSister:", ""+CheckedSister);			
		}
		
		if (in_name) {
			NamazName += new String(ch, start, length);			
			Log.v("NamazName:", ""+NamazName);			
		}
		
		if (in_dropdown_namaz_id) {
			DropdownNamazID += new String(ch, start, length);			
			Log.v("DropdownNamazID:", ""+DropdownNamazID);			
		}

	}//end of character method

	public void endElement(String uri, String localName,
			String qName) throws SAXException {
		
		// Captured values are reset when their row starts, so a row missing a child gives null.
		if (localName.equals("table1")) {
            in_table1 = false;
            
            // Arguments follow the constructor order of time, name, id and date; nothing is
            // emptied here, so the strings hold this row's values until the next row starts.
            GetNamazTimingAdminDetails tableObject = new GetNamazTimingAdminDetails(Jamaat_Time, Jamaat_Name, 
        			Namaz_ID, CurrentDate);
            userNamazDetails.add(tableObject);
        }
		// Not chained to the table1 test above; the element-end branches hang off this one, so a
		// table1 end also runs through them without a match.
		if (localName.equals("table11")) {
            in_table11 = false;
            
            // Column1 supplies the namaz id and Name supplies the name, and the constructor takes
            // the id first.
            GetNamazTimingDropdown tableObject1 = new GetNamazTimingDropdown(DropdownNamazID,NamazName);
            userNamazTimingDetails.add(tableObject1);
        }		
		
		else if (localName.equalsIgnoreCase("Jamat_Time"))
			in_jamaat_time = false;
        
		else if (localName.equalsIgnoreCase("Jamat_name"))
			in_jamaat_name = false;

		else if (localName.equalsIgnoreCase("Namaz_Id"))
			in_namaz_id = false;
		
		else if (localName.equalsIgnoreCase("CurrentDate"))
			in_current_date = false;
		
		else if (localName.equalsIgnoreCase("Reserved_x0020_Brothers"))
			in_reserved_brother = false;
		
		else if (localName.equalsIgnoreCase("Reserved_x0020_Sisters"))
			in_reserved_sister = false;
		
		else if (localName.equalsIgnoreCase("Checked-In_x0020_Brothers"))
			in_checked_brother = false;
		
		else if (localName.equalsIgnoreCase("Checked-In_x0020_Sisters"))
			in_checked_sister = false;		
		
		else if (localName.equalsIgnoreCase("Name"))
			in_name = false;
		
		else if (localName.equalsIgnoreCase("Column1"))
			in_dropdown_namaz_id = false;

	}//end of endelement

	/**
	 * Lists are not cleared when a document starts, so a reused handler adds to what it already
	 * holds.
	 */
	public void startDocument() throws SAXException {

	}

	public void endDocument() throws SAXException {

	}	
	    
}

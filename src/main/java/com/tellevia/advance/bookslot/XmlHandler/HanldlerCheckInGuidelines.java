/*
 * Parses an XML response with SAX into two lists: each table1 element becomes a
 * GetCheckInGuidelines and each table11 element becomes a GetGuidelinesOrDisclaimer. startElement
 * raises a flag for the child tag being read and sets its static value to an empty string.
 * characters appends text to the first raised flag. endElement lowers the flag or, when a row
 * element closes, builds the row object from the statics and adds it to its list. Read both lists
 * through the getters once parsing ends.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetCheckInGuidelines;
import com.tellevia.advance.masjid.utils.GetGuidelinesOrDisclaimer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerCheckInGuidelines extends DefaultHandler
{

    /**
     * One entry for each closed table1, in document order. Neither list is emptied, so reusing the
     * handler adds to earlier results.
     */
    public List<GetCheckInGuidelines> namaz_CheckInGuidelines = new ArrayList<GetCheckInGuidelines>();
    public List<GetGuidelinesOrDisclaimer> namaz_GuidelinesDisclaimer = new ArrayList<GetGuidelinesOrDisclaimer>();
	
	public List<GetCheckInGuidelines> getCheckInGuidelines()
	{
		return namaz_CheckInGuidelines;
	}	
	/**
	 * Returns the table11 rows. With no table11 in the response the list is empty, not null.
	 */
	public List<GetGuidelinesOrDisclaimer> getCheckInGuidelinesDisclaimer()
	{
		return namaz_GuidelinesDisclaimer;
	}

	/**
	 * These are static. Each table1 or table11 row starts its own fields at null, so a row missing
	 * a tag gives null.
	 */
	public static String  Confird,Jamaat_Time,Jamaat_Name,Spots,CurrentDate,SpotsWoman,TermsCondition,Disclaimer,Questionnaire;
	private boolean in_NewDataSet = false;
	private boolean in_table1 = false;
	private boolean in_table11 = false;
	private boolean in_confirm =false;
	private boolean in_jamat_time =false;
	private boolean in_jamat_name =false;
	private boolean in_spots =false;
	private boolean in_current_date=false;
	private boolean in_spots_w =false;
	private boolean in_terms_condition =false;
	private boolean in_disclaimer =false;
	private boolean in_questionnaire =false;

	public void startDocument() throws SAXException
	{
   }

	public void endDocument() throws SAXException 
	{
   }

	public void startElement(String namespaceURL, String localName,
			String rawName, Attributes atts) throws SAXException
	{	
		// This check is a separate if, so for table1 the else-if chain below still runs, but
		// table1 matches none of its names and nothing more happens.
		if (localName.equals("table1"))
		{
			this.in_table1 = true;	
			// A row starts empty, so an element it lacks gives null, not the previous row's value.
			Confird = Jamaat_Time = Jamaat_Name = Spots = SpotsWoman = CurrentDate = null;
		}
		// table11 resets only its own three fields and leaves the table1 values as they were;
		// table1 likewise leaves these three alone.
		if (localName.equals("table11"))
		{
			this.in_table11 = true;	
			TermsCondition = Disclaimer = Questionnaire = null;
		}
		else if(localName.equalsIgnoreCase("CONFIRMATION"))
		{
			this.in_confirm = true;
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
		else if(localName.equalsIgnoreCase("CurrentDate"))
		{ 
			
			this.in_current_date =true;
			CurrentDate = "";
		}
		else if(localName.equalsIgnoreCase("Spots_W"))
		{
			this.in_spots_w = true;
			// Spots_W is tested after Spots, but equalsIgnoreCase compares whole names, so Spots_W
			// never falls into the Spots branch.
			SpotsWoman = "";
		}
		else if(localName.equalsIgnoreCase("terms_conditions"))
		{
			this.in_terms_condition = true;
			// terms_conditions, disclaimer and questionnaire supply the table11 row. Each starts
			// at "" so += appends text instead of adding a "null" prefix.
			TermsCondition = "";
		}
		else if(localName.equalsIgnoreCase("disclaimer"))
		{
			this.in_disclaimer = true;
			Disclaimer = "";
		}
		else if(localName.equalsIgnoreCase("questionnaire"))
		{
			this.in_questionnaire = true;
			Questionnaire = "";
		}

	}

	
	/** Gets be called on closing tags like:
	 * </tag> 
	 */
	
	public void endElement(String namespaceURL, String localName, String rawName) throws SAXException
	{	
		// As in startElement, table1 and table11 are independent ifs. A closing table1 then falls
		// through the else-if chain without matching any branch.
		if (localName.equals("table1"))    
		{
			this.in_table1 = false;
			GetCheckInGuidelines checkinslot = new GetCheckInGuidelines(Confird,Jamaat_Time,Jamaat_Name,Spots,SpotsWoman,Disclaimer,CurrentDate);
			namaz_CheckInGuidelines.add(checkinslot);
		}
		if (localName.equals("table11"))
		{
			this.in_table11 = false;
			GetGuidelinesOrDisclaimer checkinslotselinedisclaimer = new GetGuidelinesOrDisclaimer(TermsCondition,Disclaimer,Questionnaire);
			// Takes the three table11 values. Any of them missing from this row is null, because
			// the start of table11 cleared it.
			namaz_GuidelinesDisclaimer.add(checkinslotselinedisclaimer);
			
		}
		else if(localName.equalsIgnoreCase("CONFIRMATION"))
		{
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
		else if(localName.equalsIgnoreCase("CurrentDate"))
		{
			this.in_current_date = false;
		}
		else if(localName.equalsIgnoreCase("Spots_W"))
		{
			this.in_spots_w = false;
		}
		else if(localName.equalsIgnoreCase("terms_conditions"))
		{
			this.in_terms_condition = false;
		}
		else if(localName.equalsIgnoreCase("disclaimer"))
		{
			this.in_disclaimer = false;
		}
		else if(localName.equalsIgnoreCase("questionnaire"))
		{
			this.in_questionnaire = false;
		}
	}
	/**
	 * Only the first raised flag gets the text. Flags drop at each closing tag, so whitespace
	 * between sibling elements reaches no branch and is lost.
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
		else if(this.in_current_date)
		{
			CurrentDate += new String(s,start, end);
			Log.v("CurrentDate:",""+CurrentDate);
		}
		else if(this.in_spots_w)
		{
			SpotsWoman += new String(s,start, end);
			Log.v("SpotsWoman:",""+SpotsWoman);
		}
		else if(this.in_terms_condition)
		{
			TermsCondition += new String(s,start, end);
			Log.v("TermsCondition:",""+TermsCondition);
		}
		else if(this.in_disclaimer)
		{
			Disclaimer += new String(s,start, end);
			Log.v("Disclaimer:",""+Disclaimer);
		}
		else if(this.in_questionnaire)
		{
			Questionnaire += new String(s,start, end);
			Log.v("Questionnaire:",""+Questionnaire);
		}
		
	}
}

/*
 * Collects slot identifiers from an XML response with SAX: the text of each sl_no or Column1
 * element is gathered into Slot_Id. Each closing table1 wraps the current value in a
 * GetNamazBookedSlot, appends it to this instance's list, and resets the value.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetNamazBookedSlot;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerNamazBookedSlot extends DefaultHandler {
	 
	/**
	 * Static, so every instance shares it. It is null until an sl_no or Column1 start tag or a
	 * table1 end sets it to "".
	 */
	public static String    Slot_Id;
	
	
	public List<GetNamazBookedSlot> namaz_BookSlot = new ArrayList<GetNamazBookedSlot>();
	
	public List<GetNamazBookedSlot> getNamazBookSlot(){
        return this.namaz_BookSlot;
    }
 
	
	 // Boolean flag to check for doc tags
   	private boolean in_NewDataSet = false;
   	private boolean in_table1 = false;
   	private boolean in_sl_id = false;
   
   	@Override
   	public void startDocument() throws SAXException {
  
}

@Override
public void endDocument() throws SAXException {

}

@Override
public void startElement(String uri, String localName, String qName, Attributes attributes)
     throws SAXException {
  if(localName.equalsIgnoreCase("table1")){
  	
     this.in_table1 = true;
  } 
  
  else if(localName.equalsIgnoreCase("sl_no") || localName.equalsIgnoreCase("Column1") ){
      // Either tag name feeds the same value. Starting from "" keeps a null Slot_Id from turning
      // into "null..." once text is appended.
      this.in_sl_id = true;
      Slot_Id = "";
   }
 }

@Override

public void characters(char[] ch, int start, int length) throws SAXException {
  
	 // Text outside sl_no or Column1 is ignored; each call appends to the value.
	 if(this.in_sl_id){
		 Slot_Id += new String(ch, start, length);
   	   Log.v("Slot_Id:","" + Slot_Id); 
      }
	 
	 
 }


@Override
public void endElement(String uri, String localName, String qName)
     throws SAXException {
  if(localName.equalsIgnoreCase("table1")){
  	this.in_table1 = false;
      
  	    	   
  	   // Built from whatever Slot_Id holds now, so a table1 with no id element gets "", or null
  	   // before any reset has happened.
  	   GetNamazBookedSlot reservedSlotMale = new GetNamazBookedSlot(Slot_Id);
  	   
 		    this.namaz_BookSlot.add(reservedSlotMale);

  	       Slot_Id = "";
  	    
  }

   else if(localName.equalsIgnoreCase("sl_no") || localName.equalsIgnoreCase("Column1")){
  	this.in_sl_id = false; 
  }
  
  
 }

   
   
   

}

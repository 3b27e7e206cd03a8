/*
 * Parses a reservation XML response with SAX into two lists: each closing table1 becomes one
 * MyReservedSlotMale and each closing table11 one MyReservedSlotFemale. startElement raises a flag
 * for a known field element and sets that field to "", characters appends text to the field whose
 * flag is up, and endElement lowers the flag. When table1 or table11 closes, a row is built from
 * the current field values and appended, and those values are reset. The field values are static,
 * so every instance of this handler shares them, while the row lists belong to one instance and
 * keep growing if it is reused for later parses.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.MyReservedSlotFemale;
import com.tellevia.advance.masjid.utils.MyReservedSlotMale;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerMyReservationList extends DefaultHandler {
	 
	/**
	 * Men's row values, filled between a table1's start and end tags. Because they are static, two
	 * instances parsing at the same time would overwrite each other's values. RAttendesWoman is
	 * filled only from R_Attendees_W, yet it is passed into both row types.
	 */
	public static String    RSequence, RNamazID, RNamazName, RAttendes,
			  RMasjidName, RMasjidID, RCurrentDate, RJamaat,RNamazType,RAttendesWoman,RCurrentDateFormate;

	/**
	 * Values for table11 rows, read from the elements whose names end in _W. Like the fields
	 * above, they are null until a start tag or a row end sets them to "".
	 */
	public static String    RSequence_W, RNamazID_W, RNamazName_W, RAttendes_W,
			  RMasjidName_W, RMasjidID_W, RCurrentDate_W, RJamaat_w;
	
	/**
	 * Filled in document order, one entry per closed table1. The getter below returns this list
	 * itself, so rows added by later parses on this instance also appear in lists that callers
	 * already hold.
	 */
	public List<MyReservedSlotMale> namazReservedDetails = new ArrayList<MyReservedSlotMale>();
	/**
	 * One entry per closed table11, in document order, returned directly by
	 * getsReservedDetailsWoman.
	 */
	public List<MyReservedSlotFemale> namazReservedDetailsWoman = new ArrayList<MyReservedSlotFemale>();
	
	public List<MyReservedSlotMale> getsReservedDetails(){
        return this.namazReservedDetails;
    }
	
	public List<MyReservedSlotFemale> getsReservedDetailsWoman(){
        return this.namazReservedDetailsWoman;
     
    }
 	
    
	

 // Boolean flag to check for doc tags
    	private boolean in_NewDataSet = false;
    	/**
    	 * Each flag is true from a matching start tag to its end tag. Only the per-field flags are
    	 * read by characters to decide where text goes.
    	 */
    	private boolean in_table1 = false;
    	private boolean in_r_sequence = false;
    	private boolean in_r_namaz_id = false;
    	private boolean in_r_namaz_name = false;
    	private boolean in_r_attendes = false;
    	private boolean in_r_confirmation = false;
    	private boolean in_r_date = false;
    	private boolean in_r_masjid_id = false;
    	private boolean in_r_masjid_name = false;
    	private boolean in_r_jammat = false;
    	private boolean in_r_namaz_type = false;
    	private boolean in_r_date_formate = false;
     
    	
    	private boolean in_table11 = false;
    	private boolean in_r_sequence_w = false;
    	private boolean in_r_namaz_id_w = false;
    	private boolean in_r_namaz_name_w = false;
    	private boolean in_r_attendes_w = false;
    	
    	private boolean in_r_date_w = false;
    	private boolean in_r_masjid_id_w = false;
    	private boolean in_r_masjid_name_w = false;
    	private boolean in_r_jammat_w = false;
       
   @Override
 public void startDocument() throws SAXException {
    
 }

 @Override
 public void endDocument() throws SAXException {
   
 }

 @Override
 public void startElement(String uri, String localName, String qName, Attributes attributes)
       throws SAXException {
    // SAX fills localName only when namespace processing is on; with it off, localName is empty
    // and no tag here would match. qName is never checked.
    if(localName.equalsIgnoreCase("table1")){
    	
       this.in_table1 = true;
    }  
    
    // table1 is tested in its own if, so after it matches this chain is still walked, but no later
    // name in it equals table1.
    if(localName.equalsIgnoreCase("table11")){
    	
        this.in_table11 = true;
     }  
    
    else if(localName.equalsIgnoreCase("R_Sequence")){
    	
        this.in_r_sequence = true;
        // Starting from "" matters: the static field is null before first use, and null += "3"
        // would give "null3". It also drops text left over from an earlier row.
        RSequence = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Namaz_Id")){
    	
        this.in_r_namaz_id = true;
        RNamazID = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Namaz")){
    	
        // equalsIgnoreCase compares whole names, so R_Namaz does not match R_Namaz_Id or
        // R_Namaz_W.
        this.in_r_namaz_name = true;
        RNamazName = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Attendees")){
    	
        this.in_r_attendes = true;
        RAttendes = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Masjid_Name")){
    	
        this.in_r_masjid_name = true;
        RMasjidName = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Masjid_ID")){
    	
        this.in_r_masjid_id = true;
        RMasjidID = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Cal_Date")){
    	
        this.in_r_date = true;
        RCurrentDate = "";
     }
    
    else if(localName.equalsIgnoreCase("R_Jamat")){
    	
        this.in_r_jammat = true;
        RJamaat = "";
     }
    
    else if(localName.equalsIgnoreCase("NamazType")){
    	
        this.in_r_namaz_type = true;
        RNamazType = "";
     }
    
	else if(localName.equalsIgnoreCase("R_Date")){
	    	
        // R_Date fills RCurrentDateFormate, which is separate from R_Cal_Date and RCurrentDate.
        // Both values go into the men's row.
        this.in_r_date_formate = true;
        RCurrentDateFormate = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Sequence_W")){
    	
        // _W elements reset and collect into their own fields, so a table11 row never takes the
        // men's values, apart from the shared RAttendesWoman.
        this.in_r_sequence_w = true;
        RSequence_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Namaz_Id_W")){
    	
        this.in_r_namaz_id_w = true;
        RNamazID_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Namaz_W")){
    	
        this.in_r_namaz_name_w = true;
        RNamazName_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Attendees_W")){
    	
        this.in_r_attendes_w = true;
        RAttendes_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Masjid_Name_W")){
    	
        this.in_r_masjid_name_w = true;
        RMasjidName_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Masjid_ID_W")){
    	
        this.in_r_masjid_id_w = true;
        RMasjidID_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Cal_Date_W")){
    	
        this.in_r_date_w = true;
        RCurrentDate_W = "";
     }
	
	else if(localName.equalsIgnoreCase("R_Jamat_W")){
    	
        this.in_r_jammat_w = true;
        RJamaat_w = "";
     }
    
    
   }

 /**
  * Each call appends this chunk to the field, which its start tag set to "". The first true flag in
  * this order wins.
  */
 @Override
 
 public void characters(char[] ch, int start, int length) throws SAXException {
    
	 // SAX may deliver one element's text over several calls, for example "12" then "5" for 125,
	 // which is why each branch appends rather than assigns. Each log line shows the value built
	 // so far.
	 if(this.in_r_sequence){
		 RSequence += new String(ch, start, length);
    	   Log.v("RSequence No:","" + RSequence); 
       }
	 
    else if(this.in_r_namaz_id){
    	 RNamazID += new String(ch, start, length);
    	   Log.v("RNamazID:","" + RNamazID); 
       }
    
    else if(this.in_r_namaz_name){
    	RNamazName += new String(ch, start, length);
   	   Log.v("RNamazName:","" + RNamazName); 
       }
    
    else if(this.in_r_attendes){
    	RAttendes += new String(ch, start, length);
   	   Log.v("RAttendes:","" + RAttendes); 
       }
    
    else if(this.in_r_masjid_name){
    	RMasjidName += new String(ch, start, length);
   	   Log.v("RMasjidID:","" + RMasjidName); 
       }
    
    else if(this.in_r_masjid_id){
	    	RMasjidID += new String(ch, start, length);
	   	   Log.v("RMasjidID:","" + RMasjidID); 
	       }
    
    else if(this.in_r_date){
         RCurrentDate += new String(ch, start, length);
       	   Log.v("RCurrentDate:","" + RCurrentDate); 
           }
    
    else if(this.in_r_jammat){
    	RJamaat += new String(ch, start, length);
       	   Log.v("RJamaat:","" + RJamaat); 
           }
  
    else if(this.in_r_namaz_type){
    	RNamazType += new String(ch, start, length);
       	   Log.v("RNamazType:","" + RNamazType); 
           }
	
    else if(this.in_r_date_formate){
    	RCurrentDateFormate += new String(ch, start, length);
       	   Log.v("RCurrentDateFormate:","" + RCurrentDateFormate); 
           }
	
	
	 else if(this.in_r_sequence_w){
		 RSequence_W += new String(ch, start, length);
    	   Log.v("RSequence No:","" + RSequence_W); 
       }
	 
	 else if(this.in_r_namaz_id_w){
	    	 RNamazID_W += new String(ch, start, length);
	    	   Log.v("RNamazID:","" + RNamazID_W); 
	       }
	    
	    else if(this.in_r_namaz_name_w){
	    	RNamazName_W += new String(ch, start, length);
	   	   Log.v("RNamazName:","" + RNamazName_W); 
	       }
	    
	    else if(this.in_r_attendes_w){
	    	RAttendes_W += new String(ch, start, length);
	    	// R_Attendees_W is the women's count, which the row's RAttendesWoman holds too.
	    	RAttendesWoman = RAttendes_W;
	   	   Log.v("RAttendes:","" + RAttendes_W); 
	       }
	    
	    else if(this.in_r_masjid_name_w){
	    	RMasjidName_W += new String(ch, start, length);
	   	   Log.v("RMasjidName_W:","" + RMasjidName_W); 
	       }
	    
	    else if(this.in_r_masjid_id_w){
		    	RMasjidID_W += new String(ch, start, length);
		   	   Log.v("RMasjidID_W:","" + RMasjidID_W); 
		       }
	    
	    else if(this.in_r_date_w){
	    	RCurrentDate_W += new String(ch, start, length);
	       	   Log.v("RCurrentDate_W:","" + RCurrentDate_W); 
	           }
	    
	    else if(this.in_r_jammat_w){
	    	RJamaat_w += new String(ch, start, length);
	       	   Log.v("RJamaat_w:","" + RJamaat_w); 
	           }
	    
  }


 @Override
 public void endElement(String uri, String localName, String qName)
       throws SAXException {
    // Row values are read only at this point, when table1 closes. If this row lacked a field's
    // element, that field still holds "" from an earlier row end, or null if no row has ended yet.
    if(localName.equalsIgnoreCase("table1")){
    	this.in_table1 = false;
        
    	    	   
    	   MyReservedSlotMale reservedSlotMale = new MyReservedSlotMale(RSequence,
   				RNamazID, RNamazName,
   				RAttendes,RAttendesWoman,
   				RMasjidName,RMasjidID, RCurrentDate,RJamaat,RNamazType,RCurrentDateFormate);
    	   
   		    // Strings are immutable, so reassigning the fields below cannot change the values this
   		    // row's constructor already received.
   		    this.namazReservedDetails.add(reservedSlotMale);

      	       RSequence = "";
      	       RNamazID = "";
      	       RNamazName = "";
      	       RAttendes = "";
      	       // RAttendesWoman is cleared at both row ends, so a row sees a women's count only if
      	       // R_Attendees_W appeared after the previous row of either kind closed.
      	       RAttendesWoman = "";
      	       RMasjidName	 = "";
      	       RMasjidName = "";
      	       RMasjidID = "";
      	       RCurrentDate = "";
      	       RJamaat = "";
      	       RNamazType = "";
      	       RCurrentDateFormate = "";
    	    
    }

    // A table11 row receives the _W values plus RAttendesWoman, which equals RAttendes_W whenever
    // R_Attendees_W appeared inside this row.
    if(localName.equalsIgnoreCase("table11")){
    	this.in_table11 = false;
        
    	    	   
    	   MyReservedSlotFemale reservedSlotFemale = new MyReservedSlotFemale(
    			   RSequence_W,
   				RNamazID_W, RNamazName_W,
   				RAttendes_W,RAttendesWoman,
   				RMasjidName_W,RMasjidID_W, RCurrentDate_W,RJamaat_w);
    	   
   		    this.namazReservedDetailsWoman.add(reservedSlotFemale);

    	       RSequence_W = "";
    	       RNamazID_W = "";
    	       RNamazName_W = "";
    	       RAttendes_W = "";
    	       RAttendesWoman = "";
    	       RMasjidName_W = "";
    	       RMasjidID_W = "";
    	       RCurrentDate_W = "";
    	       RJamaat_w = "";
    	    
    }

    
    else if(localName.equalsIgnoreCase("R_Sequence")){
    	// Closing a field only lowers its flag. Its text stays in the static field until the
    	// enclosing table1 or table11 closes and the row is built.
    	this.in_r_sequence = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Namaz_Id")){
    	this.in_r_namaz_id = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Namaz")){
    	this.in_r_namaz_name = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Attendees")){
    	this.in_r_attendes = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Masjid_Name")){
    	this.in_r_masjid_name = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Masjid_ID")){
    	this.in_r_masjid_id = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Cal_Date")){
    	this.in_r_date = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Jamat")){
    	this.in_r_jammat = false; 
    }
    
    else if(localName.equalsIgnoreCase("NamazType")){
    	this.in_r_namaz_type = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Date")){
    	this.in_r_date_formate = false; 
    }
    
    
    else if(localName.equalsIgnoreCase("R_Sequence_W")){
    	this.in_r_sequence_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Namaz_Id_W")){
    	this.in_r_namaz_id_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Namaz_W")){
    	this.in_r_namaz_name_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Attendees_W")){
    	this.in_r_attendes_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Masjid_Name_W")){
    	this.in_r_masjid_name_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Masjid_ID_W")){
    	this.in_r_masjid_id_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Cal_Date_W")){
    	this.in_r_date_w = false; 
    }
    
    else if(localName.equalsIgnoreCase("R_Jamat_W")){
    	this.in_r_jammat_w = false; 
    }
    
    
    
   }


}

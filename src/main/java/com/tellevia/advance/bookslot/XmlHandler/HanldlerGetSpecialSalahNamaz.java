package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetSpecialSalahNamazList;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that adds one GetSpecialSalahNamazList per table1 element, in document order.
 */
public class HanldlerGetSpecialSalahNamaz extends DefaultHandler {
    public List<GetSpecialSalahNamazList> salahNamazNames = new ArrayList<GetSpecialSalahNamazList>();

    /**
     * Static fields are shared by every instance and reset when each row starts. A row missing
     * one of these elements gives null.
     */
    public static String Slot_Date;
    public static String Slot_Name;
    public static String Slot_EventDate;
    public static String Slot_EventID;
    public static String Slot_Todate;
    public static String Slot_Fromdate;

    private boolean in_NewDataSet = false;



    private boolean in_table1 = false;
    private boolean in_sl_date = false;
    private boolean in_name_id = false;
    private boolean in_events_date = false;
    private boolean in_events_id = false;
    private boolean in_fromdate= false;
    private boolean in_todate = false;


    public List<GetSpecialSalahNamazList> getSalahNamaz() {
        return salahNamazNames;
    }

    @Override
    // Is called when tag starts (Example: <name> )
    public void startElement(String url, String localName, String qName, Attributes attributes) throws SAXException {

        // The flag names differ from the elements: cal_date fills Slot_Date, name fills Slot_Name,
        // EventDate fills Slot_EventDate and namaz fills Slot_EventID. table1 alone is
        // case-sensitive.
        if (localName.equals("table1")) {
            this.in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Date = Slot_Name = Slot_EventDate = Slot_EventID = Slot_Todate = Slot_Fromdate = null;
        }  else if (localName.equalsIgnoreCase("cal_date")) {
            this.in_sl_date = true;
            Slot_Date = "";
        } else if (localName.equalsIgnoreCase("name")) {
            this.in_name_id = true;
            Slot_Name = "";
        } else if (localName.equalsIgnoreCase("EventDate")) {
            this.in_events_date = true;
            Slot_EventDate = "";
        } else if (localName.equalsIgnoreCase("namaz")) {
            this.in_events_id = true;
            Slot_EventID = "";
        } else if (localName.equalsIgnoreCase("FromDate")) {
            this.in_fromdate = true;
            Slot_Fromdate = "";
        }else if (localName.equalsIgnoreCase("ToDate")) {
            this.in_todate = true;
            Slot_Todate = "";
        }
    }

    @Override
    // Is called when tag ends (Example: </name> )
    public void endElement(String uri, String localName, String qName) throws SAXException {

        if (localName.equals("table1")) {
            this.in_table1 = false;
            // The constructor takes Todate before Fromdate, the reverse of the field declarations.
            // Keep this argument order matched to the constructor.
            GetSpecialSalahNamazList item = new GetSpecialSalahNamazList(Slot_Date,Slot_Name,Slot_EventDate,Slot_EventID,Slot_Todate,Slot_Fromdate);
            salahNamazNames.add(item);

        }  else if (localName.equalsIgnoreCase("cal_date")) {
            this.in_sl_date = false;
        } else if (localName.equalsIgnoreCase("name")) {
            this.in_name_id = false;
        } else if (localName.equalsIgnoreCase("EventDate")) {
            this.in_events_date = false;
        } else if (localName.equalsIgnoreCase("namaz")) {
            this.in_events_id = false;
        } else if (localName.equalsIgnoreCase("FromDate")) {
            this.in_fromdate = false;
        }else if (localName.equalsIgnoreCase("ToDate")) {
            this.in_todate = false;
        }


    }

    @Override
    // Is called when xml text content starts (Example:
    // <name>ABC</name>, this method is called for "ABC" )
    public void characters(char ch[], int start, int length) throws SAXException {

        // These are independent ifs, so if flagged elements were nested, the same text would land
        // in every open field. Each call appends, so split text is kept whole.
        if (this.in_sl_date) {
            Slot_Date += new String(ch, start, length);
            Log.v("Slot_Date:", "" + Slot_Date);
        }

        if (this.in_name_id) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:", "" + Slot_Name);
        }

        if (this.in_events_date) {
            Slot_EventDate += new String(ch, start, length);
            Log.v("Slot_EventDate:", "" + Slot_EventDate);
        }

        if (this.in_events_id) {
            Slot_EventID += new String(ch, start, length);
            Log.v("Slot_EventID:", "" + Slot_EventID);
        }

        if (this.in_fromdate) {
            Slot_Fromdate += new String(ch, start, length);
            Log.v("Slot_Fromdate:", "" + Slot_Fromdate);
        }

        if (this.in_todate) {
            Slot_Todate += new String(ch, start, length);
            Log.v("Slot_Todate:", "" + Slot_Todate);
        }


    }


    @Override
    // Is called at the starts of the xml document (the beginning)
    public void startDocument() throws SAXException {

    }

    @Override
    // Is called when the xml document ends (the end)
    public void endDocument() throws SAXException {

    }
}

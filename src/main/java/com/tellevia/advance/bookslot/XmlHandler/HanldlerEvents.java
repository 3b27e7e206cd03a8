package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetEventsInformation;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that turns each table1 element into one GetEventsInformation, in document order. The
 * boolean flags record which child element is open, so characters() knows which field gets the
 * text.
 */
public class HanldlerEvents  extends DefaultHandler {
    public List<GetEventsInformation> getEvents = new ArrayList<GetEventsInformation>();
    String Slot_Details1 = "";

    /**
     * Static, so these values are shared by every instance. Each row starts them at null, so a row
     * that lacks one of these elements gives null.
     */
    public static String Slot_Details;
    public static String Slot_Name;
    public static String Slot_Start;
    public static String Slot_End;
    public static String Slot_URL;

    private boolean in_NewDataSet = false;



    private boolean in_table1 = false;
    private boolean in_sl_detail = false;
    private boolean in_sl_name = false;
    private boolean in_sl_start = false;
    private boolean in_sl_end = false;
    private boolean in_sl_url = false;


    public List<GetEventsInformation> getEventsDetail() {
        return getEvents;
    }

    @Override
    // Is called when tag starts (Example: <name> )
    public void startElement(String url, String localName, String qName, Attributes attributes) throws SAXException {

        // Only table1 is matched case-sensitively. The child names ignore case and match at any
        // depth, not only inside table1.
        if (localName.equals("table1")) {
            this.in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Name = Slot_Start = Slot_End = Slot_URL = null;
        }  else if (localName.equalsIgnoreCase("event_details")) {
            this.in_sl_detail = true;

        } else if (localName.equalsIgnoreCase("name")) {
            this.in_sl_name = true;
            Slot_Name = "";
        } else if (localName.equalsIgnoreCase("event_date")) {
            this.in_sl_start = true;
            Slot_Start = "";
        } else if (localName.equalsIgnoreCase("JamatTime")) {
            this.in_sl_end = true;
            Slot_End = "";
        } else if (localName.equalsIgnoreCase("url_link")) {
            this.in_sl_url = true;
            Slot_URL = "";

        }
    }

    @Override
    // Is called when tag ends (Example: </name> )
    public void endElement(String uri, String localName, String qName) throws SAXException {

        if (localName.equals("table1")) {
            this.in_table1 = false;
            // The row is built from whatever the fields hold when table1 closes, so its child
            // elements must have closed before this point.
            GetEventsInformation item = new GetEventsInformation(Slot_Name,Slot_Details1,Slot_Start,Slot_End,Slot_URL);
            getEvents.add(item);
            // The details text is reset here; name, start, end and URL when the next row starts.
            Slot_Details1="";
            Slot_Details="";

        }  else if (localName.equalsIgnoreCase("event_details")) {
            this.in_sl_detail = false;

        } else if (localName.equalsIgnoreCase("name")) {
            this.in_sl_name = false;
        } else if (localName.equalsIgnoreCase("event_date")) {
            this.in_sl_start = false;
        } else if (localName.equalsIgnoreCase("JamatTime")) {
            this.in_sl_end = false;
        } else if (localName.equalsIgnoreCase("url_link")) {
            this.in_sl_url = false;

        }


    }

    @Override
    // Is called when xml text content starts (Example:
    // <name>ABC</name>, this method is called for "ABC" )
    public void characters(char ch[], int start, int length) throws SAXException {

        // The parser may deliver one element's text in several calls, so each field appends it:
        // chunks "Friday " and "prayer" give "Friday prayer".
        if (this.in_sl_detail) {
            Slot_Details = new String(ch, start, length);
            Slot_Details1 = Slot_Details1 + Slot_Details;
            Log.v("Slot_Details1:", "" + Slot_Details1);
        }

        if (this.in_sl_name) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:", "" + Slot_Name);
        }

        if (this.in_sl_start) {
            Slot_Start += new String(ch, start, length);
            Log.v("Slot_Start:", "" + Slot_Start);
        }

        if (this.in_sl_end) {
            Slot_End += new String(ch, start, length);
            Log.v("Slot_End:", "" + Slot_End);
        }

        if (this.in_sl_url) {
            Slot_URL += new String(ch, start, length);
            Log.v("Slot_URL:", "" + Slot_URL);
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

package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetMasjidNameList;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that adds one GetMasjidNameList per table1 element, in document order.
 */
public class HanldlerGetMasjidList extends DefaultHandler {
    public List<GetMasjidNameList> masjidName = new ArrayList<GetMasjidNameList>();

    /**
     * Static, so shared by all instances. Each row starts them at null, so a row without one of
     * these elements gives null.
     */
    public static String Slot_Id;
    public static String Slot_Name;
    public static String Slot_URL;

    private boolean in_NewDataSet = false;



    private boolean in_table1 = false;
    private boolean in_sl_id = false;
    private boolean in_name_id = false;
    private boolean in_url = false;


    public List<GetMasjidNameList> getMasjidName() {
        return masjidName;
    }

    @Override
    // Is called when tag starts (Example: <name> )
    public void startElement(String url, String localName, String qName, Attributes attributes) throws SAXException {

        // Only table1 is case-sensitive. sl_no, masjid_name and URL match in any case and at any
        // depth.
        if (localName.equals("table1")) {
            this.in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Id = Slot_Name = Slot_URL = null;
        }  else if (localName.equalsIgnoreCase("sl_no")) {
            this.in_sl_id = true;
            Slot_Id = "";
        } else if (localName.equalsIgnoreCase("masjid_name")) {
            this.in_name_id = true;
            Slot_Name = "";
        } else if (localName.equalsIgnoreCase("URL")) {
            this.in_url = true;
            Slot_URL = "";
        }
    }

    @Override
    // Is called when tag ends (Example: </name> )
    public void endElement(String uri, String localName, String qName) throws SAXException {

        if (localName.equals("table1")) {
            this.in_table1 = false;
            // Arguments go in the order id, name, URL, filled from sl_no, masjid_name and URL.
            GetMasjidNameList item = new GetMasjidNameList(Slot_Id,Slot_Name,Slot_URL);
            masjidName.add(item);

        }  else if (localName.equalsIgnoreCase("sl_no")) {
            this.in_sl_id = false;
        } else if (localName.equalsIgnoreCase("masjid_name")) {
            this.in_name_id = false;
        } else if (localName.equalsIgnoreCase("URL")) {
            this.in_url = false;
        }


    }

    @Override
    // Is called when xml text content starts (Example:
    // <name>ABC</name>, this method is called for "ABC" )
    public void characters(char ch[], int start, int length) throws SAXException {

        // Each call appends, so text split over several calls is kept whole.
        if (this.in_sl_id) {
            Slot_Id += new String(ch, start, length);
            Log.v("Slot_Id:", "" + Slot_Id);
        }

        if (this.in_name_id) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:", "" + Slot_Name);
        }

        if (this.in_url) {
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

/*
 * Parses an XML response with SAX, building one volunteer login row per table1 element.
 * startElement clears all five static strings when a table1 opens, and when a field element opens
 * it raises that field's flag and sets its string to "". While flags are up, characters appends
 * text to the matching strings. endElement lowers a field's flag, or at a table1 end adds a row to
 * the instance list, which getLoginVolunteer returns once the parse is done.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetLoginVolunteerDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerLoginVolunteerDetails extends DefaultHandler {
    /**
     * Rows in document order; getLoginVolunteer returns this same list object, so it is complete
     * only after parsing.
     */
    public List<GetLoginVolunteerDetails> loginVolunteerDetails = new ArrayList<GetLoginVolunteerDetails>();

    /**
     * Static, so shared by all instances; null at each row until the matching element is seen.
     */
    public static String Slot_Status,Slot_MasjidID,Slot_MasjidName,Slot_MasjidURL,Slot_UserName;


    public List<GetLoginVolunteerDetails> getLoginVolunteer()
    {
        return loginVolunteerDetails;
    }


    private boolean in_NewDataSet = false;

    /**
     * Flags are raised in startElement and lowered in endElement, so text between elements, such
     * as indentation, is not appended to any field.
     */
    private boolean in_table1 = false;
    private boolean in_status = false;
    private boolean in_masjid_id = false;
    private boolean in_masjid_name = false;
    private boolean in_masjid_url = false;
    private boolean in_username = false;


    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Status = Slot_MasjidID = Slot_MasjidName = Slot_MasjidURL = Slot_UserName = null;
        }
        else if (localName.equalsIgnoreCase("Status")) {
            in_status = true;
            Slot_Status = "";
        }

        else if (localName.equalsIgnoreCase("masjid_id")) {
            in_masjid_id = true;
            Slot_MasjidID = "";
        }

        else if (localName.equalsIgnoreCase("masjid_name")) {
            in_masjid_name = true;
            Slot_MasjidName = "";
        }

        else if (localName.equalsIgnoreCase("URL")) {
            in_masjid_url = true;
            Slot_MasjidURL = "";
        }

        else if (localName.equalsIgnoreCase("Name")) {
            in_username = true;
            Slot_UserName = "";
        }

    }


    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Each chunk is appended to the field; text goes to every field whose element is open.
        if (in_status) {
            Slot_Status += new String(ch, start, length);
            Log.v("Slot_Status:", "" + Slot_Status);
        }

        if (in_masjid_id) {
            Slot_MasjidID += new String(ch, start, length);
            Log.v("Slot_MasjidID:", "" + Slot_MasjidID);
        }

        if (in_masjid_name) {
            Slot_MasjidName += new String(ch, start, length);
            Log.v("Slot_MasjidName:", "" + Slot_MasjidName);
        }

        if (in_masjid_url) {
            Slot_MasjidURL += new String(ch, start, length);
            Log.v("Slot_MasjidURL:", "" + Slot_MasjidURL);
        }

        if (in_username) {
            Slot_UserName += new String(ch, start, length);
            Log.v("Slot_UserName:", "" + Slot_UserName);
        }


    }


    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startDocument() throws SAXException {
    }


    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // The fields are reset when table1 starts, so a row without an element gives null. The
        // constructor takes status, user name, id, name, URL in that order.
        if (localName.equals("table1")) {
            in_table1 = false;
            // add it to the list
            GetLoginVolunteerDetails scheduleList = new GetLoginVolunteerDetails(Slot_Status, Slot_UserName,
                    Slot_MasjidID, Slot_MasjidName, Slot_MasjidURL);
            // The strings are not cleared at this point; the next table1 start resets them before
            // its row is read.
            loginVolunteerDetails.add(scheduleList);
        }
        else if (localName.equalsIgnoreCase("Status")) {
            in_status = false;
        }

        else if (localName.equalsIgnoreCase("masjid_id")) {
            in_masjid_id = false;
        }

        else if (localName.equalsIgnoreCase("masjid_name")) {
            in_masjid_name = false;
        }

        else if (localName.equalsIgnoreCase("URL")) {
            in_masjid_url = false;
        }

        else if (localName.equalsIgnoreCase("Name")) {
            in_username = false;
        }
    }

}

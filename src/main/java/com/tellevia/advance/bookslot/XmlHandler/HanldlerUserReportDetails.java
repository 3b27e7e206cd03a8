package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetUserReportDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one GetUserReportDetails per table1 from its Email and Name elements.
 */
public class HanldlerUserReportDetails extends DefaultHandler {
    public List<GetUserReportDetails> userReportDetails = new ArrayList<>();
    /**
     * Slot_Email holds the Email element's text and is passed first to the GetUserReportDetails
     * constructor.
     */
    public static String Slot_Email, Slot_Name;
    private boolean in_NewDataSet = false;
    private boolean in_table1 = false;
    private boolean in_sl_email = false;
    private boolean in_sl_name = false;
    public HanldlerUserReportDetails() {
    }

    public List<GetUserReportDetails> getUserDetail(){
        return userReportDetails;
    }
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        if (localName.equals("table1")) {
            in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Email = Slot_Name = null;
        } else if (localName.equalsIgnoreCase("Email")) {
            // The Email element sets in_sl_email, so its text ends up in Slot_Email.
            in_sl_email = true;
            Slot_Email = "";
        } else if (localName.equalsIgnoreCase("Name")) {
            in_sl_name = true;
            Slot_Name = "";
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        if (in_sl_email) {
            Slot_Email += new String(ch, start, length);
            Log.v("Slot_Email:",""+Slot_Email);
        }
        if (in_sl_name) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:",""+Slot_Name);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = false;

            // Uses the values read in this row; the static fields are reset when table1 starts.
            GetUserReportDetails userDetails = new GetUserReportDetails(
                    Slot_Email, Slot_Name);
            userReportDetails.add(userDetails);

        }
        else if (localName.equalsIgnoreCase("Email")) {
            in_sl_email = false;
        } else if (localName.equalsIgnoreCase("Name")) {
            in_sl_name = false;
        }
    }

    @Override
    public void endDocument() throws SAXException {
        // Nothing to do
    }

    @Override
    public void startDocument() throws SAXException {
        // Nothing to do
    }
}

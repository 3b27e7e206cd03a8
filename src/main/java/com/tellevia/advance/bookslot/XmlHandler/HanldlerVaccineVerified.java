package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetCancelBookedSlot;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that reads the status element of each table1 into a GetCancelBookedSlot.
 */
public class HanldlerVaccineVerified extends DefaultHandler {
    public List<GetCancelBookedSlot> namaz_CancelBookSlot = new ArrayList<>();
    public static String Slot_Status;
    private boolean in_NewDataSet = false;
    private boolean in_table1 = false;
    private boolean in_sl_status = false;
    public HanldlerVaccineVerified() {
    }

    public List<GetCancelBookedSlot> getCancelBookSlot(){
        return namaz_CancelBookSlot;
    }
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        // Unlike the other handlers in this package, table1 is matched ignoring case, so "Table1"
        // also starts a row.
        if (localName.equalsIgnoreCase("table1")) {
            in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Status = null;
        } else if (localName.equalsIgnoreCase("status")) {
            in_sl_status = true;
            Slot_Status = "";
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        // The status text is stored in Slot_Status, the only field this handler fills.
        if (in_sl_status) {
            Slot_Status += new String(ch, start, length);
            Log.v("Slot_Status:",""+Slot_Status);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equalsIgnoreCase("table1")) {
            in_table1 = false;

            // One record is added per closed table1, holding its status text (null without one).
            GetCancelBookedSlot userDetails = new GetCancelBookedSlot(
                    Slot_Status);
            namaz_CancelBookSlot.add(userDetails);

        }
        else if (localName.equalsIgnoreCase("status")) {
            in_sl_status = false;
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

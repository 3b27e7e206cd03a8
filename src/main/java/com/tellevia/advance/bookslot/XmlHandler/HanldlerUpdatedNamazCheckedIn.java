/*
 * Reads table1 rows from a SAX parse into GetUpdatedCheckedIn records, each holding the text of
 * the row's Brothers, Sisters and Confirmation children. Start tags reset the static row values
 * and raise per-child flags. characters appends text under each raised flag. The table1 end tag
 * adds the record to namaz_BookedChecked, which getNamazBookSlot returns as the same list object.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetUpdatedCheckedIn;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerUpdatedNamazCheckedIn extends DefaultHandler {
    public List<GetUpdatedCheckedIn> namaz_BookedChecked = new ArrayList<>();
    /**
     * These static fields hold the text of each element of the current row (null when it lacks
     * one) and are read when table1 closes.
     */
    public static String Slot_Brother, Slot_Sister, Slot_Confirmation;
    private boolean in_NewDataSet = false;
    private boolean in_table1 = false;
    /**
     * Each flag is up only from its element's start tag to its end tag, which bounds where
     * characters collects text.
     */
    private boolean in_sl_brother = false;
    private boolean in_sl_sister = false;
    private boolean in_sl_confirmation = false;
    public HanldlerUpdatedNamazCheckedIn() {
    }

    public List<GetUpdatedCheckedIn> getNamazBookSlot(){
        return namaz_BookedChecked;
    }
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        // The row element is matched with exact case, while "Brothers", "Sisters" and
        // "Confirmation" are matched ignoring case.
        if (localName.equals("table1")) {
            in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Brother = Slot_Sister = Slot_Confirmation = null;
        } else if (localName.equalsIgnoreCase("Brothers")) {
            in_sl_brother = true;
            Slot_Brother = "";
        } else if (localName.equalsIgnoreCase("Sisters")) {
            in_sl_sister = true;
            Slot_Sister = "";
        } else if (localName.equalsIgnoreCase("Confirmation")) {
            in_sl_confirmation = true;
            Slot_Confirmation = "";
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        // Chunks are appended because SAX may split an element's text; "3" followed by "0" yields
        // "30". An empty element such as <Brothers/> gets no characters call and leaves "". The
        // checks are independent, so overlapping flags would both receive a chunk.
        if (in_sl_brother) {
            Slot_Brother += new String(ch, start, length);
            Log.v("Slot_Brother:",""+Slot_Brother);
        }
        if (in_sl_sister) {
            Slot_Sister += new String(ch, start, length);
            Log.v("Slot_Sister:",""+Slot_Sister);
        }
        if (in_sl_confirmation) {
            Slot_Confirmation += new String(ch, start, length);
            Log.v("Slot_Confirmation:",""+Slot_Confirmation);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = false;

            // Argument order is brothers, sisters, confirmation, each as it stands when table1
            // closes.
            GetUpdatedCheckedIn userDetails = new GetUpdatedCheckedIn(
                    Slot_Brother, Slot_Sister, Slot_Confirmation);
            namaz_BookedChecked.add(userDetails);

        } else if (localName.equalsIgnoreCase("Brothers")) {
            in_sl_brother = false;
        } else if (localName.equalsIgnoreCase("Sisters")) {
            in_sl_sister = false;
        } else if (localName.equalsIgnoreCase("Confirmation")) {
            in_sl_confirmation = false;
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

/*
 * Collects one GetReservedRecordForAdmin per table1 element during a SAX parse, built from the
 * text of its Reserved_Brothers, Reserved_Sisters, Checked-In_Brothers and Checked-In_Sisters
 * children. startElement clears the row's values and raises a flag for the child being read.
 * characters appends text to every field whose flag is up. endElement lowers flags and, when
 * table1 closes, adds the record to userReservedDetails. The row values are static fields, so
 * every instance shares them and only one parse at a time can fill them.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetReservedRecordForAdmin;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerNamazTimingRecords extends DefaultHandler {
    /**
     * Gains one entry per closed table1, in document order; getReservedRecord returns this same
     * list object, and nothing here empties it between parses.
     */
    public List<GetReservedRecordForAdmin> userReservedDetails = new ArrayList<>();
    /**
     * None of these six are assigned anywhere in this class.
     */
    public static String NamazName, Namaz_ID, NamazTime, Jamaat_Time, Jamaat_Name, CurrentDate;
    private boolean in_NewDataSet = false;
    private boolean in_table1 = false;

    private boolean in_reserved_brother = false;
    private boolean in_reserved_sister = false;
    private boolean in_checked_brother = false;
    /**
     * Text of the current row's four counted children; each is set to "" when its element opens so
     * characters can append to it.
     */
    public static String ReservedBrother, ReservedSister, CheckedBrother,  CheckedSister;
    private boolean in_checked_sister = false;
    public HanldlerNamazTimingRecords() {
    }

    public List<GetReservedRecordForAdmin> getReservedRecord(){
        return userReservedDetails;
    }
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        // table1 is matched with exact case, while its children are matched ignoring case, so
        // "reserved_brothers" fills ReservedBrother but "Table1" does not open a row.
        if (localName.equals("table1")) {
            in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            ReservedBrother = ReservedSister = CheckedBrother = CheckedSister = null;
        } else if (localName.equalsIgnoreCase("Reserved_Brothers")) {
            in_reserved_brother = true;
            ReservedBrother = "";
        } else if (localName.equalsIgnoreCase("Reserved_Sisters")) {
            in_reserved_sister = true;
            ReservedSister = "";
        } else if (localName.equalsIgnoreCase("Checked-In_Brothers")) {
            in_checked_brother = true;
            CheckedBrother = "";
        } else if (localName.equalsIgnoreCase("Checked-In_Sisters")) {
            in_checked_sister = true;
            CheckedSister = "";
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        // SAX may hand one element's text over in several chunks, so each chunk is appended; "1"
        // then "2" gives "12". The four checks are independent, so a chunk read while two flags
        // are up goes to both fields.
        if (in_reserved_brother) {
            ReservedBrother += new String(ch, start, length);
            Log.v("ReservedBrother:",""+ReservedBrother);
        }
        if (in_reserved_sister) {
            ReservedSister += new String(ch, start, length);
            Log.v("ReservedSister:",""+ReservedSister);
        }
        if (in_checked_brother) {
            CheckedBrother += new String(ch, start, length);
            Log.v("CheckedBrother:",""+CheckedBrother);
        }
        if (in_checked_sister) {
            CheckedSister += new String(ch, start, length);
            Log.v("CheckedSister:",""+CheckedSister);
        }

    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = false;

            // Constructor order is brother reservations, sister reservations, brother check-ins,
            // sister check-ins; an empty child such as <Reserved_Sisters/> gets no characters call
            // and passes "".
            GetReservedRecordForAdmin userDetails = new GetReservedRecordForAdmin(
                    ReservedBrother, ReservedSister, CheckedBrother, CheckedSister);
            userReservedDetails.add(userDetails);

        } else if (localName.equalsIgnoreCase("Reserved_Brothers")) {
            in_reserved_brother = false;
        } else if (localName.equalsIgnoreCase("Reserved_Sisters")) {
            in_reserved_sister = false;
        } else if (localName.equalsIgnoreCase("Checked-In_Brothers")) {
            in_checked_brother = false;
        } else if (localName.equalsIgnoreCase("Checked-In_Sisters")) {
            in_checked_sister = false;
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

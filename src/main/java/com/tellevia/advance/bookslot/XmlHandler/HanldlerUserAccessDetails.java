/*
 * Reads three kinds of rows from one SAX parse: table1 rows become GetUserAccessDetails, table11
 * rows become GetSocailMediaDetails and table12 rows become GetSalahTableDetails, each kept in its
 * own list behind a getter. startElement raises a flag when a known child opens and, for most
 * children, resets its value to "". characters appends text under every raised flag. endElement
 * lowers the flag and, when a row closes, builds that row's record and resets its values to "".
 * Most values are static and shared across instances, but config_value and address text collect in
 * the instance strings Slot_URL1 and SalahAddress1.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetSalahTableDetails;
import com.tellevia.advance.masjid.utils.GetSocailMediaDetails;
import com.tellevia.advance.masjid.utils.GetUserAccessDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerUserAccessDetails extends DefaultHandler {
    public List<GetUserAccessDetails> userAccessDetails = new ArrayList<>();
    public List<GetSocailMediaDetails> getMediaDetails = new ArrayList<>();
    public List<GetSalahTableDetails> getSalahTableDetails = new ArrayList<>();

    /**
     * Running totals of config_value and address text; they are reset only when table11 or table12
     * closes, because those children's start tags do not clear them.
     */
    String Slot_URL1 = "",SalahAddress1 ="";
    /**
     * Slot_URL and SalahAddress hold only the latest text chunk; the others hold the whole text of
     * their element in the current row.
     */
    public static String Slot_Denied, Slot_Name, Slot_Vaccined, Slot_VURL, Slot_Media, Slot_URL,
    SalahTable, SalahAddress, SalahPhone, SalahEmail,SalahWebsite,MasjidActive;

    private boolean in_NewDataSet = false;

    /**
     * Flags grouped by row kind: table1 (denied, vaccinated, Name, v_url), table11 (parameter,
     * config_value) and table12 (DisplaySalahTable, address, phone, email, website, active).
     */
    private boolean in_table1 = false;
    private boolean in_sl_denied = false;
    private boolean in_sl_vaccined = false;
    private boolean in_sl_name = false;
    private boolean in_sl_v_url = false;

    private boolean in_table11 = false;
    private boolean in_sl_paramenter = false;
    private boolean in_sl_urls = false;

    private boolean in_table12 = false;
    private boolean in_sl_salah_table = false;
    private boolean in_sl_address = false;
    private boolean in_sl_phone = false;
    private boolean in_sl_email = false;
    private boolean in_sl_website = false;
    private boolean in_sl_active = false;

    public HanldlerUserAccessDetails() {
    }

    public List<GetUserAccessDetails> getUserDetail(){
        return userAccessDetails;
    }

    public List<GetSalahTableDetails> getSalahTableDetail(){
        return getSalahTableDetails;
    }

    public List<GetSocailMediaDetails> getMediaDetail(){
        return getMediaDetails;
    }
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        // The three row checks are separate ifs, and only the table12 check heads the else-if
        // chain below; a table1 or table11 start still reaches that chain, but no child name
        // equals it, so nothing more happens.
        if (localName.equals("table1")) {
            in_table1 = true;

        }
        if (localName.equals("table11")) {
            in_table11 = true;

        }
        if (localName.equals("table12")) {
            in_table12 = true;

        }

        else if (localName.equalsIgnoreCase("denied")) {
            in_sl_denied = true;
            Slot_Denied = "";
        } else if (localName.equalsIgnoreCase("vaccinated")) {
            in_sl_vaccined = true;
            Slot_Vaccined = "";
        } else if (localName.equalsIgnoreCase("Name")) {
            in_sl_name = true;
            Slot_Name = "";
         } else if (localName.equalsIgnoreCase("v_url")) {
            in_sl_v_url = true;
            Slot_VURL = "";
         } else if (localName.equalsIgnoreCase("parameter")) {
            in_sl_paramenter = true;
            Slot_Media = "";
        } else if (localName.equalsIgnoreCase("config_value")) {
            // There is no reset here, so two config_value elements in one table11 row join into a
            // single string; "a" and "b" give "ab".
            in_sl_urls = true;
        } else if (localName.equalsIgnoreCase("DisplaySalahTable")) {
            in_sl_salah_table = true;
            SalahTable = "";
        } else if (localName.equalsIgnoreCase("address")) {
            // Like config_value, address leaves its text holder untouched; SalahAddress1 is
            // cleared when table12 closes.
            in_sl_address = true;
        } else if (localName.equalsIgnoreCase("phone")) {
            in_sl_phone = true;
            SalahPhone = "";
        } else if (localName.equalsIgnoreCase("email")) {
            in_sl_email = true;
            SalahEmail = "";
        } else if (localName.equalsIgnoreCase("website")) {
            in_sl_website = true;
            SalahWebsite = "";
        } else if (localName.equalsIgnoreCase("active")) {
            in_sl_active = true;
            MasjidActive = "";
        }


    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        // Text is appended because SAX can deliver an element's text in several chunks. Each check
        // is independent, so a chunk read while two flags are up lands in both fields.
        if (in_sl_denied) {
            Slot_Denied += new String(ch, start, length);
            Log.v("Slot_Denied:",""+Slot_Denied);
        }
        if (in_sl_vaccined) {
            Slot_Vaccined += new String(ch, start, length);
            Log.v("Slot_Vaccined:",""+Slot_Vaccined);
        }
        if (in_sl_name) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:",""+Slot_Name);
        }
        if (in_sl_v_url) {
            Slot_VURL += new String(ch, start, length);
            Log.v("Slot_VURL:",""+Slot_VURL);
        }

        // Slot_URL is overwritten with each chunk while Slot_URL1 keeps the whole text, so after
        // chunks "ab" and "cd" Slot_URL is "cd" and Slot_URL1 is "abcd".
        if (in_sl_urls) {
            Slot_URL = new String(ch, start, length);
            Slot_URL1 += Slot_URL;
            Log.v("Slot_URL:",""+Slot_URL1);
        }
        if (in_sl_paramenter) {
            Slot_Media += new String(ch, start, length);
            Log.v("Slot_Mediae:",""+Slot_Media);
        }


        if (in_sl_salah_table) {
            SalahTable += new String(ch, start, length);
            Log.v("SalahTable:",""+SalahTable);
        }
        if (in_sl_address) {
            // Same pattern as config_value: SalahAddress keeps the last chunk and SalahAddress1
            // the full address passed to the record.
            SalahAddress = new String(ch, start, length);
            SalahAddress1 += SalahAddress;
            Log.v("SalahAddress1:",""+SalahAddress1);
        }
        if (in_sl_phone) {
            SalahPhone += new String(ch, start, length);
            Log.v("SalahPhone:",""+SalahPhone);
        }
        if (in_sl_email) {
            SalahEmail += new String(ch, start, length);
            Log.v("SalahEmail:",""+SalahEmail);
        }
        if (in_sl_website) {
            SalahWebsite += new String(ch, start, length);
            Log.v("SalahWebsite:",""+SalahWebsite);
        }
        if (in_sl_active) {
            MasjidActive += new String(ch, start, length);
            Log.v("MasjidActive:",""+MasjidActive);
        }


    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = false;

            // The record takes the values as they stand at the end tag. They are then set to ""
            // rather than null, so a later row without, for example, v_url passes "". The first
            // row of a parse passes whatever those static fields held before it.
            GetUserAccessDetails userDetails = new GetUserAccessDetails(
                    Slot_Denied, Slot_Name, Slot_Vaccined, Slot_VURL);
            userAccessDetails.add(userDetails);
            Slot_Denied = "";
            Slot_Name = "";
            Slot_Vaccined = "";
            Slot_VURL = "";
        }
        if (localName.equals("table11")) {
            in_table11 = false;

            // Passes the accumulated config_value text first and the parameter text second.
            GetSocailMediaDetails mediaDetails = new GetSocailMediaDetails(
                    Slot_URL1, Slot_Media);
            getMediaDetails.add(mediaDetails);
            Slot_URL1 = "";
            Slot_URL = "";
            Slot_Media = "";
        }
        if (localName.equals("table12")) {
            in_table12 = false;

            // Uses SalahAddress1, the whole address, rather than SalahAddress, which holds only
            // the last chunk.
            GetSalahTableDetails timeTable = new GetSalahTableDetails(
                    SalahTable, SalahAddress1, SalahPhone, SalahEmail, SalahWebsite, MasjidActive);
            getSalahTableDetails.add(timeTable);
            SalahTable = "";
            SalahAddress = "";
            SalahAddress1 = "";
            SalahPhone = "";
            SalahEmail = "";
            SalahWebsite = "";
            MasjidActive = "";
        }
         else if (localName.equalsIgnoreCase("denied")) {
            in_sl_denied = false;
        } else if (localName.equalsIgnoreCase("vaccinated")) {
            in_sl_vaccined = false;
        } else if (localName.equalsIgnoreCase("Name")) {
            in_sl_name = false;
        } else if (localName.equalsIgnoreCase("v_url")) {
            in_sl_v_url = false;
        } else if (localName.equalsIgnoreCase("parameter")) {
            in_sl_paramenter = false;
        } else if (localName.equalsIgnoreCase("config_value")) {
            in_sl_urls = false;
        } else if (localName.equalsIgnoreCase("DisplaySalahTable")) {
            in_sl_salah_table = false;
        } else if (localName.equalsIgnoreCase("address")) {
            in_sl_address = false;
        } else if (localName.equalsIgnoreCase("phone")) {
            in_sl_phone = false;
        } else if (localName.equalsIgnoreCase("email")) {
            in_sl_email = false;
        } else if (localName.equalsIgnoreCase("website")) {
            in_sl_website = false;
        } else if (localName.equalsIgnoreCase("active")) {
            in_sl_active = false;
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

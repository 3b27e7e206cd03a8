/*
 * Parses an XML response with SAX into four lists of row objects: each table1 element becomes a
 * check-in booked slot, each table11 a masjid entry, each table13 a social media entry and each
 * table14 a salah table entry. When a field element opens, startElement raises its flag and clears
 * its string. While flags are up, characters appends the text chunks it receives to the matching
 * strings. endElement lowers the flag when a field closes, or, when a table closes, builds a row
 * from the strings and clears them. The field strings are static and so shared by all instances,
 * while each instance owns its lists, which the getters return.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetCheckInBookedSlot;
import com.tellevia.advance.masjid.utils.GetInstantMasjidDetails;
import com.tellevia.advance.masjid.utils.GetSalahTableDetails;
import com.tellevia.advance.masjid.utils.GetSocailMediaDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerInstantBookedSlot extends DefaultHandler {

    /**
     * Static holders for the current row's text. Each is null until its element first opens, and
     * the table end that uses it resets it to "". So a first row lacking an element passes null to
     * its constructor, while a later row lacking it passes "".
     */
    public static String Confird, Jamaat_Time, Jamaat_Name, Spots, NamazID, CheckMasjidName, CurrentDate, Slot_Name,Slot_URL,Slot_Media;
    /**
     * Filled at each table1 end in document order; getCheckInBookSlot returns this same list
     * object, not a copy.
     */
    public List<GetCheckInBookedSlot> namaz_CheckInBookSlot = new ArrayList<GetCheckInBookedSlot>();
    /**
     * table14 strings. SalahAddress holds only the latest text chunk, so the row takes the full
     * address from SalahAddress1.
     */
    public static String SalahTable,SalahAddress,SalahPhone,SalahEmail,SalahWebsite,MasjidActive;
    /**
     * table11 fields, matched by the element names sl_no, masjid_name and URL.
     */
    public static String MasjidID,MasjidName,MasjidURL;
    public List<GetSocailMediaDetails> getMediaDetails = new ArrayList<GetSocailMediaDetails>();
    public List<GetSalahTableDetails> getSalahTableDetails = new ArrayList<GetSalahTableDetails>();
    public List<GetInstantMasjidDetails> getMasjidDetails = new ArrayList<GetInstantMasjidDetails>();
    public static String Slot_True;
    /**
     * Per-instance accumulators for config_value and address text, because their static
     * counterparts are overwritten by each chunk rather than appended to. Both are cleared only
     * when table13 or table14 ends.
     */
    String Slot_URL1 = "",SalahAddress1 = "";



    /**
     * Each getter returns its live list, so it is complete only after the parse has finished.
     */
    public List<GetSalahTableDetails> getSalahTableDetail()
    {
        return getSalahTableDetails;
    }

    public List<GetSocailMediaDetails> getMediaDetail()
    {
        return getMediaDetails;
    }

    public List<GetInstantMasjidDetails> getMasjidDetail()
    {
        return getMasjidDetails;
    }


    public List<GetCheckInBookedSlot> getCheckInBookSlot() {
        return namaz_CheckInBookSlot;
    }




    /**
     * Each flag goes true when its element opens and false when it closes. characters appends text
     * only while a field flag is up, so whitespace between elements is dropped.
     */
    private boolean in_NewDataSet = false;

    private boolean in_table1 = false;
    private boolean in_confirm = false;
    private boolean in_jamat_time = false;
    private boolean in_jamat_name = false;
    private boolean in_spots = false;
    private boolean in_namaz_id = false;
    private boolean in_masjid_name = false;
    private boolean in_current_date = false;

    private boolean in_table11 = false;
    private boolean in_sl_masjid_id = false;
    private boolean in_sl_masjid_name = false;
    private boolean in_sl_masjid_url = false;

    private boolean in_table13 = false;
    private boolean in_sl_paramenter = false;
    private boolean in_sl_urls = false;

    private boolean in_table14 = false;
    private boolean in_sl_salah_table = false;
    private boolean in_sl_address = false;
    private boolean in_sl_phone = false;
    private boolean in_sl_email = false;
    private boolean in_sl_website = false;
    private boolean in_sl_active = false;




    /**
     * Table names are matched case-sensitively and field names ignoring case. Only a whole-name
     * match counts, so MasjidName and masjid_name go to different fields.
     */
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = true;
        }


        // These table checks are separate ifs, so they do not block the field chain below. The
        // table names then reach the chain and match no branch.
        if (localName.equals("table11")) {
            in_table11 = true;
        }
        if (localName.equals("table13")) {
            in_table13 = true;
        }

        // table14 heads the else-if chain, so its start never reaches a field branch.
        if (localName.equals("table14")) {
            in_table14 = true;
        } else if (localName.equalsIgnoreCase("CONFIRMATION")) {
            in_confirm = true;
            Confird = "";
        } else if (localName.equalsIgnoreCase("Jamat_Time")) {
            in_jamat_time = true;
            Jamaat_Time = "";
        } else if (localName.equalsIgnoreCase("Jamat_name")) {
            in_jamat_name = true;
            Jamaat_Name = "";
        } else if (localName.equalsIgnoreCase("Spots")) {
            in_spots = true;
            Spots = "";
        } else if (localName.equalsIgnoreCase("Namaz_Id")) {
            in_namaz_id = true;
            NamazID = "";
        } else if (localName.equalsIgnoreCase("MasjidName")) {
            in_masjid_name = true;
            CheckMasjidName = "";
        } else if (localName.equalsIgnoreCase("CurrentDate")) {
            in_current_date = true;
            CurrentDate = "";
        } else if (localName.equalsIgnoreCase("parameter")) {
            in_sl_paramenter = true;
            Slot_Media = "";
        } else if (localName.equalsIgnoreCase("config_value")) {
            in_sl_urls = true;
        } else if (localName.equalsIgnoreCase("DisplaySalahTable")) {
            in_sl_salah_table = true;
            SalahTable = "";
        } else if (localName.equalsIgnoreCase("address")) {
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
        }  else if (localName.equalsIgnoreCase("sl_no")) {
            in_sl_masjid_id = true;
            MasjidID = "";
        } else if (localName.equalsIgnoreCase("masjid_name")) {
            in_sl_masjid_name = true;
            MasjidName = "";
        } else if (localName.equalsIgnoreCase("URL")) {
            in_sl_masjid_url = true;
            MasjidURL = "";
        }

    }


    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Only one table1 field takes the text, and each call appends its chunk.
        if (in_confirm) {
            Confird += new String(ch, start, length);
            Log.v("Confird:", "" + Confird);
        } else if (in_jamat_time) {
            Jamaat_Time += new String(ch, start, length);
            Log.v("Jamaat_Time:", "" + Jamaat_Time);
        } else if (in_jamat_name) {
            Jamaat_Name += new String(ch, start, length);
            Log.v("Jamaat_Name:", "" + Jamaat_Name);
        } else if (in_spots) {
            Spots += new String(ch, start, length);
            Log.v("Spots:", "" + Spots);
        } else if (in_namaz_id) {
            NamazID += new String(ch, start, length);
            Log.v("NamazID:", "" + NamazID);
        } else if (in_masjid_name) {
            CheckMasjidName += new String(ch, start, length);
            Log.v("CheckMasjidName:", "" + CheckMasjidName);
        } else if (in_current_date) {
            CurrentDate += new String(ch, start, length);
            Log.v("CurrentDate:", "" + CurrentDate);
        }



        // SAX may split one element's text across calls. Slot_URL keeps only the last chunk, while
        // Slot_URL1 joins them: chunks "ab" then "cd" leave Slot_URL as "cd" and Slot_URL1 as
        // "abcd".
        if (in_sl_urls) {
            Slot_URL = new String(ch, start, length);
            Slot_URL1 = Slot_URL1+Slot_URL;
            Log.v("Slot_URL:", "" + Slot_URL1);
        }

        if (in_sl_paramenter) {
            Slot_Media += new String(ch, start, length);
            Log.v("Slot_Mediae:", "" + Slot_Media);
        }


        // From here each field has its own if rather than an else-if, so text goes to every one of
        // these fields whose element is open at the time.
        if (in_sl_salah_table) {
            SalahTable += new String(ch, start, length);
            Log.v("SalahTable:", "" + SalahTable);
        }

        // Same pattern as Slot_URL: chunks "12 Main" and " St" leave SalahAddress as " St" and
        // SalahAddress1 as "12 Main St".
        if (in_sl_address) {
            SalahAddress = new String(ch, start, length);
            SalahAddress1 = SalahAddress1+SalahAddress;
            Log.v("SalahAddress1:", "" + SalahAddress1);
        }
        if (in_sl_phone) {
            SalahPhone += new String(ch, start, length);
            Log.v("SalahPhone:", "" + SalahPhone);
        }

        if (in_sl_email) {
            SalahEmail += new String(ch, start, length);
            Log.v("SalahEmail:", "" + SalahEmail);
        }

        if (in_sl_website) {
            SalahWebsite += new String(ch, start, length);
            Log.v("SalahWebsite:", "" + SalahWebsite);
        }
        if (in_sl_active) {
            MasjidActive += new String(ch, start, length);
            Log.v("MasjidActive:", "" + MasjidActive);
        }
        if (in_sl_masjid_id) {
            MasjidID += new String(ch, start, length);
            Log.v("MasjidID:", "" + MasjidID);
        }

        if (in_sl_masjid_name) {
            MasjidName += new String(ch, start, length);
            Log.v("MasjidName:", "" + MasjidName);
        }

        if (in_sl_masjid_url) {
            MasjidURL += new String(ch, start, length);
            Log.v("MasjidURL:", "" + MasjidURL);
        }

    }


    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startDocument() throws SAXException {
    }


    /**
     * A table end turns the collected strings into one row, then clears them so the next row of
     * that table starts from "". A field end only lowers its flag.
     */
    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        if (localName.equals("table1")) {
            in_table1 = false;
            // add it to the list
            GetCheckInBookedSlot scheduleList = new GetCheckInBookedSlot(Confird, Jamaat_Time,
                    Jamaat_Name, Spots, NamazID, CheckMasjidName, CurrentDate);
            // The row takes the seven values in the order confirmation, time, name, spots, id,
            // masjid name, date.
            namaz_CheckInBookSlot.add(scheduleList);

            Confird = "";
            Jamaat_Time = "";
            Jamaat_Name = "";
            Spots = "";
            NamazID = "";
            CheckMasjidName = "";
            CurrentDate = "";
        }

        if (localName.equals("table11")) {
            in_table11 = false;
            // add it to the list
            GetInstantMasjidDetails scheduleList = new GetInstantMasjidDetails(MasjidID,MasjidName, MasjidURL);
            // Built from sl_no, masjid_name and URL text, in that order.
            getMasjidDetails.add(scheduleList);

            MasjidID = "";
            MasjidName = "";
            MasjidURL = "";
        }

        if (localName.equals("table13")) {
            in_table13 = false;
            // add it to the list
            GetSocailMediaDetails scheduleList = new GetSocailMediaDetails(Slot_URL1, Slot_Media);
            // Uses the joined Slot_URL1 rather than Slot_URL, which holds only the final chunk.
            getMediaDetails.add(scheduleList);

            Slot_URL1 = "";
            Slot_URL = "";
            Slot_Media = "";
        }


        // table14 heads this chain as in startElement, so its end clears no field flag.
        if (localName.equals("table14")) {
            in_table14 = false;
            // add it to the list
            GetSalahTableDetails scheduleList = new GetSalahTableDetails(SalahTable, SalahAddress1,
                    SalahPhone, SalahEmail, SalahWebsite, MasjidActive);
            // Passes SalahAddress1, the joined address text, not the last-chunk SalahAddress.
            getSalahTableDetails.add(scheduleList);

            SalahTable = "";
            SalahAddress = "";
            SalahAddress1 = "";
            SalahPhone = "";
            SalahEmail = "";
            SalahWebsite = "";
            MasjidActive = "";
        } else if (localName.equalsIgnoreCase("CONFIRMATION")) {
            in_confirm = false;
        } else if (localName.equalsIgnoreCase("Jamat_Time")) {
            in_jamat_time = false;
        } else if (localName.equalsIgnoreCase("Jamat_name")) {
            in_jamat_name = false;
        } else if (localName.equalsIgnoreCase("Spots")) {
            in_spots = false;
        } else if (localName.equalsIgnoreCase("Namaz_Id")) {
            in_namaz_id = false;
        } else if (localName.equalsIgnoreCase("MasjidName")) {
            in_masjid_name = false;
        } else if (localName.equalsIgnoreCase("CurrentDate")) {
            in_current_date = false;
        }  else if (localName.equalsIgnoreCase("parameter")) {
            in_sl_paramenter = false;
        } else if (localName.equalsIgnoreCase("config_value")) {
            in_sl_urls = false;
        }

        else if (localName.equalsIgnoreCase("DisplaySalahTable")) {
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
        } else if (localName.equalsIgnoreCase("sl_no")) {
            in_sl_masjid_id = false;
        } else if (localName.equalsIgnoreCase("masjid_name")) {
            in_sl_masjid_name = false;
        } else if (localName.equalsIgnoreCase("URL")) {
            in_sl_masjid_url = false;
        }

    }

}

package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetVaccinationDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that adds one GetVaccinationDetails per table1 element, in document order.
 */
public class HanldlerGetVanccinationDetails extends DefaultHandler {
    public List<GetVaccinationDetails> namaz_registration = new ArrayList<GetVaccinationDetails>();

    /**
     * Static, so shared across instances. Each row starts them at null, so a row missing an
     * element gives null.
     */
    public static String Slot_Id;
    public static String Slot_Name;
    public static String Slot_QRCode;
    public static String Slot_Email;
    public static String Slot_Phone;
    public static String Slot_MasjidID;
    public static String Slot_Denied;
    public static String Slot_Vaccinated;

    private boolean in_NewDataSet = false;



    private boolean in_table1 = false;
    private boolean in_sl_id = false;
    private boolean in_sl_name = false;
    private boolean in_sl_qr_code = false;
    private boolean in_sl_email = false;
    private boolean in_sl_phone = false;
    private boolean in_sl_masjid_id = false;
    private boolean in_sl_denied = false;
    private boolean in_sl_vaccinated  = false;


    public List<GetVaccinationDetails> getVaccination() {
        return namaz_registration;
    }

    @Override
    // Is called when tag starts (Example: <name> )
    public void startElement(String url, String localName, String qName, Attributes attributes) throws SAXException {

        // Element-to-field mapping: registration_id goes to Slot_Id, denied to Slot_Denied and
        // vaccinated to Slot_Vaccinated. Name, email, phone and masjid_id go to their like-named
        // fields. Only table1 is case-sensitive.
        if (localName.equals("table1")) {
            this.in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Id = Slot_Name = Slot_Email = Slot_Phone = Slot_MasjidID = Slot_Denied = Slot_Vaccinated = null;
        }  else if (localName.equalsIgnoreCase("registration_id")) {
            this.in_sl_id = true;
            Slot_Id = "";
        } else if (localName.equalsIgnoreCase("name")) {
            this.in_sl_name = true;
            Slot_Name = "";
        } else if (localName.equalsIgnoreCase("email")) {
            this.in_sl_email = true;
            Slot_Email = "";
        } else if (localName.equalsIgnoreCase("phone")) {
            this.in_sl_phone = true;
            Slot_Phone = "";
        } else if (localName.equalsIgnoreCase("masjid_id")) {
            this.in_sl_masjid_id = true;
            Slot_MasjidID = "";
        } else if (localName.equalsIgnoreCase("denied")) {
            this.in_sl_denied = true;
            Slot_Denied = "";
        } else if (localName.equalsIgnoreCase("vaccinated")) {
            this.in_sl_vaccinated = true;
            Slot_Vaccinated = "";
        }
    }

    @Override
    // Is called when tag ends (Example: </name> )
    public void endElement(String uri, String localName, String qName) throws SAXException {

        if (localName.equals("table1")) {
            this.in_table1 = false;
            // The argument order must match the constructor: id, name, QR code, email, phone,
            // masjid id, denied, vaccinated.
            GetVaccinationDetails item = new GetVaccinationDetails(Slot_Id,Slot_Name,Slot_QRCode,Slot_Email,Slot_Phone,Slot_MasjidID
            ,Slot_Denied,Slot_Vaccinated);
            namaz_registration.add(item);
        }  else if (localName.equalsIgnoreCase("registration_id")) {
            this.in_sl_id = false;
        } else if (localName.equalsIgnoreCase("name")) {
            this.in_sl_name = false;
        } else if (localName.equalsIgnoreCase("email")) {
            this.in_sl_email = false;
        } else if (localName.equalsIgnoreCase("phone")) {
            this.in_sl_phone = false;
        } else if (localName.equalsIgnoreCase("masjid_id")) {
            this.in_sl_masjid_id = false;
        } else if (localName.equalsIgnoreCase("denied")) {
            this.in_sl_denied = false;
        } else if (localName.equalsIgnoreCase("vaccinated")) {
            this.in_sl_vaccinated = false;
        }


    }

    @Override
    // Is called when xml text content starts (Example:
    // <name>ABC</name>, this method is called for "ABC" )
    public void characters(char ch[], int start, int length) throws SAXException {

        // This is an else-if chain, so only the first open flag in this order receives the text,
        // unlike the sibling handlers. Each call appends, so split text is kept whole.
        if (this.in_sl_id) {
            Slot_Id += new String(ch, start, length);
            Log.v("Slot_Id:", "" + Slot_Id);
        } else if (this.in_sl_name) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:", "" + Slot_Name);
        } else if (this.in_sl_email) {
            Slot_Email += new String(ch, start, length);
            Log.v("Slot_Email:", "" + Slot_Email);
        } else if (this.in_sl_phone) {
            Slot_Phone += new String(ch, start, length);
            Log.v("Slot_Phone:", "" + Slot_Phone);
        } else if (this.in_sl_masjid_id) {
            Slot_MasjidID += new String(ch, start, length);
            Log.v("Slot_MasjidID:", "" + Slot_MasjidID);
        } else if (this.in_sl_denied) {
            Slot_Denied += new String(ch, start, length);
            Log.v("Slot_Denied:", "" + Slot_Denied);
        } else if (this.in_sl_vaccinated) {
            Slot_Vaccinated += new String(ch, start, length);
            // The tag reads Vaccined because this field holds the text of the vaccinated element.
            Log.v("Slot_Vaccined:", "" + Slot_Vaccinated);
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

/*
 * Turns a SAX stream of table1 rows into GetRegistrationId records, each carrying the text of the
 * row's Registration_Id, Name, QRCode, Email, Phone, Masjid_id, Masjid_name and URL children.
 * Opening table1 nulls all eight static values. Opening a known child sets its value to "" and
 * raises its flag, characters appends text to the flagged value, and closing the child lowers the
 * flag. Closing table1 packs the eight values into a record in namaz_registration, which
 * getRegistration_Id returns. Because the values are static, two instances parsing at the same
 * time would overwrite each other's rows.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetRegistrationId;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerRegistrationPage extends DefaultHandler {
    /**
     * Grows by one record per closed table1, in document order; nothing here clears it, so a
     * second parse with the same handler appends after the first parse's records.
     */
    public List<GetRegistrationId> namaz_registration = new ArrayList<>();
    /**
     * These are static, so values are shared across instances; each row starts them at null.
     */
    public static String Slot_Id, Slot_Name, Slot_QRCode, Slot_Email, Slot_Phone, Slot_MasjidID, Slot_MasjidName, Slot_MasjidURL;
    private boolean in_NewDataSet = false;
    private boolean in_table1 = false;
    /**
     * One flag per child element; each is true only between that element's start and end tags,
     * which is the span in which characters stores text.
     */
    private boolean in_sl_id = false;
    private boolean in_sl_name = false;
    private boolean in_sl_qr_code = false;
    private boolean in_sl_email = false;
    private boolean in_sl_phone = false;
    private boolean in_sl_masjid_id = false;
    private boolean in_sl_masjid_name = false;

    private boolean in_sl_url = false;
    public HanldlerRegistrationPage() {
    }

    public List<GetRegistrationId> getRegistration_Id(){
        return namaz_registration;
    }
    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {


        // Only an exact-case "table1" starts a row, while child names are compared ignoring case,
        // so "email" and "EMAIL" both fill Slot_Email.
        if (localName.equals("table1")) {
            in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Id = Slot_Name = Slot_QRCode = Slot_Email = Slot_Phone = Slot_MasjidID = Slot_MasjidName = Slot_MasjidURL = null;
        } else if (localName.equalsIgnoreCase("Registration_Id")) {
            in_sl_id = true;
            Slot_Id = "";
        } else if (localName.equalsIgnoreCase("Name")) {
            in_sl_name = true;
            Slot_Name = "";
        } else if (localName.equalsIgnoreCase("QRCode")) {
            in_sl_qr_code = true;
            Slot_QRCode = "";
        } else if (localName.equalsIgnoreCase("Email")) {
            in_sl_email = true;
            Slot_Email = "";
        } else if (localName.equalsIgnoreCase("Phone")) {
            in_sl_phone = true;
            Slot_Phone = "";
        } else if (localName.equalsIgnoreCase("Masjid_id")) {
            in_sl_masjid_id = true;
            Slot_MasjidID = "";
        } else if (localName.equalsIgnoreCase("Masjid_name")) {
            in_sl_masjid_name = true;
            Slot_MasjidName = "";
        } else if (localName.equalsIgnoreCase("URL")) {
            in_sl_url = true;
            Slot_MasjidURL = "";
        }
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {

        // Chunks are appended because SAX can split one element's text over several calls. The
        // else-if chain gives each chunk to at most one field, the first raised flag in this
        // order, so text of a Name nested inside Registration_Id would go to Slot_Id.
        if (in_sl_id) {
            Slot_Id += new String(ch, start, length);
            Log.v("Slot_Id:",""+Slot_Id);
        }
        else if (in_sl_name) {
            Slot_Name += new String(ch, start, length);
            Log.v("Slot_Name:",""+Slot_Name);
        }
        else if (in_sl_qr_code) {
            Slot_QRCode += new String(ch, start, length);
            Log.v("Slot_QRCodee:",""+Slot_QRCode);
        }
        else if (in_sl_email) {
            Slot_Email += new String(ch, start, length);
            Log.v("Slot_Email:",""+Slot_Email);
        }
        else if (in_sl_phone) {
            Slot_Phone += new String(ch, start, length);
            Log.v("Slot_Phone:",""+Slot_Phone);

        }
        else if (in_sl_masjid_id) {
            Slot_MasjidID += new String(ch, start, length);
            Log.v("Slot_MasjidID:",""+Slot_MasjidID);
        }
        else if (in_sl_masjid_name) {
            Slot_MasjidName += new String(ch, start, length);
            Log.v("Slot_MasjidName:",""+Slot_MasjidName);
        }
        else if (in_sl_url) {
            Slot_MasjidURL += new String(ch, start, length);
            Log.v("Slot_MasjidURL:",""+Slot_MasjidURL);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if (localName.equals("table1")) {
            in_table1 = false;

                // Arguments go in the order id, name, QR code, email, phone, masjid id, masjid
                // name, URL. A child absent from the row arrives as null, and an empty child as
                // "", since no characters call follows its start tag.
                GetRegistrationId userDetails = new GetRegistrationId(
                        Slot_Id, Slot_Name, Slot_QRCode, Slot_Email,Slot_Phone,
                        Slot_MasjidID, Slot_MasjidName, Slot_MasjidURL);
                namaz_registration.add(userDetails);


        }
        else if (localName.equalsIgnoreCase("Registration_Id")) {
            // Lowering the flag here ends collection for that field; later text in the same row,
            // such as whitespace before the next child, is then ignored.
            in_sl_id = false;
        }
        else if (localName.equalsIgnoreCase("Name")) {
            in_sl_name = false;
        }
        else if (localName.equalsIgnoreCase("QRCode")) {
            in_sl_qr_code = false;
        }
        else if (localName.equalsIgnoreCase("Email")) {
            in_sl_email = false;
        }
        else if (localName.equalsIgnoreCase("Phone")) {
            in_sl_phone = false;
        }
        else if (localName.equalsIgnoreCase("Masjid_id")) {
            in_sl_masjid_id = false;
        }
        else if (localName.equalsIgnoreCase("Masjid_name")) {
            in_sl_masjid_name = false;
        }
        else if (localName.equalsIgnoreCase("URL")) {
            in_sl_url = false;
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

/*
 * Parses an XML response with SAX and turns each table1 element into one
 * GetVerificationCodeDetails, built from its verification_code, email, registration_id and IsExist
 * children, collected in document order. startElement raises a flag for the child that just opened
 * and empties its static buffer. characters appends text to every buffer whose flag is up.
 * endElement lowers that flag or, when table1 closes, builds a row from the four buffers. Tag
 * names are matched ignoring case.
 */
package com.tellevia.advance.bookslot.XmlHandler;

import android.util.Log;

import com.tellevia.advance.masjid.utils.GetVerificationCodeDetails;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class HanldlerVerificationCodeDetails extends DefaultHandler {

    private boolean in_NewDataSet = false;
    private boolean in_table1 = false;
    /**
     * Each flag is true only between the start and end tag of its element, which is how characters
     * knows which buffer the text belongs to.
     */
    private boolean in_sl_code = false;
    private boolean in_sl_email = false;
    private boolean in_sl_reg = false;
    private boolean in_sl_isExist = false;

    /**
     * These fields are static, so every handler instance shares them and they stay set after
     * parsing. Each row starts them at null, so a row that lacks one of these elements gives null.
     */
    public static String Slot_Code;
    public static String Slot_Email;
    public static String Slot_Reg;
    public static String Slot_Exist;

    /**
     * Rows are added in document order. getUserDetail returns this same list, and nothing here
     * clears it, so a second parse with the same handler appends to it.
     */
    public List<GetVerificationCodeDetails> verificationtDetails = new ArrayList();

    public List<GetVerificationCodeDetails> getUserDetail() {
        return this.verificationtDetails;
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

        if (localName.equalsIgnoreCase("table1")) {
            this.in_table1 = true;
            // A row starts empty, so an element it lacks gives null, not the previous row's value.
            Slot_Code = Slot_Email = Slot_Reg = Slot_Exist = null;
        } else if (localName.equalsIgnoreCase("verification_code")) {
            this.in_sl_code = true;
            // Starting from an empty string lets characters append with +=; appending to null
            // would give text that begins with "null".
            Slot_Code = "";
        } else if (localName.equalsIgnoreCase("email")) {
            this.in_sl_email = true;
            Slot_Email = "";
        } else if (localName.equalsIgnoreCase("registration_id")) {
            this.in_sl_reg = true;
            Slot_Reg = "";
        } else if (localName.equalsIgnoreCase("IsExist")) {
            this.in_sl_isExist = true;
            Slot_Exist = "";
        }
    }

    /**
     * The parser may split one element's text across several calls, so each call appends. For
     * example, chunks "12" and "34" inside verification_code leave Slot_Code as "1234". Whitespace
     * between child tags is not added, because no flag is up then.
     */
    public void characters(char[] ch, int start, int length) throws SAXException {
        if (this.in_sl_code) {
            Slot_Code += new String(ch, start, length);
        }
        if (this.in_sl_email) {
            Slot_Email += new String(ch, start, length);
            Log.v("Slot_Email:", "" + Slot_Email);
        }
        if (this.in_sl_reg) {
            Slot_Reg += new String(ch, start, length);
            Log.v("Slot_Reg:", "" + Slot_Reg);
        }
        if (this.in_sl_isExist) {
            Slot_Exist += new String(ch, start, length);
            Log.v("Slot_Exist:", "" + Slot_Exist);
        }
    }

    public void endElement(String uri, String localName, String qName) throws SAXException {

        if (localName.equalsIgnoreCase("table1")) {
            this.in_table1 = false;
            // Arguments go in the order code, email, registration, exist, and each is whatever its
            // buffer holds when table1 closes.
            GetVerificationCodeDetails glvd = new GetVerificationCodeDetails(Slot_Code, Slot_Email, Slot_Reg, Slot_Exist);
            this.verificationtDetails.add(glvd);
        } else if (localName.equalsIgnoreCase("verification_code")) {
            this.in_sl_code = false;
        } else if (localName.equalsIgnoreCase("email")) {
            this.in_sl_email = false;
        } else if (localName.equalsIgnoreCase("registration_id")) {
            this.in_sl_reg = false;
        } else if (localName.equalsIgnoreCase("IsExist")) {
            this.in_sl_isExist = false;
        }
    }

    /**
     * Nothing is done at document boundaries, so neither the list nor the static buffers are reset
     * here.
     */
    public void endDocument() throws SAXException {

    }

    public void startDocument() throws SAXException {

    }
}

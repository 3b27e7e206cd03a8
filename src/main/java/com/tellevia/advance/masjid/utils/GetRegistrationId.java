/*
 * Holds a registration record as eight strings: id, name, QR code, email, phone, and the masjid's
 * id, name and URL. Each is stored as passed and read back unchanged through its getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetRegistrationId {
    public String slot_id,slot_name,slot_qr_code,slot_email,slot_phone,slot_masjid_id,slot_masjid_name,slot_masjid_url;

    /**
     * Parameters follow the field order exactly. All are strings, so a call that swaps two of
     * them, such as email and phone, compiles and stores each in the other's field.
     */
    public GetRegistrationId(String slot_id, String slot_name, String slot_qr_code,
                             String slot_email, String slot_phone, String slot_masjid_id,
                             String slot_masjid_name, String slot_masjid_url) {
        this.slot_id = slot_id;
        this.slot_name = slot_name;
        this.slot_qr_code = slot_qr_code;
        this.slot_email = slot_email;
        this.slot_phone = slot_phone;
        this.slot_masjid_id = slot_masjid_id;
        this.slot_masjid_name = slot_masjid_name;
        this.slot_masjid_url = slot_masjid_url;
    }

    public String getRegistration_Id(){
        return slot_id;
    }
    public String getRegistration_Name(){
        return slot_name;
    }
    /**
     * Returns the QR code value as text; nothing here builds or checks an image.
     */
    public String getRegistration_QRCode(){
        return slot_qr_code;
    }
    public String getRegistration_Email(){
        return slot_email;
    }
    public String getRegistration_Phone(){
        return slot_phone;
    }
    public String getRegistration_Masjid_ID(){
        return slot_masjid_id;
    }
    public String getRegistration_Masjid_Name(){
        return slot_masjid_name;
    }
    public String getRegistration_Masjid_URL(){
        return slot_masjid_url;
    }
}

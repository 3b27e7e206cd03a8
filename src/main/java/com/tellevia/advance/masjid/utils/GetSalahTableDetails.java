/*
 * Holds contact details for a salah table as six strings: URL, address, phone, email, website and
 * an active value, each returned by its own getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetSalahTableDetails {
    public String slot_url,slot_address,slot_phone,slot_email, slot_website,slot_active;

    /**
     * Arguments follow the field order; all six are strings, so a call that swaps phone and email
     * still compiles.
     */
    public GetSalahTableDetails(String slot_url, String slot_address,String slot_phone,String slot_email,String slot_website,String slot_active) {
        this.slot_url = slot_url;
        this.slot_address = slot_address;
        this.slot_phone = slot_phone;
        this.slot_email = slot_email;
        this.slot_website = slot_website;
        this.slot_active = slot_active;
    }

    public String getSalahTable_URL(){
        return  slot_url;
    }
    public String getSalahTable_Address(){
        return  slot_address;
    }
    public String getSalahTable_PhoneNo(){
        return  slot_phone;
    }
    public String getSalahTable_Email(){
        return  slot_email;
    }
    public String getSalahTable_Website(){
        return  slot_website;
    }
    /**
     * slot_active is a string, so any meaning it has is decided by the caller's comparison.
     */
    public String getSalahTable_Active(){
        return  slot_active;
    }
}

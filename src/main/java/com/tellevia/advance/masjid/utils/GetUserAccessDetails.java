package com.tellevia.advance.masjid.utils;

public class GetUserAccessDetails {
    public String slot_denied,slot_name,slot_vaccined,slot_v_url;

    /**
     * getUser_Validete returns slot_denied and getUser_VURL_QR returns slot_v_url. All four values
     * are stored as given, with no checks.
     */
    public GetUserAccessDetails(String slot_denied, String slot_name, String slot_vaccined, String slot_v_url) {
        this.slot_denied = slot_denied;
        this.slot_name = slot_name;
        this.slot_vaccined = slot_vaccined;
        this.slot_v_url = slot_v_url;
    }

    public String getUser_Validete(){
        return  slot_denied;
    }
    public String getUser_Name(){
        return  slot_name;
    }
    public String getUser_Vaccined(){
        return  slot_vaccined;
    }
    public String getUser_VURL_QR(){
        return  slot_v_url;
    }
}

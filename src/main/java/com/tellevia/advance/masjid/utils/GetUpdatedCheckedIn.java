package com.tellevia.advance.masjid.utils;

public class GetUpdatedCheckedIn {
    public String slot_id,slot_name,slot_url;

    /**
     * slot_id is read as the brother value, slot_name as the sister value, and slot_url as the
     * confirmation.
     */
    public GetUpdatedCheckedIn(String slot_id,String slot_name,String slot_url) {
        this.slot_id = slot_id;
        this.slot_name = slot_name;
        this.slot_url = slot_url;
    }

    public String getChecked_Brother(){
        return  slot_id;
    }
    public String getChecked_Sister(){
        return  slot_name;
    }
    public String getChecked_Confirmation(){
        return  slot_url;
    }
}

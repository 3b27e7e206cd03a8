/*
 * Holds one masjid entry as id, name and URL strings, the same three values as
 * GetInstantMasjidDetails but with the id getter named getMasjid_Id.
 */
package com.tellevia.advance.masjid.utils;

public class GetMasjidNameList {
    public String slot_id,slot_name,slot_url;

    /**
     * Arguments are id, name, url. getMasjid_Name returns the name.
     */
    public GetMasjidNameList(String slot_id, String slot_name, String slot_url) {
        this.slot_id = slot_id;
        this.slot_name = slot_name;
        this.slot_url = slot_url;
    }

    public String getMasjid_Id(){
        return  slot_id;
    }
    public String getMasjid_Name(){
        return  slot_name;
    }
    public String getMasjid_URL(){
        return  slot_url;
    }
}

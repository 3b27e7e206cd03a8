/*
 * Holds a masjid's id, name and URL as strings.
 */
package com.tellevia.advance.masjid.utils;

public class GetInstantMasjidDetails {
    public String slot_url,slot_name,slot_id;

    /**
     * Arguments are id, name, url; the fields are declared in a different order, but each is
     * assigned by name.
     */
    public GetInstantMasjidDetails(String slot_id,String slot_name,String slot_url) {
        this.slot_url = slot_url;
        this.slot_name = slot_name;
        this.slot_id = slot_id;
    }

    public String getMasjid_URL(){
        return  slot_url;
    }
    public String getMasjid_Name(){
        return  slot_name;
    }
    public String getMasjid_ID(){
        return  slot_id;
    }
}

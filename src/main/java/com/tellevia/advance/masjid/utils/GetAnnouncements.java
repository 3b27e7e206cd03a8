/*
 * Holds one announcement as five strings: name, details, start, end and URL, each stored as passed
 * and returned unchanged by its getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetAnnouncements {
    public String slot_name,slot_details,slot_start,slot_end,slot_url;

    /**
     * Name comes first in the arguments and details second. Each field is set exactly once, so the
     * order of the assignments has no effect.
     */
    public GetAnnouncements(String slot_name,String slot_details,String slot_start,String slot_end,String slot_url) {
    this.slot_details = slot_details;
        this.slot_name = slot_name;
        this.slot_start = slot_start;
        this.slot_end = slot_end;
        this.slot_url = slot_url;
    }
    public String getAnnouncements_Details(){
        return slot_details;
    }
    public String getAnnouncements_Name(){
        return slot_name;
    }
    public String getAnnouncements_Start(){
        return slot_start;
    }
    public String getAnnouncements_End(){
        return slot_end;
    }
    public String getAnnouncements_URL(){
        return slot_url;
    }
}

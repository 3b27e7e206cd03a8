/*
 * Holds one social media link as its URL and name.
 */
package com.tellevia.advance.masjid.utils;

public class GetSocailMediaDetails {
    public String slot_url,slot_name;

    /**
     * The URL comes before the name in the arguments.
     */
    public GetSocailMediaDetails(String slot_url, String slot_name) {
        this.slot_url = slot_url;
        this.slot_name = slot_name;
    }

    public String getMedia_URL(){
        return slot_url;
    }
    public String getMedia_Name(){
        return slot_name;
    }
}

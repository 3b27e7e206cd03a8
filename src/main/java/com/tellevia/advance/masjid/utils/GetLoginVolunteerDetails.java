/*
 * Holds a volunteer login result as five strings: status, user name, and the masjid's id, name and
 * URL, each returned by its own getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetLoginVolunteerDetails {
    public String Slot_Status,Slot_UserName,Slot_MasjidID,Slot_MasjidName,Slot_MasjidURL;

    public GetLoginVolunteerDetails(String slot_Status, String slot_UserName, String slot_MasjidID, String slot_MasjidName, String slot_MasjidURL) {
        this.Slot_Status    = slot_Status;
        this.Slot_UserName  = slot_UserName;
        this.Slot_MasjidID  = slot_MasjidID;
        this.Slot_MasjidName= slot_MasjidName;
        this.Slot_MasjidURL = slot_MasjidURL;
    }

    /**
     * Status is plain text, so callers compare the string itself; nothing here interprets it.
     */
    public String getVolunteerStatus(){
        return Slot_Status;
    }
    public String getVolunteerUserName(){
        return Slot_UserName;
    }
    public String getVolunteerMasjidID(){
        return Slot_MasjidID;
    }
    public String getVolunteerMasjidName(){
        return Slot_MasjidName;
    }
    public String getVolunteerMasjidURL(){
        return Slot_MasjidURL;
    }
}

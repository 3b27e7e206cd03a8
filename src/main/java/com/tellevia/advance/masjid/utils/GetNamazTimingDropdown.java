/*
 * Holds a namaz id and its jamaat name as strings.
 */
package com.tellevia.advance.masjid.utils;

public class GetNamazTimingDropdown {
    public String Jamaat_Name,Namaz_ID;

    /**
     * Id comes first, then name; getUser_Namaz_Name returns Jamaat_Name.
     */
    public GetNamazTimingDropdown(String namaz_ID, String jamaat_Name) {
        Namaz_ID = namaz_ID;
        Jamaat_Name = jamaat_Name;
    }

    public String getUser_Namaz_ID(){
        return Namaz_ID;
    }
    public String getUser_Namaz_Name(){
        return Jamaat_Name;
    }
}

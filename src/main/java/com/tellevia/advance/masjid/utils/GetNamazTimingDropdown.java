package com.tellevia.advance.masjid.utils;

public class GetNamazTimingDropdown {
    public String Jamaat_Name,Jamaat_Time;

    /**
     * getUser_Namaz_ID returns the first argument and getUser_Namaz_Name returns the second.
     */
    public GetNamazTimingDropdown(String jamaat_Time, String jamaat_Name) {
        Jamaat_Time = jamaat_Time;
        Jamaat_Name = jamaat_Name;
    }

    public String getUser_Namaz_ID(){
        return Jamaat_Time;
    }
    public String getUser_Namaz_Name(){
        return Jamaat_Name;
    }
}

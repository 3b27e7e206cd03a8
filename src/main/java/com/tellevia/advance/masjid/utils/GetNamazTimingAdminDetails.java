/*
 * Holds one namaz timing row: jamaat time and name, namaz id and current date, all as strings.
 */
package com.tellevia.advance.masjid.utils;

public class GetNamazTimingAdminDetails {
    public String Jamaat_Name, Jamaat_Time, Namaz_ID, CurrentDate;

    /**
     * Time comes before name in the arguments, the reverse of the field declaration order,
     * followed by id and date.
     */
    public GetNamazTimingAdminDetails(String jamaat_Time, String jamaat_Name, String namaz_ID, String currentDate) {
        Jamaat_Time = jamaat_Time;
        Jamaat_Name = jamaat_Name;
        Namaz_ID = namaz_ID;
        CurrentDate = currentDate;
    }

    public String getUser_JamaatTime(){
        return Jamaat_Time;
    }
    public String getUser_JamaatName(){
        return Jamaat_Name;
    }
    public String getUser_NamazID(){
        return Namaz_ID;
    }
    public String getUser_CurrentDate(){
        return CurrentDate;
    }
}

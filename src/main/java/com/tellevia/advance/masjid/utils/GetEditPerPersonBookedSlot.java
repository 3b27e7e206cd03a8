package com.tellevia.advance.masjid.utils;

public class GetEditPerPersonBookedSlot {
    public String PerPerson,Jamaat_Name,Jamaat_Time,Spots;

    /**
     * Only PerPerson is set. Jamaat_Name, Jamaat_Time and Spots stay null unless assigned directly.
     */
    public GetEditPerPersonBookedSlot(String perPerson) {
        PerPerson = perPerson;
    }

    public String getCheckIn_PerPerson(){
        return PerPerson;
    }
    public String getCheckIn_Jamat_Time(){
        return Jamaat_Time;
    }
    public String getCheckIn_Jamat_Name(){
        return Jamaat_Name;
    }
    public String getCheckIn_Spots(){
        return Spots;
    }
}

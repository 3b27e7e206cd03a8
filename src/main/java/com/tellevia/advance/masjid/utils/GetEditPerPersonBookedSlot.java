package com.tellevia.advance.masjid.utils;

public class GetEditPerPersonBookedSlot {
    public String Confird,Jamaat_Name,Jamaat_Time,Spots;

    /**
     * Only Confird is set. Jamaat_Name, Jamaat_Time and Spots stay null unless assigned directly.
     */
    public GetEditPerPersonBookedSlot(String confird) {
        Confird = confird;
    }

    public String getCheckIn_PerPerson(){
        return Confird;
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

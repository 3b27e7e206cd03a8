/*
 * Holds seven strings that describe a booked slot for check-in, each stored as given and returned
 * by a matching getter, with no parsing or checks.
 */
package com.tellevia.advance.masjid.utils;

public class GetCheckInBookedSlot {
    public String Confird,Jamaat_Name,Jamaat_Time,Spots,NamazID,CheckMasjidName,CurrentDate;

    /**
     * Jamaat time comes before jamaat name in the arguments, the reverse of the field declaration
     * order. All seven are strings, so swapped arguments still compile.
     */
    public GetCheckInBookedSlot(String confird, String jamaat_Time, String jamaat_Name, String spots, String namazID, String checkMasjidName, String currentDate) {
        // Confird is assigned without this; it still sets the field, because the parameter is
        // spelled in lower case.
        Confird = confird;
        this.Jamaat_Time = jamaat_Time;
        this.Jamaat_Name = jamaat_Name;
        this.Spots = spots;
        this.NamazID = namazID;
        this.CheckMasjidName = checkMasjidName;
        this.CurrentDate = currentDate;
    }

    public String getCheckIn_Confird(){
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
    public String getCheckIn_Namaz_ID(){
        return NamazID;
    }
    public String getCheckIn_MasjidName(){
        return CheckMasjidName;
    }
    public String getCheckIn_CurrentDate(){
        return CurrentDate;
    }
}

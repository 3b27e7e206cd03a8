/*
 * Holds nine strings for editing a reserved slot: date, jamaat time and name, namaz, Capacity and
 * Capacity_W, adhan, and Attendees and Attendees_W. Values are kept as text, so any arithmetic
 * needs parsing by the caller.
 */
package com.tellevia.advance.masjid.utils;

public class GetEditResrevBookedSlot {
    public String Cal_Date,Jamaat_Name,Jamaat_Time,Jamaat_Namaz,Capacity,Capacity_W,Adhan,Attendees,Attendees_W;

    /**
     * Time comes before name in the arguments. All nine parameters are strings, so a call that
     * swaps two of them still compiles.
     */
    public GetEditResrevBookedSlot(String cal_date, String jamaat_Time, String jamaat_Name, String jamaat_Namaz, String capacity, String capacity_W, String adhan, String attendees,String attendees_W) {
        this.Cal_Date = cal_date;
        this.Jamaat_Time = jamaat_Time;
        this.Jamaat_Name  = jamaat_Name;
        this.Jamaat_Namaz = jamaat_Namaz;
        this.Capacity = capacity;
        this.Capacity_W = capacity_W;
        this.Adhan = adhan;
        this.Attendees = attendees;
        this.Attendees_W = attendees_W;
    }

    public String getCheckIn_Cal_Date(){
        return Cal_Date;
    }
    public String getCheckIn_Jamat_Time(){
        return Jamaat_Time;
    }
    public String getCheckIn_Jamat_Name(){
        return Jamaat_Name;
    }
    public String getCheckIn_Jamat_Namaz(){
        return Jamaat_Namaz;
    }
    public String getCheckIn_Capacity(){
        return Capacity;
    }
    /**
     * Capacity_W is kept apart from Capacity, and Attendees_W apart from Attendees, each pair with
     * its own getters.
     */
    public String getCheckIn_Capacity_W(){
        return Capacity_W;
    }
    public String getCheckIn_Adhan(){
        return Adhan;
    }
    public String getCheckIn_Attendees(){
        return Attendees;
    }
    public String getCheckIn_Attendees_W(){
        return Attendees_W;
    }
}

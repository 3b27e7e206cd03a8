/*
 * Holds twelve strings that describe one namaz for booking: id, name, calendar date, jamaat time,
 * ReserveSlot, Capacity, adhan, NamazEnable, Reserve_Woman, Capacity_Woman, Allow_Namaz and
 * Max_Sports. Every value stays text, so callers must parse flags and counts themselves.
 */
package com.tellevia.advance.masjid.utils;

public class GetNamazDetails {

    public String NamazID,NamazName,CalDate,JamatTime,ReserveSlot,Capacity,Adhan,
            NamazEnable,Reserve_Woman,Capacity_Woman,Allow_Namaz,Max_Sports;

    /**
     * The twelve string parameters follow the field order exactly. A swapped pair still compiles,
     * so call sites must keep this order.
     */
    public GetNamazDetails(String namazID, String namazName, String calDate, String jamatTime, String reserveSlot, String capacity, String adhan, String namazEnable, String reserve_Woman, String capacity_Woman, String allow_Namaz, String max_Sports) {
        NamazID = namazID;
        NamazName = namazName;
        CalDate = calDate;
        JamatTime = jamatTime;
        ReserveSlot = reserveSlot;
        Capacity = capacity;
        Adhan = adhan;
        NamazEnable = namazEnable;
        Reserve_Woman = reserve_Woman;
        Capacity_Woman = capacity_Woman;
        Allow_Namaz = allow_Namaz;
        Max_Sports = max_Sports;
    }

    /**
     * Despite its name, this getter returns NamazID.
     */
    public String getBookSlot_Name_Id(){
        return NamazID;
    }
    public String getBookSlot_Namaz_Name(){
        return NamazName;
    }
    public String getBookSlot_Cal_Date(){
        return CalDate;
    }
    public String getBookSlot_Jamat_Time(){
        return JamatTime;
    }
    public String getBookSlot_Reserved_Slot(){
        return ReserveSlot;
    }
    public String getBookSlot_Capacity(){
        return Capacity;
    }
    public String getBookSlot_Adhan(){
        return Adhan;
    }
    public String getBookSlot_NamazEnable(){
        return NamazEnable;
    }
    public String getBookSlot_Reserved_Woman(){
        return Reserve_Woman;
    }
    public String getBookSlot_Capacity_Woman(){
        return Capacity_Woman;
    }
    public String getBookSlot_Allow_Namaz(){
        return Allow_Namaz;
    }
    /**
     * Returns Max_Sports exactly as stored; this class enforces no limit.
     */
    public String getBookSlot_Max_Sports(){
        return Max_Sports;
    }
}

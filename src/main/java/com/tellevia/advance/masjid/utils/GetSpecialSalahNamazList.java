/*
 * Holds one special salah entry as six strings: date, name, event date, event id, and the event's
 * from and to dates, each returned by its own getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetSpecialSalahNamazList {
    public String slot_date,slot_name,slot_events_date,events_id,events_fromdate,events_todate;

    /**
     * The last two parameters are events_todate then events_fromdate, the reverse of the field
     * order, so callers pass the end date before the start date.
     */
    public GetSpecialSalahNamazList(String slot_date, String slot_name, String slot_events_date, String events_id, String events_todate,String events_fromdate) {
            this.slot_date = slot_date;
            this.slot_name = slot_name;
            this.slot_events_date = slot_events_date;
            this.events_id = events_id;
            this.events_fromdate = events_fromdate;
            this.events_todate = events_todate;
    }

    public String getSalah_Namaz_Date(){
        return  slot_date;
    }
    public String getSalah_Namaz_Name(){
        return  slot_name;
    }
    public String getSalah_Event_Date(){
        return  slot_events_date;
    }
    public String getSalah_Events_ID(){
        return  events_id;
    }
    public String getSalah_Events_Fromdate(){
        return  events_fromdate;
    }
    public String getSalah_Events_Todate(){
        return  events_todate;
    }
}

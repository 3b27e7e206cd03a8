package com.tellevia.advance.masjid.utils;

public class AsrHanafiNamazTime {
    public String slot_id,slot_name;

    /**
     * Only slot_id is set here. slot_name stays null.
     */
    public AsrHanafiNamazTime(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getNamaz_AsrHanafi(){
        return  slot_id;
    }
}

package com.tellevia.advance.masjid.utils;

public class AsrHanafiNamazTime {
    public String asr_hanafi,slot_name;

    /**
     * Only asr_hanafi is set here. slot_name stays null.
     */
    public AsrHanafiNamazTime(String asr_hanafi) {
        this.asr_hanafi = asr_hanafi;
    }

    public String getNamaz_AsrHanafi(){
        return  asr_hanafi;
    }
}

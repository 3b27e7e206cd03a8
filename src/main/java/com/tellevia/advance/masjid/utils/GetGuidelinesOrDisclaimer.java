package com.tellevia.advance.masjid.utils;

public class GetGuidelinesOrDisclaimer {
    public String slot_id,slot_name,slot_quest;

    /**
     * getCheckIn_TermsCondition reads slot_id, getCheckIn_Disclaimer reads slot_name, and
     * getCheckIn_Questionnaire reads slot_quest.
     */
    public GetGuidelinesOrDisclaimer(String slot_id, String slot_name, String slot_quest) {
        this.slot_id = slot_id;
        this.slot_name = slot_name;
        this.slot_quest = slot_quest;
    }

    public String getCheckIn_TermsCondition(){
        return slot_id;
    }
    public String getCheckIn_Disclaimer(){
        return slot_name;
    }
    public String getCheckIn_Questionnaire(){
        return slot_quest;
    }
}

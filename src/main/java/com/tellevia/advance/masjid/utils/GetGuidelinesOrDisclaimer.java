/*
 * Holds three text values: terms and conditions, disclaimer and questionnaire. They are set once
 * in the constructor and read back through getters.
 */
package com.tellevia.advance.masjid.utils;

public class GetGuidelinesOrDisclaimer {
    public String terms_condition,disclaimer,questionnaire;

    /**
     * getCheckIn_TermsCondition reads terms_condition, getCheckIn_Disclaimer reads disclaimer, and
     * getCheckIn_Questionnaire reads questionnaire.
     */
    public GetGuidelinesOrDisclaimer(String terms_condition, String disclaimer, String questionnaire) {
        this.terms_condition = terms_condition;
        this.disclaimer = disclaimer;
        this.questionnaire = questionnaire;
    }

    /**
     * Nothing is defaulted, so this returns null if null was passed in.
     */
    public String getCheckIn_TermsCondition(){
        return terms_condition;
    }
    public String getCheckIn_Disclaimer(){
        return disclaimer;
    }
    public String getCheckIn_Questionnaire(){
        return questionnaire;
    }
}

package com.tellevia.advance.masjid.utils;

public class GetUpdatedCheckedIn {
    public String brothers,sisters,confirmation;

    /**
     * The brothers' value, the sisters' value and the confirmation, in that order.
     */
    public GetUpdatedCheckedIn(String brothers,String sisters,String confirmation) {
        this.brothers = brothers;
        this.sisters = sisters;
        this.confirmation = confirmation;
    }

    public String getChecked_Brother(){
        return  brothers;
    }
    public String getChecked_Sister(){
        return  sisters;
    }
    public String getChecked_Confirmation(){
        return  confirmation;
    }
}

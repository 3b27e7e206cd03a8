/*
 * Holds the id of a booked namaz slot as a string, returned by getBook_Slot_Id.
 */
package com.tellevia.advance.masjid.utils;

public class GetNamazBookedSlot {
    public String slot_id;

    public GetNamazBookedSlot(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getBook_Slot_Id(){
        return slot_id;
    }
}

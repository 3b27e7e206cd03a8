/*
 * Holds one slot id string for a cancellation, returned by its only getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetCancelBookedSlot {
    public String slot_id;

    public GetCancelBookedSlot(String slot_id) {
        this.slot_id = slot_id;
    }

    public String getCancelBookingSlot_Id(){
        return slot_id;
    }
}

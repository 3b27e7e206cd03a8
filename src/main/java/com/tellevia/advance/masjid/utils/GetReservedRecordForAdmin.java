/*
 * Holds four strings for an admin record: ReservedBrother, ReservedSister, CheckedBrother and
 * CheckedSister, each returned by a getUser_ getter.
 */
package com.tellevia.advance.masjid.utils;

public class GetReservedRecordForAdmin {
    public String ReservedBrother, ReservedSister, CheckedBrother, CheckedSister;

    /**
     * The order is reserved brother, reserved sister, checked brother, checked sister, the same
     * layout as GetReservedSlotAdminDetails.
     */
    public GetReservedRecordForAdmin(String reservedBrother, String reservedSister,
                                     String checkedBrother, String checkedSister) {
        ReservedBrother = reservedBrother;
        ReservedSister = reservedSister;
        CheckedBrother = checkedBrother;
        CheckedSister = checkedSister;
    }

    public String getUser_ReservedBrother(){
        return ReservedBrother;
    }
    public String getUser_ReservedSister(){
        return ReservedSister;
    }
    public String getUser_CheckedBrother(){
        return CheckedBrother;
    }
    public String getUser_CheckedSister(){
        return CheckedSister;
    }
}

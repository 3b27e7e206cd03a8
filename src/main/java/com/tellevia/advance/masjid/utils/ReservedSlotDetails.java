/*
 * Holds one slot row as seven strings set by position in the constructor. It adds a confirmation
 * value and an extra value to the five fields it shares with ReservedSlotDetailsForWoman.
 */
package com.tellevia.advance.masjid.utils;

public class ReservedSlotDetails {

	public String SequenceID,NamazID,NamazName,ReserveSlot,ReserveSlot_Woman,RConfirmation,RExtra;
	/**
	 * Capacity and JamatTime are never set here, so they start null and are only filled by direct
	 * assignment.
	 */
	public String Capacity, JamatTime;
	
	public ReservedSlotDetails(String sequenceId,String namazId,String namazName,String reserveSlot , String reserveSlotWoman,String confrmid,String extra) {
		
		this.SequenceID = sequenceId;
		this.NamazID = namazId;
		this.NamazName = namazName;
		this.ReserveSlot = reserveSlot;
		this.ReserveSlot_Woman = reserveSlotWoman;
		this.RConfirmation = confrmid;
		this.RExtra = extra;
	}
	
	public String getReservedSlot_Name_Id() {
		return NamazID; 
	}
	public String getReservedSlot_Namaz_Name() {
		return NamazName; 
	}
	public String getReservedSlot_Sequence_Id() {
		return SequenceID; 
	}
	public String getReservedSlot_Reserved_Slot() {
		return ReserveSlot; 
	}
	public String getReservedSlot_Reserved_Woman() {
		return ReserveSlot_Woman; 
	}
	public String getReservedSlot_Reserved_Confrid() {
		return RConfirmation; 
	}
	public String getReservedSlot_Reserved_Extra() {
		return RExtra; 
	}
}

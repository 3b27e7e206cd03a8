/*
 * Holds one slot row as five strings set by position. Its getters carry a _W suffix, except
 * getReservedSlot_Reserved_Woman, which returns ReserveSlot_Woman.
 */
package com.tellevia.advance.masjid.utils;

public class ReservedSlotDetailsForWoman {

	public String SequenceID,NamazID,NamazName,ReserveSlot,ReserveSlot_Woman;
	/**
	 * Capacity and JamatTime are not touched by the constructor and remain null until assigned
	 * directly.
	 */
	public String Capacity, JamatTime;
	
	public ReservedSlotDetailsForWoman(String sequenceId,String namazId,String namazName,String reserveSlot , String reserveSlotWoman) {
		
		this.SequenceID = sequenceId;
		this.NamazID = namazId;
		this.NamazName = namazName;
		this.ReserveSlot = reserveSlot;
		this.ReserveSlot_Woman = reserveSlotWoman;
	}
	
	public String getReservedSlot_Name_Id_W() {
		return NamazID; 
	}
	public String getReservedSlot_Namaz_Name_W() {
		return NamazName; 
	}
	public String getReservedSlot_Sequence_Id_W() {
		return SequenceID; 
	}
	public String getReservedSlot_Reserved_Slot_W() {
		return ReserveSlot; 
	}
	public String getReservedSlot_Reserved_Woman() {
		return ReserveSlot_Woman; 
	}
	
}

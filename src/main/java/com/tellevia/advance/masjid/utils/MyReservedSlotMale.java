/*
 * Holds one reserved prayer slot as plain strings, like MyReservedSlotFemale but with two more
 * fields: a prayer type and a second date string. Eleven constructor arguments fill the fields by
 * position, and each getter returns one field unchanged.
 */
package com.tellevia.advance.masjid.utils;

public class MyReservedSlotMale {
	
	public String SequenceID, NamazID, NamazName, ReserveSlot, ReserveSlot_Woman, RMasjidName, RMasjidID, RCurrentDate, RJamaat, RNamazType, RCurrentDateFormate;
	/**
	 * Capacity and JamatTime are left null by the constructor and have no getter, so they only
	 * hold a value if assigned directly.
	 */
	public String Capacity, JamatTime;
	
	/**
	 * Takes the same first nine arguments as MyReservedSlotFemale, plus namaztype and date_formate
	 * at the end. reserveSlotWoman lands in ReserveSlot_Woman.
	 */
	public MyReservedSlotMale(String sequenceId, String namazId, String namazName,String reserveSlot,String reserveSlotWoman,String masjid_name,String masjid_id, String current_date, String jamat, String namaztype, String date_formate) {
		
		this.SequenceID = sequenceId;
		this.NamazID = namazId;
		this.NamazName = namazName;
		this.ReserveSlot = reserveSlot;
		this.ReserveSlot_Woman = reserveSlotWoman;
		this.RMasjidName = masjid_name;
		this.RMasjidID = masjid_id;
		this.RCurrentDate = current_date;	
		this.RJamaat = jamat;
		this.RNamazType = namaztype;
		this.RCurrentDateFormate = date_formate;
		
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
	public String getReservedSlot_Reserved_MasjidName() {
		return RMasjidName; 
	}
	public String getReservedSlot_Reserved_MasjidID() {
		return RMasjidID; 
	}
	public String getReservedSlot_Reserved_Date() {
		return RCurrentDate; 
	}
	/**
	 * Returns date_formate, the eleventh argument, which is kept apart from RCurrentDate, the
	 * eighth. The two are stored independently, and nothing here keeps them consistent.
	 */
	public String getReservedSlot_Reserved_Date_Formate() {
		return RCurrentDateFormate; 
	}
	public String getReservedSlot_Reserved_Jamaat() {
		return RJamaat; 
	}
	public String getReservedSlot_Namaz_Type() {
		return RNamazType; 
	}
}

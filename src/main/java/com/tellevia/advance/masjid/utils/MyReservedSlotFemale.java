/*
 * Holds one reserved prayer slot as plain strings. The constructor fills nine fields by position,
 * and each getter returns one of them unchanged.
 */
package com.tellevia.advance.masjid.utils;

public class MyReservedSlotFemale {
	
	public String SequenceID, NamazID, NamazName, ReserveSlot, ReserveSlot_Woman, RMasjidName, RMasjidID, RCurrentDate, RJamaat;
	/**
	 * Capacity and JamatTime are not set by the constructor and have no getter here, so they stay
	 * null unless code assigns the public fields directly.
	 */
	public String Capacity, JamatTime;
	
	/**
	 * The nine arguments map to fields by position, so their order matters. reserveSlotWoman is
	 * stored in ReserveSlot_Woman.
	 */
	public MyReservedSlotFemale(String sequenceId, String namazId, String namazName,String reserveSlot,String reserveSlotWoman,String masjid_name,String masjid_id, String current_date, String jamat) {
		
		this.SequenceID = sequenceId;
		this.NamazID = namazId;
		this.NamazName = namazName;
		this.ReserveSlot = reserveSlot;
		this.ReserveSlot_Woman = reserveSlotWoman;
		this.RMasjidName = masjid_name;
		this.RMasjidID = masjid_id;
		this.RCurrentDate = current_date;	
		this.RJamaat = jamat;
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
	/**
	 * Unlike the other getters, this one has no _W suffix. Its name matches the same getter in
	 * MyReservedSlotMale, ReservedSlotDetails and ReservedSlotDetailsForWoman.
	 */
	public String getReservedSlot_Reserved_Woman() {
		return ReserveSlot_Woman; 
	}
	public String getReservedSlot_Reserved_MasjidName_W() {
		return RMasjidName; 
	}
	public String getReservedSlot_Reserved_MasjidID_W() {
		return RMasjidID; 
	}
	public String getReservedSlot_Reserved_Date_W() {
		return RCurrentDate; 
	}
	public String getReservedSlot_Reserved_Jamaat_W() {
		return RJamaat; 
	}
	
}

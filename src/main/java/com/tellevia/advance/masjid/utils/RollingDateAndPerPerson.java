package com.tellevia.advance.masjid.utils;

public class RollingDateAndPerPerson {

	public String slot_id;
	public String slot_name;

	public RollingDateAndPerPerson(String slot_id,String slot_name) {
		
		this.slot_id= slot_id;
		this.slot_name = slot_name;
	}

	/**
	 * Returns slot_id, the first constructor argument. getNamaz_Per_Person returns slot_name.
	 */
	public String getNamaz_Rolling_Date() {
		return slot_id; 
	}
	public String getNamaz_Per_Person() {
		return slot_name; 
	}
}

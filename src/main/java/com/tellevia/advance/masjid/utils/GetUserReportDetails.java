package com.tellevia.advance.masjid.utils;

/**
 * Holds two strings: getUser_Validete returns slot_id and getUser_Name returns slot_name.
 */
public class GetUserReportDetails {

	public String slot_id;
	public String slot_name;
	public GetUserReportDetails(String slot_id,String slot_name) {
		
		this.slot_id= slot_id;
		this.slot_name = slot_name;
		
	}
	public String getUser_Validete() {
		return slot_id; 
	}
	public String getUser_Name() {
		return slot_name; 
	}
	
}

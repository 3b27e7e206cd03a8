package com.tellevia.advance.masjid.utils;

/**
 * Holds two strings: getUser_Email returns slot_email and getUser_Name returns slot_name.
 */
public class GetUserReportDetails {

	public String slot_email;
	public String slot_name;
	public GetUserReportDetails(String slot_email,String slot_name) {
		
		this.slot_email= slot_email;
		this.slot_name = slot_name;
		
	}
	public String getUser_Email() {
		return slot_email; 
	}
	public String getUser_Name() {
		return slot_name; 
	}
	
}

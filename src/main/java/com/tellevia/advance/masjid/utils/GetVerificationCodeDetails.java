package com.tellevia.advance.masjid.utils;

public class GetVerificationCodeDetails {

	public String slot_id;
	public String slot_name;
	public String slot_reg;
	public String slot_exist;
	
	/**
	 * Stores four strings by position. getUser_Email returns slot_name, the second argument, and
	 * getUser_Registration_Id returns slot_reg.
	 */
	public GetVerificationCodeDetails(String slot_id,String slot_name,String slot_reg,String slot_exist) {
		
		this.slot_id= slot_id;
		this.slot_name = slot_name;
		this.slot_reg = slot_reg;
		this.slot_exist = slot_exist;
		
	}
	public String getUser_Verification() {
		return slot_id; 
	}
	public String getUser_Email() {
		return slot_name; 
	}
	public String getUser_Registration_Id() {
		return slot_reg; 
	}
	public String getUser_ExistUser() {
		return slot_exist; 
	}
}

/*
 * Carries four strings: a code, an email, a registration id and an existing-user value. Each is
 * set once by position and read back through its own getter, with no checking or conversion.
 */
package com.tellevia.advance.masjid.utils;

public class GetVerificationCodeDetails {

	public String slot_code;
	public String slot_email;
	public String slot_reg;
	public String slot_exist;
	
	/**
	 * Stores four strings by position. getUser_Email returns slot_email, the second argument, and
	 * getUser_Registration_Id returns slot_reg.
	 */
	public GetVerificationCodeDetails(String slot_code,String slot_email,String slot_reg,String slot_exist) {
		
		this.slot_code= slot_code;
		this.slot_email = slot_email;
		this.slot_reg = slot_reg;
		this.slot_exist = slot_exist;
		
	}
	public String getUser_Verification() {
		return slot_code; 
	}
	public String getUser_Email() {
		return slot_email; 
	}
	public String getUser_Registration_Id() {
		return slot_reg; 
	}
	/**
	 * Returns slot_exist, the fourth argument, as the raw string.
	 */
	public String getUser_ExistUser() {
		return slot_exist; 
	}
}

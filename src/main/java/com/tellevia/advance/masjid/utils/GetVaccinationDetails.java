/*
 * Holds eight strings for one registration, each set by position in the constructor and returned
 * unchanged by its own getter. Nothing is parsed, checked or converted, so every value keeps
 * whatever form the caller passed, null included.
 */
package com.tellevia.advance.masjid.utils;

public class GetVaccinationDetails {

	public String slot_id;
	public String slot_name;
	public String slot_qr_code;
	public String slot_email;
	public String slot_phone;
	public String slot_masjid_id;
	public String slot_denied;
	public String slot_vaccinated;
	
	/**
	 * The argument order must match the field order exactly. All eight parameters are Strings, so
	 * a swapped pair would still compile.
	 */
	public GetVaccinationDetails(String slot_id,String slot_name,String slot_qr_code,String slot_email,String slot_phone,String slot_masjid_id,String slot_denied,String slot_vaccinated) {
		
		this.slot_id= slot_id;
		this.slot_name = slot_name;
		this.slot_qr_code = slot_qr_code;
		this.slot_email = slot_email;
		this.slot_phone = slot_phone;
		this.slot_masjid_id = slot_masjid_id;
		this.slot_denied = slot_denied;
		this.slot_vaccinated = slot_vaccinated;
		
	}

	public String getRegistration_Id() {
		return slot_id; 
	}
	public String getRegistration_Name() {
		return slot_name; 
	}
	public String getRegistration_QRCode() {
		return slot_qr_code; 
	}
	public String getRegistration_Email() {
		return slot_email; 
	}
	public String getRegistration_Phone() {
		return slot_phone;
	}
	public String getRegistration_Masjid_ID() {
		return slot_masjid_id;
	}
	public String getRegistration_Denied() {
		return slot_denied; 
	}
	/**
	 * This getter returns slot_vaccinated, the eighth constructor argument.
	 */
	public String getRegistration_Vaccined() {
		return slot_vaccinated; 
	}
}

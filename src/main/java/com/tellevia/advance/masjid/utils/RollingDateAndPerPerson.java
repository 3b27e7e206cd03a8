/*
 * Carries two strings from one constructor call and hands each back through its own getter, with
 * no parsing or checking, so callers get exactly the text they supplied.
 */
package com.tellevia.advance.masjid.utils;

public class RollingDateAndPerPerson {

	public String rolling_date;
	public String per_person;

	public RollingDateAndPerPerson(String rolling_date,String per_person) {
		
		this.rolling_date= rolling_date;
		this.per_person = per_person;
	}

	/**
	 * Returns rolling_date, the first constructor argument. getNamaz_Per_Person returns per_person.
	 */
	public String getNamaz_Rolling_Date() {
		return rolling_date; 
	}
	public String getNamaz_Per_Person() {
		return per_person; 
	}
}

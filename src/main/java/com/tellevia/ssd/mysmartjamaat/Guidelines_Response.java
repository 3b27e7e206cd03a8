package com.tellevia.ssd.mysmartjamaat;

/**
 * Wraps one response string; the getter returns guideline unchanged.
 */
public class Guidelines_Response {
	public String guideline;
	public Guidelines_Response(String guideline)
	{
		this.guideline = guideline;
	}
	public String getGuidelines_response()
	{
		return guideline;
	}
}

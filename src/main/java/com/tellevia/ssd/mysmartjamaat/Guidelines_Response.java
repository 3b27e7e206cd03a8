package com.tellevia.ssd.mysmartjamaat;

/**
 * Wraps one response string; the getter returns login_response unchanged.
 */
public class Guidelines_Response {
	public String login_response;
	public Guidelines_Response(String login_response)
	{
		this.login_response = login_response;
	}
	public String getGuidelines_response()
	{
		return login_response;
	}
}

package com.tellevia.ssd.mysmartjamaat;

/**
 * Wraps one questionnaire line; the getter returns it unchanged.
 */
public class Questionnaire_Response {
	public String questionnaire_response;
	public Questionnaire_Response(String questionnaire_response)
	{
		this.questionnaire_response = questionnaire_response;
	}
	public String getQuestionnaire_Response()
	{
		return questionnaire_response;
	}
}

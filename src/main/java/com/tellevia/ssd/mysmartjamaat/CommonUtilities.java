/*
 * Static helpers that read the config_info preferences, check connectivity, validate simple text
 * input and show a short centered toast.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.Toast;

public final class CommonUtilities {

	public final static String NAMESPACE = "http://tempuri.org/";
	
	public static String getValueFromSP(Context con, String name) {

		SharedPreferences pref01 = con.getSharedPreferences(
				"config_info", 0);

		// Returns an empty string when the key is missing, so callers cannot tell a missing key
		// from a stored empty value.
		String type = pref01.getString(name, "");

		return type;
	}

	public static boolean getBooleanValueFromSP(Context con, String name) {

		SharedPreferences pref01 = con.getSharedPreferences(
				"config_info", 0);

		boolean type = pref01.getBoolean(name, false);

		return type;
	}

	public static boolean isConnectionAvailable(Context context) {

		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;
	}

	public static boolean isEmptyString(String check_IsEmpty) {

		return (check_IsEmpty == null || check_IsEmpty.isEmpty()) ? true : false;
	}

	public static boolean isValidEmailAddress(String email_Address) {
		String emailPattern = "[a-zA-Z][a-zA-Z0-9._-]+@[a-z0-9.-]+\\.+[a-z]+[a-zA-Z]";
		return email_Address.matches(emailPattern);
	}

	public static boolean isPasswordValid(String v_password) {
		// Accepts lengths 5 to 19 inclusive. A null password throws on length().
		if (v_password.length() > 4 & v_password.length() < 20)
			return true;
		else
			return false;
	}

	public static void ShowToastMessage(Context con, String name) {

		Toast msg = Toast.makeText(con, name, Toast.LENGTH_SHORT);
		msg.setGravity(Gravity.CENTER, 0, 0);
		msg.show();
	}

}

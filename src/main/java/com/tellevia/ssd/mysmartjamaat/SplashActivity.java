/*
 * Shows the splash layout and, once a network connection is confirmed, goes on to registration or
 * masjid selection, depending on whether a user code has been saved. onCreate calls
 * CheckInternetConnection, which either schedules the timer task in StartAnimations or shows a
 * dialog. With no network the user stays on the splash. The timer task reads config_info to pick
 * the next screen.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends Activity {

	/**
	 * Delay given to Timer.schedule, which reads it as milliseconds.
	 */
	private long splashDisplay = 3;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);

		CheckInternetConnection();

	}

	/**
	 * Needs an active network that reports both available and connected; returns true when the
	 * timer was scheduled and false when the dialog was shown.
	 */
	private boolean CheckInternetConnection() {

		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager.getActiveNetworkInfo() != null
				&& connectivityManager.getActiveNetworkInfo().isAvailable()
				&& connectivityManager.getActiveNetworkInfo().isConnected()) {
			System.out.println("Network connection available");

			StartAnimations();

			return true;
		} else {
			System.out.println("No Network Connection");

			alertDialog();

			return false;
		}
	}

	private void alertDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
		builder.setMessage("No Network Connection...!");

		// OK only closes the dialog; nothing runs the check again, so the app stays on the splash.
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int id) {


			}
		});
		builder.show();
	}

	/**
	 * Reads WiFi and mobile connection state separately and shows the two booleans joined together
	 * in a toast, e.g. "truefalse" for WiFi only.
	 */
	private BroadcastReceiver mConnReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			boolean isWifiConn = false;
			boolean isMobileConn = false;

			NetworkInfo networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			if (networkInfo != null) {
				isWifiConn = networkInfo.isConnected();
			}
			networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if (networkInfo != null) {
				isMobileConn = networkInfo.isConnected();
			}
			Log.d("network status", "wifi == " + isWifiConn + " and mobile == "
					+ isMobileConn);
			Toast.makeText(getApplicationContext(), "" + isWifiConn + isMobileConn, 5000).show();

		}
	};

	SharedPreferences appPrefs;
	private Locale myLocale;

	/**
	 * Replaces the locale in the resource configuration, so resources loaded afterwards use lang.
	 */
	public void setLocale(String lang) {

		myLocale = new Locale(lang);
		Resources res = getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		Configuration conf = res.getConfiguration();
		conf.locale = myLocale;
		res.updateConfiguration(conf, dm);

	}

	SharedPreferences sp_usercode;
	String UserCode;

	private void StartAnimations() {


		TimerTask task = new TimerTask() {


			@Override
			public void run() {

				sp_usercode = getSharedPreferences("config_info", Context.MODE_PRIVATE);

				UserCode = sp_usercode.getString("config_info_save", "iit").toString()
						.trim();
				Log.v("URL", "" + UserCode);
				// "iit" is the default when config_info_save is absent, meaning no user code is
				// saved yet. In that case registration opens and the splash finishes, so Back does
				// not return to it; otherwise SelectMasjid opens and the splash stays on the
				// stack.
				if (UserCode.equalsIgnoreCase("iit")) {
					Intent inTent = new Intent(SplashActivity.this, RegistrationPage.class);
					startActivity(inTent);
					finish();
				} else {

					Context context = getApplicationContext();
					Intent intent = new Intent(context, SelectMasjid.class);
					startActivity(intent);

				}
			}
		};

		Timer timer = new Timer();
		timer.schedule(task, splashDisplay);
	}
}

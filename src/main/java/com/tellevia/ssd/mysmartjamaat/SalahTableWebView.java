/*
 * Shows a masjid's salah-table web page in a WebView under a custom action bar title; the page
 * address comes from shared preferences written by another screen and is trimmed before it is
 * loaded.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

/**
 * SALAH TABLE screen: shows the masjid's salah-table page, whose address SelectMasjid saves in
 * salah_table_info / salah_table_info_save.
 */
public class SalahTableWebView extends Activity {

	WebView webSalahTable;
	SharedPreferences sp_SalahTable;
	String SalahTableURL;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.salah_table_web_view);

		ActionBar mActionBar = getActionBar();
		mActionBar.setCustomView(R.layout.action_bar_text);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayShowCustomEnabled(true);
		((TextView)findViewById(R.id.mytext)).setText("SALAH TABLE");

		sp_SalahTable = getSharedPreferences("salah_table_info", MODE_PRIVATE);
		// The empty default applies when no address has been saved yet; trim removes surrounding
		// whitespace so the stored address is loaded as written.
		SalahTableURL = sp_SalahTable.getString("salah_table_info_save", "").trim();

		webSalahTable = (WebView)findViewById(R.id.webSalahTable);
		// Setting a plain WebViewClient keeps links followed from the page inside this WebView
		// instead of handing them to another app.
		webSalahTable.setWebViewClient(new WebViewClient());
		webSalahTable.loadUrl(SalahTableURL);
	}
}

/*
 * Scanner screen from the ZXing embedded library that, on Back, starts VolunteerSalahList with
 * CLEAR_TOP and NEW_TASK flags instead of the default handling.
 */
package com.tellevia.ssd.mysmartjamaat;

import android.content.Intent;

import com.journeyapps.barcodescanner.CaptureActivity;

public class QRScanUserVerifiedVaccination extends CaptureActivity {
    @Override
    public void onBackPressed() {
        Intent startIntent = new Intent(getApplicationContext(),
                VolunteerSalahList.class);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(startIntent);
    }
}

package com.tellevia.ssd.mysmartjamaat;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scanner VolunteerScan starts to read a member's QR code; the text goes back to
 * VolunteerScan.onActivityResult.
 */
public class QrScanVolunteer extends CaptureActivity {
}

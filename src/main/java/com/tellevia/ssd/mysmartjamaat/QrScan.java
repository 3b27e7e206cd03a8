package com.tellevia.ssd.mysmartjamaat;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The scanner SelectMasjid starts to read a masjid's QR code; the text goes back to
 * SelectMasjid.onActivityResult.
 */
public class QrScan extends CaptureActivity {
}

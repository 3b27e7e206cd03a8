/*
 * Drives the main screen's QR scan button and what follows it: checking in an existing
 * reservation, the instant reservation screen, and the refusals. scan() taps the button, checks
 * that the QrScan activity was requested and hands a result back through Robolectric's activity
 * shadow, so each test chooses the scanned text. Setup sets the service clock to 16:30 before
 * signing in, and book() seeds reservations for salah 3 at masjid 1 today. Outcomes are read from
 * dialog texts, toasts, started intents and the service state; the QR bitmap shown on check-in is
 * decoded with ZXing.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.time.LocalDate;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;
import com.tellevia.stubs.service.ServiceState.Reservation;

/**
 * Checking in by scanning a masjid's QR code from the main screen, and the instant reservation it
 * leads to. The member's home masjid is As-Salam; the QR scanned is Al-Noor's (seed), where at
 * 04:30 PM the current salah is Asr (jamaat 05:00 PM, 80 + 30 spots, 4 per person).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCheckInTest {

    /**
     * The scanned text that identifies masjid 1; the variant with masjid=3 is used for the
     * inactive masjid.
     */
    private static final String AL_NOOR = "http://soap-service.example/checkin?masjid=1";
    /**
     * Reservations and expected dialog texts use this date, which appears in the dialog in
     * LocalDate's ISO form.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private ServiceStandIn service;
    private ServiceState state;
    private SelectMasjid main;
    private int member;

    @Before
    public void signedInAtHalfPastFour() {
        service = AppDriver.startService();
        state = service.state();
        // The clock is set before the main screen opens, so signing in and the scans that follow
        // see 16:30.
        at(16, 30);
        // The member's home masjid is 2, so scanning masjid 1 means checking in at a masjid other
        // than the member's own.
        main = MainScreenTest.signIn(service, 2);
        member = state.memberByPhone("5550002222").id;
    }

    @After
    public void stopService() {
        service.stop();
    }

    private void at(int hour, int minute) {
        AppDriver.clockAt(state, hour, minute);
    }

    /** Taps the scan button and hands the scanner's result back as the device would. */
    private void scan(String text) {
        // btn_covid is the scan button; its click must start QrScan, which is checked through the
        // next started intent.
        main.findViewById(R.id.btn_covid).performClick();
        Intent scanner = AppDriver.nextStarted();
        assertEquals(QrScan.class.getName(), scanner.getComponent().getClassName());
        // A null text models the user backing out, RESULT_CANCELED with no data; any other text
        // comes back as RESULT_OK carrying it under SCAN_RESULT.
        Intent result = text == null ? null : new Intent().putExtra("SCAN_RESULT", text);
        shadowOf(main).receiveResult(scanner, text == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        // settle runs the work the result starts, so the dialog or the next activity is in place
        // when scan returns.
        AppDriver.settle();
    }

    private Reservation book(int memberId, int men, int women) {
        // Seeds a regular ('N') reservation for salah 3, the Asr row at 16:30, at masjid 1 today
        // with the given brothers and sisters.
        return state.addReservation('N', memberId, 1, 0, 3, TODAY, men, women);
    }

    private static String qrText(ImageView view) throws Exception {
        // Copies the dialog image's pixels row by row and decodes them with ZXing; this checks
        // what the QR encodes, and it works because NATIVE graphics mode renders real pixels.
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** Scans Al-Noor without a reservation and opens the instant reservation the app asks for. */
    private InstantReserveSpots openInstant() {
        scan(AL_NOOR);
        return (InstantReserveSpots) AppDriver.follow();
    }

    private void submit(InstantReserveSpots instant) {
        // The confirmation dialog appears only when the screen's own checks pass; when a toast
        // refuses instead there is no dialog, hence the check before tapping OK.
        AppDriver.click(instant, R.id.btn_reserve);
        if (!AppDriver.dialogTexts().isEmpty()) {
            AppDriver.clickInDialog(R.id.btnOk);
        }
    }

    @Test
    public void scanWithAReservationChecksIn() throws Exception {
        Reservation r = book(member, 2, 1);
        scan(AL_NOOR);
        // Total Spots 3 is the seeded 2 brothers plus 1 sister; the third text is the dialog's
        // button.
        assertEquals(Arrays.asList("Check In Successful",
                "Masjid Al-Noor\n" + TODAY + "\nAsr : 05:00 PM\nTotal Spots : 3", "OK"), AppDriver.dialogTexts());
        // The QR in the check-in dialog encodes just the member's id as text.
        assertEquals(Integer.toString(member), qrText((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.img_QRCode)));
        assertTrue(r.checkedIn);
        // Checking in starts no other screen.
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void scanAgainWhenAlreadyCheckedIn() {
        book(member, 2, 1).checkedIn = true;
        scan(AL_NOOR);
        assertEquals(Arrays.asList("You have already Checked In",
                "Masjid Al-Noor\n" + TODAY + "\nAsr : 05:00 PM\nTotal Spots : 3", "OK"), AppDriver.dialogTexts());
    }

    @Test
    public void scanWithoutAReservationReservesInstantlyAndChecksIn() {
        // Another member holds 5 brothers and 2 sisters, so the instant screen shows 5/80 brothers
        // while the signed-in member has no booking here.
        book(state.addMember("Yusuf", "5550003333", "yusuf@example.org", TODAY, 1).id, 5, 2);
        InstantReserveSpots instant = openInstant();
        assertEquals("Instant Reservation", AppDriver.title(instant));
        assertEquals(Arrays.asList("Maryam", TODAY.toString(), "Masjid Al-Noor", "Asr 05:00 PM", "Brothers", "5/80"),
                AppDriver.texts(instant).subList(0, 6));
        // The scan also switches the stored masjid id to masjid 1, the one scanned.
        assertEquals("1", main.getSharedPreferences("masjid_list", 0).getString("spf_masjid_id", ""));

        // One tap on each plus button takes brothers from 1 to 2 and sisters from 0 to 1, so the
        // service ends with 5 + 2 = 7 and 2 + 1 = 3, and the dialog shows Total Spots 3.
        AppDriver.click(instant, R.id.plus_male);
        AppDriver.click(instant, R.id.plus_female);
        AppDriver.click(instant, R.id.btn_reserve);
        assertEquals("Are you sure you want to submit?", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnOk);

        assertEquals(Arrays.asList("Check In Successful", "Masjid Al-Noor\n" + TODAY + "\nAsr : 05:00 PM\nTotal Spots : 3"),
                AppDriver.dialogTexts().subList(0, 2));
        assertArrayEquals(new int[] {7, 3}, state.reserved('N', 1, 0, 3, TODAY));
        assertTrue(state.reservationOf(member, 'N', 1, 0, 3, TODAY).checkedIn);
        AppDriver.clickInDialog(R.id.btnDialogOk);
        // Dismissing the check-in dialog returns to the main screen.
        assertTrue(AppDriver.follow() instanceof SelectMasjid);
    }

    @Test
    public void cancelledScanOrATextThatIsNoMasjidQrChecksNothingIn() {
        // A cancelled scan, plain text, and a URL that is not a check-in link each end in a toast
        // only, with no dialog and no screen started.
        scan(null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
        scan("Masjid Al-Noor");
        assertEquals("Please scan valid Masjid QR Code for Instant Reservation", ShadowToast.getTextOfLatestToast());
        scan("https://example.org/search?q=masjid");
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.dialogTexts().isEmpty());
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void overCapacityIsRefusedOnTheScreenAndByTheService() {
        // 78 of 80 brothers' spots are taken, so typing 3 is refused on the screen because 78 + 3
        // > 80.
        book(state.addMember("Yusuf", "5550003333", "yusuf@example.org", TODAY, 1).id, 78, 0);
        InstantReserveSpots instant = openInstant();
        AppDriver.type(instant, R.id.edt_enterslot, "3");
        submit(instant);
        assertEquals("Spots requested exceeds Max available", ShadowToast.getTextOfLatestToast());

        // A request for 2 passes the screen's check against the 78 it loaded, but one more spot is
        // taken before submit, leaving 1. The service refuses with a dialog, and the totals stay
        // at 79 and 0.
        AppDriver.type(instant, R.id.edt_enterslot, "2");
        book(state.addMember("Idris", "5550004444", "idris@example.org", TODAY, 1).id, 1, 0); // taken meanwhile
        submit(instant);
        assertEquals(Arrays.asList("Spots requested exceeds Max available", "OK"), AppDriver.dialogTexts());
        assertArrayEquals(new int[] {79, 0}, state.reserved('N', 1, 0, 3, TODAY));
    }

    @Test
    public void moreThanThePerPersonLimitOrNoSpotIsRefused() {
        InstantReserveSpots instant = openInstant();
        // 3 + 2 = 5 breaks the limit of 4 per person, and 0 + 0 falls below the minimum of 1; both
        // are refused by toast, and the service holds no spots.
        AppDriver.type(instant, R.id.edt_enterslot, "3");
        AppDriver.type(instant, R.id.edt_enterslot_female, "2");
        submit(instant);
        assertEquals("Maximum Reservable Spots: 4", ShadowToast.getTextOfLatestToast());
        AppDriver.type(instant, R.id.edt_enterslot, "0");
        AppDriver.type(instant, R.id.edt_enterslot_female, "0");
        submit(instant);
        assertEquals("Please Reserve minimum 1 spot", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new int[] {0, 0}, state.reserved('N', 1, 0, 3, TODAY));
    }

    @Test
    public void cancelOnTheInstantScreenCancelsNothing() {
        // The member's only booking is for Isha, so the cancel on the Asr instant screen finds
        // nothing, and the Isha reservation is still the same object afterwards.
        Reservation isha = state.addReservation('N', member, 1, 0, 5, TODAY, 1, 0);
        InstantReserveSpots instant = openInstant();
        AppDriver.click(instant, R.id.btn_reserve_cancel);
        assertEquals("Are you sure you want to cancel?", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnOk);
        assertEquals("No Cancelled Slot.", ShadowToast.getTextOfLatestToast());
        assertEquals(isha, state.reservation(isha.id));
        assertNull(AppDriver.nextStarted());
    }

    @Test
    public void inactiveMasjidOrNoActiveSalahOpensNoReservation() {
        // Masjid 3 is not active for instant reservation, which the dialog reports instead of
        // opening the screen.
        scan("http://soap-service.example/checkin?masjid=3");
        assertEquals(Arrays.asList("No Active Masjid", "Currently this Masjid is not active for Instant Reservation", "OK"),
                AppDriver.dialogTexts());
        AppDriver.clickInDialog(R.id.btnDialogOk);

        // At 23:00 no salah is active, so even with an Isha booking the scan only reports No
        // Active Salah and leaves the booking unchecked.
        at(23, 0); // long after Isha
        Reservation isha = state.addReservation('N', member, 1, 0, 5, TODAY, 1, 0);
        scan(AL_NOOR);
        assertEquals("No Active Salah", AppDriver.dialogTexts().get(0));
        assertNull(AppDriver.nextStarted());
        assertFalse(isha.checkedIn);
    }

    @Test
    public void scanSendsTheTimeOfTheScan() {
        TimeZone opened = TimeZone.getDefault();
        try { // the wall clock an hour on from when the main screen opened
            // Shifting the default zone an hour ahead moves the wall clock forward. The scan must
            // send the time at the moment of scanning, which may be either of the two minutes read
            // around it if the minute turns during the scan.
            TimeZone.setDefault(new SimpleTimeZone(opened.getOffset(new Date().getTime()) + 3600000, "later"));
            SimpleDateFormat minute = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String before = minute.format(new Date());
            scan(AL_NOOR);
            assertTrue(main.format24Date, List.of(before, minute.format(new Date())).contains(main.format24Date));
        } finally {
            // The default time zone is shared by the whole process, so it is restored even when
            // the assertion fails.
            TimeZone.setDefault(opened);
        }
    }

    @Test
    public void aScanWhoseCallFailsShowsNoEarlierCheckIn() {
        // The first scan checks in successfully. After the service stops, the second scan must
        // show only the toast and not bring back the earlier check-in dialog.
        book(member, 2, 1);
        scan(AL_NOOR);
        AppDriver.clickInDialog(R.id.btnDialogOk);
        service.stop();
        scan(AL_NOOR);
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.dialogTexts().isEmpty());
    }

    @Test
    public void submitBeforeTheSpotsLoadedIsRefused() {
        scan(AL_NOOR);
        // The service stops right after the instant screen is requested, so its spot counts never
        // load, and submit is refused with a toast instead of a confirmation.
        service.stop();
        AppDriver.click(AppDriver.follow(), R.id.btn_reserve);
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
        assertTrue(AppDriver.dialogTexts().isEmpty());
    }

    @Test
    public void brothersPlusCountsOnFromATypedNumber() {
        InstantReserveSpots instant = openInstant();
        // The plus button adds one to whatever number is in the field, taking a typed 3 to 4.
        AppDriver.type(instant, R.id.edt_enterslot, "3");
        AppDriver.click(instant, R.id.plus_male);
        assertEquals("4", instant.edtBrothers.getText().toString());
    }
}

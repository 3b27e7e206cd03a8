/*
 * Drives the volunteer flows of the app under Robolectric, against a service that is started
 * before each test and stopped after it. Each test adds members and reservations to the service
 * state and fixes the service clock, which selects the active salah. The helpers form a chain:
 * openLogin reaches LoginVolunteer from a member's main screen, menu signs the volunteer in to
 * VolunteerSalahList, tap opens a menu item, and scan answers the scanner activity that a screen
 * started. Assertions read screen texts, dialog texts, toasts and the next started intent. Several
 * tests stop the service partway through a flow to show that a failed call does not reuse an
 * earlier good result.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tellevia.advance.masjid.utils.GetNamazTimingDropdown;
import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;

/**
 * A volunteer of Masjid Al-Noor (seed: bilal) signs in from a member's main screen, checks members
 * in by scanning their QR codes (their registration ids) and verifies a member's vaccination record.
 */
@RunWith(RobolectricTestRunner.class)
public class VolunteerTest {

    /**
     * Read once when the class loads, so every reservation date and every expected dialog date in
     * a run uses the same day.
     */
    private static final LocalDate TODAY = LocalDate.now();

    private ServiceStandIn service;
    private ServiceState state;
    /**
     * Set by openLogin and kept for later use: a second tap on the volunteer button, and reading
     * the icon.
     */
    private SelectMasjid main;

    @Before
    public void startService() {
        // A fresh service for each test; state is the handle for seeding members, reservations and
        // the clock.
        service = AppDriver.startService();
        state = service.state();
    }

    @After
    public void stopService() {
        // Runs even when a test already called stop() partway through.
        service.stop();
    }

    /** Maryam signs in (home masjid 1); her main screen's volunteer button opens the sign-in. */
    private LoginVolunteer openLogin() {
        // Signs a member in with home masjid 1 and keeps the main screen for later assertions.
        main = MainScreenTest.signIn(service, 1);
        AppDriver.click(main, R.id.btn_vol);
        return (LoginVolunteer) AppDriver.follow();
    }

    /**
     * Only types and taps; the caller decides whether to follow the screen that gets started.
     */
    private static void signInAs(LoginVolunteer login, String user, String password) {
        AppDriver.type(login, R.id.edtUserName, user);
        AppDriver.type(login, R.id.edtPassword, password);
        AppDriver.click(login, R.id.btnLogin);
    }

    /** Signs bilal in: the volunteer's menu. */
    private VolunteerSalahList menu() {
        // These are the volunteer's valid credentials; changing the password digits gives the
        // invalid sign-in dialog.
        signInAs(openLogin(), "bilal", "noor-1234");
        return (VolunteerSalahList) AppDriver.follow();
    }

    private static void tap(VolunteerSalahList menu, int position) {
        ListView list = (ListView) menu.findViewById(R.id.listViewSalah);
        // Needs the list to be laid out already, since getChildAt(position) is passed as the
        // clicked view; settle then lets the posted navigation run.
        list.performItemClick(list.getChildAt(position), position, position);
        AppDriver.settle();
    }

    /** Checks that the screen started that scanner and delivers the scanned text as its result. */
    private static void scan(Activity screen, Class<?> scanner, Object text) {
        // Fails at once if the screen started a scanner other than the expected one.
        Intent started = AppDriver.nextStarted();
        assertEquals(scanner.getName(), started.getComponent().getClassName());
        // The scanned value goes through toString(), so an id such as 999 arrives as "999" and a
        // name arrives unchanged.
        shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", text.toString()));
        AppDriver.settle();
    }

    private static void pick(VolunteerScan screen, int position) {
        ((Spinner) screen.findViewById(R.id.spinnerJamaat)).setSelection(position);
        // Settling runs the selection listener, which reloads the salah and its counts.
        AppDriver.settle();
    }

    /** Reserved brothers, sisters, checked-in brothers, sisters. */
    private static List<String> counts(VolunteerScan screen) {
        return Arrays.asList(MainScreenTest.text(screen, R.id.edt_ReservedBro), MainScreenTest.text(screen, R.id.edt_ReservedSis),
                MainScreenTest.text(screen, R.id.edt_CheckedBro), MainScreenTest.text(screen, R.id.edt_CheckedSis));
    }

    private int member(String name, String phone) {
        return state.addMember(name, phone, name.toLowerCase() + "@example.org", TODAY, 1).id;
    }

    @Test
    public void logInAndRememberMe() {
        LoginVolunteer login = openLogin();
        assertEquals("Sign In", AppDriver.title(login));
        // Tapped before signing in, so the username is remembered for the next visit.
        AppDriver.click(login, R.id.saveLoginCheckBox);
        signInAs(login, "bilal", "noor-1234");

        VolunteerSalahList menu = (VolunteerSalahList) AppDriver.follow();
        assertEquals(Arrays.asList("Regular Salah Check In", "Special Salah / Events Check In", "Verify Vax Record"),
                AppDriver.texts(menu));

        // Reopens sign-in from the same main screen to see what was remembered.
        AppDriver.click(main, R.id.btn_vol);
        LoginVolunteer again = (LoginVolunteer) AppDriver.follow();
        assertEquals("bilal", MainScreenTest.text(again, R.id.edtUserName));
        assertEquals("", MainScreenTest.text(again, R.id.edtPassword));
        // Only the username is prefilled; no password is stored in "loginPrefs".
        assertFalse(again.getSharedPreferences("loginPrefs", 0).contains("password"));
        assertTrue(((ToggleButton) again.findViewById(R.id.saveLoginCheckBox)).isChecked());
    }

    @Test
    public void wrongPasswordIsInvalidSignIn() {
        signInAs(openLogin(), "bilal", "noor-4321");
        assertEquals(Arrays.asList("Invalid Sign In", "Please enter valid Username and Password", "OK"),
                AppDriver.dialogTexts());
        // A failed sign-in starts no screen.
        assertNull(AppDriver.nextStarted());
    }

    /**
     * Menu item {@code item}: picks the one salah offered, sees the counts (2 + 1 and 1 + 0
     * reserved), scans {@code reserved} (2 + 1) twice and then {@code other}, and picks the salah
     * again to see the check-in counted.
     */
    private void checkIn(int item, String salah, int reserved, int other) {
        VolunteerSalahList menu = menu();
        tap(menu, item);
        VolunteerScan screen = (VolunteerScan) AppDriver.follow();
        // Matches the date line the scan screen prints; the "yyy" pattern still prints the full
        // year.
        String today = new SimpleDateFormat("EEEE, MMMM dd, yyy").format(new Date());
        assertTrue(MainScreenTest.text(screen, R.id.dateShow).startsWith("Bilal Rahman\nMasjid Al-Noor\n" + today + "\n"));
        AppDriver.click(screen, R.id.btn_QRCheckIn);
        // Check-in before a salah is chosen only shows a toast.
        assertEquals("Select Salah", ShadowToast.getTextOfLatestToast());

        pick(screen, 1);
        Spinner spinner = (Spinner) screen.findViewById(R.id.spinnerJamaat);
        // Two entries, with the salah at position 1.
        assertEquals(2, spinner.getCount());
        assertEquals(salah, ((GetNamazTimingDropdown) spinner.getSelectedItem()).getUser_Namaz_Name());
        // Reserved brothers 3 = 2 + 1 and sisters 1 = 1 + 0, from the reserved member and the
        // third member. The other member's reservations differ in date or salah, so they are not
        // counted.
        assertEquals(Arrays.asList("3", "1", "0", "0"), counts(screen));

        AppDriver.click(screen, R.id.btn_QRCheckIn);
        // First scan of a reserved member: the dialog repeats that reservation's 2 brother and 1
        // sister spots.
        scan(screen, QrScanVolunteer.class, reserved);
        assertEquals(Arrays.asList("Check In Successful",
                "Masjid Al-Noor\n" + TODAY + "\n" + salah + "\nBrother Spots : 2\nSister Spots : 1", "OK"),
                AppDriver.dialogTexts());
        AppDriver.clickInDialog(R.id.btnDialogOk);
        scan(screen, QrScanVolunteer.class, reserved);
        // The same QR scanned again is refused.
        assertEquals("Already Checked In", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);
        scan(screen, QrScanVolunteer.class, other);
        // The other member has no reservation matching this salah, day and masjid.
        assertEquals(Arrays.asList("Reservation Not Found", "No Reservation found for this Salah at this Masjid", "OK"),
                AppDriver.dialogTexts());

        pick(screen, 0);
        // Reselecting reloads the counts, which now show checked-in 2 brothers and 1 sister.
        pick(screen, 1);
        assertEquals(Arrays.asList("3", "1", "2", "1"), counts(screen));
    }

    @Test
    public void regularSalahCheckIn() {
        // 5:30 makes Fajr the active regular salah. The other member's reservations are for
        // tomorrow or for a different salah id, so neither matches.
        AppDriver.clockAt(state, 5, 30);
        int omar = member("Omar", "5550003333"), zaid = member("Zaid", "5550004444");
        state.addReservation('N', omar, 1, 0, 1, TODAY, 2, 1);
        state.addReservation('N', zaid, 1, 0, 1, TODAY.plusDays(1), 1, 0);
        state.addReservation('N', zaid, 1, 0, 2, TODAY, 1, 0);
        state.addReservation('N', member("Hamza", "5550005555"), 1, 0, 1, TODAY, 1, 0);
        checkIn(0, "Fajr", omar, zaid);
    }

    @Test
    public void specialSalahCheckIn() {
        // 21:40 makes the special event active (type 'S', ids 13 and 131). The other member holds
        // only a regular reservation.
        AppDriver.clockAt(state, 21, 40);
        int omar = member("Omar", "5550003333"), zaid = member("Zaid", "5550004444");
        state.addReservation('S', omar, 1, 13, 131, TODAY, 2, 1);
        state.addReservation('N', zaid, 1, 0, 5, TODAY, 1, 0);
        state.addReservation('S', member("Hamza", "5550005555"), 1, 13, 131, TODAY, 1, 0);
        checkIn(1, "Taraweeh", omar, zaid);
    }

    @Test
    public void noActiveSalahLeadsBackToSignIn() {
        // At 3:00 no salah is active.
        AppDriver.clockAt(state, 3, 0);
        tap(menu(), 0);
        AppDriver.follow();
        Dialog notice = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.textViewId1) != null).reduce((a, b) -> b).get();
        assertEquals("No Active Salah", ((TextView) notice.findViewById(R.id.textViewId)).getText().toString());
        notice.findViewById(R.id.btnDialogOk).performClick();
        assertEquals(LoginVolunteer.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    private static int icon(SelectMasjid main) {
        // The resource the logout button's background was created from; the icon changes once the
        // member's vax record is verified.
        return shadowOf(main.findViewById(R.id.img_logout).getBackground()).getCreatedFromResId();
    }

    @Test
    public void verifyVaccinationRecord() {
        VolunteerSalahList menu = menu();
        assertEquals(R.drawable.qr_code_white, icon(main));
        int maryam = state.memberByPhone("5550002222").id;
        tap(menu, 2);
        // The member's QR holds their registration id.
        scan(menu, QRScanUserVerifiedVaccination.class, maryam);
        VaccinationRecoedVerification form = (VaccinationRecoedVerification) AppDriver.follow();
        assertEquals("Vax Record Verification", AppDriver.title(form));
        assertEquals(Arrays.asList("Maryam", "maryam@example.org", "5550002222", "Vaccinated", "Yes"),
                AppDriver.texts(form).subList(0, 5));
        AppDriver.click(form, R.id.btn_submit);
        assertEquals("Attendee Vax Record Information Updated.", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);
        assertEquals(VolunteerSalahList.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        // A new main screen, reached through the splash (the registration is saved), is needed to
        // see the changed icon.
        AppDriver.launch(SplashActivity.class);
        assertEquals(R.drawable.sj_v_qrcode_white, icon((SelectMasjid) AppDriver.follow()));

        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, maryam);
        // A second scan of a verified member shows a dialog instead of the form.
        assertEquals("Attendee Vax Record is already Verified", AppDriver.dialogTexts().get(0));
    }

    /** Marking No leaves the record unverified (the next scan opens the form again); bad scans. */
    @Test
    public void vaxRecordMarkedNoAndBadScans() {
        VolunteerSalahList menu = menu();
        int maryam = state.memberByPhone("5550002222").id;
        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, maryam);
        VaccinationRecoedVerification form = (VaccinationRecoedVerification) AppDriver.follow();
        ((Spinner) form.findViewById(R.id.spinnerMasjid)).setSelection(1);
        AppDriver.settle();
        AppDriver.click(form, R.id.btn_submit);
        assertEquals("Attendee Vax Record Information Updated.", AppDriver.dialogTexts().get(0));
        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, maryam);
        // After No, the next scan opens the form again.
        assertEquals(VaccinationRecoedVerification.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, "Maryam");
        // A non-numeric scan is rejected as not a member QR.
        assertEquals("Please scan valid User QR Code", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);
        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, 999);
        // A numeric id with no member only shows a toast.
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void checkInStartScreenOpensTheScannerScreen() {
        // Launched on its own; its single button shows a toast and then opens VolunteerScan.
        CheckInVolunteer start = AppDriver.launch(CheckInVolunteer.class);
        AppDriver.click(start, R.id.button1);
        assertEquals("Click Ok", ShadowToast.getTextOfLatestToast());
        assertEquals(VolunteerScan.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** A sign-in whose call fails, after a good one on the same screen, opens nothing. */
    @Test
    public void failedSignInAfterAGoodOneOpensNothing() {
        LoginVolunteer login = openLogin();
        signInAs(login, "bilal", "noor-1234");
        AppDriver.follow();
        // Every call made after this point fails.
        service.stop();
        signInAs(login, "zaid", "guess");
        assertNull(AppDriver.nextStarted());
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
        // The stored volunteer id is still the one from the earlier good sign-in.
        assertEquals("bilal", login.getSharedPreferences("login_vol_info", 0).getString("vol_info_save_userid", ""));
    }

    /** A good check-in, then the calls fail: no outcome or counts are shown for the next person. */
    private void failedCallsAfterAGoodCheckIn(int item, char type, int eventId, int namazId) {
        // Both members hold reservations for the same salah, so only the failing call can keep the
        // second scan from succeeding.
        int omar = member("Omar", "5550003333"), zaid = member("Zaid", "5550004444");
        state.addReservation(type, omar, 1, eventId, namazId, TODAY, 2, 1);
        state.addReservation(type, zaid, 1, eventId, namazId, TODAY, 1, 0);
        tap(menu(), item);
        VolunteerScan screen = (VolunteerScan) AppDriver.follow();
        pick(screen, 1);
        AppDriver.click(screen, R.id.btn_QRCheckIn);
        scan(screen, QrScanVolunteer.class, omar);
        AppDriver.clickInDialog(R.id.btnDialogOk);
        // The second scan and the next reload both fail.
        service.stop();
        scan(screen, QrScanVolunteer.class, zaid);
        // No dialog appears, so the first member's check-in outcome is not shown again.
        assertTrue(AppDriver.dialogTexts().isEmpty());
        pick(screen, 0);
        // The reload fails with a toast, so the counts from the good check-in are not shown for
        // the next person.
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedRegularCheckInShowsNoOldOutcome() {
        AppDriver.clockAt(state, 5, 30);
        // Menu item 0 with the regular Fajr reservation (salah id 1), active at 5:30.
        failedCallsAfterAGoodCheckIn(0, 'N', 0, 1);
    }

    @Test
    public void failedSpecialCheckInShowsNoOldOutcome() {
        AppDriver.clockAt(state, 21, 40);
        // Menu item 1 with the special event ids 13 and 131, active at 21:40.
        failedCallsAfterAGoodCheckIn(1, 'S', 13, 131);
    }

    @Test
    public void failedVaxLookupAfterAGoodOneOpensNothing() {
        VolunteerSalahList menu = menu();
        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, state.memberByPhone("5550002222").id);
        assertEquals(VaccinationRecoedVerification.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        service.stop();
        tap(menu, 2);
        scan(menu, QRScanUserVerifiedVaccination.class, 999);
        // The failed lookup does not reopen the form from the earlier good one.
        assertNull(AppDriver.nextStarted());
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
    }
}

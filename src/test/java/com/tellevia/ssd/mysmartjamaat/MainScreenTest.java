/*
 * Drives the app under Robolectric from the splash screen to the main masjid screen (SelectMasjid)
 * and checks what a signed-in member sees there: the name, the masjid list, the date lines, the
 * salah times, the links and contact details saved for the picked masjid, the notices for an
 * inactive masjid and a missing home masjid, and what "Book slot" starts. Each test gets a fresh
 * ServiceStandIn from the @Before method and stops it in the @After method, so members seeded by
 * one test never reach another. MasjidHomeTest and ProfileTest reuse the static helpers signIn,
 * text and masjids, so a change to those helpers changes those tests too.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tellevia.advance.masjid.utils.GetMasjidNameList;
import com.tellevia.stubs.service.ServiceStandIn;

/** The main screen, from the splash as a member who signs in would see it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * The running service for the current test; tests seed members through state() and read
     * results back from it.
     */
    private ServiceStandIn service;

    @Before
    public void startService() {
        // signIn seeds into this service, so it has to be started before any test signs in.
        service = AppDriver.startService();
    }

    @After
    public void stopService() {
        // Runs after every test, including the tests that already stopped the service so that the
        // app's requests fail.
        service.stop();
    }

    /** Registers a member with that home masjid in the stand-in and signs in from the splash. */
    static SelectMasjid signIn(ServiceStandIn service, int homeMasjidId) {
        // Uses the default phone 5550002222, which homeMasjidNotSetLeadsToTheProfileToSetIt and
        // MasjidHomeTest look up with memberByPhone.
        return signIn(service, homeMasjidId, "5550002222");
    }

    /**
     * Seeds the member, then walks the screens in order: splash, registration page (phone and
     * Next), verification (code and Submit), main screen. Each follow() is cast to the screen
     * expected next, so any change in that order fails with a ClassCastException.
     */
    static SelectMasjid signIn(ServiceStandIn service, int homeMasjidId, String phone) {
        SystemClock.setCurrentTimeMillis(new Date().getTime()); // the host's clock starts in 1970
        // A homeMasjidId of 0 is what the test for the "home masjid not set" notice passes.
        service.state().addMember("Maryam", phone, "maryam@example.org", LocalDate.now(), homeMasjidId);
        AppDriver.launch(SplashActivity.class);
        RegistrationPage page = (RegistrationPage) AppDriver.follow();
        AppDriver.type(page, R.id.edt_mobile_old, phone);
        AppDriver.click(page, R.id.register_next);
        VerificationCode verification = (VerificationCode) AppDriver.follow();
        // The code is read back from the extra the verification screen was started with, so the
        // test does not depend on how the code is made.
        AppDriver.type(verification, R.id.edt_Code, verification.getIntent().getStringExtra("code"));
        AppDriver.click(verification, R.id.btn_submit_otp);
        return (SelectMasjid) AppDriver.follow();
    }

    static String text(Activity activity, int id) {
        // Throws a ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The names in the masjid list, in order. */
    static List<String> masjids(Activity main) {
        // Reads the adapter's items rather than the views on screen, so every entry counts even if
        // it is not drawn; each item has to be a GetMasjidNameList or the cast fails.
        Spinner spinner = (Spinner) main.findViewById(R.id.spinnerMasjid);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            names.add(((GetMasjidNameList) spinner.getAdapter().getItem(i)).getMasjid_Name());
        }
        return names;
    }

    private static SharedPreferences prefs(String file) {
        // Opens the same private preference files the app writes to; a missing key yields the ""
        // default that the assertions pass in.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private static void pick(Activity main, int position) {
        ((Spinner) main.findViewById(R.id.spinnerMasjid)).setSelection(position);
        // Settling after setSelection lets the work started by the selection finish before the
        // caller asserts.
        AppDriver.settle();
    }

    @Test
    public void showsMemberMasjidsDateAndTodaysSalahTimes() {
        // Home masjid 2 turns out to be Masjid As-Salam, which the next assertions show at the
        // head of the list and on the date line.
        SelectMasjid main = signIn(service, 2);

        assertEquals("SMART Jamaat", AppDriver.title(main));
        assertEquals("Maryam", text(main, R.id.NameShow));
        // The home masjid comes first. With home masjid 1 the homeMasjidNotSet test instead sees
        // Al-Noor, As-Salam, Al-Huda.
        assertEquals(Arrays.asList("Masjid As-Salam", "Masjid Al-Noor", "Masjid Al-Huda"), masjids(main));
        // The date view holds three lines: the masjid name, the Gregorian date and the Hijri date.
        String[] date = text(main, R.id.dateShow).split("\n");
        assertEquals("Masjid As-Salam", date[0]);
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.getDefault())),
                date[1]);
        // Only the ", <year> AH" ending of the Hijri line is checked, with the year taken from
        // java.time's HijrahDate for today.
        assertTrue(date[2].endsWith(", " + HijrahDate.from(LocalDate.now()).get(ChronoField.YEAR) + " AH"));
        // indexOfSubList returns -1 unless all fifteen strings appear next to each other in this
        // order: each salah name followed by its two times.
        assertNotEquals(-1, Collections.indexOfSubList(AppDriver.texts(main), Arrays.asList(
                "Fajr", "05:20 AM", "05:45 AM", "Zuhr", "01:05 PM", "01:45 PM", "Asr", "04:50 PM", "05:15 PM",
                "Maghrib", "07:52 PM", "07:57 PM", "Isha", "09:20 PM", "09:45 PM")));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) { // no "Loading..." left over the screen
            assertFalse(dialog.isShowing() && dialog.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void pickedMasjidStoresItsLinksAndContactAndBookSlotOpensItsHome() {
        // Home masjid 1 is Masjid Al-Noor, and its link is already saved right after sign-in,
        // before any pick.
        SelectMasjid main = signIn(service, 1);
        assertEquals("https://microblog.example/alnoor", prefs("twitter_info").getString("twitter_info_url", ""));

        // Position 1 is Masjid As-Salam, because the home masjid Al-Noor takes position 0.
        pick(main, 1);

        assertTrue(text(main, R.id.dateShow).startsWith("Masjid As-Salam\n"));
        // The pick overwrites Al-Noor's link with As-Salam's value "NIL", so no stale link is
        // left.
        assertEquals("NIL", prefs("twitter_info").getString("twitter_info_url", ""));
        // The file and key names must match the app's spelling exactly ("doante"); with any other
        // name the lookup returns the "" default.
        assertEquals("https://assalam.example/give", prefs("doante_info").getString("doante_info_url", ""));
        assertEquals("https://chat.example/19515550102", prefs("whatsapp_info").getString("whatsapp_info_url", ""));
        SharedPreferences salah = prefs("salah_table_info");
        assertEquals("http://soap-service.example/timetable/2.html", salah.getString("salah_table_info_save", ""));
        assertEquals("480 Lakeview Avenue, Riverside, CA 92501", salah.getString("salah_address_info_save", ""));
        assertEquals("+1-951-555-0102", salah.getString("salah_phone_info_save", ""));
        assertEquals("contact@assalam.example", salah.getString("salah_email_info_save", ""));
        assertEquals("https://assalam.example", salah.getString("salah_website_info_save", ""));

        AppDriver.click(main, R.id.bookslot);
        // Only the intent is checked: Book slot targets NamazTimings.
        assertEquals(NamazTimings.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        // The picked masjid's id is saved as the string "2", alongside its name.
        assertEquals("2", prefs("masjid_list").getString("spf_masjid_id", ""));
        assertEquals("Masjid As-Salam", prefs("masjid_list").getString("spf_masjid_name", ""));
    }

    @Test
    public void pickingAnInactiveMasjidShowsTheNotActiveNotice() {
        SelectMasjid main = signIn(service, 1);
        // Position 2 is Masjid Al-Huda, the masjid for which the app shows the "not active"
        // notice.
        pick(main, 2);
        assertEquals(Arrays.asList("Currently this Masjid is not active for Instant Reservation"),
                AppDriver.dialogTexts());
    }

    @Test
    public void homeMasjidNotSetLeadsToTheProfileToSetIt() {
        SelectMasjid main = signIn(service, 0);
        assertEquals(Arrays.asList("Your Home Masjid is not set. Please select your default Masjid.", "Profile"),
                AppDriver.dialogTexts());

        // OK on the notice leads to ProfileUserDetails.
        AppDriver.clickInDialog(R.id.btnOk);
        ProfileUserDetails profile = (ProfileUserDetails) AppDriver.follow();
        // Submitting without touching the profile's masjid list saves its selected entry as the
        // home masjid; the last assertion shows that this is masjid 1.
        AppDriver.click(profile, R.id.btn_submit);

        Activity again = AppDriver.follow();
        // Al-Noor now leads the list, since it has become the home masjid.
        assertEquals(Arrays.asList("Masjid Al-Noor", "Masjid As-Salam", "Masjid Al-Huda"), masjids(again));
        assertEquals(1, service.state().memberByPhone("5550002222").homeMasjidId);
    }

    @Test
    public void bookSlotBeforeAnyMasjidIsListedOpensNothing() {
        signIn(service, 1);
        service.stop(); // the masjid list request fails
        // The service was stopped before this launch, so the screen has no masjid list.
        SelectMasjid offline = AppDriver.launch(SelectMasjid.class);
        AppDriver.click(offline, R.id.bookslot);
        // A null result means Book slot started no activity.
        assertNull(AppDriver.nextStarted());
    }
}

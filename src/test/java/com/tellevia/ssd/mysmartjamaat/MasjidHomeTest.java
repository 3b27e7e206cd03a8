/*
 * Checks the masjid home (NamazTimings) for Masjid Al-Noor, its check-in button, the
 * CheckInGuidelines and Disclaimer screens, the tabs of TabBarAbout, and which buttons stay inert
 * when the salah table cannot be loaded. The @Before method signs in through
 * MainScreenTest.signIn, opens the home with Book slot and records the member's id, so each test
 * can seed reservations owned by that member straight into the service state. Tests that depend on
 * the time of day fix it first with AppDriver.clockAt, then seed, then act. The @Config qualifier
 * fixes the screen at 411 by 914 dp.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.chrono.HijrahDate;
import java.time.temporal.ChronoField;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTabHost;

import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;
import com.tellevia.stubs.service.ServiceState.Reservation;

/** The masjid home, checking in, the guidelines screens and the CheckIn tabs, as a member would. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class MasjidHomeTest {

    private ServiceStandIn service;
    /**
     * The masjid home opened during setup; the offline test launches its own copy instead.
     */
    private NamazTimings home;
    /**
     * The id the service assigned to the signed-in member, used as the owner of every reservation
     * seeded here.
     */
    private int member;

    @Before
    public void startService() {
        service = AppDriver.startService();
        home = openHome(service);
        // Looked up by the default phone that MainScreenTest.signIn registers.
        member = service.state().memberByPhone("5550002222").id;
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** Signs in with home masjid 1 and taps "Book slot" on the main screen: the masjid home. */
    static NamazTimings openHome(ServiceStandIn service) {
        // Home masjid 1 is Masjid Al-Noor, the masjid every test in this class works with.
        AppDriver.click(MainScreenTest.signIn(service, 1), R.id.bookslot);
        return (NamazTimings) AppDriver.follow();
    }

    @Test
    public void masjidHomeShowsTodaysSalahTable() {
        assertEquals("MASJID HOME", AppDriver.title(home));
        List<String> texts = AppDriver.texts(home);
        // With SimpleDateFormat, "yyy" prints the full year, the same as "yyyy".
        String today = new SimpleDateFormat("EEEE, MMMM dd, yyy").format(new Date());
        // The first text joins the masjid name, the date and the Hijri date with newlines; it is
        // also passed as the failure message so a mismatch shows the actual text.
        assertTrue(texts.get(0), texts.get(0).startsWith("Masjid Al-Noor\n" + today + "\n"));
        assertTrue(texts.get(0).endsWith(", " + HijrahDate.from(LocalDate.now()).get(ChronoField.YEAR) + " AH"));
        int fajr = texts.indexOf("Fajr");
        // Fajr is followed by its two times and then the next salah's name; Al-Noor's times differ
        // from As-Salam's in MainScreenTest.
        assertEquals(List.of("Fajr", "05:15 AM", "05:35 AM", "Zuhr"), texts.subList(fajr, fajr + 4));
        assertNotNull(((ImageView) home.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void checkInFromHomeScreen() {
        // Fixes the time at 05:20, shortly before the 05:35 AM Fajr time that the success dialog
        // reports.
        AppDriver.clockAt(service.state(), 5, 20);
        // The last two arguments are the male and female counts, so the dialog reports Total Spots
        // : 3 (2 + 1).
        Reservation r = service.state().addReservation('N', member, 1, 0, 1, LocalDate.now(), 2, 1);

        AppDriver.click(home, R.id.checkin);
        assertEquals(List.of("Check In Successful", "Masjid Al-Noor\nFajr : 05:35 AM\nTotal Spots : 3", "OK"),
                AppDriver.dialogTexts());
        // The check-in is recorded on the reservation object held in the service state, so the
        // test reads it directly.
        assertTrue(r.checkedIn);

        // The success dialog is dismissed first, so the second tap's dialog is the only one read.
        AppDriver.clickInDialog(R.id.btnDialogOk);
        AppDriver.click(home, R.id.checkin);
        assertEquals("You have already Checked In", AppDriver.dialogTexts().get(0));
    }

    @Test
    public void checkInFromGuidelinesScreenWithoutReservation() {
        AppDriver.clockAt(service.state(), 5, 20);
        // A reservation for this member exists, yet the check-in below reports none. It differs
        // from the one in checkInFromHomeScreen in its fifth argument and its counts.
        service.state().addReservation('N', member, 1, 0, 3, LocalDate.now(), 1, 0);
        AppDriver.click(home, R.id.lltab3);
        CheckInGuidelines guidelines = (CheckInGuidelines) AppDriver.follow();
        assertEquals("Check-In", ((TextView) guidelines.findViewById(R.id.btn_checkin)).getText());

        AppDriver.click(guidelines, R.id.btn_checkin);
        assertEquals(List.of("Reservation Not Found",
                "Please Reserve the Spot to Check In. Make sure to select correct Masjid", "OK"),
                AppDriver.dialogTexts());
    }

    @Test
    public void guidelinesQuestionnaireAndDisclaimerTabs() {
        AppDriver.click(home, R.id.lltab1);
        CheckInGuidelines guidelines = (CheckInGuidelines) AppDriver.follow();
        assertEquals("Guidelines", AppDriver.title(guidelines));
        List<String> texts = AppDriver.texts(guidelines);
        assertTrue(texts.contains("Reserve before you come, one reservation per family"));
        assertTrue(texts.contains("Leave the masjid promptly after the salah"));
        assertTrue(texts.contains("Reserve Regular Salah"));

        AppDriver.click(guidelines, R.id.txtQuestionnaire);
        texts = AppDriver.texts(guidelines);
        assertTrue(texts.contains("Have you travelled abroad in the last 14 days?"));
        // The questionnaire replaces the guideline list: a guideline item that the Disclaimer
        // screen shows is gone here.
        assertFalse(texts.contains("Bring your own prayer mat"));

        AppDriver.click(guidelines, R.id.txtDisclaimer);
        // The disclaimer is compared with masjid 1's seeded text rather than a literal.
        assertTrue(AppDriver.texts(guidelines).contains(service.state().masjid(1).disclaimer));
    }

    @Test
    public void checkInTabsScreenAndDisclaimerScreen() throws Exception {
        AppDriver.clockAt(service.state(), 5, 20);
        service.state().addReservation('N', member, 1, 0, 1, LocalDate.now(), 2, 1);
        // Launched directly, not reached from the home screen.
        TabBarAbout tabs = AppDriver.launch(TabBarAbout.class);
        assertEquals("CheckIn", AppDriver.title(tabs));
        // Robolectric's TabHost does not embed the tabs' activities: each is started on its own
        // with the intent its tab holds.
        ShadowTabHost host = shadowOf(tabs.getTabHost());
        // "tabGuidelines" and "tabDisclaimer" are the tags under which the tabs were added;
        // AppDriver.open starts the intent each tab holds.
        Activity guidelines = AppDriver.open(shadowOf(host.getSpecByTag("tabGuidelines")).getContentAsIntent());
        assertTrue(guidelines instanceof CheckInGuidelines);
        assertTrue(AppDriver.texts(guidelines).contains("Check-In"));

        Activity disclaimer = AppDriver.open(shadowOf(host.getSpecByTag("tabDisclaimer")).getContentAsIntent());
        assertTrue(disclaimer instanceof Disclaimer);
        List<String> texts = AppDriver.texts(disclaimer);
        assertTrue(texts.contains("Masjid Al-Noor\nFajr : 05:35 AM"));
        // "2 Male and 1 Female" comes from the counts 2 and 1 of the seeded reservation.
        assertTrue(texts.contains("Maryam\n2 Male and 1 Female Spots"));
        assertTrue(texts.contains("Bring your own prayer mat"));
        assertTrue(texts.contains(service.state().masjid(1).disclaimer));
        AppDriver.click(disclaimer, R.id.btn_checkin);
        // The Disclaimer screen's Check-In button performs the same check-in as the home screen's.
        assertEquals("Check In Successful", AppDriver.dialogTexts().get(0));
    }

    @Test
    public void withoutTheSalahTableOnlyTheEventsTabOpens() {
        // The home opened during setup already has its table; the fresh launch below requests it
        // from the stopped service.
        service.stop(); // the salah table request fails
        NamazTimings offline = AppDriver.launch(NamazTimings.class);
        // Book slot, salah booking, Guidelines and Check-In each start nothing without the table.
        for (int id : new int[] {R.id.bookslot, R.id.bookslotsalah, R.id.lltab1, R.id.lltab3}) {
            AppDriver.click(offline, id);
            assertNull(AppDriver.nextStarted());
        }
        AppDriver.click(offline, R.id.lltab2);
        // The events tab does not need the salah table and still opens EventsInformations.
        assertEquals(EventsInformations.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }
}

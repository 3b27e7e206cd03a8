/*
 * Drives the special salah list, its date-range calendar and the special salah reserve screen
 * against a running service, with masjid 1 saved as the chosen masjid and the clock at 12:00.
 * openList launches the list with a 'person' extra. Tapping row 0 opens a calendar limited to that
 * row's range, and row 1 opens the reserve screen for the Eid sessions. Special reservations are
 * seeded and read as type 'S' at masjid 1 with 21 and session 211 or 212. Refusals caught by the
 * screen show as toasts; those from the service show as dialogs.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;

/**
 * Special salahs and events at Masjid Al-Noor (seed): the list, a date range in the calendar,
 * reserving and cancelling at Eid al-Adha (in 3 days; session 211 has 10 + 5 spots), the way from
 * the events screen, and the booking rules.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialSalahTest {

    /**
     * Three days from the day the class loads; the Eid sessions are expected on that date.
     */
    private static final LocalDate EID = LocalDate.now().plusDays(3);

    private ServiceStandIn service;
    private ServiceState state;
    private int member;

    @Before
    public void signedInMember() {
        service = AppDriver.startService();
        state = service.state();
        AppDriver.clockAt(state, 12, 0);
        // Id of the member the app is signed in as, used to seed this member's own special
        // reservations.
        member = AppDriver.signedInMember(state);
        // commit writes synchronously, so the list launched next reads masjid 1 as the chosen
        // masjid.
        RuntimeEnvironment.getApplication().getSharedPreferences("masjid_list", 0).edit().putString("spf_masjid_id", "1")
                .putString("spf_masjid_name", "Masjid Al-Noor").commit();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** The list as the masjid home screen's special salah button opens it (only "person" is read). */
    private static SpecialSalahList openList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialSalahList.class);
        return AppDriver.launch(SpecialSalahList.class, intent.putExtra("person", "4"));
    }

    private static Activity tap(SpecialSalahList list, int position) {
        ListView view = (ListView) list.findViewById(R.id.listViewSalah);
        // performItemClick needs the row's view, built here from the adapter, and the position is
        // passed as both the position and the id.
        view.performItemClick(view.getAdapter().getView(position, null, view), position, position);
        return AppDriver.follow();
    }

    private SpecialSalahReserveSpots openEid() {
        return (SpecialSalahReserveSpots) tap(openList(), 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void reserve(Activity screen, String brothers, String sisters) {
        // The Eid screen shows its first session in the Fajr row's views, so these ids drive the
        // booking.
        AppDriver.type(screen, R.id.edt_fajrenterslot, brothers);
        AppDriver.type(screen, R.id.edt_fajrenterslot_female, sisters);
        AppDriver.click(screen, R.id.btn_fajrreserve);
    }

    @Test
    public void listShowsComingSpecialSalahsAndEvents() {
        List<String> texts = AppDriver.texts(openList());
        // %tB %<td, %<tY gives the full month name, two-digit day and year, with < reusing the
        // same date argument, matching the list's range text.
        String today = String.format("%tB %<td, %<tY", LocalDate.now());
        // The range ends 27 days after today, 28 days counting both ends.
        String last = String.format("%tB %<td, %<tY", LocalDate.now().plusDays(27));
        assertEquals(Arrays.asList("Taraweeh", today + " to " + last,
                "Eid al-Adha Salah", String.format("%tA, %<tB %<td, %<tY", EID)), texts.subList(0, 4));
        // The Eid al-Fitr entry must not appear among the listed salahs.
        assertFalse(texts.contains("Eid al-Fitr Salah"));
    }

    @Test
    public void dateRangeOpensCalendarLimitedToIt() {
        SpecialSalahCalendar calendar = (SpecialSalahCalendar) tap(openList(), 0);
        DatePicker picker = (DatePicker) calendar.findViewById(R.id.simpleDatePicker);
        // The minimum is read one second later than stored, which moves a value up to a second
        // before midnight onto the next day; the maximum is compared as stored.
        assertEquals(LocalDate.now(), day(picker.getMinDate() + 1000));
        assertEquals(LocalDate.now().plusDays(27), day(picker.getMaxDate()));

        LocalDate last = LocalDate.now().plusDays(27);
        picker.updateDate(last.getYear(), last.getMonthValue() - 1, last.getDayOfMonth());
        AppDriver.click(calendar, R.id.submitButton);
        Activity spots = AppDriver.follow();
        // Submitting passes the chosen day on as the 'date' extra in ISO form, and the spots
        // screen shows that session's time and zero counts.
        assertEquals(last.toString(), spots.getIntent().getStringExtra("date"));
        assertTrue(AppDriver.texts(spots).containsAll(Arrays.asList("Taraweeh", "09:45 PM", "0/80", "0/30")));
    }

    private static LocalDate day(long millis) {
        // Converts picker milliseconds to a date in the default zone, the same zone the
        // clock-change test switches.
        return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    @Test
    public void reserveBrothersAndSistersAndSeeCounts() {
        SpecialSalahReserveSpots spots = openEid();
        assertTrue(AppDriver.texts(spots).containsAll(Arrays.asList(
                "Eid Salah 1", "07:30 AM", "0/10", "0/5", "Eid Salah 2", "09:00 AM", "0/120", "0/50")));
        // The Asr row is hidden on the Eid screen, which shows its two sessions in the earlier
        // rows.
        assertEquals(View.GONE, spots.findViewById(R.id.llAsr).getVisibility());

        reserve(spots, "2", "1");
        assertEquals("Spot Reserved Successful", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);

        assertEquals(Arrays.asList("2/10", "1/5", "Cancel"), Arrays.asList(text(spots, R.id.txt_fajrbookslot),
                text(spots, R.id.txt_fajrbookslot_female), text(spots, R.id.btn_fajrreserve)));
        // The service holds 2 brothers + 1 sister = 3 for session 211 on the Eid date.
        assertEquals(3, state.reserved('S', 1, 21, 211, EID)[0] + state.reserved('S', 1, 21, 211, EID)[1]);
    }

    @Test
    public void cancelReservation() {
        // With this booking seeded, the screen loads with its counts in the fields and the button
        // as Cancel.
        state.addReservation('S', member, 1, 21, 211, EID, 2, 1);
        SpecialSalahReserveSpots spots = openEid();
        assertEquals(Arrays.asList("2", "1", "Cancel"), Arrays.asList(text(spots, R.id.edt_fajrenterslot),
                text(spots, R.id.edt_fajrenterslot_female), text(spots, R.id.btn_fajrreserve)));

        AppDriver.click(spots, R.id.btn_fajrreserve);
        assertEquals("Spot Cancelled successful", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);

        assertEquals(Arrays.asList("0/10", "Reserve"),
                Arrays.asList(text(spots, R.id.txt_fajrbookslot), text(spots, R.id.btn_fajrreserve)));
        assertTrue(state.reservations().isEmpty());
    }

    /** The events screen's reserve button opens the guidelines with these extras ("person" empty). */
    @Test
    public void eventsPathReachesListThroughGuidelines() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckInGuidelines.class)
                .putExtra("rolling", "0").putExtra("person", "").putExtra("salahType", "SpecialSalah");
        CheckInGuidelines guidelines = AppDriver.launch(CheckInGuidelines.class, intent);
        AppDriver.click(guidelines, R.id.btn_checkin);
        Activity eid = tap((SpecialSalahList) AppDriver.follow(), 1);

        reserve(eid, "1", "1");
        assertEquals("Spot Reserved Successful", AppDriver.dialogTexts().get(0));
        // The booking made by this path is the only reservation in the service afterwards.
        assertEquals(1, state.reservations().size());
    }

    @Test
    public void emptyCountFieldAsksForSpots() {
        // The empty sisters field is refused on the screen with a toast, even though the brothers
        // field is filled.
        reserve(openEid(), "2", "");
        assertEquals("Enter Spots", ShadowToast.getTextOfLatestToast());
        assertTrue(state.reservations().isEmpty());
    }

    /** Another member books brothers' spots at Eid Salah 1. */
    private void otherBooks(int brothers) {
        // The phone is built from the current member count, so each call adds a member with a
        // different phone.
        int other = state.addMember("Guest", "55500" + state.members().size(), "guest@example.org", LocalDate.now(), 1).id;
        state.addReservation('S', other, 1, 21, 211, EID, brothers, 0);
    }

    @Test
    public void spotsBeyondCapacityAreRefused() {
        // Two bookings of 4 leave 2 of the 10 brothers' spots, so a request for 3 is refused on
        // the screen.
        otherBooks(4);
        otherBooks(4);
        SpecialSalahReserveSpots spots = openEid();
        reserve(spots, "3", "0");
        assertEquals("Spots requested exceeds Max available", ShadowToast.getTextOfLatestToast());

        // Taken while the screen still shows 8/10: the service refuses, the reload locks the full
        // brothers' side.
        otherBooks(2);
        // The screen still shows 8 of 10, so 2 passes its check, but the 2 booked meanwhile fill
        // the side and the service refuses; the three reservations by other members remain.
        reserve(spots, "2", "0");
        assertEquals("Spots requested exceeds Max available", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);
        assertEquals("10/10", text(spots, R.id.txt_fajrbookslot));
        assertEquals("0", text(spots, R.id.edt_fajrenterslot));
        assertFalse(spots.findViewById(R.id.edt_fajrenterslot).isEnabled());
        assertEquals(3, state.reservations().size());
    }

    @Test
    public void perPersonLimitIsChecked() {
        // 3 + 2 = 5 exceeds the 4 spots allowed per person, so nothing reaches the service.
        reserve(openEid(), "3", "2");
        assertEquals("Maximum Reservable Spots: 4", ShadowToast.getTextOfLatestToast());
        assertTrue(state.reservations().isEmpty());
    }

    /** A range across the spring clock change (New York, 14 March 2027) still ends on its last day. */
    @Test
    public void rangeAcrossTheClockChangeEndsOnItsLastDay() {
        TimeZone zone = TimeZone.getDefault();
        // A zone with a spring clock change inside the range puts a 23-hour day between its ends.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        android.icu.util.TimeZone.setICUDefault(null); // ICU keeps its own copy of the default
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SpecialSalahCalendar.class)
                    .putExtra("fromdate", "2027-03-10").putExtra("todate", "2027-03-20");
            SpecialSalahCalendar calendar = AppDriver.launch(SpecialSalahCalendar.class, intent);
            // The picker's maximum must still fall on the range's last day despite the shorter day
            // inside the range.
            assertEquals(LocalDate.of(2027, 3, 20), day(((DatePicker) calendar.findViewById(R.id.simpleDatePicker)).getMaxDate()));
        } finally {
            // Both the Java and the ICU defaults are reset, so later tests run in the original
            // zone.
            TimeZone.setDefault(zone);
            android.icu.util.TimeZone.setICUDefault(null);
        }
    }

    @Test
    public void aFailedCancelIsNotReportedAsDone() {
        state.addReservation('S', member, 1, 21, 211, EID, 2, 1);
        // A second session booking is kept so that a second Cancel can be tried after the service
        // stops.
        state.addReservation('S', member, 1, 21, 212, EID, 1, 0);
        SpecialSalahReserveSpots spots = openEid();
        AppDriver.click(spots, R.id.btn_fajrreserve);
        AppDriver.clickInDialog(R.id.btnDialogOk);
        service.stop();
        AppDriver.click(spots, R.id.btn_zuhrreserve);
        assertTrue(AppDriver.dialogTexts().isEmpty());
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
    }
}

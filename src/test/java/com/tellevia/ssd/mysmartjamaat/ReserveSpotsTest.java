/*
 * Drives the regular-salah reserve screen, reached from the masjid home through the booking
 * guidelines and the calendar, against a running service. Setup opens the home with
 * MasjidHomeTest.openHome and looks up the signed-in member by phone, so tests can seed
 * reservations for that member or for a second member directly in the service state. Each salah
 * row has a brothers field, a sisters field, count texts shown as booked over capacity, and a
 * button that reads Reserve or Cancel. Tests check the screen and the service's reservation list
 * together. Refusals caught by the screen show as toasts; those from the service show as dialog
 * messages.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;

/** Reserving and cancelling spots at a regular salah, from the masjid home as a member would. */
@RunWith(RobolectricTestRunner.class)
public class ReserveSpotsTest {

    /**
     * Computed once from the current date; tomorrow is used where no jamaat should have passed,
     * while the passed-jamaat test sets the clock and uses today.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    private ServiceStandIn service;
    private ServiceState state;
    private NamazTimings home;
    /**
     * Id of the member seeded with this phone, looked up after the home screen is open and used to
     * seed that member's own reservations.
     */
    private int member;

    @Before
    public void startService() {
        service = AppDriver.startService();
        state = service.state();
        home = MasjidHomeTest.openHome(service);
        member = state.memberByPhone("5550002222").id;
    }

    @After
    public void stopService() {
        service.stop();
    }

    /** From the masjid home, "Book Slot", the guidelines, the calendar at that date: Reserve Spot. */
    private ReserveSpots reserveSpotsOn(LocalDate date) {
        AppDriver.click(home, R.id.bookslot);
        CheckInGuidelines guidelines = (CheckInGuidelines) AppDriver.follow();
        AppDriver.click(guidelines, R.id.btn_checkin);
        SelectCalendar calendar = (SelectCalendar) AppDriver.follow();
        ((DatePicker) calendar.findViewById(R.id.simpleDatePicker))
                .updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        // The DatePicker's month is zero-based, hence the minus one above; submitting then opens
        // the reserve screen for the chosen date.
        AppDriver.click(calendar, R.id.submitButton);
        return (ReserveSpots) AppDriver.follow();
    }

    private static String text(ReserveSpots screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static boolean enabled(ReserveSpots screen, int id) {
        return screen.findViewById(id).isEnabled();
    }

    /** Types the brothers and sisters of a row and taps its button; answers the dialog's message. */
    private static String reserve(ReserveSpots screen, int brothers, String men, int sisters, String women, int button) {
        AppDriver.type(screen, brothers, men);
        AppDriver.type(screen, sisters, women);
        AppDriver.click(screen, button);
        // The first dialog text is the outcome message; it is read before OK is tapped, while the
        // dialog is still showing.
        String message = AppDriver.dialogTexts().get(0);
        // Tapping OK dismisses the dialog, after which callers assert the row's counts and button
        // text in their updated state.
        AppDriver.clickInDialog(R.id.btnDialogOk);
        return message;
    }

    @Test
    public void reserveTwoSalahsAndSeeTheCountsGrow() {
        ReserveSpots screen = reserveSpotsOn(TOMORROW);
        assertEquals("Reserve Spot", AppDriver.title(screen));
        // Fajr has 80 brothers' spots and none are booked yet tomorrow.
        assertEquals("0/80", text(screen, R.id.txt_fajrbookslot));

        assertEquals("Spot Reserved Successful", reserve(screen, R.id.edt_fajrenterslot, "2",
                R.id.edt_fajrenterslot_female, "1", R.id.btn_fajrreserve));
        assertEquals("Spot Reserved Successful", reserve(screen, R.id.edt_asrenterslot, "0",
                R.id.edt_asrenterslot_female, "3", R.id.btn_asrreserve));

        // Each row's counts follow its own booking: Fajr gets 2 brothers and 1 sister, Asr 0 and
        // 3. The typed Asr sisters value stays in its field after reserving.
        assertEquals("2/80", text(screen, R.id.txt_fajrbookslot));
        assertEquals("1/30", text(screen, R.id.txt_fajrbookslot_female));
        assertEquals("Cancel", text(screen, R.id.btn_fajrreserve));
        assertEquals("0/80", text(screen, R.id.txt_asrbookslot));
        assertEquals("3/30", text(screen, R.id.txt_asrbookslot_female));
        assertEquals("3", text(screen, R.id.edt_asrenterslot_female));
        assertEquals(2, state.reservations().size());
    }

    @Test
    public void cancelFreesTheSpots() {
        // Salah 4 is the row shown as Maghrib, with 2 brothers and 2 sisters already booked by
        // this member, so tapping its button cancels instead of reserving.
        state.addReservation('N', member, 1, 0, 4, TOMORROW, 2, 2);
        ReserveSpots screen = reserveSpotsOn(TOMORROW);
        assertEquals("2/100", text(screen, R.id.txt_maghribbookslot));

        AppDriver.click(screen, R.id.btn_maghribreserve);
        assertEquals("Spot Cancelled successful", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);

        // Cancelling removes the only reservation, so both counts drop to zero and the button
        // reads Reserve again.
        assertEquals("0/100", text(screen, R.id.txt_maghribbookslot));
        assertEquals("0/40", text(screen, R.id.txt_maghribbookslot_female));
        assertEquals("Reserve", text(screen, R.id.btn_maghribreserve));
        assertTrue(state.reservations().isEmpty());
    }

    @Test
    public void emptyFieldAndMoreThanTheLimitAreRefused() {
        ReserveSpots screen = reserveSpotsOn(TOMORROW);
        // The screen itself refuses an empty brothers field with a toast, and then 3 + 2 = 5
        // because it exceeds 4 per person; neither request reaches the service.
        AppDriver.type(screen, R.id.edt_ishaenterslot, "");
        AppDriver.click(screen, R.id.btn_ishareserve);
        assertEquals("Enter Spots", ShadowToast.getTextOfLatestToast());

        AppDriver.type(screen, R.id.edt_ishaenterslot, "3");
        AppDriver.type(screen, R.id.edt_ishaenterslot_female, "2");
        AppDriver.click(screen, R.id.btn_ishareserve);
        assertEquals("Maximum Reservable Spots: 4", ShadowToast.getTextOfLatestToast());
        assertTrue(state.reservations().isEmpty());
    }

    @Test
    public void aFullSideIsLockedAndTheOtherCanBeReserved() {
        int other = state.addMember("Other", "5550009999", "other@example.org", LocalDate.now(), 1).id;
        // Another member fills all 80 Fajr brothers' spots, so the brothers field loads as a
        // disabled 0, while the sisters side, 0 of 30, still takes a booking.
        state.addReservation('N', other, 1, 0, 1, TOMORROW, 80, 0);
        ReserveSpots screen = reserveSpotsOn(TOMORROW);
        assertEquals("0", text(screen, R.id.edt_fajrenterslot));
        assertFalse(enabled(screen, R.id.edt_fajrenterslot));

        assertEquals("Spot Reserved Successful", reserve(screen, R.id.edt_fajrenterslot, "0",
                R.id.edt_fajrenterslot_female, "2", R.id.btn_fajrreserve));
        assertEquals("80/80", text(screen, R.id.txt_fajrbookslot));
        assertEquals("2/30", text(screen, R.id.txt_fajrbookslot_female));
    }

    @Test
    public void theServiceRefusesASecondBookingAndSpotsTakenMeanwhile() {
        ReserveSpots screen = reserveSpotsOn(TOMORROW);
        // Seeded after the screen loaded, so the screen still offers Isha (salah 5) and only the
        // service can refuse; after the refusal the button reads Cancel.
        state.addReservation('N', member, 1, 0, 5, TOMORROW, 1, 0);
        assertEquals("You have already Reserved this Salah", reserve(screen, R.id.edt_ishaenterslot, "1",
                R.id.edt_ishaenterslot_female, "0", R.id.btn_ishareserve));
        assertEquals("Cancel", text(screen, R.id.btn_ishareserve));

        int other = state.addMember("Other", "5550009999", "other@example.org", LocalDate.now(), 1).id;
        // With 29 of 30 Asr sisters' spots taken meanwhile, a request for 2 passes the screen's
        // check on its loaded counts, but the service refuses because 29 + 2 > 30; the two seeded
        // reservations are all it holds.
        state.addReservation('N', other, 1, 0, 3, TOMORROW, 0, 29);
        assertEquals("Spots requested exceeds Max available", reserve(screen, R.id.edt_asrenterslot, "0",
                R.id.edt_asrenterslot_female, "2", R.id.btn_asrreserve));
        assertEquals("29/30", text(screen, R.id.txt_asrbookslot_female));
        assertEquals(2, state.reservations().size());
    }

    @Test
    public void aSalahWhoseJamaatHasPassedCanBeNeitherReservedNorCancelled() {
        // The clock reads 14:00 today, so Fajr and Zuhr have passed: Fajr shows N/A and its button
        // is disabled even though the member holds a booking there, and Zuhr is locked, while Asr
        // stays open.
        AppDriver.clockAt(state, 14, 0);
        state.addReservation('N', member, 1, 0, 1, LocalDate.now(), 1, 0);
        ReserveSpots screen = reserveSpotsOn(LocalDate.now());

        assertEquals("Fajr  (N/A)", text(screen, R.id.textViewId1));
        assertFalse(enabled(screen, R.id.btn_fajrreserve));
        assertFalse(enabled(screen, R.id.btn_zuhrreserve));
        assertFalse(enabled(screen, R.id.edt_zuhrenterslot));
        assertTrue(enabled(screen, R.id.btn_asrreserve));
        assertTrue(enabled(screen, R.id.edt_asrenterslot));
    }

    @Test
    public void aJumaBookingGreysTheOtherJumaSessions() {
        // The coming Friday, or today if it is one, shows the second Juma row; at 06:00 the Zuhr
        // button is disabled that day while the second Juma session is open.
        LocalDate friday = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.FRIDAY));
        AppDriver.clockAt(state, 6, 0);
        ReserveSpots screen = reserveSpotsOn(friday);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.llJuma2).getVisibility());
        assertFalse(enabled(screen, R.id.btn_zuhrreserve));
        assertTrue(enabled(screen, R.id.btn_juma2reserve));

        assertEquals("Spot Reserved Successful", reserve(screen, R.id.edt_jumaenterslot, "1",
                R.id.edt_jumaenterslot_female, "0", R.id.btn_jumareserve));
        // After the first Juma session is booked, its button stays enabled as Cancel, and the
        // second session's button and field are disabled.
        assertEquals("Cancel", text(screen, R.id.btn_jumareserve));
        assertTrue(enabled(screen, R.id.btn_jumareserve));
        assertFalse(enabled(screen, R.id.btn_juma2reserve));
        assertFalse(enabled(screen, R.id.edt_juma2enterslot));
    }

    @Test
    public void aFailedCancelIsNotReportedAsDone() {
        // Two bookings are seeded so that a second Cancel can be tried after the first succeeds.
        // The service is stopped before that second Cancel, so its call fails: no dialog may
        // appear, only the "No data found." toast.
        state.addReservation('N', member, 1, 0, 4, TOMORROW, 2, 2);
        state.addReservation('N', member, 1, 0, 5, TOMORROW, 1, 0);
        ReserveSpots screen = reserveSpotsOn(TOMORROW);
        AppDriver.click(screen, R.id.btn_maghribreserve);
        AppDriver.clickInDialog(R.id.btnDialogOk);
        service.stop();
        AppDriver.click(screen, R.id.btn_ishareserve);
        assertTrue(AppDriver.dialogTexts().isEmpty());
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
    }
}

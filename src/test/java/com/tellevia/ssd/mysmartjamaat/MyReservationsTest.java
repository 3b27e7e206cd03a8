/*
 * Seeds reservations straight into the service state for a member that AppDriver.signedInMember
 * registers as signed in, with no sign-in screens, then drives MyReservation, EditReserveSpots and
 * MyScanQRCode. Each test checks both what the screens show and what the state holds afterwards.
 * The clock is fixed at 12:00, so a reservation for today's Fajr (05:35 AM) has already passed and
 * is not listed. openRow and submit encode two fixed orders: tap a row's button, then follow to
 * the edit screen; and tap submit, check the confirmation, then press OK.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;
import com.tellevia.stubs.service.ServiceState.Reservation;

/**
 * My reservations at Masjid Al-Noor (seed: Fajr 05:35 AM with 80 + 30 spots, Eid Salah 1 in 3 days
 * with 10 + 5, 4 spots per person), at noon today: the list, editing the counts, cancelling, the
 * reservations screen with a scan button, and the edit rules.
 */
@RunWith(RobolectricTestRunner.class)
public class MyReservationsTest {

    /**
     * Both dates are computed once, when the class loads. EID is three days ahead, the day on
     * which the seed places Eid Salah 1.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);
    private static final LocalDate EID = LocalDate.now().plusDays(3);

    private ServiceStandIn service;
    private ServiceState state;
    private int member;

    @Before
    public void signedInMember() {
        service = AppDriver.startService();
        state = service.state();
        // Fixes the clock at 12:00, after today's Fajr and before tomorrow's.
        AppDriver.clockAt(state, 12, 0);
        member = AppDriver.signedInMember(state);
    }

    @After
    public void stopService() {
        service.stop();
    }

    private static String day(LocalDate date) {
        // Day name, full month name, two-digit day and four-digit year in the default locale: the
        // date format the screens show. `%<` reuses the same argument.
        return String.format("%tA, %<tB %<td, %<tY", date);
    }

    /** Opens My Reservations (its callers send no extras) and taps the button of a row. */
    private static EditReserveSpots openRow(int position) {
        ListView list = (ListView) AppDriver.launch(MyReservation.class).findViewById(R.id.listView);
        // getChildAt counts the rows that are laid out, so position 0 is the first row on screen.
        list.getChildAt(position).findViewById(R.id.btn_reserve).performClick();
        return (EditReserveSpots) AppDriver.follow();
    }

    /** Submits the counts shown and confirms. */
    private static void submit(Activity edit) {
        AppDriver.click(edit, R.id.btn_reserve);
        // Asserts that the confirmation dialog appeared before pressing its OK button.
        assertEquals("Are you sure you want to submit?", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnOk);
    }

    @Test
    public void listShowsEachUpcomingReservation() {
        state.addReservation('S', member, 1, 21, 211, EID, 1, 2);
        state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        // Today's reservation is missing from the expected list because 05:35 AM has passed at
        // 12:00. Tomorrow's Fajr comes before Eid even though it was seeded later.
        state.addReservation('N', member, 1, 0, 1, LocalDate.now(), 3, 0);
        List<String> texts = AppDriver.texts(AppDriver.launch(MyReservation.class));
        // After the member's name, each row gives seven texts: salah and time, masjid, day, male
        // count, female count and the button label.
        assertEquals(Arrays.asList("Maryam",
                "Fajr\n05:35 AM", "Masjid Al-Noor", day(TOMORROW), "2", "1", "Edit / Cancel",
                "Eid Salah 1\n07:30 AM", "Masjid Al-Noor", day(EID), "1", "2", "Edit / Cancel"), texts);
    }

    @Test
    public void editCountsWithPlusAndMinus() {
        Reservation r = state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        EditReserveSpots edit = openRow(0);
        // "2/80" is this reservation's 2 male spots out of Fajr's 80; "1/30" is its 1 female spot
        // out of 30.
        assertTrue(AppDriver.texts(edit).containsAll(Arrays.asList("Maryam", day(TOMORROW), "Masjid Al-Noor",
                "Fajr 05:35 AM", "2/80", "1/30")));

        AppDriver.click(edit, R.id.plus_male);
        // Together the two taps change the counts from 2 and 1 to 3 and 0.
        AppDriver.click(edit, R.id.minus_female);
        submit(edit);
        assertEquals("Spot Updated Successful", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);

        List<String> texts = AppDriver.texts(AppDriver.follow());
        // Indices 4 and 5 are the first row's male and female counts, after the name, salah,
        // masjid and day.
        assertEquals(Arrays.asList("3", "0"), texts.subList(4, 6));
        assertEquals(3, r.men);
        assertEquals(0, r.women);
    }

    @Test
    public void cancelReservation() {
        state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        EditReserveSpots edit = openRow(0);
        AppDriver.click(edit, R.id.btn_reserve_cancel);
        assertEquals("Are you sure you want to cancel?", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnOk);
        assertEquals("Spot Cancelled successful", AppDriver.dialogTexts().get(0));
        AppDriver.clickInDialog(R.id.btnDialogOk);

        assertEquals(Arrays.asList("Maryam", "No data found."), AppDriver.texts(AppDriver.follow()));
        // The reserved totals for that Fajr tomorrow are back to 0 men and 0 women.
        assertArrayEquals(new int[] {0, 0}, state.reserved('N', 1, 0, 1, TOMORROW));
    }

    @Test
    public void scanScreenListsReservationsAndTakesAScan() {
        state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        MyScanQRCode screen = AppDriver.launch(MyScanQRCode.class);
        assertEquals("My Reservations", AppDriver.title(screen));
        assertTrue(AppDriver.texts(screen).containsAll(Arrays.asList("Maryam", "Fajr\n05:35 AM", day(TOMORROW), "2", "1")));

        AppDriver.click(screen, R.id.btnQRCode);
        Intent scan = AppDriver.nextStarted();
        // Delivers a result for the intent that the scan button started, carrying "masjid_id=1"
        // under SCAN_RESULT; the screen echoes it in a toast.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "masjid_id=1"));
        assertEquals("Scanned: masjid_id=1", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zeroSpotsAreRefused() {
        Reservation r = state.addReservation('N', member, 1, 0, 1, TOMORROW, 1, 0);
        EditReserveSpots edit = openRow(0);
        AppDriver.click(edit, R.id.minus_male);
        AppDriver.click(edit, R.id.btn_reserve);
        assertEquals("Please Reserve minimum 1 spot", ShadowToast.getTextOfLatestToast());
        // 1 male minus 1 leaves 0 spots in total; the app refuses, and the stored count stays at
        // 1.
        assertEquals(1, r.men);
    }

    @Test
    public void spotsBeyondCapacityAreRefused() {
        for (int i = 0; i < 2; i++) {
            int other = state.addMember("Guest", "55500" + i, "guest@example.org", LocalDate.now(), 1).id;
            // Two guests, with phones 555000 and 555001, each take 4 male spots at Eid, 8 in all.
            state.addReservation('S', other, 1, 21, 211, EID, 4, 0);
        }
        Reservation r = state.addReservation('S', member, 1, 21, 211, EID, 1, 0);
        EditReserveSpots edit = openRow(0);
        // 8 taken by the guests plus this member's 1 makes 9 of Eid's 10 male spots.
        assertTrue(AppDriver.texts(edit).contains("9/10"));
        // Asking for 3 would make 8 + 3 = 11 of 10, so the app refuses before it asks the service.
        AppDriver.type(edit, R.id.edt_enterslot, "3");
        AppDriver.click(edit, R.id.btn_reserve);
        assertEquals("Spots requested exceeds Max available", ShadowToast.getTextOfLatestToast());

        // Taken while the screen still shows 9/10: the service refuses.
        state.addReservation('S', member + 1, 1, 21, 211, EID, 1, 0);
        // 8 + 2 = 10 still fits the 9/10 on screen, but the extra spot added above makes 11 on the
        // service side, so the service refuses the update.
        AppDriver.type(edit, R.id.edt_enterslot, "2");
        submit(edit);
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, r.men);
    }

    @Test
    public void perPersonLimitIsChecked() {
        Reservation r = state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        EditReserveSpots edit = openRow(0);
        // Two taps take the men from 2 to 4; with 1 woman that is 5 spots, one over the limit of 4
        // per person.
        AppDriver.click(edit, R.id.plus_male);
        AppDriver.click(edit, R.id.plus_male);
        AppDriver.click(edit, R.id.btn_reserve);
        assertEquals("Maximum Reservable Spots: 4", ShadowToast.getTextOfLatestToast());
        assertEquals(2, r.men);
    }

    @Test
    public void submitAfterTheDetailsFailedToLoadIsRefused() {
        Reservation r = state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        ListView list = (ListView) AppDriver.launch(MyReservation.class).findViewById(R.id.listView);
        list.getChildAt(0).findViewById(R.id.btn_reserve).performClick();
        // Stopped after the row tap but before the edit screen is followed, so that screen's
        // details request fails.
        service.stop();
        AppDriver.click(AppDriver.follow(), R.id.btn_reserve);
        // Two dots, unlike the single-dot toast in spotsBeyondCapacityAreRefused.
        assertEquals("No data found..", ShadowToast.getTextOfLatestToast());
        assertEquals(2, r.men);
    }

    @Test
    public void minusStopsAtZero() {
        state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        EditReserveSpots edit = openRow(0);
        AppDriver.type(edit, R.id.edt_enterslot, "0");
        // Minus on a field reading 0 leaves it at 0 instead of going to -1.
        AppDriver.click(edit, R.id.minus_male);
        assertEquals("0", edit.edtBrothers.getText().toString());
    }

    @Test
    public void plusOnAnEmptyFieldCountsFromZero() {
        state.addReservation('N', member, 1, 0, 1, TOMORROW, 2, 1);
        EditReserveSpots edit = openRow(0);
        AppDriver.type(edit, R.id.edt_enterslot_female, "");
        // An empty field counts as 0, so plus gives 1.
        AppDriver.click(edit, R.id.plus_female);
        assertEquals("1", edit.edtSisters.getText().toString());
    }
}

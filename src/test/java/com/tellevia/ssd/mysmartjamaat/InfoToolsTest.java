package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import com.tellevia.stubs.service.ServiceState.Masjid;
import com.tellevia.stubs.service.ServiceStandIn;

/**
 * Messages, announcements, services, media, donate, contact, the more menu, the salah table page,
 * qibla and tasbeeh, as a member who has picked a masjid uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoToolsTest {

    /**
     * The toast text the app shows when an entry has no link or no app can open it; opened()
     * returns it whenever nothing was started.
     */
    private static final String NOT_PROVIDED = "Masjid has not provided the external link.";

    /** What the six media entries open for masjid 2, in the order they are listed. */
    private static final List<String> MEDIA_OF_MASJID_2 = List.of("https://assalam.example/stream",
            "https://video.example/assalam", "https://social.example/assalam", NOT_PROVIDED,
            "https://chat.example/19515550102", "https://photos.example/assalam");

    private ServiceStandIn service;

    @Before
    public void startService() {
        // today, as MainScreenTest.signIn sets it: after a test that signed in, a clock back in 1970
        // keeps the menu's scroll animation asking for frames forever
        SystemClock.setCurrentTimeMillis(new Date().getTime());
        service = AppDriver.startService();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Signs in a member of this home masjid and opens the masjid home from the main screen, which
     * saves the masjid with its links, salah table and contact data (SelectMasjid, GetUserAcess).
     */
    private SelectMasjid pickMasjid(int id) {
        // signIn leaves the main screen, where the masjid spinner and the bookslot button live.
        SelectMasjid main = MainScreenTest.signIn(service, id);
        openMasjidHome(main);
        return main;
    }

    private static void openMasjidHome(SelectMasjid main) {
        // The started NamazTimings is only checked, not launched; the tests need the masjid data
        // the tap saves, not the screen.
        AppDriver.click(main, R.id.bookslot);
        assertEquals(NamazTimings.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    /** Taps a row of the screen's list and starts the screen the app asked for. */
    private static Activity open(Activity from, int listId, int position) {
        // clickItem has already let the app settle, so the row's handler has asked for its next
        // activity by the time follow starts it.
        AppDriver.clickItem((AdapterView<?>) from.findViewById(listId), position);
        return AppDriver.follow();
    }

    /** Taps the More menu's entry with this label. */
    private static void tapMenu(Activity more, String label) {
        ListView menu = more.findViewById(R.id.LvExp);
        // Items are compared with the label as strings, so only entries whose adapter item is the
        // label text match; the first match is tapped.
        for (int i = 0; i < menu.getCount(); i++) {
            if (label.equals(menu.getItemAtPosition(i))) {
                AppDriver.clickItem(menu, i);
                return;
            }
        }
        // Reached only when no entry matched, so a renamed or missing entry fails here with its
        // label.
        fail("no menu entry " + label);
    }

    /** The link the app handed to another app, or else the message it showed. */
    private static String opened() {
        Intent next = AppDriver.nextStarted();
        // No started activity means the app answered with a toast instead of a link.
        if (next == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        // Anything started must be a VIEW intent; its data string is the link the tests compare.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        return next.getDataString();
    }

    @Test
    public void announcementsListTheMasjidsCurrentOnesAndOpenTheirLinks() {
        pickMasjid(1);
        Activity messages = AppDriver.launch(MessageActivity.class);
        // Row 1 of the messages list opens the announcements page.
        Activity page = open(messages, R.id.listViewSalah, 1);

        ListView list = page.findViewById(R.id.listAnnouncements);
        assertEquals(2, list.getCount());
        assertTrue(AppDriver.texts(page).containsAll(List.of("Ramadan timetable published",
                "Car park closed on Saturday", "https://alnoor.example/news/car-park",
                LocalDate.now().minusDays(2).toString())));
        // The link button sits in the second row's view; getChildAt(1) finds it because both rows
        // are laid out on screen.
        list.getChildAt(1).findViewById(R.id.bookslot2).performClick();
        assertEquals("https://alnoor.example/news/car-park", opened());
    }

    @Test
    public void servicesListTheMasjidsServices() {
        pickMasjid(2);
        // Row 2 opens services, of which masjid 2 has exactly one.
        Activity page = open(AppDriver.launch(MessageActivity.class), R.id.listViewSalah, 2);

        assertEquals(1, ((ListView) page.findViewById(R.id.listAnnouncements)).getCount());
        assertTrue(AppDriver.texts(page).containsAll(List.of("Weekend school",
                "Arabic and Quran classes on Saturday and Sunday mornings.",
                "https://assalam.example/services/school")));
    }

    @Test
    public void messagesMenuOpensEventsAnnouncementsAndServices() {
        pickMasjid(1);
        Activity messages = AppDriver.launch(MessageActivity.class);

        Activity events = open(messages, R.id.listViewSalah, 0);
        assertTrue(events instanceof EventsInformations);
        assertEquals(2, ((ListView) events.findViewById(R.id.listAnnouncements)).getCount());
        // Event dates appear in a long English pattern, so the event three days ahead is matched
        // by formatting that date the same way.
        assertTrue(AppDriver.texts(events).containsAll(List.of("Taraweeh", "Eid al-Adha Salah",
                "Eid salah in the main hall, khutbah in English and Arabic.", "Time : 07:30 AM, 09:00 AM",
                DateTimeFormatter.ofPattern("EEEE, MMMM dd, yyyy", Locale.ENGLISH).format(LocalDate.now().plusDays(3)))));
        assertTrue(open(messages, R.id.listViewSalah, 1) instanceof Announcements);
        assertTrue(open(messages, R.id.listViewSalah, 2) instanceof ServicesInformation);
    }

    @Test
    public void masjidWithNothingPublishedShowsNoData() {
        // Masjid 3 publishes no events, announcements or services, so each page shows the empty
        // text and the events reserve button is hidden.
        pickMasjid(3);
        Activity messages = AppDriver.launch(MessageActivity.class);

        Activity events = open(messages, R.id.listViewSalah, 0);
        assertTrue(AppDriver.texts(events).contains("No data found."));
        assertEquals(View.GONE, events.findViewById(R.id.btn_events_reserve).getVisibility());
        assertTrue(AppDriver.texts(open(messages, R.id.listViewSalah, 1)).contains("No data found."));
        assertTrue(AppDriver.texts(open(messages, R.id.listViewSalah, 2)).contains("No data found."));
    }

    @Test
    public void mediaRowsOpenTheMasjidsLinks() {
        pickMasjid(2);
        Activity media = AppDriver.launch(MediaActivity.class);
        ListView list = media.findViewById(R.id.listViewSalah);

        // Rows 0 to 5 line up with MEDIA_OF_MASJID_2; row 3 has no link, so opened() yields the
        // toast text there.
        for (int i = 0; i < MEDIA_OF_MASJID_2.size(); i++) {
            AppDriver.clickItem(list, i);
            assertEquals(MEDIA_OF_MASJID_2.get(i), opened());
        }
    }

    @Test
    public void donateOpensTheMasjidsLinkOrSaysThereIsNone() {
        SelectMasjid main = pickMasjid(3);
        AppDriver.click(AppDriver.launch(DonateActivity.class), R.id.btn_continue);
        assertEquals(NOT_PROVIDED, opened());

        ((Spinner) main.findViewById(R.id.spinnerMasjid)).setSelection(1);
        AppDriver.settle();
        openMasjidHome(main);
        AppDriver.click(AppDriver.launch(DonateActivity.class), R.id.btn_continue);
        assertEquals("https://alnoor.example/donate", opened());
    }

    @Test
    public void contactShowsTheMasjidsContactData() {
        pickMasjid(1);
        Masjid m = service.state().masjid(1);
        tapMenu(AppDriver.launch(SideMenuMoreActivity.class), "CONTACT US");
        Activity contact = AppDriver.follow();

        assertEquals(List.of("Maryam", m.name, m.address, m.phone, m.email, m.website),
                AppDriver.texts(contact).subList(0, 6));
        assertNotNull(((ImageView) contact.findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void moreMenuOpensEachScreenAndLink() {
        pickMasjid(2);
        // Granting location lets QIBLA start its screen instead of asking for permission, as
        // qiblaAsksForTheLocationFirst shows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Activity more = AppDriver.launch(SideMenuMoreActivity.class);

        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("CHANGE MASJID", SelectMasjid.class);
        screens.put("PROFILE", ProfileUserDetails.class);
        screens.put("MY RESERVATIONS", MyReservation.class);
        screens.put("TASBEEH", TasbeehActivity.class);
        screens.put("MASJID HOME", NamazTimings.class);
        screens.put("DONATE", DonateActivity.class);
        screens.put("QIBLA", QiblaDirectionCompass.class);
        screens.put("SALAH TABLE", SalahTableWebView.class);
        screens.put("CONTACT US", ContactMasjid.class);
        screens.put("Special Salah / Events", EventsInformations.class);
        screens.put("Announcements", Announcements.class);
        screens.put("Services", ServicesInformation.class);
        // Each label is the assertion message, so a failure names its entry; nextStarted takes the
        // intent off the queue, so each check sees only its own tap.
        screens.forEach((label, screen) -> {
            tapMenu(more, label);
            assertEquals(label, screen.getName(), AppDriver.nextStarted().getComponent().getClassName());
        });
        // Tapping MEDIA brings the media entries into the same menu list, where they are tapped by
        // label in MEDIA_OF_MASJID_2 order.
        tapMenu(more, "MEDIA");
        List<String> media = List.of("Live Broadcast", "Youtube", "Facebook", "Twitter", "WhatsApp", "Instagram");
        for (int i = 0; i < media.size(); i++) {
            tapMenu(more, media.get(i));
            assertEquals(MEDIA_OF_MASJID_2.get(i), opened());
        }
    }

    @Test
    public void bottomTabsOpenTheMainScreens() {
        Activity more = AppDriver.launch(SideMenuMoreActivity.class);
        int[] tabs = {R.id.llTab1, R.id.llTab2, R.id.llTab3, R.id.llTab4, R.id.llTab5};
        List<Class<?>> screens = Arrays.asList(NamazTimings.class, DonateActivity.class, MessageActivity.class,
                MediaActivity.class, SideMenuMoreActivity.class);
        for (int i = 0; i < tabs.length; i++) {
            AppDriver.click(more, tabs[i]);
            Intent next = AppDriver.nextStarted();
            assertEquals(screens.get(i).getName(), next.getComponent().getClassName());
            // Only the first tab, the masjid home, sets FLAG_ACTIVITY_CLEAR_TOP; the other four
            // start without it.
            assertEquals(i == 0, (next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        }
    }

    @Test
    public void salahTablePageLoadsTheMasjidsSalahTable() {
        pickMasjid(2);
        Masjid m = service.state().masjid(2);
        tapMenu(AppDriver.launch(SideMenuMoreActivity.class), "SALAH TABLE");
        WebView page = AppDriver.follow().findViewById(R.id.webSalahTable);

        assertEquals(m.salahTableUrl, shadowOf(page).getLastLoadedUrl());
    }

    /** The angle, 0 to 360, a view has turned to at the end of its animation. */
    private static double turnedTo(View view) {
        Animation turn = view.getAnimation();
        assertNotNull(turn);
        // initialize needs the view and parent sizes before getTransformation; any size works,
        // since only the rotation angle is read.
        turn.initialize(100, 100, 100, 100);
        Transformation t = new Transformation();
        turn.getTransformation(0, t);
        // The call at time 0 starts the animation; the call at its duration gives the end state.
        turn.getTransformation(turn.getDuration(), t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        // A rotation matrix holds the cosine in MSCALE_X and the sine in MSKEW_Y, so atan2 gives
        // the angle; adding 360 and taking the remainder maps -30 to 330.
        return (Math.toDegrees(Math.atan2(m[Matrix.MSKEW_Y], m[Matrix.MSCALE_X])) + 360) % 360;
    }

    @Test
    public void qiblaNeedleTurnsToTheKaaba() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // A fixed GPS fix that the app reads as the last known location.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(47.6062);
        here.setLongitude(-122.3321);
        LocationManager locations = app.getSystemService(LocationManager.class);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Sensor compass = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        SensorManager sensors = app.getSystemService(SensorManager.class);
        shadowOf(sensors).addSensor(compass);
        tapMenu(AppDriver.launch(SideMenuMoreActivity.class), "QIBLA");
        Activity qibla = AppDriver.follow();

        // The first orientation value, 30, is the magnetic heading in degrees.
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(compass).setValues(new float[] {30, 0, 0}).build());

        Location kaaba = new Location("");
        kaaba.setLatitude(21.422487);
        kaaba.setLongitude(39.826206);
        // The expected needle uses the true heading, that is the magnetic 30 plus the declination
        // at this place and time.
        float trueHeading = 30 + new GeomagneticField(47.6062f, -122.3321f, 0, System.currentTimeMillis())
                .getDeclination();
        // The needle angle is the bearing to the Kaaba minus the true heading; adding 720 keeps
        // the sum positive before % 360.
        double needle = (here.bearingTo(kaaba) - trueHeading + 720) % 360;
        assertEquals(needle, turnedTo(qibla.findViewById(R.id.needle)), 0.5);
        // The compass card turns by minus the heading, -30 degrees, which turnedTo reports as 330.
        assertEquals(330, turnedTo(qibla.findViewById(R.id.imageCompass)), 0.01);
        // The text shows the raw reading of 30 degrees, not the declination-corrected heading.
        assertEquals("Location: \n47.6062\n-122.3321\n\nHeading: 30.0 degrees",
                ((TextView) qibla.findViewById(R.id.heading)).getText().toString());
    }

    @Test
    public void qiblaAsksForTheLocationFirst() {
        Activity more = AppDriver.launch(SideMenuMoreActivity.class);
        tapMenu(more, "QIBLA");

        // Without location permission the tap asks for it; the second nextStarted being null shows
        // that the qibla screen was not started as well.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, AppDriver.nextStarted().getAction());
        assertNull(AppDriver.nextStarted());
        assertTrue(Arrays.asList(shadowOf(more).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void tasbeehCountsInThreeStagesAndWrapsAfterAHundred() {
        TasbeehActivity tasbeeh = AppDriver.launch(TasbeehActivity.class);
        Vibrator vibrator = (Vibrator) tasbeeh.getSystemService(Context.VIBRATOR_SERVICE);
        int green = R.drawable.tasbeeh_dome_subhan_allah_green, blue = R.drawable.tasbeeh_dome_alhumdulillah_blue;
        int brown = R.drawable.tasbeeh_dome_allahu_akbar_brown;
        // taps, then the count shown, the dome and whether it vibrated
        Object[][] steps = {{32, "32", green, false}, {1, "33", green, true}, {1, "34", blue, false},
            {32, "66", blue, true}, {1, "67", brown, false}, {33, "100", brown, true}, {1, "000", green, true},
            {1, "1", green, false}, {0, "000", green, true}};
        // A stage ends at 33 (green), 66 (blue) and 100 (brown); the tap after 100 shows "000" in
        // green, and a row with zero taps presses reset instead, which also shows "000" and
        // vibrates.
        for (Object[] step : steps) {
            for (int i = 0; i < (int) step[0]; i++) {
                tasbeeh.findViewById(R.id.btn_touch).performClick();
            }
            if ((int) step[0] == 0) {
                tasbeeh.findViewById(R.id.btn_reset).performClick();
            }
            String shown = (String) step[1];
            assertEquals(shown, ((TextView) tasbeeh.findViewById(R.id.tvHeading)).getText().toString());
            // Drawables are compared by constant state, because each getDrawable call returns a
            // new object.
            assertEquals(shown, tasbeeh.getDrawable((int) step[2]).getConstantState(),
                    tasbeeh.findViewById(R.id.llDome).getBackground().getConstantState());
            assertEquals(shown, step[3], shadowOf(vibrator).isVibrating());
            // Cancelling clears the vibration, so the next row sees only its own.
            vibrator.cancel();
        }
    }

    @Test
    public void linksNoAppOpensSayThereIsNone() {
        // With activity checking on, a started intent that no activity resolves fails, so the app
        // falls back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // no app opens any link
        AppDriver.click(AppDriver.launch(DonateActivity.class), R.id.btn_continue); // no masjid saved yet
        assertEquals(NOT_PROVIDED, ShadowToast.getTextOfLatestToast());

        pickMasjid(1);
        Activity messages = AppDriver.launch(MessageActivity.class);
        for (int row = 1; row <= 2; row++) { // announcements, services
            // Reset so the toast read belongs to this row's tap only.
            ShadowToast.reset();
            Activity page = open(messages, R.id.listViewSalah, row);
            ((ListView) page.findViewById(R.id.listAnnouncements)).getChildAt(0).findViewById(R.id.bookslot2).performClick();
            assertEquals(NOT_PROVIDED, ShadowToast.getTextOfLatestToast());
        }
    }
}

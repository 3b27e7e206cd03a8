/*
 * Checks ProfileUserDetails, reached through the main screen's img_logout button after
 * MainScreenTest.signIn with an 8-digit phone, and UserTestPositiveReport, reached through the
 * profile's btn_covid. The profile's QR image is decoded with ZXing and must hold the member's id;
 * edits must reach both the service state and the main screen; an empty email must be refused. The
 * report has to pass the checkbox, notes and confirmation checks before it blocks the member.
 * NATIVE graphics mode gives the QR bitmap real pixels to decode. The member field is filled only
 * by openProfile, so only tests that open the profile read it.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.Spinner;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tellevia.stubs.service.ServiceState.Member;
import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;

/** The profile and the positive-test report, reached from the main screen as a member would. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    private ServiceStandIn service;
    /**
     * Filled by openProfile; read only by the tests that call it, directly or through openReport.
     */
    private Member member;

    @Before
    public void startService() {
        service = AppDriver.startService();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Signs in (home masjid Al-Noor) with a phone of 8 digits, the fewest registration accepts,
     * and opens the profile from the main screen's QR icon.
     */
    private ProfileUserDetails openProfile() {
        // "55502222" has 8 digits, the fewest that registration accepts.
        SelectMasjid main = MainScreenTest.signIn(service, 1, "55502222");
        member = service.state().memberByPhone("55502222");
        AppDriver.click(main, R.id.img_logout);
        return (ProfileUserDetails) AppDriver.follow();
    }

    private UserTestPositiveReport openReport() {
        AppDriver.click(openProfile(), R.id.btn_covid);
        return (UserTestPositiveReport) AppDriver.follow();
    }

    @Test
    public void editProfileAndSeeItOnTheMainScreen() throws Exception {
        ProfileUserDetails profile = openProfile();
        // The QR image has to be a BitmapDrawable for getBitmap to work.
        Bitmap qr = ((BitmapDrawable) ((ImageView) profile.findViewById(R.id.img_QRCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // Pixels go through RGBLuminanceSource, then HybridBinarizer, then QRCodeReader; the
        // decoded text must be the member id in decimal. decode throws checked exceptions, hence
        // the throws clause.
        assertEquals(Integer.toString(member.id), new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());
        assertEquals("Maryam", MainScreenTest.text(profile, R.id.txtName));
        assertEquals("maryam@example.org", MainScreenTest.text(profile, R.id.txtEmail));
        assertEquals("55502222", MainScreenTest.text(profile, R.id.txtMobile));

        AppDriver.type(profile, R.id.txtName, "Maryam Khan");
        AppDriver.type(profile, R.id.txtEmail, "maryam.khan@example.org");
        ((Spinner) profile.findViewById(R.id.spinnerMasjid)).setSelection(1);
        AppDriver.settle();
        AppDriver.click(profile, R.id.btn_submit);

        Activity main = AppDriver.follow();
        assertTrue(main instanceof SelectMasjid);
        // The toast text matches the app's spelling.
        assertEquals("Submitted Sucessful.", ShadowToast.getTextOfLatestToast());
        assertEquals("Maryam Khan", MainScreenTest.text(main, R.id.NameShow));
        assertEquals(Arrays.asList("Masjid As-Salam", "Masjid Al-Noor", "Masjid Al-Huda"), MainScreenTest.masjids(main));
        assertTrue(MainScreenTest.text(main, R.id.dateShow).startsWith("Masjid As-Salam\n"));
        // The new email is saved on the member object in the service state.
        assertEquals("maryam.khan@example.org", member.email);
    }

    @Test
    public void emptyEmailIsRefused() {
        ProfileUserDetails profile = openProfile();
        AppDriver.type(profile, R.id.txtEmail, "");
        AppDriver.click(profile, R.id.btn_submit);
        // Two spaces in "Please enter  Email", as the app writes it.
        assertEquals(Arrays.asList("Value Required", "Please enter  Email", "OK"), AppDriver.dialogTexts());
        assertNull(AppDriver.nextStarted());
        // Nothing is started and the stored email is unchanged.
        assertEquals("maryam@example.org", member.email);
    }

    @Test
    public void reportPositiveTestBlocksTheMember() {
        UserTestPositiveReport report = openReport();
        assertEquals("Notify Masjid Admin", AppDriver.title(report));
        assertEquals(Arrays.asList("Maryam", "maryam@example.org", "55502222"), AppDriver.texts(report).subList(0, 3));

        AppDriver.type(report, R.id.edtNotes, "Tested positive today");
        AppDriver.click(report, R.id.checkBox);
        AppDriver.click(report, R.id.btn_submit);
        // Index 1 is the second text of the confirmation dialog.
        assertEquals("This will BLOCK you from the system and will notify Masjid Admins", AppDriver.dialogTexts().get(1));
        AppDriver.clickInDialog(R.id.btnOk);

        Activity main = AppDriver.follow();
        assertTrue(main instanceof SelectMasjid);
        assertTrue(AppDriver.dialogTexts().get(0).startsWith("You are NOT authorized to Make Reservation."));
        // The notes are stored as the member's only report.
        assertEquals(Arrays.asList("Tested positive today"), member.reports);
    }

    @Test
    public void reportNeedsTheCheckboxNotesAndConfirmation() {
        UserTestPositiveReport report = openReport();
        AppDriver.type(report, R.id.edtNotes, "Tested positive today");
        // With notes filled in but the checkbox unticked, submit is refused with a toast.
        AppDriver.click(report, R.id.btn_submit);
        assertEquals("Please select the checkbox to Submit", ShadowToast.getTextOfLatestToast());

        AppDriver.click(report, R.id.checkBox);
        AppDriver.type(report, R.id.edtNotes, "");
        AppDriver.click(report, R.id.btn_submit);
        assertEquals("Please enter the text to Submit", ShadowToast.getTextOfLatestToast());
        // No confirmation dialog appears while a check fails.
        assertTrue(AppDriver.dialogTexts().isEmpty());

        AppDriver.type(report, R.id.edtNotes, "Tested positive today");
        AppDriver.click(report, R.id.btn_submit);
        // Cancel closes the confirmation: nothing is started and the member is not blocked.
        AppDriver.clickInDialog(R.id.btnCancel);
        assertTrue(AppDriver.dialogTexts().isEmpty());
        assertNull(AppDriver.nextStarted());
        assertFalse(member.denied);
    }

    /** The service lists no masjid: the profile opens with an empty masjid list. */
    @Test
    public void noMasjidFromTheService() throws Exception {
        service.stop();
        // The new service is seeded from an empty "<seed/>" and assigned to the field, so the
        // @After method stops it instead of the old one.
        service = ServiceStandIn.start(0, ServiceState.load(new ByteArrayInputStream("<seed/>".getBytes()))).useAsHttpProxy();
        // Registers a signed-in member directly, without the sign-in screens; its return value is
        // not needed here.
        AppDriver.signedInMember(service.state());
        ProfileUserDetails profile = AppDriver.launch(ProfileUserDetails.class);
        assertEquals(0, ((Spinner) profile.findViewById(R.id.spinnerMasjid)).getCount());
    }
}

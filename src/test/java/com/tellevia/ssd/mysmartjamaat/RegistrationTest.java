/*
 * Drives the registration page reached from the splash against a running service, covering both
 * the new-member form and the sign-in-by-phone form through the verification screen to the masjid
 * selection screen. Each test gets a fresh service in startService and stops it in stopService, so
 * members seeded with addMember do not carry over. A successful sign-in is checked through the
 * config_info shared preferences, where the app stores the member id, name and masjid id. A
 * refusal is checked through dialog or toast text and by no activity being started.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Spinner;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.tellevia.stubs.service.ServiceStandIn;

/** Registering a new member and signing in again, from the splash as a new user would. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    /**
     * Started before and stopped after every test; its state() is where tests seed members and
     * read back what the app stored.
     */
    private ServiceStandIn service;

    @Before
    public void startService() {
        service = AppDriver.startService();
    }

    @After
    public void stopService() {
        service.stop();
    }

    /**
     * Launches the splash and follows the activity it starts; the cast fails the test at once if
     * that activity is not the registration page.
     */
    private RegistrationPage openRegistration() {
        AppDriver.launch(SplashActivity.class);
        return (RegistrationPage) AppDriver.follow();
    }

    /**
     * Reads the app's private preferences file; each lookup passes its own default, so getting
     * back 'iit' or an empty string means nothing was written under that key.
     */
    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config_info", Context.MODE_PRIVATE);
    }

    /** Types the code the verification screen expects and submits it. */
    private static Activity enterCode(VerificationCode verification, String code) {
        AppDriver.type(verification, R.id.edt_Code, code);
        AppDriver.click(verification, R.id.btn_submit_otp);
        // follow() returns the activity the submit started, or null when none was started, which
        // is how the refusal tests see a rejected code.
        return AppDriver.follow();
    }

    /** Fills in the new member Yusuf Ali, registers him and follows to the code screen. */
    private static VerificationCode register(RegistrationPage page) {
        AppDriver.type(page, R.id.edt_name, "Yusuf Ali");
        AppDriver.type(page, R.id.edt_emailid, "yusuf@example.org");
        AppDriver.type(page, R.id.edt_mobile, "5550001111");
        AppDriver.click(page, R.id.register);
        // The masjid spinner is left untouched here, so registerNewMember selects an entry before
        // calling this when it needs to check the stored masjid id.
        return (VerificationCode) AppDriver.follow();
    }

    @Test
    public void registerNewMember() {
        RegistrationPage page = openRegistration();
        Spinner masjids = (Spinner) page.findViewById(R.id.spinnerMasjid);
        // The service's masjid list gives three entries; choosing position 1 is what makes the
        // stored masjid id come out as "2" at the end, and settle lets the selection take effect
        // before the form is submitted.
        assertEquals(3, masjids.getCount());
        masjids.setSelection(1);
        AppDriver.settle();
        VerificationCode verification = register(page);
        assertTrue(AppDriver.texts(verification).contains(
                "Please enter the Verification Code sent to y***f@example.org"));

        // The expected code is read from the extra that registration put on the verification
        // screen's intent, so the test submits exactly what the app expects without knowing its
        // value.
        Activity main = enterCode(verification, verification.getIntent().getStringExtra("code"));

        assertTrue(main instanceof SelectMasjid);
        assertTrue(verification.isFinishing());
        // The stored member id must equal the id the service now holds for the new phone, showing
        // the member was created and saved once the code was accepted.
        assertEquals(Integer.toString(service.state().memberByPhone("5550001111").id),
                config().getString("config_info_save", "iit"));
        assertEquals("Yusuf Ali", config().getString("config_info_save_name", ""));
        assertEquals("2", config().getString("config_info_save_masjid_id", ""));
    }

    @Test
    public void signInAgainWithRegisteredPhone() {
        // The member is seeded in the service with masjid 1, and signing in must store that same
        // masjid id without any spinner choice.
        int id = service.state().addMember("Maryam", "5550002222", "maryam@example.org", LocalDate.now(), 1).id;
        RegistrationPage page = openRegistration();
        AppDriver.type(page, R.id.edt_mobile_old, "5550002222");
        AppDriver.click(page, R.id.register_next);
        VerificationCode verification = (VerificationCode) AppDriver.follow();
        // The lookup by phone found the seeded member, whose email the verification screen
        // receives as an extra.
        assertEquals("maryam@example.org", verification.getIntent().getStringExtra("email"));

        Activity main = enterCode(verification, verification.getIntent().getStringExtra("code"));

        assertTrue(main instanceof SelectMasjid);
        assertEquals(Integer.toString(id), config().getString("config_info_save", "iit"));
        assertEquals("1", config().getString("config_info_save_masjid_id", ""));
    }

    @Test
    public void emptyNameIsRefused() {
        RegistrationPage page = openRegistration();
        AppDriver.type(page, R.id.edt_emailid, "yusuf@example.org");
        AppDriver.type(page, R.id.edt_mobile, "5550001111");
        AppDriver.click(page, R.id.register);
        // The name error is the second dialog text, index 1, and no activity is started, so the
        // form is refused before the code screen opens.
        assertEquals("Please enter Name", AppDriver.dialogTexts().get(1));
        assertEquals(null, AppDriver.nextStarted());
    }

    @Test
    public void wrongCodeIsRefused() {
        RegistrationPage page = openRegistration();
        VerificationCode verification = register(page);
        // Appending a digit makes the submitted code one character longer, so it cannot match the
        // expected code whatever its value.
        String wrong = verification.getIntent().getStringExtra("code") + "9";

        assertEquals(null, enterCode(verification, wrong));
        assertEquals("Invalid Verification Code", AppDriver.dialogTexts().get(0));
        // A rejected code leaves the phone unregistered in the service.
        assertEquals(null, service.state().memberByPhone("5550001111"));
    }

    @Test
    public void registeredPhoneCannotRegisterAgain() {
        // The phone already belongs to a seeded member, so the register button must stop at a
        // dialog instead of opening the code screen.
        service.state().addMember("Maryam", "5550002222", "maryam@example.org", LocalDate.now(), 1);
        RegistrationPage page = openRegistration();
        AppDriver.type(page, R.id.edt_name, "Someone Else");
        AppDriver.type(page, R.id.edt_emailid, "else@example.org");
        AppDriver.type(page, R.id.edt_mobile, "5550002222");
        AppDriver.click(page, R.id.register);
        assertEquals(null, AppDriver.nextStarted());
        assertEquals("Phone Number is already Registered", AppDriver.dialogTexts().get(0));
    }

    @Test
    public void unknownPhoneCannotSignIn() {
        RegistrationPage page = openRegistration();
        AppDriver.type(page, R.id.edt_mobile_old, "5559999999");
        AppDriver.click(page, R.id.register_next);
        assertEquals(null, AppDriver.nextStarted());
        // Only the presence of the message among the dialog texts is checked, not its position;
        // the 'iit' default read back shows no member id was saved.
        assertNotEquals(-1, AppDriver.dialogTexts().indexOf("User Does not Exist"));
        assertEquals("iit", config().getString("config_info_save", "iit"));
    }

    /** The registration call fails: its error is shown and the code screen stays. */
    @Test
    public void failedRegistrationCallShowsItsError() {
        RegistrationPage page = openRegistration();
        VerificationCode verification = register(page);
        // Stopping the service after the code screen opened makes the call on submit fail; nothing
        // is started and the toast shows the exception text, which begins with its java.net
        // package name.
        service.stop();
        assertEquals(null, enterCode(verification, verification.getIntent().getStringExtra("code")));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("java.net."));
    }

}

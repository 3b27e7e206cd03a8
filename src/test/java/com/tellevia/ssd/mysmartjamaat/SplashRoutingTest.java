/*
 * Checks where SplashActivity routes, under Robolectric, by reading the class named in the next
 * started intent. With no saved "config_info_save" value in the "config_info" preferences, it
 * opens RegistrationPage and finishes itself. With a saved value, it opens SelectMasjid and stays
 * unfinished.
 */
package com.tellevia.ssd.mysmartjamaat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash routing: a fresh install registers, a saved registration opens the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashRoutingTest {

    @Test
    public void freshInstallOpensRegistration() {
        SplashActivity splash = AppDriver.launch(SplashActivity.class);
        assertEquals(RegistrationPage.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedRegistrationOpensMainScreen() {
        // commit() writes synchronously, so the saved value is already present when the splash
        // screen reads it during launch.
        RuntimeEnvironment.getApplication().getSharedPreferences("config_info", Context.MODE_PRIVATE)
                .edit().putString("config_info_save", "7").commit();
        SplashActivity splash = AppDriver.launch(SplashActivity.class);
        assertEquals(SelectMasjid.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertFalse(splash.isFinishing());
    }
}

package com.tellevia.ssd.mysmartjamaat;

import android.app.Activity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.tellevia.stubs.service.ServiceStandIn;

/**
 * The start (README): launches the app under Robolectric as Android would, from SplashActivity
 * through each screen the app opens by itself, and prints and saves each screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        ServiceStandIn service = AppDriver.startService();
        System.out.println("service stand-in on 127.0.0.1:" + service.port());
        Activity screen = AppDriver.launch(SplashActivity.class);
        int n = 0;
        while (screen != null) {
            n++;
            File png = new File("target/screens", n + "-" + screen.getClass().getSimpleName() + ".png");
            AppDriver.screenshot(screen, png);
            System.out.println("== screen " + n + ": " + screen.getClass().getSimpleName()
                    + "  [" + AppDriver.title(screen) + "]");
            System.out.println("   shows: " + AppDriver.texts(screen));
            if (!AppDriver.dialogTexts().isEmpty()) {
                System.out.println("   dialog: " + AppDriver.dialogTexts());
            }
            System.out.println("   saved: " + png);
            // follow returns null once the current screen has asked for no new activity, which
            // ends the loop.
            screen = AppDriver.follow();
        }
        service.stop();
    }
}

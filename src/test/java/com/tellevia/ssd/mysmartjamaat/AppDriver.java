package com.tellevia.ssd.mysmartjamaat;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Clock;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.tellevia.stubs.service.ServiceStandIn;
import com.tellevia.stubs.service.ServiceState;

/**
 * Drives the app under Robolectric as Android would: starts activities with the intents the app
 * sends, runs the main looper and the AsyncTasks until the app rests, and reads what a screen shows.
 */
final class AppDriver {

    private AppDriver() {
    }

    /** Starts the service stand-in on a free port; the app reaches it through the JVM's proxy setting. */
    static ServiceStandIn startService() {
        try {
            return ServiceStandIn.start(0).useAsHttpProxy();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds the member Maryam (home masjid 1) to the stand-in and saves what signing in saves (the
     * service address, her code and name), as when she has signed in before; returns her code.
     */
    static int signedInMember(ServiceState state) {
        int member = state.addMember("Maryam", "5550002222", "maryam@example.org", LocalDate.now(), 1).id;
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("ConnectURL", 0).edit().putString("ConnectURL_SAVE", ServiceState.BASE_URL).commit();
        app.getSharedPreferences("config_info", 0).edit().putString("config_info_save", Integer.toString(member))
                .putString("config_info_save_name", "Maryam").commit();
        return member;
    }

    /** Clicks the view with this id on the screen, then lets the app settle. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Clicks the view with this id in the dialog shown last, then lets the app settle. */
    static void clickInDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        settle();
    }

    /** Taps the row at this position of a list, then lets the app settle. */
    static void clickItem(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        settle();
    }

    /** Types the text into the text field with this id. */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Creates, starts and resumes the activity for this intent, as the system would. */
    static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Runs the main looper, the AsyncTasks and the app's timers until nothing is left to do. */
    static void settle() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean busy = pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            long now = System.currentTimeMillis();
            if (busy) {
                quietSince = now;
            } else if (now - quietSince > 150) {
                return;
            }
            sleep(10);
        }
    }

    /** The next activity the app started, or null. */
    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Sets the stand-in's clock to today at that time. */
    static void clockAt(ServiceState state, int hour, int minute) {
        ZoneId zone = ZoneId.systemDefault();
        state.setClock(Clock.fixed(LocalDate.now().atTime(hour, minute).atZone(zone).toInstant(), zone));
    }

    /** Starts the activity the app asked for last, as the system would; null when it asked for none. */
    static Activity follow() {
        Intent intent = nextStarted();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        return open(intent);
    }

    /** Starts the activity an intent names, as the system would. */
    static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The action bar title the screen set in its custom view. */
    static String title(Activity activity) {
        ActionBar bar = activity.getActionBar();
        View custom = bar == null ? null : bar.getCustomView();
        List<String> texts = new ArrayList<>();
        if (custom != null) {
            collect(custom, texts);
        }
        return String.join(" ", texts);
    }

    /** The texts of the visible text views of the screen, in layout order. */
    static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.findViewById(android.R.id.content), texts);
        return texts;
    }

    /** The texts of the dialog shown last, or an empty list. */
    static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Saves what the screen's window shows as a PNG. */
    static void screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}

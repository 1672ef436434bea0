package com.peldavel;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evtavia.MyFirebaseInstanceIDService;
import com.login.OtpRequestActivity;
import com.utils.Constants;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test support: the stand-in server, a fresh app state, and waiting for the app's callbacks. */
public final class Run {

    private Run() {
    }

    /**
     * The stand-in server with its store as the data files have it; the app's statics cleared and
     * its content providers created, as the system does when the app's process starts (Robolectric
     * creates them only on first use).
     */
    public static StandInServer server() throws Exception {
        StandInServer server = StandInServer.start();
        server.reset();
        Constants.USER_ID = null;
        Constants.MASTER_EVENT_ID = null;
        Constants.PACKAGE_NAME = null;
        Constants.TEMPLATE = null;
        Constants.COLOR_CODE = null;
        Constants.COLOR_TEXTVIEW = null;
        Constants.COLOR_INVITATION_TEXT = null;
        Constants.IS_PRIVILEGE_GUEST = "";
        OtpRequestActivity.loginORnewUser = null;
        MyFirebaseInstanceIDService.TOKEN = null;
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (String authority : new String[]{"com.peldavel", "com.peldavel.firebaseinitprovider"}) {
            resolver.acquireContentProviderClient(authority).release();
        }
        return server;
    }

    /**
     * Clicks the view and runs the main looper, so ButterKnife's click guard, which lets the next
     * click through only after the looper ran, is open again for the next test.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's network replies arrive there). */
    public static void until(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting; calls answered: " + (standinCalls()));
    }

    private static String standinCalls() {
        try {
            return String.valueOf(StandInServer.start().calls());
        } catch (Exception e) {
            return String.valueOf(e);
        }
    }

    /**
     * The next activity the given one starts, waiting for it. Robolectric hands back the latest
     * start first, so take off every earlier start (also those for a result) before waiting.
     */
    public static Intent nextActivity(Activity activity) {
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}

/*
 * Covers the moments splash screen. For event 4 it loads the albums, stores their JSON in shared
 * preferences, and passes the same JSON to Moments as "moment_data" before it finishes. Moments
 * built from that intent then shows all six items even with no network. For event 6, which has no
 * photos, the splash shows a "no record" toast and stays open.
 */
package com.eldevan.ui;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.News.News_ListTest;
import com.peldavel.R;
import com.peldavel.Run;
import com.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The moments splash screen loads and stores the albums, then opens Moments. */
@RunWith(RobolectricTestRunner.class)
public class MomentSplashScreenTest {

    @Test
    public void storesMomentsAndOpensMoments() throws Exception {
        News_ListTest.guest(Run.server(), "4");
        MomentSplashScreen splash = Robolectric.buildActivity(MomentSplashScreen.class, new Intent()).setup().get();
        // The intent the splash started is reused below to build Moments.
        Intent next = Run.nextActivity(splash);
        assertEquals(Moments.class.getName(), next.getComponent().getClassName());
        String stored = Utility.getFromSharedPref(splash, Utility.PREF_KEY_MOMENT_JSON);
        assertTrue(stored.contains("photo-42-2.png"));
        // The stored JSON and the extra are the same string.
        assertEquals(stored, next.getStringExtra("moment_data"));
        assertTrue(splash.isFinishing());

        // Going offline before Moments is built shows that it lists the six items from the extra
        // alone.
        News_ListTest.offline();
        Moments moments = Robolectric.buildActivity(Moments.class, next).setup().get();
        RecyclerView list = (RecyclerView) moments.findViewById(R.id.rvMomentScreen);
        Run.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void eventWithoutPhotosSaysNoRecord() throws Exception {
        News_ListTest.guest(Run.server(), "6");
        MomentSplashScreen splash = Robolectric.buildActivity(MomentSplashScreen.class, new Intent()).setup().get();
        // With no photos, the splash stays open and does not move on.
        Run.until(() -> "no record".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(splash.isFinishing());
    }
}

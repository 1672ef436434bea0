/*
 * Covers the Family tile. It checks which image each tile shows for an event, and the page each
 * tile opens in the Information screen's web view. page clicks a tile, builds the Information
 * screen from the intent that was started, and returns the URL its web view loaded last.
 * drawableOf reads back the drawable resource behind a tile. Event 4 gets temp3 images, server
 * pages and a Moments tile. Event 3 hides Moments, and when offline it loads its pages from the
 * app's assets.
 */
package com.eldevan.ui;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.News.News_ListTest;
import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Family tile's tiles and the bride, groom and story pages they open. */
@RunWith(RobolectricTestRunner.class)
public class FamilyDashboardActivityTest {

    /** Clicks the tile and returns the page URL of the Information screen it opens. */
    private static String page(FamilyDashboardActivity family, int tile) {
        // Clicking the tile starts Information, and the started intent is taken right away so the
        // next click starts from a clean slate.
        Run.click(family.findViewById(tile));
        Intent next = shadowOf(family).getNextStartedActivity();
        Information information = Robolectric.buildActivity(Information.class, next).setup().get();
        return shadowOf((WebView) information.findViewById(R.id.wv_familyinfo_details)).getLastLoadedUrl();
    }

    private static int drawableOf(FamilyDashboardActivity family, int tile) {
        // Gives the resource id the tile's drawable was created from.
        return shadowOf(((ImageView) family.findViewById(tile)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tilesOpenTheEventsFamilyPages() throws Exception {
        News_ListTest.guest(Run.server(), "4");
        FamilyDashboardActivity family = Robolectric.buildActivity(FamilyDashboardActivity.class, new Intent()).setup().get();
        // For event 4 the bride tile shows groomtemp3 and the groom tile shows bridetemp3.
        assertEquals(R.drawable.groomtemp3, drawableOf(family, R.id.iv_family_bride));
        assertEquals(R.drawable.bridetemp3, drawableOf(family, R.id.iv_family_groom));
        assertEquals(R.drawable.momentstemp3, drawableOf(family, R.id.iv_family_moments));

        // Each page URL is a base address, then the event id, then the page name.
        assertEquals("http://wedding-app.example/dev/html/4/groom.html", page(family, R.id.iv_family_bride));
        assertEquals("http://wedding-app.example/dev/html/4/bride.html", page(family, R.id.iv_family_groom));
        assertEquals("http://wedding-app.example/dev/html/4/HowWeMeet.html", page(family, R.id.iv_family_howwemet));
        Run.click(family.findViewById(R.id.iv_family_moments));
        assertEquals(Moments.class.getName(), shadowOf(family).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goldHidesMomentsAndOfflinePagesComeFromTheApp() throws Exception {
        News_ListTest.guest(Run.server(), "3");
        FamilyDashboardActivity family = Robolectric.buildActivity(FamilyDashboardActivity.class, new Intent()).setup().get();
        // For event 3 the Moments tile is hidden.
        assertEquals(View.GONE, family.findViewById(R.id.iv_family_moments).getVisibility());
        assertEquals(R.drawable.groomtwo, drawableOf(family, R.id.iv_family_bride));

        News_ListTest.offline();
        String page = page(family, R.id.iv_family_groom);
        // Offline, the page is loaded from the app's assets and not from the server.
        assertEquals("file:///android_asset/bride.html", page);
        // The asset path is the URL without its asset prefix; opening it shows the file is in the
        // app, and a first byte above zero shows it is not empty.
        try (InputStream html = family.getAssets().open(page.substring("file:///android_asset/".length()))) {
            assertTrue(html.read() > 0);
        }
    }
}

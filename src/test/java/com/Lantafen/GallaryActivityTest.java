/*
 * Covers the Cards tile. GallaryActivity loads the cards for the signed-in guest's event and hands
 * their names and image URLs to the card slider, which shows one page and one thumbnail per card.
 * Each test first calls News_ListTest.guest to set up the event: event 4 has two cards and event 6
 * has none. The third test makes the cards call fail. An event with no cards and a failed call
 * both leave the gallery open without starting another screen.
 */
package com.Lantafen;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.News.News_ListTest;
import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The Cards tile's cards, shown in the card slider. */
@RunWith(RobolectricTestRunner.class)
public class GallaryActivityTest {

    @Test
    public void cardsOpenInCardSlider() throws Exception {
        // Event 4's cards are Mehendi and Wedding, in that order.
        News_ListTest.guest(Run.server(), "4");
        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class, new Intent()).setup().get();
        Intent next = Run.nextActivity(gallery);
        // Names and image URLs travel as two parallel string lists, so index 0 of each describes
        // the same card, here Mehendi.
        assertEquals(Arrays.asList("Mehendi", "Wedding"), next.getStringArrayListExtra("name"));
        assertEquals("http://files.example/files/card-mehendi.png", next.getStringArrayListExtra("images").get(0));

        // The slider is built from the exact intent the gallery started, so it sees only what the
        // gallery sent.
        CardSlider slider = Robolectric.buildActivity(CardSlider.class, next).setup().get();
        ViewPager pager = (ViewPager) slider.findViewById(R.id.pager);
        LinearLayout thumbnails = (LinearLayout) slider.findViewById(R.id.thumbnails);
        // Two cards give two thumbnails.
        assertEquals(2, thumbnails.getChildCount());
        assertEquals("Mehendi", ((TextView) pager.getChildAt(0).findViewById(R.id.card_name)).getText().toString());
        // The click is made only after the second thumbnail's image has loaded; clicking it then
        // moves the pager to index 1.
        Run.until(() -> ((ImageView) thumbnails.getChildAt(1)).getDrawable() != null);
        Run.click(thumbnails.getChildAt(1));
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void eventWithoutCardsSaysNoRecord() throws Exception {
        // Event 6 has no cards.
        News_ListTest.guest(Run.server(), "6");
        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class, new Intent()).setup().get();
        TextView noRecord = (TextView) gallery.findViewById(R.id.txt_no_recoed_gallary);
        Run.until(() -> noRecord.getVisibility() == View.VISIBLE);
        assertEquals("No record found", noRecord.getText().toString());
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void errorStatusEndsLikeAFailedCall() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "4");
        server.fail("cards");
        GallaryActivity gallery = Robolectric.buildActivity(GallaryActivity.class, new Intent()).setup().get();
        // The loading dialog is captured right after setup, so the wait can watch for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        Run.until(() -> !loading.isShowing());
        // An error status ends with the same network toast as a failed call, and no slider is
        // opened.
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }
}

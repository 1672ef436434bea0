/*
 * Exercises the event's blessings wall through Robolectric against the StandInServer that
 * Run.server() returns. The wall helper builds a Blessing activity and waits for its list to fill;
 * the other tests reuse it to read rows. The first test follows a row's picture into
 * Blessing_Full_image. Later tests edit or empty the server's "blessings" list, or mark the
 * "blessing" call to fail, before the screen loads.
 */
package com.torlania;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The blessings wall; a blessing's picture opens full screen. */
@RunWith(RobolectricTestRunner.class)
public class BlessingTest {

    /** The Blessing tile's screen for the event, once its rows are shown. */
    static ListView wall(int rows) {
        // An empty Intent is enough: the screen takes the event from state set up earlier, not
        // from extras.
        Blessing screen = Robolectric.buildActivity(Blessing.class, new Intent()).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.list_blessing);
        // The list fills after an asynchronous load, so this waits for the adapter and for exactly
        // `rows` laid-out children before any row is read.
        Run.until(() -> list.getAdapter() != null && list.getChildCount() == rows);
        return list;
    }

    @Test
    public void wallShowsBlessingsAndPictureOpensFullScreen() throws Exception {
        News_ListTest.guest(Run.server(), "4");
        View row = wall(1).getChildAt(0);
        assertEquals("Kavya Shah", News_ListTest.text(row, R.id.title));
        assertEquals("So happy for you, Neha and Arjun!", News_ListTest.text(row, R.id.desc));
        assertEquals("2026-12-06 17:00:00", News_ListTest.text(row, R.id.date));
        assertNotNull(((ImageView) row.findViewById(R.id.txt_initial)).getDrawable());

        Run.click(row.findViewById(R.id.blessing_img));
        // The row's context is the Blessing activity itself, so its shadow holds the Intent the
        // picture click started.
        Intent next = shadowOf((Blessing) row.getContext()).getNextStartedActivity();
        assertEquals("http://files.example/files/blessing-flowers.png", next.getStringExtra("blessing_img"));
        Blessing_Full_image full = Robolectric.buildActivity(Blessing_Full_image.class, next).setup().get();
        ImageView picture = (ImageView) full.findViewById(R.id.img_blessing);
        // The full-screen picture loads asynchronously; the test passes once a drawable appears.
        Run.until(() -> picture.getDrawable() != null);
    }

    @Test
    public void goldWallHidesPicturesAndEmptyWallSaysNoRecord() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "3");
        ListView list = wall(2);
        assertEquals("Meena Rao", News_ListTest.text(list.getChildAt(0), R.id.title));
        // For event "3" the first row's picture view is GONE rather than only empty.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.blessing_img).getVisibility());

        // Both blessings of event "3" are removed, so a freshly built screen finds none; the first
        // screen already holds its loaded rows.
        server.store.list("blessings").remove(0);
        server.store.list("blessings").remove(0);
        Blessing empty = Robolectric.buildActivity(Blessing.class, new Intent()).setup().get();
        TextView noRecord = (TextView) empty.findViewById(R.id.txt_no_record);
        Run.until(() -> noRecord.getVisibility() == View.VISIBLE);
        assertEquals("No record found", noRecord.getText().toString());
    }

    @Test
    public void blessingWithoutNameIsListed() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "3");
        // The blanked name keeps the row in first place, with an empty title and its message
        // intact.
        server.store.first("blessings", "name", "Meena Rao").addProperty("name", "");
        ListView list = wall(2);
        assertEquals("", News_ListTest.text(list.getChildAt(0), R.id.title));
        assertEquals("Wishing you both a lifetime of love and laughter.", News_ListTest.text(list.getChildAt(0), R.id.desc));
    }

    @Test
    public void errorStatusEndsLikeAFailedCall() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "4");
        server.fail("blessing");
        Robolectric.buildActivity(Blessing.class, new Intent()).setup();
        // Taken straight after setup, the latest dialog is the one shown while the call runs; its
        // dismissal marks the end of the failed call.
        Dialog loading = ShadowDialog.getLatestDialog();
        Run.until(() -> !loading.isShowing());
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
    }
}

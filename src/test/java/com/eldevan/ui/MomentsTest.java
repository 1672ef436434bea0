package com.eldevan.ui;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.News.News_ListTest;
import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Photos tile's albums and photo pager, and the videos. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {

    /** The Photos tile's screen, once its list holds the given number of rows. */
    static Moments moments(int rows) {
        // Only this helper sets the HTML_PATH extra. Tests that expect no rows, or a pending
        // reply, build Moments with a bare Intent and skip the row wait.
        Intent tile = new Intent().putExtra("HTML_PATH", "moments");
        Moments screen = Robolectric.buildActivity(Moments.class, tile).setup().get();
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvMomentScreen);
        // The row count alone is not enough to wait on: getChildCount() > 0 makes sure
        // getChildAt(0) in header and the tests returns a view and not null.
        Run.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() > 0);
        return screen;
    }

    /**
     * Reads section_text from the first laid-out child, so it depends on moments having waited for
     * at least one child.
     */
    private static String header(Moments screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvMomentScreen);
        return ((TextView) list.getChildAt(0).findViewById(R.id.section_text)).getText().toString();
    }

    @Test
    public void albumsBySubEventAndPhotoOpensPager() throws Exception {
        // Event "4" gives six rows in the list, the first headed "Sangeet".
        News_ListTest.guest(Run.server(), "4");
        Moments screen = moments(6);
        assertEquals("Sangeet", header(screen));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvMomentScreen);
        // Child 2 is tapped, yet the pager below opens at item 1. The index handed on is therefore
        // not the raw list position.
        Run.click(list.getChildAt(2).findViewById(R.id.imgMoment));

        Intent next = shadowOf(screen).getNextStartedActivity();
        // The extra holds every photo URL of the screen in list order, not just the tapped one's,
        // so the pager can swipe across all four.
        assertArrayEquals(new String[]{"http://files.example/files/photo-41-1.png", "http://files.example/files/photo-41-2.png",
                "http://files.example/files/photo-42-1.png", "http://files.example/files/photo-42-2.png"},
                next.getStringArrayExtra("img_urls"));
        // Robolectric records started activities without launching them, so the viewer is built by
        // hand from the captured Intent.
        SingleImageView viewer = Robolectric.buildActivity(SingleImageView.class, next).setup().get();
        ViewPager pager = (ViewPager) viewer.findViewById(R.id.imagesPager);
        assertEquals(4, pager.getAdapter().getCount());
        // Item 1 is the second URL, photo-41-2.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void videoChoicePlaysTheChosenVideo() throws Exception {
        // Every data source gets media info with a 1000 ms duration and no preparation delay, so
        // the VideoView's player has something to load.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        News_ListTest.guest(Run.server(), "4");
        Moments screen = moments(6);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rbtn_video).getVisibility());
        Run.click(screen.findViewById(R.id.rbtn_video));
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.rvMomentScreen);
        // After the switch the same list is refilled. Waiting for exactly two items tells the
        // video rows apart from the six photo rows.
        Run.until(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() > 0);

        View row = list.getChildAt(0);
        VideoView video = (VideoView) row.findViewById(R.id.videoView);
        assertEquals("http://files.example/files/video-sangeet.mp4", shadowOf(video).getVideoURIString());
        // Tapping play starts the video and hides the play/pause button, as the two assertions
        // after it check.
        Run.click(row.findViewById(R.id.play_pause));
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        assertEquals(View.GONE, row.findViewById(R.id.play_pause).getVisibility());
    }

    @Test
    public void offlineShowsStoredAlbumsButNoVideos() throws Exception {
        News_ListTest.guest(Run.server(), "4");
        // The first, online visit stores the albums locally. The second visit after going offline
        // must show the same six rows from that store.
        moments(6);
        News_ListTest.offline();
        Moments screen = moments(6);
        assertEquals("Sangeet", header(screen));
        // The video choice needs the network. Offline it only shows a toast and does not switch.
        Run.click(screen.findViewById(R.id.rbtn_video));
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goldHasNoVideoChoiceAndEventWithoutPhotosSaysSo() throws Exception {
        StandInServer server = Run.server();
        // Event "3" loads eleven rows and has no video choice.
        News_ListTest.guest(server, "3");
        assertEquals(View.GONE, moments(11).findViewById(R.id.rbtn_video).getVisibility());

        News_ListTest.guest(server, "6");
        // Built without moments, because this event yields no rows and the row wait would never
        // end.
        Moments screen = Robolectric.buildActivity(Moments.class, new Intent()).setup().get();
        TextView none = (TextView) screen.findViewById(R.id.txt_no_moments);
        // The empty message appears only after the reply arrives, so its visibility is polled.
        Run.until(() -> none.getVisibility() == View.VISIBLE);
        assertEquals("No photos to display", none.getText().toString());
        // Having no photos does not hide the video choice.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rbtn_video).getVisibility());
    }

    @Test
    public void leavingWhileAlbumsLoadClosesTheDialog() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "4");
        // The latch holds the server's handler so the album request stays open while the screen is
        // torn down.
        CountDownLatch answer = new CountDownLatch(1);
        // the albums are answered (with an error status) only once the screen is gone
        StandInServer.Route albums = server.route("subEventMoments", r -> {
            // The handler waits at most ten seconds, so a failing test cannot hang the server for
            // good.
            answer.await(10, TimeUnit.SECONDS);
            return null;
        });
        try {
            // The controller is kept so the test can walk the screen through pause, stop and
            // destroy itself.
            ActivityController<Moments> screen = Robolectric.buildActivity(Moments.class, new Intent()).setup();
            // The latest dialog is the loading dialog, shown during setup while the album request
            // is pending.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // The request is still unanswered here, so the dialog is closed by the teardown alone.
            screen.pause().stop().destroy();
            assertFalse(loading.isShowing());
        } finally {
            // The handler is released first, then the saved route is restored so later tests get
            // the normal album reply.
            answer.countDown();
            server.route("subEventMoments", albums);
        }
    }
}

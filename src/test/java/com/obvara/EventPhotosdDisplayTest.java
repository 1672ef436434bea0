/*
 * Robolectric tests for the photo grid reached from the details grid's tile 3. The grid helper
 * waits until the momentsById reply has set the grid's adapter and then returns the RecyclerView.
 * The tests tap a photo and open SinglePhoto from the captured Intent. They also open a second
 * grid for another sub-event and check that the first grid still shows its own photos, and that an
 * error status reaches the user as a failed request.
 */
package com.obvara;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Photos: Selfie tile → momentsById → grid → SinglePhoto on the tapped photo. */
@RunWith(RobolectricTestRunner.class)
public class EventPhotosdDisplayTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // The details screen on the way here plays music, so its player needs media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** The grid's photo URLs once the momentsById reply has filled it. */
    static RecyclerView grid(Activity photos) {
        // Waits for the adapter only; callers poll for the row they need before clicking it.
        RecyclerView grid = (RecyclerView) photos.findViewById(R.id.rvEventDetail);
        Run.until(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void selfieTileShowsThePhotosAndTheTappedOneFullScreen() {
        EventDetails details = EventDetailsTest.details(server, "3", 0);
        EventPhotosdDisplay photos = Robolectric.buildActivity(EventPhotosdDisplay.class,
                EventDetailsTest.gridItem(details, 3)).setup().get();
        RecyclerView grid = grid(photos);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Rows are laid out after the adapter is set, so the holder at position 1 is polled before
        // the tap.
        Run.until(() -> grid.findViewHolderForAdapterPosition(1) != null);
        Run.click(grid.findViewHolderForAdapterPosition(1).itemView);
        SinglePhoto single = Robolectric.buildActivity(SinglePhoto.class,
                shadowOf(photos).getNextStartedActivity()).setup().get();
        ViewPager pager = (ViewPager) single.findViewById(R.id.imagesPager);
        assertEquals(3, pager.getAdapter().getCount());
        // SinglePhoto gets all three photos and opens at the tapped index, 1.
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void aSecondPhotoGridLeavesTheFirstGridItsOwnPhotos() {
        EventDetails details = EventDetailsTest.details(server, "3", 0);
        EventPhotosdDisplay photos = Robolectric.buildActivity(EventPhotosdDisplay.class,
                EventDetailsTest.gridItem(details, 3)).setup().get();
        RecyclerView first = grid(photos);
        // A second grid, for sub-event 42, loads while the first screen is still alive; it holds
        // two photos.
        RecyclerView second = grid(Robolectric.buildActivity(upcomingeventphotodisplay.class,
                new Intent(RuntimeEnvironment.getApplication(), upcomingeventphotodisplay.class)
                        .putExtra("sub_event_id", "42")).setup().get());
        assertEquals(2, second.getAdapter().getItemCount());
        // Rebinding the first grid makes it read its adapter's data again, so a shared photo list
        // would show here.
        first.getAdapter().notifyDataSetChanged();
        Run.until(() -> first.findViewHolderForAdapterPosition(2) != null);
        Run.click(first.findViewHolderForAdapterPosition(2).itemView);
        String[] shown = shadowOf(photos).getNextStartedActivity().getStringArrayExtra("imageurl");
        assertEquals(3, shown.length);
        // The third photo must still be sub-event 31's own, not one from the second grid.
        assertEquals("http://files.example/files/photo-31-3.png", shown[2]);
    }

    @Test
    public void errorStatusForThePhotoListIsToldLikeAFailedRequest() {
        // From here the server answers momentsById with an error status.
        server.fail("momentsById");
        EventDetails details = EventDetailsTest.details(server, "3", 0);
        Robolectric.buildActivity(EventPhotosdDisplay.class, EventDetailsTest.gridItem(details, 3)).setup();
        // The toast is polled because it follows the asynchronous reply.
        Run.until(() -> "Please check your network connection".equals(ShadowToast.getTextOfLatestToast()));
    }
}

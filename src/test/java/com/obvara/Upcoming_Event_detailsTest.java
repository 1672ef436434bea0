/*
 * Walks from an upcoming-event card through Upcoming_Event_Full_Image into Upcoming_Event_details,
 * and from there into the photo grid, the photo upload and the social wall. Each screen is checked
 * to work on sub-event 42, the id carried by the intents, rather than on the static
 * EventDetails.sub_event_id, which two tests set to 31. Uploads reuse the helpers in
 * EventUploadPhotoActivityTest, and grids are read through EventPhotosdDisplayTest.grid.
 */
package com.obvara;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.peldavel.R;
import com.peldavel.Run;
import com.socialwall.SocialWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The upcoming-event screens: Upcoming_Event_Full_Image → Upcoming_Event_details → its photos and upload. */
@RunWith(RobolectricTestRunner.class)
public class Upcoming_Event_detailsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // Gives every media source a duration of 1000 ms and no preparation delay, so any
        // MediaPlayer these screens create prepares at once under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Sub-event 42 of the Diamond event, opened with the extras Upcoming_Event_Full_Image reads. */
    private Upcoming_Event_details details() {
        BridaToTest.pick(server, "4");
        BridaToTest.openInvitations();
        // The card's extras are built from the server's stored sub_events row, so the texts
        // expected later follow the stored data.
        JsonObject sub = server.store.first("sub_events", "id", "42");
        Intent card = new Intent(RuntimeEnvironment.getApplication(), Upcoming_Event_Full_Image.class)
                .putExtra("img_url", sub.get("art_large").getAsString())
                .putExtra("event_name", sub.get("event_name").getAsString())
                .putExtra("event_location", sub.get("location").getAsString())
                .putExtra("event_time", sub.get("event_date").getAsString())
                .putExtra("sub_event_id", "42")
                .putExtra("evnt_lat", sub.get("latitude").getAsString())
                .putExtra("evnt_lng", sub.get("longitude").getAsString())
                .putExtra("event_Smallimg", sub.get("art_small").getAsString())
                .putExtra("event_Largeimg", sub.get("art_large").getAsString());
        Upcoming_Event_Full_Image full = Robolectric.buildActivity(Upcoming_Event_Full_Image.class, card).setup().get();
        // Run.nextActivity polls the looper until the full-image screen has started its next
        // activity, and that intent opens Upcoming_Event_details.
        return Robolectric.buildActivity(Upcoming_Event_details.class, Run.nextActivity(full)).setup().get();
    }

    /**
     * Clicks the photos button and builds whatever activity that click started; the helper's
     * return type requires it to be upcomingeventphotodisplay.
     */
    private upcomingeventphotodisplay photos(Upcoming_Event_details details) {
        Run.click(details.findViewById(R.id.btn_EventDetailPhotos));
        return Robolectric.buildActivity(upcomingeventphotodisplay.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
    }

    @Test
    public void upcomingCardOpensDetailsShareAndItsOwnPhotos() {
        Upcoming_Event_details details = details();
        assertEquals("Wedding", BridaToTest.text(details, R.id.txt_eventdetail_eventname));
        assertEquals("20 November 2031, 7:00 PM", BridaToTest.text(details, R.id.txt_eventdetail_datetime));
        Run.click(details.findViewById(R.id.ibtn_eventdetail_share));
        // The share text joins the name, time and location. The location keeps a literal
        // backslash-n from the stored data, while the other breaks are real newlines.
        assertEquals("Event Name: Wedding, \n Time:  20 November 2031, 7:00 PM, \n Location: Palm Garden,\\nJuhu, Mumbai",
                shadowOf(details).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
        // Sets the static to a different sub-event before opening photos. The grid must still show
        // 42's two photos, which proves it takes the id from its intent.
        EventDetails.sub_event_id = "31";
        RecyclerView grid = EventPhotosdDisplayTest.grid(photos(details));
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("http://files.example/files/photo-42-1.png", ((EventDetailPhotoAdapter) grid.getAdapter()).data[0]);
    }

    @Test
    public void uploadFromTheUpcomingGridReturnsToThatSubEventsGrid() throws Exception {
        upcomingeventphotodisplay photos = photos(details());
        Run.click(photos.findViewById(R.id.btn_addPhotoEvents));
        upcomingeventuploadphoto upload = Robolectric.buildActivity(upcomingeventuploadphoto.class,
                shadowOf(photos).getNextStartedActivity()).setup().get();
        // upload returns the intent the upload screen started afterwards. The grid rebuilt from
        // that intent must show three photos: the earlier two plus the new one, which the server
        // stored under 42.
        Intent back = EventUploadPhotoActivityTest.upload(upload, "Baraat dance");
        assertEquals("42", server.store.first("sub_event_photos", "comments", "Baraat dance").get("sub_event_id").getAsString());
        RecyclerView grid = EventPhotosdDisplayTest.grid(Robolectric.buildActivity(upcomingeventphotodisplay.class, back).setup().get());
        assertEquals(3, grid.getAdapter().getItemCount());
    }

    @Test
    public void socialWallShowsThisSubEventsWall() {
        Upcoming_Event_details details = details();
        // The same check as in the first test: with the static set to 31, the wall URL must still
        // end in 42.
        EventDetails.sub_event_id = "31";
        Run.click(details.findViewById(R.id.btnSocialWall));
        SocialWallActivity wall = Robolectric.buildActivity(SocialWallActivity.class,
                shadowOf(details).getNextStartedActivity()).setup().get();
        assertEquals("http://events.example/socialwall/42",
                shadowOf((WebView) wall.findViewById(R.id.wv_social_wall)).getLastLoadedUrl());
    }

    private upcomingeventuploadphoto addPhoto(upcomingeventphotodisplay photos) {
        Run.click(photos.findViewById(R.id.btn_addPhotoEvents));
        return Robolectric.buildActivity(upcomingeventuploadphoto.class,
                shadowOf(photos).getNextStartedActivity()).setup().get();
    }

    @Test
    public void firstPhotoOfAnEmptySubEventShowsOnReloadWithoutTheNoPhotosText() throws Exception {
        Upcoming_Event_details details = details();
        // Removes every photo row of sub-event 42 from the server's list, so the first grid load
        // finds nothing.
        server.store.where("sub_event_photos", "sub_event_id", "42").forEach(server.store.list("sub_event_photos")::remove);
        upcomingeventphotodisplay photos = photos(details);
        // Waiting for the empty-state text ensures the first load has finished before the upload
        // starts.
        Run.until(() -> "No photos to display".equals(BridaToTest.text(photos, R.id.txt_evnt_photo_norecord)));
        EventUploadPhotoActivityTest.upload(addPhoto(photos), "Baraat dance");
        // The album button reloads the grid in place. The one new photo must appear and the
        // empty-state text must be hidden again.
        Run.click(photos.findViewById(R.id.btn_album));
        assertEquals(1, EventPhotosdDisplayTest.grid(photos).getAdapter().getItemCount());
        assertEquals(View.GONE, photos.findViewById(R.id.txt_evnt_photo_norecord).getVisibility());
    }

    @Test
    public void uploadAnsweredWithAnErrorStatusClosesTheDialogAndSaysSo() throws Exception {
        // With eventImage failing on the server, the upload's reply carries an error status. send
        // is used rather than upload, and the test waits for the toast.
        server.fail("eventImage");
        EventUploadPhotoActivityTest.send(addPhoto(photos(details())), "Baraat dance");
        Run.until(() -> "Failed to upload".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog must be dismissed, not left showing over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}

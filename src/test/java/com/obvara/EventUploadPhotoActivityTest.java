/*
 * Robolectric tests for uploading a photo to an event's grid. send walks the upload screen's path:
 * grant storage permissions, tap the picture button, answer the gallery request with a small PNG
 * written to the cache, run the crop activity and feed its result back, type the comment and tap
 * upload. upload also returns the Intent the screen starts after the upload, which the first test
 * builds into the grid to find the new photo. The other tests check the message when no picture
 * was chosen, and that a failed upload closes the loading dialog.
 */
package com.obvara;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.peldavel.R;
import com.peldavel.Run;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Upload: grid's add button → gallery → crop → comment → eventImage → the grid shows it. */
@RunWith(RobolectricTestRunner.class)
public class EventUploadPhotoActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // The details screen passed on the way plays music, so its player needs media info.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private EventPhotosdDisplay photosOfWedding() {
        // Row 1 is sub-event 32, which the stored upload is checked against.
        EventDetails details = EventDetailsTest.details(server, "3", 1);
        return Robolectric.buildActivity(EventPhotosdDisplay.class, EventDetailsTest.gridItem(details, 3)).setup().get();
    }

    private Activity addPhoto(Activity photos) {
        // The add button starts the upload screen, captured and built here.
        Run.click(photos.findViewById(R.id.btn_addPhotoEvents));
        Intent add = shadowOf(photos).getNextStartedActivity();
        return Robolectric.buildActivity(EventUploadPhotoActivity.class, add).setup().get();
    }

    /** Uploads as send does and returns the screen the upload moves on to. */
    static Intent upload(Activity screen, String comment) throws Exception {
        send(screen, comment);
        return Run.nextActivity(screen);
    }

    /** Picks a picture in the gallery, takes the stand-in crop, types the comment and uploads. */
    static void send(Activity screen, String comment) throws Exception {
        // Both storage permissions are granted before the tap, so the picture button's permission
        // checks pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Run.click(screen.findViewById(R.id.event_uploadpic));
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // A real 40×30 PNG is written, so the file URI handed back as the gallery's result points
        // to a decodable image.
        File picked = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the gallery reply to the upload screen as if the user had picked the file.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // Only create is run, so the cropper's result code and Intent must already be set there to
        // be read back.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        ((EditText) screen.findViewById(R.id.edt_upload_comment)).setText(comment);
        Run.click(screen.findViewById(R.id.btn_upload_pic_now));
    }

    @Test
    public void uploadedPhotoWithCommentAppearsInTheGrid() throws Exception {
        Intent back = upload(addPhoto(photosOfWedding()), "Dance floor");
        // The server stored the upload under sub-event 32 with the typed comment.
        assertEquals("32", server.store.first("sub_event_photos", "comments", "Dance floor").get("sub_event_id").getAsString());
        // The screen the upload moves on to is a photo grid that now holds four photos, the new
        // one last.
        RecyclerView grid = EventPhotosdDisplayTest.grid(Robolectric.buildActivity(EventPhotosdDisplay.class, back).setup().get());
        assertEquals(4, grid.getAdapter().getItemCount());
        assertEquals("http://files.example/files/moment-1.jpg", ((EventDetailPhotoAdapter) grid.getAdapter()).data[3]);
    }

    @Test
    public void uploadWithoutAPictureAsksForOneAndSendsNothing() {
        Activity upload = addPhoto(photosOfWedding());
        // Tapping upload before any picture is chosen only shows a toast; the call log has no
        // eventImage request.
        Run.click(upload.findViewById(R.id.btn_upload_pic_now));
        assertEquals("Please select image", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("eventImage"));
    }

    @Test
    public void failedUploadClosesTheLoadingDialog() throws Exception {
        // a reply that is not JSON fails the call, as a dropped connection does
        StandInServer.Route eventImage = server.route("eventImage", r -> "busy".getBytes(StandardCharsets.UTF_8));
        // The route is restored in finally, so other tests get a normal upload reply.
        try {
            send(addPhoto(photosOfWedding()), "Dance floor");
            // The network toast is polled, since it follows the failed reply.
            Run.until(() -> "Please check your network connection".equals(ShadowToast.getTextOfLatestToast()));
            // After the failure the loading dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            server.route("eventImage", eventImage);
        }
    }
}

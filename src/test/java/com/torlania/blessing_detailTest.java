/*
 * Drives the send-blessing screen, reached from the wall's send button, against the StandInServer.
 * Each test opens the wall, follows the button into blessing_detail, fills the message and clicks
 * send. It then checks what the server's "blessings" store received and what the wall shows
 * afterwards. The picture path feeds back a picked PNG and a crop result, as the gallery and
 * cropper would return them. The remaining tests cover blank input and a failing "sendBlessing"
 * call.
 */
package com.torlania;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.News.News_ListTest;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.google.gson.JsonObject;
import com.peldavel.R;
import com.peldavel.Run;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sending a blessing, with or without a picture, and the refusals. */
@RunWith(RobolectricTestRunner.class)
public class blessing_detailTest {

    /** The wall's "send blessing" button, followed to the send screen. */
    private static blessing_detail sendScreen(int rows) {
        // Going through the wall's button means the test uses the same Intent the wall builds,
        // rather than a hand-made one.
        Blessing wall = (Blessing) BlessingTest.wall(rows).getContext();
        Run.click(wall.findViewById(R.id.btn_sendblessing));
        Intent next = shadowOf(wall).getNextStartedActivity();
        return Robolectric.buildActivity(blessing_detail.class, next).setup().get();
    }

    /**
     * Sets only the message; the name field keeps whatever the screen filled in or the caller
     * typed.
     */
    private static Intent send(blessing_detail screen, String message) {
        ((EditText) screen.findViewById(R.id.message)).setText(message);
        Run.click(screen.findViewById(R.id.send));
        // Returns the activity the send started, so callers can check where the screen goes after
        // a successful send.
        return Run.nextActivity(screen);
    }

    /**
     * Finds a row by its title text instead of by position, because the wall's order after a new
     * blessing is not fixed by these tests.
     */
    private static View rowOf(ListView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (News_ListTest.text(list.getChildAt(i), R.id.title).equals(name)) {
                return list.getChildAt(i);
            }
        }
        // A missing row fails the test with the name that was looked for.
        throw new AssertionError("no row for " + name);
    }

    @Test
    public void blessingWithPictureIsSentAndShownOnTheWall() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "4");
        blessing_detail screen = sendScreen(1);
        // The name field arrives filled in with the logged-in guest's name.
        assertEquals("Asha Rao", ((EditText) screen.findViewById(R.id.name)).getText().toString());

        // Storage permissions are granted first, so the click goes on to start the picker activity
        // that is read next.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Run.click(screen.findViewById(R.id.event_uploadpic));
        ShadowActivity shadow = shadowOf(screen);
        Intent gallery = shadow.getNextStartedActivity();
        // A real 40×30 PNG is written to the cache directory, so later steps have a readable file
        // to crop and show.
        File png = new File(screen.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returning RESULT_OK with the file's URI makes the screen start the cropper, captured on
        // the next line.
        shadow.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Intent crop = shadow.getNextStartedActivity();
        // The cropper is only created, not shown; its result code and Intent are handed straight
        // back to the send screen as its answer.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).create().get();
        shadow.receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The preview shows the cropped file (Glide reads its descriptor, which the JVM must open).
        ImageView preview = (ImageView) screen.findViewById(R.id.event_uploadpic);
        Run.until(() -> preview.getDrawable() != null);
        assertTrue(preview.getDrawable().getCurrent() instanceof GlideBitmapDrawable);

        Intent next = send(screen, "Blessings from Bengaluru");
        JsonObject sent = server.store.first("blessings", "message", "Blessings from Bengaluru");
        assertEquals("Asha Rao", sent.get("name").getAsString());
        assertEquals("7", sent.get("user_id").getAsString());
        // The uploaded picture is stored as a URL under the server's files path, not as the local
        // file.
        assertTrue(sent.get("images").getAsString().startsWith("http://files.example/files/blessing-"));
        assertEquals("Successfully send", ShadowToast.getTextOfLatestToast());

        // The send returns to the wall, which for event "4" now has two rows, the new one showing
        // its picture.
        assertEquals(Blessing.class.getName(), next.getComponent().getClassName());
        View row = rowOf(BlessingTest.wall(2), "Asha Rao");
        assertEquals("Blessings from Bengaluru", News_ListTest.text(row, R.id.desc));
        assertEquals(View.VISIBLE, row.findViewById(R.id.blessing_img).getVisibility());
    }

    @Test
    public void textOnlyBlessingIsSent() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "3");
        send(sendScreen(2), "See you at the Sangeet");
        // With no picture picked, "images" is sent as an empty string, and the wall for event "3"
        // grows from two rows to three.
        assertEquals("", server.store.first("blessings", "message", "See you at the Sangeet").get("images").getAsString());
        rowOf(BlessingTest.wall(3), "Asha Rao");
    }

    @Test
    public void emptyNameOrNothingToSendIsRefused() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "4");
        blessing_detail screen = sendScreen(1);
        ((EditText) screen.findViewById(R.id.name)).setText(" ");
        ((EditText) screen.findViewById(R.id.message)).setText("Hello");
        Run.click(screen.findViewById(R.id.send));
        // A name of only a space counts as blank.
        assertEquals("name should not blank", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.name)).setText("Asha Rao");
        ((EditText) screen.findViewById(R.id.message)).setText("  ");
        Run.click(screen.findViewById(R.id.send));
        // A whitespace message with no picture is refused. Neither refusal reaches the server.
        assertEquals("message and image should not blank", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("sendBlessing"));
    }

    @Test
    public void errorStatusOnSendEndsLikeAFailedCall() throws Exception {
        StandInServer server = Run.server();
        News_ListTest.guest(server, "3");
        blessing_detail screen = sendScreen(2);
        // The failure is set only after the wall has loaded, so it affects the send alone.
        server.fail("sendBlessing");
        ((EditText) screen.findViewById(R.id.message)).setText("See you at the Sangeet");
        Run.click(screen.findViewById(R.id.send));
        Dialog loading = ShadowDialog.getLatestDialog();
        Run.until(() -> !loading.isShowing());
        assertEquals("Please check your network connection", ShadowToast.getTextOfLatestToast());
        // After the failed call the screen stays open, keeping the typed message.
        assertFalse(screen.isFinishing());
    }
}

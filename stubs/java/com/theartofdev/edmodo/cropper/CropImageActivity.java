/*
 * Stand-in for Android-Image-Cropper's CropImageActivity (com.theartofdev.edmodo:android-image-cropper),
 * which no registry serves here. Written from the app's callers: crops the picture at once, with
 * no UI, and hands back the cropped JPEG's file Uri.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the picture (content or file Uri), keeps the largest centred rectangle of the asked
 * aspect ratio (the whole picture when none was asked), writes it as a JPEG in the cache dir and
 * finishes with RESULT_OK and that file's Uri. Any failure finishes with
 * CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE and the exception.
 */
public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        Intent result = new Intent();
        try {
            Uri output = crop((Uri) request.getParcelableExtra(CropImage.EXTRA_SOURCE),
                    request.getIntExtra(CropImage.EXTRA_ASPECT_X, 0),
                    request.getIntExtra(CropImage.EXTRA_ASPECT_Y, 0));
            result.putExtra(CropImage.EXTRA_RESULT_URI, output);
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(CropImage.EXTRA_RESULT_ERROR, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Uri crop(Uri source, int aspectX, int aspectY) throws IOException {
        Bitmap picture;
        InputStream in = getContentResolver().openInputStream(source);
        try {
            picture = BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
        if (picture == null) {
            throw new IOException("Not a picture: " + source);
        }

        int width = picture.getWidth();
        int height = picture.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                // Wider than the ratio: full height, trimmed sides.
                cropWidth = Math.max(1, (int) ((long) height * aspectX / aspectY));
            } else {
                // Taller than the ratio: full width, trimmed top and bottom.
                cropHeight = Math.max(1, (int) ((long) width * aspectY / aspectX));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(picture, (width - cropWidth) / 2,
                (height - cropHeight) / 2, cropWidth, cropHeight);

        // A new file per crop, so a viewer caching by Uri never shows an earlier crop.
        File file = File.createTempFile("cropped", ".jpg", getCacheDir());
        OutputStream out = new FileOutputStream(file);
        try {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }
}

/*
 * Lets the user choose a gallery image, crop it, preview it and upload it with a comment. Tapping
 * the image checks storage permission under request 8003 and opens a picker. onActivityResult
 * decodes the pick and starts the cropper; on the crop result it decodes again and compresses to
 * JPEG at quality 80 into upload_pic. The upload button needs photo, and UploadPhotoOnServer needs
 * upload_pic; it writes the bytes to a cache file and posts them with Retrofit. A reply status of
 * "1" sets flag_upload and moves on to EventPhotosdDisplay.
 */
package com.obvara;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.obvara.model.UploadImageWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.utils.CheckPermission;
import com.utils.Constants;
import com.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class EventUploadPhotoActivity extends AppCompatActivity {

    /**
     * Request code for the gallery picker; onActivityResult matches it to start cropping.
     */
    private static final int PICK_FROM_FILE = 3;
    /**
     * JPEG bytes of the last successful crop. It is null until one succeeds, and it is what
     * UploadPhotoOnServer sends.
     */
    byte[] upload_pic;
    ByteArrayOutputStream bos;
    /**
     * Set when a picked image is decoded and again from the cropped result, so it can be non-null
     * while upload_pic is still null.
     */
    Bitmap photo;
    EditText edt_comment;
    Button btn_upload_pic_now;
    ImageView img_upload;
    String comment;
    String subeventid;
    RelativeLayout relativeLayout_background;
    /**
     * Cache file that carries upload_pic into the multipart request.
     */
    File imageFile;
    Call<UploadImageWrapper> callUploadImageToServer;
    /**
     * Static, so it outlives this activity; it is set to 1 only after an upload returns status
     * "1".
     */
    static int flag_upload;
    @Bind(R.id.tvActivityTitle) TextView tvActivityTitle;

    Button btn_back;
    Button btn_home;
    String Subeventidtoserver;
    /**
     * Image picked from the gallery; cropmyImage hands it to the cropper.
     */
    private Uri mImageCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_upload_photo);
        // Must run before tvActivityTitle is used, since binding is what assigns it. It also wires
        // the back and home buttons to onBackPressed and homeBtnClick.
        ButterKnife.bind(EventUploadPhotoActivity.this);

        tvActivityTitle.setText(getString(R.string.photos));
        edt_comment = (EditText) this.findViewById(R.id.edt_upload_comment);
        btn_upload_pic_now = (Button) findViewById(R.id.btn_upload_pic_now);
        img_upload = (ImageView) findViewById(R.id.event_uploadpic);
        relativeLayout_background = (RelativeLayout) findViewById(R.id.Event_upload_photo_background);
        // Called only after relativeLayout_background is found, because it sets that view's
        // background.
        SetBackground();
        Statusbarcolor();
        Intent intent = getIntent();
        if (intent != null) {
            // Null when the extra is absent. The upload sends EventDetails.sub_event_id rather
            // than this value.
            subeventid = intent.getStringExtra("sub_event_id");
        }
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if COLOR_CODE is not a colour string
        // such as "#RRGGBB".
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        btn_upload_pic_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks photo only. UploadPhotoOnServer also checks upload_pic, which catches an
                // image that was picked but whose crop was cancelled.
                if (photo != null) {
                    comment = edt_comment.getText().toString();
                    UploadPhotoOnServer();
                } else {
                    Toast.makeText(getApplicationContext(), "Please select image", Toast.LENGTH_LONG).show();
                }
            }
        });

         img_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When this returns false, the gallery is opened later by
                // onRequestPermissionsResult once request 8003 is granted.
                if (CheckPermission.checkStoragePermission(EventUploadPhotoActivity.this, 8003)) {

                    openGallery();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or crops are ignored, so the previous photo and upload_pic stay as they
        // were.
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        // A decoding failure lands in the catch and leaves upload_pic with
                        // whatever it held before. On success the bitmap is recompressed as JPEG
                        // at quality 80, and those bytes are what gets uploaded.
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        upload_pic = bos.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The preview loads from the crop URI even when the decoding above failed.
                    Glide.with(getApplicationContext()).load(resultUri).into(img_upload);

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }

            }
            switch (requestCode) {
                case PICK_FROM_FILE:
                    mImageCaptureUri = data.getData();
                    try {
                        // Decodes the full picked image into photo. The cropper starts only if
                        // this succeeds, so an IOException leaves the screen with no crop.
                        photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                        cropmyImage();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8003:
                // On grant it checks again and opens the gallery, the same path as tapping the
                // image.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CheckPermission.checkStoragePermission(EventUploadPhotoActivity.this, 8003)) {
                        openGallery();
                    }
                } else {
                    // On denial, the rationale flag chooses between a dialog given
                    // WRITE_EXTERNAL_STORAGE and code 8002, and one given no permission and code
                    // 0. Each dialog has its own message.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(EventUploadPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(EventUploadPhotoActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 8002, message, false);
                    } else {
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(EventUploadPhotoActivity.this, null, 0, message, true);
                    }

                }
                break;
        }
    }

    /**
     * Starts the cropper with guidelines on for mImageCaptureUri, so that must be set first. The
     * cropped image comes back to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void cropmyImage() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(EventUploadPhotoActivity.this);
    }

    /**
     * Runs a second check through Utility.checkPermission, and nothing opens here if it fails. The
     * picker is wrapped in a chooser, and its result returns under PICK_FROM_FILE.
     */
    private void openGallery() {
        boolean ispermissionok = Utility.checkPermission(EventUploadPhotoActivity.this);
        if (ispermissionok) {
            Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);

        }
    }

    /**
     * Needs upload_pic from a finished crop; without it, it only shows a toast.
     */
    void UploadPhotoOnServer() {
        if (upload_pic != null) {
            try {
                // The same cache file is rewritten on every upload.
                imageFile = new File(getCacheDir(), "image.png");
                FileOutputStream fos = new FileOutputStream(imageFile);
                fos.write(upload_pic);
                fos.flush();
                fos.close();
                // Sends the master event id, user id, EventDetails.sub_event_id and the comment as
                // text parts, plus the file under the name "user_pic".
                callUploadImageToServer = ApiManager.getService().
                        uploadImageServer(Utility.getRetroRequestString(Constants.MASTER_EVENT_ID),
                                Utility.getRetroRequestString(Constants.USER_ID), Utility.getRetroRequestString(EventDetails.sub_event_id),
                                Utility.getRetroRequestString(comment), Utility.getRetroRequestImage("user_pic", imageFile));

                // Shown once the call is built and dismissed on every callback path. An
                // IOException before this point leaves no dialog and makes no request.
                final ProgressDialog progressDialog = new ProgressDialog(EventUploadPhotoActivity.this);
                progressDialog.setMessage("Loading");
                progressDialog.show();

                callUploadImageToServer.enqueue(new retrofit2.Callback<UploadImageWrapper>() {
                    @Override
                    public void onResponse(Call<UploadImageWrapper> call, Response<UploadImageWrapper> response) {
                        UploadImageWrapper uploadImageWrapper = response.body();
                        // Status "1" means success. Any other status, or none (an error status
                        // has no body), shows a toast and keeps this screen open.
                        if (uploadImageWrapper != null && "1".equals(uploadImageWrapper.getStatus())) {
                                // flag_upload is set before EventPhotosdDisplay opens, and finish
                                // removes this screen from the back stack.
                                EventUploadPhotoActivity.flag_upload = 1;
                                Intent i = new Intent(EventUploadPhotoActivity.this, EventPhotosdDisplay.class);
                                startActivity(i);
                                finish();
                                progressDialog.dismiss();

                        } else {
                                Toast.makeText(EventUploadPhotoActivity.this, "Failed to upload", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<UploadImageWrapper> call, Throwable t) {
                        progressDialog.dismiss();
                        Toast.makeText(EventUploadPhotoActivity.this,"Please check your network connection", Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please select image", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * The ViewBinder's back-button listener calls this, and it keeps the default behaviour of
     * leaving this screen.
     */
    @Override
    @OnClick(R.id.btn_back)

    @Nullable
    public void onBackPressed() {
        super.onBackPressed();

    }

    @OnClick(R.id.btn_home)
    @Nullable
    public void homeBtnClick() {

        // CLEAR_TASK together with NEW_TASK empties the current task, so the dashboard starts as
        // the only activity in it.
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();

    }

    /**
     * A null or empty TEMPLATE falls back to the silver background. A value that matches none of
     * the three keys leaves the layout's own background.
     */
    public void SetBackground() {
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);

            }
        } else {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    public void Statusbarcolor() {
        // setStatusBarColor exists only from Lollipop (API 21), so older versions keep the default
        // status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);

        }
    }


}

/*
 * Lets the user pick a gallery image, crop it, add a comment and upload it for one sub-event, then
 * opens the photo display screen. Tapping the image checks storage permission and opens a gallery
 * chooser, and the picked URI goes to the cropper. The cropped result is decoded, compressed to
 * JPEG in upload_pic and previewed. UploadPhotoOnServer writes those bytes to a cache file and
 * posts them through Retrofit with the master event id, user id, sub-event id and comment.
 * Background and status bar follow the template and colour held in Constants.
 */
package com.obvara;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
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
import retrofit2.Callback;
import retrofit2.Response;

public class upcomingeventuploadphoto extends AppCompatActivity {

    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    EditText edt_comment;
    ImageView img_upload;
    /**
     * Set only after a successful crop, so it can still be null while photo is already set from
     * the raw gallery pick.
     */
    byte[] upload_pic;
    Button btn_upload_pic_now,btn_home,btn_back;
    /**
     * Static, so the 1 set after a successful upload is shared by every instance for the life of
     * the process.
     */
    static int flag_upload=0;
    private static final int PICK_FROM_FILE = 3;
    String comment,subeventid,Subeventidtoserver;
    ByteArrayOutputStream bos;
    RelativeLayout relativeLayout_background;
    File imageFile;
    Call<UploadImageWrapper> callUploadImageToServer;
    /**
     * First set from the uncropped gallery pick, then replaced by the decoded cropped image; the
     * upload button checks only this field.
     */
    Bitmap photo;
    private Uri mImageCaptureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_upload_photo);
        // Must run before tvActivityTitle is used, because the generated binder is what assigns
        // it.
        ButterKnife.bind(this);
        tvActivityTitle.setText(getString(R.string.photos));
        edt_comment = (EditText) findViewById(R.id.edt_upload_comment);
        btn_upload_pic_now = (Button) findViewById(R.id.btn_upload_pic_now);
        img_upload = (ImageView) findViewById(R.id.event_uploadpic);
        relativeLayout_background = (RelativeLayout)findViewById(R.id.Event_upload_photo_background);

        // Called after relativeLayout_background is looked up, since SetBackground uses it.
        SetBackground();
        Statusbarcolor();

        // The launching intent must carry a sub_event_id extra; it is sent to the server and
        // passed on to the display screen.
        Bundle bundle = getIntent().getExtras();
        subeventid = bundle.getString("sub_event_id");
        System.out.println("Subevent id in upcoming..."+subeventid);








        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Constants.COLOR_CODE must be a string Color.parseColor accepts, such as "#RRGGBB", or
        // this throws.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        btn_upload_pic_now.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // photo can be set before cropping finishes, so UploadPhotoOnServer checks
                // upload_pic again.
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

                // When this returns false, the gallery opens only later, through the 8003 branch
                // of onRequestPermissionsResult.
                if(CheckPermission.checkStoragePermission(upcomingeventuploadphoto.this, 8003)){
                    openGallery();
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves any earlier photo and upload_pic in place.
        if (resultCode == Activity.RESULT_OK) {


            if(requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE)
            {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if(resultCode == RESULT_OK)
                {
                    Uri resultUri = result.getUri();
                    try {
                        // The cropped image is decoded from its content URI and recompressed as
                        // JPEG at quality 80. If any step fails, the error is only logged and
                        // upload_pic keeps its previous value.
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));

                        bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        upload_pic = bos.toByteArray();

                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }

                    // The preview loads from the URI itself, so it shows even when decoding above
                    // failed.
                    Glide.with(getApplicationContext()).load(resultUri).into(img_upload);

                }
                else if(resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE)
                {
                    Exception error = result.getError();
                }

            }
            // This switch handles only the gallery pick, which comes back under PICK_FROM_FILE.
            switch (requestCode) {
                case PICK_FROM_FILE:
                    mImageCaptureUri = data.getData();
                    try {
                        // The full bitmap is loaded here so photo is non-null, but the cropper
                        // works from the URI, not from this bitmap.
                        photo = MediaStore.Images.Media.getBitmap(this.getContentResolver(), mImageCaptureUri);
                        cropmyImage();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 8003:
                // After a grant, the permission is checked once more before the gallery opens.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    if(CheckPermission.checkStoragePermission(this, 8003)){
                        openGallery();
                    }
                }else{
                    // If a rationale can still be shown, the dialog gets WRITE_EXTERNAL_STORAGE
                    // and code 8002. Otherwise (for example after "don't ask again") it gets no
                    // permission, code 0 and the flag true.
                    if(ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message = "If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(upcomingeventuploadphoto.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 8002, message, false);

                    }else{
                        String message = "Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this, null, 0, message, true);
                    }
                }
                break;
        }
    }

    /**
     * Requires mImageCaptureUri to be set; the crop result returns to onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void cropmyImage() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }

    private void openGallery() {

        // A second permission check, through Utility; if it fails, nothing happens here.
        boolean ispermissionok = Utility.checkPermission(this);
        if (ispermissionok ) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }


    /**
     * Requires upload_pic; without it only a toast is shown and no request is made.
     */
    void UploadPhotoOnServer() {

        if (upload_pic != null) {
            try {
                // The JPEG bytes go to one fixed cache file named image.png, which each upload
                // overwrites.
                imageFile = new File(getCacheDir(), "image.png");

                FileOutputStream fos = new FileOutputStream(imageFile);
                fos.write(upload_pic);
                fos.flush();
                fos.close();
                // Each text part is wrapped by getRetroRequestString and the file is sent under
                // the part name user_pic; the master event and user ids come from static
                // Constants.
                callUploadImageToServer = ApiManager.getService().uploadImageServer(
                        Utility.getRetroRequestString(Constants.MASTER_EVENT_ID),
                        Utility.getRetroRequestString(Constants.USER_ID),
                        Utility.getRetroRequestString(subeventid),
                        Utility.getRetroRequestString(comment),
                        Utility.getRetroRequestImage("user_pic", imageFile));
                // Shown only after the file is written and the call is built, so an IOException
                // above never leaves a dialog open.
                final ProgressDialog progressDialog =new ProgressDialog(upcomingeventuploadphoto.this);
                progressDialog.setMessage("Loading");
                progressDialog.show();
                // The request runs asynchronously; Retrofit on Android delivers these callbacks on
                // the main thread, so they can touch views and start activities.
                callUploadImageToServer.enqueue(new Callback<UploadImageWrapper>() {
                    @Override
                    public void onResponse(Call<UploadImageWrapper> call, Response<UploadImageWrapper> response) {

                        UploadImageWrapper uploadImageWrapper = response.body();
                        // Status "1" means success: the photo display screen opens and this one
                        // finishes. A response without a body or status (an error status) fails
                        // like any other status.
                        if (uploadImageWrapper != null && "1".equals(uploadImageWrapper.getStatus())) {
                                flag_upload=1;
                                Intent i = new Intent(upcomingeventuploadphoto.this, upcomingeventphotodisplay.class);
                                i.putExtra("sub_event_id", subeventid);
                                startActivity(i);
                                finish();
                                progressDialog.dismiss();

                        } else {
                                Toast.makeText(upcomingeventuploadphoto.this, "Failed to upload", Toast.LENGTH_SHORT).show();
                                progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadImageWrapper> call, Throwable t) {
                        // Reached on transport errors such as no connection; server error statuses
                        // go to onResponse instead.
                        progressDialog.dismiss();


                        Toast.makeText(upcomingeventuploadphoto.this,"Please check your network connection", Toast.LENGTH_SHORT).show();

                    }
                });

            } catch (IOException e) {
                // A cache-file write failure is only logged: no dialog has been shown and no
                // request has been sent.
                e.printStackTrace();
            }

        } else {
            Toast.makeText(getApplicationContext(), "Please select image", Toast.LENGTH_LONG).show();
        }
    }
    @Nullable
    @OnClick(R.id.btn_back)
    @Override
    public void onBackPressed() {
        // Back does not pop the stack. NEW_TASK together with CLEAR_TASK clears the whole task, so
        // the dashboard becomes its only activity, and then this one finishes.
        Intent homeint = new Intent(upcomingeventuploadphoto.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {
        // Same navigation as onBackPressed, started from the home button.
        Intent homeint = new Intent(upcomingeventuploadphoto.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }
    public void SetBackground() {
        // Constants.TEMPLATE must be non-null because equals is called on it; a value matching
        // none of the three keys leaves the layout's own background.
        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {

            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {

            relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {

            relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);
        }
    }
    public void Statusbarcolor(){
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for the colour to apply; older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }
    }
}

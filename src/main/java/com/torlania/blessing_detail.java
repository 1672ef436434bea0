/*
 * Lets the user compose a blessing (sender name, message and, for some packages, a square-cropped
 * photo) and sends it through ApiEndpointInterface.sendBlessing with a Retrofit call. onCreate
 * wires the views, prefills the name from intent extras, loads the user id from the local SQLite
 * table and shows the photo picker only for the diamond or platinum package. A photo travels from
 * the gallery pick to the cropper and back through onActivityResult, which leaves JPEG bytes in
 * upload_pic for sendblessing to write to a cache file before validating the fields and enqueueing
 * the request. Request code 8003 links the storage-permission check on the photo tap to the retry
 * in onRequestPermissionsResult.
 */
package com.torlania;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torlania.model.SendBlessingwrapper;
import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.server.ApiEndpointInterface;
import com.peldavel.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.utils.CheckPermission;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class blessing_detail extends AppCompatActivity {
    /**
     * Request code for the gallery pick, matched in the switch in onActivityResult.
     */
    private static final int PICK_FROM_FILE = 3;
    EditText name;
    EditText edit_message;
    String lastName;
    String blesserName;
    String blesserlastname;
    Button btn_send,btn_cancel;
    String sender_name;

    ByteArrayOutputStream bos;
    RelativeLayout relativeLayout_background;
    String flag ="0";
    String message;
    Animation animblink;
    SQLiteDatabase db;
    Retrofit retrofit;
    /**
     * Id of the last row read from user_details by findU_ID; it stays null if that table has no
     * rows.
     */
    String user_id;
    ImageView img_upload;
    /**
     * Stays null until a crop result decodes successfully; whether it is null decides if a file is
     * written and if an empty message is accepted.
     */
    byte[] upload_pic;
    Call<SendBlessingwrapper> sendBlessingCall;
    ApiEndpointInterface myApiEndpointInterface;
    Bitmap photo;
    File imageFile;
    TextView txt_addphoto;
    String msg_flag = "0";
    /**
     * URI of the image picked in the gallery, which is what cropmyImage hands to the cropper.
     */
    private Uri mImageCaptureUri;

    TextView cust_toast;
    Button home;
    Button back;

    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        // overridePendingTransition has to come right after the call that closes the activity, so
        // the slide animation replaces the default exit transition.
        super.onBackPressed();
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
    }
    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick(){
        Intent intent = new Intent(this, DashboardActivity.class);
        // Clearing the task leaves the dashboard as the only activity, so going back from it does
        // not return to this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those calls return null.
        setContentView(R.layout.activity_blessing_detail);
        btn_send=(Button)findViewById(R.id.send);
        edit_message=(EditText)findViewById(R.id.message);
        name=(EditText)findViewById(R.id.name);

       btn_cancel=(Button)findViewById(R.id.cancel);

        img_upload=(ImageView)findViewById(R.id.event_uploadpic);



        relativeLayout_background=(RelativeLayout)findViewById(R.id.Bless_detailRel_background);
        // SetBackground uses relativeLayout_background, so it runs only after that view has been
        // found.
        SetBackground();

        Statusbarcolor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Color.parseColor throws IllegalArgumentException if COLOR_CODE is not a valid color
        // string.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        // tvActionBarTitle is filled only by this binding, so the setText on the next line depends
        // on it; the binding also wires the back and home buttons.
        ButterKnife.bind(this);
        tvActionBarTitle.setText("Send Blessing");
        retrofit = new Retrofit.Builder().baseUrl("https://app-server.example/dev/index.php/webservice/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        myApiEndpointInterface = retrofit.create(ApiEndpointInterface.class);

        // user_id is read once here, and every later send uses this value.
        findU_ID();



        name=(EditText)findViewById(R.id.name);
        Bundle b = getIntent().getExtras();
        if(b!=null)
        {
            blesserName = (String) b.get("name");
            blesserlastname = (String) b.get("lastname");
            // First and last name are joined with one space; for example, "A" and "B" become "A
            // B".
            String blesserFullName = blesserName + " " +blesserlastname;
            name.setText(blesserFullName);
        }


        btn_send.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                edit_message.clearFocus();
                // When offline, only a toast is shown and no request is built.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())){
                    sendblessing();
                }else {
                    Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
                }
            }
        });


        btn_cancel.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Blessing.class);
                startActivity(intent);
                finish();

            }
        });



        // The picker starts hidden and blessing_Image shows it only for the diamond or platinum
        // package; for any other package it stays hidden.
        img_upload.setVisibility(View.GONE);
        blessing_Image();
        img_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 8003 ties this check to the 8003 case in onRequestPermissionsResult, which
                // repeats the check and opens the gallery once permission is granted.
                if (CheckPermission.checkStoragePermission(blessing_detail.this, 8003)) {
                    opengallary();
                }
            }
        });
    }

    private void opengallary() {
        // The gallery opens only when this second check also passes.
        boolean ispermissionok = Utility.checkPermission(blessing_detail.this);

        if(ispermissionok) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            // The picked image comes back to onActivityResult under PICK_FROM_FILE.
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick or crop returns something other than RESULT_OK and is ignored.
        if(resultCode == RESULT_OK) {
            if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {

                        // The cropped image is decoded and re-encoded as JPEG at quality 80. If
                        // decoding or compressing throws, upload_pic keeps its previous value,
                        // which may be null.
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));

                        bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);

                        upload_pic = bos.toByteArray();


                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The preview loads from the URI, so it shows even when the decode above
                    // failed.
                    Glide.with(getApplicationContext()).load(resultUri)
                            .into(img_upload);
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();

                }
            }

            // This switch also runs after a crop result, but only the PICK_FROM_FILE case does
            // anything.
            switch (requestCode) {

                case PICK_FROM_FILE:
                    mImageCaptureUri = data.getData();
                    try {

                        // load the picked image, then hand it to the cropper
                        photo = MediaStore.Images.Media.getBitmap(getContentResolver(), mImageCaptureUri);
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
            case 8003: {

                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (CheckPermission.checkStoragePermission(blessing_detail.this, 8003)) {
                        opengallary();

                    }
                } else {

                    // The rationale check returns true after a plain denial and false when the
                    // user chose not to be asked again; the two dialogs differ in whether they are
                    // given the permission and request code.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(blessing_detail.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)) {

                        String message = "If you don't grant the permission, then the application will not behave properly";

                        CheckPermission.openPermissionConfirmDialog(blessing_detail.this, Manifest.permission.READ_EXTERNAL_STORAGE, 8003, message, false);
                    } else {

                        String message = "Application needs your permission to access storage";

                        CheckPermission.openPermissionConfirmDialog(blessing_detail.this, null, 0, message, true);

                    }
                }
                break;
            }

        }
    }


    public void cropmyImage()
    {
        // The crop is locked to a 1:1 ratio, and its result returns under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1,1)
                .start(this);
    }
    public void findU_ID(){
        db = this.openOrCreateDatabase("peldavel.db", MODE_PRIVATE, null);

        Cursor c= db.rawQuery("select * from user_details", null);

        // Each row overwrites user_id, so with several rows the last one's id wins.
        if(c != null && c.moveToFirst()) {
            do{
                user_id = c.getString(c.getColumnIndex("id"));
            }while (c.moveToNext());
        }

        db.close();
    }
    //webservice for sending a blessing
    void sendblessing()
    {
        // Each send overwrites the same cache file. The bytes are the JPEG from onActivityResult
        // whatever the file name says. If no image was ever picked, imageFile stays null and is
        // passed as is.
        if (upload_pic!=null)
        {
            try {
                imageFile = new File(getCacheDir(), "image.png");

                FileOutputStream fos = new FileOutputStream(imageFile);
                fos.write(upload_pic);
                fos.flush();
                fos.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        // Both fields are trimmed, so input made only of spaces counts as blank; the name is
        // checked before the message.
        sender_name = name.getText().toString().trim();
        message = edit_message.getText().toString().trim();
        if (sender_name.equals("")){
            flag="1";
            name.requestFocus();
            Toast.makeText(getApplicationContext(),"name should not blank",Toast.LENGTH_SHORT).show();
        }
        else if (message.trim().equals("") && upload_pic==null){
            if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {

                Toast.makeText(getApplicationContext(),"message should not blank",Toast.LENGTH_SHORT).show();
            }
            else if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_DIAMOND) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_PLATINUM)) {

                Toast.makeText(getApplicationContext(),"message and image should not blank",Toast.LENGTH_SHORT).show();
            }
        }

        else {

                // Each text value is wrapped by getRetroRequestString, and the image file goes
                // under the part name "images".
                sendBlessingCall = myApiEndpointInterface.sendBlessing(Utility.getRetroRequestString(DashboardActivity.MASTER_EVENT_ID),
                        Utility.getRetroRequestString(user_id),Utility.getRetroRequestString(sender_name),
                        Utility.getRetroRequestString(message),Utility.getRetroRequestImage("images", imageFile));

            // The dialog is dismissed on status "1", on status "0" and in onFailure.
            final ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading");
            progressDialog.show();
            // enqueue runs the request in the background; Retrofit on Android delivers the
            // callbacks on the main thread, so they can touch views and show toasts.
            sendBlessingCall.enqueue(new retrofit2.Callback<SendBlessingwrapper>() {
                @Override
                public void onResponse(Call<SendBlessingwrapper> call, Response<SendBlessingwrapper> response) {
                    SendBlessingwrapper model = response.body();
                    // An error status has no body; it ends the same way as a failed call.
                    if (model == null) {
                        onFailure(call, null);
                        return;
                    }
                    String status = model.getStatus();

                    // On success the app returns to the Blessing list and closes this screen; the
                    // toast uses the application context, so it still shows after finish.
                    if (status.equals("1")){
                        Intent i = new Intent(getApplicationContext(), Blessing.class);
                        startActivity(i);
                        finish();

                        Toast.makeText(getApplicationContext(),"Successfully send", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }

                    else if (status.equals("0")){
                        // On status "0" the user stays on the screen with the entered text still
                        // there, so they can try again.
                        Toast.makeText(getApplicationContext(),"fail", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(Call<SendBlessingwrapper> call, Throwable t) {
                    // Reached directly on a transport error, and also through onResponse when the
                    // body is null.
                    progressDialog.dismiss();
                    Toast.makeText(getApplicationContext(),"Please check your network connection", Toast.LENGTH_SHORT).show();

                }
            });

        }
    }

    public void SetBackground() {
        // A null or empty template falls back to the silver background; a non-empty value matching
        // none of the three keys leaves the layout's own background.
        if (Constants.TEMPLATE != null && !Constants.TEMPLATE.equals("")) {
            if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
                relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);

            } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
                relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
            }
            else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)) {
                relativeLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        } else {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }

    }

    public void blessing_Image(){
        // PACKAGE_NAME is lowercased before it is compared, while the keys are compared exactly as
        // stored.
        if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_SILVER) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_GOLD)) {

            img_upload.setVisibility(View.GONE);
        }
        else if (Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_DIAMOND) || Constants.PACKAGE_NAME.toLowerCase().equals(Constants.PACKAGE_NAME_KEY_PLATINUM)) {

            img_upload.setVisibility(View.VISIBLE);
        }
    }
    public void check_package(String packagename){
       // Unlike the other package checks in this class, packagename is compared without
       // lowercasing.
       if (packagename.equals(Constants.PACKAGE_NAME_KEY_SILVER) || packagename.equals(Constants.PACKAGE_NAME_KEY_GOLD)) {

           Toast.makeText(getApplicationContext(),"message should not blank",Toast.LENGTH_SHORT).show();
        }

    }



    public  void Statusbarcolor(){
        // setStatusBarColor exists only from Lollipop on, and it takes effect only while
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);

        }
    }

}

/*
 * Shows and edits the user's stored profile. At creation it loads the local users table through a
 * CursorLoader, fills the form in displayUserData, and keeps the inputs disabled until edit mode
 * is turned on by the edit button or the is_editable extra. A save copies the trimmed form text
 * into the shared userData object and checks the required fields and the email. It then writes the
 * chosen picture to a cache file and either registers or updates through Retrofit, depending on
 * is_newUser. A successful reply inserts or updates the local row through the content provider and
 * offers a dialog that leads to DashboardActivity. A picture is taken from the camera or the
 * gallery, passed through the CropImage cropper, and its result fills user_pic.
 */
package com.Cytalor.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.app.LoaderManager;
import android.content.ContentValues;
import android.content.CursorLoader;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.Cytalor.model.RegisterUserWrapper;
import com.Cytalor.model.UserInfoUpdateWrapper;
import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.database.DataProviderContract;
import com.login.OtpRequestActivity;
import com.login.model.UserInfo;
import com.evtavia.MyFirebaseInstanceIDService;
import com.server.ApiManager;
import com.peldavel.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.utils.CheckPermission;
import com.utils.Constants;
import com.utils.NetworkUtils;
import com.utils.Utility;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses a single loader id, URL_USER_INFO, whose cursor over the users table feeds userData and the
 * form.
 */
public class RetrivedProfileActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * The bound views are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.tvActivityTitle)
    TextView tvActivityTitle;
    @Bind(R.id.edit_ret_FirstName)
    EditText FirstName;
    @Bind(R.id.edit_ret_Middle)
    EditText MiddleName;
    @Bind(R.id.edit_ret_LastName)
    EditText LastName;
    @Bind(R.id.edit_ret_Email)
    EditText Email;
    @Bind(R.id.edit_ret_PhoneNumber)
    EditText PhoneNumber;
    @Bind(R.id.edit_ret_Landline)
    EditText Landline;
    @Bind(R.id.edit_ret_Company)
    EditText Company;
    @Bind(R.id.edit_ret_Position)
    EditText Position;
    @Bind(R.id.edit_ret_Address)
    EditText Address;
    @Bind(R.id.edit_ret_City)
    EditText City;
    @Bind(R.id.edit_ret_State)
    EditText State;
    @Bind(R.id.edit_ret_FaceBook)
    EditText FaceBook;
    @Bind(R.id.edit_ret_Twitter)
    EditText Twitter;
    @Bind(R.id.btn_ret_Save_profile)
    Button save;
    @Bind(R.id.btn_back)
    Button profileBack;
    @Bind(R.id.btn_ret_profile_edit)
    Button profileEdit;
    @Bind(R.id.img_ret_profile_image)
    ImageView profilePicImageView;
    @Bind(R.id.ret_gender)
            RadioGroup rg;
    @Bind(R.id.ret_radioButton_male)
            RadioButton radio_male;
    @Bind(R.id.ret_radioButton_female)
            RadioButton radio_female;
    @Bind(R.id.ret_prof_savedata)
    Button btnsaveupper;

    /**
     * Request codes for startActivityForResult. Camera and gallery results come back under
     * PICK_FROM_CAMERA and PICK_FROM_FILE, while the cropper answers under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private static final int CROP_FROM_CAMERA = 2;
    private static final int PICK_FROM_CAMERA = 1;
    private static final int PICK_FROM_FILE = 3;
    /**
     * The image handed to the cropper: a file URI to the cache copy of a camera shot, or the
     * content URI a gallery pick returned.
     */
    private Uri mImageCaptureUri;
    /**
     * The last decoded bitmap. Each step of the picker and crop flow overwrites it, and so does
     * the default drawable in saveBtnClickEvent.
     */
    Bitmap photo;

    /**
     * The phone passed in by the caller. When it is present, the phone field is filled with it and
     * locked.
     */
    String phoneNumber;
    /**
     * The loader id that onCreateLoader and onLoadFinished switch on.
     */
    final private int URL_USER_INFO = 0;

    /**
     * The one in-memory profile shared by the loader, the form, the save path and both network
     * callbacks. onLoadFinished overwrites it from the database, and saveBtnClickEvent overwrites
     * it from the form.
     */
    UserInfo userData;

    private boolean isEditProfile = false;
    private String TAG = RetrivedProfileActivity.class.getSimpleName();

    /**
     * The most recent register call built by RegisterToWeb.
     */
    Call<RegisterUserWrapper> callregisterUserWrapper;
    /**
     * is_newUser holds "newUser" while the next save should register rather than update. A
     * successful registration clears it and a failed one sets it back. updateImageUrl is the
     * picture URL of the last update reply; UpdateDatabase writes it only when it is non-empty.
     */
    String is_newUser,updateImageUrl;
    /**
     * The root background that SetBackground sets from the template constant.
     */
    RelativeLayout relativeLayout_background;
    /**
     * The color radiobtncolor uses for both the enabled and the disabled radio states.
     */
    int radio_color;

    /**
     * userPicFile is the cache file sent as the "user_pic" part; saveBtnClickEvent rewrites it just before
     * either request is built. user_pic holds the compressed bytes of the latest cropped image, or
     * of the default contact drawable.
     */
    File userPicFile;
    byte user_pic[];



    /**
     * setContentView must come before ButterKnife.bind so the ids resolve. The loader starts
     * before the extras are read, but its results arrive after onCreate returns. If a stored row
     * exists, displayUserData then replaces the phone text taken from the extras.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exclusive_profile_layout);
        ButterKnife.bind(this);

         relativeLayout_background = (RelativeLayout) findViewById(R.id.retrieve_prof_background);

        Statusbarcolor();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // An empty COLOR_CODE falls back to the fixed color. Any other value must be a form
        // Color.parseColor accepts, such as "#RRGGBB", or the call throws.
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE.equals("") ? "#9F1127" : Constants.COLOR_CODE));

        tvActivityTitle.setText(getString(R.string.profile));
        // hide virtual keyboard at launch
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Created before the loader starts, so onLoadFinished and the save path always have an
        // object to fill.
        userData = new UserInfo();

        retriveDataFromDatabase();

        // The screen starts in view mode. viewsClickEnabled never touches the phone field, so only
        // the extras branch below or the blank-phone check in saveBtnClickEvent turns it back on.
        PhoneNumber.setEnabled(false);
        save.setVisibility(View.GONE);
        btnsaveupper.setVisibility(View.GONE);
        // The privilege flag comes from its own preferences file. A missing key gives "", and only
        // "1" counts as privileged. Both branches below only log the value.
        SharedPreferences pref_isPrivilege = getSharedPreferences("MyPrefsFileOld", MODE_PRIVATE);
        userData.setIsPrivillege(pref_isPrivilege.getString("is_privilege", ""));
        if (userData.getIsPrivillege()!=null && userData.getIsPrivillege().equals("1")) {
            Log.e("userData.getIsPriv",userData.getIsPrivillege() );

        } else {
            Log.e("userData.getIsPriv",userData.getIsPrivillege() );
        }


        // Both save buttons run the same handler, so they behave the same.
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveBtnClickEvent();

            }
        });
        btnsaveupper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveBtnClickEvent();

            }
        });
        // Sets a default gender when neither button is checked, so saveBtnClickEvent always finds
        // one selected. A stored gender applied later by displayUserData replaces this default.
        if(!radio_male.isChecked() && !radio_female.isChecked())
            radio_male.setChecked(true);

        // extras from the calling screen: new-user flag, phone number and whether to open in edit mode
        if(getIntent().getExtras()!=null)
        {
            // A missing is_newUser extra leaves it null, which saveBtnClickEvent treats as an
            // update.
            is_newUser = (String) getIntent().getExtras().get("is_newUser");
            phoneNumber = (String)getIntent().getExtras().get("phone");
            if(phoneNumber!=null) {
                PhoneNumber.setText(phoneNumber);
                PhoneNumber.setEnabled(false); //cant edit a phone number that was passed in
            }
            else
                PhoneNumber.setEnabled(true);
            // is_editable defaults to false. When it is true, edit mode opens at once with both
            // save buttons shown; otherwise the inputs are disabled.
            boolean isEditable = getIntent().getBooleanExtra("is_editable",false);
            if(isEditable)
            {
                onProfileEditClick();
            }
            else
            {
                viewsClickEnabled(false);
            }
        }
        else
        {   viewsClickEnabled(false);
        }
    }
    /**
     * Reached through the binder's click listener on the profile image, which fires only while the
     * image is enabled.
     */
    @OnClick(R.id.img_ret_profile_image)
    void onChangeProfileIcon(){
        showImagePicker();
    }

    /**
     * Item 0 is the camera and any other item is the gallery. Each branch first asks
     * CheckPermission with its own code, 8002 or 8003. When that returns false nothing opens here,
     * and onRequestPermissionsResult, which handles the same codes, opens the camera or gallery if
     * the permission is granted.
     */
    private void showImagePicker(){
        final String[] items = {"Take from camera", "Select from gallery"};
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                RetrivedProfileActivity.this, android.R.layout.select_dialog_item, items);
        AlertDialog.Builder builder = new AlertDialog.Builder(RetrivedProfileActivity.this);
        builder.setTitle("Select Image");
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    if(CheckPermission.checkCameraPermission(RetrivedProfileActivity.this,8002))
                    {
                        openCamera();
                    }

                } else {
                    if(CheckPermission.checkStoragePermission(RetrivedProfileActivity.this, 8003))
                    {
                        openGallery();
                    }
                }
            }
        });
        final AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Switches to edit mode: shows both save buttons, hides the edit button and enables the
     * inputs. The update callbacks and the failed-register branch call it again so the user can
     * retry.
     */
    @OnClick(R.id.btn_ret_profile_edit)
    void onProfileEditClick(){
        save.setVisibility(View.VISIBLE);
        btnsaveupper.setVisibility(View.VISIBLE);
        profileEdit.setVisibility(View.GONE);
        viewsClickEnabled(true);
    }

    /**
     * Toggles every input except PhoneNumber, whose state is handled separately. The image is made
     * both disabled and unclickable, so the picker cannot open in view mode.
     */
    private void viewsClickEnabled(boolean value)
    {
        FirstName.setEnabled(value);
        MiddleName.setEnabled(value);
        LastName.setEnabled(value);
        Landline.setEnabled(value);
        Email.setEnabled(value);
        Company.setEnabled(value);
        Position.setEnabled(value);
        Address.setEnabled(value);
        City.setEnabled(value);
        State.setEnabled(value);
        FaceBook.setEnabled(value);
        Twitter.setEnabled(value);
        profilePicImageView.setEnabled(value);
        profilePicImageView.setClickable(value);
        radio_male.setEnabled(value);
        radio_female.setEnabled(value);

    }

    /**
     * Has the public (View) signature Android needs for a handler named by a layout's
     * android:onClick. It records a gender only for the button that became checked.
     * saveBtnClickEvent reads the buttons again, so on save the value set here is replaced.
     */
    public void RadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();
        // Check which radio button was clicked
        switch (view.getId()) {
            case R.id.ret_radioButton_male:
                if (checked) {
                    userData.setGender("Male");
                }
                break;
            case R.id.ret_radioButton_female:
                if (checked) {
                    userData.setGender("Female");
                }
                break;

            default:
                break;
        }
    }

    /**
     * Runs after a successful registration, once userData holds the server id. It stores that id
     * as the current user in shared preferences, then inserts a full row into the users table. Any
     * exception is printed and swallowed, so a failed insert still leaves the preference written.
     */
    protected void SaveInDatabase() {
        try {
        // Constants.USER_ID is global state that UpdateDatabase, updatedbPrivilege,
        // UpdateProfileToServer and backBtnClick all read.
        Constants.USER_ID = userData.getId();
        Utility.storeToSharedPref(
                "PREFS_USER",
                this,
                "current_user_id",
                Constants.USER_ID);
        ContentValues insertvalue = new ContentValues();
        insertvalue.put("id", userData.getId());
        insertvalue.put("first_name",
                userData.getFirstName());
        insertvalue.put("middle_name",
                userData.getMiddleName());
        insertvalue.put("last_name",
                userData.getLastName());
        insertvalue.put("gender",
                userData.getGender());
        insertvalue.put("phone",
                userData.getPhone());
        insertvalue.put("landline",
                userData.getLandline());
        insertvalue.put("email",
                userData.getEmail());
        insertvalue.put("company",
                userData.getCompany());
        insertvalue.put("position",
                userData.getPosition());
        insertvalue.put("address",
                userData.getAddress());
        insertvalue.put("city",
                userData.getCity());
        insertvalue.put("state",
                userData.getState());
        insertvalue.put("fb",
                userData.getFb());
        insertvalue.put("twitter",
                userData.getTwitter());
        insertvalue.put("is_privilege",
                userData.getIsPrivillege());

        // profile_pic_url is stored as "", which is not null. displayUserData therefore shows the
        // stored blob if one exists and loads no URL.
        insertvalue
                .put("profile_pic", userData.getUserPic());
        insertvalue.put("profile_pic_url", "");
        getContentResolver().insert(DataProviderContract.CONTENT_URI_TABLE_USERS,
                insertvalue);
    }
        catch (Exception e) {
        e.printStackTrace();
    }

    }
    /**
     * Updates the row whose id equals Constants.USER_ID with the current userData values. The id
     * is joined into the where clause without selection args, so a USER_ID of "42" gives the
     * clause id=42.
     */
    protected void UpdateDatabase() {

        ContentValues updatevalue = new ContentValues();

        updatevalue.put("first_name",
                userData.getFirstName());
        updatevalue.put("middle_name",
                userData.getMiddleName());
        updatevalue.put("last_name",
                userData.getLastName());
        updatevalue.put("gender",
                userData.getGender());
        updatevalue.put("phone",
                userData.getPhone());
        updatevalue.put("landline",
                userData.getLandline());
        updatevalue.put("email",
                userData.getEmail());
        updatevalue.put("company",
                userData.getCompany());
        updatevalue.put("position",
                userData.getPosition());
        updatevalue.put("address",
                userData.getAddress());
        updatevalue.put("city",
                userData.getCity());
        updatevalue.put("state",
                userData.getState());
        updatevalue.put("fb",
                userData.getFb());
        updatevalue.put("twitter",
                userData.getTwitter());
        updatevalue.put("is_privilege",
                userData.getIsPrivillege());

        // A null getUserPic is put as a null value, so the column is written as null.
        updatevalue
                .put("profile_pic", userData.getUserPic());
        // The URL is written only when the update reply carried a non-empty image URL. An empty
        // reply leaves the stored URL as it was.
        if (updateImageUrl != null && !updateImageUrl.equals("")) {
            updatevalue.put("profile_pic_url",
                    updateImageUrl);
        }
        getContentResolver().update(
                DataProviderContract.CONTENT_URI_TABLE_USERS, updatevalue,
                "id" + "=" + Constants.USER_ID, null);
    }

    /**
     * restartLoader replaces any loader already running under this id, so the query runs again and
     * onLoadFinished receives fresh data.
     */
    protected void retriveDataFromDatabase() {
        getLoaderManager().restartLoader(URL_USER_INFO, null,
                RetrivedProfileActivity.this);
    }

    /**
     * Opens the cropper on mImageCaptureUri with guidelines and a fixed 1:1 ratio. The result
     * returns to onActivityResult under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     * mImageCaptureUri must already be set, because the log line dereferences it.
     */
    public void cropmyImage() {
        CropImage.activity(mImageCaptureUri)
                .setGuidelines(CropImageView.Guidelines.ON)
                .setAspectRatio(1, 1).start(this);
        Log.e("mImgeCptreUri cropimg:", mImageCaptureUri.getPath());
    }


    /**
     * Picks from the external images collection inside a chooser. The result arrives as
     * PICK_FROM_FILE with the picked URI in the intent's data.
     */
    private void openGallery() {
        if(Utility.checkPermission(RetrivedProfileActivity.this))
        {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(Intent.createChooser(intent, "Select File"), PICK_FROM_FILE);
        }
    }
    /**
     * Without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns only a small thumbnail bitmap in the
     * "data" extra, which the PICK_FROM_CAMERA case reads.
     */
    private void openCamera() {
        Intent cameraIntent = new Intent(
                android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        startActivityForResult(cameraIntent, PICK_FROM_CAMERA);
    }
    /**
     * Any result other than RESULT_OK returns before the switch, leaving the current picture and
     * user_pic unchanged.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        if (resultCode != RESULT_OK)
            return;

        switch (requestCode) {
            case PICK_FROM_CAMERA:

                // The thumbnail is encoded as JPEG at quality 100 and written to profile.png in
                // the cache dir, because the cropper takes a URI rather than a bitmap.
                // saveBtnClickEvent later overwrites the same cache file with the upload bytes.
                photo = (Bitmap) data.getExtras().get("data");		// Bitmap type

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                byte[] temp = bos.toByteArray();

                try {
                    File file = new File(getCacheDir(), "profile.png");
                    FileOutputStream fos = new FileOutputStream(file);
                    fos.write(temp);
                    fos.flush();
                    fos.close();
                    // If the write throws, mImageCaptureUri keeps its previous value and
                    // cropmyImage still runs with it.
                    mImageCaptureUri = Uri.fromFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                cropmyImage();
                break;

            // Shows the bitmap from the "data" extra when extras exist, then deletes the file that
            // mImageCaptureUri points at.
            case CROP_FROM_CAMERA:
                Bundle extras = data.getExtras();
                if (extras != null) {
                    photo = extras.getParcelable("data");
                    profilePicImageView.setImageBitmap(photo);					// Image View
                }

                File f = new File(mImageCaptureUri.getPath());      // mImageCaptureUri points to the temp file
                if (f.exists()) {
                    f.delete();
                }
                break;
            // The picked content URI goes to the cropper. getBitmap first decodes the full image
            // into photo, and an IOException there skips the crop.
            case PICK_FROM_FILE:
                mImageCaptureUri = data.getData();
                try {
                    photo = MediaStore.Images.Media.getBitmap(
                            getContentResolver(), mImageCaptureUri);
                    cropmyImage();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;

            // Success path: the cropped file is decoded and encoded again as JPEG at quality 80.
            // The bytes go to userData for the local row and to user_pic for the upload, so a 1:1
            // crop ends up in both places.
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE :
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if(resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try
                    {
                        photo = BitmapFactory.decodeStream(getContentResolver().openInputStream(resultUri));
                        bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                        userData.setUserPic(bos.toByteArray());
                        //cache the image bytes
                        user_pic =bos.toByteArray();
                    }
                    catch (Exception e) {
                        // On a decode failure only user_pic gets PNG bytes of the default contact
                        // drawable. userData keeps its earlier picture, and the Glide line below
                        // still shows resultUri.
                        photo = BitmapFactory.decodeResource(getResources(),
                                R.drawable.contact);
                        bos = new ByteArrayOutputStream();
                        photo.compress(Bitmap.CompressFormat.PNG, 100, bos);
                         user_pic = bos.toByteArray();
                        Log.e("mImageCa onact:",resultUri.getPath());
                        e.printStackTrace();
                    }
                    Glide.with(getApplicationContext()).load(resultUri).into(profilePicImageView);

                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    result.getError();
                }
                break;
        }

    }

    /**
     * Writes only is_privilege for the row that matches Constants.USER_ID and leaves the other
     * columns as they are.
     */
    public void updatedbPrivilege()
    {
        ContentValues updatevalue = new ContentValues();
        updatevalue.put("is_privilege",
                userData.getIsPrivillege());

        getContentResolver().update(
                DataProviderContract.CONTENT_URI_TABLE_USERS, updatevalue,
                "id" + "=" + Constants.USER_ID, null);
    }
    /**
     * Handles the two codes showImagePicker passes to CheckPermission: 8002 for the camera and
     * 8003 for storage. An empty grantResults means the request was cancelled and counts as a
     * denial. When a rationale should be shown, the dialog gets the permission and the code;
     * otherwise it gets null, 0 and a final flag of true.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 8002: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    openCamera();

                } else {

                    // permission denied; check whether a rationale should be shown to the user
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA)) {
                        String message="If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this,Manifest.permission.CAMERA,8002,message,false);

                    } else {
                        String titleText="Application Needs your permission to access Camera";
                        CheckPermission.openPermissionConfirmDialog(this,null,0,titleText,true);
                    }

                }
                return;
            }


            case 8003: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted
                    openGallery();

                } else {

                    // permission denied; check whether a rationale should be shown to the user
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        String message="If you don't grant the permission, then the application will not behave properly";
                        CheckPermission.openPermissionConfirmDialog(this,Manifest.permission.WRITE_EXTERNAL_STORAGE,8003,message,false);

                    } else {
                        String titleText="Application needs your permission to access storage";
                        CheckPermission.openPermissionConfirmDialog(this,null,0,titleText,true);
                    }

                }
                return;
            }

        }
    }

    /**
     * Copies every input, trimmed, into userData before any check, so a rejected save still leaves
     * userData holding the typed values. Gender follows the checked button; with neither checked,
     * the earlier value stays. First name, last name and phone must be non-empty.
     */
    public void saveBtnClickEvent()
    {
        if (userData == null)
            Log.e("null userData ", "null");
        else {
            if (userData.getIsPrivillege()!=null && userData.getIsPrivillege().equals("1")) {
            }

            userData.setFirstName(FirstName.getText().toString().trim());
            userData.setMiddleName(MiddleName.getText().toString().trim());
            userData.setLastName(LastName.getText().toString().trim());
            userData.setPhone(PhoneNumber.getText().toString().trim());
            userData.setLandline(Landline.getText().toString().trim());
            userData.setEmail(Email.getText().toString().trim());
            userData.setCompany(Company.getText().toString().trim());
            userData.setPosition(Position.getText().toString().trim());
            userData.setAddress(Address.getText().toString().trim());
            userData.setCity(City.getText().toString().trim());
            userData.setState(State.getText().toString().trim());
            userData.setFb(FaceBook.getText().toString().trim());
            userData.setTwitter(Twitter.getText().toString().trim());
            if (radio_female.isChecked()){
                userData.setGender("Female");
            }
            else if(radio_male.isChecked())
            {
                userData.setGender("Male");
            }


            // Validate form to be updated and if internet is available, update all
            if (!(userData.getFirstName().equals("")
                    || userData.getLastName().equals("") || userData.getPhone().equals(""))) {

                // The email may be empty; any other value must pass Utility.isValidEmail, or a
                // toast is shown and the form stays editable.
                if (userData.getEmail().equals("")
                        || Utility.isValidEmail(userData.getEmail())) {

                    // The form is locked before the network check, so it is already locked when
                    // the no-connection toast appears.
                    viewsClickEnabled(false);

                    // take user data and post it on web
                    if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                        try
                        {
                            // The upload always carries a picture: the cropped bytes if there are
                            // any, otherwise the default contact drawable as PNG. That default is
                            // then kept in user_pic for later saves. Both branches write the
                            // profile.png cache file that the camera path also uses.
                            if(user_pic!=null){
                                userPicFile = new File(getCacheDir(), "profile.png");
                                FileOutputStream fos = new FileOutputStream(userPicFile);
                                fos.write(user_pic);
                                fos.flush();
                                fos.close();
                            }
                            else {
                                photo = BitmapFactory.decodeResource(getResources(),
                                        R.drawable.contact);
                                ByteArrayOutputStream  bos = new ByteArrayOutputStream();
                                photo.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                user_pic = bos.toByteArray();
                                userPicFile = new File(getCacheDir(), "profile.png");
                                FileOutputStream fos = new FileOutputStream(userPicFile);
                                fos.write(user_pic);
                                fos.flush();
                                fos.close();

                            }
                        }
                        catch (IOException e) {
                            // userPicFile is assigned before the stream opens, so the request is still sent
                            // with that file after a write error.
                            e.printStackTrace();
                        }

                        System.out.println("user"+is_newUser);
                        // "newUser" registers, and null or any other value updates the existing
                        // profile. Each branch shows a progress dialog that its callbacks hide.
                        if(is_newUser!=null)
                        {
                            if (is_newUser.equals("newUser")) {
                                Utility.showProgressDialog(this,
                                        "Saving");
                                RegisterToWeb();
                            } else {
                                Utility.showProgressDialog(this,
                                        "Updating Profile");

                                UpdateProfileToServer();
                            }
                        }
                        else
                        {
                            Utility.showProgressDialog(this,
                                    "Updating Profile");

                            UpdateProfileToServer();
                        }


                    } else {
                        Toast.makeText(
                                getApplicationContext(),
                                "Please check your "
                                        + "internet connection",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getApplicationContext(),
                            "enter correct email id", Toast.LENGTH_LONG).show();
                }
            } else {
                // Only the first blank field, checked in the order first name, last name, phone,
                // gets a toast and focus. For example, first "Ann", last "" and phone "555" report
                // only the last name.
                if (userData.getFirstName().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "First name should not be blank", Toast.LENGTH_SHORT).show();
                    FirstName.requestFocus();
                } else if (userData.getLastName().equals("")) {
                    Toast.makeText(getApplicationContext(),
                            "Last name should not be blank", Toast.LENGTH_SHORT).show();
                    LastName.requestFocus();
                } else if (userData.getPhone().equals("")) {
                    // The phone field is re-enabled here because viewsClickEnabled never enables
                    // it. Without this, a blank locked phone could not be typed in.
                    PhoneNumber.setEnabled(true);
                    Toast.makeText(getApplicationContext(),
                            "Phone Number should not be blank", Toast.LENGTH_SHORT).show();
                    PhoneNumber.requestFocus();
                }

            }
        }

    }


    /**
     * Sends the event id, USER_ID, every userData field and userPicFile as a multipart request.
     * Retrofit on Android delivers these callbacks on the main thread, so they can change views
     * directly.
     */
    void UpdateProfileToServer(){

        Call<UserInfoUpdateWrapper> updateProfile = ApiManager.getService().updateUserInfo(
                Utility.getRetroRequestString(Constants.MASTER_EVENT_ID),
                Utility.getRetroRequestString(Constants.USER_ID),
                Utility.getRetroRequestString(userData.getFirstName()),
                Utility.getRetroRequestString(userData.getMiddleName()),
                Utility.getRetroRequestString(userData.getLastName()),
                Utility.getRetroRequestString(userData.getGender()),
                Utility.getRetroRequestString(userData.getPhone()),
                Utility.getRetroRequestString(userData.getLandline()),
                Utility.getRetroRequestString(userData.getEmail()),
                Utility.getRetroRequestString(userData.getCompany()),
                Utility.getRetroRequestString(userData.getPosition()),
                Utility.getRetroRequestString(userData.getAddress()),
                Utility.getRetroRequestString(userData.getCity()),
                Utility.getRetroRequestString(userData.getState()),
                Utility.getRetroRequestString(userData.getFb()),
                Utility.getRetroRequestString(userData.getTwitter()),
                Utility.getRetroRequestImage("user_pic", userPicFile)
        );
        updateProfile.enqueue(new retrofit2.Callback<UserInfoUpdateWrapper>() {
            @Override
            public void onResponse(Call<UserInfoUpdateWrapper> call, Response<UserInfoUpdateWrapper> response) {
                // A null body covers non-2xx replies as well as empty ones. The error dialog is
                // shown and edit mode is restored for a retry.
                Utility.hideProgressBar();
                UserInfoUpdateWrapper userInfoUpdateWrapper = response.body();
                if (userInfoUpdateWrapper == null) {
                    showSuccessDialog(false, getString(R.string.error_something_went_wrong));
                    onProfileEditClick();
                    return;
                }
                // The URL is taken before the status check so UpdateDatabase, which runs only on
                // status "1", can store it. A null status shows no dialog and leaves the mode
                // unchanged.
                updateImageUrl = userInfoUpdateWrapper.getImage();
                if (userInfoUpdateWrapper.getStatus() != null) {
                    // Status "1" means success: the local row is updated, the screen returns to
                    // view mode, and the success dialog's button leads to the dashboard. Any other
                    // status shows the server's message in an error dialog.
                    if (userInfoUpdateWrapper.getStatus().equals("1")) {
                        UpdateDatabase();
                        save.setVisibility(View.GONE);
                        btnsaveupper.setVisibility(View.GONE);
                        profileEdit.setVisibility(View.VISIBLE);
                        showSuccessDialog(true, userInfoUpdateWrapper.getMessage());
                    }else {
                        showSuccessDialog(false, userInfoUpdateWrapper.getMessage());
                    }
                }
                Log.d(TAG, "updated image url:" + updateImageUrl);
            }

            @Override
            public void onFailure(Call<UserInfoUpdateWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                showSuccessDialog(false, t.getLocalizedMessage());
                Log.d(TAG, "update profile error:" + t.getLocalizedMessage());
                onProfileEditClick();
            }
        });
    }


    /**
     * Like UpdateProfileToServer but with no user id, plus MyFirebaseInstanceIDService.TOKEN and
     * the literal "A" as extra parts. The reply carries the new user id.
     */
    void RegisterToWeb(){

        callregisterUserWrapper = ApiManager.getService().registerUserInfo(
                Utility.getRetroRequestString(Constants.MASTER_EVENT_ID),
                Utility.getRetroRequestString(userData.getFirstName()),
                Utility.getRetroRequestString(userData.getMiddleName()),
                Utility.getRetroRequestString(userData.getLastName()),
                Utility.getRetroRequestString(userData.getGender()),
                Utility.getRetroRequestString(userData.getPhone()),
                Utility.getRetroRequestString(userData.getLandline()),
                Utility.getRetroRequestString(userData.getEmail()),
                Utility.getRetroRequestString(userData.getCompany()),
                Utility.getRetroRequestString(userData.getPosition()),
                Utility.getRetroRequestString(userData.getAddress()),
                Utility.getRetroRequestString(userData.getCity()),
                Utility.getRetroRequestString(userData.getState()),
                Utility.getRetroRequestString(userData.getFb()),
                Utility.getRetroRequestString(userData.getTwitter()),
                Utility.getRetroRequestString(MyFirebaseInstanceIDService.TOKEN),
                Utility.getRetroRequestString("A"),
                Utility.getRetroRequestImage("user_pic", userPicFile) );
        Log.d("Fbrdf",userData.getFb());

        callregisterUserWrapper.enqueue(new retrofit2.Callback<RegisterUserWrapper>() {
            @Override
            public void onResponse(Call<RegisterUserWrapper> call, Response<RegisterUserWrapper> response) {

                Utility.hideProgressBar();
                Log.d("masterid",Constants.MASTER_EVENT_ID);
                Log.d("fname",userData.getFb());
                Log.d("lname",userData.getLastName());
                Log.d("phone",userData.getPhone());
                Log.d("email",userData.getEmail());

                // Only a 2xx reply reaches the status check. Any other reply sets is_newUser back
                // so the next save registers again, logs the error body and shows no dialog.
                if (response.isSuccessful()) {
                    RegisterUserWrapper registerUserWrapper = response.body();

                    Log.d("response body", response.body().toString());

                    // Status "1" clears is_newUser so later saves update, and adopts the returned
                    // id. It then inserts the local row, returns to view mode, and stores the id
                    // under PREFS_USER_KEY as well as the current_user_id that SaveInDatabase
                    // writes.
                    if (registerUserWrapper.getStatus().equals("1")) {



                            is_newUser=null;

                        // For example, a returned id 57 becomes "57" in Constants.USER_ID and
                        // userData, and a later UpdateDatabase uses it as id=57.
                        int user_id = registerUserWrapper.getUserId();
                        Constants.USER_ID = Integer.toString(user_id);
                        userData.setId(Integer.toString(user_id));
                        SaveInDatabase();
                        save.setVisibility(View.GONE);
                        btnsaveupper.setVisibility(View.GONE);
                        profileEdit.setVisibility(View.VISIBLE);
                        Utility.storeToSharedPref(
                                "PREFS_USER",
                                RetrivedProfileActivity.this,
                                "PREFS_USER_KEY",
                                Constants.USER_ID);
                        showSuccessDialog(true, registerUserWrapper.getMessage());
                    }
                    else
                    {
                        // A refused registration keeps the user registering and restores edit mode
                        // before the error dialog appears.
                        is_newUser="newUser";
                        onProfileEditClick();
                        showSuccessDialog(false,registerUserWrapper.getMessage());
                    }
                } else {
                    is_newUser="newUser";
                    try {
                        Log.d("error body", response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A transport failure only shows a toast. is_newUser keeps its value and the form
            // stays as saveBtnClickEvent left it.
            @Override
            public void onFailure(Call<RegisterUserWrapper> call, Throwable t) {
                Utility.hideProgressBar();
                Toast.makeText(RetrivedProfileActivity.this, "Check your network connection", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * true shows a success dialog whose confirm opens DashboardActivity and finishes this screen.
     * false shows an error dialog that only dismisses itself, so the user stays here.
     */
    private void showSuccessDialog(boolean value, String message)
    {
        if(value)
        {

            Utility.sweetDialogShow(RetrivedProfileActivity.this,
                    SweetAlertDialog.SUCCESS_TYPE,
                    new SweetAlertDialog.OnSweetClickListener()
                    {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    },Constants.SUCCESS, message
            );
        }
        else
        {
            Utility.sweetDialogShow(RetrivedProfileActivity.this,
                    SweetAlertDialog.ERROR_TYPE,
                    new SweetAlertDialog.OnSweetClickListener()
                    {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();

                        }
                    },Constants.FAILURE, message
            );

        }
    }

    /**
     * With a known USER_ID, the dashboard opens as the root of a new task, clearing this screen
     * and any before it. Without one, the OTP request screen starts on top and this activity stays
     * in the back stack.
     */
    @Nullable
    @OnClick(R.id.btn_back)
    public void backBtnClick(){
        if(Constants.USER_ID !=null)
        {
            Intent homeint = new Intent(this, DashboardActivity.class);
            homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeint);
            finish();
        }
        else
        {
            Intent intent = new Intent(this, OtpRequestActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Queries every row and column of the users table. Any id other than URL_USER_INFO returns
     * null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        CursorLoader loader = null;

        switch (id) {
            case URL_USER_INFO:
                loader = new CursorLoader(this,
                        DataProviderContract.CONTENT_URI_TABLE_USERS, null,
                        null, null, null);
                break;
        }
        return loader;
    }

    /**
     * Each row overwrites userData and the form in turn, so with several rows the last one is what
     * stays shown and gets saved. The id and is_privilege columns are not read.
     */
    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor data) {
        if (!data.isClosed()) {
            switch (loader.getId()) {
                case URL_USER_INFO:
                    // moveToFirst is false for an empty cursor, so with no stored user the form
                    // keeps its defaults.
                    if (data.moveToFirst() && data.getCount() != 0 && data != null) {
                        do {
                            userData.setFirstName(data.getString(data
                                    .getColumnIndexOrThrow("first_name")));
                            userData.setMiddleName(data.getString(data
                                    .getColumnIndexOrThrow("middle_name")));
                            userData.setLastName(data.getString(data
                                    .getColumnIndexOrThrow("last_name")));
                            userData.setPhone(data.getString(data
                                    .getColumnIndexOrThrow("phone")));
                            userData.setLandline(data.getString(data
                                    .getColumnIndexOrThrow("landline")));
                            userData.setEmail(data.getString(data
                                    .getColumnIndexOrThrow("email")));
                            userData.setPosition(data.getString(data
                                    .getColumnIndexOrThrow("position")));
                            userData.setAddress(data.getString(data
                                    .getColumnIndexOrThrow("address")));
                            userData.setCity(data.getString(data
                                    .getColumnIndexOrThrow("city")));
                            userData.setCompany(data.getString(data
                                    .getColumnIndexOrThrow("company")));
                            userData.setState(data.getString(data
                                    .getColumnIndexOrThrow("state")));
                            userData.setFb(data.getString(data
                                    .getColumnIndexOrThrow("fb")));
                            userData.setTwitter(data.getString(data
                                    .getColumnIndexOrThrow("twitter")));
                            userData.setGender(data.getString(data
                                    .getColumnIndexOrThrow("gender")));

                            userData.setProfile_pic_url(data.getString(data.getColumnIndexOrThrow("profile_pic_url")));

                            userData.setUserPic(data.getBlob(data.getColumnIndexOrThrow("profile_pic")));

                            // Runs once per row, so the views are set again for every row before
                            // the last.
                            displayUserData();


                        } while (data.moveToNext());
                    }

                    break;
            }
        }
    }

    private void displayUserData() {
        FirstName.setText(userData.getFirstName());
        MiddleName.setText(userData.getMiddleName());
        LastName.setText(userData.getLastName());
        PhoneNumber.setText(userData.getPhone());
        Landline.setText(userData.getLandline());
        Email.setText(userData.getEmail());
        Position.setText(userData.getPosition());
        Address.setText(userData.getAddress());
        City.setText(userData.getCity());
        Company.setText(userData.getCompany());
        State.setText(userData.getState());
        FaceBook.setText(userData.getFb());
        Twitter.setText(userData.getTwitter());
        // Gender is matched ignoring case. Any value other than male or female leaves the buttons
        // as they are.
        if(userData.getGender() != null) {
            if (userData.getGender().equalsIgnoreCase("Male")) {

                rg.check(R.id.ret_radioButton_male);
            } else if (userData.getGender().equalsIgnoreCase("Female")) {
                rg.check(R.id.ret_radioButton_female);

            }
        }

        // A non-null URL column gives the stored blob first priority, then a non-empty URL loaded
        // through Glide. A null URL column loads the blob through Glide scaled to 100x100. When
        // both are absent the layout's image stays.
        if(userData.getProfile_pic_url()!=null)
        {
            if(userData.getUserPic()!=null) {
                Bitmap theImage = BitmapFactory.decodeByteArray(userData.getUserPic(), 0, userData.getUserPic().length);
                profilePicImageView.setImageBitmap(theImage);
            }
            else
            {
                if(!userData.getProfile_pic_url().equals(""))
                    Glide.with(getApplicationContext()).load((userData.getProfile_pic_url())).into(profilePicImageView);
            }
        }
        else {
            if(userData.getUserPic()!=null)
            {
                Glide.with(this).load(userData.getUserPic()).asBitmap().override(100, 100).into(profilePicImageView);
            }
        }

        if (userData.getIsPrivillege()!=null && userData.getIsPrivillege().equals("1")) {

        }

    }

    /**
     * Nothing keeps the cursor after onLoadFinished, so there is no reference to drop here.
     */
    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {

    }


    /**
     * Picks the background by comparing Constants.TEMPLATE with the two template keys. Any other
     * value leaves the layout's own background.
     */
    public void SetBackground()
    {
        if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)) {
            relativeLayout_background.setBackgroundResource(R.drawable.silverbackground);
        } else if (Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)) {
            relativeLayout_background.setBackgroundResource(R.drawable.gold_background);
        }

    }
    public void edicolor()
    {
        final Drawable myIcon = getResources().getDrawable(R.drawable.shape);
// COLOR_CODE serves as both the multiply and the add color of the filter. Color.parseColor throws
// on an empty or malformed code.
int mycol=Color.parseColor(Constants.COLOR_CODE);
        final ColorFilter filter = new LightingColorFilter(mycol,mycol);
        myIcon.setColorFilter(filter);
        profileEdit.setBackgroundResource(R.drawable.shape);

    }

    /**
     * Applies only on API 21 and later, where Window.setStatusBarColor exists.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for that color to be drawn. An empty COLOR_CODE
     * gives black, and a null one leaves the system default.
     */
    public void Statusbarcolor()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if(Constants.COLOR_CODE!=null) {
                if (Constants.COLOR_CODE.equals("")) {
                    Window window = this.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.BLACK);

                } else {
                    Window window = this.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    int mycol = Color.parseColor(Constants.COLOR_CODE);
                    window.setStatusBarColor(mycol);

                }
            }
        }
    }
    /**
     * Applies only on API 21 and later, where setButtonTintList exists.
     */
    public void radiobtncolor() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            // Disabled and enabled both map to radio_color, so the buttons keep one tint and text
            // color whether or not viewsClickEnabled has disabled them.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{

                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[]{

                            radio_color //disabled
                            , radio_color //enabled

                    }
            );


            radio_female.setButtonTintList(colorStateList);//set the color tint list
            radio_female.invalidate();

            radio_male.setButtonTintList(colorStateList);//set the color tint list
            radio_male.invalidate();

            radio_male.setTextColor(colorStateList);
            radio_female.setTextColor(colorStateList);

        }
    }
}

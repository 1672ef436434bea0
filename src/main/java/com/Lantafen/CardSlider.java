/*
 * Shows card images one per page in a swipeable pager, with a strip of tappable thumbnails below
 * it when there is more than one image. onCreate binds the views, applies the template background
 * and status-bar color, and reads the image and name lists into _images and imagename, which the
 * pager adapter then reads. For each page the adapter inflates the page view, appends a thumbnail
 * to the strip, and loads one bitmap through Glide into both. Close finishes only this screen,
 * while back and home restart the dashboard.
 */
package com.Lantafen;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.telsanor.DashboardActivity;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.peldavel.R;
import com.utils.Constants;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Shows card images in a swipeable pager with a thumbnail strip below it. The intent must carry
 * two index-aligned string lists: image sources under EXTRA_IMAGES and card names under
 * EXTRA_IMAGE_NAMES.
 */
public class CardSlider extends AppCompatActivity {

    public static final String TAG = "GalleryActivity";
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_IMAGE_NAMES = "name";
    Call<cardwrapper> cardwrapperCall;
    @Bind(R.id.tvActivityTitle)
    TextView Title;
    String strURL[];
    String imgArr[];
    @Bind(R.id.pager)
    ViewPager _pager;
    @Bind(R.id.thumbnails)
    LinearLayout _thumbnails;
    @Bind(R.id.btn_close)
    ImageButton _closeButton;
    /**
     * Replaced in onCreate by the intent's list before the adapter is created; the adapter reads
     * this field for its page count and its image sources.
     */
    private ArrayList<String> _images = new ArrayList<String>();
    /**
     * Card names are read by page position, so this list needs an entry for every index in
     * _images.
     */
    private ArrayList<String> imagename = new ArrayList<String>();
    private GalleryPagerAdapter _adapter;
    @Bind(R.id.scr)
    HorizontalScrollView horizontalScrollView;
    @Bind(R.id.rel_card_bg)
    RelativeLayout relativeLayout_background;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_slider);
        // Binding must run before SetBackground and the view setup below, because they use bound
        // fields.
        ButterKnife.bind(this);

        SetBackground();
        statusbarcolor();
        Title.setText("Cards");
        final ProgressDialog progressdialog = new ProgressDialog(this);
        progressdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressdialog.setMessage("Loading...");
        progressdialog.show();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));

        // Both extras must be present: a missing one yields null, and the size checks here and in
        // the adapter would throw.
        _images = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        imagename = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_IMAGE_NAMES);
        System.out.println("imagename size" + _images.size());
        // Exactly one image hides the thumbnail strip and its scroll container; any other count,
        // for example 3, shows both.
        if (_images.size() == 1) {
            Toast.makeText(getApplicationContext(), "img size", Toast.LENGTH_SHORT).show();
            _thumbnails.setVisibility(View.GONE);
            horizontalScrollView.setVisibility(View.GONE);
        } else {
            _thumbnails.setVisibility(View.VISIBLE);
            horizontalScrollView.setVisibility(View.VISIBLE);
            Toast.makeText(getApplicationContext(), "img size11", Toast.LENGTH_SHORT).show();
        }


        _adapter = new GalleryPagerAdapter(this);

        _pager.setAdapter(_adapter);
        // A limit equal to the image count keeps every page alive, so instantiateItem runs once
        // per position and adds each thumbnail exactly once, with no page destroyed and
        // re-created.
        _pager.setOffscreenPageLimit(_images.size());
        progressdialog.dismiss();
        // Close button click event
        _closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Close only finishes this activity; it does not restart the dashboard the way
                // back and home do.
                Log.d(TAG, "Close clicked");
                finish();
            }
        });
    }


    /**
     * Maps Constants.TEMPLATE to a background: template 1, null or empty give the silver drawable,
     * template 2 gold and template 3 temp3bg; any other non-empty value keeps the layout's own
     * background.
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

    //When Back Button Click
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        // Runs for the system back key and, through the binder, for btn_back. Instead of going
        // back, it starts DashboardActivity with NEW_TASK and CLEAR_TASK, which empties the
        // current task so the dashboard is its only activity, and then finishes this one.
        Intent homeint = new Intent(CardSlider.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();
    }
    // When Home Button Click
    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick() {

        // Repeats onBackPressed step for step, so the two buttons stay alike only if both are
        // changed together.
        Intent homeint = new Intent(CardSlider.this,DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft, R.anim.slidetoright);
        finish();

    }
    public void statusbarcolor() {
        // Window.setStatusBarColor exists only from API 21, and the color shows only when the
        // window draws system bar backgrounds, so the flag is added first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            int mycol = Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }

    }

    /**
     * Supplies one page per entry of _images. Each page root must be a LinearLayout, because
     * isViewFromObject and destroyItem cast the page key to that type.
     */
    class GalleryPagerAdapter extends PagerAdapter {

        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            _context = context;
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return _images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = _inflater.inflate(R.layout.pager_gallery_item, container, false);
            container.addView(itemView);

            // Thumbnail that selects this page when clicked
            int borderSize = _thumbnails.getPaddingTop();
            // The pager's bottom margin is the space kept for the strip; taking off the padding
            // above and below gives the square edge. Example: a 100 px margin with 10 px padding
            // gives 80 px thumbnails spaced 10 px apart. The cast needs the pager to sit in a
            // RelativeLayout.
            int thumbnailSize = ((RelativeLayout.LayoutParams) _pager.getLayoutParams()).bottomMargin - borderSize * 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
            params.setMargins(0, 0, borderSize, 0);
            final ImageView thumbView = new ImageView(_context);
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbView.setLayoutParams(params);
            thumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // position is captured for each page, so each thumbnail jumps to the page it
                    // was made with.
                    _pager.setCurrentItem(position);
                }
            });
            // Thumbnails are appended in the order the pages are instantiated.
            _thumbnails.addView(thumbView);

            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) itemView.findViewById(R.id.image);
            TextView cardname = (TextView)itemView.findViewById(R.id.card_name);

            System.out.println("img name size"+imagename.size());
            // The label is hidden when the name list has a single entry, whatever the image count;
            // its text is still set below.
            if (imagename.size()==1){
                cardname.setVisibility(View.GONE);
            }else {
                cardname.setVisibility(View.VISIBLE);
            }
            cardname.setText(imagename.get(position));
            // Load the image into the page and its thumbnail
            Glide.with(_context)
                    .load(_images.get(position))
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, GlideAnimation anim) {
                            imageView.setImage(ImageSource.bitmap(bitmap));
                            thumbView.setImageBitmap(bitmap);
                        }
                    });
            final GestureDetector gestureDetector = new GestureDetector(CardSlider.this, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (imageView.isReady()) {
                        imageView.viewToSourceCoord(e.getX(), e.getY());
                    }
                    return true;
                }
            });
            imageView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    System.out.println("touch");
                    // A touch the detector does not handle returns false here, so it falls through
                    // to the scale view's own pan and zoom handling.
                    return gestureDetector.onTouchEvent(motionEvent);
                }
            });

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // This removes only the page; the thumbnail appended for it stays in the strip.
            container.removeView((LinearLayout) object);
        }
    }
}

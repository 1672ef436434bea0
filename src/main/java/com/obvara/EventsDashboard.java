/*
 * Shows the user's event invitations from a local SQLite database and lets the user answer each
 * one. onCreate styles the toolbar, status bar and background from Constants, reads the user id
 * and makes sure the events_list table exists. It then loads the table's rows into rowItems, which
 * the list adapter, the pager adapter, viewPager and updatetable all share. On a pager page, a yes
 * or no button switches its images at once and starts an asynchronous server call; only a reply
 * with status "1" writes the answer to the table and to the row. Other page buttons open a full
 * view, a map or a calendar form.
 */
package com.obvara;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telsanor.DashboardActivity;
import com.obvara.model.AcceptRejectWrapper;
import com.server.ApiManager;
import com.peldavel.R;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.io.File;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the user's event invitations, read from the local peldavel.db, either as a pager or as a
 * vertical list depending on Constants.TEMPLATE. Accept or decline clicks are sent to the server
 * first and written locally only on success.
 */
public class EventsDashboard extends AppCompatActivity {
    /**
     * Holds the id from the last user_details row read in onCreate. Because it is static, it
     * outlives this activity and is shared by all its instances.
     */
    static String user_id;
    LinearLayout linearLayout_background;
    /**
     * retrive_data replaces this list rather than refilling it when rows exist. onCreate therefore
     * builds the list adapter only after that call; an adapter built earlier would keep the old
     * list.
     */
    List<Events_RowItems> rowItems = new ArrayList<Events_RowItems>();
    RecyclerView recyclerView;
    Events_Adapter adapter;
    SQLiteDatabase profiledb,db;
    Cursor cur,cur_profdb,cursor;
    int record_count;
    ArrayList<byte[]> s_img = new ArrayList<byte[]>();;
    String[] arry_suEvent_id;
    static String sub_event_id;
    ArrayList<String> eventFields = new ArrayList<>();
    Bundle bundle;
    /**
     * acceptOrReject and evnt_id are written by a page's yes or no click just before
     * Accept_Reject_Invitation_toServer reads them.
     */
    String event_name, date,ing_small,u_id,acceptOrReject,evnt_id;
    /**
     * The date and time fields are filled by a page's share click and read straight back for the
     * calendar intent. acceptOrRejectFLAG becomes 1 when a page shows a stored Yes or No.
     */
    int month1, year1, day1, hr, min, acceptOrRejectFLAG;
    Context context;
    @Bind(R.id.tvActivityTitle) TextView tvActivityTitle;
    String url;
    Call<AcceptRejectWrapper> callAcceptRejectInvitation;
    @Bind(R.id.event_pager) ViewPager _pager;
    /**
     * Created only for the third template; otherwise it stays null.
     */
    private GalleryPagerAdapter _adapter;

    /**
     * Returns the value of the first child of the first element named tag, so for
     * <webservice>abc</webservice> it returns abc. If no such element exists, item(0) returns null
     * and the call throws NullPointerException, which the caller's catch takes.
     */
    private static String getValue(String tag, Element element) {
        NodeList nodeList = element.getElementsByTagName(tag).item(0).getChildNodes();
        Node node = nodeList.item(0);
        return node.getNodeValue();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events_dashboard);
        // Binding must come before the title is set below, because it is what fills
        // tvActivityTitle and _pager.
        ButterKnife.bind(this);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // A null or empty COLOR_CODE gives red. Any other value goes to Color.parseColor, which
        // throws IllegalArgumentException for a color string it cannot read.
        if(Constants.COLOR_CODE!=null){
            if(Constants.COLOR_CODE.equals("")){
                toolbar.setBackgroundColor(Color.RED);
            }
            else{
                int toolbar_color= Color.parseColor(Constants.COLOR_CODE);
                toolbar.setBackgroundColor(toolbar_color);
            }
        }else{
            toolbar.setBackgroundColor(Color.RED);
        }
        tvActivityTitle.setText(getString(R.string.my_invitation));
        recyclerView = (RecyclerView) findViewById(R.id.lst_events_list);
        linearLayout_background = (LinearLayout) findViewById(R.id.event_dashboardlnr_background);
        SetBackground();
        Statusbarcolor();
        Slide slideTransition = new Slide(Gravity.LEFT);
        slideTransition.setDuration(getResources().getInteger(R.integer.anim_duration_long));
        Statusbarcolor();
        db = openOrCreateDatabase("peldavel.db", android.content.Context.MODE_PRIVATE, null);
        // The loop keeps the id of the last row, so with several users the last one read wins.
        // With no rows, u_id and user_id keep their earlier values.
        Cursor c = db.rawQuery("select * from user_details", null);
        if (c != null) {
            if (c.moveToFirst()) {
                do {
                    u_id = c.getString(c.getColumnIndex("id"));
                    user_id=u_id;
                } while (c.moveToNext());

            }
        }
        db.close();
        // The table must exist before retrive_data queries it, so createtable has to run first.
        createtable();
        retrive_data();
        // Built after retrive_data so that it receives the list that call assigned.
        adapter = new Events_Adapter(this, rowItems);
        // Only the third template shows the pager. The recycler view is made visible only in the
        // other branch, though the list adapter is set on it in both.
        if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
            _pager.setVisibility(View.VISIBLE);
            _adapter = new GalleryPagerAdapter(this);
            _pager.setAdapter(_adapter);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setLayoutManager(new LinearLayoutManager(EventsDashboard.this));
        }
        recyclerView.setAdapter(adapter);
    }
    /**
     * Opens and closes its own handle. CREATE TABLE IF NOT EXISTS leaves an existing table and its
     * rows untouched, so this column list applies only when the table is new.
     */
    void createtable() {
        db = openOrCreateDatabase("peldavel.db", android.content.Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS events_list (id VARCHAR2,event_name VARCHAR2,host VARCHAR2,art_small VARCHAR2,art_large VARCHAR2,start_time VARCHAR2,time_to_start_event DATETIME,longitude VARCHAR2,latitude VARCHAR2,location VARCHAR2,notes VARCHAR2,social_wall_url VARCHAR2,food_menu_url VARCHAR2,trigger_event_date VARCHAR2,trigger_event_time VARCHAR2,trigger_frequency_mode VARCHAR2,trigger_longitude VARCHAR2,trigger_latitude VARCHAR2,list_attendees VARCHAR2,host1 VARCHAR2,host2 VARCHAR2,host3 VARCHAR2,host4 VARCHAR2,is_notification VARCHAR2,tags VARCHAR2);");
        db.close();
    }
    /**
     * Rows come ordered by SQLite's datetime() of time_to_start_event, so events appear soonest
     * first. Values datetime() cannot read become NULL, which SQLite sorts before all others in
     * ascending order.
     */
    void retrive_data() {
        System.out.println("Event Dashboard .. 1");
        db = openOrCreateDatabase("peldavel.db", android.content.Context.MODE_PRIVATE, null);
        profiledb = openOrCreateDatabase("peldavel.db", android.content.Context.MODE_PRIVATE, null);
        cur = db.rawQuery("SELECT * FROM events_list   where e_master_id =e_master_id ORDER BY datetime(time_to_start_event)", null);
        cur_profdb = profiledb.rawQuery("SELECT * FROM user_details", null);
        // On an empty user_details, moveToFirst leaves no current row and getString then throws.
        // Otherwise the id read here overwrites the one from onCreate with the first row's id.
        cur_profdb.moveToFirst();
        u_id = cur_profdb.getString(cur_profdb.getColumnIndex("id"));
        cur_profdb.close();
        record_count = cur.getCount();
        System.out.println("Event Dashboard .. 2 event count "+cur.getCount());
        if (cur != null) {
            if (cur.moveToFirst()) {
                // rowItems is assigned only when the query returns at least one row. With no rows
                // it keeps its previous value, which is an empty list on the first call.
                rowItems = new ArrayList<Events_RowItems>();
                rowItems.clear();
                do {
                    // Columns are passed in the constructor's order: id, small and large art,
                    // name, start time, location, tags, latitude, longitude and
                    // time_to_start_event.
                    Events_RowItems item = new Events_RowItems(cur.getString(cur.getColumnIndex("id")),cur.getString(cur.getColumnIndex("art_small")),cur.getString(cur.getColumnIndex("art_large")),cur.getString(cur.getColumnIndex("event_name")),cur.getString(cur.getColumnIndex("start_time")),
                            cur.getString(cur.getColumnIndex("location")),cur.getString(cur.getColumnIndex("tags")),cur.getString(cur.getColumnIndex("latitude")),cur.getString(cur.getColumnIndex("longitude")),cur.getString(cur.getColumnIndex("time_to_start_event")));
                    rowItems.add(item);
                } while (cur.moveToNext());
            }
        }
        else{
            Toast.makeText(getApplicationContext(),"No Records Found",Toast.LENGTH_LONG).show();
        }
        // Every row has been copied into rowItems before the database is closed, so later readers
        // never touch the cursor.
        db.close();
    }
    /**
     * Reads assets/events.xml and, for each events element, sets url to its webservice text, so
     * the last element wins. Any exception, such as a missing file or tag, is printed and ends the
     * loop, leaving url as it was before the failure.
     */
    void datafromxml()    {
        try    {
            InputStream is = getAssets().open("events.xml");
            DocumentBuilderFactory dbFactory = DocumentBuilderFactory.newInstance();

            DocumentBuilder dBuilder = dbFactory.newDocumentBuilder();

            Document doc = dBuilder.parse(is);

            Element element = doc.getDocumentElement();
            // normalize merges adjacent text nodes, so getValue's first child holds the whole text
            // of a tag.
            element.normalize();

            NodeList nList = doc.getElementsByTagName("events");
            for (int i = 0; i < nList.getLength(); i++)
            {
                Node node = nList.item(i);

                if (node.getNodeType() == Node.ELEMENT_NODE)
                {
                    Element element2 = (Element) node;
                    if (getValue("mahendi", element2).equals("mahendi"))
                    {
                    }
                    if (getValue("mahendi", element2).equals("mahendi"))
                    {
                    }
                    if (getValue("mahendi", element2).equals("mahendi"))
                    {
                    }
                    if (getValue("mahendi", element2).equals("mahendi"))
                    {
                    }

                    url  =getValue("webservice", element2);
                }
            }
        }
        catch (Exception e)    {
            e.printStackTrace();
        }
    }
    /**
     * The three flags clear the current task and start DashboardActivity in a new one, so pressing
     * back from the dashboard does not return here. finish ends this activity, and the slide
     * animation plays instead of the default one. The ViewBinder also routes btn_back clicks here.
     */
    @Override
    @Nullable
    @OnClick(R.id.btn_back)
    public void onBackPressed() {
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft,R.anim.slidetoright);
        finish();
    }
    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick(){
        // Does the same as onBackPressed; the ViewBinder calls it for btn_home clicks.
        Intent homeint = new Intent(this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        overridePendingTransition(R.anim.slidefromleft,R.anim.slidetoright);
        finish();
    }

    /**
     * A null or empty TEMPLATE falls back to the silver background. A non-empty value that matches
     * none of the three keys leaves the layout's own background.
     */
    public void SetBackground() {
        if(Constants.TEMPLATE!=null && !Constants.TEMPLATE.equals("")){
            if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1)){
                linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
            }else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2)){
                linearLayout_background.setBackgroundResource(R.drawable.gold_background);
            }else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                linearLayout_background.setBackgroundResource(R.drawable.temp3bg);
            }
        }else{
            linearLayout_background.setBackgroundResource(R.drawable.silverbackground);
        }
    }

    public  void Statusbarcolor(){
        // Setting the status bar color needs API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
        // set for setStatusBarColor to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A null or empty COLOR_CODE falls back to red, as the toolbar does in onCreate.
            int mycol = (Constants.COLOR_CODE == null || Constants.COLOR_CODE.equals("")) ? Color.RED : Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);

        }
    }
    /**
     * Appends eight strings per row in a fixed order and never clears eventFields. Three rows give
     * 24 entries, and a second call appends 24 more.
     */
    public void viewPager() {

        for(int j=0;j<rowItems.size();j++){
            eventFields.add(rowItems.get(j).getName());
            eventFields.add(rowItems.get(j).getLng());
            eventFields.add(rowItems.get(j).getImgsSmall());
            eventFields.add(rowItems.get(j).getImgsLarge());
            eventFields.add(rowItems.get(j).getLat());
            eventFields.add(rowItems.get(j).getLng());
            eventFields.add(rowItems.get(j).getTime());
            eventFields.add(rowItems.get(j).getLocation());

            System.out.println("name in event dash"+rowItems.get(j).getName());
            System.out.println("lat in event dash"+rowItems.get(j).getLng());
            System.out.println("loc in event dash"+rowItems.get(j).getLocation());
            System.out.println("img in event dash"+rowItems.get(j).getImgsSmall());

        }
    }
    /**
     * A null status is stored as an empty string, so tags never becomes NULL through this path.
     * The pager's row gets the same tag, so a page made again shows the stored answer.
     */
    void updatetable(String stausOfAccept, String eventId) {
        ContentValues updatevalue = new ContentValues();
        // Opens the file by absolute path with CREATE_IF_NECESSARY and creates the table if it is
        // missing, so the update below runs even if createtable never has.
        File dbFile = getApplicationContext().getDatabasePath("peldavel.db");
        db = SQLiteDatabase.openDatabase(dbFile.getAbsolutePath(), null,
                SQLiteDatabase.CREATE_IF_NECESSARY);
        db.execSQL("CREATE TABLE IF NOT EXISTS events_list (id VARCHAR2,event_name VARCHAR2,host VARCHAR2,art_small VARCHAR2,art_large VARCHAR2,start_time VARCHAR2,time_to_start_event VARCHAR2,longitude VARCHAR2,latitude VARCHAR2,location VARCHAR2,notes VARCHAR2,social_wall_url VARCHAR2,food_menu_url VARCHAR2,trigger_event_time VARCHAR2,trigger_frequency_mode VARCHAR2,trigger_longitude VARCHAR2,trigger_latitude VARCHAR2,list_attendees VARCHAR2,host1 VARCHAR2,host2 VARCHAR2,host3 VARCHAR2,host4 VARCHAR2,is_notification VARCHAR2,tags VARCHAR2);");
        updatevalue.clear();
        if(stausOfAccept != null){
            updatevalue.put("tags", stausOfAccept);
        }else{
            updatevalue.put("tags", "");
        }
        // Every row whose id equals eventId is changed. If none match, zero rows change and
        // nothing is reported.
        db.update("events_list", updatevalue, " id = ?", new String[]{eventId});
        db.close();
        for (Events_RowItems item : rowItems) {
            if (item.getId().equals(eventId)) item.setTags(updatevalue.getAsString("tags"));
        }
    }
    void Accept_Reject_Invitation_toServer(){
        // The request goes out asynchronously. acceptOrReject and evnt_id must be set before this
        // call; the reply updates the row and answer that were sent, even after another click.
        final String sentEventId = evnt_id, sentAnswer = acceptOrReject;
        callAcceptRejectInvitation = ApiManager.getService().sendRsvp(Constants.MASTER_EVENT_ID,Constants.USER_ID,evnt_id,acceptOrReject);
        callAcceptRejectInvitation.enqueue( new Callback<AcceptRejectWrapper>() {
            @Override
            public void onResponse(Call<AcceptRejectWrapper> call, Response<AcceptRejectWrapper> response) {
                AcceptRejectWrapper acceptRejectWrapper = response.body();
                // An HTTP error status gives no body; it is reported as a failed call is.
                if (acceptRejectWrapper == null) {
                    onFailure(call, null);
                    return;
                }
                // Only status "1" stores the answer. Any other status leaves the table and row
                // unchanged, while the page keeps the images the click set.
                String status = acceptRejectWrapper.getStatus();
                acceptRejectWrapper.getMessage();
                if(status.equals("1")){
                    updatetable(sentAnswer, sentEventId);
                }
            }

            @Override
            public void onFailure(Call<AcceptRejectWrapper> call, Throwable t) {
                // The click has already switched the page's images, and they stay switched here;
                // nothing is stored.
                Toast.makeText(getApplicationContext(),"Please check your network connection",Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Builds one page per entry of rowItems and reads that field each time, so it always works on
     * the list retrive_data last assigned.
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
            return rowItems.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough. This cast, like the one in destroyItem, needs the root of events_row to be a
            // LinearLayout.
            return view == ((LinearLayout) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The page is inflated without attaching and then added by hand, because a
            // PagerAdapter must put the page into the container itself before returning its key.
            View itemView = _inflater.inflate(R.layout.events_row, container, false);
            container.addView(itemView);
            ImageView mImageView = (ImageView)itemView.findViewById(R.id.img_event_img);
            TextView tv_eventname = (TextView)itemView.findViewById(R.id.txt_event_name);
            TextView tv_eventtime = (TextView)itemView.findViewById(R.id.txt_event_time);
            TextView tv_location = (TextView)itemView.findViewById(R.id.txt_event_loc_address);
            TextView event_id = (TextView)itemView.findViewById(R.id.txt_event_id);
            final ImageButton btnEventNotCommingDisable = (ImageButton)itemView.findViewById(R.id.btn_event_notcomming_disable);
            final ImageButton btnEventCommingDisable = (ImageButton)itemView.findViewById(R.id.btn_event_comming_disable);
            ImageButton btnEventShare = (ImageButton)itemView.findViewById(R.id.btn_event_share);
            ImageButton btnEventLocation = (ImageButton)itemView.findViewById(R.id.btn_event_location);
            LinearLayout cardView = (LinearLayout)itemView.findViewById(R.id.layoutEventList);
            tv_eventname.setText(rowItems.get(position).getName());
            // Glide loads the small image URL into the page asynchronously, tied to the
            // application context rather than to this activity.
            Glide.with(getApplicationContext()).load(rowItems.get(position).getImgsSmall()).into(mImageView);
            tv_eventname.setText(rowItems.get(position).getName());
            tv_eventtime.setText(rowItems.get(position).getTime());
            String loc = rowItems.get(position).getLocation();
            // Turns each stored two-character sequence of backslash and n into a real line break,
            // so the stored text Hall A\nGate 2 shows on two lines.
            String loc1 = loc.replace("\\n", " \n");
            System.out.println("loc1 string - "+loc1);
            tv_location.setText(loc1);
            event_id.setText(rowItems.get(position).getId());
            int toolbar_color= Color.parseColor(Constants.COLOR_CODE);
            int mycol;
            // The third template uses a fixed text color; the other templates use
            // COLOR_INVITATION_TEXT.
            if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                mycol = Color.parseColor("#9F1127");
            }else{
                mycol = Color.parseColor(Constants.COLOR_INVITATION_TEXT);
            }
            tv_eventname.setTextColor(mycol);
            tv_eventtime.setTextColor(mycol);
            tv_location.setTextColor(mycol);
            // A stored Yes highlights the check and a stored No highlights the cross, each with
            // its own image set per template. Any other tag, such as the empty string, keeps the
            // layout's default images.
            if(rowItems.get(position).getTags().equals("Yes")){
                if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                    btnEventNotCommingDisable.setImageResource(R.drawable.closewhite);
                    btnEventCommingDisable.setImageResource(R.drawable.check_red1);
                }else{
                    btnEventNotCommingDisable.setImageResource(R.drawable.close);
                    btnEventCommingDisable.setImageResource(R.drawable.check_red);
                }
                acceptOrRejectFLAG =1;
            }
            if(rowItems.get(position).getTags().equals("No")){
                if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                    btnEventNotCommingDisable.setImageResource(R.drawable.close_red2);
                    btnEventCommingDisable.setImageResource(R.drawable.checkwhite);
                }else{
                    btnEventNotCommingDisable.setImageResource(R.drawable.close_red);
                    btnEventCommingDisable.setImageResource(R.drawable.check);
                }
                acceptOrRejectFLAG =1;
            }
            // These values are copied when the page is made, so the card, share and location
            // listeners use the row as it was then. The yes and no listeners instead read rowItems
            // again at click time.
            final String sub_event_id = rowItems.get(position).getId();
            final String event_name =rowItems.get(position).getName();
            final String event_Smallimg =rowItems.get(position).getImgsSmall();
            final String event_Largeimg =rowItems.get(position).getImgsLarge();
            final String evnt_lat =rowItems.get(position).getLat();
            final String evnt_lng =rowItems.get(position).getLng();
            final String event_time =rowItems.get(position).getTime();
            final String event_location =rowItems.get(position).getLocation();
            final String event_status =rowItems.get(position).getTags();
            final String timetostartevent =rowItems.get(position).getTime_to_start_event();
            // The images switch before any network check or server reply, so the page shows Yes
            // even when the device is offline or the server does not confirm. Only a successful
            // reply to Accept_Reject_Invitation_toServer stores the answer.
            btnEventCommingDisable.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {
                    if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                        btnEventNotCommingDisable.setImageResource(R.drawable.closewhite);
                        btnEventCommingDisable.setImageResource(R.drawable.check_red1);
                    }else{
                        btnEventNotCommingDisable.setImageResource(R.drawable.close);
                        btnEventCommingDisable.setImageResource(R.drawable.check_red);
                    }
                    acceptOrReject="Yes";
                    evnt_id = rowItems.get(position).getId();
                    if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
                        Accept_Reject_Invitation_toServer();
                    }else{
                        Toast.makeText(v.getContext(),"Please Check internet connection",Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Mirrors the yes listener, with the cross highlighted and No as the answer.
            btnEventNotCommingDisable.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {
                    if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3)){
                        btnEventNotCommingDisable.setImageResource(R.drawable.close_red2);
                        btnEventCommingDisable.setImageResource(R.drawable.checkwhite);
                    }else{
                        btnEventNotCommingDisable.setImageResource(R.drawable.close_red);
                        btnEventCommingDisable.setImageResource(R.drawable.check);
                    }
                    acceptOrReject="No";
                    evnt_id = rowItems.get(position).getId();
                    if(NetworkUtils.isNetworkAvailable(getApplicationContext())){
                        Accept_Reject_Invitation_toServer();
                    }else{
                        Toast.makeText(v.getContext(),"Please Check internet connection",Toast.LENGTH_LONG).show();
                    }
                }
            });
            // Passes the row's texts, both image URLs, its id and its coordinates to
            // Eventimage_fullview; img_url carries the large image.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent img_full = new Intent(getApplicationContext(), Eventimage_fullview.class);
                    img_full.putExtra("event_name",event_name);
                    img_full.putExtra("event_location",event_location);
                    img_full.putExtra("event_time",event_time);
                    img_full.putExtra("img_url",event_Largeimg);
                    img_full.putExtra("sub_event_id",sub_event_id);
                    img_full.putExtra("evnt_lat",evnt_lat);
                    img_full.putExtra("evnt_lng",evnt_lng);
                    img_full.putExtra("event_Smallimg",event_Smallimg);
                    startActivity(img_full);
                }
            });
            btnEventShare.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {
                    // Parses time_to_start_event as yyyy-MM-dd HH:mm:ss into the activity's date
                    // fields. Calendar.MONTH is zero-based and set takes it the same way, so the
                    // month passes through unchanged. On a parse error the fields keep the values
                    // from an earlier click, or 0 if there was none.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    try {
                        Calendar c = Calendar.getInstance();
                        c.setTime(sdf.parse(timetostartevent));
                        year1 = c.get(Calendar.YEAR);
                        System.out.println("YEAR1 in event adapter" + year1);
                        month1 = c.get(Calendar.MONTH);
                        System.out.println("month1 in event adapter" + month1);
                        day1 = c.get(Calendar.DATE);
                        System.out.println("day1 in event adapter" + day1);
                        hr = c.get(Calendar.HOUR_OF_DAY);
                        min= c.get(Calendar.MINUTE);
                    }
                    catch (ParseException e) {}
                    // Begin and end receive the same date, hour and minute. set leaves the seconds
                    // and milliseconds that each Calendar took when it was created.
                    Calendar beginTime = Calendar.getInstance();
                    beginTime.set(year1, month1, day1, hr, min);
                    Calendar endTime = Calendar.getInstance();
                    endTime.set(year1, month1, day1,hr, min);
                    // ACTION_INSERT on the calendar events URI opens a new-event screen prefilled
                    // with these extras; nothing is written until the user saves there.
                    Intent intent = new Intent(Intent.ACTION_INSERT)
                            .setData(CalendarContract.Events.CONTENT_URI)
                            .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime.getTimeInMillis())
                            .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime.getTimeInMillis())
                            .putExtra(CalendarContract.Events.TITLE, event_name)
                            .putExtra(CalendarContract.Events.EVENT_LOCATION, event_location)
                            .putExtra(CalendarContract.Events.EVENT_COLOR,v.getContext().getResources().getColor(R.color.colorPrimary))
                            .putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY);
                    startActivity(intent);
                }
            });
            btnEventLocation.setOnClickListener( new View.OnClickListener() {
                public void onClick(View v) {
                    // The coordinates pass as the strings stored in the row.
                    Intent locInt = new Intent(getApplicationContext(),MapsActivity.class);
                    locInt.putExtra("evnt_lat",evnt_lat);
                    locInt.putExtra("evnt_lng",evnt_lng);
                    startActivity(locInt);
                }
            });
            return itemView;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added.
            container.removeView((LinearLayout) object);
        }
    }
}

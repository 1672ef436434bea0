/*
 * Shows news for the current event. onCreate binds the views and starts a server fetch. It then
 * compares two SharedPreferences markers with the network state to decide whether to fetch again,
 * show the rows already in the news table, or close. A successful fetch empties the table, inserts
 * the received items tagged with Constants.MASTER_EVENT_ID and calls displayNews, which reads
 * those rows into News_Adapter. Tapping a row opens News_Detail with that row's title, description
 * and date. Every database use opens peldavel.db into the shared db field and closes it when done.
 */
package com.News;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telsanor.DashboardActivity;
import com.server.ApiEndpointInterface;
import com.server.ApiManager;
import com.peldavel.R;
import com.peldavel.adapter.News_Adapter;
import com.peldavel.model.GetSet_Menunews;
import com.peldavel.model.NewsModelResponse;
import com.peldavel.model.NewsModelWrapper;
import com.utils.Constants;
import com.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Lists news for the current event from the local "news" table in peldavel.db. The table is
 * refilled from the server when a fresh copy is needed.
 */
public class News_List extends AppCompatActivity {
    ListView list_news;
    Button home,back;
    NewsModelResponse item;
    List<NewsModelResponse> newsModelResponseList;
    News_Adapter adapter;
    NewsResponseAdapter adapter1;
    List<GetSet_Menunews> rowitems;
    /**
     * One ContentValues object is reused for every insert. Each put replaces the previous row's
     * value under the same key, so all five columns are rewritten for each row.
     */
    ContentValues insertvalue = new ContentValues();
    String evnt_id,short_descrpt,long_descrpt,title,date,time,place;
    /**
     * Shared by the fetch callback and displayNews; each one opens the database before use and
     * closes it afterwards.
     */
    SQLiteDatabase db;
    Cursor cursor,curdata;
    Retrofit retrofit;
    ApiEndpointInterface apiInterface;

    /**
     * Holds the request for the latest news; getNewsDataFromServer replaces it on each call.
     */
    Call<NewsModelWrapper> callNewsData;

    @Bind(R.id.rel_news_list)
    RelativeLayout relativeLayoutBackground;

    @Bind(R.id.tvActivityTitle)
    TextView tvActionBarTitle;

    Call<NewsModelWrapper> news_pojaCall;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news__list);
        // Binding must happen before SetBackground runs and before tvActionBarTitle is used.
        ButterKnife.bind(this);

        SetBackground();
        retrofit = new Retrofit.Builder().baseUrl("http://newsapp.example/dev/index.php/webservice/")
                .addConverterFactory(GsonConverterFactory.create()).build();
        apiInterface = retrofit.create(ApiEndpointInterface.class);
        // The response arrives later on the main thread. By then list_news below has been
        // assigned, so displayNews in the callback can fill it.
        getNewsDataFromServer();

        list_news = (ListView) findViewById(R.id.list_news);

        Statusbarcolor();
        list_divider_color();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(Constants.COLOR_CODE));
        tvActionBarTitle.setText("News");

        // Both markers fall back to a single space when never stored, which marks the no-data-yet
        // case. Example: with updated 5 and old 4, the code copies 5 into the old file and
        // refetches; the next launch sees 5 and 5 and shows the stored rows.
        final String getval_news_updated = getSharedPreferences("MyPrefsFileUpdated",0).
                getString("GetNews"," ");
        final String getval_news_old = getSharedPreferences("MyPrefsFileOld",0).
                getString("GetNews"," ");
        if(NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            if (getval_news_updated.equals(getval_news_old)){
                // Equal markers that both hold the default mean nothing has been recorded, so the
                // data comes from the server.
                if (getval_news_updated.equals(" ")&&getval_news_old.equals(" ")){
                    getNewsDataFromServer();
                }
                else {
                    db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                    // The cached list is shown only when sqlite_master reports a table named
                    // news; otherwise nothing is displayed here.
                    String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'news'";
                    // The query returns one row when the table exists and none otherwise, so
                    // getCount tells whether a previous fetch created the table.
                    Cursor cursor = db.rawQuery(query,null);

                    if(cursor==null){

                    }
                    else if(cursor.getCount()<=0){

                    }
                    else {
                        cursor.close();
                        displayNews();
                    }
                }
            }
            else {
                // Markers differ, so the updated value is stored under "GetNews" in
                // MyPrefsFileOld before refetching.
                SharedPreferences.Editor editor = getSharedPreferences("MyPrefsFileOld", 0).edit();
                editor.putString("GetNews", getval_news_updated);
                editor.commit();
                getNewsDataFromServer();
            }
        }
        else {
            // Being offline with no recorded marker means no stored news can be assumed, so the
            // screen closes after the toast.
            if (getval_news_old.equals(" ")){
                Toast.makeText(getApplicationContext(),"Please Check Internet Connection",Toast.LENGTH_LONG).show();
                finish();
            }
            else {
                // Being offline with a recorded marker shows whatever the news table holds for the
                // event.
                db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                String query = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'news'";
                Cursor cursor = db.rawQuery(query,null);

                if(cursor==null){

                }
                else if(cursor.getCount()<=0){

                }
                else {
                    cursor.close();
                    displayNews();
                }
            }
        }



        // adapter is only set by displayNews; before that, the list has no rows to tap.
        list_news.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // These extra keys must match what News_Detail reads in onCreate.
                GetSet_Menunews news =adapter.getItem(position);
                Intent intent = new Intent(getApplicationContext(), News_Detail.class);
                intent.putExtra("title",news.getNews_heading());
                intent.putExtra("desc", news.getNews_detail());
                intent.putExtra("date", news.getNews_datetime());
                startActivity(intent);
                overridePendingTransition(R.anim.slidefromright, R.anim.slidetoleft);

            }
        });

        Transition myTransition = TransitionInflater.from(this).inflateTransition(R.transition.explode);

        getWindow().setEnterTransition(myTransition);
    }

    /**
     * Fetches news for DashboardActivity.MASTER_EVENT_ID. When offline, it returns without making
     * a request or showing a message.
     */
    private void getNewsDataFromServer() {
        if (NetworkUtils.isNetworkAvailable(getApplicationContext())){


            callNewsData = ApiManager.getService().getLatestNews(DashboardActivity.MASTER_EVENT_ID);
            callNewsData.enqueue(new Callback<NewsModelWrapper>() {
                @Override
                public void onResponse(Call<NewsModelWrapper> call, Response<NewsModelWrapper> response) {
                    NewsModelWrapper model = response.body();
                    // An error status has no body; it ends the same way as a failed call.
                    if (model == null) {
                        onFailure(call, null);
                        return;
                    }
                    // Only status 1 updates the table; any other status leaves the list unchanged
                    // and shows no message.
                    if (model.getStatus().equals("1")){
                        ArrayList<NewsModelResponse> newsModelResponseList = model.getResult();

                        // Replace the cached news with the fresh list
                        db =  openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
                        // The table is created on first use, so the select and delete below never
                        // hit a missing table.
                        db.execSQL("CREATE TABLE IF NOT EXISTS news (id VARCHAR2,title VARCHAR2,datetime VARCHAR2,news_event_id VARCHAR2,description VARCHAR2);");
                        cursor = db.rawQuery("SELECT * FROM news WHERE news_event_id=?",
                                new String[]{String.valueOf(Constants.MASTER_EVENT_ID)});


                        // The delete has no event filter, so the rows of every event are removed.
                        db.execSQL("DELETE FROM news");
                        if (cursor.getCount() <= 0) {

                            // Each item becomes one row; an empty result list leaves the table
                            // empty.
                            for (int i = 0; i < newsModelResponseList.size(); i++) {

                                insertvalue.put("news_event_id", Constants.MASTER_EVENT_ID);
                                insertvalue.put("id", newsModelResponseList.get(i).getId());
                                insertvalue.put("title", newsModelResponseList.get(i).getTitle());
                                insertvalue.put("description", newsModelResponseList.get(i).getDescription());
                                insertvalue.put("datetime", newsModelResponseList.get(i).getDatetime());
                                insertvalue.put("news_event_id",Constants.MASTER_EVENT_ID);
                                db.insert("news",null,insertvalue);
                            }
                        }

                        // The handle is closed before displayNews, which opens its own.
                        db.close();
                        displayNews();

                    }
                }

                // Reached on a transport failure and, through the null-body branch, on error
                // responses. Only a toast is shown, and the list stays as it was.
                @Override
                public void onFailure(Call<NewsModelWrapper> call, Throwable t) {
                    Toast.makeText(getApplicationContext(),"Please check network connection",Toast.LENGTH_SHORT).show();
                }
            });
        }

    }


    /**
     * Rebuilds the list from rows whose news_event_id equals Constants.MASTER_EVENT_ID, so rows
     * stored for another event are not shown. An empty result gives an empty adapter rather than
     * the toast, which only the null-cursor branch shows.
     */
    public void displayNews (){
        /** Creating an Adapter for the ListView **/
        db = openOrCreateDatabase("peldavel.db", Context.MODE_PRIVATE, null);
        curdata=db.rawQuery("SELECT * FROM news WHERE news_event_id=?",
                new String[]{String.valueOf(Constants.MASTER_EVENT_ID)});

        if (curdata != null) {
            String id;

            rowitems = new ArrayList<GetSet_Menunews>();

            // moveToFirst returns false on an empty result, which skips the loop.
            if (curdata.moveToFirst()) {
                do {
                    id = curdata.getString(curdata.getColumnIndex("id"));


                    // The constructor already receives the title, description and date-time; the
                    // setters below store the same three values again.
                    GetSet_Menunews item= new GetSet_Menunews(curdata.getString(curdata.getColumnIndex("title")),
                            curdata.getString(curdata.getColumnIndex("description")),
                            curdata.getString(curdata.getColumnIndex("datetime")));



                    item.setNews_heading(curdata.getString(curdata.getColumnIndex("title")));
                    item.setNews_detail(curdata.getString(curdata.getColumnIndex("description")));
                    item.setNews_datetime(curdata.getString(curdata.getColumnIndex("datetime")));


                    rowitems.add(item);

                } while (curdata.moveToNext());
            }
            // A new adapter replaces the previous one on every call, so a refresh after a fetch
            // swaps out all the rows.
            adapter = new News_Adapter(this
                    ,R.layout.menu_row_news,
                    rowitems);
            list_news.setAdapter(adapter);
            // db is closed only after the cursor has been fully read into rowitems.
            db.close();
        }
        else {
            Toast.makeText(getApplicationContext(), "No Records Found", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Triggered by the system back key and by btn_back through the binder. Unlike the detail
     * screen, no custom transition is set here.
     */
    @Nullable
    @OnClick(R.id.btn_back)
    @Override
    public void onBackPressed() {


        super.onBackPressed();


    }

    @Nullable
    @OnClick(R.id.btn_home)
    public void homeBtnClick(){
        // Uses the same task-clearing flags as the detail screen, so DashboardActivity becomes the
        // root of a fresh task.
        Intent homeint=new Intent(News_List.this, DashboardActivity.class);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        homeint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeint);
        finish();
    }


    public void Statusbarcolor(){

        // Status bar colouring needs API 21, where setStatusBarColor was added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            int mycol=Color.parseColor(Constants.COLOR_CODE);
            window.setStatusBarColor(mycol);
        }

    }


    /**
     * The dividers take the same Constants.COLOR_CODE colour at a height of 1 pixel. list_news
     * must already be assigned, which onCreate ensures before calling this.
     */
    public void list_divider_color(){
        int mydivcolor=Color.parseColor(Constants.COLOR_CODE);
        list_news.setDivider(new ColorDrawable(mydivcolor));
        list_news.setDividerHeight(1);
    }

    /**
     * Follows the same template rule as News_Detail. Null or empty gives silver, the three keys
     * give silver, gold and temp3bg, and any other value keeps the layout's background.
     */
    public void SetBackground()
    {
        if(Constants.TEMPLATE!=null&&!Constants.TEMPLATE.equals(""))
        {
            if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE1))
            {
                relativeLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
            }
            else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE2))
            {
                relativeLayoutBackground.setBackgroundResource(R.drawable.gold_background);
            }
            else if(Constants.TEMPLATE.equals(Constants.TEMPLATE_KEY_TEMPLATE3))
            {
                relativeLayoutBackground.setBackgroundResource(R.drawable.temp3bg);
            }
        }
        else
        {
            relativeLayoutBackground.setBackgroundResource(R.drawable.silverbackground);
        }

    }
}

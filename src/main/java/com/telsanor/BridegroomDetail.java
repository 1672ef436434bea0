/*
 * Bridegroom screen with a swipe-back gesture: onCreate inflates and binds the layout and keeps
 * the phone extra it was started with; tapping the menu image goes back to DashboardActivity with
 * that phone value, in a fresh task, and closes this screen.
 */
package com.telsanor;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.liuguangqiang.swipeback.SwipeBackActivity;
import com.liuguangqiang.swipeback.SwipeBackLayout;
import com.peldavel.R;

public class BridegroomDetail extends SwipeBackActivity
{

    @Bind(R.id.img_menu)
    ImageView menu;

    String    phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.bridegroomlayout);
        ButterKnife.bind(this);

        // Without extras phoneNumber stays null and menu passes null on; a phone extra that is not
        // a String fails the cast.
        if (getIntent().getExtras()!=null)
        {
            phoneNumber= (String) getIntent().getExtras().get("phone");
        }

    }

    @Nullable @OnClick(R.id.img_menu)
    void menu()
    {
        setDragEdge(SwipeBackLayout.DragEdge.TOP);
        Intent intent = new Intent(getApplicationContext(), DashboardActivity.class);
        intent.putExtra("phone",phoneNumber);
        // CLEAR_TASK only takes effect together with NEW_TASK; with both, the existing task is
        // cleared and the dashboard starts as its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_in_down);
        finish();
    }

}

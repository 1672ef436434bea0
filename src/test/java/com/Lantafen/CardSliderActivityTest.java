/*
 * Checks that three screens show their layouts and that two clicks lead to the right screens. A
 * CardSliderActivity and a Demo_layout are built, and each must show a RelativeLayout as its root.
 * An events tab is then hosted inside the demo screen, and its birthday image must open
 * BirthdayAcitivity. Last, the bride-groom menu must open DashboardActivity with the same phone
 * extra and close its own screen.
 */
package com.Lantafen;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.DrateVia.Birthday.BirthdayAcitivity;
import com.DrateVia.Myeventstab;
import com.peldavel.R;
import com.peldavel.Run;
import com.peldavel.suyash.shehnaiyafinal.Demo_layout;
import com.telsanor.BridegroomDetail;
import com.telsanor.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens no other screen uses much open their layouts; the bride-groom menu opens the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class CardSliderActivityTest {

    /**
     * Looks only at the first child of the activity's content frame, so the check holds exactly
     * when a screen's layout root is a RelativeLayout.
     */
    private static void showsLayout(Activity screen) {
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
    }

    @Test
    public void screensOpenTheirLayouts() throws Exception {
        // The server handle is not used in this test; it is started before any screen is built.
        Run.server();
        showsLayout(Robolectric.buildActivity(CardSliderActivity.class, new Intent()).setup().get());
        Demo_layout demo = Robolectric.buildActivity(Demo_layout.class, new Intent()).setup().get();
        showsLayout(demo);

        Myeventstab tab = new Myeventstab();
        // Adding the fragment to the demo activity's content frame makes the demo its host, so any
        // activity the tab starts is recorded on the demo.
        demo.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        Run.click(tab.getView().findViewById(R.id.img_birthday));
        Intent birthday = shadowOf(demo).getNextStartedActivity();
        assertEquals(BirthdayAcitivity.class.getName(), birthday.getComponent().getClassName());
        showsLayout(Robolectric.buildActivity(BirthdayAcitivity.class, birthday).setup().get());

        // The phone number goes in as an extra so the test can check that the screen passes it on
        // to the dashboard.
        BridegroomDetail couple = Robolectric.buildActivity(BridegroomDetail.class,
                new Intent().putExtra("phone", "9876543210")).setup().get();
        Run.click(couple.findViewById(R.id.img_menu));
        Intent dashboard = shadowOf(couple).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        assertEquals("9876543210", dashboard.getStringExtra("phone"));
        // Clicking the menu both starts the dashboard and finishes this screen.
        assertTrue(couple.isFinishing());
    }
}

/*
 * Checks under Robolectric that picking a past event from the launch screen opens the splash
 * screen. The splash fills seven text views with the event's couple, parents and god lines,
 * colours the god lines and uses the silver background, then starts the dashboard. The flow signs
 * in, opens the past tab and takes its second child. It taps that row's open and edit controls,
 * then builds the splash from the intent the launch screen started.
 */
package com.Bridato;

import android.view.View;
import android.widget.TextView;

import com.DrateVia.LaunchScreenActivity;
import com.DrateVia.LaunchScreenActivityTest;
import com.DrateVia.PastEventTab;
import com.peldavel.R;
import com.peldavel.Run;
import com.telsanor.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The picked event's names, parents and god lines on its template's background, then the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class Event_splash_screenTest {

    @Test
    public void showsThePickedEventOnItsTemplateThenOpensTheDashboard() throws Exception {
        LaunchScreenActivity launch = LaunchScreenActivityTest.signIn(Run.server(), "9876543210");
        // Child 0 is the month header the list helper waits past, so child 1 is the first event
        // row.
        View row = LaunchScreenActivityTest.list(launch, PastEventTab.class, R.id.list_previous_wedding).getChildAt(1);
        Run.click(row.findViewById(R.id.rel_openevent));
        Run.click(row.findViewById(R.id.edit_query));
        Event_splash_screen splash = Robolectric.buildActivity(Event_splash_screen.class, Run.nextActivity(launch)).setup().get();

        // The seven texts are joined with "|" so one assertion shows every field and its order at
        // once.
        String[] shown = new String[7];
        int[] ids = {R.id.txt_bridename, R.id.txt_groomname, R.id.txt_bride_parent, R.id.txt_groom_parent, R.id.god1, R.id.god2, R.id.god3};
        for (int i = 0; i < ids.length; i++) {
            shown[i] = ((TextView) splash.findViewById(ids[i])).getText().toString();
        }
        assertEquals("Priya|Karan|D/o Mr. & Mrs. Shah|S/o Mr. & Mrs. Mehta|Shri Ganeshaya Namah|Om Namah Shivaya|Jai Hanuman",
                String.join("|", shown));
        // getCurrentTextColor returns an ARGB int, so the expected colour is written as one too.
        assertEquals(0xFF2E7D32, ((TextView) splash.findViewById(R.id.god1)).getCurrentTextColor());
        // Robolectric's shadow records the resource a drawable was created from, so the background
        // is compared by drawable id.
        assertEquals(R.drawable.silverbackground,
                shadowOf(splash.findViewById(R.id.rel_event_splashscreen).getBackground()).getCreatedFromResId());
        // The splash moves on by itself; the next started intent must name the dashboard.
        assertEquals(DashboardActivity.class.getName(), Run.nextActivity(splash).getComponent().getClassName());
    }
}

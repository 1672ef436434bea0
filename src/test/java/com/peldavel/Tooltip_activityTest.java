/*
 * Signs in through LaunchScreenActivityTest.signInIntent, follows the launch screen to
 * Tooltip_activity and back, and checks that the user id and phone survive the round trip.
 */
package com.peldavel;

import android.content.Intent;

import com.DrateVia.LaunchScreenActivity;
import com.DrateVia.LaunchScreenActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** After sign-in the tooltip shows over the launch screen, then the launch screen comes back. */
@RunWith(RobolectricTestRunner.class)
public class Tooltip_activityTest {

    @Test
    public void tooltipAfterSignInLeadsBackToTheLaunchScreen() throws Exception {
        Intent signedIn = LaunchScreenActivityTest.signInIntent(Run.server(), "9876543210");
        LaunchScreenActivity launch = Robolectric.buildActivity(LaunchScreenActivity.class, signedIn).setup().get();

        // Run.nextActivity polls the looper until the launch screen has started something, and
        // that first start must be the tooltip.
        Intent tip = Run.nextActivity(launch);
        assertEquals(Tooltip_activity.class.getName(), tip.getComponent().getClassName());
        Tooltip_activity tooltip = Robolectric.buildActivity(Tooltip_activity.class, tip).setup().get();
        Intent back = Run.nextActivity(tooltip);
        assertEquals(LaunchScreenActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("7", back.getStringExtra("user_id"));
        assertEquals("9876543210", back.getStringExtra("phone"));
        // Building the returned launch screen once more checks that setup runs with these extras
        // without throwing.
        Robolectric.buildActivity(LaunchScreenActivity.class, back).setup();
    }
}

/*
 * Follows the location icon on an invitations row into MapsActivity and checks the maps intent it
 * then starts. Normally that intent targets the Google Maps package with a directions URL. When
 * Robolectric checks activity resolution, MapsActivity instead hops through MAPACTIVITYNEW, which
 * sends a generic geo URI.
 */
package com.obvara;

import android.content.Intent;

import com.peldavel.R;
import com.peldavel.Run;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Directions: the list's location icon → MapsActivity → a maps app. */
@RunWith(RobolectricTestRunner.class)
public class MapsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
    }

    /**
     * Shared opening for both tests: pick event 3, click the first row's location icon, and return
     * the intent that click started, which becomes MapsActivity's launch intent.
     */
    private Intent locationIcon() {
        BridaToTest.pick(server, "3");
        EventsDashboard screen = BridaToTest.openInvitations();
        Run.click(BridaToTest.row(screen, 0).findViewById(R.id.btn_event_location));
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void locationIconSendsGoogleMapsTheSubEventsPosition() {
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, locationIcon()).setup().get();
        Intent view = shadowOf(map).getNextStartedActivity();
        assertEquals("com.google.android.apps.maps", view.getComponent().getPackageName());
        // The coordinates appear with six decimals in this URL, and with four in the geo URI of
        // the fallback test.
        assertEquals("http://maps.google.com/maps?&daddr=12.925000,77.593800 (Where the event is at)", view.getDataString());
    }

    @Test
    public void withoutGoogleMapsAnyMapsAppGetsThePosition() {
        Intent maps = locationIcon();
        // With checkActivities(true), Robolectric refuses to start an intent that no installed
        // activity resolves. The Google Maps intent therefore cannot start, and MapsActivity is
        // expected to start MAPACTIVITYNEW instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MapsActivity map = Robolectric.buildActivity(MapsActivity.class, maps).setup().get();
        Intent fallback = shadowOf(map).getNextStartedActivity();
        assertEquals(MAPACTIVITYNEW.class.getName(), fallback.getComponent().getClassName());
        // Switched off again before MAPACTIVITYNEW is built, so its geo intent can be recorded
        // even though no handler exists.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        MAPACTIVITYNEW any = Robolectric.buildActivity(MAPACTIVITYNEW.class, fallback).setup().get();
        assertEquals("geo:0,0?q=12.9250,77.5938(Where the event is at)", shadowOf(any).getNextStartedActivity().getDataString());
    }
}

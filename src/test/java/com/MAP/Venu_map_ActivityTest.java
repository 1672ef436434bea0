/*
 * Covers the Map tile for guest 7 at event 3, which has two venues. Every test sets the shared
 * Constants first, because the screen is built directly and no dashboard sets them. firstVenue
 * waits for the venue list to show its rows. The tests check each row's name and address, the
 * picture intent sent to VenuImage, and the directions intent sent to MapsActivity with its
 * coordinates. They also check that a venue with an empty map value hides its picture and the
 * picture's label.
 */
package com.MAP;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvara.MapsActivity;
import com.peldavel.R;
import com.peldavel.Run;
import com.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Venues: Map tile → Venu_map_Activity → mapList; a venue's picture (VenuImage); its directions (MapsActivity). */
@RunWith(RobolectricTestRunner.class)
public class Venu_map_ActivityTest {

    /**
     * Each test gets a fresh server from setUp, so changes to the store made in one test do not
     * carry over.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // These statics are what the dashboard would normally set; the screen reads them when it
        // loads.
        Constants.USER_ID = "7";
        Constants.MASTER_EVENT_ID = "3";
        Constants.COLOR_CODE = "#9F1127";
        Constants.TEMPLATE = "1";
    }

    /** The Map tile; the first row of its list once the venues arrived. */
    private static View firstVenue(Venu_map_Activity screen) {
        ListView list = (ListView) screen.findViewById(R.id.list_venu);
        // Rows exist only after the venues arrive and the list lays them out, so an empty list
        // means the wait is not over yet.
        Run.until(() -> list.getChildCount() > 0);
        return list.getChildAt(0);
    }

    @Test
    public void mapTileListsVenuesOpensPictureAndDirections() {
        Venu_map_Activity screen = Robolectric.buildActivity(Venu_map_Activity.class).setup().get();
        View row = firstVenue(screen);
        assertEquals(2, ((ListView) screen.findViewById(R.id.list_venu)).getAdapter().getCount());
        assertEquals("Lotus Hall", ((TextView) row.findViewById(R.id.venu_event_name)).getText().toString());
        // The address shows the venue name, then ", " and a line break, then the street.
        assertEquals("Lotus Hall, \nMG Road, Bengaluru", ((TextView) row.findViewById(R.id.venu_event_address)).getText().toString());

        // Clicking the picture area sends the venue's image URL as the "img" extra.
        Run.click(row.findViewById(R.id.venu_layout));
        Intent picture = shadowOf(screen).getNextStartedActivity();
        assertEquals("http://files.example/files/venue-lotus-hall.png", picture.getStringExtra("img"));
        VenuImage full = Robolectric.buildActivity(VenuImage.class, picture).setup().get();
        // Passes once the full-size picture has loaded into the image view.
        Run.until(() -> ((ImageView) full.findViewById(R.id.img_venu)).getDrawable() != null);

        Run.click(row.findViewById(R.id.venu_way));
        Intent way = shadowOf(screen).getNextStartedActivity();
        assertEquals(MapsActivity.class.getName(), way.getComponent().getClassName());
        // The coordinates travel as strings, in the "evnt_lat" and "evnt_lng" extras.
        assertEquals("12.9756", way.getStringExtra("evnt_lat"));
        assertEquals("77.6050", way.getStringExtra("evnt_lng"));
    }

    @Test
    public void venueWithoutPictureHidesIt() {
        // The map value of venue 1 is blanked before the screen opens, so the first row has no
        // picture URL.
        server.store.first("venues", "id", "1").addProperty("map", "");
        View row = firstVenue(Robolectric.buildActivity(Venu_map_Activity.class).setup().get());
        assertEquals(View.GONE, row.findViewById(R.id.venu_layout).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.txt_venu_layout).getVisibility());
    }
}

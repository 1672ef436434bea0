/*
 * Robolectric tests for the event details screen and the screens reached from it. details follows
 * the user's path: pick the event, open the list, tap the card of a row, then build
 * Eventimage_fullview and, from what it starts next, EventDetails. Row 0 of event "3" is sub-event
 * 31 ("Mehendi") and row 1 is 32 ("Wedding"). gridItem clicks a tile of the details grid and
 * returns the Intent it starts; positions 1, 2 and 3 lead to the food menu, social wall and
 * photos. setUp gives the media player media info, since the details screen starts music when it
 * opens.
 */
package com.obvara;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peldavel.R;
import com.peldavel.Run;
import com.socialwall.SocialWallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Card → details, share, music; RSVP there; social wall; attendees; food menu. */
@RunWith(RobolectricTestRunner.class)
public class EventDetailsTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // Every data source gets a 1000 ms clip that prepares at once, so the details screen's
        // music player can load.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Events tile → list → card of the row → Eventimage_fullview → EventDetails. */
    static EventDetails details(StandInServer server, String eventId, int row) {
        BridaToTest.pick(server, eventId);
        EventsDashboard list = BridaToTest.openInvitations();
        // The row's card layout is the clickable part. Clicking it starts the full-view screen,
        // captured on the next line.
        Run.click(BridaToTest.row(list, row).findViewById(R.id.layoutEventList));
        Eventimage_fullview full = Robolectric.buildActivity(Eventimage_fullview.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The full-view screen moves straight on to EventDetails, and Run.nextActivity hands back
        // that Intent.
        return Robolectric.buildActivity(EventDetails.class, Run.nextActivity(full)).setup().get();
    }

    static Intent gridItem(EventDetails screen, int position) {
        GridView grid = (GridView) screen.findViewById(R.id.event_grid);
        // A fresh cell view for the position is passed to performItemClick, with the position also
        // used as the item id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void cardOpensDetailsWithHostsNotesTimeLocationShareAndMusic() {
        EventDetails screen = details(server, "3", 1);
        assertEquals("Wedding", BridaToTest.text(screen, R.id.txt_eventdetail_eventname));
        assertEquals("14 February 2030, 6:00 PM", BridaToTest.text(screen, R.id.txt_eventdetail_datetime));
        // The venue is shown with a real line break after the comma.
        assertEquals("Lotus Hall, \nMG Road, Bengaluru", BridaToTest.text(screen, R.id.txt_eventdetail_vanue));
        assertEquals("Muhurtham at 7:30 PM, dinner follows.", BridaToTest.text(screen, R.id.txt_eventdetails_notes));
        LinearLayout hosts = (LinearLayout) screen.findViewById(R.id.lnr_hos_dynamic);
        // The fourth host row is child 3, and its name is that row's second child.
        LinearLayout fourth = (LinearLayout) hosts.getChildAt(3);
        assertEquals("Mrs. Uma Iyer", ((TextView) fourth.getChildAt(1)).getText().toString());

        Run.click(screen.findViewById(R.id.ibtn_eventdetail_share));
        String shared = shadowOf(screen).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT);
        // Unlike the label above, the shared text keeps a literal backslash-n between the venue
        // parts.
        assertEquals("Event Name: Wedding, \n Time:  14 February 2030, 6:00 PM, \n Location: Lotus Hall,\\nMG Road, Bengaluru", shared);

        // Music starts when the screen opens, and each tap on the volume button toggles it.
        assertTrue(screen.mPlayer.isPlaying());
        Run.click(screen.findViewById(R.id.fab_volume));
        assertFalse(screen.mPlayer.isPlaying());
        Run.click(screen.findViewById(R.id.fab_volume));
        assertTrue(screen.mPlayer.isPlaying());
    }

    @Test
    public void musicTurnedOffStaysOffOnTheNextVisit() {
        EventDetails screen = details(server, "3", 0);
        Run.click(screen.findViewById(R.id.fab_volume));
        // A new instance built from the same Intent stays silent, so the off choice outlives a
        // single screen.
        EventDetails again = Robolectric.buildActivity(EventDetails.class, screen.getIntent()).setup().get();
        assertFalse(again.mPlayer.isPlaying());
    }

    @Test
    public void musicThatCannotBeLoadedLeavesTheScreenWorking() {
        // With no media info for the source, the player is left null. Toggling the volume then
        // must not crash, and the name still shows.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> null);
        EventDetails screen = details(server, "3", 0);
        assertNull(screen.mPlayer);
        Run.click(screen.findViewById(R.id.fab_volume));
        Run.click(screen.findViewById(R.id.fab_volume));
        assertEquals("Mehendi", BridaToTest.text(screen, R.id.txt_eventdetail_eventname));
    }

    @Test
    public void yesFromDetailsIsStored() {
        EventDetails screen = details(server, "3", 1);
        // The right-hand button answers yes for sub-event 32. The answer is polled through the
        // list's tags, then checked in the server's row for user 7.
        Run.click(screen.findViewById(R.id.ibtn_eventdetail_right));
        Run.until(() -> "Yes".equals(EventsDashboardTest.tags(screen, "32")));
        assertEquals("Yes", server.store.first("sub_event_answers", "sub_event_id", "32", "user_id", "7").get("status").getAsString());
    }

    @Test
    public void gridCellRecycledForAnotherPositionShowsThatPositionsLabel() {
        EventDetails screen = details(server, "3", 0);
        GridView grid = (GridView) screen.findViewById(R.id.event_grid);
        // The cell for position 0 is passed back as the convertView for position 1. It must then
        // show position 1's label, "Food".
        View location = grid.getAdapter().getView(0, null, grid);
        assertEquals("Food", BridaToTest.text(grid.getAdapter().getView(1, location, grid), R.id.text_menu));
    }

    @Test
    public void socialWallLoadsTheSubEventsWall() {
        EventDetails screen = details(server, "3", 0);
        // Tile 2 opens the social wall, whose URL ends in the sub-event id 31 of row 0.
        SocialWallActivity wall = Robolectric.buildActivity(SocialWallActivity.class, gridItem(screen, 2)).setup().get();
        assertEquals("http://events.example/socialwall/31",
                shadowOf((WebView) wall.findViewById(R.id.wv_social_wall)).getLastLoadedUrl());
    }

    @Test
    public void attendeesButtonListsNamesAndRelations() {
        EventDetails screen = details(server, "3", 1);
        // Sub-event 32 has four attendees; sub-event 31 has three, as the last test shows.
        Run.click(screen.findViewById(R.id.btn_eventdetail_listofatnd));
        ListOfAtandees attendees = Robolectric.buildActivity(ListOfAtandees.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView list = (ListView) attendees.findViewById(R.id.lst_listof_atandees);
        // The attendee list is filled when the reply arrives, so the adapter is polled.
        Run.until(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        View third = list.getAdapter().getView(2, null, list);
        assertEquals("Anand Iyer", BridaToTest.text(third, R.id.txt_listatnd_name));
        assertEquals("Brother", BridaToTest.text(third, R.id.txt_listatnd_relation));
        assertEquals("Ravi Iyer", BridaToTest.text(list.getAdapter().getView(3, null, list), R.id.txt_listatnd_name));
    }

    @Test
    public void foodTileShowsThatSubEventsMenu() {
        EventDetails screen = details(server, "3", 0);
        // Tile 1 opens the food menu of sub-event 31, three dishes starting with "Pani puri".
        Food_Menu menu = Robolectric.buildActivity(Food_Menu.class, gridItem(screen, 1)).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.lst_foodmenu);
        Run.until(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Pani puri", BridaToTest.text(list.getAdapter().getView(0, null, list), R.id.foomenu_rowItem));
    }

    @Test
    public void attendeesOfASecondVisitComeFromTheStoredList() {
        EventDetails screen = details(server, "3", 0);
        Run.click(screen.findViewById(R.id.btn_eventdetail_listofatnd));
        // The same Intent is used for both visits, so both ask for the same sub-event's attendees.
        Intent open = shadowOf(screen).getNextStartedActivity();
        ListView first = (ListView) Robolectric.buildActivity(ListOfAtandees.class, open).setup().get()
                .findViewById(R.id.lst_listof_atandees);
        Run.until(() -> first.getAdapter() != null);
        // The second list is read without polling; its adapter is filled at once from what the
        // first visit stored.
        ListView again = (ListView) Robolectric.buildActivity(ListOfAtandees.class, open).setup().get()
                .findViewById(R.id.lst_listof_atandees);
        assertEquals(3, again.getAdapter().getCount());
        // The server's call log holds one attendees request, so the second visit did not fetch.
        assertEquals(1, server.calls().stream().filter("attendees"::equals).count());
    }
}

/*
 * Opens DashboardActivity in the state that signing in and picking an event would leave the app,
 * and checks several things: what it shows for each event's package and template, which screens
 * its tiles launch, its sync stamps in the MyPrefsFileUpdated preferences, the privileged-guest
 * flag, the settings and help buttons, and that its countdown stops once the activity is
 * destroyed. The shared open helper writes the local database rows and preferences, reruns the
 * application's onCreate, and then builds the dashboard. Tests poll with Run.until wherever a
 * server reply is needed, and count server calls through server.calls().
 */
package com.telsanor;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.DrateVia.LaunchScreenActivity;
import com.Lantafen.GallaryActivity;
import com.MAP.Venu_map_Activity;
import com.News.News_List;
import com.Pelnovik.Accomodation_DetatlActivity;
import com.eldevan.ui.FamilyDashboardActivity;
import com.eldevan.ui.Moments;
import com.google.gson.JsonObject;
import com.login.OtpRequestActivity;
import com.obvara.BridaTo;
import com.obvara.Food_Menu;
import com.peldavel.R;
import com.peldavel.Run;
import com.peldavel.ui.InformationActivity;
import com.torlania.Blessing;
import com.travel.PriGuestJson_splashscreen;
import com.utils.Constants;
import com.utils.Utility;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Dashboard, sync stamps, privileged guest, settings button, help page. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        // These two DashboardActivity statics are not among those Run.server clears, so each test
        // resets them here.
        DashboardActivity.u_id = null;
        DashboardActivity.MASTER_EVENT_ID = null;
    }

    /**
     * What signing in (user row) and picking the event (its master_event_ids row, the prefs) leave,
     * then a process start, then the dashboard as the event splash opens it.
     */
    public static DashboardActivity open(StandInServer server, String eventId, String userId) {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject event = server.store.first("events", "id", eventId);
        SQLiteDatabase db = app.openOrCreateDatabase("peldavel.db", 0, null);
        ContentValues row = new ContentValues();
        row.put("id", eventId);
        // Copies five columns whose names match between the server's events row and the local
        // table. The two below are renamed on the way, the groom image going into the local column
        // spelled grooomImage.
        for (String column : new String[]{"bride", "groom", "event_date", "date", "brideImage"}) {
            row.put(column, event.get(column).getAsString());
        }
        row.put("grooomImage", event.get("groomImage").getAsString());
        row.put("location", event.get("address").getAsString());
        db.insert("master_event_ids", null, row);
        // A null userId skips both the user_details row and current_user_id, leaving the app with
        // no signed-in user, as the OTP test needs.
        if (userId != null) {
            row = new ContentValues();
            row.put("id", userId);
            row.put("phone", server.store.first("users", "id", userId).get("phone").getAsString());
            db.insert("user_details", null, row);
            Utility.storeToSharedPref("PREFS_USER", app, "current_user_id", userId);
        }
        db.close();
        // The event id is written to both preference files, MyPrefsFileUpdated and PREFS_USER.
        app.getSharedPreferences("MyPrefsFileUpdated", 0).edit().putString("master_event_id", eventId).commit();
        Utility.storeToSharedPref("PREFS_USER", app, "current_event_id", eventId);
        Utility.storeToSharedPref("PREFS_USER", app, "current_package", event.get("package").getAsString());
        Utility.storeToSharedPref("PREFS_USER", app, "current_template", event.get("template").getAsString());
        Utility.storeToSharedPref("PREFS_USER", app, "current_color_code", event.get("colorCode").getAsString());
        // onCreate runs only after every pref is written, so the application reads them as it
        // would at a process start. Tests that call open a second time rerun it with the updated
        // values.
        app.onCreate();
        Intent intent = new Intent(app, DashboardActivity.class).putExtra("phone", "9876543210");
        return Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
    }

    private static String text(DashboardActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps each tile and returns the screens they open. */
    private static String tiles(DashboardActivity screen) {
        // Clicks each position with a freshly built item view and records the class of the
        // activity that click started. A tile that starts nothing leaves getNextStartedActivity
        // null, and the test then fails on getComponent.
        GridView grid = (GridView) screen.findViewById(R.id.grid_lnr_menu);
        StringBuilder opened = new StringBuilder();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, 0);
            opened.append(shadowOf(screen).getNextStartedActivity().getComponent().getClassName()).append(' ');
        }
        return opened.toString().trim();
    }

    /**
     * Builds a space-separated name string in the same format that tiles returns, so comparing the
     * two checks the order of the tiles as well.
     */
    private static String names(Class<?>... screens) {
        StringBuilder names = new StringBuilder();
        for (Class<?> screen : screens) {
            names.append(screen.getName()).append(' ');
        }
        return names.toString().trim();
    }

    private static int background(DashboardActivity screen) {
        // The content frame's first child is the layout root. getCreatedFromResId returns the
        // drawable resource its background came from, so backgrounds are compared as resource ids.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return shadowOf(root.getBackground()).getCreatedFromResId();
    }

    @Test
    public void goldEventShowsCoupleCountdownAndSixTilesWithTheAd() {
        DashboardActivity screen = open(server, "3", "7");
        assertEquals("Asha", text(screen, R.id.txt_menu_bridename3));
        assertEquals("Ravi", text(screen, R.id.txt_menu_groomname_Temp3));
        assertEquals("14 February 2030", text(screen, R.id.menu_datetxt));
        assertEquals("Lotus Hall, \nMG Road, Bengaluru", text(screen, R.id.menu_location));
        // Only checked for being filled, since the countdown's value depends on the current time.
        assertFalse(text(screen, R.id.txtTimerDay).isEmpty());
        assertEquals(R.drawable.silverbackground, background(screen));

        // The menu button swaps the couple block for the tile grid and shows the ad for this Gold
        // event. The down button below reverses all three.
        Run.click(screen.findViewById(R.id.img_menu));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.grid_lnr_menu).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.menu_rel_brGrName).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.adView).getVisibility());
        assertEquals(names(News_List.class, BridaTo.class, Moments.class, FamilyDashboardActivity.class,
                Venu_map_Activity.class, Blessing.class), tiles(screen));

        Run.click(screen.findViewById(R.id.img_down_menu));
        assertEquals(View.GONE, screen.findViewById(R.id.grid_lnr_menu).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.menu_rel_brGrName).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void platinumAndDiamondGetNineTilesInTheTemplatesLayoutWithoutAd() {
        // Event 4 gets the temp3bg background, a name in view2 and no ad. Its nine tiles also
        // include gallery, privileged guest and accommodation.
        DashboardActivity diamond = open(server, "4", "7");
        assertEquals(R.drawable.temp3bg, background(diamond));
        assertEquals("Neha", text(diamond, R.id.view2));
        Run.click(diamond.findViewById(R.id.img_menu));
        assertEquals(View.GONE, diamond.findViewById(R.id.adView).getVisibility());
        assertEquals(names(News_List.class, BridaTo.class, Moments.class, FamilyDashboardActivity.class,
                GallaryActivity.class, Blessing.class, PriGuestJson_splashscreen.class,
                Accomodation_DetatlActivity.class, Venu_map_Activity.class), tiles(diamond));

        // Event 6 is opened twice, the second time after its template is set to 1 in the server's
        // events row, which open copies into current_template. Both times it gets the gold
        // background, and with template 1 the grid still lists nine tiles.
        assertEquals(R.drawable.gold_background, background(open(server, "6", "7")));
        server.store.first("events", "id", "6").addProperty("template", "1");
        DashboardActivity template1 = open(server, "6", "7");
        assertEquals(R.drawable.gold_background, background(template1));
        assertEquals(9, ((GridView) template1.findViewById(R.id.grid_lnr_menu)).getAdapter().getCount());
    }

    @Test
    public void withoutUserTilesAndHelpOpenTheOtpScreen() {
        DashboardActivity screen = open(server, "3", null);
        GridView grid = (GridView) screen.findViewById(R.id.grid_lnr_menu);
        // Without a user, clicking a tile shows the register toast and starts the OTP screen. The
        // help button below leads there as well.
        grid.performItemClick(null, 0, 0);
        assertEquals("Please Register", ShadowToast.getTextOfLatestToast());
        assertEquals(OtpRequestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Run.click(screen.findViewById(R.id.btn_home));
        assertEquals(OtpRequestActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * server.calls() names each call the server answered, so this counts the answers to one call
     * name.
     */
    private long calls(String name) {
        return server.calls().stream().filter(name::equals).count();
    }

    /** The food menu of sub-event 32 as EventDetails opens it; returns the rows it lists. */
    private static int foodMenu() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Food_Menu.class)
                .putExtra("sub_evnt_id", "32").putExtra("event_name", "Wedding");
        Food_Menu menu = Robolectric.buildActivity(Food_Menu.class, intent).setup().get();
        ListView list = (ListView) menu.findViewById(R.id.lst_foodmenu);
        // The wait ends when the list has an adapter, and its count is then the number of menu
        // rows.
        Run.until(() -> list.getAdapter() != null);
        return list.getAdapter().getCount();
    }

    private static String stamp(String key) {
        // The default is a single space, so a missing stamp never equals any value being waited
        // for.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileUpdated", 0).getString(key, " ");
    }

    @Test
    public void syncStoresSixStampsAndFoodMenuRefetchesOnlyWhenItsStampChanged() {
        open(server, "3", "7");
        // Waits on the foodMenu stamp, after which the other five stamps must already hold 1.
        Run.until(() -> stamp("foodMenu").equals("1"));
        for (String key : new String[]{"GetUserInfo", "myInvitation", "GetNews", "attendees", "GetPrivillegeInfo"}) {
            assertEquals(key, "1", stamp(key));
        }
        assertEquals(4, foodMenu());
        // Opening the menu a second time still lists four rows, but the server's foodMenu count
        // must stay at one.
        assertEquals(1, calls("foodMenu"));
        assertEquals(4, foodMenu());
        assertEquals(1, calls("foodMenu"));

        // touch changes event 3's foodMenu stamp on the server, and the next sync stores it as 2.
        // Only after that does opening the menu call the server a second time, giving a count of
        // two.
        server.store.touch("3", "foodMenu");
        open(server, "3", "7");
        Run.until(() -> stamp("foodMenu").equals("2"));
        assertEquals(4, foodMenu());
        assertEquals(2, calls("foodMenu"));
    }

    @Test
    public void getUserInfoFlagsThePrivilegedGuest() {
        open(server, "3", "7");
        // For user 7, the GetUserInfo reply sets the flag, and it is also kept as is_privilege in
        // MyPrefsFileOld.
        Run.until(() -> "1".equals(Constants.IS_PRIVILEGE_GUEST));
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefsFileOld", 0)
                .getString("is_privilege", ""));
    }

    @Test
    public void anErrorStatusForGetUserInfoShowsTheFailureToast() {
        server.fail("GetUserInfo");
        open(server, "3", "7");
        Run.until(() -> "Please check your network connection".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, calls("GetUserInfo"));
        // Exactly one GetUserInfo call is counted, and the flag keeps the empty string that
        // Run.server set.
        assertEquals("", Constants.IS_PRIVILEGE_GUEST);
    }

    @Test
    public void settingsButtonReloadsMyEventsThenOpensTheLaunchScreen() {
        DashboardActivity screen = open(server, "3", "7");
        // The settings button reloads the user's events before starting the launch screen, so the
        // start is waited for with Run.nextActivity.
        Run.click(screen.findViewById(R.id.btn_back));
        Intent next = Run.nextActivity(screen);
        assertEquals(LaunchScreenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("7", next.getStringExtra("user_id"));
        assertEquals("9876543210", next.getStringExtra("phone"));
        SQLiteDatabase db = screen.openOrCreateDatabase("peldavel.db", 0, null);
        // Distinct ids, ordered and joined by commas. After the reload the table must hold exactly
        // 3, which open inserted, and 5.
        Cursor cursor = db.rawQuery("select group_concat(id) from (select distinct id from master_event_ids order by id)", null);
        cursor.moveToFirst();
        assertEquals("3,5", cursor.getString(0));
        cursor.close();
        db.close();
    }

    @Test
    public void helpButtonLoadsTheEventsHelpPage() {
        DashboardActivity screen = open(server, "3", "7");
        Run.click(screen.findViewById(R.id.btn_home));
        Intent next = shadowOf(screen).getNextStartedActivity();
        InformationActivity help = Robolectric.buildActivity(InformationActivity.class, next).setup().get();
        // The help page URL carries master event id 3 as its id parameter.
        assertEquals("https://eventapp.example/dev/html//help.php?id=3",
                shadowOf((WebView) help.findViewById(R.id.wvInfo)).getLastLoadedUrl());
    }

    /** What a tile shows: its label, text colour, fill and underline colour. */
    private static String tile(View tile) {
        TextView label = (TextView) tile.findViewById(R.id.text_menu);
        return label.getText() + " " + label.getCurrentTextColor() + " " + ((ColorDrawable) tile.getBackground()).getColor()
                + " " + ((ColorDrawable) tile.findViewById(R.id.text_underline).getBackground()).getColor();
    }

    @Test
    public void aRecycledTileShowsItsOwnLabelAndColours() {
        // Each tile from position 1 onwards is rendered twice: into a new view, and into the view
        // just built for the previous position, the way a GridView reuses a view that scrolled
        // off. For events 3 and 4 both strings must match, so no label or colour from the earlier
        // tile survives the reuse.
        StringBuilder fresh = new StringBuilder();
        StringBuilder recycled = new StringBuilder();
        for (String event : new String[]{"3", "4"}) {
            GridView grid = (GridView) open(server, event, "7").findViewById(R.id.grid_lnr_menu);
            for (int i = 1; i < grid.getAdapter().getCount(); i++) {
                fresh.append(tile(grid.getAdapter().getView(i, null, grid))).append('\n');
                recycled.append(tile(grid.getAdapter().getView(i, grid.getAdapter().getView(i - 1, null, grid), grid))).append('\n');
            }
        }
        assertEquals(fresh.toString(), recycled.toString());
    }

    @Test
    public void withoutItsEventRowTheDashboardStillOpens() {
        Application app = RuntimeEnvironment.getApplication();
        // After a normal open, every event row is deleted. A second dashboard must then open with
        // an empty location instead of failing.
        open(server, "3", "7");
        SQLiteDatabase db = app.openOrCreateDatabase("peldavel.db", 0, null);
        db.delete("master_event_ids", null, null);
        db.close();
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class, new Intent(app, DashboardActivity.class)).setup().get();
        assertEquals("", text(screen, R.id.menu_location));
    }

    @Test
    public void settingsButtonOnAnErrorStatusHidesTheProgressAndStays() {
        DashboardActivity screen = open(server, "3", "7");
        // The failure is set only after open, so the dashboard loads normally and only the
        // settings button's call gets the error status.
        server.fail("settings");
        Run.click(screen.findViewById(R.id.btn_back));
        // Waits until the latest dialog, the progress shown by the click, stops showing. Exactly
        // one settings call is made and the dashboard stays open.
        Run.until(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, calls("settings"));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aClosedDashboardStopsItsCountdown() {
        open(server, "3", "7");
        // A second dashboard is built so its controller can be taken through pause, stop and
        // destroy.
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DashboardActivity.class)).setup();
        TextView day = (TextView) controller.get().findViewById(R.id.txtTimerDay);
        assertFalse(day.getText().toString().isEmpty());
        controller.pause().stop().destroy();
        // Blanks the day text after destroy and then advances the looper three seconds. A
        // countdown that kept ticking would write the text again.
        day.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", day.getText().toString());
    }
}

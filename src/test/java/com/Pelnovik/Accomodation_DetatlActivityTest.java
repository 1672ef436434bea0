package com.Pelnovik;

import android.widget.EditText;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.peldavel.R;
import com.peldavel.Run;
import com.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Accommodation: Stay tile → Accomodation_DetatlActivity → GetAccomodationInfo; edit, save → updateAccomodation. */
@RunWith(RobolectricTestRunner.class)
public class Accomodation_DetatlActivityTest {

    /**
     * Each test gets a fresh server from setUp, so records that one test saves are not seen by the
     * other.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Run.server();
        Constants.USER_ID = "7";
        Constants.COLOR_CODE = "#9F1127";
        Constants.TEMPLATE = "1";
    }

    /** The Stay tile, once the stay has arrived. */
    private Accomodation_DetatlActivity stayTile(String eventId) {
        // Set before the screen is built, because the screen requests that event's stay when it is
        // created.
        Constants.MASTER_EVENT_ID = eventId;
        Accomodation_DetatlActivity screen = Robolectric.buildActivity(Accomodation_DetatlActivity.class).setup().get();
        // Either button being checked shows that the stay arrived and the screen chose home or
        // hotel from it.
        Run.until(() -> ((RadioButton) screen.findViewById(R.id.pri_radio_acchome)).isChecked()
                || ((RadioButton) screen.findViewById(R.id.pri_radio_acchotel1)).isChecked());
        return screen;
    }

    private static EditText field(Accomodation_DetatlActivity screen, int id) {
        return (EditText) screen.findViewById(id);
    }

    @Test
    public void stayTileShowsStayAndSavesEdit() {
        Accomodation_DetatlActivity screen = stayTile("3");
        assertEquals("12 Park Road, Bengaluru", field(screen, R.id.pri_edt_acchomeaddr).getText().toString());
        assertEquals("08025550101", field(screen, R.id.pri_edt_acchomephone).getText().toString());
        assertTrue(screen.findViewById(R.id.athome_rel17).isShown());
        // A stored stay opens with its fields disabled until Edit is clicked.
        assertFalse(field(screen, R.id.pri_edt_acchomeaddr).isEnabled());

        // Edit first enables the form; choosing the hotel radio then shows the hotel section
        // instead of the home one.
        Run.click(screen.findViewById(R.id.editacc));
        Run.click(screen.findViewById(R.id.pri_radio_acchotel1));
        assertTrue(screen.findViewById(R.id.athotel_rel17).isShown());
        field(screen, R.id.pri_edt_acchotelname).setText("Hotel Lotus");
        field(screen, R.id.pri_edt_acchotelphone).setText("08041234567");
        field(screen, R.id.pri_edt_acchotelroom).setText("12");
        Run.click(screen.findViewById(R.id.btnsave_acc));
        Run.until(() -> "Information updated successfully".equals(ShadowToast.getTextOfLatestToast()));

        // The record is found by event and user; the home address saved earlier is still there
        // next to the new hotel fields.
        JsonObject record = server.store.first("travel", "event_id", "3", "user_id", "7");
        assertEquals("Hotel Lotus", record.get("hotel_name").getAsString());
        assertEquals("08041234567", record.get("hotel_phone").getAsString());
        assertEquals("12", record.get("hotel_room_no").getAsString());
        assertEquals("12 Park Road, Bengaluru", record.get("home_add").getAsString());
    }

    @Test
    public void noStayYetOpensEditableAndSaveCreatesIt() {
        // Event 5 has no stay for guest 7, so the form opens enabled on the home section.
        Accomodation_DetatlActivity screen = stayTile("5");
        assertTrue(field(screen, R.id.pri_edt_acchomeaddr).isEnabled());
        assertTrue(screen.findViewById(R.id.athome_rel17).isShown());

        field(screen, R.id.pri_edt_acchomeaddr).setText("3 Hill Street");
        Run.click(screen.findViewById(R.id.btnsave_acc));
        Run.until(() -> "Information updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The save created a travel record for event 5 and user 7.
        assertEquals("3 Hill Street", server.store.first("travel", "event_id", "5", "user_id", "7").get("home_add").getAsString());
    }
}

/*
 * Keeps PrivilegeGuestRecord objects as rows of one SQLite table, privilege_guest, whose text
 * columns hold onward-journey, return-journey and accommodation fields. Android's SQLiteOpenHelper
 * opens the database file lazily on the first getWritableDatabase call, running onCreate for a new
 * file or onUpgrade when DATABASE_VERSION has risen. insertdata appends a row built from the
 * record's getters, update rewrites the rows whose id column matches the record's id, and
 * retriveData copies the first row back into a new record. Several public flags are set as side
 * effects of these calls, and flag_database_created is static, so every instance sees the same
 * value.
 */
package com.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.travel.model.PrivilegeGuestRecord;

/**
 * One helper wraps the single table; each public method asks the helper for the writable database
 * itself, so callers need no open step before using them.
 */
@SuppressLint("NewApi")
public class MyDb extends SQLiteOpenHelper {

    /**
     * flag is set to 1 only by onCreate, so it is 1 only on an instance that created or rebuilt
     * the table. flag_database is set to 1 only after insertdata; neither is read in this class.
     */
    public int flag = 0, flag_database = 0;
    /**
     * Static, so a 1 written by onCreate, insertdata or update on any instance is visible to all
     * instances for the life of the process.
     */
    public static int flag_database_created = 0;
    /**
     * Set to true by onCreate, insertdata and update; nothing here resets it to false, and
     * retriveData checks sqlite_master directly instead of this field.
     */
    public boolean is_tbl_priGuestExists;
    Context context;

	/* Database info */

    private static final String KEY_ID = "id";

    // onward//
    private static final String KEY_JOURNEYDATE = "journeydate";
    /**
     * Each KEY_ constant is a column name shared by the create statement, both writers and the
     * reader. Renaming one changes the schema, so existing installs only get the new name after a
     * version raise, which empties the table through onUpgrade.
     */
    private static final String KEY_TRAVEL_TYPE = "travel_type";
    private static final String KEY_TRAVEL_PNR = "travel_PNR";
    private static final String KEY_TRAVEL_COMPANY = "travel_company";
    private static final String KEY_TRAVEL_FROM = "travel_from";
    private static final String KEY_TRAVEL_TO = "travel_to";
    private static final String KEY_TRAVEL_DEPTIME = "travel_deptime";
    private static final String KEY_TRAVEL_VEHICLENO = "travel_vehicleno";
    private static final String KEY_TRAVEL_ARTIME = "travel_artime";
    private static final String KEY_TRAVEL_BUS_DROPPOINT = "travel_busdroppoint";
    private static final String KEY_NO_OF_PERSON = "no_of_person";
    private static final String KEY_CARNO = "carno";
    private static final String KEY_CARPICKUPTIME = "car_pickuptime";
    private static final String KEY_CARDROPTIME = "car_droptime";
    private static final String KEY_CAR_DRIVERNAME = "car_driver_name";
    private static final String KEY_CAR_DRIVERPHONE = "car_driver_phone";

    //return//
    private static final String KEY_RET_JOURNEYDATE = "ret_journeydate";
    /**
     * The return group mirrors the onward columns, except that it has no arrival time and no
     * person count, and its bus column is a pick-up point rather than a drop point.
     */
    private static final String KEY_RET_TRAVEL_TYPE = "ret_travel_type";
    private static final String KEY_RET_TRAVEL_PNR = "ret_travel_PNR";
    private static final String KEY_RET_TRAVEL_COMPANY = "ret_travel_company";
    private static final String KEY_RET_TRAVEL_FROM = "ret_travel_from";
    private static final String KEY_RET_TRAVEL_TO = "ret_travel_to";
    private static final String KEY_RET_TRAVEL_DEPTIME = "ret_travel_deptime";
    private static final String KEY_RET_TRAVEL_VEHICLENO = "ret_travel_vehicleno";
    private static final String KEY_RET_TRAVEL_BUS_PICKUPPOINT = "ret_travel_buspickuppoint";
    private static final String KEY_RET_CARNO = "ret_carno";
    private static final String KEY_RET_CARPICKUPTIME = "ret_car_pickuptime";
    private static final String KEY_RET_CARDROPTIME = "ret_car_droptime";
    private static final String KEY_RET_CAR_DRIVERNAME = "ret_car_driver_name";
    private static final String KEY_RET_CAR_DRIVERPHONE = "ret_car_driver_phone";


    //STAY
    private static final String KEY_ACC_HOMEADDR = "accommodation_homeadrr";
    /**
     * Stay columns are written and read in full by every method, including the default branch of
     * retriveData.
     */
    private static final String KEY_ACC_HOMEPHONE = "accommodation_homephone";
    private static final String KEY_ACC_HOTELNAME = "accommodation_hotelname";
    private static final String KEY_ACC_HOTELADDR = "accommodation_hoteladrr";
    private static final String KEY_ACC_HOTELPHONE = "accommodation_hotelphone";
    private static final String KEY_ACC_HOTEL_ROOM = "accommodation_hotel_room";

    String rettr_no;
    /**
     * The table name also appears as a literal inside the sqlite_master query in retriveData, so
     * both must change together.
     */
    private static final String TABLE_PRIVILEGE_GUEST = "privilege_guest";

    /**
     * Building the helper opens nothing; the file is opened, and onCreate or onUpgrade run, on the
     * first getWritableDatabase call made by a method below.
     */
    public MyDb(Context con) {
        // The file name and DATABASE_VERSION, shared with DataProviderHelper, identify the store.
        // See onUpgrade before raising the version, since that discards existing rows.
        super(con, "peldavel.db", null, DataProviderContract.DATABASE_VERSION);
        context = con;

    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Every column is VARCHAR, which SQLite gives text affinity, and no column is a primary
        // key or unique. Example: calling insertdata twice with id "5" leaves two rows, both of
        // which update with id "5" then changes. "if not exists" lets onUpgrade call this again
        // without failing.
        String CREATE_PRIVILAGEGUESTS_TABLE = "create table if not exists " + TABLE_PRIVILEGE_GUEST
                + "(" + KEY_ID + " VARCHAR," + KEY_TRAVEL_TYPE + " VARCHAR,"
                + KEY_TRAVEL_COMPANY + " VARCHAR," + KEY_TRAVEL_VEHICLENO+" VARCHAR,"
                + KEY_TRAVEL_FROM + " VARCHAR," + KEY_TRAVEL_TO
                + " VARCHAR," + KEY_TRAVEL_DEPTIME + " VARCHAR," + KEY_TRAVEL_ARTIME + " VARCHAR," + KEY_TRAVEL_PNR + " VARCHAR," + KEY_NO_OF_PERSON + " VARCHAR," + KEY_TRAVEL_BUS_DROPPOINT + " VARCHAR,"
                + KEY_CARNO+" VARCHAR,"+ KEY_CARPICKUPTIME +" VARCHAR,"+ KEY_CARDROPTIME +" VARCHAR,"+ KEY_CAR_DRIVERNAME +" VARCHAR,"+ KEY_CAR_DRIVERPHONE +" VARCHAR,"+ KEY_JOURNEYDATE +" VARCHAR,"
                + KEY_RET_TRAVEL_TYPE + " VARCHAR," + KEY_RET_TRAVEL_COMPANY + " VARCHAR," + KEY_RET_TRAVEL_VEHICLENO + " VARCHAR," + KEY_RET_TRAVEL_FROM + " VARCHAR," + KEY_RET_TRAVEL_TO + " VARCHAR," + KEY_RET_TRAVEL_DEPTIME + " VARCHAR," + KEY_RET_TRAVEL_PNR + " VARCHAR," + KEY_RET_TRAVEL_BUS_PICKUPPOINT + "," + KEY_RET_CARNO + " VARCHAR,"
                + KEY_RET_CARPICKUPTIME + " VARCHAR," + KEY_RET_CARDROPTIME + " VARCHAR," + KEY_RET_CAR_DRIVERNAME + " VARCHAR," + KEY_RET_CAR_DRIVERPHONE + " VARCHAR," + KEY_RET_JOURNEYDATE + " VARCHAR," + KEY_ACC_HOMEADDR + " VARCHAR,"+ KEY_ACC_HOMEPHONE + " VARCHAR, "
                + KEY_ACC_HOTELNAME + " VARCHAR," + KEY_ACC_HOTELADDR + " VARCHAR," + KEY_ACC_HOTELPHONE + " VARCHAR," + KEY_ACC_HOTEL_ROOM + " VARCHAR)";
        db.execSQL(CREATE_PRIVILAGEGUESTS_TABLE);
        // These flags are set only when the helper actually runs onCreate, that is for a new
        // database file or after onUpgrade, not on every open.
        flag_database_created = 1;
        flag = 1;
        is_tbl_priGuestExists = true;

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version increase drops the table together with all saved rows; onCreate then
        // rebuilds it empty, whatever the old and new version numbers are.
        String DESTROY_PRIVILAGEGUESTS_TABLE = "DROP TABLE IF EXISTS " + TABLE_PRIVILEGE_GUEST;
        db.execSQL(DESTROY_PRIVILAGEGUESTS_TABLE);
        onCreate(db);
    }

    /**
     * Appends a new row on every call without looking for an existing row with the same id; use
     * update to change a stored record instead.
     */
    public void insertdata(PrivilegeGuestRecord getSetInsert) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // The id is stored as an ordinary text value taken from the record, not as a key generated
        // by SQLite.
        contentValues.put(KEY_ID, getSetInsert.getId());

        //Onward
        contentValues.put(KEY_TRAVEL_TYPE, getSetInsert.getTravel_type());
        contentValues.put(KEY_TRAVEL_COMPANY, getSetInsert.getTravel_company());
        contentValues.put(KEY_TRAVEL_VEHICLENO, getSetInsert.getTravel_vehicleno());
        contentValues.put(KEY_TRAVEL_FROM, getSetInsert.getTravel_from());
        contentValues.put(KEY_TRAVEL_TO, getSetInsert.getTravel_to());
        contentValues.put(KEY_TRAVEL_DEPTIME, getSetInsert.getTravel_deptime());
        contentValues.put(KEY_TRAVEL_ARTIME, getSetInsert.getTravel_artime());
        contentValues.put(KEY_TRAVEL_PNR, getSetInsert.getTravel_PNR());
        contentValues.put(KEY_TRAVEL_BUS_DROPPOINT, getSetInsert.getBus_droppoint());
        contentValues.put(KEY_NO_OF_PERSON, getSetInsert.getNo_of_person());
        contentValues.put(KEY_CARNO, getSetInsert.getCarno());
        contentValues.put(KEY_CARPICKUPTIME, getSetInsert.getCar_pickuptime());
        contentValues.put(KEY_CARDROPTIME, getSetInsert.getCar_droptime());
        contentValues.put(KEY_CAR_DRIVERNAME, getSetInsert.getCar_driver_name());
        contentValues.put(KEY_CAR_DRIVERPHONE, getSetInsert.getCar_driver_phone());
        contentValues.put(KEY_JOURNEYDATE, getSetInsert.getJourneydate());

        //Return
        contentValues.put(KEY_RET_TRAVEL_TYPE, getSetInsert.getRet_travel_type());
        contentValues.put(KEY_RET_TRAVEL_COMPANY, getSetInsert.getRet_travel_company());
        contentValues.put(KEY_RET_TRAVEL_VEHICLENO, getSetInsert.getRet_travel_vehicleno());
        contentValues.put(KEY_RET_TRAVEL_FROM, getSetInsert.getRet_travel_from());
        contentValues.put(KEY_RET_TRAVEL_TO, getSetInsert.getRet_travel_to());
        contentValues.put(KEY_RET_TRAVEL_DEPTIME, getSetInsert.getRet_travel_deptime());
        contentValues.put(KEY_RET_TRAVEL_PNR, getSetInsert.getRet_travel_PNR());
        contentValues.put(KEY_RET_TRAVEL_BUS_PICKUPPOINT, getSetInsert.getRet_bus_pickpoint());
        contentValues.put(KEY_RET_CARNO, getSetInsert.getRet_carno());
        contentValues.put(KEY_RET_CARPICKUPTIME, getSetInsert.getRet_car_pickuptime());
        contentValues.put(KEY_RET_CARDROPTIME, getSetInsert.getRet_car_droptime());
        contentValues.put(KEY_RET_CAR_DRIVERNAME, getSetInsert.getRet_car_driver_name());
        contentValues.put(KEY_RET_CAR_DRIVERPHONE, getSetInsert.getRet_car_driver_phone());
        contentValues.put(KEY_RET_JOURNEYDATE, getSetInsert.getRet_journeydate());

        //STAY
        contentValues.put(KEY_ACC_HOMEADDR, getSetInsert.getAccommodation_homeadrr());
        contentValues.put(KEY_ACC_HOMEPHONE, getSetInsert.getAccommodation_homephone());
        contentValues.put(KEY_ACC_HOTELNAME, getSetInsert.getAccommodation_hotelname());
        contentValues.put(KEY_ACC_HOTELADDR, getSetInsert.getAccommodation_hoteladrr());
        contentValues.put(KEY_ACC_HOTELPHONE, getSetInsert.getAccommodation_hotelphone());
        contentValues.put(KEY_ACC_HOTEL_ROOM, getSetInsert.getAccommodation_hotel_room());
        // The null column hack argument only matters for an empty ContentValues, which cannot
        // happen here because every column is put above.
        db.insert(TABLE_PRIVILEGE_GUEST, null, contentValues);
        // Closing here ends this connection; the next call to getWritableDatabase in any method
        // reopens the file through the helper.
        db.close();
        flag_database = 1;
        flag_database_created = 1;
        is_tbl_priGuestExists = true;

    }

    /**
     * Returns a new record on every call. If the table is missing, the id is "0" and the other
     * listed fields are empty strings; otherwise the fields come from the first row of a plain
     * SELECT.
     */
    public PrivilegeGuestRecord retriveData() {
        String selectQuery = "SELECT  * FROM " + TABLE_PRIVILEGE_GUEST;
        // sqlite_master lists the schema objects, so this query yields one row when the table
        // exists and none when it does not; DISTINCT keeps it at one row.
        String check_table = "select DISTINCT tbl_name from sqlite_master where tbl_name = 'privilege_guest'";

        // A writable handle is requested, so on a fresh file this call itself runs onCreate and
        // builds the table before either query runs.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        PrivilegeGuestRecord getSetretrive = new PrivilegeGuestRecord();

        Cursor cur = db.rawQuery(check_table, null);
        // count is the only thing checked below; the rows of the first query are not counted.
        int count = cur.getCount();
        if (cursor != null) {

            // The placeholder record lets callers tell "no table" apart by testing for id "0"
            // rather than handling null fields.
            if (count <= 0) {
                getSetretrive.setId("0");
                //Onward
                getSetretrive.setTravel_type("");
                getSetretrive.setTravel_company("");
                getSetretrive.setTravel_vehicleno("");
                getSetretrive.setTravel_from("");
                getSetretrive.setTravel_to("");
                getSetretrive.setTravel_deptime("");
                getSetretrive.setTravel_artime("");
                getSetretrive.setTravel_PNR("");
                getSetretrive.setBus_droppoint("");
                getSetretrive.setCarno("");
                getSetretrive.setCar_pickuptime("");
                getSetretrive.setCar_droptime("");
                getSetretrive.setCar_driver_name("");
                getSetretrive.setCar_driver_phone("");
                getSetretrive.setJourneydate("");
                //Return
                getSetretrive.setRet_travel_type("");
                getSetretrive.setRet_travel_company("");
                getSetretrive.setRet_travel_vehicleno("");
                getSetretrive.setRet_travel_from("");
                getSetretrive.setRet_travel_to("");
                getSetretrive.setRet_travel_deptime("");
                getSetretrive.setRet_travel_PNR("");
                getSetretrive.setRet_bus_pickpoint("");
                getSetretrive.setRet_carno("");
                getSetretrive.setRet_car_pickuptime("");
                getSetretrive.setRet_car_droptime("");
                getSetretrive.setRet_car_driver_name("");
                getSetretrive.setRet_car_driver_phone("");
                getSetretrive.setRet_journeydate("");
                //stay
                getSetretrive.setAccommodation_homeadrr("");
                getSetretrive.setAccommodation_homephone("");
                getSetretrive.setAccommodation_hotelname("");
                getSetretrive.setAccommodation_hoteladrr("");
                getSetretrive.setAccommodation_hotelphone("");
                getSetretrive.setAccommodation_hotel_room("");


            } else {
                cur.close();
                // Only the first row is read. With several rows, for example duplicates left by
                // repeated insertdata calls, the others are ignored, and a SELECT without ORDER BY
                // fixes no particular order.
                cursor.moveToFirst();
                // Columns are found by name through getColumnIndex, so the column order in the
                // create statement does not affect this mapping.
                getSetretrive.setId(cursor.getString(cursor.getColumnIndex(KEY_ID)));
                //Onward
                getSetretrive.setTravel_type(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_TYPE)));
                getSetretrive.setTravel_company(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_COMPANY)));
                getSetretrive.setTravel_vehicleno(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_VEHICLENO)));
                getSetretrive.setTravel_from(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_FROM)));
                getSetretrive.setTravel_to(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_TO)));
                getSetretrive.setTravel_deptime(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_DEPTIME)));
                getSetretrive.setTravel_artime(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_ARTIME)));
                getSetretrive.setTravel_PNR(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_PNR)));
                getSetretrive.setBus_droppoint(cursor.getString(cursor.getColumnIndex(KEY_TRAVEL_BUS_DROPPOINT)));
                getSetretrive.setCarno(cursor.getString(cursor.getColumnIndex(KEY_CARNO)));
                getSetretrive.setCar_pickuptime(cursor.getString(cursor.getColumnIndex(KEY_CARPICKUPTIME)));
                getSetretrive.setCar_droptime(cursor.getString(cursor.getColumnIndex(KEY_CARDROPTIME)));
                getSetretrive.setCar_driver_name(cursor.getString(cursor.getColumnIndex(KEY_CAR_DRIVERNAME)));
                getSetretrive.setCar_driver_phone(cursor.getString(cursor.getColumnIndex(KEY_CAR_DRIVERPHONE)));
                getSetretrive.setJourneydate(cursor.getString(cursor.getColumnIndex(KEY_JOURNEYDATE)));

                //Return
                getSetretrive.setRet_travel_type(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_TYPE)));
                getSetretrive.setRet_travel_company(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_COMPANY)));
                getSetretrive.setRet_travel_vehicleno(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_VEHICLENO)));
                getSetretrive.setRet_travel_from(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_FROM)));
                getSetretrive.setRet_travel_to(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_TO)));
                getSetretrive.setRet_travel_deptime(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_DEPTIME)));
                getSetretrive.setRet_travel_PNR(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_PNR)));
                getSetretrive.setRet_bus_pickpoint(cursor.getString(cursor.getColumnIndex(KEY_RET_TRAVEL_BUS_PICKUPPOINT)));
                getSetretrive.setRet_carno(cursor.getString(cursor.getColumnIndex(KEY_RET_CARNO)));
                getSetretrive.setRet_car_pickuptime(cursor.getString(cursor.getColumnIndex(KEY_RET_CARPICKUPTIME)));
                getSetretrive.setRet_car_droptime(cursor.getString(cursor.getColumnIndex(KEY_RET_CARDROPTIME)));
                getSetretrive.setRet_car_driver_name(cursor.getString(cursor.getColumnIndex(KEY_RET_CAR_DRIVERNAME)));
                getSetretrive.setRet_car_driver_phone(cursor.getString(cursor.getColumnIndex(KEY_RET_CAR_DRIVERPHONE)));
                getSetretrive.setRet_journeydate(cursor.getString(cursor.getColumnIndex(KEY_RET_JOURNEYDATE)));

                getSetretrive.setAccommodation_homeadrr(cursor.getString(cursor.getColumnIndex(KEY_ACC_HOMEADDR)));
                getSetretrive.setAccommodation_homephone(cursor.getString(cursor.getColumnIndex(KEY_ACC_HOMEPHONE)));
                getSetretrive.setAccommodation_hotelname(cursor.getString(cursor.getColumnIndex(KEY_ACC_HOTELNAME)));
                getSetretrive.setAccommodation_hoteladrr(cursor.getString(cursor.getColumnIndex(KEY_ACC_HOTELADDR)));
                getSetretrive.setAccommodation_hotelphone(cursor.getString(cursor.getColumnIndex(KEY_ACC_HOTELPHONE)));
                getSetretrive.setAccommodation_hotel_room(cursor.getString(cursor.getColumnIndex(KEY_ACC_HOTEL_ROOM)));
            }

        }

        // The record is returned even when the cursor is null, in which case none of its fields
        // were set here.
        return getSetretrive;

    }

    /**
     * Returns the number of rows SQLite changed. That is 0 when no stored row has this id, and no
     * row is inserted in that case, so a first save must go through insertdata.
     */
    public int update(PrivilegeGuestRecord getSetupdate) {
        SQLiteDatabase updatedb = this.getWritableDatabase();
        ContentValues updateentry = new ContentValues();

        // The id is read once and used for the WHERE clause. The same value is also written back
        // into the id column, so a matched row keeps its id.
        String id = getSetupdate.getId();

        // onward
        updateentry.put(KEY_ID, getSetupdate.getId());

        // The column set matches insertdata exactly, so each matched row is overwritten in full
        // rather than merged with its old values.
        updateentry.put(KEY_TRAVEL_TYPE, getSetupdate.getTravel_type());
        updateentry.put(KEY_TRAVEL_COMPANY, getSetupdate.getTravel_company());
        updateentry.put(KEY_TRAVEL_VEHICLENO, getSetupdate.getTravel_vehicleno());
        updateentry.put(KEY_TRAVEL_FROM, getSetupdate.getTravel_from());
        updateentry.put(KEY_TRAVEL_TO, getSetupdate.getTravel_to());
        updateentry.put(KEY_TRAVEL_DEPTIME, getSetupdate.getTravel_deptime());
        updateentry.put(KEY_TRAVEL_ARTIME, getSetupdate.getTravel_artime());
        updateentry.put(KEY_TRAVEL_PNR, getSetupdate.getTravel_PNR());
        updateentry.put(KEY_TRAVEL_BUS_DROPPOINT, getSetupdate.getBus_droppoint());
        updateentry.put(KEY_NO_OF_PERSON, getSetupdate.getNo_of_person());
        updateentry.put(KEY_CARNO, getSetupdate.getCarno());
        updateentry.put(KEY_CARPICKUPTIME, getSetupdate.getCar_pickuptime());
        updateentry.put(KEY_CARDROPTIME, getSetupdate.getCar_droptime());
        updateentry.put(KEY_CAR_DRIVERNAME, getSetupdate.getCar_driver_name());
        updateentry.put(KEY_CAR_DRIVERPHONE, getSetupdate.getCar_driver_phone());
        updateentry.put(KEY_JOURNEYDATE, getSetupdate.getJourneydate());

        //return
        updateentry.put(KEY_RET_TRAVEL_TYPE, getSetupdate.getRet_travel_type());
        updateentry.put(KEY_RET_TRAVEL_COMPANY, getSetupdate.getRet_travel_company());
        updateentry.put(KEY_RET_TRAVEL_VEHICLENO, getSetupdate.getRet_travel_vehicleno());
        updateentry.put(KEY_RET_TRAVEL_FROM, getSetupdate.getRet_travel_from());
        updateentry.put(KEY_RET_TRAVEL_TO, getSetupdate.getRet_travel_to());
        updateentry.put(KEY_RET_TRAVEL_DEPTIME, getSetupdate.getRet_travel_deptime());
        updateentry.put(KEY_RET_TRAVEL_PNR, getSetupdate.getRet_travel_PNR());
        updateentry.put(KEY_RET_TRAVEL_BUS_PICKUPPOINT, getSetupdate.getRet_bus_pickpoint());
        updateentry.put(KEY_RET_CARNO, getSetupdate.getRet_carno());
        updateentry.put(KEY_RET_CARPICKUPTIME, getSetupdate.getRet_car_pickuptime());
        updateentry.put(KEY_RET_CARDROPTIME, getSetupdate.getRet_car_droptime());
        updateentry.put(KEY_RET_CAR_DRIVERNAME, getSetupdate.getRet_car_driver_name());
        updateentry.put(KEY_RET_CAR_DRIVERPHONE, getSetupdate.getRet_car_driver_phone());
        updateentry.put(KEY_RET_JOURNEYDATE, getSetupdate.getRet_journeydate());

        //stay
        updateentry.put(KEY_ACC_HOMEADDR, getSetupdate.getAccommodation_homeadrr());
        updateentry.put(KEY_ACC_HOMEPHONE, getSetupdate.getAccommodation_homephone());
        updateentry.put(KEY_ACC_HOTELNAME, getSetupdate.getAccommodation_hotelname());
        updateentry.put(KEY_ACC_HOTELADDR, getSetupdate.getAccommodation_hoteladrr());
        updateentry.put(KEY_ACC_HOTELPHONE, getSetupdate.getAccommodation_hotelphone());
        updateentry.put(KEY_ACC_HOTEL_ROOM, getSetupdate.getAccommodation_hotel_room());

        // These flags are set before the update runs and are set even when it matches no row.
        is_tbl_priGuestExists = true;
        flag_database_created = 1;
        // The id is bound as a parameter rather than joined into the SQL text. String.valueOf
        // turns a null id into the text "null", which then matches only rows whose id is literally
        // "null".
        return updatedb.update(TABLE_PRIVILEGE_GUEST, updateentry, KEY_ID + " = ?",
                new String[] { String.valueOf(id) });
    }
}

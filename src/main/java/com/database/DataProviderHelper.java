/*
 * Creates and versions the SQLite database whose table and column names come from
 * DataProviderContract. onCreate issues one CREATE TABLE IF NOT EXISTS per table. onUpgrade and
 * onDowngrade both log a warning, call dropTables and then onCreate, so any version change
 * rebuilds an empty schema instead of migrating rows. The db field opens the writable database as
 * soon as an instance is built, so the create or version-change callbacks run during construction,
 * on the calling thread.
 */
package com.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Each instance holds one open connection in db. SQLiteOpenHelper caches the database it opens, so
 * later getWritableDatabase calls on the same instance return that object while it stays open.
 */
public class DataProviderHelper extends SQLiteOpenHelper {

	/**
	 * Field initialisers run after the super call in the constructor, so the name and version are
	 * already set when this line opens the file. On first use it creates the file and runs
	 * onCreate, and a version mismatch runs onUpgrade or onDowngrade, all before the constructor
	 * returns. Disk or schema errors therefore surface as exceptions from the constructor.
	 */
	SQLiteDatabase db = getWritableDatabase();
	
	public DataProviderHelper(Context context) {
		// A null factory makes queries use the default cursor implementation.
		super(context, DataProviderContract.DATABASE_NAME,null, DataProviderContract.DATABASE_VERSION);
	}


	@Override
	public void onCreate(SQLiteDatabase db) {
		// SQLiteOpenHelper calls this inside a transaction when the file has no stored version, so
		// a failure in any statement rolls back every table created before it. IF NOT EXISTS lets
		// onUpgrade and onDowngrade call this after dropTables without error, but it also means
		// this method never alters a table that already exists.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_EVENTS+" ("+
	 DataProviderContract.ROW_ID+" INTEGER PRIMARY KEY ,"+
	 DataProviderContract.EVENTS_ID_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_EVENT_NAME_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_HOST_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_ART_SMALL_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_ART_LARGE_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_START_TIME_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_TIME_START_EVENT_COLUMN+ " DATETIME ," +
	 DataProviderContract.EVENTS_LONGITUDE_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_LATITUDE_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_LOCATION_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_NOTES_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_SOCIAL_WALL_URL_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_FOOD_MENU_URL_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_TRIGGER_EVENT_DATE_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_TRIGGER_EVENT_TIME_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_TRIGGER_FREQ_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_TRIGGER_LONG_COLUMN+ " TEXT ," +
	 DataProviderContract.EVENTS_TRIGGER_LAT_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_ATTENDEES_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_HOST1_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_HOST2_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_HOST3_COLUMN + " TEXT ," +
	 DataProviderContract.EVENTS_HOST4_COLUMN + " TEXT ," +
	 DataProviderContract.IS_NOTIFICATION_COLUMN + " TEXT ," +
	 DataProviderContract.EVENT_MASTER_ID_COLUMN + " TEXT , " +
	 DataProviderContract.EVENTS_TAGS_COLUMN + " TEXT" +
	 ")");
		
		
		
		
	// Columns are created in this order, with middle_name before last_name and the picture BLOB
	// last, which fixes their positions for SELECT * queries.
	db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_USERS+" ("+
			DataProviderContract.ROW_ID+" INTEGER PRIMARY KEY ,"+
		 DataProviderContract.USERS_ID_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_FIRST_NAME_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_MIDDLE_NAME_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_LAST_NAME_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_GENDER_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_PHONE_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_LANDLINE_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_EMAIL_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_COMPANY_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_POSITION_COLUMN + " TEXT ," +
		 DataProviderContract.USERS_ADDRESS_COLUMN + " TEXT ," +
		 DataProviderContract.USERS_CITY_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_STATE_COLUMN + " TEXT ," +
		 DataProviderContract.USERS_FB_COLUMN + " TEXT ," +
		 DataProviderContract.USERS_TWITTER_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_IS_PRIVILLEGE_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_PROFILE_PIC_URL_COLUMN+ " TEXT ," +
		 DataProviderContract.USER_MASTER_ID_COLUMN+ " TEXT ," +
		 DataProviderContract.USERS_PROFILE_PIC_COLUMN+" BLOB)"
		);
		
		
		// master_event_ids is the third and last table keyed by an _id INTEGER PRIMARY KEY, and
		// its splash and settingImage columns take raw bytes.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_MASTER_EVENTS+" ("+
				DataProviderContract.ROW_ID+" INTEGER PRIMARY KEY ,"+
			 DataProviderContract.MASTER_EVENTS_ID_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_NAME_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_BRIDE_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_GROOM_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_DATE_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_PACKAGE_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_TEMPLATE_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_SPLASH_IMAGE_COLUMN+ " BLOB ," +
			 DataProviderContract.MASTER_EVENTS_COLOR_CODE_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_SETTING_IMAGE_COLUMN+ " BLOB ," +
			 DataProviderContract.MASTER_EVENTS_TEXTVIEWCOLOR_COLUMN+ " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_INVITATION_TEXTCOLOR_COLUMN + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_BRIDE_PARENT_COLUMN + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_GROOM_PARENT_COLUMN + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_LOCATION + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_GOD1 + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_GOD2 + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_GOD3 + " TEXT ," +
			 DataProviderContract.MASTER_EVENT_BRIDEIMAGE + " TEXT ," +
			 DataProviderContract.MASTER_EVENT_GROOMIMAGE + " TEXT ," +
			 DataProviderContract.MASTER_EVENTS_EVENT_DATE_COLUMN + " TEXT)"
			);
		
		
		// news starts directly with its TEXT id and has no primary key, so inserting the same item
		// twice stores two separate rows.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_NEWS+" ("+
				
			 DataProviderContract.NEWS_ID_COLUMN+ " TEXT ," +
			 DataProviderContract.NEWS_TITLE_COLUMN+ " TEXT ," +
			 DataProviderContract.NEWS_DESCRIPTION_COLUMN+ " TEXT ," +
			 DataProviderContract.NEWS_MASTER_EVENT_ID_COLUMN+ " TEXT , " +
			 DataProviderContract.NEWS_DATETIME_COLUMN+ " TEXT)"
			);
		
		// Like news, this table and foodmenu below have no key and no uniqueness rule, so
		// duplicate attendee rows are all kept.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_LIST_OF_ATTENDEES+" ("+
				
				DataProviderContract.LIST_OF_ATTENDEES_ID_COLUMN+ " TEXT ," +
				DataProviderContract.LIST_OF_ATTENDEES_SUB_EVENT_ID_COLUMN+ " TEXT ," +
				DataProviderContract.LIST_OF_ATTENDEES_ATTENDEES_NAME_COLUMN+ " TEXT ," +
				DataProviderContract.LIST_OF_ATTENDEES_MASTER_EVENT_ID_COLUMN + " TEXT , "+
				DataProviderContract.LIST_OF_ATTENDEES_RELATION_COLUMN +" TEXT)"
				);
		
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_FOODMENU+" ("+
				
				DataProviderContract.FOODMENU_ID_COLUMN+ " TEXT ," +
				DataProviderContract.FOODMENU_SUB_EVENT_ID_COLUMN+ " TEXT ," +
				DataProviderContract.FOODMENU_MASTER_EVENT_ID_COLUMN + " TEXT , "+
				DataProviderContract.FOODMENU_FOOD_NAME_COLUMN +" TEXT)"
				);
		
		
		// The columns run through outbound travel, return travel and accommodation, then the
		// master id, with the hotel room column appended last. Adding a column means editing both
		// this statement and the contract, then raising DATABASE_VERSION.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_PRIVILEGE_GUEST+" ("+
				
				DataProviderContract.PRIVILEGE_ID_COLUMN+ " TEXT ," +
				DataProviderContract.PRIVILEGE_TRAVEL_TYPE+ " TEXT ," +
				DataProviderContract.PRIVILEGE_TRAVEL_COMPANY+ " TEXT ," +
				DataProviderContract.PRIVILEGE_TRAVEL_VEHICLE_NO + " TEXT ,"+
				DataProviderContract.PRIVILEGE_TRAVEL_FROM +" TEXT ," +
						DataProviderContract.PRIVILEGE_TRAVEL_TO+" TEXT ,"+
						DataProviderContract.PRIVILEGE_TRAVEL_DEPT_TIME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_TRAVEL_ART_TIME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_TRAVEL_PNR+" TEXT ,"+
						DataProviderContract.PRIVILEGE_NO_OF_PERSON+" TEXT ,"+
						DataProviderContract.PRIVILEGE_TRAVEL_BUS_DROP+" TEXT ,"+
						DataProviderContract.PRIVILEGE_CARNO+" TEXT ,"+
						DataProviderContract.PRIVILEGE_CAR_PICK_TIME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_CAR_DROPTIME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_CAR_DRIVER_NAME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_CAR_DRIVER_PHONE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_JOURNEY_DATE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_TYPE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_COMPANY+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_VEHICLE_NO+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_FROM+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_TO+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_DEPT+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_PNR+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_TRAVEL_BUS_PICK+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_CARNO+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_CAR_PICKTIME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_CAR_DROPTIME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_CAR_DRIVER_NAME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_CAR_DRIVER_PHONE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_RET_CAR_JOURNEY_DATE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_ACC_HOME_ADDR+" TEXT ,"+
						DataProviderContract.PRIVILEGE_ACC_HOME_PHONE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_ACC_HOTEL_NAME+" TEXT ,"+
						DataProviderContract.PRIVILEGE_ACC_HOTEL_ADDR+" TEXT ,"+
						DataProviderContract.PRIVILEGE_ACC_HOTEL_PHONE+" TEXT ,"+
						DataProviderContract.PRIVILEGE_MASTER_EVENT_ID_COLUMN+" TEXT , "+ DataProviderContract.PRIVILEGE_ACC_HOTEL_ROOM + " TEXT)"
						);
		
		// The only table whose id the database generates. AUTOINCREMENT also makes SQLite record
		// the highest id used in its sqlite_sequence table.
		db.execSQL("CREATE TABLE IF NOT EXISTS "+DataProviderContract.TABLE_NAME_FAMILY_MEMBERS+" ("+
				
				DataProviderContract.FAMILY_MEMBERS_ID_COLUMN+ " INTEGER PRIMARY KEY AUTOINCREMENT  ," +
				DataProviderContract.FAMILY_MEMBERS_FNAME+ " TEXT ," +
				DataProviderContract.FAMILY_MEMBERS_LNAME+ " TEXT ," +
				DataProviderContract.FAMILY_MEMBERS_PHONE + " TEXT ,"+
				DataProviderContract.FAMILY_MEMBERS_MASTER_EVENT_ID_COLUMN +" TEXT , "+
						DataProviderContract.FAMILY_MEMBERS_RELATION +" TEXT)"
				);
		
		
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The warning is the only record of the wipe; no rows are copied anywhere before the
		// tables are dropped.
		Log.w(DataProviderHelper.class.getName(),
				"Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all the existing data");
		// Dropping comes first because onCreate uses IF NOT EXISTS; without the drop, every table
		// would keep its old columns and rows.
		dropTables(db);
		onCreate(db);
	}
	
	/**
	 * Must name every table that onCreate makes. A table left out here survives a version change
	 * with its old schema and rows, because the recreate step skips tables that already exist.
	 */
	private void dropTables(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_EVENTS);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_USERS);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_MASTER_EVENTS);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_NEWS);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_LIST_OF_ATTENDEES);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_FOODMENU);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_PRIVILEGE_GUEST);
		db.execSQL("DROP TABLE IF EXISTS " + DataProviderContract.TABLE_NAME_FAMILY_MEMBERS);
		
		
		
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		Log.w(DataProviderHelper.class.getName(),
				"Downgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all the existing data");
		dropTables(db);
		onCreate(db);
	}

	@Override
	public SQLiteDatabase getWritableDatabase() {
		return super.getWritableDatabase();
	}
	
	
}

/*
 * Holds the fixed names that the database layer and its callers share: the database file name and
 * schema version, a content URI root, and, for each of eight tables, the table name, its column
 * names and a content URI formed by appending the table name to that root. DataProviderHelper
 * builds its CREATE and DROP statements from these constants, so a name changed here changes the
 * schema the helper creates for a fresh database. The only values computed here are the Uri
 * objects, which are built once when the class is initialised.
 */
package com.database;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Implementing BaseColumns adds the platform's _ID and _COUNT constants to this class, so _ID is
 * available here alongside ROW_ID, which holds the same "_id" text.
 */
public class DataProviderContract implements BaseColumns {
	/**
	 * The private constructor stops instances from being made, so every member is read as a static
	 * constant through the class name.
	 */
	private DataProviderContract() {}
	
	/**
	 * Used as the INTEGER PRIMARY KEY of the events, users and master events tables. Declared that
	 * way, it aliases SQLite's rowid, so an insert that leaves it out gets the next rowid. The
	 * name _id is also the one Android's CursorAdapter requires in a cursor.
	 */
	public static final String ROW_ID="_id";
	
	/**
	 * SQLiteOpenHelper stores this number in the database file and compares it on open. A fresh
	 * file runs onCreate, a lower stored value runs onUpgrade and a higher one runs onDowngrade.
	 * In DataProviderHelper, both of those drop every table. Raising this number is the only way a
	 * changed column list reaches an existing install, and doing so erases all stored rows.
	 */
	public static final int DATABASE_VERSION =3 ;
	/**
	 * File name in the app's database directory; a different name opens a new, empty database
	 * rather than renaming the old one.
	 */
	public static final String DATABASE_NAME ="peldavel.db";
	public static final String SCHEME = "content"; 
	 public static final String AUTHORITY = "com.peldavel"; 
	 public static final Uri CONTENT_URI = Uri.parse(SCHEME + "://" + AUTHORITY);
	 public static final String EventSet = "eventreach";
	
	 
	 //All table detail
	 
	 public static final String TABLE_NAME_USERS = "user_details";
	 /**
	  * Each table's "id" column is separate from _id. Here it is plain TEXT with no key or
	  * uniqueness, so duplicate ids can be inserted and lookups by id use no index.
	  */
	 public static final String USERS_ID_COLUMN = "id";
	 /**
	  * The CREATE statement puts middle_name before last_name, the reverse of the order declared
	  * here, so code that reads users columns by index must follow the CREATE order.
	  */
	 public static final String USERS_FIRST_NAME_COLUMN = "first_name";
	 public static final String USERS_LAST_NAME_COLUMN = "last_name";
	 public static final String USERS_MIDDLE_NAME_COLUMN = "middle_name";
	 public static final String USERS_GENDER_COLUMN = "gender";
	 public static final String USERS_PHONE_COLUMN = "phone";
	 public static final String USERS_LANDLINE_COLUMN = "landline";
	 public static final String USERS_EMAIL_COLUMN = "email";
	 public static final String USERS_COMPANY_COLUMN = "company";
	 public static final String USERS_POSITION_COLUMN = "position";
	 public static final String USERS_ADDRESS_COLUMN = "address";
	 public static final String USERS_CITY_COLUMN = "city";
	 public static final String USERS_STATE_COLUMN = "state";
	 public static final String USERS_FB_COLUMN = "fb";
	 public static final String USERS_TWITTER_COLUMN = "twitter";
	 public static final String USERS_IS_PRIVILLEGE_COLUMN = "is_privilege";
	 public static final String USERS_PROFILE_PIC_URL_COLUMN = "profile_pic_url";
	 public static final String USER_MASTER_ID_COLUMN = "user_master_id";
	 /**
	  * The only BLOB column in users; the picture bytes are stored in the row itself, next to the
	  * URL column above.
	  */
	 public static final String USERS_PROFILE_PIC_COLUMN = "profile_pic";
	 /**
	  * The table URIs all follow this pattern: the content root plus "/" plus the table name, here
	  * "/user_details".
	  */
	 public static final Uri CONTENT_URI_TABLE_USERS = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_USERS);
	 
	 
	 public static final String TABLE_NAME_EVENTS = "events_list";
	 public static final String EVENTS_ID_COLUMN = "id";
	 public static final String EVENTS_EVENT_NAME_COLUMN = "event_name";
	 public static final String EVENTS_HOST_COLUMN = "host";
	 public static final String EVENTS_ART_SMALL_COLUMN = "art_small";
	 public static final String EVENTS_ART_LARGE_COLUMN = "art_large";
	 public static final String EVENTS_START_TIME_COLUMN = "start_time";
	 /**
	  * Created with the DATETIME type, to which SQLite gives NUMERIC affinity. A value that reads
	  * as a number is stored as a number, and anything else stays text, unlike the other events
	  * columns, which are all TEXT.
	  */
	 public static final String EVENTS_TIME_START_EVENT_COLUMN = "time_to_start_event";
	 public static final String EVENTS_LONGITUDE_COLUMN = "longitude";
	 public static final String EVENTS_LATITUDE_COLUMN = "latitude";
	 /**
	  * The column name "location" also appears in master_event_ids, so a query joining the two
	  * tables must qualify it with the table name.
	  */
	 public static final String EVENTS_LOCATION_COLUMN = "location";
	 public static final String EVENTS_NOTES_COLUMN = "notes";
	 public static final String EVENTS_SOCIAL_WALL_URL_COLUMN = "social_wall_url";
	 public static final String EVENTS_FOOD_MENU_URL_COLUMN = "food_menu_url";
	 public static final String EVENTS_TRIGGER_EVENT_DATE_COLUMN = "trigger_event_date";
	 public static final String EVENTS_TRIGGER_EVENT_TIME_COLUMN = "trigger_event_time";
	 public static final String EVENTS_TRIGGER_FREQ_COLUMN = "trigger_frequency_mode";
	 public static final String EVENTS_TRIGGER_LONG_COLUMN = "trigger_longitude";
	 public static final String EVENTS_TRIGGER_LAT_COLUMN = "trigger_latitude";
	 public static final String EVENTS_ATTENDEES_COLUMN = "list_attendees";
	 public static final String EVENTS_HOST1_COLUMN = "host1";
	 public static final String EVENTS_HOST2_COLUMN = "host2";
	 public static final String EVENTS_HOST3_COLUMN = "host3";
	 public static final String EVENTS_HOST4_COLUMN = "host4";
	 public static final String IS_NOTIFICATION_COLUMN = "is_notification";
	 /**
	  * Declared TEXT with no foreign-key clause in the CREATE statement, so nothing in the schema
	  * checks that the value matches a row of master_event_ids. The same holds for the master id
	  * columns of every other table.
	  */
	 public static final String EVENT_MASTER_ID_COLUMN = "e_master_id";
	/**
	 * This is the last column of the events CREATE statement. Any column added after it reaches
	 * existing databases only through a DATABASE_VERSION bump.
	 */
	public static final String EVENTS_TAGS_COLUMN = "tags";
	 public static final Uri CONTENT_URI_TABLE_EVENTS = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_EVENTS);
	 
	 //master event table
	 public static final String TABLE_NAME_MASTER_EVENTS = "master_event_ids";
	 public static final String MASTER_EVENTS_ID_COLUMN = "id";
	 public static final String MASTER_EVENTS_NAME_COLUMN = "master_event";
	 public static final String MASTER_EVENTS_BRIDE_COLUMN = "bride";
	 public static final String MASTER_EVENTS_GROOM_COLUMN = "groom";
	 public static final String MASTER_EVENTS_DATE_COLUMN = "date";
	 public static final String MASTER_EVENTS_PACKAGE_COLUMN = "package";
	 public static final String MASTER_EVENTS_TEMPLATE_COLUMN = "template";
	 /**
	  * splash and settingImage are created as BLOB columns, while the bride and groom image
	  * columns further down are TEXT.
	  */
	 public static final String MASTER_EVENTS_SPLASH_IMAGE_COLUMN= "splash";
	 public static final String MASTER_EVENTS_COLOR_CODE_COLUMN = "colorCode";
	 public static final String MASTER_EVENTS_SETTING_IMAGE_COLUMN = "settingImage";
	 public static final String MASTER_EVENTS_TEXTVIEWCOLOR_COLUMN = "textViewColor";
	 public static final String MASTER_EVENTS_INVITATION_TEXTCOLOR_COLUMN = "invitationTextColor";
	 public static final String MASTER_EVENTS_BRIDE_PARENT_COLUMN = "brideparent";
	 public static final String MASTER_EVENTS_GROOM_PARENT_COLUMN = "groomparent";
	 public static final String MASTER_EVENTS_LOCATION = "location";
	 public static final String MASTER_EVENTS_GOD1 = "god1";
	 public static final String MASTER_EVENTS_GOD2 = "god2";
	 public static final String MASTER_EVENTS_GOD3 = "god3";
	 
	 public static final String MASTER_EVENT_BRIDEIMAGE = "brideImage";
	 public static final String MASTER_EVENT_GROOMIMAGE = "grooomImage";
	 /**
	  * A second date column besides "date" above. Both are TEXT, so sorting by either compares
	  * strings character by character, not as dates.
	  */
	 public static final String MASTER_EVENTS_EVENT_DATE_COLUMN = "event_date";
	 public static final Uri CONTENT_URI_TABLE_MASTER_EVENTS = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_MASTER_EVENTS);
	 
	 //news table
	 public static final String TABLE_NAME_NEWS = "news";
	 /**
	  * news has no _id column and no primary key, so its rows are told apart only by SQLite's
	  * hidden rowid. A cursor meant for a CursorAdapter must alias a column as _id in its query.
	  */
	 public static final String NEWS_ID_COLUMN = "id";
	 public static final String NEWS_TITLE_COLUMN = "title";
	 public static final String NEWS_DESCRIPTION_COLUMN = "description";
	 public static final String NEWS_MASTER_EVENT_ID_COLUMN = "news_event_id";
	 public static final String NEWS_DATETIME_COLUMN = "datetime";
	 public static final Uri CONTENT_URI_TABLE_NEWS = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_NEWS);
	 
	 
	 //list of attendees 
	 public static final String TABLE_NAME_LIST_OF_ATTENDEES = "list_of_attendees";
	 public static final String LIST_OF_ATTENDEES_ID_COLUMN = "id";
	 /**
	  * "sub_event_id" names a column in both this table and foodmenu, and "relation" also names a
	  * family_members column, so joins among these tables need table-qualified names.
	  */
	 public static final String LIST_OF_ATTENDEES_SUB_EVENT_ID_COLUMN = "sub_event_id";
	 public static final String LIST_OF_ATTENDEES_ATTENDEES_NAME_COLUMN = "attendees_name";
	 public static final String LIST_OF_ATTENDEES_MASTER_EVENT_ID_COLUMN = "list_of_att_master_e_id";
	 public static final String LIST_OF_ATTENDEES_RELATION_COLUMN = "relation";
	 public static final Uri CONTENT_URI_TABLE_LIST_OF_ATTENDEES = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_LIST_OF_ATTENDEES);
	 
	 
	 //foodmenu
	 public static final String TABLE_NAME_FOODMENU = "foodmenu";
	 public static final String FOODMENU_ID_COLUMN = "id";
	 public static final String FOODMENU_SUB_EVENT_ID_COLUMN = "sub_event_id";
	 public static final String FOODMENU_MASTER_EVENT_ID_COLUMN = "foodmenu_master_e_id";
	 public static final String FOODMENU_FOOD_NAME_COLUMN = "food_name";
	 public static final Uri CONTENT_URI_TABLE_FOODMENU = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_FOODMENU);
	 
	 //privilege guest
	 public static final String TABLE_NAME_PRIVILEGE_GUEST = "privilege_guest";
	 /**
	  * privilege_guest, like news, list_of_attendees and foodmenu, has no primary key; its id is
	  * plain TEXT.
	  */
	 public static final String PRIVILEGE_ID_COLUMN = "id";
	 public static final String PRIVILEGE_TRAVEL_TYPE = "travel_type";
	 public static final String PRIVILEGE_TRAVEL_COMPANY = "travel_company";
	 public static final String PRIVILEGE_TRAVEL_VEHICLE_NO = "travel_vehicleno";
	 public static final String PRIVILEGE_TRAVEL_FROM = "travel_from";
	 public static final String PRIVILEGE_TRAVEL_TO = "travel_to";
	 public static final String PRIVILEGE_TRAVEL_DEPT_TIME = "travel_deptime";
	 public static final String PRIVILEGE_TRAVEL_ART_TIME = "travel_artime";
	 public static final String PRIVILEGE_TRAVEL_PNR = "travel_PNR";
	 public static final String PRIVILEGE_NO_OF_PERSON = "no_of_person";
	 public static final String PRIVILEGE_TRAVEL_BUS_DROP = "travel_busdroppoint";
	 public static final String PRIVILEGE_CARNO = "carno";
	 public static final String PRIVILEGE_CAR_PICK_TIME = "car_pickuptime";
	 public static final String PRIVILEGE_CAR_DROPTIME = "car_droptime";
	 public static final String PRIVILEGE_CAR_DRIVER_NAME = "car_driver_name";
	 public static final String PRIVILEGE_CAR_DRIVER_PHONE = "car_driver_phone";
	 public static final String PRIVILEGE_JOURNEY_DATE = "journeydate";
	 public static final String PRIVILEGE_RET_TRAVEL_TYPE = "ret_travel_type";
	 public static final String PRIVILEGE_RET_TRAVEL_COMPANY = "ret_travel_company";
	 public static final String PRIVILEGE_RET_TRAVEL_VEHICLE_NO = "ret_travel_vehicleno";
	 public static final String PRIVILEGE_RET_TRAVEL_FROM = "ret_travel_from";
	 public static final String PRIVILEGE_RET_TRAVEL_TO = "ret_travel_to";
	 public static final String PRIVILEGE_RET_TRAVEL_DEPT = "ret_travel_deptime";
	 public static final String PRIVILEGE_RET_TRAVEL_PNR = "ret_travel_PNR";
	 public static final String PRIVILEGE_RET_TRAVEL_BUS_PICK = "ret_travel_buspickuppoint";
	 public static final String PRIVILEGE_RET_CARNO = "ret_carno";
	 public static final String PRIVILEGE_RET_CAR_PICKTIME = "ret_car_pickuptime";
	 public static final String PRIVILEGE_RET_CAR_DROPTIME = "ret_car_droptime";
	 public static final String PRIVILEGE_RET_CAR_DRIVER_NAME = "ret_car_driver_name";
	 public static final String PRIVILEGE_RET_CAR_DRIVER_PHONE = "ret_car_driver_phone";
	 public static final String PRIVILEGE_RET_CAR_JOURNEY_DATE = "ret_journeydate";
	 public static final String PRIVILEGE_ACC_HOME_ADDR = "accommodation_homeadrr";
	 public static final String PRIVILEGE_ACC_HOME_PHONE = "accommodation_homephone";
	 public static final String PRIVILEGE_ACC_HOTEL_NAME = "accommodation_hotelname";
	 public static final String PRIVILEGE_ACC_HOTEL_PHONE = "accommodation_hotelphone";
	 /**
	  * Declared here before the hotel address, but the CREATE statement puts the room column last,
	  * after privilege_master_id. Code that reads by column index must follow the CREATE order.
	  */
	 public static final String PRIVILEGE_ACC_HOTEL_ROOM = "accommodation_hotel_room";
	 public static final String PRIVILEGE_ACC_HOTEL_ADDR = "accommodation_hoteladrr";
	 public static final String PRIVILEGE_MASTER_EVENT_ID_COLUMN = "privilege_master_id";
	 
	 public static final Uri CONTENT_URI_TABLE_PRIVILEGE_GUEST = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_PRIVILEGE_GUEST);
	 
	 
	 //family_members
	 public static final String TABLE_NAME_FAMILY_MEMBERS = "family_members";
	 /**
	  * Unlike the other tables, family_members makes id itself an INTEGER PRIMARY KEY
	  * AUTOINCREMENT. The database assigns it on insert and never reuses a value, even after the
	  * row holding it is deleted.
	  */
	 public static final String FAMILY_MEMBERS_ID_COLUMN = "id";
	 public static final String FAMILY_MEMBERS_FNAME = "fname";
	 public static final String FAMILY_MEMBERS_LNAME = "lname";
	 public static final String FAMILY_MEMBERS_RELATION = "relation";
	 public static final String FAMILY_MEMBERS_PHONE = "phone";
	 public static final String FAMILY_MEMBERS_MASTER_EVENT_ID_COLUMN = "fmaster_id";
	 public static final Uri CONTENT_URI_TABLE_FAMILY_MEMBERS = Uri.withAppendedPath(CONTENT_URI, TABLE_NAME_FAMILY_MEMBERS);
	
	 
	
}

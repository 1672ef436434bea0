/*
 * Exposes a local SQLite database of eight tables to the app through the ContentProvider
 * interface. A static UriMatcher maps each single-segment path to an int code, and every operation
 * switches on that code to choose a table name, while the helper held in mHelper supplies readable
 * or writable database handles. Writes notify the ContentResolver so observers of the table URIs
 * can reload. Query, insert and update cover all eight tables, bulkInsert only events_list, and
 * delete only master_event_ids and privilege_guest.
 */
package com.database;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.SparseArray;

/**
 * Serves eight tables under the "com.peldavel" authority. Each table is reached through one URI
 * with no row suffix, and selection, projection and sort order pass straight to SQLite.
 */
public class DataProvider extends ContentProvider {

	public static final String LOG_TAG = "DataProvider";

	/**
	 * Source of every database handle in this provider. It is built in onCreate and replaced by
	 * resetDatabase, so a handle obtained before a reset belongs to the closed helper and must not
	 * be kept across one.
	 */
	private SQLiteOpenHelper mHelper;

	// UriMatcher & MIME types
	public static final int INVALID_URI = -1;
	/**
	 * Match codes returned by sUriMatcher. Each code stands for one table and is used both as a
	 * switch label in every operation and as a key in sMimeTypes, so a new table needs a code, a
	 * matcher entry, a MIME entry and a case in each method.
	 */
	public static final int QUERY_EVENT_LIST = 1;
	public static final int QUERY_USER_LIST = 2;
	public static final int QUERY_MASTER_EVENT_IDS = 3;
	public static final int QUERY_NEWS = 4;
	public static final int QUERY_LIST_OF_ATTENDEES = 5;
	public static final int QUERY_FOODMENU = 6;
	public static final int QUERY_PRIVILEGE_GUEST = 7;
	public static final int QUERY_FAMILY_MEMBERS = 8;

	/**
	 * Filled once in the static block and only read afterwards, so all instances share the same
	 * mapping.
	 */
	private static final UriMatcher sUriMatcher;
	/**
	 * MIME string per match code, read by getType.
	 */
	private static final SparseArray<String> sMimeTypes;


	// Column types and table definitions
	private static final String TEXT_TYPE = "TEXT";
	private static final String BLOB_TYPE = "BLOB";
	private static final String INTEGER_TYPE = "INTEGER";
	private static final String PRIMARY_KEY_TYPE = INTEGER_TYPE + " PRIMARY KEY";
	private static final String UNIQUE_KEY_TYPE = INTEGER_TYPE + " UNIQUE";

	/**
	 * Declaring _id as INTEGER PRIMARY KEY makes it SQLite's rowid, so the number insert returns
	 * is this column. The id column is plain TEXT with no uniqueness constraint, which is why
	 * bulkInsert finds an existing event by running an update on it rather than relying on a key
	 * conflict. IF NOT EXISTS lets the statement run against a database that already has the table
	 * without raising an error.
	 */
	public static final String CREATE_EVENT_LIST_TABLE_SQL = "CREATE TABLE IF NOT EXISTS events_list ("
			+ "_id INTEGER PRIMARY KEY ,"
			+ "id TEXT ,"
			+ "event_name TEXT ,"
			+ "host TEXT ,"
			+ "art_small TEXT ,"
			+ "art_large TEXT ,"
			+ "start_time TEXT ,"
			+ "time_to_start_event DATETIME ,"
			+ "longitude TEXT ,"
			+ "latitude TEXT ,"
			+ "location TEXT ,"
			+ "notes TEXT ,"
			+ "social_wall_url TEXT ,"
			+ "food_menu_url TEXT ,"
			+ "trigger_event_date TEXT ,"
			+ "trigger_event_time TEXT ,"
			+ "trigger_frequency_mode TEXT ,"
			+ "trigger_longitude TEXT ,"
			+ "trigger_latitude TEXT ,"
			+ "list_attendees TEXT ,"
			+ "host1 TEXT ,"
			+ "host2 TEXT ,"
			+ "host3 TEXT ,"
			+ "host4 TEXT ,"
			+ "is_notification TEXT ,"
			+ "e_master_id TEXT , "
			+ "tags TEXT"
			+ ")";

	/**
	 * id is an AUTOINCREMENT rowid, so SQLite never hands out the id of a deleted row again, and
	 * insert returns this id.
	 */
	public static final String CREATE_FAMILY_MEMBER_TABLE_SQL = "CREATE TABLE IF NOT EXISTS family_members ("
			+ "id INTEGER PRIMARY KEY AUTOINCREMENT  ,"
			+ "fname TEXT ,"
			+ "lname TEXT ,"
			+ "phone TEXT ,"
			+ "fmaster_id TEXT , "
			+ "relation TEXT"
			+ ")";

	/**
	 * splash and settingImage are BLOB columns, so values for them are stored as raw bytes, for
	 * example from a byte array put into ContentValues. _id is the rowid, as in events_list.
	 */
	public static final String CREATE_MASTER_EVENT_TABLE_SQL = "CREATE TABLE IF NOT EXISTS master_event_ids ("
			+ "_id INTEGER PRIMARY KEY ,"
			+ "id TEXT ,"
			+ "master_event TEXT ,"
			+ "bride TEXT ,"
			+ "groom TEXT ,"
			+ "date TEXT ,"
			+ "package TEXT ,"
			+ "template TEXT ,"
			+ "splash BLOB ,"
			+ "colorCode TEXT ,"
			+ "settingImage BLOB ,"
			+ "textViewColor TEXT ,"
			+ "invitationTextColor TEXT ,"
			+ "brideparent TEXT ,"
			+ "groomparent TEXT ,"
			+ "location TEXT ,"
			+ "god1 TEXT ,"
			+ "god2 TEXT ,"
			+ "god3 TEXT ,"
			+ "brideImage TEXT ,"
			+ "grooomImage TEXT ,"
			+ "event_date TEXT"
			+ ")";

	/**
	 * No primary key is declared, so rows are keyed only by SQLite's hidden rowid, which is what
	 * insert returns. Nothing stops two rows from sharing an id, so delete and update act on every
	 * row their where clause matches.
	 */
	public static final String CREATE_PRIVILEGE_GUEST_TABLE_SQL = "CREATE TABLE IF NOT EXISTS privilege_guest ("
			+ "id TEXT ,"
			+ "travel_type TEXT ,"
			+ "travel_company TEXT ,"
			+ "travel_vehicleno TEXT ,"
			+ "travel_from TEXT ,"
			+ "travel_to TEXT ,"
			+ "travel_deptime TEXT ,"
			+ "travel_artime TEXT ,"
			+ "travel_PNR TEXT ,"
			+ "no_of_person TEXT ,"
			+ "travel_busdroppoint TEXT ,"
			+ "carno TEXT ,"
			+ "car_pickuptime TEXT ,"
			+ "car_droptime TEXT ,"
			+ "car_driver_name TEXT ,"
			+ "car_driver_phone TEXT ,"
			+ "journeydate TEXT ,"
			+ "ret_travel_type TEXT ,"
			+ "ret_travel_company TEXT ,"
			+ "ret_travel_vehicleno TEXT ,"
			+ "ret_travel_from TEXT ,"
			+ "ret_travel_to TEXT ,"
			+ "ret_travel_deptime TEXT ,"
			+ "ret_travel_PNR TEXT ,"
			+ "ret_travel_buspickuppoint TEXT ,"
			+ "ret_carno TEXT ,"
			+ "ret_car_pickuptime TEXT ,"
			+ "ret_car_droptime TEXT ,"
			+ "ret_car_driver_name TEXT ,"
			+ "ret_car_driver_phone TEXT ,"
			+ "ret_journeydate TEXT ,"
			+ "accommodation_homeadrr TEXT ,"
			+ "accommodation_homephone TEXT ,"
			+ "accommodation_hotelname TEXT ,"
			+ "accommodation_hoteladrr TEXT ,"
			+ "accommodation_hotelphone TEXT ,"
			+ "privilege_master_id TEXT , "
			+ "accommodation_hotel_room TEXT"
			+ ")";

	/**
	 * profile_pic holds image bytes as a BLOB, while profile_pic_url is stored as text. _id is the
	 * rowid.
	 */
	public static final String CREATE_USERS_TABLE_SQL = "CREATE TABLE IF NOT EXISTS user_details ("
			+ "_id INTEGER PRIMARY KEY ,"
			+ "id TEXT ,"
			+ "first_name TEXT ,"
			+ "middle_name TEXT ,"
			+ "last_name TEXT ,"
			+ "gender TEXT ,"
			+ "phone TEXT ,"
			+ "landline TEXT ,"
			+ "email TEXT ,"
			+ "company TEXT ,"
			+ "position TEXT ,"
			+ "address TEXT ,"
			+ "city TEXT ,"
			+ "state TEXT ,"
			+ "fb TEXT ,"
			+ "twitter TEXT ,"
			+ "is_privilege TEXT ,"
			+ "profile_pic_url TEXT ,"
			+ "user_master_id TEXT ,"
			+ "profile_pic BLOB"
			+ ")";

	/**
	 * Has no key column, so several rows with the same id and sub_event_id can coexist, and insert
	 * returns the hidden rowid.
	 */
	public static final String CREATE_LIST_OF_ATTENDEES_TABLE_SQL = "CREATE TABLE IF NOT EXISTS list_of_attendees ("
			+ "id TEXT ,"
			+ "sub_event_id TEXT ,"
			+ "attendees_name TEXT ,"
			+ "list_of_att_master_e_id TEXT , "
			+ "relation TEXT"
			+ ")";

	/**
	 * Like list_of_attendees, it has no declared key, so each insert adds a new row even when it
	 * has the same id as an existing one.
	 */
	public static final String CREATE_FOODMENU_TABLE_SQL = "CREATE TABLE IF NOT EXISTS foodmenu ("
			+ "id TEXT ,"
			+ "sub_event_id TEXT ,"
			+ "foodmenu_master_e_id TEXT , "
			+ "food_name TEXT"
			+ ")";

	/**
	 * Has no declared key column either, so rows are distinguished only by the hidden rowid.
	 */
	public static final String CREATE_NEWS_TABLE_SQL = "CREATE TABLE IF NOT EXISTS news ("
			+ "id TEXT ,"
			+ "title TEXT ,"
			+ "description TEXT ,"
			+ "news_event_id TEXT , "
			+ "datetime TEXT"
			+ ")";

	/**
	 * Android creates providers through this public no-argument constructor. Setup that needs a
	 * Context belongs in onCreate instead.
	 */
	public DataProvider() {

	}

	// Built-in methods
	@Override
	public boolean onCreate() {
		// getContext() is only usable from onCreate onward, which is why the helper is built here
		// and not in the constructor.
		mHelper = new DataProviderHelper(getContext());
		// Returning true reports that the provider loaded.
		return true;
	}

	/**
	 * Picks the table for the matched code and passes projection, selection, selectionArgs and
	 * sortOrder to SQLite unchanged, with no GROUP BY or HAVING. A null projection returns every
	 * column and a null selection returns every row.
	 */
	@Override
	public Cursor query(Uri appUri, String[] projection, String selection,
						String[] selectionArgs, String sortOrder) {

		// SQLiteOpenHelper opens the database on first use and reuses the open connection on later
		// calls.
		SQLiteDatabase db = mHelper.getReadableDatabase();
		Cursor cursor = null;
		String table = null;

		switch (sUriMatcher.match(appUri)) {
			case DataProvider.INVALID_URI:
				throw new IllegalArgumentException("Query -- Invalid URI:" + appUri);
			case DataProvider.QUERY_EVENT_LIST:
				table = "events_list";
				// Example: projection {"event_name"}, selection "id=?" and args {"7"} run SELECT
				// event_name FROM events_list WHERE id='7'. Each selectionArgs entry binds in
				// order to one ? as a string.
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_USER_LIST:
				table = "user_details";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_MASTER_EVENT_IDS:
				table = "master_event_ids";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_NEWS:
				table = "news";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_LIST_OF_ATTENDEES:
				table = "list_of_attendees";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_FOODMENU:
				table = "foodmenu";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_PRIVILEGE_GUEST:
				table = "privilege_guest";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;
			case DataProvider.QUERY_FAMILY_MEMBERS:
				table = "family_members";
				cursor = db.query(table, projection, selection, selectionArgs, null, null, sortOrder);
				break;

			default:
				break;
		}
		// The caller owns the returned cursor and must close it.
		return cursor;
	}

	/**
	 * Looks up the MIME string registered for the matched code. SparseArray.get returns null for a
	 * code that has no entry.
	 */
	@Override
	public String getType(Uri appUri) {
		return sMimeTypes.get(sUriMatcher.match(appUri));
	}

	/**
	 * Every table case follows one pattern: insert the values, treat SQLite's -1 as a failure and
	 * throw, notify observers of appUri, then return appUri with the new rowid appended. For
	 * example, a news row given rowid 12 returns .../news/12.
	 */
	@Override
	public Uri insert(Uri appUri, ContentValues values) {
		long id;
		switch (sUriMatcher.match(appUri)) {

			case DataProvider.QUERY_EVENT_LIST: {
				String table = "events_list";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				// SQLiteDatabase.insert reports a constraint or other failure by returning -1
				// instead of throwing, so the check below turns that result into an exception.
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				// Notification comes only after a successful insert, so observers are not told to
				// reload after a failed write.
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}
			case DataProvider.QUERY_USER_LIST: {
				String table = "user_details";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}
			case DataProvider.QUERY_MASTER_EVENT_IDS: {
				String table = "master_event_ids";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}
			case DataProvider.QUERY_NEWS: {
				String table = "news";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}

			case DataProvider.QUERY_LIST_OF_ATTENDEES: {
				String table = "list_of_attendees";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}
			case DataProvider.QUERY_FOODMENU: {
				String table = "foodmenu";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}
			case DataProvider.QUERY_PRIVILEGE_GUEST: {
				String table = "privilege_guest";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				id = localSQLiteDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}

			case DataProvider.QUERY_FAMILY_MEMBERS: {
				String table = "family_members";
				SQLiteDatabase _writableDatabase = this.mHelper.getWritableDatabase();
				id = _writableDatabase.insert(table, "null", values);
				if (-1L == id) {
					throw new SQLiteException("Insert error:" + appUri);
				}
				getContext().getContentResolver().notifyChange(appUri, null);
				return Uri.withAppendedPath(appUri, Long.toString(id));
			}

		}
		// Reached only when the URI matches none of the eight codes, so nothing is written and no
		// observer is notified.
		return null;
	}


	/**
	 * Upserts an array of events into events_list inside one transaction and returns the array
	 * length. Any other matched URI skips the switch and returns -1. Because the whole batch is
	 * one transaction, it is committed once rather than once per row, and a failure on any row
	 * rolls back all of them.
	 */
	@Override
	public int bulkInsert(Uri appUri, ContentValues[] insertValuesArray) {

		SQLiteDatabase localSQLiteDatabase;
		// Stays -1 unless the events_list case runs.
		int rowCount = -1;
		// Set from element 0 only; it builds the notification URI and has no effect on which rows
		// are written.
		int firstId = -1;

		switch (sUriMatcher.match(appUri)) {
			case DataProvider.INVALID_URI:
				throw new IllegalArgumentException("Bulk insert -- Invalid URI:"
						+ appUri);

			case DataProvider.QUERY_EVENT_LIST:
				localSQLiteDatabase = this.mHelper.getWritableDatabase();
				// A non-exclusive transaction takes the write lock but still lets other
				// connections read while write-ahead logging is on.
				localSQLiteDatabase.beginTransactionNonExclusive();
				// endTransaction runs in finally, so a failing element (an empty array has no
				// element 0) still ends the transaction and releases the database.
				try {
					rowCount = insertValuesArray.length;
					// Reads "id" from element 0; an Integer, Long or numeric String id all read as
					// the same number.
					firstId = insertValuesArray[0].getAsInteger("id");
					for (int i = 0; i < rowCount; i++) {
						// Rewrites every events_list row whose text "id" equals this element's id, so
						// a resync updates the stored event; an id of 42 binds as the string "42".
						String where = "id=?";
						String[] whereArgs = {insertValuesArray[i].getAsString("id")};
						// Only an event not stored yet is inserted. With CONFLICT_REPLACE, a row that
						// collides on a unique or primary key (here _id) is deleted and re-inserted
						// rather than failing. "food_menu_url" is the column SQLite fills with NULL
						// when a ContentValues is empty.
						if (localSQLiteDatabase.update("events_list", insertValuesArray[i], where, whereArgs) == 0) {
							localSQLiteDatabase.insertWithOnConflict("events_list",
									"food_menu_url", insertValuesArray[i],
									SQLiteDatabase.CONFLICT_REPLACE);
						}
					}
					// Marking success before endTransaction makes the batch commit. If any
					// statement throws, this line is skipped, endTransaction rolls back, and the
					// exception also skips the notification below, so observers hear only about
					// committed batches.
					localSQLiteDatabase.setTransactionSuccessful();
				} finally {
					localSQLiteDatabase.endTransaction();
				}
				// Notifies with the id of the first element
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_EVENTS
								.toString()
								+ "/" + Long.toString(firstId)),
						null);
				break;
		}
		// After events_list this equals insertValuesArray.length, counting rows that were updated
		// as well as rows that were inserted.
		return rowCount;
	}

	/**
	 * Only master_event_ids and privilege_guest accept deletes; every other URI throws
	 * UnsupportedOperationException after the database has been opened. A null where deletes every
	 * row in the table. Observers of uri are notified even when no row matched, and the return
	 * value is SQLite's count of deleted rows.
	 */
	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
		int numRowsAffected;

		switch (sUriMatcher.match(uri)) {

			// Example: where "id=?" with whereArgs {"3"} removes every master_event_ids row whose
			// id is "3" and returns how many were removed.
			case DataProvider.QUERY_MASTER_EVENT_IDS: {
				numRowsAffected = localSQLiteDatabase.delete("master_event_ids",
						where, whereArgs);
				getContext().getContentResolver().notifyChange(uri, null);
				break;
			}

			case DataProvider.QUERY_PRIVILEGE_GUEST: {
				numRowsAffected = localSQLiteDatabase.delete("privilege_guest",
						where, whereArgs);
				getContext().getContentResolver().notifyChange(uri, null);
				break;
			}
			default:
				throw new UnsupportedOperationException(
						"Delete -- unsupported operation " + uri);
		}
		return numRowsAffected;
	}

	/**
	 * Each case updates the matched table, throws SQLiteException when no row changed, then
	 * notifies a table URI and returns the count. Unlike insert and delete, the notification uses
	 * that table's DataProviderContract constant with the count appended, not the caller's uri.
	 */
	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {

		int rowsUpdated;
		switch (sUriMatcher.match(uri)) {

			case DataProvider.QUERY_EVENT_LIST: {
				String table = "events_list";
				rowsUpdated = this.mHelper.getWritableDatabase().update(table, values, where, whereArgs);
				// Zero affected rows counts as an error. That includes a where clause that matches
				// nothing, so a caller checking whether a row exists through update must be ready
				// to catch this exception.
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				// rowsUpdated holds the count of rows updated, not a row id. A single matching row
				// notifies ".../1" whatever its key is.
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_EVENTS.toString() + "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}
			case DataProvider.QUERY_USER_LIST: {
				String table = "user_details";
				rowsUpdated = this.mHelper.getWritableDatabase().update(table, values, where, whereArgs);
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				// The same count-based suffix applies here. For example, three updated
				// user_details rows notify the users content URI followed by /3.
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_USERS.toString() + "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

			case DataProvider.QUERY_MASTER_EVENT_IDS: {
				String table = "master_event_ids";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				rowsUpdated = localSQLiteDatabase.update(table, values, where, whereArgs);
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_MASTER_EVENTS.toString()
								+ "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

			case DataProvider.QUERY_NEWS: {
				String table = "news";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				rowsUpdated = localSQLiteDatabase.update(table, values, where, whereArgs);
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_NEWS.toString() + "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

			case DataProvider.QUERY_LIST_OF_ATTENDEES: {
				String table = "list_of_attendees";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				rowsUpdated = localSQLiteDatabase.update(table, values, where, whereArgs);
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_LIST_OF_ATTENDEES.toString()
								+ "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

			case DataProvider.QUERY_FOODMENU: {
				String table = "foodmenu";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				rowsUpdated = localSQLiteDatabase.update(table, values, where, whereArgs);
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_FOODMENU.toString() + "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

			case DataProvider.QUERY_PRIVILEGE_GUEST: {
				String table = "privilege_guest";
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				rowsUpdated = localSQLiteDatabase.update(table, values, where, whereArgs);
				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_PRIVILEGE_GUEST.toString() + "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

			case DataProvider.QUERY_FAMILY_MEMBERS: {
				SQLiteDatabase localSQLiteDatabase = this.mHelper.getWritableDatabase();
				String table = "family_members";
				rowsUpdated = localSQLiteDatabase.update(table, values, where, whereArgs);

				if (rowsUpdated == 0) {
					throw new SQLiteException("Update error:" + uri);
				}
				getContext().getContentResolver().notifyChange(
						Uri.parse(DataProviderContract.CONTENT_URI_TABLE_FAMILY_MEMBERS.toString() + "/" + Long.toString(rowsUpdated)), null);
				return rowsUpdated;
			}

		}
		// Reached only for a code with no case above. No update runs and no observer is notified.
		return -1;
	}


	// PUBLIC DATABASE METHODS

	public void resetDatabase() {
		// Closing the old helper also closes its open database. The new helper opens a fresh
		// connection on its next getReadableDatabase or getWritableDatabase call. This method
		// drops no table and deletes no file, so rows already stored are still there after the
		// reset.
		mHelper.close();
		mHelper = new DataProviderHelper(getContext()) {
		};
	}


	static {
		// Instantiate UriMatcher
		sUriMatcher = new UriMatcher(0);
		// Add the URIs of the tables and their matches to the UriMatcher
		sUriMatcher.addURI("com.peldavel", "events_list",
				DataProvider.QUERY_EVENT_LIST);
		sUriMatcher.addURI("com.peldavel", "user_details",
				DataProvider.QUERY_USER_LIST);
		sUriMatcher.addURI("com.peldavel", "master_event_ids",
				DataProvider.QUERY_MASTER_EVENT_IDS);
		sUriMatcher.addURI("com.peldavel", "news",
				DataProvider.QUERY_NEWS);
		sUriMatcher.addURI("com.peldavel", "list_of_attendees",
				DataProvider.QUERY_LIST_OF_ATTENDEES);
		sUriMatcher.addURI("com.peldavel", "foodmenu",
				DataProvider.QUERY_FOODMENU);
		sUriMatcher.addURI("com.peldavel", "privilege_guest",
				DataProvider.QUERY_PRIVILEGE_GUEST);
		sUriMatcher.addURI("com.peldavel", "family_members",
				DataProvider.QUERY_FAMILY_MEMBERS);

		// Instantiate MIME types
		sMimeTypes = new SparseArray<String>();
		// Only events_list is typed as a directory with cursor.dir. The other seven are registered
		// with the single-item prefix cursor.item.
		sMimeTypes.put(DataProvider.QUERY_EVENT_LIST, "vnd.android.cursor.dir/vnd.com.peldavel.events_list");
		sMimeTypes.put(DataProvider.QUERY_USER_LIST, "vnd.android.cursor.item/vnd.com.peldavel.user_details");
		sMimeTypes.put(DataProvider.QUERY_MASTER_EVENT_IDS, "vnd.android.cursor.item/vnd.com.peldavel.master_event_ids");
		sMimeTypes.put(DataProvider.QUERY_NEWS, "vnd.android.cursor.item/vnd.com.peldavel.news");
		sMimeTypes.put(DataProvider.QUERY_LIST_OF_ATTENDEES, "vnd.android.cursor.item/vnd.com.peldavel.list_of_attendees");
		sMimeTypes.put(DataProvider.QUERY_FOODMENU, "vnd.android.cursor.item/vnd.com.peldavel.foodmenu");
		sMimeTypes.put(DataProvider.QUERY_PRIVILEGE_GUEST, "vnd.android.cursor.item/vnd.com.peldavel.privilege_guest");
		sMimeTypes.put(DataProvider.QUERY_FAMILY_MEMBERS, "vnd.android.cursor.item/vnd.com.peldavel.family_members");
	}


}

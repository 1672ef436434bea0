package com.utils;

/**
 * The event and user this run works on, copied from the "PREFS_USER" preferences when an event is
 * picked and at every process start (MainApplication), and the fixed values they are compared with.
 */
public class Constants {

    // Values of the server's "template" field.
    public static final String TEMPLATE_KEY_TEMPLATE1 = "1";
    public static final String TEMPLATE_KEY_TEMPLATE2 = "2";
    public static final String TEMPLATE_KEY_TEMPLATE3 = "3";

    // Values of the server's "package" field, compared after toLowerCase().
    public static final String PACKAGE_NAME_KEY_SILVER = "silver";
    public static final String PACKAGE_NAME_KEY_GOLD = "gold";
    public static final String PACKAGE_NAME_KEY_PLATINUM = "platinum";
    public static final String PACKAGE_NAME_KEY_DIAMOND = "diamond";

    // Titles of the result dialogs.
    public static final String SUCCESS = "Success";
    public static final String FAILURE = "Failure";

    /**
     * Null until set. A null USER_ID means the user has not registered yet.
     */
    public static String USER_ID;
    public static String MASTER_EVENT_ID;
    public static String PACKAGE_NAME;
    public static String TEMPLATE;
    public static String COLOR_CODE;
    public static String COLOR_TEXTVIEW;
    public static String COLOR_INVITATION_TEXT;

    /**
     * "1" for a privileged guest. The dashboard copies it from "MyPrefsFileOld" ("is_privilege",
     * default ""); it starts as "" too, as the travel screens compare it with equals.
     */
    public static String IS_PRIVILEGE_GUEST = "";
}

/*
 * Groups app-wide static settings: non-final string fields that any code can reassign at runtime,
 * plus two final constants.
 */
package com.brivirix.apkzep.utils;

public class ConstantValues {

    // Channels source

    public static String demo_txt = "";
    public static String demo_m3u = "";

    //CPA Lockers

    public static String cpaLocker_url = "";
    public static String cpaOffer_url = "";
    public static String cpaSuccess_url = "";
    public static String cpaMsg_txt = "";


    // Facebook page URL

    public static String fBook_url = "";

    public static String tTok_url = "";
    public static String tGram_url = "";

    // Other apps details

    public static String mApps_url = "";
    public static String mApps_txt = "";

    public static String cpaCat_title_1 = "";
    public static String cpaCat_title_2 = "";
    public static String cpaCat_title_3 = "";
    public static String cpaCat_title_4 = "";
    public static String cpaCat_title_5 = "";

    /**
     * Final, and its value equals its own name.
     */
    public static final String prefIPTVList = "prefIPTVList";

    /**
     * Final and false, so it cannot be switched on at runtime.
     */
    public static final boolean ENABLE_LOOPING_MODE = false;

}

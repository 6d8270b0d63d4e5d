/*
 * Central store of app-wide values: preference key strings, request codes, cache directory paths,
 * database version numbers, party labels and every server URL. Most URLs are built by
 * concatenating onto WEB_URL and then API_HOST, so the static fields depend on their textual
 * order. Because these URL fields are not final, reassigning WEB_URL later does not change strings
 * already derived from it.
 */
package com.pelretor.tiaojiebao;

import android.util.Xml;

public final class Constants {
	public static final class SPkeys {

        public static final String KEY_USER = "key_user";

        public static final String KEY_TOKEN = "key_token";

        public static final String KEY_LAST_RX_TIME = "key_time";
    }

    public static final class Application {

        /**
         * Request codes are all distinct from one another; a new code must also differ from every
         * existing one so results stay distinguishable.
         */
        public static final int REQUEST_CODE_LAUNCH_USER = 0x81B0;
        public static final int REQUEST_CODE_LAUNCH_MAIN = 0x8214;
        public static final int REQUEST_CODE_LAUNCH_REG = 0x8278;
        public static final int REQUEST_CODE_LAUNCH_INFO = 0x8279;


        public static final int REQUEST_CODE_TAKE_PHOTO = 0x7F80;

        public static final int REQUEST_CODE_PICK_PHOTO = 0x7F94;

        public static final int REQUEST_CODE_CROP = 0x7FA8;

    }

    /**
     * Private constructor: the class holds only static members and is not instantiated.
     */
    private Constants() {
    }

    /**
     * Relative paths; the temp and image directories nest under CACHE_DIR, so changing it moves
     * all three.
     */
    public static final String CACHE_DIR = "ParkingSys/caches";

    public static final String CACHE_DIR_TEMP = CACHE_DIR + "/temp";

    public static final String CACHE_DIR_IMAGE = CACHE_DIR + "/images";

    public static final int LOCAL_DB_VER = 1;// SQLite DB(local cache)

    public static String WEB_URL_RELEASE = "http://mediation.example:81/app";

    /**
     * Every URL below that concatenates WEB_URL captures its value when the class is initialized.
     */
    public static String WEB_URL = WEB_URL_RELEASE;

    /**
     * Operation names are appended directly after mode=, so each ApiService entry is API_HOST plus
     * an operation name.
     */
    public static String API_HOST = WEB_URL + "/interface/mobile_public.ashx?mode=";

    /**
     * Ends with an empty token= parameter, so a token must be appended to complete the URL.
     */
    public static String QA_URL = WEB_URL + "/web/question_answer.html#/qa_info_list?mode=public&token=";

    /** The Q&A page QuestionAnwserActivity loads. */
    public static String QA_ANSWER_URL = "http://203.0.113.15:8000/jgmanager/web/answer.html#/answerList";

    /** Poster pages; WebViewActivity appends "&t=...", so each already holds a query. */
    public static String FAZHIPUDONG_URL = WEB_URL + "/web/fazhipudong.html?mode=public";

    public static String GONGZHENG_URL = WEB_URL + "/web/gongzheng.html?mode=public";

    public static String API_HOST_PIC = WEB_URL + "/park";

    public static String IMAGE_HOST = WEB_URL + "/avator";

    public static final Xml.Encoding DEFAULT_ENCODING = Xml.Encoding.UTF_8;

    public static int SERVER_DB_VER = 1;// server DB

    /**
     * Ten party labels in their fixed ordinal sequence; index i labels the (i+1)th party, up to
     * index 9.
     */
    public static final String CAST[] = {
            "甲方", "乙方", "丙方",
            "丁方", "戊方", "己方",
            "庚方", "辛方", "壬方", "癸方"};

    /**
     * As a nested class, ApiService is initialized on first use and reads API_HOST at that moment;
     * its fields are not final, so each can also be replaced individually.
     */
    public static final class ApiService {

        public static String GET_ST_DEPT_XZ_LIST = API_HOST + "get_st_dept_xz_list";
        public static String GET_DEPT_SP_SYS_LIST_LIKE_SP_SYS = API_HOST + "get_dept_sp_sys_list_like_sp_sys";
        public static String GET_DEPT_SP_SYS_LIST_BY_LON_AND_LAT = API_HOST + "get_dept_sp_sys_list_by_lon_and_lat";
        public static String MAKE_DISPUTE_SCORE = API_HOST + "make_dispute_score";
        public static String GET_APPLY_USER_FINISH_DISPUTE = API_HOST + "get_apply_user_finish_dispute";
        public static String GET_PUBLIC_INFO_LIST_BY_CODE = API_HOST + "get_public_info_list_by_code";

        public static String CHK_LOGIN_NAME = API_HOST + "chk_login_name";
        public static String MAKE_PHONE_VALIDATE_CODE = API_HOST + "make_phone_validate_code";
        public static String USER_REG = API_HOST + "user_reg";
        public static String USER_LOGIN = API_HOST + "user_login";
        public static String GET_USER_INFO_BY_TOKEN = API_HOST + "get_user_info_by_token";
        public static String USER_PWD_CHG_BY_TOKEN = API_HOST + "user_pwd_chg_by_token";
        public static String USER_INFO_CHG_BY_TOKEN = API_HOST + "user_info_chg_by_token";
        public static String USER_LOGOUT = API_HOST + "user_logout";


        public static String GET_XZ_TREE = API_HOST + "get_xz_tree";
        public static String GET_TJ_CLASS_LIST = API_HOST + "get_tj_class_list";
        public static String GET_USER_MSG_BY_LASTTIME = API_HOST + "get_user_msg_by_lasttime";
        public static String GET_PUBLIC_INFO_BY_CLASS = API_HOST + "get_public_info_by_class";
        public static String ADD_APPLY_DISPUTE_INFO = API_HOST + "add_apply_dispute_info";
        public static String GET_APPLY_DISPUTE_LIST_BY_TOKEN = API_HOST + "get_apply_dispute_list_by_token";
        public static String GET_SERVICE_POINTS_LIST = API_HOST + "get_service_points_list";
        public static String GET_CAROUSEL_FIGURE_LIST = API_HOST + "get_carousel_figure_list";
        public static String PERSONAL_GET_PHOTO_BY_ID = API_HOST + "personal_get_photo_by_id";
        public static String GET_SERVICE_POINTS_LIST_BY_TYPE = API_HOST + "get_service_points_list_by_type";
        public static String GET_MEDIATOR_LIST = API_HOST + "get_mediator_list";
        public static String USER_MAKE_DISPUTE_SCORE = API_HOST + "user_make_dispute_score";
    }

}

/*
 * Gathers app-wide settings as companion-object values: a log tag, ad-type codes, app and slot IDs
 * for the GDT and CSJ ad SDKs, shared-preference keys, and limits for a GDT video duration
 * setting. These are plain val, not const val, so Java code reads them through Constant.Companion
 * getters.
 */
package com.brivanor.android.locationcheater

class Constant {
    companion object {
        val LOG_TAG = "locationCheater"
        /**
         * All three ad-type defaults hold the same code, 11.
         */
        val DEFAULT_SPLASH_AD_TYPE = 11
        val DEFAULT_INTER_AD_TYPE = 11
        val DEFAULT_BANNER_AD_TYPE = 11
        val DEFAULT_GDT_APPID = "YOUR_GDT_APP_ID"
        val DEFAULT_GDT_SPLASH_POSITION_ID = "YOUR_GDT_SPLASH_POSITION_ID"
        val DEFAULT_GDT_INTER_POSITION_ID = "YOUR_GDT_INTER_POSITION_ID"
        val DEFAULT_GDT_BANNER_POSITION_ID = "YOUR_GDT_BANNER_POSITION_ID"
        val DEFAULT_CSJ_APPID = "YOUR_CSJ_APP_ID"
        val DEFAULT_CSJ_SPLASH_POSITION_ID = "YOUR_CSJ_SPLASH_POSITION_ID"
        val DEFAULT_CSJ_INTER_POSITION_ID = "YOUR_CSJ_INTER_POSITION_ID"
        val DEFAULT_CSJ_BANNER_POSITION_ID = "YOUR_CSJ_BANNER_POSITION_ID"
        val SHARED_PREFERENCE_KEY_ACCEPT_USER_AGREEMENT = "key_accept_user_agreement_v7"
        val SHARED_PREFERENCE_KEY_NOTICE_NOT_SHOW_AGAIN = "notice_not_show_again_"
        /**
         * Lower limit of the GDT video duration range; the upper limit follows.
         */
        val GDT_AD_VIDEO_DURATION_SETTING_MIN = 5;
        val GDT_AD_VIDEO_DURATION_SETTING_MAX = 60;
    }

}

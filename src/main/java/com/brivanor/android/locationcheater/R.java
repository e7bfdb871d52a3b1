package com.brivanor.android.locationcheater;

public final class R {

    public static final class attr {
        public static int fullscreenBackgroundColor = 2130903540;
        public static int fullscreenTextColor = 2130903541;

        private attr() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int black_overlay = 2131034146;
        public static int bottom_menu_divider_color = 2131034147;
        public static int bottom_radio_text_highlight = 2131034148;
        public static int colorAccent = 2131034161;
        public static int colorPrimary = 2131034162;
        public static int colorPrimaryDark = 2131034163;
        public static int deep_skyblue = 2131034164;
        public static int dialog_bg_color = 2131034203;
        public static int dialog_divider_color = 2131034204;
        public static int dialog_text_color = 2131034205;
        public static int grey = 2131034215;
        public static int light_blue_600 = 2131034218;
        public static int light_blue_900 = 2131034219;
        public static int light_blue_A200 = 2131034220;
        public static int light_blue_A400 = 2131034221;
        public static int purple_200 = 2131034752;
        public static int purple_500 = 2131034753;
        public static int purple_700 = 2131034754;
        public static int red = 2131034755;
        public static int teal_200 = 2131034768;
        public static int teal_700 = 2131034769;
        public static int toolbar_bg = 2131034770;
        public static int white = 2131034847;

        private color() {
        }
    }

    public static final class dimen {
        public static int bottom_tab_font_size = 2131099730;
        public static int bottom_tab_padding_drawable = 2131099731;
        public static int bottom_tab_padding_up = 2131099732;
        public static int fab_margin = 2131099795;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int action_icon_geolocation = 2131165304;
        public static int add_item = 2131165305;
        public static int app_icon = 2131165306;
        public static int app_list = 2131165307;
        public static int background_circle = 2131165310;
        public static int bottom_icon_add_favorite = 2131165313;
        public static int bottom_icon_favorite = 2131165314;
        public static int bottom_icon_list = 2131165315;
        public static int bottom_icon_state_off = 2131165316;
        public static int bottom_icon_state_on = 2131165317;
        public static int bottom_rounded_corners = 2131165318;
        public static int button_rounded_corners_in_dialog = 2131165327;
        public static int button_rounded_corners_in_dialog_red = 2131165446;
        public static int divider = 2131165333;
        public static int drawer_icon_help = 2131165334;
        public static int drawer_icon_info = 2131165335;
        public static int drawer_icon_map = 2131165336;
        public static int drawer_icon_shield = 2131165337;
        public static int drawer_icon_signing = 2131165338;
        public static int edit_text_border = 2131165339;
        public static int home_btn_bg = 2131165342;
        public static int home_btn_bg_s = 2131165343;
        public static int ic_launcher_background = 2131165348;
        public static int ic_launcher_foreground = 2131165349;
        public static int list_divider = 2131165358;
        public static int location_favorites = 2131165361;
        public static int notification_icon = 2131165428;
        public static int plus = 2131165434;
        public static int recyclerview_divider = 2131165435;
        public static int recyclerview_divider_layer = 2131165436;
        public static int remove = 2131165437;
        public static int shape_round = 2131165438;
        public static int splash_page = 2131165439;
        public static int splash_page_bottom_background = 2131165440;
        public static int top_rounded_corners = 2131165444;
        public static int transparent = 2131165445;

        private drawable() {
        }
    }

    public static final class id {
        public static int about_fragment = 2131230734;
        public static int action_homeFragment_to_helpFragment = 2131231332;
        public static int ad_container = 2131230791;
        public static int addApp_btn = 2131230793;
        public static int addApp_image = 2131230794;
        public static int addApp_name = 2131230795;
        public static int add_app = 2131230796;
        public static int add_favorites_address = 2131230797;
        public static int add_favorites_latitude = 2131230798;
        public static int add_favorites_longitude = 2131230799;
        public static int appList_image = 2131230810;
        public static int appList_name = 2131230811;
        public static int appList_remove = 2131230812;
        public static int app_bar_main = 2131230813;
        public static int app_icon = 2131230814;
        public static int app_name = 2131230815;
        public static int app_version = 2131230816;
        public static int bottom_menu_add_favorites = 2131230831;
        public static int bottom_menu_apps = 2131230832;
        public static int bottom_menu_favorites = 2131230833;
        public static int bottom_menu_help = 2131231333;
        public static int bottom_menu_onoff = 2131230834;
        public static int btn_accept = 2131230839;
        public static int btn_cancel = 2131230840;
        public static int btn_launch = 2131231334;
        public static int btn_ok = 2131230841;
        public static int btn_refuse = 2131230842;
        public static int checkbox_accept_all = 2131230858;
        public static int checkbox_not_show = 2131230859;
        public static int content_layout = 2131230876;
        public static int content_main = 2131230877;
        public static int dialog_header = 2131230903;
        public static int drawer_layout = 2131230919;
        public static int emptyView = 2131230928;
        public static int geoLocation_cancel = 2131230953;
        public static int geoLocation_add_favorites = 2131231335;
        public static int geoLocation_latitude = 2131230954;
        public static int geoLocation_longitude = 2131230955;
        public static int geoLocation_ok = 2131230956;
        public static int help_fragment = 2131230966;
        public static int help_real_tab_content = 2131230967;
        public static int important_notice_text = 2131230980;
        public static int location_favorites_item_latitude_content = 2131231007;
        public static int location_favorites_item_latitude_title = 2131231008;
        public static int location_favorites_item_longitude_content = 2131231009;
        public static int location_favorites_item_longitude_title = 2131231010;
        public static int location_favorites_item_remove = 2131231011;
        public static int location_favorites_item_text = 2131231012;
        public static int main_radio = 2131231015;
        public static int main_search = 2131231016;
        public static int map_fragment = 2131231017;
        public static int nav_graph = 2131231079;
        public static int nav_host_fragment = 2131231080;
        public static int nav_view = 2131231082;
        public static int privacy_policy_fragment = 2131231123;
        public static int recyclerView = 2131231135;
        public static int recycler_view = 2131231136;
        public static int search_bar = 2131231156;
        public static int splash_bottom = 2131231201;
        public static int splash_container = 2131231202;
        public static int toolbar = 2131231260;
        public static int toolbarLayout = 2131231261;
        public static int top_divider = 2131231264;
        public static int update_bottom_layout = 2131231308;
        public static int update_button_cancel = 2131231309;
        public static int update_button_confirm = 2131231310;
        public static int update_content_content = 2131231311;
        public static int update_content_title = 2131231312;
        public static int update_divider = 2131231313;
        public static int update_title = 2131231314;
        public static int update_version_number_content = 2131231315;
        public static int update_version_number_title = 2131231316;
        public static int update_version_size_content = 2131231317;
        public static int update_version_size_title = 2131231318;
        public static int user_agreement_fragment = 2131231320;
        public static int user_agreement_text = 2131231321;
        public static int webview = 2131231331;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_add_app = 2131427356;
        public static int activity_app_list = 2131427357;
        public static int activity_favorites = 2131427358;
        public static int activity_input_geo_location = 2131427359;
        public static int activity_main = 2131427360;
        public static int activity_splash = 2131427361;
        public static int activity_webview = 2131427362;
        public static int add_favorites_view = 2131427363;
        public static int addapp_listview_item = 2131427364;
        public static int app_bar_main = 2131427365;
        public static int applist_empty_view = 2131427366;
        public static int applist_listview_item = 2131427367;
        public static int content_main = 2131427368;
        public static int favorite_list_empty_view = 2131427385;
        public static int favorite_recyclerview_item = 2131427386;
        public static int fragment_about = 2131427387;
        public static int fragment_faq = 2131427388;
        public static int fragment_help = 2131427389;
        public static int fragment_home = 2131427467;
        public static int fragment_instruction = 2131427390;
        public static int fragment_map = 2131427391;
        public static int fragment_privacy_policy = 2131427392;
        public static int fragment_user_agreement = 2131427393;
        public static int notice = 2131427446;
        public static int toolbar = 2131427458;
        public static int update_dialog = 2131427465;
        public static int user_agreement_notice = 2131427466;

        private layout() {
        }
    }

    public static final class menu {
        public static int drawer_menu = 2131558400;
        public static int main_menu = 2131558401;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;
        public static int launcher = 2131623938;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {
        }
    }

    public static final class string {
        public static int I_got_it = 2131886080;
        public static int accept_all_terms = 2131886108;
        public static int add_favorites_latitude = 2131886109;
        public static int add_favorites_longitude = 2131886110;
        public static int add_favorites_name = 2131886111;
        public static int agree = 2131886112;
        public static int android_10_shut_down_network_positioning = 2131886113;
        public static int app_name = 2131886115;
        public static int app_slogan = 2131886116;
        public static int applist_empty_text = 2131886118;
        public static int bottom_menu_add_favorites = 2131886119;
        public static int bottom_menu_apps = 2131886120;
        public static int bottom_menu_favorites = 2131886121;
        public static int bottom_menu_onoff = 2131886122;
        public static int cannot_switch_map = 2131886129;
        public static int click_start_button = 2131886134;
        public static int click_start_button2 = 2131886489;
        public static int click_to_skip = 2131886135;
        public static int current_coordinate = 2131886136;
        public static int decide_later = 2131886137;
        public static int do_not_show_again = 2131886138;
        public static int drawer_close = 2131886139;
        public static int drawer_open = 2131886140;
        public static int email = 2131886141;
        public static int exit_tips = 2131886144;
        public static int faq = 2131886148;
        public static int favorite_list_empty_text = 2131886149;
        public static int go_to_settings = 2131886150;
        public static int important_notice_title = 2131886153;
        public static int input_app_name = 2131886154;
        public static int input_name = 2131886155;
        public static int instructions = 2131886156;
        public static int latitude_input_error = 2131886158;
        public static int latitude_range = 2131886159;
        public static int launch = 2131886490;
        public static int location_locked = 2131886162;
        public static int location_unlocked = 2131886163;
        public static int longitude_input_error = 2131886164;
        public static int longitude_range = 2131886165;
        public static int map_load_fails = 2131886177;
        public static int nav_item_about = 2131886264;
        public static int nav_item_help = 2131886265;
        public static int nav_item_map = 2131886266;
        public static int network_unavailable = 2131886267;
        public static int new_version_found = 2131886268;
        public static int new_version_number = 2131886269;
        public static int new_version_size = 2131886270;
        public static int not_yet_install_app = 2131886271;
        public static int privacy_policy = 2131886277;
        public static int program_starting_words = 2131886278;
        public static int program_stopping_words = 2131886279;
        public static int query_add_location = 2131886280;
        public static int query_quit = 2131886281;
        public static int refuse = 2131886282;
        public static int request_permissions = 2131886283;
        public static int search = 2131886284;
        public static int set_already = 2131886289;
        public static int stop = 2131886491;
        public static int stop_program_then_jump_place = 2131886293;
        public static int suggestion_feedback_content = 2131886294;
        public static int suggestion_feedback_title = 2131886295;
        public static int tick_user_agreement_checkbox = 2131886296;
        public static int title_activity_add_app = 2131886297;
        public static int title_activity_app_list = 2131886298;
        public static int title_activity_favorites = 2131886299;
        public static int title_activity_input_geo_location = 2131886300;
        public static int title_launch_mock_location = 2131886301;
        public static int title_quit = 2131886302;
        public static int turn_off_network_positioning_text = 2131886476;
        public static int turn_off_network_positioning_title = 2131886477;
        public static int turn_on_mock_location = 2131886478;
        public static int unlock_current_location = 2131886479;
        public static int unlock_notice = 2131886480;
        public static int update_at_once = 2131886481;
        public static int update_content = 2131886482;
        public static int update_downloading = 2131886483;
        public static int update_system_app_alert_text = 2131886484;
        public static int update_system_app_alert_title = 2131886485;
        public static int user_agreement = 2131886486;
        public static int user_notice_text = 2131886487;
        public static int user_notice_title = 2131886488;

        private string() {
        }
    }

    public static final class style {
        public static int AppDialogTheme = 2131951626;
        public static int AppTheme = 2131951627;
        public static int AppTheme_AppBarOverlay = 2131951628;
        public static int DrawerArrowStyle = 2131951910;
        public static int MyDarkToolbarStyle = 2131951940;
        public static int ThemeOverlay_LocationCheater_FullscreenContainer = 2131952267;
        public static int Theme_AppCompat_Light_NoActionBar = 2131952169;
        public static int Theme_LocationCheater = 2131952179;
        public static int Theme_LocationCheater_AppBarOverlay = 2131952180;
        public static int Theme_LocationCheater_NoActionBar = 2131952181;
        public static int Theme_LocationCheater_PopupOverlay = 2131952182;
        public static int Widget_Theme_LocationCheater_ActionBar_Fullscreen = 2131952741;
        public static int Widget_Theme_LocationCheater_ButtonBar_Fullscreen = 2131952742;
        public static int dialogTransparent = 2131952745;
        public static int main_tab_bottom = 2131952748;

        private style() {
        }
    }

    public static final class styleable {
        public static int FullscreenAttrs_fullscreenBackgroundColor = 0;
        public static int FullscreenAttrs_fullscreenTextColor = 1;
        public static int[] FullscreenAttrs = {2130903540, 2130903541};

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;

        private xml() {
        }
    }

    private R() {
    }
}

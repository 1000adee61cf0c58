package kr.co.torlenia.shippuden_en;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int imageAspectRatio=0x7f010004;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int circleCrop=0x7f010005;
        public static final int buttonSize=0x7f010006;
        public static final int colorScheme=0x7f010007;
        public static final int scopeUris=0x7f010008;
    }
    public static final class color {
        public static final int common_action_bar_splitter = 0x7f070000;
        public static final int common_google_signin_btn_text_dark = 0x7f070011;
        public static final int common_google_signin_btn_text_dark_default = 0x7f070001;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070002;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070003;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070004;
        public static final int common_google_signin_btn_text_light = 0x7f070012;
        public static final int common_google_signin_btn_text_light_default = 0x7f070005;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070006;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070007;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070008;
        public static final int common_plus_signin_btn_text_dark = 0x7f070013;
        public static final int common_plus_signin_btn_text_dark_default = 0x7f070009;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f07000a;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f07000b;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f07000c;
        public static final int common_plus_signin_btn_text_light = 0x7f070014;
        public static final int common_plus_signin_btn_text_light_default = 0x7f07000d;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f07000e;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f07000f;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f070010;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int az_list_bt_free = 0x7f020000;
        public static final int az_list_bt_install = 0x7f020001;
        public static final int az_list_bt_pay = 0x7f020002;
        public static final int az_list_bt_web = 0x7f020003;
        public static final int common_full_open_on_phone = 0x7f020004;
        public static final int common_google_signin_btn_icon_dark = 0x7f020005;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f020006;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f020007;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f020008;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f020009;
        public static final int common_google_signin_btn_icon_light = 0x7f02000a;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f02000b;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f02000c;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f02000d;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f02000e;
        public static final int common_google_signin_btn_text_dark = 0x7f02000f;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f020010;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f020011;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f020012;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f020013;
        public static final int common_google_signin_btn_text_light = 0x7f020014;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f020015;
        public static final int common_google_signin_btn_text_light_focused = 0x7f020016;
        public static final int common_google_signin_btn_text_light_normal = 0x7f020017;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f020018;
        public static final int common_ic_googleplayservices = 0x7f020019;
        public static final int common_plus_signin_btn_icon_dark = 0x7f02001a;
        public static final int common_plus_signin_btn_icon_dark_disabled = 0x7f02001b;
        public static final int common_plus_signin_btn_icon_dark_focused = 0x7f02001c;
        public static final int common_plus_signin_btn_icon_dark_normal = 0x7f02001d;
        public static final int common_plus_signin_btn_icon_dark_pressed = 0x7f02001e;
        public static final int common_plus_signin_btn_icon_light = 0x7f02001f;
        public static final int common_plus_signin_btn_icon_light_disabled = 0x7f020020;
        public static final int common_plus_signin_btn_icon_light_focused = 0x7f020021;
        public static final int common_plus_signin_btn_icon_light_normal = 0x7f020022;
        public static final int common_plus_signin_btn_icon_light_pressed = 0x7f020023;
        public static final int common_plus_signin_btn_text_dark = 0x7f020024;
        public static final int common_plus_signin_btn_text_dark_disabled = 0x7f020025;
        public static final int common_plus_signin_btn_text_dark_focused = 0x7f020026;
        public static final int common_plus_signin_btn_text_dark_normal = 0x7f020027;
        public static final int common_plus_signin_btn_text_dark_pressed = 0x7f020028;
        public static final int common_plus_signin_btn_text_light = 0x7f020029;
        public static final int common_plus_signin_btn_text_light_disabled = 0x7f02002a;
        public static final int common_plus_signin_btn_text_light_focused = 0x7f02002b;
        public static final int common_plus_signin_btn_text_light_normal = 0x7f02002c;
        public static final int common_plus_signin_btn_text_light_pressed = 0x7f02002d;
        public static final int ic_launcher = 0x7f02002e;
        public static final int ic_plusone_medium_off_client = 0x7f02002f;
        public static final int ic_plusone_small_off_client = 0x7f020030;
        public static final int ic_plusone_standard_off_client = 0x7f020031;
        public static final int ic_plusone_tall_off_client = 0x7f020032;
        public static final int notice0 = 0x7f020033;
        public static final int notice1 = 0x7f020034;
        public static final int notice2 = 0x7f020035;
        public static final int notice_bt0 = 0x7f020036;
        public static final int notice_bt1 = 0x7f020037;
    }
    public static final class id {
        public static final int action_settings = 0x7f0b000b;
        public static final int adjust_height = 0x7f0b0000;
        public static final int adjust_width = 0x7f0b0001;
        public static final int auto = 0x7f0b0006;
        public static final int btnChange = 0x7f0b0009;
        public static final int dark = 0x7f0b0007;
        public static final int editText = 0x7f0b000a;
        public static final int icon_only = 0x7f0b0003;
        public static final int light = 0x7f0b0008;
        public static final int none = 0x7f0b0002;
        public static final int standard = 0x7f0b0004;
        public static final int wide = 0x7f0b0005;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f080000;
    }
    public static final class layout {
        public static final int edittext = 0x7f030000;
    }
    public static final class menu {
        public static final int url_image = 0x7f0a0000;
    }
    public static final class raw {
        public static final int bgm_00 = 0x7f040000;
        public static final int bgm_01 = 0x7f040001;
        public static final int bgm_02 = 0x7f040002;
        public static final int bgm_03 = 0x7f040003;
        public static final int bgm_04 = 0x7f040004;
        public static final int eff00 = 0x7f040005;
        public static final int eff01 = 0x7f040006;
        public static final int eff02 = 0x7f040007;
        public static final int eff03 = 0x7f040008;
        public static final int eff04 = 0x7f040009;
        public static final int eff05 = 0x7f04000a;
        public static final int eff06 = 0x7f04000b;
        public static final int eff07 = 0x7f04000c;
        public static final int eff08 = 0x7f04000d;
        public static final int eff09 = 0x7f04000e;
        public static final int eff10 = 0x7f04000f;
        public static final int eff11 = 0x7f040010;
        public static final int eff12 = 0x7f040011;
        public static final int eff13 = 0x7f040012;
        public static final int eff14 = 0x7f040013;
        public static final int gtm_analytics = 0x7f040014;
        public static final int voiice_00 = 0x7f040015;
        public static final int voiice_01 = 0x7f040016;
        public static final int voiice_02 = 0x7f040017;
        public static final int voiice_03 = 0x7f040018;
        public static final int voiice_04 = 0x7f040019;
        public static final int voiice_05 = 0x7f04001a;
        public static final int voiice_06 = 0x7f04001b;
        public static final int voiice_07 = 0x7f04001c;
        public static final int voiice_08 = 0x7f04001d;
        public static final int voiice_09 = 0x7f04001e;
        public static final int voiice_10 = 0x7f04001f;
        public static final int voiice_11 = 0x7f040020;
        public static final int voiice_12 = 0x7f040021;
        public static final int voiice_13 = 0x7f040022;
        public static final int voiice_14 = 0x7f040023;
        public static final int voiice_15 = 0x7f040024;
        public static final int voiice_16 = 0x7f040025;
        public static final int voiice_17 = 0x7f040026;
        public static final int voiice_18 = 0x7f040027;
        public static final int voiice_19 = 0x7f040028;
        public static final int voiice_20 = 0x7f040029;
        public static final int voiice_21 = 0x7f04002a;
        public static final int voiice_22 = 0x7f04002b;
        public static final int voiice_23 = 0x7f04002c;
        public static final int voiice_24 = 0x7f04002d;
        public static final int voiice_25 = 0x7f04002e;
        public static final int voiice_26 = 0x7f04002f;
        public static final int voiice_27 = 0x7f040030;
        public static final int voiice_28 = 0x7f040031;
        public static final int voiice_29 = 0x7f040032;
        public static final int voiice_30 = 0x7f040033;
        public static final int voiice_31 = 0x7f040034;
        public static final int voiice_32 = 0x7f040035;
        public static final int voiice_33 = 0x7f040036;
        public static final int voiice_34 = 0x7f040037;
        public static final int voiice_35 = 0x7f040038;
        public static final int voiice_36 = 0x7f040039;
        public static final int voiice_37 = 0x7f04003a;
        public static final int voiice_38 = 0x7f04003b;
        public static final int voiice_39 = 0x7f04003c;
        public static final int voiice_40 = 0x7f04003d;
        public static final int voiice_41 = 0x7f04003e;
        public static final int voiice_42 = 0x7f04003f;
        public static final int voiice_43 = 0x7f040040;
        public static final int voiice_44 = 0x7f040041;
        public static final int voiice_45 = 0x7f040042;
        public static final int voiice_op = 0x7f040043;
    }
    public static final class string {
        public static final int accept = 0x7f05001d;
        public static final int achievement00 = 0x7f05001e;
        public static final int achievement01 = 0x7f05001f;
        public static final int achievement02 = 0x7f050020;
        public static final int achievement03 = 0x7f050021;
        public static final int achievement04 = 0x7f050022;
        public static final int achievement05 = 0x7f050023;
        public static final int achievement06 = 0x7f050024;
        public static final int achievement07 = 0x7f050025;
        public static final int achievement08 = 0x7f050026;
        public static final int achievement09 = 0x7f050027;
        public static final int achievement10 = 0x7f050028;
        public static final int achievement11 = 0x7f050029;
        public static final int achievement12 = 0x7f05002a;
        public static final int achievement13 = 0x7f05002b;
        public static final int achievement14 = 0x7f05002c;
        public static final int achievement15 = 0x7f05002d;
        public static final int achievement16 = 0x7f05002e;
        public static final int achievement17 = 0x7f05002f;
        public static final int achievement18 = 0x7f050030;
        public static final int achievement19 = 0x7f050031;
        public static final int achievement20 = 0x7f050032;
        public static final int achievement21 = 0x7f050033;
        public static final int achievement22 = 0x7f050034;
        public static final int achievement23 = 0x7f050035;
        public static final int achievement24 = 0x7f050036;
        public static final int achievement25 = 0x7f050037;
        public static final int achievement26 = 0x7f050038;
        public static final int action_settings = 0x7f050039;
        public static final int app_id = 0x7f05003a;
        public static final int app_misconfigured = 0x7f05003b;
        public static final int app_name = 0x7f05003c;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f05003d;
        public static final int auth_google_play_services_client_google_display_name = 0x7f05003e;
        public static final int billing_publickey0 = 0x7f05003f;
        public static final int billing_publickey1 = 0x7f050040;
        public static final int billing_publickey2 = 0x7f050041;
        public static final int common_google_play_services_api_unavailable_text = 0x7f050000;
        public static final int common_google_play_services_enable_button = 0x7f050001;
        public static final int common_google_play_services_enable_text = 0x7f050002;
        public static final int common_google_play_services_enable_title = 0x7f050003;
        public static final int common_google_play_services_install_button = 0x7f050004;
        public static final int common_google_play_services_install_text_phone = 0x7f050005;
        public static final int common_google_play_services_install_text_tablet = 0x7f050006;
        public static final int common_google_play_services_install_title = 0x7f050007;
        public static final int common_google_play_services_invalid_account_text = 0x7f050008;
        public static final int common_google_play_services_invalid_account_title = 0x7f050009;
        public static final int common_google_play_services_network_error_text = 0x7f05000a;
        public static final int common_google_play_services_network_error_title = 0x7f05000b;
        public static final int common_google_play_services_notification_ticker = 0x7f05000c;
        public static final int common_google_play_services_restricted_profile_text = 0x7f05000d;
        public static final int common_google_play_services_restricted_profile_title = 0x7f05000e;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f05000f;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f050010;
        public static final int common_google_play_services_unknown_issue = 0x7f050011;
        public static final int common_google_play_services_unsupported_text = 0x7f050012;
        public static final int common_google_play_services_unsupported_title = 0x7f050013;
        public static final int common_google_play_services_update_button = 0x7f050014;
        public static final int common_google_play_services_update_text = 0x7f050015;
        public static final int common_google_play_services_update_title = 0x7f050016;
        public static final int common_google_play_services_updating_text = 0x7f050017;
        public static final int common_google_play_services_updating_title = 0x7f050018;
        public static final int common_google_play_services_wear_update_text = 0x7f050019;
        public static final int common_open_on_phone = 0x7f05001a;
        public static final int common_signin_button_text = 0x7f05001b;
        public static final int common_signin_button_text_long = 0x7f05001c;
        public static final int create_calendar_message = 0x7f050042;
        public static final int create_calendar_title = 0x7f050043;
        public static final int decline = 0x7f050044;
        public static final int gamehelper_app_misconfigured = 0x7f050045;
        public static final int gamehelper_license_failed = 0x7f050046;
        public static final int gamehelper_sign_in_failed = 0x7f050047;
        public static final int gamehelper_unknown_error = 0x7f050048;
        public static final int hello_world = 0x7f050049;
        public static final int leaderboard_rank0 = 0x7f05004a;
        public static final int leaderboard_rank1 = 0x7f05004b;
        public static final int license_failed = 0x7f05004c;
        public static final int sign_in_failed = 0x7f05004d;
        public static final int store_picture_message = 0x7f05004e;
        public static final int store_picture_title = 0x7f05004f;
        public static final int title_activity_url_image = 0x7f050050;
        public static final int unknown_error = 0x7f050051;
        public static final int url_torlenia = 0x7f050052;
        public static final int url_port = 0x7f050053;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f090000;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
     @see #AdsAttrs_adSize
     @see #AdsAttrs_adSizes
     @see #AdsAttrs_adUnitId
     */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
      <p>This symbol is the offset where the {@link R.attr#adSize}
      attribute's value can be found in the {@link #AdsAttrs} array.
     */
        public static final int AdsAttrs_adSize = 0;
        /**
      <p>This symbol is the offset where the {@link R.attr#adSizes}
      attribute's value can be found in the {@link #AdsAttrs} array.
     */
        public static final int AdsAttrs_adSizes = 1;
        /**
      <p>This symbol is the offset where the {@link R.attr#adUnitId}
      attribute's value can be found in the {@link #AdsAttrs} array.
     */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView.
     @see #LoadingImageView_circleCrop
     @see #LoadingImageView_imageAspectRatio
     @see #LoadingImageView_imageAspectRatioAdjust
     */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
      <p>This symbol is the offset where the {@link R.attr#circleCrop}
      attribute's value can be found in the {@link #LoadingImageView} array.
     */
        public static final int LoadingImageView_circleCrop = 2;
        /**
      <p>This symbol is the offset where the {@link R.attr#imageAspectRatio}
      attribute's value can be found in the {@link #LoadingImageView} array.
     */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
      <p>This symbol is the offset where the {@link R.attr#imageAspectRatioAdjust}
      attribute's value can be found in the {@link #LoadingImageView} array.
     */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** Attributes that can be used with a SignInButton.
     @see #SignInButton_buttonSize
     @see #SignInButton_colorScheme
     @see #SignInButton_scopeUris
     */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
      <p>This symbol is the offset where the {@link R.attr#buttonSize}
      attribute's value can be found in the {@link #SignInButton} array.
     */
        public static final int SignInButton_buttonSize = 0;
        /**
      <p>This symbol is the offset where the {@link R.attr#colorScheme}
      attribute's value can be found in the {@link #SignInButton} array.
     */
        public static final int SignInButton_colorScheme = 1;
        /**
      <p>This symbol is the offset where the {@link R.attr#scopeUris}
      attribute's value can be found in the {@link #SignInButton} array.
     */
        public static final int SignInButton_scopeUris = 2;
    };
}

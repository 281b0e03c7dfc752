package velvador.ex;

public final class R {
    public static final class attr {
        /**
         * @attr ref velvador.ex.R.styleable#AdsAttrs_adSize
         */
        public static final int adSize = 0x7f010000;
        /**
         * @attr ref velvador.ex.R.styleable#AdsAttrs_adSizes
         */
        public static final int adSizes = 0x7f010001;
        /**
         * @attr ref velvador.ex.R.styleable#AdsAttrs_adUnitId
         */
        public static final int adUnitId = 0x7f010002;
        /**
         * @attr ref velvador.ex.R.styleable#LoadingImageView_imageAspectRatioAdjust
         */
        public static final int imageAspectRatioAdjust = 0x7f010003;
        /**
         * @attr ref velvador.ex.R.styleable#LoadingImageView_imageAspectRatio
         */
        public static final int imageAspectRatio = 0x7f010004;
        /**
         * @attr ref velvador.ex.R.styleable#LoadingImageView_circleCrop
         */
        public static final int circleCrop = 0x7f010005;
        /**
         * @attr ref velvador.ex.R.styleable#SignInButton_buttonSize
         */
        public static final int buttonSize = 0x7f010006;
        /**
         * @attr ref velvador.ex.R.styleable#SignInButton_colorScheme
         */
        public static final int colorScheme = 0x7f010007;
        /**
         * @attr ref velvador.ex.R.styleable#SignInButton_scopeUris
         */
        public static final int scopeUris = 0x7f010008;
    }
    public static final class color {
        public static final int agreementbackground=0x7f060000;
        public static final int background=0x7f060001;
        public static final int blue=0x7f060002;
        public static final int blue_data=0x7f060003;
        public static final int blue_data_comments=0x7f060004;
        /** Default text color for dark/white themes. 
         */
        public static final int common_google_signin_btn_text_dark=0x7f060017;
        /** Default text color for dark/white themes. 
         */
        public static final int common_google_signin_btn_text_dark_default=0x7f060005;
        /** Disabled text color for dark/white themes. 
         */
        public static final int common_google_signin_btn_text_dark_disabled=0x7f060006;
        /** Focused text color for dark/white themes. 
         */
        public static final int common_google_signin_btn_text_dark_focused=0x7f060007;
        /** Pressed text color for dark/white themes. 
         */
        public static final int common_google_signin_btn_text_dark_pressed=0x7f060008;
        /** Default text color for light/black themes. 
         */
        public static final int common_google_signin_btn_text_light=0x7f060018;
        /** Default text color for light/black themes. 
         */
        public static final int common_google_signin_btn_text_light_default=0x7f060009;
        /** Disabled text color for light/black themes. 
         */
        public static final int common_google_signin_btn_text_light_disabled=0x7f06000a;
        /** Focused text color for light/black themes. 
         */
        public static final int common_google_signin_btn_text_light_focused=0x7f06000b;
        /** Pressed text color for light/black themes. 
         */
        public static final int common_google_signin_btn_text_light_pressed=0x7f06000c;
        public static final int default_back_color=0x7f06000d;
        public static final int green=0x7f06000e;
        public static final int greyblue=0x7f06000f;
        public static final int holo_red_dark=0x7f060010;
        public static final int image_border_center=0x7f060011;
        public static final int image_border_end=0x7f060012;
        public static final int image_border_start=0x7f060013;
        public static final int red=0x7f060014;
        public static final int titlebackgroundcolor=0x7f060015;
        public static final int white=0x7f060016;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int c0=0x7f020000;
        public static final int c1=0x7f020001;
        public static final int c2=0x7f020002;
        public static final int c3=0x7f020003;
        public static final int c4=0x7f020004;
        public static final int c5=0x7f020005;
        public static final int c6=0x7f020006;
        public static final int c7=0x7f020007;
        public static final int c8=0x7f020008;
        public static final int c9=0x7f020009;
        public static final int call=0x7f02000a;
        public static final int common_full_open_on_phone=0x7f02000b;
        public static final int common_google_signin_btn_icon_dark=0x7f02000c;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f02000d;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f02000f;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020010;
        public static final int common_google_signin_btn_icon_light=0x7f020011;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020012;
        public static final int common_google_signin_btn_icon_light_focused=0x7f020013;
        public static final int common_google_signin_btn_icon_light_normal=0x7f020014;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f020015;
        public static final int common_google_signin_btn_text_dark=0x7f020016;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f020017;
        public static final int common_google_signin_btn_text_dark_focused=0x7f020018;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020019;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f02001a;
        public static final int common_google_signin_btn_text_light=0x7f02001b;
        public static final int common_google_signin_btn_text_light_disabled=0x7f02001c;
        public static final int common_google_signin_btn_text_light_focused=0x7f02001d;
        public static final int common_google_signin_btn_text_light_normal=0x7f02001e;
        public static final int common_google_signin_btn_text_light_pressed=0x7f02001f;
        public static final int cp=0x7f020020;
        public static final int cs=0x7f020021;
        public static final int e=0x7f020022;
        public static final int end=0x7f020023;
        public static final int image_border=0x7f020024;
        public static final int shapebutton=0x7f020025;
    }
    public static final class id {
        public static final int BTNexit=0x7f09000d;
        public static final int LinearLayoutLineFour=0x7f09001d;
        public static final int LinearLayoutLineOne=0x7f090011;
        public static final int LinearLayoutLineThree=0x7f090019;
        public static final int LinearLayoutLineTwo=0x7f090015;
        public static final int LinearLayoutMain=0x7f09000e;
        public static final int TXTviewfive=0x7f09000c;
        public static final int TXTviewfour=0x7f09000a;
        public static final int TXTviewone=0x7f090009;
        public static final int TXTviewtwo=0x7f09000b;
        public static final int adView=0x7f09000f;
        public static final int adjust_height=0x7f090000;
        public static final int adjust_width=0x7f090001;
        public static final int auto=0x7f090006;
        public static final int cl1c1=0x7f090012;
        public static final int cl1c2=0x7f090013;
        public static final int cl1c3=0x7f090014;
        public static final int cl2c1=0x7f090016;
        public static final int cl2c2=0x7f090017;
        public static final int cl2c3=0x7f090018;
        public static final int cl3c1=0x7f09001a;
        public static final int cl3c2=0x7f09001b;
        public static final int cl3c3=0x7f09001c;
        public static final int cl4c1=0x7f09001e;
        public static final int cl4c2=0x7f09001f;
        public static final int cl4c3=0x7f090020;
        public static final int dark=0x7f090007;
        public static final int icon_only=0x7f090003;
        public static final int light=0x7f090008;
        public static final int none=0x7f090002;
        public static final int standard=0x7f090004;
        public static final int txt_makecall=0x7f090010;
        public static final int wide=0x7f090005;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
    }
    public static final class string {
        public static final int accept=0x7f040000;
        public static final int app_name=0x7f04001b;
        public static final int banner_ad_unit_id=0x7f04001c;
        public static final int banner_ad_unit_id_Dima=0x7f04001d;
        public static final int banner_ad_unit_id_Test=0x7f04001e;
        public static final int common_google_play_services_enable_button=0x7f040001;
        public static final int common_google_play_services_enable_text=0x7f040002;
        public static final int common_google_play_services_enable_title=0x7f040003;
        public static final int common_google_play_services_install_button=0x7f040004;
        public static final int common_google_play_services_install_text=0x7f040005;
        public static final int common_google_play_services_install_title=0x7f040006;
        public static final int common_google_play_services_notification_ticker=0x7f040007;
        public static final int common_google_play_services_unknown_issue=0x7f040008;
        public static final int common_google_play_services_unsupported_text=0x7f040009;
        public static final int common_google_play_services_update_button=0x7f04000a;
        public static final int common_google_play_services_update_text=0x7f04000b;
        public static final int common_google_play_services_update_title=0x7f04000c;
        public static final int common_google_play_services_updating_text=0x7f04000d;
        public static final int common_google_play_services_wear_update_text=0x7f04000e;
        public static final int common_open_on_phone=0x7f04000f;
        public static final int common_signin_button_text=0x7f040010;
        public static final int common_signin_button_text_long=0x7f040011;
        public static final int create_calendar_message=0x7f040012;
        public static final int create_calendar_title=0x7f040013;
        public static final int debug_menu_ad_information=0x7f040014;
        public static final int debug_menu_creative_preview=0x7f040015;
        public static final int debug_menu_title=0x7f040016;
        public static final int debug_menu_troubleshooting=0x7f040017;
        public static final int decline=0x7f040018;
        public static final int default_web_client_id=0x7f04001f;
        public static final int firebase_database_url=0x7f040020;
        public static final int gcm_defaultSenderId=0x7f040021;
        public static final int google_api_key=0x7f040022;
        public static final int google_app_id=0x7f040023;
        public static final int google_crash_reporting_api_key=0x7f040024;
        public static final int google_storage_bucket=0x7f040025;
        public static final int store_picture_message=0x7f040019;
        public static final int store_picture_title=0x7f04001a;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f080000;
        public static final int myImageView=0x7f080001;
    }
    public static final class styleable {
        /** Attributes that can be used with a AdsAttrs.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #AdsAttrs_adSize velvador.ex:adSize}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adSizes velvador.ex:adSizes}</code></td><td></td></tr>
           <tr><td><code>{@link #AdsAttrs_adUnitId velvador.ex:adUnitId}</code></td><td></td></tr>
           </table>
           @see #AdsAttrs_adSize
           @see #AdsAttrs_adSizes
           @see #AdsAttrs_adUnitId
         */
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#adSize}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSize = 0;
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#adSizes}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adSizes = 1;
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#adUnitId}
          attribute's value can be found in the {@link #AdsAttrs} array.
        */
        public static final int AdsAttrs_adUnitId = 2;
        /** Attributes that can be used with a LoadingImageView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #LoadingImageView_circleCrop velvador.ex:circleCrop}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatio velvador.ex:imageAspectRatio}</code></td><td></td></tr>
           <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust velvador.ex:imageAspectRatioAdjust}</code></td><td></td></tr>
           </table>
           @see #LoadingImageView_circleCrop
           @see #LoadingImageView_imageAspectRatio
           @see #LoadingImageView_imageAspectRatioAdjust
         */
        public static final int[] LoadingImageView = {
            0x7f010003, 0x7f010004, 0x7f010005
        };
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#circleCrop}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_circleCrop = 2;
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#imageAspectRatio}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatio = 1;
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#imageAspectRatioAdjust}
          attribute's value can be found in the {@link #LoadingImageView} array.
        */
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        /** Attributes that can be used with a SignInButton.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #SignInButton_buttonSize velvador.ex:buttonSize}</code></td><td></td></tr>
           <tr><td><code>{@link #SignInButton_colorScheme velvador.ex:colorScheme}</code></td><td></td></tr>
           <tr><td><code>{@link #SignInButton_scopeUris velvador.ex:scopeUris}</code></td><td></td></tr>
           </table>
           @see #SignInButton_buttonSize
           @see #SignInButton_colorScheme
           @see #SignInButton_scopeUris
         */
        public static final int[] SignInButton = {
            0x7f010006, 0x7f010007, 0x7f010008
        };
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#buttonSize}
          attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_buttonSize = 0;
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#colorScheme}
          attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_colorScheme = 1;
        /**
          <p>This symbol is the offset where the {@link velvador.ex.R.attr#scopeUris}
          attribute's value can be found in the {@link #SignInButton} array.
        */
        public static final int SignInButton_scopeUris = 2;
    }
}

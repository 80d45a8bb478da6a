package com.eltaria.service;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int left_to_right_in=0x7f040000;
        public static final int left_to_right_out=0x7f040001;
        public static final int right_to_left_in=0x7f040002;
        public static final int right_to_left_out=0x7f040003;
        public static final int zoom_in=0x7f040004;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int bg_btn=0x7f020000;
        public static final int bg_btn_green=0x7f020001;
        public static final int btn_01=0x7f020002;
        public static final int btn_02=0x7f020003;
        public static final int call_btn=0x7f020004;
        public static final int continue_btn=0x7f020005;
        public static final int continue_btn_gr=0x7f020006;
        public static final int ic_app=0x7f020007;
        public static final int ic_app_114=0x7f020008;
        public static final int ic_back=0x7f020009;
        public static final int ic_launcher=0x7f02000a;
        public static final int pn_116000=0x7f02000b;
        public static final int pn_116111=0x7f02000c;
        public static final int pn_1410=0x7f02000d;
        public static final int pn_1440=0x7f02000e;
        public static final int pn_1455=0x7f02000f;
        public static final int pn_1456=0x7f020010;
        public static final int pn_1498=0x7f020011;
        public static final int pn_22674747=0x7f020012;
        public static final int pn_70000116=0x7f020013;
        public static final int png_1498=0x7f020014;
        public static final int sub_logo=0x7f020015;
    }
    public static final class id {
        public static final int action_settings=0x7f09000f;
        public static final int btn_call=0x7f090008;
        public static final int btn_english=0x7f090003;
        public static final int btn_greece=0x7f090002;
        public static final int image_en=0x7f09000d;
        public static final int image_gr=0x7f09000e;
        public static final int img_cover=0x7f090005;
        public static final int layout_top=0x7f090004;
        public static final int listview=0x7f090000;
        public static final int rootview=0x7f09000a;
        public static final int tv_des_short=0x7f090007;
        public static final int tv_language=0x7f090001;
        public static final int tv_phone_number=0x7f090006;
        public static final int tv_welcome_content=0x7f09000c;
        public static final int tv_welcome_title=0x7f09000b;
        public static final int webview=0x7f090009;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_select_language=0x7f030001;
        public static final int dialog_callservice_details=0x7f030002;
        public static final int dialog_welcome=0x7f030003;
        public static final int row_call_service=0x7f030004;
    }
    public static final class menu {
        public static final int main=0x7f080000;
    }
    public static final class string {
        public static final int action_settings=0x7f060001;
        public static final int app_name=0x7f060000;
        public static final int hello_world=0x7f060002;
        public static final int touch_to_close=0x7f060009;
        public static final int welcome_content_en=0x7f060008;
        public static final int welcome_content_gr=0x7f060006;
        public static final int welcome_en=0x7f060004;
        public static final int welcome_gr=0x7f060003;
        public static final int welcome_title_en=0x7f060007;
        public static final int welcome_title_gr=0x7f060005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
        public static final int DialogAnimation=0x7f070002;
        public static final int DialogZoomIn=0x7f070003;
    }
}

package com.velmenex.mobile;

public final class R {
    public static final class attr {
        public static final int scaleType=0x7f010000;
    }
    public static final class color {
        public static final int fen__default_bg=0x7f050006;
		public static final int mobilesdk_white=0x7f050007;
		public static final int mobilesdk_translucent=0x7f050008;
		public static final int mobilesdk_transparent=0x7f050009;
		public static final int mobilesdk_background=0x7f05000a;
    }
    public static final class dimen {
        public static final int fen__padding_none=0x7f070000;
        public static final int fen__padding_small=0x7f070001;
        public static final int fen__padding_medium=0x7f070002;
        public static final int fen__padding_extra_large=0x7f070003;
        public static final int fen__media_controller_text_size=0x7f070004;
        public static final int fen__media_controller_seekbar_width=0x7f070005;
        public static final int fen__media_controller_seekbar_height=0x7f070006;
        public static final int fen__media_controller_top_margin=0x7f070007;
        public static final int fen__media_controller_bottom_margin=0x7f070008;
        public static final int fen__media_controller_button_height=0x7f070009;
        public static final int fen__media_controller_button_width=0x7f07000a;
		public static final int mobile_webview_progress=0x7f07000b;
    }
    public static final class drawable {
        public static final int fen__ic_action_bulb=0x7f020000;
        public static final int fen__ic_action_music_2=0x7f020001;
		public static final int ic_richpush_actionbar_back=0x7f020002;
		public static final int ic_richpush_actionbar_divider=0x7f020003;
		public static final int jpush_ic_richpush_actionbar_back=0x7f020005;
		public static final int jpush_ic_richpush_actionbar_divider=0x7f020006;
		public static final int jpush_notification_icon=0x7f020007;
		public static final int jpush_richpush_btn_selector=0x7f020008;
		public static final int jpush_richpush_progressbar=0x7f020009;
		public static final int mobilesdk_progress_hud_bg=0x7f02000a;
		public static final int richpush_btn_selector=0x7f02000b;
		public static final int webview_advance=0x7f02000c;
		public static final int webview_advance_disabled=0x7f02000d;
		public static final int webview_advance_selector=0x7f02000e;
		public static final int webview_back=0x7f02000f;
		public static final int webview_back_disabled=0x7f020010;
		public static final int webview_back_selector=0x7f020011;
		public static final int webview_close=0x7f020012;
		public static final int webview_refresh=0x7f020013;
		public static final int webview_title_bar_bg=0x7f020014;
    }
    public static final class layout {
        public static final int fen__fragment_fenster_gesture=0x7f030001;
        public static final int fen__fragment_fenster_video=0x7f030002;
        public static final int fen__view_loading=0x7f030003;
        public static final int fen__view_media_controller=0x7f030004;
        public static final int fen__view_simple_media_controller=0x7f030005;
        public static final int jpush_popwin_layout=0x7f030006;
        public static final int jpush_webview_layout=0x7f030007;
		public static final int mobilesdk_progress_hud=0x7f030008;
        public static final int mobilesdk_video_player=0x7f030009;
		public static final int mobilesdk_web_view=0x7f03000a;
    }
    public static final class raw {
        public static final int webviewjavascriptbridge=0x7f040000;
    }
    public static final class string {
        public static final int fen__app_name=0x7f060022;
        public static final int fen__play_error_message=0x7f060023;
        public static final int fen__play_progressive_error_message=0x7f060024;
		public static final int mobilesdk_webview_error=0x7f060025;
		public static final int mobilesdk_social_manager=0x7f060026;
    }
    public static final class style {
        public static final int MediaButton=0x7f080000;
        public static final int MediaButton_Play=0x7f080002;
        public static final int MediaButton_Previous=0x7f080001;
        public static final int MediaButton_Next=0x7f080003;
        public static final int MediaText=0x7f080004;
        public static final int mobilesdk_textview_0=0x7f080005;
        public static final int mobilesdk_progress_hud=0x7f080006;
        public static final int MyDialogStyle=0x7f080007;
    }
    public static final class styleable {
        public static final int[] FensterVideoView={0x7f010000};
        public static final int FensterVideoView_scaleType=0;
    }
	public static final class id {
        public static final int crop=0x7f090000;
        public static final int scaleToFit=0x7f090001;
        public static final int fen__play_gesture_controller=0x7f090002;
        public static final int fen__play_gesture_horizontal_seekbar=0x7f090003;
        public static final int fen__play_gesture_vertical_seekbar=0x7f090004;
        public static final int fen__play_video_texture=0x7f090005;
        public static final int fen__play_video_controller=0x7f090006;
        public static final int fen__play_video_loading=0x7f090007;
        public static final int fen__media_controller_loading_view=0x7f090008;
        public static final int media_controller_root=0x7f090009;
        public static final int media_controller_gestures_area=0x7f09000a;
        public static final int media_controller_bottom_root=0x7f09000b;
        public static final int fen__media_controller_bottom_area=0x7f09000c;
        public static final int fen__media_controller_time_current=0x7f09000d;
        public static final int fen__media_controller_progress=0x7f09000e;
        public static final int fen__media_controller_time=0x7f09000f;
        public static final int fen__media_controller_controls=0x7f090010;
        public static final int fen__media_controller_brightness=0x7f090011;
        public static final int fen__media_controller_previous=0x7f090012;
        public static final int fen__media_controller_pause=0x7f090013;
        public static final int fen__media_controller_next=0x7f090014;
        public static final int fen__media_controller_volume=0x7f090015;
        public static final int media_controller_touch_root=0x7f090016;
        public static final int media_controller_controls_root=0x7f090017;
		public static final int popLayoutId=0x7f090018;
		public static final int wvPopwin=0x7f090019;
		public static final int actionbarLayoutId=0x7f09001a;
		public static final int rlRichpushTitleBar=0x7f09001b;
		public static final int imgRichpushBtnBack=0x7f09001c;
		public static final int imgView=0x7f09001d;
		public static final int tvRichpushTitle=0x7f09001e;
		public static final int pushPrograssBar=0x7f09001f;
		public static final int fullWebView=0x7f090020;
		public static final int progresshud_progressBar=0x7f090021;
		public static final int message=0x7f090022;
		public static final int mobilesdk_video_texture=0x7f090023;
		public static final int mobilesdk_video_controller=0x7f090024;
		public static final int webview_title_bar=0x7f090025;
		public static final int webview_title_bar_back=0x7f090026;
		public static final int webview_title_bar_advance=0x7f090027;
		public static final int webview_title_bar_refresh=0x7f090028;
		public static final int webview_title_bar_progress=0x7f090029;
		public static final int webview_title_bar_title=0x7f09002a;
		public static final int webview_close=0x7f09002b;
		public static final int webview_web=0x7f09002c;
    }
}

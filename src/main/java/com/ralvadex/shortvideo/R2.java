package com.ralvadex.shortvideo;

import android.support.annotation.IdRes;

/**
 * Holds the view ids as static final int fields with constant initializers, so each one is a
 * compile-time constant. Java inlines such constants into every class that reads them. A changed
 * value therefore reaches other classes only after they are recompiled, and classes built earlier
 * keep the old number. Because they are constants, the fields can also serve as annotation
 * arguments and switch case labels, which a plain static int could not. The class is final, so it
 * cannot be subclassed to add or shadow ids.
 */
public final class R2 {

    /**
     * Entries rise in order of their 16-bit index, from 0x0001 through 0x012b, which gives 299
     * ids. The indices are consecutive, and each appears only once. A second name given an index
     * already in use would make both names resolve to the same view. A lookup with one of these
     * ids finds a view only in a layout that assigned that same number. Otherwise
     * View.findViewById returns null, so a caller has to handle the missing view.
     */
    public static final class id {
        @IdRes
        public static final int FirstGradePicker = 0x7f0c0001;
        /**
         * Names are ordered by character code, not alphabetically regardless of case. That is why
         * the capitalized FirstGradePicker, TextSeekBarValue and ThirdGradle_seekbar take the
         * first three indices, ahead of every lowercase name.
         */
        @IdRes
        public static final int TextSeekBarValue = 0x7f0c0002;
        @IdRes
        public static final int ThirdGradle_seekbar = 0x7f0c0003;
        @IdRes
        public static final int back_tv = 0x7f0c0004;
        @IdRes
        public static final int banner_view = 0x7f0c0005;
        @IdRes
        public static final int bgm_tv_name = 0x7f0c0006;
        @IdRes
        public static final int bgm_voice = 0x7f0c0007;
        @IdRes
        public static final int bottom_loading = 0x7f0c0008;
        @IdRes
        public static final int bp_refresh = 0x7f0c0009;
        @IdRes
        public static final int bt_music = 0x7f0c000a;
        @IdRes
        public static final int btn_auto_search = 0x7f0c000b;
        @IdRes
        public static final int btn_beauty = 0x7f0c000c;
        @IdRes
        public static final int btn_confirm = 0x7f0c000d;
        @IdRes
        public static final int btn_cut = 0x7f0c000e;
        @IdRes
        public static final int btn_delete_last_part = 0x7f0c000f;
        @IdRes
        public static final int btn_filter = 0x7f0c0010;
        @IdRes
        public static final int btn_gif_play = 0x7f0c0011;
        @IdRes
        public static final int btn_more = 0x7f0c0012;
        @IdRes
        public static final int btn_music = 0x7f0c0013;
        @IdRes
        public static final int btn_relate_gif_play = 0x7f0c0014;
        @IdRes
        public static final int btn_reverb_1 = 0x7f0c0015;
        @IdRes
        public static final int btn_reverb_2 = 0x7f0c0016;
        @IdRes
        public static final int btn_reverb_3 = 0x7f0c0017;
        @IdRes
        public static final int btn_reverb_4 = 0x7f0c0018;
        @IdRes
        public static final int btn_reverb_5 = 0x7f0c0019;
        @IdRes
        public static final int btn_reverb_6 = 0x7f0c001a;
        @IdRes
        public static final int btn_reverb_default = 0x7f0c001b;
        @IdRes
        public static final int btn_select_bgm = 0x7f0c001c;
        @IdRes
        public static final int btn_stop_bgm = 0x7f0c001d;
        @IdRes
        public static final int btn_switch_camera = 0x7f0c001e;
        @IdRes
        public static final int btn_switch_cutdown = 0x7f0c001f;
        @IdRes
        public static final int btn_switch_speed = 0x7f0c0020;
        @IdRes
        public static final int btn_torch = 0x7f0c0021;
        @IdRes
        public static final int cancel_btn = 0x7f0c0022;
        @IdRes
        public static final int card_view = 0x7f0c0023;
        @IdRes
        public static final int center = 0x7f0c0024;
        @IdRes
        public static final int chose_rv_music = 0x7f0c0025;
        @IdRes
        public static final int civ_user = 0x7f0c0026;
        @IdRes
        public static final int cl_content = 0x7f0c0027;
        @IdRes
        public static final int cl_relate_comment = 0x7f0c0028;
        @IdRes
        public static final int comment_bar = 0x7f0c0029;
        @IdRes
        public static final int comment_container_smart = 0x7f0c002a;
        @IdRes
        public static final int comment_content = 0x7f0c002b;
        @IdRes
        public static final int comment_hint = 0x7f0c002c;
        @IdRes
        public static final int comment_like = 0x7f0c002d;
        @IdRes
        public static final int comment_name = 0x7f0c002e;
        @IdRes
        public static final int comment_portrait = 0x7f0c002f;
        @IdRes
        public static final int comment_time = 0x7f0c0030;
        @IdRes
        public static final int compose_record_btn = 0x7f0c0031;
        @IdRes
        public static final int confirm_btn = 0x7f0c0032;
        @IdRes
        public static final int confirm_checkbox = 0x7f0c0033;
        @IdRes
        public static final int confirm_et_content = 0x7f0c0034;
        @IdRes
        public static final int confirm_tv_cancel = 0x7f0c0035;
        @IdRes
        public static final int confirm_tv_done = 0x7f0c0036;
        @IdRes
        public static final int confirm_tv_title = 0x7f0c0037;
        @IdRes
        public static final int container_smart = 0x7f0c0038;
        @IdRes
        public static final int countdown_view = 0x7f0c0039;
        @IdRes
        public static final int divider = 0x7f0c003a;
        @IdRes
        public static final int editer_fl_container = 0x7f0c003b;
        @IdRes
        public static final int editer_fl_video = 0x7f0c003c;
        @IdRes
        public static final int editer_iv_close = 0x7f0c003d;
        @IdRes
        public static final int editer_tools_view = 0x7f0c003e;
        @IdRes
        public static final int editer_tv_save = 0x7f0c003f;
        @IdRes
        public static final int editer_video_progress_view = 0x7f0c0040;
        @IdRes
        public static final int editer_vp_image_preview = 0x7f0c0041;
        @IdRes
        public static final int et_share = 0x7f0c0042;
        @IdRes
        public static final int fab_publish = 0x7f0c0043;
        @IdRes
        public static final int filter_image = 0x7f0c0044;
        @IdRes
        public static final int filter_rv_list = 0x7f0c0045;
        @IdRes
        public static final int first_btn = 0x7f0c0046;
        @IdRes
        public static final int fl_content = 0x7f0c0047;
        @IdRes
        public static final int fl_title = 0x7f0c0048;
        @IdRes
        public static final int fl_video = 0x7f0c0049;
        @IdRes
        public static final int frame_parent = 0x7f0c004a;
        @IdRes
        public static final int guideline3 = 0x7f0c004b;
        @IdRes
        public static final int hot_loading_content = 0x7f0c004c;
        @IdRes
        public static final int id_expand_textview = 0x7f0c004d;
        @IdRes
        public static final int id_source_textview = 0x7f0c004e;
        @IdRes
        public static final int ijk_video_view = 0x7f0c004f;
        @IdRes
        public static final int il_header = 0x7f0c0050;
        @IdRes
        public static final int img_base = 0x7f0c0051;
        @IdRes
        public static final int indicator_local_cb = 0x7f0c0052;
        @IdRes
        public static final int interaction_ad_car_sub_tv = 0x7f0c0053;
        @IdRes
        public static final int interaction_ad_car_tv = 0x7f0c0054;
        @IdRes
        public static final int interaction_ad_chuchuang_fl = 0x7f0c0055;
        @IdRes
        public static final int interaction_ad_close_iv = 0x7f0c0056;
        @IdRes
        public static final int interaction_ad_sign_tv = 0x7f0c0057;
        @IdRes
        public static final int interaction_ad_title_tv = 0x7f0c0058;
        @IdRes
        public static final int interaction_backcamera = 0x7f0c0059;
        @IdRes
        public static final int interaction_car_close_iv = 0x7f0c005a;
        @IdRes
        public static final int interaction_car_icon_iv = 0x7f0c005b;
        @IdRes
        public static final int interaction_desc_fl = 0x7f0c005c;
        @IdRes
        public static final int interaction_down_iv = 0x7f0c005d;
        @IdRes
        public static final int interaction_down_pb = 0x7f0c005e;
        @IdRes
        public static final int interaction_down_state_tv = 0x7f0c005f;
        @IdRes
        public static final int interaction_fl = 0x7f0c0060;
        @IdRes
        public static final int interaction_fl_save = 0x7f0c0061;
        @IdRes
        public static final int interaction_iv_back = 0x7f0c0062;
        @IdRes
        public static final int interaction_iv_price = 0x7f0c0063;
        @IdRes
        public static final int interaction_line1 = 0x7f0c0064;
        @IdRes
        public static final int interaction_line2 = 0x7f0c0065;
        @IdRes
        public static final int interaction_loading_view = 0x7f0c0066;
        @IdRes
        public static final int interaction_person_loading_view = 0x7f0c0067;
        @IdRes
        public static final int interaction_topic_close_iv = 0x7f0c0068;
        @IdRes
        public static final int interaction_tv_bottom_title = 0x7f0c0069;
        @IdRes
        public static final int interaction_tv_cancel = 0x7f0c006a;
        @IdRes
        public static final int interaction_tv_phone = 0x7f0c006b;
        @IdRes
        public static final int interaction_tv_return_editor = 0x7f0c006c;
        @IdRes
        public static final int interaction_tv_title = 0x7f0c006d;
        @IdRes
        public static final int interaction_viewtop = 0x7f0c006e;
        @IdRes
        public static final int iv_album = 0x7f0c006f;
        @IdRes
        public static final int iv_author = 0x7f0c0070;
        @IdRes
        public static final int iv_avatar = 0x7f0c0071;
        @IdRes
        public static final int iv_back = 0x7f0c0072;
        @IdRes
        public static final int iv_base = 0x7f0c0073;
        @IdRes
        public static final int iv_bindcar = 0x7f0c0074;
        @IdRes
        public static final int iv_car_thumb = 0x7f0c0075;
        @IdRes
        public static final int iv_close = 0x7f0c0076;
        @IdRes
        public static final int iv_confirm = 0x7f0c0077;
        @IdRes
        public static final int iv_cover = 0x7f0c0078;
        @IdRes
        public static final int iv_end_view = 0x7f0c0079;
        @IdRes
        public static final int iv_follow = 0x7f0c007a;
        @IdRes
        public static final int iv_hot_back = 0x7f0c007b;
        @IdRes
        public static final int iv_hot_comments_close = 0x7f0c007c;
        @IdRes
        public static final int iv_image = 0x7f0c007d;
        @IdRes
        public static final int iv_legalize = 0x7f0c007e;
        @IdRes
        public static final int iv_no_bgm = 0x7f0c007f;
        @IdRes
        public static final int iv_play = 0x7f0c0080;
        @IdRes
        public static final int iv_publish = 0x7f0c0081;
        @IdRes
        public static final int iv_record = 0x7f0c0082;
        @IdRes
        public static final int iv_select = 0x7f0c0083;
        @IdRes
        public static final int iv_share = 0x7f0c0084;
        @IdRes
        public static final int iv_slider = 0x7f0c0085;
        @IdRes
        public static final int iv_start_view = 0x7f0c0086;
        @IdRes
        public static final int iv_success = 0x7f0c0087;
        @IdRes
        public static final int iv_top_image = 0x7f0c0088;
        @IdRes
        public static final int iv_top_image_item = 0x7f0c0089;
        @IdRes
        public static final int iv_topic = 0x7f0c008a;
        @IdRes
        public static final int iv_video = 0x7f0c008b;
        @IdRes
        public static final int iv_video_progress_thumbnail = 0x7f0c008c;
        @IdRes
        public static final int joiner_pb_loading = 0x7f0c008d;
        @IdRes
        public static final int joiner_tv_msg = 0x7f0c008e;
        @IdRes
        public static final int layoutAudioControl = 0x7f0c008f;
        @IdRes
        public static final int layoutSeekBar = 0x7f0c0090;
        @IdRes
        public static final int layout_progress = 0x7f0c0091;
        @IdRes
        public static final int left = 0x7f0c0092;
        @IdRes
        public static final int line_left = 0x7f0c0093;
        @IdRes
        public static final int line_top = 0x7f0c0094;
        @IdRes
        public static final int ll_background_img = 0x7f0c0095;
        @IdRes
        public static final int ll_content = 0x7f0c0096;
        @IdRes
        public static final int ll_cuter_content = 0x7f0c0097;
        @IdRes
        public static final int ll_dots = 0x7f0c0098;
        @IdRes
        public static final int ll_empty = 0x7f0c0099;
        @IdRes
        public static final int ll_footer = 0x7f0c009a;
        @IdRes
        public static final int ll_indicator = 0x7f0c009b;
        @IdRes
        public static final int ll_music = 0x7f0c009c;
        @IdRes
        public static final int ll_name = 0x7f0c009d;
        @IdRes
        public static final int ll_operate = 0x7f0c009e;
        @IdRes
        public static final int ll_origin = 0x7f0c009f;
        @IdRes
        public static final int ll_record = 0x7f0c00a0;
        @IdRes
        public static final int ll_relate_car = 0x7f0c00a1;
        @IdRes
        public static final int ll_relate_huodong = 0x7f0c00a2;
        @IdRes
        public static final int ll_soundtrack = 0x7f0c00a3;
        @IdRes
        public static final int ll_title = 0x7f0c00a4;
        @IdRes
        public static final int ll_topic = 0x7f0c00a5;
        @IdRes
        public static final int lly_car = 0x7f0c00a6;
        @IdRes
        public static final int lly_info_part = 0x7f0c00a7;
        @IdRes
        public static final int lly_progress_txt = 0x7f0c00a8;
        @IdRes
        public static final int lottie_slide_up = 0x7f0c00a9;
        @IdRes
        public static final int lottie_view = 0x7f0c00aa;
        @IdRes
        public static final int menu_more = 0x7f0c00ab;
        @IdRes
        public static final int menu_return = 0x7f0c00ac;
        @IdRes
        public static final int message = 0x7f0c00ad;
        @IdRes
        public static final int middle_view = 0x7f0c00ae;
        @IdRes
        public static final int model_key = 0x7f0c00af;
        @IdRes
        public static final int msg_tv = 0x7f0c00b0;
        @IdRes
        public static final int music_item_selected = 0x7f0c00b1;
        @IdRes
        public static final int my_viewpager = 0x7f0c00b2;
        @IdRes
        public static final int navigation_view = 0x7f0c00b3;
        @IdRes
        public static final int neutral_btn = 0x7f0c00b4;
        @IdRes
        public static final int news_progress_bar = 0x7f0c00b5;
        @IdRes
        public static final int news_tv_video_duration = 0x7f0c00b6;
        @IdRes
        public static final int news_tv_video_progress = 0x7f0c00b7;
        @IdRes
        public static final int position_key = 0x7f0c00b8;
        @IdRes
        public static final int progress_audio = 0x7f0c00b9;
        @IdRes
        public static final int progress_image = 0x7f0c00ba;
        @IdRes
        public static final int progress_img = 0x7f0c00bb;
        @IdRes
        public static final int record_fl_container = 0x7f0c00bc;
        @IdRes
        public static final int record_progress_view = 0x7f0c00bd;
        @IdRes
        public static final int recycler_view = 0x7f0c00be;
        @IdRes
        public static final int recycler_view_all_comments = 0x7f0c00bf;
        @IdRes
        public static final int recycler_view_hot_comments = 0x7f0c00c0;
        @IdRes
        public static final int refresh_layout = 0x7f0c00c1;
        @IdRes
        public static final int relate_content = 0x7f0c00c2;
        @IdRes
        public static final int right = 0x7f0c00c3;
        @IdRes
        public static final int rl_adapter = 0x7f0c00c4;
        @IdRes
        public static final int rl_avatar = 0x7f0c00c5;
        @IdRes
        public static final int rl_content = 0x7f0c00c6;
        @IdRes
        public static final int rl_head = 0x7f0c00c7;
        @IdRes
        public static final int rl_id = 0x7f0c00c8;
        @IdRes
        public static final int rl_opt = 0x7f0c00c9;
        @IdRes
        public static final int rl_progress_view = 0x7f0c00ca;
        @IdRes
        public static final int rl_select = 0x7f0c00cb;
        @IdRes
        public static final int root = 0x7f0c00cc;
        @IdRes
        public static final int root_adapter = 0x7f0c00cd;
        @IdRes
        public static final int rv_hot_topics = 0x7f0c00ce;
        @IdRes
        public static final int rv_short_video = 0x7f0c00cf;
        @IdRes
        public static final int rv_topic = 0x7f0c00d0;
        @IdRes
        public static final int rv_video_thumbnail = 0x7f0c00d1;
        @IdRes
        public static final int rv_videos = 0x7f0c00d2;
        /**
         * Ordering by character code puts secondGradePicker before second_btn, since 'G' (0x47)
         * sorts below '_' (0x5f). The two names share the prefix "second" and differ only at the
         * next character.
         */
        @IdRes
        public static final int secondGradePicker = 0x7f0c00d3;
        @IdRes
        public static final int second_btn = 0x7f0c00d4;
        @IdRes
        public static final int second_line = 0x7f0c00d5;
        @IdRes
        public static final int seekBar_bgm_volume = 0x7f0c00d6;
        @IdRes
        public static final int seekBar_voice_volume = 0x7f0c00d7;
        @IdRes
        public static final int seek_bar = 0x7f0c00d8;
        @IdRes
        public static final int seekbar_progress = 0x7f0c00d9;
        /**
         * For the same reason shortVideo_cb_syn comes before the shortvideo_ entries that follow
         * it: 'V' (0x56) sorts below 'v' (0x76).
         */
        @IdRes
        public static final int shortVideo_cb_syn = 0x7f0c00da;
        @IdRes
        public static final int shortvideo_bottom_left_content = 0x7f0c00db;
        @IdRes
        public static final int shortvideo_bottom_right_content = 0x7f0c00dc;
        @IdRes
        public static final int shortvideo_choose_music_image = 0x7f0c00dd;
        @IdRes
        public static final int shortvideo_choose_music_text = 0x7f0c00de;
        @IdRes
        public static final int shortvideo_quick = 0x7f0c00df;
        @IdRes
        public static final int shortvideo_record_speed_view = 0x7f0c00e0;
        @IdRes
        public static final int shortvideo_slow = 0x7f0c00e1;
        @IdRes
        public static final int shortvideo_so_normal = 0x7f0c00e2;
        @IdRes
        public static final int shortvideo_so_quick = 0x7f0c00e3;
        @IdRes
        public static final int shortvideo_so_slow = 0x7f0c00e4;
        @IdRes
        public static final int single_line = 0x7f0c00e5;
        @IdRes
        public static final int tab_layout = 0x7f0c00e6;
        @IdRes
        public static final int textView_audio_ctrl_title = 0x7f0c00e7;
        @IdRes
        public static final int textView_bgm_volume = 0x7f0c00e8;
        @IdRes
        public static final int textView_voice_volume = 0x7f0c00e9;
        @IdRes
        public static final int third_btn = 0x7f0c00ea;
        @IdRes
        public static final int time_tv_cancel = 0x7f0c00eb;
        @IdRes
        public static final int time_tv_repeat = 0x7f0c00ec;
        @IdRes
        public static final int time_tv_reverse = 0x7f0c00ed;
        @IdRes
        public static final int time_tv_slogan = 0x7f0c00ee;
        @IdRes
        public static final int time_tv_speed = 0x7f0c00ef;
        @IdRes
        public static final int title = 0x7f0c00f0;
        @IdRes
        public static final int title_bar_all_comments = 0x7f0c00f1;
        @IdRes
        public static final int title_bar_hot_comments = 0x7f0c00f2;
        @IdRes
        public static final int tv_ad = 0x7f0c00f3;
        @IdRes
        public static final int tv_audit = 0x7f0c00f4;
        @IdRes
        public static final int tv_author = 0x7f0c00f5;
        @IdRes
        public static final int tv_bottom_music = 0x7f0c00f6;
        @IdRes
        public static final int tv_cancel = 0x7f0c00f7;
        @IdRes
        public static final int tv_car = 0x7f0c00f8;
        @IdRes
        public static final int tv_car_title = 0x7f0c00f9;
        @IdRes
        public static final int tv_comment = 0x7f0c00fa;
        @IdRes
        public static final int tv_confirm_delete = 0x7f0c00fb;
        @IdRes
        public static final int tv_content = 0x7f0c00fc;
        @IdRes
        public static final int tv_continue_play = 0x7f0c00fd;
        @IdRes
        public static final int tv_count = 0x7f0c00fe;
        @IdRes
        public static final int tv_cover = 0x7f0c00ff;
        @IdRes
        public static final int tv_desc = 0x7f0c0100;
        @IdRes
        public static final int tv_filter = 0x7f0c0101;
        @IdRes
        public static final int tv_go_choose_cover = 0x7f0c0102;
        @IdRes
        public static final int tv_hot_comments_title = 0x7f0c0103;
        @IdRes
        public static final int tv_join_num = 0x7f0c0104;
        @IdRes
        public static final int tv_name = 0x7f0c0105;
        @IdRes
        public static final int tv_next = 0x7f0c0106;
        @IdRes
        public static final int tv_nickname = 0x7f0c0107;
        @IdRes
        public static final int tv_no_wifi_tips = 0x7f0c0108;
        @IdRes
        public static final int tv_operate = 0x7f0c0109;
        @IdRes
        public static final int tv_pause = 0x7f0c010a;
        @IdRes
        public static final int tv_play_times = 0x7f0c010b;
        @IdRes
        public static final int tv_play_will_be_cost = 0x7f0c010c;
        @IdRes
        public static final int tv_praise = 0x7f0c010d;
        @IdRes
        public static final int tv_progress = 0x7f0c010e;
        @IdRes
        public static final int tv_publish = 0x7f0c010f;
        @IdRes
        public static final int tv_relate_car = 0x7f0c0110;
        @IdRes
        public static final int tv_relate_hint = 0x7f0c0111;
        @IdRes
        public static final int tv_relate_topic = 0x7f0c0112;
        @IdRes
        public static final int tv_related_user = 0x7f0c0113;
        @IdRes
        public static final int tv_reward = 0x7f0c0114;
        @IdRes
        public static final int tv_save_draft = 0x7f0c0115;
        @IdRes
        public static final int tv_slide_tips = 0x7f0c0116;
        @IdRes
        public static final int tv_text_count = 0x7f0c0117;
        @IdRes
        public static final int tv_time = 0x7f0c0118;
        @IdRes
        public static final int tv_tips = 0x7f0c0119;
        @IdRes
        public static final int tv_title = 0x7f0c011a;
        @IdRes
        public static final int tv_topic = 0x7f0c011b;
        @IdRes
        public static final int tv_topic_desc = 0x7f0c011c;
        @IdRes
        public static final int tv_topic_name = 0x7f0c011d;
        @IdRes
        public static final int txt_played_times = 0x7f0c011e;
        @IdRes
        public static final int txt_title = 0x7f0c011f;
        @IdRes
        public static final int video_view = 0x7f0c0120;
        @IdRes
        public static final int video_voice = 0x7f0c0121;
        @IdRes
        public static final int view_desc = 0x7f0c0122;
        @IdRes
        public static final int view_opt = 0x7f0c0123;
        @IdRes
        public static final int view_pager = 0x7f0c0124;
        @IdRes
        public static final int vp_banner = 0x7f0c0125;
        @IdRes
        public static final int xml_music_control_part = 0x7f0c0126;
        @IdRes
        public static final int xml_music_item_duration = 0x7f0c0127;
        @IdRes
        public static final int xml_music_item_name = 0x7f0c0128;
        @IdRes
        public static final int xml_music_list_view = 0x7f0c0129;
        @IdRes
        public static final int xml_music_select_activity = 0x7f0c012a;
        /**
         * This is the highest index in use, 0x012b, or 299. With a 16-bit entry field, no index
         * above 0xffff can be written under the 0x7f0c prefix.
         */
        @IdRes
        public static final int xml_music_select_view = 0x7f0c012b;
    }
}

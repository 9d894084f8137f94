package com.ralvadex.shortvideo;

public final class R {
    public static final class anim {
        public static final int do_nothing = 0x7f0100e0;
        public static final int interaction_base_push_up_in_300 = 0x7f010038;
        public static final int interaction_base_push_up_out_300 = 0x7f010039;
        public static final int slide_down_enter = 0x7f0100e1;
        public static final int slide_down_exit = 0x7f0100e2;
        public static final int slide_right_in = 0x7f0100e3;
        public static final int slide_right_out = 0x7f0100e4;
        public static final int slide_up_enter = 0x7f0100e5;
        public static final int slide_up_exit = 0x7f0100e6;
        public static final int stack_pop = 0x7f0100e7;
        public static final int stack_push = 0x7f0100e8;
    }

    public static final class styleable {
        public static final int[] VipIcon = {android.R.attr.textStyle, 2130969203, 2130969207, 2130969208, 2130969616};
        public static final int VipIcon_android_textStyle = 0;
        public static final int VipIcon_nameColor = 1;
        public static final int VipIcon_needAlignCenter = 2;
        public static final int VipIcon_neesWhite = 3;
        public static final int VipIcon_textSize = 4;
        public static final int[] base_TCActivityTitle = {2130968647, 2130968648, 2130968649, 2130968650};
        public static final int base_TCActivityTitle_base_backText = 0;
        public static final int base_TCActivityTitle_base_canBack = 1;
        public static final int base_TCActivityTitle_base_moreText = 2;
        public static final int base_TCActivityTitle_base_titleText = 3;
        public static final int[] publish_RangeSlider = {2130969368, 2130969369, 2130969370, 2130969371, 2130969372, 2130969373, 2130969374, 2130969375, 2130969380, 2130969381};
        public static final int publish_RangeSlider_publish_leftThumbDrawable = 0;
        public static final int publish_RangeSlider_publish_leftThumbIndex = 1;
        public static final int publish_RangeSlider_publish_lineColor = 2;
        public static final int publish_RangeSlider_publish_lineHeight = 3;
        public static final int publish_RangeSlider_publish_maskColor = 4;
        public static final int publish_RangeSlider_publish_midThumbDrawable = 5;
        public static final int publish_RangeSlider_publish_rightThumbDrawable = 6;
        public static final int publish_RangeSlider_publish_rightThumbIndex = 7;
        public static final int publish_RangeSlider_publish_thumbWidth = 8;
        public static final int publish_RangeSlider_publish_tickCount = 9;
        public static final int[] publish_TCReversalSeekBar = {2130969376, 2130969377, 2130969378, 2130969379};
        public static final int publish_TCReversalSeekBar_publish_rs_backgroundColor = 0;
        public static final int publish_TCReversalSeekBar_publish_rs_pointerBackground = 1;
        public static final int publish_TCReversalSeekBar_publish_rs_progress = 2;
        public static final int publish_TCReversalSeekBar_publish_rs_progressColor = 3;
        public static final int[] publish_circleProgressBarWithImage = {2130969366, 2130969367, 2130969498, 2130969499, 2130969500};
        public static final int publish_circleProgressBarWithImage_publish_image_betaAngle = 0;
        public static final int publish_circleProgressBarWithImage_publish_image_circleWidth = 1;
        public static final int publish_circleProgressBarWithImage_shortvideo_round_progress_color = 2;
        public static final int publish_circleProgressBarWithImage_shortvideo_round_progress_radius = 3;
        public static final int publish_circleProgressBarWithImage_shortvideo_round_progress_width = 4;
        public static final int[] shortvideo_AvatarImageView = {2130969465, 2130969466, 2130969467, 2130969468, 2130969469, 2130969470};
        public static final int shortvideo_AvatarImageView_shortvideo_aiv_BoarderColor = 0;
        public static final int shortvideo_AvatarImageView_shortvideo_aiv_BoarderWidth = 1;
        public static final int shortvideo_AvatarImageView_shortvideo_aiv_CornerRadius = 2;
        public static final int shortvideo_AvatarImageView_shortvideo_aiv_TextColor = 3;
        public static final int shortvideo_AvatarImageView_shortvideo_aiv_TextMaskRatio = 4;
        public static final int shortvideo_AvatarImageView_shortvideo_aiv_TextSizeRatio = 5;
        public static final int[] shortvideo_BannerLayout = {2130969471, 2130969473, 2130969484, 2130969487, 2130969488, 2130969491, 2130969492, 2130969502};
        public static final int shortvideo_BannerLayout_shortvideo_autoPlaying = 0;
        public static final int shortvideo_BannerLayout_shortvideo_centerScale = 1;
        public static final int shortvideo_BannerLayout_shortvideo_indicator_h = 2;
        public static final int shortvideo_BannerLayout_shortvideo_interval = 3;
        public static final int shortvideo_BannerLayout_shortvideo_itemSpace = 4;
        public static final int shortvideo_BannerLayout_shortvideo_moveSpeed = 5;
        public static final int shortvideo_BannerLayout_shortvideo_orientation = 6;
        public static final int shortvideo_BannerLayout_shortvideo_showIndicator = 7;
        public static final int[] shortvideo_ExpandableTextView = {2130969490};
        public static final int shortvideo_ExpandableTextView_shortvideo_max_lines = 0;
        public static final int[] shortvideo_MRadioButton = {2130969483, 2130969485, 2130969486};
        public static final int shortvideo_MRadioButton_shortvideo_indicator_color = 0;
        public static final int shortvideo_MRadioButton_shortvideo_indicator_height = 1;
        public static final int shortvideo_MRadioButton_shortvideo_indicator_width = 2;
        public static final int[] shortvideo_ReactLoading = {2130969489};
        public static final int shortvideo_ReactLoading_shortvideo_loading_color = 0;
        public static final int[] shortvideo_RecyclerViewBannerBase = {2130969471, 2130969476, 2130969477, 2130969478, 2130969479, 2130969480, 2130969481, 2130969482, 2130969487, 2130969492, 2130969502};
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_autoPlaying = 0;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorGravity = 1;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorMarginBottom = 2;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorMarginLeft = 3;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorMarginRight = 4;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorSelectedSrc = 5;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorSpace = 6;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_indicatorUnselectedSrc = 7;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_interval = 8;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_orientation = 9;
        public static final int shortvideo_RecyclerViewBannerBase_shortvideo_showIndicator = 10;
        public static final int[] shortvideo_RoundImageView = {2130969496};
        public static final int shortvideo_RoundImageView_shortvideo_radius = 0;
        public static final int[] shortvideo_RoundRectProgressBar = {2130969493, 2130969494, 2130969495};
        public static final int shortvideo_RoundRectProgressBar_shortvideo_progress_color = 0;
        public static final int shortvideo_RoundRectProgressBar_shortvideo_progress_radius = 1;
        public static final int shortvideo_RoundRectProgressBar_shortvideo_progress_width = 2;
        public static final int[] shortvideo_RoundRecyclerView = {2130969497};
        public static final int shortvideo_RoundRecyclerView_shortvideo_recycler_radius = 0;
        public static final int[] shortvideo_circleProgressBar = {2130969472, 2130969474, 2130969475, 2130969501};
        public static final int shortvideo_circleProgressBar_shortvideo_betaAngle = 0;
        public static final int shortvideo_circleProgressBar_shortvideo_circleWidth = 1;
        public static final int shortvideo_circleProgressBar_shortvideo_firstColor = 2;
        public static final int shortvideo_circleProgressBar_shortvideo_secondColor = 3;
    }

    public static final class string {
        public static final int activity_join_num = 2131623993;
        public static final int advertisement = 2131623994;
        public static final int album = 2131623995;
        public static final int all_comments = 2131623996;
        public static final int base_cancel = 2131624000;
        public static final int base_ok = 2131624001;
        public static final int behavior_sample_tab = 2131624002;
        public static final int camera_permission_failed = 2131624006;
        public static final int cancel = 2131624007;
        public static final int cancel_publish = 2131624008;
        public static final int cancle_focus_failed = 2131624009;
        public static final int cancle_focus_success = 2131624010;
        public static final int cannot_get_video_key = 2131624011;
        public static final int cannot_get_video_license = 2131624012;
        public static final int cannot_share_becauseof_auditing = 2131624013;
        public static final int change_cover = 2131624167;
        public static final int click_position_error = 2131624170;
        public static final int click_to_reload = 2131624171;
        public static final int content_ad = 2131624210;
        public static final int content_attack = 2131624211;
        public static final int content_error = 2131624212;
        public static final int content_other = 2131624213;
        public static final int content_reaction = 2131624214;
        public static final int content_vulgar = 2131624215;
        public static final int continue_play = 2131624216;
        public static final int continue_to_publish = 2131624217;
        public static final int data_exception = 2131624218;
        public static final int delete = 2131624219;
        public static final int delete_success = 2131624220;
        public static final int download_success = 2131624221;
        public static final int draft = 2131624222;
        public static final int emoji_keyboard_history = 2131624223;
        public static final int error_info_video_detail = 2131624224;
        public static final int exit_edit = 2131624226;
        public static final int exit_publish = 2131624227;
        public static final int exit_publish_tip = 2131624228;
        public static final int fa_bu_zhong_dian = 2131624229;
        public static final int file_isnot_exist = 2131624230;
        public static final int focus_fail = 2131624231;
        public static final int focus_success = 2131624232;
        public static final int found_no_little_video = 2131624233;
        public static final int frame_rendering = 2131624235;
        public static final int guan_zhu_ta = 2131624238;
        public static final int has_other_record_task = 2131624239;
        public static final int has_short_video_draft = 2131624240;
        public static final int hello_blank_fragment = 2131624241;
        public static final int hint_post_comment = 2131624242;
        public static final int hot_comments = 2131624266;
        public static final int hot_topic = 2131624267;
        public static final int hottest = 2131624268;
        public static final int interaction_bgm_source = 2131624273;
        public static final int interaction_cancel = 2131624274;
        public static final int interaction_click_and_retry = 2131624275;
        public static final int interaction_confirm_delete = 2131624277;
        public static final int interaction_cuter_tips = 2131624278;
        public static final int interaction_error_btn_retry = 2131624279;
        public static final int interaction_exit = 2131624291;
        public static final int interaction_exit_record_title = 2131624292;
        public static final int interaction_exit_tips = 2131624293;
        public static final int interaction_ignore = 2131624294;
        public static final int interaction_load_error_and_retry = 2131624295;
        public static final int interaction_max_cuter_time = 2131624296;
        public static final int interaction_max_cuter_time_from_bluem = 2131624297;
        public static final int interaction_min_cuter_time = 2131624298;
        public static final int interaction_net_connect_234g = 2131624299;
        public static final int interaction_net_connect_cancel = 2131624300;
        public static final int interaction_net_connect_detail_message = 2131624301;
        public static final int interaction_network_error = 2131624302;
        public static final int interaction_no_netconnect = 2131624303;
        public static final int interaction_ok = 2131624304;
        public static final int interaction_publish = 2131624305;
        public static final int interaction_republish = 2131624317;
        public static final int interaction_retry = 2131624318;
        public static final int interaction_return_camera = 2131624319;
        public static final int interaction_return_editor = 2131624320;
        public static final int interaction_vodeo_publish_progress = 2131624322;
        public static final int internaction_video_confirm = 2131624324;
        public static final int last_video_no_completed = 2131624325;
        public static final int license_available = 2131624326;
        public static final int license_download_success = 2131624327;
        public static final int microphone_permission_failed = 2131624503;
        public static final int newest = 2131624534;
        public static final int next_step = 2131624791;
        public static final int no_bgm_text = 2131624792;
        public static final int no_comment = 2131624793;
        public static final int no_video = 2131624794;
        public static final int no_wifi_tips = 2131624795;
        public static final int not_support_lower_18 = 2131624796;
        public static final int pause = 2131624802;
        public static final int play_will_be_cost = 2131625259;
        public static final int please_set_cover_image_first = 2131625260;
        public static final int post_report = 2131625261;
        public static final int publish = 2131625298;
        public static final int publish_activity = 2131625299;
        public static final int publish_cover_edit = 2131625300;
        public static final int publish_insert_max_limit_tip = 2131625302;
        public static final int publish_music_empty = 2131625303;
        public static final int publish_music_loading = 2131625304;
        public static final int publish_recommend = 2131625305;
        public static final int publish_relate_car = 2131625306;
        public static final int publish_relate_topic = 2131625307;
        public static final int publish_remove = 2131625308;
        public static final int publish_video_again_tpis = 2131625309;
        public static final int publish_video_edit_segment = 2131625310;
        public static final int publish_video_editer_bubble = 2131625311;
        public static final int publish_video_editer_set_speed = 2131625312;
        public static final int publish_video_error = 2131625313;
        public static final int publish_video_pre_process = 2131625314;
        public static final int publish_video_repeate_segment = 2131625315;
        public static final int publish_video_reverse = 2131625316;
        public static final int publish_video_success = 2131625317;
        public static final int publish_with_wifi = 2131625318;
        public static final int pulbish_relate_car_hint = 2131625319;
        public static final int record_error_because_license = 2131625754;
        public static final int record_error_with_no_permission = 2131625755;
        public static final int record_failed_becauseof = 2131625756;
        public static final int replay = 2131625757;
        public static final int report_failure = 2131625758;
        public static final int report_success = 2131625759;
        public static final int save = 2131625801;
        public static final int save_draft_success = 2131625802;
        public static final int save_success = 2131625803;
        public static final int save_to_local = 2131625804;
        public static final int select_from_gallery = 2131625837;
        public static final int select_serial_error = 2131625838;
        public static final int share_url_not_null = 2131625855;
        public static final int share_your_idea = 2131625858;
        public static final int short_video_share_content = 2131625859;
        public static final int shortvideo_comment_hint = 2131625860;
        public static final int shortvideo_to_be_develop = 2131625861;
        public static final int skin_net_pic = 2131625863;
        public static final int slide_left_to_personalcenter = 2131625864;
        public static final int slide_up_to_next = 2131625865;
        public static final int state_error = 2131625866;
        public static final int sure_to_delete_video = 2131625868;
        public static final int take_photo = 2131625869;
        public static final int test = 2131625871;
        public static final int txt_continue = 2131625876;
        public static final int unknow_error = 2131625936;
        public static final int version_too_low = 2131625962;
        public static final int video_file_error = 2131625963;
        public static final int video_path_is_null = 2131625964;
        public static final int wangluo_yichang = 2131626050;
        public static final int xlistview_header_last_time_param = 2131626051;
        public static final int yi_guan_zhu = 2131626052;
    }

    public static final class style {
        public static final int ActivityCommonAnimation = 2131689472;
        public static final int App_Button = 2131689479;
        public static final int NoTitle = 2131689671;
        public static final int ShareDialog = 2131689719;
        public static final int YCAppBaseTheme = 2131689921;
        public static final int YCAppTheme = 2131689922;
        public static final int cheyou_publish_dialog_anim = 2131689949;
        public static final int dialog_appCompat = 2131689979;
        public static final int shortvideo_ConfirmDialogStyle = 2131690067;
        public static final int shortvideo_DialogFragmentStyle = 2131690068;
        public static final int shortvideo_action_sheet_animation = 2131690069;
        public static final int shortvideo_dialog = 2131690070;
        public static final int shortvideo_dialog_bottom = 2131690071;
        public static final int shortvideo_loading_dialog = 2131690072;
        public static final int txt_app_biaoti = 2131690075;
        public static final int txt_app_common = 2131690076;
        public static final int txt_app_fuzhu = 2131690077;
    }

    public static final class layout {
        public static final int shortvideo_activity_banner_item = 2131429144;
        public static final int shortvideo_activity_choose_topic = 2131429145;
        public static final int shortvideo_activity_edit_cover = 2131429146;
        public static final int shortvideo_activity_hot_activity = 2131429147;
        public static final int shortvideo_activity_publish_video = 2131429148;
        public static final int shortvideo_activity_record = 2131429149;
        public static final int shortvideo_activity_recorder_bottom = 2131429150;
        public static final int shortvideo_activity_short_video_detail = 2131429151;
        public static final int shortvideo_activity_test = 2131429152;
        public static final int shortvideo_activity_topic_video_list = 2131429153;
        public static final int shortvideo_activity_video_editer = 2131429154;
        public static final int shortvideo_adapter_choose_topic = 2131429155;
        public static final int shortvideo_adapter_cover_edit = 2131429156;
        public static final int shortvideo_adapter_hot_topic = 2131429157;
        public static final int shortvideo_adapter_recommend_ad = 2131429158;
        public static final int shortvideo_adapter_recommend_other = 2131429159;
        public static final int shortvideo_adapter_recommend_task = 2131429160;
        public static final int shortvideo_adapter_recommend_topic = 2131429161;
        public static final int shortvideo_adapter_recommend_videos = 2131429162;
        public static final int shortvideo_adapter_topic_item = 2131429163;
        public static final int shortvideo_adapter_video_comment = 2131429164;
        public static final int shortvideo_adapter_video_progress_thumbnail = 2131429165;
        public static final int shortvideo_audio_ctrl = 2131429166;
        public static final int shortvideo_audio_ctrl_music_item = 2131429167;
        public static final int shortvideo_audio_ctrl_music_list = 2131429168;
        public static final int shortvideo_beauty_pannel = 2131429169;
        public static final int shortvideo_cicle_adapter_video = 2131429170;
        public static final int shortvideo_circle_base_video_list = 2131429171;
        public static final int shortvideo_common_view_banner = 2131429172;
        public static final int shortvideo_compose_record_btn = 2131429173;
        public static final int shortvideo_custom_dialog = 2131429174;
        public static final int shortvideo_delete_image_popuwindow = 2131429175;
        public static final int shortvideo_download_dialog_layout = 2131429176;
        public static final int shortvideo_expandable_text_view = 2131429177;
        public static final int shortvideo_filter_layout = 2131429178;
        public static final int shortvideo_fragment_bgm = 2131429179;
        public static final int shortvideo_fragment_confirm = 2131429180;
        public static final int shortvideo_fragment_cutter = 2131429181;
        public static final int shortvideo_fragment_recoder_bgm = 2131429182;
        public static final int shortvideo_fragment_recommend_header = 2131429183;
        public static final int shortvideo_fragment_recommend_video_list = 2131429184;
        public static final int shortvideo_fragment_static_filter = 2131429185;
        public static final int shortvideo_fragment_time = 2131429186;
        public static final int shortvideo_fragment_video = 2131429187;
        public static final int shortvideo_header_title = 2131429188;
        public static final int shortvideo_header_video_comment_list = 2131429189;
        public static final int shortvideo_item_editer_bgm = 2131429190;
        public static final int shortvideo_item_music_choose_view = 2131429191;
        public static final int shortvideo_item_video_progress_thumbnail = 2131429192;
        public static final int shortvideo_layout_item_video = 2131429193;
        public static final int shortvideo_layout_joiner_progress = 2131429194;
        public static final int shortvideo_layout_loading_progress = 2131429195;
        public static final int shortvideo_layout_publishing = 2131429196;
        public static final int shortvideo_layout_range_slider = 2131429197;
        public static final int shortvideo_layout_repeat_slider = 2131429198;
        public static final int shortvideo_layout_tools_view = 2131429199;
        public static final int shortvideo_layout_video_progress = 2131429200;
        public static final int shortvideo_layout_video_progress1 = 2131429201;
        public static final int shortvideo_list_fragment = 2131429202;
        public static final int shortvideo_music_list_bottom = 2131429203;
        public static final int shortvideo_personal_fragment = 2131429204;
        public static final int shortvideo_personal_item = 2131429205;
        public static final int shortvideo_preview_activity = 2131429206;
        public static final int shortvideo_publish_adapter_topic_video = 2131429207;
        public static final int shortvideo_publish_view_short_video = 2131429208;
        public static final int shortvideo_skin_image_view = 2131429209;
        public static final int shortvideo_small_video_ad_dialog = 2131429210;
        public static final int shortvideo_toast_publish_video_success = 2131429211;
        public static final int shortvideo_video_progress_seekbar = 2131429212;
        public static final int shortvideo_view_activity_video_banner = 2131429213;
        public static final int shortvideo_view_controller = 2131429214;
        public static final int shortvideo_view_dialog_4_btn_menu = 2131429215;
        public static final int shortvideo_view_nickname_icon = 2131429216;
        public static final int shortvideo_view_record_speed = 2131429217;
        public static final int shortvideo_view_short_video_guide = 2131429218;
        public static final int shortvideo_view_title = 2131429219;
        public static final int shortvideo_view_video_comment_list = 2131429220;
        public static final int shortvideo_view_video_desc = 2131429221;
        public static final int shortvideo_view_wifi_tip = 2131429222;
    }

    public static final class id {
        public static final int bottom_loading = 2131296457;
        public static final int bp_refresh = 2131296462;
        public static final int cancel_btn = 2131296540;
        public static final int card_view = 2131296646;
        public static final int civ_user = 2131297955;
        public static final int cl_content = 2131297956;
        public static final int confirm_btn = 2131298299;
        public static final int confirm_checkbox = 2131298300;
        public static final int container_smart = 2131298309;
        public static final int fl_content = 2131298506;
        public static final int id_expand_textview = 2131298677;
        public static final int id_source_textview = 2131298682;
        public static final int ijk_video_view = 2131298688;
        public static final int interaction_ad_car_sub_tv = 2131298753;
        public static final int interaction_ad_car_tv = 2131298754;
        public static final int interaction_ad_chuchuang_fl = 2131298755;
        public static final int interaction_ad_close_iv = 2131298756;
        public static final int interaction_ad_sign_tv = 2131298757;
        public static final int interaction_ad_title_tv = 2131298758;
        public static final int interaction_car_icon_iv = 2131298763;
        public static final int interaction_desc_fl = 2131298765;
        public static final int interaction_down_iv = 2131298766;
        public static final int interaction_down_pb = 2131298767;
        public static final int interaction_down_state_tv = 2131298768;
        public static final int interaction_iv_price = 2131298900;
        public static final int interaction_loading_view = 2131298904;
        public static final int interaction_person_loading_view = 2131298905;
        public static final int interaction_tv_phone = 2131298985;
        public static final int iv_avatar = 2131299108;
        public static final int iv_back = 2131299109;
        public static final int iv_base = 2131299113;
        public static final int iv_car_thumb = 2131299135;
        public static final int iv_close = 2131299150;
        public static final int iv_cover = 2131299157;
        public static final int iv_follow = 2131299173;
        public static final int iv_hot_back = 2131299187;
        public static final int iv_image = 2131299194;
        public static final int iv_play = 2131299236;
        public static final int iv_share = 2131299278;
        public static final int iv_top_image = 2131299295;
        public static final int iv_top_image_item = 2131299296;
        public static final int ll_empty = 2131299470;
        public static final int lly_car = 2131299536;
        public static final int lly_info_part = 2131299542;
        public static final int lly_progress_txt = 2131299545;
        public static final int lottie_slide_up = 2131299560;
        public static final int message = 2131299589;
        public static final int neutral_btn = 2131299668;
        public static final int news_progress_bar = 2131299734;
        public static final int news_tv_video_duration = 2131299773;
        public static final int news_tv_video_progress = 2131299774;
        public static final int position_key = 2131299912;
        public static final int progress_audio = 2131299939;
        public static final int recycler_view = 2131300303;
        public static final int refresh_layout = 2131300315;
        public static final int rl_id = 2131300413;
        public static final int root = 2131300503;
        public static final int rv_hot_topics = 2131300537;
        public static final int rv_videos = 2131300561;
        public static final int second_line = 2131300719;
        public static final int seekbar_progress = 2131300736;
        public static final int shortvideo_choose_music_image = 2131300777;
        public static final int shortvideo_choose_music_text = 2131300778;
        public static final int shortvideo_quick = 2131300779;
        public static final int shortvideo_slow = 2131300782;
        public static final int shortvideo_so_normal = 2131300783;
        public static final int shortvideo_so_quick = 2131300784;
        public static final int shortvideo_so_slow = 2131300785;
        public static final int single_line = 2131300796;
        public static final int title = 2131300913;
        public static final int tv_ad = 2131300972;
        public static final int tv_audit = 2131301004;
        public static final int tv_cancel = 2131301025;
        public static final int tv_car = 2131301028;
        public static final int tv_car_title = 2131301076;
        public static final int tv_comment = 2131301122;
        public static final int tv_content = 2131301141;
        public static final int tv_continue_play = 2131301148;
        public static final int tv_desc = 2131301167;
        public static final int tv_name = 2131301302;
        public static final int tv_operate = 2131301356;
        public static final int tv_pause = 2131301364;
        public static final int tv_play_times = 2131301372;
        public static final int tv_praise = 2131301374;
        public static final int tv_progress = 2131301381;
        public static final int tv_slide_tips = 2131301461;
        public static final int tv_title = 2131301489;
        public static final int tv_topic = 2131301506;
        public static final int video_view = 2131301719;
        public static final int view_desc = 2131301751;
        public static final int view_opt = 2131301770;
        public static final int view_pager = 2131301773;
        public static final int FirstGradePicker = 2131296283;
        public static final int TextSeekBarValue = 2131296298;
        public static final int ThirdGradle_seekbar = 2131296299;
        public static final int back_tv = 2131296415;
        public static final int banner_view = 2131296417;
        public static final int bgm_tv_name = 2131296431;
        public static final int bgm_voice = 2131296432;
        public static final int bt_music = 2131296474;
        public static final int btn_auto_search = 2131296482;
        public static final int btn_beauty = 2131296483;
        public static final int btn_confirm = 2131296490;
        public static final int btn_cut = 2131296491;
        public static final int btn_delete_last_part = 2131296493;
        public static final int btn_filter = 2131296496;
        public static final int btn_gif_play = 2131296499;
        public static final int btn_more = 2131296502;
        public static final int btn_music = 2131296503;
        public static final int btn_relate_gif_play = 2131296506;
        public static final int btn_reverb_1 = 2131296507;
        public static final int btn_reverb_2 = 2131296508;
        public static final int btn_reverb_3 = 2131296509;
        public static final int btn_reverb_4 = 2131296510;
        public static final int btn_reverb_5 = 2131296511;
        public static final int btn_reverb_6 = 2131296512;
        public static final int btn_reverb_default = 2131296513;
        public static final int btn_select_bgm = 2131296514;
        public static final int btn_stop_bgm = 2131296518;
        public static final int btn_switch_camera = 2131296520;
        public static final int btn_switch_cutdown = 2131296521;
        public static final int btn_switch_speed = 2131296522;
        public static final int btn_torch = 2131296524;
        public static final int center = 2131297921;
        public static final int chose_rv_music = 2131297946;
        public static final int cl_relate_comment = 2131297957;
        public static final int comment_bar = 2131298227;
        public static final int comment_container_smart = 2131298230;
        public static final int comment_content = 2131298231;
        public static final int comment_hint = 2131298243;
        public static final int comment_like = 2131298248;
        public static final int comment_name = 2131298249;
        public static final int comment_portrait = 2131298252;
        public static final int comment_time = 2131298264;
        public static final int compose_record_btn = 2131298298;
        public static final int confirm_et_content = 2131298301;
        public static final int confirm_tv_cancel = 2131298302;
        public static final int confirm_tv_done = 2131298303;
        public static final int confirm_tv_title = 2131298304;
        public static final int countdown_view = 2131298326;
        public static final int divider = 2131298390;
        public static final int editer_fl_container = 2131298404;
        public static final int editer_fl_video = 2131298405;
        public static final int editer_iv_close = 2131298406;
        public static final int editer_tools_view = 2131298407;
        public static final int editer_tv_save = 2131298408;
        public static final int editer_video_progress_view = 2131298409;
        public static final int editer_vp_image_preview = 2131298410;
        public static final int et_share = 2131298459;
        public static final int fab_publish = 2131298479;
        public static final int filter_image = 2131298488;
        public static final int filter_rv_list = 2131298489;
        public static final int first_btn = 2131298490;
        public static final int fl_title = 2131298536;
        public static final int fl_video = 2131298538;
        public static final int frame_parent = 2131298565;
        public static final int guideline3 = 2131298621;
        public static final int hot_loading_content = 2131298669;
        public static final int il_header = 2131298689;
        public static final int img_base = 2131298719;
        public static final int indicator_local_cb = 2131298738;
        public static final int interaction_backcamera = 2131298760;
        public static final int interaction_car_close_iv = 2131298762;
        public static final int interaction_fl = 2131298895;
        public static final int interaction_fl_save = 2131298896;
        public static final int interaction_iv_back = 2131298899;
        public static final int interaction_line1 = 2131298901;
        public static final int interaction_line2 = 2131298902;
        public static final int interaction_topic_close_iv = 2131298982;
        public static final int interaction_tv_bottom_title = 2131298983;
        public static final int interaction_tv_cancel = 2131298984;
        public static final int interaction_tv_return_editor = 2131298986;
        public static final int interaction_tv_title = 2131298987;
        public static final int interaction_viewtop = 2131298988;
        public static final int iv_album = 2131299099;
        public static final int iv_author = 2131299107;
        public static final int iv_bindcar = 2131299117;
        public static final int iv_confirm = 2131299156;
        public static final int iv_end_view = 2131299167;
        public static final int iv_hot_comments_close = 2131299188;
        public static final int iv_legalize = 2131299200;
        public static final int iv_no_bgm = 2131299224;
        public static final int iv_publish = 2131299241;
        public static final int iv_record = 2131299246;
        public static final int iv_select = 2131299268;
        public static final int iv_slider = 2131299285;
        public static final int iv_start_view = 2131299287;
        public static final int iv_success = 2131299289;
        public static final int iv_topic = 2131299297;
        public static final int iv_video = 2131299307;
        public static final int iv_video_progress_thumbnail = 2131299310;
        public static final int joiner_pb_loading = 2131299319;
        public static final int joiner_tv_msg = 2131299320;
        public static final int layoutAudioControl = 2131299326;
        public static final int layoutSeekBar = 2131299327;
        public static final int layout_progress = 2131299341;
        public static final int left = 2131299351;
        public static final int line_left = 2131299375;
        public static final int line_top = 2131299378;
        public static final int ll_background_img = 2131299440;
        public static final int ll_content = 2131299460;
        public static final int ll_cuter_content = 2131299464;
        public static final int ll_dots = 2131299467;
        public static final int ll_footer = 2131299473;
        public static final int ll_indicator = 2131299484;
        public static final int ll_music = 2131299492;
        public static final int ll_name = 2131299494;
        public static final int ll_operate = 2131299499;
        public static final int ll_origin = 2131299500;
        public static final int ll_record = 2131299505;
        public static final int ll_relate_car = 2131299507;
        public static final int ll_relate_huodong = 2131299508;
        public static final int ll_soundtrack = 2131299520;
        public static final int ll_title = 2131299524;
        public static final int ll_topic = 2131299531;
        public static final int lottie_view = 2131299561;
        public static final int menu_more = 2131299586;
        public static final int menu_return = 2131299588;
        public static final int middle_view = 2131299596;
        public static final int model_key = 2131299600;
        public static final int msg_tv = 2131299634;
        public static final int music_item_selected = 2131299651;
        public static final int my_viewpager = 2131299654;
        public static final int navigation_view = 2131299664;
        public static final int progress_image = 2131299944;
        public static final int progress_img = 2131299945;
        public static final int record_fl_container = 2131300295;
        public static final int record_progress_view = 2131300296;
        public static final int recycler_view_all_comments = 2131300304;
        public static final int recycler_view_hot_comments = 2131300305;
        public static final int relate_content = 2131300318;
        public static final int right = 2131300346;
        public static final int rl_adapter = 2131300377;
        public static final int rl_avatar = 2131300382;
        public static final int rl_content = 2131300396;
        public static final int rl_head = 2131300407;
        public static final int rl_opt = 2131300427;
        public static final int rl_progress_view = 2131300436;
        public static final int rl_select = 2131300448;
        public static final int root_adapter = 2131300509;
        public static final int rv_short_video = 2131300553;
        public static final int rv_topic = 2131300557;
        public static final int rv_video_thumbnail = 2131300560;
        public static final int secondGradePicker = 2131300711;
        public static final int second_btn = 2131300712;
        public static final int seekBar_bgm_volume = 2131300731;
        public static final int seekBar_voice_volume = 2131300732;
        public static final int seek_bar = 2131300733;
        public static final int shortVideo_cb_syn = 2131300773;
        public static final int shortvideo_bottom_left_content = 2131300775;
        public static final int shortvideo_bottom_right_content = 2131300776;
        public static final int shortvideo_record_speed_view = 2131300780;
        public static final int tab_layout = 2131300862;
        public static final int textView_audio_ctrl_title = 2131300879;
        public static final int textView_bgm_volume = 2131300880;
        public static final int textView_voice_volume = 2131300881;
        public static final int third_btn = 2131300900;
        public static final int time_tv_cancel = 2131300903;
        public static final int time_tv_repeat = 2131300904;
        public static final int time_tv_reverse = 2131300905;
        public static final int time_tv_slogan = 2131300906;
        public static final int time_tv_speed = 2131300907;
        public static final int title_bar_all_comments = 2131300916;
        public static final int title_bar_hot_comments = 2131300917;
        public static final int tv_author = 2131301006;
        public static final int tv_bottom_music = 2131301015;
        public static final int tv_confirm_delete = 2131301138;
        public static final int tv_count = 2131301150;
        public static final int tv_cover = 2131301155;
        public static final int tv_filter = 2131301204;
        public static final int tv_go_choose_cover = 2131301227;
        public static final int tv_hot_comments_title = 2131301241;
        public static final int tv_join_num = 2131301252;
        public static final int tv_next = 2131301332;
        public static final int tv_nickname = 2131301336;
        public static final int tv_no_wifi_tips = 2131301340;
        public static final int tv_play_will_be_cost = 2131301373;
        public static final int tv_publish = 2131301384;
        public static final int tv_relate_car = 2131301405;
        public static final int tv_relate_hint = 2131301406;
        public static final int tv_relate_topic = 2131301407;
        public static final int tv_related_user = 2131301408;
        public static final int tv_reward = 2131301420;
        public static final int tv_save_draft = 2131301435;
        public static final int tv_text_count = 2131301475;
        public static final int tv_time = 2131301478;
        public static final int tv_tips = 2131301483;
        public static final int tv_topic_desc = 2131301507;
        public static final int tv_topic_name = 2131301511;
        public static final int txt_played_times = 2131301577;
        public static final int txt_title = 2131301579;
        public static final int video_voice = 2131301721;
        public static final int vp_banner = 2131301816;
        public static final int xml_music_control_part = 2131301838;
        public static final int xml_music_item_duration = 2131301839;
        public static final int xml_music_item_name = 2131301840;
        public static final int xml_music_list_view = 2131301841;
        public static final int xml_music_select_activity = 2131301842;
        public static final int xml_music_select_view = 2131301843;
    }

    public static final class drawable {
        public static final int shortvideo_ad_bg = 0x7f080bd4;
        public static final int shortvideo_add_follow = 0x7f080bd5;
        public static final int shortvideo_add_following = 0x7f080bd6;
        public static final int shortvideo_anim_cai1 = 0x7f080bd7;
        public static final int shortvideo_anim_cai2 = 0x7f080bd8;
        public static final int shortvideo_anim_zan1 = 0x7f080bd9;
        public static final int shortvideo_anim_zan2 = 0x7f080bda;
        public static final int shortvideo_anim_zan3 = 0x7f080bdb;
        public static final int shortvideo_base_ic_black_back = 0x7f080bdc;
        public static final int shortvideo_base_user_avator_holder = 0x7f080bdd;
        public static final int shortvideo_car_owner = 0x7f080bde;
        public static final int shortvideo_card_view_bg = 0x7f080bdf;
        public static final int shortvideo_cd = 0x7f080be0;
        public static final int shortvideo_choice_close = 0x7f080be1;
        public static final int shortvideo_chuchuang_bg = 0x7f080be2;
        public static final int shortvideo_combine_shape = 0x7f080be3;
        public static final int shortvideo_comment_edit_hint_bg = 0x7f080be4;
        public static final int shortvideo_comment_more_bg = 0x7f080be5;
        public static final int shortvideo_comment_more_white = 0x7f080be6;
        public static final int shortvideo_common_arrow_ic_down = 0x7f080be7;
        public static final int shortvideo_common_arrow_ic_up = 0x7f080be8;
        public static final int shortvideo_common_back_white = 0x7f080be9;
        public static final int shortvideo_common_comment_bg = 0x7f080bea;
        public static final int shortvideo_custom_dialog_bg = 0x7f080beb;
        public static final int shortvideo_download_cancel = 0x7f080bec;
        public static final int shortvideo_download_dialog_bg = 0x7f080bed;
        public static final int shortvideo_download_success = 0x7f080bee;
        public static final int shortvideo_drawable_round_rect_progress = 0x7f080bef;
        public static final int shortvideo_fennen = 0x7f080bf0;
        public static final int shortvideo_filter_fennen = 0x7f080bf1;
        public static final int shortvideo_filter_huaijiu = 0x7f080bf2;
        public static final int shortvideo_filter_landiao = 0x7f080bf3;
        public static final int shortvideo_filter_langman = 0x7f080bf4;
        public static final int shortvideo_filter_meibai = 0x7f080bf5;
        public static final int shortvideo_filter_qingliang = 0x7f080bf6;
        public static final int shortvideo_filter_qingxin = 0x7f080bf7;
        public static final int shortvideo_filter_rixi = 0x7f080bf8;
        public static final int shortvideo_filter_weimei = 0x7f080bf9;
        public static final int shortvideo_gou_mormal = 0x7f080bfa;
        public static final int shortvideo_gou_mormal_small = 0x7f080bfb;
        public static final int shortvideo_gou_select = 0x7f080bfc;
        public static final int shortvideo_gou_select_small = 0x7f080bfd;
        public static final int shortvideo_huaijiu = 0x7f080bfe;
        public static final int shortvideo_ic_add_white = 0x7f080bff;
        public static final int shortvideo_ic_comment = 0x7f080c00;
        public static final int shortvideo_ic_jing = 0x7f080c01;
        public static final int shortvideo_ic_jing_little = 0x7f080c02;
        public static final int shortvideo_ic_jing_white = 0x7f080c03;
        public static final int shortvideo_ic_praise_normal = 0x7f080c04;
        public static final int shortvideo_ic_praise_selected = 0x7f080c05;
        public static final int shortvideo_ic_share = 0x7f080c06;
        public static final int shortvideo_ico_car = 0x7f080c07;
        public static final int shortvideo_ico_chuchuang_close = 0x7f080c08;
        public static final int shortvideo_ico_huati = 0x7f080c09;
        public static final int shortvideo_icon_close = 0x7f080c0a;
        public static final int shortvideo_icon_connect = 0x7f080c0b;
        public static final int shortvideo_icon_cover = 0x7f080c0c;
        public static final int shortvideo_icon_enquiry = 0x7f080c0d;
        public static final int shortvideo_icon_no_bgm = 0x7f080c0e;
        public static final int shortvideo_icon_seek_bar_cursor = 0x7f080c0f;
        public static final int shortvideo_icon_seek_bar_cursor_dissable = 0x7f080c10;
        public static final int shortvideo_icon_share = 0x7f080c11;
        public static final int shortvideo_icon_share_white = 0x7f080c12;
        public static final int shortvideo_icon_videoplay = 0x7f080c13;
        public static final int shortvideo_image_cd = 0x7f080c14;
        public static final int shortvideo_indicator_point_bg = 0x7f080c15;
        public static final int shortvideo_indicator_point_focused = 0x7f080c16;
        public static final int shortvideo_indicator_point_nomal = 0x7f080c17;
        public static final int shortvideo_landiao = 0x7f080c18;
        public static final int shortvideo_langman = 0x7f080c19;
        public static final int shortvideo_loading_circle_progress = 0x7f080c1a;
        public static final int shortvideo_main_top = 0x7f080c1b;
        public static final int shortvideo_main_top_01 = 0x7f080c1c;
        public static final int shortvideo_main_top_02 = 0x7f080c1d;
        public static final int shortvideo_main_top_04 = 0x7f080c1e;
        public static final int shortvideo_main_top_06 = 0x7f080c1f;
        public static final int shortvideo_meibai = 0x7f080c20;
        public static final int shortvideo_music_item_selected = 0x7f080c21;
        public static final int shortvideo_music_round_btn = 0x7f080c22;
        public static final int shortvideo_no_bgm_author_holder = 0x7f080c23;
        public static final int shortvideo_no_net_bg = 0x7f080c24;
        public static final int shortvideo_no_net_btn_cancel_bg = 0x7f080c25;
        public static final int shortvideo_no_net_btn_ensure_bg = 0x7f080c26;
        public static final int shortvideo_orginal = 0x7f080c27;
        public static final int shortvideo_play_seekbar_icon = 0x7f080c28;
        public static final int shortvideo_progress_bar = 0x7f080c29;
        public static final int shortvideo_progress_bar_short_video = 0x7f080c2a;
        public static final int shortvideo_publish_draft_cb = 0x7f080c2b;
        public static final int shortvideo_publish_draft_cb_16 = 0x7f080c2c;
        public static final int shortvideo_qingliang = 0x7f080c2d;
        public static final int shortvideo_qingxin = 0x7f080c2e;
        public static final int shortvideo_relate_comment_bg = 0x7f080c2f;
        public static final int shortvideo_rihght_arrow = 0x7f080c30;
        public static final int shortvideo_rixi = 0x7f080c31;
        public static final int shortvideo_round_button_2 = 0x7f080c32;
        public static final int shortvideo_round_button_3 = 0x7f080c33;
        public static final int shortvideo_seekbar_progress_drawable = 0x7f080c34;
        public static final int shortvideo_seekbar_thumb_drarono_oval = 0x7f080c35;
        public static final int shortvideo_selector_continue_btn = 0x7f080c36;
        public static final int shortvideo_selector_cursor = 0x7f080c37;
        public static final int shortvideo_selector_fe4b3a_oval_bg = 0x7f080c38;
        public static final int shortvideo_selector_praise = 0x7f080c39;
        public static final int shortvideo_selector_time_bg = 0x7f080c3a;
        public static final int shortvideo_shape_1cdce9_radius_16_bg = 0x7f080c3b;
        public static final int shortvideo_shape_24e2ff_bg = 0x7f080c3c;
        public static final int shortvideo_shape_40_persent_fe4b3a_oval = 0x7f080c3d;
        public static final int shortvideo_shape_40_persent_radius_100_bg = 0x7f080c3e;
        public static final int shortvideo_shape_55_persent_color_22 = 0x7f080c3f;
        public static final int shortvideo_shape_64_radius_100_bg = 0x7f080c40;
        public static final int shortvideo_shape_c_99222222_radius_7_bg = 0x7f080c41;
        public static final int shortvideo_shape_c_ffffff_radius_7_bg = 0x7f080c42;
        public static final int shortvideo_shape_color_22_radius_6_bg = 0x7f080c43;
        public static final int shortvideo_shape_color_blue_radius_4_bg = 0x7f080c44;
        public static final int shortvideo_shape_dot_normal_bg = 0x7f080c45;
        public static final int shortvideo_shape_dot_selected_bg = 0x7f080c46;
        public static final int shortvideo_shape_fe4b3a_oval = 0x7f080c47;
        public static final int shortvideo_shape_fe4b3a_round = 0x7f080c48;
        public static final int shortvideo_shape_gradient_bg_radius_16_bg = 0x7f080c49;
        public static final int shortvideo_shape_gradient_bottom_radius_16_bg = 0x7f080c4a;
        public static final int shortvideo_shape_gray_radus_100_bg = 0x7f080c4b;
        public static final int shortvideo_shape_input_background = 0x7f080c4c;
        public static final int shortvideo_shape_oval_color_22_bg = 0x7f080c4d;
        public static final int shortvideo_shape_progress_bg = 0x7f080c4e;
        public static final int shortvideo_shape_publish_bg = 0x7f080c4f;
        public static final int shortvideo_shape_publish_save_bg = 0x7f080c50;
        public static final int shortvideo_shape_red_radus_16_bg = 0x7f080c51;
        public static final int shortvideo_shape_scroll_bar_bg = 0x7f080c52;
        public static final int shortvideo_shape_scroll_bar_slider = 0x7f080c53;
        public static final int shortvideo_shape_time_bg_normal = 0x7f080c54;
        public static final int shortvideo_shape_time_bg_selected = 0x7f080c55;
        public static final int shortvideo_shape_top_rounded_70_persent_22 = 0x7f080c56;
        public static final int shortvideo_shape_topic_bg = 0x7f080c57;
        public static final int shortvideo_shape_white_radius_100_bg = 0x7f080c58;
        public static final int shortvideo_shape_white_radius_20_alpha4 = 0x7f080c59;
        public static final int shortvideo_short_video_default_bg = 0x7f080c5a;
        public static final int shortvideo_skin_d_delete_last_part = 0x7f080c5b;
        public static final int shortvideo_skin_d_ic_close = 0x7f080c5c;
        public static final int shortvideo_skin_d_ic_close_white = 0x7f080c5d;
        public static final int shortvideo_skin_d_publish_record_confirm = 0x7f080c5e;
        public static final int shortvideo_skin_d_record_confirm = 0x7f080c5f;
        public static final int shortvideo_skin_d_record_confirm_disable = 0x7f080c60;
        public static final int shortvideo_skin_d_stand_normal_new = 0x7f080c61;
        public static final int shortvideo_skin_d_stand_press_new = 0x7f080c62;
        public static final int shortvideo_skin_d_video_playsee = 0x7f080c63;
        public static final int shortvideo_skin_w_album = 0x7f080c64;
        public static final int shortvideo_skin_w_ic_cut_press = 0x7f080c65;
        public static final int shortvideo_skin_w_ic_music = 0x7f080c66;
        public static final int shortvideo_skin_w_ic_progress_left = 0x7f080c67;
        public static final int shortvideo_skin_w_ic_progress_right = 0x7f080c68;
        public static final int shortvideo_skin_w_ic_publish_video = 0x7f080c69;
        public static final int shortvideo_skin_w_ic_start = 0x7f080c6a;
        public static final int shortvideo_skin_w_select_cutdown = 0x7f080c6b;
        public static final int shortvideo_skin_w_select_speed = 0x7f080c6c;
        public static final int shortvideo_skin_w_select_switch_camera = 0x7f080c6d;
        public static final int shortvideo_skin_w_shape_start_record = 0x7f080c6e;
        public static final int shortvideo_skin_w_shape_stop_record = 0x7f080c6f;
        public static final int shortvideo_skin_w_ugc_record_filter = 0x7f080c70;
        public static final int shortvideo_skin_w_ugc_torch_close = 0x7f080c71;
        public static final int shortvideo_skin_w_ugc_torch_open = 0x7f080c72;
        public static final int shortvideo_skin_w_unselect_cutdown = 0x7f080c73;
        public static final int shortvideo_tab_bg_shadow = 0x7f080c74;
        public static final int shortvideo_tap_hot = 0x7f080c75;
        public static final int shortvideo_tips = 0x7f080c76;
        public static final int shortvideo_topic_image_cover = 0x7f080c77;
        public static final int shortvideo_weimei = 0x7f080c78;
        public static final int shortvideo_xiaoshipin_bg_shanchuts = 0x7f080c79;
    }

    public static final class dimen {
        public static final int publish_h10 = 0x7f0700e6;
        public static final int publish_h6 = 0x7f0700e7;
        public static final int publish_h7 = 0x7f0700e8;
        public static final int publish_live_btn_size = 0x7f0700e9;
        public static final int publish_ugc_aspect_divider = 0x7f0700ea;
        public static final int publish_ugc_aspect_width = 0x7f0700eb;
        public static final int publish_ugc_progress_cursor = 0x7f0700ec;
        public static final int publish_ugc_progress_divider = 0x7f0700ed;
        public static final int publish_ugc_progress_min_pos = 0x7f0700ee;
        public static final int publish_video_progress_height = 0x7f0700ef;
        public static final int publish_video_thumbnail_width = 0x7f0700f0;
        public static final int s1 = 0x7f070108;
        public static final int s10 = 0x7f070109;
        public static final int s100 = 0x7f07010a;
        public static final int s11 = 0x7f07010b;
        public static final int s12 = 0x7f07010c;
        public static final int s13 = 0x7f07010d;
        public static final int s14 = 0x7f07010e;
        public static final int s15 = 0x7f07010f;
        public static final int s16 = 0x7f070110;
        public static final int s17 = 0x7f070111;
        public static final int s18 = 0x7f070112;
        public static final int s19 = 0x7f070113;
        public static final int s2 = 0x7f070114;
        public static final int s20 = 0x7f070115;
        public static final int s21 = 0x7f070116;
        public static final int s22 = 0x7f070117;
        public static final int s23 = 0x7f070118;
        public static final int s24 = 0x7f070119;
        public static final int s25 = 0x7f07011a;
        public static final int s26 = 0x7f07011b;
        public static final int s27 = 0x7f07011c;
        public static final int s28 = 0x7f07011d;
        public static final int s29 = 0x7f07011e;
        public static final int s3 = 0x7f07011f;
        public static final int s30 = 0x7f070120;
        public static final int s31 = 0x7f070121;
        public static final int s32 = 0x7f070122;
        public static final int s33 = 0x7f070123;
        public static final int s34 = 0x7f070124;
        public static final int s35 = 0x7f070125;
        public static final int s36 = 0x7f070126;
        public static final int s37 = 0x7f070127;
        public static final int s38 = 0x7f070128;
        public static final int s39 = 0x7f070129;
        public static final int s4 = 0x7f07012a;
        public static final int s40 = 0x7f07012b;
        public static final int s41 = 0x7f07012c;
        public static final int s42 = 0x7f07012d;
        public static final int s43 = 0x7f07012e;
        public static final int s44 = 0x7f07012f;
        public static final int s45 = 0x7f070130;
        public static final int s46 = 0x7f070131;
        public static final int s47 = 0x7f070132;
        public static final int s48 = 0x7f070133;
        public static final int s49 = 0x7f070134;
        public static final int s5 = 0x7f070135;
        public static final int s50 = 0x7f070136;
        public static final int s51 = 0x7f070137;
        public static final int s52 = 0x7f070138;
        public static final int s53 = 0x7f070139;
        public static final int s54 = 0x7f07013a;
        public static final int s55 = 0x7f07013b;
        public static final int s56 = 0x7f07013c;
        public static final int s57 = 0x7f07013d;
        public static final int s58 = 0x7f07013e;
        public static final int s59 = 0x7f07013f;
        public static final int s6 = 0x7f070140;
        public static final int s60 = 0x7f070141;
        public static final int s61 = 0x7f070142;
        public static final int s62 = 0x7f070143;
        public static final int s63 = 0x7f070144;
        public static final int s64 = 0x7f070145;
        public static final int s65 = 0x7f070146;
        public static final int s66 = 0x7f070147;
        public static final int s67 = 0x7f070148;
        public static final int s68 = 0x7f070149;
        public static final int s69 = 0x7f07014a;
        public static final int s7 = 0x7f07014b;
        public static final int s70 = 0x7f07014c;
        public static final int s71 = 0x7f07014d;
        public static final int s72 = 0x7f07014e;
        public static final int s73 = 0x7f07014f;
        public static final int s74 = 0x7f070150;
        public static final int s75 = 0x7f070151;
        public static final int s76 = 0x7f070152;
        public static final int s77 = 0x7f070153;
        public static final int s78 = 0x7f070154;
        public static final int s79 = 0x7f070155;
        public static final int s8 = 0x7f070156;
        public static final int s80 = 0x7f070157;
        public static final int s81 = 0x7f070158;
        public static final int s82 = 0x7f070159;
        public static final int s83 = 0x7f07015a;
        public static final int s84 = 0x7f07015b;
        public static final int s85 = 0x7f07015c;
        public static final int s86 = 0x7f07015d;
        public static final int s87 = 0x7f07015e;
        public static final int s88 = 0x7f07015f;
        public static final int s89 = 0x7f070160;
        public static final int s9 = 0x7f070161;
        public static final int s90 = 0x7f070162;
        public static final int s91 = 0x7f070163;
        public static final int s92 = 0x7f070164;
        public static final int s93 = 0x7f070165;
        public static final int s94 = 0x7f070166;
        public static final int s95 = 0x7f070167;
        public static final int s96 = 0x7f070168;
        public static final int s97 = 0x7f070169;
        public static final int s98 = 0x7f07016a;
        public static final int s99 = 0x7f07016b;
        public static final int x1 = 0x7f0701b5;
        public static final int x10 = 0x7f0701b6;
        public static final int x100 = 0x7f0701b7;
        public static final int x101 = 0x7f0701b8;
        public static final int x102 = 0x7f0701b9;
        public static final int x103 = 0x7f0701ba;
        public static final int x104 = 0x7f0701bb;
        public static final int x105 = 0x7f0701bc;
        public static final int x106 = 0x7f0701bd;
        public static final int x107 = 0x7f0701be;
        public static final int x108 = 0x7f0701bf;
        public static final int x109 = 0x7f0701c0;
        public static final int x11 = 0x7f0701c1;
        public static final int x110 = 0x7f0701c2;
        public static final int x111 = 0x7f0701c3;
        public static final int x112 = 0x7f0701c4;
        public static final int x113 = 0x7f0701c5;
        public static final int x114 = 0x7f0701c6;
        public static final int x115 = 0x7f0701c7;
        public static final int x116 = 0x7f0701c8;
        public static final int x117 = 0x7f0701c9;
        public static final int x118 = 0x7f0701ca;
        public static final int x119 = 0x7f0701cb;
        public static final int x12 = 0x7f0701cc;
        public static final int x120 = 0x7f0701cd;
        public static final int x121 = 0x7f0701ce;
        public static final int x122 = 0x7f0701cf;
        public static final int x123 = 0x7f0701d0;
        public static final int x124 = 0x7f0701d1;
        public static final int x125 = 0x7f0701d2;
        public static final int x126 = 0x7f0701d3;
        public static final int x127 = 0x7f0701d4;
        public static final int x128 = 0x7f0701d5;
        public static final int x129 = 0x7f0701d6;
        public static final int x13 = 0x7f0701d7;
        public static final int x130 = 0x7f0701d8;
        public static final int x131 = 0x7f0701d9;
        public static final int x132 = 0x7f0701da;
        public static final int x133 = 0x7f0701db;
        public static final int x134 = 0x7f0701dc;
        public static final int x135 = 0x7f0701dd;
        public static final int x136 = 0x7f0701de;
        public static final int x137 = 0x7f0701df;
        public static final int x138 = 0x7f0701e0;
        public static final int x139 = 0x7f0701e1;
        public static final int x14 = 0x7f0701e2;
        public static final int x140 = 0x7f0701e3;
        public static final int x141 = 0x7f0701e4;
        public static final int x142 = 0x7f0701e5;
        public static final int x143 = 0x7f0701e6;
        public static final int x144 = 0x7f0701e7;
        public static final int x145 = 0x7f0701e8;
        public static final int x146 = 0x7f0701e9;
        public static final int x147 = 0x7f0701ea;
        public static final int x148 = 0x7f0701eb;
        public static final int x149 = 0x7f0701ec;
        public static final int x15 = 0x7f0701ed;
        public static final int x150 = 0x7f0701ee;
        public static final int x151 = 0x7f0701ef;
        public static final int x152 = 0x7f0701f0;
        public static final int x153 = 0x7f0701f1;
        public static final int x154 = 0x7f0701f2;
        public static final int x155 = 0x7f0701f3;
        public static final int x156 = 0x7f0701f4;
        public static final int x157 = 0x7f0701f5;
        public static final int x158 = 0x7f0701f6;
        public static final int x159 = 0x7f0701f7;
        public static final int x16 = 0x7f0701f8;
        public static final int x160 = 0x7f0701f9;
        public static final int x161 = 0x7f0701fa;
        public static final int x162 = 0x7f0701fb;
        public static final int x163 = 0x7f0701fc;
        public static final int x164 = 0x7f0701fd;
        public static final int x165 = 0x7f0701fe;
        public static final int x166 = 0x7f0701ff;
        public static final int x167 = 0x7f070200;
        public static final int x168 = 0x7f070201;
        public static final int x169 = 0x7f070202;
        public static final int x17 = 0x7f070203;
        public static final int x170 = 0x7f070204;
        public static final int x171 = 0x7f070205;
        public static final int x172 = 0x7f070206;
        public static final int x173 = 0x7f070207;
        public static final int x174 = 0x7f070208;
        public static final int x175 = 0x7f070209;
        public static final int x176 = 0x7f07020a;
        public static final int x177 = 0x7f07020b;
        public static final int x178 = 0x7f07020c;
        public static final int x179 = 0x7f07020d;
        public static final int x18 = 0x7f07020e;
        public static final int x180 = 0x7f07020f;
        public static final int x181 = 0x7f070210;
        public static final int x182 = 0x7f070211;
        public static final int x183 = 0x7f070212;
        public static final int x184 = 0x7f070213;
        public static final int x185 = 0x7f070214;
        public static final int x186 = 0x7f070215;
        public static final int x187 = 0x7f070216;
        public static final int x188 = 0x7f070217;
        public static final int x189 = 0x7f070218;
        public static final int x19 = 0x7f070219;
        public static final int x190 = 0x7f07021a;
        public static final int x191 = 0x7f07021b;
        public static final int x192 = 0x7f07021c;
        public static final int x193 = 0x7f07021d;
        public static final int x194 = 0x7f07021e;
        public static final int x195 = 0x7f07021f;
        public static final int x196 = 0x7f070220;
        public static final int x197 = 0x7f070221;
        public static final int x198 = 0x7f070222;
        public static final int x199 = 0x7f070223;
        public static final int x2 = 0x7f070224;
        public static final int x20 = 0x7f070225;
        public static final int x200 = 0x7f070226;
        public static final int x201 = 0x7f070227;
        public static final int x202 = 0x7f070228;
        public static final int x203 = 0x7f070229;
        public static final int x204 = 0x7f07022a;
        public static final int x205 = 0x7f07022b;
        public static final int x206 = 0x7f07022c;
        public static final int x207 = 0x7f07022d;
        public static final int x208 = 0x7f07022e;
        public static final int x209 = 0x7f07022f;
        public static final int x21 = 0x7f070230;
        public static final int x210 = 0x7f070231;
        public static final int x211 = 0x7f070232;
        public static final int x212 = 0x7f070233;
        public static final int x213 = 0x7f070234;
        public static final int x214 = 0x7f070235;
        public static final int x215 = 0x7f070236;
        public static final int x216 = 0x7f070237;
        public static final int x217 = 0x7f070238;
        public static final int x218 = 0x7f070239;
        public static final int x219 = 0x7f07023a;
        public static final int x22 = 0x7f07023b;
        public static final int x220 = 0x7f07023c;
        public static final int x221 = 0x7f07023d;
        public static final int x222 = 0x7f07023e;
        public static final int x223 = 0x7f07023f;
        public static final int x224 = 0x7f070240;
        public static final int x225 = 0x7f070241;
        public static final int x226 = 0x7f070242;
        public static final int x227 = 0x7f070243;
        public static final int x228 = 0x7f070244;
        public static final int x229 = 0x7f070245;
        public static final int x23 = 0x7f070246;
        public static final int x230 = 0x7f070247;
        public static final int x231 = 0x7f070248;
        public static final int x232 = 0x7f070249;
        public static final int x233 = 0x7f07024a;
        public static final int x234 = 0x7f07024b;
        public static final int x235 = 0x7f07024c;
        public static final int x236 = 0x7f07024d;
        public static final int x237 = 0x7f07024e;
        public static final int x238 = 0x7f07024f;
        public static final int x239 = 0x7f070250;
        public static final int x24 = 0x7f070251;
        public static final int x240 = 0x7f070252;
        public static final int x241 = 0x7f070253;
        public static final int x242 = 0x7f070254;
        public static final int x243 = 0x7f070255;
        public static final int x244 = 0x7f070256;

        public static final int x245 = 0x7f070257;

        public static final int x246 = 0x7f070258;

        public static final int x247 = 0x7f070259;

        public static final int x248 = 0x7f07025a;

        public static final int x249 = 0x7f07025b;

        public static final int x25 = 0x7f07025c;

        public static final int x250 = 0x7f07025d;

        public static final int x251 = 0x7f07025e;

        public static final int x252 = 0x7f07025f;

        public static final int x253 = 0x7f070260;

        public static final int x254 = 0x7f070261;

        public static final int x255 = 0x7f070262;

        public static final int x256 = 0x7f070263;

        public static final int x257 = 0x7f070264;

        public static final int x258 = 0x7f070265;

        public static final int x259 = 0x7f070266;

        public static final int x26 = 0x7f070267;

        public static final int x260 = 0x7f070268;

        public static final int x261 = 0x7f070269;

        public static final int x262 = 0x7f07026a;

        public static final int x263 = 0x7f07026b;

        public static final int x264 = 0x7f07026c;

        public static final int x265 = 0x7f07026d;

        public static final int x266 = 0x7f07026e;

        public static final int x267 = 0x7f07026f;

        public static final int x268 = 0x7f070270;

        public static final int x269 = 0x7f070271;

        public static final int x27 = 0x7f070272;

        public static final int x270 = 0x7f070273;

        public static final int x271 = 0x7f070274;

        public static final int x272 = 0x7f070275;

        public static final int x273 = 0x7f070276;

        public static final int x274 = 0x7f070277;

        public static final int x275 = 0x7f070278;

        public static final int x276 = 0x7f070279;

        public static final int x277 = 0x7f07027a;

        public static final int x278 = 0x7f07027b;

        public static final int x279 = 0x7f07027c;

        public static final int x28 = 0x7f07027d;

        public static final int x280 = 0x7f07027e;

        public static final int x281 = 0x7f07027f;

        public static final int x282 = 0x7f070280;

        public static final int x283 = 0x7f070281;

        public static final int x284 = 0x7f070282;

        public static final int x285 = 0x7f070283;

        public static final int x286 = 0x7f070284;

        public static final int x287 = 0x7f070285;

        public static final int x288 = 0x7f070286;

        public static final int x289 = 0x7f070287;

        public static final int x29 = 0x7f070288;

        public static final int x290 = 0x7f070289;

        public static final int x291 = 0x7f07028a;

        public static final int x292 = 0x7f07028b;

        public static final int x293 = 0x7f07028c;

        public static final int x294 = 0x7f07028d;

        public static final int x295 = 0x7f07028e;

        public static final int x296 = 0x7f07028f;

        public static final int x297 = 0x7f070290;

        public static final int x298 = 0x7f070291;

        public static final int x299 = 0x7f070292;

        public static final int x3 = 0x7f070293;

        public static final int x30 = 0x7f070294;

        public static final int x300 = 0x7f070295;

        public static final int x301 = 0x7f070296;

        public static final int x302 = 0x7f070297;

        public static final int x303 = 0x7f070298;

        public static final int x304 = 0x7f070299;

        public static final int x305 = 0x7f07029a;

        public static final int x306 = 0x7f07029b;

        public static final int x307 = 0x7f07029c;

        public static final int x308 = 0x7f07029d;

        public static final int x309 = 0x7f07029e;

        public static final int x31 = 0x7f07029f;

        public static final int x310 = 0x7f0702a0;

        public static final int x311 = 0x7f0702a1;

        public static final int x312 = 0x7f0702a2;

        public static final int x313 = 0x7f0702a3;

        public static final int x314 = 0x7f0702a4;

        public static final int x315 = 0x7f0702a5;

        public static final int x316 = 0x7f0702a6;

        public static final int x317 = 0x7f0702a7;

        public static final int x318 = 0x7f0702a8;

        public static final int x319 = 0x7f0702a9;

        public static final int x32 = 0x7f0702aa;

        public static final int x320 = 0x7f0702ab;

        public static final int x321 = 0x7f0702ac;

        public static final int x322 = 0x7f0702ad;

        public static final int x323 = 0x7f0702ae;

        public static final int x324 = 0x7f0702af;

        public static final int x325 = 0x7f0702b0;

        public static final int x326 = 0x7f0702b1;

        public static final int x327 = 0x7f0702b2;

        public static final int x328 = 0x7f0702b3;

        public static final int x329 = 0x7f0702b4;

        public static final int x33 = 0x7f0702b5;

        public static final int x330 = 0x7f0702b6;

        public static final int x331 = 0x7f0702b7;

        public static final int x332 = 0x7f0702b8;

        public static final int x333 = 0x7f0702b9;

        public static final int x334 = 0x7f0702ba;

        public static final int x335 = 0x7f0702bb;

        public static final int x336 = 0x7f0702bc;

        public static final int x337 = 0x7f0702bd;

        public static final int x338 = 0x7f0702be;

        public static final int x339 = 0x7f0702bf;

        public static final int x34 = 0x7f0702c0;

        public static final int x340 = 0x7f0702c1;

        public static final int x341 = 0x7f0702c2;

        public static final int x342 = 0x7f0702c3;

        public static final int x343 = 0x7f0702c4;

        public static final int x344 = 0x7f0702c5;

        public static final int x345 = 0x7f0702c6;

        public static final int x346 = 0x7f0702c7;

        public static final int x347 = 0x7f0702c8;

        public static final int x348 = 0x7f0702c9;

        public static final int x349 = 0x7f0702ca;

        public static final int x35 = 0x7f0702cb;

        public static final int x350 = 0x7f0702cc;

        public static final int x351 = 0x7f0702cd;

        public static final int x352 = 0x7f0702ce;

        public static final int x353 = 0x7f0702cf;

        public static final int x354 = 0x7f0702d0;

        public static final int x355 = 0x7f0702d1;

        public static final int x356 = 0x7f0702d2;

        public static final int x357 = 0x7f0702d3;

        public static final int x358 = 0x7f0702d4;

        public static final int x359 = 0x7f0702d5;

        public static final int x36 = 0x7f0702d6;

        public static final int x360 = 0x7f0702d7;

        public static final int x361 = 0x7f0702d8;

        public static final int x362 = 0x7f0702d9;

        public static final int x363 = 0x7f0702da;

        public static final int x364 = 0x7f0702db;

        public static final int x365 = 0x7f0702dc;

        public static final int x366 = 0x7f0702dd;

        public static final int x367 = 0x7f0702de;

        public static final int x368 = 0x7f0702df;

        public static final int x369 = 0x7f0702e0;

        public static final int x37 = 0x7f0702e1;

        public static final int x370 = 0x7f0702e2;

        public static final int x371 = 0x7f0702e3;

        public static final int x372 = 0x7f0702e4;

        public static final int x373 = 0x7f0702e5;

        public static final int x374 = 0x7f0702e6;

        public static final int x375 = 0x7f0702e7;

        public static final int x376 = 0x7f0702e8;

        public static final int x377 = 0x7f0702e9;

        public static final int x378 = 0x7f0702ea;

        public static final int x379 = 0x7f0702eb;

        public static final int x38 = 0x7f0702ec;

        public static final int x380 = 0x7f0702ed;

        public static final int x381 = 0x7f0702ee;

        public static final int x382 = 0x7f0702ef;

        public static final int x383 = 0x7f0702f0;

        public static final int x384 = 0x7f0702f1;

        public static final int x385 = 0x7f0702f2;

        public static final int x386 = 0x7f0702f3;

        public static final int x387 = 0x7f0702f4;

        public static final int x388 = 0x7f0702f5;

        public static final int x389 = 0x7f0702f6;

        public static final int x39 = 0x7f0702f7;

        public static final int x390 = 0x7f0702f8;

        public static final int x391 = 0x7f0702f9;

        public static final int x392 = 0x7f0702fa;

        public static final int x393 = 0x7f0702fb;

        public static final int x394 = 0x7f0702fc;

        public static final int x395 = 0x7f0702fd;

        public static final int x396 = 0x7f0702fe;

        public static final int x397 = 0x7f0702ff;

        public static final int x398 = 0x7f070300;

        public static final int x399 = 0x7f070301;

        public static final int x4 = 0x7f070302;

        public static final int x40 = 0x7f070303;

        public static final int x400 = 0x7f070304;

        public static final int x401 = 0x7f070305;

        public static final int x402 = 0x7f070306;

        public static final int x403 = 0x7f070307;

        public static final int x404 = 0x7f070308;

        public static final int x405 = 0x7f070309;

        public static final int x406 = 0x7f07030a;

        public static final int x407 = 0x7f07030b;

        public static final int x408 = 0x7f07030c;

        public static final int x409 = 0x7f07030d;

        public static final int x41 = 0x7f07030e;

        public static final int x410 = 0x7f07030f;

        public static final int x411 = 0x7f070310;

        public static final int x412 = 0x7f070311;

        public static final int x413 = 0x7f070312;

        public static final int x414 = 0x7f070313;

        public static final int x415 = 0x7f070314;

        public static final int x416 = 0x7f070315;

        public static final int x417 = 0x7f070316;

        public static final int x418 = 0x7f070317;

        public static final int x419 = 0x7f070318;

        public static final int x42 = 0x7f070319;

        public static final int x420 = 0x7f07031a;

        public static final int x421 = 0x7f07031b;

        public static final int x422 = 0x7f07031c;

        public static final int x423 = 0x7f07031d;

        public static final int x424 = 0x7f07031e;

        public static final int x425 = 0x7f07031f;

        public static final int x426 = 0x7f070320;

        public static final int x427 = 0x7f070321;

        public static final int x428 = 0x7f070322;

        public static final int x429 = 0x7f070323;

        public static final int x43 = 0x7f070324;

        public static final int x430 = 0x7f070325;

        public static final int x431 = 0x7f070326;

        public static final int x432 = 0x7f070327;

        public static final int x433 = 0x7f070328;

        public static final int x434 = 0x7f070329;

        public static final int x435 = 0x7f07032a;

        public static final int x436 = 0x7f07032b;

        public static final int x437 = 0x7f07032c;

        public static final int x438 = 0x7f07032d;

        public static final int x439 = 0x7f07032e;

        public static final int x44 = 0x7f07032f;

        public static final int x440 = 0x7f070330;

        public static final int x441 = 0x7f070331;

        public static final int x442 = 0x7f070332;

        public static final int x443 = 0x7f070333;

        public static final int x444 = 0x7f070334;

        public static final int x445 = 0x7f070335;

        public static final int x446 = 0x7f070336;

        public static final int x447 = 0x7f070337;

        public static final int x448 = 0x7f070338;

        public static final int x449 = 0x7f070339;

        public static final int x45 = 0x7f07033a;

        public static final int x450 = 0x7f07033b;

        public static final int x451 = 0x7f07033c;

        public static final int x452 = 0x7f07033d;

        public static final int x453 = 0x7f07033e;

        public static final int x454 = 0x7f07033f;

        public static final int x455 = 0x7f070340;

        public static final int x456 = 0x7f070341;

        public static final int x457 = 0x7f070342;

        public static final int x458 = 0x7f070343;

        public static final int x459 = 0x7f070344;

        public static final int x46 = 0x7f070345;

        public static final int x460 = 0x7f070346;

        public static final int x461 = 0x7f070347;

        public static final int x462 = 0x7f070348;

        public static final int x463 = 0x7f070349;

        public static final int x464 = 0x7f07034a;

        public static final int x465 = 0x7f07034b;

        public static final int x466 = 0x7f07034c;

        public static final int x467 = 0x7f07034d;

        public static final int x468 = 0x7f07034e;

        public static final int x469 = 0x7f07034f;

        public static final int x47 = 0x7f070350;

        public static final int x470 = 0x7f070351;

        public static final int x471 = 0x7f070352;

        public static final int x472 = 0x7f070353;

        public static final int x473 = 0x7f070354;

        public static final int x474 = 0x7f070355;

        public static final int x475 = 0x7f070356;

        public static final int x476 = 0x7f070357;

        public static final int x477 = 0x7f070358;

        public static final int x478 = 0x7f070359;

        public static final int x479 = 0x7f07035a;

        public static final int x48 = 0x7f07035b;

        public static final int x480 = 0x7f07035c;

        public static final int x481 = 0x7f07035d;

        public static final int x482 = 0x7f07035e;

        public static final int x483 = 0x7f07035f;

        public static final int x484 = 0x7f070360;

        public static final int x485 = 0x7f070361;

        public static final int x486 = 0x7f070362;

        public static final int x487 = 0x7f070363;

        public static final int x488 = 0x7f070364;

        public static final int x489 = 0x7f070365;

        public static final int x49 = 0x7f070366;

        public static final int x490 = 0x7f070367;

        public static final int x491 = 0x7f070368;

        public static final int x492 = 0x7f070369;

        public static final int x493 = 0x7f07036a;

        public static final int x494 = 0x7f07036b;

        public static final int x495 = 0x7f07036c;

        public static final int x496 = 0x7f07036d;

        public static final int x497 = 0x7f07036e;

        public static final int x498 = 0x7f07036f;

        public static final int x499 = 0x7f070370;

        public static final int x5 = 0x7f070371;

        public static final int x50 = 0x7f070372;

        public static final int x500 = 0x7f070373;

        public static final int x501 = 0x7f070374;

        public static final int x502 = 0x7f070375;

        public static final int x503 = 0x7f070376;

        public static final int x504 = 0x7f070377;

        public static final int x505 = 0x7f070378;

        public static final int x506 = 0x7f070379;

        public static final int x507 = 0x7f07037a;

        public static final int x508 = 0x7f07037b;

        public static final int x509 = 0x7f07037c;

        public static final int x51 = 0x7f07037d;

        public static final int x510 = 0x7f07037e;

        public static final int x511 = 0x7f07037f;

        public static final int x512 = 0x7f070380;

        public static final int x513 = 0x7f070381;

        public static final int x514 = 0x7f070382;

        public static final int x515 = 0x7f070383;

        public static final int x516 = 0x7f070384;

        public static final int x517 = 0x7f070385;

        public static final int x518 = 0x7f070386;

        public static final int x519 = 0x7f070387;

        public static final int x52 = 0x7f070388;

        public static final int x520 = 0x7f070389;

        public static final int x521 = 0x7f07038a;

        public static final int x522 = 0x7f07038b;

        public static final int x523 = 0x7f07038c;

        public static final int x524 = 0x7f07038d;

        public static final int x525 = 0x7f07038e;

        public static final int x526 = 0x7f07038f;

        public static final int x527 = 0x7f070390;

        public static final int x528 = 0x7f070391;

        public static final int x529 = 0x7f070392;

        public static final int x53 = 0x7f070393;

        public static final int x530 = 0x7f070394;

        public static final int x531 = 0x7f070395;

        public static final int x532 = 0x7f070396;

        public static final int x533 = 0x7f070397;

        public static final int x534 = 0x7f070398;

        public static final int x535 = 0x7f070399;

        public static final int x536 = 0x7f07039a;

        public static final int x537 = 0x7f07039b;

        public static final int x538 = 0x7f07039c;

        public static final int x539 = 0x7f07039d;

        public static final int x54 = 0x7f07039e;

        public static final int x540 = 0x7f07039f;

        public static final int x541 = 0x7f0703a0;

        public static final int x542 = 0x7f0703a1;

        public static final int x543 = 0x7f0703a2;

        public static final int x544 = 0x7f0703a3;

        public static final int x545 = 0x7f0703a4;

        public static final int x546 = 0x7f0703a5;

        public static final int x547 = 0x7f0703a6;

        public static final int x548 = 0x7f0703a7;

        public static final int x549 = 0x7f0703a8;

        public static final int x55 = 0x7f0703a9;

        public static final int x550 = 0x7f0703aa;

        public static final int x551 = 0x7f0703ab;

        public static final int x552 = 0x7f0703ac;

        public static final int x553 = 0x7f0703ad;

        public static final int x554 = 0x7f0703ae;

        public static final int x555 = 0x7f0703af;

        public static final int x556 = 0x7f0703b0;

        public static final int x557 = 0x7f0703b1;

        public static final int x558 = 0x7f0703b2;

        public static final int x559 = 0x7f0703b3;

        public static final int x56 = 0x7f0703b4;

        public static final int x560 = 0x7f0703b5;

        public static final int x561 = 0x7f0703b6;

        public static final int x562 = 0x7f0703b7;

        public static final int x563 = 0x7f0703b8;

        public static final int x564 = 0x7f0703b9;

        public static final int x565 = 0x7f0703ba;

        public static final int x566 = 0x7f0703bb;

        public static final int x567 = 0x7f0703bc;

        public static final int x568 = 0x7f0703bd;

        public static final int x569 = 0x7f0703be;

        public static final int x57 = 0x7f0703bf;

        public static final int x570 = 0x7f0703c0;

        public static final int x571 = 0x7f0703c1;

        public static final int x572 = 0x7f0703c2;

        public static final int x573 = 0x7f0703c3;

        public static final int x574 = 0x7f0703c4;

        public static final int x575 = 0x7f0703c5;

        public static final int x576 = 0x7f0703c6;

        public static final int x577 = 0x7f0703c7;

        public static final int x578 = 0x7f0703c8;

        public static final int x579 = 0x7f0703c9;

        public static final int x58 = 0x7f0703ca;

        public static final int x580 = 0x7f0703cb;

        public static final int x581 = 0x7f0703cc;

        public static final int x582 = 0x7f0703cd;

        public static final int x583 = 0x7f0703ce;

        public static final int x584 = 0x7f0703cf;

        public static final int x585 = 0x7f0703d0;

        public static final int x586 = 0x7f0703d1;

        public static final int x587 = 0x7f0703d2;

        public static final int x588 = 0x7f0703d3;

        public static final int x589 = 0x7f0703d4;

        public static final int x59 = 0x7f0703d5;

        public static final int x590 = 0x7f0703d6;

        public static final int x591 = 0x7f0703d7;

        public static final int x592 = 0x7f0703d8;

        public static final int x593 = 0x7f0703d9;

        public static final int x594 = 0x7f0703da;

        public static final int x595 = 0x7f0703db;

        public static final int x596 = 0x7f0703dc;

        public static final int x597 = 0x7f0703dd;

        public static final int x598 = 0x7f0703de;

        public static final int x599 = 0x7f0703df;

        public static final int x6 = 0x7f0703e0;

        public static final int x60 = 0x7f0703e1;

        public static final int x600 = 0x7f0703e2;

        public static final int x601 = 0x7f0703e3;

        public static final int x602 = 0x7f0703e4;

        public static final int x603 = 0x7f0703e5;

        public static final int x604 = 0x7f0703e6;

        public static final int x605 = 0x7f0703e7;

        public static final int x606 = 0x7f0703e8;

        public static final int x607 = 0x7f0703e9;

        public static final int x608 = 0x7f0703ea;

        public static final int x609 = 0x7f0703eb;

        public static final int x61 = 0x7f0703ec;

        public static final int x610 = 0x7f0703ed;

        public static final int x611 = 0x7f0703ee;

        public static final int x612 = 0x7f0703ef;

        public static final int x613 = 0x7f0703f0;

        public static final int x614 = 0x7f0703f1;

        public static final int x615 = 0x7f0703f2;

        public static final int x616 = 0x7f0703f3;

        public static final int x617 = 0x7f0703f4;

        public static final int x618 = 0x7f0703f5;

        public static final int x619 = 0x7f0703f6;

        public static final int x62 = 0x7f0703f7;

        public static final int x620 = 0x7f0703f8;

        public static final int x621 = 0x7f0703f9;

        public static final int x622 = 0x7f0703fa;

        public static final int x623 = 0x7f0703fb;

        public static final int x624 = 0x7f0703fc;

        public static final int x625 = 0x7f0703fd;

        public static final int x626 = 0x7f0703fe;

        public static final int x627 = 0x7f0703ff;

        public static final int x628 = 0x7f070400;

        public static final int x629 = 0x7f070401;

        public static final int x63 = 0x7f070402;

        public static final int x630 = 0x7f070403;

        public static final int x631 = 0x7f070404;

        public static final int x632 = 0x7f070405;

        public static final int x633 = 0x7f070406;

        public static final int x634 = 0x7f070407;

        public static final int x635 = 0x7f070408;

        public static final int x636 = 0x7f070409;

        public static final int x637 = 0x7f07040a;

        public static final int x638 = 0x7f07040b;

        public static final int x639 = 0x7f07040c;

        public static final int x64 = 0x7f07040d;

        public static final int x640 = 0x7f07040e;

        public static final int x641 = 0x7f07040f;

        public static final int x642 = 0x7f070410;

        public static final int x643 = 0x7f070411;

        public static final int x644 = 0x7f070412;

        public static final int x645 = 0x7f070413;

        public static final int x646 = 0x7f070414;

        public static final int x647 = 0x7f070415;

        public static final int x648 = 0x7f070416;

        public static final int x649 = 0x7f070417;

        public static final int x65 = 0x7f070418;

        public static final int x650 = 0x7f070419;

        public static final int x651 = 0x7f07041a;

        public static final int x652 = 0x7f07041b;

        public static final int x653 = 0x7f07041c;

        public static final int x654 = 0x7f07041d;

        public static final int x655 = 0x7f07041e;

        public static final int x656 = 0x7f07041f;

        public static final int x657 = 0x7f070420;

        public static final int x658 = 0x7f070421;

        public static final int x659 = 0x7f070422;

        public static final int x66 = 0x7f070423;

        public static final int x660 = 0x7f070424;

        public static final int x661 = 0x7f070425;

        public static final int x662 = 0x7f070426;

        public static final int x663 = 0x7f070427;

        public static final int x664 = 0x7f070428;

        public static final int x665 = 0x7f070429;

        public static final int x666 = 0x7f07042a;

        public static final int x667 = 0x7f07042b;

        public static final int x668 = 0x7f07042c;

        public static final int x669 = 0x7f07042d;

        public static final int x67 = 0x7f07042e;

        public static final int x670 = 0x7f07042f;

        public static final int x671 = 0x7f070430;

        public static final int x672 = 0x7f070431;

        public static final int x673 = 0x7f070432;

        public static final int x674 = 0x7f070433;

        public static final int x675 = 0x7f070434;

        public static final int x676 = 0x7f070435;

        public static final int x677 = 0x7f070436;

        public static final int x678 = 0x7f070437;

        public static final int x679 = 0x7f070438;

        public static final int x68 = 0x7f070439;

        public static final int x680 = 0x7f07043a;

        public static final int x681 = 0x7f07043b;

        public static final int x682 = 0x7f07043c;

        public static final int x683 = 0x7f07043d;

        public static final int x684 = 0x7f07043e;

        public static final int x685 = 0x7f07043f;

        public static final int x686 = 0x7f070440;

        public static final int x687 = 0x7f070441;

        public static final int x688 = 0x7f070442;

        public static final int x689 = 0x7f070443;

        public static final int x69 = 0x7f070444;

        public static final int x690 = 0x7f070445;

        public static final int x691 = 0x7f070446;

        public static final int x692 = 0x7f070447;

        public static final int x693 = 0x7f070448;

        public static final int x694 = 0x7f070449;

        public static final int x695 = 0x7f07044a;

        public static final int x696 = 0x7f07044b;

        public static final int x697 = 0x7f07044c;

        public static final int x698 = 0x7f07044d;

        public static final int x699 = 0x7f07044e;

        public static final int x7 = 0x7f07044f;

        public static final int x70 = 0x7f070450;

        public static final int x700 = 0x7f070451;

        public static final int x701 = 0x7f070452;

        public static final int x702 = 0x7f070453;

        public static final int x703 = 0x7f070454;

        public static final int x704 = 0x7f070455;

        public static final int x705 = 0x7f070456;

        public static final int x706 = 0x7f070457;

        public static final int x707 = 0x7f070458;

        public static final int x708 = 0x7f070459;

        public static final int x709 = 0x7f07045a;

        public static final int x71 = 0x7f07045b;

        public static final int x710 = 0x7f07045c;

        public static final int x711 = 0x7f07045d;

        public static final int x712 = 0x7f07045e;

        public static final int x713 = 0x7f07045f;

        public static final int x714 = 0x7f070460;

        public static final int x715 = 0x7f070461;

        public static final int x716 = 0x7f070462;

        public static final int x717 = 0x7f070463;

        public static final int x718 = 0x7f070464;

        public static final int x719 = 0x7f070465;

        public static final int x72 = 0x7f070466;

        public static final int x720 = 0x7f070467;

        public static final int x73 = 0x7f070468;

        public static final int x74 = 0x7f070469;

        public static final int x75 = 0x7f07046a;

        public static final int x76 = 0x7f07046b;

        public static final int x77 = 0x7f07046c;

        public static final int x78 = 0x7f07046d;

        public static final int x79 = 0x7f07046e;

        public static final int x8 = 0x7f07046f;

        public static final int x80 = 0x7f070470;

        public static final int x81 = 0x7f070471;

        public static final int x82 = 0x7f070472;

        public static final int x83 = 0x7f070473;

        public static final int x84 = 0x7f070474;

        public static final int x85 = 0x7f070475;

        public static final int x86 = 0x7f070476;

        public static final int x87 = 0x7f070477;

        public static final int x88 = 0x7f070478;

        public static final int x89 = 0x7f070479;

        public static final int x9 = 0x7f07047a;

        public static final int x90 = 0x7f07047b;

        public static final int x91 = 0x7f07047c;

        public static final int x92 = 0x7f07047d;

        public static final int x93 = 0x7f07047e;

        public static final int x94 = 0x7f07047f;

        public static final int x95 = 0x7f070480;

        public static final int x96 = 0x7f070481;

        public static final int x97 = 0x7f070482;

        public static final int x98 = 0x7f070483;

        public static final int x99 = 0x7f070484;

        public static final int y0_5 = 0x7f070485;

        public static final int y1 = 0x7f070486;

        public static final int y10 = 0x7f070488;

        public static final int y100 = 0x7f070489;

        public static final int y1000 = 0x7f07048a;

        public static final int y1001 = 0x7f07048b;

        public static final int y1002 = 0x7f07048c;

        public static final int y1003 = 0x7f07048d;

        public static final int y1004 = 0x7f07048e;

        public static final int y1005 = 0x7f07048f;

        public static final int y1006 = 0x7f070490;

        public static final int y1007 = 0x7f070491;

        public static final int y1008 = 0x7f070492;

        public static final int y1009 = 0x7f070493;

        public static final int y101 = 0x7f070494;

        public static final int y1010 = 0x7f070495;

        public static final int y1011 = 0x7f070496;

        public static final int y1012 = 0x7f070497;

        public static final int y1013 = 0x7f070498;

        public static final int y1014 = 0x7f070499;

        public static final int y1015 = 0x7f07049a;

        public static final int y1016 = 0x7f07049b;

        public static final int y1017 = 0x7f07049c;

        public static final int y1018 = 0x7f07049d;
        public static final int y902 = 2131167516;
        public static final int y903 = 2131167517;
        public static final int y904 = 2131167518;
        public static final int y905 = 2131167519;
        public static final int y906 = 2131167520;
        public static final int y907 = 2131167521;
        public static final int y908 = 2131167522;
        public static final int y909 = 2131167523;
        public static final int y91 = 2131167524;
        public static final int y910 = 2131167525;
        public static final int y911 = 2131167526;
        public static final int y912 = 2131167527;
        public static final int y913 = 2131167528;
        public static final int y914 = 2131167529;
        public static final int y915 = 2131167530;
        public static final int y916 = 2131167531;
        public static final int y917 = 2131167532;
        public static final int y918 = 2131167533;
        public static final int y919 = 2131167534;
        public static final int y92 = 2131167535;
        public static final int y920 = 2131167536;
        public static final int y921 = 2131167537;
        public static final int y922 = 2131167538;
        public static final int y923 = 2131167539;
        public static final int y924 = 2131167540;
        public static final int y925 = 2131167541;
        public static final int y926 = 2131167542;
        public static final int y927 = 2131167543;
        public static final int y928 = 2131167544;
        public static final int y929 = 2131167545;
        public static final int y93 = 2131167546;
        public static final int y930 = 2131167547;
        public static final int y931 = 2131167548;
        public static final int y932 = 2131167549;
        public static final int y933 = 2131167550;
        public static final int y934 = 2131167551;
        public static final int y935 = 2131167552;
        public static final int y936 = 2131167553;
        public static final int y937 = 2131167554;
        public static final int y938 = 2131167555;
        public static final int y939 = 2131167556;
        public static final int y94 = 2131167557;
        public static final int y940 = 2131167558;
        public static final int y941 = 2131167559;
        public static final int y942 = 2131167560;
        public static final int y943 = 2131167561;
        public static final int y944 = 2131167562;
        public static final int y945 = 2131167563;
        public static final int y946 = 2131167564;
        public static final int y947 = 2131167565;
        public static final int y948 = 2131167566;
        public static final int y949 = 2131167567;
        public static final int y95 = 2131167568;
        public static final int y950 = 2131167569;
        public static final int y951 = 2131167570;
        public static final int y952 = 2131167571;
        public static final int y953 = 2131167572;
        public static final int y954 = 2131167573;
        public static final int y955 = 2131167574;
        public static final int y956 = 2131167575;
        public static final int y957 = 2131167576;
        public static final int y958 = 2131167577;
        public static final int y959 = 2131167578;
        public static final int y96 = 2131167579;
        public static final int y960 = 2131167580;
        public static final int y961 = 2131167581;
        public static final int y962 = 2131167582;
        public static final int y963 = 2131167583;
        public static final int y964 = 2131167584;
        public static final int y965 = 2131167585;
        public static final int y966 = 2131167586;
        public static final int y967 = 2131167587;
        public static final int y968 = 2131167588;
        public static final int y969 = 2131167589;
        public static final int y97 = 2131167590;
        public static final int y970 = 2131167591;
        public static final int y971 = 2131167592;
        public static final int y972 = 2131167593;
        public static final int y973 = 2131167594;
        public static final int y974 = 2131167595;
        public static final int y975 = 2131167596;
        public static final int y976 = 2131167597;
        public static final int y977 = 2131167598;
        public static final int y978 = 2131167599;
        public static final int y979 = 2131167600;
        public static final int y98 = 2131167601;
        public static final int y980 = 2131167602;
        public static final int y981 = 2131167603;
        public static final int y982 = 2131167604;
        public static final int y983 = 2131167605;
        public static final int y984 = 2131167606;
        public static final int y985 = 2131167607;
        public static final int y986 = 2131167608;
        public static final int y987 = 2131167609;
        public static final int y988 = 2131167610;
        public static final int y989 = 2131167611;
        public static final int y99 = 2131167612;
        public static final int y990 = 2131167613;
        public static final int y991 = 2131167614;
        public static final int y992 = 2131167615;
        public static final int y993 = 2131167616;
        public static final int y994 = 2131167617;
        public static final int y995 = 2131167618;
        public static final int y996 = 2131167619;
        public static final int y997 = 2131167620;
        public static final int y998 = 2131167621;
        public static final int y999 = 2131167622;
    }

    public static final class color {
        public static final int black = 2131099682;
        public static final int black_333333 = 2131099683;
        public static final int black_454545 = 2131099684;
        public static final int blue_339cfe = 2131099685;
        public static final int colorAccent = 2131099872;
        public static final int colorPrimary = 2131099873;
        public static final int colorPrimaryDark = 2131099874;
        public static final int color_1c = 2131099876;
        public static final int color_20_persent_22 = 2131099877;
        public static final int color_22 = 2131099878;
        public static final int color_242629 = 2131099879;
        public static final int color_28 = 2131099880;
        public static final int color_30_persent_transparent = 2131099881;
        public static final int color_31 = 2131099882;
        public static final int color_3377f = 2131099883;
        public static final int color_34 = 2131099884;
        public static final int color_40_persent_22 = 2131099885;
        public static final int color_40_persent_49 = 2131099886;
        public static final int color_40_persent_transparent_white = 2131099887;
        public static final int color_49 = 2131099888;
        public static final int color_50_persent_66 = 2131099890;
        public static final int color_50_persent_transparent = 2131099891;
        public static final int color_55_persent_22 = 2131099892;
        public static final int color_60_persent_transparent = 2131099893;
        public static final int color_64 = 2131099894;
        public static final int color_70_persent_22 = 2131099895;
        public static final int color_80_persent_transparent_black = 2131099896;
        public static final int color_80_persent_transparent_white = 2131099897;
        public static final int color_88_persent1f = 2131099898;
        public static final int color_98_persent_f8 = 2131099899;
        public static final int color_a7 = 2131099900;
        public static final int color_c4 = 2131099901;
        public static final int color_cc = 2131099902;
        public static final int color_cffcff = 2131099903;
        public static final int color_e6 = 2131099904;
        public static final int color_ee = 2131099905;
        public static final int color_ee_5 = 2131099906;
        public static final int color_f8 = 2131099907;
        public static final int color_fa = 2131099908;
        public static final int color_ff0000 = 2131099909;
        public static final int color_ff4b3b = 2131099910;
        public static final int color_red_33ff0000 = 2131099911;
        public static final int gray_919191 = 2131100038;
        public static final int grey_33 = 2131100039;
        public static final int grey_8e8e8e = 2131100040;
        public static final int grey_919191 = 2131100041;
        public static final int grey_c9c9c9 = 2131100042;
        public static final int interaciton_qa_fff6f5 = 2131100045;
        public static final int interaction_4_persent_color_white = 2131100046;
        public static final int interaction_4_persent_white = 2131100047;
        public static final int interaction_646464 = 2131100048;
        public static final int interaction_64_persent_color_22 = 2131100049;
        public static final int interaction_70_persent_white = 2131100050;
        public static final int interaction_A5FFFEFE = 2131100051;
        public static final int interaction_FFFEFE = 2131100052;
        public static final int interaction_bgm_text_color_selector = 2131100053;
        public static final int interaction_black_000000 = 2131100054;
        public static final int interaction_black_222222 = 2131100055;
        public static final int interaction_c_000000 = 2131100056;
        public static final int interaction_c_00B1FF = 2131100057;
        public static final int interaction_c_00_000000 = 2131100058;
        public static final int interaction_c_08ff4b3b = 2131100059;
        public static final int interaction_c_0A17CBB9 = 2131100060;
        public static final int interaction_c_0D_FF4B3B = 2131100061;
        public static final int interaction_c_0F000000 = 2131100062;
        public static final int interaction_c_101010 = 2131100063;
        public static final int interaction_c_10_EEEEEE = 2131100064;
        public static final int interaction_c_14_646464 = 2131100065;
        public static final int interaction_c_14_FF5D4E = 2131100066;
        public static final int interaction_c_14_ff4b3b = 2131100067;
        public static final int interaction_c_17CBB9 = 2131100068;
        public static final int interaction_c_18BE6A = 2131100069;
        public static final int interaction_c_18CCBA = 2131100070;
        public static final int interaction_c_193377FF = 2131100071;
        public static final int interaction_c_19_3377FF = 2131100072;
        public static final int interaction_c_19_FE4b3a = 2131100073;
        public static final int interaction_c_19_ff0000 = 2131100074;
        public static final int interaction_c_19_ff4b3b = 2131100075;
        public static final int interaction_c_1A17CBB9 = 2131100076;
        public static final int interaction_c_1CDCE9 = 2131100077;
        public static final int interaction_c_1CE6D1 = 2131100078;
        public static final int interaction_c_1bfe4b4b = 2131100079;
        public static final int interaction_c_1f1f1f = 2131100080;
        public static final int interaction_c_1faafa = 2131100081;
        public static final int interaction_c_222222 = 2131100082;
        public static final int interaction_c_22979797 = 2131100083;
        public static final int interaction_c_235CBB = 2131100084;
        public static final int interaction_c_2467D5 = 2131100085;
        public static final int interaction_c_24E2FF = 2131100086;
        public static final int interaction_c_26_fcc708 = 2131100087;
        public static final int interaction_c_282730 = 2131100088;
        public static final int interaction_c_282828 = 2131100089;
        public static final int interaction_c_32FF5050 = 2131100090;
        public static final int interaction_c_33222222 = 2131100091;
        public static final int interaction_c_333333 = 2131100092;
        public static final int interaction_c_3377FF = 2131100093;
        public static final int interaction_c_339CFE = 2131100094;
        public static final int interaction_c_343434 = 2131100095;
        public static final int interaction_c_3b3b3b = 2131100096;
        public static final int interaction_c_40_000000 = 2131100097;
        public static final int interaction_c_40_EEEEEE = 2131100098;
        public static final int interaction_c_40_f8f8f8 = 2131100099;
        public static final int interaction_c_40_ffffff = 2131100100;
        public static final int interaction_c_434756 = 2131100101;
        public static final int interaction_c_463377FF = 2131100102;
        public static final int interaction_c_4785FF = 2131100103;
        public static final int interaction_c_494949 = 2131100104;
        public static final int interaction_c_4Dff4b3b = 2131100105;
        public static final int interaction_c_508CEE = 2131100106;
        public static final int interaction_c_555555 = 2131100107;
        public static final int interaction_c_646464 = 2131100108;
        public static final int interaction_c_66000000 = 2131100109;
        public static final int interaction_c_666666 = 2131100110;
        public static final int interaction_c_74_3CF6FF = 2131100111;
        public static final int interaction_c_7F_222222 = 2131100112;
        public static final int interaction_c_7F_508CEE = 2131100113;
        public static final int interaction_c_7F_999999 = 2131100114;
        public static final int interaction_c_7F_B7B7B7 = 2131100115;
        public static final int interaction_c_7F_FF4B3B = 2131100116;
        public static final int interaction_c_7F_FFFFFF = 2131100117;
        public static final int interaction_c_847F72 = 2131100118;
        public static final int interaction_c_8_3377FF = 2131100119;
        public static final int interaction_c_8e806c = 2131100120;
        public static final int interaction_c_907F66 = 2131100121;
        public static final int interaction_c_99222222 = 2131100122;
        public static final int interaction_c_999999 = 2131100123;
        public static final int interaction_c_99_222222 = 2131100124;
        public static final int interaction_c_A7A7A7 = 2131100125;
        public static final int interaction_c_A8A8A8 = 2131100126;
        public static final int interaction_c_B0CD4F = 2131100127;
        public static final int interaction_c_B217CBB9 = 2131100128;
        public static final int interaction_c_B2F4D099 = 2131100129;
        public static final int interaction_c_B7B7B7 = 2131100130;
        public static final int interaction_c_CCCCCC = 2131100131;
        public static final int interaction_c_D9A658 = 2131100132;
        public static final int interaction_c_DCE2EA = 2131100133;
        public static final int interaction_c_E6E6E6 = 2131100134;
        public static final int interaction_c_EAEEF5 = 2131100135;
        public static final int interaction_c_ECECEC = 2131100136;
        public static final int interaction_c_EEEEEE = 2131100137;
        public static final int interaction_c_F4D099 = 2131100138;
        public static final int interaction_c_F5222222 = 2131100139;
        public static final int interaction_c_F5F7FB = 2131100140;
        public static final int interaction_c_F6AE21 = 2131100141;
        public static final int interaction_c_F8F8F8 = 2131100142;
        public static final int interaction_c_FAFAFA = 2131100143;
        public static final int interaction_c_FCA008 = 2131100144;
        public static final int interaction_c_FCC708 = 2131100145;
        public static final int interaction_c_FE4B3A = 2131100146;
        public static final int interaction_c_FE4B3B = 2131100147;
        public static final int interaction_c_FE4b3a = 2131100148;
        public static final int interaction_c_FF4B3B = 2131100149;
        public static final int interaction_c_FF4F53 = 2131100150;
        public static final int interaction_c_FF4b3a = 2131100151;
        public static final int interaction_c_FF5D4E = 2131100152;
        public static final int interaction_c_FF8D83 = 2131100153;
        public static final int interaction_c_FF9900 = 2131100154;
        public static final int interaction_c_FFBEB8 = 2131100155;
        public static final int interaction_c_FFCF0F = 2131100156;
        public static final int interaction_c_FFECEC = 2131100157;
        public static final int interaction_c_FFFFFF = 2131100158;
        public static final int interaction_c_FF_0ECCB0 = 2131100159;
        public static final int interaction_c_FF_222222 = 2131100160;
        public static final int interaction_c_FF_C09603 = 2131100161;
        public static final int interaction_c_FF_F8F8F8 = 2131100162;
        public static final int interaction_c_FF_FF4B3B = 2131100163;
        public static final int interaction_c_cc222222 = 2131100164;
        public static final int interaction_c_e5222222 = 2131100165;
        public static final int interaction_c_e5_ff0000 = 2131100166;
        public static final int interaction_c_e5e5e5 = 2131100167;
        public static final int interaction_c_f8f8f8 = 2131100168;
        public static final int interaction_c_ff0000 = 2131100169;
        public static final int interaction_c_ff222222 = 2131100170;
        public static final int interaction_c_fff6f5 = 2131100171;
        public static final int interaction_c_fff8f8f8 = 2131100172;
        public static final int interaction_c_ffff4b3b = 2131100173;
        public static final int interaction_color_1cdce9_bg = 2131100174;
        public static final int interaction_color_24e2ff = 2131100175;
        public static final int interaction_color_40_persent_fe4b3a = 2131100176;
        public static final int interaction_color_666666 = 2131100177;
        public static final int interaction_color_d8 = 2131100178;
        public static final int interaction_color_ffffff = 2131100180;
        public static final int interaction_common_red_bg = 2131100181;
        public static final int interaction_cursor_color = 2131100182;
        public static final int interaction_e6e6e6 = 2131100183;
        public static final int interaction_eeeeee = 2131100184;
        public static final int interaction_gray_494949 = 2131100206;
        public static final int interaction_gray_646464 = 2131100207;
        public static final int interaction_light_gray_f8f8f8 = 2131100208;
        public static final int interaction_loading_color = 2131100209;
        public static final int interaction_qa_083377FF = 2131100210;
        public static final int interaction_qa_1A3377FF = 2131100211;
        public static final int interaction_qa_1a3377ff = 2131100212;
        public static final int interaction_qa_222222 = 2131100213;
        public static final int interaction_qa_303377FF = 2131100214;
        public static final int interaction_qa_3377ff = 2131100215;
        public static final int interaction_qa_494949 = 2131100216;
        public static final int interaction_qa_646464 = 2131100217;
        public static final int interaction_qa_9b9b9b = 2131100218;
        public static final int interaction_qa_CC3377FF = 2131100219;
        public static final int interaction_qa_a7a7a7 = 2131100220;
        public static final int interaction_qa_c_60222222 = 2131100221;
        public static final int interaction_qa_c_FFF6F5 = 2131100222;
        public static final int interaction_qa_eeeeee = 2131100223;
        public static final int interaction_qa_f8f8f8 = 2131100224;
        public static final int interaction_qa_fe3a3a = 2131100225;
        public static final int interaction_qa_fe4b3a = 2131100226;
        public static final int interaction_qa_fe4b3b = 2131100227;
        public static final int interaction_qa_white = 2131100228;
        public static final int interaction_red_ff5d4e = 2131100229;
        public static final int interaction_shap_ff4b3b = 2131100230;
        public static final int interaction_shimmer_color = 2131100231;
        public static final int interaction_skin_c_login_txt_app_biaoti_selector = 2131100232;
        public static final int interaction_skin_color_tx_1_selector = 2131100233;
        public static final int interaction_topic_5_persent_gray_bg = 2131100234;
        public static final int interaction_topic_red_bg = 2131100235;
        public static final int interaction_transparent = 2131100236;
        public static final int interaction_txt_app_zhengwen_selector = 2131100237;
        public static final int interaction_white = 2131100238;
        public static final int interaction_white_ffffff = 2131100239;
        public static final int interaction_xml_list_item_text_color = 2131100240;
        public static final int publish_colorAccent = 2131100583;
        public static final int publish_colorAccentTransparent30 = 2131100584;
        public static final int publish_colorGray1 = 2131100585;
        public static final int publish_colorGray2 = 2131100586;
        public static final int publish_colorGray3 = 2131100587;
        public static final int publish_colorGray4 = 2131100588;
        public static final int publish_colorGray5 = 2131100589;
        public static final int publish_colorGray6 = 2131100590;
        public static final int publish_colorGray7 = 2131100591;
        public static final int publish_colorGray8 = 2131100592;
        public static final int publish_colorGreen = 2131100593;
        public static final int publish_colorLightGray = 2131100594;
        public static final int publish_colorTextWhite = 2131100595;
        public static final int publish_color_disable = 2131100596;
        public static final int publish_color_selector_progress = 2131100597;
        public static final int publish_color_selector_progress_bg = 2131100598;
        public static final int publish_input_text_color = 2131100599;
        public static final int publish_record_progress = 2131100600;
        public static final int publish_record_progress_pending = 2131100601;
        public static final int publish_record_settings_tip = 2131100602;
        public static final int publish_time_bg_normal = 2131100603;
        public static final int publish_time_bg_selected = 2131100604;
        public static final int publish_video_color_blue = 2131100605;
        public static final int skin_color_bg_1 = 2131101002;
        public static final int skin_color_bg_3 = 2131101003;
        public static final int skin_color_bg_3_press = 2131101004;
        public static final int skin_color_compare_win = 2131101005;
        public static final int skin_color_ln_1 = 2131101006;
        public static final int skin_color_ln_1_press = 2131101007;
        public static final int skin_color_ln_3 = 2131101008;
        public static final int skin_color_radio_button_blue = 2131101009;
        public static final int skin_color_tx_1 = 2131101010;
        public static final int skin_color_tx_16 = 2131101011;
        public static final int skin_color_tx_1_press = 2131101012;
        public static final int skin_color_tx_2 = 2131101013;
        public static final int skin_color_tx_3 = 2131101014;
        public static final int skin_color_tx_4 = 2131101015;
        public static final int skin_color_tx_4_press = 2131101016;
        public static final int skin_color_tx_5 = 2131101017;
        public static final int skin_color_tx_6 = 2131101018;
        public static final int skin_color_tx_8 = 2131101019;
        public static final int skin_color_tx_gray_white = 2131101020;
        public static final int skin_color_unfollowed_bg = 2131101021;
        public static final int skin_video_color_progress = 2131101022;
        public static final int transparent = 2131101031;
        public static final int white = 2131101118;
        public static final int white_eaeef5 = 2131101119;
    }
}

package com.ralvadex.interaction;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Holds int constants naming view ids and string resources, grouped into the nested id and string
 * classes. Every member is static, so callers read them as qualified names such as R2.id.add and
 * need no instance. Each field is static final and initialized with a literal, which makes it a
 * compile-time constant. Such constants can serve as switch case labels and annotation element
 * values. Java copies their value into every class that uses them, so a changed value only reaches
 * callers once those callers are recompiled.
 */
public final class R2 {
    /**
     * View id constants: 149 entries, running from 2131492865 up to 2131493013. Each one is one
     * more than the one before, in declaration order. No two values are equal, so a switch over
     * these ids can list any of them as separate case labels. A duplicate value would make such a
     * switch fail to compile.
     */
    public static final class id {
        /**
         * IdRes lets lint check that an int passed where a view id is expected comes from this
         * group. A string constant from R2.string in that place gets flagged.
         */
        @IdRes
        public static final int Full = 2131492865;

        /**
         * Full and Half start with capitals, so they sort before every lowercase name. That is why
         * they hold the two lowest values in this group: 2131492865 and 2131492866.
         */
        @IdRes
        public static final int Half = 2131492866;

        /**
         * The values follow declaration order, which is ASCII order of the names. add is third, so
         * its value is 2131492865 + 2 = 2131492867.
         */
        @IdRes
        public static final int add = 2131492867;

        /**
         * This is a separate id from interaction_evaluation_bp_refresh (2131492944). The two are
         * not interchangeable when looking up a view.
         */
        @IdRes
        public static final int bp_refresh = 2131492868;

        @IdRes
        public static final int btn_change = 2131492869;

        @IdRes
        public static final int btn_filter = 2131492870;

        @IdRes
        public static final int car_add_close = 2131492871;

        @IdRes
        public static final int car_add_photo_content = 2131492872;

        @IdRes
        public static final int car_add_publish = 2131492873;

        @IdRes
        public static final int car_add_top_content = 2131492874;

        @IdRes
        public static final int car_add_video_content = 2131492875;

        @IdRes
        public static final int car_add_video_fail = 2131492876;

        @IdRes
        public static final int car_add_video_progress = 2131492877;

        @IdRes
        public static final int car_add_video_success = 2131492878;

        @IdRes
        public static final int car_close = 2131492879;

        @IdRes
        public static final int car_delete = 2131492880;

        @IdRes
        public static final int car_photo_content = 2131492881;

        @IdRes
        public static final int car_publish = 2131492882;

        @IdRes
        public static final int car_rating_bar = 2131492883;

        @IdRes
        public static final int car_top_content = 2131492884;

        @IdRes
        public static final int carmodel_add_scroll = 2131492885;

        @IdRes
        public static final int carmodel_cancel = 2131492886;

        @IdRes
        public static final int carmodel_et_tittle = 2131492887;

        @IdRes
        public static final int carmodel_make_sure = 2131492888;

        @IdRes
        public static final int carmodel_scroll = 2131492889;

        @IdRes
        public static final int carmodel_tv_carname = 2131492890;

        @IdRes
        public static final int carmodel_tv_header_title = 2131492891;

        @IdRes
        public static final int carmodel_tv_noun = 2131492892;

        @IdRes
        public static final int carmodel_tv_score = 2131492893;

        @IdRes
        public static final int carmodel_tv_tag_name = 2131492894;

        @IdRes
        public static final int center = 2131492895;

        @IdRes
        public static final int cl_content = 2131492896;

        @IdRes
        public static final int clamp = 2131492897;

        @IdRes
        public static final int close_icon = 2131492898;

        @IdRes
        public static final int container = 2131492899;

        @IdRes
        public static final int desc_layout = 2131492900;

        @IdRes
        public static final int download_icon = 2131492901;

        @IdRes
        public static final int et_add_kobei_content = 2131492902;

        @IdRes
        public static final int et_answer = 2131492903;

        @IdRes
        public static final int et_car_fuel = 2131492904;

        @IdRes
        public static final int et_car_price = 2131492905;

        @IdRes
        public static final int et_content = 2131492906;

        @IdRes
        public static final int et_content_bottom = 2131492907;

        @IdRes
        public static final int et_desc_question = 2131492908;

        @IdRes
        public static final int et_question = 2131492909;

        @IdRes
        public static final int evaluate_iv_convert = 2131492910;

        @IdRes
        public static final int evaluate_rv_video = 2131492911;

        @IdRes
        public static final int evaluate_tv_name = 2131492912;

        @IdRes
        public static final int evaluate_vp_head = 2131492913;

        @IdRes
        public static final int evaluation_iv_bg = 2131492914;

        @IdRes
        public static final int evaluation_rl_footer = 2131492915;

        @IdRes
        public static final int evaluation_video_title = 2131492916;

        @IdRes
        public static final int fl_attention = 2131492917;

        @IdRes
        public static final int fl_bottom = 2131492918;

        @IdRes
        public static final int fl_content = 2131492919;

        @IdRes
        public static final int fl_empty = 2131492920;

        @IdRes
        public static final int fl_image = 2131492921;

        @IdRes
        public static final int fl_image3 = 2131492922;

        @IdRes
        public static final int fl_picture_selector = 2131492923;

        @IdRes
        public static final int fl_qa_topick = 2131492924;

        @IdRes
        public static final int forum_post_empty_image = 2131492925;

        @IdRes
        public static final int forum_tv_action = 2131492926;

        @IdRes
        public static final int forum_tv_empty = 2131492927;

        @IdRes
        public static final int id_expand_textview = 2131492928;

        @IdRes
        public static final int id_flowlayout = 2131492929;

        @IdRes
        public static final int id_flowlayouttopick = 2131492930;

        @IdRes
        public static final int id_source_textview = 2131492931;

        @IdRes
        public static final int id_stickynavlayout_innerscrollview = 2131492932;

        /**
         * image_1, image_2 and image_3 (2131492933 to 2131492935) differ from
         * interaction_evaluation_image_1 to _3 (2131492978 to 2131492980). A lookup with the wrong
         * set targets a different view.
         */
        @IdRes
        public static final int image_1 = 2131492933;

        @IdRes
        public static final int image_2 = 2131492934;

        @IdRes
        public static final int image_3 = 2131492935;

        @IdRes
        public static final int interaction_ask_price = 2131492936;

        @IdRes
        public static final int interaction_call_phone = 2131492937;

        /**
         * Note the double underscore. This id (2131492938) is distinct from
         * interaction_evaluation_iv_pic (2131492990). It sorts ahead of
         * interaction_evaluation_all_car_sort_rv because '_' (0x5F) comes before 'a' (0x61) in
         * ASCII.
         */
        @IdRes
        public static final int interaction_evaluation__iv_pic = 2131492938;

        @IdRes
        public static final int interaction_evaluation_all_car_sort_rv = 2131492939;

        @IdRes
        public static final int interaction_evaluation_all_car_tv = 2131492940;

        @IdRes
        public static final int interaction_evaluation_ask_price = 2131492941;

        @IdRes
        public static final int interaction_evaluation_authenticate_icon = 2131492942;

        @IdRes
        public static final int interaction_evaluation_bottom_footer = 2131492943;

        @IdRes
        public static final int interaction_evaluation_bp_refresh = 2131492944;

        @IdRes
        public static final int interaction_evaluation_car_czrz = 2131492945;

        @IdRes
        public static final int interaction_evaluation_car_czrz_icon = 2131492946;

        @IdRes
        public static final int interaction_evaluation_car_essece_icon = 2131492947;

        @IdRes
        public static final int interaction_evaluation_car_get_time_text = 2131492948;

        @IdRes
        public static final int interaction_evaluation_car_head = 2131492949;

        @IdRes
        public static final int interaction_evaluation_car_header_item = 2131492950;

        @IdRes
        public static final int interaction_evaluation_car_image = 2131492951;

        @IdRes
        public static final int interaction_evaluation_car_item_content = 2131492952;

        @IdRes
        public static final int interaction_evaluation_car_join_count = 2131492953;

        @IdRes
        public static final int interaction_evaluation_car_layout = 2131492954;

        @IdRes
        public static final int interaction_evaluation_car_name = 2131492955;

        @IdRes
        public static final int interaction_evaluation_car_publish = 2131492956;

        @IdRes
        public static final int interaction_evaluation_car_rating_bar = 2131492957;

        @IdRes
        public static final int interaction_evaluation_car_score = 2131492958;

        @IdRes
        public static final int interaction_evaluation_car_title = 2131492959;

        @IdRes
        public static final int interaction_evaluation_car_txt = 2131492960;

        @IdRes
        public static final int interaction_evaluation_car_zonghe_evaluation_text = 2131492961;

        @IdRes
        public static final int interaction_evaluation_choose_car_fl = 2131492962;

        @IdRes
        public static final int interaction_evaluation_choose_car_tv = 2131492963;

        @IdRes
        public static final int interaction_evaluation_cloud_video_view = 2131492964;

        @IdRes
        public static final int interaction_evaluation_clue_content = 2131492965;

        @IdRes
        public static final int interaction_evaluation_comment_content = 2131492966;

        @IdRes
        public static final int interaction_evaluation_comment_num = 2131492967;

        @IdRes
        public static final int interaction_evaluation_comment_text = 2131492968;

        @IdRes
        public static final int interaction_evaluation_container = 2131492969;

        @IdRes
        public static final int interaction_evaluation_container_rl = 2131492970;

        @IdRes
        public static final int interaction_evaluation_empty_image = 2131492971;

        @IdRes
        public static final int interaction_evaluation_essence_icon = 2131492972;

        @IdRes
        public static final int interaction_evaluation_fl_image1 = 2131492973;

        @IdRes
        public static final int interaction_evaluation_fl_image3 = 2131492974;

        @IdRes
        public static final int interaction_evaluation_footer_id = 2131492975;

        @IdRes
        public static final int interaction_evaluation_has_attention = 2131492976;

        @IdRes
        public static final int interaction_evaluation_header_title = 2131492977;

        @IdRes
        public static final int interaction_evaluation_image_1 = 2131492978;

        @IdRes
        public static final int interaction_evaluation_image_2 = 2131492979;

        @IdRes
        public static final int interaction_evaluation_image_3 = 2131492980;

        @IdRes
        public static final int interaction_evaluation_info_ll = 2131492981;

        @IdRes
        public static final int interaction_evaluation_introduce_ad_icon = 2131492982;

        @IdRes
        public static final int interaction_evaluation_introduce_ad_title = 2131492983;

        /**
         * The capital O in isOpen is part of the name as declared, and references must match it
         * exactly. Ordering is decided at the 's' of isOpen against the 't' of item_content, so
         * the entry sits between introduce_ad_title and item_content.
         */
        @IdRes
        public static final int interaction_evaluation_isOpen = 2131492984;

        @IdRes
        public static final int interaction_evaluation_item_content = 2131492985;

        @IdRes
        public static final int interaction_evaluation_iv_car_image_wrapper = 2131492986;

        @IdRes
        public static final int interaction_evaluation_iv_image = 2131492987;

        @IdRes
        public static final int interaction_evaluation_iv_notice = 2131492988;

        @IdRes
        public static final int interaction_evaluation_iv_open = 2131492989;

        @IdRes
        public static final int interaction_evaluation_iv_pic = 2131492990;

        @IdRes
        public static final int interaction_evaluation_iv_to_right = 2131492991;

        @IdRes
        public static final int interaction_evaluation_iv_video_top = 2131492992;

        @IdRes
        public static final int interaction_evaluation_kobe_View = 2131492993;

        @IdRes
        public static final int interaction_evaluation_list_rv = 2131492994;

        @IdRes
        public static final int interaction_evaluation_ll_content_head = 2131492995;

        @IdRes
        public static final int interaction_evaluation_ll_head = 2131492996;

        @IdRes
        public static final int interaction_evaluation_ll_image_vodei_content = 2131492997;

        @IdRes
        public static final int interaction_evaluation_ll_intercept_ad = 2131492998;

        @IdRes
        public static final int interaction_evaluation_ll_price_fuel_city = 2131492999;

        @IdRes
        public static final int interaction_evaluation_ll_time = 2131493000;

        @IdRes
        public static final int interaction_evaluation_ll_usetime = 2131493001;

        @IdRes
        public static final int interaction_evaluation_loading_container = 2131493002;

        @IdRes
        public static final int interaction_evaluation_loading_view = 2131493003;

        @IdRes
        public static final int interaction_evaluation_lottie_anim_view = 2131493004;

        @IdRes
        public static final int interaction_evaluation_not_attention = 2131493005;

        @IdRes
        public static final int interaction_evaluation_pb_sd = 2131493006;

        @IdRes
        public static final int interaction_evaluation_popuwindow_name = 2131493007;

        @IdRes
        public static final int interaction_evaluation_praise_content = 2131493008;

        @IdRes
        public static final int interaction_evaluation_praise_icon = 2131493009;

        @IdRes
        public static final int interaction_evaluation_praise_text = 2131493010;

        @IdRes
        public static final int interaction_evaluation_price = 2131493011;

        @IdRes
        public static final int interaction_evaluation_price_name = 2131493012;

        /**
         * Last and highest view id: 2131492865 + 148 = 2131493013, the 149th entry.
         */
        @IdRes
        public static final int interaction_evaluation_publish_time = 2131493013;

    }

    /**
     * String resource constants: 171 entries, running from 2132082689 up to 2132082859, each one
     * more than the one before. This range does not overlap the view id range above. A string
     * constant therefore never equals a view id constant here.
     */
    public static final class string {
        /**
         * StringRes lets lint check that an int passed where a string resource is expected comes
         * from this group. A view id from R2.id in that place gets flagged.
         */
        @StringRes
        public static final int activity_join_num = 2132082689;

        @StringRes
        public static final int advertisement = 2132082690;

        @StringRes
        public static final int album = 2132082691;

        @StringRes
        public static final int all_comments = 2132082692;

        @StringRes
        public static final int app_name = 2132082693;

        /**
         * base_cancel, cancel (2132082698) and interaction_cancel (2132082744) are three separate
         * entries with separate values. Swapping one for another points at a different string.
         */
        @StringRes
        public static final int base_cancel = 2132082694;

        /**
         * base_ok and interaction_ok (2132082774) are separate entries. The same holds for publish
         * (2132082809) and interaction_publish (2132082775).
         */
        @StringRes
        public static final int base_ok = 2132082695;

        @StringRes
        public static final int behavior_sample_tab = 2132082696;

        @StringRes
        public static final int camera_permission_failed = 2132082697;

        @StringRes
        public static final int cancel = 2132082698;

        @StringRes
        public static final int cancel_publish = 2132082699;

        /**
         * Names are used exactly as spelled here, including cancle_focus_failed and
         * cancle_focus_success. A reference with any other spelling does not compile.
         */
        @StringRes
        public static final int cancle_focus_failed = 2132082700;

        @StringRes
        public static final int cancle_focus_success = 2132082701;

        @StringRes
        public static final int cannot_get_video_key = 2132082702;

        @StringRes
        public static final int cannot_get_video_license = 2132082703;

        @StringRes
        public static final int cannot_share_becauseof_auditing = 2132082704;

        @StringRes
        public static final int change_cover = 2132082705;

        @StringRes
        public static final int click_position_error = 2132082706;

        @StringRes
        public static final int click_to_reload = 2132082707;

        /**
         * The content_* group (2132082708 to 2132082713) differs from the
         * interaction_evaluation_content_* group (2132082750 to 2132082754). The two sets also
         * differ in size: content_error has no counterpart in the second set.
         */
        @StringRes
        public static final int content_ad = 2132082708;

        @StringRes
        public static final int content_attack = 2132082709;

        @StringRes
        public static final int content_error = 2132082710;

        @StringRes
        public static final int content_other = 2132082711;

        @StringRes
        public static final int content_reaction = 2132082712;

        @StringRes
        public static final int content_vulgar = 2132082713;

        @StringRes
        public static final int continue_play = 2132082714;

        @StringRes
        public static final int continue_to_publish = 2132082715;

        @StringRes
        public static final int data_exception = 2132082716;

        @StringRes
        public static final int delete = 2132082717;

        @StringRes
        public static final int delete_success = 2132082718;

        @StringRes
        public static final int download_success = 2132082719;

        @StringRes
        public static final int draft = 2132082720;

        @StringRes
        public static final int emoji_keyboard_history = 2132082721;

        @StringRes
        public static final int error_info_video_detail = 2132082722;

        @StringRes
        public static final int exit_edit = 2132082723;

        @StringRes
        public static final int exit_publish = 2132082724;

        @StringRes
        public static final int exit_publish_tip = 2132082725;

        @StringRes
        public static final int fa_bu_zhong_dian = 2132082726;

        @StringRes
        public static final int file_isnot_exist = 2132082727;

        @StringRes
        public static final int focus_fail = 2132082728;

        @StringRes
        public static final int focus_success = 2132082729;

        @StringRes
        public static final int found_no_little_video = 2132082730;

        @StringRes
        public static final int frame_rendering = 2132082731;

        @StringRes
        public static final int guan_zhu_ta = 2132082732;

        @StringRes
        public static final int has_other_record_task = 2132082733;

        @StringRes
        public static final int has_short_video_draft = 2132082734;

        @StringRes
        public static final int hello_blank_fragment = 2132082735;

        @StringRes
        public static final int hint_post_comment = 2132082736;

        @StringRes
        public static final int hot_comments = 2132082737;

        @StringRes
        public static final int hot_topic = 2132082738;

        @StringRes
        public static final int hottest = 2132082739;

        /**
         * The interaction_ block runs in ASCII order from 2132082740 to 2132082792.
         * interaction_evaluation_* entries fall between interaction_error_btn_retry and
         * interaction_exit, because "ev" sorts before "ex".
         */
        @StringRes
        public static final int interaction_aq_no_through = 2132082740;

        @StringRes
        public static final int interaction_aq_reviwering = 2132082741;

        @StringRes
        public static final int interaction_aq_unreviwer = 2132082742;

        @StringRes
        public static final int interaction_bgm_source = 2132082743;

        @StringRes
        public static final int interaction_cancel = 2132082744;

        @StringRes
        public static final int interaction_click_and_retry = 2132082745;

        @StringRes
        public static final int interaction_comment_hint = 2132082746;

        @StringRes
        public static final int interaction_confirm_delete = 2132082747;

        @StringRes
        public static final int interaction_cuter_tips = 2132082748;

        @StringRes
        public static final int interaction_error_btn_retry = 2132082749;

        @StringRes
        public static final int interaction_evaluation_content_ad = 2132082750;

        @StringRes
        public static final int interaction_evaluation_content_attack = 2132082751;

        @StringRes
        public static final int interaction_evaluation_content_other = 2132082752;

        @StringRes
        public static final int interaction_evaluation_content_reaction = 2132082753;

        @StringRes
        public static final int interaction_evaluation_content_vulgar = 2132082754;

        @StringRes
        public static final int interaction_evaluation_koubei_more = 2132082755;

        @StringRes
        public static final int interaction_evaluation_s_sc_apprise_count = 2132082756;

        @StringRes
        public static final int interaction_evaluation_s_tp_car_name = 2132082757;

        @StringRes
        public static final int interaction_evaluation_s_tp_car_year = 2132082758;

        @StringRes
        public static final int interaction_evaluation_tp_guide_price = 2132082759;

        @StringRes
        public static final int interaction_evaluation_tp_no_price_now = 2132082760;

        @StringRes
        public static final int interaction_exit = 2132082761;

        @StringRes
        public static final int interaction_exit_record_title = 2132082762;

        @StringRes
        public static final int interaction_exit_tips = 2132082763;

        @StringRes
        public static final int interaction_ignore = 2132082764;

        @StringRes
        public static final int interaction_load_error_and_retry = 2132082765;

        @StringRes
        public static final int interaction_max_cuter_time = 2132082766;

        @StringRes
        public static final int interaction_max_cuter_time_from_bluem = 2132082767;

        @StringRes
        public static final int interaction_min_cuter_time = 2132082768;

        @StringRes
        public static final int interaction_net_connect_234g = 2132082769;

        @StringRes
        public static final int interaction_net_connect_cancel = 2132082770;

        @StringRes
        public static final int interaction_net_connect_detail_message = 2132082771;

        @StringRes
        public static final int interaction_network_error = 2132082772;

        @StringRes
        public static final int interaction_no_netconnect = 2132082773;

        @StringRes
        public static final int interaction_ok = 2132082774;

        @StringRes
        public static final int interaction_publish = 2132082775;

        @StringRes
        public static final int interaction_qa_adopt_answer = 2132082776;

        @StringRes
        public static final int interaction_qa_answer_owner = 2132082777;

        @StringRes
        public static final int interaction_qa_detail_next = 2132082778;

        @StringRes
        public static final int interaction_qa_detail_pre = 2132082779;

        @StringRes
        public static final int interaction_qa_detail_technician = 2132082780;

        @StringRes
        public static final int interaction_qa_like_qustion = 2132082781;

        @StringRes
        public static final int interaction_qa_open_more = 2132082782;

        @StringRes
        public static final int interaction_qa_question_hint = 2132082783;

        @StringRes
        public static final int interaction_qa_question_in = 2132082784;

        @StringRes
        public static final int interaction_qa_repley_hint = 2132082785;

        @StringRes
        public static final int interaction_qa_take_answer = 2132082786;

        @StringRes
        public static final int interaction_republish = 2132082787;

        @StringRes
        public static final int interaction_retry = 2132082788;

        @StringRes
        public static final int interaction_return_camera = 2132082789;

        @StringRes
        public static final int interaction_return_editor = 2132082790;

        @StringRes
        public static final int interaction_to_be_develop = 2132082791;

        @StringRes
        public static final int interaction_vodeo_publish_progress = 2132082792;

        /**
         * The name begins "interation", which sorts after every "interaction" name because 'c'
         * comes before 't'. Its value, 2132082793, directly follows
         * interaction_vodeo_publish_progress (2132082792).
         */
        @StringRes
        public static final int interation_aq_yichebianji = 2132082793;

        /**
         * "internaction" sorts after "interation" because 'a' comes before 'n', so its value is
         * 2132082794.
         */
        @StringRes
        public static final int internaction_video_confirm = 2132082794;

        @StringRes
        public static final int last_video_no_completed = 2132082795;

        @StringRes
        public static final int license_available = 2132082796;

        @StringRes
        public static final int license_download_success = 2132082797;

        @StringRes
        public static final int microphone_permission_failed = 2132082798;

        @StringRes
        public static final int newest = 2132082799;

        @StringRes
        public static final int next_step = 2132082800;

        @StringRes
        public static final int no_bgm_text = 2132082801;

        @StringRes
        public static final int no_comment = 2132082802;

        @StringRes
        public static final int no_video = 2132082803;

        @StringRes
        public static final int no_wifi_tips = 2132082804;

        @StringRes
        public static final int not_support_lower_18 = 2132082805;

        @StringRes
        public static final int pause = 2132082806;

        @StringRes
        public static final int play_will_be_cost = 2132082807;

        @StringRes
        public static final int post_report = 2132082808;

        @StringRes
        public static final int publish = 2132082809;

        @StringRes
        public static final int publish_activity = 2132082810;

        @StringRes
        public static final int publish_cover_edit = 2132082811;

        @StringRes
        public static final int publish_insert_max_500 = 2132082812;

        @StringRes
        public static final int publish_music_empty = 2132082813;

        @StringRes
        public static final int publish_music_loading = 2132082814;

        @StringRes
        public static final int publish_recommend = 2132082815;

        @StringRes
        public static final int publish_relate_car = 2132082816;

        @StringRes
        public static final int publish_relate_topic = 2132082817;

        @StringRes
        public static final int publish_remove = 2132082818;

        @StringRes
        public static final int publish_video_again_tpis = 2132082819;

        @StringRes
        public static final int publish_video_edit_segment = 2132082820;

        @StringRes
        public static final int publish_video_editer_bubble = 2132082821;

        @StringRes
        public static final int publish_video_editer_set_speed = 2132082822;

        @StringRes
        public static final int publish_video_error = 2132082823;

        @StringRes
        public static final int publish_video_pre_process = 2132082824;

        @StringRes
        public static final int publish_video_repeate_segment = 2132082825;

        @StringRes
        public static final int publish_video_reverse = 2132082826;

        @StringRes
        public static final int publish_video_success = 2132082827;

        @StringRes
        public static final int publish_with_wifi = 2132082828;

        /**
         * pulbish_relate_car_hint is its own entry and must be referenced by this exact spelling.
         * It sorts after every publish_ name, so its value, 2132082829, follows publish_with_wifi
         * (2132082828).
         */
        @StringRes
        public static final int pulbish_relate_car_hint = 2132082829;

        @StringRes
        public static final int record_error_because_license = 2132082830;

        @StringRes
        public static final int record_error_with_no_permission = 2132082831;

        @StringRes
        public static final int record_failed_becauseof = 2132082832;

        @StringRes
        public static final int replay = 2132082833;

        @StringRes
        public static final int report_failure = 2132082834;

        @StringRes
        public static final int report_success = 2132082835;

        @StringRes
        public static final int save = 2132082836;

        @StringRes
        public static final int save_draft_success = 2132082837;

        @StringRes
        public static final int save_success = 2132082838;

        @StringRes
        public static final int save_to_local = 2132082839;

        @StringRes
        public static final int select_from_gallery = 2132082840;

        @StringRes
        public static final int select_serial_error = 2132082841;

        @StringRes
        public static final int share_url_not_null = 2132082842;

        @StringRes
        public static final int share_your_idea = 2132082843;

        @StringRes
        public static final int short_video_share_content = 2132082844;

        @StringRes
        public static final int skin_net_pic = 2132082845;

        @StringRes
        public static final int slide_left_to_personalcenter = 2132082846;

        @StringRes
        public static final int slide_up_to_next = 2132082847;

        @StringRes
        public static final int state_error = 2132082848;

        @StringRes
        public static final int sure_to_delete_video = 2132082849;

        @StringRes
        public static final int take_photo = 2132082850;

        @StringRes
        public static final int test = 2132082851;

        @StringRes
        public static final int txt_continue = 2132082852;

        @StringRes
        public static final int unknow_error = 2132082853;

        @StringRes
        public static final int version_too_low = 2132082854;

        @StringRes
        public static final int video_file_error = 2132082855;

        @StringRes
        public static final int video_path_is_null = 2132082856;

        @StringRes
        public static final int wangluo_yichang = 2132082857;

        @StringRes
        public static final int xlistview_header_last_time_param = 2132082858;

        /**
         * Last and highest string constant: 2132082689 + 170 = 2132082859, the 171st entry.
         */
        @StringRes
        public static final int yi_guan_zhu = 2132082859;
    }
}

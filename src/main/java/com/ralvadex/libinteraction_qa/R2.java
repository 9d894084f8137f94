package com.ralvadex.libinteraction_qa;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Every field is a static final int with a literal initializer, so it is a compile-time constant.
 * That is what lets these values appear where Java demands constant expressions, such as
 * annotation arguments and switch case labels. The price is that javac copies each value into
 * every class that reads it. Changing a number here has no effect on already compiled callers
 * until they are recompiled too.
 */
public final class R2 {
    /**
     * View ids in the Android resource id layout 0xPPTTEEEE. For example, 0x7f0c0001 splits into
     * package byte 0x7f, type byte 0x0c and entry 0x0001. Every field in this class shares the
     * 0x7f0c prefix, so only the low 16 bits tell them apart.
     */
    public static final class id {
        @IdRes
        public static final int bp_refresh = 0x7f0c0001;
        @IdRes
        public static final int center = 0x7f0c0002;
        @IdRes
        public static final int clamp = 0x7f0c0003;
        @IdRes
        public static final int container = 0x7f0c0004;
        @IdRes
        public static final int et_answer = 0x7f0c0005;
        @IdRes
        public static final int et_desc_question = 0x7f0c0006;
        @IdRes
        public static final int et_question = 0x7f0c0007;
        @IdRes
        public static final int fl_attention = 0x7f0c0008;
        @IdRes
        public static final int fl_empty = 0x7f0c0009;
        @IdRes
        public static final int fl_image = 0x7f0c000a;
        @IdRes
        public static final int fl_image3 = 0x7f0c000b;
        @IdRes
        public static final int fl_picture_selector = 0x7f0c000c;
        @IdRes
        public static final int fl_qa_topick = 0x7f0c000d;
        @IdRes
        public static final int forum_post_empty_image = 0x7f0c000e;
        @IdRes
        public static final int forum_tv_action = 0x7f0c000f;
        @IdRes
        public static final int forum_tv_empty = 0x7f0c0010;
        @IdRes
        public static final int id_flowlayout = 0x7f0c0011;
        @IdRes
        public static final int id_flowlayouttopick = 0x7f0c0012;
        @IdRes
        public static final int image_1 = 0x7f0c0013;
        @IdRes
        public static final int image_2 = 0x7f0c0014;
        @IdRes
        public static final int image_3 = 0x7f0c0015;
        @IdRes
        public static final int interaction_ll_reward_footer = 0x7f0c0016;
        @IdRes
        public static final int interaction_qa_adopt_flag_tv = 0x7f0c0017;
        @IdRes
        public static final int interaction_qa_adopt_tv = 0x7f0c0018;
        @IdRes
        public static final int interaction_qa_answer_content_tv = 0x7f0c0019;
        @IdRes
        public static final int interaction_qa_answer_info_ll = 0x7f0c001a;
        @IdRes
        public static final int interaction_qa_answer_name_tv = 0x7f0c001b;
        @IdRes
        public static final int interaction_qa_answer_num_tv = 0x7f0c001c;
        @IdRes
        public static final int interaction_qa_back_iv = 0x7f0c001d;
        @IdRes
        public static final int interaction_qa_bottom_btn = 0x7f0c001e;
        @IdRes
        public static final int interaction_qa_bottom_ll = 0x7f0c001f;
        @IdRes
        public static final int interaction_qa_bp_refresh = 0x7f0c0020;
        @IdRes
        public static final int interaction_qa_car_ll = 0x7f0c0021;
        @IdRes
        public static final int interaction_qa_checking_tv = 0x7f0c0022;
        @IdRes
        public static final int interaction_qa_comment_tv = 0x7f0c0023;
        @IdRes
        public static final int interaction_qa_content_tv = 0x7f0c0024;
        @IdRes
        public static final int interaction_qa_data_hint_tv = 0x7f0c0025;
        @IdRes
        public static final int interaction_qa_des_tv = 0x7f0c0026;
        @IdRes
        public static final int interaction_qa_essence_iv = 0x7f0c0027;
        @IdRes
        public static final int interaction_qa_fl_loading_view = 0x7f0c0028;
        @IdRes
        public static final int interaction_qa_fl_title = 0x7f0c0029;
        @IdRes
        public static final int interaction_qa_footer = 0x7f0c002a;
        @IdRes
        public static final int interaction_qa_header_icon_iv = 0x7f0c002b;
        @IdRes
        public static final int interaction_qa_header_iv = 0x7f0c002c;
        @IdRes
        public static final int interaction_qa_header_ll = 0x7f0c002d;
        @IdRes
        public static final int interaction_qa_header_rl = 0x7f0c002e;
        @IdRes
        public static final int interaction_qa_image_1 = 0x7f0c002f;
        @IdRes
        public static final int interaction_qa_image_2 = 0x7f0c0030;
        @IdRes
        public static final int interaction_qa_image_3 = 0x7f0c0031;
        @IdRes
        public static final int interaction_qa_info_iv = 0x7f0c0032;
        @IdRes
        public static final int interaction_qa_iv_head_content = 0x7f0c0033;
        @IdRes
        public static final int interaction_qa_left_tv = 0x7f0c0034;
        @IdRes
        public static final int interaction_qa_like_tv_title = 0x7f0c0035;
        @IdRes
        public static final int interaction_qa_ll_major = 0x7f0c0036;
        @IdRes
        public static final int interaction_qa_ll_title = 0x7f0c0037;
        @IdRes
        public static final int interaction_qa_loading_cl = 0x7f0c0038;
        @IdRes
        public static final int interaction_qa_loading_view = 0x7f0c0039;
        @IdRes
        public static final int interaction_qa_my_header_icon_iv = 0x7f0c003a;
        @IdRes
        public static final int interaction_qa_myqa_tv = 0x7f0c003b;
        @IdRes
        public static final int interaction_qa_navigation_view = 0x7f0c003c;
        @IdRes
        public static final int interaction_qa_no_iv = 0x7f0c003d;
        @IdRes
        public static final int interaction_qa_open_more_tv = 0x7f0c003e;
        @IdRes
        public static final int interaction_qa_pic_fl = 0x7f0c003f;
        @IdRes
        public static final int interaction_qa_pic_ll = 0x7f0c0040;
        @IdRes
        public static final int interaction_qa_pic_num_tv = 0x7f0c0041;
        @IdRes
        public static final int interaction_qa_ppbar_layout = 0x7f0c0042;
        @IdRes
        public static final int interaction_qa_praise_tv = 0x7f0c0043;
        @IdRes
        public static final int interaction_qa_question_loading_view = 0x7f0c0044;
        @IdRes
        public static final int interaction_qa_question_rv = 0x7f0c0045;
        @IdRes
        public static final int interaction_qa_question_sl = 0x7f0c0046;
        @IdRes
        public static final int interaction_qa_re_close_iv = 0x7f0c0047;
        @IdRes
        public static final int interaction_qa_re_rl = 0x7f0c0048;
        @IdRes
        public static final int interaction_qa_recyclerView = 0x7f0c0049;
        @IdRes
        public static final int interaction_qa_related_count_tv = 0x7f0c004a;
        @IdRes
        public static final int interaction_qa_related_rl = 0x7f0c004b;
        @IdRes
        public static final int interaction_qa_related_rv = 0x7f0c004c;
        @IdRes
        public static final int interaction_qa_related_title_tv = 0x7f0c004d;
        @IdRes
        public static final int interaction_qa_right_tv = 0x7f0c004e;
        @IdRes
        public static final int interaction_qa_ring_view = 0x7f0c004f;
        @IdRes
        public static final int interaction_qa_rv_major = 0x7f0c0050;
        @IdRes
        public static final int interaction_qa_share_iv = 0x7f0c0051;
        @IdRes
        public static final int interaction_qa_sign_good_iv = 0x7f0c0052;
        @IdRes
        public static final int interaction_qa_technician_tv = 0x7f0c0053;
        @IdRes
        public static final int interaction_qa_time_tv = 0x7f0c0054;
        @IdRes
        public static final int interaction_qa_title_tv = 0x7f0c0055;
        @IdRes
        public static final int interaction_qa_to_rl = 0x7f0c0056;
        @IdRes
        public static final int interaction_qa_to_title_tv = 0x7f0c0057;
        @IdRes
        public static final int interaction_qa_to_tv = 0x7f0c0058;
        @IdRes
        public static final int interaction_qa_top_rl = 0x7f0c0059;
        @IdRes
        public static final int interaction_qa_tv_car_message = 0x7f0c005a;
        @IdRes
        public static final int interaction_qa_tv_head_content = 0x7f0c005b;
        @IdRes
        public static final int interaction_qa_tv_head_title = 0x7f0c005c;
        @IdRes
        public static final int interaction_qa_tv_resolve = 0x7f0c005d;
        @IdRes
        public static final int interaction_qa_tv_reward = 0x7f0c005e;
        @IdRes
        public static final int interaction_qa_tv_reward_time = 0x7f0c005f;
        @IdRes
        public static final int interaction_qa_user_rl = 0x7f0c0060;
        @IdRes
        public static final int interaction_reward_count = 0x7f0c0061;
        @IdRes
        public static final int interaction_reward_more = 0x7f0c0062;
        @IdRes
        public static final int iv_add = 0x7f0c0063;
        @IdRes
        public static final int iv_addv = 0x7f0c0064;
        @IdRes
        public static final int iv_ask = 0x7f0c0065;
        @IdRes
        public static final int iv_ask_question = 0x7f0c0066;
        @IdRes
        public static final int iv_ask_repley = 0x7f0c0067;
        @IdRes
        public static final int iv_avatar = 0x7f0c0068;
        @IdRes
        public static final int iv_big_v = 0x7f0c0069;
        @IdRes
        public static final int iv_car_image = 0x7f0c006a;
        @IdRes
        public static final int iv_close = 0x7f0c006b;
        @IdRes
        public static final int iv_has_attention = 0x7f0c006c;
        @IdRes
        public static final int iv_next = 0x7f0c006d;
        @IdRes
        public static final int iv_one = 0x7f0c006e;
        @IdRes
        public static final int iv_pic = 0x7f0c006f;
        @IdRes
        public static final int iv_recoment = 0x7f0c0070;
        @IdRes
        public static final int iv_repley = 0x7f0c0071;
        @IdRes
        public static final int iv_three = 0x7f0c0072;
        @IdRes
        public static final int iv_two = 0x7f0c0073;
        @IdRes
        public static final int iv_user = 0x7f0c0074;
        @IdRes
        public static final int left = 0x7f0c0075;
        @IdRes
        public static final int ll_answer = 0x7f0c0076;
        @IdRes
        public static final int ll_background_img = 0x7f0c0077;
        @IdRes
        public static final int ll_content = 0x7f0c0078;
        @IdRes
        public static final int ll_image = 0x7f0c0079;
        @IdRes
        public static final int ll_my_ask_card = 0x7f0c007a;
        @IdRes
        public static final int ll_top_ask = 0x7f0c007b;
        @IdRes
        public static final int ll_top_higth = 0x7f0c007c;
        @IdRes
        public static final int mirror = 0x7f0c007d;
        @IdRes
        public static final int pb_pb_sd = 0x7f0c007e;
        @IdRes
        public static final int qa_container_fresh = 0x7f0c007f;
        @IdRes
        public static final int qa_iv_car_cover = 0x7f0c0080;
        @IdRes
        public static final int qa_iv_car_covert = 0x7f0c0081;
        @IdRes
        public static final int qa_iv_cover = 0x7f0c0082;
        @IdRes
        public static final int qa_iv_home_topic_covert = 0x7f0c0083;
        @IdRes
        public static final int qa_iv_major = 0x7f0c0084;
        @IdRes
        public static final int qa_iv_major_head = 0x7f0c0085;
        @IdRes
        public static final int qa_loading_container = 0x7f0c0086;
        @IdRes
        public static final int qa_rl_home_loading = 0x7f0c0087;
        @IdRes
        public static final int qa_rv_home = 0x7f0c0088;
        @IdRes
        public static final int qa_rv_home_serial = 0x7f0c0089;
        @IdRes
        public static final int qa_rv_home_topic = 0x7f0c008a;
        @IdRes
        public static final int qa_tv_answer_1 = 0x7f0c008b;
        @IdRes
        public static final int qa_tv_answer_2 = 0x7f0c008c;
        @IdRes
        public static final int qa_tv_answer_3 = 0x7f0c008d;
        @IdRes
        public static final int qa_tv_ask_price = 0x7f0c008e;
        @IdRes
        public static final int qa_tv_car_down_price = 0x7f0c008f;
        @IdRes
        public static final int qa_tv_car_name = 0x7f0c0090;
        @IdRes
        public static final int qa_tv_car_owner_price = 0x7f0c0091;
        @IdRes
        public static final int qa_tv_car_owner_title = 0x7f0c0092;
        @IdRes
        public static final int qa_tv_car_price = 0x7f0c0093;
        @IdRes
        public static final int qa_tv_count = 0x7f0c0094;
        @IdRes
        public static final int qa_tv_home_more = 0x7f0c0095;
        @IdRes
        public static final int qa_tv_home_title = 0x7f0c0096;
        @IdRes
        public static final int qa_tv_home_topic_name = 0x7f0c0097;
        @IdRes
        public static final int qa_tv_major_name = 0x7f0c0098;
        @IdRes
        public static final int qa_tv_major_sign = 0x7f0c0099;
        @IdRes
        public static final int qa_tv_phone = 0x7f0c009a;
        @IdRes
        public static final int qa_tv_tag_1 = 0x7f0c009b;
        @IdRes
        public static final int qa_tv_tag_2 = 0x7f0c009c;
        @IdRes
        public static final int qa_tv_tag_3 = 0x7f0c009d;
        @IdRes
        public static final int qa_tv_title = 0x7f0c009e;
        @IdRes
        public static final int qa_tv_top_1 = 0x7f0c009f;
        @IdRes
        public static final int qa_tv_top_2 = 0x7f0c00a0;
        @IdRes
        public static final int qa_tv_top_3 = 0x7f0c00a1;
        @IdRes
        public static final int qa_tv_topic_tag = 0x7f0c00a2;
        @IdRes
        public static final int rb_qustion = 0x7f0c00a3;
        @IdRes
        public static final int rb_reply = 0x7f0c00a4;
        @IdRes
        public static final int rc_qa_list = 0x7f0c00a5;
        @IdRes
        public static final int refreshLayout = 0x7f0c00a6;
        @IdRes
        public static final int repeat = 0x7f0c00a7;
        @IdRes
        public static final int rg_ask = 0x7f0c00a8;
        @IdRes
        public static final int right = 0x7f0c00a9;
        @IdRes
        public static final int rl_ask = 0x7f0c00aa;
        @IdRes
        public static final int rl_delete = 0x7f0c00ab;
        @IdRes
        public static final int rl_footer = 0x7f0c00ac;
        @IdRes
        public static final int rl_photo_content = 0x7f0c00ad;
        @IdRes
        public static final int root = 0x7f0c00ae;
        @IdRes
        public static final int round_image = 0x7f0c00af;
        @IdRes
        public static final int rv_footer = 0x7f0c00b0;
        @IdRes
        public static final int rv_qa_list = 0x7f0c00b1;
        @IdRes
        public static final int tv_ask_amount = 0x7f0c00b2;
        @IdRes
        public static final int tv_audit = 0x7f0c00b3;
        @IdRes
        public static final int tv_car_icon = 0x7f0c00b4;
        @IdRes
        public static final int tv_car_message = 0x7f0c00b5;
        @IdRes
        public static final int tv_car_name = 0x7f0c00b6;
        @IdRes
        public static final int tv_car_technician = 0x7f0c00b7;
        @IdRes
        public static final int tv_content = 0x7f0c00b8;
        @IdRes
        public static final int tv_count = 0x7f0c00b9;
        @IdRes
        public static final int tv_editor_qa = 0x7f0c00ba;
        @IdRes
        public static final int tv_empty = 0x7f0c00bb;
        @IdRes
        public static final int tv_middle_sapce = 0x7f0c00bc;
        @IdRes
        public static final int tv_next = 0x7f0c00bd;
        @IdRes
        public static final int tv_no_pass = 0x7f0c00be;
        @IdRes
        public static final int tv_not_attention = 0x7f0c00bf;
        @IdRes
        public static final int tv_picnum = 0x7f0c00c0;
        @IdRes
        public static final int tv_pre = 0x7f0c00c1;
        @IdRes
        public static final int tv_question_title = 0x7f0c00c2;
        @IdRes
        public static final int tv_repley_qa = 0x7f0c00c3;
        @IdRes
        public static final int tv_review = 0x7f0c00c4;
        @IdRes
        public static final int tv_rigth_icon = 0x7f0c00c5;
        @IdRes
        public static final int tv_select_car = 0x7f0c00c6;
        @IdRes
        public static final int tv_tag = 0x7f0c00c7;
        @IdRes
        public static final int tv_time = 0x7f0c00c8;
        @IdRes
        public static final int tv_to_content = 0x7f0c00c9;
        @IdRes
        public static final int tv_top_count = 0x7f0c00ca;
        @IdRes
        public static final int tv_top_name = 0x7f0c00cb;
        @IdRes
        public static final int tv_top_notice_content = 0x7f0c00cc;
        @IdRes
        public static final int tv_top_tag_name = 0x7f0c00cd;
        @IdRes
        public static final int tv_user_name = 0x7f0c00ce;
        /**
         * This is the highest view entry, 0x00cf, which is 207 ids counted from 0x0001. A new id
         * inserted by name shifts the expected numbering of everything after it.
         */
        @IdRes
        public static final int vp_repley_ask = 0x7f0c00cf;
    }

    /**
     * String ids use the same layout as the id class, with type byte 0x15 instead of 0x0c. That
     * keeps every value here distinct from every view id even where the entry numbers match. For
     * example, app_name (0x7f150001) and bp_refresh (0x7f0c0001) both have entry 0x0001.
     */
    public static final class string {
        @StringRes
        public static final int app_name = 0x7f150001;
        @StringRes
        public static final int hello_blank_fragment = 0x7f150002;
        @StringRes
        public static final int interaction_aq_no_through = 0x7f150003;
        @StringRes
        public static final int interaction_aq_reviwering = 0x7f150004;
        @StringRes
        public static final int interaction_aq_unreviwer = 0x7f150005;
        @StringRes
        public static final int interaction_no_netconnect = 0x7f150006;
        @StringRes
        public static final int interaction_qa_adopt_answer = 0x7f150007;
        @StringRes
        public static final int interaction_qa_answer_owner = 0x7f150008;
        @StringRes
        public static final int interaction_qa_detail_next = 0x7f150009;
        @StringRes
        public static final int interaction_qa_detail_pre = 0x7f15000a;
        @StringRes
        public static final int interaction_qa_detail_technician = 0x7f15000b;
        @StringRes
        public static final int interaction_qa_like_qustion = 0x7f15000c;
        @StringRes
        public static final int interaction_qa_open_more = 0x7f15000d;
        @StringRes
        public static final int interaction_qa_question_hint = 0x7f15000e;
        @StringRes
        public static final int interaction_qa_question_in = 0x7f15000f;
        @StringRes
        public static final int interaction_qa_repley_hint = 0x7f150010;
        @StringRes
        public static final int interaction_qa_take_answer = 0x7f150011;
        @StringRes
        public static final int interation_aq_yichebianji = 0x7f150012;
    }
}

/*
 * Maps resource names to fixed int resource ids, one public static final int per resource, grouped
 * into nested classes by kind: view ids, strings, drawables, dimensions, attributes and colors.
 * Each constant carries the matching support annotation (@IdRes, @StringRes, @DrawableRes,
 * @DimenRes, @AttrRes or @ColorRes), so lint can warn when an id of one kind is passed where
 * another kind or a plain value is expected. Callers read a constant such as R2.string.app_name
 * and hand it to a platform lookup like Context.getString, which resolves the resource at run
 * time. The class holds no mutable state, runs no code and needs no call order. Within every
 * nested class the names appear in ascending ASCII order and the values rise with them, all
 * sharing 0x7f as the top byte and a per-class second byte.
 */
package com.ralvadex.libinteraction_qa;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Serves only as a namespace for the nested classes below; it declares no fields or methods of its
 * own, so every use is a qualified read such as R2.id.iv_close, which yields 0x7f0c006b. All
 * members are compile-time constants, which Java copies into each class that reads them. Code
 * compiled against these numbers keeps them until that code is itself recompiled, so a value
 * changed here does not reach callers that are not rebuilt.
 */
public final class R2 {
    /**
     * Holds view ids. Under the platform's 0xPPTTEEEE resource-id layout, every value here has
     * package byte 0x7f and type byte 0x0c. The low 16 bits run without a gap from 0x0001 for
     * bp_refresh to 0x00cf for vp_repley_ask. These values go to calls such as View.findViewById
     * or View.setId. findViewById matches by value and returns null when no view in the searched
     * hierarchy carries the id, so a wrong constant shows up as a null view rather than as an
     * exception at the lookup.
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
        /**
         * et_answer (0x0005), et_desc_question (0x0006) and et_question (0x0007) share the prefix
         * et_, so the next character settles their order: 'a' < 'd' < 'q'. The longer middle name
         * does not move it, because comparison stops at the first differing character.
         */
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
        /**
         * fl_image (0x000a) precedes fl_image3 (0x000b) because a name sorts ahead of any longer
         * name that begins with it. The same prefix rule puts id_flowlayout before
         * id_flowlayouttopick and iv_add before iv_addv further down.
         */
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
        /**
         * image_1, image_2 and image_3 take consecutive entries 0x0013 to 0x0015. A second set
         * with the same endings, interaction_qa_image_1 to interaction_qa_image_3, sits at 0x002f
         * to 0x0031. They are separate ids, so a lookup with image_2 finds only a view whose id is
         * that exact int, never the view carrying interaction_qa_image_2.
         */
        @IdRes
        public static final int image_1 = 0x7f0c0013;
        @IdRes
        public static final int image_2 = 0x7f0c0014;
        @IdRes
        public static final int image_3 = 0x7f0c0015;
        /**
         * interaction_ll_reward_footer (0x0016) comes before every interaction_qa_ name because,
         * at the first character after interaction_, 'l' sorts before 'q'. Once the qa block ends
         * with interaction_qa_user_rl at 0x0060, interaction_reward_count follows at 0x0061, since
         * 'r' comes after 'q'.
         */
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
        /**
         * interaction_qa_info_iv (0x0032) sorts before interaction_qa_iv_head_content (0x0033).
         * Both start with 'i' after the qa_ prefix, and at the next character 'n' is less than
         * 'v'. The order follows characters only, not any grouping of what the names label.
         */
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
        /**
         * interaction_qa_re_close_iv (0x0047) and interaction_qa_re_rl (0x0048) sort before
         * interaction_qa_recyclerView (0x0049) because the underscore, 0x5F in ASCII, is smaller
         * than lowercase 'c', 0x63. Across this file, digits (0x30 to 0x39) sort below uppercase
         * letters (0x41 to 0x5A), which sort below the underscore, which sorts below lowercase
         * letters.
         */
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
        /**
         * interaction_qa_to_rl (0x0056), interaction_qa_to_title_tv (0x0057) and
         * interaction_qa_to_tv (0x0058) split first on 'r' < 't' after to_. The last two then
         * split on 'i' < 'v', so the shorter to_tv still comes last.
         */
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
        /**
         * iv_add (0x0063) and iv_addv (0x0064) differ only by a trailing character and are
         * distinct constants. A view lookup has to use the one named in its layout, since the
         * other finds a different view or none. Every name must be written exactly as it is here,
         * including letter case, because the Java field name is the only way callers reach the
         * value.
         */
        @IdRes
        public static final int iv_add = 0x7f0c0063;
        @IdRes
        public static final int iv_addv = 0x7f0c0064;
        /**
         * iv_ask (0x0065), iv_ask_question (0x0066) and iv_ask_repley (0x0067) show both ordering
         * rules at once. The bare prefix comes first, and the longer names are ordered by the
         * character after the shared iv_ask_, with 'q' before 'r'.
         */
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
        /**
         * left (0x0075) sits among the l names, far from right (0x00a9) and center (0x0002),
         * because placement follows spelling alone. To find a neighbouring constant, search by
         * name rather than expecting names that belong together to sit side by side.
         */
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
        /**
         * pb_pb_sd (0x007e) and qa_container_fresh (0x007f) mark the boundary between names
         * starting with 'p' and names starting with 'q'. The qa_ block then runs to
         * qa_tv_topic_tag at 0x00a2. Letters compare before length matters, so the qa_iv_ names
         * precede all qa_loading_, qa_rl_, qa_rv_ and qa_tv_ names.
         */
        @IdRes
        public static final int pb_pb_sd = 0x7f0c007e;
        @IdRes
        public static final int qa_container_fresh = 0x7f0c007f;
        /**
         * qa_iv_car_cover (0x0080) and qa_iv_car_covert (0x0081) are another prefix pair.
         * qa_iv_cover (0x0082) follows both because, after qa_iv_c, the 'a' of car sorts below the
         * 'o' of cover.
         */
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
        /**
         * qa_tv_answer_1 to qa_tv_answer_3 (0x008b to 0x008d), qa_tv_tag_1 to qa_tv_tag_3 (0x009b
         * to 0x009d) and qa_tv_top_1 to qa_tv_top_3 (0x009f to 0x00a1) each take consecutive
         * entries, because single trailing digits sort in numeric order. A two-digit suffix such
         * as 10 would not keep that order, since 10 would sort between 1 and 2.
         */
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
        /**
         * After rb_qustion (0x00a3) and rb_reply (0x00a4) come rc_qa_list (0x00a5), refreshLayout
         * (0x00a6) and repeat (0x00a7). The second character orders them first ('b' < 'c' < 'e'),
         * then the third ('f' < 'p'). The capital 'L' in refreshLayout would only matter against
         * another name starting with refresh.
         */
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
        /**
         * tv_no_pass (0x00be) precedes tv_not_attention (0x00bf) because, after the shared tv_no,
         * the underscore (0x5F) is smaller than 't' (0x74).
         */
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
         * vp_repley_ask is the last view id, at entry 0x00cf. That is 207, the number of id fields
         * here, so the entries cover 0x0001 to 0x00cf with each index used once and no two view
         * ids equal.
         */
        @IdRes
        public static final int vp_repley_ask = 0x7f0c00cf;
    }

    /**
     * Holds string ids with type byte 0x15: eighteen entries, from app_name at 0x0001 to 0x0012.
     * These constants are not text. The text comes from Context.getString or Resources.getString,
     * and TextView.setText(int) resolves the id itself. If a constant is instead turned into a
     * String by concatenation or String.valueOf, the screen shows a number such as 2131034113
     * instead of the text.
     */
    public static final class string {
        @StringRes
        public static final int app_name = 0x7f150001;
        @StringRes
        public static final int hello_blank_fragment = 0x7f150002;
        /**
         * The three interaction_aq_ names take 0x0003 to 0x0005 and precede
         * interaction_no_netconnect (0x0006) because 'a' < 'n'. Within them, no_through,
         * reviwering and unreviwer are ordered by their first letters, 'n' < 'r' < 'u'. Callers
         * reach each value only through the spelling shown.
         */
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
        /**
         * interaction_qa_detail_next (0x0009), interaction_qa_detail_pre (0x000a) and
         * interaction_qa_detail_technician (0x000b) are ordered by the letter after detail_, 'n' <
         * 'p' < 't'. Their entries express only that spelling order, not any pairing between the
         * names.
         */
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
        /**
         * The last string (0x0012) begins interation_, which differs from interaction_ at the
         * seventh character. There 't' (0x74) is greater than 'c' (0x63), which is why it sorts
         * after every interaction_ name instead of among them. Callers must use that spelling to
         * reach it.
         */
        @StringRes
        public static final int interation_aq_yichebianji = 0x7f150012;
    }

    /**
     * Holds drawable ids with type byte 0x09: 85 entries, from 0x0001 to 0x0055. They go to calls
     * such as ImageView.setImageResource, View.setBackgroundResource or ContextCompat.getDrawable,
     * which resolve the drawable at run time. Ids must never be derived from one another by
     * arithmetic. For example, interaction_qa_ask_false plus one gives 0x7f09001b, which is
     * interaction_qa_ask_qustion, not interaction_qa_ask_true.
     */
    public static final class drawable {
        @DrawableRes
        public static final int interaction_base_add_attention_icon = 0x7f090001;
        @DrawableRes
        public static final int interaction_base_add_video = 0x7f090002;
        @DrawableRes
        public static final int interaction_base_addphoto = 0x7f090003;
        @DrawableRes
        public static final int interaction_base_common_comment_icon = 0x7f090004;
        @DrawableRes
        public static final int interaction_base_common_has_attention = 0x7f090005;
        /**
         * interaction_base_common_praise_pressed (0x0006) and
         * interaction_base_common_praise_unpress (0x0007) are separate ids with nothing here
         * linking them. Code that switches an image between the two must pass the one it wants
         * each time.
         */
        @DrawableRes
        public static final int interaction_base_common_praise_pressed = 0x7f090006;
        @DrawableRes
        public static final int interaction_base_common_praise_unpress = 0x7f090007;
        @DrawableRes
        public static final int interaction_base_common_share_icon = 0x7f090008;
        @DrawableRes
        public static final int interaction_base_essence_stamp = 0x7f090009;
        @DrawableRes
        public static final int interaction_base_ic_black_back = 0x7f09000a;
        @DrawableRes
        public static final int interaction_base_ico_v_big_yichelogo = 0x7f09000b;
        @DrawableRes
        public static final int interaction_base_ico_v_big_yichelogo_high = 0x7f09000c;
        @DrawableRes
        public static final int interaction_base_photo_icon = 0x7f09000d;
        @DrawableRes
        public static final int interaction_base_tip_image_empty_blue = 0x7f09000e;
        @DrawableRes
        public static final int interaction_base_tip_image_net_error = 0x7f09000f;
        @DrawableRes
        public static final int interaction_base_tuijian_stamp = 0x7f090010;
        @DrawableRes
        public static final int interaction_base_user_avator_holder = 0x7f090011;
        /**
         * Several names have a _high partner, such as interaction_base_user_blue_vip_icon (0x0012)
         * and interaction_base_user_blue_vip_icon_high (0x0013). In each such pair here, the
         * prefix rule gives the plain name the entry one below its partner. The yellow pair
         * follows the same pattern at 0x0014 and 0x0015.
         */
        @DrawableRes
        public static final int interaction_base_user_blue_vip_icon = 0x7f090012;
        @DrawableRes
        public static final int interaction_base_user_blue_vip_icon_high = 0x7f090013;
        @DrawableRes
        public static final int interaction_base_user_yellow_vip_icon = 0x7f090014;
        @DrawableRes
        public static final int interaction_base_user_yellow_vip_icon_high = 0x7f090015;
        /**
         * interaction_qa_1a3377ff_bg (0x0016) opens the qa drawables because digits sort below
         * every letter. The characters after qa_ are only part of the identifier; code receives
         * nothing from them but the int on the next line.
         */
        @DrawableRes
        public static final int interaction_qa_1a3377ff_bg = 0x7f090016;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_bg = 0x7f090017;
        /**
         * interaction_qa_adopt_question_detail_state_1bg (0x0018) precedes
         * interaction_qa_adopt_question_detail_state_bg (0x0019) because, after state_, the digit
         * '1' is smaller than 'b'. Both follow interaction_qa_adopt_question_detail_bg (0x0017),
         * where the 'b' of bg sorts below the 's' of state.
         */
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_state_1bg = 0x7f090018;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_state_bg = 0x7f090019;
        /**
         * interaction_qa_ask_false (0x001a), interaction_qa_ask_qustion (0x001b) and
         * interaction_qa_ask_true (0x001c) are ordered by 'f' < 'q' < 't'. The false and true
         * names are therefore two entries apart, not adjacent, so code selecting between them has
         * to name each constant.
         */
        @DrawableRes
        public static final int interaction_qa_ask_false = 0x7f09001a;
        @DrawableRes
        public static final int interaction_qa_ask_qustion = 0x7f09001b;
        @DrawableRes
        public static final int interaction_qa_ask_true = 0x7f09001c;
        @DrawableRes
        public static final int interaction_qa_attention_3377ff_bg = 0x7f09001d;
        @DrawableRes
        public static final int interaction_qa_best_answer = 0x7f09001e;
        @DrawableRes
        public static final int interaction_qa_bottom_f8f8f8f_bg = 0x7f09001f;
        @DrawableRes
        public static final int interaction_qa_card_view_bg = 0x7f090020;
        @DrawableRes
        public static final int interaction_qa_choice_close = 0x7f090021;
        @DrawableRes
        public static final int interaction_qa_close_s = 0x7f090022;
        /**
         * interaction_qa_d_ask (0x0023) precedes interaction_qa_d_bpk_ic_answer (0x0024) and
         * interaction_qa_d_bpk_ic_ask (0x0025). The short segment d_ places all three ahead of
         * interaction_qa_e6e6e6_stroke_round at 0x0026, because 'd' < 'e'.
         */
        @DrawableRes
        public static final int interaction_qa_d_ask = 0x7f090023;
        @DrawableRes
        public static final int interaction_qa_d_bpk_ic_answer = 0x7f090024;
        @DrawableRes
        public static final int interaction_qa_d_bpk_ic_ask = 0x7f090025;
        @DrawableRes
        public static final int interaction_qa_e6e6e6_stroke_round = 0x7f090026;
        @DrawableRes
        public static final int interaction_qa_editor_fe3a3a_bg = 0x7f090027;
        @DrawableRes
        public static final int interaction_qa_eeeeee_stroke_16 = 0x7f090028;
        @DrawableRes
        public static final int interaction_qa_ff4b3b_solid_round = 0x7f090029;
        @DrawableRes
        public static final int interaction_qa_gou_mormal = 0x7f09002a;
        @DrawableRes
        public static final int interaction_qa_gou_select = 0x7f09002b;
        /**
         * interaction_qa_home_sort_1 to interaction_qa_home_sort_3 take 0x002c to 0x002e in digit
         * order. Code choosing among them by a position should map that position to a constant
         * explicitly, for example with an array of the three fields, so the choice does not depend
         * on the entries staying consecutive.
         */
        @DrawableRes
        public static final int interaction_qa_home_sort_1 = 0x7f09002c;
        @DrawableRes
        public static final int interaction_qa_home_sort_2 = 0x7f09002d;
        @DrawableRes
        public static final int interaction_qa_home_sort_3 = 0x7f09002e;
        @DrawableRes
        public static final int interaction_qa_ic_jing = 0x7f09002f;
        @DrawableRes
        public static final int interaction_qa_ico_arrows_right = 0x7f090030;
        @DrawableRes
        public static final int interaction_qa_ico_white_loading = 0x7f090031;
        @DrawableRes
        public static final int interaction_qa_ico_youzhi = 0x7f090032;
        @DrawableRes
        public static final int interaction_qa_icon_arrows_right_blue = 0x7f090033;
        @DrawableRes
        public static final int interaction_qa_icon_nav_back = 0x7f090034;
        @DrawableRes
        public static final int interaction_qa_kobei_selector = 0x7f090035;
        /**
         * interaction_qa_question (0x0036) is the prefix of the eight question_detail_ names that
         * follow it (0x0037 to 0x003e), so it comes first. The qustion_detail_ names come after
         * them at 0x003f and 0x0040, because after qu the 'e' sorts before 's'.
         */
        @DrawableRes
        public static final int interaction_qa_question = 0x7f090036;
        @DrawableRes
        public static final int interaction_qa_question_detail_bottom_blue_bg = 0x7f090037;
        @DrawableRes
        public static final int interaction_qa_question_detail_bottom_gray_bg = 0x7f090038;
        @DrawableRes
        public static final int interaction_qa_question_detail_bottom_red_bg = 0x7f090039;
        @DrawableRes
        public static final int interaction_qa_question_detail_from_bg = 0x7f09003a;
        @DrawableRes
        public static final int interaction_qa_question_detail_more_bg = 0x7f09003b;
        @DrawableRes
        public static final int interaction_qa_question_detail_owner_bg = 0x7f09003c;
        @DrawableRes
        public static final int interaction_qa_question_detail_pic_divider = 0x7f09003d;
        @DrawableRes
        public static final int interaction_qa_question_detail_pic_num_bg = 0x7f09003e;
        @DrawableRes
        public static final int interaction_qa_qustion_detail_next = 0x7f09003f;
        @DrawableRes
        public static final int interaction_qa_qustion_detail_pre = 0x7f090040;
        /**
         * The two interaction_qa_rectangle_market_flowlayout_tag_ names end in 0d222222_bg
         * (0x0041) and 14fe4b3a_bg (0x0042). They are ordered by their first differing digit, '0'
         * < '1'.
         */
        @DrawableRes
        public static final int interaction_qa_rectangle_market_flowlayout_tag_0d222222_bg = 0x7f090041;
        @DrawableRes
        public static final int interaction_qa_rectangle_market_flowlayout_tag_14fe4b3a_bg = 0x7f090042;
        @DrawableRes
        public static final int interaction_qa_repley_3377ff_bg = 0x7f090043;
        @DrawableRes
        public static final int interaction_qa_repley_fff6f5_bg = 0x7f090044;
        /**
         * interaction_qa_reward (0x0045) follows the two repley_ names because 'p' < 'w' at the
         * third letter. interaction_qa_rihght_arrow (0x0046) comes after all of them because 'e' <
         * 'i' at the second letter.
         */
        @DrawableRes
        public static final int interaction_qa_reward = 0x7f090045;
        @DrawableRes
        public static final int interaction_qa_rihght_arrow = 0x7f090046;
        /**
         * interaction_qa_shape_12dp_33_222222 (0x0047), interaction_qa_shape_16dp_f8f8f8 (0x0048)
         * and interaction_qa_shape_c_eeeeee_half_round_8 (0x0049) show digits ranking before
         * letters. After shape_, the '1' of both numeric names sorts below 'c', and '2' < '6'
         * orders the first two.
         */
        @DrawableRes
        public static final int interaction_qa_shape_12dp_33_222222 = 0x7f090047;
        @DrawableRes
        public static final int interaction_qa_shape_16dp_f8f8f8 = 0x7f090048;
        @DrawableRes
        public static final int interaction_qa_shape_c_eeeeee_half_round_8 = 0x7f090049;
        @DrawableRes
        public static final int interaction_qa_technician_state_bg = 0x7f09004a;
        /**
         * interaction_qa_tips (0x004b) comes before interaction_qa_tips_youzhi (0x004c) by the
         * prefix rule. Both precede interaction_qa_topic_image_cover (0x004d) because 'i' < 'o' at
         * the second letter.
         */
        @DrawableRes
        public static final int interaction_qa_tips = 0x7f09004b;
        @DrawableRes
        public static final int interaction_qa_tips_youzhi = 0x7f09004c;
        @DrawableRes
        public static final int interaction_qa_topic_image_cover = 0x7f09004d;
        /**
         * The two interaction_qa_topick_flowlayout_tag_ names (0x004e, 0x004f) match up to 14 and
         * then split on '3' < 'f'. Both come after interaction_qa_topic_image_cover because, after
         * topic, the underscore (0x5F) is below 'k' (0x6B).
         */
        @DrawableRes
        public static final int interaction_qa_topick_flowlayout_tag_143377ff_bg = 0x7f09004e;
        @DrawableRes
        public static final int interaction_qa_topick_flowlayout_tag_14fe4b3a_bg = 0x7f09004f;
        @DrawableRes
        public static final int interaction_qa_unreview = 0x7f090050;
        @DrawableRes
        public static final int interaction_qa_xuanche_ico_down = 0x7f090051;
        /**
         * interaction_qa_zt_blue, interaction_qa_zt_purple, interaction_qa_zt_red and
         * interaction_qa_zt_yellow close the class at 0x0052 to 0x0055. The last entry, 0x55, is
         * 85, the number of drawable fields, so each index from 1 to 85 is used once.
         */
        @DrawableRes
        public static final int interaction_qa_zt_blue = 0x7f090052;
        @DrawableRes
        public static final int interaction_qa_zt_purple = 0x7f090053;
        @DrawableRes
        public static final int interaction_qa_zt_red = 0x7f090054;
        @DrawableRes
        public static final int interaction_qa_zt_yellow = 0x7f090055;
    }

    /**
     * Holds dimension ids with type byte 0x08, in three families with the prefixes s, x and y
     * followed by numeric suffixes. Each constant is an id, not a size. A length comes from
     * Resources.getDimensionPixelSize or getDimension, and passing R2.dimen.x10 (0x7f080066)
     * straight to View.setPadding would use 2131230822 as the pixel count.
     */
    public static final class dimen {
        @DimenRes
        public static final int s1 = 0x7f080001;
        @DimenRes
        public static final int s10 = 0x7f080002;
        @DimenRes
        public static final int s100 = 0x7f080003;
        @DimenRes
        public static final int s11 = 0x7f080004;
        @DimenRes
        public static final int s12 = 0x7f080005;
        @DimenRes
        public static final int s13 = 0x7f080006;
        @DimenRes
        public static final int s14 = 0x7f080007;
        @DimenRes
        public static final int s15 = 0x7f080008;
        @DimenRes
        public static final int s16 = 0x7f080009;
        @DimenRes
        public static final int s17 = 0x7f08000a;
        @DimenRes
        public static final int s18 = 0x7f08000b;
        @DimenRes
        public static final int s19 = 0x7f08000c;
        /**
         * s2 lands at 0x000d, right after s19 at 0x000c, because the one-character suffix "2"
         * sorts after every name starting with s1. The twelve names from s1 to s19, counting s100,
         * fill 0x0001 to 0x000c.
         */
        @DimenRes
        public static final int s2 = 0x7f08000d;
        @DimenRes
        public static final int s20 = 0x7f08000e;
        @DimenRes
        public static final int s21 = 0x7f08000f;
        @DimenRes
        public static final int s22 = 0x7f080010;
        @DimenRes
        public static final int s23 = 0x7f080011;
        @DimenRes
        public static final int s24 = 0x7f080012;
        @DimenRes
        public static final int s25 = 0x7f080013;
        @DimenRes
        public static final int s26 = 0x7f080014;
        @DimenRes
        public static final int s27 = 0x7f080015;
        @DimenRes
        public static final int s28 = 0x7f080016;
        @DimenRes
        public static final int s29 = 0x7f080017;
        /**
         * s3 at 0x0018 follows s29 at 0x0017 by the same rule. From here each one-digit name heads
         * a run of eleven: s3 to s39 take 0x0018 to 0x0022, and s4 starts at 0x0023.
         */
        @DimenRes
        public static final int s3 = 0x7f080018;
        @DimenRes
        public static final int s30 = 0x7f080019;
        @DimenRes
        public static final int s31 = 0x7f08001a;
        @DimenRes
        public static final int s32 = 0x7f08001b;
        @DimenRes
        public static final int s33 = 0x7f08001c;
        @DimenRes
        public static final int s34 = 0x7f08001d;
        @DimenRes
        public static final int s35 = 0x7f08001e;
        @DimenRes
        public static final int s36 = 0x7f08001f;
        @DimenRes
        public static final int s37 = 0x7f080020;
        @DimenRes
        public static final int s38 = 0x7f080021;
        @DimenRes
        public static final int s39 = 0x7f080022;
        @DimenRes
        public static final int s4 = 0x7f080023;
        @DimenRes
        public static final int s40 = 0x7f080024;
        @DimenRes
        public static final int s41 = 0x7f080025;
        @DimenRes
        public static final int s42 = 0x7f080026;
        @DimenRes
        public static final int s43 = 0x7f080027;
        @DimenRes
        public static final int s44 = 0x7f080028;
        @DimenRes
        public static final int s45 = 0x7f080029;
        @DimenRes
        public static final int s46 = 0x7f08002a;
        @DimenRes
        public static final int s47 = 0x7f08002b;
        @DimenRes
        public static final int s48 = 0x7f08002c;
        @DimenRes
        public static final int s49 = 0x7f08002d;
        /**
         * s5 takes 0x002e, exactly eleven after s4 (0x0023), which is the size of one run: a
         * one-digit name plus its ten two-digit followers.
         */
        @DimenRes
        public static final int s5 = 0x7f08002e;
        @DimenRes
        public static final int s50 = 0x7f08002f;
        @DimenRes
        public static final int s51 = 0x7f080030;
        @DimenRes
        public static final int s52 = 0x7f080031;
        @DimenRes
        public static final int s53 = 0x7f080032;
        @DimenRes
        public static final int s54 = 0x7f080033;
        @DimenRes
        public static final int s55 = 0x7f080034;
        @DimenRes
        public static final int s56 = 0x7f080035;
        @DimenRes
        public static final int s57 = 0x7f080036;
        @DimenRes
        public static final int s58 = 0x7f080037;
        @DimenRes
        public static final int s59 = 0x7f080038;
        @DimenRes
        public static final int s6 = 0x7f080039;
        @DimenRes
        public static final int s60 = 0x7f08003a;
        @DimenRes
        public static final int s61 = 0x7f08003b;
        @DimenRes
        public static final int s62 = 0x7f08003c;
        @DimenRes
        public static final int s63 = 0x7f08003d;
        @DimenRes
        public static final int s64 = 0x7f08003e;
        @DimenRes
        public static final int s65 = 0x7f08003f;
        @DimenRes
        public static final int s66 = 0x7f080040;
        @DimenRes
        public static final int s67 = 0x7f080041;
        @DimenRes
        public static final int s68 = 0x7f080042;
        @DimenRes
        public static final int s69 = 0x7f080043;
        @DimenRes
        public static final int s7 = 0x7f080044;
        @DimenRes
        public static final int s70 = 0x7f080045;
        @DimenRes
        public static final int s71 = 0x7f080046;
        @DimenRes
        public static final int s72 = 0x7f080047;
        @DimenRes
        public static final int s73 = 0x7f080048;
        @DimenRes
        public static final int s74 = 0x7f080049;
        @DimenRes
        public static final int s75 = 0x7f08004a;
        @DimenRes
        public static final int s76 = 0x7f08004b;
        @DimenRes
        public static final int s77 = 0x7f08004c;
        @DimenRes
        public static final int s78 = 0x7f08004d;
        @DimenRes
        public static final int s79 = 0x7f08004e;
        /**
         * s8 at 0x004f and s9 at 0x005a are eleven apart, like s4, s5, s6 and s7. The same step
         * from s1 (0x0001) reaches 0x000c, which is s19, not s2 at 0x000d, because s100 adds a
         * twelfth name to the s1 run. Read dimension ids by name and never derive them by adding
         * offsets.
         */
        @DimenRes
        public static final int s8 = 0x7f08004f;
        @DimenRes
        public static final int s80 = 0x7f080050;
        @DimenRes
        public static final int s81 = 0x7f080051;
        @DimenRes
        public static final int s82 = 0x7f080052;
        @DimenRes
        public static final int s83 = 0x7f080053;
        @DimenRes
        public static final int s84 = 0x7f080054;
        @DimenRes
        public static final int s85 = 0x7f080055;
        @DimenRes
        public static final int s86 = 0x7f080056;
        @DimenRes
        public static final int s87 = 0x7f080057;
        @DimenRes
        public static final int s88 = 0x7f080058;
        @DimenRes
        public static final int s89 = 0x7f080059;
        @DimenRes
        public static final int s9 = 0x7f08005a;
        @DimenRes
        public static final int s90 = 0x7f08005b;
        @DimenRes
        public static final int s91 = 0x7f08005c;
        @DimenRes
        public static final int s92 = 0x7f08005d;
        @DimenRes
        public static final int s93 = 0x7f08005e;
        @DimenRes
        public static final int s94 = 0x7f08005f;
        @DimenRes
        public static final int s95 = 0x7f080060;
        @DimenRes
        public static final int s96 = 0x7f080061;
        @DimenRes
        public static final int s97 = 0x7f080062;
        @DimenRes
        public static final int s98 = 0x7f080063;
        /**
         * s99 at 0x0064 is the last s name. x1 follows at 0x0065 because 's' < 'x', so all 100 s
         * names precede all x names.
         */
        @DimenRes
        public static final int s99 = 0x7f080064;
        /**
         * x1 (0x0065) heads a longer run than s1 did, because the x family goes to three digits.
         * x10 (0x0066), x100 (0x0067) through x109 (0x0070) all fit between x1 and x11.
         */
        @DimenRes
        public static final int x1 = 0x7f080065;
        @DimenRes
        public static final int x10 = 0x7f080066;
        @DimenRes
        public static final int x100 = 0x7f080067;
        @DimenRes
        public static final int x101 = 0x7f080068;
        @DimenRes
        public static final int x102 = 0x7f080069;
        @DimenRes
        public static final int x103 = 0x7f08006a;
        @DimenRes
        public static final int x104 = 0x7f08006b;
        @DimenRes
        public static final int x105 = 0x7f08006c;
        @DimenRes
        public static final int x106 = 0x7f08006d;
        @DimenRes
        public static final int x107 = 0x7f08006e;
        @DimenRes
        public static final int x108 = 0x7f08006f;
        @DimenRes
        public static final int x109 = 0x7f080070;
        /**
         * x11 (0x0071) is followed by x110 to x119 (0x0072 to 0x007b), and only then by x12
         * (0x007c). Each two-digit name heads its own ten three-digit followers.
         */
        @DimenRes
        public static final int x11 = 0x7f080071;
        @DimenRes
        public static final int x110 = 0x7f080072;
        @DimenRes
        public static final int x111 = 0x7f080073;
        @DimenRes
        public static final int x112 = 0x7f080074;
        @DimenRes
        public static final int x113 = 0x7f080075;
        @DimenRes
        public static final int x114 = 0x7f080076;
        @DimenRes
        public static final int x115 = 0x7f080077;
        @DimenRes
        public static final int x116 = 0x7f080078;
        @DimenRes
        public static final int x117 = 0x7f080079;
        @DimenRes
        public static final int x118 = 0x7f08007a;
        @DimenRes
        public static final int x119 = 0x7f08007b;
        @DimenRes
        public static final int x12 = 0x7f08007c;
        @DimenRes
        public static final int x120 = 0x7f08007d;
        @DimenRes
        public static final int x121 = 0x7f08007e;
        @DimenRes
        public static final int x122 = 0x7f08007f;
        @DimenRes
        public static final int x123 = 0x7f080080;
        @DimenRes
        public static final int x124 = 0x7f080081;
        @DimenRes
        public static final int x125 = 0x7f080082;
        @DimenRes
        public static final int x126 = 0x7f080083;
        @DimenRes
        public static final int x127 = 0x7f080084;
        @DimenRes
        public static final int x128 = 0x7f080085;
        @DimenRes
        public static final int x129 = 0x7f080086;
        @DimenRes
        public static final int x13 = 0x7f080087;
        @DimenRes
        public static final int x130 = 0x7f080088;
        @DimenRes
        public static final int x131 = 0x7f080089;
        @DimenRes
        public static final int x132 = 0x7f08008a;
        @DimenRes
        public static final int x133 = 0x7f08008b;
        @DimenRes
        public static final int x134 = 0x7f08008c;
        @DimenRes
        public static final int x135 = 0x7f08008d;
        @DimenRes
        public static final int x136 = 0x7f08008e;
        @DimenRes
        public static final int x137 = 0x7f08008f;
        @DimenRes
        public static final int x138 = 0x7f080090;
        @DimenRes
        public static final int x139 = 0x7f080091;
        @DimenRes
        public static final int x14 = 0x7f080092;
        @DimenRes
        public static final int x140 = 0x7f080093;
        @DimenRes
        public static final int x141 = 0x7f080094;
        @DimenRes
        public static final int x142 = 0x7f080095;
        @DimenRes
        public static final int x143 = 0x7f080096;
        @DimenRes
        public static final int x144 = 0x7f080097;
        @DimenRes
        public static final int x145 = 0x7f080098;
        @DimenRes
        public static final int x146 = 0x7f080099;
        @DimenRes
        public static final int x147 = 0x7f08009a;
        @DimenRes
        public static final int x148 = 0x7f08009b;
        @DimenRes
        public static final int x149 = 0x7f08009c;
        @DimenRes
        public static final int x15 = 0x7f08009d;
        @DimenRes
        public static final int x150 = 0x7f08009e;
        @DimenRes
        public static final int x151 = 0x7f08009f;
        @DimenRes
        public static final int x152 = 0x7f0800a0;
        @DimenRes
        public static final int x153 = 0x7f0800a1;
        @DimenRes
        public static final int x154 = 0x7f0800a2;
        @DimenRes
        public static final int x155 = 0x7f0800a3;
        @DimenRes
        public static final int x156 = 0x7f0800a4;
        @DimenRes
        public static final int x157 = 0x7f0800a5;
        @DimenRes
        public static final int x158 = 0x7f0800a6;
        @DimenRes
        public static final int x159 = 0x7f0800a7;
        @DimenRes
        public static final int x16 = 0x7f0800a8;
        @DimenRes
        public static final int x160 = 0x7f0800a9;
        @DimenRes
        public static final int x161 = 0x7f0800aa;
        @DimenRes
        public static final int x162 = 0x7f0800ab;
        @DimenRes
        public static final int x163 = 0x7f0800ac;
        @DimenRes
        public static final int x164 = 0x7f0800ad;
        @DimenRes
        public static final int x165 = 0x7f0800ae;
        @DimenRes
        public static final int x166 = 0x7f0800af;
        @DimenRes
        public static final int x167 = 0x7f0800b0;
        @DimenRes
        public static final int x168 = 0x7f0800b1;
        @DimenRes
        public static final int x169 = 0x7f0800b2;
        @DimenRes
        public static final int x17 = 0x7f0800b3;
        @DimenRes
        public static final int x170 = 0x7f0800b4;
        @DimenRes
        public static final int x171 = 0x7f0800b5;
        @DimenRes
        public static final int x172 = 0x7f0800b6;
        @DimenRes
        public static final int x173 = 0x7f0800b7;
        @DimenRes
        public static final int x174 = 0x7f0800b8;
        @DimenRes
        public static final int x175 = 0x7f0800b9;
        @DimenRes
        public static final int x176 = 0x7f0800ba;
        @DimenRes
        public static final int x177 = 0x7f0800bb;
        @DimenRes
        public static final int x178 = 0x7f0800bc;
        @DimenRes
        public static final int x179 = 0x7f0800bd;
        @DimenRes
        public static final int x18 = 0x7f0800be;
        @DimenRes
        public static final int x180 = 0x7f0800bf;
        @DimenRes
        public static final int x181 = 0x7f0800c0;
        @DimenRes
        public static final int x182 = 0x7f0800c1;
        @DimenRes
        public static final int x183 = 0x7f0800c2;
        @DimenRes
        public static final int x184 = 0x7f0800c3;
        @DimenRes
        public static final int x185 = 0x7f0800c4;
        @DimenRes
        public static final int x186 = 0x7f0800c5;
        @DimenRes
        public static final int x187 = 0x7f0800c6;
        @DimenRes
        public static final int x188 = 0x7f0800c7;
        @DimenRes
        public static final int x189 = 0x7f0800c8;
        @DimenRes
        public static final int x19 = 0x7f0800c9;
        @DimenRes
        public static final int x190 = 0x7f0800ca;
        @DimenRes
        public static final int x191 = 0x7f0800cb;
        @DimenRes
        public static final int x192 = 0x7f0800cc;
        @DimenRes
        public static final int x193 = 0x7f0800cd;
        @DimenRes
        public static final int x194 = 0x7f0800ce;
        @DimenRes
        public static final int x195 = 0x7f0800cf;
        @DimenRes
        public static final int x196 = 0x7f0800d0;
        @DimenRes
        public static final int x197 = 0x7f0800d1;
        @DimenRes
        public static final int x198 = 0x7f0800d2;
        @DimenRes
        public static final int x199 = 0x7f0800d3;
        /**
         * x2 (0x00d4) follows x199 (0x00d3). The whole x1 family (x1, x10 to x19 and x100 to x199)
         * has 111 names, matching 0x00d4 - 0x0065 = 0x6f = 111.
         */
        @DimenRes
        public static final int x2 = 0x7f0800d4;
        @DimenRes
        public static final int x20 = 0x7f0800d5;
        @DimenRes
        public static final int x200 = 0x7f0800d6;
        @DimenRes
        public static final int x201 = 0x7f0800d7;
        @DimenRes
        public static final int x202 = 0x7f0800d8;
        @DimenRes
        public static final int x203 = 0x7f0800d9;
        @DimenRes
        public static final int x204 = 0x7f0800da;
        @DimenRes
        public static final int x205 = 0x7f0800db;
        @DimenRes
        public static final int x206 = 0x7f0800dc;
        @DimenRes
        public static final int x207 = 0x7f0800dd;
        @DimenRes
        public static final int x208 = 0x7f0800de;
        @DimenRes
        public static final int x209 = 0x7f0800df;
        @DimenRes
        public static final int x21 = 0x7f0800e0;
        @DimenRes
        public static final int x210 = 0x7f0800e1;
        @DimenRes
        public static final int x211 = 0x7f0800e2;
        @DimenRes
        public static final int x212 = 0x7f0800e3;
        @DimenRes
        public static final int x213 = 0x7f0800e4;
        @DimenRes
        public static final int x214 = 0x7f0800e5;
        @DimenRes
        public static final int x215 = 0x7f0800e6;
        @DimenRes
        public static final int x216 = 0x7f0800e7;
        @DimenRes
        public static final int x217 = 0x7f0800e8;
        @DimenRes
        public static final int x218 = 0x7f0800e9;
        @DimenRes
        public static final int x219 = 0x7f0800ea;
        @DimenRes
        public static final int x22 = 0x7f0800eb;
        @DimenRes
        public static final int x220 = 0x7f0800ec;
        @DimenRes
        public static final int x221 = 0x7f0800ed;

        @DimenRes
        public static final int x222 = 0x7f0800ee;
        @DimenRes
        public static final int x223 = 0x7f0800ef;
        @DimenRes
        public static final int x224 = 0x7f0800f0;
        @DimenRes
        public static final int x225 = 0x7f0800f1;
        @DimenRes
        public static final int x226 = 0x7f0800f2;
        @DimenRes
        public static final int x227 = 0x7f0800f3;
        @DimenRes
        public static final int x228 = 0x7f0800f4;
        @DimenRes
        public static final int x229 = 0x7f0800f5;
        @DimenRes
        public static final int x23 = 0x7f0800f6;
        @DimenRes
        public static final int x230 = 0x7f0800f7;
        @DimenRes
        public static final int x231 = 0x7f0800f8;
        @DimenRes
        public static final int x232 = 0x7f0800f9;
        @DimenRes
        public static final int x233 = 0x7f0800fa;
        @DimenRes
        public static final int x234 = 0x7f0800fb;
        @DimenRes
        public static final int x235 = 0x7f0800fc;
        @DimenRes
        public static final int x236 = 0x7f0800fd;
        @DimenRes
        public static final int x237 = 0x7f0800fe;
        @DimenRes
        public static final int x238 = 0x7f0800ff;
        @DimenRes
        public static final int x239 = 0x7f080100;
        @DimenRes
        public static final int x24 = 0x7f080101;
        @DimenRes
        public static final int x240 = 0x7f080102;
        @DimenRes
        public static final int x241 = 0x7f080103;
        @DimenRes
        public static final int x242 = 0x7f080104;
        @DimenRes
        public static final int x243 = 0x7f080105;
        @DimenRes
        public static final int x244 = 0x7f080106;
        @DimenRes
        public static final int x245 = 0x7f080107;
        @DimenRes
        public static final int x246 = 0x7f080108;
        @DimenRes
        public static final int x247 = 0x7f080109;
        @DimenRes
        public static final int x248 = 0x7f08010a;
        @DimenRes
        public static final int x249 = 0x7f08010b;
        @DimenRes
        public static final int x25 = 0x7f08010c;
        @DimenRes
        public static final int x250 = 0x7f08010d;
        @DimenRes
        public static final int x251 = 0x7f08010e;
        @DimenRes
        public static final int x252 = 0x7f08010f;
        @DimenRes
        public static final int x253 = 0x7f080110;
        @DimenRes
        public static final int x254 = 0x7f080111;
        @DimenRes
        public static final int x255 = 0x7f080112;
        @DimenRes
        public static final int x256 = 0x7f080113;
        @DimenRes
        public static final int x257 = 0x7f080114;
        @DimenRes
        public static final int x258 = 0x7f080115;
        @DimenRes
        public static final int x259 = 0x7f080116;
        @DimenRes
        public static final int x26 = 0x7f080117;
        @DimenRes
        public static final int x260 = 0x7f080118;
        @DimenRes
        public static final int x261 = 0x7f080119;
        @DimenRes
        public static final int x262 = 0x7f08011a;
        @DimenRes
        public static final int x263 = 0x7f08011b;
        @DimenRes
        public static final int x264 = 0x7f08011c;
        @DimenRes
        public static final int x265 = 0x7f08011d;
        @DimenRes
        public static final int x266 = 0x7f08011e;
        @DimenRes
        public static final int x267 = 0x7f08011f;
        @DimenRes
        public static final int x268 = 0x7f080120;
        @DimenRes
        public static final int x269 = 0x7f080121;
        @DimenRes
        public static final int x27 = 0x7f080122;
        @DimenRes
        public static final int x270 = 0x7f080123;
        @DimenRes
        public static final int x271 = 0x7f080124;
        @DimenRes
        public static final int x272 = 0x7f080125;
        @DimenRes
        public static final int x273 = 0x7f080126;
        @DimenRes
        public static final int x274 = 0x7f080127;
        @DimenRes
        public static final int x275 = 0x7f080128;
        @DimenRes
        public static final int x276 = 0x7f080129;
        @DimenRes
        public static final int x277 = 0x7f08012a;
        @DimenRes
        public static final int x278 = 0x7f08012b;
        @DimenRes
        public static final int x279 = 0x7f08012c;
        @DimenRes
        public static final int x28 = 0x7f08012d;
        @DimenRes
        public static final int x280 = 0x7f08012e;
        @DimenRes
        public static final int x281 = 0x7f08012f;
        @DimenRes
        public static final int x282 = 0x7f080130;
        @DimenRes
        public static final int x283 = 0x7f080131;
        @DimenRes
        public static final int x284 = 0x7f080132;
        @DimenRes
        public static final int x285 = 0x7f080133;
        @DimenRes
        public static final int x286 = 0x7f080134;
        @DimenRes
        public static final int x287 = 0x7f080135;
        @DimenRes
        public static final int x288 = 0x7f080136;
        @DimenRes
        public static final int x289 = 0x7f080137;
        @DimenRes
        public static final int x29 = 0x7f080138;
        @DimenRes
        public static final int x290 = 0x7f080139;
        @DimenRes
        public static final int x291 = 0x7f08013a;
        @DimenRes
        public static final int x292 = 0x7f08013b;
        @DimenRes
        public static final int x293 = 0x7f08013c;
        @DimenRes
        public static final int x294 = 0x7f08013d;
        @DimenRes
        public static final int x295 = 0x7f08013e;
        @DimenRes
        public static final int x296 = 0x7f08013f;
        @DimenRes
        public static final int x297 = 0x7f080140;
        @DimenRes
        public static final int x298 = 0x7f080141;
        @DimenRes
        public static final int x299 = 0x7f080142;
        /**
         * x3 lands at 0x0143, which is 0x00d4 + 111, because the x2 family also has 111 names: x2,
         * x20 to x29 and x200 to x299.
         */
        @DimenRes
        public static final int x3 = 0x7f080143;
        @DimenRes
        public static final int x30 = 0x7f080144;
        @DimenRes
        public static final int x300 = 0x7f080145;
        @DimenRes
        public static final int x301 = 0x7f080146;
        @DimenRes
        public static final int x302 = 0x7f080147;
        @DimenRes
        public static final int x303 = 0x7f080148;
        @DimenRes
        public static final int x304 = 0x7f080149;
        @DimenRes
        public static final int x305 = 0x7f08014a;
        @DimenRes
        public static final int x306 = 0x7f08014b;
        @DimenRes
        public static final int x307 = 0x7f08014c;
        @DimenRes
        public static final int x308 = 0x7f08014d;
        @DimenRes
        public static final int x309 = 0x7f08014e;
        @DimenRes
        public static final int x31 = 0x7f08014f;
        @DimenRes
        public static final int x310 = 0x7f080150;
        @DimenRes
        public static final int x311 = 0x7f080151;
        @DimenRes
        public static final int x312 = 0x7f080152;
        @DimenRes
        public static final int x313 = 0x7f080153;
        @DimenRes
        public static final int x314 = 0x7f080154;
        @DimenRes
        public static final int x315 = 0x7f080155;
        @DimenRes
        public static final int x316 = 0x7f080156;
        @DimenRes
        public static final int x317 = 0x7f080157;
        @DimenRes
        public static final int x318 = 0x7f080158;
        @DimenRes
        public static final int x319 = 0x7f080159;
        @DimenRes
        public static final int x32 = 0x7f08015a;
        @DimenRes
        public static final int x320 = 0x7f08015b;
        @DimenRes
        public static final int x321 = 0x7f08015c;
        @DimenRes
        public static final int x322 = 0x7f08015d;
        @DimenRes
        public static final int x323 = 0x7f08015e;
        @DimenRes
        public static final int x324 = 0x7f08015f;
        @DimenRes
        public static final int x325 = 0x7f080160;
        @DimenRes
        public static final int x326 = 0x7f080161;
        @DimenRes
        public static final int x327 = 0x7f080162;
        @DimenRes
        public static final int x328 = 0x7f080163;
        @DimenRes
        public static final int x329 = 0x7f080164;
        @DimenRes
        public static final int x33 = 0x7f080165;
        @DimenRes
        public static final int x330 = 0x7f080166;
        @DimenRes
        public static final int x331 = 0x7f080167;
        @DimenRes
        public static final int x332 = 0x7f080168;
        @DimenRes
        public static final int x333 = 0x7f080169;
        @DimenRes
        public static final int x334 = 0x7f08016a;
        @DimenRes
        public static final int x335 = 0x7f08016b;
        @DimenRes
        public static final int x336 = 0x7f08016c;
        @DimenRes
        public static final int x337 = 0x7f08016d;
        @DimenRes
        public static final int x338 = 0x7f08016e;
        @DimenRes
        public static final int x339 = 0x7f08016f;
        @DimenRes
        public static final int x34 = 0x7f080170;
        @DimenRes
        public static final int x340 = 0x7f080171;
        @DimenRes
        public static final int x341 = 0x7f080172;
        @DimenRes
        public static final int x342 = 0x7f080173;
        @DimenRes
        public static final int x343 = 0x7f080174;
        @DimenRes
        public static final int x344 = 0x7f080175;
        @DimenRes
        public static final int x345 = 0x7f080176;
        @DimenRes
        public static final int x346 = 0x7f080177;
        @DimenRes
        public static final int x347 = 0x7f080178;
        @DimenRes
        public static final int x348 = 0x7f080179;
        @DimenRes
        public static final int x349 = 0x7f08017a;
        @DimenRes
        public static final int x35 = 0x7f08017b;
        @DimenRes
        public static final int x350 = 0x7f08017c;
        @DimenRes
        public static final int x351 = 0x7f08017d;
        @DimenRes
        public static final int x352 = 0x7f08017e;
        @DimenRes
        public static final int x353 = 0x7f08017f;
        @DimenRes
        public static final int x354 = 0x7f080180;
        @DimenRes
        public static final int x355 = 0x7f080181;
        @DimenRes
        public static final int x356 = 0x7f080182;
        @DimenRes
        public static final int x357 = 0x7f080183;
        @DimenRes
        public static final int x358 = 0x7f080184;
        @DimenRes
        public static final int x359 = 0x7f080185;
        @DimenRes
        public static final int x36 = 0x7f080186;
        @DimenRes
        public static final int x360 = 0x7f080187;
        @DimenRes
        public static final int x361 = 0x7f080188;
        @DimenRes
        public static final int x362 = 0x7f080189;
        @DimenRes
        public static final int x363 = 0x7f08018a;
        @DimenRes
        public static final int x364 = 0x7f08018b;
        @DimenRes
        public static final int x365 = 0x7f08018c;
        @DimenRes
        public static final int x366 = 0x7f08018d;
        @DimenRes
        public static final int x367 = 0x7f08018e;
        @DimenRes
        public static final int x368 = 0x7f08018f;
        @DimenRes
        public static final int x369 = 0x7f080190;
        @DimenRes
        public static final int x37 = 0x7f080191;
        @DimenRes
        public static final int x370 = 0x7f080192;
        @DimenRes
        public static final int x371 = 0x7f080193;
        @DimenRes
        public static final int x372 = 0x7f080194;
        @DimenRes
        public static final int x373 = 0x7f080195;
        @DimenRes
        public static final int x374 = 0x7f080196;
        @DimenRes
        public static final int x375 = 0x7f080197;
        @DimenRes
        public static final int x376 = 0x7f080198;
        @DimenRes
        public static final int x377 = 0x7f080199;
        @DimenRes
        public static final int x378 = 0x7f08019a;
        @DimenRes
        public static final int x379 = 0x7f08019b;
        @DimenRes
        public static final int x38 = 0x7f08019c;
        @DimenRes
        public static final int x380 = 0x7f08019d;
        @DimenRes
        public static final int x381 = 0x7f08019e;
        @DimenRes
        public static final int x382 = 0x7f08019f;
        @DimenRes
        public static final int x383 = 0x7f0801a0;
        @DimenRes
        public static final int x384 = 0x7f0801a1;
        @DimenRes
        public static final int x385 = 0x7f0801a2;
        @DimenRes
        public static final int x386 = 0x7f0801a3;
        @DimenRes
        public static final int x387 = 0x7f0801a4;
        @DimenRes
        public static final int x388 = 0x7f0801a5;
        @DimenRes
        public static final int x389 = 0x7f0801a6;
        @DimenRes
        public static final int x39 = 0x7f0801a7;
        @DimenRes
        public static final int x390 = 0x7f0801a8;
        @DimenRes
        public static final int x391 = 0x7f0801a9;
        @DimenRes
        public static final int x392 = 0x7f0801aa;
        @DimenRes
        public static final int x393 = 0x7f0801ab;
        @DimenRes
        public static final int x394 = 0x7f0801ac;
        @DimenRes
        public static final int x395 = 0x7f0801ad;
        @DimenRes
        public static final int x396 = 0x7f0801ae;
        @DimenRes
        public static final int x397 = 0x7f0801af;
        @DimenRes
        public static final int x398 = 0x7f0801b0;
        @DimenRes
        public static final int x399 = 0x7f0801b1;
        /**
         * x4 at 0x01b2 is again 111 past x3 (0x0143 + 0x6f = 0x01b2). So the x1, x2 and x3
         * families each run through all their one-, two- and three-digit names.
         */
        @DimenRes
        public static final int x4 = 0x7f0801b2;
        @DimenRes
        public static final int x40 = 0x7f0801b3;
        @DimenRes
        public static final int x400 = 0x7f0801b4;
        @DimenRes
        public static final int x401 = 0x7f0801b5;
        @DimenRes
        public static final int x402 = 0x7f0801b6;
        @DimenRes
        public static final int x403 = 0x7f0801b7;
        @DimenRes
        public static final int x404 = 0x7f0801b8;
        @DimenRes
        public static final int x405 = 0x7f0801b9;
        @DimenRes
        public static final int x406 = 0x7f0801ba;
        @DimenRes
        public static final int x407 = 0x7f0801bb;
        @DimenRes
        public static final int x408 = 0x7f0801bc;
        @DimenRes
        public static final int x409 = 0x7f0801bd;
        @DimenRes
        public static final int x41 = 0x7f0801be;
        @DimenRes
        public static final int x410 = 0x7f0801bf;
        @DimenRes
        public static final int x411 = 0x7f0801c0;
        @DimenRes
        public static final int x412 = 0x7f0801c1;
        @DimenRes
        public static final int x413 = 0x7f0801c2;
        @DimenRes
        public static final int x414 = 0x7f0801c3;
        @DimenRes
        public static final int x415 = 0x7f0801c4;
        @DimenRes
        public static final int x416 = 0x7f0801c5;
        @DimenRes
        public static final int x417 = 0x7f0801c6;
        @DimenRes
        public static final int x418 = 0x7f0801c7;
        @DimenRes
        public static final int x419 = 0x7f0801c8;
        @DimenRes
        public static final int x42 = 0x7f0801c9;
        @DimenRes
        public static final int x420 = 0x7f0801ca;
        @DimenRes
        public static final int x421 = 0x7f0801cb;
        @DimenRes
        public static final int x422 = 0x7f0801cc;
        @DimenRes
        public static final int x423 = 0x7f0801cd;
        @DimenRes
        public static final int x424 = 0x7f0801ce;
        @DimenRes
        public static final int x425 = 0x7f0801cf;
        @DimenRes
        public static final int x426 = 0x7f0801d0;
        @DimenRes
        public static final int x427 = 0x7f0801d1;
        @DimenRes
        public static final int x428 = 0x7f0801d2;
        @DimenRes
        public static final int x429 = 0x7f0801d3;
        @DimenRes
        public static final int x43 = 0x7f0801d4;
        @DimenRes
        public static final int x430 = 0x7f0801d5;
        @DimenRes
        public static final int x431 = 0x7f0801d6;
        @DimenRes
        public static final int x432 = 0x7f0801d7;
        @DimenRes
        public static final int x433 = 0x7f0801d8;
        @DimenRes
        public static final int x434 = 0x7f0801d9;
        @DimenRes
        public static final int x435 = 0x7f0801da;
        @DimenRes
        public static final int x436 = 0x7f0801db;
        @DimenRes
        public static final int x437 = 0x7f0801dc;
        @DimenRes
        public static final int x438 = 0x7f0801dd;
        @DimenRes
        public static final int x439 = 0x7f0801de;
        @DimenRes
        public static final int x44 = 0x7f0801df;
        @DimenRes
        public static final int x440 = 0x7f0801e0;
        @DimenRes
        public static final int x441 = 0x7f0801e1;
        @DimenRes
        public static final int x442 = 0x7f0801e2;
        @DimenRes
        public static final int x443 = 0x7f0801e3;
        @DimenRes
        public static final int x444 = 0x7f0801e4;
        @DimenRes
        public static final int x445 = 0x7f0801e5;
        @DimenRes
        public static final int x446 = 0x7f0801e6;
        @DimenRes
        public static final int x447 = 0x7f0801e7;
        @DimenRes
        public static final int x448 = 0x7f0801e8;
        @DimenRes
        public static final int x449 = 0x7f0801e9;
        @DimenRes
        public static final int x45 = 0x7f0801ea;
        @DimenRes
        public static final int x450 = 0x7f0801eb;
        @DimenRes
        public static final int x451 = 0x7f0801ec;
        @DimenRes
        public static final int x452 = 0x7f0801ed;
        @DimenRes
        public static final int x453 = 0x7f0801ee;
        @DimenRes
        public static final int x454 = 0x7f0801ef;
        @DimenRes
        public static final int x455 = 0x7f0801f0;
        @DimenRes
        public static final int x456 = 0x7f0801f1;
        @DimenRes
        public static final int x457 = 0x7f0801f2;
        @DimenRes
        public static final int x458 = 0x7f0801f3;
        @DimenRes
        public static final int x459 = 0x7f0801f4;
        @DimenRes
        public static final int x46 = 0x7f0801f5;
        @DimenRes
        public static final int x460 = 0x7f0801f6;
        @DimenRes
        public static final int x461 = 0x7f0801f7;
        @DimenRes
        public static final int x462 = 0x7f0801f8;
        @DimenRes
        public static final int x463 = 0x7f0801f9;
        @DimenRes
        public static final int x464 = 0x7f0801fa;
        @DimenRes
        public static final int x465 = 0x7f0801fb;
        @DimenRes
        public static final int x466 = 0x7f0801fc;
        @DimenRes
        public static final int x467 = 0x7f0801fd;
        @DimenRes
        public static final int x468 = 0x7f0801fe;
        @DimenRes
        public static final int x469 = 0x7f0801ff;
        @DimenRes
        public static final int x47 = 0x7f080200;
        @DimenRes
        public static final int x470 = 0x7f080201;
        @DimenRes
        public static final int x471 = 0x7f080202;
        @DimenRes
        public static final int x472 = 0x7f080203;
        @DimenRes
        public static final int x473 = 0x7f080204;
        @DimenRes
        public static final int x474 = 0x7f080205;
        @DimenRes
        public static final int x475 = 0x7f080206;
        @DimenRes
        public static final int x476 = 0x7f080207;
        @DimenRes
        public static final int x477 = 0x7f080208;
        @DimenRes
        public static final int x478 = 0x7f080209;
        @DimenRes
        public static final int x479 = 0x7f08020a;
        @DimenRes
        public static final int x48 = 0x7f08020b;
        @DimenRes
        public static final int x480 = 0x7f08020c;
        @DimenRes
        public static final int x481 = 0x7f08020d;
        @DimenRes
        public static final int x482 = 0x7f08020e;
        @DimenRes
        public static final int x483 = 0x7f08020f;
        @DimenRes
        public static final int x484 = 0x7f080210;
        @DimenRes
        public static final int x485 = 0x7f080211;
        @DimenRes
        public static final int x486 = 0x7f080212;
        @DimenRes
        public static final int x487 = 0x7f080213;
        @DimenRes
        public static final int x488 = 0x7f080214;
        @DimenRes
        public static final int x489 = 0x7f080215;
        @DimenRes
        public static final int x49 = 0x7f080216;
        @DimenRes
        public static final int x490 = 0x7f080217;
        @DimenRes
        public static final int x491 = 0x7f080218;
        @DimenRes
        public static final int x492 = 0x7f080219;
        @DimenRes
        public static final int x493 = 0x7f08021a;
        @DimenRes
        public static final int x494 = 0x7f08021b;
        @DimenRes
        public static final int x495 = 0x7f08021c;
        @DimenRes
        public static final int x496 = 0x7f08021d;
        @DimenRes
        public static final int x497 = 0x7f08021e;
        @DimenRes
        public static final int x498 = 0x7f08021f;
        @DimenRes
        public static final int x499 = 0x7f080220;
        /**
         * x5 at 0x0221 keeps the 111-entry spacing (0x01b2 + 0x6f). x50 at 0x0222 and x500 at
         * 0x0223 follow it by the prefix rule.
         */
        @DimenRes
        public static final int x5 = 0x7f080221;
        @DimenRes
        public static final int x50 = 0x7f080222;
        @DimenRes
        public static final int x500 = 0x7f080223;
        @DimenRes
        public static final int x501 = 0x7f080224;
        @DimenRes
        public static final int x502 = 0x7f080225;
        @DimenRes
        public static final int x503 = 0x7f080226;
        @DimenRes
        public static final int x504 = 0x7f080227;
        @DimenRes
        public static final int x505 = 0x7f080228;
        @DimenRes
        public static final int x506 = 0x7f080229;
        @DimenRes
        public static final int x507 = 0x7f08022a;
        @DimenRes
        public static final int x508 = 0x7f08022b;
        @DimenRes
        public static final int x509 = 0x7f08022c;
        @DimenRes
        public static final int x51 = 0x7f08022d;
        @DimenRes
        public static final int x510 = 0x7f08022e;
        @DimenRes
        public static final int x511 = 0x7f08022f;
        @DimenRes
        public static final int x512 = 0x7f080230;
        @DimenRes
        public static final int x513 = 0x7f080231;
        @DimenRes
        public static final int x514 = 0x7f080232;
        @DimenRes
        public static final int x515 = 0x7f080233;
        @DimenRes
        public static final int x516 = 0x7f080234;
        @DimenRes
        public static final int x517 = 0x7f080235;
        @DimenRes
        public static final int x518 = 0x7f080236;
        @DimenRes
        public static final int x519 = 0x7f080237;
        @DimenRes
        public static final int x52 = 0x7f080238;
        @DimenRes
        public static final int x520 = 0x7f080239;
        @DimenRes
        public static final int x521 = 0x7f08023a;
        @DimenRes
        public static final int x522 = 0x7f08023b;
        @DimenRes
        public static final int x523 = 0x7f08023c;
        @DimenRes
        public static final int x524 = 0x7f08023d;
        @DimenRes
        public static final int x525 = 0x7f08023e;
        @DimenRes
        public static final int x526 = 0x7f08023f;
        @DimenRes
        public static final int x527 = 0x7f080240;
        @DimenRes
        public static final int x528 = 0x7f080241;
        @DimenRes
        public static final int x529 = 0x7f080242;
        @DimenRes
        public static final int x53 = 0x7f080243;
        @DimenRes
        public static final int x530 = 0x7f080244;
        @DimenRes
        public static final int x531 = 0x7f080245;
        @DimenRes
        public static final int x532 = 0x7f080246;
        @DimenRes
        public static final int x533 = 0x7f080247;
        @DimenRes
        public static final int x534 = 0x7f080248;
        @DimenRes
        public static final int x535 = 0x7f080249;
        @DimenRes
        public static final int x536 = 0x7f08024a;
        @DimenRes
        public static final int x537 = 0x7f08024b;
        @DimenRes
        public static final int x538 = 0x7f08024c;
        @DimenRes
        public static final int x539 = 0x7f08024d;
        @DimenRes
        public static final int x54 = 0x7f08024e;
        @DimenRes
        public static final int x540 = 0x7f08024f;
        @DimenRes
        public static final int x541 = 0x7f080250;
        @DimenRes
        public static final int x542 = 0x7f080251;
        @DimenRes
        public static final int x543 = 0x7f080252;
        @DimenRes
        public static final int x544 = 0x7f080253;
        @DimenRes
        public static final int x545 = 0x7f080254;
        @DimenRes
        public static final int x546 = 0x7f080255;
        @DimenRes
        public static final int x547 = 0x7f080256;
        @DimenRes
        public static final int x548 = 0x7f080257;
        @DimenRes
        public static final int x549 = 0x7f080258;
        @DimenRes
        public static final int x55 = 0x7f080259;
        @DimenRes
        public static final int x550 = 0x7f08025a;
        @DimenRes
        public static final int x551 = 0x7f08025b;
        @DimenRes
        public static final int x552 = 0x7f08025c;
        @DimenRes
        public static final int x553 = 0x7f08025d;
        @DimenRes
        public static final int x554 = 0x7f08025e;
        @DimenRes
        public static final int x555 = 0x7f08025f;
        @DimenRes
        public static final int x556 = 0x7f080260;

        @DimenRes
        public static final int x557=0x7f080261;
        @DimenRes
        public static final int x558=0x7f080262;
        @DimenRes
        public static final int x559=0x7f080263;
        /**
         * x56 (0x0264) sits between x559 (0x0263) and x560 (0x0265). It is greater than "x559" at
         * the third character ('6' > '5') and smaller than "x560", of which it is a prefix.
         */
        @DimenRes
        public static final int x56=0x7f080264;
        @DimenRes
        public static final int x560=0x7f080265;
        @DimenRes
        public static final int x561=0x7f080266;
        @DimenRes
        public static final int x562=0x7f080267;
        @DimenRes
        public static final int x563=0x7f080268;
        @DimenRes
        public static final int x564=0x7f080269;
        @DimenRes
        public static final int x565=0x7f08026a;
        @DimenRes
        public static final int x566=0x7f08026b;
        @DimenRes
        public static final int x567=0x7f08026c;
        @DimenRes
        public static final int x568=0x7f08026d;
        @DimenRes
        public static final int x569=0x7f08026e;
        @DimenRes
        public static final int x57=0x7f08026f;
        @DimenRes
        public static final int x570=0x7f080270;
        @DimenRes
        public static final int x571=0x7f080271;
        @DimenRes
        public static final int x572=0x7f080272;
        @DimenRes
        public static final int x573=0x7f080273;
        @DimenRes
        public static final int x574=0x7f080274;
        @DimenRes
        public static final int x575=0x7f080275;
        @DimenRes
        public static final int x576=0x7f080276;
        @DimenRes
        public static final int x577=0x7f080277;
        @DimenRes
        public static final int x578=0x7f080278;
        @DimenRes
        public static final int x579=0x7f080279;
        @DimenRes
        public static final int x58=0x7f08027a;
        @DimenRes
        public static final int x580=0x7f08027b;
        @DimenRes
        public static final int x581=0x7f08027c;
        @DimenRes
        public static final int x582=0x7f08027d;
        @DimenRes
        public static final int x583=0x7f08027e;
        @DimenRes
        public static final int x584=0x7f08027f;
        @DimenRes
        public static final int x585=0x7f080280;
        @DimenRes
        public static final int x586=0x7f080281;
        @DimenRes
        public static final int x587=0x7f080282;
        @DimenRes
        public static final int x588=0x7f080283;
        @DimenRes
        public static final int x589=0x7f080284;
        @DimenRes
        public static final int x59=0x7f080285;
        @DimenRes
        public static final int x590=0x7f080286;
        @DimenRes
        public static final int x591=0x7f080287;
        @DimenRes
        public static final int x592=0x7f080288;
        @DimenRes
        public static final int x593=0x7f080289;
        @DimenRes
        public static final int x594=0x7f08028a;
        @DimenRes
        public static final int x595=0x7f08028b;
        @DimenRes
        public static final int x596=0x7f08028c;
        @DimenRes
        public static final int x597=0x7f08028d;
        @DimenRes
        public static final int x598=0x7f08028e;
        @DimenRes
        public static final int x599=0x7f08028f;
        /**
         * x6 at 0x0290 is 111 past x5 (0x0221 + 0x6f = 0x0290), so the x5 family fills 0x0221 to
         * 0x028f.
         */
        @DimenRes
        public static final int x6=0x7f080290;
        @DimenRes
        public static final int x60=0x7f080291;
        @DimenRes
        public static final int x600=0x7f080292;
        @DimenRes
        public static final int x601=0x7f080293;
        @DimenRes
        public static final int x602=0x7f080294;
        @DimenRes
        public static final int x603=0x7f080295;
        @DimenRes
        public static final int x604=0x7f080296;
        @DimenRes
        public static final int x605=0x7f080297;
        @DimenRes
        public static final int x606=0x7f080298;
        @DimenRes
        public static final int x607=0x7f080299;
        @DimenRes
        public static final int x608=0x7f08029a;
        @DimenRes
        public static final int x609=0x7f08029b;
        @DimenRes
        public static final int x61=0x7f08029c;
        @DimenRes
        public static final int x610=0x7f08029d;
        @DimenRes
        public static final int x611=0x7f08029e;
        @DimenRes
        public static final int x612=0x7f08029f;
        @DimenRes
        public static final int x613=0x7f0802a0;
        @DimenRes
        public static final int x614=0x7f0802a1;
        @DimenRes
        public static final int x615=0x7f0802a2;
        @DimenRes
        public static final int x616=0x7f0802a3;
        @DimenRes
        public static final int x617=0x7f0802a4;
        @DimenRes
        public static final int x618=0x7f0802a5;
        @DimenRes
        public static final int x619=0x7f0802a6;
        @DimenRes
        public static final int x62=0x7f0802a7;
        @DimenRes
        public static final int x620=0x7f0802a8;
        @DimenRes
        public static final int x621=0x7f0802a9;
        @DimenRes
        public static final int x622=0x7f0802aa;
        @DimenRes
        public static final int x623=0x7f0802ab;
        @DimenRes
        public static final int x624=0x7f0802ac;
        @DimenRes
        public static final int x625=0x7f0802ad;
        @DimenRes
        public static final int x626=0x7f0802ae;
        @DimenRes
        public static final int x627=0x7f0802af;
        @DimenRes
        public static final int x628=0x7f0802b0;
        @DimenRes
        public static final int x629=0x7f0802b1;
        @DimenRes
        public static final int x63=0x7f0802b2;
        @DimenRes
        public static final int x630=0x7f0802b3;
        @DimenRes
        public static final int x631=0x7f0802b4;
        @DimenRes
        public static final int x632=0x7f0802b5;
        @DimenRes
        public static final int x633=0x7f0802b6;
        @DimenRes
        public static final int x634=0x7f0802b7;
        @DimenRes
        public static final int x635=0x7f0802b8;
        @DimenRes
        public static final int x636=0x7f0802b9;
        @DimenRes
        public static final int x637=0x7f0802ba;
        @DimenRes
        public static final int x638=0x7f0802bb;
        @DimenRes
        public static final int x639=0x7f0802bc;
        @DimenRes
        public static final int x64=0x7f0802bd;
        @DimenRes
        public static final int x640=0x7f0802be;
        @DimenRes
        public static final int x641=0x7f0802bf;
        @DimenRes
        public static final int x642=0x7f0802c0;
        @DimenRes
        public static final int x643=0x7f0802c1;
        @DimenRes
        public static final int x644=0x7f0802c2;
        @DimenRes
        public static final int x645=0x7f0802c3;
        @DimenRes
        public static final int x646=0x7f0802c4;
        @DimenRes
        public static final int x647=0x7f0802c5;
        @DimenRes
        public static final int x648=0x7f0802c6;
        @DimenRes
        public static final int x649=0x7f0802c7;
        @DimenRes
        public static final int x65=0x7f0802c8;
        @DimenRes
        public static final int x650=0x7f0802c9;
        @DimenRes
        public static final int x651=0x7f0802ca;
        @DimenRes
        public static final int x652=0x7f0802cb;
        @DimenRes
        public static final int x653=0x7f0802cc;
        @DimenRes
        public static final int x654=0x7f0802cd;
        @DimenRes
        public static final int x655=0x7f0802ce;
        @DimenRes
        public static final int x656=0x7f0802cf;
        @DimenRes
        public static final int x657=0x7f0802d0;
        @DimenRes
        public static final int x658=0x7f0802d1;
        @DimenRes
        public static final int x659=0x7f0802d2;
        @DimenRes
        public static final int x66=0x7f0802d3;
        @DimenRes
        public static final int x660=0x7f0802d4;
        @DimenRes
        public static final int x661=0x7f0802d5;
        @DimenRes
        public static final int x662=0x7f0802d6;
        @DimenRes
        public static final int x663=0x7f0802d7;
        @DimenRes
        public static final int x664=0x7f0802d8;
        @DimenRes
        public static final int x665=0x7f0802d9;
        @DimenRes
        public static final int x666=0x7f0802da;
        @DimenRes
        public static final int x667=0x7f0802db;
        @DimenRes
        public static final int x668=0x7f0802dc;
        @DimenRes
        public static final int x669=0x7f0802dd;
        @DimenRes
        public static final int x67=0x7f0802de;
        @DimenRes
        public static final int x670=0x7f0802df;
        @DimenRes
        public static final int x671=0x7f0802e0;
        @DimenRes
        public static final int x672=0x7f0802e1;
        @DimenRes
        public static final int x673=0x7f0802e2;
        @DimenRes
        public static final int x674=0x7f0802e3;
        @DimenRes
        public static final int x675=0x7f0802e4;
        @DimenRes
        public static final int x676=0x7f0802e5;
        @DimenRes
        public static final int x677=0x7f0802e6;
        @DimenRes
        public static final int x678=0x7f0802e7;
        @DimenRes
        public static final int x679=0x7f0802e8;
        @DimenRes
        public static final int x68=0x7f0802e9;
        @DimenRes
        public static final int x680=0x7f0802ea;
        @DimenRes
        public static final int x681=0x7f0802eb;
        @DimenRes
        public static final int x682=0x7f0802ec;
        @DimenRes
        public static final int x683=0x7f0802ed;
        @DimenRes
        public static final int x684=0x7f0802ee;
        @DimenRes
        public static final int x685=0x7f0802ef;
        @DimenRes
        public static final int x686=0x7f0802f0;
        @DimenRes
        public static final int x687=0x7f0802f1;
        @DimenRes
        public static final int x688=0x7f0802f2;
        @DimenRes
        public static final int x689=0x7f0802f3;
        @DimenRes
        public static final int x69=0x7f0802f4;
        @DimenRes
        public static final int x690=0x7f0802f5;
        @DimenRes
        public static final int x691=0x7f0802f6;
        @DimenRes
        public static final int x692=0x7f0802f7;
        @DimenRes
        public static final int x693=0x7f0802f8;
        @DimenRes
        public static final int x694=0x7f0802f9;
        @DimenRes
        public static final int x695=0x7f0802fa;
        @DimenRes
        public static final int x696=0x7f0802fb;
        @DimenRes
        public static final int x697=0x7f0802fc;
        @DimenRes
        public static final int x698=0x7f0802fd;
        @DimenRes
        public static final int x699=0x7f0802fe;
        /**
         * x7 at 0x02ff is 111 past x6 (0x0290 + 0x6f), but the x7 family is shorter because its
         * three-digit names stop at x720. After x72 (0x0316) and x720 (0x0317) come the two-digit
         * names x73 to x79, with no followers.
         */
        @DimenRes
        public static final int x7=0x7f0802ff;
        @DimenRes
        public static final int x70=0x7f080300;
        @DimenRes
        public static final int x700=0x7f080301;
        @DimenRes
        public static final int x701=0x7f080302;
        @DimenRes
        public static final int x702=0x7f080303;
        @DimenRes
        public static final int x703=0x7f080304;
        @DimenRes
        public static final int x704=0x7f080305;
        @DimenRes
        public static final int x705=0x7f080306;
        @DimenRes
        public static final int x706=0x7f080307;
        @DimenRes
        public static final int x707=0x7f080308;
        @DimenRes
        public static final int x708=0x7f080309;
        @DimenRes
        public static final int x709=0x7f08030a;
        @DimenRes
        public static final int x71=0x7f08030b;
        @DimenRes
        public static final int x710=0x7f08030c;
        @DimenRes
        public static final int x711=0x7f08030d;
        @DimenRes
        public static final int x712=0x7f08030e;
        @DimenRes
        public static final int x713=0x7f08030f;
        @DimenRes
        public static final int x714=0x7f080310;
        @DimenRes
        public static final int x715=0x7f080311;
        @DimenRes
        public static final int x716=0x7f080312;
        @DimenRes
        public static final int x717=0x7f080313;
        @DimenRes
        public static final int x718=0x7f080314;
        @DimenRes
        public static final int x719=0x7f080315;
        @DimenRes
        public static final int x72=0x7f080316;
        @DimenRes
        public static final int x720=0x7f080317;
        /**
         * x73 (0x0318) to x79 (0x031e) are consecutive because, unlike x70, x71 and x72, none of
         * them is followed by a three-digit name. x8 then comes at 0x031f, 32 entries after x7.
         */
        @DimenRes
        public static final int x73=0x7f080318;
        @DimenRes
        public static final int x74=0x7f080319;
        @DimenRes
        public static final int x75=0x7f08031a;
        @DimenRes
        public static final int x76=0x7f08031b;
        @DimenRes
        public static final int x77=0x7f08031c;
        @DimenRes
        public static final int x78=0x7f08031d;
        @DimenRes
        public static final int x79=0x7f08031e;
        /**
         * x8 (0x031f), x80 to x89, x9 and x90 to x99 finish the x names at 0x0334 without any
         * three-digit suffix. So x8 and x9 each head a run of eleven, and x9 sits at 0x032a,
         * eleven after x8.
         */
        @DimenRes
        public static final int x8=0x7f08031f;
        @DimenRes
        public static final int x80=0x7f080320;
        @DimenRes
        public static final int x81=0x7f080321;
        @DimenRes
        public static final int x82=0x7f080322;
        @DimenRes
        public static final int x83=0x7f080323;
        @DimenRes
        public static final int x84=0x7f080324;
        @DimenRes
        public static final int x85=0x7f080325;
        @DimenRes
        public static final int x86=0x7f080326;
        @DimenRes
        public static final int x87=0x7f080327;
        @DimenRes
        public static final int x88=0x7f080328;
        @DimenRes
        public static final int x89=0x7f080329;
        @DimenRes
        public static final int x9=0x7f08032a;
        @DimenRes
        public static final int x90=0x7f08032b;
        @DimenRes
        public static final int x91=0x7f08032c;
        @DimenRes
        public static final int x92=0x7f08032d;
        @DimenRes
        public static final int x93=0x7f08032e;
        @DimenRes
        public static final int x94=0x7f08032f;
        @DimenRes
        public static final int x95=0x7f080330;
        @DimenRes
        public static final int x96=0x7f080331;
        @DimenRes
        public static final int x97=0x7f080332;
        @DimenRes
        public static final int x98=0x7f080333;
        /**
         * x99 (0x0334) is the last x name. y0_5 follows at 0x0335 because 'x' < 'y', and it leads
         * the y names because its first suffix character, '0', is lower than the '1' of y1.
         */
        @DimenRes
        public static final int x99=0x7f080334;
        @DimenRes
        public static final int y0_5=0x7f080335;
        /**
         * y1 (0x0336), y10 (0x0337), y100 (0x0338) and y1000 (0x0339) apply the prefix rule one
         * level deeper. The y names reach four digits, so y100 is followed by y1000 to y1009
         * before y101.
         */
        @DimenRes
        public static final int y1=0x7f080336;
        @DimenRes
        public static final int y10=0x7f080337;
        @DimenRes
        public static final int y100=0x7f080338;
        @DimenRes
        public static final int y1000=0x7f080339;
        @DimenRes
        public static final int y1001=0x7f08033a;
        @DimenRes
        public static final int y1002=0x7f08033b;
        @DimenRes
        public static final int y1003=0x7f08033c;
        @DimenRes
        public static final int y1004=0x7f08033d;
        @DimenRes
        public static final int y1005=0x7f08033e;
        @DimenRes
        public static final int y1006=0x7f08033f;
        @DimenRes
        public static final int y1007=0x7f080340;
        @DimenRes
        public static final int y1008=0x7f080341;
        @DimenRes
        public static final int y1009=0x7f080342;
        /**
         * y101 at 0x0343 is ten entries after y1000 (0x0339), one for each of y1000 to y1009. The
         * spacing continues: y102 at 0x034e is y101 plus eleven, covering y101 itself and y1010 to
         * y1019.
         */
        @DimenRes
        public static final int y101=0x7f080343;
        @DimenRes
        public static final int y1010=0x7f080344;
        @DimenRes
        public static final int y1011=0x7f080345;
        @DimenRes
        public static final int y1012=0x7f080346;
        @DimenRes
        public static final int y1013=0x7f080347;
        @DimenRes
        public static final int y1014=0x7f080348;
        @DimenRes
        public static final int y1015=0x7f080349;
        @DimenRes
        public static final int y1016=0x7f08034a;
        @DimenRes
        public static final int y1017=0x7f08034b;
        @DimenRes
        public static final int y1018=0x7f08034c;
        @DimenRes
        public static final int y1019=0x7f08034d;
        @DimenRes
        public static final int y102=0x7f08034e;
        @DimenRes
        public static final int y1020=0x7f08034f;
        @DimenRes
        public static final int y1021=0x7f080350;
        @DimenRes
        public static final int y1022=0x7f080351;
        @DimenRes
        public static final int y1023=0x7f080352;
        @DimenRes
        public static final int y1024=0x7f080353;
        @DimenRes
        public static final int y1025=0x7f080354;
        @DimenRes
        public static final int y1026=0x7f080355;
        @DimenRes
        public static final int y1027=0x7f080356;
        @DimenRes
        public static final int y1028=0x7f080357;
        @DimenRes
        public static final int y1029=0x7f080358;
        @DimenRes
        public static final int y103=0x7f080359;
        @DimenRes
        public static final int y1030=0x7f08035a;
        @DimenRes
        public static final int y1031=0x7f08035b;
        @DimenRes
        public static final int y1032=0x7f08035c;
        @DimenRes
        public static final int y1033=0x7f08035d;
        @DimenRes
        public static final int y1034=0x7f08035e;
        @DimenRes
        public static final int y1035=0x7f08035f;
        @DimenRes
        public static final int y1036=0x7f080360;
        @DimenRes
        public static final int y1037=0x7f080361;
        @DimenRes
        public static final int y1038=0x7f080362;
        @DimenRes
        public static final int y1039=0x7f080363;
        @DimenRes
        public static final int y104=0x7f080364;
        @DimenRes
        public static final int y1040=0x7f080365;
        @DimenRes
        public static final int y1041=0x7f080366;
        @DimenRes
        public static final int y1042=0x7f080367;
        @DimenRes
        public static final int y1043=0x7f080368;
        @DimenRes
        public static final int y1044=0x7f080369;
        @DimenRes
        public static final int y1045=0x7f08036a;
        @DimenRes
        public static final int y1046=0x7f08036b;
        @DimenRes
        public static final int y1047=0x7f08036c;
        @DimenRes
        public static final int y1048=0x7f08036d;
        @DimenRes
        public static final int y1049=0x7f08036e;
        @DimenRes
        public static final int y105=0x7f08036f;
        @DimenRes
        public static final int y1050=0x7f080370;
        @DimenRes
        public static final int y1051=0x7f080371;
        @DimenRes
        public static final int y1052=0x7f080372;
        @DimenRes
        public static final int y1053=0x7f080373;
        @DimenRes
        public static final int y1054=0x7f080374;
        @DimenRes
        public static final int y1055=0x7f080375;
        @DimenRes
        public static final int y1056=0x7f080376;
        @DimenRes
        public static final int y1057=0x7f080377;
        @DimenRes
        public static final int y1058=0x7f080378;
        @DimenRes
        public static final int y1059=0x7f080379;
        @DimenRes
        public static final int y106=0x7f08037a;
        @DimenRes
        public static final int y1060=0x7f08037b;
        @DimenRes
        public static final int y1061=0x7f08037c;
        @DimenRes
        public static final int y1062=0x7f08037d;
        @DimenRes
        public static final int y1063=0x7f08037e;
        @DimenRes
        public static final int y1064=0x7f08037f;
        @DimenRes
        public static final int y1065=0x7f080380;
        @DimenRes
        public static final int y1066=0x7f080381;
        @DimenRes
        public static final int y1067=0x7f080382;
        @DimenRes
        public static final int y1068=0x7f080383;
        @DimenRes
        public static final int y1069=0x7f080384;
        @DimenRes
        public static final int y107=0x7f080385;
        @DimenRes
        public static final int y1070=0x7f080386;
        @DimenRes
        public static final int y1071=0x7f080387;
        @DimenRes
        public static final int y1072=0x7f080388;
        @DimenRes
        public static final int y1073=0x7f080389;
        @DimenRes
        public static final int y1074=0x7f08038a;
        @DimenRes
        public static final int y1075=0x7f08038b;
        @DimenRes
        public static final int y1076=0x7f08038c;
        @DimenRes
        public static final int y1077=0x7f08038d;
        @DimenRes
        public static final int y1078=0x7f08038e;
        @DimenRes
        public static final int y1079=0x7f08038f;
        @DimenRes
        public static final int y108=0x7f080390;
        @DimenRes
        public static final int y1080=0x7f080391;
        @DimenRes
        public static final int y1081=0x7f080392;
        @DimenRes
        public static final int y1082=0x7f080393;
        @DimenRes
        public static final int y1083=0x7f080394;
        @DimenRes
        public static final int y1084=0x7f080395;
        @DimenRes
        public static final int y1085=0x7f080396;
        @DimenRes
        public static final int y1086=0x7f080397;
        @DimenRes
        public static final int y1087=0x7f080398;
        @DimenRes
        public static final int y1088=0x7f080399;
        @DimenRes
        public static final int y1089=0x7f08039a;
        @DimenRes
        public static final int y109=0x7f08039b;
        @DimenRes
        public static final int y1090=0x7f08039c;
        @DimenRes
        public static final int y1091=0x7f08039d;
        @DimenRes
        public static final int y1092=0x7f08039e;
        @DimenRes
        public static final int y1093=0x7f08039f;
        @DimenRes
        public static final int y1094=0x7f0803a0;
        @DimenRes
        public static final int y1095=0x7f0803a1;
        @DimenRes
        public static final int y1096=0x7f0803a2;
        @DimenRes
        public static final int y1097=0x7f0803a3;
        @DimenRes
        public static final int y1098=0x7f0803a4;
        @DimenRes
        public static final int y1099=0x7f0803a5;
        /**
         * y11 at 0x03a6 follows y1099 at 0x03a5. Between y10 and y11 lie y100 to y109 and y1000 to
         * y1099, 110 names, which matches 0x03a6 - 0x0337 - 1 = 110.
         */
        @DimenRes
        public static final int y11=0x7f0803a6;
        @DimenRes
        public static final int y110=0x7f0803a7;
        @DimenRes
        public static final int y1100=0x7f0803a8;
        @DimenRes
        public static final int y1101=0x7f0803a9;
        @DimenRes
        public static final int y1102=0x7f0803aa;
        @DimenRes
        public static final int y1103=0x7f0803ab;
        @DimenRes
        public static final int y1104=0x7f0803ac;
        @DimenRes
        public static final int y1105=0x7f0803ad;
        @DimenRes
        public static final int y1106=0x7f0803ae;
        @DimenRes
        public static final int y1107=0x7f0803af;
        @DimenRes
        public static final int y1108=0x7f0803b0;
        @DimenRes
        public static final int y1109=0x7f0803b1;
        @DimenRes
        public static final int y111=0x7f0803b2;
        @DimenRes
        public static final int y1110=0x7f0803b3;
        @DimenRes
        public static final int y1111=0x7f0803b4;
        @DimenRes
        public static final int y1112=0x7f0803b5;
        @DimenRes
        public static final int y1113=0x7f0803b6;
        @DimenRes
        public static final int y1114=0x7f0803b7;
        @DimenRes
        public static final int y1115=0x7f0803b8;
        @DimenRes
        public static final int y1116=0x7f0803b9;
        @DimenRes
        public static final int y1117=0x7f0803ba;
        @DimenRes
        public static final int y1118=0x7f0803bb;
        @DimenRes
        public static final int y1119=0x7f0803bc;
        @DimenRes
        public static final int y112=0x7f0803bd;
        @DimenRes
        public static final int y1120=0x7f0803be;
        @DimenRes
        public static final int y1121=0x7f0803bf;
        @DimenRes
        public static final int y1122=0x7f0803c0;
        @DimenRes
        public static final int y1123=0x7f0803c1;
        @DimenRes
        public static final int y1124=0x7f0803c2;
        @DimenRes
        public static final int y1125=0x7f0803c3;
        @DimenRes
        public static final int y1126=0x7f0803c4;
        @DimenRes
        public static final int y1127=0x7f0803c5;
        @DimenRes
        public static final int y1128=0x7f0803c6;
        @DimenRes
        public static final int y1129=0x7f0803c7;
        @DimenRes
        public static final int y113=0x7f0803c8;
        @DimenRes
        public static final int y1130=0x7f0803c9;
        @DimenRes
        public static final int y1131=0x7f0803ca;
        @DimenRes
        public static final int y1132=0x7f0803cb;
        @DimenRes
        public static final int y1133=0x7f0803cc;
        @DimenRes
        public static final int y1134=0x7f0803cd;
        @DimenRes
        public static final int y1135=0x7f0803ce;

        @DimenRes
        public static final int y1136 = 0x7f0803cf;
        @DimenRes
        public static final int y1137 = 0x7f0803d0;
        @DimenRes
        public static final int y1138 = 0x7f0803d1;
        @DimenRes
        public static final int y1139 = 0x7f0803d2;
        @DimenRes
        public static final int y114 = 0x7f0803d3;
        @DimenRes
        public static final int y1140 = 0x7f0803d4;
        @DimenRes
        public static final int y1141 = 0x7f0803d5;
        @DimenRes
        public static final int y1142 = 0x7f0803d6;
        @DimenRes
        public static final int y1143 = 0x7f0803d7;
        @DimenRes
        public static final int y1144 = 0x7f0803d8;
        @DimenRes
        public static final int y1145 = 0x7f0803d9;
        @DimenRes
        public static final int y1146 = 0x7f0803da;
        @DimenRes
        public static final int y1147 = 0x7f0803db;
        @DimenRes
        public static final int y1148 = 0x7f0803dc;
        @DimenRes
        public static final int y1149 = 0x7f0803dd;
        @DimenRes
        public static final int y115 = 0x7f0803de;
        @DimenRes
        public static final int y1150 = 0x7f0803df;
        @DimenRes
        public static final int y1151 = 0x7f0803e0;
        @DimenRes
        public static final int y1152 = 0x7f0803e1;
        @DimenRes
        public static final int y1153 = 0x7f0803e2;
        @DimenRes
        public static final int y1154 = 0x7f0803e3;
        @DimenRes
        public static final int y1155 = 0x7f0803e4;
        @DimenRes
        public static final int y1156 = 0x7f0803e5;
        @DimenRes
        public static final int y1157 = 0x7f0803e6;
        @DimenRes
        public static final int y1158 = 0x7f0803e7;
        @DimenRes
        public static final int y1159 = 0x7f0803e8;
        @DimenRes
        public static final int y116 = 0x7f0803e9;
        @DimenRes
        public static final int y1160 = 0x7f0803ea;
        @DimenRes
        public static final int y1161 = 0x7f0803eb;
        @DimenRes
        public static final int y1162 = 0x7f0803ec;
        @DimenRes
        public static final int y1163 = 0x7f0803ed;
        @DimenRes
        public static final int y1164 = 0x7f0803ee;
        @DimenRes
        public static final int y1165 = 0x7f0803ef;
        @DimenRes
        public static final int y1166 = 0x7f0803f0;
        @DimenRes
        public static final int y1167 = 0x7f0803f1;
        @DimenRes
        public static final int y1168 = 0x7f0803f2;
        @DimenRes
        public static final int y1169 = 0x7f0803f3;
        @DimenRes
        public static final int y117 = 0x7f0803f4;
        @DimenRes
        public static final int y1170 = 0x7f0803f5;
        @DimenRes
        public static final int y1171 = 0x7f0803f6;
        @DimenRes
        public static final int y1172 = 0x7f0803f7;
        @DimenRes
        public static final int y1173 = 0x7f0803f8;
        @DimenRes
        public static final int y1174 = 0x7f0803f9;
        @DimenRes
        public static final int y1175 = 0x7f0803fa;
        @DimenRes
        public static final int y1176 = 0x7f0803fb;
        @DimenRes
        public static final int y1177 = 0x7f0803fc;
        @DimenRes
        public static final int y1178 = 0x7f0803fd;
        @DimenRes
        public static final int y1179 = 0x7f0803fe;
        @DimenRes
        public static final int y118 = 0x7f0803ff;
        @DimenRes
        public static final int y1180 = 0x7f080400;
        @DimenRes
        public static final int y1181 = 0x7f080401;
        @DimenRes
        public static final int y1182 = 0x7f080402;
        @DimenRes
        public static final int y1183 = 0x7f080403;
        @DimenRes
        public static final int y1184 = 0x7f080404;
        @DimenRes
        public static final int y1185 = 0x7f080405;
        @DimenRes
        public static final int y1186 = 0x7f080406;
        @DimenRes
        public static final int y1187 = 0x7f080407;
        @DimenRes
        public static final int y1188 = 0x7f080408;
        @DimenRes
        public static final int y1189 = 0x7f080409;
        @DimenRes
        public static final int y119 = 0x7f08040a;
        @DimenRes
        public static final int y1190 = 0x7f08040b;
        @DimenRes
        public static final int y1191 = 0x7f08040c;
        @DimenRes
        public static final int y1192 = 0x7f08040d;
        @DimenRes
        public static final int y1193 = 0x7f08040e;
        @DimenRes
        public static final int y1194 = 0x7f08040f;
        @DimenRes
        public static final int y1195 = 0x7f080410;
        @DimenRes
        public static final int y1196 = 0x7f080411;
        @DimenRes
        public static final int y1197 = 0x7f080412;
        @DimenRes
        public static final int y1198 = 0x7f080413;
        @DimenRes
        public static final int y1199 = 0x7f080414;
        /**
         * y12 at 0x0415 follows y1199 (0x0414). The y11 stretch spans 0x03a6 to 0x0414, which is
         * 111 entries: y11, y110 to y119 and y1100 to y1199.
         */
        @DimenRes
        public static final int y12 = 0x7f080415;
        @DimenRes
        public static final int y120 = 0x7f080416;
        @DimenRes
        public static final int y1200 = 0x7f080417;
        @DimenRes
        public static final int y1201 = 0x7f080418;
        @DimenRes
        public static final int y1202 = 0x7f080419;
        @DimenRes
        public static final int y1203 = 0x7f08041a;
        @DimenRes
        public static final int y1204 = 0x7f08041b;
        @DimenRes
        public static final int y1205 = 0x7f08041c;
        @DimenRes
        public static final int y1206 = 0x7f08041d;
        @DimenRes
        public static final int y1207 = 0x7f08041e;
        @DimenRes
        public static final int y1208 = 0x7f08041f;
        @DimenRes
        public static final int y1209 = 0x7f080420;
        @DimenRes
        public static final int y121 = 0x7f080421;
        @DimenRes
        public static final int y1210 = 0x7f080422;
        @DimenRes
        public static final int y1211 = 0x7f080423;
        @DimenRes
        public static final int y1212 = 0x7f080424;
        @DimenRes
        public static final int y1213 = 0x7f080425;
        @DimenRes
        public static final int y1214 = 0x7f080426;
        @DimenRes
        public static final int y1215 = 0x7f080427;
        @DimenRes
        public static final int y1216 = 0x7f080428;
        @DimenRes
        public static final int y1217 = 0x7f080429;
        @DimenRes
        public static final int y1218 = 0x7f08042a;
        @DimenRes
        public static final int y1219 = 0x7f08042b;
        @DimenRes
        public static final int y122 = 0x7f08042c;
        @DimenRes
        public static final int y1220 = 0x7f08042d;
        @DimenRes
        public static final int y1221 = 0x7f08042e;
        @DimenRes
        public static final int y1222 = 0x7f08042f;
        @DimenRes
        public static final int y1223 = 0x7f080430;
        @DimenRes
        public static final int y1224 = 0x7f080431;
        @DimenRes
        public static final int y1225 = 0x7f080432;
        @DimenRes
        public static final int y1226 = 0x7f080433;
        @DimenRes
        public static final int y1227 = 0x7f080434;
        @DimenRes
        public static final int y1228 = 0x7f080435;
        @DimenRes
        public static final int y1229 = 0x7f080436;
        @DimenRes
        public static final int y123 = 0x7f080437;
        @DimenRes
        public static final int y1230 = 0x7f080438;
        @DimenRes
        public static final int y1231 = 0x7f080439;
        @DimenRes
        public static final int y1232 = 0x7f08043a;
        @DimenRes
        public static final int y1233 = 0x7f08043b;
        @DimenRes
        public static final int y1234 = 0x7f08043c;
        @DimenRes
        public static final int y1235 = 0x7f08043d;
        @DimenRes
        public static final int y1236 = 0x7f08043e;
        @DimenRes
        public static final int y1237 = 0x7f08043f;
        @DimenRes
        public static final int y1238 = 0x7f080440;
        @DimenRes
        public static final int y1239 = 0x7f080441;
        @DimenRes
        public static final int y124 = 0x7f080442;
        @DimenRes
        public static final int y1240 = 0x7f080443;
        @DimenRes
        public static final int y1241 = 0x7f080444;
        @DimenRes
        public static final int y1242 = 0x7f080445;
        @DimenRes
        public static final int y1243 = 0x7f080446;
        @DimenRes
        public static final int y1244 = 0x7f080447;
        @DimenRes
        public static final int y1245 = 0x7f080448;
        @DimenRes
        public static final int y1246 = 0x7f080449;
        @DimenRes
        public static final int y1247 = 0x7f08044a;
        @DimenRes
        public static final int y1248 = 0x7f08044b;
        @DimenRes
        public static final int y1249 = 0x7f08044c;
        @DimenRes
        public static final int y125 = 0x7f08044d;
        @DimenRes
        public static final int y1250 = 0x7f08044e;
        @DimenRes
        public static final int y1251 = 0x7f08044f;
        @DimenRes
        public static final int y1252 = 0x7f080450;
        @DimenRes
        public static final int y1253 = 0x7f080451;
        @DimenRes
        public static final int y1254 = 0x7f080452;
        @DimenRes
        public static final int y1255 = 0x7f080453;
        @DimenRes
        public static final int y1256 = 0x7f080454;
        @DimenRes
        public static final int y1257 = 0x7f080455;
        @DimenRes
        public static final int y1258 = 0x7f080456;
        @DimenRes
        public static final int y1259 = 0x7f080457;
        @DimenRes
        public static final int y126 = 0x7f080458;
        @DimenRes
        public static final int y1260 = 0x7f080459;
        @DimenRes
        public static final int y1261 = 0x7f08045a;
        @DimenRes
        public static final int y1262 = 0x7f08045b;
        @DimenRes
        public static final int y1263 = 0x7f08045c;
        @DimenRes
        public static final int y1264 = 0x7f08045d;
        @DimenRes
        public static final int y1265 = 0x7f08045e;
        @DimenRes
        public static final int y1266 = 0x7f08045f;
        @DimenRes
        public static final int y1267 = 0x7f080460;
        @DimenRes
        public static final int y1268 = 0x7f080461;
        @DimenRes
        public static final int y1269 = 0x7f080462;
        @DimenRes
        public static final int y127 = 0x7f080463;
        @DimenRes
        public static final int y1270 = 0x7f080464;
        @DimenRes
        public static final int y1271 = 0x7f080465;
        @DimenRes
        public static final int y1272 = 0x7f080466;
        @DimenRes
        public static final int y1273 = 0x7f080467;
        @DimenRes
        public static final int y1274 = 0x7f080468;
        @DimenRes
        public static final int y1275 = 0x7f080469;
        @DimenRes
        public static final int y1276 = 0x7f08046a;
        @DimenRes
        public static final int y1277 = 0x7f08046b;
        @DimenRes
        public static final int y1278 = 0x7f08046c;
        @DimenRes
        public static final int y1279 = 0x7f08046d;
        @DimenRes
        public static final int y128 = 0x7f08046e;
        /**
         * y1280 (0x046f) is the last four-digit name here, and y129 (0x0470) follows it directly.
         * From y13 at 0x0471 on, each stretch up to y19 holds only two- and three-digit names,
         * eleven entries each: y14 is at 0x047c and y15 at 0x0487.
         */
        @DimenRes
        public static final int y1280 = 0x7f08046f;
        @DimenRes
        public static final int y129 = 0x7f080470;
        @DimenRes
        public static final int y13 = 0x7f080471;
        @DimenRes
        public static final int y130 = 0x7f080472;
        @DimenRes
        public static final int y131 = 0x7f080473;
        @DimenRes
        public static final int y132 = 0x7f080474;
        @DimenRes
        public static final int y133 = 0x7f080475;
        @DimenRes
        public static final int y134 = 0x7f080476;
        @DimenRes
        public static final int y135 = 0x7f080477;
        @DimenRes
        public static final int y136 = 0x7f080478;
        @DimenRes
        public static final int y137 = 0x7f080479;
        @DimenRes
        public static final int y138 = 0x7f08047a;
        @DimenRes
        public static final int y139 = 0x7f08047b;
        @DimenRes
        public static final int y14 = 0x7f08047c;
        @DimenRes
        public static final int y140 = 0x7f08047d;
        @DimenRes
        public static final int y141 = 0x7f08047e;
        @DimenRes
        public static final int y142 = 0x7f08047f;
        @DimenRes
        public static final int y143 = 0x7f080480;
        @DimenRes
        public static final int y144 = 0x7f080481;
        @DimenRes
        public static final int y145 = 0x7f080482;
        @DimenRes
        public static final int y146 = 0x7f080483;
        @DimenRes
        public static final int y147 = 0x7f080484;
        @DimenRes
        public static final int y148 = 0x7f080485;
        @DimenRes
        public static final int y149 = 0x7f080486;
        @DimenRes
        public static final int y15 = 0x7f080487;
        @DimenRes
        public static final int y150 = 0x7f080488;
        @DimenRes
        public static final int y151 = 0x7f080489;
        @DimenRes
        public static final int y152 = 0x7f08048a;
        @DimenRes
        public static final int y153 = 0x7f08048b;
        @DimenRes
        public static final int y154 = 0x7f08048c;
        @DimenRes
        public static final int y155 = 0x7f08048d;
        @DimenRes
        public static final int y156 = 0x7f08048e;
        @DimenRes
        public static final int y157 = 0x7f08048f;
        @DimenRes
        public static final int y158 = 0x7f080490;
        @DimenRes
        public static final int y159 = 0x7f080491;
        @DimenRes
        public static final int y16 = 0x7f080492;
        @DimenRes
        public static final int y160 = 0x7f080493;
        @DimenRes
        public static final int y161 = 0x7f080494;
        @DimenRes
        public static final int y162 = 0x7f080495;
        @DimenRes
        public static final int y163 = 0x7f080496;
        @DimenRes
        public static final int y164 = 0x7f080497;
        @DimenRes
        public static final int y165 = 0x7f080498;
        @DimenRes
        public static final int y166 = 0x7f080499;
        @DimenRes
        public static final int y167 = 0x7f08049a;
        @DimenRes
        public static final int y168 = 0x7f08049b;
        @DimenRes
        public static final int y169 = 0x7f08049c;
        @DimenRes
        public static final int y17 = 0x7f08049d;
        @DimenRes
        public static final int y170 = 0x7f08049e;
        @DimenRes
        public static final int y171 = 0x7f08049f;
        @DimenRes
        public static final int y172 = 0x7f0804a0;
        @DimenRes
        public static final int y173 = 0x7f0804a1;
        @DimenRes
        public static final int y174 = 0x7f0804a2;
        @DimenRes
        public static final int y175 = 0x7f0804a3;
        @DimenRes
        public static final int y176 = 0x7f0804a4;
        @DimenRes
        public static final int y177 = 0x7f0804a5;
        @DimenRes
        public static final int y178 = 0x7f0804a6;
        @DimenRes
        public static final int y179 = 0x7f0804a7;
        @DimenRes
        public static final int y18 = 0x7f0804a8;
        @DimenRes
        public static final int y180 = 0x7f0804a9;
        @DimenRes
        public static final int y181 = 0x7f0804aa;
        @DimenRes
        public static final int y182 = 0x7f0804ab;
        @DimenRes
        public static final int y183 = 0x7f0804ac;
        @DimenRes
        public static final int y184 = 0x7f0804ad;
        @DimenRes
        public static final int y185 = 0x7f0804ae;
        @DimenRes
        public static final int y186 = 0x7f0804af;
        @DimenRes
        public static final int y187 = 0x7f0804b0;
        @DimenRes
        public static final int y188 = 0x7f0804b1;
        @DimenRes
        public static final int y189 = 0x7f0804b2;
        @DimenRes
        public static final int y19 = 0x7f0804b3;
        @DimenRes
        public static final int y190 = 0x7f0804b4;
        @DimenRes
        public static final int y191 = 0x7f0804b5;
        @DimenRes
        public static final int y192 = 0x7f0804b6;
        @DimenRes
        public static final int y193 = 0x7f0804b7;
        @DimenRes
        public static final int y194 = 0x7f0804b8;
        @DimenRes
        public static final int y195 = 0x7f0804b9;
        @DimenRes
        public static final int y196 = 0x7f0804ba;
        @DimenRes
        public static final int y197 = 0x7f0804bb;
        @DimenRes
        public static final int y198 = 0x7f0804bc;
        @DimenRes
        public static final int y199 = 0x7f0804bd;
        /**
         * y1_5 (0x04be) sits after y199 (0x04bd) and before y2 (0x04bf). After the shared y1, the
         * underscore (0x5F) ranks above every digit, so it follows all names that continue y1 with
         * a digit. Because it differs at the second character, it still precedes anything starting
         * with y2.
         */
        @DimenRes
        public static final int y1_5 = 0x7f0804be;
        @DimenRes
        public static final int y2 = 0x7f0804bf;
        @DimenRes
        public static final int y20 = 0x7f0804c0;
        @DimenRes
        public static final int y200 = 0x7f0804c1;
        @DimenRes
        public static final int y201 = 0x7f0804c2;
        @DimenRes
        public static final int y202 = 0x7f0804c3;
        @DimenRes
        public static final int y203 = 0x7f0804c4;
        @DimenRes
        public static final int y204 = 0x7f0804c5;
        @DimenRes
        public static final int y205 = 0x7f0804c6;
        @DimenRes
        public static final int y206 = 0x7f0804c7;
        @DimenRes
        public static final int y207 = 0x7f0804c8;
        @DimenRes
        public static final int y208 = 0x7f0804c9;
        @DimenRes
        public static final int y209 = 0x7f0804ca;
        @DimenRes
        public static final int y21 = 0x7f0804cb;
        @DimenRes
        public static final int y210 = 0x7f0804cc;
        @DimenRes
        public static final int y211 = 0x7f0804cd;
        @DimenRes
        public static final int y212 = 0x7f0804ce;
        @DimenRes
        public static final int y213 = 0x7f0804cf;
        @DimenRes
        public static final int y214 = 0x7f0804d0;
        @DimenRes
        public static final int y215 = 0x7f0804d1;
        @DimenRes
        public static final int y216 = 0x7f0804d2;
        @DimenRes
        public static final int y217 = 0x7f0804d3;
        @DimenRes
        public static final int y218 = 0x7f0804d4;
        @DimenRes
        public static final int y219 = 0x7f0804d5;
        @DimenRes
        public static final int y22 = 0x7f0804d6;
        @DimenRes
        public static final int y220 = 0x7f0804d7;
        @DimenRes
        public static final int y221 = 0x7f0804d8;
        @DimenRes
        public static final int y222 = 0x7f0804d9;
        @DimenRes
        public static final int y223 = 0x7f0804da;
        @DimenRes
        public static final int y224 = 0x7f0804db;
        @DimenRes
        public static final int y225 = 0x7f0804dc;
        @DimenRes
        public static final int y226 = 0x7f0804dd;
        @DimenRes
        public static final int y227 = 0x7f0804de;
        @DimenRes
        public static final int y228 = 0x7f0804df;
        @DimenRes
        public static final int y229 = 0x7f0804e0;
        @DimenRes
        public static final int y23 = 0x7f0804e1;
        @DimenRes
        public static final int y230 = 0x7f0804e2;
        @DimenRes
        public static final int y231 = 0x7f0804e3;
        @DimenRes
        public static final int y232 = 0x7f0804e4;
        @DimenRes
        public static final int y233 = 0x7f0804e5;
        @DimenRes
        public static final int y234 = 0x7f0804e6;
        @DimenRes
        public static final int y235 = 0x7f0804e7;
        @DimenRes
        public static final int y236 = 0x7f0804e8;
        @DimenRes
        public static final int y237 = 0x7f0804e9;
        @DimenRes
        public static final int y238 = 0x7f0804ea;
        @DimenRes
        public static final int y239 = 0x7f0804eb;
        @DimenRes
        public static final int y24 = 0x7f0804ec;
        @DimenRes
        public static final int y240 = 0x7f0804ed;
        @DimenRes
        public static final int y241 = 0x7f0804ee;
        @DimenRes
        public static final int y242 = 0x7f0804ef;
        @DimenRes
        public static final int y243 = 0x7f0804f0;
        @DimenRes
        public static final int y244 = 0x7f0804f1;
        @DimenRes
        public static final int y245 = 0x7f0804f2;
        @DimenRes
        public static final int y246 = 0x7f0804f3;
        @DimenRes
        public static final int y247 = 0x7f0804f4;
        @DimenRes
        public static final int y248 = 0x7f0804f5;
        @DimenRes
        public static final int y249 = 0x7f0804f6;
        @DimenRes
        public static final int y25 = 0x7f0804f7;
        @DimenRes
        public static final int y250 = 0x7f0804f8;
        @DimenRes
        public static final int y251 = 0x7f0804f9;
        @DimenRes
        public static final int y252 = 0x7f0804fa;
        @DimenRes
        public static final int y253 = 0x7f0804fb;
        @DimenRes
        public static final int y254 = 0x7f0804fc;
        @DimenRes
        public static final int y255 = 0x7f0804fd;
        @DimenRes
        public static final int y256 = 0x7f0804fe;
        @DimenRes
        public static final int y257 = 0x7f0804ff;
        @DimenRes
        public static final int y258 = 0x7f080500;
        @DimenRes
        public static final int y259 = 0x7f080501;
        @DimenRes
        public static final int y26 = 0x7f080502;
        @DimenRes
        public static final int y260 = 0x7f080503;
        @DimenRes
        public static final int y261 = 0x7f080504;
        @DimenRes
        public static final int y262 = 0x7f080505;
        @DimenRes
        public static final int y263 = 0x7f080506;
        @DimenRes
        public static final int y264 = 0x7f080507;
        @DimenRes
        public static final int y265 = 0x7f080508;
        @DimenRes
        public static final int y266 = 0x7f080509;
        @DimenRes
        public static final int y267 = 0x7f08050a;
        @DimenRes
        public static final int y268 = 0x7f08050b;
        @DimenRes
        public static final int y269 = 0x7f08050c;
        @DimenRes
        public static final int y27 = 0x7f08050d;
        @DimenRes
        public static final int y270 = 0x7f08050e;
        @DimenRes
        public static final int y271 = 0x7f08050f;
        @DimenRes
        public static final int y272 = 0x7f080510;
        @DimenRes
        public static final int y273 = 0x7f080511;
        @DimenRes
        public static final int y274 = 0x7f080512;
        @DimenRes
        public static final int y275 = 0x7f080513;
        @DimenRes
        public static final int y276 = 0x7f080514;
        @DimenRes
        public static final int y277 = 0x7f080515;
        @DimenRes
        public static final int y278 = 0x7f080516;
        @DimenRes
        public static final int y279 = 0x7f080517;
        @DimenRes
        public static final int y28 = 0x7f080518;
        @DimenRes
        public static final int y280 = 0x7f080519;
        @DimenRes
        public static final int y281 = 0x7f08051a;
        @DimenRes
        public static final int y282 = 0x7f08051b;
        @DimenRes
        public static final int y283 = 0x7f08051c;
        @DimenRes
        public static final int y284 = 0x7f08051d;
        @DimenRes
        public static final int y285 = 0x7f08051e;
        @DimenRes
        public static final int y286 = 0x7f08051f;
        @DimenRes
        public static final int y287 = 0x7f080520;
        @DimenRes
        public static final int y288 = 0x7f080521;
        @DimenRes
        public static final int y289 = 0x7f080522;
        @DimenRes
        public static final int y29 = 0x7f080523;
        @DimenRes
        public static final int y290 = 0x7f080524;
        @DimenRes
        public static final int y291 = 0x7f080525;
        @DimenRes
        public static final int y292 = 0x7f080526;
        @DimenRes
        public static final int y293 = 0x7f080527;
        @DimenRes
        public static final int y294 = 0x7f080528;
        @DimenRes
        public static final int y295 = 0x7f080529;
        @DimenRes
        public static final int y296 = 0x7f08052a;
        @DimenRes
        public static final int y297 = 0x7f08052b;
        @DimenRes
        public static final int y298 = 0x7f08052c;
        @DimenRes
        public static final int y299 = 0x7f08052d;
        /**
         * y3 at 0x052e follows y299 (0x052d). The y2 family (y2, y20 to y29 and y200 to y299)
         * takes 111 entries, 0x04bf to 0x052d, just as the x2 family did.
         */
        @DimenRes
        public static final int y3 = 0x7f08052e;
        @DimenRes
        public static final int y30 = 0x7f08052f;
        @DimenRes
        public static final int y300 = 0x7f080530;
        @DimenRes
        public static final int y301 = 0x7f080531;
        @DimenRes
        public static final int y302 = 0x7f080532;
        @DimenRes
        public static final int y303 = 0x7f080533;
        @DimenRes
        public static final int y304 = 0x7f080534;
        @DimenRes
        public static final int y305 = 0x7f080535;
        @DimenRes
        public static final int y306 = 0x7f080536;
        @DimenRes
        public static final int y307 = 0x7f080537;
        @DimenRes
        public static final int y308 = 0x7f080538;
        @DimenRes
        public static final int y309 = 0x7f080539;
        @DimenRes
        public static final int y31 = 0x7f08053a;
        /**
         * y310 (0x053b) directly follows y31 (0x053a) by the prefix rule. The y3 family has no
         * four-digit names, so its stretches have the same eleven-entry shape as y13 to y19.
         */
        @DimenRes
        public static final int y310 = 0x7f08053b;

        /**
         * y980 (0x0822) to y989 (0x082b) come before y99 (0x082c) because "y98" sorts below "y99"
         * at the third character. y99 then heads y990 to y999.
         */
        @DimenRes
        public static final int y980=0x7f080822;
        @DimenRes
        public static final int y981=0x7f080823;
        @DimenRes
        public static final int y982=0x7f080824;
        @DimenRes
        public static final int y983=0x7f080825;
        @DimenRes
        public static final int y984=0x7f080826;
        @DimenRes
        public static final int y985=0x7f080827;
        @DimenRes
        public static final int y986=0x7f080828;
        @DimenRes
        public static final int y987=0x7f080829;
        @DimenRes
        public static final int y988=0x7f08082a;
        @DimenRes
        public static final int y989=0x7f08082b;
        /**
         * y99 (0x082c) sits between y989 and y990 for the same reason x56 sits between x559 and
         * x560. A shorter name ranks above any name that is lower at an earlier character, and
         * below any name it prefixes.
         */
        @DimenRes
        public static final int y99=0x7f08082c;
        @DimenRes
        public static final int y990=0x7f08082d;
        @DimenRes
        public static final int y991=0x7f08082e;
        @DimenRes
        public static final int y992=0x7f08082f;
        @DimenRes
        public static final int y993=0x7f080830;
        @DimenRes
        public static final int y994=0x7f080831;
        @DimenRes
        public static final int y995=0x7f080832;
        @DimenRes
        public static final int y996=0x7f080833;
        @DimenRes
        public static final int y997=0x7f080834;
        @DimenRes
        public static final int y998=0x7f080835;
        /**
         * y999 at 0x0836 is the last dimension and the highest value in the class. Every dimension
         * value from s1 at 0x7f080001 upward rises with its name, so the name that sorts last in
         * ASCII order holds the largest id.
         */
        @DimenRes
        public static final int y999=0x7f080836;
    }

    /**
     * Holds attribute ids with type byte 0x04: fourteen entries, from 0x0001 to 0x000e. An
     * attribute id names an attribute, not its value. The value comes from a theme, for example
     * through Theme.resolveAttribute, or from the TypedArray returned by
     * Context.obtainStyledAttributes. That TypedArray is read by the attribute's position in the
     * requested array, not by this id.
     */
    public static final class attr {
        @AttrRes
        public static final int interaction_base_riv_border_color=0x7f040001;
        @AttrRes
        public static final int interaction_base_riv_border_width=0x7f040002;
        /**
         * interaction_base_riv_corner_radius (0x0003) precedes its four variants (0x0004 to
         * 0x0007) by the prefix rule. The variants end in _bottom_left, _bottom_right, _top_left
         * and _top_right, and letters alone order them: bottom before top, left before right.
         */
        @AttrRes
        public static final int interaction_base_riv_corner_radius=0x7f040003;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_bottom_left=0x7f040004;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_bottom_right=0x7f040005;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_top_left=0x7f040006;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_top_right=0x7f040007;
        @AttrRes
        public static final int interaction_base_riv_mutate_background=0x7f040008;
        @AttrRes
        public static final int interaction_base_riv_oval=0x7f040009;
        /**
         * interaction_base_riv_tile_mode (0x000a) precedes interaction_base_riv_tile_mode_x
         * (0x000b) and interaction_base_riv_tile_mode_y (0x000c) by the prefix rule, and 'x' < 'y'
         * orders the last two. Each is its own attribute id with its own value.
         */
        @AttrRes
        public static final int interaction_base_riv_tile_mode=0x7f04000a;
        @AttrRes
        public static final int interaction_base_riv_tile_mode_x=0x7f04000b;
        @AttrRes
        public static final int interaction_base_riv_tile_mode_y=0x7f04000c;
        @AttrRes
        public static final int interaction_max_select=0x7f04000d;
        @AttrRes
        public static final int interaction_tag_gravity=0x7f04000e;
    }

    public static final class color {
        @ColorRes
        public static final int black=0x7f060001;
        @ColorRes
        public static final int black_333333=0x7f060002;
        @ColorRes
        public static final int black_454545=0x7f060003;
        @ColorRes
        public static final int blue_339cfe=0x7f060004;
        /**
         * colorAccent (0x0005), colorPrimary and colorPrimaryDark sort before color_1c (0x0008).
         * After color, the uppercase 'A' and 'P' (0x41, 0x50) are below the underscore (0x5F).
         */
        @ColorRes
        public static final int colorAccent=0x7f060005;
        @ColorRes
        public static final int colorPrimary=0x7f060006;
        @ColorRes
        public static final int colorPrimaryDark=0x7f060007;
        /**
         * The names from color_1c to color_98_persent_f8 (0x0008 to 0x001d) are ordered by their
         * digits first. color_20_persent_22 (0x0009) precedes color_22 (0x000a) because '0' < '2'
         * at the second digit, regardless of the text that follows.
         */
        @ColorRes
        public static final int color_1c=0x7f060008;
        @ColorRes
        public static final int color_20_persent_22=0x7f060009;
        @ColorRes
        public static final int color_22=0x7f06000a;
        @ColorRes
        public static final int color_242629=0x7f06000b;
        @ColorRes
        public static final int color_28=0x7f06000c;
        @ColorRes
        public static final int color_31=0x7f06000d;
        @ColorRes
        public static final int color_3377f=0x7f06000e;
        @ColorRes
        public static final int color_34=0x7f06000f;
        @ColorRes
        public static final int color_40_persent_22=0x7f060010;
        @ColorRes
        public static final int color_40_persent_49=0x7f060011;
        @ColorRes
        public static final int color_40_persent_transparent_white=0x7f060012;
        @ColorRes
        public static final int color_49=0x7f060013;
        @ColorRes
        public static final int color_50_persent_66=0x7f060014;
        @ColorRes
        public static final int color_50_persent_transparent=0x7f060015;
        @ColorRes
        public static final int color_55_persent_22=0x7f060016;
        @ColorRes
        public static final int color_60_persent_transparent=0x7f060017;
        @ColorRes
        public static final int color_64=0x7f060018;
        @ColorRes
        public static final int color_70_persent_22=0x7f060019;
        @ColorRes
        public static final int color_80_persent_transparent_black=0x7f06001a;
        @ColorRes
        public static final int color_80_persent_transparent_white=0x7f06001b;
        @ColorRes
        public static final int color_88_persent1f=0x7f06001c;
        @ColorRes
        public static final int color_98_persent_f8=0x7f06001d;
        /**
         * color_a7 (0x001e) follows the digit-led color_ names because lowercase letters (0x61 to
         * 0x7A) rank above digits. color_ee (0x0023) then precedes color_ee_5 (0x0024) by the
         * prefix rule.
         */
        @ColorRes
        public static final int color_a7=0x7f06001e;
        @ColorRes
        public static final int color_c4=0x7f06001f;
        @ColorRes
        public static final int color_cc=0x7f060020;
        @ColorRes
        public static final int color_cffcff=0x7f060021;
        @ColorRes
        public static final int color_e6=0x7f060022;
        @ColorRes
        public static final int color_ee=0x7f060023;
        @ColorRes
        public static final int color_ee_5=0x7f060024;
        @ColorRes
        public static final int color_f8=0x7f060025;
        @ColorRes
        public static final int color_fa=0x7f060026;
        @ColorRes
        public static final int color_ff0000=0x7f060027;
        @ColorRes
        public static final int color_ff4b3b=0x7f060028;
        @ColorRes
        public static final int color_red_33ff0000=0x7f060029;
        /**
         * gray_919191 (0x002a) comes before grey_33, grey_8e8e8e, grey_919191 and grey_c9c9c9
         * because 'a' < 'e'. gray_919191 and grey_919191 are different names with different ids
         * (0x002a and 0x002d). Code that compares color ids treats them as two resources, whatever
         * values they resolve to.
         */
        @ColorRes
        public static final int gray_919191=0x7f06002a;
        @ColorRes
        public static final int grey_33=0x7f06002b;
        @ColorRes
        public static final int grey_8e8e8e=0x7f06002c;
        @ColorRes
        public static final int grey_919191=0x7f06002d;
        @ColorRes
        public static final int grey_c9c9c9=0x7f06002e;
        /**
         * interaciton_qa_fff6f5 (0x002f) sorts before every interaction_ name because, at the
         * seventh character, 'i' (0x69) is below 't' (0x74). Callers must use that exact spelling
         * to reach it. interaction_c_fff6f5 and interaction_qa_c_FFF6F5 are separate ids further
         * down.
         */
        @ColorRes
        public static final int interaciton_qa_fff6f5=0x7f06002f;
        /**
         * interaction_4_persent_color_white (0x0030) leads the interaction_ colors because its
         * first character after the prefix is a digit. interaction_4_persent_white (0x0031)
         * follows it because 'c' < 'w'.
         */
        @ColorRes
        public static final int interaction_4_persent_color_white=0x7f060030;
        @ColorRes
        public static final int interaction_4_persent_white=0x7f060031;
        @ColorRes
        public static final int interaction_646464=0x7f060032;
        @ColorRes
        public static final int interaction_64_persent_color_22=0x7f060033;
        @ColorRes
        public static final int interaction_70_persent_white=0x7f060034;
        /**
         * interaction_FFFEFE (0x0035) comes before interaction_black_000000 (0x0036) because
         * uppercase 'F' (0x46) is lower than lowercase 'b' (0x62). Letter case alone can place a
         * name far from others with similar text.
         */
        @ColorRes
        public static final int interaction_FFFEFE=0x7f060035;
        @ColorRes
        public static final int interaction_black_000000=0x7f060036;
        @ColorRes
        public static final int interaction_black_222222=0x7f060037;
        @ColorRes
        public static final int interaction_c_000000=0x7f060038;
        /**
         * interaction_c_00B1FF (0x0039) precedes interaction_c_00_000000 (0x003a) because 'B'
         * (0x42) sorts below the underscore (0x5F). Both precede interaction_c_08ff4b3b (0x003b)
         * because '0' < '8'.
         */
        @ColorRes
        public static final int interaction_c_00B1FF=0x7f060039;
        @ColorRes
        public static final int interaction_c_00_000000=0x7f06003a;
        @ColorRes
        public static final int interaction_c_08ff4b3b=0x7f06003b;
        @ColorRes
        public static final int interaction_c_0A17CBB9=0x7f06003c;
        @ColorRes
        public static final int interaction_c_0D_FF4B3B=0x7f06003d;
        @ColorRes
        public static final int interaction_c_0F000000=0x7f06003e;
        @ColorRes
        public static final int interaction_c_101010=0x7f06003f;
        @ColorRes
        public static final int interaction_c_10_EEEEEE=0x7f060040;
        @ColorRes
        public static final int interaction_c_14_646464=0x7f060041;
        @ColorRes
        public static final int interaction_c_14_FF5D4E=0x7f060042;
        @ColorRes
        public static final int interaction_c_14_ff4b3b=0x7f060043;
        @ColorRes
        public static final int interaction_c_17CBB9=0x7f060044;
        @ColorRes
        public static final int interaction_c_18BE6A=0x7f060045;
        @ColorRes
        public static final int interaction_c_18CCBA=0x7f060046;
        /**
         * interaction_c_193377FF (0x0047) and interaction_c_19_3377FF (0x0048) differ only by an
         * underscore. Digits sort below the underscore, so the name without it comes first. The
         * two are distinct constants, and swapping one for the other changes which resource is
         * read.
         */
        @ColorRes
        public static final int interaction_c_193377FF=0x7f060047;
        @ColorRes
        public static final int interaction_c_19_3377FF=0x7f060048;
        @ColorRes
        public static final int interaction_c_19_FE4b3a=0x7f060049;
        @ColorRes
        public static final int interaction_c_19_ff0000=0x7f06004a;
        @ColorRes
        public static final int interaction_c_19_ff4b3b=0x7f06004b;
        @ColorRes
        public static final int interaction_c_1A17CBB9=0x7f06004c;
        @ColorRes
        public static final int interaction_c_1CDCE9=0x7f06004d;
        @ColorRes
        public static final int interaction_c_1CE6D1=0x7f06004e;
        /**
         * interaction_c_1bfe4b4b (0x004f), interaction_c_1f1f1f and interaction_c_1faafa follow
         * interaction_c_1A17CBB9, interaction_c_1CDCE9 and interaction_c_1CE6D1. The lowercase 'b'
         * and 'f' (0x62, 0x66) rank above the uppercase 'A' and 'C'. Between the last two, '1' <
         * 'a' puts 1f1f1f before 1faafa.
         */
        @ColorRes
        public static final int interaction_c_1bfe4b4b=0x7f06004f;
        @ColorRes
        public static final int interaction_c_1f1f1f=0x7f060050;
        @ColorRes
        public static final int interaction_c_1faafa=0x7f060051;
        @ColorRes
        public static final int interaction_c_222222=0x7f060052;
        @ColorRes
        public static final int interaction_c_22979797=0x7f060053;
        @ColorRes
        public static final int interaction_c_235CBB=0x7f060054;
        @ColorRes
        public static final int interaction_c_2467D5=0x7f060055;
        @ColorRes
        public static final int interaction_c_24E2FF=0x7f060056;
        @ColorRes
        public static final int interaction_c_26_fcc708=0x7f060057;
        @ColorRes
        public static final int interaction_c_282730=0x7f060058;
        @ColorRes
        public static final int interaction_c_282828=0x7f060059;
        @ColorRes
        public static final int interaction_c_32FF5050=0x7f06005a;
        @ColorRes
        public static final int interaction_c_33222222=0x7f06005b;
        @ColorRes
        public static final int interaction_c_333333=0x7f06005c;
        @ColorRes
        public static final int interaction_c_3377FF=0x7f06005d;
        @ColorRes
        public static final int interaction_c_339CFE=0x7f06005e;
        @ColorRes
        public static final int interaction_c_343434=0x7f06005f;
        @ColorRes
        public static final int interaction_c_3b3b3b=0x7f060060;
        @ColorRes
        public static final int interaction_c_40_000000=0x7f060061;
        @ColorRes
        public static final int interaction_c_40_EEEEEE=0x7f060062;
        @ColorRes
        public static final int interaction_c_40_f8f8f8=0x7f060063;
        @ColorRes
        public static final int interaction_c_40_ffffff=0x7f060064;
        @ColorRes
        public static final int interaction_c_434756=0x7f060065;
        @ColorRes
        public static final int interaction_c_463377FF=0x7f060066;
        @ColorRes
        public static final int interaction_c_4785FF=0x7f060067;
        @ColorRes
        public static final int interaction_c_494949=0x7f060068;
        @ColorRes
        public static final int interaction_c_4Dff4b3b=0x7f060069;
        @ColorRes
        public static final int interaction_c_508CEE=0x7f06006a;
        @ColorRes
        public static final int interaction_c_555555=0x7f06006b;
        @ColorRes
        public static final int interaction_c_646464=0x7f06006c;
        @ColorRes
        public static final int interaction_c_66000000=0x7f06006d;
        @ColorRes
        public static final int interaction_c_666666=0x7f06006e;
        @ColorRes
        public static final int interaction_c_74_3CF6FF=0x7f06006f;
        @ColorRes
        public static final int interaction_c_7F_222222=0x7f060070;
        @ColorRes
        public static final int interaction_c_7F_508CEE=0x7f060071;
        @ColorRes
        public static final int interaction_c_7F_999999=0x7f060072;
        @ColorRes
        public static final int interaction_c_7F_B7B7B7=0x7f060073;
        @ColorRes
        public static final int interaction_c_7F_FF4B3B=0x7f060074;
        @ColorRes
        public static final int interaction_c_7F_FFFFFF=0x7f060075;
        @ColorRes
        public static final int interaction_c_847F72=0x7f060076;
        @ColorRes
        public static final int interaction_c_8_3377FF=0x7f060077;
        @ColorRes
        public static final int interaction_c_8e806c=0x7f060078;
        @ColorRes
        public static final int interaction_c_907F66=0x7f060079;
        @ColorRes
        public static final int interaction_c_99222222=0x7f06007a;
        @ColorRes
        public static final int interaction_c_999999=0x7f06007b;
        @ColorRes
        public static final int interaction_c_99_222222=0x7f06007c;
        @ColorRes
        public static final int interaction_c_A7A7A7=0x7f06007d;
        @ColorRes
        public static final int interaction_c_A8A8A8=0x7f06007e;
        @ColorRes
        public static final int interaction_c_B0CD4F=0x7f06007f;
        @ColorRes
        public static final int interaction_c_B217CBB9=0x7f060080;
        @ColorRes
        public static final int interaction_c_B2F4D099=0x7f060081;
        @ColorRes
        public static final int interaction_c_B7B7B7=0x7f060082;
        @ColorRes
        public static final int interaction_c_CCCCCC=0x7f060083;
        @ColorRes
        public static final int interaction_c_D9A658=0x7f060084;
        @ColorRes
        public static final int interaction_c_DCE2EA=0x7f060085;
        @ColorRes
        public static final int interaction_c_E6E6E6=0x7f060086;
        @ColorRes
        public static final int interaction_c_EAEEF5=0x7f060087;
        @ColorRes
        public static final int interaction_c_ECECEC=0x7f060088;
        @ColorRes
        public static final int interaction_c_EEEEEE=0x7f060089;
        @ColorRes
        public static final int interaction_c_F4D099=0x7f06008a;
        @ColorRes
        public static final int interaction_c_F5222222=0x7f06008b;
        @ColorRes
        public static final int interaction_c_F5F7FB=0x7f06008c;
        @ColorRes
        public static final int interaction_c_F6AE21=0x7f06008d;
        @ColorRes
        public static final int interaction_c_F8F8F8=0x7f06008e;
        @ColorRes
        public static final int interaction_c_FAFAFA=0x7f06008f;
        @ColorRes
        public static final int interaction_c_FCA008=0x7f060090;
        @ColorRes
        public static final int interaction_c_FCC708=0x7f060091;
        /**
         * interaction_c_FE4B3A (0x0092), interaction_c_FE4B3B (0x0093) and interaction_c_FE4b3a
         * (0x0094) are three separate names, because Java field names are case-sensitive. FE4b3a
         * sorts last because lowercase 'b' ranks above uppercase 'B'. A caller that changes letter
         * case either picks a different id or fails to compile.
         */
        @ColorRes
        public static final int interaction_c_FE4B3A=0x7f060092;
        @ColorRes
        public static final int interaction_c_FE4B3B=0x7f060093;
        @ColorRes
        public static final int interaction_c_FE4b3a=0x7f060094;
        /**
         * interaction_c_FF4B3B (0x0095), interaction_c_FF4F53 (0x0096) and interaction_c_FF4b3a
         * (0x0097) follow the same case rule: after FF4, 'B' < 'F' < 'b'.
         */
        @ColorRes
        public static final int interaction_c_FF4B3B=0x7f060095;
        @ColorRes
        public static final int interaction_c_FF4F53=0x7f060096;
        @ColorRes
        public static final int interaction_c_FF4b3a=0x7f060097;
        @ColorRes
        public static final int interaction_c_FF5D4E=0x7f060098;
        @ColorRes
        public static final int interaction_c_FF8D83=0x7f060099;
        @ColorRes
        public static final int interaction_c_FF9900=0x7f06009a;
        @ColorRes
        public static final int interaction_c_FFBEB8=0x7f06009b;
        @ColorRes
        public static final int interaction_c_FFCF0F=0x7f06009c;
        @ColorRes
        public static final int interaction_c_FFECEC=0x7f06009d;
        @ColorRes
        public static final int interaction_c_FFFFFF=0x7f06009e;
        /**
         * interaction_c_FF_0ECCB0 (0x009f) through interaction_c_FF_FF4B3B (0x00a3) come after
         * interaction_c_FFFFFF (0x009e) because the underscore ranks above 'F'. Within them, '0' <
         * '2' < 'C' < 'F' orders the suffixes.
         */
        @ColorRes
        public static final int interaction_c_FF_0ECCB0=0x7f06009f;
        @ColorRes
        public static final int interaction_c_FF_222222=0x7f0600a0;
        @ColorRes
        public static final int interaction_c_FF_C09603=0x7f0600a1;
        @ColorRes
        public static final int interaction_c_FF_F8F8F8=0x7f0600a2;
        @ColorRes
        public static final int interaction_c_FF_FF4B3B=0x7f0600a3;
        /**
         * interaction_c_cc222222 (0x00a4) and the lowercase-led names after it come only after all
         * the digit and uppercase suffixes, ending with interaction_c_ffff4b3b at 0x00ad.
         * interaction_c_f8f8f8 (0x00a8) and interaction_c_fff8f8f8 (0x00ac) are distinct ids even
         * though their suffixes overlap.
         */
        @ColorRes
        public static final int interaction_c_cc222222=0x7f0600a4;
        @ColorRes
        public static final int interaction_c_e5222222=0x7f0600a5;
        @ColorRes
        public static final int interaction_c_e5_ff0000=0x7f0600a6;
        @ColorRes
        public static final int interaction_c_e5e5e5=0x7f0600a7;
        @ColorRes
        public static final int interaction_c_f8f8f8=0x7f0600a8;
        @ColorRes
        public static final int interaction_c_ff0000=0x7f0600a9;
        @ColorRes
        public static final int interaction_c_ff222222=0x7f0600aa;
        @ColorRes
        public static final int interaction_c_fff6f5=0x7f0600ab;
        @ColorRes
        public static final int interaction_c_fff8f8f8=0x7f0600ac;
        @ColorRes
        public static final int interaction_c_ffff4b3b=0x7f0600ad;
        /**
         * interaction_color_1cdce9_bg (0x00ae) to interaction_color_ffffff (0x00b4) follow every
         * interaction_c_ name because, after interaction_c, the underscore (0x5F) is below 'o'.
         * interaction_common_red_bg (0x00b5) follows the color_ names because 'l' < 'm' at the
         * third letter. interaction_cursor_color (0x00b6) follows it because 'o' < 'u' at the
         * second.
         */
        @ColorRes
        public static final int interaction_color_1cdce9_bg=0x7f0600ae;
        @ColorRes
        public static final int interaction_color_24e2ff=0x7f0600af;
        @ColorRes
        public static final int interaction_color_40_persent_fe4b3a=0x7f0600b0;
        @ColorRes
        public static final int interaction_color_666666=0x7f0600b1;
        @ColorRes
        public static final int interaction_color_d8=0x7f0600b2;
        @ColorRes
        public static final int interaction_color_fe4b3a=0x7f0600b3;
        @ColorRes
        public static final int interaction_color_ffffff=0x7f0600b4;
        @ColorRes
        public static final int interaction_common_red_bg=0x7f0600b5;
        @ColorRes
        public static final int interaction_cursor_color=0x7f0600b6;
        @ColorRes
        public static final int interaction_e6e6e6=0x7f0600b7;
        @ColorRes
        public static final int interaction_eeeeee=0x7f0600b8;
        @ColorRes
        public static final int interaction_gray_494949=0x7f0600b9;
        @ColorRes
        public static final int interaction_gray_646464=0x7f0600ba;
        @ColorRes
        public static final int interaction_light_gray_f8f8f8=0x7f0600bb;
        @ColorRes
        public static final int interaction_loading_color=0x7f0600bc;
        /**
         * interaction_qa_083377FF (0x00bd) precedes interaction_qa_1A3377FF (0x00be) and
         * interaction_qa_1a3377ff (0x00bf) because '0' < '1'. The last two differ only in letter
         * case and are two constants, with the uppercase form first.
         */
        @ColorRes
        public static final int interaction_qa_083377FF=0x7f0600bd;
        @ColorRes
        public static final int interaction_qa_1A3377FF=0x7f0600be;
        @ColorRes
        public static final int interaction_qa_1a3377ff=0x7f0600bf;
        @ColorRes
        public static final int interaction_qa_222222=0x7f0600c0;
        @ColorRes
        public static final int interaction_qa_303377FF=0x7f0600c1;
        @ColorRes
        public static final int interaction_qa_3377ff=0x7f0600c2;
        @ColorRes
        public static final int interaction_qa_494949=0x7f0600c3;
        @ColorRes
        public static final int interaction_qa_646464=0x7f0600c4;
        @ColorRes
        public static final int interaction_qa_9b9b9b=0x7f0600c5;
        /**
         * interaction_qa_CC3377FF (0x00c6) sits between interaction_qa_9b9b9b (0x00c5) and
         * interaction_qa_a7a7a7 (0x00c7): digits first, then uppercase, then lowercase.
         * interaction_qa_c_60222222 (0x00c8) follows a7a7a7 because 'a' < 'c'.
         */
        @ColorRes
        public static final int interaction_qa_CC3377FF=0x7f0600c6;
        @ColorRes
        public static final int interaction_qa_a7a7a7=0x7f0600c7;
        @ColorRes
        public static final int interaction_qa_c_60222222=0x7f0600c8;
        @ColorRes
        public static final int interaction_qa_c_FFF6F5=0x7f0600c9;
        @ColorRes
        public static final int interaction_qa_eeeeee=0x7f0600ca;
        @ColorRes
        public static final int interaction_qa_f8f8f8=0x7f0600cb;
        @ColorRes
        public static final int interaction_qa_fe3a3a=0x7f0600cc;
        @ColorRes
        public static final int interaction_qa_fe4b3a=0x7f0600cd;
        @ColorRes
        public static final int interaction_qa_fe4b3b=0x7f0600ce;
        /**
         * interaction_qa_white (0x00cf) ends the qa colors, and interaction_red_ff5d4e (0x00d0)
         * follows because 'r' > 'q'. interaction_white (0x00d6), interaction_white_ffffff (0x00d7)
         * and the plain white at 0x00f9 are three more ids, each separate from
         * interaction_qa_white.
         */
        @ColorRes
        public static final int interaction_qa_white=0x7f0600cf;
        @ColorRes
        public static final int interaction_red_ff5d4e=0x7f0600d0;
        @ColorRes
        public static final int interaction_shap_ff4b3b=0x7f0600d1;
        @ColorRes
        public static final int interaction_shimmer_color=0x7f0600d2;
        @ColorRes
        public static final int interaction_topic_5_persent_gray_bg=0x7f0600d3;
        @ColorRes
        public static final int interaction_topic_red_bg=0x7f0600d4;
        @ColorRes
        public static final int interaction_transparent=0x7f0600d5;
        @ColorRes
        public static final int interaction_white=0x7f0600d6;
        @ColorRes
        public static final int interaction_white_ffffff=0x7f0600d7;
        /**
         * publish_colorAccent (0x00d8) precedes publish_colorAccentTransparent30 (0x00d9) by the
         * prefix rule. publish_colorGray1 to publish_colorGray8 then take 0x00da to 0x00e1 in
         * digit order. Their suffixes are single digits, so those entries stay consecutive.
         */
        @ColorRes
        public static final int publish_colorAccent=0x7f0600d8;
        @ColorRes
        public static final int publish_colorAccentTransparent30=0x7f0600d9;
        @ColorRes
        public static final int publish_colorGray1=0x7f0600da;
        @ColorRes
        public static final int publish_colorGray2=0x7f0600db;
        @ColorRes
        public static final int publish_colorGray3=0x7f0600dc;
        @ColorRes
        public static final int publish_colorGray4=0x7f0600dd;
        @ColorRes
        public static final int publish_colorGray5=0x7f0600de;
        @ColorRes
        public static final int publish_colorGray6=0x7f0600df;
        @ColorRes
        public static final int publish_colorGray7=0x7f0600e0;
        @ColorRes
        public static final int publish_colorGray8=0x7f0600e1;
        @ColorRes
        public static final int publish_colorGreen=0x7f0600e2;
        @ColorRes
        public static final int publish_colorLightGray=0x7f0600e3;
        @ColorRes
        public static final int publish_colorTextWhite=0x7f0600e4;
        /**
         * publish_color_disable (0x00e5) follows publish_colorTextWhite (0x00e4) because uppercase
         * letters rank below the underscore. publish_input_text_color, the publish_record_ names,
         * the publish_time_ names and publish_video_color_blue follow from 0x00e6 onward, ordered
         * 'c' < 'i' < 'r' < 't' < 'v'.
         */
        @ColorRes
        public static final int publish_color_disable=0x7f0600e5;
        @ColorRes
        public static final int publish_input_text_color=0x7f0600e6;
        @ColorRes
        public static final int publish_record_progress=0x7f0600e7;
        @ColorRes
        public static final int publish_record_progress_pending=0x7f0600e8;
        @ColorRes
        public static final int publish_record_settings_tip=0x7f0600e9;
        @ColorRes
        public static final int publish_time_bg_normal=0x7f0600ea;
        @ColorRes
        public static final int publish_time_bg_selected=0x7f0600eb;
        @ColorRes
        public static final int publish_video_color_blue=0x7f0600ec;
        /**
         * skin_color_bg_1 (0x00ed) to skin_color_unfollowed_bg (0x00f6) share skin_color_ and are
         * ordered by the next word: bg, compare, ln, radio, tx, unfollowed.
         * skin_video_color_progress (0x00f7) follows them because 'v' > 'c'.
         */
        @ColorRes
        public static final int skin_color_bg_1=0x7f0600ed;
        @ColorRes
        public static final int skin_color_bg_3=0x7f0600ee;
        @ColorRes
        public static final int skin_color_bg_3_press=0x7f0600ef;
        @ColorRes
        public static final int skin_color_compare_win=0x7f0600f0;
        @ColorRes
        public static final int skin_color_ln_1=0x7f0600f1;
        @ColorRes
        public static final int skin_color_ln_1_press=0x7f0600f2;
        @ColorRes
        public static final int skin_color_ln_3=0x7f0600f3;
        @ColorRes
        public static final int skin_color_radio_button_blue=0x7f0600f4;
        @ColorRes
        public static final int skin_color_tx_gray_white=0x7f0600f5;
        @ColorRes
        public static final int skin_color_unfollowed_bg=0x7f0600f6;
        @ColorRes
        public static final int skin_video_color_progress=0x7f0600f7;
        /**
         * transparent (0x00f8), white (0x00f9) and white_eaeef5 (0x00fa) close the class. 0xfa is
         * 250, the number of color fields, so each entry from 1 to 250 is used once and no two
         * color ids are equal.
         */
        @ColorRes
        public static final int transparent=0x7f0600f8;
        @ColorRes
        public static final int white=0x7f0600f9;
        @ColorRes
        public static final int white_eaeef5=0x7f0600fa;
    }
}

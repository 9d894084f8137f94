package com.ralvadex.interaction;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Resource id constants for this package, grouped by resource type in nested classes. Every field
 * is a static final int with a literal value, so it is a compile-time constant. It can appear in
 * annotation attributes and switch case labels, and javac copies the number into each class that
 * reads it. Changing a value here therefore reaches other classes only once they are recompiled
 * too. The ids must match the resource table built into the app; a mismatched number resolves to a
 * different resource or to none.
 */
public final class R2 {

    /**
     * Dimension ids. They run consecutively from 2131230721 to 2131230884, which is entries 1 to
     * 164 of a single resource type. The order follows the string order of the names, not any
     * number inside them.
     */
    public static final class dimen {
        @DimenRes
        public static final int publish_h10 = 2131230721;
        @DimenRes
        public static final int publish_h6 = 2131230722;
        @DimenRes
        public static final int publish_h7 = 2131230723;
        @DimenRes
        public static final int publish_live_btn_size = 2131230724;
        @DimenRes
        public static final int publish_ugc_aspect_divider = 2131230725;
        @DimenRes
        public static final int publish_ugc_aspect_width = 2131230726;
        @DimenRes
        public static final int publish_ugc_progress_cursor = 2131230727;
        @DimenRes
        public static final int publish_ugc_progress_divider = 2131230728;
        @DimenRes
        public static final int publish_ugc_progress_min_pos = 2131230729;
        @DimenRes
        public static final int publish_video_progress_height = 2131230730;
        @DimenRes
        public static final int publish_video_thumbnail_width = 2131230731;
        /**
         * The s-series sorts as text, so s1, s10, s100, s11 come before s2, and s2 (2131230744)
         * has a larger id than s19 (2131230743). Don't assume s(n+1) equals s(n) + 1, and don't
         * compute an id from the number in the name. Always refer to the named field.
         */
        @DimenRes
        public static final int s1 = 2131230732;
        @DimenRes
        public static final int s10 = 2131230733;
        @DimenRes
        public static final int s100 = 2131230734;
        @DimenRes
        public static final int s11 = 2131230735;
        @DimenRes
        public static final int s12 = 2131230736;
        @DimenRes
        public static final int s13 = 2131230737;
        @DimenRes
        public static final int s14 = 2131230738;
        @DimenRes
        public static final int s15 = 2131230739;
        @DimenRes
        public static final int s16 = 2131230740;
        @DimenRes
        public static final int s17 = 2131230741;
        @DimenRes
        public static final int s18 = 2131230742;
        @DimenRes
        public static final int s19 = 2131230743;
        @DimenRes
        public static final int s2 = 2131230744;
        @DimenRes
        public static final int s20 = 2131230745;
        @DimenRes
        public static final int s21 = 2131230746;
        @DimenRes
        public static final int s22 = 2131230747;
        @DimenRes
        public static final int s23 = 2131230748;
        @DimenRes
        public static final int s24 = 2131230749;
        @DimenRes
        public static final int s25 = 2131230750;
        @DimenRes
        public static final int s26 = 2131230751;
        @DimenRes
        public static final int s27 = 2131230752;
        @DimenRes
        public static final int s28 = 2131230753;
        @DimenRes
        public static final int s29 = 2131230754;
        @DimenRes
        public static final int s3 = 2131230755;
        @DimenRes
        public static final int s30 = 2131230756;
        @DimenRes
        public static final int s31 = 2131230757;
        @DimenRes
        public static final int s32 = 2131230758;
        @DimenRes
        public static final int s33 = 2131230759;
        @DimenRes
        public static final int s34 = 2131230760;
        @DimenRes
        public static final int s35 = 2131230761;
        @DimenRes
        public static final int s36 = 2131230762;
        @DimenRes
        public static final int s37 = 2131230763;
        @DimenRes
        public static final int s38 = 2131230764;
        @DimenRes
        public static final int s39 = 2131230765;
        @DimenRes
        public static final int s4 = 2131230766;
        @DimenRes
        public static final int s40 = 2131230767;
        @DimenRes
        public static final int s41 = 2131230768;
        @DimenRes
        public static final int s42 = 2131230769;
        @DimenRes
        public static final int s43 = 2131230770;
        @DimenRes
        public static final int s44 = 2131230771;
        @DimenRes
        public static final int s45 = 2131230772;
        @DimenRes
        public static final int s46 = 2131230773;
        @DimenRes
        public static final int s47 = 2131230774;
        @DimenRes
        public static final int s48 = 2131230775;
        @DimenRes
        public static final int s49 = 2131230776;
        /**
         * Another example of text order: s5 is 2131230777, directly after s49 and directly before
         * s50.
         */
        @DimenRes
        public static final int s5 = 2131230777;
        @DimenRes
        public static final int s50 = 2131230778;
        @DimenRes
        public static final int s51 = 2131230779;
        @DimenRes
        public static final int s52 = 2131230780;
        @DimenRes
        public static final int s53 = 2131230781;
        @DimenRes
        public static final int s54 = 2131230782;
        @DimenRes
        public static final int s55 = 2131230783;
        @DimenRes
        public static final int s56 = 2131230784;
        @DimenRes
        public static final int s57 = 2131230785;
        @DimenRes
        public static final int s58 = 2131230786;
        @DimenRes
        public static final int s59 = 2131230787;
        @DimenRes
        public static final int s6 = 2131230788;
        @DimenRes
        public static final int s60 = 2131230789;
        @DimenRes
        public static final int s61 = 2131230790;
        @DimenRes
        public static final int s62 = 2131230791;
        @DimenRes
        public static final int s63 = 2131230792;
        @DimenRes
        public static final int s64 = 2131230793;
        @DimenRes
        public static final int s65 = 2131230794;
        @DimenRes
        public static final int s66 = 2131230795;
        @DimenRes
        public static final int s67 = 2131230796;
        @DimenRes
        public static final int s68 = 2131230797;
        @DimenRes
        public static final int s69 = 2131230798;
        @DimenRes
        public static final int s7 = 2131230799;
        @DimenRes
        public static final int s70 = 2131230800;
        @DimenRes
        public static final int s71 = 2131230801;
        @DimenRes
        public static final int s72 = 2131230802;
        @DimenRes
        public static final int s73 = 2131230803;
        @DimenRes
        public static final int s74 = 2131230804;
        @DimenRes
        public static final int s75 = 2131230805;
        @DimenRes
        public static final int s76 = 2131230806;
        @DimenRes
        public static final int s77 = 2131230807;
        @DimenRes
        public static final int s78 = 2131230808;
        @DimenRes
        public static final int s79 = 2131230809;
        @DimenRes
        public static final int s8 = 2131230810;
        @DimenRes
        public static final int s80 = 2131230811;
        @DimenRes
        public static final int s81 = 2131230812;
        @DimenRes
        public static final int s82 = 2131230813;
        @DimenRes
        public static final int s83 = 2131230814;
        @DimenRes
        public static final int s84 = 2131230815;
        @DimenRes
        public static final int s85 = 2131230816;
        @DimenRes
        public static final int s86 = 2131230817;
        @DimenRes
        public static final int s87 = 2131230818;
        @DimenRes
        public static final int s88 = 2131230819;
        @DimenRes
        public static final int s89 = 2131230820;
        /**
         * s9 sorts after s89 and before s90, so it gets 2131230821 rather than a value near s8.
         */
        @DimenRes
        public static final int s9 = 2131230821;
        @DimenRes
        public static final int s90 = 2131230822;
        @DimenRes
        public static final int s91 = 2131230823;
        @DimenRes
        public static final int s92 = 2131230824;
        @DimenRes
        public static final int s93 = 2131230825;
        @DimenRes
        public static final int s94 = 2131230826;
        @DimenRes
        public static final int s95 = 2131230827;
        @DimenRes
        public static final int s96 = 2131230828;
        @DimenRes
        public static final int s97 = 2131230829;
        @DimenRes
        public static final int s98 = 2131230830;
        /**
         * s99 is entry 111 (2131230831 - 2131230720). The x-series continues at entry 112 with x1,
         * because "x" sorts after "s".
         */
        @DimenRes
        public static final int s99 = 2131230831;
        /**
         * The x-series follows the same text order: x1, x10, x100 to x109, x11, x110 to x119, and
         * so on. So x11 (2131230844) is larger than x109 (2131230843), and x14 comes just before
         * x140.
         */
        @DimenRes
        public static final int x1 = 2131230832;
        @DimenRes
        public static final int x10 = 2131230833;
        @DimenRes
        public static final int x100 = 2131230834;
        @DimenRes
        public static final int x101 = 2131230835;
        @DimenRes
        public static final int x102 = 2131230836;
        @DimenRes
        public static final int x103 = 2131230837;
        @DimenRes
        public static final int x104 = 2131230838;
        @DimenRes
        public static final int x105 = 2131230839;
        @DimenRes
        public static final int x106 = 2131230840;
        @DimenRes
        public static final int x107 = 2131230841;
        @DimenRes
        public static final int x108 = 2131230842;
        @DimenRes
        public static final int x109 = 2131230843;
        @DimenRes
        public static final int x11 = 2131230844;
        @DimenRes
        public static final int x110 = 2131230845;
        @DimenRes
        public static final int x111 = 2131230846;
        @DimenRes
        public static final int x112 = 2131230847;
        @DimenRes
        public static final int x113 = 2131230848;
        @DimenRes
        public static final int x114 = 2131230849;
        @DimenRes
        public static final int x115 = 2131230850;
        @DimenRes
        public static final int x116 = 2131230851;
        @DimenRes
        public static final int x117 = 2131230852;
        @DimenRes
        public static final int x118 = 2131230853;
        @DimenRes
        public static final int x119 = 2131230854;
        @DimenRes
        public static final int x12 = 2131230855;
        @DimenRes
        public static final int x120 = 2131230856;
        @DimenRes
        public static final int x121 = 2131230857;
        @DimenRes
        public static final int x122 = 2131230858;
        @DimenRes
        public static final int x123 = 2131230859;
        @DimenRes
        public static final int x124 = 2131230860;
        @DimenRes
        public static final int x125 = 2131230861;
        @DimenRes
        public static final int x126 = 2131230862;
        @DimenRes
        public static final int x127 = 2131230863;
        @DimenRes
        public static final int x128 = 2131230864;
        @DimenRes
        public static final int x129 = 2131230865;
        @DimenRes
        public static final int x13 = 2131230866;
        @DimenRes
        public static final int x130 = 2131230867;
        @DimenRes
        public static final int x131 = 2131230868;
        @DimenRes
        public static final int x132 = 2131230869;
        @DimenRes
        public static final int x133 = 2131230870;
        @DimenRes
        public static final int x134 = 2131230871;
        @DimenRes
        public static final int x135 = 2131230872;
        @DimenRes
        public static final int x136 = 2131230873;
        @DimenRes
        public static final int x137 = 2131230874;
        @DimenRes
        public static final int x138 = 2131230875;
        @DimenRes
        public static final int x139 = 2131230876;
        @DimenRes
        public static final int x14 = 2131230877;
        @DimenRes
        public static final int x140 = 2131230878;
        @DimenRes
        public static final int x141 = 2131230879;
        @DimenRes
        public static final int x142 = 2131230880;
        @DimenRes
        public static final int x143 = 2131230881;
        @DimenRes
        public static final int x144 = 2131230882;
        @DimenRes
        public static final int x145 = 2131230883;
        /**
         * Last dimension entry: 2131230884 - 2131230720 = 164, which matches the 164 fields above.
         * The prefix 0x7F08 doesn't spill into the next type byte.
         */
        @DimenRes
        public static final int x146 = 2131230884;
    }

    /**
     * Drawable ids, a separate resource type from the dimensions above. They run consecutively
     * from 2131296257 to 2131296392, which is entries 1 to 136, again in string order of the
     * names. interaction_base_ names come before interaction_evaluation_, which come before
     * interaction_qa_.
     */
    public static final class drawable {
        @DrawableRes
        public static final int interaction_base_add_attention_icon = 2131296257;
        @DrawableRes
        public static final int interaction_base_add_video = 2131296258;
        @DrawableRes
        public static final int interaction_base_addphoto = 2131296259;
        @DrawableRes
        public static final int interaction_base_common_comment_icon = 2131296260;
        @DrawableRes
        public static final int interaction_base_common_has_attention = 2131296261;
        @DrawableRes
        public static final int interaction_base_common_praise_pressed = 2131296262;
        @DrawableRes
        public static final int interaction_base_common_praise_unpress = 2131296263;
        @DrawableRes
        public static final int interaction_base_common_share_icon = 2131296264;
        @DrawableRes
        public static final int interaction_base_essence_stamp = 2131296265;
        @DrawableRes
        public static final int interaction_base_ic_black_back = 2131296266;
        @DrawableRes
        public static final int interaction_base_ico_v_big_yichelogo = 2131296267;
        @DrawableRes
        public static final int interaction_base_ico_v_big_yichelogo_high = 2131296268;
        @DrawableRes
        public static final int interaction_base_photo_icon = 2131296269;
        @DrawableRes
        public static final int interaction_base_tip_image_empty_blue = 2131296270;
        @DrawableRes
        public static final int interaction_base_tip_image_net_error = 2131296271;
        @DrawableRes
        public static final int interaction_base_tuijian_stamp = 2131296272;
        @DrawableRes
        public static final int interaction_base_user_avator_holder = 2131296273;
        @DrawableRes
        public static final int interaction_base_user_blue_vip_icon = 2131296274;
        @DrawableRes
        public static final int interaction_base_user_blue_vip_icon_high = 2131296275;
        @DrawableRes
        public static final int interaction_base_user_yellow_vip_icon = 2131296276;
        @DrawableRes
        public static final int interaction_base_user_yellow_vip_icon_high = 2131296277;
        /**
         * Names with a numeric suffix also sort as text. interaction_evaluation_2 and
         * interaction_evaluation_4 sort ahead of every interaction_evaluation_ name that continues
         * with a letter, because digits come before letters.
         */
        @DrawableRes
        public static final int interaction_evaluation_2 = 2131296278;
        @DrawableRes
        public static final int interaction_evaluation_4 = 2131296279;
        @DrawableRes
        public static final int interaction_evaluation_add_attention_icon = 2131296280;
        @DrawableRes
        public static final int interaction_evaluation_ask_price = 2131296281;
        @DrawableRes
        public static final int interaction_evaluation_card_video_play = 2131296282;
        @DrawableRes
        public static final int interaction_evaluation_chedai_go = 2131296283;
        @DrawableRes
        public static final int interaction_evaluation_concer_loading = 2131296284;
        @DrawableRes
        public static final int interaction_evaluation_concern_loading = 2131296285;
        @DrawableRes
        public static final int interaction_evaluation_cursor_color = 2131296286;
        @DrawableRes
        public static final int interaction_evaluation_czyz_icon = 2131296287;
        @DrawableRes
        public static final int interaction_evaluation_dafen_like28 = 2131296288;
        @DrawableRes
        public static final int interaction_evaluation_dafen_like_press28 = 2131296289;
        /**
         * The dp_ico_ph1 to dp_ico_ph5 ids are consecutive (2131296290 to 2131296294) only because
         * nothing else sorts between them. Code that adds an offset to the ph1 id to reach the
         * others relies on that ordering staying the same.
         */
        @DrawableRes
        public static final int interaction_evaluation_dp_ico_ph1 = 2131296290;
        @DrawableRes
        public static final int interaction_evaluation_dp_ico_ph2 = 2131296291;
        @DrawableRes
        public static final int interaction_evaluation_dp_ico_ph3 = 2131296292;
        @DrawableRes
        public static final int interaction_evaluation_dp_ico_ph4 = 2131296293;
        @DrawableRes
        public static final int interaction_evaluation_dp_ico_ph5 = 2131296294;
        @DrawableRes
        public static final int interaction_evaluation_dp_ico_ts = 2131296295;
        @DrawableRes
        public static final int interaction_evaluation_essence_icon = 2131296296;
        @DrawableRes
        public static final int interaction_evaluation_fabu_ico_zhuiping = 2131296297;
        @DrawableRes
        public static final int interaction_evaluation_footer = 2131296298;
        @DrawableRes
        public static final int interaction_evaluation_ic_ranking_score_half = 2131296299;
        @DrawableRes
        public static final int interaction_evaluation_ic_ranklist_score_empty = 2131296300;
        @DrawableRes
        public static final int interaction_evaluation_ic_ranklist_score_full = 2131296301;
        @DrawableRes
        public static final int interaction_evaluation_ico_download = 2131296302;
        @DrawableRes
        public static final int interaction_evaluation_ico_video = 2131296303;
        @DrawableRes
        public static final int interaction_evaluation_notice_arrow = 2131296304;
        @DrawableRes
        public static final int interaction_evaluation_rectangle_corners_66222222_66222222_12 = 2131296305;
        @DrawableRes
        public static final int interaction_evaluation_rectangle_market_flowlayout_tag_0d222222_bg = 2131296306;
        @DrawableRes
        public static final int interaction_evaluation_rectangle_market_flowlayout_tag_14fe4b3a_bg = 2131296307;
        @DrawableRes
        public static final int interaction_evaluation_selector = 2131296308;
        @DrawableRes
        public static final int interaction_evaluation_shape_100dp_3377ff = 2131296309;
        @DrawableRes
        public static final int interaction_evaluation_shape_100dp_f8f8f8 = 2131296310;
        @DrawableRes
        public static final int interaction_evaluation_shape_100dp_fe4b3a = 2131296311;
        /**
         * This name has a twin under interaction_qa_ (interaction_qa_shape_12dp_33_222222,
         * 2131296378). The two fields hold different ids and so name separate drawables, even
         * though the suffixes match. The same applies to the shape_16dp_f8f8f8,
         * shape_c_eeeeee_half_round_8, rectangle_market_flowlayout_tag_* and xuanche_ico_down
         * pairs.
         */
        @DrawableRes
        public static final int interaction_evaluation_shape_12dp_33_222222 = 2131296312;
        @DrawableRes
        public static final int interaction_evaluation_shape_16dp_f8f8f8 = 2131296313;
        @DrawableRes
        public static final int interaction_evaluation_shape_19_ff4e3a = 2131296314;
        @DrawableRes
        public static final int interaction_evaluation_shape_6dp_14_3377ff = 2131296315;
        @DrawableRes
        public static final int interaction_evaluation_shape_6dp_eeeeee = 2131296316;
        @DrawableRes
        public static final int interaction_evaluation_shape_c_eeeeee_half_round_8 = 2131296317;
        @DrawableRes
        public static final int interaction_evaluation_shape_c_ffedeb_round_18 = 2131296318;
        @DrawableRes
        public static final int interaction_evaluation_shape_c_fff6f5_round_10 = 2131296319;
        @DrawableRes
        public static final int interaction_evaluation_shape_c_fff6f5_round_100 = 2131296320;
        @DrawableRes
        public static final int interaction_evaluation_shape_market_tag_r = 2131296321;
        @DrawableRes
        public static final int interaction_evaluation_shape_red_radius_2 = 2131296322;
        @DrawableRes
        public static final int interaction_evaluation_shape_round_7 = 2131296323;
        @DrawableRes
        public static final int interaction_evaluation_shape_stroke_c_eeeeee_round_18 = 2131296324;
        @DrawableRes
        public static final int interaction_evaluation_ts_bg = 2131296325;
        @DrawableRes
        public static final int interaction_evaluation_xuanche_ico_down = 2131296326;
        @DrawableRes
        public static final int interaction_evaluation_xuanche_ico_shaixuan_nor = 2131296327;
        @DrawableRes
        public static final int interaction_evaluation_yuyinico = 2131296328;
        @DrawableRes
        public static final int interaction_qa_1a3377ff_bg = 2131296329;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_bg = 2131296330;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_state_1bg = 2131296331;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_state_bg = 2131296332;
        @DrawableRes
        public static final int interaction_qa_ask_false = 2131296333;
        @DrawableRes
        public static final int interaction_qa_ask_qustion = 2131296334;
        @DrawableRes
        public static final int interaction_qa_ask_true = 2131296335;
        @DrawableRes
        public static final int interaction_qa_attention_3377ff_bg = 2131296336;
        @DrawableRes
        public static final int interaction_qa_best_answer = 2131296337;
        @DrawableRes
        public static final int interaction_qa_bottom_f8f8f8f_bg = 2131296338;
        @DrawableRes
        public static final int interaction_qa_card_view_bg = 2131296339;
        @DrawableRes
        public static final int interaction_qa_choice_close = 2131296340;
        @DrawableRes
        public static final int interaction_qa_close_s = 2131296341;
        @DrawableRes
        public static final int interaction_qa_d_ask = 2131296342;
        @DrawableRes
        public static final int interaction_qa_d_bpk_ic_answer = 2131296343;
        @DrawableRes
        public static final int interaction_qa_d_bpk_ic_ask = 2131296344;
        @DrawableRes
        public static final int interaction_qa_e6e6e6_stroke_round = 2131296345;
        @DrawableRes
        public static final int interaction_qa_editor_fe3a3a_bg = 2131296346;
        @DrawableRes
        public static final int interaction_qa_eeeeee_stroke_16 = 2131296347;
        @DrawableRes
        public static final int interaction_qa_ff4b3b_solid_round = 2131296348;
        @DrawableRes
        public static final int interaction_qa_gou_mormal = 2131296349;
        @DrawableRes
        public static final int interaction_qa_gou_select = 2131296350;
        /**
         * The home_sort_1 to home_sort_3 ids are consecutive, 2131296351 to 2131296353, as a side
         * effect of text order. Reference each field by name rather than by offset.
         */
        @DrawableRes
        public static final int interaction_qa_home_sort_1 = 2131296351;
        @DrawableRes
        public static final int interaction_qa_home_sort_2 = 2131296352;
        @DrawableRes
        public static final int interaction_qa_home_sort_3 = 2131296353;
        @DrawableRes
        public static final int interaction_qa_ic_jing = 2131296354;
        @DrawableRes
        public static final int interaction_qa_ico_arrows_right = 2131296355;
        @DrawableRes
        public static final int interaction_qa_ico_white_loading = 2131296356;
        @DrawableRes
        public static final int interaction_qa_ico_youzhi = 2131296357;
        @DrawableRes
        public static final int interaction_qa_icon_arrows_right_blue = 2131296358;
        @DrawableRes
        public static final int interaction_qa_icon_nav_back = 2131296359;
        @DrawableRes
        public static final int interaction_qa_kobei_selector = 2131296360;
        @DrawableRes
        public static final int interaction_qa_question = 2131296361;
        @DrawableRes
        public static final int interaction_qa_question_detail_bottom_blue_bg = 2131296362;
        @DrawableRes
        public static final int interaction_qa_question_detail_bottom_gray_bg = 2131296363;
        @DrawableRes
        public static final int interaction_qa_question_detail_bottom_red_bg = 2131296364;
        @DrawableRes
        public static final int interaction_qa_question_detail_from_bg = 2131296365;
        @DrawableRes
        public static final int interaction_qa_question_detail_more_bg = 2131296366;
        @DrawableRes
        public static final int interaction_qa_question_detail_owner_bg = 2131296367;
        @DrawableRes
        public static final int interaction_qa_question_detail_pic_divider = 2131296368;
        @DrawableRes
        public static final int interaction_qa_question_detail_pic_num_bg = 2131296369;
        @DrawableRes
        public static final int interaction_qa_qustion_detail_next = 2131296370;
        @DrawableRes
        public static final int interaction_qa_qustion_detail_pre = 2131296371;
        @DrawableRes
        public static final int interaction_qa_rectangle_market_flowlayout_tag_0d222222_bg = 2131296372;
        @DrawableRes
        public static final int interaction_qa_rectangle_market_flowlayout_tag_14fe4b3a_bg = 2131296373;
        @DrawableRes
        public static final int interaction_qa_repley_3377ff_bg = 2131296374;
        @DrawableRes
        public static final int interaction_qa_repley_fff6f5_bg = 2131296375;
        @DrawableRes
        public static final int interaction_qa_reward = 2131296376;
        @DrawableRes
        public static final int interaction_qa_rihght_arrow = 2131296377;
        @DrawableRes
        public static final int interaction_qa_shape_12dp_33_222222 = 2131296378;
        @DrawableRes
        public static final int interaction_qa_shape_16dp_f8f8f8 = 2131296379;
        @DrawableRes
        public static final int interaction_qa_shape_c_eeeeee_half_round_8 = 2131296380;
        @DrawableRes
        public static final int interaction_qa_technician_state_bg = 2131296381;
        @DrawableRes
        public static final int interaction_qa_tips = 2131296382;
        @DrawableRes
        public static final int interaction_qa_tips_youzhi = 2131296383;
        @DrawableRes
        public static final int interaction_qa_topic_image_cover = 2131296384;
        @DrawableRes
        public static final int interaction_qa_topick_flowlayout_tag_143377ff_bg = 2131296385;
        @DrawableRes
        public static final int interaction_qa_topick_flowlayout_tag_14fe4b3a_bg = 2131296386;
        @DrawableRes
        public static final int interaction_qa_unreview = 2131296387;
        @DrawableRes
        public static final int interaction_qa_xuanche_ico_down = 2131296388;
        @DrawableRes
        public static final int interaction_qa_zt_blue = 2131296389;
        @DrawableRes
        public static final int interaction_qa_zt_purple = 2131296390;
        @DrawableRes
        public static final int interaction_qa_zt_red = 2131296391;
        /**
         * Last drawable entry: 2131296392 is 0x7F090088, entry 136. This matches the 136 fields in
         * this class.
         */
        @DrawableRes
        public static final int interaction_qa_zt_yellow = 2131296392;
    }
}

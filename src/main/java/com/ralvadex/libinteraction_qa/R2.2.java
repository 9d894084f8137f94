package com.ralvadex.libinteraction_qa;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Resource IDs for this module, one nested class per resource type. Every field is a static final
 * int initialised with a literal, so it is a compile-time constant. That means it can be used as
 * an annotation value or a switch case label, and javac copies the number into each class that
 * reads it. Any class that references a field must be recompiled whenever the numbers here change.
 */
public final class R2 {

    /**
     * Drawable IDs follow the usual Android 0xPPTTEEEE layout: package byte 0x7f, type byte 0x09,
     * then a 16-bit entry index. The 85 entries run from 0x0001 to 0x0055 in name order. A new
     * drawable whose name sorts into the middle renumbers everything after it, so these numbers
     * must never be stored or compared across builds.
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
        @DrawableRes
        public static final int interaction_base_user_blue_vip_icon = 0x7f090012;
        @DrawableRes
        public static final int interaction_base_user_blue_vip_icon_high = 0x7f090013;
        @DrawableRes
        public static final int interaction_base_user_yellow_vip_icon = 0x7f090014;
        @DrawableRes
        public static final int interaction_base_user_yellow_vip_icon_high = 0x7f090015;
        /**
         * interaction_qa_1a3377ff_bg opens the qa block because the digit 1 sorts before any
         * letter. The 21 interaction_base names take 0x01–0x15, so this block starts at 0x16.
         */
        @DrawableRes
        public static final int interaction_qa_1a3377ff_bg = 0x7f090016;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_bg = 0x7f090017;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_state_1bg = 0x7f090018;
        @DrawableRes
        public static final int interaction_qa_adopt_question_detail_state_bg = 0x7f090019;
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
        @DrawableRes
        public static final int interaction_qa_rectangle_market_flowlayout_tag_0d222222_bg = 0x7f090041;
        @DrawableRes
        public static final int interaction_qa_rectangle_market_flowlayout_tag_14fe4b3a_bg = 0x7f090042;
        @DrawableRes
        public static final int interaction_qa_repley_3377ff_bg = 0x7f090043;
        @DrawableRes
        public static final int interaction_qa_repley_fff6f5_bg = 0x7f090044;
        @DrawableRes
        public static final int interaction_qa_reward = 0x7f090045;
        @DrawableRes
        public static final int interaction_qa_rihght_arrow = 0x7f090046;
        @DrawableRes
        public static final int interaction_qa_shape_12dp_33_222222 = 0x7f090047;
        @DrawableRes
        public static final int interaction_qa_shape_16dp_f8f8f8 = 0x7f090048;
        @DrawableRes
        public static final int interaction_qa_shape_c_eeeeee_half_round_8 = 0x7f090049;
        @DrawableRes
        public static final int interaction_qa_technician_state_bg = 0x7f09004a;
        @DrawableRes
        public static final int interaction_qa_tips = 0x7f09004b;
        @DrawableRes
        public static final int interaction_qa_tips_youzhi = 0x7f09004c;
        @DrawableRes
        public static final int interaction_qa_topic_image_cover = 0x7f09004d;
        @DrawableRes
        public static final int interaction_qa_topick_flowlayout_tag_143377ff_bg = 0x7f09004e;
        @DrawableRes
        public static final int interaction_qa_topick_flowlayout_tag_14fe4b3a_bg = 0x7f09004f;
        @DrawableRes
        public static final int interaction_qa_unreview = 0x7f090050;
        @DrawableRes
        public static final int interaction_qa_xuanche_ico_down = 0x7f090051;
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
     * Dimension IDs share the 0x7f package byte and use 0x08 as the type byte. The low 16 bits are
     * the entry index, starting at 0x0001 and rising by one per name with no gaps, from 0x7f080001
     * to 0x7f0800ed.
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
         * Entries are numbered in string order, not numeric order, so s2 follows s1, s10, s100 and
         * s11–s19. That makes it the 13th entry, 0x0d. The sort therefore decides every ID, and
         * adding a name such as s101 moves every later entry up by one.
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
        @DimenRes
        public static final int s99 = 0x7f080064;
        /**
         * The x entries come straight after the 100 s entries, so x1 is entry 101 (0x65). The x
         * block runs from x1 to x221, which is 137 names. The last ID is 100 + 137 = 237 = 0xed,
         * and no gap is left between the two prefixes.
         */
        @DimenRes
        public static final int x1 = 0x7f080065;
        @DimenRes
        public static final int x10 = 0x7f080066;
        /**
         * x100 comes third, after x1 and x10, for the same string-order reason: 0x65, 0x66, 0x67.
         */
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
         * In sorted order x2 is the 112th x name, because x1, x10, x100–x109, x11, x110–x119 … x19
         * and x190–x199 all come before it. That gives entry 100 + 112 = 212 = 0xd4. Inserting or
         * removing any x or s name before it shifts this value.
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
        /**
         * x221 is the highest dimen entry, 0xed. Each ID must match the one the resource table of
         * the same build assigns to that name. If it does not, a lookup gets a different resource,
         * or fails with Resources.NotFoundException when the ID has no entry.
         */
        @DimenRes
        public static final int x221 = 0x7f0800ed;
    }
}

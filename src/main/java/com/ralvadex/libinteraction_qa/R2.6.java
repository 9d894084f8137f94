package com.ralvadex.libinteraction_qa;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Resource IDs for this package, grouped by resource type in nested classes. Every field is a
 * static final int set from a literal, so each one is a compile-time constant. That lets it be
 * used as an annotation value or a switch case label, but javac copies the number into every
 * caller. If a value here changes, every class that reads it must be recompiled, or it keeps the
 * old number.
 */
public final class R2 {

    /**
     * Attribute IDs. The shared type byte 0x04 separates them from colors (0x06) and dimensions
     * (0x08). An ID follows the Android 0xPPTTEEEE layout: 0x7f040001 splits into package 0x7f,
     * type 0x04 and entry 0x0001.
     */
    public static final class attr {
        @AttrRes
        public static final int interaction_base_riv_border_color=0x7f040001;
        @AttrRes
        public static final int interaction_base_riv_border_width=0x7f040002;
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
         * The three tile_mode attributes have consecutive entries 0x0a, 0x0b and 0x0c. Each is its
         * own ID, so reading one does not read the others.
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

    /**
     * Color IDs, all with type byte 0x06. Entries are numbered in ordinal name order, so uppercase
     * sorts before lowercase. A new name placed in the middle would renumber every entry after it.
     */
    public static final class color {
        @ColorRes
        public static final int black=0x7f060001;
        /**
         * The hex digits in a name are kept as written. Only the ID on the right is what resource
         * lookups use.
         */
        @ColorRes
        public static final int black_333333=0x7f060002;
        @ColorRes
        public static final int black_454545=0x7f060003;
        @ColorRes
        public static final int blue_339cfe=0x7f060004;
        @ColorRes
        public static final int colorAccent=0x7f060005;
        @ColorRes
        public static final int colorPrimary=0x7f060006;
        @ColorRes
        public static final int colorPrimaryDark=0x7f060007;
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
         * The field name is spelled this way, and callers must use it exactly so. It is a separate
         * entry from interaction_c_fff6f5 (0x7f0600ab) and interaction_qa_c_FFF6F5 (0x7f0600c9).
         */
        @ColorRes
        public static final int interaciton_qa_fff6f5=0x7f06002f;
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
        @ColorRes
        public static final int interaction_FFFEFE=0x7f060035;
        @ColorRes
        public static final int interaction_black_000000=0x7f060036;
        @ColorRes
        public static final int interaction_black_222222=0x7f060037;
        @ColorRes
        public static final int interaction_c_000000=0x7f060038;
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
         * This field and interaction_c_19_3377FF differ only by an underscore. They are two
         * entries with two IDs, 0x7f060047 and 0x7f060048, and swapping them in code points at a
         * different resource.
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
         * Java names are case-sensitive, so interaction_c_FE4B3A (0x7f060092) and
         * interaction_c_FE4b3a (0x7f060094) are distinct fields. Because 'B' (0x42) sorts before
         * 'b' (0x62), FE4B3B gets 0x93 between them.
         */
        @ColorRes
        public static final int interaction_c_FE4B3A=0x7f060092;
        @ColorRes
        public static final int interaction_c_FE4B3B=0x7f060093;
        @ColorRes
        public static final int interaction_c_FE4b3a=0x7f060094;
        /**
         * interaction_c_FF4B3B, interaction_c_FF_FF4B3B, interaction_c_ffff4b3b and
         * interaction_shap_ff4b3b are four separate IDs. Matching hex in the names does not make
         * them interchangeable.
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
        @ColorRes
        public static final int interaction_qa_083377FF=0x7f0600bd;
        /**
         * The same ordering rule applies here: interaction_qa_1A3377FF (0x7f0600be) comes before
         * interaction_qa_1a3377ff (0x7f0600bf).
         */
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
         * The publish_ and skin_ groups use the same type byte 0x06 as the interaction_ colors.
         * Only the entry index tells them apart.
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
         * transparent and interaction_transparent (0x7f0600d5) are separate entries. The same
         * holds for white and interaction_white (0x7f0600d6).
         */
        @ColorRes
        public static final int transparent=0x7f0600f8;
        @ColorRes
        public static final int white=0x7f0600f9;
        @ColorRes
        public static final int white_eaeef5=0x7f0600fa;
    }

    /**
     * Dimension IDs, with type byte 0x08. The entry index here starts at 0x0822, which is 2082 in
     * decimal, and rises by one per field.
     */
    public static final class dimen {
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
         * Names sort as strings, not as numbers. "y99" falls between "y989" and "y990", so its ID
         * 0x7f08082c lies between 0x7f08082b and 0x7f08082d. Code that loops over these IDs must
         * not assume the digits in a name match its position.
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
         * y999 has entry 0x0836, which is 2102 in decimal. Adding 1 to this ID does not give
         * another field shown in this class.
         */
        @DimenRes
        public static final int y999=0x7f080836;
    }

}

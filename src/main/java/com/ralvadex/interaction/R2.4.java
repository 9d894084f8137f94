package com.ralvadex.interaction;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Every field is a compile-time constant (static final int with a literal value), so javac copies
 * the number into each class that reads it instead of looking it up at run time. A changed value
 * here reaches only callers compiled again against this class; older class files keep the old
 * number. Being constant, the fields can also be used where Java demands constants, such as
 * annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * Holds color resource ids, one per field, numbered consecutively from 2131099649 (black) to
     * 2131099929 (white_eaeef5), which is 281 entries with no gaps. A field's id can therefore be
     * checked against its position: the n-th field, counting from zero, is 2131099649 + n.
     */
    public static final class color {

        @ColorRes
        public static final int black = 2131099649;

        @ColorRes
        public static final int black_333333 = 2131099650;

        @ColorRes
        public static final int black_454545 = 2131099651;

        @ColorRes
        public static final int blue_339cfe = 2131099652;

        @ColorRes
        public static final int colorAccent = 2131099653;

        @ColorRes
        public static final int colorPrimary = 2131099654;

        @ColorRes
        public static final int colorPrimaryDark = 2131099655;

        @ColorRes
        public static final int color_1c = 2131099656;

        @ColorRes
        public static final int color_20_persent_22 = 2131099657;

        @ColorRes
        public static final int color_22 = 2131099658;

        @ColorRes
        public static final int color_242629 = 2131099659;

        @ColorRes
        public static final int color_28 = 2131099660;

        @ColorRes
        public static final int color_31 = 2131099661;

        @ColorRes
        public static final int color_3377f = 2131099662;

        @ColorRes
        public static final int color_34 = 2131099663;

        @ColorRes
        public static final int color_40_persent_22 = 2131099664;

        @ColorRes
        public static final int color_40_persent_49 = 2131099665;

        @ColorRes
        public static final int color_40_persent_transparent_white = 2131099666;

        @ColorRes
        public static final int color_49 = 2131099667;

        @ColorRes
        public static final int color_50_persent_66 = 2131099668;

        @ColorRes
        public static final int color_50_persent_transparent = 2131099669;

        @ColorRes
        public static final int color_55_persent_22 = 2131099670;

        @ColorRes
        public static final int color_60_persent_transparent = 2131099671;

        @ColorRes
        public static final int color_64 = 2131099672;

        @ColorRes
        public static final int color_70_persent_22 = 2131099673;

        @ColorRes
        public static final int color_80_persent_transparent_black = 2131099674;

        @ColorRes
        public static final int color_80_persent_transparent_white = 2131099675;

        @ColorRes
        public static final int color_88_persent1f = 2131099676;

        @ColorRes
        public static final int color_98_persent_f8 = 2131099677;

        @ColorRes
        public static final int color_a7 = 2131099678;

        @ColorRes
        public static final int color_c4 = 2131099679;

        @ColorRes
        public static final int color_cc = 2131099680;

        @ColorRes
        public static final int color_cffcff = 2131099681;

        @ColorRes
        public static final int color_e6 = 2131099682;

        @ColorRes
        public static final int color_ee = 2131099683;

        @ColorRes
        public static final int color_ee_5 = 2131099684;

        @ColorRes
        public static final int color_f8 = 2131099685;

        @ColorRes
        public static final int color_fa = 2131099686;

        @ColorRes
        public static final int color_ff0000 = 2131099687;

        @ColorRes
        public static final int color_ff4b3b = 2131099688;

        @ColorRes
        public static final int color_red_33ff0000 = 2131099689;

        @ColorRes
        public static final int gray_919191 = 2131099690;

        @ColorRes
        public static final int grey_33 = 2131099691;

        @ColorRes
        public static final int grey_8e8e8e = 2131099692;

        @ColorRes
        public static final int grey_919191 = 2131099693;

        @ColorRes
        public static final int grey_c9c9c9 = 2131099694;

        @ColorRes
        public static final int interaciton_qa_fff6f5 = 2131099695;

        @ColorRes
        public static final int interaction_4_persent_color_white = 2131099696;

        @ColorRes
        public static final int interaction_4_persent_white = 2131099697;

        @ColorRes
        public static final int interaction_646464 = 2131099698;

        @ColorRes
        public static final int interaction_64_persent_color_22 = 2131099699;

        @ColorRes
        public static final int interaction_70_persent_white = 2131099700;

        /**
         * Ids follow plain ASCII order of the names, with uppercase letters before underscore and
         * underscore before lowercase. So interaction_FFFEFE (2131099701) sits before
         * interaction_black_000000 (2131099702), and interaction_c_FF_0ECCB0 (2131099807) comes
         * after interaction_c_FFFFFF (2131099806).
         */
        @ColorRes
        public static final int interaction_FFFEFE = 2131099701;

        @ColorRes
        public static final int interaction_black_000000 = 2131099702;

        @ColorRes
        public static final int interaction_black_222222 = 2131099703;

        @ColorRes
        public static final int interaction_c_000000 = 2131099704;

        @ColorRes
        public static final int interaction_c_00B1FF = 2131099705;

        @ColorRes
        public static final int interaction_c_00_000000 = 2131099706;

        @ColorRes
        public static final int interaction_c_08ff4b3b = 2131099707;

        @ColorRes
        public static final int interaction_c_0A17CBB9 = 2131099708;

        @ColorRes
        public static final int interaction_c_0D_FF4B3B = 2131099709;

        @ColorRes
        public static final int interaction_c_0F000000 = 2131099710;

        @ColorRes
        public static final int interaction_c_101010 = 2131099711;

        @ColorRes
        public static final int interaction_c_10_EEEEEE = 2131099712;

        @ColorRes
        public static final int interaction_c_14_646464 = 2131099713;

        @ColorRes
        public static final int interaction_c_14_FF5D4E = 2131099714;

        @ColorRes
        public static final int interaction_c_14_ff4b3b = 2131099715;

        @ColorRes
        public static final int interaction_c_17CBB9 = 2131099716;

        @ColorRes
        public static final int interaction_c_18BE6A = 2131099717;

        @ColorRes
        public static final int interaction_c_18CCBA = 2131099718;

        @ColorRes
        public static final int interaction_c_193377FF = 2131099719;

        /**
         * Apart from the underscore, this name reads like interaction_c_193377FF, but it is a
         * separate entry with a separate id (2131099720 against 2131099719).
         */
        @ColorRes
        public static final int interaction_c_19_3377FF = 2131099720;

        @ColorRes
        public static final int interaction_c_19_FE4b3a = 2131099721;

        @ColorRes
        public static final int interaction_c_19_ff0000 = 2131099722;

        @ColorRes
        public static final int interaction_c_19_ff4b3b = 2131099723;

        @ColorRes
        public static final int interaction_c_1A17CBB9 = 2131099724;

        @ColorRes
        public static final int interaction_c_1CDCE9 = 2131099725;

        @ColorRes
        public static final int interaction_c_1CE6D1 = 2131099726;

        @ColorRes
        public static final int interaction_c_1bfe4b4b = 2131099727;

        @ColorRes
        public static final int interaction_c_1f1f1f = 2131099728;

        @ColorRes
        public static final int interaction_c_1faafa = 2131099729;

        @ColorRes
        public static final int interaction_c_222222 = 2131099730;

        @ColorRes
        public static final int interaction_c_22979797 = 2131099731;

        @ColorRes
        public static final int interaction_c_235CBB = 2131099732;

        @ColorRes
        public static final int interaction_c_2467D5 = 2131099733;

        @ColorRes
        public static final int interaction_c_24E2FF = 2131099734;

        @ColorRes
        public static final int interaction_c_26_fcc708 = 2131099735;

        @ColorRes
        public static final int interaction_c_282730 = 2131099736;

        @ColorRes
        public static final int interaction_c_282828 = 2131099737;

        @ColorRes
        public static final int interaction_c_32FF5050 = 2131099738;

        @ColorRes
        public static final int interaction_c_33222222 = 2131099739;

        @ColorRes
        public static final int interaction_c_333333 = 2131099740;

        @ColorRes
        public static final int interaction_c_3377FF = 2131099741;

        @ColorRes
        public static final int interaction_c_339CFE = 2131099742;

        @ColorRes
        public static final int interaction_c_343434 = 2131099743;

        @ColorRes
        public static final int interaction_c_3b3b3b = 2131099744;

        @ColorRes
        public static final int interaction_c_40_000000 = 2131099745;

        @ColorRes
        public static final int interaction_c_40_EEEEEE = 2131099746;

        @ColorRes
        public static final int interaction_c_40_f8f8f8 = 2131099747;

        @ColorRes
        public static final int interaction_c_40_ffffff = 2131099748;

        @ColorRes
        public static final int interaction_c_434756 = 2131099749;

        @ColorRes
        public static final int interaction_c_463377FF = 2131099750;

        @ColorRes
        public static final int interaction_c_4785FF = 2131099751;

        @ColorRes
        public static final int interaction_c_494949 = 2131099752;

        @ColorRes
        public static final int interaction_c_4Dff4b3b = 2131099753;

        @ColorRes
        public static final int interaction_c_508CEE = 2131099754;

        @ColorRes
        public static final int interaction_c_555555 = 2131099755;

        @ColorRes
        public static final int interaction_c_646464 = 2131099756;

        @ColorRes
        public static final int interaction_c_66000000 = 2131099757;

        @ColorRes
        public static final int interaction_c_666666 = 2131099758;

        @ColorRes
        public static final int interaction_c_74_3CF6FF = 2131099759;

        @ColorRes
        public static final int interaction_c_7F_222222 = 2131099760;

        @ColorRes
        public static final int interaction_c_7F_508CEE = 2131099761;

        @ColorRes
        public static final int interaction_c_7F_999999 = 2131099762;

        @ColorRes
        public static final int interaction_c_7F_B7B7B7 = 2131099763;

        @ColorRes
        public static final int interaction_c_7F_FF4B3B = 2131099764;

        @ColorRes
        public static final int interaction_c_7F_FFFFFF = 2131099765;

        @ColorRes
        public static final int interaction_c_847F72 = 2131099766;

        @ColorRes
        public static final int interaction_c_8_3377FF = 2131099767;

        @ColorRes
        public static final int interaction_c_8e806c = 2131099768;

        @ColorRes
        public static final int interaction_c_907F66 = 2131099769;

        @ColorRes
        public static final int interaction_c_99222222 = 2131099770;

        @ColorRes
        public static final int interaction_c_999999 = 2131099771;

        @ColorRes
        public static final int interaction_c_99_222222 = 2131099772;

        @ColorRes
        public static final int interaction_c_A7A7A7 = 2131099773;

        @ColorRes
        public static final int interaction_c_A8A8A8 = 2131099774;

        @ColorRes
        public static final int interaction_c_B0CD4F = 2131099775;

        @ColorRes
        public static final int interaction_c_B217CBB9 = 2131099776;

        @ColorRes
        public static final int interaction_c_B2F4D099 = 2131099777;

        @ColorRes
        public static final int interaction_c_B7B7B7 = 2131099778;

        @ColorRes
        public static final int interaction_c_CCCCCC = 2131099779;

        @ColorRes
        public static final int interaction_c_D9A658 = 2131099780;

        @ColorRes
        public static final int interaction_c_DCE2EA = 2131099781;

        @ColorRes
        public static final int interaction_c_E6E6E6 = 2131099782;

        @ColorRes
        public static final int interaction_c_EAEEF5 = 2131099783;

        @ColorRes
        public static final int interaction_c_ECECEC = 2131099784;

        @ColorRes
        public static final int interaction_c_EEEEEE = 2131099785;

        @ColorRes
        public static final int interaction_c_F4D099 = 2131099786;

        @ColorRes
        public static final int interaction_c_F5222222 = 2131099787;

        @ColorRes
        public static final int interaction_c_F5F7FB = 2131099788;

        @ColorRes
        public static final int interaction_c_F6AE21 = 2131099789;

        @ColorRes
        public static final int interaction_c_F8F8F8 = 2131099790;

        @ColorRes
        public static final int interaction_c_FAFAFA = 2131099791;

        @ColorRes
        public static final int interaction_c_FCA008 = 2131099792;

        @ColorRes
        public static final int interaction_c_FCC708 = 2131099793;

        @ColorRes
        public static final int interaction_c_FE4B3A = 2131099794;

        @ColorRes
        public static final int interaction_c_FE4B3B = 2131099795;

        /**
         * This name differs from interaction_c_FE4B3A only in letter case. Java treats them as two
         * separate fields with separate ids (2131099794 and 2131099796), so swapping one for the
         * other compiles without complaint but refers to a different resource.
         */
        @ColorRes
        public static final int interaction_c_FE4b3a = 2131099796;

        @ColorRes
        public static final int interaction_c_FF4B3B = 2131099797;

        @ColorRes
        public static final int interaction_c_FF4F53 = 2131099798;

        @ColorRes
        public static final int interaction_c_FF4b3a = 2131099799;

        @ColorRes
        public static final int interaction_c_FF5D4E = 2131099800;

        @ColorRes
        public static final int interaction_c_FF8D83 = 2131099801;

        @ColorRes
        public static final int interaction_c_FF9900 = 2131099802;

        @ColorRes
        public static final int interaction_c_FFBEB8 = 2131099803;

        @ColorRes
        public static final int interaction_c_FFCF0F = 2131099804;

        @ColorRes
        public static final int interaction_c_FFECEC = 2131099805;

        @ColorRes
        public static final int interaction_c_FFFFFF = 2131099806;

        @ColorRes
        public static final int interaction_c_FF_0ECCB0 = 2131099807;

        @ColorRes
        public static final int interaction_c_FF_222222 = 2131099808;

        @ColorRes
        public static final int interaction_c_FF_C09603 = 2131099809;

        @ColorRes
        public static final int interaction_c_FF_F8F8F8 = 2131099810;

        @ColorRes
        public static final int interaction_c_FF_FF4B3B = 2131099811;

        @ColorRes
        public static final int interaction_c_cc222222 = 2131099812;

        @ColorRes
        public static final int interaction_c_e5222222 = 2131099813;

        @ColorRes
        public static final int interaction_c_e5_ff0000 = 2131099814;

        @ColorRes
        public static final int interaction_c_e5e5e5 = 2131099815;

        @ColorRes
        public static final int interaction_c_f8f8f8 = 2131099816;

        @ColorRes
        public static final int interaction_c_ff0000 = 2131099817;

        @ColorRes
        public static final int interaction_c_ff222222 = 2131099818;

        @ColorRes
        public static final int interaction_c_fff6f5 = 2131099819;

        @ColorRes
        public static final int interaction_c_fff8f8f8 = 2131099820;

        @ColorRes
        public static final int interaction_c_ffff4b3b = 2131099821;

        @ColorRes
        public static final int interaction_color_1cdce9_bg = 2131099822;

        @ColorRes
        public static final int interaction_color_24e2ff = 2131099823;

        @ColorRes
        public static final int interaction_color_40_persent_fe4b3a = 2131099824;

        @ColorRes
        public static final int interaction_color_666666 = 2131099825;

        @ColorRes
        public static final int interaction_color_d8 = 2131099826;

        @ColorRes
        public static final int interaction_color_fe4b3a = 2131099827;

        @ColorRes
        public static final int interaction_color_ffffff = 2131099828;

        @ColorRes
        public static final int interaction_common_red_bg = 2131099829;

        @ColorRes
        public static final int interaction_cursor_color = 2131099830;

        @ColorRes
        public static final int interaction_e6e6e6 = 2131099831;

        @ColorRes
        public static final int interaction_eeeeee = 2131099832;

        @ColorRes
        public static final int interaction_evaluation_18BE6A = 2131099833;

        @ColorRes
        public static final int interaction_evaluation_1aFF4B3B = 2131099834;

        @ColorRes
        public static final int interaction_evaluation_222222 = 2131099835;

        @ColorRes
        public static final int interaction_evaluation_33222222 = 2131099836;

        @ColorRes
        public static final int interaction_evaluation_3377FF = 2131099837;

        @ColorRes
        public static final int interaction_evaluation_494949 = 2131099838;

        @ColorRes
        public static final int interaction_evaluation_646464 = 2131099839;

        @ColorRes
        public static final int interaction_evaluation_A7A7A7 = 2131099840;

        @ColorRes
        public static final int interaction_evaluation_D9A658 = 2131099841;

        @ColorRes
        public static final int interaction_evaluation_FE4B3A = 2131099842;

        @ColorRes
        public static final int interaction_evaluation_FE4B3B = 2131099843;

        @ColorRes
        public static final int interaction_evaluation_FF222222 = 2131099844;

        @ColorRes
        public static final int interaction_evaluation_FF4B3B = 2131099845;

        @ColorRes
        public static final int interaction_evaluation_FFFFFF = 2131099846;

        @ColorRes
        public static final int interaction_evaluation_cccccc = 2131099847;

        @ColorRes
        public static final int interaction_evaluation_e6e6e6 = 2131099848;

        @ColorRes
        public static final int interaction_evaluation_eeeeee = 2131099849;

        @ColorRes
        public static final int interaction_evaluation_f8f8f8 = 2131099850;

        @ColorRes
        public static final int interaction_evaluation_ff4f53 = 2131099851;

        @ColorRes
        public static final int interaction_evaluation_fff6f5 = 2131099852;

        @ColorRes
        public static final int interaction_evaluation_ffff4b3b = 2131099853;

        @ColorRes
        public static final int interaction_gray_494949 = 2131099854;

        @ColorRes
        public static final int interaction_gray_646464 = 2131099855;

        @ColorRes
        public static final int interaction_light_gray_f8f8f8 = 2131099856;

        @ColorRes
        public static final int interaction_loading_color = 2131099857;

        @ColorRes
        public static final int interaction_qa_083377FF = 2131099858;

        @ColorRes
        public static final int interaction_qa_1A3377FF = 2131099859;

        /**
         * This name differs from interaction_qa_1A3377FF only in case and has its own id
         * (2131099860 against 2131099859). Choosing between the two is a matter of exact spelling.
         */
        @ColorRes
        public static final int interaction_qa_1a3377ff = 2131099860;

        @ColorRes
        public static final int interaction_qa_222222 = 2131099861;

        @ColorRes
        public static final int interaction_qa_303377FF = 2131099862;

        @ColorRes
        public static final int interaction_qa_3377ff = 2131099863;

        @ColorRes
        public static final int interaction_qa_494949 = 2131099864;

        @ColorRes
        public static final int interaction_qa_646464 = 2131099865;

        @ColorRes
        public static final int interaction_qa_9b9b9b = 2131099866;

        @ColorRes
        public static final int interaction_qa_CC3377FF = 2131099867;

        @ColorRes
        public static final int interaction_qa_a7a7a7 = 2131099868;

        @ColorRes
        public static final int interaction_qa_c_60222222 = 2131099869;

        @ColorRes
        public static final int interaction_qa_c_FFF6F5 = 2131099870;

        @ColorRes
        public static final int interaction_qa_eeeeee = 2131099871;

        @ColorRes
        public static final int interaction_qa_f8f8f8 = 2131099872;

        @ColorRes
        public static final int interaction_qa_fe3a3a = 2131099873;

        @ColorRes
        public static final int interaction_qa_fe4b3a = 2131099874;

        @ColorRes
        public static final int interaction_qa_fe4b3b = 2131099875;

        @ColorRes
        public static final int interaction_qa_white = 2131099876;

        @ColorRes
        public static final int interaction_red_ff5d4e = 2131099877;

        @ColorRes
        public static final int interaction_shap_ff4b3b = 2131099878;

        @ColorRes
        public static final int interaction_shimmer_color = 2131099879;

        @ColorRes
        public static final int interaction_topic_5_persent_gray_bg = 2131099880;

        @ColorRes
        public static final int interaction_topic_red_bg = 2131099881;

        /**
         * interaction_transparent and the top-level transparent (2131099927) are separate fields
         * with separate ids. Code reading one is not affected by a change to the other.
         */
        @ColorRes
        public static final int interaction_transparent = 2131099882;

        /**
         * interaction_white, interaction_white_ffffff, interaction_c_FFFFFF,
         * interaction_color_ffffff and the top-level white each carry their own id. Replacing one
         * name with another changes which resource is looked up, even where the names suggest the
         * same color.
         */
        @ColorRes
        public static final int interaction_white = 2131099883;

        @ColorRes
        public static final int interaction_white_ffffff = 2131099884;

        @ColorRes
        public static final int publish_colorAccent = 2131099885;

        @ColorRes
        public static final int publish_colorAccentTransparent30 = 2131099886;

        @ColorRes
        public static final int publish_colorGray1 = 2131099887;

        @ColorRes
        public static final int publish_colorGray2 = 2131099888;

        @ColorRes
        public static final int publish_colorGray3 = 2131099889;

        @ColorRes
        public static final int publish_colorGray4 = 2131099890;

        @ColorRes
        public static final int publish_colorGray5 = 2131099891;

        @ColorRes
        public static final int publish_colorGray6 = 2131099892;

        @ColorRes
        public static final int publish_colorGray7 = 2131099893;

        @ColorRes
        public static final int publish_colorGray8 = 2131099894;

        @ColorRes
        public static final int publish_colorGreen = 2131099895;

        @ColorRes
        public static final int publish_colorLightGray = 2131099896;

        @ColorRes
        public static final int publish_colorTextWhite = 2131099897;

        @ColorRes
        public static final int publish_color_disable = 2131099898;

        @ColorRes
        public static final int publish_input_text_color = 2131099899;

        @ColorRes
        public static final int publish_record_progress = 2131099900;

        @ColorRes
        public static final int publish_record_progress_pending = 2131099901;

        @ColorRes
        public static final int publish_record_settings_tip = 2131099902;

        @ColorRes
        public static final int publish_time_bg_normal = 2131099903;

        @ColorRes
        public static final int publish_time_bg_selected = 2131099904;

        @ColorRes
        public static final int publish_video_color_blue = 2131099905;

        @ColorRes
        public static final int skin_color_bg_1 = 2131099906;

        @ColorRes
        public static final int skin_color_bg_3 = 2131099907;

        @ColorRes
        public static final int skin_color_bg_3_press = 2131099908;

        @ColorRes
        public static final int skin_color_compare_win = 2131099909;

        @ColorRes
        public static final int skin_color_ln_1 = 2131099910;

        @ColorRes
        public static final int skin_color_ln_1_press = 2131099911;

        @ColorRes
        public static final int skin_color_ln_3 = 2131099912;

        @ColorRes
        public static final int skin_color_radio_button_blue = 2131099913;

        @ColorRes
        public static final int skin_color_tx_1 = 2131099914;

        @ColorRes
        public static final int skin_color_tx_16 = 2131099915;

        @ColorRes
        public static final int skin_color_tx_1_press = 2131099916;

        @ColorRes
        public static final int skin_color_tx_2 = 2131099917;

        @ColorRes
        public static final int skin_color_tx_3 = 2131099918;

        @ColorRes
        public static final int skin_color_tx_4 = 2131099919;

        @ColorRes
        public static final int skin_color_tx_4_press = 2131099920;

        @ColorRes
        public static final int skin_color_tx_5 = 2131099921;

        @ColorRes
        public static final int skin_color_tx_6 = 2131099922;

        @ColorRes
        public static final int skin_color_tx_8 = 2131099923;

        @ColorRes
        public static final int skin_color_tx_gray_white = 2131099924;

        @ColorRes
        public static final int skin_color_unfollowed_bg = 2131099925;

        @ColorRes
        public static final int skin_video_color_progress = 2131099926;

        @ColorRes
        public static final int transparent = 2131099927;

        @ColorRes
        public static final int white = 2131099928;

        /**
         * The last color id is 2131099929, exactly 280 above black's 2131099649. This matches the
         * field count only while the ids stay gap-free, so a hand edit that breaks the sequence
         * also breaks the position rule above.
         */
        @ColorRes
        public static final int white_eaeef5 = 2131099929;
    }

    /**
     * Holds dimension resource ids numbered consecutively from 2131232818 (y985) to 2131232833
     * (y999), 16 entries. They are ordered by name as strings, the same rule the color block
     * follows.
     */
    public static final class dimen {

        @DimenRes
        public static final int y985 = 2131232818;

        @DimenRes
        public static final int y986 = 2131232819;

        @DimenRes
        public static final int y987 = 2131232820;

        @DimenRes
        public static final int y988 = 2131232821;

        @DimenRes
        public static final int y989 = 2131232822;

        /**
         * y99 falls between y989 and y990 because names are ordered as strings, not as numbers:
         * "y99" follows "y989" since '9' > '8' at the third character. Its id, 2131232823, is one
         * above y989 and one below y990.
         */
        @DimenRes
        public static final int y99 = 2131232823;

        @DimenRes
        public static final int y990 = 2131232824;

        @DimenRes
        public static final int y991 = 2131232825;

        @DimenRes
        public static final int y992 = 2131232826;

        @DimenRes
        public static final int y993 = 2131232827;

        @DimenRes
        public static final int y994 = 2131232828;

        @DimenRes
        public static final int y995 = 2131232829;

        @DimenRes
        public static final int y996 = 2131232830;

        @DimenRes
        public static final int y997 = 2131232831;

        @DimenRes
        public static final int y998 = 2131232832;

        /**
         * The last dimension id is 2131232833, 15 above y985's 2131232818, giving 16 consecutive
         * entries.
         */
        @DimenRes
        public static final int y999 = 2131232833;
    }
}

package com.ralvadex.interaction_evaluation;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/*
 * Resource ids of the interaction_evaluation module, grouped by resource type.
 */
public final class R2 {

    /**
     * Attribute ids use type byte 0x04 and run from 0x7f040001 to 0x7f04002b with each value used
     * once. Field order here is not id order: the star and tag entries (0x23 to 0x2b) are listed
     * before the riv entries (0x17 to 0x22). That is harmless because Java field order has no
     * effect on the values.
     */
    public static final class attr {
        /**
         * Every id here has the form 0xPPTTEEEE: package byte 0x7f, then a type byte, then a
         * 16-bit entry index. The fields are static final int literals, so javac copies each value
         * into every class that reads it. After a value changes, those classes must be recompiled
         * or they keep the old id.
         */
        @AttrRes
        public static final int carmodel_empty_layout = 0x7f040001;
        @AttrRes
        public static final int carmodel_error_layout = 0x7f040002;
        @AttrRes
        public static final int carmodel_header_vp_topOffset = 0x7f040003;
        @AttrRes
        public static final int carmodel_load_more_failed_layout = 0x7f040004;
        @AttrRes
        public static final int carmodel_load_more_layout = 0x7f040005;
        @AttrRes
        public static final int carmodel_loading_layout = 0x7f040006;
        @AttrRes
        public static final int carmodel_no_more_layout = 0x7f040007;
        /**
         * The interaction_base_riv_* attributes (0x08 to 0x13) mirror the
         * interaction_evaluation_riv_* ones (0x17 to 0x22) name for name, but their ids are
         * distinct. A value set under one prefix is not returned when reading the other.
         */
        @AttrRes
        public static final int interaction_base_riv_border_color = 0x7f040008;
        @AttrRes
        public static final int interaction_base_riv_border_width = 0x7f040009;
        @AttrRes
        public static final int interaction_base_riv_corner_radius = 0x7f04000a;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_bottom_left = 0x7f04000b;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_bottom_right = 0x7f04000c;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_top_left = 0x7f04000d;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_top_right = 0x7f04000e;
        @AttrRes
        public static final int interaction_base_riv_mutate_background = 0x7f04000f;
        @AttrRes
        public static final int interaction_base_riv_oval = 0x7f040010;
        @AttrRes
        public static final int interaction_base_riv_tile_mode = 0x7f040011;
        @AttrRes
        public static final int interaction_base_riv_tile_mode_x = 0x7f040012;
        @AttrRes
        public static final int interaction_base_riv_tile_mode_y = 0x7f040013;
        @AttrRes
        public static final int interaction_evaluation_clickable = 0x7f040014;
        @AttrRes
        public static final int interaction_evaluation_max_select = 0x7f040015;
        @AttrRes
        public static final int interaction_evaluation_radius_isall = 0x7f040016;
        // 星星评论属性
        @AttrRes
        public static final int interaction_evaluation_starCount = 0x7f040023;
        @AttrRes
        public static final int interaction_evaluation_starEmpty = 0x7f040024;
        @AttrRes
        public static final int interaction_evaluation_starFill = 0x7f040025;
        @AttrRes
        public static final int interaction_evaluation_starHalf = 0x7f040026;
        @AttrRes
        public static final int interaction_evaluation_starImageSize = 0x7f040027;
        @AttrRes
        public static final int interaction_evaluation_starPadding = 0x7f040028;
        @AttrRes
        public static final int interaction_evaluation_starStep = 0x7f040029;
        /**
         * stepSize (0x2a) is a separate attribute from starStep (0x29). Setting one in a layout
         * does not set the other.
         */
        @AttrRes
        public static final int interaction_evaluation_stepSize = 0x7f04002a;
        // tag的位置
        @AttrRes
        public static final int interaction_evaluation_tag_gravity = 0x7f04002b;
        // 边框的大小
        @AttrRes
        public static final int interaction_evaluation_riv_border_width = 0x7f040018;
        // 边框的颜色
        @AttrRes
        public static final int interaction_evaluation_riv_border_color = 0x7f040017;
        // 所有圆角的半径
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius = 0x7f040019;
        // 左下圆角半径
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_bottom_left = 0x7f04001a;
        // 右下圆角半径
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_bottom_right = 0x7f04001b;
        // 左上角圆角半径
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_top_left = 0x7f04001c;
        // 右上角圆角半径
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_top_right = 0x7f04001d;
        /**
         * mutate_background has id 0x1e, between corner_radius_top_right (0x1d) and oval (0x1f),
         * the same slot its interaction_base_riv_* twin holds in that group.
         */
        @AttrRes
        public static final int interaction_evaluation_riv_mutate_background = 0x7f04001e;
        // 是否显示为圆形图片
        @AttrRes
        public static final int interaction_evaluation_riv_oval = 0x7f04001f;
        // 图片的模式
        @AttrRes
        public static final int interaction_evaluation_riv_tile_mode = 0x7f040020;
        // 横轴的模式
        @AttrRes
        public static final int interaction_evaluation_riv_tile_mode_x = 0x7f040021;
        // 竖轴的模式
        @AttrRes
        public static final int interaction_evaluation_riv_tile_mode_y = 0x7f040022;
    }

    public static final class color {

        @ColorRes
        public static final int interaction_evaluation_18BE6A = 0x7f060001;
        @ColorRes
        public static final int interaction_evaluation_1aFF4B3B = 0x7f060002;
        /**
         * 222222 and 33222222 (0x03 and 0x04) are two resources. Swapping one for the other
         * changes which entry is resolved, not just the field name.
         */
        @ColorRes
        public static final int interaction_evaluation_222222 = 0x7f060003;
        @ColorRes
        public static final int interaction_evaluation_33222222 = 0x7f060004;
        @ColorRes
        public static final int interaction_evaluation_3377FF = 0x7f060005;
        @ColorRes
        public static final int interaction_evaluation_494949 = 0x7f060006;
        @ColorRes
        public static final int interaction_evaluation_646464 = 0x7f060007;
        @ColorRes
        public static final int interaction_evaluation_A7A7A7 = 0x7f060008;
        @ColorRes
        public static final int interaction_evaluation_D9A658 = 0x7f060009;
        /**
         * FE4B3A (0x0a) and FE4B3B (0x0b) are separate resources one entry apart. Choosing or
         * editing one leaves the other unchanged.
         */
        @ColorRes
        public static final int interaction_evaluation_FE4B3A = 0x7f06000a;
        @ColorRes
        public static final int interaction_evaluation_FE4B3B = 0x7f06000b;
        /**
         * FF222222 (0x0c) and 222222 (0x03) are separate ids despite sharing the last six
         * characters of their names.
         */
        @ColorRes
        public static final int interaction_evaluation_FF222222 = 0x7f06000c;
        @ColorRes
        public static final int interaction_evaluation_FF4B3B = 0x7f06000d;
        @ColorRes
        public static final int interaction_evaluation_FFFFFF = 0x7f06000e;
        @ColorRes
        public static final int interaction_evaluation_cccccc = 0x7f06000f;
        @ColorRes
        public static final int interaction_evaluation_e6e6e6 = 0x7f060010;
        @ColorRes
        public static final int interaction_evaluation_eeeeee = 0x7f060011;
        @ColorRes
        public static final int interaction_evaluation_f8f8f8 = 0x7f060012;
        @ColorRes
        public static final int interaction_evaluation_ff4f53 = 0x7f060013;
        @ColorRes
        public static final int interaction_evaluation_fff6f5 = 0x7f060014;
        /**
         * ffff4b3b (0x15) and FF4B3B (0x0d) are distinct entries. Java field names are
         * case-sensitive, so the exact spelling decides which id is used.
         */
        @ColorRes
        public static final int interaction_evaluation_ffff4b3b = 0x7f060015;
    }

    /**
     * Dimension ids use type byte 0x08 and run without a gap from entry 0x0715 (y738) to 0x0836
     * (y999), 290 entries in all. A duplicated or skipped value would break that run.
     */
    public static final class dimen {

        /**
         * A dimension id yields a size only once resolved through Resources. The int itself is not
         * a pixel or dp count and must not be used as one.
         */
        @DimenRes
        public static final int y738 = 0x7f080715;
        @DimenRes
        public static final int y739 = 0x7f080716;
        /**
         * Ids follow the string order of the names, not the numeric order of their suffixes. So
         * y74 (0x7f080717) sits between y739 (0x7f080716) and y740 (0x7f080718); keep that in mind
         * when looking for a neighbouring entry.
         */
        @DimenRes
        public static final int y74 = 0x7f080717;
        @DimenRes
        public static final int y740 = 0x7f080718;
        @DimenRes
        public static final int y741 = 0x7f080719;
        @DimenRes
        public static final int y742 = 0x7f08071a;
        @DimenRes
        public static final int y743 = 0x7f08071b;
        @DimenRes
        public static final int y744 = 0x7f08071c;
        @DimenRes
        public static final int y745 = 0x7f08071d;
        @DimenRes
        public static final int y746 = 0x7f08071e;
        @DimenRes
        public static final int y747 = 0x7f08071f;
        @DimenRes
        public static final int y748 = 0x7f080720;
        @DimenRes
        public static final int y749 = 0x7f080721;
        @DimenRes
        public static final int y75 = 0x7f080722;
        @DimenRes
        public static final int y750 = 0x7f080723;
        @DimenRes
        public static final int y751 = 0x7f080724;
        @DimenRes
        public static final int y752 = 0x7f080725;
        @DimenRes
        public static final int y753 = 0x7f080726;
        @DimenRes
        public static final int y754 = 0x7f080727;
        @DimenRes
        public static final int y755 = 0x7f080728;
        @DimenRes
        public static final int y756 = 0x7f080729;
        @DimenRes
        public static final int y757 = 0x7f08072a;
        @DimenRes
        public static final int y758 = 0x7f08072b;
        @DimenRes
        public static final int y759 = 0x7f08072c;
        @DimenRes
        public static final int y76 = 0x7f08072d;
        @DimenRes
        public static final int y760 = 0x7f08072e;
        @DimenRes
        public static final int y761 = 0x7f08072f;
        @DimenRes
        public static final int y762 = 0x7f080730;
        @DimenRes
        public static final int y763 = 0x7f080731;
        @DimenRes
        public static final int y764 = 0x7f080732;
        @DimenRes
        public static final int y765 = 0x7f080733;
        @DimenRes
        public static final int y766 = 0x7f080734;
        @DimenRes
        public static final int y767 = 0x7f080735;
        @DimenRes
        public static final int y768 = 0x7f080736;
        @DimenRes
        public static final int y769 = 0x7f080737;
        @DimenRes
        public static final int y77 = 0x7f080738;
        @DimenRes
        public static final int y770 = 0x7f080739;
        @DimenRes
        public static final int y771 = 0x7f08073a;
        @DimenRes
        public static final int y772 = 0x7f08073b;
        @DimenRes
        public static final int y773 = 0x7f08073c;
        @DimenRes
        public static final int y774 = 0x7f08073d;
        @DimenRes
        public static final int y775 = 0x7f08073e;
        @DimenRes
        public static final int y776 = 0x7f08073f;
        @DimenRes
        public static final int y777 = 0x7f080740;
        @DimenRes
        public static final int y778 = 0x7f080741;
        @DimenRes
        public static final int y779 = 0x7f080742;
        @DimenRes
        public static final int y78 = 0x7f080743;
        @DimenRes
        public static final int y780 = 0x7f080744;
        @DimenRes
        public static final int y781 = 0x7f080745;
        @DimenRes
        public static final int y782 = 0x7f080746;
        @DimenRes
        public static final int y783 = 0x7f080747;
        @DimenRes
        public static final int y784 = 0x7f080748;
        @DimenRes
        public static final int y785 = 0x7f080749;
        @DimenRes
        public static final int y786 = 0x7f08074a;
        @DimenRes
        public static final int y787 = 0x7f08074b;
        @DimenRes
        public static final int y788 = 0x7f08074c;
        @DimenRes
        public static final int y789 = 0x7f08074d;
        @DimenRes
        public static final int y79 = 0x7f08074e;
        @DimenRes
        public static final int y790 = 0x7f08074f;
        @DimenRes
        public static final int y791 = 0x7f080750;
        @DimenRes
        public static final int y792 = 0x7f080751;
        @DimenRes
        public static final int y793 = 0x7f080752;
        @DimenRes
        public static final int y794 = 0x7f080753;
        @DimenRes
        public static final int y795 = 0x7f080754;
        @DimenRes
        public static final int y796 = 0x7f080755;
        @DimenRes
        public static final int y797 = 0x7f080756;
        @DimenRes
        public static final int y798 = 0x7f080757;
        @DimenRes
        public static final int y799 = 0x7f080758;
        /**
         * The same string ordering puts y8 (0x7f080759) after y799 and before y80, and y9
         * (0x7f0807c8) after y899 and before y90.
         */
        @DimenRes
        public static final int y8 = 0x7f080759;
        @DimenRes
        public static final int y80 = 0x7f08075a;
        @DimenRes
        public static final int y800 = 0x7f08075b;
        @DimenRes
        public static final int y801 = 0x7f08075c;
        @DimenRes
        public static final int y802 = 0x7f08075d;
        @DimenRes
        public static final int y803 = 0x7f08075e;
        @DimenRes
        public static final int y804 = 0x7f08075f;
        @DimenRes
        public static final int y805 = 0x7f080760;
        @DimenRes
        public static final int y806 = 0x7f080761;
        @DimenRes
        public static final int y807 = 0x7f080762;
        @DimenRes
        public static final int y808 = 0x7f080763;
        @DimenRes
        public static final int y809 = 0x7f080764;
        @DimenRes
        public static final int y81 = 0x7f080765;
        @DimenRes
        public static final int y810 = 0x7f080766;
        @DimenRes
        public static final int y811 = 0x7f080767;
        @DimenRes
        public static final int y812 = 0x7f080768;
        @DimenRes
        public static final int y813 = 0x7f080769;
        @DimenRes
        public static final int y814 = 0x7f08076a;
        @DimenRes
        public static final int y815 = 0x7f08076b;
        @DimenRes
        public static final int y816 = 0x7f08076c;
        @DimenRes
        public static final int y817 = 0x7f08076d;
        @DimenRes
        public static final int y818 = 0x7f08076e;
        @DimenRes
        public static final int y819 = 0x7f08076f;
        @DimenRes
        public static final int y82 = 0x7f080770;
        @DimenRes
        public static final int y820 = 0x7f080771;
        @DimenRes
        public static final int y821 = 0x7f080772;
        @DimenRes
        public static final int y822 = 0x7f080773;
        @DimenRes
        public static final int y823 = 0x7f080774;
        @DimenRes
        public static final int y824 = 0x7f080775;
        @DimenRes
        public static final int y825 = 0x7f080776;
        @DimenRes
        public static final int y826 = 0x7f080777;
        @DimenRes
        public static final int y827 = 0x7f080778;
        @DimenRes
        public static final int y828 = 0x7f080779;
        @DimenRes
        public static final int y829 = 0x7f08077a;
        @DimenRes
        public static final int y83 = 0x7f08077b;
        @DimenRes
        public static final int y830 = 0x7f08077c;
        @DimenRes
        public static final int y831 = 0x7f08077d;
        @DimenRes
        public static final int y832 = 0x7f08077e;
        @DimenRes
        public static final int y833 = 0x7f08077f;
        @DimenRes
        public static final int y834 = 0x7f080780;
        @DimenRes
        public static final int y835 = 0x7f080781;
        @DimenRes
        public static final int y836 = 0x7f080782;
        @DimenRes
        public static final int y837 = 0x7f080783;
        @DimenRes
        public static final int y838 = 0x7f080784;
        @DimenRes
        public static final int y839 = 0x7f080785;
        @DimenRes
        public static final int y84 = 0x7f080786;
        @DimenRes
        public static final int y840 = 0x7f080787;
        @DimenRes
        public static final int y841 = 0x7f080788;
        @DimenRes
        public static final int y842 = 0x7f080789;
        @DimenRes
        public static final int y843 = 0x7f08078a;
        @DimenRes
        public static final int y844 = 0x7f08078b;
        @DimenRes
        public static final int y845 = 0x7f08078c;
        @DimenRes
        public static final int y846 = 0x7f08078d;
        @DimenRes
        public static final int y847 = 0x7f08078e;
        @DimenRes
        public static final int y848 = 0x7f08078f;
        @DimenRes
        public static final int y849 = 0x7f080790;
        @DimenRes
        public static final int y85 = 0x7f080791;
        @DimenRes
        public static final int y850 = 0x7f080792;
        @DimenRes
        public static final int y851 = 0x7f080793;
        @DimenRes
        public static final int y852 = 0x7f080794;
        @DimenRes
        public static final int y853 = 0x7f080795;
        @DimenRes
        public static final int y854 = 0x7f080796;
        @DimenRes
        public static final int y855 = 0x7f080797;
        @DimenRes
        public static final int y856 = 0x7f080798;
        @DimenRes
        public static final int y857 = 0x7f080799;
        @DimenRes
        public static final int y858 = 0x7f08079a;
        @DimenRes
        public static final int y859 = 0x7f08079b;
        @DimenRes
        public static final int y86 = 0x7f08079c;
        @DimenRes
        public static final int y860 = 0x7f08079d;
        @DimenRes
        public static final int y861 = 0x7f08079e;
        @DimenRes
        public static final int y862 = 0x7f08079f;
        @DimenRes
        public static final int y863 = 0x7f0807a0;
        @DimenRes
        public static final int y864 = 0x7f0807a1;
        @DimenRes
        public static final int y865 = 0x7f0807a2;
        @DimenRes
        public static final int y866 = 0x7f0807a3;
        @DimenRes
        public static final int y867 = 0x7f0807a4;
        @DimenRes
        public static final int y868 = 0x7f0807a5;
        @DimenRes
        public static final int y869 = 0x7f0807a6;
        @DimenRes
        public static final int y87 = 0x7f0807a7;
        @DimenRes
        public static final int y870 = 0x7f0807a8;
        @DimenRes
        public static final int y871 = 0x7f0807a9;
        @DimenRes
        public static final int y872 = 0x7f0807aa;
        @DimenRes
        public static final int y873 = 0x7f0807ab;
        @DimenRes
        public static final int y874 = 0x7f0807ac;
        @DimenRes
        public static final int y875 = 0x7f0807ad;
        @DimenRes
        public static final int y876 = 0x7f0807ae;
        @DimenRes
        public static final int y877 = 0x7f0807af;
        @DimenRes
        public static final int y878 = 0x7f0807b0;
        @DimenRes
        public static final int y879 = 0x7f0807b1;
        @DimenRes
        public static final int y88 = 0x7f0807b2;
        @DimenRes
        public static final int y880 = 0x7f0807b3;
        @DimenRes
        public static final int y881 = 0x7f0807b4;
        @DimenRes
        public static final int y882 = 0x7f0807b5;
        @DimenRes
        public static final int y883 = 0x7f0807b6;
        @DimenRes
        public static final int y884 = 0x7f0807b7;
        @DimenRes
        public static final int y885 = 0x7f0807b8;
        @DimenRes
        public static final int y886 = 0x7f0807b9;
        @DimenRes
        public static final int y887 = 0x7f0807ba;
        @DimenRes
        public static final int y888 = 0x7f0807bb;
        @DimenRes
        public static final int y889 = 0x7f0807bc;
        @DimenRes
        public static final int y89 = 0x7f0807bd;
        @DimenRes
        public static final int y890 = 0x7f0807be;
        @DimenRes
        public static final int y891 = 0x7f0807bf;
        @DimenRes
        public static final int y892 = 0x7f0807c0;
        @DimenRes
        public static final int y893 = 0x7f0807c1;
        @DimenRes
        public static final int y894 = 0x7f0807c2;
        @DimenRes
        public static final int y895 = 0x7f0807c3;
        @DimenRes
        public static final int y896 = 0x7f0807c4;
        @DimenRes
        public static final int y897 = 0x7f0807c5;
        @DimenRes
        public static final int y898 = 0x7f0807c6;
        @DimenRes
        public static final int y899 = 0x7f0807c7;
        @DimenRes
        public static final int y9 = 0x7f0807c8;
        @DimenRes
        public static final int y90 = 0x7f0807c9;
        @DimenRes
        public static final int y900 = 0x7f0807ca;
        @DimenRes
        public static final int y901 = 0x7f0807cb;
        @DimenRes
        public static final int y902 = 0x7f0807cc;
        @DimenRes
        public static final int y903 = 0x7f0807cd;
        @DimenRes
        public static final int y904 = 0x7f0807ce;
        @DimenRes
        public static final int y905 = 0x7f0807cf;
        @DimenRes
        public static final int y906 = 0x7f0807d0;
        @DimenRes
        public static final int y907 = 0x7f0807d1;
        @DimenRes
        public static final int y908 = 0x7f0807d2;
        @DimenRes
        public static final int y909 = 0x7f0807d3;
        @DimenRes
        public static final int y91 = 0x7f0807d4;
        @DimenRes
        public static final int y910 = 0x7f0807d5;
        @DimenRes
        public static final int y911 = 0x7f0807d6;
        @DimenRes
        public static final int y912 = 0x7f0807d7;
        @DimenRes
        public static final int y913 = 0x7f0807d8;
        @DimenRes
        public static final int y914 = 0x7f0807d9;
        @DimenRes
        public static final int y915 = 0x7f0807da;
        @DimenRes
        public static final int y916 = 0x7f0807db;
        @DimenRes
        public static final int y917 = 0x7f0807dc;
        @DimenRes
        public static final int y918 = 0x7f0807dd;
        @DimenRes
        public static final int y919 = 0x7f0807de;
        @DimenRes
        public static final int y92 = 0x7f0807df;
        @DimenRes
        public static final int y920 = 0x7f0807e0;
        @DimenRes
        public static final int y921 = 0x7f0807e1;
        @DimenRes
        public static final int y922 = 0x7f0807e2;
        @DimenRes
        public static final int y923 = 0x7f0807e3;
        @DimenRes
        public static final int y924 = 0x7f0807e4;
        @DimenRes
        public static final int y925 = 0x7f0807e5;
        @DimenRes
        public static final int y926 = 0x7f0807e6;
        @DimenRes
        public static final int y927 = 0x7f0807e7;
        @DimenRes
        public static final int y928 = 0x7f0807e8;
        @DimenRes
        public static final int y929 = 0x7f0807e9;
        @DimenRes
        public static final int y93 = 0x7f0807ea;
        @DimenRes
        public static final int y930 = 0x7f0807eb;
        @DimenRes
        public static final int y931 = 0x7f0807ec;
        @DimenRes
        public static final int y932 = 0x7f0807ed;
        @DimenRes
        public static final int y933 = 0x7f0807ee;
        @DimenRes
        public static final int y934 = 0x7f0807ef;
        @DimenRes
        public static final int y935 = 0x7f0807f0;
        @DimenRes
        public static final int y936 = 0x7f0807f1;
        @DimenRes
        public static final int y937 = 0x7f0807f2;
        @DimenRes
        public static final int y938 = 0x7f0807f3;
        @DimenRes
        public static final int y939 = 0x7f0807f4;
        @DimenRes
        public static final int y94 = 0x7f0807f5;
        @DimenRes
        public static final int y940 = 0x7f0807f6;
        @DimenRes
        public static final int y941 = 0x7f0807f7;
        @DimenRes
        public static final int y942 = 0x7f0807f8;
        @DimenRes
        public static final int y943 = 0x7f0807f9;
        @DimenRes
        public static final int y944 = 0x7f0807fa;
        @DimenRes
        public static final int y945 = 0x7f0807fb;
        @DimenRes
        public static final int y946 = 0x7f0807fc;
        @DimenRes
        public static final int y947 = 0x7f0807fd;
        @DimenRes
        public static final int y948 = 0x7f0807fe;
        @DimenRes
        public static final int y949 = 0x7f0807ff;
        @DimenRes
        public static final int y95 = 0x7f080800;
        @DimenRes
        public static final int y950 = 0x7f080801;
        @DimenRes
        public static final int y951 = 0x7f080802;
        @DimenRes
        public static final int y952 = 0x7f080803;
        @DimenRes
        public static final int y953 = 0x7f080804;
        @DimenRes
        public static final int y954 = 0x7f080805;
        @DimenRes
        public static final int y955 = 0x7f080806;
        @DimenRes
        public static final int y956 = 0x7f080807;
        @DimenRes
        public static final int y957 = 0x7f080808;
        @DimenRes
        public static final int y958 = 0x7f080809;
        @DimenRes
        public static final int y959 = 0x7f08080a;
        @DimenRes
        public static final int y96 = 0x7f08080b;
        @DimenRes
        public static final int y960 = 0x7f08080c;
        @DimenRes
        public static final int y961 = 0x7f08080d;
        @DimenRes
        public static final int y962 = 0x7f08080e;
        @DimenRes
        public static final int y963 = 0x7f08080f;
        @DimenRes
        public static final int y964 = 0x7f080810;
        @DimenRes
        public static final int y965 = 0x7f080811;
        @DimenRes
        public static final int y966 = 0x7f080812;
        @DimenRes
        public static final int y967 = 0x7f080813;
        @DimenRes
        public static final int y968 = 0x7f080814;
        @DimenRes
        public static final int y969 = 0x7f080815;
        @DimenRes
        public static final int y97 = 0x7f080816;
        @DimenRes
        public static final int y970 = 0x7f080817;
        @DimenRes
        public static final int y971 = 0x7f080818;
        @DimenRes
        public static final int y972 = 0x7f080819;
        @DimenRes
        public static final int y973 = 0x7f08081a;
        @DimenRes
        public static final int y974 = 0x7f08081b;
        @DimenRes
        public static final int y975 = 0x7f08081c;
        @DimenRes
        public static final int y976 = 0x7f08081d;
        @DimenRes
        public static final int y977 = 0x7f08081e;
        @DimenRes
        public static final int y978 = 0x7f08081f;
        @DimenRes
        public static final int y979 = 0x7f080820;
        @DimenRes
        public static final int y98 = 0x7f080821;
        @DimenRes
        public static final int y980 = 0x7f080822;
        @DimenRes
        public static final int y981 = 0x7f080823;
        @DimenRes
        public static final int y982 = 0x7f080824;
        @DimenRes
        public static final int y983 = 0x7f080825;
        @DimenRes
        public static final int y984 = 0x7f080826;
        @DimenRes
        public static final int y985 = 0x7f080827;
        @DimenRes
        public static final int y986 = 0x7f080828;
        @DimenRes
        public static final int y987 = 0x7f080829;
        @DimenRes
        public static final int y988 = 0x7f08082a;
        @DimenRes
        public static final int y989 = 0x7f08082b;
        @DimenRes
        public static final int y99 = 0x7f08082c;
        @DimenRes
        public static final int y990 = 0x7f08082d;
        @DimenRes
        public static final int y991 = 0x7f08082e;
        @DimenRes
        public static final int y992 = 0x7f08082f;
        @DimenRes
        public static final int y993 = 0x7f080830;
        @DimenRes
        public static final int y994 = 0x7f080831;
        @DimenRes
        public static final int y995 = 0x7f080832;
        @DimenRes
        public static final int y996 = 0x7f080833;
        @DimenRes
        public static final int y997 = 0x7f080834;
        @DimenRes
        public static final int y998 = 0x7f080835;
        @DimenRes
        public static final int y999 = 0x7f080836;

    }
}

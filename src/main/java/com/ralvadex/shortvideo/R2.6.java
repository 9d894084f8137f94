package com.ralvadex.shortvideo;

import android.support.annotation.AnimRes;
import android.support.annotation.AttrRes;

// Generated resource identifiers for attributes and animations.
public final class R2 {
    /**
     * Each field is a static final int literal, which makes it a compile-time constant. javac
     * copies the number into every class that reads it, so a changed value only reaches those
     * classes after they are recompiled.
     */
    public static final class attr {
        /**
         * Android resource IDs use the layout 0xPPTTEEEE: package byte, type byte, then a 16-bit
         * entry index. Every attribute here has package 0x7f and type 0x04, so attributes differ
         * only in the low half.
         */
        @AttrRes
        public static final int base_backText = 0x7f040001;
        /**
         * The fields are sorted by name, and their entry indices rise by one from 0x0001 to 0x003e
         * with no gaps. Inserting or renaming an attribute would shift every later value, so
         * callers should use the field, never a copied number.
         */
        @AttrRes
        public static final int base_canBack = 0x7f040002;
        @AttrRes
        public static final int base_moreText = 0x7f040003;
        @AttrRes
        public static final int base_titleText = 0x7f040004;
        @AttrRes
        public static final int nameColor = 0x7f040005;
        @AttrRes
        public static final int needAlignCenter = 0x7f040006;
        @AttrRes
        public static final int neesWhite = 0x7f040007;
        @AttrRes
        public static final int publish_image_betaAngle = 0x7f040008;
        @AttrRes
        public static final int publish_image_circleWidth = 0x7f040009;
        @AttrRes
        public static final int publish_leftThumbDrawable = 0x7f04000a;
        @AttrRes
        public static final int publish_leftThumbIndex = 0x7f04000b;
        @AttrRes
        public static final int publish_lineColor = 0x7f04000c;
        @AttrRes
        public static final int publish_lineHeight = 0x7f04000d;
        @AttrRes
        public static final int publish_maskColor = 0x7f04000e;
        @AttrRes
        public static final int publish_midThumbDrawable = 0x7f04000f;
        @AttrRes
        public static final int publish_rightThumbDrawable = 0x7f040010;
        @AttrRes
        public static final int publish_rightThumbIndex = 0x7f040011;
        @AttrRes
        public static final int publish_rs_backgroundColor = 0x7f040012;
        @AttrRes
        public static final int publish_rs_pointerBackground = 0x7f040013;
        @AttrRes
        public static final int publish_rs_progress = 0x7f040014;
        @AttrRes
        public static final int publish_rs_progressColor = 0x7f040015;
        @AttrRes
        public static final int publish_thumbWidth = 0x7f040016;
        @AttrRes
        public static final int publish_tickCount = 0x7f040017;
        @AttrRes
        public static final int shortvideo_aiv_BoarderColor = 0x7f040018;
        @AttrRes
        public static final int shortvideo_aiv_BoarderWidth = 0x7f040019;
        @AttrRes
        public static final int shortvideo_aiv_CornerRadius = 0x7f04001a;
        @AttrRes
        public static final int shortvideo_aiv_TextColor = 0x7f04001b;
        @AttrRes
        public static final int shortvideo_aiv_TextMaskRatio = 0x7f04001c;
        @AttrRes
        public static final int shortvideo_aiv_TextSizeRatio = 0x7f04001d;
        @AttrRes
        public static final int shortvideo_autoPlaying = 0x7f04001e;
        @AttrRes
        public static final int shortvideo_betaAngle = 0x7f04001f;
        @AttrRes
        public static final int shortvideo_centerScale = 0x7f040020;
        @AttrRes
        public static final int shortvideo_circleWidth = 0x7f040021;
        @AttrRes
        public static final int shortvideo_firstColor = 0x7f040022;
        @AttrRes
        public static final int shortvideo_indicatorGravity = 0x7f040023;
        @AttrRes
        public static final int shortvideo_indicatorMarginBottom = 0x7f040024;
        @AttrRes
        public static final int shortvideo_indicatorMarginLeft = 0x7f040025;
        @AttrRes
        public static final int shortvideo_indicatorMarginRight = 0x7f040026;
        @AttrRes
        public static final int shortvideo_indicatorSelectedSrc = 0x7f040027;
        @AttrRes
        public static final int shortvideo_indicatorSpace = 0x7f040028;
        @AttrRes
        public static final int shortvideo_indicatorUnselectedSrc = 0x7f040029;
        @AttrRes
        public static final int shortvideo_indicator_color = 0x7f04002a;
        @AttrRes
        public static final int shortvideo_indicator_h = 0x7f04002b;
        @AttrRes
        public static final int shortvideo_indicator_height = 0x7f04002c;
        @AttrRes
        public static final int shortvideo_indicator_width = 0x7f04002d;
        @AttrRes
        public static final int shortvideo_interval = 0x7f04002e;
        @AttrRes
        public static final int shortvideo_itemSpace = 0x7f04002f;
        @AttrRes
        public static final int shortvideo_loading_color = 0x7f040030;
        @AttrRes
        public static final int shortvideo_max_lines = 0x7f040031;
        @AttrRes
        public static final int shortvideo_moveSpeed = 0x7f040032;
        @AttrRes
        public static final int shortvideo_orientation = 0x7f040033;
        @AttrRes
        public static final int shortvideo_progress_color = 0x7f040034;
        @AttrRes
        public static final int shortvideo_progress_radius = 0x7f040035;
        @AttrRes
        public static final int shortvideo_progress_width = 0x7f040036;
        @AttrRes
        public static final int shortvideo_radius = 0x7f040037;
        @AttrRes
        public static final int shortvideo_recycler_radius = 0x7f040038;
        @AttrRes
        public static final int shortvideo_round_progress_color = 0x7f040039;
        @AttrRes
        public static final int shortvideo_round_progress_radius = 0x7f04003a;
        @AttrRes
        public static final int shortvideo_round_progress_width = 0x7f04003b;
        @AttrRes
        public static final int shortvideo_secondColor = 0x7f04003c;
        @AttrRes
        public static final int shortvideo_showIndicator = 0x7f04003d;
        @AttrRes
        public static final int textSize = 0x7f04003e;
    }
    /**
     * Animations share package 0x7f but use type byte 0x01. An anim ID therefore never equals an
     * attr ID, even with the same entry index: do_nothing is 0x7f010001 while base_backText is
     * 0x7f040001.
     */
    public static final class anim {
        @AnimRes
        public static final int do_nothing = 0x7f010001;
        @AnimRes
        public static final int interaction_base_push_up_in_300 = 0x7f010002;
        @AnimRes
        public static final int interaction_base_push_up_out_300 = 0x7f010003;
        @AnimRes
        public static final int interaction_load_progress_animation = 0x7f010004;
        @AnimRes
        public static final int push_up_in_300 = 0x7f010005;
        @AnimRes
        public static final int push_up_out_300 = 0x7f010006;
        @AnimRes
        public static final int slide_down_enter = 0x7f010007;
        @AnimRes
        public static final int slide_down_exit = 0x7f010008;
        @AnimRes
        public static final int slide_right_in = 0x7f010009;
        @AnimRes
        public static final int slide_right_out = 0x7f01000a;
        @AnimRes
        public static final int slide_up_enter = 0x7f01000b;
        @AnimRes
        public static final int slide_up_exit = 0x7f01000c;
        @AnimRes
        public static final int stack_pop = 0x7f01000d;
        /**
         * stack_push ends the run at entry 0x000e, fourteen animations numbered in name order like
         * the attributes above.
         */
        @AnimRes
        public static final int stack_push = 0x7f01000e;
    }
}

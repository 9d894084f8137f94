package com.ralvadex.interaction;

import android.support.annotation.AttrRes;

/**
 * Every field is a static final int, so each value is a compile-time constant and can be used in
 * annotation arguments and switch cases.
 */
public final class R2 {
    /**
     * Ids follow the Android 0xPPTTEEEE layout: package 0x7f, type 0x04, then the entry index. For
     * example, 0x7f04000a is entry 10 of this type. Entries here run without gaps from 0x0001 to
     * 0x002d.
     */
    public static final class attr {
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
        /**
         * Each evaluation_* attribute has its own id, separate from the base_* attribute of the
         * same suffix. Reading one in place of the other returns a different styled value.
         */
        @AttrRes
        public static final int interaction_evaluation_clickable = 0x7f040014;
        @AttrRes
        public static final int interaction_evaluation_max_select = 0x7f040015;
        @AttrRes
        public static final int interaction_evaluation_radius_isall = 0x7f040016;
        @AttrRes
        public static final int interaction_evaluation_riv_border_color = 0x7f040017;
        @AttrRes
        public static final int interaction_evaluation_riv_border_width = 0x7f040018;
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius = 0x7f040019;
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_bottom_left = 0x7f04001a;
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_bottom_right = 0x7f04001b;
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_top_left = 0x7f04001c;
        @AttrRes
        public static final int interaction_evaluation_riv_corner_radius_top_right = 0x7f04001d;
        @AttrRes
        public static final int interaction_evaluation_riv_mutate_background = 0x7f04001e;
        @AttrRes
        public static final int interaction_evaluation_riv_oval = 0x7f04001f;
        @AttrRes
        public static final int interaction_evaluation_riv_tile_mode = 0x7f040020;
        @AttrRes
        public static final int interaction_evaluation_riv_tile_mode_x = 0x7f040021;
        @AttrRes
        public static final int interaction_evaluation_riv_tile_mode_y = 0x7f040022;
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
        @AttrRes
        public static final int interaction_evaluation_stepSize = 0x7f04002a;
        @AttrRes
        public static final int interaction_evaluation_tag_gravity = 0x7f04002b;
        /**
         * This id is distinct from interaction_evaluation_max_select. If two names shared a value,
         * lookups by either name would resolve to the same attribute.
         */
        @AttrRes
        public static final int interaction_max_select = 0x7f04002c;
        @AttrRes
        public static final int interaction_tag_gravity = 0x7f04002d;
    }
}

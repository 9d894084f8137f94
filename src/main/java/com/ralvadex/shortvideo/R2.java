/*
 * Holds int constants that name Android resources, grouped into one nested class per resource
 * kind: view ids, dimensions, drawables, colors, theme attributes and animations. Every field is
 * static final with a constant initializer, so Java treats it as a compile-time constant: it can
 * appear in annotation elements and switch case labels, and its value is copied into each class
 * that refers to it when that class compiles. The support annotation on each field lets Android
 * lint flag an int of one resource kind passed where another kind is expected, but nothing checks
 * the values at runtime. Within each nested class the values increase in ASCII order of the field
 * names. There are no methods and no mutable state, so no call order matters.
 */
package com.ralvadex.shortvideo;

import android.support.annotation.IdRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.ColorRes;
import android.support.annotation.AnimRes;
import android.support.annotation.AttrRes;

/**
 * Top-level holder with only nested classes and no fields or methods of its own. Being final it
 * cannot be subclassed, and it has no state. Callers reach a value as R2.kind.name, and because
 * every field is a compile-time constant, editing a value here has no effect on an already
 * compiled caller until that caller is rebuilt.
 */
public final class R2 {
    /**
     * View ids for use wherever the framework expects an id, such as findViewById, layout rules or
     * view tags. Each value shares the 0x7f0c upper half, so only the low 16 bits differ between
     * entries. They run from 0x7f0c0001 upward in steps of one, following ASCII order of the
     * names. An id only finds a view if that view was inflated or created with the same int;
     * findViewById returns null when no view in the hierarchy carries it.
     */
    public static final class id {
        /**
         * Names beginning with an uppercase letter come first because ASCII puts 'A'..'Z' before
         * 'a'..'z'. That is why this entry holds the lowest id, 0x7f0c0001, even though most
         * lowercase names sort earlier in a case-blind order.
         */
        @IdRes
        public static final int FirstGradePicker = 0x7f0c0001;
        @IdRes
        public static final int TextSeekBarValue = 0x7f0c0002;
        /**
         * Used as spelled; the field name is a Java identifier and must match the resource name
         * exactly, so changing its spelling here without changing the resource breaks the link
         * between name and value.
         */
        @IdRes
        public static final int ThirdGradle_seekbar = 0x7f0c0003;
        /**
         * The first lowercase name. Its value, 0x7f0c0004, follows the three capitalized entries
         * directly, which shows the ordering is plain code-point order rather than
         * case-insensitive.
         */
        @IdRes
        public static final int back_tv = 0x7f0c0004;
        @IdRes
        public static final int banner_view = 0x7f0c0005;
        @IdRes
        public static final int bgm_tv_name = 0x7f0c0006;
        @IdRes
        public static final int bgm_voice = 0x7f0c0007;
        @IdRes
        public static final int bottom_loading = 0x7f0c0008;
        /**
         * Holds its own id like every other entry. Two views in one layout can share an id, but
         * findViewById then returns whichever it meets first, so a shared id is only safe for
         * views in separate hierarchies.
         */
        @IdRes
        public static final int bp_refresh = 0x7f0c0009;
        @IdRes
        public static final int bt_music = 0x7f0c000a;
        @IdRes
        public static final int btn_auto_search = 0x7f0c000b;
        @IdRes
        public static final int btn_beauty = 0x7f0c000c;
        /**
         * Distinct from confirm_btn further down (0x7f0c000d here, 0x7f0c0032 there). The words
         * are the same but the ints differ, so a lookup with the wrong one returns a different
         * view or null, and the compiler cannot catch the mix-up.
         */
        @IdRes
        public static final int btn_confirm = 0x7f0c000d;
        @IdRes
        public static final int btn_cut = 0x7f0c000e;
        @IdRes
        public static final int btn_delete_last_part = 0x7f0c000f;
        @IdRes
        public static final int btn_filter = 0x7f0c0010;
        @IdRes
        public static final int btn_gif_play = 0x7f0c0011;
        @IdRes
        public static final int btn_more = 0x7f0c0012;
        @IdRes
        public static final int btn_music = 0x7f0c0013;
        @IdRes
        public static final int btn_relate_gif_play = 0x7f0c0014;
        /**
         * The reverb button ids are consecutive: btn_reverb_1 is 0x7f0c0015 through btn_reverb_6
         * at 0x7f0c001a, then btn_reverb_default at 0x7f0c001b because 'd' sorts after '6'. Any
         * code that reaches one of these by adding an offset to another relies on that adjacency,
         * which nothing here guarantees if names are added or removed.
         */
        @IdRes
        public static final int btn_reverb_1 = 0x7f0c0015;
        @IdRes
        public static final int btn_reverb_2 = 0x7f0c0016;
        @IdRes
        public static final int btn_reverb_3 = 0x7f0c0017;
        @IdRes
        public static final int btn_reverb_4 = 0x7f0c0018;
        @IdRes
        public static final int btn_reverb_5 = 0x7f0c0019;
        @IdRes
        public static final int btn_reverb_6 = 0x7f0c001a;
        /**
         * Sorts last among the reverb ids, so its value is one above btn_reverb_6 even though it
         * is not part of the numbered run.
         */
        @IdRes
        public static final int btn_reverb_default = 0x7f0c001b;
        /**
         * The background-music controls keep the btn_ prefix and therefore sit among the other
         * buttons, not next to bgm_tv_name and bgm_voice, which sort earlier under 'b'-'g'.
         */
        @IdRes
        public static final int btn_select_bgm = 0x7f0c001c;
        @IdRes
        public static final int btn_stop_bgm = 0x7f0c001d;
        @IdRes
        public static final int btn_switch_camera = 0x7f0c001e;
        @IdRes
        public static final int btn_switch_cutdown = 0x7f0c001f;
        @IdRes
        public static final int btn_switch_speed = 0x7f0c0020;
        @IdRes
        public static final int btn_torch = 0x7f0c0021;
        /**
         * One of several cancel ids: cancel_btn, confirm_tv_cancel, interaction_tv_cancel,
         * time_tv_cancel and tv_cancel each hold a different int. Each must match the id given to
         * the view in its own layout, so the choice depends on which layout was inflated.
         */
        @IdRes
        public static final int cancel_btn = 0x7f0c0022;
        @IdRes
        public static final int card_view = 0x7f0c0023;
        /**
         * Placement entry. left and right live far from it in the list because ordering is by name
         * alone; their values (0x7f0c0092 and 0x7f0c00c3) say nothing about position on screen.
         */
        @IdRes
        public static final int center = 0x7f0c0024;
        @IdRes
        public static final int chose_rv_music = 0x7f0c0025;
        @IdRes
        public static final int civ_user = 0x7f0c0026;
        @IdRes
        public static final int cl_content = 0x7f0c0027;
        /**
         * A comment-area container id. The comment_* entries that follow (bar, container, content,
         * hint, like, name, portrait, time) are grouped only by their shared prefix, not by any
         * link in this code.
         */
        @IdRes
        public static final int cl_relate_comment = 0x7f0c0028;
        @IdRes
        public static final int comment_bar = 0x7f0c0029;
        /**
         * Separate from container_smart further down; the longer name sorts earlier under 'co-m'
         * and so gets the lower value, 0x7f0c002a against 0x7f0c0038.
         */
        @IdRes
        public static final int comment_container_smart = 0x7f0c002a;
        @IdRes
        public static final int comment_content = 0x7f0c002b;
        @IdRes
        public static final int comment_hint = 0x7f0c002c;
        @IdRes
        public static final int comment_like = 0x7f0c002d;
        @IdRes
        public static final int comment_name = 0x7f0c002e;
        @IdRes
        public static final int comment_portrait = 0x7f0c002f;
        @IdRes
        public static final int comment_time = 0x7f0c0030;
        @IdRes
        public static final int compose_record_btn = 0x7f0c0031;
        /**
         * See btn_confirm above: same words, different int. Views that use one cannot be found
         * with the other.
         */
        @IdRes
        public static final int confirm_btn = 0x7f0c0032;
        /**
         * The confirm_ group holds a checkbox, an edit field and three text views whose ids run
         * consecutively from 0x7f0c0033 to 0x7f0c0037 because their names share the prefix.
         */
        @IdRes
        public static final int confirm_checkbox = 0x7f0c0033;
        @IdRes
        public static final int confirm_et_content = 0x7f0c0034;
        @IdRes
        public static final int confirm_tv_cancel = 0x7f0c0035;
        @IdRes
        public static final int confirm_tv_done = 0x7f0c0036;
        @IdRes
        public static final int confirm_tv_title = 0x7f0c0037;
        @IdRes
        public static final int container_smart = 0x7f0c0038;
        @IdRes
        public static final int countdown_view = 0x7f0c0039;
        @IdRes
        public static final int divider = 0x7f0c003a;
        /**
         * The editer_ entries are used with that spelling; a lookup written as "editor" would not
         * compile against this class.
         */
        @IdRes
        public static final int editer_fl_container = 0x7f0c003b;
        @IdRes
        public static final int editer_fl_video = 0x7f0c003c;
        @IdRes
        public static final int editer_iv_close = 0x7f0c003d;
        @IdRes
        public static final int editer_tools_view = 0x7f0c003e;
        @IdRes
        public static final int editer_tv_save = 0x7f0c003f;
        @IdRes
        public static final int editer_video_progress_view = 0x7f0c0040;
        @IdRes
        public static final int editer_vp_image_preview = 0x7f0c0041;
        @IdRes
        public static final int et_share = 0x7f0c0042;
        @IdRes
        public static final int fab_publish = 0x7f0c0043;
        @IdRes
        public static final int filter_image = 0x7f0c0044;
        @IdRes
        public static final int filter_rv_list = 0x7f0c0045;
        /**
         * first_btn, second_btn and third_btn are not adjacent (0x7f0c0046, 0x7f0c00d4,
         * 0x7f0c00ea) because they sort under different letters; their numbers say nothing about
         * order on screen.
         */
        @IdRes
        public static final int first_btn = 0x7f0c0046;
        @IdRes
        public static final int fl_content = 0x7f0c0047;
        @IdRes
        public static final int fl_title = 0x7f0c0048;
        @IdRes
        public static final int fl_video = 0x7f0c0049;
        @IdRes
        public static final int frame_parent = 0x7f0c004a;
        /**
         * A layout guideline still needs an id when other views constrain to it; the int here is
         * what a constraint refers to.
         */
        @IdRes
        public static final int guideline3 = 0x7f0c004b;
        @IdRes
        public static final int hot_loading_content = 0x7f0c004c;
        @IdRes
        public static final int id_expand_textview = 0x7f0c004d;
        @IdRes
        public static final int id_source_textview = 0x7f0c004e;
        /**
         * Separate from video_view near the end of the list; the two names do not share an int.
         */
        @IdRes
        public static final int ijk_video_view = 0x7f0c004f;
        @IdRes
        public static final int il_header = 0x7f0c0050;
        @IdRes
        public static final int img_base = 0x7f0c0051;
        /**
         * A checkbox id. The int carries no widget type, so the type at a lookup comes only from
         * the caller's cast or generic, and a wrong cast fails at runtime.
         */
        @IdRes
        public static final int indicator_local_cb = 0x7f0c0052;
        /**
         * Start of the interaction_ prefix run, which is contiguous from 0x7f0c0053 to 0x7f0c006e
         * because every name in it begins with the same word.
         */
        @IdRes
        public static final int interaction_ad_car_sub_tv = 0x7f0c0053;
        @IdRes
        public static final int interaction_ad_car_tv = 0x7f0c0054;
        @IdRes
        public static final int interaction_ad_chuchuang_fl = 0x7f0c0055;
        @IdRes
        public static final int interaction_ad_close_iv = 0x7f0c0056;
        @IdRes
        public static final int interaction_ad_sign_tv = 0x7f0c0057;
        @IdRes
        public static final int interaction_ad_title_tv = 0x7f0c0058;
        @IdRes
        public static final int interaction_backcamera = 0x7f0c0059;
        @IdRes
        public static final int interaction_car_close_iv = 0x7f0c005a;
        @IdRes
        public static final int interaction_car_icon_iv = 0x7f0c005b;
        @IdRes
        public static final int interaction_desc_fl = 0x7f0c005c;
        @IdRes
        public static final int interaction_down_iv = 0x7f0c005d;
        @IdRes
        public static final int interaction_down_pb = 0x7f0c005e;
        @IdRes
        public static final int interaction_down_state_tv = 0x7f0c005f;
        @IdRes
        public static final int interaction_fl = 0x7f0c0060;
        /**
         * The _save and _back ids in this group are different views from iv_back and tv_save_draft
         * elsewhere in the list.
         */
        @IdRes
        public static final int interaction_fl_save = 0x7f0c0061;
        @IdRes
        public static final int interaction_iv_back = 0x7f0c0062;
        @IdRes
        public static final int interaction_iv_price = 0x7f0c0063;
        @IdRes
        public static final int interaction_line1 = 0x7f0c0064;
        @IdRes
        public static final int interaction_line2 = 0x7f0c0065;
        @IdRes
        public static final int interaction_loading_view = 0x7f0c0066;
        @IdRes
        public static final int interaction_person_loading_view = 0x7f0c0067;
        @IdRes
        public static final int interaction_topic_close_iv = 0x7f0c0068;
        @IdRes
        public static final int interaction_tv_bottom_title = 0x7f0c0069;
        @IdRes
        public static final int interaction_tv_cancel = 0x7f0c006a;
        @IdRes
        public static final int interaction_tv_phone = 0x7f0c006b;
        @IdRes
        public static final int interaction_tv_return_editor = 0x7f0c006c;
        @IdRes
        public static final int interaction_tv_title = 0x7f0c006d;
        /**
         * Last of the interaction_ run at 0x7f0c006e; iv_album directly after it starts the
         * image-view names.
         */
        @IdRes
        public static final int interaction_viewtop = 0x7f0c006e;
        /**
         * Start of the iv_ run of image-view names, contiguous from 0x7f0c006f to 0x7f0c008c.
         */
        @IdRes
        public static final int iv_album = 0x7f0c006f;
        @IdRes
        public static final int iv_author = 0x7f0c0070;
        /**
         * civ_user, iv_author and iv_avatar are three separate ids; a layout that shows one
         * picture still uses only whichever id it declared.
         */
        @IdRes
        public static final int iv_avatar = 0x7f0c0071;
        @IdRes
        public static final int iv_back = 0x7f0c0072;
        @IdRes
        public static final int iv_base = 0x7f0c0073;
        @IdRes
        public static final int iv_bindcar = 0x7f0c0074;
        @IdRes
        public static final int iv_car_thumb = 0x7f0c0075;
        @IdRes
        public static final int iv_close = 0x7f0c0076;
        @IdRes
        public static final int iv_confirm = 0x7f0c0077;
        @IdRes
        public static final int iv_cover = 0x7f0c0078;
        @IdRes
        public static final int iv_end_view = 0x7f0c0079;
        @IdRes
        public static final int iv_follow = 0x7f0c007a;
        @IdRes
        public static final int iv_hot_back = 0x7f0c007b;
        @IdRes
        public static final int iv_hot_comments_close = 0x7f0c007c;
        @IdRes
        public static final int iv_image = 0x7f0c007d;
        @IdRes
        public static final int iv_legalize = 0x7f0c007e;
        @IdRes
        public static final int iv_no_bgm = 0x7f0c007f;
        /**
         * tv_pause and iv_play are separate ids in separate runs; nothing here pairs them.
         */
        @IdRes
        public static final int iv_play = 0x7f0c0080;
        @IdRes
        public static final int iv_publish = 0x7f0c0081;
        @IdRes
        public static final int iv_record = 0x7f0c0082;
        @IdRes
        public static final int iv_select = 0x7f0c0083;
        @IdRes
        public static final int iv_share = 0x7f0c0084;
        @IdRes
        public static final int iv_slider = 0x7f0c0085;
        @IdRes
        public static final int iv_start_view = 0x7f0c0086;
        @IdRes
        public static final int iv_success = 0x7f0c0087;
        /**
         * iv_top_image sorts before iv_top_image_item because a shorter name that is a prefix of a
         * longer one comes first in ASCII order, so the values are 0x7f0c0088 and 0x7f0c0089.
         */
        @IdRes
        public static final int iv_top_image = 0x7f0c0088;
        @IdRes
        public static final int iv_top_image_item = 0x7f0c0089;
        @IdRes
        public static final int iv_topic = 0x7f0c008a;
        @IdRes
        public static final int iv_video = 0x7f0c008b;
        @IdRes
        public static final int iv_video_progress_thumbnail = 0x7f0c008c;
        /**
         * The joiner_ pair sits between the iv_ and layout entries because 'j' falls between 'i'
         * and 'l'.
         */
        @IdRes
        public static final int joiner_pb_loading = 0x7f0c008d;
        @IdRes
        public static final int joiner_tv_msg = 0x7f0c008e;
        /**
         * Uppercase letters in the middle of a name also sort before '_', so layoutAudioControl
         * and layoutSeekBar come before layout_progress.
         */
        @IdRes
        public static final int layoutAudioControl = 0x7f0c008f;
        @IdRes
        public static final int layoutSeekBar = 0x7f0c0090;
        @IdRes
        public static final int layout_progress = 0x7f0c0091;
        /**
         * Placement entry; see center above.
         */
        @IdRes
        public static final int left = 0x7f0c0092;
        @IdRes
        public static final int line_left = 0x7f0c0093;
        @IdRes
        public static final int line_top = 0x7f0c0094;
        /**
         * Start of the ll_ run of linear-layout names, contiguous from 0x7f0c0095 to 0x7f0c00a5.
         */
        @IdRes
        public static final int ll_background_img = 0x7f0c0095;
        @IdRes
        public static final int ll_content = 0x7f0c0096;
        @IdRes
        public static final int ll_cuter_content = 0x7f0c0097;
        @IdRes
        public static final int ll_dots = 0x7f0c0098;
        @IdRes
        public static final int ll_empty = 0x7f0c0099;
        @IdRes
        public static final int ll_footer = 0x7f0c009a;
        @IdRes
        public static final int ll_indicator = 0x7f0c009b;
        @IdRes
        public static final int ll_music = 0x7f0c009c;
        @IdRes
        public static final int ll_name = 0x7f0c009d;
        @IdRes
        public static final int ll_operate = 0x7f0c009e;
        @IdRes
        public static final int ll_origin = 0x7f0c009f;
        @IdRes
        public static final int ll_record = 0x7f0c00a0;
        @IdRes
        public static final int ll_relate_car = 0x7f0c00a1;
        @IdRes
        public static final int ll_relate_huodong = 0x7f0c00a2;
        @IdRes
        public static final int ll_soundtrack = 0x7f0c00a3;
        @IdRes
        public static final int ll_title = 0x7f0c00a4;
        @IdRes
        public static final int ll_topic = 0x7f0c00a5;
        /**
         * lly_ names sort after every ll_ name because 'y' has a higher code point than '_'.
         */
        @IdRes
        public static final int lly_car = 0x7f0c00a6;
        @IdRes
        public static final int lly_info_part = 0x7f0c00a7;
        @IdRes
        public static final int lly_progress_txt = 0x7f0c00a8;
        /**
         * Animation-view ids; lottie_slide_up comes before lottie_view because 's' precedes 'v'.
         */
        @IdRes
        public static final int lottie_slide_up = 0x7f0c00a9;
        @IdRes
        public static final int lottie_view = 0x7f0c00aa;
        /**
         * Menu item ids share this id space with view ids; a menu click handler compares the
         * clicked item's id against these ints.
         */
        @IdRes
        public static final int menu_more = 0x7f0c00ab;
        @IdRes
        public static final int menu_return = 0x7f0c00ac;
        @IdRes
        public static final int message = 0x7f0c00ad;
        @IdRes
        public static final int middle_view = 0x7f0c00ae;
        /**
         * Ends in _key rather than naming a widget; like any id here it is just a unique int,
         * usable wherever the framework accepts a resource id.
         */
        @IdRes
        public static final int model_key = 0x7f0c00af;
        @IdRes
        public static final int msg_tv = 0x7f0c00b0;
        @IdRes
        public static final int music_item_selected = 0x7f0c00b1;
        @IdRes
        public static final int my_viewpager = 0x7f0c00b2;
        @IdRes
        public static final int navigation_view = 0x7f0c00b3;
        @IdRes
        public static final int neutral_btn = 0x7f0c00b4;
        @IdRes
        public static final int news_progress_bar = 0x7f0c00b5;
        @IdRes
        public static final int news_tv_video_duration = 0x7f0c00b6;
        @IdRes
        public static final int news_tv_video_progress = 0x7f0c00b7;
        /**
         * Another _key entry; its value, 0x7f0c00b8, differs from model_key, so the two never
         * collide when used side by side.
         */
        @IdRes
        public static final int position_key = 0x7f0c00b8;
        @IdRes
        public static final int progress_audio = 0x7f0c00b9;
        @IdRes
        public static final int progress_image = 0x7f0c00ba;
        @IdRes
        public static final int progress_img = 0x7f0c00bb;
        /**
         * The record_ pair holds the recording container and its progress view; they are adjacent
         * only because of their shared prefix.
         */
        @IdRes
        public static final int record_fl_container = 0x7f0c00bc;
        @IdRes
        public static final int record_progress_view = 0x7f0c00bd;
        /**
         * recycler_view precedes recycler_view_all_comments and recycler_view_hot_comments since
         * it is a prefix of both; three lists on one screen need these three distinct ints.
         */
        @IdRes
        public static final int recycler_view = 0x7f0c00be;
        @IdRes
        public static final int recycler_view_all_comments = 0x7f0c00bf;
        @IdRes
        public static final int recycler_view_hot_comments = 0x7f0c00c0;
        @IdRes
        public static final int refresh_layout = 0x7f0c00c1;
        @IdRes
        public static final int relate_content = 0x7f0c00c2;
        /**
         * Placement entry; see center above.
         */
        @IdRes
        public static final int right = 0x7f0c00c3;
        @IdRes
        public static final int rl_adapter = 0x7f0c00c4;
        @IdRes
        public static final int rl_avatar = 0x7f0c00c5;
        @IdRes
        public static final int rl_content = 0x7f0c00c6;
        @IdRes
        public static final int rl_head = 0x7f0c00c7;
        @IdRes
        public static final int rl_id = 0x7f0c00c8;
        @IdRes
        public static final int rl_opt = 0x7f0c00c9;
        @IdRes
        public static final int rl_progress_view = 0x7f0c00ca;
        @IdRes
        public static final int rl_select = 0x7f0c00cb;
        /**
         * root and root_adapter are distinct; root is a prefix of root_adapter and so gets the
         * lower value.
         */
        @IdRes
        public static final int root = 0x7f0c00cc;
        @IdRes
        public static final int root_adapter = 0x7f0c00cd;
        /**
         * The rv_ run covers several lists; each is looked up by its own int.
         */
        @IdRes
        public static final int rv_hot_topics = 0x7f0c00ce;
        @IdRes
        public static final int rv_short_video = 0x7f0c00cf;
        @IdRes
        public static final int rv_topic = 0x7f0c00d0;
        @IdRes
        public static final int rv_video_thumbnail = 0x7f0c00d1;
        @IdRes
        public static final int rv_videos = 0x7f0c00d2;
        /**
         * Sorts after rv_videos and before second_btn because 'G' (71) comes before '_' (95) in
         * ASCII, so it gets 0x7f0c00d3 and second_btn 0x7f0c00d4.
         */
        @IdRes
        public static final int secondGradePicker = 0x7f0c00d3;
        @IdRes
        public static final int second_btn = 0x7f0c00d4;
        @IdRes
        public static final int second_line = 0x7f0c00d5;
        /**
         * The two volume seek bars have separate ids; their labels further down
         * (textView_bgm_volume, textView_voice_volume) are separate again.
         */
        @IdRes
        public static final int seekBar_bgm_volume = 0x7f0c00d6;
        @IdRes
        public static final int seekBar_voice_volume = 0x7f0c00d7;
        @IdRes
        public static final int seek_bar = 0x7f0c00d8;
        @IdRes
        public static final int seekbar_progress = 0x7f0c00d9;
        /**
         * Comes before every shortvideo_ name because 'V' sorts before 'v', even though the two
         * prefixes differ only in case.
         */
        @IdRes
        public static final int shortVideo_cb_syn = 0x7f0c00da;
        @IdRes
        public static final int shortvideo_bottom_left_content = 0x7f0c00db;
        @IdRes
        public static final int shortvideo_bottom_right_content = 0x7f0c00dc;
        @IdRes
        public static final int shortvideo_choose_music_image = 0x7f0c00dd;
        @IdRes
        public static final int shortvideo_choose_music_text = 0x7f0c00de;
        /**
         * The speed-selection ids (quick, slow, so_normal, so_quick, so_slow) are spread by name
         * order rather than by speed, so their values do not reflect any speed ordering.
         */
        @IdRes
        public static final int shortvideo_quick = 0x7f0c00df;
        @IdRes
        public static final int shortvideo_record_speed_view = 0x7f0c00e0;
        @IdRes
        public static final int shortvideo_slow = 0x7f0c00e1;
        @IdRes
        public static final int shortvideo_so_normal = 0x7f0c00e2;
        @IdRes
        public static final int shortvideo_so_quick = 0x7f0c00e3;
        @IdRes
        public static final int shortvideo_so_slow = 0x7f0c00e4;
        /**
         * single_line and second_line are unrelated to each other in value; each is just its own
         * int.
         */
        @IdRes
        public static final int single_line = 0x7f0c00e5;
        @IdRes
        public static final int tab_layout = 0x7f0c00e6;
        /**
         * textView_ names sort before third_btn and time_tv_ because uppercase 'V' is lower than
         * any lowercase letter that follows in those names.
         */
        @IdRes
        public static final int textView_audio_ctrl_title = 0x7f0c00e7;
        @IdRes
        public static final int textView_bgm_volume = 0x7f0c00e8;
        @IdRes
        public static final int textView_voice_volume = 0x7f0c00e9;
        @IdRes
        public static final int third_btn = 0x7f0c00ea;
        /**
         * The time_tv_ run holds cancel, repeat, reverse, slogan and speed ids in alphabetical
         * order, 0x7f0c00eb to 0x7f0c00ef.
         */
        @IdRes
        public static final int time_tv_cancel = 0x7f0c00eb;
        @IdRes
        public static final int time_tv_repeat = 0x7f0c00ec;
        @IdRes
        public static final int time_tv_reverse = 0x7f0c00ed;
        @IdRes
        public static final int time_tv_slogan = 0x7f0c00ee;
        @IdRes
        public static final int time_tv_speed = 0x7f0c00ef;
        /**
         * title, title_bar_all_comments, title_bar_hot_comments and tv_title are four different
         * ints; a lookup must use the one given to the view in its layout.
         */
        @IdRes
        public static final int title = 0x7f0c00f0;
        @IdRes
        public static final int title_bar_all_comments = 0x7f0c00f1;
        @IdRes
        public static final int title_bar_hot_comments = 0x7f0c00f2;
        /**
         * Start of the tv_ run of text-view names, contiguous from 0x7f0c00f3 to 0x7f0c011d.
         */
        @IdRes
        public static final int tv_ad = 0x7f0c00f3;
        @IdRes
        public static final int tv_audit = 0x7f0c00f4;
        @IdRes
        public static final int tv_author = 0x7f0c00f5;
        @IdRes
        public static final int tv_bottom_music = 0x7f0c00f6;
        @IdRes
        public static final int tv_cancel = 0x7f0c00f7;
        @IdRes
        public static final int tv_car = 0x7f0c00f8;
        @IdRes
        public static final int tv_car_title = 0x7f0c00f9;
        @IdRes
        public static final int tv_comment = 0x7f0c00fa;
        @IdRes
        public static final int tv_confirm_delete = 0x7f0c00fb;
        @IdRes
        public static final int tv_content = 0x7f0c00fc;
        /**
         * The play-related text ids (tv_continue_play, tv_play_times, tv_play_will_be_cost,
         * txt_played_times) are separate ints and sit apart because of their spelling.
         */
        @IdRes
        public static final int tv_continue_play = 0x7f0c00fd;
        @IdRes
        public static final int tv_count = 0x7f0c00fe;
        @IdRes
        public static final int tv_cover = 0x7f0c00ff;
        @IdRes
        public static final int tv_desc = 0x7f0c0100;
        @IdRes
        public static final int tv_filter = 0x7f0c0101;
        @IdRes
        public static final int tv_go_choose_cover = 0x7f0c0102;
        @IdRes
        public static final int tv_hot_comments_title = 0x7f0c0103;
        @IdRes
        public static final int tv_join_num = 0x7f0c0104;
        @IdRes
        public static final int tv_name = 0x7f0c0105;
        @IdRes
        public static final int tv_next = 0x7f0c0106;
        @IdRes
        public static final int tv_nickname = 0x7f0c0107;
        @IdRes
        public static final int tv_no_wifi_tips = 0x7f0c0108;
        @IdRes
        public static final int tv_operate = 0x7f0c0109;
        @IdRes
        public static final int tv_pause = 0x7f0c010a;
        @IdRes
        public static final int tv_play_times = 0x7f0c010b;
        @IdRes
        public static final int tv_play_will_be_cost = 0x7f0c010c;
        /**
         * A like-count text id; it shares no value with comment_like, which belongs to the comment
         * group.
         */
        @IdRes
        public static final int tv_praise = 0x7f0c010d;
        @IdRes
        public static final int tv_progress = 0x7f0c010e;
        @IdRes
        public static final int tv_publish = 0x7f0c010f;
        @IdRes
        public static final int tv_relate_car = 0x7f0c0110;
        @IdRes
        public static final int tv_relate_hint = 0x7f0c0111;
        @IdRes
        public static final int tv_relate_topic = 0x7f0c0112;
        @IdRes
        public static final int tv_related_user = 0x7f0c0113;
        @IdRes
        public static final int tv_reward = 0x7f0c0114;
        @IdRes
        public static final int tv_save_draft = 0x7f0c0115;
        /**
         * The tips ids (tv_slide_tips, tv_tips, tv_no_wifi_tips) are distinct; only tv_tips sorts
         * in the middle of the t's because it has no extra word.
         */
        @IdRes
        public static final int tv_slide_tips = 0x7f0c0116;
        @IdRes
        public static final int tv_text_count = 0x7f0c0117;
        @IdRes
        public static final int tv_time = 0x7f0c0118;
        @IdRes
        public static final int tv_tips = 0x7f0c0119;
        @IdRes
        public static final int tv_title = 0x7f0c011a;
        @IdRes
        public static final int tv_topic = 0x7f0c011b;
        @IdRes
        public static final int tv_topic_desc = 0x7f0c011c;
        @IdRes
        public static final int tv_topic_name = 0x7f0c011d;
        /**
         * txt_ sorts after every tv_ name because 'x' is higher than 'v'.
         */
        @IdRes
        public static final int txt_played_times = 0x7f0c011e;
        @IdRes
        public static final int txt_title = 0x7f0c011f;
        /**
         * Distinct from ijk_video_view; see that entry.
         */
        @IdRes
        public static final int video_view = 0x7f0c0120;
        @IdRes
        public static final int video_voice = 0x7f0c0121;
        @IdRes
        public static final int view_desc = 0x7f0c0122;
        @IdRes
        public static final int view_opt = 0x7f0c0123;
        @IdRes
        public static final int view_pager = 0x7f0c0124;
        /**
         * vp_banner and banner_view are different ints even if both belong to one banner.
         */
        @IdRes
        public static final int vp_banner = 0x7f0c0125;
        /**
         * The xml_ prefix places these last; xml_music_select_view holds the highest id in this
         * class, 0x7f0c012b.
         */
        @IdRes
        public static final int xml_music_control_part = 0x7f0c0126;
        @IdRes
        public static final int xml_music_item_duration = 0x7f0c0127;
        @IdRes
        public static final int xml_music_item_name = 0x7f0c0128;
        @IdRes
        public static final int xml_music_list_view = 0x7f0c0129;
        @IdRes
        public static final int xml_music_select_activity = 0x7f0c012a;
        @IdRes
        public static final int xml_music_select_view = 0x7f0c012b;
    }
    /**
     * Dimension resource ids. Each value shares the 0x7f08 upper half; the actual size is read at
     * runtime from the resource table, for example via Resources.getDimensionPixelSize, so these
     * ints carry no size themselves. Values increase in ASCII order of the names, mostly by one.
     */
    public static final class dimen {
    /**
     * ASCII ordering puts publish_h10 before publish_h6 and publish_h7 because the character '1'
     * is lower than '6', so the numeric part of a name does not predict its value.
     */
    @DimenRes
    public static final int publish_h10=0x7f080001;

    @DimenRes
    public static final int publish_h6=0x7f080002;

    @DimenRes
    public static final int publish_h7=0x7f080003;

    @DimenRes
    public static final int publish_live_btn_size=0x7f080004;

    /**
     * The publish_ugc_ entries are adjacent only by prefix: aspect_divider and aspect_width come
     * before progress_cursor because 'a' precedes 'p'.
     */
    @DimenRes
    public static final int publish_ugc_aspect_divider=0x7f080005;

    @DimenRes
    public static final int publish_ugc_aspect_width=0x7f080006;

    @DimenRes
    public static final int publish_ugc_progress_cursor=0x7f080007;

    @DimenRes
    public static final int publish_ugc_progress_divider=0x7f080008;

    @DimenRes
    public static final int publish_ugc_progress_min_pos=0x7f080009;

    @DimenRes
    public static final int publish_video_progress_height=0x7f08000a;

    @DimenRes
    public static final int publish_video_thumbnail_width=0x7f08000b;

    /**
     * Start of the s-series. Digits compare one character at a time, so the order is s1, s10,
     * s100, s11 and so on, not numeric.
     */
    @DimenRes
    public static final int s1=0x7f08000c;

    @DimenRes
    public static final int s10=0x7f08000d;

    /**
     * Worked order: s1 = 0x7f08000c, s10 = 0x7f08000d, s100 = 0x7f08000e, then s11 at 0x7f08000f.
     * The three-digit name lands between s10 and s11.
     */
    @DimenRes
    public static final int s100=0x7f08000e;

    @DimenRes
    public static final int s11=0x7f08000f;

    @DimenRes
    public static final int s12=0x7f080010;

    @DimenRes
    public static final int s13=0x7f080011;

    @DimenRes
    public static final int s14=0x7f080012;

    @DimenRes
    public static final int s15=0x7f080013;

    @DimenRes
    public static final int s16=0x7f080014;

    @DimenRes
    public static final int s17=0x7f080015;

    @DimenRes
    public static final int s18=0x7f080016;

    @DimenRes
    public static final int s19=0x7f080017;

    /**
     * s2 sits at 0x7f080018, after the twelve names s1, s10, s100 and s11 to s19 that all start
     * with '1', which fill 0x7f08000c to 0x7f080017.
     */
    @DimenRes
    public static final int s2=0x7f080018;

    @DimenRes
    public static final int s20=0x7f080019;

    @DimenRes
    public static final int s21=0x7f08001a;

    @DimenRes
    public static final int s22=0x7f08001b;

    @DimenRes
    public static final int s23=0x7f08001c;

    @DimenRes
    public static final int s24=0x7f08001d;

    @DimenRes
    public static final int s25=0x7f08001e;

    @DimenRes
    public static final int s26=0x7f08001f;

    @DimenRes
    public static final int s27=0x7f080020;

    @DimenRes
    public static final int s28=0x7f080021;

    @DimenRes
    public static final int s29=0x7f080022;

    /**
     * s3 follows s29 at 0x7f080023; each new leading digit starts a block of eleven after s2's
     * block, so s3 is eleven slots above s2.
     */
    @DimenRes
    public static final int s3=0x7f080023;

    @DimenRes
    public static final int s30=0x7f080024;

    @DimenRes
    public static final int s31=0x7f080025;

    @DimenRes
    public static final int s32=0x7f080026;

    @DimenRes
    public static final int s33=0x7f080027;

    @DimenRes
    public static final int s34=0x7f080028;

    @DimenRes
    public static final int s35=0x7f080029;

    @DimenRes
    public static final int s36=0x7f08002a;

    @DimenRes
    public static final int s37=0x7f08002b;

    @DimenRes
    public static final int s38=0x7f08002c;

    @DimenRes
    public static final int s39=0x7f08002d;

    /**
     * s4 at 0x7f08002e is again eleven above s3, matching the s40 to s49 run that precedes it plus
     * s4 itself.
     */
    @DimenRes
    public static final int s4=0x7f08002e;

    @DimenRes
    public static final int s40=0x7f08002f;

    @DimenRes
    public static final int s41=0x7f080030;

    @DimenRes
    public static final int s42=0x7f080031;

    @DimenRes
    public static final int s43=0x7f080032;

    @DimenRes
    public static final int s44=0x7f080033;

    @DimenRes
    public static final int s45=0x7f080034;

    @DimenRes
    public static final int s46=0x7f080035;

    @DimenRes
    public static final int s47=0x7f080036;

    @DimenRes
    public static final int s48=0x7f080037;

    @DimenRes
    public static final int s49=0x7f080038;

    /**
     * s5 continues the same pattern; reading a size from a name's number alone is safe, but
     * deriving it from the id is not.
     */
    @DimenRes
    public static final int s5=0x7f080039;

    @DimenRes
    public static final int s50=0x7f08003a;

    @DimenRes
    public static final int s51=0x7f08003b;

    @DimenRes
    public static final int s52=0x7f08003c;

    @DimenRes
    public static final int s53=0x7f08003d;

    @DimenRes
    public static final int s54=0x7f08003e;

    @DimenRes
    public static final int s55=0x7f08003f;

    @DimenRes
    public static final int s56=0x7f080040;

    @DimenRes
    public static final int s57=0x7f080041;

    @DimenRes
    public static final int s58=0x7f080042;

    @DimenRes
    public static final int s59=0x7f080043;

    /**
     * s6 at 0x7f080044; the pattern of one single-digit name followed by ten two-digit names
     * repeats through s9.
     */
    @DimenRes
    public static final int s6=0x7f080044;

    @DimenRes
    public static final int s60=0x7f080045;

    @DimenRes
    public static final int s61=0x7f080046;

    @DimenRes
    public static final int s62=0x7f080047;

    @DimenRes
    public static final int s63=0x7f080048;

    @DimenRes
    public static final int s64=0x7f080049;

    @DimenRes
    public static final int s65=0x7f08004a;

    @DimenRes
    public static final int s66=0x7f08004b;

    @DimenRes
    public static final int s67=0x7f08004c;

    @DimenRes
    public static final int s68=0x7f08004d;

    @DimenRes
    public static final int s69=0x7f08004e;

    @DimenRes
    public static final int s7=0x7f08004f;

    @DimenRes
    public static final int s70=0x7f080050;

    @DimenRes
    public static final int s71=0x7f080051;

    @DimenRes
    public static final int s72=0x7f080052;

    @DimenRes
    public static final int s73=0x7f080053;

    @DimenRes
    public static final int s74=0x7f080054;

    @DimenRes
    public static final int s75=0x7f080055;

    @DimenRes
    public static final int s76=0x7f080056;

    @DimenRes
    public static final int s77=0x7f080057;

    @DimenRes
    public static final int s78=0x7f080058;

    @DimenRes
    public static final int s79=0x7f080059;

    /**
     * s8 at 0x7f08005a; the ids between it and s9 are s80 to s89.
     */
    @DimenRes
    public static final int s8=0x7f08005a;

    @DimenRes
    public static final int s80=0x7f08005b;

    @DimenRes
    public static final int s81=0x7f08005c;

    @DimenRes
    public static final int s82=0x7f08005d;

    @DimenRes
    public static final int s83=0x7f08005e;

    @DimenRes
    public static final int s84=0x7f08005f;

    @DimenRes
    public static final int s85=0x7f080060;

    @DimenRes
    public static final int s86=0x7f080061;

    @DimenRes
    public static final int s87=0x7f080062;

    @DimenRes
    public static final int s88=0x7f080063;

    @DimenRes
    public static final int s89=0x7f080064;

    /**
     * s9 at 0x7f080065, followed by s90 to s99.
     */
    @DimenRes
    public static final int s9=0x7f080065;

    @DimenRes
    public static final int s90=0x7f080066;

    @DimenRes
    public static final int s91=0x7f080067;

    @DimenRes
    public static final int s92=0x7f080068;

    @DimenRes
    public static final int s93=0x7f080069;

    @DimenRes
    public static final int s94=0x7f08006a;

    @DimenRes
    public static final int s95=0x7f08006b;

    @DimenRes
    public static final int s96=0x7f08006c;

    @DimenRes
    public static final int s97=0x7f08006d;

    @DimenRes
    public static final int s98=0x7f08006e;

    /**
     * Last s-series entry at 0x7f08006f; x1 takes the next value.
     */
    @DimenRes
    public static final int s99=0x7f08006f;

    /**
     * Start of the x-series at 0x7f080070, ordered the same character-wise way, so x1, x10, x100,
     * x101 ... x109, x11 follow each other.
     */
    @DimenRes
    public static final int x1=0x7f080070;

    @DimenRes
    public static final int x10=0x7f080071;

    /**
     * x100 through x109 fill 0x7f080072 to 0x7f08007b between x10 and x11, which is why x11 is at
     * 0x7f08007c rather than two above x1.
     */
    @DimenRes
    public static final int x100=0x7f080072;

    @DimenRes
    public static final int x101=0x7f080073;

    @DimenRes
    public static final int x102=0x7f080074;

    @DimenRes
    public static final int x103=0x7f080075;

    @DimenRes
    public static final int x104=0x7f080076;

    @DimenRes
    public static final int x105=0x7f080077;

    @DimenRes
    public static final int x106=0x7f080078;

    @DimenRes
    public static final int x107=0x7f080079;

    @DimenRes
    public static final int x108=0x7f08007a;

    @DimenRes
    public static final int x109=0x7f08007b;

    /**
     * x11 at 0x7f08007c; worked from x1 = 0x7f080070: x1, x10 and x100..x109 take twelve slots, so
     * x11 is 0x70 + 12 = 0x7c.
     */
    @DimenRes
    public static final int x11=0x7f08007c;

    @DimenRes
    public static final int x110=0x7f08007d;

    @DimenRes
    public static final int x111=0x7f08007e;

    @DimenRes
    public static final int x112=0x7f08007f;

    @DimenRes
    public static final int x113=0x7f080080;

    @DimenRes
    public static final int x114=0x7f080081;

    @DimenRes
    public static final int x115=0x7f080082;

    @DimenRes
    public static final int x116=0x7f080083;

    @DimenRes
    public static final int x117=0x7f080084;

    @DimenRes
    public static final int x118=0x7f080085;

    @DimenRes
    public static final int x119=0x7f080086;

        /**
         * Spacing and indentation change from here on; the compiler ignores whitespace, so these
         * fields are declared exactly like the ones above.
         */
        @DimenRes
        public static final int x12 = 0x7f080087;
        @DimenRes
        public static final int x120 = 0x7f080088;
        @DimenRes
        public static final int x121 = 0x7f080089;
        @DimenRes
        public static final int x122 = 0x7f08008a;
        @DimenRes
        public static final int x123 = 0x7f08008b;
        @DimenRes
        public static final int x124 = 0x7f08008c;
        @DimenRes
        public static final int x125 = 0x7f08008d;
        @DimenRes
        public static final int x126 = 0x7f08008e;
        @DimenRes
        public static final int x127 = 0x7f08008f;
        @DimenRes
        public static final int x128 = 0x7f080090;
        @DimenRes
        public static final int x129 = 0x7f080091;
        /**
         * x13 at 0x7f080092 follows x129; the three-digit names x120 to x129 sit between x12 and
         * x13.
         */
        @DimenRes
        public static final int x13 = 0x7f080092;
        @DimenRes
        public static final int x130 = 0x7f080093;
        @DimenRes
        public static final int x131 = 0x7f080094;
        @DimenRes
        public static final int x132 = 0x7f080095;
        @DimenRes
        public static final int x133 = 0x7f080096;
        @DimenRes
        public static final int x134 = 0x7f080097;
        @DimenRes
        public static final int x135 = 0x7f080098;
        @DimenRes
        public static final int x136 = 0x7f080099;
        @DimenRes
        public static final int x137 = 0x7f08009a;
        @DimenRes
        public static final int x138 = 0x7f08009b;
        @DimenRes
        public static final int x139 = 0x7f08009c;
        @DimenRes
        public static final int x14 = 0x7f08009d;
        @DimenRes
        public static final int x140 = 0x7f08009e;
        @DimenRes
        public static final int x141 = 0x7f08009f;
        @DimenRes
        public static final int x142 = 0x7f0800a0;
        @DimenRes
        public static final int x143 = 0x7f0800a1;
        @DimenRes
        public static final int x144 = 0x7f0800a2;
        @DimenRes
        public static final int x145 = 0x7f0800a3;
        @DimenRes
        public static final int x146 = 0x7f0800a4;
        @DimenRes
        public static final int x147 = 0x7f0800a5;
        @DimenRes
        public static final int x148 = 0x7f0800a6;
        @DimenRes
        public static final int x149 = 0x7f0800a7;
        @DimenRes
        public static final int x15 = 0x7f0800a8;
        @DimenRes
        public static final int x150 = 0x7f0800a9;
        @DimenRes
        public static final int x151 = 0x7f0800aa;
        @DimenRes
        public static final int x152 = 0x7f0800ab;
        @DimenRes
        public static final int x153 = 0x7f0800ac;
        @DimenRes
        public static final int x154 = 0x7f0800ad;
        @DimenRes
        public static final int x155 = 0x7f0800ae;
        @DimenRes
        public static final int x156 = 0x7f0800af;
        @DimenRes
        public static final int x157 = 0x7f0800b0;
        @DimenRes
        public static final int x158 = 0x7f0800b1;
        @DimenRes
        public static final int x159 = 0x7f0800b2;
        @DimenRes
        public static final int x16 = 0x7f0800b3;
        @DimenRes
        public static final int x160 = 0x7f0800b4;
        @DimenRes
        public static final int x161 = 0x7f0800b5;
        @DimenRes
        public static final int x162 = 0x7f0800b6;
        @DimenRes
        public static final int x163 = 0x7f0800b7;
        @DimenRes
        public static final int x164 = 0x7f0800b8;
        @DimenRes
        public static final int x165 = 0x7f0800b9;
        @DimenRes
        public static final int x166 = 0x7f0800ba;
        @DimenRes
        public static final int x167 = 0x7f0800bb;
        @DimenRes
        public static final int x168 = 0x7f0800bc;
        @DimenRes
        public static final int x169 = 0x7f0800bd;
        @DimenRes
        public static final int x17 = 0x7f0800be;
        @DimenRes
        public static final int x170 = 0x7f0800bf;
        @DimenRes
        public static final int x171 = 0x7f0800c0;
        @DimenRes
        public static final int x172 = 0x7f0800c1;
        @DimenRes
        public static final int x173 = 0x7f0800c2;
        @DimenRes
        public static final int x174 = 0x7f0800c3;
        @DimenRes
        public static final int x175 = 0x7f0800c4;
        @DimenRes
        public static final int x176 = 0x7f0800c5;
        @DimenRes
        public static final int x177 = 0x7f0800c6;
        @DimenRes
        public static final int x178 = 0x7f0800c7;
        @DimenRes
        public static final int x179 = 0x7f0800c8;
        @DimenRes
        public static final int x18 = 0x7f0800c9;
        @DimenRes
        public static final int x180 = 0x7f0800ca;
        @DimenRes
        public static final int x181 = 0x7f0800cb;
        @DimenRes
        public static final int x182 = 0x7f0800cc;
        @DimenRes
        public static final int x183 = 0x7f0800cd;
        @DimenRes
        public static final int x184 = 0x7f0800ce;
        @DimenRes
        public static final int x185 = 0x7f0800cf;
        @DimenRes
        public static final int x186 = 0x7f0800d0;
        @DimenRes
        public static final int x187 = 0x7f0800d1;
        @DimenRes
        public static final int x188 = 0x7f0800d2;
        @DimenRes
        public static final int x189 = 0x7f0800d3;
        @DimenRes
        public static final int x19 = 0x7f0800d4;
        @DimenRes
        public static final int x190 = 0x7f0800d5;
        @DimenRes
        public static final int x191 = 0x7f0800d6;
        @DimenRes
        public static final int x192 = 0x7f0800d7;
        @DimenRes
        public static final int x193 = 0x7f0800d8;
        @DimenRes
        public static final int x194 = 0x7f0800d9;
        @DimenRes
        public static final int x195 = 0x7f0800da;
        @DimenRes
        public static final int x196 = 0x7f0800db;
        @DimenRes
        public static final int x197 = 0x7f0800dc;
        @DimenRes
        public static final int x198 = 0x7f0800dd;
        @DimenRes
        public static final int x199 = 0x7f0800de;
        /**
         * x2 at 0x7f0800df follows x199, because every name starting with x1 sorts before any name
         * starting with x2.
         */
        @DimenRes
        public static final int x2 = 0x7f0800df;
        @DimenRes
        public static final int x20 = 0x7f0800e0;
        /**
         * x200 sits between x20 and x201 for the same reason x100 sat between x10 and x101.
         */
        @DimenRes
        public static final int x200 = 0x7f0800e1;
        @DimenRes
        public static final int x201 = 0x7f0800e2;
        @DimenRes
        public static final int x202 = 0x7f0800e3;
        @DimenRes
        public static final int x203 = 0x7f0800e4;
        @DimenRes
        public static final int x204 = 0x7f0800e5;
        @DimenRes
        public static final int x205 = 0x7f0800e6;
        @DimenRes
        public static final int x206 = 0x7f0800e7;
        @DimenRes
        public static final int x207 = 0x7f0800e8;
        @DimenRes
        public static final int x208 = 0x7f0800e9;
        @DimenRes
        public static final int x209 = 0x7f0800ea;
        @DimenRes
        public static final int x21 = 0x7f0800eb;
        @DimenRes
        public static final int x210 = 0x7f0800ec;
        @DimenRes
        public static final int x211 = 0x7f0800ed;
        @DimenRes
        public static final int x212 = 0x7f0800ee;
        @DimenRes
        public static final int x213 = 0x7f0800ef;
        @DimenRes
        public static final int x214 = 0x7f0800f0;
        @DimenRes
        public static final int x215 = 0x7f0800f1;
        @DimenRes
        public static final int x216 = 0x7f0800f2;
        @DimenRes
        public static final int x217 = 0x7f0800f3;
        @DimenRes
        public static final int x218 = 0x7f0800f4;
        @DimenRes
        public static final int x219 = 0x7f0800f5;
        @DimenRes
        public static final int x22 = 0x7f0800f6;
        @DimenRes
        public static final int x220 = 0x7f0800f7;
        @DimenRes
        public static final int x221 = 0x7f0800f8;
        @DimenRes
        public static final int x222 = 0x7f0800f9;
        @DimenRes
        public static final int x223 = 0x7f0800fa;
        @DimenRes
        public static final int x224 = 0x7f0800fb;
        @DimenRes
        public static final int x225 = 0x7f0800fc;
        @DimenRes
        public static final int x226 = 0x7f0800fd;
        @DimenRes
        public static final int x227 = 0x7f0800fe;
        @DimenRes
        public static final int x228 = 0x7f0800ff;
        @DimenRes
        public static final int x229 = 0x7f080100;
        @DimenRes
        public static final int x23 = 0x7f080101;
        @DimenRes
        public static final int x230 = 0x7f080102;
        @DimenRes
        public static final int x231 = 0x7f080103;
        @DimenRes
        public static final int x232 = 0x7f080104;
        @DimenRes
        public static final int x233 = 0x7f080105;
        @DimenRes
        public static final int x234 = 0x7f080106;
        @DimenRes
        public static final int x235 = 0x7f080107;
        @DimenRes
        public static final int x236 = 0x7f080108;
        @DimenRes
        public static final int x237 = 0x7f080109;
        @DimenRes
        public static final int x238 = 0x7f08010a;
        @DimenRes
        public static final int x239 = 0x7f08010b;
        @DimenRes
        public static final int x24 = 0x7f08010c;
        @DimenRes
        public static final int x240 = 0x7f08010d;
        @DimenRes
        public static final int x241 = 0x7f08010e;
        @DimenRes
        public static final int x242 = 0x7f08010f;
        @DimenRes
        public static final int x243 = 0x7f080110;
        @DimenRes
        public static final int x244 = 0x7f080111;
        @DimenRes
        public static final int x245 = 0x7f080112;
        @DimenRes
        public static final int x246 = 0x7f080113;
        @DimenRes
        public static final int x247 = 0x7f080114;
        @DimenRes
        public static final int x248 = 0x7f080115;
        @DimenRes
        public static final int x249 = 0x7f080116;
        @DimenRes
        public static final int x25 = 0x7f080117;
        @DimenRes
        public static final int x250 = 0x7f080118;
        @DimenRes
        public static final int x251 = 0x7f080119;
        @DimenRes
        public static final int x252 = 0x7f08011a;
        @DimenRes
        public static final int x253 = 0x7f08011b;
        @DimenRes
        public static final int x254 = 0x7f08011c;
        @DimenRes
        public static final int x255 = 0x7f08011d;
        @DimenRes
        public static final int x256 = 0x7f08011e;
        @DimenRes
        public static final int x257 = 0x7f08011f;
        @DimenRes
        public static final int x258 = 0x7f080120;
        @DimenRes
        public static final int x259 = 0x7f080121;
        @DimenRes
        public static final int x26 = 0x7f080122;
        @DimenRes
        public static final int x260 = 0x7f080123;
        @DimenRes
        public static final int x261 = 0x7f080124;
        @DimenRes
        public static final int x262 = 0x7f080125;
        @DimenRes
        public static final int x263 = 0x7f080126;
        @DimenRes
        public static final int x264 = 0x7f080127;
        @DimenRes
        public static final int x265 = 0x7f080128;
        @DimenRes
        public static final int x266 = 0x7f080129;
        @DimenRes
        public static final int x267 = 0x7f08012a;
        @DimenRes
        public static final int x268 = 0x7f08012b;
        @DimenRes
        public static final int x269 = 0x7f08012c;
        @DimenRes
        public static final int x27 = 0x7f08012d;
        @DimenRes
        public static final int x270 = 0x7f08012e;
        @DimenRes
        public static final int x271 = 0x7f08012f;
        @DimenRes
        public static final int x272 = 0x7f080130;
        @DimenRes
        public static final int x273 = 0x7f080131;
        @DimenRes
        public static final int x274 = 0x7f080132;
        @DimenRes
        public static final int x275 = 0x7f080133;
        @DimenRes
        public static final int x276 = 0x7f080134;
        @DimenRes
        public static final int x277 = 0x7f080135;
        @DimenRes
        public static final int x278 = 0x7f080136;
        @DimenRes
        public static final int x279 = 0x7f080137;
        @DimenRes
        public static final int x28 = 0x7f080138;
        @DimenRes
        public static final int x280 = 0x7f080139;
        @DimenRes
        public static final int x281 = 0x7f08013a;
        @DimenRes
        public static final int x282 = 0x7f08013b;
        @DimenRes
        public static final int x283 = 0x7f08013c;
        @DimenRes
        public static final int x284 = 0x7f08013d;
        @DimenRes
        public static final int x285 = 0x7f08013e;
        @DimenRes
        public static final int x286 = 0x7f08013f;
        @DimenRes
        public static final int x287 = 0x7f080140;
        @DimenRes
        public static final int x288 = 0x7f080141;
        @DimenRes
        public static final int x289 = 0x7f080142;
        @DimenRes
        public static final int x29 = 0x7f080143;
        @DimenRes
        public static final int x290 = 0x7f080144;
        @DimenRes
        public static final int x291 = 0x7f080145;
        @DimenRes
        public static final int x292 = 0x7f080146;
        @DimenRes
        public static final int x293 = 0x7f080147;
        @DimenRes
        public static final int x294 = 0x7f080148;
        @DimenRes
        public static final int x295 = 0x7f080149;
        @DimenRes
        public static final int x296 = 0x7f08014a;
        @DimenRes
        public static final int x297 = 0x7f08014b;
        @DimenRes
        public static final int x298 = 0x7f08014c;
        @DimenRes
        public static final int x299 = 0x7f08014d;
        /**
         * x3 at 0x7f08014e follows x299; the x2 block spans 0x7f0800df to 0x7f08014d.
         */
        @DimenRes
        public static final int x3 = 0x7f08014e;
        @DimenRes
        public static final int x30 = 0x7f08014f;
        @DimenRes
        public static final int x300 = 0x7f080150;
        @DimenRes
        public static final int x301 = 0x7f080151;
        @DimenRes
        public static final int x302 = 0x7f080152;
        @DimenRes
        public static final int x303 = 0x7f080153;
        @DimenRes
        public static final int x304 = 0x7f080154;
        @DimenRes
        public static final int x305 = 0x7f080155;
        @DimenRes
        public static final int x306 = 0x7f080156;
        @DimenRes
        public static final int x307 = 0x7f080157;
        @DimenRes
        public static final int x308 = 0x7f080158;
        @DimenRes
        public static final int x309 = 0x7f080159;
        @DimenRes
        public static final int x31 = 0x7f08015a;
        @DimenRes
        public static final int x310 = 0x7f08015b;
        @DimenRes
        public static final int x311 = 0x7f08015c;
        @DimenRes
        public static final int x312 = 0x7f08015d;
        @DimenRes
        public static final int x313 = 0x7f08015e;
        @DimenRes
        public static final int x314 = 0x7f08015f;
        @DimenRes
        public static final int x315 = 0x7f080160;
        @DimenRes
        public static final int x316 = 0x7f080161;
        @DimenRes
        public static final int x317 = 0x7f080162;
        @DimenRes
        public static final int x318 = 0x7f080163;
        @DimenRes
        public static final int x319 = 0x7f080164;
        @DimenRes
        public static final int x32 = 0x7f080165;
        @DimenRes
        public static final int x320 = 0x7f080166;
        @DimenRes
        public static final int x321 = 0x7f080167;
        @DimenRes
        public static final int x322 = 0x7f080168;
        @DimenRes
        public static final int x323 = 0x7f080169;
        @DimenRes
        public static final int x324 = 0x7f08016a;
        @DimenRes
        public static final int x325 = 0x7f08016b;
        @DimenRes
        public static final int x326 = 0x7f08016c;
        @DimenRes
        public static final int x327 = 0x7f08016d;
        @DimenRes
        public static final int x328 = 0x7f08016e;
        @DimenRes
        public static final int x329 = 0x7f08016f;
        @DimenRes
        public static final int x33 = 0x7f080170;
        @DimenRes
        public static final int x330 = 0x7f080171;
        @DimenRes
        public static final int x331 = 0x7f080172;
        @DimenRes
        public static final int x332 = 0x7f080173;
        @DimenRes
        public static final int x333 = 0x7f080174;
        @DimenRes
        public static final int x334 = 0x7f080175;
        @DimenRes
        public static final int x335 = 0x7f080176;
        @DimenRes
        public static final int x336 = 0x7f080177;
        @DimenRes
        public static final int x337 = 0x7f080178;
        @DimenRes
        public static final int x338 = 0x7f080179;
        @DimenRes
        public static final int x339 = 0x7f08017a;
        @DimenRes
        public static final int x34 = 0x7f08017b;
        @DimenRes
        public static final int x340 = 0x7f08017c;
        @DimenRes
        public static final int x341 = 0x7f08017d;
        @DimenRes
        public static final int x342 = 0x7f08017e;
        @DimenRes
        public static final int x343 = 0x7f08017f;
        @DimenRes
        public static final int x344 = 0x7f080180;
        @DimenRes
        public static final int x345 = 0x7f080181;
        @DimenRes
        public static final int x346 = 0x7f080182;
        @DimenRes
        public static final int x347 = 0x7f080183;
        @DimenRes
        public static final int x348 = 0x7f080184;
        @DimenRes
        public static final int x349 = 0x7f080185;
        @DimenRes
        public static final int x35 = 0x7f080186;
        @DimenRes
        public static final int x350 = 0x7f080187;
        @DimenRes
        public static final int x351 = 0x7f080188;
        @DimenRes
        public static final int x352 = 0x7f080189;
        @DimenRes
        public static final int x353 = 0x7f08018a;
        @DimenRes
        public static final int x354 = 0x7f08018b;
        @DimenRes
        public static final int x355 = 0x7f08018c;
        @DimenRes
        public static final int x356 = 0x7f08018d;
        @DimenRes
        public static final int x357 = 0x7f08018e;
        @DimenRes
        public static final int x358 = 0x7f08018f;
        @DimenRes
        public static final int x359 = 0x7f080190;
        @DimenRes
        public static final int x36 = 0x7f080191;
        @DimenRes
        public static final int x360 = 0x7f080192;
        @DimenRes
        public static final int x361 = 0x7f080193;
        @DimenRes
        public static final int x362 = 0x7f080194;
        @DimenRes
        public static final int x363 = 0x7f080195;
        @DimenRes
        public static final int x364 = 0x7f080196;
        @DimenRes
        public static final int x365 = 0x7f080197;
        @DimenRes
        public static final int x366 = 0x7f080198;
        @DimenRes
        public static final int x367 = 0x7f080199;
        @DimenRes
        public static final int x368 = 0x7f08019a;
        @DimenRes
        public static final int x369 = 0x7f08019b;
        @DimenRes
        public static final int x37 = 0x7f08019c;
        @DimenRes
        public static final int x370 = 0x7f08019d;
        @DimenRes
        public static final int x371 = 0x7f08019e;
        @DimenRes
        public static final int x372 = 0x7f08019f;
        @DimenRes
        public static final int x373 = 0x7f0801a0;
        @DimenRes
        public static final int x374 = 0x7f0801a1;
        @DimenRes
        public static final int x375 = 0x7f0801a2;
        @DimenRes
        public static final int x376 = 0x7f0801a3;
        @DimenRes
        public static final int x377 = 0x7f0801a4;
        @DimenRes
        public static final int x378 = 0x7f0801a5;
        @DimenRes
        public static final int x379 = 0x7f0801a6;
        @DimenRes
        public static final int x38 = 0x7f0801a7;
        @DimenRes
        public static final int x380 = 0x7f0801a8;
        @DimenRes
        public static final int x381 = 0x7f0801a9;
        @DimenRes
        public static final int x382 = 0x7f0801aa;
        @DimenRes
        public static final int x383 = 0x7f0801ab;
        @DimenRes
        public static final int x384 = 0x7f0801ac;
        @DimenRes
        public static final int x385 = 0x7f0801ad;
        @DimenRes
        public static final int x386 = 0x7f0801ae;
        @DimenRes
        public static final int x387 = 0x7f0801af;
        @DimenRes
        public static final int x388 = 0x7f0801b0;
        @DimenRes
        public static final int x389 = 0x7f0801b1;
        @DimenRes
        public static final int x39 = 0x7f0801b2;
        @DimenRes
        public static final int x390 = 0x7f0801b3;
        @DimenRes
        public static final int x391 = 0x7f0801b4;
        @DimenRes
        public static final int x392 = 0x7f0801b5;
        @DimenRes
        public static final int x393 = 0x7f0801b6;
        @DimenRes
        public static final int x394 = 0x7f0801b7;
        @DimenRes
        public static final int x395 = 0x7f0801b8;
        @DimenRes
        public static final int x396 = 0x7f0801b9;
        @DimenRes
        public static final int x397 = 0x7f0801ba;
        @DimenRes
        public static final int x398 = 0x7f0801bb;
        @DimenRes
        public static final int x399 = 0x7f0801bc;
        /**
         * x4 at 0x7f0801bd follows x399.
         */
        @DimenRes
        public static final int x4 = 0x7f0801bd;
        @DimenRes
        public static final int x40 = 0x7f0801be;
        @DimenRes
        public static final int x400 = 0x7f0801bf;
        @DimenRes
        public static final int x401 = 0x7f0801c0;
        @DimenRes
        public static final int x402 = 0x7f0801c1;
        @DimenRes
        public static final int x403 = 0x7f0801c2;
        @DimenRes
        public static final int x404 = 0x7f0801c3;
        @DimenRes
        public static final int x405 = 0x7f0801c4;
        @DimenRes
        public static final int x406 = 0x7f0801c5;
        @DimenRes
        public static final int x407 = 0x7f0801c6;
        @DimenRes
        public static final int x408 = 0x7f0801c7;
        @DimenRes
        public static final int x409 = 0x7f0801c8;
        /**
         * x41 comes after x409 because the three-digit names x400 to x409 begin with "x40", which
         * sorts before "x41".
         */
        @DimenRes
        public static final int x41 = 0x7f0801c9;
        @DimenRes
        public static final int x410 = 0x7f0801ca;
        @DimenRes
        public static final int x411 = 0x7f0801cb;
        @DimenRes
        public static final int x412 = 0x7f0801cc;
        @DimenRes
        public static final int x413 = 0x7f0801cd;
        @DimenRes
        public static final int x414 = 0x7f0801ce;
        @DimenRes
        public static final int x415 = 0x7f0801cf;
        @DimenRes
        public static final int x416 = 0x7f0801d0;
        @DimenRes
        public static final int x417 = 0x7f0801d1;
        @DimenRes
        public static final int x418 = 0x7f0801d2;
        @DimenRes
        public static final int x419 = 0x7f0801d3;
        @DimenRes
        public static final int x42 = 0x7f0801d4;
        @DimenRes
        public static final int x420 = 0x7f0801d5;
        @DimenRes
        public static final int x421 = 0x7f0801d6;
        @DimenRes
        public static final int x422 = 0x7f0801d7;
        @DimenRes
        public static final int x423 = 0x7f0801d8;
        @DimenRes
        public static final int x424 = 0x7f0801d9;
        @DimenRes
        public static final int x425 = 0x7f0801da;
        @DimenRes
        public static final int x426 = 0x7f0801db;
        @DimenRes
        public static final int x427 = 0x7f0801dc;
        @DimenRes
        public static final int x428 = 0x7f0801dd;
        @DimenRes
        public static final int x429 = 0x7f0801de;
        @DimenRes
        public static final int x43 = 0x7f0801df;
        @DimenRes
        public static final int x430 = 0x7f0801e0;
        @DimenRes
        public static final int x431 = 0x7f0801e1;
        @DimenRes
        public static final int x432 = 0x7f0801e2;
        @DimenRes
        public static final int x433 = 0x7f0801e3;
        @DimenRes
        public static final int x434 = 0x7f0801e4;
        @DimenRes
        public static final int x435 = 0x7f0801e5;
        @DimenRes
        public static final int x436 = 0x7f0801e6;
        @DimenRes
        public static final int x437 = 0x7f0801e7;
        @DimenRes
        public static final int x438 = 0x7f0801e8;
        @DimenRes
        public static final int x439 = 0x7f0801e9;
        @DimenRes
        public static final int x44 = 0x7f0801ea;
        @DimenRes
        public static final int x440 = 0x7f0801eb;
        @DimenRes
        public static final int x441 = 0x7f0801ec;
        @DimenRes
        public static final int x442 = 0x7f0801ed;
        @DimenRes
        public static final int x443 = 0x7f0801ee;
        @DimenRes
        public static final int x444 = 0x7f0801ef;
        @DimenRes
        public static final int x445 = 0x7f0801f0;
        @DimenRes
        public static final int x446 = 0x7f0801f1;
        @DimenRes
        public static final int x447 = 0x7f0801f2;
        @DimenRes
        public static final int x448 = 0x7f0801f3;
        @DimenRes
        public static final int x449 = 0x7f0801f4;
        @DimenRes
        public static final int x45 = 0x7f0801f5;
        @DimenRes
        public static final int x450 = 0x7f0801f6;
        @DimenRes
        public static final int x451 = 0x7f0801f7;
        @DimenRes
        public static final int x452 = 0x7f0801f8;
        @DimenRes
        public static final int x453 = 0x7f0801f9;
        @DimenRes
        public static final int x454 = 0x7f0801fa;
        @DimenRes
        public static final int x455 = 0x7f0801fb;
        @DimenRes
        public static final int x456 = 0x7f0801fc;
        @DimenRes
        public static final int x457 = 0x7f0801fd;
        @DimenRes
        public static final int x458 = 0x7f0801fe;
        @DimenRes
        public static final int x459 = 0x7f0801ff;
        @DimenRes
        public static final int x46 = 0x7f080200;
        @DimenRes
        public static final int x460 = 0x7f080201;
        @DimenRes
        public static final int x461 = 0x7f080202;
        @DimenRes
        public static final int x462 = 0x7f080203;
        @DimenRes
        public static final int x463 = 0x7f080204;
        @DimenRes
        public static final int x464 = 0x7f080205;
        @DimenRes
        public static final int x465 = 0x7f080206;
        @DimenRes
        public static final int x466 = 0x7f080207;
        @DimenRes
        public static final int x467 = 0x7f080208;
        @DimenRes
        public static final int x468 = 0x7f080209;
        @DimenRes
        public static final int x469 = 0x7f08020a;
        @DimenRes
        public static final int x47 = 0x7f08020b;
        @DimenRes
        public static final int x470 = 0x7f08020c;
        @DimenRes
        public static final int x471 = 0x7f08020d;
        public static final @DimenRes int x472 = 0x7f08020e;
        public static final @DimenRes int x473 = 0x7f08020f;
        public static final @DimenRes int x474 = 0x7f080210;
        public static final @DimenRes int x475 = 0x7f080211;
        public static final @DimenRes int x476 = 0x7f080212;
        public static final @DimenRes int x477 = 0x7f080213;
        public static final @DimenRes int x478 = 0x7f080214;
        public static final @DimenRes int x479 = 0x7f080215;
        public static final @DimenRes int x48 = 0x7f080216;
        public static final @DimenRes int x480 = 0x7f080217;
        public static final @DimenRes int x481 = 0x7f080218;
        public static final @DimenRes int x482 = 0x7f080219;
        public static final @DimenRes int x483 = 0x7f08021a;
        public static final @DimenRes int x484 = 0x7f08021b;
        public static final @DimenRes int x485 = 0x7f08021c;
        public static final @DimenRes int x486 = 0x7f08021d;
        public static final @DimenRes int x487 = 0x7f08021e;
        public static final @DimenRes int x488 = 0x7f08021f;
        public static final @DimenRes int x489 = 0x7f080220;
        public static final @DimenRes int x49 = 0x7f080221;
        public static final @DimenRes int x490 = 0x7f080222;
        public static final @DimenRes int x491 = 0x7f080223;
        public static final @DimenRes int x492 = 0x7f080224;
        public static final @DimenRes int x493 = 0x7f080225;
        public static final @DimenRes int x494 = 0x7f080226;
        public static final @DimenRes int x495 = 0x7f080227;
        public static final @DimenRes int x496 = 0x7f080228;
        public static final @DimenRes int x497 = 0x7f080229;
        public static final @DimenRes int x498 = 0x7f08022a;
        public static final @DimenRes int x499 = 0x7f08022b;
        /**
         * x5 at 0x7f08022c follows x499.
         */
        public static final @DimenRes int x5 = 0x7f08022c;
        public static final @DimenRes int x50 = 0x7f08022d;
        public static final @DimenRes int x500 = 0x7f08022e;
        public static final @DimenRes int x501 = 0x7f08022f;
        public static final @DimenRes int x502 = 0x7f080230;
        public static final @DimenRes int x503 = 0x7f080231;
        public static final @DimenRes int x504 = 0x7f080232;
        public static final @DimenRes int x505 = 0x7f080233;
        public static final @DimenRes int x506 = 0x7f080234;
        public static final @DimenRes int x507 = 0x7f080235;
        public static final @DimenRes int x508 = 0x7f080236;
        public static final @DimenRes int x509 = 0x7f080237;
        public static final @DimenRes int x51 = 0x7f080238;
        public static final @DimenRes int x510 = 0x7f080239;
        public static final @DimenRes int x511 = 0x7f08023a;
        public static final @DimenRes int x512 = 0x7f08023b;
        public static final @DimenRes int x513 = 0x7f08023c;
        public static final @DimenRes int x514 = 0x7f08023d;
        public static final @DimenRes int x515 = 0x7f08023e;
        public static final @DimenRes int x516 = 0x7f08023f;
        public static final @DimenRes int x517 = 0x7f080240;
        public static final @DimenRes int x518 = 0x7f080241;
        public static final @DimenRes int x519 = 0x7f080242;
        public static final @DimenRes int x52 = 0x7f080243;
        public static final @DimenRes int x520 = 0x7f080244;
        public static final @DimenRes int x521 = 0x7f080245;
        public static final @DimenRes int x522 = 0x7f080246;
        public static final @DimenRes int x523 = 0x7f080247;
        public static final @DimenRes int x524 = 0x7f080248;
        public static final @DimenRes int x525 = 0x7f080249;
        public static final @DimenRes int x526 = 0x7f08024a;
        public static final @DimenRes int x527 = 0x7f08024b;
        public static final @DimenRes int x528 = 0x7f08024c;
        public static final @DimenRes int x529 = 0x7f08024d;
        public static final @DimenRes int x53 = 0x7f08024e;
        public static final @DimenRes int x530 = 0x7f08024f;
        public static final @DimenRes int x531 = 0x7f080250;
        public static final @DimenRes int x532 = 0x7f080251;
        public static final @DimenRes int x533 = 0x7f080252;
        public static final @DimenRes int x534 = 0x7f080253;
        public static final @DimenRes int x535 = 0x7f080254;
        public static final @DimenRes int x536 = 0x7f080255;
        public static final @DimenRes int x537 = 0x7f080256;
        public static final @DimenRes int x538 = 0x7f080257;
        public static final @DimenRes int x539 = 0x7f080258;
        public static final @DimenRes int x54 = 0x7f080259;
        public static final @DimenRes int x540 = 0x7f08025a;
        public static final @DimenRes int x541 = 0x7f08025b;
        public static final @DimenRes int x542 = 0x7f08025c;
        public static final @DimenRes int x543 = 0x7f08025d;
        public static final @DimenRes int x544 = 0x7f08025e;
        public static final @DimenRes int x545 = 0x7f08025f;
        public static final @DimenRes int x546 = 0x7f080260;
        public static final @DimenRes int x547 = 0x7f080261;
        public static final @DimenRes int x548 = 0x7f080262;
        public static final @DimenRes int x549 = 0x7f080263;
        public static final @DimenRes int x55 = 0x7f080264;
        public static final @DimenRes int x550 = 0x7f080265;
        public static final @DimenRes int x551 = 0x7f080266;
        public static final @DimenRes int x552 = 0x7f080267;
        public static final @DimenRes int x553 = 0x7f080268;
        public static final @DimenRes int x554 = 0x7f080269;
        public static final @DimenRes int x555 = 0x7f08026a;
        public static final @DimenRes int x556 = 0x7f08026b;
        public static final @DimenRes int x557 = 0x7f08026c;
        public static final @DimenRes int x558 = 0x7f08026d;
        public static final @DimenRes int x559 = 0x7f08026e;
        public static final @DimenRes int x56 = 0x7f08026f;
        public static final @DimenRes int x560 = 0x7f080270;
        public static final @DimenRes int x561 = 0x7f080271;
        public static final @DimenRes int x562 = 0x7f080272;
        public static final @DimenRes int x563 = 0x7f080273;
        public static final @DimenRes int x564 = 0x7f080274;
        public static final @DimenRes int x565 = 0x7f080275;
        public static final @DimenRes int x566 = 0x7f080276;
        public static final @DimenRes int x567 = 0x7f080277;
        public static final @DimenRes int x568 = 0x7f080278;
        public static final @DimenRes int x569 = 0x7f080279;
        public static final @DimenRes int x57 = 0x7f08027a;
        public static final @DimenRes int x570 = 0x7f08027b;
        public static final @DimenRes int x571 = 0x7f08027c;
        public static final @DimenRes int x572 = 0x7f08027d;
        public static final @DimenRes int x573 = 0x7f08027e;
        public static final @DimenRes int x574 = 0x7f08027f;
        public static final @DimenRes int x575 = 0x7f080280;
        public static final @DimenRes int x576 = 0x7f080281;
        public static final @DimenRes int x577 = 0x7f080282;
        public static final @DimenRes int x578 = 0x7f080283;
        public static final @DimenRes int x579 = 0x7f080284;
        public static final @DimenRes int x58 = 0x7f080285;
        public static final @DimenRes int x580 = 0x7f080286;
        public static final @DimenRes int x581 = 0x7f080287;
        public static final @DimenRes int x582 = 0x7f080288;
        public static final @DimenRes int x583 = 0x7f080289;
        public static final @DimenRes int x584 = 0x7f08028a;
        public static final @DimenRes int x585 = 0x7f08028b;
        public static final @DimenRes int x586 = 0x7f08028c;
        public static final @DimenRes int x587 = 0x7f08028d;
        public static final @DimenRes int x588 = 0x7f08028e;
        public static final @DimenRes int x589 = 0x7f08028f;
        public static final @DimenRes int x59 = 0x7f080290;
        public static final @DimenRes int x590 = 0x7f080291;
        public static final @DimenRes int x591 = 0x7f080292;
        public static final @DimenRes int x592 = 0x7f080293;
        public static final @DimenRes int x593 = 0x7f080294;
        public static final @DimenRes int x594 = 0x7f080295;
        public static final @DimenRes int x595 = 0x7f080296;
        public static final @DimenRes int x596 = 0x7f080297;
        public static final @DimenRes int x597 = 0x7f080298;
        public static final @DimenRes int x598 = 0x7f080299;
        public static final @DimenRes int x599 = 0x7f08029a;
        /**
         * x6 at 0x7f08029b follows x599.
         */
        public static final @DimenRes int x6 = 0x7f08029b;
        public static final @DimenRes int x60 = 0x7f08029c;
        public static final @DimenRes int x600 = 0x7f08029d;
        public static final @DimenRes int x601 = 0x7f08029e;
        public static final @DimenRes int x602 = 0x7f08029f;
        public static final @DimenRes int x603 = 0x7f0802a0;
        public static final @DimenRes int x604 = 0x7f0802a1;
        public static final @DimenRes int x605 = 0x7f0802a2;
        public static final @DimenRes int x606 = 0x7f0802a3;
        public static final @DimenRes int x607 = 0x7f0802a4;
        public static final @DimenRes int x608 = 0x7f0802a5;
        public static final @DimenRes int x609 = 0x7f0802a6;
        public static final @DimenRes int x61 = 0x7f0802a7;
        public static final @DimenRes int x610 = 0x7f0802a8;
        public static final @DimenRes int x611 = 0x7f0802a9;
        public static final @DimenRes int x612 = 0x7f0802aa;
        public static final @DimenRes int x613 = 0x7f0802ab;
        public static final @DimenRes int x614 = 0x7f0802ac;
        public static final @DimenRes int x615 = 0x7f0802ad;
        public static final @DimenRes int x616 = 0x7f0802ae;
        public static final @DimenRes int x617 = 0x7f0802af;
        public static final @DimenRes int x618 = 0x7f0802b0;
        public static final @DimenRes int x619 = 0x7f0802b1;
        public static final @DimenRes int x62 = 0x7f0802b2;
        public static final @DimenRes int x620 = 0x7f0802b3;
        public static final @DimenRes int x621 = 0x7f0802b4;
        public static final @DimenRes int x622 = 0x7f0802b5;
        public static final @DimenRes int x623 = 0x7f0802b6;
        public static final @DimenRes int x624 = 0x7f0802b7;
        public static final @DimenRes int x625 = 0x7f0802b8;
        public static final @DimenRes int x626 = 0x7f0802b9;
        public static final @DimenRes int x627 = 0x7f0802ba;
        public static final @DimenRes int x628 = 0x7f0802bb;
        public static final @DimenRes int x629 = 0x7f0802bc;
        public static final @DimenRes int x63 = 0x7f0802bd;
        public static final @DimenRes int x630 = 0x7f0802be;
        public static final @DimenRes int x631 = 0x7f0802bf;
        public static final @DimenRes int x632 = 0x7f0802c0;
        public static final @DimenRes int x633 = 0x7f0802c1;
        public static final @DimenRes int x634 = 0x7f0802c2;
        public static final @DimenRes int x635 = 0x7f0802c3;
        public static final @DimenRes int x636 = 0x7f0802c4;
        public static final @DimenRes int x637 = 0x7f0802c5;
        public static final @DimenRes int x638 = 0x7f0802c6;
        public static final @DimenRes int x639 = 0x7f0802c7;
        public static final @DimenRes int x64 = 0x7f0802c8;
        public static final @DimenRes int x640 = 0x7f0802c9;
        public static final @DimenRes int x641 = 0x7f0802ca;
        public static final @DimenRes int x642 = 0x7f0802cb;
        public static final @DimenRes int x643 = 0x7f0802cc;
        public static final @DimenRes int x644 = 0x7f0802cd;
        public static final @DimenRes int x645 = 0x7f0802ce;
        public static final @DimenRes int x646 = 0x7f0802cf;
        public static final @DimenRes int x647 = 0x7f0802d0;
        public static final @DimenRes int x648 = 0x7f0802d1;
        public static final @DimenRes int x649 = 0x7f0802d2;
        public static final @DimenRes int x65 = 0x7f0802d3;
        public static final @DimenRes int x650 = 0x7f0802d4;
        public static final @DimenRes int x651 = 0x7f0802d5;
        public static final @DimenRes int x652 = 0x7f0802d6;
        public static final @DimenRes int x653 = 0x7f0802d7;
        public static final @DimenRes int x654 = 0x7f0802d8;
        public static final @DimenRes int x655 = 0x7f0802d9;
        public static final @DimenRes int x656 = 0x7f0802da;
        public static final @DimenRes int x657 = 0x7f0802db;
        public static final @DimenRes int x658 = 0x7f0802dc;
        public static final @DimenRes int x659 = 0x7f0802dd;
        public static final @DimenRes int x66 = 0x7f0802de;
        public static final @DimenRes int x660 = 0x7f0802df;
        public static final @DimenRes int x661 = 0x7f0802e0;
        public static final @DimenRes int x662 = 0x7f0802e1;
        public static final @DimenRes int x663 = 0x7f0802e2;
        public static final @DimenRes int x664 = 0x7f0802e3;
        public static final @DimenRes int x665 = 0x7f0802e4;
        public static final @DimenRes int x666 = 0x7f0802e5;
        public static final @DimenRes int x667 = 0x7f0802e6;
        public static final @DimenRes int x668 = 0x7f0802e7;
        public static final @DimenRes int x669 = 0x7f0802e8;
        public static final @DimenRes int x67 = 0x7f0802e9;
        public static final @DimenRes int x670 = 0x7f0802ea;
        public static final @DimenRes int x671 = 0x7f0802eb;
        public static final @DimenRes int x672 = 0x7f0802ec;
        public static final @DimenRes int x673 = 0x7f0802ed;
        public static final @DimenRes int x674 = 0x7f0802ee;
        public static final @DimenRes int x675 = 0x7f0802ef;
        public static final @DimenRes int x676 = 0x7f0802f0;
        public static final @DimenRes int x677 = 0x7f0802f1;
        public static final @DimenRes int x678 = 0x7f0802f2;
        public static final @DimenRes int x679 = 0x7f0802f3;
        public static final @DimenRes int x68 = 0x7f0802f4;
        public static final @DimenRes int x680 = 0x7f0802f5;
        public static final @DimenRes int x681 = 0x7f0802f6;
        public static final @DimenRes int x682 = 0x7f0802f7;
        public static final @DimenRes int x683 = 0x7f0802f8;
        public static final @DimenRes int x684 = 0x7f0802f9;
        public static final @DimenRes int x685 = 0x7f0802fa;
        public static final @DimenRes int x686 = 0x7f0802fb;
        public static final @DimenRes int x687 = 0x7f0802fc;
        public static final @DimenRes int x688 = 0x7f0802fd;
        public static final @DimenRes int x689 = 0x7f0802fe;
        public static final @DimenRes int x69 = 0x7f0802ff;
        public static final @DimenRes int x690 = 0x7f080300;
        public static final @DimenRes int x691 = 0x7f080301;
        public static final @DimenRes int x692 = 0x7f080302;
        public static final @DimenRes int x693 = 0x7f080303;
        public static final @DimenRes int x694 = 0x7f080304;
        public static final @DimenRes int x695 = 0x7f080305;
        public static final @DimenRes int x696 = 0x7f080306;
        public static final @DimenRes int x697 = 0x7f080307;
        public static final @DimenRes int x698 = 0x7f080308;
        public static final @DimenRes int x699 = 0x7f080309;
        /**
         * x7 at 0x7f08030a follows x699; the x7 block is shorter because its three-digit names
         * stop at x720.
         */
        public static final @DimenRes int x7 = 0x7f08030a;
        public static final @DimenRes int x70 = 0x7f08030b;
        public static final @DimenRes int x700 = 0x7f08030c;
        public static final @DimenRes int x701 = 0x7f08030d;
        public static final @DimenRes int x702 = 0x7f08030e;
        public static final @DimenRes int x703 = 0x7f08030f;
        public static final @DimenRes int x704 = 0x7f080310;
        public static final @DimenRes int x705 = 0x7f080311;
        public static final @DimenRes int x706 = 0x7f080312;
        public static final @DimenRes int x707 = 0x7f080313;
        public static final @DimenRes int x708 = 0x7f080314;
        public static final @DimenRes int x709 = 0x7f080315;
        public static final @DimenRes int x71 = 0x7f080316;
        public static final @DimenRes int x710 = 0x7f080317;
        public static final @DimenRes int x711 = 0x7f080318;
        public static final @DimenRes int x712 = 0x7f080319;
        public static final @DimenRes int x713 = 0x7f08031a;
        public static final @DimenRes int x714 = 0x7f08031b;
        public static final @DimenRes int x715 = 0x7f08031c;
        public static final @DimenRes int x716 = 0x7f08031d;
        public static final @DimenRes int x717 = 0x7f08031e;
        public static final @DimenRes int x718 = 0x7f08031f;
        public static final @DimenRes int x719 = 0x7f080320;
        public static final @DimenRes int x72 = 0x7f080321;
        /**
         * x720 is the largest x number and sorts between x72 and x73, so x73 follows it at
         * 0x7f080323.
         */
        public static final @DimenRes int x720 = 0x7f080322;
        public static final @DimenRes int x73 = 0x7f080323;
        public static final @DimenRes int x74 = 0x7f080324;
        public static final @DimenRes int x75 = 0x7f080325;
        public static final @DimenRes int x76 = 0x7f080326;
        public static final @DimenRes int x77 = 0x7f080327;
        public static final @DimenRes int x78 = 0x7f080328;
        public static final @DimenRes int x79 = 0x7f080329;
        /**
         * x8 at 0x7f08032a; from here to x99 only one- and two-digit names remain, so the values
         * climb by one in numeric order within each decade.
         */
        public static final @DimenRes int x8 = 0x7f08032a;
        public static final @DimenRes int x80 = 0x7f08032b;
        public static final @DimenRes int x81 = 0x7f08032c;
        public static final @DimenRes int x82 = 0x7f08032d;
        public static final @DimenRes int x83 = 0x7f08032e;
        public static final @DimenRes int x84 = 0x7f08032f;
        public static final @DimenRes int x85 = 0x7f080330;
        public static final @DimenRes int x86 = 0x7f080331;
        public static final @DimenRes int x87 = 0x7f080332;
        public static final @DimenRes int x88 = 0x7f080333;
        public static final @DimenRes int x89 = 0x7f080334;
        /**
         * x9 at 0x7f080335, followed by x90 to x99.
         */
        public static final @DimenRes int x9 = 0x7f080335;
        public static final @DimenRes int x90 = 0x7f080336;
        public static final @DimenRes int x91 = 0x7f080337;
        public static final @DimenRes int x92 = 0x7f080338;
        public static final @DimenRes int x93 = 0x7f080339;
        public static final @DimenRes int x94 = 0x7f08033a;
        public static final @DimenRes int x95 = 0x7f08033b;
        public static final @DimenRes int x96 = 0x7f08033c;
        public static final @DimenRes int x97 = 0x7f08033d;
        public static final @DimenRes int x98 = 0x7f08033e;
        /**
         * Last x-series entry at 0x7f08033f.
         */
        public static final @DimenRes int x99 = 0x7f08033f;
        /**
         * The underscore in y0_5 stands in for a decimal point because a field name cannot contain
         * '.'. It sorts before y1 since '0' precedes '1', giving it the first y value, 0x7f080340.
         */
        public static final @DimenRes int y0_5 = 0x7f080340;
        /**
         * y1 at 0x7f080341; the y-series runs to four-digit names, so y10, y100 and y1000 to y1009
         * all come before y101.
         */
        public static final @DimenRes int y1 = 0x7f080341;
        public static final @DimenRes int y10 = 0x7f080342;
        public static final @DimenRes int y100 = 0x7f080343;
        /**
         * y1000 follows y100 directly: "y100" is a prefix of "y1000", and a prefix sorts first.
         */
        public static final @DimenRes int y1000 = 0x7f080344;
        public static final @DimenRes int y1001 = 0x7f080345;
        public static final @DimenRes int y1002 = 0x7f080346;
        public static final @DimenRes int y1003 = 0x7f080347;
        public static final @DimenRes int y1004 = 0x7f080348;
        public static final @DimenRes int y1005 = 0x7f080349;
        public static final @DimenRes int y1006 = 0x7f08034a;
        public static final @DimenRes int y1007 = 0x7f08034b;
        public static final @DimenRes int y1008 = 0x7f08034c;
        public static final @DimenRes int y1009 = 0x7f08034d;
        /**
         * y101 at 0x7f08034e comes after y1009 because the character '1' after "y10" is higher
         * than '0'.
         */
        public static final @DimenRes int y101 = 0x7f08034e;
        public static final @DimenRes int y1010 = 0x7f08034f;
        public static final @DimenRes int y1011 = 0x7f080350;
        public static final @DimenRes int y1012 = 0x7f080351;
        public static final @DimenRes int y1013 = 0x7f080352;
        public static final @DimenRes int y1014 = 0x7f080353;
        public static final @DimenRes int y1015 = 0x7f080354;
        public static final @DimenRes int y1016 = 0x7f080355;
        public static final @DimenRes int y1017 = 0x7f080356;
        public static final @DimenRes int y1018 = 0x7f080357;
        public static final @DimenRes int y1019 = 0x7f080358;
        /**
         * y102 at 0x7f080359 follows y1019; each y10n name is followed by its ten four-digit
         * extensions y10n0 to y10n9.
         */
        public static final @DimenRes int y102 = 0x7f080359;
        public static final @DimenRes int y1020 = 0x7f08035a;
        public static final @DimenRes int y1021 = 0x7f08035b;
        public static final @DimenRes int y1022 = 0x7f08035c;
        public static final @DimenRes int y1023 = 0x7f08035d;
        public static final @DimenRes int y1024 = 0x7f08035e;
        public static final @DimenRes int y1025 = 0x7f08035f;
        public static final @DimenRes int y1026 = 0x7f080360;
        public static final @DimenRes int y1027 = 0x7f080361;
        public static final @DimenRes int y1028 = 0x7f080362;
        public static final @DimenRes int y1029 = 0x7f080363;
        public static final @DimenRes int y103 = 0x7f080364;
        public static final @DimenRes int y1030 = 0x7f080365;
        public static final @DimenRes int y1031 = 0x7f080366;
        public static final @DimenRes int y1032 = 0x7f080367;
        public static final @DimenRes int y1033 = 0x7f080368;
        public static final @DimenRes int y1034 = 0x7f080369;
        public static final @DimenRes int y1035 = 0x7f08036a;
        public static final @DimenRes int y1036 = 0x7f08036b;
        public static final @DimenRes int y1037 = 0x7f08036c;
        public static final @DimenRes int y1038 = 0x7f08036d;
        public static final @DimenRes int y1039 = 0x7f08036e;
        public static final @DimenRes int y104 = 0x7f08036f;
        public static final @DimenRes int y1040 = 0x7f080370;
        public static final @DimenRes int y1041 = 0x7f080371;
        public static final @DimenRes int y1042 = 0x7f080372;
        public static final @DimenRes int y1043 = 0x7f080373;
        public static final @DimenRes int y1044 = 0x7f080374;
        public static final @DimenRes int y1045 = 0x7f080375;
        public static final @DimenRes int y1046 = 0x7f080376;
        public static final @DimenRes int y1047 = 0x7f080377;
        public static final @DimenRes int y1048 = 0x7f080378;
        public static final @DimenRes int y1049 = 0x7f080379;
        public static final @DimenRes int y105 = 0x7f08037a;
        public static final @DimenRes int y1050 = 0x7f08037b;
        public static final @DimenRes int y1051 = 0x7f08037c;
        public static final @DimenRes int y1052 = 0x7f08037d;
        public static final @DimenRes int y1053 = 0x7f08037e;
        public static final @DimenRes int y1054 = 0x7f08037f;
        public static final @DimenRes int y1055 = 0x7f080380;
        public static final @DimenRes int y1056 = 0x7f080381;
        public static final @DimenRes int y1057 = 0x7f080382;
        public static final @DimenRes int y1058 = 0x7f080383;
        public static final @DimenRes int y1059 = 0x7f080384;
        public static final @DimenRes int y106 = 0x7f080385;
        public static final @DimenRes int y1060 = 0x7f080386;
        public static final @DimenRes int y1061 = 0x7f080387;
        public static final @DimenRes int y1062 = 0x7f080388;
        public static final @DimenRes int y1063 = 0x7f080389;
        public static final @DimenRes int y1064 = 0x7f08038a;
        public static final @DimenRes int y1065 = 0x7f08038b;
        public static final @DimenRes int y1066 = 0x7f08038c;
        public static final @DimenRes int y1067 = 0x7f08038d;
        public static final @DimenRes int y1068 = 0x7f08038e;
        public static final @DimenRes int y1069 = 0x7f08038f;
        /**
         * y107 at 0x7f080390; the next field uses a decimal literal instead of hex.
         */
        public static final @DimenRes int y107 = 0x7f080390;
        /**
         * Decimal and hex literals are the same int to Java. Worked: 2131232797 − 0x7f000000
         * (2130706432) = 526365 = 0x8081d, so this value is 0x7f08081d, inside the same 0x7f08
         * dimension range as the hex entries above and still below Integer.MAX_VALUE.
         */
        @DimenRes
        public static final int y966 = 2131232797;

        @DimenRes
        public static final int y967 = 2131232798;

        @DimenRes
        public static final int y968 = 2131232799;

        @DimenRes
        public static final int y969 = 2131232800;

        /**
         * y97 sits between y969 and y970 because "y97" is a prefix of "y970"; its value 2131232801
         * is one above y969 and one below y970.
         */
        @DimenRes
        public static final int y97 = 2131232801;

        @DimenRes
        public static final int y970 = 2131232802;

        @DimenRes
        public static final int y971 = 2131232803;

        @DimenRes
        public static final int y972 = 2131232804;

        @DimenRes
        public static final int y973 = 2131232805;

        @DimenRes
        public static final int y974 = 2131232806;

        @DimenRes
        public static final int y975 = 2131232807;

        @DimenRes
        public static final int y976 = 2131232808;

        @DimenRes
        public static final int y977 = 2131232809;

        @DimenRes
        public static final int y978 = 2131232810;

        @DimenRes
        public static final int y979 = 2131232811;

        /**
         * y98 at 2131232812 follows y979 and precedes y980 for the same prefix reason.
         */
        @DimenRes
        public static final int y98 = 2131232812;

        @DimenRes
        public static final int y980 = 2131232813;

        @DimenRes
        public static final int y981 = 2131232814;

        @DimenRes
        public static final int y982 = 2131232815;

        @DimenRes
        public static final int y983 = 2131232816;

        @DimenRes
        public static final int y984 = 2131232817;

        @DimenRes
        public static final int y985 = 2131232818;

        /**
         * Blank lines between fields appear and disappear from here; they have no effect on the
         * declarations.
         */
        @DimenRes
        public static final int y986 = 2131232819;
        @DimenRes
        public static final int y987 = 2131232820;
        @DimenRes
        public static final int y988 = 2131232821;
        @DimenRes
        public static final int y989 = 2131232822;
        /**
         * y99 at 2131232823 follows y989 and precedes y990.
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
         * The highest dimension id here: 2131232833 is 36 above y966, giving 0x7f08081d + 0x24 =
         * 0x7f080841.
         */
        @DimenRes
        public static final int y999 = 2131232833;
    }
    public static final class drawable {
    /**
     * Every name in this class begins with shortvideo_, so the ordering is decided by what follows
     * that prefix.
     */
    @DrawableRes
    public static final int shortvideo_ad_bg=0x7f090001;

    @DrawableRes
    public static final int shortvideo_add_follow=0x7f090002;

    @DrawableRes
    public static final int shortvideo_add_following=0x7f090003;

    @DrawableRes
    public static final int shortvideo_anim_cai1=0x7f090004;

    @DrawableRes
    public static final int shortvideo_anim_cai2=0x7f090005;

    @DrawableRes
    public static final int shortvideo_anim_zan1=0x7f090006;

    @DrawableRes
    public static final int shortvideo_anim_zan2=0x7f090007;

    @DrawableRes
    public static final int shortvideo_anim_zan3=0x7f090008;

    @DrawableRes
    public static final int shortvideo_base_ic_black_back=0x7f090009;

    /**
     * Spelled avator as it stands; the field must keep the resource's spelling for the link
     * between name and value to hold.
     */
    @DrawableRes
    public static final int shortvideo_base_user_avator_holder=0x7f09000a;

    @DrawableRes
    public static final int shortvideo_car_owner=0x7f09000b;

    @DrawableRes
    public static final int shortvideo_card_view_bg=0x7f09000c;

    @DrawableRes
    public static final int shortvideo_cd=0x7f09000d;

    @DrawableRes
    public static final int shortvideo_choice_close=0x7f09000e;

    @DrawableRes
    public static final int shortvideo_chuchuang_bg=0x7f09000f;

    @DrawableRes
    public static final int shortvideo_combine_shape=0x7f090010;

    @DrawableRes
    public static final int shortvideo_comment_edit_hint_bg=0x7f090011;

    @DrawableRes
    public static final int shortvideo_comment_more_bg=0x7f090012;

    @DrawableRes
    public static final int shortvideo_comment_more_white=0x7f090013;

    /**
     * The arrow_ic_down and arrow_ic_up pair are adjacent only by name; swapping which one is
     * shown means swapping which int a caller uses.
     */
    @DrawableRes
    public static final int shortvideo_common_arrow_ic_down=0x7f090014;

    @DrawableRes
    public static final int shortvideo_common_arrow_ic_up=0x7f090015;

    @DrawableRes
    public static final int shortvideo_common_back_white=0x7f090016;

    @DrawableRes
    public static final int shortvideo_common_comment_bg=0x7f090017;

    @DrawableRes
    public static final int shortvideo_custom_dialog_bg=0x7f090018;

    @DrawableRes
    public static final int shortvideo_download_cancel=0x7f090019;

    @DrawableRes
    public static final int shortvideo_download_dialog_bg=0x7f09001a;

    @DrawableRes
    public static final int shortvideo_download_success=0x7f09001b;

    @DrawableRes
    public static final int shortvideo_drawable_round_rect_progress=0x7f09001c;

    /**
     * shortvideo_fennen and shortvideo_filter_fennen are different drawables with different ids;
     * the same holds for the other filter names (huaijiu, landiao, langman, meibai, qingliang,
     * qingxin, rixi, weimei), each of which appears both with and without the filter_ prefix.
     */
    @DrawableRes
    public static final int shortvideo_fennen=0x7f09001d;

    @DrawableRes
    public static final int shortvideo_filter_fennen=0x7f09001e;

    @DrawableRes
    public static final int shortvideo_filter_huaijiu=0x7f09001f;

    @DrawableRes
    public static final int shortvideo_filter_landiao=0x7f090020;

    @DrawableRes
    public static final int shortvideo_filter_langman=0x7f090021;

    @DrawableRes
    public static final int shortvideo_filter_meibai=0x7f090022;

    @DrawableRes
    public static final int shortvideo_filter_qingliang=0x7f090023;

    @DrawableRes
    public static final int shortvideo_filter_qingxin=0x7f090024;

    @DrawableRes
    public static final int shortvideo_filter_rixi=0x7f090025;

    @DrawableRes
    public static final int shortvideo_filter_weimei=0x7f090026;

    /**
     * The gou_ entries come in normal and select pairs plus _small variants; each of the four is
     * its own int.
     */
    @DrawableRes
    public static final int shortvideo_gou_mormal=0x7f090027;

    @DrawableRes
    public static final int shortvideo_gou_mormal_small=0x7f090028;

    @DrawableRes
    public static final int shortvideo_gou_select=0x7f090029;

    @DrawableRes
    public static final int shortvideo_gou_select_small=0x7f09002a;

    @DrawableRes
    public static final int shortvideo_huaijiu=0x7f09002b;

    @DrawableRes
    public static final int shortvideo_ic_add_white=0x7f09002c;

    @DrawableRes
    public static final int shortvideo_ic_comment=0x7f09002d;

    @DrawableRes
    public static final int shortvideo_ic_jing=0x7f09002e;

    @DrawableRes
    public static final int shortvideo_ic_jing_little=0x7f09002f;

    @DrawableRes
    public static final int shortvideo_ic_jing_white=0x7f090030;

    /**
     * The praise pair (normal, selected) is separate from shortvideo_selector_praise further down;
     * a view can be given either the individual images or the selector.
     */
    @DrawableRes
    public static final int shortvideo_ic_praise_normal=0x7f090031;

    @DrawableRes
    public static final int shortvideo_ic_praise_selected=0x7f090032;

    @DrawableRes
    public static final int shortvideo_ic_share=0x7f090033;

    @DrawableRes
    public static final int shortvideo_ico_car=0x7f090034;

    @DrawableRes
    public static final int shortvideo_ico_chuchuang_close=0x7f090035;

    @DrawableRes
    public static final int shortvideo_ico_huati=0x7f090036;

    @DrawableRes
    public static final int shortvideo_icon_close=0x7f090037;

    @DrawableRes
    public static final int shortvideo_icon_connect=0x7f090038;

    @DrawableRes
    public static final int shortvideo_icon_cover=0x7f090039;

    @DrawableRes
    public static final int shortvideo_icon_enquiry=0x7f09003a;

    @DrawableRes
    public static final int shortvideo_icon_no_bgm=0x7f09003b;

    /**
     * The seek-bar cursor has two ids, the second spelled dissable as it stands; choosing between
     * them is up to the caller.
     */
    @DrawableRes
    public static final int shortvideo_icon_seek_bar_cursor=0x7f09003c;

    @DrawableRes
    public static final int shortvideo_icon_seek_bar_cursor_dissable=0x7f09003d;

    @DrawableRes
    public static final int shortvideo_icon_share=0x7f09003e;

    @DrawableRes
    public static final int shortvideo_icon_share_white=0x7f09003f;

    @DrawableRes
    public static final int shortvideo_icon_videoplay=0x7f090040;

    @DrawableRes
    public static final int shortvideo_image_cd=0x7f090041;

    @DrawableRes
    public static final int shortvideo_indicator_point_bg=0x7f090042;

    @DrawableRes
    public static final int shortvideo_indicator_point_focused=0x7f090043;

    @DrawableRes
    public static final int shortvideo_indicator_point_nomal=0x7f090044;

    @DrawableRes
    public static final int shortvideo_landiao=0x7f090045;

    @DrawableRes
    public static final int shortvideo_langman=0x7f090046;

    @DrawableRes
    public static final int shortvideo_loading_circle_progress=0x7f090047;

    /**
     * The main_top entries sort by their suffix text, so shortvideo_main_top comes before
     * shortvideo_main_top_01 as its prefix.
     */
    @DrawableRes
    public static final int shortvideo_main_top=0x7f090048;

    @DrawableRes
    public static final int shortvideo_main_top_01=0x7f090049;

    @DrawableRes
    public static final int shortvideo_main_top_02=0x7f09004a;

    @DrawableRes
    public static final int shortvideo_main_top_04=0x7f09004b;

    @DrawableRes
    public static final int shortvideo_main_top_06=0x7f09004c;

    @DrawableRes
    public static final int shortvideo_meibai=0x7f09004d;

    @DrawableRes
    public static final int shortvideo_music_item_selected=0x7f09004e;

    @DrawableRes
    public static final int shortvideo_music_round_btn=0x7f09004f;

    @DrawableRes
    public static final int shortvideo_no_bgm_author_holder=0x7f090050;

    @DrawableRes
    public static final int shortvideo_no_net_bg=0x7f090051;

    @DrawableRes
    public static final int shortvideo_no_net_btn_cancel_bg=0x7f090052;

    @DrawableRes
    public static final int shortvideo_no_net_btn_ensure_bg=0x7f090053;

    @DrawableRes
    public static final int shortvideo_orginal=0x7f090054;

    @DrawableRes
    public static final int shortvideo_play_seekbar_icon=0x7f090055;

    @DrawableRes
    public static final int shortvideo_progress_bar=0x7f090056;

    /**
     * shortvideo_progress_bar and shortvideo_progress_bar_short_video are distinct; the shorter
     * name is a prefix and sorts first.
     */
    @DrawableRes
    public static final int shortvideo_progress_bar_short_video=0x7f090057;

    /**
     * The draft checkbox drawable has a base and a _16 variant, adjacent at 0x7f090058 and
     * 0x7f090059.
     */
    @DrawableRes
    public static final int shortvideo_publish_draft_cb=0x7f090058;

    @DrawableRes
    public static final int shortvideo_publish_draft_cb_16=0x7f090059;

    @DrawableRes
    public static final int shortvideo_qingliang=0x7f09005a;

    @DrawableRes
    public static final int shortvideo_qingxin=0x7f09005b;

    @DrawableRes
    public static final int shortvideo_relate_comment_bg=0x7f09005c;

    @DrawableRes
    public static final int shortvideo_rihght_arrow=0x7f09005d;

    @DrawableRes
    public static final int shortvideo_rixi=0x7f09005e;

    /**
     * The round_button names carry a number suffix; the numbers are part of the name only and do
     * not relate to the ids.
     */
    @DrawableRes
    public static final int shortvideo_round_button_2=0x7f09005f;

    @DrawableRes
    public static final int shortvideo_round_button_3=0x7f090060;

    @DrawableRes
    public static final int shortvideo_seekbar_progress_drawable=0x7f090061;

    @DrawableRes
    public static final int shortvideo_seekbar_thumb_drarono_oval=0x7f090062;

    /**
     * The selector_ entries sort together, 0x7f090063 to 0x7f090067, separate from the plain
     * shape_ entries that follow.
     */
    @DrawableRes
    public static final int shortvideo_selector_continue_btn=0x7f090063;

    @DrawableRes
    public static final int shortvideo_selector_cursor=0x7f090064;

    @DrawableRes
    public static final int shortvideo_selector_fe4b3a_oval_bg=0x7f090065;

    @DrawableRes
    public static final int shortvideo_selector_praise=0x7f090066;

    @DrawableRes
    public static final int shortvideo_selector_time_bg=0x7f090067;

    /**
     * Start of the shape_ run, contiguous up to shortvideo_shape_white_radius_20_alpha4; the
     * hex-like and radius parts are just name text.
     */
    @DrawableRes
    public static final int shortvideo_shape_1cdce9_radius_16_bg=0x7f090068;

    @DrawableRes
    public static final int shortvideo_shape_24e2ff_bg=0x7f090069;

    @DrawableRes
    public static final int shortvideo_shape_40_persent_fe4b3a_oval=0x7f09006a;

    @DrawableRes
    public static final int shortvideo_shape_40_persent_radius_100_bg=0x7f09006b;

    @DrawableRes
    public static final int shortvideo_shape_55_persent_color_22=0x7f09006c;

    @DrawableRes
    public static final int shortvideo_shape_64_radius_100_bg=0x7f09006d;

    @DrawableRes
    public static final int shortvideo_shape_c_99222222_radius_7_bg=0x7f09006e;

    @DrawableRes
    public static final int shortvideo_shape_c_ffffff_radius_7_bg=0x7f09006f;

    @DrawableRes
    public static final int shortvideo_shape_color_22_radius_6_bg=0x7f090070;

    @DrawableRes
    public static final int shortvideo_shape_color_blue_radius_4_bg=0x7f090071;

    @DrawableRes
    public static final int shortvideo_shape_dot_normal_bg=0x7f090072;

    @DrawableRes
    public static final int shortvideo_shape_dot_selected_bg=0x7f090073;

    @DrawableRes
    public static final int shortvideo_shape_fe4b3a_oval=0x7f090074;

    @DrawableRes
    public static final int shortvideo_shape_fe4b3a_round=0x7f090075;

    @DrawableRes
    public static final int shortvideo_shape_gradient_bg_radius_16_bg=0x7f090076;

    @DrawableRes
    public static final int shortvideo_shape_gradient_bottom_radius_16_bg=0x7f090077;

    @DrawableRes
    public static final int shortvideo_shape_gray_radus_100_bg=0x7f090078;

    @DrawableRes
    public static final int shortvideo_shape_input_background=0x7f090079;

    @DrawableRes
    public static final int shortvideo_shape_oval_color_22_bg=0x7f09007a;

    @DrawableRes
    public static final int shortvideo_shape_progress_bg=0x7f09007b;

    @DrawableRes
    public static final int shortvideo_shape_publish_bg=0x7f09007c;

    @DrawableRes
    public static final int shortvideo_shape_publish_save_bg=0x7f09007d;

    @DrawableRes
    public static final int shortvideo_shape_red_radus_16_bg=0x7f09007e;

    @DrawableRes
    public static final int shortvideo_shape_scroll_bar_bg=0x7f09007f;

    @DrawableRes
    public static final int shortvideo_shape_scroll_bar_slider=0x7f090080;

    @DrawableRes
    public static final int shortvideo_shape_time_bg_normal=0x7f090081;

    @DrawableRes
    public static final int shortvideo_shape_time_bg_selected=0x7f090082;

    @DrawableRes
    public static final int shortvideo_shape_top_rounded_70_persent_22=0x7f090083;

    @DrawableRes
    public static final int shortvideo_shape_topic_bg=0x7f090084;

    @DrawableRes
    public static final int shortvideo_shape_white_radius_100_bg=0x7f090085;

    @DrawableRes
    public static final int shortvideo_shape_white_radius_20_alpha4=0x7f090086;

    @DrawableRes
    public static final int shortvideo_short_video_default_bg=0x7f090087;

    /**
     * The skin_d_ and skin_w_ runs are separated only by their letter; each drawable in them still
     * has its own unrelated int.
     */
    @DrawableRes
    public static final int shortvideo_skin_d_delete_last_part=0x7f090088;

    @DrawableRes
    public static final int shortvideo_skin_d_ic_close=0x7f090089;

    @DrawableRes
    public static final int shortvideo_skin_d_ic_close_white=0x7f09008a;

    @DrawableRes
    public static final int shortvideo_skin_d_publish_record_confirm=0x7f09008b;

    /**
     * The record_confirm pair (normal and _disable) sit together, one apart; a caller switching
     * enabled state must pick the matching id.
     */
    @DrawableRes
    public static final int shortvideo_skin_d_record_confirm=0x7f09008c;

    @DrawableRes
    public static final int shortvideo_skin_d_record_confirm_disable=0x7f09008d;

    @DrawableRes
    public static final int shortvideo_skin_d_stand_normal_new=0x7f09008e;

    @DrawableRes
    public static final int shortvideo_skin_d_stand_press_new=0x7f09008f;

    @DrawableRes
    public static final int shortvideo_skin_d_video_playsee=0x7f090090;

    @DrawableRes
    public static final int shortvideo_skin_w_album=0x7f090091;

    @DrawableRes
    public static final int shortvideo_skin_w_ic_cut_press=0x7f090092;

    @DrawableRes
    public static final int shortvideo_skin_w_ic_music=0x7f090093;

    @DrawableRes
    public static final int shortvideo_skin_w_ic_progress_left=0x7f090094;

    @DrawableRes
    public static final int shortvideo_skin_w_ic_progress_right=0x7f090095;

    @DrawableRes
    public static final int shortvideo_skin_w_ic_publish_video=0x7f090096;

    @DrawableRes
    public static final int shortvideo_skin_w_ic_start=0x7f090097;

    @DrawableRes
    public static final int shortvideo_skin_w_select_cutdown=0x7f090098;

    @DrawableRes
    public static final int shortvideo_skin_w_select_speed=0x7f090099;

    @DrawableRes
    public static final int shortvideo_skin_w_select_switch_camera=0x7f09009a;

    @DrawableRes
    public static final int shortvideo_skin_w_shape_start_record=0x7f09009b;

    @DrawableRes
    public static final int shortvideo_skin_w_shape_stop_record=0x7f09009c;

    @DrawableRes
    public static final int shortvideo_skin_w_ugc_record_filter=0x7f09009d;

    /**
     * Torch open and close images are adjacent at 0x7f09009e and 0x7f09009f; toggling swaps one
     * int for the other.
     */
    @DrawableRes
    public static final int shortvideo_skin_w_ugc_torch_close=0x7f09009e;

    @DrawableRes
    public static final int shortvideo_skin_w_ugc_torch_open=0x7f09009f;

    @DrawableRes
    public static final int shortvideo_skin_w_unselect_cutdown=0x7f0900a0;

    @DrawableRes
    public static final int shortvideo_tab_bg_shadow=0x7f0900a1;

    @DrawableRes
    public static final int shortvideo_tap_hot=0x7f0900a2;

    @DrawableRes
    public static final int shortvideo_tips=0x7f0900a3;

    @DrawableRes
    public static final int shortvideo_topic_image_cover=0x7f0900a4;

    @DrawableRes
    public static final int shortvideo_weimei=0x7f0900a5;

    /**
     * Last and highest drawable id, 0x7f0900a6.
     */
    @DrawableRes
    public static final int shortvideo_xiaoshipin_bg_shanchuts=0x7f0900a6;
    }
    /**
     * Color resource ids written in decimal. Each equals a hex value in the 0x7f06 range. Like the
     * other classes they increase by one in ASCII name order.
     */
    public static final class color {
        /**
         * Worked: 2131099649 − 2130706432 (0x7f000000) = 393217 = 0x60001, so black is 0x7f060001,
         * the first color id.
         */
        @ColorRes
        public static final int black = 2131099649;
        @ColorRes
        public static final int black_333333 = 2131099650;
        @ColorRes
        public static final int black_454545 = 2131099651;
        @ColorRes
        public static final int blue_339cfe = 2131099652;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark sort before color_1c because uppercase
         * 'A' and 'P' are lower than '_'.
         */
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
        public static final int color_30_persent_transparent = 2131099661;
        @ColorRes
        public static final int color_31 = 2131099662;
        @ColorRes
        public static final int color_3377f = 2131099663;
        @ColorRes
        public static final int color_34 = 2131099664;
        @ColorRes
        public static final int color_40_persent_22 = 2131099665;
        @ColorRes
        public static final int color_40_persent_49 = 2131099666;
        @ColorRes
        public static final int color_40_persent_transparent_white = 2131099667;
        @ColorRes
        public static final int color_49 = 2131099668;
        @ColorRes
        public static final int color_50_persent_66 = 2131099669;
        @ColorRes
        public static final int color_50_persent_transparent = 2131099670;
        @ColorRes
        public static final int color_55_persent_22 = 2131099671;
        @ColorRes
        public static final int color_60_persent_transparent = 2131099672;
        @ColorRes
        public static final int color_64 = 2131099673;
        @ColorRes
        public static final int color_70_persent_22 = 2131099674;
        @ColorRes
        public static final int color_80_persent_transparent_black = 2131099675;
        @ColorRes
        public static final int color_80_persent_transparent_white = 2131099676;
        @ColorRes
        public static final int color_88_persent1f = 2131099677;
        @ColorRes
        public static final int color_98_persent_f8 = 2131099678;
        @ColorRes
        public static final int color_a7 = 2131099679;
        @ColorRes
        public static final int color_c4 = 2131099680;
        @ColorRes
        public static final int color_cc = 2131099681;
        @ColorRes
        public static final int color_cffcff = 2131099682;
        @ColorRes
        public static final int color_e6 = 2131099683;
        @ColorRes
        public static final int color_ee = 2131099684;
        @ColorRes
        public static final int color_ee_5 = 2131099685;
        @ColorRes
        public static final int color_f8 = 2131099686;
        @ColorRes
        public static final int color_fa = 2131099687;
        @ColorRes
        public static final int color_ff0000 = 2131099688;
        @ColorRes
        public static final int color_ff4b3b = 2131099689;
        @ColorRes
        public static final int color_red_33ff0000 = 2131099690;
        @ColorRes
        public static final int gray_919191 = 2131099691;
        @ColorRes
        public static final int grey_33 = 2131099692;
        @ColorRes
        public static final int grey_8e8e8e = 2131099693;
        @ColorRes
        public static final int grey_919191 = 2131099694;
        @ColorRes
        public static final int grey_c9c9c9 = 2131099695;
        /**
         * Sorts ahead of every name spelled interaction_ because at the first difference 'i' is
         * lower than 't'; the field keeps the resource's own spelling.
         */
        @ColorRes
        public static final int interaciton_qa_fff6f5 = 2131099696;
        @ColorRes
        public static final int interaction_4_persent_color_white = 2131099697;
        @ColorRes
        public static final int interaction_4_persent_white = 2131099698;
        @ColorRes
        public static final int interaction_646464 = 2131099699;
        @ColorRes
        public static final int interaction_64_persent_color_22 = 2131099700;
        @ColorRes
        public static final int interaction_70_persent_white = 2131099701;
        @ColorRes
        public static final int interaction_A5FFFEFE = 2131099702;
        @ColorRes
        public static final int interaction_FFFEFE = 2131099703;
        @ColorRes
        public static final int interaction_bgm_text_color_selector = 2131099704;
        /**
         * interaction_black_000000 and interaction_c_000000 are different resources with different
         * ids, even though their names end the same way.
         */
        @ColorRes
        public static final int interaction_black_000000 = 2131099705;
        @ColorRes
        public static final int interaction_black_222222 = 2131099706;
        @ColorRes
        public static final int interaction_c_000000 = 2131099707;
        @ColorRes
        public static final int interaction_c_00B1FF = 2131099708;
        @ColorRes
        public static final int interaction_c_00_000000 = 2131099709;
        /**
         * Names in the interaction_c_ run mix digits, upper- and lowercase after the prefix, and
         * ASCII order puts digits first, then uppercase, then lowercase; that is why this entry
         * comes between interaction_c_00_000000 and interaction_c_0A17CBB9.
         */
        @ColorRes
        public static final int interaction_c_08ff4b3b = 2131099710;
        @ColorRes
        public static final int interaction_c_0A17CBB9 = 2131099711;
        @ColorRes
        public static final int interaction_c_0D_FF4B3B = 2131099712;
        @ColorRes
        public static final int interaction_c_0F000000 = 2131099713;
        @ColorRes
        public static final int interaction_c_101010 = 2131099714;
        @ColorRes
        public static final int interaction_c_10_EEEEEE = 2131099715;
        @ColorRes
        public static final int interaction_c_14_646464 = 2131099716;
        @ColorRes
        public static final int interaction_c_14_FF5D4E = 2131099717;
        @ColorRes
        public static final int interaction_c_14_ff4b3b = 2131099718;
        @ColorRes
        public static final int interaction_c_17CBB9 = 2131099719;
        @ColorRes
        public static final int interaction_c_18BE6A = 2131099720;
        @ColorRes
        public static final int interaction_c_18CCBA = 2131099721;
        /**
         * interaction_c_193377FF and interaction_c_19_3377FF differ only by an underscore and are
         * distinct constants one id apart.
         */
        @ColorRes
        public static final int interaction_c_193377FF = 2131099722;
        @ColorRes
        public static final int interaction_c_19_3377FF = 2131099723;
        @ColorRes
        public static final int interaction_c_19_FE4b3a = 2131099724;
        @ColorRes
        public static final int interaction_c_19_ff0000 = 2131099725;
        @ColorRes
        public static final int interaction_c_19_ff4b3b = 2131099726;
        @ColorRes
        public static final int interaction_c_1A17CBB9 = 2131099727;
        @ColorRes
        public static final int interaction_c_1CDCE9 = 2131099728;
        @ColorRes
        public static final int interaction_c_1CE6D1 = 2131099729;
        @ColorRes
        public static final int interaction_c_1bfe4b4b = 2131099730;
        @ColorRes
        public static final int interaction_c_1f1f1f = 2131099731;
        @ColorRes
        public static final int interaction_c_1faafa = 2131099732;
        @ColorRes
        public static final int interaction_c_222222 = 2131099733;
        @ColorRes
        public static final int interaction_c_22979797 = 2131099734;
        @ColorRes
        public static final int interaction_c_235CBB = 2131099735;
        @ColorRes
        public static final int interaction_c_2467D5 = 2131099736;
        @ColorRes
        public static final int interaction_c_24E2FF = 2131099737;
        @ColorRes
        public static final int interaction_c_26_fcc708 = 2131099738;
        @ColorRes
        public static final int interaction_c_282730 = 2131099739;
        @ColorRes
        public static final int interaction_c_282828 = 2131099740;
        @ColorRes
        public static final int interaction_c_32FF5050 = 2131099741;
        @ColorRes
        public static final int interaction_c_33222222 = 2131099742;
        @ColorRes
        public static final int interaction_c_333333 = 2131099743;
        @ColorRes
        public static final int interaction_c_3377FF = 2131099744;
        @ColorRes
        public static final int interaction_c_339CFE = 2131099745;
        @ColorRes
        public static final int interaction_c_343434 = 2131099746;
        @ColorRes
        public static final int interaction_c_3b3b3b = 2131099747;
        @ColorRes
        public static final int interaction_c_40_000000 = 2131099748;
        @ColorRes
        public static final int interaction_c_40_EEEEEE = 2131099749;
        @ColorRes
        public static final int interaction_c_40_f8f8f8 = 2131099750;
        @ColorRes
        public static final int interaction_c_40_ffffff = 2131099751;
        @ColorRes
        public static final int interaction_c_434756 = 2131099752;
        @ColorRes
        public static final int interaction_c_463377FF = 2131099753;
        @ColorRes
        public static final int interaction_c_4785FF = 2131099754;
        @ColorRes
        public static final int interaction_c_494949 = 2131099755;
        @ColorRes
        public static final int interaction_c_4Dff4b3b = 2131099756;
        @ColorRes
        public static final int interaction_c_508CEE = 2131099757;
        @ColorRes
        public static final int interaction_c_555555 = 2131099758;
        @ColorRes
        public static final int interaction_c_646464 = 2131099759;
        @ColorRes
        public static final int interaction_c_66000000 = 2131099760;
        @ColorRes
        public static final int interaction_c_666666 = 2131099761;
        @ColorRes
        public static final int interaction_c_74_3CF6FF = 2131099762;
        @ColorRes
        public static final int interaction_c_7F_222222 = 2131099763;
        @ColorRes
        public static final int interaction_c_7F_508CEE = 2131099764;
        @ColorRes
        public static final int interaction_c_7F_999999 = 2131099765;
        @ColorRes
        public static final int interaction_c_7F_B7B7B7 = 2131099766;
        @ColorRes
        public static final int interaction_c_7F_FF4B3B = 2131099767;
        @ColorRes
        public static final int interaction_c_7F_FFFFFF = 2131099768;
        @ColorRes
        public static final int interaction_c_847F72 = 2131099769;
        @ColorRes
        public static final int interaction_c_8_3377FF = 2131099770;
        @ColorRes
        public static final int interaction_c_8e806c = 2131099771;
        @ColorRes
        public static final int interaction_c_907F66 = 2131099772;
        @ColorRes
        public static final int interaction_c_99222222 = 2131099773;
        @ColorRes
        public static final int interaction_c_999999 = 2131099774;
        @ColorRes
        public static final int interaction_c_99_222222 = 2131099775;
        @ColorRes
        public static final int interaction_c_A7A7A7 = 2131099776;
        @ColorRes
        public static final int interaction_c_A8A8A8 = 2131099777;
        @ColorRes
        public static final int interaction_c_B0CD4F = 2131099778;
        @ColorRes
        public static final int interaction_c_B217CBB9 = 2131099779;
        @ColorRes
        public static final int interaction_c_B2F4D099 = 2131099780;
        @ColorRes
        public static final int interaction_c_B7B7B7 = 2131099781;
        @ColorRes
        public static final int interaction_c_CCCCCC = 2131099782;
        @ColorRes
        public static final int interaction_c_D9A658 = 2131099783;
        @ColorRes
        public static final int interaction_c_DCE2EA = 2131099784;
        @ColorRes
        public static final int interaction_c_E6E6E6 = 2131099785;
        @ColorRes
        public static final int interaction_c_EAEEF5 = 2131099786;
        @ColorRes
        public static final int interaction_c_ECECEC = 2131099787;
        @ColorRes
        public static final int interaction_c_EEEEEE = 2131099788;
        @ColorRes
        public static final int interaction_c_F4D099 = 2131099789;
        @ColorRes
        public static final int interaction_c_F5222222 = 2131099790;
        @ColorRes
        public static final int interaction_c_F5F7FB = 2131099791;
        @ColorRes
        public static final int interaction_c_F6AE21 = 2131099792;
        @ColorRes
        public static final int interaction_c_F8F8F8 = 2131099793;
        @ColorRes
        public static final int interaction_c_FAFAFA = 2131099794;
        @ColorRes
        public static final int interaction_c_FCA008 = 2131099795;
        @ColorRes
        public static final int interaction_c_FCC708 = 2131099796;
        /**
         * Java names are case-sensitive, so interaction_c_FE4B3A, interaction_c_FE4B3B and
         * interaction_c_FE4b3a are three separate constants (2131099797, 2131099798 and
         * 2131099799). Picking the wrong one compiles and silently uses a different color
         * resource.
         */
        @ColorRes
        public static final int interaction_c_FE4B3A = 2131099797;
        @ColorRes
        public static final int interaction_c_FE4B3B = 2131099798;
        @ColorRes
        public static final int interaction_c_FE4b3a = 2131099799;
        /**
         * interaction_c_FF4B3B here and interaction_c_ffff4b3b and interaction_c_FF_FF4B3B below
         * are separate ids; the lowercase ones sort after all uppercase forms.
         */
        @ColorRes
        public static final int interaction_c_FF4B3B = 2131099800;
        @ColorRes
        public static final int interaction_c_FF4F53 = 2131099801;
        @ColorRes
        public static final int interaction_c_FF4b3a = 2131099802;
        @ColorRes
        public static final int interaction_c_FF5D4E = 2131099803;
        @ColorRes
        public static final int interaction_c_FF8D83 = 2131099804;
        @ColorRes
        public static final int interaction_c_FF9900 = 2131099805;
        @ColorRes
        public static final int interaction_c_FFBEB8 = 2131099806;
        @ColorRes
        public static final int interaction_c_FFCF0F = 2131099807;
        @ColorRes
        public static final int interaction_c_FFECEC = 2131099808;
        /**
         * interaction_c_FFFFFF, interaction_color_ffffff, interaction_white and
         * interaction_white_ffffff are four different ids; each may name a different resource.
         */
        @ColorRes
        public static final int interaction_c_FFFFFF = 2131099809;
        @ColorRes
        public static final int interaction_c_FF_0ECCB0 = 2131099810;
        @ColorRes
        public static final int interaction_c_FF_222222 = 2131099811;
        @ColorRes
        public static final int interaction_c_FF_C09603 = 2131099812;
        @ColorRes
        public static final int interaction_c_FF_F8F8F8 = 2131099813;
        @ColorRes
        public static final int interaction_c_FF_FF4B3B = 2131099814;
        @ColorRes
        public static final int interaction_c_cc222222 = 2131099815;
        @ColorRes
        public static final int interaction_c_e5222222 = 2131099816;
        @ColorRes
        public static final int interaction_c_e5_ff0000 = 2131099817;
        @ColorRes
        public static final int interaction_c_e5e5e5 = 2131099818;
        @ColorRes
        public static final int interaction_c_f8f8f8 = 2131099819;
        @ColorRes
        public static final int interaction_c_ff0000 = 2131099820;
        @ColorRes
        public static final int interaction_c_ff222222 = 2131099821;
        @ColorRes
        public static final int interaction_c_fff6f5 = 2131099822;
        @ColorRes
        public static final int interaction_c_fff8f8f8 = 2131099823;
        @ColorRes
        public static final int interaction_c_ffff4b3b = 2131099824;
        @ColorRes
        public static final int interaction_color_1cdce9_bg = 2131099825;
        @ColorRes
        public static final int interaction_color_24e2ff = 2131099826;
        @ColorRes
        public static final int interaction_color_40_persent_fe4b3a = 2131099827;
        @ColorRes
        public static final int interaction_color_666666 = 2131099828;
        @ColorRes
        public static final int interaction_color_d8 = 2131099829;
        @ColorRes
        public static final int interaction_color_ffffff = 2131099830;
        @ColorRes
        public static final int interaction_common_red_bg = 2131099831;
        @ColorRes
        public static final int interaction_cursor_color = 2131099832;
        @ColorRes
        public static final int interaction_e6e6e6 = 2131099833;
        @ColorRes
        public static final int interaction_eeeeee = 2131099834;
        @ColorRes
        public static final int interaction_gray_494949 = 2131099835;
        @ColorRes
        public static final int interaction_gray_646464 = 2131099836;
        @ColorRes
        public static final int interaction_light_gray_f8f8f8 = 2131099837;
        @ColorRes
        public static final int interaction_loading_color = 2131099838;
        /**
         * interaction_qa_1A3377FF and interaction_qa_1a3377ff differ only in letter case and are
         * separate constants, 2131099840 and 2131099841.
         */
        @ColorRes
        public static final int interaction_qa_083377FF = 2131099839;
        @ColorRes
        public static final int interaction_qa_1A3377FF = 2131099840;
        @ColorRes
        public static final int interaction_qa_1a3377ff = 2131099841;
        @ColorRes
        public static final int interaction_qa_222222 = 2131099842;
        @ColorRes
        public static final int interaction_qa_303377FF = 2131099843;
        @ColorRes
        public static final int interaction_qa_3377ff = 2131099844;
        @ColorRes
        public static final int interaction_qa_494949 = 2131099845;
        @ColorRes
        public static final int interaction_qa_646464 = 2131099846;
        @ColorRes
        public static final int interaction_qa_9b9b9b = 2131099847;
        @ColorRes
        public static final int interaction_qa_CC3377FF = 2131099848;
        @ColorRes
        public static final int interaction_qa_a7a7a7 = 2131099849;
        @ColorRes
        public static final int interaction_qa_c_60222222 = 2131099850;
        @ColorRes
        public static final int interaction_qa_c_FFF6F5 = 2131099851;
        @ColorRes
        public static final int interaction_qa_eeeeee = 2131099852;
        @ColorRes
        public static final int interaction_qa_f8f8f8 = 2131099853;
        @ColorRes
        public static final int interaction_qa_fe3a3a = 2131099854;
        @ColorRes
        public static final int interaction_qa_fe4b3a = 2131099855;
        @ColorRes
        public static final int interaction_qa_fe4b3b = 2131099856;
        @ColorRes
        public static final int interaction_qa_white = 2131099857;
        @ColorRes
        public static final int interaction_red_ff5d4e = 2131099858;
        @ColorRes
        public static final int interaction_shap_ff4b3b = 2131099859;
        /**
         * Stands alone between the shap_ and skin_ names in this prefix group; its value is simply
         * the next in name order.
         */
        @ColorRes
        public static final int interaction_shimmer_color = 2131099860;
        @ColorRes
        public static final int interaction_skin_c_login_txt_app_biaoti_selector = 2131099861;
        @ColorRes
        public static final int interaction_skin_color_tx_1_selector = 2131099862;
        @ColorRes
        public static final int interaction_topic_5_persent_gray_bg = 2131099863;
        @ColorRes
        public static final int interaction_topic_red_bg = 2131099864;
        @ColorRes
        public static final int interaction_transparent = 2131099865;
        @ColorRes
        public static final int interaction_txt_app_zhengwen_selector = 2131099866;
        @ColorRes
        public static final int interaction_white = 2131099867;
        @ColorRes
        public static final int interaction_white_ffffff = 2131099868;
        @ColorRes
        public static final int interaction_xml_list_item_text_color = 2131099869;
        /**
         * Start of the publish_ colors; publish_colorAccent precedes
         * publish_colorAccentTransparent30 because it is a prefix of it.
         */
        @ColorRes
        public static final int publish_colorAccent = 2131099870;
        @ColorRes
        public static final int publish_colorAccentTransparent30 = 2131099871;
        @ColorRes
        public static final int publish_colorGray1 = 2131099872;
        @ColorRes
        public static final int publish_colorGray2 = 2131099873;
        @ColorRes
        public static final int publish_colorGray3 = 2131099874;
        @ColorRes
        public static final int publish_colorGray4 = 2131099875;
        @ColorRes
        public static final int publish_colorGray5 = 2131099876;
        @ColorRes
        public static final int publish_colorGray6 = 2131099877;
        @ColorRes
        public static final int publish_colorGray7 = 2131099878;
        @ColorRes
        public static final int publish_colorGray8 = 2131099879;
        @ColorRes
        public static final int publish_colorGreen = 2131099880;
        @ColorRes
        public static final int publish_colorLightGray = 2131099881;
        @ColorRes
        public static final int publish_colorTextWhite = 2131099882;
        /**
         * After the camel-case publish_color names come the underscore ones, since '_' is higher
         * than every uppercase letter.
         */
        @ColorRes
        public static final int publish_color_disable = 2131099883;
        @ColorRes
        public static final int publish_color_selector_progress = 2131099884;
        @ColorRes
        public static final int publish_color_selector_progress_bg = 2131099885;
        @ColorRes
        public static final int publish_input_text_color = 2131099886;
        @ColorRes
        public static final int publish_record_progress = 2131099887;
        @ColorRes
        public static final int publish_record_progress_pending = 2131099888;
        @ColorRes
        public static final int publish_record_settings_tip = 2131099889;
        @ColorRes
        public static final int publish_time_bg_normal = 2131099890;
        @ColorRes
        public static final int publish_time_bg_selected = 2131099891;
        @ColorRes
        public static final int publish_video_color_blue = 2131099892;
        /**
         * The skin_ colors follow the publish_ run; _press variants sit right after their base
         * names because a shorter prefix sorts first.
         */
        @ColorRes
        public static final int skin_color_bg_1 = 2131099893;
        @ColorRes
        public static final int skin_color_bg_3 = 2131099894;
        @ColorRes
        public static final int skin_color_bg_3_press = 2131099895;
        @ColorRes
        public static final int skin_color_compare_win = 2131099896;
        @ColorRes
        public static final int skin_color_ln_1 = 2131099897;
        @ColorRes
        public static final int skin_color_ln_1_press = 2131099898;
        @ColorRes
        public static final int skin_color_ln_3 = 2131099899;
        @ColorRes
        public static final int skin_color_radio_button_blue = 2131099900;
        @ColorRes
        public static final int skin_color_tx_1 = 2131099901;
        @ColorRes
        public static final int skin_color_tx_16 = 2131099902;
        @ColorRes
        public static final int skin_color_tx_1_press = 2131099903;
        @ColorRes
        public static final int skin_color_tx_2 = 2131099904;
        @ColorRes
        public static final int skin_color_tx_3 = 2131099905;
        @ColorRes
        public static final int skin_color_tx_4 = 2131099906;
        @ColorRes
        public static final int skin_color_tx_4_press = 2131099907;
        @ColorRes
        public static final int skin_color_tx_5 = 2131099908;
        @ColorRes
        public static final int skin_color_tx_6 = 2131099909;
        @ColorRes
        public static final int skin_color_tx_8 = 2131099910;
        @ColorRes
        public static final int skin_color_tx_gray_white = 2131099911;
        @ColorRes
        public static final int skin_color_unfollowed_bg = 2131099912;
        @ColorRes
        public static final int skin_video_color_progress = 2131099913;
        /**
         * transparent and interaction_transparent are distinct; each maps to its own resource.
         */
        @ColorRes
        public static final int transparent = 2131099914;
        @ColorRes
        public static final int white = 2131099915;
        /**
         * Last and highest color id: 2131099916 − 2130706432 = 393484 = 0x6010c, so the range is
         * 0x7f060001 to 0x7f06010c.
         */
        @ColorRes
        public static final int white_eaeef5 = 2131099916;
    }
    /**
     * Theme and style attribute ids in the 0x7f04 range, from 0x7f040001 upward in ASCII name
     * order. An attribute id names a key that a style or layout supplies a value for; the value
     * itself is read at runtime through the theme or a styled attribute set.
     */
    public static final class attr {
        /**
         * The base_ attributes sort first since 'b' is the lowest leading letter among these
         * names.
         */
        @AttrRes
        public static final int base_backText = 0x7f040001;
        @AttrRes
        public static final int base_canBack = 0x7f040002;
        @AttrRes
        public static final int base_moreText = 0x7f040003;
        @AttrRes
        public static final int base_titleText = 0x7f040004;
        /**
         * nameColor, needAlignCenter and neesWhite sort by their second and third letters, so they
         * sit together only because all start with 'n'.
         */
        @AttrRes
        public static final int nameColor = 0x7f040005;
        @AttrRes
        public static final int needAlignCenter = 0x7f040006;
        /**
         * Used as spelled; the attribute name in layouts must match this field's name for the link
         * to hold.
         */
        @AttrRes
        public static final int neesWhite = 0x7f040007;
        /**
         * Start of the publish_ attributes. publish_image_ names come before
         * publish_leftThumbDrawable because 'i' precedes 'l'.
         */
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
        /**
         * The publish_rs_ attributes are adjacent by prefix; rs_progress precedes rs_progressColor
         * as its prefix.
         */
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
        /**
         * The shortvideo_aiv_ attributes use capitalized words after the prefix and so sort by
         * those capitals.
         */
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
        /**
         * shortvideo_betaAngle and shortvideo_circleWidth are separate from
         * publish_image_betaAngle and publish_image_circleWidth; each prefix gives its own id.
         */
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
        /**
         * shortvideo_indicator_color, _h, _height and _width sort after the camel-case
         * shortvideo_indicator names because '_' is higher than uppercase letters.
         */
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
        /**
         * shortvideo_radius, shortvideo_recycler_radius and the round_progress_ trio each have
         * their own id despite similar meaning in their names.
         */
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
        /**
         * Highest attribute id here, 0x7f04003e; its name has no prefix and sorts last because 't'
         * is the highest leading letter.
         */
        @AttrRes
        public static final int textSize = 0x7f04003e;
    }
    public static final class anim {
        /**
         * Sorts first because 'd' is the lowest leading letter in this class; its value is
         * 0x7f010001.
         */
        @AnimRes
        public static final int do_nothing = 0x7f010001;
        /**
         * interaction_base_push_up_in_300 and push_up_in_300 further down are different ids; a
         * transition pair must use an enter and exit id from the same pair.
         */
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
        /**
         * The slide_ entries form enter and exit pairs; a transition call takes one of each, and
         * mixing down with up still compiles.
         */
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
        /**
         * stack_pop and stack_push are the last two ids, 0x7f01000d and 0x7f01000e.
         */
        @AnimRes
        public static final int stack_pop = 0x7f01000d;
        @AnimRes
        public static final int stack_push = 0x7f01000e;
    }
}

/*
 * Declares named int constants for Android resources: view ids, strings, dimensions, drawables,
 * colors and attributes. R2 holds one nested class per resource kind, and each field carries the
 * support annotation for its kind, so lint can report an id of one kind passed where another kind
 * is expected. Every field is a public static final int set from a literal, so nothing runs,
 * nothing is shared or mutated, and callers can read any field in any order. Within each nested
 * class the values rise from one field to the next, and the fields are sorted by the character
 * codes of their names.
 */
package com.ralvadex.interaction;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * R2 is final, and its members are the nested classes below, so a constant is always reached as
 * R2.kind.name. The same name can appear under two kinds and still carry two unrelated values. For
 * example, R2.id.interaction_evaluation_ask_price is 2131492941 while
 * R2.drawable.interaction_evaluation_ask_price is 2131296281, so the qualifying class decides
 * which resource a call gets. Each field is a constant expression, so it may be used as a switch
 * case label or as an annotation argument, which Java allows only for compile-time constants.
 */
public final class R2 {
    /**
     * View id constants, 149 fields whose values climb by exactly one per field, from 2131492865
     * at Full to 2131493013 at interaction_evaluation_publish_time. Because the step is one, the
     * value is the first value plus the field's position. cl_content is 31 fields below Full, so
     * it is 2131492865 + 31 = 2131492896, which matches its literal. javac copies these literals
     * into every class that reads them, so a class built against an old value keeps that value
     * until it is recompiled.
     */
    public static final class id {
        @IdRes
        public static final int Full = 2131492865;

        /**
         * Full and Half come before add because they begin with capital letters, and capitals have
         * lower character codes than lowercase letters. Their values follow that order too: Full
         * is 2131492865, Half is 2131492866 and add is 2131492867.
         */
        @IdRes
        public static final int Half = 2131492866;

        /**
         * add is the first lowercase name in the id class, so its value, 2131492867, sits right
         * after the two capitalised names. Identifiers are case-sensitive, so an id named Add
         * would be a separate constant.
         */
        @IdRes
        public static final int add = 2131492867;

        /**
         * bp_refresh (2131492868) and interaction_evaluation_bp_refresh (2131492944) are separate
         * constants. A view found with one id is not found with the other, even when both names
         * end the same way.
         */
        @IdRes
        public static final int bp_refresh = 2131492868;

        @IdRes
        public static final int btn_change = 2131492869;

        @IdRes
        public static final int btn_filter = 2131492870;

        /**
         * The car_add_ names sort ahead of car_close because, after the shared car_ prefix, 'a'
         * has a lower code than 'c'. That is why car_add_close is 2131492871 while car_close is
         * 2131492879.
         */
        @IdRes
        public static final int car_add_close = 2131492871;

        @IdRes
        public static final int car_add_photo_content = 2131492872;

        @IdRes
        public static final int car_add_publish = 2131492873;

        @IdRes
        public static final int car_add_top_content = 2131492874;

        @IdRes
        public static final int car_add_video_content = 2131492875;

        @IdRes
        public static final int car_add_video_fail = 2131492876;

        @IdRes
        public static final int car_add_video_progress = 2131492877;

        @IdRes
        public static final int car_add_video_success = 2131492878;

        /**
         * car_close, at 2131492879, is a different id from car_add_close even though both end in
         * close. Code that dismisses one screen element does not reach the other through this
         * constant.
         */
        @IdRes
        public static final int car_close = 2131492879;

        @IdRes
        public static final int car_delete = 2131492880;

        @IdRes
        public static final int car_photo_content = 2131492881;

        @IdRes
        public static final int car_publish = 2131492882;

        @IdRes
        public static final int car_rating_bar = 2131492883;

        @IdRes
        public static final int car_top_content = 2131492884;

        /**
         * The carmodel_ names follow every car_ name because, after "car", the underscore (code
         * 95) is lower than 'm' (code 109). So carmodel_add_scroll, at 2131492885, comes after
         * car_top_content, at 2131492884.
         */
        @IdRes
        public static final int carmodel_add_scroll = 2131492885;

        @IdRes
        public static final int carmodel_cancel = 2131492886;

        /**
         * carmodel_et_tittle is used exactly as spelled. A lookup written with any other spelling
         * refers to a different field, or to no field at all, and then fails to compile.
         */
        @IdRes
        public static final int carmodel_et_tittle = 2131492887;

        @IdRes
        public static final int carmodel_make_sure = 2131492888;

        @IdRes
        public static final int carmodel_scroll = 2131492889;

        @IdRes
        public static final int carmodel_tv_carname = 2131492890;

        @IdRes
        public static final int carmodel_tv_header_title = 2131492891;

        @IdRes
        public static final int carmodel_tv_noun = 2131492892;

        @IdRes
        public static final int carmodel_tv_score = 2131492893;

        @IdRes
        public static final int carmodel_tv_tag_name = 2131492894;

        /**
         * center (2131492895) sorts after the carmodel_ names because 'e' follows 'a' at the
         * second letter. The short name gives no hint of which view it marks, so callers must
         * match it exactly.
         */
        @IdRes
        public static final int center = 2131492895;

        @IdRes
        public static final int cl_content = 2131492896;

        /**
         * clamp falls between cl_content and close_icon. The underscore in "cl_" (code 95) sorts
         * below 'a' in "cla", and 'a' sorts below 'o' in "clo". That gives cl_content 2131492896,
         * clamp 2131492897 and close_icon 2131492898.
         */
        @IdRes
        public static final int clamp = 2131492897;

        @IdRes
        public static final int close_icon = 2131492898;

        @IdRes
        public static final int container = 2131492899;

        @IdRes
        public static final int desc_layout = 2131492900;

        @IdRes
        public static final int download_icon = 2131492901;

        /**
         * The et_ names are ordered by the character after "et_". et_add_kobei_content is the
         * first of them, at 2131492902.
         */
        @IdRes
        public static final int et_add_kobei_content = 2131492902;

        @IdRes
        public static final int et_answer = 2131492903;

        @IdRes
        public static final int et_car_fuel = 2131492904;

        @IdRes
        public static final int et_car_price = 2131492905;

        /**
         * et_content (2131492906) comes right before et_content_bottom (2131492907) because a name
         * that is a prefix of another sorts first. The shared prefix does not link the two ids in
         * any way.
         */
        @IdRes
        public static final int et_content = 2131492906;

        @IdRes
        public static final int et_content_bottom = 2131492907;

        @IdRes
        public static final int et_desc_question = 2131492908;

        @IdRes
        public static final int et_question = 2131492909;

        /**
         * evaluate_ names sort before evaluation_ names because, at the eighth character, 'e' is
         * lower than 'i'. So evaluate_vp_head is 2131492913 and evaluation_iv_bg is 2131492914.
         */
        @IdRes
        public static final int evaluate_iv_convert = 2131492910;

        @IdRes
        public static final int evaluate_rv_video = 2131492911;

        @IdRes
        public static final int evaluate_tv_name = 2131492912;

        @IdRes
        public static final int evaluate_vp_head = 2131492913;

        @IdRes
        public static final int evaluation_iv_bg = 2131492914;

        @IdRes
        public static final int evaluation_rl_footer = 2131492915;

        @IdRes
        public static final int evaluation_video_title = 2131492916;

        /**
         * The fl_ names sort by the text after "fl_": attention, bottom, content, empty, image.
         * They take 2131492917 through 2131492921 in that order.
         */
        @IdRes
        public static final int fl_attention = 2131492917;

        @IdRes
        public static final int fl_bottom = 2131492918;

        @IdRes
        public static final int fl_content = 2131492919;

        @IdRes
        public static final int fl_empty = 2131492920;

        /**
         * fl_image (2131492921) precedes fl_image3 (2131492922) because it is a prefix of it. Both
         * are separate from interaction_evaluation_fl_image1 and interaction_evaluation_fl_image3
         * further down.
         */
        @IdRes
        public static final int fl_image = 2131492921;

        @IdRes
        public static final int fl_image3 = 2131492922;

        @IdRes
        public static final int fl_picture_selector = 2131492923;

        @IdRes
        public static final int fl_qa_topick = 2131492924;

        @IdRes
        public static final int forum_post_empty_image = 2131492925;

        @IdRes
        public static final int forum_tv_action = 2131492926;

        @IdRes
        public static final int forum_tv_empty = 2131492927;

        /**
         * Names that begin with id_ are still just fields of the id class, so they are written
         * R2.id.id_expand_textview. The repeated "id" is part of the field name.
         */
        @IdRes
        public static final int id_expand_textview = 2131492928;

        /**
         * id_flowlayout (2131492929) and id_flowlayouttopick (2131492930) differ only by a suffix.
         * They sit next to each other because the shorter name is a prefix of the longer one.
         */
        @IdRes
        public static final int id_flowlayout = 2131492929;

        @IdRes
        public static final int id_flowlayouttopick = 2131492930;

        @IdRes
        public static final int id_source_textview = 2131492931;

        @IdRes
        public static final int id_stickynavlayout_innerscrollview = 2131492932;

        /**
         * image_1 to image_3 (2131492933 to 2131492935) are separate from
         * interaction_evaluation_image_1 to interaction_evaluation_image_3 (2131492978 to
         * 2131492980). Choosing the wrong family still compiles, but the lookup then looks for a
         * different view.
         */
        @IdRes
        public static final int image_1 = 2131492933;

        @IdRes
        public static final int image_2 = 2131492934;

        @IdRes
        public static final int image_3 = 2131492935;

        /**
         * interaction_ask_price (2131492936) and interaction_evaluation_ask_price (2131492941) are
         * distinct ids, and so is the drawable of the same longer name. Only the qualified class
         * and the exact name choose the value.
         */
        @IdRes
        public static final int interaction_ask_price = 2131492936;

        @IdRes
        public static final int interaction_call_phone = 2131492937;

        /**
         * The double underscore is part of this field's name. Because the underscore (code 95)
         * sorts below 'a' (code 97), interaction_evaluation__iv_pic takes 2131492938, just before
         * interaction_evaluation_all_car_sort_rv at 2131492939.
         */
        @IdRes
        public static final int interaction_evaluation__iv_pic = 2131492938;

        /**
         * The interaction_evaluation_ names make up most of this class and run from 2131492938 to
         * the last id. Their values are still assigned by the overall character order, not per
         * group.
         */
        @IdRes
        public static final int interaction_evaluation_all_car_sort_rv = 2131492939;

        @IdRes
        public static final int interaction_evaluation_all_car_tv = 2131492940;

        @IdRes
        public static final int interaction_evaluation_ask_price = 2131492941;

        @IdRes
        public static final int interaction_evaluation_authenticate_icon = 2131492942;

        @IdRes
        public static final int interaction_evaluation_bottom_footer = 2131492943;

        @IdRes
        public static final int interaction_evaluation_bp_refresh = 2131492944;

        /**
         * interaction_evaluation_car_czrz (2131492945) and interaction_evaluation_car_czrz_icon
         * (2131492946) are adjacent because of the prefix rule. The names say nothing about which
         * view holds which.
         */
        @IdRes
        public static final int interaction_evaluation_car_czrz = 2131492945;

        @IdRes
        public static final int interaction_evaluation_car_czrz_icon = 2131492946;

        @IdRes
        public static final int interaction_evaluation_car_essece_icon = 2131492947;

        @IdRes
        public static final int interaction_evaluation_car_get_time_text = 2131492948;

        @IdRes
        public static final int interaction_evaluation_car_head = 2131492949;

        @IdRes
        public static final int interaction_evaluation_car_header_item = 2131492950;

        @IdRes
        public static final int interaction_evaluation_car_image = 2131492951;

        @IdRes
        public static final int interaction_evaluation_car_item_content = 2131492952;

        @IdRes
        public static final int interaction_evaluation_car_join_count = 2131492953;

        @IdRes
        public static final int interaction_evaluation_car_layout = 2131492954;

        @IdRes
        public static final int interaction_evaluation_car_name = 2131492955;

        @IdRes
        public static final int interaction_evaluation_car_publish = 2131492956;

        @IdRes
        public static final int interaction_evaluation_car_rating_bar = 2131492957;

        @IdRes
        public static final int interaction_evaluation_car_score = 2131492958;

        @IdRes
        public static final int interaction_evaluation_car_title = 2131492959;

        @IdRes
        public static final int interaction_evaluation_car_txt = 2131492960;

        /**
         * A long name costs nothing at run time. Only the int 2131492961 is stored, and javac
         * copies it into each class that reads it.
         */
        @IdRes
        public static final int interaction_evaluation_car_zonghe_evaluation_text = 2131492961;

        @IdRes
        public static final int interaction_evaluation_choose_car_fl = 2131492962;

        @IdRes
        public static final int interaction_evaluation_choose_car_tv = 2131492963;

        @IdRes
        public static final int interaction_evaluation_cloud_video_view = 2131492964;

        @IdRes
        public static final int interaction_evaluation_clue_content = 2131492965;

        @IdRes
        public static final int interaction_evaluation_comment_content = 2131492966;

        @IdRes
        public static final int interaction_evaluation_comment_num = 2131492967;

        @IdRes
        public static final int interaction_evaluation_comment_text = 2131492968;

        @IdRes
        public static final int interaction_evaluation_container = 2131492969;

        @IdRes
        public static final int interaction_evaluation_container_rl = 2131492970;

        @IdRes
        public static final int interaction_evaluation_empty_image = 2131492971;

        @IdRes
        public static final int interaction_evaluation_essence_icon = 2131492972;

        /**
         * interaction_evaluation_fl_image1 (2131492973) and interaction_evaluation_fl_image3
         * (2131492974) differ by one only because they are neighbours in sort order. The digits in
         * their names have no link to their values.
         */
        @IdRes
        public static final int interaction_evaluation_fl_image1 = 2131492973;

        @IdRes
        public static final int interaction_evaluation_fl_image3 = 2131492974;

        @IdRes
        public static final int interaction_evaluation_footer_id = 2131492975;

        @IdRes
        public static final int interaction_evaluation_has_attention = 2131492976;

        @IdRes
        public static final int interaction_evaluation_header_title = 2131492977;

        @IdRes
        public static final int interaction_evaluation_image_1 = 2131492978;

        @IdRes
        public static final int interaction_evaluation_image_2 = 2131492979;

        @IdRes
        public static final int interaction_evaluation_image_3 = 2131492980;

        @IdRes
        public static final int interaction_evaluation_info_ll = 2131492981;

        @IdRes
        public static final int interaction_evaluation_introduce_ad_icon = 2131492982;

        @IdRes
        public static final int interaction_evaluation_introduce_ad_title = 2131492983;

        /**
         * interaction_evaluation_isOpen keeps its capital O. It lands after introduce_ad_title
         * because 's' follows 'n', and before item_content because 's' precedes 't', which gives
         * it 2131492984.
         */
        @IdRes
        public static final int interaction_evaluation_isOpen = 2131492984;

        @IdRes
        public static final int interaction_evaluation_item_content = 2131492985;

        @IdRes
        public static final int interaction_evaluation_iv_car_image_wrapper = 2131492986;

        @IdRes
        public static final int interaction_evaluation_iv_image = 2131492987;

        @IdRes
        public static final int interaction_evaluation_iv_notice = 2131492988;

        @IdRes
        public static final int interaction_evaluation_iv_open = 2131492989;

        /**
         * interaction_evaluation_iv_pic (2131492990) is a different id from
         * interaction_evaluation__iv_pic (2131492938). The only difference in name is one
         * underscore, and the values are 52 apart.
         */
        @IdRes
        public static final int interaction_evaluation_iv_pic = 2131492990;

        @IdRes
        public static final int interaction_evaluation_iv_to_right = 2131492991;

        @IdRes
        public static final int interaction_evaluation_iv_video_top = 2131492992;

        /**
         * interaction_evaluation_kobe_View keeps its capital V and is used exactly as spelled. Its
         * value, 2131492993, follows iv_video_top because 'k' sorts after 'i'.
         */
        @IdRes
        public static final int interaction_evaluation_kobe_View = 2131492993;

        @IdRes
        public static final int interaction_evaluation_list_rv = 2131492994;

        @IdRes
        public static final int interaction_evaluation_ll_content_head = 2131492995;

        @IdRes
        public static final int interaction_evaluation_ll_head = 2131492996;

        @IdRes
        public static final int interaction_evaluation_ll_image_vodei_content = 2131492997;

        @IdRes
        public static final int interaction_evaluation_ll_intercept_ad = 2131492998;

        @IdRes
        public static final int interaction_evaluation_ll_price_fuel_city = 2131492999;

        /**
         * interaction_evaluation_ll_time is 135 fields below Full, so it is 2131492865 + 135 =
         * 2131493000. This shows the consecutive numbering holds across the whole class.
         */
        @IdRes
        public static final int interaction_evaluation_ll_time = 2131493000;

        @IdRes
        public static final int interaction_evaluation_ll_usetime = 2131493001;

        @IdRes
        public static final int interaction_evaluation_loading_container = 2131493002;

        @IdRes
        public static final int interaction_evaluation_loading_view = 2131493003;

        @IdRes
        public static final int interaction_evaluation_lottie_anim_view = 2131493004;

        /**
         * interaction_evaluation_not_attention (2131493005) and
         * interaction_evaluation_has_attention (2131492976) are separate ids. Each one names its
         * own view.
         */
        @IdRes
        public static final int interaction_evaluation_not_attention = 2131493005;

        @IdRes
        public static final int interaction_evaluation_pb_sd = 2131493006;

        @IdRes
        public static final int interaction_evaluation_popuwindow_name = 2131493007;

        @IdRes
        public static final int interaction_evaluation_praise_content = 2131493008;

        @IdRes
        public static final int interaction_evaluation_praise_icon = 2131493009;

        @IdRes
        public static final int interaction_evaluation_praise_text = 2131493010;

        @IdRes
        public static final int interaction_evaluation_price = 2131493011;

        @IdRes
        public static final int interaction_evaluation_price_name = 2131493012;

        /**
         * interaction_evaluation_publish_time, at 2131493013, is the highest id value in this
         * class.
         */
        @IdRes
        public static final int interaction_evaluation_publish_time = 2131493013;

    }

    public static final class string {
        /**
         * The field holds only an id. Concatenating it into a message would insert the number
         * 2132082689, not the string it names, so it has to go through a resource lookup first.
         */
        @StringRes
        public static final int activity_join_num = 2132082689;

        @StringRes
        public static final int advertisement = 2132082690;

        @StringRes
        public static final int album = 2132082691;

        @StringRes
        public static final int all_comments = 2132082692;

        /**
         * app_name (2132082693) is the same kind of constant as every other field here. Nothing in
         * this class treats it differently.
         */
        @StringRes
        public static final int app_name = 2132082693;

        /**
         * base_cancel (2132082694), cancel (2132082698) and interaction_cancel (2132082744) are
         * three separate string ids. A caller picks among them only by name.
         */
        @StringRes
        public static final int base_cancel = 2132082694;

        @StringRes
        public static final int base_ok = 2132082695;

        @StringRes
        public static final int behavior_sample_tab = 2132082696;

        @StringRes
        public static final int camera_permission_failed = 2132082697;

        /**
         * cancel (2132082698) comes just before cancel_publish (2132082699) because a prefix sorts
         * ahead of a longer name that starts with it.
         */
        @StringRes
        public static final int cancel = 2132082698;

        @StringRes
        public static final int cancel_publish = 2132082699;

        /**
         * cancle_focus_failed and cancle_focus_success follow cancel_publish, since at the fifth
         * letter 'e' sorts below 'l'. References must use the spelling exactly as declared.
         */
        @StringRes
        public static final int cancle_focus_failed = 2132082700;

        @StringRes
        public static final int cancle_focus_success = 2132082701;

        @StringRes
        public static final int cannot_get_video_key = 2132082702;

        @StringRes
        public static final int cannot_get_video_license = 2132082703;

        @StringRes
        public static final int cannot_share_becauseof_auditing = 2132082704;

        @StringRes
        public static final int change_cover = 2132082705;

        @StringRes
        public static final int click_position_error = 2132082706;

        @StringRes
        public static final int click_to_reload = 2132082707;

        /**
         * The five content_ ids (2132082708 to 2132082712) and the five
         * interaction_evaluation_content_ ids (2132082750 to 2132082754) have matching suffixes
         * but separate values. Swapping one family for the other compiles but shows the other
         * set's text.
         */
        @StringRes
        public static final int content_ad = 2132082708;

        @StringRes
        public static final int content_attack = 2132082709;

        @StringRes
        public static final int content_error = 2132082710;

        @StringRes
        public static final int content_other = 2132082711;

        @StringRes
        public static final int content_reaction = 2132082712;

        @StringRes
        public static final int content_vulgar = 2132082713;

        @StringRes
        public static final int continue_play = 2132082714;

        @StringRes
        public static final int continue_to_publish = 2132082715;

        @StringRes
        public static final int data_exception = 2132082716;

        /**
         * delete (2132082717) and delete_success (2132082718) are adjacent only through the prefix
         * rule. The string ids are independent resources.
         */
        @StringRes
        public static final int delete = 2132082717;

        @StringRes
        public static final int delete_success = 2132082718;

        @StringRes
        public static final int download_success = 2132082719;

        @StringRes
        public static final int draft = 2132082720;

        @StringRes
        public static final int emoji_keyboard_history = 2132082721;

        @StringRes
        public static final int error_info_video_detail = 2132082722;

        @StringRes
        public static final int exit_edit = 2132082723;

        @StringRes
        public static final int exit_publish = 2132082724;

        @StringRes
        public static final int exit_publish_tip = 2132082725;

        @StringRes
        public static final int fa_bu_zhong_dian = 2132082726;

        @StringRes
        public static final int file_isnot_exist = 2132082727;

        /**
         * focus_fail and focus_success (2132082728 and 2132082729) are not the cancle_focus_ pair
         * (2132082700 and 2132082701). Each pair is addressed by its own names.
         */
        @StringRes
        public static final int focus_fail = 2132082728;

        @StringRes
        public static final int focus_success = 2132082729;

        @StringRes
        public static final int found_no_little_video = 2132082730;

        @StringRes
        public static final int frame_rendering = 2132082731;

        @StringRes
        public static final int guan_zhu_ta = 2132082732;

        @StringRes
        public static final int has_other_record_task = 2132082733;

        @StringRes
        public static final int has_short_video_draft = 2132082734;

        @StringRes
        public static final int hello_blank_fragment = 2132082735;

        @StringRes
        public static final int hint_post_comment = 2132082736;

        /**
         * hot_comments (2132082737), hot_topic (2132082738) and hottest (2132082739) appear in
         * this order because the underscore after "hot" (code 95) is lower than the 't' in "hott"
         * (code 116).
         */
        @StringRes
        public static final int hot_comments = 2132082737;

        @StringRes
        public static final int hot_topic = 2132082738;

        @StringRes
        public static final int hottest = 2132082739;

        /**
         * The three interaction_aq_ ids begin this block of interaction_ strings. They sort ahead
         * of interaction_bgm_source because 'a' comes before 'b'.
         */
        @StringRes
        public static final int interaction_aq_no_through = 2132082740;

        @StringRes
        public static final int interaction_aq_reviwering = 2132082741;

        @StringRes
        public static final int interaction_aq_unreviwer = 2132082742;

        @StringRes
        public static final int interaction_bgm_source = 2132082743;

        @StringRes
        public static final int interaction_cancel = 2132082744;

        /**
         * interaction_click_and_retry (2132082745), interaction_error_btn_retry (2132082749),
         * interaction_load_error_and_retry (2132082765) and interaction_retry (2132082788) are
         * four distinct ids. Their names share words but not values.
         */
        @StringRes
        public static final int interaction_click_and_retry = 2132082745;

        @StringRes
        public static final int interaction_comment_hint = 2132082746;

        @StringRes
        public static final int interaction_confirm_delete = 2132082747;

        @StringRes
        public static final int interaction_cuter_tips = 2132082748;

        @StringRes
        public static final int interaction_error_btn_retry = 2132082749;

        @StringRes
        public static final int interaction_evaluation_content_ad = 2132082750;

        @StringRes
        public static final int interaction_evaluation_content_attack = 2132082751;

        @StringRes
        public static final int interaction_evaluation_content_other = 2132082752;

        @StringRes
        public static final int interaction_evaluation_content_reaction = 2132082753;

        @StringRes
        public static final int interaction_evaluation_content_vulgar = 2132082754;

        @StringRes
        public static final int interaction_evaluation_koubei_more = 2132082755;

        @StringRes
        public static final int interaction_evaluation_s_sc_apprise_count = 2132082756;

        @StringRes
        public static final int interaction_evaluation_s_tp_car_name = 2132082757;

        @StringRes
        public static final int interaction_evaluation_s_tp_car_year = 2132082758;

        /**
         * The interaction_evaluation_tp_ names follow the interaction_evaluation_s_ names because
         * 's' sorts below 't'. interaction_evaluation_tp_guide_price is 2132082759.
         */
        @StringRes
        public static final int interaction_evaluation_tp_guide_price = 2132082759;

        @StringRes
        public static final int interaction_evaluation_tp_no_price_now = 2132082760;

        @StringRes
        public static final int interaction_exit = 2132082761;

        @StringRes
        public static final int interaction_exit_record_title = 2132082762;

        @StringRes
        public static final int interaction_exit_tips = 2132082763;

        @StringRes
        public static final int interaction_ignore = 2132082764;

        @StringRes
        public static final int interaction_load_error_and_retry = 2132082765;

        @StringRes
        public static final int interaction_max_cuter_time = 2132082766;

        @StringRes
        public static final int interaction_max_cuter_time_from_bluem = 2132082767;

        @StringRes
        public static final int interaction_min_cuter_time = 2132082768;

        /**
         * interaction_net_connect_234g sorts before interaction_net_connect_cancel because the
         * digit '2' has a lower code than 'c'. That puts it at 2132082769.
         */
        @StringRes
        public static final int interaction_net_connect_234g = 2132082769;

        @StringRes
        public static final int interaction_net_connect_cancel = 2132082770;

        @StringRes
        public static final int interaction_net_connect_detail_message = 2132082771;

        @StringRes
        public static final int interaction_network_error = 2132082772;

        @StringRes
        public static final int interaction_no_netconnect = 2132082773;

        @StringRes
        public static final int interaction_ok = 2132082774;

        @StringRes
        public static final int interaction_publish = 2132082775;

        /**
         * The interaction_qa_ block runs from 2132082776 to 2132082786. It sits between
         * interaction_publish and interaction_republish.
         */
        @StringRes
        public static final int interaction_qa_adopt_answer = 2132082776;

        @StringRes
        public static final int interaction_qa_answer_owner = 2132082777;

        @StringRes
        public static final int interaction_qa_detail_next = 2132082778;

        @StringRes
        public static final int interaction_qa_detail_pre = 2132082779;

        @StringRes
        public static final int interaction_qa_detail_technician = 2132082780;

        @StringRes
        public static final int interaction_qa_like_qustion = 2132082781;

        @StringRes
        public static final int interaction_qa_open_more = 2132082782;

        @StringRes
        public static final int interaction_qa_question_hint = 2132082783;

        @StringRes
        public static final int interaction_qa_question_in = 2132082784;

        @StringRes
        public static final int interaction_qa_repley_hint = 2132082785;

        @StringRes
        public static final int interaction_qa_take_answer = 2132082786;

        @StringRes
        public static final int interaction_republish = 2132082787;

        @StringRes
        public static final int interaction_retry = 2132082788;

        @StringRes
        public static final int interaction_return_camera = 2132082789;

        @StringRes
        public static final int interaction_return_editor = 2132082790;

        @StringRes
        public static final int interaction_to_be_develop = 2132082791;

        @StringRes
        public static final int interaction_vodeo_publish_progress = 2132082792;

        /**
         * interation_aq_yichebianji falls after every interaction_ name because, at the seventh
         * character, 'c' sorts below 't'. It must be referenced with this exact spelling.
         */
        @StringRes
        public static final int interation_aq_yichebianji = 2132082793;

        /**
         * internaction_video_confirm sorts after interation_aq_yichebianji because, at the sixth
         * character, 'a' is lower than 'n'. It takes 2132082794.
         */
        @StringRes
        public static final int internaction_video_confirm = 2132082794;

        @StringRes
        public static final int last_video_no_completed = 2132082795;

        @StringRes
        public static final int license_available = 2132082796;

        @StringRes
        public static final int license_download_success = 2132082797;

        @StringRes
        public static final int microphone_permission_failed = 2132082798;

        /**
         * newest (2132082799) and hottest (2132082739) are separate ids in this class.
         */
        @StringRes
        public static final int newest = 2132082799;

        @StringRes
        public static final int next_step = 2132082800;

        @StringRes
        public static final int no_bgm_text = 2132082801;

        @StringRes
        public static final int no_comment = 2132082802;

        @StringRes
        public static final int no_video = 2132082803;

        @StringRes
        public static final int no_wifi_tips = 2132082804;

        @StringRes
        public static final int not_support_lower_18 = 2132082805;

        @StringRes
        public static final int pause = 2132082806;

        @StringRes
        public static final int play_will_be_cost = 2132082807;

        @StringRes
        public static final int post_report = 2132082808;

        /**
         * publish (2132082809), publish_activity (2132082810) and interaction_publish (2132082775)
         * are all string ids. The plain name sorts first within its prefix group.
         */
        @StringRes
        public static final int publish = 2132082809;

        @StringRes
        public static final int publish_activity = 2132082810;

        @StringRes
        public static final int publish_cover_edit = 2132082811;

        @StringRes
        public static final int publish_insert_max_500 = 2132082812;

        @StringRes
        public static final int publish_music_empty = 2132082813;

        @StringRes
        public static final int publish_music_loading = 2132082814;

        @StringRes
        public static final int publish_recommend = 2132082815;

        @StringRes
        public static final int publish_relate_car = 2132082816;

        @StringRes
        public static final int publish_relate_topic = 2132082817;

        @StringRes
        public static final int publish_remove = 2132082818;

        /**
         * The publish_video_ ids run from 2132082819 to 2132082827 in character order of their
         * suffixes. For example, edit_segment comes before editer_bubble because '_' sorts below
         * 'e'.
         */
        @StringRes
        public static final int publish_video_again_tpis = 2132082819;

        @StringRes
        public static final int publish_video_edit_segment = 2132082820;

        @StringRes
        public static final int publish_video_editer_bubble = 2132082821;

        @StringRes
        public static final int publish_video_editer_set_speed = 2132082822;

        @StringRes
        public static final int publish_video_error = 2132082823;

        @StringRes
        public static final int publish_video_pre_process = 2132082824;

        @StringRes
        public static final int publish_video_repeate_segment = 2132082825;

        @StringRes
        public static final int publish_video_reverse = 2132082826;

        @StringRes
        public static final int publish_video_success = 2132082827;

        @StringRes
        public static final int publish_with_wifi = 2132082828;

        /**
         * pulbish_relate_car_hint sorts after every publish_ name because, at the third letter,
         * 'b' is lower than 'l'. It is read only under this exact spelling.
         */
        @StringRes
        public static final int pulbish_relate_car_hint = 2132082829;

        @StringRes
        public static final int record_error_because_license = 2132082830;

        @StringRes
        public static final int record_error_with_no_permission = 2132082831;

        @StringRes
        public static final int record_failed_becauseof = 2132082832;

        @StringRes
        public static final int replay = 2132082833;

        @StringRes
        public static final int report_failure = 2132082834;

        @StringRes
        public static final int report_success = 2132082835;

        /**
         * save (2132082836), save_draft_success, save_success and save_to_local take consecutive
         * values in that order, because 'd' < 's' < 't' after the shared "save_".
         */
        @StringRes
        public static final int save = 2132082836;

        @StringRes
        public static final int save_draft_success = 2132082837;

        @StringRes
        public static final int save_success = 2132082838;

        @StringRes
        public static final int save_to_local = 2132082839;

        @StringRes
        public static final int select_from_gallery = 2132082840;

        @StringRes
        public static final int select_serial_error = 2132082841;

        @StringRes
        public static final int share_url_not_null = 2132082842;

        @StringRes
        public static final int share_your_idea = 2132082843;

        @StringRes
        public static final int short_video_share_content = 2132082844;

        @StringRes
        public static final int skin_net_pic = 2132082845;

        @StringRes
        public static final int slide_left_to_personalcenter = 2132082846;

        @StringRes
        public static final int slide_up_to_next = 2132082847;

        @StringRes
        public static final int state_error = 2132082848;

        @StringRes
        public static final int sure_to_delete_video = 2132082849;

        @StringRes
        public static final int take_photo = 2132082850;

        @StringRes
        public static final int test = 2132082851;

        @StringRes
        public static final int txt_continue = 2132082852;

        @StringRes
        public static final int unknow_error = 2132082853;

        @StringRes
        public static final int version_too_low = 2132082854;

        @StringRes
        public static final int video_file_error = 2132082855;

        @StringRes
        public static final int video_path_is_null = 2132082856;

        /**
         * wangluo_yichang (2132082857) and interaction_network_error (2132082772) are unrelated
         * constants. Callers get one or the other only by the name they write.
         */
        @StringRes
        public static final int wangluo_yichang = 2132082857;

        @StringRes
        public static final int xlistview_header_last_time_param = 2132082858;

        /**
         * yi_guan_zhu, at 2132082859, is the last and highest string id here.
         */
        @StringRes
        public static final int yi_guan_zhu = 2132082859;
    }

    /**
     * Dimension constants, from publish_h10 at 2131230721 to y999 at 2131232833. The values are
     * passed to dimension lookups on Resources, which resolve the id to a size. Because names sort
     * by character, a numeric suffix does not give the position: publish_h10 (2131230721) comes
     * before publish_h6 (2131230722) since '1' sorts below '6'.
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
         * The s series starts at s1 = 2131230732. It runs s1, s10, s100, s11, and the values climb
         * by one in that listed order, not in numeric order of the suffixes.
         */
        @DimenRes
        public static final int s1 = 2131230732;
        /**
         * s10 is 2131230733, one above s1. This is because "s10" is the next name in character
         * order, not because 10 follows 1.
         */
        @DimenRes
        public static final int s10 = 2131230733;
        /**
         * s100 (2131230734) sits between s10 and s11. A three-digit suffix with a matching prefix
         * sorts ahead of the next two-digit one.
         */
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
        /**
         * s2 is 2131230744, which is 12 above s1, because s10 through s19 all sort before it.
         * Computing s2 as s1 plus one would give the value of s10.
         */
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
        /**
         * s3 (2131230755) follows s29 and precedes s30. Each single-digit s name is followed by
         * the ten two-digit names that share its first digit.
         */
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
         * s5 is 2131230777. It follows s49 and precedes s50, the same pattern seen for s2 and s3.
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
         * s9, at 2131230821, sits between s89 and s90. Only the full name chooses the value.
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
         * s99 (2131230831) ends the s series. The x series starts at the next value, because 'x'
         * sorts after 's'.
         */
        @DimenRes
        public static final int s99 = 2131230831;
        /**
         * x1 is 2131230832. The x series follows the same character ordering: x1, x10, x100, x101
         * up to x109, then x11.
         */
        @DimenRes
        public static final int x1 = 2131230832;
        @DimenRes
        public static final int x10 = 2131230833;
        /**
         * x100 through x109 (2131230834 to 2131230843) all come before x11 (2131230844). Every
         * name starting "x10" sorts ahead of "x11".
         */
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
        /**
         * x12 is 2131230855, eleven above x11. The names x110 through x119 sort between them.
         */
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
         * x146, at 2131230884, is the highest value written in decimal before the hex literals
         * begin. Decimal and hex forms both produce ordinary int values.
         */
        @DimenRes
        public static final int x146 = 2131230884;


    /**
     * These y fields are less indented, but the dimen class body is not closed until after y999.
     * So the field is R2.dimen.y1094, not R2.y1094. Its hex literal 0x7f0803ab equals 2131231659
     * in decimal, which is above x146's 2131230884, so the values keep rising.
     */
    @DimenRes
    public static final int y1094 = 0x7f0803ab;

    @DimenRes
    public static final int y1095 = 0x7f0803ac;

    @DimenRes
    public static final int y1096 = 0x7f0803ad;

    @DimenRes
    public static final int y1097 = 0x7f0803ae;

    @DimenRes
    public static final int y1098 = 0x7f0803af;

    @DimenRes
    public static final int y1099 = 0x7f0803b0;

    /**
     * y11 (0x7f0803b1) comes after y1099 and before y110. In character order "y11" ends first and
     * so precedes every name that extends it, while "y109" sorts below "y11" because '0' < '1'.
     */
    @DimenRes
    public static final int y11 = 0x7f0803b1;

    /**
     * y110 (0x7f0803b2) sits between y11 and y1100. A suffix with fewer digits sorts just ahead of
     * its longer extensions.
     */
    @DimenRes
    public static final int y110 = 0x7f0803b2;

    @DimenRes
    public static final int y1100 = 0x7f0803b3;

    @DimenRes
    public static final int y1101 = 0x7f0803b4;

    @DimenRes
    public static final int y1102 = 0x7f0803b5;

    @DimenRes
    public static final int y1103 = 0x7f0803b6;

    @DimenRes
    public static final int y1104 = 0x7f0803b7;

    @DimenRes
    public static final int y1105 = 0x7f0803b8;

    @DimenRes
    public static final int y1106 = 0x7f0803b9;

    @DimenRes
    public static final int y1107 = 0x7f0803ba;

    @DimenRes
    public static final int y1108 = 0x7f0803bb;

    @DimenRes
    public static final int y1109 = 0x7f0803bc;

    @DimenRes
    public static final int y111 = 0x7f0803bd;

    @DimenRes
    public static final int y1110 = 0x7f0803be;

    @DimenRes
    public static final int y1111 = 0x7f0803bf;

    @DimenRes
    public static final int y1112 = 0x7f0803c0;

    @DimenRes
    public static final int y1113 = 0x7f0803c1;

    @DimenRes
    public static final int y1114 = 0x7f0803c2;

    @DimenRes
    public static final int y1115 = 0x7f0803c3;

    @DimenRes
    public static final int y1116 = 0x7f0803c4;

    @DimenRes
    public static final int y1117 = 0x7f0803c5;

    @DimenRes
    public static final int y1118 = 0x7f0803c6;

    @DimenRes
    public static final int y1119 = 0x7f0803c7;

    @DimenRes
    public static final int y112 = 0x7f0803c8;

    @DimenRes
    public static final int y1120 = 0x7f0803c9;

    @DimenRes
    public static final int y1121 = 0x7f0803ca;

    @DimenRes
    public static final int y1122 = 0x7f0803cb;

    @DimenRes
    public static final int y1123 = 0x7f0803cc;

    @DimenRes
    public static final int y1124 = 0x7f0803cd;

    @DimenRes
    public static final int y1125 = 0x7f0803ce;

    @DimenRes
    public static final int y1126 = 0x7f0803cf;

    @DimenRes
    public static final int y1127 = 0x7f0803d0;

    @DimenRes
    public static final int y1128 = 0x7f0803d1;

    @DimenRes
    public static final int y1129 = 0x7f0803d2;

    @DimenRes
    public static final int y113 = 0x7f0803d3;

    @DimenRes
    public static final int y1130 = 0x7f0803d4;

    @DimenRes
    public static final int y1131 = 0x7f0803d5;

    @DimenRes
    public static final int y1132 = 0x7f0803d6;

    @DimenRes
    public static final int y1133 = 0x7f0803d7;

    @DimenRes
    public static final int y1134 = 0x7f0803d8;

    @DimenRes
    public static final int y1135 = 0x7f0803d9;

    @DimenRes
    public static final int y1136 = 0x7f0803da;

    @DimenRes
    public static final int y1137 = 0x7f0803db;

    @DimenRes
    public static final int y1138 = 0x7f0803dc;

    @DimenRes
    public static final int y1139 = 0x7f0803dd;

    @DimenRes
    public static final int y114 = 0x7f0803de;

    @DimenRes
    public static final int y1140 = 0x7f0803df;

    @DimenRes
    public static final int y1141 = 0x7f0803e0;

    @DimenRes
    public static final int y1142 = 0x7f0803e1;

    @DimenRes
    public static final int y1143 = 0x7f0803e2;

    @DimenRes
    public static final int y1144 = 0x7f0803e3;

    @DimenRes
    public static final int y1145 = 0x7f0803e4;

    @DimenRes
    public static final int y1146 = 0x7f0803e5;

    @DimenRes
    public static final int y1147 = 0x7f0803e6;

    @DimenRes
    public static final int y1148 = 0x7f0803e7;

    @DimenRes
    public static final int y1149 = 0x7f0803e8;

    @DimenRes
    public static final int y115 = 0x7f0803e9;

    @DimenRes
    public static final int y1150 = 0x7f0803ea;

    @DimenRes
    public static final int y1151 = 0x7f0803eb;

    @DimenRes
    public static final int y1152 = 0x7f0803ec;

    @DimenRes
    public static final int y1153 = 0x7f0803ed;

    @DimenRes
    public static final int y1154 = 0x7f0803ee;

    @DimenRes
    public static final int y1155 = 0x7f0803ef;

    @DimenRes
    public static final int y1156 = 0x7f0803f0;

    @DimenRes
    public static final int y1157 = 0x7f0803f1;

    @DimenRes
    public static final int y1158 = 0x7f0803f2;

    @DimenRes
    public static final int y1159 = 0x7f0803f3;

    @DimenRes
    public static final int y116 = 0x7f0803f4;

    @DimenRes
    public static final int y1160 = 0x7f0803f5;

    @DimenRes
    public static final int y1161 = 0x7f0803f6;

    @DimenRes
    public static final int y1162 = 0x7f0803f7;

    @DimenRes
    public static final int y1163 = 0x7f0803f8;

    @DimenRes
    public static final int y1164 = 0x7f0803f9;

    @DimenRes
    public static final int y1165 = 0x7f0803fa;

    @DimenRes
    public static final int y1166 = 0x7f0803fb;

    @DimenRes
    public static final int y1167 = 0x7f0803fc;

    @DimenRes
    public static final int y1168 = 0x7f0803fd;

    /**
     * y1169 is 0x7f0803fe and the next field, y117, is 0x7f0803ff. The last hex digits roll from
     * fe to ff across this boundary.
     */
    @DimenRes
    public static final int y1169 = 0x7f0803fe;

    @DimenRes
    public static final int y117 = 0x7f0803ff;

    /**
     * y1170 is 0x7f080400, one above y117's 0x7f0803ff. The carry into the third hex digit is
     * still a step of exactly one, so the run stays unbroken.
     */
    @DimenRes
    public static final int y1170 = 0x7f080400;

    @DimenRes
    public static final int y1171 = 0x7f080401;

    @DimenRes
    public static final int y1172 = 0x7f080402;

    @DimenRes
    public static final int y1173 = 0x7f080403;

    @DimenRes
    public static final int y1174 = 0x7f080404;

    @DimenRes
    public static final int y1175 = 0x7f080405;

    @DimenRes
    public static final int y1176 = 0x7f080406;

    @DimenRes
    public static final int y1177 = 0x7f080407;

    @DimenRes
    public static final int y1178 = 0x7f080408;

    @DimenRes
    public static final int y1179 = 0x7f080409;

    @DimenRes
    public static final int y118 = 0x7f08040a;

    @DimenRes
    public static final int y1180 = 0x7f08040b;

    @DimenRes
    public static final int y1181 = 0x7f08040c;

    @DimenRes
    public static final int y1182 = 0x7f08040d;

    @DimenRes
    public static final int y1183 = 0x7f08040e;

    @DimenRes
    public static final int y1184 = 0x7f08040f;

    @DimenRes
    public static final int y1185 = 0x7f080410;

    @DimenRes
    public static final int y1186 = 0x7f080411;

    @DimenRes
    public static final int y1187 = 0x7f080412;

    @DimenRes
    public static final int y1188 = 0x7f080413;

    @DimenRes
    public static final int y1189 = 0x7f080414;

    @DimenRes
    public static final int y119 = 0x7f080415;

    @DimenRes
    public static final int y1190 = 0x7f080416;

    @DimenRes
    public static final int y1191 = 0x7f080417;

    @DimenRes
    public static final int y1192 = 0x7f080418;

    @DimenRes
    public static final int y1193 = 0x7f080419;

    @DimenRes
    public static final int y1194 = 0x7f08041a;

    @DimenRes
    public static final int y1195 = 0x7f08041b;

    @DimenRes
    public static final int y1196 = 0x7f08041c;

    @DimenRes
    public static final int y1197 = 0x7f08041d;

    @DimenRes
    public static final int y1198 = 0x7f08041e;

    @DimenRes
    public static final int y1199 = 0x7f08041f;

    /**
     * y12 (0x7f080420) follows y1199 and precedes y120. Names like y1200 appear later, after y120.
     */
    @DimenRes
    public static final int y12 = 0x7f080420;

    @DimenRes
    public static final int y120 = 0x7f080421;

    @DimenRes
    public static final int y1200 = 0x7f080422;

    @DimenRes
    public static final int y1201 = 0x7f080423;

    @DimenRes
    public static final int y1202 = 0x7f080424;

    @DimenRes
    public static final int y1203 = 0x7f080425;

    @DimenRes
    public static final int y1204 = 0x7f080426;

    @DimenRes
    public static final int y1205 = 0x7f080427;

    @DimenRes
    public static final int y1206 = 0x7f080428;

    @DimenRes
    public static final int y1207 = 0x7f080429;

    @DimenRes
    public static final int y1208 = 0x7f08042a;

    @DimenRes
    public static final int y1209 = 0x7f08042b;

    @DimenRes
    public static final int y121 = 0x7f08042c;

    @DimenRes
    public static final int y1210 = 0x7f08042d;

    @DimenRes
    public static final int y1211 = 0x7f08042e;

    @DimenRes
    public static final int y1212 = 0x7f08042f;

    @DimenRes
    public static final int y1213 = 0x7f080430;

    @DimenRes
    public static final int y1214 = 0x7f080431;

    @DimenRes
    public static final int y1215 = 0x7f080432;

    @DimenRes
    public static final int y1216 = 0x7f080433;

    @DimenRes
    public static final int y1217 = 0x7f080434;

    @DimenRes
    public static final int y1218 = 0x7f080435;

    @DimenRes
    public static final int y1219 = 0x7f080436;

    @DimenRes
    public static final int y122 = 0x7f080437;

    @DimenRes
    public static final int y1220 = 0x7f080438;

    @DimenRes
    public static final int y1221 = 0x7f080439;

    @DimenRes
    public static final int y1222 = 0x7f08043a;

    @DimenRes
    public static final int y1223 = 0x7f08043b;

    @DimenRes
    public static final int y1224 = 0x7f08043c;

    @DimenRes
    public static final int y1225 = 0x7f08043d;

    @DimenRes
    public static final int y1226 = 0x7f08043e;

    @DimenRes
    public static final int y1227 = 0x7f08043f;

    @DimenRes
    public static final int y1228 = 0x7f080440;

    @DimenRes
    public static final int y1229 = 0x7f080441;

    @DimenRes
    public static final int y123 = 0x7f080442;

    @DimenRes
    public static final int y1230 = 0x7f080443;

    @DimenRes
    public static final int y1231 = 0x7f080444;

    @DimenRes
    public static final int y1232 = 0x7f080445;

    @DimenRes
    public static final int y1233 = 0x7f080446;

    @DimenRes
    public static final int y1234 = 0x7f080447;

    @DimenRes
    public static final int y1235 = 0x7f080448;

    @DimenRes
    public static final int y1236 = 0x7f080449;

    @DimenRes
    public static final int y1237 = 0x7f08044a;

    @DimenRes
    public static final int y1238 = 0x7f08044b;

    @DimenRes
    public static final int y1239 = 0x7f08044c;

    @DimenRes
    public static final int y124 = 0x7f08044d;

    @DimenRes
    public static final int y1240 = 0x7f08044e;

    @DimenRes
    public static final int y1241 = 0x7f08044f;

    @DimenRes
    public static final int y1242 = 0x7f080450;

    @DimenRes
    public static final int y1243 = 0x7f080451;

    @DimenRes
    public static final int y1244 = 0x7f080452;

    @DimenRes
    public static final int y1245 = 0x7f080453;

    @DimenRes
    public static final int y1246 = 0x7f080454;

    @DimenRes
    public static final int y1247 = 0x7f080455;

    @DimenRes
    public static final int y1248 = 0x7f080456;

    @DimenRes
    public static final int y1249 = 0x7f080457;

    @DimenRes
    public static final int y125 = 0x7f080458;

    @DimenRes
    public static final int y1250 = 0x7f080459;

    @DimenRes
    public static final int y1251 = 0x7f08045a;

    @DimenRes
    public static final int y1252 = 0x7f08045b;

    @DimenRes
    public static final int y1253 = 0x7f08045c;

    @DimenRes
    public static final int y1254 = 0x7f08045d;

    @DimenRes
    public static final int y1255 = 0x7f08045e;

    @DimenRes
    public static final int y1256 = 0x7f08045f;

    @DimenRes
    public static final int y1257 = 0x7f080460;

    @DimenRes
    public static final int y1258 = 0x7f080461;

    @DimenRes
    public static final int y1259 = 0x7f080462;

    @DimenRes
    public static final int y126 = 0x7f080463;

    @DimenRes
    public static final int y1260 = 0x7f080464;

    @DimenRes
    public static final int y1261 = 0x7f080465;

    @DimenRes
    public static final int y1262 = 0x7f080466;

    @DimenRes
    public static final int y1263 = 0x7f080467;

    @DimenRes
    public static final int y1264 = 0x7f080468;

    @DimenRes
    public static final int y1265 = 0x7f080469;

    @DimenRes
    public static final int y1266 = 0x7f08046a;

    @DimenRes
    public static final int y1267 = 0x7f08046b;

    @DimenRes
    public static final int y1268 = 0x7f08046c;

    @DimenRes
    public static final int y1269 = 0x7f08046d;

    @DimenRes
    public static final int y127 = 0x7f08046e;

    @DimenRes
    public static final int y1270 = 0x7f08046f;

    @DimenRes
    public static final int y1271 = 0x7f080470;

    @DimenRes
    public static final int y1272 = 0x7f080471;

    @DimenRes
    public static final int y1273 = 0x7f080472;

    @DimenRes
    public static final int y1274 = 0x7f080473;

    @DimenRes
    public static final int y1275 = 0x7f080474;

    @DimenRes
    public static final int y1276 = 0x7f080475;

    @DimenRes
    public static final int y1277 = 0x7f080476;

    @DimenRes
    public static final int y1278 = 0x7f080477;

    @DimenRes
    public static final int y1279 = 0x7f080478;

    @DimenRes
    public static final int y128 = 0x7f080479;

    /**
     * y1280 (0x7f08047a) sits after y128 and before y129, since "y1280" extends "y128". It is the
     * last of the four-digit y names before the three-digit y129.
     */
    @DimenRes
    public static final int y1280 = 0x7f08047a;

    @DimenRes
    public static final int y129 = 0x7f08047b;

    @DimenRes
    public static final int y13 = 0x7f08047c;

    @DimenRes
    public static final int y130 = 0x7f08047d;

    @DimenRes
    public static final int y131 = 0x7f08047e;

    @DimenRes
    public static final int y132 = 0x7f08047f;

    @DimenRes
    public static final int y133 = 0x7f080480;

    @DimenRes
    public static final int y134 = 0x7f080481;

    @DimenRes
    public static final int y135 = 0x7f080482;

    @DimenRes
    public static final int y136 = 0x7f080483;

    @DimenRes
    public static final int y137 = 0x7f080484;

    @DimenRes
    public static final int y138 = 0x7f080485;

    @DimenRes
    public static final int y139 = 0x7f080486;

    @DimenRes
    public static final int y14 = 0x7f080487;

    @DimenRes
    public static final int y140 = 0x7f080488;

    @DimenRes
    public static final int y141 = 0x7f080489;

    @DimenRes
    public static final int y142 = 0x7f08048a;

    @DimenRes
    public static final int y143 = 0x7f08048b;

    @DimenRes
    public static final int y144 = 0x7f08048c;

    @DimenRes
    public static final int y145 = 0x7f08048d;

    @DimenRes
    public static final int y146 = 0x7f08048e;

    @DimenRes
    public static final int y147 = 0x7f08048f;

    @DimenRes
    public static final int y148 = 0x7f080490;

    @DimenRes
    public static final int y149 = 0x7f080491;

    @DimenRes
    public static final int y15 = 0x7f080492;

    @DimenRes
    public static final int y150 = 0x7f080493;

    @DimenRes
    public static final int y151 = 0x7f080494;

    @DimenRes
    public static final int y152 = 0x7f080495;

    @DimenRes
    public static final int y153 = 0x7f080496;

    @DimenRes
    public static final int y154 = 0x7f080497;

    @DimenRes
    public static final int y155 = 0x7f080498;

    @DimenRes
    public static final int y156 = 0x7f080499;

    @DimenRes
    public static final int y157 = 0x7f08049a;

    @DimenRes
    public static final int y158 = 0x7f08049b;

    @DimenRes
    public static final int y159 = 0x7f08049c;

    @DimenRes
    public static final int y16 = 0x7f08049d;

    @DimenRes
    public static final int y160 = 0x7f08049e;

    @DimenRes
    public static final int y161 = 0x7f08049f;

    @DimenRes
    public static final int y162 = 0x7f0804a0;

    @DimenRes
    public static final int y163 = 0x7f0804a1;

    @DimenRes
    public static final int y164 = 0x7f0804a2;

    @DimenRes
    public static final int y165 = 0x7f0804a3;

    @DimenRes
    public static final int y166 = 0x7f0804a4;

    @DimenRes
    public static final int y167 = 0x7f0804a5;

    @DimenRes
    public static final int y168 = 0x7f0804a6;

    @DimenRes
    public static final int y169 = 0x7f0804a7;

    @DimenRes
    public static final int y17 = 0x7f0804a8;

    @DimenRes
    public static final int y170 = 0x7f0804a9;

    @DimenRes
    public static final int y171 = 0x7f0804aa;

    @DimenRes
    public static final int y172 = 0x7f0804ab;

    @DimenRes
    public static final int y173 = 0x7f0804ac;

    @DimenRes
    public static final int y174 = 0x7f0804ad;

    @DimenRes
    public static final int y175 = 0x7f0804ae;

    @DimenRes
    public static final int y176 = 0x7f0804af;

    @DimenRes
    public static final int y177 = 0x7f0804b0;

    @DimenRes
    public static final int y178 = 0x7f0804b1;

    @DimenRes
    public static final int y179 = 0x7f0804b2;

    @DimenRes
    public static final int y18 = 0x7f0804b3;

    @DimenRes
    public static final int y180 = 0x7f0804b4;

    @DimenRes
    public static final int y181 = 0x7f0804b5;

    @DimenRes
    public static final int y182 = 0x7f0804b6;

    @DimenRes
    public static final int y183 = 0x7f0804b7;

    @DimenRes
    public static final int y184 = 0x7f0804b8;

    @DimenRes
    public static final int y185 = 0x7f0804b9;

    @DimenRes
    public static final int y186 = 0x7f0804ba;

    @DimenRes
    public static final int y187 = 0x7f0804bb;

    @DimenRes
    public static final int y188 = 0x7f0804bc;

    @DimenRes
    public static final int y189 = 0x7f0804bd;

    @DimenRes
    public static final int y19 = 0x7f0804be;

    @DimenRes
    public static final int y190 = 0x7f0804bf;

    @DimenRes
    public static final int y191 = 0x7f0804c0;

    @DimenRes
    public static final int y192 = 0x7f0804c1;

    @DimenRes
    public static final int y193 = 0x7f0804c2;

    @DimenRes
    public static final int y194 = 0x7f0804c3;

    @DimenRes
    public static final int y195 = 0x7f0804c4;

    @DimenRes
    public static final int y196 = 0x7f0804c5;

    @DimenRes
    public static final int y197 = 0x7f0804c6;

    @DimenRes
    public static final int y198 = 0x7f0804c7;

    @DimenRes
    public static final int y199 = 0x7f0804c8;

    /**
     * y1_5 (0x7f0804c9) lands between y199 and y2. The underscore (code 95) sorts above every
     * digit, so "y1_" follows all the "y1" plus digit names.
     */
    @DimenRes
    public static final int y1_5 = 0x7f0804c9;

    /**
     * y2 is 0x7f0804ca, one above y1_5. It is followed by y20 and then y200, as in the other
     * series.
     */
    @DimenRes
    public static final int y2 = 0x7f0804ca;

    @DimenRes
    public static final int y20 = 0x7f0804cb;

    @DimenRes
    public static final int y200 = 0x7f0804cc;

    @DimenRes
    public static final int y201 = 0x7f0804cd;

    @DimenRes
    public static final int y202 = 0x7f0804ce;

    @DimenRes
    public static final int y203 = 0x7f0804cf;

    @DimenRes
    public static final int y204 = 0x7f0804d0;

    @DimenRes
    public static final int y205 = 0x7f0804d1;

    @DimenRes
    public static final int y206 = 0x7f0804d2;

    @DimenRes
    public static final int y207 = 0x7f0804d3;

    @DimenRes
    public static final int y208 = 0x7f0804d4;

    @DimenRes
    public static final int y209 = 0x7f0804d5;

    @DimenRes
    public static final int y21 = 0x7f0804d6;

    @DimenRes
    public static final int y210 = 0x7f0804d7;

    @DimenRes
    public static final int y211 = 0x7f0804d8;

    @DimenRes
    public static final int y212 = 0x7f0804d9;

    @DimenRes
    public static final int y213 = 0x7f0804da;

    @DimenRes
    public static final int y214 = 0x7f0804db;

    @DimenRes
    public static final int y215 = 0x7f0804dc;

    @DimenRes
    public static final int y216 = 0x7f0804dd;

    @DimenRes
    public static final int y217 = 0x7f0804de;

    @DimenRes
    public static final int y218 = 0x7f0804df;

    @DimenRes
    public static final int y219 = 0x7f0804e0;

    @DimenRes
    public static final int y22 = 0x7f0804e1;

    @DimenRes
    public static final int y220 = 0x7f0804e2;

    @DimenRes
    public static final int y221 = 0x7f0804e3;

    @DimenRes
    public static final int y222 = 0x7f0804e4;

    @DimenRes
    public static final int y223 = 0x7f0804e5;

    @DimenRes
    public static final int y224 = 0x7f0804e6;

    @DimenRes
    public static final int y225 = 0x7f0804e7;

    @DimenRes
    public static final int y226 = 0x7f0804e8;

    @DimenRes
    public static final int y227 = 0x7f0804e9;

    @DimenRes
    public static final int y228 = 0x7f0804ea;

    @DimenRes
    public static final int y229 = 0x7f0804eb;

    @DimenRes
    public static final int y23 = 0x7f0804ec;

    @DimenRes
    public static final int y230 = 0x7f0804ed;

    @DimenRes
    public static final int y231 = 0x7f0804ee;

    @DimenRes
    public static final int y232 = 0x7f0804ef;

    @DimenRes
    public static final int y233 = 0x7f0804f0;

    @DimenRes
    public static final int y234 = 0x7f0804f1;

    @DimenRes
    public static final int y235 = 0x7f0804f2;

    @DimenRes
    public static final int y236 = 0x7f0804f3;

    @DimenRes
    public static final int y237 = 0x7f0804f4;

    @DimenRes
    public static final int y238 = 0x7f0804f5;

    @DimenRes
    public static final int y239 = 0x7f0804f6;

    @DimenRes
    public static final int y24 = 0x7f0804f7;

    @DimenRes
    public static final int y240 = 0x7f0804f8;

    @DimenRes
    public static final int y241 = 0x7f0804f9;

    @DimenRes
    public static final int y242 = 0x7f0804fa;

    @DimenRes
    public static final int y243 = 0x7f0804fb;

    @DimenRes
    public static final int y244 = 0x7f0804fc;

    @DimenRes
    public static final int y245 = 0x7f0804fd;

    @DimenRes
    public static final int y246 = 0x7f0804fe;

    @DimenRes
    public static final int y247 = 0x7f0804ff;

    @DimenRes
    public static final int y248 = 0x7f080500;

    @DimenRes
    public static final int y249 = 0x7f080501;

    @DimenRes
    public static final int y25 = 0x7f080502;

    @DimenRes
    public static final int y250 = 0x7f080503;

    @DimenRes
    public static final int y251 = 0x7f080504;

    @DimenRes
    public static final int y252 = 0x7f080505;

    @DimenRes
    public static final int y253 = 0x7f080506;

    @DimenRes
    public static final int y254 = 0x7f080507;

    @DimenRes
    public static final int y255 = 0x7f080508;

    @DimenRes
    public static final int y256 = 0x7f080509;

    @DimenRes
    public static final int y257 = 0x7f08050a;

    @DimenRes
    public static final int y258 = 0x7f08050b;

    @DimenRes
    public static final int y259 = 0x7f08050c;

    @DimenRes
    public static final int y26 = 0x7f08050d;

    @DimenRes
    public static final int y260 = 0x7f08050e;

    @DimenRes
    public static final int y261 = 0x7f08050f;

    @DimenRes
    public static final int y262 = 0x7f080510;

    @DimenRes
    public static final int y263 = 0x7f080511;

    @DimenRes
    public static final int y264 = 0x7f080512;

    @DimenRes
    public static final int y265 = 0x7f080513;

    @DimenRes
    public static final int y266 = 0x7f080514;

    @DimenRes
    public static final int y267 = 0x7f080515;

    @DimenRes
    public static final int y268 = 0x7f080516;

    @DimenRes
    public static final int y269 = 0x7f080517;

    @DimenRes
    public static final int y27 = 0x7f080518;

    @DimenRes
    public static final int y270 = 0x7f080519;

    @DimenRes
    public static final int y271 = 0x7f08051a;

    @DimenRes
    public static final int y272 = 0x7f08051b;

    @DimenRes
    public static final int y273 = 0x7f08051c;

    @DimenRes
    public static final int y274 = 0x7f08051d;

    @DimenRes
    public static final int y275 = 0x7f08051e;

    @DimenRes
    public static final int y276 = 0x7f08051f;

    @DimenRes
    public static final int y277 = 0x7f080520;

    @DimenRes
    public static final int y278 = 0x7f080521;

    @DimenRes
    public static final int y279 = 0x7f080522;

    @DimenRes
    public static final int y28 = 0x7f080523;

    @DimenRes
    public static final int y280 = 0x7f080524;

    @DimenRes
    public static final int y281 = 0x7f080525;

    @DimenRes
    public static final int y282 = 0x7f080526;

    /**
     * y283, at 0x7f080527 (2131232039 in decimal), is the last hex-written dimension.
     */
    @DimenRes
    public static final int y283 = 0x7f080527;



        /**
         * y985 returns to decimal form and deeper indentation but is still in the dimen class.
         * 2131232818 is larger than y283's 2131232039, so the values keep rising in declaration
         * order.
         */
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
         * y99 (2131232823) falls between y989 and y990. "y99" is a prefix of "y990", so it sorts
         * first.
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
         * y999, at 2131232833, is the last dimen field, and its closing brace ends the dimen
         * class.
         */
        @DimenRes
        public static final int y999 = 2131232833;
    }

    public static final class drawable {
        /**
         * interaction_base_add_attention_icon (2131296257) and
         * interaction_evaluation_add_attention_icon (2131296280) are separate drawables with
         * separate ids. Only the full name decides which image is loaded.
         */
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
        /**
         * The interaction_base_ group runs from 2131296257 to 2131296277. Its names sort before
         * interaction_evaluation_ because 'b' < 'e'.
         */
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
         * interaction_evaluation_2 and interaction_evaluation_4 come first in the evaluation group
         * because digits sort below letters. They take 2131296278 and 2131296279.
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
        /**
         * interaction_evaluation_concer_loading (2131296284) and
         * interaction_evaluation_concern_loading (2131296285) are two separate constants one
         * letter apart. A caller must use the one it means.
         */
        @DrawableRes
        public static final int interaction_evaluation_concer_loading = 2131296284;
        @DrawableRes
        public static final int interaction_evaluation_concern_loading = 2131296285;
        @DrawableRes
        public static final int interaction_evaluation_cursor_color = 2131296286;
        @DrawableRes
        public static final int interaction_evaluation_czyz_icon = 2131296287;
        /**
         * dafen_like28 (2131296288) sorts before dafen_like_press28 (2131296289) because, after
         * "like", '2' (code 50) is lower than '_' (code 95).
         */
        @DrawableRes
        public static final int interaction_evaluation_dafen_like28 = 2131296288;
        @DrawableRes
        public static final int interaction_evaluation_dafen_like_press28 = 2131296289;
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
        /**
         * The drawable interaction_evaluation_footer (2131296298) is unrelated to the view id
         * interaction_evaluation_footer_id (2131492975). Their classes differ, and so do their
         * names and values.
         */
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
        /**
         * The characters inside this name do not feed into any value. The constant is only the int
         * 2131296305, and what the drawable looks like is not known from this class.
         */
        @DrawableRes
        public static final int interaction_evaluation_rectangle_corners_66222222_66222222_12 = 2131296305;
        /**
         * This evaluation drawable and the interaction_qa_ drawable with the same suffix
         * (2131296372) are separate constants. Changing one reference does not affect the other.
         */
        @DrawableRes
        public static final int interaction_evaluation_rectangle_market_flowlayout_tag_0d222222_bg = 2131296306;
        @DrawableRes
        public static final int interaction_evaluation_rectangle_market_flowlayout_tag_14fe4b3a_bg = 2131296307;
        /**
         * interaction_evaluation_selector (2131296308) and interaction_qa_kobei_selector
         * (2131296360) are separate drawables. Nothing here links the two.
         */
        @DrawableRes
        public static final int interaction_evaluation_selector = 2131296308;
        @DrawableRes
        public static final int interaction_evaluation_shape_100dp_3377ff = 2131296309;
        @DrawableRes
        public static final int interaction_evaluation_shape_100dp_f8f8f8 = 2131296310;
        @DrawableRes
        public static final int interaction_evaluation_shape_100dp_fe4b3a = 2131296311;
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
        /**
         * The interaction_qa_ drawables begin here at 2131296329 and run to 2131296392.
         * interaction_qa_1a3377ff_bg comes first because its suffix starts with a digit.
         */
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
        /**
         * interaction_qa_gou_mormal (2131296349) is used exactly as spelled. Its neighbour
         * interaction_qa_gou_select follows at 2131296350.
         */
        @DrawableRes
        public static final int interaction_qa_gou_mormal = 2131296349;
        @DrawableRes
        public static final int interaction_qa_gou_select = 2131296350;
        /**
         * interaction_qa_home_sort_1 to _3 take 2131296351 to 2131296353. Here the suffix order
         * and the value order agree only because each suffix is a single digit.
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
        /**
         * interaction_qa_qustion_detail_next (2131296370) follows the question_detail_ names
         * because, at the third letter, 'e' sorts below 'u'.
         */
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
        /**
         * interaction_qa_shape_12dp_33_222222 has the same suffix as
         * interaction_evaluation_shape_12dp_33_222222 (2131296312) but its own id, 2131296378. The
         * qa_shape_16dp_f8f8f8 and qa_shape_c_eeeeee_half_round_8 fields pair up the same way.
         */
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
         * interaction_qa_zt_yellow, at 2131296392, is the last and highest drawable id.
         */
        @DrawableRes
        public static final int interaction_qa_zt_yellow = 2131296392;
    }

    public static final class color {

        /**
         * black (2131099649), interaction_black_000000 (2131099702) and interaction_c_000000
         * (2131099704) are three separate color ids. Switching between them changes which resource
         * is read.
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
         * colorAccent, colorPrimary and colorPrimaryDark come before color_1c because capitals
         * (codes 65 to 90) sort below the underscore (code 95).
         */
        @ColorRes
        public static final int colorAccent = 2131099653;

        @ColorRes
        public static final int colorPrimary = 2131099654;

        @ColorRes
        public static final int colorPrimaryDark = 2131099655;

        /**
         * The color_ group orders its suffixes by character. Digits come first, as in color_1c at
         * 2131099656, then lowercase hex-like suffixes such as color_a7 at 2131099678.
         */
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

        /**
         * color_88_persent1f is the exact field name. It lies between
         * color_80_persent_transparent_white and color_98_persent_f8 because '8' sorts below '9'.
         */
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

        /**
         * interaciton_qa_fff6f5 sorts before all the interaction_ names because, at the seventh
         * letter, 'i' is lower than 't'. That gives it 2131099695.
         */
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
         * interaction_FFFEFE (2131099701) falls after the digit-led names such as
         * interaction_70_persent_white and before interaction_black_000000. Capitals sort between
         * digits and lowercase letters.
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

        /**
         * interaction_c_222222 (2131099730) is one of several fields with 222222 in the name, such
         * as interaction_qa_222222 and interaction_evaluation_222222. Each has its own id.
         */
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

        /**
         * interaction_c_99222222 (2131099770), interaction_c_999999 (2131099771) and
         * interaction_c_99_222222 (2131099772) are ordered by their third character: '2' < '9' <
         * '_'.
         */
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

        /**
         * interaction_c_FE4B3A, interaction_c_FE4B3B and interaction_c_FE4b3a are three distinct
         * identifiers, because Java names are case-sensitive. Capital 'B' sorts below lowercase
         * 'b', which gives 2131099794, 2131099795 and 2131099796.
         */
        @ColorRes
        public static final int interaction_c_FE4B3A = 2131099794;

        @ColorRes
        public static final int interaction_c_FE4B3B = 2131099795;

        @ColorRes
        public static final int interaction_c_FE4b3a = 2131099796;

        /**
         * interaction_c_FF4B3B (2131099797), interaction_c_FF4F53 (2131099798) and
         * interaction_c_FF4b3a (2131099799) follow the rule 'B' < 'F' < 'b'. Each is a separate
         * color id.
         */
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

        /**
         * interaction_c_FFFFFF (2131099806) comes before interaction_c_FF_0ECCB0 (2131099807)
         * because 'F' (code 70) sorts below '_' (code 95).
         */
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

        /**
         * interaction_c_e5222222, interaction_c_e5_ff0000 and interaction_c_e5e5e5 run 2131099813
         * to 2131099815 in the order '2' < '_' < 'e'.
         */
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

        /**
         * The interaction_color_ names follow every interaction_c_ name because, after
         * "interaction_c", '_' (code 95) is lower than 'o' (code 111).
         */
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

        /**
         * The interaction_evaluation_ colors (2131099833 to 2131099853) follow interaction_eeeeee,
         * because 'e' sorts below 'v' at the second letter after "interaction_". Names that repeat
         * a suffix from other groups still have their own ids.
         */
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

        /**
         * interaction_qa_083377FF, interaction_qa_1A3377FF and interaction_qa_1a3377ff take
         * 2131099858 to 2131099860. The last two differ only in letter case and are separate
         * constants.
         */
        @ColorRes
        public static final int interaction_qa_083377FF = 2131099858;

        @ColorRes
        public static final int interaction_qa_1A3377FF = 2131099859;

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

        @ColorRes
        public static final int interaction_transparent = 2131099882;

        @ColorRes
        public static final int interaction_white = 2131099883;

        @ColorRes
        public static final int interaction_white_ffffff = 2131099884;

        /**
         * publish_colorAccent (2131099885) is a different id from colorAccent (2131099653). Only
         * the name written decides which resource is resolved.
         */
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

        /**
         * The skin_color_ ids run from 2131099906 to 2131099925 and are followed by
         * skin_video_color_progress. Like every field here, each is just the int on its line.
         */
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

        /**
         * skin_color_tx_16 (2131099915) lies between skin_color_tx_1 and skin_color_tx_1_press,
         * because '6' sorts below '_'.
         */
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

        /**
         * transparent (2131099927) and interaction_transparent (2131099882) are separate color
         * ids, as are white (2131099928) and interaction_white (2131099883).
         */
        @ColorRes
        public static final int transparent = 2131099927;

        @ColorRes
        public static final int white = 2131099928;

        /**
         * white_eaeef5, at 2131099929, is the last and highest color id. It is separate from
         * interaction_c_EAEEF5 (2131099783) despite the matching letters.
         */
        @ColorRes
        public static final int white_eaeef5 = 2131099929;
    }
    public static final class attr {
        /**
         * The carmodel_ attributes occupy 0x7f040001 to 0x7f040007. They sort first because 'c' is
         * lower than 'i'.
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
         * interaction_base_riv_ has twelve attributes at 0x7f040008 to 0x7f040013, and
         * interaction_evaluation_riv_ has twelve at 0x7f040017 to 0x7f040022. The suffixes match,
         * but the ids do not, so the two families are read separately.
         */
        @AttrRes
        public static final int interaction_base_riv_border_color = 0x7f040008;
        @AttrRes
        public static final int interaction_base_riv_border_width = 0x7f040009;
        /**
         * interaction_base_riv_corner_radius (0x7f04000a) precedes its four _bottom_ and _top_
         * variants because a prefix sorts first. Each corner has its own attribute id.
         */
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
        /**
         * tile_mode, tile_mode_x and tile_mode_y take 0x7f040011 to 0x7f040013. Each is its own
         * attribute, and the suffix is just part of the name.
         */
        @AttrRes
        public static final int interaction_base_riv_tile_mode = 0x7f040011;
        @AttrRes
        public static final int interaction_base_riv_tile_mode_x = 0x7f040012;
        @AttrRes
        public static final int interaction_base_riv_tile_mode_y = 0x7f040013;
        @AttrRes
        public static final int interaction_evaluation_clickable = 0x7f040014;
        /**
         * interaction_evaluation_max_select (0x7f040015) and interaction_max_select (0x7f04002c)
         * are separate attributes. A view reading one does not see a value set for the other.
         */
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
        /**
         * The star attributes run from starCount (0x7f040023) to starStep (0x7f040029). stepSize
         * (0x7f04002a) follows because "star" sorts below "step" ('a' < 'e' at the third letter).
         */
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
        /**
         * interaction_evaluation_tag_gravity (0x7f04002b) and interaction_tag_gravity (0x7f04002d)
         * are distinct attribute ids. The latter, 0x7f04002d, is the highest attribute value here.
         */
        @AttrRes
        public static final int interaction_evaluation_tag_gravity = 0x7f04002b;
        @AttrRes
        public static final int interaction_max_select = 0x7f04002c;
        @AttrRes
        public static final int interaction_tag_gravity = 0x7f04002d;
    }
}

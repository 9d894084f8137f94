/*
 * Maps this module's resource names to fixed int handles, grouped into nested classes for strings,
 * view ids, dimensions, attributes and colors. Each field carries the matching support annotation
 * so that lint can tell one kind of handle from another. Every field is a public static final int
 * set from a literal, which makes it a compile-time constant: it may appear in annotation element
 * values and switch case labels, and the compiler copies the number into each class that reads it.
 * Within each nested class the values rise in the character-code order of the field names, not in
 * the numeric order of digits inside the names and not always in declaration order. Nothing here
 * holds changeable state or needs a call order; readers only access the constants statically.
 */
package com.ralvadex.interaction_evaluation;

import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Defines no methods and no instance fields, so callers read the nested constants statically, for
 * example R2.id.btn_change. Because each value is a compile-time constant, a class that reads one
 * keeps its own copy of the number after compilation. A value changed here therefore only reaches
 * a caller once that caller is recompiled as well.
 */
public final class R2 {

	/**
	 * String resource handles, written in decimal. In hex, app_name's 2132082689 is 0x7F150001 and
	 * tp_no_price_now's 2132082700 is 0x7F15000C. In the usual Android layout of a package byte, a
	 * type byte and a 16-bit entry index, the twelve strings therefore share the upper 16 bits and
	 * differ only in an entry index that counts from 1 to 12 in name order.
	 */
	public static final class string {
		@StringRes
		public final static int app_name = 2132082689;
		/**
		 * The five interaction_evaluation_content_* names take the consecutive values 2132082690
		 * to 2132082694 in the order ad, attack, other, reaction, vulgar. That is plain
		 * alphabetical order of their last word; "ad" precedes "attack" because 'd' sorts before
		 * 't'.
		 */
		@StringRes
		public final static int interaction_evaluation_content_ad = 2132082690;
		@StringRes
		public final static int interaction_evaluation_content_attack = 2132082691;
		@StringRes
		public final static int interaction_evaluation_content_other = 2132082692;
		@StringRes
		public final static int interaction_evaluation_content_reaction = 2132082693;
		@StringRes
		public final static int interaction_evaluation_content_vulgar = 2132082694;
		/**
		 * koubei_more follows the content_* group at 2132082695 because, after the shared
		 * interaction_evaluation_ prefix, 'k' sorts after 'c'.
		 */
		@StringRes
		public final static int interaction_evaluation_koubei_more = 2132082695;
		/**
		 * s_sc_apprise_count (2132082696) precedes both s_tp_ names because the names first differ
		 * at the character after "s_", where 'c' comes before 't'.
		 */
		@StringRes
		public final static int interaction_evaluation_s_sc_apprise_count = 2132082696;
		@StringRes
		public final static int interaction_evaluation_s_tp_car_name = 2132082697;
		/**
		 * car_name and car_year share the prefix s_tp_car_, so the next letters 'n' and 'y' decide
		 * their order: 2132082697 for car_name and 2132082698 for car_year.
		 */
		@StringRes
		public final static int interaction_evaluation_s_tp_car_year = 2132082698;
		/**
		 * Names starting with tp_ come after every s_ name, so tp_guide_price gets 2132082699.
		 * tp_no_price_now follows it at 2132082700, the highest value in this class, because 'g'
		 * sorts before 'n'.
		 */
		@StringRes
		public final static int interaction_evaluation_tp_guide_price = 2132082699;
		@StringRes
		public final static int interaction_evaluation_tp_no_price_now = 2132082700;
	}

	public static final class id {
		/**
		 * Full and Half take the two lowest ids, 2131492865 and 2131492866. The ordering compares
		 * character codes, and uppercase letters (F is 0x46, H is 0x48) come before every
		 * lowercase letter, so both precede add at 2131492867.
		 */
		@IdRes
		public final static int Full = 2131492865;
		@IdRes
		public final static int Half = 2131492866;
		@IdRes
		public final static int add = 2131492867;
		/**
		 * btn_change (2131492868) precedes btn_filter (2131492869) because 'c' sorts before 'f'
		 * after the shared btn_ prefix.
		 */
		@IdRes
		public final static int btn_change = 2131492868;
		@IdRes
		public final static int btn_filter = 2131492869;
		/**
		 * Every car_ name comes ahead of every carmodel_ name because the underscore (0x5F) sorts
		 * before 'm' (0x6D). The car_ entries therefore run from 2131492870 to 2131492883, and
		 * carmodel_add_scroll starts the next group at 2131492884.
		 */
		@IdRes
		public final static int car_add_close = 2131492870;
		@IdRes
		public final static int car_add_photo_content = 2131492871;
		@IdRes
		public final static int car_add_publish = 2131492872;
		@IdRes
		public final static int car_add_top_content = 2131492873;
		@IdRes
		public final static int car_add_video_content = 2131492874;
		@IdRes
		public final static int car_add_video_fail = 2131492875;
		@IdRes
		public final static int car_add_video_progress = 2131492876;
		@IdRes
		public final static int car_add_video_success = 2131492877;
		/**
		 * car_close lands at 2131492878, right after the car_add_* entries that end with
		 * car_add_video_success at 2131492877, because "car_a" sorts before "car_c".
		 */
		@IdRes
		public final static int car_close = 2131492878;
		@IdRes
		public final static int car_delete = 2131492879;
		@IdRes
		public final static int car_photo_content = 2131492880;
		@IdRes
		public final static int car_publish = 2131492881;
		@IdRes
		public final static int car_rating_bar = 2131492882;
		@IdRes
		public final static int car_top_content = 2131492883;
		@IdRes
		public final static int carmodel_add_scroll = 2131492884;
		/**
		 * The ten carmodel_ ids run from 2131492884 to 2131492893. carmodel_cancel (2131492885)
		 * follows carmodel_add_scroll because 'c' follows 'a', and carmodel_et_tittle keeps its
		 * spelling, so code must use that exact identifier.
		 */
		@IdRes
		public final static int carmodel_cancel = 2131492885;
		@IdRes
		public final static int carmodel_et_tittle = 2131492886;
		@IdRes
		public final static int carmodel_make_sure = 2131492887;
		@IdRes
		public final static int carmodel_scroll = 2131492888;
		@IdRes
		public final static int carmodel_tv_carname = 2131492889;
		@IdRes
		public final static int carmodel_tv_header_title = 2131492890;
		@IdRes
		public final static int carmodel_tv_noun = 2131492891;
		@IdRes
		public final static int carmodel_tv_score = 2131492892;
		@IdRes
		public final static int carmodel_tv_tag_name = 2131492893;
		/**
		 * center (2131492894) follows the last carmodel_ entry because the second letter decides:
		 * "ca" sorts before "ce".
		 */
		@IdRes
		public final static int center = 2131492894;
		@IdRes
		public final static int cl_content = 2131492895;
		/**
		 * clamp (2131492896) sorts after cl_content (2131492895) because the underscore after "cl"
		 * is 0x5F while 'a' is 0x61. In this ordering a word that continues with an underscore
		 * comes before one that continues with a lowercase letter.
		 */
		@IdRes
		public final static int clamp = 2131492896;
		@IdRes
		public final static int close_icon = 2131492897;
		@IdRes
		public final static int desc_layout = 2131492898;
		@IdRes
		public final static int download_icon = 2131492899;
		@IdRes
		public final static int et_add_kobei_content = 2131492900;
		@IdRes
		public final static int et_car_fuel = 2131492901;
		@IdRes
		public final static int et_car_price = 2131492902;
		@IdRes
		public final static int et_content = 2131492903;
		@IdRes
		public final static int et_content_bottom = 2131492904;
		/**
		 * The evaluate_ ids (2131492905 to 2131492908) come before the evaluation_ ids (from
		 * 2131492909) because the two names first differ at their eighth character, where 'e'
		 * sorts before 'i'.
		 */
		@IdRes
		public final static int evaluate_iv_convert = 2131492905;
		@IdRes
		public final static int evaluate_rv_video = 2131492906;
		@IdRes
		public final static int evaluate_tv_name = 2131492907;
		@IdRes
		public final static int evaluate_vp_head = 2131492908;
		@IdRes
		public final static int evaluation_iv_bg = 2131492909;
		@IdRes
		public final static int evaluation_rl_footer = 2131492910;
		@IdRes
		public final static int evaluation_video_title = 2131492911;
		/**
		 * fl_bottom and fl_content take 2131492912 and 2131492913, right after
		 * evaluation_video_title at 2131492911, since 'f' follows 'e'.
		 */
		@IdRes
		public final static int fl_bottom = 2131492912;
		@IdRes
		public final static int fl_content = 2131492913;
		/**
		 * id_stickynavlayout_innerscrollview sits at 2131492914, directly before
		 * interaction_ask_price, because "id" sorts ahead of "in".
		 */
		@IdRes
		public final static int id_stickynavlayout_innerscrollview = 2131492914;
		@IdRes
		public final static int interaction_ask_price = 2131492915;
		@IdRes
		public final static int interaction_call_phone = 2131492916;
		/**
		 * The doubled underscore puts interaction_evaluation__iv_pic at 2131492917, ahead of
		 * interaction_evaluation_all_car_sort_rv at 2131492918, since '_' (0x5F) sorts before 'a'
		 * (0x61). It is a different field from interaction_evaluation_iv_pic at 2131492969. The
		 * two names differ by one character, so binding code must not use one in place of the
		 * other.
		 */
		@IdRes
		public final static int interaction_evaluation__iv_pic = 2131492917;
		@IdRes
		public final static int interaction_evaluation_all_car_sort_rv = 2131492918;
		@IdRes
		public final static int interaction_evaluation_all_car_tv = 2131492919;
		@IdRes
		public final static int interaction_evaluation_ask_price = 2131492920;
		@IdRes
		public final static int interaction_evaluation_authenticate_icon = 2131492921;
		@IdRes
		public final static int interaction_evaluation_bottom_footer = 2131492922;
		@IdRes
		public final static int interaction_evaluation_bp_refresh = 2131492923;
		/**
		 * interaction_evaluation_car_czrz and interaction_evaluation_car_czrz_icon take 2131492924
		 * and 2131492925. In this ordering a name that is a prefix of another comes first, which
		 * is also why car_head (2131492928) precedes car_header_item (2131492929).
		 */
		@IdRes
		public final static int interaction_evaluation_car_czrz = 2131492924;
		@IdRes
		public final static int interaction_evaluation_car_czrz_icon = 2131492925;
		@IdRes
		public final static int interaction_evaluation_car_essece_icon = 2131492926;
		@IdRes
		public final static int interaction_evaluation_car_get_time_text = 2131492927;
		@IdRes
		public final static int interaction_evaluation_car_head = 2131492928;
		@IdRes
		public final static int interaction_evaluation_car_header_item = 2131492929;
		@IdRes
		public final static int interaction_evaluation_car_image = 2131492930;
		@IdRes
		public final static int interaction_evaluation_car_item_content = 2131492931;
		@IdRes
		public final static int interaction_evaluation_car_join_count = 2131492932;
		@IdRes
		public final static int interaction_evaluation_car_layout = 2131492933;
		@IdRes
		public final static int interaction_evaluation_car_name = 2131492934;
		@IdRes
		public final static int interaction_evaluation_car_publish = 2131492935;
		@IdRes
		public final static int interaction_evaluation_car_rating_bar = 2131492936;
		@IdRes
		public final static int interaction_evaluation_car_score = 2131492937;
		@IdRes
		public final static int interaction_evaluation_car_title = 2131492938;
		@IdRes
		public final static int interaction_evaluation_car_txt = 2131492939;
		@IdRes
		public final static int interaction_evaluation_car_zonghe_evaluation_text = 2131492940;
		@IdRes
		public final static int interaction_evaluation_choose_car_fl = 2131492941;
		@IdRes
		public final static int interaction_evaluation_choose_car_tv = 2131492942;
		/**
		 * cloud_video_view (2131492943) precedes clue_content (2131492944) because, after "cl",
		 * 'o' sorts before 'u'.
		 */
		@IdRes
		public final static int interaction_evaluation_cloud_video_view = 2131492943;
		@IdRes
		public final static int interaction_evaluation_clue_content = 2131492944;
		@IdRes
		public final static int interaction_evaluation_comment_content = 2131492945;
		@IdRes
		public final static int interaction_evaluation_comment_num = 2131492946;
		@IdRes
		public final static int interaction_evaluation_comment_text = 2131492947;
		@IdRes
		public final static int interaction_evaluation_container = 2131492948;
		@IdRes
		public final static int interaction_evaluation_container_rl = 2131492949;
		@IdRes
		public final static int interaction_evaluation_empty_image = 2131492950;
		@IdRes
		public final static int interaction_evaluation_essence_icon = 2131492951;
		@IdRes
		public final static int interaction_evaluation_fl_image1 = 2131492952;
		@IdRes
		public final static int interaction_evaluation_fl_image3 = 2131492953;
		@IdRes
		public final static int interaction_evaluation_footer_id = 2131492954;
		@IdRes
		public final static int interaction_evaluation_has_attention = 2131492955;
		@IdRes
		public final static int interaction_evaluation_header_title = 2131492956;
		@IdRes
		public final static int interaction_evaluation_image_1 = 2131492957;
		@IdRes
		public final static int interaction_evaluation_image_2 = 2131492958;
		@IdRes
		public final static int interaction_evaluation_image_3 = 2131492959;
		@IdRes
		public final static int interaction_evaluation_info_ll = 2131492960;
		@IdRes
		public final static int interaction_evaluation_introduce_ad_icon = 2131492961;
		@IdRes
		public final static int interaction_evaluation_introduce_ad_title = 2131492962;
		/**
		 * isOpen (2131492963) precedes item_content (2131492964) because 's' sorts before 't', and
		 * both precede iv_car_image_wrapper (2131492965) because 't' sorts before 'v'. The capital
		 * O inside isOpen has no effect on its place, since the decision is made earlier in the
		 * name.
		 */
		@IdRes
		public final static int interaction_evaluation_isOpen = 2131492963;
		@IdRes
		public final static int interaction_evaluation_item_content = 2131492964;
		@IdRes
		public final static int interaction_evaluation_iv_car_image_wrapper = 2131492965;
		@IdRes
		public final static int interaction_evaluation_iv_image = 2131492966;
		@IdRes
		public final static int interaction_evaluation_iv_notice = 2131492967;
		@IdRes
		public final static int interaction_evaluation_iv_open = 2131492968;
		@IdRes
		public final static int interaction_evaluation_iv_pic = 2131492969;
		@IdRes
		public final static int interaction_evaluation_iv_to_right = 2131492970;
		@IdRes
		public final static int interaction_evaluation_iv_video_top = 2131492971;
		/**
		 * kobe_View (2131492972) follows iv_video_top (2131492971) because 'k' sorts after 'i';
		 * its capital V never takes part in a comparison that sets its place.
		 */
		@IdRes
		public final static int interaction_evaluation_kobe_View = 2131492972;
		@IdRes
		public final static int interaction_evaluation_list_rv = 2131492973;
		@IdRes
		public final static int interaction_evaluation_ll_content_head = 2131492974;
		@IdRes
		public final static int interaction_evaluation_ll_head = 2131492975;
		@IdRes
		public final static int interaction_evaluation_ll_image_vodei_content = 2131492976;
		@IdRes
		public final static int interaction_evaluation_ll_intercept_ad = 2131492977;
		@IdRes
		public final static int interaction_evaluation_ll_price_fuel_city = 2131492978;
		@IdRes
		public final static int interaction_evaluation_ll_time = 2131492979;
		@IdRes
		public final static int interaction_evaluation_ll_usetime = 2131492980;
		@IdRes
		public final static int interaction_evaluation_loading_container = 2131492981;
		@IdRes
		public final static int interaction_evaluation_loading_view = 2131492982;
		/**
		 * lottie_anim_view (2131492983) is followed by not_attention (2131492984) since 'l' sorts
		 * before 'n'; the ll_ ids before it (2131492974 to 2131492980) sort ahead of "lo" because
		 * 'l' is below 'o'.
		 */
		@IdRes
		public final static int interaction_evaluation_lottie_anim_view = 2131492983;
		@IdRes
		public final static int interaction_evaluation_not_attention = 2131492984;
		@IdRes
		public final static int interaction_evaluation_pb_sd = 2131492985;
		@IdRes
		public final static int interaction_evaluation_popuwindow_name = 2131492986;
		@IdRes
		public final static int interaction_evaluation_praise_content = 2131492987;
		@IdRes
		public final static int interaction_evaluation_praise_icon = 2131492988;
		@IdRes
		public final static int interaction_evaluation_praise_text = 2131492989;
		/**
		 * price (2131492990) comes directly before price_name (2131492991) because it is a prefix
		 * of that name.
		 */
		@IdRes
		public final static int interaction_evaluation_price = 2131492990;
		@IdRes
		public final static int interaction_evaluation_price_name = 2131492991;
		@IdRes
		public final static int interaction_evaluation_publish_time = 2131492992;
		/**
		 * real_view (2131492993) precedes the rl_ ids starting at 2131492994 because "re" sorts
		 * before "rl". The rl_ group runs through rl_top_list at 2131493002.
		 */
		@IdRes
		public final static int interaction_evaluation_real_view = 2131492993;
		@IdRes
		public final static int interaction_evaluation_rl_add_root = 2131492994;
		@IdRes
		public final static int interaction_evaluation_rl_car_list = 2131492995;
		@IdRes
		public final static int interaction_evaluation_rl_content = 2131492996;
		@IdRes
		public final static int interaction_evaluation_rl_header = 2131492997;
		@IdRes
		public final static int interaction_evaluation_rl_image1 = 2131492998;
		@IdRes
		public final static int interaction_evaluation_rl_more_serial = 2131492999;
		@IdRes
		public final static int interaction_evaluation_rl_root = 2131493000;
		@IdRes
		public final static int interaction_evaluation_rl_title = 2131493001;
		@IdRes
		public final static int interaction_evaluation_rl_top_list = 2131493002;
		/**
		 * round_image_play (2131493003) is followed by sale_status (2131493004) because 'r' sorts
		 * before 's'. This field is distinct from the bare round_image_play at 2131493067.
		 */
		@IdRes
		public final static int interaction_evaluation_round_image_play = 2131493003;
		@IdRes
		public final static int interaction_evaluation_sale_status = 2131493004;
		@IdRes
		public final static int interaction_evaluation_share_content = 2131493005;
		@IdRes
		public final static int interaction_evaluation_tag_flow_layout = 2131493006;
		/**
		 * The interaction_evaluation_tv_ ids run from tv_action at 2131493007 to tv_use_time at
		 * 2131493036, ordered by the text after "tv_".
		 */
		@IdRes
		public final static int interaction_evaluation_tv_action = 2131493007;
		@IdRes
		public final static int interaction_evaluation_tv_audit = 2131493008;
		@IdRes
		public final static int interaction_evaluation_tv_buy_city = 2131493009;
		@IdRes
		public final static int interaction_evaluation_tv_car_fuel = 2131493010;
		@IdRes
		public final static int interaction_evaluation_tv_car_name = 2131493011;
		@IdRes
		public final static int interaction_evaluation_tv_car_price = 2131493012;
		@IdRes
		public final static int interaction_evaluation_tv_comment = 2131493013;
		@IdRes
		public final static int interaction_evaluation_tv_create_time = 2131493014;
		@IdRes
		public final static int interaction_evaluation_tv_cs_count = 2131493015;
		/**
		 * These two handles differ only by a trailing s: tv_cs_guide_price is 2131493016 and
		 * tv_cs_guide_prices is 2131493017. The shorter name sorts first because it is a prefix of
		 * the longer one, and mixing them up binds the neighbouring view.
		 */
		@IdRes
		public final static int interaction_evaluation_tv_cs_guide_price = 2131493016;
		@IdRes
		public final static int interaction_evaluation_tv_cs_guide_prices = 2131493017;
		@IdRes
		public final static int interaction_evaluation_tv_cs_name = 2131493018;
		@IdRes
		public final static int interaction_evaluation_tv_empty = 2131493019;
		@IdRes
		public final static int interaction_evaluation_tv_fuel = 2131493020;
		@IdRes
		public final static int interaction_evaluation_tv_fuel_name = 2131493021;
		@IdRes
		public final static int interaction_evaluation_tv_more = 2131493022;
		@IdRes
		public final static int interaction_evaluation_tv_more_serial_name = 2131493023;
		@IdRes
		public final static int interaction_evaluation_tv_name = 2131493024;
		@IdRes
		public final static int interaction_evaluation_tv_open = 2131493025;
		@IdRes
		public final static int interaction_evaluation_tv_picnum = 2131493026;
		@IdRes
		public final static int interaction_evaluation_tv_price = 2131493027;
		@IdRes
		public final static int interaction_evaluation_tv_reason = 2131493028;
		@IdRes
		public final static int interaction_evaluation_tv_reduce_price = 2131493029;
		@IdRes
		public final static int interaction_evaluation_tv_scor_list_title = 2131493030;
		/**
		 * tv_tag_go_public_serial_latest (2131493031) precedes tv_tag_name (2131493032) because
		 * "go" sorts before "na".
		 */
		@IdRes
		public final static int interaction_evaluation_tv_tag_go_public_serial_latest = 2131493031;
		@IdRes
		public final static int interaction_evaluation_tv_tag_name = 2131493032;
		@IdRes
		public final static int interaction_evaluation_tv_title = 2131493033;
		/**
		 * tv_topic_shoName (2131493034) precedes tv_topic_title (2131493035) because 's' sorts
		 * before 't'. The capital N is never reached in that comparison.
		 */
		@IdRes
		public final static int interaction_evaluation_tv_topic_shoName = 2131493034;
		@IdRes
		public final static int interaction_evaluation_tv_topic_title = 2131493035;
		@IdRes
		public final static int interaction_evaluation_tv_use_time = 2131493036;
		@IdRes
		public final static int interaction_evaluation_user_avatar = 2131493037;
		@IdRes
		public final static int interaction_evaluation_user_inner_content = 2131493038;
		@IdRes
		public final static int interaction_evaluation_user_nick_name = 2131493039;
		@IdRes
		public final static int interaction_evaluation_user_operating_area = 2131493040;
		/**
		 * view_white_44 (2131493041) precedes vip_icon (2131493042) because the names first differ
		 * at their third letter, where 'e' sorts before 'p'.
		 */
		@IdRes
		public final static int interaction_evaluation_view_white_44 = 2131493041;
		@IdRes
		public final static int interaction_evaluation_vip_icon = 2131493042;
		/**
		 * interaction_footer_evaluation_car_image (2131493043) follows every
		 * interaction_evaluation_ id because "interaction_e" sorts before "interaction_f". iv_back
		 * at 2131493045 comes after both footer ids since "in" sorts before "iv".
		 */
		@IdRes
		public final static int interaction_footer_evaluation_car_image = 2131493043;
		@IdRes
		public final static int interaction_footer_evaluation_car_layout = 2131493044;
		@IdRes
		public final static int iv_back = 2131493045;
		@IdRes
		public final static int iv_close = 2131493046;
		/**
		 * kobei_select_video (2131493047) is a separate handle from
		 * interaction_evaluation_kobe_View (2131492972); the two names share no prefix beyond the
		 * letters shown.
		 */
		@IdRes
		public final static int kobei_select_video = 2131493047;
		@IdRes
		public final static int layout_indicator = 2131493048;
		/**
		 * left (2131493049) follows layout_indicator (2131493048) because "la" sorts before "le".
		 */
		@IdRes
		public final static int left = 2131493049;
		@IdRes
		public final static int ll_footer = 2131493050;
		@IdRes
		public final static int mirror = 2131493051;
		@IdRes
		public final static int np1 = 2131493052;
		@IdRes
		public final static int np2 = 2131493053;
		/**
		 * pic_root (2131493054) precedes the five practical_ ids (2131493055 to 2131493059)
		 * because "pi" sorts before "pr".
		 */
		@IdRes
		public final static int pic_root = 2131493054;
		@IdRes
		public final static int practical_content = 2131493055;
		@IdRes
		public final static int practical_empty = 2131493056;
		@IdRes
		public final static int practical_error = 2131493057;
		@IdRes
		public final static int practical_loading = 2131493058;
		@IdRes
		public final static int practical_swipe_refresh = 2131493059;
		/**
		 * repeat (2131493060) precedes right (2131493061) because "re" sorts before "ri". Both
		 * follow practical_swipe_refresh because 'p' sorts before 'r'.
		 */
		@IdRes
		public final static int repeat = 2131493060;
		@IdRes
		public final static int right = 2131493061;
		@IdRes
		public final static int rl_bottom = 2131493062;
		@IdRes
		public final static int rl_footer = 2131493063;
		@IdRes
		public final static int rl_list = 2131493064;
		@IdRes
		public final static int rl_top = 2131493065;
		/**
		 * round_image (2131493066) precedes round_image_play (2131493067) as a prefix of it. This
		 * pair lives apart from the interaction_evaluation_round_image_play id at 2131493003.
		 */
		@IdRes
		public final static int round_image = 2131493066;
		@IdRes
		public final static int round_image_play = 2131493067;
		@IdRes
		public final static int text = 2131493068;
		/**
		 * The plain tv_ ids (2131493069 to 2131493092) are separate from the
		 * interaction_evaluation_tv_ ids. For example, tv_car_fuel is 2131493074 while
		 * interaction_evaluation_tv_car_fuel is 2131493010.
		 */
		@IdRes
		public final static int tv_add_choose_car = 2131493069;
		@IdRes
		public final static int tv_add_content_tips = 2131493070;
		@IdRes
		public final static int tv_add_reson = 2131493071;
		@IdRes
		public final static int tv_add_video_progress = 2131493072;
		@IdRes
		public final static int tv_ask_price = 2131493073;
		@IdRes
		public final static int tv_car_fuel = 2131493074;
		@IdRes
		public final static int tv_car_fuel_name = 2131493075;
		@IdRes
		public final static int tv_car_price_unit = 2131493076;
		@IdRes
		public final static int tv_choose_car = 2131493077;
		@IdRes
		public final static int tv_choose_car_city = 2131493078;
		@IdRes
		public final static int tv_choose_car_time = 2131493079;
		@IdRes
		public final static int tv_commit = 2131493080;
		@IdRes
		public final static int tv_delete_bottom = 2131493081;
		@IdRes
		public final static int tv_header_bottom = 2131493082;
		@IdRes
		public final static int tv_index = 2131493083;
		@IdRes
		public final static int tv_notice = 2131493084;
		@IdRes
		public final static int tv_notice_bottom = 2131493085;
		@IdRes
		public final static int tv_reson = 2131493086;
		@IdRes
		public final static int tv_show_price = 2131493087;
		@IdRes
		public final static int tv_show_text = 2131493088;
		/**
		 * tv_title (2131493089), tv_title_content (2131493090) and tv_tittle (2131493091) follow
		 * one another. tv_title is a prefix of tv_title_content, and "title" sorts before "tittle"
		 * because at the fourth letter 'l' sorts before 't'.
		 */
		@IdRes
		public final static int tv_title = 2131493089;
		@IdRes
		public final static int tv_title_content = 2131493090;
		@IdRes
		public final static int tv_tittle = 2131493091;
		@IdRes
		public final static int tv_video_time = 2131493092;
		/**
		 * view_bottom (2131493093) precedes viewpager (2131493094) because, after "view", the
		 * underscore (0x5F) sorts before 'p' (0x70).
		 */
		@IdRes
		public final static int view_bottom = 2131493093;
		/**
		 * viewpager holds the highest id, entry index 230 (0xE6), which matches the 230 id fields
		 * in this class.
		 */
		@IdRes
		public final static int viewpager = 2131493094;
	}
    /**
     * Dimension handles, written in hex with the shared prefix 0x7f08, so only the low 16 bits
     * change. The names are the letter y followed by digits, with one containing an underscore.
     * The low bits rise by one per name in character order, so the digits in a name do not set its
     * position numerically.
     */
    public static final class dimen {
        /**
         * y1194 holds 0x7f08040f, the lowest value declared in this class. Each following
         * declaration in this run adds one to the low bits, ending with y387 at 0x7f08058f: 385
         * fields spanning 0x180 steps.
         */
        @DimenRes
        public static final int y1194=0x7f08040f;
        @DimenRes
        public static final int y1195=0x7f080410;
        @DimenRes
        public static final int y1196=0x7f080411;
        @DimenRes
        public static final int y1197=0x7f080412;
        @DimenRes
        public static final int y1198=0x7f080413;
        @DimenRes
        public static final int y1199=0x7f080414;
        /**
         * y12 (0x7f080415) sits between y1199 (0x414) and y120 (0x416). "y1199" and "y12" first
         * differ at their third character, where '1' sorts before '2', and "y12" is a prefix of
         * "y120", so it comes first.
         */
        @DimenRes
        public static final int y12=0x7f080415;
        @DimenRes
        public static final int y120=0x7f080416;
        @DimenRes
        public static final int y1200=0x7f080417;
        @DimenRes
        public static final int y1201=0x7f080418;
        @DimenRes
        public static final int y1202=0x7f080419;
        @DimenRes
        public static final int y1203=0x7f08041a;
        @DimenRes
        public static final int y1204=0x7f08041b;
        @DimenRes
        public static final int y1205=0x7f08041c;
        @DimenRes
        public static final int y1206=0x7f08041d;
        @DimenRes
        public static final int y1207=0x7f08041e;
        @DimenRes
        public static final int y1208=0x7f08041f;
        @DimenRes
        public static final int y1209=0x7f080420;
        /**
         * y121 (0x7f080421) follows y1209 (0x420) and precedes y1210 (0x422). After the shared
         * "y12", the character '0' sorts before '1', so every y120x name comes ahead of y121.
         */
        @DimenRes
        public static final int y121=0x7f080421;
        @DimenRes
        public static final int y1210=0x7f080422;
        @DimenRes
        public static final int y1211=0x7f080423;
        @DimenRes
        public static final int y1212=0x7f080424;
        @DimenRes
        public static final int y1213=0x7f080425;
        @DimenRes
        public static final int y1214=0x7f080426;
        @DimenRes
        public static final int y1215=0x7f080427;
        @DimenRes
        public static final int y1216=0x7f080428;
        @DimenRes
        public static final int y1217=0x7f080429;
        @DimenRes
        public static final int y1218=0x7f08042a;
        @DimenRes
        public static final int y1219=0x7f08042b;
        @DimenRes
        public static final int y122=0x7f08042c;
        @DimenRes
        public static final int y1220=0x7f08042d;
        @DimenRes
        public static final int y1221=0x7f08042e;
        @DimenRes
        public static final int y1222=0x7f08042f;
        @DimenRes
        public static final int y1223=0x7f080430;
        @DimenRes
        public static final int y1224=0x7f080431;
        @DimenRes
        public static final int y1225=0x7f080432;
        @DimenRes
        public static final int y1226=0x7f080433;
        @DimenRes
        public static final int y1227=0x7f080434;
        @DimenRes
        public static final int y1228=0x7f080435;
        @DimenRes
        public static final int y1229=0x7f080436;
        @DimenRes
        public static final int y123=0x7f080437;
        @DimenRes
        public static final int y1230=0x7f080438;
        @DimenRes
        public static final int y1231=0x7f080439;
        @DimenRes
        public static final int y1232=0x7f08043a;
        @DimenRes
        public static final int y1233=0x7f08043b;
        @DimenRes
        public static final int y1234=0x7f08043c;
        @DimenRes
        public static final int y1235=0x7f08043d;
        @DimenRes
        public static final int y1236=0x7f08043e;
        @DimenRes
        public static final int y1237=0x7f08043f;
        @DimenRes
        public static final int y1238=0x7f080440;
        @DimenRes
        public static final int y1239=0x7f080441;
        /**
         * y124 takes 0x7f080442, one above y1239 at 0x441, because "y123" sorts before "y124"
         * regardless of how many digits follow.
         */
        @DimenRes
        public static final int y124=0x7f080442;
        @DimenRes
        public static final int y1240=0x7f080443;
        @DimenRes
        public static final int y1241=0x7f080444;
        @DimenRes
        public static final int y1242=0x7f080445;
        @DimenRes
        public static final int y1243=0x7f080446;
        @DimenRes
        public static final int y1244=0x7f080447;
        @DimenRes
        public static final int y1245=0x7f080448;
        @DimenRes
        public static final int y1246=0x7f080449;
        @DimenRes
        public static final int y1247=0x7f08044a;
        @DimenRes
        public static final int y1248=0x7f08044b;
        @DimenRes
        public static final int y1249=0x7f08044c;
        @DimenRes
        public static final int y125=0x7f08044d;
        @DimenRes
        public static final int y1250=0x7f08044e;
        @DimenRes
        public static final int y1251=0x7f08044f;
        @DimenRes
        public static final int y1252=0x7f080450;
        @DimenRes
        public static final int y1253=0x7f080451;
        @DimenRes
        public static final int y1254=0x7f080452;
        @DimenRes
        public static final int y1255=0x7f080453;
        @DimenRes
        public static final int y1256=0x7f080454;
        @DimenRes
        public static final int y1257=0x7f080455;
        @DimenRes
        public static final int y1258=0x7f080456;
        @DimenRes
        public static final int y1259=0x7f080457;
        @DimenRes
        public static final int y126=0x7f080458;
        @DimenRes
        public static final int y1260=0x7f080459;
        @DimenRes
        public static final int y1261=0x7f08045a;
        @DimenRes
        public static final int y1262=0x7f08045b;
        @DimenRes
        public static final int y1263=0x7f08045c;
        @DimenRes
        public static final int y1264=0x7f08045d;
        @DimenRes
        public static final int y1265=0x7f08045e;
        @DimenRes
        public static final int y1266=0x7f08045f;
        @DimenRes
        public static final int y1267=0x7f080460;
        @DimenRes
        public static final int y1268=0x7f080461;
        @DimenRes
        public static final int y1269=0x7f080462;
        @DimenRes
        public static final int y127=0x7f080463;
        @DimenRes
        public static final int y1270=0x7f080464;
        @DimenRes
        public static final int y1271=0x7f080465;
        @DimenRes
        public static final int y1272=0x7f080466;
        @DimenRes
        public static final int y1273=0x7f080467;
        @DimenRes
        public static final int y1274=0x7f080468;
        @DimenRes
        public static final int y1275=0x7f080469;
        @DimenRes
        public static final int y1276=0x7f08046a;
        @DimenRes
        public static final int y1277=0x7f08046b;
        @DimenRes
        public static final int y1278=0x7f08046c;
        @DimenRes
        public static final int y1279=0x7f08046d;
        /**
         * y128 (0x46e), y1280 (0x46f) and y129 (0x470) show the pattern at the end of the y12
         * block. That block therefore covers 0x415 to 0x470, and y13 starts at 0x471.
         */
        @DimenRes
        public static final int y128=0x7f08046e;
        @DimenRes
        public static final int y1280=0x7f08046f;
        @DimenRes
        public static final int y129=0x7f080470;
        /**
         * From y13 on, each two-digit name is followed by exactly its ten three-digit extensions,
         * giving blocks of eleven. y13 is at 0x471, y130 to y139 at 0x472 to 0x47b, and y14 at
         * 0x47c; adding 11 again gives y15 at 0x487.
         */
        @DimenRes
        public static final int y13=0x7f080471;
        @DimenRes
        public static final int y130=0x7f080472;
        @DimenRes
        public static final int y131=0x7f080473;
        @DimenRes
        public static final int y132=0x7f080474;
        @DimenRes
        public static final int y133=0x7f080475;
        @DimenRes
        public static final int y134=0x7f080476;
        @DimenRes
        public static final int y135=0x7f080477;
        @DimenRes
        public static final int y136=0x7f080478;
        @DimenRes
        public static final int y137=0x7f080479;
        @DimenRes
        public static final int y138=0x7f08047a;
        @DimenRes
        public static final int y139=0x7f08047b;
        /**
         * y14 at 0x7f08047c is 11 above y13's 0x471, as the eleven-entry block rule predicts, and
         * y16 at 0x492 and y17 at 0x49d continue it.
         */
        @DimenRes
        public static final int y14=0x7f08047c;
        @DimenRes
        public static final int y140=0x7f08047d;
        @DimenRes
        public static final int y141=0x7f08047e;
        @DimenRes
        public static final int y142=0x7f08047f;
        @DimenRes
        public static final int y143=0x7f080480;
        @DimenRes
        public static final int y144=0x7f080481;
        @DimenRes
        public static final int y145=0x7f080482;
        @DimenRes
        public static final int y146=0x7f080483;
        @DimenRes
        public static final int y147=0x7f080484;
        @DimenRes
        public static final int y148=0x7f080485;
        @DimenRes
        public static final int y149=0x7f080486;
        @DimenRes
        public static final int y15=0x7f080487;
        @DimenRes
        public static final int y150=0x7f080488;
        @DimenRes
        public static final int y151=0x7f080489;
        @DimenRes
        public static final int y152=0x7f08048a;
        @DimenRes
        public static final int y153=0x7f08048b;
        @DimenRes
        public static final int y154=0x7f08048c;
        @DimenRes
        public static final int y155=0x7f08048d;
        @DimenRes
        public static final int y156=0x7f08048e;
        @DimenRes
        public static final int y157=0x7f08048f;
        @DimenRes
        public static final int y158=0x7f080490;
        @DimenRes
        public static final int y159=0x7f080491;
        @DimenRes
        public static final int y16=0x7f080492;
        @DimenRes
        public static final int y160=0x7f080493;
        @DimenRes
        public static final int y161=0x7f080494;
        @DimenRes
        public static final int y162=0x7f080495;
        @DimenRes
        public static final int y163=0x7f080496;
        @DimenRes
        public static final int y164=0x7f080497;
        @DimenRes
        public static final int y165=0x7f080498;
        @DimenRes
        public static final int y166=0x7f080499;
        @DimenRes
        public static final int y167=0x7f08049a;
        @DimenRes
        public static final int y168=0x7f08049b;
        @DimenRes
        public static final int y169=0x7f08049c;
        @DimenRes
        public static final int y17=0x7f08049d;
        @DimenRes
        public static final int y170=0x7f08049e;
        @DimenRes
        public static final int y171=0x7f08049f;
        @DimenRes
        public static final int y172=0x7f0804a0;
        @DimenRes
        public static final int y173=0x7f0804a1;
        @DimenRes
        public static final int y174=0x7f0804a2;
        @DimenRes
        public static final int y175=0x7f0804a3;
        @DimenRes
        public static final int y176=0x7f0804a4;
        @DimenRes
        public static final int y177=0x7f0804a5;
        @DimenRes
        public static final int y178=0x7f0804a6;
        @DimenRes
        public static final int y179=0x7f0804a7;
        @DimenRes
        public static final int y18=0x7f0804a8;
        @DimenRes
        public static final int y180=0x7f0804a9;
        @DimenRes
        public static final int y181=0x7f0804aa;
        @DimenRes
        public static final int y182=0x7f0804ab;
        @DimenRes
        public static final int y183=0x7f0804ac;
        @DimenRes
        public static final int y184=0x7f0804ad;
        @DimenRes
        public static final int y185=0x7f0804ae;
        @DimenRes
        public static final int y186=0x7f0804af;
        @DimenRes
        public static final int y187=0x7f0804b0;
        @DimenRes
        public static final int y188=0x7f0804b1;
        @DimenRes
        public static final int y189=0x7f0804b2;
        @DimenRes
        public static final int y19=0x7f0804b3;
        @DimenRes
        public static final int y190=0x7f0804b4;
        @DimenRes
        public static final int y191=0x7f0804b5;
        @DimenRes
        public static final int y192=0x7f0804b6;
        @DimenRes
        public static final int y193=0x7f0804b7;
        @DimenRes
        public static final int y194=0x7f0804b8;
        @DimenRes
        public static final int y195=0x7f0804b9;
        @DimenRes
        public static final int y196=0x7f0804ba;
        @DimenRes
        public static final int y197=0x7f0804bb;
        @DimenRes
        public static final int y198=0x7f0804bc;
        @DimenRes
        public static final int y199=0x7f0804bd;
        /**
         * y1_5 (0x7f0804be) follows y199 (0x4bd) because at the third character the underscore
         * (0x5F) sorts after every digit (0x30 to 0x39). It is the last name beginning with "y1".
         */
        @DimenRes
        public static final int y1_5=0x7f0804be;
        @DimenRes
        public static final int y2=0x7f0804bf;
        @DimenRes
        public static final int y20=0x7f0804c0;
        /**
         * y200 holds 0x7f0804c1, one above y20 at 0x4c0, and y21 follows at 0x4cb. The
         * eleven-entry block pattern holds again from y20 on, with no four-digit names mixed in.
         */
        @DimenRes
        public static final int y200=0x7f0804c1;
        @DimenRes
        public static final int y201=0x7f0804c2;
        @DimenRes
        public static final int y202=0x7f0804c3;
        @DimenRes
        public static final int y203=0x7f0804c4;
        @DimenRes
        public static final int y204=0x7f0804c5;
        @DimenRes
        public static final int y205=0x7f0804c6;
        @DimenRes
        public static final int y206=0x7f0804c7;
        @DimenRes
        public static final int y207=0x7f0804c8;
        @DimenRes
        public static final int y208=0x7f0804c9;
        @DimenRes
        public static final int y209=0x7f0804ca;
        @DimenRes
        public static final int y21=0x7f0804cb;
        @DimenRes
        public static final int y210=0x7f0804cc;
        @DimenRes
        public static final int y211=0x7f0804cd;
        @DimenRes
        public static final int y212=0x7f0804ce;
        @DimenRes
        public static final int y213=0x7f0804cf;
        @DimenRes
        public static final int y214=0x7f0804d0;
        @DimenRes
        public static final int y215=0x7f0804d1;
        @DimenRes
        public static final int y216=0x7f0804d2;
        @DimenRes
        public static final int y217=0x7f0804d3;
        @DimenRes
        public static final int y218=0x7f0804d4;
        @DimenRes
        public static final int y219=0x7f0804d5;
        @DimenRes
        public static final int y22=0x7f0804d6;
        @DimenRes
        public static final int y220=0x7f0804d7;
        @DimenRes
        public static final int y221=0x7f0804d8;
        @DimenRes
        public static final int y222=0x7f0804d9;
        @DimenRes
        public static final int y223=0x7f0804da;
        @DimenRes
        public static final int y224=0x7f0804db;
        @DimenRes
        public static final int y225=0x7f0804dc;
        @DimenRes
        public static final int y226=0x7f0804dd;
        @DimenRes
        public static final int y227=0x7f0804de;
        @DimenRes
        public static final int y228=0x7f0804df;
        @DimenRes
        public static final int y229=0x7f0804e0;
        @DimenRes
        public static final int y23=0x7f0804e1;
        @DimenRes
        public static final int y230=0x7f0804e2;
        @DimenRes
        public static final int y231=0x7f0804e3;
        @DimenRes
        public static final int y232=0x7f0804e4;
        @DimenRes
        public static final int y233=0x7f0804e5;
        @DimenRes
        public static final int y234=0x7f0804e6;
        @DimenRes
        public static final int y235=0x7f0804e7;
        @DimenRes
        public static final int y236=0x7f0804e8;
        @DimenRes
        public static final int y237=0x7f0804e9;
        @DimenRes
        public static final int y238=0x7f0804ea;
        @DimenRes
        public static final int y239=0x7f0804eb;
        @DimenRes
        public static final int y24=0x7f0804ec;
        @DimenRes
        public static final int y240=0x7f0804ed;
        @DimenRes
        public static final int y241=0x7f0804ee;
        @DimenRes
        public static final int y242=0x7f0804ef;
        @DimenRes
        public static final int y243=0x7f0804f0;
        @DimenRes
        public static final int y244=0x7f0804f1;
        @DimenRes
        public static final int y245=0x7f0804f2;
        @DimenRes
        public static final int y246=0x7f0804f3;
        @DimenRes
        public static final int y247=0x7f0804f4;
        @DimenRes
        public static final int y248=0x7f0804f5;
        @DimenRes
        public static final int y249=0x7f0804f6;
        @DimenRes
        public static final int y25=0x7f0804f7;
        @DimenRes
        public static final int y250=0x7f0804f8;
        @DimenRes
        public static final int y251=0x7f0804f9;
        @DimenRes
        public static final int y252=0x7f0804fa;
        @DimenRes
        public static final int y253=0x7f0804fb;
        @DimenRes
        public static final int y254=0x7f0804fc;
        @DimenRes
        public static final int y255=0x7f0804fd;
        @DimenRes
        public static final int y256=0x7f0804fe;
        @DimenRes
        public static final int y257=0x7f0804ff;
        @DimenRes
        public static final int y258=0x7f080500;
        @DimenRes
        public static final int y259=0x7f080501;
        @DimenRes
        public static final int y26=0x7f080502;
        @DimenRes
        public static final int y260=0x7f080503;
        @DimenRes
        public static final int y261=0x7f080504;
        @DimenRes
        public static final int y262=0x7f080505;
        @DimenRes
        public static final int y263=0x7f080506;
        @DimenRes
        public static final int y264=0x7f080507;
        @DimenRes
        public static final int y265=0x7f080508;
        @DimenRes
        public static final int y266=0x7f080509;
        @DimenRes
        public static final int y267=0x7f08050a;
        @DimenRes
        public static final int y268=0x7f08050b;
        @DimenRes
        public static final int y269=0x7f08050c;
        @DimenRes
        public static final int y27=0x7f08050d;
        @DimenRes
        public static final int y270=0x7f08050e;
        @DimenRes
        public static final int y271=0x7f08050f;
        @DimenRes
        public static final int y272=0x7f080510;
        @DimenRes
        public static final int y273=0x7f080511;
        @DimenRes
        public static final int y274=0x7f080512;
        @DimenRes
        public static final int y275=0x7f080513;
        @DimenRes
        public static final int y276=0x7f080514;
        @DimenRes
        public static final int y277=0x7f080515;
        @DimenRes
        public static final int y278=0x7f080516;
        @DimenRes
        public static final int y279=0x7f080517;
        @DimenRes
        public static final int y28=0x7f080518;
        @DimenRes
        public static final int y280=0x7f080519;
        @DimenRes
        public static final int y281=0x7f08051a;
        @DimenRes
        public static final int y282=0x7f08051b;
        @DimenRes
        public static final int y283=0x7f08051c;
        @DimenRes
        public static final int y284=0x7f08051d;
        @DimenRes
        public static final int y285=0x7f08051e;
        @DimenRes
        public static final int y286=0x7f08051f;
        @DimenRes
        public static final int y287=0x7f080520;
        @DimenRes
        public static final int y288=0x7f080521;
        @DimenRes
        public static final int y289=0x7f080522;
        @DimenRes
        public static final int y29=0x7f080523;
        @DimenRes
        public static final int y290=0x7f080524;
        @DimenRes
        public static final int y291=0x7f080525;
        @DimenRes
        public static final int y292=0x7f080526;
        @DimenRes
        public static final int y293=0x7f080527;
        @DimenRes
        public static final int y294=0x7f080528;
        @DimenRes
        public static final int y295=0x7f080529;
        @DimenRes
        public static final int y296=0x7f08052a;
        @DimenRes
        public static final int y297=0x7f08052b;
        @DimenRes
        public static final int y298=0x7f08052c;
        @DimenRes
        public static final int y299=0x7f08052d;
        @DimenRes
        public static final int y3=0x7f08052e;
        /**
         * y30 holds 0x7f08052f and y31 holds 0x53a, 11 apart, consistent with each two-digit name
         * being followed by its ten three-digit extensions.
         */
        @DimenRes
        public static final int y30=0x7f08052f;
        @DimenRes
        public static final int y300=0x7f080530;
        @DimenRes
        public static final int y301=0x7f080531;
        @DimenRes
        public static final int y302=0x7f080532;
        @DimenRes
        public static final int y303=0x7f080533;
        @DimenRes
        public static final int y304=0x7f080534;
        @DimenRes
        public static final int y305=0x7f080535;
        @DimenRes
        public static final int y306=0x7f080536;
        @DimenRes
        public static final int y307=0x7f080537;
        @DimenRes
        public static final int y308=0x7f080538;
        @DimenRes
        public static final int y309=0x7f080539;
        @DimenRes
        public static final int y31=0x7f08053a;
        @DimenRes
        public static final int y310=0x7f08053b;
        @DimenRes
        public static final int y311=0x7f08053c;
        @DimenRes
        public static final int y312=0x7f08053d;
        @DimenRes
        public static final int y313=0x7f08053e;
        @DimenRes
        public static final int y314=0x7f08053f;
        @DimenRes
        public static final int y315=0x7f080540;
        @DimenRes
        public static final int y316=0x7f080541;
        @DimenRes
        public static final int y317=0x7f080542;
        @DimenRes
        public static final int y318=0x7f080543;
        @DimenRes
        public static final int y319=0x7f080544;
        @DimenRes
        public static final int y32=0x7f080545;
        @DimenRes
        public static final int y320=0x7f080546;
        @DimenRes
        public static final int y321=0x7f080547;
        @DimenRes
        public static final int y322=0x7f080548;
        @DimenRes
        public static final int y323=0x7f080549;
        @DimenRes
        public static final int y324=0x7f08054a;
        @DimenRes
        public static final int y325=0x7f08054b;
        @DimenRes
        public static final int y326=0x7f08054c;
        @DimenRes
        public static final int y327=0x7f08054d;
        @DimenRes
        public static final int y328=0x7f08054e;
        @DimenRes
        public static final int y329=0x7f08054f;
        @DimenRes
        public static final int y33=0x7f080550;
        @DimenRes
        public static final int y330=0x7f080551;
        @DimenRes
        public static final int y331=0x7f080552;
        @DimenRes
        public static final int y332=0x7f080553;
        @DimenRes
        public static final int y333=0x7f080554;
        @DimenRes
        public static final int y334=0x7f080555;
        @DimenRes
        public static final int y335=0x7f080556;
        @DimenRes
        public static final int y336=0x7f080557;
        @DimenRes
        public static final int y337=0x7f080558;
        @DimenRes
        public static final int y338=0x7f080559;
        @DimenRes
        public static final int y339=0x7f08055a;
        @DimenRes
        public static final int y34=0x7f08055b;
        @DimenRes
        public static final int y340=0x7f08055c;
        @DimenRes
        public static final int y341=0x7f08055d;
        @DimenRes
        public static final int y342=0x7f08055e;
        @DimenRes
        public static final int y343=0x7f08055f;
        @DimenRes
        public static final int y344=0x7f080560;
        @DimenRes
        public static final int y345=0x7f080561;
        @DimenRes
        public static final int y346=0x7f080562;
        @DimenRes
        public static final int y347=0x7f080563;
        @DimenRes
        public static final int y348=0x7f080564;
        @DimenRes
        public static final int y349=0x7f080565;
        @DimenRes
        public static final int y35=0x7f080566;
        @DimenRes
        public static final int y350=0x7f080567;
        @DimenRes
        public static final int y351=0x7f080568;
        @DimenRes
        public static final int y352=0x7f080569;
        @DimenRes
        public static final int y353=0x7f08056a;
        @DimenRes
        public static final int y354=0x7f08056b;
        @DimenRes
        public static final int y355=0x7f08056c;
        @DimenRes
        public static final int y356=0x7f08056d;
        @DimenRes
        public static final int y357=0x7f08056e;
        @DimenRes
        public static final int y358=0x7f08056f;
        @DimenRes
        public static final int y359=0x7f080570;
        @DimenRes
        public static final int y36=0x7f080571;
        @DimenRes
        public static final int y360=0x7f080572;
        @DimenRes
        public static final int y361=0x7f080573;
        @DimenRes
        public static final int y362=0x7f080574;
        @DimenRes
        public static final int y363=0x7f080575;
        @DimenRes
        public static final int y364=0x7f080576;
        @DimenRes
        public static final int y365=0x7f080577;
        @DimenRes
        public static final int y366=0x7f080578;
        @DimenRes
        public static final int y367=0x7f080579;
        @DimenRes
        public static final int y368=0x7f08057a;
        @DimenRes
        public static final int y369=0x7f08057b;
        @DimenRes
        public static final int y37=0x7f08057c;
        @DimenRes
        public static final int y370=0x7f08057d;
        @DimenRes
        public static final int y371=0x7f08057e;
        @DimenRes
        public static final int y372=0x7f08057f;
        @DimenRes
        public static final int y373=0x7f080580;
        @DimenRes
        public static final int y374=0x7f080581;
        @DimenRes
        public static final int y375=0x7f080582;
        @DimenRes
        public static final int y376=0x7f080583;
        @DimenRes
        public static final int y377=0x7f080584;
        @DimenRes
        public static final int y378=0x7f080585;
        @DimenRes
        public static final int y379=0x7f080586;
        @DimenRes
        public static final int y38=0x7f080587;
        @DimenRes
        public static final int y380=0x7f080588;
        @DimenRes
        public static final int y381=0x7f080589;
        @DimenRes
        public static final int y382=0x7f08058a;
        @DimenRes
        public static final int y383=0x7f08058b;
        @DimenRes
        public static final int y384=0x7f08058c;
        @DimenRes
        public static final int y385=0x7f08058d;
        @DimenRes
        public static final int y386=0x7f08058e;
        /**
         * y387 closes this run at 0x7f08058f. y38 sits at 0x587, and y380 to y387 take 0x588 to
         * 0x58f in digit order.
         */
        @DimenRes
        public static final int y387=0x7f08058f;


        /**
         * y738 holds 0x7f080715 and y739 0x7f080716. From here the values again rise by one per
         * declaration in name order, through y999 at 0x7f080836: 290 fields spanning 0x121 steps.
         */
        @DimenRes
        public static final int y738 = 0x7f080715;
        @DimenRes
        public static final int y739 = 0x7f080716;
        /**
         * y74 (0x7f080717) sits between y739 (0x716) and y740 (0x718), because "y73" sorts before
         * "y74" and "y74" is a prefix of "y740".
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
        /**
         * y75 (0x7f080722) follows y749 (0x721), so y74 through y749 fill the eleven values 0x717
         * to 0x721.
         */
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
        /**
         * y81 holds 0x7f080765, one above y809 at 0x764. The y80 block therefore covers 0x75a to
         * 0x764, eleven values.
         */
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
        /**
         * y90 holds 0x7f0807c9 and y91 holds 0x7d4, 11 apart, so the y90 block is y90 plus y900 to
         * y909.
         */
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
        /**
         * y95 holds 0x7f080800 while y949 holds 0x7f0807ff. The step from 0x07ff to 0x0800 is
         * still a single increment, carried into the next hex digit of the 16-bit entry part.
         */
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
        /**
         * y999 holds the highest dimension value, 0x7f080836. y99 is at 0x82c, and y990 to y999
         * take 0x82d to 0x836 in digit order.
         */
        @DimenRes
        public static final int y999 = 0x7f080836;
    }

    /**
     * Attribute handles under the prefix 0x7f04; the 43 fields hold each low value from 0x01 to
     * 0x2b once. Here declaration order differs from value order. The star and tag attributes are
     * declared before the evaluation_riv_ group yet hold 0x23 to 0x2b, while that group holds 0x17
     * to 0x22, because values follow the names' character order.
     */
    public static final class attr {
        /**
         * The seven carmodel_ attributes hold 0x01 to 0x07 because "carmodel" sorts before
         * "interaction". carmodel_empty_layout comes first since "em" sorts before "er".
         */
        @AttrRes
        public static final int carmodel_empty_layout = 0x7f040001;
        @AttrRes
        public static final int carmodel_error_layout = 0x7f040002;
        @AttrRes
        public static final int carmodel_header_vp_topOffset = 0x7f040003;
        /**
         * load_more_failed_layout (0x04) precedes load_more_layout (0x05) because 'f' sorts before
         * 'l'. Both precede loading_layout (0x06) because the underscore after "load" sorts before
         * 'i'.
         */
        @AttrRes
        public static final int carmodel_load_more_failed_layout = 0x7f040004;
        @AttrRes
        public static final int carmodel_load_more_layout = 0x7f040005;
        @AttrRes
        public static final int carmodel_loading_layout = 0x7f040006;
        @AttrRes
        public static final int carmodel_no_more_layout = 0x7f040007;
        /**
         * The twelve interaction_base_riv_ attributes hold 0x08 to 0x13, ahead of the
         * interaction_evaluation_ attributes because 'b' sorts before 'e'. Each is exactly 0x0f
         * below its interaction_evaluation_riv_ namesake: border_color is 0x08 against 0x17, and
         * tile_mode_y is 0x13 against 0x22. The offset is the 12 base names plus the 3 evaluation
         * names that sort between the two groups.
         */
        @AttrRes
        public static final int interaction_base_riv_border_color = 0x7f040008;
        @AttrRes
        public static final int interaction_base_riv_border_width = 0x7f040009;
        @AttrRes
        public static final int interaction_base_riv_corner_radius = 0x7f04000a;
        /**
         * The per-corner radius names order as bottom_left, bottom_right, top_left, top_right
         * (0x0b to 0x0e), because 'b' sorts before 't' and then 'l' before 'r'. The plain
         * corner_radius at 0x0a comes first as a prefix of all four.
         */
        @AttrRes
        public static final int interaction_base_riv_corner_radius_bottom_left = 0x7f04000b;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_bottom_right = 0x7f04000c;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_top_left = 0x7f04000d;
        @AttrRes
        public static final int interaction_base_riv_corner_radius_top_right = 0x7f04000e;
        /**
         * mutate_background (0x0f) sits between the corner radii and oval (0x10) because 'c' < 'm'
         * < 'o'. tile_mode (0x11) then precedes tile_mode_x (0x12) and tile_mode_y (0x13) as their
         * prefix.
         */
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
         * clickable takes 0x14, the first interaction_evaluation_ attribute, because "cl" sorts
         * before "ma", "ra", "ri", "st" and "ta".
         */
        @AttrRes
        public static final int interaction_evaluation_clickable = 0x7f040014;
        @AttrRes
        public static final int interaction_evaluation_max_select = 0x7f040015;
        /**
         * radius_isall holds 0x16 and is the last handle before the evaluation_riv_ values start
         * at 0x17, because "ra" sorts before "ri". The star attributes declared right after it in
         * the source hold far higher values.
         */
        @AttrRes
        public static final int interaction_evaluation_radius_isall = 0x7f040016;
        // 星星评论属性
        @AttrRes
        public static final int interaction_evaluation_starCount = 0x7f040023;
        /**
         * starEmpty holds 0x24, one above starCount at 0x23, because 'C' (0x43) sorts before 'E'
         * (0x45). Fill, Half, ImageSize and Padding follow at 0x25 to 0x28 in the same letter
         * order.
         */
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
        /**
         * starStep (0x29) follows starPadding (0x28) since 'S' sorts after 'P'. stepSize at 0x2a
         * comes after every star name because "sta" sorts before "ste".
         */
        @AttrRes
        public static final int interaction_evaluation_starStep = 0x7f040029;
        /**
         * stepSize is 0x2a, and tag_gravity, declared next, holds 0x2b, the highest attribute
         * value, because 't' sorts after 's'. The riv_ handles declared after tag_gravity drop
         * back to 0x17 through 0x22.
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
         * riv_mutate_background holds 0x1e, between the top_right corner radius at 0x1d and
         * riv_oval at 0x1f, so its declared position matches its value here. It is a different
         * handle from interaction_base_riv_mutate_background, which is 0x0f lower.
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

    /**
     * Color resource handles under the prefix 0x7f06; the 21 fields hold the low values 0x01 to
     * 0x15 in name order. The ordering compares character codes, so in the name suffixes digits
     * come before uppercase letters and uppercase letters before lowercase ones.
     */
    public static final class color {

        /**
         * interaction_evaluation_18BE6A holds 0x01, the lowest color value, because its suffix
         * starts with the digit '1'.
         */
        @ColorRes
        public static final int interaction_evaluation_18BE6A = 0x7f060001;
        /**
         * 1aFF4B3B takes 0x02 after 18BE6A because, at the second character of the suffix, '8'
         * (0x38) sorts before 'a' (0x61).
         */
        @ColorRes
        public static final int interaction_evaluation_1aFF4B3B = 0x7f060002;
        @ColorRes
        public static final int interaction_evaluation_222222 = 0x7f060003;
        /**
         * 33222222 (0x04) precedes 3377FF (0x05) because the suffixes first differ at their third
         * character, where '2' sorts before '7'.
         */
        @ColorRes
        public static final int interaction_evaluation_33222222 = 0x7f060004;
        @ColorRes
        public static final int interaction_evaluation_3377FF = 0x7f060005;
        @ColorRes
        public static final int interaction_evaluation_494949 = 0x7f060006;
        @ColorRes
        public static final int interaction_evaluation_646464 = 0x7f060007;
        /**
         * A7A7A7 at 0x08 is the first suffix starting with a letter. It follows 646464 (0x07)
         * because every digit sorts before every uppercase letter.
         */
        @ColorRes
        public static final int interaction_evaluation_A7A7A7 = 0x7f060008;
        @ColorRes
        public static final int interaction_evaluation_D9A658 = 0x7f060009;
        /**
         * FE4B3A (0x0a) and FE4B3B (0x0b) differ only in their last character, 'A' before 'B'.
         * They are two separate fields, so each lookup must name the exact one.
         */
        @ColorRes
        public static final int interaction_evaluation_FE4B3A = 0x7f06000a;
        @ColorRes
        public static final int interaction_evaluation_FE4B3B = 0x7f06000b;
        /**
         * FF222222 (0x0c) follows the FE pair since 'E' sorts before 'F'. It precedes FF4B3B
         * (0x0d) and FFFFFF (0x0e) because '2' and '4' both sort before 'F'.
         */
        @ColorRes
        public static final int interaction_evaluation_FF222222 = 0x7f06000c;
        @ColorRes
        public static final int interaction_evaluation_FF4B3B = 0x7f06000d;
        @ColorRes
        public static final int interaction_evaluation_FFFFFF = 0x7f06000e;
        /**
         * cccccc holds 0x0f, directly after FFFFFF at 0x0e, because lowercase letters sort after
         * all uppercase ones.
         */
        @ColorRes
        public static final int interaction_evaluation_cccccc = 0x7f06000f;
        @ColorRes
        public static final int interaction_evaluation_e6e6e6 = 0x7f060010;
        @ColorRes
        public static final int interaction_evaluation_eeeeee = 0x7f060011;
        @ColorRes
        public static final int interaction_evaluation_f8f8f8 = 0x7f060012;
        /**
         * ff4f53 (0x13) follows f8f8f8 (0x12) because '8' sorts before 'f' at the second
         * character.
         */
        @ColorRes
        public static final int interaction_evaluation_ff4f53 = 0x7f060013;
        /**
         * fff6f5 (0x14) precedes ffff4b3b (0x15) because the suffixes first differ at their fourth
         * character, where '6' sorts before 'f'.
         */
        @ColorRes
        public static final int interaction_evaluation_fff6f5 = 0x7f060014;
        /**
         * ffff4b3b holds the highest color value, 0x15. Names are case-sensitive, so it is
         * unrelated to interaction_evaluation_FF4B3B at 0x0d, and a lookup must match the exact
         * capitalisation.
         */
        @ColorRes
        public static final int interaction_evaluation_ffff4b3b = 0x7f060015;
    }

}

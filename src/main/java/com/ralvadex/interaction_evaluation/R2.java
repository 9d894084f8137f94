package com.ralvadex.interaction_evaluation;

import android.support.annotation.IdRes;
import android.support.annotation.StringRes;

/**
 * Holds resource identifiers as static final int literals. Because each value is a compile-time
 * constant, the fields can appear where Java demands constants, such as annotation arguments and
 * switch case labels. A plain static int read at run time could not appear there.
 */
public final class R2 {

	/**
	 * String resource identifiers, one per string entry. They are grouped in a nested class named
	 * after the resource type, so call sites read R2.string.name.
	 */
	public static final class string {
		@StringRes
		public final static int app_name = 2132082689;
		/**
		 * Values in this class rise by one in declaration order, from 2132082689 for app_name to
		 * 2132082700 for the last field. That is twelve fields over twelve consecutive numbers,
		 * with no gaps and no repeats. A repeated value would let two names resolve to the same
		 * resource.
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
		 * Names stay exactly as spelled in the resource files, because each field name must match
		 * its resource entry. Renaming a field here without renaming the resource breaks that
		 * match.
		 */
		@StringRes
		public final static int interaction_evaluation_koubei_more = 2132082695;
		@StringRes
		public final static int interaction_evaluation_s_sc_apprise_count = 2132082696;
		@StringRes
		public final static int interaction_evaluation_s_tp_car_name = 2132082697;
		@StringRes
		public final static int interaction_evaluation_s_tp_car_year = 2132082698;
		@StringRes
		public final static int interaction_evaluation_tp_guide_price = 2132082699;
		/**
		 * This is the last value in the string range, 2132082700. An identifier added to this
		 * class has to stay clear of every value already in use in either nested class.
		 */
		@StringRes
		public final static int interaction_evaluation_tp_no_price_now = 2132082700;
	}

	/**
	 * View identifiers for IDs declared in layouts. Fields are sorted by name in plain character
	 * order, which is why Full and Half, starting with capitals, come before add.
	 */
	public static final class id {
		@IdRes
		public final static int Full = 2131492865;
		@IdRes
		public final static int Half = 2131492866;
		@IdRes
		public final static int add = 2131492867;
		@IdRes
		public final static int btn_change = 2131492868;
		@IdRes
		public final static int btn_filter = 2131492869;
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
		 * center, left, right, clamp, mirror and repeat are ordinary ID fields like the rest. Each
		 * has its own value, even though the names are generic words.
		 */
		@IdRes
		public final static int center = 2131492894;
		@IdRes
		public final static int cl_content = 2131492895;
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
		@IdRes
		public final static int fl_bottom = 2131492912;
		@IdRes
		public final static int fl_content = 2131492913;
		@IdRes
		public final static int id_stickynavlayout_innerscrollview = 2131492914;
		@IdRes
		public final static int interaction_ask_price = 2131492915;
		@IdRes
		public final static int interaction_call_phone = 2131492916;
		/**
		 * The double underscore makes interaction_evaluation__iv_pic a separate ID from
		 * interaction_evaluation_iv_pic further down, with a different value (2131492917 vs
		 * 2131492969). Code that looks up one will not find a view tagged with the other.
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
		/**
		 * This ID is separate from interaction_evaluation__iv_pic above. The names differ only by
		 * one underscore.
		 */
		@IdRes
		public final static int interaction_evaluation_iv_pic = 2131492969;
		@IdRes
		public final static int interaction_evaluation_iv_to_right = 2131492970;
		@IdRes
		public final static int interaction_evaluation_iv_video_top = 2131492971;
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
		@IdRes
		public final static int interaction_evaluation_price = 2131492990;
		@IdRes
		public final static int interaction_evaluation_price_name = 2131492991;
		@IdRes
		public final static int interaction_evaluation_publish_time = 2131492992;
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
		@IdRes
		public final static int interaction_evaluation_round_image_play = 2131493003;
		@IdRes
		public final static int interaction_evaluation_sale_status = 2131493004;
		@IdRes
		public final static int interaction_evaluation_share_content = 2131493005;
		@IdRes
		public final static int interaction_evaluation_tag_flow_layout = 2131493006;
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
		@IdRes
		public final static int interaction_evaluation_tv_tag_go_public_serial_latest = 2131493031;
		@IdRes
		public final static int interaction_evaluation_tv_tag_name = 2131493032;
		@IdRes
		public final static int interaction_evaluation_tv_title = 2131493033;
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
		@IdRes
		public final static int interaction_evaluation_view_white_44 = 2131493041;
		@IdRes
		public final static int interaction_evaluation_vip_icon = 2131493042;
		@IdRes
		public final static int interaction_footer_evaluation_car_image = 2131493043;
		@IdRes
		public final static int interaction_footer_evaluation_car_layout = 2131493044;
		@IdRes
		public final static int iv_back = 2131493045;
		@IdRes
		public final static int iv_close = 2131493046;
		@IdRes
		public final static int kobei_select_video = 2131493047;
		@IdRes
		public final static int layout_indicator = 2131493048;
		@IdRes
		public final static int left = 2131493049;
		@IdRes
		public final static int ll_footer = 2131493050;
		@IdRes
		public final static int mirror = 2131493051;
		/**
		 * np1 and np2 are separate IDs with consecutive values.
		 */
		@IdRes
		public final static int np1 = 2131493052;
		@IdRes
		public final static int np2 = 2131493053;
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
		@IdRes
		public final static int round_image = 2131493066;
		@IdRes
		public final static int round_image_play = 2131493067;
		@IdRes
		public final static int text = 2131493068;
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
		@IdRes
		public final static int tv_title = 2131493089;
		@IdRes
		public final static int tv_title_content = 2131493090;
		@IdRes
		public final static int tv_tittle = 2131493091;
		@IdRes
		public final static int tv_video_time = 2131493092;
		@IdRes
		public final static int view_bottom = 2131493093;
		/**
		 * This is the last value in the ID range, 2131493094. The string IDs start at 2132082689,
		 * so the two ranges do not overlap.
		 */
		@IdRes
		public final static int viewpager = 2131493094;
	}

}

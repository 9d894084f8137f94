/*
 * Maps names to fixed int keys, sorted into nine nested holder classes: string, integer, id,
 * drawable, dimen, color, bool, attr and array. The code has no methods, no mutable state and no
 * required call order; callers only read fields such as R2.string.msg_loading. Within each holder
 * the values rise by exactly one from entry to entry, in the order of the names sorted by
 * character code. The nine holders use ranges that do not overlap, so each of the 1821 values
 * appears only once in the whole class. Each field is a compile-time constant, so Java copies its
 * literal value into every class that reads it.
 */
package com.ralvadex.msgcenter;

/**
 * Final and holds only nested static classes, so it works as a namespace and has no instance data
 * to set up. A field is always read through two qualifiers, holder then name, for example
 * R2.id.iv_back. The same short name can appear in several holders with unrelated values, so the
 * holder chosen decides which key is used. Because every field is a constant expression, a class
 * compiled against these numbers keeps the old literal after a value here changes, until that
 * class is compiled again.
 */
public final class R2 {

    /**
     * Holds 483 keys, from 2132082689 to 2132083171, which is the highest range in the class. They
     * fall into runs by prefix: 30 start with msg_, one with push_, 412 with rc_ and 40 with
     * rong_. Each field stores only an int. None holds display text, so any text must be looked up
     * by passing this key to whatever API accepts it. Sorting by prefix is why related keys from
     * different prefixes end up far apart in value.
     */
    public static final class string {
        /**
         * First string key. A string key's value can be found from its position, as 2132082689
         * plus the number of entries above it in this holder. Worked example: msg_loading has
         * sixteen entries above it, so its value is 2132082689 + 16 = 2132082705, which matches
         * its declaration. The arithmetic holds only while no name is added or removed earlier in
         * the sorted order, so code should read the field and not compute the number.
         */
        public static final int msg_app_name = 2132082689;
        public static final int msg_center_empty_data = 2132082690;
        public static final int msg_check_group_chat = 2132082691;
        public static final int msg_check_group_chat_count = 2132082692;
        public static final int msg_create_group_chat = 2132082693;
        public static final int msg_create_group_guide = 2132082694;
        /**
         * msg_default is a plain key like its neighbours. Nothing in its value sets it apart as a
         * fallback, so any fallback role depends on how callers use it and not on this
         * declaration.
         */
        public static final int msg_default = 2132082695;
        public static final int msg_error_add_avatar = 2132082696;
        public static final int msg_group_chat_notice_input_hint = 2132082697;
        public static final int msg_group_chat_title_input_hint = 2132082698;
        public static final int msg_group_create_success = 2132082699;
        public static final int msg_group_notice = 2132082700;
        public static final int msg_group_title = 2132082701;
        public static final int msg_interactive_all = 2132082702;
        public static final int msg_interactive_unread = 2132082703;
        public static final int msg_ling = 2132082704;
        public static final int msg_loading = 2132082705;
        public static final int msg_message = 2132082706;
        public static final int msg_net_error = 2132082707;
        public static final int msg_push_open = 2132082708;
        public static final int msg_push_open_hint = 2132082709;
        /**
         * Names that differ only in their prefix are separate keys with unrelated values. Here
         * msg_qu_xiao is 2132082710, while rong_qu_xiao is 2132083150, 440 positions later.
         * Likewise msg_que_ding (2132082711) and rong_que_ding (2132083151), and msg_ti_shi
         * (2132082717) and rong_ti_shi (2132083164), are distinct pairs. Swapping one prefix for
         * the other compiles without complaint but selects a different entry.
         */
        public static final int msg_qu_xiao = 2132082710;
        public static final int msg_que_ding = 2132082711;
        public static final int msg_que_ding_shan_chu = 2132082712;
        public static final int msg_s = 2132082713;
        public static final int msg_tab_interact = 2132082714;
        public static final int msg_tab_system = 2132082715;
        public static final int msg_tab_zan = 2132082716;
        public static final int msg_ti_shi = 2132082717;
        public static final int msg_uploading = 2132082718;
        /**
         * The only push_ key. It sorts between the msg_ and rc_ runs because 'p' falls between 'm'
         * and 'r'. It is not the same key as rc_heartbeat_timer, which holds 2132082983, 264
         * positions later, so the two names cannot be used in place of each other.
         */
        public static final int push_heartbeat_timer = 2132082719;
        public static final int rc_ac_file_download_btn = 2132082720;
        public static final int rc_ac_file_download_open_file_btn = 2132082721;
        public static final int rc_ac_file_download_preview = 2132082722;
        public static final int rc_ac_file_download_progress_pause = 2132082723;
        public static final int rc_ac_file_download_progress_tv = 2132082724;
        public static final int rc_ac_file_download_request_permission = 2132082725;
        public static final int rc_ac_file_download_request_permission_cancel = 2132082726;
        public static final int rc_ac_file_download_request_permission_sure = 2132082727;
        /**
         * Example of the ordering rule: upper-case letters sort before lower-case ones.
         * rc_ac_file_manager_SD_card (2132082728) and its _one and _two variants therefore come
         * before rc_ac_file_manager_category_audio (2132082731), because 'S' (code 83) is smaller
         * than 'c' (code 99). A case-insensitive sort would have put the category names first.
         */
        public static final int rc_ac_file_manager_SD_card = 2132082728;
        public static final int rc_ac_file_manager_SD_card_one = 2132082729;
        public static final int rc_ac_file_manager_SD_card_two = 2132082730;
        public static final int rc_ac_file_manager_category_audio = 2132082731;
        public static final int rc_ac_file_manager_category_file = 2132082732;
        public static final int rc_ac_file_manager_category_picture = 2132082733;
        public static final int rc_ac_file_manager_category_title = 2132082734;
        public static final int rc_ac_file_manager_category_video = 2132082735;
        public static final int rc_ac_file_manager_dir_title = 2132082736;
        public static final int rc_ac_file_manager_mobile_memory = 2132082737;
        public static final int rc_ac_file_preview_begin_download = 2132082738;
        public static final int rc_ac_file_preview_can_not_open_file = 2132082739;
        public static final int rc_ac_file_preview_deleted = 2132082740;
        public static final int rc_ac_file_preview_download_cancel = 2132082741;
        public static final int rc_ac_file_preview_download_error = 2132082742;
        public static final int rc_ac_file_preview_download_resume = 2132082743;
        public static final int rc_ac_file_preview_downloaded = 2132082744;
        public static final int rc_ac_file_send_preview = 2132082745;
        public static final int rc_ac_file_url_error = 2132082746;
        /**
         * Shares its short name with R2.id.rc_action_bar_back, which holds 2131493089. The two are
         * unrelated keys in different holders, and this one is 2132082747. Passing the id field
         * where a string key is expected still compiles, since both are plain ints, so only the
         * holder qualifier prevents the mix-up.
         */
        public static final int rc_action_bar_back = 2132082747;
        public static final int rc_action_bar_ok = 2132082748;
        public static final int rc_ad_file_size = 2132082749;
        public static final int rc_ad_folder_files_number = 2132082750;
        public static final int rc_ad_folder_no_files = 2132082751;
        public static final int rc_ad_send_file_no_select_file = 2132082752;
        public static final int rc_ad_send_file_select_file = 2132082753;
        public static final int rc_afternoon_format = 2132082754;
        /**
         * Eight permission-named keys, 2132082755 through 2132082762, keep upper-case segments in
         * their names. Their order follows those segments character by character:
         * ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION, CAMERA, PROCESS_OUTGOING_CALLS,
         * READ_EXTERNAL_STORAGE, READ_PHONE_STATE, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE.
         * rc_android_settings_action_MANAGE_OVERLAY_PERMISSION follows at 2132082763, because
         * "settings" sorts after "permission".
         */
        public static final int rc_android_permission_ACCESS_COARSE_LOCATION = 2132082755;
        public static final int rc_android_permission_ACCESS_FINE_LOCATION = 2132082756;
        public static final int rc_android_permission_CAMERA = 2132082757;
        public static final int rc_android_permission_PROCESS_OUTGOING_CALLS = 2132082758;
        public static final int rc_android_permission_READ_EXTERNAL_STORAGE = 2132082759;
        public static final int rc_android_permission_READ_PHONE_STATE = 2132082760;
        public static final int rc_android_permission_RECORD_AUDIO = 2132082761;
        public static final int rc_android_permission_WRITE_EXTERNAL_STORAGE = 2132082762;
        public static final int rc_android_settings_action_MANAGE_OVERLAY_PERMISSION = 2132082763;
        public static final int rc_audio_input = 2132082764;
        public static final int rc_audio_input_hover = 2132082765;
        public static final int rc_authorities_fileprovider = 2132082766;
        public static final int rc_blacklist_prompt = 2132082767;
        public static final int rc_called_accept = 2132082768;
        public static final int rc_called_is_calling = 2132082769;
        public static final int rc_called_not_accept = 2132082770;
        public static final int rc_called_on_hook = 2132082771;
        /**
         * Several cancel-style keys exist, each with its own value: rc_cancel 2132082772,
         * rc_cs_cancel 2132082793, rc_dialog_cancel 2132082814, rc_ext_cancel 2132082960,
         * rc_voice_cancel 2132083118 and rong_cancel 2132083136. None aliases another, so choosing
         * one over another selects a different entry.
         */
        public static final int rc_cancel = 2132082772;
        public static final int rc_choose_members = 2132082773;
        public static final int rc_confirm = 2132082774;
        /**
         * The upper-case 'L' in this name places it at 2132082775, ahead of
         * rc_conversation_list_app_public_service at 2132082776, although a case-insensitive sort
         * would have put it among the later list names. Field names are case-sensitive in Java, so
         * a caller spelling it with a lower-case 'l' gets a compile error and not this key.
         */
        public static final int rc_conversation_List_operation_failure = 2132082775;
        public static final int rc_conversation_list_app_public_service = 2132082776;
        public static final int rc_conversation_list_default_discussion_name = 2132082777;
        public static final int rc_conversation_list_dialog_cancel_top = 2132082778;
        public static final int rc_conversation_list_dialog_remove = 2132082779;
        public static final int rc_conversation_list_dialog_set_top = 2132082780;
        public static final int rc_conversation_list_empty_prompt = 2132082781;
        public static final int rc_conversation_list_my_chatroom = 2132082782;
        public static final int rc_conversation_list_my_customer_service = 2132082783;
        public static final int rc_conversation_list_my_discussion = 2132082784;
        public static final int rc_conversation_list_my_group = 2132082785;
        public static final int rc_conversation_list_my_private_conversation = 2132082786;
        public static final int rc_conversation_list_not_connected = 2132082787;
        public static final int rc_conversation_list_popup_cancel_top = 2132082788;
        public static final int rc_conversation_list_popup_set_top = 2132082789;
        public static final int rc_conversation_list_public_service = 2132082790;
        public static final int rc_conversation_list_system_conversation = 2132082791;
        /**
         * A run of 19 rc_cs_ keys, 2132082792 through 2132082810. The run stays unbroken because
         * all of them share the rc_cs_ prefix, and no other rc_ name sorts between "rc_cs_"
         * entries.
         */
        public static final int rc_cs_average = 2132082792;
        public static final int rc_cs_cancel = 2132082793;
        public static final int rc_cs_evaluate = 2132082794;
        public static final int rc_cs_evaluate_human = 2132082795;
        public static final int rc_cs_evaluate_robot = 2132082796;
        public static final int rc_cs_evaluate_title = 2132082797;
        public static final int rc_cs_leave_message = 2132082798;
        public static final int rc_cs_message_submited = 2132082799;
        public static final int rc_cs_please_comment = 2132082800;
        public static final int rc_cs_please_leave_message = 2132082801;
        public static final int rc_cs_resolved_or_not = 2132082802;
        public static final int rc_cs_satisfactory = 2132082803;
        public static final int rc_cs_select_group = 2132082804;
        public static final int rc_cs_submit = 2132082805;
        public static final int rc_cs_submit_evaluate_content = 2132082806;
        public static final int rc_cs_submit_message = 2132082807;
        public static final int rc_cs_unsatisfactory = 2132082808;
        public static final int rc_cs_very_satisfactory = 2132082809;
        public static final int rc_cs_very_unsatisfactory = 2132082810;
        /**
         * Time and day format keys are scattered, because their place comes from spelling, not
         * meaning. rc_afternoon_format is 2132082754, rc_daybreak_format 2132082812,
         * rc_monday_format 2132083025, rc_morning_format 2132083027, rc_night_format 2132083034
         * and rc_tuesday_format 2132083116. Code must not step from one weekday key to the next by
         * adding one; each needs its own field reference.
         */
        public static final int rc_day_format = 2132082811;
        public static final int rc_daybreak_format = 2132082812;
        public static final int rc_dialog_button_clear = 2132082813;
        public static final int rc_dialog_cancel = 2132082814;
        public static final int rc_dialog_item_message_copy = 2132082815;
        public static final int rc_dialog_item_message_delete = 2132082816;
        public static final int rc_dialog_item_message_more = 2132082817;
        public static final int rc_dialog_item_message_recall = 2132082818;
        public static final int rc_dialog_ok = 2132082819;
        public static final int rc_discussion_nt_msg_for_add = 2132082820;
        public static final int rc_discussion_nt_msg_for_added = 2132082821;
        public static final int rc_discussion_nt_msg_for_exit = 2132082822;
        public static final int rc_discussion_nt_msg_for_is_open_invite_close = 2132082823;
        public static final int rc_discussion_nt_msg_for_is_open_invite_open = 2132082824;
        public static final int rc_discussion_nt_msg_for_removed = 2132082825;
        public static final int rc_discussion_nt_msg_for_rename = 2132082826;
        public static final int rc_discussion_nt_msg_for_who_removed = 2132082827;
        public static final int rc_discussion_nt_msg_for_you = 2132082828;
        /**
         * Starts a run of 129 rc_emoji_ keys, 2132082829 through 2132082957, sorted by name. The
         * u-prefixed run in the drawable holder has 132 entries, so the count differs. A position
         * in this run therefore cannot be turned into a drawable key by adding a fixed offset.
         */
        public static final int rc_emoji_alarm_clock = 2132082829;
        public static final int rc_emoji_alien = 2132082830;
        public static final int rc_emoji_anger = 2132082831;
        public static final int rc_emoji_angry_face = 2132082832;
        public static final int rc_emoji_baby_angel = 2132082833;
        public static final int rc_emoji_barbecue = 2132082834;
        public static final int rc_emoji_basketball = 2132082835;
        public static final int rc_emoji_big_grin = 2132082836;
        public static final int rc_emoji_birthday_cake = 2132082837;
        public static final int rc_emoji_blowing_kiss = 2132082838;
        public static final int rc_emoji_bomb = 2132082839;
        public static final int rc_emoji_books = 2132082840;
        public static final int rc_emoji_broken_heart = 2132082841;
        public static final int rc_emoji_capsule = 2132082842;
        public static final int rc_emoji_cheers = 2132082843;
        public static final int rc_emoji_chocolate_bar = 2132082844;
        public static final int rc_emoji_christmas_tree = 2132082845;
        public static final int rc_emoji_clapping_hands = 2132082846;
        public static final int rc_emoji_clock = 2132082847;
        public static final int rc_emoji_cloud = 2132082848;
        public static final int rc_emoji_cloudy = 2132082849;
        public static final int rc_emoji_coffee = 2132082850;
        public static final int rc_emoji_cold_sweat = 2132082851;
        public static final int rc_emoji_confounded_face = 2132082852;
        public static final int rc_emoji_confused = 2132082853;
        public static final int rc_emoji_cooked_rice = 2132082854;
        public static final int rc_emoji_couple = 2132082855;
        public static final int rc_emoji_crazy_face = 2132082856;
        public static final int rc_emoji_crescent_moon = 2132082857;
        public static final int rc_emoji_crown = 2132082858;
        public static final int rc_emoji_crying = 2132082859;
        public static final int rc_emoji_cute = 2132082860;
        public static final int rc_emoji_devil = 2132082861;
        public static final int rc_emoji_disappointed_face = 2132082862;
        public static final int rc_emoji_dissatisfied = 2132082863;
        public static final int rc_emoji_dizzy_face = 2132082864;
        public static final int rc_emoji_dog = 2132082865;
        public static final int rc_emoji_expressionless_face = 2132082866;
        public static final int rc_emoji_family = 2132082867;
        public static final int rc_emoji_fearful_face = 2132082868;
        public static final int rc_emoji_fire = 2132082869;
        public static final int rc_emoji_flexed_biceps = 2132082870;
        public static final int rc_emoji_flushed_face = 2132082871;
        public static final int rc_emoji_folded_hands = 2132082872;
        public static final int rc_emoji_game_die = 2132082873;
        public static final int rc_emoji_ghost = 2132082874;
        public static final int rc_emoji_globe = 2132082875;
        public static final int rc_emoji_graduation_cap = 2132082876;
        public static final int rc_emoji_grimacing_face = 2132082877;
        public static final int rc_emoji_grinning_face = 2132082878;
        public static final int rc_emoji_grinning_with_smiling = 2132082879;
        public static final int rc_emoji_halo = 2132082880;
        public static final int rc_emoji_happy_sweat = 2132082881;
        public static final int rc_emoji_hear_no_monkey = 2132082882;
        public static final int rc_emoji_heart_eyes = 2132082883;
        public static final int rc_emoji_helpless_face = 2132082884;
        public static final int rc_emoji_horse = 2132082885;
        public static final int rc_emoji_hourglass = 2132082886;
        public static final int rc_emoji_house_with_garden = 2132082887;
        public static final int rc_emoji_hungry = 2132082888;
        public static final int rc_emoji_ice_cream = 2132082889;
        public static final int rc_emoji_kiss = 2132082890;
        public static final int rc_emoji_kiss_face = 2132082891;
        public static final int rc_emoji_laughing_tears = 2132082892;
        public static final int rc_emoji_light_bulb = 2132082893;
        public static final int rc_emoji_lightning_bolt = 2132082894;
        public static final int rc_emoji_lipstick = 2132082895;
        public static final int rc_emoji_loudspeaker = 2132082896;
        public static final int rc_emoji_mad_face = 2132082897;
        public static final int rc_emoji_mahjone_red_dragon = 2132082898;
        public static final int rc_emoji_mask_face = 2132082899;
        public static final int rc_emoji_microphone = 2132082900;
        public static final int rc_emoji_money_bag = 2132082901;
        public static final int rc_emoji_mouthless = 2132082902;
        public static final int rc_emoji_musical_note = 2132082903;
        public static final int rc_emoji_no_speaking = 2132082904;
        public static final int rc_emoji_ok_hand = 2132082905;
        public static final int rc_emoji_oncoming_fist = 2132082906;
        public static final int rc_emoji_party_popper = 2132082907;
        public static final int rc_emoji_pencil = 2132082908;
        public static final int rc_emoji_pensive = 2132082909;
        public static final int rc_emoji_pig = 2132082910;
        public static final int rc_emoji_pile_of_poo = 2132082911;
        public static final int rc_emoji_pine_tree = 2132082912;
        public static final int rc_emoji_pistol = 2132082913;
        public static final int rc_emoji_pleased = 2132082914;
        public static final int rc_emoji_pointing_up = 2132082915;
        public static final int rc_emoji_prohibited = 2132082916;
        public static final int rc_emoji_purple_devil = 2132082917;
        public static final int rc_emoji_raised_fist = 2132082918;
        public static final int rc_emoji_raised_hand = 2132082919;
        public static final int rc_emoji_ring = 2132082920;
        public static final int rc_emoji_rocket = 2132082921;
        public static final int rc_emoji_rose = 2132082922;
        public static final int rc_emoji_scream = 2132082923;
        public static final int rc_emoji_see_no_monkey = 2132082924;
        public static final int rc_emoji_shake_hand = 2132082925;
        public static final int rc_emoji_shocked_face = 2132082926;
        public static final int rc_emoji_shower = 2132082927;
        public static final int rc_emoji_sleeping = 2132082928;
        public static final int rc_emoji_sleepy_face = 2132082929;
        public static final int rc_emoji_smiley = 2132082930;
        public static final int rc_emoji_smiley_face = 2132082931;
        public static final int rc_emoji_smirking_face = 2132082932;
        public static final int rc_emoji_snowboarder = 2132082933;
        public static final int rc_emoji_snowflake = 2132082934;
        public static final int rc_emoji_snowman = 2132082935;
        public static final int rc_emoji_sobbing = 2132082936;
        public static final int rc_emoji_soccer_ball = 2132082937;
        public static final int rc_emoji_star = 2132082938;
        public static final int rc_emoji_sunflower = 2132082939;
        public static final int rc_emoji_sunglasses = 2132082940;
        public static final int rc_emoji_sunny = 2132082941;
        public static final int rc_emoji_surprised_face = 2132082942;
        public static final int rc_emoji_sweat = 2132082943;
        public static final int rc_emoji_telephone_receiver = 2132082944;
        public static final int rc_emoji_thumbs_down = 2132082945;
        public static final int rc_emoji_thumbs_up = 2132082946;
        public static final int rc_emoji_tired_face = 2132082947;
        public static final int rc_emoji_tongue_out = 2132082948;
        public static final int rc_emoji_umbrella = 2132082949;
        public static final int rc_emoji_victory_hand = 2132082950;
        public static final int rc_emoji_watermelon = 2132082951;
        public static final int rc_emoji_weary_face = 2132082952;
        public static final int rc_emoji_wine_glass = 2132082953;
        public static final int rc_emoji_winking_face = 2132082954;
        public static final int rc_emoji_worried_face = 2132082955;
        public static final int rc_emoji_wrapped_gift = 2132082956;
        public static final int rc_emoji_zzz = 2132082957;
        /**
         * Right after the emoji run ends at rc_emoji_zzz (2132082957), the rc_ex names begin here
         * at 2132082958. "emoji" sorts before "exceeded" because 'm' comes before 'x'.
         */
        public static final int rc_exceeded_max_limit = 2132082958;
        public static final int rc_exit_calling = 2132082959;
        public static final int rc_ext_cancel = 2132082960;
        public static final int rc_ext_exit_location_sharing = 2132082961;
        public static final int rc_ext_exit_location_sharing_confirm = 2132082962;
        public static final int rc_ext_location_permission_failed = 2132082963;
        public static final int rc_ext_search = 2132082964;
        public static final int rc_ext_search_no_result = 2132082965;
        public static final int rc_ext_send = 2132082966;
        public static final int rc_ext_warning = 2132082967;
        public static final int rc_file_not_exist = 2132082968;
        public static final int rc_forbidden_in_chatroom = 2132082969;
        /**
         * Six rc_fr_file_category_title_ keys, 2132082970 through 2132082975, in the order audio,
         * other, ram, sd, text, video. The words ram and sd are lower-case here, unlike the
         * SD_card names in the rc_ac_ run, so they follow normal lower-case ordering.
         */
        public static final int rc_fr_file_category_title_audio = 2132082970;
        public static final int rc_fr_file_category_title_other = 2132082971;
        public static final int rc_fr_file_category_title_ram = 2132082972;
        public static final int rc_fr_file_category_title_sd = 2132082973;
        public static final int rc_fr_file_category_title_text = 2132082974;
        public static final int rc_fr_file_category_title_video = 2132082975;
        public static final int rc_fr_file_list_most_selected_files = 2132082976;
        public static final int rc_fr_file_size_limit = 2132082977;
        public static final int rc_fr_loading_file_message = 2132082978;
        public static final int rc_fr_no_file_message = 2132082979;
        public static final int rc_fr_storage_folder_list_no_files = 2132082980;
        public static final int rc_fr_storage_folder_list_search = 2132082981;
        public static final int rc_friday_format = 2132082982;
        /**
         * Separate from push_heartbeat_timer (2132082719) even though the names end the same way.
         * Only the full name picks the key.
         */
        public static final int rc_heartbeat_timer = 2132082983;
        public static final int rc_image_default_saved_path = 2132082984;
        public static final int rc_info_forbidden_to_talk = 2132082985;
        public static final int rc_info_not_in_chatroom = 2132082986;
        public static final int rc_info_not_in_discussion = 2132082987;
        public static final int rc_info_not_in_group = 2132082988;
        public static final int rc_init_failed = 2132082989;
        public static final int rc_input_send = 2132082990;
        public static final int rc_input_voice = 2132082991;
        public static final int rc_item_change_group_name = 2132082992;
        public static final int rc_item_create_group = 2132082993;
        public static final int rc_item_created_group = 2132082994;
        public static final int rc_item_dismiss_groups = 2132082995;
        public static final int rc_item_divided_string = 2132082996;
        public static final int rc_item_etc = 2132082997;
        public static final int rc_item_group_notification_summary = 2132082998;
        public static final int rc_item_invitation = 2132082999;
        public static final int rc_item_join_group = 2132083000;
        public static final int rc_item_quit_groups = 2132083001;
        public static final int rc_item_remove_group_after_str = 2132083002;
        public static final int rc_item_remove_group_before_str = 2132083003;
        public static final int rc_item_remove_group_member = 2132083004;
        public static final int rc_item_remove_self = 2132083005;
        public static final int rc_item_to_join_group = 2132083006;
        public static final int rc_item_you = 2132083007;
        public static final int rc_join_chatroom_failure = 2132083008;
        public static final int rc_kicked_from_chatroom = 2132083009;
        public static final int rc_location_fail = 2132083010;
        public static final int rc_location_fetching = 2132083011;
        public static final int rc_location_sharing_ended = 2132083012;
        public static final int rc_location_sharing_exceed_max = 2132083013;
        public static final int rc_location_temp_failed = 2132083014;
        public static final int rc_media_message_default_save_path = 2132083015;
        /**
         * Seven rc_message_content_ keys, 2132083016 through 2132083022: draft, file, image,
         * location, mentioned, rich_text, voice. rc_message_unknown (2132083023) and
         * rc_message_unread_count (2132083024) follow them, because "content" sorts before
         * "unknown" and "unread".
         */
        public static final int rc_message_content_draft = 2132083016;
        public static final int rc_message_content_file = 2132083017;
        public static final int rc_message_content_image = 2132083018;
        public static final int rc_message_content_location = 2132083019;
        public static final int rc_message_content_mentioned = 2132083020;
        public static final int rc_message_content_rich_text = 2132083021;
        public static final int rc_message_content_voice = 2132083022;
        public static final int rc_message_unknown = 2132083023;
        public static final int rc_message_unread_count = 2132083024;
        public static final int rc_monday_format = 2132083025;
        public static final int rc_month_format = 2132083026;
        public static final int rc_morning_format = 2132083027;
        public static final int rc_name = 2132083028;
        public static final int rc_network_error = 2132083029;
        public static final int rc_network_exception = 2132083030;
        public static final int rc_network_is_busy = 2132083031;
        public static final int rc_new_message_divider_content = 2132083032;
        public static final int rc_new_messages = 2132083033;
        public static final int rc_night_format = 2132083034;
        public static final int rc_noon_format = 2132083035;
        public static final int rc_notice_connecting = 2132083036;
        public static final int rc_notice_create_discussion = 2132083037;
        public static final int rc_notice_create_discussion_fail = 2132083038;
        public static final int rc_notice_data_is_loading = 2132083039;
        public static final int rc_notice_disconnect = 2132083040;
        public static final int rc_notice_download_fail = 2132083041;
        public static final int rc_notice_enter_chatroom = 2132083042;
        public static final int rc_notice_input_conversation_error = 2132083043;
        public static final int rc_notice_load_data_fail = 2132083044;
        public static final int rc_notice_network_unavailable = 2132083045;
        public static final int rc_notice_select_one_picture_at_last = 2132083046;
        public static final int rc_notice_tick = 2132083047;
        public static final int rc_notification_channel_name = 2132083048;
        public static final int rc_notification_error_ssl_cert_invalid = 2132083049;
        public static final int rc_notification_new_msg = 2132083050;
        /**
         * rc_notification_new_msg (2132083050) and rc_notification_new_plural_msg (2132083051) are
         * two separate keys. Nothing in this class links them, so a caller picks between them
         * itself.
         */
        public static final int rc_notification_new_plural_msg = 2132083051;
        public static final int rc_notification_ticker_text = 2132083052;
        public static final int rc_other_is_sharing_location = 2132083053;
        public static final int rc_others_are_sharing_location = 2132083054;
        public static final int rc_permission_camera = 2132083055;
        public static final int rc_permission_grant_needed = 2132083056;
        public static final int rc_permission_microphone = 2132083057;
        public static final int rc_permission_microphone_and_camera = 2132083058;
        public static final int rc_picprev_origin = 2132083059;
        public static final int rc_picprev_origin_size = 2132083060;
        public static final int rc_picprev_select = 2132083061;
        public static final int rc_picsel_catalog_allpic = 2132083062;
        public static final int rc_picsel_catalog_number = 2132083063;
        public static final int rc_picsel_pictype = 2132083064;
        public static final int rc_picsel_selected_max = 2132083065;
        public static final int rc_picsel_take_picture = 2132083066;
        public static final int rc_picsel_toolbar = 2132083067;
        public static final int rc_picsel_toolbar_preview = 2132083068;
        public static final int rc_picsel_toolbar_preview_num = 2132083069;
        public static final int rc_picsel_toolbar_send = 2132083070;
        public static final int rc_picsel_toolbar_send_num = 2132083071;
        public static final int rc_plugin_image = 2132083072;
        public static final int rc_plugin_location = 2132083073;
        public static final int rc_plugin_location_message = 2132083074;
        public static final int rc_plugin_location_sharing = 2132083075;
        public static final int rc_plugins_camera = 2132083076;
        public static final int rc_plugins_files = 2132083077;
        public static final int rc_plugins_voip = 2132083078;
        public static final int rc_pub_service_info_account = 2132083079;
        public static final int rc_pub_service_info_description = 2132083080;
        public static final int rc_pub_service_info_enter = 2132083081;
        public static final int rc_pub_service_info_follow = 2132083082;
        public static final int rc_pub_service_info_unfollow = 2132083083;
        public static final int rc_quit_custom_service = 2132083084;
        public static final int rc_read_all = 2132083085;
        /**
         * One of three fields with this exact name. Here in the string holder it is 2132083086, in
         * the id holder 2131493224, and in the color holder 2131099709. They share only the
         * spelling.
         */
        public static final int rc_read_receipt_status = 2132083086;
        public static final int rc_real_time_exit_notification = 2132083087;
        public static final int rc_real_time_join_notification = 2132083088;
        public static final int rc_real_time_location_sharing = 2132083089;
        public static final int rc_real_time_location_summary = 2132083090;
        public static final int rc_recall_failed = 2132083091;
        public static final int rc_recall_failed_for_network_unavailable = 2132083092;
        public static final int rc_recalled_a_message = 2132083093;
        public static final int rc_receive_new_message = 2132083094;
        public static final int rc_rejected_by_blacklist_prompt = 2132083095;
        public static final int rc_saturday_format = 2132083096;
        public static final int rc_save_picture = 2132083097;
        public static final int rc_save_picture_at = 2132083098;
        /**
         * rc_search is a string key (2132083099). R2.id.rc_search (2131493229) is an unrelated
         * value, so the holder qualifier decides which one a caller gets.
         */
        public static final int rc_search = 2132083099;
        public static final int rc_send_format = 2132083100;
        public static final int rc_setting_clear_msg_fail = 2132083101;
        public static final int rc_setting_clear_msg_name = 2132083102;
        public static final int rc_setting_clear_msg_prompt = 2132083103;
        public static final int rc_setting_clear_msg_success = 2132083104;
        public static final int rc_setting_conversation_notify = 2132083105;
        public static final int rc_setting_conversation_notify_fail = 2132083106;
        public static final int rc_setting_get_conversation_notify_fail = 2132083107;
        public static final int rc_setting_name = 2132083108;
        public static final int rc_setting_set_top = 2132083109;
        public static final int rc_setting_set_top_fail = 2132083110;
        public static final int rc_src_file_not_found = 2132083111;
        /**
         * Weekday format keys keep their names exactly as declared, and callers must spell them
         * the same way to compile. rc_sunsay_format (2132083112) and rc_thuresday_format
         * (2132083113) sort next to each other because "su" comes before "th".
         */
        public static final int rc_sunsay_format = 2132083112;
        public static final int rc_thuresday_format = 2132083113;
        public static final int rc_time_count_down = 2132083114;
        public static final int rc_toast_message_destruct = 2132083115;
        public static final int rc_tuesday_format = 2132083116;
        public static final int rc_user_recalled_message = 2132083117;
        public static final int rc_voice_cancel = 2132083118;
        public static final int rc_voice_failure = 2132083119;
        public static final int rc_voice_rec = 2132083120;
        public static final int rc_voice_short = 2132083121;
        public static final int rc_voice_too_long = 2132083122;
        public static final int rc_voip_cpu_error = 2132083123;
        public static final int rc_voip_occupying = 2132083124;
        public static final int rc_waiting = 2132083125;
        public static final int rc_wednesday_format = 2132083126;
        public static final int rc_year_format = 2132083127;
        /**
         * rc_yes (2132083128) falls between rc_year_format (2132083127) and rc_yesterday_format
         * (2132083129). A name that is a prefix of a longer name sorts before it, and "yea" sorts
         * before "yes".
         */
        public static final int rc_yes = 2132083128;
        public static final int rc_yesterday_format = 2132083129;
        public static final int rc_you_are_sharing_location = 2132083130;
        public static final int rc_you_recalled_a_message = 2132083131;
        /**
         * Starts the last string run: 40 rong_ keys, 2132083132 through 2132083171. Every rong_
         * name sorts after every rc_ name, because the third letter 'o' is greater than 'c'.
         */
        public static final int rong_add_user = 2132083132;
        public static final int rong_already_add = 2132083133;
        public static final int rong_app_name = 2132083134;
        /**
         * The trailing underscore is part of the field name, so rong_ask_phone without it is a
         * compile error, not a different key.
         */
        public static final int rong_ask_phone_ = 2132083135;
        public static final int rong_cancel = 2132083136;
        public static final int rong_click_and_retry = 2132083137;
        public static final int rong_delete_group_users = 2132083138;
        public static final int rong_dissolve_group_chat = 2132083139;
        public static final int rong_fours_mode = 2132083140;
        public static final int rong_group_id_illegal = 2132083141;
        public static final int rong_group_notice = 2132083142;
        public static final int rong_input_key = 2132083143;
        public static final int rong_jia_zai_zhong = 2132083144;
        public static final int rong_loading_failed = 2132083145;
        public static final int rong_network_error = 2132083146;
        public static final int rong_no_delete = 2132083147;
        public static final int rong_no_dissolve = 2132083148;
        public static final int rong_no_quit = 2132083149;
        public static final int rong_qu_xiao = 2132083150;
        public static final int rong_que_ding = 2132083151;
        public static final int rong_que_ding_shan_chu = 2132083152;
        public static final int rong_quit_group_chat = 2132083153;
        public static final int rong_remove = 2132083154;
        public static final int rong_review_no_rating = 2132083155;
        public static final int rong_save = 2132083156;
        public static final int rong_search_ing = 2132083157;
        public static final int rong_select = 2132083158;
        public static final int rong_send = 2132083159;
        public static final int rong_share_failure = 2132083160;
        public static final int rong_share_success = 2132083161;
        public static final int rong_share_to = 2132083162;
        public static final int rong_te_xu_mode = 2132083163;
        public static final int rong_ti_shi = 2132083164;
        public static final int rong_tu_pian = 2132083165;
        public static final int rong_yes_dissolve = 2132083166;
        public static final int rong_yes_quit = 2132083167;
        public static final int rong_yipai_conversation_review_fail = 2132083168;
        public static final int rong_yipai_conversation_review_max_word = 2132083169;
        public static final int rong_zan_bu_zhi_chi_cha_kan_ci_xiao_xi = 2132083170;
        /**
         * Last string key and the largest value in the class: 2132082689 + 482 = 2132083171. Every
         * value here is positive and below Integer.MAX_VALUE (2147483647), so storing any of them
         * in an int needs no widening and cannot overflow.
         */
        public static final int rong_zong_he_mode = 2132083171;
    }

    /**
     * Eleven keys, 2131558401 through 2131558411. Despite the holder's name, each field stores a
     * key, not the setting itself. For example, rc_image_quality is 2131558406 and carries no
     * quality figure, so using it directly as a number yields that key value.
     */
    public static final class integer {
        public static final int rc_audio_encoding_bit_rate = 2131558401;
        public static final int rc_chatroom_first_pull_message_count = 2131558402;
        public static final int rc_custom_service_evaluation_interval = 2131558403;
        public static final int rc_extension_emoji_count_per_page = 2131558404;
        public static final int rc_extension_plugin_count_per_page = 2131558405;
        public static final int rc_image_quality = 2131558406;
        public static final int rc_image_size = 2131558407;
        public static final int rc_max_original_image_size = 2131558408;
        /**
         * rc_message_recall_interval (2131558409) and R2.bool.rc_enable_message_recall
         * (2131034114) have similar names but sit in different holders with unrelated values.
         * Neither is derived from the other.
         */
        public static final int rc_message_recall_interval = 2131558409;
        public static final int rc_read_receipt_request_interval = 2131558410;
        /**
         * Last integer key, 2131558401 + 10. The next higher range in the class begins at
         * 2132082689, so integer and string keys never collide.
         */
        public static final int rc_resume_file_transfer_size_each_slice = 2131558411;
    }

    /**
     * Holds 565 keys, from 2131492865 to 2131493429. The names mix camelCase and snake_case, and
     * the sort treats both by raw character code. Each field is a constant expression, so it can
     * serve as a case label: case R2.id.iv_back compiles to case 2131492951. Two fields with the
     * same value would make such a switch fail to compile, but the values here are all distinct.
     */
    public static final class id {
        public static final int C = 2131492865;
        public static final int CE = 2131492866;
        public static final int EC = 2131492867;
        public static final int Full = 2131492868;
        public static final int Half = 2131492869;
        public static final int SC = 2131492870;
        public static final int SCE = 2131492871;
        /**
         * The first name that starts with a lower-case letter (2131492872). The seven names above
         * it start with upper-case letters, so they take the first seven slots, 2131492865 through
         * 2131492871.
         */
        public static final int ac_iv_search_loading = 2131492872;
        public static final int ac_ll_filter_view = 2131492873;
        public static final int account = 2131492874;
        public static final int activeMessageAvatarIv = 2131492875;
        public static final int activeMessageImageIv = 2131492876;
        public static final int activeMessageNameTv = 2131492877;
        public static final int activeMessageTitleTv = 2131492878;
        public static final int albumMessageImageCountTv = 2131492879;
        public static final int albumMessageTitleTv = 2131492880;
        public static final int albumMessageView = 2131492881;
        public static final int all_view = 2131492882;
        public static final int avatar = 2131492883;
        public static final int back = 2131492884;
        public static final int button_focus = 2131492885;
        public static final int camera_mask = 2131492886;
        public static final int cancel = 2131492887;
        public static final int carModelMessageAvatarIv = 2131492888;
        public static final int carModelMessageCarImageIv = 2131492889;
        public static final int carModelMessageCarNameTv = 2131492890;
        public static final int carModelMessageCarPriceTv = 2131492891;
        public static final int carModelMessageNameTv = 2131492892;
        public static final int catalog_listview = 2131492893;
        public static final int catalog_window = 2131492894;
        public static final int cb_check = 2131492895;
        public static final int centerlien = 2131492896;
        public static final int chat_group_notice = 2131492897;
        public static final int checkbox = 2131492898;
        public static final int civ_group_chat = 2131492899;
        public static final int civ_owner = 2131492900;
        public static final int container_smart = 2131492901;
        public static final int content = 2131492902;
        public static final int contentRootLayout = 2131492903;
        public static final int createGroupBack = 2131492904;
        public static final int createGroupContainer = 2131492905;
        public static final int create_root_view = 2131492906;
        public static final int description = 2131492907;
        public static final int edit = 2131492908;
        public static final int enter = 2131492909;
        public static final int et_telephone = 2131492910;
        public static final int evaluate_text = 2131492911;
        public static final int ext_main_bar = 2131492912;
        public static final int fl_image = 2131492913;
        public static final int fl_image3 = 2131492914;
        public static final int follow = 2131492915;
        public static final int fragment_container = 2131492916;
        public static final int func = 2131492917;
        public static final int gridlist = 2131492918;
        /**
         * groupChatAvatarIv (2131492919) through groupChatTitleEt (2131492924) come before
         * groupIntroHeaderBg (2131492925), because 'C' sorts before 'I'. groupSuccessIdTv then
         * follows, because 'S' sorts after 'I'.
         */
        public static final int groupChatAvatarIv = 2131492919;
        public static final int groupChatCreateButton = 2131492920;
        public static final int groupChatInputNoticeField = 2131492921;
        public static final int groupChatInputTitleField = 2131492922;
        public static final int groupChatNoticeEt = 2131492923;
        public static final int groupChatTitleEt = 2131492924;
        public static final int groupIntroHeaderBg = 2131492925;
        public static final int groupIntroToolBar = 2131492926;
        public static final int groupSuccessIdTv = 2131492927;
        public static final int groupSuccessIv = 2131492928;
        public static final int groupSuccessTipTv = 2131492929;
        public static final int gv_managers = 2131492930;
        public static final int gv_members = 2131492931;
        public static final int image = 2131492932;
        public static final int image_1 = 2131492933;
        public static final int image_2 = 2131492934;
        public static final int image_3 = 2131492935;
        public static final int image_layout = 2131492936;
        public static final int image_upic = 2131492937;
        public static final int img_input = 2131492938;
        public static final int img_subtitle = 2131492939;
        public static final int index_total = 2131492940;
        public static final int interaction_community_topic_name = 2131492941;
        public static final int internation_ll_root = 2131492942;
        public static final int introduction = 2131492943;
        /**
         * itemSelectGroupAvatar (2131492944) and its siblings come before item_image_right
         * (2131492947). Upper-case 'S' (83) sorts before underscore (95), so camelCase
         * continuations come ahead of snake_case ones that share a prefix.
         */
        public static final int itemSelectGroupAvatar = 2131492944;
        public static final int itemSelectGroupName = 2131492945;
        public static final int itemSelectGroupType = 2131492946;
        public static final int item_image_right = 2131492947;
        public static final int item_textview = 2131492948;
        public static final int item_textview_num = 2131492949;
        public static final int iv_avatar = 2131492950;
        public static final int iv_back = 2131492951;
        public static final int iv_clear = 2131492952;
        public static final int iv_close = 2131492953;
        public static final int iv_complete = 2131492954;
        public static final int iv_group_chat_avatar = 2131492955;
        public static final int iv_icon = 2131492956;
        public static final int iv_no = 2131492957;
        public static final int iv_notice_edit = 2131492958;
        public static final int iv_right = 2131492959;
        public static final int iv_share_avatar = 2131492960;
        public static final int iv_topic = 2131492961;
        public static final int iv_yes = 2131492962;
        public static final int landscapeDivider = 2131492963;
        public static final int layout_head = 2131492964;
        public static final int layout_praise = 2131492965;
        public static final int layout_praise_area = 2131492966;
        public static final int left_img_btn = 2131492967;
        public static final int letter = 2131492968;
        public static final int linear_hidden = 2131492969;
        /**
         * The live-prefixed camelCase keys run from 2131492970 to 2131492977, in the order
         * Message, Status, User, Watch. That follows the upper-case letters M, S, U and W.
         */
        public static final int liveMessageAvatarIv = 2131492970;
        public static final int liveMessageImageIv = 2131492971;
        public static final int liveMessageNameTv = 2131492972;
        public static final int liveMessageTitleTv = 2131492973;
        public static final int liveStatusIv = 2131492974;
        public static final int liveUserAvatar = 2131492975;
        public static final int liveUserName = 2131492976;
        public static final int liveWatchCount = 2131492977;
        public static final int ll_answer = 2131492978;
        public static final int ll_footer = 2131492979;
        public static final int ll_message_check = 2131492980;
        public static final int ll_name = 2131492981;
        public static final int ll_root_content = 2131492982;
        public static final int ll_titile = 2131492983;
        public static final int ll_title_id = 2131492984;
        public static final int ll_top_ask = 2131492985;
        public static final int mask = 2131492986;
        public static final int memberItem = 2131492987;
        public static final int message = 2131492988;
        public static final int message_check = 2131492989;
        public static final int message_reply_view = 2131492990;
        public static final int message_robot_view = 2131492991;
        public static final int message_system_view = 2131492992;
        /**
         * Worked example of underscore placement. msgTipShieldIv (2131492993) comes directly
         * before msg_back_iv (2131492994), because 'T' (84) sorts below '_' (95).
         */
        public static final int msgTipShieldIv = 2131492993;
        public static final int msg_back_iv = 2131492994;
        public static final int msg_cg_category_tv = 2131492995;
        public static final int msg_cg_count_tv = 2131492996;
        public static final int msg_cg_group_fl = 2131492997;
        public static final int msg_cg_icon_iv = 2131492998;
        public static final int msg_cg_name_tv = 2131492999;
        public static final int msg_cg_rv = 2131493000;
        public static final int msg_cg_space = 2131493001;
        public static final int msg_choose_float_tip_tv = 2131493002;
        public static final int msg_clear_msg_iv = 2131493003;
        public static final int msg_content = 2131493004;
        public static final int msg_demand_submit_tv = 2131493005;
        public static final int msg_fl_index_contain = 2131493006;
        public static final int msg_group_choose_quick_index = 2131493007;
        public static final int msg_ico_more_iv = 2131493008;
        public static final int msg_icon_iv = 2131493009;
        public static final int msg_image = 2131493010;
        public static final int msg_news_disturb_iv = 2131493011;
        public static final int msg_news_title_tv = 2131493012;
        public static final int msg_rb_all = 2131493013;
        public static final int msg_rb_unread = 2131493014;
        public static final int msg_reply_sign = 2131493015;
        public static final int msg_rg_interactive_news = 2131493016;
        public static final int msg_tab_layout = 2131493017;
        public static final int msg_time = 2131493018;
        public static final int msg_toggle = 2131493019;
        public static final int msg_tv_find_group = 2131493020;
        public static final int msg_tv_reply = 2131493021;
        public static final int msg_unread_count_iv = 2131493022;
        public static final int msg_view = 2131493023;
        public static final int msg_vp = 2131493024;
        public static final int msg_xiaoai_iv = 2131493025;
        public static final int msg_xiaoai_rl = 2131493026;
        public static final int msg_xiaoai_tv = 2131493027;
        /**
         * The other side of the same rule. msg_xiao_ai_tv... rather, msg_xiaoai_tv (2131493027)
         * comes directly before msgcenter_bottom_ll_id (2131493028), because '_' (95) sorts below
         * 'c' (99). The msg_ names and the msgcenter_ names therefore form two separate runs.
         */
        public static final int msgcenter_bottom_ll_id = 2131493028;
        public static final int msgcenter_ptr_container = 2131493029;
        public static final int msgcenter_top_ll_id = 2131493030;
        public static final int msgcenter_tv_content = 2131493031;
        public static final int msgcenter_tv_detail = 2131493032;
        public static final int msgcenter_tv_name = 2131493033;
        public static final int name = 2131493034;
        public static final int navigation = 2131493035;
        public static final int negativeButton = 2131493036;
        public static final int newsMessageImageIv = 2131493037;
        public static final int newsMessageTitleTv = 2131493038;
        public static final int nickname_view = 2131493039;
        public static final int noticeContentTv = 2131493040;
        /**
         * noticeContentTv (2131493040), noticeContentTv_Ad (2131493041) and noticeContentTv_Ad2
         * (2131493042) are consecutive. Each name is a prefix of the next, and a prefix sorts
         * first.
         */
        public static final int noticeContentTv_Ad = 2131493041;
        public static final int noticeContentTv_Ad2 = 2131493042;
        public static final int noticeExpandIv = 2131493043;
        public static final int noticeExpandIv_Ad = 2131493044;
        public static final int noticeTitle = 2131493045;
        public static final int noticeTitle_Ad = 2131493046;
        public static final int notice_iv_bottom_Ad = 2131493047;
        public static final int notice_iv_bottom_Ad_two = 2131493048;
        public static final int notice_ll_top = 2131493049;
        public static final int notice_rl_botttom = 2131493050;
        public static final int number = 2131493051;
        public static final int origin_check = 2131493052;
        public static final int pic_camera = 2131493053;
        public static final int pic_type = 2131493054;
        public static final int popup_dialog_button_cancel = 2131493055;
        public static final int popup_dialog_button_ok = 2131493056;
        public static final int popup_dialog_message = 2131493057;
        public static final int popup_dialog_prompt_button = 2131493058;
        public static final int popup_dialog_title = 2131493059;
        public static final int portrait = 2131493060;
        public static final int positiveButton = 2131493061;
        public static final int preview = 2131493062;
        public static final int preview_text = 2131493063;
        public static final int ptr_container = 2131493064;
        public static final int ratingbar = 2131493065;
        /**
         * Starts the rc_ac_ id run. The SD_card ids (2131493079 through 2131493081) come before
         * the lower-case manager ids such as rc_ac_tv_file_manager_audio (2131493082), following
         * the same upper-before-lower rule as the string holder.
         */
        public static final int rc_ac_btn_download_button = 2131493066;
        public static final int rc_ac_fl_storage_folder_list_fragment = 2131493067;
        public static final int rc_ac_iv_file_type_image = 2131493068;
        public static final int rc_ac_layout_preview_container = 2131493069;
        public static final int rc_ac_ll_base_title = 2131493070;
        public static final int rc_ac_ll_content_container = 2131493071;
        public static final int rc_ac_ll_download_file_detail_info = 2131493072;
        public static final int rc_ac_ll_progress_view = 2131493073;
        public static final int rc_ac_ll_sd_card = 2131493074;
        public static final int rc_ac_ll_sd_card_one = 2131493075;
        public static final int rc_ac_ll_sd_card_two = 2131493076;
        public static final int rc_ac_pb_download_progress = 2131493077;
        public static final int rc_ac_tv_download_progress = 2131493078;
        public static final int rc_ac_tv_file_manager_SD_card = 2131493079;
        public static final int rc_ac_tv_file_manager_SD_card_one = 2131493080;
        public static final int rc_ac_tv_file_manager_SD_card_two = 2131493081;
        public static final int rc_ac_tv_file_manager_audio = 2131493082;
        public static final int rc_ac_tv_file_manager_file = 2131493083;
        public static final int rc_ac_tv_file_manager_mobile_memory = 2131493084;
        public static final int rc_ac_tv_file_manager_picture = 2131493085;
        public static final int rc_ac_tv_file_manager_video = 2131493086;
        public static final int rc_ac_tv_file_name = 2131493087;
        public static final int rc_ac_tv_file_size = 2131493088;
        /**
         * Id twin of the string key rc_action_bar_back. The id is 2131493089 and the string is
         * 2132082747, so passing one where the other is meant compiles but refers to a different
         * entry.
         */
        public static final int rc_action_bar_back = 2131493089;
        public static final int rc_action_bar_ok = 2131493090;
        public static final int rc_action_bar_title = 2131493091;
        public static final int rc_actionbar = 2131493092;
        public static final int rc_ad_iv_file_list_go_back = 2131493093;
        public static final int rc_ad_ll_file_list_title = 2131493094;
        public static final int rc_ad_tv_file_list_select_state = 2131493095;
        public static final int rc_ad_tv_file_list_title = 2131493096;
        public static final int rc_audio_input_toggle = 2131493097;
        public static final int rc_audio_state_image = 2131493098;
        public static final int rc_audio_state_text = 2131493099;
        public static final int rc_audio_timer = 2131493100;
        public static final int rc_back = 2131493101;
        public static final int rc_base_container = 2131493102;
        public static final int rc_btn_cancel = 2131493103;
        public static final int rc_btn_ok = 2131493104;
        public static final int rc_checkbox = 2131493105;
        public static final int rc_close_button = 2131493106;
        public static final int rc_container_layout = 2131493107;
        public static final int rc_content = 2131493108;
        public static final int rc_conversation_content = 2131493109;
        public static final int rc_conversation_list_empty_layout = 2131493110;
        public static final int rc_conversation_msg_block = 2131493111;
        public static final int rc_conversation_notification_container = 2131493112;
        public static final int rc_conversation_notification_textView = 2131493113;
        public static final int rc_conversation_status = 2131493114;
        public static final int rc_conversation_time = 2131493115;
        public static final int rc_conversation_title = 2131493116;
        public static final int rc_cs_btn_cancel = 2131493117;
        public static final int rc_cs_btn_ok = 2131493118;
        public static final int rc_cs_btn_select = 2131493119;
        public static final int rc_cs_evaluate_content = 2131493120;
        public static final int rc_cs_group_checkBox = 2131493121;
        public static final int rc_cs_group_dialog_listView = 2131493122;
        public static final int rc_cs_msg = 2131493123;
        /**
         * The id rc_cs_resolved (2131493124) and the drawable rc_cs_resolved (2131296401) are
         * independent. The same holds for rc_cs_resolved_or_not, which exists both here
         * (2131493125) and as a string key (2132082802).
         */
        public static final int rc_cs_resolved = 2131493124;
        public static final int rc_cs_resolved_or_not = 2131493125;
        public static final int rc_cs_resolving = 2131493126;
        public static final int rc_cs_rootView = 2131493127;
        public static final int rc_cs_stars = 2131493128;
        public static final int rc_cs_tv_divide = 2131493129;
        public static final int rc_cs_tv_group_name = 2131493130;
        public static final int rc_cs_tv_title = 2131493131;
        public static final int rc_cs_unresolved = 2131493132;
        public static final int rc_cs_yes_no = 2131493133;
        public static final int rc_description = 2131493134;
        public static final int rc_dialog_popup_item_name = 2131493135;
        public static final int rc_divider = 2131493136;
        public static final int rc_edit_text = 2131493137;
        public static final int rc_emoticon_tab_add = 2131493138;
        public static final int rc_emoticon_tab_iv = 2131493139;
        public static final int rc_emoticon_tab_setting = 2131493140;
        public static final int rc_emoticon_toggle = 2131493141;
        public static final int rc_emotion_scroll_tab = 2131493142;
        public static final int rc_emotion_tab_bar = 2131493143;
        public static final int rc_empty_tv = 2131493144;
        public static final int rc_et_search = 2131493145;
        public static final int rc_evaluate_level = 2131493146;
        public static final int rc_ext_amap = 2131493147;
        public static final int rc_ext_emoji_item = 2131493148;
        public static final int rc_ext_loading = 2131493149;
        /**
         * rc_ext_location_marker is 2131493150 here and 2131296425 in the drawable holder. The
         * drawable holder also has a separate rc_location_marker (2131296540), so the three
         * similar names map to three unrelated values.
         */
        public static final int rc_ext_location_marker = 2131493150;
        public static final int rc_ext_my_location = 2131493151;
        public static final int rc_ext_plugin_icon = 2131493152;
        public static final int rc_ext_plugin_title = 2131493153;
        public static final int rc_extension = 2131493154;
        public static final int rc_filtered_location_list = 2131493155;
        public static final int rc_fm_ll_storage_folder_list_load = 2131493156;
        public static final int rc_fm_lv_storage_folder_list_files = 2131493157;
        public static final int rc_fm_pb_storage_folder_list_load_progress = 2131493158;
        public static final int rc_fm_tv_no_file_message = 2131493159;
        public static final int rc_fm_tv_storage_folder_list_load_message = 2131493160;
        public static final int rc_fragment = 2131493161;
        public static final int rc_frame = 2131493162;
        public static final int rc_icon = 2131493163;
        public static final int rc_img = 2131493164;
        public static final int rc_img_header_network = 2131493165;
        public static final int rc_indicator = 2131493166;
        public static final int rc_input_extension = 2131493167;
        public static final int rc_input_main = 2131493168;
        public static final int rc_input_switch = 2131493169;
        /**
         * In the values as declared, rc_item0 + n equals rc_itemN for n from 0 to 9 (2131493170
         * through 2131493179). rc_item_conversation follows at 2131493180, because '9' (57) sorts
         * below '_' (95). Computing an id as rc_item0 + n depends on no other name ever sorting
         * between these ten.
         */
        public static final int rc_item0 = 2131493170;
        public static final int rc_item1 = 2131493171;
        public static final int rc_item2 = 2131493172;
        public static final int rc_item3 = 2131493173;
        public static final int rc_item4 = 2131493174;
        public static final int rc_item5 = 2131493175;
        public static final int rc_item6 = 2131493176;
        public static final int rc_item7 = 2131493177;
        public static final int rc_item8 = 2131493178;
        public static final int rc_item9 = 2131493179;
        public static final int rc_item_conversation = 2131493180;
        public static final int rc_iv_press_back = 2131493181;
        public static final int rc_layout = 2131493182;
        public static final int rc_layout_item_message = 2131493183;
        public static final int rc_layout_msg_list = 2131493184;
        public static final int rc_layout_network = 2131493185;
        public static final int rc_left = 2131493186;
        public static final int rc_list = 2131493187;
        public static final int rc_list_dialog_popup_options = 2131493188;
        public static final int rc_list_nearby = 2131493189;
        public static final int rc_location_marker_title = 2131493190;
        public static final int rc_logo = 2131493191;
        public static final int rc_menu_bar = 2131493192;
        public static final int rc_menu_icon = 2131493193;
        public static final int rc_menu_item_text = 2131493194;
        public static final int rc_menu_line = 2131493195;
        public static final int rc_menu_title = 2131493196;
        public static final int rc_message = 2131493197;
        public static final int rc_message_send_failed = 2131493198;
        public static final int rc_msg = 2131493199;
        public static final int rc_msg_canceled = 2131493200;
        public static final int rc_msg_iv_file_type_image = 2131493201;
        public static final int rc_msg_pb_file_upload_progress = 2131493202;
        public static final int rc_msg_tv_file_name = 2131493203;
        public static final int rc_msg_tv_file_size = 2131493204;
        public static final int rc_nearby_address = 2131493205;
        /**
         * The id rc_nearby_checked (2131493206) and the drawable rc_nearby_checked (2131296551)
         * share only their name.
         */
        public static final int rc_nearby_checked = 2131493206;
        public static final int rc_nearby_name = 2131493207;
        public static final int rc_new = 2131493208;
        public static final int rc_new_message_count = 2131493209;
        public static final int rc_new_message_number = 2131493210;
        public static final int rc_notification_container = 2131493211;
        public static final int rc_pager = 2131493212;
        public static final int rc_pager_fragment = 2131493213;
        public static final int rc_photoView = 2131493214;
        public static final int rc_plugin_layout = 2131493215;
        public static final int rc_plugin_toggle = 2131493216;
        public static final int rc_popup_bg = 2131493217;
        public static final int rc_portrait = 2131493218;
        public static final int rc_portrait_right = 2131493219;
        public static final int rc_progress = 2131493220;
        public static final int rc_rating_bar = 2131493221;
        /**
         * rc_read_receipt appears in three holders: here as 2131493222, as drawable 2131296576 and
         * as bool 2131034119. rc_read_receipt_request and rc_read_receipt_status follow at
         * 2131493223 and 2131493224, because the short name is a prefix of both.
         */
        public static final int rc_read_receipt = 2131493222;
        public static final int rc_read_receipt_request = 2131493223;
        public static final int rc_read_receipt_status = 2131493224;
        public static final int rc_resolve_progress = 2131493225;
        public static final int rc_right = 2131493226;
        public static final int rc_scroll = 2131493227;
        public static final int rc_scroll_item = 2131493228;
        /**
         * The id rc_search (2131493229) differs from the string rc_search (2132083099).
         * rc_search_address through rc_search_name (2131493230 to 2131493234) follow it directly,
         * since the bare name is a prefix of each.
         */
        public static final int rc_search = 2131493229;
        public static final int rc_search_address = 2131493230;
        public static final int rc_search_btn = 2131493231;
        public static final int rc_search_ed = 2131493232;
        public static final int rc_search_list = 2131493233;
        public static final int rc_search_name = 2131493234;
        public static final int rc_send = 2131493235;
        public static final int rc_send_toggle = 2131493236;
        public static final int rc_sent_status = 2131493237;
        public static final int rc_setting_item = 2131493238;
        public static final int rc_sidebar = 2131493239;
        public static final int rc_space = 2131493240;
        public static final int rc_status_bar = 2131493241;
        public static final int rc_status_bar_image = 2131493242;
        public static final int rc_status_bar_text = 2131493243;
        public static final int rc_sub_menu_divider_line = 2131493244;
        public static final int rc_sub_menu_title = 2131493245;
        public static final int rc_submit_button = 2131493246;
        public static final int rc_submit_message = 2131493247;
        public static final int rc_switch_divider = 2131493248;
        public static final int rc_switch_layout = 2131493249;
        public static final int rc_switch_to_keyboard = 2131493250;
        public static final int rc_switch_to_menu = 2131493251;
        public static final int rc_text_header_network = 2131493252;
        public static final int rc_time = 2131493253;
        public static final int rc_title = 2131493254;
        public static final int rc_title_layout = 2131493255;
        public static final int rc_toolbar = 2131493256;
        public static final int rc_toolbar_close = 2131493257;
        public static final int rc_toolbar_hide = 2131493258;
        public static final int rc_tv_search_no_results = 2131493259;
        public static final int rc_txt = 2131493260;
        public static final int rc_unread_message = 2131493261;
        public static final int rc_unread_message_count = 2131493262;
        public static final int rc_unread_message_icon = 2131493263;
        public static final int rc_unread_message_icon_right = 2131493264;
        public static final int rc_unread_message_layout = 2131493265;
        public static final int rc_unread_message_right = 2131493266;
        public static final int rc_unread_view_left = 2131493267;
        public static final int rc_unread_view_right = 2131493268;
        public static final int rc_user_icons = 2131493269;
        public static final int rc_user_name = 2131493270;
        public static final int rc_user_portrait = 2131493271;
        public static final int rc_user_text = 2131493272;
        public static final int rc_view_pager = 2131493273;
        public static final int rc_voice_toggle = 2131493274;
        public static final int rc_voice_unread = 2131493275;
        public static final int rc_warning = 2131493276;
        public static final int rc_web_progressbar = 2131493277;
        public static final int rc_webview = 2131493278;
        public static final int rc_wi_ad_iv_file_check_state = 2131493279;
        public static final int rc_wi_ad_iv_file_icon = 2131493280;
        public static final int rc_wi_ad_tv_file_details = 2131493281;
        public static final int rc_wi_ad_tv_file_name = 2131493282;
        public static final int real_time_location_bar = 2131493283;
        public static final int real_time_location_text = 2131493284;
        public static final int recyclerView = 2131493285;
        public static final int refresh_loading_indicator = 2131493286;
        public static final int rel_group_intro = 2131493287;
        public static final int right_img_btn = 2131493288;
        public static final int right_tv_btn = 2131493289;
        public static final int rl_heander = 2131493290;
        public static final int rl_icon = 2131493291;
        public static final int rl_middle_cartype = 2131493292;
        public static final int rl_middle_telephone = 2131493293;
        public static final int rl_popup_dialog_prompt_message = 2131493294;
        public static final int rl_popup_dialog_title = 2131493295;
        public static final int rl_question_message = 2131493296;
        public static final int rl_search = 2131493297;
        public static final int rong_car_info_iv = 2131493298;
        public static final int rong_car_iv = 2131493299;
        public static final int rong_car_ll = 2131493300;
        public static final int rong_car_tv = 2131493301;
        public static final int rong_content = 2131493302;
        /**
         * rong_demand_rb1 (2131493303) comes before rong_demand_rb1_1 and rong_demand_rb1_2, since
         * a prefix sorts first. The rb2_ and rb3_ names follow up to 2131493309. rong_demand_rg
         * then starts at 2131493310, because 'b' sorts before 'g'.
         */
        public static final int rong_demand_rb1 = 2131493303;
        public static final int rong_demand_rb1_1 = 2131493304;
        public static final int rong_demand_rb1_2 = 2131493305;
        public static final int rong_demand_rb2_1 = 2131493306;
        public static final int rong_demand_rb2_2 = 2131493307;
        public static final int rong_demand_rb3_1 = 2131493308;
        public static final int rong_demand_rb3_2 = 2131493309;
        public static final int rong_demand_rg = 2131493310;
        public static final int rong_demand_rg_1 = 2131493311;
        public static final int rong_demand_rg_2 = 2131493312;
        public static final int rong_demand_rg_3 = 2131493313;
        public static final int rong_demand_title = 2131493314;
        public static final int rong_intent_tv = 2131493315;
        public static final int rong_iv_image = 2131493316;
        public static final int rong_model_key = 2131493317;
        public static final int rong_msg_phone = 2131493318;
        public static final int rong_msg_title = 2131493319;
        public static final int rong_notice_vf = 2131493320;
        public static final int rong_position_key = 2131493321;
        public static final int rong_ry_payment_list = 2131493322;
        public static final int rong_ry_type_list = 2131493323;
        public static final int rong_send_no_tv = 2131493324;
        public static final int rong_send_ok_tv = 2131493325;
        public static final int rong_tel_tv = 2131493326;
        public static final int rong_tv_car_name = 2131493327;
        public static final int rong_tv_down_price = 2131493328;
        public static final int rong_tv_name = 2131493329;
        public static final int rong_tv_name_bottom = 2131493330;
        public static final int rong_tv_origin_price = 2131493331;
        public static final int rong_tv_price = 2131493332;
        public static final int rong_tv_price_name = 2131493333;
        public static final int rong_tv_price_number = 2131493334;
        /**
         * rootContent (2131493335), rootContentFramLayout, rootFramLayout, rootLayout and root_ll
         * (2131493339) run in that order. This follows the prefix rule, then 'C' < 'F' < 'L', and
         * finally upper-case letters before underscore.
         */
        public static final int rootContent = 2131493335;
        public static final int rootContentFramLayout = 2131493336;
        public static final int rootFramLayout = 2131493337;
        public static final int rootLayout = 2131493338;
        public static final int root_ll = 2131493339;
        public static final int rv_content = 2131493340;
        public static final int rv_msg_list = 2131493341;
        public static final int rv_user_list = 2131493342;
        public static final int search_edittext = 2131493343;
        public static final int selectGroupRecyclerView = 2131493344;
        public static final int select_check = 2131493345;
        public static final int selected = 2131493346;
        public static final int send = 2131493347;
        public static final int shareAlbumView = 2131493348;
        public static final int shareAvatarIv = 2131493349;
        public static final int shareCarImageIv = 2131493350;
        public static final int shareCarNameTv = 2131493351;
        public static final int shareCarPriceTv = 2131493352;
        public static final int shareContentTv = 2131493353;
        public static final int shareImageIv = 2131493354;
        public static final int shareTitleTv = 2131493355;
        public static final int smallVideoMessageAvatarIv = 2131493356;
        public static final int smallVideoMessageImageIv = 2131493357;
        public static final int smallVideoMessageNameTv = 2131493358;
        public static final int smallVideoMessageTitleTv = 2131493359;
        public static final int submit = 2131493360;
        public static final int tab_indicator = 2131493361;
        public static final int text = 2131493362;
        /**
         * text1 (2131493363) comes immediately after text (2131493362). Adding a digit makes a
         * longer name that shares the whole prefix.
         */
        public static final int text1 = 2131493363;
        public static final int title = 2131493364;
        public static final int title_bottom_line = 2131493365;
        public static final int title_header_txt = 2131493366;
        public static final int title_layout = 2131493367;
        public static final int title_left_view = 2131493368;
        public static final int title_right_view = 2131493369;
        public static final int title_sub_txt = 2131493370;
        public static final int title_subtitle_view = 2131493371;
        public static final int title_view = 2131493372;
        public static final int toggle = 2131493373;
        public static final int toolBarCenterText = 2131493374;
        public static final int toolbar_bottom = 2131493375;
        public static final int toolbar_top = 2131493376;
        public static final int tv_answer_content = 2131493377;
        public static final int tv_ask_title = 2131493378;
        public static final int tv_cancel = 2131493379;
        public static final int tv_car_name = 2131493380;
        public static final int tv_cartype_name = 2131493381;
        public static final int tv_chat_title = 2131493382;
        public static final int tv_close = 2131493383;
        public static final int tv_commit = 2131493384;
        public static final int tv_delete = 2131493385;
        public static final int tv_desc = 2131493386;
        public static final int tv_dissolve = 2131493387;
        public static final int tv_divider_message = 2131493388;
        public static final int tv_error = 2131493389;
        public static final int tv_group_chat_name = 2131493390;
        public static final int tv_group_notice = 2131493391;
        public static final int tv_line = 2131493392;
        public static final int tv_look_all = 2131493393;
        public static final int tv_manager_tittle = 2131493394;
        public static final int tv_notice = 2131493395;
        public static final int tv_owner_name = 2131493396;
        public static final int tv_picnum = 2131493397;
        public static final int tv_prompt = 2131493398;
        public static final int tv_send = 2131493399;
        public static final int tv_share_username = 2131493400;
        public static final int tv_short_id = 2131493401;
        public static final int tv_telephone_number = 2131493402;
        public static final int tv_time = 2131493403;
        public static final int tv_title = 2131493404;
        /**
         * tv_tittle (2131493405) follows tv_title (2131493404), because at the fourth letter after
         * "tv_" 'l' sorts below 't'. The two are separate keys, so the spelling a caller uses
         * decides which one it gets.
         */
        public static final int tv_tittle = 2131493405;
        public static final int tv_top_ask = 2131493406;
        public static final int tv_topname = 2131493407;
        public static final int tv_unread_count = 2131493408;
        public static final int tv_username = 2131493409;
        public static final int txt_content = 2131493410;
        public static final int txt_last = 2131493411;
        public static final int txt_title = 2131493412;
        public static final int txt_user_name = 2131493413;
        public static final int type_image = 2131493414;
        public static final int type_text = 2131493415;
        public static final int unfollow = 2131493416;
        public static final int userAvatarIv = 2131493417;
        public static final int userNameTv = 2131493418;
        public static final int user_image = 2131493419;
        public static final int user_name = 2131493420;
        public static final int videoMessageImageIv = 2131493421;
        public static final int videoMessageTimeTv = 2131493422;
        public static final int videoMessageTitleTv = 2131493423;
        public static final int view = 2131493424;
        public static final int view_line = 2131493425;
        /**
         * view_pager (2131493426) comes before viewpager (2131493427), because '_' (95) sorts
         * below 'p' (112). These too are separate keys, not aliases.
         */
        public static final int view_pager = 2131493426;
        public static final int viewpager = 2131493427;
        public static final int volume_animation = 2131493428;
        /**
         * Last id, 2131492865 + 564 = 2131493429. The integer range starts above it at 2131558401,
         * and the drawable range ends below its first value.
         */
        public static final int whole_layout = 2131493429;
    }

    /**
     * Holds 574 keys, from 2131296257 to 2131296830. The runs by prefix are chat_, msg_, rc_,
     * rong_, skin_ and finally a run of names starting with u. Each field is an int key, not an
     * image, so code needs some lookup that accepts these values to get anything drawable.
     */
    public static final class drawable {
        /**
         * First drawable key. chat_ sorts ahead of msg_ because 'c' comes before 'm'. That places
         * the two chat_ keys (2131296257, 2131296258) before all msg_ keys.
         */
        public static final int chat_arrow_up_blue = 2131296257;
        public static final int chat_new_unread_bg = 2131296258;
        public static final int msg_comm_arrow = 2131296259;
        public static final int msg_comment_reply = 2131296260;
        public static final int msg_controls_close = 2131296261;
        public static final int msg_controls_on = 2131296262;
        public static final int msg_d_click_chakan = 2131296263;
        public static final int msg_d_dialog_bg = 2131296264;
        public static final int msg_d_dialog_btn_bg_gray = 2131296265;
        public static final int msg_d_dialog_btn_bg_red = 2131296266;
        public static final int msg_d_item_bg_selector = 2131296267;
        public static final int msg_d_item_content_bg = 2131296268;
        public static final int msg_d_item_time_bg = 2131296269;
        public static final int msg_d_list_selector = 2131296270;
        public static final int msg_d_message_point = 2131296271;
        public static final int msg_d_qa_d_bpk_ic_ask = 2131296272;
        public static final int msg_d_toggle_btn_selector = 2131296273;
        public static final int msg_d_unread_bg = 2131296274;
        public static final int msg_default_avator = 2131296275;
        public static final int msg_ic_cheyou_message = 2131296276;
        public static final int msg_ic_robot_entrance = 2131296277;
        public static final int msg_ic_system_message = 2131296278;
        public static final int msg_ico_back_black = 2131296279;
        /**
         * The trailing underscore belongs to the name, so msg_ico_clear without it does not
         * compile. msg_ico_clear_ (2131296280) still sorts before msg_ico_more, because 'c' comes
         * before 'm'.
         */
        public static final int msg_ico_clear_ = 2131296280;
        public static final int msg_ico_more = 2131296281;
        public static final int msg_ico_notice = 2131296282;
        public static final int msg_ico_remind_red = 2131296283;
        public static final int msg_ico_shield = 2131296284;
        public static final int msg_ico_v_big = 2131296285;
        public static final int msg_ico_xiaoxi_dytz = 2131296286;
        public static final int msg_ico_xiaoxi_gdtz = 2131296287;
        public static final int msg_ico_xiaoxi_hdxx = 2131296288;
        public static final int msg_ico_xiaoxi_xtxx = 2131296289;
        public static final int msg_inter_ico_notice = 2131296290;
        public static final int msg_list_item_bg = 2131296291;
        public static final int msg_no_conversation = 2131296292;
        public static final int msg_push_ic_close = 2131296293;
        public static final int msg_push_open_bg = 2131296294;
        public static final int msg_push_open_layout_bg = 2131296295;
        public static final int msg_rb_background = 2131296296;
        /**
         * The hex-like segments and the trailing 12 in this name are only part of the identifier.
         * The field stores 2131296297, and no colour or size can be read from it.
         */
        public static final int msg_rectangle_corners_ffffff_ffffff_12 = 2131296297;
        public static final int msg_shape_3377ff_circle = 2131296298;
        public static final int msg_shape_city_search_float_text = 2131296299;
        public static final int msg_shape_fe4b3b_fe4b3b_100 = 2131296300;
        public static final int msg_tab_bg_shadow = 2131296301;
        public static final int msg_tag_guanfang_bg = 2131296302;
        public static final int msg_xiao_ai_bg = 2131296303;
        public static final int rc_ac_audio_file_icon = 2131296304;
        public static final int rc_ac_btn_file_download_open_button = 2131296305;
        public static final int rc_ac_file_preview = 2131296306;
        public static final int rc_ac_other_file_icon = 2131296307;
        public static final int rc_ac_ram_icon = 2131296308;
        public static final int rc_ac_sd_card_icon = 2131296309;
        public static final int rc_ac_text_file_icon = 2131296310;
        public static final int rc_ac_video_file_icon = 2131296311;
        public static final int rc_ad_list_audio_icon = 2131296312;
        public static final int rc_ad_list_file_checked = 2131296313;
        public static final int rc_ad_list_file_icon = 2131296314;
        public static final int rc_ad_list_file_unchecked = 2131296315;
        public static final int rc_ad_list_folder_icon = 2131296316;
        public static final int rc_ad_list_key_disable_icon = 2131296317;
        public static final int rc_ad_list_key_icon = 2131296318;
        public static final int rc_ad_list_numbers_disable_icon = 2131296319;
        public static final int rc_ad_list_numbers_icon = 2131296320;
        public static final int rc_ad_list_other_icon = 2131296321;
        /**
         * rc_ad_list_pages_diable_icon (2131296322) comes before rc_ad_list_pages_icon
         * (2131296323), because 'd' sorts below 'i'. Callers must use the names exactly as
         * spelled.
         */
        public static final int rc_ad_list_pages_diable_icon = 2131296322;
        public static final int rc_ad_list_pages_icon = 2131296323;
        public static final int rc_ad_list_pdf_icon = 2131296324;
        public static final int rc_ad_list_ppt_icon = 2131296325;
        public static final int rc_ad_list_video_icon = 2131296326;
        public static final int rc_add_people = 2131296327;
        public static final int rc_an_voice_receive = 2131296328;
        public static final int rc_an_voice_sent = 2131296329;
        public static final int rc_audio_toggle = 2131296330;
        public static final int rc_audio_toggle_hover = 2131296331;
        public static final int rc_back_icon = 2131296332;
        public static final int rc_bg_black_cover = 2131296333;
        public static final int rc_bg_item = 2131296334;
        public static final int rc_bg_mentionlist_item = 2131296335;
        public static final int rc_bg_menu = 2131296336;
        public static final int rc_bg_sidebar = 2131296337;
        public static final int rc_bg_toast = 2131296338;
        public static final int rc_bg_voice_popup = 2131296339;
        public static final int rc_btn_download_cancel = 2131296340;
        public static final int rc_btn_input = 2131296341;
        public static final int rc_btn_open_file_normal = 2131296342;
        public static final int rc_btn_open_file_selected = 2131296343;
        public static final int rc_btn_pub_service_enter_hover = 2131296344;
        public static final int rc_btn_pub_service_enter_normal = 2131296345;
        public static final int rc_btn_pub_service_follow_hover = 2131296346;
        public static final int rc_btn_pub_service_follow_normal = 2131296347;
        public static final int rc_btn_public_service_enter_selector = 2131296348;
        public static final int rc_btn_public_service_unfollow_selector = 2131296349;
        public static final int rc_btn_send = 2131296350;
        public static final int rc_btn_send_hover = 2131296351;
        public static final int rc_btn_send_normal = 2131296352;
        public static final int rc_btn_voice = 2131296353;
        public static final int rc_btn_voice_hover = 2131296354;
        public static final int rc_btn_voice_normal = 2131296355;
        public static final int rc_complete = 2131296356;
        public static final int rc_complete_hover = 2131296357;
        public static final int rc_conversation_list_empty = 2131296358;
        public static final int rc_conversation_list_msg_send_failure = 2131296359;
        public static final int rc_conversation_list_msg_sending = 2131296360;
        public static final int rc_conversation_newmsg = 2131296361;
        public static final int rc_corner_location_style = 2131296362;
        public static final int rc_corner_popup_dialog_style = 2131296363;
        public static final int rc_corner_style = 2131296364;
        public static final int rc_corner_voice_style = 2131296365;
        public static final int rc_cs_admin = 2131296366;
        public static final int rc_cs_admin_hover = 2131296367;
        public static final int rc_cs_admin_selector = 2131296368;
        public static final int rc_cs_back_icon = 2131296369;
        public static final int rc_cs_back_press = 2131296370;
        public static final int rc_cs_back_selector = 2131296371;
        public static final int rc_cs_button_bg = 2131296372;
        public static final int rc_cs_button_bg_hover = 2131296373;
        public static final int rc_cs_close = 2131296374;
        public static final int rc_cs_comment_bg = 2131296375;
        public static final int rc_cs_corner_single_check_style = 2131296376;
        public static final int rc_cs_default_portrait = 2131296377;
        public static final int rc_cs_delete = 2131296378;
        public static final int rc_cs_evaluate_plugin = 2131296379;
        public static final int rc_cs_evaluate_plugin_hover = 2131296380;
        public static final int rc_cs_evaluate_selector = 2131296381;
        public static final int rc_cs_follow = 2131296382;
        public static final int rc_cs_follow_hover = 2131296383;
        public static final int rc_cs_group_cancel_normal = 2131296384;
        public static final int rc_cs_group_cancel_pressed = 2131296385;
        public static final int rc_cs_group_check = 2131296386;
        public static final int rc_cs_group_checkbox_selector = 2131296387;
        public static final int rc_cs_group_dialog_cancel_selector = 2131296388;
        public static final int rc_cs_group_dialog_ok_selector = 2131296389;
        public static final int rc_cs_group_list_divide_line = 2131296390;
        public static final int rc_cs_group_ok_disabled = 2131296391;
        public static final int rc_cs_group_ok_normal = 2131296392;
        public static final int rc_cs_group_ok_pressed = 2131296393;
        public static final int rc_cs_group_ok_text_selector = 2131296394;
        public static final int rc_cs_group_uncheck = 2131296395;
        public static final int rc_cs_leave_message_bg = 2131296396;
        public static final int rc_cs_leave_message_bg_hover = 2131296397;
        public static final int rc_cs_leave_message_btn = 2131296398;
        public static final int rc_cs_list_divider_style = 2131296399;
        public static final int rc_cs_ratingbar = 2131296400;
        /**
         * The drawable rc_cs_resolved (2131296401) is followed by rc_cs_resolved_hover
         * (2131296402). The id of the same name is a separate value, 2131493124.
         */
        public static final int rc_cs_resolved = 2131296401;
        public static final int rc_cs_resolved_hover = 2131296402;
        public static final int rc_cs_star = 2131296403;
        public static final int rc_cs_star_hover = 2131296404;
        public static final int rc_cs_submit_comment = 2131296405;
        public static final int rc_cs_unresolved = 2131296406;
        public static final int rc_cs_unresolved_hover = 2131296407;
        public static final int rc_default_discussion_portrait = 2131296408;
        public static final int rc_default_group_portrait = 2131296409;
        public static final int rc_default_portrait = 2131296410;
        public static final int rc_ed_pub_service_search_hover = 2131296411;
        public static final int rc_ed_pub_service_search_normal = 2131296412;
        public static final int rc_ed_public_service_search_selector = 2131296413;
        public static final int rc_edit_text_background = 2131296414;
        public static final int rc_edit_text_background_hover = 2131296415;
        public static final int rc_edit_text_background_selector = 2131296416;
        public static final int rc_emoji_grid_item_selector = 2131296417;
        public static final int rc_emotion_toggle = 2131296418;
        public static final int rc_emotion_toggle_hover = 2131296419;
        public static final int rc_emotion_toggle_selector = 2131296420;
        public static final int rc_ext_back = 2131296421;
        public static final int rc_ext_bg_edit_text_white = 2131296422;
        public static final int rc_ext_indicator = 2131296423;
        public static final int rc_ext_indicator_hover = 2131296424;
        /**
         * rc_ext_location_marker (2131296425) and rc_location_marker (2131296540) are separate
         * drawable keys 115 positions apart, and the id rc_ext_location_marker is a third,
         * unrelated value.
         */
        public static final int rc_ext_location_marker = 2131296425;
        public static final int rc_ext_location_tip = 2131296426;
        public static final int rc_ext_locator = 2131296427;
        public static final int rc_ext_my_locator = 2131296428;
        public static final int rc_ext_plugin_image = 2131296429;
        public static final int rc_ext_plugin_image_pressed = 2131296430;
        public static final int rc_ext_plugin_image_selector = 2131296431;
        public static final int rc_ext_plugin_location = 2131296432;
        public static final int rc_ext_plugin_location_pressed = 2131296433;
        public static final int rc_ext_plugin_location_selector = 2131296434;
        public static final int rc_ext_plugin_toggle = 2131296435;
        public static final int rc_ext_plugin_toggle_hover = 2131296436;
        public static final int rc_ext_realtime_default_avatar = 2131296437;
        public static final int rc_ext_search_cancel = 2131296438;
        public static final int rc_ext_search_loading = 2131296439;
        public static final int rc_ext_tab_add = 2131296440;
        public static final int rc_ext_tab_setting = 2131296441;
        public static final int rc_ext_voice_btn_hover = 2131296442;
        public static final int rc_ext_voice_btn_normal = 2131296443;
        public static final int rc_file_disable_icon_key = 2131296444;
        public static final int rc_file_disable_icon_numbers = 2131296445;
        public static final int rc_file_disable_icon_pages = 2131296446;
        public static final int rc_file_icon_audio = 2131296447;
        public static final int rc_file_icon_cancel = 2131296448;
        public static final int rc_file_icon_else = 2131296449;
        public static final int rc_file_icon_excel = 2131296450;
        public static final int rc_file_icon_file = 2131296451;
        public static final int rc_file_icon_key = 2131296452;
        public static final int rc_file_icon_numbers = 2131296453;
        public static final int rc_file_icon_pages = 2131296454;
        public static final int rc_file_icon_pdf = 2131296455;
        public static final int rc_file_icon_picture = 2131296456;
        public static final int rc_file_icon_ppt = 2131296457;
        public static final int rc_file_icon_video = 2131296458;
        public static final int rc_file_icon_word = 2131296459;
        public static final int rc_fr_file_list_ad_icon_file = 2131296460;
        public static final int rc_fr_file_list_ad_icon_folder = 2131296461;
        public static final int rc_grid_camera = 2131296462;
        public static final int rc_grid_image_default = 2131296463;
        public static final int rc_ic_bubble_left = 2131296464;
        public static final int rc_ic_bubble_left_file = 2131296465;
        public static final int rc_ic_bubble_no_left = 2131296466;
        public static final int rc_ic_bubble_no_right = 2131296467;
        public static final int rc_ic_bubble_right = 2131296468;
        public static final int rc_ic_bubble_right_file = 2131296469;
        public static final int rc_ic_bubble_white = 2131296470;
        public static final int rc_ic_checkbox_full = 2131296471;
        public static final int rc_ic_checkbox_none = 2131296472;
        public static final int rc_ic_def_coversation_portrait = 2131296473;
        public static final int rc_ic_def_msg_portrait = 2131296474;
        public static final int rc_ic_def_rich_content = 2131296475;
        public static final int rc_ic_emoji_block = 2131296476;
        public static final int rc_ic_files_normal = 2131296477;
        public static final int rc_ic_files_pressed = 2131296478;
        public static final int rc_ic_files_selector = 2131296479;
        public static final int rc_ic_location = 2131296480;
        public static final int rc_ic_location_item_default = 2131296481;
        public static final int rc_ic_location_normal = 2131296482;
        public static final int rc_ic_location_pressed = 2131296483;
        public static final int rc_ic_message_block = 2131296484;
        public static final int rc_ic_multi_delete = 2131296485;
        public static final int rc_ic_multi_delete_enable = 2131296486;
        public static final int rc_ic_no = 2131296487;
        public static final int rc_ic_no_hover = 2131296488;
        public static final int rc_ic_no_selector = 2131296489;
        public static final int rc_ic_notice_loading = 2131296490;
        public static final int rc_ic_notice_point = 2131296491;
        public static final int rc_ic_notice_wraning = 2131296492;
        public static final int rc_ic_phone_normal = 2131296493;
        public static final int rc_ic_phone_pressed = 2131296494;
        public static final int rc_ic_phone_selector = 2131296495;
        public static final int rc_ic_setting_friends_add = 2131296496;
        public static final int rc_ic_setting_friends_delete = 2131296497;
        public static final int rc_ic_star = 2131296498;
        public static final int rc_ic_star_hover = 2131296499;
        public static final int rc_ic_star_selector = 2131296500;
        public static final int rc_ic_voice_receive = 2131296501;
        /**
         * rc_ic_voice_receive (2131296501) is followed by play1, play2 and play3 (2131296502 to
         * 2131296504), and rc_ic_voice_sent (2131296505) likewise by its three play keys
         * (2131296506 to 2131296508). Within each set the digits happen to match the offset from
         * the base key.
         */
        public static final int rc_ic_voice_receive_play1 = 2131296502;
        public static final int rc_ic_voice_receive_play2 = 2131296503;
        public static final int rc_ic_voice_receive_play3 = 2131296504;
        public static final int rc_ic_voice_sent = 2131296505;
        public static final int rc_ic_voice_sent_play1 = 2131296506;
        public static final int rc_ic_voice_sent_play2 = 2131296507;
        public static final int rc_ic_voice_sent_play3 = 2131296508;
        /**
         * rc_ic_volume_0 through rc_ic_volume_8 are 2131296509 through 2131296517, so in these
         * values rc_ic_volume_0 + n gives level n for n from 0 to 8. rc_ic_volume_cancel
         * (2131296518) and rc_ic_volume_wraning (2131296519) follow, because digits sort before
         * letters. Computing one past 8 would reach the cancel key, not a level.
         */
        public static final int rc_ic_volume_0 = 2131296509;
        public static final int rc_ic_volume_1 = 2131296510;
        public static final int rc_ic_volume_2 = 2131296511;
        public static final int rc_ic_volume_3 = 2131296512;
        public static final int rc_ic_volume_4 = 2131296513;
        public static final int rc_ic_volume_5 = 2131296514;
        public static final int rc_ic_volume_6 = 2131296515;
        public static final int rc_ic_volume_7 = 2131296516;
        public static final int rc_ic_volume_8 = 2131296517;
        public static final int rc_ic_volume_cancel = 2131296518;
        public static final int rc_ic_volume_wraning = 2131296519;
        public static final int rc_ic_warning = 2131296520;
        public static final int rc_ic_yes = 2131296521;
        public static final int rc_ic_yes_hover = 2131296522;
        public static final int rc_ic_yes_selector = 2131296523;
        public static final int rc_icon_admin = 2131296524;
        public static final int rc_icon_admin_hover = 2131296525;
        public static final int rc_icon_emoji_delete = 2131296526;
        public static final int rc_icon_rt_message_left = 2131296527;
        public static final int rc_icon_rt_message_right = 2131296528;
        public static final int rc_image_default = 2131296529;
        public static final int rc_image_error = 2131296530;
        public static final int rc_img_camera = 2131296531;
        public static final int rc_input_sub_menu_bg = 2131296532;
        public static final int rc_item_list_selector = 2131296533;
        public static final int rc_item_top_list_selector = 2131296534;
        public static final int rc_keyboard = 2131296535;
        public static final int rc_keyboard_hover = 2131296536;
        public static final int rc_keyboard_selector = 2131296537;
        public static final int rc_loading = 2131296538;
        public static final int rc_location_bubble = 2131296539;
        public static final int rc_location_marker = 2131296540;
        /**
         * rc_mebmer_delete (2131296541) comes before rc_menu_background_selector (2131296542),
         * because 'b' sorts below 'n'. It must be referenced with exactly this spelling.
         */
        public static final int rc_mebmer_delete = 2131296541;
        public static final int rc_menu_background_selector = 2131296542;
        public static final int rc_menu_keyboard = 2131296543;
        public static final int rc_menu_keyboard_hover = 2131296544;
        public static final int rc_menu_keyboard_selector = 2131296545;
        public static final int rc_menu_text = 2131296546;
        public static final int rc_menu_text_hover = 2131296547;
        public static final int rc_menu_text_selector = 2131296548;
        public static final int rc_menu_trangle = 2131296549;
        public static final int rc_message_checkbox = 2131296550;
        public static final int rc_nearby_checked = 2131296551;
        public static final int rc_no = 2131296552;
        public static final int rc_no_hover = 2131296553;
        public static final int rc_notification_connecting = 2131296554;
        public static final int rc_notification_connecting_animated = 2131296555;
        public static final int rc_notification_network_available = 2131296556;
        public static final int rc_origin_check_nor = 2131296557;
        public static final int rc_origin_check_sel = 2131296558;
        public static final int rc_pb_file_download_progress = 2131296559;
        public static final int rc_pb_file_download_progress_background = 2131296560;
        public static final int rc_pb_file_download_progress_progress = 2131296561;
        public static final int rc_picsel_back_normal = 2131296562;
        public static final int rc_picsel_back_pressed = 2131296563;
        public static final int rc_picsel_catalog_pic_shadow = 2131296564;
        public static final int rc_picsel_catalog_selected = 2131296565;
        public static final int rc_picsel_empty_pic = 2131296566;
        public static final int rc_picsel_pictype_normal = 2131296567;
        public static final int rc_plugin_default = 2131296568;
        public static final int rc_plugin_toggle_selector = 2131296569;
        public static final int rc_praise = 2131296570;
        public static final int rc_praise_hover = 2131296571;
        public static final int rc_progress_sending_style = 2131296572;
        public static final int rc_public_service_menu_bg = 2131296573;
        public static final int rc_radio_button_off = 2131296574;
        public static final int rc_radio_button_on = 2131296575;
        public static final int rc_read_receipt = 2131296576;
        public static final int rc_read_receipt_request = 2131296577;
        public static final int rc_read_receipt_request_button = 2131296578;
        public static final int rc_read_receipt_request_hover = 2131296579;
        public static final int rc_real_time_location_exit = 2131296580;
        public static final int rc_real_time_location_hide = 2131296581;
        /**
         * Ordered by name, so the number word does not set the position. rc_receive_voice_one is
         * 2131296582, rc_receive_voice_three 2131296583 and rc_receive_voice_two 2131296584. A
         * loop that assumes one, two, three are consecutive would pick three in place of two.
         */
        public static final int rc_receive_voice_one = 2131296582;
        public static final int rc_receive_voice_three = 2131296583;
        public static final int rc_receive_voice_two = 2131296584;
        public static final int rc_rt_loc_myself = 2131296585;
        public static final int rc_rt_loc_other = 2131296586;
        public static final int rc_rt_location_arrow = 2131296587;
        public static final int rc_rt_location_bar = 2131296588;
        public static final int rc_search_icon = 2131296589;
        public static final int rc_sel_picsel_toolbar_back = 2131296590;
        public static final int rc_sel_picsel_toolbar_send = 2131296591;
        public static final int rc_select_check_nor = 2131296592;
        public static final int rc_select_check_sel = 2131296593;
        public static final int rc_select_multi_delete = 2131296594;
        public static final int rc_selector_grid_camera_mask = 2131296595;
        public static final int rc_selector_title_back_press = 2131296596;
        public static final int rc_selector_title_pic_back_press = 2131296597;
        public static final int rc_send_toggle = 2131296598;
        public static final int rc_send_toggle_hover = 2131296599;
        public static final int rc_send_toggle_selector = 2131296600;
        /**
         * The same name-order effect as the receive set: rc_send_voice_one 2131296601,
         * rc_send_voice_three 2131296602, rc_send_voice_two 2131296603.
         */
        public static final int rc_send_voice_one = 2131296601;
        public static final int rc_send_voice_three = 2131296602;
        public static final int rc_send_voice_two = 2131296603;
        public static final int rc_sp_grid_mask = 2131296604;
        public static final int rc_switch_btn = 2131296605;
        public static final int rc_tab_emoji = 2131296606;
        public static final int rc_unread_count_bg = 2131296607;
        public static final int rc_unread_msg_arrow = 2131296608;
        public static final int rc_unread_msg_bg_style = 2131296609;
        public static final int rc_unread_remind_list_count = 2131296610;
        public static final int rc_unread_remind_without_count = 2131296611;
        public static final int rc_voice_icon_left = 2131296612;
        public static final int rc_voice_icon_right = 2131296613;
        public static final int rc_voice_input_selector = 2131296614;
        public static final int rc_voice_input_toggle = 2131296615;
        public static final int rc_voice_input_toggle_hover = 2131296616;
        public static final int rc_voice_toggle_selector = 2131296617;
        public static final int rc_voice_unread = 2131296618;
        public static final int rc_voide_message_unread = 2131296619;
        public static final int rc_white_bg_shape = 2131296620;
        public static final int rong_card_live_ing = 2131296621;
        public static final int rong_card_live_pre = 2131296622;
        public static final int rong_card_live_re = 2131296623;
        public static final int rong_card_vedio_play = 2131296624;
        public static final int rong_card_zhibo_play = 2131296625;
        public static final int rong_chat_car_info = 2131296626;
        public static final int rong_chat_from_bg_normal = 2131296627;
        public static final int rong_chat_group_info = 2131296628;
        public static final int rong_chat_maneger = 2131296629;
        public static final int rong_chat_owner = 2131296630;
        public static final int rong_chat_single_setting = 2131296631;
        public static final int rong_chat_to_bg_normal = 2131296632;
        public static final int rong_chekuan_ico_jiangjia = 2131296633;
        public static final int rong_d_bg_group_chat_search = 2131296634;
        public static final int rong_d_chat_block = 2131296635;
        public static final int rong_d_check_user_checked = 2131296636;
        public static final int rong_d_check_user_uncheck = 2131296637;
        public static final int rong_d_create_group_chat_btn = 2131296638;
        public static final int rong_d_create_sc_chat_btn = 2131296639;
        public static final int rong_d_create_sc_chat_btn1 = 2131296640;
        public static final int rong_d_create_sc_chat_btn2 = 2131296641;
        public static final int rong_d_demand_choice_bg = 2131296642;
        public static final int rong_d_demand_submit_bg = 2131296643;
        public static final int rong_d_group_chat_check_user_selector = 2131296644;
        public static final int rong_d_group_member_jia = 2131296645;
        public static final int rong_d_group_member_jian = 2131296646;
        public static final int rong_d_ic_group_chat_search = 2131296647;
        public static final int rong_d_qa_d_bpk_ic_ask = 2131296648;
        public static final int rong_d_rect_cor_ccd4de = 2131296649;
        public static final int rong_d_rect_cor_ccd4de_1 = 2131296650;
        public static final int rong_d_rect_cor_tx6 = 2131296651;
        public static final int rong_d_rect_cor_white = 2131296652;
        public static final int rong_d_rect_sc_chat = 2131296653;
        public static final int rong_d_right_arrow_gray = 2131296654;
        public static final int rong_d_round_rectangle_corners_dce2ea_transparent = 2131296655;
        public static final int rong_d_round_rectangle_corners_tx_6_transparent = 2131296656;
        public static final int rong_d_share_chat_bg_gray_receive = 2131296657;
        public static final int rong_d_share_chat_bg_gray_send = 2131296658;
        public static final int rong_d_toggle_btn_checked = 2131296659;
        public static final int rong_d_toggle_btn_selector = 2131296660;
        public static final int rong_d_toggle_btn_unchecked = 2131296661;
        public static final int rong_dialog_background = 2131296662;
        /**
         * rong_dialog_bottom_ with its trailing underscore (2131296663) comes before
         * rong_dialog_bottom_false (2131296664) and rong_dialog_bottom_true (2131296665), because
         * it is a prefix of both.
         */
        public static final int rong_dialog_bottom_ = 2131296663;
        public static final int rong_dialog_bottom_false = 2131296664;
        public static final int rong_dialog_bottom_true = 2131296665;
        public static final int rong_drawable_carlist_selector = 2131296666;
        public static final int rong_group_intro_bg = 2131296667;
        public static final int rong_group_item_bg = 2131296668;
        public static final int rong_header_layer = 2131296669;
        public static final int rong_ic_close = 2131296670;
        public static final int rong_ic_custom_bubble_left = 2131296671;
        public static final int rong_ic_custom_bubble_right = 2131296672;
        public static final int rong_ic_custom_red_right = 2131296673;
        public static final int rong_ico_back_black = 2131296674;
        public static final int rong_ico_back_white = 2131296675;
        public static final int rong_ico_close_black = 2131296676;
        public static final int rong_ico_jiantou = 2131296677;
        public static final int rong_ico_shield = 2131296678;
        public static final int rong_notice_arrow = 2131296679;
        public static final int rong_pingfen_star_nor = 2131296680;
        public static final int rong_pingfen_starkong_nor = 2131296681;
        public static final int rong_progressbar_attention = 2131296682;
        public static final int rong_qa_d_bpk_ic_answer = 2131296683;
        public static final int rong_qa_shape_12dp_33_222222 = 2131296684;
        public static final int rong_rectangle_corners_ffffff_ffffff_12 = 2131296685;
        public static final int rong_top_ad_background = 2131296686;
        /**
         * Most skin_drawable_ keys have a _night partner exactly one above, for example im_input
         * 2131296687 and 2131296688. That does not hold for rc_ext_plugin_toggle: it is
         * 2131296693, the two _hover names sit at 694 and 695, and rc_ext_plugin_toggle_night is
         * 2131296696, three above. Pairing by +1 is therefore wrong for that key.
         */
        public static final int skin_drawable_im_input = 2131296687;
        public static final int skin_drawable_im_input_night = 2131296688;
        public static final int skin_drawable_rc_emotion_toggle = 2131296689;
        public static final int skin_drawable_rc_emotion_toggle_night = 2131296690;
        public static final int skin_drawable_rc_ext_plugin_image = 2131296691;
        public static final int skin_drawable_rc_ext_plugin_image_night = 2131296692;
        public static final int skin_drawable_rc_ext_plugin_toggle = 2131296693;
        public static final int skin_drawable_rc_ext_plugin_toggle_hover = 2131296694;
        public static final int skin_drawable_rc_ext_plugin_toggle_hover_night = 2131296695;
        public static final int skin_drawable_rc_ext_plugin_toggle_night = 2131296696;
        public static final int skin_drawable_rc_keyboard = 2131296697;
        public static final int skin_drawable_rc_keyboard_night = 2131296698;
        /**
         * Starts the last drawable run: 132 keys whose names begin with u, 2131296699 through
         * 2131296830. They are sorted by character, not by any number the names might suggest.
         */
        public static final int u1f004 = 2131296699;
        /**
         * u1f12 (2131296700) lies between u1f004 (2131296699) and u1f30f (2131296701). The
         * comparison works character by character, and '1' sorts between '0' and '3' at the fourth
         * position, whatever the name length.
         */
        public static final int u1f12 = 2131296700;
        public static final int u1f30f = 2131296701;
        public static final int u1f319 = 2131296702;
        public static final int u1f332 = 2131296703;
        public static final int u1f339 = 2131296704;
        public static final int u1f33b = 2131296705;
        public static final int u1f349 = 2131296706;
        public static final int u1f356 = 2131296707;
        public static final int u1f35a = 2131296708;
        public static final int u1f366 = 2131296709;
        public static final int u1f36b = 2131296710;
        public static final int u1f377 = 2131296711;
        public static final int u1f37b = 2131296712;
        public static final int u1f381 = 2131296713;
        public static final int u1f382 = 2131296714;
        public static final int u1f384 = 2131296715;
        public static final int u1f389 = 2131296716;
        public static final int u1f393 = 2131296717;
        public static final int u1f3a4 = 2131296718;
        public static final int u1f3b2 = 2131296719;
        public static final int u1f3b5 = 2131296720;
        public static final int u1f3c0 = 2131296721;
        public static final int u1f3c2 = 2131296722;
        public static final int u1f3e1 = 2131296723;
        public static final int u1f434 = 2131296724;
        public static final int u1f436 = 2131296725;
        public static final int u1f437 = 2131296726;
        public static final int u1f44a = 2131296727;
        public static final int u1f44c = 2131296728;
        public static final int u1f44d = 2131296729;
        public static final int u1f44e = 2131296730;
        public static final int u1f44f = 2131296731;
        public static final int u1f451 = 2131296732;
        public static final int u1f46a = 2131296733;
        public static final int u1f46b = 2131296734;
        public static final int u1f47b = 2131296735;
        public static final int u1f47c = 2131296736;
        public static final int u1f47d = 2131296737;
        public static final int u1f47f = 2131296738;
        public static final int u1f484 = 2131296739;
        public static final int u1f48a = 2131296740;
        public static final int u1f48b = 2131296741;
        public static final int u1f48d = 2131296742;
        public static final int u1f494 = 2131296743;
        public static final int u1f4a1 = 2131296744;
        public static final int u1f4a2 = 2131296745;
        public static final int u1f4a3 = 2131296746;
        public static final int u1f4a4 = 2131296747;
        public static final int u1f4a9 = 2131296748;
        public static final int u1f4aa = 2131296749;
        public static final int u1f4b0 = 2131296750;
        public static final int u1f4da = 2131296751;
        public static final int u1f4de = 2131296752;
        public static final int u1f4e2 = 2131296753;
        public static final int u1f525 = 2131296754;
        public static final int u1f52b = 2131296755;
        public static final int u1f556 = 2131296756;
        public static final int u1f600 = 2131296757;
        public static final int u1f601 = 2131296758;
        public static final int u1f602 = 2131296759;
        public static final int u1f603 = 2131296760;
        public static final int u1f605 = 2131296761;
        public static final int u1f606 = 2131296762;
        public static final int u1f607 = 2131296763;
        public static final int u1f608 = 2131296764;
        public static final int u1f609 = 2131296765;
        public static final int u1f60a = 2131296766;
        public static final int u1f60b = 2131296767;
        public static final int u1f60c = 2131296768;
        public static final int u1f60d = 2131296769;
        public static final int u1f60e = 2131296770;
        public static final int u1f60f = 2131296771;
        public static final int u1f611 = 2131296772;
        public static final int u1f612 = 2131296773;
        public static final int u1f613 = 2131296774;
        public static final int u1f614 = 2131296775;
        public static final int u1f615 = 2131296776;
        public static final int u1f616 = 2131296777;
        public static final int u1f618 = 2131296778;
        public static final int u1f61a = 2131296779;
        public static final int u1f61c = 2131296780;
        public static final int u1f61d = 2131296781;
        public static final int u1f61e = 2131296782;
        public static final int u1f61f = 2131296783;
        public static final int u1f621 = 2131296784;
        public static final int u1f622 = 2131296785;
        public static final int u1f623 = 2131296786;
        public static final int u1f624 = 2131296787;
        public static final int u1f628 = 2131296788;
        public static final int u1f629 = 2131296789;
        public static final int u1f62a = 2131296790;
        public static final int u1f62b = 2131296791;
        public static final int u1f62c = 2131296792;
        public static final int u1f62d = 2131296793;
        public static final int u1f62e = 2131296794;
        public static final int u1f62f = 2131296795;
        public static final int u1f630 = 2131296796;
        public static final int u1f631 = 2131296797;
        public static final int u1f632 = 2131296798;
        public static final int u1f633 = 2131296799;
        public static final int u1f634 = 2131296800;
        public static final int u1f635 = 2131296801;
        public static final int u1f636 = 2131296802;
        public static final int u1f637 = 2131296803;
        public static final int u1f648 = 2131296804;
        public static final int u1f649 = 2131296805;
        public static final int u1f64a = 2131296806;
        public static final int u1f64f = 2131296807;
        public static final int u1f680 = 2131296808;
        public static final int u1f6ab = 2131296809;
        public static final int u1f6b2 = 2131296810;
        public static final int u1f6bf = 2131296811;
        public static final int u1f91d = 2131296812;
        /**
         * u23f0 (2131296813) comes right after u1f91d (2131296812), because the second character
         * '2' sorts above '1'. From here on the names begin u2.
         */
        public static final int u23f0 = 2131296813;
        public static final int u23f3 = 2131296814;
        public static final int u2600 = 2131296815;
        public static final int u2601 = 2131296816;
        public static final int u2614 = 2131296817;
        public static final int u2615 = 2131296818;
        public static final int u261d = 2131296819;
        public static final int u263a = 2131296820;
        public static final int u26a1 = 2131296821;
        public static final int u26bd = 2131296822;
        public static final int u26c4 = 2131296823;
        public static final int u26c5 = 2131296824;
        public static final int u270a = 2131296825;
        public static final int u270b = 2131296826;
        public static final int u270c = 2131296827;
        public static final int u270f = 2131296828;
        public static final int u2744 = 2131296829;
        /**
         * Last drawable key: 2131296257 + 573 = 2131296830. u2b50 closes the run because 'b' (98)
         * sorts above the digits used in the other u2 names.
         */
        public static final int u2b50 = 2131296830;
    }

    /**
     * Holds 22 keys, from 2131230721 to 2131230742. The fields store keys, not measurements. For
     * example, rc_dimen_size_18 holds 2131230724, not 18, so arithmetic on these values does not
     * produce sizes.
     */
    public static final class dimen {
        public static final int rc_conversation_item_data_size = 2131230721;
        public static final int rc_conversation_item_name_size = 2131230722;
        public static final int rc_conversation_item_time_size = 2131230723;
        public static final int rc_dimen_size_18 = 2131230724;
        public static final int rc_dimen_size_24 = 2131230725;
        /**
         * The numeric suffixes sort as text: rc_dimen_size_18 (2131230724), _24, _3 (2131230726),
         * _40, _44, _5, _50, _7, _9 (2131230732). Code that treats these keys as an ordered list
         * of growing sizes would get them in text order, with 3 after 24.
         */
        public static final int rc_dimen_size_3 = 2131230726;
        public static final int rc_dimen_size_40 = 2131230727;
        public static final int rc_dimen_size_44 = 2131230728;
        public static final int rc_dimen_size_5 = 2131230729;
        public static final int rc_dimen_size_50 = 2131230730;
        public static final int rc_dimen_size_7 = 2131230731;
        public static final int rc_dimen_size_9 = 2131230732;
        /**
         * rc_ext_location_nearby_list_max_height (2131230733) comes before min_height
         * (2131230734), simply because 'a' sorts below 'i'.
         */
        public static final int rc_ext_location_nearby_list_max_height = 2131230733;
        public static final int rc_ext_location_nearby_list_min_height = 2131230734;
        public static final int rc_ext_more_imgage_height = 2131230735;
        public static final int rc_ext_more_imgage_width = 2131230736;
        public static final int rc_ext_more_layout_height = 2131230737;
        public static final int rc_ext_root_menu_item_text_size = 2131230738;
        public static final int rc_ext_sub_menu_item_text_size = 2131230739;
        public static final int rc_extension_bar_min_height = 2131230740;
        public static final int rc_extension_board_height = 2131230741;
        /**
         * Last dimen key, 2131230721 + 21.
         */
        public static final int rc_popup_dialog_distance_to_edge = 2131230742;
    }

    /**
     * Holds 98 keys, from 2131099649 to 2131099746. Many names end in hex-like text, but each
     * field stores a key, not a colour. For example, msg_color_3377ff is 2131099651, and nothing
     * from its suffix is stored anywhere in this class.
     */
    public static final class color {
        public static final int msg_color_1a1a1a = 2131099649;
        public static final int msg_color_222222 = 2131099650;
        public static final int msg_color_3377ff = 2131099651;
        public static final int msg_color_494949 = 2131099652;
        public static final int msg_color_646464 = 2131099653;
        /**
         * msg_color_66cccccc (2131099654) comes right after msg_color_646464 (2131099653). The
         * names compare character by character, '4' before '6', so the longer suffix has no effect
         * on order.
         */
        public static final int msg_color_66cccccc = 2131099654;
        public static final int msg_color_a7a7a7 = 2131099655;
        public static final int msg_color_cccccc = 2131099656;
        public static final int msg_color_e6e6e6 = 2131099657;
        public static final int msg_color_eeeeee = 2131099658;
        public static final int msg_color_f8f8f8 = 2131099659;
        /**
         * msg_color_fe4b3b (2131099660) and msg_color_ff4b3b (2131099661) are neighbouring but
         * distinct keys that differ by one character. The rong_ holder has a similar trio:
         * rong_color_fe4b3a (2131099741), rong_color_ff4b3a (2131099742) and rong_color_ff4b3b
         * (2131099743). A one-letter slip in any of these still compiles.
         */
        public static final int msg_color_fe4b3b = 2131099660;
        public static final int msg_color_ff4b3b = 2131099661;
        public static final int msg_color_ffffff = 2131099662;
        public static final int msg_rb_text_color = 2131099663;
        public static final int rc_ad_file_list_no_select_file_text_state = 2131099664;
        public static final int rc_ad_file_list_select_file_text_state = 2131099665;
        public static final int rc_btn_file_list_send = 2131099666;
        public static final int rc_conversation_list_divider_color = 2131099667;
        public static final int rc_conversation_top_bg = 2131099668;
        public static final int rc_divider_color = 2131099669;
        public static final int rc_divider_line = 2131099670;
        public static final int rc_draft_color = 2131099671;
        public static final int rc_emoji_grid_item_bg = 2131099672;
        public static final int rc_ext_root_menu_item_text_color = 2131099673;
        public static final int rc_ext_sub_menu_item_text_color = 2131099674;
        public static final int rc_extension_normal = 2131099675;
        public static final int rc_input_bg = 2131099676;
        public static final int rc_input_gap_color = 2131099677;
        public static final int rc_location_text = 2131099678;
        public static final int rc_main_theme = 2131099679;
        public static final int rc_map_list_divider_color = 2131099680;
        public static final int rc_map_list_text_color = 2131099681;
        public static final int rc_map_list_text_grey_color = 2131099682;
        public static final int rc_map_search_highlight_color = 2131099683;
        public static final int rc_mentioned_color = 2131099684;
        public static final int rc_message_user_name = 2131099685;
        public static final int rc_new_message_divider_text_color = 2131099686;
        public static final int rc_normal_bg = 2131099687;
        public static final int rc_notice_normal = 2131099688;
        public static final int rc_notice_text = 2131099689;
        public static final int rc_notice_warning = 2131099690;
        public static final int rc_notification_bg = 2131099691;
        public static final int rc_picprev_toolbar_transparent = 2131099692;
        public static final int rc_picsel_catalog_shadow = 2131099693;
        public static final int rc_picsel_grid_mask = 2131099694;
        public static final int rc_picsel_grid_mask_pressed = 2131099695;
        public static final int rc_picsel_toolbar = 2131099696;
        public static final int rc_picsel_toolbar_send_disable = 2131099697;
        public static final int rc_picsel_toolbar_send_normal = 2131099698;
        public static final int rc_picsel_toolbar_send_pressed = 2131099699;
        public static final int rc_picsel_toolbar_send_text_disable = 2131099700;
        public static final int rc_picsel_toolbar_send_text_normal = 2131099701;
        public static final int rc_picsel_toolbar_transparent = 2131099702;
        public static final int rc_plugins_bg = 2131099703;
        public static final int rc_popup_dialog_list_divider_color = 2131099704;
        public static final int rc_popup_dialog_prompt_cancel_color = 2131099705;
        public static final int rc_popup_dialog_prompt_clear_color = 2131099706;
        public static final int rc_popup_dialog_prompt_ok_color = 2131099707;
        public static final int rc_popup_dialog_text_color = 2131099708;
        public static final int rc_read_receipt_status = 2131099709;
        public static final int rc_rich_content = 2131099710;
        public static final int rc_rich_title = 2131099711;
        public static final int rc_text_color_primary = 2131099712;
        public static final int rc_text_color_primary_inverse = 2131099713;
        public static final int rc_text_color_secondary = 2131099714;
        public static final int rc_text_color_tertiary = 2131099715;
        public static final int rc_text_voice = 2131099716;
        /**
         * The color rc_voice_cancel (2131099717) and the string rc_voice_cancel (2132083118) share
         * only the name.
         */
        public static final int rc_voice_cancel = 2131099717;
        public static final int rc_voice_color = 2131099718;
        public static final int rc_voice_color_left = 2131099719;
        public static final int rc_voice_color_right = 2131099720;
        public static final int rc_web_progress_bar = 2131099721;
        /**
         * The rong_c_ names (2131099722 to 2131099730) come before rong_color_18be6a (2131099731),
         * because '_' (95) sorts below 'o' (111) as the seventh character.
         */
        public static final int rong_c_black = 2131099722;
        public static final int rong_c_dialog_bottom_ = 2131099723;
        public static final int rong_c_shadow_tt_bg = 2131099724;
        public static final int rong_c_tx_4_selector = 2131099725;
        public static final int rong_c_tx_5_selector = 2131099726;
        public static final int rong_c_tx_6_selector = 2131099727;
        public static final int rong_c_tx_demand_selector = 2131099728;
        public static final int rong_c_tx_demand_submit = 2131099729;
        public static final int rong_c_white = 2131099730;
        public static final int rong_color_18be6a = 2131099731;
        public static final int rong_color_222222 = 2131099732;
        public static final int rong_color_646464 = 2131099733;
        public static final int rong_color_a7a7a7 = 2131099734;
        public static final int rong_color_cccccc = 2131099735;
        public static final int rong_color_e6e6e6 = 2131099736;
        public static final int rong_color_eeeeee = 2131099737;
        public static final int rong_color_f7f7f7 = 2131099738;
        public static final int rong_color_f8f8f8 = 2131099739;
        public static final int rong_color_fafafa = 2131099740;
        public static final int rong_color_fe4b3a = 2131099741;
        public static final int rong_color_ff4b3a = 2131099742;
        public static final int rong_color_ff4b3b = 2131099743;
        public static final int rong_color_ffffff = 2131099744;
        public static final int rong_color_tx_8 = 2131099745;
        /**
         * Last color key, 2131099649 + 97.
         */
        public static final int rong_left_drive = 2131099746;
    }

    /**
     * Holds nine keys, 2131034113 through 2131034121. The fields are ints, not booleans, so Java
     * rejects a test such as if (R2.bool.rc_read_receipt). The flag value has to be looked up with
     * the key, and the key alone carries no true or false.
     */
    public static final class bool {
        public static final int rc_enable_mentioned_message = 2131034113;
        public static final int rc_enable_message_recall = 2131034114;
        public static final int rc_enable_sync_read_status = 2131034115;
        public static final int rc_extension_history = 2131034116;
        public static final int rc_is_show_warning_notification = 2131034117;
        public static final int rc_play_audio_continuous = 2131034118;
        /**
         * The bool rc_read_receipt (2131034119) is separate from the id (2131493222) and the
         * drawable (2131296576) of the same name.
         */
        public static final int rc_read_receipt = 2131034119;
        public static final int rc_stop_custom_service_when_quit = 2131034120;
        /**
         * Last bool key, 2131034113 + 8. The color range above it starts at 2131099649.
         */
        public static final int rc_typing_status = 2131034121;
    }

    /**
     * Holds 41 keys, from 2130968577 to 2130968617. The seven names starting with upper-case RC
     * take the first slots, up to RCStyle at 2130968583, and the lower-case names start with
     * border_color at 2130968584.
     */
    public static final class attr {
        public static final int RCCornerRadius = 2130968577;
        public static final int RCDefDrawable = 2130968578;
        public static final int RCMask = 2130968579;
        public static final int RCMaxWidth = 2130968580;
        public static final int RCMinShortSideSize = 2130968581;
        public static final int RCShape = 2130968582;
        public static final int RCStyle = 2130968583;
        /**
         * Three parallel families of four border keys have unrelated values. border_color is
         * 2130968584, msg_border_color 2130968588 and rong_border_color 2130968601, and the stroke
         * and width names follow the same pattern. Only the prefix selects the family.
         */
        public static final int border_color = 2130968584;
        public static final int border_stroke_color = 2130968585;
        public static final int border_stroke_width = 2130968586;
        public static final int border_width = 2130968587;
        public static final int msg_border_color = 2130968588;
        public static final int msg_border_stroke_color = 2130968589;
        public static final int msg_border_stroke_width = 2130968590;
        public static final int msg_border_width = 2130968591;
        public static final int msg_iv1_backgrounds = 2130968592;
        public static final int msg_siv_ratio = 2130968593;
        public static final int msg_siv_round = 2130968594;
        public static final int msg_tv1_txt = 2130968595;
        public static final int msg_tv1_txt_color = 2130968596;
        public static final int msg_tv2_txt = 2130968597;
        public static final int msg_tv2_txt_background = 2130968598;
        public static final int msg_tv2_txt_color = 2130968599;
        /**
         * Three identify-drawable names exist: msg_v_identify_drawable 2130968600,
         * rong_v_identify_drawable 2130968616 and v_identify_drawable 2130968617. Each prefix
         * gives a different key.
         */
        public static final int msg_v_identify_drawable = 2130968600;
        public static final int rong_border_color = 2130968601;
        public static final int rong_border_stroke_color = 2130968602;
        public static final int rong_border_stroke_width = 2130968603;
        public static final int rong_border_width = 2130968604;
        public static final int rong_clickable = 2130968605;
        public static final int rong_siv_ratio = 2130968606;
        public static final int rong_siv_round = 2130968607;
        /**
         * rong_starCount through rong_starStep (2130968608 to 2130968614) follow the upper-case
         * letters C, E, F, H, I, P, S after "rong_star".
         */
        public static final int rong_starCount = 2130968608;
        public static final int rong_starEmpty = 2130968609;
        public static final int rong_starFill = 2130968610;
        public static final int rong_starHalf = 2130968611;
        public static final int rong_starImageSize = 2130968612;
        public static final int rong_starPadding = 2130968613;
        public static final int rong_starStep = 2130968614;
        /**
         * rong_stepSize (2130968615) follows every rong_star name, because "ste" sorts after
         * "sta".
         */
        public static final int rong_stepSize = 2130968615;
        public static final int rong_v_identify_drawable = 2130968616;
        /**
         * Last attr key, 2130968577 + 40.
         */
        public static final int v_identify_drawable = 2130968617;
    }

    /**
     * Holds 18 keys, 2130903041 through 2130903058, the lowest range in the class. The fields are
     * ints, not arrays, so indexing or taking a length needs the array that a lookup of the key
     * returns.
     */
    public static final class array {
        public static final int msg_home_tabs = 2130903041;
        public static final int rc_audio_file_suffix = 2130903042;
        /**
         * rc_emoji_code, rc_emoji_description and rc_emoji_res are three consecutive keys
         * (2130903043 to 2130903045). This class keeps only the keys, so nothing here checks that
         * the arrays they name have matching lengths.
         */
        public static final int rc_emoji_code = 2130903043;
        public static final int rc_emoji_description = 2130903044;
        public static final int rc_emoji_res = 2130903045;
        public static final int rc_excel_file_suffix = 2130903046;
        public static final int rc_file_file_suffix = 2130903047;
        public static final int rc_image_file_suffix = 2130903048;
        public static final int rc_key_file_suffix = 2130903049;
        public static final int rc_numbers_file_suffix = 2130903050;
        public static final int rc_other_file_suffix = 2130903051;
        public static final int rc_pages_file_suffix = 2130903052;
        public static final int rc_pdf_file_suffix = 2130903053;
        public static final int rc_ppt_file_suffix = 2130903054;
        /**
         * rc_reconnect_interval (2130903055) falls between rc_ppt_file_suffix (2130903054) and
         * rc_video_file_suffix (2130903056). The suffix keys are not one unbroken run, so none of
         * them can be reached from another by an offset.
         */
        public static final int rc_reconnect_interval = 2130903055;
        public static final int rc_video_file_suffix = 2130903056;
        public static final int rc_word_file_suffix = 2130903057;
        /**
         * Last array key, 2130903041 + 17. Since array is the lowest range, the holder's first
         * key, 2130903041, is also the smallest value in the class.
         */
        public static final int rong_chat_report_options = 2130903058;
    }
}

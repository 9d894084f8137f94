package com.ralvadex.shortvideo;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds Android resource ids as static final int fields with literal values, so each is a
 * compile-time constant. They can be used in annotation arguments and switch case labels. Java
 * copies such constants into every class that reads them, so callers must be recompiled whenever a
 * value here changes.
 */
public final class R2 {
  /**
   * Ids for dimension resources. Each one is a lookup key, not a size. The measured value has to
   * be read through Resources, for example getDimensionPixelSize(id). The digits in a name like
   * publish_h10 or s16 are part of the key and give no number of pixels.
   */
  public static final class dimen {
    /**
     * Every id follows the standard Android layout 0xPPTTEEEE: package byte, type byte, then a
     * 16-bit entry index. For 0x7f080001 that is package 0x7f, type 0x08, entry 0x0001. Every
     * dimen id here has type 0x08 and every drawable id has type 0x09, so no dimen id can equal a
     * drawable id.
     */
    @DimenRes
    public static final int publish_h10=0x7f080001;

    @DimenRes
    public static final int publish_h6=0x7f080002;

    @DimenRes
    public static final int publish_h7=0x7f080003;

    @DimenRes
    public static final int publish_live_btn_size=0x7f080004;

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
     * Entries are numbered in string order of their names, not numeric order. s1 (0x7f08000c) is
     * followed by s10, s100 and s11, and s2 only comes at 0x7f080018, after s19. The suffix of an
     * s-name therefore cannot be used to compute its id, and no loop over suffixes can add an
     * offset to s1.
     */
    @DimenRes
    public static final int s1=0x7f08000c;

    @DimenRes
    public static final int s10=0x7f08000d;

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
     * s2 follows s19 and precedes s20, for example s19 = 0x7f080017 and s2 = 0x7f080018. Code that
     * picks one of these ids by index must look it up by name or use an explicit table, never
     * arithmetic on the id.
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

    @DimenRes
    public static final int s99=0x7f08006f;

    /**
     * The x-series keeps the same string ordering as the s-series: x1, x10, then x100 through
     * x119, and only then x11 at 0x7f08007c. The x-series ids continue the same entry counter as
     * the s-series, so x1 = 0x7f080070 directly follows s99 = 0x7f08006f.
     */
    @DimenRes
    public static final int x1=0x7f080070;

    @DimenRes
    public static final int x10=0x7f080071;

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
     * x11 sits after x109 because "x11" sorts after "x109" as a string. Its entry index 0x007c is
     * one past x109's 0x007b.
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

    /**
     * Last dimen entry at index 0x0086. Any new id placed in this class must not reuse a value
     * already taken here, or two names would resolve to the same resource.
     */
    @DimenRes
    public static final int x119=0x7f080086;
  }

  /**
   * Ids for drawable resources, numbered with the same string ordering on the full name. All of
   * them start with the shortvideo_ prefix, so their order is decided by the part after it.
   */
  public static final class drawable {
    @DrawableRes
    public static final int shortvideo_ad_bg=0x7f090001;

    @DrawableRes
    public static final int shortvideo_add_follow=0x7f090002;

    @DrawableRes
    public static final int shortvideo_add_following=0x7f090003;

    /**
     * The numbered names are ordered as strings: shortvideo_anim_cai1 and cai2 come before the
     * zan1 to zan3 group because "cai" sorts before "zan".
     */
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
     * shortvideo_fennen and shortvideo_filter_fennen are separate entries with different ids,
     * 0x7f09001d and 0x7f09001e. Swapping one for the other compiles without error and only shows
     * up as the wrong image.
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
     * shortvideo_main_top and its suffixed forms are five independent ids. The suffixes 01, 02, 04
     * and 06 are part of the names, and the ids run consecutively from 0x7f090048 to 0x7f09004c
     * with nothing between them.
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

    @DrawableRes
    public static final int shortvideo_progress_bar_short_video=0x7f090057;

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

    @DrawableRes
    public static final int shortvideo_round_button_2=0x7f09005f;

    @DrawableRes
    public static final int shortvideo_round_button_3=0x7f090060;

    @DrawableRes
    public static final int shortvideo_seekbar_progress_drawable=0x7f090061;

    @DrawableRes
    public static final int shortvideo_seekbar_thumb_drarono_oval=0x7f090062;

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

    @DrawableRes
    public static final int shortvideo_skin_d_delete_last_part=0x7f090088;

    @DrawableRes
    public static final int shortvideo_skin_d_ic_close=0x7f090089;

    @DrawableRes
    public static final int shortvideo_skin_d_ic_close_white=0x7f09008a;

    @DrawableRes
    public static final int shortvideo_skin_d_publish_record_confirm=0x7f09008b;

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
     * Last drawable entry at index 0x00a6. Drawable indices start at 0x0001, the same as dimen
     * indices; the type byte 0x09 keeps the two ranges apart.
     */
    @DrawableRes
    public static final int shortvideo_xiaoshipin_bg_shanchuts=0x7f0900a6;
  }
}

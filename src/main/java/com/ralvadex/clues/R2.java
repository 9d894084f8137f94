/*
 * Mirrors this module's view ids into the nested class id, one public static final int per id,
 * each read at class initialisation from the R.id field of the same name, so code naming R2.id.x
 * sees the value of R.id.x.
 */
package com.ralvadex.clues;

/**
 * ButterKnife's copy of this module's R, for the ids that @BindView and @OnClick name: each is the
 * constant of the same name in R, so both always agree.
 */
public final class R2 {
    /**
     * Only view ids are mirrored; layouts, colours and drawables are still read from R directly,
     * as the adapters in this module do with R.layout, R.color and R.drawable.
     */
    public static final class id {
        /**
         * Fields run in name order by character code; keep that order when adding an id so gaps
         * and repeats are easy to see, since a repeated field name does not compile.
         */
        public static final int appbar_askprice = R.id.appbar_askprice;
        public static final int carmodel = R.id.carmodel;
        public static final int carmodel_fpcb_protocol = R.id.carmodel_fpcb_protocol;
        public static final int carmodel_rlv_recommend_car = R.id.carmodel_rlv_recommend_car;
        /**
         * Each initialiser names its R.id field, so an id removed or renamed in R stops this class
         * from compiling until the matching line here follows; renaming only the R2 field instead
         * breaks the code that names it.
         */
        public static final int clues_city_view = R.id.clues_city_view;
        public static final int clues_commit_view = R.id.clues_commit_view;
        public static final int clues_dialog_title = R.id.clues_dialog_title;
        public static final int clues_edittext_mobile = R.id.clues_edittext_mobile;
        public static final int clues_edittext_name = R.id.clues_edittext_name;
        public static final int clues_empty = R.id.clues_empty;
        public static final int clues_fpcb_protocol = R.id.clues_fpcb_protocol;
        public static final int clues_iamgeview_close = R.id.clues_iamgeview_close;
        public static final int clues_iv_bottom_car_img = R.id.clues_iv_bottom_car_img;
        public static final int clues_iv_close = R.id.clues_iv_close;
        public static final int clues_iv_shuaxin = R.id.clues_iv_shuaxin;
        public static final int clues_iv_top_car_img = R.id.clues_iv_top_car_img;
        public static final int clues_ll_ask = R.id.clues_ll_ask;
        public static final int clues_ll_ask_success = R.id.clues_ll_ask_success;
        public static final int clues_ll_content = R.id.clues_ll_content;
        public static final int clues_ll_like = R.id.clues_ll_like;
        public static final int clues_ll_root = R.id.clues_ll_root;
        public static final int clues_ll_shuaxin = R.id.clues_ll_shuaxin;
        public static final int clues_lv_ask_price_dialog = R.id.clues_lv_ask_price_dialog;
        public static final int clues_name_view = R.id.clues_name_view;
        public static final int clues_phone_view = R.id.clues_phone_view;
        /**
         * clues_red and clues_red_1 to clues_red_3 are separate ids with separate R fields; none
         * is derived from another.
         */
        public static final int clues_red = R.id.clues_red;
        public static final int clues_red_1 = R.id.clues_red_1;
        public static final int clues_red_2 = R.id.clues_red_2;
        public static final int clues_red_3 = R.id.clues_red_3;
        public static final int clues_rl_root = R.id.clues_rl_root;
        public static final int clues_rv_dealers_list = R.id.clues_rv_dealers_list;
        public static final int clues_tips_view = R.id.clues_tips_view;
        public static final int clues_tv_address = R.id.clues_tv_address;
        public static final int clues_tv_bottom_ask_price = R.id.clues_tv_bottom_ask_price;
        public static final int clues_tv_bottom_car_name = R.id.clues_tv_bottom_car_name;
        public static final int clues_tv_bottom_car_price = R.id.clues_tv_bottom_car_price;
        public static final int clues_tv_city = R.id.clues_tv_city;
        public static final int clues_tv_desc = R.id.clues_tv_desc;
        public static final int clues_tv_destance = R.id.clues_tv_destance;
        public static final int clues_tv_get_markdown = R.id.clues_tv_get_markdown;
        public static final int clues_tv_know = R.id.clues_tv_know;
        public static final int clues_tv_markdown = R.id.clues_tv_markdown;
        public static final int clues_tv_markdown_desc = R.id.clues_tv_markdown_desc;
        public static final int clues_tv_mobile = R.id.clues_tv_mobile;
        public static final int clues_tv_name = R.id.clues_tv_name;
        public static final int clues_tv_obtain = R.id.clues_tv_obtain;
        public static final int clues_tv_price = R.id.clues_tv_price;
        public static final int clues_tv_success_text = R.id.clues_tv_success_text;
        public static final int clues_tv_text_mianze = R.id.clues_tv_text_mianze;
        public static final int clues_tv_top_ask_price = R.id.clues_tv_top_ask_price;
        public static final int clues_tv_top_car_name = R.id.clues_tv_top_car_name;
        public static final int clues_tv_top_car_price = R.id.clues_tv_top_car_price;
        public static final int clues_view_line = R.id.clues_view_line;
        /**
         * After the clues_ group the names share no prefix but still follow the same order, and
         * each spelling must stay exactly as R has it.
         */
        public static final int commit_tips_item = R.id.commit_tips_item;
        public static final int dealer_content_view = R.id.dealer_content_view;
        public static final int empty_view = R.id.empty_view;
        public static final int imageview_car_iamge = R.id.imageview_car_iamge;
        public static final int iv_close = R.id.iv_close;
        public static final int iv_mobile_clare = R.id.iv_mobile_clare;
        public static final int iv_name_clare = R.id.iv_name_clare;
        public static final int ll_car_item = R.id.ll_car_item;
        public static final int ll_city_item = R.id.ll_city_item;
        public static final int ll_coupon_container = R.id.ll_coupon_container;
        public static final int loadingViewGroup = R.id.loadingViewGroup;
        public static final int similar_car_view = R.id.similar_car_view;
        public static final int textview_car_name = R.id.textview_car_name;
        public static final int textview_city = R.id.textview_city;
        public static final int textview_confrim = R.id.textview_confrim;
        public static final int tv_coupon_type = R.id.tv_coupon_type;
        public static final int tv_dealer_empty_tip = R.id.tv_dealer_empty_tip;
        /**
         * The last id; a new one that sorts after view_item_line goes below this line.
         */
        public static final int view_item_line = R.id.view_item_line;
    }
}

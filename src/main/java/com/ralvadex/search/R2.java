/*
 * Gives ButterKnife a second set of view ids for this module, one field for each id named by
 * @BindView and @OnClick in its views. Every field is read from the R.id constant with the same
 * name when the class is initialised. The two sets can only differ if someone edits a line here by
 * hand.
 */
package com.ralvadex.search;

/**
 * ButterKnife's copy of this module's R, for the ids that @BindView and @OnClick name: each is the
 * constant of the same name in R, so both always agree.
 */
public final class R2 {
    /**
     * When a layout id is renamed or removed, the matching line here has to change too. Otherwise
     * this class no longer compiles against R.
     */
    public static final class id {
        public static final int car_price = R.id.car_price;
        public static final int comment_author = R.id.comment_author;
        public static final int comment_content = R.id.comment_content;
        public static final int comment_counts = R.id.comment_counts;
        public static final int comment_cover_1 = R.id.comment_cover_1;
        public static final int comment_cover_2 = R.id.comment_cover_2;
        public static final int comment_cover_3 = R.id.comment_cover_3;
        public static final int comment_meta = R.id.comment_meta;
        public static final int comment_video = R.id.comment_video;
        public static final int fuel_consumption = R.id.fuel_consumption;
        public static final int image_counts = R.id.image_counts;
        public static final int publish_time = R.id.publish_time;
        public static final int qa_image1 = R.id.qa_image1;
        public static final int qa_image2 = R.id.qa_image2;
        public static final int qa_image3 = R.id.qa_image3;
        public static final int qa_tv_answer = R.id.qa_tv_answer;
        public static final int qa_tv_ask = R.id.qa_tv_ask;
        public static final int qa_tv_car_name = R.id.qa_tv_car_name;
        public static final int qa_tv_count = R.id.qa_tv_count;
        public static final int qa_tv_date = R.id.qa_tv_date;
        public static final int qa_tv_image_count = R.id.qa_tv_image_count;
        public static final int qa_tv_resolved = R.id.qa_tv_resolved;
        public static final int rb_comment_rating = R.id.rb_comment_rating;
        public static final int tv_comment_title = R.id.tv_comment_title;
        public static final int view_answer = R.id.view_answer;
        public static final int view_bottom = R.id.view_bottom;
    }
}

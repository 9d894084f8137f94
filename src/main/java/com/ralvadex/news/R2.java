package com.ralvadex.news;

/**
 * The view ids that the news package's ButterKnife annotations name, as compile-time constants
 * equal to R's. The generated _ViewBinding classes read R itself.
 */
public final class R2 {

    public static final class id {
        public static final int car_name = R.id.car_name;
        public static final int car_price = R.id.car_price;
        public static final int car_price_txt = R.id.car_price_txt;
        public static final int iv_car_logo = R.id.iv_car_logo;
    }
}

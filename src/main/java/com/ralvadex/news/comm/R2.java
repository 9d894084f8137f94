package com.ralvadex.news.comm;

/**
 * The view ids that the comm package's ButterKnife annotations name, as compile-time constants
 * equal to R's.
 */
public final class R2 {

    public static final class id {
        public static final int iv_close = R.id.iv_close;
        public static final int recyclerView = R.id.recyclerView;
        public static final int relative_car_iv = R.id.relative_car_iv;
        public static final int relative_car_tag = R.id.relative_car_tag;
        public static final int tv_ask_price = R.id.tv_ask_price;
        public static final int tv_car_name = R.id.tv_car_name;
        public static final int tv_car_price = R.id.tv_car_price;
        public static final int tv_car_price_down = R.id.tv_car_price_down;
    }
}

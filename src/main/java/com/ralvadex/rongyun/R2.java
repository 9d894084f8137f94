/*
 * Mirrors R.id under the nested class R2.id: every field is assigned straight from the R.id field
 * with the same name, and nothing else is declared. A view id that a binding annotation names
 * needs a matching line here. A name removed from R.id makes this class fail to compile.
 */
package com.ralvadex.rongyun;

/**
 * ButterKnife's copy of this module's R, for the ids that @BindView and @OnClick name: each is the
 * constant of the same name in R, so both always agree.
 */
public final class R2 {
    /**
     * Only view ids are mirrored; no other resource kind has a nested class here.
     */
    public static final class id {
        public static final int avatar = R.id.avatar;
        public static final int centerlien = R.id.centerlien;
        public static final int edit = R.id.edit;
        public static final int itemSelectGroupAvatar = R.id.itemSelectGroupAvatar;
        public static final int itemSelectGroupName = R.id.itemSelectGroupName;
        public static final int itemSelectGroupType = R.id.itemSelectGroupType;
        public static final int navigation = R.id.navigation;
        public static final int rong_iv_image = R.id.rong_iv_image;
        public static final int rong_tv_car_name = R.id.rong_tv_car_name;
        public static final int rong_tv_down_price = R.id.rong_tv_down_price;
        public static final int rong_tv_name = R.id.rong_tv_name;
        public static final int rong_tv_name_bottom = R.id.rong_tv_name_bottom;
        public static final int rong_tv_origin_price = R.id.rong_tv_origin_price;
        public static final int rong_tv_price = R.id.rong_tv_price;
        public static final int rong_tv_price_name = R.id.rong_tv_price_name;
        public static final int rong_tv_price_number = R.id.rong_tv_price_number;
        public static final int shareAlbumView = R.id.shareAlbumView;
        public static final int shareAvatarIv = R.id.shareAvatarIv;
        public static final int shareContentTv = R.id.shareContentTv;
        public static final int shareImageIv = R.id.shareImageIv;
        public static final int shareTitleTv = R.id.shareTitleTv;
        public static final int toggle = R.id.toggle;
        public static final int txt_user_name = R.id.txt_user_name;
    }
}

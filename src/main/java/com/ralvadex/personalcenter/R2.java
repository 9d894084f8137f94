package com.ralvadex.personalcenter;

/**
 * ButterKnife's copy of this module's R, for the ids that @BindView and @OnClick name: each is the
 * constant of the same name in R, so both always agree.
 */
public final class R2 {
    public static final class id {
        public static final int customer_service = R.id.customer_service;
        public static final int iv_avatar = R.id.iv_avatar;
        public static final int iv_big_v = R.id.iv_big_v;
        public static final int ll_root = R.id.ll_root;
        public static final int more_cachesize_tv = R.id.more_cachesize_tv;
        public static final int more_clendata_rl = R.id.more_clendata_rl;
        public static final int more_feedback_rl = R.id.more_feedback_rl;
        public static final int more_set_setting = R.id.more_set_setting;
        public static final int rl_permission_setting = R.id.rl_permission_setting;
        public static final int rl_video_auto_setting = R.id.rl_video_auto_setting;
        public static final int rv_empty = R.id.rv_empty;
        public static final int tv_protocol = R.id.tv_protocol;
        public static final int type_net_setting = R.id.type_net_setting;
        public static final int user_info_exit = R.id.user_info_exit;
        public static final int view_navigation = R.id.view_navigation;
    }
}

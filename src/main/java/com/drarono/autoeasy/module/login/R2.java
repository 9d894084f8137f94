package com.drarono.autoeasy.module.login;

/**
 * Constant copies of the view ids that @BindView names; the bindings (*_ViewBinding) look the
 * views up by R.id.
 */
public final class R2 {
    public static final class id {
        public static final int etPhone = 0x7f0c1001;
        public static final int ivBack = 0x7f0c1002;
        public static final int policeView = 0x7f0c1003;
        public static final int submitView = 0x7f0c1004;
        public static final int tvTitleTips = 0x7f0c1005;
        public static final int viewStatusBar = 0x7f0c1006;
    }
}

package com.drarono.root;

public final class R {

    public static final class drawable {
        // 车系加载图
        public static final int imageloader_default_holder_dark_normal = 0x7f0804a4;
        public static final int imageloader_default_holder_dark_small = 0x7f0804a5;
        public static final int imageloader_default_holder_light_big = 0x7f0804a6;
        public static final int imageloader_default_holder_light_normal = 0x7f0804a7;
        public static final int imageloader_default_holder_light_small = 0x7f0804a8;

    }

    public static final class string {
        public static final int app_name = 0x7f0e003d;
    }
}

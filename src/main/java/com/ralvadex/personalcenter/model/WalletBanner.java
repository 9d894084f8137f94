package com.ralvadex.personalcenter.model;

import java.util.List;

/**
 * The configured banners of the wallet area.
 */
public class WalletBanner {
    public List<Banner> userCenterAdNew;

    public static class Banner {
        public String image;
        public String url;
    }
}

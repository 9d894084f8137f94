/*
 * Derives display details for a search-result user from its Roles: badge icons, role description,
 * car-brand badge, shortened name and fan-count text. The icon and description methods check
 * yicheauthor, then organization, then yicheaccount, and the first one with state 1 decides, so a
 * user with several roles shows only one. A role counts only when its object is non-null and its
 * state is 1.
 */
package com.ralvadex.search.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.Roles;

import java.math.BigDecimal;

/**
 * 角色信息获取 工具类
 */

public class UserRoleUtils {

    @Nullable
    public static Drawable getBigVIcon(SearchResultUserBean userBean) {
        // Stays null for a null user or null roles, or when no role is active.
        Drawable userIcon = null;
        if (userBean == null || userBean.roles == null) {
            return userIcon;
        }
        // -1 means no icon was chosen, so ResourceUtils is called only when a role matched.
        @DrawableRes
        int iconResId = -1;
        Roles userRoles = userBean.roles;
        if (userRoles.yicheauthor != null && userRoles.yicheauthor.state == 1) {
            // 认证作者
            iconResId = R.drawable.search_ic_big_v_author;
        } else if (userRoles.organization != null && userRoles.organization.state == 1) {
            // 蓝V认证
            iconResId = R.drawable.search_ico_v_big;
        } else if (userRoles.yicheaccount != null && userRoles.yicheaccount.state == 1) {
            // 媒体号
            iconResId = R.drawable.search_ico_v_h;
        }
        if (iconResId != -1) {
            userIcon = ResourceUtils.getDrawable(iconResId);
        }
        return userIcon;
    }

    /**
     * True only when every link down to defaultcar exists and the state is 1, which are the same
     * conditions bindCarBrand checks.
     */
    public static boolean hasCarIdentification(SearchResultUserBean userBean) {
        return userBean != null
                && userBean.roles != null
                && userBean.roles.caridentification != null
                && userBean.roles.caridentification.defaultcar != null
                && userBean.roles.caridentification.state == 1;
    }

    public static void bindCarBrand(SearchResultUserBean userBean, View rootView, ImageView ivBrandLogo) {
        if (userBean != null
            && userBean.roles != null
            && userBean.roles.caridentification != null
            && userBean.roles.caridentification.state == 1
            && userBean.roles.caridentification.defaultcar != null) {
            //show
            String brandlogo = CarBrandLogos.getLogoUrl(userBean.roles.caridentification.defaultcar.masterbrandid);
            ImageLoaderFacade.load(brandlogo).into(ivBrandLogo);
            rootView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the container when any condition fails stops a reused row from showing
            // another user's brand.
            rootView.setVisibility(View.GONE);
        }
    }

    public static String getShortName(SearchResultUserBean userBean) {
        if (userBean == null || TextUtils.isEmpty(userBean.showname)) {
            return "";
        }
        // Keeps at most five chars, so "abcdefg" becomes "abcde...".
        if (userBean.showname.length() <= 5) {
            return userBean.showname;
        } else {
            return userBean.showname.substring(0, 5) + "...";
        }
    }

    /**
     * Follows the same role order as getBigVIcon but returns the smaller badge drawables.
     */
    @Nullable
    public static Drawable getVIcon(SearchResultUserBean userBean) {
        Drawable userIcon = null;
        if (userBean == null || userBean.roles == null) {
            return userIcon;
        }
        @DrawableRes
        int iconResId = -1;
        Roles userRoles = userBean.roles;
        if (userRoles.yicheauthor != null && userRoles.yicheauthor.state == 1) {
            // 认证作者
            iconResId = R.drawable.search_v_author;
        } else if (userRoles.organization != null && userRoles.organization.state == 1) {
            // 蓝V认证
            iconResId = R.drawable.search_v_blue;
        } else if (userRoles.yicheaccount != null && userRoles.yicheaccount.state == 1) {
            // 媒体号
            iconResId = R.drawable.search_v_yellow;
        }
        if (iconResId != -1) {
            userIcon = ResourceUtils.getDrawable(iconResId);
        }
        return userIcon;
    }

    public static String formatCount(int fansCount) {
        //超1w, 改为'万'为单位
        if (fansCount < 10000) {
            return String.valueOf(fansCount);
        } else {
            // Divides by 10000 and rounds half up to one decimal: 12345 gives 1.2345, which rounds
            // to "1.2万", and 10000 gives "1.0万".
            BigDecimal bd = new BigDecimal(fansCount / 10000.0);
            return String.format("%s万", bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue());
        }
    }

    public static String getRoleDescription(SearchResultUserBean userBean) {
        if (userBean == null || userBean.roles == null) {
            // Returns null for a missing user or missing roles, but an empty string when no role
            // is active, so callers must handle both.
            return null;
        }
        String desc = "";
        Roles userRoles = userBean.roles;
        if (userRoles.yicheauthor != null && userRoles.yicheauthor.state == 1) {
            // 认证作者
            desc = userRoles.yicheauthor.description;
        } else if (userRoles.organization != null && userRoles.organization.state == 1) {
            // 蓝V认证
            desc = userRoles.organization.description;
        } else if (userRoles.yicheaccount != null && userRoles.yicheaccount.state == 1) {
            // 媒体号
            desc = userRoles.yicheaccount.description;
        }
        return desc;
    }

}

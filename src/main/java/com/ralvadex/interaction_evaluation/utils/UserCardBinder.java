/*
 * Fills a recycled review card with a user's avatar, nickname, role badge, verified-car logo and
 * authenticate icon, and wires a header click that opens the user's homepage. Each branch sets
 * every badge view to VISIBLE or GONE explicitly, and the null-user path clears the click
 * listener. This matters because a reused holder would otherwise keep the previous user's state.
 * bindUserInfoAlt repeats bindUserInfo step for step, and both use getSizedImageUrl to turn a
 * brand id into a logo URL.
 */
package com.ralvadex.interaction_evaluation.utils;

import presenter2.ReviewUrls;
import presenter2.TextHelper;
import presenter2.ModuleBridge;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.IdentifyCar;
import com.drarono.viewmodel.user.model.User;

/**
 * 用户卡片绑定工具
 * 处理用户信息卡片的绑定
 */
public class UserCardBinder {

    /**
     * 绑定用户信息到卡片
     * @param h 卡片Holder
     * @param user 用户实体
     * @param context 上下文
     * @param from 来源
     * @param senior 是否资深用户
     */
    public static void bindUserInfo(CommonRecyclerViewHolder h, final User user, Context context, final String from, boolean senior) {
        // A null user gets placeholder text, an empty avatar load, hidden badges and car layout,
        // and no click listener. This stops a recycled card from showing or opening the previous
        // user.
        if (user == null) {
            ((TextView) h.getView(R.id.interaction_evaluation_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").circleCrop(true).into((ImageView) h.getView(R.id.interaction_evaluation_user_avatar));
            ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").circleCrop(true).into((ImageView) h.getView(R.id.interaction_evaluation_user_avatar));
            h.getView(R.id.interaction_evaluation_car_header_item).setOnClickListener(null);
            return;
        }
        // The thumbnail URL comes from avatarpath with thumbSuffix applied, and is loaded
        // circle-cropped.
        String thumbUrl = ImageUrlUtils.applyThumbSize(user.avatarpath, ImageUrlUtils.thumbSuffix);
        ImageLoaderFacade.load(thumbUrl).circleCrop(true).into((ImageView) h.getView(R.id.interaction_evaluation_user_avatar));
        ((TextView) h.getView(R.id.interaction_evaluation_user_nick_name)).setText(TextHelper.stringOrEmpty(user.showname));
        // When roles is null, the else branch hides the VIP icon, the authenticate icon and the
        // car layout.
        if (user.roles != null) {
            // Only a state of exactly 1 counts, and yicheauthor takes priority over the other two
            // roles. For example, yicheauthor state 0 with organization state 1 falls through to
            // the blue icon.
            if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                h.getView(R.id.interaction_evaluation_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (user.roles.organization != null && user.roles.organization.state == 1
                    || user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.VISIBLE);
                // When organization and yicheaccount are both 1, organization wins and shows blue.
                // A yicheaccount match on its own shows yellow.
                if (user.roles.organization != null && user.roles.organization.state == 1) {
                    ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
                } else {
                    ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
                }
            } else {
                ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.GONE);
            }
            // The car logo appears only when caridentification has state 1 and a non-null
            // defaultcar. Its URL comes from the car's masterbrandid through getSizedImageUrl.
            if (user.roles.caridentification != null && user.roles.caridentification.state == 1) {
                IdentifyCar car = user.roles.caridentification.defaultcar;
                if (car != null) {
                    int masterBrandId = car.masterbrandid;
                    String imageUrl = getSizedImageUrl(masterBrandId);
                    h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(imageUrl).into((ImageView) h.getView(R.id.interaction_evaluation_car_image));
                } else {
                    h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
                }
            } else {
                h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
            }
            // The authenticate icon is hidden unless senior is true and yicheauthor has state 1.
            // In that case it is made visible.
            if (senior) {
                if (user.roles.yicheauthor == null || user.roles.yicheauthor.state != 1) {
                    h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
                } else {
                    h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.VISIBLE);
                }
            } else {
                h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
        }
        View header = h.getView(R.id.interaction_evaluation_car_header_item);
        // A new listener is set on each bind and captures this user and this from value, replacing
        // any listener from an earlier bind.
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When from is "1", the click does nothing, while null or any other value opens
                // the homepage. context must be an Activity at click time for the cast to succeed.
                if (!"1".equals(from)) {
                    //个人首页
                    ModuleBridge.openPersonalHomepage((Activity) context, 1, user.uid);
                }
            }
        });
    }

    /**
     * 绑定用户信息到卡片(备选版本)
     * @param h 卡片Holder
     * @param user 用户实体
     * @param context 上下文
     * @param from 来源
     * @param senior 是否资深用户
     */
    public static void bindUserInfoAlt(CommonRecyclerViewHolder h, final User user, Context context, final String from, boolean senior) {
        // Applies the same rules and order as bindUserInfo, so a change to either method has to be
        // made in both.
        if (user == null) {
            ((TextView) h.getView(R.id.interaction_evaluation_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").circleCrop(true).into((ImageView) h.getView(R.id.interaction_evaluation_user_avatar));
            ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").circleCrop(true).into((ImageView) h.getView(R.id.interaction_evaluation_user_avatar));
            h.getView(R.id.interaction_evaluation_car_header_item).setOnClickListener(null);
            return;
        }
        String thumbUrl = ImageUrlUtils.applyThumbSize(user.avatarpath, ImageUrlUtils.thumbSuffix);
        ImageLoaderFacade.load(thumbUrl).circleCrop(true).into((ImageView) h.getView(R.id.interaction_evaluation_user_avatar));
        ((TextView) h.getView(R.id.interaction_evaluation_user_nick_name)).setText(TextHelper.stringOrEmpty(user.showname));
        if (user.roles != null) {
            if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                h.getView(R.id.interaction_evaluation_vip_icon).setVisibility(View.VISIBLE);
                ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (user.roles.organization != null && user.roles.organization.state == 1
                    || user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.VISIBLE);
                if (user.roles.organization != null && user.roles.organization.state == 1) {
                    ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
                } else {
                    ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
                }
            } else {
                ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.GONE);
            }
            if (user.roles.caridentification != null && user.roles.caridentification.state == 1) {
                IdentifyCar car = user.roles.caridentification.defaultcar;
                if (car != null) {
                    int masterBrandId = car.masterbrandid;
                    String imageUrl = getSizedImageUrl(masterBrandId);
                    h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(imageUrl).into((ImageView) h.getView(R.id.interaction_evaluation_car_image));
                } else {
                    h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
                }
            } else {
                h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
            }
            // The icon is made visible only when senior is true and yicheauthor has state 1.
            if (senior) {
                if (user.roles.yicheauthor == null || user.roles.yicheauthor.state != 1) {
                    h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
                } else {
                    h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.VISIBLE);
                }
            } else {
                h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            ((ImageView) h.getView(R.id.interaction_evaluation_vip_icon)).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_authenticate_icon).setVisibility(View.GONE);
            h.getView(R.id.interaction_evaluation_car_layout).setVisibility(View.GONE);
        }
        // As in bindUserInfo, the listener is rebound on every call so that a reused holder never
        // opens an earlier user.
        View view = h.getView(R.id.interaction_evaluation_car_header_item);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"1".equals(from)) {
                    //个人首页
                    ModuleBridge.openPersonalHomepage((Activity) context, 1, user.uid);
                }
            }
        });
    }

    /**
     * Replaces every "_9_" in defaultLogoUrl with the brand id. For example, brandId 42 turns
     * "_9_" into "_42_", while brandId 0 returns the default URL unchanged.
     */
    public static String getSizedImageUrl(int brandId) {
        String base = ReviewUrls.defaultLogoUrl;
        if (brandId != 0) {
            base = base.replace("_9_", "_" + brandId + "_");
        }
        return base;
    }
}

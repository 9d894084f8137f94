/*
 * Fills one search-result user row held by a SuperViewHolder with the avatar, display name, role
 * badge and car-brand badge. A null bean puts the row into a placeholder state with badges hidden
 * and click listeners cleared, so a reused view shows nothing from its previous user. The avatar
 * URL is built by ImageUrlUtils, and the badge choices come from UserRoleUtils.
 */
package com.ralvadex.search.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.search.R;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.superadapter.SuperViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 搜索结果用户->绑定数据
 */

public class SearchUserViewBinder {

    public static void bind(SuperViewHolder holder, SearchResultUserBean bean, Context mContext, boolean isOwnerCard) {
        // Holders are reused, so the placeholder branch must hide both badges and the car layout
        // and clear the clicks; otherwise the previous user's icons and taps would remain.
        if (bean == null) {
            ((TextView) holder.getView(R.id.search_user_nick_name)).setText("未获取到用户信息");
            ((ImageView) holder.getView(R.id.search_user_authentication_vip_icon)).setVisibility(View.GONE);
            holder.getView(R.id.search_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").circle(true).into((ImageView) holder.getView(R.id.search_user_avatar));
            ((ImageView) holder.getView(R.id.search_user_avatar)).setOnClickListener(null);
            holder.getView(R.id.search_user_nick_name).setOnClickListener(null);

            return;
        }

        //Common
        ImageLoaderFacade.load(ImageUrlUtils.formatSizedUrl(bean.avatarpath, ImageUrlUtils.sizeSuffix)).circle(true).into((ImageView) holder.getView(R.id.search_user_avatar));

        //nickName
        ((TextView) holder.getView(R.id.search_user_nick_name)).setText(TextUtils.isEmpty(bean.showname) ? "" : bean.showname);

        //认证图标
        holder.setImageDrawable(R.id.search_user_authentication_vip_icon, UserRoleUtils.getVIcon(bean));
        // Visibility has to be set back here because the null-bean branch hides this icon on a
        // reused row.
        holder.getView(R.id.search_user_authentication_vip_icon).setVisibility(View.VISIBLE);

        //车标
        UserRoleUtils.bindCarBrand(
            bean,
            holder.getView(R.id.car_layout),
            (ImageView) holder.getView(R.id.car_image)
        );
    }
}

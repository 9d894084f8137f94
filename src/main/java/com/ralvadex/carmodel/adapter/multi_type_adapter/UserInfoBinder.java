/*
 * Fills a shared user header in a RecycleViewHolder with the avatar, nickname, verification
 * badges, default-car brand logo and tap-to-profile handlers. A null user puts each of these views
 * into an empty state and removes the click handlers. For a real user, each part is set from the
 * bean's roles, and a role counts only when it is present and its state equals 1. buildLogoUrl
 * builds the brand logo URL from a template.
 */
package com.ralvadex.carmodel.adapter.multi_type_adapter;

import presenter2.ApiUrls4;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.utils.ImageUrlUtils;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * 用户信息binder
 */
public class UserInfoBinder {
    /**
     * The holder's layout must contain every view id used here, and context must be an Activity
     * for the profile taps to work.
     */
    public static void bindUser(RecycleViewHolder holder, final CarCommonUserBean bean, final Context context) {
        // Because holders are reused, the null path resets each view it handles so that nothing
        // from a previous user is left showing.
        if (bean == null) {
            ((TextView)holder.getView(R.id.carmodel_user_nick_name)).setText("未获取到用户信息");
            ImageLoaderFacade.load("").circleCrop(true).into( (ImageView) holder.getView(R.id.carmodel_user_avatar));
            holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);
            ImageLoaderFacade.load("").circleCrop(true)
                    .into((ImageView) holder.getView(R.id.carmodel_user_avatar));
            // The attention content is hidden only on this null path; the path for a real user
            // never touches it.
            holder.getView(R.id.carmodel_attention_content).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_avatar).setOnClickListener(null);
            holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(null);
            return;
        }

        // The avatar path is formatted with DEFAULT_FORMAT before loading and is shown
        // circle-cropped.
        ImageLoaderFacade.load(ImageUrlUtils.formatUrl(bean.getAvatarpath(), ImageUrlUtils.DEFAULT_FORMAT)).circleCrop(true).into((ImageView) holder.getView(R.id.carmodel_user_avatar));

        String nickname = bean.getShowname();
        ((TextView)holder.getView(R.id.carmodel_user_nick_name)).setText(StringUtils.nullToEmpty(nickname));

        CarCommonUserBean.Roles roles = bean.getRoles();
        if (roles != null) {
            // The badge shows when either the organization role or the other account role has
            // state 1. For the icon, the organization role wins: if both have state 1 the blue
            // icon is used, and if only the account role does the yellow one is used.
            if ((roles.getOrganization() != null &&
                    roles.getOrganization().getState() == 1) ||
                    (roles.getYicheaccount() != null &&
                            roles.getYicheaccount().getState() == 1)) {
                holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.VISIBLE);

                //机构用户显示蓝V 普通用户显示黄V
                if (roles.getOrganization() != null &&
                        roles.getOrganization().getState() == 1) {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_blue_vip_icon);
                } else {
                    ((ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon)).setImageResource(R.drawable.carmodel_user_yellow_vip_icon);
                }
            } else {
                holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            }

            // The car logo shows only when the car identification has state 1 and a default car;
            // otherwise the car layout is hidden.
            if (roles.getCaridentification() != null && roles.getCaridentification().getState() == 1) {

                CarCommonUserBean.Roles.Caridentification.Defaultcar car = roles.getCaridentification().getDefaultcar();
                if (car != null) {
                    // For example, a master brand id of 15 gives the template with "_9_" replaced
                    // by "_15_".
                    String logoUrl = buildLogoUrl(car.getMasterbrandid());
                    holder.getView(R.id.car_layout).setVisibility(View.VISIBLE);
                    ImageLoaderFacade.load(logoUrl).into((ImageView) holder.getView(R.id.car_image));
                } else {
                    holder.getView(R.id.car_layout).setVisibility(View.GONE);
                }
            } else {
                holder.getView(R.id.car_layout).setVisibility(View.GONE);

            }

            // The writer icon follows the author role alone, separate from the badge above.
            if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            }
        } else {
            // With no roles at all, all three role-driven views are hidden.
            holder.getView(R.id.carmodel_user_authentication_vip_icon).setVisibility(View.GONE);
            holder.getView(R.id.carmodel_user_writer_authenticate_icon).setVisibility(View.GONE);
            holder.getView(R.id.car_layout).setVisibility(View.GONE);

        }

        // A tap opens the personal homepage with type 1 and the user's uid. The cast to Activity
        // happens at tap time, so the context is checked only when someone taps.
        holder.getView(R.id.carmodel_user_avatar).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleRouter.openPersonalHomepage((Activity) context, 1, bean.getUid());
                    }
                });

        // The nickname opens the same profile as the avatar.
        holder.getView(R.id.carmodel_user_nick_name).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ModuleRouter.openPersonalHomepage((Activity) context, 1, bean.getUid());
                    }
                });
    }

    /**
     * Replaces every "_9_" in ApiUrls4.defaultMasterBrandLogoUrl with the brand id. For example, masterId
     * 15 turns "_9_" into "_15_". With masterId 0 the URL is returned unchanged.
     */
    public static String buildLogoUrl(int masterId) {

        String masterBrandLogoUrl = ApiUrls4.defaultMasterBrandLogoUrl;
        if (masterId != 0) {
            // String.replace swaps every literal occurrence of "_9_", with no regex matching.
            masterBrandLogoUrl = masterBrandLogoUrl.replace("_9_", "_" + masterId + "_");
        }
        return masterBrandLogoUrl;
    }
}

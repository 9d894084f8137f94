/*
 * Sets the header views of a holder from a user bean. With no user, it shows a fallback name and
 * clears the avatar and its click. Otherwise it loads a circular avatar at size 120, sends a
 * tracking event and opens the user's home page when the avatar is tapped, and then reads the
 * roles to pick one badge and a car label.
 */
package com.ralvadex.libcommon.commentsystem.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.been.CommonUserBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.drarono.root.image.ImageLoaderFacade;

/**
 * Fills the user header of a comment row: avatar, name, certification badge and owned car.
 */
public class HeaderConvertUtil {

    public static void initUserHeader(RecycleViewHolder holder, final CommonUserBean user, final Context context) {
        ImageView avatar = (ImageView) holder.getView(R.id.carmodel_user_avatar);
        TextView nickName = (TextView) holder.getView(R.id.carmodel_user_nick_name);
        ImageView vipIcon = (ImageView) holder.getView(R.id.carmodel_user_authentication_vip_icon);
        TextView carLogo = (TextView) holder.getView(R.id.carmodel_user_driver_authenticate_logo);
        // Both views are hidden first and shown only by a matching role below, so a reused row
        // never keeps the badge or car label of the user it showed before.
        vipIcon.setVisibility(View.GONE);
        carLogo.setVisibility(View.GONE);
        if (user == null) {
            nickName.setText("未获取到用户信息");
            // Clearing the image and the listener stops a reused row from showing, or opening, the
            // previous user.
            avatar.setImageDrawable(null);
            avatar.setOnClickListener(null);
            return;
        }
        nickName.setText(user.getShowname());
        // PhotoPathUtil rewrites the avatar path for the 120 size before the image loader fetches
        // it.
        ImageLoaderFacade.load(PhotoPathUtil.replaceAvatarPath(user.getAvatarpath(), PhotoPathUtil.AVATAR_SIZE_120)).circleCrop(true).into(avatar);
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tracking event is sent only when the page can be opened, that is, when the
                // context is an Activity.
                if (context instanceof Activity) {
                    EventorUtils.pointClickCtitle("yonghutouxiangnicheng");
                    // The final user is captured by the listener, so a tap opens the uid bound
                    // when this method ran.
                    ModelServiceUtil.openPersonalHomepageActivity((Activity) context, 1, user.getUid());
                }
            }
        });
        CommonUserBean.Roles roles = user.getRoles();
        // Without roles, neither badge nor car label appears, because both were hidden above.
        if (roles == null) {
            return;
        }
        // Same precedence as the detail rows: author, then organisation, then account.
        if (roles.getYicheauthor() != null && roles.getYicheauthor().getState() == 1) {
            // Only a state of 1 counts. The first role that matches sets the icon, so a user who
            // is both author and organisation gets the author badge.
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.component_ico_v_big_yichelogo);
        } else if (roles.getOrganization() != null && roles.getOrganization().getState() == 1) {
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.component_user_blue_vip_icon);
        } else if (roles.getYicheaccount() != null && roles.getYicheaccount().getState() == 1) {
            vipIcon.setVisibility(View.VISIBLE);
            vipIcon.setImageResource(R.drawable.component_user_yellow_vip_icon);
        }
        CommonUserBean.Roles.Caridentification car = roles.getCaridentification();
        // The car label needs a state of 1 and a default car. A serial name X becomes the text X
        // followed by 车主.
        if (car != null && car.getState() == 1 && car.getDefaultcar() != null) {
            carLogo.setVisibility(View.VISIBLE);
            carLogo.setText(car.getDefaultcar().getSerialname() + "车主");
        }
    }
}

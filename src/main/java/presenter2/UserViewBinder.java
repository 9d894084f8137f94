/*
 * Static helpers that fill a user row's avatar, name, badge and car views from a User. Each binder
 * first handles a null user with an empty-string avatar load and the emptyName text. Otherwise it
 * shows showname or emptyName and loads the avatar, with circle(true), from the path rewritten by
 * toAvatarUrl. It then picks the badge drawable from the first role object whose state is 1, in a
 * fixed order. Three binders also show or hide a car view based on the car identification role;
 * toMasterBrandLogoUrl builds the logo address for the icon variant.
 */
package presenter2;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.interactionbase.R;
import com.ralvadex.libcommon.tools.StringUtils;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.User;

public class UserViewBinder {

    /**
     * 将用户数据绑定到view上
     *
     * @param imgAvatar 用户头像View
     * @param user 用户数据
     * @param tvName 用户名字View
     * @param emptyName 如果用户没有名字填充这个文字
     * @param tvDesc 用户描述文字
     */
    public static void bindUserWithCarVisibility(ImageView imgAvatar, ImageView userVStateImg, User user, TextView tvDesc, TextView tvName, String emptyName) {
        // The null case still resets the avatar, the badge, the description and the name, so none
        // of them keeps the previous user's content.
        if (user == null) {
            ImageLoaderFacade.load("").circle(true).into(imgAvatar);
            userVStateImg.setVisibility(View.GONE);
            tvDesc.setVisibility(View.GONE);
            tvName.setText(emptyName);
            return;
        }
        String userName = user.showname;
        // A null or empty showname falls back to emptyName, because TextUtils.isEmpty treats both
        // as empty.
        tvName.setText(TextUtils.isEmpty(userName) ? emptyName : userName);
        ImageLoaderFacade.load(toAvatarUrl(user.avatarpath)).circle(true).into(imgAvatar);

        if (user.roles != null) {
            // "车主" 的文字显示逻辑
            if (user.roles.caridentification != null && user.roles.caridentification.defaultcar != null && user.roles.caridentification.state == 1) {
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText(user.roles.caridentification.defaultcar.serialname + "车主");

            } else {
                tvDesc.setVisibility(View.GONE);
            }

            // 用户V状态的逻辑展示
            if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                userVStateImg.setVisibility(View.VISIBLE);
                userVStateImg.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                userVStateImg.setVisibility(View.VISIBLE);
                userVStateImg.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
            } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                userVStateImg.setVisibility(View.VISIBLE);
                userVStateImg.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
            } else {
                userVStateImg.setVisibility(View.GONE);
            }
        } else {
            // Without a roles object both optional views are hidden.
            tvDesc.setVisibility(View.GONE);
            userVStateImg.setVisibility(View.GONE);
        }
    }

    /**
     * 将用户数据绑定到view上
     *
     * @param avatarImg 用户头像View
     * @param stateImg 用户的状态
     * @param user 用户数据
     * @param carIcon 用户车头像
     * @param carLayout carIcon的容器
     * @param emptyName 如果用户没有名字填充这个文字
     * @param userName 用户名字View
     */
    public static void bindUserWithCarIcon(ImageView avatarImg, ImageView stateImg, User user, LinearLayout carLayout, ImageView carIcon, TextView userName, String emptyName) {
        // Same null handling as bindUserWithCarVisibility, with carLayout hidden in place of the
        // description.
        if (user == null) {
            ImageLoaderFacade.load("").circle(true).into(avatarImg);
            stateImg.setVisibility(View.GONE);
            carLayout.setVisibility(View.GONE);
            userName.setText(emptyName);
            return;
        }
        String showname = user.showname;
        userName.setText(TextUtils.isEmpty(showname) ? emptyName : showname);
        ImageLoaderFacade.load(toAvatarUrl(user.avatarpath)).circle(true).into(avatarImg);

        if (user.roles != null) {

            if (user.roles.caridentification != null && user.roles.caridentification.defaultcar != null && user.roles.caridentification.state == 1) {
                carLayout.setVisibility(View.VISIBLE);

                if (user.roles.caridentification.defaultcar != null) {
                    // masterbrandid is turned into text by string concatenation before the logo
                    // address is built.
                    ImageLoaderFacade.load(toMasterBrandLogoUrl("" + user.roles.caridentification.defaultcar.masterbrandid)).into(carIcon);
                }
            } else {
                carLayout.setVisibility(View.GONE);
            }

            if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                stateImg.setVisibility(View.VISIBLE);
                stateImg.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                stateImg.setVisibility(View.VISIBLE);
                stateImg.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
            } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                stateImg.setVisibility(View.VISIBLE);
                stateImg.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
            } else {
                stateImg.setVisibility(View.GONE);
            }
        } else {
            carLayout.setVisibility(View.GONE);
            stateImg.setVisibility(View.GONE);
        }

    }

    /**
     * 将用户数据绑定到view上
     *
     * @param avatarImg 用户头像View
     * @param stateImg 用户的状态
     * @param user 用户数据
     * @param carLayout 车信息的容器
     * @param emptyName 如果用户没有名字填充这个文字
     * @param userName 用户名字View
     * @param serialNameTv 显示车信息
     */
    public static void bindUserWithCarSerial(ImageView avatarImg, ImageView stateImg, User user, LinearLayout carLayout, TextView userName, String emptyName, TextView serialNameTv) {
        if (user == null) {
            ImageLoaderFacade.load("").circle(true).into(avatarImg);
            stateImg.setVisibility(View.GONE);
            carLayout.setVisibility(View.GONE);
            userName.setText(emptyName);
            return;
        }
        String showname = user.showname;
        userName.setText(TextUtils.isEmpty(showname) ? emptyName : showname);
        ImageLoaderFacade.load(toAvatarUrl(user.avatarpath)).circle(true).into(avatarImg);

        if (user.roles != null) {

            // One more condition than the car-icon variant: an empty serialname hides carLayout
            // instead of showing the suffix alone.
            if (user.roles.caridentification != null && user.roles.caridentification.defaultcar != null && user.roles.caridentification.state == 1 && !StringUtils.isEmpty(user.roles.caridentification.defaultcar.serialname)) {
                carLayout.setVisibility(View.VISIBLE);

                if (user.roles.caridentification.defaultcar != null) {
                    serialNameTv.setText(user.roles.caridentification.defaultcar.serialname + "车主");
                }
            } else {
                carLayout.setVisibility(View.GONE);
            }

            if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                stateImg.setVisibility(View.VISIBLE);
                stateImg.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                stateImg.setVisibility(View.VISIBLE);
                stateImg.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
            } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                stateImg.setVisibility(View.VISIBLE);
                stateImg.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
            } else {
                stateImg.setVisibility(View.GONE);
            }
        } else {
            carLayout.setVisibility(View.GONE);
            stateImg.setVisibility(View.GONE);
        }

    }


    /**
     * 将用户数据绑定到view上(名字和V)
     *
     * @param imgAvatar 用户头像View
     * @param user 用户数据
     * @param tvName 用户名字View
     * @param emptyName 如果用户没有名字填充这个文字
     */
    public static void bindUserNameAndBadge(ImageView imgAvatar, ImageView userVStateImg, User user, TextView tvName, @NonNull String emptyName) {
        // Unlike the other binders, the null case leaves userVStateImg's visibility as it was.
        if (user == null) {
            ImageLoaderFacade.load("").circle(true).into(imgAvatar);
            tvName.setText(emptyName);
            return;
        }
        String userName = user.showname;
        tvName.setText(TextUtils.isEmpty(userName) ? emptyName : userName);
        ImageLoaderFacade.load(toAvatarUrl(user.avatarpath)).circle(true).into(imgAvatar);

        if (user.roles != null) {
            // 用户V状态的逻辑展示
            if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                userVStateImg.setVisibility(View.VISIBLE);
                userVStateImg.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
            } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                userVStateImg.setVisibility(View.VISIBLE);
                userVStateImg.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
            } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                userVStateImg.setVisibility(View.VISIBLE);
                userVStateImg.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
            } else {
                userVStateImg.setVisibility(View.GONE);
            }
        } else {
            userVStateImg.setVisibility(View.GONE);
        }
    }

    public static String toAvatarUrl(String avatarUrl) {
        String imgUrl = avatarUrl;
        // Null or empty input is returned unchanged. A value starting with two slashes gains an
        // https: prefix, and every {0} placeholder becomes 120.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgUrl.startsWith("//")) {
                imgUrl = "https:" + imgUrl;
            }
            if (imgUrl.contains("{0}")) {
                imgUrl = imgUrl.replace("{0}", "120");
            }
        }

        return imgUrl;
    }

    public static String toMasterBrandLogoUrl(String masterBrandId) {
        String url = "http://logos.example/car/default/images/logo/masterbrand/png/100/m_9_100.png";
        // Puts the id into the _9_ segment of the fixed default logo address; e.g. id 42 gives
        // _42_. An empty or null id returns the default address unchanged.
        return !StringUtils.isEmpty(masterBrandId) ? url.replace("_9_", "_" + masterBrandId + "_") : url;
    }
}

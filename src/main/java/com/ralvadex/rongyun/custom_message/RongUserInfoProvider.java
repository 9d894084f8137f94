/*
 * Supplies the chat framework with user names and avatars taken from a local seller record looked
 * up by user id.
 */
package com.ralvadex.rongyun.custom_message;

import android.net.Uri;

import com.ralvadex.rongyun.db.model.YiPaiSalerDetail;
import com.ralvadex.rongyun.util.RongImHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import presenter2.YiPaiSalerDao;

/*融云用户信息提供者*/
public class RongUserInfoProvider implements RongIM.UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String userId) {
        YiPaiSalerDetail yiPaiSalerDetail = YiPaiSalerDao.getInstance().findDetail(userId);
        UserInfo userInfo = null;
        // When a record exists, builds the UserInfo from its name and normalized picture URL and
        // refreshes the framework cache with it; an unknown id returns null.
        if (yiPaiSalerDetail != null) {
            userInfo = new UserInfo(userId, yiPaiSalerDetail.SCName, Uri.parse(RongImHelper.normalizeImageUrl(yiPaiSalerDetail.SCPic)));
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        }
        return userInfo;
    }
}

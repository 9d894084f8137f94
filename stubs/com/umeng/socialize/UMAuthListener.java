// Stand-in for the Umeng share SDK's sign-in listener (sign-in with WeChat, QQ or Weibo is an
// outside service, not served): hears the platform's user info, or why there is none.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {
    void onComplete(SHARE_MEDIA platform, Map<String, String> data);

    void onError(SHARE_MEDIA platform, Throwable error);
}

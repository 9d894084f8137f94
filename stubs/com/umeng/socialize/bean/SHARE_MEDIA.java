// Stand-in for the Umeng share SDK (sharing is an outside service, not served): the platforms that
// a share can go to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE
}

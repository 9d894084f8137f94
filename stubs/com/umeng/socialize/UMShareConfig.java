// Stand-in for the Umeng share SDK's settings (sharing and sign-in are outside services, not
// served): whether reading a platform's user info asks for authorization first.
package com.umeng.socialize;

public class UMShareConfig {
    boolean needAuthOnGetUserInfo;

    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        needAuthOnGetUserInfo = need;
        return this;
    }
}

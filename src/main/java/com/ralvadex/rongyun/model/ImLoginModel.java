/*
 * Wraps a login result holding an im target id, user id and token; @Keep stops the shrinker from
 * removing the nested class.
 */
package com.ralvadex.rongyun.model;

import android.support.annotation.Keep;

public class ImLoginModel {
    public LoginResult loginResult;

    @Keep
    public static class LoginResult {
        public String imtargetid;
        public String imuserid;
        public String imtoken;
    }
}

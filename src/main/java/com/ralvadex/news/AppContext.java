/*
 * Returns the Application object kept by LibCommonInit for code in this module.
 */
package com.ralvadex.news;

import android.app.Application;

import com.ralvadex.libcommon.LibCommonInit;

public class AppContext {

    public static Application getApplication() {
        return LibCommonInit.getContext();
    }
}

/*
 * Wraps login checks so they run only when ServiceLocator supplies a LoginService; without one,
 * both checks show a toast and log an error instead.
 */
package com.ralvadex.carmodel.utils;

import android.content.Context;
import android.util.Log;

import com.ralvadex.libcommon.services.LoginService;
import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.tools.ToastUtils;

public class LoginServiceHelper {
    /**
     * A missing service returns false, the same answer as a logged-out user.
     */
    public static boolean isLoggedIn(Context context){
        if(ServiceLocator.getLoginService() !=null){
            return ModuleRouter.isLoggedIn();
        }else {
            ToastUtils.show("获取不到LoginService");
            Log.e("rain","LoginModuleService is null! ");
            return false;
        }
    }
    public static void checkLogin(Context context){
        if(ServiceLocator.getLoginService() !=null){
           // Opens the login guide only when the user is not logged in yet.
           if(!ModuleRouter.isLoggedIn()){
               ModuleRouter.goLoginGuide(context);
           }
        }else {
            ToastUtils.show("获取不到LoginService");
            Log.e("rain","LoginModuleService is null! ");
        }
    }
    /**
     * Returns whatever ServiceLocator holds, possibly null, and unlike the two checks it shows no
     * toast.
     */
    public static LoginService getLoginService(Context context){
        return ServiceLocator.getLoginService();
    }

}

/*
 * Forwards info and error messages to Starbucks under one fixed tag, formatted as "SimpleClassName
 * # method : msg".
 */
package presenter2;

import com.selnotec.framework.starbucks.Starbucks;

public class ThirdPartyLogger {
    public static final String THIRD_PARTY_TAG = "third:tencent_pub_smallvideo";

    public static void logInfo(Class clazz, String method, long time, String msg){
        // Any Throwable from the logger is caught and printed, so a logging failure does not reach
        // the caller.
        try{
            Starbucks.logThird(THIRD_PARTY_TAG, time, clazz.getSimpleName() + " # " + method + " : " + msg);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    public static void logError(Class clazz, String method, long time, String msg){
        try{
            Starbucks.logThirdErr(THIRD_PARTY_TAG, time, clazz.getSimpleName() + " # " + method + " : " + msg);
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
}

package com.ralvadex.clues.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.luck.picture.lib.O00000o0;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectorHelper {

    /**
     * The activity and fragment variants build the same chain, so change both together. The call
     * taking requestCode always ends the chain.
     */
    public static void openPictureSelector(Activity activity,int mimeType, boolean showWhiteStyleCamera,
                                           List<LocalMedia> list, int max, int min, int spanCount , int requestCode){
        O00000o0.O000000o(activity)
                .O000000o(mimeType)
                .O0000o0(showWhiteStyleCamera)
                .O000000o(list)
                .O00000Oo(max)
                .O00000o0(min)
                .O00000o(spanCount)
                .O0000Ooo(requestCode);
    }

    public static void openPictureSelectorFragment(Fragment fragment,int mimeType, boolean showWhiteStyleCamera, List<LocalMedia> list,
                                                   int max, int min, int spanCount , int requestCode){
        O00000o0.O000000o(fragment)
                .O000000o(mimeType)
                .O0000o0(showWhiteStyleCamera)
                .O000000o(list)
                .O00000Oo(max)
                .O00000o0(min)
                .O00000o(spanCount)
                .O0000Ooo(requestCode);
    }

    public static void openPictureSelectorWithCrop(Activity activity, int mimeType, boolean showWhiteStyleCamera,
                                           List<LocalMedia> list, int max, int min, int spanCount, String aspectRatioName, float aspectRatio, int requestCode){
        // The crop variants add four extra settings after spanCount, each passed true, and one of
        // them also takes aspectRatioName and aspectRatio.
        O00000o0.O000000o(activity)
                .O000000o(mimeType)
                .O0000o0(showWhiteStyleCamera)
                .O000000o(list)
                .O00000Oo(max)
                .O00000o0(min)
                .O00000o(spanCount)
                .O000000o(true)
                .O000000o(true, aspectRatioName, aspectRatio)
                .O0000O0o(true)
                .O0000OOo(true)
                .O0000Ooo(requestCode);
    }

    /**
     * Must stay in step with openPictureSelectorWithCrop; only the starting fragment differs.
     */
    public static void openPictureSelectorWithCropFragment(Fragment fragment, int mimeType, boolean showWhiteStyleCamera,
                                                   List<LocalMedia> list, int max, int min, int spanCount, String aspectRatioName, float aspectRatio, int requestCode){
        O00000o0.O000000o(fragment)
                .O000000o(mimeType)
                .O0000o0(showWhiteStyleCamera)
                .O000000o(list)
                .O00000Oo(max)
                .O00000o0(min)
                .O00000o(spanCount)
                .O000000o(true)
                .O000000o(true, aspectRatioName, aspectRatio)
                .O0000O0o(true)
                .O0000OOo(true)
                .O0000Ooo(requestCode);
    }

}

/*
 * Static entry points that forward to the share, QR and gallery libraries. They cover
 * initialisation, a QR scanner whose result Intent arrives through the returned Observable, share
 * requests for the panel or a single target, and gallery screens for URL or image-info lists
 * starting at a given position.
 */
package presenter2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.ralvadex.libcommon.tools.ActivityResultHelper;
import com.ralvadex.libgallery.activity.BpGalleryActivity;
import com.ralvadex.libgallery.imp.ImageInfoImp;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.ralvadex.libcommon.qr.QrEntryActivity;

import java.util.ArrayList;

public class ShareGalleryHelper {

    public static void initSdk(Application application, boolean debug,String channel){
        ShareSdkConfig.init(application, debug, channel);
    }

    public static io.reactivex.Observable<Intent> openQrScanner(Activity activity){
        // The caller gets the scanner's result Intent from ActivityResultHelper by subscribing to
        // the returned Observable.
        return ActivityResultHelper.startForResult(activity, new Intent(activity, QrEntryActivity.class));
    }
    /**
     * A request without a single platform opens the share panel.
     */
    public static ShareRequest createDialogShare(){
        return new ShareRequest();
    }

    public static ShareRequest createSingleShare(ExtraBtnType type){
        return new ShareRequest().singleShare(type);
    }

    public static void openGallery(Activity activity, ArrayList<String> urls, int position){
        // This variant always passes true for the save argument; openGalleryWithSave lets the
        // caller choose.
        BpGalleryActivity.start(activity, urls, position, true);
    }
    public static void openGalleryWithSave(Activity activity, ArrayList<String> urls, int position,boolean save){
        BpGalleryActivity.start(activity, urls, position, save);
    }
    public static void openGalleryWithInfo(Activity activity, ArrayList<String> urls, int position,boolean save,String title,String mData){
        // title and mData are passed through unchanged to the gallery screen.
        BpGalleryActivity.start(activity, urls, position, save,title,mData);
    }
    public static void openGalleryWithImageInfo(Activity activity, ArrayList<ImageInfoImp> imagePoint, int position,boolean save,String title,String mData){
        BpGalleryActivity.startWithImageInfo(activity, imagePoint, position, save,title,mData);
    }


}

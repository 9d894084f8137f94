/*
 * Builds Umeng share actions from an ExtraBtnType and a ShareRequest, and saves remote images or
 * videos to device storage. createShareAction maps the button to a SHARE_MEDIA platform and then
 * picks the media: text plus an optional image for SINA, a mini program for WEIXIN lite-app
 * requests, and otherwise an image or a web link, with each thumbnail coming from buildImage. The
 * save paths run a blocking download on SchedulerProvider.background() and deliver the file or a
 * failure to a ShareImageCallback on the main thread.
 */
package presenter2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

import com.ralvadex.libcommon.net.HttpClientManager;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libshare.R;
import com.ralvadex.libshare.model.ExtraBtnType;
import com.ralvadex.libshare.model.ShareRequest;
import com.bumptech.glide.Glide;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.drarono.library.ylog.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Request;
import okhttp3.Response;

public class ShareHelper {

  public static ShareAction createShareAction(Activity activity, ExtraBtnType type,
      ShareRequest request) {
    SHARE_MEDIA platform = toShareMedia(type);
    // Types outside the five share cases give null after logging, so callers must check the
    // result.
    if (platform == null) {
      LogUtils.log((Object) ("ExtraBtnType 配置有错误 param type = [" + type.getText() + "]"));
      return null;
    }
    ShareAction shareAction = new ShareAction(activity);
    shareAction.setPlatform(platform);
    if (platform == SHARE_MEDIA.SINA) {
      shareAction.withText(
          request.getTitle() + "  分享自示例app" + request.getLink());
      // The image is attached only when the com.sina.weibo package is installed; otherwise SINA
      // gets text alone.
      if (isWeiboInstalled(activity)) {
        shareAction.withMedia(buildImage(activity, request));
      }
    } else if (platform == SHARE_MEDIA.WEIXIN && request.isLiteApp() && !TextUtils
        .isEmpty(request.getAppletid())) {
      // A mini program is used only for WEIXIN, not WEIXIN_CIRCLE, and only when an applet id is
      // present; any other request falls through to the image or web branch.
      shareAction.withMedia(buildMiniProgram(activity, request));
    } else {
      if (request.getShareType() == 1) {
        UMImage image = buildImage(activity, request);
        // Share type 1 sends a bare image that doubles as its own thumbnail; any other type shares
        // the link as a web card.
        image.setThumb(image);
        shareAction.withMedia(image);
      } else {
        shareAction.withMedia(buildWebMedia(activity, platform, request));
      }
    }
    return shareAction;
  }

  private static UMImage buildImage(Activity activity, ShareRequest request) {
    // Thumbnail sources are tried in order: an in-memory bitmap, then the image URL, then a
    // bundled drawable, so a UMImage is always returned.
    if (request.getBitmap() != null) {
      return new UMImage(activity, request.getBitmap());
    } else if (!TextUtils.isEmpty(request.getImgUrl())) {
      return new UMImage(activity,
          request.getImgUrl());
    } else {
      return new UMImage(activity, R.drawable.share_drarono);
    }
  }

  private static UMWeb buildWebMedia(Activity activity, SHARE_MEDIA platform,
      ShareRequest request) {
    UMWeb umWeb = new UMWeb(request.getLink());
    umWeb.setThumb(buildImage(activity, request));
    umWeb.setTitle(request.getTitle());
    umWeb.setDescription(request.getContent());
    return umWeb;
  }

  private static UMMin buildMiniProgram(Activity activity, ShareRequest request) {
    UMMin umMin = new UMMin(request.getLink());
    UMImage umImage = buildImage(activity, request);
    // QUALITY compression is set on the mini-program thumbnail only.
    umImage.compressStyle = UMImage.CompressStyle.QUALITY;
    umMin.setThumb(umImage);
    umMin.setTitle(request.getTitle());
    umMin.setDescription(request.getContent());
    umMin.setPath(request.getLiteAppPath());
    umMin.setUserName(request.getAppletid());
    return umMin;
  }

  private static SHARE_MEDIA toShareMedia(ExtraBtnType type) {
    // Switching on a null type throws NullPointerException; unmapped types return null.
    switch (type) {
      case WECHAT:
        return SHARE_MEDIA.WEIXIN;
      case WECHAT_MOMENT:
        return SHARE_MEDIA.WEIXIN_CIRCLE;
      case WEIBO:
        return SHARE_MEDIA.SINA;
      case QQ:
        return SHARE_MEDIA.QQ;
      case QZONE:
        return SHARE_MEDIA.QZONE;
      default:
        return null;
    }
  }

  public static ExtraBtnType toExtraBtnType(SHARE_MEDIA shareMedia) {
    // Inverse of toShareMedia for the same five pairs; any other platform gives null.
    switch (shareMedia) {
      case WEIXIN:
        return ExtraBtnType.WECHAT;
      case WEIXIN_CIRCLE:
        return ExtraBtnType.WECHAT_MOMENT;
      case SINA:
        return ExtraBtnType.WEIBO;
      case QQ:
        return ExtraBtnType.QQ;
      case QZONE:
        return ExtraBtnType.QZONE;
      default:
        return null;
    }
  }

  public static void onActivityResult(Context context,int requestCode, int resultCode, Intent data){
    try {
      // Exceptions from the Umeng API are printed and swallowed, so one raised here does not
      // propagate to the calling activity.
      UMShareAPI.get(context).onActivityResult(requestCode,resultCode,data);
    }catch (Exception e){
      e.printStackTrace();
    }
  }

  private static boolean isQQInstalled(Activity activity) {
    return isAppInstalled(activity, "com.tencent.mobileqq");
  }

  private static boolean isWechatInstalled(Activity activity) {
    return isAppInstalled(activity, "com.tencent.mm");
  }

  private static boolean isWeiboInstalled(Activity activity) {
    return isAppInstalled(activity, "com.sina.weibo");
  }

  private static boolean isAppInstalled(Activity activity, String packageName) {
    PackageInfo packageInfo = null;
    try {
      // getPackageInfo throws NameNotFoundException for an absent package, which leaves
      // packageInfo null and makes the result false.
      packageInfo = activity.getPackageManager()
          .getPackageInfo(packageName, 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    if (packageInfo == null) {
      return false;
    } else {
      return true;
    }
  }

  public static boolean checkInstalled(Activity activity, ExtraBtnType type) {
    boolean installed = false;
    // toShareMedia returns null for non-share types, and switching on that null throws
    // NullPointerException, so only the five share types may be passed. SINA counts as installed
    // without a check; for the others a toast appears when the app is missing.
    switch (toShareMedia(type)) {
      case WEIXIN_CIRCLE:
      case WEIXIN:
        installed = isWechatInstalled(activity);
        showInstallHint(installed, R.string.share_nin_wei_anzhuang_wx);
        break;
      case SINA:
        installed = true;
        break;
      case QQ:
      case QZONE:
        installed = isQQInstalled(activity);
        showInstallHint(installed, R.string.share_nin_wei_anzhuang_qq);
        break;
    }
    return installed;
  }

  private static void showInstallHint(boolean installed, int hintTextRes) {
    if (!installed) {
      ToastUtils.show(hintTextRes);
    }
  }

  @SuppressLint("CheckResult")
  public static void saveImageToGallery(Activity activity, String url,
      ShareImageCallback callback) {
    Observable.create(new ObservableOnSubscribe<File>() {
        @Override
        public void subscribe(ObservableEmitter<File> e) throws Exception {
            // downloadImage blocks on Glide, which is why the background scheduler is used. It
            // returns null on failure, and RxJava 2 turns a null onNext into an error, so the
            // callback then gets onFail.
            e.onNext(downloadImage(activity, url));
        }
    }).subscribeOn(SchedulerProvider.background()).observeOn(MainSchedulerProvider.mainThread()).subscribe(new Consumer() {
        @Override
        public void accept(Object o) throws Exception {
            // Runs on the main thread because of observeOn.
            deliverFile((File) o);
        }

        public void deliverFile(File file) throws Exception {
          callback.onSuccess(file);
        }
    }, new Consumer() {
        @Override
        public void accept(Object throwable) throws Exception {
            deliverError((Throwable) throwable);
        }

        public void deliverError(Throwable throwable) throws Exception {
          callback.onFail();
        }
    });
  }

  /**
   * Saves the file at url (a video) into the public Movies folder under its own name; the
   * callback gets the saved file, or onFail, on the main thread.
   */
  @SuppressLint("CheckResult")
  public void download(final String url, final ShareImageCallback callback) {
    // One item is emitted; an IOException from downloadFile reaches the error consumer and becomes
    // onFail.
    Observable.create(new ObservableOnSubscribe<File>() {
        @Override
        public void subscribe(ObservableEmitter<File> e) throws Exception {
            e.onNext(downloadFile(url));
        }
    }).subscribeOn(SchedulerProvider.background()).observeOn(MainSchedulerProvider.mainThread()).subscribe(new Consumer<File>() {
        @Override
        public void accept(File file) throws Exception {
          callback.onSuccess(file);
        }
    }, new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
          callback.onFail();
        }
    });
  }

  private static File downloadFile(String url) throws IOException {
    // execute() runs the call synchronously on the calling thread, which subscribeOn puts on the
    // background scheduler.
    Response response = HttpClientManager.getClient().newCall(new Request.Builder().url(url).build()).execute();
    try {
      // A non-2xx status or a missing body fails with the status code, for example HTTP 404,
      // before anything is written.
      if (!response.isSuccessful() || response.body() == null) {
        throw new IOException("HTTP " + response.code() + " for " + url);
      }
      File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
      dir.mkdirs();
      // The last path segment excludes query and fragment, so .../v/clip.mp4?x=1 saves as
      // clip.mp4. Without a segment, the current epoch millis plus .mp4 is used. A file with the
      // same name is overwritten.
      String name = Uri.parse(url).getLastPathSegment();
      File target = new File(dir, TextUtils.isEmpty(name) ? System.currentTimeMillis() + ".mp4" : name);
      InputStream input = response.body().byteStream();
      FileOutputStream output = new FileOutputStream(target);
      try {
        byte[] buffer = new byte[8192];
        int len;
        // read returns -1 at end of stream, which ends the copy.
        while ((len = input.read(buffer)) > 0) {
          output.write(buffer, 0, len);
        }
      } finally {
        output.close();
      }
      return target;
    } finally {
      // Closing the response also releases its body stream and connection, on success or failure.
      response.close();
    }
  }

  // Copies the file and then deletes the source.
  private static void copyFile(File sourceFile, File targetFile) {
    FileInputStream input = null;
    FileOutputStream output = null;
    try {
      input = new FileInputStream(sourceFile);
      output = new FileOutputStream(targetFile);
      byte[] b = new byte[1024];
      int len = 0;
      while ((len = input.read(b)) > 0) {
        output.write(b, 0, len);
      }
      // The source is deleted only after every byte has been copied.
      if (sourceFile != null && sourceFile.exists()) {
        sourceFile.delete();
      }
    } catch (Exception e) {
      e.printStackTrace();
      // On any failure the partial target is removed and the error is rethrown unchecked, which
      // downloadImage catches.
      targetFile.delete();
      throw new RuntimeException(e);
    } finally {
      if (input != null) {
        try {
          input.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
      if (output != null) {
        try {
          output.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
  }

  private static File downloadImage(Activity activity, String imageUrl) {
    File targetFile = null;
    try {
      // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so the unresized source file is fetched; get()
      // blocks until it is ready.
      File sourceFile = Glide.with(activity)
          .download(imageUrl).submit(Integer.MIN_VALUE, Integer.MIN_VALUE)
          .get();

      if (sourceFile == null) {
        return null;
      }
      // Saved copies go in an ashx folder beside the cached source file.
      File destFile = new File(sourceFile.getParentFile(), "ashx");
      if (!destFile.exists()) {
        destFile.mkdirs();
      }
      // Only the part of the URL from "VCode.ashx?" onward is kept. ".../VCode.ashx?id=5" becomes
      // "VCode.ashx?id=5.JPEG". Without the key the cached file's own name is used before ".JPEG".
      String name = "";
      String key = "VCode.ashx?";
      if (imageUrl.contains(key)) {
        int start = imageUrl.indexOf(key);
        int end = imageUrl.length();
        name = imageUrl.substring(start, end);
      } else {
        name = sourceFile.getName();
      }
      name = name + ".JPEG";
      targetFile = new File(destFile, name);
      // An earlier file with the same name is replaced.
      if (targetFile.exists()) {
        targetFile.delete();

      }
      targetFile.createNewFile();
      // copyFile also deletes the cached source file.
      copyFile(sourceFile, targetFile);
      // Asks the media scanner to index the new file so that it shows in the gallery.
      activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
          Uri.fromFile(new File(targetFile.getPath()))));
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure, including a Glide or copy error, yields null.
      targetFile = null;
    }
    return targetFile;
  }
}

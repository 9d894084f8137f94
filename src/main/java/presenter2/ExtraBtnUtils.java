/*
 * Static helpers for laying out extra share buttons: they choose an icon and label for an
 * ExtraBtnType from its numeric index and checked flag, read the screen width, unwrap a Context to
 * an Activity, and spread icons evenly across a row.
 */
package presenter2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Display;
import android.view.WindowManager;

import com.ralvadex.libshare.R;
import com.ralvadex.libshare.model.ExtraBtnType;

public class ExtraBtnUtils {

  public static int getIconRes(ExtraBtnType extraBtnType, boolean darkMode) {
    int res;
    // Cases match the number from getIndex(). Icons with dark variants choose one from darkMode,
    // FAVORITE chooses by checked state instead, and an unmatched index yields a transparent color
    // resource rather than a drawable.
    switch (extraBtnType.getIndex()) {
      case 0:
        res = R.drawable.share_d_wechat_comment;
        break;
      case 1:
        res = R.drawable.share_d_wechat;
        break;
      case 2:
        res = R.drawable.share_d_weibo;
        break;
      case ExtraBtnIndex.QQ:
        res = R.drawable.share_d_qq;
        break;
      case ExtraBtnIndex.QZONE:
        res = R.drawable.share_d_qzone;
        break;
      case ExtraBtnIndex.DYNAMIC:
        res = darkMode ? R.drawable.share_d_dynamic_dark : R.drawable.share_d_dynamic;
        break;
      case ExtraBtnIndex.DISLIKE:
        res = darkMode ? R.drawable.share_d_yc_dislike_dark : R.drawable.share_d_yc_dislike;
        break;
      case ExtraBtnIndex.CHAT:
        res = darkMode ? R.drawable.share_d_yc_chat_dark : R.drawable.share_d_yc_chat;
        break;
      case ExtraBtnIndex.REPORT:
        res = darkMode ? R.drawable.share_d_report_dark : R.drawable.share_d_report;
        break;
      case ExtraBtnIndex.DELETE:
        res = darkMode ? R.drawable.share_d_delete_dark : R.drawable.share_d_delete;
        break;
      case ExtraBtnIndex.FAVORITE:
        res = extraBtnType.isChecked() ? R.drawable.share_d_fav_checked : R.drawable.share_d_fav;
        break;
      case ExtraBtnIndex.DOWNLOAD:
        res = darkMode ? R.drawable.share_d_download_dark : R.drawable.share_d_download;
        break;
      default:
        res = R.color.share_transparent;
        break;
    }
    return res;
  }

  public static int getScreenWidth(Activity mActivity) {
    WindowManager wind =  mActivity.getWindowManager();
    Display display = wind.getDefaultDisplay();
    // Width in pixels of the window's default display.
    return display.getWidth();
  }

  public static Activity unwrapActivity(Context context) {
    Context unwrapped = context;
    if (unwrapped != null) {
      // Only one wrapping level is removed; an Activity is returned unchanged and a null context
      // gives null.
      if (unwrapped instanceof ContextWrapper && !(unwrapped instanceof Activity)) {
        unwrapped = ((ContextWrapper) unwrapped).getBaseContext();
      } else {
        unwrapped = (Activity) unwrapped;
      }
    }
    return (Activity) unwrapped;
  }

  public static String getLabel(ExtraBtnType extraBtnType) {
    String ret;
    switch (extraBtnType.getIndex()) {
      case ExtraBtnIndex.FAVORITE:
        // A checked FAVORITE shows a fixed label; every other case uses the type's own text.
        ret = extraBtnType.isChecked() ? "取消收藏" : extraBtnType.getText();
        break;
      default:
        ret = extraBtnType.getText();
        break;
    }
    return ret;
  }

  public static int calculateSpacing(int iconWidth, int windowWidth, int paddingLeft, int paddingRight,
      int size) {
    // The width left after padding and icons is shared among the size - 1 gaps. For example, width
    // 1080, paddings 30 and 30 and five 150-wide icons give 270 / 4 = 67.5, truncated to 67. With
    // size 1 the float division by zero gives infinity or NaN, which the cast turns into
    // Integer.MAX_VALUE, MIN_VALUE or 0.
    int total = windowWidth - paddingLeft - paddingRight - iconWidth * size;
    return (int) (total / (size - 1F));
  }
}

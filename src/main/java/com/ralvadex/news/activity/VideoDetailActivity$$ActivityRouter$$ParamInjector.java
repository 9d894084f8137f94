/*
 * Copies the intent extras of a VideoDetailActivity into its package-private fields, one key per
 * field. Each key is read in its own try, so a missing, null or wrongly typed extra only prints a
 * stack trace and leaves that field at its prior value. Integer and float fields accept either a
 * boxed number or a numeric string, which is parsed. VideoDetailActivity.onCreate reads the fields
 * set here.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.ralvadex.news.model.VideoDetailModel;
import com.drarono.router.ParamInjector;

public class VideoDetailActivity$$ActivityRouter$$ParamInjector implements ParamInjector  {


  @Override
  public void inject(Object target) {

    VideoDetailActivity t = ((VideoDetailActivity) target);

    // If the intent carries no extras, bundle is null, and every get below throws inside its own
    // try, so all fields keep their defaults.
    Bundle bundle = t.getIntent().getExtras();
    
    try {
      t.videoId = (String) bundle.get("id");
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      // A String is parsed, so "3" gives 3 and "abc" throws NumberFormatException; otherwise the
      // cast unboxes an Integer, while null or another boxed type (a Long, say) throws and is
      // caught.
      Object value_string = bundle.get("videotype");
      if (value_string instanceof String) {
        t.videoType = Integer.parseInt((String) value_string);
      } else {
        t.videoType = (int) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      Object value_string = bundle.get("type");
      if (value_string instanceof String) {
        t.type = Integer.parseInt((String) value_string);
      } else {
        t.type = (int) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      Object value_string = bundle.get("userid");
      if (value_string instanceof String) {
        t.userId = Integer.parseInt((String) value_string);
      } else {
        t.userId = (int) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      Object value_string = bundle.get("from");
      if (value_string instanceof String) {
        t.from = Integer.parseInt((String) value_string);
      } else {
        t.from = (int) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      // This uses the same pattern as the int keys, but the non-string branch needs a boxed Float,
      // so a Double or a Long stored here throws ClassCastException.
      Object value_string = bundle.get("videoSeek");
      if (value_string instanceof String) {
        t.videoSeek = Float.parseFloat((String) value_string);
      } else {
        t.videoSeek = (float) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      Object value_string = bundle.get("clickType");
      if (value_string instanceof String) {
        t.clickType = Integer.parseInt((String) value_string);
      } else {
        t.clickType = (int) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      // Only a boxed Long passes this cast; there is no string parsing for this key.
      t.longTime = (long) bundle.get("longTime");
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      // This expects the Serializable stored under the same key that VIDEO_MODEL_KEY holds; when
      // it is absent the field stays null.
      t.videoModel = (VideoDetailModel) bundle.get("video_model");
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
    try {
      Object value_string = bundle.get("showcomment");
      if (value_string instanceof String) {
        t.showComment = Integer.parseInt((String) value_string);
      } else {
        t.showComment = (int) value_string;
      }
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
  }
}

/*
 * Copies the "videoUrl" extra into VideoPlayActivity.videoUrl; missing extras or a non-String
 * value print a stack trace and leave the field as it was.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;

import com.drarono.router.ParamInjector;

public class VideoPlayActivity$$ActivityRouter$$ParamInjector implements ParamInjector  {


  @Override
  public void inject(Object target) {

    VideoPlayActivity t = ((VideoPlayActivity) target);

    Bundle bundle = t.getIntent().getExtras();
    
    try {
      t.videoUrl = (String) bundle.get("videoUrl");
    } catch (Exception ignore) {
      ignore.printStackTrace();
    }
    
  }
}

/*
 * Binds the four fields of ShortVideoProgressSeekBarView to children of a source view by id, and
 * clears them again. The constructor assigns each field with a type check; a missing view or a
 * view of another type causes a failure. unbind nulls those fields and then its own target, so
 * calling unbind a second time throws.
 */
package com.ralvadex.shortvideo.widget.shortvideo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvadex.shortvideo.R;

public class ShortVideoProgressSeekBarView_ViewBinding<T extends ShortVideoProgressSeekBarView> implements Unbinder {
  protected T target;

  @UiThread
  public ShortVideoProgressSeekBarView_ViewBinding(T target, View source) {
    this.target = target;

    target.mLlyProgressTxt = Utils.findRequiredViewAsType(source, R.id.lly_progress_txt, "field 'mLlyProgressTxt'", LinearLayout.class);
    target.mNewsTvVideoProgress = Utils.findRequiredViewAsType(source, R.id.news_tv_video_progress, "field 'mNewsTvVideoProgress'", TextView.class);
    target.mNewsTvVideoDuration = Utils.findRequiredViewAsType(source, R.id.news_tv_video_duration, "field 'mNewsTvVideoDuration'", TextView.class);
    // The seek bar in the layout must be a SeekBarClickUnable, because the view relies on its
    // TouchListener.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.news_progress_bar, "field 'mSeekBar'", SeekBarClickUnable.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlyProgressTxt = null;
    target.mNewsTvVideoProgress = null;
    target.mNewsTvVideoDuration = null;
    target.mSeekBar = null;

    this.target = null;
  }
}

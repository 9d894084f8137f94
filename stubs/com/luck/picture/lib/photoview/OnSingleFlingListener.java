// Stand-in for PictureSelector's photo view (com.luck.picture.lib, not served).
package com.luck.picture.lib.photoview;

import android.view.MotionEvent;

public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}

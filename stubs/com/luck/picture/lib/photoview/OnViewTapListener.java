// Stand-in for PictureSelector's photo view (com.luck.picture.lib, not served): written from the
// app's calls.
package com.luck.picture.lib.photoview;

import android.view.View;

/**
 * A single tap on a PhotoView, at x and y in the view.
 */
public interface OnViewTapListener {
    void onPhotoTap(View view, float x, float y);
}

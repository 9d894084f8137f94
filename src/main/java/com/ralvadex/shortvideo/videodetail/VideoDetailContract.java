package com.ralvadex.shortvideo.videodetail;

import android.graphics.Bitmap;

import com.ralvadex.shortvideo.base.Interactable;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;

import java.util.List;

/**
 * The video detail page as its list presenter (VideoDetailPresenter2) drives it.
 */
public interface VideoDetailContract {

    interface DetailView extends Interactable {
        /**
         * refresh replaces the list and shows the video at position; otherwise the videos are
         * appended.
         */
        void showVideoList(boolean refresh, List<VideoData> videos, int position);

        /**
         * Nothing (more) came: the list stays as it is. noMore tells that the source has no more.
         */
        void showLoading(boolean noMore);

        void refreshView();

        void showVideo(VideoData videoData);

        /**
         * The id of the video shown now.
         */
        long getListPosition();

        void showToggleResult(boolean slideUp, boolean slideLeft);

        void dismissDialog();

        void showError(String message);

        void showAlert(VideoDetAlertBean alert);

        void showBitmap(Bitmap bitmap);
    }
}

package com.ralvadex.libcommon.services;

/**
 * Video publishing of the short video module, as a page that waits for an upload sees it.
 */
public interface VideoPublishService {

    /**
     * The steps of one video's upload: started (local video and cover), progress in bytes, done
     * (the video's id and address and its cover's address), cancelled or failed.
     */
    interface PublishListener {
        void onStart(String videoPath, String coverPath);

        void onProgress(long progress, long maxSize);

        void onSuccess(String videoId, String videoUrl, String coverUrl);

        void onCancel();

        void onFailure();
    }
}

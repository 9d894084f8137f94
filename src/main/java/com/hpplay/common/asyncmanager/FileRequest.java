/*
 * Holds a download's source and destination in info, and its progress and outcome in state, which
 * FileTask and TaskManager fill in with status codes and byte counts.
 */
package com.hpplay.common.asyncmanager;

import android.text.TextUtils;

public class FileRequest {
    public FileInfo info = new FileInfo();
    public int mode;
    public FileState state = new FileState();

    public class FileInfo {
        public String name;
        public String savePath;
        public String url;
    }

    public class FileState {
        public String errorMessage;
        public long downloadedBytes;
        public int status;
        public long totalBytes;
    }

    public FileRequest(String downloadUrl, String savePath) {
        this.info.url = downloadUrl;
        this.info.savePath = savePath;
        // An empty or null savePath throws; url is not checked here.
        if (TextUtils.isEmpty(savePath)) {
            throw new NullPointerException("savePath can not be null");
        }
    }
}

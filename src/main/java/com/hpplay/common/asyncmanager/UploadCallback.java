/*
 * Receives the UploadFileParameter once its value.resultType has been set.
 */
package com.hpplay.common.asyncmanager;

public interface UploadCallback {
    void onFinished(UploadFileParameter uploadFileParameter);
}

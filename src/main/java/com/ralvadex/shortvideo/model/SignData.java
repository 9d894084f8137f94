/*
 * Holds an upload signature string behind a getter and a setter; it is null until set.
 */
package com.ralvadex.shortvideo.model;

public class SignData {
    private String uploadSignature;

    public String getUploadSignature() {
        return uploadSignature;
    }

    public void setUploadSignature(String uploadSignature) {
        this.uploadSignature = uploadSignature;
    }
}

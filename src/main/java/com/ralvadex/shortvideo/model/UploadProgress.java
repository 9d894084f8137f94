/*
 * Snapshot of an upload's progress: bytes sent, total bytes and a cover image path. It also has a
 * public isFrist flag that starts true in both constructors.
 */
package com.ralvadex.shortvideo.model;

public class UploadProgress {
    private long uploadBytes;
    private long totalBytes;
    private String coverImage;
    public boolean isFrist = true;

    /**
     * Stores the counts without comparing them. A caller derives the percentage, for example 250 *
     * 100 / 1000 = 25, and needs a guard when totalBytes is 0.
     */
    public UploadProgress(long uploadBytes, long totalBytes, String coverImage) {
        this.uploadBytes = uploadBytes;
        this.totalBytes = totalBytes;
        this.coverImage = coverImage;
    }

    public UploadProgress() {

    }

    public long getUploadBytes() {
        return uploadBytes;
    }

    public void setUploadBytes(long uploadBytes) {
        this.uploadBytes = uploadBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Returns -1 whatever values are stored.
     */
    public int getFrom() {
        return -1;
    }
}

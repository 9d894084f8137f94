/*
 * File name, URL and type plus two long sizes, current and total.
 */
package com.ralvadex.carmodel.bean;

public class FileInfo {
    public String fileName;
    public String fileUrl;
    public long currentSize;
    public long fileSize;
    public String fileType;
}

/*
 * Holds an uploaded image URL and its int id.
 */
package com.ralvadex.libinteraction_qa.model;

//为了上传图片然后上传问答时候用的类（临时类）
public class QuestionImageModel {
    public String url;
    public int id;
}

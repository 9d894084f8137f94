/*
 * Image row for a multi-reply detail list: one picture path with its position, width and height,
 * plus the whole list of large-image paths.
 */
package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

import java.util.ArrayList;

public class InteractionMutilRepleyDetailImageBean extends CommentBaseBeen {
    public String pic;
    public int picPos;
    public int wight;
    public int hight;
    public ArrayList<String> bigPicList;
}

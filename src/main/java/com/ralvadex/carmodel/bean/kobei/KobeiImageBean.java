/*
 * Extends CommentBaseBeen with a picture string, its int position, and a list of large picture
 * strings.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

import java.util.ArrayList;

public class KobeiImageBean extends CommentBaseBeen {
    public String pic;
    public int picPos;
    public ArrayList<String> bigPicList;
}

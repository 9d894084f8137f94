/*
 * Extends NRI with the id of a newly posted comment, kept as a long because sample ids exceed the
 * int range.
 */
package com.ralvadex.news.model;

import com.ralvadex.libcommon.net.model.NRI;

public class CommentBack extends NRI {

    /**
     * data : {"context":"评论内容","commentId":1524237248432471,"score":0}
     */

    public long commentId;

}

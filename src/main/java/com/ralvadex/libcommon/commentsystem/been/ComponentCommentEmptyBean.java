/*
 * Holds a list position, content and product ids, and activity display fields, and extends
 * CommentBaseBeen.
 */
package com.ralvadex.libcommon.commentsystem.been;

public class ComponentCommentEmptyBean extends CommentBaseBeen {

    public int pos;
    public String content;
    public String contentId;
    public String productId;
    public String activityImageUrl;
    public String activityTitle;
    public String activityContent;
    public String activityOperName;
}

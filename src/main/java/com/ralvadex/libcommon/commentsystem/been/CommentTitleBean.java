package com.ralvadex.libcommon.commentsystem.been;

/**
 * Title row of the comment list (state type 2), optionally carrying the operations activity.
 */
public class CommentTitleBean extends CommentBaseBeen {

    public String title;
    /**
     * Position of this row in the list, set when the row is looked up.
     */
    public int pos;
    public String contentId;
    public String productId;
    public String activityImageUrl;
    public String activityTitle;
    public String activityContent;
    public String activityOperName;
}

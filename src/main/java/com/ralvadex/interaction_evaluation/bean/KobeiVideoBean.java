/*
 * Extends CommentBaseBeen with string videoId, videoImage and firstFrame fields, with no behavior.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

public class KobeiVideoBean extends CommentBaseBeen {
    public String videoId;
    public String videoImage;
    public String firstFrame;
}

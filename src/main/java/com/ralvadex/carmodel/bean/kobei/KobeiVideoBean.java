/*
 * Extends CommentBaseBeen with three strings: a video id, a video image and a first frame.
 */
package com.ralvadex.carmodel.bean.kobei;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

public class KobeiVideoBean extends CommentBaseBeen{
    public String videoId;
    public String videoImage;
    public String firstFrame;
}

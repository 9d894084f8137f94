/*
 * Adds an attention type and an attention count to what NRI already carries.
 */
package com.ralvadex.shortvideo.model;

import com.ralvadex.libcommon.net.model.NRI;

public class FollowState extends NRI  {

    public int attentionType;
    public int attentionCount;

}

/*
 * Carries a video id, a list position and a comment count; constructors with fewer arguments leave
 * the missing ints at 0.
 */
package com.ralvadex.shortvideo.model;

public class RecommentSuccessData {
   public long mVideoId;
   public int mVideoPos;
   public int mCommentCount;
   public RecommentSuccessData() {
   }
   public RecommentSuccessData(long videoId) {
      mVideoId = videoId;
   }

   public RecommentSuccessData(long videoId, int videoPos, int commentData) {
      mVideoId = videoId;
      mVideoPos = videoPos;
      mCommentCount = commentData;
   }
}

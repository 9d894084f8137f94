/*
 * Footer row for a multi-reply detail list that extends CommentBaseBeen with a type code, question
 * title and id, answer id, best and good flags, and a tag that starts at 0.
 */
package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;

public class InteractionMutilRepleyDetailFooterBean extends CommentBaseBeen {
    public int type;//0话题热评（问题）1话题热评（回答）2参与问答
    public String qustiontitle;
    public String qusitonid;
    public String answerId;
    public int tag = 0;
    public boolean isBestAnswer;
    public boolean signGood;
    private int flag;
}

/*
 * Top row for a multi-reply detail list, extending CommentBaseBeen. It keeps the full User,
 * Question and Answer objects, and alongside them separate fields for user name, id and image,
 * question id and content, answer count, car name and icon, and assorted flags. pagefrom starts at
 * 0, and the verification status and message belong with it.
 */
package com.ralvadex.libinteraction_qa.model;

import com.ralvadex.libcommon.commentsystem.been.CommentBaseBeen;
import com.drarono.viewmodel.user.model.User;

public class InteractionMutilRepleyDetailTopBean extends CommentBaseBeen {
    public User user;
    public Question question;
    public Answer answer;
    public int pagefrom =0;//0详情页面 1通知入口
    public String content;
    public String topName;
    public boolean hasBestAnswer;
    public int anserCount;
    public String qustionid;
    public int userid;
    public String userName;
    private String userBigV;
    public String time;
    public int isAttion;
    public String userImage;
    public int isUserCar;
    public int carIcon;
    public String carname;
    public boolean signGod;
    public int veryfyStatus;//pagefrom=1  会用到
    public String veryfyMessage;
}

/*
 * Serializable forum post record holding author, text, structured cards, forum, counters, vote,
 * Koubei and share data, with an ordering for lists. compareTo puts posts whose top flag is 1
 * first and otherwise orders by publish time, newest first. getNickName and setUserMsg read or
 * patch the nested user and tolerate a missing user. The drawable helpers place an image over
 * leading characters of text as an ImageSpan. The nested ImageGetter returns one shared
 * placeholder drawable for every non-empty image source.
 */
package com.ralvadex.news.model.cardmodel;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;

import com.ralvadex.shortvideo.model.UserMsg;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.untils.DateTimeUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class CheyouList implements Serializable, Comparable<CheyouList> {

    /**
     * 推荐
     */
    public static final int DATA_TYPE_RECOMMEND = 1;
    /**
     * 大数据推荐社区
     */
    public static final int DATA_TYPE_BIGDATA_RECOMMEND_FORUM = 2;
    /**
     * Defaults to 0, which is neither of the two DATA_TYPE constants above.
     */
    public int dataType = 0;
    public int isWenDa = 0;
    public int isShouYe = 0;
    public int isZuiXin = 0;
    public int isCheXin = 0;
    public ArrayList<String> imageList;
    public boolean isHavePrize;
    public int appId;
    public String id;
    public UserMsg user;
    public String title;
    public String content;
    /**
     * Transient, so Java serialization drops it and it is null after deserialization.
     */
    public transient CharSequence processedContent;
    public List<Card> structcontent;
    public int forumId;
    public String forumName;
    public String location;
    public int agreeCount;
    public int commentCount;
    public int answerCount;
    public int isFollowed;
    public String publishTime;
    public int followType;
    public int followCount;
    public float uploadPercent;
    public int imageCount;
    public int isGood;
    public int isTop;
    public int isHot;
    /**
     * 临时标记 社区推荐列表 是否要显示关注图标
     */
    public boolean tempShowShequGuanZhu = false;


    public static final String TABLE_NAME = "cheyoulist";
    private AtomicBoolean processed = new AtomicBoolean(false);
    private static final long serialVersionUID = 4461527604315398921L;
    /**
     * Fixed 18dp height used for every inserted drawable, converted to pixels once at class load.
     */
    private static final int DRAWABLE_HEIGHT = ResourceUtils.dpToPx(18.0F);
    /**
     * One shared drawable instance: MyImageGetter returns this same object every time, so bounds
     * set for one use apply to all of them.
     */
    private static final Drawable empty = new ColorDrawable(Color.BLUE);
    public String dataVersion;
    public int state;
    public int topicId;
    public int topicMode;
    public int orderId;
    public boolean viewMore;
    public boolean agreed;
    public int viewCount;
    public TouPiaoDetail vote;
    public Koubei koubei;
    /**
     * MyImageGetter is Serializable and this field is not transient, so it is written out together
     * with the post.
     */
    private MyImageGetter imageGetter = new MyImageGetter();
    public ShareData shareData;


    public String getNickName() {
        // Without a user a fixed display name is returned. With a user, a nickname that
        // ResourceUtils.isEmpty reports as empty falls back to userName.
        if (user == null) {
            return "悦途用户X";
        }
        if (!ResourceUtils.isEmpty(user.nickName)) {
            return user.nickName;
        } else {
            return user.userName;
        }
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getUserId() {
        // -1 signals that there is no user.
        return user == null ? -1 : user.userId;
    }

    public void setUserMsg(String userName, String nickName, String userAvatar) {
        // Does nothing when there is no user. A null argument leaves the matching field unchanged,
        // so callers can update a single field.
        if (user == null) {
            return;
        }
        if (userName != null) {
            user.userName = userName;
        }
        if (nickName != null) {
            user.nickName = nickName;
        }
        if (userAvatar != null) {
            user.userAvatar = userAvatar;
        }
    }

    public UserMsg getUser() {
        return user;
    }

    public void setUser(UserMsg user) {
        this.user = user;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getAgreeCount() {
        return agreeCount;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public int getFollowType() {
        return followType;
    }

    public void setFollowType(int followType) {
        this.followType = followType;
    }

    public boolean isViewMore() {
        return viewMore;
    }

    public void setViewMore(boolean isViewMore) {
        this.viewMore = isViewMore;
    }

    public ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public int getTopicMode() {
        return topicMode;
    }

    public void setTopicMode(int topicMode) {
        this.topicMode = topicMode;
    }

    public int getIsGood() {
        return isGood;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public boolean isTempShowShequGuanZhu() {
        return tempShowShequGuanZhu;
    }

    public void setTempShowShequGuanZhu(boolean tempShowShequGuanZhu) {
        this.tempShowShequGuanZhu = tempShowShequGuanZhu;
    }

    @Override
    public int compareTo(CheyouList another) {
        // A top flag of 1 outranks everything else: a top post sorts before a non-top post
        // regardless of time.
        if (another.getIsTop() == 1 && this.getIsTop() != 1) {
            return 1;
        }
        if (this.getIsTop() == 1 && another.getIsTop() != 1) {
            return -1;
        }
        // Newer posts sort first: if this post parses to 1000 ms and the other to 500, temp is 500
        // > 0, so -1 puts this post ahead. Two top posts, or two non-top posts, are ordered this
        // way.
        long temp = DateTimeUtils.parseDateTimeMillis(this.publishTime) - DateTimeUtils.parseDateTimeMillis(another.publishTime);
        if (temp > 0) {
            return -1;
        } else if (temp < 0) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    private SpannableString addDrawableBeforeText(int id, CharSequence text) {
        // 首个字符作为图片的占位
        SpannableStringBuilder builder = new SpannableStringBuilder("s ");
        builder.append(text);
        return addDrawableInText(0, 1, id, builder);
    }

    /**
     * leftPadding and rightPadding are the start and end indices of the span, not pixel padding; 0
     * and 1 replace the first character with the drawable.
     */
    protected SpannableString addDrawableInText(int leftPadding, int rightPadding, int id, CharSequence text) {
        SpannableString ss = new SpannableString(text);
        try {
            Drawable drawable = ResourceUtils.getDrawable(id);
            // The drawable keeps its intrinsic width while its height is forced to
            // DRAWABLE_HEIGHT, so the image can be stretched or squeezed vertically.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), DRAWABLE_HEIGHT);
            ss.setSpan(new ImageSpan(drawable), leftPadding, rightPadding, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ss;
    }

    private static final class MyImageGetter implements Html.ImageGetter, Serializable {

        @Override
        public Drawable getDrawable(String source) {
            // An empty or null source gives null. Any other source gets the shared blue
            // ColorDrawable sized DRAWABLE_HEIGHT - 5 square, for example 31px when 18dp is 36px
            // at density 2.
            if (TextUtils.isEmpty(source)) {
                return null;
            }
            Drawable drawable = empty;
            drawable.setBounds(0, 0, DRAWABLE_HEIGHT - 5, DRAWABLE_HEIGHT - 5);
            return drawable;
        }
    }

    private static final class TopicsBlueSpan extends ClickableSpan implements Serializable {

        private String content;
        private int topicId;

        public TopicsBlueSpan(String content, int topicId) {
            this.content = content;
            this.topicId = topicId;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so neither the ClickableSpan link color nor an underline is
            // applied to the span's text.
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            TextUtils.isEmpty(content.replace("#", ""));
        }
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static String getTableName() {
        return TABLE_NAME;
    }

    public static class ShareData implements Serializable {
        public String title;
        public String content;
        public String img;
        public String link;
    }

    /**
     * Nested record with an id, a type, a score and the car it refers to.
     */
    public static class Koubei implements Serializable {

        public int kbid;
        public int type;
        public Car car;
        public float score;

        public static class Car implements Serializable {

            public int carId;
            public int serialId;
            public String serialName;
            public String carName;
            public boolean identified;
            public int masterId;
            public String masterName;

        }

    }
}

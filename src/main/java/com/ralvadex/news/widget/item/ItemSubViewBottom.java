/*
 * Builds a fixed-size bottom action bar for a news list item, with three text buttons placed right
 * to left: share against the right edge, agree to its left, and comment to the left of agree.
 * bind() stores the item, its position and the NewsItemWidget listener, then refreshes the agree
 * icon, selected state and both counts. onClick sends taps on the buttons, and on the bar itself,
 * to that listener. Taps do nothing until bind() has stored a non-null item and listener. The
 * optional title view from the four-argument bind() is turned grey after taps that open the item.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.funcanim.PraiseAnimator;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;
import com.ralvadex.news.widget.view.DimenUtils;

public class ItemSubViewBottom extends RelativeLayout implements View.OnClickListener {

    /**
     * Kept from the constructor and passed to listener calls and to PraiseAnimator.
     */
    private Context context;
    private News news;
    private int position;
    /**
     * Set only by bind(); while it is null, onClick returns without acting.
     */
    private NewsItemWidget actionListener;
    private TextView commentView;
    private TextView agreeView;
    private TextView shareView;
    private ImageView imageView;
    /**
     * Title view set by the four-argument bind(); it may stay null, so each use is null-checked.
     */
    private TextView targetView;

    public ItemSubViewBottom(Context context) {
        super(context);
        initViews(context);
    }

    public ItemSubViewBottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ItemSubViewBottom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * Every constructor calls this to build the children in code. The ids set with setId are what
     * the LEFT_OF rules below refer to, so the agree and comment positions depend on them.
     */
    private void initViews(Context context) {
        this.context = context;
        //布局
        shareView = new TextView(context);
        shareView.setOnClickListener(this);
        shareView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        shareView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        shareView.setText("分享");
        shareView.setGravity(Gravity.CENTER_VERTICAL);
        Drawable shareIcon = ResourceUtils.getDrawable(R.drawable.news_item_share);
        // setCompoundDrawables draws with the drawable's current bounds, unlike the
        // WithIntrinsicBounds variant. Without this setBounds call the icon would have empty
        // bounds and would not show.
        shareIcon.setBounds(0, 0, shareIcon.getMinimumWidth(), shareIcon.getMinimumHeight());
        shareView.setCompoundDrawables(shareIcon, null, null, null);
        shareView.setCompoundDrawablePadding(DimenUtils.dp2px(8));
        shareView.setId(R.id.news_item_bottom_share);
        RelativeLayout.LayoutParams shareParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        shareParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Agree sits directly left of share, so this leftMargin on share is the gap between those
        // two buttons.
        shareParam.leftMargin = DimenUtils.scaleSize(375, 46);
        shareParam.rightMargin = DimenUtils.scaleSize(375, 20);
        shareParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(shareView, shareParam);//第一

        agreeView = new TextView(context);
        agreeView.setOnClickListener(this);
        agreeView.setGravity(Gravity.CENTER_VERTICAL);
        agreeView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        agreeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Drawable agreeIcon = ResourceUtils.getDrawable(R.drawable.news_comment_ico_praise_black);
        agreeIcon.setBounds(0, 0, agreeIcon.getMinimumWidth(), agreeIcon.getMinimumHeight());
        agreeView.setCompoundDrawables(agreeIcon, null, null, null);
        agreeView.setCompoundDrawablePadding(DimenUtils.dp2px(8));
        agreeView.setId(R.id.news_item_bottom_agree);
        RelativeLayout.LayoutParams playCountParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //出现在 分享的左边
        playCountParam.addRule(RelativeLayout.LEFT_OF, R.id.news_item_bottom_share);
        playCountParam.leftMargin = DimenUtils.scaleSize(375, 46);
        playCountParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(agreeView, playCountParam);//第二

        commentView = new TextView(context);
        commentView.setOnClickListener(this);
        commentView.setGravity(Gravity.CENTER_VERTICAL);
        commentView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        commentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        Drawable playIcon = ResourceUtils.getDrawable(R.drawable.news_item_comment);
        playIcon.setBounds(0, 0, playIcon.getMinimumWidth(), playIcon.getMinimumHeight());
        commentView.setCompoundDrawables(playIcon, null, null, null);
        commentView.setCompoundDrawablePadding(DimenUtils.dp2px(8));
        commentView.setId(R.id.news_item_bottom_comment);
        RelativeLayout.LayoutParams commentParam = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //出现在 点赞左边
        commentParam.addRule(RelativeLayout.LEFT_OF, R.id.news_item_bottom_agree);
        commentParam.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(commentView, commentParam);//第三
        // Taps on the bar outside the three buttons reach the final else branch of onClick, which
        // opens the item with last argument 0.
        this.setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's measure specs are ignored. Width is always exactly the screen width and
        // height exactly DimenUtils.scaleSize(375f, 60), so layout parameters given by a parent
        // cannot resize this bar.
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(DimenUtils.scaleSize(375f, 60), MeasureSpec.EXACTLY));
    }

    @Override
    public void onClick(View v) {
        // Before bind() has stored both values, any tap is dropped.
        if (news == null || actionListener == null) {
            return;
        }
        // Comment taps open the item with last argument 1, while bar taps use 0. Both grey the
        // title.
        if (v == commentView) {
            actionListener.onItemClickDefault(context, position, news, null, 1);
            if (targetView != null) {
                targetView.setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
            }
            //点击赞
        } else if (v == agreeView) {
            // The animation plays only when supportStatus is 0, but trackNewsClick runs either
            // way. This view changes the icon and count only in bind(), not here.
            if (news.supportStatus == 0) {
                PraiseAnimator praiseAnimation = new PraiseAnimator(context);
                praiseAnimation.start(agreeView, 0, ResourceUtils.dp2px(6f));
            }
            actionListener.trackNewsClick(position, news);
            //分享
        } else if (v == shareView) {
            // Share taps call openNewsAlt and leave the title colour alone.
            actionListener.openNewsAlt(context, position, news);
        } else {
            actionListener.onItemClickDefault(context, position, news, null, 0);
            if (targetView != null) {
                targetView.setTextColor(DrawableUtils.getColor(R.color.news_color_A7A7A7));
            }
        }
    }


    /**
     * targetView is assigned after the delegate returns, so it is replaced even when item is null
     * and the delegate returned early.
     */
    public void bind(News item, int position, NewsItemWidget itemWidget, TextView titleView) {
        bind(item, position, itemWidget);
        targetView = titleView;
    }

    public void bind(News item, int position, NewsItemWidget itemWidget) {
        // A null item keeps the previous news, listener and position, so taps still act on the
        // earlier item.
        if (item == null) {
            return;
        }
        this.news = item;
        this.actionListener = itemWidget;
        this.position = position;
        Drawable agreeIcon;
        // Only status 1 gives the red icon and selected state; any other value gives the black
        // icon and clears selection.
        if (item.supportStatus == 1) {
            agreeIcon = ResourceUtils.getDrawable(R.drawable.news_comment_ico_praise_red);
            agreeView.setSelected(true);
        } else {
            agreeIcon = ResourceUtils.getDrawable(R.drawable.news_comment_ico_praise_black);
            agreeView.setSelected(false);
        }
        // Bounds must be set again on the newly fetched drawable, because setCompoundDrawables
        // uses them as they are.
        agreeIcon.setBounds(0, 0, agreeIcon.getMinimumWidth(), agreeIcon.getMinimumHeight());
        agreeView.setCompoundDrawables(agreeIcon, null, null, null);
        agreeView.setCompoundDrawablePadding(DimenUtils.dp2px(8));
        int count = item.supportCount;
        //如果小于零，赋值0
        count = count < 0 ? 0 : count;
        if (count != 0) {
            agreeView.setText(ResourceUtils.formatCount(count));
        } else {
            agreeView.setText("点赞");
        }
        int comment = item.commentCount;
        comment = comment < 0 ? 0 : comment;
        if (comment != 0) {
            commentView.setText(ResourceUtils.formatCount(comment));
        } else {
            commentView.setText("评论");
        }
    }

    /**
     * GONE removes agree from layout entirely, whereas INVISIBLE would keep its space.
     */
    public void setAgreeCountView(boolean agreeCountView) {
        agreeView.setVisibility(agreeCountView ? VISIBLE : GONE);
    }
}

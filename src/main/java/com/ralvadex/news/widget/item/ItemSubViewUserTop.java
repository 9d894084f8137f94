/*
 * Builds in code a fixed-height row showing an author's avatar and name on the left. On the right
 * it shows either a follow button or a review-status label, and it routes taps to a
 * NewsItemWidget. Each constructor calls init, which creates the four children and gives ids to
 * the ones that rules or onClick refer to. bind, or bindWithTitleView, which also keeps a title to
 * mark read, stores the news, position and listener that onClick later reads. A row must therefore
 * be bound before taps do anything.
 */
package com.ralvadex.news.widget.item;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;
import com.ralvadex.news.widget.view.CircleImageView;
import com.ralvadex.news.widget.view.DimenUtils;
import com.ralvadex.news.widget.view.FocusView;
import com.ralvadex.news.widget.view.MarkReadTextView;

public class ItemSubViewUserTop extends RelativeLayout implements View.OnClickListener {
    /**
     * Kept for onClick: profile opening receives it, and the login dialog requires it to be an
     * Activity.
     */
    private Context context;
    private CircleImageView avatarView;
    private TextView usernameView;
    private TextView auditView;
    private FocusView focusView;

    /**
     * news, listener and position are written together by bind and read by onClick; a null news or
     * user makes onClick ignore taps.
     */
    private News news;
    private NewsItemWidget listener;
    private int position;
    /**
     * Set only through bindWithTitleView; a plain bind leaves any earlier value in place, and a
     * row tap marks it read.
     */
    private MarkReadTextView titleView;

    public ItemSubViewUserTop(Context context) {
        super(context);
        init(context);
    }

    public ItemSubViewUserTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemSubViewUserTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first call measures with the parent's specs. The second overrides that result with
        // exactly the screen width and a scaled height, so the row ignores the size its parent
        // offers, and children are measured again against these exact sizes.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(ResourceUtils.getScreenWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(DimenUtils.scaleByWidth(375.0F, 40), MeasureSpec.EXACTLY));
    }

    private void init(Context context) {
        this.context = context;

        ViewGroup.LayoutParams params = null;
        RelativeLayout.LayoutParams rlp = null;

        avatarView = new CircleImageView(context);
        avatarView.setOnClickListener(this);
        // The id is needed because usernameView's RIGHT_OF rule refers to the avatar by it.
        avatarView.setId(R.id.news_item_top_userpic);
        avatarView.setOnClickListener(this);
        avatarView.setBorderWidth(1);
        avatarView.setBorderColor(ResourceUtils.getColor(R.color.news_color_EEEEEE));
        // The avatar is square and uses the same scaled size as the row height in onMeasure, so it
        // fills the row vertically.
        rlp = new RelativeLayout.LayoutParams(DimenUtils.scaleByWidth(375.0F, 40), DimenUtils.scaleByWidth(375.0F, 40));
        rlp.leftMargin = DimenUtils.scaleByWidth(375.0F, 20);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(avatarView, rlp);

        usernameView = new TextView(context);
        usernameView.setOnClickListener(this);
        usernameView.setId(R.id.news_item_top_username);
        usernameView.setTextColor(ResourceUtils.getColor(R.color.news_color_494949));
        usernameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.RIGHT_OF, R.id.news_item_top_userpic);
        rlp.leftMargin = DimenUtils.scaleByWidth(375.0F, 12);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(usernameView, rlp);

        // auditView and focusView both align to the parent's right edge with the same margin, so
        // they occupy the same spot; bind makes at most one of them visible.
        auditView = new TextView(context);
        auditView.setBackgroundResource(R.drawable.news_rectangle_corners_3377ff_3377ff_6);
        auditView.setTextColor(ResourceUtils.getColor(R.color.news_color_3377FF));
        auditView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        auditView.setGravity(Gravity.CENTER);
        rlp = new RelativeLayout.LayoutParams(DimenUtils.scaleSize(60), DimenUtils.scaleSize(30));
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.rightMargin = DimenUtils.scaleByWidth(375.0F, 20);
        addView(auditView, rlp);

        // Starts unfocused; bind later sets the real state from the user's followType.
        focusView = new FocusView(context, ResourceUtils.dip2px(68), ResourceUtils.dip2px(32), FocusView.State.STATE_UNFOCUS);
        focusView.setOnClickListener(this);
        focusView.setId(R.id.news_item_top_usernfocus);
        params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp = (RelativeLayout.LayoutParams) params;
        rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlp.addRule(RelativeLayout.CENTER_VERTICAL);
        rlp.rightMargin = DimenUtils.scaleByWidth(375.0F, 20);
        addView(focusView, rlp);

        // The row itself also reports to onClick, where it falls into the final else branch.
        setOnClickListener(this);
    }

    public View getFocusView() {
        return focusView;
    }

    /**
     * Runs bind first, then keeps titleView so a row tap can mark the title read.
     */
    public void bindWithTitleView(News news, int position, NewsItemWidget listener, MarkReadTextView titleView) {
        bind(news, position, listener);
        this.titleView = titleView;
    }

    /**
     * 绑定用户信息数据
     *
     * @param news     绑定数据
     * @param position 当前子项位置
     */
    public void bind(News news, int position, NewsItemWidget listener) {
        // With no user, a placeholder avatar and a fixed name are shown. The stored news, listener
        // and position are replaced as well, so clicks on this row do nothing.
        if (news == null || news.user == null) {
            this.news = news;
            this.listener = listener;
            this.position = position;
            ImageLoader.loadRounded("", avatarView, R.drawable.news_user_image);
            usernameView.setText("易车编辑");
            focusView.setVisibility(GONE);
            auditView.setVisibility(GONE);
            return;
        }
        this.news = news;
        this.listener = listener;
        this.position = position;

        ImageLoader.loadCircle(CommonUtils.fixImageUrl(news.user.avatarpath), avatarView);
        avatarView.setIndentifySmall(news.user);
        usernameView.setText(news.user.showname);

        // Item type 1002 hides the follow button and shows the label only when auditStatus is 1.
        // All other types hide the label and may show the follow button instead.
        if (this.listener.getItemType() == 1002) {
            focusView.setVisibility(GONE);
            if (news.auditStatus == 1) {
                auditView.setVisibility(VISIBLE);
                auditView.setText("审核中");
            } else {
                auditView.setVisibility(GONE);
            }
        } else {
            auditView.setVisibility(GONE);

            // The follow button is hidden when the author's uid equals the signed-in user's id, so
            // a user never gets it on their own items.
            if (UserSession.getInstance().getUserId() == news.user.uid) {
                focusView.setVisibility(GONE);
            } else {
                focusView.setVisibility(VISIBLE);
                focusView.updateState(toFocusState(news.user.followType), news);
            }
        }
    }

    /**
     * Maps followType to a button state. 5 gives STATE_ING_FOCUSED, 0 gives STATE_UNFOCUS, and
     * every other value, for example 1, gives STATE_FOCUSED.
     */
    private FocusView.State toFocusState(int followType) {
        if (followType == 5) {
            return FocusView.State.STATE_ING_FOCUSED;
        }
        return followType == 0 ? FocusView.State.STATE_UNFOCUS : FocusView.State.STATE_FOCUSED;
    }

    @Override
    public void onClick(View view) {
        // Covers a row that was never bound and the no-user case set up by bind.
        if (listener == null || news == null || news.user == null) {
            return;
        }

        if (view == focusView) {
            if (!UserSession.getInstance().isLogin()) {
                // If the view was built with a non-Activity context the cast throws; the exception
                // is only printed, so the tap has no effect.
                try {
                    // 需要activity的context
                    NewsNavigator.showLoginDialog((Activity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Only a user not yet followed (followType 0) switches the button to
                // STATE_FOCUSING first. followUser is called for every followType, not only 0.
                if (news.user.followType == 0) {
                    focusView.setState(FocusView.State.STATE_FOCUSING);
                }

                listener.followUser(position, news);
            }
        } else if (view == usernameView) {
            // Name and avatar taps make the same profile call.
            listener.openUserProfile(context, position, news);
        } else if (view == avatarView) {
            listener.openUserProfile(context, position, news);
        } else {
            // The only other view that registers this listener is the row itself. The tap is
            // reported as a default item click with no image view and 0, and then the title, if
            // one was given, is marked read.
            listener.onItemClickDefault(context, position, news, null, 0);
            if (titleView != null) {
                titleView.markRead();
            }
        }
    }
}

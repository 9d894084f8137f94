/*
 * Inflates its layout into itself, keeps the five tap targets and passes each tap to the one
 * listener. The setShow setters return the bar so that they can be chained. The bar keeps the last
 * praise count it showed, and setPraiseIcon moves that number, so setPraiseCount should get the
 * server's count before any tap toggles the praise.
 */
package com.ralvadex.libcommon.commentsystem.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.component.R;
import com.ralvadex.libcommon.commentsystem.util.CommentUtil;

/**
 * The bar under a commented page: the input hint, then comment count, collect, praise and share.
 * Taps go to the OnBottomIconListener.
 */
public class CommentBottomNavigation extends LinearLayout implements View.OnClickListener {

    private TextView mInputTv;
    private View mCommentLayout;
    private TextView mCommentCountTv;
    private ImageView mCollectIv;
    private View mPraiseLayout;
    private ImageView mCommentPraiseIv;
    private TextView mPraiseCountTv;
    private ImageView mShareIv;
    /**
     * The praise count now shown, never below 0, because setPraiseCount clamps it; setPraiseIcon
     * counts on from this value.
     */
    private int mPraiseCount;
    private OnBottomIconListener mListener;

    public CommentBottomNavigation(Context context) {
        this(context, null);
    }

    public CommentBottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // With attachToRoot true the inflated views become children of this bar, so this must run
        // before the findViewById calls below or they would find nothing.
        LayoutInflater.from(context).inflate(R.layout.component_comment_bottom_navigation, this, true);
        mInputTv = (TextView) findViewById(R.id.comment_bottom_input_tv);
        mCommentLayout = findViewById(R.id.comment_bottom_comment_layout);
        mCommentCountTv = (TextView) findViewById(R.id.comment_bottom_comment_count_tv);
        mCollectIv = (ImageView) findViewById(R.id.comment_bottom_collect_iv);
        mPraiseLayout = findViewById(R.id.comment_bottom_praise_layout);
        mCommentPraiseIv = (ImageView) findViewById(R.id.comment_bottom_praise_iv);
        mPraiseCountTv = (TextView) findViewById(R.id.comment_bottom_praise_count_tv);
        mShareIv = (ImageView) findViewById(R.id.comment_bottom_share_iv);
        // All five views share this one listener; onClick tells them apart by comparing the tapped
        // view with each field.
        mInputTv.setOnClickListener(this);
        mCommentLayout.setOnClickListener(this);
        mCollectIv.setOnClickListener(this);
        mPraiseLayout.setOnClickListener(this);
        mShareIv.setOnClickListener(this);
    }

    public void setOnBottomIconListener(OnBottomIconListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // A tap that comes before setOnBottomIconListener is dropped, not queued.
        if (mListener == null) {
            return;
        }
        if (v == mInputTv) {
            mListener.onCommentClick();
        } else if (v == mCommentLayout) {
            mListener.onCommentContentClick();
        } else if (v == mCollectIv) {
            mListener.onCommentCollectClick();
        } else if (v == mPraiseLayout) {
            mListener.onCommentPraiseClick();
        } else if (v == mShareIv) {
            mListener.onCommentShareClick();
        }
    }

    /**
     * Each setShow method returns this, e.g. setShowContent(false).setShowShare(true); GONE also
     * frees the hidden view's space in the row.
     */
    public CommentBottomNavigation setShowContent(boolean show) {
        mCommentLayout.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public CommentBottomNavigation setShowCollect(boolean show) {
        mCollectIv.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public CommentBottomNavigation setShowPraise(boolean show) {
        mPraiseLayout.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public CommentBottomNavigation setShowShare(boolean show) {
        mShareIv.setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    /**
     * The count beside the comment icon; hidden while there are no comments.
     */
    public void setCommentCount(int count) {
        // A count of 0 or below hides the label, but the text is still set, so it is ready if a
        // later count shows it again.
        mCommentCountTv.setVisibility(count > 0 ? VISIBLE : GONE);
        mCommentCountTv.setText(CommentUtil.getCommentCount(count));
    }

    /**
     * With no comments yet the hint invites the first one.
     */
    public void setCommentHint(int count) {
        mInputTv.setText(count > 0 ? "写评论..." : "快来抢沙发吧~");
    }

    public void setPraiseCount(int count) {
        // Clamping keeps a take-back at 0 from showing a negative number: a count of -1 becomes 0.
        mPraiseCount = Math.max(count, 0);
        mPraiseCountTv.setText(CommentUtil.convertPraiseNumber(mPraiseCount));
    }

    public void initPraiseIconState(boolean praised) {
        mCommentPraiseIv.setImageResource(praised ? R.drawable.component_common_praise_pressed : R.drawable.component_common_praise_unpress);
    }

    /**
     * A praise given or taken back by a tap: the icon follows and the count moves by one.
     */
    public void setPraiseIcon(boolean praised) {
        initPraiseIconState(praised);
        // The step comes from the argument alone, not from the icon's old state: with 5 shown,
        // true gives 6 and false gives 4, and two true calls in a row give 7.
        setPraiseCount(mPraiseCount + (praised ? 1 : -1));
    }

    public void setCollectIconState(boolean collected) {
        mCollectIv.setImageResource(collected ? R.drawable.component_comment_collect_pressed : R.drawable.component_comment_collect_normal);
    }

    public void setBlackStyle(boolean black) {
        // The black style uses lighter text and a translucent input background, and the non-black
        // style darker text on a light grey one; both apply the same text colour to the input hint
        // and to the two counts.
        int textColor = ContextCompat.getColor(getContext(), black ? R.color.component_c_cccccc : R.color.component_c_646464);
        mInputTv.setTextColor(textColor);
        mCommentCountTv.setTextColor(textColor);
        mPraiseCountTv.setTextColor(textColor);
        mInputTv.setBackgroundResource(black ? R.drawable.component_shape_c_33646464_round_100 : R.drawable.component_shape_c_f5f5f5_round_100);
    }

    /**
     * Returns the praise icon view itself; images set on it directly are not tracked by this bar,
     * and the next initPraiseIconState call replaces them.
     */
    public ImageView getmCommentPraiseIv() {
        return mCommentPraiseIv;
    }

    public interface OnBottomIconListener {
        void onCommentClick();

        void onCommentContentClick();

        void onCommentCollectClick();

        void onCommentPraiseClick();

        void onCommentShareClick();
    }
}

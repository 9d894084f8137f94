/*
 * Implements a follow button built in code from three centered children stacked in one
 * FrameLayout: a label with a plus icon, a loading spinner and a finished icon. setState draws one
 * of four states in one of four styles chosen by type, while updateState always draws the blue
 * style. At the end of its animation, updateState also marks the given News author as followed.
 * Each state toggles which child is visible. In most styles the followed state hides the whole
 * view, while the gray style instead shows the finished icon. The animation state hides the view
 * after 1000 ms through NewsBundle.mMsgHandler, and only the white-press and default styles post
 * the shared hideRunnable that their not-followed branch removes.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.model.News;

public class FocusView extends FrameLayout {
    /**
     * Every drawing method treats any state other than the three it tests by name as
     * STATE_FOCUSING, showing the spinner.
     */
    public enum State {
        STATE_UNFOCUS,
        STATE_FOCUSING,
        STATE_FOCUSED,
        STATE_ING_FOCUSED
    }

    /**
     * Only 2, 3 and 4 pick their own branch in setState; TYPE_BLUE, 0 and any other value take the
     * default branch.
     */
    public final static int TYPE_BLUE = 1;
    public final static int TYPE_GRAY = 2;
    public final static int TYPE_TRANSPARENT = 3;
    public final static int TYPE_WHITE_PRESS = 4;
    private int type;
    /**
     * A color resource id, resolved with ResourceUtils.getColor only when the default style or
     * updateState draws the not-followed label.
     */
    private int textColor = R.color.news_color_3377FF;
    private int grayColor = R.color.news_color_B7B7B7;
    /**
     * Used as the not-followed label in every style; setUnfollowText changes it for the next draw
     * only, without redrawing.
     */
    private String unfollowText = " 关注";
    /**
     * Written onto the finished icon in the followed state of the gray and transparent styles, and
     * only when source is SOURCE_FOLLOW_LIST; otherwise the icon's text is emptied.
     */
    private String followedText = "已关注";

    public final static int SOURCE_FOLLOW_LIST = 1001;
    private int source;
    /**
     * Field initializers run before the constructor bodies, so the three shorter constructors pass
     * STATE_UNFOCUS to init.
     */
    public FocusView.State currentState = FocusView.State.STATE_UNFOCUS;//初始化状态

    /**
     * Both Android constants are negative, so a size given as either of them leaves measuring to
     * FrameLayout.
     */
    public final static int WRAP_CONTENT = LayoutParams.WRAP_CONTENT;
    public final static int MATCH_PARENT = LayoutParams.MATCH_PARENT;
    /**
     * Fixed size in pixels from the constructor. onMeasure applies it whenever both values are
     * positive.
     */
    private int width = WRAP_CONTENT;
    private int height = WRAP_CONTENT;

    private Context context;
    private TextView textView;
    private TextView followIcon;
    private ProgressBar progressBar;
    /**
     * A single instance, so setState can remove a pending hide by identity.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            FocusView.this.setVisibility(View.GONE);
        }
    };

    public FocusView(@NonNull Context context) {
        super(context);
        // init never calls setState, so the children stay INVISIBLE and no background is set until
        // setState, setType or updateState runs.
        init( context, WRAP_CONTENT, WRAP_CONTENT, currentState);
    }

    /**
     * width and height are in pixels and also size the spinner, which is DimenUtils.scaleSize(8) smaller
     * in each dimension.
     */
    public FocusView(@NonNull Context context, int width, int height, FocusView.State initState) {
        super(context);
        init( context, width, height, initState);
    }

    public FocusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init( context, WRAP_CONTENT, WRAP_CONTENT, currentState);
    }

    public FocusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init( context, WRAP_CONTENT, WRAP_CONTENT, currentState);
    }

    public void setSource(int source) {
        this.source = source;
    }


    public void setType(int type) {
        this.type = type;
        // Redraws at once with the current state, so a style change made after the first draw is
        // visible immediately.
        setState(currentState);
    }


    private void init(Context context, int width, int height, FocusView.State initState) {
        this.context = context;
        this.width = width;
        this.height = height;
        this.currentState = initState;

        // Children are added in this order, so followIcon is drawn on top of the spinner and the
        // label when several are visible.
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(View.INVISIBLE);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER;
        addView(textView, textParams);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawable(R.drawable.news_ico_jiazai_loading));
        progressBar.setVisibility(View.INVISIBLE);
        // Example: a 100 px wide button, with DimenUtils.scaleSize(8) returning 16, gets an 84 px wide
        // spinner.
        LayoutParams progressParams = new LayoutParams(width - DimenUtils.scaleSize(8), height - DimenUtils.scaleSize(8));
        progressParams.gravity = Gravity.CENTER;
        addView(progressBar, progressParams);

        followIcon = new TextView(getContext());
        followIcon.setBackgroundResource(R.drawable.news_guanzhu_ico_finsh);
        followIcon.setVisibility(View.INVISIBLE);
        // The finished icon has a fixed size, independent of the button size passed to the
        // constructor.
        LayoutParams followIconParams = new LayoutParams(DimenUtils.scaleSize(20), DimenUtils.scaleSize(20));
        followIconParams.gravity = Gravity.CENTER;
        addView(followIcon, followIconParams);

        // Set last so the default style holds until setType; nothing has been drawn yet, so no
        // redraw is needed.
        type = TYPE_BLUE;
    }

    /**
     * The builder-style setters return this for chaining. None of them redraws, so call them
     * before the state is set or set the state again afterwards.
     */
    public FocusView setUnfollowText(String text) {
        unfollowText = text;
        return this;
    }

    public FocusView setTextSize(int size) {
        // The size is in raw pixels, unlike the 14 sp that init sets.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
        return this;
    }

    public FocusView setIconSize(int widthAndHeight) {
        // The spinner's params are changed in place without setLayoutParams, so the new square
        // size applies at the next layout pass; the label and icon keep their sizes.
        LayoutParams params = (LayoutParams) progressBar.getLayoutParams();
        params.height = widthAndHeight;
        params.width = widthAndHeight;
        return this;
    }

    public FocusView setLoadingIcon(int drawableRes) {
        // In the white-press style setState replaces this drawable on every call, so this choice
        // lasts only in the other styles.
        progressBar.setIndeterminateDrawable(ResourceUtils.getDrawable(drawableRes));
        return this;
    }

    public FocusView setLabel(String followLabel) {
        return this;
    }


    /**
     * 设置状态
     */
    public void updateState( State state,News news) {
        // Ignores type and always draws the default blue style; it neither posts nor removes
        // hideRunnable.
        currentState = state;
        if (state == State.STATE_UNFOCUS) {//未关注
            setVisibility(VISIBLE);
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16));
            textView.setTextColor(ResourceUtils.getColor(textColor));
            Drawable plusDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
            plusDrawable.setBounds(0, 0, plusDrawable.getMinimumWidth(), plusDrawable.getMinimumHeight());
            textView.setCompoundDrawables(plusDrawable, null, null, null);
            textView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            followIcon.setVisibility(View.INVISIBLE);
            textView.setText(unfollowText);
        } else if (state == State.STATE_FOCUSED) {//已经关注
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            followIcon.setVisibility(View.INVISIBLE);
            setVisibility(View.GONE);
        } else if (state == State.STATE_ING_FOCUSED) {//关注动画
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            followIcon.setVisibility(View.VISIBLE);
            // news is read only inside this delayed task. It sets the author's followType to 1
            // when the view hides 1000 ms later, and no other state uses news.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FocusView.this.setVisibility(View.GONE);
                    news.user.followType = 1;
                }
            }, 1000);
        } else {
            // FOCUSING keeps the blue-outlined background of the not-followed state behind the
            // spinner.
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16));
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            followIcon.setVisibility(View.INVISIBLE);
        }
    }

    public void setState(State state) {
        currentState = state;
        // In the gray style the followed state leaves the view visible with the finished icon, so
        // the button doubles as a followed badge.
        if (type == TYPE_GRAY) {
            if (state == State.STATE_UNFOCUS) {//未关注
                setVisibility(VISIBLE);
                followIcon.setVisibility(View.INVISIBLE);
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_494949));
                textView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
                Drawable plusDrawable = context.getResources().getDrawable(R.drawable.news_btn_guanzhu_add_white);
                plusDrawable.setBounds(0, 0, plusDrawable.getMinimumWidth(), plusDrawable.getMinimumHeight());
                textView.setCompoundDrawables(plusDrawable, null, null, null);
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                textView.setText(unfollowText);
            } else if (state == State.STATE_FOCUSED) {//已经关注
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                followIcon.setVisibility(View.VISIBLE);
                if (source == SOURCE_FOLLOW_LIST) {
                    followIcon.setText(followedText);
                } else {
                    followIcon.setText("");
                }
            } else if (state == State.STATE_ING_FOCUSED) {//关注动画
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                followIcon.setVisibility(View.VISIBLE);
                NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FocusView.this.setVisibility(View.GONE);
                    }
                }, 1000);
                // Made visible right after the hide is posted, so the icon shows even if the view
                // was hidden; the posted task hides it again 1000 ms later.
                setVisibility(View.VISIBLE);
            } else {
                // FOCUSING switches to a white background instead of the gray one.
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_focus_ffffff_ffffff));
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                followIcon.setVisibility(View.INVISIBLE);
            }
        }  else if (type == TYPE_TRANSPARENT) {
            applyLightState(state);
        } else if (type == TYPE_WHITE_PRESS) {
            // Applied before the state branches on every call, so this style always uses the white
            // finished icon and white spinner.
            followIcon.setBackgroundResource(R.drawable.news_guanzhu_ico_white_press);
            progressBar.setIndeterminateDrawable(ResourceUtils.getDrawable(R.drawable.news_focus_button_action_process_white));
            if (state == State.STATE_UNFOCUS) {
                setVisibility(VISIBLE);
                // Cancels a pending hide, so a reset to not-followed within 1000 ms of the
                // animation stays visible.
                NewsBundle.mMsgHandler.removeCallbacks(hideRunnable);
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16));
                textView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
                Drawable plusDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
                plusDrawable.setBounds(0, 0, plusDrawable.getMinimumWidth(), plusDrawable.getMinimumHeight());
                textView.setCompoundDrawables(plusDrawable, null, null, null);
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                textView.setText(unfollowText);
                followIcon.setVisibility(View.INVISIBLE);
            } else if (state == State.STATE_FOCUSED) {//已经关注
                // An already hidden view is left untouched; otherwise the children are cleared
                // before the view is hidden.
                if (getVisibility() == View.GONE) {
                    return;
                }
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                followIcon.setVisibility(View.INVISIBLE);
                setVisibility(View.GONE);
            } else if (state == State.STATE_ING_FOCUSED) {//关注动画
                // A hidden view plays no animation and schedules no hide.
                if (getVisibility() == View.GONE) {
                    return;
                }
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                followIcon.setVisibility(View.VISIBLE);
                // Posting the shared runnable lets the not-followed branch cancel it later.
                NewsBundle.mMsgHandler.postDelayed(hideRunnable, 1000);
            } else {
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16));
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                followIcon.setVisibility(View.INVISIBLE);
            }
        } else {
            // Same flow as the white-press style, but with blue-on-white drawables and the
            // configurable textColor.
            if (state == State.STATE_UNFOCUS) {//未关注
                setVisibility(VISIBLE);
                NewsBundle.mMsgHandler.removeCallbacks(hideRunnable);
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16));
                textView.setTextColor(ResourceUtils.getColor(textColor));
                Drawable plusDrawable = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
                plusDrawable.setBounds(0, 0, plusDrawable.getMinimumWidth(), plusDrawable.getMinimumHeight());
                textView.setCompoundDrawables(plusDrawable, null, null, null);
                textView.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                textView.setText(unfollowText);
                followIcon.setVisibility(View.INVISIBLE);
            } else if (state == State.STATE_FOCUSED) {//已经关注
                if (getVisibility() == View.GONE) {
                    return;
                }
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                followIcon.setVisibility(View.INVISIBLE);
                setVisibility(View.GONE);
            } else if (state == State.STATE_ING_FOCUSED) {//关注动画
                if (getVisibility() == View.GONE) {
                    return;
                }
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.INVISIBLE);
                followIcon.setVisibility(View.VISIBLE);
                NewsBundle.mMsgHandler.postDelayed(hideRunnable, 1000);
            } else {
                setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_focus_ffffff_ffffff));
                textView.setVisibility(View.INVISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                followIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The transparent style. Its backgrounds use the same outlined drawable in the not-followed,
     * followed and FOCUSING states, and it never touches hideRunnable.
     */
    private void applyLightState(State state) {
        if (state == State.STATE_UNFOCUS) {//未关注
            setVisibility(VISIBLE);
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_transparent));
            textView.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
            Drawable plusDrawable = context.getResources().getDrawable(R.drawable.news_btn_guanzhu_add_white);
            plusDrawable.setBounds(0, 0, plusDrawable.getMinimumWidth(), plusDrawable.getMinimumHeight());
            textView.setCompoundDrawables(plusDrawable, null, null, null);
            textView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            // GONE rather than INVISIBLE, unlike the other styles, so the icon takes no room in
            // the layout.
            followIcon.setVisibility(View.GONE);
            textView.setText(unfollowText);
        } else if (state == State.STATE_FOCUSED) {//已经关注
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_transparent));
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            followIcon.setVisibility(View.VISIBLE);
            if (source == SOURCE_FOLLOW_LIST) {
                followIcon.setText(followedText);
            } else {
                followIcon.setText("");
            }
            // The icon and its text are prepared, but the whole view ends hidden, so they appear
            // only if the view is shown again without a new state.
            setVisibility(View.GONE);
        } else if (state == State.STATE_ING_FOCUSED) {//关注动画
            if (getVisibility() == View.GONE) {
                return;
            }
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            followIcon.setVisibility(View.VISIBLE);
            // A fresh Runnable is posted here, so no branch in this class can remove it before it
            // hides the view.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FocusView.this.setVisibility(View.GONE);
                }
            }, 1000);
        } else {
            setBackgroundDrawable(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_494949_transparent));
            textView.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
            followIcon.setVisibility(View.INVISIBLE);
        }
    }

    public State getCurrentState() {
        return currentState;
    }

    public void reset() {
    }
    /**
     * When both sizes are positive they replace the measured size outright, ignoring the parent's
     * measure specs.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still runs, so the children are measured against the parent's specs; only this
        // view's own size is replaced. Example: new FocusView(ctx, 120, 48, state) measures 120×48
        // px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if(height>0&&width>0) {
            setMeasuredDimension(width, height);
        }
    }
}

/*
 * Draws a follow button as a FrameLayout holding a centred label and a 20 dp status icon, plus a
 * progress spinner made on demand. Every visual change goes through setState. It first resolves a
 * colour, background, label icon, spinner drawable and done icon from type, then shows or hides
 * the children for the requested State. setType and init both end by calling setState, so a type
 * change repaints the current state at once. The one deferred effect is an auto-hide Runnable
 * posted to NewsBundle.mMsgHandler, and each setState cancels it before doing anything else.
 */
package com.ralvadex.news.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;

public class FocusButton extends FrameLayout {
    
    /**
     * Style codes read by setState; any other value falls through to the last branch, which builds
     * the same look as TYPE_WHITE.
     */
    public static final int TYPE_WHITE = 2;
    public static final int TYPE_BLUE = 3;
    
    private Context context;
    private ProgressBar progressBar;
    private TextView textView;
    private TextView stateIcon;
    private int type;
    /**
     * Handle to the delayed hide posted in STATE_END_FOCUSED, kept so the next setState can remove
     * it; null when no hide is pending.
     */
    private Runnable hideRunnable;

    /**
     * Public, and written by setState before any branch runs, so it holds the requested state even
     * when STATE_END_FOCUSED returns early.
     */
    public State state = State.STATE_NON_FOCUS;

    public FocusButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FocusButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Replays the current state with the new style; in STATE_FOCUSING this also replaces the
     * spinner with one using the new type's drawable.
     */
    public void setType(int type) {
        this.type = type;
        setState(state);
    }

    public State getCurrentState(){
        return state;
    }

    /**
     * The children must exist before the closing setState call, which touches textView and
     * stateIcon; progressBar stays null until STATE_FOCUSING, hence the null checks in setState.
     */
    private void init(Context context) {
        this.context = context;
        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER);
        textView.setVisibility(INVISIBLE);
        LayoutParams pl = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        pl.gravity = Gravity.CENTER;
        addView(textView, pl);

        stateIcon = new TextView(getContext());
        stateIcon.setVisibility(INVISIBLE);
        LayoutParams lp = new LayoutParams(
                ResourceUtils.dp(20),
                ResourceUtils.dp(20));
        lp.gravity = Gravity.CENTER;
        addView(stateIcon, lp);

        type = TYPE_WHITE;
        setState(State.STATE_NON_FOCUS);

    }

    public void setState(State state){

        this.state = state;
        // Cancelling first means a hide scheduled by an earlier STATE_END_FOCUSED cannot blank a
        // button that has since been set to another state.
        if (hideRunnable != null) {
            NewsBundle.mMsgHandler.removeCallbacks(hideRunnable);
            hideRunnable = null;
        }

        int textColor;
        Drawable bg;
        Drawable icon;
        Drawable actionDrawable;
        int focusedDrawable;

        // bg is used by three states, textColor and icon only by the not-followed and followed
        // states, actionDrawable by the spinner and focusedDrawable by the done icon.
        if(type == TYPE_WHITE) {
            textColor = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            bg = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            icon = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
            actionDrawable = DrawableUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            focusedDrawable = R.drawable.news_guanzhu_ico_white_press;
        }
        else if(type == TYPE_BLUE){
            textColor = ResourceUtils.getColor(R.color.news_color_3377FF);
            bg = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_ffffff_16);
            icon = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_add);
            actionDrawable = DrawableUtils.getDrawable(R.drawable.news_focus_button_action_process_blue);
            focusedDrawable = R.drawable.news_guanzhu_ico_finsh;
        }
        else {
            textColor = ResourceUtils.getColor(R.color.news_comm_color_FFFFFF);
            bg = ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_3377ff_3377ff_16);
            icon = context.getResources().getDrawable(R.drawable.news_guanzhu_ico_white);
            actionDrawable = DrawableUtils.getDrawable(R.drawable.news_focus_button_action_process_white);
            focusedDrawable = R.drawable.news_guanzhu_ico_white_press;
        }

        if(state == State.STATE_NON_FOCUS){

            setVisibility(VISIBLE);//设置为未关注状态

            setBackgroundDrawable(bg); //设置控件背景
            textView.setTextColor(textColor); //设置文字颜色

            // Compound drawables are drawn only once bounds are set, so the icon is sized to its
            // own minimum width and height before going left of the text.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            textView.setCompoundDrawables(icon, null, null, null);
            textView.setVisibility(VISIBLE);
            if (progressBar != null)
                progressBar.setVisibility(INVISIBLE);
            stateIcon.setVisibility(GONE);
            textView.setText(" 关注");
        }
        else if(state == State.STATE_FOCUSED){

            // The button itself goes GONE, while its children are still reset below to the
            // not-followed look.
            setVisibility(GONE);  //设置为已关注状态控件隐藏

            setBackgroundDrawable(bg); //设置控件背景
            textView.setTextColor(textColor);

            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            textView.setCompoundDrawables(icon, null, null, null);
            textView.setVisibility(VISIBLE);
            if (progressBar != null)
                progressBar.setVisibility(INVISIBLE);
            stateIcon.setVisibility(GONE);
            textView.setText(" 关注");

        }
        else if(state == State.STATE_END_FOCUSED){

            // A hidden button, for example one put in STATE_FOCUSED, skips the done icon and the
            // delayed hide; the state field is already updated and any old hide was cancelled
            // above.
            if(getVisibility() == GONE){
                return;
            }

            textView.setVisibility(INVISIBLE);
            if (progressBar != null)
                progressBar.setVisibility(INVISIBLE);

            stateIcon.setBackgroundResource(focusedDrawable);
            stateIcon.setVisibility(VISIBLE);

            // The done icon shows for 1000 ms, then the whole button is hidden. A state set within
            // that second cancels the pending hide.
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE); ;
                }
            };
            NewsBundle.mMsgHandler.postDelayed(hideRunnable, 1000);

        }
        else  {

            setBackgroundDrawable(bg);
            textView.setVisibility(INVISIBLE);
            // Dropping the previous spinner before adding a new one keeps at most one spinner
            // child, even when this state is set repeatedly or replayed by setType.
            removeView(progressBar);
            progressBar = new ProgressBar(getContext());
            progressBar.setIndeterminateDrawable(actionDrawable);
            progressBar.setVisibility(INVISIBLE);
            LayoutParams pl = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            int margin = ResourceUtils.dpToPx(4);
            pl.setMargins(margin, margin, margin, margin);
            pl.gravity = Gravity.CENTER;
            addView(progressBar, pl);
            progressBar.setVisibility(VISIBLE);
            stateIcon.setVisibility(INVISIBLE);
        }


    }

    /**
     * STATE_NON_FOCUS and STATE_FOCUSED repaint the label; STATE_FOCUSING shows the spinner;
     * STATE_END_FOCUSED shows the done icon, then hides the button.
     */
    public enum State{
        STATE_NON_FOCUS,
        STATE_FOCUSED,
        STATE_FOCUSING,
        STATE_END_FOCUSED
    }
}

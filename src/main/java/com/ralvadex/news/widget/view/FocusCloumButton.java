/*
 * Lets the user subscribe to or unsubscribe from the program named by programInfo, drawing its
 * states much like a follow button. A click in STATE_NON_FOCUS or STATE_FOCUSED logs an analytics
 * click when refType is set and clears clickable. It then makes the user log in if needed and runs
 * subscribe or unsubscribe; clicks in the other two states do nothing. subscribe shows the spinner
 * and sends the request through RxHttp, while unsubscribe first asks for confirmation in a dialog.
 * Both restore the earlier state and re-enable clicks on failure; on success they post a
 * FocusProgramEvent on EventBus with programInfo, the new subscribed flag and position.
 */
package com.ralvadex.news.widget.view;

import presenter2.NewsRequests;
import presenter2.Consumer;
import presenter2.ResponseCallback;
import presenter2.CallbackDefaults;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.DrawableUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;
import com.ralvadex.news.NewsBundle;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.event.FocusEvent;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.untils.UserSession;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class FocusCloumButton extends FrameLayout implements View.OnClickListener{
    
    /**
     * Style codes for setState's colours; any other value gets the same look as TYPE_WHITE. In
     * STATE_FOCUSED the style is ignored and from decides the look instead.
     */
    public static final int TYPE_WHITE = 2;
    public static final int TYPE_BLUE = 3;
    
    private Context context;
    private TextView textView;
    private TextView stateIcon;
    private int type;
    /**
     * Analytics reference type; when StringUtils.isEmpty(refType) is true, onClick sends no click
     * event.
     */
    private String refType;
    //请求或登录进行中时为false，防止重复点击
    private boolean clickable;
    /**
     * Public, and written by setState before any branch, so it tracks the last requested state
     * even if STATE_END_FOCUSED returns early.
     */
    public  State state = State.STATE_NON_FOCUS;
    /**
     * Program key: argument of subscribeProgram and cancelProgram, first value of each
     * FocusProgramEvent and refid of the analytics clicks.
     */
    private String programInfo;

    /**
     * Compared with from only in STATE_FOCUSED; from starts at 0, so the card colours appear only
     * after setFrom(FROM_CARD).
     */
    public static final int FROM_CARD = 1;
    private int from;

    private ProgressBar progressBar;
    /**
     * Passed through unchanged as the last argument of each FocusProgramEvent.
     */
    private int position;
    
    public static final int TYPE_DEFAULT = 1;

    public FocusCloumButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public FocusCloumButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FocusCloumButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Replays the current state so the new style shows at once.
     */
    public void setType(int type) {
        this.type = type;
        setState(state);
    }
    
    public void setReftype(String refType){
        this.refType = refType;
    }
    
    public void setFrom(int from){
        this.from = from;
    }

    public void setProgramInfo(String programInfo){
        this.programInfo = programInfo;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public State getCurrentState(){
        return state;
    }

    /**
     * Builds the label and the 20 dp icon before the first setState, which needs them, and
     * registers this view as its own click listener last; progressBar stays null until
     * STATE_FOCUSING.
     */
    private void init(Context context) {
        this.context = context;
        clickable = true;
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
        setOnClickListener(this);

    }

    public void setState(State state){
        this.state = state;
        int textColor;
        Drawable bg;
        Drawable icon;
        Drawable actionDrawable;
        int focusedDrawable;

        // The not-subscribed state uses bg, textColor and icon; the spinner uses bg and
        // actionDrawable; the done icon uses focusedDrawable; STATE_FOCUSED uses none of them.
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

            // Bounds must be set for setCompoundDrawables to draw the icon, so it is sized to its
            // own minimum dimensions.
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            textView.setCompoundDrawables(icon, null, null, null);
            textView.setVisibility(VISIBLE);
            if (progressBar != null)
                progressBar.setVisibility(INVISIBLE);
            stateIcon.setVisibility(GONE);
            textView.setText(" 订阅");
        }
        else if(state == State.STATE_FOCUSED){
            
            // from == FROM_CARD gives the darker card look; every other from value gets the light
            // grey look.
            if(from == FROM_CARD){
                setBackground(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_cc646464_cc646464_16));
                textView.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
            }
            else {
               textView.setTextColor(ResourceUtils.getColor(R.color.news_color_CCCCCC));
                setBackground(ResourceUtils.getDrawable(R.drawable.news_rectangle_corners_f8f8f8f8_f8f8f8f8_16));
        }
            
            textView.setVisibility(VISIBLE);

            // Clearing the compound drawables removes the add icon left over from the
            // not-subscribed look.
            textView.setCompoundDrawables(null, null, null, null);
            textView.setText("已订阅");
            stateIcon.setVisibility(INVISIBLE);
            if (progressBar != null)
                progressBar.setVisibility(INVISIBLE);
        }
        else if(state == State.STATE_END_FOCUSED){

            // A hidden button skips the done icon and the delayed hide; the state field was
            // already stored above.
            if(getVisibility() == GONE){
                return;
            }

            textView.setVisibility(INVISIBLE);
            if (progressBar != null)
                progressBar.setVisibility(INVISIBLE);

            stateIcon.setBackgroundResource(focusedDrawable);
            stateIcon.setVisibility(VISIBLE);

            // The Runnable is not stored, so no later setState removes it: 1000 ms after this call
            // the button goes GONE whatever state it is in by then.
            NewsBundle.mMsgHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE); ;
                }
            }, 1000);

        }
        else  {

            setBackgroundDrawable(bg);
            textView.setVisibility(INVISIBLE);
            // Removing the previous spinner before adding a fresh one keeps at most one spinner
            // child when this state is entered again.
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
     * Called only from onClick paths, which have already cleared clickable; each callback below
     * sets it back to true.
     */
    private void subscribe(NewsRequests presenter){
        if(presenter == null){
            return;
        }

        // Captured before the spinner replaces it, so a failed request can put back the exact
        // earlier look.
        State prevState = getCurrentState();
        setState(State.STATE_FOCUSING);

        RxHttp.newRequest(presenter.subscribeProgram(programInfo))
                .setCache(new ResponseCallback<HttpResult<String>>() {
                    @Override
                    public void onSuccess(String s, HttpResult<String> result) {
                        clickable = true;
                        // Only status 1 counts as success, and a null result is handled like any
                        // other failure. On success this code leaves the spinner showing and only
                        // posts the event with subscribed set to true.
                        if (result != null && result.status == 1) {
                            ToastUtils.show(result.message);

                            FocusEvent.FocusProgramEvent focusProgramEvent = new FocusEvent.FocusProgramEvent(programInfo, true, position);
                            EventBus.getDefault().post(focusProgramEvent);
                        } else {
                            setState(prevState);
                            Toast.makeText(context, "订阅失败", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(String s, Throwable throwable) {
                        clickable = true;
                        setState(prevState);
                        Toast.makeText(context, "订阅失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public boolean isActive() {
                        // Whether this callback still gets results is decided by
                        // CallbackDefaults.canReceive.
                        return CallbackDefaults.canReceive(this);
                    }
        }).execute();
    }
    
    /**
     * The cancel request runs only when the dialog's single button is pressed; unlike subscribe,
     * no spinner is shown while it runs.
     */
    private void unsubscribe(NewsRequests presenter){
        if(presenter == null){
            return;
        }

        State prevState = getCurrentState();
        // One-element array, so the anonymous listeners can share a flag through an effectively
        // final local; it tells onDismiss whether the dismissal came from the confirm button.
        final boolean[] confirmed = new boolean[1];
        Dialog dialog = DialogBuilder.create().setButtons(new DialogButton[]{new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Set before dismiss, so the dismiss listener sees the confirmation and
                        // leaves clickable false while the request runs.
                        confirmed[0] = true;
                        dialog.dismiss();

                        clickable = false;
                        presenter.cancelProgram(programInfo).subscribe(new Consumer<HttpResult<String>>() {
                            @Override
                            public void accept(HttpResult<String> result) throws Exception {
                                clickable = true;
                                // Same rule as subscribe: status 1 posts the event with subscribed
                                // set to false, and anything else restores prevState, the state
                                // captured when the dialog opened.
                                if (result != null && result.status == 1) {
                                    ToastUtils.show(result.message);
                                    FocusEvent.FocusProgramEvent focusProgramEvent = new FocusEvent.FocusProgramEvent(programInfo, false, position);
                                    EventBus.getDefault().post(focusProgramEvent);
                                } else {
                                    setState(prevState);
                                    Toast.makeText(context, "取消订阅失败", Toast.LENGTH_LONG).show();
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                clickable = true;
                                setState(prevState);
                                Toast.makeText(context, "取消订阅失败", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                };
            }

            @Override
            public String text() {
                return "取消订阅";
            }
        }}).show((Activity) context);

        // Closing the dialog without confirming re-enables the clicks blocked in onClick; after a
        // confirm, the request's consumers re-enable them.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!confirmed[0]) {
                    clickable = true;
                }
            }
        });

        ResourceUtils.showDialog(dialog);
    }

    @Override
    public void onClick(View view) {
        
        if(!clickable){
            return;
    }
    
        // A fresh NewsRequests for each click, captured by the login callbacks.
        final NewsRequests presenter = new NewsRequests();
        // Kept so that a cancelled or failed login restores the look from before the click.
        final State prevState = getCurrentState();

        // Only STATE_NON_FOCUS and STATE_FOCUSED act; clicks during STATE_FOCUSING or
        // STATE_END_FOCUSED return without touching clickable.
        if(state == State.STATE_NON_FOCUS){
            if(!StringUtils.isEmpty(refType)){
                EventParamsBuilder.create().setCtitle("dingyue").setRefid(programInfo).setReftype(refType).sendClick();
    }

            // Cleared before the login check, so taps while the login screen is up are ignored.
            clickable = false;

            if(!UserSession.getInstance().isLogin()){
                // The view's Context must be an Activity, since it is cast here and in
                // unsubscribe. A null Observable means no login flow started, so the click is
                // undone at once.
                Observable<Intent> rx = NewsNavigator.requestLoginResult((Activity) context);
                if(rx == null){
                    clickable = true;
                    setState(prevState);
                    return;
                }

                // After a successful login, subscribe runs with the same presenter; a login error
                // re-enables clicks and restores the earlier state.
                rx.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        subscribe(presenter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        clickable = true;
                        setState(prevState);
                    }
                });

            }else {
                subscribe(presenter);
            }
        }
        else if (state == State.STATE_FOCUSED){
            if(!StringUtils.isEmpty(refType)){
                EventParamsBuilder.create().setCtitle("yidingyue")
                        .setRefid(programInfo)
                        .setReftype(refType).sendClick();
    }

            // For a logged-in user, the dialog in unsubscribe decides when this is set back to
            // true.
            clickable = false;

            if(UserSession.getInstance().isLogin()){
                unsubscribe(presenter);
            }
            else {
                Observable<Intent> rx = NewsNavigator.requestLoginResult((Activity) context);
                if(rx == null){
                    clickable = true;
                    setState(prevState);
                    return;
                }

                rx.subscribe(new Consumer<Intent>() {
                    @Override
                    public void accept(Intent intent) throws Exception {
                        unsubscribe(presenter);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        clickable = true;
                        setState(prevState);
                    }
                });
            }
        }
    }

    /**
     * Click handling acts only in the first two states; the other two are the spinner and the done
     * icon.
     */
    public enum State{
        STATE_NON_FOCUS,
        STATE_FOCUSED,
        STATE_FOCUSING,
        STATE_END_FOCUSED
    }
}

package com.ralvadex.libcommon.widgets.loading;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The state layer of a page, laid over its container: a spinner while loading, a message with a
 * retry button when empty or failed, and nothing once the content is shown.
 */
public class Loading extends FrameLayout {

    public enum Status {
        START, SUCCESS, EMPTY, ERROR, FAILURE
    }

    public interface OnReloadListener {
        /**
         * The button of the EMPTY or ERROR state was tapped in that state.
         */
        void reload(Status status);
    }

    private final ProgressBar progressBar;
    private final TextView messageView;
    private final Button actionButton;
    private Status status = Status.SUCCESS;
    private OnReloadListener reloadListener;

    public Loading(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setClickable(true);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        box.addView(progressBar);
        messageView = new TextView(context);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setGravity(Gravity.CENTER);
        box.addView(messageView);
        actionButton = new Button(context);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.reload(status);
                }
            }
        });
        box.addView(actionButton);
        addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(GONE);
    }

    /**
     * A state layer filling the container, added as its last (topmost) child.
     */
    public static Loading create(Context context, ViewGroup container) {
        Loading loading = new Loading(context);
        container.addView(loading, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return loading;
    }

    /**
     * The same layer for a dark page: black, with light text.
     */
    public static Loading create(Context context, ViewGroup container, boolean dark) {
        Loading loading = create(context, container);
        if (dark) {
            loading.setBackgroundColor(Color.BLACK);
            loading.messageView.setTextColor(Color.LTGRAY);
        }
        return loading;
    }

    public void setOnReloadListener(OnReloadListener listener) {
        reloadListener = listener;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        setStatus(status, null, null);
    }

    /**
     * message and action replace the state's own texts when not empty.
     */
    public void setStatus(Status status, String message, String action) {
        this.status = status;
        setVisibility(status == Status.SUCCESS ? GONE : VISIBLE);
        progressBar.setVisibility(status == Status.START ? VISIBLE : GONE);
        boolean error = status == Status.ERROR || status == Status.FAILURE;
        boolean failed = status == Status.EMPTY || error;
        messageView.setVisibility(status == Status.SUCCESS ? GONE : VISIBLE);
        messageView.setText(!TextUtils.isEmpty(message) ? message
                : status == Status.EMPTY ? "暂无数据" : error ? "网络异常" : "加载中...");
        actionButton.setText(!TextUtils.isEmpty(action) ? action : "重新加载");
        actionButton.setVisibility(failed && (error || !TextUtils.isEmpty(action)) ? VISIBLE : GONE);
    }

    public void setStatusWithMessage(Status status, String message, String action) {
        setStatus(status, message, action);
    }

    public void showStatus(Status status, String message, String action) {
        setStatus(status, message, action);
    }
}

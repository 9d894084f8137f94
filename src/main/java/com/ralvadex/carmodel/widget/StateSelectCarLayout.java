/*
 * Shows one of three child views for a car search: a searching row, a finish label and a no-match
 * label. Each setter makes exactly one of them visible and hides the other two, and setError
 * reuses the no-match label for its message. Only the finish label gets this layout as its click
 * listener, and its click is forwarded to the OnFinishListener when one is set.
 */
package com.ralvadex.carmodel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.drarono.library.ylog.YLog;

public class StateSelectCarLayout extends FrameLayout implements View.OnClickListener {
    private TextView finishView;
    private TextView noMatchView;
    private LinearLayout searchingView;
    private TextView searchingTextView;

    @Override
    public void onClick(View v) {
        v.getId();
        // The id check limits onFinish to clicks on the finish label.
        if (v.getId() == R.id.state_finish) {
            // With no listener set, the click is ignored.
            if (stateSelectListener != null) {
                stateSelectListener.onFinish();
            }
        }
    }

    public interface OnFinishListener {
        void onFinish();
    }

    public void setStateSelectListener(OnFinishListener stateSelectListener) {
        this.stateSelectListener = stateSelectListener;
    }

    private OnFinishListener stateSelectListener;

    public enum Status {
        Start,
        Finish,
        Error,
        NoMatch
    }

    public StateSelectCarLayout(Context context) {
        super(context);
        initView();
    }

    public StateSelectCarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public StateSelectCarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Each constructor calls this, so the child views exist before any setter runs.
        inflate(getContext(), R.layout.carmodel_car_select_state_layout, this);
        YLog.d("StateSelectCarLayout", "initView");
        finishView = (TextView) this.findViewById(R.id.state_finish);
        noMatchView = (TextView) this.findViewById(R.id.state_no_match);
        searchingView = (LinearLayout) this.findViewById(R.id.state_searching);
        searchingTextView = (TextView) this.findViewById(R.id.state_searching_text);
        finishView.setOnClickListener(this);
    }


    public void setStart(String tip) {
        // A null or empty tip keeps the searching text already shown.
        if (!TextUtils.isEmpty(tip))
            searchingTextView.setText(tip);
        searchingView.setVisibility(VISIBLE);
        finishView.setVisibility(GONE);
        noMatchView.setVisibility(GONE);
    }

    public void setFinish(String tip) {
        // Unlike setStart, the text is replaced even when tip is empty.
        finishView.setText(tip);
        searchingView.setVisibility(GONE);
        finishView.setVisibility(VISIBLE);
        noMatchView.setVisibility(GONE);
    }

    public void setNoMatch(String tip) {
        // A null or empty tip keeps the previous no-match text.
        if (!TextUtils.isEmpty(tip))
            noMatchView.setText(tip);
        searchingView.setVisibility(GONE);
        finishView.setVisibility(GONE);
        noMatchView.setVisibility(VISIBLE);
    }

    public void setError(String tip) {
        // Shares the no-match label with setNoMatch but overwrites its text on each call.
        noMatchView.setText(tip);
        searchingView.setVisibility(GONE);
        finishView.setVisibility(GONE);
        noMatchView.setVisibility(VISIBLE);
    }
}

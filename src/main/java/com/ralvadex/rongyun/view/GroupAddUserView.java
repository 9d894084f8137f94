/*
 * A TextView whose text and enabled state follow an integer state. setState updates both together,
 * and both constructors start every instance at state 0.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ralvadex.rongyun.R;

/**
 * The add button of a user row: state 0 not added (tappable), 1 added, 2 while the request runs.
 */
public class GroupAddUserView extends TextView {
    private int state;

    public GroupAddUserView(Context context) {
        this(context, null);
    }

    public GroupAddUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setState(0);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
        // Every state except 0 disables the view, so taps are ignored until the state returns to
        // 0. Any value other than 0 or 1 shows "...".
        setEnabled(state == 0);
        if (state == 0) {
            setText(R.string.rong_add_user);
        } else if (state == 1) {
            setText(R.string.rong_already_add);
        } else {
            setText("...");
        }
    }
}

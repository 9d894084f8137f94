/*
 * Inflates a red-packet layout into this frame and keeps references to its money, description and
 * bottom text views, looked up once at construction.
 */
package com.ralvadex.clues.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvadex.clues.R;

public class YiPaiRedPacketView extends FrameLayout {

    private Context context;
    private View rootView;
    private TextView moneyView;
    private TextView describeView;
    private TextView bottomView;

    public YiPaiRedPacketView(@NonNull Context context) {
        this(context, null);
    }

    public YiPaiRedPacketView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so the views are looked up no matter which
     * constructor is used.
     */
    public YiPaiRedPacketView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Passing this as the root attaches the layout as a child, so the returned rootView is
        // this frame and the lookups search its children.
        rootView = View.inflate(context, R.layout.clues_yipai_red_packet_layout, this);
        moneyView = rootView.findViewById(R.id.clues_tv_money);
        describeView = rootView.findViewById(R.id.clues_tv_describe);
        bottomView = rootView.findViewById(R.id.clues_tv_bottom);
    }

    public void clear() {
    }
}

/*
 * Shows the protocol checkbox below the form and wires its two events once bind runs. Tapping a
 * protocol link opens that URL in BPWebViewActivity. Toggling the box sends a click event tagged
 * with the stored serial id and passes the checked state to the callback's setLoading. bind copies
 * serialId only when the bound data is non-null, so a null bind keeps the previous id for later
 * tracking.
 */
package com.ralvadex.clues.widget;

import presenter2.CardActionCallback;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ralvadex.clues.R;
import com.ralvadex.clues.bean.CluesUserInfo;
import com.ralvadex.clues.utils.EventorUtils2;
import com.ralvadex.libcommon.webview.BPWebViewActivity;

import demomath.github.commoncm.widget.FormProtocolCheckBox;

public class CluesCommitTipsItemView extends LinearLayout {

    private View rootView;
    private FormProtocolCheckBox protocolCheckBox;
    Context context;
    private CardActionCallback listener;
    private String serialId;

    public CluesCommitTipsItemView(Context context) {
        this(context, null);
    }

    public CluesCommitTipsItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CluesCommitTipsItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        rootView = View.inflate(getContext(), R.layout.clues_confrim_bottom_item, this);
                protocolCheckBox = (FormProtocolCheckBox)rootView.findViewById(R.id.carmodel_fpcb_protocol);
    }

    public void bind(Context context, CluesUserInfo cluesData, CardActionCallback listener) {
        this.context = context;
        this.listener = listener;
        if (cluesData!=null) serialId = cluesData.serialId;
        protocolCheckBox.setOnProtocolListener(new FormProtocolCheckBox.OnProtocolListener() {
            @Override
            public void onProtocolClick(View view, String url) {
                                // The cast requires the context given to bind to be an Activity;
                                // any other Context type throws ClassCastException on the first
                                // protocol tap.
                                BPWebViewActivity.open((Activity) CluesCommitTipsItemView.this.context, url);
            }

            @Override
            public void onCheckedChanged(View view, boolean isChecked) {
                                                // Checked and unchecked states send different event
                                                // titles with the same serial id and reference type,
                                                // so the two can be told apart in tracking.
                                                if (isChecked) {
                    EventorUtils2.trackClickRefIdType("yinsixieyigouxuan",serialId, "car_model");
                } else {
                    EventorUtils2.trackClickRefIdType("yinsixieyiquxiaogouxuan",serialId, "car_model");
                }
                                                                if (null != CluesCommitTipsItemView.this.listener) {
                    CluesCommitTipsItemView.this.listener.setLoading(isChecked);
                }
            }
        });

            }
}

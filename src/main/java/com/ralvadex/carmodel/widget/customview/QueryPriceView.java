package com.ralvadex.carmodel.widget.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.ralvadex.carmodel.bean.MinPriceBean;

/**
 * The car model page's lowest total price ("最低总价 …"), hidden while there is none; its
 * appearing animation plays once.
 */
public class QueryPriceView extends TextView {

    private boolean showAnimationPlayed;

    public QueryPriceView(Context context) {
        super(context);
    }

    public QueryPriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(MinPriceBean data) {
        if (data == null || TextUtils.isEmpty(data.referTotalPrice)) {
            setVisibility(View.GONE);
            return;
        }
        setText("最低总价 " + data.referTotalPrice);
        setVisibility(View.VISIBLE);
    }

    public boolean isShowAnimationPlayed() {
        return showAnimationPlayed;
    }

    public void playShowAnimation() {
        AlphaAnimation animation = new AlphaAnimation(0f, 1f);
        animation.setDuration(300);
        startAnimation(animation);
        showAnimationPlayed = true;
    }
}

/*
 * A frame that inflates a single car-name label and shows or hides it depending on the text passed
 * to setData. The views are bound in every constructor, so setData can be called right after
 * construction.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;

public class ItemDynamicCarView extends FrameLayout {

    @BindView(R2.id.tv_car_name)
    TextView tvCarName;

    public ItemDynamicCarView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemDynamicCarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemDynamicCarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(getContext(), R.layout.news_item_dynamic_car, this);
        ButterKnife.bind(this);
    }

    public void setData(String carName){
        // TextUtils.isEmpty treats both null and a zero-length string as empty, and either one
        // hides the label with GONE so it takes no space. Any other value shows the label and sets
        // its text, and a space counts as text.
        if (!TextUtils.isEmpty(carName)){
            tvCarName.setVisibility(VISIBLE);
            tvCarName.setText(carName);
        } else {
            tvCarName.setVisibility(GONE);
        }
    }
}

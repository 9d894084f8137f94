/*
 * A feed row that holds a single login prompt. init gives the row full-width layout params,
 * inflates the layout, pads it by 20 dp at the sides and 24 dp at the top and bottom, binds the
 * text view and listens for clicks on it. bindData keeps only the callback. A tap on the prompt
 * asks that callback to check login, and a tap before bindData does nothing.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.INewsData;

/**
 * 登录itemview
 */
public class ItemViewLogin extends FrameLayout implements View.OnClickListener,NewsItemView<INewsData> {

    @BindView(R2.id.login_txt)
    TextView mLoginView;

    private Context context;
    private NewsItemWidget callback;

    public ItemViewLogin(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemViewLogin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemViewLogin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // LinearLayout.LayoutParams make the row span its parent's width and wrap its height,
        // though a parent may replace them when it adds the view.
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(getContext()).inflate(R.layout.news_item_login_view, this, true);
        setPadding(ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(24), ResourceUtils.dpToPx(20), ResourceUtils.dpToPx(24));
        // Binding must come after the inflate so that login_txt exists as a child; otherwise
        // ButterKnife throws on the required view.
        ButterKnife.bind(this);
        setBackgroundColor(ResourceUtils.getColor(R.color.news_color_F8F8F8));
        mLoginView.setOnClickListener(this);
    }

    /**
     * The position and data are not used, and only the callback is kept for onClick.
     */
    @Override
    public void bindData(int position, INewsData data, NewsItemWidget callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (callback == null) {
            return;
        }
        if (v == mLoginView) {
            callback.checkLogin(context);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}

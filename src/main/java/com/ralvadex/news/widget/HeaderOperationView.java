/*
 * Shows a single tappable operation banner image in a news header. Construction inflates the
 * layout, sets a white background with 20dp side padding and 12dp top padding, binds the image and
 * starts the view hidden. setDataToView loads a bean's image, and a tap routes to that bean's url
 * schema and sends a click event carrying its button text. Nothing in this class makes the view
 * visible again, so its owner has to call setVisibility.
 */
package com.ralvadex.news.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.Router2;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.TangDouBean;
import com.ralvadex.news.widget.view.AutoHeightImageView;

public class HeaderOperationView extends FrameLayout implements View.OnClickListener {
    @BindView(R2.id.item_operation)
    AutoHeightImageView mImageView;

    private TangDouBean bean;

    public HeaderOperationView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public HeaderOperationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HeaderOperationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        inflate(getContext(), R.layout.news_itemivew_operation, this);
        setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        super.setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        setPadding(ResourceUtils.dp(20.0F), ResourceUtils.dp(12.0F), ResourceUtils.dp(20.0F), ResourceUtils.dp(0.0F));
        // Binding comes after inflate, so item_operation is already a child when it is looked up.
        ButterKnife.bind(this);
        setVisibility(View.GONE);
        setOnClickListener(this);
    }

    public void setDataToView(TangDouBean bean) {
        this.bean = bean;
        // The bean must not be null, because its image is read at once. The bean is stored before
        // the load starts, and a zero corner radius is passed.
        ImageLoader.loadLightSmall(bean.getImage(), ResourceUtils.dp(0.0F), mImageView);
    }

    @Override
    public void onClick(View v) {
        // A tap before setDataToView, or on a bean with an empty url schema, does nothing and
        // sends no event.
        if (bean != null && !TextUtils.isEmpty(bean.getUrlschema())) {
            Router2.fromUri(bean.getUrlschema()).go(getContext());
            EventParamsBuilder.create()
                    .setCtitle(bean.getButton())
                    .sendClick();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }
}

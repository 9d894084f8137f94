package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;

public class VideoDetialMessageView extends LinearLayout implements INewsDetailView {
    private Context context;
    private TextView copyrightView;
    public VideoDetialMessageView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        this.context=context;
        // Padding is 20dp on each side, 8dp above and 12dp below, converted to pixels through
        // ResourceUtils.dp2px.
        setPadding(ResourceUtils.dp2px(20.0F),ResourceUtils.dp2px(8.0F),ResourceUtils.dp2px(20.0F),ResourceUtils.dp2px(12.0F));

        copyrightView =new TextView(this.context);
        copyrightView.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
        copyrightView.setTextColor(ResourceUtils.getColor(R.color.news_color_646464));
        copyrightView.setText(ResourceUtils.getString(R.string.news_detial_copyright));
        // Adds 1px to each line and scales line height by 1.4, so a 16px line becomes about
        // 23.4px.
        copyrightView.setLineSpacing(1f,1.4f);
        addView(copyrightView);
    }

    public VideoDetialMessageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VideoDetialMessageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setDataToView(int position, INewDetailData data, NewsCommentHelper helper) {


    }

    @Override
    public void setViewTheme(int theme) {

    }

}

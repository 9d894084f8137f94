/*
 * Shows a title block with the heading, the publish time and an optional label. initView sets a
 * vertical orientation, inflates the layout and binds the three text fields. setDataToView copies
 * the text across and picks the label from publishMode.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.conetentmodel.LTitle;

/**
 * 新方案标题
 */

public class LTitleView extends LinearLayout {

    @BindView(R.id.news_title)
    TextView mNewsTitle;
    @BindView(R.id.news_publishtime)
    TextView mPublishTime;
    @BindView(R.id.news_txt)
    TextView mNewsTxt;
    private Context context;

    public LTitleView(Context context) {
        super(context);
        initView(context);
    }

    public LTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The orientation is set before inflation, so the inflated children stack vertically.
        setOrientation(VERTICAL);
        this.context = context;
        ResourceUtils.inflate(context, R.layout.news_detial_titietxt, this, true);
        ButterKnife.bind(this);
    }


    public void setDataToView(LTitle title) {
        // A null title returns early and leaves whatever was shown before.
        if (title == null) {
            return;
        }
        mNewsTitle.setText(title.content);
        mPublishTime.setText(title.publishTime);
        // A publishMode of 1 or 2 shows the label, each with its own string resource. Any other
        // value, such as 0, hides it.
        if (title.publishMode == 1) {
            mNewsTxt.setVisibility(VISIBLE);
            mNewsTxt.setText(R.string.news_shoufa);

        } else if (title.publishMode == 2) {
            mNewsTxt.setVisibility(VISIBLE);
            mNewsTxt.setText(R.string.news_dujia);
        } else {
            mNewsTxt.setVisibility(GONE);
        }
    }
}

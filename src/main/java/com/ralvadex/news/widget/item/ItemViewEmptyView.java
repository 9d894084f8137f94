/*
 * Full-width placeholder row shown in a list when there is nothing to display. init inflates a
 * message and image layout, binds them, and gives the row a white background, vertical orientation
 * and 60dp top and 26dp bottom margins. bindData replaces the message only for one listener item
 * type, and setMessageTxt lets callers set it directly.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.model.INewsData;

public class ItemViewEmptyView extends LinearLayout implements NewsItemView {

    @BindView(R.id.empty_txt)
    TextView mMessageTxt;

    @BindView(R.id.empty_iamge)
    ImageView mImageView;

    private Context context;

    public ItemViewEmptyView(Context context) {
        super(context);
        init(context);
    }

    public ItemViewEmptyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ItemViewEmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }


    private void init(Context context) {
        this.context = context;
        inflate(this.context, R.layout.news_comm_empty_view, this);
        ButterKnife.bind(this);
        // RecyclerView.LayoutParams carry the margins; -1 and -2 are MATCH_PARENT and
        // WRAP_CONTENT.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
        params.setMargins(0, ResourceUtils.dp2px(60), 0, ResourceUtils.dp2px(26));
        setBackgroundColor(getResources().getColor(R.color.news_comm_color_FFFFFF));
        setOrientation(VERTICAL);
        setLayoutParams(params);

    }

    public void setMessageTxt(String text) {
        // Guards against a call made before the views are bound or after unbind.
        if (mMessageTxt != null) {
            mMessageTxt.setText(text);
        }
    }

    @Override
    public void bindData(int position, INewsData data, NewsItemWidget listener) {
        // For any other type, or a null listener, the text stays as the layout or an earlier
        // setMessageTxt left it.
        if (listener != null && listener.getItemType() == 1002) {
            mMessageTxt.setText("还没有作品内容，快去升级为易车号");
        }
    }

    @Override
    public View getView() {
        return this;
    }
}

/*
 * Base for column pages. onCreate sets the shared fragment layout, colours the title text and
 * makes the back icon finish the activity. Subclasses call super.onCreate first, then set the
 * title through getTitleByType and fill the content container.
 */
package com.ralvadex.news.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.base.BaseNewsFragmentActivity;

public abstract class NewsColumBaseActivity extends BaseNewsFragmentActivity {
    /**
     * Mode values that subclasses pass to their fragments; NewsCityActivity passes TYPE_ALTERNATE.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_ALTERNATE = 1;

    @BindView(R.id.center_txt)
    TextView  mCenterTxt;
    @BindView(R.id.left_img_btn)
    ImageView mBackView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_activity_fragment);

        mCenterTxt.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        mBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取对应type的标题
     */
    protected abstract String getTitleByType(int type);

}

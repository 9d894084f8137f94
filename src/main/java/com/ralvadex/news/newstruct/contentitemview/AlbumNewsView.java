/*
 * Shows an album cover image with a count taken from AlbumData.total. The constructors inflate the
 * layout into this view and bind its child fields. setDataToView fills them and registers this
 * view as its own click listener.
 */
package com.ralvadex.news.newstruct.contentitemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.conetentmodel.AlbumData;

public class AlbumNewsView extends LinearLayout implements View.OnClickListener {

    @BindView(R.id.news_image)
    ImageView mAlbumCoverIv;
    @BindView(R.id.news_image_count)
    TextView mImageCountTv;
    private Context context;
    private int modelId;
    private String modelName;
    private int styleId;

    public AlbumNewsView(Context context) {
        super(context);
        this.context = context;
        initView(context);
    }

    public AlbumNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    private void initView(Context context) {
        // Attaches the inflated children to this view. Binding must come after this step, or the
        // ids would not be found.
        ResourceUtils.inflate(context, R.layout.news_album, this, true);
        ButterKnife.bind(this);
    }

    public void setDataToView(AlbumData news) {
        // With no album or no inner data, the call returns and leaves whatever a previous call
        // displayed.
        if (news == null || news.data == null) {
            return;
        }
        modelId = news.data.modelId;
        modelName = news.data.modelName;
        styleId = news.data.styleId;
        ImageLoader.loadLightBig(news.data.photoUrl, 0, mAlbumCoverIv);
        // The count is shown as a plain number string; a total of 12 displays "12".
        mImageCountTv.setText(String.valueOf(news.total));
        // The click listener is set only after data has been applied, so a view that never gets
        // data has no listener from here.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
    }
}

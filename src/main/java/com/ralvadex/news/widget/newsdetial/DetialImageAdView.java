/*
 * Shows a single-image ad card and passes taps to the helper. setDataToView stores the model and
 * helper, then loads the first URL of the first picUrls entry, where an entry may hold several
 * URLs separated by semicolons. The whole view is its own click listener, so onClick forwards the
 * ad bean to openAd once a model is set.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.DetailImageAdModel;

/**
 * 单图形式的广告view
 */
public class DetialImageAdView extends FrameLayout implements View.OnClickListener,INewsDetailView {

    private Context mContext;
    @BindView(R.id.iv_news_single)
    ImageView mPicCoverView;
    private DetailImageAdModel mAdModel;
    private NewsCommentHelper mListener;

    public DetialImageAdView(@NonNull Context context) {
        super(context);
        init(context);
    }


    public DetialImageAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DetialImageAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(context,R.layout.news_itemivew_adimage_detial,this);
        setPadding(ResourceUtils.dp2px(20.0f),ResourceUtils.dp2px(20.0f),ResourceUtils.dp2px(20.0f),0);
        ButterKnife.bind(this);
        // The listener is set on the whole card, so a tap anywhere in it opens the ad.
        setOnClickListener(this);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setDataToView(int position, INewDetailData iNewDetailData, NewsCommentHelper helper) {
        if (iNewDetailData != null && iNewDetailData instanceof INewDetailData) {
            // Model and helper are stored before the picture check, so a tap still works when the
            // ad has no pictures.
            mAdModel = (DetailImageAdModel) iNewDetailData;
            mListener = helper;
            if(mAdModel.adBean != null && mAdModel.adBean.getPicUrls() != null && mAdModel.adBean.getPicUrls().length > 0){
                String picUrls = mAdModel.adBean.getPicUrls()[0];
                // "a.jpg;b.jpg" gives two parts and only a.jpg is loaded; an entry without
                // semicolons yields one element, the whole string.
                String[] image = picUrls.split(";");
                if (image != null && image.length > 0) {
                    ImageLoader.loadLightNormal(image[0], 0, mPicCoverView);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // With no model or no ad bean a tap does nothing.
        if (mAdModel == null || mAdModel.adBean == null){
            return;
        }
        mListener.openAd(mContext,mAdModel.adBean);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * The ad card has no theme handling, so every theme value is ignored.
     */
    @Override
    public void setViewTheme(int theme) {

    }
}

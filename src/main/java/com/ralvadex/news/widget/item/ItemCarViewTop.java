/*
 * A horizontal feed row that shows a car series' picture and name, plus a favourite button. bind
 * copies the news item and its car model into fields and fills the views, and it skips the whole
 * update when either is null. bindWithView does the same and also stores a MarkReadTextView. A tap
 * on the row opens the series summary screen, but only after a bind has stored a listener and a
 * news item whose user is non-null.
 */
package com.ralvadex.news.widget.item;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.comm.util.ImageLoader;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.NewsCarModel;
import com.ralvadex.news.untils.CommonUtils;
import com.ralvadex.news.untils.NewsNavigator;
import com.ralvadex.news.widget.view.FavView;
import com.ralvadex.news.widget.view.MarkReadTextView;

/**
 * item车系信息
 *
 */
public class ItemCarViewTop extends LinearLayout implements View.OnClickListener {

    @BindView(R2.id.car_image)
    ImageView mCarImageView;
    @BindView(R2.id.car_name)
    TextView mCarNameView;
    @BindView(R2.id.fav_view)
    FavView mFavView;

    private News news;
    private int position;
    private NewsCarModel carModel;
    private NewsItemWidget listener;
    private Context context;
    private MarkReadTextView markReadView;

    public ItemCarViewTop(Context context) {
        super(context);
        init(context);
    }

    public ItemCarViewTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCarViewTop(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_item_car_top, this);
        ButterKnife.bind(this);
        setOrientation(HORIZONTAL);
        // RecyclerView layout params let the row be added directly as a RecyclerView item, at full
        // width and content height.
        setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        setOnClickListener(this);
    }

    /**
     * The read-mark view is stored even when bind returns early because of a null news item or car
     * model.
     */
    public void bindWithView(News news, int position, NewsItemWidget listener, MarkReadTextView view) {
        bind(news, position, listener);
        this.markReadView = view;

    }

    public void bind(News news, int position, NewsItemWidget listener) {
        // On the early return, the views keep whatever they showed before, and the stored fields
        // are left unchanged too.
        if (news == null || news.carModel == null) {
            return;
        }
        this.news = news;
        this.listener = listener;
        carModel = news.carModel;
        this.position = position;

        ImageLoader.loadDarkNormal(CommonUtils.fixImageUrl(this.news.carModel.getPic_url()), 0, mCarImageView);
        mCarNameView.setText(this.news.carModel.getSerialName());
        // A status of exactly 1 hides the favourite button. Any other value shows it with the
        // model as its tag and the series id, and resets it to the non-favourite state on every
        // bind.
        if (this.news.carModel.status == 1) {
            mFavView.setVisibility(GONE);
        } else {
            mFavView.setVisibility(VISIBLE);
            mFavView.setTag(carModel);
            mFavView.setSeriesId(this.news.carModel.getSerialId());
            mFavView.setState(FavView.State.STATE_NON_FAV);
        }
    }

    @Override
    public void onClick(View v) {
        // The listener is only checked for null here and is never called. Until bind has run, with
        // a news item whose user is set, taps do nothing.
        if (listener == null || news == null || news.user == null) {
            return;
        }
        if (carModel != null) {
            // The series id is turned into a string by concatenating it with an empty string.
            NewsNavigator.openSerialSummarize(context,"" + this.carModel.getSerialId(), carModel.getSerialName());
        }
    }

}

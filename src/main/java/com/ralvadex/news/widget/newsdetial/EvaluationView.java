/*
 * Shows a star-rating row in a news detail list: a title, a rating count and a RatingBar the user
 * can rate with once. setDataToView styles the row by news type, where 1 is the video variant. It
 * reads the StarLevelFooterBean from a NewsStarLevelModel and links rating changes and clicks to
 * the NewsCommentHelper's rateStar together with the list position. Whether a result already
 * exists (a non-null starResult) decides if the bar is clickable and if the title shows a star
 * label or a prompt.
 */
package com.ralvadex.news.widget.newsdetial;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.R2;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.INewsDetailView;
import com.ralvadex.news.model.itemmodel.NewsStarLevelModel;
import com.ralvadex.news.widget.RatingBar;

/**
 * @类描述: 评分
 */
public class EvaluationView extends RelativeLayout implements INewsDetailView {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_score)
    TextView tvScore;
    @BindView(R2.id.rb_rating_bar)
    RatingBar rbRatingBar;

    @BindView(R2.id.layout)
    RelativeLayout layout;
    private Context context;
    private boolean darkTheme;
    /**
     * The rating callback reads this field, position and starLevel through EvaluationView.this, so
     * a rebind with new values takes effect in it.
     */
    private NewsCommentHelper listener;
    private int position;
    private StarLevelFooterBean starLevel;

    public EvaluationView(Context context) {
        super(context);
        initView(context);
    }

    public EvaluationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        inflate(getContext(), R.layout.news_evaluation, this);
        ButterKnife.bind(this);
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
    }

    @Override
    public void setDataToView(final int position, INewDetailData data, NewsCommentHelper listener) {
        // A null listener returns before any view changes, so the row keeps whatever a previous
        // bind showed.
        if (listener == null) {
            return;
        }
        // 视频
        if (listener.getNewsType() == 1) {
            // The video variant has no top padding and a white title. Other types get 12 dp of top
            // padding and a dark title.
            setPadding(ResourceUtils.dip2px(20), ResourceUtils.dip2px(0), ResourceUtils.dip2px(18), ResourceUtils.dip2px(0));
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_FFFFFF));
        } else {
            setPadding(ResourceUtils.dip2px(20), ResourceUtils.dip2px(12), ResourceUtils.dip2px(18), ResourceUtils.dip2px(0));
            tvTitle.setTextColor(ResourceUtils.getColor(R.color.news_comm_color_222222));
        }
        this.position = position;
        this.listener = listener;
        // Data that is not a NewsStarLevelModel changes only padding and title colour.
        if (data instanceof NewsStarLevelModel) {
            NewsStarLevelModel model = (NewsStarLevelModel) data;
            this.starLevel = model.starlevel;
            // The bar is clickable only when a starLevel exists with no result yet. A null
            // starLevel also disables it.
            if (starLevel != null && starLevel.starResult == null) {
                rbRatingBar.setClickable(true);
            } else {
                rbRatingBar.setClickable(false);
            }
            rbRatingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float RatingCount) {
                    // The float is truncated, e.g. 3.5 gives 3, and a count of 0 is ignored.
                    int count = (int) RatingCount;
                    if (count == 0) {
                        return;
                    }
                    // A change only writes counts and calls rateStar while no result exists.
                    // starCount and starDialogCount both get the same value.
                    if (starLevel != null && starLevel.starResult == null) {
                        starLevel.starCount = count;
                        starLevel.starDialogCount = count;
                        EvaluationView.this.listener.rateStar(context, starLevel, EvaluationView.this.position);
                    }
                }

                @Override
                public void onRatingClick() {
                    // Unlike onRatingChanged, this calls rateStar with no starLevel or starResult
                    // check, so starLevel can be null here.
                    EvaluationView.this.listener.rateStar(context, starLevel, EvaluationView.this.position);
                }
            });
            // With an existing result, the bar shows that star value and the title shows the
            // matching label. Otherwise the bar is empty and the title is a type-specific prompt.
            if (starLevel != null && starLevel.starResult != null) {
                rbRatingBar.setStar(starLevel.starResult.star);
                int star = starLevel.starResult.star;
                if (this.listener.getNewsType() == 1) {
                    setVideoTitle(star);
                } else {
                    setTitle(star);
                }
            } else {
                rbRatingBar.setStar(0);
                if (this.listener.getNewsType() == 1) {
                    tvTitle.setText(ResourceUtils.getString(R.string.news_video_content));
                } else {
                    tvTitle.setText(ResourceUtils.getString(R.string.news_message_content));
                }
            }
            // A positive totalCount is formatted by formatCount. Zero, a negative count or a null
            // starLevel shows "0". Both cases add the same suffix.
            if (starLevel != null && starLevel.totalCount > 0) {
                tvScore.setText(ResourceUtils.formatCount(starLevel.totalCount) + ResourceUtils.getString(R.string.news_comment_score));
            } else {
                tvScore.setText("0" + ResourceUtils.getString(R.string.news_comment_score));
            }
        }
    }

    /**
     * Stars 1 to 5 map to labels from worst to best. Any other value, such as 0 or 6, falls back
     * to a separate default label.
     */
    private void setTitle(int star) {
        if (star == 1) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_very_poor));
        } else if (star == 2) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_poor));
        } else if (star == 3) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_general));
        } else if (star == 4) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_better));
        } else if (star == 5) {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_well));
        } else {
            tvTitle.setText(ResourceUtils.getString(R.string.news_comment_not_bad));
        }
    }

    /**
     * The video variant puts a header string before the star label, using the same 1 to 5 mapping
     * and a default for other values.
     */
    private void setVideoTitle(int star) {
        StringBuilder sb = new StringBuilder(ResourceUtils.getString(R.string.news_comment_hearder));
        if (star == 1) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
        } else if (star == 2) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_no_pass_txt));
        } else if (star == 3) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_normal_txt));
        } else if (star == 4) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_good_txt));
        } else if (star == 5) {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_so_good_txt));
        } else {
            sb.append(ResourceUtils.getString(R.string.news_evaluation_txt));
        }
        tvTitle.setText(sb.toString());
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setViewTheme(int theme) {
        // Only theme 1 changes the colours, and other values leave them as they were. A later
        // setDataToView resets the title colour by news type.
        if (theme == 1) {
            darkTheme = true;
            Resources resources = getResources();
            tvTitle.setTextColor(resources.getColor(R.color.news_comm_color_FFFFFF));
            tvScore.setTextColor(resources.getColor(R.color.news_color_A7A7A7));
        }
    }


    /**
     * Reached through the binding class's debounced listener, and returns early until a bind has
     * stored a non-null listener.
     */
    @OnClick(R2.id.layout)
    public void onViewClicked(View view) {
        if (listener == null) {
            return;
        }
        if (view.getId() == R.id.layout) {
        }
    }
}

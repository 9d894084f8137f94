/*
 * Shows a full-width rating dialog at the bottom of the screen where the user picks one to five
 * stars and optional tags, then reports the choice through EvaluatePresenter. The constructor
 * turns footerBean.starList into one tag list per star level, pre-selecting tags from an earlier
 * starResult, then builds the views, the presenter, the tag adapter and the rating bar. A star
 * change points selectedTags at that level's list and shows it. Submitting sends the star and a
 * comma-joined label string to the presenter, whose showLoading callback logs analytics, notifies
 * the OnSubmitListener and closes the dialog.
 */
package com.ralvadex.news.widget.view;

import presenter2.EvaluatePresenter;
import presenter2.PlaybackContract;
import presenter2.StarRateRepository;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.model.StarLevelBean;
import com.ralvadex.news.model.StarLevelFooterBean;
import com.ralvadex.news.model.personalcenter.TagListBean;
import com.ralvadex.news.widget.RatingBar;
import com.ralvadex.news.widget.flowlayout.TagAdapter;
import com.ralvadex.carmodel.widget.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the presenter's view, so the presenter drives the outcome of a submit through
 * showLoading, hideLoading and isActive.
 */
public class ArticleDialog extends Dialog implements PlaybackContract.PlaybackView {

    ImageView closeView;
    TextView titleView;
    TextView messageView;
    RatingBar ratingBar;
    TagFlowLayout tagLayout;
    TextView submitView;
    RelativeLayout footerView;

    private Context context;
    private TagAdapter tagAdapter;
    /**
     * Names of the tags marked selected, rebuilt by buildSelectedLabels on each submit and later
     * copied into the submitted bean.
     */
    private List<String> selectedLabels;
    private StarLevelFooterBean footerBean;
    /**
     * True only when starList has entries and no earlier starResult exists; showLoading then
     * reports totalCount plus one.
     */
    private boolean isNewEvaluation;
    /**
     * The user's earlier rating, if any, used both to pre-select tags and to choose the initial
     * star.
     */
    private StarLevelBean starResult;
    private OnSubmitListener submitListener;
    private EvaluatePresenter presenter;
    private int dialogType;
    /**
     * Star level currently shown. selectStar reads it before overwriting it so it can clear the
     * tags of the level being left.
     */
    private int starLevel;
    private List<TagListBean> oneStarTags;
    private List<TagListBean> twoStarTags;
    private List<TagListBean> threeStarTags;
    private List<TagListBean> fourStarTags;
    private List<TagListBean> fiveStarTags;
    /**
     * Points at one of the five per-star lists rather than a copy, so selection flags set on its
     * beans are the ones read at submit time.
     */
    private List<TagListBean> selectedTags;
    public String articleId;
    public int entityId;

    public ArticleDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Order matters: the tag lists must exist before initPresenter shows one, and initPresenter
     * needs the views from initViews. Dialogs built with the one-argument constructor skip all of
     * this setup.
     */
    public ArticleDialog(Context context, int type, StarLevelFooterBean footerBean, String articleId, int id) {
        super(context, R.style.news_bottom_dialog);
        this.footerBean = footerBean;
        this.dialogType = type;
        this.articleId = articleId;
        this.entityId = id;
        this.context = context;
        initTagLists();
        initViews();
        initPresenter();
        updateTitle();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.news_article_dialog_fragment, null);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams lp;
        lp = window.getAttributes();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Setting the width to the screen's pixel width, together with bottom gravity, makes the
        // dialog span the screen edge to edge.
        lp.width = dm.widthPixels;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        closeView = (ImageView) findViewById(R.id.tv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView)findViewById(R.id.tv_message);
        ratingBar = (RatingBar) findViewById(R.id.rb_rating_bar);
        tagLayout = (TagFlowLayout) findViewById(R.id.fl_tag_list);
        submitView = (TextView) findViewById(R.id.tv_submit);
        footerView = (RelativeLayout) findViewById(R.id.rl_dialog_footer);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceUtils.dismissDialog(ArticleDialog.this);
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without any star definitions there is nothing valid to rate, so the failure
                // toast is shown instead of calling the presenter.
                if (footerBean == null || CollectionUtils.isEmpty(footerBean.starList)) {
                    ToastUtils.show(ResourceUtils.getString(R.string.news_submit_failer));
                } else {
                    submit();
                }
            }
        });
    }

    public void setMessageText(String message) {
        // Wraps the text in double quotes, e.g. Good becomes "Good".
        messageView.setText("\"" + message + "\"");
    }

    /**
     * Fills the five per-star tag lists. When starList is missing or empty, all five stay empty
     * and the dialog shows no tags.
     */
    private void initTagLists() {
        oneStarTags = new ArrayList<>();
        twoStarTags = new ArrayList<>();
        threeStarTags = new ArrayList<>();
        fourStarTags = new ArrayList<>();
        fiveStarTags = new ArrayList<>();
        if (footerBean == null || CollectionUtils.isEmpty(footerBean.starList)) {
            isNewEvaluation = false;
        } else {
            List<StarLevelBean> starList = footerBean.starList;
            // An existing result means this is a re-rating, so isNewEvaluation stays false and the
            // result is kept for pre-selection.
            if (footerBean.starResult != null) {
                isNewEvaluation = false;
                starResult = footerBean.starResult;
            } else {
                isNewEvaluation = true;
            }
            for (int i = 0; i < starList.size(); i++) {
                StarLevelBean bean = starList.get(i);
                if (bean != null && !CollectionUtils.isEmpty(bean.labels)) {
                    // Star values outside 1 to 5, null entries and entries with no labels are
                    // skipped.
                    if (bean.star == 1) {
                        fillTags(bean.labels, oneStarTags, starResult, 1);
                    } else if (bean.star == 2) {
                        fillTags(bean.labels, twoStarTags, starResult, 2);
                    } else if (bean.star == 3) {
                        fillTags(bean.labels, threeStarTags, starResult, 3);
                    } else if (bean.star == 4) {
                        fillTags(bean.labels, fourStarTags, starResult, 4);
                    } else if (bean.star == 5) {
                        fillTags(bean.labels, fiveStarTags, starResult, 5);
                    }
                }
            }
        }
    }

    private void fillTags(List<String> labels, List<TagListBean> tags, StarLevelBean result, int star) {
        // Tags previously chosen for this star level are pre-selected
        if (result != null && !CollectionUtils.isEmpty(result.labels) && result.star == star) {
            List<TagListBean> selects = new ArrayList<>();
            for (int i = 0; i < labels.size(); i++) {
                TagListBean source = new TagListBean();
                source.name = labels.get(i);
                source.isSelect = false;
                tags.add(source);
                // Collects a marker for each earlier label equal to this one. E.g. labels [A, B,
                // C] with earlier labels [B] yields one marker for B.
                for (int e = 0; e < result.labels.size(); e++) {
                    TagListBean select = new TagListBean();
                    select.name = result.labels.get(e);
                    if (select.name.equals(source.name)) {
                        select.isSelect = true;
                        selects.add(select);
                    }
                }
            }
            // Second pass sets isSelect on every tag whose name matches a marker, so duplicate
            // names are all selected. With [A, B, C] and [B], only B ends up selected.
            for (int s = 0; s < selects.size(); s++) {
                TagListBean select = selects.get(s);
                for (int f = 0; f < tags.size(); f++) {
                    TagListBean source = tags.get(f);
                    if (source.name.equals(select.name)) {
                        source.isSelect = true;
                    }
                }
            }
        } else {
            // No earlier result for this star, so the tags keep TagListBean's default selection
            // state.
            for (int i = 0; i < labels.size(); i++) {
                TagListBean source = new TagListBean();
                source.name = labels.get(i);
                tags.add(source);
            }
        }
    }

    private void initPresenter() {
        presenter = new EvaluatePresenter(this, new StarRateRepository());
        initTagFlowLayout();
        initRatingBar();
    }

    private void updateTitle() {
        if (dialogType == 1) {
            titleView.setText(ResourceUtils.getString(R.string.news_video_evaluation_txt));
        } else {
            titleView.setText(ResourceUtils.getString(R.string.news_news_evaluation_txt));
        }
    }

    /**
     * Picks the initial star from the earlier result, else footerBean.starDialogCount, else 5.
     * setStarLevel needs tagAdapter, so initTagFlowLayout must run first.
     */
    private void initRatingBar() {
        ratingBar.setClickable(true);
        selectedTags = new ArrayList<>();
        if (starResult != null) {
            setStarLevel(starResult.star);
        } else if (footerBean != null) {
            setStarLevel(footerBean.starDialogCount);
        } else {
            setStarLevel(5);
        }
        ratingBar.setClickable(true);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChanged(float star) {
                // The float rating is truncated, e.g. 3.0 becomes 3.
                selectStar((int) star);
            }

            @Override
            public void onRatingClick() {

            }
        });
    }

    /**
     * Clears the selections on the previous level's tags, so picks made at one level are dropped
     * when the user moves to another. The message text follows dialogType: 1 selects one wording
     * set and any other value the second.
     */
    public void selectStar(int star) {
        switch (starLevel) {
            case 1:
                clearSelection(oneStarTags);
                break;
            case 2:
                clearSelection(twoStarTags);
                break;
            case 3:
                clearSelection(threeStarTags);
                break;
            case 4:
                clearSelection(fourStarTags);
                break;
            case 5:
                clearSelection(fiveStarTags);
                break;
        }
        // A star outside 1 to 5 leaves the message and tags unchanged but is still stored in
        // starLevel.
        switch (star) {
            case 1:
                if (dialogType == 1) {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
                } else {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_very_poor));
                }
                selectedTags = oneStarTags;
                tagAdapter.setData(selectedTags);
                break;
            case 2:
                if (dialogType == 1) {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_no_pass_txt));
                } else {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_poor));
                }
                selectedTags = twoStarTags;
                tagAdapter.setData(selectedTags);
                break;
            case 3:
                if (dialogType == 1) {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_normal_txt));
                } else {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_general));
                }
                selectedTags = threeStarTags;
                tagAdapter.setData(selectedTags);
                break;
            case 4:
                if (dialogType == 1) {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_good_txt));
                } else {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_better));
                }
                selectedTags = fourStarTags;
                tagAdapter.setData(selectedTags);
                break;
            case 5:
                if (dialogType == 1) {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_so_good_txt));
                } else {
                    setMessageText(ResourceUtils.getString(R.string.news_evaluation_well));
                }
                selectedTags = fiveStarTags;
                tagAdapter.setData(selectedTags);
                break;
        }
        starLevel = star;
    }

    /**
     * Sets the bar, the stored level, the message and the tag list together. Unlike selectStar, it
     * clears no earlier selections, so pre-selected tags survive the first display.
     */
    private void setStarLevel(int star) {
        ratingBar.setStar(star);
        starLevel = star;
        if (star == 1) {
            if (dialogType == 1) {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
            } else {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_very_poor));
            }
            showTags(oneStarTags);
        } else if (star == 2) {
            if (dialogType == 1) {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_no_pass_txt));
            } else {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_poor));
            }
            showTags(twoStarTags);
        } else if (star == 3) {
            if (dialogType == 1) {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_normal_txt));
            } else {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_general));
            }
            showTags(threeStarTags);
        } else if (star == 4) {
            if (dialogType == 1) {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_good_txt));
            } else {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_better));
            }
            showTags(fourStarTags);
        } else if (star == 5) {
            if (dialogType == 1) {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_so_good_txt));
            } else {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_well));
            }
            showTags(fiveStarTags);
        } else {
            if (dialogType == 1) {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_no_satisfied_txt));
            } else {
                setMessageText(ResourceUtils.getString(R.string.news_evaluation_very_poor));
            }
            showTags(oneStarTags);
        }
    }

    private void clearSelection(List<TagListBean> source) {
        for (int i = 0; i < source.size(); i++) {
            source.get(i).isSelect = false;
        }
    }

    /**
     * Used by setStarLevel only; selectStar passes its list to the adapter directly and sets no
     * new max count.
     */
    private void showTags(List<TagListBean> source) {
        tagAdapter.reset();
        // A max of size plus one never caps selection below the number of tags, e.g. 4 tags allow
        // up to 5.
        tagLayout.setMaxSelectCount(source.size() + 1);
        selectedTags = source;
        tagAdapter.setData(selectedTags);
    }

    private void initTagFlowLayout() {
        tagLayout.setCantInvert(false);
        tagAdapter = new TagAdapter(context);
        tagLayout.setAdapter(tagAdapter);
    }

    /**
     * entityId is sent as a string, e.g. 7 becomes "7".
     */
    private void submit() {
        String label = buildSelectedLabels();
        presenter.reportPlayback(starLevel, label, articleId, entityId
                + "");
    }

    /**
     * Joins the names of selected tags with commas and drops the trailing comma, e.g. A selected,
     * B not, C selected gives "A,C". With no tags it returns an empty string and leaves
     * selectedLabels as it was.
     */
    private String buildSelectedLabels() {
        StringBuilder selected = new StringBuilder();
        if (!CollectionUtils.isEmpty(selectedTags)) {
            selectedLabels = new ArrayList<>();
            for (int i = 0; i < selectedTags.size(); i++) {
                TagListBean bean = selectedTags.get(i);
                if (bean.isSelect) {
                    selected.append(bean.name);
                    selected.append(",");
                    selectedLabels.add(bean.name);
                }
            }
            if (selected != null && selected.length() > 0) {
                selected.deleteCharAt(selected.length() - 1);
            }
        }
        return selected != null ? selected.toString() : null;
    }

    @Override
    public void showLoading() {
        // Runs only when a listener is set. The dialog is closed only in this branch.
        if (submitListener != null) {
            StarLevelBean submitBean = resolveStarResult();
            // A first rating adds one to the count, e.g. 10 becomes 11; a re-rating passes 10
            // unchanged.
            if (isNewEvaluation) {
                trackEvaluation(submitBean, footerBean.totalCount + 1);
                submitListener.onSubmit(footerBean.totalCount + 1, submitBean);
            } else {
                trackEvaluation(submitBean, footerBean.totalCount);
                submitListener.onSubmit(footerBean.totalCount, submitBean);
            }
            ResourceUtils.dismissDialog(ArticleDialog.this);
        }
    }

    /**
     * Sends one click event per selected tag, then a submit event, then a star event.
     */
    private void trackEvaluation(StarLevelBean submitBean, int totalCount) {
        if (!CollectionUtils.isEmpty(selectedTags)) {
            for (int i = 0; i < selectedTags.size(); i++) {
                TagListBean bean = selectedTags.get(i);
                if (bean.isSelect) {
                    // Position is the tag's 1-based index within the current star's list.
                    EventParamsBuilder.create().setCtitle("neirongbiaoqian").setCrgn("xingji")
                            .setCpos(i + 1).setReftitle(articleId).setReftype(EventNameMapper.getVideoOrNewsName(entityId)).sendClick();
                }
            }
        }
        EventParamsBuilder.create().setCtitle("xingjitijiaochenggong").setReftitle(articleId).setReftype(EventNameMapper.getVideoOrNewsName(entityId)).sendClick();
        if (submitBean != null) {
            // The star event's position carries the submitted star value.
            EventParamsBuilder.create().setCtitle("xingji").setCpos(submitBean.star).setRefid(articleId).setReftype(EventNameMapper.getVideoOrNewsName(entityId)).sendClick();
        }
    }

    /**
     * Updates footerBean.starResult in place when it exists, so the caller's bean is changed;
     * otherwise it creates a new bean. Both get the current star and selectedLabels.
     */
    private StarLevelBean resolveStarResult() {
        StarLevelBean result = footerBean.starResult;
        if (result == null) {
            result = new StarLevelBean();
            result.star = starLevel;
            applyLabels(result);
        } else {
            result.star = starLevel;
            applyLabels(result);
        }
        return result;
    }

    /**
     * Replaces the labels with selectedLabels in both branches; the list created in the null
     * branch is overwritten at once.
     */
    private List<String> applyLabels(StarLevelBean result) {
        if (result.labels == null) {
            result.labels = new ArrayList<>();
            result.labels = selectedLabels;
        } else {
            result.labels = selectedLabels;
        }
        return result.labels;
    }

    @Override
    public void hideLoading() {
        // Any result routed here shows the same failure toast as an empty star definition.
        ToastUtils.show(ResourceUtils.getString(R.string.news_submit_failer));
    }

    @Override
    public boolean isActive() {
        // Reports whether the dialog is still on screen.
        return isShowing();
    }

    public void setOnSubmitListener(OnSubmitListener listener) {
        submitListener = listener;
    }

    /**
     * Receives the updated total count and the submitted star and labels.
     */
    public interface OnSubmitListener {
        void onSubmit(int totalCount, StarLevelBean starResult);
    }
}

/*
 * Drives a RecyclerView review form where each TopicInfoListBean's type_id picks one of five row
 * kinds: a title input, text-only topic rows, rated topic rows whose comment area opens on the
 * first rating click, and two fixed section captions. Binding copies a bean's title, content and
 * rating into its row, then attaches a TextWatcher that writes every edit straight back into that
 * same bean, so the list returned by getTopicList carries the user's input. Each watcher is kept
 * in its EditText's tag so a later bind can detach it before calling setText. Content edits and
 * deletes report a length through CountChangeListener, and a shared contentLength feeds the
 * remaining-characters hint.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.R2;
import com.ralvadex.interaction_evaluation.bean.TopicInfoListBean;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.interaction_evaluation.widget.RatingBar;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.List;

public class CarPublishDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Extra label passed along with the analytics call on every rating-bar click; it stays null
     * until setAnalyticsTag is called.
     */
    private String analyticsTag;
    /**
     * Row type ids. getItemViewType returns a bean's type_id unchanged, so every bean must carry
     * one of these five values.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_BOTTOM = 3;
    public static final int TYPE_TITLE_TWO = 4;
    public static final int TYPE_HEADER_TITLE = 5;

    /**
     * Length of the most recently edited content field across all rows. The content and detail
     * watchers write it, and the one-argument updateCountHint reads it.
     */
    private int contentLength = 0;
    /**
     * Character target for the hint: below it the notice shows how many characters remain, and at
     * or above it the notice is hidden.
     */
    public static final int MAX_COUNT = 15;

    /**
     * Used to show the delete dialog and to resolve the hint's accent color.
     */
    private Activity activity;
    /**
     * Backing rows. The adapter keeps the caller's list reference and changes its beans in place
     * as the user types.
     */
    private List<TopicInfoListBean> topicList;
    /**
     * Receives the content length after each edit and 0 after a delete. It is called directly, so
     * it has to be set before any row is edited or deleted.
     */
    public CountChangeListener countChangeListener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER_TITLE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_publish_header_title_item, null);
            return new CarPublishHeaderTitleHolder(inflate);
        } else if (viewType == TYPE_HEADER) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_publish_detail_header, null);
            return new CarPublishDetailHeaderViewHolder(inflate);
        } else if (viewType == TYPE_BOTTOM) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_car_publish_detail_item, null);
            return new BottomViewHolder(inflate);
        } else if (viewType == TYPE_TITLE) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleViewHolder(inflate);
        } else if (viewType == TYPE_TITLE_TWO) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_evaluation_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleTwoViewHolder(inflate);

        }
        return null;
    }

    /**
     * A null list is ignored and the previous one kept. Only the reference is swapped, so the
     * caller has to notify the adapter for rows to refresh.
     */
    public void setTopicList(List<TopicInfoListBean> topicList) {
        if (topicList!=null){
            this.topicList = topicList;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null && topicList == null) {
            return;
        }
        // Every watcher and listener created below closes over this bean, so input typed into the
        // row goes to the bean at this position as of bind time.
        TopicInfoListBean bean = topicList.get(position);
        if (holder instanceof CarPublishHeaderTitleHolder) {
            CarPublishHeaderTitleHolder headerTitleHolder = (CarPublishHeaderTitleHolder) holder;
            // The watcher from an earlier bind sits in the view tag. Removing it first keeps the
            // setText below from writing this row's text into the previously bound bean.
            TextWatcher oldTitleWatcher = (TextWatcher) headerTitleHolder.carmodelEtTittle.getTag();
            if (oldTitleWatcher != null) {
                headerTitleHolder.carmodelEtTittle.removeTextChangedListener(oldTitleWatcher);
            }
            // An empty title clears the text the EditText already shows.
            if (!TextUtils.isEmpty(bean.title)) {
                headerTitleHolder.carmodelEtTittle.setText(bean.title);
            } else {
                headerTitleHolder.carmodelEtTittle.setText("");
            }
            // Storing the new watcher in the tag lets the next bind find and detach it.
            TextWatcher titleWatcher = createTitleWatcher(headerTitleHolder, bean);
            headerTitleHolder.carmodelEtTittle.addTextChangedListener(titleWatcher);
            headerTitleHolder.carmodelEtTittle.setTag(titleWatcher);
        } else if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            // Rated rows are held out of the recycling pool, so a holder's views are not handed to
            // another row.
            bottomViewHolder.setIsRecyclable(false);
            TextWatcher oldContentWatcher = (TextWatcher) bottomViewHolder.etContentBottom.getTag();
            if (oldContentWatcher != null) {
                bottomViewHolder.etContentBottom.removeTextChangedListener(oldContentWatcher);
            }
            // The first click on the rating bar reveals the comment area and sets bean.flag, which
            // the visibility check further down reads on later binds. The analytics call fires on
            // every click.
            bottomViewHolder.ratingBar.setInterface(new RatingBar.OnRatingClickListener() {
                @Override
                public void onRatingClick() {
                    EventorUtils2.trackCarModelClick("pingxing",analyticsTag);
                    if (!bean.flag) {
                        bottomViewHolder.rlBottom.setVisibility(View.VISIBLE);
                        bean.flag = true;
                    }
                }

            });
            // Stars are stored doubled and truncated. For example, 3.5 stars gives (int) 3.5 = 3,
            // which is stored as 6, and a rebind shows 6 / 2 = 3 stars.
            bottomViewHolder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float rating) {
                    bean.rating = ((int) rating) * 2;
                }
            });

            // With no text, delete resets the row at once; with text, it asks for confirmation
            // through a dialog first. Both paths hide the comment area and notice, zero the rating
            // and report a count of 0.
            bottomViewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (TextUtils.isEmpty(bean.content)) {
                        bottomViewHolder.ratingBar.setStar(0);
                        bean.flag = false;
                        bean.rating = 0;
                        bottomViewHolder.etContentBottom.setText("");
                        bottomViewHolder.etContentBottom.setHint(bean.mContent);
                        bottomViewHolder.rlBottom.setVisibility(View.GONE);
                        bottomViewHolder.tvNotice.setVisibility(View.GONE);
                        countChangeListener.onCountChanged(0);
                    } else {
                        showDeleteDialog(bottomViewHolder, bean);
                    }

                }
            });

            // Visibility follows bean.flag, so a rebind keeps the comment area open once the bar
            // has been clicked.
            if (bean.flag) {
                bottomViewHolder.rlBottom.setVisibility(View.VISIBLE);
            } else {
                bottomViewHolder.rlBottom.setVisibility(View.GONE);
            }
            bottomViewHolder.tvHeaderBottom.setText(bean.name);
            // Integer division turns the stored doubled rating back into stars, so 8 becomes 4.
            bottomViewHolder.ratingBar.setStar(bean.rating / 2);
            // Empty content shows the bean's placeholder hint and hides the notice. Otherwise the
            // stored text is restored and the notice is computed from its length.
            if (TextUtils.isEmpty(bean.content)){
                bottomViewHolder.etContentBottom.setText("");
                bottomViewHolder.etContentBottom.setHint(bean.mContent);
                bottomViewHolder.tvNotice.setVisibility(View.GONE);
            }else {
                bottomViewHolder.etContentBottom.setText(bean.content);
                updateCountHint(bottomViewHolder.tvNotice,bean.content.length());
            }
            // The watcher is attached only after the text is restored, so restoring it is not
            // recorded as an edit or reported to the listener.
            TextWatcher contentWatcher = createContentWatcher(bottomViewHolder, bean);
            bottomViewHolder.etContentBottom.addTextChangedListener(contentWatcher);
            bottomViewHolder.etContentBottom.setTag(contentWatcher);
        } else if (holder instanceof CarPublishDetailHeaderViewHolder) {
            CarPublishDetailHeaderViewHolder headerViewHolder = (CarPublishDetailHeaderViewHolder) holder;
            // Detail rows are held out of recycling as well, and they detach their old watcher in
            // the same way as the title and rated rows.
            headerViewHolder.setIsRecyclable(false);
            TextWatcher oldDetailWatcher = (TextWatcher) headerViewHolder.etContent.getTag();
            if (oldDetailWatcher != null) {
                headerViewHolder.etContent.removeTextChangedListener(oldDetailWatcher);
            }
            headerViewHolder.tvTittle.setText("#" + bean.name);
            if (TextUtils.isEmpty(bean.content)) {
                headerViewHolder.etContent.setText("");
                headerViewHolder.etContent.setHint(bean.mContent);
                headerViewHolder.tvNotice.setVisibility(View.GONE);
            } else {
                headerViewHolder.etContent.setText(bean.content);
                updateCountHint(headerViewHolder.tvNotice, bean.content.length());
            }
            TextWatcher detailWatcher = createDetailWatcher(headerViewHolder, bean);
            headerViewHolder.etContent.addTextChangedListener(detailWatcher);
            headerViewHolder.etContent.setTag(detailWatcher);
        } else if (holder instanceof CarPublishDetailHeaderTitleViewHolder) {
            CarPublishDetailHeaderTitleViewHolder titleViewHolder = (CarPublishDetailHeaderTitleViewHolder) holder;
            // Caption rows take no data from their bean. This one always shows the fixed caption
            // for the required section.
            titleViewHolder.tvTitle.setText("必填内容");
        } else if (holder instanceof CarPublishDetailHeaderTitleTwoViewHolder) {
            CarPublishDetailHeaderTitleTwoViewHolder titleTwoViewHolder = (CarPublishDetailHeaderTitleTwoViewHolder) holder;
            // This fixed caption asks the user to rate at least three of the detail items listed
            // below.
            titleTwoViewHolder.tvTitle.setText("以下点评细节,最少选择3项进行评价");

        }
    }

    /**
     * Builds a single-button dialog on the stored activity. Only pressing that button clears the
     * row; dismissing the dialog any other way leaves the bean untouched.
     */
    public void showDeleteDialog(final BottomViewHolder holder, final TopicInfoListBean bean) {
        DialogBuilder.create().setButtons(new DialogButton[]{new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        holder.ratingBar.setStar(0);
                        bean.flag = false;
                        bean.rating = 0;
                        bean.content = null;
                        // The row's content watcher is still attached, so this setText fires it.
                        // bean.content therefore ends as an empty string rather than null, and the
                        // listener also receives 0 from the watcher before the explicit call
                        // below.
                        holder.etContentBottom.setText("");
                        holder.etContentBottom.setHint(bean.mContent);
                        holder.rlBottom.setVisibility(View.GONE);
                        holder.tvNotice.setVisibility(View.GONE);
                        countChangeListener.onCountChanged(0);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "删除";
            }
        }}).activity(activity).show();
    }

    @NonNull
    private TextWatcher createContentWatcher(final BottomViewHolder bottomViewHolder, final TopicInfoListBean bean) {
        TextWatcher contentWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = bottomViewHolder.etContentBottom.getText().toString();
                bean.content = content;
                contentLength = s.length();
                // The one-argument hint overload reads contentLength, so the field has to be
                // assigned before this call.
                updateCountHint(bottomViewHolder.tvNotice);
                countChangeListener.onCountChanged(contentLength);
            }
        };
        return contentWatcher;
    }

    @NonNull
    private TextWatcher createTitleWatcher(final CarPublishHeaderTitleHolder headerTitleHolder, final TopicInfoListBean bean) {
        TextWatcher titleWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String tittle = headerTitleHolder.carmodelEtTittle.getText().toString();
                bean.title = tittle;

            }
        };
        return titleWatcher;
    }

    @NonNull
    private TextWatcher createDetailWatcher(final CarPublishDetailHeaderViewHolder headerViewHolder, final TopicInfoListBean bean) {
        TextWatcher detailWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = headerViewHolder.etContent.getText().toString();
                bean.content = content;
                contentLength = s.length();
                updateCountHint(headerViewHolder.tvNotice);
                countChangeListener.onCountChanged(contentLength);
            }
        };
        return detailWatcher;
    }

    /**
     * topicList stays null until setTopicList is called, and getItemCount reports 0 until then.
     */
    public CarPublishDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Shows how many characters remain below MAX_COUNT. The notice is hidden for empty text and
     * for lengths of 15 or more.
     */
    private void updateCountHint(TextView tvNotice, int length) {
        tvNotice.setVisibility(View.VISIBLE);
        if (length < MAX_COUNT) {
            if (length == 0) {
                tvNotice.setVisibility(View.GONE);
            } else {
                String hintStr = "加油,还差" + (MAX_COUNT - length) + "个字!";
                SpannableString spannableString = new SpannableString(hintStr);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.interaction_evaluation_3377FF));
                // The prefix is five characters and the suffix three, so this span covers only the
                // number. For length 4, MAX_COUNT minus 4 gives 11, and only "11" gets the accent
                // color.
                spannableString.setSpan(blackSpan, 5, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvNotice.setText(spannableString);
            }

        } else {
            tvNotice.setVisibility(View.GONE);
        }

    }

    /**
     * Same rules as the overload above, but it uses the shared contentLength left by the last
     * watcher that fired.
     */
    private void updateCountHint(TextView tvNotice) {
        tvNotice.setVisibility(View.VISIBLE);
        if (contentLength < MAX_COUNT) {
            if (contentLength == 0) {
                tvNotice.setVisibility(View.GONE);
            } else {
                String hintStr = "加油,还差" + (MAX_COUNT - contentLength) + "个字!";
                SpannableString spannableString = new SpannableString(hintStr);
                ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.interaction_evaluation_3377FF));
                spannableString.setSpan(blackSpan, 5, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                tvNotice.setText(spannableString);
            }

        } else {
            tvNotice.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemViewType(int position) {
        // The bean's type_id is used directly as the view type, so it selects the holder that
        // onCreateViewHolder builds.
        return topicList.get(position).type_id;
    }

    /**
     * Returns the live list, including every edit the watchers wrote into its beans, or null if no
     * list was ever set.
     */
    public List<TopicInfoListBean> getTopicList() {
        if (topicList !=null){
            return topicList;
        }
        return null;
    }

    public void setAnalyticsTag(String  analyticsTag) {
        this.analyticsTag = analyticsTag;
    }

    @Override
    public int getItemCount() {
        return topicList != null ? topicList.size() : 0;
    }

    public void setCountChangeListener(CountChangeListener listener) {
        countChangeListener = listener;
    }

    /**
     * Receives the current content length after an edit, and 0 when a rated row is cleared.
     */
    public interface CountChangeListener {
        void onCountChanged(int count);
    }

    /**
     * Holder for rated topic rows. Its views are found with findViewById rather than binding
     * annotations, and rlBottom is the comment area that opens after the first rating click.
     */
    class BottomViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderBottom;
        EditText etContentBottom;
        RelativeLayout rlBottom;
        RelativeLayout rlTop;
        RatingBar ratingBar;
        TextView tvDelete;
        TextView tvNotice;

        BottomViewHolder(View itemView) {
            super(itemView);
            tvHeaderBottom = itemView.findViewById(R.id.tv_header_bottom);
            etContentBottom = itemView.findViewById(R.id.et_content_bottom);
            rlBottom = itemView.findViewById(R.id.rl_bottom);
            rlTop = itemView.findViewById(R.id.rl_top);
            ratingBar = itemView.findViewById(R.id.car_rating_bar);
            tvDelete = itemView.findViewById(R.id.tv_delete_bottom);
            tvNotice = itemView.findViewById(R.id.tv_notice_bottom);
        }
    }

    /**
     * Holder for the title row. Its fields are filled by ButterKnife.bind from the R2 ids.
     */
    class CarPublishHeaderTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.carmodel_tv_header_title)
        TextView carmodelTvHeaderTitle;
        @BindView(R2.id.carmodel_et_tittle)
        EditText carmodelEtTittle;

        public CarPublishHeaderTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class CarPublishDetailHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.tv_tittle)
        TextView tvTittle;
        @BindView(R2.id.et_content)
        EditText etContent;
        @BindView(R2.id.tv_notice)
        TextView tvNotice;

        CarPublishDetailHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class CarPublishDetailHeaderTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;

        CarPublishDetailHeaderTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has the same single view as CarPublishDetailHeaderTitleViewHolder. onBindViewHolder tells
     * the two apart only by class, to choose which caption to show.
     */
    class CarPublishDetailHeaderTitleTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;

        CarPublishDetailHeaderTitleTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

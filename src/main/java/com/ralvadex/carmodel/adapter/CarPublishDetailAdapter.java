/*
 * Renders a list of TopicInfoListBean entries as an editable review form and picks each row's
 * layout from the entry's type_id. Title and content rows use EditTexts whose TextWatchers write
 * the typed text back into the bean. Rating rows store the star rating, the expanded flag and the
 * review text in the same bean, so the list from getTopics carries the user's input. Each content
 * edit also updates the shared contentLength, refreshes a characters-still-needed notice against
 * MAX_CONTENT_LENGTH and reports the length to contentListener. That listener is called without a
 * null check, so setContentLengthListener has to run before the user edits text or deletes a
 * rating.
 */
package com.ralvadex.carmodel.adapter;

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

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.TopicInfoListBean;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.RatingBar;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.List;

public class CarPublishDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are compared with each bean's type_id in getItemViewType, and each one selects
     * a layout and a holder in onCreateViewHolder.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_TITLE = 2;
    public static final int TYPE_ITEM = 3;
    public static final int TYPE_TITLE_TWO = 4;
    public static final int TYPE_HEADER_TITLE = 5;

    private List<TopicInfoListBean> topics;
    private Activity activity;
    /**
     * Holds the length of whichever content field changed last. It is shared by every row and read
     * by refreshHint.
     */
    private int contentLength = 0;
    /**
     * Sent as the reference when a rating bar touch is reported to EventReporter.
     */
    private String source;
    /**
     * The minimum character count. Below it, and above zero, the notice shows how many characters
     * are still needed.
     */
    public static final int MAX_CONTENT_LENGTH = 15;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_TITLE and TYPE_TITLE_TWO inflate the same layout and differ only in the text set
        // during bind. Any view type outside the five constants returns null.
        if (viewType == TYPE_HEADER_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_publish_header_title_item, null);
            return new CarPublishHeaderTitleHolder(view);
        }
        if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_publish_detail_header, null);
            return new CarPublishDetailHeaderViewHolder(view);
        } else if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_car_publish_detail_item, null);
            return new BottomRatingViewHolder(view);
        } else if (viewType == TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleViewHolder(view);
        } else if (viewType == TYPE_TITLE_TWO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.carmodel_car_publish_header_tittle_item, null);
            return new CarPublishDetailHeaderTitleTwoViewHolder(view);
        }
        return null;
    }

    /**
     * A null argument is ignored and the previous list is kept. The list is stored by reference,
     * so watchers write into the caller's own beans. No change notification is sent from here.
     */
    public void setTopics(List<TopicInfoListBean> topics) {
        if (topics != null) {
            this.topics = topics;

        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null && topics == null) {
            return;
        }
        // Positions index topics directly, one bean per row.
        final TopicInfoListBean topic = topics.get(position);

        if (holder instanceof CarPublishHeaderTitleHolder) {
            CarPublishHeaderTitleHolder carPublishHeaderTitleHolder = (CarPublishHeaderTitleHolder) holder;
            // The watcher from the previous bind is kept in the EditText's tag. It is removed
            // before setText so that filling the field does not write this row's title into the
            // previously bound bean.
            TextWatcher oldTitleWatcher = (TextWatcher) carPublishHeaderTitleHolder.carmodelEtTittle.getTag();

            if (oldTitleWatcher != null) {
                carPublishHeaderTitleHolder.carmodelEtTittle.removeTextChangedListener(oldTitleWatcher);
            }

            // A null or empty title clears the field, so a reused view never shows an old title.
            if (!TextUtils.isEmpty(topic.title)) {
                carPublishHeaderTitleHolder.carmodelEtTittle.setText(topic.title);
            } else {
                carPublishHeaderTitleHolder.carmodelEtTittle.setText("");
            }

            // The new watcher is added only after setText, so filling the field in code does not
            // fire it.
            TextWatcher titleWatcher = createTitleWatcher(carPublishHeaderTitleHolder, topic);
            carPublishHeaderTitleHolder.carmodelEtTittle.addTextChangedListener(titleWatcher);
            // Storing the watcher in the tag lets the next bind find and remove it.
            carPublishHeaderTitleHolder.carmodelEtTittle.setTag(titleWatcher);

        } else if (holder instanceof BottomRatingViewHolder) {
            final BottomRatingViewHolder bottomHolder = (BottomRatingViewHolder) holder;
            // Opting out of recycling keeps this holder's views and watcher tied to the bean they
            // were bound with.
            bottomHolder.setIsRecyclable(false);
            TextWatcher oldWatcher = (TextWatcher) bottomHolder.etContentBottom.getTag();
            if (oldWatcher != null) {
                bottomHolder.etContentBottom.removeTextChangedListener(oldWatcher);
            }

            // The first touch reports a click and opens the lower section. Setting flag keeps the
            // section open when the row is bound again.
            bottomHolder.ratingBar.setInterface(new RatingBar.OnRatingTouchListener() {
                @Override
                public void onTouch() {
                    EventReporter.trackRefClick("pingxing", source);
                    if (!topic.flag) {
                        bottomHolder.rlBottom.setVisibility(View.VISIBLE);
                        topic.flag = true;
                    }
                }
            });

            bottomHolder.ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(float ratingCount) {
                    topic.rating = (int) (ratingCount * 2);
                }
            });
            // When there is no review text, delete resets the row at once. Otherwise
            // showDeleteDialog asks for confirmation before doing the same reset.
            bottomHolder.tvDeleteBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(topic.content)) {
                        bottomHolder.ratingBar.setStar(0);
                        topic.flag = false;
                        topic.rating = 0;
                        bottomHolder.etContentBottom.setText("");
                        bottomHolder.etContentBottom.setHint(topic.mContent);
                        bottomHolder.rlBottom.setVisibility(View.GONE);
                        bottomHolder.tvNoticeBottom.setVisibility(View.GONE);
                        // Reports zero so the listener sees the cleared content.
                        contentListener.onContentLengthChanged(0);
                    } else {
                        showDeleteDialog(bottomHolder, topic);

                    }
                }
            });
            // Visibility is restored from the bean on every bind, because the view may last have
            // shown another state.
            if (topic.flag) {
                bottomHolder.rlBottom.setVisibility(View.VISIBLE);
            } else {
                bottomHolder.rlBottom.setVisibility(View.GONE);
            }
            bottomHolder.tvHeaderBottom.setText(topic.name);
            bottomHolder.ratingBar.setStar(topic.rating / 2.0F);

            // An empty review shows the bean's mContent as a hint and hides the notice.
            if (TextUtils.isEmpty(topic.content)) {
                bottomHolder.etContentBottom.setText("");
                bottomHolder.etContentBottom.setHint(topic.mContent);
                bottomHolder.tvNoticeBottom.setVisibility(View.GONE);
            } else {
                bottomHolder.etContentBottom.setText(topic.content);
                // On bind the notice uses the stored text length, not the shared contentLength,
                // because that field may belong to another row.
                updateHint(bottomHolder.tvNoticeBottom, topic.content.length());
            }

            // The watcher is attached after the text is filled in, so binding does not overwrite
            // topic.content or report a length.
            TextWatcher bottomWatcher = createBottomWatcher(bottomHolder, topic);
            bottomHolder.etContentBottom.addTextChangedListener(bottomWatcher);
            bottomHolder.etContentBottom.setTag(bottomWatcher);

        } else if (holder instanceof CarPublishDetailHeaderViewHolder) {
            CarPublishDetailHeaderViewHolder detailHeaderViewHolder = (CarPublishDetailHeaderViewHolder) holder;
            // Opting out of recycling keeps this header's EditText and its watcher paired with its
            // bean.
            detailHeaderViewHolder.setIsRecyclable(false);
            TextWatcher oldWatcher = (TextWatcher) detailHeaderViewHolder.etContent.getTag();
            if (oldWatcher != null) {
                detailHeaderViewHolder.etContent.removeTextChangedListener(oldWatcher);
            }
            // The topic name is shown with a leading "#".
            detailHeaderViewHolder.tvTittle.setText("#" + topic.name);
            if (TextUtils.isEmpty(topic.content)) {
                detailHeaderViewHolder.etContent.setText("");
                detailHeaderViewHolder.etContent.setHint(topic.mContent);
                detailHeaderViewHolder.tvNotice.setVisibility(View.GONE);
            } else {
                detailHeaderViewHolder.etContent.setText(topic.content);
                updateHint(detailHeaderViewHolder.tvNotice, topic.content.length());
            }

            TextWatcher watcher = createContentWatcher(detailHeaderViewHolder, topic);
            detailHeaderViewHolder.etContent.addTextChangedListener(watcher);
            detailHeaderViewHolder.etContent.setTag(watcher);
        } else if (holder instanceof CarPublishDetailHeaderTitleViewHolder) {
            ((CarPublishDetailHeaderTitleViewHolder) holder).tvTitle.setText("必填内容");
        } else if (holder instanceof CarPublishDetailHeaderTitleTwoViewHolder) {
            ((CarPublishDetailHeaderTitleTwoViewHolder) holder).tvTitle.setText("以下点评细节,最少选择3项进行评价");
        }
    }

    /**
     * Shows a dialog with a single "删除" button. Clicking it clears the rating, flag and content in
     * the bean, resets the rating bar, text, hint and the two lower views, reports length 0 and
     * dismisses the dialog.
     */
    public void showDeleteDialog(final BottomRatingViewHolder holder, final TopicInfoListBean topic) {
        DialogBuilder.create().setButtons(new DialogButton[]{new DialogButton() {
            @Override
            public DialogClickListener clickListener() {
                return new DialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        holder.ratingBar.setStar(0);
                        topic.flag = false;
                        topic.rating = 0;
                        // Clearing content here makes the row count as empty on later binds and on
                        // later delete clicks.
                        topic.content = null;
                        holder.etContentBottom.setText("");
                        holder.etContentBottom.setHint(topic.mContent);
                        holder.rlBottom.setVisibility(View.GONE);
                        holder.tvNoticeBottom.setVisibility(View.GONE);
                        contentListener.onContentLengthChanged(0);
                        dialog.dismiss();
                    }
                };
            }

            @Override
            public String text() {
                return "删除";
            }
        }}).setContext(activity).show();
    }

    /**
     * Only afterTextChanged acts. It copies the text into the bean, records its length in the
     * shared contentLength, refreshes the notice from that length and reports the length to
     * contentListener.
     */
    @NonNull
    private TextWatcher createBottomWatcher(final BottomRatingViewHolder bottomHolder, final TopicInfoListBean topic) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the EditText itself, which holds the same text as s once the change is
                // done.
                String str = bottomHolder.etContentBottom.getText().toString();
                topic.content = str;
                contentLength = s.length();
                refreshHint(bottomHolder.tvNoticeBottom);
                contentListener.onContentLengthChanged(contentLength);
            }
        };
    }

    /**
     * Only copies the edited title into topic.title. Title edits change neither contentLength nor
     * the notice, and are not reported.
     */
    @NonNull
    private TextWatcher createTitleWatcher(final CarPublishHeaderTitleHolder carPublishHeaderTitleHolder, final TopicInfoListBean topic) {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = carPublishHeaderTitleHolder.carmodelEtTittle.getText().toString();
                topic.title = str;

            }
        };
    }

    /**
     * Same flow as the rating row's watcher, but it feeds the header's content field and its
     * tvNotice.
     */
    @NonNull
    private TextWatcher createContentWatcher(final CarPublishDetailHeaderViewHolder detailHeaderViewHolder, final TopicInfoListBean topic) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = detailHeaderViewHolder.etContent.getText().toString();
                topic.content = str;
                contentLength = s.length();
                refreshHint(detailHeaderViewHolder.tvNotice);
                contentListener.onContentLengthChanged(contentLength);
            }
        };
    }


    public CarPublishDetailAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Works out the notice from a given length. Zero or at least MAX_CONTENT_LENGTH hides it. For
     * example, length 10 shows "加油,还差5个字!" with the 5 colored.
     */
    private void updateHint(TextView tvNotice, int length) {
        tvNotice.setVisibility(View.VISIBLE);
        if (length < MAX_CONTENT_LENGTH) {

            if (length == 0) {
                tvNotice.setVisibility(View.GONE);
                return;
            }
            SpannableString spannableString = new SpannableString("加油,还差" + (MAX_CONTENT_LENGTH - length) + "个字!");
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF));
            // The span starts after the five-character prefix "加油,还差" and ends before the
            // three-character suffix "个字!", so only the count is colored. For 5 the text length is
            // 9 and the span is [5, 6).
            int index = spannableString.length() - 3;
            spannableString.setSpan(foregroundColorSpan, 5, index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNotice.setText(spannableString);
        } else {
            tvNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as updateHint, but it reads the shared contentLength set by the watcher that just
     * ran.
     */
    private void refreshHint(TextView tvNotice) {
        tvNotice.setVisibility(View.VISIBLE);
        if (contentLength < MAX_CONTENT_LENGTH) {
            if (contentLength == 0) {
                tvNotice.setVisibility(View.GONE);
                return;
            }
            SpannableString spannableString = new SpannableString("加油,还差" +
                    (MAX_CONTENT_LENGTH - contentLength) + "个字!");
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.carmodel_c_3377FF)), 5,
                    spannableString.length() - 3,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvNotice.setText(spannableString);
        } else {
            tvNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each bean's type_id must be one of the five TYPE constants for onCreateViewHolder to
        // return a holder.
        return topics.get(position).type_id;
    }

    /**
     * Returns the stored list itself, with the edited beans, or null if setTopics never got a
     * list.
     */
    public List<TopicInfoListBean> getTopics() {
        if (topics != null) {
            return topics;
        }
        return null;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Both title holders bind through ButterKnife, so their fields are filled only once
     * ButterKnife.bind has run in the constructor.
     */
    class CarPublishDetailHeaderTitleTwoViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131495317)
        TextView tvTitle;

        CarPublishDetailHeaderTitleTwoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class CarPublishDetailHeaderTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131495317)
        TextView tvTitle;

        CarPublishDetailHeaderTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the content header's title, content editor and notice. The adapter keeps that row's
     * TextWatcher in the editor's tag.
     */
    class CarPublishDetailHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131495323)
        TextView tvTittle;
        @BindView(2131494426)
        EditText etContent;
        @BindView(2131495249)
        TextView tvNotice;

        CarPublishDetailHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Finds its views with findViewById rather than ButterKnife. The adapter keeps this row's
     * TextWatcher in the etContentBottom tag.
     */
    class BottomRatingViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderBottom;
        EditText etContentBottom;
        RelativeLayout rlBottom;
        RelativeLayout rlTop;
        RatingBar ratingBar;
        TextView tvDeleteBottom;
        TextView tvNoticeBottom;

        BottomRatingViewHolder(View itemView) {
            super(itemView);
            tvHeaderBottom = itemView.findViewById(R.id.tv_header_bottom);
            etContentBottom = itemView.findViewById(R.id.et_content_bottom);
            rlBottom = itemView.findViewById(R.id.rl_bottom);
            rlTop = itemView.findViewById(R.id.rl_top);
            ratingBar = itemView.findViewById(R.id.car_rating_bar);
            tvDeleteBottom = itemView.findViewById(R.id.tv_delete_bottom);
            tvNoticeBottom = itemView.findViewById(R.id.tv_notice_bottom);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero rows until setTopics has been given a list.
        return topics != null ? topics.size() : 0;
    }

    class CarPublishHeaderTitleHolder extends RecyclerView.ViewHolder {

        @BindView(2131494059)
        TextView carmodelTvHeaderTitle;
        @BindView(2131493255)
        EditText carmodelEtTittle;

        public CarPublishHeaderTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the new length after each content edit, and with 0 when a rating row is reset.
     */
    public OnContentLengthListener contentListener;

    public interface OnContentLengthListener {
        void onContentLengthChanged(int length);
    }

    /**
     * Must be set before any content edit or delete, because every call site uses contentListener
     * without a null check.
     */
    public void setContentLengthListener(OnContentLengthListener contentLengthListener) {
        contentListener = contentLengthListener;
    }
}

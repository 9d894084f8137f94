/*
 * Binds a flat list of Q&A summary items to rows. setData replaces the adapter's one list and
 * addData appends to it, and each change redraws the whole list. Each item's own type picks
 * between the empty-state layout and the question layout, and only SummaryQA items get filled in.
 * Binding decrypts the question title and the answer text, and shows the car only in the
 * all-questions list. It first clears the answer widgets, because rows are recycled.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.model.IQaSummaryItem;
import com.ralvadex.libinteraction_qa.model.SummaryQA;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.utils.DisplayUtils;
import com.ralvadex.libinteraction_qa.utils.TextEllipsizeUtils;
import com.ralvadex.libinteraction_qa.widgets.QaItemImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Questions with one answer each: the title, the answerer, the answer (three lines at most) and
 * its pictures. In the list of all questions (list type 1) a question's car shows too. A tap opens
 * the question.
 */
public class QAListAdapter extends RecyclerView.Adapter<CommonRecyclerViewHolder> {
    /**
     * Compared with listType; any other value, including the default 0, hides the car name.
     */
    public static final int LIST_TYPE_ALL = 1;
    private final List<IQaSummaryItem> data = new ArrayList<>();
    private int listType;

    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Copies the given items, so later changes to the caller's list do not reach the adapter; null
     * just empties it.
     */
    public void setData(List<? extends IQaSummaryItem> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, and redraws nothing when there is nothing to add.
     */
    public void addData(List<? extends IQaSummaryItem> list) {
        if (!CollectionUtils.isEmpty(list)) {
            data.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it are not shown until a
     * notify call.
     */
    public List<IQaSummaryItem> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).typeInQaItem();
    }

    @Override
    public CommonRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only TYPE_EMPTY gets the empty layout; every other type uses the question layout, so a
        // new row type needs a branch here.
        int layout = viewType == IQaSummaryItem.TYPE_EMPTY ? R.layout.interaction_qa_empty_layout : R.layout.interaction_qa_commen_qa_item;
        return new CommonRecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(CommonRecyclerViewHolder holder, int position) {
        // Empty-state rows and any other non-SummaryQA rows carry no fields to bind.
        if (!(data.get(position) instanceof SummaryQA)) {
            return;
        }
        final SummaryQA qa = (SummaryQA) data.get(position);
        if (qa.question == null || qa.question.info == null) {
            return;
        }
        holder.setText(R.id.interaction_qa_title_tv, CipherHelper.decryptWithKeyOne(qa.question.info.title));
        TextView carName = holder.getView(R.id.qa_tv_car_name);
        // Example: in list type 1 with a car, its serial name shows; in any other list type, or
        // with no car, the view is hidden.
        boolean showCar = listType == LIST_TYPE_ALL && qa.question.car != null;
        carName.setVisibility(showCar ? View.VISIBLE : View.GONE);
        if (showCar) {
            carName.setText(qa.question.car.serialName);
        }
        // The count is shown followed by 回答, so 5 answers reads "5回答".
        holder.setText(R.id.interaction_qa_answer_num_tv, qa.question.info.answersCount + "回答");
        ImageView avatar = holder.getView(R.id.interaction_qa_header_iv);
        TextView answerName = holder.getView(R.id.interaction_qa_answer_name_tv);
        TextView answerContent = holder.getView(R.id.interaction_qa_answer_content_tv);
        FrameLayout pictures = holder.getView(R.id.interaction_qa_pic_fl);
        // A recycled row may still hold the previous item's pictures and answerer name, so both
        // are cleared before binding.
        pictures.removeAllViews();
        answerName.setText("");
        ImageLoaderFacade.load("").circle(true).into(avatar);
        // Without an answer or its info, the name and content views are hidden and the picture
        // frame stays empty from the reset above.
        if (qa.answer != null && qa.answer.info != null) {
            answerName.setVisibility(View.VISIBLE);
            answerContent.setVisibility(View.VISIBLE);
            if (qa.answer.user != null) {
                answerName.setText(qa.answer.user.showname);
                ImageLoaderFacade.load(DisplayUtils.normalizeUrl(qa.answer.user.avatarpath)).circle(true).into(avatar);
            }
            // Passes 全文 as the more label, 3 as the line count and the blue colour resource for
            // the label.
            TextEllipsizeUtils.setEllipsizedText("全文", 3, CipherHelper.decryptWithKeyOne(qa.answer.info.content), answerContent,
                    ContextCompat.getColor(holder.itemView.getContext(), R.color.interaction_c_3377FF));
            if (!CollectionUtils.isEmpty(qa.answer.photos)) {
                // A new picture view is built on every bind and added to the frame that was
                // emptied above.
                QaItemImageView images = new QaItemImageView(pictures);
                images.setImageData(qa.answer.photos);
                pictures.addView(images.getView());
            }
        } else {
            answerName.setVisibility(View.GONE);
            answerContent.setVisibility(View.GONE);
        }
        // The listener captures this row's qa, so it is set again on every bind; nothing opens
        // when the view's context is not an Activity.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getContext() instanceof Activity) {
                    QuestionDetailActivity.start((Activity) v.getContext(), qa.question.info.questionId, 2, qa.question, qa.answer);
                }
            }
        });
    }
}

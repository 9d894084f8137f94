/*
 * A RecyclerView adapter for a list of related ("like") questions. Each row shows the decrypted
 * title and an answer count. A row click opens QuestionDetailActivity directly, passing the
 * question and its id in the intent. Data changes go through setQuestions, appendQuestions,
 * clearQuestions and removeQuestion. Apart from removeQuestion, each of these refreshes the whole
 * list.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.activity.QuestionDetailActivity;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;

import java.util.ArrayList;
import java.util.List;

public class InteractionLikeAdapter extends RecyclerView.Adapter<InteractionLikeAdapter.InteractionAskHolder> {

    private Context context;
    private List<Question> questions = new ArrayList<>();
    private OnLikeItemListener listener;

    public InteractionLikeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public InteractionAskHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        InteractionAskHolder askHolder = createLikeHolder(viewGroup, i);
        return askHolder;
    }

    @Override
    public void onBindViewHolder(InteractionAskHolder viewHolder, int i) {
        bindQuestion(viewHolder, i);
    }

    public InteractionAskHolder createLikeHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interaction_qa_like_item, null);
        return new InteractionAskHolder(inflate);
    }

    public void setQuestions(List<Question> questions) {
        if (this.questions != null) {
            this.questions = questions != null ? questions : new ArrayList<Question>();
            notifyDataSetChanged();
        }
    }

    public void clearQuestions() {
        if (this.questions != null) {
            this.questions.clear();
            // Unlike the ask adapter, clearing here notifies the RecyclerView at once, so the rows
            // disappear on screen.
            notifyDataSetChanged();
        }
    }

    public void appendQuestions(List<Question> questions) {
        if (questions != null) {
            // Every append refreshes the whole list rather than inserting a range.
            this.questions.addAll(questions);
            notifyDataSetChanged();
        }
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public int getQuestionCount() {
        int num = 0;
        if (this.questions != null) {
            num = questions.size();
        }
        return num;
    }

    public void removeQuestion(int position) {
        // Position must be below the size. The range refresh rebinds the remaining rows so each
        // click listener holds its new position.
        if (questions != null && questions.size() > position) {
            questions.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(0, questions.size());
        }
    }

    public void bindQuestion(InteractionAskHolder holder, final int position) {
        if (questions == null || questions.size() == 0) {
            return;
        }

        final Question question = questions.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click does nothing without a context, without info, or when the question id is
                // empty.
                if (context != null && question != null && question.info != null && !StringUtils.isEmpty(question.info.questionId)) {
                    Intent intent = new Intent(context, QuestionDetailActivity.class);
                    // The whole Question object goes into the intent with its id; "questionFrom"
                    // set to 1 marks this list as the source.
                    intent.putExtra("keyPageFromQuestionDetailQuestion", question);
                    intent.putExtra("questionId", question.info.questionId);
                    intent.putExtra("questionFrom", 1);
                    context.startActivity(intent);
                }
            }
        });

        // A row whose question has no info keeps its earlier title and count, but it still gets
        // the click listener set above.
        if (question == null || question.info == null) {
            return;
        }
        // The count view is hidden for zero or negative counts. Its text is still set below.
        if (question.info.answersCount <= 0) {
            holder.tvCount.setVisibility(View.GONE);
        } else {
            holder.tvCount.setVisibility(View.VISIBLE);
        }
        holder.tvTopName.setText(CipherHelper.decryptWithKeyOne(question.info.title));
        holder.tvCount.setText(formatAnswerCount(question.info.answersCount));
    }

    /**
     * Counts above 999 are capped and lose the "回答" suffix. For example, 1000 gives "999+", while
     * 42 gives "42回答".
     */
    private String formatAnswerCount(int answersCount) {
        if (answersCount > 999) {
            return "999+";
        } else {
            return answersCount + "回答";
        }
    }

    public void setListener(OnLikeItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        int num = 0;
        if (this.questions != null) {
            num = questions.size();
        }
        return num;
    }

    public interface OnLikeItemListener {
        void onLikeAction(String libQuestion);

        void onLikeClick(String questionId, int position, Question question);
    }

    /**
     * Holds the three row views found from the R2 ids through the generated binding. ivAsk is
     * bound but not used by bindQuestion.
     */
    class InteractionAskHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_top_name)
        TextView tvTopName;
        @BindView(R2.id.tv_count)
        TextView tvCount;
        @BindView(R2.id.iv_ask)
        ImageView ivAsk;


        InteractionAskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

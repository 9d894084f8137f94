/*
 * A RecyclerView adapter for a list of asked questions. Each row shows the decrypted title, a
 * review-status badge, the asker's name with a verification icon, the car series name and the
 * answer count. Callers feed rows through setQuestions, appendQuestions, clearQuestions and
 * removeQuestion. A row click goes to the OnAskItemListener, which must be set before any click.
 * Rows are built from interaction_qa_ask_item, and their views are found by the generated holder
 * binding.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.R2;
import com.ralvadex.libinteraction_qa.model.Question;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.utils.DisplayUtils;
import com.drarono.viewmodel.user.model.User;

import java.util.ArrayList;
import java.util.List;

public class InteractionAskAdapter extends RecyclerView.Adapter<InteractionAskAdapter.InteractionAskHolder> {

    private Context context;
    /**
     * Starts as an empty list and is never set to null by this class, so the null checks below do
     * not fire for lists set through these methods.
     */
    private List<Question> questions = new ArrayList<>();
    private OnAskItemListener listener;

    public InteractionAskAdapter(Context context) {
        this.context = context;
    }

    @Override
    public InteractionAskHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        InteractionAskHolder askHolder = createAskHolder(viewGroup, i);
        return askHolder;
    }

    @Override
    public void onBindViewHolder(InteractionAskHolder viewHolder, int i) {
        bindQuestion(viewHolder, i);
    }

    public InteractionAskHolder createAskHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without a parent, so it is not attached here; the RecyclerView
        // attaches it when the row is laid out.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.interaction_qa_ask_item, null);
        return new InteractionAskHolder(inflate);
    }

    public void setQuestions(List<Question> questions) {
        if (this.questions != null) {
            // The caller's list object itself is stored, so later changes the caller makes to it
            // show up as rows after the next notify. A null argument becomes a fresh empty list.
            this.questions = questions != null ? questions : new ArrayList<Question>();
            notifyDataSetChanged();
        }
    }

    public void clearQuestions() {
        if (this.questions != null) {
            // The list is emptied in place and the RecyclerView is not notified here, so rows on
            // screen stay until the next change notification.
            this.questions.clear();
        }
    }

    /**
     * A null list is ignored. When the list was empty, the whole set is refreshed. Otherwise the
     * new rows are inserted after the old ones; for example, 5 rows plus 3 new gives
     * notifyItemRangeInserted(5, 3).
     */
    public void appendQuestions(List<Question> questions) {
        if (questions != null) {
            int size = this.questions.size();
            this.questions.addAll(questions);
            if (size > 0) {
                notifyItemRangeInserted(size, questions.size());
            } else {
                notifyDataSetChanged();
            }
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

    /**
     * Position must be below the current size; a negative position passes this check and makes
     * remove throw.
     */
    public void removeQuestion(int position) {
        if (questions != null && questions.size() > position) {
            questions.remove(position);
            notifyItemRemoved(position);
            // The remaining rows are rebound because each click listener holds the position it was
            // bound with. For example, removing row 2 of 5 rebinds rows 0 to 3, so the old row 3
            // now reports position 2.
            notifyItemRangeChanged(0, questions.size());
        }
    }

    /**
     * An empty list binds nothing. Otherwise the position must be valid for the list.
     */
    public void bindQuestion(InteractionAskHolder holder, final int position) {
        if (questions == null || questions.size() == 0) {
            return;
        }
        final Question question = questions.get(position);

        //每个问题的点击跳转
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a question whose info is present and whose id passes
                // DisplayUtils.hasNonZeroValue reaches the listener. The listener must not be null
                // by then.
                if (question.info != null && DisplayUtils.hasNonZeroValue(question.info.questionId)) {
                    listener.onQuestionClick(question.info.questionId, position, question);
                }
            }
        });

        // Without info the title is blanked and both the badge and the ask icon are hidden. The
        // user, car and count views are left as they were for this holder.
        if (question.info == null) {
            holder.tvReview.setVisibility(View.GONE);
            holder.tvTopName.setText("");
            holder.ivAsk.setVisibility(View.GONE);
            return;
        }
        // The ask icon follows whether the raw title is non-empty, checked before decryption.
        if (question.info.title != null && question.info.title.length() > 0) {
            holder.ivAsk.setVisibility(View.VISIBLE);
        } else {
            holder.ivAsk.setVisibility(View.GONE);
        }
        // Titles are stored encrypted and shown through CipherHelper.decryptWithKeyOne.
        holder.tvTopName.setText(CipherHelper.decryptWithKeyOne(question.info.title));
        //问题审核状态 -1进待审核 0审核中  1审核通过
        if (question.info.veryfyStatus == -1) {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_unreview);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_222222));
            holder.tvReview.setText(R.string.interaction_aq_unreviwer);
        } else if (question.info.veryfyStatus == 0) {
            holder.tvReview.setVisibility(View.VISIBLE);
            holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_best_answer);
            holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_3377ff));
            holder.tvReview.setText(R.string.interaction_aq_reviwering);
        } else if (question.info.veryfyStatus == 1) {
            // Any status other than -1, 0 or 1 leaves the badge's earlier visibility and text
            // unchanged.
            holder.tvReview.setVisibility(View.GONE);
        }

        //用户信息
        if (question.user != null) {
            User user = question.user;
            // A missing or empty display name is replaced by a fixed string resource, the same one
            // used when the user is absent.
            if (user.showname != null && user.showname.length() > 0) {
                holder.tvUserName.setText(user.showname);
            } else {
                holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
            }
            //加V信息
            if (user.roles != null) {
                // The roles are checked in a fixed order: yicheauthor, then organization, then
                // yicheaccount. The first one with state 1 picks the icon. A user with both
                // organization and yicheaccount in state 1 gets the blue organization icon.
                if (user.roles.yicheauthor != null && user.roles.yicheauthor.state == 1) {
                    holder.ivAddv.setVisibility(View.VISIBLE);
                    holder.ivAddv.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo_high);
                } else if (user.roles.organization != null && user.roles.organization.state == 1) {
                    holder.ivAddv.setVisibility(View.VISIBLE);
                    holder.ivAddv.setImageResource(R.drawable.interaction_base_user_blue_vip_icon_high);
                } else if (user.roles.yicheaccount != null && user.roles.yicheaccount.state == 1) {
                    holder.ivAddv.setVisibility(View.VISIBLE);
                    holder.ivAddv.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon_high);
                } else {
                    holder.ivAddv.setVisibility(View.GONE);
                }
            } else {
                holder.ivAddv.setVisibility(View.GONE);
            }
        } else {
            holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
            holder.ivAddv.setVisibility(View.GONE);
        }

        //车系名称
        if (question.car != null) {
            holder.tvCarName.setText(question.car.masterName);
        } else {
            holder.tvCarName.setText("");
        }

        //问题回答次数
        if (question.info != null) {
            // A zero count shows nothing; otherwise the number is followed by "回答", so 12 becomes
            // "12回答".
            if (question.info.answersCount == 0) {
                holder.tvCount.setText("");
            } else {
                holder.tvCount.setText(question.info.answersCount + "回答");
            }
        } else {
            holder.tvCount.setText("");
        }

    }

    public void setListener(OnAskItemListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Same count as getQuestionCount; 0 when there is no list.
        int num = 0;
        if (this.questions != null) {
            num = questions.size();
        }
        return num;
    }


    /**
     * Callback for row events. The row click uses onQuestionClick with the question id, the bound
     * position and the whole question.
     */
    public interface OnAskItemListener {
        void onQuestionAction(String libQuestion, int position);

        void onQuestionClick(String questionId, int position, Question question);
    }

    /**
     * Views are filled by ButterKnife from the R2 ids listed here, through the generated binding
     * class for this holder.
     */
    class InteractionAskHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.tv_top_name)
        TextView tvTopName;
        @BindView(R2.id.tv_review)
        TextView tvReview;
        @BindView(R2.id.tv_user_name)
        TextView tvUserName;
        @BindView(R2.id.iv_addv)
        ImageView ivAddv;
        @BindView(R2.id.tv_car_name)
        TextView tvCarName;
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

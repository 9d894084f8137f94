/*
 * Shows question-and-answer rows in a RecyclerView, using one row layout for every item. The
 * adapter keeps its rows in items, which setData, addData, removeItem and clearData change.
 * onBindViewHolder maps the entry at a position onto an InteractionAskHolder, whose views
 * ButterKnife looks up when the holder is built. Binding fills the question half (car name, asker
 * and badge, title, answer count) and the answer half (content with an optional badge, review
 * label, up to three thumbnails). Tapping a row reports the answer id to the listener registered
 * with setOnAnswerClickListener.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.model.Answer;
import com.ralvadex.libinteraction_qa.model.AnswerInfo;
import com.ralvadex.libinteraction_qa.model.InteractionRepleyDetailBean;
import com.ralvadex.libinteraction_qa.model.QaPhoto;
import com.ralvadex.libinteraction_qa.model.QuestionInfo;
import com.ralvadex.libinteraction_qa.tools.DensityUtils;
import com.ralvadex.libinteraction_qa.utils.CenteredImageSpan;
import com.ralvadex.libinteraction_qa.utils.CipherHelper;
import com.ralvadex.libinteraction_qa.utils.DisplayUtils;
import com.drarono.root.glide.CornerType;
import com.drarono.root.image.ImageLoaderFacade;
import com.drarono.viewmodel.user.model.User;

import java.util.ArrayList;
import java.util.List;

public class InteractionRepleyAdapter extends RecyclerView.Adapter {

    /**
     * Used for resources, and checked as an Activity before images load.
     */
    private Context context;
    /**
     * Backing list of rows. setData adopts the caller's list itself, so later removeItem,
     * clearData and addData change that caller's list too.
     */
    private List<InteractionRepleyDetailBean> items = new ArrayList<>();
    /**
     * Set through setOnAnswerClickListener and called from each row's click handler.
     */
    private OnAnswerClickListener answerClickListener;

    /**
     * Row callbacks; onAnswerClick receives the answer id, the position captured when the row was
     * bound, and the row's bean.
     */
    public interface OnAnswerClickListener {
        void onAnswerClick(String answerId, int position, InteractionRepleyDetailBean bean);

        void onAnswerAction(String id, String text, int position);
    }

    public InteractionRepleyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every row uses the same holder and layout.
        return createAskHolder(parent, viewType);
    }

    public InteractionAskHolder createAskHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.interaction_qa_replay_item, null);
        InteractionAskHolder viewHolder = new InteractionAskHolder(view);

        return viewHolder;
    }

    /**
     * Adopts list as the backing list by reference and redraws every row.
     */
    public void setData(List<InteractionRepleyDetailBean> list) {
        if (items != null) {
            items = list;
            notifyDataSetChanged();
        }
    }

    public List<InteractionRepleyDetailBean> getData() {
        return items;
    }

    /**
     * An index at or past the end is ignored. After a removal, the range-changed call rebinds rows
     * from 0 so that each click handler captures its new position; for example, removing index 2
     * of 5 leaves 4 rows, rebound with positions 0 to 3.
     */
    public void removeItem(int index) {
        if (items != null && items.size() > index) {
            items.remove(index);
            notifyItemRemoved(index);
            notifyItemRangeChanged(0, items.size());
        }
    }

    /**
     * Empties the list in place and posts no change notification.
     */
    public void clearData() {
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Appends to the current backing list and redraws all rows; a null list is ignored.
     */
    public void addData(List<InteractionRepleyDetailBean> list) {
        if (list != null) {
            items.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Gives the same count as getItemCount.
     */
    public int getDataSize() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes an InteractionAskHolder.
        bindAskHolder((InteractionAskHolder) holder, position);
    }

    public void setOnAnswerClickListener(OnAnswerClickListener onAnswerClickListener) {
        answerClickListener = onAnswerClickListener;
    }

    /**
     * Each section below sets the views it owns in both the filled and the empty case, because
     * holders are reused and would otherwise keep the previous row's text, images or visibility.
     */
    public void bindAskHolder(InteractionAskHolder holder, int position) {
        // Returns early on an empty list; otherwise position is used as given.
        if (items == null || items.size() == 0) return;
        final InteractionRepleyDetailBean detail = items.get(position);
        // The handler captures this row's detail and position at bind time, which is why
        // removeItem rebinds the remaining rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is reported only when the answer carries an answerId that
                // DisplayUtils.hasNonZeroValue accepts; any other tap does nothing.
                if (detail.answer != null && detail.answer.info != null && DisplayUtils.hasNonZeroValue(detail.answer.info.answerId)) {
                    answerClickListener.onAnswerClick(detail.answer.info.answerId, position, detail);
                }
            }
        });
        if (detail.question != null) {

            //车系
            if (detail.question.car != null) {
                // The car name is cleared when there is no car, so a reused row does not show the
                // previous car.
                holder.tvCarName.setText(detail.question.car.masterName);
            } else {
                holder.tvCarName.setText("");
            }
            if (detail.question.user != null) {
                User user = detail.question.user;
                // A missing or empty showname falls back to the interation_aq_yichebianji string.
                if (user.showname != null && user.showname.length() > 0) {
                    holder.tvUserName.setText(user.showname);
                } else {
                    holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
                }
                // Badge priority is yicheauthor, then organization, then yicheaccount, and the
                // first with state 1 picks the icon. For example, organization and yicheaccount
                // both at 1 show the blue icon. If none is at 1, the badge is hidden.
                if (user.roles != null) {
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
            if (detail.question.info != null) {
                QuestionInfo info = detail.question.info;
                // ivAsk shows only for a non-empty title; the title is decrypted with CipherHelper
                // before display.
                if (info.title != null && info.title.length() > 0) {
                    holder.ivAsk.setVisibility(View.VISIBLE);
                } else {
                    holder.ivAsk.setVisibility(View.GONE);
                }
                holder.tvTopName.setText(CipherHelper.decryptWithKeyOne(info.title));
                // Zero answers leaves the count blank; a count of 12 gives the text 12回答.
                if (info.answersCount == 0) {
                    holder.tvCount.setText("");
                } else {
                    holder.tvCount.setText(info.answersCount + "回答");
                }
                holder.ivRecoment.setVisibility(info.signGood ? View.VISIBLE : View.GONE);

            } else {
                holder.ivAsk.setVisibility(View.GONE);
                holder.tvTopName.setText("");
                holder.ivRecoment.setVisibility(View.GONE);
                holder.tvCount.setText("");
            }


        } else {
            holder.tvUserName.setText(context.getResources().getString(R.string.interation_aq_yichebianji));
            holder.tvCarName.setText("");
            holder.tvTopName.setText("");
            holder.ivRecoment.setVisibility(View.GONE);
            holder.tvCount.setText("");
            holder.ivAddv.setVisibility(View.GONE);
            holder.ivAsk.setVisibility(View.GONE);
        }
        List<String> listPicture = new ArrayList<>();

        if (detail.answer != null) {
            Answer answer = detail.answer;
            if (answer.info != null) {
                AnswerInfo info = answer.info;
                holder.resolveTv.setVisibility(View.VISIBLE);
                // After this line, resolveTv is shown only for a best answer.
                holder.resolveTv.setVisibility(info.isBestAnswer ? View.VISIBLE : View.GONE);
                String name = "";
                if (answer.user != null) {
                    name = answer.user.showname;
                }
                if (info.content != null && info.content.length() > 0) {
                    holder.ivRepley.setVisibility(View.VISIBLE);
                } else {
                    holder.ivRepley.setVisibility(View.GONE);
                }
                // The content is decrypted and, when signGood is set, gets a leading badge image
                // through setContentWithBadge.
                setContentWithBadge(holder.tvContent, CipherHelper.decryptWithKeyOne(info.content), info.signGood);
                // For the review label, veryfyStatus -1 uses the interaction_qa_unreview
                // background, the interaction_qa_222222 colour and the interaction_aq_unreviwer
                // text. A value of 0 uses the interaction_qa_best_answer background, the
                // interaction_qa_3377ff colour and the interaction_aq_reviwering text. Any other
                // value hides the label.
                if (info.veryfyStatus == -1) {
                    holder.tvReview.setVisibility(View.VISIBLE);
                    holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_unreview);
                    holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_222222));
                    holder.tvReview.setText(R.string.interaction_aq_unreviwer);
                } else if (info.veryfyStatus == 0) {
                    holder.tvReview.setVisibility(View.VISIBLE);
                    holder.tvReview.setBackgroundResource(R.drawable.interaction_qa_best_answer);
                    holder.tvReview.setTextColor(context.getResources().getColor(R.color.interaction_qa_3377ff));
                    holder.tvReview.setText(R.string.interaction_aq_reviwering);
                } else {
                    holder.tvReview.setVisibility(View.GONE);
                }
            } else {
                // An answer without info hides every view that depends on that info.
                holder.resolveTv.setVisibility(View.GONE);
                holder.tvReview.setVisibility(View.GONE);
                holder.ivRepley.setVisibility(View.GONE);
                holder.tvContent.setText("");
            }

            if (answer.photos != null) {
                List<QaPhoto> photos = answer.photos;
                // width is the side of every square thumbnail; w (dp2px of 1) is the right gap
                // after all but the last thumbnail; mt (dp2px of 8) is the top margin.
                int width = DensityUtils.getColumnWidth(context, 66, 3);
                int w = DensityUtils.dp2px(context, 1);
                int mt = DensityUtils.dp2px(context, 8);
                // The count label appears only for more than three photos, since at most three are
                // drawn. For example, 5 photos show three thumbnails and the label 5图, while 2
                // photos set the text 2图 but keep the label hidden.
                holder.interactionQaPicNumTv.setVisibility(photos.size() > 3 ? View.VISIBLE : View.GONE);
                holder.interactionQaPicNumTv.setText(photos.size() + "图");
                if (photos.size() == 1) {
                    holder.ivTwo.setVisibility(View.GONE);
                    holder.ivThree.setVisibility(View.GONE);
                    holder.ivOne.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, mt, 0, 0);
                    holder.ivOne.setLayoutParams(params);
                    // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), so older devices skip
                    // the check. Non-Activity contexts also load, and only a destroyed Activity
                    // skips the image load.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        // A single photo gets all corners rounded by the x8 dimension.
                        ImageLoaderFacade.load(photos.get(0).path).corners((int) context.getResources().getDimension(R.dimen.x8)).into(holder.ivOne);
                    }
                } else if (photos.size() == 2) {
                    holder.ivOne.setVisibility(View.VISIBLE);
                    holder.ivTwo.setVisibility(View.VISIBLE);
                    holder.ivThree.setVisibility(View.GONE);

                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, mt, w, 0);
                    holder.ivOne.setLayoutParams(params);

                    LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(width, width);
                    lastParams.setMargins(0, mt, 0, 0);
                    holder.ivTwo.setLayoutParams(lastParams);

                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        // With two photos, the first gets left corners and the second right
                        // corners, so the pair reads as one rounded strip.
                        ImageLoaderFacade.load(photos.get(0).path).cornerRadius((int) context.getResources().getDimension(R.dimen.x8), CornerType.LEFT).into(holder.ivOne);
                        ImageLoaderFacade.load(photos.get(1).path).cornerRadius((int) context.getResources().getDimension(R.dimen.x8), CornerType.RIGHT).into(holder.ivTwo);
                    }
                } else if (photos.size() >= 3) {
                    holder.ivOne.setVisibility(View.VISIBLE);
                    holder.ivTwo.setVisibility(View.VISIBLE);
                    holder.ivThree.setVisibility(View.VISIBLE);

                    // The first two thumbnails share one params object with the right gap; the
                    // third has no gap, so the row ends flush.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
                    params.setMargins(0, mt, w, 0);
                    holder.ivOne.setLayoutParams(params);
                    holder.ivTwo.setLayoutParams(params);
                    LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(width, width);
                    lastParams.setMargins(0, mt, 0, 0);
                    holder.ivThree.setLayoutParams(lastParams);
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !(context instanceof Activity) || !((Activity) context).isDestroyed()) {
                        // Only the outer corners are rounded; the middle image stays square.
                        ImageLoaderFacade.load(photos.get(0).path).cornerRadius((int) context.getResources().getDimension(R.dimen.x8), CornerType.LEFT).into(holder.ivOne);
                        ImageLoaderFacade.load(photos.get(1).path).into(holder.ivTwo);
                        ImageLoaderFacade.load(photos.get(2).path).cornerRadius((int) context.getResources().getDimension(R.dimen.x8), CornerType.RIGHT).into(holder.ivThree);
                    }
                } else {
                    // An empty photo list hides all three thumbnails; the count label is already
                    // hidden above, because 0 is not above 3.
                    holder.ivTwo.setVisibility(View.GONE);
                    holder.ivThree.setVisibility(View.GONE);
                    holder.ivOne.setVisibility(View.GONE);
                }
                //赋值图片
                for (int j = 0; j < photos.size(); j++) {
                    listPicture.add(photos.get(0).path);
                }
            } else {
                // With no photo list, the thumbnails and the count label are hidden.
                holder.ivTwo.setVisibility(View.GONE);
                holder.ivThree.setVisibility(View.GONE);
                holder.ivOne.setVisibility(View.GONE);
                holder.interactionQaPicNumTv.setVisibility(View.GONE);
            }
        } else {
            // With no answer at all, every answer-side view is cleared.
            holder.ivTwo.setVisibility(View.GONE);
            holder.ivThree.setVisibility(View.GONE);
            holder.ivOne.setVisibility(View.GONE);
            holder.ivRepley.setVisibility(View.GONE);
            holder.resolveTv.setVisibility(View.GONE);
            holder.tvReview.setVisibility(View.GONE);
            holder.tvContent.setText("");
            holder.interactionQaPicNumTv.setVisibility(View.GONE);
        }
    }

    /**
     * With signGood, the text is prefixed by two spaces and an image span covers the first space,
     * leaving the second as a gap before the content; for example, abc becomes two spaces plus abc
     * with the badge over index 0. The drawable's bounds are its minimum size with 4 px taken off
     * the height.
     */
    private void setContentWithBadge(TextView textView, String content, boolean signGood) {
        SpannableString ss;
        if (signGood) {
            String text = "  " + content;
            ss = new SpannableString(text);
            Drawable drawable = ResourceUtils.getDrawable(R.drawable.interaction_qa_tips_youzhi);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight() - 4);
            CenteredImageSpan span = new CenteredImageSpan(drawable);
            ss.setSpan(span, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss = new SpannableString(content);
        }
        textView.setText(ss);
    }

    @Override
    public int getItemCount() {
        // Returns zero when items is null.
        return items != null ? items.size() : 0;
    }

    /**
     * Views of one row, filled by ButterKnife.bind through
     * InteractionRepleyAdapter$InteractionAskHolder_ViewBinding; the fields are package-private so
     * that class can assign them.
     */
    class InteractionAskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_top_name)
        TextView tvTopName;
        @BindView(R.id.tv_review)
        TextView tvReview;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_one)
        ImageView ivOne;
        @BindView(R.id.iv_two)
        ImageView ivTwo;
        @BindView(R.id.iv_three)
        ImageView ivThree;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.iv_addv)
        ImageView ivAddv;
        @BindView(R.id.tv_car_name)
        TextView tvCarName;
        @BindView(R.id.iv_recoment)
        ImageView ivRecoment;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.interaction_qa_pic_num_tv)
        TextView interactionQaPicNumTv;
        @BindView(R.id.iv_ask)
        ImageView ivAsk;
        @BindView(R.id.iv_repley)
        ImageView ivRepley;
        @BindView(R.id.interaction_qa_tv_resolve)
        TextView resolveTv;

        InteractionAskHolder(View itemView) {
            super(itemView);
            // Runs in the constructor so every field is set before the first bind; a missing id
            // fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}

/*
 * Shows a mixed list of evaluation items, each as a row of one of five kinds: rating header,
 * choose-car, evaluation entry, empty state and video card. getItemType turns each item's state
 * type into a view type, and getLayoutId picks the row layout for that view type. bindItem checks
 * the item's class and hands it to the matching static binder, along with the shared listener. The
 * binders read the listener when they run, so rows bound before setListener is called keep a null
 * listener until they are bound again.
 */
package com.ralvadex.interaction_evaluation.adapter;

import android.content.Context;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.CarVideoBean;
import com.ralvadex.interaction_evaluation.bean.ChooseCarBean;
import com.ralvadex.interaction_evaluation.bean.ConditionBeen;
import com.ralvadex.interaction_evaluation.bean.EmptyEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.IEvaluationBean;
import com.ralvadex.interaction_evaluation.bean.RatingResultBeen;
import com.ralvadex.interaction_evaluation.bean.TagBean;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;

import java.util.List;

public class EvaluationListAdapter extends CommonRecycleViewAdapter<IEvaluationBean> {

    /**
     * Set only in the constructor, and passed only to the rating-card binder.
     */
    private String sourceTag;

    /**
     * Can be null if setListener is never called; the empty-state binder checks for null before
     * each callback.
     */
    private EvaluationListener listener;

    public EvaluationListAdapter(Context context, String sourceTag, List<IEvaluationBean> data) {
        super(context, data);

        this.sourceTag = sourceTag;
    }

    /**
     * Only rows bound after this call receive the new listener; rows already on screen keep the
     * one they were bound with.
     */
    public void setListener(EvaluationListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder viewHolder, int i,
                         IEvaluationBean item) {
        // Each branch first checks the item's class, so an item whose state type does not match
        // its bean class leaves the row unbound and still showing the holder's earlier content.
        // For example, a state type of 10 on an item that is not a ConditionBeen binds nothing.
        if (viewHolder.getItemViewType() == -1) {
            if (item instanceof RatingResultBeen) {
                RatingResultBeen data = (RatingResultBeen) item;
                // Only the rating header gets the context together with sourceTag.
                RatingCardBinder.bindRatingCard(listener, mContext, sourceTag, viewHolder, data);
            }
        } else if (viewHolder.getItemViewType() == 10) {
            if (item instanceof ConditionBeen) {
                ConditionBeen data = (ConditionBeen) item;
                EvaluationItemBinder.bindItem(i, mContext, viewHolder, data, listener);
            }
        } else if (viewHolder.getItemViewType() == 0) {
            if (item instanceof ChooseCarBean) {
                ChooseCarBinder.bindChooseCar(viewHolder, (ChooseCarBean) item, listener);
            }
        } else if (viewHolder.getItemViewType() == -2) {
            if (item instanceof EmptyEvaluationBean) {
                EmptyEvaluationBinder.bindEmptyView(viewHolder, (EmptyEvaluationBean) item, listener);
            }

        } else if (viewHolder.getItemViewType() == 11) {
            if (item instanceof CarVideoBean) {
                VideoCardBinder.bindVideoCard(viewHolder, (CarVideoBean) item, listener);
            }
        }
    }


    /**
     * An unknown view type falls back to the choose-car layout, but bindItem leaves that row
     * unbound.
     */
    @Override
    public int getLayoutId(int layoutViewType) {
        if (layoutViewType == -1) {
            return R.layout.interaction_evaluation_list_header_item;
        } else if (layoutViewType == 0) {
            return R.layout.interaction_evaluation_choose_car_item;
        } else if (layoutViewType == 10) {
            return R.layout.interaction_evaluation_car_appraise_common;
        } else if (layoutViewType == -2) {
            return R.layout.interaction_evaluation_item_comment_empty;
        } else if (layoutViewType == 11) {
            return R.layout.interaction_evaluation_list_video_item;
        }
        return R.layout.interaction_evaluation_choose_car_item;
    }

    /**
     * Each state type this adapter knows is used as its view type as is. Any other value goes to
     * the base class. The five values -1, 0, 10, -2 and 11 must match in getItemType, getLayoutId
     * and bindItem.
     */
    @Override
    public int getItemType(int position) {
        if (mList.get(position).getStateType() == -1) {
            return -1;
        } else if (mList.get(position).getStateType() == 0) {
            return 0;
        } else if (mList.get(position).getStateType() == 10) {
            return 10;
        } else if (mList.get(position).getStateType() == -2) {
            return -2;
        } else if (mList.get(position).getStateType() == 11) {
            return 11;
        }
        // A state type outside the five listed here takes the base class's view type. That value
        // then goes to the choose-car fallback in getLayoutId and to no branch in bindItem.
        return super.getItemType(position);
    }

    /**
     * 点击事件回调
     */
    public interface EvaluationListener {
        /**
         * 点击Action Button时回调
         *
         * @param state 当前列表状态
         */
        void onStateClick(int state);

        /**
         * pos is the adapter position that the evaluation-entry binder passes in with the clicked
         * bean.
         */
        void onComment(int pos, ConditionBeen bean);

        void onPraise(int pos, String id, int status);


        void onVideoClick(CarVideoBean bean);

        void onTagSelected(TagBean bean);

        /**
         * Takes no arguments, so the receiver must get any current selection from its own state.
         */
        void onChooseCar();
    }
}

/*
 * Shows the Q&A home page as one list built from two parts kept apart: the top part and the paged
 * question list. Each setter updates its part, then rebuild joins the top part and the questions,
 * in that order, and hands the result to the base adapter. Question positions therefore shift
 * whenever the top part changes. Each row's state type picks its layout. bindItem hands titles,
 * questions and empty rows to their binders, and car and topic rows get a horizontal inner list of
 * their own.
 */
package com.ralvadex.libinteraction_qa.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarono.root.image.ImageLoaderFacade;
import com.ralvadex.interactionbase.adapter.CommonRecycleViewAdapter;
import com.ralvadex.interactionbase.adapter.CommonRecyclerViewHolder;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.activity.TopicDetailActivity;
import com.ralvadex.libinteraction_qa.model.IQaHomeModel;
import com.ralvadex.libinteraction_qa.model.QaHomeEmptyModel;
import com.ralvadex.libinteraction_qa.model.QaHomeQaModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTitleModel;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortData;
import com.ralvadex.libinteraction_qa.model.QaHomeTopSortDetail;

import java.util.ArrayList;
import java.util.List;

import presenter2.ModuleBridge;

/**
 * The Q&A home page's rows: first the top part (titles, a row of cars, a row of topics, the
 * "guess you like" questions), then the questions everyone reads, which load more page by page.
 */
public class QaHomeAdapter extends CommonRecycleViewAdapter<IQaHomeModel> {
    /**
     * Top-part rows; rebuild always places them before qaList in the shown list.
     */
    private final List<IQaHomeModel> topData = new ArrayList<>();
    private final List<IQaHomeModel> qaList = new ArrayList<>();
    /**
     * Handed to the title binder on each bind, so it can be set before or after the data.
     */
    private OnTitleClickListener onTitleClickListener;

    public QaHomeAdapter(Context context, List<IQaHomeModel> list) {
        super(context, list);
    }

    /**
     * A tap on a title's "more": the title, its title id and its position.
     */
    public interface OnTitleClickListener {
        void onTitleClick(QaHomeTitleModel item, int groupPosition, int childPosition);
    }

    public void setOnTitleClickListener(OnTitleClickListener onTitleClickListener) {
        this.onTitleClickListener = onTitleClickListener;
    }

    /**
     * list must not be null, since addAll would throw on it.
     */
    public void setTopData(List<IQaHomeModel> list) {
        topData.clear();
        topData.addAll(list);
        rebuild();
    }

    public void setQaList(List<IQaHomeModel> list) {
        qaList.clear();
        qaList.addAll(list);
        rebuild();
    }

    /**
     * Appends another page after the questions already held, then rebuilds the whole shown list.
     */
    public void addQaList(List<IQaHomeModel> list) {
        qaList.addAll(list);
        rebuild();
    }

    /**
     * Builds a new list on each call, so the top part and the questions stay separate and either
     * can be replaced alone.
     */
    private void rebuild() {
        List<IQaHomeModel> all = new ArrayList<>(topData);
        all.addAll(qaList);
        setData(all);
    }

    /**
     * Position of the first "guess you like" question, -1 when there is none.
     */
    public int getLikeStartPosition() {
        return firstOfGroup(QaHomeQaModel.GROUP_1);
    }

    /**
     * Position of the first question that everyone reads, -1 when there is none.
     */
    public int getWatchStartPosition() {
        return firstOfGroup(QaHomeQaModel.GROUP_2);
    }

    /**
     * Scans the shown list from the start for the first question of the group. Example: rows
     * title, car, topic, title, question(GROUP_1) give 4 for GROUP_1 and -1 for GROUP_2.
     */
    private int firstOfGroup(int groupType) {
        for (int i = 0; i < mList.size(); i++) {
            IQaHomeModel model = mList.get(i);
            if (model instanceof QaHomeQaModel && ((QaHomeQaModel) model).groupType == groupType) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemType(int position) {
        return mList.get(position).getStateType();
    }

    @Override
    public int getLayoutId(int viewType) {
        // Any type not matched here, questions included, falls back to the ask layout.
        if (viewType == IQaHomeModel.TITLE_TYPE) {
            return R.layout.interaction_qa_home_title_item;
        } else if (viewType == IQaHomeModel.CAR_TYPE) {
            return R.layout.interaction_qa_home_car_item;
        } else if (viewType == IQaHomeModel.TOPIC_TYPE) {
            return R.layout.interaction_qa_home_topic_item;
        } else if (viewType == IQaHomeModel.EMPTY_VIEW) {
            return R.layout.interaction_qa_empty_item;
        }
        return R.layout.interaction_qa_home_ask_item;
    }

    @Override
    public void bindItem(CommonRecyclerViewHolder holder, int position, IQaHomeModel item) {
        // Items are dispatched by class rather than by state type, except QaHomeTopSortData, which
        // serves both the car row and the topic row.
        if (item instanceof QaHomeTitleModel) {
            QaHomeTitleBinder.bind(mContext, onTitleClickListener, holder, position, (QaHomeTitleModel) item);
        } else if (item instanceof QaHomeQaModel) {
            QaHomeQaBinder.bind(mContext, holder, position, (QaHomeQaModel) item);
        } else if (item instanceof QaHomeEmptyModel) {
            QaHomeEmptyBinder.bind(mContext, holder, position, (QaHomeEmptyModel) item);
        } else if (item instanceof QaHomeTopSortData) {
            QaHomeTopSortData data = (QaHomeTopSortData) item;
            // The state type tells the two kinds of top row apart and picks both the inner list's
            // view id and its item layout.
            boolean cars = item.getStateType() == IQaHomeModel.CAR_TYPE;
            RecyclerView row = holder.getView(cars ? R.id.qa_rv_home_serial : R.id.qa_rv_home_topic);
            // A new layout manager and adapter are set on every bind, so a recycled row always
            // shows this item's list.
            row.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            row.setAdapter(new TopSortAdapter(mContext, data.list, cars));
        }
    }

    /**
     * The cars (each opening its serial's questions) or topics (each opening its questions) of a
     * top row.
     */
    private static class TopSortAdapter extends CommonRecycleViewAdapter<QaHomeTopSortDetail> {
        /**
         * True for the car row and false for the topic row; fixed for the adapter's life.
         */
        private final boolean cars;

        TopSortAdapter(Context context, List<QaHomeTopSortDetail> list, boolean cars) {
            super(context, list);
            this.cars = cars;
        }

        @Override
        public int getLayoutId(int viewType) {
            return cars ? R.layout.interaction_qa_home_car_model_item : R.layout.interaction_qa_home_topic_list_item;
        }

        @Override
        public void bindItem(CommonRecyclerViewHolder holder, int position, final QaHomeTopSortDetail item) {
            if (cars) {
                ImageLoaderFacade.load(item.coverImage).into((ImageView) holder.getView(R.id.qa_iv_car_cover));
                holder.setText(R.id.qa_tv_car_name, item.serialName);
            } else {
                ImageLoaderFacade.load(item.coverImage).into((ImageView) holder.getView(R.id.qa_iv_home_topic_covert));
                holder.setText(R.id.qa_tv_home_topic_name, item.title);
            }
            // A car tap opens the serial's page only when the context is an Activity; a topic tap
            // opens the topic detail with the topic id as a string.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cars) {
                        if (mContext instanceof Activity) {
                            ModuleBridge.openIntroduceActivityWithTag((Activity) mContext, String.valueOf(item.serialId), item.serialName, "", "CarModel_Question");
                        }
                    } else {
                        TopicDetailActivity.startWithTopicId(mContext, String.valueOf(item.id));
                    }
                }
            });
        }
    }
}

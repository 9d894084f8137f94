/*
 * Builds the summary page's multi-type list by registering a fixed set of section delegates with
 * MultiRecycleAdapter in its constructor. Three of them, the word-of-mouth voice, the hot cards
 * and the recommendation delegates, are also kept in public fields so other code can reach the
 * same instances the adapter uses. The window-detach callback is routed through logViewDetached,
 * which first runs the base detach handling and then writes the holder's view type and positions
 * to the log. The RecyclerView-detach override only forwards to the base class.
 */
package com.ralvadex.carmodel.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.delegate.ArticlePicDelegate;
import com.ralvadex.carmodel.delegate.CardViewsDelegate;
import com.ralvadex.carmodel.delegate.DiscussDelegate;
import com.ralvadex.carmodel.delegate.EvaluatingDelegate;
import com.ralvadex.carmodel.delegate.ImpressionDelegate;
import com.ralvadex.carmodel.delegate.KobeiVoiceDelegate;
import com.ralvadex.carmodel.delegate.MyCommentDelegate;
import com.ralvadex.carmodel.delegate.PublishDelegate;
import com.ralvadex.carmodel.delegate.SalesItemDelegate;
import com.ralvadex.carmodel.delegate.SummarizeAskPriceDelegate;
import com.ralvadex.carmodel.delegate.SummarizeBannerDelegate;
import com.ralvadex.carmodel.delegate.SummarizeDealerDelegate;
import com.ralvadex.carmodel.delegate.SummarizeFooterDelegate;
import com.ralvadex.carmodel.delegate.SummarizeGuessDelegate;
import com.ralvadex.carmodel.delegate.SummarizeMediaDelegate;
import com.ralvadex.carmodel.delegate.SummarizeParamDelegate;
import com.ralvadex.carmodel.delegate.SummarizeRecommendDelegate;
import com.ralvadex.carmodel.delegate.SummarizeScoreDelegate;
import com.ralvadex.carmodel.delegate.SummarizeTailDelegate;
import com.ralvadex.carmodel.view.activity.SummarizeActivity;
import com.ralvadex.carmodel.widget.multimodalitylist.adapter.MultiRecycleAdapter;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class SummarizeIntroduceAdapter extends MultiRecycleAdapter {
    public static final String KOBEI_VOICE_TYPE = "KOBEI_VOICE";

    /**
     * Same instances as those passed to addDelegate below, so anything done through these fields
     * acts on the delegates the live adapter uses.
     */
    public KobeiVoiceDelegate kobeiVoiceDelegate;
    public CardViewsDelegate hotDelegate;
    public SummarizeRecommendDelegate recommendDelegate;

    public SummarizeIntroduceAdapter(SummarizeActivity activity) {
        super(activity);
        // Each section delegate is registered with one addDelegate call; all of them except
        // MyCommentDelegate take the activity.
        addDelegate(new PublishDelegate(activity));
        addDelegate(new SummarizeBannerDelegate(activity));
        addDelegate(new SummarizeScoreDelegate(activity));
        addDelegate(new SalesItemDelegate(activity));
        addDelegate(new SummarizeParamDelegate(activity));
        addDelegate(new ArticlePicDelegate(activity));
        addDelegate(new SummarizeMediaDelegate(activity));
        addDelegate(new MyCommentDelegate());
        addDelegate(new ImpressionDelegate(activity));
        addDelegate(new DiscussDelegate(activity));
        addDelegate(new EvaluatingDelegate(activity));
        addDelegate(new SummarizeFooterDelegate(activity));
        kobeiVoiceDelegate = new KobeiVoiceDelegate(activity);
        addDelegate(kobeiVoiceDelegate);
        hotDelegate = new CardViewsDelegate(activity);
        addDelegate(hotDelegate);
        addDelegate(new SummarizeDealerDelegate(activity));
        recommendDelegate = new SummarizeRecommendDelegate(activity);
        addDelegate(recommendDelegate);
        addDelegate(new SummarizeAskPriceDelegate(activity));
        addDelegate(new SummarizeGuessDelegate(activity));
        addDelegate(new SummarizeTailDelegate(activity));
    }

    @Override
    public void onViewDetachedFromWindow(RecycleViewHolder holder) {
        // Does not call the base method directly; logViewDetached does, so base detach handling
        // still runs exactly once per detach.
        logViewDetached(holder);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }


    /**
     * Public and calls super.onViewDetachedFromWindow itself, so calling it from anywhere but the
     * detach callback also runs the base detach handling for that holder.
     */
    public void logViewDetached(RecycleViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        View view = holder.getConvertView();
        view.getTag();
        view.getRootView().getId();

        int ordering_lin = R.layout.carmodel_kobei_voice_summarize;

        int daliyCarraitem = view.getId();
        int itemViewType = holder.getItemViewType();
        //获取RecyclerView排序之前的位置。
        int oldPosition = holder.getOldPosition();
        //返回item的ID。
        long itemId = holder.getItemId();
        //返回应用程序最近布置此项目的位置。
        int layoutPosition = holder.getLayoutPosition();
        //返回此ViewHolder所代表的项目的当前适配器位置
        int adapterPosition = holder.getAdapterPosition();

        // Logged at error level with one tag per value, for every detached holder.
        Log.e("tag,Detached:", "-----" + itemViewType);
        Log.e("tag,oldPosition:", "-----" + oldPosition);
        Log.e("tag,itemId:", "-----" + itemId);
        Log.e("tag,adapterPosition:", "-----" + adapterPosition);
        Log.e("tag,layoutPosition:", "-----" + layoutPosition);

    }
}

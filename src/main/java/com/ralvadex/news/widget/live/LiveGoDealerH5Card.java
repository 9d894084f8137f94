/*
 * A frame-layout card that is visible only when the bound live model is a dealer live with a
 * non-empty dealer URL. bindLiveModel stores the model and listener that the click handler later
 * reads, and it sends an exposure event each time it makes the card visible. Tapping the card body
 * asks the listener to open the dealer URL as a web page. Tapping the close icon hides the card.
 * Both taps send a click event tagged with the live id.
 */
package com.ralvadex.news.widget.live;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventParamsBuilder;
import com.ralvadex.news.model.LiveModel;

public class LiveGoDealerH5Card extends FrameLayout implements View.OnClickListener {

    private LiveModel liveModel;
    private LiveShareListener listener;
    private Context context;

    public LiveGoDealerH5Card(@NonNull Context context) {
        this(context, null);
    }

    public LiveGoDealerH5Card(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public LiveGoDealerH5Card(@NonNull final Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this card as the root attaches the layout and returns the card itself, so
        // the listener below makes the whole card tappable while the close icon keeps its own
        // listener.
        View cardView = inflate(context, R.layout.news_live_view_go_dealer_h5_card, this);
        cardView.findViewById(R.id.iv_close).setOnClickListener(this);
        cardView.setOnClickListener(this);
    }

    public void bindLiveModel(LiveModel liveModel, LiveShareListener listener) {
        this.liveModel = liveModel;
        this.listener = listener;
        // The null test short-circuits before the model is dereferenced, and a dealer live without
        // a URL is also hidden.
        if (liveModel == null
                || !this.liveModel.isDealerLive()
                || TextUtils.isEmpty(this.liveModel.dealerUrl)) {
            setVisibility(GONE);
        } else {
            EventParamsBuilder.create()
                    .setCtitle("qiangzhibofulikapian")
                    .sendContent();
            setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_close){
            setVisibility(GONE);
            EventParamsBuilder.create()
                    .setCtitle("qiangzhibofulikapianguanbi")
                    .setRefid(liveModel.liveid)
                    .setSourceType("live")
                    .sendClick();
        }else{
            // Until bindLiveModel has supplied both a listener and a model, a body tap does
            // nothing and sends no event.
            if(listener!=null&&liveModel!=null){
                listener.openLiveWebPage(context,
                        liveModel.dealerUrl, liveModel.liveid + "");
                EventParamsBuilder.create()
                        .setCtitle("qiangzhibofulikapian")
                        .setRefid(liveModel.liveid)
                        .setSourceType("live")
                        .sendClick();
            }
        }

    }
}

/*
 * Renders a link row for items of state type 609 backed by KoubeiMoreBean, showing the serial name
 * followed by a fixed suffix. A tap first sends a click event carrying the topic and serial ids.
 * It then either finishes the current activity, when the bean's from field is 1, or opens the
 * serial's summary page through ModuleBridge. With a null activity, only the event is sent.
 */
package presenter2;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.data.Eventor;
import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.KoubeiMoreBean;
import com.ralvadex.interaction_evaluation.utils.EventorUtils2;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class KoubeiMoreItemView implements IRecycleItemView {

    Activity activity;

    public KoubeiMoreItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_koubei_more_item;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindMore(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object item, int i) {
        return isMoreType((IBaseBean) item, i);
    }

    /**
     * 看看其他
     */
    public boolean isMoreType(IBaseBean item, int position) {
        return item.getStateType() == 609;
    }

    /**
     * 看看其他
     */
    public void bindMore(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item instanceof KoubeiMoreBean) {
            final KoubeiMoreBean moreData = (KoubeiMoreBean) item;
            TextView serialName = (TextView) holder.getView(R.id.interaction_evaluation_tv_more_serial_name);
            RelativeLayout rlMoreSerial = (RelativeLayout) holder.getView(R.id.interaction_evaluation_rl_more_serial);

            // Because this is plain string concatenation, a null serialName is shown as the text
            // "null" before the suffix.
            serialName.setText(moreData.serialName + " 车型点评");
            rlMoreSerial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event is built and sent on every tap before any navigation, so it is
                    // recorded even when the activity is null or is about to finish.
                    new EventorUtils2.Builder()
                            .setEventType(Eventor.Type.CLICK)
                            .setPid("koubei")
                            .setRefId(moreData.topicId)
                            .setTitle("chexingtiaozhuan")
                            .setPfromId(moreData.serialId)
                            .setRefTitle("car_model")
                            .build().send();
                    if (null != activity) {
                        // Only a from value of exactly 1 finishes the activity. Every other value,
                        // including 0, opens a new summary page for the same serial id and name.
                        if (1 == moreData.from) {
                            activity.finish();
                        } else {
                            ModuleBridge.openSummarizeKobei(activity, moreData.serialId, moreData.serialName);
                        }
                    }
                }
            });
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}

/*
 * Binds one cell of the video slot on the appraisal publish screen, for beans with state type 2.
 * Type 4 shows the add-video prompt. Type 3 shows a KoBeiSelectVideo with the bean's status,
 * progress, position and URL. The adapter listener is passed into that widget on every bind, so
 * its events reach the adapter.
 */
package presenter2;

import android.content.Context;
import android.view.View;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.CarPublishAppraiseAdapter;
import com.ralvadex.interaction_evaluation.bean.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.interaction_evaluation.widget.KoBeiSelectVideo;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class PublishVideoItemView implements IRecycleItemView<IBaseBean> {

    private Context context;
    private CarPublishAppraiseAdapter.PublishAppraiseListener listener;

    public PublishVideoItemView(Context context, CarPublishAppraiseAdapter.PublishAppraiseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_item_publish_appraise_video_item;
    }

    @Override
    public boolean isForViewType(IBaseBean item, int position) {
        return item.getStateType() == 2;
    }

    @Override
    public void convert(RecycleViewHolder holder, IBaseBean data, final int position) {
        // Null beans or beans of another class return with the recycled views unchanged.
        if (data == null || !(data instanceof MultiTypeCarPublishAppraisePhotoItemBean)) return;
        MultiTypeCarPublishAppraisePhotoItemBean itemBean = (MultiTypeCarPublishAppraisePhotoItemBean) data;

        View View_Article = holder.getView(R.id.car_add_video_content);
        final KoBeiSelectVideo Select_Video = (KoBeiSelectVideo) holder.getView(R.id.kobei_select_video);
        // Set before the type check, so even an add-video cell's hidden widget holds the current
        // listener.
        Select_Video.setListener(listener);
        // Types other than 3 and 4 leave both views at whatever visibility the recycled holder
        // already had.
        if (itemBean.type == 4) {
            View_Article.setVisibility(View.VISIBLE);
            Select_Video.setVisibility(View.GONE);
        } else if (itemBean.type == 3) {
            View_Article.setVisibility(View.GONE);
            Select_Video.setVisibility(View.VISIBLE);
            // The position is passed to the widget so its events can name the item they belong to.
            Select_Video.bindVideo(itemBean.cuttentStatus, itemBean.progress, position, itemBean.url);

        }

    }
}

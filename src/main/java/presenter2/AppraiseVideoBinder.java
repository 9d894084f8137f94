/*
 * Binds the video slot of the appraisal publishing list. The list picks this delegate for beans
 * whose state type is 2 and inflates the given layout. bindView then shows either an add-video
 * placeholder or the selected-video widget, depending on the bean's type field.
 */
package presenter2;

import android.content.Context;
import android.view.View;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarPublishAppraisePhotoItemBean;
import com.ralvadex.carmodel.widget.KoBeiSelectVideo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.ItemDelegate;
import com.ralvadex.carmodel.widget.multimodalitylist.vh.RecycleViewHolder;

public class AppraiseVideoBinder implements ItemDelegate<IBaseBean> {
    private Context context;

    public AppraiseVideoBinder(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.carmodel_item_publish_appraise_video_item;
    }

    @Override
    public boolean matches(IBaseBean items, int position) {
        // Only the state type decides; the position argument is ignored.
        return items.getStateType() == 2;
    }

    @Override
    public void bindView(RecycleViewHolder holder, IBaseBean iBaseBean, final int position) {
        // Beans of any other class are skipped, leaving the recycled row as it was.
        if (iBaseBean == null || !(iBaseBean instanceof MultiTypeCarPublishAppraisePhotoItemBean)) {
            return;
        }
        final MultiTypeCarPublishAppraisePhotoItemBean item = (MultiTypeCarPublishAppraisePhotoItemBean) iBaseBean;
        View addVideoContent = holder.getView(R.id.car_add_video_content);
        final KoBeiSelectVideo selectVideo = (KoBeiSelectVideo) holder.getView(R.id.kobei_select_video);
        // Type 4 shows the add-video placeholder, and type 3 shows the chosen video with its
        // status, progress and url. Any other type changes no visibility, so a reused row keeps
        // whatever state it had before.
        if (item.type == 4) {
            addVideoContent.setVisibility(View.VISIBLE);
            selectVideo.setVisibility(View.GONE);
        } else if (item.type == 3) {
            addVideoContent.setVisibility(View.GONE);
            selectVideo.setVisibility(View.VISIBLE);
            selectVideo.updateState(item.cuttentStatus, item.progress, position, item.url);
        }
    }
}

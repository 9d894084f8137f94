/*
 * Provides the video title row of a multi-type recycler list, for beans with state type 610, using
 * the common video title layout. convert and isForViewType cast the bean to IBaseBean and pass it
 * on to bindTitle and isTitleType. bindTitle acts only on a KoubeiVideoTitleBean.
 */
package presenter2;

import android.app.Activity;
import android.view.View;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.KoubeiVideoTitleBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class VideoTitleItemView implements IRecycleItemView {
    Activity activity;

    @Override
    public void convert(RecycleViewHolder holder, Object bean, int position) {
        // Any bean that is not an IBaseBean throws ClassCastException at this cast.
        bindTitle(holder, (IBaseBean) bean, position);
    }

    @Override
    public boolean isForViewType(Object bean, int position) {
        return isTitleType((IBaseBean) bean, position);
    }

    public VideoTitleItemView(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_item_common_video_title;
    }

    public boolean isTitleType(IBaseBean baseBean, int position) {
        // Chosen by state type alone; the bean's class is checked in bindTitle.
        return baseBean.getStateType() == 610;
    }

    public void bindTitle(RecycleViewHolder holder, IBaseBean baseBean, int position) {
        if (baseBean instanceof KoubeiVideoTitleBean) {

        }

    }

    @Override
    public View getItemView() {
        return null;
    }
}

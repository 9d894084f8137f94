/*
 * Recycler row renderer for items whose getStateType() is 610. isForViewType selects them,
 * getItemViewLayoutId supplies the head pictures layout, and convert forwards the holder and bean
 * to bindHeadPics, which acts only on KoubeiMoreBean instances.
 */
package presenter2;

import android.app.Activity;
import android.view.View;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.bean.KoubeiMoreBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;

public class KoubeiHeadPicsRenderer implements IRecycleItemView {

    Activity activity;

    public KoubeiHeadPicsRenderer(Activity topicActivity) {
        activity = topicActivity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_koubei_head_pics_item;
    }

    @Override
    public boolean isForViewType(Object item, int position) {
        // The cast throws ClassCastException for an item that is not an IBaseBean. A null item
        // throws in isHeadPicsType when getStateType() is read, so items must be non-null
        // IBaseBean instances.
        return isHeadPicsType((IBaseBean) item, position);
    }

    public boolean isHeadPicsType(IBaseBean o, int position) {
        return o.getStateType() == 610;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object o, int position) {
        bindHeadPics(holder, (IBaseBean) o, position);
    }

    public void bindHeadPics(RecycleViewHolder holder, IBaseBean o, int position) {
        if (o instanceof KoubeiMoreBean) {

        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}

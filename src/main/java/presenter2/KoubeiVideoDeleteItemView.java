/*
 * Renders a horizontal strip of videos for items of state type 611 backed by
 * KoubeiVideoDeleteItemBean. On each bind, the inner RecyclerView gets a new horizontal
 * LinearLayoutManager and a new VideoAdapter over the bean's videoInfos, and a click handler is
 * registered on that adapter. Tapping a video asks the Router to call openCarVideoMergeActivity on
 * a service path, passing the video's short id, serial id and first picture. Long presses are not
 * consumed.
 */
package presenter2;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ralvadex.interaction_evaluation.R;
import com.ralvadex.interaction_evaluation.adapter.VideoAdapter;
import com.ralvadex.interaction_evaluation.bean.KoubeiVideoDeleteItemBean;
import com.ralvadex.interaction_evaluation.bean.VideoInfo;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IRecycleItemView;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.vh.RecycleViewHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.drarono.router.Router;

public class KoubeiVideoDeleteItemView implements IRecycleItemView {
    Activity activity;
    public KoubeiVideoDeleteItemView(Activity activity) {
        this.activity = activity;
    }
    @Override
    public int getItemViewLayoutId() {
        return R.layout.interaction_evaluation_deleget_item_video;
    }

    @Override
    public void convert(RecycleViewHolder holder, Object item, int position) {
        bindDeleteVideo(holder, (IBaseBean) item, position);
    }

    @Override
    public boolean isForViewType(Object o, int i) {
        return isDeleteVideoType((IBaseBean) o, i);
    }

    /**
     * 汽车视频
     */
    public boolean isDeleteVideoType(IBaseBean item, int position) {
        return item.getStateType() == 611;
    }

    /**
     * 汽车视频
     */
    public void bindDeleteVideo(RecycleViewHolder holder, IBaseBean item, int position) {
        if (item instanceof KoubeiVideoDeleteItemBean) {
            KoubeiVideoDeleteItemBean deleteData = (KoubeiVideoDeleteItemBean) item;
            final RecyclerView rvVideo = (RecyclerView) holder.getView(R.id.evaluate_rv_video);
            // Both the layout manager and the adapter are replaced on every bind. A recycled row
            // therefore never shows the previous item's videos, but the inner list is rebuilt and
            // its scroll position starts again from the beginning.
            rvVideo.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            final VideoAdapter adapter = new VideoAdapter(activity, deleteData.videoInfos);
            rvVideo.setAdapter(adapter);
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int pos) {
                    // The handler reads from the adapter, not the bean, so the lookup uses
                    // whatever list the adapter holds when the tap happens. If
                    // CollectionUtils.isEmpty reports that list as empty, the tap ends here.
                    if (CollectionUtils.isEmpty(adapter.getData())) {
                        return;
                    }
                    // pos comes from the adapter's click callback and is used directly as the list
                    // index. A null entry at that index ends the tap.
                    VideoInfo videoInfo = adapter.getData().get(pos);
                    if (videoInfo == null) {
                        return;
                    }
                    // Navigation goes through a Router method call named by service path and
                    // method name, not through a direct class reference. Both type and from are
                    // passed as 0.
                    Router.callMethod()
                            .setServicePath("ralvadex://draronoApp/news.core")
                            .setMethodValue("openCarVideoMergeActivity")
                            .addMethodParams("context", activity)
                            .addMethodParams("id", videoInfo.shortVideoId)
                            .addMethodParams("serialId", videoInfo.serialId)
                            .addMethodParams("imgUrl", videoInfo.firstPicture)
                            .addMethodParams("type", 0)
                            .addMethodParams("from", 0)
                            .execute();
                }

                @Override
                public boolean onItemLongClick(View view, int pos) {
                    // Returning false leaves the long press unconsumed, so it continues to the
                    // default handling.
                    return false;
                }
            });
        }
    }

    @Override
    public View getItemView() {
        return null;
    }
}

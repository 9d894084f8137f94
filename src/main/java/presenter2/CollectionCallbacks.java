/*
 * Groups contracts for a collection list: a callback getting the first posts, with SVIP and
 * force-refresh flags, or more posts with a has-more flag, and a BaseView subtype adding nothing.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.personalcenter.base.BaseView;
import com.ralvadex.personalcenter.collection.model.CollectionPostData;

import java.util.List;

public interface CollectionCallbacks {

    interface CollectionCallback {
        void showPosts(Context context, List<CollectionPostData> postDatas,
                       boolean isSVIPCollect, boolean isForceRefresh);


        void appendPosts(List<CollectionPostData> postDatas, boolean hasMore);
    }


    public interface CollectionListView extends BaseView {

    }
}

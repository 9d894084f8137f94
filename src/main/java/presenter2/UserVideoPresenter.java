/*
 * Loads one user's videos page by page for the player view, with pageNum as the next page to
 * request. onVideoSelectedAt restarts at page 1 and passes the caller's rId through to the view.
 * onVideoSelected continues from the current pageNum. Each successful, non-empty page advances the
 * counter by one. Every request sends pageSize, pageNum, the user id parsed from the string
 * argument, and state 1.
 */
package presenter2;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.interaction.InteractionNavigator;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.datasource.VideoDataSource;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Description:
 * 用户视频合集列表presenter
 *
 */
public class UserVideoPresenter extends DisposableManager implements VideoPlayContract.SelectionListener {
    private int pageNum = 1;

    private final VideoPlayContract.VideoPlayView view;
    /**
     * Public and static, so a change here affects the requests of every instance.
     */
    public static int pageSize = 10;
    private final VideoDataSource dataSource;

    public UserVideoPresenter(VideoPlayContract.VideoPlayView view) {
        this.view = view;
        dataSource = new VideoDataSource();
    }

    @Override
    public void onVideoSelectedAt(String taoSerialIdNew, int rId) {
        // A null id returns without a request. A non-numeric id makes Integer.parseInt throw
        // NumberFormatException.
        if(taoSerialIdNew == null) return;
        pageNum = 1;
        int userId = Integer.parseInt(taoSerialIdNew);

        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum",pageNum);
        params.put("userId", userId);
        params.put("state", 1);


        RequestHelper.subscribe(dataSource.getVideoList(params), new CallbackObserver<HttpResult<VideoList>>(this) {
            @Override
            public void onResult(HttpResult<VideoList> videoList) {
                if (!view.isActive()) {
                    return;
                }
                // refreshPersonal and showPlayer run on every delivery to an active view, even an
                // empty one.
                InteractionNavigator.refreshPersonal();
                view.showPlayer();
                if (videoList == null || !videoList.isSuccess() || videoList.data == null || CollectionUtils.isEmpty(videoList.data.getList())) {
                    view.showProgress(3);
                } else {
                    List<VideoData> videoDatas = videoList.data.getList();

                    if (videoDatas != null && videoDatas.size() != 0) {
                        // Advances only when videos arrived. After a successful first page the
                        // counter is 2, so onVideoSelected asks for page 2.
                        pageNum++;
                        view.showFrame(videoDatas, 1, rId);
                    } else {
                        view.showProgress(3);
                    }
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // A failure shows progress state 2 and leaves pageNum unchanged, so the next
                // request repeats the same page.
                InteractionNavigator.refreshPersonal();
                e.printStackTrace();
                view.showPlayer();
                view.showProgress(2);
            }
        });
    }

    @Override
    public void onVideoSelected(String taoSerialIdNew) {
        // There is no null check on this path: a null id reaches Integer.parseInt and throws
        // NumberFormatException.
        int userId = Integer.parseInt(taoSerialIdNew);

        Map<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum",pageNum);
        params.put("userId", userId);
        params.put("state", 1);
        RequestHelper.subscribe(dataSource.getVideoList(params), new CallbackObserver<HttpResult<VideoList>>(this) {

            @Override
            public void onResult(HttpResult<VideoList> videoList) {
                if (!view.isActive()) {
                    return;
                }
                view.showPlayer();
                if (videoList == null || !videoList.isSuccess() || videoList.data == null || CollectionUtils.isEmpty(videoList.data.getList())) {
                    // An empty reply still calls showFrame, with an empty list and rId 0. pageNum
                    // stays unchanged, so the same page is requested again.
                    List<VideoData> mVideoDatas = new ArrayList<>();
                    view.showFrame(mVideoDatas, 1, 0);
                } else {
                    List<VideoData> videoDatas = videoList.data.getList();
                    pageNum++;
                    view.showFrame(videoDatas, 1, 0);
                }
            }

            @Override
            public void onFailure(Throwable e) {
                e.printStackTrace();
                view.showPlayer();
                view.showProgress(2);
            }
        });
    }

    public void onDetach() {
    }

}

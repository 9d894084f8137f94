/*
 * Presenter for the video detail screen. Each public method starts one request on a
 * VideoInteractionDataSource through RequestHelper.subscribe and hands the outcome to the
 * VideoDetailView from an HttpObserver callback. Many callbacks first check view.isActive(), so
 * replies that arrive after the screen is gone are dropped. The three list loaders share a rule:
 * page 1 appends or replaces the view's data, later pages go through showLoading then
 * showVideoList, and failures log and call showLoading. Share-image requests pass the caller's key
 * back to the view with the share URL or the error, and initHelper keeps one ShareHelper for image
 * downloads.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.database.model.InteractionPriseBean;
import com.ralvadex.shortvideo.database.model.VideoData;
import com.ralvadex.shortvideo.datasource.VideoInteractionDataSource;
import com.ralvadex.shortvideo.model.FollowState;
import com.ralvadex.shortvideo.model.ShareUrl;
import com.ralvadex.shortvideo.model.VideoDataWithOperation;
import com.ralvadex.shortvideo.model.VideoList;
import com.ralvadex.shortvideo.videodetail.VideoDetailHelper;
import com.drarono.library.ylog.LogUtils;

import java.util.ArrayList;

public class VideoDetailPresenter3 extends BasePresenter3 implements VideoContract.InteractionCallback {
    /**
     * Receives every callback; fixed at construction, and each async result is pushed here.
     */
    private final VideoContract.VideoDetailView view;
    /**
     * Null until initHelper runs, then replaced on each later call.
     */
    private ShareHelper helper;
    private static final String TAG = "aoi";
    /**
     * Created in the constructor and used as the source of every request this presenter makes.
     */
    private final VideoInteractionDataSource dataSource;

    public VideoDetailPresenter3(VideoContract.VideoDetailView v) {
        view = v;
        dataSource = new VideoInteractionDataSource();
    }

    /**
     * Delegates to reportPraise with append false, so a first page replaces rather than extends
     * the view's list.
     */
    @Override
    public void reportInteraction(final int pageNum, int halfPage, int cityId, int subBrandId, String sourceId) {
        reportPraise(false, pageNum, halfPage, cityId, subBrandId, sourceId);
    }

    /**
     * Loads a page of videos filtered by the state arguments. For example, page 1 with append true
     * calls appendVideoList, page 1 with append false calls setData, and page 3 calls showLoading
     * then showVideoList whatever append is.
     */
    @Override
    public void reportPraise(final boolean append, final int page, final int type, int s, int subBrandId, String sourceId) {
        RequestHelper.subscribe(dataSource.getVideoListByState(page, type, s, subBrandId, sourceId),
                new HttpObserver<HttpResult<VideoList>>(this) {
                    @Override
                    public void onResult(HttpResult<VideoList> result) {
                        // Returns early once the screen is inactive, so the view is not touched
                        // after it has gone away.
                        if (!view.isActive()) {
                            return;
                        }
                        VideoList videoList = result.data;
                        if (page == 1) {
                            if (append) {
                                view.appendVideoList(videoList);
                            } else {
                                view.setData(videoList);
                            }
                        } else {
                            view.showLoading();
                            view.showVideoList(videoList);
                        }
                    }

                    // A failed load logs the message and calls showLoading; no error state reaches
                    // the view.
                    @Override
                    public void onFailure(Throwable t) {
                        view.showLoading();
                        LogUtils.e(TAG, t.getMessage());
                    }
                });
    }

    /**
     * Fetches the detail for the given id and passes it to setVideoDetail. A null reply or null
     * data changes nothing, while a failed request passes null so the view can clear its detail.
     */
    @Override
    public void onVideoDeleted(long videoId) {
        RequestHelper.subscribe(dataSource.getVideoDetail(videoId),
                new HttpObserver<HttpResult<VideoData>>(this) {
                    @Override
                    public void onResult(HttpResult<VideoData> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        if (result != null && result.data != null) {
                            view.setVideoDetail(result.data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                        view.setVideoDetail(null);
                    }
                });
    }

    /**
     * Follows or unfollows depending on isAdd. A reply with data passes the server's attentionType
     * to the view; an empty reply or a failure calls hideLoading instead.
     */
    @Override
    public void setFollowed(int userId, final boolean isAdd) {
        RequestHelper.subscribe(dataSource.setFollowState(userId, isAdd),
                new HttpObserver<HttpResult<FollowState>>(this) {
                    @Override
                    public void onResult(HttpResult<FollowState> o) {
                        if (view.isActive()) {
                            if (o != null && o.data != null) {
                                view.onFollowStateChanged(o.data.attentionType);
                            } else {
                                LogUtils.e(TAG, "result data is null");
                                view.hideLoading();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                        view.hideLoading();
                    }
                });
    }

    /**
     * Posts an interaction of operationType with its content; the same operationType is handed to
     * showPrise along with the returned bean.
     */
    @Override
    public void reportComment(long videoId, final int operationType, String content) {
        RequestHelper.subscribe(dataSource.postInteraction(videoId, operationType, content),
                new HttpObserver<HttpResult<InteractionPriseBean>>(this) {
                    @Override
                    public void onResult(HttpResult<InteractionPriseBean> result) {

                        // This callback has no isActive() check, so only an empty reply stops it
                        // from reaching the view.
                        if (result == null || result.data == null) {
                            return;
                        }
                        InteractionPriseBean interactionPriseBean = result.data;
                        view.showPrise(interactionPriseBean, operationType);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                    }
                });
    }

    /**
     * Fetches the video state but ignores the reply; only failures are logged.
     */
    @Override
    public void cancelPraise(long videoId) {
        RequestHelper.subscribe(dataSource.getVideoState(videoId),
                new HttpObserver<HttpResult<String>>(this) {
                    @Override
                    public void onResult(HttpResult<String> result) {

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                    }
                });
    }

    /**
     * Loads one video by id and shows it as a list of one: the VideoData is wrapped in a new
     * VideoList and passed to setData, replacing whatever the view held.
     */
    @Override
    public void deleteComment(final long id) {
        RequestHelper.subscribe(dataSource.getVideoInfo(id),
                new HttpObserver<HttpResult<VideoData>>(this) {
                    @Override
                    public void onResult(HttpResult<VideoData> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // A reply that is not successful shows the server message as a toast and
                        // leaves the view's data as it was.
                        if (!result.isSuccess()) {
                            ToastUtils.show(result.message);
                            return;
                        }
                        VideoList videoList = new VideoList();
                        videoList.setList(new ArrayList<VideoData>());
                        videoList.getList().add(result.data);
                        view.setData(videoList);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                    }
                });
    }

    /**
     * Reports the outcome against the position VideoDetailHelper holds when the reply arrives, not
     * when the call was made.
     */
    @Override
    public void cancelFollow(long id) {
        RequestHelper.subscribe(dataSource.unlikeVideo(id),
                new HttpObserver<HttpResult<String>>(this) {
                    @Override
                    public void onResult(HttpResult<String> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        view.updateFollowState(result.isSuccess(), id, VideoDetailHelper.getInstance().getPosition());
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                        // On a transport failure the view gets updateLikeCount rather than
                        // updateFollowState, with the same id and position.
                        view.updateLikeCount(id, VideoDetailHelper.getInstance().getPosition());
                    }
                });
    }

    /**
     * Delegates to loadOperations with append false.
     */
    @Override
    public void reportShare(final int pageNum, String sourceId, String deduction, String videoId, boolean asc) {
        loadOperations(false, pageNum, sourceId, deduction, videoId, asc);
    }

    /**
     * Loads nearby videos and copies the list out of the VideoDataWithOperation reply into a fresh
     * VideoList before showing it. For example, page 1, append false, asc true calls setData; the
     * same call with asc false calls showLoading then showVideoList.
     */
    private void loadOperations(final boolean append, final int page,
                                String sourceId, String deduction, String videoId, final boolean asc) {
        RequestHelper.subscribe(dataSource.getNearbyVideos(page, sourceId, deduction, videoId, asc),
                new HttpObserver<HttpResult<VideoDataWithOperation>>(this) {
                    @Override
                    public void onResult(HttpResult<VideoDataWithOperation> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        // An empty reply only calls showLoading and shows no list.
                        if (result == null || result.data == null) {
                            view.showLoading();
                            return;
                        }
                        VideoList videoList = new VideoList();
                        videoList.setList(result.data.getList());
                        if (page == 1) {
                            if (append) {
                                view.appendVideoList(videoList);
                            } else {
                                if (asc) {
                                    view.setData(videoList);
                                } else {
                                    view.showLoading();
                                    view.showVideoList(videoList);
                                }
                            }
                        } else {
                            view.showLoading();
                            view.showVideoList(videoList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        view.showLoading();
                        LogUtils.e(TAG, t.getMessage());
                    }
                });
    }

    /**
     * The reply is ignored, and a failure is logged at warning level only.
     */
    @Override
    public void collectVideo(final long videoId) {
        RequestHelper.subscribe(dataSource.executeTask(videoId),
                new HttpObserver<HttpResult<Object>>(this) {
                    @Override
                    public void onResult(HttpResult<Object> result) {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.w(TAG, t.getMessage());
                    }
                });
    }

    /**
     * Requests a share image for the video. A non-empty shareUrl goes back to the view with the
     * caller's key, while a null or empty URL produces no view callback at all.
     */
    @Override
    public void reportVideoStat(final String key, String videoId, String title, String cover,
                                int duration, long time, String vid, int shareType) {
        RequestHelper.subscribe(dataSource.getVideoShareImage(videoId, title, cover, duration, time, vid, shareType),
                new HttpObserver<HttpResult<ShareUrl>>() {
                    @Override
                    public void onResult(HttpResult<ShareUrl> result) {
                        ShareUrl url = result.data;
                        if (url == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(url.shareUrl)) {
                            view.showToast(key, url.shareUrl);
                        }
                    }

                    // Failure shows a fixed toast, then hands the key to showError.
                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.show("图片生成失败");
                        view.showError(key);
                    }
                });
    }


    /**
     * Same flow as reportVideoStat, but the request carries only the video id and the new cover.
     */
    @Override
    public void reportPlay(final String key, String videoId, final String cover) {

        RequestHelper.subscribe(dataSource.modifyShareCover(videoId, cover),
                new HttpObserver<HttpResult<ShareUrl>>() {
                    @Override
                    public void onResult(HttpResult<ShareUrl> result) {
                        ShareUrl url = result.data;
                        if (url == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(url.shareUrl)) {
                            view.showToast(key, url.shareUrl);
                        }
                    }

                    // Here showError runs before the toast, the reverse of the order in
                    // reportVideoStat.
                    @Override
                    public void onFailure(Throwable t) {
                        view.showError(key);
                        ToastUtils.show("图片生成失败");
                    }
                });

    }

    /**
     * Always replaces rather than appends, by passing append false.
     */
    public void loadUserVideos(int pageNum, final long personVId, int pageSize) {
        loadUserVideoPage(false, pageNum, personVId, pageSize);
    }

    /**
     * Loads a user's released videos with the same page rule as reportPraise: page 1 appends or
     * sets, later pages call showLoading then showVideoList, and failures log before calling
     * showLoading.
     */
    public void loadUserVideoPage(final boolean append, final int page,
                                  final long personVId, int pageSize) {
        RequestHelper.subscribe(dataSource.getReleaseList(page, personVId, pageSize),
                new HttpObserver<HttpResult<VideoList>>(this) {
                    @Override
                    public void onResult(HttpResult<VideoList> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        VideoList videoList = result.data;
                        if (page == 1) {
                            if (append) {
                                view.appendVideoList(videoList);
                            } else {
                                view.setData(videoList);
                            }
                        } else {
                            view.showLoading();
                            view.showVideoList(videoList);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        LogUtils.e(TAG, t.getMessage());
                        view.showLoading();
                    }
                });
    }

    /**
     * Shows the server's message as a toast whether or not the report succeeded; a transport
     * failure shows the report_failure string instead.
     */
    public void reportVideo(VideoData video, int pageSize) {
        RequestHelper.subscribe(dataSource.reportVideo(video, pageSize),
                new HttpObserver<HttpResult<String>>(this) {
                    @Override
                    public void onResult(HttpResult<String> result) {
                        if (result != null) {
                            ToastUtils.show(result.message);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        ToastUtils.show(R.string.report_failure);
                    }
                });
    }

    public void release() {
    }

    /**
     * Each call builds a new ShareHelper, dropping any earlier one, and starts the download for
     * vid; results go to callback, not to the view.
     */
    public void initHelper(String vid, ShareImageCallback callback) {
        helper = new ShareHelper();
        helper.download(vid, callback);
    }
}

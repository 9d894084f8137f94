/*
 * Drives a column (album) screen: it loads the album together with an ad, then the album's dynamic
 * feed, handles follow and unfollow requests, and toggles one TextView from remote config.
 * loadAlbumPage zips the ad request with the album request, and may append the first ad to the
 * album list as an extra item. Only after a successful album load does it call loadDynamics.
 * Results go to the NewsDynamicView only while view.isActive() is true. Requests are registered
 * with addDisposable, so onRefresh can drop any that are still running through dispose().
 */
package presenter2;

import android.view.View;
import android.widget.TextView;

import com.ralvadex.libcommon.config.finals.ConfigReader;
import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.carmodel.bean.ResIOSAppStoreBean;
import com.ralvadex.libcommon.tools.AdRouter;
import com.ralvadex.libcommon.tools.AppContextHolder;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.news.model.FollowResultModel;
import com.ralvadex.news.model.UserInfo;
import com.ralvadex.news.model.WeMediaAlbumBean;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.net.AdSDKManager;
import com.google.gson.Gson;
import com.drarono.bundleforbundle.event.AppEventBus;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.List;

/**
 * 专栏Presenter2
 *
 */
public class AlbumPresenter extends BasePresenter2 implements NewsDynamicContract.NewsDynamicPresenter {
    /**
     * Every callback that uses the view first checks isActive(), so a response that arrives after
     * the screen is gone changes nothing.
     */
    private NewsDynamicContract.NewsDynamicView view;
    private final AlbumRepository2 albumRepository;
    private final NewsRepository extraRepository;
    private NewsRequests followRepository;
    private String albumId;
    private int page = 1;
    private boolean loaded;
    private UserInfo userInfo;
    /**
     * Set to true only inside the zip function, and only when an ad item was actually appended to
     * the album list. It is passed to onAlbumLoaded so the view knows the list ends with an ad.
     * Nothing in this class sets it back to false.
     */
    private boolean hasAd;


    public AlbumPresenter(NewsDynamicContract.NewsDynamicView view, String albumId) {
        this.view = view;
        albumRepository = new AlbumRepository2();
        extraRepository = new NewsRepository();
        followRepository = new NewsRequests();
        this.albumId = albumId;
    }

    @Override
    public void updateIosLoanView(TextView textView) {
        // Reads the "iOSAppStore" config entry as ResIOSAppStoreBean. A null bean and any error
        // are ignored, which leaves the TextView's visibility as it was.
        ConfigReader.read("iOSAppStore", ResIOSAppStoreBean.class)
                .subscribe(bean -> {
                    if (bean == null) {
                        return;
                    }

                    // The visibility follows getiOSLoan().isShown(): true gives VISIBLE and false
                    // gives GONE.
                    if (view != null && view.isActive()) {
                        boolean iOSLoanShow = bean.getiOSLoan().isShown();
                        if (textView != null) {
                            textView.setVisibility(iOSLoanShow ? View.VISIBLE : View.GONE);
                        }
                    }
                }, throwable -> {
                });
    }

    @Override
    public void loadAlbumPage() {
        // Asks for a single ad position, with parameters taken from the application context
        // through AdRouter.
        io.reactivex.Observable<List<AdBean>> bannerDataSource = AdSDKManager.fetchModels(new AdSDKManager.PositionModel[]{
                AdSDKManager.PositionModel.ALBUM_BIG_PIC_LAST_PAGE.setPara(AdRouter.getAdParam(AppContextHolder.get()))});
        // Observable.zip waits for both the ad list and the album result before emitting. If
        // either source errors, the zipped stream errors, and the error handler below then reports
        // a failed load.
        addDisposable(RxHttp.newRequest(io.reactivex.Observable.zip(bannerDataSource, albumRepository.getAlbumShow(albumId), new io.reactivex.functions.BiFunction<List<AdBean>, HttpResult<WeMediaAlbumModel>, HttpResult<WeMediaAlbumModel>>() {

                    @Override
                    public HttpResult<WeMediaAlbumModel> apply(List<AdBean> adBeans, HttpResult<WeMediaAlbumModel> albumModelHttpResult) throws Exception {
                        // An ad is used only if the list is non-empty, its first bean is non-null,
                        // and that bean's first picture URL is non-empty. This check also guards
                        // firstPicUrl, which indexes getPicUrls()[0] directly.
                        if (!CollectionUtils.isEmpty(adBeans)) {
                            AdBean adBean = adBeans.get(0);
                            if (adBean != null) {
                                String[] picUrls = adBean.getPicUrls();
                                if (!CollectionUtils.isEmpty(picUrls) && !StringUtils.isEmpty(picUrls[0])) {
                                    WeMediaAlbumBean albumBean = new WeMediaAlbumBean();
                                    albumBean.imageUrl = firstPicUrl(adBean);
                                    albumBean.adUrl = adBean.getUrl();
                                    albumBean.mAdBean = adBean;
                                    // The ad bean is appended only to a successful album whose
                                    // albums list exists. Otherwise the album result passes on
                                    // unchanged and hasAd keeps its value.
                                    if (albumModelHttpResult.isSuccess() && albumModelHttpResult.data != null && albumModelHttpResult.data.albums != null) {
                                        albumModelHttpResult.data.albums.add(albumBean);
                                        hasAd = true;
                                    }
                                }
                            }
                        }
                        return albumModelHttpResult;
                    }
                })).setCache(new ResponseCallback<HttpResult<WeMediaAlbumModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<WeMediaAlbumModel> data) {
                // A response that is not successful or has no data counts as a failure. Unlike
                // onError, this branch does not call onLoadFinished.
                if (data.isSuccess() && data.data != null) {
                    if (view.isActive()) {
                        view.onAlbumLoaded(data.data,hasAd);
                        view.onLoadFinished(true);
                        // Dynamics are requested only after the album has been handed to an active
                        // view, so the dynamic feed never loads for a failed album.
                        loadDynamics();//加载动态信息
                    }
                } else if (view != null && view.isActive()) {
                    view.onAlbumLoadFailed();
                }
            }

            @Override
            public void onError(String tag, Throwable t) {
                // Both calls are needed so the view can leave its loading state and show the
                // error.
                if (view != null && view.isActive()) {
                    view.onAlbumLoadFailed();
                    view.onLoadFinished(false);
                }
            }
        }).execute());
    }

    /**
     * Returns the part of the first picture URL before any ";". For example, "a.jpg;b.jpg" gives
     * "a.jpg", and a URL without ";" is returned whole. The caller must make sure getPicUrls() is
     * non-empty, or the array index throws.
     */
    public String firstPicUrl(AdBean adBean) {
        String imageUrl = adBean.getPicUrls()[0];
        imageUrl = imageUrl.split(";")[0];

        return imageUrl;
    }

    @Override
    public void followUser(final int uid, final boolean follow) {
        // The uid goes out as a decimal string. The follow flag selects between following and
        // unfollowing.
        addDisposable(followRepository.followUser(uid + "", follow, new ResponseCallback<HttpResult<FollowResultModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<FollowResultModel> data) {
                if (data.isSuccess() && data.data != null) {
                    if (view != null && view.isActive()) {
                        view.onFollowResult(data.data);
                        // After the view has been told, a UserInfo holding this uid and the
                        // server's attentionType is serialised with Gson and posted on AppEventBus
                        // under event code 1006. Other listeners receive it as a JSON string.
                        UserInfo userInfo = new UserInfo();
                        userInfo.uid = uid;
                        userInfo.followType = data.data.attentionType;
                        String info = new Gson().toJson(userInfo);
                        // 广播关注状态变化
                        AppEventBus.getInstance().post(1006, info);
                    }
                }
            }

            @Override
            public void onError(String tag, Throwable t) {
                if (view != null && view.isActive()) {
                    // On failure the view gets back the follow flag that was requested, not a
                    // state read from the server.
                    view.onFollowStateChecked(follow);
                }
            }
        }));
    }

    @Override
    public void onRefresh() {
        // The parent class drops the requests still running.
        dispose();
    }

    private void loadDynamics() {
        // Fetches the album's dynamic feed. Results without data are dropped, and errors are
        // ignored in onError.
        addDisposable(RxHttp.newRequest(albumRepository.getAlbumDynamic(albumId)).setCache(new ResponseCallback<HttpResult<NewsDynamicModel>>() {
            @Override
            public void onSuccess(String tag, HttpResult<NewsDynamicModel> data) {
                if (data != null && data.data != null) {
                    if (view != null && view.isActive())
                        view.onDynamicLoaded(data.data);
                }
            }

            @Override
            public void onError(String tag, Throwable t) {

            }
        }).execute());
    }
}

/*
 * Requests a continuous-play video feed along with ad slots and hands the result to a view.
 * refresh and loadMore both go through selectItem, passing event type 3 or 2. selectItem
 * serializes an ad request body, sends it through the repository with RxHttp, and the callback
 * branches on the type. Type 3 shows the list with the first ad spliced in. Any other type appends
 * the page, or appends one placeholder item when the page is empty. The view is checked for
 * isActive before any view call, so responses that arrive after it goes inactive are dropped.
 */
package presenter2;

import android.annotation.SuppressLint;

import com.ralvadex.libcommon.net.RxHttp;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.NetworkUtils;
import com.ralvadex.news.model.ContinuePlayAdBean;
import com.ralvadex.news.model.ContinuePlayModel;
import com.ralvadex.news.model.ContinuousPlayListModel;
import com.ralvadex.news.net.AdSDKManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class ContinuePlayPresenter implements ContinuousPlayContract.ContinuousPlayPresenter {
    private ContinuousPlayContract.ContinuousPlayView view;
    private VideoApi repository;

    public ContinuePlayPresenter(ContinuousPlayContract.ContinuousPlayView view, VideoApi repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void refresh() {
        // Refreshing is switched off before the request and switched back on in the success path
        // only after items are shown.
        view.setRefreshing(false);
        selectItem(3);
    }

    public void loadMore() {
        // Event type 2 takes the append branch of the success callback, not the replace branch
        // used for 3.
        selectItem(2);
    }

    @Override
    @SuppressLint("CheckResult")
    public void selectItem(int eventType) {
        // The body is rebuilt on each call, so its token includes the time of this request.
        String requestBody = buildRequestBody();
        RxHttp.newRequest(repository.fetchContinuePlay(eventType, requestBody))
                .setCache(new ResponseCallback<HttpResult<ContinuePlayModel>>() {
                    @Override
                    public void onSuccess(String url, HttpResult<ContinuePlayModel> result) {
                        if (!view.isActive()) {
                            return;
                        }
                        if (eventType == 3) {
                            view.showLoading();
                            if (result != null) {
                                ContinuePlayModel data = result.data;
                                if (data != null) {
                                    List videoList = data.videoList;
                                    List adList = data.adList;
                                    // the first ad goes into the fourth slot
                                    if (!CollectionUtils.isEmpty(adList) && videoList != null && videoList.size() > 4) {
                                        // With five videos, inserting at index 3 moves the old
                                        // fourth video and everything after it right by one,
                                        // giving six items. Lists of four or fewer videos get no
                                        // ad, because the guard needs a size above four.
                                        videoList.add(3, adList.get(0));
                                    }
                                    // When the list is empty, nothing is shown and refreshing
                                    // keeps whatever state it had.
                                    if (!CollectionUtils.isEmpty(videoList)) {
                                        view.showItems(videoList);
                                        view.setRefreshing(true);
                                    }
                                }
                            }
                        } else {
                            view.showEmpty();
                            view.setRefreshing(true);
                            if (result != null) {
                                ContinuePlayModel data = result.data;
                                if (data != null) {
                                    List<ContinuousPlayListModel> videoList = data.videoList;
                                    if (!CollectionUtils.isEmpty(videoList)) {
                                        view.appendItems(videoList);
                                    } else {
                                        // An empty page still appends one item flagged
                                        // isPlaceholder and turns refreshing off again, so the
                                        // view gets a marker instead of nothing.
                                        List<ContinuousPlayListModel> placeholders = new ArrayList<>();
                                        ContinuousPlayListModel placeholder = new ContinuousPlayListModel();
                                        placeholder.isPlaceholder = true;
                                        placeholders.add(placeholder);
                                        view.appendMoreItems(placeholders);
                                        view.setRefreshing(false);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public boolean isActive() {
                        // Whether this callback still receives results is decided by
                        // CallbackDefaults.canReceive for this instance, separately from the view
                        // check inside onSuccess.
                        return CallbackDefaults.canReceive(this);
                    }

                    @Override
                    public void onError(String url, Throwable e) {
                        // Errors only hide the loading indicator; the refreshing state and list
                        // contents are left unchanged.
                        if (view.isActive()) {
                            view.hideLoading();
                        }
                    }
                }).execute();
    }

    /**
     * Fills the ad request with app version, IP, device id, fixed publisher fields and two ad
     * positions, each paired with a size entry of zero height and width, then serializes it with
     * Gson.
     */
    private String buildRequestBody() {
        ContinuePlayAdBean adBean = new ContinuePlayAdBean();
        adBean.setAppver(DeviceInfo.getInstance().getVersionName());
        adBean.setIp(NetworkUtils.getIpAddress());
        adBean.setPubid("YOUR_PUB_ID");
        adBean.setKey("YOUR_AD_KEY");
        adBean.setToken(buildSign("YOUR_AD_KEY"));
        adBean.setOs("2");
        adBean.setDvid(DeviceInfo.getInstance().getDeviceId());
        adBean.setRes("1334*750");
        adBean.setUa("android");
        List<String> pids = new ArrayList<>();
        // Position ids are added in the same order as the size entries below: CONTINUE_PLAY_FLOW
        // first, then CONTINUE_PLAY_FLOW_S.
        pids.add(AdSDKManager.Position.CONTINUE_PLAY_FLOW.getPid() + "");
        pids.add(AdSDKManager.Position.CONTINUE_PLAY_FLOW_S.getPid() + "");
        adBean.setPids(pids);
        List<ContinuePlayAdBean.AdSizeBean> sizeBeans = new ArrayList<>();
        ContinuePlayAdBean.AdSizeBean flowSizeBean = new ContinuePlayAdBean.AdSizeBean();
        flowSizeBean.setAdh("0");
        flowSizeBean.setAdw("0");
        flowSizeBean.setPid(AdSDKManager.Position.CONTINUE_PLAY_FLOW.getPid() + "");
        flowSizeBean.setAreaId(LocationHelper.getAreaId());
        String str = "0";
        flowSizeBean.setBrandId(str);
        flowSizeBean.setModelId(str);
        ContinuePlayAdBean.AdSizeBean flowSSizeBean = new ContinuePlayAdBean.AdSizeBean();
        flowSSizeBean.setAdh("0");
        flowSSizeBean.setAdw("0");
        flowSSizeBean.setPid(AdSDKManager.Position.CONTINUE_PLAY_FLOW_S.getPid() + "");
        flowSSizeBean.setAreaId(LocationHelper.getAreaId());
        flowSSizeBean.setBrandId(str);
        flowSSizeBean.setModelId(str);
        sizeBeans.add(flowSizeBean);
        sizeBeans.add(flowSSizeBean);
        adBean.setAdsize(sizeBeans);
        return new Gson().toJson(adBean);
    }

    private String buildSign(String key) {
        String salt = "YOUR_PUB_ID";
        // The millisecond timestamp makes the hashed text differ between calls, so two requests
        // from the same device carry different tokens.
        String text = DeviceInfo.getInstance().getDeviceId() + key + salt + System.currentTimeMillis();
        return com.ralvadex.news.untils.HashUtils.hash(text);
    }
}

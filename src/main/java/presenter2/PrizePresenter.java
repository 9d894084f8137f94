/*
 * Loads a reward's details for display and submits a claim for a virtual reward, each through a
 * RequestManager2 that wraps a RequestCallback built with the view.
 */
package presenter2;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.personalcenter.R;
import com.ralvadex.personalcenter.base.RequestCallback;
import com.ralvadex.personalcenter.model.PrizeData;
import com.ralvadex.personalcenter.model.TakePrizeData;

/**
 * 领取奖品
 */

public class PrizePresenter implements PrizeContract.Presenter {

    private final PrizeContract.View2 view;
    private final PrizeApi repository;

    public PrizePresenter(PrizeContract.View2 view) {
        this.view = view;
        repository = new PrizeApi();
    }

    @Override
    public void loadPrize(int rewardId, int rewardType) {

        RequestManager2<PrizeData> requestExecutor = new RequestManager2<>(new RequestCallback<PrizeData>(view) {
            @Override
            public void onSuccess(PrizeData prizeData) {
                if (!view.isActive()) return;

                // A null detail shows a toast and leaves the view as it was.
                if (null == prizeData) {
                    ToastUtils.show("未获取到奖励内容");
                    return;
                }
                view.showPrize(prizeData);
            }
        });
        requestExecutor.request(null, repository.getRewardDetail(rewardId, rewardType));
    }

    @Override
    public void takePrize(int rewardId, int rewardType, int id, String couponType, String bindPhone, String captcha, String activityId) {

        RequestManager2<TakePrizeData> requestExecutor = new RequestManager2<>( new RequestCallback<TakePrizeData>(view) {
            @Override
            public void onSuccess(TakePrizeData takePrizeData) {
                // Only the fact of success matters here; the returned TakePrizeData is not read.
                view.onPrizeTaken();
            }

            @Override
            protected void onError(Throwable e) {
                // Failure shows a fixed error toast from resources.
                ToastUtils.show(ResourceUtils.getString(R.string.personcenter_get_prize_error));
            }
        });
        // The claim sends rewardId, rewardType, id, bindPhone and captcha to takeVirtualReward.
        requestExecutor.request(null,
                repository.takeVirtualReward(rewardId, rewardType, id, bindPhone, captcha));
    }
}

/*
 * Thin presenter for a video tab: each public method passes its arguments straight to its own
 * SummarizeModel instance along with the view. It then registers what the model returns through
 * addDisposable.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.view.fragment.CarModelIntroduceTabVideoFragment;

public class IntroduceVideoPresenter extends BasePresenter<CarModelIntroduceTabVideoFragment> {
    private SummarizeModel summarizeModel;
    public IntroduceVideoPresenter(CarModelIntroduceTabVideoFragment carModelIntroduceTabVideoFragment) {
        super(carModelIntroduceTabVideoFragment);
        summarizeModel = new SummarizeModel();
    }
    public void loadNewsInfo(String tag, int size, int page, double lat, double lng, String cityId, String serialId, int typeId) {
        addDisposable(summarizeModel.geNewsInfoForId(tag, size, page, lat, lng, cityId, serialId, typeId, this.view));
    }

    public void submitSupport(String tag, int bizType, int bizId, String deviceId, int forType, String authorId) {
        // Takes the same path as loadNewsInfo, passing the view as the final argument.
        addDisposable(summarizeModel.supportContent(tag, bizType, bizId, deviceId, forType, authorId, this.view));
    }

}

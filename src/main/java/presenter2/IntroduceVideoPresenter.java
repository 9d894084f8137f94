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
    /**
     * The arguments pass straight through to SummarizeModel in the same order, and the returned
     * disposable goes to addDisposable.
     */
    public void loadNewsInfo(String str, int i, int i2, double d, double d2, String str2, String str3, int i3) {
        addDisposable(summarizeModel.geNewsInfoForId(str, i, i2, d, d2, str2, str3, i3, this.view));
    }

    /**
     * This passes through the same way, with results going to the view given as the last argument.
     */
    public void submitSupport(String str, int i, int i2, String str2, int i3, String str3) {
        addDisposable(summarizeModel.supportContent(str, i, i2, str2, i3, str3, this.view));
    }

}

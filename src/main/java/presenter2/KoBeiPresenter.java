package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.KoBeiVoiceFragment;

/**
 * The voice reviews card has no requests of its own; this only binds it through BasePresenter.
 */
public class KoBeiPresenter extends BasePresenter<KoBeiVoiceFragment> {

    public KoBeiPresenter(KoBeiVoiceFragment view) {
        super(view);
    }
}

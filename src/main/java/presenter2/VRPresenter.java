package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.inc.MediaTypeConst;
import com.ralvadex.carmodel.view.fragment.CarVRFragment;

/**
 * VR tab of the picture screen: its two pages (outside, inside) and their tags.
 */
public class VRPresenter extends BasePresenter<CarVRFragment> {

    public VRPresenter(CarVRFragment view) {
        super(view);
    }

    /**
     * The page of a tag; the outside page for any other tag.
     */
    public int getTabIndex(String tag) {
        return MediaTypeConst.vrInner.equalsIgnoreCase(tag) ? 1 : 0;
    }

    public String getTabTag(int index) {
        return index == 1 ? MediaTypeConst.vrInner : MediaTypeConst.vrOutward;
    }
}

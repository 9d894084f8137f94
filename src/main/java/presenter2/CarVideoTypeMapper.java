/*
 * Maps three video type names to the codes 0, 1 and 2 and back. Matching ignores case, so
 * "video_inner_front" parses to 1 and videoTypeName(1) gives "VIDEO_INNER_FRONT".
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarVideoFragment;

public class CarVideoTypeMapper extends BasePresenter<CarVideoFragment> {

    public CarVideoTypeMapper(CarVideoFragment videoFragment) {
        super(videoFragment);
    }

    public int parseVideoType(String paramStr) {
        if ("VIDEO_OUTWARD".equalsIgnoreCase(paramStr)) {
            return 0;
        }
        if ("VIDEO_INNER_FRONT".equalsIgnoreCase(paramStr)) {
            return 1;
        }
        if ("VIDEO_INNER_BEHIND".equalsIgnoreCase(paramStr)) {
            return 2;
        }
        // Null or unrecognized names fall back to 0, the same code as VIDEO_OUTWARD.
        return 0;
    }


    public String videoTypeName(int videoType) {
        if (videoType == 0) {
            return "VIDEO_OUTWARD";
        } else if (videoType == 1) {
            return "VIDEO_INNER_FRONT";
        } else if (videoType == 2) {
            return "VIDEO_INNER_BEHIND";
        } else {
            // Any other code yields an empty string.
            return "";
        }
    }

}

/*
 * Converts between image type names and the codes 0 to 4. Name matching ignores case, and any
 * unknown or null name falls back to 0. The reverse lookup returns an empty string outside 0 to 4.
 */
package presenter2;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.view.fragment.CarImageFragment;

//图片类型名称与编号互相转换
public class CarImageTypeConverter extends BasePresenter<CarImageFragment> {
	public CarImageTypeConverter(CarImageFragment carImageFragment) {
		super(carImageFragment);
	}

	public int parseImageType(String imageType) {
		if ("IMAGE_OUTWARD".equalsIgnoreCase(imageType)) {
			return 0;
		} else if ("IMAGE_INNER_FRONT".equalsIgnoreCase(imageType)) {
			return 1;
		} else if ("IMAGE_INNER_BEHIND".equalsIgnoreCase(imageType)) {
			return 2;
		} else if ("IMAGE_GRAPHIC".equalsIgnoreCase(imageType)) {
			return 3;
		} else if ("IMAGE_OFFICIAL".equalsIgnoreCase(imageType)) {
			return 4;
		} else {
			// For example, "image_graphic" gives 3 and "IMAGE_GRAPHIC" maps back; an unrecognised
			// name gives 0 and so reads back as "IMAGE_OUTWARD".
			return 0;
		}
	}

	public String getImageTypeName(int imageType) {
		if (imageType == 0) {
			return "IMAGE_OUTWARD";
		} else if (imageType == 1) {
			return "IMAGE_INNER_FRONT";
		} else if (imageType == 2) {
			return "IMAGE_INNER_BEHIND";
		} else if (imageType == 3) {
			return "IMAGE_GRAPHIC";
		} else if (imageType == 4) {
			return "IMAGE_OFFICIAL";
		} else {
			return "";
		}
	}
}

/*
 * Constant names that identify pages: one fragment tag literal and the simple class names of three
 * activities.
 */
package presenter2;

import com.ralvadex.carmodel.view.activity.CarModelSimpleParamActivity;
import com.ralvadex.carmodel.view.activity.CarParamActivity;
import com.ralvadex.carmodel.view.activity.CompareResultActivity;

public interface PageTagNames {

    String imageCompareFragmentTag = "CarImageCompareFragment";//车型图册Tag
    /**
     * getSimpleName drops the package, so these equal the bare class names and follow any rename
     * of those classes.
     */
    String compareResultActivityName = CompareResultActivity.class.getSimpleName();//比较结果的页面对应的Activity类名
    String carParamActivityName = CarParamActivity.class.getSimpleName();//车型参数页对应的Activity类名
    String carModelSimpleParamActivityName = CarModelSimpleParamActivity.class.getSimpleName();//车型本身的 车型参数

}

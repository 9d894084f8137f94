/*
 * Turns a requested content type, plus an optional numeric sub-code, into a stored type name and
 * tab index, and starts price requests whose results go to the activity. selectType is the entry
 * point and always writes both fields, so getCurrentType and getCurrentTypeId stay paired, while
 * getTypeName maps an index back to a name selectType accepts. Price loads run through
 * SummarizeModel and each subscription goes to addDisposable; the latest loadSerialPrices
 * subscription is also kept so onViewStop can cancel it.
 */
package presenter2;

import android.text.TextUtils;
import android.util.Log;

import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.view.activity.CarImageVideoVrActivity;

import io.reactivex.disposables.Disposable;

public class CarImageVideoVrPresenter extends BasePresenter<CarImageVideoVrActivity> {

    /**
     * Starts as "" until selectType or the setter runs.
     */
    private String currentType = "";

    /**
     * Starts at 0, the same index the IMAGE_OUTWARD default uses.
     */
    private int currentTypeId = 0;

    private Disposable disposable;

    CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();

    private static final String TAG = "CarImageVideoVrPresent";

    private SummarizeModel summarizeModel = new SummarizeModel();

    public CarImageVideoVrPresenter(CarImageVideoVrActivity view) {
        super(view);
    }

    /**
     * The selected type's name (e.g. "IMAGE_OUTWARD"); its tab index is getCurrentTypeId.
     */
    public String getCurrentType() {
        return currentType;
    }

    public void setCurrentType(String currentType) {
        this.currentType = currentType;
    }

    public int getCurrentTypeId() {
        return currentTypeId;
    }

    public void setCurrentTypeId(int currentTypeId) {
        this.currentTypeId = currentTypeId;
    }
    /**
     * Names match case-insensitively, and an empty or unknown type falls back to IMAGE_OUTWARD
     * with index 0. TYPE_VIDEO and TYPE_VR store VIDEO_OUTWARD and VR_OUTWARD, not their own
     * names.
     */
    public void selectType(String type, String typeId) {
        if (TextUtils.isEmpty(type)) {
            // 默认：
            resetToDefault();
        } else {
            if ("TYPE_IMAGE".equalsIgnoreCase(type)) {
                // 图片：
                setCurrentTypeId(0);
                if (TextUtils.isEmpty(typeId)) {
                    // 图片-外观
                    setCurrentType("IMAGE_OUTWARD");
                } else {
                    try {
                        // Comparing the Integer with int literals unboxes it, so values compare
                        // numerically: 6, 7, 8, 11 and 15 give indices 0, 1, 2, 6 and 4. For
                        // example, "15" selects IMAGE_CHE_ZHAN at 4, while "9" falls to the
                        // outward default.
                        Integer applyTypeId = Integer.valueOf(typeId);
                        if (applyTypeId == 6) {
                            setCurrentType("IMAGE_OUTWARD");
                            setCurrentTypeId(0);
                        } else if (applyTypeId == 7) {
                            setCurrentType("IMAGE_INNER_FRONT");
                            setCurrentTypeId(1);
                        } else if (applyTypeId == 8) {
                            setCurrentType("IMAGE_INNER_BEHIND");
                            setCurrentTypeId(2);
                        } else if (applyTypeId == 11) {
                            setCurrentType("IMAGE_OFFICIAL");
                            setCurrentTypeId(6);
                        } else if (applyTypeId == 15) {
                            setCurrentType("IMAGE_CHE_ZHAN");
                            setCurrentTypeId(4);
                        } else {
                            setCurrentType("IMAGE_OUTWARD");
                            setCurrentTypeId(0);
                        }
                    } catch (Exception e) {
                        // Non-numeric text such as "abc" throws NumberFormatException and ends
                        // here with the outward default.
                        setCurrentTypeId(0);
                        setCurrentType("IMAGE_OUTWARD");
                    }
                }
            } else if ("IMAGE_OUTWARD".equalsIgnoreCase(type)) {
                setCurrentTypeId(0);
                setCurrentType("IMAGE_OUTWARD");
            } else if ("IMAGE_INNER_FRONT".equalsIgnoreCase(type)) {
                setCurrentTypeId(1);
                setCurrentType("IMAGE_INNER_FRONT");
            } else if ("IMAGE_INNER_BEHIND".equalsIgnoreCase(type)) {
                setCurrentTypeId(2);
                setCurrentType("IMAGE_INNER_BEHIND");
            } else if ("TYPE_VIDEO".equalsIgnoreCase(type)) {
                // 视频
                setCurrentTypeId(3);
                setCurrentType("VIDEO_OUTWARD");
            } else if ("IMAGE_CHE_ZHAN".equalsIgnoreCase(type)) {
                // 图片-车展
                setCurrentTypeId(4);
                setCurrentType("IMAGE_CHE_ZHAN");
            } else if ("IMAGE_GRAPHIC".equalsIgnoreCase(type)) {
                // 图片-图文
                setCurrentTypeId(5);
                setCurrentType("IMAGE_GRAPHIC");
            } else if ("IMAGE_OFFICIAL".equalsIgnoreCase(type)) {
                // 图片-官图
                setCurrentTypeId(6);
                setCurrentType("IMAGE_OFFICIAL");
            } else if ("TYPE_VR".equalsIgnoreCase(type)) {
                // VR
                setCurrentTypeId(7);
                setCurrentType("VR_OUTWARD");
            } else {
                // 默认状态
                resetToDefault();
            }
        }
    }

    /**
     * 重置默认值
     */
    private void resetToDefault() {
        setCurrentType("IMAGE_OUTWARD");
        setCurrentTypeId(0);
    }

    public void loadSerialPrices(String serialId,String lastModify) {
        // Storing into the field means a second call replaces the reference, so onViewStop reaches
        // only the newest price request; loadSerialMinPrice subscriptions are never stored there.
        disposable = summarizeModel.getSerialPrices(serialId, AppInfoUtils.getPrimaryConfig(), lastModify, view);
        addDisposable(disposable);
    }

    public void onViewStop() {
        Log.i(TAG, "onViewStop: onStop");
        // The field is null before the first price load, and the isDisposed check skips one that
        // was already cancelled.
        if (disposable != null && !disposable.isDisposed()) {
            Log.i(TAG, "onViewStop: disposed");
            disposable.dispose();
        }
    }

    public void loadSerialMinPrice(String serialId, String lastModify) {
        addDisposable(summarizeModel.getSerialMinPrice(serialId, lastModify, view));
    }

    /**
     * Inverse of the indices selectType assigns: index 3 returns TYPE_VIDEO, which selectType maps
     * back to 3, so 0 to 6 all round-trip. Any other value, including VR's 7, returns "", which
     * selectType resets to index 0.
     */
    public String getTypeName(int typeId) {
        if (typeId == 0) {
            return "IMAGE_OUTWARD";
        } else if (typeId == 1) {
            return "IMAGE_INNER_FRONT";
        } else if (typeId == 2) {
            return "IMAGE_INNER_BEHIND";
        } else if (typeId == 3) {
            return "TYPE_VIDEO";
        } else if (typeId == 4) {
            return "IMAGE_CHE_ZHAN";
        } else if (typeId == 5) {
            return "IMAGE_GRAPHIC";
        } else if (typeId == 6) {
            return "IMAGE_OFFICIAL";
        }
        return "";
    }
}

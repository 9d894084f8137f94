/*
 * Drives a two-slot car image comparison screen. It reads the stored comparison list from
 * CarCompareModel, switches each slot between its empty and content views, and requests cover
 * images for the selected car IDs. Results come back through onDataLoaded, keyed by a tag for the
 * first slot, the second slot or both, and bind the name and photo into the matching slot while
 * recording whether that slot has a photo. selectedCarIds mirrors the slot order, and
 * onActivityResult replaces a slot's car both in that list and in the store. startCompare opens
 * the parameter comparison only when two IDs are held and both slots have photos.
 */
package presenter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ralvadex.carmodel.bean.CarCoverImageBean;
import com.ralvadex.carmodel.bean.database.ThreeLevelCarBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.database.model.CarSummary;
import com.ralvadex.carmodel.model.CarCompareModel;
import com.ralvadex.carmodel.utils.CarModelConverter;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.utils.GsonUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarCompareActivity;
import com.ralvadex.carmodel.view.activity.CarImageParamsCompareActivity;
import com.ralvadex.carmodel.view.fragment.CarImageCompareFragment;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.List;

public class CarImageComparePresenter extends BasePresenter<CarImageCompareFragment> {
    /**
     * Request codes for picking a car for slot one or slot two; onActivityResult matches results
     * against them.
     */
    public static int REQUEST_CODE_FIRST_CAR = 1111;
    public static int REQUEST_CODE_SECOND_CAR = 1112;
    /**
     * IDs in slot order: index 0 is slot one unless onlySecondSelected is set. loadCompareData
     * rebuilds it and the empty state clears it.
     */
    private List<String> selectedCarIds = new ArrayList<>();
    // True while the only selected ID belongs to the second slot.
    private boolean onlySecondSelected = false;
    //能否对比图片的标志
    public boolean firstImageAvailable = true, secondImageAvailable = true;
    private final CarCompareModel carCompareModel;
    public CarImageComparePresenter(CarImageCompareFragment view) {
        super(view);
        carCompareModel = CarCompareModel.getsInstance();
    }

    /**
     * Returns the stored comparison list from queryAllCompares(false). loadCompareData and
     * refreshIfChanged both read the store through this method.
     */
    public ArrayList<CarSummary> clearDisposables() {
        return carCompareModel.queryAllCompares(false);
    }

    /**
     * Resets both slots from the store. Two or more entries fill both slots from the first two,
     * one entry fills slot one and empties slot two, and none or null empties both.
     * onlySecondSelected is reset because a reload always fills from slot one.
     */
    public void loadCompareData() {
        ArrayList<CarSummary> allCarSummaries = clearDisposables();
        onlySecondSelected = false;
        if (null != allCarSummaries) {
            if (allCarSummaries.size() >= 2) {
                showBothContent();
                requestBothImages(allCarSummaries);
            } else if (allCarSummaries.size() == 1) {
                showFirstContent();
                showSecondEmpty();
                requestFirstImage(allCarSummaries);
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    /**
     * Entries beyond index 1 are ignored. Both IDs go out in one request under the both-slots tag.
     */
    private void requestBothImages(ArrayList<CarSummary> allCarSummaries) {
        selectedCarIds.clear();
        selectedCarIds.add(allCarSummaries.get(0).getCarId());
        selectedCarIds.add(allCarSummaries.get(1).getCarId());
        requestImages("S_TAG_GET_ALL_IMAGE", selectedCarIds);
    }

    private void requestFirstImage(ArrayList<CarSummary> allCarSummaries) {
        CarSummary car1 = allCarSummaries.get(0);//待对比的第一个车型
        selectedCarIds.clear();
        selectedCarIds.add(car1.getCarId());
        requestImages("S_TAG_GET_FIRST_IMAGE", selectedCarIds);
    }

    /**
     * Joins the IDs with commas, so ["12","34"] becomes "12,34", and sends a single cover-image
     * request. A null or empty list sends nothing.
     */
    private void requestImages(String tag, List<String> carIds) {
        if (null != carIds && carIds.size() > 0) {
            StringBuilder carIdStr = new StringBuilder();
            for (int i = 0; i < carIds.size(); i++) {
                if (i == 0) {
                    carIdStr.append(carIds.get(i));
                } else {
                    carIdStr.append(",").append(carIds.get(i));
                }
            }
            requestCoverImage(tag, carIdStr.toString());
        }
    }

    /**
     * The view is handed to the model along with the tag. onDataLoaded branches on these same tag
     * strings.
     */
    public void requestCoverImage(String sTag, String carIds) {
        addDisposable(carCompareModel.getCarCoverImage(sTag, ApiUrls4.carCoverImageUrl, createCarIdParams(carIds).getValues(), view));// 获取车款封面图
    }

    /**
     * Puts the comma-joined ID string under the single key carId.
     */
    public RequestParams2 createCarIdParams(String carIds) {
        RequestParams2 params = new RequestParams2();
        params.put("carId", carIds);
        return params;
    }

    private void showBothContent() {
        showFirstContent();
        showSecondContent();
    }

    /**
     * Clearing the IDs makes startCompare refuse, and lets refreshIfChanged reload once cars
     * appear in the store.
     */
    private void showEmptyState() {
        selectedCarIds.clear();
        showFirstEmpty();
        showSecondEmpty();
    }

    private void showFirstEmpty() {
        view.mFirstEmpty.setVisibility(View.VISIBLE);
        view.mFirstImageContent.setVisibility(View.GONE);
    }

    private void showFirstContent() {
        view.mFirstEmpty.setVisibility(View.GONE);
        view.mFirstImageContent.setVisibility(View.VISIBLE);
    }

    private void showSecondEmpty() {
        view.mSecondEmpty.setVisibility(View.VISIBLE);
        view.mSecondImageContent.setVisibility(View.GONE);
    }

    private void showSecondContent() {
        view.mSecondEmpty.setVisibility(View.GONE);
        view.mSecondImageContent.setVisibility(View.VISIBLE);
    }

    /**
     * Only RESULT_OK is handled, and data is then read without a null check. The picked car
     * arrives as JSON in the extra, is converted to a CarSummary, and replaces that slot's current
     * car.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_FIRST_CAR) {
                String carSumJson = data.getStringExtra(CarCompareActivity.paramsKey);
                if (!TextUtils.isEmpty(carSumJson)) {
                    ThreeLevelCarBean carBean = GsonUtils.getGson().fromJson(carSumJson, ThreeLevelCarBean.class);
                    CarSummary carSummary = CarModelConverter.toCarSummary(carBean);
                    // An existing slot-one car (index 0 while the list is not marked second-only)
                    // is removed from the store and from the list first. The new ID is then
                    // inserted at index 0, which shifts any second-slot ID to index 1. Example:
                    // [B] with onlySecondSelected true becomes [A, B].
                    if (selectedCarIds.size() >= 1 && !onlySecondSelected) {
                        carCompareModel.removeBrandTypeAndCompDao(selectedCarIds.get(0));
                        selectedCarIds.remove(0);
                    }
                    selectedCarIds.add(0, carSummary.getCarId());
                    // After the insert, index 0 is slot one again.
                    onlySecondSelected = false;
                    carCompareModel.notifyItemDataAdd("CarCompareFragment", carSummary);
                    requestFirstImageById(carSummary.getCarId());
                }
            } else if (requestCode == REQUEST_CODE_SECOND_CAR) {
                String carSumJson = data.getStringExtra(CarCompareActivity.paramsKey);
                if (!TextUtils.isEmpty(carSumJson)) {
                    ThreeLevelCarBean carBean = GsonUtils.getGson().fromJson(carSumJson, ThreeLevelCarBean.class);
                    CarSummary carSummary = CarModelConverter.toCarSummary(carBean);
                    // The old second ID (index 1, or 0 while it is the only one) is removed from
                    // the store first. The new ID is always appended at the end.
                    int second = onlySecondSelected ? 0 : 1;
                    if (selectedCarIds.size() > second) {
                        carCompareModel.removeBrandTypeAndCompDao(selectedCarIds.get(second));
                        selectedCarIds.remove(second);
                    }
                    // Example: from [A] with the flag false, second is 1, nothing is removed and C
                    // is appended, giving [A, C]. From an empty list, the flag becomes true and C
                    // alone fills slot two.
                    if (selectedCarIds.isEmpty()) {
                        onlySecondSelected = true;
                    }
                    selectedCarIds.add(carSummary.getCarId());
                    carCompareModel.notifyItemDataAdd("CarCompareFragment", carSummary);
                    requestSecondImageById(carSummary.getCarId());
                }
            }
        }
    }

    /**
     * Uses the first-slot tag so that onDataLoaded binds only slot one.
     */
    private void requestFirstImageById(String carId) {
        List<String> ids = new ArrayList<>();
        ids.add(carId);
        requestImages("S_TAG_GET_FIRST_IMAGE", ids);
    }

    /**
     * Uses the second-slot tag so that onDataLoaded binds only slot two.
     */
    private void requestSecondImageById(String carId) {
        List<String> ids = new ArrayList<>();
        ids.add(carId);
        requestImages("S_TAG_GET_SECOND_IMAGE", ids);
    }

    /**
     * Casts data to a list of cover beans without checking its type. The single-slot tags bind the
     * first bean, and the both-slots tag binds only when exactly two beans come back, otherwise
     * the slots keep their previous content. Unknown tags are ignored.
     */
    public void onDataLoaded(String sTag, Object data) {
        List<CarCoverImageBean> carCoverImageBeans = (List<CarCoverImageBean>) data;
        switch (sTag) {
            case "S_TAG_GET_FIRST_IMAGE":
                if (carCoverImageBeans != null && carCoverImageBeans.size() >= 1) {
                    bindFirstCar(carCoverImageBeans.get(0));
                }
                break;
            case "S_TAG_GET_SECOND_IMAGE":
                if (carCoverImageBeans != null && carCoverImageBeans.size() >= 1) {
                    bindSecondCar(carCoverImageBeans.get(0));
                }
                break;
            case "S_TAG_GET_ALL_IMAGE":
                if (carCoverImageBeans != null && carCoverImageBeans.size() == 2) {
                    bindBothCars(carCoverImageBeans);
                }
                break;
            default:
        }
    }

    /**
     * Sets the name, then either shows the no-image placeholder and marks slot one unavailable, or
     * loads the photo with 16dp rounded corners. The slot is switched to its content view in both
     * cases.
     */
    private void bindFirstCar(CarCoverImageBean bean) {
        view.mFirstCarInfo.setText(bean.getCarName());
        if (bean.isPhotoEmpty()) {
            view.mFirstImage.setVisibility(View.GONE);
            view.mFirstNoImage.setVisibility(View.VISIBLE);
            firstImageAvailable = false;
        } else {
            firstImageAvailable = true;
            view.mFirstImage.setVisibility(View.VISIBLE);
            view.mFirstNoImage.setVisibility(View.GONE);
            ImageLoaderFacade.load(bean.getPhotoUrl())
                    .circle(false)
                    .radius(ResourceUtils.dp2px(16.0F))
                    .into(view.mFirstImage);
        }
        showFirstContent();
    }

    /**
     * Mirrors bindFirstCar for slot two and updates secondImageAvailable.
     */
    private void bindSecondCar(CarCoverImageBean bean) {
        view.mSecondCarInfo.setText(bean.getCarName());
        if (bean.isPhotoEmpty()) {
            view.mSecondImage.setVisibility(View.GONE);
            view.mSecondNoImage.setVisibility(View.VISIBLE);
            secondImageAvailable = false;
        } else {
            secondImageAvailable = true;
            view.mSecondImage.setVisibility(View.VISIBLE);
            view.mSecondNoImage.setVisibility(View.GONE);
            ImageLoaderFacade.load(bean.getPhotoUrl())
                    .circle(false)
                    .radius(ResourceUtils.dp2px(16.0F))
                    .into(view.mSecondImage);
        }
        showSecondContent();
    }

    /**
     * Bean order is taken to match the request order, with index 0 bound to slot one.
     */
    private void bindBothCars(List<CarCoverImageBean> carCoverImageBeans) {
        bindFirstCar(carCoverImageBeans.get(0));
        bindSecondCar(carCoverImageBeans.get(1));
    }

    /**
     * The fewer-than-two case and the missing-photo case show the same message. Only when two IDs
     * exist and both flags are true is the click tracked and the comparison opened with the first
     * two IDs.
     */
    public void startCompare() {
        if (selectedCarIds.size() >= 2) {
            if (!secondImageAvailable || !firstImageAvailable) {
                ToastUtils.show("需要对比两个有图片的车款");
            } else {
                EventReporter.trackClick("jiaruduibi");
                view.startActivity(CarImageParamsCompareActivity.newIntent(view.getContext(), selectedCarIds.get(0), selectedCarIds.get(1)));
            }
        } else {
            ToastUtils.show("需要对比两个有图片的车款");
        }
    }

    /**
     * Compares the store with selectedCarIds and reloads only when they differ. With zero IDs
     * held, it reloads if the store has any cars. With one, it reloads unless the store holds
     * exactly that one car. With two, it reloads unless the store's first two cars both appear in
     * the selection.
     */
    public void refreshIfChanged() {
        ArrayList<CarSummary> all = clearDisposables();
        if (selectedCarIds.size() == 0) {
            if (all != null && all.size() > 0) {
                loadCompareData();
            }
        } else if (selectedCarIds.size() == 1) {
            if (all != null) {
                if (all.size() == 1) {
                    String carId0 = all.get(0).getCarId();
                    if (!carId0.equals(selectedCarIds.get(0))) {
                        loadCompareData();
                    }
                } else {
                    loadCompareData();
                }
            } else {
                loadCompareData();
            }
        } else if (selectedCarIds.size() == 2) {
            if (all != null) {
                // Order is not compared, so a swapped pair in the store does not trigger a reload.
                if (all.size() < 2 || !selectedCarIds.contains(all.get(0).getCarId()) || !selectedCarIds.contains(all.get(1).getCarId())) {
                    loadCompareData();
                }
            } else {
                loadCompareData();
            }
        }
    }
}

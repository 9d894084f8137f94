/*
 * Presenter for the full-screen image pager. It builds photo-list requests from the clicked
 * picture's model, page and album, stamps each returned image with album information, and merges
 * new pages into the pager adapter's own list at either end. Results go back to the activity held
 * as view.
 */
package presenter2;

import com.ralvadex.carmodel.adapter.CarBigImagePagerAdapter;
import com.ralvadex.carmodel.bean.CarRelatedBigImageBean;
import com.ralvadex.carmodel.bean.CarRelatedBigImageResponseBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarBigImageModeActivity;

import java.util.List;
import java.util.Map;

public class CarBigImageModePresenter extends BasePresenter<CarBigImageModeActivity> {
    private final CarImageVideoVRModel imageVideoVRModel = CarImageVideoVRModel.getsInstance();

    public CarBigImageModePresenter(CarBigImageModeActivity view) {
        super(view);
    }

    public void loadRelatedBigImages(String photoType, Map<String, String> param) {
        addDisposable(imageVideoVRModel.getCarRelatedBigImageList(photoType, ApiUrls4.photoListUrl, param, view));
    }

    public int findPhotoPosition(String clickedId, List<CarRelatedBigImageBean> beans) {
        for (int i = 0; i < beans.size(); i++) {
            // photoId is turned into text with + "" and compared to clickedId, so clickedId must
            // be non-null; a return of -1 means no match.
            if (clickedId.equals(beans.get(i).getPhotoId() + "")) {
                return i;
            }
        }
        return -1;
    }

    public Boolean applyAlbumInfo(CarRelatedBigImageResponseBean bean) {
        // Returns false for a null response, a null list or an empty list. Otherwise every image
        // gets the response's album index, page index, album count and count, and true is
        // returned.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            List<CarRelatedBigImageBean> beans = bean.getList();
            for (int i = 0; i < beans.size(); i++) {
                CarRelatedBigImageBean carRelatedBigImageBean = beans.get(i);
                carRelatedBigImageBean.setCurrentAlbumIndexInTotalAlbum(bean.getAlbumIndex());
                carRelatedBigImageBean.setPageIndex(bean.getPageIndex());
                carRelatedBigImageBean.setTotalAlbumCount(bean.getAlbumCount());
                carRelatedBigImageBean.setCount(bean.getCount());
            }
            return true;
        }
        return false;
    }

    public void loadBigImages(String clickedPicId, String clickedModelId, int clickedPageIndex, int clickedAlbumIndex) {
        requestBigImages(clickedPicId, clickedModelId, clickedPageIndex, clickedAlbumIndex);
    }

    /**
     * The value passed on as photoType is whatever the caller gave first, which for both public
     * loaders is the clicked picture id.
     */
    private void requestBigImages(String photoType, String modelId, int pageIndex, int albumIndex) {
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.modelIdUpper, modelId);
        params.put(ParamKeys.pageIndexCap, pageIndex);
        params.put(ParamKeys.albumIndex, albumIndex);
        // A fixed version of "1.2" and a page size of 9999 go with every request.
        params.put("version", "1.2");
        params.put("pagesize", 9999);
        loadRelatedBigImages(photoType, params.getValues());
    }

    public void loadMoreBigImages(String clickedPicId, String clickedModelId, int clickedPageIndex, int clickedAlbumIndex) {
        requestBigImages(clickedPicId, clickedModelId, clickedPageIndex, clickedAlbumIndex);
    }

    public void prependImages(CarBigImagePagerAdapter mPagerAdapter, List<CarRelatedBigImageBean> beans) {
        List<CarRelatedBigImageBean> data = mPagerAdapter.getData();
        // Walking backwards while inserting at index 0 keeps the beans' order. For example, data
        // [x] with beans [a, b] becomes [a, b, x].
        for (int i = beans.size() - 1; i >= 0; i--) {
            data.add(0, beans.get(i));
        }
    }

    /**
     * Neither this method nor prependImages calls a notify method on the adapter.
     */
    public void appendImages(CarBigImagePagerAdapter mPagerAdapter, List<CarRelatedBigImageBean> beans) {
        mPagerAdapter.getData().addAll(beans);
    }
}

/*
 * Drives the full-screen photo viewer: each load method asks the shared photo-group or introduce
 * model for data, passes the activity as the callback that receives results, and registers the
 * returned subscription through addDisposable. The other helpers work on pages already loaded.
 * fillImageDetails stamps paging data onto each image, indexOfPhoto finds a photo in a page, and
 * prependImages/appendImages grow the adapter's image list in place when earlier or later pages
 * arrive.
 */
package presenter2;

import android.arch.lifecycle.Lifecycle;
import android.text.TextUtils;

import com.ralvadex.carmodel.adapter.CarBigImageWithTabsPagerAdapter;
import com.ralvadex.carmodel.bean.CarPhotoBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarIntroduceModel;
import com.ralvadex.carmodel.model.CarPhotoGroupModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.view.activity.CarBigImageModeWithTabsActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Map;

public class CarBigImagePresenter extends BasePresenter<CarBigImageModeWithTabsActivity> {
    private final CarPhotoGroupModel photoGroupModel;
    private final CarIntroduceModel introduceModel;
    private final int requestId = 38767;

    public CarBigImagePresenter(CarBigImageModeWithTabsActivity view) {
        super(view);
        photoGroupModel = CarPhotoGroupModel.getsInstance();
        introduceModel = CarIntroduceModel.getsInstance();
    }

    /**
     * Returns false when no view is attached. Otherwise it is true only while the activity's
     * lifecycle is exactly RESUMED, so a started or paused activity also gives false.
     */
    public boolean isViewResumed() {
        if(view!=null){
            return view.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
        }
        return false;
    }

    public void loadPhotoGroups(String id, Map<String, String> param) {
        addDisposable(photoGroupModel.getCarPhotoGroupList(id, ApiUrls4.photoGroupListUrl, param, view));
    }

    /**
     * Sends the same request as loadPhotoGroups but hands back the subscription, so the caller can
     * dispose this one request alone; it is still registered with the presenter.
     */
    public Disposable requestPhotoGroups(String id, Map<String, String> param){
        Disposable disposable = photoGroupModel.getCarPhotoGroupList(id, ApiUrls4.photoGroupListUrl, param, view);
        addDisposable(disposable);
        return disposable;
    }

    public void loadSerialPriceRange(String id, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        addDisposable(photoGroupModel.getSerialPriceRange(id, ApiUrls4.serialPriceRangeUrl, params.getValues(), view));
    }

    /**
     * Builds the shared image query from the model, then adds paging. pageSize is always 20, but
     * pageIndex is sent only when no tag filter is active, meaning tagIds is null, empty or "0".
     * For tagIds "12" the page index is left out.
     */
    public void loadPhotoList(String id, String serialId, String tagIds, String sortType, String year, String ex, String minStyleId, int pageIndex) {
        RequestParams2 params = photoGroupModel.getImageRequestParams(serialId, tagIds, sortType, year, ex, minStyleId);
        //标签为空或为"0"时才传页码
        if (TextUtils.equals("0", tagIds) || TextUtils.isEmpty(tagIds)) {
            params.put("pageIndex", pageIndex);
        }
        params.put("pageSize", 20);
        addDisposable(photoGroupModel.getCarPhotoList(id, ApiUrls4.carImageListUrl, params.values, view));
    }

    public void refreshPhotoList(String id, String serialId, String tagIds, String sortType, String year, String ex, String minStyleId, int pageIndex) {
        loadPhotoList(id, serialId, tagIds, sortType, year, ex, minStyleId, pageIndex);
    }

    public void loadMorePhotoList(String id, String serialId, String tagIds, String sortType, String year, String ex, String minStyleId, int pageIndex) {
        loadPhotoList(id, serialId, tagIds, sortType, year, ex, minStyleId, pageIndex);
    }

    /**
     * Compares the id as text against each image id turned into a string, so "105" matches
     * getPhotoId 105. Returns the first match, or -1 when none matches or the list is empty.
     */
    public int indexOfPhoto(String photoId, List<CarPhotoBean.ImageBean> images) {
        for (int i = 0; i < images.size(); i++) {
            if (photoId.equals("" + images.get(i).getPhotoId())) {
                return i;
            }
        }
        return -1;
    }

    // 把分页信息写入每张图片
    public Boolean fillImageDetails(CarPhotoBean dataBean) {
        // Copies the page's count, paging, index and group name onto every image, so each single
        // image carries its page context. A null bean, null images or an empty page changes
        // nothing and returns false.
        if (dataBean != null && dataBean.getImages() != null && dataBean.getImages().size() > 0) {
            List<CarPhotoBean.ImageBean> images = dataBean.getImages();
            for (int i = 0; i < images.size(); i++) {
                CarPhotoBean.ImageBean image = images.get(i);
                image.setPhotoCount(dataBean.getPhotoCount());
                image.setPageIndex(dataBean.getPageIndex());
                image.setPageSize(dataBean.getPageSize());
                image.setaIndex(dataBean.getaIndex());
                image.setaCount(dataBean.getaCount());
                image.setGroupName(dataBean.getGroupName());
            }
            return true;
        }
        return false;
    }

    /**
     * Walks the new page backwards and inserts each image at index 0, which keeps the page's
     * order: adapter [C] with images [A, B] becomes [B, C], then [A, B, C]. The adapter is not
     * notified here.
     */
    public void prependImages(CarBigImageWithTabsPagerAdapter adapter, List<CarPhotoBean.ImageBean> images) {
        List<CarPhotoBean.ImageBean> adapterImages = adapter.getImages();
        for (int i = images.size() - 1; i >= 0; i--) {
            adapterImages.add(0, images.get(i));
        }
    }

    public void appendImages(CarBigImageWithTabsPagerAdapter adapter, List<CarPhotoBean.ImageBean> images) {
        adapter.getImages().addAll(images);
    }

    /**
     * 获取智能贷款
     */
    public void loadIntelligentLoan(String id, String productId, String cityId) {
        Disposable disposables = introduceModel.getIntelligentLoan(id, productId, cityId, -1, view);
        addDisposable(disposables);
    }
    /**
     * 用户喜好
     */
    public void loadPictureLike(String id,String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId",serialId);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        addDisposable(photoGroupModel.getPictureLikeInfo(id, ApiUrls4.pictureLikeInfoUrl, params.getValues(), view));
    }

    /**
     * 获取该车系下最低的降价信息
     */
    public void loadSerialMinPrice(String id,String serialId) {
        Disposable disposables = photoGroupModel.getSerialMinPrice(id,serialId, view);
        addDisposable(disposables);
    }
}

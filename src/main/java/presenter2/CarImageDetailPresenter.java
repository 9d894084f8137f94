/*
 * Fetches car image groups through the shared CarImageVideoVRModel and turns a response into a
 * flat Items list of header, image, collapsed-image and panorama beans for a MultiTypeAdapter.
 * showImages picks the layout by image type. Exterior, interior, graphic and CHE_ZHAN groups each
 * get a header followed by up to fifteen image cells; official groups get a header plus one group
 * cell. insertImages later overwrites and extends a group's cells with a longer image list.
 */
package presenter2;

import android.text.TextUtils;

import com.ralvadex.carmodel.bean.CarRelatedImageBean;
import com.ralvadex.carmodel.bean.CarRelatedImageGroupBean;
import com.ralvadex.carmodel.bean.CarRelatedImageResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeGraphImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHeaderTextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupHideItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageGroupItemBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageHeaderVrBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeOfficialImageGroupItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageVideoVRModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.fragment.CarImageDetailFragment;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarImageDetailPresenter extends BasePresenter<CarImageDetailFragment> {

    /**
     * Flat list backing the adapter; showImages and insertImages change it in place.
     */
    private Items items = new Items();

    CarImageVideoVRModel model = CarImageVideoVRModel.getsInstance();

    public CarImageDetailPresenter(CarImageDetailFragment oView) {
        super(oView);
    }

    /**
     * Only the values of the params are sent, to the album-aware photo list URL.
     */
    public void loadRelatedImages(String tag, RequestParams2 requestParams, boolean override) {
        addDisposable(model.getCarRelatedImageList(tag, ApiUrls4.photoListWithAlbumUrl, requestParams.getValues(), view));
    }

    public void loadAlbumImages(String tag, int pageIndex, String albumId, String modelId, String albumName) {
        addDisposable(model.getImgOfAlbumId(tag, pageIndex, albumId, modelId, albumName, view));
    }

    public RequestParams2 buildImageParams(String tag, int pageIndex, String modelId) {
        return model.getImageRequestParams(tag, pageIndex, modelId);
    }

    /**
     * Uses the same base parameters as buildImageParams, with styleId added to the returned
     * object.
     */
    public RequestParams2 buildStyleImageParams(String tag, int pageIndex, String styleId, String modelId) {
        return model.getImageRequestParams(tag, pageIndex, modelId).put("styleId", styleId);
    }

    public Items getItems() {
        return this.items;
    }

    /**
     * images must be non-null. A first load clears the list and, for IMAGE_OUTWARD or
     * IMAGE_INNER_FRONT with a panorama URL, puts a VR header at position 0; later loads append
     * below what is already there. Type matching ignores case. An unknown type adds nothing, but
     * the adapter is still notified.
     */
    public void showImages(CarRelatedImageResponseBean images, String type, boolean isFirstLoad, MultiTypeAdapter adapter, boolean isShowDialog) {
        if (isFirstLoad) {
            getItems().clear();
            //先添加VR,再添加图片
            if ("IMAGE_OUTWARD".equalsIgnoreCase(type) && !TextUtils.isEmpty(images.panoOutUrl)) {
                MultiTypeImageHeaderVrBean vrBean = new MultiTypeImageHeaderVrBean();
                vrBean.setIsFliter(isShowDialog);
                vrBean.setUrl(images.panoOutUrl);
                getItems().add(0, vrBean);
                vrBean.setIsInner(false);
            }
            if ("IMAGE_INNER_FRONT".equalsIgnoreCase(type) && !TextUtils.isEmpty(images.panoInnerUrl)) {
                MultiTypeImageHeaderVrBean vrBean = new MultiTypeImageHeaderVrBean();
                vrBean.setIsFliter(isShowDialog);
                vrBean.setIsInner(true);
                vrBean.setUrl(images.panoInnerUrl);
                getItems().add(0, vrBean);
            }
        }

        // Outward, both interior types, graphic and CHE_ZHAN all share the same header-plus-cells
        // layout.
        if ("IMAGE_OUTWARD".equalsIgnoreCase(type) || "IMAGE_INNER_FRONT".equalsIgnoreCase(type) || "IMAGE_INNER_BEHIND".equalsIgnoreCase(type)) {
            addCategorizedImages(type, images);
        } else if ("IMAGE_GRAPHIC".equalsIgnoreCase(type)) {
            addCategorizedImages(type, images);
        } else if ("IMAGE_CHE_ZHAN".equalsIgnoreCase(type)) {
            addCategorizedImages(type, images);
        } else if ("IMAGE_OFFICIAL".equalsIgnoreCase(type)) {
            addOfficialImages(images);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加官方图片，每个图组一个标题加一个图组项
     */
    private void addOfficialImages(CarRelatedImageResponseBean images) {
        // Unlike addCategorizedImages, there is no null or empty check here, so the response list
        // must be non-null.
        List<CarRelatedImageGroupBean> lists = images.getList();
        for (int i = 0; i < lists.size(); i++) {
            CarRelatedImageGroupBean imageGroupBean = lists.get(i);
            MultiTypeImageGroupHeaderTextBean headerTextBean = new MultiTypeImageGroupHeaderTextBean();
            MultiTypeOfficialImageGroupItemBean officialImageGroupItemBean = new MultiTypeOfficialImageGroupItemBean();
            headerTextBean.setHeader(StringUtils.nullToEmpty(imageGroupBean.getAlbumName()));
            officialImageGroupItemBean.setCarRelatedImageBean(imageGroupBean);
            getItems().add(headerTextBean);
            getItems().add(officialImageGroupItemBean);
        }
    }


    /**
     * 添加图表图片，每个图组一项
     */
    private void addGraphicImages(CarRelatedImageResponseBean images) {
        List<CarRelatedImageGroupBean> lists = images.getList();
        for (int i = 0; i < lists.size(); i++) {
            MultiTypeGraphImageGroupItemBean graphImageGroupItemBean = new MultiTypeGraphImageGroupItemBean();
            graphImageGroupItemBean.setCarRelatedImageBean(lists.get(i));
            getItems().add(graphImageGroupItemBean);
        }
    }

    private void addCategorizedImages(String type, CarRelatedImageResponseBean images) {
        List<CarRelatedImageGroupBean> lists = images.getList();
        if (lists == null || lists.size() <= 0) {
            return;
        }
        // A header is added for every group, even one with no images, so the album name still
        // shows.
        for (int i = 0; i < lists.size(); i++) {
            CarRelatedImageGroupBean imageGroupBean = lists.get(i);
            MultiTypeImageGroupHeaderTextBean headerTextBean = new MultiTypeImageGroupHeaderTextBean();
            headerTextBean.setHeader(lists.get(i).getAlbumName());
            getItems().add(headerTextBean);
            if (imageGroupBean == null || imageGroupBean.getList().size() <= 0) {
                continue;
            }
            // 图组只返回前15张且还有更多时，第15张显示为剩余数量
            boolean showHideItem = imageGroupBean.getPhotoCount() > 15 && imageGroupBean.getList().size() == 15;
            List<CarRelatedImageBean> imageBeans = imageGroupBean.getList();
            for (int j = 0; j < imageBeans.size(); j++) {
                if (showHideItem && j == 14) {
                    MultiTypeImageGroupHideItemBean hideItemBean = new MultiTypeImageGroupHideItemBean();
                    hideItemBean.setCarRelatedImageBean(imageBeans.get(j));
                    hideItemBean.setOtherNumber(imageGroupBean.getPhotoCount() - 15);
                    getItems().add(hideItemBean);
                } else {
                    MultiTypeImageGroupItemBean imageGroupItemBean = new MultiTypeImageGroupItemBean();
                    imageGroupItemBean.setCarRelatedImageBean(imageBeans.get(j));
                    getItems().add(imageGroupItemBean);
                }
            }
        }
    }

    /**
     * The fifteen positions ending at insertPageIndex are overwritten, and the remaining images
     * are inserted right after them, pushing later items down. Example: insertPageIndex 50 gives
     * begin 36. The first fifteen new images replace positions 36 to 50, including a hide item if
     * one is there, and any further images are inserted from 51 on. Those fifteen positions must
     * already exist. The view is told to refresh rather than an adapter.
     */
    public void insertImages(int insertPageIndex, ArrayList<CarRelatedImageBean> carRelatedImageBeans) {
        int begin = insertPageIndex - 14;
        for (int i = 0; i < carRelatedImageBeans.size(); i++) {
            MultiTypeImageGroupItemBean imageGroupItemBean = new MultiTypeImageGroupItemBean();
            imageGroupItemBean.setCarRelatedImageBean(carRelatedImageBeans.get(i));
            if (i <= 14) {
                getItems().set(begin + i, imageGroupItemBean);
            } else {
                getItems().add(begin + i, imageGroupItemBean);
            }
        }
        view.notifyAdapterChanged();
    }
}

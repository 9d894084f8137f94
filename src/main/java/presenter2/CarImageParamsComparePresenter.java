/*
 * Loads a photo comparison between two cars and turns the response into one list with matching
 * tabs. loadCompareData hands the request to the model, and onDataLoaded rebuilds the shared items
 * list in a fixed order: an optional VR item, then appearance, front and behind pairs. It adds one
 * tab for each section that produced items. Each item carries its section's tab title as itemType,
 * which scrollToItem later matches to jump to that section's first row.
 */
package presenter2;

import android.support.design.widget.TabLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarImageCompareAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.CarImageVrCompareAdapter;
import com.ralvadex.carmodel.bean.CarImageParamsCompareBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareGroupBean;
import com.ralvadex.carmodel.bean.CarImageParamsCompareResponseBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeImageCompareParamsVRBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarImageParamsCompareModel;
import com.ralvadex.carmodel.view.activity.CarImageParamsCompareActivity;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 图片参数对比页的Presenter，负责加载对比数据，并据此生成标签页和列表项
 */
public class CarImageParamsComparePresenter extends BasePresenter<CarImageParamsCompareActivity> {

    private final CarImageParamsCompareModel model;
    private MultiTypeAdapter adapter;
    /**
     * This field is reused across loads; onDataLoaded clears it and hands this same instance to
     * the adapter each time.
     */
    private List items = new ArrayList();
    /**
     * Index 0 labels the VR item and indexes 1 to 3 label the appearance, front and behind
     * sections. The same strings become tab text and item types, so they always stay in step.
     */
    private String[] tabTitles = {"VR", "外观", "前排", "后排"};

    public CarImageParamsComparePresenter(CarImageParamsCompareActivity carImageParamsCompareActivity) {
        super(carImageParamsCompareActivity);
        this.model = CarImageParamsCompareModel.getsInstance();
    }

    public void loadCompareData(String carId, Map<String, String> params) {
        // The model call gets this.view as its last argument, and the value it returns is
        // registered through addDisposable.
        addDisposable(model.getCarPhotoContrast(carId, ApiUrls4.photoContrastUrl, params, this.view));
    }

    public Map<String, String> buildParams(String targetId, String originId) {
        com.ralvadex.carmodel.utils.RequestParams2 requestParams = new com.ralvadex.carmodel.utils.RequestParams2();
        requestParams.put(RequestParams2.originId, targetId);
        requestParams.put(RequestParams2.targetId, originId);
        return requestParams.getValues();
    }

    public void onDataLoaded(Object data) {
        CarImageParamsCompareResponseBean result = (CarImageParamsCompareResponseBean) data;
        CarImageParamsCompareGroupBean origin = result.getOrigin();
        CarImageParamsCompareGroupBean target = result.getTarget();
        String vrUrl = result.getVrUrl();
        // 每次都清一次数据
        items.clear();
        // Tabs are removed along with the items so that a second load does not append duplicate
        // sections; only sections that are present add their tabs back.
        view.mTabLayout.removeAllTabs();
        // With an empty or null vrUrl, neither the VR item nor its tab is added, so the first tab
        // becomes appearance if that section has data.
        addVrItem(vrUrl);
        items.addAll(buildCompareItems(origin.getAppearance(), target.getAppearance(), tabTitles[1]));
        items.addAll(buildCompareItems(origin.getFront(), target.getFront(), tabTitles[2]));
        items.addAll(buildCompareItems(origin.getBehind(), target.getBehind(), tabTitles[3]));
        getAdapter().setItems(items);
        getAdapter().notifyDataSetChanged();
    }

    private void addVrItem(String vrUrl) {
        if (!TextUtils.isEmpty(vrUrl)) {
            MultiTypeImageCompareParamsVRBean vrItem = new MultiTypeImageCompareParamsVRBean();
            vrItem.setVrUrl(vrUrl);
            vrItem.setItemType(this.tabTitles[0]);
            items.add(vrItem);
            addTab(this.tabTitles[0]);
        }
    }

    private void addTab(String tag) {
        // 这里的tabStyle是把tabItem当成一个布局了，而不是把它当一个tag
        TabLayout.Tab tabStyle = view.mTabLayout.newTab().setCustomView(R.layout.carmodel_item_image_params_detail_tab);
        TextView mTabName = (TextView) tabStyle.getCustomView().findViewById(R.id.carmodel_tab_title);
        mTabName.setText(tag);
        view.mTabLayout.addTab(tabStyle);
    }

    private List<MultiTypeImageCompareParamsBean> buildCompareItems(List<CarImageParamsCompareBean> originList,
                                                                    List<CarImageParamsCompareBean> targetList, String itemType) {
        List<MultiTypeImageCompareParamsBean> items = new ArrayList();
        // A section is dropped, with no rows and no tab, unless both lists exist, are equally long
        // and are non-empty. For example, three origin and two target front images give nothing,
        // while three and three give three paired rows.
        if (originList == null || targetList == null || originList.size() != targetList.size() || originList.size() <= 0) {
            return items;
        } else {
            // Every section that passes the check sets the header names again from its own first
            // elements, so the last such section decides the shown names.
            view.mCarVsText.setVisibility(View.VISIBLE);
            view.mOriginText.setText(originList.get(0).getCarName());
            view.mTargetText.setText(targetList.get(0).getCarName());
            // Pairs are matched by index, origin i with target i.
            for (int i = 0; i < originList.size(); i++) {
                MultiTypeImageCompareParamsBean item = new MultiTypeImageCompareParamsBean();
                CarImageParamsCompareBean originImage = originList.get(i);
                item.setOrigin(originImage);
                CarImageParamsCompareBean targetImage = targetList.get(i);
                item.setTarget(targetImage);
                item.setItemType(itemType);
                items.add(item);
            }
            // The tab is added after the rows, so tab order follows the order of the calls in
            // onDataLoaded.
            addTab(itemType);
            return items;
        }
    }

    /**
     * The adapter is created lazily on the first call, and both item classes are registered once
     * with their binders, each built with the view.
     */
    public MultiTypeAdapter getAdapter() {
        if (this.adapter == null) {
            this.adapter = new MultiTypeAdapter();
            // 分别注册对比项和VR项的视图
            this.adapter.register(MultiTypeImageCompareParamsBean.class, new CarImageCompareAdapter(view));
            this.adapter.register(MultiTypeImageCompareParamsVRBean.class, new CarImageVrCompareAdapter(view));
        }
        return adapter;
    }

    public void scrollToItem(String type) {
        int itemPos = findItemPosition(type);
        if (itemPos != -1) {
            view.mRecyclerView.scrollToPosition(itemPos);
        }
    }

    private int findItemPosition(String type) {
        // Reads the list last set on the adapter, so the positions match what the list shows.
        List data = adapter.getItems();
        for (int i = 0; i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof MultiTypeImageCompareParamsVRBean) {
                if (type.equals(((MultiTypeImageCompareParamsVRBean) item).getItemType())) {
                    return i;
                }
            } else if (type.equals(((MultiTypeImageCompareParamsBean) item).getItemType())) {
                return i;
            }
        }
        return -1;
    }

    public void release() {}

}

/*
 * Shows a two-column grid of a car model's exterior and interior colors, lets the user pick one,
 * and returns the filter values to the caller as a map in the result intent. onCreate binds the
 * views, then initData builds the request map and asks the presenter to load the list. Results
 * come back through onRequestStart, onRequestSuccess and onRequestFail. The row list belongs to
 * the presenter and is shared by the adapter and the span lookup, so rows added on success or by
 * the "more" callbacks need notifyDataSetChanged. Tapping a color ends the screen with RESULT_OK,
 * and so does the all-colors button.
 */
package com.ralvadex.carmodel.view.activity;

import presenter2.CarImageColorPickPresenter;
import presenter2.RequestParams2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageColorMoreTipTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageColorItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageColorTitleItemAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.ImageColorMoreTitleAdapter;
import com.ralvadex.carmodel.adapter.multi_type_adapter.MoreColorTitleAdapter;
import com.ralvadex.carmodel.bean.ColorTagBean;
import com.ralvadex.carmodel.bean.ImageColorListBean;
import com.ralvadex.carmodel.bean.MultiTypeImageColorTipTitleBean;
import com.ralvadex.carmodel.bean.MultiTypeImageMoreColorTitleBean;
import com.ralvadex.carmodel.bean.MultiTypeImageMoreInnerColorTitleBean;
import com.ralvadex.carmodel.common.BaseCarModelActivity;
import com.ralvadex.carmodel.utils.EventReporter;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.DeviceInfo;
import com.ralvadex.libcommon.tools.StringUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.loading.Loading;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnReloadListener so that the loading view's retry action calls reload.
 */
public class CarImageColorPickActivity extends BaseCarModelActivity implements Loading.OnReloadListener {
    public static final String S_TAG_GET_CAR_CONDITION_LIST = "S_TAG_GET_CAR_CONDITION_LIST";
    public static final String S_TAG_INNER_GET_CAR_SCREEN_CONDITION = "S_TAG_INNER_GET_CAR_SCREEN_CONDITION";
    public static final String S_TAG_OUT_GET_CAR_SCREEN_CONDITION = "S_TAG_OUT_GET_CAR_SCREEN_CONDITION";
    public static final String S_TAG_STATUS_GET_CAR_SCREEN_CONDITION = "S_TAG_STATUS_GET_CAR_SCREEN_CONDITION";
    public static final String S_TAG_STYLE_GET_CAR_SCREEN_CONDITION = "S_TAG_STYLE_GET_CAR_SCREEN_CONDITION";
    private static final String TAG = "CarImageColorPickActivi";
    private static final String COLOR_LIST_TAG = "TAG_GET_COLOR_LIST";
    /**
     * Filter values passed in by the caller, extended with the model id and the app version; a
     * tapped color is written into this same map, which is then returned under "extra_data".
     */
    private HashMap<String, String> mExtraData;
    private String modelId;
    /**
     * Style id taken from the caller's map; a non-empty value shows showAllColorButton, is sent
     * with every color-list request and is kept by the all-colors button.
     */
    private String selectedColorId;
    private GridLayoutManager mGridLayoutManager;
    private Items mItems = new Items();
    private MultiTypeAdapter mAdapter;
    private RecyclerView colorRecyclerView;
    private TextView allColorButton;
    private TextView showAllColorButton;
    /**
     * Loading view over the empty-content container; its status follows the request callbacks and
     * its retry calls reload.
     */
    Loading loadingView;

        /**
         * Builds a new presenter on each call by delegating to createPresenter; getPresenter does
         * the same.
         */
        public com.ralvadex.carmodel.common.BasePresenter createBasePresenter() {
        return createPresenter();
    }

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    public CarImageColorPickPresenter createPresenter() {
        return new CarImageColorPickPresenter(this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CarImageColorPickActivity.class);
    }

    /**
     * Precondition: extraData must be a Serializable Map such as HashMap, or the cast throws
     * ClassCastException; initData later casts the extra back to HashMap. Keys used are
     * "extra_data" and "ModelId".
     */
    public static Intent createIntent(Context context, String modelId, Map<String, String> extraData) {
        Intent intent = new Intent(context, CarImageColorPickActivity.class);
        Serializable data = (Serializable) extraData;
        intent.putExtra("extra_data", data);
        intent.putExtra("ModelId", modelId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.carmodel_activity_car_image_color_pick);
        // initViews must run first, because initData sets showAllColorButton's visibility and the
        // request callbacks use loadingView, and both are assigned in initViews.
        initViews();
        initData();
    }

    private void initData() {
        // A missing extra gives null, which is replaced by an empty map so that the put calls
        // below work.
        mExtraData = (HashMap<String, String>) getIntent().getSerializableExtra("extra_data");
        if (mExtraData == null) {
            mExtraData = new HashMap<>();
        }
        modelId = getIntent().getStringExtra("ModelId");
        // These entries stay in the map, so they also go back in the result intent when a color is
        // tapped.
        mExtraData.put(RequestParams2.modelIdCamel, modelId);
        mExtraData.put("App_Ver", DeviceInfo.getInstance().getVersionName());
        selectedColorId = mExtraData.get(RequestParams2.styleIdCamel2);
        // Without a style id the show-all label is hidden.
        if (StringUtils.isEmpty(selectedColorId)) {
            showAllColorButton.setVisibility(View.GONE);
        } else {
            showAllColorButton.setVisibility(View.VISIBLE);
        }
        ((CarImageColorPickPresenter) presenter).loadColorList(COLOR_LIST_TAG, modelId, selectedColorId);
    }

    private void initViews() {
        colorRecyclerView = findViewById(R.id.carmodel_rv_colors);
        loadingView = Loading.create(this, (ViewGroup) findViewById(R.id.carmodel_empty_content));
        loadingView.setOnReloadListener(this);
        allColorButton = findViewById(R.id.carmodel_tv_all_color);
        showAllColorButton = findViewById(R.id.carmodel_tv_has_show_all_color);
        setupRecyclerView();
        setClickListeners();
    }

    /**
     * Called from initViews before any data arrives; it wires the layout manager, the adapter and
     * the spacing decoration to the presenter's row list.
     */
    private void setupRecyclerView() {

        // 用于多列item间隔样式
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            // Must match the column count of 2 in getGridLayoutManager, because span indexes are
            // computed against it.
            private int spanCount = 2;

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                GridLayoutManager layoutManage = getGridLayoutManager();
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManage.getSpanSizeLookup();
                // Only one-column color cells get margins; full-width rows (span size 2) keep the
                // default offsets. In a row of two colors, the left cell (index 0) gets 20dp left
                // and 7dp right, and the right cell (index 1) gets 7dp left and 20dp right, which
                // leaves a 14dp gap between them.
                int spanSize = spanSizeLookup.getSpanSize(childLayoutPosition);
                int spanIndex = spanSizeLookup.getSpanIndex(childLayoutPosition, spanCount);
                if (spanSize == 1) {
                    if (spanIndex == 0) {
                        outRect.left = ResourceUtils.dpToPx(20.0F);
                        outRect.right = ResourceUtils.dpToPx(7.0F);
                    } else if (spanIndex == 1) {
                        outRect.right = ResourceUtils.dpToPx(20.0F);
                        outRect.left = ResourceUtils.dpToPx(7.0F);
                    }
                }
            }
        };
        colorRecyclerView.setLayoutManager(getGridLayoutManager());
        // The adapter and the span lookup both read the list from getItems(). Rows added
        // to it later appear only after notifyDataSetChanged.
        getAdapter().setItems(((CarImageColorPickPresenter) presenter).getItems());
        colorRecyclerView.setAdapter(getAdapter());
        colorRecyclerView.addItemDecoration(decoration);
    }

    private void setClickListeners() {
        allColorButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The map is attached first and then cleared, keeping only the style id when one was
            // passed in, so the model id, the app version and any color ids are dropped from it.
            intent.putExtra("extra_data", mExtraData);
            mExtraData.clear();
            if (!StringUtils.isEmpty(selectedColorId)) {
                mExtraData.put(RequestParams2.styleIdCamel2, selectedColorId);
            }
            setResult(RESULT_OK, intent);
            finish();
        });
        // Cancel closes the screen without setting a result.
        findViewById(R.id.carmodel_iv_cancel).setOnClickListener(v -> finish());
    }

    /**
     * Created once on first use; the span of each position is read from the presenter's row list,
     * which must be the same list the adapter shows.
     */
    private GridLayoutManager getGridLayoutManager() {
        if (mGridLayoutManager == null) {
            int column = 2;
            mGridLayoutManager = new GridLayoutManager(this, column);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Title strings, the two "more" rows and the discontinued-tip row span both
                    // columns; anything else, such as a ColorTagBean, takes one column.
                    Object object = ((CarImageColorPickPresenter) presenter).getItems().get(position);
                    if (object instanceof String
                            || object instanceof MultiTypeImageMoreColorTitleBean || object instanceof MultiTypeImageMoreInnerColorTitleBean
                            || object instanceof MultiTypeImageColorTipTitleBean) {
                        return 2;
                    }
                    return 1;
                }
            });
        }

        return mGridLayoutManager;
    }

    /**
     * Created once on first use, with one view binder registered for each row class; these classes
     * must match the ones the span lookup treats as full width.
     */
    private MultiTypeAdapter getAdapter() {
        if (mAdapter == null) {
            mAdapter = new MultiTypeAdapter();
            // 对应标题item
            mAdapter.register(String.class, new ImageColorTitleItemAdapter(this));
            // 对应更多外观组item
            mAdapter.register(MultiTypeImageMoreColorTitleBean.class, new ImageColorMoreTitleAdapter(this));
            // 对应更多内饰item
            mAdapter.register(MultiTypeImageMoreInnerColorTitleBean.class, new MoreColorTitleAdapter(this));
            // 对应停售item
            mAdapter.register(MultiTypeImageColorTipTitleBean.class, new ImageColorMoreTipTitleAdapter(this));
            // 颜色item
            mAdapter.register(ColorTagBean.class, new ImageColorItemAdapter(this, (position, bean, view, outIndexs) -> {
                // Tag 0 marks an exterior color and any other tag an interior one. The chosen id
                // goes under its own key and the other key is cleared to an empty string, so only
                // one kind of color is returned. The map still holds the caller's filters, the
                // model id and the app version, and it goes back with RESULT_OK.
                EventReporter.trackRegionRefOnlyClick("yansexuanzhong", "", modelId);
                if (bean.tag == 0) {
                    mExtraData.put(RequestParams2.colorIdCamel2, bean.colorId + "");
                    mExtraData.put(RequestParams2.innerColorIdCamel, "");
                } else {
                    mExtraData.put(RequestParams2.innerColorIdCamel, bean.colorId + "");
                    mExtraData.put(RequestParams2.colorIdCamel2, "");
                }
                Intent intent = new Intent();
                intent.putExtra("extra_data", mExtraData);
                setResult(RESULT_OK, intent);
                finish();
            }));
        }
        return mAdapter;
    }

    /**
     * Shows the loading state for any request tag.
     */
    @Override
    public void onRequestStart(String tag) {
        loadingView.setStatus(Loading.Status.START);
    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        // Only the color-list tag is handled. The status becomes SUCCESS even when data is not an
        // ImageColorListBean, and in that case no rows are added.
        if (COLOR_LIST_TAG.equals(tag)) {
            loadingView.setStatus(Loading.Status.SUCCESS);
            if (data instanceof ImageColorListBean) {
                ImageColorListBean imageColorListBean = (ImageColorListBean) data;
                // 外观列表
                List<ImageColorListBean.ColorListBean> colorList = imageColorListBean.getColorList();
                // 外观停售列表
                List<ImageColorListBean.ColorListBean> haltColorList = imageColorListBean.getHaltColorList();

                List<ImageColorListBean.InnerColorListBean> innerColorList = imageColorListBean.getInnerColorList();
                // 内饰停售列表
                List<ImageColorListBean.InnerColorListBean> haltInnerColorList = imageColorListBean.getHaltInnerColorList();
                // The caller's current exterior color id marks which cell starts selected; null
                // marks none.
                String colorId = mExtraData.get(RequestParams2.colorIdCamel2);
                // Rows are built in this order: the exterior title, the current exterior colors,
                // then a "more exterior colors" row if discontinued colors exist. With no current
                // exterior colors, the discontinued ones are listed directly under a tip row with
                // no expand step. The interior block below follows the same pattern.
                if (!CollectionUtils.isEmpty(colorList)) {
                    ((CarImageColorPickPresenter) presenter).getItems().add("外观"); // 标题
                    for (int i = 0; i < colorList.size(); i++) {
                        ImageColorListBean.ColorListBean c = colorList.get(i);
                        ColorTagBean colorBean = new ColorTagBean(c.colorId, c.colorName, c.colorRgb, 0);
                        if (colorId != null && colorId.equals(c.colorId)) {
                            colorBean.isSelected = true;
                        } else {
                            colorBean.isSelected = false;
                        }
                        ((CarImageColorPickPresenter) presenter).getItems().add(colorBean);// 列表
                    }
                    if (!CollectionUtils.isEmpty(haltColorList)) {
                        // The expand callback uses indexes that assume the exterior title is at
                        // index 0. With 3 current and 2 discontinued colors, the list starts
                        // [title, c1, c2, c3, more, ...]. The tip is inserted at 4, which moves
                        // "more" to 5. The discontinued colors go to 5 and 6, which moves "more"
                        // to 7 = 3 + 2 + 2, and the remove call then drops it.
                        MultiTypeImageMoreColorTitleBean moreColorTitleBean = new MultiTypeImageMoreColorTitleBean(() -> {
                            EventReporter.trackRefTypeTitleClick("gengduowaiguanyanse", modelId, "car_model");
                            ((CarImageColorPickPresenter) presenter).getItems().
                                    add(colorList.size() + 1, new MultiTypeImageColorTipTitleBean("以下外观颜色已停售"));
                            // Each discontinued color is inserted at colorList.size() + i + 2,
                            // directly after the tip row and any colors inserted before it, so
                            // their order is kept.
                            for (int i = 0; i < haltColorList.size(); i++) {
                                ImageColorListBean.ColorListBean c = haltColorList.get(i);
                                ColorTagBean colorBean = new ColorTagBean(c.colorId, c.colorName, c.colorRgb, 0);
                                if (colorId != null && colorId.equals(c.colorId)) {
                                    colorBean.isSelected = true;
                                } else {
                                    colorBean.isSelected = false;
                                }
                                ((CarImageColorPickPresenter) presenter).getItems().add(colorList.size() + i + 2, colorBean);// 停售列表
                            }
                            ((CarImageColorPickPresenter) presenter).getItems().remove(colorList.size() + haltColorList.size() + 2);
                            // mAdapter is already set here, since setupRecyclerView called
                            // getAdapter before any request.
                            mAdapter.notifyDataSetChanged();
                        }, "更多外观颜色");
                        ((CarImageColorPickPresenter) presenter).getItems().add(moreColorTitleBean);
                    }
                } else if (!CollectionUtils.isEmpty(haltColorList)) {
                    ((CarImageColorPickPresenter) presenter).getItems().add(new MultiTypeImageColorTipTitleBean("以下外观颜色已停售"));
                    for (int i = 0; i < haltColorList.size(); i++) {
                        ImageColorListBean.ColorListBean c = haltColorList.get(i);
                        ColorTagBean colorBean = new ColorTagBean(c.colorId, c.colorName, c.colorRgb, 0);
                        if (colorId != null && colorId.equals(c.colorId)) {
                            colorBean.isSelected = true;
                        } else {
                            colorBean.isSelected = false;
                        }
                        ((CarImageColorPickPresenter) presenter).getItems().add(colorBean);// 停售列表
                    }

                }
                // The interior color id plays the same role for interior cells that colorId plays
                // for exterior cells.
                String innerColorId = mExtraData.get(RequestParams2.innerColorIdCamel);
                if (!CollectionUtils.isEmpty(innerColorList)) {
                    ((CarImageColorPickPresenter) presenter).getItems().add("内饰"); // 标题
                    for (int i = 0; i < innerColorList.size(); i++) {
                        ImageColorListBean.InnerColorListBean c = innerColorList.get(i);
                        // Tag 1 marks an interior color, which the tap handler uses to pick the
                        // interior key.
                        ColorTagBean colorBean = new ColorTagBean(c.colorId, c.colorName, c.colorRgb, 1);
                        if (innerColorId != null && innerColorId.equals(c.colorId)) {
                            colorBean.isSelected = true;
                        } else {
                            colorBean.isSelected = false;
                        }
                        ((CarImageColorPickPresenter) presenter).getItems().add(colorBean);
                    }
                    if (!CollectionUtils.isEmpty(haltInnerColorList)) {
                        // The interior expand relies on the "more interior" row being the last
                        // row. The tip is appended and then the row at size - 2 is removed, which
                        // is that row. For example, [..., i1, moreInner] becomes [..., i1,
                        // moreInner, tip] and then [..., i1, tip]. The discontinued interior
                        // colors are then appended after the tip.
                        MultiTypeImageMoreInnerColorTitleBean moreInnerColorTitleBean = new MultiTypeImageMoreInnerColorTitleBean(() -> {
                            EventReporter.trackRefTypeTitleClick("gengduoneishiyanse", modelId, "car_model");
                            ((CarImageColorPickPresenter) presenter).getItems().add(new MultiTypeImageColorTipTitleBean("以下内饰颜色已停售"));
                            ((CarImageColorPickPresenter) presenter).getItems().remove(((CarImageColorPickPresenter) presenter).getItems().size() - 2);
                            for (int i = 0; i < haltInnerColorList.size(); i++) {
                                ImageColorListBean.InnerColorListBean c = haltInnerColorList.get(i);
                                ColorTagBean colorBean = new ColorTagBean(c.colorId, c.colorName, c.colorRgb, 1);
                                colorBean.isSelected = innerColorId != null && innerColorId.equals(c.colorId);
                                ((CarImageColorPickPresenter) presenter).getItems().add(colorBean);
                            }

                            mAdapter.notifyDataSetChanged();
                        }, "更多内饰颜色");
                        ((CarImageColorPickPresenter) presenter).getItems().add(moreInnerColorTitleBean);
                    }
                } else if (!CollectionUtils.isEmpty(haltInnerColorList)) {
                    ((CarImageColorPickPresenter) presenter).getItems().add(new MultiTypeImageColorTipTitleBean("以下内饰颜色已停售"));
                    for (int i = 0; i < haltInnerColorList.size(); i++) {
                        ImageColorListBean.InnerColorListBean c = haltInnerColorList.get(i);
                        ColorTagBean colorBean = new ColorTagBean(c.colorId, c.colorName, c.colorRgb, 1);
                        colorBean.isSelected = innerColorId != null && innerColorId.equals(c.colorId);
                        ((CarImageColorPickPresenter) presenter).getItems().add(colorBean);
                    }
                }
                // The all-colors button gets one background and text color when neither an
                // exterior nor an interior color is set, and the other pair once either one is
                // set.
                if (StringUtils.isEmpty(colorId) && StringUtils.isEmpty(innerColorId)) {
                    allColorButton.setBackgroundResource(R.drawable.carmodel_shape_c_0cff4b3b_round_7);
                    allColorButton.setTextColor(getResources().getColor(R.color.carmodel_c_ffff4b3b));
                } else {
                    allColorButton.setBackgroundResource(R.drawable.carmodel_shape_c_f8f8f8_round_7);
                    allColorButton.setTextColor(getResources().getColor(R.color.carmodel_c_222222));
                }

                // One refresh after all rows are added, so the adapter and the span lookup see the
                // full list together.
                getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable throwable) {
        // Any failed request shows the error state, and its retry leads to reload.
        loadingView.setStatus(Loading.Status.ERROR);
    }

    /**
     * Repeats the request from initData with the same tag, model id and style id.
     */
    @Override
    public void reload(Loading.Status status) {
        ((CarImageColorPickPresenter) presenter).loadColorList(COLOR_LIST_TAG, modelId, selectedColorId);
    }
}

/*
 * Presenter for a dealer detail screen that pairs a Baidu map of dealers with a bottom-sheet list.
 * The three load methods build request parameters and pass them to the CarDealerModel singleton
 * with the view as the receiver; each result goes to addDisposable. When vendor data returns,
 * showVendorList stores the list and calls addMarkers. addMarkers draws a small marker for each
 * vendor with coordinates and a big marker for the vendor matching dealerId, and remembers that
 * big marker with a small icon in selectedMarker and selectedIcon for refreshMarkerIcon.
 * bindDetail rebuilds the shared items list for the sheet's adapter, and slideBottomBar slides the
 * ask-price bar out or back in as the sheet state changes.
 */
package presenter2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarDealerDetailWithRedPacketResponseBean;
import com.ralvadex.carmodel.bean.CarSerialVendorListResponseBean;
import com.ralvadex.carmodel.bean.PreferentialBean;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;
import com.ralvadex.carmodel.bean.common.CarModelSellCommonSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBlankLengthBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeBuyDraroNoDealerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarSellerBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCommonTitleHeight70TextBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypePromotionItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDealerModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.LocationPermissionChecker;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.CarDealerDetailActivity;
import com.ralvadex.carmodel.widget.CarBottomSheetBehavior;
import com.ralvadex.carmodel.widget.multitype.Items;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.tools.ResourceUtils;

import com.ralvadex.libcommon.widgets.loading.Loading;

import java.util.ArrayList;
import java.util.List;

public class CarDealerDetailPresenter extends BasePresenter<CarDealerDetailActivity> {

    /**
     * Starts at 0 and is only read and written through its getter and setter.
     */
    private int selectedIndex = 0;
    // 屏幕宽度
    private int screenWidth = ResourceUtils.getScreenWidth();
    // 动画持续
    private int animDuration = 150;
    // 滑动距离
    private int slideDistance = ResourceUtils.dp2px(60.0F);
    /**
     * Icon that refreshMarkerIcon puts back on selectedMarker. addMarkers sets it to the
     * small-layout icon of the vendor matching dealerId, while that vendor's marker is drawn with
     * the big layout.
     */
    private BitmapDescriptor selectedIcon;
    /**
     * Marker of the vendor whose id matched dealerId in the last addMarkers call; null until a
     * match is drawn.
     */
    private Marker selectedMarker;
    private final CarDealerModel model;
    /**
     * Backing list for the adapter passed to bindDetail. It is cleared and refilled there and
     * exposed through getItems.
     */
    Items items = new Items();
    /**
     * Holds the serial id of the last vendor bound in bindDetail; the accessors turn null into an
     * empty string.
     */
    private String remark;
    public String displayName;
    /**
     * Set by bindDetail to the vendor from the detail response.
     */
    private CarModelCommonVendorBean selectedVendor;
    /**
     * The list from the last non-empty vendor response, stored by showVendorList.
     */
    private List<CarModelCommonVendorBean> vendorList;

    public CarDealerDetailPresenter(CarDealerDetailActivity view) {
        super(view);
        model = CarDealerModel.getsInstance();
    }

    public Marker getSelectedMarker() {
        return selectedMarker;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        this.selectedMarker = selectedMarker;
    }

    public BitmapDescriptor getSelectedIcon() {
        return selectedIcon;
    }

    public void setSelectedIcon(BitmapDescriptor selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public Items getItems() {
        return items;
    }

    /**
     * pageFrom picks the key that carries the serialId argument: 1 sends serialId, 2 sends carId
     * and 3 sends the master id key. Any other value sends none of them. Latitude and longitude
     * come from LocationHelper here with no permission check.
     */
    public void loadDealerDetail(String tag, String cityId, String serialId, String dealerId, int pageFrom) {
        RequestParams2 urlBuilder = new RequestParams2();
        urlBuilder.put("dealerId", dealerId);
        urlBuilder.put("lbslat", LocationHelper.getLatitude());
        urlBuilder.put("lbslng", LocationHelper.getLongitude());
        urlBuilder.put("cityId", cityId);
        if (pageFrom == 1) {
            urlBuilder.put("serialId", serialId);
        } else if (pageFrom == 2) {
            urlBuilder.put("carId", serialId);
        } else if (pageFrom == 3) {
            urlBuilder.put(ParamKeys.masterIdCamel, serialId);
        }
        addDisposable(model.getDealerDetailData(tag, urlBuilder.getValues(), view));
    }

    /**
     * The city comes from AppInfoUtils.getPrimaryConfig() rather than from an argument. The
     * activeType and couponType values are fixed.
     */
    public void loadRedPacket(String tag, String serialId) {
        RequestParams2 params = new RequestParams2();
        params.put("serialId", serialId);
        params.put("cityId", AppInfoUtils.getPrimaryConfig());
        params.put(ParamKeys.activeType, 1);
        params.put(ParamKeys.couponType, 99);
        addDisposable(model.getDealerRedPacketData(tag, params.getValues(), view));
    }

    /**
     * 车系地图找车请求车经销商
     *
     * @param serialId 车系id
     */
    public void loadVendorList(String tag, String serialId, String carId, String cityId, int pageFrom, String masterId) {
        // url is only assigned when pageFrom is 1, 2 or 3.
        String url = "";
        RequestParams2 urlBuilder = new RequestParams2();
        urlBuilder.put("cityId", cityId);
        // pageSize 999 with pageIndex 1 asks for the whole dealer list in a single page.
        urlBuilder.put("pageSize", 999);
        urlBuilder.put("pageIndex", 1);
        urlBuilder.put("sort", 4);
        // Without location permission, a fixed coordinate pair is sent in place of the device
        // location.
        if (LocationPermissionChecker.hasLocationPermission()) { // 有定位权限
            urlBuilder.put("longitude", LocationHelper.getLongitude());
            urlBuilder.put("latitude", LocationHelper.getLatitude());
        } else {
            urlBuilder.put("longitude", 116.4);
            urlBuilder.put("latitude", 39.9);
        }

        // Branch 1 sends serialId and branch 2 sends the separate carId argument. Branch 3 puts
        // the location keys a second time from LocationHelper, whatever the permission check
        // decided, and adds masterId.
        if (pageFrom == 1) {
            urlBuilder.put("serialId", serialId);
            url = ApiUrls4.serialDealerMapUrl;
        } else if (pageFrom == 2) {
            urlBuilder.put("carId", carId);
            url = ApiUrls4.carDealerMapUrl;
        } else if (pageFrom == 3) {
            urlBuilder.put("longitude", LocationHelper.getLongitude());
            urlBuilder.put("latitude", LocationHelper.getLatitude());
            urlBuilder.put(ParamKeys.masterIdCamel, masterId);
            url = ApiUrls4.nearDealersUrl;
        }
        addDisposable(model.getVendorlistData(tag, urlBuilder.getValues(), view, url));
    }


    public String getRemark() {
        return remark == null ? "" : remark;
    }

    public void setRemark(String s) {
        this.remark = s == null ? "" : s;
    }

    /**
     * data is cast to CarSerialVendorListResponseBean. A null response, a null list or an empty
     * list all take the empty branch: the filter hint is made fully opaque and the loading view
     * shows its EMPTY status.
     */
    public void showVendorList(Context context, Loading mLoadingView, Object data, TextureMapView mapView, int dealerId, int pageFrom, RelativeLayout serialFilterHint) {

        CarSerialVendorListResponseBean vendorListBean = (CarSerialVendorListResponseBean) data;
        if (vendorListBean != null && vendorListBean.getList() != null && vendorListBean.getList().size() > 0) {

            List<CarModelCommonVendorBean> vendorList = vendorListBean.getList();
            setVendorList(vendorList);

            // The MapUtil calls run after addMarkers, so their camera changes come after the
            // bounds fit that addMarkers may apply.
            addMarkers(context, mapView, dealerId, vendorList, pageFrom);
            MapUtil.showMyLocation(context, mapView, 3);
            MapUtil.zoomTo(context, mapView, 12);
        } else {
            if (serialFilterHint != null) {
                serialFilterHint.setAlpha(1.0f);
            }
            mLoadingView.showStatus(Loading.Status.EMPTY, "暂无经销商数据", "");
        }
    }

    /**
     * 添加marker
     */
    private void addMarkers(final Context context, TextureMapView mapView, int dealerId, List<CarModelCommonVendorBean> vendorList, int pageFrom) {
        // The map is cleared first, so overlays from an earlier call are removed before the new
        // set is drawn.
        mapView.getMap().clear();
        LayoutInflater inflater = LayoutInflater.from(context);

        List<OverlayOptions> options = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < vendorList.size(); i++) {
            CarModelCommonVendorBean item = vendorList.get(i);
            double lat = item.getMapLat();
            double lng = item.getMapLng();
            // A vendor whose latitude or longitude is exactly 0 is skipped entirely: it gets no
            // marker and is not part of the bounds.
            if (lat != 0 && lng != 0) {
                LatLng ll = new LatLng(item.getMapLat(), item.getMapLng());
                // The bounds include every placed vendor, including the selected one drawn big.
                builder.include(ll);

                View markerView = inflater.inflate(R.layout.carmodel_item_baidu_map_small_marker, null);
                TextView textView = (TextView) markerView.findViewById(R.id.carmodel_marker_text);
                // Label rule: for pageFrom 1 or 3, the vendor type name. For pageFrom 2, a
                // non-zero favPrice such as "1.5" shows as "1.5万" with the down-arrow icon;
                // otherwise "礼包" shows when havePresent is 1, and the type name shows in all other
                // cases. Any other pageFrom leaves the layout's own text.
                if (pageFrom == 1 || pageFrom == 3) {
                    textView.setText(StringUtils.nullToEmpty(item.getVenderTypeName()));
                } else if (pageFrom == 2) {
                    if (!StringUtils.isZeroNumber(item.getFavPrice())) {
                        textView.setText(item.getFavPrice() + "万");
                        Drawable favDrawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                        textView.setCompoundDrawablesWithIntrinsicBounds(favDrawable, null, null, null);
                    } else if (item.getHavePresent() == 1) {
                        textView.setText("礼包");
                    } else {
                        textView.setText(StringUtils.nullToEmpty(item.getVenderTypeName()));
                    }
                }
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
                // The stacking order follows each vendor's position in the list.
                final MarkerOptions option = new MarkerOptions().position(ll).icon(descriptor).draggable(false).zIndex(i).animateType(MarkerOptions.MarkerAnimateType.grow);

                Bundle bundle = new Bundle();
                // The vendor bean rides in the marker's extras under "extra_data", so it can be
                // read back from the marker.
                bundle.putSerializable("extra_data", item);
                option.extraInfo(bundle);

                // dealerId 0 turns matching off. item.getDealerId() is parsed with
                // Integer.valueOf, which throws NumberFormatException for a non-numeric id. The
                // matching vendor is added at once with the big layout, and its small descriptor
                // is kept as selectedIcon. If several vendors match, the last one wins.
                if (dealerId != 0 && !com.ralvadex.libcommon.tools.StringUtils.isEmpty(item.getDealerId()) && Integer.valueOf(item.getDealerId()) == dealerId) {
                    MarkerOptions hadOptions = createBigMarkerOptions(context, pageFrom, i, item, ll);
                    Marker marker = (Marker) mapView.getMap().addOverlay(hadOptions);
                    setSelectedIcon(descriptor);
                    setSelectedMarker(marker);
                } else {
                    // Only vendors that do not match are batched here and added together after the
                    // loop.
                    options.add(option);
                }
            }
        }
        // The camera is fitted to the bounds only when at least one vendor that does not match has
        // coordinates. If the selected vendor is the only one placed, the bounds are not applied.
        if (options != null && options.size() > 0) {
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), 0, 0);
            mapView.getMap().addOverlays(options);
            mapView.getMap().setMapStatus(statusUpdate);
        }
    }

    /**
     * Builds the same label, stacking order and extras as the small marker, but from the big
     * layout. It returns the options without adding them to the map.
     */
    private MarkerOptions createBigMarkerOptions(Context context, int pageFrom, int i, CarModelCommonVendorBean item, LatLng ll) {

        LayoutInflater inflater = LayoutInflater.from(context);
        View markerView = inflater.inflate(R.layout.carmodel_item_baidu_map_big_marker, null);
        TextView textView = (TextView) markerView.findViewById(R.id.carmodel_marker_text);

        if (pageFrom == 1 || pageFrom == 3) {
            textView.setText(StringUtils.nullToEmpty(item.getVenderTypeName()));
        } else if (pageFrom == 2) {
            if (!StringUtils.isZeroNumber(item.getFavPrice())) {
                textView.setText(item.getFavPrice() + "万");
                Drawable favDrawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                textView.setCompoundDrawablesWithIntrinsicBounds(favDrawable, null, null, null);
            } else if (item.getHavePresent() == 1) {
                textView.setText("礼包");
            } else {
                textView.setText(StringUtils.nullToEmpty(item.getVenderTypeName()));
            }
        }

        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromView(markerView);
        final MarkerOptions option = new MarkerOptions().position(ll).icon(descriptor).draggable(false).zIndex(i).animateType(MarkerOptions.MarkerAnimateType.grow);

        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", item);
        option.extraInfo(bundle);

        return option;
    }

    /**
     * Sheet height depends on the promotion label, measured at 12sp against the screen width minus
     * 64sp. No label or an empty description gives 170dp, a description wider than that width
     * gives 228dp, and otherwise the height is 214dp. Example: a 1080px screen at 3px per sp
     * leaves 888px, so a description measuring 900px gives 228dp.
     */
    private void updateSheetHeight(CarModelCommonVendorBean dealerBean) {
        int width = screenWidth - ResourceUtils.sp2px(64.0F);
        Paint paint = new Paint();
        paint.setTextSize(ResourceUtils.sp2px(12.0F));
        PreferentialBean label = dealerBean.label;
        if (label == null || com.ralvadex.libcommon.tools.StringUtils.isEmpty(label.getDesc())) {
            view.initBottomSheet(ResourceUtils.dp2px(170.0F));
        } else if (paint.measureText(label.getDesc()) > width) {
            view.initBottomSheet(ResourceUtils.dp2px(228.0F));
        } else {
            view.initBottomSheet(ResourceUtils.dp2px(214.0F));
        }
    }

    /**
     * A null response or a null vendor returns at once and leaves items and the sheet as they
     * were. Otherwise items is rebuilt in a fixed order: vendor card, sales section, news section,
     * bottom spacer.
     */
    public void bindDetail(CarDealerDetailWithRedPacketResponseBean carDealerDetailResponseBean, MultiTypeAdapter adapter, CarBottomSheetBehavior<RecyclerView> bottomSheetsBehaviors, int sheetMinimum) {
        if (carDealerDetailResponseBean == null) {
            return;
        }
        if (carDealerDetailResponseBean.getVendor() == null) {
            return;
        }
        // The vendor's serial id is kept as the remark.
        setRemark(carDealerDetailResponseBean.getVendor().getSerialId());

        getItems().clear();
        CarModelCommonVendorBean vendor = carDealerDetailResponseBean.getVendor();
        if (vendor != null) {
            setSelectedVendor(vendor);
            MultiTypeBuyDraroNoDealerBean dealerTypeBean = new MultiTypeBuyDraroNoDealerBean();
            dealerTypeBean.setBean(vendor);

            getItems().add(dealerTypeBean);
            // The sheet height is set from this vendor's label before the list rows are added.
            updateSheetHeight(vendor);
        } else {
            setSelectedVendor(null);
        }


        List<CarModelSellCommonSellerBean> sales = carDealerDetailResponseBean.getSales();
        if (null != sales && !sales.isEmpty()) {
            MultiTypeCommonTitleHeight70TextBean headType = new MultiTypeCommonTitleHeight70TextBean();
            headType.title = "销售顾问";
            getItems().add(headType);
            // Each seller row has a bottom line except the last one.
            for (int i = 0; i < sales.size(); i++) {
                MultiTypeCarSellerBean bean = new MultiTypeCarSellerBean();
                bean.setFrom(0x01);
                bean.setBean(sales.get(i));
                if (i == sales.size() - 1) {
                    bean.setShowBottomLine(false);
                } else {
                    bean.setShowBottomLine(true);
                }
                getItems().add(bean);
            }
        }

        List<CarDealerDetailWithRedPacketResponseBean.NewsBean> news = carDealerDetailResponseBean.getNews();
        if (null != news && !news.isEmpty()) {
            MultiTypeCommonTitleHeight70TextBean headTypeNews = new MultiTypeCommonTitleHeight70TextBean();
            headTypeNews.title = "促销消息";
            getItems().add(headTypeNews);
            for (int i = 0; i < news.size(); i++) {
                MultiTypePromotionItemBean bean = new MultiTypePromotionItemBean();
                bean.setBean(news.get(i));
                // Promotion positions are 1-based.
                bean.setcPos(i + 1);
                getItems().add(bean);
            }
        }

        MultiTypeBlankLengthBean bottomBlank = new MultiTypeBlankLengthBean();
        // The trailing spacer is 60dp, the same distance the ask-price bar slides in
        // slideBottomBar.
        bottomBlank.setLength(ResourceUtils.dp2px(60.0F));
        getItems().add(bottomBlank);

        // The sheet state is applied before the adapter refresh. State 4 also moves the view to
        // the dealer.
        view.setSheetState(sheetMinimum);
        if (sheetMinimum == 4) {
            view.moveToDealer();
        }
        // The adapter is notified only after every section is in items, so it sees the complete
        // list.
        adapter.notifyDataSetChanged();
    }

    public CarModelCommonVendorBean getSelectedVendor() {
        return selectedVendor;
    }

    public void setSelectedVendor(CarModelCommonVendorBean dealerBean) {
        this.selectedVendor = dealerBean;
    }

    public void setVendorList(List<CarModelCommonVendorBean> vendorList) {
        this.vendorList = vendorList;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    /**
     * Needs both a marker and an icon. After addMarkers, this swaps the big selected marker to its
     * small icon.
     */
    public void refreshMarkerIcon() {
        if (getSelectedMarker() != null && getSelectedIcon() != null) {
            getSelectedMarker().setIcon(getSelectedIcon());
        }
    }

    /**
     * Builds a big-layout icon with the same label rule as the markers, for callers to set on a
     * marker.
     */
    public BitmapDescriptor createMarkerIcon(Context context, CarModelCommonVendorBean item, int pageFrom) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View markerView = inflater.inflate(R.layout.carmodel_item_baidu_map_big_marker, null);
        TextView textView = (TextView) markerView.findViewById(R.id.carmodel_marker_text);
        if (pageFrom == 1 || pageFrom == 3) {
            textView.setText(StringUtils.nullToEmpty(item.getVenderTypeName()));
        } else if (pageFrom == 2) {
            if (!StringUtils.isZeroNumber(item.getFavPrice())) {
                textView.setText(item.getFavPrice() + "万");
                Drawable favDrawable = context.getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                textView.setCompoundDrawablesWithIntrinsicBounds(favDrawable, null, null, null);
            } else if (item.getHavePresent() == 1) {
                textView.setText("礼包");
            } else {
                textView.setText(StringUtils.nullToEmpty(item.getVenderTypeName()));
            }
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        return bitmapDescriptor;
    }

    /**
     * States 5 and 6 slide the ask-price bar down by slideDistance over animDuration and hide it
     * when the animation ends, but only if it is visible. Any other state slides it up from
     * slideDistance and shows it when the animation starts, but only if it is GONE.
     */
    public void slideBottomBar(final int newState) {
        try {
            if (null == view || !view.canReceive()) {
                return;
            }
            // Any running slide is cancelled before a new one starts, so two animations never
            // overlap on the bar.
            if (null != view && view.canReceive() && view.mBottomAskPriceContent != null) {
                view.mBottomAskPriceContent.clearAnimation();
            }
            if (5 == newState || 6 == newState) {
                if (null == view || !view.canReceive()) {
                    return;
                }
                if (null != view && view.canReceive() && view.mBottomAskPriceContent != null && view.mBottomAskPriceContent.getVisibility() == View.VISIBLE) {
                    // Moves from the bar's own position down by slideDistance pixels along y only.
                    TranslateAnimation animation = new TranslateAnimation(0, 0, 0, slideDistance);
                    animation.setDuration(animDuration);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationEnd(Animation anim) {
                            // This callback fires later, so the view is checked again before the
                            // bar is hidden.
                            if (null == view || !view.canReceive()) {
                                return;
                            }
                            if (null != view && view.canReceive() && view.mBottomAskPriceContent != null) {
                                view.mBottomAskPriceContent.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation anim) {

                        }

                        @Override
                        public void onAnimationStart(Animation anim) {

                        }
                    });
                    if (null != view && view.canReceive() && view.mBottomAskPriceContent != null) {
                        if (null != animation) {
                            view.mBottomAskPriceContent.startAnimation(animation);
                        }
                    }
                }
            } else {
                // The bar is made VISIBLE in onAnimationStart, so it is shown while it slides up
                // from slideDistance back to 0.
                if (null != view && view.canReceive() && view.mBottomAskPriceContent != null && view.mBottomAskPriceContent.getVisibility() == View.GONE) { // 详询底部栏隐藏中
                    TranslateAnimation animation = new TranslateAnimation(0, 0, slideDistance, 0);
                    animation.setDuration(animDuration);
                    animation.setInterpolator(new LinearInterpolator());
                    animation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation anim) {
                            if (null == view || !view.canReceive()) {
                                return;
                            }
                            if (null != view && view.canReceive() && view.mBottomAskPriceContent != null) {
                                view.mBottomAskPriceContent.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animation anim) {

                        }

                        @Override
                        public void onAnimationEnd(Animation anim) {

                        }
                    });
                    if (null != view && view.canReceive() && view.mBottomAskPriceContent != null) {
                        if (null != animation) {
                            view.mBottomAskPriceContent.startAnimation(animation);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is swallowed and the method returns.
            return;
        }
    }

}

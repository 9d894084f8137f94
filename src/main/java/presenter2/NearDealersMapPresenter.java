/*
 * Drives the nearby-dealers map screen for NearDealersWithMapActivity. It loads dealer pages
 * through the shared NearDealersModel, places dealer markers on a Baidu TextureMapView, chooses
 * the map centre and zoom, and animates the title bar. addMarkers draws the first dealer with a
 * big marker and stores that marker and its small icon. refreshMarkerIcon later puts the small
 * icon back, while createBigMarkerIcon and isSameDealer support moving the highlight to another
 * dealer. Location-dependent steps are gated on the location permission group and on the two
 * AppInfoUtils config values being equal.
 */
package presenter2;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.CarModelTrackBeen;
import com.ralvadex.carmodel.bean.NearDealersBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.NearDealersModel;
import com.ralvadex.carmodel.utils.AppInfoUtils;
import com.ralvadex.carmodel.utils.CarModelStorage;
import com.ralvadex.carmodel.utils.CommonUtils;
import com.ralvadex.carmodel.utils.MapUtil;
import com.ralvadex.carmodel.utils.StringUtils;
import com.ralvadex.carmodel.view.activity.NearDealersWithMapActivity;
import com.ralvadex.libcommon.permission.PermissionCallback;
import com.ralvadex.libcommon.permission.Permissions;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.widgets.dialog.DialogButton;
import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;
import com.ralvadex.libcommon.widgets.dialog.DialogClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近经销商地图页的逻辑
 */
public class NearDealersMapPresenter extends BasePresenter<NearDealersWithMapActivity> {

    /**
     * Model instance fetched once in the constructor; every dealer load goes through it.
     */
    private NearDealersModel dealersModel;
    /**
     * Marker currently drawn big. addMarkers sets it to the first dealer when that dealer has
     * coordinates; until then it is null.
     */
    private Marker mSelectedMarker;
    /**
     * Small icon that belongs to mSelectedMarker, kept so refreshMarkerIcon can shrink that marker
     * back.
     */
    private BitmapDescriptor mMarkerIcon;

    public NearDealersMapPresenter(NearDealersWithMapActivity activity) {
        super(activity);
        dealersModel = NearDealersModel.getsInstance();
    }

    /**
     * serialIds are the series the user looked at (getBrowsedSerialIds); results go to view under
     * tag.
     */
    public void loadNearDealers(String tag, String cityId, String masterId, String masterName, String serialIds, int pageSize, int pageNumber) {
        // The returned disposable is handed to addDisposable so BasePresenter keeps track of the
        // request. pageSize and pageNumber pass through unchanged.
        addDisposable(dealersModel.getNearBuyList(tag, ApiUrls4.nearDealersUrl, cityId, masterId, masterName, serialIds, pageSize, pageNumber, view));
    }

    public void checkLocationPermission(Activity activity, PermissionCallback callback) {
        // If the permission group is already granted, nothing happens and callback is not called.
        // Otherwise a two-button dialog is shown, and callback is reached only through the
        // Permissions request made when the user taps the open button.
        if (!Permissions.with(activity).hasPermissions(PermissionConstants.Group.LOCATION)) {
            DialogButton dialogButtonCancel = new DialogButton() {
                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                        }
                    };
                }

                @Override
                public String text() {
                    return "取消";
                }
            };
            DialogButton dialogButtonOpen = new DialogButton() {
                @Override
                public DialogClickListener clickListener() {
                    return new DialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog) {
                            dialog.dismiss();
                            // The dialog is dismissed before the permission request is started.
                            Permissions.with(activity).request(callback, PermissionConstants.Group.LOCATION);
                        }
                    };
                }

                @Override
                public String text() {
                    return "开启";
                }
            };
            ResourceUtils.showDialog(DialogBuilder.create().setButtons(dialogButtonCancel, dialogButtonOpen)
                    .setMessage("该功能需要开启定位功能")
                    .build(activity));
        }
    }

    /**
     * 返回浏览的车系ID
     */
    public String getBrowsedSerialIds() {
        StringBuilder ids = new StringBuilder();
        // Reads the stored track JSON under the key carmodel_track.txt. A missing value defaults
        // to "", which skips parsing and returns an empty string.
        String jsonObject = BundleBuilder.with(CarModelBundle.class).getString("carmodel_track.txt", "");
        if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(jsonObject)) {
            ArrayList<CarModelTrackBeen> carModelTrackBeens = CarModelStorage.parseTrackList(jsonObject);
            // A parse result of null also returns the empty string.
            if (carModelTrackBeens == null) {
                return ids.toString();
            }
            for (CarModelTrackBeen trackBeen : carModelTrackBeens) {
                if (trackBeen == null) {
                    continue;
                }
                // Each non-null entry appends its serial id and a comma. Entries 12 and 34 give
                // "12,34,", with the trailing comma kept.
                ids.append(trackBeen.getArgSerialId()).append(",");
            }
            return ids.toString();
        }
        return ids.toString();
    }

    /**
     * 标题的滑入动画
     */
    public void slideIn(final TextView mTvTitle) {
        mTvTitle.setVisibility(View.VISIBLE);
        float currentTranslationY = mTvTitle.getTranslationY();
        // Moves from one view height below its place up to 0 over 200 ms. Before layout getHeight
        // is 0, so no movement is seen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvTitle, "translationY", mTvTitle.getHeight(), 0);
        animator.setDuration(200);
        animator.start();
    }

    /**
     * 标题的滑出动画
     */
    public void slideOut(final TextView mTvTitle, AnimatorListenerAdapter listener) {
        // Reverse of slideIn. Visibility is not changed here, so the listener is where the caller
        // can act once the title is off-screen.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvTitle, "translationY", 0, mTvTitle.getHeight());
        animator.setDuration(200);
        animator.addListener(listener);
        animator.start();
    }

    /**
     * 添加经销商Markers，第一个用大Marker显示
     */
    public void addMarkers(Context context, TextureMapView mMapView, List<NearDealersBean.ListBean> dataList, NearDealersBean.ListBean itemBean) {
        LayoutInflater inflater = LayoutInflater.from(context);

        MarkerOptions markerOptions;
        LatLng latLng;
        Marker marker;
        View view;
        TextView tvMarker;
        BitmapDescriptor bitmap;
        List<OverlayOptions> optionsList = new ArrayList<>();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        // The loop index doubles as the marker zIndex, so later dealers are drawn above earlier
        // ones.
        for (int index = 0; index < dataList.size(); index++) {
            final NearDealersBean.ListBean dealersBean = dataList.get(index);
            double dealersLat = CommonUtils.parseDoubleSafe(dealersBean.getMapLat());
            double dealersLng = CommonUtils.parseDoubleSafe(dealersBean.getMapLng());
            // A dealer with a zero, missing or non-numeric latitude or longitude gets no marker
            // and is left out of the camera bounds.
            if (dealersLat != 0 && dealersLng != 0) {
                latLng = new LatLng(dealersLat, dealersLng);
                // Every dealer that has coordinates, including the first, is added to the camera
                // bounds.
                builder.include(latLng);
                view = inflater.inflate(R.layout.carmodel_item_baidu_map_small_marker, null);
                tvMarker = view.findViewById(R.id.carmodel_marker_text);
                tvMarker.setText(StringUtils.nullToEmpty(dealersBean.getVenderTypeName()));
                bitmap = BitmapDescriptorFactory.fromView(view);
                markerOptions = new MarkerOptions().position(latLng).icon(bitmap).draggable(false).zIndex(index).animateType(MarkerOptions.MarkerAnimateType.grow);
                Bundle bundle = new Bundle();
                // The bean is stored in the marker's extraInfo under extra_data, so a handler
                // holding the Marker can read the dealer back.
                bundle.putSerializable("extra_data", dealersBean);
                markerOptions.extraInfo(bundle);
                // Index 0 is added at once with the big layout and becomes the selected marker.
                // Its small bitmap is saved as the icon to restore later. If dealer 0 lacks
                // coordinates, no marker is selected.
                if (index != 0) {
                    optionsList.add(markerOptions);
                } else {
                    MarkerOptions options = buildBigMarkerOptions(context, index, dealersBean, latLng);
                    marker = (Marker) mMapView.getMap().addOverlay(options);
                    setMarkerIcon(bitmap);
                    setSelectedMarker(marker);
                }
            }
        }
        // The batch add and camera move run only when at least one dealer after the first was
        // placed. A list in which only the first dealer has coordinates leaves the camera where it
        // is.
        if (optionsList.size() > 0) {
            // The bounds are fitted to the map view's current width and height in pixels.
            MapStatusUpdate statusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth(), mMapView.getHeight());
            mMapView.getMap().addOverlays(optionsList); // 往地图上批量添加Marker
            mMapView.getMap().setMapStatus(statusUpdate);
        }

    }

    /**
     * Uses the same options as the small marker except for the big layout. addMarkers calls it
     * with index 0.
     */
    private MarkerOptions buildBigMarkerOptions(Context context, int index, NearDealersBean.ListBean itemBean, LatLng latLng) {
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_baidu_map_big_marker, null);
        TextView tvMarker = view.findViewById(R.id.carmodel_marker_text);
        tvMarker.setText(StringUtils.nullToEmpty(itemBean.getVenderTypeName()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bitmap).draggable(false).zIndex(index).animateType(MarkerOptions.MarkerAnimateType.grow);
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_data", itemBean);
        markerOptions.extraInfo(bundle);
        return markerOptions;
    }

    /**
     * 获取地图中心点：有定位时用定位，否则用列表中最后一个经销商的位置
     */
    public LatLng getCenterPoint(Activity activity, List<NearDealersBean.ListBean> list) {
        LatLng latLng = null;
        String lat = LocationHelper.getLatitude();
        String lng = LocationHelper.getLongitude();
        double clat = 39.922018, clng = 116.404556;
        // The fallback constants are replaced by the stored location only when both strings are
        // non-empty. Double.valueOf throws on non-numeric text.
        if (!com.ralvadex.libcommon.tools.StringUtils.isEmpty(lat) && !com.ralvadex.libcommon.tools.StringUtils.isEmpty(lng)) {
            clat = Double.valueOf(lat);
            clng = Double.valueOf(lng);
        }
        //定位权限开启状态
        if (Permissions.with(activity).hasPermissions(PermissionConstants.Group.LOCATION) &&
                AppInfoUtils.getPrimaryConfig().equals(AppInfoUtils.getSecondaryConfig()) && clat != 0 && clng != 0) {
            latLng = new LatLng(clat, clng);
        } else {
            if (list != null && list.size() != 0) {
                // Otherwise each dealer overwrites latLng, so the last one wins: dealers at (1,2)
                // and (3,4) give (3,4). A null entry returns null at once, and a null or empty
                // list also yields null.
                for (NearDealersBean.ListBean bean : list) {
                    if (bean == null) {
                        return null;
                    }
                    String dealerLatText = bean.getMapLat();
                    String dealerLngText = bean.getMapLng();
                    double dealerLat = Double.valueOf(dealerLatText);
                    double dealerLng = Double.valueOf(dealerLngText);
                    latLng = new LatLng(dealerLat, dealerLng);
                }
            }
        }
        return latLng;
    }

    /**
     * 动态改变地图的缩放和移动位置
     */
    public void applyMapZoom(Activity activity, TextureMapView mMapView) {
        //定位权限开启状态
        if (Permissions.with(activity).hasPermissions(PermissionConstants.Group.LOCATION) &&
                AppInfoUtils.getPrimaryConfig().equals(AppInfoUtils.getSecondaryConfig())) {
            // Runs only under the same permission and config check as getCenterPoint; otherwise
            // the map view is left unchanged.
            MapUtil.showMyLocation(activity, mMapView, 3);
            MapUtil.zoomTo(activity, mMapView, 12);
        }
    }

    public Marker getSelectedMarker() {
        return mSelectedMarker;
    }

    public void setSelectedMarker(Marker selectedMarker) {
        mSelectedMarker = selectedMarker;
    }

    public BitmapDescriptor getMarkerIcon() {
        return mMarkerIcon;
    }

    public void setMarkerIcon(BitmapDescriptor markerIcon) {
        mMarkerIcon = markerIcon;
    }

    public void refreshMarkerIcon() {
        // Puts the stored icon back on the selected marker. After addMarkers, that is the first
        // dealer's small icon. Does nothing if either value is unset.
        if (getSelectedMarker() != null && getMarkerIcon() != null) {
            getSelectedMarker().setIcon(getMarkerIcon());
        }
    }

    public BitmapDescriptor createBigMarkerIcon(Context context, NearDealersBean.ListBean itemBean) {
        // Inflates the same big layout as buildBigMarkerOptions but returns only the bitmap, ready
        // to be set on an existing marker.
        View view = LayoutInflater.from(context).inflate(R.layout.carmodel_item_baidu_map_big_marker, null);
        TextView tvMarker = view.findViewById(R.id.carmodel_marker_text);
        tvMarker.setText(StringUtils.nullToEmpty(itemBean.getVenderTypeName()));
        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
        return bitmap;
    }

    public boolean isSameDealer(NearDealersBean.ListBean bean, NearDealersBean.ListBean otherBean) {
        // Returns true only when both beans and both dealer ids are non-null and the ids have
        // equal string content. Any null gives false.
        if (bean == null || otherBean == null) {
            return false;
        }
        String dealerId = bean.getDealerId();
        String otherDealerId = otherBean.getDealerId();
        if (dealerId == null || otherDealerId == null) {
            return false;
        }
        return dealerId.equals(otherDealerId);
    }
}

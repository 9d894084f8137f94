/*
 * Helpers around a Baidu TextureMapView: fixed map settings, vendor markers with the camera fitted
 * to them, centering on a point with an optional vertical pixel shift, an animated marker at the
 * device location, and an absolute zoom. The location comes from LocationHelper as text and is
 * used only when LocationPermissionChecker reports permission. showMarkers clears all overlays
 * first, so markers added earlier by showMyLocation disappear as well.
 */
package com.ralvadex.carmodel.utils;

import presenter2.LocationHelper;
import presenter2.ResultObserver;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.common.CarModelCommonVendorBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

// 地图相关工具类
public class MapUtil {
    private static int defaultZoom = 12;
    private static int fallbackZoom = 11;

    /**
     * 地图基本设置
     */
    public static void configureMap(TextureMapView mapView) {
        if (mapView != null) {
            BaiduMap baiduMap = mapView.getMap();
            UiSettings settings = baiduMap.getUiSettings();
            // With all gestures off, the map moves only through the calls in this class. A padding
            // of 20 px on the left and bottom keeps the camera's content off those edges.
            settings.setAllGesturesEnabled(false);
            mapView.showZoomControls(false);
            mapView.showScaleControl(false);
            settings.setCompassEnabled(false);
            baiduMap.setPadding(20, 0, 0, 20);
        }
    }

    /**
     * type picks the marker text. Types 1 and 3 show the vendor type name. Type 2 shows favPrice
     * followed by 万 with a down icon; without a price it shows 礼包 when havePresent is 1, or else
     * the type name. Any other type leaves the layout's own text.
     */
    public static void showMarkers(final LayoutInflater inflater, final TextureMapView mapView, List<CarModelCommonVendorBean> list, int type) {
        final BaiduMap baiduMap = mapView.getMap();
        // 先清除原有的覆盖物，避免重复添加
        baiduMap.clear();
        // 没有经销商信息时定位到自己的位置
        if (list == null ||
                list.size() <= 0) {
            // With no vendors and no permission, or with permission but no stored location, the
            // map is left cleared and unmoved.
            if (LocationPermissionChecker.isGranted()) {
                String latitudeStr = LocationHelper.getLatitude();
                String longitudeStr = LocationHelper.getLongitude();
                if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(latitudeStr) || com.ralvadex.libcommon.tools.StringUtils.isEmpty(longitudeStr)) {
                    return;
                }
                // Double.valueOf throws NumberFormatException for text that is not a number.
                double latitude = Double.valueOf(latitudeStr);
                double longitude = Double.valueOf(longitudeStr);
                LatLng latLng = new LatLng(latitude, longitude);
                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(latLng);
                // Bounds built from one point center the camera on that point. The width and
                // height are the view's current size, which is 0 before it is laid out.
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(), mapView.getWidth(), mapView.getHeight());
                baiduMap.setMapStatus(mapStatusUpdate);

                return;
            }
        }
        if (list != null &&
                list.size() > 0) {
            // 存在经销商地址的时候显示所有的经销商的标记
            final LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            CarModelCommonVendorBean carModelCommonVendorBean;
            final List<OverlayOptions> options = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                carModelCommonVendorBean = list.get(i);
                double latitude = carModelCommonVendorBean.getMapLat();
                double longitude = carModelCommonVendorBean.getMapLng();
                // A vendor with either coordinate exactly 0 gets no marker and does not widen the
                // bounds. If every vendor is skipped, nothing is added and the camera stays put.
                if (latitude != 0 && longitude != 0) {
                    LatLng latLng = new LatLng(latitude, longitude);
                    boundsBuilder.include(latLng);
                    // 标注的View
                    View markerContainer = inflater.inflate(R.layout.carmodel_item_baidu_map_small_marker, null);
                    TextView markerText = markerContainer.findViewById(R.id.carmodel_marker_text);
                    switch (type) {
                        case 1:
                            markerText.setText(StringUtils.nullToEmpty(carModelCommonVendorBean.getVenderTypeName()));
                            break;
                        case 2:
                            if (!StringUtils.isEmpty(carModelCommonVendorBean.getFavPrice())) {
                                Drawable downIcon = inflater.getContext().getResources().getDrawable(R.drawable.carmodel_xuanche_white_ico_down);
                                markerText.setCompoundDrawablesWithIntrinsicBounds(downIcon, null, null, null);
                                markerText.setText(carModelCommonVendorBean.getFavPrice() + "万");
                            } else {
                                // 有礼包显示礼包，员有无礼包就是经销商类型
                                if (carModelCommonVendorBean.getHavePresent() == 1) {
                                    markerText.setText("礼包");
                                } else {
                                    markerText.setText(StringUtils.nullToEmpty(carModelCommonVendorBean.getVenderTypeName()));
                                }
                            }
                            break;
                        case 3:
                            markerText.setText(StringUtils.nullToEmpty(carModelCommonVendorBean.getVenderTypeName()));
                            break;
                        default:
                            break;
                    }

                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(markerContainer);
                    // zIndex 0 keeps vendor markers below the location marker from showMyLocation,
                    // which uses 100.
                    options.add(new MarkerOptions().position(latLng).icon(bitmapDescriptor).draggable(false).zIndex(0).animateType(MarkerOptions.MarkerAnimateType.grow));
                }
            }
            if (options != null && options.size() > 0) {
                baiduMap.addOverlays(options);
                // 延时后再按所有标记调整地图显示范围
                io.reactivex.Observable.timer(100L, TimeUnit.MILLISECONDS).subscribe(new ResultObserver() {
                    @Override
                    public void handleSuccess(Object result) {
                        moveToBounds((Long) result);
                    }

                    @Override
                    public void handleError(Throwable throwable) {

                    }

                    public void moveToBounds(Long aLong) {
                        if (null != boundsBuilder && null != baiduMap) {
                            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                                    mapView.getWidth(), mapView.getHeight());
                            baiduMap.setMapStatus(mapStatusUpdate);
                        }
                    }
                });
            }
        }
    }

    /**
     * @param latLng
     * @param baiduMap
     */
    public static void moveTo(final LatLng latLng, BaiduMap baiduMap) {
        if (baiduMap != null && latLng != null) {
            // newLatLng changes only the center; the zoom and the rest of the map status stay as
            // they are.
            MapStatusUpdate latLngUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.setMapStatus(latLngUpdate);
        }
    }

    /**
     * @param latLng
     * @param baiduMap
     * @param offset   地图下移一段距离的时候使用
     */
    public static void moveToWithOffset(int offset, final LatLng latLng, BaiduMap baiduMap) {
        if (baiduMap != null && latLng != null) {
            MapStatusUpdate latLngUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            // For example, offset 100 centers on latLng and then scrolls the map by 100 px on the
            // y axis, with the two updates applied in that order.
            MapStatusUpdate offsetUpdate = MapStatusUpdateFactory.scrollBy(0, offset);
            baiduMap.setMapStatus(latLngUpdate);
            baiduMap.setMapStatus(offsetUpdate);
        }
    }

    /**
     * @param latLng
     * @param baiduMap
     * @param offset   地图上移一段距离的时候使用
     */
    public static void moveToWithNegativeOffset(int offset, final LatLng latLng, BaiduMap baiduMap) {
        if (baiduMap != null && latLng != null) {
            // 地图上移 先移动中心点, 再平移地图
            MapStatusUpdate offsetUpdate = MapStatusUpdateFactory.scrollBy(0, -offset);
            MapStatusUpdate latLngUpdate = MapStatusUpdateFactory.newLatLng(latLng);
            baiduMap.setMapStatus(latLngUpdate);
            baiduMap.setMapStatus(offsetUpdate);
        }
    }

    public static void showMyLocation(Context context, TextureMapView mapView, int type) {
        // Does nothing without permission, without a stored location or without a mapView.
        // Overlays are not cleared here, so each call adds another marker.
        if (LocationPermissionChecker.isGranted()) {
            String latitudeStr = LocationHelper.getLatitude();
            String longitudeStr = LocationHelper.getLongitude();
            if (com.ralvadex.libcommon.tools.StringUtils.isEmpty(latitudeStr) || com.ralvadex.libcommon.tools.StringUtils.isEmpty(longitudeStr)) {
                return;
            }
            if (mapView == null) {
                return;
            }
            double latitude = Double.valueOf(latitudeStr);
            double longitude = Double.valueOf(longitudeStr);
            LatLng latLng = new LatLng(latitude, longitude);
            BitmapDescriptor bit1 = BitmapDescriptorFactory.fromResource(R.drawable.carmodel_baidu_map_myself_icon_1);
            BitmapDescriptor bit2 = BitmapDescriptorFactory.fromResource(R.drawable.carmodel_baidu_map_myself_icon_2);
            ArrayList<BitmapDescriptor> bdList = new ArrayList<>();
            bdList.add(bit1);
            bdList.add(bit2);
            // The marker cycles between the two icons, changing image every 30 frames as set by
            // period, and sits at zIndex 100 above the vendor markers.
            OverlayOptions ooDynamic = new MarkerOptions()
                    .position(latLng)
                    .icons(bdList)
                    .zIndex(100)
                    .period(30);
            mapView.getMap().addOverlay(ooDynamic);
        }
    }

    /**
     * 地图缩放
     *
     * @param mapView
     * @param zoom
     */
    public static void zoomTo(Context context, TextureMapView mapView, int zoom) {
        if (mapView != null) {
            // zoomTo sets an absolute zoom level, not a step relative to the current one.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(zoom);
            mapView.getMap().setMapStatus(mapStatusUpdate);
        }
    }
}

// Stand-in for the Baidu map SDK (not served): a plain map that keeps its markers and state and
// draws no tiles; written from the app's calls.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

/**
 * A change of the map's centre, zoom or offset, applied by BaiduMap.setMapStatus.
 */
public class MapStatusUpdate {
    LatLng center;
    LatLngBounds bounds;
    float zoom = -1;
    int scrollX;
    int scrollY;
}

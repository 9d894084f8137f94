// Stand-in for the Baidu map SDK (not served): a plain map that keeps its markers and state and
// draws no tiles; written from the app's calls.
package com.baidu.mapapi.map;

/**
 * A change of the map's centre, zoom or offset, handed to BaiduMap.setMapStatus.
 */
public class MapStatusUpdate {
}

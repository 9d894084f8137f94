// Stand-in for the Baidu map SDK (not served): a plain map that keeps its markers and state and
// draws no tiles; written from the app's calls.
package com.baidu.mapapi.map;

/**
 * What BaiduMap.addOverlay turns into an Overlay.
 */
public abstract class OverlayOptions {
    abstract Overlay getOverlay();
}

/*
 * Package-private callback that IntroduceHeadTabLayout invokes after each accepted live-data
 * response.
 */
package com.ralvadex.carmodel.widget.introduce;

interface IntroduceHideListener {
    /**
     * 直播数据有效时回调 true，否则回调 false
     */
    void onHideStateChanged(boolean hidden);
}

// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while pulled: Translate moves it down together with the content.
 */
public enum SpinnerStyle {
    Translate
}

// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh, not served): written from the app's calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header moves while pulled: Translate moves it down together with the content, Scale
 * stretches it to the pulled height, FixedBehind stays put behind the content and MatchLayout
 * does the same at the size of the whole layout.
 */
public enum SpinnerStyle {
    Translate, Scale, FixedBehind, MatchLayout
}

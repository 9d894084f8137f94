/*
 * Mutable holder of pixel edges with public fields and no checks. LineIndicator reads the outer or
 * the content edges, depending on its mode.
 */
package com.ralvadex.libcommon.widgets.navigation;

/**
 * 一个tab在tab栏中的位置, 以及其中文字内容的位置
 */
public class TabPosition {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int contentLeft;
    public int contentTop;
    public int contentRight;
    public int contentBottom;
}

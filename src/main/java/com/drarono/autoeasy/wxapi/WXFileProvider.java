/*
 * A FileProvider subclass that adds no behaviour of its own.
 */
package com.drarono.autoeasy.wxapi;

import android.support.v4.content.FileProvider;

public class WXFileProvider extends FileProvider {
}

package com.ralvadex.libcommon.permission;

import android.content.Context;

/**
 * Explains a permission to the user before it is asked for; the executor then goes on with the
 * request or cancels it.
 */
public interface Rationale<T> {
    void showRationale(Context context, T data, RequestExecutor executor);
}

package com.ralvadex.libcommon.address;

/**
 * Whether the address data is there after a check.
 */
public interface DataCheckListener {
    void onCheckResult(boolean result);
}

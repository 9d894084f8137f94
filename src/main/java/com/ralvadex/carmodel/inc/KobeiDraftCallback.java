/*
 * Callback for draft loading: start, loaded with the draft bean, or error.
 */
package com.ralvadex.carmodel.inc;

import com.ralvadex.carmodel.bean.kobei.KobeiDraftbean;

/**
 * 口碑草稿回调
 */

public interface KobeiDraftCallback {

    void onDraftLoad();

    void onDraftLoaded(KobeiDraftbean draftbean);

    void onDraftError();
}

/*
 * Base view for a XiaoAiPresenter that gets either an HttpResult holding a XiaoAiStatusModel for a
 * uid, or error text.
 */
package com.ralvadex.msgcenter.view;

import presenter2.XiaoAiPresenter;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.XiaoAiStatusModel;

public interface XiaoAiStatusView extends BaseView<XiaoAiPresenter> {
    void onSuccess(String uid, HttpResult<XiaoAiStatusModel> statusModel);

    void onFailure(String errorinfo);
}

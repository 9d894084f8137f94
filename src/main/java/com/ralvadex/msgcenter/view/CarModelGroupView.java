/*
 * Base view for a CarModelGroupPresenter that gets either a huanxinId with an HttpResult wrapping
 * car model groups, or error text.
 */
package com.ralvadex.msgcenter.view;

import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.msgcenter.model.CarModelGroupModel;
import presenter2.CarModelGroupPresenter;

import java.util.List;

public interface CarModelGroupView extends BaseView<CarModelGroupPresenter> {
    void onSuccess(String huanxinId, HttpResult<List<CarModelGroupModel>> result);

    void onFailure(String errorInfo);
}

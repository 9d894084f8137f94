/*
 * Summary header bean holding promotion, evaluation, serial, chat and view sections plus lists of
 * liked series, hot cars and unlisted cars; it is an IBaseBean item typed by type_id.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import com.ralvadex.carmodel.bean.CarInfo;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IBaseBean;
import com.ralvadex.carmodel.widget.multimodalitylist.inc.IViewProvider;

import java.util.List;

public class CarSummarizeIntroduce implements IBaseBean {
    /**
     * A separate int from type_id; getStateType never reads it.
     */
    public int headerType;
    public int type_id;
    public SalesPromotionInfo salesPromotionInfo;
    public EvaluateInfo evaluateInfo;
    public SerialInfo serialInfo;
    public List<LikeInfo> likeInfo;
    public List<CarInfo> hotCarList;
    public ViewInfo viewInfo;
    public ChatInfo chatInfo;
    public List<UnlistedCar> unlistedCar;
    public Class<? extends IViewProvider> viewProvider = null;

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return viewProvider;
    }
}

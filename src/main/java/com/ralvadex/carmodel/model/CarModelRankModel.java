/*
 * A lazily created, synchronized singleton that only binds BaseCarModel to CarModelApi through
 * setService and adds no request methods of its own.
 */
package com.ralvadex.carmodel.model;

import presenter2.CarModelApi;

public class CarModelRankModel extends BaseCarModel<CarModelApi> {
    private static CarModelRankModel sInstance;

    private CarModelRankModel() {
        initialize();
    }

    public synchronized static CarModelRankModel getsInstance() {
        if (sInstance == null) {
            sInstance = new CarModelRankModel();
        }
        return sInstance;
    }

    @Override
    protected Class<CarModelApi> setService() {
        return CarModelApi.class;
    }

}

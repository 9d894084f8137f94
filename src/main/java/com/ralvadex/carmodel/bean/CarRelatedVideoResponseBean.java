/*
 * Wraps a list of CarRelatedVideoGroupBean, each a video that also carries its own list of videos,
 * so the data nests two levels deep.
 */
package com.ralvadex.carmodel.bean;

import java.util.List;

/**
 * The video collections of a series.
 */
public class CarRelatedVideoResponseBean {
    private List<CarRelatedVideoGroupBean> list;

    public List<CarRelatedVideoGroupBean> getList() {
        return list;
    }

    public void setList(List<CarRelatedVideoGroupBean> list) {
        this.list = list;
    }
}

/*
 * Pairs a KobeiListBean with a MyKobeiListBean. Both fields are public and also have accessors
 * that read and write the same fields, so either path changes the same value. Neither getter
 * applies a default.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.KobeiListBean;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.MyKobeiListBean;

/**
 * 我的口碑和口碑列表
 */

public class MyKobeiAndKobeiList {

    public KobeiListBean getKobeiListBean() {
        return kobeiListBean;
    }

    public void setKobeiListBean(KobeiListBean kobeiListBean) {
        this.kobeiListBean = kobeiListBean;
    }

    public MyKobeiListBean getMyKobeiListBean() {
        return myKobeiListBean;
    }

    public void setMyKobeiListBean(MyKobeiListBean myKobeiListBean) {
        this.myKobeiListBean = myKobeiListBean;
    }

    public KobeiListBean kobeiListBean;

    public MyKobeiListBean myKobeiListBean;
}

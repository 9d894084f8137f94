/*
 * Bundles a MyKobeiListBean and a KobeiListBean. The fields are public, and the getters and
 * setters only read and write them, so both routes reach the same references and either may be
 * null.
 */
package com.ralvadex.interaction_evaluation.bean;

/**
 * 我的口碑和其他口碑列表的封装
 */
public class MyKobeiAndKobeiList {

    public MyKobeiListBean myKobeiListBean;
    public KobeiListBean kobeiListBean;

    public MyKobeiListBean getMyKobeiListBean() {
        return myKobeiListBean;
    }

    public void setMyKobeiListBean(MyKobeiListBean myKobeiListBean) {
        this.myKobeiListBean = myKobeiListBean;
    }

    public KobeiListBean getKobeiListBean() {
        return kobeiListBean;
    }

    public void setKobeiListBean(KobeiListBean kobeiListBean) {
        this.kobeiListBean = kobeiListBean;
    }
}

package com.ralvadex.interaction_evaluation.bean;

public interface IEvaluationBean {
    int SELECT_CAR_TYPE = 0;//选择车型
    int RATING_TYPE = -1;//打分车型
    int EMPTY_TYPE = -2;//空白页

    int LIST_ITEM = 10;//列表item
    int LIST_VIDEO = 11;//视频
    int SPACE_TYPE = 12;//口碑item间距
    /**
     * The constants must stay distinct so each bean maps to one view type.
     */
    int getStateType();
}

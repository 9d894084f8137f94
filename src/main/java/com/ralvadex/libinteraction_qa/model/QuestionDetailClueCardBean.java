/*
 * Car price card row in question detail that always reports CLUE_CARD_TYPE. It holds the question
 * id, price strings, an invoice trim id, vendor phone and id, and a Car. Question.serialPrice also
 * uses this type, so it serves both as a field and as a list row.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * Description: 详情页面车辆报价信息卡片
 */
public class QuestionDetailClueCardBean implements IBaseQuestionDetailBean {


    @Override
    public int getStateType() {
        return CLUE_CARD_TYPE;
    }


    public String questionId;
    public String referPrice;//厂商指导价
    public String carPrice;//懂车帝最低价
    public String downPrice;//降幅
    public String carOwnerPrice;//参考车主落地总价

    public String invoiceTrimId;//车型的开票价id
    public String vendorTel;
    public String vendorID;

    public Car car;
}

/*
 * Topic header data: a long id, description, int remaining time, cover image and title, plus an
 * attached AskTopickCarBean.
 */
package com.ralvadex.libinteraction_qa.model;

/**
 * Description: 话题title所需要的数据
 */
public class AskTopictTitleBean extends BestAnswerBean {

    public long id;
    public String describe;
    public int remainTime;
    public String coverImage;
    public String title;

    public AskTopickCarBean car;

}

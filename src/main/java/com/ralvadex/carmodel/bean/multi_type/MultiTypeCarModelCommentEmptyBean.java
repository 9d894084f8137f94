/*
 * Holds a content string and a button flag that defaults to false.
 */
package com.ralvadex.carmodel.bean.multi_type;

public class MultiTypeCarModelCommentEmptyBean {
    public String content;


    public boolean isShowButton =false;

}

package com.ralvadex.news.model;

/**
 * 用户是否激活model，保存用户激活的status值
 * 服务器的错误码
 * -1未找到服务提供者
 * 1未激活，2激活，3已参数，默认参数的值为2，不弹框
 */
public class UserActiveModel {
    /**
     * A missing key leaves this at 0, which is outside the 1 to 3 range listed above.
     */
    public int status;// 1未激活，2激活，3已参数

}

/*
 * Public-field list item for user form data. click starts true and the other booleans start false.
 * All Strings are null until set, and cityId and serialId are Strings here, not ints.
 */
package com.ralvadex.clues.bean;

public class CluesUserInfo extends CluesBaseBeen {
    public String name; // 用户姓名
    public String phone; // 联系手机号
    public String cityId; // 城市ID
    public String cityName; // 城市名称
    public String serialId; // 车系ID
    public String transactionPrice; // 交易价格
    public boolean showYysj; // 是否展示约预试驾
    public boolean shouldChange;
    public boolean click=true;
    public String commitText;
    public String commitTextTips;
    public String yysjText; //约预试驾文案
}

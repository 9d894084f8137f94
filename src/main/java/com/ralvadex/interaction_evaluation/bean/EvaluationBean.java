/*
 * A plain holder of one evaluation's text, car, purchase and user fields, with no behavior. Here
 * rating is a float and purchaseCityId an int, whereas ConditionBeen keeps them as a double and a
 * String.
 */
package com.ralvadex.interaction_evaluation.bean;

import com.drarono.viewmodel.user.model.User;

public class EvaluationBean
{
    public String title;
    public String content;
    public String fuelValue; //燃油消耗
    public float rating; //车系评分
    public String serialId;//车系id
    public String purchaseDate;//购车日期
    public String purchasePrice;//购车价格
    public String createTime;
    public String carName;
    public User user;
    public int carType;
    public String useTime;//驾驶时长
    public int purchaseCityId;//购车城市
     public int postCount;//回复数
     public int ding;


}

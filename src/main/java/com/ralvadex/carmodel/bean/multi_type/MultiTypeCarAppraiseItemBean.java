/*
 * Holds a position string and a list of BaseInfoBeen pictures as public fields.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.carsimpleparam.BaseInfoBeen;

import java.util.List;

public class MultiTypeCarAppraiseItemBean{
    public String position;
    public List<BaseInfoBeen> picture;
}

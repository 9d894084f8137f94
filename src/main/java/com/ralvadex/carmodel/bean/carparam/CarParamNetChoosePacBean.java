/*
 * Wraps a list of CarParamsChooseBagBean entries in the field result.
 */
package com.ralvadex.carmodel.bean.carparam;

import java.util.List;

public class CarParamNetChoosePacBean {

    public List<CarParamsChooseBagBean> result;
}

/*
 * Holds the same CarDescriptionDetailResponseBean field type, but does not implement IBaseBean.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.CarDescriptionDetailResponseBean;

public class MultiTypeCarListDetailItemCommentBean {

    public CarDescriptionDetailResponseBean descriptionDetailResponseBean;

}

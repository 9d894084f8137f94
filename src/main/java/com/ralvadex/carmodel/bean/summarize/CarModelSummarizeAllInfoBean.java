/*
 * Carries one CarModelSummarizeBean in a public field, with no accessors.
 */
package com.ralvadex.carmodel.bean.summarize;

import com.ralvadex.carmodel.bean.CarModelSummarizeBean;

public class CarModelSummarizeAllInfoBean {
    public CarModelSummarizeBean modelSummarizeBean;
}

/*
 * Top-level holder tying together level name, sale status, an AssessmentBeen and a list of
 * ParameterBeen sections.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import java.util.List;

public class CarSimpleParamBeen {
    public String levelName;
    public String saleStatus;
    public AssessmentBeen assessment;
    public List<ParameterBeen> parameter;
}

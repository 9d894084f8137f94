/*
 * Holds a title, a GoodBadBeen and an EvaluateInfo together as plain public fields.
 */
package com.ralvadex.carmodel.bean.carsimpleparam;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.EvaluateInfo;

public class AssessmentBeen {

    public String goodBadTitle;
    public GoodBadBeen goodBad;
    public EvaluateInfo evaluationInfo;
}

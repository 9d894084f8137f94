/*
 * Extends CarmodelBaseBeen and adds one public list of DiscussInfo entries, which is null until
 * assigned.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarmodelBaseBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.DiscussInfo;

import java.util.List;

public class RadioResult extends CarmodelBaseBeen{

    public List<DiscussInfo> radioResult;


}

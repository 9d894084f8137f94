/*
 * Holds six score groups, such as body and space, riding comfort, power handling and safety, each
 * kept as its own SummarizeBeen field.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

public class ScoreDic {

    public SummarizeBeen bodyAndSpaceGroup; // 车身和空间
    public SummarizeBeen ridingComfortGroup; // 舒适役用
    public SummarizeBeen dynamicPerformanceGroup; // 动力操控
    public SummarizeBeen safetyGroup; // 安全配置
    public SummarizeBeen jsBaseGroup;
    public SummarizeBeen yhBaseGroup;

}

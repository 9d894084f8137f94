/*
 * Viewer data: a default selected index, a SummarizeBeen image list, inner and outer strings, and
 * optional video and AR entries.
 */
package com.ralvadex.carmodel.bean.carsummarizeintroduce;

import java.util.List;

public class ViewInfo {

    //默认选中
    public int defaultSelect;
    public List<SummarizeBeen> images;

    public String inner;
    public String outer;
    public SummarizeBeen video; // 视频信息
    public SummarizeBeen arInfo; //AR信息
    public String contentinfo;
}

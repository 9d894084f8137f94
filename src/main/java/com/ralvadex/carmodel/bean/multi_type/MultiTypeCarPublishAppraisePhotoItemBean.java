/*
 * Extends CarmodelBaseBeen with public photo-slot fields: a type code, a url, a first-slot flag,
 * and ints for selection size, position, progress and status. Because it implements Serializable,
 * instances can be written out whole.
 */
package com.ralvadex.carmodel.bean.multi_type;

import com.ralvadex.carmodel.bean.carsummarizeintroduce.CarmodelBaseBeen;

import java.io.Serializable;

public class MultiTypeCarPublishAppraisePhotoItemBean extends CarmodelBaseBeen implements Serializable {
    public int type;//添加照片类型 0 是加号 1是网络图片 2是本地上传图片
    public String url;
    public boolean isfrist=false;//只有一个控件的时候，相册拍摄
    public int selectSize;
    public int position;
    public int progress;//进度条
    public int cuttentStatus;//本地状态
}

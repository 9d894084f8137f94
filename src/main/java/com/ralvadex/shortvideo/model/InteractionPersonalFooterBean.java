/*
 * Serializable wrapper around a list of InteractionPersonalBean entries; the list is null until
 * assigned.
 */
package com.ralvadex.shortvideo.model;

import java.io.Serializable;
import java.util.List;

/**
 * Description:个人中心列表尾消息实体类 加载链接实体bean
 */

public class InteractionPersonalFooterBean implements Serializable{
    public List<InteractionPersonalBean> list;
}

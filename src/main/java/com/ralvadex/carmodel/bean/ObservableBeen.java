/*
 * Serializable holder for one like event: the updated content id, like type, liking user and
 * answer position.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;

public class ObservableBeen implements Serializable {
    public long topicId;//点赞更新内容ID
    public int type;//点赞类型
    public int uid;//点赞人
    public int position;//第几个回答点赞
}

package com.ralvadex.carmodel.bean.multi_type;

/**
 * 点赞头像
 */

public class MultiTypeCarListDetailPraiseItembean {
}

package com.ralvadex.libinteraction_qa.model;

import java.io.Serializable;

/**
 * Description: 最佳答案 状态视图
 */
public class BestAnswerBean implements Serializable{
}

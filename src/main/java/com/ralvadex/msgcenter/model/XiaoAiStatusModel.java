/*
 * Configuration record for a floating entry: image, jump URL, position fields, on/off status and
 * config id.
 */
package com.ralvadex.msgcenter.model;

public class XiaoAiStatusModel {

    public String aiImgurl;
    public String aiJumpurl;
    public int aiPositioncode;  //	悬浮位置：1-悬浮于新建群浮层按钮上方；2-悬浮于群聊Tab上方
    public String aiPosition;   //小爱显示区域type1----聊天列表  type2----我的群聊
    public int aiStatus;    //开关：0-置灰；1-显示：
    public int id;  //	配置Id
}

package com.ralvadex.msgcenter.model;

import com.ralvadex.msgcenter.view.msg.MessageType;

import java.util.List;

/**
 * images is never initialised here and may be null.
 */
public class UserMessagesModel implements MessageType {

    public int userMsgId;//用户消息Id
    public int msgType;//消息类型
    public int businessLine;//业务线
    public int unRead;
    public String userName;//用户名称
    public String userAvatar;//用户头像
    public String urlText;//消息内容
    public String urlSchema;//消息url跳转链接
    public long createTime;//消息时间
    public int senderId; //消息发送人id
    public int unReply; //是否已回复
    public List<MsgImage> images; //消息图片
    public String content;
    public int pos;

    /**
     * Type 0 identifies this item in MessageType lists; other item kinds need different
     * values.
     */
    @Override
    public int getType() {
        return 0;
    }

    public static class MsgImage {
        public String imageUrl;
        public String imageUrlSchema;
    }

}

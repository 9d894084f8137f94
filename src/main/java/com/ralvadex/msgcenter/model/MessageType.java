package com.ralvadex.msgcenter.model;

/**
 * Codes are grouped by hundreds: 1xx forum non-reply, 2xx replies to the user, 3xx followed users,
 * 4xx system, 5xx trading, 6xx activity. Interface fields are implicitly public static final
 * constants.
 */
public interface MessageType {

    /***
     * 论坛消息--非回复
     */
    int msg_type_101 = 101; //评论上报 编辑上报
    int msg_type_102 = 102; //收藏
    int msg_type_103 = 103; //点赞
    int msg_type_104 = 104; //评论删除


    /***
     * 论坛消息--回复自己
     */
    int msg_type_201 = 201; //评论
    int msg_type_202 = 202; //回复
    int msg_type_203 = 203; //评论删除
    int msg_type_204 = 204; //回复删除
    int msg_type_205 = 205; //回复删除


    /***
     * 论坛消息--关注消息
     */
    int msg_type_301 = 301; //发表帖子
    int msg_type_302 = 302; //发表回复
    int msg_type_303 = 303; //发表评论
    int msg_type_304 = 304; //帖子编辑
    int msg_type_305 = 305; //发表回复
    int msg_type_306 = 306; //用户发送帖子删除
    int msg_type_307 = 307; //用户发送回复删除
    int msg_type_308 = 308; //回复编辑
    int msg_type_309 = 309; //用户发表手机端二丫点评
    int msg_type_310 = 310; //举报消息通知

    /***
     * 系统通知
     */
    int msg_type_401 = 401; //债权转让消息
    int msg_type_402 = 402; //追偿款到账提醒


    /***
     * 交易系统通知
     */
    int msg_type_501 = 501; //询价单-取消关注
    int msg_type_502 = 502; //询价-成交
    int msg_type_503 = 503; //询价单-机构
    int msg_type_504 = 504; //询价单
    int msg_type_505 = 505; //成交保
    int msg_type_506 = 506; //询价-有效
    int msg_type_507 = 507; //机构“1口价”报价消息
    int msg_type_508 = 508; //成交保通知
    int msg_type_509 = 509; //询价单-重新询价

    /***
     * 活动消息
     */
    int msg_type_601 = 601; //预算提醒通知
    int msg_type_602 = 602; //发票适用活动通知
    int msg_type_603 = 603; //失效时间提醒


}

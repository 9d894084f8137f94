/*
 * Collects standard HTTP header names as string constants, each with a short note on its meaning,
 * so request code can name a header without retyping its literal text.
 */
package com.hpplay.common.asyncmanager;

/**
 * Fields declared in an interface are implicitly public, static and final, so every name here is a
 * compile-time constant.
 */
public interface HttpHeaders {
    /**
     * 授权认证
     */
    String AUTHORIZATION = "Authorization";

    /**
     * 指定请求和响应遵循的缓存机制
     */
    String CACHE_CONTROL = "Cache-Control";

    /**
     * 内容编码
     */
    String CONTENT_ENCODING = "Content-Encoding";

    /**
     * 内容的展示方式（如作为附件下载及其文件名）
     */
    String CONTENT_DISPOSITION = "Content-Disposition";

    /**
     * 请求内容长度
     */
    String CONTENT_LENGTH = "Content-Length";

    /**
     * 请求内容的MD5校验值
     */
    String CONTENT_MD5 = "Content-MD5";

    /**
     * 请求内容类型
     */
    String CONTENT_TYPE = "Content-Type";

    /**
     * 创建报文的时间
     */
    String DATE = "Date";

    /**
     * 缓存过期时间
     */
    String EXPIRES = "Expires";

    /**
     * etag标签
     */
    String ETAG = "ETag";

    /**
     * 请求的服务器主机地址和端口号
     */
    String HOST = "Host";

    /**
     * 最后一次修改的时间
     */
    String LAST_MODIFIED = "Last-Modified";

    /**
     * 重定向的目标地址
     */
    String LOCATION = "Location";

    /**
     * byte请求范围
     */
    String RANGE = "Range";

    /**
     * 发出请求的用户使用什么工具
     */
    String USER_AGENT = "User-Agent";
}

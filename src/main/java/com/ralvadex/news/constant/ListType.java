/*
 * Integer list-type codes one through ten; TYPE_10 and TYPE_10_ALT share the value 10.
 */
package com.ralvadex.news.constant;

/**
 * 列表类型
 */

public interface ListType {

    int TYPE_1=1;
    int TYPE_2=2;
    int TYPE_3=3;
    int TYPE_4=4;
    int TYPE_5=5;
    int TYPE_6=6;
    int TYPE_7=7;
    int TYPE_8=8;
    int TYPE_9=9;
    int TYPE_10=10;
    int TYPE_10_ALT=10;
}

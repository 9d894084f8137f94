/*
 * Callers pass text through log; NO_OP can be supplied wherever a Logger is required but output
 * should be dropped.
 */
package com.drarono.root;

/**
 * 接收一条文本的回调接口，NO_OP 不做任何处理
 */
public interface Logger {

    Logger NO_OP=new Logger() {
        @Override
        public void log(String content) {

        }
    };

    void log(String content);
}

/*
 * Carries the settings for an upload request: URLs, headers, save path and method in an
 * UploadConfig, plus a retry count and a ParameterValue whose stored object is read back as
 * config.valueType.
 */
package com.hpplay.common.asyncmanager;

import android.text.TextUtils;

import com.hpplay.common.utils.HpplayLog;

import java.util.Map;

public class UploadFileParameter {
    private final String logTag = "AsyncUploadFileParameter";
    public UploadConfig config = new UploadConfig();
    public int retryCount;
    public ParameterValue value = new ParameterValue();

    public UploadFileParameter(String savePath, String[] urls, Map<String, String> headers) {
        config.savePath = savePath;
        config.urls = urls;
        config.headers = headers;
        // TextUtils.isEmpty is true for both null and "", so either one makes the constructor
        // throw.
        if (TextUtils.isEmpty(savePath)) {
            throw new NullPointerException("savePath can not be null");
        }
    }

    public class UploadConfig {
        public String[] urls;
        public String name;
        public Map<String, String> headers;
        /**
         * Defaults to String, so getValue casts to String unless this is changed.
         */
        public Class valueType = String.class;
        public String savePath;
        public HttpMethod method = HttpMethod.POST;
        public String url;
        public String[] filePaths;
    }

    /**
     * As a non-static inner class, each ParameterValue reads the config of its enclosing object.
     */
    public class ParameterValue {
        private Object mObject;
        public int flags;
        public int resultType;

        /**
         * setBody and setValue both write the same field.
         */
        public void setBody(Object body) {
            mObject = body;
        }

        public void setValue(Object obj) {
            mObject = obj;
        }

        /**
         * Class.cast returns null for a null mObject and throws ClassCastException for a
         * non-matching type, which is logged before null is returned.
         */
        public <T> T getValue() {
            Class cls = config.valueType;
            try {
                return (T) cls.cast(mObject);
            } catch (Exception e) {
                HpplayLog.warnException(logTag, e);
            }
            return null;
        }
    }
}

package presenter2;

public interface JsResultCallback {

    /**
     * 请求完成
     *
     * @param isSuccess 是否成功 有可能成功就有可能失败
     */
    void onCompleted(boolean isSuccess);

    /**
     * 请求成功
     *
     * @param result Json string
     */
    void onSuccess(String result);

    /**
     * 请求异常
     *
     * @param errorMessage 错误原因
     */
    void onError(String errorMessage);

    /**
     * 请求取消
     */
    void onCancel();

}

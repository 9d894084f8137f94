package presenter2;

/**
 * The result of ImageSaver.saveImage for the image's url.
 */
public interface SaveImageCallback {
    void onSuccess(String url, String path);

    void onCancel(String url);

    void onError(String url, Throwable e);
}

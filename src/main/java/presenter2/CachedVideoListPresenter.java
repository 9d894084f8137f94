/*
 * Provides one lazily created shared instance of the local video list holder, adding no behaviour
 * of its own.
 */
package presenter2;

public class CachedVideoListPresenter extends LocalVideoListPresenter {

    private CachedVideoListPresenter() {
    }

    private static class Holder {
        public static final CachedVideoListPresenter INSTANCE = new CachedVideoListPresenter();
    }

    public static CachedVideoListPresenter getInstance() {
        return Holder.INSTANCE;
    }
}

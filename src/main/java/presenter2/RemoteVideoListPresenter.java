/*
 * Lazily created single shared holder for the remote video list, a separate instance from the
 * cached one, with all list behaviour inherited.
 */
package presenter2;

public class RemoteVideoListPresenter extends LocalVideoListPresenter {

    private RemoteVideoListPresenter() {
        super();
    }

    private static class Holder {
        public static final RemoteVideoListPresenter INSTANCE = new RemoteVideoListPresenter();
    }

    public static RemoteVideoListPresenter getInstance() {
        return Holder.INSTANCE;
    }

}

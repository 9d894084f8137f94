/*
 * Swaps the base display manager for DisplayManagerRvImplV2: the superclass gets null so it builds
 * none, and this constructor attaches the V2 manager itself.
 */
package presenter2;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.untils.display.imple.DisplayManagerRvImpleV2;

public abstract class RecyclerDisplayV2 extends BaseRecyclerDisplay {

    public RecyclerDisplayV2(RecyclerView recyclerView) {
        super(null);
        if (recyclerView != null) {
            displayManager = new DisplayManagerRvImpleV2();
            displayManager.attach(recyclerView);
        }
    }

    @Override
    public void stopDisplay() {
        if (displayManager != null) {
            displayManager.hideAt(0);
            displayManager.showAt(0);
        }
    }

    @Override
    public void startDisplay() {
        if (displayManager != null) {
            displayManager.showAt(0);
            displayManager.hideAt(0);
        }
    }
}

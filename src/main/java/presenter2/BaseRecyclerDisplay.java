/*
 * Wraps a DisplayManager attached to a RecyclerView and drives position 0 of it, leaving
 * subclasses to say whether display is possible and active. A null view leaves displayManager
 * null, and every method then does nothing; detach() sets it null later with the same effect.
 */
package presenter2;

import android.support.v7.widget.RecyclerView;

import com.ralvadex.news.untils.display.imple.DisplayManagerRvImple;

@Deprecated
public abstract class BaseRecyclerDisplay {


    protected DisplayManager<RecyclerView> displayManager;

    public BaseRecyclerDisplay(RecyclerView recyclerView) {
        if (recyclerView != null) {
            displayManager = new DisplayManagerRvImple();
            displayManager.attach(recyclerView);
        }
    }

    public abstract boolean canDisplay();

    public void startDisplay() {
        if (displayManager != null)
            displayManager.showAt(0);
    }


    public abstract boolean isDisplaying();

    public void pauseDisplay() {
        if (isDisplaying() && displayManager != null) {
            displayManager.hideAt(0);
        }
    }

    public void stopDisplay() {
        if (displayManager != null) {
            displayManager.hideAt(0);
        }
    }

    /**
     * Checks the manager first, so isDisplaying() is not called once detached, unlike
     * pauseDisplay().
     */
    public void pauseIfShowing() {
        if (displayManager != null && isDisplaying()) {
            displayManager.hideAt(0);
        }
    }

    public void onDestroy() {
        if (displayManager != null) {
            displayManager.refresh();
        }
    }

    public void detach() {
        displayManager = null;
    }
}

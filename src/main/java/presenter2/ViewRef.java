/*
 * Weakly holds a View and reports it available when CommonUtils.isViewPresent accepts the
 * referent, which is null once collected.
 */
package presenter2;

import android.view.View;

import com.ralvadex.clues.utils.CommonUtils;

public class ViewRef extends WeakRef<View> {

    public ViewRef(View object) {
        super(object);
    }

    @Override
    public boolean isAvailable() {
        return CommonUtils.isViewPresent(get());
    }
}

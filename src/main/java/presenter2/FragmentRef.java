/*
 * Weakly holds a Fragment and reports it available when CommonUtils.isFragmentAlive accepts the
 * referent, which is null once collected.
 */
package presenter2;

import android.support.v4.app.Fragment;

import com.ralvadex.clues.utils.CommonUtils;

public class FragmentRef extends WeakRef<Fragment> {

    public FragmentRef(Fragment object) {
        super(object);
    }

    @Override
    public boolean isAvailable() {
        return CommonUtils.isFragmentAlive(get());
    }
}

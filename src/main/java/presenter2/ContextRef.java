/*
 * Weakly holds a Context and reports it available when CommonUtils.isContextValid accepts the
 * referent, which is null once collected.
 */
package presenter2;

import android.content.Context;

import com.ralvadex.clues.utils.CommonUtils;

public class ContextRef extends WeakRef<Context> {

    public ContextRef(Context object) {
        super(object);
    }

    @Override
    public boolean isAvailable() {
        return CommonUtils.isContextValid(get());
    }
}

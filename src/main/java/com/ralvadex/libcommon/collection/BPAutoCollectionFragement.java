/*
 * Times a fragment page until its first draw by wrapping the view the fragment creates in a layout
 * that PageCollection builds under the fragment's class name. When the fragment stops while its
 * activity is finishing, that page's entry is dropped from PageCollection.
 */
package com.ralvadex.libcommon.collection;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.libcommon.BPBaseFragment;

public class BPAutoCollectionFragement extends BPBaseFragment
{
    /**
     * Static, so every instance of every subclass shares it; it is true except while the nested
     * onCreateView call runs.
     */
    protected static boolean collecting = true;

    /**
     * Wraps the created view so the page's draw time can be collected.
     * The flag stops the nested call from wrapping again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        if (collecting)
        {
            collecting = false;
            // This call dispatches to a subclass override if there is one; if that override calls
            // super, the flag is false and the else branch returns getView().
            View oldView = onCreateView(inflater, container, savedInstanceState);
            // A null view is passed back unwrapped.
            View view = oldView == null ? null : PageCollection.getInstance().wrapView(getClass().getName(), oldView);
            collecting = true;
            return view;
        }
        else
        {
            return getView();
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The timer is removed only when the activity is going away, so a page that is merely
        // stopped keeps its timer for a later resume.
        if (getParentActivity().isFinishing())
        {
            PageCollection.getInstance().removePage(getClass().getName());
        }
    }
}

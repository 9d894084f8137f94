/*
 * Wraps a page's root view in a FrameLayout that tells PageCollection the page has finished
 * drawing each time its children have been drawn.
 */
package com.ralvadex.libcommon.collection;

import android.content.Context;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PageCollectionLayout extends FrameLayout
{
    private final String pageName;

    public static View wrap(String pageName,@NonNull View view)
    {
        ViewGroup layout = new PageCollectionLayout(view.getContext(),pageName);
        // Copying the child's params lets the wrapper take the child's place in its parent, and
        // the child then fills the wrapper.
        if (view.getLayoutParams() != null)
        {
            layout.setLayoutParams(view.getLayoutParams());
        }
        layout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    private PageCollectionLayout(@NonNull Context context,String pageName)
    {
        super(context);
        this.pageName = pageName;

    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        PageCollection.getInstance().finishPage(pageName);
    }
}

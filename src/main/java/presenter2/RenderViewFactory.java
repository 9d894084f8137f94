/*
 * Subclasses supply createView, which builds a RenderView for the given Context.
 */
package presenter2;

import android.content.Context;

public abstract class RenderViewFactory {
    public abstract RenderView createView(Context context);
}

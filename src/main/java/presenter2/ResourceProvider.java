/*
 * Eager singleton that reads drawables, colour state lists and colours from the Application's
 * resources.
 */
package presenter2;

import android.app.Application;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

public class ResourceProvider {
  Application application;
  boolean debug;

  private static ResourceProvider instance = new ResourceProvider();

  public static ResourceProvider getInstance() {
    return instance;
  }

  /**
   * Must run before any getter. Until then, application is null and each getter throws a
   * NullPointerException.
   */
  public void init(Application application, boolean debug) {
    this.application = application;
    this.debug = debug;
  }

  public Drawable getDrawable2(int resId) {
    return application.getResources()
        .getDrawable(resId);
  }

  public ColorStateList getColorStateList2(int resId) {
    return application.getResources()
        .getColorStateList(resId);
  }

  public int getColor2(int resId) {
    return application.getResources()
        .getColor(resId);
  }
}

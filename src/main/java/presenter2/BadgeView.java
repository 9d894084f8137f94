/*
 * Declares the contract for a badge attached to a target view. Setters return the same BadgeView,
 * so calls can be chained. Getters read back its text, number, colours, gravity, size and
 * position, and a listener reports drag progress. Several setters and getters take a boolean that
 * says whether the value is in dp or sp rather than raw pixels, so callers must pass the flag that
 * matches the unit of their number.
 */
package presenter2;

import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.View;

public interface BadgeView {
    /**
     * When the flag is true, both offsets are read as dp values; otherwise they are used as given.
     */
    BadgeView setBadgeGravityOffset(float xOffset,float yOffset,boolean isDpValue);
    BadgeView setBadgeTextSize(float size, boolean isSpValue);
    BadgeView setBadgeNumber(int number);
    BadgeView setBadgePadding(int padding,float spacing,boolean spacingDp);
    BadgeView setDragStateChangedListener(DragStateListener listener);
    BadgeView setBadgeBackground(Drawable backgroundDrawable);
    BadgeView setBadgeBackgroundDrawable(Drawable drawable, boolean isResId);
    BadgeView bindTarget(View target);
    BadgeView setBadgeText(String text);
    BadgeView setDragEnabled(boolean enabled);
    BadgeView setBadgeMarginOffset(float offset,boolean isDpValue);
    BadgeView setBadgeTextColor(int textColor);
    BadgeView setExactMode(boolean isExactMode);
    BadgeView setBadgeGravity(int gravity);
    BadgeView setBadgeCornerRadius(float radius, boolean isDpValue);
    BadgeView setBadgeBackgroundColor(int backgroundColor);

    void setDragged(boolean isDragging);

    PointF getDragCenter();
    float getBadgeWidth(boolean asDpValue);
    float getBadgeHeight(boolean asDpValue);
    float getBadgeX(boolean asDpValue);
    float getBadgeY(boolean asDpValue);

    View getTargetView();
    String getBadgeText();
    int getBadgeNumber();
    int getBadgeGravity();
    int getBadgeBackgroundColor();
    int getBadgeTextColor();
    Drawable getBadgeBackground();

    boolean isDraggable();
    boolean isExactMode();
    boolean isBadgeShown();


    /**
     * Callbacks receive one of the five int codes below as dragState, together with the badge and
     * the view it is bound to.
     */
    interface DragStateListener {
        public static final int STATE_START = 1;
        public static final int STATE_DRAGGING = 2;
        public static final int STATE_DRAG_END = 3;
        public static final int STATE_CANCEL = 4;
        public static final int STATE_RESTORE = 5;

        void onDragStateChanged(int dragState, BadgeView badge, View targetView);
    }
}

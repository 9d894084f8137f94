/*
 * Keeps at most one loading dialog per context: show creates or reuses it and sets its text, and
 * dismiss drops the entry and closes the dialog if it is up.
 */
package com.ralvadex.libcommon.widgets.loading;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * One loading dialog (YCDialog) per screen: show puts it up with its text, dismiss takes it down.
 */
public class LoadingDialogUtils {
    /**
     * Keys are weak, so a screen that is gone leaves the map. The value is a weak reference too,
     * because a dialog holds its context and a strong value would keep the key alive.
     */
    private static final WeakHashMap<Context, WeakReference<YCDialog>> DIALOGS = new WeakHashMap<>();

    /**
     * The dialog without a text.
     */
    public static void show(Context context) {
        show(context, null);
    }

    public static void show(Context context, String msg) {
        // A null context or a finishing Activity gets no dialog.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        WeakReference<YCDialog> ref = DIALOGS.get(context);
        YCDialog dialog = ref == null ? null : ref.get();
        if (dialog == null) {
            dialog = new YCDialog(context);
            DIALOGS.put(context, new WeakReference<>(dialog));
        }
        dialog.show(msg);
    }

    public static void dismiss(Context context) {
        WeakReference<YCDialog> ref = context == null ? null : DIALOGS.remove(context);
        YCDialog dialog = ref == null ? null : ref.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

package presenter2;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.Toast;

/**
 * Short messages for a screen: a toast, or a dialog with one button that closes it.
 */
public class ToastHelper {

    public static void showToast(Activity activity, String message) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public static void showDialog(Activity activity, String message, String button) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(button, null).show();
    }
}

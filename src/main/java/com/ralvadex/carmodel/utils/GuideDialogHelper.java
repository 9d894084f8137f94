/*
 * Shows a one-time guide dialog for a given key over an Activity and dims the window while the
 * dialog is open. Whether a guide has been shown is kept per key as a boolean in the
 * CarModelBundle store, and the GuideTag constants are the keys used with it.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;

import com.ralvadex.carmodel.CarModelBundle;
import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.widget.dialog.CarModelGuideDialog;
import com.ralvadex.libcommon.tools.BundleBuilder;

public class GuideDialogHelper {

    /**
     * Keys passed to showGuideDialog; each becomes part of the stored flag name "CAR_MODEL_" +
     * key.
     */
    public interface GuideTag{
        String selectCarByBrand = "CarModelSelectCarByBrand";
        String paramDeploy = "CarModelParamDeploy";
        String integratedParamTab = "CarModelIntegratedParamTab";
    }

    public static void showGuideDialog(Context context, View view, String key) {
        // 每个引导只显示一次
        if (BundleBuilder.getInstance(CarModelBundle.class).getBoolean("CAR_MODEL_" + key, true)) {
            // The flag is cleared and saved before the dialog is shown, so the guide is not
            // offered again even if it is dismissed at once.
            BundleBuilder.getInstance(CarModelBundle.class).putBoolean("CAR_MODEL_" + key, false);
            BundleBuilder.getInstance(CarModelBundle.class).save();
            CarModelGuideDialog dialog = new CarModelGuideDialog(context, R.style.carmodel_dialog_guide, key, view);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Undoes the dimming whenever the guide closes.
                    setWindowAlpha((Activity) context, 1f);
                }
            });
            // Dims the host window to 20% opacity before showing the dialog; the context must be
            // an Activity for this cast and for the one in onDismiss.
            setWindowAlpha((Activity) context, 0.2f);
            dialog.show();
        }
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }


}

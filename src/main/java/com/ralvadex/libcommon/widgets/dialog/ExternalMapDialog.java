/*
 * Shows a small dialog with a place's name and a centered navigate label. Tapping the label closes
 * the dialog and starts a view intent for a geo: URI built from the coordinates and name. When no
 * app handles that intent, a toast is shown instead.
 */
package com.ralvadex.libcommon.widgets.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libcommon.tools.ToastUtils;

/**
 * Asks whether to navigate to a place, and hands it to the map app of the phone (a geo: link).
 */
public class ExternalMapDialog extends Dialog {

    public ExternalMapDialog(final Context context, final double latitude, final double longitude, final String name) {
        super(context);
        // 16 dp converted to pixels, shared by the root and the navigate label.
        int padding = ResourceUtils.dpToPx(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView title = new TextView(context);
        title.setText(name);
        root.addView(title);
        TextView navigate = new TextView(context);
        navigate.setText("导航");
        navigate.setGravity(Gravity.CENTER);
        navigate.setPadding(padding, padding, padding, padding);
        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // For latitude 30.5, longitude 120.25 and name "My Cafe", the URI is
                // geo:30.5,120.25?q=30.5,120.25(My%20Cafe). The name is encoded so spaces and
                // other reserved characters don't break the query, and a null name becomes empty
                // parentheses.
                Uri uri = Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude
                        + "(" + Uri.encode(name == null ? "" : name) + ")");
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                } catch (ActivityNotFoundException e) {
                    ToastUtils.show("未找到地图应用");
                }
            }
        });
        root.addView(navigate);
        setContentView(root);
    }
}

// Stand-in for the RongCloud IMKit (not served): a dialog listing a message's actions.
package io.rong.imkit.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Reports a tapped item by its position in the items array and then closes itself; with no
 * listener set, a tap only closes it.
 */
public class OptionsPopupDialog extends AlertDialog {

    public interface OnOptionsItemClickedListener {
        void onOptionsItemClicked(int which);
    }

    private OnOptionsItemClickedListener listener;

    private OptionsPopupDialog(Context context) {
        super(context);
    }

    public static OptionsPopupDialog newInstance(Context context, String[] items) {
        final OptionsPopupDialog dialog = new OptionsPopupDialog(context);
        ListView list = new ListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (dialog.listener != null) {
                    dialog.listener.onOptionsItemClicked(position);
                }
                dialog.dismiss();
            }
        });
        dialog.setView(list);
        return dialog;
    }

    public OptionsPopupDialog setOptionsPopupDialogListener(OnOptionsItemClickedListener listener) {
        this.listener = listener;
        return this;
    }
}

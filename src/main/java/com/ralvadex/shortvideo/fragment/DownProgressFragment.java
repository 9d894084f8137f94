/*
 * Modal download-progress dialog. onCreateView makes the dialog non-cancelable, swallows the back
 * key, clears the window background and looks up the progress bar, status text and icon.
 * updateProgress then switches between an in-progress bar and a success or failure icon.
 */
package com.ralvadex.shortvideo.fragment;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvadex.shortvideo.R;
import com.ralvadex.shortvideo.widget.DownLoadProgressBar;

public class DownProgressFragment extends DialogFragment {
    private DownLoadProgressBar progressBar;
    private TextView stateText;
    private ImageView iconView;

    public static DownProgressFragment newInstance() {
        Bundle args = new Bundle();
        DownProgressFragment fragment = new DownProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Together with the key listener below, this keeps the dialog open until code dismisses
        // it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Key code 4 is the Android back key; returning true consumes both its down and up
                // events, and every other key passes through.
                if (keyCode == 4) {
                    return true;
                }
                return false;
            }
        });
        if (getDialog().getWindow() != null) {
            // A color of 0 is fully transparent, so only the inflated layout shows.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        View view = inflater.inflate(R.layout.shortvideo_download_dialog_layout, container, false);

        progressBar = view.findViewById(R.id.interaction_down_pb);
        stateText = view.findViewById(R.id.interaction_down_state_tv);
        iconView = view.findViewById(R.id.interaction_down_iv);
        return view;
    }

    /**
     * 更新进度显示
     */
    public void updateProgress(int progress, int status) {
        // progressBar is set only in onCreateView, so calls made before the view exists are
        // ignored.
        if (progressBar == null) {
            return;
        }
        // Status 0 shows the bar at the given progress, 1 shows the success icon and 2 the failure
        // icon; any other status leaves the views as they were. Example: updateProgress(40, 0)
        // shows the bar at 40 and hides the icon, while for 1 and 2 the progress argument is
        // ignored.
        if (status == 0) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(progress);
            iconView.setVisibility(View.GONE);
            stateText.setText("正在保存...");
        } else if (status == 1) {
            progressBar.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.shortvideo_download_success);
            stateText.setText("保存成功");
        } else if (status == 2) {
            progressBar.setVisibility(View.GONE);
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(R.drawable.shortvideo_download_cancel);
            stateText.setText("保存失败");
        }
    }
}

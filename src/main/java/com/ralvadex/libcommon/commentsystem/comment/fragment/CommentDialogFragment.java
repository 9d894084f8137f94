/*
 * Shows a host's comment list in a dialog at the bottom of the screen. The fragment's view is a
 * white frame. Once that view exists, the fragment calls onViewLoaded on its parent fragment, or
 * failing that its activity. The host answers by passing a CommentFragment to initView, which
 * places it in the frame as a child fragment.
 */
package com.ralvadex.libcommon.commentsystem.comment.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A content's comment list (a CommentFragment) in a dialog that fills the lower part of the
 * screen. Once its view exists it tells the parent fragment, which hands it the list through
 * initView.
 */
public class CommentDialogFragment extends DialogFragment {
    private static final String KEY_TYPE = "type";

    public interface OnViewLoadListener {
        void onViewLoaded();
    }

    private FrameLayout container;

    public static CommentDialogFragment newInstance(int type) {
        CommentDialogFragment fragment = new CommentDialogFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets its content, and
        // DialogFragment adds that content after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        container = new FrameLayout(getContext());
        // replace needs a container id, and a generated one keeps this frame distinct from the
        // other views in the hierarchy.
        container.setId(View.generateViewId());
        container.setBackgroundColor(Color.WHITE);
        return container;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment parent = getParentFragment();
        // When both the parent fragment and the activity implement the listener, the parent
        // fragment is told. When neither does, no one is told.
        if (parent instanceof OnViewLoadListener) {
            ((OnViewLoadListener) parent).onViewLoaded();
        } else if (getActivity() instanceof OnViewLoadListener) {
            ((OnViewLoadListener) getActivity()).onViewLoaded();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // A transparent window background leaves the white frame as the only visible
            // background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            // For example, a display 2000 pixels high gives a window 1400 pixels high.
            int height = (int) (getResources().getDisplayMetrics().heightPixels * 0.7f);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
    }

    /**
     * Shows the comment list in the dialog; a list already shown stays.
     */
    public void initView(CommentFragment commentFragment) {
        // container is null before onCreateView, so calling initView early does nothing rather
        // than failing.
        if (commentFragment == null || container == null || commentFragment.isAdded()) {
            return;
        }
        // commitAllowingStateLoss does not throw once the state is saved, but in that case the
        // change can be lost when the state is restored.
        getChildFragmentManager().beginTransaction().replace(container.getId(), commentFragment).commitAllowingStateLoss();
    }
}

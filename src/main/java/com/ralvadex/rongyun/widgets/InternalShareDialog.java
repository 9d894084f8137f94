/*
 * Wraps an AlertDialog.Builder so callers can set a title, a custom view and two buttons through
 * chained calls and then get the built Dialog. Each setter passes its value straight to the
 * wrapped builder and returns the same wrapper, so the calls can come in any order before
 * create().
 */
package com.ralvadex.rongyun.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The dialog that asks before sharing a piece of content into a group chat: a title, a preview of
 * the share, and send and cancel.
 */
public class InternalShareDialog {

    public static class InternalShareDialogBuilder {
        /**
         * Holds every setting until create(); one wrapper is meant to build one dialog.
         */
        private final AlertDialog.Builder builder;

        public InternalShareDialogBuilder(Context context) {
            builder = new AlertDialog.Builder(context);
        }

        public InternalShareDialogBuilder setTitle(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        public InternalShareDialogBuilder setContentView(View view) {
            builder.setView(view);
            return this;
        }

        public InternalShareDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        public InternalShareDialogBuilder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /**
         * Builds the dialog but does not show it; the caller still has to call show() on the
         * result.
         */
        public Dialog create() {
            return builder.create();
        }
    }
}

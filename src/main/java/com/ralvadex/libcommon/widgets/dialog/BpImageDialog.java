package com.ralvadex.libcommon.widgets.dialog;

/**
 * The dialog with a picture on top that DialogBuilder builds; ImageType tells how wide the
 * picture is drawn.
 */
public class BpImageDialog {

    public enum ImageType {
        /** The picture is drawn at half the dialog's width, centred. */
        HALF_WINDWO
    }
}

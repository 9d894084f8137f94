package presenter2;

import com.ralvadex.libcommon.widgets.dialog.DialogBuilder;

/**
 * Dialogs whose body is a view of the caller's (setContentView) rather than a message.
 */
public class ViewDialogFactory {

    public static DialogBuilder newBuilder() {
        return DialogBuilder.newBuilder();
    }
}

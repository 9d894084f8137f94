package com.ralvadex.libcommon.commentsystem.been;

import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IBaseBean;
import com.ralvadex.libcommon.commentsystem.multimodalitylist.inc.IViewProvider;

import java.io.Serializable;

/**
 * Base of the comment list's items: type_id is the state type that picks the row's delegate,
 * theme 1 is the dark style.
 */
public class CommentBaseBeen implements IBaseBean, Serializable {

    public int type_id;

    public int theme;

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    @Override
    public int getStateType() {
        return type_id;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return null;
    }
}

/*
 * Render view factory that supplies a TXCloudViewImple, the view type TXPlayerImpl.setPlayerView
 * expects, for each context.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import presenter2.RenderView;
import presenter2.RenderViewFactory;

import android.content.Context;

public class TXViewFactory extends RenderViewFactory {
    @Override
    public RenderView createView(Context context) {
        return new TXCloudViewImple(context);
    }
}

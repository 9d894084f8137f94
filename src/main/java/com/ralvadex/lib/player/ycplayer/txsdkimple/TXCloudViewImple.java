package com.ralvadex.lib.player.ycplayer.txsdkimple;

import presenter2.RenderView;

import android.content.Context;
import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The TX player's video view as a render view: attached to a TXPlayerImpl, the player draws into it.
 */
public class TXCloudViewImple extends TXCloudVideoView implements RenderView {

    public TXCloudViewImple(Context context) {
        super(context);
    }

    @Override
    public void attachToPlayer(AbstractPlayer player) {
        if (player instanceof TXPlayerImpl) {
            ((TXPlayerImpl) player).setPlayerView(this);
        }
    }

    @Override
    public void setVideoRotation(int degree) {
        setRotation(degree);
    }

    @Override
    public View getView() {
        return this;
    }
}

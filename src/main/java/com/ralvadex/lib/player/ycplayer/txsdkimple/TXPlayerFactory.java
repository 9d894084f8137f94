/*
 * Player factory that makes the abstract player layer use TXPlayerImpl for each new player.
 */
package com.ralvadex.lib.player.ycplayer.txsdkimple;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class TXPlayerFactory extends PlayerFactory {
    @Override
    public AbstractPlayer createPlayer(Context context) {
        return newTXPlayer(context);
    }

    /**
     * Returns the concrete type so callers can reach TX-specific methods such as setPlayerView
     * without a cast.
     */
    public TXPlayerImpl newTXPlayer(Context context) {
        return new TXPlayerImpl(context);
    }
}

// Stand-in for the DKPlayer video player library (com.dueeeke.videoplayer, not served).
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class PlayerFactory {
    public abstract AbstractPlayer createPlayer(Context context);
}

package presenter2;

import android.view.View;

import com.dueeeke.videoplayer.player.AbstractPlayer;

/**
 * The view that a player draws its picture into, made by a RenderViewFactory for each play.
 */
public interface RenderView {
    void attachToPlayer(AbstractPlayer player);

    void setVideoRotation(int degree);

    View getView();
}

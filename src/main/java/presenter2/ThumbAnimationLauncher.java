/*
 * Plays like, dislike and bitmap animations on a FunctionalLayerView inside a screen area inset by
 * 20dp left and right and 40dp top and bottom; each call passes the left margin, area width, top
 * margin and area height, in that order.
 */
package presenter2;

import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.ralvadex.funcanim.FunctionalLayerView;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.shortvideo.R;

public class ThumbAnimationLauncher {

    private final int width, height, marginX, marginY;

    public ThumbAnimationLauncher() {
        DisplayMetrics metrics = ResourceUtils.getDisplayMetrics();
        marginX = ResourceUtils.dp2px(20f);
        marginY = ResourceUtils.dp2px(40f);
        // Screen size is read once, so later size changes are not picked up; e.g. a screen 1080px
        // wide where 20dp is 60px gives 960.
        width = metrics.widthPixels - 2*marginX;
        height = metrics.heightPixels - 2*marginY;
    }

    public void playLikeAnimation(FunctionalLayerView layerView) {
        int[] zan = new int[]{R.drawable.shortvideo_anim_zan1, R.drawable.shortvideo_anim_zan2,
                R.drawable.shortvideo_anim_zan3};
        layerView.playDrawables(marginX, width, marginY, height, zan);
    }

    public void playDislikeAnimation(FunctionalLayerView layerView) {
        int[] cai = new int[]{R.drawable.shortvideo_anim_cai1, R.drawable.shortvideo_anim_cai2};
        layerView.playDrawables(marginX, width, marginY, height, cai);
    }

    public void playBitmapAnimation(Bitmap bitmap, FunctionalLayerView layerView) {
        layerView.playBitmaps(marginX, width, marginY, height, new Bitmap[]{bitmap});
    }

}

/*
 * Image block in a news detail, either a whole image or one horizontal strip cut from a large
 * image. generateView picks an animated ReSizeGifView for URLs ending in .gif. Otherwise it uses a
 * ReSizeImageView decorated with an image target: a file-backed ImageFileTarget for strips, or a
 * URL request for whole images. Width and height set both the view size and getScaleHeight, and
 * onLayoutParams removes the top margin of every strip after the first so the pieces join.
 */
package com.ralvadex.news.model.conetentmodel;

import presenter2.ImageFileTarget;
import presenter2.ImageTarget2;
import presenter2.ImageUrlRequest;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.newstruct.contentview.ReSizeGifView;
import com.ralvadex.news.newstruct.contentview.ReSizeImageView;

import java.util.ArrayList;

public class LImage implements INewDetailData {

    public String imageUrl;
    private boolean isGif;
    private Context mContext;
    public String originUrl;
    public int index;

    public int width = 1;
    public int height = 1;
    /**
     * startX >= 0 时表示从 startX 处分割出的大图片段
     */
    public int startX = -1;

    /**
     * Keeps the aspect ratio. For width 800, height 600 and a target width of 400, this gives 400
     * * 600 / 800 = 300, truncated to int; a zero width or height is first replaced by 1 so the
     * division is never by zero.
     */
    public int getScaleHeight(float exceptWidth) {
        if (width == 0){
            width = 1;
        }
        if (height == 0){
            height = 1;
        }
        float scaleHeight = exceptWidth * height / width;
        return (int) scaleHeight;
    }

    public String mFrom;

    @Override
    public View generateView(Context context, Object... args) {

        // Without a URL an empty placeholder View is returned and no field is touched; otherwise
        // the GIF check ignores the case of the extension.
        if (imageUrl == null) {
            return new View(context);
        } else {
            mContext = context;
            isGif = imageUrl.toLowerCase().endsWith(".gif");
        }

        boolean isDirectLoad = false;
        // Argument 4, when present, must be a Boolean and decides whether loading starts here;
        // argument 5, when present, must be a String and is kept in mFrom.
        isDirectLoad = args.length > 4 && (boolean) args[4];
        if (args.length >= 6) {
            mFrom = (String) args[5];
        }

        // Same zero guard as getScaleHeight, applied before the sizes reach the view constructors.
        if (width == 0) {
            width = 1;
        }
        if (height == 0) {
            height = 1;
        }

        if (isGif) {
            ReSizeGifView gifView = new ReSizeGifView(context, width, height)
                    .setUrl(imageUrl, isDirectLoad);
            gifView.setOnClickListener(imageClickListener);
            return gifView;
        } else {
            // 分割图有 startX，单张图没有
            ImageTarget2 target;
            // Strips pass startX and their own size, plus originW and originH; those stay 0 unless
            // setSpiltOriginWH was called before this method.
            if (startX >= 0) {
                target = new ImageFileTarget(mContext, imageUrl, startX, width, height).setSize(originW, originH);
            } else {
                target = new ImageUrlRequest(imageUrl, width, height);
            }

            ReSizeImageView shapeImageview = new ReSizeImageView(context, width, height, index)
                    .setDecorator(target);
            shapeImageview.setOnClickListener(imageClickListener);
            // Without direct load the target is only attached through setDecorator, and load is
            // not called here.
            if (isDirectLoad) {
                target.load(shapeImageview);
            }

            return shapeImageview;
        }
    }

    private View.OnClickListener imageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
    private int myIndexInAllImages = 0;
    private ArrayList<String> allImages;

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams params) {
        // Whole images keep the caller's params. For strips, the first one (startX 0) keeps its
        // top margin and every later one gets 0, so a split image reads as one picture.
        if (!isSplitBigImage()) {
            return;
        }
        if (startX == 0) {
            //第一张图
            return;
        } else {
            params.topMargin = 0;
        }
    }

    private boolean isSplitBigImage() {
        return startX >= 0;
    }


    /**
     * Both list setters return this so they can be chained.
     */
    public LImage setMyIndexInAllImages(int myIndexInAllImages) {
        this.myIndexInAllImages = myIndexInAllImages;
        return this;
    }

    public LImage setAllImages(ArrayList<String> allImages) {
        this.allImages = allImages;
        return this;
    }


    private static String INVOICE_LIST = "ralvadex.yicheapp://draronoApp/xuanche/openInvoiceList";
    private int originW;
    private int originH;

    public void setSpiltOriginWH(int oW, int oH) {
        originW = oW;
        originH = oH;
    }

    public String refid;

    public String reftype;

    public String schema;

    @Override
    public int getViewType() {
        return 1;
    }
}

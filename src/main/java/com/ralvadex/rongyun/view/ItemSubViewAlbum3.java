/*
 * Lays out three center-cropped images as one large tile on the left two thirds and two stacked
 * small tiles on the right third, with drawing clipped to a rounded rectangle. The constructor
 * creates the three ImageView children once, and setData trims the URL list to three and posts the
 * loading, which fills children in order. onMeasure sizes the children from this view's own
 * measured size, and onLayout places them by index, so both rely on exactly three children in the
 * order initViews added them.
 */
package com.ralvadex.rongyun.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.drarono.root.image.ImageLoaderFacade;

import io.reactivex.annotations.NonNull;

public class ItemSubViewAlbum3 extends ViewGroup {
        /**
         * Gap in pixels between the large tile and the small ones, and between the two small
         * tiles; it is taken off the small tiles' width and used in their height.
         */
        private int spacing = ResourceUtils.dp2px(4.0F);

        public ItemSubViewAlbum3(final Context context, final AttributeSet attrs,
                                 final int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            // ViewGroups skip onDraw by default; this turns it on so the rounded clip in onDraw is
            // applied.
            setWillNotDraw(false);
            initViews();
        }

        public ItemSubViewAlbum3(final Context context) {
            this(context, null);
        }

        public ItemSubViewAlbum3(final Context context, final AttributeSet attrs) {
            this(context, attrs, -1);
        }

        private void initViews() {
            // Clears any children first, so that calling this again still leaves exactly three
            // images for onMeasure and onLayout.
            removeAllViews();
            for (int i = 0; i < 3; i++) {
                final ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(imageView);
            }
        }

        private void loadImages(String[] urls) {
            // Stops at the shorter of the child count and the URL list, so with two URLs the third
            // image keeps whatever it showed before.
            for (int i = 0; i < getChildCount() && i < urls.length; i++) {
                ImageView imageView = (ImageView) getChildAt(i);
                ImageLoaderFacade.load(urls[i])
                        .into(imageView);
            }
        }

        public void setData(@NonNull String[] urls) {
            // Only the first three URLs are kept because there are three image slots; an array of
            // three or fewer is used as it is.
            final String[] images = urls.length > 3 ? subArray(urls, 0, 3) : urls;
            // Loading is posted to this view's message queue, so it runs later on the UI thread
            // instead of inside the caller.
            post(new Runnable() {
                @Override
                public void run() {
                    loadImages(images);
                }
            });
        }

        /**
         * Copies length entries starting at from; System.arraycopy throws if that range runs past
         * the end of data.
         */
        public static String[] subArray (String[] data, int from, int length) {
            String[] result = new String[length];
            System.arraycopy(data, from, result, 0, length);

            return result;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The corner radius is a fixed 30 px in both directions, applied as a clip before the
            // default drawing.
            Path path = new Path();
            path.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), 30, 30, Path.Direction.CW);
            canvas.clipPath(path);
            super.onDraw(canvas);
        }

        @Override
        protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
            // Sets this view's own size from the specs; the children are then sized from that
            // result.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);

            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // Children are measured only when exactly three are present, which initViews ensures.
            if(getChildCount() == 3) {
                View firstImage = getChildAt(0);
                measureChild(firstImage,
                        MeasureSpec.makeMeasureSpec((int) (2 * width / 3.0f), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

                // With width 300, height 200 and spacing 12, the large tile is 200 by 200, and
                // each small tile is 300/3 - 12 = 88 wide and (200 - 12) / 2 = 94 high. The
                // division is integer, so an odd height minus spacing loses one pixel.
                float extraImageHeight = (height - spacing) / 2;
                int extraImageWidth = (int) (width / 3.0f);

                View secondImage = getChildAt(1);
                measureChild(secondImage,
                        MeasureSpec.makeMeasureSpec(extraImageWidth - spacing, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int)extraImageHeight, MeasureSpec.EXACTLY));

                View thirdImage = getChildAt(2);
                measureChild(thirdImage,
                        MeasureSpec.makeMeasureSpec(extraImageWidth - spacing, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec((int)extraImageHeight, MeasureSpec.EXACTLY));
            }
        }

        @Override
        protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();

            // large image at the top left
            View firstImage = getChildAt(0);
            // Tiles are placed against the edges rather than by offsets. In the 300 by 200
            // example, the second tile spans x 212 to 300 and y 0 to 94, and the third spans x 212
            // to 300 and y 106 to 200, which leaves a 12 px gap on each side.
            firstImage.layout(
                    0,
                    0,
                    firstImage.getMeasuredWidth(),
                    firstImage.getMeasuredHeight()
            );

            // small image at the top right
            View secondImage = getChildAt(1);
            secondImage.layout(
                    width - secondImage.getMeasuredWidth(),
                    0,
                    width,
                    secondImage.getMeasuredHeight()
            );

            // small image at the bottom right
            View thirdImage = getChildAt(2);
            thirdImage.layout(
                    width - thirdImage.getMeasuredWidth(),
                    height - thirdImage.getMeasuredHeight(),
                    width,
                    height
            );
        }

    }

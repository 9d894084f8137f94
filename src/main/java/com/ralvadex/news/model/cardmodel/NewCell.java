package com.ralvadex.news.model.cardmodel;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.news.R;
import com.ralvadex.news.analytics.EventNameMapper;
import com.ralvadex.news.model.conetentmodel.LImage;
import com.ralvadex.news.model.conetentmodel.LText;
import com.ralvadex.news.newstruct.DetailTextStyler;
import com.ralvadex.news.newstruct.ImageTarget;
import com.ralvadex.news.newstruct.NewDetailDataBuilder;
import com.ralvadex.news.newstruct.contentitemview.NewsTableViewNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One cell of a new-style table: its place (row, col and spans), its fill colour and its content
 * cards. changes turns the cards into texts and images (lts); jisuanMyHeight measures them for a
 * column width; setRect places the cell; drawContents draws it, vertically centred.
 */
public class NewCell {
    public int row;
    public int col;
    public int rowspan = 1;
    public int colspan = 1;
    public String background;
    public List<Card> content;

    /**
     * LText and LImage items, in content order. Empty until changes runs.
     */
    public transient List<INewDetailData> lts = new ArrayList<>();
    /**
     * The rect of each text of this cell, in the table view's coordinates, set by setRect.
     */
    public transient List<LayoutWithRect> mLayoutWithRects = new ArrayList<>();
    public transient RectF rect = new RectF();

    private transient float contentWidth;
    private transient float contentHeight;
    private transient Paint imagePaint;

    private static int padding() {
        return NewDetailDataBuilder.dpToPx(5.0F);
    }

    /**
     * Builds lts from the content cards: image cards become LImage, every other card a styled
     * LText. newsId and newsType go into the text's links and the images' events.
     */
    public void changes(String newsId, int newsType) {
        lts = new ArrayList<>();
        if (content == null) {
            return;
        }
        for (Card card : content) {
            if (card == null) {
                continue;
            }
            if (card.type == NewDetailDataBuilder.TYPE_IMAGE) {
                LImage image = new LImage();
                image.imageUrl = card.content;
                image.originUrl = card.content;
                image.refid = newsId;
                image.reftype = EventNameMapper.getTypeName(newsType);
                if (card.style != null && !card.style.isEmpty()) {
                    image.width = card.style.get(0).width;
                    image.height = card.style.get(0).height;
                    image.schema = card.style.get(0).link;
                }
                lts.add(image);
            } else {
                LText text = new LText();
                text.slpAd = card.slpAd;
                text.text = DetailTextStyler.buildStyledText(card, true, newsId, newsType, card.slpAd);
                text.gravity = card.getGravity();
                lts.add(text);
            }
        }
    }

    /**
     * Height of the cell's content for a single column width: texts are laid out, and images
     * scaled, to the spanned width less padding on both sides.
     */
    public float jisuanMyHeight(float tableWidth) {
        contentWidth = tableWidth * colspan - 2 * padding();
        float height = 0;
        TextPaint paint = LText.createTextPaint(NewDetailDataBuilder.dpToPx(13.0F),
                ResourceUtils.getColor(R.color.news_color_333333));
        for (INewDetailData item : lts) {
            if (item instanceof LText) {
                LText text = (LText) item;
                height += text.createStaticLayout(paint, (int) contentWidth, alignment(text.gravity)).getHeight();
            } else if (item instanceof LImage) {
                height += Math.min(((LImage) item).getScaleHeight(contentWidth), ((LImage) item).height);
            }
        }
        contentHeight = height;
        return height;
    }

    /**
     * Places the cell: columns are cellWidth wide with 2 px between them and the table's 1 px
     * border outside; top and height come from the rows it spans. The text rects follow.
     */
    public void setRect(float cellWidth, float top, float height) {
        float step = cellWidth + 2;
        rect.left = 1 + col * step;
        rect.right = rect.left + colspan * step - 2;
        rect.top = 1 + top;
        rect.bottom = rect.top + height;
        mLayoutWithRects.clear();
        float y = contentTop();
        for (INewDetailData item : lts) {
            if (item instanceof LText && ((LText) item).getStaticLayout() != null) {
                StaticLayout layout = ((LText) item).getStaticLayout();
                int left = (int) (rect.left + padding());
                mLayoutWithRects.add(new LayoutWithRect(layout,
                        new Rect(left, (int) y, left + layout.getWidth(), (int) y + layout.getHeight())));
                y += layout.getHeight();
            } else if (item instanceof LImage) {
                y += imageHeight((LImage) item);
            }
        }
    }

    /**
     * Draws the texts and the loaded images. An image seen for the first time is queued in
     * imageTasks; the view loads the queued images and draws again when one arrives.
     */
    public void drawContents(NewsTableViewNew view, Canvas canvas, HashMap<LImage, ImageTarget> imageTasks) {
        float y = contentTop();
        float left = rect.left + padding();
        for (INewDetailData item : lts) {
            if (item instanceof LText && ((LText) item).getStaticLayout() != null) {
                StaticLayout layout = ((LText) item).getStaticLayout();
                canvas.save();
                canvas.translate(left, y);
                layout.draw(canvas);
                canvas.restore();
                y += layout.getHeight();
            } else if (item instanceof LImage) {
                LImage image = (LImage) item;
                int h = (int) imageHeight(image);
                int w = (int) Math.min(contentWidth, image.width);
                int x = (int) (left + (contentWidth - w) / 2);
                ImageTarget target = imageTasks.get(image);
                if (target == null) {
                    target = new ImageTarget(image, new Rect(x, (int) y, x + w, (int) y + h));
                    imageTasks.put(image, target);
                }
                Bitmap bitmap = target.bitmap;
                if (bitmap != null) {
                    if (imagePaint == null) {
                        imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                    }
                    canvas.drawBitmap(bitmap, null, target.rect, imagePaint);
                }
                y += h;
            }
        }
    }

    private float imageHeight(LImage image) {
        return Math.min(image.getScaleHeight(contentWidth), image.height);
    }

    private float contentTop() {
        return rect.top + (rect.height() - contentHeight) / 2;
    }

    private static Layout.Alignment alignment(int gravity) {
        if (gravity == 3) {
            return Layout.Alignment.ALIGN_CENTER;
        } else if (gravity == 2) {
            return Layout.Alignment.ALIGN_OPPOSITE;
        }
        return Layout.Alignment.ALIGN_NORMAL;
    }
}

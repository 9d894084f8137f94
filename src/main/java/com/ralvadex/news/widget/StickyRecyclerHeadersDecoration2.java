/*
 * Draws section headers over a RecyclerView and keeps the current section's header pinned at the
 * leading edge while items scroll under it. The public constructor wires together the
 * sticky-headers library pieces. The adapter decides which positions share a header, a header
 * cache builds and holds the header views, a position calculator decides where each header goes,
 * and a renderer draws it. getItemOffsets reserves room before each item that starts a section.
 * onDrawOver then draws headers into that room or at the edge and records each drawn header's
 * bounds, so findHeaderAt can map a touch back to an adapter position.
 */
package com.ralvadex.news.widget;

import com.timehop.stickyheadersrecyclerview.caching.HeaderProvider;
import com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache;
import com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator;
import com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer;
import com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

public class StickyRecyclerHeadersDecoration2 extends RecyclerView.ItemDecoration {
    private final HeaderProvider headerProvider;
    private final com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter adapter;
    private final OrientationProvider orientationProvider;
    private final HeaderRenderer renderer;
    private final DimensionCalculator dimensionCalculator;
    private final com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator stickyHeaderHelper;

    /**
     * Header bounds keyed by adapter position and reused across frames, so drawing does not
     * allocate a new Rect for each header; onDrawOver fills it and findHeaderAt searches it.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * Scratch rect for header margins, reused on every offset pass; its contents are only
     * meaningful within one applyHeaderOffsets call.
     */
    private final Rect tempRect = new Rect();


    private StickyRecyclerHeadersDecoration2(com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter adapter, HeaderRenderer renderer, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator,
                                             HeaderProvider headerProvider, com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator stickyHeaderHelper) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationProvider = orientationProvider;
        this.renderer = renderer;
        this.dimensionCalculator = dimensionCalculator;
        this.stickyHeaderHelper = stickyHeaderHelper;
    }

    /**
     * @param adapter used to determine header positions and bind views
     */
    public StickyRecyclerHeadersDecoration2(com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter adapter) {
        // Uses a linear-layout orientation provider and a default dimension calculator; the
        // private constructors below build the remaining collaborators from these.
        this(adapter, new LinearLayoutOrientationProvider(), new DimensionCalculator());
    }

    /**
     * @param orientationProvider used to determine orientation
     * @param dimensionCalculator used to determine dimensions and margins of header views
     */
    private StickyRecyclerHeadersDecoration2(com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter adapter, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator) {
        // The renderer and the header cache get the same orientation provider as the offset and
        // drawing code, so they all agree on direction.
        this(adapter, orientationProvider, dimensionCalculator, new HeaderRenderer(orientationProvider),
                new HeaderViewCache(adapter, orientationProvider));
    }

    /**
     * @param renderer used to draw header views
     * @param orientationProvider used to determine orientation
     * @param dimensionCalculator used to determine dimensions and margins of header views
     * @param headerProvider used to obtain header views
     */
    private StickyRecyclerHeadersDecoration2(com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter adapter, OrientationProvider orientationProvider, DimensionCalculator dimensionCalculator,
                                             HeaderRenderer renderer, HeaderProvider headerProvider) {
        // The position calculator gets the same header provider, so it measures the very header
        // views that are later drawn.
        this(adapter, renderer, orientationProvider, dimensionCalculator, headerProvider,
                new com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator(adapter, headerProvider, orientationProvider, dimensionCalculator));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call clears outRect to zero, so items that do not start a new header get no
        // extra room.
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed or is not yet bound to the adapter has no position and
        // keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }

        // Only items that start a new header get room for it
        if (stickyHeaderHelper.hasNewHeader(position, orientationProvider.isReverseLayout(parent))) {
            View header = getHeaderView(parent, position);
            applyHeaderOffsets(outRect, header, orientationProvider.getOrientation(parent));
        }
    }

    private void applyHeaderOffsets(Rect outRect, View header, int orientation) {
        dimensionCalculator.initMargins(tempRect, header);

        // A vertical list pushes the item down by the header's height plus its top and bottom
        // margins; for example, a height of 40 with margins of 4 and 6 gives a top offset of 50. A
        // horizontal list pushes the item right by the header's width plus its left and right
        // margins.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = header.getHeight() + tempRect.top + tempRect.bottom;
        }
        else {
            outRect.left = header.getWidth() + tempRect.left + tempRect.right;
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);

        int childCount = parent.getChildCount();

        // With no visible children or an empty adapter there is nothing to draw.
        if (childCount <= 0 || adapter.getItemCount() <= 0) {
            return;
        }

        // Walks the visible children in layout order, which differs from adapter order under a
        // reverse layout.
        for (int layoutPos = 0; layoutPos < childCount; layoutPos++) {
            final View child = parent.getChildAt(layoutPos);

            final int adapterPos = parent.getChildAdapterPosition(child);

            if (adapterPos == RecyclerView.NO_POSITION) {
                continue;
            }

            // hasStickyHeader marks the child whose header must be pinned at the edge;
            // hasNewHeader marks a child that begins a section and carries its header in the
            // reserved offset.
            boolean hasStickyHeader = stickyHeaderHelper.hasStickyHeader(child, orientationProvider.getOrientation(parent), adapterPos);

            if (hasStickyHeader || stickyHeaderHelper.hasNewHeader(adapterPos, orientationProvider.isReverseLayout(parent))) {
                final View header = headerProvider.getHeader(parent, adapterPos);
                // Each adapter position keeps one Rect, created the first time its header is
                // drawn.
                Rect stickyHeaderPos = headerRects.get(adapterPos);
                if (stickyHeaderPos == null) {
                    stickyHeaderPos = new Rect();
                    headerRects.put(adapterPos, stickyHeaderPos);
                }

                // The final flag tells the calculator whether to pin the header at the list edge
                // or to place it in the space reserved before the child.
                stickyHeaderHelper.initHeaderBounds(stickyHeaderPos, parent, header, child, hasStickyHeader);

                renderer.drawHeader(parent, canvas, header, stickyHeaderPos);
            }
        }
    }

    /**
     * Returns the adapter position of a recorded header whose last drawn bounds contain (x, y), or
     * -1 if none does. The keys are scanned in ascending order, so when rects overlap the smallest
     * position wins.
     */
    public int findHeaderAt(int x, int y) {
        for (int i = 0; i < headerRects.size(); i++) {
            if (headerRects.get(headerRects.keyAt(i)).contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }
        return -1;
    }

    /**
     * Delegates to the header provider that onDrawOver also draws from, so the caller gets the
     * same view that is drawn.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        return headerProvider.getHeader(parent, position);
    }

    /**
     * Invalidates the header views held by the header provider.
     */
    public void invalidateHeaders() {
        headerProvider.invalidate();
    }
}

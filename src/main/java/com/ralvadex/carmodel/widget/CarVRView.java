/*
 * Lets the user flip through a sequence of car model images by dragging sideways. setModelId
 * clears earlier frames and asks the VrPresenter for the image list. onRequestSuccess then
 * reorders the list, shows the first image at once and starts one bitmap load per entry. Loads
 * finish in any order, so each bitmap carries its list position, and the set is sorted and the
 * drag listener attached only after the last one arrives. currentIndex, shared by the two show
 * methods, then steps through the sorted frames and wraps around at either end.
 */
package com.ralvadex.carmodel.widget;

import presenter2.ResponseMapper;
import presenter2.ResultObserver;
import presenter2.VrPresenter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.bean.OutVrImageBean;
import com.ralvadex.carmodel.common.PresenterProvider;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 需要注意的地方：
 * 需要重写getPresenter和canReceive
 */
public class CarVRView extends FrameLayout implements View.OnClickListener, View.OnTouchListener, PresenterProvider {
    /**
     * Request tag passed to the presenter and checked in the callbacks, so responses to other
     * requests are ignored.
     */
    private final String tag = "TAG_GET_OUT_IMG";
    private VrPresenter presenter;
    /**
     * Each instance keeps its own count. It is overwritten with the
     * loaded bitmap count once every image arrives.
     */
    private int imageCount = 36;//图片数量

    @Override
    public Object getPresenter() {
        return createPresenter();
    }

    /**
     * Frames in arrival order until the last one arrives, then sorted by index.
     */
    private List<IndexedBitmap> bitmaps = new ArrayList<IndexedBitmap>();
    private static Bitmap placeholderBitmap;

    public CarVRView(Context context) {
        this(context, null);
    }

    public CarVRView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarVRView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        this.context = context;
    }

    private void initView() {
        presenter = createPresenter();
        inflate(getContext(), R.layout.carmodel_vr_view, this);
        imageView = (ImageView) findViewById(R.id.carmodel_vr_view);
        setClickable(true);
    }

    public VrPresenter createPresenter() {
        return new VrPresenter(this);
    }

    /**
     * Clearing bitmaps and removing the touch listener disables dragging until the frames for the
     * new model have all loaded.
     */
    public void setModelId(String modelId) {
        bitmaps.clear();
        imageView.setOnTouchListener(null);
        presenter.loadVrImages(tag, modelId);
    }

    @Override
    public void onRequestStart(String tag) {

    }

    @Override
    public void onRequestSuccess(String tag, Object data) {
        if (tag.equals(this.tag)) {
            List<OutVrImageBean.ListBean> beans = ((OutVrImageBean) data).getList();
            // A null list or one with fewer than 36 entries leaves the view unchanged.
            if (beans == null || beans.size() < 36) {
                return;
            }
            // Reverses the list, moves the first four entries of the reversed list to its end,
            // numbers the entries from 0 upward, then reverses again. For entries a0..a35 this
            // gives a32, a33, a34, a35, a0 ... a31, with num values running 35 down to 0 along
            // that final order.
            Collections.reverse(beans);
            List<OutVrImageBean.ListBean> firstHalf = beans.subList(0, 4);
            List<OutVrImageBean.ListBean> secondHalf = beans.subList(4, beans.size());
            List<OutVrImageBean.ListBean> newList = new ArrayList<>();
            newList.addAll(secondHalf);
            newList.addAll(firstHalf);
            for (int i = 0; i < newList.size(); i++) {
                newList.get(i).setNum(i);
            }
            Collections.reverse(newList);
            // Once the list is stored, the first entry is loaded straight from its URL, so an
            // image shows before the bitmaps finish.
            listBeans = newList;
            //先显示第一张图
            ImageLoaderFacade.load(listBeans.get(0)
                    .getUrl()
                    .replace("750x500","300x200")).into(imageView);

            loadBitmaps();
        }
    }

    private List<OutVrImageBean.ListBean> listBeans;

    /**
     * Starts one asynchronous load per entry. nextI, the position plus one, tags each bitmap, so
     * Collections.sort restores list order whatever order the loads finish in.
     */
    private void loadBitmaps() {
        for (int i = 0; i < listBeans.size(); i++) {
            final int nextI = i + 1;
            // Each URL has its 750x500 segment replaced with 300x200 before loading, the same as
            // for the first image.
            ImageLoaderFacade.load(listBeans.get(i)
                    .getUrl()
                    .replace("750x500","300x200"))
                    .toBitmap(context)
                    .map(new ResponseMapper<Bitmap, IndexedBitmap>() {
                        @Override
                        public IndexedBitmap apply(Bitmap bitmap) throws Exception {
                            return toIndexedBitmap(bitmap);
                        }

                        public IndexedBitmap toIndexedBitmap(Bitmap bitmap) {
                            return new IndexedBitmap(bitmap, nextI);
                        }
                    })
                    .subscribe(new ResultObserver<IndexedBitmap>() {
                        @Override
                        public void handleSuccess(IndexedBitmap data) {
                            onBitmapLoaded(data);
                        }
                        public void onBitmapLoaded(IndexedBitmap indexedBitmap){
                            bitmaps.add(indexedBitmap);
                            // imageCount is updated and dragging enabled only when the count
                            // matches the list size. If a load fails, its error is shown in a
                            // toast and the count never reaches the list size, so dragging stays
                            // off.
                            if(bitmaps.size() == listBeans.size()){
                                imageCount = bitmaps.size();
                                //图片加载完毕,排序
                                Collections.sort(bitmaps);
                                imageView.setOnClickListener(CarVRView.this);
                                imageView.setOnTouchListener(new OnTouchListener() {
                                    @Override
                                    public boolean onTouch(View v, MotionEvent event) {
                                        switch (event.getAction()) {
                                            case MotionEvent.ACTION_DOWN:
                                                touchDownX = (int) event.getX();
                                                break;
                                            case MotionEvent.ACTION_MOVE:
                                                touchX = (int) event.getX();
                                                // Each move of more than 10 px shows one frame and
                                                // resets the start point, so a long drag advances
                                                // one frame per 10 px: rightwards forward, leftwards
                                                // back.
                                                if (touchX - touchDownX > swipeThreshold) {
                                                    showNextImage();
                                                    touchDownX = (int) event.getX();
                                                } else if (touchX - touchDownX < -swipeThreshold) {
                                                    showPreviousImage();
                                                    touchDownX = (int) event.getX();
                                                }
                                                break;
                                            default:
                                                break;
                                        }
                                        return true;
                                    }
                                });
                            }
                        }
                        @Override
                        public void handleError(Throwable e) {
                            ToastUtils.show(e.getMessage());
                        }
                    });//加载监听
        }
    }

    @Override
    public void onRequestFail(String tag, Throwable e) {
        // Only a failure of this view's own request shows the toast.
        if (tag.equals(this.tag)) {
            ToastUtils.show("获取车型VR图片失败!");
        }
    }

    private ImageView imageView;

    private int currentIndex;
    private int touchDownX;
    private int touchX;
    private int swipeThreshold = 10;
    private Context context;

    @Override
    public void onClick(View v) {
    }

    /**
     * Same drag handling as the listener set on imageView after loading.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                touchX = (int) event.getX();
                if (touchX - touchDownX > swipeThreshold) {
                    showNextImage();
                    touchDownX = (int) event.getX();
                } else if (touchX - touchDownX < -swipeThreshold) {
                    showPreviousImage();
                    touchDownX = (int) event.getX();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 展示下一张图
     */
    private void showNextImage() {
        // currentIndex is 1-based, and a value of 0, or one past the last frame, resets it to 1.
        // With 36 frames the first call shows bitmaps[0] and leaves 2. The call at 36 shows
        // bitmaps[35] and leaves 37, so the next call wraps to the first frame.
        if (currentIndex > imageCount || currentIndex < 1) {
            currentIndex = 1;
        }
        if (currentIndex > 0) {
            imageView.setImageBitmap(bitmaps.get(currentIndex - 1).bitmap);
            currentIndex++;
        }
    }

    /**
     * 展示上一张图
     */
    private void showPreviousImage() {
        // A value of 0 jumps to imageCount, so stepping back from the first frame wraps to the
        // last. Each call shows bitmaps[currentIndex - 1] and then decrements.
        if (currentIndex <= 0) {
            currentIndex = imageCount;
        }
        if (currentIndex <= imageCount) {
            imageView.setImageBitmap(bitmaps.get(currentIndex - 1).bitmap);
            currentIndex--;
        }
    }

    @Override
    public boolean canReceive() {
        return true;
    }

    /**
     * Pairs a bitmap with its 1-based list position. compareTo sorts by that index in ascending
     * order, using subtraction, which works for these small positive values.
     */
    public class IndexedBitmap implements Comparable{
        @Override
        public int compareTo(@NonNull Object o) {
            return compareIndex((IndexedBitmap)o);
        }
        public IndexedBitmap(Bitmap bitmap, int index) {
            this.bitmap = bitmap;
            this.index = index;
        }
        public int compareIndex(@NonNull IndexedBitmap indexedBitmap){
            return this.index-indexedBitmap.index;
        }
        public Bitmap bitmap;
        public int index;
    }
}

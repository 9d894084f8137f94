/*
 * Maps integer component types to the model classes used to deserialize them, and classifies
 * parsed models by their view type. A static block fills a SparseArray once, at class load.
 * getModelClassByType reads that array and returns null for unregistered types, which the parser
 * uses to fall back to the base class. The two predicates test getViewType on a model and return
 * false for null.
 */
package com.ralvadex.news.model.autoshowfl.support;

import android.util.SparseArray;

import com.ralvadex.news.model.autoshow.AutoHeaderModel;
import com.ralvadex.news.model.autoshow.AutoShowAutoBannerModel;
import com.ralvadex.news.model.autoshow.AutoShowCarModel;
import com.ralvadex.news.model.autoshow.AutoShowEventListBanner;
import com.ralvadex.news.model.autoshow.AutoShowExhibition;
import com.ralvadex.news.model.autoshow.AutoShowExpertsVideo;
import com.ralvadex.news.model.autoshow.AutoShowHighEndAccess;
import com.ralvadex.news.model.autoshow.AutoShowNewCar;
import com.ralvadex.news.model.autoshow.AutoShowVr;
import com.ralvadex.news.model.autoshow.BaseMoreAndList;

/**
 * 组件类型与数据 model 的对应关系
 */
public class FlAutoShowModelDefine {

    /**
     * Filled only by the static block. Several types share a class: 2 and 8 both map to
     * AutoShowAutoBannerModel, and 3 and 10 both map to AutoShowNewCar.
     */
    private static SparseArray<Class<? extends BaseMoreAndList>> mSupporedTypes = new SparseArray<>();

    public interface IType {
        int TYPE_01 = 1;
        int TYPE_02 = 2;
        int TYPE_03 = 3;
        int TYPE_04 = 4;
        int TYPE_05 = 5;
        int TYPE_06 = 6;
        int TYPE_07 = 7;
        int TYPE_08 = 8;
        int TYPE_09 = 9;
        int TYPE_10 = 10;
        int TYPE_11 = 11;


    }

    static {
        mSupporedTypes.put(IType.TYPE_01, AutoHeaderModel.class);
        mSupporedTypes.put(IType.TYPE_02, AutoShowAutoBannerModel.class);
        mSupporedTypes.put(IType.TYPE_03, AutoShowNewCar.class);
        mSupporedTypes.put(IType.TYPE_04, AutoShowExpertsVideo.class);
        mSupporedTypes.put(IType.TYPE_05, AutoShowHighEndAccess.class);
        mSupporedTypes.put(IType.TYPE_06, AutoShowExhibition.class);
        mSupporedTypes.put(IType.TYPE_07, AutoShowCarModel.class);
        mSupporedTypes.put(IType.TYPE_08, AutoShowAutoBannerModel.class);

        mSupporedTypes.put(IType.TYPE_09, AutoShowEventListBanner.class);
        mSupporedTypes.put(IType.TYPE_10, AutoShowNewCar.class);
        mSupporedTypes.put(IType.TYPE_11, AutoShowVr.class);


    }

    /**
     * Returns null for any type outside 1 to 11, such as 0 or 12, because SparseArray.get yields
     * null for a missing key.
     */
    public static Class<? extends BaseMoreAndList> getModelClassByType(int type) {
        return mSupporedTypes.get(type);
    }


    /**
     * 将  item 的 list  平铺
     */
    public static boolean needListToItemList(BaseMoreAndList model) {
        return model != null && model.getViewType() == 0;
    }


    /**
     * item  需要  内部列表采用
     */
    public static boolean isItemNeedInnerList(BaseMoreAndList model) {
        // View types 5, 3 and 4 select the inner-list layout. Every other value, including 0 (the
        // flattening case above), gives false, as does a null model.
        return model != null && (
                model.getViewType() == 5 ||
                        model.getViewType() == 3 ||
                        model.getViewType() == 4);
    }


}

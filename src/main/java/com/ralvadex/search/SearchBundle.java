/*
 * Fetches hot search words when the module is bound, joins them into one comma-separated string
 * and stores it under "search_hot_key" in BundleBuilder, where
 * SearchServiceImpl.getFirstLocalHotWord reads it back. The HTTP call runs through getTransformer,
 * so the request and the saving both happen on IoScheduler.io(). bind starts the request and then
 * calls SearchUtils.init without waiting for it. onAppEvent turns JSON app events with code 1006
 * into a GloalBean and posts it on the default EventBus.
 */
package com.ralvadex.search;

import presenter2.IoScheduler;
import presenter2.SearchApi2;
import presenter2.SearchUrls;

import android.app.Application;
import android.support.annotation.NonNull;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.BundleBuilder;
import com.ralvadex.shortvideo.model.GloalBean;
import com.ralvadex.shortvideo.model.GloalBeanOne;
import com.ralvadex.search.bean.SearchHotBean;
import com.ralvadex.search.bean.SearchResultUserBean;
import com.ralvadex.search.utils.GsonFactory;
import com.ralvadex.search.utils.SearchUtils;
import com.drarono.bundleforbundle.IBundle;
import com.drarono.bundleforbundle.annotation.BundleInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;

import org.greenrobot.eventbus.EventBus;

@BundleInfo(
        id = "1009",
        description = "搜索组件",
        apiVersion = "1.0",
        version = "1.0",
        name = "search"
)
public class SearchBundle implements IBundle {
    @Override
    public void bind(Application application, boolean isMainProcess) {
        // The request is not awaited. Because onError does nothing, a failed fetch writes nothing
        // and leaves any hot words stored earlier as they were.
        HttpRequests.createService(SearchApi2.class).getHotWords(SearchUrls.HOTWORD_URL).compose(getTransformer()).subscribe(new Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                saveHotWords((HttpResult<SearchHotBean>) value);
            }

            // Joins the words with commas. For example, ["a","b","c"] becomes "a,b,c" once the
            // trailing comma is dropped. A null or empty word array stores nothing.
            public void saveHotWords(HttpResult<SearchHotBean> t) {
                SearchHotBean hotBean = t.data;
                if (hotBean != null) {
                    if (hotBean != null && hotBean.words != null && hotBean.words.length > 0) {
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < hotBean.words.length; i++) {
                            sb.append(hotBean.words[i]).append(",");
                        }
                        // The array is non-empty here, so there is always one trailing comma to
                        // delete.
                        sb.delete(sb.length() - 1, sb.length());
                        BundleBuilder.getInstance().putString("search_hot_key", sb.toString());
                        // putString only stages the value, and commit is needed to persist it.
                        BundleBuilder.getInstance().commit();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        SearchUtils.init();
    }

    /**
     * Puts subscription, disposal and delivery on IoScheduler.io(), so saveHotWords runs off the
     * main thread.
     */
    private static <T> ObservableTransformer<T, T> getTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply
                    (@NonNull Observable<T>
                             upstream) {
                return upstream.subscribeOn(IoScheduler.io())
                        .unsubscribeOn(
                                IoScheduler.io())
                        .observeOn(
                                IoScheduler.io());
            }
        };
    }

    @Override
    public void unbind() {

    }

    @Override
    public void onAppEvent(com.drarono.bundleforbundle.event.AppEvent appEvent) {
        String event = appEvent.getData();
        // Events with any other code are ignored. The payload string is parsed as JSON with
        // GsonFactory's Gson.
        if (appEvent.getCode() == 1006) {
            try {
                SearchResultUserBean mSearchResultUserBean = com.ralvadex.search.utils.GsonFactory.createGson().fromJson(event, SearchResultUserBean.class);
                GloalBean mGloalBean = new GloalBean();
                mGloalBean.eventCode = 1;
                mGloalBean.data = new GloalBeanOne();
                // The uid is turned into text by string concatenation.
                mGloalBean.data.id = mSearchResultUserBean.getUid() + "";
                // A followType of 1 maps to true and 0 maps to false. Any other value leaves
                // status as GloalBeanOne sets it.
                if (mSearchResultUserBean.followType == 1) {
                    mGloalBean.data.status = true;
                } else if (mSearchResultUserBean.followType == 0) {
                    mGloalBean.data.status = false;
                }
                EventBus.getDefault().post(mGloalBean);
            } catch (Exception e) {
                // On any parse or field failure the stack trace is printed and nothing is posted.
                e.printStackTrace();
            }
        }
    }
}

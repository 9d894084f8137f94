/*
 * Builds album requests on top of a NewsApi2 service created once in the constructor, and returns
 * each as an Observable passed through MainScheduler.applySchedulers(). Each call puts its
 * arguments into a ParamBuilder and hands the resulting map to the service together with a full
 * endpoint URL. The show and dynamic requests read the list style from NewsPageManager at call
 * time, so the style in force when the method runs decides which endpoint set is used.
 */
package presenter2;

import com.ralvadex.libcommon.net.HttpRequests;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.MainScheduler;
import com.ralvadex.news.constant.ApiUrls;
import com.ralvadex.news.model.AlbumNews;
import com.ralvadex.news.model.WeMediaAlbumModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;
import com.ralvadex.news.untils.NewsPageManager;
import com.ralvadex.news.untils.ParamBuilder;

import io.reactivex.Observable;

public class AlbumRepository2 {
    private final NewsApi2 albumApi;

    public AlbumRepository2() {
        albumApi = HttpRequests.createService(NewsApi2.class);

    }


    public Observable<HttpResult<WeMediaAlbumModel>> getAlbumShow(String albumId) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("id", albumId);
        // The default list style sends a POST to the switch endpoint; any other style falls
        // through to a GET on the older path, with the same id parameter.
        if (NewsPageManager.getInstance().isListStyleDefault()) {
            return albumApi.postWeMediaAlbum("https://api.newsapp.example/app_news/api/v1/switch/album_show", paramBuilder.getParams())
                    .compose(MainScheduler.applySchedulers());
        }
        return albumApi.getWeMediaAlbum("https://news.newsapp.example/appnews/album/show", paramBuilder.getParams())
                .compose(MainScheduler.applySchedulers());
    }

    public Observable<HttpResult<NewsDynamicModel>> getAlbumDynamic(String albumId) {
        ParamBuilder paramBuilder = new ParamBuilder();
        paramBuilder.put("id", albumId);
        if (NewsPageManager.getInstance().isListStyleDefault()) {
            return albumApi.postNewsDynamic("https://api.newsapp.example/app_news/api/v1/switch/album_dynamic", paramBuilder.getParams())
                    .compose(MainScheduler.applySchedulers());
        }
        return albumApi.getNewsDynamic("https://news.newsapp.example/appnews/album/dynamic", paramBuilder.getParams())
                .compose(MainScheduler.applySchedulers());
    }

    /**
     * The albums related to an album: type is the album's news type, seriesName the car series it
     * shows.
     */
    public Observable<HttpResult<AlbumNews>> getRelatedImages(String albumId, int type, String seriesName) {
        ParamBuilder paramBuilder = new ParamBuilder();
        // The series name is sent under the key serialName, and type is added as an int.
        paramBuilder.put("id", albumId);
        paramBuilder.put("type", type);
        paramBuilder.put("serialName", seriesName);
        return albumApi.getRelatedImages(ApiUrls.RELATED_IMAGES_URL, paramBuilder.getParams())
                .compose(MainScheduler.applySchedulers());
    }
}

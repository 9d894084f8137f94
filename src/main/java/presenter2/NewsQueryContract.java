/*
 * News query contract: a Refreshable presenter that loads News by model type, city id and page,
 * and a view using raw HasMore that receives the result.
 */
package presenter2;

import android.support.annotation.Nullable;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.News;

import java.util.List;

public class NewsQueryContract {

    public interface NewsQueryView extends HasMore {
        void showNews(@Nullable List<News> typeDatas);
    }

    public interface NewsQueryPresenter extends Refreshable {
        void loadNews(int modelType, String cityId, int page);
    }
}

/*
 * News detail contract: the view is declared first and shows the detail list, model, dynamic data
 * and vendor, with error, empty and paging endings. The Refreshable presenter loads by news id,
 * whole or page by page.
 */
package presenter2;

import com.ralvadex.news.base.HasMore;
import com.ralvadex.news.base.Refreshable;
import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.ralvadex.news.model.cardmodel.NewsDetailModel;
import com.ralvadex.news.model.cardmodel.VendorModel;
import com.ralvadex.news.model.itemmodel.NewsDynamicModel;

import java.util.List;

public class NewsDetailContract2 {


    public interface NewsDetailView extends HasMore {
        void showLoading();

        void showDetailList(List<INewDetailData> typeDatas);

        void showNewsDetail(NewsDetailModel newsDetailModel);

        void showDynamic(NewsDynamicModel newsDynamicModel);

        void showVendor(VendorModel vendorModel);

        void showDetailError();

        void hideDetailLoading();

        void showEmptyDetail();

        /**
         * The view's one query; all its other members only display.
         */
        boolean isFavorite();

        void showLoadMoreDone();

        void showNoMore();
    }

    public interface NewsDetailPresenter extends Refreshable {
        void loadDetail(String newsId);

        /**
         * Takes the page number beside the id; showLoadMoreDone and showNoMore are the view's two
         * endings for such pages.
         */
        void loadDetailPage(String newsId, int currentPage);

        /**
         * The list's copy first (or the cached one), then the network's.
         */
        void loadNewsDetail();

    }
}

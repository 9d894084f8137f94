/*
 * Pairs a view contract, whose loaded and error callbacks both lead with a fromType string, with a
 * listener that reports a count for a given fromType.
 */
package presenter2;

import com.ralvadex.interaction_evaluation.bean.AppraiseModelSortBean;

public interface AppraiseModelSortCallbacks {
    interface AppraiseModelSortView extends ListCallbacks.Toggleable<AppraiseModelSortListener> {
        void onAppraiseListLoaded(String fromType, AppraiseModelSortBean data);

        void onAppraiseListError(String fromType, Throwable e);
    }

    interface AppraiseModelSortListener extends ListCallbacks.Step {

        void onCountUpdated(String fromType, int count);
    }


}

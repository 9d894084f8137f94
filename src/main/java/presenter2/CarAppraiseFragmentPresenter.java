/*
 * Presenter for the car appraisal fragment. Most methods forward ids and a RequestListener to
 * SummarizeModel, CarAppraiseModel or CarPublishAppraiseModel and register the returned
 * disposable, while the rest shape data for the fragment held as view. bindCommentList flattens a
 * rating summary and review conditions into one multi-type adapter list, and openPublishAppraise
 * gates the publishing screen behind a login. saveEvaluation queries stored conditions through
 * EvaluationDBUtil, and the observer built by createEvaluationObserver collects the results and
 * calls back into the fragment.
 */
package presenter2;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvadex.carmodel.R;
import com.ralvadex.carmodel.adapter.CollectionUtils;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.ListbyMoreConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingAndConditionBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.RatingResultBeen;
import com.ralvadex.carmodel.bean.carsummarizeintroduce.TagInfoBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarModelCommentEmptyBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarAppraiseModel;
import com.ralvadex.carmodel.model.CarPublishAppraiseModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.EvaluationDBUtil;
import com.ralvadex.carmodel.utils.ModuleRouter;
import com.ralvadex.carmodel.view.activity.CarPublishAppraiseNewActivity;
import com.ralvadex.carmodel.view.fragment.CarAppraiseFragment;
import com.ralvadex.carmodel.widget.flowlayout.FlowLayout;
import com.ralvadex.carmodel.widget.flowlayout.TagAdapter3;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.tools.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CarAppraiseFragmentPresenter extends BasePresenter<CarAppraiseFragment> {

    private final int requestCode = 38732;
    private SummarizeModel summarizeModel = new SummarizeModel();
    private CarAppraiseModel appraiseModel = new CarAppraiseModel();
    private final CarPublishAppraiseModel publishModel = new CarPublishAppraiseModel();

    private HttpResult<String> lastResult;

    public CarAppraiseFragmentPresenter(CarAppraiseFragment view) {
        super(view);
    }

    public void concernUser(String id, int tag, Activity activity, RequestListener listener) {
        addDisposable(summarizeModel.concernUser(id,tag,activity,listener));
    }

    /**
     * Each tag is inflated from the city flow-layout item layout using the fragment's context, and
     * the string at that position becomes the text of its tv_car_city_item view.
     */
    public TagAdapter3 createTagAdapter(List<String> bean) {
        return new TagAdapter3<String>(bean) {
            @Override
            public View getView(FlowLayout parent, int position, String bean) {
                View convetView = LayoutInflater.from(view.getContext()).inflate(
                        R.layout.carmodel_view_item_city_choose_flowlayout_item, parent, false);
                ((TextView) convetView.findViewById(R.id.tv_car_city_item))
                        .setText(bean);
                return convetView;
            }
        };
    }

    public void loadRating(String carId, RequestListener listener, String userId) {
         addDisposable(summarizeModel.getRating(carId,listener,userId));
    }

    public void loadHistory(String carId, RequestListener listener, int pageIndex) {
        addDisposable(summarizeModel.getHistory(carId,listener,pageIndex));

    }

    public void loadHistoryMore(String carId, RequestListener listener, int pageIndex) {
        addDisposable(summarizeModel.getHistoryLoadmore(carId,listener,pageIndex));
    }

    public void loadCarScoreList(String carId, RequestListener listener, String userId) {
        addDisposable(summarizeModel.getCarScoreList(carId,listener,userId));
    }

    public void loadCarScoreSource(String carId, RequestListener listener) {
        addDisposable(summarizeModel.getCarScoreSource(carId,listener));
    }

    public void loadConditionList(String carId, RequestListener listener, int letterPosition,
                                  String userId, int ratingID, int pagesize) {
        // The trailing 10 is a fixed argument to getListByMoreConditionNoRating that callers
        // cannot change.
        addDisposable(summarizeModel.getListByMoreConditionNoRating(carId,listener,letterPosition,userId,ratingID,pagesize,10));
    }

    /**
     * 条件数举-点评-分页
     */
    public void loadConditionListPaged(String carId, RequestListener listener, int letterPosition,
                                  String userId, int ratingID, int pagesize, int row) {
        // This overload takes row as well, and the argument order differs from loadConditionList:
        // letterPosition goes last, after the fixed 10.
        addDisposable(summarizeModel.getListByMoreConditionNoRating(carId,listener,userId,ratingID,pagesize,row,10,letterPosition));
    }


    public void loadMyReviews(String carId, RequestListener listener, String userId,String serialId) {
        addDisposable(summarizeModel.getMyReviews(carId,listener,userId,serialId));
    }

    public void loadMyReviewsByCondition(String carId, RequestListener listener, String userId,
                                         int letterPosition,int ratingID,String row, int pagesize) {
        summarizeModel.getListByMoreConditionAndMyReviews(carId, listener, userId, letterPosition,
                ratingID, row, pagesize);
    }

    public void loadMyApply(String carId, RequestListener listener,String userId) {
        addDisposable(summarizeModel.getMyApply(carId,listener,userId));
    }

    public void loadUserTopicList(String topicId, RequestListener listener,
                                  String userId, final int pageIndex) {
        addDisposable(summarizeModel.getUserTopicList(topicId,listener,userId,pageIndex));
    }

    public void supportTopic(String topicId, RequestListener listener,
                             long modelId, int tag) {
        appraiseModel.supportTopic(topicId,listener,modelId,tag);
    }

    /**
     * Appends to items in place and then hands that same list to the adapter, so anything already
     * in items stays ahead of the new rows.
     */
    public void bindCommentList(List items, RatingAndConditionBeen carSummarize, MultiTypeAdapter adapter) {
        RatingBeen bean = carSummarize.ratingBeen;
        // Only the first rating result is shown, and it is tagged with type_id 2.
        if (bean != null && !CollectionUtils.isEmpty(bean.result)) {
            RatingResultBeen ratingResultBeen = bean.result.get(0);
            ratingResultBeen.type_id = 2;
            items.add(ratingResultBeen);
        }
        ListbyMoreConditionBeen collectionData = carSummarize.listbyMoreConditionBeen;
        // When there is no review data, a single empty-state bean carrying a fixed message takes
        // the place of the review rows.
        if (collectionData == null || CollectionUtils.isEmpty(collectionData.result)) {
            MultiTypeCarModelCommentEmptyBean emptyBean = new MultiTypeCarModelCommentEmptyBean();
            emptyBean.content = "暂时没有点评哦";
            items.add(emptyBean);
        } else {
            List<ConditionBeen> datas = collectionData.result;
            // Positions count from the start of items, not from the review list. For example, with
            // one rating row already added, beforeLength is 1 and three reviews get positions 1, 2
            // and 3, each tagged type_id 1.
            int beforeLength = items.size();

            for (int i = 0; i < datas.size(); i++) {
                ConditionBeen result = datas.get(i);
                result.position = (beforeLength + i);
                result.type_id = 1;
                items.add(result);
            }
        }
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }

    public void showResultToast(HttpResult<String> result) {

        // Statuses 1, 101 and 102 each show their own toast, and any other status shows nothing.
        int status = result.status;
        if (1 == status) {
            ToastUtils.show("success");
        }
        if (101 == status) {
            ToastUtils.show("已经点过");
        }
        if (102 == status) {
            ToastUtils.show("未登录");
        }
    }

    public void loadTopicByCar(Activity activity, String serialId, RequestListener listener,
                               int pagesize) {
        // checkLoginWithGuide decides whether the request is sent; when it returns false, no
        // request is made.
        if(ModuleRouter.checkLoginWithGuide(activity)) {
            addDisposable(publishModel.topicGetByCar(serialId,listener,pagesize));
        }
    }

    public void openPublishAppraise(final Activity activity, final CarAppraiseFragment fragment,
                                    final String serialId, final String serialName) {
        // An empty or null serialId makes the whole method do nothing.
        if (!TextUtils.isEmpty(serialId)) {
            if (ModuleRouter.isLoggedIn()) {
                CarPublishAppraiseNewActivity.launchForSerial(activity, fragment, serialId, serialName);
            } else {
                // When the user is not logged in, the login dialog's result arrives through this
                // observable. A null observable means nothing is launched.
                Observable<Intent> observable = ModuleRouter.showGoLoginDialogForResult(activity);
                if (observable != null) {
                    observable.subscribe(new ResultObserver<Intent>() {

                        @Override
                        public void handleSuccess(Intent s) {
                            openPublish(s);
                        }

                        public void openPublish(Intent s) {
                            // Login state is checked again after the dialog result arrives, so the
                            // publish screen opens only if the user is now logged in.
                            if (ModuleRouter.isLoggedIn()) {
                                CarPublishAppraiseNewActivity.launchForSerial(activity, fragment, serialId, serialName);
                            }
                        }

                        @Override
                        public void handleError(Throwable e) {

                        }
                    });
                }
            }
        }
    }

    /**
     * 通过条件筛选加载点评结果，在查询结束后通知UI。
     */
    public void saveEvaluation(final int carType, String serialId, String userId,
                               boolean loadMore, boolean isFirstLoad, String content,
                               String time, String price, TagInfoBean tagInfoBean) {
        // Each call builds a fresh ArrayList for the observer, so conditions from an earlier query
        // never mix into this one.
        EvaluationDBUtil.loadConditions(10, carType, serialId, userId, content, time, price,
                tagInfoBean, createEvaluationObserver(new ArrayList<ConditionBeen>(), loadMore, isFirstLoad));
    }

    /**
     * The flags choose the fragment callback. isLoadMore appends to the current list; otherwise
     * the list is replaced, with isFirstLoad forwarded to setConditionList.
     */
    private Observer<ConditionBeen> createEvaluationObserver(final List<ConditionBeen> conditions,
                                                          final boolean isLoadMore, final boolean isFirstLoad) {
        return new Observer<ConditionBeen>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered through addDisposable, the same path used for the
                // network requests.
                addDisposable(d);
            }

            @Override
            public void onNext(ConditionBeen s) {
                addCondition(s);
            }

            public void addCondition(ConditionBeen been) {
                conditions.add(been);
                // Results are delivered once, at the moment the collected count equals
                // EvaluationDBUtil.getQueryState(). If it returns 3, the third onNext triggers the
                // update, and a fourth would not because 4 is not equal to 3. With fewer than 3
                // items, nothing reaches the fragment through this path.
                if (conditions.size() == EvaluationDBUtil.getQueryState()) {
                    if (isLoadMore) {
                        // 加载更多数据
                        view.appendConditions(conditions);
                        view.onLoadMoreDone();
                    } else {
                        // 普通筛选上屏
                        view.setConditionList(isFirstLoad, conditions);
                        view.showSuccessState();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // In load-more mode, finishLoadMore is called. A later filter that is not the
                // first load calls onLoadMoreEmpty. A first load shows the empty state only for
                // DBQueryEmptyException; any other first-load error leaves the view as it is.
                if (isLoadMore) {
                    view.finishLoadMore();
                } else if (!isFirstLoad) {
                    view.onLoadMoreEmpty();
                } else {
                    if (e instanceof EvaluationDBUtil.DBQueryEmptyException) {
                        view.showEmptyState();
                    }
                }
            }

            @Override
            public void onComplete() {

            }
        };
    }

    public void clearEvaluations(List<ConditionBeen> listeners) {
        // Passes the list straight to EvaluationDBUtil.saveConditions.
        EvaluationDBUtil.saveConditions(listeners);
    }
}

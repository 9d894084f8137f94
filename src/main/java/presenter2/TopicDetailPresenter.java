/*
 * Loads a topic's detail through TopicDetailRepository and turns it into one flat list for the
 * view, plus a parallel index saying which group each position belongs to. loadTopicDetail
 * subscribes to a cached result, which may come from the remote server or from disk. It registers
 * the subscription for disposal and sends valid data to buildTopicGroups. buildTopicGroups passes
 * the flat list, the group index and a leading group-header object to the view. onRetry repeats
 * the last request using the stored topic id.
 */
package presenter2;

import com.ralvadex.libcommon.filecache.rxcache.data.CacheResult;
import com.ralvadex.libcommon.net.model.HttpResult;
import com.ralvadex.libcommon.filecache.rxcache.data.ResultFrom;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.news.model.TopicDetailModel;
import com.ralvadex.news.model.TopicGroupBean;
import com.ralvadex.news.model.TopicGroupModel;

import java.util.ArrayList;

import io.reactivex.disposables.Disposable;

public class TopicDetailPresenter extends BasePresenter2 implements TopicDetailContract.TopicDetailPresenter {

    private TopicDetailContract.TopicDetailView view;
    private final TopicDetailRepository repository;
    /**
     * Kept so that onRetry can repeat the request. It is null until loadTopicDetail has been
     * called.
     */
    private String topicId;

    public TopicDetailPresenter(TopicDetailContract.TopicDetailView view) {
        this.view = view;
        repository = new TopicDetailRepository();
    }

    @Override
    public void loadTopicDetail(String topicId) {
        this.topicId = topicId;
        repository.getTopicDetail(topicId).subscribe(new ResultObserver() {
            @Override
            public void handleSuccess(Object o) {
                // The repository result arrives untyped and is cast here to a cached HttpResult of
                // TopicDetailModel.
                handleResult((CacheResult<HttpResult<TopicDetailModel>>) o);
            }

            public void handleResult(CacheResult<HttpResult<TopicDetailModel>> result) {
                if (result == null) {
                    if (view != null && view.isActive()) {
                        view.showError();
                    }
                    return;
                }

                final HttpResult<TopicDetailModel> httpResult = result.getData();
                // A cache result with no HTTP payload is dropped without showing an error.
                if (httpResult == null) {
                    return;
                }

               // Remote and disk results are handled in the same way. Any other source is ignored
               // and nothing is shown.
               ResultFrom from = result.getFrom();
                if (from ==  ResultFrom.Remote) {
                    if (!httpResult.isSuccess() || httpResult.data == null) {
                        if (view != null && view.isActive()) {
                            view.showError();
                        }
                    } else {
                        buildTopicGroups(httpResult.data);
                    }
                } else if (from == ResultFrom.Disk) {
                        if (!httpResult.isSuccess() || httpResult.data == null) {
                            if (view != null && view.isActive()) {
                                view.showError();
                            }
                        } else {
                            buildTopicGroups(httpResult.data);
                        }
                    }
            }

            @Override
            public void handleError(Throwable e) {
                if (view != null && view.isActive()) {
                    view.showError();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // The subscription is registered so that the base presenter can dispose of it
                // along with the others.
                addDisposable(disposable);
            }
        });
    }

    // 首个元素为分组占位，其后按分组展开新闻并记录每条所属分组及位置
    private void buildTopicGroups(TopicDetailModel model) {
        // An empty topic list produces no callback at all, neither groups nor an error.
        if (CollectionUtils.isEmpty(model.list)) {
            return;
        }
        ArrayList data = new ArrayList<>();
        ArrayList<TopicGroupBean> topicGroups = new ArrayList<>();
        TopicGroupModel groupBean = new TopicGroupModel();
        data.add(groupBean);
        TopicGroupBean placeholderEntry = new TopicGroupBean();
        // Index 0 of data is the TopicGroupModel header. Its index entry uses group id -1 at
        // position 0.
        placeholderEntry.setGroupId(-1).setPosition(data.size() - 1);
        topicGroups.add(placeholderEntry);
        int groupPosition = 0;

        for (TopicDetailModel.GroupNews groupNews : model.list) {
            if (CollectionUtils.isEmpty(groupNews.list)) {
                continue;
            }
            for (int i = 0; i < groupNews.list.size(); i++) {
                data.add(groupNews.list.get(i));
                TopicGroupBean bean = new TopicGroupBean();
                // The group id counts only groups that have news. For groups A with 2 items, B
                // with 0 and C with 1, the entries are (-1,0), (0,1), (0,2), (1,3).
                bean.setGroupId(groupPosition)
                        .setPosition(data.size() - 1)
                        .setGroupName(groupNews.columnName);
                topicGroups.add(bean);
            }
            groupPosition++;
        }
        groupBean.setGroupList(topicGroups);

        if (view != null && view.isActive()) {
            view.showTopicGroups(model, data, topicGroups, groupBean);
        }
    }

    @Override
    public void onRetry() {
        loadTopicDetail(topicId);
    }
}

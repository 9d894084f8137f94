/*
 * Serves the fragment that lists suitable car models. List, vote and follow requests go to the
 * description-list and summarize models with the fragment as callback, and each subscription is
 * registered through addDisposable. After an action, the caller passes a tag string whose tail is
 * the item position. findItemIndex recovers it, and updateSupportState or refreshReplyState
 * updates that adapter item with a partial-change payload instead of rebinding the row.
 */
package presenter2;

import android.app.Activity;

import com.ralvadex.carmodel.adapter.multi_type_adapter.CarDescriptionAdapter;
import com.ralvadex.carmodel.bean.common.CarCommonUserBean;
import com.ralvadex.carmodel.bean.multi_type.MultiTypeCarDescriptionListItemBean;
import com.ralvadex.carmodel.common.BasePresenter;
import com.ralvadex.carmodel.model.CarDescriptionListModel;
import com.ralvadex.carmodel.model.SummarizeModel;
import com.ralvadex.carmodel.utils.RequestParams2;
import com.ralvadex.carmodel.utils.UserInfoProvider;
import com.ralvadex.carmodel.view.fragment.CarDescriptionListFragment;
import com.ralvadex.carmodel.widget.multitype.MultiTypeAdapter;

/**
 * 适合车型列表
 */
public class CarDescriptionListPresenter extends BasePresenter<CarDescriptionListFragment> {
    private final CarDescriptionListModel descriptionListModel;
    private final SummarizeModel summarizeModel;

    public CarDescriptionListPresenter(CarDescriptionListFragment fragment) {
        super(fragment);
        descriptionListModel = CarDescriptionListModel.getsInstance();
        summarizeModel = new SummarizeModel();
    }

    /**
     * 获取详情车款列表
     */
    public void loadCarList(String carTypeId, int ptype, int pageSize) {
        // ptype is sent as the page number and pageSize as the size.
        RequestParams2 params = new RequestParams2();
        params.put("page", ptype);
        params.put("size", pageSize);
        addDisposable(descriptionListModel.getCarListData(carTypeId, ApiUrls4.newsCarListUrl,
                params.getValues(), view));
    }

    /**
     * 点赞和点踩
     *
     * @param contentId  内容id
     * @param contentTyp 内容类型
     * @param estimate   评价
     */
    public void votePraise(String targetId, int contentId, int contentTyp, int estimate, String targetName) {
        // Uses the same parameter set as the detail page's vote and posts to the same estimate
        // endpoint, stamped with the current time in milliseconds.
        RequestParams2 params = new RequestParams2();
        params.put(ParamKeys.bizId, contentId);
        params.put(ParamKeys.bizType, contentTyp);
        params.put("userId", UserInfoProvider.getUserLevel());
        params.put("UserName", UserInfoProvider.getUserName());
        params.put(ParamKeys.client, (3));
        params.put(ParamKeys.estimate, (estimate));
        params.put(ParamKeys.occurTimeCamel, System.currentTimeMillis());
        params.put(ParamKeys.authorId, targetName);
        addDisposable(descriptionListModel.setPraiseAndTread(targetId, ApiUrls4.estimateSetAltUrl, params.getValues(), view));
    }

    /**
     * 关注
     *
     * @param UUID 用户id
     */
    public void concernUser(String UUID, Activity activity, int authType) {
        addDisposable(summarizeModel.concernUser(UUID, authType, activity, view));
    }

    /**
     * 取消关注
     *
     * @param fromUUID 用户id
     */
    public void unconcernUser(String fromUUID, int authType, Activity activity) {
        addDisposable(summarizeModel.unConcernUser(fromUUID, authType, activity, view));
    }

    /**
     * 找到当前Item的索引
     */
    public int findItemIndex(String str, String sub) {
        // Treats sub as a prefix and parses everything after its length as the position, so
        // "item12" with sub "item" gives 12. Returns -1 when sub does not occur. A non-numeric
        // remainder makes Integer.valueOf throw NumberFormatException.
        if (str.contains(sub)) {
            String index = str.substring(sub.length(), str.length());
            int position = Integer.valueOf(index);
            return position;
        }
        return -1;
    }

    /**
     * 点赞、取消点赞或关注后更新列表
     */
    public void updateSupportState(int supportState, String str, String sub, MultiTypeAdapter adapter) {
        // The position must be in range, and the item there must be a
        // MultiTypeCarDescriptionListItemBean, because it is cast without a check.
        int position = findItemIndex(str, sub);
        if (position != -1 && adapter != null && adapter.getItems() != null && adapter.getItems().size() > position) {
            MultiTypeCarDescriptionListItemBean itemBean = (MultiTypeCarDescriptionListItemBean) adapter.getItems().get(position);
            switch (supportState) {
                // State 1 records a like: the count goes up by one, status becomes 1, and the
                // praise-done payload is sent.
                case 1:
                    itemBean.setSupportCount(itemBean.getSupportCount() + 1);
                    itemBean.setSupportStatus(1);
                    adapter.notifyItemChanged(position, CarDescriptionAdapter.TYPE_PRAISE_DONE);
                    break;
                // State 2 undoes a like: the count goes down by one, status becomes 0, and the
                // praise-undo payload is sent.
                case 2:
                    itemBean.setSupportCount(itemBean.getSupportCount() - 1);
                    itemBean.setSupportStatus(0);
                    adapter.notifyItemChanged(position, CarDescriptionAdapter.TYPE_PRAISE_UNDO);
                    break;
                // State 3 is a follow. One author can own several rows, so every item whose
                // non-zero uid matches the author is marked followed and gets the attention-done
                // payload.
                case 3:
                    CarCommonUserBean user = itemBean.getUser();
                    if (user != null) {
                        int authorId = user.getUid();
                        for (int i = 0; i < adapter.getItems().size(); i++) {
                            Object entity = adapter.getItems().get(i);
                            if (entity != null && entity instanceof MultiTypeCarDescriptionListItemBean) {
                                MultiTypeCarDescriptionListItemBean listItemBean = (MultiTypeCarDescriptionListItemBean) entity;
                                CarCommonUserBean commonUserBean = listItemBean.getUser();
                                if (commonUserBean != null && commonUserBean.getUid() != 0) {
                                    if (authorId != 0 && commonUserBean.getUid() == authorId) {
                                        adapter.notifyItemChanged(i, CarDescriptionAdapter.TYPE_ATTENTION_DONE);
                                        listItemBean.setFollowed(true);
                                    }
                                }
                            }
                        }
                        break;
                    }
            }
        }
    }

    /**
     * 状态为3时刷新对应条目
     */
    public void refreshReplyState(String str, int replyCount, String sub, MultiTypeAdapter adapter) {
        // Only a value of 3 sends the cancel-attention payload for the item; any other value
        // leaves the list unchanged.
        int position = findItemIndex(str, sub);
        if (position != -1 && adapter != null && adapter.getItems().size() > position) {
            switch (replyCount) {
                case 3:
                    adapter.notifyItemChanged(position, CarDescriptionAdapter.TYPE_CANCEL_ATTENTION);
                    break;
            }
        }
    }

}

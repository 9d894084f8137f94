/*
 * Builds a Q&A list header: the constructor inflates and binds views, and setData fills the ring
 * chart, the ask card, the avatar badge and a single-select tag strip from a QASummaryHeadResp. A
 * ring click finds the tag with the same id, clears isTouchTag and selects that tag through
 * setCurrentIndex. The tag strip's select listener then reports the tag to OnQATagListener with
 * that flag and sets it back to true. setCurrentIndex only works after setData has added the tag
 * children.
 */
package com.ralvadex.libinteraction_qa.widgets;

import presenter2.ModuleBridge;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvadex.libcommon.services.ServiceLocator;
import com.ralvadex.libcommon.services.UserAccountService;
import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ResourceUtils;
import com.ralvadex.libinteraction_qa.R;
import com.ralvadex.libinteraction_qa.event.InteractionQaEventTracker;
import com.ralvadex.libinteraction_qa.model.QASummaryHeadResp;
import com.ralvadex.libinteraction_qa.model.QATag;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.FlowLayout;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagAdapter;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagFlowLayout;
import com.ralvadex.libinteraction_qa.widgets.flowlayout.TagView;
import com.drarono.root.image.ImageLoaderFacade;

import java.util.List;

public class QAListHeaderView {
    private final RingIndicateView ringIndicateView;
    /**
     * Read when a selection fires, so it can be set before or after setData.
     */
    public OnQATagListener mListener;
    private View view;
    private ImageView ivAvatar;
    private ImageView ivAvatarSign;
    private TextView dataHintTv;
    private RelativeLayout llMyAskCard;
    private TagFlowLayout tagFlowLayout;
    /**
     * Starts true. A ring click sets it to false before selecting a tag, so the listener reports
     * that selection as not a touch. The listener resets it to true afterwards.
     */
    private boolean isTouchTag = true;


    public void setTagListener(OnQATagListener mListener) {
        this.mListener = mListener;
    }

    public QAListHeaderView(final Context context, ViewGroup parent){
        view = ResourceUtils.inflate(context, R.layout.interaction_qa_item_ask_header_layout, parent, false);
        ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        ringIndicateView = (RingIndicateView) view.findViewById(R.id.interaction_qa_ring_view);
        ivAvatarSign = (ImageView) view.findViewById(R.id.interaction_qa_my_header_icon_iv);
        llMyAskCard = (RelativeLayout) view.findViewById(R.id.ll_my_ask_card);
        tagFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        dataHintTv = (TextView) view.findViewById(R.id.interaction_qa_data_hint_tv);
        // Only one tag can be selected at a time.
        tagFlowLayout.setMaxSelectCount(1);
        tagFlowLayout.setCantInvert(true);


        llMyAskCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the homepage only when both services are registered; otherwise the click
                // does nothing.
                if (ServiceLocator.getPersonalCenterService() != null && ServiceLocator.getUserAccountService() != null) {
                    int mUserId = ModuleBridge.getUserId();
                    ModuleBridge.openPersonalHomepage(context, 2, mUserId);
                }
            }
        });
    }

    public void setData(final QASummaryHeadResp data, final int serialId) {
        // A null response leaves every view as it was.
        if (data == null){
            return;
        }
        final List<RingDataBean> ringDataBeanList = data.ringDataBeanList;
        if(ringDataBeanList != null && ringDataBeanList.size() > 0){
            ringIndicateView.setVisibility(View.VISIBLE);
            dataHintTv.setVisibility(View.VISIBLE);
            ringIndicateView.setItems(ringDataBeanList);
            ringIndicateView.setListener(new RingIndicateView.OnRingClickListener() {
                @Override
                public void onRingClick(int index) {
                    // A null tagList gives size 0, so no tag is selected, but the click is still
                    // tracked.
                    int size = data.tagList == null ? 0 : data.tagList.size();
                    for (int i = 0; i < size; i++) {
                        // Matches the ring item to a tag by id and stops at the first match; if
                        // none matches, isTouchTag stays true.
                        if(ringDataBeanList.get(index).id == data.tagList.get(i).id){
                            isTouchTag = false;
                            setCurrentIndex(i);
                            break;
                        }
                    }
                    InteractionQaEventTracker.trackPieChartClick(serialId);
                }
            });
        }else {
            dataHintTv.setVisibility(View.GONE);
            ringIndicateView.setVisibility(View.GONE);
        }
        if (data.hasQA) {
            llMyAskCard.setVisibility(View.VISIBLE);
        } else {
            llMyAskCard.setVisibility(View.GONE);
        }
        final List<QATag> tagFlowList = data.tagList;
        // An empty tag list returns here, so the avatar, badge, adapter and select listener are
        // left unchanged.
        if (CollectionUtils.isEmpty(tagFlowList)) {
            tagFlowLayout.setVisibility(View.GONE);
            return;
        } else {
            tagFlowLayout.setVisibility(View.VISIBLE);
        }
        if (ServiceLocator.getUserAccountService() != null) {
            ImageLoaderFacade.load(ModuleBridge.getUserAvatar()).circleCrop(true).into(ivAvatar);
        }
        // AUTHOR, BLUE and GOLD each show their own icon; any other value hides the badge.
        UserAccountService.BigVip bigVip = ModuleBridge.getBigV();
        if (bigVip == UserAccountService.BigVip.AUTHOR) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_ico_v_big_yichelogo);
        } else if (bigVip == UserAccountService.BigVip.BLUE) {
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_blue_vip_icon);
        } else if (bigVip == UserAccountService.BigVip.GOLD) {//大V
            ivAvatarSign.setVisibility(View.VISIBLE);
            ivAvatarSign.setImageResource(R.drawable.interaction_base_user_yellow_vip_icon);
        } else {
            ivAvatarSign.setVisibility(View.GONE);
        }

        // Creates one TextView per tag and recolors it when it is selected or cleared.
        TagAdapter<QATag> adapter = new TagAdapter<QATag>(tagFlowList) {

            @Override
            public View getView(FlowLayout parent, int position, QATag t) {
                TextView tv = (TextView) View.inflate(view.getContext(),
                        R.layout.interaction_qa_kobei_layout_select_flow_tag, null);
                tv.setText(t.name);

                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), R.color.interaction_c_FE4b3a));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                ((TextView) view).setTextColor(ContextCompat.getColor(view.getContext(), R.color.interaction_c_222222));
            }
        };
        // Pre-selects the first tag, so there is always a default selection after binding.
        adapter.setSelectedList(0);
        tagFlowLayout.setAdapter(adapter);

        tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {

            @Override
            public void onSelected(int index) {
                // With no listener set, the flag is not reset and stays false until a callback
                // runs with a listener.
                if (mListener != null) {
                    mListener.onCallBack(tagFlowList.get(index), index, isTouchTag);

                    isTouchTag = true;
                }
            }
        });


    }

    public void setCurrentIndex(int index) {
        // An index at or beyond the child count is ignored.
        if(tagFlowLayout != null && tagFlowLayout.getChildCount() > index){
            View childView = tagFlowLayout.getChildAt(index);
            if(childView instanceof TagView){
                TagView tagView = (TagView) childView;
                tagFlowLayout.doSelect(tagView,index);
            }
        }
    }

    public int getCurrentIndex() {
        if(tagFlowLayout != null) {
            return tagFlowLayout.getCurrentIndex();
        }
        return 0;
    }

    public View getView() {
        return view;
    }

    /**
     * isTouch is false when the selection came from a ring click and true otherwise.
     */
    public interface OnQATagListener {
        void onCallBack(QATag tag, int index, boolean isTouch);
    }
}

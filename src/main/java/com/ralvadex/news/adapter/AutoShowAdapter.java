/*
 * Adds two in-place updates to the News item at a position, each followed by a full refresh.
 * updateSupportCount adds or removes one support and sets the status. updateFollowState shows a
 * toast, toggles the author's follow type and posts a NewsFocusChangeEvent on EventBus. Both do
 * nothing for an empty list or a position at or past its end, and both treat the item as News.
 */
package com.ralvadex.news.adapter;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.libcommon.tools.ToastUtils;
import com.ralvadex.news.model.INewsData;
import com.ralvadex.news.model.News;
import com.ralvadex.news.model.event.NewsEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.Collection;

public class AutoShowAdapter extends BaseNewsAdapter<INewsData> {

    public void updateSupportCount(int status, int position) {
        if (CollectionUtils.isEmpty((Collection) super.items)) {
            return;
        }
        if (position < super.items.size()) {
            News news = (News) super.items.get(position);
            // Status 1 adds a support: a count of 3 becomes 4, with status 1. Any other status
            // takes one away: 3 becomes 2, with status 0.
            if (status == 1) {
                news.supportCount++;
                news.supportStatus = 1;
            } else {
                news.supportCount--;
                news.supportStatus = 0;
            }
            notifyDataSetChanged();
        }
    }


    public void updateFollowState(boolean success, int position, int followType) {
        if (CollectionUtils.isEmpty((Collection) super.items)) {
            return;
        }
        if (position < super.items.size()) {
            News item = (News) super.items.get(position);
            if (success && item.user != null) {
                if (followType == 1) {
                    ToastUtils.showToast("关注成功");
                } else if (followType == 0) {
                    ToastUtils.showToast("取消关注成功");
                }
                // The stored type flips on its own, whatever the followType argument: 0 becomes 5,
                // and any other value becomes 0.
                item.user.followType = item.user.followType == 0 ? 5 : 0;
            }
            notifyDataSetChanged();
            // The event is posted only when success is true, carrying the requested followType.
            if (success && item.user != null && item.user.uid > 0) {
                EventBus.getDefault().post(new NewsEvent.NewsFocusChangeEvent(followType, item.user.uid));
            }
        }
    }
}

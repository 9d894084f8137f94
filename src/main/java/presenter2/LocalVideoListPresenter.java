/*
 * Keeps one VideoList in memory behind the raw ListPresenter interface, casting each argument to
 * VideoList, so passing any other type throws ClassCastException.
 */
package presenter2;

import com.ralvadex.libcommon.tools.CollectionUtils;
import com.ralvadex.shortvideo.model.VideoList;

import java.util.Collection;

public class LocalVideoListPresenter implements ListPresenter {
    protected VideoList videoList;

    @Override
    public void append(Object videoList) {
        appendVideoList((VideoList) videoList);
    }

    @Override
    public void replace(Object videoList) {
        setVideoList((VideoList) videoList);
    }

    @Override
    public Object getData() {
        return getVideoList();
    }

    @Override
    public void clear() {
        this.videoList = null;
    }

    public VideoList getVideoList() {
        return videoList;
    }

    public void setVideoList(VideoList videoList) {
        this.videoList = videoList;
    }

    /**
     * Adds a later page's items to the end of the held list and takes over its page number and
     * time. Nothing happens when no list is held or the new page is empty, so the first page must
     * arrive through replace.
     */
    public void appendVideoList(VideoList videoList2) {
        if (videoList != null && videoList.getList() != null && videoList2 != null && !CollectionUtils.isEmpty((Collection) videoList2.getList())) {
            if (!CollectionUtils.isEmpty((Collection) videoList2.getList())) {
                videoList.getList().addAll(videoList2.getList());
            }
            videoList.setCurrentPage(videoList2.getCurrentPage());
            videoList.setDateTime(videoList2.getDateTime());
        }
    }
}

/*
 * Holds a list of the user's shows, each a VideosBean that can carry a ShareDataBean share card.
 * Both nested beans are Parcelable, so one show and its card can be written to a Parcel and
 * rebuilt from it. Each parcel constructor reads its fields in exactly the order its writeToParcel
 * writes them. VideosBean reads and writes its share card through ShareDataBean's own Parcelable
 * code. The outer list itself is not Parcelable.
 */
package com.ralvadex.news.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's own live shows (我的直播): each one's state, push address and share card.
 */
public class MyLiveModel {
    /**
     * Returned as held, so it may be null; callers check it before iterating.
     */
    private List<VideosBean> videos;

    public List<VideosBean> getVideos() {
        return videos;
    }

    public static class VideosBean implements Parcelable {
        private String liveid;
        private String title;
        private String coverimg;
        private String pushurl;
        /**
         * Visits and likes are held as strings, while begintime, status and screenType are
         * numbers.
         */
        private String totalvisit;
        private String likes;
        private String relativetime;
        private long begintime;
        private int status;
        private int screenType;
        /**
         * May be null; writeParcelable and readParcelable carry a null share card through as null.
         */
        private ShareDataBean shareData;

        public String getLiveid() {
            return liveid;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverimg() {
            return coverimg;
        }

        public String getPushurl() {
            return pushurl;
        }

        public String getTotalvisit() {
            return totalvisit;
        }

        public String getLikes() {
            return likes;
        }

        public String getRelativetime() {
            return relativetime;
        }

        public long getBegintime() {
            return begintime;
        }

        public int getStatus() {
            return status;
        }

        public int getScreenType() {
            return screenType;
        }

        public ShareDataBean getShareData() {
            return shareData;
        }

        /**
         * Reads the eleven fields in writeToParcel's order: seven strings, a long, two ints, then
         * the share card. Changing one side without the other shifts every later read.
         */
        protected VideosBean(Parcel in) {
            liveid = in.readString();
            title = in.readString();
            coverimg = in.readString();
            pushurl = in.readString();
            totalvisit = in.readString();
            likes = in.readString();
            relativetime = in.readString();
            begintime = in.readLong();
            status = in.readInt();
            screenType = in.readInt();
            // ShareDataBean's class loader lets readParcelable find the share card's CREATOR.
            shareData = in.readParcelable(ShareDataBean.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(liveid);
            dest.writeString(title);
            dest.writeString(coverimg);
            dest.writeString(pushurl);
            dest.writeString(totalvisit);
            dest.writeString(likes);
            dest.writeString(relativetime);
            dest.writeLong(begintime);
            dest.writeInt(status);
            dest.writeInt(screenType);
            // Writes the share card's class name and then its body, passing the flags on; this is
            // the form that readParcelable above expects.
            dest.writeParcelable(shareData, flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android uses this public static CREATOR to rebuild a VideosBean from a Parcel; newArray
         * only makes an empty array of the given size.
         */
        public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
            @Override
            public VideosBean createFromParcel(Parcel in) {
                return new VideosBean(in);
            }

            @Override
            public VideosBean[] newArray(int size) {
                return new VideosBean[size];
            }
        };
    }

    /**
     * The share card of one show: title, text, image, link and the id of a news item.
     */
    public static class ShareDataBean implements Parcelable {
        private String title;
        private String content;
        private String img;
        private String link;
        private long newsId;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getLink() {
            return link;
        }

        public long getNewsId() {
            return newsId;
        }

        /**
         * Reads four strings and then the long newsId, in the same order writeToParcel uses.
         */
        protected ShareDataBean(Parcel in) {
            title = in.readString();
            content = in.readString();
            img = in.readString();
            link = in.readString();
            newsId = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(img);
            dest.writeString(link);
            dest.writeLong(newsId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used when VideosBean reads its share card, and also when a share card is parcelled on
         * its own.
         */
        public static final Creator<ShareDataBean> CREATOR = new Creator<ShareDataBean>() {
            @Override
            public ShareDataBean createFromParcel(Parcel in) {
                return new ShareDataBean(in);
            }

            @Override
            public ShareDataBean[] newArray(int size) {
                return new ShareDataBean[size];
            }
        };
    }
}

/*
 * Serializable feed item model, extending NRI, that gathers video, image, author, topic,
 * statistics, sharing, recommendation and advertising data, mostly read and written through one
 * getter and setter per field. A handful of fields are public and are also reached directly, while
 * the rest are private behind accessors. Identity rests only on the long id: equals and hashCode
 * ignore every other field, so two items carrying the same id are interchangeable in sets and
 * maps. The nested static ShareData and RcParaBean hold sharing and recommendation parameters,
 * while RecommendData is a non-static inner class with its own inner RcParaBean.
 * VideoOperation.toVideoData builds instances through the no-argument constructor and setters.
 */
package com.ralvadex.shortvideo.database.model;

import com.ralvadex.libcommon.net.model.NRI;
import com.ralvadex.shortvideo.model.VideoDetAlertBean;

import java.io.Serializable;

public class VideoData extends NRI implements Serializable {
    /**
     * Held as a plain Object, so any code that reads it must cast it to the type it expects.
     */
    public Object adBean;

    //点击上报点，曝光上报点
    public String exposureTp;
    public String clickTp;
    /**
     * 是否显示过
     */
    public boolean hadShowChuChuang = false;
    /**
     * 是否开启车车弹窗判断标志位
     */
    public boolean isShowChuChuang = false;
    public String pid;
    public long createrTime;
    public VideoDetAlertBean.VideoDetAlert videoDetAlert;
    public String firstFrame;
    /**
     * Stored as a plain int behind getType and setType; nothing in this class maps it to the
     * nested Type enum, and VideoOperation.toVideoData copies its own int type into it.
     */
    private int type;
    private String urlschema;
    public int sourceType;
    public int videoFromType;
    public int currentPageNum;
    /**
     * 是否广告
     */
    private boolean isAd;
    public boolean is5Th;
    /**
     * 车车弹窗是否隐藏过
     */
    public boolean hideChuChuang;
    public String adUrl;
    private String backgroundColor;
    public int carId;
    /**
     * Starts true, whereas every other ChuChuang flag in this class starts false, so a freshly
     * constructed item has only this one of them set.
     */
    public boolean isAgingShowChuChuang = true;

    /**
     * Raw audit status written by setAudit; only isAudit interprets it.
     */
    private int auditStatus;
    private String userImage;
    private String userName;
    private String videoUrl;
    private int imageHight;
    private String imageUrl;
    private int imageWidth;
    private String modelId;
    private String modelName;
    private int commentNumber;
    private int praiseNumber;
    private int viewNumber;
    private int videoHight;
    private int videoWidth;
    private ShareData shareData;
    private String title;
    private int videoType;
    private int topicId;
    private String topicName;
    private int userId;
    private boolean praise;
    private boolean attention;
    private String shareUrl;
    private String buttonName;
    private String hintLanguage;
    private boolean onlyId;
    private boolean needLogin;
    private int position;
    private String shareImageUrl;
    private String scene;
    /**
     * This ext and the dma below are separate from the ext and dma inside both RcParaBean classes,
     * and no code here copies values between these three places.
     */
    private String ext;
    public int fansCount;
    private double score;
    private String itemId;
    private String dma;
    private int style;
    private String modelImage;
    /**
     * Inside VideoData the name RcParaBean resolves to the static nested class that has only ext
     * and dma, not to the five-field class nested in RecommendData.
     */
    private RcParaBean rc_para;
    private RecommendData recommendData;
    private String image;
    private String downloadUrl;

    public boolean mConenectPhone;
    public boolean mAskPrice;

    /**
     * fansCount is public, so code may read it directly or through this getter; both reach the
     * same field.
     */
    public int getFansCount(){
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public String getModelImage() {
        return modelImage;
    }

    public void setModelImage(String modelImage) {
        this.modelImage = modelImage;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Unlike the other setters, this one returns the instance, so it can only start a chain:
     * setDownloadUrl(url).setImage(img) compiles, but setImage(img).setDownloadUrl(url) does not,
     * because setImage returns void.
     */
    public VideoData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * The accessor names spell colour differently from the backgroundColor field they wrap;
     * VideoOperation uses the same accessor names, and its toVideoData goes through them.
     */
    public String getBackgroundcolour() {
        return backgroundColor;
    }

    public void setBackgroundcolour(String backgroundcolour) {
        this.backgroundColor = backgroundcolour;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ShareData getShareData() {
        return shareData;
    }

    public void setShareData(ShareData shareData) {
        this.shareData = shareData;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrlschema() {
        return urlschema;
    }

    public void setUrlschema(String urlschema) {
        this.urlschema = urlschema;
    }

    /**
     * Returns the inner RecommendData object, which carries its own rc_para, separate from the one
     * getRc_para returns.
     */
    public RecommendData getRecommendData() {
        return recommendData;
    }

    public void setRecommendData(RecommendData recommendData) {
        this.recommendData = recommendData;
    }

    /**
     * Five item kinds; no member of this class converts between these constants and the int held
     * in type, so callers do any mapping themselves.
     */
    public enum Type {

        VIDEO, TOPIC, TASK, AD, OTHER
    }

    /**
     * The body is empty, so every field without an initialiser starts at its Java default of null,
     * 0 or false.
     */
    public VideoData() {

    }

    /**
     * Only a stored status of exactly 1 counts as audited: after setAudit(1) this returns true,
     * while 0, 2 or -1 all give false.
     */
    public boolean isAudit() {
        return auditStatus == 1;
    }

    /**
     * Takes the raw int rather than a boolean, so the stored value can keep any status number and
     * not only audited or not.
     */
    public void setAudit(int audit) {
        auditStatus = audit;
    }


    public int getCommentNumber() {
        return commentNumber;
    }

    public void setCommentNumber(int commentNumber) {
        this.commentNumber = commentNumber;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getPraiseNumber() {
        return praiseNumber;
    }

    public void setPraiseNumber(int praiseNumber) {
        this.praiseNumber = praiseNumber;
    }

    public int getViewNumber() {
        return viewNumber;
    }

    public void setViewNumber(int viewNumber) {
        this.viewNumber = viewNumber;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }


    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }

    public int getVideoHight() {
        return videoHight;
    }

    public void setVideoHight(int videoHight) {
        this.videoHight = videoHight;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public int getImageHight() {
        return imageHight;
    }

    public void setImageHight(int imageHight) {
        this.imageHight = imageHight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public boolean isPraise() {
        return praise;
    }

    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Declared among the accessors, yet it is the only field that equals and hashCode read; it is
     * 0 until setId is called.
     */
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain VideoData
     * even with the same id, which keeps the relation symmetric; titles, URLs and every other
     * field are ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        if (obj == this)
            return true;
        if (this.getClass() != obj.getClass())
            return false;
        VideoData rhs = (VideoData) obj;
        return this.getId() == rhs.getId();
    }

    /**
     * Folds the 64-bit id into 32 bits by XOR of its high and low halves, then adds 15: id 5 gives
     * 5 ^ 0 = 5 and a hash of 20, while id 4294967296 gives 1 after truncation and a hash of 16.
     * Equal ids always give equal hashes, as equals requires.
     */
    @Override
    public int hashCode() {
        int result = 15;
        result = result + (int) (this.getId() ^ (this.getId() >>> 32));
        return result;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public boolean isAd() {
        return false;
    }

    public String getButtonName() {
        return buttonName;
    }

    public void setButtonName(String buttonName) {
        this.buttonName = buttonName;
    }

    public String getHintLanguage() {
        return hintLanguage;
    }

    public void setHintLanguage(String hintLanguage) {
        this.hintLanguage = hintLanguage;
    }

    public boolean isOnlyId() {
        return onlyId;
    }

    public void setOnlyId(boolean onlyId) {
        this.onlyId = onlyId;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    /**
     * Non-static inner class, so creating one in code needs an enclosing instance, as in
     * videoData.new RecommendData(); an instance is held in the recommendData field.
     */
    public class RecommendData {

        /**
         * Within RecommendData the name RcParaBean resolves to the inner class declared below,
         * which shadows the static VideoData.RcParaBean.
         */
        private RcParaBean rc_para;

        public RcParaBean getRc_para() {
            return rc_para;
        }

        public void setRc_para(RcParaBean rc_para) {
            this.rc_para = rc_para;
        }

        /**
         * Also non-static, so each instance is tied to an enclosing RecommendData; besides ext and
         * dma it carries three more string fields.
         */
        public class RcParaBean {

            private String c;
            private String t;
            private String bk;
            private String ext;
            private String dma;

            public String getC() {
                return c;
            }

            public void setC(String c) {
                this.c = c;
            }

            public String getT() {
                return t;
            }

            public void setT(String t) {
                this.t = t;
            }

            public String getBk() {
                return bk;
            }

            public void setBk(String bk) {
                this.bk = bk;
            }

            public String getExt() {
                return ext;
            }

            public void setExt(String ext) {
                this.ext = ext;
            }

            public String getDma() {
                return dma;
            }

            public void setDma(String dma) {
                this.dma = dma;
            }
        }
    }

    /**
     * VideoOperation.toVideoData fills this from the operation's own position.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getDma() {
        return dma;
    }

    public void setDma(String dma) {
        this.dma = dma;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Returns the top-level rc_para of the static class, not the one inside recommendData; the two
     * are set independently.
     */
    public RcParaBean getRc_para() {
        return rc_para;
    }

    public void setRc_para(RcParaBean rc_para) {
        this.rc_para = rc_para;
    }

    /**
     * Static nested, so instances stand alone and can be created as new VideoData.ShareData()
     * without an enclosing item.
     */
    public static class ShareData {

        private String type;
        private String title;
        private String img;
        private String content;
        private String link;
        /**
         * id and idX are two separate int fields, each with its own getter and setter.
         */
        private int id;
        private int idX;
        private int duration;
        private String appletid;
        private String appletlink;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public String getAppletid() {
            return appletid;
        }

        public void setAppletid(String appletid) {
            this.appletid = appletid;
        }

        public String getAppletlink() {
            return appletlink;
        }

        public void setAppletlink(String appletlink) {
            this.appletlink = appletlink;
        }
    }

    /**
     * Static nested holder with only ext and dma; it is the type of the top-level rc_para field.
     */
    public static class RcParaBean {

        private String ext;
        private String dma;

        public String getExt() {
            return ext;
        }

        public void setExt(String ext) {
            this.ext = ext;
        }

        public String getDma() {
            return dma;
        }

        public void setDma(String dma) {
            this.dma = dma;
        }
    }

    /**
     * Scene is read and written only through this pair; no other member here uses it.
     */
    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }
}

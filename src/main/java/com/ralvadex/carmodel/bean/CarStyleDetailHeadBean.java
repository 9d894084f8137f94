/*
 * Holds header data for a car style detail page, layered on top of the Car entity it extends:
 * summary cards, dealer count, several prices, share text, image lists, label cards, a certified
 * used car entry and status values. Nested static classes model the share data, images, title and
 * value cards, and the certified used car block. Most accessors pass values through unchanged.
 * subsidizedReferPrice, masterId and the certified car flag turn null into an empty string on both
 * read and write. The setters for highestWeightImages and defaultImage return this, so calls to
 * them can be chained.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.carmodel.bean.summarize.SummarizeCarCardEntranceBean;

import java.util.List;

public class CarStyleDetailHeadBean extends Car {
    /**车型页总结tag 数据源*/
    private List<SummarizeCarCardEntranceBean> carCards;

    /**
     * The dealer count and the price fields are strings, so any numeric comparison or arithmetic
     * must parse them first.
     */
    private String dealerCount;
    private String carOwnerPrice;
    private int carArrow;
    private ShareDataBean shareData;
    private String downPrice;
    private List<ImagesBean> images;
    private List<CardsBean> cards;
    private List<ImagesBean> highestWeightImages;
    private String defaultImage;
    private CertifyUsedCarBean certifyUsedCar;
    private String subsidizedReferPrice;
    private int loanType;
    private String masterId;
    private int usedCarStatus;

    /**
     * usedCarStatus is a plain int with no range check, and it reads as 0 until it is set.
     */
    public int getUsedCarStatus() {
        return usedCarStatus;
    }

    public void setUsedCarStatus(int usedCarStatus) {
        this.usedCarStatus = usedCarStatus;
    }

    /**
     * serialName and cityMinPrice are declared between accessors; in Java the position of a field
     * declaration does not affect access, so the getters work the same wherever the field sits.
     */
    private String serialName;

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getCityMinPrice() {
        return cityMinPrice;
    }

    public void setCityMinPrice(String cityMinPrice) {
        this.cityMinPrice = cityMinPrice;
    }

    private String cityMinPrice;

    /**
     * carCards has a getter but no setter in this class, so it can only be filled by direct field
     * assignment, for example through reflection, and it reads as null otherwise.
     */
    public List<SummarizeCarCardEntranceBean> getCarCards() {
        return carCards;
    }

    public String getDealerCount() {
        return dealerCount;
    }

    public void setDealerCount(String dealerCount) {
        this.dealerCount = dealerCount;
    }

    public String getCarOwnerPrice() {
        return carOwnerPrice;
    }

    public void setCarOwnerPrice(String carOwnerPrice) {
        this.carOwnerPrice = carOwnerPrice;
    }

    public int getCarArrow() {
        return carArrow;
    }

    public void setCarArrow(int carArrow) {
        this.carArrow = carArrow;
    }

    public ShareDataBean getShareData() {
        return shareData;
    }

    public void setShareData(ShareDataBean shareData) {
        this.shareData = shareData;
    }

    public String getDownPrice() {
        return downPrice;
    }

    public void setDownPrice(String downPrice) {
        this.downPrice = downPrice;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<ImagesBean> images) {
        this.images = images;
    }

    public List<CardsBean> getCards() {
        return cards;
    }

    public void setCards(List<CardsBean> cards) {
        this.cards = cards;
    }

    public List<ImagesBean> getHighestWeightImages() {
        return highestWeightImages;
    }

    /**
     * Returns this so calls can be chained, unlike most setters here; setDefaultImage follows the
     * same pattern.
     */
    public CarStyleDetailHeadBean setHighestWeightImages(List<ImagesBean> highestWeightImages) {
        this.highestWeightImages = highestWeightImages;
        return this;
    }

    public String getDefaultImage() {
        return defaultImage;
    }

    public CarStyleDetailHeadBean setDefaultImage(String defaultImage) {
        this.defaultImage = defaultImage;
        return this;
    }

    /**
     * Share link, title and body text; all three are stored and returned as given, including null.
     */
    public static class ShareDataBean {
        private String shareH5Link;
        private String shareH5Title;
        private String shareH5Content;

        public String getShareH5Link() {
            return shareH5Link;
        }

        public void setShareH5Link(String shareH5Link) {
            this.shareH5Link = shareH5Link;
        }

        public String getShareH5Title() {
            return shareH5Title;
        }

        public void setShareH5Title(String shareH5Title) {
            this.shareH5Title = shareH5Title;
        }

        public String getShareH5Content() {
            return shareH5Content;
        }

        public void setShareH5Content(String shareH5Content) {
            this.shareH5Content = shareH5Content;
        }
    }

    /**
     * One image entry: a path plus group and photo ids; imageCount is a string, not a number, so
     * counting with it needs parsing.
     */
    public static class ImagesBean {
        private String path;
        private String groupId;
        private String photoId;
        private String imageCount;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public String getPhotoId() {
            return photoId;
        }

        public void setPhotoId(String photoId) {
            this.photoId = photoId;
        }

        public String getImageCount() {
            return imageCount;
        }

        public void setImageCount(String imageCount) {
            this.imageCount = imageCount;
        }
    }

    /**
     * Title and value pair for a card; both strings are stored as given.
     */
    public static class CardsBean {
        private String title;
        private String value;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public CertifyUsedCarBean getCertifyUsedCar() {
        return certifyUsedCar;
    }

    public void setCertifyUsedCar(CertifyUsedCarBean certifyUsedCar) {
        this.certifyUsedCar = certifyUsedCar;
    }

    /**
     * Certified used car block with display text, a schema string and a flag; only the flag gets
     * null handling.
     */
    public static class CertifyUsedCarBean {
        private String text;
        private String schema;
        private String flag;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getSchema() {
            return schema;
        }

        public void setSchema(String schema) {
            this.schema = schema;
        }

        public String getFlag() {
            // Null becomes "" here and in the setter, so the flag reads back as "" even when the
            // field was never set.
            return flag==null?"":flag;
        }

        public void setFlag(String flag) {
            this.flag = flag==null?"":flag;
        }
    }

    /**
     * Same null-to-empty rule as the flag: setting null stores "", and reading a field that was
     * never set returns "".
     */
    public String getSubsidizedReferPrice() {
        return subsidizedReferPrice==null?"":subsidizedReferPrice;
    }

    public void setSubsidizedReferPrice(String subsidizedReferPrice) {
        this.subsidizedReferPrice = subsidizedReferPrice==null?"":subsidizedReferPrice;
    }

    public int getLoanType() {
        return loanType;
    }

    public void setLoanType(int loanType) {
        this.loanType = loanType;
    }

    /**
     * For example, setMasterId(null) followed by getMasterId() gives "", and setMasterId("12")
     * gives "12".
     */
    public String getMasterId() {
        return masterId==null?"":masterId;
    }

    public void setMasterId(String masterId) {
        this.masterId = masterId==null?"":masterId;
    }
}

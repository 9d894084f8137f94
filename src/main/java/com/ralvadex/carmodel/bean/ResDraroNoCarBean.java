/*
 * Collects many feature switches and texts, with one nested object per feature holding show flags,
 * urls, names or ids. Most fields are public; the InvoiceHomeHeaderBean field alone is private and
 * is reached through getFapiaoJianew and setFapiaoJianew. Show flags are ints in some nested
 * classes and booleans in others, so each one must be read through its own type.
 */
package com.ralvadex.carmodel.bean;

import com.ralvadex.carmodel.bean.multi_type.InvoiceHomeHeaderBean;

import java.util.List;

public class ResDraroNoCarBean {

    public XunJia xunJia;
    public UsedCarTime usedCarTime;
    public CarDraroNoHui carTehuiShow;
    public CarPingXing carPingxing;
    public CarShow carShow;
    public JiangJia jiangJia;
    public DianPingBang dianpingbang;
    public ZhiZhao zhiZhao;
    public CarChange carChange;
    public FaPiaoFenBuBean fapiaofenbutukaiguan;
    public HuadanWenanBean huadanWenan;
    /**
     * The only private field; its accessor names drop the numeric suffix of the field name.
     */
    private InvoiceHomeHeaderBean fapiaojianew1013;
    public ExitDialogShow chekuanyetanchuang;
    public shangShiTiXing shangShiTiXing;
    public CarYinDao carYindao;
    public RedPackage redpackage;
    public EntranceText entranceText;
    public CheZhanTuPian chezhantupian;
    public DealerExitDialogBean dealerWindow;

    /**
     * Returns the stored header bean as is, null until set.
     */
    public InvoiceHomeHeaderBean getFapiaoJianew() {
        return fapiaojianew1013;
    }

    public void setFapiaoJianew(InvoiceHomeHeaderBean fapiaojianew1013) {
        this.fapiaojianew1013 = fapiaojianew1013;
    }

    /**
     * isshow is an int here, unlike the boolean isshow in CarShow, so callers compare it against a
     * number.
     */
    public static class ZhiZhao {
        private String url;
        private int isshow;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getIsshow() {
            return isshow;
        }

        public void setIsshow(int isshow) {
            this.isshow = isshow;
        }
    }

    public static class EntranceText {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * Keeps both a single pushActiveId and a list of ids; nothing here ties the two together.
     */
    public static class RedPackage {

        private int show;
        private int tanChuang;
        private int pushActiveAmount;
        private int pushActiveId;
        private List<Integer> pushActiveIds;

        public int getShow() {
            return show;
        }

        public void setShow(int show) {
            this.show = show;
        }

        public int getTanChuang() {
            return tanChuang;
        }

        public void setTanChuang(int tanChuang) {
            this.tanChuang = tanChuang;
        }

        public int getPushActiveAmount() {
            return pushActiveAmount;
        }

        public void setPushActiveAmount(int pushActiveAmount) {
            this.pushActiveAmount = pushActiveAmount;
        }

        public int getPushActiveId() {
            return pushActiveId;
        }

        public void setPushActiveId(int pushActiveId) {
            this.pushActiveId = pushActiveId;
        }

        public List<Integer> getPushActiveIds() {
            return pushActiveIds;
        }

        public void setPushActiveIds(List<Integer> pushActiveIds) {
            this.pushActiveIds = pushActiveIds;
        }

    }

    /**
     * Field isShow pairs with accessors isShow and setShow, the boolean getter pattern, so
     * JavaBeans tools see a property named show.
     */
    public static class CarYinDao {
        private boolean isShow;
        private String biliShow;

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }

        public String getBiliShow() {
            return biliShow;
        }

        public void setBiliShow(String biliShow) {
            this.biliShow = biliShow;
        }
    }

    /**
     * Only the flag has a setter; text can be read through a method but not set through one.
     */
    public static class HuadanWenanBean {
        /**
         * text :
         * isShow : false
         */

        private String text;
        private boolean isShow;

        public String getText() {
            return text;
        }

        public boolean isShow() {
            return isShow;
        }

        public void setShow(boolean show) {
            isShow = show;
        }
    }

    public static class ExitDialogShow {
        private int isshow;

        /**
         * Turns the int flag into a boolean: only 1 counts as shown, so 0, 2 or any negative value
         * reads as hidden.
         */
        public boolean isShow() {
            return isshow == 1;
        }
    }

    /**
     * The getters return empty strings for a null text or id, while isShow is a public boolean
     * read directly.
     */
    public static class CheZhanTuPian {
        public boolean isShow;
        private String text;
        private String seriaIID;//serialId

        public String getText() {
            return text == null?"":text;
        }

        public String getSerialId() {
            return seriaIID == null?"":seriaIID;
        }
    }

    /**
     * The lowercase class name is kept as is; the field declared with this type uses the same
     * exact name.
     */
    public static class shangShiTiXing {
        private String text;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * The boolean field isshow backs the accessors isShow and setShow.
     */
    public static class CarShow {

        private boolean isshow;
        private String url;
        private String name;

        public boolean isShow() {
            return isshow;
        }

        public void setShow(boolean show) {
            this.isshow = show;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * JiangJia.shown is an int while XunJia.shown below is a boolean, so the two are checked
     * differently.
     */
    public static class JiangJia {
        public int shown;
    }


    public static class XunJia {
        public boolean shown;
    }

    public static class UsedCarTime {
        public int time;
    }

    /**
     * CarDraroNoHui, CarPingXing and DianPingBang each hold a public boolean isshow and a name;
     * only CarDraroNoHui adds a url.
     */
    public static class CarDraroNoHui {
        public boolean isshow;
        public String name;
        public String url;
    }

    public static class CarPingXing {
        public boolean isshow;
        public String name;
    }

    public static class DianPingBang {
        public boolean isshow;
        public String name;
    }

    /**
     * Holds a car id as a string.
     */
    public static class CarChange {
        public String carId;
    }

}

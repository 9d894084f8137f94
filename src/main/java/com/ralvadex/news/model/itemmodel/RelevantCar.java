/*
 * Models a related car series and serves both as a detail-list row with view type 3 and as a
 * Parcelable. writeToParcel writes a fixed run of fields, and the Parcel constructor reads them
 * back in exactly the same order. The nested ModelTag and CarMarket classes follow the same
 * pattern, so each can travel inside the outer parcel: ModelTags are written as a list and the
 * CarMarket as a nested parcelable. Each of the three classes exposes a static CREATOR that
 * rebuilds instances from a parcel and allocates typed arrays.
 */
package com.ralvadex.news.model.itemmodel;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.ralvadex.news.model.cardmodel.INewDetailData;
import com.drarono.ssp.ad.bean.AdBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 关联车系卡片model
 */
public class RelevantCar implements Parcelable, INewDetailData {
    /**
     * An int, so it reads 0 until set; like every field written below, it must keep its place in
     * the write and read order.
     */
    public int serialId;
    /**
     * 车系名称
     */
    public String serialName;
    /**
     * 车系图片
     */
    public String imageUrl;
    /**
     * 价格
     */
    public String priceRange;
    /**
     * 标签列表车型类型面包屑
     */
    public List<ModelTag> modelTags;
    /**
     * 优惠信息
     */
    public String reducePrice;

    public String schema;
    /**
     * 销售状态
     */
    public String saleState;
    /**
     * 标签
     */
    public CarMarket carMarket;
    /**
     * 广告数据实体
     */
    public AdBean adBean;
    /**
     * 是否为第一个关联车系
     */
    public boolean isFirst;

    @Override
    public String toString() {
        // Prints only the size of modelTags, not its contents, and prints 0 when the list is null.
        // For example, three tags show as "modelTags=3", and a null list shows as "modelTags=0".
        return "RelevantCar{" +
                "serialId=" + serialId +
                ", serialName='" + serialName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", priceRange='" + priceRange + '\'' +
                ", modelTags=" + (modelTags == null ? 0 : modelTags.size()) +
                ", reducePrice='" + reducePrice + '\'' +
                ", carMarket=" + carMarket +
                '}';
    }

    /**
     * Tag entry that parcels value, type and id; the Parcel constructor reads them back in that
     * same order.
     */
    public static class ModelTag implements Parcelable {
        public String value;
        public int type;
        public int id;

        public ModelTag() {
        }

        @Override
        public int describeContents() {
            // Returns 0 because the parcel carries only strings and ints, no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeInt(this.type);
            dest.writeInt(this.id);
        }

        protected ModelTag(Parcel in) {
            this.value = in.readString();
            this.type = in.readInt();
            this.id = in.readInt();
        }

        /**
         * Parcelable needs a public static field named CREATOR. newArray supplies the typed array
         * used when a list or array of tags is rebuilt.
         */
        public static final Parcelable.Creator<ModelTag> CREATOR = new Parcelable.Creator<ModelTag>() {
            @Override
            public ModelTag createFromParcel(Parcel source) {
                return new ModelTag(source);
            }

            @Override
            public ModelTag[] newArray(int size) {
                return new ModelTag[size];
            }
        };
    }

    /**
     * Market label that parcels value and then type; the Parcel constructor reads them back in
     * that order.
     */
    public static class CarMarket implements Parcelable {
        public String value;
        public int type;

        public CarMarket() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.value);
            dest.writeInt(this.type);
        }

        /**
         * Reads value and then type to mirror writeToParcel. A changed order would put the int
         * read where the string was written.
         */
        protected CarMarket(Parcel in) {
            this.value = in.readString();
            this.type = in.readInt();
        }

        public static final Creator<CarMarket> CREATOR = new Creator<CarMarket>() {
            @Override
            public CarMarket createFromParcel(Parcel source) {
                return new CarMarket(source);
            }

            @Override
            public CarMarket[] newArray(int size) {
                return new CarMarket[size];
            }
        };
    }

    @Override
    public int describeContents() {
        // Returns 0 because none of the written values are file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.serialId);
        dest.writeString(this.serialName);
        dest.writeString(this.imageUrl);
        dest.writeString(this.priceRange);
        // writeList handles ModelTag entries because they are Parcelable; the reader supplies
        // ModelTag's class loader to rebuild them.
        dest.writeList(this.modelTags);
        dest.writeString(this.reducePrice);
        dest.writeString(this.saleState);
        // writeParcelable records the object's class name before its data, so readParcelable can
        // find the CarMarket CREATOR.
        dest.writeParcelable(this.carMarket, flags);
    }

    public RelevantCar() {
    }

    /**
     * Mirrors writeToParcel step by step; each read consumes the next value in the order it was
     * written.
     */
    protected RelevantCar(Parcel in) {
        this.serialId = in.readInt();
        this.serialName = in.readString();
        this.imageUrl = in.readString();
        this.priceRange = in.readString();
        // Creates the list before reading so readList has a target to fill; after unparceling this
        // field is never null.
        this.modelTags = new ArrayList<ModelTag>();
        in.readList(this.modelTags, ModelTag.class.getClassLoader());
        this.reducePrice = in.readString();
        this.saleState = in.readString();
        // Passes CarMarket's class loader so the nested class can be resolved when the stored
        // class name is read.
        this.carMarket = in.readParcelable(CarMarket.class.getClassLoader());
    }

    /**
     * The outer CREATOR is needed so a RelevantCar can be read back from a Parcel.
     */
    public static final Parcelable.Creator<RelevantCar> CREATOR = new Parcelable.Creator<RelevantCar>() {
        @Override
        public RelevantCar createFromParcel(Parcel source) {
            return new RelevantCar(source);
        }

        @Override
        public RelevantCar[] newArray(int size) {
            return new RelevantCar[size];
        }
    };

    @Override
    public int getViewType() {
        return 3;
    }

    @Override
    public View generateView(Context mContext, Object... params) {
        return null;
    }

    @Override
    public void onLayoutParams(ViewGroup.MarginLayoutParams layoutParams) {

    }
}

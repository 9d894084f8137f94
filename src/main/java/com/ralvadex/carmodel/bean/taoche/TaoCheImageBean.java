/*
 * Carries nine String fields for an image entry and makes them Parcelable. writeToParcel writes
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.ralvadex.carmodel.bean.taoche;

import android.os.Parcel;
import android.os.Parcelable;

public class TaoCheImageBean implements Parcelable {
    public String imgPath;  // 接口内宣传图
    public String bigImagePath; // 接口内大图
    public String carName;  // 车系名称
    public String refePrice; // 参考价
    public String disPrice; // 现在价
    public String phoneNum; // 商家电话
    public String pId; // 省份ID
    public String brandId; // 品牌ID
    public String trandId; // 车系ID

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel; newArray returns an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<TaoCheImageBean> CREATOR = new Parcelable.Creator<TaoCheImageBean>() {
        @Override
        public TaoCheImageBean createFromParcel(Parcel in) {
            return new TaoCheImageBean(in);
        }

        @Override
        public TaoCheImageBean[] newArray(int size) {
            return new TaoCheImageBean[size];
        }

    };


    public TaoCheImageBean() {
    }

    /**
     * Read order must match writeToParcel exactly: moving or adding a field on one side only
     * shifts every later value into the wrong field.
     */
    public TaoCheImageBean(Parcel in) {
        imgPath = in.readString();
        bigImagePath = in.readString();
        carName = in.readString();
        refePrice = in.readString();
        disPrice = in.readString();
        phoneNum = in.readString();
        pId = in.readString();
        brandId = in.readString();
        trandId = in.readString();
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgPath);
        dest.writeString(bigImagePath);
        dest.writeString(carName);
        dest.writeString(refePrice);
        dest.writeString(disPrice);
        dest.writeString(phoneNum);
        dest.writeString(pId);
        dest.writeString(brandId);
        dest.writeString(trandId);
    }
}

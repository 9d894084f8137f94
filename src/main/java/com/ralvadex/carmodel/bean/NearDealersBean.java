/*
 * Holds a count and a list of nearby dealers. count and the list are set separately, so count need
 * not match the list's size. getList returns a new empty ArrayList when no list is set; that
 * result is not stored, so adding to it does not change the bean. Only the nested ListBean
 * implements Serializable, so the outer object cannot be serialized through that interface as it
 * stands.
 */
package com.ralvadex.carmodel.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer class does not implement Serializable, even though each ListBean does.
 */
public class NearDealersBean {
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each dealer entry implements Serializable, so one entry can be handed on by itself in
     * serialized form.
     */
    public static class ListBean implements Serializable {
        /**
         * Every field is a String, including the ids, the coordinates, the distance and the phone
         * number, so callers must parse any that they need as numbers.
         */
        private String dealerId;
        private String dealerName;
        private String masterId;
        private String masterName;
        private String venderTypeName;
        private String saleRegion;
        private String vendorSaleAddress;
        private String mapLng;
        private String mapLat;
        private String distance;
        private String callCenterNumber;
        private String logoUrl;

        /**
         * logoUrl is the only field without the null-to-empty mapping, so getLogoUrl may return
         * null.
         */
        public String getLogoUrl() {
            return logoUrl;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public String getDealerId() {
            // As with the other string getters here, null becomes an empty string, so an unset
            // dealerId reads as an empty string.
            return dealerId == null ? "" : dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId == null ? "" : dealerId;
        }

        public String getDealerName() {
            return dealerName == null ? "" : dealerName;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName == null ? "" : dealerName;
        }

        public String getMasterId() {
            return masterId == null ? "" : masterId;
        }

        public void setMasterId(String masterId) {
            this.masterId = masterId == null ? "" : masterId;
        }

        public String getMasterName() {
            return masterName == null ? "" : masterName;
        }

        public void setMasterName(String masterName) {
            this.masterName = masterName == null ? "" : masterName;
        }

        public String getVenderTypeName() {
            return venderTypeName == null ? "" : venderTypeName;
        }

        public void setVenderTypeName(String venderTypeName) {
            this.venderTypeName = venderTypeName == null ? "" : venderTypeName;
        }

        public String getSaleRegion() {
            return saleRegion == null ? "" : saleRegion;
        }

        public void setSaleRegion(String saleRegion) {
            this.saleRegion = saleRegion == null ? "" : saleRegion;
        }

        public String getVendorSaleAddress() {
            return vendorSaleAddress == null ? "" : vendorSaleAddress;
        }

        public void setVendorSaleAddress(String vendorSaleAddress) {
            this.vendorSaleAddress = vendorSaleAddress == null ? "" : vendorSaleAddress;
        }

        public String getMapLng() {
            // mapLng and mapLat are kept as strings; an unset coordinate reads as an empty string
            // rather than null, so check for that before parsing.
            return mapLng == null ? "" : mapLng;
        }

        public void setMapLng(String mapLng) {
            this.mapLng = mapLng == null ? "" : mapLng;
        }

        public String getMapLat() {
            return mapLat == null ? "" : mapLat;
        }

        public void setMapLat(String mapLat) {
            this.mapLat = mapLat == null ? "" : mapLat;
        }

        public String getDistance() {
            // distance is stored exactly as supplied; nothing here computes it from mapLng and
            // mapLat.
            return distance == null ? "" : distance;
        }

        public void setDistance(String distance) {
            this.distance = distance == null ? "" : distance;
        }

        public String getCallCenterNumber() {
            return callCenterNumber == null ? "" : callCenterNumber;
        }

        public void setCallCenterNumber(String callCenterNumber) {
            this.callCenterNumber = callCenterNumber == null ? "" : callCenterNumber;
        }
    }
}

package com.ralvadex.personalcenter.database.model;

/**
 * A car of the user: its owner card's id, its plate prefix, engine and VIN codes.
 */
public class OwnCar {
    private int ownerId;
    private String prefixNum;
    private String engineCode;
    private String vinCode;

    public int getOwnerId() {
        return ownerId;
    }

    public String getPrefixNum() {
        return prefixNum;
    }

    public void setPrefixNum(String prefixNum) {
        this.prefixNum = prefixNum;
    }

    public String getEngineCode() {
        return engineCode;
    }

    public void setEngineCode(String engineCode) {
        this.engineCode = engineCode;
    }

    public String getVinCode() {
        return vinCode;
    }

    public void setVinCode(String vinCode) {
        this.vinCode = vinCode;
    }
}

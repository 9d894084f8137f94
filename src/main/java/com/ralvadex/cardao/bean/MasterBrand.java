/*
 * Plain data holder for one master brand: id, name, logo URL, initial, spell, weight, sale and
 * brand flags, sort and version. The full constructor fills every field except status, which is
 * set only through its chaining setter. saleStatus and ver are boxed but exposed through int
 * getters, so they must be set before those getters are called.
 */
package com.ralvadex.cardao.bean;

public class MasterBrand {
    private Integer isGrandBrand;
    private Integer isNewEnergy;
    private String logoUrl;
    private String masterName;
    private int status;
    private Integer ver;
    private int weight;
    private Long masterId;
    private String initial;
    private String spell;
    private Integer saleStatus;
    private Integer sort;

    public MasterBrand() {
    }

    public MasterBrand(Long masterId, String masterName, String logoUrl, String initial, int weight, String spell, Integer saleStatus, Integer ver, Integer sort, Integer isGrandBrand, Integer isNewEnergy) {
        this.masterId = masterId;
        this.masterName = masterName;
        this.logoUrl = logoUrl;
        this.initial = initial;
        this.weight = weight;
        this.spell = spell;
        this.saleStatus = saleStatus;
        this.ver = ver;
        this.sort = sort;
        this.isGrandBrand = isGrandBrand;
        this.isNewEnergy = isNewEnergy;
    }

    public Long getMasterId() {
        return this.masterId;
    }

    public void setMasterId(Long masterId) {
        this.masterId = masterId;
    }

    public String getMasterName() {
        return this.masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public String getInitial() {
        return this.initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSpell() {
        return this.spell;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    /**
     * Unboxes the stored Integer, so this throws NullPointerException while saleStatus is null, as
     * it is after the no-argument constructor until a setter runs.
     */
    public int getSaleStatus() {
        return this.saleStatus.intValue();
    }

    /**
     * Boxes through Integer.valueOf; the Integer overload further down is the only way to store
     * null.
     */
    public void setSaleStatus(int saleStatus) {
        this.saleStatus = Integer.valueOf(saleStatus);
    }

    /**
     * Unboxes like getSaleStatus, so a null ver throws NullPointerException here.
     */
    public int getVer() {
        return this.ver.intValue();
    }

    public void setVer(int ver) {
        this.ver = Integer.valueOf(ver);
    }

    public int getStatus() {
        return this.status;
    }

    public MasterBrand setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * A call with a null argument resolves to this overload, since null cannot convert to int.
     */
    public void setSaleStatus(Integer saleStatus) {
        this.saleStatus = saleStatus;
    }

    public void setVer(Integer ver) {
        this.ver = ver;
    }

    public Integer getSort() {
        return this.sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public Integer getIsGrandBrand() {
        return this.isGrandBrand;
    }

    public void setIsGrandBrand(Integer isGrandBrand) {
        this.isGrandBrand = isGrandBrand;
    }

    public Integer getIsNewEnergy() {
        return this.isNewEnergy;
    }

    public void setIsNewEnergy(Integer isNewEnergy) {
        this.isNewEnergy = isNewEnergy;
    }
}

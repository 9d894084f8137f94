/*
 * Holds one car series row for greenDAO, with plain accessors for its columns and a lazily
 * resolved to-one link to the SerialImg whose key is this serialId. The transient daoSession and
 * myDao are bound by __setDaoSession; until then getSerialImg on an unresolved key, delete,
 * refresh and update throw DaoException. Neither constructor sets arNode, carMarket,
 * modelTagsDynamic or status; they take values through their setters.
 */
package com.ralvadex.cardao.bean;

import com.ralvadex.cardao.db.DaoSession;
import com.ralvadex.cardao.db.SerialDao;
import com.ralvadex.cardao.db.SerialImgDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Serial {
    private String allSpell;
    private ArNode arNode;
    private boolean arStatus;
    private String brandName;
    private String carNum;
    /**
     * Transient so Java serialization and Gson skip the DAO references; they are bound per session
     * through __setDaoSession.
     */
    private transient SerialDao myDao;
    private String serialName;
    private String whiteImg;
    private CarTag carMarket;
    private SerialImg serialImg;
    private transient DaoSession daoSession;
    private List<CarTag> modelTagsDynamic;
    private int status;
    /**
     * The serialId value the cached serialImg was loaded for; when it differs from the current
     * serialId, getSerialImg reloads.
     */
    private transient Long serialImg__resolvedKey;

    private Long serialId;
    private Integer ver;
    private Integer sort;
    private Integer brandId;
    private Long masterId;
    private String masterName;
    private String initial;
    private String saleStatus;
    private String referPrice;
    private String modelTagsStatic;
    private Integer isGrandBrand;
    private Integer isNewEnergy;

    public Serial() {
    }

    /**
     * Takes the 18 column values in this order, which differs from field order; callers must match
     * positions exactly.
     */
    public Serial(Long serialId, Integer ver, Integer sort, Integer brandId, String brandName, Long masterId, String masterName, String serialName, String initial, String saleStatus, String referPrice, String modelTagsStatic, boolean arStatus, String carNum, String allSpell, Integer isGrandBrand, Integer isNewEnergy, String whiteImg) {
        this.serialId = serialId;
        this.ver = ver;
        this.sort = sort;
        this.brandId = brandId;
        this.brandName = brandName;
        this.masterId = masterId;
        this.masterName = masterName;
        this.serialName = serialName;
        this.initial = initial;
        this.saleStatus = saleStatus;
        this.referPrice = referPrice;
        this.modelTagsStatic = modelTagsStatic;
        this.arStatus = arStatus;
        this.carNum = carNum;
        this.allSpell = allSpell;
        this.isGrandBrand = isGrandBrand;
        this.isNewEnergy = isNewEnergy;
        this.whiteImg = whiteImg;
    }

    public Long getSerialId() {
        return this.serialId;
    }

    public void setSerialId(Long serialId) {
        this.serialId = serialId;
    }

    public Integer getVer() {
        return this.ver;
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

    public Integer getBrandId() {
        return this.brandId;
    }

    public void setBrandId(Integer brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return this.brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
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

    public String getSerialName() {
        return this.serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getInitial() {
        return this.initial;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getSaleStatus() {
        return this.saleStatus;
    }

    public void setSaleStatus(String saleStatus) {
        this.saleStatus = saleStatus;
    }

    public String getReferPrice() {
        return this.referPrice;
    }

    public void setReferPrice(String referPrice) {
        this.referPrice = referPrice;
    }

    public String getModelTagsStatic() {
        return this.modelTagsStatic;
    }

    public void setModelTagsStatic(String modelTagsStatic) {
        this.modelTagsStatic = modelTagsStatic;
    }

    public boolean getArStatus() {
        return this.arStatus;
    }

    public void setArStatus(boolean arStatus) {
        this.arStatus = arStatus;
    }

    public String getCarNum() {
        return this.carNum;
    }

    public void setCarNum(String carNum) {
        this.carNum = carNum;
    }

    public String getAllSpell() {
        return this.allSpell;
    }

    public void setAllSpell(String allSpell) {
        this.allSpell = allSpell;
    }

    public ArNode getArNode() {
        return this.arNode;
    }

    public void setArNode(ArNode arNode) {
        this.arNode = arNode;
    }

    public Integer getIsGrandBrand() {
        return this.isGrandBrand;
    }

    public Serial setIsGrandBrand(Integer isGrandBrand) {
        this.isGrandBrand = isGrandBrand;
        return this;
    }

    public Integer getIsNewEnergy() {
        return this.isNewEnergy;
    }

    public Serial setIsNewEnergy(Integer isNewEnergy) {
        this.isNewEnergy = isNewEnergy;
        return this;
    }

    public SerialImg getSerialImg() {
        Long __key = this.serialId;
        // Reloads when nothing has been resolved yet or serialId changed since: a cache resolved
        // for key 5 is stale after setSerialId(7L), so key 7 is loaded.
        if (this.serialImg__resolvedKey == null || !this.serialImg__resolvedKey.equals(__key)) {
            DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SerialImgDao targetDao = daoSession.getSerialImgDao();
            SerialImg serialImgNew = targetDao.load(__key);
            // The image and its key are assigned together under the lock so a concurrent
            // setSerialImg cannot interleave between the two writes.
            synchronized (this) {
                this.serialImg = serialImgNew;
                this.serialImg__resolvedKey = __key;
            }
        }
        return this.serialImg;
    }

    public void setSerialImg(SerialImg serialImg) {
        synchronized (this) {
            this.serialImg = serialImg;
            // Setting the image also rewrites serialId to the image's id, or to null for a null
            // image, keeping the link and the key in step.
            this.serialId = serialImg == null ? null : serialImg.getSerialId();
            // Marks a non-null image as resolved so the next getSerialImg returns it with no
            // database load; after a null image the key is null and the next get loads again.
            this.serialImg__resolvedKey = this.serialId;
        }
    }

    /**
     * delete, refresh and update each delegate to the bound SerialDao, passing this entity.
     */
    public void delete() {
        SerialDao serialDao = this.myDao;
        if (serialDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        serialDao.delete(this);
    }

    public void refresh() {
        SerialDao serialDao = this.myDao;
        if (serialDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        serialDao.refresh(this);
    }

    public void update() {
        SerialDao serialDao = this.myDao;
        if (serialDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        serialDao.update(this);
    }

    /**
     * Passing null detaches the entity: myDao becomes null and the DAO-backed methods throw again.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        this.myDao = daoSession != null ? daoSession.getSerialDao() : null;
    }

    public CarTag getCarMarket() {
        return this.carMarket;
    }

    public Serial setCarMarket(CarTag carMarket) {
        this.carMarket = carMarket;
        return this;
    }

    /**
     * Reads the modelTagsDynamic field, which is separate from the modelTagsStatic string passed
     * to the constructor.
     */
    public List<CarTag> getModelTags() {
        return this.modelTagsDynamic;
    }

    public Serial setModelTags(List<CarTag> modelTags) {
        this.modelTagsDynamic = modelTags;
        return this;
    }

    public String getWhiteImg() {
        return this.whiteImg;
    }

    public Serial setWhiteImg(String whiteImg) {
        this.whiteImg = whiteImg;
        return this;
    }

    public int getStatus() {
        return this.status;
    }

    public Serial setStatus(int status) {
        this.status = status;
        return this;
    }
}

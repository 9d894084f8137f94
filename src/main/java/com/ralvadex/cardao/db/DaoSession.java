/*
 * Owns one DAO per entity for a single unit of work, each built on this session's own copy of the
 * master's configuration. The constructor clones and scopes the configs, creates the DAOs around
 * them, and registers each DAO under its entity class so that generic session calls can route an
 * entity to its DAO. clear only drops the cached objects.
 */
package com.ralvadex.cardao.db;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import com.ralvadex.cardao.bean.Car;
import com.ralvadex.cardao.bean.MasterBrand;
import com.ralvadex.cardao.bean.Serial;
import com.ralvadex.cardao.bean.SerialImg;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig masterBrandConfig;
    private final DaoConfig serialConfig;
    private final DaoConfig serialImgConfig;
    private final DaoConfig carConfig;

    private final MasterBrandDao masterBrandDao;
    private final SerialDao serialDao;
    private final SerialImgDao serialImgDao;
    private final CarDao carDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own identity scope, so two sessions from one master never
        // share cached entities; if DaoMaster did not register the class, get returns null and
        // clone throws.
        masterBrandConfig = daoConfigMap.get(MasterBrandDao.class).clone();
        masterBrandConfig.initIdentityScope(type);

        serialConfig = daoConfigMap.get(SerialDao.class).clone();
        serialConfig.initIdentityScope(type);

        serialImgConfig = daoConfigMap.get(SerialImgDao.class).clone();
        serialImgConfig.initIdentityScope(type);

        carConfig = daoConfigMap.get(CarDao.class).clone();
        carConfig.initIdentityScope(type);

        // Each DAO receives the session, so it can reach the other DAOs and the shared database
        // through it.
        masterBrandDao = new MasterBrandDao(masterBrandConfig, this);
        serialDao = new SerialDao(serialConfig, this);
        serialImgDao = new SerialImgDao(serialImgConfig, this);
        carDao = new CarDao(carConfig, this);

        // Maps the entity class to its DAO so generic calls such as insert(entity) find the right
        // table.
        registerDao(MasterBrand.class, masterBrandDao);
        registerDao(Serial.class, serialDao);
        registerDao(SerialImg.class, serialImgDao);
        registerDao(Car.class, carDao);
    }
    
    /**
     * Database rows are untouched; later loads simply build fresh objects instead of returning
     * cached ones.
     */
    public void clear() {
        masterBrandConfig.clearIdentityScope();
        serialConfig.clearIdentityScope();
        serialImgConfig.clearIdentityScope();
        carConfig.clearIdentityScope();
    }

    public MasterBrandDao getMasterBrandDao() {
        return masterBrandDao;
    }

    public SerialDao getSerialDao() {
        return serialDao;
    }

    public SerialImgDao getSerialImgDao() {
        return serialImgDao;
    }

    public CarDao getCarDao() {
        return carDao;
    }

}

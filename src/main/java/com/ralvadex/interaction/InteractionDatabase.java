/*
 * Lazily created singleton that opens the greenDAO SQLite database named by DB_NAME and exposes
 * its session, raw database and three DAOs. init() must run before the getters return anything but
 * null. If it fails, the exception is printed and the remaining fields stay null. After opening,
 * it reads an "offlineDatabase" config that sets activateDb and can drop and recreate the three
 * tables. migrate and migrateLegacy hand table deletion to repository classes.
 */
package com.ralvadex.interaction;

import presenter2.AnswerRepository;
import presenter2.EvaluationInfoDaoAdapter;
import presenter2.QuestionInfoRepository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ralvadex.interaction.dao.db.AnswerInfoDao;
import com.ralvadex.interaction.dao.db.DaoMaster;
import com.ralvadex.interaction.dao.db.DaoSession;
import com.ralvadex.interaction.dao.db.EvaluationInfoDao;
import com.ralvadex.interaction.dao.db.QuestionInfoDao;
import com.ralvadex.interaction.daoadapter.bean.OfflineDbBean;
import com.ralvadex.libcommon.config.finals.ConfigReader;

import org.greenrobot.greendao.database.Database;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class InteractionDatabase {

    public static final String DB_NAME = "Interaction.db";

    private static InteractionDatabase instance;

    /**
     * Despite its name this holds the greenDAO Database wrapper, which is used to drop and create
     * tables.
     */
    private Database daoMaster;
    private DaoSession daoSession;
    private SQLiteDatabase database;
    /**
     * Stays 1 until the offline config supplies activateDB.
     */
    private int activateDb = 1;
    private EvaluationInfoDao evaluationInfoDao;
    private QuestionInfoDao questionInfoDao;
    private AnswerInfoDao answerInfoDao;

    private InteractionDatabase() {

    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * Both getWritableDatabase() and getWritableDb() come from the same helper: one gives the
     * platform SQLiteDatabase, the other the greenDAO wrapper. greenDAO's DevOpenHelper drops all
     * tables when the schema version rises. Calling init again builds a new helper and session.
     */
    public void init(Context context) {
        try {
            DaoMaster.DevOpenHelper helper;
            helper = new DaoMaster.DevOpenHelper(context, DB_NAME, null);
            database = helper.getWritableDatabase();
            daoMaster = helper.getWritableDb();
            daoSession = new DaoMaster(daoMaster).newSession();
            answerInfoDao = daoSession.getAnswerInfoDao();
            questionInfoDao = daoSession.getQuestionInfoDao();
            evaluationInfoDao = daoSession.getEvaluationInfoDao();
            loadOfflineConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Double-checked creation: only the first caller inside the class lock constructs the
     * instance.
     */
    public static InteractionDatabase getInstance() {
        if (instance == null) {
            synchronized (InteractionDatabase.class) {
                if (instance == null) {
                    instance = new InteractionDatabase();
                }
            }
        }
        return instance;
    }

    public AnswerInfoDao getAnswerInfoDao() {
        return answerInfoDao;
    }

    public QuestionInfoDao getQuestionInfoDao() {
        return questionInfoDao;
    }

    public EvaluationInfoDao getEvaluationInfoDao() {
        return evaluationInfoDao;
    }

    /**
     * Deletes the question tables first and then the answer tables for the given version. Any
     * version check happens inside the repositories.
     */
    public void migrate(int version) {
        new QuestionInfoRepository().deleteTable(version);
        new AnswerRepository().deleteTable(version);
    }

    public void migrateLegacy(int version) {
        new EvaluationInfoDaoAdapter().deleteTable(version);
    }

    public int getActivateDb() {
        return activateDb;
    }

    public void setActivateDb(int activateDb) {
        this.activateDb = activateDb;
    }

    /**
     * Errors are ignored, so a failed read leaves activateDb and the tables unchanged.
     */
    private void loadOfflineConfig() {
        ConfigReader.read("offlineDatabase", OfflineDbBean.class)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        handleOfflineConfig((OfflineDbBean) o);
                    }

                    public void handleOfflineConfig(OfflineDbBean offlineDbBean) {
                        if (offlineDbBean == null) {
                            return;
                        }
                        // With no switchManagerData, neither activateDb nor the tables change.
                        if (offlineDbBean.switchManagerData != null) {
                            activateDb = offlineDbBean.switchManagerData.activateDB;
                            // 删除表后重新创建
                            if (offlineDbBean.switchManagerData.deleteTable == 1) {
                                // Answers, questions and evaluations are dropped, then recreated
                                // empty. Every stored row is lost, and the true flags make both
                                // the drop and the create tolerate the current table state.
                                AnswerInfoDao.dropTable(daoMaster, true);
                                QuestionInfoDao.dropTable(daoMaster, true);
                                EvaluationInfoDao.dropTable(daoMaster, true);
                                QuestionInfoDao.createTable(daoMaster, true);
                                AnswerInfoDao.createTable(daoMaster, true);
                                EvaluationInfoDao.createTable(daoMaster, true);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}

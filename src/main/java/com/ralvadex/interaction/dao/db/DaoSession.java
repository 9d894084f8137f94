/*
 * Holds one DAO per table for a single session. Each DAO gets its own clone of the master's
 * configuration, with an identity scope of the requested type. Each DAO is then registered under
 * its entity class, so generic session methods route Book, Volume and Catalog objects to it.
 * clearIdentityScope empties all three scopes, so entities loaded afterwards are new instances.
 */
package com.ralvadex.interaction.dao.db;

import presenter2.Book;
import presenter2.Catalog;
import presenter2.Volume;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig answerInfoDaoConfig;
    private final DaoConfig evaluationInfoDaoConfig;
    private final DaoConfig questionInfoDaoConfig;

    private final AnswerInfoDao answerInfoDao;
    private final EvaluationInfoDao evaluationInfoDao;
    private final QuestionInfoDao questionInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> 
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same master. A DAO class missing from the map makes get return null, and clone then
        // fails here.
        answerInfoDaoConfig = daoConfigMap.get(AnswerInfoDao.class).clone();
        answerInfoDaoConfig.initIdentityScope(type);

        evaluationInfoDaoConfig = daoConfigMap.get(EvaluationInfoDao.class).clone();
        evaluationInfoDaoConfig.initIdentityScope(type);

        questionInfoDaoConfig = daoConfigMap.get(QuestionInfoDao.class).clone();
        questionInfoDaoConfig.initIdentityScope(type);

        answerInfoDao = new AnswerInfoDao(answerInfoDaoConfig, this);
        evaluationInfoDao = new EvaluationInfoDao(evaluationInfoDaoConfig, this);
        questionInfoDao = new QuestionInfoDao(questionInfoDaoConfig, this);

        registerDao(Book.class, answerInfoDao);
        registerDao(Volume.class, evaluationInfoDao);
        registerDao(Catalog.class, questionInfoDao);
    }
    
    public void clearIdentityScope(){
        answerInfoDaoConfig.clearIdentityScope();
        evaluationInfoDaoConfig.clearIdentityScope();
        questionInfoDaoConfig.clearIdentityScope();
    }

    public AnswerInfoDao getAnswerInfoDao() {
        return answerInfoDao;
    }

    public EvaluationInfoDao getEvaluationInfoDao() {
        return evaluationInfoDao;
    }

    public QuestionInfoDao getQuestionInfoDao() {
        return questionInfoDao;
    }

}

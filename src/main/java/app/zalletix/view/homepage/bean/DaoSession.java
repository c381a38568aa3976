/*
 * Holds one DAO for each entity in a session. Each DAO is built from its own clone of the master's
 * config, so this session's identity scope stays apart from other sessions'. Both DAOs are also
 * registered by entity class so that generic session calls can find them.
 */
package app.zalletix.view.homepage.bean;

import app.zalletix.view.order.bean.SearchHistoryBean;
import app.zalletix.view.order.bean.SearchHistoryBeanDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig recentvisitBeanDaoConfig;
    private final DaoConfig searchHistoryBeanDaoConfig;

    private final RecentvisitBeanDao recentvisitBeanDao;
    private final SearchHistoryBeanDao searchHistoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned before initIdentityScope, so setting the scope leaves the master's shared config
        // unchanged.
        recentvisitBeanDaoConfig = daoConfigMap.get(RecentvisitBeanDao.class).clone();
        recentvisitBeanDaoConfig.initIdentityScope(type);

        searchHistoryBeanDaoConfig = daoConfigMap.get(SearchHistoryBeanDao.class).clone();
        searchHistoryBeanDaoConfig.initIdentityScope(type);

        recentvisitBeanDao = new RecentvisitBeanDao(recentvisitBeanDaoConfig, this);
        searchHistoryBeanDao = new SearchHistoryBeanDao(searchHistoryBeanDaoConfig, this);

        // Lets session methods that take an entity, such as insert, pick the right DAO from the
        // entity's class.
        registerDao(RecentvisitBean.class, recentvisitBeanDao);
        registerDao(SearchHistoryBean.class, searchHistoryBeanDao);
    }

    public RecentvisitBeanDao getRecentvisitBeanDao() {
        return recentvisitBeanDao;
    }

    public SearchHistoryBeanDao getSearchHistoryBeanDao() {
        return searchHistoryBeanDao;
    }

}

/*
 * Builds one data-access object for each of 21 entity types over a single database, and lets
 * callers reach them through getters and through the entity-class lookup of the base session. The
 * constructor runs in three ordered phases. First it copies each DAO's config from the supplied
 * map and sets up an identity scope on the copy. Then it builds each DAO from its own config. Last
 * it registers each DAO under its entity class. The configs are the only state held here besides
 * the DAOs, and clear() reaches the entity caches through them.
 */
package com.jalrevo.dao;

import com.jalrevo.bean.SaleMonitorDetailBean;
import com.jalrevo.bean.SaleMonitorMasterBean;
import com.jalrevo.entity.ColorSizeBean;
import com.jalrevo.entity.HairpinBean;
import com.jalrevo.entity.HangBillsBean;
import com.jalrevo.entity.LimitSaleBean;
import com.jalrevo.entity.MemberTypeBean;
import com.jalrevo.entity.OneProductMoreCodeBean;
import com.jalrevo.entity.PaidcardValidsetBean;
import com.jalrevo.entity.PayFlowBean;
import com.jalrevo.entity.PayWayBean;
import com.jalrevo.entity.ProductBean;
import com.jalrevo.entity.ProductTypeBean;
import com.jalrevo.entity.PromotionBean;
import com.jalrevo.entity.PromotionDetailBean;
import com.jalrevo.entity.PromotionSendBean;
import com.jalrevo.entity.PromotionStoreBean;
import com.jalrevo.entity.StoreBean;
import com.jalrevo.entity.SysUserBean;
import com.jalrevo.entity.TimeCardDetailBean;
import com.jalrevo.entity.TimeCardMasterBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per DAO, each a copy taken from the constructor's map. Each holds this session's
     * identity scope, the per-entity cache that clear() empties.
     */
    private final DaoConfig saleMonitorDetailBeanDaoConfig;
    private final DaoConfig saleMonitorMasterBeanDaoConfig;
    private final DaoConfig colorSizeBeanDaoConfig;
    private final DaoConfig hairpinBeanDaoConfig;
    private final DaoConfig hangBillsBeanDaoConfig;
    private final DaoConfig limitSaleBeanDaoConfig;
    private final DaoConfig memberTypeBeanDaoConfig;
    private final DaoConfig oneProductMoreCodeBeanDaoConfig;
    private final DaoConfig paidcardValidsetBeanDaoConfig;
    private final DaoConfig payFlowBeanDaoConfig;
    private final DaoConfig payWayBeanDaoConfig;
    private final DaoConfig productBeanDaoConfig;
    private final DaoConfig productTypeBeanDaoConfig;
    private final DaoConfig promotionBeanDaoConfig;
    private final DaoConfig promotionDetailBeanDaoConfig;
    private final DaoConfig promotionSendBeanDaoConfig;
    private final DaoConfig promotionStoreBeanDaoConfig;
    private final DaoConfig storeBeanDaoConfig;
    private final DaoConfig sysUserBeanDaoConfig;
    private final DaoConfig timeCardDetailBeanDaoConfig;
    private final DaoConfig timeCardMasterBeanDaoConfig;

    /**
     * One DAO per entity, all built once in the constructor and never replaced, so every getter
     * returns the same instance for the life of the session.
     */
    private final SaleMonitorDetailBeanDao saleMonitorDetailBeanDao;
    private final SaleMonitorMasterBeanDao saleMonitorMasterBeanDao;
    private final ColorSizeBeanDao colorSizeBeanDao;
    private final HairpinBeanDao hairpinBeanDao;
    private final HangBillsBeanDao hangBillsBeanDao;
    private final LimitSaleBeanDao limitSaleBeanDao;
    private final MemberTypeBeanDao memberTypeBeanDao;
    private final OneProductMoreCodeBeanDao oneProductMoreCodeBeanDao;
    private final PaidcardValidsetBeanDao paidcardValidsetBeanDao;
    private final PayFlowBeanDao payFlowBeanDao;
    private final PayWayBeanDao payWayBeanDao;
    private final ProductBeanDao productBeanDao;
    private final ProductTypeBeanDao productTypeBeanDao;
    private final PromotionBeanDao promotionBeanDao;
    private final PromotionDetailBeanDao promotionDetailBeanDao;
    private final PromotionSendBeanDao promotionSendBeanDao;
    private final PromotionStoreBeanDao promotionStoreBeanDao;
    private final StoreBeanDao storeBeanDao;
    private final SysUserBeanDao sysUserBeanDao;
    private final TimeCardDetailBeanDao timeCardDetailBeanDao;
    private final TimeCardMasterBeanDao timeCardMasterBeanDao;

    /**
     * The map must hold an entry for every one of the 21 DAO classes used below; a missing key
     * makes get return null and the following clone() throw a NullPointerException. The type
     * argument picks what kind of identity scope each copied config gets, and the same kind
     * applies to every entity.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        // The base session keeps this database for the generic operations that look up DAOs
        // through registerDao.
        super(db);

        // Cloning gives this session its own config, so the scope set up on the next line belongs
        // to this session and not to the entry still held in the shared map. Without the clone,
        // two sessions built from one map would end up sharing entity caches.
        saleMonitorDetailBeanDaoConfig = daoConfigMap.get(SaleMonitorDetailBeanDao.class).clone();
        saleMonitorDetailBeanDaoConfig.initIdentityScope(type);

        saleMonitorMasterBeanDaoConfig = daoConfigMap.get(SaleMonitorMasterBeanDao.class).clone();
        saleMonitorMasterBeanDaoConfig.initIdentityScope(type);

        colorSizeBeanDaoConfig = daoConfigMap.get(ColorSizeBeanDao.class).clone();
        colorSizeBeanDaoConfig.initIdentityScope(type);

        hairpinBeanDaoConfig = daoConfigMap.get(HairpinBeanDao.class).clone();
        hairpinBeanDaoConfig.initIdentityScope(type);

        hangBillsBeanDaoConfig = daoConfigMap.get(HangBillsBeanDao.class).clone();
        hangBillsBeanDaoConfig.initIdentityScope(type);

        limitSaleBeanDaoConfig = daoConfigMap.get(LimitSaleBeanDao.class).clone();
        limitSaleBeanDaoConfig.initIdentityScope(type);

        memberTypeBeanDaoConfig = daoConfigMap.get(MemberTypeBeanDao.class).clone();
        memberTypeBeanDaoConfig.initIdentityScope(type);

        oneProductMoreCodeBeanDaoConfig = daoConfigMap.get(OneProductMoreCodeBeanDao.class).clone();
        oneProductMoreCodeBeanDaoConfig.initIdentityScope(type);

        paidcardValidsetBeanDaoConfig = daoConfigMap.get(PaidcardValidsetBeanDao.class).clone();
        paidcardValidsetBeanDaoConfig.initIdentityScope(type);

        payFlowBeanDaoConfig = daoConfigMap.get(PayFlowBeanDao.class).clone();
        payFlowBeanDaoConfig.initIdentityScope(type);

        payWayBeanDaoConfig = daoConfigMap.get(PayWayBeanDao.class).clone();
        payWayBeanDaoConfig.initIdentityScope(type);

        productBeanDaoConfig = daoConfigMap.get(ProductBeanDao.class).clone();
        productBeanDaoConfig.initIdentityScope(type);

        productTypeBeanDaoConfig = daoConfigMap.get(ProductTypeBeanDao.class).clone();
        productTypeBeanDaoConfig.initIdentityScope(type);

        promotionBeanDaoConfig = daoConfigMap.get(PromotionBeanDao.class).clone();
        promotionBeanDaoConfig.initIdentityScope(type);

        promotionDetailBeanDaoConfig = daoConfigMap.get(PromotionDetailBeanDao.class).clone();
        promotionDetailBeanDaoConfig.initIdentityScope(type);

        promotionSendBeanDaoConfig = daoConfigMap.get(PromotionSendBeanDao.class).clone();
        promotionSendBeanDaoConfig.initIdentityScope(type);

        promotionStoreBeanDaoConfig = daoConfigMap.get(PromotionStoreBeanDao.class).clone();
        promotionStoreBeanDaoConfig.initIdentityScope(type);

        storeBeanDaoConfig = daoConfigMap.get(StoreBeanDao.class).clone();
        storeBeanDaoConfig.initIdentityScope(type);

        sysUserBeanDaoConfig = daoConfigMap.get(SysUserBeanDao.class).clone();
        sysUserBeanDaoConfig.initIdentityScope(type);

        timeCardDetailBeanDaoConfig = daoConfigMap.get(TimeCardDetailBeanDao.class).clone();
        timeCardDetailBeanDaoConfig.initIdentityScope(type);

        // All 21 configs must be scoped before any DAO is built below, since each DAO takes its
        // identity scope from the config it is handed.
        timeCardMasterBeanDaoConfig = daoConfigMap.get(TimeCardMasterBeanDao.class).clone();
        timeCardMasterBeanDaoConfig.initIdentityScope(type);

        // Each DAO gets its own scoped config plus this session, which lets the DAO reach back to
        // the session and its database. Passing a config from the map directly would skip the
        // per-session copy made above.
        saleMonitorDetailBeanDao = new SaleMonitorDetailBeanDao(saleMonitorDetailBeanDaoConfig, this);
        saleMonitorMasterBeanDao = new SaleMonitorMasterBeanDao(saleMonitorMasterBeanDaoConfig, this);
        colorSizeBeanDao = new ColorSizeBeanDao(colorSizeBeanDaoConfig, this);
        hairpinBeanDao = new HairpinBeanDao(hairpinBeanDaoConfig, this);
        hangBillsBeanDao = new HangBillsBeanDao(hangBillsBeanDaoConfig, this);
        limitSaleBeanDao = new LimitSaleBeanDao(limitSaleBeanDaoConfig, this);
        memberTypeBeanDao = new MemberTypeBeanDao(memberTypeBeanDaoConfig, this);
        oneProductMoreCodeBeanDao = new OneProductMoreCodeBeanDao(oneProductMoreCodeBeanDaoConfig, this);
        paidcardValidsetBeanDao = new PaidcardValidsetBeanDao(paidcardValidsetBeanDaoConfig, this);
        payFlowBeanDao = new PayFlowBeanDao(payFlowBeanDaoConfig, this);
        payWayBeanDao = new PayWayBeanDao(payWayBeanDaoConfig, this);
        productBeanDao = new ProductBeanDao(productBeanDaoConfig, this);
        productTypeBeanDao = new ProductTypeBeanDao(productTypeBeanDaoConfig, this);
        promotionBeanDao = new PromotionBeanDao(promotionBeanDaoConfig, this);
        promotionDetailBeanDao = new PromotionDetailBeanDao(promotionDetailBeanDaoConfig, this);
        promotionSendBeanDao = new PromotionSendBeanDao(promotionSendBeanDaoConfig, this);
        promotionStoreBeanDao = new PromotionStoreBeanDao(promotionStoreBeanDaoConfig, this);
        storeBeanDao = new StoreBeanDao(storeBeanDaoConfig, this);
        sysUserBeanDao = new SysUserBeanDao(sysUserBeanDaoConfig, this);
        timeCardDetailBeanDao = new TimeCardDetailBeanDao(timeCardDetailBeanDaoConfig, this);
        // The last DAO is built only after every config is ready, so no DAO is created with an
        // unscoped config.
        timeCardMasterBeanDao = new TimeCardMasterBeanDao(timeCardMasterBeanDaoConfig, this);

        // Registration maps each entity class to its DAO inside the base session. Generic calls
        // that take an entity object or class, such as insert or load, find their DAO through this
        // map. An entity class left out here would have no DAO for those generic calls, even
        // though its own DAO might still exist as a field.
        registerDao(SaleMonitorDetailBean.class, saleMonitorDetailBeanDao);
        registerDao(SaleMonitorMasterBean.class, saleMonitorMasterBeanDao);
        registerDao(ColorSizeBean.class, colorSizeBeanDao);
        registerDao(HairpinBean.class, hairpinBeanDao);
        registerDao(HangBillsBean.class, hangBillsBeanDao);
        registerDao(LimitSaleBean.class, limitSaleBeanDao);
        registerDao(MemberTypeBean.class, memberTypeBeanDao);
        registerDao(OneProductMoreCodeBean.class, oneProductMoreCodeBeanDao);
        registerDao(PaidcardValidsetBean.class, paidcardValidsetBeanDao);
        registerDao(PayFlowBean.class, payFlowBeanDao);
        registerDao(PayWayBean.class, payWayBeanDao);
        registerDao(ProductBean.class, productBeanDao);
        registerDao(ProductTypeBean.class, productTypeBeanDao);
        registerDao(PromotionBean.class, promotionBeanDao);
        registerDao(PromotionDetailBean.class, promotionDetailBeanDao);
        registerDao(PromotionSendBean.class, promotionSendBeanDao);
        registerDao(PromotionStoreBean.class, promotionStoreBeanDao);
        registerDao(StoreBean.class, storeBeanDao);
        registerDao(SysUserBean.class, sysUserBeanDao);
        registerDao(TimeCardDetailBean.class, timeCardDetailBeanDao);
        // Registration follows construction because registerDao needs the finished DAO instances.
        // If an entity class were registered twice, the base session's map would keep only the
        // later DAO.
        registerDao(TimeCardMasterBean.class, timeCardMasterBeanDao);
    }
    
    /**
     * Empties the identity scope of all 21 configs, so the next load of any entity reads its row
     * from the database instead of returning a cached object. Objects already handed out stay in
     * use but are no longer the shared cached copies. The DAOs themselves, their configs and the
     * database are untouched, so the session stays usable after this call.
     */
    public void clear() {
        saleMonitorDetailBeanDaoConfig.clearIdentityScope();
        saleMonitorMasterBeanDaoConfig.clearIdentityScope();
        colorSizeBeanDaoConfig.clearIdentityScope();
        hairpinBeanDaoConfig.clearIdentityScope();
        hangBillsBeanDaoConfig.clearIdentityScope();
        limitSaleBeanDaoConfig.clearIdentityScope();
        memberTypeBeanDaoConfig.clearIdentityScope();
        oneProductMoreCodeBeanDaoConfig.clearIdentityScope();
        paidcardValidsetBeanDaoConfig.clearIdentityScope();
        payFlowBeanDaoConfig.clearIdentityScope();
        payWayBeanDaoConfig.clearIdentityScope();
        productBeanDaoConfig.clearIdentityScope();
        productTypeBeanDaoConfig.clearIdentityScope();
        promotionBeanDaoConfig.clearIdentityScope();
        promotionDetailBeanDaoConfig.clearIdentityScope();
        promotionSendBeanDaoConfig.clearIdentityScope();
        promotionStoreBeanDaoConfig.clearIdentityScope();
        storeBeanDaoConfig.clearIdentityScope();
        sysUserBeanDaoConfig.clearIdentityScope();
        timeCardDetailBeanDaoConfig.clearIdentityScope();
        timeCardMasterBeanDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single DAO built in the constructor, tied to this session's database
     * and identity scope. DAOs from separate sessions do not share cached entities.
     */
    public SaleMonitorDetailBeanDao getSaleMonitorDetailBeanDao() {
        return saleMonitorDetailBeanDao;
    }

    public SaleMonitorMasterBeanDao getSaleMonitorMasterBeanDao() {
        return saleMonitorMasterBeanDao;
    }

    public ColorSizeBeanDao getColorSizeBeanDao() {
        return colorSizeBeanDao;
    }

    public HairpinBeanDao getHairpinBeanDao() {
        return hairpinBeanDao;
    }

    public HangBillsBeanDao getHangBillsBeanDao() {
        return hangBillsBeanDao;
    }

    public LimitSaleBeanDao getLimitSaleBeanDao() {
        return limitSaleBeanDao;
    }

    public MemberTypeBeanDao getMemberTypeBeanDao() {
        return memberTypeBeanDao;
    }

    public OneProductMoreCodeBeanDao getOneProductMoreCodeBeanDao() {
        return oneProductMoreCodeBeanDao;
    }

    public PaidcardValidsetBeanDao getPaidcardValidsetBeanDao() {
        return paidcardValidsetBeanDao;
    }

    public PayFlowBeanDao getPayFlowBeanDao() {
        return payFlowBeanDao;
    }

    public PayWayBeanDao getPayWayBeanDao() {
        return payWayBeanDao;
    }

    /**
     * The product DAO works like every other DAO here: its scope is emptied by clear(), and it is
     * also reachable by the entity class ProductBean through the base session's generic lookup.
     */
    public ProductBeanDao getProductBeanDao() {
        return productBeanDao;
    }

    public ProductTypeBeanDao getProductTypeBeanDao() {
        return productTypeBeanDao;
    }

    public PromotionBeanDao getPromotionBeanDao() {
        return promotionBeanDao;
    }

    public PromotionDetailBeanDao getPromotionDetailBeanDao() {
        return promotionDetailBeanDao;
    }

    public PromotionSendBeanDao getPromotionSendBeanDao() {
        return promotionSendBeanDao;
    }

    public PromotionStoreBeanDao getPromotionStoreBeanDao() {
        return promotionStoreBeanDao;
    }

    public StoreBeanDao getStoreBeanDao() {
        return storeBeanDao;
    }

    public SysUserBeanDao getSysUserBeanDao() {
        return sysUserBeanDao;
    }

    public TimeCardDetailBeanDao getTimeCardDetailBeanDao() {
        return timeCardDetailBeanDao;
    }

    /**
     * Last of the 21 getters; each one returns a final field and does no work or lookup.
     */
    public TimeCardMasterBeanDao getTimeCardMasterBeanDao() {
        return timeCardMasterBeanDao;
    }

}

/*
 * Exercises the three product-page presenters, each wired to a callback contract that records into
 * fields. ProDetailPresenter loads an item and reports either the parsed bean or the failed reply.
 * ProSkuInfoPresenter fetches sku data keyed by store and item, and it reads the signed-in
 * customer. ProSkuCartPresenter adds a sku to the cart and reports either the added count or an
 * error. Each test registers a reply, calls one presenter, waits on the field its outcome should
 * fill, and then checks the recorded request params.
 */
package app.zalletix.presenter.productDetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import app.zalletix.BackendRule;
import app.zalletix.model.javabean.coupon.CashCouponBean;
import app.zalletix.model.javabean.liveShow.LiveInfoBean;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProDetailPackageInfoBean;
import app.zalletix.model.javabean.productDetail.ProEvaluationInfoBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.view.RealBaseActivity;

import com.u1city.module.http.JsonResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The product page's presenters, reporting to a contract of the test's own (the product page is
 * not in the build yet).
 */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailPresentersTest {
    /**
     * A new BackendRule is built for each test, and each test registers the replies it needs.
     */
    @Rule
    public BackendRule backend = new BackendRule();

    private Activity activity;
    private ProDetailBean product;
    private JsonResponse error;
    private ProSkuInfoBean skuInfo;
    /**
     * This is an Integer rather than an int so that null can mean no cart add has succeeded yet.
     * The await and the last assertion both rely on that.
     */
    private Integer added;
    private JsonResponse cartError;

    /**
     * Only the bean and error callbacks record anything. The coupon, live, evaluation and package
     * callbacks are empty, because these tests assert none of them.
     */
    private final ProductDetailContract detailContract = new ProductDetailContract() {
        public void getProductDetailBean(ProDetailBean detailBean) {
            product = detailBean;
        }

        public void error(JsonResponse response) {
            error = response;
        }

        public void itemCouponList(List<CashCouponBean> couponsList, List<CashCouponBean> couponsListInFailed) {
        }

        public void itemLiveInfo(List<LiveInfoBean> liveInfoList) {
        }

        public void itemEvaluationInfo(ProEvaluationInfoBean info) {
        }

        public void packageItemInfoCallback(ProDetailPackageInfoBean result) {
        }
    };

    /**
     * addCartSuccess records the count and contractError records the failed reply. The other
     * dialog callbacks do nothing here.
     */
    private final ProSkuDialogContract dialogContract = new ProSkuDialogContract() {
        public void addCartSuccess(int num) {
            added = num;
        }

        public void takeAwayCartResult(String localItemId, int itemCount, int shopCatId) {
        }

        public void buyResult(String result) {
        }

        public void contractError(int tag, JsonResponse jsonResponse, String proStatusRemark) {
            cartError = jsonResponse;
        }

        public void onErroe(int code) {
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(RealBaseActivity.class).setup().get();
    }


    /**
     * Short form of BackendRule.await, used so the waits in this class read more compactly.
     */
    private static void await(Callable<Boolean> condition) throws Exception {
        BackendRule.await(condition);
    }

    @Test
    public void productLoadsForTheItemAndStoreAsked() throws Exception {
        backend.answer("EasySupport.GetNewItemDetail", "{\"brandName\":\"Lumen\",\"localItemId\":\"L9\",\"storeId\":12}");

        ProDetailPresenter presenter = new ProDetailPresenter(activity);
        presenter.setProductDetailContract(detailContract);
        // The first argument goes out as channelId, the third as ItemId and the fifth as StoreId.
        // The eighth argument, the stock type, is null here.
        presenter.loadProductDetail("3", "5", "901", "1", "12", "118.1", "24.5", null, null);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return product != null;
            }
        });

        assertEquals("Lumen", product.getBrandName());
        // storeId arrives in the reply as the number 12, and the params send StoreId as the string
        // "12".
        assertEquals(12, product.getStoreId());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetNewItemDetail").params);
        assertEquals("901", params.getString("ItemId"));
        assertEquals("12", params.getString("StoreId"));
        assertEquals("3", params.getString("channelId"));
        // No stock type given: 0 goes out.
        assertEquals("0", params.getString("StockType"));
    }

    @Test
    public void aProductTheServerRefusesReportsTheReply() throws Exception {
        backend.answer("EasySupport.GetNewItemDetail", "{\"Code\":\"102\",\"Message\":\"商品已下架\"}");

        ProDetailPresenter presenter = new ProDetailPresenter(activity);
        presenter.setProductDetailContract(detailContract);
        // Empty coordinates and a stock type of "0" are passed. The Code "102" reply should reach
        // error with its Message.
        presenter.loadProductDetail("3", "5", "901", "1", "12", "", "", "0", null);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return error != null;
            }
        });

        assertEquals("商品已下架", error.getMessage());
    }

    @Test
    public void skuInfoMapsEachPropertyGroupToItsSku() throws Exception {
        // Two property values map to S10 and S11 through ppathIdMap, and stock is given only for
        // S11.
        backend.answer("EasySupport.GetItemSkuInfo", "{\"skuProps\":[{\"values\":[{\"valueId\":\"1:10\"},{\"valueId\":\"1:11\"}]}],"
                + "\"ppathIdMap\":[{\"skuPropsGroup\":\"1:10\",\"skuId\":\"S10\"},{\"skuPropsGroup\":\"1:11\",\"skuId\":\"S11\"}],"
                + "\"itemInfoList\":[{\"skuId\":\"S11\",\"quantity\":4}]}");

        // The sku request reads the signed-in customer.
        BackendRule.signIn("5");
        ProSkuInfoPresenter presenter = new ProSkuInfoPresenter(activity);
        presenter.setSkuContract(new ProSkuContract() {
            public void itemSkuInfo(ProSkuInfoBean infoBean) {
                skuInfo = infoBean;
            }
        });
        // The presenter reads store and item from a map under its own key constants instead of
        // taking plain arguments.
        Map<String, Object> key = new HashMap<>();
        key.put(ProSkuInfoPresenter.STORE_ID_KEY, "12");
        key.put(ProSkuInfoPresenter.ITEM_ID_KEY, "901");
        presenter.fetchSkuInfo(key);
        await(new Callable<Boolean>() {
            public Boolean call() {
                return skuInfo != null;
            }
        });

        // Index 1 holding "1:11" and S11 shows the ppathIdMap entries keep the order of the reply.
        assertEquals("1:11", skuInfo.getPpathIdMap()[1].getSkuPropsGroup());
        assertEquals("S11", skuInfo.getPpathIdMap()[1].getSkuId());
        assertEquals(4, skuInfo.getItemInfoList()[0].getQuantity());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetItemSkuInfo").params);
        assertEquals("901", params.getString("ItemId"));
        assertEquals("5", params.getString("CustomerId"));
        // No package id: the key stays out.
        assertEquals(false, params.has("PackageId"));
    }

    @Test
    public void theChosenSkuAndCountGoIntoTheCart() throws Exception {
        backend.answer("EasySupport.AddShoppingCart", "{}");

        ProSkuCartPresenter presenter = new ProSkuCartPresenter(activity);
        presenter.setSkuDialogContract(dialogContract);
        // The fifth argument "3" goes out as ItemCount, and the eighth argument, the int 3, is the
        // order type.
        presenter.addToCart(null, "5", "901", "1", "3", "S11", "12", 3, "", "7", "", "");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return added != null;
            }
        });

        // addCartSuccess receives 3, the same count that went out as ItemCount.
        assertEquals(3, added.intValue());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.AddShoppingCart").params);
        assertEquals("901", params.getString("ItemId"));
        assertEquals("3", params.getString("ItemCount"));
        assertEquals("12", params.getString("StoreId"));
        // A group order (3) asks the server to check for an open group order.
        assertEquals("1", params.getString("IsVerifyExistGroupOrder"));
    }

    @Test
    public void aRefusedCartAddIsReportedAsAnError() throws Exception {
        backend.answer("EasySupport.AddShoppingCart", "{\"Code\":\"105\",\"Message\":\"库存不足\"}");

        ProSkuCartPresenter presenter = new ProSkuCartPresenter(activity);
        presenter.setSkuDialogContract(dialogContract);
        // Here the order type is 0 with a count of "9", and the Code "105" reply should reach
        // contractError.
        presenter.addToCart(null, "5", "901", "1", "9", "S11", "12", 0, "", "7", "", "");
        await(new Callable<Boolean>() {
            public Boolean call() {
                return cartError != null;
            }
        });

        assertEquals("库存不足", cartError.getMessage());
        // With an order type of 0 the group-order check flag goes out as "0", compared with "1"
        // for type 3.
        assertEquals("0", new JSONObject(backend.server.last("EasySupport.AddShoppingCart").params).getString("IsVerifyExistGroupOrder"));
        // A refused add must not call addCartSuccess.
        assertEquals(null, added);
    }
}

package app.zalletix.model.modelWork;

import android.app.Activity;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.jsonanalyis.customer.CustomerDetailParser;
import app.zalletix.model.modelWork.productList.GoodsTagModelWork;
import app.zalletix.sdk.IM.ImChatLauncher;
import app.zalletix.sdk.IM.ImHelper;
import app.zalletix.utils.AppPrefs;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;

/**
 * 更新用户信息
 */

public class CustomerInfoLoader{
    /**
     * Updates AppState.currentCustomer in place from the server, saves and reloads it, then stores
     * the config flags.
     */
    public void loadCustomerInfo(final Activity activity) {
        final GoodsTagModelWork goodsTagModelWork = GoodsTagModelWork.getInstance(activity);
        EasySupportApi.getInstance().getCustomerDetailInfo(AppState.getCurrentCustomerId(), new ResponseCallback(activity,false,false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                AppState.saveDefaultAddress(response.getString("html5Url"));

                CustomerDetailParser detailInfoParser = new CustomerDetailParser(response.getData());
                // Mutates the shared current customer object, which must be non-null.
                CustomerBean customerBean = AppState.currentCustomer;
                CustomerBean detailInfoCustomerBean = detailInfoParser.parse();
                customerBean.setmBelongGuideId(detailInfoCustomerBean.getmBelongGuideId());

                // Guide fields are copied only when both sides have a guide. Otherwise the local
                // guide stays untouched.
                if (customerBean.getGuideBean() != null && detailInfoCustomerBean.getGuideBean() != null) {
                    customerBean.getGuideBean().setGuiderId("" + detailInfoCustomerBean.getGuideBean().getGuiderId());
                    customerBean.getGuideBean().setBusinessName(detailInfoCustomerBean.getGuideBean().getBusinessName());
                    customerBean.getGuideBean().setStoreName(detailInfoCustomerBean.getGuideBean().getStoreName());
                    customerBean.getGuideBean().setGuiderBack(detailInfoCustomerBean.getGuideBean().getGuiderBack());

                    customerBean.getGuideBean().setBusinessId(detailInfoCustomerBean.getGuideBean().getBusinessId());
                    customerBean.getGuideBean().setStoreId(detailInfoCustomerBean.getGuideBean().getStoreId());
                    customerBean.getGuideBean().setBusinessLogo(detailInfoCustomerBean.getGuideBean().getBusinessLogo());
                }

                // Saving comes before loadCustomer so the reload reads the updated customer.
                LocalDataStore.getInstance(activity).saveCustomer(customerBean);
                AppState.loadCustomer(activity);

                //保存商家电话及导购昵称
                try {
                    // One try covers every setting. The first failing read skips all later ones,
                    // including the goods tags and the IM open state.
                    AppPrefs.setBusinessMobile(activity, response.getString("businessMobile"));
                    AppPrefs.setGuiderAlias(activity, response.getString("guiderAlias"));
                    AppPrefs.setFoundOpen(activity, response.getString("isOpenFound"));
                    AppPrefs.saveNativePayOpen(activity, response.getString("isOpenNativePay"));
                    // An empty scan-pay flag is stored as "0".
                    AppPrefs.setScanPayOpen(activity, StringUtils.isEmpty(response.getString("isOpenScanCodePay")) ? "0" : response.getString("isOpenScanCodePay"));
                    AppPrefs.saveFoundConfig(response);
                    AppPrefs.saveShareConfig(response);
                    AppPrefs.setHomeRefreshMin(activity,response.getInt("homeRefreshMinutes"));
                    ImChatLauncher.getInstance().saveConfig(response);
                    AppPrefs.saveMemberQrCode(response);
                    AppPrefs.saveMemberBarCode(response);
                    //商品标签
                    goodsTagModelWork.parseTags(response.getResult());
                    goodsTagModelWork.saveTags();

                    //条件二：判断是否打开旺旺
                    ImHelper.saveOpenState(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorType) {

            }

        });
    }
}

/*
 * Fetches the current customer's detail record and merges it into AppState.currentCustomer. The
 * belong-guide id and, when both sides have a guide, the guide's ids, names, logo and background
 * are copied over, after which the customer is saved to LocalDataStore and AppState.loadCustomer
 * is called. The remaining response fields are then copied into AppPrefs settings, the IM
 * configuration, the goods tags and the IM open state.
 */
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
     * The GoodsTagModelWork instance is fetched before the request, so the callback uses the same
     * instance.
     */
    public void loadCustomerInfo(final Activity activity) {
        final GoodsTagModelWork goodsTagModelWork = GoodsTagModelWork.getInstance(activity);
        EasySupportApi.getInstance().getCustomerDetailInfo(AppState.getCurrentCustomerId(), new ResponseCallback(activity,false,false) {
            @Override
            public void onResult(JsonResponse response) throws Exception {
                // This runs first and has no try of its own, so an exception here ends onResult
                // before any merge or save.
                AppState.saveDefaultAddress(response.getString("html5Url"));

                CustomerDetailParser detailInfoParser = new CustomerDetailParser(response.getData());
                CustomerBean customerBean = AppState.currentCustomer;
                // The belong-guide id is copied whether or not either bean has a guide.
                CustomerBean detailInfoCustomerBean = detailInfoParser.parse();
                customerBean.setmBelongGuideId(detailInfoCustomerBean.getmBelongGuideId());

                // Guide fields are copied only when both beans have a guide; otherwise the local
                // guide is left untouched. The guider id is turned back into a string by prefixing
                // "".
                if (customerBean.getGuideBean() != null && detailInfoCustomerBean.getGuideBean() != null) {
                    customerBean.getGuideBean().setGuiderId("" + detailInfoCustomerBean.getGuideBean().getGuiderId());
                    customerBean.getGuideBean().setBusinessName(detailInfoCustomerBean.getGuideBean().getBusinessName());
                    customerBean.getGuideBean().setStoreName(detailInfoCustomerBean.getGuideBean().getStoreName());
                    customerBean.getGuideBean().setGuiderBack(detailInfoCustomerBean.getGuideBean().getGuiderBack());

                    customerBean.getGuideBean().setBusinessId(detailInfoCustomerBean.getGuideBean().getBusinessId());
                    customerBean.getGuideBean().setStoreId(detailInfoCustomerBean.getGuideBean().getStoreId());
                    customerBean.getGuideBean().setBusinessLogo(detailInfoCustomerBean.getGuideBean().getBusinessLogo());
                }

                // The merged bean is saved before AppState.loadCustomer is called.
                LocalDataStore.getInstance(activity).saveCustomer(customerBean);
                AppState.loadCustomer(activity);

                //保存商家电话及导购昵称
                // Each setting has its own try, so a failing read skips only that setting.
                try { AppPrefs.setBusinessMobile(activity, response.getString("businessMobile")); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.setGuiderAlias(activity, response.getString("guiderAlias")); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.setFoundOpen(activity, response.getString("isOpenFound")); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.saveNativePayOpen(activity, response.getString("isOpenNativePay")); } catch (Exception e) { e.printStackTrace(); }
                // An empty isOpenScanCodePay is stored as "0", so "" becomes "0" while "1" stays
                // "1".
                try { AppPrefs.setScanPayOpen(activity, StringUtils.isEmpty(response.getString("isOpenScanCodePay")) ? "0" : response.getString("isOpenScanCodePay")); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.saveFoundConfig(response); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.saveShareConfig(response); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.setHomeRefreshMin(activity,response.getInt("homeRefreshMinutes")); } catch (Exception e) { e.printStackTrace(); }
                try { ImChatLauncher.getInstance().saveConfig(response); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.saveMemberQrCode(response); } catch (Exception e) { e.printStackTrace(); }
                try { AppPrefs.saveMemberBarCode(response); } catch (Exception e) { e.printStackTrace(); }
                //商品标签
                try {
                    // Tags are parsed and then saved in one try, so a parse failure also skips the
                    // save.
                    goodsTagModelWork.parseTags(response.getResult());
                    goodsTagModelWork.saveTags();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //条件二：判断是否打开旺旺
                try { ImHelper.saveOpenState(response); } catch (Exception e) { e.printStackTrace(); }
            }

            @Override
            public void onError(int errorType) {

            }

        });
    }
}

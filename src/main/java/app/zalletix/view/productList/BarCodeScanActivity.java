/*
 * Base for scanner screens that load a scanned item's SKU data and offer it in a ProSkuDialog for
 * adding to the cart. requestItemSkuInfo drives the chain. The presenter loads the SKU info, and
 * the itemSkuInfo callback copies it into the ProDetailBean and opens the dialog. The dialog's
 * addCart then sends the chosen SKU to the presenter, and addCartSuccess shows a toast, refreshes
 * the cart and its count, and closes the dialog. resumeBarCodeView does nothing here; subclasses
 * override it.
 */
package app.zalletix.view.productList;

import android.widget.Button;

import app.zalletix.center.AccountManager;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.productDetail.ProDetailBean;
import app.zalletix.model.javabean.productDetail.ProSkuInfoBean;
import app.zalletix.presenter.productDetail.ProSkuCartPresenter;
import app.zalletix.presenter.productDetail.ProSkuContract;
import app.zalletix.presenter.productDetail.ProSkuDialogContract;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.productDetail.ProSkuDialog;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.http.JsonResponse;

import java.util.Map;

/**
 * What the two scanner screens share: resuming the scan, and a scanned goods' SKU dialog that adds
 * it to the cart.
 */
public abstract class BarCodeScanActivity extends BaseActivity {

    private ProSkuCartPresenter skuCartPresenter;
    private ProSkuDialog skuDialog;

    /**
     * 重新开始扫码
     */
    public void resumeBarCodeView() {
    }

    /**
     * Loads the SKUs of the goods and shows the SKU dialog with its button in the given state
     * (1: add to the cart).
     */
    public void requestItemSkuInfo(final ProDetailBean proDetailBean, final int btnState) {
        // The store id is read once and used for both the SKU load and the cart request, so both
        // go to the same store.
        final int storeId = AppPrefs.getCurrentStoreId(this);
        // Each call creates a new presenter and dialog; the fields keep only the latest, and the
        // callbacks read them from there.
        skuCartPresenter = new ProSkuCartPresenter(this);
        skuCartPresenter.setProDetail(proDetailBean);
        skuCartPresenter.setSkuContract(new ProSkuContract() {
            @Override
            public void itemSkuInfo(ProSkuInfoBean infoBean) {
                proDetailBean.setPpathIdMap(infoBean.getPpathIdMap());
                proDetailBean.setSkuProps(infoBean.getSkuProps());
                proDetailBean.setItemInfoList(infoBean.getItemInfoList());
                // The limit is stored as text, so a quantity of 2 becomes "2".
                proDetailBean.setPromotionLimitQuantity(infoBean.getPromotionLimitQuantity() + "");
                proDetailBean.setPromotionLimitQuantityTips(infoBean.getPromotionLimitQuantityTips());
                skuDialog = new ProSkuDialog(BarCodeScanActivity.this);
                skuDialog.setIProSkuOperatorListener(new ProSkuDialog.IProSkuOperatorListener() {
                    @Override
                    public void addCart(Map<String, String> selectValue, Button view) {
                        // Only addCart does anything here: the quantity is fixed at "1", and the
                        // dialog's current operation type is sent along with the chosen SKU
                        // values; buyNow and onClose are empty.
                        skuCartPresenter.addToCartWithSkus(view, String.valueOf(AppState.getCurrentCustomerId()),
                                proDetailBean.getLocalItemId(), "1", selectValue, storeId + "",
                                skuDialog.getOperatottpeType(), "", "", "", "", "", null);
                    }

                    @Override
                    public void buyNow(Map<String, String> selectValue, Button view) {
                    }

                    @Override
                    public void onClose() {
                    }
                });
                skuDialog.setProData(proDetailBean, 0);
                skuDialog.setBtnState(btnState);
                skuDialog.show();
            }
        });
        skuCartPresenter.setSkuDialogContract(new ProSkuDialogContract() {
            @Override
            public void addCartSuccess(int num) {
                ToastUtils.show(BarCodeScanActivity.this, "添加成功");
                AccountManager.getInstance().refreshCart();
                AccountManager.getInstance().refreshCartCount();
                // skuDialog is assigned inside itemSkuInfo, so this success path relies on that
                // callback having run first.
                skuDialog.dismiss();
            }

            @Override
            public void takeAwayCartResult(String localItemId, int itemCount, int shopCatId) {
            }

            @Override
            public void buyResult(String result) {
            }

            @Override
            public void contractError(int tag, JsonResponse jsonResponse, String proStatusRemark) {
            }

            @Override
            public void onErroe(int code) {
            }
        });
        // The request goes out last, after both contracts are registered, so each response finds
        // its callback in place.
        skuCartPresenter.loadSkuInfo(storeId, AppState.getCurrentCustomerId(), proDetailBean.getLocalItemId(), "");
    }
}

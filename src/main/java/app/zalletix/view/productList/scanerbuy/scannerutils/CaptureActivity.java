package app.zalletix.view.productList.scanerbuy.scannerutils;

import com.u1city.module.base.BaseActivity;

/**
 * 扫码页面
 */
public class CaptureActivity extends BaseActivity {

    /**
     * 重新开始扫码
     */
    public void resumeBarCodeView() {
    }
}

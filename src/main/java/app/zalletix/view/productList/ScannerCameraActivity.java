package app.zalletix.view.productList;

import com.u1city.module.base.BaseActivity;

/**
 * 扫码页面
 */
public class ScannerCameraActivity extends BaseActivity {

    /**
     * 重新开始扫码
     */
    public void resumeBarCodeView() {
    }
}

package app.zalletix.view.productList.scanerbuy.scannerutils;

import app.zalletix.view.productList.BarCodeScanActivity;

/**
 * 扫码页面
 */
public class CaptureActivity extends BarCodeScanActivity {
}

package app.zalletix.view.productList;

/**
 * 扫码页面
 */
public class ScannerCameraActivity extends BarCodeScanActivity {
}

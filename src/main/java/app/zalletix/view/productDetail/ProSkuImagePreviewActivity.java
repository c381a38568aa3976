/*
 * Adds no members; all behaviour comes from the RealBaseActivity it extends.
 */
package app.zalletix.view.productDetail;

import app.zalletix.view.RealBaseActivity;

public class ProSkuImagePreviewActivity extends RealBaseActivity {
}

/*
 * An image button whose tap opens sharing for content the page hands over through setIsNeedShare.
 * The icon starts dark, and setMenuImag swaps it between white and dark. The store and goods ids
 * are only stored.
 */
package app.zalletix.view.menu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import app.zalletix.R;
import app.zalletix.center.ShareHelper;

import moncity.umengcenter.share.ShareContent;
import moncity.umengcenter.share.ShareManager;

/**
 * 标题栏的菜单按钮：需要分享时点击分享当前商品
 */
public class MenuView extends ImageView implements View.OnClickListener {

    private int storeId;
    private String goodId;
    private boolean isNeedShare;
    private ShareContent shareContent;

    public MenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.ic_menu_dark);
        setOnClickListener(this);
    }

    /**
     * 标题栏透明时用白色图标
     */
    public void setMenuImag(boolean white) {
        setImageResource(white ? R.drawable.ic_menu_white : R.drawable.ic_menu_dark);
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    /**
     * Passing false or null content makes a tap do nothing.
     */
    public void setIsNeedShare(boolean isNeedShare, ShareContent shareContent) {
        this.isNeedShare = isNeedShare;
        this.shareContent = shareContent;
    }

    @Override
    public void onClick(View v) {
        // The context must itself be an Activity, so a view inflated under a wrapping context does
        // nothing on a tap. The platforms offered come from ShareHelper for this content.
        if (isNeedShare && shareContent != null && getContext() instanceof Activity) {
            ShareManager.getInstance().share((Activity) getContext(), shareContent, ShareHelper.getPlatforms(shareContent), null, null);
        }
    }
}

/*
 * Stand-in for the maker's share wrapper: what is shared (title, text, image, link, the image
 * maker, and whether it is a goods share).
 */
package moncity.umengcenter.share;

import moncity.umengcenter.share.engine.ShareImageEngine;

public class ShareContent {

    private String title;
    private String content;
    private String imageUrl;
    private String targetUrl;
    private ShareImageEngine imageEngine;
    private boolean goodsShare;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDescription(String description) {
        setContent(description);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImage(String imageUrl) {
        setImageUrl(imageUrl);
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getUrl() {
        return getTargetUrl();
    }

    public void setUrl(String url) {
        setTargetUrl(url);
    }

    public void setImageEngine(ShareImageEngine imageEngine) {
        this.imageEngine = imageEngine;
    }

    public void setGoodsShare(boolean goodsShare) {
        this.goodsShare = goodsShare;
    }

    @Override
    public String toString() {
        return "ShareContent{title='" + title + "', content='" + content + "', imageUrl='" + imageUrl
                + "', targetUrl='" + targetUrl + "', imageEngine=" + imageEngine + ", goodsShare=" + goodsShare + "}";
    }
}

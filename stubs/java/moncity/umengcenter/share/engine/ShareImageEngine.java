/*
 * Stand-in for the maker's share image maker: holds the caption printed under the QR code of a
 * shared image.
 */
package moncity.umengcenter.share.engine;

public class ShareImageEngine {

    private String caption;

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public void setText(String text) {
        setCaption(text);
    }

    public void setTipText(String text) {
        setCaption(text);
    }

    public void setDescription(String text) {
        setCaption(text);
    }

    public void setQrHint(String text) {
        setCaption(text);
    }

    @Override
    public String toString() {
        return "ShareImageEngine{caption='" + caption + "'}";
    }
}

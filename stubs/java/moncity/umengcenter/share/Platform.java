/*
 * Stand-in for the maker's share wrapper: one place to share to, with the name and icon the share
 * dialog shows for it.
 */
package moncity.umengcenter.share;

public class Platform {

    private final String name;
    private final int iconResId;

    public Platform(String name, int iconResId) {
        this.name = name;
        this.iconResId = iconResId;
    }

    public String getName() {
        return name;
    }

    public int getIconResId() {
        return iconResId;
    }
}

/*
 * Stand-in for the maker's share wrapper: told how a share to a platform ended.
 */
package moncity.umengcenter.share;

public interface ShareListener {

    void onSuccess(Platform platform);

    void onFailure(Platform platform, String message);
}

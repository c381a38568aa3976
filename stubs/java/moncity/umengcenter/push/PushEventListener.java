/*
 * Stand-in for the maker's push wrapper: told of each push message that arrives.
 */
package moncity.umengcenter.push;

import com.umeng.message.entity.UMessage;

public interface PushEventListener {

    void pushEvent(UMessage uMessage);
}

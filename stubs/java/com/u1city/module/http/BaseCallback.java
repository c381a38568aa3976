/*
 * Stand-in for the maker's base callback: another name for the request callback contract.
 */
package com.u1city.module.http;

import com.u1city.module.callback.RequestCallback;

/**
 * The same contract as RequestCallback under the name some callers cast to.
 */
public interface BaseCallback extends RequestCallback {
}

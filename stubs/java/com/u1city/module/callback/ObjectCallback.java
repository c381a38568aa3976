/*
 * Stand-in for the maker's object callback: another name for the request callback contract.
 */
package com.u1city.module.callback;

/**
 * The same contract as RequestCallback under the name some request methods use.
 */
public interface ObjectCallback extends RequestCallback {
}

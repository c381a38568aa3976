/*
 * Stand-in for the maker's model analyzer: the JSON parser under another name.
 */
package com.u1city.androidframe.framework.model.analysis;

import com.u1city.module.common.JsonParser;

/**
 * A JsonParser.
 */
public class ModelAnalyzer<T> extends JsonParser<T> {
}

// Stand-in for the maker's app update information bean, handed from the version check to the
// upgrade step. The callers only pass it along and read none of its fields.
package com.u1city.businessframe.framework.model.javabean;

public class UpdataInfoModel {
}

package app.zalletix.model.javabean.productList;

import java.io.Serializable;

/**
 * 极速达配送区域，随地址编辑页传递
 */
public class SpeedinessBean implements Serializable {
}

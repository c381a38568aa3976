/*
 * Orders brand beans by their sort letter, placing "@" before every other letter and "#" after
 * every other letter.
 */
package app.zalletix.utils;

import app.zalletix.model.javabean.productList.GoodsAllBrandBean;

import java.util.Comparator;

/**
 * 品牌列表比较器
 *
 */
public class BrandLetterComparator implements Comparator {

	/**
	 * 首字母排序
	 */
	@Override
	public int compare(Object obj1, Object obj2) {
		// Both arguments must be GoodsAllBrandBean, otherwise the cast throws ClassCastException.
		GoodsAllBrandBean brand = (GoodsAllBrandBean) obj1;
		GoodsAllBrandBean another = (GoodsAllBrandBean) obj2;
		return compareBrands(brand, another);
	}

	public int compareBrands(GoodsAllBrandBean brand, GoodsAllBrandBean another) {
		// Equal letters compare as equal; otherwise "@" sorts first and "#" sorts last.
		if(brand.getSortLetters().equals(another.getSortLetters())) {
			return 0;
		} else if(brand.getSortLetters().equals("@") || another.getSortLetters().equals("#")) {
			return -1;
		} else if(brand.getSortLetters().equals("#") || another.getSortLetters().equals("@")) {
			return 1;
		} else {
			// Plain String order, so it is case-sensitive: "A" < "B" < "a".
			return brand.getSortLetters().compareTo(another.getSortLetters());
		}
	}

}

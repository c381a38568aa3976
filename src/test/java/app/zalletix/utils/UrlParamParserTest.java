/*
 * Checks that the query parser keeps only well-formed key and value pairs of a link, and that it
 * gives an empty map when the link has no query or there is no link.
 */
package app.zalletix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlParamParserTest {

    @Test
    public void readsTheParamsOfALink() {
        // The pair with an empty value and the pair with two equals signs are both left out. The
        // size of 2 shows that nothing after the second question mark is added either, so id stays
        // 12.
        Map<String, String> map = UrlParamParser.parseQueryParams("http://shop/item.html?id=12&type=3&bad=&a=b=c?id=99");
        assertEquals("12", map.get("id"));
        assertEquals("3", map.get("type"));
        assertFalse(map.containsKey("bad"));
        assertFalse(map.containsKey("a"));
        assertEquals(2, map.size());
    }

    @Test
    public void aLinkWithoutParamsOrNoLinkGivesNothing() {
        assertTrue(UrlParamParser.parseQueryParams("http://shop/item.html").isEmpty());
        assertTrue(UrlParamParser.parseQueryParams(null).isEmpty());
    }
}

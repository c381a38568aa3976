/*
 * Feeds canned module lists to MainActivity's home tab, or to a store template page, and reads
 * back what the RecyclerView rows render. Helpers build goods and module JSON, open the home tab
 * and wait for rows, and walk the view tree to collect visible texts or views of one type. Each
 * test then clicks an item and checks the started intent's extras or the shown dialog. The
 * 4000dp-tall screen qualifier gives the list room to lay out every module row, which matters
 * because the tree walks only see attached child views.
 */
package app.zalletix.view.newrecyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.utils.AppPrefs;
import app.zalletix.view.MainActivity;
import app.zalletix.view.dailog.OpenStoreDailog;
import app.zalletix.view.homepage.MainNewFragment;
import app.zalletix.view.homepage.NationalPavilionActivity;
import app.zalletix.view.productDetail.ProDetailActivity;
import app.zalletix.view.newrecyclerview.view.PullToRefreshRecycleViewEx;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The module lists of the home tab and of the store tab's template pages: each module shown
 * through the row of its kind, and what its items open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class TemplateModulesTest {

    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * Set by openHome or directly by a test; nextStarted reads it, so it must be set before any
     * click is checked.
     */
    private MainActivity activity;

    @Before
    public void signIn() {
        BackendRule.signIn("7").setGuideBean(new GuideBean());
        // Fine and coarse location permissions are granted on the application context before each
        // test builds MainActivity.
        shadowOf(App.getContext()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Every goods item belongs to store 5, with memberPrice as the string "10.00" and price as the
     * number 12.00; goods(102, "Cotton Towel") is the item later expected to open as itemId "102".
     */
    private static String goods(int id, String title) {
        return "{\"localItemId\":" + id + ",\"storeId\":5,\"title\":\"" + title + "\",\"memberPrice\":\"10.00\",\"price\":12.00}";
    }

    /**
     * Builds a goods module (modularType "1") whose style picks the row kind; every number is
     * quoted as a string, and goods must already be a comma-joined list of goods objects. For
     * example, goodsModule(11, 1, "Two a row", 2, 0, ...) yields modularId "11" and modularStyle
     * "1".
     */
    private static String goodsModule(int id, int style, String title, int itemTotal, int isShowMore, String goods) {
        return "{\"modularId\":\"" + id + "\",\"modularType\":\"1\",\"modularStyle\":\"" + style + "\",\"modularTitle\":\"" + title
                + "\",\"itemTotal\":\"" + itemTotal + "\",\"isShowMore\":\"" + isShowMore + "\",\"storeId\":\"5\",\"modularDataList\":[" + goods + "]}";
    }

    /** Opens the home tab with the module list the backend answers and waits until it is shown. */
    private RecyclerView openHome(String modules) throws Exception {
        // The reply claims total 1 whatever number of modules is passed in.
        backend.answer("EasySupport.GetCustomFoundList", "{\"total\":1,\"homeDataList\":[" + modules + "]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is found by tag "0", and main_ex in its view is the pull-to-refresh
        // wrapper around the RecyclerView.
        final PullToRefreshRecycleViewEx main = (PullToRefreshRecycleViewEx) activity.getSupportFragmentManager()
                .findFragmentByTag("0").getView().findViewById(R.id.main_ex);
        // Waits for both the adapter data and for more than one child to be laid out, since
        // texts() and find() only see attached views.
        BackendRule.await(() -> main.getAdapter().getData().size() > 0 && main.getRefreshableView().getChildCount() > 1);
        return main.getRefreshableView();
    }

    /**
     * Walks the tree depth-first and skips any subtree that is not VISIBLE. It collects non-empty
     * TextView texts, trimmed, in tree order. Duplicates are kept, which the frequency check below
     * relies on.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Depth-first search that includes the root itself when it matches the type.
     */
    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The list or grid of a module row that shows the text. */
    private static AbsListView listShowing(View root, String text) {
        // Returns the first list in tree order whose visible texts include the text, or null if
        // none does.
        for (AbsListView list : find(root, AbsListView.class)) {
            if (texts(list).contains(text)) {
                return list;
            }
        }
        return null;
    }

    /**
     * Each call takes the next recorded started intent, so two clicks need two calls.
     */
    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void bannerAndGoodsGridsShowTheirGoodsAndAGoodsOpensItsProduct() throws Exception {
        // The first module is a banner (modularType "2") with height 300 and two slides; its pager
        // count of 2 is checked below.
        RecyclerView list = openHome("{\"modularType\":\"2\",\"advertisementHeight\":\"300\",\"modularDataList\":["
                + "{\"picUrl\":\"\",\"title\":\"Spring\"},{\"picUrl\":\"\",\"title\":\"Summer\"}]},"
                + goodsModule(11, 1, "Two a row", 2, 0, goods(101, "Blue Mug") + "," + goods(102, "Cotton Towel")) + ","
                + goodsModule(12, 2, "Three a row", 1, 0, goods(103, "Desk Lamp")) + ","
                + goodsModule(13, 4, "One a row", 1, 0, goods(104, "Tea Pot")) + ","
                + goodsModule(14, 5, "Members' picks", 1, 0, goods(105, "Wool Scarf")));

        List<String> shown = texts(list);
        for (String text : new String[]{"Two a row", "Blue Mug", "Cotton Towel", "Three a row", "Desk Lamp",
                "One a row", "Tea Pot", "Members' picks", "Wool Scarf"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // The first ViewPager in the tree is the banner row's.
        assertEquals(2, find(list, ViewPager.class).get(0).getAdapter().getCount());

        AbsListView twoARow = listShowing(list, "Cotton Towel");
        // Position 1 in the two-a-row grid is the second goods, "Cotton Towel", with id 102.
        twoARow.performItemClick(twoARow.getChildAt(1), 1, 1);
        Intent opened = nextStarted();
        assertEquals(ProDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("102", opened.getStringExtra("itemId"));
        assertEquals("5", opened.getStringExtra("storeId"));
    }

    @Test
    public void goodsWithoutAMemberPriceOrAPriceAreShownInEveryGoodsRow() throws Exception {
        String noMemberPrice = "{\"localItemId\":301,\"storeId\":5,\"title\":\"Paper Fan\",\"price\":12.00}";
        String noPrice = "{\"localItemId\":302,\"storeId\":5,\"title\":\"Rice Bowl\",\"memberPrice\":\"10.00\"}";
        // The no-price goods goes only to the one-a-row style 4; every other style gets the goods
        // without a member price.
        RecyclerView list = openHome(goodsModule(31, 1, "Two a row", 1, 0, noMemberPrice) + ","
                + goodsModule(32, 2, "Three a row", 1, 0, noMemberPrice) + ","
                + goodsModule(33, 4, "One a row", 1, 0, noPrice) + ","
                + goodsModule(34, 5, "Members' picks", 1, 0, noMemberPrice) + ","
                + goodsModule(35, 3, "Slide picks", 1, 0, noMemberPrice));

        List<String> shown = texts(list);
        // "¥10.00" can only come from the one-a-row goods' memberPrice, since it has no price.
        for (String text : new String[]{"Two a row", "Three a row", "One a row", "Rice Bowl", "¥10.00",
                "Members' picks", "Slide picks"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        // Paper Fan sits in four modules (styles 1, 2, 5 and 3), so a count of 4 means each of
        // those rows shows its title exactly once.
        assertEquals(4, java.util.Collections.frequency(shown, "Paper Fan"));
    }

    @Test
    public void sidewaysGoodsOpenTheirProductAndTheMoreCellTheModulesPage() throws Exception {
        // The slide module (style 3) says itemTotal 3 and isShowMore 1 but carries only two goods.
        // A second module with style 0 and an empty title follows it.
        RecyclerView list = openHome(goodsModule(21, 3, "Slide picks", 3, 1, goods(201, "Clay Bowl") + "," + goods(202, "Oak Tray")) + ","
                + goodsModule(22, 0, "", 1, 0, goods(203, "Linen Apron")));

        List<String> shown = texts(list);
        for (String text : new String[]{"Slide picks", "Clay Bowl", "Oak Tray", "Linen Apron"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }

        // The slide row is taken as the list's second child; its inner RecyclerView holds the
        // goods cells followed by the more cell.
        RecyclerView slide = find(list.getChildAt(1), RecyclerView.class).get(0);
        // Child 1 is "Oak Tray", so the product page must open with itemId "202".
        slide.getChildAt(1).findViewById(R.id.left_slide_goods_ll).performClick();
        Intent opened = nextStarted();
        assertEquals(ProDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("202", opened.getStringExtra("itemId"));

        // Runs any work pending from the first click before the more cell is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        // Child 2, after the two goods cells, is the more cell; it opens NationalPavilionActivity
        // with the module's id 21 and pageType 10.
        slide.getChildAt(2).findViewById(R.id.layout_main).performClick();
        opened = nextStarted();
        assertEquals(NationalPavilionActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(21, opened.getIntExtra("ModularId", 0));
        assertEquals(10, opened.getIntExtra("pageType", 0));
    }

    @Test
    public void aStoreRowShowsItsStoresAndAStoreOpensIt() throws Exception {
        // A store module (modularType "3") with two stores; child 1 of its inner list is "Hill",
        // store 32.
        RecyclerView list = openHome("{\"modularType\":\"3\",\"modularStyle\":\"1\",\"itemTotal\":\"2\",\"isShowMore\":\"0\",\"modularDataList\":["
                + "{\"storeId\":\"31\",\"storeName\":\"Harbour\"},{\"storeId\":\"32\",\"storeName\":\"Hill\"}]}");

        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("Harbour") && shown.contains("Hill"));

        find(list.getChildAt(1), RecyclerView.class).get(0).getChildAt(1).findViewById(R.id.mRoot).performClick();
        boolean storeDialog = false;
        // Every shown dialog is scanned, not just the latest, for a showing OpenStoreDailog.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            storeDialog |= dialog instanceof OpenStoreDailog && dialog.isShowing();
        }
        assertTrue(storeDialog);
        // Tapping the store also makes it the current store kept in AppPrefs.
        assertEquals(32, AppPrefs.getCurrentStoreId(App.getContext()));
    }

    @Test
    public void aStoreTemplatePageLoadsItsModulesFromTheStoresHomePage() throws Exception {
        // The store's only template has id 9 and type 2; both are expected back as parameters of
        // the store-home call.
        backend.answer("EasySupport.GetHomeTemplateTitleList", "{\"storeId\":5,\"storeName\":\"Example Store\",\"status\":1,\"isOpenScanPurchase\":0,"
                + "\"appHomeTemplateTitleList\":[{\"appHomeTemplateId\":9,\"templateType\":2,\"title\":\"Home\"}]}");
        // The second module, of modularType "9", is one no row handles; the final assertion
        // expects it to be dropped.
        backend.answer("EasySupport.GetStoreHome", "{\"total\":1,\"homeDataList\":["
                + goodsModule(41, 1, "Store picks", 1, 0, goods(401, "Glass Jar")) + ",{\"modularType\":\"9\",\"modularTitle\":\"Unknown\"}]}");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tab_home).performClick();
        // Runs the work posted by the tab switch so the template page starts its request.
        shadowOf(Looper.getMainLooper()).idle();

        BackendRule.await(() -> backend.server.last("EasySupport.GetStoreHome") != null);
        JSONObject params = new JSONObject(backend.server.last("EasySupport.GetStoreHome").params);
        assertEquals(9, params.getInt("AppHomeTemplateId"));
        assertEquals(2, params.getInt("TemplateType"));
        assertEquals(5, params.getInt("StoreId"));
        // CustomerId 7 comes from the sign-in in signIn(); PageIndex 1 is the first page.
        assertEquals(7, params.getInt("CustomerId"));
        assertEquals(1, params.getInt("PageIndex"));

        // The store tab's fragment is tagged "2", and the template page is the first of its child
        // fragments.
        MainNewFragment page = (MainNewFragment) activity.getSupportFragmentManager().findFragmentByTag("2")
                .getChildFragmentManager().getFragments().get(0);
        final View pageView = page.getView();
        BackendRule.await(() -> texts(pageView).contains("Glass Jar"));
        assertTrue(texts(pageView).contains("Store picks"));
        // A module of a kind no row shows is left out.
        assertEquals(1, ((PullToRefreshRecycleViewEx) pageView).getAdapter().getData().size());
    }
}

/*
 * Exercises the four city dialogs against a stored city code. Each dialog must mark which city is
 * stored and which is offered, and call its listener only when the user picks a city other than
 * the stored one. The full picker must also fill its hot-city row from the server and filter
 * cities by pinyin. The stored code is set in setUp and changed where a test needs another.
 */
package app.zalletix.view;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.utils.AppPrefs;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.u1city.module.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CityDialogsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private BaseActivity activity;
    /**
     * Collects the codes or markers handed to each listener, in call order, so a test can check
     * both what was picked and that nothing was.
     */
    private final List<String> chosen = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // 140100 is the code of 太原市 in the city data used below, so it is the stored city unless a
        // test saves another.
        AppPrefs.saveCityType("140100");
    }


    /**
     * Runs pending main-looper work, then measures and lays the list out at a fixed 480 by 800.
     * This makes the adapter bind rows so that getChildAt can return them; without a layout pass
     * the list has no children.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    @Test
    public void cityPickerMarksTheStoredCityAndHandsOnlyAnotherOne() {
        CityUpdataDialog dialog = new CityUpdataDialog(activity, true);
        dialog.setOnUpdateListener(new CityUpdataInterface() {
            public void getcitydata(String citytypes) {
                chosen.add(citytypes);
            }
        });
        dialog.show();
        assertEquals("常用", ((TextView) dialog.findViewById(R.id.city_change_ty_nt)).getText().toString());
        assertEquals("当前", ((TextView) dialog.findViewById(R.id.city_change_cd_nt)).getText().toString());

        // Picking the stored city only closes the dialog; no code is handed on.
        click(dialog.findViewById(R.id.city_change_ty_lay));
        assertTrue(chosen.isEmpty());
        assertFalse(dialog.isShowing());

        dialog.show();
        // The dialog is shown again before the second pick, and the other city hands on its code,
        // 510100.
        click(dialog.findViewById(R.id.city_change_cd_lay));
        assertEquals("510100", chosen.get(0));
    }

    @Test
    public void otherCitySheetHighlightsTheStoredCityAndHandsTheOther() {
        AppPrefs.saveCityType("510100");
        CityUpdataOtherDialog dialog = new CityUpdataOtherDialog(activity, true);
        dialog.setOnUpdateListener(new CityUpdataOtherInterface() {
            public void getcityotherdata(String str) {
                chosen.add(str);
            }
        });
        dialog.show();
        // With 510100 stored, its entry is drawn in one text color and the other city's entry in
        // another, so the colors tell which city is marked.
        assertEquals(0xff18AE4E, ((TextView) dialog.findViewById(R.id.city_change_text_other_cd)).getCurrentTextColor());
        assertEquals(0xff454545, ((TextView) dialog.findViewById(R.id.city_change_text_other_ty)).getCurrentTextColor());

        click(dialog.findViewById(R.id.city_change_lay_other_cd));
        assertTrue(chosen.isEmpty());
        dialog.show();
        click(dialog.findViewById(R.id.city_change_lay_other_ty));
        assertEquals("140100", chosen.get(0));
    }

    @Test
    public void switchPromptOffersTheLocatedCityAndKeepsTheStoredOne() {
        // The located city is set directly on the app context. The dialog shows it as the city to
        // switch to, and shows the stored 140100 by name as the one to keep.
        App.getContext().customerCity = "成都市";
        CityUpdataNewDialog dialog = new CityUpdataNewDialog(activity, true);
        dialog.setOnUpdateListener(new CityUpdataNewInterface() {
            public void getCityDataNew() {
                chosen.add("new");
            }

            public void gotoCityOtherNew() {
                chosen.add("other");
            }
        });
        dialog.show();
        assertEquals("成都市", ((TextView) dialog.findViewById(R.id.dialog_city_updata_new_tv_now)).getText().toString());
        assertEquals("太原市", ((TextView) dialog.findViewById(R.id.dialog_city_updata_new_tv_also)).getText().toString());

        // Keeping the stored city calls neither callback. Switching calls getCityDataNew and the
        // other-city link calls gotoCityOtherNew, so the list records exactly those two, in that
        // order.
        click(dialog.findViewById(R.id.dialog_city_updata_new_lay_also));
        assertTrue(chosen.isEmpty());
        dialog.show();
        click(dialog.findViewById(R.id.dialog_city_updata_new_lay_now));
        dialog.show();
        click(dialog.findViewById(R.id.dialog_city_updata_new_tv_other));
        assertEquals("[new, other]", chosen.toString());
    }

    @Test
    public void fullPickerListsHotCitiesFromTheServerAndSearchesByPinyin() throws Exception {
        BackendRule.signIn("7");
        // Two hot cities come from the server, while the local list holds only 成都市 and 太原市.
        backend.answer("EasySupport.GetHotCityList", "[{\"name\":\"杭州市\",\"areaCode\":\"330100\"},{\"name\":\"西安市\",\"areaCode\":\"610100\"}]");
        List<CityListBean> cities = new Gson().fromJson("[{\"name\":\"成都市\",\"pinyin\":\"CHENGDU\",\"initial\":\"CD\",\"cityPingyiFirst\":\"C\",\"areaCode\":\"510100\"},"
                + "{\"name\":\"太原市\",\"pinyin\":\"TAIYUAN\",\"initial\":\"TY\",\"cityPingyiFirst\":\"T\",\"areaCode\":\"140100\"}]",
                new TypeToken<List<CityListBean>>() {
                }.getType());
        final List<CityListBean> picked = new ArrayList<>();
        final CityUpdataNewChangeDialog dialog = new CityUpdataNewChangeDialog(activity, true, cities);
        dialog.setOnUpdateListener(new CityUpdataNewChangeInterface() {
            public void getCityDataNewChange(CityListBean cityBean) {
                picked.add(cityBean);
            }
        });
        dialog.show();
        assertEquals("太原市", ((TextView) dialog.findViewById(R.id.dialog_city_updata_new_now_change_city)).getText().toString());
        RecyclerView all = laidOut((RecyclerView) dialog.findViewById(R.id.recy_city_all_change));
        // There are three rows for two local cities, and row 0 holds the hot-city flow layout.
        assertEquals(3, all.getAdapter().getItemCount());
        final ViewGroup hot = (ViewGroup) all.getChildAt(0).findViewById(R.id.search_flow_layout_hot);
        // The hot row fills only after the server reply arrives, so the test waits for both
        // entries before clicking the second one, 西安市 with code 610100.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return hot.getChildCount() == 2;
            }
        });
        click(hot.getChildAt(1));
        assertEquals("610100", picked.get(0).getAreaCode());

        dialog.show();
        ((EditText) dialog.findViewById(R.id.dialog_city_updata_new_edt)).setText("ch");
        RecyclerView results = laidOut((RecyclerView) dialog.findViewById(R.id.recy_city_edit_change));
        // Lowercase "ch" matches only 成都市, whose pinyin is CHENGDU, so the match ignores case.
        // TAIYUAN and the initials CD and TY do not contain it.
        assertEquals(1, results.getAdapter().getItemCount());
        click(results.getChildAt(0).findViewById(R.id.item_dialog_change_show_search_text));
        assertEquals("成都市", picked.get(1).getName());
    }
}

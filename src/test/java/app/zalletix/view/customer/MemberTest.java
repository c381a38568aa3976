/*
 * Covers the member screens and adapters against a fake backend. It checks the upgrade-gift screen
 * asking for gifts by level, the price and address rows, the privilege grid and tap-reporting
 * list, and the weather refresh header holding back new text until it finishes. It also checks
 * AddressAdapter's delete, set-default and bulk-selection flows. setUp signs in customer 7 and
 * builds a bare BaseActivity; adapters use it as context, and addressAdapter gives it a content
 * view.
 */
package app.zalletix.view.customer;

import static app.zalletix.view.DialogsTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.model.javabean.customer.AddressBean;
import app.zalletix.view.platinum.adapter.GridRightAdapter;
import app.zalletix.view.platinum.adapter.MemberAddressAdapter;
import app.zalletix.view.platinum.adapter.MemberPriceAdapter;
import app.zalletix.view.platinum.adapter.MemberRecyAdapter;
import app.zalletix.view.platinum.bean.PrivilegeBean;
import app.zalletix.view.platinum.bean.PrivilegePriceBean;

import com.etsy.android.grid.StaggeredGridView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.u1city.module.base.BaseActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {
    @Rule
    public BackendRule backend = new BackendRule();

    /**
     * The first address (id 12) is the default and has a locationAdress; the second (id 34) has
     * none. The two rows format differently, and the ids come back in the delete and default
     * requests.
     */
    private static final String ADDRESSES = "[{\"deliveryId\":12,\"receiverName\":\"王芳\",\"receiverMobile\":\"13800000001\",\"provinceName\":\"四川省\","
            + "\"cityName\":\"成都市\",\"regionName\":\"武侯区\",\"locationAdress\":\"天府广场\",\"detailAdress\":\"1号\",\"isDefault\":1},"
            + "{\"deliveryId\":34,\"receiverName\":\"李雷\",\"receiverMobile\":\"13800000002\",\"provinceName\":\"山西省\","
            + "\"cityName\":\"太原市\",\"regionName\":\"小店区\",\"detailAdress\":\"2号\",\"isDefault\":0}]";

    private BaseActivity activity;

    @Before
    public void setUp() {
        BackendRule.signIn("7");
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }


    /**
     * Returns whatever Gson builds for the given TypeToken type, assigned to List<T> without a
     * check.
     */
    private static <T> List<T> parse(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void upgradeGiftsOfTheLevelAreAskedForAndShown() throws Exception {
        backend.answer("EasySupport.GetPackageByLevelList", "{\"packageList\":[{\"title\":\"茶具礼盒\",\"picUrl\":\"\"},{\"title\":\"50积分\",\"picUrl\":\"\"}]}");
        UpgradeGiftActivity screen = Robolectric.buildActivity(UpgradeGiftActivity.class,
                new Intent().putExtra("EXTRA_VIP_LEVEL", 3)).setup().get();
        final ListAdapter gifts = ((StaggeredGridView) screen.findViewById(R.id.activity_upgrade_gift_sgv)).getAdapter();
        // The adapter reports three items for two packages, and the first package appears at
        // position 1.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return gifts.getCount() == 3;
            }
        });
        assertEquals("茶具礼盒", text(gifts.getView(1, null, null), R.id.item_upgrade_gift_title_tv));
        // The level comes from the EXTRA_VIP_LEVEL extra, 3, and is sent as VIPLevel.
        assertEquals(3, new JSONObject(backend.server.last("EasySupport.GetPackageByLevelList").params).getInt("VIPLevel"));
        assertEquals("升级礼包", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());

        click(screen.findViewById(R.id.iv_share));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void memberPriceAndAddressListsShowTheirRows() {
        // The first combo costs 0.00 and the second, a yearly combo, is marked isSelect.
        List<PrivilegePriceBean> prices = parse("[{\"comboMoney\":\"0.00\",\"comboPeriodNum\":1,\"comboUnits\":\"月\",\"vipTypeComboId\":0},"
                + "{\"comboMoney\":\"98.00\",\"comboPeriodNum\":1,\"comboUnits\":\"年\",\"vipTypeComboId\":5,\"isSelect\":true}]",
                new TypeToken<List<PrivilegePriceBean>>() {
                }.getType());
        MemberPriceAdapter priceAdapter = new MemberPriceAdapter(activity, prices);
        FrameLayout parent = new FrameLayout(activity);
        View trial = priceAdapter.getView(0, null, parent);
        View year = priceAdapter.getView(1, null, parent);
        // Period and unit are joined as "1个月" or "1年", and the first combo gets a "(试用)" suffix.
        assertEquals("1个月 (试用)", text(trial, R.id.tv_item_recharge_name));
        assertEquals("1年", text(year, R.id.tv_item_recharge_name));
        assertEquals("98.00", text(year, R.id.tv_item_recharge_price));
        // getCreatedFromResId tells which drawable resource a background came from: the selected
        // combo uses the _select variant.
        assertEquals(R.drawable.bg_item_line_price_select, shadowOf(year.findViewById(R.id.root).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_item_line_price, shadowOf(trial.findViewById(R.id.root).getBackground()).getCreatedFromResId());

        List<AddressBean> addresses = parse(ADDRESSES, new TypeToken<List<AddressBean>>() {
        }.getType());
        MemberAddressAdapter addressAdapter = new MemberAddressAdapter(activity, addresses);
        assertEquals(2, addressAdapter.getCount());
        View first = addressAdapter.getView(0, null, parent);
        // A location is wrapped in full-width brackets between the region and the detail. The
        // second address has no location, so that part and its spacing are left out.
        assertEquals("四川省 成都市 武侯区 （天府广场） 1号", text(first, R.id.tv_receiver_address));
        assertEquals("山西省 太原市 小店区 2号", text(addressAdapter.getView(1, null, parent), R.id.tv_receiver_address));
    }

    @Test
    public void privilegesShowInTheGridAndTheListReportsTheRowTapped() {
        List<PrivilegeBean> privileges = parse("[{\"title\":\"生日礼\",\"picUrl\":\"\"},{\"title\":\"包邮\",\"picUrl\":\"\"}]",
                new TypeToken<List<PrivilegeBean>>() {
                }.getType());
        FrameLayout parent = new FrameLayout(activity);
        assertEquals("包邮", text(new GridRightAdapter(activity, privileges).getView(1, null, parent), R.id.item_quick_tv));

        MemberRecyAdapter recyAdapter = new MemberRecyAdapter(activity, privileges, 1, 0);
        final List<Integer> tapped = new ArrayList<>();
        recyAdapter.setOnClickListener(new MemberRecyAdapter.OnClickListener() {
            public void onClick(int position) {
                tapped.add(position);
            }
        });
        RecyclerView list = new RecyclerView(activity);
        // Gives the list a layout manager so it can act as the parent that createViewHolder
        // inflates into.
        list.setLayoutManager(new android.support.v7.widget.GridLayoutManager(activity, 3));
        // Through the base RecyclerView.Adapter type, createViewHolder and bindViewHolder run the
        // adapter's own create and bind code, as a real list would.
        RecyclerView.Adapter rows = recyAdapter;
        RecyclerView.ViewHolder holder = rows.createViewHolder(list, 0);
        rows.bindViewHolder(holder, 1);
        assertEquals("包邮", text(holder.itemView, R.id.item_quick_tv));
        holder.itemView.findViewById(R.id.itemRoot).performClick();
        // The listener gets the bound adapter position, 1, when the row's itemRoot is tapped.
        assertEquals("[1]", tapped.toString());
    }

    @Test
    public void weatherHeaderShowsItsTextOnTheNextStateChange() {
        WeatherHeader header = new WeatherHeader(activity);
        // The label is taken by child index 3 of the header.
        TextView label = (TextView) header.getChildAt(3);
        // Entering PullDownToRefresh shows the loading text.
        header.onStateChanged(null, RefreshState.None, RefreshState.PullDownToRefresh);
        assertEquals("正在加載中...", label.getText().toString());
        // The new text is only stored here; the label keeps the loading text until onFinish.
        header.setmHeaderText("已更新");
        assertEquals("正在加載中...", label.getText().toString());
        // onFinish returns 500 and puts the stored text on the label.
        assertEquals(500, header.onFinish(null, true));
        assertEquals("已更新", label.getText().toString());
    }

    /**
     * Puts a delete button and a select-all view with the adapter's ids into the activity's
     * content view, so the test can read the enabled and selected states the adapter sets. The
     * models come from ADDRESSES.
     */
    private AddressAdapter addressAdapter() {
        LinearLayout page = new LinearLayout(activity);
        Button delete = new Button(activity);
        delete.setId(R.id.btn_selected_delete);
        TextView all = new TextView(activity);
        all.setId(R.id.tv_select_all);
        page.addView(delete);
        page.addView(all);
        activity.setContentView(page);
        AddressAdapter adapter = new AddressAdapter(activity);
        adapter.setModels(parse(ADDRESSES, new TypeToken<List<AddressBean>>() {
        }.getType()));
        return adapter;
    }

    @Test
    public void addressDeleteAndDefaultGoToTheServer() throws Exception {
        backend.answer("EasySupport.DeleteDeliveryDetail", "{}");
        backend.answer("EasySupport.SubmitDefaultDelivery", "{}");
        final AddressAdapter adapter = addressAdapter();
        FrameLayout parent = new FrameLayout(activity);
        View first = adapter.getView(0, null, parent);
        View second = adapter.getView(1, null, parent);
        // Address 12 has isDefault 1, so its set-default view is selected.
        assertTrue(first.findViewById(R.id.tv_set_default).isSelected());

        // Delete asks for confirmation first; only confirming sends DeleteDeliveryDetail with
        // DeliveryIds "34" and shows "删除成功！".
        click(second.findViewById(R.id.tv_delete));
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_title);
        assertEquals("确定要删除此收货地址吗？", title.getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv));
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("删除成功！");
            }
        });
        assertEquals("34", new JSONObject(backend.server.last("EasySupport.DeleteDeliveryDetail").params).getString("DeliveryIds"));

        // Setting address 34 as default sends DeliveryId 34 with IsDefault 1. Once answered, it
        // also clears the flag on the model that held it.
        click(second.findViewById(R.id.tv_set_default));
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getModels().get(1).getIsDefault() == 1;
            }
        });
        assertEquals(0, adapter.getModels().get(0).getIsDefault());
        JSONObject params = new JSONObject(backend.server.last("EasySupport.SubmitDefaultDelivery").params);
        assertEquals(34, params.getInt("DeliveryId"));
        assertEquals(1, params.getInt("IsDefault"));
    }

    @Test
    public void settingADefaultClearsTheOldDefaultThoughItsRowWasNotShown() throws Exception {
        backend.answer("EasySupport.SubmitDefaultDelivery", "{}");
        final AddressAdapter adapter = addressAdapter();
        // The defaults are flipped in the models after loading, and only row 0's view is built.
        // The old default (row 1) has no view, so clearing it has to happen on the model.
        adapter.getModels().get(0).setIsDefault("0");
        adapter.getModels().get(1).setIsDefault("1");
        View first = adapter.getView(0, null, new FrameLayout(activity));

        click(first.findViewById(R.id.tv_set_default));
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return adapter.getModels().get(0).getIsDefault() == 1;
            }
        });
        assertEquals(0, adapter.getModels().get(1).getIsDefault());
    }

    @Test
    public void selectingEveryAddressTicksSelectAllAndCollectsTheirIds() {
        AddressAdapter adapter = addressAdapter();
        // Manager mode 1 shows each row's selector and hides its set-default view.
        adapter.setIsManager(1);
        FrameLayout parent = new FrameLayout(activity);
        View first = adapter.getView(0, null, parent);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_selector).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_set_default).getVisibility());

        click(first.findViewById(R.id.iv_selector));
        // Selected deliveryIds are joined with commas in list order: "12" after the first tap,
        // "12,34" after the second.
        assertEquals("12", adapter.getDeleteIds());
        // One selection is enough to enable delete, but select-all is ticked only once every
        // address is selected.
        assertTrue(activity.findViewById(R.id.btn_selected_delete).isEnabled());
        assertFalse(activity.findViewById(R.id.tv_select_all).isSelected());

        click(adapter.getView(1, null, parent).findViewById(R.id.iv_selector));
        assertEquals("12,34", adapter.getDeleteIds());
        assertTrue(activity.findViewById(R.id.tv_select_all).isSelected());

        // setAllSelected(0) drops every selection, so the ids are empty and delete is disabled
        // again.
        adapter.setAllSelected(0);
        assertEquals("", adapter.getDeleteIds());
        assertFalse(activity.findViewById(R.id.btn_selected_delete).isEnabled());
    }
}

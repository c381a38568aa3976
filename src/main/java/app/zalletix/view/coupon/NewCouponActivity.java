/*
 * Coupon screen with "current" and "history" tabs, each backed by a fragment in a ViewPager, and a
 * title that names the selected coupon type. Tapping the title opens a popup grid of six types.
 * Choosing one posts a sticky LoadOptions event with that type's code, and onEvent stores the code
 * and rebuilds the toolbar. A RetryEvent reloads both fragments and moves to the history tab.
 * Views are bound and EventBus is registered in initView, and both are released in onDestroy.
 */
package app.zalletix.view.coupon;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.event.RetryEvent;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.BottomTabSwitch;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.jakewharton.rxbinding.view.RxView;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.module.base.BaseAbsFragment;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

@SuppressWarnings ("unchecked")
public class NewCouponActivity extends RealBaseActivity{
    @Bind (R.id.tab_layout)
    TabLayout mTabLayout;
    @Bind (R.id.view_pager)
    ViewPager mViewPager;
    @Bind (R.id.tv_title)
    TextView mToolbarTitle;
    @Bind(R.id.advisement_rl)
    RelativeLayout mAdvisementRl;

    LinearLayout hm_bottom_tab;
    private BottomTabSwitch hmBottomTabSwitch;

    private List<String> mTitles = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    // Parallel to mCouponTypes: the label at index i names the code at the same index. Codes run
    // 0,1,3,4,5,10, so a code is not its index (code 3 is label index 2).
    private String[] mCouponTypeStrs = new String[]{"全部","代金券","优惠券","礼品券","福利券","现金券"};
    private int[] mCouponTypes = new int[]{0,1,3,4,5,10};
    // Selected coupon-type code. It starts from the "couponType" Intent extra and is replaced by
    // each LoadOptions event.
    private int mCouponType;
    private int mOnlyFuCouponType;
    // Created on the first menu open and reused afterwards; its content view is inflated again on
    // every open.
    private PopupWindow mPopup;
    @Bind(R.id.iv_share)
    ImageView mRightBtn;
    @Bind(R.id.fu_activity_rule_tv)
    ImageView img;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_new_coupon, R.layout.title_default);
    }

    @Override
    public void initView()
    {
        // Binding and registering come before the rest of setup. EventBus delivers a stored sticky
        // LoadOptions during register, and its onEvent calls initToolbar, which needs the bound
        // views.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        super.initView();
        // Read after registration, so on creation the Intent extra overwrites any code that a
        // sticky event just set.
        mCouponType = getIntent().getIntExtra("couponType", 0);
        mOnlyFuCouponType = getIntent().getIntExtra("onlyFuCouponType", 0);

        //根据手机屏幕宽度动态设置高度
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = DensityUtil.getScreenWidth();
        // The height keeps a 26:10 ratio to the screen width with integer division, e.g. 1080 wide
        // gives 10800 / 26 = 415.
        layoutParams.height = DensityUtil.getScreenWidth() * 10/26;
        img.setLayoutParams(layoutParams);
		initToolbar();
        initTabAndViewPager();
        // In this mode the title is disabled and loses its arrow, so tapping it cannot open the
        // type menu.
        if (mOnlyFuCouponType == 1) {
            mToolbarTitle.setEnabled(false);
            mToolbarTitle.setCompoundDrawables(null, null, null, null);
        }
		bindEvent();
    }

    private void bindEvent() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // does not act twice.
        RxView.clicks(mRightBtn)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {

						new WebPageNavigator(NewCouponActivity.this).openHomePage();
					}
				});

        // 点击标题，显示menu
        RxView.clicks(mToolbarTitle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {

						showCouponTypeSelectMenu();
					}
				});

        //返回按钮
        RxView.clicks(findViewById(R.id.ibt_back))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {

						// The popup is closed before finishing so it is not left showing over a
						// closing window.
						dismissCouponTypeSelectMenu();
                        finishAnimation();
					}
				});

        //规则
        RxView.clicks(findViewById(R.id.fu_activity_rule_tv))
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {

                        showFuActivityRuleDialog();
                    }
                });
    }

    private void initTabAndViewPager() {
        mTitles.add("当前");
        mTitles.add("历史");
        mFragments.add(new NewCurrentCouponFragment());
        mFragments.add(new NewHistoryCouponFragment());

        // Titles and fragments are passed in matching order, so the tab labelled "当前" shows the
        // current-coupon fragment.
        NewCouponFragmentAdapter adapter = new NewCouponFragmentAdapter(getSupportFragmentManager(),mTitles, mFragments);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

	private void initToolbar(){

        // Maps the type code to its label index. Code 10 falls into default, which only breaks,
        // and an unknown code leaves the title unchanged.
        switch (mCouponType) {
            case 0:
                mToolbarTitle.setText(mCouponTypeStrs[0]);
                break;
            case 1:
                mToolbarTitle.setText(mCouponTypeStrs[1]);
                break;
            case 3:
                mToolbarTitle.setText(mCouponTypeStrs[2]);
                break;
            case 4:
                mToolbarTitle.setText(mCouponTypeStrs[3]);
                break;
            case 5:
                mToolbarTitle.setText(mCouponTypeStrs[4]);
                break;
            case 10:
                mToolbarTitle.setText(mCouponTypeStrs[5]);
            default:
                break;
        }

        // Resets the title arrow to the closed state each time the toolbar is rebuilt.
        showCouponTypeDialog(false);

		// The advisement banner shows only for code 5.
		if(mCouponType == 5){
			mAdvisementRl.setVisibility(View.VISIBLE);
		}else {
			mAdvisementRl.setVisibility(View.GONE);
		}

        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setImageResource(R.drawable.ic_details);

	}

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    // Swaps the title's right-hand arrow between open (true) and closed (false).
    public void showCouponTypeDialog(boolean show){
        Drawable drawable;
        if(show){
             drawable = getResources().getDrawable(R.drawable.triangle_top);
            // setCompoundDrawables draws using the drawable's own bounds, so without setBounds the
            // arrow would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mToolbarTitle.setCompoundDrawables(null,null,drawable,null);


        }else {

             drawable = getResources().getDrawable(R.drawable.triangle_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mToolbarTitle.setCompoundDrawables(null,null,drawable,null);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first closes an open type menu; only a second press finishes the activity.
            // Returning true consumes the key in both cases.
            if (mPopup != null && mPopup.isShowing()) {
                dismissCouponTypeSelectMenu();
            }else{
                finishAnimation();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    private void showFuActivityRuleDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // The content is set after show(), because an AlertDialog installs its own layout when
        // first shown and that would replace content set earlier.
        dialog.setContentView(R.layout.dialog_fu_active_rule);

        dialog.getWindow().findViewById(R.id.iv_fu_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    // Being sticky, the last selection stays stored in EventBus and is also delivered to later
    // registrations, including new instances of this activity.
    @Subscribe (sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(LoadOptions event){
        mCouponType = event.getCount();
        initToolbar();
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RetryEvent event){
        // Runs only when exactly two fragments exist. Each must be a BaseAbsFragment for the cast
        // to succeed.
        if(mFragments != null && mFragments.size() == 2){
            for (Fragment fragment: mFragments) {
                ((BaseAbsFragment)fragment).getData(true);
                //跳转到历史
                mViewPager.setCurrentItem(1);
            }
        }
    }

    public void showCouponTypeSelectMenu(){
        // Does nothing while the menu is already showing, so repeated taps do not stack popups.
        if(mPopup == null || !mPopup.isShowing()){
            showCouponTypeDialog(true);

            if(mPopup == null){
                mPopup = new PopupWindow(this);
            }
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_coupon_type, null);

            mPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            mPopup.setContentView(view);
            // A transparent background drawable is set on the full-screen popup.
            mPopup.setBackgroundDrawable(new ColorDrawable(0));
            // Anchored below the title with an 8dp vertical offset.
            mPopup.showAsDropDown(mToolbarTitle,0, DensityUtils.dp2px(this,8));

            final ExactlyGridView gridView = ButterKnife.findById(view, R.id.coupon_type_elv);
            final CommonAdapter adapter = new CommonAdapter<String>(this, R.layout.item_text, Arrays.asList(mCouponTypeStrs)) {
                @Override
                protected void convert(ViewHolder holder, String s, int position) {
                    CheckedTextView textView = (CheckedTextView) holder.getView(R.id.content);
                    LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.ll_content_bg);
                    textView.setText(s);
                    // An item is checked when the current code equals the code at its position,
                    // e.g. mCouponType 3 highlights position 2 ("优惠券").
                    if(mCouponType == mCouponTypes[position]){

                        textView.setChecked(true);
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_selected_r_white);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        textView.setCompoundDrawables(drawable,null,null,null);
                        switch (position) {
                            case 0:
                                // Positions 0 and 4 share the same selected background.
                                linearLayout.setBackgroundResource(R.drawable.bg_coupon_title_fl);
                                break;
                            case 1:
                                linearLayout.setBackgroundResource(R.drawable.bg_coupon_title_dj);
                                break;
                            case 2:
                                linearLayout.setBackgroundResource(R.drawable.bg_coupon_title_yh);
                                break;
                            case 3:
                                linearLayout.setBackgroundResource(R.drawable.bg_coupon_title_lp);
                                break;
                            case 4:
                                linearLayout.setBackgroundResource(R.drawable.bg_coupon_title_fl);
                                break;
                            case 5:
                                // Falls into default, which only breaks.
                                linearLayout.setBackgroundResource(R.drawable.bg_coupon_title_cash);
                            default:
                                break;
                        }
                    }else {
                        textView.setChecked(false);
                        textView.setCompoundDrawables(null,null,null,null);
                        linearLayout.setBackgroundResource(R.drawable.bt_select_copon_title_dj);
                    }

                }
            };
            gridView.setAdapter(adapter);

            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Maps the grid position back to its type code, the same mapping as
                    // mCouponTypes, e.g. position 5 posts 10. The posted event reaches onEvent,
                    // which updates the title.
                    switch (position) {
                        case 0:
                            EventBus.getDefault().postSticky(new LoadOptions().setCount(0));
                            break;
                        case 1:
                            EventBus.getDefault().postSticky(new LoadOptions().setCount(1));
                            break;
                        case 2:
                            EventBus.getDefault().postSticky(new LoadOptions().setCount(3));
                            break;
                        case 3:
                            EventBus.getDefault().postSticky(new LoadOptions().setCount(4));
                            break;
                        case 4:
                            EventBus.getDefault().postSticky(new LoadOptions().setCount(5));
                            break;
                        case 5:
                            EventBus.getDefault().postSticky(new LoadOptions().setCount(10));
                            break;
                        default:
                            break;
                    }
                    dismissCouponTypeSelectMenu();
                }
            });
			// A click on coupon_type_ll also closes the menu, throttled like the other buttons.
			RxView.clicks(ButterKnife.findById(view, R.id.coupon_type_ll))
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
					.subscribe(new Action1<Void>() {
						@Override
						public void call(Void aVoid) {

					dismissCouponTypeSelectMenu();
						}
					});

        }
    }

    // Acts only when the popup is showing, so calling it with no menu open leaves the title arrow
    // unchanged.
    public void dismissCouponTypeSelectMenu(){
        if(mPopup != null && mPopup.isShowing()){
            mPopup.dismiss();
            showCouponTypeDialog(false);
        }

    }


}

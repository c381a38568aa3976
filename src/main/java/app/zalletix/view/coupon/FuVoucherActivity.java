/*
 * Hosts the welfare coupon screen: a ViewPager with a current page and a history page under a
 * shared header that slides up as the visible page's list scrolls. The activity is the
 * ScrollTabHolder for both fragments. List scroll events arrive in onScroll and header reports
 * arrive in onHeaderScroll, and only events from the page on screen move the header. Header limits
 * come from dimension resources read in getHeaderHeight and are chosen by couponType. On a page
 * switch, the new page is told the header's visible height through adjustScroll, while setType
 * passes couponType and type to both pages.
 */
package app.zalletix.view.coupon;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.RealBaseActivity;
import app.zalletix.view.customView.ScrollTabHolder;

import com.u1city.module.common.AppLog;

/**
 * 福利券
 */
public class FuVoucherActivity extends RealBaseActivity implements View.OnClickListener, ScrollTabHolder {

    /**
     * Views below API level 11 have no setTranslationY, so on those versions the header is moved
     * with layout() inside a posted Runnable instead.
     */
    public static final boolean NEED_RELAYOUT = Integer.valueOf(Build.VERSION.SDK) < 11;
    protected RadioGroup group;
    protected FragmentManager manager;
    protected RadioButton btnNow, btnHistory;
    protected ImageView tab;
    private TextView title;
    private int couponType = 5;
    private ViewPager viewPager;
    int count = 0;
    int type = -1;//会员券状态

    private ImageView tabTed;
    /**
     * Set on each page switch; makes onScroll ignore the next scroll event while headerScrollSize
     * is 0, so the header stays where the switch left it.
     */
    private boolean reLocation = false;
    private ScrollTabPagerAdapter mAdapter;
    private View header;
    private int headerHeight;
    private int headerTranslationDis;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreate(savedInstanceState, R.layout.activity_fu_voucher, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        // The header limits must be read before any scroll callback uses them, so this runs first.
        getHeaderHeight();
        TextView tvRightBtn = (TextView) findViewById(R.id.tv_rightBtn);
        tvRightBtn.setVisibility(View.VISIBLE);
        tvRightBtn.setBackgroundResource(R.drawable.ic_details);
        tvRightBtn.setOnClickListener(this);
        title = (TextView) findViewById(R.id.tv_title);
        fuHeadViewRl = (RelativeLayout) findViewById(R.id.rl_fu_head_view);
        findViewById(R.id.tv_fu_active_rule).setOnClickListener(this);

        // type is assigned before setupPager, because setupPager ends in setType, which hands both
        // values to the fragments.
        type = couponType;
        fuHeadViewRl.setVisibility(View.VISIBLE);
        title.setText("福利券");
        title.setTextSize(20);

        title.setOnClickListener(this);

        ImageButton ibtBack = (ImageButton) findViewById(R.id.ibt_back);
        ibtBack.setOnClickListener(this);

        viewPager = (ViewPager) findViewById(R.id.pager);
        setupPager();
        group = (RadioGroup) findViewById(R.id.vouchers_group);
        btnNow = (RadioButton) findViewById(R.id.vouchers_now_button);
        btnHistory = (RadioButton) findViewById(R.id.vouchers_history_button);
        btnNow.setOnClickListener(new PageTabClickListener(0));
        // Tapping a radio button only changes the page; the checked state and tab indicators are
        // updated in onPageSelected.
        btnHistory.setOnClickListener(new PageTabClickListener(1));
        tab = (ImageView) findViewById(R.id.tab_select);
        tabTed = (ImageView) findViewById(R.id.tab_selected);
    }

    /**
     * 点击监听器
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.tv_rightBtn:
                new WebPageNavigator(this).openHomePage();
                break;
            case R.id.tv_fu_active_rule:
                showFuActivityRuleDialog();
                break;
        }

    }

    private void showFuActivityRuleDialog() {

        // The content view is set on the dialog's window after show(), replacing the default
        // content; the close icon dismisses the dialog.
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();

        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_fu_active_rule);

        window.findViewById(R.id.iv_fu_rule_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the request or result code, any returning activity triggers onDataPrepare(true)
        // on both pages.
        super.onActivityResult(requestCode, resultCode, data);
        ((VouchersListFragment) mAdapter.getItem(0)).onDataPrepare(true);
        ((VouchersListHisFragment) mAdapter.getItem(1)).onDataPrepare(true);
    }

    private void getHeaderHeight() {
        headerHeight = getResources().getDimensionPixelSize(R.dimen.max_header_height);
        // Offsets are stored negative because they serve as the lowest translationY the header may
        // take; for example, an offset dimension of 200px gives -200.
        headerTranslationDis = -getResources().getDimensionPixelSize(R.dimen.header_offset_dis);

        commonHeaderHeight = getResources().getDimensionPixelSize(R.dimen.common_max_header_height);
        commonHeaderTranslationDis = -getResources().getDimensionPixelSize(R.dimen.common_header_offset_dis);
    }
    // 添加页面数据
    private void setupPager() {
        header = findViewById(R.id.header);
        // 设置Adapter
        mAdapter = new ScrollTabPagerAdapter(getSupportFragmentManager(), this);
        // this activity implements ScrollTabHolder and identifies
        // the scrolling view by its position in the ViewPager
        mAdapter.setTabHolderScrollingListener(this);

        // Keeps as many pages alive off screen as the adapter reports, so both fragments stay
        // attached while switching.
        viewPager.setOffscreenPageLimit(mAdapter.getCacheCount());
        viewPager.setAdapter(mAdapter);

        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        setType();
    }
    /**
     * 这里需要判断滑动的位置是证明需要去
     * 隐藏or滑出头布局的，
     * 所以adjustScroll方法并没有实现
     */
    @Override
    public void adjustScroll(int scrollHeight) {
    }

    private int headerScrollSize = 0;


    @Override
    public void onScroll(final AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int position) {
        // Only the visible page may move the header; scroll events from the off-screen page are
        // ignored.
        if (viewPager.getCurrentItem() == position) {


            if (headerScrollSize == 0 && reLocation) {
                reLocation = false;
                return;
            }
            reLocation = false;
            int distance =0;
            //当滑动时放置标题类
            if (couponType == 5) {
                distance=headerTranslationDis;
                AppLog.debug(TAG,"---if----couponType-----"+couponType);
            } else {
                AppLog.debug(TAG,"---else----couponType-----"+couponType);
                distance=commonHeaderTranslationDis;
            }
            // The header follows the list up to the offset limit: with the list scrolled 30px and
            // a limit of -200 the header moves to -30, while a scroll of 520 is clamped to -200.
            int scrollY = Math.max(-getScrollY(view), distance);
            if (NEED_RELAYOUT) {
                // headerTop keeps the last layout offset so onPageSelected can compute the visible
                // header height without a translation.
                headerTop = scrollY;
                header.post(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.error("Main", "scorry1=" + headerTop);
                        header.layout(0, headerTop, header.getWidth(), headerTop + header.getHeight());
                    }
                });
            } else {
                //滑动布局的时候，如果 滑动距离大于最大距离时候，就放置headerTranslationDis,简单的判断
                header.setTranslationY(Math.max(scrollY, distance));
            }


        }
    }

    /**
     * Estimates how far the list has scrolled, in pixels, from its first visible child, since
     * AbsListView gives no total offset; returns 0 while the list has no children.
     */
    public int getScrollY(AbsListView view) {
        View c = view.getChildAt(0);
        if (c == null) {
            return 0;
        }
        int scrollY = 0;
        int firstVisiblePosition = view.getFirstVisiblePosition();

        int headerScrollHeight = 0;
        if (couponType == 5) {
            headerScrollHeight = headerHeight;
            AppLog.debug(TAG,"---if--fir--couponType-----"+couponType);
        } else {
            headerScrollHeight = commonHeaderHeight;
            AppLog.debug(TAG,"---else--fir--couponType-----"+couponType);
        }


        if (firstVisiblePosition == 0) {
            //在第一个item时候就先滑动，滑动距离以header高度
            scrollY = -c.getTop() + headerScrollSize;
        } else if (firstVisiblePosition == 1) {
            //放完tab后，放置一个item，就再不会滑动header
            scrollY = -c.getTop();
        } else {
            // Past the first two rows, every row is assumed to be as tall as the first visible
            // one: with a header height of 400, a top of -20, a row height of 100 and position 3,
            // scrollY is 400 + 20 + 100 = 520.
            scrollY = headerScrollHeight + -c.getTop() + c.getHeight() * (firstVisiblePosition - 2);
        }

        return scrollY;
    }

    private int headerTop = 0;

    /**
     * 页面change后，去改变那个页面的头部滑动
     *
     * @param headerScrollSize   滑动的距离
     * @param fromScrollPosition element的位置
     */
    @Override
    public void onHeaderScroll(boolean isScrolling, int headerScrollSize, int fromScrollPosition) {

        // As in onScroll, only reports from the visible page count; the stored headerScrollSize
        // then feeds getScrollY at position 0 and the skip check in onScroll.
        if (viewPager.getCurrentItem() == fromScrollPosition) {

            this.headerScrollSize = headerScrollSize;
            int scrollY = headerScrollSize;
            if (NEED_RELAYOUT) {
                header.post(new Runnable() {
                    @Override
                    public void run() {
                        AppLog.error("Main", "scorry=" + -FuVoucherActivity.this.headerScrollSize);
                        header.layout(0, -FuVoucherActivity.this.headerScrollSize, header.getWidth(), -FuVoucherActivity.this.headerScrollSize + header.getHeight());
                    }
                });


            } else {
                int distance =0;
                //交给fragment更新后，重新放置大家的header位置
                if (couponType == 5) {
                    AppLog.debug(TAG,"---if-Math.---couponType-----"+couponType);
                    distance=headerTranslationDis;
                } else {
                    distance=commonHeaderTranslationDis;
                    AppLog.debug(TAG,"---else-Math.---couponType-----"+couponType);
                }
                // Moves the header up by the reported amount, but never beyond the offset limit.
                header.setTranslationY(Math.max(-scrollY, distance));
            }

        }
    }

    /**
     * 两种状态下的最大高度
     */
    private int commonHeaderHeight;

    private int commonHeaderTranslationDis;

    private RelativeLayout fuHeadViewRl;

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Page 0 is the tab of the now button and any other index is the history tab; the two
            // indicator images swap visibility.
            if (arg0 == 0) {
                tab.setVisibility(View.VISIBLE);
                tabTed.setVisibility(View.INVISIBLE);
                btnNow.setChecked(true);
                btnHistory.setChecked(false);
            } else {
                tabTed.setVisibility(View.VISIBLE);
                tab.setVisibility(View.INVISIBLE);
                btnNow.setChecked(false);
                btnHistory.setChecked(true);
            }

            reLocation = true;
            // The newly selected page gets the header's visible height, its height plus its
            // negative translation, so it can position its list below the header.
            ScrollTabHolder currentHolder = mAdapter.getScrollTabHolders().valueAt(arg0);

            if (NEED_RELAYOUT) {
                currentHolder.adjustScroll(header.getHeight() + headerTop);
            } else {
                currentHolder.adjustScroll((int) (header.getHeight() + header.getTranslationY()));
            }

        }
    }

    class PageTabClickListener implements View.OnClickListener {
        int pageIndex = 0;

        public PageTabClickListener(int index) {
            this.pageIndex = index;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(pageIndex);
        }
    }

    /**
     * 设置各页面的券类型与状态
     */
    private void setType() {
        ((VouchersListFragment) mAdapter.getItem(0)).setPage(couponType, type);

        ((VouchersListHisFragment) mAdapter.getItem(1)).setPage(couponType, type);
    }
}

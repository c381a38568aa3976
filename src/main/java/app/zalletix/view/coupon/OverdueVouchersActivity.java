/*
 * Shows one page-loaded list of coupons about to expire, all of the one coupon type passed in
 * through the "CouponType" extra. onDataPrepare requests a page, callback hands the rows to the
 * base list, and onGetView fills a row from a CashAddValueCouponBean. Every row fills all four
 * card layouts but shows only the one matching couponType. Row taps open VoucherDetailNewActivity,
 * and a "see code" tap opens a StandardCodeDialog. The activity registers itself with App on
 * create and removes itself on destroy, and reports analytics pause and resume.
 */
package app.zalletix.view.coupon;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.coupon.CashAddValueCouponBean;
import app.zalletix.model.jsonanalyis.parser.JsonListParser;
import app.zalletix.view.login.WelcomeActivity;

import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.module.base.BaseAbsActivity;
import com.u1city.module.http.BaseCallback;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;

public class OverdueVouchersActivity extends BaseAbsActivity<PullToRefreshListView> implements View.OnClickListener,AdapterView.OnItemClickListener {

    private int fromType = 0;

    /**
     * Read once in initView and used by every row, so every row on the screen shows the same card
     * layout. It is also sent as a filter on each page request.
     */
    private int couponType;
    /**
     * Replaced by a new dialog on each showCodeDialog call.
     */
    private StandardCodeDialog codeDialog;

    private ImageView codeImage;
    private TextView code;
    /**
     * Created once in initView and reused for every row's category tap.
     */
    private CouponDialog couponDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with App.clearActivity in onDestroy, so the app's activity registry holds this
        // screen only while it is alive.
        App.insertActivity(this);
        super.onCreate(savedInstanceState, R.layout.activity_overdue_vouchers, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        TextView title=(TextView) findViewById(R.id.tv_title);
        title.setText("即将过期");
        title.setTextSize(20);
        findViewById(R.id.ibt_back).setOnClickListener(this);

        // Defaults to 0 when the extra is missing. 0 matches no case in onGetView's switch, so
        // each row keeps the visibility its layout file gives it.
        couponType=getIntent().getIntExtra("CouponType",0);
        couponDialog = new CouponDialog(this);
        initAdapter();
        // Row clicks go to onItemClick, which allows for the list's header offset.
        pullToRefreshAdapterViewBase.setOnItemClickListener(this);
    }


    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(this).inflate(R.layout.item_vouchers_list_2, null);
        }
        // The bean is final so the click listeners created below can hold it. A recycled row gets
        // new listeners bound to its current bean.
        final CashAddValueCouponBean couponBean = (CashAddValueCouponBean) adapter.getItem(position);
        if (null != couponBean) {
                    /*代金券*/
            LinearLayout daiLayout=ViewHolderUtils.get(convertView, R.id.ll_dai);
            /*礼品券*/
            LinearLayout liLayout=ViewHolderUtils.get(convertView, R.id.ll_li);
            /*优惠券*/
            LinearLayout youLayout=ViewHolderUtils.get(convertView, R.id.ll_you);
            /*福券*/
            RelativeLayout fuLayout=ViewHolderUtils.get(convertView, R.id.rl_fu);

            // Only visibility depends on couponType. The text of all four sections below is still
            // filled for every row, so a hidden section holds data that is never seen.
            switch (couponType){
                case 1://代金券
                    daiLayout.setVisibility(View.VISIBLE);
                    liLayout.setVisibility(View.GONE);
                    youLayout.setVisibility(View.GONE);
                    fuLayout.setVisibility(View.GONE);
                    break;
                case 3://优惠券
                    daiLayout.setVisibility(View.GONE);
                    liLayout.setVisibility(View.GONE);
                    youLayout.setVisibility(View.VISIBLE);
                    fuLayout.setVisibility(View.GONE);
                    break;
                case 4://礼品券
                    daiLayout.setVisibility(View.GONE);
                    liLayout.setVisibility(View.VISIBLE);
                    youLayout.setVisibility(View.GONE);
                    fuLayout.setVisibility(View.GONE);
                    break;
                case 5://福利券
                    daiLayout.setVisibility(View.GONE);
                    liLayout.setVisibility(View.GONE);
                    youLayout.setVisibility(View.GONE);
                    fuLayout.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }

                    /*代金券*/
            /*面额*/
            TextView daiMoneyTv=ViewHolderUtils.get(convertView, R.id.tv_dai_money);
        /*使用期限*/
            TextView daiTimeTv=ViewHolderUtils.get(convertView, R.id.tv_dai_time);
        /*标签*/
            TextView daiTagTv=ViewHolderUtils.get(convertView, R.id.tv_dai_tag);
        /*券名*/
            TextView daiTitleTv=ViewHolderUtils.get(convertView, R.id.tv_dai_title);

            ImageView daiImg=ViewHolderUtils.get(convertView, R.id.iv_dai_img);
            // Appending the number to "" never gives an empty string, so the emptiness check
            // always passes and the number comparison alone picks the badge. Source 4 shows
            // img_birthday, 6 or 7 show img_shoppers, and any other value hides the badge.
            if(!StringUtils.isEmpty(""+couponBean.getCouponFrom())&&couponBean.getCouponFrom()==4){
                daiImg.setImageResource(R.drawable.img_birthday);
                daiImg.setVisibility(View.VISIBLE);
            }else if(!StringUtils.isEmpty(""+couponBean.getCouponFrom())&&(couponBean.getCouponFrom()==6||couponBean.getCouponFrom()==7)){
                daiImg.setImageResource(R.drawable.img_shoppers);
                daiImg.setVisibility(View.VISIBLE);
            }else {
                daiImg.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(""+couponBean.getCouponValue())){
                // The cast drops any fraction, so a value of 9.5 shows as "9".
                daiMoneyTv.setText(""+(int)couponBean.getCouponValue());
            }
            if(!StringUtils.isEmpty(""+couponBean.getTitle())){
                daiTitleTv.setText(""+couponBean.getTitle());
            }
            if(!StringUtils.isEmpty(""+couponBean.getUseCouponTerminalTips())){
                daiTagTv.setText(""+couponBean.getUseCouponTerminalTips());
            }
            // A coupon with both dates empty shows as permanent. One with both dates set shows as
            // start and end, with each "-" inside a date turned into "." and the two dates joined
            // by "-". If only one date is set, neither branch runs and the field keeps whatever
            // text the reused view last had.
            if(StringUtils.isEmpty(couponBean.getStartTime())&&StringUtils.isEmpty(couponBean.getEndTime())){
                daiTimeTv.setText("使用期限：永久");
            }else if(!StringUtils.isEmpty(couponBean.getStartTime())&&!StringUtils.isEmpty(couponBean.getEndTime())){
                daiTimeTv.setText(couponBean.getStartTime().replace("-", ".")+"-"+couponBean.getEndTime().replace("-", "."));
            }

                    /*礼品券*/
        /*券名*/
            TextView liTitleTv=ViewHolderUtils.get(convertView, R.id.tv_li_title);
        /*标签*/
            TextView liTagTv=ViewHolderUtils.get(convertView, R.id.tv_li_tag);
        /*使用期限*/
            TextView liTimeTv=ViewHolderUtils.get(convertView, R.id.tv_li_time);
        /*展示图片*/
            ImageView liPicImg=ViewHolderUtils.get(convertView, R.id.iv_li_pic);

            if(!StringUtils.isEmpty(""+couponBean.getTitle())){
                liTitleTv.setText(""+couponBean.getTitle());
            }
            if(!StringUtils.isEmpty(""+couponBean.getUseCouponTerminalTips())){
                liTagTv.setText(""+couponBean.getUseCouponTerminalTips());
            }
            if(StringUtils.isEmpty(couponBean.getStartTime())&&StringUtils.isEmpty(couponBean.getEndTime())){
                liTimeTv.setText("使用期限：永久");
            }else if(!StringUtils.isEmpty(couponBean.getStartTime())&&!StringUtils.isEmpty(couponBean.getEndTime())){
                liTimeTv.setText(couponBean.getStartTime().replace("-", ".")+"-"+couponBean.getEndTime().replace("-", "."));
            }
            // Shows list_loading_goods2 as the placeholder until the coupon's back picture has
            // loaded.
            com.u1city.androidframe.common.image.ImageLoadHelper.getInstance().display(couponBean.getBackPic(), R.drawable.list_loading_goods2, liPicImg);



                    /*优惠券*/
        /*面额*/
            TextView youMoneyTv=ViewHolderUtils.get(convertView, R.id.tv_you_money);
        /*券名*/
            TextView youTitleTv=ViewHolderUtils.get(convertView, R.id.tv_you_title);
        /*标签*/
            TextView youTagTv=ViewHolderUtils.get(convertView, R.id.tv_you_tag);
        /*使用期限*/
            TextView youTimeTv=ViewHolderUtils.get(convertView, R.id.tv_you_time);

            ImageView youImg=ViewHolderUtils.get(convertView, R.id.iv_you_img);
            TextView youSubTitleTv=ViewHolderUtils.get(convertView, R.id.tv_you_sub_title);
            // Same badge rule as the cash-card badge above: source 4 shows the birthday image, 6
            // or 7 the shoppers image, anything else hides it.
            if(!StringUtils.isEmpty(""+couponBean.getCouponFrom())&&couponBean.getCouponFrom()==4){
                youImg.setImageResource(R.drawable.img_birthday);
                youImg.setVisibility(View.VISIBLE);
            }else if(!StringUtils.isEmpty(""+couponBean.getCouponFrom())&&(couponBean.getCouponFrom()==6||couponBean.getCouponFrom()==7)){
                youImg.setImageResource(R.drawable.img_shoppers);
                youImg.setVisibility(View.VISIBLE);
            }else {
                youImg.setVisibility(View.GONE);
            }
            if(!StringUtils.isEmpty(""+couponBean.getCouponValue())){
                youMoneyTv.setText(""+(int)couponBean.getCouponValue());
            }
            if(!StringUtils.isEmpty(""+couponBean.getTitle())){
                youTitleTv.setText(""+couponBean.getTitle());
            }
            // INVISIBLE rather than GONE keeps the subtitle's space in the layout, so the card's
            // height stays the same with or without a subtitle.
            if(StringUtils.isEmpty(couponBean.getSubTitle())){
                youSubTitleTv.setVisibility(View.INVISIBLE);

            }else{
                youSubTitleTv.setVisibility(View.VISIBLE);
                youSubTitleTv.setText(couponBean.getSubTitle());
            }
            if(!StringUtils.isEmpty(""+couponBean.getUseCouponTerminalTips())){
                youTagTv.setText(""+couponBean.getUseCouponTerminalTips());
            }
            if(StringUtils.isEmpty(couponBean.getStartTime())&&StringUtils.isEmpty(couponBean.getEndTime())){
                youTimeTv.setText("使用期限：永久");
            }else if(!StringUtils.isEmpty(couponBean.getStartTime())&&!StringUtils.isEmpty(couponBean.getEndTime())){
                youTimeTv.setText(couponBean.getStartTime().replace("-", ".")+"-"+couponBean.getEndTime().replace("-", "."));
            }
             /*福券*/
        /*已有**人领取  */
            TextView hasReceiveNumsTv=ViewHolderUtils.get(convertView, R.id.has_receive_nums_tv);
            TextView valueSeeNumberTv=ViewHolderUtils.get(convertView, R.id.voucher_value_see_number_tv);
        /*券金额*/
            TextView ticketMoneyTv=ViewHolderUtils.get(convertView, R.id.voucher_ticket_money_tv);
        /*使用限制*/
            TextView useLimitTv=ViewHolderUtils.get(convertView, R.id.voucher_use_limit_tv);
        /*商品类目限制*/
            TextView shopLimitTv=ViewHolderUtils.get(convertView, R.id.voucher_shop_limit_tv);
        /*有效期*/
            TextView limitTimeTv=ViewHolderUtils.get(convertView, R.id.voucher_limit_time_tv);
            TextView seeShopTv=ViewHolderUtils.get(convertView, R.id.voucher_see_shop_tv);

            RelativeLayout fuShareLayout=ViewHolderUtils.get(convertView, R.id.rl_fu_share);

            if(couponBean!=null){
                // Shows the claimed count over the total claim count in white, then the value
                // added per increment in the accent colour.
                hasReceiveNumsTv.setText(Html.fromHtml("<font color='#FFFFFF'>已有 "+couponBean.getAlreadyIncrementCoupon()+"/"+couponBean.getTotalIncrementCoupon()+"人领取福利，每次增值</font><font color='#FCC46B'>"+couponBean.getShareAddValue()+"元</font>"));
                // Until someone has claimed an increment, the added amount shows as "?" instead of
                // the running total increment value.
                String num=couponBean.getAlreadyIncrementCoupon()==0 ? "?":couponBean.getTotalIncrementValue()+"";
                ticketMoneyTv.setText(Html.fromHtml("<font color='#FFFFFF' style='font-size:75px;'>"+(int)couponBean.getCouponValue()+"</font><font color='#ffffff' style='font-size:24px;'> + </font><font color='#FAE96F' style='font-size:75px;'>"+num+"</font><font color='#ffffff' style='font-size:30px'>元</font>"));
                // The sizes are set again with spans over the rendered text: every character but
                // the last gets 37dp and the last one ("元") gets 15dp. With a value of 10 and num
                // "?", the text "10 + ?元" has 7 characters, so indices 0 to 5 are 37dp and index 6
                // is 15dp.
                int count=ticketMoneyTv.getText().length();
                Spannable span = new SpannableString(ticketMoneyTv.getText());
                span.setSpan(new AbsoluteSizeSpan(37, true), 0,count-1 , span.SPAN_EXCLUSIVE_EXCLUSIVE);
                span.setSpan(new AbsoluteSizeSpan(15, true),count-1,count , span.SPAN_EXCLUSIVE_EXCLUSIVE);
                ticketMoneyTv.setText(span);

                if(!StringUtils.isEmpty(couponBean.getTitle())){
                    useLimitTv.setText(couponBean.getTitle());
                }

                // The field changes only when range tips exist. A non-empty applicable category
                // replaces the tips with a fixed "specified category" label and an arrow, and the
                // click listener below opens the category dialog only for such rows.
                if(!StringUtils.isEmpty(couponBean.getUseRangeTips())){
                    if(!StringUtils.isEmpty(couponBean.getApplicableCategory())){
                        shopLimitTv.setText("指定类目商品可用");
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_left_arrow);
                        // setCompoundDrawables draws a drawable only inside the bounds it already
                        // has, so the bounds must be set from its minimum size before the call.
                        drawable.setBounds(1, 1, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        shopLimitTv.setCompoundDrawablePadding(10);
                        shopLimitTv.setCompoundDrawables(null, null, drawable, null);
                    }else{
                        // Clears an arrow that a recycled row may still show from an earlier
                        // category coupon.
                        shopLimitTv.setCompoundDrawables(null, null, null, null);
                        shopLimitTv.setText(couponBean.getUseRangeTips());
                    }
                }

                // Same date rule as the cards above, but an empty range reads "valid forever until
                // redeemed" and the two dates are joined with spaced dashes.
                if(StringUtils.isEmpty(couponBean.getStartTime())&&StringUtils.isEmpty(couponBean.getEndTime())){
                    limitTimeTv.setText("永久有效,兑完即止");
                }else if(!StringUtils.isEmpty(couponBean.getStartTime())&&!StringUtils.isEmpty(couponBean.getEndTime())){
                    limitTimeTv.setText(couponBean.getStartTime().replace("-", ".")+" - "+couponBean.getEndTime().replace("-", "."));
                }
            }

            fuShareLayout.setOnClickListener(new CashAddValueCouponShareListener(this, couponBean));

            valueSeeNumberTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the coupon's type and record id to a new StandardCodeDialog.
                    showCodeDialog(couponBean.getCouponType(), couponBean.getRecordId());
                }
            });

            if(!StringUtils.isEmpty(couponBean.getUseCouponTerminalTips())){
                seeShopTv.setText(couponBean.getUseCouponTerminalTips());
            }
            shopLimitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtils.isEmpty(couponBean.getApplicableCategory())) {
                        couponDialog.dialogShow(1, couponBean.getApplicableCategory());
                    }
                }
            });

        }
        return convertView;

    }


    private boolean isDrawDown;
    @Override
    protected void onDataPrepare(boolean isDrawDown) {
        this.isDrawDown = isDrawDown;
        // Page number indexPage and page size 20 come from the base list. isDrawDown is kept in a
        // field because the async callback needs it to decide how to merge the page.
        EasySupportApi.getInstance().getUpdateCouponList("" + AppState.getCurrentCustomerId(), 2,couponType,indexPage, 20,(BaseCallback) callback);
    }


    private ResponseCallback callback = new ResponseCallback(this) {
        @Override
        public void onResult(JsonResponse response) throws Exception {
            JsonListParser json = new JsonListParser(response);
            if (response.isSuccess()) {
                // The parsed list and total go to the base class, which adds or replaces rows and
                // decides whether more pages follow, depending on isDrawDown.
                executeOnLoadDataSuccess(json.getList(), json.getTotal(), isDrawDown);
            } else {
                // On a failed response or a transport error, only the pull-to-refresh indicator is
                // stopped, so the rows already shown stay as they were.
                pullToRefreshAdapterViewBase.onRefreshComplete();
            }
        }

        @Override
        public void onError(int errorPosition) {
            pullToRefreshAdapterViewBase.onRefreshComplete();
        }
    };
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibt_back:
                finishAnimation();
                break;
            default:
                break;
        }
    }

    protected void showCodeDialog(int type,String reCode) {
        codeDialog = new StandardCodeDialog(this);
        codeDialog.setStandCode(type,reCode);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EasySupportApi.getInstance().sendMessage(this);
        App.clearActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Reloads the current customer when the static AppState no longer holds one, for example
        // after the process was recreated.
        if (AppState.currentCustomer == null)
            AppState.loadCustomer(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions count the pull-to-refresh header as position 0, so position 1 maps to
        // model 0. Clicks on the header, or beyond the last model, do nothing.
        if (position >= 1 && position - 1 < adapter.getCount()) {
            final CashAddValueCouponBean couponBean = ((CashAddValueCouponBean) adapter.getModels().get(position - 1));

            Intent intent = new Intent();
            // The detail screen gets the coupon's type, record id, code and use-terminal under
            // these exact extra keys.
            intent.putExtra("CouponType",couponBean.getCouponType());
            intent.putExtra("recordId",couponBean.getRecordId());
            intent.putExtra("couponCode",couponBean.getCouponCode());
            intent.putExtra("useCouponTerminal", couponBean.getUseCouponTerminal());
            intent.setClass(this, VoucherDetailNewActivity.class);
            startActivity(intent, false);
        }
    }

    @Override
    protected void restartActivity() {
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so the app
        // restarts from WelcomeActivity with an empty back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}

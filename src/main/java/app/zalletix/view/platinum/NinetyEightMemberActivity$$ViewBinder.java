/*
 * Connects the views of NinetyEightMemberActivity to its fields and to its single click handler.
 * bind finds each required view by id in source and casts it into the matching field of target.
 * For each clickable id it also attaches a listener that forwards to target.OnClick, and unbind
 * sets the same fields back to null. The activity calls ButterKnife.bind in initView and
 * ButterKnife.unbind in onDestroy, so the fields are non-null only between those two calls. The
 * quoted strings name the field or method for ButterKnife's error message when an id is missing
 * from the layout.
 */
package app.zalletix.view.platinum;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.view.customView.NoScrollGridView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic over T so the binder also accepts subclasses of the activity; it writes the activity's
 * package-private fields directly, which needs the same package.
 */
public class NinetyEightMemberActivity$$ViewBinder<T extends NinetyEightMemberActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The local view is reused for every lookup, so each setOnClickListener must come straight after
   * its own findRequiredView, before view is reassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_activation_code, "field 'tvActivationCode' and method 'OnClick'");
    target.tvActivationCode = finder.castView(view, R.id.tv_activation_code, "field 'tvActivationCode'");
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts to the main
    // thread has run, so a fast double tap on the activation code reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_privilege_num, "field 'privilegeNum'");
    target.privilegeNum = finder.castView(view, R.id.tv_privilege_num, "field 'privilegeNum'");
    view = finder.findRequiredView(source, R.id.grid_member_price, "field 'gridPrice'");
    target.gridPrice = finder.castView(view, R.id.grid_member_price, "field 'gridPrice'");
    view = finder.findRequiredView(source, R.id.ivUserHead, "field 'userHead'");
    target.userHead = finder.castView(view, R.id.ivUserHead, "field 'userHead'");
    view = finder.findRequiredView(source, R.id.tvUserName, "field 'userName'");
    target.userName = finder.castView(view, R.id.tvUserName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
    target.memberName = finder.castView(view, R.id.memberName, "field 'memberName'");
    view = finder.findRequiredView(source, R.id.tv_should_pay, "field 'shouldPay'");
    target.shouldPay = finder.castView(view, R.id.tv_should_pay, "field 'shouldPay'");
    // The Alipay and WeChat icons each get both a field, used to swap the selected image, and a
    // click route into OnClick.
    view = finder.findRequiredView(source, R.id.iv_alipay_select, "field 'aliPay' and method 'OnClick'");
    target.aliPay = finder.castView(view, R.id.iv_alipay_select, "field 'aliPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_wechatpay_select, "field 'wxPay' and method 'OnClick'");
    target.wxPay = finder.castView(view, R.id.iv_wechatpay_select, "field 'wxPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_member, "field 'tvChooseMember'");
    target.tvChooseMember = finder.castView(view, R.id.tv_choose_member, "field 'tvChooseMember'");
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tvChooseAddress' and method 'OnClick'");
    target.tvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'tvChooseAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
    target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
    view = finder.findRequiredView(source, R.id.tv_receiver_tel, "field 'tvReceiverTel'");
    target.tvReceiverTel = finder.castView(view, R.id.tv_receiver_tel, "field 'tvReceiverTel'");
    view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
    target.tvReceiverAddress = finder.castView(view, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
    // The address detail row, the choose-address text and the address tips text all route to
    // OnClick, which opens the same address picker for each of them.
    view = finder.findRequiredView(source, R.id.rl_address_detail, "field 'rlAddress' and method 'OnClick'");
    target.rlAddress = finder.castView(view, R.id.rl_address_detail, "field 'rlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'goodsName'");
    target.goodsName = finder.castView(view, R.id.tv_goods_name, "field 'goodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'goodsPrice'");
    target.goodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'goodsPrice'");
    view = finder.findRequiredView(source, R.id.iv_goods_pic, "field 'goodsImg'");
    target.goodsImg = finder.castView(view, R.id.iv_goods_pic, "field 'goodsImg'");
    view = finder.findRequiredView(source, R.id.rl_goods, "field 'rlGoods'");
    target.rlGoods = finder.castView(view, R.id.rl_goods, "field 'rlGoods'");
    view = finder.findRequiredView(source, R.id.tv_goods_msg, "field 'tvGoodsMsg'");
    target.tvGoodsMsg = finder.castView(view, R.id.tv_goods_msg, "field 'tvGoodsMsg'");
    view = finder.findRequiredView(source, R.id.tv_address_tips, "field 'tvAddressTips' and method 'OnClick'");
    target.tvAddressTips = finder.castView(view, R.id.tv_address_tips, "field 'tvAddressTips'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // iv_back, bt_sure and the two pay rows have no field: they are looked up only to attach the
    // shared handler, so the activity cannot reach them except through OnClick's View argument.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The whole WeChat row and its icon both reach OnClick, where both ids select pay type 1; the
    // Alipay row below pairs with its icon the same way for type 2.
    view = finder.findRequiredView(source, R.id.rlyt_pay_wechat, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rlyt_alipay, "method 'OnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  /**
   * Only the fields assigned in bind are cleared; the click listeners set in bind are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.tvActivationCode = null;
    target.privilegeNum = null;
    target.gridPrice = null;
    target.userHead = null;
    target.userName = null;
    target.memberName = null;
    target.shouldPay = null;
    target.aliPay = null;
    target.wxPay = null;
    target.tvChooseMember = null;
    target.tvChooseAddress = null;
    target.tvReceiverName = null;
    target.tvReceiverTel = null;
    target.tvReceiverAddress = null;
    target.rlAddress = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.goodsImg = null;
    target.rlGoods = null;
    target.tvGoodsMsg = null;
    target.tvAddressTips = null;
  }
}

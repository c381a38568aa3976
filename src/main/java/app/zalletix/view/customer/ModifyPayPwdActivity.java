package app.zalletix.view.customer;

import com.u1city.module.base.BaseActivity;

/**
 * 修改支付密码
 */
public class ModifyPayPwdActivity extends BaseActivity {
}

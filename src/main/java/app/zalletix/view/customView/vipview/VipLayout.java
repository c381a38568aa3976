/*
 * A membership banner that inflates its own layout into this LinearLayout and shows a title, a
 * hint and an action button chosen by a member tier id. The button's tap is also routed by that
 * id. Callers push data through setMessage, which stores the tier id and picks one of three
 * display states. onClick reads the stored id later, so a tap does nothing until setMessage has
 * stored a non-empty id. Tier "1" opens a web page, and any other non-empty id opens the platinum
 * member screen.
 */
package app.zalletix.view.customView.vipview;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.presenter.H5.WebPageNavigator;
import app.zalletix.view.platinum.PlatinumMemberActivity;

import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.number.ParseUtils;
import com.u1city.androidframe.common.text.StringUtils;

public class VipLayout extends LinearLayout implements View.OnClickListener {
    private Context context;
    private ImageView img98, img398;
    private TextView tvOpenMember, txt_title, txt_hint;
    /**
     * Tier id kept from the last setMessage call. It stays null until then, and a null or empty id
     * makes the button tap do nothing.
     */
    private String vipTypeId = null;

    public VipLayout(Context context) {
        super(context);
        initView(context);
    }

    public VipLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VipLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // Inflating with this view as the root attaches the layout's children to this
        // LinearLayout, so the lookups below search those children.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_vip, this);
        img98 = (ImageView) view.findViewById(R.id.img_98);
        img398 = (ImageView) view.findViewById(R.id.img_398);
        tvOpenMember = (TextView) view.findViewById(R.id.tv_just_now);
        txt_title = (TextView) view.findViewById(R.id.txt_title);
        txt_hint = (TextView) view.findViewById(R.id.txt_hint);
        //打开点击事件
        tvOpenMember.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_just_now://立即开通
                if (StringUtils.isEmpty(vipTypeId)) return;
                switch (vipTypeId) {
                    case "1":
                        WebPageNavigator webPageNavigator = new WebPageNavigator(context);
                        // The id "1" is parsed to the integer 1 and passed to the page navigator
                        // as the page id.
                        webPageNavigator.openPageById(Integer.valueOf(vipTypeId));
                        break;
                    case "2":
                    case "3":
                    // Ids "2", "3" and any other non-empty value all land here. The parsed id and
                    // a fixed bjType of 3 go to the platinum member screen.
                    default:
                        Intent intent = new Intent(context, PlatinumMemberActivity.class);
                        intent.putExtra("vipTypeId", ParseUtils.parse(vipTypeId));
                        intent.putExtra("bjType", 3);
                        context.startActivity(intent);
                        break;
                }
                break;
        }
    }

    public void setMessage(String vipTypeId, String head, String meg1, String meg2) {
        //vipTypeId=1为普通用户，2为98会员，3为398会员
        this.vipTypeId = vipTypeId;
        // The head image always goes into img98, whatever the tier.
        ImageHelper.getInstance().displayImage(head, img98);
        // A non-null id other than "1", "2" or "3" is still stored, but the texts and button keep
        // whatever they showed before.
        if (vipTypeId != null) {
            if ("1".equals(vipTypeId)) {//普通用户
                setVipTypeId1();
            } else if ("2".equals(vipTypeId)) {//98会员
                setVipTypeId2(meg1);
            } else if ("3".equals(vipTypeId)) {//398会员
                setVipTypeId3(meg1, meg2);
            }
        } else {
            // A null id shows the ordinary-user state, but the stored null keeps the open button's
            // tap inert.
            setVipTypeId1();

        }
    }

    //普通用户展示信息
    private void setVipTypeId1() {
        txt_title.setText("98会员");
        txt_hint.setText("开通享权益");
        tvOpenMember.setVisibility(VISIBLE);
        tvOpenMember.setText("立即开通");

    }

    //98会员展示信息
    private void setVipTypeId2(String meg1) {
        txt_title.setText("98会员");
        txt_hint.setText("已为您节省" + meg1);
        tvOpenMember.setVisibility(VISIBLE);
        tvOpenMember.setText("立即续费");
    }

    //398会员展示信息
    private void setVipTypeId3(String meg1, String meg2) {
        txt_title.setText("398会员");
        txt_hint.setText("终身享特权");
        // Lifetime members get no action button, so a tap cannot reach onClick in this state.
        tvOpenMember.setVisibility(GONE);
    }
}

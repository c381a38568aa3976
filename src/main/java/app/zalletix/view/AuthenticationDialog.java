/*
 * Collects a name and an ID number in a bottom-anchored dialog that only its own buttons can
 * close, checks both locally and submits them through EasySupportApi.authenticate. The checks run
 * in a fixed order, and each failure shows a toast and stops: name present, name made only of
 * characters in 0x4E00–0x9FA5, number present, then idcheck. On a server success the dialog
 * dismisses itself and passes "ok" to the AuthenticationInterface listener. On error it only logs
 * and stays open.
 */
package app.zalletix.view;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;

import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ClearEditText;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.widget.BaseDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AuthenticationDialog extends BaseDialog {

    private Activity activity;
    private AuthenticationInterface mAuthenticationInterface;
    public AuthenticationDialog(Activity activity) {
        super(activity, R.layout.dialog_authentication_post, R.style.BottomDialogStyle);
        this.activity = activity;

        android.view.WindowManager.LayoutParams params = this.getWindow().getAttributes(); //获取对话框当前的参值
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;  //宽度为屏幕全宽
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;     //高度自适应内容
        this.getWindow().getDecorView().setPadding(0, 0, 0, 0);

        this.getWindow().setAttributes(params);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
        init();
    }

    @Override
    public void init() {
        super.init();

        ClearEditText webname=(ClearEditText)findViewById(R.id.et_authentication_name);
        ClearEditText webnum=(ClearEditText)findViewById(R.id.et_authentication_num);

        ImageView authenticationClose=(ImageView)findViewById(R.id.authentication_change_close);
        authenticationClose.setOnClickListener(this);

        TextView sure=(TextView)findViewById(R.id.authentication_sure);
        sure.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.authentication_change_close:
                // The close icon dismisses without telling the listener.
                this.dismiss();
                break;
            case R.id.authentication_sure:
                // The emptiness test must come before IsContainChinese, because that method
                // returns true for an empty string.
                if("".equals(((ClearEditText)findViewById(R.id.et_authentication_name)).getText().toString().trim())){
                    ToastUtils.show(activity,"请输入真实姓名");
                }else if(!IsContainChinese(((ClearEditText)findViewById(R.id.et_authentication_name)).getText().toString().trim())){
                    ToastUtils.show(activity,"您输入的姓名不是汉字");
                }else if("".equals(((ClearEditText)findViewById(R.id.et_authentication_num)).getText().toString().trim())){
                    ToastUtils.show(activity,"请输入身份证号");
                }else
                if(idcheck(((ClearEditText)findViewById(R.id.et_authentication_num)).getText().toString().trim())){
                    posttAuthentication(((ClearEditText)findViewById(R.id.et_authentication_name)).getText().toString().trim(), ((ClearEditText)findViewById(R.id.et_authentication_num)).getText().toString().trim());
                }else{
                    ToastUtils.show(activity,"身份证号不对");
                }
                break;
        }
    }

    public void setOnUpdateListener(AuthenticationInterface mAuthenticationInterface) {
        this.mAuthenticationInterface=mAuthenticationInterface;
    }

    public void posttAuthentication(String name,String idCard){
        // authenticate takes the ID number first and the name second.
        EasySupportApi.getInstance().authenticate(idCard,name,new ResponseCallback(activity,true,true) {
            @Override
            public void onSuccess(JsonResponse o) throws Exception {
                Log.i("ISDATA", "postZengzhiData.analysis.getResult()---" + o.getResult());
                // Dismissal comes before the callback, and the listener must already be set by
                // setOnUpdateListener when this runs.
                AuthenticationDialog.this.dismiss();
                mAuthenticationInterface.setMessageData("ok");
            }

            @Override
            public void onError(int code) {
                // Errors are only logged, leaving the dialog open so the user can submit again.
                Log.i("ISDATA", "postZengzhiData.analysis.getResult()---onError" + code);
            }
        });
    }
/**
 * 验证身份证号
 *@param idCard
*/
     private boolean idcheck( String idCard) {
        boolean flag = false;
        String Ai = "";
        int[] Wi =  {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum;
        String codeStr = "10x98765432";
        // The caller passes trimmed text, so surrounding spaces never cause a length mismatch.
        if(idCard.length()!=18){//判断身份证长度
            return false;
        }else{
            // The pattern admits only ASCII digits in the first 17 characters, which keeps the
            // parseInt in the loop from failing.
            String regx = "[0-9]*";//判断前17位是否都为数字
            Pattern pattern = Pattern.compile(regx);
            Matcher m = pattern.matcher(idCard.substring(0, 17));
            if(m.matches()){
                sum = 0;
                for(int n=0;n<17;n++) {
                    // Each digit is multiplied by its weight in Wi and summed; the sum mod 11,
                    // from 0 to 10, indexes codeStr for the expected last character.
                    sum += Integer.parseInt(""+idCard.charAt(n)) * Wi[n];
                }
                sum = sum%11;
                // The last character must equal codeStr at that index. For example, a remainder of
                // 0 expects "1", 1 expects "0" and 2 expects "x", where an uppercase "X" is
                // accepted through the second test.
                if(codeStr.substring(sum,sum+1).equals(idCard.substring(17)) || ("x".equals(codeStr.substring(sum,sum+1)) && "X".equals(idCard.substring(17)))){
                    Ai = idCard.substring(6,9) + idCard.substring(10,11) + idCard.substring(12,13);
                    flag = true;
                }
                return flag;
            }
            return flag;
        }
    }

    /**
     * Returns true only when every character lies in 0x4E00–0x9FA5, so "张 三" fails on its space.
     * An empty string returns true and null returns false.
     */
    public boolean IsContainChinese(String name) {
        boolean isChinese=false;
        if(name!=null){
            char[] ch=name.toCharArray();
            for (int i=0;i<ch.length;i++){
                if (ch[i] < 0x4E00 || ch[i] > 0x9FA5){
                    return isChinese;
                }
            }
            isChinese=true;
        }
        return isChinese;
    }
}

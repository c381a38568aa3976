/*
 * Keeps an EditText limited to printable ASCII as the user types, and adds static password checks.
 * onTextChanged rereads the whole field, strips CJK ideographs and spaces, keeps codes 33 to 126,
 * and writes the text back only when the result differs, putting the cursor at the end. The
 * rewrite fires onTextChanged again, but that pass finds nothing to change, so it stops.
 */
package app.zalletix.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.u1city.androidframe.common.text.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * ascii码输入监听.
 *
 */
public class AsciiInputWatcher implements TextWatcher {
    
    private EditText editText;
    private Context context;

    Matcher matcher;
    private Pattern chinesePattern = Pattern.compile("[\u4e00-\u9fa5]");
    public AsciiInputWatcher(EditText editText, Context context) {
        this.editText = editText;
        this.context = context;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String sequence = editText.getText().toString();
        char[] chars = removeChineseAndSpaces(sequence.toString()).toCharArray();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < chars.length; i ++) {
            // 33 to 126 spans '!' through '~', so tabs, line breaks and any non-ASCII character
            // are dropped too; for example "a b\tç1" becomes "ab1".
            if(chars[i] >= 33 && chars[i] <= 126){
                sb.append(chars[i]);
            }
        }
        if(!sequence.equals(sb.toString().trim())){
            editText.setText(sb.toString().trim());
            editText.setSelection(sb.toString().trim().length());
        }
    }

    public static String removeChineseAndSpaces(String originStr) {
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");//中文字符范围
        Matcher m = p.matcher(originStr);
        return m.replaceAll("").replace(" ","").trim();
    }

    //非空且长度6到16位
    public static boolean isPasswordLengthValid(String left) {
        return !StringUtils.isEmpty(left) && left.length() >= 6 && left.length() <= 16;
    }

    //6到15位字母和数字
    public static boolean isAlphanumericPassword(String left) {
        // Together with the length test below, only strings of 6 to 15 letters or digits pass.
        Pattern p = Pattern.compile("^[a-zA-Z0-9]{5,15}$");
        Matcher m = p.matcher(left.toLowerCase());
        return m.matches() && left.length() >= 6 && left.length() <= 16;
    }
    

    @Override
    public void afterTextChanged(Editable s) {

    }

    public static int charToInt(char our) {
        return (int) our;
    }
}

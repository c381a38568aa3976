/*
 * Lets the user rate and review one order item, with optional photos, store-level sub-ratings and
 * complaint tags. initView reads the OrderEvaluateBean from the intent and wires the rating bars
 * and text watchers. initData asks the server whether the store section applies and fills the
 * photo grid from the static PicBitmaps collections it shares with PicActivity. On submit, each
 * selected bitmap is uploaded; once the number of successful uploads equals the selection size,
 * the URLs are joined and submitted with the ratings and tags. The result then posts a
 * RefreshEvent, clears the static selection and closes the screen.
 */
package app.zalletix.view.evaluate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.utils.PicBitmaps;
import app.zalletix.view.evaluate.bean.ShopTagBean;
import app.zalletix.view.evaluate.helper.RatingBar;
import app.zalletix.view.shoppingcart.CustomCheckBoxView;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.u1city.androidframe.common.FastClickAvoider;
import com.u1city.androidframe.common.graphics.bitmap.BitmapEncoder;
import com.u1city.androidframe.common.image.ImageLoadHelper;
import com.u1city.androidframe.common.text.SpanUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.androidframe.customView.dialog.LoadingDialog;
import com.u1city.module.common.AppLog;
import com.u1city.module.common.JsonCallback;
import com.u1city.module.common.JsonParser;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.util.ViewHolderUtils;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the back button, the empty-state photo icon, the commit button
 * and every delete badge in the grid, dispatching on view id in onClick.
 */
public class EvaluateNewDetailActivity extends BaseActivity implements View.OnClickListener {

    private FastClickAvoider fastClickAvoider = new FastClickAvoider();
    private GridAdapter adapter;
    private OrderEvaluateBean info;
    private ImageView picEavluate;
    private EditText etShop;
    private EditText etStore;
    private ExactlyGridView pics;
    /**
     * Holds the latest product review text from the watcher on etShop. The watcher checks it
     * before each edit to warn when it is over 200 characters; storeMemo plays the same role for
     * etStore.
     */
    private CharSequence temp = "";
    private CharSequence storeMemo = "";
    /**
     * Request code for PicActivity. onActivityResult uses it to dismiss the loading dialog and
     * rebuild the grid from the shared picture lists.
     */
    public static final int ADD_ICON = 3;
    private Button commit;
    private ProgressDialog progressDialog;
    /**
     * Maps each image path decoded in GridAdapter.loading to its bitmap. Deleting a grid item uses
     * this map to find and remove the matching path from PicBitmaps.imagePaths.
     */
    private LinkedHashMap<String, Bitmap> comparisonMap = new LinkedHashMap<String, Bitmap>();
    /**
     * Counts successful uploads in the current submit. It is reset on each commit click and
     * compared with the selection size to decide when every picture is done.
     */
    private int uploadImageCount = 0;
    private LoadingDialog loadingDialog;
    private ArrayList<String> urlList;
    private CustomCheckBoxView noName;
    private List<ShopTagBean> tagList = new ArrayList<>();
    /**
     * Last tag positions reported by tflTag. It is pushed into each new ShopTagAdapter so a
     * reloaded tag list keeps what was selected.
     */
    private Set<Integer> selectedList;
    private TagFlowLayout tflTag;
    private ImageView shopIcon;
    private TextView shopMemo;
    private RatingBar ratStore,ratService,ratDistribution,ratPackaging,ratShop;
    private LinearLayout storeContent;
    private RelativeLayout rlService,rlDistribution,rlPackaging,rlStore;
    /**
     * Both values come from the completed-evaluation request. havStoreEvaluation 0 shows the store
     * section and 1 hides it; isStoreDelivery 0 or 1 picks which sub-rating row is shown.
     */
    private int isOpenStoreComment,haveStoreEavluate;
    private boolean isBack;
    private boolean isWolder;
    private boolean isStoreWolder;
    private TextView point;
    private List<Bitmap> bitmaps;
    private String path = "";
    private static final int TAKE_PICTURE = 0;

    /**
     * One slot per store sub-rating, in the order service, distribution, packaging, environment. A
     * slot holds the tag type "1" to "4" while that rating is 3 or less, and null otherwise.
     */
    private String[] tagTypes = new String[4];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.onCreate(savedInstanceState, R.layout.activity_evaluate_new, R.layout.title_default);
    }

    @Override
    public void initView() {
        super.initView();
        loadingDialog = new LoadingDialog(this);
        urlList = new ArrayList<String>();
        ratShop = (RatingBar) findViewById(R.id.rt_evaluate_shop);
        shopIcon = (ImageView)findViewById(R.id.img_evaluate_shop);
        shopMemo = (TextView)findViewById(R.id.tv_evaluate_shop_memo);
        etShop = (EditText) findViewById(R.id.et_evaluate_input_shop);
        point = (TextView)findViewById(R.id.tv_point);
        picEavluate = (ImageView) findViewById(R.id.iv_showicon_evaluate);
        pics = (ExactlyGridView) findViewById(R.id.gv_evaluate_data);
        noName = (CustomCheckBoxView) findViewById(R.id.ck_evaluate_no_name);
        storeContent = (LinearLayout)findViewById(R.id.ll_evaluate_store_memo);
        rlService = (RelativeLayout)findViewById(R.id.rl_evaluate_store_service);
        ratService = (RatingBar)findViewById(R.id.rt_evaluate_service);
        rlDistribution = (RelativeLayout)findViewById(R.id.rl_evaluate_store_distribution);
        ratDistribution = (RatingBar)findViewById(R.id.rt_evaluate_distribution);
        rlPackaging = (RelativeLayout)findViewById(R.id.rl_evaluate_store_packaging);
        ratPackaging = (RatingBar)findViewById(R.id.rt_evaluate_packaging);
        rlStore = (RelativeLayout)findViewById(R.id.rl_evaluate_store_environment);
        ratStore = (RatingBar)findViewById(R.id.rt_evaluate_store);
        tflTag = (TagFlowLayout)findViewById(R.id.flow_evaluate_tag);
        etStore = (EditText)findViewById(R.id.et_evaluate_input_store);
        commit = (Button) findViewById(R.id.bt_evaluate_commit);

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setTextSize(20);
        tvTitle.setText("晒单评价");
        // The bean is used without a null check, so the caller must always put an
        // OrderEvaluateBean under "orderEvaluate".
        info = (OrderEvaluateBean) getIntent().getSerializableExtra("orderEvaluate");
        ImageLoadHelper.getInstance().display(info.getPicPath(), R.drawable.list_loading_goods2, shopIcon);

        noName.setText("匿名评价");

        int intExtra = getIntent().getIntExtra("picCommentPointNum", 0);
        String integralPointStr = "晒图再得" + intExtra + "积分哦~";
        // The four-character prefix comes before the number, so the colored span runs from index 4
        // to 4 plus the digit count. For example, 20 points colors indexes 4 to 6.
        SpannableStringBuilder builder = SpanUtils.buildColorSpan(integralPointStr, Color.parseColor("#ff6168"), 4, String.valueOf(intExtra).length() + 4);
        point.setText(builder);
        // Pictures left in the shared static selection by an earlier screen are cleared here, so a
        // new review starts with an empty grid.
        bitmaps = PicBitmaps.selectedBitmaps;
        if (PicBitmaps.selectedBitmaps.size() != 0)
            clearImage();


        // Only the selection set is recorded here. commitEvaluate reads the selection from the
        // layout itself when building the tag id list.
        this.tflTag.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                selectedList = selectPosSet;
            }
        });
        /**店铺评分*/
        ratShop.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                 // The float rating is truncated to an int, so only whole values 1 to 5 change the
                 // caption. Anything else leaves the previous caption in place.
                 switch ((int)RatingCount){
                     case 1:
                         shopMemo.setText("大失所望!");
                         break;
                     case 2:
                         shopMemo.setText("不合心意!");
                         break;
                     case 3:
                         shopMemo.setText("一般般!");
                         break;
                     case 4:
                         shopMemo.setText("接近完美!");
                         break;
                     case 5:
                         shopMemo.setText("非常棒!");
                         break;
                     default:
                         break;
                 }
            }
        });
        /**店铺服务评分*/
        ratService.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // A score of 3 or less marks this category for complaint tags and shows the store
                // comment box. A higher score clears the mark, and the box is hidden only when the
                // other three sub-ratings are also above 3.
                if (RatingCount <= 3) {
                    tagTypes[0] = "1";
                    etStore.setVisibility(View.VISIBLE);
                }else{
                    tagTypes[0] = null;
                    if(ratDistribution.getStart() >3 && ratPackaging.getStart() >3 && ratStore.getStart() >3)
                        etStore.setVisibility(View.GONE);
                }
                // Every change reloads the tag list from the combined tagTypes, not just this
                // category, so the shown tags always match all currently low ratings.
                loadTagData(RatingCount, "");
            }
        });
        /**配送评分*/
        ratDistribution.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 3) {
                    tagTypes[1] = "2";
                    etStore.setVisibility(View.VISIBLE);
                }else{
                    tagTypes[1] = null;
                    if(ratService.getStart() >3 && ratPackaging.getStart() >3 && ratStore.getStart() >3)
                        etStore.setVisibility(View.GONE);
                }
                loadTagData(RatingCount, "");
            }
        });
        /**包装评分*/
        ratPackaging.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 3) {
                    tagTypes[2] = "3";
                    etStore.setVisibility(View.VISIBLE);
                }else{
                    tagTypes[2] = null;
                    if( ratService.getStart() >3 && ratDistribution.getStart() >3 && ratStore.getStart() >3)
                        etStore.setVisibility(View.GONE);
                }
                loadTagData(RatingCount, "");
            }
        });
        /**环境评分*/
        ratStore.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                if (RatingCount <= 3) {
                    tagTypes[3] = "4";
                    etStore.setVisibility(View.VISIBLE);
                }else{
                    tagTypes[3] = null;
                    if( ratService.getStart() >3 && ratPackaging.getStart() >3 && ratDistribution.getStart() >3)
                    etStore.setVisibility(View.GONE);
                }
                loadTagData(RatingCount, "");
            }
        });
        etShop.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The check runs before the edit on the previous text. For example, a previous
                // length of 205 toasts an overage of 5 and sets isWolder.
                if (temp.length() > 200)
                {
                    ToastUtils.show(getApplicationContext(), "最多只能输入200个汉字,已超出" + (temp.length() - 200) + "字");
                    isWolder = true;
                }else
                    isWolder = false;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Keeps a reference to the current text so the next beforeTextChanged can measure
                // it.
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etStore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                if (storeMemo.length() > 200)
                {
                    ToastUtils.show(getApplicationContext(), "最多只能输入200个汉字,已超出" + (storeMemo.length() - 200) + "字");
                    isStoreWolder = true;
                }else
                    isStoreWolder = false;
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                storeMemo = charSequence;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.ibt_back).setOnClickListener(this);
        picEavluate.setOnClickListener(this);
        commit.setOnClickListener(this);
    }


    /**
     * Rebuilds the complaint tag list from tagTypes. With no low ratings it hides the layout;
     * otherwise it fetches tags for the marked types and rebinds a new adapter.
     */
    private void loadTagData(float RatingCount, String tagTag)
    {
        tagList.clear();
        // Concatenates the non-empty slots with a trailing comma. For example, {"1", null, "3",
        // null} becomes "1,3,", and the substring below trims it to "1,3".
        for (int i=0;i<tagTypes.length;i++){
            if(!StringUtils.isEmpty(tagTypes[i]))
                tagTag += tagTypes[i] + ",";
        }
        if (StringUtils.isEmpty(tagTag)) {
            tflTag.setVisibility(View.GONE);
            tflTag.setAdapter(new ShopTagAdapter(tagList));
        } else {
            String tagTagList = tagTag.substring(0, tagTag.length() - 1);
            EasySupportApi.getInstance().requestStoreEvaluationTags(AppState.getCurrentCustomerId(), tagTagList, new ResponseCallback(this) {
                @Override
                public void onSuccess(JsonResponse response) throws Exception {
                    if (response.isSuccess()) {
                        List<ShopTagBean> socialShopTagBeen = new JsonParser<ShopTagBean>().parseList(response.getResult(), ShopTagBean.class);
                        // tagList was cleared before the request and is refilled here.
                        // commitEvaluate maps selected positions back to tag ids through this same
                        // list.
                        tagList.addAll(socialShopTagBeen);
                        ShopTagAdapter tagAdapter = new ShopTagAdapter(tagList);

                        // The previous selection is applied to the new adapter before it is set,
                        // so reloading tags after another rating change does not drop the user's
                        // choices.
                        tagAdapter.setSelectedList(selectedList);
                        tagAdapter.notifyDataChanged();
                        tflTag.setAdapter(tagAdapter);
                        if (tagList.size() == 0 && tflTag.getVisibility()==View.VISIBLE)
                            tflTag.setVisibility(View.GONE);
                        else
                            tflTag.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(int returnCode) {

                }
            });
        }
    }


    @Override
    public void initData() {
        super.initData();

        // Starts the request that decides the store section's layout. It runs before the grid
        // adapter is created, and its result is applied later in check() on the callback.
        checkDataShow();
        adapter = new GridAdapter(this);
        adapter.update();
        pics.setAdapter(adapter);
        pics.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // getCount adds one trailing cell, so a position equal to the selection size is
                // the "add" tile. Taps on photo cells do nothing here.
                if (position == PicBitmaps.selectedBitmaps.size()) {

                    // The selection is emptied before opening the picker. On return,
                    // GridAdapter.update rebuilds it from imagePaths and pendingBitmaps.
                    PicBitmaps.selectedBitmaps.clear();
                    final Intent intent = new Intent(EvaluateNewDetailActivity.this, PicActivity.class);
                    intent.putExtra("photo", "editing");
                    startActivityForResult(intent, ADD_ICON, false);
                }
            }
        });
    }


    /**
     * 判断需要显示的数据
     */
    private void checkDataShow()
    {
        EasySupportApi.getInstance().requestCompleteEvaluation(info.getLocalItemId(), "" + AppState.getCurrentCustomerId(), info.getItemOrderId(), new ResponseCallback(this) {
            @Override
            public void onSuccess(JsonResponse response) throws Exception {
                if (response.isSuccess() && !StringUtils.isEmpty(response.getResult())){
                    // The loading indicator is stopped only on a successful, non-empty response.
                    // An error or empty result leaves the store section in its layout default.
                    isOpenStoreComment = response.getInt("isStoreDelivery");
                    haveStoreEavluate = response.getInt("havStoreEvaluation");
                    check();
                    stopLoading();
                }
            }

            @Override
            public void onError(int i) {
            }
        });
    }

    private void check() {
        if (haveStoreEavluate == 0){
            storeContent.setVisibility(View.VISIBLE);
            // Delivery orders (0) rate distribution and hide environment; value 1 does the
            // reverse. Any other value leaves both rows unchanged.
            if (isOpenStoreComment == 0 ){
                rlDistribution.setVisibility(View.VISIBLE);
                rlStore.setVisibility(View.GONE);
            }else if(isOpenStoreComment == 1){
                rlDistribution.setVisibility(View.GONE);
                rlStore.setVisibility(View.VISIBLE);
            }
        }else if(haveStoreEavluate == 1){
            storeContent.setVisibility(View.GONE);
        }
    }

    @Override

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_evaluate_commit:
                // Repeated fast taps are dropped so one submit is not started twice.
                if (fastClickAvoider.isFastClick()) {
                    return;
                }
                loadingDialog.show();
                // The counter and URL list are reset so that URLs from an earlier, failed submit
                // never mix into this one.
                uploadImageCount = 0;
                urlList.clear();
                MobclickAgent.onEvent(this, "EvaluateAddViewEvent");
                String content = etShop.getText().toString().trim();
                // An empty or whitespace-only review is replaced with a fixed default text, so the
                // server always receives content.
                if (StringUtils.isEmpty(content))
                    info.setEvaluationContent("宝贝不错呦!");
                else
                    info.setEvaluationContent(content);
                // All uploads start at once, and commitEvaluate is called from the upload callback
                // that completes the count. Without pictures, the review is submitted immediately
                // with an empty URL string.
                if (PicBitmaps.selectedBitmaps.size() > 0) {
                    for (int j = 0; j < PicBitmaps.selectedBitmaps.size(); j++) {
                        uploadImage(PicBitmaps.selectedBitmaps.get(j));
                    }
                } else {
                    commitEvaluate(info.getEvaluationContent(), info.getLocalItemId(), info.getItemOrderId(), "");
                }
                break;
            case R.id.ibt_back:
                finishAnimation();
                break;
            case R.id.iv_showicon_evaluate:
                // This dialog stays up until onActivityResult handles ADD_ICON.
                progressDialog = ProgressDialog.show(this, null,
                        "正在加载图片...");

                final Intent intent = new Intent(EvaluateNewDetailActivity.this, PicActivity.class);
                intent.putExtra("photo", "editing");
                startActivityForResult(intent, ADD_ICON, false);
                break;

            case R.id.iv_deleter:
                // The grid stores each cell's position in the delete badge's tag in getView.
                int position = (Integer) v.getTag();
                //remove PicBitmaps 选择集合中的bitmap,以及跟选择器中相关的bitmap
                if (PicBitmaps.selectedBitmaps.size() > 0) {
                    Bitmap bitmap = PicBitmaps.selectedBitmaps.get(position);
                    PicBitmaps.selectedBitmaps.remove(position);

                    int size = comparisonMap.size();

                    // Finds every path whose decoded bitmap equals the removed one and drops it
                    // from imagePaths, so the next rebuild in loading does not bring the picture
                    // back.
                    for (String key : comparisonMap.keySet()) {
                        if (comparisonMap.get(key).equals(bitmap) && PicBitmaps.imagePaths.contains(key)) {
                            PicBitmaps.imagePaths.remove(key);
                        }
                    }
                    // Pictures added without a path live in pendingBitmaps, so they are removed
                    // there too.
                    if (PicBitmaps.pendingBitmaps.contains(bitmap)) {
                        PicBitmaps.pendingBitmaps.remove(bitmap);
                    }
                }
                adapter.notifyDataSetChanged();

                // When the last picture is deleted, the large add icon replaces the grid.
                if(PicBitmaps.selectedBitmaps.size() == 0)
                {
                    picEavluate.setVisibility(View.VISIBLE);
                    pics.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void uploadImage(Bitmap bitmapPath) {
        AppState.loadCustomer(this);
        EasySupportApi.getInstance().sendMessage(this);

        // The current time in milliseconds, together with the customer's mobile, makes each
        // upload's file name distinct within one submit.
        String systemTime = new Date().getTime() + "";

        String fileName = AppState.currentCustomer.getMobile() + "_" + systemTime + "_" + "self_photo.jpg";
        // The bitmap is encoded with quality 75 before sending.
        EasySupportApi.getInstance().uploadPicture(BitmapEncoder.encode(bitmapPath, 75), fileName, new JsonCallback(this) {
            @Override
            public void onResult(JSONObject response) {

                AppLog.debug("api4", "kkk"+response.toString());
                JsonResponse jsonResponse = new JsonResponse(response);
                if (jsonResponse.isSuccess()) {

                    try {
                        // Backslashes are stripped from the returned address before it is stored.
                        urlList.add(jsonResponse.getString("all").replace("\\", ""));
                        uploadImageCount++;
                        // URLs are joined in the order uploads complete, not selection order. For
                        // example, three pictures finishing as b, a, c give "b,a,c". A failed
                        // upload never increments the count, so the review is not submitted.
                        if (uploadImageCount == PicBitmaps.selectedBitmaps.size()) {
                            StringBuffer sb = new StringBuffer();
                            for (int i = 0; i < urlList.size(); i++) {
                                sb.append(urlList.get(i));
                                if (i != urlList.size() - 1) {
                                    sb.append(",");
                                }
                            }
                            String urls = sb.toString();
                            commitEvaluate(info.getEvaluationContent(), info.getLocalItemId(), info.getItemOrderId(), urls);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // On an upload failure the dialog is dismissed, but uploads already in flight
                    // still run their callbacks.
                    loadingDialog.dismiss();
                    ToastUtils.show(EvaluateNewDetailActivity.this, "上传图片失败，请重试");
                }
            }

            @Override
            public void onError(VolleyError error) {
                loadingDialog.dismiss();
                ToastUtils.showShort(EvaluateNewDetailActivity.this, "上传图片失败，请重试");
            }
        });
    }

    private void commitEvaluate(String evaluateContent, String localItemId, String itemOrderId, String urls) {
        String tagTagList;
        String tagTag = "";
        // Selected positions index into tagList. For example, positions {0, 2} produce the ids of
        // the first and third tags joined with a comma.
        Set<Integer> ci = tflTag.getSelectedList();
        for (Integer index : ci) {
            tagTag += tagList.get(index).getEvaluateTagId() + ",";
        }
        if (!StringUtils.isEmpty(tagTag)) {
            // Trims the trailing comma. With no tags selected, an empty string is sent.
            tagTagList = tagTag.substring(0, tagTag.length() - 1);
        } else {
            tagTagList = tagTag;
        }
        // Ratings are truncated to ints. The anonymous checkbox becomes 1 or 0, and a blank store
        // comment is sent as an empty string.
        EasySupportApi.getInstance().submitItemEvaluation(AppState.getCurrentCustomerId(), localItemId, itemOrderId, (int)ratShop.getStart(), noName.getCbIcon().isChecked() ? 1 : 0, evaluateContent, urls, (int)ratService.getStart(),
                (int)ratDistribution.getStart(), (int)ratPackaging.getStart(), (int)ratStore.getStart(), StringUtils.isEmpty(etStore.getText().toString().trim())?"":etStore.getText().toString().trim()
                , tagTagList, callback);
        callback.bindClickView(commit);
    }

    /**
     * Both success and failure post the refresh event with the raw result, clear the static
     * picture selection and close the screen. onError leaves the screen open with its pictures.
     */
    private ResponseCallback callback = new ResponseCallback(EvaluateNewDetailActivity.this, false, false) {
        @Override
        public void onSuccess(JsonResponse response) throws Exception {
            postRefreshEvaluateList(response.getRawResult());
            ToastUtils.showShort(EvaluateNewDetailActivity.this, "评论成功！");
        }

        @Override
        public void onFailure(JsonResponse response) {
            super.onFailure(response);
            ToastUtils.show(EvaluateNewDetailActivity.this, response.getMessage());
            postRefreshEvaluateList(response.getRawResult());
        }


        @Override
        public void onError(int returnCode) {
            loadingDialog.dismiss();
            ToastUtils.show(EvaluateNewDetailActivity.this, "评论失败，请重试");
        }
    };

    /**
     * Posts the raw server result to EventBus subscribers, then closes the screen and empties the
     * shared picture collections so the next review starts clean.
     */
    private void postRefreshEvaluateList(String results) {
        RefreshEvent event = new RefreshEvent();
        event.setContent(results);
        EventBus.getDefault().post(event);
        finishAnimation();
        clearImage();
    }

    /**
     * Empties the three static PicBitmaps collections and the local path map. They are shared
     * across screens and would otherwise carry pictures into the next review.
     */
    private void clearImage() {


        if (PicBitmaps.selectedBitmaps.size() > 0) {
            PicBitmaps.selectedBitmaps.clear();
        }
        if (PicBitmaps.imagePaths.size() > 0) {
            PicBitmaps.imagePaths.clear();
        }
        if (PicBitmaps.pendingBitmaps.size() > 0) {
            PicBitmaps.pendingBitmaps.clear();
        }
        if (comparisonMap.size() > 0) {
            comparisonMap.clear();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // The back key closes the screen and drops any chosen pictures. It returns false without
        // calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            isBack = true;
            finishAnimation();
            clearImage();
        }
        return false;

    }


    @SuppressLint("HandlerLeak")
    private class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        /**
         * This value and shape are only stored and read through their accessors.
         */
        private int selectedPosition = -1;
        private boolean shape;

        public GridAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        private void update() {
            loading();
        }

        @Override
        public int getCount() {
            // The extra cell is the "add" tile, so an empty selection still shows one cell.
            return PicBitmaps.selectedBitmaps.size() + 1;
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,
                        parent, false);
            }

            ImageView image = (ImageView) ViewHolderUtils.get(convertView, R.id.item_grida_image);

            ImageView deleter = (ImageView) ViewHolderUtils.get(convertView, R.id.iv_deleter);

            // The position is stored on the badge so onClick knows which bitmap to remove. Views
            // are recycled, so it is reset on every call.
            deleter.setTag(position);
            deleter.setOnClickListener(EvaluateNewDetailActivity.this);
            image.setVisibility(View.VISIBLE);
            // The last cell has no bitmap; it shows the add drawable and hides the delete badge.
            if (position == PicBitmaps.selectedBitmaps.size()) {
                deleter.setVisibility(View.INVISIBLE);
                image.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_addicon));
                // At position 6 or more, six pictures are already shown, so the add tile
                // disappears.
                if (position >= 6) {
                    image.setVisibility(View.GONE);
                }

            } else {
                deleter.setVisibility(View.VISIBLE);
                image.setImageBitmap(PicBitmaps.selectedBitmaps.get(position));

            }
            return convertView;
        }


        public void loading() {
            // Decoding runs off the main thread. The grid is only touched after the handler
            // receives message 1 on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (PicBitmaps.imagePaths.size() > 0) {
                        try {
                            for (int i = 0; i < PicBitmaps.imagePaths.size(); i++) {
                                String path = PicBitmaps.imagePaths.get(i);
                                Bitmap bm = PicBitmaps.getBitmapFromPath(path);
                                // Skips bitmaps already in the selection, so a path is added at
                                // most once per decoded object. The path map records it for later
                                // deletion.
                                if (!PicBitmaps.selectedBitmaps.contains(bm)) {
                                    PicBitmaps.selectedBitmaps.add(bm);
                                    comparisonMap.put(path, bm);
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    // Bitmaps in pendingBitmaps that are not yet in the selection are appended
                    // after the path-based ones.
                    for (int k = 0; k < PicBitmaps.pendingBitmaps.size(); k++) {
                        if (!PicBitmaps.selectedBitmaps.contains(PicBitmaps.pendingBitmaps.get(k))) {
                            PicBitmaps.selectedBitmaps.add(PicBitmaps.pendingBitmaps.get(k));
                        }

                    }


                    // Signals the handler that loading finished. Message 1 is the only code the
                    // handler reacts to.
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                }
            }).start();
        }


    }

    /**
     * Created as a field, so it is bound to the thread that builds the activity. This lets the
     * background loader hand the grid refresh back to the UI.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    AppLog.e(TAG, "--------Bimp.drr.size()=" + PicBitmaps.imagePaths.size());
                    //更新集合数据,显示图片
                    if (PicBitmaps.selectedBitmaps.size() > 0)
                    {
                        picEavluate.setVisibility(View.GONE);
                        pics.setVisibility(View.VISIBLE);
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case (TAKE_PICTURE):


                //用拍照多次图片集合,通过该比较进行加载最新添加的图片
                if (PicBitmaps.imagePaths.size() < 6) {
                    // The captured path is added only while fewer than six paths are stored and
                    // the capture succeeded.
                    if (resultCode == Activity.RESULT_OK) {
                        PicBitmaps.imagePaths.add(path);
                    }
                }
                break;
            case (ADD_ICON):
                // Closes the dialog opened when the empty-state icon started the picker.
                if (null != progressDialog) {
                    progressDialog.dismiss();
                }

                // The adapter exists only after initData, so the check guards a result that
                // arrives before it is created.
                if(null != adapter)
                {
                    adapter.update();
                }
                // This check runs before the background reload finishes, so it sees the selection
                // as it was. The handler repeats it after loading completes.
                if (PicBitmaps.selectedBitmaps.size() > 0)
                {
                    picEavluate.setVisibility(View.GONE);
                    pics.setVisibility(View.VISIBLE);
                }
                break;
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking uses the same page name here and in onPause, so each start is paired with
        // its end.
        StatService.onPageStart(this, "商品评价");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "商品评价");
    }

    /**
     * Event carrying the raw submit result to EventBus subscribers. Being an inner class, each
     * instance holds a reference to this activity.
     */
    public class RefreshEvent{
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Binds ShopTagBean items to the tag flow layout.
     */
    class ShopTagAdapter extends TagAdapter {
        @Override
        public View getView(FlowLayout parent, int position,  Object o) {
            return getTagView(parent, position, (ShopTagBean)o);
        }

        public ShopTagAdapter(List<ShopTagBean> datas) {
            super(datas);

        }

        /**
         * Each tag is a fresh TextView inflated from the text layout and showing the tag's
         * content.
         */
        public View getTagView(FlowLayout parent, int position, ShopTagBean s) {
            TextView tv = (TextView) LayoutInflater.from(EvaluateNewDetailActivity.this).inflate(R.layout.text, parent, false);
            tv.setText(s.getEvaluateTagContent());
            return tv;
        }
    }

}

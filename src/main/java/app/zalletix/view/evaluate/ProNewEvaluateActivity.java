/*
 * Shows a read-only detail view of one evaluation already submitted for an order item and its
 * store. initData reads an evaluation id and an OrderEvaluateBean from the launching Intent and
 * requests the evaluation for the current customer through EasySupportApi. On success it parses
 * the JSON into EvaluateDetailBean and calls bindData, which fills the views bound in initView.
 * The item part takes picture and title from the intent bean, and grade, text, photos, time,
 * anonymity and merchant reply from the response. The store part shows service and packaging
 * scores, either delivery-speed or environment score, tags and text. Tapping a photo opens
 * MagnifyImageSaveTool on the photo list, and the back button finishes the screen.
 */
package app.zalletix.view.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.view.evaluate.bean.EvaluateDetailBean;
import app.zalletix.view.evaluate.bean.ShopTagBean;
import app.zalletix.view.evaluate.helper.RatingBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageLoaderUtil;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.common.toast.ToastUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.http.JsonResponse;
import com.u1city.module.http.ResponseCallback;
import com.u1city.module.base.BaseActivity;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.util.ViewHolderUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 已评价详情
 */

public class ProNewEvaluateActivity  extends BaseActivity implements View.OnClickListener{


  /**
   * These fields are assigned only by ButterKnife.bind in initView and set back to null in
   * onDestroy.
   */
  @Bind(R.id.rl_proEvaluate_new_shopMes)
  RelativeLayout  shopMes        ;
  @Bind(R.id.ll_proEvaluate_new_shopContent)
  LinearLayout shopContent  ;
  @Bind(R.id.img_proEvaluate_new_shopIcon)
  ImageView    shopIcon     ;
  @Bind(R.id.tv_proEvaluate_new_shopName)
  TextView     shopName     ;
  @Bind(R.id.rat_proEvaluate_new_shop)
  RatingBar ratShop      ;
  @Bind(R.id.tv_proEvaluate_new_shopRatMemo)
  TextView  shopRatMemo  ;
  @Bind(R.id.tv_proEvaluate_new_shopMemo)
  TextView  shopMemo     ;
  @Bind(R.id.gv_proEvaluate_new_icon)
  ExactlyGridView      pics    ;
  @Bind(R.id.tv_proEvaluate_new_noName)
  TextView  noName   ;
  @Bind(R.id.tv_proEvaluate_new_time)
  TextView  time     ;

  @Bind(R.id.ll_proEvaluate_new_store_mes)
  LinearLayout     storeMes     ;
  @Bind(R.id.tv_proEvaluate_new_store_mes)
  TextView     tvMes     ;

  @Bind(R.id.ll_proEvaluate_new_store_memo)
  LinearLayout         storeContent ;

  @Bind(R.id.rl_proEvaluate_new_store_service)
  RelativeLayout rlService    ;
  @Bind(R.id.rt_proEvaluate_new_service)
  RatingBar   ratService ;
  @Bind(R.id.rl_proEvaluate_new_store_distribution)
  RelativeLayout rlDistribution    ;
  @Bind(R.id.rt_proEvaluate_new_distribution)
  RatingBar   ratDistribution ;
  @Bind(R.id.rl_proEvaluate_new_store_packaging)
  RelativeLayout rlPackaging    ;
  @Bind(R.id.rt_proEvaluate_new_packaging)
  RatingBar   ratPackaging ;
  @Bind(R.id.rl_proEvaluate_new_store_environment)
  RelativeLayout rlStore    ;
  @Bind(R.id.rt_proEvaluate_new_store)
  RatingBar   ratStore ;
  @Bind(R.id.flow_proEvaluate_new_tag)
  TagFlowLayout tflTag  ;
  @Bind(R.id.tv_proEvaluate_new_storeMemo)
  TextView      storeMemo ;


  /**
   * Null until a successful response is parsed. bindData reads it without checks, so bindData must
   * only run after this is assigned.
   */
  private EvaluateDetailBean evaluateBean;
  /**
   * Becomes 0 when the intent has no evaluationId extra, and that 0 is still sent in the request.
   */
  private long evaluate_id;

  /**
   * Replaced with a new instance on every photo tap; holds only the most recent magnifier.
   */
  private MagnifyImageSaveTool imageSaveTool;


  /**
   * Source of the item picture and title shown in bindData; those two values are not read from the
   * response.
   */
  private OrderEvaluateBean shopBean;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.onCreate(savedInstanceState, R.layout.activity_pro_new_evaluate, R.layout.title_default);

  }


  @Override
  public void initView() {
    super.initView();
    // Must run before bindData touches any @Bind field, since every one of them is null until this
    // call.
    ButterKnife.bind(this);

    // The title view is looked up directly instead of bound; setTextSize(20) uses scaled pixels.
    TextView titleName = (TextView) findViewById(R.id.tv_title);
    titleName.setTextSize(20);
    titleName.setText("评价详情");

    // Routes the back button to onClick, which finishes the activity with finishAnimation.
    findViewById(R.id.ibt_back).setOnClickListener(this);
  }

  @Override
  public void initData() {
    super.initData();
    evaluate_id = getIntent().getLongExtra("evaluationId",0);
    shopBean = (OrderEvaluateBean) getIntent().getSerializableExtra("orderEvaluate");
    EasySupportApi.getInstance().requestBusinessStoreEvaluation(AppState.getCurrentCustomerId(), evaluate_id, new ResponseCallback(this){
      @Override
      public void onResult(JsonResponse response) throws Exception {
        // Both the success flag and non-empty data are required. A success with empty data gets
        // the same error toast as onError, and bindData is not called.
        if (response.isSuccess()&&!StringUtils.isEmpty(response.getData())){
          evaluateBean = new Gson().fromJson(response.getData(),EvaluateDetailBean.class);
          bindData();
        }else {
          ToastUtils.showRequestError(ProNewEvaluateActivity.this);
        }

      }

      @Override
      public void onError(int alertType) {
        ToastUtils.showRequestError(ProNewEvaluateActivity.this);
      }
    });
  }

  /**
   * Requires evaluateBean with non-null item and store evaluations, plus a non-null shopBean from
   * the intent.
   */
  private void bindData(){
      shopMes.setVisibility(View.VISIBLE);
      //商品
    ImageLoaderUtil.getInstance().loadImage(shopBean.getPicPath(), R.drawable.list_loading_goods2,shopIcon );
      StringUtils.setText(shopName,shopBean.getTitle());
      ratShop.setStar(evaluateBean.getBusinessItemEvaluation().getBusinessItemGrade());
    // Maps grades 1 to 5 to a caption. A grade outside that range sets no text, so shopRatMemo
    // keeps what it had.
    switch (evaluateBean.getBusinessItemEvaluation().getBusinessItemGrade()){
      case 1:
        StringUtils.setText(shopRatMemo,"大失所望!");
        break;
      case 2:
        StringUtils.setText(shopRatMemo,"不合心意!");
        break;
      case 3:
        StringUtils.setText(shopRatMemo,"一般般!");
        break;
      case 4:
        StringUtils.setText(shopRatMemo,"接近完美!");
        break;
      case 5:
        StringUtils.setText(shopRatMemo,"非常棒!");
        break;
    }
      shopContent.setVisibility(View.VISIBLE);
      StringUtils.setText(shopMemo,evaluateBean.getBusinessItemEvaluation().getEvalContent());
      // The photo grid is shown only for a non-null, non-empty picture array; otherwise it is
      // hidden.
      if (evaluateBean.getBusinessItemEvalPic()!=null&&evaluateBean.getBusinessItemEvalPic().length>0){
        pics.setVisibility(View.VISIBLE);
        // models wraps each URL in a BaseModel for the magnifier, while the grid adapter uses the
        // plain strings. Both lists keep the same index order, so a grid position opens the same
        // photo.
        final List<BaseModel> models = new ArrayList<>();
        final List<String> picPaths = Arrays.asList(evaluateBean.getBusinessItemEvalPic());
        for (int i = 0; i < picPaths.size(); i++) {
          BaseModel photo = new BaseModel();
          photo.setPicUrl(picPaths.get(i));
          models.add(photo);
        }
        final U1CityAdapter<String> adapter = new U1CityAdapter<String>();
        adapter.addModel(picPaths);
        pics.setAdapter(adapter);
        adapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
          @Override
          public View onGetView(final int position, View convertView, ViewGroup parent) {
            // Reuses convertView when the grid recycles a cell and inflates item_proevaluationpic
            // only for a new cell.
            if (convertView == null) {
              convertView = LayoutInflater.from(ProNewEvaluateActivity.this).inflate(R.layout.item_proevaluationpic, null);
            }
            final ImageView ivPic = (ImageView) ViewHolderUtils.findView(convertView, R.id.ivProEvaluation);
            ViewGroup.LayoutParams lp = ivPic.getLayoutParams();
            // Square-ish cells: four per row after 95dp of margins. Example: a 1080px-wide screen
            // at density 3 gives 95dp = 285px, so (1080 - 285) / 4 = 795 / 4 = 198px with integer
            // division.
            lp.height = (DensityUtils.getScreenWidth(ProNewEvaluateActivity.this) -
                DensityUtils.dip2px(ProNewEvaluateActivity.this, 95.0F)) / 4;
            ivPic.setLayoutParams(lp);
            String image = (String) adapter.getItem(position);
            ImageLoaderUtil.getInstance().loadImage(image, R.drawable.ic_no_picture, ivPic);

            // Captures this cell's position, so the magnifier opens at the tapped photo. A
            // recycled cell gets a new listener that replaces the old one, so a stale position is
            // never kept.
            ivPic.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                imageSaveTool = new MagnifyImageSaveTool();
                imageSaveTool.setDatas(ProNewEvaluateActivity.this, models, position);
                imageSaveTool.setShowDown(ivPic);
              }
            });
            return convertView;
          }
        });
      }else{
        pics.setVisibility(View.GONE);
      }
      StringUtils.setText(time,evaluateBean.getBusinessItemEvaluation().getEvalCreated());
      // Only anonymity value 1 shows the anonymous label; any other value hides it.
      if (evaluateBean.getBusinessItemEvaluation().getAnonymity()==1){
        noName.setVisibility(View.VISIBLE);
        StringUtils.setText(noName,"匿名评价");
      }else {
        noName.setVisibility(View.GONE);
      }
      // A null reply hides the whole reply row. Otherwise the reply text is shown after a fixed
      // label prefix.
      if (evaluateBean.getBusinessItemReply()!=null){
        storeMes.setVisibility(View.VISIBLE);
        StringUtils.setText(tvMes,"商家回复 :  "+evaluateBean.getBusinessItemReply().getReplyContent());
      }else {
        storeMes.setVisibility(View.GONE);
      }

      storeContent.setVisibility(View.VISIBLE);
      // isStoreDelivery 0 shows the delivery-speed row and hides the store-environment row; any
      // other value does the reverse. In every case exactly one of those two scores is visible,
      // while service and packaging are always set.
      if (evaluateBean.getStoreEvaluation().getIsStoreDelivery()==0){
        rlStore.setVisibility(View.GONE);
        rlDistribution.setVisibility(View.VISIBLE);
        ratDistribution.setStar(evaluateBean.getStoreEvaluation().getDeliverySpeedScore());
      } else {
        rlStore.setVisibility(View.VISIBLE);
        rlDistribution.setVisibility(View.GONE);
        ratStore.setStar(evaluateBean.getStoreEvaluation().getStoreEnvironmentScore());
      }
      ratService.setStar(evaluateBean.getStoreEvaluation().getServiceAttitudeScore());;
      ratPackaging.setStar(evaluateBean.getStoreEvaluation().getBusinessPackagingScore());

      // These two blocks only ever set VISIBLE, so with no tags or no store text those views keep
      // whatever visibility the layout gave them.
      if (evaluateBean.getStoreEvaluationTags()!=null&&evaluateBean.getStoreEvaluationTags().size()>0){
        tflTag.setVisibility(View.VISIBLE);
        tflTag.setAdapter(new ShopTagAdapter(evaluateBean.getStoreEvaluationTags()));
      }

      if (!StringUtils.isEmpty(evaluateBean.getStoreEvaluation().getEvalContent())){
        storeMemo.setVisibility(View.VISIBLE);
        StringUtils.setText(storeMemo,evaluateBean.getStoreEvaluation().getEvalContent());
      }

  }
  @Override
  public void onClick(View v) {
    // Only the back button is registered with this listener; any other id falls through without
    // action.
    switch (v.getId()) {
      case R.id.ibt_back:
        finishAnimation();
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Runs after super.onDestroy and nulls every field that bind assigned for this instance.
    ButterKnife.unbind(this);
  }

  /**
   * An inner class so it can inflate with the activity as context. Each ShopTagBean in the list
   * becomes one TextView showing its tag content.
   */
  class ShopTagAdapter extends TagAdapter<ShopTagBean>{

    public ShopTagAdapter( List<ShopTagBean> datas) {
      super(datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ShopTagBean shopTagBean) {
      return createTagView(parent,position,shopTagBean);
    }

    public View createTagView(FlowLayout parent, int position, ShopTagBean shopTagBean){
      // Inflates with parent for layout params but without attaching, because TagFlowLayout adds
      // the returned view itself.
      TextView textView = (TextView) LayoutInflater.from(ProNewEvaluateActivity.this)
          .inflate(R.layout.text_no,parent,false);
      textView.setText(shopTagBean.getEvaluateTagContent());
      return textView;
    }
  }

}

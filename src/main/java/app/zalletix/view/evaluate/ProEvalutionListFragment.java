/*
 * Loads a product's customer reviews one page at a time from EasySupportApi and renders each
 * review as a row of a pull-to-refresh list. newInstance stores the review type and product id as
 * arguments, initView reads them back, and onDataPrepare sends them with the customer id and
 * paging values. The shared standardCallback parses the reply and hands the rows and total count
 * to executeOnLoadDataSuccess. onGetView fills each row with the reviewer, text, time, SKU, a
 * photo grid that opens MagnifyImageSaveTool on tap, the first merchant reply, and a star grade
 * with a matching caption.
 */
package app.zalletix.view.evaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.zalletix.R;
import app.zalletix.api.EasySupportApi;
import app.zalletix.core.AppState;
import app.zalletix.model.javabean.ReplyBean;
import app.zalletix.model.javabean.evaluate.ProEvaluationBean;
import app.zalletix.model.javabean.evaluate.ProEvalutionListBean;
import app.zalletix.view.evaluate.helper.RatingBar;

import com.u1city.module.util.ArrayUtils;
import com.u1city.androidframe.common.display.DensityUtils;
import com.u1city.androidframe.common.image.ImageHelper;
import com.u1city.androidframe.common.text.SpannableUtils;
import com.u1city.androidframe.common.text.StringUtils;
import com.u1city.androidframe.customView.ExactlyGridView;
import com.u1city.businessframe.Component.pictureSaver.MagnifyImageSaveTool;
import com.u1city.businessframe.framework.model.javabean.BaseModel;
import com.u1city.module.base.BaseAbsFragment;
import com.u1city.module.base.U1CityAdapter;
import com.u1city.module.common.JsonParser;
import com.u1city.module.common.ResponseResult;
import com.u1city.module.common.StandardCallback;
import com.u1city.module.pulltorefresh.PullToRefreshListView;
import com.utils.ListUtils;
import com.u1city.module.util.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProEvalutionListFragment extends BaseAbsFragment<PullToRefreshListView> {

    /**
     * Tab position from the activity, sent to the server as EvaluationType.
     */
    private int dataType;
    private int proId;
    private MagnifyImageSaveTool imageSaveTool;

    /**
     * Shared between onDataPrepare, which sets it on each request, and the callback, which reads
     * it when the reply arrives.
     */
    private boolean isFirstLoading = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, R.layout.fragment_pro_evalution_list, true, false);
    }

    /**
     * Values are kept in the argument Bundle rather than only in fields so Android restores them
     * when it re-creates the fragment.
     */
    public static ProEvalutionListFragment newInstance(int dataType, int proId) {
        ProEvalutionListFragment fragment = new ProEvalutionListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("dataType", dataType);
        bundle.putInt("proId", proId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        super.initView();

        // getArguments() is non-null here only when the fragment was built through newInstance.
        dataType = getArguments().getInt("dataType");
        proId = getArguments().getInt("proId");

        initAdapter();
    }

    @Override
    protected void onDataPrepare(boolean isFirstLoading) {
        // Stored because the reply comes back later in standardCallback, which must tell
        // executeOnLoadDataSuccess whether this was the first load.
        this.isFirstLoading = isFirstLoading;

        Map<String, String> parames = new HashMap<>();
        parames.put("CustomerId", String.valueOf(AppState.getCurrentCustomerId()));
        parames.put("LocalItemId", String.valueOf(proId));
        // indexPage and getPageSize come from BaseAbsFragment; every value is sent as a string.
        parames.put("PageIndex", String.valueOf(indexPage));
        parames.put("PageSize", String.valueOf(getPageSize()));
        parames.put("EvaluationType", String.valueOf(dataType));

        EasySupportApi.getInstance().getItemEvaluationList(parames, standardCallback);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public View onGetView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list passes one and inflates item_proevalution only for a
        // new row.
        if (convertView == null) {
            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_proevalution, null);
        }
        ImageView rivEvaluateCustomer = (ImageView) ViewHolder.get(convertView, R.id.rivEvaluateCustomer);//顾客头像
        TextView tvEvaluateCustomerName = (TextView) ViewHolder.get(convertView, R.id.tvEvaluateCustomerName);//顾客姓名
        TextView tvEvaluateCustomerLevel = (TextView) ViewHolder.get(convertView, R.id.tvEvaluateCustomerLevel);//顾客等级
        TextView tvEvaluationContent = (TextView) ViewHolder.get(convertView, R.id.tvEvaluationContent);//评价内容
        TextView tvEvaluationTime = (TextView) ViewHolder.get(convertView, R.id.tvEvaluationTime);//评价时间
        TextView tvEvaluationSku = (TextView) ViewHolder.get(convertView, R.id.tvEvaluationSku);//评价SKU
        ExactlyGridView gvEvaluationPicList = (ExactlyGridView) ViewHolder.get(convertView, R.id.gvEvaluationPicList);//晒一晒图片
        LinearLayout llytMerchantReply = (LinearLayout) ViewHolder.get(convertView, R.id.llytMerchantReply);//商家回复
        TextView tvMerchantReply = (TextView) ViewHolder.get(convertView, R.id.tvMerchantReply);
        ViewHolder.get(convertView, R.id.viewBoldSolidLine);
        final RatingBar rtEvaluateShop = (RatingBar) ViewHolder.get(convertView, R.id.rtEvaluateShop);
        TextView tvEvaluationShopMemo = (TextView) ViewHolder.get(convertView, R.id.tvEvaluationShopMemo);

        // Rows come from the base class adapter; when the item is null every view keeps what the
        // recycled row already showed.
        ProEvaluationBean proEvaluationBean = (ProEvaluationBean) adapter.getItem(position);
        if (proEvaluationBean != null) {

            //顾客头像
            ImageHelper.getInstance().displayAvatar(proEvaluationBean.getCustomerLogo(), R.drawable.img_default_customer, rivEvaluateCustomer);
            //顾客姓名
            StringUtils.setText(tvEvaluateCustomerName, proEvaluationBean.getCustomerName());
            //会员等级
            if (!StringUtils.isEmpty(proEvaluationBean.getVipLevel())) {
                // Shown only for a non-empty VipLevel, with a prefix, so level "3" reads "Lv.3";
                // otherwise the view is removed from layout.
                tvEvaluateCustomerLevel.setVisibility(View.VISIBLE);
                StringUtils.setText(tvEvaluateCustomerLevel, "Lv." + proEvaluationBean.getVipLevel());
            } else {
                tvEvaluateCustomerLevel.setVisibility(View.GONE);
            }
            //评论内容
            StringUtils.setText(tvEvaluationContent, proEvaluationBean.getEvaluationContent());
            //评论时间
            StringUtils.setText(tvEvaluationTime, proEvaluationBean.getEvaluationTime());
            //SKU
            StringUtils.setText(tvEvaluationSku, proEvaluationBean.getSku());

            // The picture grid is shown only when the review has at least one picture URL.
            if (!ArrayUtils.isEmpty(proEvaluationBean.getPicUrlList())) {
                gvEvaluationPicList.setVisibility(View.VISIBLE);

                // One BaseModel per URL, in the same order as the grid, so the index a tap reports
                // also selects the same image in MagnifyImageSaveTool.
                final List<BaseModel> datas = new ArrayList<>();
                List<String> pics = Arrays.asList(proEvaluationBean.getPicUrlList());
                for (int i = 0; i < pics.size(); i++) {
                    BaseModel m = new BaseModel();
                    m.setPicUrl(pics.get(i));
                    datas.add(m);
                }

                // A new adapter is made on every bind, so a recycled row's grid shows only this
                // review's pictures.
                final U1CityAdapter<String> picAdapter = new U1CityAdapter<>();
                picAdapter.addData(Arrays.asList(proEvaluationBean.getPicUrlList()));
                gvEvaluationPicList.setAdapter(picAdapter);

                picAdapter.setOnGetViewListener(new U1CityAdapter.OnGetViewListener() {
                    @Override
                    public View onGetView(final int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_proevaluationpic, null);
                        }
                        ImageView ivProEvaluation = (ImageView) ViewHolder.get(convertView, R.id.ivProEvaluation);
                        ViewGroup.LayoutParams ivProEvaluationLayoutPar = ivProEvaluation.getLayoutParams();
                        // Height is a quarter of the screen width left after 95 dp; on a 1080 px
                        // screen where 95 dp comes to 285 px this is (1080 - 285) / 4 = 198 px
                        // after integer division.
                        ivProEvaluationLayoutPar.height = (DensityUtils.getScreenWidth(getActivity()) - DensityUtils.dip2px(getActivity(), 95)) / 4;
                        ivProEvaluation.setLayoutParams(ivProEvaluationLayoutPar);
                        String pic = picAdapter.getItem(position);
                        ImageHelper.getInstance().displayImage(pic, R.drawable.ic_no_picture, ivProEvaluation);

                        // Copied into a final local so the click listener can capture it.
                        final ImageView finalIvProEvaluation = ivProEvaluation;
                        ivProEvaluation.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each tap builds a new tool holding the full picture list and the
                                // tapped index, and passes the tapped view to setShowDown.
                                imageSaveTool = new MagnifyImageSaveTool();
                                imageSaveTool.setDatas(getActivity(), datas, position);
                                imageSaveTool.setShowDown(finalIvProEvaluation);
                            }
                        });
                        return convertView;
                    }
                });
            } else {
                gvEvaluationPicList.setVisibility(View.GONE);
            }


            // Only the first reply is used, and it is shown only when both its content and sender
            // name are non-empty, although only the content is displayed.
            if (!ArrayUtils.isEmpty(proEvaluationBean.getReplyList())) {
                ReplyBean replyBean = proEvaluationBean.getReplyList()[0];
                if (!StringUtils.isEmpty(replyBean.getReplyContent())
                        && !StringUtils.isEmpty(replyBean.getFromName())) {
                    llytMerchantReply.setVisibility(View.VISIBLE);
                    String info = String.format("掌柜回复：%s", replyBean.getReplyContent());
                    // The label 掌柜回复 is four characters, so the full-width colon is at index 4 and
                    // the span from 0 to 5 colors the label and colon in main_color.
                    int position_temp = info.indexOf("：");
                    tvMerchantReply.setText(SpannableUtils.colorSpan(info, getResources().getColor(R.color.main_color), 0, position_temp + 1));
                } else {
                    llytMerchantReply.setVisibility(View.GONE);
                }

            } else {
                llytMerchantReply.setVisibility(View.GONE);
            }


            // The same grade drives both the stars and the caption below.
            rtEvaluateShop.setStar(proEvaluationBean.getBusinessItemGrade());

            // Grades 5 down to 1 each pick a caption; for any other value no case runs and the
            // caption keeps the text already on the view.
            switch (proEvaluationBean.getBusinessItemGrade()) {
                case 5:
                    StringUtils.setText(tvEvaluationShopMemo, "非常棒!");
                    break;
                case 4:
                    StringUtils.setText(tvEvaluationShopMemo, "接近完美!");
                    break;
                case 3:
                    StringUtils.setText(tvEvaluationShopMemo, "一般般!");
                    break;
                case 2:
                    StringUtils.setText(tvEvaluationShopMemo, "不合心意!");
                    break;
                case 1:
                    StringUtils.setText(tvEvaluationShopMemo, "大失所望!");
                    break;
            }

        }

        return convertView;
    }

    /**
     * One callback serves every page request of this fragment, so each reply is tagged with
     * isFirstLoading as the last onDataPrepare set it.
     */
    private StandardCallback standardCallback = new StandardCallback(this) {
        @Override
        public void onResult(ResponseResult t) {
            JsonParser<ProEvalutionListBean> evalutionListParser = new JsonParser<>();
            ProEvalutionListBean listBean = evalutionListParser.fromJson(t.getResult(), ProEvalutionListBean.class);
            if (listBean != null) {
                // A non-empty review array goes on as a list with the total count; an empty or
                // missing array passes null with the total, and a null parse result calls nothing.
                if (!ArrayUtils.isEmpty(listBean.getEvaluationList())) {
                    List<ProEvaluationBean> list = Arrays.asList(listBean.getEvaluationList());
                    if (!ListUtils.isEmpty(list)) {
                        executeOnLoadDataSuccess(list, listBean.getEvaluationTotal(), isFirstLoading);
                    }
                } else {
                    executeOnLoadDataSuccess(null, listBean.getEvaluationTotal(), isFirstLoading);
                }


            }
        }

        @Override
        public void onError(int errorType) {
        }

        @Override
        public void onFailure(ResponseResult t) {
        }

    };
}

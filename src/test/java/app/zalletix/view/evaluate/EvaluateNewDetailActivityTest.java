/*
 * Drives the goods evaluation screen against a fake backend. open starts it with an
 * OrderEvaluateBean and a points figure. Its CompleteEvaluation answer decides which store parts
 * show, and a low service grade loads tags to pick from. Committing uploads any chosen pictures
 * first, then posts SubmitItemEvaluation. Pictures move through the static PicBitmaps lists: a
 * bitmap is put in pendingBitmaps before a picker result is delivered, and chosen ones end up in
 * selectedBitmaps. awaitSubmitted waits for the screen to finish and returns the last evaluation's
 * parameters.
 */
package app.zalletix.view.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import app.zalletix.BackendRule;
import app.zalletix.R;
import app.zalletix.core.App;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.javabean.evaluate.OrderEvaluateBean;
import app.zalletix.utils.PicBitmaps;
import app.zalletix.view.evaluate.helper.RatingBar;

import com.google.gson.Gson;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EvaluateNewDetailActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    private EvaluateNewDetailActivity open() {
        OrderEvaluateBean goods = new Gson().fromJson("{\"picPath\":\"http://127.0.0.1/tea.jpg\",\"title\":\"白茶礼盒\","
                + "\"localItemId\":\"301\",\"itemOrderId\":\"IO9\"}", OrderEvaluateBean.class);
        // picCommentPointNum 20 comes back in the "晒图再得20积分哦~" hint.
        Intent intent = new Intent().putExtra("orderEvaluate", goods).putExtra("picCommentPointNum", 20);
        return Robolectric.buildActivity(EvaluateNewDetailActivity.class, intent).setup().get();
    }

    private static void rate(EvaluateNewDetailActivity activity, int id, int stars) {
        ((RatingBar) activity.findViewById(id)).getChildAt(stars - 1).performClick();
    }

    /**
     * Waits on isFinishing, so it fits only the cases where a submission ends with the screen
     * closing.
     */
    private JSONObject awaitSubmitted(final EvaluateNewDetailActivity activity) throws Exception {
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.isFinishing();
            }
        });
        return new JSONObject(backend.server.last("EasySupport.SubmitItemEvaluation").params);
    }

    @Test
    public void theGoodsAndTheStoreAreRatedWrittenAboutAndTheEvaluationIsSent() throws Exception {
        // With this answer the store memo and the environment row show and the distribution row
        // stays hidden.
        backend.answer("EasySupport.CompleteEvaluation", "{\"isStoreDelivery\":1,\"havStoreEvaluation\":0}");
        backend.answer("EasySupport.GetStoreEvaluationTags", "[{\"evaluateTagId\":7,\"evaluateTagContent\":\"态度冷淡\"},"
                + "{\"evaluateTagId\":8,\"evaluateTagContent\":\"回复太慢\"}]");
        // A bare JSON string is taken as success: the screen toasts "评论成功！" and closes.
        backend.answer("EasySupport.SubmitItemEvaluation", "\"\"");
        final EvaluateNewDetailActivity activity = open();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.ll_evaluate_store_memo).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("晒图再得20积分哦~", ((TextView) activity.findViewById(R.id.tv_point)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_evaluate_store_environment).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_evaluate_store_distribution).getVisibility());

        rate(activity, R.id.rt_evaluate_shop, 3);
        // Grade 3 shows the memo "一般般!".
        assertEquals("一般般!", ((TextView) activity.findViewById(R.id.tv_evaluate_shop_memo)).getText().toString());
        // A service grade of 3 or less asks for the store's text and loads the service tags.
        rate(activity, R.id.rt_evaluate_service, 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.et_evaluate_input_store).getVisibility());
        final TagFlowLayout tags = (TagFlowLayout) activity.findViewById(R.id.flow_evaluate_tag);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return tags.getChildCount() == 2;
            }
        });
        // The service tags are asked for with EvaluateTagType "1".
        assertEquals("1", new JSONObject(backend.server.last("EasySupport.GetStoreEvaluationTags").params).getString("EvaluateTagType"));
        // Tapping the second tag selects id 8, which is sent as the string "8".
        tags.getChildAt(1).performClick();
        ((EditText) activity.findViewById(R.id.et_evaluate_input_shop)).setText("茶香浓郁");
        ((EditText) activity.findViewById(R.id.et_evaluate_input_store)).setText("店员不太热情");
        // Ticking the anonymous box sends Anonymity 1.
        activity.findViewById(R.id.ck_evaluate_no_name).performClick();
        activity.findViewById(R.id.bt_evaluate_commit).performClick();

        JSONObject sent = awaitSubmitted(activity);
        assertEquals("301", sent.getString("LocalItemId"));
        assertEquals("IO9", sent.getString("ItemOrderId"));
        assertEquals(3, sent.getInt("BusinessItemGrade"));
        assertEquals(1, sent.getInt("Anonymity"));
        assertEquals("茶香浓郁", sent.getString("EvaluationContent"));
        assertEquals(2, sent.getInt("ServiceAttitudeScore"));
        // The environment was never rated, so the default 5 goes out.
        assertEquals(5, sent.getInt("StoreEnvironmentScore"));
        assertEquals("8", sent.getString("EvaluateTagId"));
        assertEquals("店员不太热情", sent.getString("StoreEvalContent"));
        // With no pictures, PicUrls is sent empty.
        assertEquals("", sent.getString("PicUrls"));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTagChosenForALowGradeIsNotSentOnceTheGradeIsRaisedAgain() throws Exception {
        backend.answer("EasySupport.CompleteEvaluation", "{\"isStoreDelivery\":1,\"havStoreEvaluation\":0}");
        backend.answer("EasySupport.GetStoreEvaluationTags", "[{\"evaluateTagId\":7,\"evaluateTagContent\":\"态度冷淡\"}]");
        backend.answer("EasySupport.SubmitItemEvaluation", "\"\"");
        final EvaluateNewDetailActivity activity = open();
        BackendRule.await(() -> activity.findViewById(R.id.ll_evaluate_store_memo).getVisibility() == View.VISIBLE);
        rate(activity, R.id.rt_evaluate_service, 2);
        final TagFlowLayout tags = (TagFlowLayout) activity.findViewById(R.id.flow_evaluate_tag);
        BackendRule.await(() -> tags.getChildCount() == 1);
        tags.getChildAt(0).performClick();
        // Raising the service grade to 5 hides the tags, and the tag picked at grade 2 is not
        // sent.
        rate(activity, R.id.rt_evaluate_service, 5);
        assertEquals(View.GONE, tags.getVisibility());
        activity.findViewById(R.id.bt_evaluate_commit).performClick();

        assertEquals("", awaitSubmitted(activity).getString("EvaluateTagId"));
    }

    @Test
    public void anEmptyTextGoesAsTheDefaultAndARefusalShowsItsMessageAndCloses() throws Exception {
        backend.answer("EasySupport.CompleteEvaluation", "{\"isStoreDelivery\":0,\"havStoreEvaluation\":1}");
        // The refusal carries Code "002" and a Message; the screen shows that message and still
        // closes.
        backend.answer("EasySupport.SubmitItemEvaluation", "{\"Code\":\"002\",\"Message\":\"该商品已评价\",\"Result\":\"\"}");
        final EvaluateNewDetailActivity activity = open();
        // Commit is tapped only after the store answer has been requested, so it works on the
        // loaded state.
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return backend.server.last("EasySupport.CompleteEvaluation") != null;
            }
        });
        activity.findViewById(R.id.bt_evaluate_commit).performClick();

        JSONObject sent = awaitSubmitted(activity);
        // An empty text is replaced by the default "宝贝不错呦!"; no tick means Anonymity 0, and an
        // unrated goods grade goes as 5.
        assertEquals("宝贝不错呦!", sent.getString("EvaluationContent"));
        assertEquals(0, sent.getInt("Anonymity"));
        assertEquals(5, sent.getInt("BusinessItemGrade"));
        assertEquals("", sent.getString("EvaluateTagId"));
        assertTrue(ShadowToast.showedToast("该商品已评价"));
    }

    private EvaluateNewDetailActivity openWithAPicture() throws Exception {
        // The saved customer's mobile prefixes the upload's file name with "13800000000_", as
        // checked after an upload.
        CustomerBean customer = new CustomerBean();
        customer.setUserId("3");
        customer.setCustomerId("42");
        customer.setMobile("13800000000");
        LocalDataStore.getInstance(App.getContext()).saveCustomer(customer);
        backend.answer("EasySupport.CompleteEvaluation", "{\"isStoreDelivery\":1,\"havStoreEvaluation\":1}");
        final EvaluateNewDetailActivity activity = open();
        // The picker hands back the picture it was given.
        activity.findViewById(R.id.iv_showicon_evaluate).performClick();
        PicBitmaps.pendingBitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // Tapping the icon started the picker for a result. Returning RESULT_OK with a bitmap
        // pending makes the screen take it, and the grid becomes visible.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return activity.findViewById(R.id.gv_evaluate_data).getVisibility() == View.VISIBLE;
            }
        });
        return activity;
    }

    @Test
    public void theChosenPictureIsUploadedFirstAndItsAddressGoesWithTheEvaluation() throws Exception {
        // The escaped slashes in "all" decode to the plain URL that is later sent as PicUrls.
        backend.answer("EasySupport.UploadPicture", "{\"all\":\"http:\\/\\/cdn.test\\/p1.jpg\"}");
        backend.answer("EasySupport.SubmitItemEvaluation", "\"\"");
        EvaluateNewDetailActivity activity = openWithAPicture();
        activity.findViewById(R.id.bt_evaluate_commit).performClick();

        JSONObject sent = awaitSubmitted(activity);
        // The evaluation goes only after the upload, carrying the address the upload answered
        // with.
        assertEquals("http://cdn.test/p1.jpg", sent.getString("PicUrls"));
        JSONObject upload = new JSONObject(backend.server.last("EasySupport.UploadPicture").params);
        assertTrue(upload.getString("FileName").startsWith("13800000000_"));
    }

    @Test
    public void anEvaluationThatDoesNotGetThroughSaysSoAndKeepsItsPicture() throws Exception {
        backend.answer("EasySupport.UploadPicture", "{\"all\":\"http:\\/\\/cdn.test\\/p1.jpg\"}");
        // An answer that is not JSON counts as failure: a toast, the screen stays open, the last
        // dialog is closed, and the one chosen picture is kept.
        backend.answer("EasySupport.SubmitItemEvaluation", "<html>busy</html>");
        final EvaluateNewDetailActivity activity = openWithAPicture();
        activity.findViewById(R.id.bt_evaluate_commit).performClick();
        BackendRule.await(() -> ShadowToast.showedToast("评论失败，请重试"));

        assertFalse(activity.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, PicBitmaps.selectedBitmaps.size());
    }

    @Test
    public void aPictureChosenAgainIsShownOnceBesideTheNewOne() throws Exception {
        EvaluateNewDetailActivity activity = openWithAPicture();
        final Bitmap second = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        activity.findViewById(R.id.iv_showicon_evaluate).performClick();
        PicBitmaps.pendingBitmaps.add(second);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Choosing again adds the new bitmap without repeating the one already chosen, leaving
        // two.
        BackendRule.await(() -> PicBitmaps.selectedBitmaps.contains(second));

        assertEquals(2, PicBitmaps.selectedBitmaps.size());
    }

    @Test
    public void theCellThatHeldTheAddIconShowsAPictureAgain() {
        EvaluateNewDetailActivity activity = open();
        GridView grid = (GridView) activity.findViewById(R.id.gv_evaluate_data);
        // Six pictures go straight into selectedBitmaps, so position 6 is the add cell past them,
        // and its image is hidden.
        for (int i = 0; i < 6; i++) {
            PicBitmaps.selectedBitmaps.add(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        }
        // With six pictures the add cell hides its icon.
        View cell = grid.getAdapter().getView(6, null, grid);
        assertEquals(View.GONE, cell.findViewById(R.id.item_grida_image).getVisibility());

        PicBitmaps.selectedBitmaps.remove(5);
        // The hidden cell is passed back as convertView for a picture position. Its image has to
        // be shown again, not left GONE from its earlier use.
        cell = grid.getAdapter().getView(0, cell, grid);
        assertEquals(View.VISIBLE, cell.findViewById(R.id.item_grida_image).getVisibility());
    }

    @Test
    public void aFailedUploadSaysSoAndSendsNoEvaluation() throws Exception {
        // With no UploadPicture answer registered the upload fails: a toast, no evaluation
        // request, and the screen stays open.
        final EvaluateNewDetailActivity activity = openWithAPicture();
        activity.findViewById(R.id.bt_evaluate_commit).performClick();
        BackendRule.await(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast("上传图片失败，请重试");
            }
        });

        assertNull(backend.server.last("EasySupport.SubmitItemEvaluation"));
        assertFalse(activity.isFinishing());
    }
}

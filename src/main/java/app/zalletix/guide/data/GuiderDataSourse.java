/*
 * Data-source side of the guide lookups, mirroring GuiderContract.Presenter's two calls: a guide's
 * details as a GuideModel and its auto-reply message.
 */
package app.zalletix.guide.data;

import app.zalletix.guide.model.GuideModel;

import com.base.mvp.BaseCallBack;

import java.util.Map;

public interface GuiderDataSourse {

    void getGuiderInfoByGuiderId(Map<String, String> params, BaseCallBack.LoadCallback<GuideModel> callBack);

    void getGuiderAutoReplyMessage(Map<String, String> params, BaseCallBack.LoadObjectCallback callBack);
}

/*
 * Presenter for guider data that forwards each request unchanged to a GuiderRemoteDataSource built
 * from the given context. It adds no parameters, threading or result handling, so the callback
 * sees exactly what the data source delivers.
 */
package app.zalletix.guide;

import android.content.Context;

import app.zalletix.guide.data.GuiderDataSourse;
import app.zalletix.guide.data.GuiderRemoteDataSource;
import app.zalletix.guide.model.GuideModel;

import com.base.mvp.BaseCallBack;

import java.util.Map;

public class GuiderPresenterImpl implements GuiderContract.Presenter{


    private GuiderDataSourse dataSource;

    public GuiderPresenterImpl(Context appContext) {
        dataSource = new GuiderRemoteDataSource(appContext);
    }

    @Override
    public void getGuiderInfoByGuiderId(Map<String, String> params, BaseCallBack.LoadCallback<GuideModel> callBack) {
        dataSource.getGuiderInfoByGuiderId(params, callBack);
    }

    @Override
    public void getGuiderAutoReplyMessage(Map<String, String> params, BaseCallBack.LoadObjectCallback callBack) {
        dataSource.getGuiderAutoReplyMessage(params, callBack);
    }

}

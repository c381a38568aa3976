/*
 * Sets up the process-wide application object and tracks open activities. On attach it installs
 * MultiDex and deletes one leftover libsecuritysdk file. On create it stores itself in the static
 * context, starts crash reporting in release builds and registers push channels in every process.
 * Outside the TCMS service process it starts the commerce SDK. Only in the main process does it
 * add the crash handler, logger, share config, live-show manager and local DAO session.
 * insertActivity and clearActivity keep activityArray and currentActivity in step, and
 * finishAllActivity, called from the uncaught-exception handler, closes every tracked activity.
 */
package app.zalletix.core;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import app.zalletix.R;
import app.zalletix.sdk.IM.IMInitializer;
import app.zalletix.sdk.umeng.push.UmengPushListener;
import app.zalletix.view.homepage.bean.DaoMaster;
import app.zalletix.view.homepage.bean.DaoSession;
import app.zalletix.view.liveShow.LiveShowManager;
import app.zalletix.view.login.WelcomeActivity;

import com.alibaba.wxlib.util.SysUtil;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.u1city.androidframe.common.log.EventLog;
import com.u1city.androidframe.common.system.UnCaughtExHandler;
import com.u1city.module.common.AppLog;
import com.u1city.module.base.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import moncity.umengcenter.push.PushEventListener;
import moncity.umengcenter.push.PushManager;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class App extends BaseApplication {
    private static final String TAG = App.class.getName();
    private static final String DATABASE_NAME = "recentvisit.db";
    /**
     * Activities in the order insertActivity added them; when one is removed, the last remaining
     * element becomes currentActivity. Static, so every caller in the process shares it.
     */
    public static List<Activity> activityArray = new ArrayList<Activity>();
    /**
     * Set only by initDaoSession, which runs only in the main process, so it stays null in other
     * processes.
     */
    public static DaoSession mDaoSession;
    private static Activity currentActivity;
    public double customerLng = 0;
    public double customerLat = 0;
    public String customerCity = "";
    public String customerCitytype = "";
    public String lastAddress = "";
    public String address = "";
    public String addressSelect = "";
    public String distance;
    /**
     * Assigned at the start of onCreate; initBugly and AppState's static initializers read it
     * through getContext, so neither may run before that assignment.
     */
    public static App context;
    public static UMessage uMessage = null;
    public boolean isActive = true;
    private boolean isAppStart = false;
    public HashMap<String, String> selectedGoods = new HashMap<String, String>();

    private UnCaughtExHandler mUnCaughtExHandler;
    private LiveShowManager mLiveShowManager;

    public HashMap<String, String> getSelectedGoods() {
        return selectedGoods;
    }

    public void setSelectedGoods(HashMap<String, String> selectedGoods) {
        this.selectedGoods = selectedGoods;
    }

    @Override
    public void onCreate() {
        Log.d("App", "onCreate");
        super.onCreate();
        // Must come before initBugly and before any AppState access, since both call getContext()
        // and would otherwise get null.
        context = this;

        //bugly初始化
        initBugly();

        // Push registration sits outside the process checks, so it runs in every process that
        // creates this Application, as do the vendor push registrations below.
        PushManager pushManager = new PushManager(this);
        pushManager.register(new UmengPushListener(this),true,getContext().getString(R.string.packageName));
        pushManager.setPushEventListener(new PushEventListener() {
            @Override
            public void pushEvent(UMessage uMessage) {

            }
        });

        //小米推送初始化
        MiPushRegistar.register(this, getString(R.string.UmXiaoMiPushID), getString(R.string.UmXiaoMiPushKey));
        //华为推送初始化
        HuaWeiRegister.register(this);
        //魅族推送初始化
        MeizuRegister.register(this, getString(R.string.UmMeiZuPushID), getString(R.string.UmMeiZuPushKey));

        // 必须首先执行这部分代码, 如果在":TCMSSevice"进程中, 无需进行openSDK和app业务的初始化, 以节省内存;
        SysUtil.setApplication(this);
        SysUtil.setShareChannelDomain(3); //渠道值设置
        // SysUtil.setApplication has to be called first, otherwise this process check has no
        // application to inspect.
        if (!SysUtil.isTCMSServiceProcess(this)) {
            TaeSDK.setEnvIndex(1);
            TaeSDK.asyncInit(this, new InitResultCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onFailure(int i, String s) {
                    AppLog.debug("init fail", i + "");
                }
            });

            // Everything in this block runs only in the main process, so secondary processes skip
            // the crash handler, logging, share setup and the database.
            if (SysUtil.isMainProcess()) {

                if (Build.VERSION.SDK_INT >= 24) {//手機版本 >= 24 需要加入StrictMode
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                    builder.detectFileUriExposure();
                }

                // 对App启用异常退出处理
                initUnCaughtExHandler();

                // Debug flags are the inverse of isRelease, so only a DEBUG_RELEASE resource of
                // exactly "true" turns debug output off.
                MobclickAgent.setDebugMode(!isRelease());
                IMInitializer.init(getContext());
                initLogger("",!isRelease());
                setFooterBgColor(R.color.background_color);

                UMShareAPI.get(this);

                Config.isUmengSina=true;
                Config.DEBUG = !isRelease();

                PlatformConfig.setWeixin(AppState.appId, AppState.weChatSecret);
                //微信 appid appsecret
                mLiveShowManager = new LiveShowManager();

                // Opens a writable database synchronously on the main thread during startup.
                initDaoSession();
            }
        }

    }

    /**
     * Builds the DAO session over recentvisit.db through DevOpenHelper and stores it in the static
     * mDaoSession for use across the app.
     */
    private void initDaoSession() {
        // 初始化最近访问中间页列表
        DaoMaster.OpenHelper mDevOpenHelper = new DaoMaster.DevOpenHelper(context.getApplicationContext(), DATABASE_NAME,
                null);
        mDaoSession = new DaoMaster(mDevOpenHelper.getWritableDatabase()).newSession();
    }

    private void initUnCaughtExHandler(){
        // On an uncaught exception the handler's clearActivies finishes every tracked activity and
        // then ends the VM with exit status 2; getReLoginActivityClass names WelcomeActivity as
        // the re-login screen.
        mUnCaughtExHandler = new UnCaughtExHandler(this) {
            @Override
            protected void clearActivies() {
                App.finishAllActivity();
                System.exit(2);
            }

            @Override
            public Class<?> getReLoginActivityClass() {
                Log.e("UnCaughtExHandler",WelcomeActivity.class.toString());
                return WelcomeActivity.class;
            }
        };
        // Replaces the default handler for all threads in the process, not just the main thread.
        Thread.setDefaultUncaughtExceptionHandler(mUnCaughtExHandler);
    }

    public LiveShowManager getLiveShowManager() {
        return mLiveShowManager;
    }

    @Override
    public void initLogger(String logfile,boolean isOutDir) {
        super.initLogger(logfile,isOutDir);
        EventLog.init(false);
    }


    /**
     * Exact, case-sensitive comparison: any other resource value, such as "TRUE" or "false",
     * counts as a non-release build.
     */
    public boolean isRelease() {
        return "true".equals(getString(R.string.DEBUG_RELEASE));
    }

    @Override
    protected void attachBaseContext(Context base) {
        Log.d("App", "attachBaseContext");
        super.attachBaseContext(base);
        // Runs here, before onCreate, so classes kept in secondary dex files can load when
        // onCreate and the SDKs need them.
        MultiDex.install(this);

        // 删除应用文件目录下残留的 libsecuritysdk 文件
        File libPath = getFilesDir();
        File fileList[] = libPath.listFiles();
        int length = fileList.length;
        File fileChance = null;
        // Stops at the first file whose name starts with libsecuritysdk, so at most one such file
        // is deleted per launch; the delete result is not checked.
        for (int i = 0; i < length; i++) {
            File file = fileList[i];
            if (file.getName().startsWith("libsecuritysdk")) {
                fileChance = file;
                break;
            }
        }
        if (fileChance != null) {
            fileChance.delete();
        }

    }

    public static App getContext() {
        return context;
    }


    /**
     * Changes only currentActivity; activityArray is left as is.
     */
    public static void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity(){
        return currentActivity;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public boolean getIsActive() {
        return isActive;
    }

    public void setIsActive(boolean isActive) {
        this.isActive = isActive;
    }

    public boolean isAppStart() {
        return isAppStart;
    }

    public void setIsAppStart(boolean isStart) {
        this.isAppStart = isStart;
    }

    /**
     * @Description: 添加到Activity集合中
     */
    public static void insertActivity(Activity activity) {
        // Sets currentActivity and appends. Adding the same activity twice leaves two entries, and
        // one clearActivity call removes only the first.
        if (activityArray != null) {
            Log.d("App", "App add Activity ---->" + activity.toString());
            currentActivity = activity;
            activityArray.add(activity);
        }
    }

    /**
     * @Description: 清除一个Activity
     */
    public static void clearActivity(Activity activity) {
        if (activityArray != null) {
            Log.d("App", "App remove Activity ---->" + activity.toString());
            activityArray.remove(activity);
            // After removal, current falls back to the most recently inserted remaining activity.
            // Example: with [A, B, C], clearing C makes B current; clearing B instead leaves [A,
            // C] and C current.
            currentActivity = activityArray.size() == 0 ? null : activityArray.get(activityArray.size() - 1);
        }
    }

    /**
     * @Description: 清空集合
     */
    public static void clearAllActivities() {
        // Empties the list without finishing the activities and without resetting currentActivity.
        activityArray.clear();
    }

    /**
     * @Description: 清空所有界面
     */
    public static void finishAllActivity() {
        if (activityArray != null) {
            // Finishes each tracked activity, then empties the list and clears currentActivity so
            // later lookups see none.
            for (Activity activity : activityArray) {
                activity.finish();
            }
            clearAllActivities();
            currentActivity = null;
        }
    }

    //腾讯bugly
    private void initBugly(){
        // Crash reporting is set up only when isRelease is true; debug builds skip it entirely.
        if(isRelease()){
            Context context = getContext();

            // 获取当前包名
            String packageName = context.getPackageName();
            // 获取当前进程名
            String processName = getProcessName(android.os.Process.myPid());
            // 设置是否为上报进程
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // Crash upload is enabled only in the process whose name equals the package name, or
            // when the name can't be read (null). A process whose name adds a suffix to the
            // package does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            // 初始化Bugly
            CrashReport.initCrashReport(context, getContext().getString(R.string.BUGLY_APPID), false, strategy);
        }
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}

package app.zalletix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.zalletix.api.EasySupportApi;
import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.jsonanalyis.shoppingCart.BusinessCommon;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.RequestQueue;
import com.u1city.module.base.ApiClient;

import org.junit.rules.ExternalResource;
import org.junit.rules.TemporaryFolder;

import stubs.server.BackendServer;

/**
 * Starts the backend stand-in on a data folder of the test's own and points the app at it, with no
 * customer signed in before or after the test (the local store outlives a test).
 */
public class BackendRule extends ExternalResource {
    private final TemporaryFolder folder = new TemporaryFolder();
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        folder.create();
        server = new BackendServer(folder.getRoot());
        server.start();
        AppState.serverUrl = server.url();
        signOut();
        // ButterKnife's click guard is static and is re-armed by a post that the end of an earlier
        // test may have dropped.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // So is the open-store dialog's once-at-a-time flag, held by a dialog an earlier test left open.
        Field showing = BusinessCommon.class.getDeclaredField("dialogShowing");
        showing.setAccessible(true);
        showing.setBoolean(null, false);
    }

    /** Signs in a customer with the given id, as a sign-in would leave AppState. */
    public static CustomerBean signIn(String customerId) {
        AppState.currentCustomer = new CustomerBean();
        AppState.currentCustomer.setCustomerId(customerId);
        return AppState.currentCustomer;
    }

    public static void signOut() {
        LocalDataStore.getInstance(App.getContext()).getDatabase().delete("CustomerInfo", null, null);
        AppState.currentCustomer = null;
    }

    @Override
    protected void after() {
        signOut();
        // Requests still running would fail on the stopped server and reach the next test's main
        // looper through callbacks of this test's screens.
        try {
            Field client = EasySupportApi.class.getDeclaredField("client");
            client.setAccessible(true);
            Field queue = ApiClient.class.getDeclaredField("queue");
            queue.setAccessible(true);
            ((RequestQueue) queue.get(client.get(EasySupportApi.getInstance()))).cancelAll(request -> true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        server.stop();
        folder.delete();
    }

    /** Writes what the server answers for a method. */
    public void answer(String method, String json) throws IOException {
        OutputStream out = new FileOutputStream(new File(folder.getRoot(), method + ".json"));
        out.write(json.getBytes("UTF-8"));
        out.close();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}

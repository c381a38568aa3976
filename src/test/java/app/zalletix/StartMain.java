package app.zalletix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
import app.zalletix.core.LocalDataStore;
import app.zalletix.model.javabean.login.CustomerBean;
import app.zalletix.model.javabean.login.GuideBean;
import app.zalletix.view.MainActivity;
import app.zalletix.view.login.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.BackendServer;

/**
 * The start under Robolectric, the app's host here (the README's start command): the backend
 * stand-in on stubs/server/data, the launcher as Android starts it, followed to the main screen,
 * whose texts are printed and whose picture is saved to target/start-screen.png. Sign-in is a
 * service that is not rebuilt here: the customer a sign-in would have kept on the device is stored
 * first.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartMain {

    @Test
    public void start() throws Exception {
        File data = new File("stubs/server/data");
        data.mkdirs();
        BackendServer server = new BackendServer(data);
        server.start();
        AppState.serverUrl = server.url();
        CustomerBean customer = new CustomerBean();
        customer.setCustomerId("7");
        customer.setUserNick("guest");
        GuideBean guide = new GuideBean();
        guide.setStoreId("5");
        customer.setGuideBean(guide);
        LocalDataStore.getInstance(App.getContext()).saveCustomer(customer);
        // The user answers the location prompt with yes.
        shadowOf(App.getContext()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            Intent next = shadowOf(welcome).getNextStartedActivity();
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            for (int i = 0; i < 100; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }

            View root = main.getWindow().getDecorView();
            System.out.println("== " + main.getClass().getName());
            printTexts(root);
            for (BackendServer.Recorded request : server.requests()) {
                System.out.println("-> " + request.method);
            }
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            FileOutputStream out = new FileOutputStream("target/start-screen.png");
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            System.out.println("picture: target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

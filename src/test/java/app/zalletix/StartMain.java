/*
 * Runs one Robolectric test that drives the real sign-in flow against a BackendServer backed by
 * files in stubs/server/data. It then opens MainActivity with the Intent the sign-in screen
 * started, and lets the main looper run for about two seconds. Along the way it prints the texts
 * of visible views and the methods the server received, and writes two PNG pictures. The finally
 * block stops the server whether or not a step fails.
 */
package app.zalletix;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.zalletix.core.App;
import app.zalletix.core.AppState;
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
 * stand-in on stubs/server/data, the launcher as Android starts it with no customer kept, signed in
 * there by mobile and verify code and followed to the main screen, whose texts are printed and
 * whose picture is saved to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartMain {

    @Test
    public void start() throws Exception {
        File data = new File("stubs/server/data");
        // Creates the data folder if it is missing, so the server always has a folder to read
        // from.
        data.mkdirs();
        final BackendServer server = new BackendServer(data);
        server.start();
        // Set before any activity is built, so every request the app sends goes to this server.
        AppState.serverUrl = server.url();
        // The user answers the location prompt with yes.
        shadowOf(App.getContext()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        try {
            final WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
            System.out.println("== " + welcome.getClass().getName());
            printTexts(welcome.getWindow().getDecorView());
            savePicture(welcome.getWindow().getDecorView(), "target/start-signin.png");
            ((EditText) welcome.findViewById(R.id.edit_login_mobile)).setText("13800138000");
            welcome.findViewById(R.id.btn_get_verify_code).performClick();
            // Waits, up to the ten-second limit in await, until the server has recorded the code
            // request, so the code is typed in only after the app has asked for it.
            BackendRule.await(() -> server.last("EasySupport.GetVerifyCode") != null);
            ((EditText) welcome.findViewById(R.id.edit_login_code)).setText("123456");
            welcome.findViewById(R.id.btn_login).performClick();
            // Sign-in ends with the welcome screen finishing. Its next started Intent is then the
            // screen it handed over to.
            BackendRule.await(() -> welcome.isFinishing());
            Intent next = shadowOf(welcome).getNextStartedActivity();
            // visible() attaches the window so views get measured and laid out, which gives the
            // decor view a size for the picture.
            MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
            // 100 rounds of idling plus a 20 ms sleep, about two seconds in all, let the main
            // screen's requests and their callbacks finish before its views are read.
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
            savePicture(root, "target/start-screen.png");
        } finally {
            server.stop();
        }
    }

    private static void savePicture(View root, String path) throws Exception {
        // The bitmap matches the root's laid-out size. A root that has not been measured has a
        // width or height of 0, which createBitmap rejects.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        FileOutputStream out = new FileOutputStream(path);
        // The quality value is ignored for PNG, because PNG is lossless.
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("picture: " + path);
    }

    private static void printTexts(View view) {
        // A view that is not visible skips its whole subtree, since its children are not shown
        // either.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so blank labels do not print empty lines.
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

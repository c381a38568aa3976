package app.zalletix.view.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import app.zalletix.core.AppState;
import app.zalletix.view.MainActivity;

/**
 * The launcher activity named in the manifest: it loads the signed-in customer kept on the device
 * and sets the main screen going.
 */
public class WelcomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppState.loadCustomer(this);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}

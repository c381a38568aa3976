package app.zalletix.view.login;

import android.support.v7.app.AppCompatActivity;

/**
 * The launcher activity named in the manifest.
 */
public class WelcomeActivity extends AppCompatActivity {
}

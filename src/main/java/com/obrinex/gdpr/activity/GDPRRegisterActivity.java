/*
 * Loads the privacy URL into a WebView with JavaScript enabled and adds an agree button and a
 * back-or-cancel button, all configured from the "bundle" extras. The policy type decides what
 * each button publishes. For "register", agree publishes "policy_accepted", back publishes
 * "policy_revoked", and onStart and onDestroy publish shown and closed events. For "base", agree
 * publishes "base_policy_accepted", the key GDPRBaseActivity subscribes to, and back returns
 * without publishing.
 */
package com.obrinex.gdpr.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Surface;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.obrinex.gdpr.R;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Strings;

public final class GDPRRegisterActivity extends Activity {
    private static final String TAG = "GDPRContentActivity";
    /**
     * Static and shared across instances; the button lambdas and the lifecycle callbacks read its
     * current value, so type must be non-null before onStart runs.
     */
    private static String typePolicy = "";
    String backOrCancelButtonText;
    String agreeButtonText;

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(0, 0);    // Remove slide animation

        setContentView(R.layout.activity_gdpr_register);

        final Bundle extras = getIntent().getBundleExtra("bundle");
        final String privacyUrl = extras.getString("privacy_url");
        typePolicy = extras.getString("type");

        // For the type "base" the label comes from "back_button" with the default "Back"; any
        // other type reads "disagree_button" with the default "Cancel".
        final String cancelButtonString = typePolicy.equals("base") ? "back_button" : "disagree_button";
        final String defaultCancelButtonText = typePolicy.equals("base") ? "Back" : "Cancel"; // Base uses back button and not cancel/disagree button
        backOrCancelButtonText = !Strings.isStringEmptyOrNull(extras.getString(cancelButtonString)) ? extras.getString(cancelButtonString) : defaultCancelButtonText;
        agreeButtonText = Strings.isStringEmptyOrNull(extras.getString("agree_button")) ? "AGREE" : extras.getString("agree_button");

        // Remote WebView inspection is switched on only when the app is built as debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }

        final WebView webView = findViewById(R.id.gdpr_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(privacyUrl);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        final Button agreeButton = findViewById(R.id.policy_agree_button);
        agreeButton.setText(agreeButtonText);
        // Any type other than "register", including "base", publishes "base_policy_accepted", and
        // the screen closes either way.
        agreeButton.setOnClickListener(v -> {
            if (typePolicy.equals("register")) {
                Rx.publish("policy_accepted", TAG, "value", typePolicy);
            } else {
                Rx.publish("base_policy_accepted", TAG, "value", typePolicy);
            }

            finish();
        });

        final Button backButton = findViewById(R.id.back_policy_button);
        backButton.setText(backOrCancelButtonText);
        backButton.setOnClickListener(v -> {
            if (typePolicy.equals("base")) {
                // Return to the base policy screen without revoking
                super.onBackPressed();
            } else {
                Rx.publish("policy_revoked", TAG, "value", typePolicy);
                finish();
            }
        });
        setSensorOrientation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the "register" type publishes shown and closed events here; for "base" the base
        // screen publishes its own.
        if (typePolicy.equals("register")) {
            Rx.publish("policy_shown", TAG);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (typePolicy.equals("register")) {
            Rx.publish("policy_closed", TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // Disables the closing animation here as well, to match the onCreate call.
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setSensorOrientation() {
        // The same rotation mapping as in GDPRBaseActivity: a sideways display locks to sensor
        // landscape, an upright one to sensor portrait.
        final int rotation = getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                break;
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                break;
            default:
                setRequestedOrientation(getRequestedOrientation());
                break;
        }
    }
}

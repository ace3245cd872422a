/*
 * Shows a full-screen policy screen built from the "bundle" extras: a bold, centred title followed
 * by body text in which one phrase is a tappable link that opens GDPRRegisterActivity with the
 * privacy URL, type and two button labels. The OK, agree and disagree buttons push true or false
 * into the accepted subject, and a subscription on the "base_policy_accepted" key also pushes
 * true. Only the first value counts: it publishes "policy_accepted" or "policy_revoked" with the
 * policy type, then either finishes the screen or ends the task and the process. Lifecycle
 * callbacks publish shown and closed events.
 */
package com.obrinex.gdpr.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obrinex.gdpr.R;
import com.obrinex.rxbase.Rx;
import com.obrinex.utils.Strings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public final class GDPRBaseActivity extends Activity{
    private static final String TAG = "GDPRContentActivity";
    /**
     * Static, so every instance shares it and each onCreate overwrites it; the link click handler
     * and the publish lambdas read it when they fire, not when they were created.
     */
    private static String typePolicy = "";
    /**
     * Fed by up to three buttons and by the "base_policy_accepted" subscription; the pipeline at
     * the end of onCreate acts on only the first value.
     */
    private PublishSubject<Boolean> accepted = PublishSubject.create();
    private String buttonMode;
    String disAgreeButtonText;
    String okButtonText;
    String backButtonText;
    String agreeButtonText;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, because Android throws if window features are
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        overridePendingTransition(0, 0);    // Remove slide animation

        // The theme is set before the layout is inflated; getTitleTextColor later reads
        // title_color from whichever theme is chosen here.
        if (Build.MANUFACTURER.equals("Amazon")) {
            setTheme(R.style.Amazon);
        } else {
            setTheme(R.style.Google);
        }
        // The "bundle" extra must be present, and start_text, key_link and type must be non-null,
        // because the code below calls methods on them without checks.
        final Bundle extras = getIntent().getBundleExtra("bundle");

        final String startText = extras.getString("start_text");
        typePolicy = extras.getString("type");
        final String keyLink = extras.getString("key_link");
        final String privacyUrl = extras.getString("privacy_url");
        // Each label falls back to a fixed default when its extra is missing or empty.
        disAgreeButtonText = Strings.isStringEmptyOrNull(extras.getString("disagree_button")) ? "Cancel" : extras.getString("disagree_button");
        okButtonText = Strings.isStringEmptyOrNull(extras.getString("ok_button")) ? "OK" : extras.getString("ok_button");
        backButtonText = Strings.isStringEmptyOrNull(extras.getString("back_button")) ? "Back" : extras.getString("back_button");
        agreeButtonText = Strings.isStringEmptyOrNull(extras.getString("agree_button")) ? "AGREE" : extras.getString("agree_button");
        buttonMode = extras.getString("button_mode");

        // A missing or empty mode or "Single" picks the single layout, and any other value picks
        // the full layout; the two layouts hold different buttons, which is why the buttons are
        // null-checked below.
        final int layout = Strings.isStringEmptyOrNull(buttonMode) ||  buttonMode.equals("Single") ? R.layout.activity_gdpr_base_single :
                R.layout.activity_gdpr_base_full;

        setContentView(layout);
        setFinishOnTouchOutside(false);
        // Swapping spaces for non-breaking spaces keeps the link phrase on one line, so "Privacy
        // Policy" cannot wrap between its two words.
        final String keyLinkWithoutBreakingSpace = keyLink.replace(' ', '\u00A0');
        final String spannableText = startText.replace(keyLink, keyLinkWithoutBreakingSpace);
        final String title = extras.getString("title");
        // Html.fromHtml folds raw newlines into spaces, so they are turned into <br> tags to keep
        // the line breaks.
        String replacedSpannableText = spannableText.replace("\n", "<br>");
        // Indices are taken from the source text before the <br> swap, not the parsed text; they
        // only line up when the text before the link has no tags or entities. If the link text is
        // absent the index is -1 and setSpan throws.
        final int keyLinkStartingIndex = spannableText.indexOf(keyLinkWithoutBreakingSpace);
        // With the text "Read our Privacy Policy" and the link "Privacy Policy", the start is 9
        // and the end is 9 + 14 = 23.
        final int keyLinkEndingIndex = keyLinkStartingIndex + keyLinkWithoutBreakingSpace.length();
        final TextView mTextView = findViewById(R.id.gdpr_activity_text);
        mTextView.setClickable(true);

        // The two <br> tags leave a blank line between the title and the body, and the four spans
        // below cover those breaks too.
        Spannable text1 = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(title + "<br><br>"));
        text1.setSpan(new ForegroundColorSpan(getTitleTextColor()), 0,text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setSpan(new StyleSpan(Typeface.BOLD), 0,text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setSpan(new AlignmentSpan.Standard(Layout.Alignment.ALIGN_CENTER), 0, text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text1.setSpan(new RelativeSizeSpan(1.25f), 0,text1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Spannable linkSpannable = Spannable.Factory.getInstance().newSpannable(Html.fromHtml(replacedSpannableText));
        // The bundle passed on carries only the privacy URL, type, agree label and back label, so
        // the register screen falls back to its default text for any other label it reads.
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.d("main", "link clicked");
                final Bundle extras = new Bundle();
                extras.putString("privacy_url", privacyUrl);
                extras.putString("type", typePolicy);
                extras.putString("agree_button", agreeButtonText);
                extras.putString("back_button", backButtonText);
                final Intent intent = new Intent(GDPRBaseActivity.this, GDPRRegisterActivity.class);
                intent.putExtra("bundle", extras);
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overrides the default link colour and keeps the underline on the link phrase.
                ds.setColor(Color.parseColor("#4184f3"));
                ds.setUnderlineText(true);
            }
        };

        mTextView.setGravity(Gravity.LEFT);
        linkSpannable.setSpan(new ForegroundColorSpan(getTitleTextColor()),
                keyLinkStartingIndex, keyLinkEndingIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkSpannable.setSpan(clickableSpan, keyLinkStartingIndex, keyLinkEndingIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpan.
        mTextView.setMovementMethod(LinkMovementMethod.getInstance());

        // TextUtils.concat keeps the spans of both parts, so the title styling and the link
        // survive in one text.
        mTextView.setText(TextUtils.concat(text1,linkSpannable));

        final Button bt1 = findViewById(R.id.policy_okay_button);
        final Button bt2 = findViewById(R.id.policy_agree_button);
        final Button bt3 = findViewById(R.id.policy_disagree_button);
        if (bt1 != null) {
            bt1.setText(okButtonText);
            bt1.setOnClickListener((v) -> accepted.onNext(true));
        }
        if (bt2 != null){
            bt2.setText(agreeButtonText);
            bt2.setOnClickListener((v) -> accepted.onNext(true));
        }
        if (bt3 != null){
            bt3.setText(disAgreeButtonText);
            bt3.setOnClickListener((view) -> accepted.onNext(false));
        }

        // take(1) limits this source to a single true, however many events arrive under that key.
        Rx.subscribe("base_policy_accepted",String.class)
                .take(1)
                .subscribe(v -> accepted.onNext(true));

        // Both branches listen to the same subject but the filters are opposite, so each value
        // goes through exactly one doOnNext. Because take(1) sits after the merge, the first value
        // publishes its event and then disposes both branches, so later button taps publish
        // nothing. observeOn moves finish onto the main thread whichever thread emitted.
        Observable.merge(
                accepted
                        .filter(t -> t)
                        .doOnNext(v -> Rx.publish("policy_accepted", TAG, "value", typePolicy)),
                accepted
                        .filter(t -> !t)
                        .doOnNext(v -> Rx.publish("policy_revoked", TAG, "value", typePolicy)))
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    if (v) {
                        finish();
                    } else {
                        // Declining the policy shuts the whole app down
                        finish();
                        finishAffinity();
                        System.exit(0);
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

        // Locks the screen to the current orientation family while still letting the sensor flip
        // it within that family.
        setSensorOrientation();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void setSensorOrientation() {
        // Rotations of 90 or 270 allow both landscape sides, and 0 or 180 allow both portrait
        // sides; the default branch only re-applies the current request for any other value.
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

    /**
     * Passing true follows resource references, so data holds the final colour value rather than a
     * reference id.
     */
    private int getTitleTextColor() {
        int color;
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(R.attr.title_color, value, true);
        color = value.data;
        return color;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every return to the foreground, including after the register screen closes, so
        // "policy_shown" can be published more than once per instance.
        Rx.publish("policy_shown", TAG);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Rx.publish("policy_closed", TAG);
    }

    // Remove slide animation
    @Override
    protected void onResume() {
        super.onResume();
        // Repeating the override here also suppresses the transition when the screen comes back
        // from the register screen.
        overridePendingTransition(0, 0);
    }

    // Back navigation is disabled while the policy is shown
    @Override
    public void onBackPressed() {
    }
}

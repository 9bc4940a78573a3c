/*
 * Shows the splash image, then moves to MainActivity either after a one-second timer or after an
 * app-open ad closes. initViewsAndListener posts the delayed jump message and registers a callback
 * on NEWSApplication. When that callback fires, an ad is loaded and shown, and showing it cancels
 * the pending jump so the ad is not cut off. navigateToMain starts MainActivity and finishes this
 * activity. The privacy and exit dialogs also lead there on confirm.
 */
package com.welririo.cx.mvp.welcome;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.welririo.cx.NEWSApplication;
import com.welririo.cx.R;
import com.welririo.cx.mvp.main.MainActivity;
import com.welririo.cx.mvp.openads.PAGAppOpenAdManager;
import com.yzp.common.client.widget.ConfirmDialog;
import com.yzp.common.client.widget.SecretDialog;

public class WelcomeActivity extends AppCompatActivity {
    ImageView adImage;
    private Handler handler;
    private final static long DELAY_MILLIS = 1000;
    private final static int MSG_JUMP = 0x01;

    /**
     * The dialog cannot be dismissed by an outside touch or the back key, so the user must answer.
     * Declining opens the exit confirmation instead of closing the app at once.
     */
    private void showPrivacyDialog() {

        SecretDialog dialog = new SecretDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.setListener(new SecretDialog.onClickListener() {
            @Override
            public void OnClickCancel() {
                dialog.dismiss();
                showExitDialog();
            }

            @Override
            public void OnClickConfirm() {
                navigateToMain();
                dialog.dismiss();
            }

            @Override
            public void OnClickArge() {

            }

            @Override
            public void OnClickChild() {

            }

            @Override
            public void OnClickSecret() {

            }
        });

        dialog.show();
    }
    private void showExitDialog() {

        // Cancel finishes this activity. Confirm still goes to the main screen, which gives the
        // user a second chance to accept.
        ConfirmDialog exitDialog = new ConfirmDialog(this, "不同意将无法使用我们的\n产品和服务，并会退出app");
        exitDialog.setCanceledOnTouchOutside(false);

        exitDialog.setListener(new ConfirmDialog.onClickListener() {
            @Override
            public void OnClickCancel() {
                exitDialog.dismiss();
                finish();
            }

            @Override
            public void OnClickConfirm() {
                navigateToMain();
                exitDialog.dismiss();
            }
        });

        exitDialog.show();
    }

    public void initViewsAndListener() {
        adImage.setBackgroundResource(R.drawable.ic_open);
        // The handler is bound to the calling thread's looper. Since onCreate calls this method,
        // that is the main thread, so handleMessage runs on the UI thread.
        handler = new Handler(Looper.myLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                if (msg.what == MSG_JUMP) {
                    navigateToMain();
                }
            }
        };
        // Fallback path: unless onAdShow removes this message within 1000 ms, the app moves to
        // MainActivity without an ad.
        handler.sendEmptyMessageDelayed(MSG_JUMP, DELAY_MILLIS);

        NEWSApplication app=(NEWSApplication)getApplication();
        NEWSApplication.registerResultCallback (new NEWSApplication.ResultCallback()    {
            @Override
            public void onResult() {
                app.loadAppOpenAd(new PAGAppOpenAdManager.AdLoadCallback() {
                    @Override
                    public void onAdLoaded() {
                        // The load can finish after the timer has already navigated and finished
                        // this activity; in that case the ad is not shown.
                        if (isFinishing()) return;
                        app.showAppOpenAd(new PAGAppOpenAdManager.AdShowCallback() {
                            @Override
                            public void onAdClose() {

                                navigateToMain();
                            }

                            @Override
                            public void onAdShow() {
                                // Cancels the timed jump, so navigation waits for onAdClose.
                                handler.removeMessages(MSG_JUMP);
                            }
                        });
                    }

                    @Override
                    public void onAdFailed() {

                    }
                });
            }
        });

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_welcome);
        // adImage must be bound before initViewsAndListener sets its background.
        adImage = findViewById(R.id.iv_ad);
        initViewsAndListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending message keeps handleMessage from starting MainActivity after this
        // activity is gone, for example when the user leaves within the first second.
        handler.removeMessages(MSG_JUMP);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void navigateToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}

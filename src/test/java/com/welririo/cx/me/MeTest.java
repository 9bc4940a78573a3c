/*
 * Exercises the me tab and the screens it opens against the test server: login and logout, login
 * validation, night mode carried over to a new MainActivity, daily sign-in, nickname editing and
 * feedback. Each screen a button starts is built by next from the recorded intent. backToMain
 * replays the main activity's return to the front so the me page shows what changed on another
 * screen. Login state and night mode are read from LocalDataManager to check the stored values,
 * not only the views.
 */
package com.welririo.cx.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.welririo.cx.R;
import com.welririo.cx.http.ApiClient;
import com.welririo.cx.mvp.editpage.EditActivity;
import com.welririo.cx.mvp.feedback.FeedBackActivity;
import com.welririo.cx.mvp.login.login.LoginByPasswordActivity;
import com.welririo.cx.mvp.main.MainActivity;
import com.welririo.cx.mvp.signed.SignedActivity;
import com.yzp.common.client.data.LocalDataManager;
import com.yzp.common.client.widget.cirimage.IdentityImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cartoon.service.ComicApi;

public class MeTest extends MeTestBase {

    /**
     * A logged-out me page shows the login prompt, hides the logout card and shows the launcher
     * mipmap as the avatar.
     */
    private void assertLoggedOut(View me) {
        assertEquals("登录/注册", text(me, R.id.tv_username));
        assertEquals(View.GONE, me.findViewById(R.id.cv_logout).getVisibility());
        IdentityImageView icon = me.findViewById(R.id.iv_usericon);
        // getCreatedFromResId gives the resource a drawable was loaded from, so the avatar is
        // checked without comparing bitmaps.
        assertEquals(R.mipmap.ic_lanucher, shadowOf(icon.getBigCircleImageView().getDrawable()).getCreatedFromResId());
    }

    @Test
    public void loginFromMePageShowsTheUserAndLogoutResets() {
        View me = openMe();
        assertLoggedOut(me);

        click(me.findViewById(R.id.rl_tologin));
        LoginByPasswordActivity login = next(main.get(), LoginByPasswordActivity.class);
        type(login, R.id.et_account, READER);
        type(login, R.id.et_password, READER_PASSWORD);
        click(login.findViewById(R.id.btn_login));
        // The login screen finishing is the sign of success, so the toast is checked only after
        // that.
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        backToMain();
        // The coupon count comes from its own request, so the test waits for it. The reader starts
        // with 2, and the sign-in test later expects 3 after one sign-in.
        await(() -> "2".equals(text(me, R.id.iv_couponnum)));
        assertEquals("漫画迷", text(me, R.id.tv_username));
        assertEquals(View.VISIBLE, me.findViewById(R.id.cv_mycoupon).getVisibility());
        assertEquals(View.VISIBLE, me.findViewById(R.id.cv_logout).getVisibility());

        // Logout clears the login state at once, so the assertions below need no wait.
        click(me.findViewById(R.id.cv_logout));
        assertFalse(LocalDataManager.getInstance().isLogin());
        assertLoggedOut(me);
        assertEquals(View.GONE, me.findViewById(R.id.cv_mycoupon).getVisibility());
    }

    @Test
    public void loginRefusesEmptyFieldsAndShowsTheServersMessage() {
        // A bare Activity as host starts the login screen on its own, without MainActivity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        LoginByPasswordActivity.start(host);
        LoginByPasswordActivity login = next(host, LoginByPasswordActivity.class);
        // With both fields empty, the account is checked first. The password prompt only appears
        // once an account is filled in.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_account, READER);
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.et_password, "wrong");
        click(login.findViewById(R.id.btn_login));
        // The wrong-password message comes from the server, so the test waits for it. The screen
        // stays open and nothing is logged in.
        await(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(LocalDataManager.getInstance().isLogin());
    }

    @Test
    public void nightModeSwitchShowsTheOverlayAndIsRestored() {
        View me = openMe();
        // The v_night overlay belongs to MainActivity's layout, not to the me fragment.
        View night = main.get().findViewById(R.id.v_night);
        assertEquals(View.GONE, night.getVisibility());
        click(me.findViewById(R.id.cb_nightmode));
        assertTrue(LocalDataManager.getInstance().getNightModel());
        assertEquals(View.VISIBLE, night.getVisibility());

        // A fresh MainActivity shows the overlay and the checked box without any click, so the
        // setting is read again when the activity is created.
        ActivityController<MainActivity> reopened = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(View.VISIBLE, reopened.get().findViewById(R.id.v_night).getVisibility());
        CheckBox restored = reopened.get().getSupportFragmentManager().findFragmentByTag("me").getView().findViewById(R.id.cb_nightmode);
        assertTrue(restored.isChecked());

        // Unchecking the box on the new instance turns the stored setting off and hides that
        // instance's overlay.
        click(restored);
        assertFalse(LocalDataManager.getInstance().getNightModel());
        assertEquals(View.GONE, reopened.get().findViewById(R.id.v_night).getVisibility());
    }

    @Test
    public void signCardSignsInOnceADayAndAsksLoggedOutUsersToLogIn() {
        View me = openMe();
        assertEquals(View.VISIBLE, me.findViewById(R.id.cv_sign).getVisibility());
        // While logged out, the sign card starts the login screen instead of the sign screen.
        click(me.findViewById(R.id.cv_sign));
        assertEquals(LoginByPasswordActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());

        login(READER, READER_PASSWORD);
        click(me.findViewById(R.id.cv_sign));
        SignedActivity signed = next(main.get(), SignedActivity.class);
        // The sign-in day count is loaded after the screen starts, and it reads 0 days before the
        // first sign-in.
        await(() -> "已签到0天".equals(text(signed.getWindow().getDecorView(), R.id.tv_sign_days)));
        View sign = signed.findViewById(R.id.btn_sign);
        assertTrue(sign.isEnabled());
        click(sign);
        // A successful sign-in raises the count to 1 and disables the button, so it cannot be
        // pressed twice on the same screen.
        await(() -> "签到成功，获得1张阅读券".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到1天", text(signed.getWindow().getDecorView(), R.id.tv_sign_days));
        assertFalse(sign.isEnabled());

        // A new SignedActivity fetches today's state from the server, so it already shows 1 day, a
        // disabled button and the signed-today label.
        SignedActivity again = Robolectric.buildActivity(SignedActivity.class).setup().get();
        await(() -> "已签到1天".equals(text(again.getWindow().getDecorView(), R.id.tv_sign_days)));
        assertFalse(again.findViewById(R.id.btn_sign).isEnabled());
        assertEquals("今日已签到", text(again.getWindow().getDecorView(), R.id.btn_sign));

        backToMain();
        // The coupon earned by signing in takes the count from 2 to 3.
        await(() -> "3".equals(text(me, R.id.iv_couponnum)));
    }

    @Test
    public void aSecondSignInTheSameDayGetsTheServersRefusal() {
        login(READER, READER_PASSWORD);
        SignedActivity signed = Robolectric.buildActivity(SignedActivity.class).setup().get();
        await(() -> "已签到0天".equals(text(signed.getWindow().getDecorView(), R.id.tv_sign_days)));
        // meanwhile the same account signs in elsewhere
        ApiClient.create(ComicApi.class).signIn().blockingFirst();
        click(signed.findViewById(R.id.btn_sign));
        // The server's refusal appears as a toast, and the day count on screen stays at 0.
        await(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已签到0天", text(signed.getWindow().getDecorView(), R.id.tv_sign_days));
    }

    @Test
    public void editActivityChangesTheNicknameShownOnMePage() {
        login(READER, READER_PASSWORD);
        View me = openMe();
        assertEquals("漫画迷", text(me, R.id.tv_username));
        click(me.findViewById(R.id.iv_usericon));
        EditActivity edit = next(main.get(), EditActivity.class);
        // The edit screen is prefilled with the current nickname.
        assertEquals("漫画迷", text(edit.getWindow().getDecorView(), R.id.et_nick));
        type(edit, R.id.et_nick, "新昵称");
        click(edit.findViewById(R.id.btn_save));
        await(edit::isFinishing);

        backToMain();
        // No wait is needed here: after save has finished, resuming main shows the new nickname,
        // and LocalDataManager holds it too.
        assertEquals("新昵称", text(me, R.id.tv_username));
        assertEquals("新昵称", LocalDataManager.getInstance().getLoginInfo().getNick());
    }

    @Test
    public void feedbackSendsTheTextAndRefusesAnEmptyOne() {
        View me = openMe();
        click(me.findViewById(R.id.cv_feedback));
        FeedBackActivity feedback = next(main.get(), FeedBackActivity.class);
        // Empty feedback is rejected on the device and the screen stays open.
        click(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        type(feedback, R.id.et_feedback, "希望多更新");
        click(feedback.findViewById(R.id.btn_submit));
        await(feedback::isFinishing);
        // The server has received exactly one feedback text. toString of the collection wraps it
        // in brackets.
        assertEquals("[希望多更新]", server.feedback.toString());
    }
}

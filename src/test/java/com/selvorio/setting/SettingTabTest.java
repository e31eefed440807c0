/*
 * Drives MainActivity's settings tab under Robolectric, checking what it shows and starts for
 * logged-out, logged-in and VIP users and how its login, registration, restore, VIP and consent
 * dialogs behave. Accounts lin and mei are registered before each test, which then starts logged
 * out, and reset puts back static state and closes dialogs afterwards. Every click idles Screens
 * so dialogs, toasts and started activities settle before dlg, started and toast read them back.
 */
package com.selvorio.setting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.selvorio.MyApplication;
import com.selvorio.R;
import com.selvorio.Screens;
import com.selvorio.act.*;
import com.selvorio.data.AccountApi;
import com.selvorio.data.SettingsStore;
import com.selvorio.dialog.*;
import com.selvorio.model.PoiBean;
import com.selvorio.net.api.CacheUtils;
import com.selvorio.net.api.constants.FeatureEnum;
import com.selvorio.stub.BillingServer;
import com.yingyongduoduo.ad.manager.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** Issue 7: settings tab, login and registration, VIP and consent dialogs. */
@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {
    private MainActivity a;
    /**
     * Id of lin, read right after its registration while lin is the logged-in account; tests pass
     * it to BillingServer.setPaidForTest to give lin a membership.
     */
    private String linId;

    @Before
    public void accounts() {
        AccountApi.register("lin", "pw1");
        linId = CacheUtils.getLoginData().getUserId();
        AccountApi.register("mei", "pw2");
        // Clears the session the registrations left, so each test starts logged out, as the first
        // assertions of userStateOnResume expect.
        CacheUtils.setLogin("", "");
    }

    @After
    public void reset() {
        AdManager.setAdEnabled(false);
        MyApplication.myLocation = null;
        // Loops over a copy of the shown list and dismisses only dialogs still showing, so none
        // stays open into the next test.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) if (d.isShowing()) d.dismiss();
        Screens.idle();
    }

    @Test
    public void userStateOnResume() {
        open();
        assertEquals("你还未登录，去登录 >", text(R.id.tvUserName));
        assertEquals(View.INVISIBLE, vis(R.id.tvVipType));
        assertEquals(View.GONE, vis(R.id.tvUserState));
        assertEquals(View.VISIBLE, vis(R.id.tvBuyVip));
        assertEquals(View.GONE, vis(R.id.tvDashang));
        assertTrue(a.findViewById(R.id.llUserInfoContainer).isEnabled());
        AccountApi.login("lin", "pw1");
        AdManager.setAdEnabled(true);
        open();
        assertEquals("lin", text(R.id.tvUserName));
        assertEquals("普通用户", text(R.id.tvVipType));
        // ORs two visibilities: VISIBLE is 0, INVISIBLE 4 and GONE 8, so the result is 0 only when
        // both views are visible; with tvUserState GONE it would be 8.
        assertEquals(View.VISIBLE, vis(R.id.tvVipType) | vis(R.id.tvUserState));
        assertEquals(View.VISIBLE, vis(R.id.tvDashang));
        assertFalse(a.findViewById(R.id.llUserInfoContainer).isEnabled());
        // Both the paid record and need_pay set to false in app_config come before reopening, and
        // only then are the VIP label and hidden buy entry expected.
        BillingServer.setPaidForTest(linId);
        a.getSharedPreferences("app_config", 0).edit().putString("need_pay", "false").commit();
        open();
        assertEquals("VIP用户", text(R.id.tvVipType));
        assertEquals(View.GONE, vis(R.id.tvBuyVip));
    }

    @Test
    public void entriesOpenTheirScreens() {
        PoiBean me = new PoiBean();
        me.setName("我的位置");
        MyApplication.myLocation = me;
        open();
        // ids and cs are parallel: the i-th click must start the i-th class, since started takes
        // the next started activity in order.
        int[] ids = {R.id.tvSetting, R.id.tvOffLineMap, R.id.tvAboutSystem, R.id.tvFeedback, R.id.tvShare,
                R.id.tvNavigation, R.id.tvBus, R.id.tvUserAgreement, R.id.tvPrivacy};
        Class<?>[] cs = {UI4SettingActivity.class, UI4OfflineMapActivity2.class, AboutActivity.class,
                UI4FeedbackActivity.class, UI4ShareActivity.class, RouteActivity.class,
                SubwayBusWebViewActivity.class, PrivacyActivity.class, PrivacyActivity.class};
        Intent[] got = new Intent[ids.length];
        for (int i = 0; i < ids.length; i++) {
            click(ids[i]);
            got[i] = started(cs[i]);
        }
        // Index 5 is navigation, which passes MyApplication.myLocation as the start point; index 6
        // is the bus entry, sent with type 1.
        assertEquals("我的位置", ((PoiBean) got[5].getParcelableExtra("start")).getName());
        assertEquals(1, got[6].getIntExtra("type", 0));
        int[] texts = {R.string.user_agreement, R.string.privacy_policy};
        // Both legal entries start PrivacyActivity, so each captured intent is used to build that
        // activity, and its text shows which document it chose.
        for (int k = 0; k < 2; k++) {
            PrivacyActivity p = Robolectric.buildActivity(PrivacyActivity.class, got[7 + k]).setup().get();
            assertEquals(a.getString(texts[k]), ((TextView) p.findViewById(R.id.tvContent)).getText().toString());
        }
        click(R.id.tvFavorite);
        assertEquals(UI4FavoriteActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    /**
     * Each gated entry, clicked while logged out, shows a login toast and the login dialog; after
     * a successful login its action runs with no second click.
     */
    @Test
    public void gatedEntriesLogInFirstThenGoOn() {
        AdManager.setAdEnabled(true);
        open();
        click(R.id.tvDashang);
        assertEquals("当前未登录，请先登录", toast());
        login("mei", "pw2");
        // The reward screen must carry ranking as false; the default true makes a missing extra
        // fail.
        assertFalse(started(UI4DaShangActivity.class).getBooleanExtra("ranking", true));

        CacheUtils.setLogin("", "");
        click(R.id.tvMergeFeature);
        assertEquals("当前还未登录，请先登录", toast());
        login("mei", "pw2");
        assertEquals("mei", text(R.id.tvUserName));
        // The restore dialog appears after the login by itself; it is tried with a bad password,
        // then an account without membership, then after lin is made paid.
        MergeLoginDialog m = dlg(MergeLoginDialog.class);
        type(m, R.id.etUserName, "lin");
        type(m, R.id.etPassword, "bad");
        click(m, R.id.tvConfirm);
        assertEquals("恢复失败：密码错误", toast());
        type(m, R.id.etPassword, "pw1");
        click(m, R.id.tvConfirm);
        assertEquals("恢复失败：该账号没有会员", toast());
        // A failed restore keeps the dialog open and never shows the success toast.
        assertTrue(m.isShowing());
        assertFalse(ShadowToast.showedToast("恢复会员成功"));
        BillingServer.setPaidForTest(linId);
        click(m, R.id.tvConfirm);
        assertEquals("恢复会员成功", toast());
        assertFalse(m.isShowing());
        assertEquals("VIP用户", text(R.id.tvVipType));

        CacheUtils.setLogin("", "");
        click(R.id.tvBuyVip);
        assertEquals("当前未登录，请先登录", toast());
        login("lin", "pw1");
        started(PayActivity.class);
        // The test expects lin's own session to report MAP_VR unusable even though lin was marked
        // paid for the restore above, while mei still shows as VIP afterwards.
        assertFalse(CacheUtils.canUse(FeatureEnum.MAP_VR));

        CacheUtils.setLogin("", "");
        click(R.id.llUserInfoContainer);
        login("mei", "pw2");
        assertEquals("mei", text(R.id.tvUserName));
        assertEquals("VIP用户", text(R.id.tvVipType));
        assertFalse(a.findViewById(R.id.llUserInfoContainer).isEnabled());
    }

    @Test
    public void loginAndRegisterForms() {
        open();
        click(R.id.llUserInfoContainer);
        LoginDialog d = dlg(LoginDialog.class);
        type(d, R.id.etUserName, "mei");
        type(d, R.id.etPassword, "bad");
        click(d, R.id.tvLogin);
        assertEquals("登录失败：密码错误", toast());
        assertTrue(d.isShowing());
        // The two button ids each leave the registration dialog back to the still-open login
        // dialog; 0 marks the last pass, which checks the form rules and returns.
        int[] only = {R.id.tvGoLogin, R.id.close, 0};
        for (int id : only) {
            click(d, R.id.tvRegister);
            RegisterLoginDialog r = dlg(RegisterLoginDialog.class);
            if (id == 0) {
                // Rules are checked in this order: user name, password, confirmation, match,
                // agreement box; the first case also has unlike passwords, yet only the empty-name
                // toast shows.
                form(r, "", "pw1", "pw9", "用户名不能为空");
                form(r, "tao", "", "pw9", "密码不能为空");
                form(r, "tao", "pw1", "", "确认密码不能为空");
                form(r, "tao", "pw1", "pw9", "两次输入的密码不一致");
                form(r, "tao", "pw1", "pw1", "请阅读并同意《用户协议》《隐私政策》");
                ((CheckBox) r.findViewById(R.id.checkbox)).setChecked(true);
                form(r, "tao", "pw1", "pw1", "注册并登录成功");
                assertFalse(r.isShowing() || d.isShowing());
                assertEquals("tao", CacheUtils.getUserPassword().getUserName());
                assertEquals("tao", text(R.id.tvUserName));
                return;
            }
            ((CheckBox) r.findViewById(R.id.checkbox)).setChecked(true);
            form(r, "lin", "pw1", "pw1", "用户已存在或该用户名已被注册");
            click(r, id);
            assertFalse(r.isShowing());
            assertTrue(d.isShowing());
            assertFalse(CacheUtils.isLogin());
        }
    }

    @Test
    public void vipDialogDescriptionCloseAndCard() {
        open();
        VipDialog v = vip();
        v.setDescription("开通会员");
        assertEquals("开通会员", ((TextView) v.findViewById(R.id.tvDes)).getText().toString());
        click(v, R.id.close);
        assertFalse(v.isShowing());
        v = vip();
        click(v, R.id.cardGoVip);
        // Logged out, the card starts nothing and opens the login dialog instead; after login the
        // pay screen starts and the VIP dialog closes.
        assertEquals("当前未登录，请先登录", toast());
        assertNull(shadowOf(a).getNextStartedActivity());
        login("lin", "pw1");
        started(PayActivity.class);
        assertFalse(v.isShowing());
        v = vip();
        click(v, R.id.cardGoVip);
        started(PayActivity.class);
        assertFalse(v.isShowing());
    }

    @Test
    public void consentLinksAndDecline() {
        // Built directly rather than through Screens.startMain, and this test expects the privacy
        // consent dialog to be showing.
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.idle();
        PrivacyDialog p = dlg(PrivacyDialog.class);
        click(p, R.id.tvUserAgreement);
        // The agreement link sends type 1 and the privacy link type 2; following either keeps the
        // consent dialog open.
        assertEquals(1, started(PrivacyActivity.class).getIntExtra("type", 0));
        click(p, R.id.tvPrivacy);
        assertEquals(2, started(PrivacyActivity.class).getIntExtra("type", 0));
        assertTrue(p.isShowing());
        // Declining closes the dialog, finishes the activity and leaves consent unrecorded.
        click(p, R.id.btClose);
        assertFalse(p.isShowing());
        assertTrue(a.isFinishing());
        assertFalse(SettingsStore.isPrivacyAgreed());
    }

    private void open() {
        a = Screens.startMain();
        click(R.id.tabSetting);
    }

    private VipDialog vip() {
        VipDialog v = new VipDialog(a);
        v.show();
        Screens.idle();
        return v;
    }

    private void login(String user, String pw) {
        // Fills and submits the login dialog that must already be showing, and fails unless it
        // reports success and closes.
        LoginDialog d = dlg(LoginDialog.class);
        type(d, R.id.etUserName, user);
        type(d, R.id.etPassword, pw);
        click(d, R.id.tvLogin);
        assertEquals("登录成功", toast());
        assertFalse(d.isShowing());
    }

    private void form(Dialog r, String user, String pw, String again, String expected) {
        // The user name goes into etPhone, the password into etName and the confirmation into
        // etName2, as the dialog's field ids stand.
        type(r, R.id.etPhone, user);
        type(r, R.id.etName, pw);
        type(r, R.id.etName2, again);
        click(r, R.id.tvRegisterAndLogin);
        assertEquals(expected, toast());
    }

    private <T extends Dialog> T dlg(Class<T> c) {
        T found = null;
        // Keeps the last match in the shown list, and fails with the class name when none is
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (c.isInstance(d) && d.isShowing()) found = c.cast(d);
        assertNotNull(c.getSimpleName(), found);
        return found;
    }

    private Intent started(Class<?> c) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        Screens.idle();
    }

    private static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
        Screens.idle();
    }

    private static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private int vis(int id) {
        return a.findViewById(id).getVisibility();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}

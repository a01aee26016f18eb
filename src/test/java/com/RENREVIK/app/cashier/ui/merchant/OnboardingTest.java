/*
 * Walks merchant onboarding under Robolectric. A merchant whose server status the test changes
 * before login lands on the access page, and a freshly registered phone lands on the first form
 * step. The tests drive the two-step self-apply form, the certificate upload page and the photo
 * pickers, then check the user record and its certs list on the server. The static helpers take
 * the activity as a parameter and share no state. photo answers each picker request itself by
 * writing a PNG where the app reads it, and grant must run before the upload page opens.
 */
package com.RENREVIK.app.cashier.ui.merchant;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.login.activity.LoginActivity;
import com.RENREVIK.app.cashier.ui.merchant.activity.AccessPayActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stub.Rec;

/** H1-H3: merchant onboarding, from a refused or waiting merchant's login / start and from a fresh registration. */
public class OnboardingTest extends AppTestBase {

    @Test
    public void h1_landingBySupportPageCallAndAuditState() {
        // With status "3" the login lands on the access page showing the refused audit text;
        // status "2" further down gives the waiting text.
        Rec me = server.store().userByPhone("13800000002");
        me.put("status", "3");
        Activity access = loginAs("13800000002", "123456", AccessPayActivity.class);
        await(() -> view(access, R.id.auditTv_selfApply).isShown());
        assertEquals(access.getString(R.string.audit_refused), text(access, R.id.auditTv_selfApply));
        // Backing out of the audit state shows the access page's entry choices.
        back(access);
        assertTrue(view(access, R.id.selfApplyTv_access).isShown());
        // contact support: the support web page (a WebView stand-in: the page is not fetched)
        click(access, R.id.contactCustomerTv_access);
        assertTrue(view(access, R.id.wv_customer).isShown());
        assertEquals("http://service.example/index.php?s=Api/App/kefu", shadowOf((WebView) view(access, R.id.wv_customer)).getLastLoadedUrl());
        back(access);
        // call support: the dialer is asked to call the support number
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(access, R.id.customerTelTv_access);
        // With CALL_PHONE granted, the tap starts an ACTION_CALL intent, read here from the
        // started-activity queue.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL + " tel:4000000000", call.getAction() + " " + call.getData());
        click(access, R.id.selfApplyTv_access);
        assertTrue(view(access, R.id.step1Ll_selfApply).isShown());
        back(access);
        // Two backs: the first closes the self-apply form and the second leaves the access page,
        // which opens the login screen.
        back(access);
        started(LoginActivity.class);

        // an application in audit: the start opens its state, and back leaves
        me.put("status", "2");
        launch();
        Activity waiting = start(started(AccessPayActivity.class));
        await(() -> view(waiting, R.id.auditTv_selfApply).isShown());
        assertEquals(waiting.getString(R.string.audit_waiting), text(waiting, R.id.auditTv_selfApply));
        back(waiting);
        // Backing out of the waiting state finishes the page, whereas the refused state showed the
        // entry choices.
        assertTrue(waiting.isFinishing());
    }

    @Test
    public void h2_selfApplyFromRegistrationWithStorefrontPhoto() throws Exception {
        Activity access = register("13700000001");
        fillStep1(access);
        back(access); // the second step goes back to the first
        assertTrue(view(access, R.id.nextBtn_selfApply).isShown());
        click(access, R.id.nextBtn_selfApply);
        fillStep2(access);
        // Storage and camera permissions must be granted before the upload page can open; the
        // form-checks test shows the refusal.
        grant();
        click(access, R.id.certLcv_selfApply);
        // With the default storefront choice the upload page shows the door slot and hides the
        // interior slots.
        await(() -> view(access, R.id.doorIv_uploadCert).isShown());
        assertFalse(view(access, R.id.innerLl_uploadCert).isShown());
        // Only the door photo takes the camera path; the other three come from the album.
        photo(access, R.id.doorIv_uploadCert, true);
        for (int id : new int[]{R.id.licenseIv_uploadCert, R.id.idCard1Iv_uploadCert, R.id.idCard2Iv_uploadCert})
            photo(access, id, false);
        submit(access);

        Rec u = server.store().userByPhone("13700000001");
        // Fields in order: is_open 1, status 2, then the form's values, and the referrer phone
        // last.
        assertEquals("1 2 阳光小店 广东省 广州市 天河区 中山大道9号 餐饮 张三 440101199001011234 个体工商户 张三 招商银行 天河支行 6225880000001234 13900000011",
                String.join(" ", u.s("is_open"), u.s("status"), u.s("user_name"), u.s("province"), u.s("city"), u.s("county"), u.s("address"),
                        u.s("industry"), u.s("operator_name"), u.s("id_number"), u.s("account_type"), u.s("account_name"),
                        u.s("bank_account"), u.s("branch_account"), u.s("bank_account_no"), u.s("referrer")));
        // Sorted cert records. In this storefront case the mt records carry isdoor_header 1 (0 in
        // the interior test), and the sfz records leave it empty.
        assertEquals("[mt business_license 1, mt header_interior_img1 1, sfz id_card_img , sfz positive_id_card_img ]", certs(u));
    }

    @Test
    public void h2_formChecksAndRefusedSubmission() throws Exception {
        Activity access = register("13700000001");
        // Pressing next on an empty first step is refused.
        click(access, R.id.nextBtn_selfApply);
        assertTrue(shown(access, "请填写完整信息"));
        fillStep1(access);
        click(access, R.id.submitBtn_selfApply);
        assertTrue(shown(access, "请填写完整信息"));
        fillStep2(access);
        click(access, R.id.submitBtn_selfApply);
        // Both steps are filled but no photos have been chosen yet.
        assertTrue(shown(access, "请先上传证件照片"));
        click(access, R.id.certLcv_selfApply);
        // Without the permissions the upload page is refused with this message.
        assertTrue(shown(access, "上传证件需要文件写入和拍照权限"));
        grant();
        click(access, R.id.certLcv_selfApply);
        await(() -> view(access, R.id.confirmBtn_uploadCert).isShown());
        click(access, R.id.confirmBtn_uploadCert);
        assertTrue(shown(access, "请上传全部证件照片"));
        for (int id : new int[]{R.id.doorIv_uploadCert, R.id.licenseIv_uploadCert, R.id.idCard1Iv_uploadCert, R.id.idCard2Iv_uploadCert})
            photo(access, id, false);
        click(access, R.id.confirmBtn_uploadCert);
        server.store().userByPhone("13700000001").put("status", "1"); // the platform approved it meanwhile
        click(access, R.id.submitBtn_selfApply);
        // After the status change the submit is refused: the form stays up and no certificate
        // records are kept.
        await(() -> "提交资料失败,请重新提交".equals(lastToast()));
        assertTrue(view(access, R.id.submitBtn_selfApply).isShown());
        assertTrue(server.store().userByPhone("13700000001").list("certs").isEmpty());
    }

    @Test
    public void h3_reapplyWithInteriorCertificatePhotos() throws Exception {
        server.store().userByPhone("13800000002").put("status", "3");
        Activity access = loginAs("13800000002", "123456", AccessPayActivity.class);
        // A refused merchant gets a reapply button on the audit state, and it reopens the form.
        await(() -> view(access, R.id.reapplyBtn_selfApply).isShown());
        click(access, R.id.reapplyBtn_selfApply);
        fillStep1(access);
        fillStep2(access);
        ((RadioButton) view(access, R.id.rbInner_selfApply)).setChecked(true);
        grant();
        click(access, R.id.certLcv_selfApply);
        await(() -> view(access, R.id.innerLl_uploadCert).isShown());
        assertFalse(view(access, R.id.doorLl_uploadCert).isShown());
        for (int id : new int[]{R.id.inner1Iv_uploadCert, R.id.inner2Iv_uploadCert, R.id.inner3Iv_uploadCert,
                R.id.licenseIv_uploadCert, R.id.idCard1Iv_uploadCert, R.id.idCard2Iv_uploadCert})
            photo(access, id, false);
        submit(access);
        Rec u = server.store().userByPhone("13800000002");
        // The status returns to "2", the value the waiting audit text goes with, and the new name
        // is kept.
        assertEquals("2 阳光小店", u.s("status") + " " + u.s("user_name"));
        // Here every mt record carries isdoor_header 0, and the three interior photos are stored
        // as img1 to img3.
        assertEquals("[mt business_license 0, mt header_interior_img1 0, mt header_interior_img2 0, mt header_interior_img3 0, "
                + "sfz id_card_img , sfz positive_id_card_img ]", certs(u));
    }

    // ---- helpers ----

    /** A new merchant registers from the login screen and lands in onboarding. */
    private Activity register(String phone) {
        Activity login = throughGuideToLogin();
        click(login, R.id.registerTv_login);
        type(login, R.id.phoneEt_register, phone);
        click(login, R.id.smsCodeTv_register);
        // Waits until the server has recorded an SMS code for the phone, then types that same
        // code.
        await(() -> server.lastSms(phone) != null);
        type(login, R.id.pwdEt_register, "abc123");
        type(login, R.id.smsEt_register, server.lastSms(phone));
        click(login, R.id.registerBtn_register);
        // Registration leads straight to the access page, and the helper waits for its first step.
        Activity access = next(AccessPayActivity.class);
        await(() -> view(access, R.id.step1Ll_selfApply).isShown());
        return access;
    }

    private static void fillStep1(Activity access) {
        lcv(access, R.id.merchantNameLcv_selfApply).setEditContent("阳光小店");
        click(access, R.id.regionLcv_selfApply);
        // The region popup's done button accepts its preselected region, which the next line
        // checks.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.doneTv_pw).performClick();
        assertEquals("广东省 广州市 天河区", lcv(access, R.id.regionLcv_selfApply).getContent());
        lcv(access, R.id.addressLcv_selfApply).setEditContent("中山大道9号");
        lcv(access, R.id.industryLcv_selfApply).setEditContent("餐饮");
        lcv(access, R.id.operatorLcv_selfApply).setEditContent("张三");
        lcv(access, R.id.idNumberLcv_selfApply).setEditContent("440101199001011234");
        // Next moves to step two, whose submit button then shows.
        click(access, R.id.nextBtn_selfApply);
        assertTrue(view(access, R.id.submitBtn_selfApply).isShown());
    }

    /**
     * Fills every step-two field without pressing anything, so each caller decides when to submit.
     */
    private static void fillStep2(Activity access) {
        lcv(access, R.id.accountNameLcv_selfApply).setEditContent("张三");
        lcv(access, R.id.bankLcv_selfApply).setEditContent("招商银行");
        lcv(access, R.id.branchLcv_selfApply).setEditContent("天河支行");
        lcv(access, R.id.bankNoLcv_selfApply).setEditContent("6225880000001234");
        lcv(access, R.id.referrerLcv_selfApply).setEditContent("13900000011");
    }

    /** Confirms the photos, submits the form and waits for the audit state. */
    private static void submit(Activity access) {
        click(access, R.id.confirmBtn_uploadCert);
        await(() -> view(access, R.id.submitBtn_selfApply).isShown());
        // Once confirm has accepted the photos, the cert row shows the selected marker.
        assertEquals("已选择", lcv(access, R.id.certLcv_selfApply).getContent());
        click(access, R.id.submitBtn_selfApply);
        await(() -> view(access, R.id.auditTv_selfApply).isShown());
        assertEquals(access.getString(R.string.audit_waiting), text(access, R.id.auditTv_selfApply));
    }

    private static void grant() {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** Picks a photo for a slot: the camera writes its shot where the app asked, or the album hands back an image file. */
    private static void photo(Activity access, int slot, boolean camera) throws Exception {
        click(access, slot);
        // The slot opens a chooser popup, and the capture or album item decides which intent the
        // app starts.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(camera ? R.id.captureTv_pw : R.id.albumTv_pw).performClick();
        shadowOf(getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(access).getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, asked.intent.getAction());
        // For the camera, the app has named its output Uri in EXTRA_OUTPUT. For the album, the
        // test picks a cache file named per slot, cert<slot>.png.
        Uri shot = camera ? asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) : Uri.fromFile(new File(app().getCacheDir(), "cert" + slot + ".png"));
        File file = new File(ViewUtils.getPathFromUri(app(), shot)); // the media store's file of the shot
        // Creates the parent folder in case it does not exist yet.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888);
        // The fill colour comes from the slot id with full alpha, so each slot gets a different
        // image.
        new Canvas(bitmap).drawColor(0xFF000000 | slot);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A camera result carries no data, so the app reads the file it asked for; an album result
        // carries the file Uri.
        shadowOf(access).receiveResult(asked.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(shot));
        // Lets the app handle the result before the next slot is clicked.
        shadowOf(getMainLooper()).idle();
    }

    private static void back(Activity activity) {
        activity.onBackPressed();
        // Runs the work posted by the back press before the caller checks the views.
        shadowOf(getMainLooper()).idle();
    }

    private static LineControllerView lcv(Activity activity, int id) {
        return view(activity, id);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** The uploaded certificate photos kept on the merchant: type, part name, isdoor_header. */
    private static String certs(Rec u) {
        List<String> out = new ArrayList<>();
        // Sorted so the comparison does not depend on the order in which the certificates were
        // stored.
        for (Object c : u.list("certs"))
            out.add(((Rec) c).s("type") + " " + ((Rec) c).s("name") + " " + ((Rec) c).s("isdoor_header"));
        Collections.sort(out);
        return out.toString();
    }
}

/*
 * Drives the card and coupon screens end to end as the seeded merchant (or as a cashier) against
 * the in-process stub server, checking both what the screens show and the rows the server stores.
 * Each test goes from the launcher through login and the main grid; helpers then open the cards
 * menu, the VIP fragment, the coupons activity and its tabs, and fill forms through
 * LineControllerView fields and popups. Other helpers play the system's part: the image picker,
 * the cropper's result and the download manager. The downloaded set records which download ids are
 * already handled, so completeDownloads serves each new request once and awaitDownload waits for a
 * fresh one.
 */
package com.RENREVIK.app.cashier.ui.cards;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.ui.cards.activity.CardsManageMainActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CouponsActivity;
import com.RENREVIK.app.cashier.ui.cards.activity.CropImgActivity;
import com.RENREVIK.app.cashier.ui.cards.fragment.AutoPutInFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsListFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.CouponsQRCodeFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditCouponsFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.EditVIPFragment;
import com.RENREVIK.app.cashier.ui.cards.fragment.VIPFragment;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.util.ReflectionHelpers;

import stub.Rec;

/** Jobs G1-G12: the VIP card and coupons, from the start as the seeded merchant. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardsTest extends AppTestBase {
    /**
     * Download ids handled so far; seeded in forgetEarlierDownloads with those already in the
     * shared queue before the test.
     */
    private final Set<Long> downloaded = new HashSet<>();

    // ---------------------------------------------------------------- G1 cards menu

    @Test
    public void cardsMenuOpensVipCardAndCoupons() {
        Activity cards = openCards();
        GridView grid = view(cards, R.id.gv_cardsManage);
        // The grid has three entries: 0 shows the VIP fragment in this activity, 1 starts
        // CouponsActivity, and 2 only answers with a toast.
        assertEquals(3, grid.getAdapter().getCount());
        clickItem(grid, 2);
        assertEquals("敬请期待下一版本", lastToast());
        clickItem(grid, 0);
        assertTrue(frag(cards, VIPFragment.class).isVisible());
        // Back removes the VIP fragment; the short idle lets that finish before the next click.
        cards.onBackPressed();
        idle(50);
        clickItem(grid, 1);
        next(CouponsActivity.class);
    }

    @Test
    public void cashierWithoutCouponFlagIsRefused() {
        // This seeded cashier lacks the coupon flag, so the main grid's entry 5 is refused with a
        // toast.
        Activity main = loginAs("13800000007", "123456", MainActivity.class);
        await(() -> main.findViewById(R.id.gv_main) != null);
        clickItem(view(main, R.id.gv_main), 5);
        assertEquals("您没有此权限", lastToast());
        // Checks that no activity was queued, not merely that a different one was.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- G2-G4 VIP card

    @Test
    public void vipCardShowsItsAuditState() {
        Fragment vip = openVip();
        // The audit state comes from the server, so the test waits for the label to change rather
        // than reading it at once.
        await(() -> "审核通过, 可以投放".contentEquals(text(vip, R.id.auditStateTv_vip)));
        assertEquals("已领取：0", text(vip, R.id.hasBroughtTv_vip));
        assertEquals("剩余：1000", text(vip, R.id.remainNumTv_vip));
        assertEquals(View.VISIBLE, vip.getView().findViewById(R.id.putInBtn_vip).getVisibility());
        // The QR card stays hidden until the card is put in use.
        assertEquals(View.GONE, vip.getView().findViewById(R.id.cardView2_vip).getVisibility());
    }

    @Test
    public void vipCardPutInUseShowsItsQrCodeAndSavesIt() {
        Fragment vip = openVip();
        await(() -> vip.getView().findViewById(R.id.putInBtn_vip).getVisibility() == View.VISIBLE);
        clickIn(vip, R.id.putInBtn_vip);
        // Confirms in the popup that the put-in button opened.
        clickIn(popup(), R.id.btn2Tv_pw);
        // The server marks the card with status 4 once the put-in goes through.
        await(() -> "4".equals(server.rows("memcards").get(0).s("cardstatus")));
        await(() -> ((android.widget.ImageView) vip.getView().findViewById(R.id.qrCodeIv_vip)).getDrawable() != null);
        assertEquals(View.VISIBLE, vip.getView().findViewById(R.id.cardView2_vip).getVisibility());
        clickIn(vip, R.id.saveQrCodeBtn_vip);
        File saved = new File(AppConstants.cashierDirPath, "会员卡二维码.png");
        // Decoding the saved PNG proves the file holds this card's QR code and not just any image.
        assertEquals("examplepay-memcard:701", QRCodeDecoder.syncDecodeQRCode(saved.getAbsolutePath()));
    }

    @Test
    public void vipCardCreatedWithLogoThenEdited() throws Exception {
        // With no card stored, the VIP screen shows the hint with its create button.
        server.store().rows("memcards").clear();
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Fragment vip = openVip();
        FragmentActivity cards = vip.getActivity();
        await(() -> vip.getView().findViewById(R.id.hintRl_vip).getVisibility() == View.VISIBLE);
        clickIn(vip, R.id.createCardBtn_vip);
        EditVIPFragment edit = frag(cards, EditVIPFragment.class);
        assertTrue(edit.isVisible());
        // The edit form asks for the shop's logo through the download manager; it is served here
        // before the form is used.
        completeDownloads();
        // the logo from the album (the system's picker plays its part with a real image)
        edit.getView().findViewById(R.id.logoLCV_editVip).performClick();
        clickIn(popup(), R.id.albumTv_pw);
        // A plain blue 400x320 image is handed back as the album's choice.
        pickImage(cards, Color.BLUE);
        lcv(edit, R.id.vipCardNameLCV_editVip).setEditContent("金牌会员卡");
        lcv(edit, R.id.sendNumLCV_editVip).setEditContent("500");
        ((TextView) edit.getView().findViewById(R.id.sliverCardEndEt_editVip)).setText("300");
        // Entering where the silver tier ends fills in where the gold tier starts with the same
        // value.
        assertEquals("300", text(edit, R.id.goldCardStartTv_editVip));
        clickIn(edit, R.id.submitBtn_editVip);
        // The submit goes through the server asynchronously; one stored row means the card was
        // created.
        await(() -> server.rows("memcards").size() == 1);
        Rec card = server.rows("memcards").get(0);
        assertEquals("金牌会员卡", card.s("cardname"));
        assertEquals("300", card.s("level3"));
        assertTrue(card.s("logoimg").contains("memcard"));
        await(() -> "审核中".contentEquals(text(vip, R.id.auditStateTv_vip)));

        // edit: the card's data and logo are loaded into the form, the name changed and saved
        vip.getView().findViewById(R.id.cardBgRl_vip).performClick();
        // Reopening the card in the form enqueues its logo download, which must be served before
        // the form's fields are read.
        completeDownloads();
        assertEquals("金牌会员卡", lcv(edit, R.id.vipCardNameLCV_editVip).getEditContent());
        lcv(edit, R.id.vipCardNameLCV_editVip).setEditContent("钻石会员卡");
        clickIn(edit, R.id.submitBtn_editVip);
        await(() -> "钻石会员卡".equals(server.rows("memcards").get(0).s("cardname")));
        // The quantity entered at creation survives the edit, which changed only the name.
        assertEquals("500", server.rows("memcards").get(0).s("cardnum"));
        // A successful save returns to the VIP fragment.
        await(vip::isVisible);
    }

    // ---------------------------------------------------------------- G5-G12 coupons

    @Test
    public void couponListsShowEachStateInItsTab() {
        // Together with the seeded approved coupon, these give each of the three tabs exactly one
        // row.
        addCoupon("C1", "1", "审核中的券");
        addCoupon("C2", "5", "失效的券");
        FragmentActivity coupons = openCoupons();
        // Tab index paired with the one title that tab must list.
        for (String[] tab : new String[][]{{"0", "审核中的券"}, {"1", "开业满减券"}, {"2", "失效的券"}}) {
            CouponsListFragment list = listTab(coupons, Integer.parseInt(tab[0]));
            await(() -> shows(list.getView(), tab[1]));
            assertEquals(1, ((RecyclerView) list.getView().findViewById(R.id.rv_couponsList)).getAdapter().getItemCount());
        }
    }

    @Test
    public void couponCreatedWithCroppedLogo() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        FragmentActivity coupons = openCoupons();
        EditCouponsFragment edit = startCreate(coupons);
        // Waits for the shop logo request without serving it; the form does not need it for this
        // flow.
        awaitDownload();
        edit.getView().findViewById(R.id.merchantLogoLCV_editCoupons).performClick();
        clickIn(popup(), R.id.albumTv_pw);
        pickImage(coupons, Color.RED);
        // the album's image goes through the cropper, which hands back a 300x300 crop
        Intent cropIntent = shadowOf(coupons).getNextStartedActivityForResult().intent;
        Activity crop = Robolectric.buildActivity(CropImgActivity.class, cropIntent).setup().get();
        await(() -> ReflectionHelpers.getField(view(crop, R.id.crop_image), "bitmap") != null); // decoded off the main thread
        ((TemplateTitle) view(crop, R.id.title_cropImg)).performMoreTextClick();
        await(crop::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri cropped = shadowOf(crop).getResultIntent().getParcelableExtra("output_uri");
        // The output file's width shows the crop was resized to 300.
        assertEquals(300, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
        // The cropper's result goes back to the coupons activity under the intent it was started
        // with.
        shadowOf(coupons).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // colour, amounts, dates, number and instructions
        edit.getView().findViewById(R.id.couponColorLCV_editCoupons).performClick();
        // The colour choices open in a popup with a grid of check boxes; entry 3 is checked, and
        // the stored colour is checked below.
        View colors = popup();
        GridView grid = colors.findViewById(R.id.gv_couponColor);
        ((CheckBox) grid.getAdapter().getView(3, null, grid).findViewById(R.id.cb_couponColor)).setChecked(true);
        clickIn(colors, R.id.confirmTv_couponColor);
        fillCoupon(edit, "满50减8", LocalDate.now().toString(), LocalDate.now().plusDays(10).toString());
        setNotice(edit, "全场通用");
        clickIn(edit, R.id.submitAuditBtn_editCoupons);
        // The seeded coupon plus the new one; the new row is appended at index 1.
        await(() -> server.rows("coupons").size() == 2);
        Rec coupon = server.rows("coupons").get(1);
        assertEquals("满50减8", coupon.s("title"));
        assertEquals("Color040", coupon.s("color"));
        assertEquals("8", coupon.s("de_price"));
        assertEquals("50", coupon.s("total_price"));
        assertEquals(LocalDate.now().plusDays(10).toString(), coupon.s("end_timestamp"));
        // A new coupon is stored as in audit (status 1), the state tab 0 lists.
        assertEquals("1", coupon.s("status"));
        // The cropped logo is uploaded as the shop's logo, so the merchant's stored row changes
        // too.
        assertTrue(server.store().userByPhone("13800000001").s("logo_url").contains("logo"));
        await(() -> shows(listTab(coupons, 0).getView(), "满50减8"));
    }

    @Test
    public void couponDetailShowsTakenUsedRemaining() {
        EditCouponsFragment edit = openDetail(openCoupons(), 1, "开业满减券");
        // Counts come from the seeded coupon's row; waiting on one label means the detail has
        // loaded.
        await(() -> "已领取：12".contentEquals(text(edit, R.id.takeNumTv_editCoupons)));
        assertEquals("已使用：4", text(edit, R.id.usedNumTv_editCoupons));
        assertEquals("剩余：88", text(edit, R.id.remainNumTv_editCoupons));
        assertEquals("开业满减券", lcv(edit, R.id.couponNameLCV_editCoupons).getContent());
    }

    @Test
    public void couponInAuditEdited() throws Exception {
        addCoupon("C1", "1", "审核中的券");
        FragmentActivity coupons = openCoupons();
        EditCouponsFragment edit = openDetail(coupons, 0, "审核中的券");
        // A filled start date shows the detail has arrived from the server.
        await(() -> text(edit, R.id.fromTv_editCoupons).length() > 0);
        // the coupon's logo shows in its row
        completeDownloads();
        // The logo row's child at index 3 is its image view; a drawable there means the downloaded
        // logo was shown.
        await(() -> ((android.widget.ImageView) ((ViewGroup) lcv(edit, R.id.merchantLogoLCV_editCoupons)).getChildAt(3)).getDrawable() != null);
        // The edit button turns the detail into the editable form, which starts its own logo
        // download.
        clickIn(edit, R.id.refactorCouponsBtn_editCoupons);
        assertEquals("审核中的券", lcv(edit, R.id.couponNameLCV_editCoupons).getEditContent());
        completeDownloads();
        lcv(edit, R.id.couponNameLCV_editCoupons).setEditContent("改过的券");
        setNotice(edit, "限堂食");
        ((TemplateTitle) edit.getView().findViewById(R.id.title_editCoupons)).performMoreTextClick();
        await(() -> "改过的券".equals(coupon("C1").s("title")));
        assertEquals("限堂食", coupon("C1").s("description"));
        // The coupon keeps a PNG logo path after the edit, even though no new image was picked.
        assertTrue(coupon("C1").s("logo_url").endsWith(".png"));
        assertEquals("提交成功, 等待审核", lastToast());
        await(() -> shows(listTab(coupons, 0).getView(), "改过的券"));
    }

    @Test
    public void couponMadeInvalid() {
        FragmentActivity coupons = openCoupons();
        EditCouponsFragment edit = openDetail(coupons, 1, "开业满减券");
        // Waiting on the button's label shows the detail has loaded for an active coupon.
        await(() -> "设为失效".contentEquals(text(edit, R.id.setValidBtn_editCoupons)));
        clickIn(edit, R.id.setValidBtn_editCoupons);
        clickIn(popup(), R.id.btn2Tv_pw);
        // Status 5 marks the coupon invalid on the server; it then moves to tab 2.
        await(() -> "5".equals(coupon("C9001").s("status")));
        await(() -> shows(listTab(coupons, 2).getView(), "开业满减券"));
        // its old tab, left with no coupon, no longer lists it
        await(() -> !shows(listTab(coupons, 1).getView(), "开业满减券"));
    }

    @Test
    public void couponPutInUseByQrCodeAndSaved() {
        // An approved coupon (status 3) is listed on tab 1 with its put-in controls.
        addCoupon("C1", "3", "新到的券");
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity coupons = openCoupons();
        CouponsListFragment list = listTab(coupons, 1);
        await(() -> shows(list.getView(), "新到的券"));
        clickIn(itemOf(list, "新到的券"), R.id.qrCodeIv_couponsItem);
        CouponsQRCodeFragment qr = frag(coupons, CouponsQRCodeFragment.class);
        assertTrue(qr.isVisible());
        // Opening the QR page puts the coupon in by barcode: is_barcode goes from 1 to 0 and the
        // status from 3 to 4.
        await(() -> "0".equals(coupon("C1").s("is_barcode")));
        assertEquals("4", coupon("C1").s("status"));
        await(() -> ((android.widget.ImageView) qr.getView().findViewById(R.id.qrCodeIv_couponsQr)).getDrawable() != null);
        assertEquals("新到的券", text(qr, R.id.couponNameTv_couponsQr));
        clickIn(qr, R.id.saveQrBtn_couponsQr);
        File saved = new File(AppConstants.cashierDirPath, "领券二维码.png");
        assertEquals("examplepay-coupon:C1", QRCodeDecoder.syncDecodeQRCode(saved.getAbsolutePath()));
    }

    @Test
    public void couponSentToCashierDesk() {
        addCoupon("C1", "3", "新到的券");
        FragmentActivity coupons = openCoupons();
        CouponsListFragment list = listTab(coupons, 1);
        await(() -> shows(list.getView(), "新到的券"));
        clickIn(itemOf(list, "新到的券"), R.id.putInCouponTv_couponsItem);
        View ways = popup();
        // The cashier-desk way reads as not yet put in before the choice.
        assertEquals("未投放", ((TextView) ways.findViewById(R.id.cashierPutStateTv_putInCoupon)).getText().toString());
        clickIn(ways, R.id.cashierWayLl_putInCoupon);
        clickIn(popup(), R.id.btn2Tv_pw);
        // Putting the coupon on the cashier desk flips is_cashier from 1 to 0.
        await(() -> "0".equals(coupon("C1").s("is_cashier")));
        await(() -> "已投放到收银台".equals(lastToast()));
    }

    @Test
    public void couponPutInAutomaticallyByAmount() {
        addCoupon("C1", "3", "新到的券");
        FragmentActivity coupons = openCoupons();
        AutoPutInFragment auto = openAutoPutIn(coupons);
        ((TextView) auto.getView().findViewById(R.id.moneyEt_autoPutIn)).setText("100");
        clickIn(auto, R.id.savePutInTv_autoPutIn);
        await(() -> "0".equals(coupon("C1").s("is_auto")));
        // The amount is stored with two decimals: "100" becomes "100.00".
        assertEquals("100.00", coupon("C1").s("auto_price"));
        // Saving closes the auto put-in page and returns to the list's parent fragment.
        await(() -> listTab(coupons, 1).getParentFragment().isVisible());
    }

    // ---------------------------------------------------------------- errors the screens check

    @Test
    public void autoPutInWithoutAmountIsRefused() {
        addCoupon("C1", "3", "新到的券");
        AutoPutInFragment auto = openAutoPutIn(openCoupons());
        clickIn(auto, R.id.savePutInTv_autoPutIn);
        // The form refuses an empty amount on the screen, so the server row keeps is_auto at 1.
        await(() -> shows(auto.getActivity().getWindow().getDecorView(), "请输入金额"));
        assertEquals("1", coupon("C1").s("is_auto"));
    }

    @Test
    public void couponFormRefusesMissingDatesReversedDatesNoInstructionsAndTooLargeDiscount() {
        FragmentActivity coupons = openCoupons();
        EditCouponsFragment edit = startCreate(coupons);
        completeDownloads();
        // no dates chosen, then the start after the end: the date popup says so and keeps the form empty
        clickIn(edit, R.id.fromTv_editCoupons);
        View dates = popup();
        // Confirming with both dates empty must be refused inside the popup.
        clickIn(dates, R.id.btn2Tv_datePw);
        await(() -> shows(dates.getRootView(), "请选择开始时间和结束时间"));
        ((TextView) dates.findViewById(R.id.startTimeTv_datePw)).setText(LocalDate.now().plusDays(5).toString());
        ((TextView) dates.findViewById(R.id.endTimeTv_datePw)).setText(LocalDate.now().toString());
        clickIn(dates, R.id.btn2Tv_datePw);
        await(() -> shows(dates.getRootView(), "开始时间不能超过结束时间"));
        // Neither refusal copied a date into the form.
        assertEquals("", text(edit, R.id.fromTv_editCoupons));
        // every field but the instructions
        fillCoupon(edit, "满50减8", LocalDate.now().toString(), LocalDate.now().plusDays(10).toString());
        clickIn(edit, R.id.submitAuditBtn_editCoupons);
        // Every other field is valid here, so this message can only come from the missing
        // instructions.
        await(() -> shows(coupons.getWindow().getDecorView(), "请设置使用须知"));
        // the instructions set, but 100 off over 50: the server's refusal is shown
        setNotice(edit, "全场通用");
        lcv(edit, R.id.couponMoneyLCV_editCoupons).setEditContent("100");
        clickIn(edit, R.id.submitAuditBtn_editCoupons);
        await(() -> shows(coupons.getWindow().getDecorView(), "优惠金额须大于0且不超过使用条件"));
        // Only the seeded coupon is stored: the server refused the discount, so nothing was added.
        assertEquals(1, server.rows("coupons").size());
    }

    // ---------------------------------------------------------------- helpers

    private Activity openCards() {
        // The seeded merchant; entry 5 of the main grid opens the cards menu.
        Activity main = loginAs("13800000001", "123456", MainActivity.class);
        await(() -> main.findViewById(R.id.gv_main) != null);
        clickItem(view(main, R.id.gv_main), 5);
        return next(CardsManageMainActivity.class);
    }

    private VIPFragment openVip() {
        Activity cards = openCards();
        clickItem(view(cards, R.id.gv_cardsManage), 0);
        return frag(cards, VIPFragment.class);
    }

    private FragmentActivity openCoupons() {
        Activity cards = openCards();
        clickItem(view(cards, R.id.gv_cardsManage), 1);
        return (FragmentActivity) next(CouponsActivity.class);
    }

    private EditCouponsFragment startCreate(FragmentActivity coupons) {
        // The coupons screen builds its title asynchronously; its more-text opens the create form.
        await(() -> coupons.findViewById(R.id.title_couponsData) != null);
        ((TemplateTitle) view(coupons, R.id.title_couponsData)).performMoreTextClick();
        // The short idle lets the fragment transaction finish before it is looked up.
        idle(50);
        EditCouponsFragment edit = frag(coupons, EditCouponsFragment.class);
        assertTrue(edit.isVisible());
        return edit;
    }

    private EditCouponsFragment openDetail(FragmentActivity coupons, int tab, String title) {
        CouponsListFragment list = listTab(coupons, tab);
        await(() -> shows(list.getView(), title));
        // Clicking a row opens that coupon's detail in EditCouponsFragment.
        itemOf(list, title).performClick();
        idle(50);
        EditCouponsFragment edit = frag(coupons, EditCouponsFragment.class);
        assertTrue(edit.isVisible());
        return edit;
    }

    private AutoPutInFragment openAutoPutIn(FragmentActivity coupons) {
        CouponsListFragment list = listTab(coupons, 1);
        await(() -> shows(list.getView(), "新到的券"));
        clickIn(itemOf(list, "新到的券"), R.id.putInCouponTv_couponsItem);
        View ways = popup();
        assertEquals("未投放", ((TextView) ways.findViewById(R.id.autoPutStateTv_putInCoupon)).getText().toString());
        clickIn(ways, R.id.autoPutInWayLl_putInCoupon);
        idle(50);
        AutoPutInFragment auto = frag(coupons, AutoPutInFragment.class);
        assertTrue(auto.isVisible());
        return auto;
    }

    /**
     * Fills a valid coupon: 8 off a spend of 50, the given dates through the date popup, 100 to
     * send and a service phone.
     */
    private static void fillCoupon(EditCouponsFragment edit, String name, String from, String to) {
        lcv(edit, R.id.couponNameLCV_editCoupons).setEditContent(name);
        lcv(edit, R.id.couponMoneyLCV_editCoupons).setEditContent("8");
        lcv(edit, R.id.couponLowCostLCV_editCoupons).setEditContent("50");
        clickIn(edit, R.id.fromTv_editCoupons);
        View dates = popup();
        ((TextView) dates.findViewById(R.id.startTimeTv_datePw)).setText(from);
        ((TextView) dates.findViewById(R.id.endTimeTv_datePw)).setText(to);
        clickIn(dates, R.id.btn2Tv_datePw);
        // The end date showing in the form proves the popup accepted the dates.
        assertEquals(to, text(edit, R.id.toTv_editCoupons));
        lcv(edit, R.id.sendNumLCV_editCoupons).setEditContent("100");
        lcv(edit, R.id.customerLCV_editCoupons).setEditContent("13800000001");
    }

    private static void setNotice(EditCouponsFragment edit, String notice) {
        // The instructions are edited in a sliding layer; its title's more-text saves them, and
        // the row then reads as set.
        edit.getView().findViewById(R.id.noticeForUseLCV_editCoupons).performClick();
        ((TextView) edit.getView().findViewById(R.id.contentEt_slidingLayer_editCoupons)).setText(notice);
        ((TemplateTitle) edit.getView().findViewById(R.id.title_slidingLayer_editCoupons)).performMoreTextClick();
        assertEquals("已设置", lcv(edit, R.id.noticeForUseLCV_editCoupons).getContent());
    }

    /** An approved (3), in-audit (1) or invalid (5) coupon of the merchant, in effect from yesterday for a month. */
    private void addCoupon(String card, String status, String title) {
        // All three put-in flags start at 1 (not put in), with 50 to give out, none taken or used,
        // and a logo served by the stub.
        server.store().rows("coupons").add(new Rec().with("card", card).with("mid", "101").with("title", title)
                .with("status", status).with("is_barcode", "1").with("is_cashier", "1").with("is_auto", "1")
                .with("color", "color030").with("de_price", "10").with("total_price", "100")
                .with("begin_timestamp", LocalDate.now().minusDays(1).toString())
                .with("end_timestamp", LocalDate.now().plusDays(30).toString()).with("service_phone", "13800000001")
                .with("quantity", "50").with("quantity_get", "0").with("quantity_use", "0")
                .with("logo_url", server.baseUrl() + "stub/img/3366ff.png"));
    }

    private Rec coupon(String card) {
        return server.store().find("coupons", "card", card);
    }

    /**
     * Each tab's fragment carries its state index in the coupons_state argument; nested fragments
     * are searched too.
     */
    private CouponsListFragment listTab(FragmentActivity coupons, int tab) {
        for (Fragment f : all(coupons.getSupportFragmentManager()))
            if (f instanceof CouponsListFragment && f.getArguments().getInt("coupons_state") == tab) return (CouponsListFragment) f;
        throw new AssertionError("no coupon tab " + tab);
    }

    /** The list row that shows a coupon's title. */
    private static View itemOf(CouponsListFragment list, String title) {
        // Only laid-out children are searched, so the row must be on screen.
        RecyclerView rv = list.getView().findViewById(R.id.rv_couponsList);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (shows(rv.getChildAt(i), title)) return rv.getChildAt(i);
        throw new AssertionError("no row " + title);
    }

    /** The system's image picker: hands the fragment that asked (request 5002) a real image file. */
    private static void pickImage(Activity activity, int color) throws Exception {
        // The picker must be the next activity started for a result, and must use ACTION_PICK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Bitmap bitmap = Bitmap.createBitmap(400, 320, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawColor(color);
        // The file name includes the colour, so picks of different colours do not overwrite each
        // other.
        File file = new File(app().getCacheDir(), "picked" + color + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The image comes back as a file URI in the result's data, as an album would return it.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(getMainLooper()).idle();
    }

    /** The system's download service: fetches what the app enqueued into its destination and says it is done. */
    private void completeDownloads() {
        ShadowDownloadManager shadow = shadowOf((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE));
        awaitDownload();
        // Walks every id in the shared queue, including earlier tests', but serves only those not
        // yet handled.
        for (long id : downloadIds()) {
            DownloadManager.Request request = shadow.getRequest(id);
            // Set.add returns false for a known id, so each request is fetched and broadcast only
            // once.
            if (!downloaded.add(id)) continue;
            // Fetches the requested URL from the stub over HTTP and writes it to the path the app
            // chose.
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream();
                 OutputStream out = new FileOutputStream(shadowOf(request).getDestination().getPath())) {
                byte[] buf = new byte[8192];
                // Copies in 8 KiB chunks until the stream reports its end.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            // as Android does: once to each receiver still registered for it (one registered twice gets it once)
            Intent done = new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id);
            // The copy lets a receiver unregister during the loop; the second lookup skips any
            // receiver an earlier one removed.
            for (BroadcastReceiver r : new LinkedHashSet<>(shadowOf(app()).getReceiversForIntent(done)))
                if (shadowOf(app()).getReceiversForIntent(done).contains(r)) r.onReceive(app(), done);
        }
        // Lets the work the receivers posted, such as loading the file into a view, run on the
        // main looper.
        idle(50);
    }

    /** Waits until the screen has asked for its logo (the shop's or the card's) to be downloaded. */
    private void awaitDownload() {
        // The queue holding more ids than have been handled means a new download was enqueued.
        await(() -> downloadIds().size() > downloaded.size());
    }

    /** The shadow download service's queue outlives a test: what earlier tests left there is not this test's. */
    @Before
    public void forgetEarlierDownloads() {
        downloaded.addAll(downloadIds());
    }

    private static List<Long> downloadIds() {
        List<Long> ids = new ArrayList<>();
        // An empty query returns every download in the queue; the cursor is closed by
        // try-with-resources.
        try (Cursor c = ((DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query())) {
            while (c.moveToNext()) ids.add(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID)));
        }
        return ids;
    }

    private static <F extends Fragment> F frag(Activity activity, Class<F> cls) {
        for (Fragment f : all(((FragmentActivity) activity).getSupportFragmentManager()))
            if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Depth-first, parent before children, so fragments hosted in child managers are found as
     * well.
     */
    private static List<Fragment> all(android.support.v4.app.FragmentManager fm) {
        List<Fragment> out = new ArrayList<>();
        for (Fragment f : fm.getFragments()) {
            out.add(f);
            out.addAll(all(f.getChildFragmentManager()));
        }
        return out;
    }

    private static View popup() {
        // Only the most recent popup is checked, and it must still be showing.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    private static void clickItem(AbsListView list, int position) {
        // The child index is relative to the first visible position; the position also serves as
        // the row id.
        list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, position);
        shadowOf(getMainLooper()).idle();
    }

    private static void clickIn(Fragment f, int id) {
        clickIn(f.getView(), id);
    }

    private static void clickIn(View root, int id) {
        View v = root.findViewById(id);
        assertNotNull(v);
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(v.performClick());
        shadowOf(getMainLooper()).idle();
    }

    private static LineControllerView lcv(Fragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Whether a shown text view under root (snackbars included) holds text. */
    private static boolean shows(View root, String text) {
        // Only this view's own visibility is checked; a hidden view hides its whole subtree from
        // the search.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}

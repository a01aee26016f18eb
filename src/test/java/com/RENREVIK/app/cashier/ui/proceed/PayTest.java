/*
 * Drives the cashier app under Robolectric through collecting money and refunding it, checking
 * both the screens and the rows the inherited test server records. Each test logs in and opens a
 * screen from the main grid via openFromGrid, then taps the on-screen keypad with real touch
 * events through keys. toQrPay builds on openFromGrid to reach the QR pay page with a typed
 * amount. refundFromBill seeds a paid bill into the server store before the deal list is opened,
 * so that list shows exactly that one bill. Server calls finish asynchronously, so results are
 * awaited rather than read at once.
 */
package com.RENREVIK.app.cashier.ui.proceed;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.ui.deal.activity.DealActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.proceed.activity.ProceedActivity;
import com.RENREVIK.app.cashier.ui.proceed.fragment.PayResultFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.QRPayFragment;
import com.RENREVIK.app.cashier.ui.proceed.fragment.ScanPayFragment;
import com.RENREVIK.app.cashier.ui.refund.activity.RefundActivity;
import com.RENREVIK.app.cashier.ui.taiqian.activity.TaiqianActivity;
import com.RENREVIK.app.cashier.widget.LineControllerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import stub.Rec;

/** Jobs C1-C6: collect by keypad, QR and scanned pay code, the result page, refund and the table card. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PayTest extends AppTestBase {

    // C1: the keypad (digits as text, -5 delete, 100 clear, 200 confirm only for an amount above 0)
    @Test
    public void c1_keypadAmountOpensQrPay() {
        // Grid item 0 leads to ProceedActivity; the same login and grid path is reused by every
        // test here.
        FragmentActivity pay = openFromGrid("13800000001", 0, ProceedActivity.class);
        KeyboardView kv = view(pay, R.id.keyboard_proceedPay);
        EditText money = view(pay, R.id.moneyEt_proceedPay);
        // the title 收款 reads on its light bar
        ViewGroup bar = view(pay, R.id.title_proceedPay);
        // The title is the bar's second child; a contrast ratio above 4.5 against the bar colour
        // is the usual readability threshold for normal text.
        TextView title = (TextView) bar.getChildAt(1);
        assertEquals("收款", title.getText().toString());
        assertTrue(ColorUtils.calculateContrast(title.getCurrentTextColor(), ((ColorDrawable) bar.getBackground()).getColor()) > 4.5);
        // Confirming with an empty amount must only prompt for one.
        keys(kv, "收款");
        assertTrue(shown(pay, "请输入金额"));
        // An amount of "0" is kept in the field but confirm refuses it, so the QR pay fragment
        // must stay hidden.
        keys(kv, "0", "收款");
        assertEquals("0", money.getText().toString());
        assertTrue(!frag(pay, QRPayFragment.class).isVisible());
        // Trace: clear, 1, 2, ".", 5 gives "12.5"; delete drops the 5 to "12."; 8 gives "12.8".
        keys(kv, "清空", "1", "2", ".", "5", "删除", "8");
        assertEquals("12.8", money.getText().toString());
        keys(kv, "清空", "8", ".", "8");
        assertEquals("8.8", money.getText().toString());
        keys(kv, "收款");
        await(() -> frag(pay, QRPayFragment.class).isVisible());
        // The page shows the amount as typed ("8.8"), while the server row holds it with two
        // decimals ("8.80").
        assertEquals("¥8.8", text(pay, R.id.moneyTv_qrPay));
        // The payment row appears only after the asynchronous request, hence the wait.
        await(() -> server.rows("payments").size() == 1);
        assertEquals("8.80", server.rows("payments").get(0).s("price"));
    }

    // C2 + C4: get_card's QR, find_pay polled every 2 s until the customer pays, then the result page
    @Test
    public void c2_qrPayPolledUntilPaidThenResultPage() throws Exception {
        FragmentActivity pay = toQrPay("13800000007", "25");
        ImageView qr = view(pay, R.id.qrCodeIv_qrPay);
        await(() -> qr.getDrawable() != null);
        String url = QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) qr.getDrawable()).getBitmap());
        assertTrue(url, url.startsWith(server.baseUrl() + "stub/pay_qr?order="));
        // The new payment row records checker 201 for this login.
        assertEquals("201", server.rows("payments").get(0).s("checker"));
        // Waiting for at least two polls shows the status is polled repeatedly, not fetched once.
        await(() -> polls() >= 2);
        // Opening the decoded URL with an extra wallet parameter has the server mark the order
        // paid, as the status "1" check below confirms; reading the body lets the request finish.
        try (InputStream in = new URL(url + "&wallet=2").openStream()) { // the customer's wallet pays
            in.readAllBytes();
        }
        await(() -> frag(pay, PayResultFragment.class).isVisible());
        Rec order = server.rows("payments").get(0);
        assertEquals("1", order.s("status"));
        assertEquals("25.00", lcv(pay, R.id.moneyLcv_payResult));
        assertEquals("支付宝-二维码收款", lcv(pay, R.id.payMethodLcv_payResult));
        assertEquals(order.s("remark"), lcv(pay, R.id.tradeNumLcv_payResult));
        assertTrue(lcv(pay, R.id.dateLcv_payResult).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        // Counting polls, then advancing 4.5 s (more than two 2 s intervals) without the count
        // changing, proves polling ended with the result page.
        int polls = polls();
        idle(4500);
        assertEquals(polls, polls()); // polling stopped once paid
    }

    // C3 + C4: the customer's pay code scanned (camera stand-in) -> barcode_pay -> collected; a refused code
    @Test
    public void c3_scannedPayCodeCollected() throws Exception {
        // Granted so the scanner's startCamera really opens the camera once the scan page shows.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity pay = toQrPay("13800000001", "9.9");
        ZXingView scanner = view(pay, R.id.zxingView_scanPay);
        // While QR pay covers the scan page the camera is not open or not spotting, so a played
        // frame yields null.
        assertNull(scanner.playFrame(code("123", BarcodeFormat.QR_CODE))); // hidden behind QR pay: camera off
        click(pay, R.id.switch2ScanTv_qrPay);
        await(() -> frag(pay, ScanPayFragment.class).isVisible());
        assertEquals("¥9.9", text(pay, R.id.moneyTv_scanPay));
        // The frame "123" is decoded and handed on; the server refuses this code, giving "收款失败".
        assertEquals("123", scanner.playFrame(code("123", BarcodeFormat.QR_CODE)));
        await(() -> shown(pay, "收款失败"));
        // A decoded frame stops spotting, so spotting must be restarted before the next frame can
        // be read.
        scanner.startSpot(); // the app restarts spotting when the screen is shown again; here the camera stays up
        // An 18-digit CODE_128 pay code is the one the server accepts.
        assertEquals("134567890123456789", scanner.playFrame(code("134567890123456789", BarcodeFormat.CODE_128)));
        await(() -> frag(pay, PayResultFragment.class).isVisible());
        // The newest row is the accepted scan's payment.
        Rec paid = server.rows("payments").get(server.rows("payments").size() - 1);
        assertEquals("1", paid.s("status"));
        assertEquals("9.90", paid.s("price"));
        assertEquals("收款成功", lastToast());
        assertEquals("9.90", lcv(pay, R.id.moneyLcv_payResult));
        assertEquals("微信-扫一扫收款", lcv(pay, R.id.payMethodLcv_payResult));
        assertEquals(paid.s("remark"), lcv(pay, R.id.tradeNumLcv_payResult));
    }

    // C5: a paid bill's detail -> refund -> cash on keyboard_refund (0 < amount <= price) -> pay_back
    @Test
    public void c5_cashRefundOfAPaidBill() {
        // The seeded bill is 20.00 and the refund keypad starts at that full price.
        Activity refund = refundFromBill(R.id.cashRefundTv_refundPw);
        KeyboardView kv = view(refund, R.id.keyboard_refund);
        EditText money = view(refund, R.id.moneyEt_refund);
        assertEquals("20.00", money.getText().toString());
        // Zero is rejected with the same prompt as an empty amount.
        keys(kv, "清空", "0", "退款");
        assertTrue(shown(refund, "请输入金额"));
        // 20.01 is above the 20.00 bill, so the upper limit message shows.
        keys(kv, "清空", "2", "0", ".", "0", "1", "退款");
        assertTrue(shown(refund, "退款金额不能超过交易金额"));
        // 5 lies within 0 < amount <= 20.00, so the confirmation popup opens showing ¥5.
        keys(kv, "清空", "5", "退款");
        View confirm = popup();
        assertEquals("¥5", ((android.widget.TextView) confirm.findViewById(R.id.moneyTv_refundPw)).getText().toString());
        clickIn(confirm, R.id.confirmTv_refundPw);
        // The refund screen closes itself once the refund request succeeds.
        await(refund::isFinishing);
        assertEquals("退款成功", lastToast());
        Rec bill = server.rows("payments").get(0);
        // A partial refund of 5.00 of 20.00 leaves status "4", and the refund row has style "1"
        // for cash.
        assertEquals("4", bill.s("status"));
        assertEquals("5.00", bill.s("price_back"));
        assertEquals("1", server.rows("refunds").get(0).s("style"));
    }

    // C5: return goods: the full price by the refund button (style 2)
    @Test
    public void c5_returnGoodsRefund() {
        Activity refund = refundFromBill(R.id.returnBackTv_refundPw);
        // Returning goods refunds the full price, so the keypad is hidden.
        assertEquals(View.INVISIBLE, view(refund, R.id.keyboard_refund).getVisibility());
        click(refund, R.id.refundBtn_refund);
        clickIn(popup(), R.id.confirmTv_refundPw);
        await(refund::isFinishing);
        Rec bill = server.rows("payments").get(0);
        // A full refund gives status "2" and price_back equal to the whole 20.00.
        assertEquals("2", bill.s("status"));
        assertEquals("20.00", bill.s("price_back"));
        assertEquals("2", server.rows("refunds").get(0).s("style"));
    }

    // C6: the table card (Api/Shopnews/cart): number and QR image, saved as an image
    @Test
    public void c6_tableCardShownAndSaved() throws Exception {
        // Saving the card image needs only storage access.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity card = openFromGrid("13800000001", 6, TaiqianActivity.class);
        ImageView qr = view(card, R.id.qrCodeIv_taiQian);
        // Both the table number and its QR image come from the server, so both are awaited.
        await(() -> "T0001".equals(text(card, R.id.numTv_taiQian)) && qr.getDrawable() != null);
        click(card, R.id.saveBtn_taiQian);
        // The file name is the table number followed by "_QRCode.png", in the cashier directory.
        File saved = new File(AppConstants.cashierDirPath, "T0001_QRCode.png");
        assertTrue(saved.exists());
        assertEquals("已保存到相册", lastToast());
        // The saved image is decoded again, proving the QR content itself survived saving.
        assertEquals("examplepay-table:101:T0001", QRCodeDecoder.syncDecodeQRCode(BitmapFactory.decodeStream(new FileInputStream(saved))));
    }

    // ---------------------------------------------------------------- helpers

    public static FragmentActivity openFromGrid(String phone, int item, Class<? extends Activity> cls) {
        // Every login here uses the same password; only the phone number selects the account.
        Activity main = loginAs(phone, "123456", MainActivity.class);
        await(() -> main.findViewById(R.id.gv_main) != null);
        AbsListView grid = view(main, R.id.gv_main);
        // The grid child, its position and its id are all given as item, so item n is the n-th
        // visible cell.
        grid.performItemClick(grid.getChildAt(item), item, item);
        return (FragmentActivity) next(cls);
    }

    private static FragmentActivity toQrPay(String phone, String amount) {
        FragmentActivity pay = openFromGrid(phone, 0, ProceedActivity.class);
        KeyboardView kv = view(pay, R.id.keyboard_proceedPay);
        // split("") yields single characters, e.g. "9.9" gives "9", ".", "9", each tapped as a key
        // label.
        keys(kv, amount.split(""));
        keys(kv, "收款");
        await(() -> frag(pay, QRPayFragment.class).isVisible());
        return pay;
    }

    /** From the start: a paid bill's detail -> its refund button -> the choice (cash or return goods). */
    private Activity refundFromBill(int choice) {
        // Seeded before the deal screen opens, so its first load already lists this bill.
        payment("20.00", "1");
        Activity deal = openFromGrid("13800000001", 1, DealActivity.class);
        RecyclerView list = view(deal, R.id.dealRv_deal);
        await(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // The detail's refund button becomes visible only after the bill's details load.
        await(() -> view(deal, R.id.refundBtn_merchantDeal).getVisibility() == View.VISIBLE);
        click(deal, R.id.refundBtn_merchantDeal);
        // choice is the popup entry for either cash refund or returning goods.
        clickIn(popup(), choice);
        return next(RefundActivity.class);
    }

    /** A paid payment of the merchant 101 made now. */
    private void payment(String price, String status) {
        // The timestamp is in seconds, not milliseconds.
        String now = String.valueOf(System.currentTimeMillis() / 1000);
        Rec p = new Rec().with("id", "9001").with("mid", "101").with("checker", "0").with("price", price)
                .with("price_back", "0.00").with("paystyle_id", "1").with("pay_mode", "1").with("status", status)
                .with("remark", "2026010112000001").with("time", now).with("paytime", now);
        // Added straight to the server's store, without going through any API call.
        server.store().rows("payments").add(p);
    }

    private int polls() {
        int n = 0;
        // Only successful find_pay entries in the server's request log are counted, matched by
        // exact text.
        for (String r : server.requests()) if (r.equals("api/pay/find_pay success")) n++; // this order's polls (not a former test's screen)
        return n;
    }

    /** Taps keys of a keypad by their labels, with touch events as a finger does. */
    public static void keys(KeyboardView kv, String... labels) {
        for (String label : labels) {
            Keyboard.Key key = null;
            // Labels are CharSequence, hence contentEquals; with duplicate labels the last
            // matching key wins.
            for (Keyboard.Key k : kv.getKeyboard().getKeys()) if (label.contentEquals(k.label)) key = k;
            // fail throws, so key is set for the rest of the loop.
            if (key == null) fail("no key " + label);
            // The touch point is the key's centre offset by the view padding, e.g. a key at x 0 of
            // width 100 with no padding is touched at x 50.
            float x = kv.getPaddingLeft() + key.x + key.width / 2f, y = kv.getPaddingTop() + key.y + key.height / 2f;
            long t = SystemClock.uptimeMillis();
            // A down and an up at the same point 30 ms apart make one full press.
            kv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            kv.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
            // Draining the main looper lets the key's handling finish before the next key is
            // tapped.
            shadowOf(getMainLooper()).idle();
        }
    }

    private static Bitmap code(String text, BarcodeFormat format) throws Exception {
        // QR codes are drawn 400 x 400; linear formats 400 x 160, as bars need little height.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 400, format == BarcodeFormat.QR_CODE ? 400 : 160);
        // A 20 px white border on each side, e.g. 440 x 440 for a QR code, gives the decoder a
        // quiet zone.
        Bitmap b = Bitmap.createBitmap(m.getWidth() + 40, m.getHeight() + 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        for (int x = 0; x < m.getWidth(); x++)
            for (int y = 0; y < m.getHeight(); y++) if (m.get(x, y)) b.setPixel(x + 20, y + 20, Color.BLACK);
        return b;
    }

    public static <F extends Fragment> F frag(FragmentActivity activity, Class<F> cls) {
        // The first fragment of the wanted type is returned; having none fails the test.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName());
    }

    public static View popup() {
        // The most recently shown popup window, which must still be showing.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    public static void clickIn(View root, int id) {
        // performClick returns true only when a click listener handled it, so a view without one
        // fails here.
        assertTrue(root.findViewById(id).performClick());
        shadowOf(getMainLooper()).idle();
    }

    public static String text(Activity a, int id) {
        return ((android.widget.TextView) view(a, id)).getText().toString();
    }

    public static String lcv(Activity a, int id) {
        return ((LineControllerView) view(a, id)).getContent();
    }
}

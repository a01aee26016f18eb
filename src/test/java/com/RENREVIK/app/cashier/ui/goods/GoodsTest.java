/*
 * Robolectric tests for managing goods: the list and its search, scanning, the add and edit form,
 * banner and description photos, specs, and groups, run from login as the seeded merchant against
 * the stub server. Each screen is reached through goods(), openAdd, openGood or openGroups. Device
 * services are played by the test: camera writes a JPEG to the app's EXTRA_OUTPUT, album returns a
 * file URI, and download copies each queued DownloadManager request from the stub. Photos and
 * barcodes are bitmaps made by the test and written to the cache directory. Most waits check both
 * the adapter item count and the laid-out child count, because the adapter can change before
 * layout catches up. Popup helpers always act on the latest popup window and idle the main looper
 * after each click.
 */
package com.RENREVIK.app.cashier.ui.goods;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.PhotoDescBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageDetailActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageViewActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stub.Rec;

/** Jobs F1-F14: goods, photos, specs and groups, from the start as the seeded merchant. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsTest extends AppTestBase {

    @Test
    public void cashierWithoutGoodsFlagIsRefused() {
        // Login as a cashier account, which is then refused at the goods tile.
        Activity main = loginAs("13800000007", "123456", MainActivity.class);
        // Grid position 3 is the tile that goods() uses to open goods management.
        grid(main, 3);
        assertTrue(ShadowToast.showedCustomToast("您没有此权限", R.id.tv_toast_msg));
        // The refusal shows only a toast and starts no activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    /** F1: the list, a pull to refresh and the next page on scrolling to the end. */
    @Test
    public void browseRefreshAndPage() {
        // Adds 12 goods to the 3 already in the store, 15 in all.
        for (int i = 1; i <= 12; i++)
            server.store().rows("goods").add(new Rec().with("goods_id", String.valueOf(700 + i)).with("mid", "101")
                    .with("goods_name", "商品" + i).with("cat_id", "11").with("shop_price", "1.00").with("goods_number", "1").with("sales", "0"));
        Activity goods = goods();
        RecyclerView rv = view(goods, R.id.rv_goodsManage);
        // The first page holds 10 items and includes the last good added.
        await(() -> count(rv) == 10 && shows(rv, "商品12"));
        rv.scrollBy(0, 5000);
        // Scrolling to the end loads the second page, which brings the count to all 15.
        await(() -> count(rv) == 15);
        rv.scrollToPosition(14);
        await(() -> shows(rv, "矿泉水 550ml"));
        server.store().rows("goods").add(new Rec().with("goods_id", "800").with("mid", "101").with("goods_name", "新到商品")
                .with("cat_id", "11").with("shop_price", "3.00").with("goods_number", "9").with("sales", "0"));
        ((SwipeRefreshLayout.OnRefreshListener) fragment(goods, "GoodsManageFragment")).onRefresh();
        // Refreshing starts again from page one, 10 items, and includes the good stored since.
        await(() -> count(rv) == 10 && shows(rv, "新到商品"));
    }

    /** F2: search by keyword; nothing found shows the search hint; clearing restores the list. */
    @Test
    public void searchGoods() {
        Activity goods = goods();
        RecyclerView rv = view(goods, R.id.rv_goodsManage);
        // Only the 3 seeded goods exist in this test.
        await(() -> count(rv) == 3);
        // The search layout's first EditText, searched depth-first.
        EditText search = first(view(goods, R.id.searchLayout_goodsManage), EditText.class);
        search.setText("薯片");
        await(() -> count(rv) == 1 && shows(rv, "薯片 原味"));
        search.setText("没有这个");
        await(() -> view(goods, R.id.search_hintData_goodsManage).getVisibility() == View.VISIBLE);
        search.setText("");
        await(() -> count(rv) == 3);
    }

    /** F3: the search bar's scan icon opens the scanner; a camera frame, then an album QR image, finds the good. */
    @Test
    public void findGoodByScanning() throws Exception {
        // Camera and storage permissions are granted before the scanner starts.
        grant();
        Activity goods = goods();
        RecyclerView rv = view(goods, R.id.rv_goodsManage);
        await(() -> count(rv) == 3);
        ViewGroup searchLayout = view(goods, R.id.searchLayout_goodsManage);
        // The search layout's first child is the scan icon.
        searchLayout.getChildAt(0).performClick();
        ZXingView scanner = view(goods, R.id.zxingView_scanGood);
        await(scanner::isShown);
        // playFrame is fed the generated EAN-13 bitmap, and its decoded text must be the same
        // number.
        assertEquals("6901234567908", scanner.playFrame(code(BarcodeFormat.EAN_13, "6901234567908")));
        EditText search = first(searchLayout, EditText.class);
        // the code in the box and the list shown again each search for it: both answered, neither can land late
        await(() -> search.isShown() && count(rv) == 1 && shows(rv, "薯片 原味") && calls("api/goods/goods_list success") == 3);
        // settled() is called once the third goods_list answer has been counted. The text check
        // that follows reads the search box after that.
        settled();
        assertEquals("6901234567908", search.getText().toString());

        searchLayout.getChildAt(0).performClick();
        await(scanner::isShown);
        ((TemplateTitle) view(goods, R.id.title_scanGood)).performMoreTextClick();
        ShadowActivity.IntentForResult pick = shadowOf(goods).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album answers with a PNG holding a QR code for another product number.
        shadowOf(goods).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file("qr.png", code(BarcodeFormat.QR_CODE, "6901234567892")))));
        await(() -> search.isShown() && "6901234567892".equals(search.getText().toString()) && shows(rv, "矿泉水 550ml") && count(rv) == 1);
    }

    /** F4 (and F12's choice): photo from the camera, title, category, brand, prices, freight, description photo, group. */
    @Test
    public void addGood() throws Exception {
        grant();
        Activity add = openAdd();
        click(add, R.id.fab_addGood);
        // The photo popup's capture entry starts the camera intent that camera() answers.
        popupClick(R.id.captureTv_pickImage);
        camera(add, image(Color.RED));
        // The returned photo becomes the banner's only page.
        await(() -> bannerCount(add) == 1);
        fillForm(add, "绿茶 500ml");
        edit(add, R.id.purchasingPriceLCV_addGood, "1.5");
        edit(add, R.id.priceLCV_addGood, "3");
        edit(add, R.id.stockLCV_addGood, "20");
        // The group picked here is stored as group_id 502.
        chooseGroup(add, "新品");
        click(add, R.id.putWarehouseTv_addGood);
        // The form closes itself once the stub has accepted the new good.
        await(add::isFinishing);
        assertTrue(ShadowToast.showedCustomToast("入库成功", R.id.tv_toast_msg));
        Rec good = good("绿茶 500ml");
        // Category 11 comes from fillForm picking the first entry in both category lists.
        assertEquals("11", good.s("cat_id"));
        assertEquals("502", good.s("group_id"));
        assertEquals("清风", good.s("brand_name"));
        assertEquals("3", good.s("shop_price"));
        assertEquals("20", good.s("goods_number"));
        assertEquals("1.5", good.s("buy_price"));
        // Both photo fields were filled by the upload, so neither is empty.
        assertFalse(good.s("goods_img1").isEmpty());
        assertFalse(good.s("pic_desc1").isEmpty());
    }

    /** F5: the pick-image popup's scan, confirmed, opens the scanner; the scanned barcode fills the form. */
    @Test
    public void fillFromBarcode() throws Exception {
        grant();
        Activity add = openAdd();
        click(add, R.id.fab_addGood);
        // The scan entry asks for confirmation in a second popup before opening the scanner.
        popupClick(R.id.scanCodeTv_pickImage);
        popupClick(R.id.btn2Tv_pw);
        ZXingView scanner = view(add, R.id.zxingView_scanGood);
        await(scanner::isShown);
        scanner.playFrame(code(BarcodeFormat.EAN_13, "6920000000012"));
        EditText title = view(add, R.id.titleEt_addGood);
        // The form is filled from the stub's answer for this barcode: title, category, brand and
        // the barcode itself.
        await(() -> title.isShown() && "可乐 330ml".equals(title.getText().toString()));
        assertEquals("饮料", lcvText(add, R.id.categoryLCV_addGood));
        assertEquals("可口", lcvEdit(add, R.id.brandLCV_addGood));
        assertEquals("6920000000012", lcvEdit(add, R.id.barcodeLCV_addGood));
    }

    /** F6: a tapped good opens filled in (its photos downloaded); a new price and category are saved, the description page opened. */
    @Test
    public void editGood() throws Exception {
        grant();
        Activity add = openGood("矿泉水 550ml");
        // Opening an existing good queues downloads of its photos. This plays the download service
        // for them.
        download(add);
        assertEquals("清泉", lcvEdit(add, R.id.brandLCV_addGood));
        assertEquals("热销", lcvText(add, R.id.groupLCV_addGood));
        edit(add, R.id.priceLCV_addGood, "2.5");
        lcv(add, R.id.categoryLCV_addGood).performClick();
        ((AdapterView<?>) popupView(R.id.leftView_pw)).performItemClick(null, 0, 0);
        ((AdapterView<?>) popupView(R.id.rightView_pw)).performItemClick(null, 1, 1);
        popupClick(R.id.doneTv_pw);
        assertEquals("零食", lcvText(add, R.id.categoryLCV_addGood));
        lcv(add, R.id.photoDescLCV_addGood).performClick();
        RecyclerView rv = view(add, R.id.rv_photoDesc);
        await(() -> rv.isShown() && count(rv) == 1);
        ((TemplateTitle) view(add, R.id.title_photoDesc)).performMoreTextClick();
        await(() -> view(add, R.id.title_addGood).isShown());
        ((TemplateTitle) view(add, R.id.title_addGood)).performMoreTextClick();
        await(add::isFinishing);
        Rec good = good("矿泉水 550ml");
        assertEquals("2.5", good.s("shop_price"));
        assertEquals("12", good.s("cat_id"));
        // The saved image fields point at files served under /stub/files/.
        assertTrue(good.s("pic_desc1").contains("/stub/files/"));
        // The group was not touched, so it stays 501, the group the form showed when opened.
        assertEquals("501", good.s("group_id"));
        assertTrue(good.s("goods_img1").contains("/stub/files/"));
    }

    /** F7: delete, confirmed in the popup. */
    @Test
    public void deleteGood() throws Exception {
        grant();
        Activity add = openGood("薯片 原味");
        click(add, R.id.deleteGoodTv_addGood);
        // Deletion waits for the popup's positive button.
        popupClick(R.id.positiveTv_PW);
        await(add::isFinishing);
        assertTrue(ShadowToast.showedCustomToast("删除成功", R.id.tv_toast_msg));
        // The deleted good is the one stored with goods_id 602.
        assertNull(server.store().find("goods", "goods_id", "602"));
    }

    /** F8: two album photos; the banner opens the review screen, one is deleted, the rest comes back. */
    @Test
    public void reviewBannerPhotos() throws Exception {
        grant();
        Activity add = openAdd();
        for (int i = 0; i < 2; i++) {
            click(add, R.id.fab_addGood);
            popupClick(R.id.albumTv_pickImage);
            album(add, file("p" + i + ".png", image(i == 0 ? Color.RED : Color.BLUE)));
            // A final copy of the loop count, for the lambda.
            int n = i + 1;
            await(() -> bannerCount(add) == n);
        }
        // The banner's ViewPager is searched depth-first inside the banner view.
        ViewPager pager = first(view(add, R.id.banner_addGood), ViewPager.class);
        await(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(add).getNextStartedActivityForResult();
        // Robolectric only records the started intent, so the detail activity is launched from it
        // by hand.
        Activity detail = start(open.intent);
        assertTrue(detail instanceof ImageDetailActivity);
        await(() -> bannerCount(detail) == 2);
        click(detail, R.id.deleteIv_imgDetail);
        await(() -> bannerCount(detail) == 1);
        ((ViewGroup) view(detail, R.id.title_imgDetail)).getChildAt(0).performClick();
        assertTrue(detail.isFinishing());
        // The detail's result code and intent are passed back to the form, as the system would do.
        shadowOf(add).receiveResult(open.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        await(() -> bannerCount(add) == 1);
    }

    /** F9: description photos added, one replaced, two reordered by drag, one swiped off, the last deleted. */
    @Test
    public void descriptionPhotos() throws Exception {
        grant();
        // Cast to the concrete activity so descs() can read its description list.
        AddGoodActivity add = (AddGoodActivity) openAdd();
        lcv(add, R.id.photoDescLCV_addGood).performClick();
        RecyclerView rv = view(add, R.id.rv_photoDesc);
        await(rv::isShown);
        File a = file("a.png", image(Color.RED)), b = file("b.png", image(Color.GREEN)), c = file("c.png", image(Color.BLUE));
        for (File f : new File[]{a, b}) {
            click(add, R.id.fab_photoDesc);
            popupClick(R.id.albumTv_pw);
            album(add, f);
        }
        // Lets main-looper work posted up to 1.1 s ahead run before the rows are counted.
        idle(1100);
        await(() -> count(rv) == 2 && rv.getChildCount() == 2);
        rv.getChildAt(0).performClick();
        // Replacing row 0 with c gives c, b.
        popupClick(R.id.replaceTv_refactorImg);
        album(add, c);
        assertEquals(paths(c, b), descs(add));
        // The drag helper's callback is taken by reflection, so onMove and onSwiped can be called
        // directly.
        ItemTouchHelper.Callback drag = touchCallback(rv);
        // Moving position 0 onto 1 swaps them, which gives b, c.
        drag.onMove(rv, rv.findViewHolderForAdapterPosition(0), rv.findViewHolderForAdapterPosition(1));
        assertEquals(paths(b, c), descs(add));
        // Swiping position 0 (b) away leaves only c.
        drag.onSwiped(rv.findViewHolderForAdapterPosition(0), ItemTouchHelper.START);
        await(() -> count(rv) == 1 && rv.getChildCount() == 1);
        assertEquals(paths(c), descs(add));
        ((TemplateTitle) view(add, R.id.title_photoDesc)).performMoreTextClick();
        // Leaving the page with one photo marks the form row as set.
        await(() -> "已设置".equals(lcvText(add, R.id.photoDescLCV_addGood)));
        lcv(add, R.id.photoDescLCV_addGood).performClick();
        await(() -> rv.isShown() && rv.getChildCount() == 1);
        rv.getChildAt(0).performClick();
        popupClick(R.id.deleteTv_refactorImg);
        // Deleting the last photo empties the list and shows the empty hint.
        await(() -> count(rv) == 0 && view(add, R.id.hintData_photoDesc).getVisibility() == View.VISIBLE);
    }

    /** F10: the spec page's sample link shows the sample image; a tap closes it. */
    @Test
    public void specSample() {
        Activity add = openAdd();
        lcv(add, R.id.specLCV_addGood).performClick();
        await(() -> view(add, R.id.exampleTv_goodSpec).isShown());
        click(add, R.id.exampleTv_goodSpec);
        // The sample link starts the image-view activity.
        Activity sample = next(ImageViewActivity.class);
        assertNotNull(((ImageView) view(sample, R.id.iv_imageView)).getDrawable());
        // A tap anywhere on the image screen's root closes it.
        click(sample, R.id.root_imageView);
        assertTrue(sample.isFinishing());
    }

    /** F11: two spec types with two values each give four rows; "set all" fills every row; the good is added with them. */
    @Test
    public void multiSpecGood() throws Exception {
        grant();
        Activity add = openAdd();
        click(add, R.id.fab_addGood);
        popupClick(R.id.albumTv_pickImage);
        album(add, file("t.png", image(Color.GRAY)));
        await(() -> bannerCount(add) == 1);
        lcv(add, R.id.specLCV_addGood).performClick();
        // The spec types come from the attr request, so the add button is used only after it has
        // been answered.
        await(() -> server.requests().contains("api/goods/attr success") && view(add, R.id.addSpecTv_goodSpec).isShown());
        settled(); // the spec types are in the popup
        RecyclerView specs = view(add, R.id.rv1_goodSpec), rows = view(add, R.id.rv2_goodSpec);
        String[][] values = {{"红", "蓝"}, {"S", "M"}};
        for (int i = 0; i < 2; i++) {
            click(add, R.id.addSpecTv_goodSpec);
            AdapterView<?> types = popupView(R.id.leftView_pw);
            // Type i in the left list. Both rounds use the same popup list.
            types.performItemClick(null, i, i);
            popupClick(R.id.doneTv_pw);
            int n = i + 1;
            await(() -> specs.getChildCount() == n);
            // A short pause so the new spec row's input is laid out before it is found.
            idle(100);
            EditText input = first(specs.getChildAt(i), EditText.class);
            for (String v : values[i]) {
                input.setText(v);
                // Each value is committed by the done action, which lets one input take both
                // values.
                input.onEditorAction(EditorInfo.IME_ACTION_DONE);
            }
        }
        // Two types with two values each give 2 × 2 = 4 combinations.
        await(() -> count(rows) == 4 && rows.getChildCount() == 4);
        // Combinations list the first type's values in the outer loop: 红+S, 红+M, 蓝+S, 蓝+M.
        assertEquals(texts(rows, R.id.specDescTv_goodSpec), java.util.Arrays.asList("红+S", "红+M", "蓝+S", "蓝+M"));
        click(add, R.id.setAllTv_goodSpec);
        ((EditText) popupView(R.id.purchasingPriceEt_setPriceStock)).setText("30");
        ((EditText) popupView(R.id.priceEt_setPriceStock)).setText("59");
        ((EditText) popupView(R.id.stockEt_setPriceStock)).setText("5");
        popupClick(R.id.confirmTv_setPriceStock);
        await(() -> texts(rows, R.id.priceEt_goodSpec).equals(java.util.Arrays.asList("59", "59", "59", "59")));
        assertEquals(java.util.Arrays.asList("5", "5", "5", "5"), texts(rows, R.id.stockEt_goodSpec));
        ((TemplateTitle) view(add, R.id.title_goodSpec)).performMoreTextClick();
        // Once specs are set, the single-price row is hidden.
        await(() -> "已设置".equals(lcvText(add, R.id.specLCV_addGood)) && lcv(add, R.id.priceLCV_addGood).getVisibility() == View.GONE);
        fillForm(add, "T恤 印花");
        click(add, R.id.putWarehouseTv_addGood);
        await(add::isFinishing);
        Rec good = good("T恤 印花");
        // spc holds each type's number and its values joined by "+", with the types separated by
        // commas.
        assertEquals("1:红+蓝,2:S+M", good.s("spc"));
        assertEquals("红+S,红+M,蓝+S,蓝+M", good.s("properties"));
        assertEquals("5,5,5,5", good.s("quantity"));
        assertEquals("30,30,30,30", good.s("cost"));
        // The total stock is the sum of the four rows: 5 × 4 = 20.
        assertEquals("20", good.s("goods_number"));
    }

    /** F12: a new group is created and chosen; "done" with none chosen and an empty name are refused. */
    @Test
    public void chooseOrCreateGroup() {
        Activity add = openAdd();
        lcv(add, R.id.groupLCV_addGood).performClick();
        RecyclerView rv = view(add, R.id.rv_chooseGroup);
        // The store starts with two groups.
        await(() -> rv.isShown() && count(rv) == 2 && rv.getChildCount() == 2);
        TemplateTitle title = view(add, R.id.title_chooseGroup);
        title.performMoreTextClick();
        // Done with no group chosen is refused with a snackbar.
        await(() -> snackbar(add, "请选择分组"));
        click(add, R.id.addGroupRl_chooseGroup);
        popupClick(R.id.confirmTv_newGroup);
        // Confirming an empty name is refused with a toast.
        assertTrue(ShadowToast.showedCustomToast("请输入分组名称", R.id.tv_toast_msg));
        ((EditText) popupView(R.id.et_newGroup)).setText("饮品");
        popupClick(R.id.confirmTv_newGroup);
        await(() -> shows(rv, "饮品"));
        assertNotNull(server.store().find("groups", "group_name", "饮品"));
        // The new group is chosen, and done then writes its name into the form row.
        row(rv, "饮品").performClick();
        title.performMoreTextClick();
        await(() -> "饮品".equals(lcvText(add, R.id.groupLCV_addGood)));
    }

    /** F13: groups listed, added, a group's goods opened, renamed, deleted; an empty name and an empty group are refused. */
    @Test
    public void manageGroups() {
        Activity groups = openGroups();
        RecyclerView rv = view(groups, R.id.rv_manageGroup);
        click(groups, R.id.newGroupTv_manageGroup);
        popupClick(R.id.confirmTv_newGroup);
        assertTrue(ShadowToast.showedCustomToast("请输入分组名称", R.id.tv_toast_msg));
        ((EditText) popupView(R.id.et_newGroup)).setText("饮品");
        popupClick(R.id.confirmTv_newGroup);
        // The new group joins the two seeded ones.
        await(() -> count(rv) == 3 && shows(rv, "饮品"));
        assertNotNull(server.store().find("groups", "group_name", "饮品"));

        row(rv, "饮品").performClick();
        // Opening a group that has no goods is refused with a snackbar.
        await(() -> snackbar(groups, "分组下无商品"));
        row(rv, "热销").performClick();
        RecyclerView goods = view(groups, R.id.rv_slidingLayer);
        // 热销 holds both seeded goods, so its sliding layer lists them and its count reads 2.
        await(() -> goods.isShown() && shows(goods, "矿泉水 550ml") && shows(goods, "薯片 原味"));
        assertEquals("该分组共有2件商品", ((TextView) view(groups, R.id.goodiesNumTv_slidingLayer)).getText().toString());
        // Back closes the sliding layer without leaving the screen.
        groups.onBackPressed();
        await(() -> !goods.isShown());

        click(groups, R.id.editGroupTv_manageGroup);
        // Edit mode turns each row's name into an EditText.
        await(() -> first(row(rv, "新品"), EditText.class).isShown());
        first(row(rv, "新品"), EditText.class).setText("新品上市");
        // The list-request count before saving, so the reload after saving can be told apart from
        // earlier loads.
        long lists = calls("api/goods/group_list success");
        // In edit mode this button saves the renamed groups, and the list is then requested again.
        click(groups, R.id.addNewGroupTv_manageGroup);
        await(() -> calls("api/goods/group_list success") == lists + 1);
        settled(); // the reloaded list, shown late, would close the delete popup below
        assertEquals("新品上市", server.store().find("groups", "group_id", "502").s("group_name"));

        click(groups, R.id.deleteGroupTv_manageGroup);
        // Delete mode shows a check box in each row.
        await(() -> row(rv, "饮品") != null && first(row(rv, "饮品"), android.widget.CheckBox.class).isShown());
        first(row(rv, "饮品"), android.widget.CheckBox.class).performClick();
        click(groups, R.id.deleteTv_manageGroup);
        popupClick(R.id.positiveTv_PW);
        // The count and the store are read only after the delete has finished.
        await(() -> count(rv) == 2 && server.store().find("groups", "group_name", "饮品") == null); // the store read once the delete is done
    }

    /** F14: goods of an opened group moved to another group; moving with none selected is refused. */
    @Test
    public void moveGoodsToGroup() {
        Activity groups = openGroups();
        RecyclerView rv = view(groups, R.id.rv_manageGroup);
        row(rv, "热销").performClick();
        RecyclerView goods = view(groups, R.id.rv_slidingLayer);
        // The group's two goods are laid out in the sliding layer.
        await(() -> goods.isShown() && goods.getChildCount() == 2);
        click(groups, R.id.addNewGroupTv_manageGroup);
        // Asking to move with no good checked is refused with the snackbar.
        click(groups, R.id.deleteTv_manageGroup);
        await(() -> snackbar(groups, "请选择商品"));
        await(() -> first(row(goods, "矿泉水 550ml"), android.widget.CheckBox.class).isShown());
        first(row(goods, "矿泉水 550ml"), android.widget.CheckBox.class).performClick();
        click(groups, R.id.deleteTv_manageGroup);
        // The move target is chosen from the group list, which shows two rows.
        RecyclerView choose = view(groups, R.id.rv_chooseGroup);
        await(() -> choose.isShown() && choose.getChildCount() == 2);
        row(choose, "新品").performClick();
        ((TemplateTitle) view(groups, R.id.title_chooseGroup)).performMoreTextClick();
        // The moved good, 601, now has group_id 502, and the group list is showing again.
        await(() -> "502".equals(server.store().find("goods", "goods_id", "601").s("group_id")) && rv.isShown());
        // Only the 新品 row's count text is checked, and it must read 2.
        await(() -> "2".equals(((TextView) row(rv, "新品").findViewById(R.id.contentTv_itemGroup)).getText().toString()));
    }

    // ---- the way there ----

    private Activity goods() {
        // The seeded merchant account that every goods test starts from.
        Activity main = loginAs("13800000001", "123456", MainActivity.class);
        grid(main, 3);
        return next(GoodsManageActivity.class);
    }

    private static void grid(Activity main, int position) {
        // The main grid and its adapter must both exist before an item click can reach a tile.
        await(() -> main.findViewById(R.id.gv_main) != null && ((AdapterView<?>) main.findViewById(R.id.gv_main)).getAdapter() != null);
        AdapterView<?> grid = main.findViewById(R.id.gv_main);
        // performItemClick takes a null view. Only the position and id are used here.
        grid.performItemClick(null, position, position);
        shadowOf(getMainLooper()).idle();
    }

    private Activity openAdd() {
        Activity goods = goods();
        click(goods, R.id.addGoodBtn_goodsManage);
        Activity add = next(AddGoodActivity.class);
        // the category row has no popup until the categories have come (a tap before then throws)
        await(() -> ReflectionHelpers.getField(fragment(add, "AddGoodFragment"), "categoryPopup") != null);
        return add;
    }

    private Activity openGood(String name) {
        Activity goods = goods();
        RecyclerView rv = view(goods, R.id.rv_goodsManage);
        // Waits for the named good's row to be laid out.
        await(() -> row(rv, name) != null);
        row(rv, name).performClick();
        Activity add = next(AddGoodActivity.class);
        EditText title = view(add, R.id.titleEt_addGood);
        // The form has loaded the good once its title shows the name.
        await(() -> name.equals(title.getText().toString()));
        return add;
    }

    private Activity openGroups() {
        Activity goods = goods();
        ((TemplateTitle) view(goods, R.id.title_goodsManage)).performMoreTextClick();
        Activity groups = next(ManageGroupActivity.class);
        RecyclerView rv = view(groups, R.id.rv_manageGroup);
        // Waits for both seeded groups to be shown.
        await(() -> rv.getChildCount() == 2 && shows(rv, "热销") && shows(rv, "新品"));
        return groups;
    }

    /** Title, category 饮料, brand, freight and a description photo: what the form asks besides prices and the photo. */
    private void fillForm(Activity add, String name) throws Exception {
        ((EditText) view(add, R.id.titleEt_addGood)).setText(name);
        lcv(add, R.id.categoryLCV_addGood).performClick();
        ((AdapterView<?>) popupView(R.id.leftView_pw)).performItemClick(null, 0, 0);
        ((AdapterView<?>) popupView(R.id.rightView_pw)).performItemClick(null, 0, 0);
        popupClick(R.id.doneTv_pw);
        assertEquals("饮料", lcvText(add, R.id.categoryLCV_addGood));
        edit(add, R.id.brandLCV_addGood, "清风");
        edit(add, R.id.freightLCV_addGood, "0");
        lcv(add, R.id.photoDescLCV_addGood).performClick();
        await(() -> view(add, R.id.fab_photoDesc).isShown());
        click(add, R.id.fab_photoDesc);
        popupClick(R.id.albumTv_pw);
        // One album photo on the description page, added before it is saved.
        album(add, file("desc.png", image(Color.YELLOW)));
        ((TemplateTitle) view(add, R.id.title_photoDesc)).performMoreTextClick();
        await(() -> "已设置".equals(lcvText(add, R.id.photoDescLCV_addGood)) && view(add, R.id.putWarehouseTv_addGood).isShown());
    }

    private void chooseGroup(Activity add, String name) {
        lcv(add, R.id.groupLCV_addGood).performClick();
        RecyclerView rv = view(add, R.id.rv_chooseGroup);
        // Waits until the group list is shown and holds the wanted row.
        await(() -> rv.isShown() && row(rv, name) != null);
        row(rv, name).performClick();
        ((TemplateTitle) view(add, R.id.title_chooseGroup)).performMoreTextClick();
        await(() -> name.equals(lcvText(add, R.id.groupLCV_addGood)));
    }

    // ---- the devices: camera, album, download service ----

    private static void grant() {
        // Camera and storage permissions, which the scanner and the photo intents need.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The camera writes the photo where the app asked (EXTRA_OUTPUT) and returns OK. */
    private static void camera(Activity activity, Bitmap photo) throws Exception {
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The app's own output URI. The test writes the photo there before answering.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream o = app().getContentResolver().openOutputStream(out)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        // No result intent is sent, so the app must read the photo from the URI it chose.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    /** The album hands back the picked picture. */
    private static void album(Activity activity, File picture) {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The picked picture comes back as the result's data URI.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        shadowOf(getMainLooper()).idle();
    }

    /** The system download service: fetches every queued request into its destination file. */
    private static void download(Activity activity) throws Exception {
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        await(() -> shadowOf(dm).getRequestCount() > 0);
        // Request ids are tried from 0 upwards. Missing ids are skipped until as many requests as
        // were queued have been found.
        for (long id = 0, left = shadowOf(dm).getRequestCount(); left > 0; id++) {
            DownloadManager.Request request = shadowOf(dm).getRequest(id);
            if (request == null) continue;
            left--;
            // Each request's URI is fetched from the stub, and the bytes are written to the
            // request's destination path.
            try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                // Files.copy without options throws if the destination already exists.
                Files.copy(in, new File(shadowOf(request).getDestination().getPath()).toPath());
            }
        }
    }

    private long calls(String line) {
        // How many times the stub has logged this request line.
        return server.requests().stream().filter(line::equals).count();
    }

    private static Bitmap image(int color) {
        // A 120×90 bitmap filled with a single color.
        Bitmap bitmap = Bitmap.createBitmap(120, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap code(BarcodeFormat format, String text) throws Exception {
        // Encodes the text in the given format as a 240×240 module matrix, then paints it black on
        // white.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 240, 240);
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++)
            for (int y = 0; y < 240; y++) bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        return bitmap;
    }

    private static File file(String name, Bitmap bitmap) throws Exception {
        // The bitmap is saved as a PNG in the app's cache directory, and the file is returned for
        // album answers.
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    // ---- reading the screen ----

    private static Fragment fragment(Activity activity, String simpleName) {
        // Looks up a support fragment by its simple class name. If none matches, the test fails.
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments())
            if (f.getClass().getSimpleName().equals(simpleName)) return f;
        throw new AssertionError("no " + simpleName);
    }

    private static int count(RecyclerView rv) {
        // Counts the adapter's items, which can be more than the rows laid out.
        return rv.getAdapter().getItemCount();
    }

    private static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    private static TextView find(View v, String text) {
        // Text must match in full. The tree is searched depth-first, and the first match wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }

    /** The list row showing text. */
    private static View row(RecyclerView rv, String text) {
        // Only laid-out rows are checked. Returns null when no row shows the text.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (shows(rv.getChildAt(i), text)) return rv.getChildAt(i);
        return null;
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View v, Class<T> type) {
        // The view itself counts. Otherwise its subtree is searched depth-first, giving null if
        // nothing matches.
        if (type.isInstance(v)) return (T) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        return null;
    }

    private static boolean snackbar(Activity activity, String text) {
        // Matches only the snackbar text in the activity's own window, and only in full.
        TextView t = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        return t != null && text.equals(t.getText().toString());
    }

    private static int bannerCount(Activity activity) {
        // The first ViewPager in the window. With no pager or no adapter, the count is 0.
        ViewPager pager = first(activity.getWindow().getDecorView(), ViewPager.class);
        return pager == null || pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    private static View lcv(Activity activity, int id) {
        return view(activity, id);
    }

    private static String lcvText(Activity activity, int id) {
        // The row's content text, as LineControllerView gives it.
        return ((com.RENREVIK.app.cashier.widget.LineControllerView) view(activity, id)).getContent();
    }

    private static String lcvEdit(Activity activity, int id) {
        // The first EditText inside a form row. edit() writes to the same field.
        return first(view(activity, id), EditText.class).getText().toString();
    }

    private static void edit(Activity activity, int lcvId, String text) {
        first(view(activity, lcvId), EditText.class).setText(text);
    }

    private static PopupWindow popup() {
        // Always the popup opened last. The test fails if none has been opened.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        return popup;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T popupView(int id) {
        T v = popup().getContentView().findViewById(id);
        // The failure names the missing resource entry.
        assertNotNull("not in the popup: " + app().getResources().getResourceEntryName(id), v);
        return v;
    }

    private static void popupClick(int id) {
        // Clicks are refused on a popup that is no longer showing.
        assertTrue(popup().isShowing());
        popupView(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private static ItemTouchHelper.Callback touchCallback(RecyclerView rv) throws Exception {
        for (int i = 0; i < rv.getItemDecorationCount(); i++)
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
            }
        throw new AssertionError("no drag helper");
    }

    private static List<String> descs(AddGoodActivity add) {
        List<String> out = new ArrayList<>();
        // The form's description photos, read as their image paths in order.
        for (PhotoDescBean p : add.getPhotoDescs()) out.add(p.getImgPath_url());
        return out;
    }

    /**
     * File paths in the given order, to compare with descs().
     */
    private static List<String> paths(File... files) {
        List<String> out = new ArrayList<>();
        for (File f : files) out.add(f.getPath());
        return out;
    }

    private Rec good(String name) {
        // A good looked up by name in the stub store. The test fails if there is none.
        Rec good = server.store().find("goods", "goods_name", name);
        assertNotNull("no good " + name, good);
        return good;
    }
}

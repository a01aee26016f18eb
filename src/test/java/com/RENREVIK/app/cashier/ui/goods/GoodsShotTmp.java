package com.RENREVIK.app.cashier.ui.goods;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.RENREVIK.app.cashier.AppTestBase;
import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.GoodsManageActivity;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoodsShotTmp extends AppTestBase {
    @Test
    public void shots() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = loginAs("13800000001", "123456", MainActivity.class);
        await(() -> main.findViewById(R.id.gv_main) != null);
        ((AdapterView<?>) main.findViewById(R.id.gv_main)).performItemClick(null, 3, 3);
        Activity goods = next(GoodsManageActivity.class);
        RecyclerView rv = view(goods, R.id.rv_goodsManage);
        await(() -> rv.getChildCount() == 3);
        save(goods, "goods-list");
        View row = null;
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((android.widget.TextView) rv.getChildAt(i).findViewById(R.id.goodTv_goodsManage)).getText().toString().contains("T恤")) row = rv.getChildAt(i);
        row.performClick();
        Activity add = next(AddGoodActivity.class);
        EditText title = view(add, R.id.titleEt_addGood);
        await(() -> "纯棉T恤".equals(title.getText().toString()));
        idle(500);
        save(add, "good-edit");
        view(add, R.id.specLCV_addGood).performClick();
        RecyclerView specs = view(add, R.id.rv1_goodSpec);
        await(() -> specs.isShown() && specs.getChildCount() == 2);
        idle(500);
        System.out.println("SPEC rows=" + ((RecyclerView) view(add, R.id.rv2_goodSpec)).getAdapter().getItemCount());
        save(add, "good-spec");
    }

    private void save(Activity activity, String name) throws Exception {
        idle(300);
        View root = activity.getWindow().getDecorView();
        int w = root.getResources().getDisplayMetrics().widthPixels, h = root.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("/tmp/goods/" + name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

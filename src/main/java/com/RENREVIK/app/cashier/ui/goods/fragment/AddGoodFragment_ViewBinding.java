/*
 * Connects an AddGoodFragment to the views of its inflated layout and routes three of those views'
 * clicks to fragment methods. The constructor looks up every view by ID and stores it in the
 * fragment's fields. It also attaches debounced click listeners for the warehouse, delete and
 * floating action button views. unbind undoes this by nulling the same fields and detaching the
 * three listeners. A binding can be unbound only once, because the cleared target field is what
 * marks it as finished.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.BannerLayout;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class AddGoodFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind sets it to null; a null value means the bindings are
   * already cleared.
   */
  private AddGoodFragment target;

  /**
   * Keeps its own references to the three clickable views because unbind nulls the fragment's
   * fields before it detaches their listeners.
   */
  private View putWarehouseView;
  private View deleteGoodView;
  private View fabView;

  public AddGoodFragment_ViewBinding(final AddGoodFragment target, View source) {
    this.target = target;

    // Reused for each of the three views that need both a field and a click listener.
    View view;
    // Each required lookup fails if the layout lacks the ID or the view is not of the requested
    // class; the quoted string names the field in that error.
    target.title_addGood = Utils.findRequiredViewAsType(source, R.id.title_addGood, "field 'title_addGood'", TemplateTitle.class);
    target.banner_addGood = Utils.findRequiredViewAsType(source, R.id.banner_addGood, "field 'banner_addGood'", BannerLayout.class);
    target.titleEt_addGood = Utils.findRequiredViewAsType(source, R.id.titleEt_addGood, "field 'titleEt_addGood'", EditText.class);
    target.txtLengthTv_addGood = Utils.findRequiredViewAsType(source, R.id.txtLengthTv_addGood, "field 'txtLengthTv_addGood'", TextView.class);
    target.categoryLCV_addGood = Utils.findRequiredViewAsType(source, R.id.categoryLCV_addGood, "field 'categoryLCV_addGood'", LineControllerView.class);
    target.groupLCV_addGood = Utils.findRequiredViewAsType(source, R.id.groupLCV_addGood, "field 'groupLCV_addGood'", LineControllerView.class);
    target.brandLCV_addGood = Utils.findRequiredViewAsType(source, R.id.brandLCV_addGood, "field 'brandLCV_addGood'", LineControllerView.class);
    target.specLCV_addGood = Utils.findRequiredViewAsType(source, R.id.specLCV_addGood, "field 'specLCV_addGood'", LineControllerView.class);
    target.purchasingPriceLCV_addGood = Utils.findRequiredViewAsType(source, R.id.purchasingPriceLCV_addGood, "field 'purchasingPriceLCV_addGood'", LineControllerView.class);
    target.priceLCV_addGood = Utils.findRequiredViewAsType(source, R.id.priceLCV_addGood, "field 'priceLCV_addGood'", LineControllerView.class);
    target.stockLCV_addGood = Utils.findRequiredViewAsType(source, R.id.stockLCV_addGood, "field 'stockLCV_addGood'", LineControllerView.class);
    target.freightLCV_addGood = Utils.findRequiredViewAsType(source, R.id.freightLCV_addGood, "field 'freightLCV_addGood'", LineControllerView.class);
    target.barcodeLCV_addGood = Utils.findRequiredViewAsType(source, R.id.barcodeLCV_addGood, "field 'barcodeLCV_addGood'", LineControllerView.class);
    target.photoDescLCV_addGood = Utils.findRequiredViewAsType(source, R.id.photoDescLCV_addGood, "field 'photoDescLCV_addGood'", LineControllerView.class);
    // The lookup and the cast are separate steps so the raw view can be stored and given a
    // listener as well as assigned to the field.
    view = Utils.findRequiredView(source, R.id.putWarehouseTv_addGood, "field 'putWarehouseTv_addGood' and method 'putWareHouse'");
    target.putWarehouseTv_addGood = Utils.castView(view, R.id.putWarehouseTv_addGood, "field 'putWarehouseTv_addGood'", TextView.class);
    putWarehouseView = view;
    // Butterknife's debouncing listener ignores a click that arrives while an earlier click is
    // still being handled, so a quick double tap calls putWareHouse once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.putWareHouse();
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteGoodTv_addGood, "field 'deleteGoodTv_addGood' and method 'deleteGood'");
    target.deleteGoodTv_addGood = Utils.castView(view, R.id.deleteGoodTv_addGood, "field 'deleteGoodTv_addGood'", TextView.class);
    deleteGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteGood();
      }
    });
    // The floating action button calls showPickImagePw on the fragment.
    view = Utils.findRequiredView(source, R.id.fab_addGood, "field 'fab_addGood' and method 'showPickImagePw'");
    target.fab_addGood = Utils.castView(view, R.id.fab_addGood, "field 'fab_addGood'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPickImagePw();
      }
    });
    // The scroll view and the linear layout are only assigned to fields and get no listeners.
    target.sv_addGood = Utils.findRequiredViewAsType(source, R.id.sv_addGood, "field 'sv_addGood'", NestedScrollView.class);
    target.ll_addGood = Utils.findRequiredViewAsType(source, R.id.ll_addGood, "field 'll_addGood'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the fields below can still be
    // reached.
    AddGoodFragment target = this.target;
    // A second call to unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_addGood = null;
    target.banner_addGood = null;
    target.titleEt_addGood = null;
    target.txtLengthTv_addGood = null;
    target.categoryLCV_addGood = null;
    target.groupLCV_addGood = null;
    target.brandLCV_addGood = null;
    target.specLCV_addGood = null;
    target.purchasingPriceLCV_addGood = null;
    target.priceLCV_addGood = null;
    target.stockLCV_addGood = null;
    target.freightLCV_addGood = null;
    target.barcodeLCV_addGood = null;
    target.photoDescLCV_addGood = null;
    target.putWarehouseTv_addGood = null;
    target.deleteGoodTv_addGood = null;
    target.fab_addGood = null;
    target.sv_addGood = null;
    target.ll_addGood = null;

    // Listeners are removed through the stored views, since the fragment's matching fields are
    // already null here.
    putWarehouseView.setOnClickListener(null);
    putWarehouseView = null;
    deleteGoodView.setOnClickListener(null);
    deleteGoodView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}

/*
 * Connects GoodsManageFragment's annotated fields and its add-good click handler to views in the
 * inflated layout, and undoes this in unbind. The constructor finds each view by id and keeps the
 * add button so that unbind can detach its listener. unbind can run once; a second call throws
 * IllegalStateException.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.SearchLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

public class GoodsManageFragment_ViewBinding implements Unbinder {
	/**
	 * A null value marks bindings that have already been cleared.
	 */
	private GoodsManageFragment target;

	/**
	 * Kept only so that unbind can remove its listener.
	 */
	private View addGoodBtnView;

	public GoodsManageFragment_ViewBinding(final GoodsManageFragment target,
			View source) {
		this.target = target;

		View view;
		// ButterKnife's required lookup throws if the id is missing or the view has another type,
		// and the message names the field.
		target.title_goodsManage = Utils.findRequiredViewAsType(source,
				R.id.title_goodsManage, "field 'title_goodsManage'",
				TemplateTitle.class);
		target.ll_goodsManage = Utils.findRequiredViewAsType(source,
				R.id.ll_goodsManage, "field 'll_goodsManage'",
				LinearLayout.class);
		target.searchLayout_goodsManage = Utils.findRequiredViewAsType(source,
				R.id.searchLayout_goodsManage, "field 'searchLayout_goodsManage'",
				SearchLayout.class);
		target.srl_goodsManage = Utils.findRequiredViewAsType(source,
				R.id.srl_goodsManage, "field 'srl_goodsManage'",
				SwipeRefreshLayout.class);
		target.rv_goodsManage = Utils.findRequiredViewAsType(source,
				R.id.rv_goodsManage, "field 'rv_goodsManage'",
				RecyclerView.class);
		target.progressBar = Utils.findRequiredViewAsType(source,
				R.id.progressBar, "field 'progressBar'", ProgressBar.class);
		target.search_hintData_goodsManage = Utils.findRequiredViewAsType(
				source, R.id.search_hintData_goodsManage,
				"field 'search_hintData_goodsManage'", HintDataLayout.class);
		target.goods_hintData_goodsManage = Utils.findRequiredViewAsType(
				source, R.id.goods_hintData_goodsManage,
				"field 'goods_hintData_goodsManage'", HintDataLayout.class);
		view = Utils.findRequiredView(source,
				R.id.addGoodBtn_goodsManage, "method 'addGood'");
		addGoodBtnView = view;
		// The debouncing listener ignores a second click that arrives straight after the first, so
		// a double tap calls addGood once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.addGood();
			}
		});
	}

	@Override
	public void unbind() {
		GoodsManageFragment target = this.target;
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		// The field is cleared before the views are, so any later call fails the null check above.
		this.target = null;

		target.title_goodsManage = null;
		target.ll_goodsManage = null;
		target.searchLayout_goodsManage = null;
		target.srl_goodsManage = null;
		target.rv_goodsManage = null;
		target.progressBar = null;
		target.search_hintData_goodsManage = null;
		target.goods_hintData_goodsManage = null;

		// Removing the listener drops the button's reference back to the fragment.
		addGoodBtnView.setOnClickListener(null);
		addGoodBtnView = null;
	}
}

/*
 * Manages goods groups: it lists them, creates new ones through a popup, renames them in edit
 * mode, deletes selected ones after a confirmation popup, and opens a sliding layer with a tapped
 * group's goods. Actions go to GroupPresenter, which answers through showGroups, showGoods,
 * refresh and showToast. One bottom bar (ll_manageGroup with cbTv and deleteTv) is shared: while
 * the layer is closed it acts on groups, and while it is open it acts on that layer's goods, so
 * the handlers check the layer state first. The title's more text leaves the group modes, and
 * onBackPressed can trigger it.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.GroupContract;
import com.RENREVIK.app.cashier.presenter.GroupPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean.DataBeanX;
import com.RENREVIK.app.cashier.model.bean.GroupBean.DataBean;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivity;
import com.RENREVIK.app.cashier.ui.goods.adapter.GoodsManageAdapter;
import com.RENREVIK.app.cashier.ui.goods.adapter.GroupAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 分组管理界面
 */
public class ManageGroupFragment extends BFragment<GroupPresenter>
		implements View.OnClickListener, GroupContract.View2,
		GoodsManageAdapter.OnGoodsActionListener, GroupAdapter.OnGroupActionListener,
		SlidingLayer.OnInteractListener {

	/**
	 * ButterKnife assigns these fields from the layout, so they stay package-visible.
	 */
	@BindView(R.id.title_manageGroup)
	TemplateTitle title_manageGroup;

	@BindView(R.id.rv_manageGroup)
	RecyclerView rv_manageGroup;

	@BindView(R.id.ll_manageGroup)
	LinearLayout ll_manageGroup;

	@BindView(R.id.rv_slidingLayer)
	RecyclerView rv_slidingLayer;

	@BindView(R.id.addNewGroupTv_manageGroup)
	TextView addNewGroupTv_manageGroup;

	@BindView(R.id.deleteTv_manageGroup)
	TextView deleteTv_manageGroup;

	@BindView(R.id.groupLl_manageGroup)
	LinearLayout groupLl_manageGroup;

	@BindView(R.id.cbTv_manageGroup)
	TextView cbTv_manageGroup;

	@BindView(R.id.goodiesNumTv_slidingLayer)
	TextView goodiesNumTv_slidingLayer;

	@BindView(R.id.hintData_manageGroup)
	HintDataLayout hintData_manageGroup;

	@BindView(R.id.slideLayer_manageGroup)
	SlidingLayer slideLayer_manageGroup;

	private GroupAdapter groupAdapter;
	private GoodsManageAdapter goodsAdapter;

	// 新建分组Popup
	private PopupWindow newGroupPopup;

	/**
	 * This is written only by the confirm button of the new-group popup.
	 */
	private String newGroupName;

	// 删除分组Popup
	private PopupWindow deleteGroupPopup;

	// 复选框图标
	private Drawable checkedIcon;
	/**
	 * Each icon is one shared instance. selectAllListener reads the checkbox state by comparing
	 * references with checkedIcon, so the checkbox should only be given these two objects.
	 */
	private Drawable uncheckedIcon;

	@Override
	public void showToast(String s) {
		// Any presenter message, whether an error or a result, also closes a pending create or
		// delete popup.
		SnackbarUtil.showLong(title_manageGroup, s);
		ViewUtils.dismissPopupWindow(newGroupPopup);
		ViewUtils.dismissPopupWindow(deleteGroupPopup);
	}

	@Override
	public void hideLoading() {
		showGroupContent(true);
	}

	/**
	 * true shows the empty hint and the add button, hides the group actions and the bottom bar,
	 * and clears the adapter. false hides the hint and the add button and shows the group actions,
	 * leaving the bottom bar alone.
	 */
	private void showGroupContent(boolean isEmpty) {
		hintData_manageGroup.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
		addNewGroupTv_manageGroup.setVisibility(isEmpty ? View.VISIBLE
				: View.GONE);
		groupLl_manageGroup.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
		if (isEmpty) {
			ll_manageGroup.setVisibility(View.GONE);
			groupAdapter.clearGroups();
		}
	}

	@Override
	protected void initViews() {
		getFragmentComponent().inject(this);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.frag_manage_group;
	}

	@Override
	protected void initData() {
		// The more text is shown only while an edit or select mode is active; it acts as the exit.
		title_manageGroup.setMoreTextVisible(false);
		groupAdapter = new GroupAdapter(new ArrayList<DataBean>());
		goodsAdapter = new GoodsManageAdapter(new ArrayList<DataBeanX.DataBean>());
		DividerItemDecoration divider = new DividerItemDecoration(context,
				DividerItemDecoration.VERTICAL);
		divider.setDrawable(ContextCompat.getDrawable(context, R.drawable.line_divider));
		rv_manageGroup.setLayoutManager(new LinearLayoutManager(context));
		rv_slidingLayer.setLayoutManager(new LinearLayoutManager(context));
		rv_manageGroup.addItemDecoration(divider);
		// One divider instance decorates both lists.
		rv_slidingLayer.addItemDecoration(divider);
		rv_manageGroup.setAdapter(groupAdapter);
		rv_slidingLayer.setAdapter(goodsAdapter);
		groupAdapter.setOnGroupActionListener(this);
		goodsAdapter.setOnGoodsActionListener(this);
		title_manageGroup.setMoreTextAction(this);
		// Dragging is turned off, so the layer opens only through onGroupClick and closes through
		// onBackPressed.
		slideLayer_manageGroup.setSlidingEnabled(false);
		slideLayer_manageGroup.setOnInteractListener(this);
		cbTv_manageGroup.setOnClickListener(selectAllListener);

		// The bounds set below are needed because setCompoundDrawables uses a drawable's own
		// bounds, and with none set nothing is drawn.
		checkedIcon = ContextCompat.getDrawable(activity, R.mipmap.ic_check);
		uncheckedIcon = ContextCompat.getDrawable(activity, R.mipmap.ic_uncheck);
		// 设置图标大小
		checkedIcon.setBounds(0, 0, checkedIcon.getIntrinsicWidth(),
				checkedIcon.getIntrinsicHeight());
		uncheckedIcon.setBounds(0, 0, uncheckedIcon.getIntrinsicWidth(),
				uncheckedIcon.getIntrinsicHeight());
		// The popups exist before the first load, so the callbacks that dismiss them have objects
		// to work on.
		initNewGroupPopup();
		initDeletePopup();
		presenter.loadGroups();
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Groups are reloaded each time the fragment is shown again.
			presenter.loadGroups();
		}
	}

	@Override
	public void showGroups(List<DataBean> dataList) {
		// Reaching here after an add or delete closes whichever popup started it.
		showGroupContent(false);
		groupAdapter.setGroups(dataList);
		ViewUtils.dismissPopupWindow(deleteGroupPopup);
		ViewUtils.dismissPopupWindow(newGroupPopup);
	}

	/**
	 * 添加新分组
	 */
	@OnClick(R.id.addNewGroupTv_manageGroup)
	public void addNewGroup() {
		// One button has three roles. Layer closed and no edit mode: open the new-group popup.
		// Layer closed in edit mode: save, which needs every name to be non-empty; for names "A"
		// and "" the message is shown and nothing is sent, and an empty list sends nothing. Layer
		// open: let the layer's goods be selected.
		if (slideLayer_manageGroup.isClosed() && !groupAdapter.isEditMode()) {
			ViewUtils.showPopupAtLocation(activity, newGroupPopup, title_manageGroup,
					Gravity.CENTER);
		} else if (slideLayer_manageGroup.isClosed()
				&& groupAdapter.isEditMode()) {
			List<DataBean> groups = groupAdapter.getGroups();
			if (groups != null && groups.size() > 0) {
				for (DataBean group : groups) {
					if (!TextUtils.isEmpty(group.getGroup_name()))
						continue;
					showToast("请输入分组名");
					return;
				}
				presenter.updateGroups(groupAdapter.getGroups());
			}
		} else if (slideLayer_manageGroup.isOpened()) {
			// 显示选择栏并让商品添加进入选择模式
			goodsAdapter.setSelectMode(true);
			ll_manageGroup.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 编辑分组
	 */
	@OnClick(R.id.editGroupTv_manageGroup)
	public void editGroup() {
		// The add button becomes Save, and the adapter lets names be edited.
		addNewGroupTv_manageGroup.setVisibility(View.VISIBLE);
		addNewGroupTv_manageGroup.setText(R.string.save);
		groupAdapter.setEditMode(true);
		title_manageGroup.setMoreTextVisible(true);
	}

	/**
	 * 删除分组
	 */
	@OnClick(R.id.deleteGroupTv_manageGroup)
	public void deleteGroup() {
		// Shows the checkbox and delete bar and lets groups be selected.
		ll_manageGroup.setVisibility(View.VISIBLE);
		groupAdapter.setSelectMode(true);
		title_manageGroup.setMoreTextVisible(true);
	}

	/**
	 * 新建分组
	 */
	@OnClick(R.id.newGroupTv_manageGroup)
	public void newGroup() {
		ViewUtils.showPopupAtLocation(activity, newGroupPopup, title_manageGroup, Gravity.CENTER);
	}

	/**
	 * 删除选中的分组或处理选中的商品
	 */
	@OnClick(R.id.deleteTv_manageGroup)
	public void deleteGroups() {
		// Layer closed: the confirmation popup opens only if at least one group is selected. Layer
		// open: the selected goods' ids are joined with commas, for example 3, 7 and 9 become
		// "3,7,9", and the host, which must be a ManageGroupActivity, lets the user choose the
		// target group.
		if (slideLayer_manageGroup.isClosed()) {
			if (groupAdapter.getSelectedGroups().size() > 0) {
				ViewUtils.showPopupAtLocation(activity, deleteGroupPopup, deleteTv_manageGroup, Gravity.CENTER);
			} else {
				showToast("请选择分组");
			}
		} else {
			if (goodsAdapter.getSelectedGoods().size() > 0) {
				StringBuilder builder = new StringBuilder("");
				List<DataBeanX.DataBean> selectedGoods = goodsAdapter.getSelectedGoods();
				for (int i = 0; i < selectedGoods.size(); i++) {
					DataBeanX.DataBean dataBean = selectedGoods.get(i);
					if (i < selectedGoods.size() - 1) {
						builder.append(dataBean.getGoods_id()).append(",");
					} else {
						builder.append(dataBean.getGoods_id());
					}
				}
				((ManageGroupActivity) activity).showChooseGroup(builder.toString());
			} else {
				showToast("请选择商品");
			}
		}
	}

	/**
	 * 设置分组和商品的全选或全不选状态切换事件监听
	 */
	private View.OnClickListener selectAllListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The new state is the opposite of what is shown: the unchecked icon, or none, means
			// select all, and checkedIcon means clear all. The icon itself changes only in
			// onAllSelectedChanged, onGoodsAllSelectedChanged and onClick.
			boolean allSelected = cbTv_manageGroup.getCompoundDrawables()[0] != checkedIcon;
			if (slideLayer_manageGroup.isClosed()) {
				// 分组管理
				groupAdapter.setAllSelected(allSelected);
			} else {
				// 商品管理
				goodsAdapter.setAllSelected(allSelected);
			}
		}
	};

	@Override
	public void onAllSelectedChanged(boolean allSelected) {
		cbTv_manageGroup.setCompoundDrawables((allSelected ? checkedIcon : uncheckedIcon), null, null, null);
	}

	@Override
	public void onGoodsClick(DataBean group) {
		// Adds the given group and leaves the empty state if it was showing.
		showGroupContent(false);
		groupAdapter.addGroup(group);
	}

	/**
	 * 初始化添加新分组的popup
	 */
	private void initNewGroupPopup() {
		View popup = LayoutInflater.from(activity).inflate(R.layout.layout_new_group, null);
		final EditText et_newGroup = (EditText) popup.findViewById(R.id.et_newGroup);
		TextView cancelTv_newGroup = (TextView) popup.findViewById(R.id.cancelTv_newGroup);
		TextView confirmTv_newGroup = (TextView) popup.findViewById(R.id.confirmTv_newGroup);
		// A tap on the container around the form closes the popup, as cancel does.
		popup.findViewById(R.id.fl_newGroup).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ViewUtils.dismissPopupWindow(newGroupPopup);
					}
				});
		// 设置取消按钮点击事件
		cancelTv_newGroup.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ViewUtils.dismissPopupWindow(newGroupPopup);
			}
		});
		// 设置确定按钮点击事件
		confirmTv_newGroup.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 添加新分组
				newGroupName = et_newGroup.getText().toString().trim();
				if (!TextUtils.isEmpty(newGroupName)) {
					presenter.addGroup(newGroupName);
					ViewUtils.dismissPopupWindow(newGroupPopup);
				} else {
					ToastUtil.showLong(R.string.input_group);
				}
			}
		});
		newGroupPopup = ViewUtils.createPopupWindow(activity, popup);
		newGroupPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				// Runs however the popup was closed, so the next opening starts blank.
				et_newGroup.setText("");
			}
		});
	}

	/**
	 * 初始化删除popup
	 */
	private void initDeletePopup() {
		View view = LayoutInflater.from(activity).inflate(R.layout.layout_image_text_pw, null);
		TextView hint1Tv = (TextView) view.findViewById(R.id.hint1Tv_PW);
		TextView positiveTv = (TextView) view.findViewById(R.id.positiveTv_PW);
		TextView cancelTv = (TextView) view.findViewById(R.id.cancelTv_PW);
		ImageView headerIv = (ImageView) view.findViewById(R.id.headerIv_PW);
		// The shared image-and-text popup layout is filled in here as a delete confirmation.
		hint1Tv.setText(R.string.confirm_delete_group);
		headerIv.setImageResource(R.mipmap.ic_delete_good);
		positiveTv.setText(R.string.confirm);
		cancelTv.setText(R.string.cancel);
		cancelTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ViewUtils.dismissPopupWindow(deleteGroupPopup);
			}
		});
		positiveTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 确定删除选中的分组
				List<DataBean> selectedGroups = groupAdapter.getSelectedGroups();
				// Group ids are joined with commas, for example "2,5". deleteGroups opens this
				// popup only with a selection, and the popup stays open until showGroups, refresh
				// or showToast closes it.
				StringBuilder builder = new StringBuilder("");
				for (int i = 0; i < selectedGroups.size(); i++) {
					DataBean dataBean = selectedGroups.get(i);
					if (i < selectedGroups.size() - 1) {
						builder.append(dataBean.getGroup_id()).append(",");
					} else {
						builder.append(dataBean.getGroup_id());
					}
				}
				presenter.deleteGroup(builder.toString());
			}
		});
		deleteGroupPopup = ViewUtils.createPopupWindow(activity, view);
	}

	@Override
	public void onGroupClick(DataBean group) {
		// goods_number is a string. "0" only shows a message, while "3" opens the layer, shows the
		// count 3 and the group's name, and loads its goods by group id.
		if (Integer.parseInt(group.getGoods_number()) > 0) {
			slideLayer_manageGroup.openLayer(true);
			goodiesNumTv_slidingLayer.setText(getString(R.string.has_s_goodies, group.getGoods_number()));
			title_manageGroup.setTitleText(group.getGroup_name());
			presenter.loadGoods(group.getGroup_id());
		} else {
			showToast("分组下无商品");
		}
	}

	@Override
	public void onClick(View v) {
		// 恢复添加模式
		title_manageGroup.setMoreTextVisible(false);
		groupAdapter.setSelectMode(false);
		groupAdapter.setEditMode(false);
		addNewGroupTv_manageGroup.setVisibility(View.GONE);
		ll_manageGroup.setVisibility(View.GONE);
		groupLl_manageGroup.setVisibility(View.VISIBLE);
		addNewGroupTv_manageGroup.setText(R.string.add_new_group);
		cbTv_manageGroup.setCompoundDrawables(uncheckedIcon, null, null, null);
	}

	@Override
	public void showGoods(List<DataBeanX.DataBean> dataList) {
		goodsAdapter.updateGoods(dataList);
	}

	@Override
	public void refresh() {
		// This runs after a presenter change and clears the modes as onClick does, but it leaves
		// the add button visible and keeps the checkbox icon.
		ViewUtils.dismissPopupWindow(deleteGroupPopup);
		title_manageGroup.setMoreTextVisible(false);
		ll_manageGroup.setVisibility(View.GONE);
		addNewGroupTv_manageGroup.setVisibility(View.VISIBLE);
		groupAdapter.setSelectMode(false);
		groupAdapter.setEditMode(false);
	}

	@Override
	public void onOpen() {
		// While the layer is open the add button is shown, because addNewGroup uses it to make
		// goods selectable.
		title_manageGroup.setMoreTextVisible(false);
		addNewGroupTv_manageGroup.setVisibility(View.VISIBLE);
		// Both the add button and the delete button read refactor_group until onClose
		// puts back add_new_group and delete.
		addNewGroupTv_manageGroup.setText(R.string.refactor_group);
		deleteTv_manageGroup.setText(R.string.refactor_group);
	}

	@Override
	public void onShowPreview() {
		// 不处理
	}

	@Override
	public void onClose() {
		// 恢复添加模式
		addNewGroupTv_manageGroup.setVisibility(View.GONE);
		// The texts and title changed in onOpen and onGroupClick are restored.
		addNewGroupTv_manageGroup.setText(R.string.add_new_group);
		title_manageGroup.setTitleText(R.string.group);
		deleteTv_manageGroup.setText(R.string.delete);
	}

	@Override
	public void onOpened() {
		// Nothing to do
	}

	@Override
	public void onPreviewShowed() {
		// Nothing to do
	}

	@Override
	public void onClosed() {
		// Nothing to do
	}

	@Override
	public boolean onBackPressed() {
		// Back is handled in three steps. An open layer is closed and its goods selection cleared.
		// An active mode is left as if the more text were tapped. Otherwise the base class
		// decides.
		boolean handled = true;
		// 对返回按钮点击事件进行拦截
		if (slideLayer_manageGroup.isOpened()) {
			ll_manageGroup.setVisibility(View.GONE);
			slideLayer_manageGroup.closeLayer(true);
			// Clearing the selection before leaving select mode means a reopened layer starts with
			// nothing selected.
			goodsAdapter.setAllSelected(false);
			goodsAdapter.setSelectMode(false);
		} else {
			// 需要进行对分组添加模式进行判断
			if (title_manageGroup.getMoreTextVisible()) {
				title_manageGroup.performMoreTextClick();
			} else {
				handled = super.onBackPressed();
			}
		}
		return handled;
	}

	@Override
	public void onGoodsClick(DataBeanX.DataBean searchGood) {

	}

	@Override
	public void onGoodsAllSelectedChanged(boolean allSelected) {
		// Keeps the shared checkbox in step with the goods' select-all state while the layer is
		// open.
		cbTv_manageGroup.setCompoundDrawables((allSelected ? checkedIcon : uncheckedIcon), null, null, null);
	}

}

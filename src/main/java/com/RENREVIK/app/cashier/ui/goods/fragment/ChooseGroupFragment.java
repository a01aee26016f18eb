/*
 * Lists the shop's goods groups, lets the user select one and create new groups through a popup,
 * and works in one of two modes chosen by setEditMode. In the default mode the host is cast to
 * AddGoodActivity and the selected group is passed back to the add-good screen. In manage mode the
 * host is cast to ManageGroupActivity, and confirming the selection calls presenter.updateGroup
 * with the stored goodId. initData builds the list, the popup and the title listeners, then asks
 * the presenter to load groups. The presenter replies through showGroups, showGroup, refresh and
 * hideLoading. The host activity must match the mode, otherwise its cast throws
 * ClassCastException.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.GroupSelectContract;
import com.RENREVIK.app.cashier.presenter.GroupPresenter2;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ManageGroupActivity;
import com.RENREVIK.app.cashier.ui.goods.adapter.ChooseGroupAdapter;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.ArrayList;
import java.util.List;

public class ChooseGroupFragment extends BFragment<GroupPresenter2> implements GroupSelectContract.View2 {

  @BindView(R.id.title_chooseGroup)
  TemplateTitle title_chooseGroup;
  @BindView(R.id.hintData_chooseGroup)
  HintDataLayout hintData_chooseGroup;

  @BindView(R.id.rv_chooseGroup)
  RecyclerView rv_chooseGroup;
  @BindView(R.id.addGroupRl_chooseGroup)
  RelativeLayout addGroupRl_chooseGroup;


  /**
   * Holds the shown groups and the current selection; both title buttons read the selection from
   * here.
   */
  private ChooseGroupAdapter groupAdapter;

  /**
   * Built once in initPopup and reused every time the add row is tapped.
   */
  private PopupWindow newGroupPopup;

  /**
   * False unless setEditMode sets it; it chooses which activity the back and done actions cast to.
   */
  private boolean isManageMode;
  /**
   * Read only by the manage-mode done action, where it is passed to updateGroup.
   */
  private String goodId;


  @Override
  public void showToast(String message) {
    // Messages from the presenter are shown as a long Snackbar anchored on the title, not as a
    // toast.
    SnackbarUtil.showLong(title_chooseGroup, message);
  }

  @Override
  public void hideLoading() {
    // Shows the hint layout and hides the done action, so nothing can be confirmed until
    // showGroups or showGroup hides the hint again.
    hintData_chooseGroup.setVisibility(View.VISIBLE);
    title_chooseGroup.setMoreTextVisible(false);
  }

  @Override
  protected void initViews() {
    getFragmentComponent().inject(this);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_choose_group;
  }

  @Override
  protected void initData() {
    // The done action stays hidden until groups arrive, so it cannot be tapped on an empty list.
    title_chooseGroup.setMoreTextVisible(false);
    groupAdapter = new ChooseGroupAdapter(new ArrayList<>());

    // 初始化RecyclerView
    DividerItemDecoration itemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
    itemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.line_divider));
    rv_chooseGroup.setLayoutManager(new LinearLayoutManager(activity));
    rv_chooseGroup.addItemDecoration(itemDecoration);
    rv_chooseGroup.setAdapter(groupAdapter);

    initPopup();

    bindListeners();

    // The loaded list comes back asynchronously through showGroups.
    presenter.loadGroups();
  }

  private void bindListeners() {
    // 返回键
    title_chooseGroup.setBackListener(v -> {
      if (isManageMode) {
        closeManageActivity();
      } else {
        // Without a selection the add-good fragment is shown unchanged; with one, the group is
        // handed back exactly as when done is tapped.
        GroupBean.DataBean currentGroup = groupAdapter.getSelectedGroup();
        if (currentGroup != null) {
          ((AddGoodActivity) activity).showAddGoodWithGroup(currentGroup);
        } else {
          ((AddGoodActivity) activity).showAddGoodFragment();
        }
      }
    });
    // 完成
    title_chooseGroup.setMoreTextAction(v -> {
      if (isManageMode) {
        GroupBean.DataBean selectedGroup = groupAdapter.getSelectedGroup();
        if (selectedGroup != null) {
          // The popup and the list remain as they are; the presenter answers through refresh,
          // which returns to the manage fragment.
          presenter.updateGroup(goodId, selectedGroup.getGroup_id());
        } else {
          showToast("请选择分组");
        }
      } else {
        if (groupAdapter.getSelectedGroup() != null) {
          ((AddGoodActivity) activity).showAddGoodWithGroup(groupAdapter.getSelectedGroup());
        } else {
          showToast("请选择分组");
        }
      }

    });
  }

  // 显示添加分组的弹窗
  @OnClick(R.id.addGroupRl_chooseGroup)
  public void showAddGroupPw() {
    // Shows the new-group popup centred, using the add row as the anchor.
    ViewUtils.showPopupAtLocation(activity, newGroupPopup, addGroupRl_chooseGroup, Gravity.CENTER);
  }

  private void initPopup() {
    View view = LayoutInflater.from(activity).inflate(R.layout.layout_new_group, null);

    final EditText etNewGroup = view.findViewById(R.id.et_newGroup);
    TextView cancelTv = view.findViewById(R.id.cancelTv_newGroup);
    TextView confirmTv = view.findViewById(R.id.confirmTv_newGroup);

    // Tapping the popup's outer frame closes it in the same way as the cancel button.
    view.findViewById(R.id.fl_newGroup).setOnClickListener(v -> ViewUtils.dismissPopupWindow(newGroupPopup));

    cancelTv.setOnClickListener(v -> ViewUtils.dismissPopupWindow(newGroupPopup));

    confirmTv.setOnClickListener(v -> {
      // The name is trimmed, so input made only of spaces counts as empty and shows the input hint
      // instead.
      String groupName = etNewGroup.getText().toString().trim();
      if (!TextUtils.isEmpty(groupName)) {
        // The popup stays open here; showGroup closes it once the presenter returns the new group.
        presenter.addGroup(groupName);
      } else {
        ToastUtil.showLong(R.string.input_group);
      }
    });

    newGroupPopup = ViewUtils.createPopupWindow(activity, view);

    // Clearing the field on dismiss means each opening starts empty, whether it was closed by
    // cancel, the outer frame or a successful add.
    newGroupPopup.setOnDismissListener(() -> etNewGroup.setText(""));
  }

  @Override
  public void showGroups(List<GroupBean.DataBean> groups) {
    // Replaces the whole list, hides the hint and shows the done action if it was hidden.
    groupAdapter.setGroups(groups);
    hintData_chooseGroup.setVisibility(View.GONE);
    if (!title_chooseGroup.getMoreTextVisible()) {
      title_chooseGroup.setMoreTextVisible(true);
    }
  }

  @Override
  public void showGroup(GroupBean.DataBean dataBean) {
    // Appends the created group instead of reloading the list, then closes the popup.
    groupAdapter.addGroup(dataBean);
    ViewUtils.dismissPopupWindow(newGroupPopup);
    hintData_chooseGroup.setVisibility(View.GONE);
    if (!title_chooseGroup.getMoreTextVisible()) {
      title_chooseGroup.setMoreTextVisible(true);
    }
  }

  @Override
  public void refresh() {
    closeManageActivity();
  }

  /**
   * Both values are kept until changed; goodId is only used when isEditMode is true.
   */
  public void setEditMode(boolean isEditMode, String goodId) {
    this.isManageMode = isEditMode;
    this.goodId = goodId;
  }

  @Override
  public boolean onBackPressed() {
    // Outside manage mode the base class decides; in manage mode the back press is consumed and
    // the manage fragment is shown instead.
    if (!isManageMode) {
      return super.onBackPressed();
    } else {
      closeManageActivity();
      return true;
    }
  }

  /**
   * Assumes the host is a ManageGroupActivity; with any other host the cast throws.
   */
  private void closeManageActivity() {
    ((ManageGroupActivity) activity).showManageGroupFragment();
  }


}

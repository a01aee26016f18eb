/*
 * Shows a pull-to-refresh list of messages with a sliding detail layer over it. It drives a
 * MessagePresenter and gets results back through the MessageContract.View2 callbacks. initData
 * wires the list, scroll paging and swipe/drag handling, then starts the first load. showMessages
 * replaces the list, appendMessages extends it, and both clear the loadingMore flag that gates the
 * next page request. Tapping a row records its id and position, loads the detail and opens the
 * layer; whether the layer is closed decides if refresh and re-showing reload the list or the
 * current detail.
 */
package com.RENREVIK.app.cashier.ui.main.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.MessageContract;
import com.RENREVIK.app.cashier.model.bean.BaseBean;
import com.RENREVIK.app.cashier.model.bean.MsgBean;
import com.RENREVIK.app.cashier.model.bean.MsgDetail;
import com.RENREVIK.app.cashier.presenter.MessagePresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.ui.main.activity.MainActivity;
import com.RENREVIK.app.cashier.ui.main.adapter.MsgAdapter;
import com.RENREVIK.app.cashier.widget.DragSwipeCallback;
import com.RENREVIK.app.cashier.widget.SlidingLayer;
import com.html.render.HtmlLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

//消息
public class MsgFragment extends BFragment<MessagePresenter>
        implements SwipeRefreshLayout.OnRefreshListener, MessageContract.View2, MsgAdapter.OnMsgClickListener {
    @BindView(R.id.srl_msg)
    SwipeRefreshLayout srl_msg;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rv_msg)
    RecyclerView rv_msg;

    @BindView(R.id.slideLayer_msg)
    SlidingLayer slideLayer_msg;

    @BindView(R.id.dateTv_msg)
    TextView dateTv_msg;

    @BindView(R.id.contentTv_msg)
    TextView contentTv_msg;

    @BindView(R.id.noMsgTv_msg)
    TextView noMsgTv_msg;


    /**
     * Backing list shared with the adapter: the same instance goes to the MsgAdapter constructor
     * and to setData, so in-place edits here are what the notifyItem calls report.
     */
    private List<MsgBean.DataBeanX.DataBean> messages;
    private MainActivity mainActivity;
    private MsgAdapter adapter;
    /**
     * Adapter position of the row last opened by onMessageClick; showResult removes the row at
     * this index.
     */
    private int position;
    /**
     * Id of the message whose detail is shown; refresh, re-showing and deleteCurrentMessage use it
     * while the layer is open.
     */
    private String currentId;
    /**
     * True while a next-page request is pending, so the scroll listener sends only one; every
     * result and error callback resets it.
     */
    private boolean loadingMore;


    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_msg;
    }

    @Override
    protected void initData() {
        // The host activity must be a MainActivity, or this cast throws ClassCastException.
        mainActivity = (MainActivity) activity;
        messages = new ArrayList<>();
        ViewUtils.setupRefreshLayout(srl_msg);
        slideLayer_msg.setSlidingEnabled(false);//不能滑动
        srl_msg.setOnRefreshListener(this);
        adapter = new MsgAdapter(messages);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        rv_msg.setLayoutManager(layoutManager);
        rv_msg.setAdapter(adapter);
        adapter.setListener(this);

        // Asks for the next page once the last visible row is one of the last two items. For
        // example, with 20 items it fires when position 18 or 19 is visible. dy > 0 limits this to
        // scrolling down, and loadingMore blocks repeats until a callback clears it.
        rv_msg.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //当前RecyclerView显示出来的最后一个的item的position
                int totalItemCount = adapter.getItemCount();
                //当前RecyclerView的所有子项个数
                if (lastVisibleItem >= totalItemCount - 2 && !loadingMore) {
                    //手指不断上滑
                    if (dy > 0) {
                        // The flag is set before the request so that further onScrolled events
                        // during the load do not send it again.
                        loadingMore = true;
                        progressBar.setVisibility(View.VISIBLE);
                        presenter.loadMoreMessages();
                    }
                }
            }
        });
        setupSwipeToDelete();
        // Shows the spinner for the first load; showMessages, appendMessages or showToast stop it.
        srl_msg.setRefreshing(true);
        presenter.loadMessages();
    }

    private void setupSwipeToDelete() {
        // A swipe removes the row locally at once and asks the presenter to delete it by id. A
        // long-press drag reorders rows only in the local list.
        DragSwipeCallback callback = new DragSwipeCallback(new DragSwipeCallback.DragSwipeListener() {
            @Override
            public void onSwiped(int position) {
                if (messages != null) {
                    // The id is read before the removal, because remove shifts every later index
                    // down by one.
                    presenter.deleteMessage(messages.get(position).getId());
                    messages.remove(position);
                    adapter.notifyItemRemoved(position);
                }
            }

            @Override
            public boolean onMoved(int fromPosition, int toPosition) {
                if (messages != null) {
                    // Collections.swap exchanges only the two positions; notifyItemMoved keeps the
                    // view in step with the list.
                    Collections.swap(messages, fromPosition, toPosition);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    return true;
                }
                return false;
            }
        });
        callback.setLongPressDragEnabled(true);
        callback.setItemViewSwipeEnabled(true);
        new ItemTouchHelper(callback).attachToRecyclerView(rv_msg);
    }

    /**
     * Also the error path: besides the snackbar it stops both spinners and clears loadingMore, so
     * scrolling can ask for the page again.
     */
    @Override
    public void showToast(String message) {
        SnackbarUtil.showLong(srl_msg, message);
        ViewUtils.stopRefreshing(srl_msg);
        progressBar.setVisibility(View.GONE);
        loadingMore = false;
    }

    @Override
    public void hideLoading() {
        // Only reveals the no-messages text; showMessages and appendMessages hide it again.
        noMsgTv_msg.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessages(List<MsgBean.DataBeanX.DataBean> messages) {
        loadingMore = false;
        // Cleared and refilled in place rather than replaced, so the adapter keeps the same list
        // reference.
        this.messages.clear();
        this.messages.addAll(messages);
        progressBar.setVisibility(View.GONE);
        noMsgTv_msg.setVisibility(View.GONE);
        ViewUtils.stopRefreshing(srl_msg);
        adapter.setData(this.messages);
    }

    @Override
    public void appendMessages(List<MsgBean.DataBeanX.DataBean> messages) {
        loadingMore = false;
        // Adds the new page to the end; items repeated across pages are not filtered out.
        this.messages.addAll(messages);
        progressBar.setVisibility(View.GONE);
        noMsgTv_msg.setVisibility(View.GONE);
        ViewUtils.stopRefreshing(srl_msg);
        adapter.setData(this.messages);
    }

    @Override
    public void showMsgDetail(MsgDetail.DataBeanX.DataBean message) {
        ViewUtils.stopRefreshing(srl_msg);
        loadingMore = false;
        // update_time is shown as yyyy-MM-dd, and the content is rendered as HTML into
        // contentTv_msg.
        dateTv_msg.setText(ViewUtils.formatDate("yyyy-MM-dd", message.getUpdate_time()));
        HtmlLoader.from(message.getContent()).into(contentTv_msg);
    }

    @Override
    public void showResult(BaseBean bean) {
        // A swipe has already removed its row; only a delete from the open detail layer removes one here.
        if (slideLayer_msg.isClosed()) return;
        // Closes the layer and restores the same toolbar title and menu state as onBackPressed,
        // then drops the row saved by onMessageClick.
        slideLayer_msg.closeLayer(true);
        mainActivity.setToolbarTitle(12);
        mainActivity.updateMenuItems(-1);
        messages.remove(position);//当前点击的position
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void onRefresh() {
        // Layer state picks what is reloaded: the list when closed, the current detail when open.
        if (slideLayer_msg.isClosed()) {
            presenter.loadMessages();
        } else {
            presenter.loadMessageDetail(currentId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment is shown again it shows the spinner and reloads, branching the
        // same way as onRefresh.
        if (!hidden) {
            srl_msg.setRefreshing(true);
            if (slideLayer_msg.isClosed()) {
                presenter.loadMessages();
            } else {
                presenter.loadMessageDetail(currentId);
            }
        }
    }

    public boolean isSlideLayerOpen() {
        return slideLayer_msg.isOpened();
    }

    @Override
    public boolean onBackPressed() {
        // Back first closes an open detail layer; otherwise it hands control to switchFragment. It
        // always returns true, so the press counts as handled.
        if (slideLayer_msg.isOpened()) {
            slideLayer_msg.closeLayer(true);
            mainActivity.setToolbarTitle(12);
            mainActivity.updateMenuItems(-1);
        } else {
            mainActivity.switchFragment(this);
        }
        return true;
    }

    public void closeSlideLayer() {
        slideLayer_msg.closeLayer(true);
    }

    public void deleteCurrentMessage() {
        // The row is removed only when showResult arrives while the layer is still open.
        presenter.deleteMessage(currentId);
    }

    @Override
    public void onMessageClick(MsgBean.DataBeanX.DataBean message, int position) {
        // Marks the message read locally and redraws its row, then loads the detail while the
        // layer opens; position is kept for showResult.
        message.setIs_read(1);
        this.currentId = message.getId();
        this.position = position;
        adapter.notifyItemChanged(this.position);
        presenter.loadMessageDetail(currentId);
        slideLayer_msg.openLayer(true);
        mainActivity.setToolbarTitle(13);
        mainActivity.updateMenuItems(3);
    }
}

/*
 * Keeps an ordered list of photo entries for a good being added, shows it in a RecyclerView and
 * lets the user add, replace, delete, reorder and swipe away entries. Picking a photo goes through
 * one of two popups: the chosen action sets the adding flag, and the tapped entry is remembered in
 * position, before UploadCertPresenter is asked for an image. onActivityResult later appends or
 * overwrites an entry with the returned image path. updateEmptyState, called after adds and
 * removals, switches between the hint layout and the title's more text. Leaving the screen through
 * back or the more text first calls updateSubmitState, which tells AddGoodActivity whether any
 * photo exists.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.PrintContract;
import com.RENREVIK.app.cashier.presenter.UploadCertPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.PhotoDescBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.adapter.PhotoDescAdapter;
import com.RENREVIK.app.cashier.widget.DragSwipeCallback;
import com.RENREVIK.app.cashier.widget.HintDataLayout;
import com.RENREVIK.app.cashier.widget.TemplateTitle;
import com.a.a.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PhotoDescFragment extends BFragment<UploadCertPresenter> implements View.OnClickListener,
        PrintContract.View2,PhotoDescAdapter.OnPhotoClickListener{
    /**
     * Set in initData by casting the host activity, so this fragment must be hosted by
     * AddGoodActivity.
     */
    private AddGoodActivity goodActivity;
    @BindView(R.id.title_photoDesc)
    TemplateTitle title_photoDesc;
    @BindView(R.id.rv_photoDesc)
    RecyclerView rv_photoDesc;
    // 默认的 图片选择 popup
    private PopupWindow photoPopup;
    /**
     * The list that add, remove, swap and replace all act on; each change is followed by an
     * adapter notification by index.
     */
    private List<PhotoDescBean> photos = new ArrayList<>();
    private PhotoDescAdapter adapter;
    /**
     * Shown for an entry that already has an image, offering delete, replace or cancel.
     */
    private PopupWindow refactorPopup;
    /**
     * True when the next returned image is to be appended, false when it overwrites the entry at
     * position; set just before the presenter is asked for an image.
     */
    private boolean adding;
    // 选择到的position
    private int position;

    @Override
    protected void initViews() {
        // Fills presenter through the fragment component; the popup handlers below call it.
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_photo_desc;
    }

    /**
     * 初始化基本的View
     */
    @Override
    protected void initData() {
        goodActivity = (AddGoodActivity) activity;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(goodActivity);
        rv_photoDesc.setLayoutManager(linearLayoutManager);
        adapter = new PhotoDescAdapter(photos);
        rv_photoDesc.setAdapter(adapter);
        adapter.setOnPhotoClickListener(this);
        title_photoDesc.setBackListener(this);
        // Records whether photos exist and returns to the add-good screen, the same as the back
        // action routed to onClick.
        title_photoDesc.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateSubmitState();
                goodActivity.showAddGoodFragment();
            }
        });
        initPhotoPopup();
        initRefactorPopup();
        initItemTouchHelper();
        updateEmptyState();
    }

    /**
     * A long press drags an entry to reorder it and a swipe removes it; both act on photos by
     * adapter position.
     */
    private void initItemTouchHelper(){
        DragSwipeCallback dragSwipeCallback = new DragSwipeCallback(new DragSwipeCallback.DragSwipeListener() {
            @Override
            public void onSwiped(int position) {
                if (photos != null) {
                    // Example: swiping index 1 of three entries leaves two, and the old index 2
                    // becomes 1 for both list and adapter.
                    photos.remove(position);
                    adapter.notifyItemRemoved(position);
                    updateEmptyState();
                }
            }

            @Override
            public boolean onMoved(int fromPosition, int toPosition) {
                if (photos != null) {
                    Collections.swap(photos, fromPosition, toPosition);
                    adapter.notifyItemMoved(fromPosition, toPosition);
                    // Returning true tells ItemTouchHelper the move was applied, so the drag
                    // continues from the new index.
                    return true;
                }
                return false;
            }
        });
        dragSwipeCallback.setLongPressDragEnabled(true);
        dragSwipeCallback.setItemViewSwipeEnabled(true);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragSwipeCallback);
        itemTouchHelper.attachToRecyclerView(rv_photoDesc);
    }

    /**
     * With no entries, hideLoading shows the hint layout and hides the title's more text;
     * otherwise the reverse, so hideLoading here serves as the empty display.
     */
    private void updateEmptyState(){
        if (photos == null || photos.size() == 0) {
            hideLoading();
        } else {
            title_photoDesc.setMoreTextVisible(true);
            hintData_photoDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the add popup centred over the title; adding is set only once an option inside it is
     * chosen.
     */
    @OnClick(R.id.fab_photoDesc)
    public void pickImage() {
        ViewUtils.showPopupAtLocation(activity, photoPopup,
                title_photoDesc, Gravity.CENTER);
    }

    private void initPhotoPopup() {
        View view = ViewUtils.inflatePopupView(activity, 2);
        view.findViewById(R.id.bgView_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        view.findViewById(R.id.cancelPhoto_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(photoPopup);
            }
        });
        view.findViewById(R.id.captureTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Capture and album both mark the result as an append; they differ only in the
                // mode passed to uploadImage, 0 here and 1 for the album.
                adding = true;
                ViewUtils.dismissPopupWindow(photoPopup);
                presenter.uploadImage(new b_2(activity), 0);
            }
        });
        view.findViewById(R.id.albumTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adding = true;
                ViewUtils.dismissPopupWindow(photoPopup);
                presenter.uploadImage(new b_2(activity), 1);
            }
        });
        // 创建初始化时需要的popupWindow参数
        photoPopup = ViewUtils.createPopupWindow(activity, view);
    }

    private void initRefactorPopup() {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_refactor_img, null);
        view.findViewById(R.id.bgView_refactorImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(refactorPopup);
            }
        });
        TextView deleteTv = (TextView) view.findViewById(R.id.deleteTv_refactorImg);
        TextView replaceTv = (TextView) view.findViewById(R.id.replaceTv_refactorImg);
        TextView cancelTv = (TextView) view.findViewById(R.id.cancelTv_refactorImg);
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position comes from the last onPhotoClick, so this removes the entry that opened
                // the popup.
                photos.remove(position);
                adapter.notifyItemRemoved(position);
                ViewUtils.dismissPopupWindow(refactorPopup);
                updateEmptyState();
            }
        });
        replaceTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replacement uses mode 1, like the album option, and leaves position for
                // onActivityResult to overwrite.
                adding = false;
                ViewUtils.dismissPopupWindow(refactorPopup);
                presenter.uploadImage(new b_2(activity), 1);
            }
        });
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(refactorPopup);
            }
        });
        refactorPopup = ViewUtils.createPopupWindow(activity, view);
    }

    /**
     * These two PrintContract.View2 callbacks launch the camera and the album picker from this
     * fragment.
     */
    @Override
    public void refresh() {
        ViewUtils.openCamera(this);
    }

    @Override
    public void showEmpty() {
        ViewUtils.openAlbum(this);
    }

    @Override
    public void onPhotoClick(PhotoDescBean bean, int position) {
        // Remembered for the delete and replace actions of the popup shown next.
        this.position = position;
        // An entry with a path gets the delete/replace popup; one with an empty path gets the add
        // popup, whose options set adding to true, so its result is appended.
        if (!TextUtils.isEmpty(bean.getImgPath_url())) {
            ViewUtils.showPopupAtLocation(goodActivity, refactorPopup, title_photoDesc, Gravity.BOTTOM);
        } else {
            ViewUtils.showPopupAtLocation(goodActivity, photoPopup, title_photoDesc, Gravity.BOTTOM);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays empty for request codes other than the two handled below.
        String path = "";
        //添加图片返回
        switch (requestCode) {
            case 5001:
                // A cancelled capture leaves no image at the camera Uri, so its empty entry is
                // deleted; the next capture makes a new Uri.
                if (resultCode == 0) {
                    // 当拍摄时没有 拍到图片 或者点击按钮时没有数据返回 则需要更新当前的Uri
                    ViewUtils.deleteTemp((Context) goodActivity, ViewUtils.cameraUri);
                } else {
                    path = ViewUtils.getPathFromUri(goodActivity, ViewUtils.cameraUri);
                }
                break;
            // This branch reads the picked image from the returned intent's data Uri; a zero
            // resultCode returns early, skipping both the list update and updateEmptyState.
            case 5002:
                if (resultCode != 0) {
                    Uri uri = data.getData();
                    path = ViewUtils.getPathFromUri(goodActivity, uri);
                    break;
                }
                return;
            default:
                break;
        }
        // Only RESULT_OK changes the list, so a cancelled capture reaches updateEmptyState alone.
        if (resultCode == Activity.RESULT_OK) {
            if (adding) {
                PhotoDescBean bean = new PhotoDescBean();
                bean.setImgPath_url(path);
                photos.add(bean);
                // Example: with two entries, the new one is inserted at index 2, which is also the
                // scroll target.
                adapter.notifyItemInserted(photos.size() - 1);
                // The scroll waits 1000 ms and reads photos.size() when it runs, so it targets
                // whatever entry is last at that time.
                rv_photoDesc.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rv_photoDesc.smoothScrollToPosition(photos.size() - 1);
                    }
                }, 1000);
            } else {
                // Overwrites the path on the bean at the remembered position and redraws only that
                // row.
                photos.get(position).setImgPath_url(path);
                adapter.notifyItemChanged(position);
            }
        }
        updateEmptyState();
    }

    /**
     * Serves as the title's back listener, set in initData.
     */
    @Override
    public void onClick(View view) {
        updateSubmitState();
        goodActivity.showAddGoodFragment();
    }

    @Override
    public boolean onBackPressed() {
        updateSubmitState();
        return super.onBackPressed();
    }


    /**
     * 更新提交状态
     */
    private void updateSubmitState(){
        // Example: one photo sets the flag to true; an empty list sets it to false.
        goodActivity.setAddGoodFlag(photos != null && photos.size() > 0);
    }

    /**
     * Each path becomes a new bean; contains compares with PhotoDescBean.equals, so a path is
     * skipped only when that equality matches an existing bean. The adapter is not notified here;
     * onHiddenChanged redraws the whole list when the fragment is shown again with entries.
     */
    public void addImages(CopyOnWriteArrayList<String> images) {
        for (int i = 0; i < images.size(); i++) {
            PhotoDescBean photoDescBean = new PhotoDescBean();
            photoDescBean.setImgPath_url(images.get(i));
            if (!photos.contains(photoDescBean)) {
                photos.add(photoDescBean);
            }
        }
        updateEmptyState();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible redraws every row, or shows the empty display when there are no
        // entries.
        if (!hidden) {
            if (photos != null && photos.size() > 0) {
                adapter.notifyDataSetChanged();
            } else {
                hideLoading();
            }
        }
    }

    public List<PhotoDescBean> getPhotos() {
        // Returns null until initData has created the adapter.
        return adapter != null ? adapter.getPhotos() : null;
    }

    @Override
    public void showToast(String s) {
        SnackbarUtil.showLong(title_photoDesc, s);
    }

    @Override
    public void hideLoading() {
        // Also used by updateEmptyState as the empty display.
        hintData_photoDesc.setVisibility(View.VISIBLE);
        title_photoDesc.setMoreTextVisible(false);
    }

    /**
     * Filled by PhotoDescFragment_ViewBinding; updateEmptyState and hideLoading toggle its
     * visibility.
     */
    @BindView(R.id.hintData_photoDesc)
    HintDataLayout hintData_photoDesc;
    @BindView(R.id.dataIv_hintData)
    ImageView dataIv_hintData;
    @BindView(R.id.dataTv_hintData)
    TextView dataTv_hintData;
}

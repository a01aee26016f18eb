/*
 * Runs one screen that creates a new good or edits an existing one, and initData picks the mode by
 * whether a goods bean came in the arguments. Form rows are filled by the user, by the server
 * detail in showGoodDetail, or by a scan result in showScanResult. Pictures come from the camera,
 * the album or downloads in showDelete, and they collect in photoPaths. On submit, hasInvalidInput
 * gates the request, buildImageFiles maps photo paths to upload keys, and the presenter's addGood
 * or updateGood is called; onGoodSaved or showToast then closes the progress dialog. The popups
 * are built once and reused.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.util.ArrayMap;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.presenter.GoodEditPresenter;
import com.RENREVIK.app.cashier.callback.GoodContract;
import com.RENREVIK.app.cashier.text.AppConstants;
import com.RENREVIK.app.cashier.text.FileUtil;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.GoodCategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.model.bean.GoodsManageBean;
import com.RENREVIK.app.cashier.model.bean.GroupBean;
import com.RENREVIK.app.cashier.model.bean.PhotoDescBean;
import com.RENREVIK.app.cashier.model.bean.ScanGoodBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageDetailActivity;
import com.RENREVIK.app.cashier.ui.goods.adapter.CategoryListAdapter;
import com.RENREVIK.app.cashier.ui.goods.adapter.ChildCategoryAdapter;
import com.RENREVIK.app.cashier.widget.BannerLayout;
import com.RENREVIK.app.cashier.widget.LineControllerView;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 添加商品
 */
public class AddGoodFragment extends BFragment<GoodEditPresenter> implements GoodContract.View2 {
    @BindView(R.id.title_addGood)
    TemplateTitle title_addGood;
    @BindView(R.id.sv_addGood)
    NestedScrollView sv_addGood;
    @BindView(R.id.ll_addGood)
    LinearLayout ll_addGood;
    @BindView(R.id.fab_addGood)
    FloatingActionButton fab_addGood;
    @BindView(R.id.banner_addGood)
    BannerLayout banner_addGood;
    @BindView(R.id.titleEt_addGood)
    EditText titleEt_addGood;
    @BindView(R.id.txtLengthTv_addGood)
    TextView txtLengthTv_addGood;
    @BindView(R.id.barcodeLCV_addGood)
    LineControllerView barcodeLCV_addGood;
    @BindView(R.id.brandLCV_addGood)
    LineControllerView brandLCV_addGood;
    @BindView(R.id.categoryLCV_addGood)
    LineControllerView categoryLCV_addGood;
    @BindView(R.id.freightLCV_addGood)
    LineControllerView freightLCV_addGood;
    @BindView(R.id.photoDescLCV_addGood)
    LineControllerView photoDescLCV_addGood;
    @BindView(R.id.specLCV_addGood)
    LineControllerView specLCV_addGood;
    @BindView(R.id.purchasingPriceLCV_addGood)
    LineControllerView purchasingPriceLCV_addGood;
    @BindView(R.id.priceLCV_addGood)
    LineControllerView priceLCV_addGood;
    @BindView(R.id.stockLCV_addGood)
    LineControllerView stockLCV_addGood;
    @BindView(R.id.groupLCV_addGood)
    LineControllerView groupLCV_addGood;
    @BindView(R.id.putWarehouseTv_addGood)
    TextView putWarehouseTv_addGood;
    @BindView(R.id.deleteGoodTv_addGood)
    TextView deleteGoodTv_addGood;

    /**
     * The list views are set in initCategoryPopup and the two adapters in showCategories.
     */
    private ChildCategoryAdapter categoryRightAdapter;
    private CategoryListAdapter categoryLeftAdapter;
    private ListView leftListView, rightListView;

    /**
     * pickImagePopup, scanPopup and deletePopup are built in initData; categoryPopup is built only
     * in showCategories.
     */
    private PopupWindow pickImagePopup, categoryPopup, scanPopup, deletePopup;

    private View categoryView;
    /**
     * Path of the last compressed photo, passed from compressPhoto's success callback to
     * addCompressedPhoto.
     */
    private String picturePath;
    private ProgressDialog compressDialog, submitDialog;
    /**
     * Created from the host activity in initData and passed to the presenter with each image
     * choice.
     */
    private com.a.a.b_2 imageHelper;
    /**
     * Comes from the arguments. Non-null means edit mode, and it supplies the id used for loading
     * and deleting.
     */
    private GoodsManageBean.DataBeanX.DataBean goodsBean;
    private AddGoodActivity addGoodActivity;
    /**
     * Non-null from the start so showGoodDetail and showScanResult can set fields on it. Its
     * cat_id is sent on submit.
     */
    private GoodCategoryBean.DataBean.ChildBean selectedCategory = new GoodCategoryBean.DataBean.ChildBean();
    /**
     * photoPaths lists local banner image paths in display order, and a path's index picks its
     * upload key in buildImageFiles. photoDescUris lists local paths of downloaded description
     * images.
     */
    private CopyOnWriteArrayList<String> photoPaths = new CopyOnWriteArrayList<>(), photoDescUris = new CopyOnWriteArrayList<>();// 商品轮播图、图片描述
    /**
     * Each maps an upload key to a local file, and both maps are passed to the presenter on
     * submit.
     */
    private ArrayMap<String, File> goodsImageFiles = new ArrayMap<>(), descImageFiles = new ArrayMap<>();// 商品轮播图、图片描述
    /**
     * Null until showGoodDetail runs. The save action and showDelete both read it.
     */
    private GoodDetailBean.DataBean goodDetail;

    /**
     * Starts non-null so showGoodDetail can write the server's group into it.
     */
    private GroupBean.DataBean group = new GroupBean.DataBean();
    /**
     * The spec lists handed to the activity through showGoodSpec and updateGoodSpec.
     * showGoodDetail or showScanResult replaces them.
     */
    private List<GoodDetailBean.DataBean.SpecificationsBean> specifications = new ArrayList<>();
    private List<GoodDetailBean.DataBean.SpecBean> specs = new ArrayList<>();

    /**
     * This replaces the whole object, so a later showGoodDetail writes its group id and name into
     * the object passed here. Submit sends its group id, or an empty string when the group or its
     * id is null.
     */
    public void setGroup(GroupBean.DataBean group) {
        this.group = group;
        groupLCV_addGood.setContent(group.getGroup_name());

    }

    /*设置图片描述轮播图是否已设置*/
    public void setPhotoDescSet(boolean isSet) {
        // hasInvalidInput rejects a submit when this row's content is empty.
        photoDescLCV_addGood.setContent(isSet ? getString(R.string.has_set) : "");
    }

    /*设置多规格选项商品属性是否可见*/
    public void setSpecVisible(boolean canSet) {
        specLCV_addGood.setContent(canSet ? getString(R.string.has_set) : "");
        // true hides the purchase price, price and stock rows; false shows them again. Their
        // contents are kept, and submit still reads them either way.
        purchasingPriceLCV_addGood.setVisibility(canSet ? View.GONE : View.VISIBLE);
        priceLCV_addGood.setVisibility(canSet ? View.GONE : View.VISIBLE);
        stockLCV_addGood.setVisibility(canSet ? View.GONE : View.VISIBLE);
    }


    public void setBarcode(String barcode) {
        barcodeLCV_addGood.setEditContent(barcode);
    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_add_good;
    }

    @Override
    protected void initData() {
        // The host must be an AddGoodActivity, since the cast throws otherwise and many handlers
        // below call its methods.
        addGoodActivity = (AddGoodActivity) activity;
        imageHelper = new com.a.a.b_2(addGoodActivity);
        goodsBean = getArguments().getParcelable("intent_data");
        compressDialog = ViewUtils.createProgressDialog(activity, getString(R.string.compressing));
        // The popups are built before the edit branch, and initCategoryPopup also starts the
        // category load.
        initPickImagePopup();
        initCategoryPopup();
        initScanPopup();
        initDeletePopup();
        // Edit mode: the title action becomes Save, the warehouse button gives way to Delete, and
        // the detail for this id is requested.
        if (goodsBean != null) {
            title_addGood.setMoreTextContext(R.string.save);
            title_addGood.setTitleText(R.string.good_detail);
            putWarehouseTv_addGood.setVisibility(View.GONE);
            deleteGoodTv_addGood.setVisibility(View.VISIBLE);
            presenter.loadGoodDetail(goodsBean.getGoods_id());
        }
        // Listeners are bound last, after the popups they open have been built, except
        // categoryPopup, which showCategories creates.
        bindListeners();
    }

    private void bindListeners() {
        title_addGood.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoodActivity.finish();
            }
        });
        categoryLCV_addGood.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // categoryPopup is assigned only in showCategories, after categories have been
                // delivered.
                ViewUtils.showPopupAtLocation(addGoodActivity, categoryPopup, categoryLCV_addGood, Gravity.CENTER);
            }
        });
        photoDescLCV_addGood.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity receives the same list object that the description downloads add
                // to.
                addGoodActivity.showPhotoDesc(photoDescUris);
            }
        });
        specLCV_addGood.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current spec lists, which showGoodDetail or showScanResult may have
                // replaced.
                addGoodActivity.showGoodSpec(specs, specifications);
            }
        });
        banner_addGood.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap on any banner item opens the whole list, and the position is not used. The
                // edited list comes back as request 300 in onActivityResult.
                if (photoPaths != null && photoPaths.size() > 0) {
                    startActivityForResult(new Intent(activity, ImageDetailActivity.class)
                            .putExtra("intent_data", photoPaths), 300);
                }
            }
        });
        groupLCV_addGood.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGoodActivity.showChooseGroupFragment();
            }
        });
        titleEt_addGood.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the characters left against a limit of 50; for example, a 12-character
                // title shows 38.
                txtLengthTv_addGood.setText(String.valueOf(50 - editable.length()));
            }
        });
        title_addGood.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update reads goodDetail, so it relies on showGoodDetail having run first.
                if (!hasInvalidInput()) {
                    // Not cancelable. It is closed by onGoodSaved after a submit, or by showToast
                    // on a message.
                    submitDialog = ProgressDialog.show(addGoodActivity, "", getString(R.string.saving), true, false);
                    // Both file maps must be built before the call because both are passed to the
                    // presenter.
                    buildImageFiles();
                    // The four names are read at indexes 0 to 3, so the activity must return at
                    // least four entries.
                    String[] specNames = addGoodActivity.getSpecNames();
                    String specSummary = addGoodActivity.getSpecSummary();
                    presenter.updateGood(goodDetail.getGoods_id(), titleEt_addGood.getText().toString(), selectedCategory.getCat_id(), brandLCV_addGood.getEditContent()
                            , purchasingPriceLCV_addGood.getEditContent(), priceLCV_addGood.getEditContent(),
                            stockLCV_addGood.getEditContent(), barcodeLCV_addGood.getEditContent(), specSummary, specNames[0],
                            specNames[1], specNames[2], specNames[3], group != null && group.getGroup_id() != null ? group.getGroup_id() : ""
                            , freightLCV_addGood.getEditContent(), goodsImageFiles, descImageFiles);
                }
            }
        });
    }

    @OnClick(R.id.putWarehouseTv_addGood)
    public void putWareHouse() {
        // This button is hidden by initData in edit mode, so it only sends new goods.
        if (!hasInvalidInput()) {
            // Same flow as the save action, but it sends no good id.
            submitDialog = ProgressDialog.show(addGoodActivity, "", getString(R.string.adding_good), true, false);
            buildImageFiles();
            String[] specNames = addGoodActivity.getSpecNames();
            String specSummary = addGoodActivity.getSpecSummary();
            presenter.addGood(titleEt_addGood.getText().toString(), selectedCategory.getCat_id(), brandLCV_addGood.getEditContent()
                    , purchasingPriceLCV_addGood.getEditContent(), priceLCV_addGood.getEditContent(),
                    stockLCV_addGood.getEditContent(), barcodeLCV_addGood.getEditContent(), specSummary, specNames[0],
                    specNames[1], specNames[2], specNames[3], group != null && group.getGroup_id() != null ? group.getGroup_id() : ""
                    , freightLCV_addGood.getEditContent(), goodsImageFiles, descImageFiles);
        }
    }

    /**
     * Files are keyed by list position, so the key arrays must have at least as many entries as
     * photos (up to 5) and descriptions. Photo files are rebuilt from the current list. A
     * description key past the current count keeps whatever was put there earlier, for example
     * by a download.
     */
    private void buildImageFiles() {
        // Clearing first drops entries left from downloads or from photos removed since. For
        // example, a download may have put the second server image under key index 1; if it is the
        // only photo, the rebuild puts it under key index 0.
        goodsImageFiles.clear();
        for (int i = 0; i < photoPaths.size(); i++) {
            goodsImageFiles.put(AppConstants.goodsImageKeys[i], new File(photoPaths.get(i)));
        }
        List<PhotoDescBean> descs = addGoodActivity.getPhotoDescs();
        if (descs != null && descs.size() > 0) {
            for (int j = 0; j < descs.size(); j++) {
                descImageFiles.put(AppConstants.picDescKeys[j], new File(descs.get(j).getImgPath_url()));
            }
        }
    }

    @OnClick(R.id.deleteGoodTv_addGood)
    public void deleteGood() {
        // Centred over the floating button. The popup's confirm button deletes by goodsBean's id.
        ViewUtils.showPopupAtLocation(addGoodActivity, deletePopup, fab_addGood, Gravity.CENTER);
    }

    @OnClick(R.id.tv_addGood1)
    public void showPickImagePw() {
        ViewUtils.showPopupAtLocation(addGoodActivity, pickImagePopup, fab_addGood, Gravity.CENTER);
    }

    private void initScanPopup() {
        // The inflated view must contain btn1Tv_pw, infoTv_pw and btn2Tv_pw, which are looked up
        // below.
        View popupView = ViewUtils.inflatePopupView(addGoodActivity, 5);
        popupView.findViewById(R.id.btn1Tv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first button only dismisses the popup.
                ViewUtils.dismissPopupWindow(scanPopup);
            }
        });
        TextView infoTv = (TextView) popupView.findViewById(R.id.infoTv_pw);
        infoTv.setText("确定使用扫描信息替换商品信息?");
        TextView confirmTv = (TextView) popupView.findViewById(R.id.btn2Tv_pw);
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming passes mode 2 to the presenter, the same entry point that the capture
                // (0) and album (1) buttons use.
                presenter.chooseImage(imageHelper, 2);
                ViewUtils.dismissPopupWindow(scanPopup);
            }
        });
        confirmTv.setText(R.string.confirm_use);
        scanPopup = ViewUtils.createPopupWindow(activity, popupView);
    }

    private void initCategoryPopup() {
        // Kept as a field because the PopupWindow that wraps it is created later, in
        // showCategories.
        categoryView = ViewUtils.inflatePopupView(addGoodActivity, 3);
        View bgView = categoryView.findViewById(R.id.bgView_pw);
        bgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(categoryPopup);
            }
        });
        TextView titleTv = (TextView) categoryView.findViewById(R.id.titleTv_pw);
        titleTv.setText(R.string.choose_category);
        TextView cancelTv = (TextView) categoryView.findViewById(R.id.cancelTv_pw);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(categoryPopup);
            }
        });
        TextView doneTv = (TextView) categoryView.findViewById(R.id.doneTv_pw);
        // selectedCategory changes on each right-list tap, not here. Done only copies its name
        // into the row that hasInvalidInput checks.
        doneTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(categoryPopup);
                if (selectedCategory != null) {
                    categoryLCV_addGood.setContent(selectedCategory.getCat_name());
                }
            }
        });
        leftListView = (ListView) categoryView.findViewById(R.id.leftView_pw);
        rightListView = (ListView) categoryView.findViewById(R.id.rightView_pw);
        leftListView.setSelection(0);
        leftListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        rightListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        leftListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A left tap selects parent i in both adapters and clears the child selection with
                // -1. selectedCategory keeps its value until a right item is tapped.
                categoryLeftAdapter.selectItem(i);
                categoryRightAdapter.selectParent(i);
                categoryRightAdapter.selectChild(-1);
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The right adapter returns the chosen child, whose cat_id is then sent on submit.
                selectedCategory = categoryRightAdapter.selectChild(i);
            }
        });
        // Until showCategories runs, both adapters and categoryPopup are still null.
        presenter.loadCategories();
    }

    private void initPickImagePopup() {
        View pickImageView = LayoutInflater.from(addGoodActivity).inflate(R.layout.layout_pick_image, null);
        pickImageView.findViewById(R.id.bgView_pickImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(pickImagePopup);
            }
        });
        TextView captureTv = (TextView) pickImageView.findViewById(R.id.captureTv_pickImage);
        captureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture button passes mode 0 and the album button mode 1, each with the same
                // helper.
                presenter.chooseImage(imageHelper, 0);
            }
        });
        TextView albumTv = (TextView) pickImageView.findViewById(R.id.albumTv_pickImage);
        albumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.chooseImage(imageHelper, 1);
            }
        });
        TextView scanTv = (TextView) pickImageView.findViewById(R.id.scanCodeTv_pickImage);
        scanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the scan confirmation over the title bar while this popup stays open;
                // showScanGood later closes it.
                ViewUtils.showPopupAtLocation(activity, scanPopup, title_addGood, Gravity.CENTER);
            }
        });
        TextView cancelTv = (TextView) pickImageView.findViewById(R.id.cancelTv_pickImage);
        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(pickImagePopup);
            }
        });
        pickImagePopup = ViewUtils.createPopupWindow(addGoodActivity, pickImageView);
    }

    private void initDeletePopup() {
        // Built once in initData, and the confirm button reads goodsBean, which was set there.
        View deleteView = LayoutInflater.from(activity).inflate(R.layout.layout_image_text_pw, null);
        TextView infoTv = (TextView) deleteView.findViewById(R.id.hint1Tv_PW),
                deleteTv = (TextView) deleteView.findViewById(R.id.positiveTv_PW);
        TextView cancelTv = (TextView) deleteView.findViewById(R.id.cancelTv_PW);
        ImageView iconIv = (ImageView) deleteView.findViewById(R.id.headerIv_PW);
        infoTv.setText(R.string.confirm_delete_good);
        iconIv.setImageResource(R.mipmap.ic_delete_good);
        deleteTv.setText(R.string.confirm);
        cancelTv.setText(R.string.cancel);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.dismissPopupWindow(deletePopup);
            }
        });
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the id from the arguments, not goodDetail's.
                presenter.deleteGood(goodsBean.getGoods_id());
                ViewUtils.dismissPopupWindow(deletePopup);
            }
        });
        deletePopup = ViewUtils.createPopupWindow(activity, deleteView);
    }

    @Override
    public void openCamera() {
        // Each of these three callbacks closes the pick-image popup before the next step.
        ViewUtils.dismissPopupWindow(pickImagePopup);
        ViewUtils.openCamera(this);
    }

    @Override
    public void openAlbum() {
        ViewUtils.dismissPopupWindow(pickImagePopup);
        ViewUtils.openAlbum(this);
    }

    @Override
    public void showScanGood() {
        ViewUtils.dismissPopupWindow(pickImagePopup);
        addGoodActivity.showScanGoodFragment();
    }

    @Override
    public void showCategories(List<GoodCategoryBean.DataBean> categories) {
        // Wraps the view built in initCategoryPopup in a popup only now. A second call replaces
        // both adapters and the popup.
        categoryLeftAdapter = new CategoryListAdapter(context, categories);
        leftListView.setAdapter(categoryLeftAdapter);
        categoryRightAdapter = new ChildCategoryAdapter(context, categories);
        rightListView.setAdapter(categoryRightAdapter);
        categoryPopup = ViewUtils.createPopupWindow(addGoodActivity, categoryView);
    }

    @Override
    public void showGoodDetail(GoodDetailBean.DataBean goodDetail) {
        // Stored for the save action, which reads its goods id, and for showDelete, which reads
        // its image URLs.
        this.goodDetail = goodDetail;
        titleEt_addGood.setText(goodDetail.getGoods_name());
        categoryLCV_addGood.setContent(goodDetail.getCat_name());
        // Category and group are written into the existing objects, so submit sends the server's
        // ids until the user picks others.
        selectedCategory.setCat_id(goodDetail.getCat_id());
        selectedCategory.setCat_name(goodDetail.getCat_name());
        group.setGroup_id(goodDetail.getGroup_id());
        group.setGroup_name(goodDetail.getGroup_name());
        groupLCV_addGood.setContent(goodDetail.getGroup_name());
        brandLCV_addGood.setEditContent(goodDetail.getBrand_name());
        // A non-empty specifications list means a multi-spec good: the spec lists go to the
        // activity and the price rows hide. Otherwise the single purchase price, price and stock
        // fill their rows.
        if (goodDetail.getSpecifications() != null && goodDetail.getSpecifications().size() > 0) {
            specLCV_addGood.setContent(getString(R.string.has_set));
            specifications = goodDetail.getSpecifications();
            specs = goodDetail.getSpec();
            addGoodActivity.updateGoodSpec(specs, specifications);
            setSpecVisible(true);
        } else {
            purchasingPriceLCV_addGood.setEditContent(goodDetail.getBuy_price());
            priceLCV_addGood.setEditContent(goodDetail.getShop_price());
            stockLCV_addGood.setEditContent(goodDetail.getGoods_number());
            setSpecVisible(false);
        }
        barcodeLCV_addGood.setEditContent(goodDetail.getBar_code());
        freightLCV_addGood.setEditContent(goodDetail.getFreight());
        // Set without a check, so the photo description check passes for an existing good.
        photoDescLCV_addGood.setContent(getString(R.string.has_set));
        // Both maps start empty before any download adds entries to them.
        goodsImageFiles.clear();
        descImageFiles.clear();
        presenter.requestStoragePermission(addGoodActivity, new com.a.a.b_2(addGoodActivity));
    }

    @Override
    public void onGoodSaved() {
        // Closes the dialog that save or add opened without a cancel option, then leaves the
        // screen.
        ViewUtils.dismissDialog(submitDialog);
        addGoodActivity.finish();
    }

    @Override
    public void onDeleteSuccess() {
        addGoodActivity.finish();
    }

    @Override
    public void showDelete() {
        // Builds the banner from the five stored URLs in order, skipping empty ones and repeats.
        // Example: img1 a, img2 a, img3 empty, img4 b gives the banner [a, b].
        List<String> uris = new ArrayList<>();
        addUniqueUrl(uris, goodDetail.getGoods_img1());
        addUniqueUrl(uris, goodDetail.getGoods_img2());
        addUniqueUrl(uris, goodDetail.getGoods_img3());
        addUniqueUrl(uris, goodDetail.getGoods_img4());
        addUniqueUrl(uris, goodDetail.getGoods_img5());
        banner_addGood.setViewUrls(uris);
        // Each slot keeps its own key index even when earlier slots are empty. A repeated URL maps
        // to the same local file, which is already in photoPaths, so no second request is queued
        // for it.
        downloadGoodImage(goodDetail.getGoods_img1(), 0);
        downloadGoodImage(goodDetail.getGoods_img2(), 1);
        downloadGoodImage(goodDetail.getGoods_img3(), 2);
        downloadGoodImage(goodDetail.getGoods_img4(), 3);
        downloadGoodImage(goodDetail.getGoods_img5(), 4);

        // Only three description slots are read, using keys 0 to 2.
        downloadDescImage(goodDetail.getPic_desc1(), 0);
        downloadDescImage(goodDetail.getPic_desc2(), 1);
        downloadDescImage(goodDetail.getPic_desc3(), 2);
    }

    private void addUniqueUrl(List<String> list, String url) {
        // TextUtils.isEmpty treats both null and "" as absent.
        if (!TextUtils.isEmpty(url) && !list.contains(url)) {
            list.add(url);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 300:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The list returned under intent_data replaces photoPaths in full.
                    photoPaths.clear();
                    photoPaths.addAll((List<String>) data.getSerializableExtra("intent_data"));
                    if (photoPaths != null && photoPaths.size() > 0) {
                        banner_addGood.setViewUrls(photoPaths);
                    } else {
                        banner_addGood.removeAllViews();
                    }
                    refreshBanner();
                }
                break;
            case 5001:
                // A cancelled capture deletes the empty entry at the camera URI. Any other
                // result reads the photo from ViewUtils.cameraUri, not from data.
                if (resultCode == Activity.RESULT_CANCELED) {
                    ViewUtils.deleteTemp((Context) addGoodActivity, ViewUtils.cameraUri);
                } else {
                    File file = new File(ViewUtils.getPathFromUri(addGoodActivity, ViewUtils.cameraUri));
                    compressPhoto(file);
                }
                break;
            case 5002:
                if (resultCode != Activity.RESULT_CANCELED) {
                    // An album result reads the chosen URI from data and is then compressed the
                    // same way as a camera photo.
                    compressPhoto(new File(ViewUtils.getPathFromUri(addGoodActivity, data.getData())));
                }
                break;
        }
    }

    private void compressPhoto(File file) {
        // The dialog stays up until one of the two callbacks below, or showToast, dismisses it.
        compressDialog.show();
        ViewUtils.compressImage(activity, file, new c.a.a.b_2() {
            @Override
            public void a(File compressedFile) {
                ViewUtils.dismissDialog(compressDialog);
                // Only this success path sets picturePath, which addCompressedPhoto reads straight
                // after.
                picturePath = compressedFile.getAbsolutePath();
                addCompressedPhoto();
            }

            @Override
            public void a(Throwable e) {
                // On failure only the dialog closes, and nothing is added to photoPaths.
                ViewUtils.dismissDialog(compressDialog);
            }
        });
    }

    private boolean hasInvalidInput() {
        // Checks run in a fixed order and stop at the first failure, so only one toast shows.
        // Example: an empty title with no photos reports only the missing photos.
        if (photoPaths == null || photoPaths.isEmpty()) {
            ToastUtil.showLong(R.string.input_photo_banner);
            return true;
        } else if (TextUtils.isEmpty(titleEt_addGood.getText())) {
            ToastUtil.showLong(R.string.input_good_title);
            return true;
        } else if (TextUtils.isEmpty(categoryLCV_addGood.getContent())) {
            ToastUtil.showLong(R.string.input_good_category);
            return true;
        } else if (TextUtils.isEmpty(brandLCV_addGood.getEditContent())) {
            ToastUtil.showLong(R.string.input_good_brand);
            return true;
        }
        // 未设置多规格时需要填写进价、售价和库存
        if (!specLCV_addGood.isContentSet()) {
            if (TextUtils.isEmpty(purchasingPriceLCV_addGood.getEditContent())) {
                ToastUtil.showLong(R.string.input_purchasing_price);
                return true;
            } else if (TextUtils.isEmpty(priceLCV_addGood.getEditContent())) {
                ToastUtil.showLong(R.string.input_good_price);
                return true;
            } else if (TextUtils.isEmpty(stockLCV_addGood.getEditContent())) {
                ToastUtil.showLong(R.string.input_good_stock);
                return true;
            }
        }
        // Freight and the photo description row are required in both modes.
        if (TextUtils.isEmpty(freightLCV_addGood.getEditContent())) {
            ToastUtil.showLong(R.string.input_freight);
            return true;
        } else if (TextUtils.isEmpty(photoDescLCV_addGood.getContent())) {
            ToastUtil.showLong(R.string.input_photo_desc);
            return true;
        }
        return false;
    }

    private void addCompressedPhoto() {
        // Allows at most five photos, which matches the five goods image slots, and refuses a
        // sixth with a toast. A path already present is ignored with no message.
        if (photoPaths.size() == 5) {
            ToastUtil.showLong(R.string.less_than5_photo);
        } else {
            if (!photoPaths.contains(picturePath)) {
                photoPaths.add(picturePath);
                refreshBanner();
            }
        }
    }

    private void downloadGoodImage(String photoUrl, int imageIndex) {
        // imageIndex picks the upload key. showDelete passes 0 to 4 here and 0 to 2 for
        // descriptions.
        downloadPhoto(AppConstants.goodsImageKeys[imageIndex], photoUrl);
    }

    private void downloadDescImage(String photoUrl, int imageIndex) {
        downloadDescPhoto(AppConstants.picDescKeys[imageIndex], photoUrl);
    }

    private void refreshBanner() {
        // With no photos, the banner shows a failure image as its background instead of items.
        if (photoPaths.size() > 0) {
            banner_addGood.setViewUrls(photoPaths);
        } else {
            banner_addGood.removeAllViews();
            banner_addGood.setBackgroundResource(R.mipmap.ic_photo_fail);
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {
        // Any message also closes both progress dialogs. This keeps a message that arrives during
        // a save or a compression from leaving a dialog up that cannot be cancelled.
        SnackbarUtil.showLong(title_addGood, message);
        ViewUtils.dismissDialog(submitDialog);
        ViewUtils.dismissDialog(compressDialog);
    }

    private void downloadPhoto(String pictureKey, String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl)) {
            try {
                // The name keeps the leading slash: a URL ending in /x/p.jpg gives /p.jpg, which
                // File resolves under FileUtil.dir as p.jpg. A URL with no slash makes substring
                // throw, and the catch below logs it.
                String photoName = photoUrl.substring(photoUrl.lastIndexOf("/"));
                File downloadFile = new File(FileUtil.dir, photoName);
                // An old file with the same name is removed before the new download writes there.
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                // Repeats are detected by local path, so two URLs that end in the same file name
                // share one entry.
                if (!photoPaths.contains(downloadFile.getAbsolutePath())) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(photoUrl)).setVisibleInDownloadsUi(false)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                            .setDestinationUri(Uri.fromFile(downloadFile));
                    request.allowScanningByMediaScanner();
                    downloadManager.enqueue(request);
                    // The file is recorded under its key, and its path is added to the banner list
                    // when the request is queued, before the download finishes.
                    goodsImageFiles.put(pictureKey, downloadFile);
                    photoPaths.add(downloadFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void downloadDescPhoto(String pictureKey, String photoUrl) {
        if (!TextUtils.isEmpty(photoUrl)) {
            try {
                String photoName = photoUrl.substring(photoUrl.lastIndexOf("/"));
                File downloadFile = new File(FileUtil.dir, photoName);
                if (downloadFile.exists()) {
                    downloadFile.delete();
                }
                // Works the same way as downloadPhoto but tracks entries in photoDescUris and
                // descImageFiles instead.
                if (!photoDescUris.contains(downloadFile.getAbsolutePath())) {
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(photoUrl)).setVisibleInDownloadsUi(false)
                            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                            .setDestinationUri(Uri.fromFile(downloadFile));
                    request.allowScanningByMediaScanner();
                    downloadManager.enqueue(request);
                    descImageFiles.put(pictureKey, downloadFile);
                    photoDescUris.add(downloadFile.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fills the form from a scan, replacing title, category, brand and barcode. Group, prices,
     * stock and freight are left as they were.
     */
    public void showScanResult(ScanGoodBean shopDetailBean) {
        ScanGoodBean.DataBean dataBean = shopDetailBean.getData();
        titleEt_addGood.setText(dataBean.getGoods_name());
        categoryLCV_addGood.setContent(dataBean.getCat_name());
        selectedCategory.setCat_name(dataBean.getCat_name());
        selectedCategory.setCat_id(dataBean.getCat_id());
        brandLCV_addGood.setEditContent(dataBean.getBrand_name());
        List<ScanGoodBean.DataBean.SpecBean> specs = dataBean.getSpec();
        List<ScanGoodBean.DataBean.SpecificationsBean> specifications = dataBean.getSpecifications();
        // Specs count only when both lists are non-empty. They are converted to the detail bean
        // types that showGoodSpec receives.
        if (specs != null && specs.size() > 0 && specifications != null && specifications.size() > 0) {
            specLCV_addGood.setContent(getString(R.string.has_set));
            this.specifications = GoodDetailBean.convertSpecification(dataBean.getSpecifications());
            this.specs = GoodDetailBean.convertSpec(specs);
            setSpecVisible(true);
        } else {
            // Without specs only the row visibility changes, and the spec row text and the stored
            // spec lists keep their earlier values.
            setSpecVisible(false);
        }
        barcodeLCV_addGood.setEditContent(dataBean.getBar_code());
    }
}

/*
 * Lets a merchant attach up to three spec types to a good and enter price, cost and stock for
 * every combination of their values, inside AddGoodActivity. The presenter's loadGoodSpecs reply
 * reaches showCategories, which fills the type-picker popup and SpecAdapter and replays any preset
 * specs given to setInitSpecs. Each change in SpecAdapter arrives at onSpecsChanged, which
 * rebuilds the PriceStockBean rows shown by the second list, and the set-all popup writes one
 * cost, price and stock into every row. Back and the title's extra action hand control to
 * AddGoodActivity with a completeness flag, while getPriceStockArrays and getSpecParamString
 * flatten rows and specs into strings.
 */
package com.RENREVIK.app.cashier.ui.goods.fragment;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.base.BFragment;
import com.RENREVIK.app.cashier.callback.CategoryContract;
import com.RENREVIK.app.cashier.presenter.GoodSpecPresenter;
import com.RENREVIK.app.cashier.text.SnackbarUtil;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.text.ViewUtils;
import com.RENREVIK.app.cashier.model.bean.CategoryBean;
import com.RENREVIK.app.cashier.model.bean.GoodDetailBean;
import com.RENREVIK.app.cashier.model.bean.PriceStockBean;
import com.RENREVIK.app.cashier.model.bean.SpecBean;
import com.RENREVIK.app.cashier.ui.goods.activity.AddGoodActivity;
import com.RENREVIK.app.cashier.ui.goods.activity.ImageViewActivity;
import com.RENREVIK.app.cashier.ui.goods.adapter.PriceStockAdapter;
import com.RENREVIK.app.cashier.ui.goods.adapter.SpecAdapter;
import com.RENREVIK.app.cashier.ui.merchant.adapter.CategoryAdapter;
import com.RENREVIK.app.cashier.widget.TemplateTitle;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view for the presenter's spec-type results and as SpecAdapter's change
 * listener, so edits in the upper list drive the rows of the lower one.
 */
public class GoodSpecFragment extends BFragment<GoodSpecPresenter> implements CategoryContract.View2, SpecAdapter.SpecChangeListener {
    @BindView(R.id.title_goodSpec)
    TemplateTitle title_goodSpec;

    @BindView(R.id.addSpecTv_goodSpec)
    TextView addSpecTv_goodSpec;
    @BindView(R.id.exampleTv_goodSpec)
    TextView exampleTv_goodSpec;
    @BindView(R.id.setAllTv_goodSpec)
    TextView setAllTv_goodSpec;

    @BindView(R.id.rv1_goodSpec)
    RecyclerView rv1_goodSpec;
    @BindView(R.id.rv2_goodSpec)
    RecyclerView rv2_goodSpec;


    /**
     * Both popups are built once in initData and are afterwards only shown and dismissed.
     */
    private PopupWindow specPopup, priceStockPopup;
    private SpecAdapter specAdapter = new SpecAdapter();
    /**
     * The same list instance is handed to PriceStockAdapter below; onSpecsChanged clears and
     * refills it, then passes it to the adapter with addBeans.
     */
    private List<PriceStockBean> priceStocks = new ArrayList<>();
    private PriceStockAdapter priceStockAdapter = new PriceStockAdapter(priceStocks);
    private ListView categoryListView;
    private CategoryAdapter categoryAdapter;
    /**
     * Latest spec list reported by SpecAdapter; its size caps new types at three in showSpecPw and
     * its order sets the order of getSpecParamString.
     */
    private List<SpecBean> selectedSpecs = new ArrayList<>();
    /**
     * Replaced wholesale by showCategories; positions in it are the indexes used by
     * CategoryAdapter, the done button and findCategoryPosition.
     */
    private List<CategoryBean> categories = new ArrayList<>();
    /**
     * Preset specs from a good's detail, accepted once by setInitSpecs and replayed into
     * SpecAdapter by showCategories.
     */
    private List<GoodDetailBean.DataBean.SpecBean> initSpecs;

    @Override
    public void showToast(String message) {
        // Presenter messages appear as a long snackbar anchored to the title bar.
        SnackbarUtil.showLong(title_goodSpec,message);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void initViews() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_good_spec;
    }

    @Override
    protected void initData() {
        // The title's extra action stays hidden until price rows exist or preset specs arrive.
        title_goodSpec.setMoreTextVisible(false);
        initRecyclerViews();

        // The spec popup must be built before its presenter request returns, because
        // showCategories attaches its adapter to the categoryListView created there.
        initSpecPopup();
        initPriceStockPopup();

        initTitleListeners();
    }

    private void initTitleListeners() {
        title_goodSpec.setMoreTextAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An incomplete table only triggers a hint; the user still returns to
                // AddGoodActivity, which then receives false as the flag.
                if (!isPriceStockComplete()) {
                    ToastUtil.showShort(R.string.input_price_stock);
                }
                returnToAddGood();
            }
        });
        title_goodSpec.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnToAddGood();
            }
        });

    }

    /**
     * The hosting activity must be AddGoodActivity or the cast throws ClassCastException; the flag
     * says whether every row has a price and a stock.
     */
    private void returnToAddGood(){
        AddGoodActivity addGoodActivity = (AddGoodActivity) activity;
        addGoodActivity.showAddGoodWithFlag(isPriceStockComplete());
    }

    @Override
    public boolean onBackPressed() {
        // Back is treated like the title's back button, and true is returned to mark the press as
        // handled here.
        returnToAddGood();
        return true;
    }

    private void initRecyclerViews() {
        LinearLayoutManager llm1 = new LinearLayoutManager(activity);
        LinearLayoutManager llm2 = new LinearLayoutManager(activity);
        rv1_goodSpec.setLayoutManager(llm1);
        rv2_goodSpec.setLayoutManager(llm2);
        // One divider decoration instance is shared by both lists.
        DividerItemDecoration did = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        did.setDrawable(ContextCompat.getDrawable(activity, R.drawable.line_divider));
        rv1_goodSpec.addItemDecoration(did);
        rv2_goodSpec.addItemDecoration(did);
        rv1_goodSpec.setAdapter(specAdapter);
        rv2_goodSpec.setAdapter(priceStockAdapter);
        // From here on every spec edit in the upper list calls onSpecsChanged.
        specAdapter.setOnSpecsChangedListener(this);
    }

    @OnClick(R.id.addSpecTv_goodSpec)
    public void showSpecPw() {
        // At three selected types the picker is not opened; onSpecsChanged only builds rows for
        // one, two or three types.
        if(selectedSpecs!=null && selectedSpecs.size()==3){
            ToastUtil.showLong(R.string.most_three_type);
        }else{
            ViewUtils.showPopupAtLocation(activity, specPopup, addSpecTv_goodSpec, Gravity.CENTER);
        }
    }

    @OnClick(R.id.exampleTv_goodSpec)
    public void checkExample() {
        startActivity(new Intent(activity, ImageViewActivity.class).putExtra("intent_data","spec_sample"));
    }

    @OnClick(R.id.setAllTv_goodSpec)
    public void setAllSpec() {
        // Setting all values needs at least one generated row; otherwise a hint is shown instead
        // of the popup.
        if(priceStocks.size()>0){
            ViewUtils.showPopupAtLocation(activity, priceStockPopup, setAllTv_goodSpec, Gravity.CENTER);
        }else{
            ToastUtil.showLong(R.string.add_spec_type);
        }
    }

    private void initSpecPopup() {
        // Builds the type picker: tapping the dim background or cancel dismisses it, tapping a row
        // only marks that type, and done adds it to SpecAdapter.
        View parent = ViewUtils.inflatePopupView(activity, 1);
        parent.findViewById(R.id.bgView_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(specPopup);
            }
        });
        categoryListView = (ListView) parent.findViewById(R.id.leftView_pw);
        categoryListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                categoryAdapter.selectCategory(position);
            }
        });
        parent.findViewById(R.id.cancelTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(specPopup);
            }
        });
        parent.findViewById(R.id.doneTv_pw).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative position means no type has been picked yet, so the popup stays open
                // with a hint.
                int selectCategoryPosition = categoryAdapter.getSelectedPosition();
                SparseArray<String> adapterNames = specAdapter.getSelectedSpecNames();
                if (selectCategoryPosition >= 0) {
                    // A new SpecBean is added only when indexOfValue reports the type's name
                    // absent from SpecAdapter's selected names; otherwise a toast is shown, and
                    // the popup closes in both cases.
                    if (adapterNames.indexOfValue(categories.get(selectCategoryPosition).getName()) == -1) {
                        SpecBean specBean = new SpecBean();
                        specBean.setSelectPosition(selectCategoryPosition);
                        specAdapter.clearTagSelections();
                        specAdapter.addSpec(specBean);
                    } else {
                        ToastUtil.showLong(R.string.spec_cannt_same);
                    }
                    ViewUtils.dismissPopupWindow(specPopup);
                } else {
                    ToastUtil.showLong(R.string.select_spec);
                }
            }
        });
        specPopup = ViewUtils.createPopupWindow(activity, parent);
        // Requests spec types last, after categoryListView exists; the reply arrives in
        // showCategories.
        presenter.loadGoodSpecs();
    }

    private void initPriceStockPopup() {
        // Builds the set-all popup; purchase price and price inputs pass through money formatting
        // on every change, while stock input has no watcher.
        View parent = LayoutInflater.from(activity).inflate(R.layout.layout_set_price_stock, null);
        final EditText purchasingPriceEt = (EditText) parent.findViewById(R.id.purchasingPriceEt_setPriceStock);
        final EditText priceEt = (EditText) parent.findViewById(R.id.priceEt_setPriceStock);
        final EditText stockEt = (EditText) parent.findViewById(R.id.stockEt_setPriceStock);
        TextView cancelTv = (TextView) parent.findViewById(R.id.cancelTv_setPriceStock);
        TextView confirmTv = (TextView) parent.findViewById(R.id.confirmTv_setPriceStock);

        purchasingPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ViewUtils.formatMoneyInput(s, purchasingPriceEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        priceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ViewUtils.formatMoneyInput(s, priceEt);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewUtils.dismissPopupWindow(priceStockPopup);
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String purchasingPrice = purchasingPriceEt.getText().toString();
                String price = priceEt.getText().toString();
                String stock = stockEt.getText().toString();
                // Only the case where all three fields are empty is rejected; if any one is
                // filled, all three values, empty ones included, overwrite every row, so entering
                // only price 9.9 sets each row's cost and stock to empty strings.
                if (TextUtils.isEmpty(purchasingPrice) && TextUtils.isEmpty(price) && TextUtils.isEmpty(stock)) {
                    ToastUtil.showLong(R.string.input_price_stock);
                } else {
                    if (priceStocks != null && priceStocks.size() > 0) {
                        for (PriceStockBean bean : priceStocks) {
                            bean.setCost(purchasingPrice);
                            bean.setPrice(price);
                            bean.setStock(stock);
                        }
                        // Rows are edited in place, so notifyDataSetChanged is enough to redraw
                        // them.
                        priceStockAdapter.notifyDataSetChanged();
                    }
                    ViewUtils.dismissPopupWindow(priceStockPopup);
                }
            }
        });

        priceStockPopup = ViewUtils.createPopupWindow(activity, parent);
    }

    @Override
    public void showCategories(List<CategoryBean> categories) {
        // Each reply replaces the type list and the picker adapter, and SpecAdapter receives the
        // same list so its positions match the picker's.
        this.categories = categories;
        categoryAdapter = new CategoryAdapter(activity, this.categories);
        categoryListView.setAdapter(categoryAdapter);
        specAdapter.setCategories(activity, this.categories);
        // Preset specs are applied when categories arrive, or by setInitSpecs if they come later.
        if(initSpecs!=null && initSpecs.size() > 0){
            for(GoodDetailBean.DataBean.SpecBean specBean:initSpecs){
                SpecBean b = new SpecBean();
                b.setSpecName(specBean.getName());
                b.setSpecValues(specBean.getValue());
                int pos = findCategoryPosition(specBean.getName());
                b.setSelectPosition(pos);
                specAdapter.addSpec(b);
            }
        }
    }

    @Override
    public void onSpecsChanged(List<SpecBean> specBeans) {
        // Rows are rebuilt from scratch on every change: each type's values are copied into one
        // slot of allValues, which stays null when that type has no values.
        this.selectedSpecs = specBeans;
        if (specBeans != null && specBeans.size() > 0) {
            String[][] allValues = new String[specBeans.size()][];
            for (int i = 0; i < specBeans.size(); i++) {
                SpecBean bean = specBeans.get(i);
                if (bean.getSpecValues() != null && bean.getSpecValues().size() > 0) {
                    allValues[i] = new String[bean.getSpecValues().size()];
                    bean.getSpecValues().toArray(allValues[i]);
                }
            }

            // Previous rows, and whatever prices and stock they held, are dropped before
            // regeneration.
            priceStocks.clear();
            priceStockAdapter.refresh();

            // For each type count exactly one branch runs, building the cross product of the
            // non-null value arrays in type order joined with +, skipping types without values;
            // for two types with S,M and Red,Blue the rows are S+Red, S+Blue, M+Red, M+Blue.
            if (allValues.length == 1) {
                if (allValues[0] != null) {
                    for (int j = 0; j < allValues[0].length; j++) {
                        String v = allValues[0][j];
                        PriceStockBean stockBean = new PriceStockBean();
                        stockBean.setSpecDesc(v + "");
                        // Duplicates are skipped through contains, which compares with
                        // PriceStockBean's equals.
                        if (!priceStocks.contains(stockBean)) {
                            priceStocks.add(stockBean);
                        }
                    }
                }
            } else if (allValues.length == 2) {
                // These three conditions are mutually exclusive; the one matching which types have
                // values builds the rows, and none runs when both are null.
                if (allValues[0] != null && allValues[1] == null) {
                    for (int j = 0; j < allValues[0].length; j++) {
                        String v = allValues[0][j];
                        PriceStockBean stockBean = new PriceStockBean();
                        stockBean.setSpecDesc(v + "");
                        if (!priceStocks.contains(stockBean)) {
                            priceStocks.add(stockBean);
                        }
                    }
                }

                if (allValues[0] == null && allValues[1] != null) {
                    for (int j = 0; j < allValues[1].length; j++) {
                        String v = allValues[1][j];
                        PriceStockBean stockBean = new PriceStockBean();
                        stockBean.setSpecDesc(v + "");
                        if (!priceStocks.contains(stockBean)) {
                            priceStocks.add(stockBean);
                        }
                    }
                }


                if (allValues[0] != null && allValues[1] != null) {
                    for (int i = 0; i < allValues[0].length; i++) {
                        for (int j = 0; j < allValues[1].length; j++) {
                            StringBuilder sb = new StringBuilder("");
                            sb.append(allValues[0][i]).append("+").append(allValues[1][j]);
                            PriceStockBean stockBean = new PriceStockBean();
                            stockBean.setSpecDesc(sb.toString());
                            if (!priceStocks.contains(stockBean)) {
                                priceStocks.add(stockBean);
                            }
                        }
                    }
                }
            } else if (allValues.length == 3) {
                //分别计算每个规格值的价务库存座位一个规格
                if (allValues[0] != null && allValues[1] == null && allValues[2] == null) {
                    for (int j = 0; j < allValues[0].length; j++) {
                        String v = allValues[0][j];
                        PriceStockBean stockBean = new PriceStockBean();
                        stockBean.setSpecDesc(v + "");
                        if (!priceStocks.contains(stockBean)) {
                            priceStocks.add(stockBean);
                        }
                    }
                }
                if (allValues[0] == null && allValues[1] != null && allValues[2] == null) {
                    for (int j = 0; j < allValues[1].length; j++) {
                        String v = allValues[1][j];
                        PriceStockBean stockBean = new PriceStockBean();
                        stockBean.setSpecDesc(v + "");
                        if (!priceStocks.contains(stockBean)) {
                            priceStocks.add(stockBean);
                        }
                    }
                }

                if (allValues[0] == null && allValues[1] == null && allValues[2] != null) {
                    for (int j = 0; j < allValues[2].length; j++) {
                        String v = allValues[2][j];
                        PriceStockBean stockBean = new PriceStockBean();
                        stockBean.setSpecDesc(v + "");
                        if (!priceStocks.contains(stockBean)) {
                            priceStocks.add(stockBean);
                        }
                    }
                }

                //再计算每两个规格值的价格库存对应的规格位置2个
                if (allValues[0] == null && allValues[1] != null && allValues[2] != null) {
                    for (int j = 0; j < allValues[1].length; j++) {
                        for (int k = 0; k < allValues[2].length; k++) {
                            StringBuilder sb = new StringBuilder("");
                            sb.append(allValues[1][j]).append("+").append(allValues[2][k]);
                            PriceStockBean stockBean = new PriceStockBean();
                            stockBean.setSpecDesc(sb.toString());
                            if (!priceStocks.contains(stockBean)) {
                                priceStocks.add(stockBean);
                            }
                        }
                    }
                }
                if (allValues[0] != null && allValues[1] == null && allValues[2] != null) {
                    for (int j = 0; j < allValues[0].length; j++) {
                        for (int k = 0; k < allValues[2].length; k++) {
                            StringBuilder sb = new StringBuilder("");
                            sb.append(allValues[0][j]).append("+").append(allValues[2][k]);
                            PriceStockBean stockBean = new PriceStockBean();
                            stockBean.setSpecDesc(sb.toString());
                            if (!priceStocks.contains(stockBean)) {
                                priceStocks.add(stockBean);
                            }
                        }
                    }
                }
                if (allValues[0] != null && allValues[1] != null && allValues[2] == null) {
                    for (int j = 0; j < allValues[0].length; j++) {
                        for (int k = 0; k < allValues[1].length; k++) {
                            StringBuilder sb = new StringBuilder("");
                            sb.append(allValues[0][j]).append("+").append(allValues[1][k]);
                            PriceStockBean stockBean = new PriceStockBean();
                            stockBean.setSpecDesc(sb.toString());
                            if (!priceStocks.contains(stockBean)) {
                                priceStocks.add(stockBean);
                            }
                        }
                    }
                }

                //然后计算每三个规格值对应的位置
                if (allValues[0] != null && allValues[1] != null && allValues[2] != null) {
                    // With values for all three types only full three-part combinations are built;
                    // for example 2, 2 and 3 values give 12 rows such as S+Red+Cotton.
                    for (int i = 0; i < allValues[0].length; i++) {
                        for (int j = 0; j < allValues[1].length; j++) {
                            for (int k = 0; k < allValues[2].length; k++) {
                                StringBuilder sb = new StringBuilder("");
                                sb.append(allValues[0][i]).append("+").append(allValues[1][j]).append("+").append(allValues[2][k]);
                                PriceStockBean stockBean = new PriceStockBean();
                                stockBean.setSpecDesc(sb.toString());
                                if (!priceStocks.contains(stockBean)) {
                                    priceStocks.add(stockBean);
                                }
                            }
                        }
                    }
                }
            }


            // The lower list and the title's extra action appear once rows exist, and addBeans
            // hands the regenerated list to the adapter.
            if (priceStocks.size() > 0) {
                if (rv2_goodSpec.getVisibility() == View.GONE) {
                    rv2_goodSpec.setVisibility(View.VISIBLE);
                    title_goodSpec.setMoreTextVisible(true);
                }
                priceStockAdapter.addBeans(priceStocks);
            }

            //当分别选择了规格类型但是当前规格类型对应的规格值都没有选择，需要隐藏价格库存布局
            if ((specBeans.size() == 1 && allValues[0] == null) ||
                    (specBeans.size() == 2 && allValues[0] == null && allValues[1] == null) ||
                    (specBeans.size() == 3 && allValues[0] == null && allValues[1] == null && allValues[2] == null)) {
                // When every selected type lacks values no rows were built, so the lower list and
                // extra action are hidden again.
                if (rv2_goodSpec.getVisibility() == View.VISIBLE) {
                    rv2_goodSpec.setVisibility(View.GONE);
                    title_goodSpec.setMoreTextVisible(false);
                }
            }


        } else {
            // With no types left, SpecAdapter's remembered names are cleared so the done button's
            // duplicate check starts empty, and the lower list is hidden.
            specAdapter.clearSelectedSpecNames();
            priceStockAdapter.refresh();
            if (rv2_goodSpec.getVisibility() == View.VISIBLE) {
                title_goodSpec.setMoreTextVisible(false);
                rv2_goodSpec.setVisibility(View.GONE);
            }
        }
    }

    /**
     * True only when there is at least one row and every row has both a price and a stock; cost
     * may stay empty.
     */
    private boolean isPriceStockComplete(){
        boolean success = true;
        // Reassigns priceStocks to the adapter's list, so getPriceStockArrays afterwards reads
        // that list.
        priceStocks = priceStockAdapter.getBeans();
        if(priceStocks == null || priceStocks.size() == 0){
            success = false;
        }else if(priceStocks != null && priceStocks.size() > 0){
            for(PriceStockBean bean:priceStocks){
                if(TextUtils.isEmpty(bean.getPrice()) || TextUtils.isEmpty(bean.getStock())){
                    success = false;
                    break;
                }
            }

        }
        return success;
    }
    /**
     * Flattens rows into four comma-separated strings ordered spec descriptions, stocks, prices,
     * costs, aligned by row index; rows S (stock 5, price 10, cost 8) and M (stock 3, price 12,
     * cost 9) give S,M then 5,3 then 10,12 then 8,9.
     */
    public String[] getPriceStockArrays() {
        String[] result = null;
        if (priceStocks != null) {
            StringBuilder specDescSb = new StringBuilder();
            StringBuilder stockSb = new StringBuilder();
            StringBuilder priceSb = new StringBuilder();
            StringBuilder costSb = new StringBuilder();

            for (int i = 0; i < priceStocks.size(); i++) {
                PriceStockBean bean = priceStocks.get(i);
                // The comma follows every entry except the last, so there is no trailing
                // separator.
                if (i < priceStocks.size() - 1) {
                    specDescSb.append(bean.getSpecDesc()).append(",");
                    stockSb.append(bean.getStock()).append(",");
                    priceSb.append(bean.getPrice()).append(",");
                    costSb.append(bean.getCost()).append(",");
                } else {
                    specDescSb.append(bean.getSpecDesc());
                    stockSb.append(bean.getStock());
                    priceSb.append(bean.getPrice());
                    costSb.append(bean.getCost());
                }
            }
            result = new String[]{specDescSb.toString(), stockSb.toString(), priceSb.toString(), costSb.toString()};
        } else {
            // A null list yields four empty strings; an empty list reaches the same result through
            // the loop above.
            result = new String[]{"", "", "", ""};
        }
        return result;
    }

    /**
     * Encodes each selected type as specId:values, values joined by + and types by commas, for
     * example 3:S+M,7:Red; an empty selection gives an empty string.
     */
    public String getSpecParamString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < selectedSpecs.size(); i++) {
            SpecBean bean = selectedSpecs.get(i);
            if (i < selectedSpecs.size() - 1) {
                sb.append(bean.getSpecId()).append(":").append(joinSpecValues(bean.getSpecValues()))
                        .append(",");
            } else {
                sb.append(bean.getSpecId()).append(":").append(joinSpecValues(bean.getSpecValues()));
            }
        }
        return sb.toString();
    }

    /**
     * Joins values with + and no trailing separator, so [S, M] gives S+M.
     */
    private String joinSpecValues(List<String> specValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < specValues.size(); i++) {
            String value = specValues.get(i);
            if (i < specValues.size() - 1) {
                sb.append(value).append("+");
            } else {
                sb.append(value);
            }
        }
        return sb.toString();
    }

    /**
     * Only the first non-empty preset list is kept; later calls are ignored once initSpecs holds
     * entries.
     */
    public void setInitSpecs(List<GoodDetailBean.DataBean.SpecBean> specBeans) {
        if(initSpecs==null || initSpecs.size()<=0){
            // A preset good already has specs, so the title's extra action is shown right away.
            if(!title_goodSpec.getMoreTextVisible() && specBeans!=null && specBeans.size()>0){
                title_goodSpec.setMoreTextVisible(true);
            }
            this.initSpecs = specBeans;
            // Specs that come after the spec types have loaded are applied at once.
            if (categoryAdapter != null && specBeans != null && specBeans.size() > 0) showCategories(categories);
        }
    }

    /**
     * Returns the index of the first type whose name equals the given one, or 0 when none does or
     * the list is empty, so unknown names fall on the first type.
     */
    private int findCategoryPosition(String name){
        int result = 0;
        for(int i=0;i<categories.size();i++){
            CategoryBean bean = categories.get(i);
            if(bean.getName().equals(name)){
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // When the fragment is shown again the lower list is redrawn, but only if it has rows.
            if(priceStocks.size()>0){
                priceStockAdapter.notifyDataSetChanged();
            }
        }
    }
}

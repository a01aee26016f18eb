/*
 * Edits a list of product specs, one row per spec. Each row has a spinner for the spec's category
 * name, a tag group of its values and a remove icon. Every change in a row is written into that
 * row's SpecBean and reported through SpecChangeListener with the whole list. selectedSpecNames
 * maps row position to the chosen name and is used to refuse the same name in two rows; it is
 * renumbered when a row is removed. setCategories and setOnSpecsChangedListener must run before
 * rows are bound, since binding and the handlers use the spinner adapter, categories and listener.
 */
package com.RENREVIK.app.cashier.ui.goods.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.RENREVIK.app.cashier.R;
import com.RENREVIK.app.cashier.model.bean.CategoryBean;
import com.RENREVIK.app.cashier.model.bean.SpecBean;
import com.RENREVIK.app.cashier.text.ToastUtil;
import com.RENREVIK.app.cashier.widget.TagGroup;

import java.util.ArrayList;
import java.util.List;

public class SpecAdapter extends RecyclerView.Adapter<SpecAdapter.ViewHolder> {
    private List<SpecBean> specs = new ArrayList<>();
    /**
     * Every tag group bound so far. clearTagSelections uses it, and the remove handler uses it to
     * decide whether a row still has its tag and name entry to clear.
     */
    private List<TagGroup> tagGroups = new ArrayList<>();
    private SpecChangeListener listener;
    /**
     * Set when a duplicate tag is rejected, so the next onTagRemoved call leaves the bean's values
     * untouched.
     */
    private boolean skipTagRemove;
    private List<CategoryBean> categories;
    private CategorySpinnerAdapter spinnerAdapter;
    /**
     * Set by the remove icon, so the next refused spinner pick shows no toast. It is cleared on
     * the first refusal after that.
     */
    private boolean suppressSameSpecToast;
    /**
     * Maps row position to the spec name chosen in that row.
     */
    private SparseArray<String> selectedSpecNames = new SparseArray<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_spec, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.spinner_spec.setAdapter(spinnerAdapter);
        // Adds each holder's tag group only once, even when the same holder is bound again.
        if (tagGroups != null && !tagGroups.contains(holder.valueTag_spec)){
            tagGroups.add(holder.valueTag_spec);
        }
        final SpecBean bean = specs.get(position);
        holder.spinner_spec.setSelection(bean.getSelectPosition());
        holder.valueTag_spec.setTags(bean.getSpecValues());

        holder.spinner_spec.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (spinnerAdapter.getCount() > 0) {
                    // Checks whether some row already holds the newly shown name. The pick is
                    // accepted when no row holds it or the holder is this row. Example: rows 0 and
                    // 1 hold Colour and Size; picking Size in row 0 finds key 1, so it is refused
                    // and the spinner returns to row 0's stored index.
                    int nameIndex = selectedSpecNames.indexOfValue((String) holder.spinner_spec.getSelectedItem());
                    if (nameIndex == -1 || selectedSpecNames.keyAt(nameIndex) == holder.getAdapterPosition()) {
                        bean.setSpecName(spinnerAdapter.getCategoryName(i));
                        // Spinner index i also indexes categories, because the spinner adapter
                        // wraps that same list.
                        bean.setSpecId(categories.get(i).getId());
                        bean.setSelectPosition(i);
                        selectedSpecNames.put(holder.getAdapterPosition(), (String) holder.spinner_spec.getSelectedItem());
                        listener.onSpecsChanged(specs);
                    } else {
                        if (!suppressSameSpecToast){
                            ToastUtil.showLong(R.string.spec_cannt_same);
                        }
                        // The flag suppresses at most one refusal.
                        suppressSameSpecToast = false;
                        holder.spinner_spec.setSelection(bean.getSelectPosition());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        holder.valueTag_spec.setOnTagChangeListener(new TagGroup.TagChangeListener() {


            @Override
            public void onTagAdded(TagGroup tagGroup, String tag) {
                // A tag already among the bean's values is a duplicate. The toast is shown and the
                // just-added tag view is deleted, and skipTagRemove makes the next onTagRemoved
                // leave the existing value in the bean.
                if (bean.getSpecValues().contains(tag)) {
                    ToastUtil.showLong(R.string.spec_cannt_same);
                    skipTagRemove = true;
                    holder.valueTag_spec.deleteTag(holder.valueTag_spec.getTagView());
                } else {
                    skipTagRemove = false;
                    bean.addTag(tag);
                    listener.onSpecsChanged(specs);
                }
            }

            @Override
            public void onTagRemoved(TagGroup tagGroup, String tag) {
                // Only a removal not flagged by a rejected duplicate changes the bean and notifies
                // the listener.
                if (!skipTagRemove){
                    bean.removeTag(tag);
                    listener.onSpecsChanged(specs);
                }else {
                    skipTagRemove = false;
                }
            }
        });

        holder.removeIv_spec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                suppressSameSpecToast = true;
                holder.valueTag_spec.clearFocus();
                // Only a row whose tag group is still tracked has its tag deleted, its tag group
                // dropped and its own name entry removed.
                if (tagGroups.contains(holder.valueTag_spec)){
                    holder.valueTag_spec.deleteTag(holder.valueTag_spec.getTagView());
                    tagGroups.remove(holder.valueTag_spec);
                    selectedSpecNames.remove(holder.getAdapterPosition());
                }
                // Later rows' names move down one position, as their rows do.
                shiftSelectedSpecNames(holder.getAdapterPosition());
                specs.remove(holder.getAdapterPosition());
                notifyItemRemoved(holder.getAdapterPosition());
                listener.onSpecsChanged(specs);
            }
        });
    }

    @Override
    public int getItemCount() {
        return specs.size();
    }

    /**
     * Returns the live map, not a copy.
     */
    public SparseArray<String> getSelectedSpecNames() {
        return selectedSpecNames;
    }

    /**
     * Empties the name map, so no name counts as taken until rows pick again.
     */
    public void clearSelectedSpecNames() {
        this.selectedSpecNames.clear();
    }

    /**
     * Rebuilds the map without the removed key and with every higher key lowered by one. Example:
     * keys {0:Colour, 1:Size, 2:Weight} with position 1 removed become {0:Colour, 1:Weight}.
     */
    private void shiftSelectedSpecNames(int removedPosition) {
        SparseArray<String> copy = selectedSpecNames.clone();
        selectedSpecNames.clear();
        for (int i = 0; i < copy.size(); i++) {
            int key = copy.keyAt(i);
            if (key < removedPosition) {
                selectedSpecNames.put(key, copy.valueAt(i));
            } else if (key > removedPosition) {
                selectedSpecNames.put(key - 1, copy.valueAt(i));
            }
        }
    }

    /**
     * Calls submitTag on each tag group bound so far; with none tracked it does nothing.
     */
    public void clearTagSelections(){
        if (tagGroups != null && tagGroups.size() > 0){
            for (TagGroup tagGroup : tagGroups) {
                tagGroup.submitTag();
            }
        }
    }
    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spinner_spec)
        Spinner spinner_spec;
        @BindView(R.id.removeIv_spec)
        ImageView removeIv_spec;
        @BindView(R.id.valueTag_spec)
        TagGroup valueTag_spec;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Appends the spec unless an equal one is already present, then announces the new last row.
     */
    public void addSpec(SpecBean spec) {
        if (!specs.contains(spec)) {
            specs.add(spec);
            notifyItemInserted(specs.size() - 1);
        }
    }

    /**
     * Builds the spinner adapter over this same list, so spinner index i and categories.get(i)
     * refer to the same category.
     */
    public void setCategories(Context context, List<CategoryBean> categories) {
        this.categories = categories;
        this.spinnerAdapter = new CategorySpinnerAdapter(context,
                android.R.layout.simple_spinner_item, categories);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    public void setOnSpecsChangedListener(SpecChangeListener listener) {
        this.listener = listener;
    }

    public interface SpecChangeListener {
        void onSpecsChanged(List<SpecBean> specs);
    }
}

/*
 * Shows a searchable list of labels, each paired by index with an id, and reports the chosen ids
 * as a comma-separated string through OnClickListener. create packs an IInfo into the fragment
 * arguments. onCreateDialog reads them back, turns the incoming id string into preselected labels
 * and builds the adapter. Rows are bound from filteredItems, which the search box rebuilds, while
 * selection state is kept by label in one list shared by every row holder. In single mode a tap
 * reports one id and dismisses; in multiple mode each checkbox click recomputes adapter.value,
 * which the validation button sends.
 */
package com.talvivo.sdk.internal;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvDialogInfoListPickerBinding;
import com.talvivo.sdk.databinding.WprvRowAnnotationDamageBinding;
import com.talvivo.sdk.internal.models.IInfo;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class InfoListPickerDialog extends DialogFragment {

    private WprvDialogInfoListPickerBinding binding;

    /**
     * Parallel arrays: translations[i] is the label shown for ids[i], and every lookup maps a
     * label back to its id through its index here.
     */
    private String[] translations;
    private long[] ids;
    private String selectedValue;
    private boolean multiple;
    private boolean canSelectAll;
    /**
     * Labels currently shown, in translations order; rows bind by position in this list, not in
     * translations.
     */
    private List<String> filteredItems;
    private ListAdapter adapter;
    private List<String> selectedItems;
    private OnClickListener clickListener;


    /**
     * Sends whatever adapter.value holds at that moment, so setOnClickListener must have been
     * called before the validation button is pressed.
     */
    private void confirmSelection() {
        clickListener.onChoose(adapter.value);
        getDialog().dismiss();
    }

    /**
     * Values go into the argument Bundle rather than fields so the fragment can be rebuilt from
     * it; the same keys are read back in onCreateDialog.
     */
    public static InfoListPickerDialog create(IInfo info) {
        InfoListPickerDialog d = new InfoListPickerDialog();
        Bundle args = new Bundle();
        args.putString("TITLE", info.titleTr());
        args.putStringArray("TR_LIST", GoListHelper.getListTranslated(info));
        args.putLongArray("ID_LIST", GoListHelper.getListId(info));
        args.putBoolean("MULTIPLE", info.getParams().isMultiple());
        args.putString("VALUE", info.getValue());
        args.putBoolean("CAN_SELECT_ALL", info.getParams().canSelectAll());
        d.setArguments(args);
        return d;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        translations = getArguments().getStringArray("TR_LIST");
        ids = getArguments().getLongArray("ID_LIST");
        multiple = getArguments().getBoolean("MULTIPLE");
        selectedValue = getArguments().getString("VALUE");
        filteredItems = new ArrayList<>();
        canSelectAll = getArguments().getBoolean("CAN_SELECT_ALL");
        filteredItems.addAll(Arrays.asList(translations));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.WprvAlertDialog);
        binding = DataBindingUtil.inflate(getActivity().getLayoutInflater(), R.layout.wprv_dialog_info_list_picker, null, false);
        binding.tvTitle.setText(getArguments().getString("TITLE"));

        selectedItems = new ArrayList<>();
        // VALUE holds ids separated by commas, matched against ids as decimal strings, so "11,13"
        // with ids {10,11,12,13} preselects the labels at indexes 1 and 3.
        selectedItems = Arrays.asList(selectedValue.split(","));
        List<String> temp = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            if (selectedItems.contains(String.valueOf(ids[i]))) {
                temp.add(filteredItems.get(i));
            }
        }
        selectedItems = null;
        selectedItems = new ArrayList<>();
        selectedItems.addAll(temp);
        // When select-all is allowed, index 0 is the "all" entry, so a preselected first label
        // means every label starts checked.
        if (selectedItems.contains(filteredItems.get(0)) && canSelectAll) {
            selectedItems = null;
            selectedItems = new ArrayList<>();
            selectedItems.addAll(filteredItems);
        }
        adapter = new ListAdapter(canSelectAll, multiple, translations, selectedItems);
        // Starts from the incoming string so confirming without touching a checkbox returns the
        // value unchanged.
        adapter.value = selectedValue;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.setAdapter(adapter);
        builder.setView(binding.getRoot());
        if(multiple) {
            binding.validationButton.setVisibility(View.VISIBLE);
            binding.validationButton.setOnClickListener(v-> confirmSelection());
        } else {
            binding.validationButton.setVisibility(View.GONE);
        }
        binding.butClose.setOnClickListener(v -> getDialog().cancel());


        binding.etSearch.setSingleLine();
        binding.etSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filteredItems.clear();
                for (int i = 0; i < translations.length; i++) {
                    String item = translations[i];
                    String searchText = s.toString();
                    // Lowercasing, NFD decomposition and dropping non-ASCII characters strip
                    // accents on both sides, so a search for "ecl" matches "Éclat"; an empty
                    // search matches every label.
                    String formattedItem = Normalizer.normalize(item.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    String formattedSearchText = Normalizer.normalize(searchText.toLowerCase(), Normalizer.Form.NFD).replaceAll("[^\\p{ASCII}]", "");
                    if (formattedItem.contains(formattedSearchText)) {
                        filteredItems.add(item);
                    }
                }
                adapter.notifyDataSetChanged();

            }
        });
        return builder.create();
    }

    /**
     * Holds the row settings and the output string; rows read filteredItems from the dialog, and
     * value is rewritten by every checkbox click.
     */
    public class ListAdapter extends RecyclerView.Adapter<ItemViewHolder> {
        public boolean isMultiple;
        public boolean canSelectAll;

        /**
         * Handed to every ItemViewHolder as its selection, so all rows read and change this same
         * list.
         */
        List<String> holderSelection = new ArrayList<>();
        List<String> selection = new ArrayList<>();
        String value = "";
        public ListAdapter(boolean canSelectAll, boolean isMultiple, String[] list, List<String> selection) {
            this.isMultiple = isMultiple;
            this.canSelectAll = canSelectAll;
            this.selection = selection;
        }

        @Override
        public int getItemCount() {
            return filteredItems != null ? filteredItems.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.setTextView(position);
            if(isMultiple) {
                holder.bindCheckState(position);
            }
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            WprvRowAnnotationDamageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.wprv_row_annotation_damage, parent, false);
            // holderSelection becomes the holder's live selection, while selection only seeds it
            // with the initial labels.
            return new ItemViewHolder(binding, canSelectAll, isMultiple, holderSelection, selection);
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        boolean canSelectAll;
        List<String> selection = new ArrayList<>();
        int position;

        WprvRowAnnotationDamageBinding binding;


        ItemViewHolder(WprvRowAnnotationDamageBinding binding, boolean canSelectAll, boolean multiple, List<String> holderSelection, List<String> selection) {
            super(binding.getRoot());
            this.binding = binding;
            this.selection = holderSelection;
            this.canSelectAll = canSelectAll;

            // copy the non-empty initial selection without duplicates
            for(String name : selection) {
                if(!name.isEmpty() && !this.selection.contains(name)) {
                    this.selection.add(name);
                }
            }
            // The size check uses the seeding list, not the shared one: with labels All, A, B, C
            // and A, B, C preselected, 3 equals 4 − 1, so "All" is added as well.
            if(!this.selection.contains(filteredItems.get(0)) && multiple && this.canSelectAll && (filteredItems.size() - 1 == selection.size())) {
                this.selection.add(filteredItems.get(0));
            }

            if(multiple) {
                this.binding.annotationDamageMultipleCheckbox.setVisibility(View.VISIBLE);
                binding.annotationDamageMultipleCheckbox.setOnClickListener(view -> {
                    // position indexes the filtered list, so the label is mapped back to its index
                    // in translations; with duplicate labels indexOf picks the first.
                    int index = Arrays.asList(translations).indexOf(filteredItems.get(position));
                    boolean isChecked = ((CheckBox) view).isChecked();
                    if (isChecked) {
                        // The "all" row counts only while the list is unfiltered, when position 0
                        // still shows translations[0]; checking it selects every label.
                        if(this.canSelectAll && (position == 0 && filteredItems.get(0).equals(translations[0]))) {
                            holderSelection.clear();
                            holderSelection.addAll(Arrays.asList(translations));
                        } else {
                            if(this.canSelectAll && index != -1) {
                                if(!holderSelection.contains(translations[index])) {
                                    // With four labels, checking the third real entry makes the
                                    // size 3, equal to 4 − 1, which triggers adding
                                    // translations[0].
                                    holderSelection.add(translations[index]);
                                    //select "all"
                                    if(holderSelection.size() == translations.length - 1) {
                                        holderSelection.add(translations[0]);
                                    }
                                }
                            } else {
                                if (index != -1 && !holderSelection.contains(translations[index])) {
                                    holderSelection.add(translations[index]);
                                }
                            }
                        }
                    } else {
                        if(this.canSelectAll) {
                            // Unchecking "all" clears everything; unchecking any other label while
                            // all are selected also drops the "all" entry so its box no longer
                            // shows checked.
                            if((position == 0 && filteredItems.get(0).equals(translations[0]))) {
                                holderSelection.clear();
                            } else {
                                int selectAllSize = translations.length;
                                if (holderSelection.size() == selectAllSize) {
                                    holderSelection.remove(translations[0]);
                                }
                                holderSelection.remove(filteredItems.get(position));
                            }
                        } else {
                            holderSelection.remove(filteredItems.get(position));
                        }
                    }
                    // Rebinding every row lets checkboxes other than the clicked one show a
                    // select-all or clear-all.
                    adapter.selection = holderSelection;
                    adapter.notifyDataSetChanged();

                    List<Long> selectedIds = new ArrayList<>();
                    // When every label including "all" is selected, index 0 is skipped so only
                    // real entries' ids are written: with ids {10,11,12,13}, all checked gives
                    // "11,12,13", while A and C checked gives "11,13".
                    if(holderSelection.size() == translations.length && this.canSelectAll) {
                        for(int i = 1; i < translations.length ; i++) {
                            if(holderSelection.contains(translations[i])) {
                                int index2 = Arrays.asList(translations).indexOf(translations[i]);
                                selectedIds.add(ids[index2]);
                            }
                        }
                    } else {
                        for(int i = 0; i < translations.length ; i++) {
                            if(holderSelection.contains(translations[i])) {
                                int index2 = Arrays.asList(translations).indexOf(translations[i]);
                                selectedIds.add(ids[index2]);
                            }
                        }
                    }

                    // Joins the ids in translations order with commas and no trailing separator;
                    // an empty selection gives an empty string.
                    StringBuffer sb = new StringBuffer();
                    for(int i = 0; i< selectedIds.size(); i++) {
                        sb.append(selectedIds.get(i));
                        if(i < selectedIds.size() - 1){
                            sb.append(",");
                        }
                    }
                    adapter.value = sb.toString();
                });
            } else {
                // Single mode has no checkbox listener: tapping the text reports the id of that
                // one label and closes the dialog, and does so only when a listener is set.
                binding.tvDamage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null) {
                            int index = Arrays.asList(translations).indexOf(filteredItems.get(position));
                            if (index != -1) {
                                clickListener.onChoose(String.valueOf(ids[index]));
                                dismiss();
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * In multiple mode the label moves onto the checkbox and the text view is emptied, so this
         * has to run after setTextView.
         */
        public void bindCheckState(int position) {
            binding.tvDamage.setText("");
            binding.annotationDamageMultipleCheckbox.setText(filteredItems.get(position));
            binding.annotationDamageMultipleCheckbox.setChecked(selection.contains(filteredItems.get(position)));
        }

        /**
         * Stores the position for the click handlers, which read the row's current label from
         * filteredItems at click time.
         */
        public void setTextView(int position) {
            this.position = position;
            binding.tvDamage.setText(filteredItems.get(position));
        }
    }


    public interface OnClickListener {
        void onChoose(String value);
    }

    public void setOnClickListener(OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}

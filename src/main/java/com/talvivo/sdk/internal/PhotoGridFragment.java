/*
 * Fragment that shows the report's photos as a grid built by PhotoGridController from a
 * ReportPhotoList over the report in ReportProvider. It shares the activity-scoped
 * WPReportViewModel with its host. It shows a centred toast each time that model reports an action
 * that needed a location but had none. It rebuilds the whole grid when a child screen returns.
 */
package com.talvivo.sdk.internal;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talvivo.sdk.R;
import com.talvivo.sdk.WPReportViewModel;
import com.talvivo.sdk.databinding.WprvFragmentProcessBinding;

/**
 * The photo grid of the report in ReportProvider. The photo scan and the other screens a
 * miniature opens come back with request code 4830, and the grid is then built again.
 */
public class PhotoGridFragment extends Fragment {

    private WprvFragmentProcessBinding binding;
    private WPReportViewModel reportViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.wprv_fragment_process, container, false);
        // Scoped to the activity, so the fragment and its host work on one WPReportViewModel
        // instance.
        reportViewModel = new ViewModelProvider(requireActivity(),
                new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()))
                .get(WPReportViewModel.class);
        // Observed with the view lifecycle, so the observer is removed when the view is destroyed
        // and a recreated view does not stack a second one.
        reportViewModel.tryToDoLocationRequiredActionWithoutFoundLocation.observe(getViewLifecycleOwner(),
                tried -> ToastUtil.showLongCenter(requireContext(), getString(R.string.wprv_alert_location_text)));
        buildGrid();
        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code rebuilds, so a cancelled scan also refreshes the grid.
        if (requestCode == 4830) {
            buildGrid();
        }
    }

    private void buildGrid() {
        // Clears the previous grid first; without it, each rebuild would stack another grid in the
        // container.
        binding.container.removeAllViews();
        // A new ReportPhotoList is made on each rebuild, reading the report ReportProvider holds
        // at that moment.
        binding.container.addView(new PhotoGridController(this, reportViewModel,
                new ReportPhotoList(ReportProvider.INSTANCE.getReport()), false).getView());
    }
}

/*
 * Lets the user search a paged item list, pick an item and pull its full data into the current
 * report, with a progress dialog shown while it loads. Search text and scanned barcodes feed
 * ItemListViewHolder, and onLoadMore fetches further pages through items.Items.getList with a
 * LoadMoreCallback. A confirmed import runs startImport, then Struct.getFull with an
 * ItemFullCallback, which may download on its own thread before it calls handleFullItem to update
 * the report and finish with RESULT_OK. The package-visible flags isImporting, isLoadingMore,
 * isDestroyed and importingId are read and written by those helper classes as well as by this
 * activity.
 */
package com.talvivo.sdk.internal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.talvivo.sdk.BR;
import com.talvivo.sdk.R;
import com.talvivo.sdk.databinding.WprvActivityImportFromFleetBinding;
import com.talvivo.sdk.internal.logic.DateUtils;

import items.List;
import items.ListDelegate;
import items.Struct;

import java.util.Date;

public class ImportFromFleetActivity extends AppCompatActivity implements SearchListener, LoadMoreSearchListViewHolder.LoadMoreListener, OnImportListener<Struct> {
    private WprvActivityImportFromFleetBinding binding;
    public static final String PART_POSITION = "PART_POSITION";
    public static final String ITEM_RESULT = "ItemResult";
    public static final String THEME = "Theme";
    ItemListViewHolder listViewHolder;
    public static int REQ_IMPORT = 2839;

    /**
     * Set by startImport and cleared on every end of an import (success, cancel or error), so a
     * second tap cannot start a parallel import.
     */
    boolean isImporting = false;
    /**
     * Cleared by LoadSuccessRunnable and LoadErrorRunnable, so only one load-more request is in
     * flight at a time.
     */
    boolean isLoadingMore;
    /**
     * Holds -1 while no cancel is pending. The progress dialog's Cancel button sets it to the
     * item's id, and it goes back to -1 once that item's result is dropped. Volatile: the result
     * can arrive on another thread.
     */
    volatile long importingId = -1;

    /**
     * Set in onDestroy and checked by posted runnables and callbacks, so that late results do not
     * touch the dialog or finish a dead activity.
     */
    boolean isDestroyed = false;
    ProgressDialog progressDialog;

    /**
     * Final step of an import, reached from ItemFullCallback either directly or from its download
     * thread. With no report, the activity just closes.
     */
    final void handleFullItem(Struct item, boolean toImport) {
        if (!ReportProvider.INSTANCE.hasReport()) {
            finish();
            return;
        }
        // importingId holds the id of an import the user cancelled
        if (importingId != item.getId()) {
            ReportProvider.INSTANCE.getReport().updateWithItem(item, toImport);
            // The caller may be a background download thread, so the dialog and finish() must be
            // driven from the UI thread.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed) {
                        progressDialog.setProgress(100);
                        Intent output = new Intent();
                        setResult(RESULT_OK, output);
                        isImporting = false;
                        if (progressDialog.isShowing() && !isDestroyed) {
                            progressDialog.dismiss();
                        }
                        finish();
                    }
                }
            });
        } else {
            // Cancelled item: its result is dropped, and importingId goes back to -1 so a later
            // import of the same item is not ignored.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            isImporting = false;
            importingId = -1;
        }
    }

    /**
     * isOverlay becomes ItemFullCallback's doImport flag: true makes the callback download the
     * item before handleFullItem, false skips the download.
     */
    private void startImport(final Struct item, boolean isOverlay) {
        if (!isImporting) {
            isImporting = true;
            progressDialog.setProgress(0);
            progressDialog.setIndeterminate(false);
            // The button set here only records which item was cancelled; the fetch keeps running,
            // and the result is dropped when it arrives.
            progressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, getString(R.string.wprv_global_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    importingId = item.getId();
                }
            });
            progressDialog.show();
            item.getFull(new ItemFullCallback(ImportFromFleetActivity.this, isOverlay));
        }
    }

    public static Intent getIntent(Context context, int partPosition) {
        Intent it = new Intent(context, ImportFromFleetActivity.class);
        it.putExtra(PART_POSITION, partPosition);
        return it;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 4024 is the request code used by the scan button below; the scanned barcode becomes the
        // search text.
        if (requestCode == 4024 && resultCode == RESULT_OK) {
            String result = data.getStringExtra(ScanBarCodeActivity.BARCODE_RESULT);
            listViewHolder.setSearchText(result);
            listViewHolder.notifyPropertyChanged(BR.searchedText);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ReportProvider.INSTANCE.hasReport()) {
            finish();
            return;
        }
        binding = DataBindingUtil.setContentView(this, R.layout.wprv_activity_import_from_fleet);

        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.wprv_import_item_title);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getInt(PART_POSITION, -1);
        }
        // The activity serves as every listener the view holder takes: search, load-more and
        // import.
        listViewHolder = new ItemListViewHolder(this, this, this, this);
        binding.setVm(listViewHolder);
        binding.search.butScan.setColorFilter(getResources().getColor(R.color.wprv_fieldActiveColor));
        binding.search.butScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImportFromFleetActivity.this.startActivityForResult(ScanBarCodeActivity.getIntent(ImportFromFleetActivity.this), 4024);
            }
        });
        // The maximum of 100 matches the percentages DownloadProgressRunnable sets, and a
        // non-cancelable dialog leaves the Cancel button as the only way out.
        progressDialog = new ProgressDialog(this, R.style.WprvProgressDialog);
        progressDialog.setMax(100);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setIndeterminate(false);
        progressDialog.setProgressNumberFormat(null);
        progressDialog.setCancelable(false);
    }

    @Override
    protected void onDestroy() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Set after the dialog is dismissed, so callbacks arriving later skip their UI work.
        isDestroyed = true;

        super.onDestroy();
    }

    @Override
    public void onImportClick(final Struct item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(ImportFromFleetActivity.this, R.style.WprvAlertDialog);
        builder.setTitle(R.string.wprv_section_alert_import_confirmation_title);
        // getLastUpdateUnix is scaled by 1000 because Date takes milliseconds, so 1 becomes 1000
        // ms.
        builder.setMessage(String.format(getString(R.string.wprv_section_alert_import_confirmation_content), DateUtils.toSimpleDateTime(new Date(item.getLastUpdateUnix() * 1000))));
        builder.setPositiveButton(R.string.wprv_global_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Yes" imports with a download, "No" fetches the full item without one, and the
                // neutral button only closes the dialog.
                startImport(item, true);
            }
        });
        builder.setNegativeButton(R.string.wprv_global_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startImport(item, false);
            }
        });
        builder.setNeutralButton(R.string.wprv_global_cancel, null);
        builder.show();
    }

    @Override
    public void onLoadMore() {
        // The current list size is both the paging offset and a marker LoadSuccessRunnable
        // compares against, so results for an outdated list are discarded.
        final long count = listViewHolder.getAdapter().getList().size();
        LoadMoreCallback callback = new LoadMoreCallback(this, count);
        if (!isLoadingMore) {
            isLoadingMore = true;
            items.Items.getList(listViewHolder.getSearchedText(), count, LoadMoreSearchListViewHolder.LOADING_STEP, callback);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // Refresh fetches the page after the items already loaded.
        onLoadMore();
    }

    @Override
    public void onSearch(String search) {
        // A new search starts again at offset 0 and replaces the whole list through setList, not
        // addList.
        items.Items.getList(search, 0, LoadMoreSearchListViewHolder.LOADING_STEP, new ListDelegate() {
            @Override
            public void onItemsFindError(final Exception exception) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isDestroyed) {
                            ErrorDisplayer.displayError(ImportFromFleetActivity.this, getString(R.string.wprv_global_error), exception.getMessage());
                        }
                    }
                });
            }

            @Override
            public void onItemsFindsuccess(final List list) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listViewHolder.setList(GoListHelper.getItemList(list), list.getHaveMore());
                    }
                });
            }
        });
    }
}

/*
 * Search list holder that adds paging and pull-to-refresh. scrollListener asks for the next page
 * when the user scrolls down near the end of the adapter. onRefreshListener forwards a swipe
 * refresh to mListener. addList and setList clear refreshing and notify bound views. The static
 * helpers attach a scroll listener to a RecyclerView and load a circle-cropped report image.
 */
package com.talvivo.sdk.internal;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talvivo.sdk.BR;

import java.util.List;

public abstract class LoadMoreSearchListViewHolder<M, A extends LoadableListAdapter<M>> extends SearchListViewHolder<M, A> {
    public final static int LOADING_STEP = 20;
    /**
     * Set to true when the scroll listener asks for more items.
     */
    protected boolean isLoadingMore = false;
    public LinearLayoutManager layoutManager;
    private LoadMoreListener loadMoreListener;
    public boolean refreshing;

    public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

            // Only downward scrolls (dy > 0) can trigger loading, and only while the adapter
            // reports that it has more.
            if (dy > 0 && getAdapter().hasMore()) {
                // Loading triggers when the first visible position is within the last 10 items.
                // Example: with 40 items the limit is 30, so first visible position 31 triggers
                // it.
                if (layoutManager.findFirstVisibleItemPosition() > getAdapter().getItemCount() - 10) {
                    isLoadingMore = true;
                    loadMoreListener.onLoadMore();
                }
            }

            super.onScrolled(recyclerView, dx, dy);
        }
    };

    public SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            mListener.onRefresh();
        }
    };

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public LoadMoreSearchListViewHolder(Context c, SearchListener listener, LoadMoreListener loadMoreListener) {
        super(c, listener);
        // scrollListener reads positions from this manager, so it must be the one attached to the
        // RecyclerView.
        this.layoutManager = new LinearLayoutManager(c);
        this.loadMoreListener = loadMoreListener;
        this.refreshing = false;
    }

    public static void addScrollListener(RecyclerView recyclerView, RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    @Override
    public void addList(List<M> models, boolean hasMore) {
        // After the superclass takes the models, refreshing is cleared and BR.refreshing is
        // notified, so bound views see false.
        super.addList(models, hasMore);
        refreshing = false;
        notifyPropertyChanged(BR.refreshing);
    }

    @Override
    public void setList(List<M> models, boolean hasMore) {
        super.setList(models, hasMore);
        refreshing = false;
        notifyPropertyChanged(BR.refreshing);
    }

    public static void loadReportImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            RequestOptions options = BitmapLoader.getDefaultNoCache().transform(new CropCircleTransformation(Glide.get(view.getContext()).getBitmapPool()));
            Glide.with(view.getContext()).load(url).apply(options).into(view);
        } else {
            // An empty url clears the image with resource 0, so a reused view does not keep the
            // last image it showed.
            view.setImageResource(0);
        }
    }
}

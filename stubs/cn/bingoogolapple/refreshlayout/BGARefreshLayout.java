// Stand-in for BGARefreshLayout (cn.bingoogolapple.refreshlayout), written from the app's callers: a vertical
// LinearLayout holding its content that asks its delegate to refresh (drag down at the top, or beginRefreshing())
// and to load more (drag up at the bottom, or beginLoadingMore()) until endRefreshing / endLoadingMore.
package cn.bingoogolapple.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class BGARefreshLayout extends LinearLayout {

    private BGARefreshLayoutDelegate delegate;
    private BGARefreshViewHolder refreshViewHolder;
    private boolean showLoadingMoreView;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public BGARefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(BGARefreshLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    public void setRefreshViewHolder(BGARefreshViewHolder refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
    }

    /**
     * Stored but never read in this stub; in the library it decides whether the loading-more
     * footer is shown.
     */
    public void setIsShowLoadingMoreView(boolean isShowLoadingMoreView) {
        this.showLoadingMoreView = isShowLoadingMoreView;
    }

    /**
     * The stub calls the delegate at once with no header view or animation; the library also shows
     * its refresh header.
     */
    public void beginRefreshing() {
        if (refreshing || loadingMore || delegate == null) {
            return;
        }
        refreshing = true;
        delegate.onBGARefreshLayoutBeginRefreshing(this);
    }

    public void beginLoadingMore() {
        if (refreshing || loadingMore || delegate == null
                || (refreshViewHolder != null && !refreshViewHolder.isLoadingMoreEnabled())) {
            return;
        }
        loadingMore = delegate.onBGARefreshLayoutBeginLoadingMore(this);
    }

    public void endRefreshing() {
        refreshing = false;
    }

    public void endLoadingMore() {
        loadingMore = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            View content = getChildCount() > 0 ? getChildAt(0) : null;
            float dy = ev.getY() - downY;
            if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
                beginRefreshing();
            } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
                beginLoadingMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public static int dp2px(Context context, int dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }

    public interface BGARefreshLayoutDelegate {
        void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout);

        /** @return true when loading more has started; it lasts until endLoadingMore(). */
        boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout);
    }
}

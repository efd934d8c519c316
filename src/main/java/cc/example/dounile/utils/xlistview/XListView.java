/*
 * Follows the finger in dispatchTouchEvent and onTouchEvent. A downward drag at the top grows the
 * list's top padding, and dispatchDraw paints the header into that padding; releasing past the
 * header's full height starts a refresh. An upward drag at the last row, or a footer tap, starts a
 * load. refreshing and loading stay set until the owner calls stopRefresh or stopLoadMore, and no
 * second request of the same kind starts while they are set. setXListViewListener must be called
 * before the first request, because both paths call the listener without a check.
 */
package cc.example.dounile.utils.xlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cc.example.dounile.R;

/**
 * A ListView that asks for a refresh when its header is pulled down far enough, and for more rows
 * when its footer is tapped or pulled up. The header is drawn in the top padding, the footer comes
 * after the rows: item positions stay the adapter's.
 */
public class XListView extends ListView {

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * Pixels the finger must travel upward at the last row, summed over one gesture, before a
	 * release loads more.
	 */
	private static final int PULL_LOAD_MORE = 50;

	private IXListViewListener listener;
	private final View header;
	private final TextView headerHint, headerTime, footerHint;
	private boolean pullLoad, refreshing, loading;
	/** How much of the header is pulled into view. */
	private int pull;
	private float lastY, pulledUp;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The header is inflated with no parent and never added as a child; headerHeight and
		// dispatchDraw measure, lay out and draw it by hand.
		header = LayoutInflater.from(context).inflate(R.layout.xlistview_header, null);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		View footer = LayoutInflater.from(context).inflate(R.layout.xlistview_footer, null);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// The footer is not selectable and has null data. The list wraps the adapter so the footer
		// sits after the rows at position getCount() - 1.
		addFooterView(footer, null, false);
		// Loading more stays off until the owner enables it, and disabling it also hides the
		// footer hint.
		setPullLoadEnable(false);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footerHint.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		headerHint.setText(R.string.xlistview_header_hint_normal);
		// Collapses the header in one step, because setPull(0) also clears the top padding.
		setPull(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	public void setRefreshTime(String time) {
		headerTime.setText(getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	private void startLoadMore() {
		if (pullLoad && !loading) {
			loading = true;
			footerHint.setText(R.string.xlistview_header_hint_loading);
			listener.onLoadMore();
		}
	}

	private void setPull(int height) {
		// The value is clamped at 0 so an upward drag cannot make the padding negative. For
		// example, pull 10 with dy -40 gives 10 + (-20) = -10, which is stored as 0.
		pull = Math.max(0, height);
		setPadding(getPaddingLeft(), pull, getPaddingRight(), getPaddingBottom());
	}

	private int headerHeight() {
		// The header is measured at the list's width with no height limit, then laid out so that
		// draw has bounds. This runs on every move, release and draw.
		header.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
		return header.getMeasuredHeight();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Every event passes through dispatchTouchEvent, so lastY and pulledUp reset at the
			// start of each gesture even when onTouchEvent never receives the down event.
			lastY = ev.getY();
			pulledUp = 0;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			lastY = ev.getY();
			// The list counts as at the top when the first position is shown and its row does not
			// start above the padding. A list with no children also counts as at the top.
			boolean atTop = getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= pull);
			// A pull already under way continues in either direction, so dragging back up shrinks
			// it. A new pull starts only on a downward move.
			if (!refreshing && atTop && (pull > 0 || dy > 0)) {
				// the header follows the finger at half its speed
				setPull(pull + (int) (dy / 2));
				// The hint switches to ready once more than the header's full height has been
				// pulled into view.
				headerHint.setText(pull > headerHeight() ? R.string.xlistview_header_hint_ready
						: R.string.xlistview_header_hint_normal);
				// The event is consumed without reaching ListView, so the rows do not scroll while
				// the header moves.
				return true;
			}
			// Upward travel is counted only while the last position, the footer, is visible. dy is
			// negative when moving up, so subtracting it makes pulledUp grow.
			if (getLastVisiblePosition() == getCount() - 1 && dy < 0) {
				pulledUp -= dy;
			}
			break;
		default:
			// Reached for any other action, such as ACTION_UP or ACTION_CANCEL.
			if (pull > 0 && !refreshing) {
				// Only a real lift past the header height refreshes. For example, with a 60-pixel
				// header, a 200-pixel drag gives pull 100 and refreshes, and the header is then
				// held at 60 while loading. A cancel only collapses the header.
				if (ev.getAction() == MotionEvent.ACTION_UP && pull > headerHeight()) {
					refreshing = true;
					setPull(headerHeight());
					headerHint.setText(R.string.xlistview_header_hint_loading);
					listener.onRefresh();
				} else {
					setPull(0);
				}
				// the list saw no move: the release is no tap
				ev.setAction(MotionEvent.ACTION_CANCEL);
			} else if (pulledUp > PULL_LOAD_MORE) {
				startLoadMore();
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (pull > 0) {
			canvas.save();
			canvas.clipRect(0, 0, getWidth(), pull);
			// Shifts the header so that only its bottom pull pixels fall inside the clip. For
			// example, with a 60-pixel header and pull 20, the header is drawn from -40, so its
			// rows 40 to 60 show.
			canvas.translate(0, pull - headerHeight());
			header.draw(canvas);
			canvas.restore();
		}
	}
}

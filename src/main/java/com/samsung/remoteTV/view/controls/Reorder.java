/*
 * Lets the rows of a vertical layout inside a ScrollView be reordered by dragging a grip image
 * whose key_mode tag is "reorderSource", and reports which child indexes are visible. A touch down
 * on a grip replaces that row with a translucent bitmap placeholder. A listener on the parent
 * ScrollView then runs a 100 ms timer that autoscrolls near the edges and calls dragView to move
 * the placeholder past its neighbours. On ACTION_UP, drop puts the real row back and passes the
 * source and target identifiers to ReorderListener. Touch downs elsewhere start a timer that
 * reports the visible index range, which onMeasure also reports after sizing ListView children.
 */
package com.samsung.remoteTV.view.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import com.samsung.remoteTV.WLog;
import com.samsung.remoteTV.tigerProtocol.entities.TableAdapter;
import com.samsung.smartview.R;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Expects its parent to be a ScrollView (a TableScrollView for the scroll-detect task) and its
 * grandparent to be a LinearLayout; the casts below fail otherwise.
 */
public class Reorder extends LinearLayout {

	/**
	 * Touch-down point in this layout's coordinates; it is set only on ACTION_DOWN, so the hit
	 * tests in the ScrollView listener keep testing that same point for the whole gesture.
	 */
	private int x;
	private int y;

	/**
	 * Hit box of the last grip row GetItemBoundaries looked at: vertical span of the row,
	 * horizontal span of the grip.
	 */
	private int top;
	private int bottom;
	private int xLBtnDrag;
	private int xRBtnDrag;

	/**
	 * The real row taken out of the layout during a drag; dropView adds it back.
	 */
	private View _dragControl;
	/**
	 * Current child index of the placeholder; dragView and drop update it as the placeholder
	 * changes slot.
	 */
	private int _indexDown;
	private int _indexMove;

	/**
	 * MATCH_PARENT width and WRAP_CONTENT height, used for every add and update during a drag.
	 */
	private LinearLayout.LayoutParams _layoutParams;
	/**
	 * dragTop from the previous dragView call; dragTopLast - dragTop is how far a neighbour is
	 * shifted, and its sign gives the drag direction.
	 */
	private int dragTopLast;
	/**
	 * Offsets from the touch point to the grabbed row's top and bottom, so the row keeps the same
	 * spot under the finger. Example: row 200..260 touched at 230 gives 30 and 30; a later touch
	 * at 300 with scrollY 50 gives dragTop 320 and dragBottom 380.
	 */
	private int _dragPointTop;
	private int _dragPointBottom;
	/**
	 * key_identifier tag of the grabbed grip, sent as the source id in Reordering.
	 */
	private String id;
	/**
	 * key_mode tag of the grabbed grip; it is set by GrabListItem and cleared on ACTION_UP.
	 */
	private String mode;
	private ImageView drag;
	private int width;
	private int height;
	private boolean _isItemSelected = false;
	/**
	 * Child count captured on touch down; dragView and drop compare _indexDown with it to pick the
	 * first-row, last-row or middle case.
	 */
	private int count;
	/**
	 * Set from outside through set_actionUpHappened; it makes the scroll-detect task stop
	 * reporting and, once scrolling has stopped, send a final report and cancel itself.
	 */
	private boolean _actionUpHappened;
	/**
	 * Becomes 1 after a lower neighbour is moved into the placeholder's slot; the next
	 * upward-overlap tick shifts the neighbour without moving the placeholder and then clears it.
	 */
	private int itemMoved;
	/**
	 * -1 means no sample yet, so the first tick always sees the scroll position as changed.
	 */
	private int _previousScrollY = -1;
	/**
	 * Last reported range. onMeasure and the scroll-detect task share it, so neither path repeats
	 * a range the other has already sent.
	 */
	private int _previousTopItemNumber = -1;
	private int _previousBottomItemNumber;
	/**
	 * Timer that polls the scroll position after a touch down outside any grip.
	 */
	private Timer _scrollDetecttimer;
	private TimerTask _scrollDetecttimerTask;
	private int yActionUp;
	private int yMove;
	/**
	 * Last event seen by the ScrollView listener; queued autoscroll ticks check it so that they do
	 * nothing once ACTION_UP has arrived.
	 */
	private MotionEvent myEvent;

	private ReorderListener mReorderListener;

	/**
	 * Bound to the looper of the thread that builds the view; autoscroll ticks post through it so
	 * that views are changed on that thread.
	 */
	private Handler handler = new Handler();
	/**
	 * Autoscroll timer of the current drag; it is null whenever no tick loop is running.
	 */
	private Timer timer = null;
	private TimerTask timerTask;
	private VisibleRangeChangedListener _visibleRangeChangedListener;

	/**
	 * Measures normally, sizes every ListView child from the summed natural heights of its adapter
	 * rows, then reports the visible range if it changed. With one child the list gets the
	 * grandparent's measured height. With two, it gets the grandparent height minus the other
	 * child's (holder 800, other 200 gives 600), or its content height if it is the first child
	 * and shorter (450 stays 450). With three or more, a holder taller than 400 gives min(content,
	 * 400); otherwise it gets holder - 100 (350 gives 250).
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		LinearLayout _widgetsHolder = (LinearLayout) getParent().getParent();
		int sumHeight = 0;
		int numberOfSourceItems = getChildCount();

		for (int j = 0; j < numberOfSourceItems; j++) {
			sumHeight += getChildAt(j).getMeasuredHeight();
		}
		int _height;
		int fixListHeight;

		int i = 0;
		while (i < numberOfSourceItems) {
			if (getChildAt(i) instanceof ListView) {
				ListView listView = (ListView) getChildAt(i);
				int sum = 0;
				// The adapter must be a TableAdapter; a list with no adapter ends the method
				// early, so no range report is sent on that pass.
				TableAdapter adapter = (TableAdapter) listView.getAdapter();

				if (adapter != null) {
					for (int k = 0; k < adapter.getCount(); k++) {
						// Each row is built with no convertView and measured with 0,0 specs
						// (UNSPECIFIED) to get its natural height.
						View listItem = adapter.getView(k, null, listView);
						listItem.measure(0, 0);

						sum += listItem.getMeasuredHeight();
					}
				} else
					return;

				if (numberOfSourceItems == 1)
					listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							_widgetsHolder.getMeasuredHeight()));

				else if (numberOfSourceItems < 3) {
					int heightOfWidgetsHolder = _widgetsHolder.getMeasuredHeight();
					int heightOFOtherControl;
					if (indexOfChild(listView) == 0)
						heightOFOtherControl = getChildAt(1).getMeasuredHeight();
					else
						heightOFOtherControl = getChildAt(0).getMeasuredHeight();

					fixListHeight = heightOfWidgetsHolder - heightOFOtherControl;
					if (sum < fixListHeight && indexOfChild(listView) == 0)
						_height = sum;
					else
						_height = fixListHeight;
					listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							_height));
				} else {
					if (_widgetsHolder.getMeasuredHeight() > 400) {
						if (sum < 400)
							_height = sum;
						else
							_height = 400;
					} else
						_height = _widgetsHolder.getMeasuredHeight() - 100;
					listView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
							_height));
				}

			}
			i++;
		}

		// The listener is called here without a null check, so it must be set before the first
		// measure pass that finds the range changed.
		if ((_previousTopItemNumber != getMeasuredTopItemNumber()) || (_previousBottomItemNumber != getMeasuredBottomItemNumber())) {

			_previousTopItemNumber = getMeasuredTopItemNumber();
			_previousBottomItemNumber = getMeasuredBottomItemNumber();

			_visibleRangeChangedListener.onScrollWindowChanged(getMeasuredTopItemNumber(), getMeasuredBottomItemNumber());
		}
	}

	/**
	 * Counts against the measured scroll window. Each pass sets summ to the height of children
	 * 0..i-1 before incrementing i. Example: rows 100 high and scrollY 250 give summ 0,100,200,300
	 * and stop at i 4, so it returns i - 2, which is 2 as getTopItemNumber gives; scrollY 0 returns 0.
	 */
	private int getMeasuredTopItemNumber() {
		int summ = 0;
		int count = this.getChildCount();
		int i = 0;

		while ((i < count) && (summ < getMeasuredTopScreenPosition())) {
			summ = 0;
			for (int k = 0; k < i; k++) {
				summ += this.getChildAt(k).getMeasuredHeight();
			}
			i++;

		}
		return Math.max(i - 2, 0);
	}

	/**
	 * Same loop against the window bottom, minus one. Rows 100 high, scrollY 250 and height 300
	 * give a bottom of 550; summ reaches 600 when i becomes 7, so it returns 6. With too few
	 * children it returns count - 1.
	 */
	private int getMeasuredBottomItemNumber() {
		int summ = 0;
		int count = this.getChildCount();
		int i = 0;

		while ((i < count) && (summ < getMeasuredBottomScreenPosition())) {
			summ = 0;
			for (int k = 0; k < i; k++) {
				summ += this.getChildAt(k).getMeasuredHeight();
			}
			i++;

		}
		return i - 1;
	}

	// return the location of bottom location on the screen of current
	// scrollView container
	private int getMeasuredBottomScreenPosition() {
		return ((ScrollView) this.getParent()).getScrollY() + ((ScrollView) this.getParent()).getMeasuredHeight();
	}

	// return the location of top location on the screen of current scrollView
	// container
	private int getMeasuredTopScreenPosition() {
		return ((ScrollView) this.getParent()).getScrollY();
	}

	public Reorder(Context context) {
		super(context);
	}

	public Reorder(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean hasSelectedItem() {
		return _isItemSelected;
	}

	public void setSelectedItem(boolean isItemSelected) {
		_isItemSelected = isItemSelected;
	}

	private boolean isReorderSource(ImageView sourceItem) {
		if (sourceItem == null || sourceItem.getTag(R.id.key_mode) == null)
			return false;

		String mode = (String) sourceItem.getTag(R.id.key_mode);
		if (mode.equalsIgnoreCase("reorderSource"))
			return true;

		return false;
	}

	// return the location of bottom location on the screen of current
	// scrollView container
	private int getBottomScreenPosition() {
		return ((ScrollView) this.getParent()).getScrollY() + ((ScrollView) this.getParent()).getHeight();
	}

	// return the location of top location on the screen of current scrollView
	// container
	private int getTopScreenPosition() {
		return ((ScrollView) this.getParent()).getScrollY();
	}

	// return the index of the first item whose bottom is not above the top of
	// the visible area
	private int getTopItemNumber() {
		int count = this.getChildCount();
		int i = 0;
		while (i < count && this.getChildAt(i).getBottom() < getTopScreenPosition()) {
			i++;
		}
		return i;
	}

	// return the index of the first item whose top is not above the bottom of
	// the visible area
	private int getBottomItemNumber() {
		int count = this.getChildCount();
		int i = 0;
		while (i < count && this.getChildAt(i).getTop() < getBottomScreenPosition()) {
			i++;
		}
		return i;
	}

	/**
	 * Callers always get a string: the literal "NULL" when the child, its no_image view or that
	 * view's tag is missing.
	 */
	public String getItemTag(int number) {
		if (this.getChildAt(number) != null && this.getChildAt(number).findViewById(R.id.no_image) != null
				&& this.getChildAt(number).findViewById(R.id.no_image).getTag() != null)

			return this.getChildAt(number).findViewById(R.id.no_image).getTag().toString();

		else
			return "NULL";
	}

	/**
	 * Acts only on ACTION_DOWN; every other action goes straight to the superclass, because the
	 * ScrollView listener installed here handles the rest of a drag.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			y = (int) ev.getY();
			x = (int) ev.getX();
			count = getChildCount();
			// Scans reorderable grips in order and grabs the first row whose hit box contains the
			// touch point.
			for (int i = 0; i < count; i++) {
				ImageView btnTemp = (ImageView) getChildAt(i).findViewById(R.id.moveableMark);
				if (isReorderSource(btnTemp)) {
					GetItemBoundaries(i, btnTemp);
					if (y <= bottom && y >= top && x >= xLBtnDrag && x <= xRBtnDrag) {
						GrabListItem(i);
						break;
					}
				}
			}
			// At grab time this equals the row's top, since _dragPointTop is y - rowTop; the
			// scroll offset is not added.
			dragTopLast = y - _dragPointTop;
			// The box left by the scan contains the point only if a row was grabbed: when nothing
			// matched, it holds the last grip row tested, which already failed.
			if (y <= bottom && y >= top && x >= xLBtnDrag && x <= xRBtnDrag && mode.equalsIgnoreCase("reorderSource")) {
				// the parent ScrollView takes over the touch handling while dragging
				((ScrollView) getParent()).setOnTouchListener(new OnTouchListener() {
					@Override
					public boolean onTouch(View V, MotionEvent event) {
						// stop any running drag timer before handling the new
						// event

						if (timer != null) {
							timerTask.cancel();
							timer.cancel();
							timer.purge();
							timer = null;
						}

						myEvent = event;

						if (event.getAction() == MotionEvent.ACTION_MOVE) {
							if (y <= bottom && y >= top && x >= xLBtnDrag && x <= xRBtnDrag
									&& mode.equalsIgnoreCase("reorderSource")) {
								yMove = (int) event.getY();
								// Ticks are scheduled only while the touch y lies between the
								// ScrollView's top and bottom.
								if (yMove < (((ScrollView) getParent()).getBottom())
										&& yMove > (((ScrollView) getParent()).getTop())) {
									// a task that is executed repeatedly with
									// the given period
									timerTask = new TimerTask() {
										@Override
										public void run() {
											handler.post(new Runnable() {
												@Override
												public void run() {
													if (myEvent.getAction() != MotionEvent.ACTION_UP
															&& myEvent.getAction() != MotionEvent.ACTION_CANCEL) {
														// Adding scrollY turns the ScrollView-relative touch
														// y into content coordinates, the same space as the
														// children's bounds.
														int dragTop = yMove - _dragPointTop
																+ ((ScrollView) getParent()).getScrollY();
														int dragBottom = yMove + _dragPointBottom
																+ ((ScrollView) getParent()).getScrollY();

														((ScrollView) getParent()).setSmoothScrollingEnabled(true);

														// If the dragged top is within 125 px of the
														// ScrollView top it scrolls up 15 px; near the
														// bottom it scrolls down 15 px. The bounds are then
														// recomputed because scrollY has changed.
														if (dragTop - ((ScrollView) getParent()).getScrollY() < ((ScrollView) getParent())
																.getTop()
																+ 125) {
															((ScrollView) getParent()).smoothScrollBy(0, -15);
														}
														if (dragBottom - ((ScrollView) getParent()).getScrollY() > ((ScrollView) getParent())
																.getBottom()
																- 125) {
															((ScrollView) getParent()).smoothScrollBy(0, 15);
														}
														dragTop = yMove - _dragPointTop
																+ ((ScrollView) getParent()).getScrollY();
														dragBottom = yMove + _dragPointBottom
																+ ((ScrollView) getParent()).getScrollY();
														dragView(dragTop, dragBottom);
													}

												}
											});

										}
									};
									// Daemon timer; it runs once at once and then every 100 ms
									// until the next event cancels it.
									timer = new Timer(true);
									timer.schedule(timerTask, 0, 100);
								}

							} else {
								// Returning false lets the ScrollView handle the event itself.
								return false;
							}
						}
						// Stops the tick loop, drops at the position of the up or cancel event, then
						// clears the drag state; _indexDown goes back to 0.
						if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
							if (timer != null) {
								timerTask.cancel();
								timer.cancel();
								timer.purge();
								timer = null;
							}

							if (y <= bottom && y >= top && x >= xLBtnDrag && x <= xRBtnDrag
									&& mode.equalsIgnoreCase("reorderSource")) {
								yActionUp = (int) event.getY();
								int dragTop = yActionUp - _dragPointTop + ((ScrollView) getParent()).getScrollY();
								int dragBottom = yActionUp + _dragPointBottom + ((ScrollView) getParent()).getScrollY();
								drop(dragTop, dragBottom);
								_dragControl = null;
								id = null;
								mode = null;
								drag = null;
								width = 0;
								height = 0;
								_indexDown = 0;
							} else {
								return false;
							}

						}
						return true;
					}

				});

				// The grab's own down event still goes to the children.
				return super.dispatchTouchEvent(ev);

			} else {
				// Cancels the previous scroll-detect timer so that only one polls at a time.
				if (_scrollDetecttimer != null) {
					_scrollDetecttimerTask.cancel();
					_scrollDetecttimer.cancel();
					_scrollDetecttimer.purge();
					_scrollDetecttimer = null;
				}
				// Each tick posts its work through handler, so the listener is called on the
				// view's thread. While the finger is down and the view is scrolling, it reports only
				// a changed range. After the finger is up and scrollY is unchanged between two
				// ticks, it sends one final report and cancels the timer.
				_scrollDetecttimerTask = new TimerTask() {
					@Override
					public void run() {
						final TimerTask task = this;
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (task != _scrollDetecttimerTask || _scrollDetecttimer == null)
									return;
								WLog.d("ReorderTimerTask", "topItemchanged " + getTopItemNumber() + "actionUp is : "
										+ _actionUpHappened);
								if (((TableScrollView) getParent()).getScrollY() != _previousScrollY && !_actionUpHappened) {
									if ((_previousTopItemNumber != getTopItemNumber())
											|| (_previousBottomItemNumber != getBottomItemNumber())) {

										_previousTopItemNumber = getTopItemNumber();
										_previousBottomItemNumber = getBottomItemNumber();

										if (_visibleRangeChangedListener != null)
											_visibleRangeChangedListener.onScrollWindowChanged(getTopItemNumber(),
													getBottomItemNumber());
									}
								}

								if (((TableScrollView) getParent()).getScrollY() == _previousScrollY && _actionUpHappened) {
									_visibleRangeChangedListener.onScrollWindowChanged(getTopItemNumber(), getBottomItemNumber());
									_scrollDetecttimer.cancel();
									_scrollDetecttimer.purge();
									_scrollDetecttimer = null;
								}
								// Sample compared by the next tick.
								_previousScrollY = ((TableScrollView) getParent()).getScrollY();
							}
						});
					}
				};
				WLog.d("ReorderTimerTask", "New  _scrollDetecttimer created");
				_scrollDetecttimer = new Timer(true);
				// The first run comes after 100 ms, so there is a scroll sample to compare
				// against.
				_scrollDetecttimer.schedule(_scrollDetecttimerTask, 100, 100);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Vertical bounds come from the row and horizontal bounds from the grip inside it.
	 */
	private void GetItemBoundaries(int i, ImageView btnTemp) {
		xLBtnDrag = btnTemp.getLeft();
		bottom = getChildAt(i).getBottom();
		xRBtnDrag = btnTemp.getRight();
		top = getChildAt(i).getTop();
	}

	/**
	 * Snapshots the row through its drawing cache into an ImageView and swaps it in at the same
	 * index; the detached row is kept in _dragControl until dropView adds it back.
	 */
	private void GrabListItem(int i) {
		_indexDown = i;
		_dragControl = getChildAt(_indexDown);
		if (_dragControl != null) {
			ImageView btnDrag = (ImageView) _dragControl.findViewById(R.id.moveableMark);
			id = (String) btnDrag.getTag(R.id.key_identifier);
			mode = (String) btnDrag.getTag(R.id.key_mode);
			width = _dragControl.getWidth();
			height = _dragControl.getHeight();

			_dragPointTop = y - _dragControl.getTop();
			_dragPointBottom = _dragControl.getBottom() - y;
			setDrawingCacheEnabled(true);
			_dragControl.setDrawingCacheEnabled(true);
			_dragControl.buildDrawingCache();
			Bitmap bm = Bitmap.createBitmap(_dragControl.getDrawingCache());
			drag = new ImageView(getContext());
			drag.setImageBitmap(bm);
			_layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					ListView.LayoutParams.WRAP_CONTENT);
			removeView(_dragControl);
			addView(drag, _indexDown, _layoutParams);
			// ImageView alpha ranges 0..255, so 180 draws the placeholder partly transparent.
			drag.setAlpha(180);
		}
	}

	/**
	 * Handles three cases by the placeholder's index: middle, first or last. Each tick compares
	 * the content-coordinate drag span with the neighbouring rows. A neighbour with no key_mode
	 * tag only makes the placeholder's layout reset; a tagged neighbour is shifted or swapped.
	 */
	public void dragView(int dragTop, int dragBottom) {
		if (count < 2)
			return;
		if (_indexDown != 0 && _indexDown != count - 1) {
			int topUp = getChildAt(_indexDown - 1).getTop();
			int bottomUp = getChildAt(_indexDown - 1).getBottom();
			int topDown = getChildAt(_indexDown + 1).getTop();
			int bottomDown = getChildAt(_indexDown + 1).getBottom();

			// Overlap with the row above shifts it by dragTopLast - dragTop. Example: 320 then 310
			// moves it down 10 px.
			if (dragTop <= bottomUp && dragBottom >= topUp) {
				_indexMove = _indexDown - 1;
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						if (itemMoved == 1) {
							child.layout(child.getLeft(), child.getTop() + (dragTopLast - dragTop), child.getWidth(),
									child.getTop() + (dragTopLast - dragTop) + child.getHeight());
							itemMoved = 0;
						} else {
							child.layout(child.getLeft(), child.getTop() + (dragTopLast - dragTop), child.getWidth(),
									child.getTop() + (dragTopLast - dragTop) + child.getHeight());
							drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
						}
						// If the neighbour now overlaps the row two above by more than 5 px, that
						// row is laid out again.
						if (_indexDown - 2 >= 0 && child.getTop() < getChildAt(_indexDown - 2).getBottom() - 5)
							updateViewLayout(getChildAt(_indexDown - 2), _layoutParams);
						// top slide area inharit by the margin of top and
						// bottom control
						if (dragTop - ((ScrollView) getParent()).getScrollY() < ((ScrollView) getParent()).getTop() + 125
								&& dragTopLast > dragTop) {
							((ScrollView) getParent()).setSmoothScrollingEnabled(true);
							((ScrollView) getParent()).smoothScrollBy(0, -1);
							dragTop = yMove - _dragPointTop + ((ScrollView) getParent()).getScrollY();
							dragBottom = yMove + _dragPointBottom + ((ScrollView) getParent()).getScrollY();
							if (child.getBottom() > getChildAt(_indexDown + 1).getTop()) {
								child.layout(child.getLeft(),
										getChildAt(_indexDown + 1).getTop() - child.getHeight(), child.getWidth(),
										getChildAt(_indexDown + 1).getTop());
							} else
								child.layout(child.getLeft(), child.getTop() + (dragTopLast - dragTop),
										child.getWidth(), child.getTop() + (dragTopLast - dragTop) + child.getHeight());
							drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
						}
						// Bottom area
						if (dragBottom - ((ScrollView) getParent()).getScrollY() > ((ScrollView) getParent())
								.getBottom()
								- 125 && dragTopLast < dragTop) {
							((ScrollView) getParent()).setSmoothScrollingEnabled(true);
							((ScrollView) getParent()).smoothScrollBy(0, 1);
							dragTop = yMove - _dragPointTop + ((ScrollView) getParent()).getScrollY();
							dragBottom = yMove + _dragPointBottom + ((ScrollView) getParent()).getScrollY();
							child.layout(child.getLeft(), child.getTop() + (dragTopLast - dragTop), child.getWidth(),
									child.getTop() + (dragTopLast - dragTop) + child.getHeight());
							drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
						}
					}
				}
			}
			// Overlap with the row below moves that row into the placeholder's slot with the
			// in-layout calls, so no layout is requested. The placeholder then sits at _indexDown
			// + 1.
			if (dragBottom > topDown && dragTop < bottomDown) {
				_indexMove = _indexDown + 1;
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						removeViewInLayout(child);
						addViewInLayout(child, _indexDown, _layoutParams, true);
						_indexDown = _indexMove;
						itemMoved = 1;
					}
				}
			}
			// If the span lies wholly past a neighbour, the placeholder is reinserted at that
			// neighbour's index; removeView/addView request layout, so shifted rows snap back.
			if (dragTop <= topUp && dragBottom <= topUp || dragBottom > bottomDown && dragTop >= bottomDown) {
				if (dragTop <= topUp && dragBottom <= topUp) {
					_indexMove = _indexDown - 1;
				} else {
					_indexMove = _indexDown + 1;
				}
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						removeView(drag);
						updateViewLayout(child, _layoutParams);
						addView(drag, _indexMove, _layoutParams);
						drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
						_indexDown = _indexMove;
					}
				}
			}
		}

		else if (_indexDown == 0) {

			// First row: only the row below is checked, so at least two children are needed.
			int topDown = getChildAt(_indexDown + 1).getTop();
			int bottomDown = getChildAt(_indexDown + 1).getBottom();
			if (dragBottom > topDown && dragTop < bottomDown) {
				_indexMove = _indexDown + 1;
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						removeViewInLayout(child);
						addViewInLayout(child, _indexDown, _layoutParams, false);
						_indexDown = _indexMove;
						itemMoved = 1;

						drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
					}
				}
			}
			if (dragBottom > bottomDown && dragTop >= bottomDown) {
				_indexMove = _indexDown + 1;
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						removeView(drag);
						updateViewLayout(child, _layoutParams);
						addView(drag, _indexMove, _layoutParams);
						drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
						_indexDown = _indexMove;
					}
				}
			} else if (dragBottom < topDown) {
				// Wholly above the row below, so the placeholder's normal layout is restored.
				updateViewLayout(drag, _layoutParams);
			}
		}

		else if (_indexDown == count - 1) {
			// Last row: only the row above is checked.
			int topUp = getChildAt(_indexDown - 1).getTop();
			int bottomUp = getChildAt(_indexDown - 1).getBottom();
			if (dragTop < bottomUp && dragBottom > topUp) {
				_indexMove = _indexDown - 1;
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						// With itemMoved set, the neighbour is shifted here and again just below,
						// so it moves twice the delta in this tick.
						if (itemMoved == 1) {
							child.layout(child.getLeft(), child.getTop() + (dragTopLast - dragTop), child.getWidth(),
									child.getTop() + (dragTopLast - dragTop) + child.getHeight());
							itemMoved = 0;
						}
						child.layout(child.getLeft(), child.getTop() + (dragTopLast - dragTop), child.getWidth(),
								child.getTop() + (dragTopLast - dragTop) + child.getHeight());
						drag.layout(drag.getLeft(), dragTop, width, height + dragTop);

						// bottom area
						if (dragBottom - ((ScrollView) getParent()).getScrollY() > ((ScrollView) getParent()).getBottom()
								- 150 && dragTopLast < dragTop) {
							((ScrollView) getParent()).setSmoothScrollingEnabled(true);
							((ScrollView) getParent()).smoothScrollBy(0, 10);
						}
					}
				}
			}
			if (dragTop <= topUp && dragBottom <= topUp) {
				_indexMove = _indexDown - 1;
				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						updateViewLayout(drag, _layoutParams);
					} else {
						removeView(drag);
						updateViewLayout(child, _layoutParams);
						addView(drag, _indexMove, _layoutParams);

						drag.layout(drag.getLeft(), dragTop, width, height + dragTop);
						_indexDown = _indexMove;
					}
				}
			} else if (dragTop > bottomUp) {
				updateViewLayout(drag, _layoutParams);
			}
		}
		// Saved for the next tick's shift and direction.
		dragTopLast = dragTop;
	}

	/**
	 * Uses the same three index cases as dragView. It puts the real row back through dropView and
	 * reports a neighbour's key_identifier as the target; sendOrder does nothing for a neighbour
	 * with no grip.
	 */
	public void drop(int dragTop, int dragBottom) {
		if (count < 2) {
			dropView(_indexDown);
			return;
		}
		if (_indexDown != 0 && _indexDown != count - 1) {
			int topUp = getChildAt(_indexDown - 1).getTop();
			int bottomUp = getChildAt(_indexDown - 1).getBottom();
			int topDown = getChildAt(_indexDown + 1).getTop();
			int bottomDown = getChildAt(_indexDown + 1).getBottom();

			// Partial overlap with a neighbour: the row returns to the placeholder's slot, and a
			// tagged neighbour gets _layoutParams again. With a grip present, the target is always
			// the row after that slot.
			if (dragTop <= bottomUp && dragTop > topUp || dragBottom > topDown && dragBottom < bottomDown) {

				if (dragTop <= bottomUp && dragTop > topUp) {
					_indexMove = _indexDown - 1;
				} else {
					_indexMove = _indexDown + 1;
				}

				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						dropView(_indexDown);
					} else {
						dropView(_indexDown);
						child.setLayoutParams(_layoutParams);
					}
					btnChild = (ImageView) getChildAt(_indexDown + 1).findViewById(R.id.moveableMark);
					sendOrder(btnChild);
				} else {
					dropView(_indexDown);

					if (_indexDown > _indexMove)
						btnChild = (ImageView) getChildAt(_indexDown - 1).findViewById(R.id.moveableMark);
					else
						btnChild = (ImageView) getChildAt(_indexDown + 1).findViewById(R.id.moveableMark);
					sendOrder(btnChild);
				}

			} else if (dragTop <= topUp && dragBottom >= topUp || dragBottom >= bottomDown && dragTop <= bottomDown) {

				if (dragTop <= topUp && dragBottom >= topUp) {
					_indexMove = _indexDown - 1;
				} else
					_indexMove = _indexDown + 1;

				View child = getChildAt(_indexMove);
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null) {
						dropView(_indexDown);
					} else {
						dropView(_indexMove);
						child.setLayoutParams(_layoutParams);
						_indexDown = _indexMove;
					}
					btnChild = (ImageView) getChildAt(_indexDown + 1).findViewById(R.id.moveableMark);
					sendOrder(btnChild);
					if (btnChild == null) {
						btnChild = (ImageView) getChildAt(_indexDown - 1).findViewById(R.id.moveableMark);
						sendOrder(btnChild);
					}
				} else {
					dropView(_indexDown);
					if (_indexDown > _indexMove)
						btnChild = (ImageView) getChildAt(_indexDown + 1).findViewById(R.id.moveableMark);
					else
						btnChild = (ImageView) getChildAt(_indexDown - 1).findViewById(R.id.moveableMark);
					sendOrder(btnChild);
				}

			} else {
				dropView(_indexDown);
			}

		} else if (_indexDown == count - 1) {
			int topUp = getChildAt(_indexDown - 1).getTop();
			int bottomUp = getChildAt(_indexDown - 1).getBottom();
			_indexMove = _indexDown - 1;
			View child = getChildAt(_indexMove);
			if (dragTop <= bottomUp && dragTop > topUp) {
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null)
						dropView(_indexDown);
					else {
						dropView(_indexDown);
						child.setLayoutParams(_layoutParams);
					}
					sendOrder(btnChild);
				} else
					dropView(_indexDown);

			} else if (dragTop <= topUp && dragBottom >= topUp) {
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getTag(R.id.key_mode) == null)
						dropView(_indexDown);
					else {
						dropView(_indexMove);
						child.setLayoutParams(_layoutParams);
						_indexDown = _indexMove;
					}
					sendOrder(btnChild);
				} else
					dropView(_indexDown);
			} else {
				dropView(_indexDown);
			}

		} else if (_indexDown == 0) {
			int topDown = getChildAt(_indexDown + 1).getTop();
			int bottomDown = getChildAt(_indexDown + 1).getBottom();
			_indexMove = _indexDown + 1;
			View child = getChildAt(_indexMove);
			if ((dragBottom <= topDown || dragBottom >= topDown) && dragBottom < bottomDown) {
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getVisibility() != ImageView.VISIBLE)
						dropView(_indexDown);
					else {
						dropView(_indexDown);
						child.setLayoutParams(_layoutParams);
					}
					sendOrder(btnChild);
				} else
					dropView(_indexDown);
			} else if (dragBottom >= bottomDown && dragTop <= bottomDown) {
				ImageView btnChild = (ImageView) child.findViewById(R.id.moveableMark);
				if (btnChild != null) {
					if (btnChild.getVisibility() != ImageView.VISIBLE)
						dropView(_indexDown);
					else {
						// dropView(1) puts the row after the neighbour; the remove and re-add then
						// put the neighbour at index 0 and the row at index 1.
						dropView(_indexMove);
						removeView(child);
						addView(child, _indexDown, _layoutParams);
						_indexDown = _indexMove;
					}
					sendOrder(btnChild);
				} else
					dropView(_indexDown);
			} else {
				dropView(_indexDown);
			}
		}
	}

	/**
	 * Receives the key_identifier tags of the dragged row and of its chosen neighbour.
	 */
	public interface ReorderListener {
		public void Reordering(String sourceId, String targetId);
	}

	public void setReorderListener(ReorderListener reorderListener) {
		mReorderListener = reorderListener;
	}

	/**
	 * The index is a position after the placeholder has been removed, since removal shifts later
	 * children up by one.
	 */
	private void dropView(int index) {
		removeView(drag);
		addView(_dragControl, index, _layoutParams);
	}

	/**
	 * mReorderListener must be set before a drop that has a target.
	 */
	private void sendOrder(View view) {
		if (view != null) {
			String idChild = (String) view.getTag(R.id.key_identifier);
			mReorderListener.Reordering(id, idChild);
		}
	}

	public VisibleRangeChangedListener getVisibleRangeChangedListener() {
		return _visibleRangeChangedListener;
	}

	/**
	 * Sends a first report 500 ms later through a Handler bound to the calling thread's looper, so
	 * the caller needs a looper.
	 */
	public void setVisibleRangeChangedListener(VisibleRangeChangedListener visibleRangeChangedListener) {
		_visibleRangeChangedListener = visibleRangeChangedListener;
		new Handler().postDelayed(new Runnable() {
			public void run() {
				_visibleRangeChangedListener.onScrollWindowChanged(getTopItemNumber(), getBottomItemNumber());
			}
		}, 500);
	}

	public interface VisibleRangeChangedListener {
		void onScrollWindowChanged(int startVisibleNumber, int endVisibleNumber);
	}

	/**
	 * Top index is inclusive and bottom is exclusive: with 2 and 6, indexes 2..5 give true and 6
	 * gives false.
	 */
	public boolean itemToDisplay(int i, int topCurrentIndex, int bottomCurrentIndex) {

		return ((i >= topCurrentIndex) && (i < bottomCurrentIndex)) ? true : false;
	}

	/**
	 * Tells the scroll-detect task that the finger has lifted, so it can stop once scrolling
	 * settles.
	 */
	public void set_actionUpHappened(boolean _actionUpHappened) {
		this._actionUpHappened = _actionUpHappened;
	}

}

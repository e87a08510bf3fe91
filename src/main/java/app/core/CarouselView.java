/*
 * Lays out wrapped child views as a rotating ring. Each item holds an angle in degrees, with 0 at
 * the front, and positionItem turns that angle into x, y, depth, scale and alpha. Touches go
 * through a GestureDetector whose callbacks do one of three things: scroll every angle by a
 * clamped step, start the shared FlingScroller, or route taps into the front item. When a drag
 * ends without a fling, snapToNearest rotates the closest item to 0 and the selection follows.
 * layoutItems respaces the angles evenly from the selected position. Drawing order comes from
 * sorting the items, and each child's matrix comes from its stored position and scale.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewDebug;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Adapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public final class CarouselView extends AbstractCarousel implements GestureDetector.OnGestureListener {
	/**
	 * Returned by getContextMenuInfo; replaced with a fresh MenuInfo each time an item's menu is
	 * shown.
	 */
	public MenuInfo menuInfo;
	public View selectedView;
	/**
	 * Index of the item under the last down event, from findItemAt; when no item is hit it holds
	 * the current selection.
	 */
	public int pressedPosition;
	public final ClickListener2 itemClickListener;
	public final CarouselConfig config;
	public final FlingScroller flinger;
	/**
	 * Horizontal spread factor derived from screen density; see getViewCoefficient.
	 */
	public Scale coefficient;
	/**
	 * CarouselItem wrappers appended by addView, so each item's index equals its position in this
	 * list; the adapter is built over this list.
	 */
	public ArrayList items;
	public GestureDetector gestureDetector;
	/**
	 * Cleared when a drag drifts more than 150 px vertically, which stops the detector from
	 * getting events; set again on a horizontal scroll or when a gesture ends without a fling.
	 */
	public boolean gesturesEnabled;
	/**
	 * Set by onSingleTapUp for a tap on the front item; onTouchEvent consumes it to fire that
	 * item's click listener once.
	 */
	public boolean tapPending;
	public CarouselAdapter adapter;
	/**
	 * Ring width in pixels; starts at 100 and is recomputed in every layoutItems pass.
	 */
	public int carouselWidth;
	/**
	 * When true, the children are invisible and draw() paints their cached bitmaps itself.
	 */
	public boolean panelsHidden;
	public boolean layoutPending;
	/**
	 * False during a touch, so setupItem keeps current angles instead of the layout's even
	 * spacing; set again when the gesture ends without a fling.
	 */
	public boolean updatePositions;
	/**
	 * Set by onFling so that the next up or cancel event skips the snap; that event clears it.
	 */
	public boolean flinging;

	public CarouselView(final HostActivity context, final CarouselConfig config) {
		super(context);
		this.flinger = new FlingScroller(this);
		this.itemClickListener = new ClickListener2(15, this);
		this.carouselWidth = 100;
		this.panelsHidden = false;
		this.updatePositions = true;
		this.flinging = false;
		this.config = config;
		// Lets getChildDrawingOrder decide which item is drawn on top.
		this.setChildrenDrawingOrderEnabled(true);
		this.coefficient = this.getViewCoefficient();
		this.gestureDetector = new GestureDetector(this.getContext(), this);
		this.gesturesEnabled = true;
		// Required for getChildStaticTransformation to apply each item's matrix.
		this.setStaticTransformationsEnabled(true);
		this.items = new ArrayList();
		super.setAdapter(this.adapter = new CarouselAdapter(this.items));
		this.config.getClass();
		this.adapter.getCount();
		// The list is empty here; items only appear once addView is called.
		super.setNextSelectedPositionInt(0);
	}

	private Scale getViewCoefficient() {
		// Scales a 0.4 base factor by density relative to 240 dpi; at 480 dpi the factor is 2 ×
		// 0.4 = 0.8.
		final float density = this.getResources().getDisplayMetrics().densityDpi / 240.0f;
		return new Scale(density * 0.4f);
	}

	@Override
	public final boolean onTouchEvent(final MotionEvent motionEvent) {
		if (!this.isEnabled()) {
			return false;
		}
		// ACTION_DOWN (0) records the pressed item before the detector runs, so onSingleTapUp
		// compares against this press.
		if (motionEvent.getAction() == 0) {
			this.pressedPosition = this.findItemAt(motionEvent);
		}
		if (this.gesturesEnabled) {
			this.gestureDetector.onTouchEvent(motionEvent);
		}
		this.updatePositions = false;
		// ACTION_UP (1) or ACTION_CANCEL (3) ends the gesture. Without a fling, the ring snaps to
		// the nearest item once any running scroll has finished. After a fling, the fling
		// animation is left to run.
		if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
			if (!this.flinging) {
				this.gesturesEnabled = true;
				if (this.flinger.scroller.finished) {
					this.snapToNearest();
				}
				this.updatePositions = true;
			} else {
				this.flinging = false;
			}
		}
		for (int i = 0; i < this.getChildCount(); ++i) {
			this.getChildAt(i).invalidate();
		}
		// The event reaches the front item only when the press started on it. If the item does not
		// consume the event, a tap flagged by onSingleTapUp fires its click listener.
		if (this.getSelectedItemPosition() == this.pressedPosition) {
			if (this.dispatchToSelectedView(motionEvent)) {
				this.tapPending = false;
				return true;
			}
			if (this.tapPending) {
				((CarouselItem) this.items.get(this.pressedPosition)).clickListener
						.onClick(this.getSelectedView());
				this.tapPending = false;
			}
		}

		return true;
	}

	@Override
	public final boolean onDown(final MotionEvent e) {
		// Stops any running fling by removing the posted scroller runnable and marking the
		// animation finished.
		final FlingScroller flinger = this.flinger;
		flinger.view.removeCallbacks((Runnable) flinger);
		flinger.scroller.finished = true;
		this.pressedPosition = this.findItemAt(e);
		return true;
	}

	@Override
	public final void draw(final Canvas canvas) {
		super.draw(canvas);
		// Hidden panels are invisible children, so each one is painted here from its drawing cache
		// using its stored matrix and alpha; the child index is compared with the selected
		// position as if the two matched.
		if (this.panelsHidden) {
			for (int i = 0; i < this.getChildCount(); ++i) {
				final View child = this.getChildAt(i);
				if (i != this.getSelectedItemPosition()) {
					drawCachedChild(canvas, child);
				}
			}
			// The selected item is drawn last so it stays on top.
			final View selected = this.getChildAt(this.getSelectedItemPosition());
			if (selected != null) {
				drawCachedChild(canvas, selected);
			}
		}
	}

	@Override
	public final boolean dispatchKeyEvent(final KeyEvent event) {
		// Sends keys straight to this view's own KeyEvent.Callback methods instead of through
		// ViewGroup's routing to focused children.
		return event.dispatch(this, null, null);
	}

	@Override
	public final boolean onSingleTapUp(final MotionEvent motionEvent) {
		// A tap on the front item only sets tapPending, and only if some item lies under the
		// point; the click itself fires in onTouchEvent. A tap on any other item rotates it to the
		// front.
		if (this.getSelectedItemPosition() == this.pressedPosition) {
			if (this.itemsUnderPoint((int) motionEvent.getX(), (int) motionEvent.getY()).size() != 0) {
				this.tapPending = true;
				return true;
			}
		} else {
			this.setSelection(motionEvent);
		}
		return false;
	}

	@Override
	public final void onShowPress(final MotionEvent motionEvent) {
	}

	private void setSelection(final MotionEvent motionEvent) {
		// Ignored while a fling or snap is still animating, so rotations from repeated taps do not
		// stack.
		if (this.flinger.scroller.finished && this.getSelectedItemPosition() != this.pressedPosition) {

			this.rotateToItem(this.pressedPosition);
		}
	}

	public final void positionItem(final CarouselItem carouselItem, final float p) {
		// Maps angle p onto the ring, with r = (carouselWidth - itemWidth) / 2 in integer
		// division. For p = 0 the item is centred (x = r, z = -r) at scale 1 and alpha 1. For p =
		// 90 it reaches the left edge (x = 0). For p = 180, scale = max(0.4, 1 - 0.8) = 0.4 and
		// alpha drops to minAlpha / 255.
		final int offsetX = (this.getWidth() - this.carouselWidth) / 2;
		final int measuredWidth = carouselItem.getWidth();
		final int range = this.carouselWidth - measuredWidth;
		final float radians = (float) Math.toRadians(p);
		final float radius = range / 2;
		final float max = Math.max(0.4f, 1.0f - Math.min(1.0f, (float) Math.sin(radians / 2.0f) * 0.8f));
		final float x = (1.0f - (float) Math.sin(radians)) * radius;
		final float z = -(float) Math.cos(radians) * radius;
		final float centerY = (this.getHeight() - carouselItem.getHeight()) / 2;
		this.coefficient.getClass();
		// Front items (z < 0) move down by 0.3 × |z| and back items move up; a shrunken item is
		// raised further by its lost scale times a quarter of its height.
		final float y = z * -0.3f + centerY - (1.0f - max) * (carouselItem.getHeight() / 4);
		carouselItem.itemX = x + offsetX;
		carouselItem.itemY = y;
		carouselItem.itemZ = z;
		carouselItem.itemScale = max;
		final int minAlpha = this.config.minAlpha;
		carouselItem.setAlpha(carouselItem.itemAlpha = (float) Math.max(
				Math.pow(1.0 - Math.sin(Math.toRadians(p / 2.0)), 2.0), minAlpha / 255.0));
	}

	public final boolean showItemContextMenu(final int position, final long id) {
		// A fresh MenuInfo is installed before asking the parent chain to show the menu, so
		// getContextMenuInfo returns it. Haptic feedback plays only when the menu is shown.
		this.menuInfo = new MenuInfo();
		final boolean showContextMenu = super.showContextMenuForChild(this);
		if (showContextMenu) {
			this.performHapticFeedback(0);
		}
		return showContextMenu;
	}

	@Override
	public void setOnClickListener(final View.OnClickListener listener) {
		super.setOnClickListener(listener);
		throw null;
	}

	@Override
	public final void onLongPress(final MotionEvent motionEvent) {
		// A negative pressed position means no item or selection, so no menu opens.
		if (this.pressedPosition < 0) {
			return;
		}
		this.performHapticFeedback(0);
		this.showItemContextMenu(this.pressedPosition, this.itemIdAt(this.pressedPosition));
	}

	@Override
	public ContextMenu.ContextMenuInfo getContextMenuInfo() {
		return this.menuInfo;
	}

	@Override
	public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2,
			final float distanceX, final float distanceY) {

		final float deltaY = motionEvent2.getY() - motionEvent.getY();
		// A mostly horizontal drag rotates the ring. The front item gets a cancel copy of the
		// first event so it drops its own press, and parents are told not to intercept. Each
		// callback adds at most ±13 degrees to every angle; distanceX 40 gives 13 and -5.7 gives
		// -5.
		if (Math.abs(motionEvent2.getX() - motionEvent.getX()) > Math.abs(deltaY)) {
			this.gesturesEnabled = true;
			final MotionEvent obtain = MotionEvent.obtain(motionEvent);
			obtain.setAction(3);
			this.dispatchToSelectedView(obtain);
			this.getParent().requestDisallowInterceptTouchEvent(true);
			this.config.getClass();
			this.scrollBy((int) (distanceX > 0.0f ? Math.min(distanceX, 13) : Math.max(distanceX, -13)));
			return true;
		}
		// A vertical drift over 150 px disables the detector until the gesture ends.
		if (Math.abs(deltaY) > 150.0f) {
			this.gesturesEnabled = false;
		}
		return true;
	}

	@Override
	public final void dispatchSetSelected(final boolean selected) {
	}

	public final boolean dispatchToSelectedView(final MotionEvent motionEvent) {
		if (this.itemCount == 0) {
			return false;
		}
		final CarouselItem carouselItem = (CarouselItem) this.getSelectedView();
		if (carouselItem == null) {
			return false;
		}
		// The dispatchingTouch flag stays true only during the nested dispatch. The caller's event
		// is moved in place, so it keeps the item's coordinates afterwards.
		carouselItem.dispatchingTouch = true;
		// Translate the event into the selected item's coordinates.
		if (213 == this.getResources().getDisplayMetrics().densityDpi) {
			// At a density of exactly 213 dpi the absolute value of itemY is subtracted, which
			// differs only when itemY is negative.
			motionEvent.setLocation(motionEvent.getX() - (int) carouselItem.itemX,
					motionEvent.getY() - Math.abs(carouselItem.itemY));
		} else {
			motionEvent.setLocation(motionEvent.getX() - (int) carouselItem.itemX,
					motionEvent.getY() - carouselItem.itemY);
		}
		final boolean dispatchTouchEvent = ((View) carouselItem).dispatchTouchEvent(motionEvent);
		carouselItem.dispatchingTouch = false;
		return dispatchTouchEvent;
	}

	@Override
	public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2,
			final float velocityX, final float velocityY) {

		this.flinging = true;
		// Velocity is truncated to int, then clamped to ±16000 divided by the item count, so 5
		// items allow at most 3200. A zero velocity starts nothing but still sets flinging.
		final float velocity = (int) velocityX;
		final FlingScroller flinger = this.flinger;
		if (velocity == 0.0f) {
			flinger.getClass();
		} else {
			final CarouselView view = flinger.view;
			int clamped;
			if (view.getCount() != 0) {
				view.config.getClass();
				clamped = (int) (velocity > 0.0f ? Math.min(velocity, 16000 / view.getCount())
						: Math.max(velocity, -16000 / view.getCount()));
			} else {
				clamped = 0;
			}
			final float target = clamped;
			flinger.view.removeCallbacks((Runnable) flinger);
			flinger.lastOffset = 0.0f;
			final FlingAnimation scroller = flinger.scroller;
			scroller.state = 1;
			scroller.finished = false;
			scroller.velocity = target;
			// Duration grows with the square root of speed: 3200 gives sqrt(3200 × 0.1 / 240) ×
			// 250 ≈ 288 ms.
			scroller.duration = (int) (Math.sqrt(Math.abs(target) * 0.1f / 240.0f) * 250.0);
			scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
			// Any earlier post of the same runnable was removed above, so a new fling replaces the
			// old one.
			view.post((Runnable) flinger);
		}
		return true;
	}

	@Override
	public final boolean getChildStaticTransformation(final View view,
			final Transformation transformation) {
		final CarouselItem carouselItem = (CarouselItem) view;
		final float scale = carouselItem.itemScale;
		// Translates by itemX plus a horizontal push of (item centre - view centre) × coefficient
		// and the half width lost to scaling, then scales about the top-left corner.
		final float scaleOffset = (1.0f - scale) * (carouselItem.getWidth() / 2.0f);
		final float centerX = this.getWidth() / 2.0f;
		final float translateX =
				scaleOffset + (carouselItem.itemX + carouselItem.getWidth() / 2 - centerX) * this.coefficient.factor;
		final Matrix matrix = transformation.getMatrix();
		matrix.setTranslate(translateX + carouselItem.itemX, carouselItem.itemY);
		matrix.preScale(scale, scale);
		// Copied so draw() can paint the cached bitmap with the same transform when panels are
		// hidden.
		carouselItem.itemMatrix = new Matrix(matrix);
		return true;
	}

	@Override
	public final void onFocusChanged(final boolean flag, final int direction,
			final Rect previouslyFocusedRect) {
		super.onFocusChanged(flag, direction, previouslyFocusedRect);
		if (flag && this.selectedView != null) {
			this.selectedView.requestFocus(direction);
		}
	}

	@Override
	public final boolean showContextMenu() {
		// Opens the menu for the selected item only while the carousel is pressed and has a
		// selection.
		if (this.isPressed() && this.selectedPosition >= 0) {
			this.getChildAt(this.selectedPosition - 0);
			return this.showItemContextMenu(this.selectedPosition, this.selectedRowId);
		}
		return false;
	}

	public View getEmptyView() {
		return this.emptyView;
	}

	@Override
	@ViewDebug.CapturedViewProperty
	public long getSelectedItemId() {
		// Returns the next-selected fields, which setSelectedPositionInt keeps equal to the
		// current selection.
		return this.nextSelectedRowId;
	}

	@Override
	@ViewDebug.CapturedViewProperty
	public int getSelectedItemPosition() {
		return this.nextSelectedPosition;
	}

	@Override
	public int getCount() {
		return this.itemCount;
	}

	@Override
	public final boolean checkLayoutParams(final ViewGroup.LayoutParams params) {
		return params instanceof ViewGroup.LayoutParams;
	}

	@Override
	public void setSelectedPositionInt(final int position) {
		// Sets the current and next selection to the same position, then moves the selected and
		// focusable state to the child at that index.
		this.selectedPosition = position;
		this.selectedRowId = this.itemIdAt(position);
		super.setNextSelectedPositionInt(position);
		this.updateSelectedView();
	}

	public final void updateSelectedView() {
		final View selectedView = this.selectedView;
		// The child index is assumed to equal the item position. If no child exists there, the
		// previous view keeps its flags.
		this.selectedView = this.getChildAt(this.selectedPosition - 0);
		final View selectedView2 = this.selectedView;
		if (selectedView2 == null) {
			return;
		}
		selectedView2.setSelected(true);
		selectedView2.setFocusable(true);
		if (this.hasFocus()) {
			selectedView2.requestFocus();
		}
		if (selectedView != null) {
			selectedView.setSelected(false);
			selectedView.setFocusable(false);
		}
	}

	@Override
	public final ViewGroup.LayoutParams generateLayoutParams(final AttributeSet set) {
		return new ViewGroup.LayoutParams(this.getContext(), set);
	}

	@Override
	public final ViewGroup.LayoutParams generateLayoutParams(final ViewGroup.LayoutParams layoutParams) {
		return new ViewGroup.LayoutParams(layoutParams);
	}

	@Override
	public final void onLayout(final boolean changed, final int left, final int top, final int right,
			final int bottom) {
		// The bounds are ignored; all placement happens in layoutItems and the static
		// transformation.
		this.getHeight();
		this.layoutItems();
	}

	@Override
	public final void layoutItems() {
		// First resyncs after a data change, then commits the pending selection and parks the
		// current children in the recycler by index.
		if (this.dataChanged) {
			this.handleDataChanged();
		}
		if (this.getCount() == 0) {
			this.resetList();
			return;
		}
		final int next = this.nextSelectedPosition;
		if (next >= 0) {
			this.setSelectedPositionInt(next);
		}
		final RecycleBin bin = this.recycler;
		for (int i = 0, childCount = this.getChildCount(); i < childCount; ++i) {
			final View child = this.getChildAt(i);
			bin.views.put(0 + i, child);
		}
		// The ring is as wide as the view, or twice the first item's width when that item has been
		// laid out and is narrower.
		this.carouselWidth = this.getMeasuredWidth();
		final View view = (CarouselItem) this.getAdapter().getView(0, null, null);
		if (view.getWidth() > 0) {
			this.carouselWidth = Math.min(this.getMeasuredWidth(), view.getWidth() * 2);
		}
		// Spread the items evenly around the circle, starting from the selected one.
		final float step = 360.0f / this.getAdapter().getCount();
		// With 4 items the step is 90. With item 2 selected, item 0 gets 0 - 180 = -180, wrapped
		// to 180; item 3 gets 90; item 2 gets 0.
		final float offset = this.selectedPosition * step;
		for (int j = 0; j < this.getAdapter().getCount(); ++j) {
			float angle = j * step - offset;
			if (angle < 0.0f) {
				angle += 360.0f;
			}
			CarouselItem item;
			final int index;

			// Reuses the parked child for this index unless the data changed; otherwise asks the
			// adapter for the view.
			if (!this.dataChanged && (item =
					(CarouselItem) bin.get(j)) != null) {
				index = item.index;
			} else {
				item = (CarouselItem) this.adapter.getView(j, null, this);
				index = item.index;
			}
			this.setupItem(item, index, angle);
		}
		// Emptied after every pass so parked children do not carry over into the next one.
		bin.clear();
		super.setNextSelectedPositionInt(this.selectedPosition);
		this.checkSelectionChanged();
		this.inLayout = false;
		this.updateSelectedView();
	}

	public final void setupItem(final CarouselItem item, final int index, final float angle) {
		// Adds the item as a child only once. It is measured with its previous measured size as
		// the specs and laid out at the origin, since the real placement comes from the static
		// transformation. It is moved on the ring only while updatePositions is set.
		if (item.getParent() == null) {
			this.addViewInLayout((View) item, -1, this.generateDefaultLayoutParams());
		}
		item.setSelected(index == this.selectedPosition);
		item.measure(item.getMeasuredWidth(), item.getMeasuredHeight());
		final int measuredWidth = item.getMeasuredWidth();
		final int measuredHeight = item.getMeasuredHeight();
		item.layout(0, 0, measuredWidth, measuredHeight);
		if (this.updatePositions) {
			item.angle = angle;
			this.positionItem(item, angle);
		}
	}

	public final int findItemAt(final MotionEvent motionEvent) {
		final ArrayList list =
				this.itemsUnderPoint((int) motionEvent.getX(), (int) motionEvent.getY());
		// The last item in sorted order wins; when nothing is under the point, the current
		// selection is returned.
		Collections.sort(list);
		int position;
		if (list.size() != 0) {
			position = ((CarouselItem) list.get(list.size() - 1)).index;
		} else {
			position = this.selectedPosition;
		}
		if (position >= 0) {
			this.getChildAt(position + 0);
		}
		return position;
	}

	public final void refreshAdapter() {
		this.adapter.notifyDataSetChanged();
		// Sets the adapter again on the base view after notifying it.
		super.setAdapter(this.adapter);
	}

	public final void snapToNearest() {
		if (this.getChildCount() == 0 || this.selectedView == null) {
			return;
		}
		// Finds the item whose angle is closest to 0, folding angles above 180 into 360 minus the
		// angle, and rotates it to the front. An offset within 1 degree is committed as the
		// selection at once instead. Angle 350 gives offset -10 and a fling of +10.
		int index = 0;
		float min = 180.0f;
		for (int i = 0; i < this.getAdapter().getCount(); ++i) {
			final float angle = ((CarouselItem) this.getAdapter().getView(i, null, null)).angle;
			final float distance = (angle > 180.0f) ? (360.0f - angle) : angle;
			if (distance < min) {
				min = distance;
				index = i;
			}
		}
		final CarouselItem carouselItem =
				(CarouselItem) this.getAdapter().getView(index, null, null);
		final float angle = carouselItem.angle;
		final float offset = (angle > 180.0f) ? -(360.0f - angle) : angle;
		if (Math.abs(offset) > 1.0f) {
			FlingScroller.startFling(this.flinger, -offset);
		} else {
			this.setSelectedPositionInt(carouselItem.index);
			this.checkSelectionChanged();
			this.invalidate();
		}
	}

	public final void rotateToItem(final int position) {
		final CarouselItem carouselItem = (CarouselItem) this.getAdapter().getView(position, null, null);
		if (carouselItem == null) {
			return;
		}
		final float p = carouselItem.angle;
		if (p == 0.0f) {
			return;
		}
		float delta;
		// Rotates the shorter way: angle 270 gives +90 and angle 45 gives -45; an item already at
		// 0 is left alone.
		if (p > 180.0f) {
			delta = 360.0f - p;
		} else {
			delta = -p;
		}
		FlingScroller.startFling(this.flinger, delta);
	}

	public final void scrollBy(final float delta) {
		if (this.getChildCount() == 0) {
			return;
		}
		// Marks that no item has been examined yet; the first item becomes the candidate
		// unconditionally.
		float nearest = 2.1474836E09f;
		int selected = this.selectedPosition;
		for (int i = 0; i < this.getAdapter().getCount(); ++i) {
			final CarouselItem carouselItem =
					(CarouselItem) this.getAdapter().getView(i, null, null);
			float p;
			// Wraps the new angle into 0 to 360 so the distance-to-front test Math.min(p, 360 - p)
			// stays valid.
			for (p = carouselItem.angle + delta; p > 360.0f; p -= 360.0f) {
			}
			while (p < 0.0f) {
				p += 360.0f;
			}
			carouselItem.angle = p;
			this.positionItem(carouselItem, p);
			if (nearest == 2.1474836E09f) {
				nearest = Math.min(p, 360.0f - p);
				selected = i;
			} else {
				final float min = Math.min(p, 360.0f - p);
				final float p2 = ((CarouselItem) this.getAdapter().getView(selected, null, null)).angle;
				final float min2 = Math.min(p2, 360.0f - p2);
				// A later item wins only if it is nearer the front than both the best so far and
				// the candidate's distance recomputed from its stored angle.
				if (min < nearest && min < min2) {
					nearest = min;
					selected = i;
				}
			}
		}
		this.setSelectedPositionInt(selected);
		// Child views are not parked between frames while scrolling.
		this.recycler.clear();
		this.invalidate();
	}

	public void setCarouselScrollListener(final CarouselScrollListener listener) {
	}

	public void setEmptyView(final View emptyView) {
		this.emptyView = emptyView;
		final Adapter current = ((AdapterBase) this).getAdapter();
		// The empty view is shown when there is no adapter or the adapter is empty.
		this.updateEmptyStatus(current == null || current.isEmpty());
	}

	public static void drawCachedChild(final Canvas canvas, final View view) {
		// The drawing cache is enabled only for this paint. Alpha is scaled to 0–255, so 0.5
		// becomes 127.
		view.setDrawingCacheEnabled(true);
		final Bitmap drawingCache = view.getDrawingCache();
		final Paint paint = new Paint();
		paint.setAlpha((int) (255.0f * ((CarouselItem) view).itemAlpha));
		canvas.drawBitmap(drawingCache, ((CarouselItem) view).itemMatrix, paint);
		view.setDrawingCacheEnabled(false);
	}

	@Override
	public final int computeHorizontalScrollExtent() {
		// Scrollbar metrics count each item as one unit: extent 1, offset equal to the selected
		// position, range equal to the item count.
		return 1;
	}

	@Override
	public final int computeHorizontalScrollOffset() {
		return this.selectedPosition;
	}

	@Override
	public final int computeHorizontalScrollRange() {
		return this.itemCount;
	}

	@Override
	public final int getChildDrawingOrder(final int childCount, final int drawingIndex) {
		final ArrayList<CarouselItem> list = new ArrayList<>();
		for (int i = 0; i < childCount; ++i) {
			final CarouselItem carouselItem = (CarouselItem) this.getAdapter().getView(i, null, null);
			// Called once per drawing index in a pass. Index 0 resets every drawn flag, and each
			// call hands out the first undrawn item in sorted order. It returns 0 once every item
			// is drawn.
			if (drawingIndex == 0) {
				carouselItem.drawn = false;
			}
			list.add((CarouselItem) this.getAdapter().getView(i, null, null));
		}
		// Draw in sorted order, handing out each item once per pass.
		Collections.sort(list);
		Iterator<CarouselItem> iterator = list.iterator();
		while (iterator.hasNext()) {
			final CarouselItem carouselItem2 = iterator.next();
			if (!carouselItem2.drawn) {
				carouselItem2.drawn = true;
				return carouselItem2.index;
			}
		}
		return 0;
	}

	private void setCarouselDrawingPanelsEnabled(final boolean panelsHidden) {
		this.panelsHidden = panelsHidden;
		for (int i = 0; i < this.getChildCount(); ++i) {
			final View child = this.getChildAt(i);
			int visibility;
			if (panelsHidden) {
				// INVISIBLE (4) hides the children while draw() paints their caches; VISIBLE (0)
				// restores normal drawing.
				visibility = 4;
			} else {
				visibility = 0;
			}
			child.setVisibility(visibility);
			child.invalidate();
		}
	}

	@Override
	public final void addView(final View view) {
		if (view == null) {
			throw new NullPointerException("Child view cannot be null.");
		}
		final ClickListener2 itemClickListener = this.itemClickListener;
		if (itemClickListener == null) {
			throw new NullPointerException("Child view cannot be null.");
		}
		// The view is wrapped instead of attached: the CarouselItem gets the next index and the
		// shared click listener. setupItem adds it as a child during layout.
		final CarouselItem carouselItem = new CarouselItem(this.getContext(), view);
		carouselItem.index = this.items.size();
		carouselItem.dispatchingTouch = false;
		carouselItem.clickListener = itemClickListener;
		this.items.add(carouselItem);
	}

	@Override
	public final boolean showContextMenuForChild(View view) {
		// Walk up to the direct child of this carousel.
		try {
			// Climbs to the carousel's direct child. A parent that is not a View ends the walk and
			// returns false.
			while (true) {
				final View parent = (View) view.getParent();
				if (parent.equals(this)) {
					break;
				}
				view = parent;
			}
		} catch (ClassCastException ex) {
			return false;
		}
		final int childCount = this.getChildCount();
		int index = -1;
		int i = 0;
		while (true) {
			if (i < childCount) {
				if (this.getChildAt(i).equals(view)) {
					index = i + 0;
					break;
				}
				++i;
			} else {
				index = -1;
				break;
			}
		}

		// A view that is not a current child opens no menu.
		if (index < 0) {
			return false;
		}
		return this.showItemContextMenu(index, this.adapter.getItemId(index));
	}
}

// Stand-in for com.contrarywind's WheelView: a scrollable vertical column of text items for the
// pickers in com.bigkoo.pickerview.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows five rows of items with the selected one in the middle between two divider lines.
 * Dragging or flinging moves the wheel, which always settles on a whole item.
 */
public class WheelView extends View {

    /** FILL draws the dividers across the whole width, WRAP only around the selected text. */
    public enum DividerType {
        FILL, WRAP
    }

    /** Told the index of the item the wheel settled on. */
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ROWS = 5;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final float rowHeight;
    private final int minFling;
    private List<String> texts = new ArrayList<>();
    private String label;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;
    private VelocityTracker velocityTracker;
    /** Scroll position in pixels; item i is centred when offset is i * rowHeight. */
    private float offset;
    private float lastY;
    private boolean dragging;
    private int settledItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics());
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        rowHeight = textSize * 2.2f;
        scroller = new Scroller(context);
        minFling = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    /** Replaces the items, shown by their toString, and keeps the selection within range. */
    public void setItems(List<?> items) {
        texts = new ArrayList<>();
        for (Object item : items) {
            texts.add(String.valueOf(item));
        }
        setCurrentItem(getCurrentItem());
        requestLayout();
    }

    /** Text drawn after every item, for example a unit; null for none. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Moves the wheel straight to the item, clamped to the item range, without notifying. */
    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        settledItem = Math.max(0, Math.min(index, texts.size() - 1));
        offset = settledItem * rowHeight;
        invalidate();
    }

    /** Index of the item nearest the middle, 0 when there are no items. */
    public int getCurrentItem() {
        return Math.max(0, Math.min(Math.round(offset / rowHeight), texts.size() - 1));
    }

    public int getItemsCount() {
        return texts.size();
    }

    private String textAt(int index) {
        return label == null ? texts.get(index) : texts.get(index) + label;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        for (int i = 0; i < texts.size(); i++) {
            widest = Math.max(widest, textPaint.measureText(textAt(i)));
        }
        int width = (int) (widest + rowHeight) + getPaddingLeft() + getPaddingRight();
        int height = (int) (rowHeight * VISIBLE_ROWS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2f;
        int first = (int) Math.floor((offset - centerY) / rowHeight);
        int last = (int) Math.ceil((offset + centerY) / rowHeight);
        for (int i = Math.max(0, first); i <= last && i < texts.size(); i++) {
            // Rows sit at even heights here and only fade with their distance from the middle,
            // whereas the library's WheelView places and squeezes them along a curve so that the
            // wheel looks like a drum.
            float y = centerY + i * rowHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (rowHeight * VISIBLE_ROWS / 2f));
            textPaint.setColor(distance < 0.5f / VISIBLE_ROWS ? 0xFF2A2A2A : 0xFFA8A8A8);
            textPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(textAt(i), centerX, y + baseline, textPaint);
        }
        float left = 0;
        float right = getWidth();
        if (dividerType == DividerType.WRAP && !texts.isEmpty()) {
            float half = textPaint.measureText(textAt(getCurrentItem())) / 2f + rowHeight / 4f;
            left = Math.max(0, centerX - half);
            right = Math.min(getWidth(), centerX + half);
        }
        canvas.drawLine(left, centerY - rowHeight / 2f, right, centerY - rowHeight / 2f, dividerPaint);
        canvas.drawLine(left, centerY + rowHeight / 2f, right, centerY + rowHeight / 2f, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (texts.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        float maxOffset = (texts.size() - 1) * rowHeight;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                dragging = true;
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset, offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFling) {
                    scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) maxOffset);
                    int target = Math.round(scroller.getFinalY() / rowHeight);
                    scroller.setFinalY((int) (target * rowHeight));
                } else {
                    int target = Math.round(offset / rowHeight);
                    scroller.startScroll(0, (int) offset, 0, (int) (target * rowHeight - offset));
                }
                postInvalidateOnAnimation();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
            return;
        }
        int current = getCurrentItem();
        if (current != settledItem && !dragging) {
            settledItem = current;
            offset = current * rowHeight;
            if (listener != null) {
                listener.onItemSelected(current);
            }
        }
    }
}

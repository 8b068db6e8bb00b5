/*
 * Custom vertical letter strip for jumping through a list. onDraw splits the view height into
 * equal cells, one per entry of LETTERS, and onTouchEvent maps the touch's y position onto the
 * same cells. mTouchedIndex remembers the last reported cell, so sliding within one cell reports
 * nothing more; it is reset when the gesture ends, so the next touch reports again.
 */
package com.velraria.HotFit.ui.device.contact;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter index beside the contact list: A to Z and "#" from top to bottom. Touching or sliding
 * over a letter reports it once to the listener.
 */
public class AlphaIndexView extends View {
    /**
     * Public so the contact page can group and sort contacts with the same letters in the same
     * order.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnLetterChangeListener {
        void onLetterChange(String letter);
    }

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterChangeListener mListener;
    private int mTouchedIndex = -1;

    public AlphaIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
        // 12sp is converted to pixels with the user's font scale; the same size also sets the
        // wrapped width in onMeasure.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnLetterChangeListener(OnLetterChangeListener listener) {
        mListener = listener;
    }

    /** Wrapped, the strip is two letters wide; its height is the one it is given. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize((int) (mPaint.getTextSize() * 2), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            // Each letter sits on the baseline that centres it in its cell.
            float y = cellHeight * i + (cellHeight - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(LETTERS[i], getWidth() / 2f, y, mPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // For example, with height 540 and y 100: 100 / 540 * 27 = 5, which gives F. The
                // clamp keeps touches above or below the strip on A or #.
                int index = (int) (event.getY() / getHeight() * LETTERS.length);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != mTouchedIndex) {
                    mTouchedIndex = index;
                    if (mListener != null) {
                        mListener.onLetterChange(LETTERS[index]);
                    }
                }
                return true;
            default:
                // Any other action, such as up or cancel, ends the gesture, so touching the same
                // letter again reports it again.
                mTouchedIndex = -1;
                return true;
        }
    }
}

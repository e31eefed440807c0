/*
 * Flow layout in which onMeasure and onLayout apply the same wrapping rule. A new line starts when
 * the next visible child would pass the content width, unless the current line is still empty.
 * onLayout works out the breaks again from measured widths, so it relies on onMeasure having
 * measured every child first. layoutLine then places each line's children left to right, centred
 * vertically within the height of the line's tallest child. Gone children take no space.
 */
package com.selvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 从左到右排列子视图，一行放不下时换到下一行；同一行的子视图上下居中
 */
public class WarpLinearLayout extends ViewGroup {

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, every child stays on one line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0, lineHeight = 0, widest = 0, totalHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // measureChild subtracts this group's padding from the specs; child margins are not
            // used anywhere in this layout.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wider than the whole line still gets a line of its own, where it may
            // overflow. For example, with a limit of 100, widths 60 and 50 make two lines.
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                // 换行
                totalHeight += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        totalHeight += lineHeight;

        // resolveSize uses the content size when unconstrained, caps it under AT_MOST, and takes
        // the given size under EXACTLY.
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The width here comes from the laid-out bounds, not from the measure spec.
        int maxLineWidth = r - l - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        int lineStart = 0;
        int lineWidth = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            if (lineWidth > 0 && lineWidth + w > maxLineWidth) {
                layoutLine(lineStart, i, top, lineHeight);
                top += lineHeight;
                lineStart = i;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last line is placed after the loop; with no visible children, nothing is placed.
        layoutLine(lineStart, getChildCount(), top, lineHeight);
    }

    /** 摆放 [from, to) 这一行的子视图 */
    private void layoutLine(int from, int to, int top, int lineHeight) {
        int left = getPaddingLeft();
        for (int i = from; i < to; i++) {
            View child = getChildAt(i);
            // Gone children inside the range are skipped, matching how onLayout counted them when
            // finding the breaks.
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // For example, a 20px child in a 40px line sits 10px below the top of the line.
            int childTop = top + (lineHeight - h) / 2;
            child.layout(left, childTop, left + w, childTop + h);
            left += w;
        }
    }
}

/*
 * Draws a satellite sky plot: three rings, a crosshair and an N mark rotated by the device
 * azimuth, with a dot for each satellite placed by its elevation and azimuth. update and
 * setHaveSatelliteType store state and request a redraw, and onDraw reads that state. The list
 * passed to update is kept by reference, so later changes to it show on the next redraw, and it is
 * iterated during drawing.
 */
package com.selvorio.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.GnssStatus;
import android.util.AttributeSet;
import android.view.View;

import com.selvorio.model.SatelliteInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 卫星雷达：同心圆表示仰角 0/30/60 度，按方位角转动使 N 指向正北，
 * 每颗卫星画在 半径 (90-仰角)/90、角度为其方位角 的位置；参与定位的实心，否则空心
 */
public class RadarView extends View {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private float azimuth;
    private List<SatelliteInfo> satellites = new ArrayList<>();
    /**
     * When false, colour only shows whether a satellite is used in the fix; when true, colour
     * shows the constellation.
     */
    private boolean haveSatelliteType;

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);
        linePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.RED);
        // The text size also sets the margin that onDraw keeps around the plot.
        textPaint.setTextSize(16 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        dotPaint.setStrokeWidth(2 * density);
    }

    /** 有星座类型时按星座着色 */
    public void setHaveSatelliteType(boolean haveSatelliteType) {
        this.haveSatelliteType = haveSatelliteType;
        invalidate();
    }

    /** 保存设备朝向与卫星列表（保留列表引用，之后的重绘画它的最新内容） */
    public void update(float azimuth, List<SatelliteInfo> satellites) {
        this.azimuth = azimuth;
        // Null is replaced by an empty list, so onDraw can iterate without a check.
        this.satellites = satellites != null ? satellites : new ArrayList<>();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centre of the content area inside the padding.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // 留出 N 标记的位置
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - textPaint.getTextSize() * 1.5f;
        // For example, a 300px square at density 2 has 32px text, giving a radius of 150 - 48 =
        // 102. A view too small for the margin draws nothing, not even the rings.
        if (radius <= 0) {
            return;
        }
        for (int i = 1; i <= 3; i++) {
            // Rings at one, two and three thirds of the radius match elevations 60, 30 and 0
            // degrees under the mapping used for the dots.
            canvas.drawCircle(cx, cy, radius * i / 3, linePaint);
        }
        canvas.save();
        // Rotating by minus the azimuth keeps N pointing north: when the device faces east (90), N
        // is drawn on the left.
        canvas.rotate(-azimuth, cx, cy);
        canvas.drawLine(cx, cy - radius, cx, cy + radius, linePaint);
        canvas.drawLine(cx - radius, cy, cx + radius, cy, linePaint);
        canvas.drawText("N", cx, cy - radius - textPaint.getTextSize() * 0.3f, textPaint);
        float dotRadius = 5 * density;
        for (SatelliteInfo info : satellites) {
            // Elevation 90 lands at the centre, 45 at half the radius and 0 on the outer ring;
            // negative elevations fall outside the rings.
            float r = radius * (90 - info.getElevation()) / 90;
            double angle = Math.toRadians(info.getAzimuth());
            // Sine for x and minus cosine for y put azimuth 0 at the top and 90 on the right,
            // turning clockwise like a compass.
            float x = (float) (cx + r * Math.sin(angle));
            float y = (float) (cy - r * Math.cos(angle));
            dotPaint.setColor(colorOf(info));
            // In both colour modes, filled dots mark satellites used in the fix and hollow dots
            // mark the rest.
            dotPaint.setStyle(info.isUsedInFix() ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(x, y, dotRadius, dotPaint);
        }
        canvas.restore();
    }

    private int colorOf(SatelliteInfo info) {
        if (!haveSatelliteType) {
            return info.isUsedInFix() ? Color.GREEN : Color.GRAY;
        }
        // Constellations not listed here, such as SBAS, are drawn grey.
        switch (info.getConstellationType()) {
            case GnssStatus.CONSTELLATION_GPS:
                return Color.GREEN;
            case GnssStatus.CONSTELLATION_GLONASS:
                return Color.BLUE;
            case GnssStatus.CONSTELLATION_BEIDOU:
                return Color.RED;
            case GnssStatus.CONSTELLATION_GALILEO:
                return Color.MAGENTA;
            case GnssStatus.CONSTELLATION_QZSS:
                return Color.CYAN;
            default:
                return Color.GRAY;
        }
    }
}

/*
 * Holds the radar screen's seven views, found by id under the root once in the protected
 * constructor. FragmentRadarBinding is the public subclass that builds it. If an id is missing
 * from the layout, only that field stays null.
 */
package com.selvorio.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvorio.R;
import com.selvorio.view.RadarView;

/** Binding of fragment_radar.xml, with the views the code uses. */
public class RadarBinding extends ViewDataBinding {
    public final Button locateButton;
    public final LinearLayout satelliteTypeLayout;
    /**
     * Declared as the project's RadarView, so the view with id radarView must be that class or a
     * subclass, otherwise construction throws ClassCastException.
     */
    public final RadarView radarView;
    public final TextView azimuthText;
    public final TextView latitudeText;
    public final TextView longitudeText;
    public final TextView satelliteCountText;

    protected RadarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        locateButton = root.findViewById(R.id.locateButton);
        satelliteTypeLayout = root.findViewById(R.id.satelliteTypeLayout);
        radarView = root.findViewById(R.id.radarView);
        azimuthText = root.findViewById(R.id.azimuthText);
        latitudeText = root.findViewById(R.id.latitudeText);
        longitudeText = root.findViewById(R.id.longitudeText);
        satelliteCountText = root.findViewById(R.id.satelliteCountText);
    }
}

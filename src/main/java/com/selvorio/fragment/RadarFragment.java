/*
 * Shows a live compass heading, the current latitude and longitude, and a radar view of visible
 * satellites with a "used/visible" count. Compass readings from GpsHelper are moved to the UI
 * thread and redraw the radar with whatever satellite list the latest status callback built. The
 * list is rebuilt from GnssStatus on Android N and later, or from the older GpsStatus API before
 * that. An AMap location client supplies coordinates once permission is granted. The location
 * button first checks that GPS is on, then asks for permissions. The compass and satellite
 * listeners follow page visibility, and the client is destroyed with the fragment.
 */
package com.selvorio.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.GnssStatus;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.selvorio.R;
import com.selvorio.base.BaseFragment;
import com.selvorio.databinding.RadarBinding;
import com.selvorio.dialog.GpsDialog;
import com.selvorio.dialog.GpsDialogListener;
import com.selvorio.model.SatelliteInfo;
import com.selvorio.util.AppConfig;
import com.selvorio.util.GpsHelper;
import com.selvorio.util.LocationSettingsChecker;
import com.selvorio.util.PermissionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RadarFragment extends BaseFragment<RadarBinding> {

    /***********************定位的信息*************************/
    private AMapLocationClientOption clientOption = null;
    private LocationManager locationManager;
    private GpsHelper locationHelper;
    private AMapLocationClient locationClient;
    /**
     * Last heading drawn; 0 means nothing has been drawn yet, which turns off the
     * skip-small-change check in updateCompass.
     */
    private float azimuth;// 方位角
    /*******************  卫星数量 *************************/
    private int satelliteCount;// 可用卫星数量
    /**
     * Both counts are reset and recounted on every satellite status callback, then shown as
     * "fixed/total", e.g. 7 of 12 used gives "7/12".
     */
    private int fixedSatelliteCount; // 在固定一个位置使用的卫星数量
    private PermissionUtils.PermissionCallback permissionCallback;
    /**
     * Rebuilt in place by each status callback and read by updateCompass, so the radar shows new
     * satellites only on the next heading change that is drawn.
     */
    private List<SatelliteInfo> satellites = new ArrayList<>();

    @Override
    public void initViews() {
        // Location starts through PermissionUtils.runOnAward; startLocation ignores repeat calls,
        // so the later permission paths can call it again without effect.
        PermissionUtils.runOnAward(this::startLocation);
        initLocationHelper();
        binding.locateButton.setOnClickListener(this::onLocationButtonClick);
        // Constellation types come only from the GnssStatus path (N and later); the older path
        // fills SatelliteInfo with elevation and azimuth alone, so the type legend is hidden below
        // N.
        binding.satelliteTypeLayout.setVisibility(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? View.VISIBLE : View.GONE);
        binding.radarView.setHaveSatelliteType(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    private void onLocationButtonClick(View v) {
        // A fresh LocationPermission is stored by getLocation and reused after returning from the
        // GPS settings screen.
        getLocation(new PermissionUtils.LocationPermission());
    }

    /****************** 指南针方向 *************************/
    private void initLocationHelper() {
        locationHelper = new GpsHelper(requireActivity());
        locationHelper.setAzimuthListener(createAzimuthListener());
    }

    private GpsHelper.AzimuthListener createAzimuthListener() {
        return this::postAzimuth;
    }

    private void postAzimuth(float azimuth) {
        // GpsHelper may deliver readings off the main thread; view updates must run on the UI
        // thread.
        requireActivity().runOnUiThread(() -> updateAzimuth(azimuth));
    }

    private void updateAzimuth(float azimuth) {
        updateCompass(azimuth);
    }

    private void updateCompass(float azimuth) {
        // Skips a redraw when the change rounds to zero, e.g. stored 90.2 and new 90.4 give
        // round(-0.2) = 0 and are skipped, while 90.8 gives round(-0.6) = -1 and is drawn.
        if (this.azimuth != 0
                && Math.abs(Math.round(this.azimuth - azimuth)) == 0) {
            // 角度变化四舍五入为0时不刷新
            return;
        }
        this.azimuth = azimuth;
        // 给指南针自定义view传递数据
        binding.radarView.update(azimuth, satellites);

        String direction = null;
        // Eight 45° sectors centred on each compass point; 22.5 and 337.5 both count as N, and 100
        // falls in (67.5, 112.5], so the label reads "100°E".
        if (22.5 >= azimuth || azimuth >= 337.5) {
            direction = "N";
        } else if (22.5 < azimuth && azimuth <= 67.5) {
            direction = "NE";
        } else if (67.5 < azimuth && azimuth <= 112.5) {
            direction = "E";
        } else if (112.5 < azimuth && azimuth <= 157.5) {
            direction = "SE";
        } else if (157.5 < azimuth && azimuth <= 202.5) {
            direction = "S";
        } else if (202.5 < azimuth && azimuth <= 247.5) {
            direction = "SW";
        } else if (247.5 < azimuth && azimuth <= 292.5) {
            direction = "W";
        } else if (292.5 < azimuth && azimuth <= 337.5) {
            direction = "NW";
        }
        binding.azimuthText.setText(Math.round(azimuth) + "°" + direction);
    }

    /************************* 开启定位 *************************/
    public void startLocation() {
        // Only the first successful call builds the client, sets locationManager and registers the
        // satellite listener.
        if (locationClient != null) {
            return;
        }
        // If construction throws, locationClient stays null and a later call retries; the
        // exception is only printed, and the satellite listener below is still set up.
        try {
            locationClient = new AMapLocationClient(requireActivity());
            clientOption = new AMapLocationClientOption();
            // 设置定位回调，接收定位结果
            locationClient.setLocationListener(locationListener);
            /**
             * 设置为高精度定位模式
             */
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            /**
             * 设置定位时间间隔
             */
            clientOption.setInterval(20 * 1000);
            /**
             * 按照设备方向返回位置信息
             */
            clientOption.setSensorEnable(true);
            /**
             * 给定位客户端对象设置定位参数
             */
            locationClient.setLocationOption(clientOption);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must be assigned before registerGpsListener, which does nothing while locationManager is
        // null.
        locationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        registerGpsListener();
    }

    /************************* 位置监听 *************************/

    private AMapLocationListener locationListener = this::onLocationChanged;

    private void onLocationChanged(AMapLocation amapLocation) {
        // Failed or null results leave the last shown coordinates in place.
        if (null == amapLocation || amapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return;
        }
        // 获取位置信息
        double latitude = amapLocation.getLatitude();
        double longitude = amapLocation.getLongitude();
        // Coordinates exactly 0 or Double.MIN_VALUE (the smallest positive double) are treated as
        // no fix and dropped.
        if (latitude == 0 || longitude == 0 || latitude == Double.MIN_VALUE
                || longitude == Double.MIN_VALUE) {
            return;
        }
        String la = AppConfig.formatCoordinate(latitude);
        String lo = AppConfig.formatCoordinate(longitude);
        binding.latitudeText.setText(la);
        binding.longitudeText.setText(lo);
        // Once a valid fix is shown, the locate button is hidden because location is already
        // running.
        binding.locateButton.setVisibility(View.GONE);
    }

    /************************* 卫星信息 *************************/
    @RequiresApi(api = Build.VERSION_CODES.N)
    private final GnssStatus.Callback gnssCallback = new GnssStatus.Callback() {
        @Override
        public void onSatelliteStatusChanged(GnssStatus status) {
            super.onSatelliteStatusChanged(status);
            // The count includes every satellite in the report, whether or not it is used in the
            // fix.
            int max = status.getSatelliteCount();
            updateGnssSatellites(status, max);
            binding.satelliteCountText.setText(fixedSatelliteCount + "/" + satelliteCount);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.N)
    private void updateGnssSatellites(GnssStatus status, int max) {
        satelliteCount = max;
        // Counts and list are cleared before filling, so they always mirror only the latest
        // status; zero satellites leaves an empty list and "0/0".
        fixedSatelliteCount = 0;
        satellites.clear();
        if (max > 0) {
            for (int i = 0; i < max; i++) {
                if (status.usedInFix(i)) {
                    fixedSatelliteCount++;
                }
                SatelliteInfo info = new SatelliteInfo(
                        status.getSvid(i),
                        status.getConstellationType(i),
                        status.getElevationDegrees(i),
                        status.getAzimuthDegrees(i),
                        status.getCn0DbHz(i),
                        status.hasAlmanacData(i),
                        status.hasEphemerisData(i),
                        status.usedInFix(i)
                );
                satellites.add(info);
            }
        }
    }

    /**
     * Used only below Android N; registerGpsListener and unregisterGpsListener pick the same
     * branch so the same object is removed.
     */
    private final GpsStatus.Listener gpsListener = this::refreshGpsStatus;

    private void refreshGpsStatus(int event) {
        // Both coarse and fine permissions are required; if either is missing, the event is
        // dropped and the text is not touched.
        if (!PermissionUtils.hasPermission(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
                ||
                !PermissionUtils.hasPermission(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            return;
        }
        LocationManager mLocationManager = (LocationManager) requireActivity().getSystemService(Context.LOCATION_SERVICE);
        GpsStatus gpsStatus = mLocationManager.getGpsStatus(null); // 取当前状态
        collectGpsSatellites(event, gpsStatus);
        // Written for every event type, but only satellite status events change the counts, so
        // other events redisplay the previous values.
        binding.satelliteCountText.setText(fixedSatelliteCount + "/" + satelliteCount);
    }

    private void collectGpsSatellites(int event, GpsStatus gpsStatus) {
        // Only satellite status events rebuild the list; other GpsStatus events leave the counts
        // and list as they were.
        if (event == GpsStatus.GPS_EVENT_SATELLITE_STATUS) {
            int maxSatellites = gpsStatus.getMaxSatellites();
            Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();
            satellites.clear();
            int count = 0;
            satelliteCount = 0;
            fixedSatelliteCount = 0;
            // The loop ends when the iterator runs out or after maxSatellites + 1 entries, since
            // count starts at 0 and the test is <=.
            while (iters.hasNext() && count <= maxSatellites) {
                GpsSatellite g = iters.next();
                if (g.usedInFix()) {
                    fixedSatelliteCount++;
                }
                satelliteCount++;
                satellites.add(new SatelliteInfo(g.getElevation(), g.getAzimuth()));
                count++;
            }
        }
    }

    /***************************** 开启监听 ***************************/
    private void registerGpsListener() {
        if (locationManager == null) {
            return;
        }
        // Registration is routed through PermissionUtils.runOnAward with a GpsAwardCallback, and
        // the API is chosen by SDK level inside onAward.
        PermissionUtils.runOnAward(new PermissionUtils.GpsAwardCallback() {
            @Override
            public void onAward() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locationManager.registerGnssStatusCallback(gnssCallback);
                } else {
                    locationManager.addGpsStatusListener(gpsListener);
                }
            }
        });
    }

    private void unregisterGpsListener() {
        if (locationManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locationManager.unregisterGnssStatusCallback(gnssCallback);
        } else {
            locationManager.removeGpsStatusListener(gpsListener);
        }
    }

    /****************************** 动态权限 *************************************/
    private void getLocation(PermissionUtils.PermissionCallback callback) {
        // Kept so onActivityResult can pass the same callback on after the user returns from the
        // settings screen.
        permissionCallback = callback;
        if (!LocationSettingsChecker.isGpsEnabled(requireActivity())) {// 检查设备Gps是否打开
            new GpsDialog(requireActivity(), "提示",
                    "您的GPS未打开，某些功能不能使用，请打开GPS", getResources().getString(R.string.Oppo))
                    .setNegativeText("取消").setListener(new GpsDialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Request code 9000 is matched in onActivityResult to continue with the
                    // permission request.
                    startActivityForResult(intent, 9000);
                }

                @Override
                public void onCancel() {

                }
            }).show(false);
        } else {
            // GPS is already on, so go straight to the permission request.
            requestLocationPermission(callback);

        }
    }

    private void requestLocationPermission(PermissionUtils.PermissionCallback callback) {
        PermissionUtils.requestPermissions(this, PermissionUtils.permissionHint(), PermissionUtils.LOCATION_PERMISSIONS, new PermissionUtils.PermissionCallback() {
            @Override
            public void onGranted() {
                // startLocation runs before the caller's callback, so location is running when
                // onGranted is forwarded.
                startLocation();
                callback.onGranted();
            }

            @Override
            public void onDenied() {
                callback.onDenied();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user comes back from settings with GPS still off, nothing happens until the
        // button is pressed again.
        if (requestCode == 9000) {
            // 从GPS设置页返回，若GPS已开启再申请权限
            if (LocationSettingsChecker.isGpsEnabled(requireActivity())) {
                requestLocationPermission(permissionCallback);
            }
        } else if (requestCode == 9001) {
            // 已获得定位权限则开启定位
            if (PermissionUtils.hasPermissions(requireActivity(), PermissionUtils.LOCATION_PERMISSIONS)) {
                startLocation();
            }
        }
    }

    /************************ Fragment生命周期 ***************************/
    @Override
    public void onResume() {
        super.onResume();
        // 页面可见时恢复指南针与卫星监听
        if (getUserVisibleHint()) {
            resumeLocation();
        }
    }

    private void resumeLocation() {
        if (locationHelper != null) {// 开启指南针
            // Compass first, then satellites; registerGpsListener does nothing until startLocation
            // has set locationManager.
            locationHelper.start();
        }
        registerGpsListener();
    }

    @Override
    public void onPause() {
        super.onPause();
        // 页面可见时暂停指南针与卫星监听
        if (getUserVisibleHint()) {
            pauseLocation();
        }
    }

    private void pauseLocation() {
        if (locationHelper != null) {
            locationHelper.stop();// 关闭指南针
        }
        unregisterGpsListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // locationHelper is null until initViews runs, so visibility changes before that are
        // ignored.
        if (locationHelper == null) {
            return;
        }
        if (isVisibleToUser) {
            resumeLocation();
        } else {
            pauseLocation();
        }
    }

    @Override
    public void onDestroy() {
        // The compass is stopped in onPause or when the page becomes invisible. The satellite
        // listener is removed here too, since it is registered even while the page is not visible.
        if (locationClient != null) {// 销毁定位客户端
            // Releases the AMap client built in startLocation; null means the client was never
            // created.
            locationClient.onDestroy();
        }
        unregisterGpsListener();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_radar;
    }

}

// Stand-in for the Google Maps SDK's GoogleMap (play-services-maps, not served: it draws through Google Play
// services, which the host lacks). It holds the camera (target and zoom) and a plain view: dragging the view
// pans the camera (Web Mercator, 256 dp tiles as the SDK uses), and moveCamera/animateCamera set it. As a map
// does, a move calls the move-started listener (REASON_GESTURE for a drag, REASON_DEVELOPER_ANIMATION for the
// app's own moves) and the idle listener once the camera rests. The view draws a grid that moves with the camera.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Only one-pointer drags move this map. The SDK's map also zooms, tilts and rotates by gesture,
 * keeps moving after a fling, and draws map tiles, where this map draws a grid.
 */
public final class GoogleMap {
    final View view;
    private final UiSettings uiSettings = new UiSettings();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0.0, 0.0), 2f);
    private boolean myLocationEnabled;
    private OnCameraMoveStartedListener moveStartedListener;
    private OnCameraIdleListener idleListener;

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    GoogleMap(Context context) {
        view = new MapSurface(context);
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        moveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        // Zoom is held to a fixed 2 to 21 here. The SDK limits it to the map's own minimum and
        // maximum, and the maximum varies by place.
        float zoom = Float.isNaN(update.zoom) ? camera.zoom : Math.max(2f, Math.min(21f, update.zoom));
        camera = CameraPosition.fromLatLngZoom(update.target, zoom);
        view.invalidate();
        handler.post(this::idle);
    }

    /** The stand-in moves at once; the listeners are called as for an animation. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        moveStartedListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    /** As in the SDK, this needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        Context context = view.getContext();
        if (enabled && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        // Only the flag changes in this stub; unlike the SDK, no location dot or my-location
        // button appears.
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    private void moveStarted(int reason) {
        if (moveStartedListener != null) moveStartedListener.onCameraMoveStarted(reason);
    }

    private void idle() {
        if (idleListener != null) idleListener.onCameraIdle();
    }

    private double worldSize() {
        return 256.0 * view.getResources().getDisplayMetrics().density * Math.pow(2.0, camera.zoom);
    }

    /** Where the camera target is on the world map, in pixels from its top-left corner. */
    private double[] worldPixels() {
        double world = worldSize(), sin = Math.sin(Math.toRadians(camera.target.latitude));
        return new double[] {(camera.target.longitude + 180.0) / 360.0 * world,
                (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world};
    }

    /** Moving the content by (dx, dy) pixels moves the camera the other way. */
    private void pan(float dx, float dy) {
        double world = worldSize();
        double[] xy = worldPixels();
        double x = xy[0] - dx, y = Math.max(0.0, Math.min(world, xy[1] - dy));
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp((0.5 - y / world) * 2 * Math.PI)) - Math.PI / 2);
        camera = CameraPosition.fromLatLngZoom(new LatLng(latitude, x / world * 360.0 - 180.0), camera.zoom);
        view.invalidate();
    }

    private final class MapSurface extends View {
        private final Paint grid = new Paint();
        private float lastX, lastY;
        private boolean dragging;

        MapSurface(Context context) {
            super(context);
            setBackgroundColor(Color.rgb(236, 232, 220));
            grid.setColor(Color.rgb(200, 196, 186));
            grid.setStrokeWidth(getResources().getDisplayMetrics().density);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragging = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    if (dx == 0f && dy == 0f) break;
                    if (!dragging) moveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
                    dragging = true;
                    pan(dx, dy);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) idle();
                    dragging = false;
                    break;
                default:
                    return false;
            }
            lastX = event.getX();
            lastY = event.getY();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float step = 64 * getResources().getDisplayMetrics().density;
            double[] xy = worldPixels();
            float startX = (float) ((getWidth() / 2.0 - xy[0]) % step), startY = (float) ((getHeight() / 2.0 - xy[1]) % step);
            for (float x = startX < 0 ? startX + step : startX; x < getWidth(); x += step) canvas.drawLine(x, 0, x, getHeight(), grid);
            for (float y = startY < 0 ? startY + step : startY; y < getHeight(); y += step) canvas.drawLine(0, y, getWidth(), y, grid);
        }
    }
}

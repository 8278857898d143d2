/*
 * Applies a focus or flash mode to an open camera, picked by an int code. Each setter reads the
 * camera's current parameters and maps the code to a platform mode string. It writes the
 * parameters back only when the device lists that mode as supported, and otherwise leaves the
 * camera unchanged.
 */
package com.calsalio.camera.sdk;

import android.hardware.Camera;

import java.util.List;

/**
 * Camera parameters by code: focus 0 auto, 1 continuous picture, 2 macro; flash 0 off, 1 torch,
 * 2 auto.
 */
public class CameraHelper {
    private static final String[] FOCUS = {Camera.Parameters.FOCUS_MODE_AUTO,
            Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE, Camera.Parameters.FOCUS_MODE_MACRO};
    private static final String[] FLASH = {Camera.Parameters.FLASH_MODE_OFF,
            Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_AUTO};

    public static void setFocusMode(Camera camera, int mode) {
        Camera.Parameters parameters = camera.getParameters();
        // Codes outside the table are clamped to its ends, so -3 gives index 0 (auto) and 7 gives
        // index 2 (macro).
        String focus = FOCUS[Math.max(0, Math.min(mode, FOCUS.length - 1))];
        List<String> supported = parameters.getSupportedFocusModes();
        // A null list means the device reports no focus modes, so nothing is set and setParameters
        // is never called.
        if (supported != null && supported.contains(focus)) {
            parameters.setFocusMode(focus);
            camera.setParameters(parameters);
        }
    }

    public static void setFlashMode(Camera camera, int mode) {
        Camera.Parameters parameters = camera.getParameters();
        // Clamped the same way: 5 gives index 2 (auto flash).
        String flash = FLASH[Math.max(0, Math.min(mode, FLASH.length - 1))];
        List<String> supported = parameters.getSupportedFlashModes();
        if (supported != null && supported.contains(flash)) {
            parameters.setFlashMode(flash);
            camera.setParameters(parameters);
        }
    }
}

/*
 * Keeps one Android camera in static fields and opens it by facing, sets its frame rate, preview
 * and picture sizes and display orientation, then runs preview, capture and release. All methods
 * share the static camera, cameraFacing, displayOrientation and currentFps fields, so only one
 * camera is held at a time. The open methods apply whatever displayOrientation is stored, so
 * computeDisplayOrientation must run first for a non-zero rotation. A held camera must be released
 * before any open method succeeds. startPreview then binds it to a SurfaceHolder.
 */
package com.ralvadex.carmodel.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.drarono.library.ylog.LogUtils;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Camera配置、控制类
 */

@SuppressWarnings("deprecation")
public class CameraController {

    /**
     * Null whenever no camera is held. Every open method refuses to run while it is set, and
     * releaseCamera resets it.
     */
    private static Camera camera;
    /**
     * 前置摄像头还是后置摄像头
     * 值为：Camera.CameraInfo.CAMERA_FACING_FRONT
     * Camera.CameraInfo.CAMERA_FACING_BACK
     */
    private static int cameraFacing;

    /**
     * Target size handed to findBestSize for both the preview size and the picture size. The size
     * actually used is the closest one the device supports.
     */
    public final static int previewWidth = 1280;
    public final static int previewHeight = 960;
    /**
     * Default rate used only by switchCamera. The open methods take their own previewFps argument,
     * which shadows this field.
     */
    public final static int previewFps = 20;

    /**
     * 实际输出相机数据屏幕顺时针转向度数
     */
    private static int displayOrientation;

    /**
     * Holds what chooseFpsRange returned, in the same thousandths scale as the device ranges:
     * 20000 for 20 fps.
     */
    private static int currentFps;

    //******************************************************************************

    /**
     * 打开前置摄像头
     */
    public static void openFrontCamera(int previewFps) {
        // Unlike the other two open methods, this one lets its exceptions reach the caller.
        if (camera != null)
            throw new RuntimeException("camera already initialized!");

        // One CameraInfo is reused and refilled for each camera id in the loop.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        //根据cameraInfo判断是前置摄像头还是后置摄像头
        int numCameras = Camera.getNumberOfCameras();
        // Stops at the first front-facing camera. If opening it fails, the loop still breaks, so
        // no later front camera is tried and the fallback below runs instead.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(i);
                    cameraFacing = cameraInfo.facing;
                } catch (Exception e) {
                    LogUtils.e("zhangsan", e.getMessage());
                }
                break;
            }
        }

        // The no-argument Camera.open picks the first back-facing camera and returns null when the
        // device has none, so a front request can end up on the back camera.
        if (camera == null) {
            try {
                camera = Camera.open();
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
            } catch (Exception e) {
                LogUtils.e("zhangsan", e.getMessage());
            }
        }

        if (camera != null) {
            // The frame rate and recording hint are set on this local Parameters copy. previewFps
            // * 1000 converts frames per second into the device's range scale, so 20 becomes
            // 20000.
            Camera.Parameters params = camera.getParameters();
            //设置最佳的预览帧率
            currentFps = chooseFpsRange(params, previewFps * 1000);
            params.setRecordingHint(true);

            // Must be written before the size helpers run. Each helper fetches a fresh Parameters
            // object and writes it back, so changes that were not yet set would be lost.
            camera.setParameters(params);
            applyPreviewSize(camera, previewWidth, previewHeight);
            applyPictureSize(camera, previewWidth, previewHeight);

            // Uses the stored orientation, which stays 0 until computeDisplayOrientation has run.
            camera.setDisplayOrientation(displayOrientation);
        } else {
            throw new RuntimeException("Unable to openActivity camera");
        }
    }

    /**
     * 打开后置相机
     */
    public static void openBackCamera(int previewFps) {
        // Every exception, including "already initialized" and a failed open, is caught and
        // printed here, so the caller sees no failure. getPreviewSize returns null when no camera
        // is open.
        try {
            if (camera != null)
                throw new RuntimeException("camera already initialized!");

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            //根据cameraInfo判断是前置摄像头还是后置摄像头
            int numCameras = Camera.getNumberOfCameras();
            // Same search as openFrontCamera, but for the back-facing camera. When that open
            // fails, the fallback below tries the default back camera again.
            for (int i = 0; i < numCameras; i++) {
                Camera.getCameraInfo(i, cameraInfo);
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    try {
                        camera = Camera.open(i);
                        cameraFacing = cameraInfo.facing;
                    } catch (Exception e) {
                        LogUtils.e("zhangsan", e.getMessage());
                    }
                    break;
                }
            }

            if (camera == null) {
                try {
                    camera = Camera.open();
                    cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                } catch (Exception e) {
                    LogUtils.e("zhangsan", e.getMessage());
                }
            }

            if (camera != null) {
                Camera.Parameters params = camera.getParameters();
                //设置最佳的预览帧率
                currentFps = chooseFpsRange(params, previewFps * 1000);
                params.setRecordingHint(true);

                camera.setParameters(params);
                applyPreviewSize(camera, previewWidth, previewHeight);
                applyPictureSize(camera, previewWidth, previewHeight);

                camera.setDisplayOrientation(displayOrientation);
            } else {
                throw new RuntimeException("Unable to openActivity camera");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 选择性打开前置或者后置相机
     *
     * @param cameraFacing 相机id
     * @param previewFps   预览帧率
     */
    public static void openCamera(int cameraFacing, int previewFps) {
        try {
            if (camera != null)
                throw new RuntimeException("camera already initialized!");

            // The facing value is passed straight to Camera.open as a camera id. It is stored in
            // cameraFacing only after the open succeeds.
            camera = Camera.open(cameraFacing);

            if (camera != null) {
                CameraController.cameraFacing = cameraFacing;
                //进行相机预览配置
                Camera.Parameters params = camera.getParameters();
                //设置最佳的预览帧率
                currentFps = chooseFpsRange(params, previewFps * 1000);
                params.setRecordingHint(true);

                camera.setParameters(params);
                applyPreviewSize(camera, previewWidth, previewHeight);
                applyPictureSize(camera, previewWidth, previewHeight);

                //设置预览的方向
                camera.setDisplayOrientation(displayOrientation);
            } else {
                throw new RuntimeException("Unable to openActivity camera");
            }
        } catch (Exception e) {
            // A failed open is only printed here, and camera stays null.
            e.printStackTrace();
        }
    }

    /**
     * 显示相机当前拍摄的内容
     *
     * @param holder SurfaceView的持有者
     */
    public static void startPreview(SurfaceHolder holder) {
        // Does nothing when no camera is held. If setPreviewDisplay throws IOException, the error
        // is printed and the preview is not started.
        try {
            //当前camera为空
            if (camera == null) return;
            //设置预览显示的Surface
            camera.setPreviewDisplay(holder);
            //启动预览
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 切换前后摄像头
     */
    public static void switchCamera(int cameraFacing, SurfaceHolder surfaceHolder) {
        // Returns early only when the requested facing is already active and a camera is open.
        // Otherwise the order below matters: openCamera refuses to run until releaseCamera has
        // cleared the field.
        if (CameraController.cameraFacing == cameraFacing && camera != null) return;
        // Set before the reopen, so it keeps the requested facing even if openCamera then fails.
        CameraController.cameraFacing = cameraFacing;
        releaseCamera();
        openCamera(cameraFacing, previewFps);
        startPreview(surfaceHolder);
    }

    /**
     * Stops the preview before releasing the camera, then clears the field so a later open passes
     * its already-initialized check. With no camera held, it does nothing.
     */
    public static void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /**
     * 继续预览
     * 注意调用前必须已经创建了预览
     */
    public static void resumePreview() {
        // Restarts on the display set by the last startPreview. No surface is reattached here.
        if (camera != null) camera.startPreview();
    }

    /**
     * 暂停预览
     */
    public static void pausePreview() {
        if (camera != null) camera.stopPreview();
    }

    /**
     * 拍摄
     */
    public static void takePicture(Camera.ShutterCallback shutterCallback, Camera.PictureCallback rawCallback, Camera.PictureCallback jpegCallback) {
        // Passes the three callbacks unchanged to Camera.takePicture. Does nothing when no camera
        // is held.
        if (camera != null) camera.takePicture(shutterCallback, rawCallback, jpegCallback);
    }

    //******************************************************************************

    /**
     * 设置相机的预览分辨率
     */
    public static void applyPreviewSize(Camera camera, int width, int height) {
        // Works on the camera it is given, not on the static field. It reads fresh parameters,
        // picks a supported size and writes them back.
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> previewSizes = params.getSupportedPreviewSizes();
        // findBestSize sorts this supported-size list in place.
        Camera.Size previewSize = findBestSize(previewSizes, width, height);
        params.setPreviewSize(previewSize.width, previewSize.height);
        camera.setParameters(params);
    }

    /**
     * Returns null when no camera is open.
     */
    public static Camera.Size getPreviewSize() {
        if (camera != null) {
            return camera.getParameters().getPreviewSize();
        }
        return null;
    }

    /**
     * 相机的图片输出分辨率
     */
    public static void applyPictureSize(Camera camera, int width, int height) {
        // Same read, choose and write cycle as applyPreviewSize, applied to the picture size.
        Camera.Parameters params = camera.getParameters();
        List<Camera.Size> pictureSizes = params.getSupportedPictureSizes();
        Camera.Size pictureSize = findBestSize(pictureSizes, width, height);
        params.setPictureSize(pictureSize.width, pictureSize.height);
        camera.setParameters(params);
    }

    /**
     * Returns null when no camera is open.
     */
    public static Camera.Size getPictureSize() {
        if (camera != null) {
            return camera.getParameters().getPictureSize();
        }
        return null;
    }

    /**
     * 根据宽度和高度，从支持的Size中找到最佳的Size
     * <p>
     * 出现宽或高相同的Size后，其他Size不再参与比较
     *
     * @param sizes 支持的Size
     */
    public static Camera.Size findBestSize(List<Camera.Size> sizes, int width, int height) {
        //按宽度进行排序
        sortSizesByWidth(sizes);
        // Tracks whether a size sharing exactly one dimension with the target has been seen. After
        // that, sizes sharing neither dimension are ignored. An empty list makes sizes.get(0)
        // throw. Example: target 1280x960 with sorted sizes 640x480, 1280x720, 1920x1080. The best
        // starts at 640x480. 1280x720 shares the width and is closer in height (240 against 480),
        // so it becomes best and the flag is set. 1920x1080 is then skipped, and the result is
        // 1280x720.
        int index = 0;
        // The sort makes the starting candidate the narrowest size.
        Camera.Size bestSize = sizes.get(0);
        boolean match;
        for (Camera.Size size : sizes) {
            // An exact width and height match ends the search at once.
            if (size.width == width && size.height == height) {
                bestSize = size;
                break;
            }
            match = false;
            // A size sharing the width replaces the best only if its height is closer. A size
            // sharing the height replaces it only if its width is closer.
            if (size.width == width) {
                if (Math.abs(bestSize.height - height) > Math.abs(size.height - height))
                    bestSize = size;
                match = true;
            } else if (size.height == height) {
                if (Math.abs(bestSize.width - width) > Math.abs(size.width - width))
                    bestSize = size;
                match = true;
            }

            if (match) {
                index = 1;
            } else if (index == 0) {
                // Before any partial match, a size replaces the best only when both its width and
                // its height are strictly closer to the target.
                if (Math.abs(bestSize.width - width) > Math.abs(size.width - width) &&
                        Math.abs(bestSize.height - height) > Math.abs(size.height - height)) {
                    bestSize = size;
                }
            }
        }

        return bestSize;
    }

    /**
     * 根据宽度排序
     * 从小到大
     */
    private static void sortSizesByWidth(List<Camera.Size> sizes) {
        // Sort the sizes
        Collections.sort(sizes, new Comparator() {
            @Override
            public int compare(Object o, Object o1) {
                return compareWidths((Camera.Size) o, (Camera.Size) o1);
            }

            // Orders by width only, smallest first. Sizes with equal widths keep their list order,
            // because Collections.sort is stable.
            public int compareWidths(Camera.Size size, Camera.Size size1) {
                if (size.width > size1.width)
                    return 1;
                else if (size.width < size1.width)
                    return -1;
                return 0;
            }
        });
    }

    /**
     * 选择最佳的预览帧率
     */
    public static int chooseFpsRange(Camera.Parameters parameters, int previewFps) {
        // previewFps is already in the thousandths scale. A fixed range equal to the target, such
        // as [20000, 20000], is applied and returned.
        List<int[]> list = parameters.getSupportedPreviewFpsRange();
        for (int[] range : list) {
            if (range[0] == range[1] && range[0] == previewFps) {
                parameters.setPreviewFpsRange(range[0], range[1]);
                return range[0];
            }
        }

        // No fixed match was found, so the camera's current range is left untouched. For example,
        // a current range of 15000 to 30000 returns 15000, half its maximum.
        int[] range = new int[2];
        parameters.getPreviewFpsRange(range);
        //当两个帧率值相等时，直接返回
        if (range[0] == range[1]) return range[0];
        //否则，返回最大帧率的一半
        return range[1] / 2;
    }

    /**
     * 计算预览的旋转角度
     * 使相机预览与设备方向一致
     * 即手机保持竖屏时，相机预览也是竖屏
     */
    public static int computeDisplayOrientation(Activity activity) {
        // Looks up CameraInfo using the cameraFacing value as the camera id. The result is stored
        // for the next open and is not applied to a camera that is already open.
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraFacing, info);
        int degrees = 0;
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        // Any rotation outside the four constants leaves degrees at 0.
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Adds the screen rotation for the front camera and negates the sum. Example: sensor
            // orientation 270 at rotation 0 gives (360 - 270) % 360 = 90.
            displayOrientation = (360 - (info.orientation + degrees) % 360) % 360;
        } else {
            // Subtracts the screen rotation for the back camera. Example: sensor 90 at rotation 90
            // gives 0.
            displayOrientation = (info.orientation - degrees + 360) % 360;
        }

        return displayOrientation;
    }

    //******************************************************************************

    public static int getCameraFacing() {
        // After a switchCamera call, this holds the requested facing even when the reopen failed.
        return cameraFacing;
    }

    public static int getDisplayOrientation() {
        return displayOrientation;
    }

    /**
     * Returns the value in the thousandths scale, for example 20000 rather than 20.
     */
    public static int getCurrentFps() {
        return currentFps;
    }
}

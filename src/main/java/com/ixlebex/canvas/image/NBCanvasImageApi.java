/*
 * Static JNI bindings that render command strings or print text into NBCanvasImage results, and
 * convert between millimetres, inches and pixels at a given dpi.
 */
package com.ixlebex.canvas.image;

public class NBCanvasImageApi {
    static {
        // Runs when the class is first initialised, so every native call depends on this library
        // loading; if it can't be found, an UnsatisfiedLinkError is thrown.
        System.loadLibrary("ixlebex_canvas_image");
    }

    /**
     * 0-初始化字库
     */
    public native static void initFontPath(String path);

    /**
     * 1-创建画板绘制
     */
    public static native NBCanvasImage nDraw(String commandStr, float dpi, int[] param);

    /**
     * Takes nPrintDraw's arguments plus two extra float arrays, key and initParam.
     */
    public static native NBCanvasImage nPrintDrawMargin(int type, String text, float dpi, float endSpaceRate, boolean isFirstFeedEnabled, float[] key, float[] initParam, int[] param);

    public static native NBCanvasImage nPrintDraw(int type, String text, float dpi, float endSpaceRate, boolean isFirstFeedEnabled, int[] param);


    /**
     * 2-验证一个条码文本是否符合规则
     */
    public static native int checkBarcodeContent(String _content, int _mod);

    /**
     * 3-生成一个条码文本
     */
    public static native String barcodeContentFormat(String _data, int _w, int _h);

    public static native float mmToInch(float mm);

    public static native float inchToMm(float inch);

    public static native float getDisplayRatio(float dpi, int size);

    /**
     * Yields whole pixels as an int; pixelToMm maps such an int back to millimetres.
     */
    public static native int mmToPixel(float mm, float dpi);

    public static native float pixelToMm(int px, float dpi);
}

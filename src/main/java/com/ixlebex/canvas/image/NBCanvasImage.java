/*
 * Mutable result holder: rendered image bytes with channel count and size, a position, text
 * metrics, and an error code and message.
 */
package com.ixlebex.canvas.image;

public class NBCanvasImage {
    public byte[] data; // 图片数据
    public int channels; // 图片通道数
    public int width, height;
    public int x = 0, y = 0;
    public int lineNumber; // 最大文本行数
    public int efontSize = 0; // 当前字体大小
    public int errorCode = 0;
    public String errorInfo = "No error!";
}

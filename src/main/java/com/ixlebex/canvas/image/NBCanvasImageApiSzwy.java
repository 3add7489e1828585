package com.ixlebex.canvas.image;

/**
 * Every method here is static, only GenerateLableJson returns anything, and none takes a board
 * handle, so the label being built lives in native state shared by all callers of this class.
 */
public class NBCanvasImageApiSzwy {

    static {
        // This is a separate native library from NBCanvasImageApi; loading one does not load the
        // other, and a missing library fails on first use of this class.
        System.loadLibrary("ixlebex_canvas_image_szwy");
    }

    /**
     * 1、初始化指定大小的画板
     *
     * @param mmWidth  画板的宽（单位mm）
     * @param mmHeight 画板的高（单位mm）
     * @param dpi      图片的分辨率（单位dpi）
     * @param macs     首个字符表示有几个MAC地址，其余字符串为厂家提供的MAC地址（默认MAC随机为000000000000）
     */
    public static native void InitDrawingBoard(float mmWidth, float mmHeight, int dpi, String[] macs);

    /**
     * 2、画文本
     *
     * @param x             起始位置X（单位mm）
     * @param y             起始位置Y（单位mm）
     * @param w             矩形宽（单位mm）最小5mm，小于5mm则自适应文本宽
     * @param h             矩形高（单位mm）最小5mm，小于5mm则自适应文本高
     * @param content       文本内容（结尾字符串为厂家提供的MAC地址）
     * @param fontName      字体名（宋体：Songti）
     * @param fontSize      字体大小（单位pt）
     * @param align         对齐方式（0-12）
     * @param line          行数0-8
     * @param bold          加粗、0非1是
     * @param italic        斜体、0非1是
     * @param letterSpacing 字符间距（最小：0）
     * @param lineSpacing   行间距（单位mm、最小0、最大字体高的两倍、单字、多行）
     * @param mat           参数扩展
     */
    public static native void DrawLableText(float x, float y, float w, float h, String content, String fontName, float fontSize, int align, int line, int bold, int italic, float letterSpacing, float lineSpacing, boolean[] mat);

    /**
     * 3、画条形码
     *
     * @param x           起始位置X（单位mm）
     * @param y           起始位置Y（单位mm）
     * @param w           矩形宽（单位mm）最小5mm
     * @param h           矩形高（单位mm）最小5mm
     * @param barCodeType 条形码类型（1: UPC_A、2: UPC_E、3: JAN13(EAN13)、4: JAN8(EAN8)、5: CODE39、6: ITF25、7: CODABAR、8: CODE93、9: CODE128、10: GS1-128、20: GS1 DataBar）
     * @param content     文本内容（结尾字符串为厂家提供的MAC地址）
     * @param fontSize    字号
     * @param textPosition    条形码文本相对条形码位置（1、2、3、4...）
     * @param wideNarrowRatio    宽窄比（1、1.5、2、2.5...）
     * @param rotation    旋转角度（0、90、180、270）
     */
    public static native void DrawLableBarCode(float x, float y, float w, float h, int barCodeType, String content, float fontSize, int textPosition, float wideNarrowRatio, int rotation);

    /**
     * 4、画二维码
     *
     * @param x                                起始位置X（单位mm）
     * @param y                                起始位置Y（单位mm）
     * @param w                                矩形宽（单位mm）最小5mm
     * @param h                                矩形高（单位mm）最小5mm
     * @param content                          文本内容（结尾字符串为厂家提供的MAC地址）
     * @param errorCorrectionCapabilityLevel   纠错等级（20-100、值越大纠错能力越强,不能大于90,90就已经覆盖所有）
     * @param mask                             掩码图样
     */
    public static native void DrawLableQrCode(float x, float y, float w, float h, String content, int errorCorrectionCapabilityLevel, int mask);

    /**
     * 5、画线条
     *
     * @param x        起始位置X（单位mm）
     * @param y        起始位置Y（单位mm）最小5mm
     * @param w        矩形宽（单位mm）
     * @param h        矩形高（单位mm）最小5mm
     * @param lineType 线型
     * @param lineW    线宽（单位mm）默认0.3mm
     * @param mat      参数扩展
     */
    public static native void DrawLableLine(float x, float y, float w, float h, int lineType, float lineW, float[] mat);

    /**
     * 6、画图形
     *
     * @param x            起始位置X（单位mm）
     * @param y            起始位置Y（单位mm）
     * @param w            矩形宽（单位mm）最小5mm
     * @param h            矩形高（单位mm）最小5mm
     * @param graphType    1: 矩形、2: 椭圆、3: 圆角矩形、4: 三角形、5: 正三角形（先高r后w）、6: 直角三角形（先高r后w）、7: 梯形、8: 平行四边形、9: 菱形...
     * @param lineType     线型
     * @param lineW        线宽（单位mm）
     * @param cornerRadius 圆角半径
     * @param fill         是否填充0: 否、1: 是，5为半透
     * @param mat          参数扩展（注意顺序：x座标（mm）、y座标（mm）...）
     */
    public static native void DrawLableGraph(float x, float y, float w, float h, int graphType, int lineType, float lineW, float cornerRadius, int fill, float[] mat);

    /**
     * 7、添加图片
     *
     * @param path     图片路径
     * @param x        起始位置X（单位mm）
     * @param y        起始位置Y（单位mm）
     * @param maxW     最大宽（单位mm）最小5mm
     * @param maxH     最大高（单位mm）最小5mm
     * @param mod      模式（0-2）
     * @param rotation 旋转角度（0、90、180、270）
     * @param alpha    透明度（0-256）
     */
    public static native void DrawLableImage(String path, float x, float y, float maxW, float maxH, int mod, int rotation, float alpha);

    /**
     * 生成标签协议JSON（byte）
     */
    public static native byte[] GenerateLableJson();
}

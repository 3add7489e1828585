/*
 * Tests drawing and helper calls: nDraw fails until initFontPath names an existing folder, canvas
 * sizes follow millimetres and dpi, and the barcode and unit helpers give fixed results.
 */
package com.ixlebex.canvas.image;

import static com.ixlebex.canvas.image.NBCanvasImageApi.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class NBCanvasImageApiTest {
    /**
     * The temp folder exists, so it can serve as the font folder.
     */
    private static final String FONTS = System.getProperty("java.io.tmpdir");

    @Test
    public void drawNeedsFontFolderThenGivesBlankCanvas() {
        initFontPath(FONTS + "/none");
        assertEquals("Font not initialized!", nDraw("a", 203, new int[]{10, 5}).errorInfo);
        initFontPath(FONTS);
        NBCanvasImage image = nDraw("a\nb", 203, new int[]{10, 5});
        // 10 by 5 mm at 203 dpi is 80 by 40 pixels, so there are 3200 values.
        assertEquals(80 * 40, image.data.length);
        assertEquals(-1, image.data[3199]);
        // The newline gives two lines.
        assertEquals(2, image.lineNumber);
    }

    @Test
    public void printDrawsGiveCanvasOfParamSize() {
        initFontPath(FONTS);
        // 10 mm at 300 dpi is 10/25.4*300 = 118.1 pixels, giving 118.
        assertEquals(118, nPrintDraw(0, "x", 300, 0, false, new int[]{20, 10}).height);
        assertEquals(400, nPrintDrawMargin(0, "x", 203, 0, true, null, null, new int[]{50, 30}).width);
    }

    @Test
    public void barcodeContentIsCheckedAndFormatted() {
        assertEquals(0, checkBarcodeContent("590123412345", 3));
        assertEquals(-1, checkBarcodeContent("59012341234A", 3));
        // An unknown type number gives -1.
        assertEquals(-1, checkBarcodeContent("123", 99));
        // A newline follows every 3 characters, with at most 2 lines, so "gh" is dropped.
        assertEquals("abc\ndef", barcodeContentFormat("abcdefgh", 3, 2));
    }

    @Test
    public void conversions() {
        assertEquals(1, mmToInch(25.4f), 1e-6);
        assertEquals(25.4, inchToMm(1), 1e-5);
        assertEquals(2, getDisplayRatio(300, 600), 0);
        assertEquals(80, mmToPixel(10, 203));
        // 80 pixels at 203 dpi is 80*25.4/203 ≈ 10.0099 mm, not 10 within 1e-3.
        assertNotEquals(10, pixelToMm(80, 203), 1e-3);
    }
}

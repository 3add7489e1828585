/*
 * Starts the canvas API with a font folder, then prints a canvas's size and error text and a
 * barcode check result. It then builds a label board, adds text and barcode elements, and prints
 * the label JSON.
 */
import static com.ixlebex.canvas.image.NBCanvasImageApiSzwy.*;

import com.ixlebex.canvas.image.NBCanvasImage;
import com.ixlebex.canvas.image.NBCanvasImageApi;

/** Draws a canvas, checks a barcode and builds a small label. */
public class LabelExample {
    public static void main(String[] args) {
        NBCanvasImageApi.initFontPath(".");
        NBCanvasImage canvas = NBCanvasImageApi.nDraw("Hello", 203, new int[]{50, 30});
        System.out.println(canvas.width + "x" + canvas.height + " " + canvas.errorInfo);
        System.out.println("EAN13 check: " + NBCanvasImageApi.checkBarcodeContent("590123412345", 3));
        String mac = "A1B2C3D4E5F6";
        // The board must exist before any DrawLable call, and each element's content here ends
        // with the MAC given as the board's second entry.
        InitDrawingBoard(50, 30, 203, new String[]{"1", mac});
        DrawLableText(2, 2, 40, 8, "Hello" + mac, "Songti", 12, 0, 1, 0, 0, 0, 0, null);
        DrawLableBarCode(2, 12, 40, 12, 9, "12345678" + mac, 8, 1, 2, 0);
        System.out.println(new String(GenerateLableJson()));
    }
}

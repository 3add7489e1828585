/*
 * Tests the static label builder, whose shared board is reset by InitDrawingBoard, extended by one
 * element per DrawLable call and written out by GenerateLableJson. Because that board is shared
 * state, each test starts with InitDrawingBoard.
 */
package com.ixlebex.canvas.image;

import static com.ixlebex.canvas.image.NBCanvasImageApiSzwy.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class NBCanvasImageApiSzwyTest {
    private static final String MAC = "A1B2C3D4E5F6";

    @Test
    public void labelJsonHoldsEveryElementDrawn() {
        InitDrawingBoard(50, 30, 203, new String[]{"1", MAC});
        DrawLableText(1, 2, 9, 5, "\"" + MAC, "Songti", 12, 0, 1, 0, 0, 0, 0, new boolean[]{true});
        DrawLableBarCode(1, 8, 9, 9, 9, "1" + MAC, 8, 1, 2, 0);
        DrawLableQrCode(1, 2, 9, 9, "2" + MAC, 30, 0);
        DrawLableLine(0, 2, 9, 0, 1, 0.3f, null);
        DrawLableGraph(0, 0, 9, 9, 1, 1, 0, 0, 0, new float[]{1.5f});
        DrawLableImage("p", 4, 2, 8, 8, 0, 90, 256);
        String json = new String(GenerateLableJson());
        // The root object and six elements give seven '{', so the split yields eight pieces,
        // counting the empty one before the first brace.
        assertEquals(8, json.split("\\{").length);
        // The quote in the text is escaped, and the MAC suffix is cut from the content.
        assertTrue(json.contains("\"content\":\"\\\"\",\"fontName\":\"Songti\""));
        // A width of 0.3f is written as 0.3.
        assertTrue(json.contains("\"lineW\":0.3,"));
        // The graph's float array ends its object, right before the image.
        assertTrue(json.contains("\"mat\":[1.5]},{\"type\":\"image\",\"path\":\"p\""));
    }

    @Test
    public void newBoardDropsOldElementsAndKeepsOnlyBoardMacContent() {
        InitDrawingBoard(50, 30, 203, new String[]{"1", MAC});
        DrawLableLine(0, 2, 9, 0, 1, 1, null);
        // The new board drops the earlier line.
        InitDrawingBoard(40, 20, 300, new String[]{"0"});
        // Of the two QR codes, only this one, ending in twelve zeros, stays, with that suffix cut.
        DrawLableQrCode(0, 0, 9, 9, "a000000000000", 30, 0);
        DrawLableQrCode(0, 0, 9, 9, "b" + MAC, 30, 0);
        assertEquals("{\"width\":40,\"height\":20,\"dpi\":300,\"elements\":[{\"type\":\"qrcode\",\"x\":0,\"y\":0,"
                + "\"w\":9,\"h\":9,\"content\":\"a\",\"errorCorrectionCapabilityLevel\":30,\"mask\":0}]}",
                new String(GenerateLableJson()));
    }
}

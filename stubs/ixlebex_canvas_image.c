/* Stand-in for the missing native library ixlebex_canvas_image. It draws nothing: each canvas
 * comes back blank white at the asked size, and no font is read from the font folder. */
#include <jni.h>
#include <string.h>
#include <sys/stat.h>

#define API(type, name, ...) JNIEXPORT type JNICALL \
    Java_com_ixlebex_canvas_image_NBCanvasImageApi_##name(JNIEnv *env, jclass cls, __VA_ARGS__)
#define SET(kind, name, sig, v) (*env)->Set##kind##Field(env, img, (*env)->GetFieldID(env, cls, name, sig), v)
#define DIGITS "0123456789"

static int fontsSet;

API(void, initFontPath, jstring path) {
    struct stat st;
    const char *dir = path ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
    fontsSet = dir && !stat(dir, &st) && S_ISDIR(st.st_mode);
    if (dir) (*env)->ReleaseStringUTFChars(env, path, dir);
}

static jint toPixel(jfloat mm, jfloat dpi) {
    float px = mm / 25.4f * dpi;
    return (jint) (px < 0 ? px - 0.5f : px + 0.5f);
}

static jobject draw(JNIEnv *env, jstring text, jfloat dpi, jintArray param) {
    jclass cls = (*env)->FindClass(env, "com/ixlebex/canvas/image/NBCanvasImage");
    jobject img = (*env)->NewObject(env, cls, (*env)->GetMethodID(env, cls, "<init>", "()V"));
    if (!fontsSet) {
        SET(Int, "errorCode", "I", 1);
        SET(Object, "errorInfo", "Ljava/lang/String;", (*env)->NewStringUTF(env, "Font not initialized!"));
        return img;
    }
    jint mm[2];
    (*env)->GetIntArrayRegion(env, param, 0, 2, mm);
    jint w = toPixel(mm[0], dpi), h = toPixel(mm[1], dpi);
    jsize n = text ? (*env)->GetStringLength(env, text) : 0, lines = n > 0;
    jchar c[n + 1];
    if (n) (*env)->GetStringRegion(env, text, 0, n, c);
    for (jsize i = 0; i < n; i++) lines += c[i] == '\n';
    jbyteArray data = (*env)->NewByteArray(env, w * h);
    jbyte *px = (*env)->GetByteArrayElements(env, data, NULL);
    memset(px, 0xFF, w * h);
    (*env)->ReleaseByteArrayElements(env, data, px, 0);
    SET(Object, "data", "[B", data);
    SET(Int, "channels", "I", 1);
    SET(Int, "width", "I", w);
    SET(Int, "height", "I", h);
    SET(Int, "lineNumber", "I", lines);
    return img;
}

API(jobject, nDraw, jstring commandStr, jfloat dpi, jintArray param) {
    return draw(env, commandStr, dpi, param);
}

API(jobject, nPrintDrawMargin, jint type, jstring text, jfloat dpi, jfloat endSpaceRate,
    jboolean isFirstFeedEnabled, jfloatArray key, jfloatArray initParam, jintArray param) {
    return draw(env, text, dpi, param);
}

API(jobject, nPrintDraw, jint type, jstring text, jfloat dpi, jfloat endSpaceRate, jboolean isFirstFeedEnabled,
    jintArray param) {
    return draw(env, text, dpi, param);
}

API(jint, checkBarcodeContent, jstring _content, jint _mod) {
    const char *set = DIGITS;
    jsize min = 1, max = 0x7FFFFFFF, n = _content ? (*env)->GetStringLength(env, _content) : 0;
    switch (_mod) {
        case 1: min = 11; max = 12; break;
        case 2: min = 6; max = 8; break;
        case 3: min = 12; max = 13; break;
        case 4: min = 7; max = 8; break;
        case 5: set = DIGITS "ABCDEFGHIJKLMNOPQRSTUVWXYZ -.$/+%"; break;
        case 6: if (n % 2) return -1; break;
        case 7: set = DIGITS "-$:/.+ABCD"; break;
        case 8: case 9: case 10: set = NULL; break;
        case 20: min = 13; max = 14; break;
        default: return -1;
    }
    if (n < min || n > max) return -1;
    jchar c[n];
    (*env)->GetStringRegion(env, _content, 0, n, c);
    for (jsize i = 0; i < n; i++)
        if (set ? !c[i] || c[i] > 127 || !strchr(set, c[i]) : c[i] < 32 || c[i] > 126) return -1;
    return 0;
}

API(jstring, barcodeContentFormat, jstring _data, jint _w, jint _h) {
    jsize n = (*env)->GetStringLength(env, _data), len = 0;
    jchar in[n + 1], out[2 * n + 1];
    (*env)->GetStringRegion(env, _data, 0, n, in);
    for (jsize pos = 0, line = 0; _w > 0 && pos < n && line < _h; line++) {
        if (line) out[len++] = '\n';
        for (jsize end = pos + _w; pos < n && pos < end; pos++) out[len++] = in[pos];
    }
    return (*env)->NewString(env, out, len);
}

API(jfloat, mmToInch, jfloat mm) {
    return mm / 25.4f;
}

API(jfloat, inchToMm, jfloat inch) {
    return inch * 25.4f;
}

API(jfloat, getDisplayRatio, jfloat dpi, jint size) {
    return size / dpi;
}

API(jint, mmToPixel, jfloat mm, jfloat dpi) {
    return toPixel(mm, dpi);
}

API(jfloat, pixelToMm, jint px, jfloat dpi) {
    return px * 25.4f / dpi;
}

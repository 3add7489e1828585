/* Stand-in for the missing native library ixlebex_canvas_image_szwy. It renders nothing: the
 * label board only records each element drawn and writes them out as label JSON. */
#define _GNU_SOURCE
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define API(type, name, ...) JNIEXPORT type JNICALL \
    Java_com_ixlebex_canvas_image_NBCanvasImageApiSzwy_##name(JNIEnv *env, jclass cls, ##__VA_ARGS__)

static float boardW, boardH;
static int boardDpi, nmacs;
static char **boardMacs, *els;
static size_t len;

static void put(const char *fmt, ...) {
    char *s;
    va_list ap;
    va_start(ap, fmt);
    int n = vasprintf(&s, fmt, ap);
    va_end(ap);
    els = realloc(els, len + n + 1);
    strcpy(els + len, s);
    len += n;
    free(s);
}

static char *dup(JNIEnv *env, jstring js) {
    const char *s = js ? (*env)->GetStringUTFChars(env, js, NULL) : "";
    char *r = strdup(s);
    if (js) (*env)->ReleaseStringUTFChars(env, js, s);
    return r;
}

static void text(const char *k, char *s) {
    put(",\"%s\":\"", k);
    for (char *c = s; *c; c++)
        put(*c == '"' || *c == '\\' ? "\\%c" : (unsigned char) *c < 32 ? "\\u%04x" : "%c", *c);
    put("\"");
    free(s);
}

static char *strip(JNIEnv *env, jstring content) {
    char *s = dup(env, content);
    size_t n = strlen(s);
    for (int i = 0; i < nmacs; i++) {
        size_t m = strlen(boardMacs[i]);
        if (m <= n && !strcmp(s + n - m, boardMacs[i])) {
            s[n - m] = 0;
            return s;
        }
    }
    free(s);
    return NULL;
}

static void box(const char *type, float x, float y, float w, float h) {
    put("%s{\"type\":\"%s\",\"x\":%g,\"y\":%g,\"w\":%g,\"h\":%g", len ? "," : "", type, x, y, w, h);
}

static void putMat(JNIEnv *env, jarray a, int bools) {
    jsize n = a ? (*env)->GetArrayLength(env, a) : 0;
    void *v = n ? (*env)->GetPrimitiveArrayCritical(env, a, NULL) : NULL;
    put(",\"mat\":[");
    for (jsize i = 0; i < n; i++) {
        if (bools) put("%s%s", i ? "," : "", ((jboolean *) v)[i] ? "true" : "false");
        else put("%s%g", i ? "," : "", ((jfloat *) v)[i]);
    }
    if (v) (*env)->ReleasePrimitiveArrayCritical(env, a, v, JNI_ABORT);
    put("]}");
}

API(void, InitDrawingBoard, jfloat mmWidth, jfloat mmHeight, jint dpi, jobjectArray macs) {
    while (nmacs) free(boardMacs[--nmacs]);
    jsize given = macs ? (*env)->GetArrayLength(env, macs) : 0;
    char *first = dup(env, given ? (*env)->GetObjectArrayElement(env, macs, 0) : NULL);
    int count = atoi(first);
    free(first);
    boardMacs = realloc(boardMacs, (given + 1) * sizeof *boardMacs);
    for (int i = 1; i <= count && i < given; i++)
        boardMacs[nmacs++] = dup(env, (*env)->GetObjectArrayElement(env, macs, i));
    if (!nmacs) boardMacs[nmacs++] = strdup("000000000000");
    boardW = mmWidth;
    boardH = mmHeight;
    boardDpi = dpi;
    len = 0;
}

API(void, DrawLableText, jfloat x, jfloat y, jfloat w, jfloat h, jstring content, jstring fontName, jfloat fontSize,
    jint align, jint line, jint bold, jint italic, jfloat letterSpacing, jfloat lineSpacing, jbooleanArray mat) {
    char *c = strip(env, content);
    if (!c) return;
    box("text", x, y, w, h);
    text("content", c);
    text("fontName", dup(env, fontName));
    put(",\"fontSize\":%g,\"align\":%d,\"line\":%d,\"bold\":%d,\"italic\":%d,\"letterSpacing\":%g,\"lineSpacing\":%g",
        fontSize, align, line, bold, italic, letterSpacing, lineSpacing);
    putMat(env, mat, 1);
}

API(void, DrawLableBarCode, jfloat x, jfloat y, jfloat w, jfloat h, jint barCodeType, jstring content,
    jfloat fontSize, jint textPosition, jfloat wideNarrowRatio, jint rotation) {
    char *c = strip(env, content);
    if (!c) return;
    box("barcode", x, y, w, h);
    put(",\"barCodeType\":%d", barCodeType);
    text("content", c);
    put(",\"fontSize\":%g,\"textPosition\":%d,\"wideNarrowRatio\":%g,\"rotation\":%d}",
        fontSize, textPosition, wideNarrowRatio, rotation);
}

API(void, DrawLableQrCode, jfloat x, jfloat y, jfloat w, jfloat h, jstring content,
    jint errorCorrectionCapabilityLevel, jint mask) {
    char *c = strip(env, content);
    if (!c) return;
    box("qrcode", x, y, w, h);
    text("content", c);
    put(",\"errorCorrectionCapabilityLevel\":%d,\"mask\":%d}", errorCorrectionCapabilityLevel, mask);
}

API(void, DrawLableLine, jfloat x, jfloat y, jfloat w, jfloat h, jint lineType, jfloat lineW, jfloatArray mat) {
    box("line", x, y, w, h);
    put(",\"lineType\":%d,\"lineW\":%g", lineType, lineW);
    putMat(env, mat, 0);
}

API(void, DrawLableGraph, jfloat x, jfloat y, jfloat w, jfloat h, jint graphType, jint lineType, jfloat lineW,
    jfloat cornerRadius, jint fill, jfloatArray mat) {
    box("graph", x, y, w, h);
    put(",\"graphType\":%d,\"lineType\":%d,\"lineW\":%g,\"cornerRadius\":%g,\"fill\":%d",
        graphType, lineType, lineW, cornerRadius, fill);
    putMat(env, mat, 0);
}

API(void, DrawLableImage, jstring path, jfloat x, jfloat y, jfloat maxW, jfloat maxH, jint mod, jint rotation,
    jfloat alpha) {
    put("%s{\"type\":\"image\"", len ? "," : "");
    text("path", dup(env, path));
    put(",\"x\":%g,\"y\":%g,\"maxW\":%g,\"maxH\":%g,\"mod\":%d,\"rotation\":%d,\"alpha\":%g}",
        x, y, maxW, maxH, mod, rotation, alpha);
}

API(jbyteArray, GenerateLableJson) {
    char *all;
    int n = asprintf(&all, "{\"width\":%g,\"height\":%g,\"dpi\":%d,\"elements\":[%s]}",
                     boardW, boardH, boardDpi, len ? els : "");
    jbyteArray r = (*env)->NewByteArray(env, n);
    (*env)->SetByteArrayRegion(env, r, 0, n, (jbyte *) all);
    free(all);
    return r;
}

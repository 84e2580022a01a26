/*
 * Stand-in for the IGP screen's native engine (libigp.so), which is not part of this project. It
 * holds the JNI functions that the ML classes call and does nothing but print each call, with its
 * arguments, on one line to standard error; the per-frame render prints nothing. It always answers
 * that the engine can be interrupted.
 */
#include <jni.h>
#include <stdio.h>

#define FN(cls, name) JNICALL Java_com_solsatra_android_GAND_GloftA5HD_ML_##cls##_##name
#define SAY(...) (fprintf(stderr, __VA_ARGS__), fputc('\n', stderr), fflush(stderr))

/* Prints a Java string argument, or null. */
static void say_string(JNIEnv *env, const char *sep, jstring s)
{
    const char *chars = s ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
    fprintf(stderr, chars ? "%s\"%s\"" : "%snull", sep, chars);
    if (chars)
        (*env)->ReleaseStringUTFChars(env, s, chars);
}

JNIEXPORT void FN(IGPActivity, nativeInit)(JNIEnv *env, jclass c)
{ SAY("IGPActivity.nativeInit()"); }

JNIEXPORT void FN(IGPActivity, nativeGetInfo)(JNIEnv *env, jclass c, jstring country, jstring udid,
        jstring deviceType, jstring deviceFw)
{
    fprintf(stderr, "IGPActivity.nativeGetInfo(");
    say_string(env, "", country);
    say_string(env, ", ", udid);
    say_string(env, ", ", deviceType);
    say_string(env, ", ", deviceFw);
    SAY(")");
}

JNIEXPORT void FN(IGPActivity, nativeOnTouch)(JNIEnv *env, jclass c, jint type, jint x, jint y,
        jint pointId)
{ SAY("IGPActivity.nativeOnTouch(%d, %d, %d, %d)", type, x, y, pointId); }

JNIEXPORT jint FN(IGPActivity, nativeCanInterrupt)(JNIEnv *env, jclass c)
{ SAY("IGPActivity.nativeCanInterrupt()"); return 1; }

JNIEXPORT void FN(IGPActivity, nativeOnKeyDown)(JNIEnv *env, jclass c, jint code)
{ SAY("IGPActivity.nativeOnKeyDown(%d)", code); }

JNIEXPORT void FN(IGPActivity, nativeOnKeyUp)(JNIEnv *env, jclass c, jint code)
{ SAY("IGPActivity.nativeOnKeyUp(%d)", code); }

JNIEXPORT void FN(IGPGLSurfaceView, nativeResume)(JNIEnv *env, jclass c)
{ SAY("IGPGLSurfaceView.nativeResume()"); }

JNIEXPORT void FN(IGPGLSurfaceView, nativePause)(JNIEnv *env, jclass c)
{ SAY("IGPGLSurfaceView.nativePause()"); }

JNIEXPORT void FN(IGPRenderer, nativeInit)(JNIEnv *env, jclass c, jint language, jint w, jint h)
{ SAY("IGPRenderer.nativeInit(%d, %d, %d)", language, w, h); }

JNIEXPORT void FN(IGPRenderer, nativeResize)(JNIEnv *env, jclass c, jint w, jint h)
{ SAY("IGPRenderer.nativeResize(%d, %d)", w, h); }

JNIEXPORT void FN(IGPRenderer, nativeRender)(JNIEnv *env, jclass c) {}

JNIEXPORT void FN(IGPRenderer, nativeChangeLanguage)(JNIEnv *env, jclass c, jint selection)
{ SAY("IGPRenderer.nativeChangeLanguage(%d)", selection); }

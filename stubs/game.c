/*
 * Stand-in for the game's native engine (libgame.so), which is not part of this project. It holds
 * the JNI functions that the ML classes call and does nothing but print each call, with its
 * arguments, on one line to standard error; the per-frame render prints nothing. It answers the
 * number of sounds in the game's data (raw_000.ogg to raw_186.ogg) when asked.
 */
#include <jni.h>
#include <stdio.h>

#define FN(cls, name) JNICALL Java_com_solsatra_android_GAND_GloftA5HD_ML_##cls##_##name
#define SAY(...) (fprintf(stderr, __VA_ARGS__), fputc('\n', stderr), fflush(stderr))

JNIEXPORT void FN(Asphalt5, nativeInit)(JNIEnv *env, jclass c, jint isGame, jint usePvrt)
{ SAY("Asphalt5.nativeInit(%d, %d)", isGame, usePvrt); }

JNIEXPORT void FN(Asphalt5GLSurfaceView, nativeResume)(JNIEnv *env, jobject o)
{ SAY("Asphalt5GLSurfaceView.nativeResume()"); }

JNIEXPORT void FN(Asphalt5GLSurfaceView, nativePause)(JNIEnv *env, jobject o)
{ SAY("Asphalt5GLSurfaceView.nativePause()"); }

JNIEXPORT void FN(Asphalt5Renderer, nativeGetJNIEnv)(JNIEnv *env, jobject o)
{ SAY("Asphalt5Renderer.nativeGetJNIEnv()"); }

JNIEXPORT void FN(Asphalt5Renderer, nativeInit)(JNIEnv *env, jobject o, jint keyboard, jint isGame,
        jint w, jint h, jint language)
{ SAY("Asphalt5Renderer.nativeInit(%d, %d, %d, %d, %d)", keyboard, isGame, w, h, language); }

JNIEXPORT void FN(Asphalt5Renderer, nativeResize)(JNIEnv *env, jclass c, jint w, jint h)
{ SAY("Asphalt5Renderer.nativeResize(%d, %d)", w, h); }

JNIEXPORT void FN(Asphalt5Renderer, nativeRender)(JNIEnv *env, jclass c) {}

JNIEXPORT void FN(Asphalt5Renderer, nativeDestroy)(JNIEnv *env, jobject o)
{ SAY("Asphalt5Renderer.nativeDestroy()"); }

JNIEXPORT void FN(GLMediaPlayer, nativeInit)(JNIEnv *env, jclass c, jint isGame)
{ SAY("GLMediaPlayer.nativeInit(%d)", isGame); }

JNIEXPORT jint FN(GLMediaPlayer, nativeGetTotalSounds)(JNIEnv *env, jclass c)
{ SAY("GLMediaPlayer.nativeGetTotalSounds()"); return 187; }

JNIEXPORT void FN(GLResLoader, nativeInit)(JNIEnv *env, jclass c, jint originWidth)
{ SAY("GLResLoader.nativeInit(%d)", originWidth); }

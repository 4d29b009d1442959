/*
 * native-lib: the JNI library that core/utils/Keys.kt loads for the API base URL.
 * Here it returns the setting TELMEVAN_API_URL (an environment variable), which points the app
 * at the stand-in server on this machine (stubs/server), e.g. http://127.0.0.1:8765/
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL Java_ir_telmeVan_core_utils_Keys_apiKey(JNIEnv *env, jobject thiz) {
    const char *url = getenv("TELMEVAN_API_URL");
    return (*env)->NewStringUTF(env, url != NULL ? url : "");
}

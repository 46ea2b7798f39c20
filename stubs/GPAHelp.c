/*
 * Stand-in for the native GPAHelp help library, which is outside this code and can't be had here.
 * It implements GPAHelp's four native methods by printing each request and its arguments as one
 * line on standard output.
 */
#include <jni.h>
#include <stdio.h>

static void print_string(JNIEnv *env, const char *name, jstring value)
{
    const char *chars = value ? (*env)->GetStringUTFChars(env, value, NULL) : NULL;
    printf(" %s=\"%s\"", name, chars ? chars : "");
    if (chars) (*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_GPAHelp_setAlinkText(JNIEnv *env, jobject self, jstring alink)
{
    printf("GPAHelp setAlinkText");
    print_string(env, "alink", alink);
    printf("\n");
    fflush(stdout);
}

static void print_help(JNIEnv *env, const char *request, jstring parent, jstring file, jlong subject)
{
    printf("GPAHelp %s", request);
    print_string(env, "parent", parent);
    print_string(env, "file", file);
    printf(" subject=%lld\n", (long long) subject);
    fflush(stdout);
}

JNIEXPORT void JNICALL Java_GPAHelp_showHelp(JNIEnv *env, jobject self, jstring parent, jstring file, jlong subject)
{
    print_help(env, "showHelp", parent, file, subject);
}

JNIEXPORT void JNICALL Java_GPAHelp_contextHelp(JNIEnv *env, jobject self, jstring parent, jstring file, jlong subject)
{
    print_help(env, "contextHelp", parent, file, subject);
}

JNIEXPORT void JNICALL Java_GPAHelp_quitHelp(JNIEnv *env, jobject self, jstring parent)
{
    printf("GPAHelp quitHelp");
    print_string(env, "parent", parent);
    printf("\n");
    fflush(stdout);
}

/* Stand-in for the native side of the Mono for Android runtime (not served here). bind registers
   an n_* native of a peer class as the C function of its shape; each such function boxes its
   arguments into an Object[] and calls mono.android.Runtime.invoke, whose answer it returns
   (unboxed for Z and I). A Java exception thrown there stays pending and so reaches the caller. */
#include <jni.h>
#include <string.h>

static jclass runtime, object, longType, intType;
static jmethodID invoke, longOf, intOf, intValue, booleanValue;

static jobject call (JNIEnv *env, jobject self, int count, jobject a, jobject b, jobject c)
{
	jobject args [] = { a, b, c };
	jobjectArray array = (*env)->NewObjectArray (env, count, object, NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	return (*env)->CallStaticObjectMethod (env, runtime, invoke, self, array);
}

static jobject box_int (JNIEnv *env, jint value)
{
	return (*env)->CallStaticObjectMethod (env, intType, intOf, value);
}

static void v (JNIEnv *env, jobject self) { call (env, self, 0, NULL, NULL, NULL); }
static void v_l (JNIEnv *env, jobject self, jobject a) { call (env, self, 1, a, NULL, NULL); }
static void v_ll (JNIEnv *env, jobject self, jobject a, jobject b) { call (env, self, 2, a, b, NULL); }
static jobject l_l (JNIEnv *env, jobject self, jobject a) { return call (env, self, 1, a, NULL, NULL); }

static void v_lj (JNIEnv *env, jobject self, jobject a, jlong b)
{
	call (env, self, 2, a, (*env)->CallStaticObjectMethod (env, longType, longOf, b), NULL);
}

static jboolean z_l (JNIEnv *env, jobject self, jobject a)
{
	jobject answer = call (env, self, 1, a, NULL, NULL);
	return answer == NULL ? JNI_FALSE : (*env)->CallBooleanMethod (env, answer, booleanValue);
}

static jint i_lii (JNIEnv *env, jobject self, jobject a, jint b, jint c)
{
	jobject answer = call (env, self, 3, a, box_int (env, b), box_int (env, c));
	return answer == NULL ? 0 : (*env)->CallIntMethod (env, answer, intValue);
}

static const struct { const char *shape; void *function; } shapes [] = {
	{ "()V", v }, { "(L)V", v_l }, { "(LL)V", v_ll }, { "(LJ)V", v_lj },
	{ "(L)L", l_l }, { "(L)Z", z_l }, { "(LII)I", i_lii },
};

static jclass global (JNIEnv *env, const char *name)
{
	return (*env)->NewGlobalRef (env, (*env)->FindClass (env, name));
}

JNIEXPORT void JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass type, jstring name, jstring signature, jstring shape)
{
	if (runtime == NULL) {
		runtime = (*env)->NewGlobalRef (env, cls);
		invoke = (*env)->GetStaticMethodID (env, cls, "invoke", "(Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
		object = global (env, "java/lang/Object");
		longType = global (env, "java/lang/Long");
		intType = global (env, "java/lang/Integer");
		longOf = (*env)->GetStaticMethodID (env, longType, "valueOf", "(J)Ljava/lang/Long;");
		intOf = (*env)->GetStaticMethodID (env, intType, "valueOf", "(I)Ljava/lang/Integer;");
		intValue = (*env)->GetMethodID (env, intType, "intValue", "()I");
		booleanValue = (*env)->GetMethodID (env, (*env)->FindClass (env, "java/lang/Boolean"), "booleanValue", "()Z");
	}
	const char *wanted = (*env)->GetStringUTFChars (env, shape, NULL);
	void *function = NULL;
	for (size_t i = 0; i < sizeof shapes / sizeof shapes [0]; i++)
		if (strcmp (shapes [i].shape, wanted) == 0)
			function = shapes [i].function;
	(*env)->ReleaseStringUTFChars (env, shape, wanted);
	if (function == NULL) {
		(*env)->ThrowNew (env, (*env)->FindClass (env, "java/lang/UnsatisfiedLinkError"), "no native shape for this signature");
		return;
	}
	JNINativeMethod method = {
		(char *) (*env)->GetStringUTFChars (env, name, NULL),
		(char *) (*env)->GetStringUTFChars (env, signature, NULL),
		function
	};
	(*env)->RegisterNatives (env, type, &method, 1);
	(*env)->ReleaseStringUTFChars (env, name, method.name);
	(*env)->ReleaseStringUTFChars (env, signature, method.signature);
}

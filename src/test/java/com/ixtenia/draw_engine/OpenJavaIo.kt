/*
 * Opens the java.io package to every module at run time by calling Module.implAddOpens. The call
 * goes through the JVM's all-access lookup, read from MethodHandles.Lookup's static IMPL_LOOKUP
 * field with sun.misc.Unsafe. Test classes that use native graphics call this from @BeforeClass.
 */
package com.ixtenia.draw_engine

import java.lang.invoke.MethodHandles
import java.lang.invoke.MethodType

/**
 * Robolectric's native graphics close the descriptors of BitmapFactory.decodeFile through
 * reflection on java.io.FileDescriptor, which the test JVM only allows once java.io is open
 * (the surefire argLine carries no --add-opens). This opens it for the running JVM.
 */
fun openJavaIo() {
    val unsafeClass = Class.forName("sun.misc.Unsafe")
    val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
    val implLookup = MethodHandles.Lookup::class.java.getDeclaredField("IMPL_LOOKUP")
    // staticFieldBase and staticFieldOffset locate the static field, and getObject reads it
    // without the access check that setAccessible would meet.
    val base = unsafeClass.getMethod("staticFieldBase", java.lang.reflect.Field::class.java).invoke(unsafe, implLookup)
    val offset = unsafeClass.getMethod("staticFieldOffset", java.lang.reflect.Field::class.java).invoke(unsafe, implLookup)
    val lookup = unsafeClass.getMethod("getObject", Any::class.java, Long::class.javaPrimitiveType)
        .invoke(unsafe, base, offset) as MethodHandles.Lookup
    // Any::class.java.module is java.base, which holds java.io; implAddOpens given one package
    // name opens that package to all modules.
    lookup.findVirtual(Module::class.java, "implAddOpens", MethodType.methodType(Void.TYPE, String::class.java))
        .invokeWithArguments(Any::class.java.module, "java.io")
}

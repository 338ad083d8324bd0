/*
 * Converts between Kotlin class references and Java Class objects. The Java direction turns
 * primitive classes into their wrapper types so the result can serve boxed values; the other
 * direction asks the Kotlin runtime for the matching reference.
 */
package app.reflection;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class ClassMappingKt {
    public static final <T> Class<T> getJavaClass(KClass<T> kClass) {
        Intrinsics.checkNotNullParameter(kClass, "<this>");
        // Casts to ClassReference, so any other KClass implementation throws ClassCastException
        // here.
        Class<T> jClass = (Class<T>) ((ClassReference) kClass).getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        String name = jClass.getName();
        // Switches on the primitive's type name; for example int.class has name "int" and maps to
        // Integer.class.
        switch (name) {
            case "long":
                return (Class<T>) Long.class;
            case "void":
                return (Class<T>) Void.class;
            case "short":
                return (Class<T>) Short.class;
            case "boolean":
                return (Class<T>) Boolean.class;
            case "double":
                return (Class<T>) Double.class;
            case "int":
                return (Class<T>) Integer.class;
            case "byte":
                return (Class<T>) Byte.class;
            case "char":
                return (Class<T>) Character.class;
            case "float":
                return (Class<T>) Float.class;
            default:
                // Not reached for the nine primitive names above; returns the class unchanged.
                return jClass;
        }
    }

    public static final <T> KClass<T> toKClass(Class<T> javaClass) {
        Intrinsics.checkNotNullParameter(javaClass, "<this>");
        // Looks up or builds the Kotlin class for the given Java class.
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}

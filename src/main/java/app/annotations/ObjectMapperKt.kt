/*
 * Converts between annotated objects and maps of plain values by reflection, in both directions.
 * mapToObject builds an instance and copies map entries by name into InputField fields, recursing
 * into nested MappableClass types and into map elements of lists. objectToMap reads the MethodKey
 * methods and FieldKey fields of a RegisteredType object, and toMapValue flattens each value:
 * Dates become epoch milliseconds, and registered objects become nested maps. The directions pair
 * up, so a Date written out as 1000L is read back into a Date field as Date(1000).
 */
@file:JvmName("ObjectMapperKt")

package app.annotations

import app.logging.AppLogger
import java.lang.reflect.ParameterizedType
import java.util.Date

/**
 * Creates an instance of [classOfT] and fills its [InputField] fields from the entries of [map].
 */
fun <T : Any> mapToObject(map: Map<*, *>, classOfT: Class<T>): T? {
    // The instance is created and returned even when the class lacks MappableClass, so it then
    // comes back with no fields set.
    val instance = classOfT.newInstance()
    if (classOfT.isAnnotationPresent(MappableClass::class.java)) {
        for (e in map.entries) {
            try {
                val fieldName = e.key as String
                val field = classOfT.getDeclaredField(fieldName)
                if (field.isAnnotationPresent(InputField::class.java)) {
                    field.isAccessible = true
                    var value: Any? = null
                    if (field.type == Int::class.javaPrimitiveType || field.type == Int::class.javaObjectType) {
                        // Numbers only arrive as Long here, so an Int field gets null for any
                        // other value type.
                        value = (e.value as? Long)?.toInt()
                    } else if (field.type == Long::class.javaPrimitiveType || field.type == Long::class.javaObjectType) {
                        value = e.value
                    } else if (field.type == Date::class.java) {
                        value = (e.value as? Long)?.let { Date(it) }
                    } else if (field.type == List::class.java) {
                        value = (e.value as? List<Any?>)?.map { v ->
                            val c = (field.genericType as ParameterizedType).actualTypeArguments[0] as Class<*>
                            if (v is Map<*, *>) mapToObject(v, c) ?: v
                            else
                                v
                        }
                    } else if (field.type.isAnnotationPresent(MappableClass::class.java)) {
                        value = (e.value as Map<*, *>?)?.let { mapToObject(it, field.type) }
                    } else {
                        value = e.value
                    }
                    field.set(instance, value)
                }
            } catch (ex: NoSuchFieldException) {
                // A key with no matching field is logged and skipped, and the remaining entries
                // are still applied.
                AppLogger.INSTANCE.error(ex)
            }
        }
    }
    return instance
}

private fun Any.toMapValue(): Any {
    return when (this) {
        is Date -> this.time
        is Collection<*> -> this.mapNotNull { v -> if (v != null && v.javaClass.isAnnotationPresent(RegisteredType::class.java)) objectToMap(v) else v }

        else -> {
            if (this.javaClass.isAnnotationPresent(RegisteredType::class.java))
                objectToMap(this)
            else
                this
        }
    }
}

/**
 * Converts a [RegisteredType] object to a map built from its [MethodKey] methods and [FieldKey] fields.
 */
@JvmName("serialize")
fun objectToMap(o: Any): Map<String, Any?> {
    var result: MutableMap<String, Any?> = mutableMapOf()
    // An object without RegisteredType yields an empty map.
    if (o.javaClass.isAnnotationPresent(RegisteredType::class.java)) {
        val jType: Class<*> = o.javaClass
        result = jType.declaredMethods.filter {
            it.isAnnotationPresent(MethodKey::class.java)
        }.mapNotNull { f ->
            f.getAnnotation(MethodKey::class.java)?.let {
                f.isAccessible = true
                val mKey = it.key
                val value = f.invoke(o)?.toMapValue()
                mKey to value
            }
        }.toMap().toMutableMap()

        val jFields: Class<*> = o.javaClass
        // Field entries are added after method entries, so a field wins when both use the same
        // key.
        result.putAll(
            jFields.declaredFields.filter { it.isAnnotationPresent(FieldKey::class.java) }
                .mapNotNull { f ->
                    f.getAnnotation(FieldKey::class.java)?.let {
                        f.isAccessible = true
                        // A blank key falls back to the field's own name.
                        val fKey = if (it.key.isNotBlank()) it.key else f.name
                        val value = f.get(o)?.toMapValue()
                        fKey to value
                    }
                }.toMap()
        )
    }
    return result as Map<String, Any?>
}

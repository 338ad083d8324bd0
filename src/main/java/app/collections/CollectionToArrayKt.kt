package app.collections

import java.util.Arrays

/**
 * Returns an array containing all the elements of [collection], or an empty array if it has none.
 * The array grows if the collection yields more elements than its reported size.
 */
fun toArray(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    // The reported size is only a first guess. The iterator decides how many elements end up in
    // the result.
    if (size != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any?>(size)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // Grow by about half, capped just below Int.MAX_VALUE
                    var newSize = i * 3 + 1 ushr 1
                    // This only happens once i * 3 + 1 wraps past 2^32, for example after 10 the
                    // next size is 15. The array then jumps straight to the cap.
                    if (newSize <= i) {
                        // The array is already at the cap, so no larger array can be made.
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    // The iterator gave fewer elements than size reported, so the array is cut
                    // down to the i that were read.
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    // Every empty result shares this one instance.
    return EMPTY_ARRAY
}

private val EMPTY_ARRAY = arrayOfNulls<Any?>(0)

/**
 * Returns an array containing all elements of the original collection without modifications.
 *
 * @throws ArrayStoreException when the array [arr] is not a supertype of the component type of this collection.
 */
fun toArray(collection: Collection<*>, arr: Array<Any?>?): Array<Any?> {
    if (arr == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // The first slot is nulled so the caller can see where the elements end. Later slots are
        // left untouched.
        if (arr.isNotEmpty()) arr[0] = null
        return arr
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (arr.isNotEmpty()) arr[0] = null
        return arr
    }
    @Suppress("UNCHECKED_CAST")
    var result = if (size <= arr.size) arr else java.lang.reflect.Array.newInstance(arr.javaClass.componentType, size) as Array<Any?>
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half, capped just below Int.MAX_VALUE
            var newSize = i * 3 + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // Only the caller's own array gets the null end marker. An array made here is cut down
            // to i instead.
            if (result === arr) {
                // Mark the end of the elements inside the caller's array
                arr[i] = null
                return arr
            }
            return Arrays.copyOf(result, i)
        }
    }
}

// Part of the in-process stand-in for Firebase Firestore (not served here); the store itself is
// this stand-in's own: one set of collections per process, held in memory. Documents are maps of
// Firestore-like values (String, Boolean, Long, Double, Timestamp, List, Map, null): ints become
// Longs, floats Doubles, Dates Timestamps and enums their names when written, and the FieldValue
// sentinels are applied (serverTimestamp from a clock that never repeats a value). Every write
// to a document fires the listeners on that document and on each query over its collection;
// listeners get their first snapshot right after they are added. Snapshots go to the main
// looper, like the library's, or run at once where there is none.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.Timestamp;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class InMemoryStore {
    static final InMemoryStore INSTANCE = new InMemoryStore();

    private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    /** collection path -> document id -> fields. */
    private final Map<String, TreeMap<String, Map<String, Object>>> collections = new HashMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private long lastServerMicros;
    private Handler mainHandler;
    private boolean noMainLooper;

    private InMemoryStore() {
    }

    static String newDocumentId() {
        StringBuilder id = new StringBuilder(20);
        for (int i = 0; i < 20; i++) {
            id.append(ID_CHARS.charAt(RANDOM.nextInt(ID_CHARS.length())));
        }
        return id.toString();
    }

    synchronized void clear() {
        collections.clear();
        for (Registration registration : registrations) {
            registration.active = false;
        }
        registrations.clear();
    }

    synchronized DocumentSnapshot read(String collection, String id) {
        Map<String, Object> data = documents(collection).get(id);
        return new DocumentSnapshot(id, data == null ? null : copyMap(data));
    }

    /** Replaces the whole document (set), or writes into the existing one (update). */
    synchronized void write(String collection, String id, Map<?, ?> fields, boolean merge) throws FirebaseFirestoreException {
        TreeMap<String, Map<String, Object>> documents = documents(collection);
        Map<String, Object> existing = documents.get(id);
        if (merge && existing == null) {
            throw new FirebaseFirestoreException("No document to update: " + collection + "/" + id,
                    FirebaseFirestoreException.Code.NOT_FOUND);
        }
        Map<String, Object> result = merge ? copyMap(existing) : new LinkedHashMap<>();
        for (Map.Entry<?, ?> field : fields.entrySet()) {
            // Each key is taken as one top-level field, even with dots in it, whereas the
            // library's update() reads a dotted key as a path into nested maps.
            String key = fieldName(field.getKey());
            Object value = field.getValue();
            result.put(key, value instanceof FieldValue ? transform(result.get(key), (FieldValue) value) : normalize(value));
        }
        documents.put(id, result);
        changed(collection, id);
    }

    synchronized void delete(String collection, String id) {
        if (documents(collection).remove(id) != null) {
            changed(collection, id);
        }
    }

    synchronized QuerySnapshot run(Query query) {
        List<Map.Entry<String, Map<String, Object>>> matches = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : documents(query.collectionPath).entrySet()) {
            if (matches(query, document.getValue())) {
                matches.add(document);
            }
        }
        if (!query.orders.isEmpty()) {
            Comparator<Map.Entry<String, Map<String, Object>>> order = null;
            for (Query.Order o : query.orders) {
                Comparator<Map.Entry<String, Map<String, Object>>> next =
                        (a, b) -> compareValues(a.getValue().get(o.field), b.getValue().get(o.field));
                if (o.direction == Query.Direction.DESCENDING) {
                    next = next.reversed();
                }
                order = order == null ? next : order.thenComparing(next);
            }
            // Ties go by document id, in the direction of the last order.
            Comparator<Map.Entry<String, Map<String, Object>>> byId = Map.Entry.comparingByKey();
            if (query.orders.get(query.orders.size() - 1).direction == Query.Direction.DESCENDING) {
                byId = byId.reversed();
            }
            matches.sort(order.thenComparing(byId));
        }
        List<DocumentSnapshot> snapshots = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> match : matches) {
            if (query.limit >= 0 && snapshots.size() >= query.limit) {
                break;
            }
            snapshots.add(new DocumentSnapshot(match.getKey(), copyMap(match.getValue())));
        }
        return new QuerySnapshot(snapshots);
    }

    synchronized ListenerRegistration listenToDocument(String collection, String id, EventListener<DocumentSnapshot> listener) {
        Registration registration = new Registration(collection, id, null, listener);
        registrations.add(registration);
        fire(registration);
        return registration;
    }

    synchronized ListenerRegistration listenToQuery(Query query, EventListener<QuerySnapshot> listener) {
        Registration registration = new Registration(query.collectionPath, null, query, listener);
        registrations.add(registration);
        fire(registration);
        return registration;
    }

    private synchronized void unregister(Registration registration) {
        registration.active = false;
        registrations.remove(registration);
    }

    private void changed(String collection, String id) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.collection.equals(collection) && (registration.query != null || registration.documentId.equals(id))) {
                // Each write to the collection fires every query listener on it, and each write to
                // the document fires its document listeners, even when the snapshot comes out the
                // same, whereas the library by default raises no event for a snapshot that did not
                // change.
                fire(registration);
            }
        }
    }

    /** Takes the snapshot now and hands it to the listener on the main looper. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void fire(Registration registration) {
        Object snapshot = registration.query != null ? run(registration.query) : read(registration.collection, registration.documentId);
        EventListener listener = registration.listener;
        Runnable delivery = () -> {
            if (registration.active) {
                listener.onEvent(snapshot, null);
            }
        };
        Handler handler = mainHandler();
        if (handler == null) {
            delivery.run();
        } else {
            handler.post(delivery);
        }
    }

    private Handler mainHandler() {
        if (mainHandler == null && !noMainLooper) {
            try {
                Looper looper = Looper.getMainLooper();
                if (looper != null) {
                    mainHandler = new Handler(looper);
                } else {
                    noMainLooper = true;
                }
            } catch (RuntimeException notOnAndroid) {
                noMainLooper = true;
            }
        }
        return mainHandler;
    }

    private TreeMap<String, Map<String, Object>> documents(String collection) {
        return collections.computeIfAbsent(collection, c -> new TreeMap<>());
    }

    private boolean matches(Query query, Map<String, Object> document) {
        for (Query.Filter filter : query.filters) {
            // The field name is looked up as one top-level key, so a dotted name does not reach
            // into nested maps as it does in the library.
            Object value = document.get(filter.field);
            if (filter.arrayContains) {
                if (!(value instanceof List) || !listContains((List<?>) value, normalize(filter.value))) {
                    return false;
                }
            } else if (!document.containsKey(filter.field) || !valuesEqual(value, normalize(filter.value))) {
                return false;
            }
        }
        // A document lacking an ordered field is left out, as by the library.
        for (Query.Order order : query.orders) {
            if (!document.containsKey(order.field)) {
                return false;
            }
        }
        return true;
    }

    private Object transform(Object old, FieldValue fieldValue) {
        if (fieldValue instanceof FieldValue.ServerTimestamp) {
            return nextServerTime();
        }
        if (fieldValue instanceof FieldValue.ArrayUnion) {
            List<Object> list = old instanceof List ? copyList((List<?>) old) : new ArrayList<>();
            for (Object element : ((FieldValue.ArrayUnion) fieldValue).elements) {
                Object value = normalize(element);
                if (!listContains(list, value)) {
                    list.add(value);
                }
            }
            return list;
        }
        if (fieldValue instanceof FieldValue.ArrayRemove) {
            List<Object> list = old instanceof List ? copyList((List<?>) old) : new ArrayList<>();
            for (Object element : ((FieldValue.ArrayRemove) fieldValue).elements) {
                Object value = normalize(element);
                list.removeIf(item -> valuesEqual(item, value));
            }
            return list;
        }
        long operand = ((FieldValue.Increment) fieldValue).operand;
        if (old instanceof Long) {
            return (Long) old + operand;
        }
        if (old instanceof Double) {
            return (Double) old + operand;
        }
        return operand;
    }

    /** A server time later than any given before. */
    private Timestamp nextServerTime() {
        long micros = Math.max(System.currentTimeMillis() * 1000L, lastServerMicros + 1);
        lastServerMicros = micros;
        return new Timestamp(Math.floorDiv(micros, 1_000_000L), (int) Math.floorMod(micros, 1_000_000L) * 1000);
    }

    private Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Long
                || value instanceof Double || value instanceof Timestamp) {
            return value;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Date) {
            long millis = ((Date) value).getTime();
            return new Timestamp(Math.floorDiv(millis, 1000L), (int) Math.floorMod(millis, 1000L) * 1_000_000);
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(fieldName(entry.getKey()), normalize(entry.getValue()));
            }
            return map;
        }
        if (value instanceof Collection || value instanceof Object[]) {
            Iterable<?> items = value instanceof Collection ? (Collection<?>) value : java.util.Arrays.asList((Object[]) value);
            List<Object> list = new ArrayList<>();
            for (Object item : items) {
                list.add(normalize(item));
            }
            return list;
        }
        if (value instanceof FieldValue.ServerTimestamp) {
            return nextServerTime();
        }
        // Here any sentinel other than serverTimestamp is refused inside a nested map, whereas the
        // library accepts it there and refuses it only inside arrays.
        if (value instanceof FieldValue) {
            throw new IllegalArgumentException("arrayUnion, arrayRemove and increment only go at the top level of a document");
        }
        // Other objects are kept as they are given.
        return value;
    }

    private static String fieldName(Object key) {
        if (!(key instanceof String) || ((String) key).isEmpty()) {
            throw new IllegalArgumentException("Field names must be non-empty strings: " + key);
        }
        return (String) key;
    }

    private static boolean listContains(List<?> list, Object value) {
        for (Object item : list) {
            if (valuesEqual(item, value)) {
                return true;
            }
        }
        return false;
    }

    private static boolean valuesEqual(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return Objects.equals(a, b);
    }

    private static int typeRank(Object value) {
        if (value == null) {
            return 0;
        } else if (value instanceof Boolean) {
            return 1;
        } else if (value instanceof Number) {
            return 2;
        } else if (value instanceof Timestamp) {
            return 3;
        } else if (value instanceof String) {
            return 4;
        } else if (value instanceof List) {
            return 5;
        } else if (value instanceof Map) {
            return 6;
        }
        return 7;
    }

    private static int compareValues(Object a, Object b) {
        int rankA = typeRank(a);
        int rankB = typeRank(b);
        if (rankA != rankB) {
            return Integer.compare(rankA, rankB);
        }
        switch (rankA) {
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                return ((Timestamp) a).compareTo((Timestamp) b);
            case 4:
                return ((String) a).compareTo((String) b);
            // Two lists or two maps always tie here, as do two values of any type ranked 7,
            // whereas the library compares lists element by element and maps by key and value.
            default:
                return 0;
        }
    }

    private static Map<String, Object> copyMap(Map<String, Object> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            copy.put(entry.getKey(), copyValue(entry.getValue()));
        }
        return copy;
    }

    private static List<Object> copyList(List<?> list) {
        List<Object> copy = new ArrayList<>();
        for (Object item : list) {
            copy.add(copyValue(item));
        }
        return copy;
    }

    @SuppressWarnings("unchecked")
    private static Object copyValue(Object value) {
        if (value instanceof Map) {
            return copyMap((Map<String, Object>) value);
        }
        if (value instanceof List) {
            return copyList((List<?>) value);
        }
        return value;
    }

    private final class Registration implements ListenerRegistration {
        final String collection;
        final String documentId;
        final Query query;
        final EventListener<?> listener;
        volatile boolean active = true;

        Registration(String collection, String documentId, Query query, EventListener<?> listener) {
            this.collection = collection;
            this.documentId = documentId;
            this.query = query;
            this.listener = listener;
        }

        @Override
        public void remove() {
            unregister(this);
        }
    }
}

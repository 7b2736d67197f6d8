// Stand-in for the storage engine of Realm Java (io.realm), which runs only on Android. Package-private core shared
// by Realm, DynamicRealm, RealmQuery and RealmResults: one JSON file per database,
// {"version": n, "tables": {"Class": {"primaryKey": {field: value}}}}, dates as milliseconds, a link as the linked
// row's primary key and a RealmList as an array of them.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps each database as one JSON tree in memory, read whole when its path first opens and
 * rewritten whole at every commit. A write transaction works on a deep copy that replaces the
 * committed tree only when it commits. Typed objects are detached copies of their rows, not live
 * views as in Realm.
 */
final class Store {
    static Context context;
    static RealmConfiguration defaultConfiguration;
    /** Run on the main thread after every commit (auto-updating adapters). */
    static final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, c) -> new JsonPrimitive(date.getTime()))
            .registerTypeAdapter(Date.class, (JsonDeserializer<Date>) (json, type, c) -> new Date(json.getAsLong()))
            .create();
    private static final Map<String, Store> OPEN = new HashMap<>();

    final File file;
    /** Serialises write transactions of all instances. */
    final ReentrantLock writeLock = new ReentrantLock();
    /** The committed database; never changed in place, replaced on commit. */
    volatile JsonObject db;
    private int instances;

    /** The file is read when the first instance opens and dropped when the last one closes. */
    static synchronized Store open(RealmConfiguration config) {
        Store store = OPEN.computeIfAbsent(config.path, path -> new Store(config));
        store.instances++;
        return store;
    }

    static synchronized void release(Store store) {
        if (--store.instances == 0) {
            OPEN.remove(store.file.getPath());
        }
    }

    private Store(RealmConfiguration config) {
        file = new File(config.path);
        JsonObject loaded;
        try {
            loaded = file.exists() ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject() : null;
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Cannot read the database " + file, e);
        }
        if (loaded == null) {
            loaded = new JsonObject();
            loaded.addProperty("version", config.schemaVersion);
            loaded.add("tables", new JsonObject());
        }
        long version = loaded.get("version").getAsLong();
        if (version > config.schemaVersion) {
            throw new IllegalArgumentException("The file's schema version " + version + " is newer than " + config.schemaVersion);
        } else if (version < config.schemaVersion) {
            // Realm throws RealmMigrationNeededException here, while this stub throws
            // IllegalStateException.
            if (config.migration == null) {
                throw new IllegalStateException("Migration is required: schema version " + version + " < " + config.schemaVersion);
            }
            Session session = new Session(this);
            session.tx = loaded;
            config.migration.migrate(new DynamicRealm(session), version, config.schemaVersion);
            loaded.addProperty("version", config.schemaVersion);
        }
        if (!file.exists() || version < config.schemaVersion) {
            write(loaded);
        }
        db = loaded;
    }

    private void write(JsonObject database) {
        try {
            Files.write(file.toPath(), GSON.toJson(database).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write the database " + file, e);
        }
    }

    /** A comparable form of a stored value: null, Boolean, String or Double (numbers and dates). */
    static Object value(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) {
            return null;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        return primitive.isBoolean() ? (Object) primitive.getAsBoolean()
                : primitive.isNumber() ? (Object) primitive.getAsDouble() : primitive.getAsString();
    }

    /** A stable sort on one field, nulls first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<JsonObject> sorted(List<JsonObject> rows, String field, Sort order) {
        List<JsonObject> copy = new ArrayList<>(rows);
        if (field != null) {
            Comparator<JsonObject> comparator = Comparator.comparing(row -> (Comparable) value(row.get(field)),
                    Comparator.nullsFirst(Comparator.naturalOrder()));
            copy.sort(order == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return copy;
    }

    static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    static String key(Object object) {
        try {
            for (Field field : fields(object.getClass())) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return String.valueOf(field.get(object));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException(object.getClass() + " has no @PrimaryKey");
    }

    /** One open Realm or DynamicRealm: reads the committed database, or its own copy inside a write transaction. */
    static final class Session {
        final Store store;
        JsonObject tx;
        boolean closed;
        /** Typed objects handed out, with their row as read: changed ones are written back at commit. */
        private final List<Object[]> managed = new ArrayList<>();

        /**
         * A session is not tied to a thread here, while Realm throws when an instance is used off
         * the thread that opened it.
         */
        Session(Store store) {
            this.store = store;
        }

        JsonObject tables() {
            return (tx != null ? tx : store.db).getAsJsonObject("tables");
        }

        JsonObject table(String name) {
            JsonObject table = tables().getAsJsonObject(name);
            if (table == null) {
                table = new JsonObject();
                tables().add(name, table);
            }
            return table;
        }

        List<JsonObject> rows(String table) {
            List<JsonObject> rows = new ArrayList<>();
            JsonObject found = tables().getAsJsonObject(table);
            if (found != null) {
                found.entrySet().forEach(entry -> rows.add(entry.getValue().getAsJsonObject()));
            }
            return rows;
        }

        void requireTransaction() {
            if (tx == null) {
                throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
            }
        }

        void begin() {
            if (closed) {
                throw new IllegalStateException("This Realm instance has already been closed.");
            }
            store.writeLock.lock();
            tx = store.db.deepCopy();
        }

        void commit() {
            requireTransaction();
            // Changes to handed-out objects are not checked against a transaction as Realm does.
            // They are only compared with the row as read, and written back here only when a row
            // still exists under that key.
            for (Object[] entry : managed) {
                JsonObject row = toRow(entry[0], false);
                JsonObject table = tables().getAsJsonObject(entry[0].getClass().getSimpleName());
                String key = key(entry[0]);
                if (!row.equals(entry[1]) && table != null && table.has(key)) {
                    table.add(key, row);
                }
                entry[1] = row;
            }
            store.write(tx);
            store.db = tx;
            tx = null;
            store.writeLock.unlock();
            // Listeners always run on the main thread, whereas Realm delivers change notifications
            // on the looper thread that registered them.
            Handler main = new Handler(Looper.getMainLooper());
            listeners.forEach(main::post);
        }

        void cancel() {
            if (tx != null) {
                tx = null;
                store.writeLock.unlock();
            }
        }

        void close() {
            if (!closed) {
                cancel();
                closed = true;
                managed.clear();
                release(store);
            }
        }

        /** Removes the row stored under the key, or the given row itself. */
        void delete(String table, String key, JsonObject row) {
            requireTransaction();
            JsonObject rows = tables().getAsJsonObject(table);
            if (rows != null) {
                rows.entrySet().removeIf(entry -> entry.getKey().equals(key) || entry.getValue() == row);
            }
        }

        /** Inserts or replaces the object's row, and those of the objects it links to. */
        JsonObject put(Object object) {
            requireTransaction();
            JsonObject row = toRow(object, true);
            table(object.getClass().getSimpleName()).add(key(object), row);
            return row;
        }

        private JsonObject toRow(Object object, boolean cascade) {
            JsonObject row = new JsonObject();
            try {
                for (Field field : fields(object.getClass())) {
                    Object value = field.get(object);
                    if (value instanceof RealmObject) {
                        row.addProperty(field.getName(), link(value, cascade));
                    } else if (value instanceof List) {
                        JsonArray keys = new JsonArray();
                        for (Object item : (List<?>) value) {
                            keys.add(link(item, cascade));
                        }
                        row.add(field.getName(), keys);
                    } else if (value != null) {
                        row.add(field.getName(), GSON.toJsonTree(value));
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return row;
        }

        private String link(Object linked, boolean cascade) {
            if (cascade) {
                put(linked);
            }
            // Links resolve through @PrimaryKey, so a linked class without one throws here, while
            // Realm links objects of any class.
            return key(linked);
        }

        @SuppressWarnings("unchecked")
        <E> E materialize(Class<E> type, String table, JsonObject row) {
            if (type == DynamicRealmObject.class) {
                return (E) new DynamicRealmObject(this, table, row);
            }
            try {
                E object = type.getDeclaredConstructor().newInstance();
                for (Field field : fields(type)) {
                    JsonElement value = row.get(field.getName());
                    if (value == null || value.isJsonNull()) {
                        continue;
                    }
                    if (RealmObject.class.isAssignableFrom(field.getType())) {
                        field.set(object, follow(field.getType(), value));
                    } else if (field.getType() == RealmList.class) {
                        Class<?> itemType = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                        RealmList<Object> list = new RealmList<>();
                        for (JsonElement key : value.getAsJsonArray()) {
                            Object item = follow(itemType, key);
                            if (item != null) {
                                list.add(item);
                            }
                        }
                        field.set(object, list);
                    } else {
                        field.set(object, GSON.fromJson(value, field.getGenericType()));
                    }
                }
                ((RealmObject) object).session = this;
                managed.add(new Object[]{object, toRow(object, false)});
                return object;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        /** The row a link points to, or null when it was deleted. */
        JsonObject target(Class<?> type, JsonElement key) {
            JsonObject table = tables().getAsJsonObject(type.getSimpleName());
            JsonElement row = table == null || key == null || key.isJsonNull() ? null : table.get(key.getAsString());
            return row == null ? null : row.getAsJsonObject();
        }

        private Object follow(Class<?> type, JsonElement key) {
            JsonObject row = target(type, key);
            return row == null ? null : materialize(type, type.getSimpleName(), row);
        }
    }
}

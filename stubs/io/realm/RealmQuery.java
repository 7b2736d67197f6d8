// Stand-in for io.realm.RealmQuery (Realm Java runs only on Android): the conditions the app uses, tested on the
// stored rows. Conditions are joined by AND; or() joins the next condition to the one before it.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

/**
 * Field names are not checked against the class: a plain name the class lacks reads as null for
 * every row instead of making Realm throw IllegalArgumentException, though a dotted path whose
 * link field is missing does throw.
 */
public class RealmQuery<E> {
    private final Store.Session session;
    private final Class<E> type;
    private final String table;
    private final Supplier<List<JsonObject>> base;
    private final List<List<Predicate<JsonObject>>> conditions = new ArrayList<>();
    private boolean or;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Store.Session session, Class<E> type, String table, Supplier<List<JsonObject>> base) {
        this.session = session;
        this.type = type;
        this.table = table;
        this.base = base;
    }

    /** A field of the row, or with "link.field" a field of the linked row. */
    private JsonElement field(JsonObject row, String path) {
        int dot = path.indexOf('.');
        if (dot < 0) {
            return row.get(path);
        }
        try {
            JsonObject linked = session.target(type.getDeclaredField(path.substring(0, dot)).getType(),
                    row.get(path.substring(0, dot)));
            return linked == null ? null : linked.get(path.substring(dot + 1));
        } catch (NoSuchFieldException e) {
            throw new IllegalArgumentException("Invalid field path " + path, e);
        }
    }

    private RealmQuery<E> where(String path, Predicate<JsonElement> test) {
        Predicate<JsonObject> condition = row -> test.test(field(row, path));
        if (or && !conditions.isEmpty()) {
            conditions.get(conditions.size() - 1).add(condition);
        } else {
            conditions.add(new ArrayList<>(List.of(condition)));
        }
        or = false;
        return this;
    }

    private RealmQuery<E> is(String field, Object value) {
        Object expected = Store.value(Store.GSON.toJsonTree(value));
        return where(field, element -> Objects.equals(Store.value(element), expected));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return is(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return is(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return is(field, value);
    }

    /** Both ends included. */
    public RealmQuery<E> between(String field, Date from, Date to) {
        return where(field, element -> Store.value(element) instanceof Double
                && (Double) Store.value(element) >= from.getTime() && (Double) Store.value(element) <= to.getTime());
    }

    public RealmQuery<E> in(String field, String[] values) {
        return where(field, element -> Arrays.asList(values).contains(Store.value(element)));
    }

    public RealmQuery<E> or() {
        or = true;
        return this;
    }

    public RealmQuery<E> isNotNull(String field) {
        return where(field, element -> element != null && !element.isJsonNull());
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return where(field, element -> element != null && (element.isJsonArray() ? element.getAsJsonArray().size() > 0
                : element.isJsonPrimitive() && !element.getAsString().isEmpty()));
    }

    public RealmQuery<E> contains(String field, String text, Case casing) {
        return where(field, element -> {
            Object value = Store.value(element);
            return value instanceof String && (casing == Case.INSENSITIVE
                    ? ((String) value).toLowerCase().contains(text.toLowerCase()) : ((String) value).contains(text));
        });
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(session, type, table, () -> Store.sorted(base.get().stream()
                .filter(row -> conditions.stream().allMatch(any -> any.stream().anyMatch(test -> test.test(row))))
                .collect(Collectors.toList()), sortField, sortOrder));
    }

    /** Runs at once here; auto-updating adapters still refresh after each commit. */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}

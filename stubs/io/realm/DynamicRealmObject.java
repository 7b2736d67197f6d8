// Stand-in for io.realm.DynamicRealmObject (Realm Java runs only on Android): one stored row read and written by
// field name.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Date;

/**
 * Setters write straight into the row with no write-transaction check, unlike Realm, which throws
 * outside a transaction.
 */
public class DynamicRealmObject {
    private final Store.Session session;
    private final String table;
    private final JsonObject row;

    DynamicRealmObject(Store.Session session, String table, JsonObject row) {
        this.session = session;
        this.table = table;
        this.row = row;
    }

    private JsonElement get(String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? null : value;
    }

    public String getString(String field) {
        return get(field) == null ? null : get(field).getAsString();
    }

    public int getInt(String field) {
        return get(field) == null ? 0 : get(field).getAsInt();
    }

    public Date getDate(String field) {
        return get(field) == null ? null : new Date(get(field).getAsLong());
    }

    public void setString(String field, String value) {
        row.addProperty(field, value);
    }

    public void setInt(String field, int value) {
        row.addProperty(field, value);
    }

    public void setDate(String field, Date value) {
        row.addProperty(field, value == null ? null : value.getTime());
    }

    public void deleteFromRealm() {
        session.delete(table, null, row);
    }
}

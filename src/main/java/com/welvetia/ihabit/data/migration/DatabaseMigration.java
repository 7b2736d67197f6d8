/*
 * Upgrades a stored Realm database to schema version 5, one version at a time. Each block handles
 * one old version and raises oldVersion, so the next block runs in the same call; a file at
 * version 0 goes through every step. The steps add the Notes and Tag classes, change fields on
 * Habit, Notes and HabitStatus, and fill the new fields on rows that already exist.
 */
package com.welvetia.ihabit.data.migration;

import com.welvetia.ihabit.util.NumberUtil;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import java.util.Calendar;
import java.util.Date;

public class DatabaseMigration implements RealmMigration {

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        RealmSchema schema = realm.getSchema();

        // migrate to version 1
        if (oldVersion == 0) {
            // Version 1 adds the Notes class, which links to a Habit. requireNonNull throws if the
            // schema has no Habit class.
            schema.create("Notes")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addRealmObjectField("habit", Objects.requireNonNull(schema.get("Habit")))
                    .addField("note", String.class)
                    .addField("month", int.class)
                    .addField("dateOfMonth", int.class)
                    .addField("weekOfMonth", int.class)
                    .addField("year", int.class);
            oldVersion++;
        }

        // migrate to version 2
        if (oldVersion == 1) {
            RealmObjectSchema habitSchema = schema.get("Habit");

            if (habitSchema != null) {
                habitSchema.addField("sortIndex", int.class);
            }

            // Fills the new sortIndex so the habit with the highest priorityOrder gets 0. For
            // example, priorityOrders 3, 2 and 1 get indexes 0, 1 and 2.
            int sortIndex = 0;
            for (DynamicRealmObject item : realm.where("Habit").findAll().sort("priorityOrder", Sort.DESCENDING)) {
                item.setInt("sortIndex", sortIndex++);
            }

            oldVersion++;
        }

        // migrate to version 3
        if (oldVersion == 2) {

            RealmObjectSchema habitSchema = schema.get("Habit");

            if (habitSchema != null) {

                habitSchema.addField("iconColor", String.class)
                        .addField("iconName", String.class)
                        .transform(obj -> {

                            // Habits with no icon get a default color and icon name. The two
                            // timeline fields are dropped after that.
                            if (obj.getString("iconColor")  == null) {
                                obj.setString("iconColor", "#08AAAA");
                            }

                            if (obj.getString("iconName") == null) {
                                obj.setString("iconName", "ic_icon_trends_hot_flame");
                            }
                        })
                        .removeField("startTimeline")
                        .removeField("endTimeline");
            }

            RealmObjectSchema notesSchema = schema.get("Notes");

            if (notesSchema != null) {

                notesSchema.addField("date", Date.class)
                        .transform(obj -> {
                            // Builds the new date from the old dateOfMonth, month and year fields,
                            // keeping today's time of day. Calendar.MONTH counts from 0, so the
                            // stored month is read as 0-based.
                            if (obj.getDate("date") == null) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTimeInMillis(System.currentTimeMillis());
                                calendar.set(Calendar.DAY_OF_MONTH, obj.getInt("dateOfMonth"));
                                calendar.set(Calendar.MONTH, obj.getInt("month"));
                                calendar.set(Calendar.YEAR, obj.getInt("year"));

                                obj.setDate("date", calendar.getTime());
                            }
                        })
                        .removeField("weekOfMonth");
            }

            RealmObjectSchema habitStatusSchema = schema.get("HabitStatus");

            if (habitStatusSchema != null) {

                habitStatusSchema.removeField("dayOfWeek")
                        .transform(obj -> {
                            // Deletes HabitStatus rows whose status is "none" in any letter case.
                            if (obj.getString("status").toLowerCase().equals("none")) {
                                obj.deleteFromRealm();
                            }
                        });
            }

            // Renumbers sortIndex from 0 in descending order of the old index. For example, old
            // values 0, 1 and 2 become 2, 1 and 0. The habits are copied out of the sorted result
            // first, since writing the sort key would re-sort a live result mid-loop.
            List<DynamicRealmObject> habits = new ArrayList<>(realm.where("Habit").findAll().sort("sortIndex", Sort.DESCENDING));

            for (int i = 0; i < habits.size(); i++) {
                Objects.requireNonNull(habits.get(i)).setInt("sortIndex", i);
            }

            oldVersion++;
        }

        // migrate to version 4
        if (oldVersion == 3) {

            RealmObjectSchema habitSchema = schema.get("Habit");

            if (habitSchema != null) {

                habitSchema.addField("uniqueNumber", int.class)
                        .transform(obj -> {
                            // Each existing habit gets its own value from one call to
                            // NumberUtil.generateRandomUniqueNumber.
                            obj.setInt("uniqueNumber", NumberUtil.generateRandomUniqueNumber());
                        });
            }

            oldVersion++;
        }

        // migrate to version 5
        if (oldVersion == 4) {

            // Version 5 adds the Tag class, which holds a list of habits and a required Integer
            // sortIndex. As the last step, it leaves oldVersion as it is.
            schema.create("Tag")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("name", String.class)
                    .addRealmListField("habits", Objects.requireNonNull(schema.get("Habit")))
                    .addField("sortIndex", Integer.class, FieldAttribute.REQUIRED);
        }
    }
}

/*
 * Holds one habit's data for the UI layer, converts it into the Realm Habit model, and lets
 * Android pass it between components as a Parcel. Lombok generates the getters, setters, builder,
 * both constructors and toString. toRealmModel and toRealmModels copy fields one to one into Habit
 * objects. Parcel support works by fixed order: writeToParcel writes every field in one sequence,
 * and readFromParcel and the Parcel constructor must read them back in exactly that sequence.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvetia.ihabit.data.model.Habit;

import io.realm.RealmList;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class HabitViewModel implements Parcelable {
    private String id;
    private String title;
    private String description;
    private String iconColor;
    private String iconName;
    private int sunday;
    private int monday;
    private int tuesday;
    private int wednesday;
    private int thursday;
    private int friday;
    private int saturday;
    private String priorityType;
    private int priorityOrder;
    /**
     * May be null; in a Parcel it travels as epoch milliseconds, with -1 standing for null.
     */
    private Date reminder;
    private boolean archive;
    private int sortIndex;
    private int uniqueNumber;

    /**
     * Builds a new Habit through its builder, one call per field. A null argument throws
     * NullPointerException at the first getter.
     */
    public static Habit toRealmModel(HabitViewModel habitViewModel) {
        return Habit.builder()
                .id(habitViewModel.getId())
                .title(habitViewModel.getTitle())
                .description(habitViewModel.getDescription())
                .iconColor(habitViewModel.getIconColor())
                .iconName(habitViewModel.getIconName())
                .sunday(habitViewModel.getSunday())
                .monday(habitViewModel.getMonday())
                .tuesday(habitViewModel.getTuesday())
                .wednesday(habitViewModel.getWednesday())
                .thursday(habitViewModel.getThursday())
                .friday(habitViewModel.getFriday())
                .saturday(habitViewModel.getSaturday())
                .priorityType(habitViewModel.getPriorityType())
                .priorityOrder(habitViewModel.getPriorityOrder())
                .reminder(habitViewModel.getReminder())
                .archive(habitViewModel.isArchive())
                .sortIndex(habitViewModel.getSortIndex())
                .uniqueNumber(habitViewModel.getUniqueNumber())
                .build();
    }

    /**
     * Returns a new RealmList in the same order as the input, so an empty list gives an empty
     * RealmList. A null list throws in the for-each.
     */
    public static RealmList<Habit> toRealmModels(List<HabitViewModel> habitViewModels) {
        RealmList<Habit> habits = new RealmList<>();
        for (HabitViewModel it : habitViewModels) {
            habits.add(toRealmModel(it));
        }
        return habits;
    }

    @Override
    public int describeContents() {
        // Zero tells Android the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.iconColor);
        dest.writeString(this.iconName);
        dest.writeInt(this.sunday);
        dest.writeInt(this.monday);
        dest.writeInt(this.tuesday);
        dest.writeInt(this.wednesday);
        dest.writeInt(this.thursday);
        dest.writeInt(this.friday);
        dest.writeInt(this.saturday);
        dest.writeString(this.priorityType);
        dest.writeInt(this.priorityOrder);
        // writeLong cannot take null, so a missing reminder is written as -1 instead of its time
        // in milliseconds.
        dest.writeLong(this.reminder != null ? this.reminder.getTime() : -1);
        // Parcel has no boolean write here, so true is written as byte 1 and false as byte 0.
        dest.writeByte(this.archive ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sortIndex);
        dest.writeInt(this.uniqueNumber);
    }

    /**
     * Refills an existing instance and must read fields in the same order writeToParcel wrote
     * them. If one read is out of place, every later field gets the wrong value.
     */
    public void readFromParcel(Parcel source) {
        this.id = source.readString();
        this.title = source.readString();
        this.description = source.readString();
        this.iconColor = source.readString();
        this.iconName = source.readString();
        this.sunday = source.readInt();
        this.monday = source.readInt();
        this.tuesday = source.readInt();
        this.wednesday = source.readInt();
        this.thursday = source.readInt();
        this.friday = source.readInt();
        this.saturday = source.readInt();
        this.priorityType = source.readString();
        this.priorityOrder = source.readInt();
        long tmpReminder = source.readLong();
        this.reminder = tmpReminder == -1 ? null : new Date(tmpReminder);
        // Any nonzero byte reads back as true.
        this.archive = (source.readByte() != 0);
        this.sortIndex = source.readInt();
        this.uniqueNumber = source.readInt();
    }

    /**
     * Repeats the reads of readFromParcel, so adding or reordering a field means changing
     * writeToParcel, readFromParcel and this constructor together.
     */
    protected HabitViewModel(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.description = in.readString();
        this.iconColor = in.readString();
        this.iconName = in.readString();
        this.sunday = in.readInt();
        this.monday = in.readInt();
        this.tuesday = in.readInt();
        this.wednesday = in.readInt();
        this.thursday = in.readInt();
        this.friday = in.readInt();
        this.saturday = in.readInt();
        this.priorityType = in.readString();
        this.priorityOrder = in.readInt();
        long tmpReminder = in.readLong();
        this.reminder = tmpReminder == -1 ? null : new Date(tmpReminder);
        this.archive = (in.readByte() != 0);
        this.sortIndex = in.readInt();
        this.uniqueNumber = in.readInt();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel and to allocate typed
     * arrays of them.
     */
    public static final Parcelable.Creator<HabitViewModel> CREATOR = new Parcelable.Creator<HabitViewModel>() {
        @Override
        public HabitViewModel createFromParcel(Parcel source) {
            return new HabitViewModel(source);
        }

        @Override
        public HabitViewModel[] newArray(int size) {
            return new HabitViewModel[size];
        }
    };
}

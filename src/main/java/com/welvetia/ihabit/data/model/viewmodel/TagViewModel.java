/*
 * Converts a tag between its stored Realm form and a Parcelable form that screens pass around. The
 * toRealmModel methods build new, unmanaged Tag objects whose habits come through
 * HabitViewModel.toRealmModels, ready for a Realm write. The parceling methods write and read the
 * four fields in one fixed order, and CREATOR ties the two halves together for Android.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.welvetia.ihabit.data.model.Tag;

import io.realm.RealmList;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Parcelable view-side copy of a Tag, as HabitViewModel is of a Habit. Equality compares every
 * field, the habits included.
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class TagViewModel implements Parcelable {
    private String id;
    private String name;
    private List<HabitViewModel> habitViewModels;
    private int sortIndex;

    /**
     * Copies every field into a new Tag; its habits go through HabitViewModel.toRealmModels.
     */
    public static Tag toRealmModel(TagViewModel tagViewModel) {
        return Tag.builder()
                .id(tagViewModel.getId())
                .name(tagViewModel.getName())
                .habits(HabitViewModel.toRealmModels(tagViewModel.getHabitViewModels()))
                .sortIndex(tagViewModel.getSortIndex())
                .build();
    }

    /**
     * Keeps the input order. A null list throws NullPointerException in the loop.
     */
    public static RealmList<Tag> toRealmModels(List<TagViewModel> tagViewModels) {
        RealmList<Tag> tags = new RealmList<>();
        for (TagViewModel it : tagViewModels) {
            tags.add(toRealmModel(it));
        }
        return tags;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must match the Parcel constructor's order: id, name, habits, sortIndex. Swapping any two
        // would read values into the wrong fields.
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.habitViewModels);
        dest.writeInt(this.sortIndex);
    }

    protected TagViewModel(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        // Pairs with writeTypedList above: each habit is rebuilt through HabitViewModel.CREATOR,
        // and a list written as null comes back null.
        this.habitViewModels = in.createTypedArrayList(HabitViewModel.CREATOR);
        this.sortIndex = in.readInt();
    }

    /**
     * Android calls this to rebuild tags from a Parcel, singly or as arrays.
     */
    public static final Parcelable.Creator<TagViewModel> CREATOR = new Parcelable.Creator<TagViewModel>() {
        @Override
        public TagViewModel createFromParcel(Parcel source) {
            return new TagViewModel(source);
        }

        @Override
        public TagViewModel[] newArray(int size) {
            return new TagViewModel[size];
        }
    };
}

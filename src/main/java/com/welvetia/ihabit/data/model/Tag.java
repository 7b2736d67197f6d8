/*
 * Stores a named, sortable group of habits in Realm and turns query results into TagViewModels for
 * the screens, converting each tag's habits through Habit.toViewModels so their order is kept.
 */
package com.welvetia.ihabit.data.model;

import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A named group of habits. Realm needs the public no-arg constructor on a RealmObject subclass.
 */
@Data
@Setter
@AllArgsConstructor
@NoArgsConstructor
@Builder
@ToString
public class Tag extends RealmObject {

	@PrimaryKey
	private String id;
	private String name;
	private RealmList<Habit> habits;
	private int sortIndex;

	/**
	 * Keeps the order of the given results; a tag whose habit list is null gets an empty list
	 * instead, so every TagViewModel holds a list.
	 */
	public static List<TagViewModel> toViewModels(RealmResults<Tag> tags) {
		List<TagViewModel> tagViewModels = new ArrayList<>();
		for (Tag tag : tags) {
			tagViewModels.add(TagViewModel.builder()
					.id(tag.getId())
					.name(tag.getName())
					.habitViewModels(tag.getHabits() == null ? new ArrayList<>() : Habit.toViewModels(tag.getHabits()))
					.sortIndex(tag.getSortIndex())
					.build());
		}
		return tagViewModels;
	}
}

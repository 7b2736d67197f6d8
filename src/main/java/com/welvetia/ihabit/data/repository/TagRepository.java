/*
 * Declares the asynchronous tag store as RxJava types. It has list and single save overloads,
 * deletion by id, lookups, and the highest sort index.
 */
package com.welvetia.ihabit.data.repository;

import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface TagRepository {

    /**
     * The list overload emits only completion, while the single overload below emits the saved
     * tag.
     */
    Completable createUpdate(List<TagViewModel> tagViewModels);

    Single<TagViewModel> createUpdate(TagViewModel tagViewModel);

    Completable deleteById(String id);

    Single<List<TagViewModel>> findAll();

    Single<List<TagViewModel>> findByIds(String[] ids);

    Single<Integer> getMaxSortIndex();
}

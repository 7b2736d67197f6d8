/*
 * Stores and queries tags in the default Realm. Each call is deferred in an RxJava Single or
 * Completable that opens and closes its own Realm instance. Every list read is ordered by
 * sortIndex, highest first. getMaxSortIndex reads that same order and returns the first tag's
 * index, or 0 when no tags exist. Single and batch writes both use insertOrUpdate, so a tag whose
 * id already exists is overwritten rather than duplicated.
 */
package com.welvetia.ihabit.data.repository.impl;

import android.text.TextUtils;

import com.welvetia.ihabit.data.exception.EntityIdNotFoundException;
import com.welvetia.ihabit.data.model.Tag;
import com.welvetia.ihabit.data.model.viewmodel.TagViewModel;
import com.welvetia.ihabit.data.repository.TagRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.Objects;

import java.util.List;

public class TagRepositoryImpl implements TagRepository {

    @Override
    public Single<TagViewModel> createUpdate(TagViewModel tagViewModel) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Only the single-tag write checks the id. The batch overload passes its list
                // straight to Realm.
                if (TextUtils.isEmpty(tagViewModel.getId())) {
                    throw new EntityIdNotFoundException("Id not set");
                }

                // insertOrUpdate writes without returning a managed object, and the method hands
                // back the caller's own view model.
                realm.executeTransaction(transactionRealm -> transactionRealm.insertOrUpdate(TagViewModel.toRealmModel(tagViewModel)));
            }

            return tagViewModel;
        });
    }

    @Override
    public Completable createUpdate(List<TagViewModel> tagViewModelList) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(transactionRealm -> {
                    // The whole list is written in one transaction, so if the write throws, none
                    // of the tags are saved.
                    transactionRealm.insertOrUpdate(TagViewModel.toRealmModels(tagViewModelList));
                });
            }
        });
    }

    @Override
    public Completable deleteById(String tagId) {
        return Completable.fromAction(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                Tag tag = realm.where(Tag.class)
                        .equalTo("id", tagId)
                        .findFirst();

                // The lookup runs before the transaction and the null check inside it, so an
                // unknown id completes quietly.
                realm.executeTransaction(transactionRealm -> {
                    if (tag != null) {
                        tag.deleteFromRealm();
                    }
                });
            }
        });
    }

    @Override
    public Single<List<TagViewModel>> findAll() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return Tag.toViewModels(realm.where(Tag.class)
                        .findAll()
                        .sort("sortIndex", Sort.DESCENDING));
            }
        });
    }

    @Override
    public Single<Integer> getMaxSortIndex() {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                RealmResults<Tag> tags = realm.where(Tag.class)
                        .findAll()
                        .sort("sortIndex", Sort.DESCENDING);

                // With no tags the result is 0, which cannot be told apart from a store whose
                // highest tag has index 0.
                if (tags.isEmpty()) {
                    return 0;
                }

                // For tags with indexes 3, 7 and 5, the descending sort puts 7 first, so 7 is
                // returned.
                return Objects.requireNonNull(tags.get(0)).getSortIndex();
            }
        });
    }

    @Override
    public Single<List<TagViewModel>> findByIds(String[] ids) {
        return Single.fromCallable(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                // Ids with no matching tag are skipped, and the result follows sortIndex order,
                // not the order of the ids array.
                return Tag.toViewModels(realm.where(Tag.class)
                        .in("id", ids)
                        .findAll()
                        .sort("sortIndex", Sort.DESCENDING));
            }
        });
    }
}

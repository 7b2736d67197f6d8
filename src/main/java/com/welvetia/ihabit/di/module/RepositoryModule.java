/*
 * Supplies the four repository interfaces, each backed by its implementation built with a
 * no-argument constructor. Every method is @AppScope, so within one component each repository is
 * created on first request and that instance is reused afterwards.
 */
package com.welvetia.ihabit.di.module;

import com.welvetia.ihabit.data.repository.HabitRepository;
import com.welvetia.ihabit.data.repository.HabitStatusRepository;
import com.welvetia.ihabit.data.repository.NoteRepository;
import com.welvetia.ihabit.data.repository.TagRepository;
import com.welvetia.ihabit.data.repository.impl.HabitRepositoryImpl;
import com.welvetia.ihabit.data.repository.impl.HabitStatusRepositoryImpl;
import com.welvetia.ihabit.data.repository.impl.NoteRepositoryImpl;
import com.welvetia.ihabit.data.repository.impl.TagRepositoryImpl;
import com.welvetia.ihabit.di.scope.AppScope;

import dagger.Module;
import dagger.Provides;

@Module
public class RepositoryModule {

    /**
     * Shared instance: every injection of HabitRepository in the component receives this one
     * object.
     */
    @AppScope
    @Provides
    HabitRepository provideHabitRepository() {
        return new HabitRepositoryImpl();
    }

    @AppScope
    @Provides
    HabitStatusRepository provideHabitStatusRepository() {
        return new HabitStatusRepositoryImpl();
    }

    @AppScope
    @Provides
    NoteRepository provideNoteRepository() {
        return new NoteRepositoryImpl();
    }

    @AppScope
    @Provides
    TagRepository provideTagRepository() {
        return new TagRepositoryImpl();
    }
}

/*
 * Empty Dagger module; it adds no bindings to any graph.
 */
package com.welvetia.ihabit.di.module;

import dagger.Module;

@Module
public class ActivityModule {
}

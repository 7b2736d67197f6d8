/*
 * Scope annotation that ties a binding to one ApplicationComponent instance, giving one object per
 * component; it is kept at runtime.
 */
package com.welvetia.ihabit.di.scope;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Scope
public @interface AppScope {
}

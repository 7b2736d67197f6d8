/*
 * Empty base for preference screens, inheriting Dagger injection from
 * DaggerPreferenceFragmentCompat.
 */
package com.welvetia.ihabit.ui.base;

public class BasePreferenceFragmentCompat extends DaggerPreferenceFragmentCompat {
}

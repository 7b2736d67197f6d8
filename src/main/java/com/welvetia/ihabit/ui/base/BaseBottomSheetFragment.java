/*
 * Empty base for bottom sheets, inheriting Dagger injection from DaggerBottomSheetDialogFragment.
 */
package com.welvetia.ihabit.ui.base;

public class BaseBottomSheetFragment extends DaggerBottomSheetDialogFragment {
}

/*
 * Callback interface declaring one no-argument method for a neutral-button click.
 */
package com.welvetia.ihabit.ui.overview.fragment;

public interface NoteListener {
    void onClickNeutralButton();
}

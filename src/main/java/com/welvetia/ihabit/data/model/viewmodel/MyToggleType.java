/*
 * Exposes the ToggleType of whatever implements it.
 */
package com.welvetia.ihabit.data.model.viewmodel;

import com.welvetia.ihabit.data.enums.ToggleType;

public interface MyToggleType {
     ToggleType getToggleType();
}
